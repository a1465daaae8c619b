/*
 * Holds references to the views of the mapview_distance_area layout so callers can reach them
 * without repeated lookups. The inflate overloads create the layout and pass its root to bind.
 * bind resolves ten required children by id in a fixed order, throws on the first one missing, and
 * only then casts the root and builds the holder. Unlike its sibling layouts, this one keeps no
 * public field for the root itself; it is reachable only through getRoot. Fields are final and set
 * only by the private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapviewDistanceAreaBinding implements ViewBinding {
  /**
   * The bound root; bind casts it to ConstraintLayout only after all lookups succeed.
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
   * Only anchors constraints for other views; it draws nothing but must still be present for bind
   * to succeed.
   */
  @NonNull
  public final Guideline layoutDistanceAreaGuideline;

  /**
   * Typed as LinearLayout despite its name, so the element with this id must be a LinearLayout or
   * subclass, or bind fails with ClassCastException.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView tvActionDot;

  @NonNull
  public final TextView txtDistanceArea;

  @NonNull
  public final TextView txtDistanceMi;

  private MapviewDistanceAreaBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseDistance, @NonNull ImageButton btnDistanceBack,
      @NonNull ImageButton btnDistanceDelete, @NonNull ImageButton btnDistanceSave,
      @NonNull ImageView ivSignSight, @NonNull Guideline layoutDistanceAreaGuideline,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView tvActionDot,
      @NonNull TextView txtDistanceArea, @NonNull TextView txtDistanceMi) {
    this.rootView = rootView;
    this.btnCloseDistance = btnCloseDistance;
    this.btnDistanceBack = btnDistanceBack;
    this.btnDistanceDelete = btnDistanceDelete;
    this.btnDistanceSave = btnDistanceSave;
    this.ivSignSight = ivSignSight;
    this.layoutDistanceAreaGuideline = layoutDistanceAreaGuideline;
    this.rlayoutTop = rlayoutTop;
    this.tvActionDot = tvActionDot;
    this.txtDistanceArea = txtDistanceArea;
    this.txtDistanceMi = txtDistanceMi;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewDistanceAreaBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewDistanceAreaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding by hand keeps parent's layout params while leaving
    // attachment to the flag; a true flag with a null parent throws in addView.
    View root = inflater.inflate(R.layout.mapview_distance_area, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewDistanceAreaBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before searching, so after a break id still identifies the view that
    // was not found. A view of the wrong class fails sooner, with ClassCastException from the
    // typed assignment.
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

      // Lookups use the resource name with underscores, such as iv_sign_sight, not the field name.
      id = R.id.iv_sign_sight;
      ImageView ivSignSight = rootView.findViewById(id);
      if (ivSignSight == null) {
        break missingId;
      }

      id = R.id.layoutDistanceArea_guideline;
      Guideline layoutDistanceAreaGuideline = rootView.findViewById(id);
      if (layoutDistanceAreaGuideline == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.tv_action_dot;
      TextView tvActionDot = rootView.findViewById(id);
      if (tvActionDot == null) {
        break missingId;
      }

      id = R.id.txtDistanceArea;
      TextView txtDistanceArea = rootView.findViewById(id);
      if (txtDistanceArea == null) {
        break missingId;
      }

      id = R.id.txtDistanceMi;
      TextView txtDistanceMi = rootView.findViewById(id);
      if (txtDistanceMi == null) {
        break missingId;
      }

      // Reached only when all ten lookups found a view; a root that is not a ConstraintLayout
      // throws ClassCastException here.
      return new MapviewDistanceAreaBinding((ConstraintLayout) rootView, btnCloseDistance,
          btnDistanceBack, btnDistanceDelete, btnDistanceSave, ivSignSight,
          layoutDistanceAreaGuideline, rlayoutTop, tvActionDot, txtDistanceArea, txtDistanceMi);
    }
    // Example: with txtDistanceMi absent, id holds R.id.txtDistanceMi and the message ends in a
    // resource name such as ...:id/txtDistanceMi.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
