/*
 * Binds the fragment_explain_power_cloud layout, whose LinearLayout root contains a TitleView and
 * a TextView found under tv_team_use. inflate creates the tree, optionally adds it to a parent,
 * and calls bind. bind requires both IDs to resolve and otherwise throws, naming the first
 * unresolved one.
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

public final class FragmentExplainPowerCloudBinding implements ViewBinding {
  /**
   * Typed as LinearLayout; a root of another type makes the cast in bind throw ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvTeamUse;

  private FragmentExplainPowerCloudBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvTeamUse) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvTeamUse = tvTeamUse;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainPowerCloudBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainPowerCloudBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflated root is returned and only gets layout params from
    // parent. The addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explain_power_cloud, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainPowerCloudBinding bind(@NonNull View rootView) {
    int id;
    // title_view is tried first and then tv_team_use. id tracks the current attempt, so the
    // exception after the block names whichever lookup returned null first.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_team_use;
      TextView tvTeamUse = rootView.findViewById(id);
      if (tvTeamUse == null) {
        break missingId;
      }

      // Reached only when both lookups found their views.
      return new FragmentExplainPowerCloudBinding((LinearLayout) rootView, titleView, tvTeamUse);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
