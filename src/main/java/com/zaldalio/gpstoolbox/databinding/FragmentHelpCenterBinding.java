/*
 * Binds the help center layout to typed fields. bind resolves six children by ID, from the bottom
 * bar to the two text actions, and stores them with the root in an immutable holder; inflate
 * builds the tree first and then delegates to bind. Any absent ID aborts the whole binding, so
 * callers never get a partly filled object.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentHelpCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ExpandableListView elvHelp;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvFeedback;

  @NonNull
  public final TextView tvManual;

  /**
   * Reached only from bind once all six lookups have succeeded; each field is assigned once and
   * never changes.
   */
  private FragmentHelpCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ExpandableListView elvHelp,
      @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull TextView tvFeedback, @NonNull TextView tvManual) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.elvHelp = elvHelp;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvFeedback = tvFeedback;
    this.tvManual = tvManual;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHelpCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False here stops the inflater from attaching, while the parent still supplies the correct
    // layout params type; attaching happens only in the addView below.
    View root = inflater.inflate(R.layout.fragment_help_center, parent, false);
    if (attachToParent) {
      // A true flag with a null parent throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHelpCenterBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // Lookups run top to bottom, so the first missing ID wins: with both elv_help and tv_manual
    // absent, the exception names elv_help.
    missingId: {
      id = R.id.cl_bottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.elv_help;
      ExpandableListView elvHelp = rootView.findViewById(id);
      if (elvHelp == null) {
        break missingId;
      }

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

      id = R.id.tv_feedback;
      TextView tvFeedback = rootView.findViewById(id);
      if (tvFeedback == null) {
        break missingId;
      }

      id = R.id.tv_manual;
      TextView tvManual = rootView.findViewById(id);
      if (tvManual == null) {
        break missingId;
      }

      // Needs the bound view itself to be a ConstraintLayout, otherwise ClassCastException.
      return new FragmentHelpCenterBinding((ConstraintLayout) rootView, clBottom, elvHelp,
          recyclerView, titleView, tvFeedback, tvManual);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
