/*
 * Builds the VIP benefits menu as a fixed list of labelled rows and shows it in a RecyclerView,
 * with no view model or network load behind it. Each time the fragment resumes,
 * initMenuRecyclerView creates a fresh adapter and fills it from getMenuList, which reads the
 * current user from UserManager to fill in the expiry subtitles. Row clicks open other pages
 * through CommonActivity. Three of the five rows first check login and show the login dialog
 * through mDialog when nobody is signed in.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class VipBenefitsFragment extends PageFragment<Object, LabelInfo, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    public BusinessBaseAdapter mDataAdapter;

    /**
     * Each row is drawn by a LabelItemViewHolder, and the adapter passes itself into each holder
     * it creates.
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
    public int getLayoutId() {
        return R.layout.fragment_vip_benefits;
    }

    @Override
    public void onDependencyInject() {
    }

    @Override
    public void onObserve() {
    }

    @Override
    public void onInitView() {
    }

    /**
     * The page-loading hooks do nothing here, because the rows come from the local list built in
     * onResume and not from a loaded Resource.
     */
    @Override
    public void onInitData() {
    }

    @Override
    protected void onShowSuccessView(Resource<LabelInfo> resp) {
    }

    @Override
    protected void onShowErrorView(String msg) {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Rebuilding on every resume, not once at view creation, makes the expiry subtitles and
        // the VIP check in the first row reflect the user as they are when the page comes back to
        // the front, for example after visiting one of the pages these rows open.
        initMenuRecyclerView();
    }

    private void initMenuRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new adapter replaces the previous one on each resume, so any reference to an earlier
        // mDataAdapter no longer drives the list on screen.
        mDataAdapter = getListAdapter();
        mDataAdapter.setListData(getMenuList());
        recyclerView.setAdapter(mDataAdapter);
    }

    private List<LabelInfo> getMenuList() {
        List<LabelInfo> list = new ArrayList<>();
        // The user can be null. In that case both expiry subtitles stay null.
        User user = UserManager.getInstance(getContext()).getUser();
        String vipExpireTime = null;
        String teamVipExpireTime = null;
        if (user != null) {
            // Only a non-empty date is formatted into the expire_time string. An empty or missing
            // date leaves that row's subtitle null.
            if (!TextUtils.isEmpty(user.getVip_expire_date())) {
                vipExpireTime = String.format(getString(R.string.expire_time), user.getVip_expire_date());
            }
            if (!TextUtils.isEmpty(user.getGroup_vip_expire_date())) {
                teamVipExpireTime = String.format(getString(R.string.expire_time), user.getGroup_vip_expire_date());
            }
        }
        // Rows are added in display order: member_center, super_vip, integral_exchange,
        // open_invoice, vip_explain.
        list.add(new LabelInfo(-1, StringUtils.getString(R.string.member_center), vipExpireTime, -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        // The user checked here is the one read when the list was built, so this
                        // branch sees the VIP state as of the last resume. Super VIP or group VIP
                        // users get the svip_to_vip toast instead of the VIP page.
                        if (user.isSuperVip() || user.isGroupVip()) {
                            showToast(R.string.svip_to_vip);
                        } else {
                            CommonActivity.startPageByVip(getContext());
                        }
                    }
                }, false));
        list.add(new LabelInfo(-1, StringUtils.getString(R.string.super_vip), teamVipExpireTime, -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        CommonActivity.startPageByTeamVip(getContext());
                    }
                }, false));
        // This row and the vip_explain row open their pages without the login check the other
        // three rows perform.
        list.add(new LabelInfo(StringUtils.getString(R.string.integral_exchange), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonActivity.startPageByInviteExchangeList(getContext());
            }
        }, true));
        list.add(new LabelInfo(-1, StringUtils.getString(R.string.open_invoice),
                StringUtils.getString(R.string.open_invoice_desc), -1, false,
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        CommonActivity.startPageByInvoiceList(getContext());
                    }
                }, true));
        list.add(new LabelInfo(StringUtils.getString(R.string.vip_explain), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonActivity.startPageByVipInterestsExplain(getContext());
            }
        }, true));
        return list;
    }

    @Override
    protected PageViewModel<Object, LabelInfo, Object> getViewModel() {
        // No view model backs this page. The menu is built entirely by getMenuList.
        return null;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
