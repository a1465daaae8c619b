/*
 * Binds a DataBackupActivity to its views. The constructor looks up the recycler view and two
 * bottom option layouts by id and stores them in the activity's fields. It then gives each of six
 * text buttons a debouncing click listener that forwards to the activity's single onClick. unbind
 * clears all of this and may run only once. The one-argument form searches from the window's decor
 * view, so it needs the content view to be set first.
 */
package com.zaldalio.gpstoolbox;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

public class DataBackupActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind's null check uses it to detect a repeated
   * call.
   */
  private DataBackupActivity target;

  /**
   * The six clickable views are kept so unbind can remove their listeners.
   */
  private View viewBackup;

  private View viewImport;

  private View viewRestore;

  private View viewIncrementRestore;

  private View viewShare;

  private View viewDelete;

  @UiThread
  public DataBackupActivity_ViewBinding(DataBackupActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DataBackupActivity_ViewBinding(final DataBackupActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or of another type, naming the field in
    // the message.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.llBottomOption = Utils.findRequiredViewAsType(source, R.id.ll_bottom_option, "field 'llBottomOption'", LinearLayout.class);
    target.llItemBottomOption = Utils.findRequiredViewAsType(source, R.id.layout_item_bottom_option, "field 'llItemBottomOption'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_backup, "method 'onClick'");
    viewBackup = view;
    // The debouncing listener drops clicks that arrive before its shared enabled flag is reset, so
    // a quick double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All six buttons call the same onClick, which must tell them apart by the id of v.
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_import, "method 'onClick'");
    viewImport = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'onClick'");
    viewRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_increment_restore, "method 'onClick'");
    viewIncrementRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "method 'onClick'");
    viewShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onClick'");
    viewDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DataBackupActivity target = this.target;
    // A second unbind fails here instead of dereferencing the cleared views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls the activity's view fields so nothing calls into them after unbinding.
    target.recyclerView = null;
    target.llBottomOption = null;
    target.llItemBottomOption = null;

    // Removing each listener drops the reference to the activity that the anonymous listener
    // holds.
    viewBackup.setOnClickListener(null);
    viewBackup = null;
    viewImport.setOnClickListener(null);
    viewImport = null;
    viewRestore.setOnClickListener(null);
    viewRestore = null;
    viewIncrementRestore.setOnClickListener(null);
    viewIncrementRestore = null;
    viewShare.setOnClickListener(null);
    viewShare = null;
    viewDelete.setOnClickListener(null);
    viewDelete = null;
  }
}
