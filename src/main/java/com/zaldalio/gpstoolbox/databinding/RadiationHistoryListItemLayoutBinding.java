/*
 * Gives typed access to the radiation_history_list_item_layout layout, a TableLayout root with an
 * ImageView and two TextViews. inflate or bind yields the binding, and bind throws naming the
 * first id it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class RadiationHistoryListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final ImageView img;

  @NonNull
  public final TextView txtContent;

  /**
   * Uses the same id name, txtTitle, as RadiationHistoryListBinding, but is found within this
   * item's own tree, since findViewById searches only rootView and its descendants.
   */
  @NonNull
  public final TextView txtTitle;

  private RadiationHistoryListItemLayoutBinding(@NonNull TableLayout rootView,
      @NonNull ImageView img, @NonNull TextView txtContent, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.img = img;
    this.txtContent = txtContent;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiationHistoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiationHistoryListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout parameters; when attachToParent is true, addView
    // below does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.radiation_history_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiationHistoryListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Order is img, txtContent, txtTitle; id names whichever lookup broke out first.
    missingId: {
      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The layout root must be a TableLayout, or this cast throws ClassCastException.
      return new RadiationHistoryListItemLayoutBinding((TableLayout) rootView, img, txtContent,
          txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
