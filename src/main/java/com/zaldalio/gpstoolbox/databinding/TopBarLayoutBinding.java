/*
 * Wraps the top_bar_layout view tree in an object holding direct references to four of its child
 * views. Both inflate overloads build the tree from that layout and pass it to bind, which finds
 * each child by id and either returns the filled object or throws, naming the first id it could
 * not find. The fields are final and set once in the private constructor, so a binding keeps the
 * same views for its whole life.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/** @noinspection ALL*/
public final class TopBarLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnRight;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvTitle;

  private TopBarLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnRight, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnRight = btnRight;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopBarLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the root. A non-null parent only supplies the root's
    // layout params, and the explicit addView below handles attaching. That means attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.top_bar_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopBarLayoutBinding bind(@NonNull View rootView) {
    // Look up each required view; the first missing one breaks out to the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_right;
      Button btnRight = rootView.findViewById(id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a RelativeLayout; any other root type
      // throws ClassCastException here.
      return new TopBarLayoutBinding((RelativeLayout) rootView, btnBack, btnRight,
          toolbarTopGuideline, tvTitle);
    }
    // Reached only by a break, with id still holding the first missing id in lookup order. It
    // becomes a readable name of the form package:id/btn_back for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
