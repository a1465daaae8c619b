/*
 * Attaches the views of BankServerDataFragment's layout to its fields and sends taps on six of
 * them to the fragment's onClick. Unbind reverses this. Unlike the activity binding, there is only
 * a constructor that takes a root, so the caller must pass the fragment's inflated view. The list
 * areas for the client, individual and company sections each have a clickable arrow or cloud icon
 * plus a clickable title. Both the icon and the title call the same onClick, so the fragment must
 * tell them apart by view id. The LinearLayout title rows are bound as fields without listeners.
 * Repeat taps are filtered by DebouncingOnClickListener, and missing or mistyped views make the
 * constructor throw IllegalStateException.
 */
package com.zaldalio.gpstoolbox.bankpower;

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

public class BankServerDataFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind relies on it to reject a second call.
   */
  private BankServerDataFragment target;

  /**
   * These six views are retained only so that unbind can clear their click listeners.
   */
  private View ivClientCloudView;

  private View tvClientTitleView;

  private View ivArrowIndividualView;

  private View tvIndividualTitleView;

  private View ivArrowCompanyView;

  private View tvCompanyTitleView;

  /**
   * Binding order follows the layout fields; all click targets also get a typed field on the
   * fragment.
   */
  public BankServerDataFragment_ViewBinding(final BankServerDataFragment target, View source) {
    this.target = target;

    target.lrvData = Utils.findRequiredViewAsType(source, R.id.lrv_data, "field 'lrvData'", LuRecyclerView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    View view;
    view = Utils.findRequiredView(source, R.id.iv_client_cloud, "field 'ivClientCloud' and method 'onClick'");
    // Reuses the view found above rather than looking it up again, and checks that it is an
    // ImageView.
    target.ivClientCloud = Utils.castView(view, R.id.iv_client_cloud, "field 'ivClientCloud'", ImageView.class);
    ivClientCloudView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_client_title, "field 'tvClientTitle' and method 'onClick'");
    target.tvClientTitle = Utils.castView(view, R.id.tv_client_title, "field 'tvClientTitle'", TextView.class);
    tvClientTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The title row container is bound with no listener; taps on the row itself are not routed to
    // onClick.
    target.llClientTitle = Utils.findRequiredViewAsType(source, R.id.ll_client_title, "field 'llClientTitle'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_individual, "field 'ivArrowIndividual' and method 'onClick'");
    target.ivArrowIndividual = Utils.castView(view, R.id.iv_arrow_individual, "field 'ivArrowIndividual'", ImageView.class);
    ivArrowIndividualView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_individual_title, "field 'tvIndividualTitle' and method 'onClick'");
    target.tvIndividualTitle = Utils.castView(view, R.id.tv_individual_title, "field 'tvIndividualTitle'", TextView.class);
    tvIndividualTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llIndividualTitle = Utils.findRequiredViewAsType(source, R.id.ll_individual_title, "field 'llIndividualTitle'", LinearLayout.class);
    // The individual and company lists are separate LuRecyclerView instances from lrvData, each
    // bound to its own id.
    target.lrvIndividual = Utils.findRequiredViewAsType(source, R.id.lrv_individual, "field 'lrvIndividual'", LuRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.iv_arrow_company, "field 'ivArrowCompany' and method 'onClick'");
    target.ivArrowCompany = Utils.castView(view, R.id.iv_arrow_company, "field 'ivArrowCompany'", ImageView.class);
    ivArrowCompanyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_company_title, "field 'tvCompanyTitle' and method 'onClick'");
    target.tvCompanyTitle = Utils.castView(view, R.id.tv_company_title, "field 'tvCompanyTitle'", TextView.class);
    tvCompanyTitleView = view;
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
    BankServerDataFragment target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that a re-entrant or repeated unbind hits the check above.
    this.target = null;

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

    // Detaching the listeners stops the views from holding the fragment through the anonymous
    // classes.
    ivClientCloudView.setOnClickListener(null);
    ivClientCloudView = null;
    tvClientTitleView.setOnClickListener(null);
    tvClientTitleView = null;
    ivArrowIndividualView.setOnClickListener(null);
    ivArrowIndividualView = null;
    tvIndividualTitleView.setOnClickListener(null);
    tvIndividualTitleView = null;
    ivArrowCompanyView.setOnClickListener(null);
    ivArrowCompanyView = null;
    tvCompanyTitleView.setOnClickListener(null);
    tvCompanyTitleView = null;
  }
}
