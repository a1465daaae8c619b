/*
 * Binds the fragment_map2 layout, whose root must be a LinearLayout: inflate builds the view tree
 * and passes its root to bind, which casts it and keeps it as the only reference. No child views
 * are looked up.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentMap2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private FragmentMap2Binding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMap2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMap2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching the view while it still uses parent to build
    // layout params; attaching happens next, so attachToParent set to true requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_map2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMap2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new FragmentMap2Binding((LinearLayout) rootView);
  }
}
