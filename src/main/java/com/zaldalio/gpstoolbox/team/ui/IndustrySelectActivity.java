/*
 * Shows an expandable list of industries fetched from the server and returns the user's pick to
 * the calling activity. The caller passes the current id and name as extras "id" and "industry";
 * the id preselects an entry and the name prefills the custom-name dialog. Picking a child with id
 * 0 asks for a free-text name and returns it with id 0; any other child returns its own name and
 * id. Results go back with RESULT_OK under the same two extra keys.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SampleReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.team.adapter.IndustryAdapter;
import com.zaldalio.gpstoolbox.team.beans.IndustryListBody;
import com.zaldalio.gpstoolbox.view.PopWindowSearchInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

/**
 * 行业
 */

public class IndustrySelectActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.elv_industry)
    ExpandableListView elvIndustry;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;

    private IndustryAdapter adapter;
    private ProgressMsgDialog msgDialog;
    /**
     * Id of the current industry from the caller, 0 when the extra is absent, which is also the
     * custom entry's id.
     */
    private int industryId;
    /**
     * Current name from the caller, null when the extra is absent; it prefills the custom-name
     * dialog.
     */
    private String industry;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because Android throws if a window feature is requested
        // after the content is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_industry_select);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);

        industryId = getIntent().getIntExtra("id", 0);
        industry = getIntent().getStringExtra("industry");
        msgDialog = new ProgressMsgDialog(this);
        tvTitle.setText(R.string.industry_txt);
        initData();
        loadData();
    }

    private void initData() {
        adapter = new IndustryAdapter(this);
        elvIndustry.setAdapter(adapter);
        adapter.setSelect(industryId);
        // A child click ends the screen with a result, except that the custom entry first asks for
        // a name.
        elvIndustry.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View childView, int groupPosition,
                                        int childPosition, long id) {
                IndustryListBody.ChildEntity child = (IndustryListBody.ChildEntity) adapter.getChild(groupPosition, childPosition);
                // Id 0 marks the custom entry; the name typed into the dialog is returned instead
                // of the entry's own name.
                if (child.getId() == 0) {
                    //自定义
                    InputDialog inputDialog = new InputDialog(getActivity());
                    inputDialog.setTitle("行业名称");
                    inputDialog.setCancelable(false);
                    inputDialog.setMessage(industry);
                    inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            inputDialog.dismiss();
                        }
                    });
                    inputDialog.setOnYesListener("确认", new InputDialog.OnYesClicklister() {
                        @Override
                        public void onClickYes(String input) {
                            inputDialog.dismiss();
                            // Empty input shows a warning and leaves this screen open, so the user
                            // can pick again.
                            if (TextUtils.isEmpty(input)) {
                                Toast.makeText(getContext(), "行业名称不能为空", Toast.LENGTH_SHORT).show();
                                return;
                            }
                            Intent intent = new Intent();
                            intent.putExtra("industry", input);
                            intent.putExtra("id", 0);
                            setResult(Activity.RESULT_OK, intent);
                            finish();
                        }
                    });
                    inputDialog.show();
                    inputDialog.requestFocus();
                } else {
                    // Regular entry: return its name and id straight away.
                    Intent intent = new Intent();
                    intent.putExtra("industry", child.getName());
                    intent.putExtra("id", child.getId());
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
                // Returning false tells ExpandableListView the click was not consumed.
                return false;
            }
        });
    }

    /**
     * Loads the industry list. A 200 response closes the dialog and fills the adapter only when
     * the data is non-empty; a null response, a non-200 code or an error shows a message in the
     * progress dialog for 1.5 seconds before closing it.
     */
    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));
        SampleReqBody reqBody = new SampleReqBody();
        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        HttpServiceManager.getInstance().getGpsToolServer().getIndustry(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<IndustryListBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<IndustryListBody>> resp) throws Exception {
                        if (resp == null) {
                            msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500L);
                            return;
                        }
                        if (resp.getCode() == 200) {
                            msgDialog.cancel();
                            if (resp.getData() != null && resp.getData().size() > 0) {
                                adapter.setDatas(resp.getData());
                            }
                        } else {
                            msgDialog.fail(resp.getMsg());
                            msgDialog.cancel(1500L);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host gets the network error text; other errors show the
                        // throwable's own message.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getResources().getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.iv_close, R.id.rl_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Clearing the search resets the label to the default search text and hides the close
            // icon.
            case R.id.iv_close:
                tvName.setText(R.string.search);
                ivClose.setVisibility(View.GONE);
                break;
            case R.id.rl_search:
                showSearch();
                break;
        }
    }

    /**
     * Opens a search box at the top with the keyboard shown. A non-empty query is written into the
     * label and shows the close icon; the popup closes either way.
     */
    private void showSearch() {
        PopWindowSearchInput popWindowSearchInput = new PopWindowSearchInput(this);
        popWindowSearchInput.setPopupGravity(Gravity.TOP);
        popWindowSearchInput.setAdjustInputMethod(false);
        popWindowSearchInput.setAutoShowInputMethod(R.id.et_search, true);
        popWindowSearchInput.setOnSearchListener(new PopWindowSearchInput.OnSearchListener() {
            @Override
            public void onSearch(String input) {
                if (!TextUtils.isEmpty(input)) {
                    tvName.setText(input);
                    ivClose.setVisibility(View.VISIBLE);
                }
                popWindowSearchInput.dismiss();
            }
        });
        popWindowSearchInput.showPopupWindow();
    }
}
