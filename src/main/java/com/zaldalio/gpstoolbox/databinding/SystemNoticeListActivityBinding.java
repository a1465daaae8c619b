/*
 * Binds the five views of the system_notice_list_activity layout, whose root is a RelativeLayout,
 * to typed public fields, including an LRecyclerView from the com.github.jdsjlzx library. The
 * no-parent inflate delegates to the three-argument one, which inflates detached, optionally adds
 * the root to the parent and then calls bind. bind looks the views up in a fixed order and throws
 * at the first one absent, so every field of a returned binding is non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class SystemNoticeListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * Typed as the library's LRecyclerView, so the view with this ID in the layout must be of that
   * class or a subclass for the assignment in bind to succeed.
   */
  @NonNull
  public final LRecyclerView lrvNotice;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtMsg;

  private SystemNoticeListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBack, @NonNull LRecyclerView lrvNotice,
      @NonNull RelativeLayout rlayoutTop, @NonNull TextView textTitle,
      @NonNull TextView txtMsg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.lrvNotice = lrvNotice;
    this.rlayoutTop = rlayoutTop;
    this.textTitle = textTitle;
    this.txtMsg = txtMsg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SystemNoticeListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SystemNoticeListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root even when a parent is given,
    // which bind then casts to RelativeLayout.
    View root = inflater.inflate(R.layout.system_notice_list_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SystemNoticeListActivityBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.lrv_notice;
      LRecyclerView lrvNotice = rootView.findViewById(id);
      if (lrvNotice == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      return new SystemNoticeListActivityBinding((RelativeLayout) rootView, btnBack, lrvNotice,
          rlayoutTop, textTitle, txtMsg);
    }
    // Reached only through a break, with id still holding the last ID tried; for instance a
    // missing textTitle is reported by its resource name after btnBack, lrvNotice and rlayoutTop
    // were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
