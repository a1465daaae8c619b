/*
 * Binds each widget of the municipal record form layout to a field of MunicipalAddFragment, and
 * wires six of those widgets to the fragment's single onClick(View) handler. The constructor runs
 * once against the inflated root view: every id must be present and of the expected type, or
 * construction throws before the fragment can use any field. The six clickable views are also kept
 * in private fields here, because unbind() needs them to detach the listeners after it has already
 * nulled the fragment's own references. unbind() reverses all of this and can run only once per
 * instance.
 */
package com.zaldalio.gpstoolbox.municipal.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Holds the fragment and the clickable views between binding and unbinding; an instance is good
 * for exactly one bind/unbind cycle.
 */
public class MunicipalAddFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); unbind() sets it to null and then treats null as
   * "already cleared".
   */
  private MunicipalAddFragment target;

  /**
   * Raw View handles for the six click targets (calibrate, date, save, photo, browser, capture).
   * They are kept separately from the typed fragment fields so unbind() can still reach them to
   * remove listeners.
   */
  private View calibrateView;

  private View etDateView;

  private View btnSaveView;

  private View btnPhotoView;

  private View btnBrowserView;

  private View ivCaptureView;

  /**
   * Precondition: source must be the root of the inflated form, so that every R.id below is found
   * in its subtree. Binding is all-or-nothing from the caller's view, because the first missing or
   * mistyped view throws out of the constructor.
   */
  public MunicipalAddFragment_ViewBinding(final MunicipalAddFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType looks the id up under source and casts the result. If the id is
    // absent or the view has another class it throws an IllegalStateException, and the quoted text
    // (e.g. "field 'titleView'") is what names the culprit in that message.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.etUnit = Utils.findRequiredViewAsType(source, R.id.et_unit, "field 'etUnit'", EditText.class);
    target.tvRoad = Utils.findRequiredViewAsType(source, R.id.tv_road, "field 'tvRoad'", TextView.class);
    target.etRoad = Utils.findRequiredViewAsType(source, R.id.et_road, "field 'etRoad'", EditText.class);
    target.tvLocationType = Utils.findRequiredViewAsType(source, R.id.tv_location_type, "field 'tvLocationType'", TextView.class);
    // The two Spinners are only bound here; their adapters and selection listeners are not set in
    // this class.
    target.spLocationType = Utils.findRequiredViewAsType(source, R.id.sp_location_type, "field 'spLocationType'", Spinner.class);
    target.tvBearing = Utils.findRequiredViewAsType(source, R.id.tv_bearing, "field 'tvBearing'", TextView.class);
    target.rbEast = Utils.findRequiredViewAsType(source, R.id.rb_east, "field 'rbEast'", RadioButton.class);
    target.rbWest = Utils.findRequiredViewAsType(source, R.id.rb_west, "field 'rbWest'", RadioButton.class);
    target.rbSouth = Utils.findRequiredViewAsType(source, R.id.rb_south, "field 'rbSouth'", RadioButton.class);
    target.rbNorth = Utils.findRequiredViewAsType(source, R.id.rb_north, "field 'rbNorth'", RadioButton.class);
    target.rbMiddle = Utils.findRequiredViewAsType(source, R.id.rb_middle, "field 'rbMiddle'", RadioButton.class);
    // Each RadioGroup is bound alongside its RadioButtons, so the fragment can read a choice
    // either from the group or from the individual buttons.
    target.rgBearing = Utils.findRequiredViewAsType(source, R.id.rg_bearing, "field 'rgBearing'", RadioGroup.class);
    target.tvBlind = Utils.findRequiredViewAsType(source, R.id.tv_blind, "field 'tvBlind'", TextView.class);
    target.rbBlindNo = Utils.findRequiredViewAsType(source, R.id.rb_blind_no, "field 'rbBlindNo'", RadioButton.class);
    target.rbBlindYes = Utils.findRequiredViewAsType(source, R.id.rb_blind_yes, "field 'rbBlindYes'", RadioButton.class);
    target.rgBlind = Utils.findRequiredViewAsType(source, R.id.rg_blind, "field 'rgBlind'", RadioGroup.class);
    // A ConstraintLayout Group is a helper, not a container; it lets the fragment toggle
    // visibility of the views it references in one call.
    target.groupBlind = Utils.findRequiredViewAsType(source, R.id.group_blind, "field 'groupBlind'", Group.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    // Click targets use two steps instead of findRequiredViewAsType: the untyped View is kept in
    // calibrateView for later listener removal, and castView then checks the type for the fragment
    // field. The description mentions both the field and the method, so a failure message points
    // at both bindings.
    View view = Utils.findRequiredView(source, R.id.tv_calibrate, "field 'tvCalibrate' and method 'onClick'");
    target.tvCalibrate = Utils.castView(view, R.id.tv_calibrate, "field 'tvCalibrate'", TextView.class);
    calibrateView = view;
    // DebouncingOnClickListener forwards to doClick only when no other click is pending, which
    // drops rapid repeat taps. All six listeners pass the tapped view to the same target.onClick,
    // so that method must tell them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etLocation = Utils.findRequiredViewAsType(source, R.id.et_location, "field 'etLocation'", EditText.class);
    target.tvAreaType = Utils.findRequiredViewAsType(source, R.id.tv_area_type, "field 'tvAreaType'", TextView.class);
    target.rbPublic = Utils.findRequiredViewAsType(source, R.id.rb_public, "field 'rbPublic'", RadioButton.class);
    target.rbPrivate = Utils.findRequiredViewAsType(source, R.id.rb_private, "field 'rbPrivate'", RadioButton.class);
    target.rgAreaType = Utils.findRequiredViewAsType(source, R.id.rg_area_type, "field 'rgAreaType'", RadioGroup.class);
    target.tvWellType = Utils.findRequiredViewAsType(source, R.id.tv_well_type, "field 'tvWellType'", TextView.class);
    target.spWellType = Utils.findRequiredViewAsType(source, R.id.sp_well_type, "field 'spWellType'", Spinner.class);
    target.tvWellProperty = Utils.findRequiredViewAsType(source, R.id.tv_well_property, "field 'tvWellProperty'", TextView.class);
    target.rbWellCheck = Utils.findRequiredViewAsType(source, R.id.rb_well_check, "field 'rbWellCheck'", RadioButton.class);
    target.rbWellCollect = Utils.findRequiredViewAsType(source, R.id.rb_well_collect, "field 'rbWellCollect'", RadioButton.class);
    target.rgWell = Utils.findRequiredViewAsType(source, R.id.rg_well, "field 'rgWell'", RadioGroup.class);
    target.tvShape = Utils.findRequiredViewAsType(source, R.id.tv_shape, "field 'tvShape'", TextView.class);
    target.rbCircular = Utils.findRequiredViewAsType(source, R.id.rb_circular, "field 'rbCircular'", RadioButton.class);
    target.rbSquare = Utils.findRequiredViewAsType(source, R.id.rb_square, "field 'rbSquare'", RadioButton.class);
    target.rbSquareCir = Utils.findRequiredViewAsType(source, R.id.rb_square_cir, "field 'rbSquareCir'", RadioButton.class);
    target.rbShapeNo = Utils.findRequiredViewAsType(source, R.id.rb_shape_no, "field 'rbShapeNo'", RadioButton.class);
    target.rgShape = Utils.findRequiredViewAsType(source, R.id.rg_shape, "field 'rgShape'", RadioGroup.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    target.etSize = Utils.findRequiredViewAsType(source, R.id.et_size, "field 'etSize'", EditText.class);
    target.tvCount = Utils.findRequiredViewAsType(source, R.id.tv_count, "field 'tvCount'", TextView.class);
    target.etCount = Utils.findRequiredViewAsType(source, R.id.et_count, "field 'etCount'", EditText.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.rbOne = Utils.findRequiredViewAsType(source, R.id.rb_one, "field 'rbOne'", RadioButton.class);
    target.rbTwo = Utils.findRequiredViewAsType(source, R.id.rb_two, "field 'rbTwo'", RadioButton.class);
    target.rbThree = Utils.findRequiredViewAsType(source, R.id.rb_three, "field 'rbThree'", RadioButton.class);
    target.rgHeight = Utils.findRequiredViewAsType(source, R.id.rg_height, "field 'rgHeight'", RadioGroup.class);
    target.tvNet = Utils.findRequiredViewAsType(source, R.id.tv_net, "field 'tvNet'", TextView.class);
    target.rbNetSingle = Utils.findRequiredViewAsType(source, R.id.rb_net_single, "field 'rbNetSingle'", RadioButton.class);
    target.rbNetDouble = Utils.findRequiredViewAsType(source, R.id.rb_net_double, "field 'rbNetDouble'", RadioButton.class);
    target.rbNetNo = Utils.findRequiredViewAsType(source, R.id.rb_net_no, "field 'rbNetNo'", RadioButton.class);
    target.rgNet = Utils.findRequiredViewAsType(source, R.id.rg_net, "field 'rgNet'", RadioGroup.class);
    // Second visibility Group; like groupBlind it is bound but not otherwise touched in this
    // class.
    target.groupNet = Utils.findRequiredViewAsType(source, R.id.group_net, "field 'groupNet'", Group.class);
    target.tvMaterial = Utils.findRequiredViewAsType(source, R.id.tv_material, "field 'tvMaterial'", TextView.class);
    target.etMaterial = Utils.findRequiredViewAsType(source, R.id.et_material, "field 'etMaterial'", EditText.class);
    target.tvStandard = Utils.findRequiredViewAsType(source, R.id.tv_standard, "field 'tvStandard'", TextView.class);
    target.etStandard = Utils.findRequiredViewAsType(source, R.id.et_standard, "field 'etStandard'", EditText.class);
    target.tvGrade = Utils.findRequiredViewAsType(source, R.id.tv_grade, "field 'tvGrade'", TextView.class);
    target.etGrade = Utils.findRequiredViewAsType(source, R.id.et_grade, "field 'etGrade'", EditText.class);
    target.tvManufacturer = Utils.findRequiredViewAsType(source, R.id.tv_manufacturer, "field 'tvManufacturer'", TextView.class);
    target.etManufacturer = Utils.findRequiredViewAsType(source, R.id.et_manufacturer, "field 'etManufacturer'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // The local view variable is reused for each click target; the order of the three steps (find,
    // cast, store) is the same each time. etDate is cast to TextView, so its fragment field must
    // be declared as TextView or a supertype, even if the layout uses an EditText there.
    view = Utils.findRequiredView(source, R.id.et_date, "field 'etDate' and method 'onClick'");
    target.etDate = Utils.castView(view, R.id.et_date, "field 'etDate'", TextView.class);
    etDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvAscription = Utils.findRequiredViewAsType(source, R.id.tv_ascription, "field 'tvAscription'", TextView.class);
    target.etAscription = Utils.findRequiredViewAsType(source, R.id.et_ascription, "field 'etAscription'", EditText.class);
    // Only the RecyclerView reference is bound; no adapter or layout manager is attached here.
    target.rvImages = Utils.findRequiredViewAsType(source, R.id.rv_images, "field 'rvImages'", RecyclerView.class);
    // btnSave is the third view routed to onClick; a save tap is debounced like the others, so a
    // quick double tap does not reach onClick twice.
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_photo, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btn_photo, "field 'btnPhoto'", Button.class);
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // btnBrowser follows the same pattern as btnPhoto, with its own stored handle for unbind().
    view = Utils.findRequiredView(source, R.id.btn_browser, "field 'btnBrowser' and method 'onClick'");
    target.btnBrowser = Utils.castView(view, R.id.btn_browser, "field 'btnBrowser'", Button.class);
    btnBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // layButton is bound without a listener; it is a plain container reference for the fragment.
    target.layButton = Utils.findRequiredViewAsType(source, R.id.layButton, "field 'layButton'", LinearLayout.class);
    // ivCapture is the last click target; if its id is missing, every field assigned above is
    // already set but the constructor still throws.
    view = Utils.findRequiredView(source, R.id.iv_capture, "field 'ivCapture' and method 'onClick'");
    target.ivCapture = Utils.castView(view, R.id.iv_capture, "field 'ivCapture'", ImageView.class);
    ivCaptureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  /**
   * Must be called at most once, after which the fragment's bound fields are null and must not be
   * used until a new binding is made.
   */
  @Override
  public void unbind() {
    // The field is copied to a local first so it can be nulled right away while the loop of
    // assignments below still has the fragment to clear.
    MunicipalAddFragment target = this.target;
    // A second call finds target null and throws, rather than silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every view field drops the fragment's references to the old view hierarchy, so those
    // views can be collected while the fragment lives on.
    target.titleView = null;
    target.tvUnit = null;
    target.etUnit = null;
    target.tvRoad = null;
    target.etRoad = null;
    target.tvLocationType = null;
    target.spLocationType = null;
    target.tvBearing = null;
    target.rbEast = null;
    target.rbWest = null;
    target.rbSouth = null;
    target.rbNorth = null;
    target.rbMiddle = null;
    target.rgBearing = null;
    target.tvBlind = null;
    target.rbBlindNo = null;
    target.rbBlindYes = null;
    target.rgBlind = null;
    target.groupBlind = null;
    target.tvLocation = null;
    target.tvCalibrate = null;
    target.etLocation = null;
    target.tvAreaType = null;
    target.rbPublic = null;
    target.rbPrivate = null;
    target.rgAreaType = null;
    target.tvWellType = null;
    target.spWellType = null;
    target.tvWellProperty = null;
    target.rbWellCheck = null;
    target.rbWellCollect = null;
    target.rgWell = null;
    target.tvShape = null;
    target.rbCircular = null;
    target.rbSquare = null;
    target.rbSquareCir = null;
    target.rbShapeNo = null;
    target.rgShape = null;
    target.tvSize = null;
    target.etSize = null;
    target.tvCount = null;
    target.etCount = null;
    target.tvHeight = null;
    target.rbOne = null;
    target.rbTwo = null;
    target.rbThree = null;
    target.rgHeight = null;
    target.tvNet = null;
    target.rbNetSingle = null;
    target.rbNetDouble = null;
    target.rbNetNo = null;
    target.rgNet = null;
    target.groupNet = null;
    target.tvMaterial = null;
    target.etMaterial = null;
    target.tvStandard = null;
    target.etStandard = null;
    target.tvGrade = null;
    target.etGrade = null;
    target.tvManufacturer = null;
    target.etManufacturer = null;
    target.tvDate = null;
    target.etDate = null;
    target.tvAscription = null;
    target.etAscription = null;
    target.rvImages = null;
    target.btnSave = null;
    target.btnPhoto = null;
    target.btnBrowser = null;
    target.layButton = null;
    target.ivCapture = null;

    // Each anonymous listener captured the final target parameter, so removing the listeners is
    // what breaks the view-to-fragment reference. The stored handles are used here because the
    // fragment fields were already cleared above.
    calibrateView.setOnClickListener(null);
    calibrateView = null;
    etDateView.setOnClickListener(null);
    etDateView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
    btnBrowserView.setOnClickListener(null);
    btnBrowserView = null;
    ivCaptureView.setOnClickListener(null);
    ivCaptureView = null;
  }
}
