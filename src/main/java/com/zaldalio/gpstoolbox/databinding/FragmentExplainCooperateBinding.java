/*
 * Binds the fragment_explain_cooperate layout: a LinearLayout root with a TitleView and three
 * TextViews found under tv_experience, tv_industry and tv_setting. Both inflate overloads inflate
 * the layout and pass it to bind, and bind can also take an existing tree. bind builds the
 * instance only after all four lookups succeed. Otherwise it throws a NullPointerException naming
 * the first missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentExplainCooperateBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast requires the passed view to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvExperience;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvSetting;

  private FragmentExplainCooperateBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvExperience, @NonNull TextView tvIndustry,
      @NonNull TextView tvSetting) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvExperience = tvExperience;
    this.tvIndustry = tvIndustry;
    this.tvSetting = tvSetting;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainCooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainCooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attachToRoot false gives the root matching layout params,
    // and attaching is left to addView. That call needs a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_explain_cooperate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainCooperateBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup records its ID in id before the search. For example, if tv_industry alone is
    // absent, the block is left at its check and the message carries the resource name of
    // tv_industry.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_experience;
      TextView tvExperience = rootView.findViewById(id);
      if (tvExperience == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_setting;
      TextView tvSetting = rootView.findViewById(id);
      if (tvSetting == null) {
        break missingId;
      }

      // Reached only when none of the four lookups returned null, which is why the constructor's
      // @NonNull parameters hold.
      return new FragmentExplainCooperateBinding((LinearLayout) rootView, titleView, tvExperience,
          tvIndustry, tvSetting);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
