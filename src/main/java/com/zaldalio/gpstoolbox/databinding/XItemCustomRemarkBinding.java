/*
 * Gives typed access to the seven child views of the x_item_custom_remark layout: an EditText, a
 * Guideline, an ImageView, a LinearLayout and three TextViews under a ConstraintLayout root.
 * Either inflate overload creates the layout and forwards its root to bind. bind resolves every
 * child by id before constructing the binding, so a returned instance has all seven fields set.
 * The fields are final and tied to that one view tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XItemCustomRemarkBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  /**
   * A Guideline is a View from the ConstraintLayout library, so bind finds it by id like any other
   * child and requires it to be present.
   */
  @NonNull
  public final Guideline glVertical;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llAdd;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddOther;

  @NonNull
  public final TextView tvOtherText;

  private XItemCustomRemarkBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull Guideline glVertical, @NonNull ImageView ivDelete, @NonNull LinearLayout llAdd,
      @NonNull TextView tvAdd, @NonNull TextView tvAddOther, @NonNull TextView tvOtherText) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.glVertical = glVertical;
    this.ivDelete = ivDelete;
    this.llAdd = llAdd;
    this.tvAdd = tvAdd;
    this.tvAddOther = tvAddOther;
    this.tvOtherText = tvOtherText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemCustomRemarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is left unattached and without container layout params; the caller
    // adds getRoot() where needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemCustomRemarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind needs;
    // the parent still supplies layout params, and attaching is done by addView below.
    View root = inflater.inflate(R.layout.x_item_custom_remark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemCustomRemarkBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block and is reported below.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after an early break the failing id is still
      // known.
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.gl_vertical;
      Guideline glVertical = rootView.findViewById(id);
      if (glVertical == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ll_add;
      LinearLayout llAdd = rootView.findViewById(id);
      if (llAdd == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_add_other;
      TextView tvAddOther = rootView.findViewById(id);
      if (tvAddOther == null) {
        break missingId;
      }

      id = R.id.tv_other_text;
      TextView tvOtherText = rootView.findViewById(id);
      if (tvOtherText == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root fails here with
      // ClassCastException.
      return new XItemCustomRemarkBinding((ConstraintLayout) rootView, etTitle, glVertical,
          ivDelete, llAdd, tvAdd, tvAddOther, tvOtherText);
    }
    // For example, if the six lookups from et_title to tv_add_other succeed and only tv_other_text
    // is absent, no instance is built and the message names a resource of the form
    // package:id/tv_other_text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
