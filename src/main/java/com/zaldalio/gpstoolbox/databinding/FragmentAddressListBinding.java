/*
 * Gives typed references to the fragment_address_list layout: a bottom container, a RecyclerView,
 * a TitleView and an add label under a ConstraintLayout root. inflate creates the tree and passes
 * it to bind. bind checks the four children and builds the instance through the private
 * constructor, or throws naming the first child it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * An instance exists only if all four children were found, so callers can use the fields without
 * null checks.
 */
@SuppressWarnings("all")
public final class FragmentAddressListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvAdd;

    private FragmentAddressListBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clBottom, @NonNull RecyclerView rvList, @NonNull TitleView titleView, @NonNull TextView tvAdd) {
        this.rootView = rootView;
        this.clBottom = clBottom;
        this.rvList = rvList;
        this.titleView = titleView;
        this.tvAdd = tvAdd;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used only for layout params; attaching is a separate explicit step, and it
        // needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_address_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressListBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // After a break, id still holds the id whose lookup returned null, and that is the one
        // reported below.
        missingId:
        {
            // Checks follow field order: cl_bottom, rv_list, title_view, tv_add. If rv_list and
            // tv_add are both missing, rv_list is reported.
            id = R.id.cl_bottom;
            ConstraintLayout clBottom = rootView.findViewById(R.id.cl_bottom);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(R.id.rv_list);
            if (rvList == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(R.id.tv_add);
            if (tvAdd == null) {
                break missingId;
            }

            // The root itself is cast, so a root of another type fails with ClassCastException
            // rather than the missing-view message.
            return new FragmentAddressListBinding((ConstraintLayout) rootView, clBottom, rvList,
                    titleView, tvAdd);
        }
        // Resolves the int id to its resource name so the exception reads as a layout id rather
        // than a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
