/*
 * Binds the activity_power_high_customers layout. inflate creates the layout without attaching it
 * directly, and bind looks up the two buttons, the bottom bar, the list and the included status
 * bar. The private constructor stores them once all are found, and a missing id makes bind throw
 * instead of returning a partial binding.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ActivityPowerHighCustomersBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnCreate;

    @NonNull
    public final Button btnPick;

    @NonNull
    public final LayoutStatusBarPowerBinding includeStatusBar;

    @NonNull
    public final LinearLayout llBottom;

    /**
     * A plain RecyclerView here, unlike the ExpandRecyclerView of the same name in the filter
     * setting binding.
     */
    @NonNull
    public final RecyclerView rcylRegions;

    private ActivityPowerHighCustomersBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnCreate, @NonNull Button btnPick,
            @NonNull LayoutStatusBarPowerBinding includeStatusBar,
            @NonNull LinearLayout llBottom, @NonNull RecyclerView rcylRegions) {
        this.rootView = rootView;
        this.btnCreate = btnCreate;
        this.btnPick = btnPick;
        this.includeStatusBar = includeStatusBar;
        this.llBottom = llBottom;
        this.rcylRegions = rcylRegions;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPowerHighCustomersBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPowerHighCustomersBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the layout root that bind expects;
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_power_high_customers, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPowerHighCustomersBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Lookup order is btn_create, btn_pick, include_status_bar, ll_bottom, rcyl_regions. The
        // first null breaks out with id still naming that lookup.
        missingId: {
            id = R.id.btn_create;
            Button btnCreate = rootView.findViewById(id);
            if (btnCreate == null) {
                break missingId;
            }

            id = R.id.btn_pick;
            Button btnPick = rootView.findViewById(id);
            if (btnPick == null) {
                break missingId;
            }

            id = R.id.include_status_bar;
            View includeStatusBar = rootView.findViewById(id);
            if (includeStatusBar == null) {
                break missingId;
            }
            LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

            id = R.id.ll_bottom;
            LinearLayout llBottom = rootView.findViewById(id);
            if (llBottom == null) {
                break missingId;
            }

            id = R.id.rcyl_regions;
            RecyclerView rcylRegions = rootView.findViewById(id);
            if (rcylRegions == null) {
                break missingId;
            }

            // The root is cast only here, after all five lookups succeed, so a root that is not a
            // ConstraintLayout fails with a ClassCastException rather than the missing-view error.
            return new ActivityPowerHighCustomersBinding((ConstraintLayout) rootView, btnCreate,
                    btnPick, binding_includeStatusBar, llBottom, rcylRegions);
        }
        // For instance, if ll_bottom were absent, the first three lookups pass, id remains
        // R.id.ll_bottom, and the message ends in id/ll_bottom.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
