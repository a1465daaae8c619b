/*
 * Turns the activity_product_changer_add layout into a typed holder of its views, one of which is
 * itself a nested binding. inflate builds the tree unattached and passes its root to bind; bind
 * looks up each required child by id in a fixed order, wraps the view found under
 * include_status_bar with LayoutStatusBarPowerBinding.bind, and calls the private constructor once
 * every lookup succeeded. The first id not found ends the lookups and is reported in a
 * NullPointerException naming the resource. Fields are final and set only in the constructor.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

/**
 * The children of the sub-layout under include_status_bar are reached through includeStatusBar's
 * own fields, not through fields of this class.
 */
public final class ActivityProductChangerAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editAccuracy;

  @NonNull
  public final EditText editDesc;

  @NonNull
  public final EditText editDesc2;

  @NonNull
  public final EditText editDesc3;

  @NonNull
  public final EditText editLocation;

  @NonNull
  public final EditText editSatelliteCount;

  @NonNull
  public final EditText edtNumber;

  /**
   * Holds the binding that bind builds from the view found under include_status_bar, not that view
   * itself.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseLastPole;

  @NonNull
  public final ImageView ivChooseTansline;

  @NonNull
  public final ImageView ivFreshLocation;

  @NonNull
  public final LinearLayout layInfoMore;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * radioType0 and radioType1 are looked up from the layout root on their own, not through this
   * group, so each is a separate required id.
   */
  @NonNull
  public final RadioGroup radioPoleType;

  @NonNull
  public final RadioButton radioType0;

  @NonNull
  public final RadioButton radioType1;

  @NonNull
  public final RecyclerView recyPhotos;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLastPole;

  @NonNull
  public final TextView tvTansline;

  /**
   * Argument order must match the call at the end of bind; many neighbours share a type (EditText,
   * ImageView, RadioButton, TextView), so a swap would compile and bind views to the wrong fields.
   */
  private ActivityProductChangerAddBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnDelete, @NonNull Button btnSave, @NonNull EditText editAccuracy,
      @NonNull EditText editDesc, @NonNull EditText editDesc2, @NonNull EditText editDesc3,
      @NonNull EditText editLocation, @NonNull EditText editSatelliteCount,
      @NonNull EditText edtNumber, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
      @NonNull ImageView ivChooseLastPole, @NonNull ImageView ivChooseTansline,
      @NonNull ImageView ivFreshLocation, @NonNull LinearLayout layInfoMore,
      @NonNull LinearLayout llBottom, @NonNull RadioGroup radioPoleType,
      @NonNull RadioButton radioType0, @NonNull RadioButton radioType1,
      @NonNull RecyclerView recyPhotos, @NonNull TextView tvCopyright,
      @NonNull TextView tvLastPole, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editAccuracy = editAccuracy;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editDesc3 = editDesc3;
    this.editLocation = editLocation;
    this.editSatelliteCount = editSatelliteCount;
    this.edtNumber = edtNumber;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseLastPole = ivChooseLastPole;
    this.ivChooseTansline = ivChooseTansline;
    this.ivFreshLocation = ivFreshLocation;
    this.layInfoMore = layInfoMore;
    this.llBottom = llBottom;
    this.radioPoleType = radioPoleType;
    this.radioType0 = radioType0;
    this.radioType1 = radioType1;
    this.recyPhotos = recyPhotos;
    this.tvCopyright = tvCopyright;
    this.tvLastPole = tvLastPole;
    this.tvTansline = tvTansline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProductChangerAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductChangerAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root that bind expects instead of
    // the parent; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_product_changer_add, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProductChangerAddBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    // The success path returns from inside this labeled block, so the lines after it run only
    // after a break.
    missingId: {
      // id is set before each lookup so that, after a break, it still names the child not found;
      // only the first missing id in this order is reported.
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editAccuracy;
      EditText editAccuracy = rootView.findViewById(id);
      if (editAccuracy == null) {
        break missingId;
      }

      id = R.id.editDesc;
      EditText editDesc = rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editDesc2;
      EditText editDesc2 = rootView.findViewById(id);
      if (editDesc2 == null) {
        break missingId;
      }

      id = R.id.editDesc3;
      EditText editDesc3 = rootView.findViewById(id);
      if (editDesc3 == null) {
        break missingId;
      }

      id = R.id.editLocation;
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      // The view found under this id is treated as the root of the sub-layout described by
      // LayoutStatusBarPowerBinding.
      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Runs between lookups, before the ids that follow are checked; its result, not the raw
      // view, is what the constructor receives.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_last_pole;
      ImageView ivChooseLastPole = rootView.findViewById(id);
      if (ivChooseLastPole == null) {
        break missingId;
      }

      id = R.id.iv_choose_tansline;
      ImageView ivChooseTansline = rootView.findViewById(id);
      if (ivChooseTansline == null) {
        break missingId;
      }

      id = R.id.iv_fresh_location;
      ImageView ivFreshLocation = rootView.findViewById(id);
      if (ivFreshLocation == null) {
        break missingId;
      }

      id = R.id.layInfoMore;
      LinearLayout layInfoMore = rootView.findViewById(id);
      if (layInfoMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.radio_pole_type;
      RadioGroup radioPoleType = rootView.findViewById(id);
      if (radioPoleType == null) {
        break missingId;
      }

      id = R.id.radio_type_0;
      RadioButton radioType0 = rootView.findViewById(id);
      if (radioType0 == null) {
        break missingId;
      }

      id = R.id.radio_type_1;
      RadioButton radioType1 = rootView.findViewById(id);
      if (radioType1 == null) {
        break missingId;
      }

      id = R.id.recy_photos;
      RecyclerView recyPhotos = rootView.findViewById(id);
      if (recyPhotos == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_last_pole;
      TextView tvLastPole = rootView.findViewById(id);
      if (tvLastPole == null) {
        break missingId;
      }

      id = R.id.tv_tansline;
      TextView tvTansline = rootView.findViewById(id);
      if (tvTansline == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded, so a root that is not a
      // ConstraintLayout throws ClassCastException here instead of the missing-view error.
      return new ActivityProductChangerAddBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          editAccuracy, editDesc, editDesc2, editDesc3, editLocation, editSatelliteCount,
          edtNumber, binding_includeStatusBar, ivChooseLastPole, ivChooseTansline,
          ivFreshLocation, layInfoMore, llBottom, radioPoleType, radioType0, radioType1,
          recyPhotos, tvCopyright, tvLastPole, tvTansline);
    }
    // Reached only by a break; e.g. if editDesc2 is absent, id still holds R.id.editDesc2, the
    // message names that resource in package:type/entry form, and the ids after it are never
    // tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
