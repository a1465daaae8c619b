/*
 * Binds activity_select_country, a LinearLayout root with one RecyclerView, rvCountry. inflate
 * builds the tree and passes it to bind, which throws a NullPointerException naming rv_country if
 * that view is absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivitySelectCountryBinding implements ViewBinding {
    private final LinearLayout rootView;

    @NonNull
    public final RecyclerView rvCountry;

    private ActivitySelectCountryBinding(@NonNull LinearLayout rootView,
            @NonNull RecyclerView rvCountry) {
        this.rootView = rootView;
        this.rvCountry = rvCountry;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCountryBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A given parent is used for layout parameters only. Attaching happens below and needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.activity_select_country, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCountryBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            id = R.id.rv_country;
            RecyclerView rvCountry = rootView.findViewById(id);
            if (rvCountry == null) {
                break missingId;
            }

            // Throws ClassCastException when the root is not a LinearLayout.
            return new ActivitySelectCountryBinding((LinearLayout) rootView, rvCountry);
        }
        // id still holds rv_country here, since that is the only ID this method checks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
