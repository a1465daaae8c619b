/*
 * Lets the user create or edit a custom tile map definition and store it. onInitData loads the
 * record named by the launching intent's id extra, or builds a new one with a default name and
 * agreement. onInitView copies that record's fields into the rows and wires each row either to an
 * in-place list dialog or to a sub-page started for a result. Sub-page results come back through
 * onActivityResult, which matches the request code, updates the shared customMap and refreshes the
 * matching row. save validates the record, writes it to the database and finishes the activity
 * with RESULT_OK.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.custom.add;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.Arrays;

public class CustomMapEditFragment extends SimplePageFragment {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.lc_name)
    LabelContentView lcName;
    @BindView(R.id.lc_agreement)
    LabelContentView lcAgreement;
    @BindView(R.id.lc_level)
    LabelContentView lcLevel;
    @BindView(R.id.lc_type)
    LabelContentView lcType;
    @BindView(R.id.lc_coordinate)
    LabelContentView lcCoordinate;
    @BindView(R.id.lc_host)
    LabelContentView lcHost;
    @BindView(R.id.lc_port)
    LabelContentView lcPort;
    @BindView(R.id.cl_url)
    ConstraintLayout clUrl;
    @BindView(R.id.tv_url)
    TextView tvUrl;
    @BindView(R.id.tv_desc_tiandi)
    TextView tvDesTiandi;
    @BindView(R.id.tv_desc_open)
    TextView tvDescOpen;
    /**
     * The single in-memory record that every dialog callback and result handler changes; nothing
     * reaches the database until save passes all its checks.
     */
    private CustomMap customMap;
    /**
     * Request codes tag each sub-page launch so onActivityResult can tell which field a returned
     * value belongs to; they must stay distinct from one another.
     */
    private final int REQUEST_CODE_NAME = 100011;
    private final int REQUEST_CODE_HOST = 100012;
    private final int REQUEST_CODE_PORT = 100013;
    private final int REQUEST_CODE_URL = 100014;
    private final int REQUEST_CODE_LEVEL = 100015;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_custom_map_edit;
    }

    @Override
    public void onInitData() {
        Intent intent = getLifecycleActivity().getIntent();
        if (intent != null) {
            // A missing id extra reads as 0, so selectById is still called with 0; a null result
            // falls through to the new-record branch below.
            long id = intent.getLongExtra("id", 0);
            customMap = AnalyzeDatabase.getInstance().customMapDao().selectById(id);
        }
        // Covers both a null intent and an id with no matching row, so customMap is non-null from
        // here on.
        if (customMap == null) {
            customMap = new CustomMap();
            customMap.setName("未定义");
            customMap.setAgreement("https");
        }
    }

    @Override
    public void onInitView() {
        lcName.setRightText(customMap.getName());
        lcAgreement.setRightText(customMap.getAgreement());
        lcLevel.setRightText(String.valueOf(customMap.getLevel()));
        // Type and coordinate are stored as indexes into these string arrays, so a stored value
        // outside an array's range throws ArrayIndexOutOfBoundsException here, and reordering an
        // array changes what saved records mean.
        String[] typeArray = getResources().getStringArray(R.array.custom_map_type);
        lcType.setRightText(typeArray[customMap.getType()]);
        String[] coodArray = getResources().getStringArray(R.array.custom_map_cood);
        lcCoordinate.setRightText(coodArray[customMap.getCoordinate()]);
        lcHost.setRightText(customMap.getHost());
        lcPort.setRightText(customMap.getPort());
        tvUrl.setText(customMap.getUrl());

        // The title bar's right-hand text acts as the save button.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });

        lcName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByEditCustomMapName(getLifecycleActivity(), customMap.getName(), REQUEST_CODE_NAME);
            }
        });

        lcHost.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByEditCustomMapHost(getLifecycleActivity(), customMap.getHost(), REQUEST_CODE_HOST);
            }
        });

        lcPort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByEditCustomMapPort(getLifecycleActivity(), customMap.getPort(), REQUEST_CODE_PORT);
            }
        });

        clUrl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByEditCustomMapUrl(getLifecycleActivity(), customMap.getUrl(), REQUEST_CODE_URL);
            }
        });

        lcAgreement.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] agr = getResources().getStringArray(R.array.map_agreement);
                // Unlike type and coordinate, the agreement is stored as the chosen string itself,
                // not as its position in the list.
                mDialog.showListDialog(Arrays.asList(agr), new ResultListener<String>() {
                    @Override
                    public void onCallback(int pos, String scale) {
                        lcAgreement.setRightText(scale);
                        customMap.setAgreement(scale);
                    }
                });
            }
        });
        lcType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] agr = getResources().getStringArray(R.array.custom_map_type);
                mDialog.showListDialog(Arrays.asList(agr), new ResultListener<String>() {
                    @Override
                    public void onCallback(int pos, String scale) {
                        // pos indexes the same array the dialog listed, so the label and the
                        // stored index stay in step; picking the second entry, for example, shows
                        // agr[1] and stores 1.
                        lcType.setRightText(agr[pos]);
                        customMap.setType(pos);
                    }
                });
            }
        });

        lcCoordinate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String[] agr = getResources().getStringArray(R.array.custom_map_cood);
                mDialog.showListDialog(Arrays.asList(agr), new ResultListener<String>() {
                    @Override
                    public void onCallback(int pos, String scale) {
                        lcCoordinate.setRightText(agr[pos]);
                        customMap.setCoordinate(pos);
                    }
                });
            }
        });
        // Level is chosen on a separate page; the value comes back through onActivityResult under
        // REQUEST_CODE_LEVEL.
        lcLevel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageBySelectMapLevel(getLifecycleActivity(), customMap.getLevel(), REQUEST_CODE_LEVEL);
            }
        });

        // Both help texts open the in-app web view with the same title and flags, and differ only
        // in the page address they pass.
        tvDesTiandi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", StringUtils.getString(R.string.register_manual));
                intent.putExtra("URL", "https://docs.example/nodes/manual-a");
                intent.putExtra("FORWARD", true);
                intent.putExtra("web_share", true);
                startActivity(intent);
            }
        });

        tvDescOpen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", StringUtils.getString(R.string.register_manual));
                intent.putExtra("URL", "https://docs.example/nodes/manual-b");
                intent.putExtra("FORWARD", true);
                intent.putExtra("web_share", true);
                startActivity(intent);
            }
        });
    }

    /**
     * Checks the fields in a fixed order and stops at the first failure, so the user sees one
     * message at a time; the port is not checked at all.
     */
    private void save() {
        // A level of 0 counts as not yet chosen, so this check runs before the text fields.
        if (customMap.getLevel() == 0) {
            showToast("请选择地图层级");
            return;
        }

        if (TextUtils.isEmpty(customMap.getName())) {
            showToast("请输入地图名称");
            return;
        }
        if (TextUtils.isEmpty(customMap.getHost())) {
            showToast("请输入主机地址");
            return;
        }
        if (TextUtils.isEmpty(customMap.getUrl())) {
            showToast("请输入URL");
            return;
        }

        // All three placeholders must appear, in any order. A template ending in {z}/{x}/{y}.png
        // passes, while one holding only {x} and {y} opens a tips dialog and nothing is saved.
        if (!customMap.getUrl().contains("{x}") || !customMap.getUrl().contains("{y}") || !customMap.getUrl().contains("{z}")) {
            mDialog.showTipsDialog("URL格式错误", "URL必须包含{x}，{y}，{z}占位符");
            return;
        }

        // The record is written before RESULT_OK is set, so the launching screen sees the stored
        // change once this activity finishes.
        AnalyzeDatabase.getInstance().saveCustomMap(customMap);
        getLifecycleActivity().setResult(Activity.RESULT_OK);
        getLifecycleActivity().finish();
    }

    /**
     * data is read without a null check, so any sub-page that returns RESULT_OK must also return
     * an intent.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any other result code, such as a cancelled sub-page, leaves the record and the rows
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_LEVEL) {
                // Falls back to 15 when the level extra is absent.
                int level = data.getIntExtra("level", 15);
                customMap.setLevel(level);
                lcLevel.setRightText(String.valueOf(level));
            } else if (requestCode == REQUEST_CODE_NAME) {
                // The name, host, port and URL pages all return their text under the content
                // extra, and each branch writes it to both the row and the record.
                String content = data.getStringExtra("content");
                lcName.setRightText(content);
                customMap.setName(content);
            } else if (requestCode == REQUEST_CODE_HOST) {
                String content = data.getStringExtra("content");
                lcHost.setRightText(content);
                customMap.setHost(content);
            } else if (requestCode == REQUEST_CODE_PORT) {
                String content = data.getStringExtra("content");
                lcPort.setRightText(content);
                customMap.setPort(content);
            } else if (requestCode == REQUEST_CODE_URL) {
                String content = data.getStringExtra("content");
                tvUrl.setText(content);
                customMap.setUrl(content);
            }
        }
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
