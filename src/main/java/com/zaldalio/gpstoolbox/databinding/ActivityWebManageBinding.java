/*
 * Binds activity_web_manage, rooted at a LinearLayout, to a Button at btn_share and a TextView at
 * tv_hint. Inflation delegates to bind, which looks up btn_share before tv_hint. bind throws a
 * NullPointerException naming the first id without a view, so a returned binding always has both
 * fields set.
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

/**
 * A view binding class for the {@code activity_web_manage.xml} layout resource.
 */
public final class ActivityWebManageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnShare;

  @NonNull
  public final TextView tvHint;

  private ActivityWebManageBinding(@NonNull LinearLayout rootView, @NonNull Button btnShare,
      @NonNull TextView tvHint) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.tvHint = tvHint;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching; the parent only contributes layout params, and addView below
    // attaches the root when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebManageBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      // Checked first, so if both views are missing the message names btn_share.
      id = R.id.btn_share;
      Button btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws a ClassCastException.
      return new ActivityWebManageBinding((LinearLayout) rootView, btnShare, tvHint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
