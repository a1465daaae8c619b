/*
 * Shows the order confirmation screen, with views for the delivery address, the product line
 * (thumbnail, title, description, price, count), the shop, discount, freight, totals and a
 * pay-method radio group holding two buttons. onDependencyInject creates an OrderConfirmViewModel
 * scoped to this fragment, and getViewModel hands that same instance to the PageFragment base.
 * onInitView paints the divider below the address with a dashed-line drawable.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.buy;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.utils.RedGreenDashedLineDrawable;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.widget.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;

/**
 * 订单确认页
 */
public class OrderConfirmFragment extends PageFragment<Object, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.cl_address)
    ConstraintLayout clAddress;
    @BindView(R.id.iv_location)
    ImageView ivLocation;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.tv_street)
    TextView tvStreet;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.iv_thumb)
    ImageView ivThumb;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.tv_mall_name)
    TextView tvMallName;
    @BindView(R.id.tv_favorable)
    TextView tvFavorable;
    @BindView(R.id.tv_freight)
    TextView tvFreight;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.tv_total_price2)
    TextView tvTotalPrice2;
    @BindView(R.id.tv_total_price)
    TextView tvTotalPrice;
    @BindView(R.id.rb_weixin)
    RadioButton rbWeixin;
    @BindView(R.id.rb_alipay)
    RadioButton rbAlipay;
    @BindView(R.id.rg_pay)
    RadioGroup rgPay;

    /**
     * Assigned only in onDependencyInject, so getViewModel returns null if the base asks before
     * injection has run.
     */
    private OrderConfirmViewModel viewModel;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_order_confirm;
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return viewModel;
    }

    @Override
    public void onDependencyInject() {
        // ViewModelProvider(this) scopes the instance to this fragment, so a fragment recreated
        // after a configuration change gets the same view model back rather than a new one.
        viewModel = new ViewModelProvider(this).get(OrderConfirmViewModel.class);
    }

    @Override
    public void onInitView() {
        // The base setup runs first, and the divider is styled after it.
        super.onInitView();

        // A fresh drawable each time the view is set up; as a background it is drawn across
        // vLine's whole bounds.
        RedGreenDashedLineDrawable drawable = new RedGreenDashedLineDrawable();
        vLine.setBackground(drawable);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }
}
