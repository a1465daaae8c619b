/*
 * Binds the views of the activity_product_info layout to typed fields, so callers can reach them
 * without repeated lookups. The inflate overloads create the hierarchy from that layout and pass
 * its root to bind. bind looks up every required id under that root in a fixed order and hands the
 * results to the private constructor. If any lookup returns null, bind stops at that view and
 * throws a NullPointerException naming the missing id, so no instance is built with an unset
 * field. The included status bar is bound separately through LayoutStatusBarPowerBinding and
 * stored as its own binding object.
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
 * Instances exist only through bind because the constructor is private. Every public field is
 * final and set once, so a binding describes one inflated hierarchy for its whole life.
 */
public final class ActivityProductInfoBinding implements ViewBinding {
  /**
   * Root of the hierarchy, kept private and exposed through getRoot. bind casts the view it
   * receives to RelativeLayout before storing it here.
   */
  @NonNull
  private final RelativeLayout rootView;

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
   * Holds a binding for the included status bar rather than a View, and the status bar's own views
   * are reached through this object.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llChangerInfo;

  @NonNull
  public final LinearLayout llPoleInfo;

  /**
   * Typed as MapViewFix, so the view found under mapView must be of that class, or the assignment
   * in bind fails with a ClassCastException.
   */
  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final RecyclerView rcylBasePhotos;

  @NonNull
  public final RecyclerView rcylChangerPhotos;

  @NonNull
  public final RecyclerView rcylPolePhotos;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvChangerHookPole;

  @NonNull
  public final TextView tvChangerName;

  @NonNull
  public final TextView tvChangerTransLine;

  @NonNull
  public final TextView tvChangerType;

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
  public final TextView tvPoleHigh;

  @NonNull
  public final TextView tvPoleNumber;

  @NonNull
  public final TextView tvPolePhyType;

  @NonNull
  public final TextView tvPoleSuperPole;

  @NonNull
  public final TextView tvPoleTransLine;

  @NonNull
  public final TextView tvPoleVirtualType;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so bind accepts whatever widget the layout puts under vdesc2; the same
   * holds for vdesc3.
   */
  @NonNull
  public final View vdesc2;

  @NonNull
  public final View vdesc3;

  /**
   * Only stores the references it is given and checks nothing, because bind has already confirmed
   * that each one is non-null.
   */
  private ActivityProductInfoBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnNavi, @NonNull LinearLayout btnScan, @NonNull LinearLayout btnViewMap,
      @NonNull ImageView imgView, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llChangerInfo,
      @NonNull LinearLayout llPoleInfo, @NonNull MapViewFix mapView,
      @NonNull RecyclerView rcylBasePhotos, @NonNull RecyclerView rcylChangerPhotos,
      @NonNull RecyclerView rcylPolePhotos, @NonNull TextView tvAlt,
      @NonNull TextView tvChangerHookPole, @NonNull TextView tvChangerName,
      @NonNull TextView tvChangerTransLine, @NonNull TextView tvChangerType,
      @NonNull TextView tvDesc, @NonNull TextView tvDesc2, @NonNull TextView tvDesc3,
      @NonNull TextView tvLatlon, @NonNull TextView tvName, @NonNull TextView tvPoleHigh,
      @NonNull TextView tvPoleNumber, @NonNull TextView tvPolePhyType,
      @NonNull TextView tvPoleSuperPole, @NonNull TextView tvPoleTransLine,
      @NonNull TextView tvPoleVirtualType, @NonNull TextView tvTime, @NonNull View vdesc2,
      @NonNull View vdesc3) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnNavi = btnNavi;
    this.btnScan = btnScan;
    this.btnViewMap = btnViewMap;
    this.imgView = imgView;
    this.includeStatusBar = includeStatusBar;
    this.listFooter = listFooter;
    this.llChangerInfo = llChangerInfo;
    this.llPoleInfo = llPoleInfo;
    this.mapView = mapView;
    this.rcylBasePhotos = rcylBasePhotos;
    this.rcylChangerPhotos = rcylChangerPhotos;
    this.rcylPolePhotos = rcylPolePhotos;
    this.tvAlt = tvAlt;
    this.tvChangerHookPole = tvChangerHookPole;
    this.tvChangerName = tvChangerName;
    this.tvChangerTransLine = tvChangerTransLine;
    this.tvChangerType = tvChangerType;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvPoleHigh = tvPoleHigh;
    this.tvPoleNumber = tvPoleNumber;
    this.tvPolePhyType = tvPolePhyType;
    this.tvPoleSuperPole = tvPoleSuperPole;
    this.tvPoleTransLine = tvPoleTransLine;
    this.tvPoleVirtualType = tvPoleVirtualType;
    this.tvTime = tvTime;
    this.vdesc2 = vdesc2;
    this.vdesc3 = vdesc3;
  }

  /**
   * Returns the same root view that bind received, already narrowed to RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with a null parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false even when attaching is wanted. Given a parent, the inflater still builds layout
    // params for it, and with false it returns the layout's own root instead of the parent, which
    // bind needs for its lookups and cast.
    View root = inflater.inflate(R.layout.activity_product_info, parent, false);
    // Attaching after inflation puts the root under parent with the params built above, and parent
    // must be non-null on this path.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a hierarchy inflated elsewhere. rootView must be a RelativeLayout and must
   * contain every id looked up below.
   */
  @NonNull
  public static ActivityProductInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so a missing view can be named in the exception.
    int id;
    // The labeled block lets any failed lookup jump straight to the error path, with id still set
    // to the failing resource, and skips the remaining lookups. For example, if everything up to
    // ll_changer_info is found but ll_pole_info is not, id holds R.id.ll_pole_info when control
    // leaves the block.
    missingId: {
      id = R.id.btnEdit;
      // findViewById searches rootView and its descendants, and if an id appears more than once,
      // the first match found is the one bound.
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

      // The include is found by the id given on the include tag, which replaces the id of the
      // included layout's root.
      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The found view is handed to LayoutStatusBarPowerBinding.bind, and the constructor receives
      // the resulting binding, not the raw view.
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

      id = R.id.tv_changer_hook_pole;
      TextView tvChangerHookPole = rootView.findViewById(id);
      if (tvChangerHookPole == null) {
        break missingId;
      }

      id = R.id.tv_changer_name;
      TextView tvChangerName = rootView.findViewById(id);
      if (tvChangerName == null) {
        break missingId;
      }

      id = R.id.tv_changer_trans_line;
      TextView tvChangerTransLine = rootView.findViewById(id);
      if (tvChangerTransLine == null) {
        break missingId;
      }

      id = R.id.tv_changer_type;
      TextView tvChangerType = rootView.findViewById(id);
      if (tvChangerType == null) {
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

      id = R.id.tv_pole_high;
      TextView tvPoleHigh = rootView.findViewById(id);
      if (tvPoleHigh == null) {
        break missingId;
      }

      id = R.id.tv_pole_number;
      TextView tvPoleNumber = rootView.findViewById(id);
      if (tvPoleNumber == null) {
        break missingId;
      }

      id = R.id.tv_pole_phy_type;
      TextView tvPolePhyType = rootView.findViewById(id);
      if (tvPolePhyType == null) {
        break missingId;
      }

      id = R.id.tv_pole_super_pole;
      TextView tvPoleSuperPole = rootView.findViewById(id);
      if (tvPoleSuperPole == null) {
        break missingId;
      }

      id = R.id.tv_pole_trans_line;
      TextView tvPoleTransLine = rootView.findViewById(id);
      if (tvPoleTransLine == null) {
        break missingId;
      }

      id = R.id.tv_pole_virtual_type;
      TextView tvPoleVirtualType = rootView.findViewById(id);
      if (tvPoleVirtualType == null) {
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

      // Reached only when all thirty-two lookups have succeeded. The cast to RelativeLayout throws
      // a ClassCastException if the layout's root is another type.
      return new ActivityProductInfoBinding((RelativeLayout) rootView, btnEdit, btnNavi, btnScan,
          btnViewMap, imgView, binding_includeStatusBar, listFooter, llChangerInfo, llPoleInfo,
          mapView, rcylBasePhotos, rcylChangerPhotos, rcylPolePhotos, tvAlt, tvChangerHookPole,
          tvChangerName, tvChangerTransLine, tvChangerType, tvDesc, tvDesc2, tvDesc3, tvLatlon,
          tvName, tvPoleHigh, tvPoleNumber, tvPolePhyType, tvPoleSuperPole, tvPoleTransLine,
          tvPoleVirtualType, tvTime, vdesc2, vdesc3);
    }
    // Turns the numeric id into its full resource name in the form package:id/entry, for example
    // one ending in id/ll_pole_info, so the message points at the layout entry rather than a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means a caller never receives a binding with an
    // unset field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
