/*
 * Renders one product-detail image row. The adapter gets the row layout from onGetContentResId,
 * onInflateContentView stores the row view and binds ivImage, and onBindContentView loads each
 * position's URL with Glide. Because onBindContentView reads itemView, onInflateContentView must
 * run first for each holder.
 */
package com.zaldalio.gpstoolbox.nova.ui.mall.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class ProductDetailViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<String, ProductDetailViewHolder>, String> {

    @BindView(R.id.iv_image)
    ImageView ivImage;
    /**
     * Set in onInflateContentView; supplies the Context for Glide.
     */
    View itemView;

    public ProductDetailViewHolder(BusinessBaseAdapter<String, ProductDetailViewHolder> adapter) {
        super(adapter);
    }

    @Override
    public void onBindContentView(int position, String imgUrl) {
        // relative paths are resolved against the image server
        if (!TextUtils.isEmpty(imgUrl) && ! imgUrl.startsWith("http")) {
            // For example, "a/b.jpg" becomes this base plus "a/b.jpg", while empty or null values
            // and anything starting with "http" (including https) are left unchanged.
            imgUrl = "https://media.example/" + imgUrl;
        }
        // Loading into ivImage replaces any earlier request on that view, so a recycled row drops
        // its old load; failures show ic_picture_loadfailed.
        Glide.with(itemView.getContext())
                .load(imgUrl)
                .error(R.drawable.ic_picture_loadfailed)
                .into(ivImage);
    }

    @Override
    public void onInflateContentView(View itemView) {
        this.itemView = itemView;
        ButterKnife.bind(this, itemView);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_product_detail;
    }

}
