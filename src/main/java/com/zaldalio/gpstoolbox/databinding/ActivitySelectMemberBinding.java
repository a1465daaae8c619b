/*
 * Holds typed references to the views of the member-selection layout, so callers do not have to
 * look them up again. Either inflate overload builds the layout and hands its root to bind. bind
 * finds every required child by ID, wraps the included top bar in its own TopBarTeamBinding, and
 * only then calls the private constructor. A missing child stops construction with an exception,
 * so a returned binding has every field set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivitySelectMemberBinding implements ViewBinding {
  /**
   * This is the layout's outermost view. bind casts the view it receives to RelativeLayout, so a
   * root of another type fails with ClassCastException before the constructor runs.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final CheckBox cbAll;

  /**
   * 队员列表
   */
  @NonNull
  public final ListView lvMember;

  /**
   * 底部区域
   */
  @NonNull
  public final RelativeLayout rlBottom;

  /**
   * 选择队员区域
   */
  @NonNull
  public final RelativeLayout rlMember;

  /**
   * 时间区域
   */
  @NonNull
  public final RelativeLayout rlTime;

  /**
   * 顶部区域
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tv2;

  /**
   * 日期
   */
  @NonNull
  public final TextView tvDate;

  /**
   * 时间
   */
  @NonNull
  public final TextView tvTime;

  private ActivitySelectMemberBinding(@NonNull RelativeLayout rootView, @NonNull Button btnConfirm,
      @NonNull CheckBox cbAll, @NonNull ListView lvMember, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlMember, @NonNull RelativeLayout rlTime,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull TextView tv2, @NonNull TextView tvDate,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbAll = cbAll;
    this.lvMember = lvMember;
    this.rlBottom = rlBottom;
    this.rlMember = rlMember;
    this.rlTime = rlTime;
    this.rlayoutTop = rlayoutTop;
    this.tv2 = tv2;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  /**
   * Returns the same view that bind received, so changes made through it show in the displayed
   * layout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses a null parent and no attaching, so the returned root has no parent and gets no layout
    // params from a container; the caller must place it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with a non-null parent but attachToParent false lets the parent build the root's
    // layout params without adding it; the add happens below. If attachToParent is true while
    // parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_select_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectMemberBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each lookup stores its ID in id before searching, so when a lookup returns null the break
    // leaves id naming exactly that view. For example, if btn_confirm is found but cb_all is not,
    // the message reports cb_all and no later IDs are checked.
    missingId: {
      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_all;
      CheckBox cbAll = rootView.findViewById(id);
      if (cbAll == null) {
        break missingId;
      }

      id = R.id.lv_member;
      ListView lvMember = rootView.findViewById(id);
      if (lvMember == null) {
        break missingId;
      }

      id = R.id.rlBottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_member;
      RelativeLayout rlMember = rootView.findViewById(id);
      if (rlMember == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // The include is found as a plain View and wrapped in its own binding, so the ID rlayoutTop
      // must be on the included layout's root. The views inside the include are handled by the
      // nested binding's own bind.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      return new ActivitySelectMemberBinding((RelativeLayout) rootView, btnConfirm, cbAll, lvMember,
          rlBottom, rlMember, rlTime, binding_rlayoutTop, tv2, tvDate, tvTime);
    }
    // Reached only through a break. getResourceName turns the numeric ID into its resource name,
    // so the exception text names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
