/*
 * Binds the tvTitle text of one server folder row to its holder, and unbind clears it.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class ServerFolderFragment$FolderIndexAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ServerFolderFragment.FolderIndexAdapter.ViewHolder target;

  @UiThread
  public ServerFolderFragment$FolderIndexAdapter$ViewHolder_ViewBinding(final ServerFolderFragment.FolderIndexAdapter.ViewHolder target, View source) {
    this.target = target;

    // The lookup runs inside the row view passed in. If there is no such view, or it is not a
    // TextView, an exception names tvTitle.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ServerFolderFragment.FolderIndexAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;

  }
}
