/*
 * Wraps the inflated team common map layout, whose root is a ConstraintLayout, in an object
 * holding typed references to its groups, image buttons, text views, placeholder stubs and two
 * nested layout bindings. Either inflate overload creates the view tree and passes it to bind.
 * bind looks each child up once, in a fixed order, and hands the results to the private
 * constructor. Callers then reach views through the public final fields and the tree through
 * getRoot. A required id missing from the tree stops binding with a NullPointerException naming
 * that id, so no partly filled instance is ever built.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Instances are immutable: every field is final and set only by the constructor, which only bind
 * calls.
 */
public final class FragmentTeamCommonMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. It is typed as ConstraintLayout because bind casts the passed root to
   * that type, so binding a tree with another root class throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A ConstraintLayout Group sets visibility for all the views it references, so hiding or showing
   * this one changes several views at once.
   */
  @NonNull
  public final Group groupBottomFunction;

  @NonNull
  public final Group groupMore;

  @NonNull
  public final Group groupTopSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivSignSight;

  /**
   * A ViewStub stays an empty placeholder until it is inflated. After inflation Android removes
   * the stub from its parent, so this field keeps pointing at the stub, not at the inflated
   * content.
   */
  @NonNull
  public final ViewStub layoutDistance;

  /**
   * Built by MapviewDistanceAreaBinding.bind from the view with id layoutDistanceArea, so that
   * layout's children are reached through this object rather than through the root.
   */
  @NonNull
  public final MapviewDistanceAreaBinding layoutDistanceArea;

  @NonNull
  public final ViewStub layoutHandplan;

  @NonNull
  public final ViewStub layoutPolygonPop;

  @NonNull
  public final ViewStub layoutPolylinePop;

  /**
   * Built the same way by MapMarkerInfoLayoutBinding.bind from the view with id rlayoutButtom.
   */
  @NonNull
  public final MapMarkerInfoLayoutBinding rlayoutButtom;

  @NonNull
  public final ViewStub rlayoutTopConnection;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvFullScreen;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMeasure;

  @NonNull
  public final TextView tvMeasureArea;

  @NonNull
  public final TextView tvMeasureAreaManual;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvMoreSign;

  @NonNull
  public final TextView tvPlan;

  @NonNull
  public final TextView tvSearch;

  @NonNull
  public final TextView tvSearchTitle;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvSign;

  /**
   * Private so that only bind, after checking every view is non-null, can create an instance; the
   * arguments are stored unchanged.
   */
  private FragmentTeamCommonMapBinding(@NonNull ConstraintLayout rootView,
      @NonNull Group groupBottomFunction, @NonNull Group groupMore, @NonNull Group groupTopSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivSignSight, @NonNull ViewStub layoutDistance,
      @NonNull MapviewDistanceAreaBinding layoutDistanceArea,
      @NonNull ViewStub layoutHandplan, @NonNull ViewStub layoutPolygonPop,
      @NonNull ViewStub layoutPolylinePop, @NonNull MapMarkerInfoLayoutBinding rlayoutButtom,
      @NonNull ViewStub rlayoutTopConnection, @NonNull TextView tvConnect,
      @NonNull TextView tvFullScreen, @NonNull TextView tvLine, @NonNull TextView tvMeasure,
      @NonNull TextView tvMeasureArea, @NonNull TextView tvMeasureAreaManual,
      @NonNull TextView tvMore, @NonNull TextView tvMoreSign, @NonNull TextView tvPlan,
      @NonNull TextView tvSearch, @NonNull TextView tvSearchTitle, @NonNull TextView tvShare,
      @NonNull TextView tvSign) {
    this.rootView = rootView;
    this.groupBottomFunction = groupBottomFunction;
    this.groupMore = groupMore;
    this.groupTopSearch = groupTopSearch;
    this.ivBack = ivBack;
    this.ivSignSight = ivSignSight;
    this.layoutDistance = layoutDistance;
    this.layoutDistanceArea = layoutDistanceArea;
    this.layoutHandplan = layoutHandplan;
    this.layoutPolygonPop = layoutPolygonPop;
    this.layoutPolylinePop = layoutPolylinePop;
    this.rlayoutButtom = rlayoutButtom;
    this.rlayoutTopConnection = rlayoutTopConnection;
    this.tvConnect = tvConnect;
    this.tvFullScreen = tvFullScreen;
    this.tvLine = tvLine;
    this.tvMeasure = tvMeasure;
    this.tvMeasureArea = tvMeasureArea;
    this.tvMeasureAreaManual = tvMeasureAreaManual;
    this.tvMore = tvMore;
    this.tvMoreSign = tvMoreSign;
    this.tvPlan = tvPlan;
    this.tvSearch = tvSearch;
    this.tvSearchTitle = tvSearchTitle;
    this.tvShare = tvShare;
    this.tvSign = tvSign;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no LayoutParams from a parent
   * until it is added to one.
   */
  @NonNull
  public static FragmentTeamCommonMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCommonMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when attaching is requested. parent is still
    // used to build the root's layout params. Attaching is done by hand below so that bind
    // receives the inflated root itself, since inflating with attach set to true would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_team_common_map, parent, false);
    // parent is @Nullable, but passing true here needs a non-null parent, because addView is
    // called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view tree that holds these ids, for example one inflated elsewhere; findViewById
   * searches rootView and its descendants.
   */
  @NonNull
  public static FragmentTeamCommonMapBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the id of the lookup
    // that failed.
    int id;
    // Each step sets id, looks the view up and breaks out on null. The first missing view in this
    // order decides the error: if tv_connect were absent, id ends as R.id.tv_connect and the later
    // lookups never run. A cast throws ClassCastException when a view with the right id has
    // another type.
    missingId: {
      id = R.id.group_bottom_function;
      Group groupBottomFunction = (Group) rootView.findViewById(id);
      if (groupBottomFunction == null) {
        break missingId;
      }

      id = R.id.group_more;
      Group groupMore = (Group) rootView.findViewById(id);
      if (groupMore == null) {
        break missingId;
      }

      id = R.id.group_top_search;
      Group groupTopSearch = (Group) rootView.findViewById(id);
      if (groupTopSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = (ImageView) rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_sign_sight;
      ImageView ivSignSight = (ImageView) rootView.findViewById(id);
      if (ivSignSight == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ViewStub layoutDistance = (ViewStub) rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutDistanceArea;
      // Fetched as a plain View because only the nested binding below keeps it.
      View layoutDistanceArea = rootView.findViewById(id);
      if (layoutDistanceArea == null) {
        break missingId;
      }
      MapviewDistanceAreaBinding binding_layoutDistanceArea =
          MapviewDistanceAreaBinding.bind(layoutDistanceArea);

      id = R.id.layoutHandplan;
      ViewStub layoutHandplan = (ViewStub) rootView.findViewById(id);
      if (layoutHandplan == null) {
        break missingId;
      }

      id = R.id.layout_polygon_pop;
      ViewStub layoutPolygonPop = (ViewStub) rootView.findViewById(id);
      if (layoutPolygonPop == null) {
        break missingId;
      }

      id = R.id.layout_polyline_pop;
      ViewStub layoutPolylinePop = (ViewStub) rootView.findViewById(id);
      if (layoutPolylinePop == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      View rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }
      MapMarkerInfoLayoutBinding binding_rlayoutButtom =
          MapMarkerInfoLayoutBinding.bind(rlayoutButtom);

      id = R.id.rlayoutTopConnection;
      ViewStub rlayoutTopConnection = (ViewStub) rootView.findViewById(id);
      if (rlayoutTopConnection == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = (TextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      id = R.id.tv_full_screen;
      TextView tvFullScreen = (TextView) rootView.findViewById(id);
      if (tvFullScreen == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = (TextView) rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_measure;
      TextView tvMeasure = (TextView) rootView.findViewById(id);
      if (tvMeasure == null) {
        break missingId;
      }

      id = R.id.tv_measure_area;
      TextView tvMeasureArea = (TextView) rootView.findViewById(id);
      if (tvMeasureArea == null) {
        break missingId;
      }

      id = R.id.tv_measure_area_manual;
      TextView tvMeasureAreaManual = (TextView) rootView.findViewById(id);
      if (tvMeasureAreaManual == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = (TextView) rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_more_sign;
      TextView tvMoreSign = (TextView) rootView.findViewById(id);
      if (tvMoreSign == null) {
        break missingId;
      }

      id = R.id.tv_plan;
      TextView tvPlan = (TextView) rootView.findViewById(id);
      if (tvPlan == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      id = R.id.tv_search_title;
      TextView tvSearchTitle = (TextView) rootView.findViewById(id);
      if (tvSearchTitle == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = (TextView) rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_sign;
      TextView tvSign = (TextView) rootView.findViewById(id);
      if (tvSign == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded. The root cast here decides the type that getRoot
      // returns.
      return new FragmentTeamCommonMapBinding((ConstraintLayout) rootView, groupBottomFunction,
          groupMore, groupTopSearch, ivBack, ivSignSight, layoutDistance,
          binding_layoutDistanceArea, layoutHandplan, layoutPolygonPop, layoutPolylinePop,
          binding_rlayoutButtom, rlayoutTopConnection, tvConnect, tvFullScreen, tvLine, tvMeasure,
          tvMeasureArea, tvMeasureAreaManual, tvMore, tvMoreSign, tvPlan, tvSearch, tvSearchTitle,
          tvShare, tvSign);
    }
    // Turns the failing id into its full resource name in the package:type/entry form, for example
    // one ending in id/tv_connect, so the exception message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
