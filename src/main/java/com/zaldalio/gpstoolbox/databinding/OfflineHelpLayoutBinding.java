/*
 * Binds an offline_help_layout tree: a RelativeLayout root holding three LinearLayouts
 * (AdLinearLayout, emptyLayout, listFooter) and the RelativeLayout rlayoutTop. inflate creates the
 * tree, attaches it only when asked, and passes it to bind. bind checks the four ids in order and
 * throws on the first one that is absent, naming it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineHelpLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * This layout binds rlayoutTop as a RelativeLayout, while OfflineListActivityBinding binds the
   * same id name as a LinearLayout. Each binding's type follows its own layout.
   */
  @NonNull
  public final RelativeLayout rlayoutTop;

  private OfflineHelpLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout rlayoutTop) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.emptyLayout = emptyLayout;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    View root = inflater.inflate(R.layout.offline_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineHelpLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      // findViewById infers LinearLayout from the assignment. A view with this id of an unrelated
      // type therefore throws ClassCastException instead of reaching the null check.
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      return new OfflineHelpLayoutBinding((RelativeLayout) rootView, AdLinearLayout, emptyLayout,
          listFooter, rlayoutTop);
    }
    // id holds the first lookup that failed. For example, if listFooter is absent, AdLinearLayout
    // and emptyLayout were found and the message names id/listFooter.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
