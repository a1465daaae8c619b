/*
 * Holds typed references to the views of the mapview_pop_forestry layout, a LinearLayout root with
 * buttons, image views and text views. Its field set differs from the plain pop binding: it has
 * btnPopDelete, and lacks the more, set-target and share buttons. Either inflate overload inflates
 * the layout and calls bind. bind resolves every child by id and builds the instance through the
 * private constructor, or throws on the first id it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapviewPopForestryBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnMoveCancel;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnPopAddOrView;

  @NonNull
  public final Button btnPopDelete;

  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final ImageView imgPhoto;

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

  private MapviewPopForestryBinding(@NonNull LinearLayout rootView, @NonNull Button btnMove,
      @NonNull Button btnMoveCancel, @NonNull Button btnNavi, @NonNull Button btnPopAddOrView,
      @NonNull Button btnPopDelete, @NonNull ImageView btnPopNext, @NonNull ImageView btnPopPre,
      @NonNull ImageView imgPhoto, @NonNull TextView popLen, @NonNull TextView popLocation,
      @NonNull TextView popTitle, @NonNull TextView tvDegree, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.btnMoveCancel = btnMoveCancel;
    this.btnNavi = btnNavi;
    this.btnPopAddOrView = btnPopAddOrView;
    this.btnPopDelete = btnPopDelete;
    this.btnPopNext = btnPopNext;
    this.btnPopPre = btnPopPre;
    this.imgPhoto = imgPhoto;
    this.popLen = popLen;
    this.popLocation = popLocation;
    this.popTitle = popTitle;
    this.tvDegree = tvDegree;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewPopForestryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, leaving the root detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewPopForestryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given to the inflater only for layout params; the root is attached by the addView
    // below, which needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.mapview_pop_forestry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewPopForestryBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Lookups run in field order and stop at the first null. Breaking out leaves id set to that
    // view's id for the message below, so at most one missing view is reported per call.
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

      // This is the one child this layout needs beyond the ids shared with the plain pop layout.
      id = R.id.btnPopDelete;
      Button btnPopDelete = rootView.findViewById(id);
      if (btnPopDelete == null) {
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

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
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

      // The root must itself be a LinearLayout, or this cast fails even though every child was
      // found.
      return new MapviewPopForestryBinding((LinearLayout) rootView, btnMove, btnMoveCancel, btnNavi,
          btnPopAddOrView, btnPopDelete, btnPopNext, btnPopPre, imgPhoto, popLen, popLocation,
          popTitle, tvDegree, tvDesc);
    }
    // The resource name, such as one ending in id/btnPopDelete, makes the failure message point at
    // the layout entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
