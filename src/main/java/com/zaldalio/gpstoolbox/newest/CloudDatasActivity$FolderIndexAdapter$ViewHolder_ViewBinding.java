/*
 * Binds the title view of one folder index row to its holder field and clears it again on unbind,
 * which may run only once.
 */
package com.zaldalio.gpstoolbox.newest;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the title of a folder index entry; the id is required.
 */
public class CloudDatasActivity$FolderIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private CloudDatasActivity.FolderIndexAdapter.ViewHolder target;

  @UiThread
  public CloudDatasActivity$FolderIndexAdapter$ViewHolder_ViewBinding(final CloudDatasActivity.FolderIndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the row layout has no tv_title or it is not a TextView,
    // so a wrong layout fails when the row is bound.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CloudDatasActivity.FolderIndexAdapter.ViewHolder target = this.target;
    // A second unbind finds target already null and throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
  }
}
