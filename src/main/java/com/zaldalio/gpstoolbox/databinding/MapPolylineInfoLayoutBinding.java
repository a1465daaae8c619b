/*
 * Wraps the map_polyline_info_layout resource in one object whose final fields point straight at
 * its child views, so callers reach each child without searching for it again. Both inflate
 * overloads inflate the layout without attaching it, optionally add the root to the parent
 * afterwards, and then pass the root to bind. bind is the only caller of the private constructor.
 * It looks up each child by id and throws if one is absent, so any binding it returns has every
 * field filled. The root is a ConstraintLayout and also serves as layoutPolyline.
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

public final class MapPolylineInfoLayoutBinding implements ViewBinding {
  /**
   * getRoot returns this object, and it is the same object as layoutPolyline, because bind passes
   * the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgPolylinePop;

  @NonNull
  public final Button btnPolylineDelete;

  @NonNull
  public final Button btnPolylineDetails;

  @NonNull
  public final Button btnPolylineEdit;

  @NonNull
  public final Button btnPolylineShare;

  @NonNull
  public final ImageView ivPolylineIcon;

  @NonNull
  public final ImageView ivRecord;

  @NonNull
  public final ImageView ivRemarkIcon;

  /**
   * Not found by id: bind casts the root itself, so this field and getRoot hold the same
   * ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutPolyline;

  @NonNull
  public final TextView tvEditMode;

  @NonNull
  public final TextView tvPolylineInfo;

  @NonNull
  public final TextView tvPolylineRemark;

  @NonNull
  public final TextView tvPolylineTitle;

  @NonNull
  public final TextView tvPolylineType;

  @NonNull
  public final View viewPolylineLine;

  /**
   * Private, so instances come only from bind after every lookup has succeeded; it only assigns
   * and checks nothing.
   */
  private MapPolylineInfoLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull View bgPolylinePop, @NonNull Button btnPolylineDelete,
      @NonNull Button btnPolylineDetails, @NonNull Button btnPolylineEdit,
      @NonNull Button btnPolylineShare, @NonNull ImageView ivPolylineIcon,
      @NonNull ImageView ivRecord, @NonNull ImageView ivRemarkIcon,
      @NonNull ConstraintLayout layoutPolyline, @NonNull TextView tvEditMode,
      @NonNull TextView tvPolylineInfo, @NonNull TextView tvPolylineRemark,
      @NonNull TextView tvPolylineTitle, @NonNull TextView tvPolylineType,
      @NonNull View viewPolylineLine) {
    this.rootView = rootView;
    this.bgPolylinePop = bgPolylinePop;
    this.btnPolylineDelete = btnPolylineDelete;
    this.btnPolylineDetails = btnPolylineDetails;
    this.btnPolylineEdit = btnPolylineEdit;
    this.btnPolylineShare = btnPolylineShare;
    this.ivPolylineIcon = ivPolylineIcon;
    this.ivRecord = ivRecord;
    this.ivRemarkIcon = ivRemarkIcon;
    this.layoutPolyline = layoutPolyline;
    this.tvEditMode = tvEditMode;
    this.tvPolylineInfo = tvPolylineInfo;
    this.tvPolylineRemark = tvPolylineRemark;
    this.tvPolylineTitle = tvPolylineTitle;
    this.tvPolylineType = tvPolylineType;
    this.viewPolylineLine = viewPolylineLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapPolylineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root gets no LayoutParams from a parent, and the returned view is
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapPolylineInfoLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view separately, because
    // LayoutInflater.inflate with attach true returns the parent rather than the inflated root,
    // and bind needs the root; the parent still supplies LayoutParams for the root.
    View root = inflater.inflate(R.layout.map_polyline_info_layout, parent, false);
    if (attachToParent) {
      // parent is nullable, so passing attachToParent true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapPolylineInfoLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // Each failed lookup breaks out of this labeled block past the return, leaving id set to the
    // view that was not found; a full pass returns from inside the block and never reaches the
    // throw.
    missingId: {
      id = R.id.bg_polyline_pop;
      View bgPolylinePop = rootView.findViewById(id);
      if (bgPolylinePop == null) {
        break missingId;
      }

      id = R.id.btn_polyline_delete;
      // The cast throws ClassCastException if the view with this id exists but is not a Button;
      // that error is not reported as a missing view.
      Button btnPolylineDelete = (Button) rootView.findViewById(id);
      if (btnPolylineDelete == null) {
        break missingId;
      }

      id = R.id.btn_polyline_details;
      Button btnPolylineDetails = (Button) rootView.findViewById(id);
      if (btnPolylineDetails == null) {
        break missingId;
      }

      id = R.id.btn_polyline_edit;
      Button btnPolylineEdit = (Button) rootView.findViewById(id);
      if (btnPolylineEdit == null) {
        break missingId;
      }

      id = R.id.btn_polyline_share;
      Button btnPolylineShare = (Button) rootView.findViewById(id);
      if (btnPolylineShare == null) {
        break missingId;
      }

      id = R.id.iv_polyline_icon;
      ImageView ivPolylineIcon = (ImageView) rootView.findViewById(id);
      if (ivPolylineIcon == null) {
        break missingId;
      }

      id = R.id.iv_record;
      ImageView ivRecord = (ImageView) rootView.findViewById(id);
      if (ivRecord == null) {
        break missingId;
      }

      id = R.id.iv_remark_icon;
      ImageView ivRemarkIcon = (ImageView) rootView.findViewById(id);
      if (ivRemarkIcon == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout fails here with ClassCastException, after the
      // earlier lookups have already succeeded.
      ConstraintLayout layoutPolyline = (ConstraintLayout) rootView;

      id = R.id.tv_edit_mode;
      TextView tvEditMode = (TextView) rootView.findViewById(id);
      if (tvEditMode == null) {
        break missingId;
      }

      id = R.id.tv_polyline_info;
      TextView tvPolylineInfo = (TextView) rootView.findViewById(id);
      if (tvPolylineInfo == null) {
        break missingId;
      }

      id = R.id.tv_polyline_remark;
      TextView tvPolylineRemark = (TextView) rootView.findViewById(id);
      if (tvPolylineRemark == null) {
        break missingId;
      }

      id = R.id.tv_polyline_title;
      TextView tvPolylineTitle = (TextView) rootView.findViewById(id);
      if (tvPolylineTitle == null) {
        break missingId;
      }

      id = R.id.tv_polyline_type;
      TextView tvPolylineType = (TextView) rootView.findViewById(id);
      if (tvPolylineType == null) {
        break missingId;
      }

      id = R.id.view_polyline_line;
      View viewPolylineLine = rootView.findViewById(id);
      if (viewPolylineLine == null) {
        break missingId;
      }

      return new MapPolylineInfoLayoutBinding((ConstraintLayout) rootView, bgPolylinePop,
          btnPolylineDelete, btnPolylineDetails, btnPolylineEdit, btnPolylineShare, ivPolylineIcon,
          ivRecord, ivRemarkIcon, layoutPolyline, tvEditMode, tvPolylineInfo, tvPolylineRemark,
          tvPolylineTitle, tvPolylineType, viewPolylineLine);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
