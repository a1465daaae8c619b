/*
 * Binds the views of the speed_history_list layout to typed public fields so callers look each one
 * up by ID only once. Unlike the sibling bindings, the layout's content is inflated straight into
 * a caller-supplied parent, and bind then runs on that parent, so the parent itself becomes the
 * root. bind checks the nine views in a fixed order and throws at the first absent one, so a
 * returned binding never holds a null field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

import java.util.Objects;

public final class SpeedHistoryListBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final Button btnNew;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final ListView listHot;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView txtTitle;

  private SpeedHistoryListBinding(@NonNull View rootView, @NonNull LinearLayout AdLinearLayout,
      @NonNull Button btnNew, @NonNull Button btnRefresh, @NonNull LinearLayout emptyLayout,
      @NonNull TextView listEmptyText, @NonNull LinearLayout listFooter,
      @NonNull ListView listHot, @NonNull LinearLayout rlayoutTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnNew = btnNew;
    this.btnRefresh = btnRefresh;
    this.emptyLayout = emptyLayout;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.listHot = listHot;
    this.rlayoutTop = rlayoutTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * A parent is required because the content is inflated directly into it; no overload creates the
   * views detached.
   */
  @NonNull
  public static SpeedHistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with a message naming parent instead of letting inflation fail later with a less
    // specific error.
    Objects.requireNonNull(parent, "parent");
    // This two-argument inflate attaches the new content to parent, so its return value is not
    // needed and the lookups below search the parent's whole tree.
    inflater.inflate(R.layout.speed_history_list, parent);
    return bind(parent);
  }

  /**
   * No cast is applied to rootView, so any View type is accepted as the root, unlike the other
   * bindings in this package.
   */
  @NonNull
  public static SpeedHistoryListBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnNew;
      Button btnNew = rootView.findViewById(id);
      if (btnNew == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = rootView.findViewById(id);
      if (btnRefresh == null) {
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

      return new SpeedHistoryListBinding(rootView, AdLinearLayout, btnNew, btnRefresh, emptyLayout,
          listEmptyText, listFooter, listHot, rlayoutTop, txtTitle);
    }
    // Turns the numeric ID into its resource name for the message; for example, if btnNew is found
    // but btnRefresh is not, id still holds the btnRefresh ID here and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
