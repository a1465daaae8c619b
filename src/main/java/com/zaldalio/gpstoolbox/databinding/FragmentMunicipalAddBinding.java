/*
 * Gives typed access to the views of the fragment_municipal_add layout. The inflate overloads
 * build the view tree from that layout and pass its root to bind. bind finds each required child
 * by ID under that root and hands them all to the private constructor, which stores them in final
 * public fields. A binding is therefore tied to exactly one inflated tree for its whole life. If
 * any required ID is absent, bind throws a NullPointerException naming the first missing ID, so a
 * partly filled binding is never returned.
 */
package com.zaldalio.gpstoolbox.databinding;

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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

 public final class FragmentMunicipalAddBinding implements ViewBinding {
   /**
    * The root of the inflated tree, exposed only through getRoot; bind casts the view it is given
    * to ConstraintLayout to fill this field.
    */
   @NonNull
   private final ConstraintLayout rootView;

   /**
    * The buttons are plain references; nothing here sets click listeners, so the code holding the
    * binding must attach them.
    */
   @NonNull
   public final Button btnBrowser;

   @NonNull
   public final Button btnPhoto;

   @NonNull
   public final Button btnSave;

   /**
    * These EditText fields give direct access to user-entered text through getText; their content
    * is not copied or cached anywhere in this class.
    */
   @NonNull
   public final EditText etAscription;

   @NonNull
   public final EditText etCount;

   /**
    * Declared as TextView rather than EditText, matching the cast in bind, so callers get only the
    * TextView API through this field.
    */
   @NonNull
   public final TextView etDate;

   @NonNull
   public final EditText etGrade;

   @NonNull
   public final EditText etLocation;

   @NonNull
   public final EditText etManufacturer;

   @NonNull
   public final EditText etMaterial;

   @NonNull
   public final EditText etRoad;

   @NonNull
   public final EditText etSize;

   @NonNull
   public final EditText etStandard;

   @NonNull
   public final EditText etUnit;

   /**
    * A ConstraintLayout Group applies its visibility to every view it references in the layout, so
    * toggling groupBlind or groupNet shows or hides those views together. Which views they
    * reference is set in the layout, not here.
    */
   @NonNull
   public final Group groupBlind;

   @NonNull
   public final Group groupNet;

   /**
    * An ImageView with no image assigned here; whatever it shows is set by the code using the
    * binding.
    */
   @NonNull
   public final ImageView ivCapture;

   /**
    * Bound by the ID layButton, which unlike the other IDs is not snake_case; renaming it in the
    * layout requires changing the R.id reference in bind.
    */
   @NonNull
   public final LinearLayout layButton;

   /**
    * RadioButtons are checked individually through isChecked or setChecked. Mutual exclusion comes
    * only from the RadioGroup each one sits in within the layout.
    */
   @NonNull
   public final RadioButton rbBlindNo;

   @NonNull
   public final RadioButton rbBlindYes;

   @NonNull
   public final RadioButton rbCircular;

   @NonNull
   public final RadioButton rbEast;

   @NonNull
   public final RadioButton rbMiddle;

   @NonNull
   public final RadioButton rbNetDouble;

   @NonNull
   public final RadioButton rbNetNo;

   @NonNull
   public final RadioButton rbNetSingle;

   @NonNull
   public final RadioButton rbNorth;

   @NonNull
   public final RadioButton rbOne;

   @NonNull
   public final RadioButton rbPrivate;

   @NonNull
   public final RadioButton rbPublic;

   @NonNull
   public final RadioButton rbShapeNo;

   @NonNull
   public final RadioButton rbSouth;

   @NonNull
   public final RadioButton rbSquare;

   @NonNull
   public final RadioButton rbSquareCir;

   @NonNull
   public final RadioButton rbThree;

   @NonNull
   public final RadioButton rbTwo;

   @NonNull
   public final RadioButton rbWellCheck;

   @NonNull
   public final RadioButton rbWellCollect;

   @NonNull
   public final RadioButton rbWest;

   /**
    * Each RadioGroup allows at most one checked child at a time; getCheckedRadioButtonId returns
    * -1 when none is checked, which callers reading a selection must handle.
    */
   @NonNull
   public final RadioGroup rgAreaType;

   @NonNull
   public final RadioGroup rgBearing;

   @NonNull
   public final RadioGroup rgBlind;

   @NonNull
   public final RadioGroup rgHeight;

   @NonNull
   public final RadioGroup rgNet;

   @NonNull
   public final RadioGroup rgShape;

   @NonNull
   public final RadioGroup rgWell;

   /**
    * A RecyclerView shows nothing until the caller sets both a layout manager and an adapter on
    * it; neither is set in this class.
    */
   @NonNull
   public final RecyclerView rvImages;

   /**
    * The spinners have no adapter set here, so they stay empty and report no selection until the
    * caller supplies one.
    */
   @NonNull
   public final Spinner spLocationType;

   @NonNull
   public final Spinner spWellType;

   /**
    * A TitleView from the com.lib.commui.nova.widget package; it is looked up and stored like the
    * platform widgets, with no setup here.
    */
   @NonNull
   public final TitleView titleView;

   /**
    * These TextView fields are bound separately from the et-prefixed fields, so changing one does
    * not affect the matching input.
    */
   @NonNull
   public final TextView tvAreaType;

   @NonNull
   public final TextView tvAscription;

   @NonNull
   public final TextView tvBearing;

   @NonNull
   public final TextView tvBlind;

   @NonNull
   public final TextView tvCalibrate;

   @NonNull
   public final TextView tvCount;

   @NonNull
   public final TextView tvDate;

   @NonNull
   public final TextView tvGrade;

   @NonNull
   public final TextView tvHeight;

   @NonNull
   public final TextView tvLocation;

   @NonNull
   public final TextView tvLocationType;

   @NonNull
   public final TextView tvManufacturer;

   @NonNull
   public final TextView tvMaterial;

   @NonNull
   public final TextView tvNet;

   @NonNull
   public final TextView tvRoad;

   @NonNull
   public final TextView tvShape;

   @NonNull
   public final TextView tvSize;

   @NonNull
   public final TextView tvStandard;

   @NonNull
   public final TextView tvUnit;

   @NonNull
   public final TextView tvWellProperty;

   @NonNull
   public final TextView tvWellType;

   /**
    * Private, so instances come only from bind. Parameters are matched by position and long runs
    * share a type (twenty-one RadioButtons in a row, for example), so reordering here without
    * reordering the call in bind would still compile but silently put the wrong view in each
    * field.
    */
   private FragmentMunicipalAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBrowser,
       @NonNull Button btnPhoto, @NonNull Button btnSave, @NonNull EditText etAscription,
       @NonNull EditText etCount, @NonNull TextView etDate, @NonNull EditText etGrade,
       @NonNull EditText etLocation, @NonNull EditText etManufacturer, @NonNull EditText etMaterial,
       @NonNull EditText etRoad, @NonNull EditText etSize, @NonNull EditText etStandard,
       @NonNull EditText etUnit, @NonNull Group groupBlind, @NonNull Group groupNet,
       @NonNull ImageView ivCapture, @NonNull LinearLayout layButton, @NonNull RadioButton rbBlindNo,
       @NonNull RadioButton rbBlindYes, @NonNull RadioButton rbCircular, @NonNull RadioButton rbEast,
       @NonNull RadioButton rbMiddle, @NonNull RadioButton rbNetDouble, @NonNull RadioButton rbNetNo,
       @NonNull RadioButton rbNetSingle, @NonNull RadioButton rbNorth, @NonNull RadioButton rbOne,
       @NonNull RadioButton rbPrivate, @NonNull RadioButton rbPublic, @NonNull RadioButton rbShapeNo,
       @NonNull RadioButton rbSouth, @NonNull RadioButton rbSquare, @NonNull RadioButton rbSquareCir,
       @NonNull RadioButton rbThree, @NonNull RadioButton rbTwo, @NonNull RadioButton rbWellCheck,
       @NonNull RadioButton rbWellCollect, @NonNull RadioButton rbWest,
       @NonNull RadioGroup rgAreaType, @NonNull RadioGroup rgBearing, @NonNull RadioGroup rgBlind,
       @NonNull RadioGroup rgHeight, @NonNull RadioGroup rgNet, @NonNull RadioGroup rgShape,
       @NonNull RadioGroup rgWell, @NonNull RecyclerView rvImages, @NonNull Spinner spLocationType,
       @NonNull Spinner spWellType, @NonNull TitleView titleView, @NonNull TextView tvAreaType,
       @NonNull TextView tvAscription, @NonNull TextView tvBearing, @NonNull TextView tvBlind,
       @NonNull TextView tvCalibrate, @NonNull TextView tvCount, @NonNull TextView tvDate,
       @NonNull TextView tvGrade, @NonNull TextView tvHeight, @NonNull TextView tvLocation,
       @NonNull TextView tvLocationType, @NonNull TextView tvManufacturer,
       @NonNull TextView tvMaterial, @NonNull TextView tvNet, @NonNull TextView tvRoad,
       @NonNull TextView tvShape, @NonNull TextView tvSize, @NonNull TextView tvStandard,
       @NonNull TextView tvUnit, @NonNull TextView tvWellProperty,
       @NonNull TextView tvWellType) {
     // Each field is assigned exactly once and is final. The binding therefore keeps every view of
     // the tree reachable for as long as the binding itself is held.
     this.rootView = rootView;
     this.btnBrowser = btnBrowser;
     this.btnPhoto = btnPhoto;
     this.btnSave = btnSave;
     this.etAscription = etAscription;
     this.etCount = etCount;
     this.etDate = etDate;
     this.etGrade = etGrade;
     this.etLocation = etLocation;
     this.etManufacturer = etManufacturer;
     this.etMaterial = etMaterial;
     this.etRoad = etRoad;
     this.etSize = etSize;
     this.etStandard = etStandard;
     this.etUnit = etUnit;
     this.groupBlind = groupBlind;
     this.groupNet = groupNet;
     this.ivCapture = ivCapture;
     this.layButton = layButton;
     this.rbBlindNo = rbBlindNo;
     this.rbBlindYes = rbBlindYes;
     this.rbCircular = rbCircular;
     this.rbEast = rbEast;
     this.rbMiddle = rbMiddle;
     this.rbNetDouble = rbNetDouble;
     this.rbNetNo = rbNetNo;
     this.rbNetSingle = rbNetSingle;
     this.rbNorth = rbNorth;
     this.rbOne = rbOne;
     this.rbPrivate = rbPrivate;
     this.rbPublic = rbPublic;
     this.rbShapeNo = rbShapeNo;
     this.rbSouth = rbSouth;
     this.rbSquare = rbSquare;
     this.rbSquareCir = rbSquareCir;
     this.rbThree = rbThree;
     this.rbTwo = rbTwo;
     this.rbWellCheck = rbWellCheck;
     this.rbWellCollect = rbWellCollect;
     this.rbWest = rbWest;
     this.rgAreaType = rgAreaType;
     this.rgBearing = rgBearing;
     this.rgBlind = rgBlind;
     this.rgHeight = rgHeight;
     this.rgNet = rgNet;
     this.rgShape = rgShape;
     this.rgWell = rgWell;
     this.rvImages = rvImages;
     this.spLocationType = spLocationType;
     this.spWellType = spWellType;
     this.titleView = titleView;
     this.tvAreaType = tvAreaType;
     this.tvAscription = tvAscription;
     this.tvBearing = tvBearing;
     this.tvBlind = tvBlind;
     this.tvCalibrate = tvCalibrate;
     this.tvCount = tvCount;
     this.tvDate = tvDate;
     this.tvGrade = tvGrade;
     this.tvHeight = tvHeight;
     this.tvLocation = tvLocation;
     this.tvLocationType = tvLocationType;
     this.tvManufacturer = tvManufacturer;
     this.tvMaterial = tvMaterial;
     this.tvNet = tvNet;
     this.tvRoad = tvRoad;
     this.tvShape = tvShape;
     this.tvSize = tvSize;
     this.tvStandard = tvStandard;
     this.tvUnit = tvUnit;
     this.tvWellProperty = tvWellProperty;
     this.tvWellType = tvWellType;
   }

   /**
    * Returns the same ConstraintLayout that bind received. It is the view to attach or display;
    * the fields all point into its subtree.
    */
   @Override
   @NonNull
   public ConstraintLayout getRoot() {
     return rootView;
   }

   /**
    * Convenience overload that inflates with no parent. The root then gets no layout params from
    * any container, and attaching it is left to the caller.
    */
   @NonNull
   public static FragmentMunicipalAddBinding inflate(@NonNull LayoutInflater inflater) {
     // Delegates with parent null and attachToParent false; passing true here would fail, because
     // the three-argument overload calls addView on the parent.
     return inflate(inflater, null, false);
   }

   /**
    * Inflates the layout and binds it. If parent is non-null, the inflater can build layout params
    * of the parent's type for the root. attachToParent true requires a non-null parent, because
    * parent.addView would otherwise throw a NullPointerException.
    */
   @NonNull
   public static FragmentMunicipalAddBinding inflate(@NonNull LayoutInflater inflater,
       @Nullable ViewGroup parent, boolean attachToParent) {
     // The inflater is always told not to attach, so it returns the layout's own root rather than
     // the parent. Attaching is then done explicitly below, and bind always receives the layout
     // root.
     View root = inflater.inflate(R.layout.fragment_municipal_add, parent, false);
     // With attachToParent true, addView appends the root as the parent's last child using the
     // layout params built during inflation. With false, the parent only supplies those params and
     // is left unchanged.
     if (attachToParent) {
       parent.addView(root);
     }
     // Binding happens after any attach, so a missing ID throws only after the root has already
     // been added to the parent.
     return bind(root);
   }

   /**
    * Accepts any view whose subtree holds all the required IDs, for example a root inflated
    * elsewhere from the same layout. The view itself must be a ConstraintLayout, or the cast at
    * the end throws ClassCastException after all lookups succeed.
    */
   @NonNull
   public static FragmentMunicipalAddBinding bind(@NonNull View rootView) {
     // Holds the ID being looked up. When a lookup fails and the block is left, this variable
     // still contains the failing ID, which the error message after the block relies on.
     int id;
     // A labeled block used as a single exit. Any null lookup breaks straight out to the error
     // path, and the return inside the block is reached only when every lookup succeeded.
     missingId: {
       // The ID is written to the shared variable before each lookup so it is current at every
       // break. Dropping one of these assignments would make the error report the previous ID
       // instead.
       id = R.id.btn_browser;
       // findViewById searches this view and its descendants and returns the first match it
       // reaches. If an ID occurs twice, only one of those views is bound.
       Button btnBrowser = rootView.findViewById(id);
       // Each required view is checked the same way. The first null ends the lookups, so later IDs
       // are never searched and only one missing ID is reported per failure.
       if (btnBrowser == null) {
         break missingId;
       }

       id = R.id.btn_photo;
       Button btnPhoto = rootView.findViewById(id);
       if (btnPhoto == null) {
         break missingId;
       }

       id = R.id.btn_save;
       Button btnSave = rootView.findViewById(id);
       if (btnSave == null) {
         break missingId;
       }

       id = R.id.et_ascription;
       EditText etAscription = rootView.findViewById(id);
       if (etAscription == null) {
         break missingId;
       }

       id = R.id.et_count;
       EditText etCount = rootView.findViewById(id);
       if (etCount == null) {
         break missingId;
       }

       // Looked up as a TextView, so the view with ID et_date may be any TextView subclass,
       // including an EditText.
       id = R.id.et_date;
       TextView etDate = rootView.findViewById(id);
       if (etDate == null) {
         break missingId;
       }

       id = R.id.et_grade;
       EditText etGrade = rootView.findViewById(id);
       if (etGrade == null) {
         break missingId;
       }

       id = R.id.et_location;
       EditText etLocation = rootView.findViewById(id);
       if (etLocation == null) {
         break missingId;
       }

       id = R.id.et_manufacturer;
       EditText etManufacturer = rootView.findViewById(id);
       if (etManufacturer == null) {
         break missingId;
       }

       id = R.id.et_material;
       EditText etMaterial = rootView.findViewById(id);
       if (etMaterial == null) {
         break missingId;
       }

       id = R.id.et_road;
       EditText etRoad = rootView.findViewById(id);
       if (etRoad == null) {
         break missingId;
       }

       id = R.id.et_size;
       EditText etSize = rootView.findViewById(id);
       if (etSize == null) {
         break missingId;
       }

       id = R.id.et_standard;
       EditText etStandard = rootView.findViewById(id);
       if (etStandard == null) {
         break missingId;
       }

       id = R.id.et_unit;
       EditText etUnit = rootView.findViewById(id);
       if (etUnit == null) {
         break missingId;
       }

       // Group is the ConstraintLayout helper class; a view with this ID of another type would
       // fail with a ClassCastException at the assignment rather than take the null path.
       id = R.id.group_blind;
       Group groupBlind = rootView.findViewById(id);
       if (groupBlind == null) {
         break missingId;
       }

       id = R.id.group_net;
       Group groupNet = rootView.findViewById(id);
       if (groupNet == null) {
         break missingId;
       }

       id = R.id.iv_capture;
       ImageView ivCapture = rootView.findViewById(id);
       if (ivCapture == null) {
         break missingId;
       }

       id = R.id.layButton;
       LinearLayout layButton = rootView.findViewById(id);
       if (layButton == null) {
         break missingId;
       }

       id = R.id.rb_blind_no;
       RadioButton rbBlindNo = rootView.findViewById(id);
       if (rbBlindNo == null) {
         break missingId;
       }

       id = R.id.rb_blind_yes;
       RadioButton rbBlindYes = rootView.findViewById(id);
       if (rbBlindYes == null) {
         break missingId;
       }

       id = R.id.rb_circular;
       RadioButton rbCircular = rootView.findViewById(id);
       if (rbCircular == null) {
         break missingId;
       }

       id = R.id.rb_east;
       RadioButton rbEast = rootView.findViewById(id);
       if (rbEast == null) {
         break missingId;
       }

       id = R.id.rb_middle;
       RadioButton rbMiddle = rootView.findViewById(id);
       if (rbMiddle == null) {
         break missingId;
       }

       id = R.id.rb_net_double;
       RadioButton rbNetDouble = rootView.findViewById(id);
       if (rbNetDouble == null) {
         break missingId;
       }

       id = R.id.rb_net_no;
       RadioButton rbNetNo = rootView.findViewById(id);
       if (rbNetNo == null) {
         break missingId;
       }

       id = R.id.rb_net_single;
       RadioButton rbNetSingle = rootView.findViewById(id);
       if (rbNetSingle == null) {
         break missingId;
       }

       id = R.id.rb_north;
       RadioButton rbNorth = rootView.findViewById(id);
       if (rbNorth == null) {
         break missingId;
       }

       id = R.id.rb_one;
       RadioButton rbOne = rootView.findViewById(id);
       if (rbOne == null) {
         break missingId;
       }

       id = R.id.rb_private;
       RadioButton rbPrivate = rootView.findViewById(id);
       if (rbPrivate == null) {
         break missingId;
       }

       id = R.id.rb_public;
       RadioButton rbPublic = rootView.findViewById(id);
       if (rbPublic == null) {
         break missingId;
       }

       id = R.id.rb_shape_no;
       RadioButton rbShapeNo = rootView.findViewById(id);
       if (rbShapeNo == null) {
         break missingId;
       }

       id = R.id.rb_south;
       RadioButton rbSouth = rootView.findViewById(id);
       if (rbSouth == null) {
         break missingId;
       }

       id = R.id.rb_square;
       RadioButton rbSquare = rootView.findViewById(id);
       if (rbSquare == null) {
         break missingId;
       }

       id = R.id.rb_square_cir;
       RadioButton rbSquareCir = rootView.findViewById(id);
       if (rbSquareCir == null) {
         break missingId;
       }

       id = R.id.rb_three;
       RadioButton rbThree = rootView.findViewById(id);
       if (rbThree == null) {
         break missingId;
       }

       id = R.id.rb_two;
       RadioButton rbTwo = rootView.findViewById(id);
       if (rbTwo == null) {
         break missingId;
       }

       id = R.id.rb_well_check;
       RadioButton rbWellCheck = rootView.findViewById(id);
       if (rbWellCheck == null) {
         break missingId;
       }

       id = R.id.rb_well_collect;
       RadioButton rbWellCollect = rootView.findViewById(id);
       if (rbWellCollect == null) {
         break missingId;
       }

       id = R.id.rb_west;
       RadioButton rbWest = rootView.findViewById(id);
       if (rbWest == null) {
         break missingId;
       }

       // Lookups run in the order of the ID names as written here, not in layout order. When
       // several IDs are missing, the one reported is the first in this sequence.
       id = R.id.rg_area_type;
       RadioGroup rgAreaType = rootView.findViewById(id);
       if (rgAreaType == null) {
         break missingId;
       }

       id = R.id.rg_bearing;
       RadioGroup rgBearing = rootView.findViewById(id);
       if (rgBearing == null) {
         break missingId;
       }

       id = R.id.rg_blind;
       RadioGroup rgBlind = rootView.findViewById(id);
       if (rgBlind == null) {
         break missingId;
       }

       id = R.id.rg_height;
       RadioGroup rgHeight = rootView.findViewById(id);
       if (rgHeight == null) {
         break missingId;
       }

       id = R.id.rg_net;
       RadioGroup rgNet = rootView.findViewById(id);
       if (rgNet == null) {
         break missingId;
       }

       id = R.id.rg_shape;
       RadioGroup rgShape = rootView.findViewById(id);
       if (rgShape == null) {
         break missingId;
       }

       id = R.id.rg_well;
       RadioGroup rgWell = rootView.findViewById(id);
       if (rgWell == null) {
         break missingId;
       }

       // As with every lookup here, a null result is treated as missing; there is no optional view
       // in this binding.
       id = R.id.rv_images;
       RecyclerView rvImages = rootView.findViewById(id);
       if (rvImages == null) {
         break missingId;
       }

       id = R.id.sp_location_type;
       Spinner spLocationType = rootView.findViewById(id);
       if (spLocationType == null) {
         break missingId;
       }

       id = R.id.sp_well_type;
       Spinner spWellType = rootView.findViewById(id);
       if (spWellType == null) {
         break missingId;
       }

       // A custom view type is resolved the same way as the platform widgets, so the layout must
       // declare the view with ID title_view as a TitleView or a subclass of it.
       id = R.id.title_view;
       TitleView titleView = rootView.findViewById(id);
       if (titleView == null) {
         break missingId;
       }

       id = R.id.tv_area_type;
       TextView tvAreaType = rootView.findViewById(id);
       if (tvAreaType == null) {
         break missingId;
       }

       id = R.id.tv_ascription;
       TextView tvAscription = rootView.findViewById(id);
       if (tvAscription == null) {
         break missingId;
       }

       id = R.id.tv_bearing;
       TextView tvBearing = rootView.findViewById(id);
       if (tvBearing == null) {
         break missingId;
       }

       id = R.id.tv_blind;
       TextView tvBlind = rootView.findViewById(id);
       if (tvBlind == null) {
         break missingId;
       }

       id = R.id.tv_calibrate;
       TextView tvCalibrate = rootView.findViewById(id);
       if (tvCalibrate == null) {
         break missingId;
       }

       id = R.id.tv_count;
       TextView tvCount = rootView.findViewById(id);
       if (tvCount == null) {
         break missingId;
       }

       id = R.id.tv_date;
       TextView tvDate = rootView.findViewById(id);
       if (tvDate == null) {
         break missingId;
       }

       id = R.id.tv_grade;
       TextView tvGrade = rootView.findViewById(id);
       if (tvGrade == null) {
         break missingId;
       }

       id = R.id.tv_height;
       TextView tvHeight = rootView.findViewById(id);
       if (tvHeight == null) {
         break missingId;
       }

       id = R.id.tv_location;
       TextView tvLocation = rootView.findViewById(id);
       if (tvLocation == null) {
         break missingId;
       }

       id = R.id.tv_location_type;
       TextView tvLocationType = rootView.findViewById(id);
       if (tvLocationType == null) {
         break missingId;
       }

       id = R.id.tv_manufacturer;
       TextView tvManufacturer = rootView.findViewById(id);
       if (tvManufacturer == null) {
         break missingId;
       }

       id = R.id.tv_material;
       TextView tvMaterial = rootView.findViewById(id);
       if (tvMaterial == null) {
         break missingId;
       }

       id = R.id.tv_net;
       TextView tvNet = rootView.findViewById(id);
       if (tvNet == null) {
         break missingId;
       }

       id = R.id.tv_road;
       TextView tvRoad = rootView.findViewById(id);
       if (tvRoad == null) {
         break missingId;
       }

       id = R.id.tv_shape;
       TextView tvShape = rootView.findViewById(id);
       if (tvShape == null) {
         break missingId;
       }

       id = R.id.tv_size;
       TextView tvSize = rootView.findViewById(id);
       if (tvSize == null) {
         break missingId;
       }

       id = R.id.tv_standard;
       TextView tvStandard = rootView.findViewById(id);
       if (tvStandard == null) {
         break missingId;
       }

       id = R.id.tv_unit;
       TextView tvUnit = rootView.findViewById(id);
       if (tvUnit == null) {
         break missingId;
       }

       id = R.id.tv_well_property;
       TextView tvWellProperty = rootView.findViewById(id);
       if (tvWellProperty == null) {
         break missingId;
       }

       // The last lookup. Only once it succeeds can the constructor below run, so reaching the
       // return means every field will be non-null.
       id = R.id.tv_well_type;
       TextView tvWellType = rootView.findViewById(id);
       if (tvWellType == null) {
         break missingId;
       }

       // Arguments must stay in the constructor's parameter order. For example, swapping rbNorth
       // and rbSouth here would compile and quietly bind each field to the other button.
       return new FragmentMunicipalAddBinding((ConstraintLayout) rootView, btnBrowser, btnPhoto,
           btnSave, etAscription, etCount, etDate, etGrade, etLocation, etManufacturer, etMaterial,
           etRoad, etSize, etStandard, etUnit, groupBlind, groupNet, ivCapture, layButton,
           rbBlindNo, rbBlindYes, rbCircular, rbEast, rbMiddle, rbNetDouble, rbNetNo, rbNetSingle,
           rbNorth, rbOne, rbPrivate, rbPublic, rbShapeNo, rbSouth, rbSquare, rbSquareCir, rbThree,
           rbTwo, rbWellCheck, rbWellCollect, rbWest, rgAreaType, rgBearing, rgBlind, rgHeight,
           rgNet, rgShape, rgWell, rvImages, spLocationType, spWellType, titleView, tvAreaType,
           tvAscription, tvBearing, tvBlind, tvCalibrate, tvCount, tvDate, tvGrade, tvHeight,
           tvLocation, tvLocationType, tvManufacturer, tvMaterial, tvNet, tvRoad, tvShape, tvSize,
           tvStandard, tvUnit, tvWellProperty, tvWellType);
     }
     // Reached only by a break. getResourceName turns the numeric ID into a name of the form
     // package:id/entry. For example, if tv_unit alone were missing, every lookup before it would
     // succeed, id would hold R.id.tv_unit, and the message would end in id/tv_unit.
     String missingId = rootView.getResources().getResourceName(id);
     // A NullPointerException is thrown instead of returning null, so callers never receive a
     // binding with unset fields.
     throw new NullPointerException("Missing required view with ID: ".concat(missingId));
   }
 }
