/*
 * Binds thirteen required views of the fragment_team_publish_inspection layout to public final
 * fields under a ConstraintLayout root, among them two EditText inputs and four LabelContentView
 * rows. inflate produces the tree and passes its root to bind. bind resolves every id in order and
 * throws on the first one not found; only a complete set reaches the private constructor.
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

public final class FragmentTeamPublishInspectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clDesc;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etRemark;

  /**
   * The four LabelContentView fields are bound by id like the stock widgets; their behaviour comes
   * from that class, not from this binding.
   */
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
  public final TextView tvTaskObjectNames;

  @NonNull
  public final TextView tvTips;

  /**
   * Takes fourteen views, the root plus thirteen children, in the same order bind finds them; the
   * annotations record that none may be null.
   */
  private FragmentTeamPublishInspectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clDesc, @NonNull EditText etName, @NonNull EditText etRemark,
      @NonNull LabelContentView lcPublisher, @NonNull LabelContentView lcSelectTask,
      @NonNull LabelContentView lcTaskObject, @NonNull LabelContentView lcTeamName,
      @NonNull TitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvName,
      @NonNull TextView tvRemark, @NonNull TextView tvTaskObjectNames, @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.clDesc = clDesc;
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
    this.tvTaskObjectNames = tvTaskObjectNames;
    this.tvTips = tvTips;
  }

  /**
   * Returns the exact root instance passed to the constructor, so repeated calls give the same
   * view.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamPublishInspectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent even without attaching lets the inflater build layout params for the root that
   * match the parent's type.
   */
  @NonNull
  public static FragmentTeamPublishInspectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_publish_inspection, parent, false);
    // Added only after inflation, so the returned root is the layout's own ConstraintLayout, which
    // bind relies on. A true flag with a null parent fails at this call.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each check breaks out of the labelled block on null. Success is the single return inside the
   * block, and every path past it ends in the throw.
   */
  @NonNull
  public static FragmentTeamPublishInspectionBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.cl_desc;
      ConstraintLayout clDesc = rootView.findViewById(id);
      if (clDesc == null) {
        break missingId;
      }

      id = R.id.et_name;
      // et_name and et_remark must both be EditText views; a plain TextView under either id would
      // pass the null check but fail the cast at assignment.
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

      // The root cast comes last, after all children are found, so a root of the wrong type
      // surfaces as ClassCastException, not as a missing-id error.
      return new FragmentTeamPublishInspectionBinding((ConstraintLayout) rootView, clDesc, etName,
          etRemark, lcPublisher, lcSelectTask, lcTaskObject, lcTeamName, titleView, tvConfirm,
          tvName, tvRemark, tvTaskObjectNames, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name; for example, a missing tv_tips
    // gives text ending in id/tv_tips.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
