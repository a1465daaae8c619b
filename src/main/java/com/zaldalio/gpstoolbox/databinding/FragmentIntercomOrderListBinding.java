/*
 * Holds the three views of the fragment_intercom_order_list layout, a list, a TabLayout and a
 * TitleView, behind a ConstraintLayout root. inflate creates the tree and passes it to bind. bind
 * looks up recycler_view, tab_layout and title_view in that order and throws naming the first one
 * absent, so a constructed binding never has a null field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentIntercomOrderListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final TabLayout tabLayout;

    @NonNull
    public final TitleView titleView;

    private FragmentIntercomOrderListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LRecyclerView recyclerView, @NonNull TabLayout tabLayout, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.tabLayout = tabLayout;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntercomOrderListBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses no parent, so the root is neither attached nor given parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntercomOrderListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the root itself; the parent only
        // supplies layout parameters, and addView attaches the root when asked, which needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_intercom_order_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntercomOrderListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is updated before each lookup. For example, when recycler_view exists but tab_layout
        // does not, the block exits with R.id.tab_layout, and that name appears in the message.
        missingId: {
            id = R.id.recycler_view;
            LRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.tab_layout;
            TabLayout tabLayout = rootView.findViewById(id);
            if (tabLayout == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast runs only after all three lookups succeed and throws ClassCastException for
            // a root of any other type.
            return new FragmentIntercomOrderListBinding((ConstraintLayout) rootView, recyclerView, tabLayout,
                    titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
