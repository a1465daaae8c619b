/*
 * Holds typed references to the views of the line trace layout, so callers can reach each widget
 * without looking it up again. A caller gets an instance from inflate, which inflates
 * R.layout.x_layout_line_trace and hands the root to bind, or calls bind directly on a tree that
 * is already inflated. bind looks up all 26 child views by ID in field order and builds the
 * binding only after every one is found. The first missing ID ends the lookup with a
 * NullPointerException naming that resource. The root is cast to RelativeLayout, so bind needs a
 * tree whose top view is one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XLayoutLineTraceBinding implements ViewBinding {
  /**
   * Kept private and returned by getRoot; every public field below is a view that bind found by
   * searching from this root.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnHistoryLineTrace;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final ImageButton imgBtnMore;

  @NonNull
  public final ImageView ivLineTraceAddSite;

  @NonNull
  public final LinearLayout layButtomControl;

  @NonNull
  public final LinearLayout layMoreButtom;

  @NonNull
  public final TableLayout layMoreTop;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final LinearLayout layTop2;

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

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null;
   * the constructor stores them without checking again.
   */
  private XLayoutLineTraceBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBegin,
      @NonNull Button btnHistoryLineTrace, @NonNull Button btnStop, @NonNull ImageButton imgBtnMore,
      @NonNull ImageView ivLineTraceAddSite, @NonNull LinearLayout layButtomControl,
      @NonNull LinearLayout layMoreButtom, @NonNull TableLayout layMoreTop,
      @NonNull LinearLayout layTop1, @NonNull LinearLayout layTop2, @NonNull TextView moreAlt,
      @NonNull TextView moreAltVal, @NonNull TextView moreCount, @NonNull TextView moreKmh,
      @NonNull TextView moreKmhAvg, @NonNull TextView moreLatLon, @NonNull TextView moreLen,
      @NonNull TextView moreTime, @NonNull TableRow tableRow1, @NonNull TableRow tableRow2,
      @NonNull TableRow tableRow3, @NonNull TextView txtLoc, @NonNull TextView txtMi,
      @NonNull TextView txtNumber, @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnHistoryLineTrace = btnHistoryLineTrace;
    this.btnStop = btnStop;
    this.imgBtnMore = imgBtnMore;
    this.ivLineTraceAddSite = ivLineTraceAddSite;
    this.layButtomControl = layButtomControl;
    this.layMoreButtom = layMoreButtom;
    this.layMoreTop = layMoreTop;
    this.layTop1 = layTop1;
    this.layTop2 = layTop2;
    this.moreAlt = moreAlt;
    this.moreAltVal = moreAltVal;
    this.moreCount = moreCount;
    this.moreKmh = moreKmh;
    this.moreKmhAvg = moreKmhAvg;
    this.moreLatLon = moreLatLon;
    this.moreLen = moreLen;
    this.moreTime = moreTime;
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
   * Narrows the ViewBinding return type to RelativeLayout; this is the same object that bind
   * received.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): with no parent, the root's XML layout params are
   * not resolved against any container, and nothing is attached.
   */
  @NonNull
  public static XLayoutLineTraceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach; parent only supplies layout params during
   * inflation. When attachToParent is true, the root is added by addView below, so passing true
   * with a null parent throws a NullPointerException there.
   */
  @NonNull
  public static XLayoutLineTraceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_layout_line_trace, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The variable id always holds the ID being checked, so when a lookup returns null and breaks
   * out of the block, the error after it names exactly that view. For example, a layout that lacks
   * only txtTime passes the first 25 checks and fails on the last.
   */
  @NonNull
  public static XLayoutLineTraceBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btnBegin;
      Button btnBegin = rootView.findViewById(id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btn_history_line_trace;
      Button btnHistoryLineTrace = rootView.findViewById(id);
      if (btnHistoryLineTrace == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.imgBtnMore;
      ImageButton imgBtnMore = rootView.findViewById(id);
      if (imgBtnMore == null) {
        break missingId;
      }

      id = R.id.iv_line_trace_add_site;
      ImageView ivLineTraceAddSite = rootView.findViewById(id);
      if (ivLineTraceAddSite == null) {
        break missingId;
      }

      id = R.id.layButtomControl;
      LinearLayout layButtomControl = rootView.findViewById(id);
      if (layButtomControl == null) {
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

      id = R.id.tableRow1;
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

      // Reached only when all 26 lookups succeed; the cast throws a ClassCastException if the root
      // view is not a RelativeLayout.
      return new XLayoutLineTraceBinding((RelativeLayout) rootView, btnBegin, btnHistoryLineTrace,
          btnStop, imgBtnMore, ivLineTraceAddSite, layButtomControl, layMoreButtom, layMoreTop,
          layTop1, layTop2, moreAlt, moreAltVal, moreCount, moreKmh, moreKmhAvg, moreLatLon, moreLen,
          moreTime, tableRow1, tableRow2, tableRow3, txtLoc, txtMi, txtNumber, txtState, txtTime);
    }
    // getResourceName turns the numeric ID into its package:type/name form for the message, and
    // throws Resources.NotFoundException if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
