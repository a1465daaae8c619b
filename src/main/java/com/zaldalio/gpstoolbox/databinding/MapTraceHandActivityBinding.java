/*
 * Wraps the map_trace_hand_activity layout so callers get typed references to its root
 * ConstraintLayout and nineteen child views instead of repeated findViewById calls. Either inflate
 * method builds the view tree from the layout resource and hands the root to bind. bind looks up
 * every child by id and passes them all to the private constructor. bind can also be called
 * directly on a tree that is already inflated. Instances come only from bind, so each field is set
 * once and holds a view that was actually found, never null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapTraceHandActivityBinding implements ViewBinding {
  /**
   * Top-level view of the layout, returned by getRoot; bind stores the view it was given here
   * after casting it, so it is the same object the caller inflated or passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnAddSite;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final FrameLayout fragment1;

  /**
   * Declared as a TextView despite the img prefix, so only TextView methods are available on it
   * without a cast.
   */
  @NonNull
  public final TextView imgMessure;

  @NonNull
  public final LinearLayout layButtomControl;

  @NonNull
  public final LinearLayout layExpend;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final LinearLayout layTop2;

  /**
   * Holds the ViewStub itself, not the content it inflates; once the stub is inflated it is
   * replaced in the hierarchy, so this reference no longer points at a view in the tree.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  /**
   * A Guideline only anchors constraints inside the ConstraintLayout and draws nothing.
   */
  @NonNull
  public final Guideline toolbarTopGuideline2;

  @NonNull
  public final TextView tvMarkerNameStatus;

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
   * Private so that bind, which has already checked every view for null, is the only way to build
   * an instance.
   */
  private MapTraceHandActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnAddSite,
      @NonNull Button btnBegin, @NonNull Button btnStop, @NonNull FrameLayout fragment1,
      @NonNull TextView imgMessure, @NonNull LinearLayout layButtomControl,
      @NonNull LinearLayout layExpend, @NonNull LinearLayout layTop1, @NonNull LinearLayout layTop2,
      @NonNull ViewStub layoutDistance, @NonNull LinearLayout layoutRight,
      @NonNull RelativeLayout rlayoutButtom, @NonNull Guideline toolbarTopGuideline2,
      @NonNull TextView tvMarkerNameStatus, @NonNull TextView txtLoc, @NonNull TextView txtMi,
      @NonNull TextView txtNumber, @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnAddSite = btnAddSite;
    this.btnBegin = btnBegin;
    this.btnStop = btnStop;
    this.fragment1 = fragment1;
    this.imgMessure = imgMessure;
    this.layButtomControl = layButtomControl;
    this.layExpend = layExpend;
    this.layTop1 = layTop1;
    this.layTop2 = layTop2;
    this.layoutDistance = layoutDistance;
    this.layoutRight = layoutRight;
    this.rlayoutButtom = rlayoutButtom;
    this.toolbarTopGuideline2 = toolbarTopGuideline2;
    this.tvMarkerNameStatus = tvMarkerNameStatus;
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
  public static MapTraceHandActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the root gets no parent layout params and the caller must
    // place the returned root into a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTraceHandActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can generate layout params for the root; attaching
    // is always false here and done by addView below, so the value returned is the layout's own
    // root rather than the parent.
    View root = inflater.inflate(R.layout.map_trace_hand_activity, parent, false);
    // Passing true with a null parent throws a NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTraceHandActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookups run in this fixed order, and findViewById searches the root and all its descendants;
    // if both btnAddSite and txtTime were missing, the error would name btnAddSite because it is
    // checked first.
    missingId: {
      id = R.id.btnAddSite;
      Button btnAddSite = rootView.findViewById(id);
      if (btnAddSite == null) {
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

      id = R.id.fragment1;
      FrameLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.img_messure;
      TextView imgMessure = rootView.findViewById(id);
      if (imgMessure == null) {
        break missingId;
      }

      id = R.id.layButtomControl;
      LinearLayout layButtomControl = rootView.findViewById(id);
      if (layButtomControl == null) {
        break missingId;
      }

      id = R.id.lay_expend;
      LinearLayout layExpend = rootView.findViewById(id);
      if (layExpend == null) {
        break missingId;
      }

      id = R.id.layTop1;
      LinearLayout layTop1 = rootView.findViewById(id);
      if (layTop1 == null) {
        break missingId;
      }

      id = R.id.layTop2;
      LinearLayout layTop2 = rootView.findViewById(id);
      if (layTop2 == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ViewStub layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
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

      // The cast assumes the given root is a ConstraintLayout; a root of another type that still
      // contains every id throws ClassCastException here.
      return new MapTraceHandActivityBinding((ConstraintLayout) rootView, btnAddSite, btnBegin,
          btnStop, fragment1, imgMessure, layButtomControl, layExpend, layTop1, layTop2,
          layoutDistance, layoutRight, rlayoutButtom, toolbarTopGuideline2, tvMarkerNameStatus,
          txtLoc, txtMi, txtNumber, txtState, txtTime);
    }
    // Reached only through a break, so id holds the first missing view's id; getResourceName turns
    // it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
