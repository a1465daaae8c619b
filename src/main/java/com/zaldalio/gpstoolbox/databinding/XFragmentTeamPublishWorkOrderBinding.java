/*
 * Wraps the root ConstraintLayout of x_fragment_team_publish_work_order and fourteen required
 * children: a plain View, two EditTexts, four LabelContentViews, a TitleView and six TextViews.
 * Both inflate overloads create the tree and hand its root to bind. bind looks up every child by
 * id in declaration order. It then builds the instance through the private constructor or throws a
 * NullPointerException naming the first missing id. Once built, every field is final and non-null,
 * so callers never need to null-check them.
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

public final class XFragmentTeamPublishWorkOrderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so any kind of view carrying divider_line satisfies the lookup.
   */
  @NonNull
  public final View dividerLine;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final LabelContentView lcPublisher;

  @NonNull
  public final LabelContentView lcSelectTask;

  @NonNull
  public final LabelContentView lcTaskObject;

  @NonNull
  public final LabelContentView lcTeamName;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvSeeWorkOrderDir;

  @NonNull
  public final TextView tvTaskObjectNames;

  @NonNull
  public final TextView tvTips;

  /**
   * Private; bind is its only caller and has already rejected any null argument.
   */
  private XFragmentTeamPublishWorkOrderBinding(@NonNull ConstraintLayout rootView,
      @NonNull View dividerLine, @NonNull EditText etName, @NonNull EditText etRemark,
      @NonNull LabelContentView lcPublisher, @NonNull LabelContentView lcSelectTask,
      @NonNull LabelContentView lcTaskObject, @NonNull LabelContentView lcTeamName,
      @NonNull TitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvSeeWorkOrderDir,
      @NonNull TextView tvTaskObjectNames, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.dividerLine = dividerLine;
    this.etName = etName;
    this.etRemark = etRemark;
    this.lcPublisher = lcPublisher;
    this.lcSelectTask = lcSelectTask;
    this.lcTaskObject = lcTaskObject;
    this.lcTeamName = lcTeamName;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvName = tvName;
    this.tvRemark = tvRemark;
    this.tvSeeWorkOrderDir = tvSeeWorkOrderDir;
    this.tvTaskObjectNames = tvTaskObjectNames;
    this.tvTips = tvTips;
  }

  /**
   * The ConstraintLayout return type narrows the View declared by ViewBinding, and the same
   * instance is returned every time.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With a null parent the root is neither attached nor given container layout params; attaching
   * it is left to the caller.
   */
  @NonNull
  public static XFragmentTeamPublishWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * If attachToParent is true, parent must not be null, since addView is invoked on it.
   */
  @NonNull
  public static XFragmentTeamPublishWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps inflate's return value as the inflated root instead of parent, which bind relies
    // on; parent is still used to build the root's layout params.
    View root = inflater.inflate(R.layout.x_fragment_team_publish_work_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search order decides what gets reported: if lc_publisher and tv_tips were both missing,
   * the message would name lc_publisher, because it is checked first.
   */
  @NonNull
  public static XFragmentTeamPublishWorkOrderBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.divider_line;
      // Because the target type is View, a wrong view type cannot fail here; for the typed fields
      // below, a mismatched view type would throw ClassCastException on assignment.
      View dividerLine = rootView.findViewById(id);
      if (dividerLine == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      id = R.id.lc_publisher;
      LabelContentView lcPublisher = rootView.findViewById(id);
      if (lcPublisher == null) {
        break missingId;
      }

      id = R.id.lc_select_task;
      LabelContentView lcSelectTask = rootView.findViewById(id);
      if (lcSelectTask == null) {
        break missingId;
      }

      id = R.id.lc_task_object;
      LabelContentView lcTaskObject = rootView.findViewById(id);
      if (lcTaskObject == null) {
        break missingId;
      }

      id = R.id.lc_team_name;
      LabelContentView lcTeamName = rootView.findViewById(id);
      if (lcTeamName == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_see_work_order_dir;
      TextView tvSeeWorkOrderDir = rootView.findViewById(id);
      if (tvSeeWorkOrderDir == null) {
        break missingId;
      }

      id = R.id.tv_task_object_names;
      TextView tvTaskObjectNames = rootView.findViewById(id);
      if (tvTaskObjectNames == null) {
        break missingId;
      }

      id = R.id.tv_tips;
      TextView tvTips = rootView.findViewById(id);
      if (tvTips == null) {
        break missingId;
      }

      // Reaching this point means all fourteen lookups succeeded; the cast still throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new XFragmentTeamPublishWorkOrderBinding((ConstraintLayout) rootView, dividerLine,
          etName, etRemark, lcPublisher, lcSelectTask, lcTaskObject, lcTeamName, titleView,
          tvConfirm, tvName, tvRemark, tvSeeWorkOrderDir, tvTaskObjectNames, tvTips);
    }
    // The numeric id is turned into a resource name such as one ending in "id/tv_tips", so the
    // failure shows which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
