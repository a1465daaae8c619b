/*
 * Gives typed access to the six child views of the area_map_popview layout: a delete button, an
 * inner LinearLayout, and four text views for location, content, distance and time. inflate builds
 * the tree detached, optionally attaches it, and passes it to bind. bind resolves every child by
 * ID before it constructs the holder, so a partly bound instance never exists.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class AreaMapPopviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * A child looked up by R.id.linearLayout, held separately from the root LinearLayout in
   * rootView.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView popLocation;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTime;

  private AreaMapPopviewBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
      @NonNull LinearLayout linearLayout, @NonNull TextView popLocation,
      @NonNull TextView txtContent, @NonNull TextView txtDistance, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.linearLayout = linearLayout;
    this.popLocation = popLocation;
    this.txtContent = txtContent;
    this.txtDistance = txtDistance;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaMapPopviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaMapPopviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so inflate returns it rather than parent. The addView below
    // then attaches it, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.area_map_popview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaMapPopviewBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // A break leaves this labelled block without reaching the return, so control falls to the
    // throw below. Views are checked in declaration order, and the first gap stops the rest from
    // being checked.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.linearLayout;
      LinearLayout linearLayout = rootView.findViewById(id);
      if (linearLayout == null) {
        break missingId;
      }

      id = R.id.popLocation;
      TextView popLocation = rootView.findViewById(id);
      if (popLocation == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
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

      // The cast assumes the layout root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new AreaMapPopviewBinding((LinearLayout) rootView, btnDelete, linearLayout,
          popLocation, txtContent, txtDistance, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
