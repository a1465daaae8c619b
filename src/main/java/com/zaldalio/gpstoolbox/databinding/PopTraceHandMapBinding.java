/*
 * Gives typed access to the pop_trace_hand_map layout: fourteen child views found by id plus the
 * LinearLayout root. Both inflate overloads build the tree from that layout and pass it to bind.
 * bind looks up each child in a fixed order and either returns a binding or throws naming the
 * first id it could not find. Fields are final and set once in the private constructor, so a
 * binding always points at the tree it was bound from.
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

public final class PopTraceHandMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnPopAddOrView;

  @NonNull
  public final Button btnPopMore;

  /**
   * Must be an ImageView (or subclass) in the layout, unlike the neighbouring Buttons; bind
   * assigns the generic findViewById result here, so any other type throws ClassCastException.
   * btnPopPre works the same way.
   */
  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final Button btnPopSetTarget;

  @NonNull
  public final ImageView imgPhoto;

  /**
   * A child found by the id linearLayout, not the root; getRoot returns rootView instead.
   */
  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final TextView popLen;

  @NonNull
  public final TextView popLocation;

  @NonNull
  public final TextView popTitle;

  /**
   * Named from the snake_case id tv_degree used in bind.
   */
  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtTime;

  private PopTraceHandMapBinding(@NonNull LinearLayout rootView, @NonNull Button btnNavi,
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
  public static PopTraceHandMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout parameters for, so
    // its layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTraceHandMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching is left
    // to the explicit addView below, which needs a non-null parent whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.pop_trace_hand_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTraceHandMapBinding bind(@NonNull View rootView) {
    // id always holds the id being looked up, so a break out of the labeled block leaves it naming
    // the missing view. Example: if btnPopMore is absent, the first two lookups succeed, id is
    // R.id.btnPopMore at the break, and the remaining eleven lookups are skipped.
    int id;
    missingId: {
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

      // The root itself must be a LinearLayout, or this cast throws ClassCastException even after
      // every child was found.
      return new PopTraceHandMapBinding((LinearLayout) rootView, btnNavi, btnPopAddOrView,
          btnPopMore, btnPopNext, btnPopPre, btnPopSetTarget, imgPhoto, linearLayout, popLen,
          popLocation, popTitle, tvDegree, txtDistance, txtTime);
    }
    // Reached only through a break; getResourceName expands the int id into its full resource
    // name, so the message names the view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
