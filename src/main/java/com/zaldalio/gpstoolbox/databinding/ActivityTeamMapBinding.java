/*
 * Binds the activity_team_map layout, under a RelativeLayout root, to typed fields for a TextView,
 * two ConstraintLayouts, a RelativeLayout container and a Guideline. The inflate overloads create
 * the tree and pass its root to bind. bind looks up the five views in a fixed order and constructs
 * the binding only when every one is found. If one is missing, bind throws NullPointerException
 * carrying that view's full resource name.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityTeamMapBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnVisiableList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  @NonNull
  public final RelativeLayout fragment1;

  @NonNull
  public final Guideline guidelineCenter;

  private ActivityTeamMapBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnVisiableList, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clToolsPenal, @NonNull RelativeLayout fragment1,
      @NonNull Guideline guidelineCenter) {
    this.rootView = rootView;
    this.btnVisiableList = btnVisiableList;
    this.clBottom = clBottom;
    this.clToolsPenal = clToolsPenal;
    this.fragment1 = fragment1;
    this.guidelineCenter = guidelineCenter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The root is inflated detached and added to parent only on request, so bind always sees the
   * layout's root. attachToParent true with a null parent fails at addView.
   */
  @NonNull
  public static ActivityTeamMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run btn_visiable_list, clBottom, cl_tools_penal, fragment1, then guideline_center. A
   * Guideline only positions its ConstraintLayout siblings, but it is still required here like any
   * other view; its absence aborts the bind.
   */
  @NonNull
  public static ActivityTeamMapBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_visiable_list;
      TextView btnVisiableList = rootView.findViewById(R.id.btn_visiable_list);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(R.id.clBottom);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_tools_penal;
      ConstraintLayout clToolsPenal = rootView.findViewById(R.id.cl_tools_penal);
      if (clToolsPenal == null) {
        break missingId;
      }

      id = R.id.fragment1;
      RelativeLayout fragment1 = rootView.findViewById(R.id.fragment1);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(R.id.guideline_center);
      if (guidelineCenter == null) {
        break missingId;
      }

      // Only reached after all five views were found. The root must be a RelativeLayout for this
      // cast to succeed.
      return new ActivityTeamMapBinding((RelativeLayout) rootView, btnVisiableList, clBottom,
          clToolsPenal, fragment1, guidelineCenter);
    }
    // Turns the int ID left in id into its full resource name, so the exception identifies the
    // first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
