/*
 * Shows one NewVipInfo entry in a list row and reports taps on its buttons through three callbacks
 * supplied by the adapter. onInflateContentView binds the row's views, and onBindContentView then
 * fills them for each position. An entry with vip_id 0 gets a single activation button. Any other
 * entry gets year, month and season buttons whose wording and enabled state depend on the
 * signed-in user's VIP status and level from UserManager. Every bind resets the visibility, text
 * and listeners it relies on, because a holder is reused for other positions.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.vip.neww;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.vip.NewVipInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * Row layout comes from onGetContentResId. The annotated fields are filled only when
 * onInflateContentView runs.
 */
public class NewVipItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<NewVipInfo, NewVipItemViewHolder>, NewVipInfo> {

    View itemView;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.iv_not_ad)
    ImageView ivNotAd;
    @BindView(R.id.tv_vip_desc)
    TextView tvVipDesc;
    @BindView(R.id.tv_experience)
    TextView tvExperience;
    @BindView(R.id.tv_vip_name)
    TextView tvVipName;
    @BindView(R.id.tv_vip_activity)
    TextView tvVipActivity;
    @BindView(R.id.tv_amount_value)//折扣显示
            TextView tvAmountValue;
    @BindView(R.id.tv_season)
    TextView tvSeason;
    @BindView(R.id.tv_operation)
    TextView tvOperation;

    UserManager mUserManager;
    /**
     * Any of the three listeners may be null. Each click handler checks for null before calling
     * onCallback with the bound position and data.
     */
    ResultListener<NewVipInfo> mOpenVipListener;
    ResultListener<NewVipInfo> mExperienceListener;
    ResultListener<NewVipInfo> mSeasonListener;

    public NewVipItemViewHolder(
            BusinessBaseAdapter<NewVipInfo, NewVipItemViewHolder> parent,
            ResultListener<NewVipInfo> openVipListener,
            ResultListener<NewVipInfo> experienceListener,
            ResultListener<NewVipInfo> mSeasonListener) {
        super(parent);
        // UserManager is read once per holder, but its state is queried again on every bind, so
        // changes in login or VIP status show up the next time the row is bound.
        mUserManager = UserManager.getInstance(Utils.getContext());
        mOpenVipListener=openVipListener;
        mExperienceListener=experienceListener;
        this.mSeasonListener = mSeasonListener;
    }

    @Override
    public void onBindContentView(int position, final NewVipInfo data) {
        tvVipName.setText(data.getName());

        // The yearly amount fills the activation text for vip_id 0 rows and the year button text
        // for the other rows.
        final double amount = data.getAmount();//annual money
        tvVipName.setTextColor(ColorUtils.getColor(R.color.text_orange_y));
        tvVipActivity.setVisibility(View.GONE);

        // An id of 0 marks an activation or trial entry. Only the operation button stays, and the
        // month, season and discount views are hidden.
        if (data.getVip_id() == 0) {//活动和体验内容
            tvVipDesc.setText(data.getDesc());
            tvExperience.setVisibility(View.GONE);
            tvSeason.setVisibility(View.GONE);
            tvAmountValue.setVisibility(View.GONE);
            String active = StringUtils.getString(R.string.vip_pay_activation);
            tvOperation.setText(StringUtils.format(active, amount));

            // If the user is already activated, the formatted price is replaced by the plain
            // activation label and the button is disabled.
            if (mUserManager.isActive()) {
                tvOperation.setEnabled(false);
                tvOperation.setText(StringUtils.getString(R.string.activation));
            } else {
                tvOperation.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mOpenVipListener != null) mOpenVipListener.onCallback(position, data);
                    }
                });
            }

            ivIcon.setVisibility(View.GONE);
        } else {//vip内容,不包括体验内容
            //vip discount text
            if (!TextUtils.isEmpty(data.getDiscount_text())) {
                tvAmountValue.setVisibility(View.VISIBLE);//折扣显示
                tvAmountValue.setText(data.getDiscount_text());
            } else {
                tvAmountValue.setVisibility(View.GONE);
            }
            //month money 0 多隐藏
            if (data.getMonthly_amount() == 0) tvExperience.setVisibility(View.GONE);
            else tvExperience.setVisibility(View.VISIBLE);

            //season money 0 多隐藏
            if (data.getSeason_amount() == 0) tvSeason.setVisibility(View.GONE);
            else tvSeason.setVisibility(View.VISIBLE);

            double monthly_amount = data.getMonthly_amount();//month money

            // The user's own level picks the wording. If the user is a VIP at level 3, the level 3
            // row shows renew texts and the level 4 row shows pay texts.
            if (mUserManager.isVip() && mUserManager.getSelfVipLevel() == data.getVip_id()) {//等级相同
                tvOperation.setText(StringUtils.format(StringUtils.getString(R.string.vip_renew_year), amount));
                tvExperience.setText(StringUtils.format(StringUtils.getString(R.string.vip_renew_month), monthly_amount));
                tvSeason.setText(StringUtils.format(StringUtils.getString(R.string.vip_renew_season), data.getSeason_amount()));
            } else {
                tvOperation.setText(StringUtils.format(StringUtils.getString(R.string.vip_pay_year), amount));
                tvExperience.setText(StringUtils.format(StringUtils.getString(R.string.vip_pay_month), monthly_amount));
                tvSeason.setText(StringUtils.format(StringUtils.getString(R.string.vip_pay_season), data.getSeason_amount()));
            }

            //format  string storage point
            tvVipDesc.setText(StringUtils.format(StringUtils.getString(R.string.new_vip_desc), data.getDesc(), CalcUtils.calcStorage(data.getCloud_storage()), CalcUtils.calcNumber(data.getPoint_num())));

            tvOperation.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mOpenVipListener != null) mOpenVipListener.onCallback(position, data);
                }
            });
            tvExperience.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mExperienceListener != null) mExperienceListener.onCallback(position, data);
                }
            });

            tvSeason.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mSeasonListener != null) mSeasonListener.onCallback(position, data);
                }
            });

            // This check comes after the visibility steps above so that it can override them. If
            // the user is signed in as a level 4 VIP, a level 2 row disables the year button and
            // hides the month and season buttons. Equal or lower user levels leave the button
            // enabled so the user can renew or upgrade.
            if (mUserManager.isSignIn() && mUserManager.isVip() && mUserManager.getSelfVipLevel() > data.getVip_id()) {//当前是vip且比选项等级高,不能点击订阅
                tvOperation.setEnabled(false);
                tvExperience.setVisibility(View.GONE);
                tvSeason.setVisibility(View.GONE);
            } else tvOperation.setEnabled(true);//低等级可以升级

            ivIcon.setVisibility(View.VISIBLE);
            //update svip icon
            if (data.getVip_id() == 5) {
                ivIcon.setImageResource(R.drawable.icon_svip);
            } else if (data.getVip_id() <= 4) {
                ivIcon.setImageResource(R.drawable.ic_vip_new);
            } else ivIcon.setVisibility(View.GONE);
        }
        // Applies to both branches. Entries that do not enable ads show a badge, with a different
        // drawable for id 5.
        if (data.isEnableAds()) {
            ivNotAd.setVisibility(View.GONE);
        } else {
            if (data.getVip_id() == 5) {
                ivNotAd.setImageResource(R.drawable.ic_high_map);
            } else {
                ivNotAd.setImageResource(R.drawable.ic_vip_not_ad);
            }
            ivNotAd.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public void onInflateContentView(View itemView) {
        // ButterKnife.bind fills the @BindView fields from itemView. It must run before any
        // onBindContentView call, because that method uses those fields without null checks.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_vip;
    }
}
