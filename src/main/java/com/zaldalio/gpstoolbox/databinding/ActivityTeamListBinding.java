/*
 * Gives typed access to the views of the activity_team_list layout. Either inflate overload builds
 * the view tree and hands its root to bind, which looks up sixteen child views by ID and stores
 * them in final fields, with the root kept behind getRoot. The included top bar found at
 * relativeTop is wrapped in its own TopBarTeamBinding rather than held as a bare View. The
 * constructor is private, so instances come only from the static factories. A binding is either
 * complete or not created at all, because bind throws before construction if any lookup returns
 * null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * Holds only references to views that already exist; it creates no views itself, and every field
 * is assigned once in the constructor.
 */
public final class ActivityTeamListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it is given to RelativeLayout, so the layout's top
   * element must be one, or bind throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clNoLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSize;

  @NonNull
  public final LuRecyclerView lrvTeam;

  @NonNull
  public final ProgressBar pbSize;

  /**
   * Typed wrapper for the included top bar; that bar's own child views are reached through this
   * nested binding, not through fields of this class.
   */
  @NonNull
  public final TopBarTeamBinding relativeTop;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final RelativeLayout rlTeamExplain;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoLoginLable;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Called only from bind, and only after every lookup has succeeded, so none of these fields is
   * ever null.
   */
  private ActivityTeamListBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clNoLogin, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSize, @NonNull LuRecyclerView lrvTeam, @NonNull ProgressBar pbSize,
      @NonNull TopBarTeamBinding relativeTop, @NonNull RelativeLayout rlHint,
      @NonNull RelativeLayout rlTeamExplain, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tv1, @NonNull TextView tvGoLogin, @NonNull TextView tvHint,
      @NonNull TextView tvNoLoginLable, @NonNull TextView tvSize, @NonNull TextView tvTime,
      @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.clNoLogin = clNoLogin;
    this.ivClose = ivClose;
    this.llSize = llSize;
    this.lrvTeam = lrvTeam;
    this.pbSize = pbSize;
    this.relativeTop = relativeTop;
    this.rlHint = rlHint;
    this.rlTeamExplain = rlTeamExplain;
    this.srlRefresh = srlRefresh;
    this.tv1 = tv1;
    this.tvGoLogin = tvGoLogin;
    this.tvHint = tvHint;
    this.tvNoLoginLable = tvNoLoginLable;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so the inflated root gets no layout params from a container and is not
   * attached anywhere; the caller must place it in a hierarchy.
   */
  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always calls the inflater with attachToRoot false and adds the root by hand. This way bind
   * receives the layout's own root rather than the parent. Passing the parent still lets the
   * inflater build matching layout params. If attachToParent is true, parent must be non-null, or
   * addView throws NullPointerException.
   */
  @NonNull
  public static ActivityTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required view within rootView's subtree, in the order below. id is set before
   * each lookup, so the first null breaks out of the labeled block with id naming that view.
   * Example: if both tv_hint and tv_size are absent, id holds R.id.tv_hint at the break, and only
   * tv_hint is reported.
   */
  @NonNull
  public static ActivityTeamListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cl_no_login;
      ConstraintLayout clNoLogin = rootView.findViewById(R.id.cl_no_login);
      if (clNoLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(R.id.iv_close);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(R.id.ll_size);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.lrv_team;
      LuRecyclerView lrvTeam = rootView.findViewById(R.id.lrv_team);
      if (lrvTeam == null) {
        break missingId;
      }

      id = R.id.pb_size;
      ProgressBar pbSize = rootView.findViewById(R.id.pb_size);
      if (pbSize == null) {
        break missingId;
      }

      // The include is found as a plain View and then passed to TopBarTeamBinding.bind to get a
      // typed binding for the top bar. That call is made only after the null check has passed.
      id = R.id.relativeTop;
      View relativeTop = rootView.findViewById(R.id.relativeTop);
      if (relativeTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_relativeTop = TopBarTeamBinding.bind(relativeTop);

      id = R.id.rl_hint;
      RelativeLayout rlHint = rootView.findViewById(R.id.rl_hint);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.rl_team_explain;
      RelativeLayout rlTeamExplain = rootView.findViewById(R.id.rl_team_explain);
      if (rlTeamExplain == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(R.id.srl_refresh);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(R.id.tv1);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(R.id.tv_go_login);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(R.id.tv_hint);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_no_login_lable;
      TextView tvNoLoginLable = rootView.findViewById(R.id.tv_no_login_lable);
      if (tvNoLoginLable == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(R.id.tv_size);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(R.id.tv_time);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(R.id.tv_upgrade);
      if (tvUpgrade == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned non-null views. The cast to RelativeLayout
      // is the last check on the layout's shape.
      return new ActivityTeamListBinding((RelativeLayout) rootView, clNoLogin, ivClose, llSize,
          lrvTeam, pbSize, binding_relativeTop, rlHint, rlTeamExplain, srlRefresh, tv1, tvGoLogin,
          tvHint, tvNoLoginLable, tvSize, tvTime, tvUpgrade);
    }
    // Each view is required, and a missing one fails here instead of leaving a null field. The
    // message gives the full resource name, such as "com.zaldalio.gpstoolbox:id/tv_size".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
