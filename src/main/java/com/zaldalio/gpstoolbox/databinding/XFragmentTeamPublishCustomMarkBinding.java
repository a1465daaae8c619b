/*
 * Holds the root ConstraintLayout of x_fragment_team_publish_custom_mark together with eleven
 * required children, among them an EditText, two LabelContentViews, a RecyclerView, a
 * RelativeLayout, a Switch, a TitleView and four TextViews. An instance comes from inflate, which
 * builds the tree and defers to bind, or from bind called directly on a tree that already exists.
 * bind resolves the children by id in a fixed order. It then either returns an instance whose
 * fields are all non-null or throws on the first id it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentTeamPublishCustomMarkBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, so callers cannot reassign the root or read it
   * in any other way.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final LabelContentView lcCustomWatermark;

  @NonNull
  public final LabelContentView lcSavePath;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RelativeLayout rlMemberFolderSwitch;

  @NonNull
  public final Switch swMemberFolderOpen;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvCustomMark;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPreview;

  /**
   * Private and called only from bind, which passes views it has already found and checked.
   */
  private XFragmentTeamPublishCustomMarkBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etName, @NonNull LabelContentView lcCustomWatermark,
      @NonNull LabelContentView lcSavePath, @NonNull RecyclerView recyclerView,
      @NonNull RelativeLayout rlMemberFolderSwitch, @NonNull Switch swMemberFolderOpen,
      @NonNull TitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvCustomMark,
      @NonNull TextView tvName, @NonNull TextView tvPreview) {
    this.rootView = rootView;
    this.etName = etName;
    this.lcCustomWatermark = lcCustomWatermark;
    this.lcSavePath = lcSavePath;
    this.recyclerView = recyclerView;
    this.rlMemberFolderSwitch = rlMemberFolderSwitch;
    this.swMemberFolderOpen = swMemberFolderOpen;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvCustomMark = tvCustomMark;
    this.tvName = tvName;
    this.tvPreview = tvPreview;
  }

  /**
   * Returns the same root on every call; declaring ConstraintLayout instead of ViewBinding's View
   * saves callers a cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no layout params from a container and stays
   * detached; the caller has to add getRoot() to a hierarchy itself.
   */
  @NonNull
  public static XFragmentTeamPublishCustomMarkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent has to be non-null whenever attachToParent is true, because addView is called on it
   * after inflation.
   */
  @NonNull
  public static XFragmentTeamPublishCustomMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets it supply layout params, while false keeps the return value the inflated
    // root, which is the tree bind needs to search.
    View root = inflater.inflate(R.layout.x_fragment_team_publish_custom_mark, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in field order and stop at the first null, so if both tv_name and tv_preview were
   * absent, only tv_name would appear in the exception.
   */
  @NonNull
  public static XFragmentTeamPublishCustomMarkBinding bind(@NonNull View rootView) {
    // Leaves the block as soon as a required view is missing; id then names that view.
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.lc_custom_watermark;
      LabelContentView lcCustomWatermark = rootView.findViewById(id);
      if (lcCustomWatermark == null) {
        break missingId;
      }

      id = R.id.lc_save_path;
      LabelContentView lcSavePath = rootView.findViewById(id);
      if (lcSavePath == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rl_member_folder_switch;
      RelativeLayout rlMemberFolderSwitch = rootView.findViewById(id);
      if (rlMemberFolderSwitch == null) {
        break missingId;
      }

      id = R.id.sw_member_folder_open;
      // findViewById's generic return is cast implicitly here, so a view with this id that is not
      // a Switch throws ClassCastException instead of reaching the missing-view message.
      Switch swMemberFolderOpen = rootView.findViewById(id);
      if (swMemberFolderOpen == null) {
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

      id = R.id.tv_custom_mark;
      TextView tvCustomMark = rootView.findViewById(id);
      if (tvCustomMark == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_preview;
      TextView tvPreview = rootView.findViewById(id);
      if (tvPreview == null) {
        break missingId;
      }

      return new XFragmentTeamPublishCustomMarkBinding((ConstraintLayout) rootView, etName,
          lcCustomWatermark, lcSavePath, recyclerView, rlMemberFolderSwitch, swMemberFolderOpen,
          titleView, tvConfirm, tvCustomMark, tvName, tvPreview);
    }
    // getResourceName turns the numeric id into its "package:type/entry" form, so a missing
    // et_name produces a message ending in "id/et_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
