/*
 * Binds the fragment_map_model layout, which mixes plain views with three included sub-layouts.
 * bind looks up eight IDs in order. For cl_info, cl_tools_penal and ll_pop_marker_info it finds a
 * plain View, hands it to that sub-layout's own binding class and stores the nested binding object
 * instead of the view. Any missing ID ends the labeled block early and becomes an exception naming
 * it, so the constructor only ever receives found views.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.highvoltage.databinding.LayoutHighMarkerInfoBinding;

import org.osmdroid.views.MapViewFix;

public final class FragmentMapModelBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnMoveCancel;

  @NonNull
  public final TextView btnMoveFinish;

  /**
   * Holds the nested binding built from the cl_info view, not the view itself, so the included
   * layout's children are reached through this object.
   */
  @NonNull
  public final LayoutLocationInfoBinding clInfo;

  @NonNull
  public final LayoutMapModelBinding clToolsPenal;

  @NonNull
  public final LinearLayout llMoveFinishBar;

  @NonNull
  public final LayoutHighMarkerInfoBinding llPopMarkerInfo;

  @NonNull
  public final MapViewFix mapView;

  @NonNull
  public final Guideline navigationGuideline;

  private FragmentMapModelBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnMoveCancel, @NonNull TextView btnMoveFinish,
      @NonNull LayoutLocationInfoBinding clInfo, @NonNull LayoutMapModelBinding clToolsPenal,
      @NonNull LinearLayout llMoveFinishBar, @NonNull LayoutHighMarkerInfoBinding llPopMarkerInfo,
      @NonNull MapViewFix mapView, @NonNull Guideline navigationGuideline) {
    this.rootView = rootView;
    this.btnMoveCancel = btnMoveCancel;
    this.btnMoveFinish = btnMoveFinish;
    this.clInfo = clInfo;
    this.clToolsPenal = clToolsPenal;
    this.llMoveFinishBar = llMoveFinishBar;
    this.llPopMarkerInfo = llPopMarkerInfo;
    this.mapView = mapView;
    this.navigationGuideline = navigationGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMapModelBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapModelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_map_model, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapModelBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_move_cancel;
      TextView btnMoveCancel = (TextView) rootView.findViewById(id);
      if (btnMoveCancel == null) {
        break missingId;
      }

      id = R.id.btn_move_finish;
      TextView btnMoveFinish = (TextView) rootView.findViewById(id);
      if (btnMoveFinish == null) {
        break missingId;
      }

      id = R.id.cl_info;
      // Found as a plain View because only the nested binding needs a type; the null check comes
      // first, so LayoutLocationInfoBinding.bind is never handed null.
      View clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later ID such as mapView is missing, this
      // nested binding is created and then dropped when the exception is thrown.
      LayoutLocationInfoBinding binding_clInfo = LayoutLocationInfoBinding.bind(clInfo);

      id = R.id.cl_tools_penal;
      View clToolsPenal = rootView.findViewById(id);
      if (clToolsPenal == null) {
        break missingId;
      }
      LayoutMapModelBinding binding_clToolsPenal = LayoutMapModelBinding.bind(clToolsPenal);

      id = R.id.ll_move_finish_bar;
      LinearLayout llMoveFinishBar = (LinearLayout) rootView.findViewById(id);
      if (llMoveFinishBar == null) {
        break missingId;
      }

      id = R.id.ll_pop_marker_info;
      View llPopMarkerInfo = rootView.findViewById(id);
      if (llPopMarkerInfo == null) {
        break missingId;
      }
      LayoutHighMarkerInfoBinding binding_llPopMarkerInfo = LayoutHighMarkerInfoBinding.bind(llPopMarkerInfo);

      id = R.id.mapView;
      // The cast requires the XML to declare MapViewFix at mapView; a view of another class there
      // throws ClassCastException.
      MapViewFix mapView = (MapViewFix) rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      id = R.id.navigation_guideline;
      Guideline navigationGuideline = (Guideline) rootView.findViewById(id);
      if (navigationGuideline == null) {
        break missingId;
      }

      // The argument order must match the constructor. The two TextView parameters come first, so
      // swapping btnMoveCancel and btnMoveFinish would compile but bind each one to the other's
      // view.
      return new FragmentMapModelBinding((ConstraintLayout) rootView, btnMoveCancel, btnMoveFinish,
          binding_clInfo, binding_clToolsPenal, llMoveFinishBar, binding_llPopMarkerInfo, mapView,
          navigationGuideline);
    }
    // id names the first of the eight lookups that failed, for example R.id.navigation_guideline
    // if every earlier view was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
