/*
 * Holds references to the views of the mapview_distance layout so callers can reach them without
 * repeated lookups. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each required child by id in a fixed order, throws on the first one missing, and then
 * builds the holder. The root appears both as the private rootView behind getRoot and as the
 * public layoutDistance, which therefore name one object. All fields are final and assigned once
 * by the private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapviewDistanceBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; bind requires a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseDistance;

  @NonNull
  public final ImageButton btnDistanceBack;

  @NonNull
  public final ImageButton btnDistanceDelete;

  @NonNull
  public final ImageButton btnDistanceSave;

  @NonNull
  public final ImageView ivSignSight;

  /**
   * Same object as the root: bind assigns it by casting the root, not by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutDistance;

  /**
   * Anchors constraints for other views and draws nothing, but its absence still makes bind fail.
   */
  @NonNull
  public final Guideline layoutDistanceGuideline;

  @NonNull
  public final TextView tvActionDot;

  @NonNull
  public final TextView txtDistanceMi;

  private MapviewDistanceBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseDistance, @NonNull ImageButton btnDistanceBack,
      @NonNull ImageButton btnDistanceDelete, @NonNull ImageButton btnDistanceSave,
      @NonNull ImageView ivSignSight, @NonNull ConstraintLayout layoutDistance,
      @NonNull Guideline layoutDistanceGuideline, @NonNull TextView tvActionDot,
      @NonNull TextView txtDistanceMi) {
    this.rootView = rootView;
    this.btnCloseDistance = btnCloseDistance;
    this.btnDistanceBack = btnDistanceBack;
    this.btnDistanceDelete = btnDistanceDelete;
    this.btnDistanceSave = btnDistanceSave;
    this.ivSignSight = ivSignSight;
    this.layoutDistance = layoutDistance;
    this.layoutDistanceGuideline = layoutDistanceGuideline;
    this.tvActionDot = tvActionDot;
    this.txtDistanceMi = txtDistanceMi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewDistanceBinding inflate(@NonNull LayoutInflater inflater) {
    // Produces an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewDistanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so parent only lends layout params; attaching is done by
    // addView, which throws when the flag is true and parent is null.
    View root = inflater.inflate(R.layout.mapview_distance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewDistanceBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every step stores its id before searching, so a break leaves id naming the missing view. A
    // view found with the wrong class throws ClassCastException at its typed assignment instead.
    missingId: {
      id = R.id.btnCloseDistance;
      ImageButton btnCloseDistance = rootView.findViewById(id);
      if (btnCloseDistance == null) {
        break missingId;
      }

      id = R.id.btnDistanceBack;
      ImageButton btnDistanceBack = rootView.findViewById(id);
      if (btnDistanceBack == null) {
        break missingId;
      }

      id = R.id.btnDistanceDelete;
      ImageButton btnDistanceDelete = rootView.findViewById(id);
      if (btnDistanceDelete == null) {
        break missingId;
      }

      id = R.id.btnDistanceSave;
      ImageButton btnDistanceSave = rootView.findViewById(id);
      if (btnDistanceSave == null) {
        break missingId;
      }

      id = R.id.iv_sign_sight;
      ImageView ivSignSight = rootView.findViewById(id);
      if (ivSignSight == null) {
        break missingId;
      }

      // The root cast happens in the middle of the sequence, so a root of another type throws
      // ClassCastException before the guideline and text views are checked.
      ConstraintLayout layoutDistance = (ConstraintLayout) rootView;

      // Lookups use resource names, which may contain underscores the field names drop.
      id = R.id.layoutDistance_guideline;
      Guideline layoutDistanceGuideline = rootView.findViewById(id);
      if (layoutDistanceGuideline == null) {
        break missingId;
      }

      id = R.id.tv_action_dot;
      TextView tvActionDot = rootView.findViewById(id);
      if (tvActionDot == null) {
        break missingId;
      }

      id = R.id.txtDistanceMi;
      TextView txtDistanceMi = rootView.findViewById(id);
      if (txtDistanceMi == null) {
        break missingId;
      }

      // Repeats the root cast; it cannot fail here because the earlier cast already passed.
      return new MapviewDistanceBinding((ConstraintLayout) rootView, btnCloseDistance,
          btnDistanceBack, btnDistanceDelete, btnDistanceSave, ivSignSight, layoutDistance,
          layoutDistanceGuideline, tvActionDot, txtDistanceMi);
    }
    // Example: if only txtDistanceMi is missing, id holds R.id.txtDistanceMi and the message ends
    // in a resource name such as ...:id/txtDistanceMi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
