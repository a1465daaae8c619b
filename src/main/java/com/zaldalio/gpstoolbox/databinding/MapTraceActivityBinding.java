/*
 * Wraps the map_trace_activity resource in the same way: the inflate overloads produce a detached
 * root, optionally add it to the parent, and hand it to bind. bind is the only path to the private
 * constructor. bind checks required children in a fixed order and stops at the first one it cannot
 * find. Two children, tableRow3 and toolbarTopGuideline2, are looked up without a check and may be
 * null, so some variants of the layout can omit them. The root is kept as a plain View and is
 * never cast.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapTraceActivityBinding implements ViewBinding {
  /**
   * Unlike the polyline binding, the root is never cast to a layout type, so bind accepts a root
   * view of any class.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final Button btnBegin;

  @NonNull
  public final Button btnStop;

  @NonNull
  public final FrameLayout fragment1;

  @NonNull
  public final ImageButton imgBtnMore;

  @NonNull
  public final TextView imgFavMark;

  @NonNull
  public final TextView imgMessure;

  @NonNull
  public final TextView imgSelectToShow;

  @NonNull
  public final LinearLayout layButtomControl;

  @NonNull
  public final LinearLayout layExpend;

  @NonNull
  public final LinearLayout layMoreButtom;

  @NonNull
  public final TableLayout layMoreTop;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final LinearLayout layTop2;

  /**
   * Refers to the stub object itself; when the stub is inflated it is removed from the hierarchy,
   * while this field still points to the stub.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final ViewStub layoutPolylinePop;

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

  /**
   * bind stores the lookup result as is, so this is null when the inflated variant of the layout
   * lacks the row; callers must check before using it.
   */
  @Nullable
  public final TableRow tableRow3;

  /**
   * Like tableRow3, this is null when the layout variant has no such guideline.
   */
  @Nullable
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
   * Private, so only bind constructs this, after each required lookup has returned non-null; the
   * two nullable arguments are passed through unchecked.
   */
  private MapTraceActivityBinding(@NonNull View rootView, @NonNull Button btnBegin,
      @NonNull Button btnStop, @NonNull FrameLayout fragment1, @NonNull ImageButton imgBtnMore,
      @NonNull TextView imgFavMark, @NonNull TextView imgMessure, @NonNull TextView imgSelectToShow,
      @NonNull LinearLayout layButtomControl, @NonNull LinearLayout layExpend,
      @NonNull LinearLayout layMoreButtom, @NonNull TableLayout layMoreTop,
      @NonNull LinearLayout layTop1, @NonNull LinearLayout layTop2,
      @NonNull ViewStub layoutDistance, @NonNull ViewStub layoutPolylinePop,
      @NonNull LinearLayout layoutRight, @NonNull TextView moreAlt, @NonNull TextView moreAltVal,
      @NonNull TextView moreCount, @NonNull TextView moreKmh, @NonNull TextView moreKmhAvg,
      @NonNull TextView moreLatLon, @NonNull TextView moreLen, @NonNull TextView moreTime,
      @NonNull RelativeLayout rlayoutButtom, @NonNull TableRow tableRow1,
      @NonNull TableRow tableRow2, @Nullable TableRow tableRow3,
      @Nullable Guideline toolbarTopGuideline2, @NonNull TextView tvMarkerNameStatus,
      @NonNull TextView txtLoc, @NonNull TextView txtMi, @NonNull TextView txtNumber,
      @NonNull TextView txtState, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnBegin = btnBegin;
    this.btnStop = btnStop;
    this.fragment1 = fragment1;
    this.imgBtnMore = imgBtnMore;
    this.imgFavMark = imgFavMark;
    this.imgMessure = imgMessure;
    this.imgSelectToShow = imgSelectToShow;
    this.layButtomControl = layButtomControl;
    this.layExpend = layExpend;
    this.layMoreButtom = layMoreButtom;
    this.layMoreTop = layMoreTop;
    this.layTop1 = layTop1;
    this.layTop2 = layTop2;
    this.layoutDistance = layoutDistance;
    this.layoutPolylinePop = layoutPolylinePop;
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
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static MapTraceActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces a root that is detached and has no parent-derived LayoutParams; the caller attaches
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapTraceActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false because inflate with attach true would return the parent instead
    // of this root; the parent, when given, still supplies the root's LayoutParams.
    View root = inflater.inflate(R.layout.map_trace_activity, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapTraceActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be named in the exception.
    int id;
    // The order of lookups inside this labeled block sets which id is reported. For example, if
    // btnBegin and btnStop are found but fragment1 is not, the break leaves id at fragment1 and no
    // later ids are looked up.
    missingId: {
      id = R.id.btnBegin;
      // A view with this id that is not a Button throws ClassCastException here instead of
      // reaching the missing-view message.
      Button btnBegin = (Button) rootView.findViewById(id);
      if (btnBegin == null) {
        break missingId;
      }

      id = R.id.btnStop;
      Button btnStop = (Button) rootView.findViewById(id);
      if (btnStop == null) {
        break missingId;
      }

      id = R.id.fragment1;
      FrameLayout fragment1 = (FrameLayout) rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.imgBtnMore;
      ImageButton imgBtnMore = (ImageButton) rootView.findViewById(id);
      if (imgBtnMore == null) {
        break missingId;
      }

      id = R.id.img_fav_mark;
      TextView imgFavMark = (TextView) rootView.findViewById(id);
      if (imgFavMark == null) {
        break missingId;
      }

      id = R.id.img_messure;
      TextView imgMessure = (TextView) rootView.findViewById(id);
      if (imgMessure == null) {
        break missingId;
      }

      id = R.id.img_select_to_show;
      TextView imgSelectToShow = (TextView) rootView.findViewById(id);
      if (imgSelectToShow == null) {
        break missingId;
      }

      id = R.id.layButtomControl;
      LinearLayout layButtomControl = (LinearLayout) rootView.findViewById(id);
      if (layButtomControl == null) {
        break missingId;
      }

      id = R.id.lay_expend;
      LinearLayout layExpend = (LinearLayout) rootView.findViewById(id);
      if (layExpend == null) {
        break missingId;
      }

      id = R.id.layMoreButtom;
      LinearLayout layMoreButtom = (LinearLayout) rootView.findViewById(id);
      if (layMoreButtom == null) {
        break missingId;
      }

      id = R.id.layMoreTop;
      TableLayout layMoreTop = (TableLayout) rootView.findViewById(id);
      if (layMoreTop == null) {
        break missingId;
      }

      id = R.id.layTop1;
      LinearLayout layTop1 = (LinearLayout) rootView.findViewById(id);
      if (layTop1 == null) {
        break missingId;
      }

      id = R.id.layTop2;
      LinearLayout layTop2 = (LinearLayout) rootView.findViewById(id);
      if (layTop2 == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      // Finds the stub only while it is still in the hierarchy; after the stub has been inflated,
      // this lookup returns null and reaches the missing-view error, or it finds the inflated view
      // under the same id and the cast throws.
      ViewStub layoutDistance = (ViewStub) rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layout_polyline_pop;
      // The same rule as layoutDistance: binding has to happen before this stub is inflated.
      ViewStub layoutPolylinePop = (ViewStub) rootView.findViewById(id);
      if (layoutPolylinePop == null) {
        break missingId;
      }

      id = R.id.layoutRight;
      LinearLayout layoutRight = (LinearLayout) rootView.findViewById(id);
      if (layoutRight == null) {
        break missingId;
      }

      id = R.id.moreAlt;
      TextView moreAlt = (TextView) rootView.findViewById(id);
      if (moreAlt == null) {
        break missingId;
      }

      id = R.id.moreAltVal;
      TextView moreAltVal = (TextView) rootView.findViewById(id);
      if (moreAltVal == null) {
        break missingId;
      }

      id = R.id.moreCount;
      TextView moreCount = (TextView) rootView.findViewById(id);
      if (moreCount == null) {
        break missingId;
      }

      id = R.id.moreKmh;
      TextView moreKmh = (TextView) rootView.findViewById(id);
      if (moreKmh == null) {
        break missingId;
      }

      id = R.id.moreKmhAvg;
      TextView moreKmhAvg = (TextView) rootView.findViewById(id);
      if (moreKmhAvg == null) {
        break missingId;
      }

      id = R.id.moreLatLon;
      TextView moreLatLon = (TextView) rootView.findViewById(id);
      if (moreLatLon == null) {
        break missingId;
      }

      id = R.id.moreLen;
      TextView moreLen = (TextView) rootView.findViewById(id);
      if (moreLen == null) {
        break missingId;
      }

      id = R.id.moreTime;
      TextView moreTime = (TextView) rootView.findViewById(id);
      if (moreTime == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = (RelativeLayout) rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.tableRow1;
      TableRow tableRow1 = (TableRow) rootView.findViewById(id);
      if (tableRow1 == null) {
        break missingId;
      }

      id = R.id.tableRow2;
      TableRow tableRow2 = (TableRow) rootView.findViewById(id);
      if (tableRow2 == null) {
        break missingId;
      }

      // Optional views: present only in some layout variants.
      TableRow tableRow3 = (TableRow) rootView.findViewById(R.id.tableRow3);

      // These optional lookups pass their ids directly and leave id untouched, so they never cause
      // a break. A later failure still reports its own id, not one of these.
      Guideline toolbarTopGuideline2 = (Guideline) rootView.findViewById(R.id.toolbar_top_guideline2);

      id = R.id.tv_marker_name_status;
      TextView tvMarkerNameStatus = (TextView) rootView.findViewById(id);
      if (tvMarkerNameStatus == null) {
        break missingId;
      }

      id = R.id.txtLoc;
      TextView txtLoc = (TextView) rootView.findViewById(id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtMi;
      TextView txtMi = (TextView) rootView.findViewById(id);
      if (txtMi == null) {
        break missingId;
      }

      id = R.id.txtNumber;
      TextView txtNumber = (TextView) rootView.findViewById(id);
      if (txtNumber == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = (TextView) rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = (TextView) rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The root is passed as a plain View, with no cast; each required local is non-null here
      // because every null case has already broken out.
      return new MapTraceActivityBinding(rootView, btnBegin, btnStop, fragment1, imgBtnMore,
          imgFavMark, imgMessure, imgSelectToShow, layButtomControl, layExpend, layMoreButtom,
          layMoreTop, layTop1, layTop2, layoutDistance, layoutPolylinePop, layoutRight, moreAlt,
          moreAltVal, moreCount, moreKmh, moreKmhAvg, moreLatLon, moreLen, moreTime, rlayoutButtom,
          tableRow1, tableRow2, tableRow3, toolbarTopGuideline2, tvMarkerNameStatus, txtLoc, txtMi,
          txtNumber, txtState, txtTime);
    }
    // Reached only through a break. id holds the first required view that was missing, in lookup
    // order, and getResourceName turns it into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
