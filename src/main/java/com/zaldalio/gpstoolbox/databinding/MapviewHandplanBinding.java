/*
 * Holds references to the views of the mapview_handplan layout so callers can reach them without
 * repeated lookups. The inflate overloads create the layout and pass its root to bind. bind checks
 * fifteen required children by id in a fixed order, throws on the first one missing, and then
 * builds the holder with all sixteen public references. The root is exposed both through getRoot
 * and as layoutHandplan, which name the same object. All fields are final and set only by the
 * private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapviewHandplanBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton ibBack;

  @NonNull
  public final ImageButton ibClose;

  @NonNull
  public final ImageButton ibDelete;

  @NonNull
  public final ImageButton ibSave;

  /**
   * Same object as the root, taken by casting rather than by an id lookup.
   */
  @NonNull
  public final ConstraintLayout layoutHandplan;

  /**
   * Serves only as an anchor for constraints and draws nothing, yet bind still requires it.
   */
  @NonNull
  public final Guideline layoutHandplanGuideline;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final RadioButton rbBiking;

  @NonNull
  public final RadioButton rbDriving;

  @NonNull
  public final RadioButton rbHand;

  @NonNull
  public final RadioButton rbPlan;

  @NonNull
  public final RadioButton rbWalking;

  /**
   * The binding holds both groups and all five radio buttons separately; which buttons sit in
   * which group is decided by the layout, and a RadioGroup enforces single selection only among
   * its own RadioButton children.
   */
  @NonNull
  public final RadioGroup rgHandplan;

  @NonNull
  public final RadioGroup rgPlan;

  @NonNull
  public final TextView tvDistance;

  @NonNull
  public final TextView tvPlanSearch;

  private MapviewHandplanBinding(@NonNull ConstraintLayout rootView, @NonNull ImageButton ibBack,
      @NonNull ImageButton ibClose, @NonNull ImageButton ibDelete, @NonNull ImageButton ibSave,
      @NonNull ConstraintLayout layoutHandplan, @NonNull Guideline layoutHandplanGuideline,
      @NonNull LinearLayout llTop, @NonNull RadioButton rbBiking, @NonNull RadioButton rbDriving,
      @NonNull RadioButton rbHand, @NonNull RadioButton rbPlan, @NonNull RadioButton rbWalking,
      @NonNull RadioGroup rgHandplan, @NonNull RadioGroup rgPlan, @NonNull TextView tvDistance,
      @NonNull TextView tvPlanSearch) {
    this.rootView = rootView;
    this.ibBack = ibBack;
    this.ibClose = ibClose;
    this.ibDelete = ibDelete;
    this.ibSave = ibSave;
    this.layoutHandplan = layoutHandplan;
    this.layoutHandplanGuideline = layoutHandplanGuideline;
    this.llTop = llTop;
    this.rbBiking = rbBiking;
    this.rbDriving = rbDriving;
    this.rbHand = rbHand;
    this.rbPlan = rbPlan;
    this.rbWalking = rbWalking;
    this.rgHandplan = rgHandplan;
    this.rgPlan = rgPlan;
    this.tvDistance = tvDistance;
    this.tvPlanSearch = tvPlanSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewHandplanBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewHandplanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in the inflate call, so parent only supplies layout params; addView
    // attaches when asked, and a null parent with attachToParent true throws there.
    View root = inflater.inflate(R.layout.mapview_handplan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewHandplanBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step writes its id before the search, so after a break id identifies the first missing
    // view. A found view of the wrong class throws ClassCastException from its typed assignment
    // rather than reaching the break.
    missingId: {
      id = R.id.ib_back;
      ImageButton ibBack = rootView.findViewById(id);
      if (ibBack == null) {
        break missingId;
      }

      id = R.id.ib_close;
      ImageButton ibClose = rootView.findViewById(id);
      if (ibClose == null) {
        break missingId;
      }

      id = R.id.ib_delete;
      ImageButton ibDelete = rootView.findViewById(id);
      if (ibDelete == null) {
        break missingId;
      }

      id = R.id.ib_save;
      ImageButton ibSave = rootView.findViewById(id);
      if (ibSave == null) {
        break missingId;
      }

      // This cast sits after the four button lookups, so a root that is not a ConstraintLayout
      // throws ClassCastException before the remaining eleven lookups run.
      ConstraintLayout layoutHandplan = (ConstraintLayout) rootView;

      // Lookups use resource names with underscores, such as ib_back or layoutHandplan_guideline,
      // while fields use camel case.
      id = R.id.layoutHandplan_guideline;
      Guideline layoutHandplanGuideline = rootView.findViewById(id);
      if (layoutHandplanGuideline == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      // The five radio buttons are checked in alphabetical order of their ids, so with several
      // missing the error names the earliest in this sequence.
      id = R.id.rb_biking;
      RadioButton rbBiking = rootView.findViewById(id);
      if (rbBiking == null) {
        break missingId;
      }

      id = R.id.rb_driving;
      RadioButton rbDriving = rootView.findViewById(id);
      if (rbDriving == null) {
        break missingId;
      }

      id = R.id.rb_hand;
      RadioButton rbHand = rootView.findViewById(id);
      if (rbHand == null) {
        break missingId;
      }

      id = R.id.rb_plan;
      RadioButton rbPlan = rootView.findViewById(id);
      if (rbPlan == null) {
        break missingId;
      }

      id = R.id.rb_walking;
      RadioButton rbWalking = rootView.findViewById(id);
      if (rbWalking == null) {
        break missingId;
      }

      id = R.id.rg_handplan;
      RadioGroup rgHandplan = rootView.findViewById(id);
      if (rgHandplan == null) {
        break missingId;
      }

      id = R.id.rg_plan;
      RadioGroup rgPlan = rootView.findViewById(id);
      if (rgPlan == null) {
        break missingId;
      }

      id = R.id.tv_distance;
      TextView tvDistance = rootView.findViewById(id);
      if (tvDistance == null) {
        break missingId;
      }

      id = R.id.tv_plan_search;
      TextView tvPlanSearch = rootView.findViewById(id);
      if (tvPlanSearch == null) {
        break missingId;
      }

      // Reached only after all fifteen lookups succeed; the root cast repeats one that has already
      // passed.
      return new MapviewHandplanBinding((ConstraintLayout) rootView, ibBack, ibClose, ibDelete,
          ibSave, layoutHandplan, layoutHandplanGuideline, llTop, rbBiking, rbDriving, rbHand,
          rbPlan, rbWalking, rgHandplan, rgPlan, tvDistance, tvPlanSearch);
    }
    // Example: if rg_plan and tv_distance are both absent, the sequence stops at rg_plan, so id
    // holds R.id.rg_plan and the message ends in a resource name such as ...:id/rg_plan.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
