/*
 * Holds typed references to the six required views of the fragment_set_master_svip layout, two of
 * them custom widget types. The inflate overloads inflate that layout and pass the root to bind.
 * bind finds each id in order and stops at the first one missing with an exception naming it.
 * Otherwise it builds the binding, so every view field is non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentSetMasterSvipBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts its argument to ConstraintLayout, so a root of another
   * type throws ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etCode;

  /**
   * LabelContentView and TitleView are looked up by the same typed findViewById as the platform
   * views; a view with this id but a different class throws ClassCastException on assignment.
   */
  @NonNull
  public final LabelContentView lcSelectDevice;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCode;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvSend;

  private FragmentSetMasterSvipBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull LabelContentView lcSelectDevice,
      @NonNull TitleView titleView, @NonNull TextView tvCode, @NonNull TextView tvConfirm,
      @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.lcSelectDevice = lcSelectDevice;
    this.titleView = titleView;
    this.tvCode = tvCode;
    this.tvConfirm = tvConfirm;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSetMasterSvipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSetMasterSvipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the root gets layout params from it; attachToRoot stays false and
    // attaching is done explicitly.
    View root = inflater.inflate(R.layout.fragment_set_master_svip, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSetMasterSvipBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.et_code;
      // findViewById returns the first match in the tree under rootView, so with a duplicated id
      // only that first view is bound.
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.lc_select_device;
      LabelContentView lcSelectDevice = rootView.findViewById(id);
      if (lcSelectDevice == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_code;
      TextView tvCode = rootView.findViewById(id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all six lookups succeeded; the arguments are positional and must stay in
      // the order of the constructor parameters.
      return new FragmentSetMasterSvipBinding((ConstraintLayout) rootView, etCode, lcSelectDevice,
          titleView, tvCode, tvConfirm, tvSend);
    }
    // For example, if title_view is absent, et_code and lc_select_device are found, id still holds
    // R.id.title_view at the break, and the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
