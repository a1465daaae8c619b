/*
 * Binds one product cell of the mall grid: onInflateContentView keeps the inflated view and binds
 * its image, title and price views, then onBindContentView fills them from a ProductInfo. Taps on
 * the cell go to the ResultListener supplied by whoever creates the holder, along with the cell's
 * position and data. Image paths that are not already absolute URLs are resolved against a fixed
 * service host before Glide loads them.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.mall.ProductInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class ProductListViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<ProductInfo, ProductListViewHolder>, ProductInfo> {
    /**
     * May be null; onBindContentView checks before calling it, so a holder built without a
     * listener ignores taps.
     */
    private ResultListener<ProductInfo> listener;

    public ProductListViewHolder(BusinessBaseAdapter<ProductInfo, ProductListViewHolder> adapter, ResultListener<ProductInfo> listener) {
        super(adapter);
        this.listener = listener;
    }

    @BindView(R.id.iv_show)
    ImageView ivShow;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;

    @Override
    public void onBindContentView(int position, ProductInfo data) {
        // The listener is replaced on every bind, capturing this call's position and data, so a
        // recycled cell reports the product it now shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listener != null){
                    listener.onCallback(position,data);
                }
            }
        });
        String image = data.getImage();
        if(!TextUtils.isEmpty(image)){
            if(!image.startsWith("http")){
                image = "https://service.example/" + image;
            }
        }
        Glide.with(itemView.getContext())
                .load(image)
                .error(R.drawable.ic_picture_loadfailed)
                .into(ivShow);
        tvTitle.setText(data.getTitle());
        // The price is formatted through the price_number string resource rather than set as raw
        // text.
        tvPrice.setText(StringUtils.getString(R.string.price_number,data.getPrice()));
    }

    /**
     * Set by onInflateContentView, which must run before onBindContentView, since binding uses
     * this view for the click listener and for Glide's context.
     */
    View itemView;

    @Override
    public void onInflateContentView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_product_list;
    }
}
