/*
 * Binds InspectionAddDescFragment's views and routes clicks on four of them, imgView, btnPhoto,
 * btnBrowser and btnSave, to the fragment's single onClick(View). Each of those four views is also
 * kept in a private field of this binding so unbind() can detach its listener after nulling the
 * fragment's fields. The fragment must therefore tell the clicks apart by the view it is passed.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds InspectionAddDescFragment's views and click handlers; unbind() undoes it.
 */
public class InspectionAddDescFragment_ViewBinding implements Unbinder {
  private InspectionAddDescFragment target;

  /**
   * These four fields hold the clickable views themselves, so unbind() can remove listeners even
   * after the fragment's own fields are nulled.
   */
  private View viewImgView;

  private View viewBtnPhoto;

  private View viewBtnBrowser;

  private View viewBtnSave;

  public InspectionAddDescFragment_ViewBinding(final InspectionAddDescFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each click-bound view is found untyped first, so the same instance
    // gets both the listener and the typed field.
    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.ivIcon = Utils.findRequiredViewAsType(source, R.id.iv_icon, "field 'ivIcon'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    // The description names both the field and onClick, so a missing id reports both in the thrown
    // message; castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onClick'");
    target.imgView = Utils.castView(view, R.id.imgView, "field 'imgView'", ImageView.class);
    viewImgView = view;
    // The debouncing listener ignores clicks that arrive before its posted re-enable step runs, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // target is the final constructor parameter captured here, so the listener keeps the
        // fragment reachable until unbind() clears it.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onClick'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
    viewBtnPhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onClick'");
    target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
    viewBtnBrowser = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    InspectionAddDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.ivIcon = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDesc = null;
    target.rvImage = null;
    target.etRemark = null;
    target.layButtom = null;
    target.imgView = null;
    target.btnPhoto = null;
    target.btnBrowser = null;
    target.btnSave = null;

    // Removing each listener drops the anonymous class and with it the captured fragment reference
    // held by the view.
    viewImgView.setOnClickListener(null);
    viewImgView = null;
    viewBtnPhoto.setOnClickListener(null);
    viewBtnPhoto = null;
    viewBtnBrowser.setOnClickListener(null);
    viewBtnBrowser = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
