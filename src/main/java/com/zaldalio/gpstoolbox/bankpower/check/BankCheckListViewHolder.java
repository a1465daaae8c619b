/*
 * Fills one row of the check list from a BankCheckInfo and forwards taps on the whole row to the
 * listener supplied when the holder is created. onInflateContentView binds the views and keeps the
 * row's root view, and onBindContentView later attaches the click handler to that view. Inflation
 * must therefore happen before binding.
 */
package com.zaldalio.gpstoolbox.bankpower.check;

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

/**
 * @see ContentBaseViewHolder
 * @see BankCheckInfo
 **/
public class BankCheckListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<BankCheckInfo,
        BankCheckListViewHolder>, BankCheckInfo> {

    private ResultListener<BankCheckInfo> resultListener;

    public BankCheckListViewHolder(BusinessBaseAdapter<BankCheckInfo, BankCheckListViewHolder> adapter, ResultListener<BankCheckInfo> listener) {
        super(adapter);
        resultListener = listener;
    }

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
    /**
     * Set in onInflateContentView; it stays null before then.
     */
    View itemView;

    @Override
    public void onBindContentView(int position, BankCheckInfo data) {
        // Amounts are printed with two decimals between a label and a unit string; for example, a
        // loan amount of 12.5 shows as the credit label, then "12.50", then the unit.
        tvAmount.setText(String.format("%s%.2f%s", StringUtils.getString(R.string.bank_check_credit), data.getLoan_amount(), StringUtils.getString(R.string.wan)));
        tvBalance.setText(String.format("%s%.2f%s", StringUtils.getString(R.string.bank_check_balance), data.getLoan_balance(), StringUtils.getString(R.string.wan)));
        tvDetail.setText(String.format("%s%s", StringUtils.getString(R.string.bank_check_detail), data.getBorrower_situation()));
        // Shows updated_at when it is non-empty and falls back to created_at when it is null or
        // empty.
        if (TextUtils.isEmpty(data.getUpdated_at())){
            tvDate.setText(data.getCreated_at());
        }else{
            tvDate.setText(data.getUpdated_at());
        }

        // The image icon appears only when the record has at least one image, and it takes no
        // space otherwise.
        if (data.getImgs() != null && data.getImgs().size() > 0){
            ivImg.setVisibility(View.VISIBLE);
        }else {
            ivImg.setVisibility(View.GONE);
        }

        // A new listener is set on every bind, so a recycled row reports its current position and
        // data. A null resultListener makes taps do nothing.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (resultListener != null){
                    resultListener.onCallback(position, data);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View contentView) {
        ButterKnife.bind(this,contentView);
        itemView = contentView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_bank_check_info;
    }
}
