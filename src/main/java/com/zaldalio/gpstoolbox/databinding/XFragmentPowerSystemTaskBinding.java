/*
 * Gives typed, final access to the views of the x_fragment_power_system_task layout. The inflate
 * methods build the view tree from that layout and pass its root to bind. bind looks up sixteen
 * child views by id, casts each to its declared class and hands them, with the root, to the
 * private constructor. bind either returns a fully filled instance or throws, so no public field
 * of an instance is ever null. Beyond these references the binding holds no state.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.PullScrollView;

/**
 * x_fragment_power_system_task 布局的 ViewBinding：
 * 绑定 id、展示分类切换/编辑删除工具栏/RecyclerView/PullScrollView 等，使用 [inflate] 或 [bind] 获取实例。
 */
public final class XFragmentPowerSystemTaskBinding implements ViewBinding {
  /**
   * Set from bind's cast of the given view to RelativeLayout, so a layout whose root is another
   * class fails with ClassCastException once all child lookups have succeeded.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Like every public field here, this is set once by the constructor and is final, so callers can
   * keep the reference for as long as the binding lives.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView ivDone;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final PullScrollView psvCooperate;

  @NonNull
  public final RadioButton rbDataLog;

  @NonNull
  public final RadioButton rbWorkOrderLog;

  @NonNull
  public final RadioGroup rgLogType;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final RecyclerView rvMenu;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvType;

  /**
   * Private, so instances come only from bind, which has already rejected any null view; the
   * constructor itself checks nothing.
   */
  private XFragmentPowerSystemTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView iv1, @NonNull ImageView iv2, @NonNull ImageView ivDone,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llEditTopMenus,
      @NonNull PullScrollView psvCooperate, @NonNull RadioButton rbDataLog,
      @NonNull RadioButton rbWorkOrderLog, @NonNull RadioGroup rgLogType,
      @NonNull RecyclerView rvLog, @NonNull RecyclerView rvMenu, @NonNull TextView tvDate,
      @NonNull TextView tvEditDelete, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.ivDone = ivDone;
    this.llDate = llDate;
    this.llEditTopMenus = llEditTopMenus;
    this.psvCooperate = psvCooperate;
    this.rbDataLog = rbDataLog;
    this.rbWorkOrderLog = rbWorkOrderLog;
    this.rgLogType = rgLogType;
    this.rvLog = rvLog;
    this.rvMenu = rvMenu;
    this.tvDate = tvDate;
    this.tvEditDelete = tvEditDelete;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the inflater ignores the root element's layout attributes and attaches
   * nothing, so the caller must add getRoot to a container itself.
   */
  @NonNull
  public static XFragmentPowerSystemTaskBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater is always told not to attach, because with attaching it would return parent
   * instead of the new root. Parent still supplies layout params, and attaching is done afterwards
   * with addView. If attachToParent is true, parent must be non-null, since addView is called on
   * it directly.
   */
  @NonNull
  public static XFragmentPowerSystemTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_fragment_power_system_task, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentPowerSystemTaskBinding bind(@NonNull View rootView) {
    // Looks up every required view; the first missing one is reported by its resource name.
    int id;
    // Any failed lookup breaks out of this block and skips the return, while id still holds the id
    // just tried. Example: iv1 and iv2 are found but iv_done is not, so control leaves with id =
    // R.id.iv_done and the exception names that resource.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_done;
      ImageView ivDone = (ImageView) rootView.findViewById(id);
      if (ivDone == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_edit_top_menus;
      LinearLayout llEditTopMenus = (LinearLayout) rootView.findViewById(id);
      if (llEditTopMenus == null) {
        break missingId;
      }

      id = R.id.psv_cooperate;
      PullScrollView psvCooperate = (PullScrollView) rootView.findViewById(id);
      if (psvCooperate == null) {
        break missingId;
      }

      id = R.id.rb_data_log;
      RadioButton rbDataLog = (RadioButton) rootView.findViewById(id);
      if (rbDataLog == null) {
        break missingId;
      }

      id = R.id.rb_work_order_log;
      RadioButton rbWorkOrderLog = (RadioButton) rootView.findViewById(id);
      if (rbWorkOrderLog == null) {
        break missingId;
      }

      id = R.id.rg_log_type;
      RadioGroup rgLogType = (RadioGroup) rootView.findViewById(id);
      if (rgLogType == null) {
        break missingId;
      }

      id = R.id.rv_log;
      RecyclerView rvLog = (RecyclerView) rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.rv_menu;
      RecyclerView rvMenu = (RecyclerView) rootView.findViewById(id);
      if (rvMenu == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = (TextView) rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = (TextView) rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = (TextView) rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      return new XFragmentPowerSystemTaskBinding((RelativeLayout) rootView, iv1, iv2, ivDone,
          llDate, llEditTopMenus, psvCooperate, rbDataLog, rbWorkOrderLog, rgLogType, rvLog, rvMenu,
          tvDate, tvEditDelete, tvEditSelectAll, tvEdtSelectedSize, tvType);
    }
    // Only the first absent view in lookup order is named. If several are absent, the next one
    // shows up only after that one is added to the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
