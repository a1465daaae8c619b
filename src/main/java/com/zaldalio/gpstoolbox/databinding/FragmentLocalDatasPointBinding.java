/*
 * Binds R.layout.fragment_local_datas_point, with a RelativeLayout root, to its one required
 * ExpandableListView, explv_points. inflate creates the tree and passes it to bind. bind throws a
 * NullPointerException naming explv_points if it is missing, and otherwise builds the holder;
 * getRoot returns the RelativeLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentLocalDatasPointBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final ExpandableListView explvPoints;

    private FragmentLocalDatasPointBinding(@NonNull RelativeLayout rootView,
            @NonNull ExpandableListView explvPoints) {
        this.rootView = rootView;
        this.explvPoints = explvPoints;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalDatasPointBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalDatasPointBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; the view is added to parent explicitly, and only
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_local_datas_point, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocalDatasPointBinding bind(@NonNull View rootView) {
        // If a view with this ID is of a class other than ExpandableListView, the assignment
        // throws ClassCastException rather than the view being reported as missing.
        ExpandableListView explvPoints = rootView.findViewById(R.id.explv_points);
        if (explvPoints == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.explv_points))
            );
        }

        // The cast throws ClassCastException if the root is not a RelativeLayout.
        return new FragmentLocalDatasPointBinding((RelativeLayout) rootView, explvPoints);
    }
}
