/*
 * Holds typed references to the views of the activity_help layout, whose root is a RelativeLayout.
 * inflate builds the tree and passes it to bind. bind checks four required ids in turn, then
 * either builds the holder or throws, naming the first id it did not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityHelpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * The field is declared as a LinearLayout here, but the same id rlayoutTop is a RelativeLayout
   * in activity_icons_list. Each binding casts to its own layout's type.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView textTitle;

  private ActivityHelpBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull LinearLayout listFooter,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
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
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation. A null parent with attachToParent set to true
    // fails at addView below.
    View root = inflater.inflate(R.layout.activity_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // There is no containerRoot here, so the root is cast only at the constructor call. A wrong
      // root type therefore fails only after all child lookups succeed.
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      return new ActivityHelpBinding((RelativeLayout) rootView, AdLinearLayout, listFooter,
          rlayoutTop, textTitle);
    }
    // The name comes from whichever id was assigned last before the break. For example, if
    // listFooter is missing, later ids such as textTitle are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
