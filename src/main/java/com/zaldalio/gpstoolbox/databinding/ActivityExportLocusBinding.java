/*
 * Binds the views of R.layout.activity_export_locus to typed fields. inflate builds the tree and
 * hands it to bind, which looks up each required id in turn and either constructs the binding or
 * throws a NullPointerException naming the first id it could not find. The view at R.id.rlayoutTop
 * is wrapped in a TopBarTeamBinding, so its contents are reached through that nested object, and
 * getRoot returns the RelativeLayout passed to bind.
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

public final class ActivityExportLocusBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final CheckBox cbAll;

  @NonNull
  public final ListView lvMember;

  @NonNull
  public final RelativeLayout rlMember;

  @NonNull
  public final RelativeLayout rlTime;

  /**
   * A nested binding built from the view at R.id.rlayoutTop by TopBarTeamBinding.bind, not the
   * view itself.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvTime;

  private ActivityExportLocusBinding(@NonNull RelativeLayout rootView, @NonNull Button btnExport,
      @NonNull CheckBox cbAll, @NonNull ListView lvMember, @NonNull RelativeLayout rlMember,
      @NonNull RelativeLayout rlTime, @NonNull TopBarTeamBinding rlayoutTop, @NonNull TextView tv2,
      @NonNull TextView tvDate, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnExport = btnExport;
    this.cbAll = cbAll;
    this.lvMember = lvMember;
    this.rlMember = rlMember;
    this.rlTime = rlTime;
    this.rlayoutTop = rlayoutTop;
    this.tv2 = tv2;
    this.tvDate = tvDate;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityExportLocusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot stays false, so inflate returns the layout's own root. Attachment, when
   * requested, is done by addView, which needs a non-null parent.
   */
  @NonNull
  public static ActivityExportLocusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_export_locus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityExportLocusBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A break leaves id at the failed lookup. For example, with cb_all and tv_time both absent,
    // only cb_all is reported, because the search stops there.
    missingId: {
      id = R.id.btn_export;
      Button btnExport = rootView.findViewById(id);
      if (btnExport == null) {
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
      // Anything thrown by the nested bind propagates before tv2, tv_date and tv_time are checked.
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

      // The cast throws a ClassCastException if the top-level view is not a RelativeLayout, even
      // after every lookup has passed.
      return new ActivityExportLocusBinding((RelativeLayout) rootView, btnExport, cbAll, lvMember,
          rlMember, rlTime, binding_rlayoutTop, tv2, tvDate, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
