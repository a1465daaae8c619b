/*
 * Holds direct references to the views of the mapview layout so callers can reach them without
 * repeated lookups. Either inflate overload creates the layout and hands the new root to bind,
 * which resolves each required child by id in a fixed order, stops at the first one absent, and
 * only then builds the holder. bind can also be called on a root inflated elsewhere. Every field
 * is set once in the constructor, so a holder stays tied to the one view tree it was built from.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapviewBinding implements ViewBinding {
  /**
   * Root of the bound tree, reachable only through getRoot; bind casts it, so the layout's top
   * element must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox checkBoxShowName;

  @NonNull
  public final EditText etLocation;

  /**
   * Holds the stub itself: once the stub is inflated it replaces itself in its parent, so this
   * reference then points at a view no longer in the tree.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final LinearLayout rlayoutTop;

  private MapviewBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnLocation,
      @NonNull Button btnSearch, @NonNull CheckBox checkBoxShowName, @NonNull EditText etLocation,
      @NonNull ViewStub layoutDistance, @NonNull RelativeLayout rlayoutButtom,
      @NonNull LinearLayout rlayoutTop) {
    this.rootView = rootView;
    this.btnLocation = btnLocation;
    this.btnSearch = btnSearch;
    this.checkBoxShowName = checkBoxShowName;
    this.etLocation = etLocation;
    this.layoutDistance = layoutDistance;
    this.rlayoutButtom = rlayoutButtom;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater gets no parent layout params and the root is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing false and adding the view by hand lets parent supply layout params while attaching
    // stays under attachToParent; when that flag is true parent must be non-null or addView
    // throws.
    View root = inflater.inflate(R.layout.mapview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores its id before searching, so after a break id names the first view found
    // missing. findViewById also casts to the local's type, so a view of the wrong class throws
    // ClassCastException instead.
    missingId: {
      id = R.id.btnLocation;
      ImageView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.checkBoxShowName;
      CheckBox checkBoxShowName = rootView.findViewById(id);
      if (checkBoxShowName == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ViewStub layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // The cast runs only after all seven lookups succeed; a root of another type fails here with
      // ClassCastException.
      return new MapviewBinding((RelativeLayout) rootView, btnLocation, btnSearch,
          checkBoxShowName, etLocation, layoutDistance, rlayoutButtom, rlayoutTop);
    }
    // Example: if btnSearch is absent, id still holds R.id.btnSearch and the message ends with its
    // resource name, such as ...:id/btnSearch.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
