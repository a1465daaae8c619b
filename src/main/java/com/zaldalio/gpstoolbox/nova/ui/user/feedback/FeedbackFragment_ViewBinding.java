/*
 * Binds FeedbackFragment's views by id into its fields and sends clicks on the add and done
 * buttons to its onClick through debouncing listeners. unbind undoes this, clearing the fields and
 * both listeners, and may run only once per binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.feedback;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class FeedbackFragment_ViewBinding implements Unbinder {
  private FeedbackFragment target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View view7f090450;

  private View view7f090ad7;

  public FeedbackFragment_ViewBinding(final FeedbackFragment target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.edtInputProblem = Utils.findRequiredViewAsType(source, R.id.edt_input_problem, "field 'edtInputProblem'", EditText.class);
    target.rvImage = Utils.findRequiredViewAsType(source, R.id.rv_image, "field 'rvImage'", RecyclerView.class);
    // A required lookup fails at bind time if the layout lacks the id, instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.iv_add, "field 'ivAdd' and method 'onClick'");
    target.ivAdd = Utils.castView(view, R.id.iv_add, "field 'ivAdd'", ImageView.class);
    view7f090450 = view;
    // The debouncing listener drops rapid repeat taps before they reach onClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clInputProblemParent = Utils.findRequiredViewAsType(source, R.id.cl_input_problem_parent, "field 'clInputProblemParent'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_done, "field 'tvDone' and method 'onClick'");
    target.tvDone = Utils.castView(view, R.id.tv_done, "field 'tvDone'", TextView.class);
    view7f090ad7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    FeedbackFragment target = this.target;
    // A second unbind throws, because the target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.edtInputProblem = null;
    target.rvImage = null;
    target.ivAdd = null;
    target.clInputProblemParent = null;
    target.tvDone = null;

    // Removing the listeners stops the views, which may outlive the binding, from calling back
    // into the fragment.
    view7f090450.setOnClickListener(null);
    view7f090450 = null;
    view7f090ad7.setOnClickListener(null);
    view7f090ad7 = null;
  }
}
