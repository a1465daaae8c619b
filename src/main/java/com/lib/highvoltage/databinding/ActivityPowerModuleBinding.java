/*
 * Holds typed references to the activity_power_module layout: its root, a nested binding for the
 * included status bar, and the modules RecyclerView. The inflate overloads build the layout and
 * pass its root to bind, which resolves both ids in order and throws, naming the first one absent.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerModuleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested binding, not a view: bind wraps the include_status_bar view with
   * LayoutStatusBarPowerBinding.bind.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final RecyclerView rcylModules;

  private ActivityPowerModuleBinding(@NonNull ConstraintLayout rootView,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar,
      @NonNull RecyclerView rcylModules) {
    this.rootView = rootView;
    this.includeStatusBar = includeStatusBar;
    this.rcylModules = rcylModules;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPowerModuleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerModuleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_module, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerModuleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id keeps the last id tried, so the throw below names it; with the status bar present but
      // rcyl_modules absent, the message names rcyl_modules.
      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.rcyl_modules;
      RecyclerView rcylModules = rootView.findViewById(id);
      if (rcylModules == null) {
        break missingId;
      }

      return new ActivityPowerModuleBinding((ConstraintLayout) rootView, binding_includeStatusBar,
          rcylModules);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
