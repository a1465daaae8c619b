/*
 * Binds the views of the activity_power_import layout into one object with a final field per view,
 * so callers reach each view without their own lookups. Either inflate method creates the layout
 * and then hands the root to bind, which looks up every required ID under that root in the field
 * order. The first ID not found stops the lookup and raises an exception that names it, so an
 * instance exists only when every view was found. The status bar is held as a nested
 * LayoutStatusBarPowerBinding built from its own root view, not as a plain View.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerImportBinding implements ViewBinding {
    /**
     * The root is kept private and reached only through getRoot, unlike the child views, which are
     * public fields.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnImport;

    @NonNull
    public final ConstraintLayout clTop1;

    @NonNull
    public final ConstraintLayout clTop2;

    @NonNull
    public final EditText edtSaveFileName;

    @NonNull
    public final ImageView ivScanFolder;

    @NonNull
    public final RadioButton radioBox;

    @NonNull
    public final RadioButton radioBracket;

    @NonNull
    public final RadioButton radioBreakPoint;

    @NonNull
    public final RadioButton radioChanger;

    @NonNull
    public final RadioButton radioCustomer;

    @NonNull
    public final RadioButton radioDistributor;

    @NonNull
    public final RadioGroup radioGroupConfig;

    @NonNull
    public final RadioButton radioHighCustomer;

    @NonNull
    public final RadioButton radioLine;

    @NonNull
    public final RadioButton radioPole;

    @NonNull
    public final RadioButton radioRegion;

    @NonNull
    public final RadioButton radioRingDistributor;

    @NonNull
    public final RadioButton radioSwitcher;

    /**
     * A nested binding over the included status bar layout, so its inner views are reached through
     * this object rather than by ID lookups of the caller.
     */
    @NonNull
    public final LayoutStatusBarPowerBinding statusBar;

    @NonNull
    public final TextView tvConfigLable;

    @NonNull
    public final TextView tvDownloadTemplate;

    @NonNull
    public final TextView tvSaveFileNameLable;

    @NonNull
    public final TextView tvSaveFileNameSubfix;

    @NonNull
    public final TextView tvSaveFolder;

    @NonNull
    public final TextView tvSaveFolderLable;

    /**
     * Private so that bind is the only way in; bind calls it only after every lookup has returned
     * a non-null view, which is what makes the NonNull marks on the fields hold.
     */
    private ActivityPowerImportBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnImport,
            @NonNull ConstraintLayout clTop1, @NonNull ConstraintLayout clTop2,
            @NonNull EditText edtSaveFileName, @NonNull ImageView ivScanFolder,
            @NonNull RadioButton radioBox, @NonNull RadioButton radioBracket,
            @NonNull RadioButton radioBreakPoint, @NonNull RadioButton radioChanger,
            @NonNull RadioButton radioCustomer, @NonNull RadioButton radioDistributor,
            @NonNull RadioGroup radioGroupConfig, @NonNull RadioButton radioHighCustomer,
            @NonNull RadioButton radioLine, @NonNull RadioButton radioPole,
            @NonNull RadioButton radioRegion, @NonNull RadioButton radioRingDistributor,
            @NonNull RadioButton radioSwitcher, @NonNull LayoutStatusBarPowerBinding statusBar,
            @NonNull TextView tvConfigLable, @NonNull TextView tvDownloadTemplate,
            @NonNull TextView tvSaveFileNameLable, @NonNull TextView tvSaveFileNameSubfix,
            @NonNull TextView tvSaveFolder, @NonNull TextView tvSaveFolderLable) {
        this.rootView = rootView;
        this.btnImport = btnImport;
        this.clTop1 = clTop1;
        this.clTop2 = clTop2;
        this.edtSaveFileName = edtSaveFileName;
        this.ivScanFolder = ivScanFolder;
        this.radioBox = radioBox;
        this.radioBracket = radioBracket;
        this.radioBreakPoint = radioBreakPoint;
        this.radioChanger = radioChanger;
        this.radioCustomer = radioCustomer;
        this.radioDistributor = radioDistributor;
        this.radioGroupConfig = radioGroupConfig;
        this.radioHighCustomer = radioHighCustomer;
        this.radioLine = radioLine;
        this.radioPole = radioPole;
        this.radioRegion = radioRegion;
        this.radioRingDistributor = radioRingDistributor;
        this.radioSwitcher = radioSwitcher;
        this.statusBar = statusBar;
        this.tvConfigLable = tvConfigLable;
        this.tvDownloadTemplate = tvDownloadTemplate;
        this.tvSaveFileNameLable = tvSaveFileNameLable;
        this.tvSaveFileNameSubfix = tvSaveFileNameSubfix;
        this.tvSaveFolder = tvSaveFolder;
        this.tvSaveFolderLable = tvSaveFolderLable;
    }

    /**
     * Returns the same ConstraintLayout that was passed to bind, for use as the content view of a
     * screen or as a child of another view.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the root gets no layout params from a parent
     * and must be added to a view tree by the caller.
     */
    @NonNull
    public static ActivityPowerImportBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true the parent must be non-null, because it is called on directly to
     * add the new root.
     */
    @NonNull
    public static ActivityPowerImportBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is always told not to attach; a non-null parent still supplies layout
        // params, and attaching is done by hand below so that bind always receives the inflated
        // root itself.
        View root = inflater.inflate(R.layout.activity_power_import, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // Binding happens after any attaching, so a missing view throws only after the root has
        // already been added to the parent.
        return bind(root);
    }

    /**
     * Requires that rootView be the root of this layout: it is cast to ConstraintLayout at the
     * end, which throws ClassCastException for any other type.
     */
    @NonNull
    public static ActivityPowerImportBinding bind(@NonNull View rootView) {
        // Holds the ID of the current lookup, so when the block is left early it still names the
        // view that was not found.
        int id;
        // Each failed lookup breaks out of this labeled block to the error code after it; reaching
        // the return inside it means all lookups succeeded.
        missingId: {
            // Lookups run in the same order as the fields, so when several views are absent only
            // the first in this order is reported.
            id = R.id.btn_import;
            Button btnImport = (Button) rootView.findViewById(id);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.cl_top_1;
            ConstraintLayout clTop1 = (ConstraintLayout) rootView.findViewById(id);
            if (clTop1 == null) {
                break missingId;
            }

            id = R.id.cl_top_2;
            ConstraintLayout clTop2 = (ConstraintLayout) rootView.findViewById(id);
            if (clTop2 == null) {
                break missingId;
            }

            id = R.id.edt_save_file_name;
            EditText edtSaveFileName = (EditText) rootView.findViewById(id);
            if (edtSaveFileName == null) {
                break missingId;
            }

            id = R.id.iv_scan_folder;
            ImageView ivScanFolder = (ImageView) rootView.findViewById(id);
            if (ivScanFolder == null) {
                break missingId;
            }

            id = R.id.radio_box;
            RadioButton radioBox = (RadioButton) rootView.findViewById(id);
            if (radioBox == null) {
                break missingId;
            }

            id = R.id.radio_bracket;
            RadioButton radioBracket = (RadioButton) rootView.findViewById(id);
            if (radioBracket == null) {
                break missingId;
            }

            id = R.id.radio_break_point;
            RadioButton radioBreakPoint = (RadioButton) rootView.findViewById(id);
            if (radioBreakPoint == null) {
                break missingId;
            }

            id = R.id.radio_changer;
            RadioButton radioChanger = (RadioButton) rootView.findViewById(id);
            if (radioChanger == null) {
                break missingId;
            }

            id = R.id.radio_customer;
            RadioButton radioCustomer = (RadioButton) rootView.findViewById(id);
            if (radioCustomer == null) {
                break missingId;
            }

            id = R.id.radio_distributor;
            RadioButton radioDistributor = (RadioButton) rootView.findViewById(id);
            if (radioDistributor == null) {
                break missingId;
            }

            id = R.id.radio_group_config;
            RadioGroup radioGroupConfig = (RadioGroup) rootView.findViewById(id);
            if (radioGroupConfig == null) {
                break missingId;
            }

            id = R.id.radio_high_customer;
            RadioButton radioHighCustomer = (RadioButton) rootView.findViewById(id);
            if (radioHighCustomer == null) {
                break missingId;
            }

            id = R.id.radio_line;
            RadioButton radioLine = (RadioButton) rootView.findViewById(id);
            if (radioLine == null) {
                break missingId;
            }

            id = R.id.radio_pole;
            RadioButton radioPole = (RadioButton) rootView.findViewById(id);
            if (radioPole == null) {
                break missingId;
            }

            id = R.id.radio_region;
            RadioButton radioRegion = (RadioButton) rootView.findViewById(id);
            if (radioRegion == null) {
                break missingId;
            }

            id = R.id.radio_ring_distributor;
            RadioButton radioRingDistributor = (RadioButton) rootView.findViewById(id);
            if (radioRingDistributor == null) {
                break missingId;
            }

            id = R.id.radio_switcher;
            RadioButton radioSwitcher = (RadioButton) rootView.findViewById(id);
            if (radioSwitcher == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // Found as a plain View because it is the root of an included layout; its own child
            // views are bound by the nested binding below.
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            // The nested bind runs only once the included root has been found; its inner lookups
            // happen inside that call.
            LayoutStatusBarPowerBinding binding_statusBar = LayoutStatusBarPowerBinding.bind(statusBar);

            id = R.id.tv_config_lable;
            TextView tvConfigLable = (TextView) rootView.findViewById(id);
            if (tvConfigLable == null) {
                break missingId;
            }

            id = R.id.tv_download_template;
            TextView tvDownloadTemplate = (TextView) rootView.findViewById(id);
            if (tvDownloadTemplate == null) {
                break missingId;
            }

            id = R.id.tv_save_file_name_lable;
            TextView tvSaveFileNameLable = (TextView) rootView.findViewById(id);
            if (tvSaveFileNameLable == null) {
                break missingId;
            }

            id = R.id.tv_save_file_name_subfix;
            TextView tvSaveFileNameSubfix = (TextView) rootView.findViewById(id);
            if (tvSaveFileNameSubfix == null) {
                break missingId;
            }

            id = R.id.tv_save_folder;
            TextView tvSaveFolder = (TextView) rootView.findViewById(id);
            if (tvSaveFolder == null) {
                break missingId;
            }

            id = R.id.tv_save_folder_lable;
            TextView tvSaveFolderLable = (TextView) rootView.findViewById(id);
            if (tvSaveFolderLable == null) {
                break missingId;
            }

            // The root passed in becomes the private root of the binding, returned later by
            // getRoot.
            return new ActivityPowerImportBinding((ConstraintLayout) rootView, btnImport, clTop1,
                    clTop2, edtSaveFileName, ivScanFolder, radioBox, radioBracket, radioBreakPoint,
                    radioChanger, radioCustomer, radioDistributor, radioGroupConfig,
                    radioHighCustomer, radioLine, radioPole, radioRegion, radioRingDistributor,
                    radioSwitcher, binding_statusBar, tvConfigLable, tvDownloadTemplate,
                    tvSaveFileNameLable, tvSaveFileNameSubfix, tvSaveFolder, tvSaveFolderLable);
        }
        // The full resource name is used rather than the int ID, so the message reads in the
        // package:type/entry form, such as a name ending in id/radio_pole when that view is
        // absent.
        String missingId = rootView.getResources().getResourceName(id);
        // A missing view is reported as a NullPointerException whose message carries the resource
        // name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
