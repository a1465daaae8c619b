/*
 * Binds the activity_power_filter_flag_setting layout to typed fields. The inflate overloads
 * create the layout and pass the root to bind, which looks up each required id and wraps the
 * included status bar in its own binding. Only after that does bind build the instance through the
 * private constructor. Either every field holds a non-null view or bind throws before an instance
 * exists, and each call searches the tree again and returns a new object.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;
import com.lib.highvoltage.view.ExpandRecyclerView;

public final class ActivityPowerFilterFlagSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LayoutStatusBarPowerBinding includeStatusBar;

    /**
     * All eight type options are CheckBox views, so nothing in this binding makes them mutually
     * exclusive; each can be checked independently unless calling code enforces otherwise.
     */
    @NonNull
    public final CheckBox radioTypeBox;

    @NonNull
    public final CheckBox radioTypeBracket;

    @NonNull
    public final CheckBox radioTypeBreakPoint;

    @NonNull
    public final CheckBox radioTypeChanger;

    @NonNull
    public final CheckBox radioTypeDistributor;

    @NonNull
    public final CheckBox radioTypePole;

    @NonNull
    public final CheckBox radioTypeRingDistributor;

    @NonNull
    public final CheckBox radioTypeSwitcher;

    /**
     * Declared as ExpandRecyclerView from the view package. If the layout uses another class for
     * these ids, the assignment in bind fails with a ClassCastException rather than the
     * missing-view error.
     */
    @NonNull
    public final ExpandRecyclerView rcylLines;

    @NonNull
    public final ExpandRecyclerView rcylRegions;

    @NonNull
    public final NestedScrollView scrollView;

    private ActivityPowerFilterFlagSettingBinding(@NonNull ConstraintLayout rootView, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
            @NonNull CheckBox radioTypeBox, @NonNull CheckBox radioTypeBracket,
            @NonNull CheckBox radioTypeBreakPoint, @NonNull CheckBox radioTypeChanger,
            @NonNull CheckBox radioTypeDistributor, @NonNull CheckBox radioTypePole,
            @NonNull CheckBox radioTypeRingDistributor, @NonNull CheckBox radioTypeSwitcher,
            @NonNull ExpandRecyclerView rcylLines, @NonNull ExpandRecyclerView rcylRegions,
            @NonNull NestedScrollView scrollView) {
        this.rootView = rootView;
        this.includeStatusBar = includeStatusBar;
        this.radioTypeBox = radioTypeBox;
        this.radioTypeBracket = radioTypeBracket;
        this.radioTypeBreakPoint = radioTypeBreakPoint;
        this.radioTypeChanger = radioTypeChanger;
        this.radioTypeDistributor = radioTypeDistributor;
        this.radioTypePole = radioTypePole;
        this.radioTypeRingDistributor = radioTypeRingDistributor;
        this.radioTypeSwitcher = radioTypeSwitcher;
        this.rcylLines = rcylLines;
        this.rcylRegions = rcylRegions;
        this.scrollView = scrollView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPowerFilterFlagSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The layout is inflated with attachToRoot false so bind gets the layout root, then added to
     * parent only when attachToParent is true. That case needs a non-null parent, and the view is
     * added before bind can throw.
     */
    @NonNull
    public static ActivityPowerFilterFlagSettingBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_power_filter_flag_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Requires the given view to be a ConstraintLayout that contains every id below. Lookups run
     * in the order written and stop at the first missing one.
     */
    @NonNull
    public static ActivityPowerFilterFlagSettingBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id lives outside the labeled block so the error path after any break knows which lookup
        // returned null.
        missingId: {
            id = R.id.include_status_bar;
            View includeStatusBar = rootView.findViewById(id);
            if (includeStatusBar == null) {
                break missingId;
            }
            // The included layout is located as a plain View and turned into a
            // LayoutStatusBarPowerBinding; its inner lookups are done by that class's bind.
            LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

            id = R.id.radio_type_box;
            CheckBox radioTypeBox = rootView.findViewById(id);
            if (radioTypeBox == null) {
                break missingId;
            }

            id = R.id.radio_type_bracket;
            CheckBox radioTypeBracket = rootView.findViewById(id);
            if (radioTypeBracket == null) {
                break missingId;
            }

            id = R.id.radio_type_break_point;
            CheckBox radioTypeBreakPoint = rootView.findViewById(id);
            if (radioTypeBreakPoint == null) {
                break missingId;
            }

            id = R.id.radio_type_changer;
            CheckBox radioTypeChanger = rootView.findViewById(id);
            if (radioTypeChanger == null) {
                break missingId;
            }

            id = R.id.radio_type_distributor;
            CheckBox radioTypeDistributor = rootView.findViewById(id);
            if (radioTypeDistributor == null) {
                break missingId;
            }

            id = R.id.radio_type_pole;
            CheckBox radioTypePole = rootView.findViewById(id);
            if (radioTypePole == null) {
                break missingId;
            }

            id = R.id.radio_type_ring_distributor;
            CheckBox radioTypeRingDistributor = rootView.findViewById(id);
            if (radioTypeRingDistributor == null) {
                break missingId;
            }

            id = R.id.radio_type_switcher;
            CheckBox radioTypeSwitcher = rootView.findViewById(id);
            if (radioTypeSwitcher == null) {
                break missingId;
            }

            id = R.id.rcyl_lines;
            ExpandRecyclerView rcylLines = rootView.findViewById(id);
            if (rcylLines == null) {
                break missingId;
            }

            id = R.id.rcyl_regions;
            ExpandRecyclerView rcylRegions = rootView.findViewById(id);
            if (rcylRegions == null) {
                break missingId;
            }

            id = R.id.scrollView;
            NestedScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            // Only reached after all twelve lookups succeed. The root is cast here, so a root of
            // another type fails with a ClassCastException even though every id was found.
            return new ActivityPowerFilterFlagSettingBinding((ConstraintLayout) rootView,
                    binding_includeStatusBar, radioTypeBox, radioTypeBracket, radioTypeBreakPoint,
                    radioTypeChanger, radioTypeDistributor, radioTypePole, radioTypeRingDistributor,
                    radioTypeSwitcher, rcylLines, rcylRegions, scrollView);
        }
        // For example, without radio_type_pole, the include and the first five checkbox lookups
        // pass and the pole lookup returns null. id stays R.id.radio_type_pole, the message ends
        // in id/radio_type_pole, and the later ids are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
