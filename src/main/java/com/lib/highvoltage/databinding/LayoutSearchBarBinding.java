/*
 * Binds the layout_search_bar layout: an edit field, three image views and a type label inside a
 * ConstraintLayout root. inflate creates the tree and passes it to bind. bind treats the root
 * itself as the searchBar field and looks up the other five views by id. A missing id stops the
 * lookups and throws with its resource name, so a returned binding holds every view.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class LayoutSearchBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Refers to the same object as rootView, since bind takes it from the root rather than by an id
   * lookup.
   */
  @NonNull
  public final ConstraintLayout searchBar;

  @NonNull
  public final EditText searchBarEdtKey;

  @NonNull
  public final ImageView searchBarIvClear;

  @NonNull
  public final ImageView searchBarIvDone;

  @NonNull
  public final ImageView searchBarIvIcon;

  @NonNull
  public final TextView searchBarType;

  private LayoutSearchBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout searchBar, @NonNull EditText searchBarEdtKey,
      @NonNull ImageView searchBarIvClear, @NonNull ImageView searchBarIvDone,
      @NonNull ImageView searchBarIvIcon, @NonNull TextView searchBarType) {
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.searchBarEdtKey = searchBarEdtKey;
    this.searchBarIvClear = searchBarIvClear;
    this.searchBarIvDone = searchBarIvDone;
    this.searchBarIvIcon = searchBarIvIcon;
    this.searchBarType = searchBarType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then carries no layout parameters from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSearchBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. The root is returned unattached, and
    // the addView below attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(R.layout.layout_search_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSearchBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    missingId: {
      // The root is cast here, before any lookup, so a root that is not a ConstraintLayout throws
      // ClassCastException before any id is checked. No id is recorded for this view because it
      // cannot be missing.
      ConstraintLayout searchBar = (ConstraintLayout) rootView;

      // From here each lookup records its id first, so the error path can name whichever view is
      // absent.
      id = R.id.search_bar_edt_key;
      EditText searchBarEdtKey = rootView.findViewById(id);
      if (searchBarEdtKey == null) {
        break missingId;
      }

      id = R.id.search_bar_iv_clear;
      ImageView searchBarIvClear = rootView.findViewById(id);
      if (searchBarIvClear == null) {
        break missingId;
      }

      id = R.id.search_bar_iv_done;
      ImageView searchBarIvDone = rootView.findViewById(id);
      if (searchBarIvDone == null) {
        break missingId;
      }

      id = R.id.search_bar_iv_icon;
      ImageView searchBarIvIcon = rootView.findViewById(id);
      if (searchBarIvIcon == null) {
        break missingId;
      }

      id = R.id.search_bar_type;
      TextView searchBarType = rootView.findViewById(id);
      if (searchBarType == null) {
        break missingId;
      }

      // The first two arguments are the same view, once as the root and once as searchBar.
      return new LayoutSearchBarBinding((ConstraintLayout) rootView, searchBar, searchBarEdtKey,
          searchBarIvClear, searchBarIvDone, searchBarIvIcon, searchBarType);
    }
    // Only ids from the five lookups can reach here. For example, an absent search_bar_iv_done
    // leaves id at that value, and the lookups for icon and type are skipped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
