/*
 * Holds typed references to the views of a marker info layout, so callers can reach them without
 * searching the view tree again. Both inflate overloads end in bind, and bind can also be called
 * directly on a view that is already inflated. bind looks up twenty-four child IDs in a fixed
 * order and builds an instance only when every lookup succeeds. If any lookup fails, it throws an
 * exception naming the first missing ID. The root is kept privately and returned by getRoot, while
 * the other references are public final fields set once in the private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapMarkerInfoLayoutBinding implements ViewBinding {
  /**
   * Stored as ConstraintLayout because bind casts the view passed to it to that type, and getRoot
   * returns it through the ViewBinding interface.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnMoveCancel;

  @NonNull
  public final Button btnMoveConfirm;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnPopAddOrView;

  @NonNull
  public final Button btnPopMore;

  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final Button btnPopSetTarget;

  @NonNull
  public final Button btnPopShare;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clMove;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final ImageView ivEditDesc;

  @NonNull
  public final TextView popLen;

  @NonNull
  public final TextView popLocation;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvModify;

  @NonNull
  public final TextView tvPointType;

  @NonNull
  public final TextView tvPopEdit;

  @NonNull
  public final View v1;

  @NonNull
  public final View v2;

  private MapMarkerInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnMove,
      @NonNull Button btnMoveCancel, @NonNull Button btnMoveConfirm, @NonNull Button btnNavi,
      @NonNull Button btnPopAddOrView, @NonNull Button btnPopMore, @NonNull ImageView btnPopNext,
      @NonNull ImageView btnPopPre, @NonNull Button btnPopSetTarget, @NonNull Button btnPopShare,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clMove,
      @NonNull ImageView imgPhoto, @NonNull ImageView ivEditDesc, @NonNull TextView popLen,
      @NonNull TextView popLocation, @NonNull TextView popTitle, @NonNull TextView tvDegree,
      @NonNull TextView tvDesc, @NonNull TextView tvModify, @NonNull TextView tvPointType,
      @NonNull TextView tvPopEdit, @NonNull View v1, @NonNull View v2) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.btnMoveCancel = btnMoveCancel;
    this.btnMoveConfirm = btnMoveConfirm;
    this.btnNavi = btnNavi;
    this.btnPopAddOrView = btnPopAddOrView;
    this.btnPopMore = btnPopMore;
    this.btnPopNext = btnPopNext;
    this.btnPopPre = btnPopPre;
    this.btnPopSetTarget = btnPopSetTarget;
    this.btnPopShare = btnPopShare;
    this.clBottom = clBottom;
    this.clMove = clMove;
    this.imgPhoto = imgPhoto;
    this.ivEditDesc = ivEditDesc;
    this.popLen = popLen;
    this.popLocation = popLocation;
    this.popTitle = popTitle;
    this.tvDegree = tvDegree;
    this.tvDesc = tvDesc;
    this.tvModify = tvModify;
    this.tvPointType = tvPointType;
    this.tvPopEdit = tvPopEdit;
    this.v1 = v1;
    this.v2 = v2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapMarkerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attachment, so the returned root has no parent and the caller
    // must add it to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapMarkerInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because with true LayoutInflater returns the parent
    // instead of the inflated root, and bind would then search and cast the wrong view. Passing
    // parent still lets the root get layout params suited to that parent.
    View root = inflater.inflate(R.layout.map_marker_info_layout, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapMarkerInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID whose
    // lookup just failed.
    int id;
    // Each step assigns id first and then searches rootView and its descendants. The first null
    // result breaks out of this block, which skips the return and falls through to the throw
    // below. Because the order is fixed, only the first missing ID is ever reported.
    missingId: {
      id = R.id.btnMove;
      Button btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnMoveCancel;
      Button btnMoveCancel = rootView.findViewById(id);
      if (btnMoveCancel == null) {
        break missingId;
      }

      id = R.id.btnMoveConfirm;
      Button btnMoveConfirm = rootView.findViewById(id);
      if (btnMoveConfirm == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      Button btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnPopAddOrView;
      Button btnPopAddOrView = rootView.findViewById(id);
      if (btnPopAddOrView == null) {
        break missingId;
      }

      id = R.id.btnPopMore;
      Button btnPopMore = rootView.findViewById(id);
      if (btnPopMore == null) {
        break missingId;
      }

      id = R.id.btnPopNext;
      ImageView btnPopNext = rootView.findViewById(id);
      if (btnPopNext == null) {
        break missingId;
      }

      id = R.id.btnPopPre;
      ImageView btnPopPre = rootView.findViewById(id);
      if (btnPopPre == null) {
        break missingId;
      }

      id = R.id.btnPopSetTarget;
      Button btnPopSetTarget = rootView.findViewById(id);
      if (btnPopSetTarget == null) {
        break missingId;
      }

      // From here the resource IDs are snake_case (btn_pop_share, cl_bottom, tv_desc) while the
      // fields stay camelCase, so a field name does not always match its ID in the layout.
      id = R.id.btn_pop_share;
      Button btnPopShare = rootView.findViewById(id);
      if (btnPopShare == null) {
        break missingId;
      }

      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_move;
      ConstraintLayout clMove = rootView.findViewById(id);
      if (clMove == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.iv_edit_desc;
      ImageView ivEditDesc = rootView.findViewById(id);
      if (ivEditDesc == null) {
        break missingId;
      }

      id = R.id.popLen;
      TextView popLen = rootView.findViewById(id);
      if (popLen == null) {
        break missingId;
      }

      id = R.id.popLocation;
      TextView popLocation = rootView.findViewById(id);
      if (popLocation == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = rootView.findViewById(id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_modify;
      TextView tvModify = rootView.findViewById(id);
      if (tvModify == null) {
        break missingId;
      }

      id = R.id.tv_point_type;
      TextView tvPointType = rootView.findViewById(id);
      if (tvPointType == null) {
        break missingId;
      }

      id = R.id.tv_pop_edit;
      TextView tvPopEdit = rootView.findViewById(id);
      if (tvPopEdit == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      id = R.id.v2;
      View v2 = rootView.findViewById(id);
      if (v2 == null) {
        break missingId;
      }

      // Reached only when all twenty-four lookups succeed. The cast throws ClassCastException if
      // the view given to bind is not a ConstraintLayout, even when every child was found.
      return new MapMarkerInfoLayoutBinding((ConstraintLayout) rootView, btnMove, btnMoveCancel,
          btnMoveConfirm, btnNavi, btnPopAddOrView, btnPopMore, btnPopNext, btnPopPre,
          btnPopSetTarget, btnPopShare, clBottom, clMove, imgPhoto, ivEditDesc, popLen, popLocation,
          popTitle, tvDegree, tvDesc, tvModify, tvPointType, tvPopEdit, v1, v2);
    }
    // Turns the numeric ID into its package-qualified resource name. For example, a missing
    // btnNavi is reported by its id/btnNavi name rather than as a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers get the failure at bind time, naming the view, instead of meeting a null field
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
