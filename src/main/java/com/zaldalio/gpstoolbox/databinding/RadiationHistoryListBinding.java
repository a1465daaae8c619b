/*
 * Gives typed access to the radiation_history_list layout: a RelativeLayout root holding a
 * ListView, two Buttons, two TextViews and four LinearLayouts. inflate builds the tree from the
 * layout, and bind looks up the nine children by id in a fixed order. bind then returns the
 * binding or throws with the first id it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class RadiationHistoryListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final Button btnHelp;

  @NonNull
  public final Button btnNew;

  /**
   * Bound from the id empty_layout; listEmptyText below comes from list_empty_text.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final ListView listHot;

  /**
   * A LinearLayout in this layout, while RadiationAboutBinding binds the same id as a
   * RelativeLayout; a view of another type makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, so a binding exists only after bind has found all nine children.
   */
  private RadiationHistoryListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull Button btnHelp, @NonNull Button btnNew,
      @NonNull LinearLayout emptyLayout, @NonNull TextView listEmptyText,
      @NonNull LinearLayout listFooter, @NonNull ListView listHot,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnHelp = btnHelp;
    this.btnNew = btnNew;
    this.emptyLayout = emptyLayout;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.listHot = listHot;
    this.rlayoutTop = rlayoutTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiationHistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiationHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters for the root; attaching happens via addView below and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.radiation_history_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiationHistoryListBinding bind(@NonNull View rootView) {
    // id tracks the lookup in progress. Example: if list_empty_text is missing, the first four
    // lookups succeed and the break leaves id at R.id.list_empty_text. The error then names that
    // view, and listFooter onward are never searched.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnHelp;
      Button btnHelp = rootView.findViewById(id);
      if (btnHelp == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      TextView listEmptyText = rootView.findViewById(id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.listHot;
      ListView listHot = rootView.findViewById(id);
      if (listHot == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Requires a RelativeLayout root, or the cast throws ClassCastException.
      return new RadiationHistoryListBinding((RelativeLayout) rootView, AdLinearLayout, btnHelp,
          btnNew, emptyLayout, listEmptyText, listFooter, listHot, rlayoutTop, txtTitle);
    }
    // Reached only via a break; the resource name makes the NullPointerException message identify
    // the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
