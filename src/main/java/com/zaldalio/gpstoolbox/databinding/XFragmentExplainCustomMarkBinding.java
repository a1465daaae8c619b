/*
 * Binds the layout x_fragment_explain_custom_mark, whose only required child is the title view.
 * inflate creates the layout and passes its root to bind, which checks that child and pairs it
 * with the root cast to LinearLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentExplainCustomMarkBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TitleView titleView;

    private XFragmentExplainCustomMarkBinding(@NonNull LinearLayout rootView, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XFragmentExplainCustomMarkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XFragmentExplainCustomMarkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The layout is inflated detached, so bind gets the layout root. addView attaches it
        // afterwards and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.x_fragment_explain_custom_mark, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XFragmentExplainCustomMarkBinding bind(@NonNull View rootView) {
        // With a single child there is no labeled block; id is set once and used only to name the
        // view in the failure message.
        int id = R.id.title_view;
        TitleView titleView = rootView.findViewById(R.id.title_view);
        if (titleView == null) {
            String missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The root is cast to LinearLayout, so a different root class makes bind throw
        // ClassCastException even when the title view is found.
        return new XFragmentExplainCustomMarkBinding((LinearLayout) rootView, titleView);
    }
}
