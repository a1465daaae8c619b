/*
 * Binds the views of the activity_product_pole_add layout to typed, final fields, including a
 * nested binding for the included status bar. The inflate methods inflate the layout and pass the
 * root to bind. bind may also be called on any tree that already holds these ids. bind finds each
 * id in turn, casts it to the field's type and calls the private constructor only when all 24 are
 * present. Otherwise it throws a NullPointerException that names the first id missing.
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
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityProductPoleAddBinding implements ViewBinding {
  /**
   * Top view of the layout. bind casts the root it receives to ConstraintLayout, so the layout
   * must start with one.
   */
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
  public final EditText edtHigh;

  @NonNull
  public final EditText edtNumber;

  /**
   * A nested binding, not a view: bind finds the view with id include_status_bar and hands it to
   * LayoutStatusBarPowerBinding.bind, so the status bar's inner views are reached through this
   * object.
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
   * The group and the two buttons below are bound separately, each found from the root by its own
   * id. Nothing here ties radioType0 or radioType1 to radioPoleType or picks a checked button.
   */
  @NonNull
  public final RadioGroup radioPoleType;

  @NonNull
  public final RadioButton radioType0;

  @NonNull
  public final RadioButton radioType1;

  /**
   * Found and cast only; no adapter or layout manager is set here, so the list shows nothing until
   * a caller sets them.
   */
  @NonNull
  public final RecyclerView recyPhotos;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final TextView tvCopyright;

  @NonNull
  public final TextView tvLastPole;

  @NonNull
  public final TextView tvTansline;

  /**
   * Private, so instances come only from bind after every argument passed its null check. Eight
   * EditText parameters sit in a row, so a reordered argument would compile and silently bind the
   * wrong field.
   */
  private ActivityProductPoleAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnDelete,
      @NonNull Button btnSave, @NonNull EditText editAccuracy, @NonNull EditText editDesc,
      @NonNull EditText editDesc2, @NonNull EditText editDesc3, @NonNull EditText editLocation,
      @NonNull EditText editSatelliteCount, @NonNull EditText edtHigh, @NonNull EditText edtNumber,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivChooseLastPole,
      @NonNull ImageView ivChooseTansline, @NonNull ImageView ivFreshLocation,
      @NonNull LinearLayout layInfoMore, @NonNull LinearLayout llBottom,
      @NonNull RadioGroup radioPoleType, @NonNull RadioButton radioType0,
      @NonNull RadioButton radioType1, @NonNull RecyclerView recyPhotos, @NonNull Spinner spinner,
      @NonNull TextView tvCopyright, @NonNull TextView tvLastPole, @NonNull TextView tvTansline) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editAccuracy = editAccuracy;
    this.editDesc = editDesc;
    this.editDesc2 = editDesc2;
    this.editDesc3 = editDesc3;
    this.editLocation = editLocation;
    this.editSatelliteCount = editSatelliteCount;
    this.edtHigh = edtHigh;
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
    this.spinner = spinner;
    this.tvCopyright = tvCopyright;
    this.tvLastPole = tvLastPole;
    this.tvTansline = tvTansline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same ConstraintLayout that bind received, the view to place in a window or
    // parent.
    return rootView;
  }

  @NonNull
  public static ActivityProductPoleAddBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root has no parent-derived layout params until it is added
    // somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProductPoleAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false for attach even when attachToParent is true; the root is added below instead,
    // and parent still supplies its layout params to the inflater.
    View root = inflater.inflate(R.layout.activity_product_pole_add, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks every id in a fixed order, from btnDelete to tv_tansline. Because id is set before each
   * findViewById, a break leaves it holding the id that was not found. findViewById covers
   * rootView and all its descendants.
   */
  @NonNull
  public static ActivityProductPoleAddBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error
    int id;
    // A break exits this labeled block to the throw below, and the only normal way out is the
    // return at its end.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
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

      id = R.id.editSatelliteCount;
      EditText editSatelliteCount = (EditText) rootView.findViewById(id);
      if (editSatelliteCount == null) {
        break missingId;
      }

      id = R.id.edt_high;
      EditText edtHigh = (EditText) rootView.findViewById(id);
      if (edtHigh == null) {
        break missingId;
      }

      id = R.id.edt_number;
      EditText edtNumber = (EditText) rootView.findViewById(id);
      if (edtNumber == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      // Searched as a plain View rather than cast, because it is wrapped in a binding next. The
      // null check here covers only the include's root view.
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      // The nested bind runs before iv_choose_last_pole and the ids after it are looked up, so any
      // exception it throws escapes before those are checked.
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.iv_choose_last_pole;
      ImageView ivChooseLastPole = (ImageView) rootView.findViewById(id);
      if (ivChooseLastPole == null) {
        break missingId;
      }

      id = R.id.iv_choose_tansline;
      ImageView ivChooseTansline = (ImageView) rootView.findViewById(id);
      if (ivChooseTansline == null) {
        break missingId;
      }

      id = R.id.iv_fresh_location;
      ImageView ivFreshLocation = (ImageView) rootView.findViewById(id);
      if (ivFreshLocation == null) {
        break missingId;
      }

      id = R.id.layInfoMore;
      LinearLayout layInfoMore = (LinearLayout) rootView.findViewById(id);
      if (layInfoMore == null) {
        break missingId;
      }

      id = R.id.ll_bottom;
      LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.radio_pole_type;
      RadioGroup radioPoleType = (RadioGroup) rootView.findViewById(id);
      if (radioPoleType == null) {
        break missingId;
      }

      id = R.id.radio_type_0;
      RadioButton radioType0 = (RadioButton) rootView.findViewById(id);
      if (radioType0 == null) {
        break missingId;
      }

      id = R.id.radio_type_1;
      RadioButton radioType1 = (RadioButton) rootView.findViewById(id);
      if (radioType1 == null) {
        break missingId;
      }

      id = R.id.recy_photos;
      RecyclerView recyPhotos = (RecyclerView) rootView.findViewById(id);
      if (recyPhotos == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = (Spinner) rootView.findViewById(id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.tv_copyright;
      TextView tvCopyright = (TextView) rootView.findViewById(id);
      if (tvCopyright == null) {
        break missingId;
      }

      id = R.id.tv_last_pole;
      TextView tvLastPole = (TextView) rootView.findViewById(id);
      if (tvLastPole == null) {
        break missingId;
      }

      id = R.id.tv_tansline;
      TextView tvTansline = (TextView) rootView.findViewById(id);
      if (tvTansline == null) {
        break missingId;
      }

      // Reached only after all 24 lookups succeed. rootView is cast to ConstraintLayout here, so a
      // root of another class fails with ClassCastException at this point.
      return new ActivityProductPoleAddBinding((ConstraintLayout) rootView, btnDelete, btnSave,
          editAccuracy, editDesc, editDesc2, editDesc3, editLocation, editSatelliteCount, edtHigh,
          edtNumber, binding_includeStatusBar, ivChooseLastPole, ivChooseTansline, ivFreshLocation,
          layInfoMore, llBottom, radioPoleType, radioType0, radioType1, recyPhotos, spinner,
          tvCopyright, tvLastPole, tvTansline);
    }
    // Maps the numeric id to its full resource name. For example, if edt_number is the first
    // missing view, the message reads "Missing required view with ID: <package>:id/edt_number".
    // This String local shares its name with the block label without conflict, as Java keeps the
    // two apart.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
