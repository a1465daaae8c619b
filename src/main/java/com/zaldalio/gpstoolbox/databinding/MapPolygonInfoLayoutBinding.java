/*
 * Holds typed references to the views of a polygon info layout with a ConstraintLayout root. Both
 * inflate overloads end in bind, which looks up thirteen child IDs in a fixed order and builds the
 * instance only when all are present, throwing with the name of the first missing ID otherwise.
 * layoutPolygon is not looked up; bind takes it from the root view itself, so it and getRoot
 * return the same object.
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

public final class MapPolygonInfoLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPolygonPop;

  @NonNull
  public final Button btnPolygonDelete;

  @NonNull
  public final Button btnPolygonDetails;

  @NonNull
  public final Button btnPolygonNavi;

  @NonNull
  public final Button btnPolygonShare;

  @NonNull
  public final ImageView ivPolygonIcon;

  @NonNull
  public final ImageView ivRemarkIcon;

  /**
   * Same object as rootView, because bind assigns it from the cast root rather than by an ID
   * lookup.
   */
  @NonNull
  public final ConstraintLayout layoutPolygon;

  @NonNull
  public final TextView tvPolygonImagePhotoEdit;

  @NonNull
  public final TextView tvPolygonInfo;

  @NonNull
  public final TextView tvPolygonRemark;

  @NonNull
  public final TextView tvPolygonTitle;

  @NonNull
  public final TextView tvPolygonType;

  @NonNull
  public final View viewPolygonLine;

  private MapPolygonInfoLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull View bgPolygonPop,
      @NonNull Button btnPolygonDelete, @NonNull Button btnPolygonDetails,
      @NonNull Button btnPolygonNavi, @NonNull Button btnPolygonShare,
      @NonNull ImageView ivPolygonIcon, @NonNull ImageView ivRemarkIcon,
      @NonNull ConstraintLayout layoutPolygon, @NonNull TextView tvPolygonImagePhotoEdit,
      @NonNull TextView tvPolygonInfo, @NonNull TextView tvPolygonRemark,
      @NonNull TextView tvPolygonTitle, @NonNull TextView tvPolygonType,
      @NonNull View viewPolygonLine) {
    this.rootView = rootView;
    this.bgPolygonPop = bgPolygonPop;
    this.btnPolygonDelete = btnPolygonDelete;
    this.btnPolygonDetails = btnPolygonDetails;
    this.btnPolygonNavi = btnPolygonNavi;
    this.btnPolygonShare = btnPolygonShare;
    this.ivPolygonIcon = ivPolygonIcon;
    this.ivRemarkIcon = ivRemarkIcon;
    this.layoutPolygon = layoutPolygon;
    this.tvPolygonImagePhotoEdit = tvPolygonImagePhotoEdit;
    this.tvPolygonInfo = tvPolygonInfo;
    this.tvPolygonRemark = tvPolygonRemark;
    this.tvPolygonTitle = tvPolygonTitle;
    this.tvPolygonType = tvPolygonType;
    this.viewPolygonLine = viewPolygonLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPolygonInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root has no parent until the caller adds it
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPolygonInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the layout's own root, which bind needs to
    // cast. parent still supplies layout params for that root.
    View root = inflater.inflate(R.layout.map_polygon_info_layout, parent, false);
    // With true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPolygonInfoLayoutBinding bind(@NonNull View rootView) {
    // Declared before the block so that, after a break, it still holds the ID that was not found.
    int id;
    // The first null lookup breaks out of this block, skipping the return and reaching the throw
    // below.
    missingId: {
      id = R.id.bg_polygon_pop;
      View bgPolygonPop = rootView.findViewById(id);
      if (bgPolygonPop == null) {
        break missingId;
      }

      id = R.id.btn_polygon_delete;
      Button btnPolygonDelete = rootView.findViewById(id);
      if (btnPolygonDelete == null) {
        break missingId;
      }

      id = R.id.btn_polygon_details;
      Button btnPolygonDetails = rootView.findViewById(id);
      if (btnPolygonDetails == null) {
        break missingId;
      }

      id = R.id.btn_polygon_navi;
      Button btnPolygonNavi = rootView.findViewById(id);
      if (btnPolygonNavi == null) {
        break missingId;
      }

      id = R.id.btn_polygon_share;
      Button btnPolygonShare = rootView.findViewById(id);
      if (btnPolygonShare == null) {
        break missingId;
      }

      id = R.id.iv_polygon_icon;
      ImageView ivPolygonIcon = rootView.findViewById(id);
      if (ivPolygonIcon == null) {
        break missingId;
      }

      id = R.id.iv_remark_icon;
      ImageView ivRemarkIcon = rootView.findViewById(id);
      if (ivRemarkIcon == null) {
        break missingId;
      }

      // The root is cast here, in the middle of the sequence. If it is not a ConstraintLayout,
      // ClassCastException is thrown before the remaining lookups run, so a later missing view
      // would go unreported.
      ConstraintLayout layoutPolygon = (ConstraintLayout) rootView;

      id = R.id.tv_polygon_image_photo_edit;
      TextView tvPolygonImagePhotoEdit = rootView.findViewById(id);
      if (tvPolygonImagePhotoEdit == null) {
        break missingId;
      }

      id = R.id.tv_polygon_info;
      TextView tvPolygonInfo = rootView.findViewById(id);
      if (tvPolygonInfo == null) {
        break missingId;
      }

      id = R.id.tv_polygon_remark;
      TextView tvPolygonRemark = rootView.findViewById(id);
      if (tvPolygonRemark == null) {
        break missingId;
      }

      id = R.id.tv_polygon_title;
      TextView tvPolygonTitle = rootView.findViewById(id);
      if (tvPolygonTitle == null) {
        break missingId;
      }

      id = R.id.tv_polygon_type;
      TextView tvPolygonType = rootView.findViewById(id);
      if (tvPolygonType == null) {
        break missingId;
      }

      id = R.id.view_polygon_line;
      View viewPolygonLine = rootView.findViewById(id);
      if (viewPolygonLine == null) {
        break missingId;
      }

      // Casts the same root again, so the rootView and layoutPolygon fields end up holding one
      // shared instance.
      return new MapPolygonInfoLayoutBinding((ConstraintLayout) rootView, bgPolygonPop,
          btnPolygonDelete, btnPolygonDetails, btnPolygonNavi, btnPolygonShare, ivPolygonIcon,
          ivRemarkIcon, layoutPolygon, tvPolygonImagePhotoEdit, tvPolygonInfo, tvPolygonRemark,
          tvPolygonTitle, tvPolygonType, viewPolygonLine);
    }
    // Converts the failed numeric ID, for example the one for tv_polygon_title, into its
    // package-qualified resource name.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view at bind time instead of leaving a null field for callers to meet
    // later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
