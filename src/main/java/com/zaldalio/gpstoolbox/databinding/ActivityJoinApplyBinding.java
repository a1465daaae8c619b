/*
 * Binds the activity_join_apply layout, rooted in a RelativeLayout, to typed fields: an
 * LRecyclerView, two text views and the top bar wrapped as a TopBarTeamBinding. Both inflate
 * overloads route into bind, which resolves the children in a fixed order. If an id is not found,
 * bind throws a NullPointerException carrying the resource name of the first missing one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class ActivityJoinApplyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LRecyclerView lrvTeam;

  /**
   * Exposed as a nested binding whose root is the view found under R.id.relativeTop.
   */
  @NonNull
  public final TopBarTeamBinding relativeTop;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvTop;

  private ActivityJoinApplyBinding(@NonNull RelativeLayout rootView,
      @NonNull LRecyclerView lrvTeam, @NonNull TopBarTeamBinding relativeTop,
      @NonNull TextView tvHint, @NonNull TextView tvTop) {
    this.rootView = rootView;
    this.lrvTeam = lrvTeam;
    this.relativeTop = relativeTop;
    this.tvHint = tvHint;
    this.tvTop = tvTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinApplyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinApplyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that attaching stays under the explicit branch below. That branch
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_join_apply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinApplyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.lrv_team;
      LRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      // Only presence is checked here. The nested binding below is built from this view before
      // tv_hint and tv_top are looked up.
      View relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_relativeTop = TopBarTeamBinding.bind(relativeTop);

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_top;
      TextView tvTop = rootView.findViewById(id);
      if (tvTop == null) {
        break missingId;
      }

      // Every lookup succeeded. The root must be a RelativeLayout for this cast to pass.
      return new ActivityJoinApplyBinding((RelativeLayout) rootView, lrvTeam, binding_relativeTop,
          tvHint, tvTop);
    }
    // id is the one whose lookup failed, for example R.id.lrv_team if even the first child is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
