/*
 * Typed holder for the activity_image_browser layout: a row of text buttons, a menu icon, a top
 * guideline and a PhotoViewPager from the app's own view package. inflate builds the tree and
 * passes it to bind. bind looks up eight required ids in a fixed order and throws, naming the
 * first one not found; otherwise every field is non-null. The ConstraintLayout root is returned by
 * getRoot, but unlike the game layouts it has no separate field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.view.PhotoViewPager;

/**
 * Public API for generated ViewBinding class.
 */
public final class ActivityImageBrowserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivMenu;

  /**
   * This is a custom view class. If the layout gives this id to another view class, the assignment
   * in bind throws ClassCastException.
   */
  @NonNull
  public final PhotoViewPager photoViewPager;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvEdit;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Only bind calls this, after every lookup has succeeded, so the constructor does no checks of
   * its own.
   */
  private ActivityImageBrowserBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivMenu,
      @NonNull PhotoViewPager photoViewPager, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvBack, @NonNull TextView tvEdit, @NonNull TextView tvSave,
      @NonNull TextView tvShare, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivMenu = ivMenu;
    this.photoViewPager = photoViewPager;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvBack = tvBack;
    this.tvEdit = tvEdit;
    this.tvSave = tvSave;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout params from XML are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is never attached during inflation; adding it is done below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityImageBrowserBinding bind(@NonNull View rootView) {
    // id is declared outside the labeled block so its value at the moment of the break is still
    // readable afterwards.
    int id;
    missingId: {
      id = R.id.iv_menu;
      ImageView ivMenu = rootView.findViewById(id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.photoViewPager;
      PhotoViewPager photoViewPager = rootView.findViewById(id);
      if (photoViewPager == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      // The four text-button lookups do not depend on one another. Their order matters only for
      // which id the error names.
      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_edit;
      TextView tvEdit = rootView.findViewById(id);
      if (tvEdit == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.tv_share;
      TextView tvShare = rootView.findViewById(id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast happens only here, so a root of the wrong type throws ClassCastException
      // after all eight lookups pass.
      return new ActivityImageBrowserBinding((ConstraintLayout) rootView, ivMenu, photoViewPager,
          toolbarTopGuideline, tvBack, tvEdit, tvSave, tvShare, tvTitle);
    }
    // Only the first gap is reported. For example, if iv_menu, photoViewPager and the guideline
    // exist but tv_edit and tv_title are both missing, the break happens at tv_edit, so only
    // tv_edit is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
