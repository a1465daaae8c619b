/*
 * Binds the activity_qa layout: a RelativeLayout root holding an ExpandableListView, a TextView
 * and three LinearLayouts. bind looks up the five views in order. It stops at the first one
 * missing and throws a NullPointerException with that id's resource name; otherwise it returns a
 * binding with fixed fields.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityQaBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the id's capitalised name unchanged, so it reads like a type name but is an
   * instance field.
   */
  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView textTitle;

  private ActivityQaBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout AdLinearLayout,
      @NonNull ExpandableListView list, @NonNull LinearLayout listFooter,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.list = list;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityQaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_qa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityQaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      // This is the only lookup that uses a platform id, so the layout must declare the list as
      // @android:id/list. If it is missing, the error names it under the android package rather
      // than the app's.
      id = android.R.id.list;
      ExpandableListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Typed as LinearLayout here, while ActivityPowerboxInfoBinding binds the same id name as a
      // ConstraintLayout, because each binding follows its own layout.
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // The argument order must match the constructor. Three LinearLayout arguments sit side by
      // side, so swapping them would compile but bind the wrong views.
      return new ActivityQaBinding((RelativeLayout) rootView, AdLinearLayout, list, listFooter,
          rlayoutTop, textTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
