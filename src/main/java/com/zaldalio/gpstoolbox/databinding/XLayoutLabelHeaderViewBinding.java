/*
 * Holds typed references to the x_layout_label_header_view layout, which is a ConstraintLayout
 * root with a plain View, an ImageView and a TextView. inflate builds the tree and passes its root
 * to bind. bind finds the three children by id, casts the root and builds the holder, or throws
 * naming the first id it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** A view Binding object can inflate an XML layout. */
public final class XLayoutLabelHeaderViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as View, so any view type with this id is accepted.
   */
  @NonNull
  public final View labelHeaderBottomLine;

  @NonNull
  public final ImageView labelHeaderRightIvIcon;

  @NonNull
  public final TextView tvLabelHeaderTitle;

  /**
   * Only bind constructs instances, and only after all three lookups succeed.
   */
  private XLayoutLabelHeaderViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull View labelHeaderBottomLine, @NonNull ImageView labelHeaderRightIvIcon,
      @NonNull TextView tvLabelHeaderTitle) {
    this.rootView = rootView;
    this.labelHeaderBottomLine = labelHeaderBottomLine;
    this.labelHeaderRightIvIcon = labelHeaderRightIvIcon;
    this.tvLabelHeaderTitle = tvLabelHeaderTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XLayoutLabelHeaderViewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is created without container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutLabelHeaderViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the returned view is the layout root; attaching is done separately below.
    View root = inflater.inflate(R.layout.x_layout_label_header_view, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XLayoutLabelHeaderViewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.label_header_bottom_line;
      View labelHeaderBottomLine = rootView.findViewById(id);
      if (labelHeaderBottomLine == null) {
        break missingId;
      }

      id = R.id.label_header_right_iv_icon;
      ImageView labelHeaderRightIvIcon = rootView.findViewById(id);
      if (labelHeaderRightIvIcon == null) {
        break missingId;
      }

      id = R.id.tv_label_header_title;
      TextView tvLabelHeaderTitle = rootView.findViewById(id);
      if (tvLabelHeaderTitle == null) {
        break missingId;
      }

      // Cast to ConstraintLayout only after every child is found.
      return new XLayoutLabelHeaderViewBinding((ConstraintLayout) rootView, labelHeaderBottomLine,
          labelHeaderRightIvIcon, tvLabelHeaderTitle);
    }
    // For example, if only tv_label_header_title is missing, the first two lookups pass and id is
    // R.id.tv_label_header_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
