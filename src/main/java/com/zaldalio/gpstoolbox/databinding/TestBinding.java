/*
 * Binds the four views of the test layout, under a RelativeLayout root, to typed public fields:
 * one ImageView, two ImageButtons and a nested RelativeLayout. Both inflate overloads reach bind,
 * which looks the views up in a fixed order and throws at the first absent one, so a returned
 * binding never holds a null field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TestBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as ImageView rather than ImageButton, so bind accepts any ImageView under this ID.
   */
  @NonNull
  public final ImageView btnGoHome;

  @NonNull
  public final ImageButton btnMenu;

  @NonNull
  public final ImageButton btnSearch;

  @NonNull
  public final RelativeLayout titleBar;

  private TestBinding(@NonNull RelativeLayout rootView, @NonNull ImageView btnGoHome,
      @NonNull ImageButton btnMenu, @NonNull ImageButton btnSearch,
      @NonNull RelativeLayout titleBar) {
    this.rootView = rootView;
    this.btnGoHome = btnGoHome;
    this.btnMenu = btnMenu;
    this.btnSearch = btnSearch;
    this.titleBar = titleBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TestBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated with attachToRoot false, so the layout's own root is returned and later cast by
    // bind; the parent only lends layout parameters.
    View root = inflater.inflate(R.layout.test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TestBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btnGoHome;
      ImageView btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.btnMenu;
      ImageButton btnMenu = rootView.findViewById(id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      ImageButton btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      // Looked up last; if it is missing, id holds this value and the message names titleBar even
      // though all three buttons were found.
      id = R.id.titleBar;
      RelativeLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the root handed to bind is not a RelativeLayout.
      return new TestBinding((RelativeLayout) rootView, btnGoHome, btnMenu, btnSearch, titleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
