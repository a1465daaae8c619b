/*
 * Binds the widgets of the site_add_new layout to typed final fields, so callers can reach each
 * widget without their own lookups. Both inflate overloads build the view tree from
 * R.layout.site_add_new and pass its root to bind. bind looks up each required child ID under that
 * root in a fixed order. If every lookup succeeds, the private constructor stores the found views
 * and getRoot returns the root; otherwise the first ID with no match ends bind with a
 * NullPointerException naming that ID. Each instance belongs to one view tree, and its references
 * never change after construction.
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
 * Implements ViewBinding, whose getRoot lets generic code fetch the top view; every other field is
 * a public final reference to a view in that root's tree, set once by the constructor.
 */
public final class SiteAddNewBinding implements ViewBinding {
  /**
   * Private root returned by getRoot; bind passes the same view object for this field and for the
   * public rootView field, cast to RelativeLayout each time.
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

  /**
   * radio0 to radio4 and radioGroup1 are found as separate IDs anywhere in the tree; nothing here
   * checks that the buttons sit inside the group, so that nesting depends on the layout file
   * alone.
   */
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
   * Holds the same object as rootView_, under the layout root's own ID name; the constructor and
   * bind call it rootView2 only to keep it apart from their parameter named rootView.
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

  private SiteAddNewBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBrowser,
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
      @NonNull ConstraintLayout rlayoutTop, @NonNull RelativeLayout rootView2,
      @NonNull Spinner spinner1, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvBoxInfoLable, @NonNull TextView tvCopyright) {
    // rootView_ takes the parameter rootView while the public rootView field takes rootView2; bind
    // supplies the same view for both.
    this.rootView_ = rootView;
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
    this.rootView = rootView2;
    this.spinner1 = spinner1;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvBoxInfoLable = tvBoxInfoLable;
    this.tvCopyright = tvCopyright;
  }

  /**
   * Returns the private root reference, which is the exact view bind received and never one of its
   * children.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root's layout attributes from the
   * XML are not resolved against any container, and the view stays detached until the caller adds
   * it.
   */
  @NonNull
  public static SiteAddNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates with attachToRoot false and attaches the root itself when asked. This keeps
   * bind working on the inflated root rather than on the parent that LayoutInflater returns when
   * it does the attaching.
   */
  @NonNull
  public static SiteAddNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent, even with false, lets LayoutInflater create layout parameters for the root
    // that suit the parent's type; with a null parent, those attributes are dropped.
    View root = inflater.inflate(R.layout.site_add_new, parent, false);
    // attachToParent true needs a non-null parent, because addView is called on it directly; the
    // root goes after the parent's existing children.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing ID throws while the root is already inside the
    // parent.
    return bind(root);
  }

  /**
   * Works on any view whose tree holds these IDs, not only one built by inflate, but rootView must
   * itself be a RelativeLayout because it is cast below. For example, a tree without chk_save
   * fails after the six button lookups succeed, and later IDs such as editAccuracy are never
   * checked.
   */
  @NonNull
  public static SiteAddNewBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so after a break it holds the ID that was not found. The label
    // missingId and the String missingId below share a name, but Java keeps labels and variables
    // in separate namespaces.
    int id;
    missingId: {
      id = R.id.btnBrowser;
      // findViewById searches rootView and all its descendants and returns the first match or
      // null. Its result is cast to the declared local type, so a view of another class under this
      // ID throws ClassCastException instead of taking the missing-ID path.
      Button btnBrowser = rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnCategory;
      Button btnCategory = rootView.findViewById(id);
      if (btnCategory == null) {
        break missingId;
      }

      id = R.id.btnIcMore;
      Button btnIcMore = rootView.findViewById(id);
      if (btnIcMore == null) {
        break missingId;
      }

      id = R.id.btnInfoMore;
      Button btnInfoMore = rootView.findViewById(id);
      if (btnInfoMore == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // IDs written in snake_case, such as chk_save, map to camelCase names such as chkSave; the
      // lookup goes by the R.id name, so renaming a field or local here does not change which view
      // is found.
      id = R.id.chk_save;
      CheckBox chkSave = rootView.findViewById(id);
      if (chkSave == null) {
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

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      id = R.id.edt_box_col;
      EditText edtBoxCol = rootView.findViewById(id);
      if (edtBoxCol == null) {
        break missingId;
      }

      id = R.id.edt_box_number;
      EditText edtBoxNumber = rootView.findViewById(id);
      if (edtBoxNumber == null) {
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

      id = R.id.edt_box_user_qrcode_info;
      EditText edtBoxUserQrcodeInfo = rootView.findViewById(id);
      if (edtBoxUserQrcodeInfo == null) {
        break missingId;
      }

      id = R.id.grid_box_user;
      // The view under grid_box_user must be a BoxUserGridView or a subclass, by the cast rule
      // described above.
      BoxUserGridView gridBoxUser = rootView.findViewById(id);
      if (gridBoxUser == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_qrcode;
      ImageView ivScanBoxQrcode = rootView.findViewById(id);
      if (ivScanBoxQrcode == null) {
        break missingId;
      }

      id = R.id.iv_scan_box_user_qrcode;
      ImageView ivScanBoxUserQrcode = rootView.findViewById(id);
      if (ivScanBoxUserQrcode == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layInfoMore;
      LinearLayout layInfoMore = rootView.findViewById(id);
      if (layInfoMore == null) {
        break missingId;
      }

      id = R.id.layoutCategory;
      LinearLayout layoutCategory = rootView.findViewById(id);
      if (layoutCategory == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_box_code_layout;
      LinearLayout llBoxCodeLayout = rootView.findViewById(id);
      if (llBoxCodeLayout == null) {
        break missingId;
      }

      id = R.id.ll_box_info;
      LinearLayout llBoxInfo = rootView.findViewById(id);
      if (llBoxInfo == null) {
        break missingId;
      }

      id = R.id.ll_box_row_col;
      LinearLayout llBoxRowCol = rootView.findViewById(id);
      if (llBoxRowCol == null) {
        break missingId;
      }

      id = R.id.ll_box_user_code_layout;
      LinearLayout llBoxUserCodeLayout = rootView.findViewById(id);
      if (llBoxUserCodeLayout == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rcyl_boxuser_photos;
      RecyclerView rcylBoxuserPhotos = rootView.findViewById(id);
      if (rcylBoxuserPhotos == null) {
        break missingId;
      }

      id = R.id.rcyl_photos;
      RecyclerView rcylPhotos = rootView.findViewById(id);
      if (rcylPhotos == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // The root is not looked up by ID but cast directly. This line runs only after every earlier
      // lookup has succeeded, and a root that is not a RelativeLayout throws ClassCastException
      // here before spinner1 and the later IDs are checked.
      RelativeLayout rootView2 = (RelativeLayout) rootView;

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_box_info_lable;
      TextView tvBoxInfoLable = rootView.findViewById(id);
      if (tvBoxInfoLable == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      // Reached only when every lookup has succeeded; the root is cast again here, giving the same
      // object as rootView2, so rootView_ and rootView end up equal.
      return new SiteAddNewBinding((RelativeLayout) rootView, btnBrowser, btnCategory, btnIcMore,
          btnInfoMore, btnPhoto, btnSave, chkSave, editAccuracy, editDesc, editDesc2, editDesc3,
          editLocation, editName, editSatelliteCount, edtBoxCol, edtBoxNumber, edtBoxQrcodeInfo,
          edtBoxRow, edtBoxUserQrcodeInfo, gridBoxUser, ivScanBoxQrcode, ivScanBoxUserQrcode,
          layButtom, layInfoMore, layoutCategory, listFooter, llBoxCodeLayout, llBoxInfo,
          llBoxRowCol, llBoxUserCodeLayout, radio0, radio1, radio2, radio3, radio4, radioGroup1,
          rcylBoxuserPhotos, rcylPhotos, rlayoutTop, rootView2, spinner1, toolbarTopGuideline,
          tvBoxInfoLable, tvCopyright);
    }
    // Only reached through a break, so id holds a valid resource ID that had no match under
    // rootView. For example, a missing btnSave gives a name like
    // "com.zaldalio.gpstoolbox:id/btnSave".
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins the fixed prefix with the full resource name, and the exception passes out
    // of bind and out of any inflate call that invoked it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
