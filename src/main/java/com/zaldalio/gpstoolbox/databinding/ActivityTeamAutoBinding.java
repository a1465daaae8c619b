/*
 * Binds the team-auto layout, which has a LinearLayout root and one required ListView. inflate
 * loads activity_team_auto, and bind checks that lv_member exists before building the binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityTeamAutoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * 队员列表
   */
  @NonNull
  public final ListView lvMember;

  private ActivityTeamAutoBinding(@NonNull LinearLayout rootView, @NonNull ListView lvMember) {
    this.rootView = rootView;
    this.lvMember = lvMember;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamAutoBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root without a parent; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTeamAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed to the inflater, so the returned view is the layout root;
    // addView then attaches it on request. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.activity_team_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamAutoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_member;
      ListView lvMember = rootView.findViewById(id);
      if (lvMember == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after lv_member has been found.
      return new ActivityTeamAutoBinding((LinearLayout) rootView, lvMember);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
