/*
 * Wraps the views of the speed layout in typed fields so callers need no id lookups. Both inflate
 * overloads inflate R.layout.speed detached, optionally add it to parent, and pass the root to
 * bind, which resolves each id and calls the private constructor once. Four lookups (btnClear,
 * btnShare, layGpsState, rlayoutTop) may come back empty: their fields are @Nullable and hold null
 * when the view tree lacks those ids, so callers must null-check them. Every other field is
 * checked in bind and is non-null in any instance.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.MyViewFlipper;

public final class SpeedBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the inflated or bound root itself, not a child found by id.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  /**
   * Typed as plain View, so a view of any class under this id is accepted without a cast failure.
   */
  @NonNull
  public final View adFooter;

  /**
   * May be null: bind does not require R.id.btnClear, so code touching this button has to check it
   * first.
   */
  @Nullable
  public final Button btnClear;

  @NonNull
  public final Button btnSave;

  /**
   * Null when the view tree has no R.id.btnShare; bind stores the lookup result unchecked.
   */
  @Nullable
  public final ImageButton btnShare;

  @NonNull
  public final ImageView imgGpsIcon;

  @NonNull
  public final ImageView imgGpsSignal;

  @NonNull
  public final ImageView imgPoint;

  @NonNull
  public final ImageView imgSpeedNeedle;

  @NonNull
  public final ImageView ivDel;

  /**
   * Null when R.id.layGpsState is absent from the bound view tree.
   */
  @Nullable
  public final TableLayout layGpsState;

  @NonNull
  public final LinearLayout linearCompass;

  @NonNull
  public final RelativeLayout linearSpeed;

  /**
   * Null when R.id.rlayoutTop is absent; optional here, unlike in the search bindings.
   */
  @Nullable
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView txtAveragekmh;

  @NonNull
  public final TextView txtDal;

  @NonNull
  public final TextView txtDistance;

  @NonNull
  public final TextView txtDistanceCount;

  @NonNull
  public final TextView txtDistanceKm;

  @NonNull
  public final TextView txtGpsMaxSatellites;

  @NonNull
  public final TextView txtGpsMessage;

  @NonNull
  public final TextView txtGpsMessageMax;

  @NonNull
  public final TextView txtGpsState;

  @NonNull
  public final TextView txtGpsUse;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLng;

  @NonNull
  public final TextView txtMaxkmh;

  @NonNull
  public final TextView txtMessage;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtSpeedBig;

  /**
   * Typed as MyViewFlipper, so a view of another class under R.id.viewFlipper fails the cast in
   * bind.
   */
  @NonNull
  public final MyViewFlipper viewFlipper;

  private SpeedBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout AdLinearLayout,
      @NonNull View adFooter, @Nullable Button btnClear, @NonNull Button btnSave,
      @Nullable ImageButton btnShare, @NonNull ImageView imgGpsIcon, @NonNull ImageView imgGpsSignal,
      @NonNull ImageView imgPoint, @NonNull ImageView imgSpeedNeedle, @NonNull ImageView ivDel,
      @Nullable TableLayout layGpsState, @NonNull LinearLayout linearCompass,
      @NonNull RelativeLayout linearSpeed, @Nullable LinearLayout rlayoutTop, @NonNull TextView tvSave,
      @NonNull TextView txtAveragekmh, @NonNull TextView txtDal, @NonNull TextView txtDistance,
      @NonNull TextView txtDistanceCount, @NonNull TextView txtDistanceKm,
      @NonNull TextView txtGpsMaxSatellites, @NonNull TextView txtGpsMessage,
      @NonNull TextView txtGpsMessageMax, @NonNull TextView txtGpsState, @NonNull TextView txtGpsUse,
      @NonNull TextView txtLat, @NonNull TextView txtLng, @NonNull TextView txtMaxkmh,
      @NonNull TextView txtMessage, @NonNull TextView txtSpeed, @NonNull TextView txtSpeedBig,
      @NonNull MyViewFlipper viewFlipper) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.adFooter = adFooter;
    this.btnClear = btnClear;
    this.btnSave = btnSave;
    this.btnShare = btnShare;
    this.imgGpsIcon = imgGpsIcon;
    this.imgGpsSignal = imgGpsSignal;
    this.imgPoint = imgPoint;
    this.imgSpeedNeedle = imgSpeedNeedle;
    this.ivDel = ivDel;
    this.layGpsState = layGpsState;
    this.linearCompass = linearCompass;
    this.linearSpeed = linearSpeed;
    this.rlayoutTop = rlayoutTop;
    this.tvSave = tvSave;
    this.txtAveragekmh = txtAveragekmh;
    this.txtDal = txtDal;
    this.txtDistance = txtDistance;
    this.txtDistanceCount = txtDistanceCount;
    this.txtDistanceKm = txtDistanceKm;
    this.txtGpsMaxSatellites = txtGpsMaxSatellites;
    this.txtGpsMessage = txtGpsMessage;
    this.txtGpsMessageMax = txtGpsMessageMax;
    this.txtGpsState = txtGpsState;
    this.txtGpsUse = txtGpsUse;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.txtMaxkmh = txtMaxkmh;
    this.txtMessage = txtMessage;
    this.txtSpeed = txtSpeed;
    this.txtSpeedBig = txtSpeedBig;
    this.viewFlipper = viewFlipper;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates with attachToParent false regardless of the argument, so parent only supplies
    // layout params; a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.speed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and its descendants; a null result for a required id ends
   * binding with an exception, while the four optional lookups never stop it.
   */
  @NonNull
  public static SpeedBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing;
    // btnClear, btnShare, layGpsState and rlayoutTop are optional.
    int id;
    // The label exits to the error path with id set to the last required id tried.
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.adFooter;
      View adFooter = rootView.findViewById(id);
      if (adFooter == null) {
        break missingId;
      }

      // Looked up without setting id, since a null result is allowed here and never reaches the
      // error path.
      Button btnClear = rootView.findViewById(R.id.btnClear);

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      // Same optional pattern as btnClear: a null result is simply stored.
      ImageButton btnShare = rootView.findViewById(R.id.btnShare);

      id = R.id.imgGpsIcon;
      ImageView imgGpsIcon = rootView.findViewById(id);
      if (imgGpsIcon == null) {
        break missingId;
      }

      id = R.id.imgGpsSignal;
      ImageView imgGpsSignal = rootView.findViewById(id);
      if (imgGpsSignal == null) {
        break missingId;
      }

      id = R.id.imgPoint;
      ImageView imgPoint = rootView.findViewById(id);
      if (imgPoint == null) {
        break missingId;
      }

      id = R.id.imgSpeedNeedle;
      ImageView imgSpeedNeedle = rootView.findViewById(id);
      if (imgSpeedNeedle == null) {
        break missingId;
      }

      // The resource id is iv_del while the field is ivDel, so a failure is reported under iv_del.
      id = R.id.iv_del;
      ImageView ivDel = rootView.findViewById(id);
      if (ivDel == null) {
        break missingId;
      }

      // Optional as well; a missing layGpsState does not stop the remaining views from being
      // bound.
      TableLayout layGpsState = rootView.findViewById(R.id.layGpsState);

      id = R.id.linearCompass;
      LinearLayout linearCompass = rootView.findViewById(id);
      if (linearCompass == null) {
        break missingId;
      }

      id = R.id.linearSpeed;
      RelativeLayout linearSpeed = rootView.findViewById(id);
      if (linearSpeed == null) {
        break missingId;
      }

      // Last of the optional lookups; null is passed through to the @Nullable rlayoutTop field.
      LinearLayout rlayoutTop = rootView.findViewById(R.id.rlayoutTop);

      id = R.id.tvSave;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.txtAveragekmh;
      TextView txtAveragekmh = rootView.findViewById(id);
      if (txtAveragekmh == null) {
        break missingId;
      }

      id = R.id.txtDal;
      TextView txtDal = rootView.findViewById(id);
      if (txtDal == null) {
        break missingId;
      }

      id = R.id.txtDistance;
      TextView txtDistance = rootView.findViewById(id);
      if (txtDistance == null) {
        break missingId;
      }

      id = R.id.txtDistanceCount;
      TextView txtDistanceCount = rootView.findViewById(id);
      if (txtDistanceCount == null) {
        break missingId;
      }

      // The resource id is txtDistance_km while the field is txtDistanceKm, so a missing view is
      // reported under the underscored resource name.
      id = R.id.txtDistance_km;
      TextView txtDistanceKm = rootView.findViewById(id);
      if (txtDistanceKm == null) {
        break missingId;
      }

      id = R.id.txtGpsMaxSatellites;
      TextView txtGpsMaxSatellites = rootView.findViewById(id);
      if (txtGpsMaxSatellites == null) {
        break missingId;
      }

      id = R.id.txtGpsMessage;
      TextView txtGpsMessage = rootView.findViewById(id);
      if (txtGpsMessage == null) {
        break missingId;
      }

      id = R.id.txtGpsMessageMax;
      TextView txtGpsMessageMax = rootView.findViewById(id);
      if (txtGpsMessageMax == null) {
        break missingId;
      }

      id = R.id.txtGpsState;
      TextView txtGpsState = rootView.findViewById(id);
      if (txtGpsState == null) {
        break missingId;
      }

      id = R.id.txtGpsUse;
      TextView txtGpsUse = rootView.findViewById(id);
      if (txtGpsUse == null) {
        break missingId;
      }

      id = R.id.txtLat;
      TextView txtLat = rootView.findViewById(id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLng;
      TextView txtLng = rootView.findViewById(id);
      if (txtLng == null) {
        break missingId;
      }

      id = R.id.txtMaxkmh;
      TextView txtMaxkmh = rootView.findViewById(id);
      if (txtMaxkmh == null) {
        break missingId;
      }

      id = R.id.txtMessage;
      TextView txtMessage = rootView.findViewById(id);
      if (txtMessage == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = rootView.findViewById(id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtSpeedBig;
      TextView txtSpeedBig = rootView.findViewById(id);
      if (txtSpeedBig == null) {
        break missingId;
      }

      id = R.id.viewFlipper;
      MyViewFlipper viewFlipper = rootView.findViewById(id);
      if (viewFlipper == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only after all required lookups succeed, so a wrong
      // root class throws ClassCastException rather than the missing-view error.
      return new SpeedBinding((RelativeLayout) rootView, AdLinearLayout, adFooter, btnClear,
          btnSave, btnShare, imgGpsIcon, imgGpsSignal, imgPoint, imgSpeedNeedle, ivDel,
          layGpsState, linearCompass, linearSpeed, rlayoutTop, tvSave, txtAveragekmh, txtDal,
          txtDistance, txtDistanceCount, txtDistanceKm, txtGpsMaxSatellites, txtGpsMessage,
          txtGpsMessageMax, txtGpsState, txtGpsUse, txtLat, txtLng, txtMaxkmh, txtMessage, txtSpeed,
          txtSpeedBig, viewFlipper);
    }
    // Example: if AdLinearLayout, adFooter and btnSave exist but imgGpsIcon does not, id is
    // R.id.imgGpsIcon here and the message ends in id/imgGpsIcon.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing required view surfaces as this NullPointerException with its resource name, never
    // as a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
