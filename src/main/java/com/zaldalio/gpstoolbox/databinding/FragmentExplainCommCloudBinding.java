/*
 * Binds the fragment_explain_comm_cloud layout, whose root is a LinearLayout holding a TitleView
 * and a TextView found under tv_comm_team_use. Inflation runs without attaching, optionally adds
 * the root to the parent, and then calls bind. bind checks both IDs and throws, naming the first
 * one missing.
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

public final class FragmentExplainCommCloudBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so the cast in bind fails with ClassCastException for a root of any
   * other type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCommTeamUse;

  private FragmentExplainCommCloudBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvCommTeamUse) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvCommTeamUse = tvCommTeamUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainCommCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainCommCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated root itself is returned. A true attachToParent with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.fragment_explain_comm_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainCommCloudBinding bind(@NonNull View rootView) {
    int id;
    // title_view is checked before tv_comm_team_use, and id always holds the ID being tried, so
    // the exception after the block names the exact missing view.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_comm_team_use;
      TextView tvCommTeamUse = rootView.findViewById(id);
      if (tvCommTeamUse == null) {
        break missingId;
      }

      return new FragmentExplainCommCloudBinding((LinearLayout) rootView, titleView,
          tvCommTeamUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
