/*
 * 个人中心 screen: a profile header plus a list of menu entries, refreshed from the UserManager
 * singleton. onInitView reads the app config to set isShowPay, wires the interests text and builds
 * the menu RecyclerView. onResume then calls updateView, which either resets the header for a
 * signed-out user or starts an asynchronous user-info fetch whose callback fills the header and
 * rebuilds the menu. The isInit flag keeps that fetch to one per cycle. It is cleared on a
 * signed-out pass or when the activity-scoped MainActivityViewModel reports this fragment as the
 * one shown, so the next updateView fetches again.
 */
package com.zaldalio.gpstoolbox.nova.ui.user;

import android.content.Intent;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.core.content.res.ResourcesCompat;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainActivityViewModel;
import com.zaldalio.gpstoolbox.newest.SystemNoticeListActivity;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelItemViewHolder;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * 个人中心
 */
public class XMeFragment extends PageFragment<Object, LabelInfo, Object> {
    private static final String TAG = "XMeFragment";
    @BindView(R.id.tv_tips_new)
    TextView tvTipsNew;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_interests)
    TextView tvInterests;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.user_info_layout)
    CardView cardView;
    @BindView(R.id.tv_state)
    TextView tvState;
    @BindView(R.id.tv_capacity_ratio)
    TextView tvCapacityRatio;
    @BindView(R.id.tv_capacity_percent)
    TextView tvCapacityPercent;
    @BindView(R.id.card_view_capacity)
    CardView cardViewCapacity;
    @BindView(R.id.progress_bar_capacity)
    ProgressBar progressBarCapacity;
    @BindView(R.id.tv_points_ratio)
    TextView tvPointsRatio;
    @BindView(R.id.tv_points_percent)
    TextView tvPointsPercent;
    @BindView(R.id.card_view_points)
    CardView cardViewPoints;
    @BindView(R.id.progress_bar_points)
    ProgressBar progressBarPoints;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.iv_vip)
    ImageView ivVip;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.iv_vip_team)
    ImageView ivVipTeam;
    @BindView(R.id.tv_team_name)
    TextView tvTeamName;
    @BindView(R.id.iv_vip_bg)
    ImageView ivVipBg;
    @BindView(R.id.iv_notice)
    ImageView ivNotice;
    @BindView(R.id.group_card_view)
    Group groupCardView;
    @BindView(R.id.cl_top_info)
    ConstraintLayout clTopInfo;
    @BindView(R.id.tv_expiration_time)
    TextView tvExpirationTime;
    @BindView(R.id.tv_integral)
    TextView tvIntegral;
    @BindView(R.id.ll_integral)
    LinearLayout llIntegral;

    /**
     * Menu adapter, created in initMenuRecyclerView; updateView checks it for null before updating
     * the new-tips badge.
     */
    public BusinessBaseAdapter mDataAdapter;
    /**
     * True once a user-info fetch has been started for the signed-in state; while it stays true,
     * updateView returns early and does not fetch again.
     */
    private boolean isInit;
    /**
     * Gates the paid features: the VIP and invite entries, the industry scheme entry and the
     * integral row; onInitView sets it before the menu is first built.
     */
    private boolean isShowPay = true;
    /**
     * Makes the bind-phone prompt appear at most once per fragment instance; it is cleared as soon
     * as the dialog is shown, whatever the user chooses.
     */
    private boolean showBindPhone = true;

    public static XMeFragment newInstance() {
        return new XMeFragment();
    }

    /**
     * Builds a new list on every call. With isShowPay true it holds 7 entries: VIP, invite,
     * apparatus, help, contact, industry scheme and settings. With it false it holds 4, because
     * both paid blocks are skipped.
     */
    private List<LabelInfo> getMenuList() {
        List<LabelInfo> list = new ArrayList<>();
        if (isShowPay) {
            list.add(new LabelInfo(R.drawable.x_ic_member_center, StringUtils.getString(R.string.me_vip_item), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Entries that need an account show the login dialog and return instead of
                    // navigating when no user is signed in.
                    if (isNotLogin()) {
                        mDialog.showTipsLoginDialog(getContext());
                        return;
                    }
                    CommonActivity.startPageByVipBenefits(getContext());
                }
            }));
            list.add(new LabelInfo(R.drawable.ic_me_invite_share, StringUtils.getString(R.string.invite), StringUtils.getString(R.string.invite_friend_desc), -1, false, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isNotLogin()) {
                        mDialog.showTipsLoginDialog(getContext());
                        return;
                    }
                    CommonActivity.startPageByInviteShare(getContext());
                }
            }, true));
        }
        list.add(new LabelInfo(R.drawable.ic_apparatus_yue, StringUtils.getString(R.string.apparatus_add), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLogin()) {
                    mDialog.showTipsLoginDialog(getContext());
                    return;
                }
                CommonActivity.startPageByConnectApparatus(getContext());
            }
        }, false));

        // The help centre and contact entries open without a login check.
        list.add(new LabelInfo(R.drawable.x_ic_helper, StringUtils.getString(R.string.helper_center), StringUtils.getString(R.string.help_right_hint), -1, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByHelpCenter(getContext());
            }
        }, false));

        list.add(new LabelInfo(R.drawable.x_ic_about_us, StringUtils.getString(R.string.contact), null, -1, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByContactUs(getContext());
            }
        }, false));

        if (isShowPay) {
            list.add(new LabelInfo(R.drawable.ic_scheme, StringUtils.getString(R.string.industry_scheme), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByIndustryScheme(getContext());
                }
            }, true));
        }

        // If building the version text throws, version stays null and the settings entry gets null
        // as its secondary text.
        String version = null;
        try {
            version = String.format(getString(R.string.version_name), SystemUtils.getVersionName(Utils.getApp()));
        } catch (Exception e) {
            e.printStackTrace();
        }
        list.add(new LabelInfo(R.drawable.x_ic_setting, StringUtils.getString(R.string.setting), version, -1, false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByAppSetting(getContext());
            }
        }, true));
        return list;
    }

    @Override
    protected PageViewModel<Object, LabelInfo, Object> getViewModel() {
        // Returns no page view model: the header comes from UserManager in updateView and the menu
        // from getMenuList.
        return null;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, so signing in or out on another screen shows here when the user
        // comes back.
        updateView();
    }

    /**
     * Syncs the header with the sign-in state. For a signed-in user the work is split: the
     * synchronous part toggles visibility, while the header content arrives later in the
     * getUserInfo callback.
     */
    private void updateView() {
        final UserManager userManager = UserManager.getInstance(getContext());
        // Signed-out pass: hides every account and VIP view, and resets isInit so that a later
        // sign-in triggers a fresh fetch.
        if (!userManager.isSignIn()) {
            tvNickname.setVisibility(View.GONE);
            tvUserAccount.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            tvTeamName.setVisibility(View.GONE);
            ivVip.setVisibility(View.GONE);
            ivVipTeam.setVisibility(View.GONE);
            llIntegral.setVisibility(View.GONE);
            ivVipBg.setVisibility(View.GONE);
            tvExpirationTime.setVisibility(View.GONE);
            clTopInfo.setBackgroundColor(getResources().getColor(R.color.bg_eee));
            tvLoginRegister.setVisibility(View.VISIBLE);
            ivHeadText.setText4CircleImage(StringUtils.getString(R.string.not_login));
            isInit = false;
            groupCardView.setVisibility(View.GONE);
        } else {
            tvNickname.setVisibility(View.VISIBLE);
            tvLoginRegister.setVisibility(View.GONE);
            // This return also skips the new-tips badge update at the end of the method. The badge
            // is therefore refreshed only on a signed-out pass or on a pass that starts a fetch.
            if (isInit) return;
            isInit = true;
            // Results arrive asynchronously; the callback reads the cached user from
            // userManager.getUser() rather than receiving it as an argument.
            userManager.getUserInfo(new Callback() {
                @Override
                public void onSuccess() {
                    User user = userManager.getUser();
                    ivHeadText.setText4CircleImage(user.getUser_name());
                    tvNickname.setText(user.getNick_name());
                    String phoneNumber = user.getPhonenumber();
                    // Without a phone number, an empty nickname falls back to the numeric user id,
                    // and the interests text becomes the bind-phone prompt.
                    if (TextUtils.isEmpty(phoneNumber)) {
                        if (TextUtils.isEmpty(user.getNick_name())) {
                            tvNickname.setText(String.valueOf(user.getUser_id()));
                        }
                        tvInterests.setText(R.string.bind_phone);
                        tvUserAccount.setVisibility(View.GONE);
                    } else {
                        // The account line is hidden only when the nickname equals the phone
                        // number, so the same value is not shown twice. An empty nickname or one
                        // that differs from the phone number keeps it visible.
                        if (TextUtils.isEmpty(user.getNick_name()) || !phoneNumber.equals(user.getNick_name())) {
                            tvUserAccount.setVisibility(View.VISIBLE);
                        } else {
                            tvUserAccount.setVisibility(View.GONE);
                        }
                        tvUserAccount.setText(StringUtils.format(StringUtils.getString(R.string.user_account_desc), phoneNumber));
                        tvInterests.setText(R.string.invite_friend_title);
                    }

                    // Rebuilds the menu so its entries match the current isShowPay value.
                    mDataAdapter.setListData(getMenuList());
                    XLog.d(TAG, "updateView getUserInfo onSuccess isSelfVip = " + userManager.isSelfVip());
                    if (isShowPay) {
                        llIntegral.setVisibility(View.VISIBLE);
                    } else {
                        llIntegral.setVisibility(View.GONE);
                    }
                    tvIntegral.setText(String.valueOf(user.getIntegral()));
                    // A super or group VIP gets the SVIP icon and the group expiry date. Otherwise
                    // a self VIP gets a level icon and its own expiry date. A user who is neither
                    // falls to the else branch, which restores the plain background.
                    if (userManager.isVip()) {
                        ivVipBg.setVisibility(View.VISIBLE);
                        clTopInfo.setBackground(ResourcesCompat.getDrawable(getResources(), R.drawable.bg_user_info_vip, null));
                        if (user.isSuperVip() || user.isGroupVip()) {
                            //SUVip
                            ivVip.setVisibility(View.VISIBLE);
                            ivVip.setImageResource(R.drawable.ic_svip);
                            tvExpirationTime.setVisibility(View.VISIBLE);
                            tvExpirationTime.setText(StringUtils.getString(R.string.expire_time, userManager.getUser().getGroup_vip_expire_date()));
                        } else {
                            ivVip.setVisibility(View.GONE);
                            ivVipTeam.setVisibility(View.GONE);
                            if (userManager.isSelfVip()) {
                                ivVipLevel.setVisibility(View.VISIBLE);
                                ivVipLevel.setImageResource(userManager.getSelfVipLevelIcon());
                                tvExpirationTime.setVisibility(View.VISIBLE);
                                tvExpirationTime.setText(StringUtils.getString(R.string.expire_time, userManager.getUser().getVip_expire_date()));
                            } else {
                                ivVipLevel.setVisibility(View.GONE);
                            }
                        }
                    } else {
                        tvExpirationTime.setVisibility(View.GONE);
                        ivVip.setVisibility(View.GONE);
                        ivVipTeam.setVisibility(View.GONE);
                        ivVipLevel.setVisibility(View.GONE);
                        ivVipBg.setVisibility(View.GONE);
                        clTopInfo.setBackgroundColor(getResources().getColor(R.color.bg_eee));
                    }
                }

                @Override
                public void onFailed(int code, String msg) {

                }
            });

            // The bind-phone prompt is checked right after the fetch starts, using the phone
            // number UserManager already holds, not the fetched one.
            if (TextUtils.isEmpty(userManager.getPhoneNumber()) && showBindPhone) {
                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.bind_phone_hint), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CommonActivity.startPageByBindPhone(getContext());
                    }
                });
                showBindPhone = false;
            }
        }

        if (mDataAdapter != null) {
            // The badge needs both new tips and open pay; it then shows the count, for example 3
            // new items gives the text "3".
            if (userManager.isNewTips() && userManager.isOpenPay()) {
                tvTipsNew.setVisibility(View.VISIBLE);
                tvTipsNew.setText(String.valueOf(userManager.getNewCount()));
            } else {
                tvTipsNew.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Only the three ids listed in the switch cases act; any other bound view id matches no case
     * and does nothing.
     */
    @OnClick({2131299182, 2131297750, 2131299463, 2131297438})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_login_register:
                CommonActivity.startPageByPasswordLogin(getContext());
                break;
            case R.id.iv_notice:
                startActivity(new Intent(getContext(), SystemNoticeListActivity.class));
                break;
            case R.id.ll_integral:
                CommonActivity.startPageByInviteExchangeList(getContext());
                break;
        }
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    protected void onShowSuccessView(Resource<LabelInfo> resp) {
    }

    @Override
    protected void onShowErrorView(String msg) {

    }

    /**
     * Each row holder is created with CENTER_VERTICAL gravity for its content.
     */
    private BusinessBaseAdapter<LabelInfo, LabelItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<LabelInfo, LabelItemViewHolder>() {
            @Override
            public LabelItemViewHolder onCreateContentViewHolder() {
                return new LabelItemViewHolder(this, Gravity.CENTER_VERTICAL);
            }
        };
    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Pay features are hidden only when the app config has loaded and says pay is closed for
        // auditing. Otherwise isShowPay is reset to true, so an unloaded config counts as pay
        // open.
        if (UserManager.getInstance(getContext()).isLoadedAppConfig() &&
                UserManager.getInstance(getContext()).isAuditingClosePay()) {
            tvInterests.setVisibility(View.GONE);
            isShowPay = false;
            ivNotice.setVisibility(View.GONE);
        } else {
            isShowPay = true;
        }
        // Tapping the interests text needs a login; it then opens the bind-phone page if the phone
        // number is empty, or the invite page if one is set.
        tvInterests.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isNotLogin()) {
                    mDialog.showTipsLoginDialog(getContext());
                    return;
                }
                if (TextUtils.isEmpty(UserManager.getInstance(getContext()).getPhoneNumber())) {
                    CommonActivity.startPageByBindPhone(getContext());
                } else {
                    CommonActivity.startPageByInviteShare(getContext());
                }
            }
        });
        // Must follow the isShowPay assignment above, because getMenuList reads it to pick the
        // initial entries.
        initMenuRecyclerView();
    }

    private void initMenuRecyclerView() {
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        mDataAdapter = getListAdapter();
        mDataAdapter.setListData(getMenuList());
        recyclerView.setAdapter(mDataAdapter);
    }

    @Override
    public boolean preInitStatusBarColor() {
        return false;
    }

    @Override
    public void onInitData() {
        // Scoped to the host activity, so this observer sees the same shown-fragment value that
        // the activity and its other fragments share.
        MainActivityViewModel viewModel = new ViewModelProvider(getLifecycleActivity(), new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(MainActivityViewModel.class);
        viewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String showedFragment) {
                // When this fragment becomes the shown one, clearing isInit makes the next
                // updateView fetch user info again instead of returning early.
                if (XMeFragment.class.getSimpleName().equals(showedFragment)) {
                    isInit = false;
                }
            }
        });
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_me;
    }
}
