/*
 * Attaches MoveTeamDataActivity's back and paste buttons, its title and two RecyclerViews to its
 * fields, and routes both button clicks through debounced listeners to onViewClicked(View).
 * unbind() nulls the five fields, detaches the two listeners and throws if it is called again.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of MoveTeamDataActivity by id and routes its clicks; every view is required.
 */
public class MoveTeamDataActivity_ViewBinding implements Unbinder {
  private MoveTeamDataActivity target;

  private View btnBackView;

  /**
   * btnPasteView mirrors target.btnPaste as a plain View so its listener can be removed in
   * unbind().
   */
  private View btnPasteView;

  public MoveTeamDataActivity_ViewBinding(MoveTeamDataActivity target) {
    // The decor view is searched, which needs setContentView to have run.
    this(target, target.getWindow().getDecorView());
  }

  public MoveTeamDataActivity_ViewBinding(final MoveTeamDataActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_paste, "field 'btnPaste' and method 'onViewClicked'");
    target.btnPaste = Utils.castView(view, R.id.btn_paste, "field 'btnPaste'", Button.class);
    btnPasteView = view;
    // The paste button shares onViewClicked with the back button, so the handler must tell them
    // apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both lists are required RecyclerViews mapped to distinct ids.
    target.recylistFolderIndex = Utils.findRequiredViewAsType(source, R.id.recylist_folder_index, "field 'recylistFolderIndex'", RecyclerView.class);
    target.recyCloudDatas = Utils.findRequiredViewAsType(source, R.id.recy_cloud_datas, "field 'recyCloudDatas'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MoveTeamDataActivity target = this.target;
    // Second and later calls throw because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.btnPaste = null;
    target.recylistFolderIndex = null;
    target.recyCloudDatas = null;
    // Listeners go last; each anonymous listener captures target, so clearing them drops those
    // references.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnPasteView.setOnClickListener(null);
    btnPasteView = null;
  }
}
