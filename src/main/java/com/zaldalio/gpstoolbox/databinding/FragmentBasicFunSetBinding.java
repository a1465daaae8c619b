/*
 * Wraps the view tree of the fragment_basic_fun_set layout and exposes its list and title view as
 * final fields. Both inflate overloads end in bind, which either builds the binding or throws
 * naming the first view it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/** The binding object for the 'fragment_basic_fun_set.xml' layout. */
public final class FragmentBasicFunSetBinding implements ViewBinding {
  /**
   * Root of the tree. bind casts the given view to ConstraintLayout, so a root of another type
   * fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so an instance only comes from bind, after every field has been checked non-null.
   */
  private FragmentBasicFunSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /** Inflates the layout of this binding. */
  @NonNull
  public static FragmentBasicFunSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /** Inflates the layout of this binding. */
  @NonNull
  public static FragmentBasicFunSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Passing false
    // stops it from attaching, which is done explicitly below instead.
    View root = inflater.inflate(R.layout.fragment_basic_fun_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Binds the layout of this binding. */
  @NonNull
  public static FragmentBasicFunSetBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // Labeled block: a null lookup breaks out with id still holding the failing resource, which
    // skips the constructor.
    missingId: {
      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      return new FragmentBasicFunSetBinding((ConstraintLayout) rootView, recyclerView, titleView);
    }
    // getResourceName returns a package:type/name string, so a missing title view yields a message
    // ending in ":id/title_view".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
