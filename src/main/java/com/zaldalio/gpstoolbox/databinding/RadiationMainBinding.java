/*
 * Wraps the radiation_main layout so that callers reach its seventeen child views through typed
 * final fields instead of repeated lookups. The static inflate methods build the view tree from
 * the layout resource and hand its root to bind. bind resolves every child by id and either
 * returns a fully populated instance or throws. The constructor is private, so every instance
 * comes from bind, and every field is non-null once a caller holds the object.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.MyViewFlipper;

public final class RadiationMainBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind casts the view it
   * receives to RelativeLayout, so the layout's root must be of that type.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView imgSpeedNeedle;

  @NonNull
  public final LinearLayout layInfo;

  @NonNull
  public final LinearLayout linearCompass;

  @NonNull
  public final RelativeLayout linearSpeed;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView txtMaxUT;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtMinUT;

  @NonNull
  public final TextView txtResult;

  @NonNull
  public final TextView txtX;

  @NonNull
  public final TextView txtY;

  @NonNull
  public final TextView txtZ;

  /**
   * Custom flipper type from the app's view package; the cast in bind requires the view with this
   * id to be that class or a subclass, otherwise binding fails with a ClassCastException.
   */
  @NonNull
  public final MyViewFlipper viewFlipper;

  /**
   * Private so that callers cannot supply unchecked views; bind is the only caller and passes each
   * view only after its null check.
   */
  private RadiationMainBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull Button btnSave,
      @NonNull ImageButton btnShare, @NonNull ImageView imgPoint, @NonNull ImageView imgSpeedNeedle,
      @NonNull LinearLayout layInfo, @NonNull LinearLayout linearCompass,
      @NonNull RelativeLayout linearSpeed, @NonNull RelativeLayout rlayoutTop,
      @NonNull TextView txtMaxUT, @NonNull TextView txtMessage, @NonNull TextView txtMinUT,
      @NonNull TextView txtResult, @NonNull TextView txtX, @NonNull TextView txtY,
      @NonNull TextView txtZ, @NonNull MyViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgPoint = imgPoint;
    this.imgSpeedNeedle = imgSpeedNeedle;
    this.layInfo = layInfo;
    this.linearCompass = linearCompass;
    this.linearSpeed = linearSpeed;
    this.rlayoutTop = rlayoutTop;
    this.txtMaxUT = txtMaxUT;
    this.txtMessage = txtMessage;
    this.txtMinUT = txtMinUT;
    this.txtResult = txtResult;
    this.txtX = txtX;
    this.txtY = txtY;
    this.txtZ = txtZ;
    this.viewFlipper = viewFlipper;
  }

  /**
   * Returns the same root that was passed to bind, so a caller can place the whole layout wherever
   * a single view is expected.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiationMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with no parent: the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true the parent must be non-null, because it is dereferenced to add the
   * root.
   */
  @NonNull
  public static RadiationMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching, because LayoutInflater returns the
    // parent instead of the inflated view when attachToRoot is true; passing the parent still lets
    // the inflater derive layout parameters for the root.
    View root = inflater.inflate(R.layout.radiation_main, parent, false);
    if (attachToParent) {
      // Attaching here, after inflation, means bind below still receives the layout's own root
      // rather than the container.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each child with findViewById, which searches rootView and its descendants, in field
   * order; the first null ends the search, and a view of the wrong type fails its cast.
   */
  @NonNull
  public static RadiationMainBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if txtMinUT is absent, id holds R.id.txtMinUT at the break, so the exception names
    // that view even if txtX or later views are also absent.
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = (ImageButton) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.imgPoint;
      ImageView imgPoint = (ImageView) rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.imgSpeedNeedle;
      ImageView imgSpeedNeedle = (ImageView) rootView.findViewById(id);
      if (imgSpeedNeedle == null) {
        break missingId;
      }

      id = R.id.layInfo;
      LinearLayout layInfo = (LinearLayout) rootView.findViewById(id);
      if (layInfo == null) {
        break missingId;
      }

      id = R.id.linearCompass;
      LinearLayout linearCompass = (LinearLayout) rootView.findViewById(id);
      if (linearCompass == null) {
        break missingId;
      }

      id = R.id.linearSpeed;
      RelativeLayout linearSpeed = (RelativeLayout) rootView.findViewById(id);
      if (linearSpeed == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = (RelativeLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.txtMaxUT;
      TextView txtMaxUT = (TextView) rootView.findViewById(id);
      if (txtMaxUT == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = (TextView) rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtMinUT;
      TextView txtMinUT = (TextView) rootView.findViewById(id);
      if (txtMinUT == null) {
        break missingId;
      }

      id = R.id.txtResult;
      TextView txtResult = (TextView) rootView.findViewById(id);
      if (txtResult == null) {
        break missingId;
      }

      id = R.id.txtX;
      TextView txtX = (TextView) rootView.findViewById(id);
      if (txtX == null) {
        break missingId;
      }

      id = R.id.txtY;
      TextView txtY = (TextView) rootView.findViewById(id);
      if (txtY == null) {
        break missingId;
      }

      id = R.id.txtZ;
      TextView txtZ = (TextView) rootView.findViewById(id);
      if (txtZ == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      MyViewFlipper viewFlipper = (MyViewFlipper) rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups succeeded; a root that is not a RelativeLayout
      // fails here with ClassCastException rather than with the missing-view message.
      return new RadiationMainBinding((RelativeLayout) rootView, AdLinearLayout, btnSave, btnShare,
          imgPoint, imgSpeedNeedle, layInfo, linearCompass, linearSpeed, rlayoutTop, txtMaxUT,
          txtMessage, txtMinUT, txtResult, txtX, txtY, txtZ, viewFlipper);
    }
    // getResourceName turns the integer id into its package:type/entry form, so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the matching non-null field would otherwise have no
    // view to hold.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
