/*
 * Lists payment options in item_pay_way rows, each with a logo, name, description and radio
 * button, and keeps one PayWay as the selection. add appends an option and selects it if nothing
 * is selected yet and the option is enabled. A tap on an enabled row or on its radio button
 * selects that option and binds every row again, so only its button is checked. getSelectedPayWay
 * returns the current choice, or null while no enabled option has been added.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;

import java.util.ArrayList;
import java.util.List;

/**
 * The ways to pay, one of them chosen (the first usable one until the user taps another).
 */
public class PayWayRecyAdapter extends RecyclerView.Adapter<PayWayRecyAdapter.ViewHolder> {
    private final List<PayWay> payWays = new ArrayList<>();
    /**
     * Compared by identity in onBindViewHolder; null until an enabled option is added.
     */
    private PayWay selected;

    public static class PayWay {
        private final int payWay;
        private final String name;
        private final String desc;
        private final int logoRes;
        private final boolean enable;

        /**
         * payWay: 1 Alipay, 2 WeChat Pay.
         */
        public PayWay(int payWay, String name, String desc, int logoRes, boolean enable) {
            this.payWay = payWay;
            this.name = name;
            this.desc = desc;
            this.logoRes = logoRes;
            this.enable = enable;
        }

        public int getPayWay() {
            return payWay;
        }

        public String getName() {
            return name;
        }

        public String getDesc() {
            return desc;
        }

        public int getLogoRes() {
            return logoRes;
        }

        public boolean isEnable() {
            return enable;
        }
    }

    /**
     * For example, adding a disabled A, then an enabled B, then an enabled C selects B: C does not
     * displace it.
     */
    public void add(PayWay payWay) {
        payWays.add(payWay);
        if (selected == null && payWay.isEnable()) {
            selected = payWay;
        }
        // A full refresh is needed here, not just an insert, because the appended option may now
        // be the selected one.
        notifyDataSetChanged();
    }

    public PayWay getSelectedPayWay() {
        return selected;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_pay_way, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final PayWay payWay = payWays.get(position);
        holder.ivLogo.setImageResource(payWay.getLogoRes());
        holder.tvTitle.setText(payWay.getName());
        holder.tvDesc.setText(payWay.getDesc());
        // Identity comparison, so only the selected instance is checked, even if another option
        // has equal fields.
        holder.rbChoose.setChecked(payWay == selected);
        // Disabling the row view stops its own clicks, but the radio button child stays enabled.
        // That is why the listener also checks isEnable.
        holder.itemView.setEnabled(payWay.isEnable());
        holder.itemView.setAlpha(payWay.isEnable() ? 1f : 0.4f);
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (payWay.isEnable()) {
                    selected = payWay;
                    // Every row must be bound again so the previously selected row's button
                    // becomes unchecked.
                    notifyDataSetChanged();
                }
            }
        };
        holder.itemView.setOnClickListener(listener);
        // The radio button gets the same listener as the row, so tapping it selects in the same
        // way. The following rebind sets every button from selected.
        holder.rbChoose.setOnClickListener(listener);
    }

    @Override
    public int getItemCount() {
        return payWays.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivLogo;
        TextView tvTitle;
        TextView tvDesc;
        RadioButton rbChoose;

        ViewHolder(View itemView) {
            super(itemView);
            ivLogo = itemView.findViewById(R.id.iv_logo);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            rbChoose = itemView.findViewById(R.id.rb_choose);
        }
    }
}
