/*
 * Binds the activity_industry_select layout, whose root is a LinearLayout, to typed fields. These
 * are an expandable list, a close image, a search container, a name label and the top bar wrapped
 * as a nested TopBarTeamBinding. The inflate overloads end in bind, which resolves the children in
 * order and throws a NullPointerException naming the first absent id. getRoot returns the root
 * that bind was given.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityIndustrySelectBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ExpandableListView elvIndustry;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RelativeLayout rlSearch;

  /**
   * Held as another binding rather than as a View, so the top bar's own children are reached
   * through this field's members.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tvName;

  private ActivityIndustrySelectBinding(@NonNull LinearLayout rootView,
      @NonNull ExpandableListView elvIndustry, @NonNull ImageView ivClose,
      @NonNull RelativeLayout rlSearch, @NonNull TopBarTeamBinding rlayoutTop,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.elvIndustry = elvIndustry;
    this.ivClose = ivClose;
    this.rlSearch = rlSearch;
    this.rlayoutTop = rlayoutTop;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIndustrySelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIndustrySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false here so that the add below is explicit. A true flag
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_industry_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIndustrySelectBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.elv_industry;
      ExpandableListView elvIndustry = rootView.findViewById(id);
      if (elvIndustry == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Looked up as a plain View because it only serves as the root for the nested binding built
      // next. A missing view here still reports R.id.rlayoutTop.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Built before tv_name is checked, so the nested binding is created even when that later
      // lookup fails and the call throws.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      return new ActivityIndustrySelectBinding((LinearLayout) rootView, elvIndustry, ivClose,
          rlSearch, binding_rlayoutTop, tvName);
    }
    // id holds whichever lookup broke out of the block, for example R.id.tv_name if every earlier
    // view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
