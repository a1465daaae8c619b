/*
 * Binds the views of the map_activity layout to typed fields so callers reach them without
 * repeated lookups. Either inflate overload builds the tree from R.layout.map_activity and passes
 * its root to bind. bind looks up every id under that root, stops at the first required view that
 * is absent, and otherwise hands all results to the private constructor. The views img_team and
 * iv_15 may come back null, and one included layout is wrapped in its own nested binding. All
 * fields are final, so the object reflects the tree as it was when bound.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapActivityBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot; bind casts the view it receives to
   * ConstraintLayout, so the layout's top element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnCancelSearch;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final EditText etLocation;

  @NonNull
  public final ConstraintLayout fragment1;

  @NonNull
  public final Guideline glEdit;

  @NonNull
  public final TextView imgFavMark;

  @NonNull
  public final TextView imgMessure;

  @NonNull
  public final TextView imgPlan;

  @NonNull
  public final TextView imgSelectToShow;

  /**
   * May be null because bind never checks this lookup, so a layout variant without img_team still
   * binds.
   */
  @Nullable
  public final ConstraintLayout imgTeam;

  /**
   * May be null for the same reason as imgTeam: the iv_15 lookup has no null check in bind.
   */
  @Nullable
  public final ImageView iv15;

  @NonNull
  public final LinearLayout layExpend;

  /**
   * Kept as a ViewStub placeholder; whatever it inflates later has no field in this binding.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final ViewStub layoutHandplan;

  @NonNull
  public final ViewStub layoutPolygonPop;

  @NonNull
  public final ViewStub layoutPolylinePop;

  @NonNull
  public final ListView lvHistory;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  @NonNull
  public final ViewStub rlayoutTopConnection;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final Guideline toolbarTopGuideline2;

  @NonNull
  public final TextView tvMarkerNameStatus;

  /**
   * Nested binding built from the view with id view_stub_layout_line_edit, through which that
   * layout's children are reached.
   */
  @NonNull
  public final LayoutLinePointEditBinding viewStubLayoutLineEdit;

  private MapActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageButton btnCancelSearch, @NonNull ImageView btnLocation,
      @NonNull Button btnSearch, @NonNull EditText etLocation, @NonNull ConstraintLayout fragment1,
      @NonNull Guideline glEdit, @NonNull TextView imgFavMark, @NonNull TextView imgMessure,
      @NonNull TextView imgPlan, @NonNull TextView imgSelectToShow,
      @Nullable ConstraintLayout imgTeam, @Nullable ImageView iv15, @NonNull LinearLayout layExpend,
      @NonNull ViewStub layoutDistance, @NonNull ViewStub layoutHandplan,
      @NonNull ViewStub layoutPolygonPop, @NonNull ViewStub layoutPolylinePop,
      @NonNull ListView lvHistory, @NonNull RelativeLayout rlayoutButtom,
      @NonNull ConstraintLayout rlayoutTop, @NonNull ViewStub rlayoutTopConnection,
      @NonNull Guideline toolbarTopGuideline, @NonNull Guideline toolbarTopGuideline2,
      @NonNull TextView tvMarkerNameStatus,
      @NonNull LayoutLinePointEditBinding viewStubLayoutLineEdit) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelSearch = btnCancelSearch;
    this.btnLocation = btnLocation;
    this.btnSearch = btnSearch;
    this.etLocation = etLocation;
    this.fragment1 = fragment1;
    this.glEdit = glEdit;
    this.imgFavMark = imgFavMark;
    this.imgMessure = imgMessure;
    this.imgPlan = imgPlan;
    this.imgSelectToShow = imgSelectToShow;
    this.imgTeam = imgTeam;
    this.iv15 = iv15;
    this.layExpend = layExpend;
    this.layoutDistance = layoutDistance;
    this.layoutHandplan = layoutHandplan;
    this.layoutPolygonPop = layoutPolygonPop;
    this.layoutPolylinePop = layoutPolylinePop;
    this.lvHistory = lvHistory;
    this.rlayoutButtom = rlayoutButtom;
    this.rlayoutTop = rlayoutTop;
    this.rlayoutTopConnection = rlayoutTopConnection;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.toolbarTopGuideline2 = toolbarTopGuideline2;
    this.tvMarkerNameStatus = tvMarkerNameStatus;
    this.viewStubLayoutLineEdit = viewStubLayoutLineEdit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params are not taken from any container, and the caller
    // must attach the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent so the root gets layout params suited to it, but always with attach
    // false; attaching is left to addView below, so the value handed to bind is the layout's own
    // root and not parent.
    View root = inflater.inflate(R.layout.map_activity, parent, false);
    // Passing attachToParent as true requires a non-null parent, because parent.addView is called
    // on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in a fixed order and the first failure wins; for example, if both btn_back and
   * lv_history are absent, the exception names btn_back.
   */
  @NonNull
  public static MapActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing required view.
    int id;
    // Each lookup first stores its id, so when a break leaves the block, id still holds the id
    // that failed.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      ImageButton btnCancelSearch = rootView.findViewById(id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.fragment1;
      ConstraintLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.gl_edit;
      Guideline glEdit = rootView.findViewById(id);
      if (glEdit == null) {
        break missingId;
      }

      id = R.id.img_fav_mark;
      TextView imgFavMark = rootView.findViewById(id);
      if (imgFavMark == null) {
        break missingId;
      }

      id = R.id.img_messure;
      TextView imgMessure = rootView.findViewById(id);
      if (imgMessure == null) {
        break missingId;
      }

      id = R.id.img_plan;
      TextView imgPlan = rootView.findViewById(id);
      if (imgPlan == null) {
        break missingId;
      }

      id = R.id.img_select_to_show;
      TextView imgSelectToShow = rootView.findViewById(id);
      if (imgSelectToShow == null) {
        break missingId;
      }

      // No null checks follow for img_team and iv_15, so a missing view yields a null field
      // instead of an exception.
      id = R.id.img_team;
      ConstraintLayout imgTeam = rootView.findViewById(id);

      id = R.id.iv_15;
      ImageView iv15 = rootView.findViewById(id);

      id = R.id.lay_expend;
      LinearLayout layExpend = rootView.findViewById(id);
      if (layExpend == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ViewStub layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutHandplan;
      ViewStub layoutHandplan = rootView.findViewById(id);
      if (layoutHandplan == null) {
        break missingId;
      }

      id = R.id.layout_polygon_pop;
      ViewStub layoutPolygonPop = rootView.findViewById(id);
      if (layoutPolygonPop == null) {
        break missingId;
      }

      id = R.id.layout_polyline_pop;
      ViewStub layoutPolylinePop = rootView.findViewById(id);
      if (layoutPolylinePop == null) {
        break missingId;
      }

      id = R.id.lv_history;
      ListView lvHistory = rootView.findViewById(id);
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rlayoutTopConnection;
      ViewStub rlayoutTopConnection = rootView.findViewById(id);
      if (rlayoutTopConnection == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline2;
      Guideline toolbarTopGuideline2 = rootView.findViewById(id);
      if (toolbarTopGuideline2 == null) {
        break missingId;
      }

      id = R.id.tv_marker_name_status;
      TextView tvMarkerNameStatus = rootView.findViewById(id);
      if (tvMarkerNameStatus == null) {
        break missingId;
      }

      id = R.id.view_stub_layout_line_edit;
      // Looked up as a plain View and handed to LayoutLinePointEditBinding.bind, so its children
      // are reached through the nested binding and not through fields here.
      View viewStubLayoutLineEdit = rootView.findViewById(id);
      if (viewStubLayoutLineEdit == null) {
        break missingId;
      }
      LayoutLinePointEditBinding binding_viewStubLayoutLineEdit = LayoutLinePointEditBinding.bind(viewStubLayoutLineEdit);

      // The cast runs only after all required lookups have passed; a root that is not a
      // ConstraintLayout fails here with ClassCastException instead of the missing-view message.
      return new MapActivityBinding((ConstraintLayout) rootView, btnBack, btnCancelSearch,
          btnLocation, btnSearch, etLocation, fragment1, glEdit, imgFavMark, imgMessure, imgPlan,
          imgSelectToShow, imgTeam, iv15, layExpend, layoutDistance, layoutHandplan,
          layoutPolygonPop, layoutPolylinePop, lvHistory, rlayoutButtom, rlayoutTop,
          rlayoutTopConnection, toolbarTopGuideline, toolbarTopGuideline2, tvMarkerNameStatus,
          binding_viewStubLayoutLineEdit);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
