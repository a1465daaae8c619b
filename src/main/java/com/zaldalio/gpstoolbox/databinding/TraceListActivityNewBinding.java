/*
 * Wraps the trace_list_activity_new layout and exposes only its root, a FrameLayout, through
 * getRoot.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TraceListActivityNewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TraceListActivityNewBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceListActivityNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceListActivityNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters. Attachment happens below, and a true
    // attachToParent with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.trace_list_activity_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceListActivityNewBinding bind(@NonNull View rootView) {
    // The annotation does not stop a null at run time, so this check reports it with the parameter
    // name.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The binding holds just this root; a root that is not a FrameLayout throws ClassCastException
    // here.
    return new TraceListActivityNewBinding((FrameLayout) rootView);
  }
}
