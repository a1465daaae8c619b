/*
 * Holds typed references to the views of the mapview_pop layout, whose root is a LinearLayout
 * holding buttons, image views and text views. Both inflate overloads inflate the layout and hand
 * the root to bind. bind looks up each required child by id and passes them all to the private
 * constructor. bind can also be called on a view tree inflated elsewhere. Fields are final, so an
 * instance stays tied to the one tree it was bound from.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Instances come only from bind, so every field is non-null once an instance exists.
 */
public final class MapviewPopBinding implements ViewBinding {
  /**
   * Private, and read through getRoot, which returns it typed as LinearLayout rather than plain
   * View.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnMoveCancel;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnPopAddOrView;

  @NonNull
  public final Button btnPopMore;

  /**
   * btnPopNext and btnPopPre are ImageView, not Button, despite their names.
   */
  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final Button btnPopSetTarget;

  @NonNull
  public final Button btnPopShare;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView popLen;

  @NonNull
  public final TextView popLocation;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDesc;

  private MapviewPopBinding(@NonNull LinearLayout rootView, @NonNull Button btnMove,
      @NonNull Button btnMoveCancel, @NonNull Button btnNavi, @NonNull Button btnPopAddOrView,
      @NonNull Button btnPopMore, @NonNull ImageView btnPopNext, @NonNull ImageView btnPopPre,
      @NonNull Button btnPopSetTarget, @NonNull Button btnPopShare, @NonNull ImageView imgPhoto,
      @NonNull TextView popLen, @NonNull TextView popLocation, @NonNull TextView popTitle,
      @NonNull TextView tvDegree, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.btnMoveCancel = btnMoveCancel;
    this.btnNavi = btnNavi;
    this.btnPopAddOrView = btnPopAddOrView;
    this.btnPopMore = btnPopMore;
    this.btnPopNext = btnPopNext;
    this.btnPopPre = btnPopPre;
    this.btnPopSetTarget = btnPopSetTarget;
    this.btnPopShare = btnPopShare;
    this.imgPhoto = imgPhoto;
    this.popLen = popLen;
    this.popLocation = popLocation;
    this.popTitle = popTitle;
    this.tvDegree = tvDegree;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewPopBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed even when not attaching so the inflater can build layout params for it.
    // Attaching is done separately with addView, so a true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.mapview_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewPopBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break from this labeled block skips the return and falls to the error path, with id still
    // holding the id that failed. For example, if btnNavi is absent, btnMove and btnMoveCancel
    // pass, id is R.id.btnNavi, and the later views are never looked up.
    missingId: {
      id = R.id.btnMove;
      Button btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnMoveCancel;
      Button btnMoveCancel = rootView.findViewById(id);
      if (btnMoveCancel == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      Button btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnPopAddOrView;
      Button btnPopAddOrView = rootView.findViewById(id);
      if (btnPopAddOrView == null) {
        break missingId;
      }

      id = R.id.btnPopMore;
      Button btnPopMore = rootView.findViewById(id);
      if (btnPopMore == null) {
        break missingId;
      }

      id = R.id.btnPopNext;
      ImageView btnPopNext = rootView.findViewById(id);
      if (btnPopNext == null) {
        break missingId;
      }

      id = R.id.btnPopPre;
      ImageView btnPopPre = rootView.findViewById(id);
      if (btnPopPre == null) {
        break missingId;
      }

      id = R.id.btnPopSetTarget;
      Button btnPopSetTarget = rootView.findViewById(id);
      if (btnPopSetTarget == null) {
        break missingId;
      }

      // The ids here are btn_pop_share, tv_degree and tv_desc, while the fields are camel-cased.
      id = R.id.btn_pop_share;
      Button btnPopShare = rootView.findViewById(id);
      if (btnPopShare == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.popLen;
      TextView popLen = rootView.findViewById(id);
      if (popLen == null) {
        break missingId;
      }

      id = R.id.popLocation;
      TextView popLocation = rootView.findViewById(id);
      if (popLocation == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = rootView.findViewById(id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed. The cast requires the root itself to be a
      // LinearLayout.
      return new MapviewPopBinding((LinearLayout) rootView, btnMove, btnMoveCancel, btnNavi,
          btnPopAddOrView, btnPopMore, btnPopNext, btnPopPre, btnPopSetTarget, btnPopShare,
          imgPhoto, popLen, popLocation, popTitle, tvDegree, tvDesc);
    }
    // getResourceName yields the full name in the form package:type/entry, so the message names
    // the missing view instead of giving a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
