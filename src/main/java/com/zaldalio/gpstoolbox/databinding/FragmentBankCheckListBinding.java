/*
 * Gives typed references to the fragment_bank_check_list layout: an LRecyclerView and a TitleView
 * under a ConstraintLayout root. inflate creates the tree and passes it to bind. bind checks both
 * children by id and builds the instance, or throws NullPointerException naming the first child it
 * could not find.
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
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

@SuppressWarnings("all")
public final class FragmentBankCheckListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the library's LRecyclerView rather than RecyclerView, so any RecyclerView-specific
     * calls the caller makes go through this subclass type.
     */
    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    private FragmentBankCheckListBinding(@NonNull ConstraintLayout rootView, @NonNull LRecyclerView recyclerView, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankCheckListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankCheckListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root to parent only when attachToParent is true.
        // In that case parent must not be null.
        View root = inflater.inflate(R.layout.fragment_bank_check_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankCheckListBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        missingId:
        {
            // findViewById returns its result unchecked, so if recycler_view in this tree is not
            // an LRecyclerView, this assignment throws ClassCastException rather than taking the
            // missing-view path.
            id = R.id.recycler_view;
            LRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout or this cast throws, even when both children
            // were found.
            return new FragmentBankCheckListBinding((ConstraintLayout) rootView, recyclerView,
                    titleView);
        }
        // The numeric id from the failed lookup is turned into its resource name so the message
        // names the layout id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
