/*
 * Gives typed, null-checked access to the sixteen id-bearing views of the camera_edit_activity
 * layout, whose root is a RelativeLayout. Both inflate overloads build the view tree and pass it
 * to bind. bind looks up every id under the root, fails fast on the first one not found, and
 * otherwise hands all views to the private constructor. The public final fields and getRoot are
 * set once there and never reassigned.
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
import com.zaldalio.gpstoolbox.newest.camera.AutoTextureView;
import com.zaldalio.gpstoolbox.newest.camera.ShowSurfaceView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class CameraEditActivityBinding implements ViewBinding {
  /**
   * Root of the layout, exposed only through getRoot, which narrows the ViewBinding return type to
   * RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbRes;

  @NonNull
  public final CheckBox cbScale;

  /**
   * Declared as ImageView, while the next three ib fields are ImageButton. bind assigns each
   * lookup to these declared types, so the layout must put a view of that type or a subclass at
   * each id, or a ClassCastException follows.
   */
  @NonNull
  public final ImageView ibBack;

  @NonNull
  public final ImageButton ibCamera;

  @NonNull
  public final ImageButton ibSetting;

  @NonNull
  public final ImageButton ibSwitch;

  @NonNull
  public final ImageView ivFocus;

  @NonNull
  public final ImageView ivFresh;

  @NonNull
  public final LinearLayout llWatermark;

  @NonNull
  public final RoundedImageView rivImg;

  @NonNull
  public final RelativeLayout rlMark;

  @NonNull
  public final RecyclerView rvWatermark;

  /**
   * Custom camera-package view: the view at sfv_camera must be a ShowSurfaceView or subclass, and
   * likewise an AutoTextureView at textureView_g.
   */
  @NonNull
  public final ShowSurfaceView sfvCamera;

  @NonNull
  public final AutoTextureView textureViewG;

  @NonNull
  public final TextView tvScene;

  /**
   * Typed as plain View, so any widget carrying the id vBg satisfies bind.
   */
  @NonNull
  public final View vBg;

  /**
   * Private so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private CameraEditActivityBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbRes,
      @NonNull CheckBox cbScale, @NonNull ImageView ibBack, @NonNull ImageButton ibCamera,
      @NonNull ImageButton ibSetting, @NonNull ImageButton ibSwitch, @NonNull ImageView ivFocus,
      @NonNull ImageView ivFresh, @NonNull LinearLayout llWatermark,
      @NonNull RoundedImageView rivImg, @NonNull RelativeLayout rlMark,
      @NonNull RecyclerView rvWatermark, @NonNull ShowSurfaceView sfvCamera,
      @NonNull AutoTextureView textureViewG, @NonNull TextView tvScene, @NonNull View vBg) {
    this.rootView = rootView;
    this.cbRes = cbRes;
    this.cbScale = cbScale;
    this.ibBack = ibBack;
    this.ibCamera = ibCamera;
    this.ibSetting = ibSetting;
    this.ibSwitch = ibSwitch;
    this.ivFocus = ivFocus;
    this.ivFresh = ivFresh;
    this.llWatermark = llWatermark;
    this.rivImg = rivImg;
    this.rlMark = rlMark;
    this.rvWatermark = rvWatermark;
    this.sfvCamera = sfvCamera;
    this.textureViewG = textureViewG;
    this.tvScene = tvScene;
    this.vBg = vBg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CameraEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached, parentless inflate: the root gets no parent-derived layout params and is left for
    // the caller to attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CameraEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, because with attachment it would return the parent
    // instead of the layout root. Passing parent still lets it build the root's layout params.
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    View root = inflater.inflate(R.layout.camera_edit_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated tree, searching rootView and its descendants. Checks run in
   * field order, so when several views are absent only the first one, counting from cb_res, is
   * reported.
   */
  @NonNull
  public static CameraEditActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.cb_res;
      CheckBox cbRes = rootView.findViewById(id);
      if (cbRes == null) {
        break missingId;
      }

      id = R.id.cb_scale;
      CheckBox cbScale = rootView.findViewById(id);
      if (cbScale == null) {
        break missingId;
      }

      id = R.id.ib_back;
      ImageView ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_camera;
      ImageButton ibCamera = rootView.findViewById(id);
      if (ibCamera == null) {
        break missingId;
      }

      id = R.id.ib_setting;
      ImageButton ibSetting = rootView.findViewById(id);
      if (ibSetting == null) {
        break missingId;
      }

      id = R.id.ib_switch;
      ImageButton ibSwitch = rootView.findViewById(id);
      if (ibSwitch == null) {
        break missingId;
      }

      id = R.id.iv_focus;
      ImageView ivFocus = rootView.findViewById(id);
      if (ivFocus == null) {
        break missingId;
      }

      id = R.id.iv_fresh;
      ImageView ivFresh = rootView.findViewById(id);
      if (ivFresh == null) {
        break missingId;
      }

      id = R.id.ll_watermark;
      LinearLayout llWatermark = rootView.findViewById(id);
      if (llWatermark == null) {
        break missingId;
      }

      id = R.id.riv_img;
      RoundedImageView rivImg = rootView.findViewById(id);
      if (rivImg == null) {
        break missingId;
      }

      id = R.id.rl_mark;
      RelativeLayout rlMark = rootView.findViewById(id);
      if (rlMark == null) {
        break missingId;
      }

      id = R.id.rv_watermark;
      RecyclerView rvWatermark = rootView.findViewById(id);
      if (rvWatermark == null) {
        break missingId;
      }

      id = R.id.sfv_camera;
      ShowSurfaceView sfvCamera = rootView.findViewById(id);
      if (sfvCamera == null) {
        break missingId;
      }

      id = R.id.textureView_g;
      AutoTextureView textureViewG = rootView.findViewById(id);
      if (textureViewG == null) {
        break missingId;
      }

      id = R.id.tv_scene;
      TextView tvScene = rootView.findViewById(id);
      if (tvScene == null) {
        break missingId;
      }

      id = R.id.vBg;
      View vBg = rootView.findViewById(id);
      if (vBg == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded. The cast also requires the root itself to
      // be a RelativeLayout; otherwise a ClassCastException replaces the missing-view error.
      return new CameraEditActivityBinding((RelativeLayout) rootView, cbRes, cbScale, ibBack,
          ibCamera, ibSetting, ibSwitch, ivFocus, ivFresh, llWatermark, rivImg, rlMark,
          rvWatermark, sfvCamera, textureViewG, tvScene, vBg);
    }
    // Reached only by break, with id holding the lookup that failed. getResourceName gives its
    // package:type/entry name for the message, and would itself throw Resources.NotFoundException
    // for an id these resources lack.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
