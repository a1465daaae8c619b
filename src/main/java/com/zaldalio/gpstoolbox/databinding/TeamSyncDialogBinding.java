/*
 * Binds the lv_team ListView of the team_sync_dialog layout, whose root is a LinearLayout. Both
 * inflate overloads end in bind, which throws if the list is missing, so lvTeam is never null in a
 * returned binding.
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

public final class TeamSyncDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView lvTeam;

  private TeamSyncDialogBinding(@NonNull LinearLayout rootView, @NonNull ListView lvTeam) {
    this.rootView = rootView;
    this.lvTeam = lvTeam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TeamSyncDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TeamSyncDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so the layout's own root comes back; it joins parent only when
    // attachToParent is true, and a null parent then throws.
    View root = inflater.inflate(R.layout.team_sync_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TeamSyncDialogBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.lv_team;
      ListView lvTeam = rootView.findViewById(id);
      if (lvTeam == null) {
        break missingId;
      }

      // The cast throws ClassCastException when bind receives a root other than a LinearLayout.
      return new TeamSyncDialogBinding((LinearLayout) rootView, lvTeam);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
