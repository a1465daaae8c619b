/*
 * Renders one VIP plan row in a list: the plan name, a description, promotional text, and action
 * buttons whose labels and enabled state depend on the current user's state read from UserManager.
 * A row whose name equals the localized normal-VIP string gets the basic layout with a single
 * activation button; every other row is a paid tier with a yearly button and an optional monthly
 * button. Each click is passed, with the row position and its VipInfo, to one of three
 * ResultListener callbacks given to the constructor. onInflateContentView must bind the views
 * before onBindContentView runs.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.VipInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class VipItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<VipInfo, VipItemViewHolder>, VipInfo> {

    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.tv_vip_activity)
    TextView tvVipActivity;
    @BindView(R.id.tv_operation)
    TextView tvOperation;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_amount_value)
    TextView tvAmountValue;
    @BindView(R.id.iv_not_ad)
    ImageView ivNotAd;
    View itemView;

    /**
     * Obtained once per holder, but its state is read again on every bind, so rebinding a row
     * picks up changes in sign-in, activation or VIP level.
     */
    UserManager mUserManager = UserManager.getInstance(Utils.getContext());
    ResultListener<VipInfo> mActiveListener;
    ResultListener<VipInfo> mOpenVipListener;
    ResultListener<VipInfo> mExperienceListener;


    /**
     * Any of the three listeners may be null; a click on its button is then ignored.
     */
    public VipItemViewHolder(BusinessBaseAdapter<VipInfo, VipItemViewHolder> adapter,
                             ResultListener<VipInfo> activeListener,
                             ResultListener<VipInfo> openVipListener,
                             ResultListener<VipInfo> experienceListener) {
        super(adapter);
        mActiveListener = activeListener;
        mOpenVipListener = openVipListener;
        mExperienceListener = experienceListener;
    }


    @Override
    public void onBindContentView(final int position, final VipInfo data) {
        tvVipName.setText(data.getVipName());
        // Parsed once and used by both branches; a missing or malformed amount becomes 0, so the
        // label shows zero rather than failing.
        final double amountValue = str2Double(data.getAmount());
        // The basic tier is detected by comparing display names, not levels, so a plan whose name
        // matches the normal_vip string takes this branch whatever its level.
        if (TextUtils.equals(data.getVipName(), StringUtils.getString(R.string.normal_vip))) {
            //here is normal vip info
            tvVipName.setTextColor(ColorUtils.getColor(R.color.text_black_444));
            tvVipDesc.setText(StringUtils.getString(R.string.normal_vip_desc));
            tvVipActivity.setText(StringUtils.getString(R.string.normal_vip_activity));
            ivNotAd.setVisibility(View.GONE);
            tvExperience.setVisibility(View.GONE);
            // Holders are reused across rows, so the listener is cleared here; a click handler
            // left over from an earlier row would otherwise keep firing.
            if (mUserManager.isActive()) {
                tvOperation.setEnabled(false);
                tvOperation.setText(StringUtils.getString(R.string.activation));
                tvOperation.setOnClickListener(null);
            } else {
                tvOperation.setEnabled(true);
                tvOperation.setText(StringUtils.format(StringUtils.getString(R.string.vip_pay_activation), amountValue));
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mActiveListener != null) {
                            mActiveListener.onCallback(position, data);
                        }
                    }
                });
            }
        } else {
            tvVipName.setTextColor(ColorUtils.getColor(R.color.text_orange_y));
            ivNotAd.setVisibility(View.VISIBLE);
            tvVipDesc.setText(getDescByVipLevel(data.getPointNum(), data.getCloudStorage(), data.getVipLevel()));
            tvVipActivity.setText(StringUtils.format(StringUtils.getString(R.string.vip_activity_desc), data.getFirstGiveDay()));
            // The monthly button is shown only when a monthly amount is present; the label below
            // is still set, using 0 when it is empty.
            if (TextUtils.isEmpty(data.getMonthlyAmount())) {
                tvExperience.setVisibility(View.GONE);
            } else {
                tvExperience.setVisibility(View.VISIBLE);
            }
            double monthlyAmountValue = str2Double(data.getMonthlyAmount());
            // Renewal wording is used only when the user is a VIP at exactly this row's level; for
            // example, a level-3 VIP sees renew labels on the level-3 row and pay labels
            // everywhere else.
            if (mUserManager.isVip() && mUserManager.getSelfVipLevel() == data.getVipLevel()) {
                //renewal of the user's current vip level
                tvOperation.setText(StringUtils.format(StringUtils.getString(R.string.vip_renew_year), amountValue));
                tvExperience.setText(StringUtils.format(StringUtils.getString(R.string.vip_renew_month), monthlyAmountValue));
            } else {
                tvOperation.setText(StringUtils.format(StringUtils.getString(R.string.vip_pay_year), amountValue));
                tvExperience.setText(StringUtils.format(StringUtils.getString(R.string.vip_pay_month), monthlyAmountValue));
            }
            // Paid rows always get both click handlers, even when the monthly button is hidden or
            // the operation button is disabled further down.
            tvOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOpenVipListener != null) {
                        mOpenVipListener.onCallback(position, data);
                    }
                }
            });
            tvExperience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExperienceListener != null) {
                        mExperienceListener.onCallback(position, data);
                    }
                }
            });
        }
        // Runs after both branches and decides the final enabled state, overriding any earlier
        // setting: a signed-in VIP whose own level is higher than this row's (say 4 against 2)
        // gets a disabled button and a hidden monthly option, and every other case sets the button
        // enabled.
        if (mUserManager.isSignIn() && mUserManager.isVip() && mUserManager.getSelfVipLevel() > data.getVipLevel()) {
            tvOperation.setEnabled(false);
            tvExperience.setVisibility(View.GONE);
        } else {
            tvOperation.setEnabled(true);
        }

    }

    @Override
    public void onInflateContentView(View itemView) {
        // Fills the @BindView fields from the inflated row; until this runs those fields are null
        // and onBindContentView would fail.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    /**
     * Returns 0 for null, empty or unparsable text, so "abc" gives 0 and "12.5" gives 12.5;
     * callers cannot tell a missing price from a real zero.
     */
    private double str2Double(String str) {
        if (TextUtils.isEmpty(str)) {
            return 0;
        }
        try {
            return Double.parseDouble(str);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * get cloud vip desc info
     *
     * @param point     get number of good point
     * @param storage   get storage
     * @param vipLevel  get vip level
     * @return the description for the level, or an empty string for an unknown level
     */
    private String getDescByVipLevel(String point, double storage, int vipLevel) {
        // Levels 1 and 2 share the vip_desc_1 template; each template receives the formatted
        // storage first and the formatted point count second.
        switch (vipLevel) {
            case 1:
            case 2:
                return StringUtils.format(StringUtils.getString(R.string.vip_desc_1), CalcUtils.calcStorage(storage), CalcUtils.calcNumber(point));
            case 3:
                return StringUtils.format(StringUtils.getString(R.string.vip_desc_3), CalcUtils.calcStorage(storage), CalcUtils.calcNumber(point));
            case 4:
                return StringUtils.format(StringUtils.getString(R.string.vip_desc_4), CalcUtils.calcStorage(storage), CalcUtils.calcNumber(point));
            case 5:
                return StringUtils.format(StringUtils.getString(R.string.vip_desc_5), CalcUtils.calcStorage(storage), CalcUtils.calcNumber(point));
        }
        return "";
    }

    @Override
    public int onGetContentResId() {
        // The layout resource inflated for each VIP row.
        return R.layout.x_item_vip;
    }
}
