/*
 * Gives typed access to the views of the layout_location_info layout. The inflate overloads build
 * the view tree and pass its root to bind, which finds each required child by id and either
 * returns an instance holding all of them or throws on the first one absent. Because the
 * constructor is private and reached only from bind, every instance's fields are non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
* A view binding for {@link android.view.View} tied to a layout resource file.
*/
public final class LayoutLocationInfoBinding implements ViewBinding {
  /**
   * Same object as the view handed to bind, cast there to ConstraintLayout, so a layout whose top
   * element is another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout layTop1;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvAccuracy;

  @NonNull
  public final TextView txtLoc;

  @NonNull
  public final TextView txtSatelliteNumber;

  @NonNull
  public final TextView txtState;

  private LayoutLocationInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout layTop1, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvAccuracy, @NonNull TextView txtLoc, @NonNull TextView txtSatelliteNumber,
      @NonNull TextView txtState) {
    this.rootView = rootView;
    this.layTop1 = layTop1;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvAccuracy = tvAccuracy;
    this.txtLoc = txtLoc;
    this.txtSatelliteNumber = txtSatelliteNumber;
    this.txtState = txtState;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutLocationInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutLocationInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets parent supply layout parameters, and attaching
    // is left to the flag below; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_location_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutLocationInfoBinding bind(@NonNull View rootView) {
    // Set before each lookup so that, after a break, it holds the first missing id: if tv_accuracy
    // is absent, the first two lookups succeed, id becomes R.id.tv_accuracy and that name is
    // reported.
    int id;
    missingId: {
      id = R.id.layTop1;
      LinearLayout layTop1 = rootView.findViewById(id);
      if (layTop1 == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_accuracy;
      TextView tvAccuracy = rootView.findViewById(id);
      if (tvAccuracy == null) {
        break missingId;
      }

      id = R.id.txtLoc;
      TextView txtLoc = rootView.findViewById(id);
      if (txtLoc == null) {
        break missingId;
      }

      id = R.id.txtSatelliteNumber;
      TextView txtSatelliteNumber = rootView.findViewById(id);
      if (txtSatelliteNumber == null) {
        break missingId;
      }

      id = R.id.txtState;
      TextView txtState = rootView.findViewById(id);
      if (txtState == null) {
        break missingId;
      }

      return new LayoutLocationInfoBinding((ConstraintLayout) rootView, layTop1,
          toolbarTopGuideline, tvAccuracy, txtLoc, txtSatelliteNumber, txtState);
    }
    // Turns the id into its full resource name so the message names the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
