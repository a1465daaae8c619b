/*
 * Displays one image of an inspection record from a string that is either a remote address or a
 * local site image name, and reports taps back to the owner. Binding picks the image source, loads
 * it with Glide using the same placeholder and error drawables on both paths, then attaches a
 * click listener that passes on the resolved address.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class DataImageViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<String, DataImageViewHolder>, String> {
    View itemView;
    @BindView(R.id.iv_img)
    ImageView ivImg;

    /**
     * Optional tap callback; when it is null, taps are ignored.
     */
    private ResultListener<String> listener;

    public DataImageViewHolder(BusinessBaseAdapter<String, DataImageViewHolder> adapter, ResultListener<String> listener) {
        super(adapter);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(int position, String data) {
        if (data.startsWith("upload") || data.startsWith("http://")) {
            // relative upload paths are served from the image server
            if(!data.startsWith("http://")){
                data = "http://images.example/" + data;
            }
            Glide.with(itemView.getContext())
                    .load(data)
                    .placeholder(R.drawable.loading_failed_img)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivImg);
        } else {
            // Names that are not remote are turned into a path by FileTools.getSiteImgPath before
            // loading.
            String imgpath = FileTools.getSiteImgPath(data);
            Glide.with(itemView.getContext())
                    .load(imgpath)
                    .placeholder(R.drawable.loading_failed_img)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivImg);
        }
        // The anonymous listener needs an effectively final copy because data may be reassigned
        // above; the callback therefore gets the full address, not the raw relative path.
        String finalData = data;
        ivImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onCallback(position, finalData);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_point_info_image;
    }
}
