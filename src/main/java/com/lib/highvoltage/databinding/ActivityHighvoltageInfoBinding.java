/*
 * Binds the views of the activity_highvoltage_info layout to typed, non-null fields, so callers
 * can reach them without repeated lookups. A caller either inflates the layout through one of the
 * inflate overloads or passes an already inflated root to bind. Both paths end in bind, which
 * resolves each view by ID, wraps the included status-bar layout in its own nested binding and
 * passes everything to the private constructor. Once built, the object holds no other state, and
 * every field refers to a view inside the tree returned by getRoot.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

import org.osmdroid.views.MapViewFix;

/**
 * 高压设备详情界面
 * 布局文件：activity_highvoltage_info.xml
 */
public final class ActivityHighvoltageInfoBinding implements ViewBinding {
  /**
   * Kept private and handed out only through getRoot, whose return type narrows the interface's
   * View to RelativeLayout; bind casts the given root to this type.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four btn fields are LinearLayout containers rather than Button widgets; bind expects
   * exactly that class for each of their IDs.
   */
  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnNavi;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final LinearLayout btnViewMap;

  @NonNull
  public final ImageView imgView;

  /**
   * Holds a nested binding for the included status-bar layout rather than the raw view, so that
   * layout's children are reached through this object's fields.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llChangerInfo;

  @NonNull
  public final LinearLayout llCustomerInfo;

  @NonNull
  public final LinearLayout llPoleInfo;

  /**
   * The osmdroid-package map widget is bound like any other view, and this class does no map setup
   * on it.
   */
  @NonNull
  public final MapViewFix mapView;

  /**
   * This class attaches no adapter to any of the four photo lists; it only hands out the
   * RecyclerView instances found in the layout.
   */
  @NonNull
  public final RecyclerView rcylBasePhotos;

  @NonNull
  public final RecyclerView rcylChangerPhotos;

  @NonNull
  public final RecyclerView rcylCustomerPhotos;

  @NonNull
  public final RecyclerView rcylPolePhotos;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvChangerCustomerName;

  @NonNull
  public final TextView tvChangerCustomerNumber;

  @NonNull
  public final TextView tvChangerName;

  @NonNull
  public final TextView tvChangerStation;

  @NonNull
  public final TextView tvChangerType;

  @NonNull
  public final TextView tvCustomerName;

  @NonNull
  public final TextView tvCustomerNumber;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvLatlon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPoleCustomerName;

  @NonNull
  public final TextView tvPoleCustomerNumber;

  @NonNull
  public final TextView tvPoleNumber;

  @NonNull
  public final TextView tvTime;

  /**
   * vdesc2 and vdesc3 are typed as plain View, so the layout may use any view class for these IDs
   * without breaking the lookup in bind.
   */
  @NonNull
  public final View vdesc2;

  @NonNull
  public final View vdesc3;

  /**
   * Private so that instances come only from bind, which has already confirmed every argument is
   * non-null; the constructor itself only stores references and performs no checks.
   */
  private ActivityHighvoltageInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnNavi, @NonNull LinearLayout btnScan,
      @NonNull LinearLayout btnViewMap, @NonNull ImageView imgView,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout listFooter,
      @NonNull LinearLayout llChangerInfo, @NonNull LinearLayout llCustomerInfo,
      @NonNull LinearLayout llPoleInfo, @NonNull MapViewFix mapView,
      @NonNull RecyclerView rcylBasePhotos, @NonNull RecyclerView rcylChangerPhotos,
      @NonNull RecyclerView rcylCustomerPhotos, @NonNull RecyclerView rcylPolePhotos,
      @NonNull TextView tvAlt, @NonNull TextView tvChangerCustomerName,
      @NonNull TextView tvChangerCustomerNumber, @NonNull TextView tvChangerName,
      @NonNull TextView tvChangerStation, @NonNull TextView tvChangerType,
      @NonNull TextView tvCustomerName, @NonNull TextView tvCustomerNumber, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvLatlon,
      @NonNull TextView tvName, @NonNull TextView tvPoleCustomerName,
      @NonNull TextView tvPoleCustomerNumber, @NonNull TextView tvPoleNumber,
      @NonNull TextView tvTime, @NonNull View vdesc2, @NonNull View vdesc3) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnNavi = btnNavi;
    this.btnScan = btnScan;
    this.btnViewMap = btnViewMap;
    this.imgView = imgView;
    this.includeStatusBar = includeStatusBar;
    this.listFooter = listFooter;
    this.llChangerInfo = llChangerInfo;
    this.llCustomerInfo = llCustomerInfo;
    this.llPoleInfo = llPoleInfo;
    this.mapView = mapView;
    this.rcylBasePhotos = rcylBasePhotos;
    this.rcylChangerPhotos = rcylChangerPhotos;
    this.rcylCustomerPhotos = rcylCustomerPhotos;
    this.rcylPolePhotos = rcylPolePhotos;
    this.tvAlt = tvAlt;
    this.tvChangerCustomerName = tvChangerCustomerName;
    this.tvChangerCustomerNumber = tvChangerCustomerNumber;
    this.tvChangerName = tvChangerName;
    this.tvChangerStation = tvChangerStation;
    this.tvChangerType = tvChangerType;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvPoleCustomerName = tvPoleCustomerName;
    this.tvPoleCustomerNumber = tvPoleCustomerNumber;
    this.tvPoleNumber = tvPoleNumber;
    this.tvTime = tvTime;
    this.vdesc2 = vdesc2;
    this.vdesc3 = vdesc3;
  }

  /**
   * Returns the same root that was given to bind, never the parent passed to inflate.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent, layout_ attributes on the root element have no container to build
   * LayoutParams from.
   */
  @NonNull
  public static ActivityHighvoltageInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighvoltageInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attachToRoot, even when the caller wants attachment. The parent is
    // still used to build the root's LayoutParams, and LayoutInflater then returns the inflated
    // root itself instead of the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.activity_highvoltage_info, parent, false);
    // Attachment is done by hand with addView, so the view joins the parent only when asked;
    // parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any inflated tree whose root is a RelativeLayout and that contains every ID below;
   * findViewById searches the root and all its descendants, so the views may sit at any depth.
   */
  @NonNull
  public static ActivityHighvoltageInfoBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first one missing is reported by its ID.
    int id;
    // The labeled block lets every failed lookup jump to the same error path with a single break.
    // id is assigned before each lookup, so on a break it holds the ID that was just not found.
    // Example: if btnEdit is found but btnNavi is not, control leaves the block with id equal to
    // R.id.btnNavi.
    missingId: {
      id = R.id.btnEdit;
      // Assigning the generic findViewById result to a typed local casts it, so a view with this
      // ID but a different class throws ClassCastException here instead of reaching the
      // missing-view error.
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      LinearLayout btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayout btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      LinearLayout btnViewMap = rootView.findViewById(id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // The include is looked up as a plain View because only its root's ID is known at this
      // level; its own children are resolved by the nested binding.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The nested binding is created only after the include's root has proved non-null, so its
      // bind never receives null from here.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_changer_info;
      LinearLayout llChangerInfo = rootView.findViewById(id);
      if (llChangerInfo == null) {
        break missingId;
      }

      id = R.id.ll_customer_info;
      LinearLayout llCustomerInfo = rootView.findViewById(id);
      if (llCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_pole_info;
      LinearLayout llPoleInfo = rootView.findViewById(id);
      if (llPoleInfo == null) {
        break missingId;
      }

      id = R.id.mapView;
      MapViewFix mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.rcyl_base_photos;
      RecyclerView rcylBasePhotos = rootView.findViewById(id);
      if (rcylBasePhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_changer_photos;
      RecyclerView rcylChangerPhotos = rootView.findViewById(id);
      if (rcylChangerPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_customer_photos;
      RecyclerView rcylCustomerPhotos = rootView.findViewById(id);
      if (rcylCustomerPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_pole_photos;
      RecyclerView rcylPolePhotos = rootView.findViewById(id);
      if (rcylPolePhotos == null) {
        break missingId;
      }

      id = R.id.tvAlt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_changer_customer_name;
      TextView tvChangerCustomerName = rootView.findViewById(id);
      if (tvChangerCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_changer_customer_number;
      TextView tvChangerCustomerNumber = rootView.findViewById(id);
      if (tvChangerCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_changer_name;
      TextView tvChangerName = rootView.findViewById(id);
      if (tvChangerName == null) {
        break missingId;
      }

      id = R.id.tv_changer_station;
      TextView tvChangerStation = rootView.findViewById(id);
      if (tvChangerStation == null) {
        break missingId;
      }

      id = R.id.tv_changer_type;
      TextView tvChangerType = rootView.findViewById(id);
      if (tvChangerType == null) {
        break missingId;
      }

      id = R.id.tv_customer_name;
      TextView tvCustomerName = rootView.findViewById(id);
      if (tvCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_customer_number;
      TextView tvCustomerNumber = rootView.findViewById(id);
      if (tvCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_latlon;
      TextView tvLatlon = rootView.findViewById(id);
      if (tvLatlon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_pole_customer_name;
      TextView tvPoleCustomerName = rootView.findViewById(id);
      if (tvPoleCustomerName == null) {
        break missingId;
      }

      id = R.id.tv_pole_customer_number;
      TextView tvPoleCustomerNumber = rootView.findViewById(id);
      if (tvPoleCustomerNumber == null) {
        break missingId;
      }

      id = R.id.tv_pole_number;
      TextView tvPoleNumber = rootView.findViewById(id);
      if (tvPoleNumber == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.vdesc2;
      View vdesc2 = rootView.findViewById(id);
      if (vdesc2 == null) {
        break missingId;
      }

      id = R.id.vdesc3;
      View vdesc3 = rootView.findViewById(id);
      if (vdesc3 == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The cast requires the root passed in to be a
      // RelativeLayout; otherwise a ClassCastException is thrown rather than the missing-view
      // error.
      return new ActivityHighvoltageInfoBinding((RelativeLayout) rootView, btnEdit, btnNavi,
          btnScan, btnViewMap, imgView, binding_includeStatusBar, listFooter, llChangerInfo,
          llCustomerInfo, llPoleInfo, mapView, rcylBasePhotos, rcylChangerPhotos, rcylCustomerPhotos,
          rcylPolePhotos, tvAlt, tvChangerCustomerName, tvChangerCustomerNumber, tvChangerName,
          tvChangerStation, tvChangerType, tvCustomerName, tvCustomerNumber, tvDesc, tvDesc2, tvDesc3,
          tvLatlon, tvName, tvPoleCustomerName, tvPoleCustomerNumber, tvPoleNumber, tvTime, vdesc2,
          vdesc3);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so the message
    // shows a readable identifier. Checking stops at the first failure, so when several views are
    // absent only the earliest in lookup order is named.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means no caller ever receives a half-filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
