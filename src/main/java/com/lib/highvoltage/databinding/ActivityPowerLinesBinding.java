/*
 * Binds the views of the activity_power_lines layout into final fields, with the two inflate
 * methods creating the layout and passing its root to bind. bind looks up each required ID in
 * field order and throws at the first one that is missing, naming it. Two included layouts, the
 * status bar and the search bar, are wrapped in their own nested bindings. The root
 * ConstraintLayout is stored twice: privately as root for getRoot, and publicly as rootView, and
 * both refer to the same object.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerLinesBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind passes the same object here as it does to the public rootView
     * field.
     */
    @NonNull
    private final ConstraintLayout root;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final Button btnImport;

    @NonNull
    public final Button btnPick;

    @NonNull
    public final EditText edtSearch;

    /**
     * A nested binding over an included layout, built from the view found at include_status_bar.
     */
    @NonNull
    public final LayoutStatusBarPowerBinding includeStatusBar;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * A nested binding over the included search bar, while llSearchBar1 below is a plain
     * LinearLayout found by a separate ID.
     */
    @NonNull
    public final LayoutSearchBarBinding llSearchBar;

    @NonNull
    public final LinearLayout llSearchBar1;

    @NonNull
    public final RecyclerView rcylRegions;

    /**
     * Public, and the same object as root, since bind passes the same casted root view to both
     * parameters.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvEmpty;

    /**
     * Private, so that only bind creates instances, and only after every required view has been
     * found.
     */
    private ActivityPowerLinesBinding(@NonNull ConstraintLayout root, @NonNull Button btnCreate,
            @NonNull Button btnImport, @NonNull Button btnPick, @NonNull EditText edtSearch,
            @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull ImageView ivSearch,
            @NonNull LinearLayout llBottom, @NonNull LayoutSearchBarBinding llSearchBar,
            @NonNull LinearLayout llSearchBar1, @NonNull RecyclerView rcylRegions,
            @NonNull ConstraintLayout rootView, @NonNull TextView tvEmpty) {
        this.root = root;
        this.btnCreate = btnCreate;
        this.btnImport = btnImport;
        this.btnPick = btnPick;
        this.edtSearch = edtSearch;
        this.includeStatusBar = includeStatusBar;
        this.ivSearch = ivSearch;
        this.llBottom = llBottom;
        this.llSearchBar = llSearchBar;
        this.llSearchBar1 = llSearchBar1;
        this.rcylRegions = rcylRegions;
        this.rootView = rootView;
        this.tvEmpty = tvEmpty;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityPowerLinesBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPowerLinesBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Never attaches through the inflater; a non-null parent only lends its layout params, and
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.activity_power_lines, parent, false);
        // With attachToParent true the parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires rootView to be a ConstraintLayout, since it is cast twice before the constructor is
     * called.
     */
    @NonNull
    public static ActivityPowerLinesBinding bind(@NonNull View rootView) {
        int id;
        missingId: {
            id = R.id.btn_create;
            Button btnCreate = (Button) rootView.findViewById(id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btn_import;
            Button btnImport = (Button) rootView.findViewById(id);
            if (btnImport == null) {
                break missingId;
            }

            id = R.id.btn_pick;
            Button btnPick = (Button) rootView.findViewById(id);
            if (btnPick == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = (EditText) rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            id = R.id.include_status_bar;
            View includeStatusBar = rootView.findViewById(id);
            if (includeStatusBar == null) {
                break missingId;
            }
            LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

            id = R.id.iv_search;
            ImageView ivSearch = (ImageView) rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.ll_bottom;
            LinearLayout llBottom = (LinearLayout) rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.ll_search_bar;
            View llSearchBar = rootView.findViewById(id);
            if (llSearchBar == null) {
                break missingId;
            }
            // The nested bind is reached only after the included root was found; its own lookups
            // run inside that call.
            LayoutSearchBarBinding binding_llSearchBar = LayoutSearchBarBinding.bind(llSearchBar);

            id = R.id.ll_search_bar1;
            LinearLayout llSearchBar1 = (LinearLayout) rootView.findViewById(id);
            if (llSearchBar1 == null) {
                break missingId;
            }

            id = R.id.rcyl_regions;
            RecyclerView rcylRegions = (RecyclerView) rootView.findViewById(id);
            if (rcylRegions == null) {
                break missingId;
            }

            // This cast needs no lookup, since the root itself fills the rootView field; a root of
            // another type throws ClassCastException here, before tv_empty is looked up.
            ConstraintLayout rootView1 = (ConstraintLayout) rootView;

            id = R.id.tv_empty;
            TextView tvEmpty = (TextView) rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            return new ActivityPowerLinesBinding((ConstraintLayout) rootView, btnCreate, btnImport,
                    btnPick, edtSearch, binding_includeStatusBar, ivSearch, llBottom,
                    binding_llSearchBar, llSearchBar1, rcylRegions, rootView1, tvEmpty);
        }
        // id still holds the ID of the failed lookup, so the message names the first missing view
        // in lookup order.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
