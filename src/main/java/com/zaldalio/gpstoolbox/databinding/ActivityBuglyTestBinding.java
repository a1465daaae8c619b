/*
 * Binds the views of the activity_bugly_test layout, a LinearLayout holding two text views and
 * three buttons, to final fields. inflate builds the tree and passes its root to bind. bind looks
 * up each child by id in declaration order. All five must exist, or bind throws a
 * NullPointerException naming the first one absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityBuglyTestBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appInfo;

  @NonNull
  public final Button checkAppUpgrade;

  @NonNull
  public final Button checkUpgrade;

  @NonNull
  public final Button refreshInfo;

  @NonNull
  public final TextView upgradeInfo;

  /**
   * Called only from bind, after every lookup has returned non-null; the fields are never
   * reassigned afterwards.
   */
  private ActivityBuglyTestBinding(@NonNull LinearLayout rootView, @NonNull TextView appInfo,
      @NonNull Button checkAppUpgrade, @NonNull Button checkUpgrade, @NonNull Button refreshInfo,
      @NonNull TextView upgradeInfo) {
    this.rootView = rootView;
    this.appInfo = appInfo;
    this.checkAppUpgrade = checkAppUpgrade;
    this.checkUpgrade = checkUpgrade;
    this.refreshInfo = refreshInfo;
    this.upgradeInfo = upgradeInfo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBuglyTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attachment, so the root is returned standalone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBuglyTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bugly_test, parent, false);
    // Passing attachToParent true with a null parent fails at this call, since addView is invoked
    // on parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBuglyTestBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Assigned before each lookup, so the failure path can report exactly which id was missing.
      id = R.id.app_info;
      TextView appInfo = (TextView) rootView.findViewById(id);
      if (appInfo == null) {
        break missingId;
      }

      id = R.id.check_app_upgrade;
      // Throws ClassCastException if the view under this id is not a Button; that error is
      // separate from the missing-view check.
      Button checkAppUpgrade = (Button) rootView.findViewById(id);
      if (checkAppUpgrade == null) {
        break missingId;
      }

      id = R.id.check_upgrade;
      Button checkUpgrade = (Button) rootView.findViewById(id);
      if (checkUpgrade == null) {
        break missingId;
      }

      id = R.id.refresh_info;
      Button refreshInfo = (Button) rootView.findViewById(id);
      if (refreshInfo == null) {
        break missingId;
      }

      id = R.id.upgrade_info;
      TextView upgradeInfo = (TextView) rootView.findViewById(id);
      if (upgradeInfo == null) {
        break missingId;
      }

      // Reached only after all five checks pass. The root must be a LinearLayout, or this cast
      // throws.
      return new ActivityBuglyTestBinding((LinearLayout) rootView, appInfo, checkAppUpgrade,
          checkUpgrade, refreshInfo, upgradeInfo);
    }
    // The label missingId and this local share a name without conflict, because Java keeps labels
    // and variables in separate namespaces.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
