/*
 * Gives typed access to the layout_label_check_view layout: a ConstraintLayout with a checkbox, an
 * icon, a title and a description, and a divider held as a plain View. inflate builds the tree and
 * passes it to bind. bind resolves the five children in a fixed order and stops at the first that
 * is missing. It builds the binding only when every child is present, so its fields are never
 * null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class LayoutLabelCheckViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLabelCheckRightStatus;

  @NonNull
  public final ImageView ivLabelCheckIcon;

  /**
   * Typed as plain View, so only View methods such as setVisibility apply without a cast, whatever
   * widget class the layout uses for this id.
   */
  @NonNull
  public final View labelCheckBottomLine;

  @NonNull
  public final TextView tvLabelCheckTitle;

  @NonNull
  public final TextView tvLabelCheckTitleDesc;

  private LayoutLabelCheckViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLabelCheckRightStatus, @NonNull ImageView ivLabelCheckIcon,
      @NonNull View labelCheckBottomLine, @NonNull TextView tvLabelCheckTitle,
      @NonNull TextView tvLabelCheckTitleDesc) {
    this.rootView = rootView;
    this.cbLabelCheckRightStatus = cbLabelCheckRightStatus;
    this.ivLabelCheckIcon = ivLabelCheckIcon;
    this.labelCheckBottomLine = labelCheckBottomLine;
    this.tvLabelCheckTitle = tvLabelCheckTitle;
    this.tvLabelCheckTitleDesc = tvLabelCheckTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLabelCheckViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has nothing to build layout params from, so the root's size
    // attributes wait on params from whoever adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLabelCheckViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching lets the root get parent-based layout params
    // while remaining the returned view; addView attaches it afterwards if asked.
    View root = inflater.inflate(R.layout.layout_label_check_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLabelCheckViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Lookups go checkbox, icon, divider, title, description; if both titles are absent, id stops
    // at R.id.tv_label_check_title and only that name appears in the message.
    missingId: {
      id = R.id.cb_label_check_right_status;
      // findViewById returns its result cast to the declared type, so if this id names a widget
      // that is not a CheckBox, the assignment throws ClassCastException rather than breaking out.
      CheckBox cbLabelCheckRightStatus = rootView.findViewById(id);
      if (cbLabelCheckRightStatus == null) {
        break missingId;
      }

      id = R.id.iv_label_check_icon;
      ImageView ivLabelCheckIcon = rootView.findViewById(id);
      if (ivLabelCheckIcon == null) {
        break missingId;
      }

      id = R.id.label_check_bottom_line;
      // Declared as View, this lookup accepts any widget class and can fail only when the id is
      // absent.
      View labelCheckBottomLine = rootView.findViewById(id);
      if (labelCheckBottomLine == null) {
        break missingId;
      }

      id = R.id.tv_label_check_title;
      TextView tvLabelCheckTitle = rootView.findViewById(id);
      if (tvLabelCheckTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_check_title_desc;
      TextView tvLabelCheckTitleDesc = rootView.findViewById(id);
      if (tvLabelCheckTitleDesc == null) {
        break missingId;
      }

      // The two TextViews share a type, so swapping title and description in this call would
      // compile yet bind each field to the other view.
      return new LayoutLabelCheckViewBinding((ConstraintLayout) rootView, cbLabelCheckRightStatus,
          ivLabelCheckIcon, labelCheckBottomLine, tvLabelCheckTitle, tvLabelCheckTitleDesc);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
