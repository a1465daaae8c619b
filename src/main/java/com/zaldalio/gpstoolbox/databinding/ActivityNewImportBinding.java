/*
 * Binds the activity_new_import layout to typed fields for its two buttons, a path text view and a
 * nested status-bar binding. inflate creates the tree and calls bind. bind resolves each id, casts
 * the view, and returns an instance through the private constructor, or throws a
 * NullPointerException naming the first id it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityNewImportBinding implements ViewBinding {
  /**
   * The root passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Button btnScan;

  @NonNull
  public final LayoutStatusBarBinding statusBar;

  @NonNull
  public final TextView tvPath;

  /**
   * Only bind creates instances, after all four lookups succeed.
   */
  private ActivityNewImportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnImport,
      @NonNull Button btnScan, @NonNull LayoutStatusBarBinding statusBar, @NonNull TextView tvPath) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnScan = btnScan;
    this.statusBar = statusBar;
    this.tvPath = tvPath;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNewImportBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNewImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params, but attachToRoot is false so inflate returns this layout's
    // root; attaching with a null parent throws at addView.
    View root = inflater.inflate(R.layout.activity_new_import, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNewImportBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup, so a break leaves the failing id here for the message.
    int id;
    missingId: {
      id = R.id.btn_import;
      Button btnImport = (Button) rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btn_scan;
      Button btnScan = (Button) rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.status_bar;
      View statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }
      // The nested binding is built before tv_path is looked up, so if that bind throws, its
      // exception surfaces before a missing tv_path could be reported.
      LayoutStatusBarBinding binding_statusBar = LayoutStatusBarBinding.bind(statusBar);

      id = R.id.tv_path;
      TextView tvPath = (TextView) rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout throws a ClassCastException here even when every
      // child was found.
      return new ActivityNewImportBinding((ConstraintLayout) rootView, btnImport, btnScan,
          binding_statusBar, tvPath);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
