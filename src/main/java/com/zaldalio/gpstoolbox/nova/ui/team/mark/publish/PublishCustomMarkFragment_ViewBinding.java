/*
 * Binds PublishCustomMarkFragment's form: the name input and label, the save-path and watermark
 * LabelContentViews, the member-folder row with its Switch, a RecyclerView, and the preview and
 * confirm views. Only tv_preview and tv_confirm get click handling; both are debounced and both
 * forward the clicked view to the fragment's single onClick method. Those two views are also kept
 * in this object, so unbind can remove their listeners after the fragment's fields are cleared.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.publish;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;

/**
 * Binds PublishCustomMarkFragment's views and click handlers; unbind() undoes it.
 */
public class PublishCustomMarkFragment_ViewBinding implements Unbinder {
  private PublishCustomMarkFragment target;

  /**
   * Saved here so unbind can detach the listener without the fragment's tvPreview, which unbind
   * has already nulled by then.
   */
  private View viewTvPreview;

  private View viewTvConfirm;

  public PublishCustomMarkFragment_ViewBinding(final PublishCustomMarkFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.lcSavePath = Utils.findRequiredViewAsType(source, R.id.lc_save_path, "field 'lcSavePath'", LabelContentView.class);
    target.rlMemberFolderSwitch = Utils.findRequiredViewAsType(source, R.id.rl_member_folder_switch, "field 'rlMemberFolderSwitch'", RelativeLayout.class);
    // The field keeps its name sw_member_folder_open. The quoted string only appears in error
    // messages.
    target.sw_member_folder_open = Utils.findRequiredViewAsType(source, R.id.sw_member_folder_open, "field 'sw_member_folder_open'", Switch.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.lcCustomWatermark = Utils.findRequiredViewAsType(source, R.id.lc_custom_watermark, "field 'lcCustomWatermark'", LabelContentView.class);
    view = Utils.findRequiredView(source, R.id.tv_preview, "field 'tvPreview' and method 'onClick'");
    target.tvPreview = Utils.castView(view, R.id.tv_preview, "field 'tvPreview'", TextView.class);
    viewTvPreview = view;
    // DebouncingOnClickListener ignores a click on either view, or on any other debounced view,
    // until a re-enable posted after the last accepted click has run. So a quick double tap on
    // confirm usually reaches onClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'tvConfirm' and method 'onClick'");
    target.tvConfirm = Utils.castView(view, R.id.tv_confirm, "field 'tvConfirm'", TextView.class);
    viewTvConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PublishCustomMarkFragment target = this.target;
    // target is cleared before anything else, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.etName = null;
    target.tvName = null;
    target.lcSavePath = null;
    target.rlMemberFolderSwitch = null;
    target.sw_member_folder_open = null;
    target.recyclerView = null;
    target.lcCustomWatermark = null;
    target.tvPreview = null;
    target.tvConfirm = null;

    // Each listener captured the fragment, so removing it stops these views from keeping the
    // fragment reachable.
    viewTvPreview.setOnClickListener(null);
    viewTvPreview = null;
    viewTvConfirm.setOnClickListener(null);
    viewTvConfirm = null;
  }
}
