/*
 * Gives typed access to the views of one map layout. These are a FrameLayout, ConstraintLayout
 * panels, a Guideline and Group, images, LinearLayouts, two RadioButtons and a RadioGroup, sixteen
 * TextViews, two ViewStubs and two included sub-layouts. Both inflate methods build
 * R.layout.fragment_highway_map and pass the root to bind. bind looks up each required id in a
 * fixed order, wraps the two included sub-layouts in their own binding classes as it reaches them,
 * and only then calls the private constructor. Any null lookup stops binding with a
 * NullPointerException naming that id, so every field of a returned instance is non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentHighwayMapBinding implements ViewBinding {
  /**
   * The layout's root, kept private and exposed only through getRoot. Its ConstraintLayout type
   * rests on the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the element under btn_data may be a TextView or any subclass such as
   * Button. Code using this field gets only TextView methods.
   */
  @NonNull
  public final TextView btnData;

  @NonNull
  public final ConstraintLayout clBottomMenu;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final FrameLayout flMap;

  /**
   * A ConstraintLayout Guideline draws nothing and only positions other views. Moving it, for
   * example with setGuidePercent, shifts every view constrained to it.
   */
  @NonNull
  public final Guideline glBar;

  /**
   * A ConstraintLayout Group draws nothing; setting its visibility applies to each view it
   * references in the layout. Toggling this one field therefore shows or hides those views
   * together.
   */
  @NonNull
  public final Group groupMore;

  @NonNull
  public final ImageView ivPause;

  @NonNull
  public final ImageView ivStart;

  /**
   * Holds the stub itself, not the content it inflates. After ViewStub.inflate() the stub leaves
   * the hierarchy, so the inflated view must be taken from inflate()'s return value. inflate works
   * only once per stub.
   */
  @NonNull
  public final ViewStub layoutDistance;

  /**
   * An included sub-layout held as its own binding object rather than a plain View. Its inner
   * views are reached through this field's members.
   */
  @NonNull
  public final MapviewDistanceAreaBinding layoutDistanceArea;

  /**
   * Follows the same stub rules as layoutDistance: one inflate, after which this reference no
   * longer sits in the view tree.
   */
  @NonNull
  public final ViewStub layoutHandplan;

  /**
   * A second included sub-layout, also held as its own binding object, filled by the nested bind
   * call in bind.
   */
  @NonNull
  public final MapMarkerInfoLayoutBinding layoutMarkerInfo;

  @NonNull
  public final LinearLayout llAccuracy;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llTopDistance;

  @NonNull
  public final RadioButton rbAutomatic;

  @NonNull
  public final RadioButton rbManual;

  @NonNull
  public final RadioGroup rgModel;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView tvAddBrand;

  @NonNull
  public final TextView tvAddSite;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvData;

  @NonNull
  public final TextView tvDistanceMeasure;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvGpsStatus;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvMarkerNameStatus;

  @NonNull
  public final TextView tvMeasureAreaManual;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvReview;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTopDistance;

  /**
   * Private, so instances come only from bind, after every argument, nested bindings included, has
   * been obtained non-null.
   */
  private FragmentHighwayMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnData,
      @NonNull ConstraintLayout clBottomMenu, @NonNull ConstraintLayout clInfo,
      @NonNull FrameLayout flMap, @NonNull Guideline glBar, @NonNull Group groupMore,
      @NonNull ImageView ivPause, @NonNull ImageView ivStart, @NonNull ViewStub layoutDistance,
      @NonNull MapviewDistanceAreaBinding layoutDistanceArea,
      @NonNull ViewStub layoutHandplan, @NonNull MapMarkerInfoLayoutBinding layoutMarkerInfo,
      @NonNull LinearLayout llAccuracy, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llTopDistance, @NonNull RadioButton rbAutomatic,
      @NonNull RadioButton rbManual, @NonNull RadioGroup rgModel, @NonNull TextView tvAccuracy,
      @NonNull TextView tvAddBrand, @NonNull TextView tvAddSite, @NonNull TextView tvConnect,
      @NonNull TextView tvData, @NonNull TextView tvDistanceMeasure,
      @NonNull TextView tvFullScreen, @NonNull TextView tvGpsStatus,
      @NonNull TextView tvLocation, @NonNull TextView tvMarkerNameStatus,
      @NonNull TextView tvMeasureAreaManual, @NonNull TextView tvMore, @NonNull TextView tvPlan,
      @NonNull TextView tvReview, @NonNull TextView tvShare, @NonNull TextView tvTopDistance) {
    this.rootView = rootView;
    this.btnData = btnData;
    this.clBottomMenu = clBottomMenu;
    this.clInfo = clInfo;
    this.flMap = flMap;
    this.glBar = glBar;
    this.groupMore = groupMore;
    this.ivPause = ivPause;
    this.ivStart = ivStart;
    this.layoutDistance = layoutDistance;
    this.layoutDistanceArea = layoutDistanceArea;
    this.layoutHandplan = layoutHandplan;
    this.layoutMarkerInfo = layoutMarkerInfo;
    this.llAccuracy = llAccuracy;
    this.llLocation = llLocation;
    this.llTopDistance = llTopDistance;
    this.rbAutomatic = rbAutomatic;
    this.rbManual = rbManual;
    this.rgModel = rgModel;
    this.tvAccuracy = tvAccuracy;
    this.tvAddBrand = tvAddBrand;
    this.tvAddSite = tvAddSite;
    this.tvConnect = tvConnect;
    this.tvData = tvData;
    this.tvDistanceMeasure = tvDistanceMeasure;
    this.tvFullScreen = tvFullScreen;
    this.tvGpsStatus = tvGpsStatus;
    this.tvLocation = tvLocation;
    this.tvMarkerNameStatus = tvMarkerNameStatus;
    this.tvMeasureAreaManual = tvMeasureAreaManual;
    this.tvMore = tvMore;
    this.tvPlan = tvPlan;
    this.tvReview = tvReview;
    this.tvShare = tvShare;
    this.tvTopDistance = tvTopDistance;
  }

  /**
   * Returns the same view that was passed to bind. This is the view a caller attaches or hands
   * back as its content.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, no layout parameters are built from the root's layout_ attributes until some
   * container adds it.
   */
  @NonNull
  public static FragmentHighwayMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighwayMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can create matching layout parameters. Attachment is
    // always deferred to the next step.
    View root = inflater.inflate(R.layout.fragment_highway_map, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it
    // directly. The view is added before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Expects a tree whose root is a ConstraintLayout and whose two ViewStubs have not been inflated
   * yet.
   */
  @NonNull
  public static FragmentHighwayMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported.
    int id;
    // id is set just before each lookup, so after a break it holds the id that came back null.
    // Example: btn_data and cl_bottom_menu are found but cl_info is not, so id equals R.id.cl_info
    // and only that name appears in the message, whatever else is absent later.
    missingId: {
      id = R.id.btn_data;
      TextView btnData = rootView.findViewById(id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.cl_bottom_menu;
      ConstraintLayout clBottomMenu = rootView.findViewById(id);
      if (clBottomMenu == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.gl_bar;
      Guideline glBar = rootView.findViewById(id);
      if (glBar == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = rootView.findViewById(id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.iv_pause;
      ImageView ivPause = rootView.findViewById(id);
      if (ivPause == null) {
        break missingId;
      }

      id = R.id.iv_start;
      ImageView ivStart = rootView.findViewById(id);
      if (ivStart == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      // The stub has to still be in the tree for this lookup to return it. An inflated stub has
      // been removed from the hierarchy, so binding a tree after inflating its stubs does not
      // yield a ViewStub here.
      ViewStub layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutDistanceArea;
      // Looked up as a plain View because only the include's presence is checked at this point.
      // The typed views inside it are resolved by the nested bind on the next line.
      View layoutDistanceArea = rootView.findViewById(id);
      if (layoutDistanceArea == null) {
        break missingId;
      }
      // The nested bind runs at once, so an exception it raises propagates straight out of this
      // method and the outer ids after it are not checked.
      MapviewDistanceAreaBinding binding_layoutDistanceArea = MapviewDistanceAreaBinding.bind(layoutDistanceArea);

      id = R.id.layoutHandplan;
      ViewStub layoutHandplan = rootView.findViewById(id);
      if (layoutHandplan == null) {
        break missingId;
      }

      id = R.id.layout_marker_info;
      // Same two-step handling as layoutDistanceArea: confirm the include's root exists, then bind
      // its contents.
      View layoutMarkerInfo = rootView.findViewById(id);
      if (layoutMarkerInfo == null) {
        break missingId;
      }
      // Any exception from this nested bind likewise ends binding before ll_accuracy and the
      // lookups after it.
      MapMarkerInfoLayoutBinding binding_layoutMarkerInfo = MapMarkerInfoLayoutBinding.bind(layoutMarkerInfo);

      id = R.id.ll_accuracy;
      LinearLayout llAccuracy = rootView.findViewById(id);
      if (llAccuracy == null) {
        break missingId;
      }

      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_top_distance;
      LinearLayout llTopDistance = rootView.findViewById(id);
      if (llTopDistance == null) {
        break missingId;
      }

      id = R.id.rb_automatic;
      RadioButton rbAutomatic = rootView.findViewById(id);
      if (rbAutomatic == null) {
        break missingId;
      }

      id = R.id.rb_manual;
      RadioButton rbManual = rootView.findViewById(id);
      if (rbManual == null) {
        break missingId;
      }

      id = R.id.rg_model;
      RadioGroup rgModel = rootView.findViewById(id);
      if (rgModel == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.tv_add_brand;
      TextView tvAddBrand = rootView.findViewById(id);
      if (tvAddBrand == null) {
        break missingId;
      }

      id = R.id.tv_add_site;
      TextView tvAddSite = rootView.findViewById(id);
      if (tvAddSite == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_data;
      TextView tvData = rootView.findViewById(id);
      if (tvData == null) {
        break missingId;
      }

      id = R.id.tv_distance_measure;
      TextView tvDistanceMeasure = rootView.findViewById(id);
      if (tvDistanceMeasure == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = rootView.findViewById(id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_gps_status;
      TextView tvGpsStatus = rootView.findViewById(id);
      if (tvGpsStatus == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_marker_name_status;
      TextView tvMarkerNameStatus = rootView.findViewById(id);
      if (tvMarkerNameStatus == null) {
        break missingId;
      }

      id = R.id.tv_measure_area_manual;
      TextView tvMeasureAreaManual = rootView.findViewById(id);
      if (tvMeasureAreaManual == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_review;
      TextView tvReview = rootView.findViewById(id);
      if (tvReview == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_top_distance;
      TextView tvTopDistance = rootView.findViewById(id);
      if (tvTopDistance == null) {
        break missingId;
      }

      // Reached only when all thirty-four lookups and both nested binds succeeded. The nested
      // binding objects, not the raw include roots, go to the constructor. The cast requires the
      // root itself to be a ConstraintLayout.
      return new FragmentHighwayMapBinding((ConstraintLayout) rootView, btnData, clBottomMenu,
          clInfo, flMap, glBar, groupMore, ivPause, ivStart, layoutDistance,
          binding_layoutDistanceArea, layoutHandplan, binding_layoutMarkerInfo, llAccuracy,
          llLocation, llTopDistance, rbAutomatic, rbManual, rgModel, tvAccuracy, tvAddBrand,
          tvAddSite, tvConnect, tvData, tvDistanceMeasure, tvFullScreen, tvGpsStatus, tvLocation,
          tvMarkerNameStatus, tvMeasureAreaManual, tvMore, tvPlan, tvReview, tvShare, tvTopDistance);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message shows
    // the layout's id name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means a caller never receives a partly bound instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
