/*
 * Binds one invoice order row in a list and routes its taps to one of two callbacks supplied by
 * the list owner. onGetContentResId names the row layout, onInflateContentView binds the views and
 * keeps the row root, and onBindContentView then fills the texts and picks the row mode from
 * isInvoice. Invoiced rows offer the view-invoice callback. Other rows toggle a selection that is
 * written back into the item and reported through the selection callback.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.InvoiceItemInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class InvoiceListItemViewHolder
        extends ContentBaseViewHolder<BusinessBaseAdapter<InvoiceItemInfo, InvoiceListItemViewHolder>, InvoiceItemInfo>
{
    @BindView(R.id.tv_name)
    TextView          tvName;
    @BindView(R.id.tv_vip_type)
    TextView          tvVipType;
    @BindView(R.id.tv_payment_time)
    TextView          tvPaymentTime;
    @BindView(R.id.tv_status)
    TextView          tvStatus;
    @BindView(R.id.tv_amount)
    TextView          tvAmount;
    @BindView(R.id.iv_select)
    ImageView         ivSelect;
    @BindView(R.id.tv_download_invoice)
    TextView          tvDownloadInvoice;
    /**
     * Row root kept from onInflateContentView; onBindContentView sets click listeners on it, so
     * inflation must happen before any bind.
     */
    View              itemView;
    /**
     * Either listener may be null, and each click path checks for that before calling it.
     */
    ResultListener<InvoiceItemInfo> mSelectedListener;
    ResultListener<InvoiceItemInfo> mViewInvoiceListener;

    public InvoiceListItemViewHolder(BusinessBaseAdapter<InvoiceItemInfo, InvoiceListItemViewHolder> adapter, ResultListener<InvoiceItemInfo> selectedListener, ResultListener<InvoiceItemInfo> viewInvoiceListener) {
        super(adapter);
        this.mSelectedListener = selectedListener;
        this.mViewInvoiceListener = viewInvoiceListener;
    }

    @Override
    public void onBindContentView(final int position, final InvoiceItemInfo data) {
        tvName.setText(data.getName());
        tvVipType.setText(data.getVipType());
        tvPaymentTime.setText(data.getPayOkAt());
        // The amount is inserted into the amount format resource, with getAmount as the format
        // argument.
        tvAmount.setText(StringUtils.format(StringUtils.getString(R.string.amount),data.getAmount()));
        if (data.getIsInvoice() == 1) {
            tvStatus.setSelected(false);
            tvStatus.setText(StringUtils.getString(R.string.invoiced));
            ivSelect.setSelected(false);
            ivSelect.setVisibility(View.INVISIBLE);
            tvDownloadInvoice.setVisibility(View.VISIBLE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mViewInvoiceListener != null ){
                        mViewInvoiceListener.onCallback(position,data);
                    }
                }
            });
        } else {
            tvStatus.setSelected(true);
            tvStatus.setText(StringUtils.getString(R.string.not_invoiced));
            // Selection is read from the item, not the view, so a ticked row still shows as ticked
            // after it scrolls away and is bound again.
            ivSelect.setSelected(data.isSelected());
            ivSelect.setVisibility(View.VISIBLE);
            tvDownloadInvoice.setVisibility(View.GONE);
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The icon is flipped first and its new state copied into the item, so view
                    // and data agree before the callback receives the item.
                    ivSelect.setSelected(!ivSelect.isSelected());
                    data.setSelected(ivSelect.isSelected());
                    if (mSelectedListener != null) {
                        mSelectedListener.onCallback(position, data);
                    }
                }
            });
        }
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_invoice;
    }
}
