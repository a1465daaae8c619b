/*
 * Collects the sixteen views of the activity_camera2 layout, a RelativeLayout containing a
 * CameraView, checkboxes, image buttons and a RecyclerView, into one immutable object. bind looks
 * up each of the fifteen children by id in a fixed order and casts it to the type its field
 * declares. It constructs the binding only when every child is present. Otherwise it throws a
 * NullPointerException with the resource name of the first missing id. inflate builds the layout
 * and then calls bind on its root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;
import com.otaliastudios.cameraview.CameraView;

public final class ActivityCamera2Binding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CameraView cameraView;

  @NonNull
  public final CheckBox cbRes;

  @NonNull
  public final CheckBox cbScale;

  /**
   * Typed as ImageView, not ImageButton, so only ImageView methods are available through it; any
   * ImageView subclass under ib_back passes the cast.
   */
  @NonNull
  public final ImageView ibBack;

  /**
   * ibCamera and ibSetting are declared ImageButton, so a plain ImageView under those ids would
   * fail the cast in bind.
   */
  @NonNull
  public final ImageButton ibCamera;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageView ibSwitch;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RecyclerView rvWatermark;

  @NonNull
  public final TextView tvScene;

  /**
   * Typed as a plain View, so bind applies no cast and any view class under vBg satisfies it.
   */
  @NonNull
  public final View vBg;

  /**
   * Arguments arrive in the same order as the lookups in bind. Swapping two same-typed parameters,
   * such as ivFlash and ivFocus, would still compile but bind the wrong views.
   */
  private ActivityCamera2Binding(@NonNull RelativeLayout rootView, @NonNull CameraView cameraView,
      @NonNull CheckBox cbRes, @NonNull CheckBox cbScale, @NonNull ImageView ibBack,
      @NonNull ImageButton ibCamera, @NonNull ImageButton ibSetting, @NonNull ImageView ibSwitch,
      @NonNull ImageView ivFlash, @NonNull ImageView ivFocus, @NonNull LinearLayout llWatermark,
      @NonNull RoundedImageView rivImg, @NonNull RelativeLayout rlMark,
      @NonNull RecyclerView rvWatermark, @NonNull TextView tvScene, @NonNull View vBg) {
    this.rootView = rootView;
    this.cameraView = cameraView;
    this.cbRes = cbRes;
    this.cbScale = cbScale;
    this.ibBack = ibBack;
    this.ibCamera = ibCamera;
    this.ibSetting = ibSetting;
    this.ibSwitch = ibSwitch;
    this.ivFlash = ivFlash;
    this.ivFocus = ivFocus;
    this.llWatermark = llWatermark;
    this.rivImg = rivImg;
    this.rlMark = rlMark;
    this.rvWatermark = rvWatermark;
    this.tvScene = tvScene;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes are not resolved against a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCamera2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attaches during inflation, so the call returns the inflated root. When attachToParent
    // is true, the root is added afterwards, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_camera2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCamera2Binding bind(@NonNull View rootView) {
    // Kept outside the labeled block so its last value survives a break and identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.cameraView;
      // CameraView is the first lookup. If it is absent, no other view is searched and the message
      // names the cameraView id.
      CameraView cameraView = (CameraView) rootView.findViewById(id);
      if (cameraView == null) {
        break missingId;
      }

      id = R.id.cb_res;
      CheckBox cbRes = (CheckBox) rootView.findViewById(id);
      if (cbRes == null) {
        break missingId;
      }

      id = R.id.cb_scale;
      CheckBox cbScale = (CheckBox) rootView.findViewById(id);
      if (cbScale == null) {
        break missingId;
      }

      id = R.id.ib_back;
      // Cast to ImageView to match the field type; a view of an unrelated class under ib_back
      // throws ClassCastException here.
      ImageView ibBack = (ImageView) rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_camera;
      ImageButton ibCamera = (ImageButton) rootView.findViewById(id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = (ImageButton) rootView.findViewById(id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ib_switch;
      ImageView ibSwitch = (ImageView) rootView.findViewById(id);
      if (ibSwitch == null) {
        break missingId;
      }

      id = R.id.iv_flash;
      ImageView ivFlash = (ImageView) rootView.findViewById(id);
      if (ivFlash == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = (ImageView) rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = (LinearLayout) rootView.findViewById(id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.riv_img;
      // RoundedImageView comes from an external library; the view under riv_img must be that class
      // or a subclass.
      RoundedImageView rivImg = (RoundedImageView) rootView.findViewById(id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = (RelativeLayout) rootView.findViewById(id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.rv_watermark;
      // Uses the androidx RecyclerView type, so a different list class under rv_watermark would
      // fail this cast.
      RecyclerView rvWatermark = (RecyclerView) rootView.findViewById(id);
      if (rvWatermark == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = (TextView) rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.vBg;
      // No cast here, matching the plain View field type.
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only after all fifteen checks pass. The root must be a RelativeLayout, or the cast
      // throws.
      return new ActivityCamera2Binding((RelativeLayout) rootView, cameraView, cbRes, cbScale,
          ibBack, ibCamera, ibSetting, ibSwitch, ivFlash, ivFocus, llWatermark, rivImg, rlMark,
          rvWatermark, tvScene, vBg);
    }
    // The message has the form "Missing required view with ID: " followed by the full name, for
    // example package:id/tv_scene when only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
