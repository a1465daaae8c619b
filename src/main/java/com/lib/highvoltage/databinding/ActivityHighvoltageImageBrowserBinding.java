/*
 * Gives typed access to the views of the activity_highvoltage_image_browser layout: a
 * PhotoViewPager, a Guideline and four TextViews. The inflate methods create the layout without
 * attaching it, add it to the parent when asked, and pass the root to bind. bind looks up the six
 * ids in order and builds the binding only when all are found. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.PhotoViewPager;

public final class ActivityHighvoltageImageBrowserBinding implements ViewBinding {
  /**
   * Unlike the other bindings here, the root is kept only in this private field and is reached
   * through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final PhotoViewPager photoViewPager;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvSave;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  private ActivityHighvoltageImageBrowserBinding(@NonNull ConstraintLayout rootView,
      @NonNull PhotoViewPager photoViewPager, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvBack, @NonNull TextView tvSave, @NonNull TextView tvShare,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.photoViewPager = photoViewPager;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvBack = tvBack;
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
  public static ActivityHighvoltageImageBrowserBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the returned root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHighvoltageImageBrowserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so that the layout root itself comes back for bind; a true
    // attachToParent needs a non-null parent for the addView call.
    View root = inflater.inflate(R.layout.activity_highvoltage_image_browser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHighvoltageImageBrowserBinding bind(@NonNull View rootView) {
    // The id of the last lookup is kept so a missing view can be reported by name.
    int id;
    // The first null lookup breaks out of this block, so later ids are not checked and only that
    // one is named in the error.
    missingId: {
      id = R.id.photoViewPager;
      PhotoViewPager photoViewPager = rootView.findViewById(id);
      if (photoViewPager == null) {
        break missingId;
      }

      // A Guideline is a View subclass, so findViewById finds it like any other widget, and it is
      // required just like the rest.
      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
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

      // The root must be a ConstraintLayout or this cast throws ClassCastException, which happens
      // only after all six lookups have succeeded.
      return new ActivityHighvoltageImageBrowserBinding((ConstraintLayout) rootView, photoViewPager,
          toolbarTopGuideline, tvBack, tvSave, tvShare, tvTitle);
    }
    // id holds the constant of the failed lookup, and getResourceName turns it into a
    // package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
