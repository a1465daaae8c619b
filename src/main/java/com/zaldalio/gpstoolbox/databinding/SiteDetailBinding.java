/*
 * Holds typed, final references to the views of the site_detail layout, so callers reach each
 * widget as a field instead of looking it up by id. A caller either uses one of the inflate
 * methods, which build the view tree and hand its root to bind, or calls bind directly on a tree
 * it already has. bind looks up every required id under the root in a fixed order. Only when all
 * of them are present does it call the private constructor, which stores each view once. If any id
 * is absent the method throws instead of returning a partly filled binding, so every field of a
 * returned instance is non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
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
 * Instances exist only through bind, since the constructor is private. After that the fields never
 * change, so a binding stays tied to the one view tree it was built from.
 */
public final class SiteDetailBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot. bind fills it by casting the view passed in, so
   * that view must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnBrowser;

  @NonNull
  public final Button btnCategory;

  @NonNull
  public final Button btnIcMore;

  @NonNull
  public final Button btnInfoMore;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkSave;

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
  public final EditText editName;

  @NonNull
  public final EditText editSatelliteCount;

  @NonNull
  public final EditText edtBoxCol;

  @NonNull
  public final EditText edtBoxNumber;

  @NonNull
  public final EditText edtBoxQrcodeInfo;

  @NonNull
  public final EditText edtBoxRow;

  @NonNull
  public final EditText edtBoxUserQrcodeInfo;

  @NonNull
  public final BoxUserGridView gridBoxUser;

  @NonNull
  public final ImageView ivScanBoxQrcode;

  @NonNull
  public final ImageView ivScanBoxUserQrcode;

  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final LinearLayout layInfoMore;

  @NonNull
  public final LinearLayout layoutCategory;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llBoxCodeLayout;

  @NonNull
  public final LinearLayout llBoxInfo;

  @NonNull
  public final LinearLayout llBoxRowCol;

  @NonNull
  public final LinearLayout llBoxUserCodeLayout;

  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RecyclerView rcylBoxuserPhotos;

  @NonNull
  public final RecyclerView rcylPhotos;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  /**
   * Points to the same object as rootView_. bind casts the passed root to RelativeLayout once for
   * the first constructor argument, and again into a local that is passed in this position, so
   * both fields hold the root view.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvBoxInfoLable;

  @NonNull
  public final TextView tvCopyright;

  private SiteDetailBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnBrowser,
      @NonNull Button btnCategory, @NonNull Button btnIcMore, @NonNull Button btnInfoMore,
      @NonNull Button btnPhoto, @NonNull Button btnSave, @NonNull CheckBox chkSave,
      @NonNull EditText editAccuracy, @NonNull EditText editDesc, @NonNull EditText editDesc2,
      @NonNull EditText editDesc3, @NonNull EditText editLocation, @NonNull EditText editName,
      @NonNull EditText editSatelliteCount, @NonNull EditText edtBoxCol,
      @NonNull EditText edtBoxNumber, @NonNull EditText edtBoxQrcodeInfo,
      @NonNull EditText edtBoxRow, @NonNull EditText edtBoxUserQrcodeInfo,
      @NonNull BoxUserGridView gridBoxUser, @NonNull ImageView ivScanBoxQrcode,
      @NonNull ImageView ivScanBoxUserQrcode, @NonNull LinearLayout layButtom,
      @NonNull LinearLayout layInfoMore, @NonNull LinearLayout layoutCategory,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llBoxCodeLayout,
      @NonNull LinearLayout llBoxInfo, @NonNull LinearLayout llBoxRowCol,
      @NonNull LinearLayout llBoxUserCodeLayout, @NonNull RadioButton radio0,
      @NonNull RadioButton radio1, @NonNull RadioButton radio2, @NonNull RadioButton radio3,
      @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup1,
      @NonNull RecyclerView rcylBoxuserPhotos, @NonNull RecyclerView rcylPhotos,
      @NonNull ConstraintLayout rlayoutTop, @NonNull RelativeLayout rootView,
      @NonNull Spinner spinner1, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvBoxInfoLable, @NonNull TextView tvCopyright) {
    this.rootView_ = rootView_;
    this.btnBrowser = btnBrowser;
    this.btnCategory = btnCategory;
    this.btnIcMore = btnIcMore;
    this.btnInfoMore = btnInfoMore;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.chkSave = chkSave;
    this.editAccuracy = editAccuracy;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editDesc3 = editDesc3;
    this.editLocation = editLocation;
    this.editName = editName;
    this.editSatelliteCount = editSatelliteCount;
    this.edtBoxCol = edtBoxCol;
    this.edtBoxNumber = edtBoxNumber;
    this.edtBoxQrcodeInfo = edtBoxQrcodeInfo;
    this.edtBoxRow = edtBoxRow;
    this.edtBoxUserQrcodeInfo = edtBoxUserQrcodeInfo;
    this.gridBoxUser = gridBoxUser;
    this.ivScanBoxQrcode = ivScanBoxQrcode;
    this.ivScanBoxUserQrcode = ivScanBoxUserQrcode;
    this.layButtom = layButtom;
    this.layInfoMore = layInfoMore;
    this.layoutCategory = layoutCategory;
    this.listFooter = listFooter;
    this.llBoxCodeLayout = llBoxCodeLayout;
    this.llBoxInfo = llBoxInfo;
    this.llBoxRowCol = llBoxRowCol;
    this.llBoxUserCodeLayout = llBoxUserCodeLayout;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup1 = radioGroup1;
    this.rcylBoxuserPhotos = rcylBoxuserPhotos;
    this.rcylPhotos = rcylPhotos;
    this.rlayoutTop = rlayoutTop;
    this.rootView = rootView;
    this.spinner1 = spinner1;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvBoxInfoLable = tvBoxInfoLable;
    this.tvCopyright = tvCopyright;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the top of the tree the binding was made from, the same view that bind received.
    return rootView_;
  }

  @NonNull
  public static SiteDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout attributes have no container to be resolved
    // against and the view is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the root's layout attributes are resolved against it, but
    // attachToRoot is always false here. Attaching is done separately below so the returned root
    // is the inflated view itself; when LayoutInflater attaches, it returns the parent instead.
    View root = inflater.inflate(R.layout.site_detail, parent, false);
    // When attachToParent is true, parent must not be null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // The new tree is checked the same way as a caller-supplied one, so a layout missing any
    // required id fails here too.
    return bind(root);
  }

  @NonNull
  public static SiteDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Each step writes the id before its lookup, so after a break the variable names exactly the
    // view that failed, and the remaining lookups are skipped. Example: if both btnPhoto and
    // tv_copyright are absent, the block exits at the btnPhoto check and only that name is
    // reported.
    missingId: {
      id = R.id.btnBrowser;
      // findViewById searches the root and its descendants and returns the first match. If the id
      // belongs to a view of another type, the cast throws ClassCastException instead of breaking
      // out of the block.
      Button btnBrowser = (Button) rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnCategory;
      Button btnCategory = (Button) rootView.findViewById(id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnIcMore;
      Button btnIcMore = (Button) rootView.findViewById(id);
      if (btnIcMore == null) {
        break missingId;
      }

      id = R.id.btnInfoMore;
      Button btnInfoMore = (Button) rootView.findViewById(id);
      if (btnInfoMore == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = (Button) rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Ids here mix naming styles, while the fields are camelCase forms of them; for example,
      // R.id.chk_save fills chkSave.
      id = R.id.chk_save;
      CheckBox chkSave = (CheckBox) rootView.findViewById(id);
      if (chkSave == null) {
        break missingId;
      }

      id = R.id.editAccuracy;
      EditText editAccuracy = (EditText) rootView.findViewById(id);
      if (editAccuracy == null) {
        break missingId;
      }

      id = R.id.editDesc;
      EditText editDesc = (EditText) rootView.findViewById(id);
      if (editDesc == null) {
        break missingId;
      }

      id = R.id.editDesc2;
      EditText editDesc2 = (EditText) rootView.findViewById(id);
      if (editDesc2 == null) {
        break missingId;
      }

      id = R.id.editDesc3;
      EditText editDesc3 = (EditText) rootView.findViewById(id);
      if (editDesc3 == null) {
        break missingId;
      }

      id = R.id.editLocation;
      EditText editLocation = (EditText) rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = (EditText) rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = (EditText) rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      id = R.id.edt_box_col;
      EditText edtBoxCol = (EditText) rootView.findViewById(id);
      if (edtBoxCol == null) {
        break missingId;
      }

      id = R.id.edt_box_number;
      EditText edtBoxNumber = (EditText) rootView.findViewById(id);
      if (edtBoxNumber == null) {
        break missingId;
      }

      id = R.id.edt_box_qrcode_info;
      EditText edtBoxQrcodeInfo = (EditText) rootView.findViewById(id);
      if (edtBoxQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.edt_box_row;
      EditText edtBoxRow = (EditText) rootView.findViewById(id);
      if (edtBoxRow == null) {
        break missingId;
      }

      id = R.id.edt_box_user_qrcode_info;
      EditText edtBoxUserQrcodeInfo = (EditText) rootView.findViewById(id);
      if (edtBoxUserQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.grid_box_user;
      // The cast to the app's own BoxUserGridView requires a view of that class, or a subclass, at
      // this id. A view of any other class throws ClassCastException before the null check.
      BoxUserGridView gridBoxUser = (BoxUserGridView) rootView.findViewById(id);
      if (gridBoxUser == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_qrcode;
      ImageView ivScanBoxQrcode = (ImageView) rootView.findViewById(id);
      if (ivScanBoxQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_user_qrcode;
      ImageView ivScanBoxUserQrcode = (ImageView) rootView.findViewById(id);
      if (ivScanBoxUserQrcode == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = (LinearLayout) rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layInfoMore;
      LinearLayout layInfoMore = (LinearLayout) rootView.findViewById(id);
      if (layInfoMore == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = (LinearLayout) rootView.findViewById(id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = (LinearLayout) rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_box_code_layout;
      LinearLayout llBoxCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (llBoxCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_box_info;
      LinearLayout llBoxInfo = (LinearLayout) rootView.findViewById(id);
      if (llBoxInfo == null) {
        break missingId;
      }

      id = R.id.ll_box_row_col;
      LinearLayout llBoxRowCol = (LinearLayout) rootView.findViewById(id);
      if (llBoxRowCol == null) {
        break missingId;
      }

      id = R.id.ll_box_user_code_layout;
      LinearLayout llBoxUserCodeLayout = (LinearLayout) rootView.findViewById(id);
      if (llBoxUserCodeLayout == null) {
        break missingId;
      }

      // The five radio buttons and radioGroup1 are looked up separately, and this class records no
      // link between them.
      id = R.id.radio0;
      RadioButton radio0 = (RadioButton) rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = (RadioButton) rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = (RadioButton) rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = (RadioButton) rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = (RadioButton) rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = (RadioGroup) rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rcyl_boxuser_photos;
      RecyclerView rcylBoxuserPhotos = (RecyclerView) rootView.findViewById(id);
      if (rcylBoxuserPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      RecyclerView rcylPhotos = (RecyclerView) rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = (ConstraintLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // No lookup is needed for the root, because it is the view bind received. It is cast once
      // more so it can also fill the rootView field, and this cast throws ClassCastException if
      // the root is not a RelativeLayout.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.spinner1;
      Spinner spinner1 = (Spinner) rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      // A Guideline is looked up like any other view, so it must be present at this id even though
      // it only positions other children.
      Guideline toolbarTopGuideline = (Guideline) rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_box_info_lable;
      TextView tvBoxInfoLable = (TextView) rootView.findViewById(id);
      if (tvBoxInfoLable == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The arguments must stay in the constructor's
      // parameter order, since many share a type and a swap would still compile.
      return new SiteDetailBinding((RelativeLayout) rootView, btnBrowser, btnCategory, btnIcMore,
          btnInfoMore, btnPhoto, btnSave, chkSave, editAccuracy, editDesc, editDesc2, editDesc3,
          editLocation, editName, editSatelliteCount, edtBoxCol, edtBoxNumber, edtBoxQrcodeInfo,
          edtBoxRow, edtBoxUserQrcodeInfo, gridBoxUser, ivScanBoxQrcode, ivScanBoxUserQrcode,
          layButtom, layInfoMore, layoutCategory, listFooter, llBoxCodeLayout, llBoxInfo,
          llBoxRowCol, llBoxUserCodeLayout, radio0, radio1, radio2, radio3, radio4, radioGroup1,
          rcylBoxuserPhotos, rcylPhotos, rlayoutTop, rootView_, spinner1, toolbarTopGuideline,
          tvBoxInfoLable, tvCopyright);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the id as named in the resources. It throws Resources.NotFoundException if the id is
    // unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends here as a NullPointerException, never as a null field, so code
    // holding a binding need not null-check its views.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
