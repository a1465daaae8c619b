/*
 * Binds the activity_init_data layout, a ConstraintLayout holding a guideline and three text
 * views, to final typed fields. inflate hands its freshly inflated root to bind. bind looks up
 * each child in order, leaves the labeled block at the first null and throws with that view's
 * resource name. When all four are found, it wraps them together with the cast root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityInitDataBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The guideline is a view in the hierarchy like the text views, so it is fetched and
   * null-checked the same way.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvProgress;

  private ActivityInitDataBinding(@NonNull ConstraintLayout rootView,
      @NonNull Guideline guideline2, @NonNull TextView textView4, @NonNull TextView tvDesc,
      @NonNull TextView tvProgress) {
    this.rootView = rootView;
    this.guideline2 = guideline2;
    this.textView4 = textView4;
    this.tvDesc = tvDesc;
    this.tvProgress = tvProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitDataBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitDataBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params here. Attaching happens in the branch
    // below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_init_data, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitDataBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_progress;
      TextView tvProgress = rootView.findViewById(id);
      if (tvProgress == null) {
        break missingId;
      }

      // All four lookups succeeded. The cast fails with a ClassCastException if the root is not a
      // ConstraintLayout.
      return new ActivityInitDataBinding((ConstraintLayout) rootView, guideline2, textView4, tvDesc,
          tvProgress);
    }
    // Only a break reaches here, so id names the first missing child, such as R.id.tv_progress
    // when the other three exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
