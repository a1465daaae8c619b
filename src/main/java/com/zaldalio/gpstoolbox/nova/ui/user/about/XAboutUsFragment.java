/*
 * Builds the about page: a vertical list of labelled menu rows plus a clickable record-number
 * text. onInitView sets up the list once. It gives the RecyclerView a linear layout and an adapter
 * that creates LabelItemViewHolder rows, then fills it with six LabelInfo entries. Each entry
 * carries its own click handler, which opens a web page, an activity, the browser or the store
 * listing, or runs an update check. The loading and observing hooks inherited from PageFragment
 * are left empty and no view model is supplied, so the menu is fixed in code.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.about;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.PrivacyInfoActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.update.AppUpdateManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

/**
 * 关于我们-业务相关
 */
public class XAboutUsFragment extends PageFragment<Object, LabelInfo, Object> {

    private static final String TAG = XAboutUsFragment.class.getSimpleName();

    /**
     * The three bound fields are filled by Butter Knife from the layout given by getLayoutId, and
     * they are null until binding has run.
     */
    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_record)
    TextView tvRecord;
    /**
     * Set by initMenuRecyclerView; null before that runs.
     */
    public BusinessBaseAdapter mDataAdapter;

    @Override
    public void onDependencyInject() {

    }

    @Override
    public int getLayoutId() {
        // This layout must contain title_view, recycler_view and tv_record for the bindings above.
        return R.layout.x_fragment_about_us;
    }

    @Override
    protected PageViewModel<Object, LabelInfo, Object> getViewModel() {
        return null;
    }

    @Override
    public void onInitData() {

    }

    @Override
    public void onInitView() {
        super.onInitView();
        // 1、菜单
        initMenuRecyclerView();
        //2、备案号点击事件
        tvRecord.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view) {
                final Intent intent = new Intent();
                // The action string equals Intent.ACTION_VIEW, so the system chooses an app such
                // as a browser to show the page.
                intent.setAction("android.intent.action.VIEW");
                final Uri uri = Uri.parse("https://beian.miit.gov.cn/");
                intent.setData(uri);
                startActivity(intent);
            }
        });
    }
    @Override
    protected void onShowSuccessView(Resource<LabelInfo> response) {

    }

    @Override
    protected void onShowErrorView(String error) {

    }

    @Override
    public void onObserve() {

    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
    /**
     * Runs once from onInitView; the list data is set a single time and never refreshed.
     */
    private void initMenuRecyclerView() {
        // 1、固定尺寸优化
        recyclerView.setHasFixedSize(true);
        // 2、设置布局
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // 3、设置适配器
        mDataAdapter = getListAdapter();
        // The adapter must exist before its data is set, and it is attached to the view only after
        // it holds the rows.
        mDataAdapter.setListData(getMenuList());
        recyclerView.setAdapter(mDataAdapter);
    }
    /**
     * Returns the rows in display order. Each click listener is an anonymous inner class, so it
     * calls getContext and startActivity on this fragment at the time of the click.
     */
    private List<LabelInfo> getMenuList() {
        final List<LabelInfo> labelInfoList = new ArrayList<>();
        labelInfoList.add(new LabelInfo(StringUtils.getString(R.string.privacy_policy), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the in-app WebViewActivity, passing title and address under the keys TITLE
                // and URL; that activity must read the same keys.
                final Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", StringUtils.getString(R.string.privacy_policy));
                intent.putExtra("URL", "https://service.maker.example/PrivacyPolicy.html");
                startActivity(intent);
            }
        }));
        labelInfoList.add(new LabelInfo(StringUtils.getString(R.string.user_agreement), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Intent intent = new Intent(getContext(), WebViewActivity.class);
                intent.putExtra("TITLE", StringUtils.getString(R.string.user_agreement));
                intent.putExtra("URL", "http://www.vendor.example/h-nd-30.html");
                startActivity(intent);
            }
        }));
        labelInfoList.add(new LabelInfo(StringUtils.getString(R.string.per_desc), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent();
                intent.setClass(getContext(), PrivacyInfoActivity.class);
                startActivity(intent);
            }
        }));
        labelInfoList.add(new LabelInfo(StringUtils.getString(R.string.website_address), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                final Uri uri = Uri.parse("https://www.maker.example/");
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                // FLAG_ACTIVITY_NEW_TASK starts the viewing app in its own task.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                startActivity(intent);
            }
        }));


        // versionName stays null if the lookup or formatting throws, and the row is then built
        // with a null detail text.
        String versionName = null;
        try {
            // version_name is a format string that receives the app's version name. For example, a
            // format of "V%s" with version "2.1" yields "V2.1".
            versionName = String.format(getString(R.string.version_name) , SystemUtils.getVersionName(Utils.getApp()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        // 检查更新
        labelInfoList.add(new LabelInfo(-1,
                StringUtils.getString(R.string.version_update), versionName, -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The update manager is a shared singleton. cancelInit runs on it before a
                        // fresh check, and the result comes back through the callback.
                        AppUpdateManager.getInstance().cancelInit();
                        AppUpdateManager.getInstance().loadVersionUpdate(new ResultListener<Boolean>() {
                            @Override
                            public void onCallback(int code, Boolean data) {
                                // Only data decides the outcome and code is ignored. true shows
                                // the update dialog through the host activity's fragment manager,
                                // otherwise a toast says the app is current.
                                if (data) {
                                    AppUpdateManager.getInstance().showUpdateDialog(getLifecycleActivity().getSupportFragmentManager());
                                } else {
                                    showToast(R.string.version_last_new);
                                }
                            }
                        });
                    }
                }, true));
        labelInfoList.add(new LabelInfo(StringUtils.getString(R.string.to_score), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The rating is recorded before the store is opened, so it is saved even when the
                // launch below fails.
                AppPreferences.saveUserScored();
                final Uri uri = Uri.parse("market://details?id=" + getContext().getPackageName());
                final Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }));
        return labelInfoList;
    }
    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        // The anonymous subclass only supplies view holders, and it passes the adapter itself into
        // each one.
        BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> adapter = new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {

            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this);
            }
        };
        return adapter;
    }
}
