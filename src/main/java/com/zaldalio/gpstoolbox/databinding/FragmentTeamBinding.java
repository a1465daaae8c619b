/*
 * Gives typed access to the views of the fragment_team layout, whose root is a RelativeLayout
 * rather than a ConstraintLayout. Callers either inflate through one of the two inflate methods or
 * wrap an existing tree with bind, and both paths end in bind. bind resolves 17 required ids in
 * order and constructs the binding only if all of them are found. A missing id aborts with a
 * NullPointerException naming that id. The finished binding holds its references in final fields.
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
import com.lib.commui.nova.widget.TitleView;

/**
 * getRoot's return type is narrowed to RelativeLayout, so callers can use RelativeLayout methods
 * on the root without casting.
 */
public final class FragmentTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ConstraintLayout clNoLogin;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSize;

  /**
   * The layout must declare a LuRecyclerView under lrv_team, since bind assigns the lookup result
   * to this type and any other class fails with ClassCastException.
   */
  @NonNull
  public final LuRecyclerView lrvTeam;

  @NonNull
  public final ProgressBar pbSize;

  @NonNull
  public final RelativeLayout rlHint;

  @NonNull
  public final RelativeLayout rlTeamExplain;

  /**
   * Looked up anywhere in the subtree like every other child, so the SwipeRefreshLayout need not
   * be a direct child of the root.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvGoLogin;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvNoLoginLable;

  @NonNull
  public final TextView tvRecommend;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUpgrade;

  /**
   * Takes the 17 children in the order bind finds them; many parameters share the type TextView,
   * so swapping two arguments in the call at the end of bind would still compile but bind the
   * wrong views.
   */
  private FragmentTeamBinding(@NonNull RelativeLayout rootView,
      @NonNull ConstraintLayout clNoLogin, @NonNull ImageView ivClose,
      @NonNull LinearLayout llSize, @NonNull LuRecyclerView lrvTeam,
      @NonNull ProgressBar pbSize, @NonNull RelativeLayout rlHint,
      @NonNull RelativeLayout rlTeamExplain, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tvGoLogin,
      @NonNull TextView tvHint, @NonNull TextView tvNoLoginLable, @NonNull TextView tvRecommend,
      @NonNull TextView tvSize, @NonNull TextView tvTime, @NonNull TextView tvUpgrade) {
    this.rootView = rootView;
    this.clNoLogin = clNoLogin;
    this.ivClose = ivClose;
    this.llSize = llSize;
    this.lrvTeam = lrvTeam;
    this.pbSize = pbSize;
    this.rlHint = rlHint;
    this.rlTeamExplain = rlTeamExplain;
    this.srlRefresh = srlRefresh;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tvGoLogin = tvGoLogin;
    this.tvHint = tvHint;
    this.tvNoLoginLable = tvNoLoginLable;
    this.tvRecommend = tvRecommend;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvUpgrade = tvUpgrade;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so bind always gets the layout root; the optional attachment follows, and
    // the parent is used only for layout params here.
    View root = inflater.inflate(R.layout.fragment_team, parent, false);
    // With attachToParent true and a null parent, addView throws NullPointerException before bind
    // runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * For example, if tv_time is absent, the lookups through tv_size succeed, id ends as
   * R.id.tv_time, tv_upgrade is never searched, and the message reports the resource name of
   * tv_time.
   */
  @NonNull
  public static FragmentTeamBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.cl_no_login;
      ConstraintLayout clNoLogin = rootView.findViewById(id);
      if (clNoLogin == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_size;
      LinearLayout llSize = rootView.findViewById(id);
      if (llSize == null) {
        break missingId;
      }

      id = R.id.lrv_team;
      LuRecyclerView lrvTeam = rootView.findViewById(id);
      if (lrvTeam == null) {
        break missingId;
      }

      // pb_size is also an id in the svip layout, but lookups search only under this rootView, so
      // the same id in another layout does not interfere.
      id = R.id.pb_size;
      ProgressBar pbSize = rootView.findViewById(id);
      if (pbSize == null) {
        break missingId;
      }

      id = R.id.rl_hint;
      RelativeLayout rlHint = rootView.findViewById(id);
      if (rlHint == null) {
        break missingId;
      }

      id = R.id.rl_team_explain;
      RelativeLayout rlTeamExplain = rootView.findViewById(id);
      if (rlTeamExplain == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_go_login;
      TextView tvGoLogin = rootView.findViewById(id);
      if (tvGoLogin == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_no_login_lable;
      TextView tvNoLoginLable = rootView.findViewById(id);
      if (tvNoLoginLable == null) {
        break missingId;
      }

      id = R.id.tv_recommend;
      TextView tvRecommend = rootView.findViewById(id);
      if (tvRecommend == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_upgrade;
      TextView tvUpgrade = rootView.findViewById(id);
      if (tvUpgrade == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a RelativeLayout; any other root type fails here
      // with ClassCastException.
      return new FragmentTeamBinding((RelativeLayout) rootView, clNoLogin, ivClose, llSize, lrvTeam,
          pbSize, rlHint, rlTeamExplain, srlRefresh, titleView, tv1, tvGoLogin, tvHint,
          tvNoLoginLable, tvRecommend, tvSize, tvTime, tvUpgrade);
    }
    // getResourceName throws Resources.NotFoundException if the id has no resource name; otherwise
    // the full name goes into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
