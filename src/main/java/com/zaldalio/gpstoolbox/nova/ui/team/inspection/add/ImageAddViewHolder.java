/*
 * Binds one cell of the inspection image grid with Glide: position 0 shows the add icon, and every
 * other position shows its image. Names starting with upload and http addresses load remotely, and
 * anything else loads as a local site image. A tap reports the position and the resolved path to
 * the listener.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.add;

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

public class ImageAddViewHolder extends
    ContentBaseViewHolder<BusinessBaseAdapter<String, ImageAddViewHolder>, String> {

  /**
   * Set in onInflateContentView and used for the Glide context and the click listener, so binding
   * must come after inflation.
   */
  View itemView;
  @BindView(R.id.iv_add)
  ImageView ivAdd;
  @BindView(R.id.image)
  ImageView image;

  private ResultListener<String> listener;

  public ImageAddViewHolder(BusinessBaseAdapter<String, ImageAddViewHolder> contentBaseAdapter,
      ResultListener<String> listener) {
    super(contentBaseAdapter);
    this.listener = listener;
  }

  @Override
  public void onBindContentView(final int position, final String result) {
    String url = result;
    if (position == 0) {
      image.setVisibility(View.GONE);
      ivAdd.setVisibility(View.VISIBLE);
    } else {
      image.setVisibility(View.VISIBLE);
      ivAdd.setVisibility(View.GONE);
      // A name starting with upload gets the remote host prefixed, and an http address is used as
      // given; for example upload/a.jpg is loaded from the prefixed address, while a.jpg takes the
      // local branch through FileTools.getSiteImgPath.
      if (url.startsWith("upload") || url.startsWith("http://")) {
        if (!url.startsWith("http://")) {
          url = "http://images.example/" + url;
        }
        Glide.with(itemView.getContext()).load(url).placeholder(R.drawable.ic_picture_loadfailed)
            .into(image);
      } else {
        String siteImgPath = FileTools.getSiteImgPath(result);
        Glide.with(itemView.getContext()).load(siteImgPath)
            .placeholder(R.drawable.ic_picture_loadfailed)
            .into(image);
      }
    }

    // the callback receives the resolved remote address for uploaded images
    final String clickPath = url;
    itemView.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        if (listener != null) {
          listener.onCallback(position, clickPath);
        }
      }
    });

  }

  @Override
  public void onInflateContentView(View contentView) {
    ButterKnife.bind(this, contentView);
    this.itemView = contentView;
  }


  @Override
  public int onGetContentResId() {
    return R.layout.item_image_add_detail;
  }
}
