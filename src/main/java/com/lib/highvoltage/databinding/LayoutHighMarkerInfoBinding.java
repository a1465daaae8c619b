/*
 * Binds the layout_high_marker_info layout, whose root is a LinearLayout. The layout holds four
 * buttons, two image views used as previous/next controls, a photo image and three text views.
 * inflate builds the tree and bind resolves all ten children by id in a fixed order, so callers
 * get typed references through the public fields. A layout missing any id makes bind throw a
 * NullPointerException that names the first missing view. A wrong root type makes it throw
 * ClassCastException.
 */
package com.lib.highvoltage.databinding;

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

import com.lib.highvoltage.R;

public final class LayoutHighMarkerInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnPopDetail;

  @NonNull
  public final Button btnPopMove;

  @NonNull
  public final Button btnPopNavi;

  /**
   * btnPopNext and btnPopPre are typed ImageView, not Button. Code using them gets only ImageView
   * members without a cast, and bind expects ImageViews for those ids.
   */
  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final Button btnPopShare;

  @NonNull
  public final ImageView ivPopPhoto;

  @NonNull
  public final TextView tvPopDistance;

  @NonNull
  public final TextView tvPopLocation;

  @NonNull
  public final TextView tvPopName;

  private LayoutHighMarkerInfoBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnPopDetail, @NonNull Button btnPopMove, @NonNull Button btnPopNavi,
      @NonNull ImageView btnPopNext, @NonNull ImageView btnPopPre, @NonNull Button btnPopShare,
      @NonNull ImageView ivPopPhoto, @NonNull TextView tvPopDistance,
      @NonNull TextView tvPopLocation, @NonNull TextView tvPopName) {
    this.rootView = rootView;
    this.btnPopDetail = btnPopDetail;
    this.btnPopMove = btnPopMove;
    this.btnPopNavi = btnPopNavi;
    this.btnPopNext = btnPopNext;
    this.btnPopPre = btnPopPre;
    this.btnPopShare = btnPopShare;
    this.ivPopPhoto = ivPopPhoto;
    this.tvPopDistance = tvPopDistance;
    this.tvPopLocation = tvPopLocation;
    this.tvPopName = tvPopName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutHighMarkerInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so no parent layout parameters apply and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutHighMarkerInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater use its layout parameters while
    // still returning this layout's own root. The addView step attaches it afterwards and needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.layout_high_marker_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutHighMarkerInfoBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Ten lookups follow, each recording its id before searching. Whichever comes back null first
    // ends the block, and the remaining lookups never run.
    missingId: {
      id = R.id.btn_pop_detail;
      Button btnPopDetail = rootView.findViewById(id);
      if (btnPopDetail == null) {
        break missingId;
      }

      id = R.id.btn_pop_move;
      Button btnPopMove = rootView.findViewById(id);
      if (btnPopMove == null) {
        break missingId;
      }

      id = R.id.btn_pop_navi;
      Button btnPopNavi = rootView.findViewById(id);
      if (btnPopNavi == null) {
        break missingId;
      }

      id = R.id.btn_pop_next;
      ImageView btnPopNext = rootView.findViewById(id);
      if (btnPopNext == null) {
        break missingId;
      }

      id = R.id.btn_pop_pre;
      ImageView btnPopPre = rootView.findViewById(id);
      if (btnPopPre == null) {
        break missingId;
      }

      id = R.id.btn_pop_share;
      Button btnPopShare = rootView.findViewById(id);
      if (btnPopShare == null) {
        break missingId;
      }

      id = R.id.iv_pop_photo;
      ImageView ivPopPhoto = rootView.findViewById(id);
      if (ivPopPhoto == null) {
        break missingId;
      }

      id = R.id.tv_pop_distance;
      TextView tvPopDistance = rootView.findViewById(id);
      if (tvPopDistance == null) {
        break missingId;
      }

      id = R.id.tv_pop_location;
      TextView tvPopLocation = rootView.findViewById(id);
      if (tvPopLocation == null) {
        break missingId;
      }

      id = R.id.tv_pop_name;
      TextView tvPopName = rootView.findViewById(id);
      if (tvPopName == null) {
        break missingId;
      }

      // Reached only if all ten views exist. The root is cast to LinearLayout here, so a root of
      // another type throws ClassCastException at this point.
      return new LayoutHighMarkerInfoBinding((LinearLayout) rootView, btnPopDetail, btnPopMove,
          btnPopNavi, btnPopNext, btnPopPre, btnPopShare, ivPopPhoto, tvPopDistance, tvPopLocation,
          tvPopName);
    }
    // Because the lookups stop at the first null, only one missing view is reported per call, even
    // when several ids are absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
