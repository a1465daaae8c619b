/*
 * Shows a popup where the user picks one of two radio options, rb_alipay or rb_weixin, and
 * confirms with a pay control. onCreateContentView inflates the layout, binds its views into a
 * ViewHolder and then wires them in initView, which depends on that holder already existing. The
 * chosen option is kept in payType and turned into a boolean for OnPayListener when pay is tapped,
 * after which the popup closes.
 */
package com.zaldalio.gpstoolbox.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.lib.railway.view.MyBasePopWindow;

public class PopTeamPay extends MyBasePopWindow {
    private OnPayListener listener;
    /**
     * 0 when rb_alipay is checked and 1 otherwise; it starts at 0 to match rb_alipay being checked
     * in initView.
     */
    private int payType = 0;
    ViewHolder holder;
    private Context context;

    public PopTeamPay(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    public View onCreateContentView() {
        View rootView = createPopupById(R.layout.pop_team_pay);
        holder = new ViewHolder(rootView);
        // Resources come from the inflated view's context. The holder must be assigned first
        // because initView reads it.
        initView(rootView.getContext());
        return rootView;
    }

    private void initView(Context context) {
        /** 设置左侧 图标*/
        Drawable alipay = context.getResources().getDrawable(R.drawable.icon_pay_alipay);
        // setCompoundDrawables draws using bounds that are already set, so each drawable is sized
        // here: 34dp squares for the left icons and 19dp squares for the right check marks,
        // converted to pixels.
        alipay.setBounds(0, 0, DensityUtil.dip2px(context, 34), DensityUtil.dip2px(context, 34));
        Drawable weixin = context.getResources().getDrawable(R.drawable.icon_pay_weixin);
        weixin.setBounds(0, 0, DensityUtil.dip2px(context, 34), DensityUtil.dip2px(context, 34));

        /** 设置右侧 RadioBox*/
        Drawable alipayRB = context.getResources().getDrawable(R.drawable.cb_team_pay);
        alipayRB.setBounds(0, 0, DensityUtil.dip2px(context, 19), DensityUtil.dip2px(context, 19));
        // The check drawable is loaded a second time so the two buttons do not share one drawable
        // object.
        Drawable weixinRB = context.getResources().getDrawable(R.drawable.cb_team_pay);
        weixinRB.setBounds(0, 0, DensityUtil.dip2px(context, 19), DensityUtil.dip2px(context, 19));

        holder.rbAlipay.setCompoundDrawables(alipay, null, alipayRB, null);
        holder.rbWeixin.setCompoundDrawables(weixin, null, weixinRB, null);
        holder.rbAlipay.setChecked(true);
        holder.rgPay.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Any checked id other than rb_alipay, including the -1 a RadioGroup sends when it
                // is cleared, sets payType to 1.
                if (checkedId == R.id.rb_alipay) {
                    payType = 0;
                } else {
                    payType = 1;
                }
            }
        });

        holder.tvPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    // true means rb_alipay was chosen. The popup closes after every tap on pay,
                    // with or without a listener.
                    listener.pay(payType == 0);
                }
                dismiss();
            }
        });

        holder.tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Close dismisses the popup without calling the listener.
                dismiss();
            }
        });
    }

    /**
     * The field is read at click time, so the listener can be set any time before pay is tapped.
     */
    public void setOnPayListener(OnPayListener listener) {
        this.listener = listener;
    }

    class ViewHolder {
        TextView tvClose;
        TextView tvTitle;
        TextView tvPay;
        TextView tvMoney;
        RadioGroup rgPay;
        RadioButton rbAlipay;
        RadioButton rbWeixin;

        public ViewHolder(View view) {
            tvClose = view.findViewById(R.id.tv_close);
            tvTitle = view.findViewById(R.id.tv_title);
            tvPay = view.findViewById(R.id.tv_pay);
            tvMoney = view.findViewById(R.id.tv_money);
            rgPay = view.findViewById(R.id.rg_pay);
            rbAlipay = view.findViewById(R.id.rb_alipay);
            rbWeixin = view.findViewById(R.id.rb_weixin);
        }
    }

    public interface OnPayListener {
        void pay(boolean alipay);
    }
}
