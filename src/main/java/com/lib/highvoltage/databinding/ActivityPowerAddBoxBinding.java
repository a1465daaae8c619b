/*
 * Holds the views of the activity_power_add_box layout as final fields so callers reach each child
 * without repeated lookups. Either inflate overload inflates the layout and passes the root to
 * bind; bind can also be called directly on an already inflated root. bind looks up every required
 * id in a fixed order, stops at the first one not found and throws with that id's resource name.
 * Only when all lookups succeed does it call the private constructor. The status bar include is
 * kept as a nested binding, and the root must be a RelativeLayout.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

/**
 * Instances come only from bind after every lookup has succeeded, so no field of a built object is
 * null, and all fields point into the one root hierarchy passed to bind.
 */
public final class ActivityPowerAddBoxBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind fills this and the public rootView field from the same cast root, so
   * both refer to one object.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnAddFlaw;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnDeleteBoxItem;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnScanFaster;

  @NonNull
  public final Button btnUpload;

  @NonNull
  public final EditText edtBoxCol;

  @NonNull
  public final EditText edtBoxName;

  @NonNull
  public final EditText edtBoxQrcodeInfo;

  @NonNull
  public final EditText edtBoxRow;

  @NonNull
  public final EditText edtBoxSwitchQrcodeInfo;

  @NonNull
  public final EditText edtBoxUserQrcodeInfo;

  @NonNull
  public final EditText edtChangerRegionName;

  @NonNull
  public final EditText edtChangerRegionNumber;

  @NonNull
  public final EditText edtDesc;

  @NonNull
  public final EditText edtDistance;

  @NonNull
  public final EditText edtLocation;

  /**
   * Nested binding built from the view with id include_status_bar; the include's own children are
   * reached through this object, not through fields of this class.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final ImageView ivChooseRegionInfo;

  @NonNull
  public final ImageView ivChooseSuperHook;

  @NonNull
  public final ImageView ivScanBoxQrcode;

  @NonNull
  public final ImageView ivScanBoxSwitchQrcode;

  @NonNull
  public final ImageView ivScanBoxUserQrcode;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llBoxInfo;

  @NonNull
  public final LinearLayout llBoxItemInfo;

  @NonNull
  public final LinearLayout llBoxRowCol;

  @NonNull
  public final LinearLayout llDistance;

  @NonNull
  public final ExpandRecyclerView rcylBoxItemPhotos;

  @NonNull
  public final ExpandRecyclerView rcylBoxItems;

  @NonNull
  public final ExpandRecyclerView rcylBoxPhotos;

  /**
   * Filled from the same cast root object as rootView_, with no findViewById call, so it is the
   * same view that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvBoxInfoLable;

  @NonNull
  public final TextView tvBoxItemIndexInfo;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvSuperHook;

  /**
   * Private so that objects come only from bind; the parameter order must match the argument list
   * in bind's return statement, where the cast root is passed twice, first for rootView_ and again
   * for rootView.
   */
  private ActivityPowerAddBoxBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnAddFlaw,
      @NonNull Button btnDelete, @NonNull Button btnDeleteBoxItem, @NonNull Button btnSave,
      @NonNull Button btnScanFaster, @NonNull Button btnUpload, @NonNull EditText edtBoxCol,
      @NonNull EditText edtBoxName, @NonNull EditText edtBoxQrcodeInfo, @NonNull EditText edtBoxRow,
      @NonNull EditText edtBoxSwitchQrcodeInfo, @NonNull EditText edtBoxUserQrcodeInfo,
      @NonNull EditText edtChangerRegionName, @NonNull EditText edtChangerRegionNumber,
      @NonNull EditText edtDesc, @NonNull EditText edtDistance, @NonNull EditText edtLocation,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseRegionInfo,
      @NonNull ImageView ivChooseSuperHook, @NonNull ImageView ivScanBoxQrcode,
      @NonNull ImageView ivScanBoxSwitchQrcode, @NonNull ImageView ivScanBoxUserQrcode,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llBoxInfo,
      @NonNull LinearLayout llBoxItemInfo, @NonNull LinearLayout llBoxRowCol,
      @NonNull LinearLayout llDistance, @NonNull ExpandRecyclerView rcylBoxItemPhotos,
      @NonNull ExpandRecyclerView rcylBoxItems, @NonNull ExpandRecyclerView rcylBoxPhotos,
      @NonNull RelativeLayout rootView, @NonNull TextView tvBoxInfoLable,
      @NonNull TextView tvBoxItemIndexInfo, @NonNull TextView tvCopyright,
      @NonNull TextView tvSuperHook) {
    this.rootView_ = rootView_;
    this.btnAddFlaw = btnAddFlaw;
    this.btnDelete = btnDelete;
    this.btnDeleteBoxItem = btnDeleteBoxItem;
    this.btnSave = btnSave;
    this.btnScanFaster = btnScanFaster;
    this.btnUpload = btnUpload;
    this.edtBoxCol = edtBoxCol;
    this.edtBoxName = edtBoxName;
    this.edtBoxQrcodeInfo = edtBoxQrcodeInfo;
    this.edtBoxRow = edtBoxRow;
    this.edtBoxSwitchQrcodeInfo = edtBoxSwitchQrcodeInfo;
    this.edtBoxUserQrcodeInfo = edtBoxUserQrcodeInfo;
    this.edtChangerRegionName = edtChangerRegionName;
    this.edtChangerRegionNumber = edtChangerRegionNumber;
    this.edtDesc = edtDesc;
    this.edtDistance = edtDistance;
    this.edtLocation = edtLocation;
    this.includeStatusBar = includeStatusBar;
    this.ivChooseRegionInfo = ivChooseRegionInfo;
    this.ivChooseSuperHook = ivChooseSuperHook;
    this.ivScanBoxQrcode = ivScanBoxQrcode;
    this.ivScanBoxSwitchQrcode = ivScanBoxSwitchQrcode;
    this.ivScanBoxUserQrcode = ivScanBoxUserQrcode;
    this.listFooter = listFooter;
    this.llBoxInfo = llBoxInfo;
    this.llBoxItemInfo = llBoxItemInfo;
    this.llBoxRowCol = llBoxRowCol;
    this.llDistance = llDistance;
    this.rcylBoxItemPhotos = rcylBoxItemPhotos;
    this.rcylBoxItems = rcylBoxItems;
    this.rcylBoxPhotos = rcylBoxPhotos;
    this.rootView = rootView;
    this.tvBoxInfoLable = tvBoxInfoLable;
    this.tvBoxItemIndexInfo = tvBoxItemIndexInfo;
    this.tvCopyright = tvCopyright;
    this.tvSuperHook = tvSuperHook;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Satisfies ViewBinding by returning the root stored by bind, the view a caller puts on
    // screen; the narrower RelativeLayout return type is a covariant override.
    return rootView_;
  }

  @NonNull
  public static ActivityPowerAddBoxBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerAddBoxBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // without adding the view. The returned view is therefore the layout root itself, which is
    // what bind needs, rather than the parent.
    View root = inflater.inflate(R.layout.activity_power_add_box, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws NullPointerException;
    // attaching after inflation keeps root pointing at the layout root.
    if (attachToParent) {
      parent.addView(root);
    }
    // If a required child is missing, bind throws here, after the root may already have been added
    // to parent.
    return bind(root);
  }

  /**
   * Checks ids against rootView and its descendants in declaration order. If two views are
   * missing, only the first one checked is named in the exception; for example, btnAddFlaw is
   * reported before btnDelete.
   */
  @NonNull
  public static ActivityPowerAddBoxBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which goes into the error message.
    int id;
    // The block is left normally only through the return at its end, so the throw after it runs
    // exactly when some lookup returned null.
    missingId: {
      id = R.id.btnAddFlaw;
      Button btnAddFlaw = rootView.findViewById(id);
      if (btnAddFlaw == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btn_delete_box_item;
      Button btnDeleteBoxItem = rootView.findViewById(id);
      if (btnDeleteBoxItem == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_scan_faster;
      Button btnScanFaster = rootView.findViewById(id);
      if (btnScanFaster == null) {
        break missingId;
      }

      id = R.id.btnUpload;
      Button btnUpload = rootView.findViewById(id);
      if (btnUpload == null) {
        break missingId;
      }

      id = R.id.edt_box_col;
      EditText edtBoxCol = rootView.findViewById(id);
      if (edtBoxCol == null) {
        break missingId;
      }

      id = R.id.edt_box_name;
      EditText edtBoxName = rootView.findViewById(id);
      if (edtBoxName == null) {
        break missingId;
      }

      id = R.id.edt_box_qrcode_info;
      EditText edtBoxQrcodeInfo = rootView.findViewById(id);
      if (edtBoxQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.edt_box_row;
      EditText edtBoxRow = rootView.findViewById(id);
      if (edtBoxRow == null) {
        break missingId;
      }

      id = R.id.edt_box_switch_qrcode_info;
      EditText edtBoxSwitchQrcodeInfo = rootView.findViewById(id);
      if (edtBoxSwitchQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.edt_box_user_qrcode_info;
      EditText edtBoxUserQrcodeInfo = rootView.findViewById(id);
      if (edtBoxUserQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.edt_changer_region_name;
      EditText edtChangerRegionName = rootView.findViewById(id);
      if (edtChangerRegionName == null) {
        break missingId;
      }

      id = R.id.edt_changer_region_number;
      EditText edtChangerRegionNumber = rootView.findViewById(id);
      if (edtChangerRegionNumber == null) {
        break missingId;
      }

      id = R.id.edt_desc;
      EditText edtDesc = rootView.findViewById(id);
      if (edtDesc == null) {
        break missingId;
      }

      id = R.id.edt_distance;
      EditText edtDistance = rootView.findViewById(id);
      if (edtDistance == null) {
        break missingId;
      }

      id = R.id.edt_location;
      EditText edtLocation = rootView.findViewById(id);
      if (edtLocation == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Looked up as a plain View because the next step wraps it in its own binding class; this
      // null check still reports include_status_bar if the include itself is absent.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // Children inside the include are resolved by LayoutStatusBarPowerBinding.bind rather than
      // by lookups here, so this block checks only that the include's own view exists.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_region_info;
      ImageView ivChooseRegionInfo = rootView.findViewById(id);
      if (ivChooseRegionInfo == null) {
        break missingId;
      }

      id = R.id.iv_choose_super_hook;
      ImageView ivChooseSuperHook = rootView.findViewById(id);
      if (ivChooseSuperHook == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_qrcode;
      ImageView ivScanBoxQrcode = rootView.findViewById(id);
      if (ivScanBoxQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_switch_qrcode;
      ImageView ivScanBoxSwitchQrcode = rootView.findViewById(id);
      if (ivScanBoxSwitchQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_user_qrcode;
      ImageView ivScanBoxUserQrcode = rootView.findViewById(id);
      if (ivScanBoxUserQrcode == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_box_info;
      LinearLayout llBoxInfo = rootView.findViewById(id);
      if (llBoxInfo == null) {
        break missingId;
      }

      id = R.id.ll_box_item_info;
      LinearLayout llBoxItemInfo = rootView.findViewById(id);
      if (llBoxItemInfo == null) {
        break missingId;
      }

      id = R.id.ll_box_row_col;
      LinearLayout llBoxRowCol = rootView.findViewById(id);
      if (llBoxRowCol == null) {
        break missingId;
      }

      id = R.id.ll_distance;
      LinearLayout llDistance = rootView.findViewById(id);
      if (llDistance == null) {
        break missingId;
      }

      id = R.id.rcyl_box_item_photos;
      ExpandRecyclerView rcylBoxItemPhotos = rootView.findViewById(id);
      if (rcylBoxItemPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_box_items;
      ExpandRecyclerView rcylBoxItems = rootView.findViewById(id);
      if (rcylBoxItems == null) {
        break missingId;
      }

      id = R.id.rcyl_box_photos;
      ExpandRecyclerView rcylBoxPhotos = rootView.findViewById(id);
      if (rcylBoxPhotos == null) {
        break missingId;
      }

      // The root is cast instead of looked up. Because the cast runs before the TextView lookups,
      // a root of another type throws ClassCastException here even if later views would also be
      // missing.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.tv_box_info_lable;
      TextView tvBoxInfoLable = rootView.findViewById(id);
      if (tvBoxInfoLable == null) {
        break missingId;
      }

      id = R.id.tv_box_item_index_info;
      TextView tvBoxItemIndexInfo = rootView.findViewById(id);
      if (tvBoxItemIndexInfo == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_super_hook;
      TextView tvSuperHook = rootView.findViewById(id);
      if (tvSuperHook == null) {
        break missingId;
      }

      // All lookups succeeded. The cast root is passed as the first argument, and again through
      // rootView_ as the rootView field, in the constructor's parameter order.
      return new ActivityPowerAddBoxBinding((RelativeLayout) rootView, btnAddFlaw, btnDelete,
          btnDeleteBoxItem, btnSave, btnScanFaster, btnUpload, edtBoxCol, edtBoxName,
          edtBoxQrcodeInfo, edtBoxRow, edtBoxSwitchQrcodeInfo, edtBoxUserQrcodeInfo,
          edtChangerRegionName, edtChangerRegionNumber, edtDesc, edtDistance, edtLocation,
          binding_includeStatusBar, ivChooseRegionInfo, ivChooseSuperHook, ivScanBoxQrcode,
          ivScanBoxSwitchQrcode, ivScanBoxUserQrcode, listFooter, llBoxInfo, llBoxItemInfo,
          llBoxRowCol, llDistance, rcylBoxItemPhotos, rcylBoxItems, rcylBoxPhotos, rootView_,
          tvBoxInfoLable, tvBoxItemIndexInfo, tvCopyright, tvSuperHook);
    }
    // getResourceName turns the int id into its full package:type/entry name, so the message shows
    // a readable name such as one ending in id/btn_delete_box_item instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported at bind time with the id's name, instead of surfacing later as a
    // null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
