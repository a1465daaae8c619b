/*
 * Binds the trace_hand_list_activity tree, whose root is a FrameLayout, to an object that exposes
 * only that root. No child views are looked up, so bind can fail only on a null argument or a root
 * of another type.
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

/** @noinspection ALL*/
public final class TraceHandListActivityBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private TraceHandListActivityBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TraceHandListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceHandListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.trace_hand_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TraceHandListActivityBinding bind(@NonNull View rootView) {
    // This explicit check gives a NullPointerException with the message rootView. There are no
    // lookups whose failure could report a missing id instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new TraceHandListActivityBinding((FrameLayout) rootView);
  }
}
