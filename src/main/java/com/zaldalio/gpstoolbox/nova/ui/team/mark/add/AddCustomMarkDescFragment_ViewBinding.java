/*
 * Fills AddCustomMarkDescFragment's fields from the view under source: a type label, a RadioGroup
 * with four RadioButtons, a RecyclerView, an option label, a title EditText, the TitleView and
 * rbIsMust. Each lookup requires its id and checks the class, and throws IllegalStateException
 * otherwise. No listeners are set here. unbind nulls every field and throws if it is run twice.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.add;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds AddCustomMarkDescFragment's views; unbind() undoes it.
 */
public class AddCustomMarkDescFragment_ViewBinding implements Unbinder {
  private AddCustomMarkDescFragment target;

  public AddCustomMarkDescFragment_ViewBinding(final AddCustomMarkDescFragment target, View source) {
    this.target = target;

    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvOption = Utils.findRequiredViewAsType(source, R.id.tv_option, "field 'tvOption'", TextView.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    // rbTxt, rbTime, rbRadio and rbMultiple are bound one by one in addition to rgType, so each
    // button is reachable directly, not only through the group.
    target.rbTxt = Utils.findRequiredViewAsType(source, R.id.rb_txt, "field 'rbTxt'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.rbRadio = Utils.findRequiredViewAsType(source, R.id.rb_radio, "field 'rbRadio'", RadioButton.class);
    target.rbMultiple = Utils.findRequiredViewAsType(source, R.id.rb_multiple, "field 'rbMultiple'", RadioButton.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    // rbIsMust is typed as Button rather than RadioButton, so a plain Button, RadioButton or
    // CheckBox in the layout all pass the cast.
    target.rbIsMust = Utils.findRequiredViewAsType(source, R.id.rb_is_must, "field 'rbIsMust'", Button.class);
  }

  @Override
  public void unbind() {
    AddCustomMarkDescFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvType = null;
    target.rgType = null;
    target.rvList = null;
    target.tvOption = null;
    target.etTitle = null;
    target.rbTxt = null;
    target.rbTime = null;
    target.rbRadio = null;
    target.rbMultiple = null;
    target.titleView = null;
    target.rbIsMust = null;
  }
}
