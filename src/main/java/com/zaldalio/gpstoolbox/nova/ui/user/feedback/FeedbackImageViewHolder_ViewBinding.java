/*
 * Binds the single image view of a feedback image row to FeedbackImageViewHolder.ivImg and sets it
 * back to null on unbind().
 */
package com.zaldalio.gpstoolbox.nova.ui.user.feedback;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds FeedbackImageViewHolder's views; unbind() undoes it.
 */
public class FeedbackImageViewHolder_ViewBinding implements Unbinder {
  private FeedbackImageViewHolder target;

  public FeedbackImageViewHolder_ViewBinding(final FeedbackImageViewHolder target, View source) {
    this.target = target;

    // Throws IllegalStateException if iv_img is missing from source or is not an ImageView.
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
  }

  @Override
  public void unbind() {
    FeedbackImageViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivImg = null;
  }
}
