/*
 * Renders one invoice title row and turns taps on its delete, set-default and content areas into
 * calls on the three listeners passed to the constructor. The row layout comes from
 * x_item_invoice_title. ButterKnife binds its views in onInflateContentView, which must run before
 * onBindContentView touches them. Each bind sets text and visibility from the item and installs
 * fresh click listeners that capture that row's position and data.
 */
package com.zaldalio.gpstoolbox.nova.ui.invoice.title.list;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.invoice.title.list.InvoiceTitleListItemInfo;
import com.zaldalio.gpstoolbox.view.SwipeMenuView;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * 发票抬头
 */
public class InvoiceTitleListViewHolder extends  ContentBaseViewHolder<BusinessBaseAdapter<InvoiceTitleListItemInfo, InvoiceTitleListViewHolder>,InvoiceTitleListItemInfo> {

    /**
     * Any of the three listeners may be null; each click handler checks for null before calling
     * its listener.
     */
    ResultListener<InvoiceTitleListItemInfo> mDeleteListener;
    ResultListener<InvoiceTitleListItemInfo> mSettingDefaultListener;
    ResultListener<InvoiceTitleListItemInfo> mEditListener;

    /**
     * Kept from onInflateContentView, the same view that ButterKnife binds the fields below from.
     */
    View itemView;

    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_is_default)
    TextView tvIsDefault;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_setting_default)
    TextView tvSettingDefault;
    @BindView(R.id.content_layout)
    ConstraintLayout contentLayout;
    @BindView(R.id.swipe_menu_view)
    SwipeMenuView swipeMenuView;


    public InvoiceTitleListViewHolder(BusinessBaseAdapter<InvoiceTitleListItemInfo, InvoiceTitleListViewHolder> adapter,
                                      ResultListener<InvoiceTitleListItemInfo> deleteListener,
                                      ResultListener<InvoiceTitleListItemInfo> settingDefaultListener,
                                      ResultListener<InvoiceTitleListItemInfo> editListener
    ) {
        super(adapter);
        mDeleteListener = deleteListener;
        mSettingDefaultListener = settingDefaultListener;
        mEditListener = editListener;
    }


    @Override
    public int onGetContentResId() {
        return  R.layout.x_item_invoice_title;
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }


    @Override
    public void onBindContentView(int position, InvoiceTitleListItemInfo data) {

        tvName.setText(data.getName());

        // Only invoice type 1 shows the buyer tax number. Any other type sets tvDesc to GONE, so
        // it takes no space in the row.
        if (data.getInvoiceType() == 1){

            tvDesc.setText(data.getBuyerTaxNum()); //发票类型 公司
            // 公司
            tvDesc.setVisibility(View.VISIBLE);
        }
        else {
            // 个人
            tvDesc.setVisibility(View.GONE);

        }

        // The default badge shows only when getIsDefault() returns 2; any other value hides it.
        if (data.getIsDefault() == 2){
            tvIsDefault.setVisibility(View.VISIBLE);
        }else {
            tvIsDefault.setVisibility(View.GONE);

        }

        // The listeners are replaced on every bind, so a recycled holder reports the position and
        // data of its current item, not the item it showed before.
        tvDelete.setOnClickListener(new View.OnClickListener() {//delete
            @Override
            public void onClick(View v) {
                if (mDeleteListener != null){
                    mDeleteListener.onCallback(position, data);
                }
            }
        });

        tvSettingDefault.setOnClickListener(new View.OnClickListener() {//setting default
            @Override
            public void onClick(View v) {
                if (mSettingDefaultListener != null){
                    mSettingDefaultListener.onCallback(position, data);
                }
            }
        });

        contentLayout.setOnClickListener(new View.OnClickListener() {//edit
            @Override
            public void onClick(View v) {
                if (mEditListener != null){
                    mEditListener.onCallback(position, data);
                }
            }
        });
    }
}
