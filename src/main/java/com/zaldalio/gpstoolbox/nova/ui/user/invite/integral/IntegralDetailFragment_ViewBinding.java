/*
 * Links IntegralDetailFragment's annotated view fields to views in a layout root by id, and clears
 * them again. The constructor looks up each id and assigns the view. unbind releases the fragment
 * and every field it set.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.invite.integral;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class IntegralDetailFragment_ViewBinding implements Unbinder {
	private IntegralDetailFragment target;

	public IntegralDetailFragment_ViewBinding(IntegralDetailFragment target, View source) {
		this.target = target;

		// findRequiredViewAsType finds the view by id and casts it to the given class. The quoted
		// field name is used in its error when the view is missing or has the wrong type.
		target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
		target.tvIntegralCount = Utils.findRequiredViewAsType(source, R.id.tv_integral_count, "field 'tvIntegralCount'", TextView.class);
		target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
		target.rbIncome = Utils.findRequiredViewAsType(source, R.id.rb_income, "field 'rbIncome'", RadioButton.class);
		target.rbExpenditure = Utils.findRequiredViewAsType(source, R.id.rb_expenditure, "field 'rbExpenditure'", RadioButton.class);
		target.rgType = Utils.findRequiredViewAsType(source, R.id.rg_type, "field 'rgType'", RadioGroup.class);
	}

	@Override
	public void unbind() {
		IntegralDetailFragment target = this.target;
		// target is nulled before the fields are cleared, so any second unbind call throws instead
		// of running again.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.titleView = null;
		target.tvIntegralCount = null;
		target.rbAll = null;
		target.rbIncome = null;
		target.rbExpenditure = null;
		target.rgType = null;
	}
}
