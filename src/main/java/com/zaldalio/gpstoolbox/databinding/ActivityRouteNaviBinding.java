/*
 * Wraps the navigation layout, a ConstraintLayout root holding a single AMapNaviView exposed as
 * naviView. inflate builds the tree and passes it to bind, which throws a NullPointerException
 * naming navi_view if that view is absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.amap.api.navi.AMapNaviView;
import com.zaldalio.gpstoolbox.R;

public final class ActivityRouteNaviBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    @NonNull
    public final AMapNaviView naviView;

    private ActivityRouteNaviBinding(@NonNull ConstraintLayout rootView,
            @NonNull AMapNaviView naviView) {
        this.rootView = rootView;
        this.naviView = naviView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityRouteNaviBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRouteNaviBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent only supplies layout parameters here. Attaching happens separately below
        // and needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_route_navi, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityRouteNaviBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id stays set after a break, so the thrown message can name the view that was not
            // found.
            id = R.id.navi_view;
            AMapNaviView naviView = rootView.findViewById(id);
            if (naviView == null) {
                break missingId;
            }

            // Throws ClassCastException if the root is not a ConstraintLayout.
            return new ActivityRouteNaviBinding((ConstraintLayout) rootView, naviView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
