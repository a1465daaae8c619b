/*
 * Connects the views of the activity_powerbox_info layout to typed fields, so callers can use them
 * without looking each one up. Both inflate overloads load the layout and hand its root to bind.
 * bind finds each required view by id, in a fixed order, under that root. If every lookup
 * succeeds, bind passes the root and all found views to the private constructor, which stores them
 * in final fields. If any lookup fails, bind stops at that view and throws a NullPointerException
 * naming its resource id, so a partly filled binding is never returned.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.view.BoxUserGridView;

/**
 * The constructor is private, so instances come only from bind, either directly or through
 * inflate. Each public field holds the view that bind found for the matching id.
 */
public final class ActivityPowerboxInfoBinding implements ViewBinding {
  /**
   * bind casts the root it is given to RelativeLayout, so the layout's top element must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnNavi;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final LinearLayout btnViewMap;

  /**
   * This view is looked up by id like the others, and findViewById also tests the view it is
   * called on. If the root itself carries fragment_root, this field and rootView therefore refer
   * to the same view.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  /**
   * The field is typed as BoxUserGridView, so the layout must place that class, or a subclass, at
   * grid_box_cell_row_col. Otherwise the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final BoxUserGridView gridBoxCellRowCol;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llBoxCustomerInfo;

  @NonNull
  public final LinearLayout llBoxInfo;

  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final RecyclerView rcylBasePhotos;

  @NonNull
  public final RecyclerView rcylBoxCellPhotos;

  @NonNull
  public final RecyclerView rcylBoxPhotos;

  @NonNull
  public final RecyclerView rcylCustomerBillPhotos;

  @NonNull
  public final RecyclerView rcylCustomerDevicesPhotos;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvBoxArea;

  @NonNull
  public final TextView tvBoxCellInfo;

  @NonNull
  public final TextView tvBoxCellQrcode;

  @NonNull
  public final TextView tvBoxInfoLable;

  @NonNull
  public final TextView tvBoxNumber;

  @NonNull
  public final TextView tvBoxQrcode;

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
  public final TextView tvTime;

  /**
   * The field is typed as plain View, so any view class at vdesc2 satisfies bind. Callers need a
   * cast to use anything beyond View methods.
   */
  @NonNull
  public final View vdesc2;

  @NonNull
  public final View vdesc3;

  /**
   * The constructor stores the views exactly as bind found them and does no checks of its own. The
   * non-null guarantee of every field rests on bind having tested each one first. Many parameters
   * share a type, so an argument order that differs from this list would still compile but bind
   * the wrong views.
   */
  private ActivityPowerboxInfoBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnNavi, @NonNull LinearLayout btnScan,
      @NonNull ImageButton btnShare, @NonNull LinearLayout btnViewMap,
      @NonNull RelativeLayout fragmentRoot, @NonNull BoxUserGridView gridBoxCellRowCol,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imgView,
      @NonNull LinearLayout layoutImages, @NonNull LinearLayout listFooter,
      @NonNull LinearLayout llBoxCustomerInfo, @NonNull LinearLayout llBoxInfo,
      @NonNull ProgressBar progressBarInfo, @NonNull RecyclerView rcylBasePhotos,
      @NonNull RecyclerView rcylBoxCellPhotos, @NonNull RecyclerView rcylBoxPhotos,
      @NonNull RecyclerView rcylCustomerBillPhotos, @NonNull RecyclerView rcylCustomerDevicesPhotos,
      @NonNull ConstraintLayout rlayoutTop, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvAlt, @NonNull TextView tvBoxArea, @NonNull TextView tvBoxCellInfo,
      @NonNull TextView tvBoxCellQrcode, @NonNull TextView tvBoxInfoLable,
      @NonNull TextView tvBoxNumber, @NonNull TextView tvBoxQrcode, @NonNull TextView tvCustomerName,
      @NonNull TextView tvCustomerNumber, @NonNull TextView tvDesc, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvLatlon, @NonNull TextView tvName,
      @NonNull TextView tvTime, @NonNull View vdesc2, @NonNull View vdesc3) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnNavi = btnNavi;
    this.btnScan = btnScan;
    this.btnShare = btnShare;
    this.btnViewMap = btnViewMap;
    this.fragmentRoot = fragmentRoot;
    this.gridBoxCellRowCol = gridBoxCellRowCol;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imgView = imgView;
    this.layoutImages = layoutImages;
    this.listFooter = listFooter;
    this.llBoxCustomerInfo = llBoxCustomerInfo;
    this.llBoxInfo = llBoxInfo;
    this.progressBarInfo = progressBarInfo;
    this.rcylBasePhotos = rcylBasePhotos;
    this.rcylBoxCellPhotos = rcylBoxCellPhotos;
    this.rcylBoxPhotos = rcylBoxPhotos;
    this.rcylCustomerBillPhotos = rcylCustomerBillPhotos;
    this.rcylCustomerDevicesPhotos = rcylCustomerDevicesPhotos;
    this.rlayoutTop = rlayoutTop;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvAlt = tvAlt;
    this.tvBoxArea = tvBoxArea;
    this.tvBoxCellInfo = tvBoxCellInfo;
    this.tvBoxCellQrcode = tvBoxCellQrcode;
    this.tvBoxInfoLable = tvBoxInfoLable;
    this.tvBoxNumber = tvBoxNumber;
    this.tvBoxQrcode = tvBoxQrcode;
    this.tvCustomerName = tvCustomerName;
    this.tvCustomerNumber = tvCustomerNumber;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvLatlon = tvLatlon;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.vdesc2 = vdesc2;
    this.vdesc3 = vdesc3;
  }

  /**
   * Returns the same root view that bind received, narrowed to RelativeLayout, as the top of the
   * bound hierarchy.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): no parent supplies layout params to the root, and
   * nothing is attached.
   */
  @NonNull
  public static ActivityPowerboxInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because the new root is added to it
   * through addView.
   */
  @NonNull
  public static ActivityPowerboxInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent while still returning the inflated root. With attachToRoot true it would return
    // parent instead, and bind would then search and cast the wrong view.
    View root = inflater.inflate(R.layout.activity_powerbox_info, parent, false);
    // Attaching happens here, after inflation, so the attach choice never changes which view is
    // returned.
    if (attachToParent) {
      parent.addView(root);
    }
    // Lookups start from the inflated root, not from parent, so views elsewhere in parent are
    // never matched.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated from activity_powerbox_info. The root must be a
   * RelativeLayout and must contain every id checked below, or this method throws.
   */
  @NonNull
  public static ActivityPowerboxInfoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Each step sets id before its lookup, so on a break id still holds the value that failed.
      // For example, if btnEdit is absent, id equals R.id.btnEdit at the break and no later lookup
      // runs.
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants and returns the first match it finds,
      // so two views sharing an id would bind only the first one found.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnEdit;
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

      id = R.id.btnShare;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      LinearLayout btnViewMap = rootView.findViewById(id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.fragment_root;
      RelativeLayout fragmentRoot = rootView.findViewById(id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.grid_box_cell_row_col;
      BoxUserGridView gridBoxCellRowCol = rootView.findViewById(id);
      if (gridBoxCellRowCol == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_box_customer_info;
      LinearLayout llBoxCustomerInfo = rootView.findViewById(id);
      if (llBoxCustomerInfo == null) {
        break missingId;
      }

      id = R.id.ll_box_info;
      LinearLayout llBoxInfo = rootView.findViewById(id);
      if (llBoxInfo == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressBar progressBarInfo = rootView.findViewById(id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.rcyl_base_photos;
      RecyclerView rcylBasePhotos = rootView.findViewById(id);
      if (rcylBasePhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_box_cell_photos;
      RecyclerView rcylBoxCellPhotos = rootView.findViewById(id);
      if (rcylBoxCellPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_box_photos;
      RecyclerView rcylBoxPhotos = rootView.findViewById(id);
      if (rcylBoxPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_customer_bill_photos;
      RecyclerView rcylCustomerBillPhotos = rootView.findViewById(id);
      if (rcylCustomerBillPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_customer_devices_photos;
      RecyclerView rcylCustomerDevicesPhotos = rootView.findViewById(id);
      if (rcylCustomerDevicesPhotos == null) {
        break missingId;
      }

      // Here rlayoutTop must be a ConstraintLayout. ActivityQaBinding binds the same id name as a
      // LinearLayout, because each binding follows the types in its own layout.
      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tvAlt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_box_area;
      TextView tvBoxArea = rootView.findViewById(id);
      if (tvBoxArea == null) {
        break missingId;
      }

      id = R.id.tv_box_cell_info;
      TextView tvBoxCellInfo = rootView.findViewById(id);
      if (tvBoxCellInfo == null) {
        break missingId;
      }

      id = R.id.tv_box_cell_qrcode;
      TextView tvBoxCellQrcode = rootView.findViewById(id);
      if (tvBoxCellQrcode == null) {
        break missingId;
      }

      id = R.id.tv_box_info_lable;
      TextView tvBoxInfoLable = rootView.findViewById(id);
      if (tvBoxInfoLable == null) {
        break missingId;
      }

      id = R.id.tv_box_number;
      TextView tvBoxNumber = rootView.findViewById(id);
      if (tvBoxNumber == null) {
        break missingId;
      }

      id = R.id.tv_box_qrcode;
      TextView tvBoxQrcode = rootView.findViewById(id);
      if (tvBoxQrcode == null) {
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

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The vdesc2 and vdesc3 lookups accept any View, so they fail only when the id is absent,
      // never on type.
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

      // Reached only when all lookups succeed. The cast is not covered by the missing-id check, so
      // a root of another type throws ClassCastException here rather than the NullPointerException
      // below.
      return new ActivityPowerboxInfoBinding((RelativeLayout) rootView, btnBack, btnEdit, btnNavi,
          btnScan, btnShare, btnViewMap, fragmentRoot, gridBoxCellRowCol, horizontalScrollView1,
          imgView, layoutImages, listFooter, llBoxCustomerInfo, llBoxInfo, progressBarInfo,
          rcylBasePhotos, rcylBoxCellPhotos, rcylBoxPhotos, rcylCustomerBillPhotos,
          rcylCustomerDevicesPhotos, rlayoutTop, toolbarTopGuideline, tvAlt, tvBoxArea,
          tvBoxCellInfo, tvBoxCellQrcode, tvBoxInfoLable, tvBoxNumber, tvBoxQrcode, tvCustomerName,
          tvCustomerNumber, tvDesc, tvDesc2, tvDesc3, tvLatlon, tvName, tvTime, vdesc2, vdesc3);
    }
    // Reached only through a break. getResourceName turns the numeric id into a name of the form
    // package:type/entry, and throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed text with that name. For example, a missing tvTime view yields a
    // message ending in id/tvTime.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
