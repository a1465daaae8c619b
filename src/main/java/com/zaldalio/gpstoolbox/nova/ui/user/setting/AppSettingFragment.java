/*
 * Shows the app's settings screen as a vertical list of labelled menu rows, each of which opens
 * another screen or a dialog when tapped, plus a logout button. onInitView builds the adapter once
 * from getMenuList and attaches it to the RecyclerView, and the rows are not rebuilt later. The
 * logout button's visibility follows the signed-in state from UserManager. refreshView recomputes
 * it on every onResume and from the logout dialog's callback, so coming back from a login or
 * account screen updates it.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.setting;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.DataBackupActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.RecyclingBoxActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.zaldalio.gpstoolbox.team.ui.WebManageActivity;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class AppSettingFragment extends SimplePageFragment<Object, LabelInfo, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    @BindView(R.id.tv_confirm)
    TextView tvLogout;

    /**
     * Holds the adapter created in initMenuRecyclerView; it stays null until onInitView has run.
     */
    public BusinessBaseAdapter mDataAdapter;

    /**
     * Each call returns a new adapter whose rows are LabelItemViewHolder instances, each built
     * with a reference back to that same adapter.
     */
    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this);
            }
        };
    }

    @Override
    public void onInitView() {
        initMenuRecyclerView();
    }

    /**
     * setHasFixedSize tells RecyclerView that its own size does not depend on the adapter
     * contents, so item changes do not force a full relayout. A LinearLayoutManager with its
     * default orientation stacks the rows vertically.
     */
    private void initMenuRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager staggeredGridLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(staggeredGridLayoutManager);

        // The menu list is filled in before the adapter is attached, so the first layout pass
        // already shows all eight rows.
        mDataAdapter = getListAdapter();
        mDataAdapter.setListData(getMenuList());

        recyclerView.setAdapter(mDataAdapter);
    }

    /**
     * Uses GONE rather than INVISIBLE, so a signed-out user sees no gap where the button was.
     */
    private void refreshView() {
        if (UserManager.getInstance(Utils.getContext()).isSignIn()) {
            tvLogout.setVisibility(View.VISIBLE);
        } else {
            tvLogout.setVisibility(View.GONE);
        }
    }

    /**
     * The listener passed to the logout dialog re-runs refreshView when the dialog invokes it, so
     * the button is checked again against the new sign-in state.
     */
    @OnClick(R.id.tv_confirm)
    public void onClick() {
        mDialog.showTipsLogoutDialog(getContext(), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshView();
            }
        });
    }

    /**
     * Rows appear on screen in the order they are added here. Each LabelInfo pairs a localized
     * title with the handler that runs when its row is tapped.
     */
    private List<LabelInfo> getMenuList() {
        List<LabelInfo> list = new ArrayList<>();
        //账号与安全
        list.add(new LabelInfo(StringUtils.getString(R.string.account_safety), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses the inherited isNotLogin check, so a signed-out user gets a login prompt
                // instead of the account page.
                if (isNotLogin()) {
                    //如果没有登录，提示登录
                    mDialog.showTipsLoginDialog(getContext());
                } else {
                    //已经登录，进入账号与安全
                    CommonActivity.startPageByPersonalCenter(getContext());
                }
            }
        }));

        //Web管理
        list.add(new LabelInfo(StringUtils.getString(R.string.web), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), WebManageActivity.class);
                // Sets the extra "type" to 1 for WebManageActivity to read.
                intent.putExtra("type", 1);
                startActivity(intent);
            }
        }, true));

        //数据备份
        list.add(new LabelInfo(StringUtils.getString(R.string.data_backup), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), DataBackupActivity.class);
                startActivity(intent);
            }
        }));

        //回收站
        list.add(new LabelInfo(StringUtils.getString(R.string.recycler_box), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(getContext(), RecyclingBoxActivity.class);
                startActivity(intent);
            }
        }));

        //关于我们
        list.add(new LabelInfo(StringUtils.getString(R.string.about_us), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入关于我们
                CommonActivity.startPageByAboutUs(getContext());
            }
        }, true));

        //申请收集的个人信息说明
        list.add(new LabelInfo(StringUtils.getString(R.string.collect_info), new View.OnClickListener() {
            // Unlike the account row, this row asks UserManager directly. When signed out, it
            // shows a cancel/login dialog, and only that dialog's login button listener opens the
            // password login page.
            @Override
            public void onClick(View v) {
                //登录/未登录跳转
                if (UserManager.getInstance(Utils.getContext()).isSignIn()) {
                    //已登录,进入申请收集个人信息说明页面
                    CommonActivity.startPageByPrivacyInfoExplain(getContext());
                } else {
                    //未登录,弹框提示,并跳转登录页
                    mDialog.showOperationDialog(getString(R.string.hint_txt), getString(R.string.dialog_privacy), getString(R.string.cancel), getString(R.string.login), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            //点击登录按钮后,立刻跳转到登录页面
                            CommonActivity.startPageByPasswordLogin(getContext());
                        }
                    }, true);
                }

            }
        }, true));

        //申请的SDK包含个人信息说明
        list.add(new LabelInfo(StringUtils.getString(R.string.collect_sdk_info), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入申请的SDK包含个人信息说明页面
                CommonActivity.startPageByPrivacyItemExplain(getContext());
            }
        }));

        // 系统设置
        list.add(new LabelInfo(StringUtils.getString(R.string.system_setting), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //进入设置的页面
                CommonActivity.startPageBySetting(getContext());
                // Records in the default SharedPreferences that this row has been tapped. apply
                // makes the flag visible in memory at once but may write it to disk after the new
                // page has started.
                PreferenceManager.getDefaultSharedPreferences(getContext())
                        .edit()
                        .putBoolean("is_menus_item_setting_clicked_0819", true)
                        .apply();
            }
        }, true));

        return list;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_app_setting;
    }

    /**
     * Answers true to the base class's useBusinessDialog query. mDialog, used by the rows and the
     * logout button, is not declared here, so it is inherited.
     */
    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    /**
     * Recomputes the logout button on every return to this screen, so a sign-in or sign-out done
     * on another page shows up here.
     */
    @Override
    public void onResume() {
        super.onResume();
        refreshView();
    }
}
