/*
 * Wraps the inflated download-notification layout, whose root is a LinearLayout, and keeps direct
 * references to its eight child views so callers need not look them up again. Both inflate
 * overloads build the view tree with LayoutInflater and pass the root to bind. bind can also be
 * called on a tree that was inflated elsewhere. bind looks up each required id in a fixed order
 * and builds the object only when every view is found, so a returned binding never holds a null
 * field. The references are final and set once, and the class keeps no other state.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class UmengCommonDownloadNotificationBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView umengCommonIconView;

  @NonNull
  public final LinearLayout umengCommonNotification;

  @NonNull
  public final LinearLayout umengCommonNotificationController;

  @NonNull
  public final ProgressBar umengCommonProgressBar;

  @NonNull
  public final TextView umengCommonProgressText;

  @NonNull
  public final Button umengCommonRichNotificationCancel;

  @NonNull
  public final Button umengCommonRichNotificationContinue;

  @NonNull
  public final TextView umengCommonTitle;

  /**
   * Private, so instances come only from bind after each argument has been found.
   */
  private UmengCommonDownloadNotificationBinding(@NonNull LinearLayout rootView,
      @NonNull TextView umengCommonIconView, @NonNull LinearLayout umengCommonNotification,
      @NonNull LinearLayout umengCommonNotificationController,
      @NonNull ProgressBar umengCommonProgressBar, @NonNull TextView umengCommonProgressText,
      @NonNull Button umengCommonRichNotificationCancel,
      @NonNull Button umengCommonRichNotificationContinue, @NonNull TextView umengCommonTitle) {
    this.rootView = rootView;
    this.umengCommonIconView = umengCommonIconView;
    this.umengCommonNotification = umengCommonNotification;
    this.umengCommonNotificationController = umengCommonNotificationController;
    this.umengCommonProgressBar = umengCommonProgressBar;
    this.umengCommonProgressText = umengCommonProgressText;
    this.umengCommonRichNotificationCancel = umengCommonRichNotificationCancel;
    this.umengCommonRichNotificationContinue = umengCommonRichNotificationContinue;
    this.umengCommonTitle = umengCommonTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated without a container, so it gets no layout params from one and the
    // caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params that suit it. Attaching is
    // false here and done by addView below, so the root is added at most once.
    View root = inflater.inflate(R.layout.umeng_common_download_notification, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengCommonDownloadNotificationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The checks run in this order, so when several views are missing the message names the
    // earliest one. For example, with both the progress bar and the title gone, id still holds the
    // progress bar id when the block is left.
    missingId: {
      id = R.id.umeng_common_icon_view;
      // findViewById searches rootView and its descendants. If the view found is not a TextView,
      // the assignment throws ClassCastException instead of taking the missing-view path.
      TextView umengCommonIconView = rootView.findViewById(id);
      if (umengCommonIconView == null) {
        break missingId;
      }

      id = R.id.umeng_common_notification;
      LinearLayout umengCommonNotification = rootView.findViewById(id);
      if (umengCommonNotification == null) {
        break missingId;
      }

      id = R.id.umeng_common_notification_controller;
      LinearLayout umengCommonNotificationController = rootView.findViewById(id);
      if (umengCommonNotificationController == null) {
        break missingId;
      }

      id = R.id.umeng_common_progress_bar;
      ProgressBar umengCommonProgressBar = rootView.findViewById(id);
      if (umengCommonProgressBar == null) {
        break missingId;
      }

      id = R.id.umeng_common_progress_text;
      TextView umengCommonProgressText = rootView.findViewById(id);
      if (umengCommonProgressText == null) {
        break missingId;
      }

      id = R.id.umeng_common_rich_notification_cancel;
      Button umengCommonRichNotificationCancel = rootView.findViewById(id);
      if (umengCommonRichNotificationCancel == null) {
        break missingId;
      }

      id = R.id.umeng_common_rich_notification_continue;
      Button umengCommonRichNotificationContinue = rootView.findViewById(id);
      if (umengCommonRichNotificationContinue == null) {
        break missingId;
      }

      id = R.id.umeng_common_title;
      TextView umengCommonTitle = rootView.findViewById(id);
      if (umengCommonTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException after all the
      // lookups have succeeded.
      return new UmengCommonDownloadNotificationBinding((LinearLayout) rootView,
          umengCommonIconView, umengCommonNotification, umengCommonNotificationController,
          umengCommonProgressBar, umengCommonProgressText, umengCommonRichNotificationCancel,
          umengCommonRichNotificationContinue, umengCommonTitle);
    }
    // Reached only through a break, so id is the id that failed. getResourceName turns it into
    // text of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
