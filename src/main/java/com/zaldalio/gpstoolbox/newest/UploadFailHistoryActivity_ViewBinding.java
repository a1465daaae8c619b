/*
 * Fills an upload-failure history activity's fields with views found under a root view: a title, a
 * list, two labels and four clickable views. The back button, the right button and both relative
 * layouts all send taps to the one onClick(View), which receives the tapped view and must tell the
 * four apart by it. unbind nulls every field and detaches the four listeners. It works once per
 * binding and throws if called again.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of UploadFailHistoryActivity and its click handlers; every id is required.
 */
public class UploadFailHistoryActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind, so the null check in unbind turns a second call into an
   * IllegalStateException.
   */
  private UploadFailHistoryActivity target;

  /**
   * This and the three view fields below hold the clickable views themselves, so their listeners
   * can be removed after the activity's fields are set to null.
   */
  private View btnBackView;

  private View btnRightView;

  private View rlUploadParentView;

  private View rlUploadTeamView;

  @UiThread
  public UploadFailHistoryActivity_ViewBinding(UploadFailHistoryActivity target) {
    // Uses the decor view as the root, so every id is searched for across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UploadFailHistoryActivity_ViewBinding(final UploadFailHistoryActivity target, View source) {
    this.target = target;

    View view;
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tvEditUpload = Utils.findRequiredViewAsType(source, R.id.tv_edit_upload, "field 'tvEditUpload'", TextView.class);
    target.tvTeam = Utils.findRequiredViewAsType(source, R.id.tv_team, "field 'tvTeam'", TextView.class);
    // Each clickable view is found as a plain View first, and that one reference is then cast into
    // the field, stored here and given its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the tapped view on; the back, right and both row handlers all meet in this one
        // method on the activity.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_right, "field 'btnRight' and method 'onClick'");
    target.btnRight = Utils.castView(view, R.id.btn_right, "field 'btnRight'", Button.class);
    btnRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_parent, "field 'rlUploadParent' and method 'onClick'");
    target.rlUploadParent = Utils.castView(view, R.id.rl_upload_parent, "field 'rlUploadParent'", RelativeLayout.class);
    rlUploadParentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_team, "field 'rlUploadTeam' and method 'onClick'");
    target.rlUploadTeam = Utils.castView(view, R.id.rl_upload_team, "field 'rlUploadTeam'", RelativeLayout.class);
    rlUploadTeamView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the field can be cleared first; anything that calls unbind again then
    // fails at the check.
    UploadFailHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnRight = null;
    target.rvData = null;
    target.rlUploadParent = null;
    target.rlUploadTeam = null;
    target.tvEditUpload = null;
    target.tvTeam = null;
    // Removing the listeners drops the views' references to the anonymous listeners, which hold
    // the activity, so the views no longer keep the activity alive.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnRightView.setOnClickListener(null);
    btnRightView = null;
    rlUploadParentView.setOnClickListener(null);
    rlUploadParentView = null;
    rlUploadTeamView.setOnClickListener(null);
    rlUploadTeamView = null;
  }
}
