/*
 * Gives typed access to the radiation_about layout, whose root is a RelativeLayout holding two
 * LinearLayouts, two Buttons and a nested RelativeLayout. inflate builds the tree from the layout
 * and passes it to bind. bind looks up each child by id in order and returns the binding or throws
 * naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class RadiationAboutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * A RelativeLayout here, while RadiationHistoryListBinding binds the same id as a LinearLayout,
   * so code shared between the two cannot assume one type.
   */
  @NonNull
  public final RelativeLayout rlayoutTop;

  private RadiationAboutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull Button btnReturn, @NonNull Button btnShare,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout rlayoutTop) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnReturn = btnReturn;
    this.btnShare = btnShare;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiationAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiationAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout parameters; attachToParent true with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.radiation_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiationAboutBinding bind(@NonNull View rootView) {
    // Lookup order is AdLinearLayout, btnReturn, btnShare, listFooter, rlayoutTop. id tracks the
    // current lookup, so the message after the block names the first view that is absent.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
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

      // Unlike the LinearLayout roots in the popup bindings, this cast requires the root to be a
      // RelativeLayout.
      return new RadiationAboutBinding((RelativeLayout) rootView, AdLinearLayout, btnReturn,
          btnShare, listFooter, rlayoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
