package com.zaldalio.gpstoolbox.nova.ui.mall.address.edit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;

/**
 * Binds AddressEditFragment's views; unbind() undoes it.
 */
public class AddressEditFragment_ViewBinding implements Unbinder {
  private AddressEditFragment target;

  public AddressEditFragment_ViewBinding(final AddressEditFragment target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // The save view is bound only as a field, and no listener is attached to it here.
    target.tvSave = Utils.findRequiredViewAsType(source, R.id.tv_save, "field 'tvSave'", TextView.class);
    target.clTop = Utils.findRequiredViewAsType(source, R.id.cl_top, "field 'clTop'", ConstraintLayout.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCity = Utils.findRequiredViewAsType(source, R.id.et_city, "field 'etCity'", EditText.class);
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    // LabelContentView is the app's common widget class, and the view under this id must be an
    // instance of it or binding throws.
    target.lcDefault = Utils.findRequiredViewAsType(source, R.id.lc_default, "field 'lcDefault'", LabelContentView.class);
  }

  @Override
  public void unbind() {
    AddressEditFragment target = this.target;
    // A second unbind throws because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.tvSave = null;
    target.clTop = null;
    target.etName = null;
    target.etPhone = null;
    target.etCity = null;
    target.etAddress = null;
    target.lcDefault = null;
  }
}
