/*
 * Binds the views of the map_area_activity layout to typed fields so callers reach them without
 * repeated lookups. inflate builds the tree from R.layout.map_area_activity and passes its root to
 * bind. bind searches for each id in a fixed order, throws on the first required view that is
 * absent, and otherwise passes every result to the private constructor. Two included layouts,
 * layoutDistance and layoutDistanceArea, are optional: each becomes a MapviewDistanceAreaBinding
 * when its view is found and null when it is not.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Holds final references to the bound views; after a successful bind, only the two nested distance
 * bindings may be null.
 */
public final class MapAreaActivityBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to ConstraintLayout, so the layout's top
   * element must be one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAdd;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final CheckBox chkAuto;

  @NonNull
  public final CheckBox chkEdit;

  @NonNull
  public final FrameLayout fragment1;

  @NonNull
  public final TextView ibDistance;

  @NonNull
  public final TextView ibShare;

  @NonNull
  public final ImageView ivSignSight;

  /**
   * Null when the layout has no view with id layoutDistance; callers must check before using it.
   */
  @Nullable
  public final MapviewDistanceAreaBinding layoutDistance;

  /**
   * Null when no view with id layoutDistanceArea exists; it is independent of layoutDistance, so
   * either, both or neither may be present.
   */
  @Nullable
  public final MapviewDistanceAreaBinding layoutDistanceArea;

  /**
   * Kept as a ViewStub; whatever it inflates later is not captured by any field here.
   */
  @NonNull
  public final ViewStub layoutPolygonPop;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView txtArea;

  @NonNull
  public final TextView txtLens;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtMi;

  @NonNull
  public final TextView txtNumber;

  @NonNull
  public final TextView txtState;

  @NonNull
  public final TextView txtTime;

  /**
   * Called only from bind, after all required lookups have succeeded.
   */
  private MapAreaActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnBegin, @NonNull Button btnStop, @NonNull CheckBox chkAuto,
      @NonNull CheckBox chkEdit, @NonNull FrameLayout fragment1, @NonNull TextView ibDistance,
      @NonNull TextView ibShare, @NonNull ImageView ivSignSight,
      @Nullable MapviewDistanceAreaBinding layoutDistance,
      @Nullable MapviewDistanceAreaBinding layoutDistanceArea,
      @NonNull ViewStub layoutPolygonPop, @NonNull LinearLayout llBottomInfo,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopInfo,
      @NonNull RelativeLayout rlayoutButtom, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView txtArea, @NonNull TextView txtLens, @NonNull TextView txtLoc,
      @NonNull TextView txtMi, @NonNull TextView txtNumber, @NonNull TextView txtState,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBegin = btnBegin;
    this.btnStop = btnStop;
    this.chkAuto = chkAuto;
    this.chkEdit = chkEdit;
    this.fragment1 = fragment1;
    this.ibDistance = ibDistance;
    this.ibShare = ibShare;
    this.ivSignSight = ivSignSight;
    this.layoutDistance = layoutDistance;
    this.layoutDistanceArea = layoutDistanceArea;
    this.layoutPolygonPop = layoutPolygonPop;
    this.llBottomInfo = llBottomInfo;
    this.llTop = llTop;
    this.llTopInfo = llTopInfo;
    this.rlayoutButtom = rlayoutButtom;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.txtArea = txtArea;
    this.txtLens = txtLens;
    this.txtLoc = txtLoc;
    this.txtMi = txtMi;
    this.txtNumber = txtNumber;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapAreaActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached; the caller must add getRoot to a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapAreaActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the view passed to bind is the layout's root even when
    // parent is given.
    View root = inflater.inflate(R.layout.map_area_activity, parent, false);
    // Passing attachToParent as true with a null parent fails at addView, so a parent is required
    // in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException naming the first missing required id in lookup order; for example,
   * if btnStop and txtTime are both absent, only btnStop is reported.
   */
  @NonNull
  public static MapAreaActivityBinding bind(@NonNull View rootView) {
    // Breaking out of the block reports the id of the first missing required view.
    int id;
    // Every lookup stores its id before searching, so after a break, id holds the id of the failed
    // lookup.
    missingId: {
      id = R.id.btnAdd;
      Button btnAdd = rootView.findViewById(id);
      if (btnAdd == null) {
        break missingId;
      }

      id = R.id.btnBegin;
      Button btnBegin = rootView.findViewById(id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.chkAuto;
      CheckBox chkAuto = rootView.findViewById(id);
      if (chkAuto == null) {
        break missingId;
      }

      id = R.id.chkEdit;
      CheckBox chkEdit = rootView.findViewById(id);
      if (chkEdit == null) {
        break missingId;
      }

      id = R.id.fragment1;
      FrameLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.ib_distance;
      TextView ibDistance = rootView.findViewById(id);
      if (ibDistance == null) {
        break missingId;
      }

      id = R.id.ib_share;
      TextView ibShare = rootView.findViewById(id);
      if (ibShare == null) {
        break missingId;
      }

      id = R.id.iv_sign_sight;
      ImageView ivSignSight = rootView.findViewById(id);
      if (ivSignSight == null) {
        break missingId;
      }

      // This optional lookup never breaks out, so an absent view gives a null binding while later
      // required checks still run.
      id = R.id.layoutDistance;
      View layoutDistance = rootView.findViewById(id);
      MapviewDistanceAreaBinding binding_layoutDistance;
      if (layoutDistance != null) {
        binding_layoutDistance = MapviewDistanceAreaBinding.bind(layoutDistance);
      } else {
        binding_layoutDistance = null;
      }

      // Handled the same way as layoutDistance, with its own null check and its own binding.
      id = R.id.layoutDistanceArea;
      View layoutDistanceArea = rootView.findViewById(id);
      MapviewDistanceAreaBinding binding_layoutDistanceArea;
      if (layoutDistanceArea != null) {
        binding_layoutDistanceArea = MapviewDistanceAreaBinding.bind(layoutDistanceArea);
      } else {
        binding_layoutDistanceArea = null;
      }

      id = R.id.layout_polygon_pop;
      ViewStub layoutPolygonPop = rootView.findViewById(id);
      if (layoutPolygonPop == null) {
        break missingId;
      }

      id = R.id.ll_bottom_info;
      LinearLayout llBottomInfo = rootView.findViewById(id);
      if (llBottomInfo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.ll_top_info;
      LinearLayout llTopInfo = rootView.findViewById(id);
      if (llTopInfo == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.txtArea;
      TextView txtArea = rootView.findViewById(id);
      if (txtArea == null) {
        break missingId;
      }

      id = R.id.txtLens;
      TextView txtLens = rootView.findViewById(id);
      if (txtLens == null) {
        break missingId;
      }

      id = R.id.txtLoc;
      TextView txtLoc = rootView.findViewById(id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtMi;
      TextView txtMi = rootView.findViewById(id);
      if (txtMi == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens only after every required view is found, so a wrong root
      // type fails here with ClassCastException.
      return new MapAreaActivityBinding((ConstraintLayout) rootView, btnAdd, btnBegin, btnStop,
          chkAuto, chkEdit, fragment1, ibDistance, ibShare, ivSignSight, binding_layoutDistance,
          binding_layoutDistanceArea, layoutPolygonPop, llBottomInfo, llTop, llTopInfo,
          rlayoutButtom, toolbarTopGuideline, txtArea, txtLens, txtLoc, txtMi, txtNumber, txtState,
          txtTime);
    }
    // Reached only through a break; the numeric id is turned into its resource name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
