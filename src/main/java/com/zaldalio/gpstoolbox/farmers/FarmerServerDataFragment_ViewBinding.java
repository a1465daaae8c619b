/*
 * Binds a FarmerServerDataFragment to its inflated layout. The constructor looks up thirteen views
 * in the source view and stores them in the fragment's fields. Six of them, an icon and a title
 * text for each of three sections, also get click listeners that all forward to the fragment's
 * single onClick. The binding keeps its own reference to each clickable view, so unbind can later
 * clear the fragment's fields and detach those listeners; unbind may be called only once.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public class FarmerServerDataFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets it to null and uses that null to detect a second call.
   */
  private FarmerServerDataFragment target;

  /**
   * Each clicked view is kept here so unbind can remove its listener after the fragment's fields
   * have been cleared.
   */
  private View view7f0900b9;

  private View view7f09044a;

  private View view7f09019f;

  private View view7f090475;

  private View view7f09016f;

  private View view7f090456;

  public FarmerServerDataFragment_ViewBinding(final FarmerServerDataFragment target, View source) {
    this.target = target;

    View view;
    // Required lookups throw if the id is missing from source or the view is not of the given
    // class, so a layout mismatch fails here rather than as a later null field.
    target.lrvData = Utils.findRequiredViewAsType(source, R.id.lrv_data, "field 'lrvData'", LuRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    // The view is fetched untyped first so the same reference can be cast into the field and also
    // given a listener. The message names both uses, for the error raised if the view is absent.
    view = Utils.findRequiredView(source, R.id.iv_client_cloud, "field 'ivClientCloud' and method 'onClick'");
    target.ivClientCloud = Utils.castView(view, R.id.iv_client_cloud, "field 'ivClientCloud'", ImageView.class);
    view7f0900b9 = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, then passes the clicked view to onClick, which can use it to tell the six sources
    // apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_title, "field 'tvClientTitle' and method 'onClick'");
    target.tvClientTitle = Utils.castView(view, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    view7f09044a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Containers and lists get no listener, so they need no extra reference in the binding.
    target.llClientTitle = Utils.findRequiredViewAsType(source, R.id.ll_client_title, "field 'llClientTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_individual, "field 'ivArrowIndividual' and method 'onClick'");
    target.ivArrowIndividual = Utils.castView(view, R.id.iv_arrow_individual, "field 'ivArrowIndividual'", ImageView.class);
    view7f09019f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_individual_title, "field 'tvIndividualTitle' and method 'onClick'");
    target.tvIndividualTitle = Utils.castView(view, R.id.tv_individual_title, "field 'tvIndividualTitle'", TextView.class);
    view7f090475 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndividualTitle = Utils.findRequiredViewAsType(source, R.id.ll_individual_title, "field 'llIndividualTitle'", LinearLayout.class);
    target.lrvIndividual = Utils.findRequiredViewAsType(source, R.id.lrv_individual, "field 'lrvIndividual'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_company, "field 'ivArrowCompany' and method 'onClick'");
    target.ivArrowCompany = Utils.castView(view, R.id.iv_arrow_company, "field 'ivArrowCompany'", ImageView.class);
    view7f09016f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_title, "field 'tvCompanyTitle' and method 'onClick'");
    target.tvCompanyTitle = Utils.castView(view, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    view7f090456 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llCompanyTitle = Utils.findRequiredViewAsType(source, R.id.ll_company_title, "field 'llCompanyTitle'", LinearLayout.class);
    target.lrvCompany = Utils.findRequiredViewAsType(source, R.id.lrv_company, "field 'lrvCompany'", LuRecyclerView.class);
  }

  @Override
  public void unbind() {
    FarmerServerDataFragment target = this.target;
    // A second call fails fast instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding the old views after its view hierarchy is
    // gone.
    target.lrvData = null;
    target.srlRefresh = null;
    target.ivClientCloud = null;
    target.tvClientTitle = null;
    target.llClientTitle = null;
    target.ivArrowIndividual = null;
    target.tvIndividualTitle = null;
    target.llIndividualTitle = null;
    target.lrvIndividual = null;
    target.ivArrowCompany = null;
    target.tvCompanyTitle = null;
    target.llCompanyTitle = null;
    target.lrvCompany = null;

    // Removing each listener stops the view from holding the anonymous listener and, through it,
    // the fragment.
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
    view7f09044a.setOnClickListener(null);
    view7f09044a = null;
    view7f09019f.setOnClickListener(null);
    view7f09019f = null;
    view7f090475.setOnClickListener(null);
    view7f090475 = null;
    view7f09016f.setOnClickListener(null);
    view7f09016f = null;
    view7f090456.setOnClickListener(null);
    view7f090456 = null;
  }
}
