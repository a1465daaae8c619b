/*
 * Binds the four views of PrivacyInfoTotalFragment's layout into its fields by id and clears them
 * again on unbind. No click listeners are attached here, so unbind only nulls the fields.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.privacy;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public class PrivacyInfoTotalFragment_ViewBinding implements Unbinder {
  private PrivacyInfoTotalFragment target;

  public PrivacyInfoTotalFragment_ViewBinding(PrivacyInfoTotalFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has another type, so the layout must
    // contain all four ids.
    target.lcContent = Utils.findRequiredViewAsType(source, R.id.lc_content, "field 'lcContent'", LabelContentView.class);
    target.lcPurpose = Utils.findRequiredViewAsType(source, R.id.lc_purpose, "field 'lcPurpose'", LabelContentView.class);
    target.lcScenario = Utils.findRequiredViewAsType(source, R.id.lc_scenario, "field 'lcScenario'", LabelContentView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
  }

  @Override
  public void unbind() {
    PrivacyInfoTotalFragment target = this.target;
    // Because target is nulled right after this check, a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lcContent = null;
    target.lcPurpose = null;
    target.lcScenario = null;
    target.titleView = null;
  }
}
