/*
 * Binds the activity_upload_fail_history layout, rooted at a ConstraintLayout, to typed fields for
 * eight of its views. bind looks up each id in order and stops at the first missing one, reporting
 * its resource name in a NullPointerException. Only when all the ids are found does it build the
 * instance. The view at ll_top_index_bar is not kept as a plain view. It is passed to
 * TopBarLayoutBinding.bind, and the llTopIndexBar field holds the nested binding that call
 * returns.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * A view binding class for the {@code activity_upload_fail_history.xml} layout resource.
 */
public final class ActivityUploadFailHistoryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holds a nested binding rather than a View, so callers reach the included top bar through
   * TopBarLayoutBinding.
   */
  @NonNull
  public final TopBarLayoutBinding llTopIndexBar;

  @NonNull
  public final ConstraintLayout rlBottomToolbar;

  @NonNull
  public final RelativeLayout rlUploadParent;

  @NonNull
  public final RelativeLayout rlUploadTeam;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView tvEditUpload;

  @NonNull
  public final TextView tvTeam;

  /**
   * Typed only as View, so a view of any class at R.id.v1 satisfies the lookup with no cast check.
   */
  @NonNull
  public final View v1;

  private ActivityUploadFailHistoryBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarLayoutBinding llTopIndexBar, @NonNull ConstraintLayout rlBottomToolbar,
      @NonNull RelativeLayout rlUploadParent, @NonNull RelativeLayout rlUploadTeam,
      @NonNull RecyclerView rvData, @NonNull TextView tvEditUpload, @NonNull TextView tvTeam,
      @NonNull View v1) {
    this.rootView = rootView;
    this.llTopIndexBar = llTopIndexBar;
    this.rlBottomToolbar = rlBottomToolbar;
    this.rlUploadParent = rlUploadParent;
    this.rlUploadTeam = rlUploadTeam;
    this.rvData = rvData;
    this.tvEditUpload = tvEditUpload;
    this.tvTeam = tvTeam;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUploadFailHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUploadFailHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; the parent, if any, only supplies layout params, and addView below
    // attaches the root when asked.
    View root = inflater.inflate(R.layout.activity_upload_fail_history, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUploadFailHistoryBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.ll_top_index_bar;
      // Looked up as a plain View because it is only handed to the nested bind on the next lines.
      View llTopIndexBar = rootView.findViewById(id);
      if (llTopIndexBar == null) {
        break missingId;
      }
      // Runs before the remaining lookups, and nothing here catches its exceptions, so a failure
      // escapes bind before rl_bottom_toolbar and the later ids are checked.
      TopBarLayoutBinding binding_llTopIndexBar = TopBarLayoutBinding.bind(llTopIndexBar);

      id = R.id.rl_bottom_toolbar;
      ConstraintLayout rlBottomToolbar = rootView.findViewById(id);
      if (rlBottomToolbar == null) {
        break missingId;
      }

      id = R.id.rl_upload_parent;
      RelativeLayout rlUploadParent = rootView.findViewById(id);
      if (rlUploadParent == null) {
        break missingId;
      }

      id = R.id.rl_upload_team;
      RelativeLayout rlUploadTeam = rootView.findViewById(id);
      if (rlUploadTeam == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.tv_edit_upload;
      TextView tvEditUpload = rootView.findViewById(id);
      if (tvEditUpload == null) {
        break missingId;
      }

      id = R.id.tv_team;
      TextView tvTeam = rootView.findViewById(id);
      if (tvTeam == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // The layout's root must be a ConstraintLayout, or this cast throws a ClassCastException
      // once all eight lookups have succeeded.
      return new ActivityUploadFailHistoryBinding((ConstraintLayout) rootView, binding_llTopIndexBar,
          rlBottomToolbar, rlUploadParent, rlUploadTeam, rvData, tvEditUpload, tvTeam, v1);
    }
    // Example: if rv_data is the first id with no view, id still holds R.id.rv_data here and the
    // message names it by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
