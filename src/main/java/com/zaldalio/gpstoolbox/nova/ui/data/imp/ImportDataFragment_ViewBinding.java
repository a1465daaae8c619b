/*
 * Connects ImportDataFragment's annotated fields to views in the inflated layout and sends clicks
 * on five views to its onClick. The constructor looks up each view by id through Utils and checks
 * its type for the typed fields; every lookup is a required one. Views that only receive clicks
 * are kept in the view7f… fields so unbind can detach their listeners. unbind clears all of this
 * once, and the target field records whether that has already happened.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.imp;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class ImportDataFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value marks the bindings as already cleared.
     */
    private ImportDataFragment target;

    /**
     * Kept only so unbind can remove the click listeners from these views.
     */
    private View view7f0904c2;
    private View view7f090c51;
    private View view7f090b2c;
    private View view7f090ad8;
    private View view7f090ad9;

    public ImportDataFragment_ViewBinding(final ImportDataFragment target, View source) {
        this.target = target;

        View view;
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
        target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
        target.tvFiles = Utils.findRequiredViewAsType(source, R.id.tv_files, "field 'tvFiles'", TextView.class);
        // iv_select_file is both a field and a click source, so it is looked up once and then cast
        // to ImageView.
        view = Utils.findRequiredView(source, R.id.iv_select_file, "field 'ivSelectFile' and method 'onClick'");
        target.ivSelectFile = Utils.castView(view, R.id.iv_select_file, "field 'ivSelectFile'", ImageView.class);
        view7f0904c2 = view;
        // Each listener forwards to the same target.onClick, which tells the views apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.rbWgs84 = Utils.findRequiredViewAsType(source, R.id.rb_wgs84, "field 'rbWgs84'", RadioButton.class);
        target.rbGcj02 = Utils.findRequiredViewAsType(source, R.id.rb_gcj02, "field 'rbGcj02'", RadioButton.class);
        target.rbBd09 = Utils.findRequiredViewAsType(source, R.id.rb_bd09, "field 'rbBd09'", RadioButton.class);
        target.rgGpsType = Utils.findRequiredViewAsType(source, R.id.rg_gps_type, "field 'rgGpsType'", RadioGroup.class);
        target.rgTemplate = Utils.findRequiredViewAsType(source, R.id.rg_template, "field 'rgTemplate'", RadioGroup.class);
        // tv_import has no field in the fragment; only its click is bound.
        view = Utils.findRequiredView(source, R.id.tv_import, "method 'onClick'");
        view7f090b2c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_template_download, "method 'onClick'");
        view7f090c51 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_csv, "method 'onClick'");
        view7f090ad8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_download_excel, "method 'onClick'");
        view7f090ad9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ImportDataFragment target = this.target;
        // A second unbind throws IllegalStateException rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fields stops the fragment from holding on to views from a layout that is
        // gone.
        target.titleView = null;
        target.tvHint = null;
        target.tvFiles = null;
        target.ivSelectFile = null;
        target.rbWgs84 = null;
        target.rbGcj02 = null;
        target.rbBd09 = null;
        target.rgGpsType = null;
        target.rgTemplate = null;

        // Removing the listeners releases the views' references to the fragment through the
        // forwarding listeners.
        view7f0904c2.setOnClickListener(null);
        view7f0904c2 = null;
        view7f090b2c.setOnClickListener(null);
        view7f090b2c = null;
        view7f090c51.setOnClickListener(null);
        view7f090c51 = null;
        view7f090ad8.setOnClickListener(null);
        view7f090ad8 = null;
        view7f090ad9.setOnClickListener(null);
        view7f090ad9 = null;
    }
}
