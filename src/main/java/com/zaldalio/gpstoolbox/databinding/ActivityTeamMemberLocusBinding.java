/*
 * Binds the activity_team_member_locus layout, a RelativeLayout root, to fifteen typed fields.
 * These include a RecyclerView, several LinearLayout and TextView containers, and the included top
 * bar wrapped as a TopBarTeamBinding. inflate creates the tree and passes its root to bind. bind
 * looks up each view in a fixed order, wraps the include once it is found, and constructs the
 * binding only if nothing is missing. Several IDs here, such as clBottom, cl_tools_penal,
 * fragment1 and guideline_center, also appear in the map binding. This causes no clash, because
 * each bind searches only its own rootView subtree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Every field is final and non-null once constructed, so callers can use any of them without null
 * checks. They must not keep a binding after its views are discarded.
 */
public final class ActivityTeamMemberLocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  @NonNull
  public final RelativeLayout fragment1;

  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final LinearLayout llData;

  @NonNull
  public final LinearLayout llMember;

  @NonNull
  public final LinearLayout llOverly;

  /**
   * Wrapper for the included top bar, built from the view found at R.id.relativeTop; reach that
   * bar's child views through it.
   */
  @NonNull
  public final TopBarTeamBinding relativeTop;

  @NonNull
  public final RelativeLayout rlTop;

  /**
   * A plain androidx RecyclerView, unlike the LuRecyclerView used in the team list binding.
   */
  @NonNull
  public final RecyclerView rvState;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvOpen;

  @NonNull
  public final TextView tvShared;

  @NonNull
  public final TextView tvTotal;

  /**
   * Private; only bind calls it, and only after every lookup succeeded and the include was
   * wrapped.
   */
  private ActivityTeamMemberLocusBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clToolsPenal,
      @NonNull RelativeLayout fragment1, @NonNull Guideline guidelineCenter,
      @NonNull LinearLayout llData, @NonNull LinearLayout llMember, @NonNull LinearLayout llOverly,
      @NonNull TopBarTeamBinding relativeTop, @NonNull RelativeLayout rlTop,
      @NonNull RecyclerView rvState, @NonNull TextView tvClose, @NonNull TextView tvOnline,
      @NonNull TextView tvOpen, @NonNull TextView tvShared, @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clToolsPenal = clToolsPenal;
    this.fragment1 = fragment1;
    this.guidelineCenter = guidelineCenter;
    this.llData = llData;
    this.llMember = llMember;
    this.llOverly = llOverly;
    this.relativeTop = relativeTop;
    this.rlTop = rlTop;
    this.rvState = rvState;
    this.tvClose = tvClose;
    this.tvOnline = tvOnline;
    this.tvOpen = tvOpen;
    this.tvShared = tvShared;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamMemberLocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached and then adds the root manually. Passing parent gives the root proper
   * layout params, but attachToParent true with a null parent throws at addView.
   */
  @NonNull
  public static ActivityTeamMemberLocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_member_locus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works the same way as the other bind methods. id tracks the view currently being looked up,
   * and a null result leaves the labeled block with that id. The order runs clBottom through
   * tv_total as written, so when several views are absent, only the earliest in that order is
   * named.
   */
  @NonNull
  public static ActivityTeamMemberLocusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      id = R.id.ll_data;
      LinearLayout llData = rootView.findViewById(R.id.ll_data);
      if (llData == null) {
        break missingId;
      }

      id = R.id.ll_member;
      LinearLayout llMember = rootView.findViewById(R.id.ll_member);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_overly;
      LinearLayout llOverly = rootView.findViewById(R.id.ll_overly);
      if (llOverly == null) {
        break missingId;
      }

      // The include is fetched as a plain View because the binding wraps it.
      // TopBarTeamBinding.bind is called only after the null check.
      id = R.id.relativeTop;
      View relativeTop = rootView.findViewById(R.id.relativeTop);
      if (relativeTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_relativeTop = TopBarTeamBinding.bind(relativeTop);

      id = R.id.rl_top;
      RelativeLayout rlTop = rootView.findViewById(R.id.rl_top);
      if (rlTop == null) {
        break missingId;
      }

      id = R.id.rv_state;
      RecyclerView rvState = rootView.findViewById(R.id.rv_state);
      if (rvState == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(R.id.tv_close);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_online;
      TextView tvOnline = rootView.findViewById(R.id.tv_online);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.tv_open;
      TextView tvOpen = rootView.findViewById(R.id.tv_open);
      if (tvOpen == null) {
        break missingId;
      }

      id = R.id.tv_shared;
      TextView tvShared = rootView.findViewById(R.id.tv_shared);
      if (tvShared == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(R.id.tv_total);
      if (tvTotal == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeeded. The root must be a RelativeLayout or the
      // cast throws ClassCastException.
      return new ActivityTeamMemberLocusBinding((RelativeLayout) rootView, clBottom, clToolsPenal,
          fragment1, guidelineCenter, llData, llMember, llOverly, binding_relativeTop, rlTop,
          rvState, tvClose, tvOnline, tvOpen, tvShared, tvTotal);
    }
    // Converts the int ID left in id into a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
