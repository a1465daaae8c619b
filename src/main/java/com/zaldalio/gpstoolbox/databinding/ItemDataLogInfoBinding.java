/*
 * Binds the item_data_log_info layout: a RelativeLayout root containing a RoundedImageView, two
 * nested RelativeLayouts, a RecyclerView and five TextViews. The inflate overloads build the tree
 * and pass its root to bind. bind resolves the nine children one by one and builds the immutable
 * binding through the private constructor. The binding only holds the RecyclerView reference and
 * sets no adapter or layout manager on it, so any list content depends on the caller configuring
 * it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ItemDataLogInfoBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as RoundedImageView, so the view at iv_avatar must be that class or a subclass;
   * otherwise the implicit cast on findViewById's result throws ClassCastException in bind.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RelativeLayout rlEditLog;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RecyclerView rvEditLog;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Private; bind is the only caller and passes views it has already checked for null.
   */
  private ItemDataLogInfoBinding(@NonNull RelativeLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RelativeLayout rlEditLog,
      @NonNull RelativeLayout rlTime, @NonNull RecyclerView rvEditLog, @NonNull TextView tvIcon,
      @NonNull TextView tvInfo, @NonNull TextView tvMore, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.rlEditLog = rlEditLog;
    this.rlTime = rlTime;
    this.rvEditLog = rvEditLog;
    this.tvIcon = tvIcon;
    this.tvInfo = tvInfo;
    this.tvMore = tvMore;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDataLogInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDataLogInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root's layout parameters come from parent while attaching stays manual, so bind always
    // gets the RelativeLayout root. attachToParent true with a null parent throws
    // NullPointerException at addView.
    View root = inflater.inflate(R.layout.item_data_log_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDataLogInfoBinding bind(@NonNull View rootView) {
    // Each lookup sets id first so a missing view can be named in the exception.
    int id;
    // Nine lookups run in a fixed order and the first null stops the rest. For example, a layout
    // lacking both rv_edit_log and tv_more is reported as missing rv_edit_log only.
    missingId: {
      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.rl_edit_log;
      RelativeLayout rlEditLog = rootView.findViewById(id);
      if (rlEditLog == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rv_edit_log;
      RecyclerView rvEditLog = rootView.findViewById(id);
      if (rvEditLog == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = rootView.findViewById(id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast of the root to RelativeLayout throws ClassCastException if bind was given another
      // view type.
      return new ItemDataLogInfoBinding((RelativeLayout) rootView, ivAvatar, rlEditLog, rlTime,
          rvEditLog, tvIcon, tvInfo, tvMore, tvName, tvTime);
    }
    // getResourceName turns the numeric id back into its package:type/entry form for the message,
    // and throws Resources.NotFoundException if the id does not exist.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
