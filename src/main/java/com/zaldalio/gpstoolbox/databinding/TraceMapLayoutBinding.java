/*
 * Binds the trace_map_layout tree, rooted at a RelativeLayout, to twenty-six typed fields. These
 * are two buttons, an image button, four linear layouts, a table layout with three table rows, an
 * inner relative layout, a view stub and thirteen text views. inflate builds the tree and passes
 * its root to bind. bind checks every id in turn and reaches the private constructor only when all
 * twenty-six have been found. The binding then stays tied to that one tree, and getRoot hands back
 * its root for display.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TraceMapLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final ImageButton imgLocation;

  @NonNull
  public final LinearLayout layMoreButtom;

  @NonNull
  public final TableLayout layMoreTop;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final LinearLayout layTop2;

  /**
   * The field holds the ViewStub itself, not the layout it later inflates. After
   * ViewStub.inflate() the stub leaves the hierarchy, so the field then points at a detached view,
   * and the inflated content has to be reached through the value inflate() returns.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final LinearLayout layoutRight;

  @NonNull
  public final TextView moreAlt;

  @NonNull
  public final TextView moreAltVal;

  @NonNull
  public final TextView moreCount;

  @NonNull
  public final TextView moreKmh;

  @NonNull
  public final TextView moreKmhAvg;

  @NonNull
  public final TextView moreLatLon;

  @NonNull
  public final TextView moreLen;

  @NonNull
  public final TextView moreTime;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final TableRow tableRow1;

  @NonNull
  public final TableRow tableRow2;

  @NonNull
  public final TableRow tableRow3;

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

  private TraceMapLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBegin,
      @NonNull Button btnStop, @NonNull ImageButton imgLocation,
      @NonNull LinearLayout layMoreButtom, @NonNull TableLayout layMoreTop,
      @NonNull LinearLayout layTop1, @NonNull LinearLayout layTop2,
      @NonNull ViewStub layoutDistance, @NonNull LinearLayout layoutRight,
      @NonNull TextView moreAlt, @NonNull TextView moreAltVal, @NonNull TextView moreCount,
      @NonNull TextView moreKmh, @NonNull TextView moreKmhAvg, @NonNull TextView moreLatLon,
      @NonNull TextView moreLen, @NonNull TextView moreTime, @NonNull RelativeLayout rlayoutButtom,
      @NonNull TableRow tableRow1, @NonNull TableRow tableRow2, @NonNull TableRow tableRow3,
      @NonNull TextView txtLoc, @NonNull TextView txtMi, @NonNull TextView txtNumber,
      @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnStop = btnStop;
    this.imgLocation = imgLocation;
    this.layMoreButtom = layMoreButtom;
    this.layMoreTop = layMoreTop;
    this.layTop1 = layTop1;
    this.layTop2 = layTop2;
    this.layoutDistance = layoutDistance;
    this.layoutRight = layoutRight;
    this.moreAlt = moreAlt;
    this.moreAltVal = moreAltVal;
    this.moreCount = moreCount;
    this.moreKmh = moreKmh;
    this.moreKmhAvg = moreKmhAvg;
    this.moreLatLon = moreLatLon;
    this.moreLen = moreLen;
    this.moreTime = moreTime;
    this.rlayoutButtom = rlayoutButtom;
    this.tableRow1 = tableRow1;
    this.tableRow2 = tableRow2;
    this.tableRow3 = tableRow3;
    this.txtLoc = txtLoc;
    this.txtMi = txtMi;
    this.txtNumber = txtNumber;
    this.txtState = txtState;
    this.txtTime = txtTime;
  }

  /**
   * Returns the same RelativeLayout that bind received. Callers add this view to their hierarchy,
   * since the individual fields are already its descendants.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceMapLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's parent-dependent layout_ attributes are not applied until
    // the view is added somewhere with its own parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceMapLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters here. The false argument keeps the inflater
    // from attaching, so attachment is controlled by the flag alone.
    View root = inflater.inflate(R.layout.trace_map_layout, parent, false);
    if (attachToParent) {
      // Because the root was inflated against parent, addView receives it with layout parameters
      // already built for that container. A null parent with attachToParent true throws a
      // NullPointerException at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceMapLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // The lookups run in the order of the constructor's parameters. Reordering them changes only
    // which id the message reports when several views are missing, not whether bind fails.
    missingId: {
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

      id = R.id.imgLocation;
      ImageButton imgLocation = rootView.findViewById(id);
      if (imgLocation == null) {
        break missingId;
      }

      id = R.id.layMoreButtom;
      LinearLayout layMoreButtom = rootView.findViewById(id);
      if (layMoreButtom == null) {
        break missingId;
      }

      id = R.id.layMoreTop;
      TableLayout layMoreTop = rootView.findViewById(id);
      if (layMoreTop == null) {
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
      // bind has to run while the stub is still in the tree: once it has been inflated, the stub
      // is removed and this lookup no longer yields it.
      ViewStub layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.moreAlt;
      TextView moreAlt = rootView.findViewById(id);
      if (moreAlt == null) {
        break missingId;
      }

      id = R.id.moreAltVal;
      TextView moreAltVal = rootView.findViewById(id);
      if (moreAltVal == null) {
        break missingId;
      }

      id = R.id.moreCount;
      TextView moreCount = rootView.findViewById(id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.moreKmh;
      TextView moreKmh = rootView.findViewById(id);
      if (moreKmh == null) {
        break missingId;
      }

      id = R.id.moreKmhAvg;
      TextView moreKmhAvg = rootView.findViewById(id);
      if (moreKmhAvg == null) {
        break missingId;
      }

      id = R.id.moreLatLon;
      TextView moreLatLon = rootView.findViewById(id);
      if (moreLatLon == null) {
        break missingId;
      }

      id = R.id.moreLen;
      TextView moreLen = rootView.findViewById(id);
      if (moreLen == null) {
        break missingId;
      }

      id = R.id.moreTime;
      TextView moreTime = rootView.findViewById(id);
      if (moreTime == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      // Each lookup searches the whole subtree, so views nested inside the table layout or its
      // rows are found directly from rootView without going through their containers.
      TableRow tableRow1 = rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      id = R.id.tableRow3;
      TableRow tableRow3 = rootView.findViewById(id);
      if (tableRow3 == null) {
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

      // The RelativeLayout cast runs last. A root of another type passes every lookup above and
      // then throws ClassCastException here.
      return new TraceMapLayoutBinding((RelativeLayout) rootView, btnBegin, btnStop, imgLocation,
          layMoreButtom, layMoreTop, layTop1, layTop2, layoutDistance, layoutRight, moreAlt,
          moreAltVal, moreCount, moreKmh, moreKmhAvg, moreLatLon, moreLen, moreTime, rlayoutButtom,
          tableRow1, tableRow2, tableRow3, txtLoc, txtMi, txtNumber, txtState, txtTime);
    }
    // Example: if btnBegin is found but btnStop is missing, id is set to R.id.btnStop, the null
    // check breaks out and the other twenty-four lookups are skipped. The exception then names
    // btnStop in the package:id/btnStop form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
