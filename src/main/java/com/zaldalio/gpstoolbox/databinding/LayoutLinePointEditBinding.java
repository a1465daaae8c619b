/*
 * Gives typed access to the layout_line_point_edit layout, a ConstraintLayout holding a Guideline,
 * a LinearLayout and seven TextViews for line editing actions and a merge hint. The inflate
 * overloads build the tree and hand it to bind. bind looks up the nine children in a fixed order.
 * The first one missing stops the search, and the exception names only that id. When all nine are
 * present, the constructor stores them unchanged, so every field is non-null for the binding's
 * life.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class LayoutLinePointEditBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Guideline is a ConstraintLayout helper that draws nothing; sibling views constrained to it
   * move when its position changes.
   */
  @NonNull
  public final Guideline glEditV;

  /**
   * The only child container exposed; its own children beyond the TextViews below are not bound
   * here.
   */
  @NonNull
  public final LinearLayout llLineEdit;

  @NonNull
  public final TextView tvLineEditApart;

  @NonNull
  public final TextView tvLineEditCancel;

  @NonNull
  public final TextView tvLineEditConfirm;

  @NonNull
  public final TextView tvLineEditDelete;

  @NonNull
  public final TextView tvLineEditMerge;

  @NonNull
  public final TextView tvLineEditMove;

  @NonNull
  public final TextView tvMergeHint;

  private LayoutLinePointEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline glEditV, @NonNull LinearLayout llLineEdit,
      @NonNull TextView tvLineEditApart, @NonNull TextView tvLineEditCancel,
      @NonNull TextView tvLineEditConfirm, @NonNull TextView tvLineEditDelete,
      @NonNull TextView tvLineEditMerge, @NonNull TextView tvLineEditMove,
      @NonNull TextView tvMergeHint) {
    this.rootView = rootView;
    this.glEditV = glEditV;
    this.llLineEdit = llLineEdit;
    this.tvLineEditApart = tvLineEditApart;
    this.tvLineEditCancel = tvLineEditCancel;
    this.tvLineEditConfirm = tvLineEditConfirm;
    this.tvLineEditDelete = tvLineEditDelete;
    this.tvLineEditMerge = tvLineEditMerge;
    this.tvLineEditMove = tvLineEditMove;
    this.tvMergeHint = tvMergeHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLinePointEditBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root's layout size attributes are not turned into params, so the
    // caller supplies params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLinePointEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only provides layout params here; addView attaches the root when requested, so
    // bind always gets the inflated root.
    View root = inflater.inflate(R.layout.layout_line_point_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLinePointEditBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    // Each failed lookup breaks out with id still set to that view; for example, if only
    // tv_merge_hint is absent, eight lookups succeed before the ninth triggers the throw naming
    // R.id.tv_merge_hint.
    missingId: {
      id = R.id.gl_edit_v;
      // The Guideline assignment casts the found view, so if this id names some other class, a
      // ClassCastException is thrown instead of breaking out.
      Guideline glEditV = rootView.findViewById(id);
      if (glEditV == null) {
        break missingId;
      }

      id = R.id.ll_line_edit;
      LinearLayout llLineEdit = rootView.findViewById(id);
      if (llLineEdit == null) {
        break missingId;
      }

      id = R.id.tv_line_edit_apart;
      TextView tvLineEditApart = rootView.findViewById(id);
      if (tvLineEditApart == null) {
        break missingId;
      }

      id = R.id.tv_line_edit_cancel;
      TextView tvLineEditCancel = rootView.findViewById(id);
      if (tvLineEditCancel == null) {
        break missingId;
      }

      id = R.id.tv_line_edit_confirm;
      TextView tvLineEditConfirm = rootView.findViewById(id);
      if (tvLineEditConfirm == null) {
        break missingId;
      }

      id = R.id.tv_line_edit_delete;
      TextView tvLineEditDelete = rootView.findViewById(id);
      if (tvLineEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_line_edit_merge;
      TextView tvLineEditMerge = rootView.findViewById(id);
      if (tvLineEditMerge == null) {
        break missingId;
      }

      id = R.id.tv_line_edit_move;
      TextView tvLineEditMove = rootView.findViewById(id);
      if (tvLineEditMove == null) {
        break missingId;
      }

      id = R.id.tv_merge_hint;
      TextView tvMergeHint = rootView.findViewById(id);
      if (tvMergeHint == null) {
        break missingId;
      }

      // Seven of these arguments are TextViews, so any reordering compiles but binds actions to
      // the wrong fields; the order must match the constructor's parameter list exactly.
      return new LayoutLinePointEditBinding((ConstraintLayout) rootView, glEditV, llLineEdit,
          tvLineEditApart, tvLineEditCancel, tvLineEditConfirm, tvLineEditDelete, tvLineEditMerge,
          tvLineEditMove, tvMergeHint);
    }
    // getResourceName turns the integer id into its package:type/entry name, so the message
    // carries a readable name rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
