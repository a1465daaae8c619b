/*
 * Binds the fragment_explain_deliver layout: a LinearLayout root holding a TitleView and TextViews
 * found under tv_experience, tv_industry and tv_setting. The inflate methods create the tree and
 * always finish in bind. bind looks up the four views in order and either returns a fully
 * populated instance or throws with the resource name of the first absent one.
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

public final class FragmentExplainDeliverBinding implements ViewBinding {
  /**
   * Must be a LinearLayout; bind casts the passed view to it, and another type raises
   * ClassCastException.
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

  private FragmentExplainDeliverBinding(@NonNull LinearLayout rootView,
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
  public static FragmentExplainDeliverBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root is returned detached and without layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainDeliverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when a parent is given, so the returned View is the layout root
    // and not the parent. The manual addView then requires parent to be non-null if attachToParent
    // is true.
    View root = inflater.inflate(R.layout.fragment_explain_deliver, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainDeliverBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: title_view, tv_experience, tv_industry, tv_setting. If tv_experience and
    // tv_setting are both absent, only tv_experience is reported, since the first failed lookup
    // breaks out.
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

      return new FragmentExplainDeliverBinding((LinearLayout) rootView, titleView, tvExperience,
          tvIndustry, tvSetting);
    }
    // getResourceName converts the stored int ID into its package:type/entry name for the
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
