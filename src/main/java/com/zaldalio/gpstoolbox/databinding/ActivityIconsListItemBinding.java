/*
 * Binds the activity_icons_list_item layout without requiring any child view. bind looks up each
 * of three ids and keeps whatever it finds, so the grid, image and text fields may be null while
 * the root is always set. inflate follows the same path as the other bindings and ends in bind.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityIconsListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field is nullable because bind stores the lookup result unchecked. Callers must test for
   * null before use.
   */
  @Nullable
  public final GridView gridView;

  @Nullable
  public final ImageView imageView;

  @Nullable
  public final TextView textView;

  private ActivityIconsListItemBinding(@NonNull ConstraintLayout rootView,
      @Nullable GridView gridView, @Nullable ImageView imageView, @Nullable TextView textView) {
    this.rootView = rootView;
    this.gridView = gridView;
    this.imageView = imageView;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityIconsListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityIconsListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is attached manually after inflation, so a parent is required when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.activity_icons_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityIconsListItemBinding bind(@NonNull View rootView) {
    // These views are optional, so missing ones are left null.
    GridView gridView = rootView.findViewById(R.id.gridView);
    ImageView imageView = rootView.findViewById(R.id.imageView);
    TextView textView = rootView.findViewById(R.id.textView);

    // There is no missing-view error path here. The only failures are casts: a root that is not a
    // ConstraintLayout, or a found view of the wrong class.
    return new ActivityIconsListItemBinding((ConstraintLayout) rootView, gridView, imageView,
        textView);
  }
}
