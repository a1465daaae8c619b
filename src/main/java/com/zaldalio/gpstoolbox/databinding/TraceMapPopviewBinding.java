/*
 * Binds the trace_map_popview layout, rooted at a LinearLayout, to fourteen typed fields: four
 * Buttons, three ImageViews, an inner LinearLayout and six TextViews. Both inflate overloads build
 * the tree and send its root to bind. bind resolves every id in constructor order and builds the
 * binding only when none is missing; otherwise it throws with the name of the first absent id.
 * getRoot returns the root so the caller can show it, for example as the content of a popup.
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

public final class TraceMapPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnPopAddOrView;

  @NonNull
  public final Button btnPopMore;

  /**
   * btnPopNext and btnPopPre are typed as ImageView, not Button. Click listeners still attach
   * through View, but Button-only members such as setText are not available on them.
   */
  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final Button btnPopSetTarget;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView popLen;

  @NonNull
  public final TextView popLocation;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTime;

  private TraceMapPopviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnNavi,
      @NonNull Button btnPopAddOrView, @NonNull Button btnPopMore, @NonNull ImageView btnPopNext,
      @NonNull ImageView btnPopPre, @NonNull Button btnPopSetTarget, @NonNull ImageView imgPhoto,
      @NonNull LinearLayout linearLayout, @NonNull TextView popLen, @NonNull TextView popLocation,
      @NonNull TextView popTitle, @NonNull TextView tvDegree, @NonNull TextView txtDistance,
      @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnNavi = btnNavi;
    this.btnPopAddOrView = btnPopAddOrView;
    this.btnPopMore = btnPopMore;
    this.btnPopNext = btnPopNext;
    this.btnPopPre = btnPopPre;
    this.btnPopSetTarget = btnPopSetTarget;
    this.imgPhoto = imgPhoto;
    this.linearLayout = linearLayout;
    this.popLen = popLen;
    this.popLocation = popLocation;
    this.popTitle = popTitle;
    this.tvDegree = tvDegree;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceMapPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied at inflation. The caller
    // supplies sizing when it places the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceMapPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout parameters suited to that
    // container, while the flag below decides whether it is actually added.
    View root = inflater.inflate(R.layout.trace_map_popview, parent, false);
    if (attachToParent) {
      // This requires a non-null parent whenever attachToParent is true; otherwise the call throws
      // a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceMapPopviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // Each result is cast to the field's declared type on assignment. A view of an unrelated
      // class under one of these ids throws ClassCastException instead of reaching the
      // missing-view message.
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
      // An ImageButton under this id would pass, since it extends ImageView; a Button would not,
      // because Button is a TextView.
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

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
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

      id = R.id.txtDistance;
      TextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // The LinearLayout cast is checked only after all fourteen lookups succeed, so a layout with
      // a different root type fails here.
      return new TraceMapPopviewBinding((LinearLayout) rootView, btnNavi, btnPopAddOrView,
          btnPopMore, btnPopNext, btnPopPre, btnPopSetTarget, imgPhoto, linearLayout, popLen,
          popLocation, popTitle, tvDegree, txtDistance, txtTime);
    }
    // Example: if only tv_degree is missing, the first eleven lookups pass and the twelfth breaks
    // out with id set to R.id.tv_degree, so txtDistance and txtTime are never looked up. The
    // message ends with the package:id/tv_degree name that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
