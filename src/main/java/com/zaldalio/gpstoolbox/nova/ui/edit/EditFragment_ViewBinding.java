/*
 * Binds EditFragment's title and text views from the inflated layout and clears them on unbind;
 * findRequiredViewAsType fails with the given field description if either view is absent or of the
 * wrong type.
 */
package com.zaldalio.gpstoolbox.nova.ui.edit;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class EditFragment_ViewBinding implements Unbinder {
  private EditFragment target;

  public EditFragment_ViewBinding(EditFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.editText = Utils.findRequiredViewAsType(source, R.id.et_txt, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    EditFragment target = this.target;
    // A second unbind throws, because the first one clears the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.editText = null;
  }
}
