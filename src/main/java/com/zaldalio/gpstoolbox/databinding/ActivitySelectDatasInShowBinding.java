/*
 * Binds activity_select_datas_in_show, a ConstraintLayout tree with a button, a bottom bar, two
 * container layouts, a TabLayout, a ViewPager and a TextView. The status_bar child is handled
 * differently from the rest. bind finds it as a plain View and wraps it in a
 * LayoutStatusBarBinding, so callers reach it through that nested object rather than a view field.
 * The remaining lookups run in a fixed order, and the first missing ID ends the method with a
 * NullPointerException naming it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

public final class ActivitySelectDatasInShowBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnSelectAll;
    @NonNull
    public final ConstraintLayout clBottomMenuBar;
    @NonNull
    public final FrameLayout clFolderLayout;
    @NonNull
    public final ConstraintLayout clOldPlaLayout;
    /**
     * A nested binding rather than a view, built in bind from the status_bar view.
     */
    @NonNull
    public final LayoutStatusBarBinding statusBar;
    @NonNull
    public final TabLayout tabLayout;
    @NonNull
    public final TextView tvChooses;
    @NonNull
    public final ViewPager vpFragments;

    private ActivitySelectDatasInShowBinding(@NonNull ConstraintLayout rootView,
            @NonNull Button btnSelectAll, @NonNull ConstraintLayout clBottomMenuBar,
            @NonNull FrameLayout clFolderLayout, @NonNull ConstraintLayout clOldPlaLayout,
            @NonNull LayoutStatusBarBinding statusBar, @NonNull TabLayout tabLayout,
            @NonNull TextView tvChooses, @NonNull ViewPager vpFragments) {
        this.rootView = rootView;
        this.btnSelectAll = btnSelectAll;
        this.clBottomMenuBar = clBottomMenuBar;
        this.clFolderLayout = clFolderLayout;
        this.clOldPlaLayout = clOldPlaLayout;
        this.statusBar = statusBar;
        this.tabLayout = tabLayout;
        this.tvChooses = tvChooses;
        this.vpFragments = vpFragments;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectDatasInShowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectDatasInShowBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so the layout root is returned even when a parent is given.
        // attachToParent true with a null parent throws a NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_select_datas_in_show, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectDatasInShowBinding bind(@NonNull View rootView) {
        // Each view's result is cast to its declared type on assignment, so a view with the right
        // ID but another class throws ClassCastException.
        int id;
        missingId:
        {
            // id is set before each lookup so the message after the block names the missing view.
            // For example, if tab_layout is absent, id still holds tab_layout when the break
            // happens.
            id = R.id.btnSelectAll;
            Button btnSelectAll = rootView.findViewById(id);
            if (btnSelectAll == null) {
                break missingId;
            }

            id = R.id.cl_bottom_menu_bar;
            ConstraintLayout clBottomMenuBar = rootView.findViewById(id);
            if (clBottomMenuBar == null) {
                break missingId;
            }

            id = R.id.cl_folder_layout;
            FrameLayout clFolderLayout = rootView.findViewById(id);
            if (clFolderLayout == null) {
                break missingId;
            }

            id = R.id.cl_old_pla_layout;
            ConstraintLayout clOldPlaLayout = rootView.findViewById(id);
            if (clOldPlaLayout == null) {
                break missingId;
            }

            id = R.id.status_bar;
            // Looked up as a plain View and checked for null before it is passed on, so
            // LayoutStatusBarBinding.bind never receives null.
            View statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }
            // Runs before tab_layout is looked up, so any failure from this call surfaces before
            // the later lookups run.
            LayoutStatusBarBinding statusBarBinding = LayoutStatusBarBinding.bind(statusBar);

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.tv_chooses;
            TextView tvChooses = rootView.findViewById(id);
            if (tvChooses == null) {
                break missingId;
            }

            id = R.id.vp_fragments;
            ViewPager vpFragments = rootView.findViewById(id);
            if (vpFragments == null) {
                break missingId;
            }

            // The nested binding, not the raw view, goes into the statusBar field. The root cast
            // throws ClassCastException if the tree is not rooted in a ConstraintLayout.
            return new ActivitySelectDatasInShowBinding((ConstraintLayout) rootView, btnSelectAll,
                    clBottomMenuBar, clFolderLayout, clOldPlaLayout, statusBarBinding, tabLayout,
                    tvChooses, vpFragments);
        }
        // Reached only by a break, with id still holding the ID whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
