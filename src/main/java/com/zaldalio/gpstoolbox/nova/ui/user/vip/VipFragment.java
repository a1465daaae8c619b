/*
 * Shows the list of VIP plans together with a header card for the current user, and sends purchase
 * actions to the payment screens. The plan list comes from VipViewModel through the
 * ListPageFragment base, with a fixed normal-VIP entry put in front on each refresh. Every plan
 * row has three actions. Each one checks login, starts a payment activity and sets
 * flagRefreshData, and the next onResume consumes that flag to reload the list. updateView fills
 * the header from UserManager and uses isInit so the user-info request runs once per signed-in
 * stretch rather than on every resume.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.PayCenterActiveActivity;
import com.zaldalio.gpstoolbox.newest.PayCenterActivity;
import com.zaldalio.gpstoolbox.newest.net.resp.GetVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.user.Callback;
import com.zaldalio.gpstoolbox.newest.user.User;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.VipInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListPageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.list.ListViewModel;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.List;

public class VipFragment extends ListPageFragment<Object, VipInfo, Object, VipItemViewHolder> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.iv_head_text)
    CircleTextImage ivHeadText;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_user_account)
    TextView tvUserAccount;
    @BindView(R.id.iv_vip_level)
    ImageView ivVipLevel;
    @BindView(R.id.tv_vip_validity)
    TextView tvVipValidity;
    @BindView(R.id.tv_login_register)
    TextView tvLoginRegister;
    @BindView(R.id.group_card_view)
    Group groupCardView;
    @BindView(R.id.tv_capacity)
    TextView tvCapacity;
    @BindView(R.id.tv_capacity_ratio)
    TextView tvCapacityRatio;
    @BindView(R.id.progress_bar_capacity)
    ProgressBar progressBarCapacity;
    @BindView(R.id.card_view_capacity)
    ConstraintLayout cardViewCapacity;
    @BindView(R.id.tv_points)
    TextView tvPoints;
    @BindView(R.id.tv_points_ratio)
    TextView tvPointsRatio;
    @BindView(R.id.progress_bar_points)
    ProgressBar progressBarPoints;
    @BindView(R.id.card_view_points)
    ConstraintLayout cardViewPoints;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;

    /**
     * Created in onDependencyInject. Until that runs, getListViewModel hands the base class null.
     */
    private VipViewModel mViewModel;

    /**
     * Set only after a purchase action has actually started a payment activity. onResume clears it
     * and reloads the plan list once when the user comes back.
     */
    private boolean flagRefreshData;
    /**
     * True once user info has been requested for the current sign-in. updateView skips the request
     * while it is set, and clears it whenever it finds no signed-in user.
     */
    private boolean isInit;

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_vip;
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the same VipViewModel instance survives configuration
        // changes for as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(VipViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    public void onSuccessByRefreshView(List<VipInfo> data) {
        // Puts the fixed normal-VIP entry at index 0 before the base class shows the list, so the
        // server plans always follow it. The incoming list must be mutable. Each call adds one
        // entry, so a new list is needed per refresh to avoid a repeated entry.
        data.add(0, new VipInfo(StringUtils.getString(R.string.normal_vip), StringUtils.getString(R.string.normal_vip_amount)));
        super.onSuccessByRefreshView(data);
    }

    @Override
    protected ListViewModel<VipInfo, Object> getListViewModel() {
        return mViewModel;
    }

    @Override
    protected BusinessBaseAdapter<VipInfo, VipItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<VipInfo, VipItemViewHolder>() {
            @Override
            public VipItemViewHolder onCreateContentViewHolder() {
                // All three actions return early with the login dialog when signed out. Because of
                // that, flagRefreshData is set only after a payment page was really opened.
                return new VipItemViewHolder(this, new ResultListener<VipInfo>() {
                    @Override
                    public void onCallback(int position, VipInfo data) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        // This action opens PayCenterActiveActivity without passing the selected
                        // plan.
                        Intent intent = new Intent(getContext(), PayCenterActiveActivity.class);
                        startActivity(intent);
                        flagRefreshData = true;
                    }
                }, new ResultListener<VipInfo>() {
                    @Override
                    public void onCallback(int position, VipInfo data) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        // Copies the selected plan field by field into a GetVipInfoRespBody. Cloud
                        // storage goes through String.valueOf for its setter. putExtra accepts the
                        // body only because it is Serializable or Parcelable.
                        GetVipInfoRespBody getVipInfoRespBody = new GetVipInfoRespBody();
                        getVipInfoRespBody.setId(data.getId());
                        getVipInfoRespBody.setVip_name(data.getVipName());
                        getVipInfoRespBody.setCloud_storage(String.valueOf(data.getCloudStorage()));
                        getVipInfoRespBody.setPoint_num(data.getPointNum());
                        getVipInfoRespBody.setFiles_num(data.getFilesNum());
                        getVipInfoRespBody.setAmount(data.getAmount());
                        getVipInfoRespBody.setCreate_at(data.getCreateAt());
                        getVipInfoRespBody.setCreate_by(data.getCreateBy());
                        getVipInfoRespBody.setUpdate_at(data.getUpdateAt());
                        getVipInfoRespBody.setUpdate_by(data.getUpdateBy());
                        getVipInfoRespBody.setMonthly_amount(data.getMonthlyAmount());
                        getVipInfoRespBody.setFirst_give_day(data.getFirstGiveDay());
                        getVipInfoRespBody.setInvite_give_integral(data.getInviteGiveIntegral());
                        Intent intent = new Intent(getContext(), PayCenterActivity.class);
                        // vipBody is the key the receiving activity must use to read the plan
                        // back.
                        intent.putExtra("vipBody", getVipInfoRespBody);
                        startActivity(intent);
                        flagRefreshData = true;
                    }
                }, new ResultListener<VipInfo>() {
                    @Override
                    public void onCallback(int position, VipInfo data) {
                        if (isNotLogin()) {
                            mDialog.showTipsLoginDialog(getContext());
                            return;
                        }
                        // Same copy as the previous action. The only difference is the extra
                        // buy30Day set to true.
                        GetVipInfoRespBody getVipInfoRespBody = new GetVipInfoRespBody();
                        getVipInfoRespBody.setId(data.getId());
                        getVipInfoRespBody.setVip_name(data.getVipName());
                        getVipInfoRespBody.setCloud_storage(String.valueOf(data.getCloudStorage()));
                        getVipInfoRespBody.setPoint_num(data.getPointNum());
                        getVipInfoRespBody.setFiles_num(data.getFilesNum());
                        getVipInfoRespBody.setAmount(data.getAmount());
                        getVipInfoRespBody.setCreate_at(data.getCreateAt());
                        getVipInfoRespBody.setCreate_by(data.getCreateBy());
                        getVipInfoRespBody.setUpdate_at(data.getUpdateAt());
                        getVipInfoRespBody.setUpdate_by(data.getUpdateBy());
                        getVipInfoRespBody.setMonthly_amount(data.getMonthlyAmount());
                        getVipInfoRespBody.setFirst_give_day(data.getFirstGiveDay());
                        getVipInfoRespBody.setInvite_give_integral(data.getInviteGiveIntegral());
                        Intent intent = new Intent(getContext(), PayCenterActivity.class);
                        intent.putExtra("vipBody", getVipInfoRespBody);
                        intent.putExtra("buy30Day", true);
                        startActivity(intent);
                        flagRefreshData = true;
                    }
                });
            }
        };
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The title bar's right-hand text opens the VIP explanation page, the same page the
        // vip_explain row of the benefits menu opens.
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CommonActivity.startPageByVipInterestsExplain(getContext());
            }
        });
        UserManager.getInstance(getContext()).setIsVipPay(true);
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs only after a purchase action set the flag, and clearing it first makes the reload
        // happen once per return. Setting isInit before updateView makes its signed-in branch
        // return early, so this pass reloads the plan list but does not request user info again.
        if (flagRefreshData) {
            flagRefreshData = false;
            isInit = true;
            autoRefresh();
        }
        updateView();
    }

    /**
     * Refreshes the header card from UserManager. It runs on every resume, after any list reload
     * has been started.
     */
    private void updateView() {
        UserManager userManger = UserManager.getInstance(getContext());
        // Signed-out state shows only the login/register prompt and the not_login head text.
        // Clearing isInit makes the next signed-in pass fetch user info again.
        if (!userManger.isSignIn()) {
            tvNickname.setVisibility(View.GONE);
            tvUserAccount.setVisibility(View.GONE);
            ivVipLevel.setVisibility(View.GONE);
            tvVipValidity.setVisibility(View.GONE);
            tvLoginRegister.setVisibility(View.VISIBLE);
            ivHeadText.setText4CircleImage(StringUtils.getString(R.string.not_login));
            isInit = false;
        } else {
            tvNickname.setVisibility(View.VISIBLE);
            tvUserAccount.setVisibility(View.VISIBLE);
            tvLoginRegister.setVisibility(View.GONE);
            // Skips the request when user info was already asked for. isInit is set before the
            // asynchronous call, so a resume while the request is still in flight does not start a
            // second one.
            if (isInit) {
                return;
            }
            isInit = true;
            userManger.getUserInfo(new Callback() {
                @Override
                public void onSuccess() {
                    User user = userManger.getUser();
                    ivHeadText.setText4CircleImage(user.getUser_name());
                    tvNickname.setText(user.getNick_name());
                    tvUserAccount.setText(StringUtils.format(StringUtils.getString(R.string.user_account_desc),
                            user.getPhonenumber()));
                    XLog.d(TAG, "updateView getUserInfo onSuccess isSelfVip = " + userManger.isSelfVip());
                    // VIP users get the bg_vip_info background, the expiry text, the level icon
                    // and the capacity and points cards. Everyone else gets the bg_eee colour with
                    // those views hidden.
                    if (userManger.isSelfVip()) {
                        clInfo.setBackgroundResource(R.drawable.bg_vip_info);
                        tvVipValidity.setVisibility(View.VISIBLE);
                        ivVipLevel.setVisibility(View.VISIBLE);
                        String vipExpireDate = StringUtils.format(StringUtils.getString(R.string.vip_validity_desc),
                                user.getVip_expire_date());
                        tvVipValidity.setText(vipExpireDate);
                        ivVipLevel.setImageResource(userManger.getSelfVipLevelIcon());
                        groupCardView.setVisibility(View.VISIBLE);
                        //存储容量
                        double storage = userManger.getFileSize() + userManger.getLastFileSize();
                        double useStorage = userManger.getFileSize();
                        tvCapacityRatio.setText(StringUtils.format(StringUtils.getString(R.string.capacity_ratio_desc),
                                CalcUtils.calcStorage(useStorage), CalcUtils.calcStorage(storage)));
                        // The bar's max is getFileSize plus getLastFileSize and its progress is
                        // getFileSize. For example, 300 and 700 give max 1000 and progress 300, a
                        // bar 30% full. Both values are truncated to int, so 2.9 becomes 2.
                        progressBarCapacity.setMax((int) storage);
                        progressBarCapacity.setProgress((int) useStorage);
                        //积分
                        double points = userManger.getPointCount() + userManger.getLastPointCount();
                        double usePoints = userManger.getPointCount();
                        tvPointsRatio.setText(StringUtils.format(StringUtils.getString(R.string.points_ratio_desc),
                                usePoints, points));
                        // Points follow the same scheme: progress is getPointCount and max is its
                        // sum with getLastPointCount. For example, 40 and 60 give progress 40 of
                        // 100. The raw doubles go into points_ratio_desc.
                        progressBarPoints.setMax((int) points);
                        progressBarPoints.setProgress((int) usePoints);
                    } else {
                        // getColor(int) is used to read the colour resource directly. The views
                        // this branch hides stay hidden until a later VIP result shows them again.
                        clInfo.setBackgroundColor(getResources().getColor(R.color.bg_eee));
                        tvVipValidity.setVisibility(View.GONE);
                        ivVipLevel.setVisibility(View.GONE);
                        groupCardView.setVisibility(View.GONE);
                    }
                }

                // Nothing is updated on failure. isInit stays true, so the request is not sent
                // again on later resumes until a signed-out pass resets it.
                @Override
                public void onFailed(int errorCode, String errorMsg) {

                }
            });
        }
    }

}
