/*
 * Holds typed references to the seven required children of R.layout.fragment_invite_list and to
 * its ConstraintLayout root. inflate builds the tree and forwards it to bind. bind looks up each
 * child by ID, stops at the first absent one with a NullPointerException naming it, and otherwise
 * constructs the holder; getRoot returns the bound root. The list is an LRecyclerView from an
 * external library, and it is bound the same way as the platform views.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInviteListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LinearLayout llTitle;

    /**
     * Typed as LRecyclerView, so a plain RecyclerView with ID recycler_view in the layout fails
     * the cast in bind.
     */
    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvIntegral;

    @NonNull
    public final TextView tvNumber;

    /**
     * v1 and v2 are bound as plain Views, so only their presence is checked, not their class.
     */
    @NonNull
    public final View v1;

    @NonNull
    public final View v2;

    /**
     * Private; instances exist only after bind has checked each argument.
     */
    private FragmentInviteListBinding(@NonNull ConstraintLayout rootView,
            @NonNull LinearLayout llTitle, @NonNull LRecyclerView recyclerView,
            @NonNull TitleView titleView, @NonNull TextView tvIntegral, @NonNull TextView tvNumber,
            @NonNull View v1, @NonNull View v2) {
        this.rootView = rootView;
        this.llTitle = llTitle;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvIntegral = tvIntegral;
        this.tvNumber = tvNumber;
        this.v1 = v1;
        this.v2 = v2;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root gets no LayoutParams until a caller adds it somewhere.
     */
    @NonNull
    public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only to build LayoutParams. The add happens explicitly when
        // attachToParent is true, before the children are bound.
        View root = inflater.inflate(R.layout.fragment_invite_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteListBinding bind(@NonNull View rootView) {
        // id is set before each lookup, so a break out of missingId leaves it at the missing view.
        // Example: a layout without v2 gets through the first six checks and reports v2.
        int id;
        missingId: {
            id = R.id.ll_title;
            LinearLayout llTitle = rootView.findViewById(id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_integral;
            TextView tvIntegral = rootView.findViewById(id);
            if (tvIntegral == null) {
                break missingId;
            }

            id = R.id.tv_number;
            TextView tvNumber = rootView.findViewById(id);
            if (tvNumber == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            id = R.id.v2;
            View v2 = rootView.findViewById(id);
            if (v2 == null) {
                break missingId;
            }

            // The cast requires a ConstraintLayout root and throws ClassCastException for any
            // other.
            return new FragmentInviteListBinding((ConstraintLayout) rootView, llTitle, recyclerView,
                    titleView, tvIntegral, tvNumber, v1, v2);
        }
        // Resolves the failing ID to its resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
