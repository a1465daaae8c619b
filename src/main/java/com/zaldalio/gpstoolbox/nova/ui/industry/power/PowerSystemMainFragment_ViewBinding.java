/*
 * Links PowerSystemMainFragment's annotated fields to views in its layout: status images and text,
 * location, weather and GPS readouts, three function sections with lists, and status-bar controls.
 * Two views, the first custom button and the status-bar back button, send clicks to the fragment's
 * single onClick(View). The constructor fails at once if any required id is missing or has the
 * wrong type. unbind clears every field and listener, and may be called only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry.power;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class PowerSystemMainFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared in unbind; a null value means the bindings are already
     * released.
     */
    private PowerSystemMainFragment target;

    /**
     * Only the two clickable views are kept, because they are the ones whose listeners unbind has
     * to remove.
     */
    private View tvCustom1View;
    private View layoutStatusBarBackView;

    public PowerSystemMainFragment_ViewBinding(final PowerSystemMainFragment target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing or the view has the wrong class; the quoted text
        // names the field in that error.
        target.stateImg1 = Utils.findRequiredViewAsType(source, R.id.stateImg1, "field 'stateImg1'", ImageView.class);
        target.stateImg3 = Utils.findRequiredViewAsType(source, R.id.stateImg3, "field 'stateImg3'", ImageView.class);
        target.stateImg2 = Utils.findRequiredViewAsType(source, R.id.stateImg2, "field 'stateImg2'", ImageView.class);
        target.stateText = Utils.findRequiredViewAsType(source, R.id.stateText, "field 'stateText'", TextView.class);
        target.linearCompass = Utils.findRequiredViewAsType(source, R.id.linearCompass, "field 'linearCompass'", RelativeLayout.class);
        target.txtLat = Utils.findRequiredViewAsType(source, R.id.txtLat, "field 'txtLat'", TextView.class);
        target.txtLng = Utils.findRequiredViewAsType(source, R.id.txtLng, "field 'txtLng'", TextView.class);
        target.txtDal = Utils.findRequiredViewAsType(source, R.id.txtDal, "field 'txtDal'", TextView.class);
        target.txtAccuracy1 = Utils.findRequiredViewAsType(source, R.id.txtAccuracy1, "field 'txtAccuracy1'", TextView.class);
        target.txtWeather = Utils.findRequiredViewAsType(source, R.id.txtWeather, "field 'txtWeather'", TextView.class);
        target.txtAddress = Utils.findRequiredViewAsType(source, R.id.txtAddress, "field 'txtAddress'", TextView.class);
        target.txtGpsState = Utils.findRequiredViewAsType(source, R.id.txtGpsState, "field 'txtGpsState'", TextView.class);
        target.imgGpsIcon = Utils.findRequiredViewAsType(source, R.id.imgGpsIcon, "field 'imgGpsIcon'", ImageView.class);
        target.imgGpsSignal = Utils.findRequiredViewAsType(source, R.id.imgGpsSignal, "field 'imgGpsSignal'", ImageView.class);
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'tvTotal'", TextView.class);
        target.layTop = Utils.findRequiredViewAsType(source, R.id.layTop, "field 'layTop'", LinearLayout.class);
        target.tvFunction1 = Utils.findRequiredViewAsType(source, R.id.tv_function1, "field 'tvFunction1'", TextView.class);
        // This view is looked up once as a plain View, so that it can be stored for unbind and
        // given a listener, and then cast for the field.
        View view = Utils.findRequiredView(source, R.id.tv_custom1, "field 'tvCustom1' and method 'onClick'");
        target.tvCustom1 = Utils.castView(view, R.id.tv_custom1, "field 'tvCustom1'", TextView.class);
        tvCustom1View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The clicked view is passed on, so the shared onClick can tell this button apart
                // from the back button.
                target.onClick(p0);
            }
        });
        target.recyclerView1 = Utils.findRequiredViewAsType(source, R.id.recycler_view1, "field 'recyclerView1'", RecyclerView.class);
        target.tvFunction2 = Utils.findRequiredViewAsType(source, R.id.tv_function2, "field 'tvFunction2'", TextView.class);
        // The second and third custom views are bound as fields only; no click listener is
        // attached to them here.
        target.tvCustom2 = Utils.findRequiredViewAsType(source, R.id.tv_custom2, "field 'tvCustom2'", TextView.class);
        target.recyclerView2 = Utils.findRequiredViewAsType(source, R.id.recycler_view2, "field 'recyclerView2'", RecyclerView.class);
        target.tvFunction3 = Utils.findRequiredViewAsType(source, R.id.tv_function3, "field 'tvFunction3'", TextView.class);
        target.tvCustom3 = Utils.findRequiredViewAsType(source, R.id.tv_custom3, "field 'tvCustom3'", TextView.class);
        target.recyclerView3 = Utils.findRequiredViewAsType(source, R.id.recycler_view3, "field 'recyclerView3'", RecyclerView.class);
        // The guideline is a layout helper that is bound like any other view, so the fragment can
        // move it, for example to make room for the status bar.
        target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
        target.layoutStatusBarTitle = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_title, "field 'layoutStatusBarTitle'", TextView.class);
        // Same lookup-then-cast pattern as the first custom button; the description names both the
        // field and the handler for the error message.
        View view2 = Utils.findRequiredView(source, R.id.layout_status_bar_back, "field 'layoutStatusBarBack' and method 'onClick'");
        target.layoutStatusBarBack = Utils.castView(view2, R.id.layout_status_bar_back, "field 'layoutStatusBarBack'", ImageView.class);
        layoutStatusBarBackView = view2;
        // Rapid repeat clicks are dropped by the debouncing listener before they reach onClick.
        view2.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.layoutStatusBarRightMenuTv = Utils.findRequiredViewAsType(source, R.id.layout_status_bar_right_menu_tv, "field 'layoutStatusBarRightMenuTv'", TextView.class);
    }

    @Override
    public void unbind() {
        PowerSystemMainFragment target = this.target;
        // Fails fast if unbind is called a second time, because target was set to null on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before the fields, so a failure partway through still leaves this
        // binding marked as released.
        this.target = null;

        // Every bound field is set to null so that the fragment holds no views after its view
        // hierarchy is torn down.
        target.stateImg1 = null;
        target.stateImg3 = null;
        target.stateImg2 = null;
        target.stateText = null;
        target.linearCompass = null;
        target.txtLat = null;
        target.txtLng = null;
        target.txtDal = null;
        target.txtAccuracy1 = null;
        target.txtWeather = null;
        target.txtAddress = null;
        target.txtGpsState = null;
        target.imgGpsIcon = null;
        target.imgGpsSignal = null;
        target.tvTotal = null;
        target.layTop = null;
        target.tvFunction1 = null;
        target.tvCustom1 = null;
        target.recyclerView1 = null;
        target.tvFunction2 = null;
        target.tvCustom2 = null;
        target.recyclerView2 = null;
        target.tvFunction3 = null;
        target.tvCustom3 = null;
        target.recyclerView3 = null;
        target.toolbarTopGuideline = null;
        target.layoutStatusBarTitle = null;
        target.layoutStatusBarBack = null;
        target.layoutStatusBarRightMenuTv = null;

        // The listeners are removed as well, because each anonymous listener holds the fragment
        // and would otherwise keep it reachable through the views.
        tvCustom1View.setOnClickListener(null);
        tvCustom1View = null;
        layoutStatusBarBackView.setOnClickListener(null);
        layoutStatusBarBackView = null;
    }
}
