/*
 * Binds the popwindow_bottom_sheet layout: a CardView container, four text views (a title, two
 * items and a cancel entry) and two plain View dividers under a ConstraintLayout root. inflate
 * creates the tree and bind looks up the seven children by id in a fixed order, then passes them
 * to the private constructor. A missing id ends the lookups and throws a NullPointerException
 * naming that view, so a returned binding always holds all seven.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class PopwindowBottomSheetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed CardView, so bind expects a CardView at this id and callers get its members directly.
   */
  @NonNull
  public final CardView clItemContents;

  @NonNull
  public final TextView tvItem1;

  @NonNull
  public final TextView tvItem2;

  @NonNull
  public final TextView tvItemCancel;

  @NonNull
  public final TextView tvTitle;

  /**
   * Both dividers are typed as plain View, so any view class at these ids passes the lookup.
   */
  @NonNull
  public final View vDiviler1;

  @NonNull
  public final View vDiviler2;

  private PopwindowBottomSheetBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView clItemContents, @NonNull TextView tvItem1, @NonNull TextView tvItem2,
      @NonNull TextView tvItemCancel, @NonNull TextView tvTitle, @NonNull View vDiviler1,
      @NonNull View vDiviler2) {
    this.rootView = rootView;
    this.clItemContents = clItemContents;
    this.tvItem1 = tvItem1;
    this.tvItem2 = tvItem2;
    this.tvItemCancel = tvItemCancel;
    this.tvTitle = tvTitle;
    this.vDiviler1 = vDiviler1;
    this.vDiviler2 = vDiviler2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopwindowBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopwindowBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides layout parameters only. The inflated root is returned as is, and the addView
    // below attaches it when attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.popwindow_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopwindowBottomSheetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Each lookup sets id before searching. The first null result breaks out of this block to the
    // error path.
    missingId: {
      id = R.id.cl_item_contents;
      CardView clItemContents = rootView.findViewById(id);
      if (clItemContents == null) {
        break missingId;
      }

      id = R.id.tv_item_1;
      TextView tvItem1 = rootView.findViewById(id);
      if (tvItem1 == null) {
        break missingId;
      }

      id = R.id.tv_item_2;
      TextView tvItem2 = rootView.findViewById(id);
      if (tvItem2 == null) {
        break missingId;
      }

      id = R.id.tv_item_cancel;
      TextView tvItemCancel = rootView.findViewById(id);
      if (tvItemCancel == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.v_diviler_1;
      View vDiviler1 = rootView.findViewById(id);
      if (vDiviler1 == null) {
        break missingId;
      }

      id = R.id.v_diviler_2;
      View vDiviler2 = rootView.findViewById(id);
      if (vDiviler2 == null) {
        break missingId;
      }

      // Runs only when all seven views were found. The cast fails with ClassCastException if the
      // root is not a ConstraintLayout.
      return new PopwindowBottomSheetBinding((ConstraintLayout) rootView, clItemContents, tvItem1,
          tvItem2, tvItemCancel, tvTitle, vDiviler1, vDiviler2);
    }
    // Resolves the failed id to its resource name. For example, an absent tv_item_cancel leaves id
    // at that value, and the title and divider lookups are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
