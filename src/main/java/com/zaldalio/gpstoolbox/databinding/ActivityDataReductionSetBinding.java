/*
 * Holds typed references to the radio controls of activity_data_reduction_set, a RadioGroup and
 * three RadioButtons under a LinearLayout root. inflate builds the tree and calls bind. bind looks
 * up the four children by id in a fixed order and throws with the resource name of the first one
 * that is absent. Otherwise it builds a holder whose fields never change afterwards.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityDataReductionSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAnytime;

  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbHours;

  /**
   * Bound separately from the buttons; bind only checks that each id exists, not that the three
   * buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup rgReduction;

  private ActivityDataReductionSetBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton rbAnytime, @NonNull RadioButton rbDay, @NonNull RadioButton rbHours,
      @NonNull RadioGroup rgReduction) {
    this.rootView = rootView;
    this.rbAnytime = rbAnytime;
    this.rbDay = rbDay;
    this.rbHours = rbHours;
    this.rgReduction = rgReduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataReductionSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataReductionSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's own root; when attachToParent is true,
    // parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.activity_data_reduction_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataReductionSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The order of these lookups decides which id is reported: with both rb_day and rb_hours
      // missing, the break happens at rb_day.
      id = R.id.rb_anytime;
      RadioButton rbAnytime = (RadioButton) rootView.findViewById(id);
      if (rbAnytime == null) {
        break missingId;
      }

      id = R.id.rb_day;
      RadioButton rbDay = (RadioButton) rootView.findViewById(id);
      if (rbDay == null) {
        break missingId;
      }

      id = R.id.rb_hours;
      RadioButton rbHours = (RadioButton) rootView.findViewById(id);
      if (rbHours == null) {
        break missingId;
      }

      id = R.id.rg_reduction;
      RadioGroup rgReduction = (RadioGroup) rootView.findViewById(id);
      if (rgReduction == null) {
        break missingId;
      }

      // Reached only if all four lookups succeed; the cast requires the root to be a LinearLayout.
      return new ActivityDataReductionSetBinding((LinearLayout) rootView, rbAnytime, rbDay, rbHours,
          rgReduction);
    }
    // Runs only after a break and uses the id of the failed lookup; getResourceName gives its
    // package:type/entry form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
