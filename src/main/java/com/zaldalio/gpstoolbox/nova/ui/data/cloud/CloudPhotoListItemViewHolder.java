/*
 * Binds one cloud data entry as a photo tile with a selection checkbox. The tile shows the point's
 * first image through Glide, or a fallback drawable when the point has no images. A checkbox tap
 * toggles the entry's selected flag and reports position -1. A row tap also toggles while the
 * adapter's mSelectedPosition is positive, and otherwise reports the real position so the listener
 * can open the item.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class CloudPhotoListItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<CloudDataEntity, CloudPhotoListItemViewHolder>, CloudDataEntity> {
    @BindView(R.id.iv_photo)
    RoundedImageView ivPhoto;
    @BindView(R.id.cb_select)
    CheckBox cbxChoose;

    View itemView;

    private ResultListener<CloudDataEntity> listener;

    public CloudPhotoListItemViewHolder(BusinessBaseAdapter<CloudDataEntity, CloudPhotoListItemViewHolder> adapterView,
                                        ResultListener<CloudDataEntity> listener) {
        super(adapterView);

        this.listener = listener;
    }

    @Override
    public void onBindContentView(final int position, final CloudDataEntity data) {
        PointRespBody body = data.getPoint();
        if (body.getImgs() != null && body.getImgs().size() > 0) {
            String imgPath = body.getImgs().get(0);
            if (!imgPath.startsWith("http://")) imgPath = "http://cloud-photos.example/" + imgPath;

            Glide.with(ivPhoto).load(imgPath)
                    .placeholder(R.drawable.ic_picture_loadfailed)
                    .into(ivPhoto);
        } else {
            ivPhoto.setImageResource(R.drawable.loading_failed_img);
        }

        cbxChoose.setChecked(data.isSelected());
        cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Ignores clicks made without a touch press, such as a performClick from code.
                if (!v.isPressed()) return;

                // The flag and the checkbox change together, so a reused tile shows the stored
                // state on its next bind.
                if (data.isSelected()) {
                    cbxChoose.setChecked(false);
                    data.setSelected(false);
                } else {
                    cbxChoose.setChecked(true);
                    data.setSelected(true);
                }
                if (listener != null) listener.onCallback(-1, data);
            }
        });

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A positive mSelectedPosition means a selection is in progress, so a tap toggles
                // the item instead of opening it. A value of -1 or 0 falls through to the open
                // path.
                if (getAdapter().mSelectedPosition > 0) {
                    if (data.isSelected()) {
                        cbxChoose.setChecked(false);
                        data.setSelected(false);
                    } else {
                        cbxChoose.setChecked(true);
                        data.setSelected(true);
                    }
                    if (listener != null) listener.onCallback(-1, data);
                } else {
                    if (listener != null) listener.onCallback(position, data);
                }

            }
        });

        // Clears any long-click listener left on the reused row view.
        itemView.setOnLongClickListener(null);
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_data_mode_photo;
    }
}
