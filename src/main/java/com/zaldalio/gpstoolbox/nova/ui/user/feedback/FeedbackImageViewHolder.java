/*
 * Shows one picture in the feedback image list: the item's string is loaded by Glide into ivImg,
 * and a tap on the picture passes the item's position and that same string to the listener given
 * to the constructor.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class FeedbackImageViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<String, FeedbackImageViewHolder>, String> {
    @BindView(R.id.iv_img)
    ImageView ivImg;

    private ResultListener<String> listener;

    public FeedbackImageViewHolder(BusinessBaseAdapter<String, FeedbackImageViewHolder> adapter, ResultListener<String> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onInflateContentView(View contentView) {
        // This must run before onBindContentView, because ivImg stays null until ButterKnife fills
        // it from the inflated item view.
        ButterKnife.bind(this, contentView);
    }

    @Override
    public void onBindContentView(final int position, final String data) {

        Glide.with(ivImg.getContext()).load(data).into(ivImg);

        // The click listener is replaced on every bind, so a recycled row reports its current
        // position and string, not those of an earlier item.
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener is optional; with null, taps do nothing.
                if (listener != null) {
                    listener.onCallback(position, data);
                }
            }
        });
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_feedback_image;
    }
}
