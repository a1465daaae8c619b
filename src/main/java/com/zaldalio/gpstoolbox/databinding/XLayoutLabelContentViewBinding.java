/*
 * Holds typed references to the x_layout_label_content_view layout, which is a ConstraintLayout
 * root with a plain View, an ImageView, a Switch and three TextViews. The inflate overloads build
 * the tree and pass its root to bind. bind resolves the six children by id in a fixed order, casts
 * the root and builds the holder; the first id that finds nothing is named in a
 * NullPointerException. bind can also be called on a root inflated elsewhere, provided it is a
 * ConstraintLayout containing all six ids.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** A view Binding object can inflate an XML layout. */
public final class XLayoutLabelContentViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as View, so bind accepts any view type under this id.
   */
  @NonNull
  public final View labelContentBottomLine;

  @NonNull
  public final ImageView labelContentRightIvIcon;

  /**
   * This is android.widget.Switch; a view under label_content_right_switch that is not one makes
   * bind fail with ClassCastException.
   */
  @NonNull
  public final Switch labelContentRightSwitch;

  @NonNull
  public final TextView labelContentRightTvText;

  @NonNull
  public final TextView tvLabelContentTitle;

  @NonNull
  public final TextView tvLabelContentTitleDesc;

  /**
   * Private; bind is the only caller, and it passes only non-null views.
   */
  private XLayoutLabelContentViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View labelContentBottomLine, @NonNull ImageView labelContentRightIvIcon,
      @NonNull Switch labelContentRightSwitch, @NonNull TextView labelContentRightTvText,
      @NonNull TextView tvLabelContentTitle, @NonNull TextView tvLabelContentTitleDesc) {
    this.rootView = rootView;
    this.labelContentBottomLine = labelContentBottomLine;
    this.labelContentRightIvIcon = labelContentRightIvIcon;
    this.labelContentRightSwitch = labelContentRightSwitch;
    this.labelContentRightTvText = labelContentRightTvText;
    this.tvLabelContentTitle = tvLabelContentTitle;
    this.tvLabelContentTitleDesc = tvLabelContentTitleDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutLabelContentViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: the parent is null and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutLabelContentViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so inflate returns this layout's root, which bind expects; a given parent
    // still supplies layout params.
    View root = inflater.inflate(R.layout.x_layout_label_content_view, parent, false);
    if (attachToParent) {
      // Throws if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XLayoutLabelContentViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.label_content_bottom_line;
      // The target type is View, so this lookup has no cast that could fail.
      View labelContentBottomLine = rootView.findViewById(id);
      if (labelContentBottomLine == null) {
        break missingId;
      }

      id = R.id.label_content_right_iv_icon;
      ImageView labelContentRightIvIcon = rootView.findViewById(id);
      if (labelContentRightIvIcon == null) {
        break missingId;
      }

      id = R.id.label_content_right_switch;
      Switch labelContentRightSwitch = rootView.findViewById(id);
      if (labelContentRightSwitch == null) {
        break missingId;
      }

      id = R.id.label_content_right_tv_text;
      TextView labelContentRightTvText = rootView.findViewById(id);
      if (labelContentRightTvText == null) {
        break missingId;
      }

      id = R.id.tv_label_content_title;
      TextView tvLabelContentTitle = rootView.findViewById(id);
      if (tvLabelContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_label_content_title_desc;
      TextView tvLabelContentTitleDesc = rootView.findViewById(id);
      if (tvLabelContentTitleDesc == null) {
        break missingId;
      }

      // The root is cast only here, after all six children were found.
      return new XLayoutLabelContentViewBinding((ConstraintLayout) rootView, labelContentBottomLine,
          labelContentRightIvIcon, labelContentRightSwitch, labelContentRightTvText,
          tvLabelContentTitle, tvLabelContentTitleDesc);
    }
    // For example, if the switch is missing, id is R.id.label_content_right_switch and the two
    // later text views are never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
