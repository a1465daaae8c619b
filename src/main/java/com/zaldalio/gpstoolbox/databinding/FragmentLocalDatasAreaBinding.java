/*
 * Binds the single required ListView with ID listHot inside R.layout.fragment_local_datas_area,
 * whose root must be a FrameLayout. inflate builds the tree and calls bind. bind throws a
 * NullPointerException naming listHot if it is absent, and otherwise wraps the root and the list.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentLocalDatasAreaBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ListView listHot;

    private FragmentLocalDatasAreaBinding(@NonNull FrameLayout rootView,
            @NonNull ListView listHot) {
        this.rootView = rootView;
        this.listHot = listHot;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentLocalDatasAreaBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentLocalDatasAreaBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams; the view is added to it explicitly when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_local_datas_area, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentLocalDatasAreaBinding bind(@NonNull View rootView) {
        // With only one child to check, the failing ID is known directly, so no labeled block or
        // id variable is needed.
        ListView listHot = rootView.findViewById(R.id.listHot);
        if (listHot == null) {
            throw new NullPointerException(
                    "Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.listHot))
            );
        }

        // The cast throws ClassCastException if the root is not a FrameLayout.
        return new FragmentLocalDatasAreaBinding((FrameLayout) rootView, listHot);
    }
}
