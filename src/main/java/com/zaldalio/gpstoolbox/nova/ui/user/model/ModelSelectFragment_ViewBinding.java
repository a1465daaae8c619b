/*
 * Looks up ModelSelectFragment's radio group by id when the binding is created and clears the
 * field on unbind, following ButterKnife's Unbinder contract.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.model;

import android.view.View;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ModelSelectFragment_ViewBinding implements Unbinder {
  private ModelSelectFragment target;

  public ModelSelectFragment_ViewBinding(ModelSelectFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view there is not a RadioGroup.
    target.radioGroupModel = Utils.findRequiredViewAsType(source, R.id.radio_group_model, "field 'radioGroupModel'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    ModelSelectFragment target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radioGroupModel = null;
  }
}
