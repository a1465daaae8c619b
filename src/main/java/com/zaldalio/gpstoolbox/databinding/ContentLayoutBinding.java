/*
 * Exposes the six id-bearing views of content_layout, rooted in a RelativeLayout, as typed final
 * fields. Callers inflate a new tree or bind an existing one. Either way, bind looks up each id in
 * turn and stops at the first missing one with a NullPointerException naming it; otherwise it
 * builds an instance that never changes afterwards.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ContentLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Shares the AdLinearLayout id with the compass layout's binding. Each binding searches only
   * inside its own root, so the two lookups do not interfere.
   */
  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final LinearLayout layoutBtn;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView textAd;

  @NonNull
  public final TextView textContent;

  private ContentLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull LinearLayout layoutBtn,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout rlayoutTop,
      @NonNull TextView textAd, @NonNull TextView textContent) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.layoutBtn = layoutBtn;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.textAd = textAd;
    this.textContent = textContent;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless and unattached: the caller attaches getRoot later, and the root has no
    // parent-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout's own root rather than the
    // parent, which is what bind expects. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.content_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentLayoutBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      // A layout variant lacking layoutBtn, listFooter or rlayoutTop fails bind here, even if
      // every other view is present.
      id = R.id.layoutBtn;
      LinearLayout layoutBtn = rootView.findViewById(id);
      if (layoutBtn == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textAd;
      TextView textAd = rootView.findViewById(id);
      if (textAd == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout.
      return new ContentLayoutBinding((RelativeLayout) rootView, AdLinearLayout, layoutBtn,
          listFooter, rlayoutTop, textAd, textContent);
    }
    // id holds the lookup that broke out; its resource name identifies the missing view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
