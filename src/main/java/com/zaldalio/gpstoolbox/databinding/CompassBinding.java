/*
 * Holds the ten id-bearing views of the compass layout under a RelativeLayout root, including a
 * custom MyViewFlipper and two ad-related containers. Both inflate overloads end in bind. bind
 * resolves each id in a fixed order, exits through the labelled block on the first one missing,
 * and reports it by resource name. Success yields one object whose public final fields are set
 * once in the constructor and never change.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.MyViewFlipper;

public final class CompassBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capitalised spelling of its id: bind looks up R.id.AdLinearLayout and
   * stores the result here under the same name.
   */
  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final RelativeLayout adFooter;

  @NonNull
  public final ImageView imgPoint;

  /**
   * linearCompass and llCompass are separate views with separate ids (linearCompass and
   * ll_compass), and bind requires both.
   */
  @NonNull
  public final LinearLayout linearCompass;

  @NonNull
  public final LinearLayout llCompass;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView txtFx;

  @NonNull
  public final TextView txtMag;

  @NonNull
  public final TextView txtMessage;

  /**
   * Custom flipper class; the view at viewFlipper must be this type or a subclass for the lookup's
   * assignment to succeed.
   */
  @NonNull
  public final MyViewFlipper viewFlipper;

  private CompassBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout AdLinearLayout,
      @NonNull RelativeLayout adFooter, @NonNull ImageView imgPoint,
      @NonNull LinearLayout linearCompass, @NonNull LinearLayout llCompass,
      @NonNull RelativeLayout rlayoutTop, @NonNull TextView txtFx, @NonNull TextView txtMag,
      @NonNull TextView txtMessage, @NonNull MyViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.adFooter = adFooter;
    this.imgPoint = imgPoint;
    this.linearCompass = linearCompass;
    this.llCompass = llCompass;
    this.rlayoutTop = rlayoutTop;
    this.txtFx = txtFx;
    this.txtMag = txtMag;
    this.txtMessage = txtMessage;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The inflater is not asked to attach, so it returns the compass root itself; attaching
    // through addView afterwards requires a non-null parent.
    View root = inflater.inflate(R.layout.compass, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The order of the checks below fixes which id is named when several are absent: AdLinearLayout
   * first, viewFlipper last.
   */
  @NonNull
  public static CompassBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.adFooter;
      RelativeLayout adFooter = rootView.findViewById(id);
      if (adFooter == null) {
        break missingId;
      }

      id = R.id.imgPoint;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.linearCompass;
      LinearLayout linearCompass = rootView.findViewById(id);
      if (linearCompass == null) {
        break missingId;
      }

      id = R.id.ll_compass;
      LinearLayout llCompass = rootView.findViewById(id);
      if (llCompass == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.txtFx;
      TextView txtFx = rootView.findViewById(id);
      if (txtFx == null) {
        break missingId;
      }

      id = R.id.txtMag;
      TextView txtMag = rootView.findViewById(id);
      if (txtMag == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      MyViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The cast requires the compass layout's root to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new CompassBinding((RelativeLayout) rootView, AdLinearLayout, adFooter, imgPoint,
          linearCompass, llCompass, rlayoutTop, txtFx, txtMag, txtMessage, viewFlipper);
    }
    // getResourceName yields the name in package:type/entry form. An id not in these resources
    // would throw Resources.NotFoundException instead of reaching this message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
