/*
 * Binds the views of the site_add layout to typed, non-null fields so callers can reach each
 * widget without their own lookups. A caller either uses an inflate overload, which inflates the
 * layout and hands the new root to bind, or calls bind directly on a root that is already
 * inflated. bind resolves every id against the root's subtree in one fixed order, and the private
 * constructor stores the results, so a returned instance never holds a null view. If any id is
 * absent, bind stops at the first one and throws an exception naming that id, and no partial
 * binding is returned.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Implements ViewBinding, whose getRoot contract is met by returning the RelativeLayout that was
 * passed to bind. Every public field is final and set once, so one instance reflects one inflated
 * view tree for its whole life.
 */
public final class SiteAddBinding implements ViewBinding {
  /**
   * Root of the bound tree, stored from the cast in bind, so its declared type depends on the
   * site_add root being a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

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
  public final LinearLayout calibrationLayout;

  @NonNull
  public final CheckBox cbAutoNumber;

  @NonNull
  public final CheckBox chkSave;

  @NonNull
  public final ConstraintLayout clTop1;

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
  public final EditText editMemo;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editSatelliteCount;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivQr1;

  @NonNull
  public final ImageView ivQr2;

  @NonNull
  public final ImageView ivQr3;

  @NonNull
  public final ImageView ivScanFolder;

  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final LinearLayout layImages;

  @NonNull
  public final LinearLayout layInfoMore;

  @NonNull
  public final LinearLayout layoutCategory;

  /**
   * Declared as a plain View, so callers get only the View API for this id, unlike the more
   * specific types used for the other fields.
   */
  @NonNull
  public final View lineMarkerStyle;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llMarkerStyle;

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
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final Spinner spinner1;

  @NonNull
  public final TextView tvAddDesc;

  @NonNull
  public final TextView tvSaveFolder;

  @NonNull
  public final TextView tvSaveFolderLable;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitleRight;

  private SiteAddBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBrowser,
      @NonNull Button btnCategory, @NonNull Button btnIcMore, @NonNull Button btnInfoMore,
      @NonNull Button btnPhoto, @NonNull Button btnSave, @NonNull LinearLayout calibrationLayout,
      @NonNull CheckBox cbAutoNumber, @NonNull CheckBox chkSave,
      @NonNull ConstraintLayout clTop1, @NonNull EditText editAccuracy, @NonNull EditText editDesc,
      @NonNull EditText editDesc2, @NonNull EditText editDesc3, @NonNull EditText editLocation,
      @NonNull EditText editMemo, @NonNull EditText editName, @NonNull EditText editSatelliteCount,
      @NonNull ImageView imgView, @NonNull ImageView ivQr1, @NonNull ImageView ivQr2,
      @NonNull ImageView ivQr3, @NonNull ImageView ivScanFolder, @NonNull LinearLayout layButtom,
      @NonNull LinearLayout layImages, @NonNull LinearLayout layInfoMore,
      @NonNull LinearLayout layoutCategory, @NonNull View lineMarkerStyle,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llMarkerStyle,
      @NonNull RadioButton radio0, @NonNull RadioButton radio1, @NonNull RadioButton radio2,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioGroup radioGroup1,
      @NonNull RelativeLayout rlayoutTop, @NonNull RecyclerView rvDesc,
      @NonNull RecyclerView rvImage, @NonNull Spinner spinner1, @NonNull TextView tvAddDesc,
      @NonNull TextView tvSaveFolder, @NonNull TextView tvSaveFolderLable,
      @NonNull TextView tvTitle, @NonNull TextView tvTitleRight) {
    // Plain field assignment with no checks. Parameters are positional, so adding a view means
    // keeping this parameter list, these assignments and the argument list in bind in the same
    // order. Otherwise two views of the same type, such as two of the EditTexts, could be silently
    // swapped.
    this.rootView = rootView;
    this.btnBrowser = btnBrowser;
    this.btnCategory = btnCategory;
    this.btnIcMore = btnIcMore;
    this.btnInfoMore = btnInfoMore;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.calibrationLayout = calibrationLayout;
    this.cbAutoNumber = cbAutoNumber;
    this.chkSave = chkSave;
    this.clTop1 = clTop1;
    this.editAccuracy = editAccuracy;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editDesc3 = editDesc3;
    this.editLocation = editLocation;
    this.editMemo = editMemo;
    this.editName = editName;
    this.editSatelliteCount = editSatelliteCount;
    this.imgView = imgView;
    this.ivQr1 = ivQr1;
    this.ivQr2 = ivQr2;
    this.ivQr3 = ivQr3;
    this.ivScanFolder = ivScanFolder;
    this.layButtom = layButtom;
    this.layImages = layImages;
    this.layInfoMore = layInfoMore;
    this.layoutCategory = layoutCategory;
    this.lineMarkerStyle = lineMarkerStyle;
    this.listFooter = listFooter;
    this.llMarkerStyle = llMarkerStyle;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup1 = radioGroup1;
    this.rlayoutTop = rlayoutTop;
    this.rvDesc = rvDesc;
    this.rvImage = rvImage;
    this.spinner1 = spinner1;
    this.tvAddDesc = tvAddDesc;
    this.tvSaveFolder = tvSaveFolder;
    this.tvSaveFolderLable = tvSaveFolderLable;
    this.tvTitle = tvTitle;
    this.tvTitleRight = tvTitleRight;
  }

  /**
   * Returns the stored root without any lookup, so it is the same object that was handed to bind
   * or that inflate created.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Convenience form for a view with no parent. It passes null and false, so no parent layout
   * params are applied and nothing is attached.
   */
  @NonNull
  public static SiteAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates site_add and binds it in one call. When attachToParent is true, parent must be
   * non-null, because it is dereferenced to add the view.
   */
  @NonNull
  public static SiteAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passes parent so the inflater can build layout params for it, but always with attachToRoot
    // false. With true, inflate would return the parent instead of the new layout root, and bind
    // would then search the wrong view.
    View root = inflater.inflate(R.layout.site_add, parent, false);
    // Attachment is done by hand after inflation, so the view handed to bind below is the inflated
    // root whether or not it was attached.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing child id makes bind throw here, after the view may already have been added to
    // parent.
    return bind(root);
  }

  /**
   * Accepts a root that is already inflated and finds each child with findViewById. That call
   * searches the root and all its descendants, so views nested at any depth are found directly
   * from the root.
   */
  @NonNull
  public static SiteAddBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    // Labelled block whose body ends in a return, so the code after the block runs only after a
    // break, with id set to the lookup that failed.
    missingId: {
      // Storing the id in the shared variable before each lookup is what lets the code after the
      // block report which one failed. For example, if btnBrowser is found and btnCategory is not,
      // id still holds R.id.btnCategory at the break.
      id = R.id.btnBrowser;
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

      // Layout ids in snake_case map to camelCase locals and fields, such as calibration_layout to
      // calibrationLayout. Ids already in camelCase keep their spelling.
      id = R.id.calibration_layout;
      LinearLayout calibrationLayout = rootView.findViewById(id);
      if (calibrationLayout == null) {
        break missingId;
      }

      id = R.id.cb_auto_number;
      CheckBox cbAutoNumber = rootView.findViewById(id);
      if (cbAutoNumber == null) {
        break missingId;
      }

      id = R.id.chk_save;
      CheckBox chkSave = rootView.findViewById(id);
      if (chkSave == null) {
        break missingId;
      }

      id = R.id.cl_top_1;
      ConstraintLayout clTop1 = rootView.findViewById(id);
      if (clTop1 == null) {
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

      id = R.id.editMemo;
      EditText editMemo = rootView.findViewById(id);
      if (editMemo == null) {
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

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_qr1;
      ImageView ivQr1 = rootView.findViewById(id);
      if (ivQr1 == null) {
        break missingId;
      }

      id = R.id.iv_qr2;
      ImageView ivQr2 = rootView.findViewById(id);
      if (ivQr2 == null) {
        break missingId;
      }

      id = R.id.iv_qr3;
      ImageView ivQr3 = rootView.findViewById(id);
      if (ivQr3 == null) {
        break missingId;
      }

      id = R.id.iv_scan_folder;
      ImageView ivScanFolder = rootView.findViewById(id);
      if (ivScanFolder == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layImages;
      LinearLayout layImages = rootView.findViewById(id);
      if (layImages == null) {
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

      id = R.id.line_marker_style;
      View lineMarkerStyle = rootView.findViewById(id);
      if (lineMarkerStyle == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_marker_style;
      LinearLayout llMarkerStyle = rootView.findViewById(id);
      if (llMarkerStyle == null) {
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

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.spinner1;
      Spinner spinner1 = rootView.findViewById(id);
      if (spinner1 == null) {
        break missingId;
      }

      id = R.id.tv_add_desc;
      TextView tvAddDesc = rootView.findViewById(id);
      if (tvAddDesc == null) {
        break missingId;
      }

      id = R.id.tv_save_folder;
      TextView tvSaveFolder = rootView.findViewById(id);
      if (tvSaveFolder == null) {
        break missingId;
      }

      id = R.id.tv_save_folder_lable;
      TextView tvSaveFolderLable = rootView.findViewById(id);
      if (tvSaveFolderLable == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Last of the lookups; reaching the return below means all 45 were non-null.
      id = R.id.tv_title_right;
      TextView tvTitleRight = rootView.findViewById(id);
      if (tvTitleRight == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Any other root throws
      // ClassCastException here even when every child was found.
      return new SiteAddBinding((RelativeLayout) rootView, btnBrowser, btnCategory, btnIcMore,
          btnInfoMore, btnPhoto, btnSave, calibrationLayout, cbAutoNumber, chkSave, clTop1,
          editAccuracy, editDesc, editDesc2, editDesc3, editLocation, editMemo, editName,
          editSatelliteCount, imgView, ivQr1, ivQr2, ivQr3, ivScanFolder, layButtom, layImages,
          layInfoMore, layoutCategory, lineMarkerStyle, listFooter, llMarkerStyle, radio0, radio1,
          radio2, radio3, radio4, radioGroup1, rlayoutTop, rvDesc, rvImage, spinner1, tvAddDesc,
          tvSaveFolder, tvSaveFolderLable, tvTitle, tvTitleRight);
    }
    // Turns the numeric id into its resource name, which getResourceName gives in the form
    // package:type/entry, so the message names the missing view. For example, the message would
    // end in id/btnCategory in the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked NullPointerException, so callers of inflate and bind are not forced
    // to handle it. When several ids are missing, the order of the lookups decides which one is
    // reported.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
