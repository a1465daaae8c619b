/*
 * Binds dialog_share_select, a ConstraintLayout root with five TextViews: a title, a cancel entry,
 * and tv_qq, tv_weixin and tv_weixin_circle. Either inflate overload builds the tree and passes it
 * to bind, or a caller hands bind an existing view. bind resolves the five children once and
 * stores them in final fields. An instance therefore always has all five present, and a missing
 * one is named in a NullPointerException.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogShareSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final TextView tvQq;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWeixin;

  @NonNull
  public final TextView tvWeixinCircle;

  /**
   * The constructor is private, so bind is the only way to create a binding and every argument it
   * passes has already been null-checked.
   */
  private DialogShareSelectBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvCancel,
      @NonNull TextView tvQq, @NonNull TextView tvTitle, @NonNull TextView tvWeixin,
      @NonNull TextView tvWeixinCircle) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvQq = tvQq;
    this.tvTitle = tvTitle;
    this.tvWeixin = tvWeixin;
    this.tvWeixinCircle = tvWeixinCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogShareSelectBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout_* attributes are not applied until the caller places
    // the view in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogShareSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attaching happens in the next step, and only
    // when attachToParent is true with a non-null parent.
    View root = inflater.inflate(R.layout.dialog_share_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogShareSelectBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The order is tv_cancel, tv_qq, tv_title, tv_weixin, tv_weixin_circle. For example, if tv_qq
    // and tv_weixin_circle are both missing, id is set to R.id.tv_qq at the second check, the
    // break skips the rest, and the message ends in id/tv_qq.
    missingId: {
      TextView tvCancel = rootView.findViewById(R.id.tv_cancel);
      if (tvCancel == null) {
        id = R.id.tv_cancel;
        break missingId;
      }
      TextView tvQq = rootView.findViewById(R.id.tv_qq);
      if (tvQq == null) {
        id = R.id.tv_qq;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      TextView tvWeixin = rootView.findViewById(R.id.tv_weixin);
      if (tvWeixin == null) {
        id = R.id.tv_weixin;
        break missingId;
      }
      TextView tvWeixinCircle = rootView.findViewById(R.id.tv_weixin_circle);
      if (tvWeixinCircle == null) {
        id = R.id.tv_weixin_circle;
        break missingId;
      }
      // All five lookups succeeded to reach this point. The root must be a ConstraintLayout or the
      // cast throws ClassCastException.
      return new DialogShareSelectBinding((ConstraintLayout) rootView, tvCancel, tvQq, tvTitle,
          tvWeixin, tvWeixinCircle);
    }
    // This is reached only through a break. The integer id is turned into its resource name for
    // the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
