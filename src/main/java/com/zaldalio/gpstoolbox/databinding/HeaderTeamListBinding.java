/*
 * Binds header_team_list, a ConstraintLayout whose six required children are an ImageView, three
 * LinearLayouts, a RelativeLayout and a TextView. The inflate overloads produce the tree, attach
 * it if asked, and delegate to bind. bind looks up each ID, stops at the first null and throws
 * with that ID's resource name, so a binding exists only when all six views are present.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class HeaderTeamListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivManual;

  @NonNull
  public final LinearLayout llCreate;

  @NonNull
  public final LinearLayout llFeedback;

  @NonNull
  public final LinearLayout llJoin;

  /**
   * llManual is declared as RelativeLayout, and the ll_manual lookup assigns to that type. The
   * view in the layout must therefore be a RelativeLayout or a subclass, or bind throws
   * ClassCastException.
   */
  @NonNull
  public final RelativeLayout llManual;

  @NonNull
  public final TextView tvTipsNew;

  private HeaderTeamListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivManual,
      @NonNull LinearLayout llCreate, @NonNull LinearLayout llFeedback,
      @NonNull LinearLayout llJoin, @NonNull RelativeLayout llManual,
      @NonNull TextView tvTipsNew) {
    this.rootView = rootView;
    this.ivManual = ivManual;
    this.llCreate = llCreate;
    this.llFeedback = llFeedback;
    this.llJoin = llJoin;
    this.llManual = llManual;
    this.tvTipsNew = tvTipsNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderTeamListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderTeamListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached even when attachToParent is true, and is then added by
    // addView; a true flag with a null parent throws NullPointerException.
    View root = inflater.inflate(R.layout.header_team_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderTeamListBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, which lets the single throw after the block report
    // whichever lookup failed. For example, if iv_manual, ll_create and ll_feedback are found but
    // ll_join is not, the message names ll_join.
    int id;
    missingId: {
      id = R.id.iv_manual;
      ImageView ivManual = rootView.findViewById(id);
      if (ivManual == null) {
        break missingId;
      }

      id = R.id.ll_create;
      LinearLayout llCreate = rootView.findViewById(id);
      if (llCreate == null) {
        break missingId;
      }

      id = R.id.ll_feedback;
      LinearLayout llFeedback = rootView.findViewById(id);
      if (llFeedback == null) {
        break missingId;
      }

      id = R.id.ll_join;
      LinearLayout llJoin = rootView.findViewById(id);
      if (llJoin == null) {
        break missingId;
      }

      id = R.id.ll_manual;
      RelativeLayout llManual = rootView.findViewById(id);
      if (llManual == null) {
        break missingId;
      }

      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(id);
      if (tvTipsNew == null) {
        break missingId;
      }

      // Reached only when all six lookups found a view; the cast then requires a ConstraintLayout
      // root.
      return new HeaderTeamListBinding((ConstraintLayout) rootView, ivManual, llCreate, llFeedback,
          llJoin, llManual, tvTipsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
