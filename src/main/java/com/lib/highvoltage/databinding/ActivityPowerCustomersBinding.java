/*
 * Binds the views of the activity_power_customers layout, including two included layouts that each
 * get their own nested binding. inflate hands the inflated root to bind, which checks each
 * required id in order. bind throws naming the first missing view, and otherwise builds the
 * instance. The root itself is exposed twice, through getRoot and through the public rootView
 * field.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerCustomersBinding implements ViewBinding {
  /**
   * The trailing underscore is needed because the public field rootView already takes that name;
   * both fields end up referring to the same root object.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final Button btnCreate;

  @NonNull
  public final Button btnPick;

  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final RecyclerView rcylRegions;

  /**
   * Not found by id: bind fills it with the root view itself, cast to ConstraintLayout, so it is
   * the same object that getRoot returns.
   */
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Nested binding for the included search bar layout.
   */
  @NonNull
  public final LayoutSearchBarBinding searchBar;

  @NonNull
  public final TextView tvEmpty;

  private ActivityPowerCustomersBinding(@NonNull ConstraintLayout rootView_,
      @NonNull Button btnCreate, @NonNull Button btnPick,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout llBottom,
      @NonNull RecyclerView rcylRegions, @NonNull ConstraintLayout rootView,
      @NonNull LayoutSearchBarBinding searchBar, @NonNull TextView tvEmpty) {
    this.rootView_ = rootView_;
    this.btnCreate = btnCreate;
    this.btnPick = btnPick;
    this.includeStatusBar = includeStatusBar;
    this.llBottom = llBottom;
    this.rcylRegions = rcylRegions;
    this.rootView = rootView;
    this.searchBar = searchBar;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPowerCustomersBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerCustomersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_power_customers, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerCustomersBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.btn_create;
      Button btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.btn_pick;
      Button btnPick = rootView.findViewById(id);
      if (btnPick == null) {
        break missingId;
      }

      id = R.id.include_status_bar;
      View includeStatusBar = rootView.findViewById(id);
      if (includeStatusBar == null) {
        break missingId;
      }
      LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rcyl_regions;
      RecyclerView rcylRegions = rootView.findViewById(id);
      if (rcylRegions == null) {
        break missingId;
      }

      // Unlike the other views this is taken from the root, not looked up. The cast happens before
      // search_bar is checked, so a root that is not a ConstraintLayout throws ClassCastException
      // even if later views are missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.search_bar;
      View searchBar = rootView.findViewById(id);
      if (searchBar == null) {
        break missingId;
      }
      LayoutSearchBarBinding binding_searchBar = LayoutSearchBarBinding.bind(searchBar);

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The first argument, cast here, becomes the private rootView_ field, and the local
      // rootView_ becomes the public rootView field; both are the same object.
      return new ActivityPowerCustomersBinding((ConstraintLayout) rootView, btnCreate, btnPick,
          binding_includeStatusBar, llBottom, rcylRegions, rootView_, binding_searchBar, tvEmpty);
    }
    // Reached only through a break, with id naming the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
