/*
 * Binds one check record into a list row showing credit, balance, borrower detail, date and an
 * image marker, and forwards row taps to the listener the fragment supplies.
 */
package com.zaldalio.gpstoolbox.farmers.check;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.BankCheckInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class FarmerCheckListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<BankCheckInfo, FarmerCheckListViewHolder>, BankCheckInfo> {
    View itemView;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.tv_balance)
    TextView tvBalance;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.iv_img)
    ImageView ivImg;
    private ResultListener<BankCheckInfo> resultListener;


    public FarmerCheckListViewHolder(BusinessBaseAdapter<BankCheckInfo, FarmerCheckListViewHolder> adapter,ResultListener<BankCheckInfo> resultListener) {
        super(adapter);
        this.resultListener = resultListener;
    }

    @Override
    public void onBindContentView(int position, BankCheckInfo data) {
        // The %.2f conversion needs a floating value from getLoan_amount; for 12.5 the row reads
        // the credit label, then 12.50, then the unit string.
        tvAmount.setText(String.format("%s%.2f%s", StringUtils.getString(R.string.bank_check_credit), data.getLoan_amount(), StringUtils.getString(R.string.wan)));
        tvBalance.setText(String.format("%s%.2f%s", StringUtils.getString(R.string.bank_check_balance), data.getLoan_balance(), StringUtils.getString(R.string.wan)));
        tvDetail.setText(String.format("%s%s", StringUtils.getString(R.string.bank_check_detail), data.getBorrower_situation()));

        // An empty or null update time falls back to the creation time.
        if (TextUtils.isEmpty(data.getUpdated_at())){
            tvDate.setText(data.getCreated_at());
        }else {
            tvDate.setText(data.getUpdated_at());
        }


        // The image marker shows only for a non-null, non-empty list; both other cases hide it, so
        // a recycled row never keeps a stale marker.
        if (data.getImgs() != null) {
            if (data.getImgs().size() > 0){
                ivImg.setVisibility(View.VISIBLE);
            }else {
                ivImg.setVisibility(View.GONE);
            }
        }else {
            ivImg.setVisibility(View.GONE);
        }

        // The listener is set again on every bind so a recycled row reports its current position
        // and record.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (resultListener != null) {
                    resultListener.onCallback(position, data);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        // Stores the inflated row so onBindContentView can attach the click listener; binding must
        // happen here before any content bind.
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_bank_check_info;
    }


}
