/*
 * Binds the area measuring layout, rooted at a ConstraintLayout, to typed fields for its buttons,
 * check boxes, a constraint Group, info containers and text views. One child, layoutDistanceArea,
 * is an included layout: bind finds its root view and hands it to MapviewDistanceAreaBinding.bind,
 * so that field holds a nested binding, not a plain view. inflate inflates
 * R.layout.x_layout_measure_area and passes the root to bind. Lookups run in field order, and the
 * first missing ID stops them with a NullPointerException naming that resource.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XLayoutMeasureAreaBinding implements ViewBinding {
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

  /**
   * A ConstraintLayout Group is itself a View, so it is found by ID like the other widgets.
   */
  @NonNull
  public final Group groupMeasureAreaAuto;

  /**
   * A nested binding for the included view; the views inside it are reached through this object
   * rather than through fields here.
   */
  @NonNull
  public final MapviewDistanceAreaBinding layoutDistanceArea;

  @NonNull
  public final LinearLayout llBottomInfo;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final LinearLayout llTopInfo;

  @NonNull
  public final RelativeLayout rlayoutButtom;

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
   * Private, so instances come only from bind, after every argument has been checked for null.
   */
  private XLayoutMeasureAreaBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAdd,
      @NonNull Button btnBegin, @NonNull Button btnStop, @NonNull CheckBox chkAuto,
      @NonNull CheckBox chkEdit, @NonNull Group groupMeasureAreaAuto,
      @NonNull MapviewDistanceAreaBinding layoutDistanceArea, @NonNull LinearLayout llBottomInfo,
      @NonNull LinearLayout llTop, @NonNull LinearLayout llTopInfo,
      @NonNull RelativeLayout rlayoutButtom, @NonNull TextView txtArea, @NonNull TextView txtLens,
      @NonNull TextView txtLoc, @NonNull TextView txtMi, @NonNull TextView txtNumber,
      @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAdd = btnAdd;
    this.btnBegin = btnBegin;
    this.btnStop = btnStop;
    this.chkAuto = chkAuto;
    this.chkEdit = chkEdit;
    this.groupMeasureAreaAuto = groupMeasureAreaAuto;
    this.layoutDistanceArea = layoutDistanceArea;
    this.llBottomInfo = llBottomInfo;
    this.llTop = llTop;
    this.llTopInfo = llTopInfo;
    this.rlayoutButtom = rlayoutButtom;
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
  public static XLayoutMeasureAreaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XLayoutMeasureAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_layout_measure_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The 18 lookups and the nested bind all run before construction; the cast to ConstraintLayout
   * at the end throws a ClassCastException if the root is some other type.
   */
  @NonNull
  public static XLayoutMeasureAreaBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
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

      id = R.id.group_measure_area_auto;
      Group groupMeasureAreaAuto = rootView.findViewById(id);
      if (groupMeasureAreaAuto == null) {
        break missingId;
      }

      id = R.id.layoutDistanceArea;
      // Looked up as a plain View, because only its presence is checked here; the typed views
      // inside it are resolved by the nested binding.
      View layoutDistanceArea = rootView.findViewById(id);
      if (layoutDistanceArea == null) {
        break missingId;
      }
      // Runs between lookups, so any exception from MapviewDistanceAreaBinding.bind propagates out
      // of this method before the remaining views here are checked.
      MapviewDistanceAreaBinding bindingLayoutDistanceArea = MapviewDistanceAreaBinding.bind(layoutDistanceArea);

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

      return new XLayoutMeasureAreaBinding((ConstraintLayout) rootView, btnAdd, btnBegin, btnStop,
          chkAuto, chkEdit, groupMeasureAreaAuto, bindingLayoutDistanceArea, llBottomInfo, llTop,
          llTopInfo, rlayoutButtom, txtArea, txtLens, txtLoc, txtMi, txtNumber, txtState, txtTime);
    }
    // Reached only through a break, with id holding the ID whose lookup returned null;
    // getResourceName gives its readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
