/*
 * Binds the forestry map screen's layout to typed references: a back button, clickable
 * ConstraintLayout and TextView areas, a bottom bar, a container named fragment1, and two
 * Guidelines. inflate builds the layout and hands it to bind, which looks up the nine children in
 * field order. bind builds the binding only when all nine are found and the root is a
 * ConstraintLayout; otherwise it throws, naming the first missing view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityForestryMapBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as ConstraintLayout, not Button, because the view with id btn_collection is a layout;
   * btnFelling is the same.
   */
  @NonNull
  public final ConstraintLayout btnCollection;

  /**
   * btnDataList and btnVisiableList are TextViews despite their btn prefix; the field type follows
   * the view type, not the name.
   */
  @NonNull
  public final TextView btnDataList;

  @NonNull
  public final ConstraintLayout btnFelling;

  @NonNull
  public final TextView btnVisiableList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout fragment1;

  /**
   * Guidelines are layout-only helpers in ConstraintLayout; they are still bound and required, so
   * removing one from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final Guideline toolbarTopGuideline;

  /**
   * Private constructor that bind fills in field order; four arguments are ConstraintLayouts, so
   * order errors would not be caught by the compiler.
   */
  private ActivityForestryMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ConstraintLayout btnCollection, @NonNull TextView btnDataList,
      @NonNull ConstraintLayout btnFelling, @NonNull TextView btnVisiableList,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout fragment1,
      @NonNull Guideline guidelineCenter, @NonNull Guideline toolbarTopGuideline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCollection = btnCollection;
    this.btnDataList = btnDataList;
    this.btnFelling = btnFelling;
    this.btnVisiableList = btnVisiableList;
    this.clBottom = clBottom;
    this.fragment1 = fragment1;
    this.guidelineCenter = guidelineCenter;
    this.toolbarTopGuideline = toolbarTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForestryMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForestryMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so that parent only supplies layout params; the view is added
    // afterwards if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_forestry_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForestryMapBinding bind(@NonNull View rootView) {
    int id;
    // The first null lookup jumps past the return to the error path, leaving id set to the failed
    // view's id.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_collection;
      ConstraintLayout btnCollection = rootView.findViewById(id);
      if (btnCollection == null) {
        break missingId;
      }

      id = R.id.btn_data_list;
      TextView btnDataList = rootView.findViewById(id);
      if (btnDataList == null) {
        break missingId;
      }

      id = R.id.btn_felling;
      ConstraintLayout btnFelling = rootView.findViewById(id);
      if (btnFelling == null) {
        break missingId;
      }

      id = R.id.btn_visiable_list;
      TextView btnVisiableList = rootView.findViewById(id);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.fragment1;
      ConstraintLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the root cast throws ClassCastException if
      // the layout's top view is not a ConstraintLayout.
      return new ActivityForestryMapBinding((ConstraintLayout) rootView, btnBack, btnCollection,
          btnDataList, btnFelling, btnVisiableList, clBottom, fragment1, guidelineCenter,
          toolbarTopGuideline);
    }
    // Converts the failed id into a readable name for the message; for example, a missing
    // guideline_center yields a message ending in id/guideline_center.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
