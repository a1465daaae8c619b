/*
 * Binds the six required children of the site_category_activity layout, whose root is a
 * RelativeLayout, to typed final fields. Either inflate overload builds the tree and passes its
 * root to bind. bind looks up btnSave, empty_layout, list_empty_text, listFooter, listView and
 * rlayoutTop in that order. It throws naming the first id it cannot find, or otherwise returns a
 * binding whose fields are all non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteCategoryActivityBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnSave;

    @NonNull
    public final LinearLayout emptyLayout;

    @NonNull
    public final TextView listEmptyText;

    @NonNull
    public final LinearLayout listFooter;

    @NonNull
    public final ListView listView;

    @NonNull
    public final RelativeLayout rlayoutTop;

    /**
     * Private, so bind is the only way to create a binding. It stores the references without
     * checking them, because bind has already rejected any null.
     */
    private SiteCategoryActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
            @NonNull LinearLayout emptyLayout, @NonNull TextView listEmptyText,
            @NonNull LinearLayout listFooter, @NonNull ListView listView,
            @NonNull RelativeLayout rlayoutTop) {
        this.rootView = rootView;
        this.btnSave = btnSave;
        this.emptyLayout = emptyLayout;
        this.listEmptyText = listEmptyText;
        this.listFooter = listFooter;
        this.listView = listView;
        this.rlayoutTop = rlayoutTop;
    }

    /**
     * Returns the exact view bind received, so after an attaching inflate it already has a parent
     * and must not be added again.
     */
    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteCategoryActivityBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SiteCategoryActivityBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false to inflate keeps the returned view as the layout root rather than parent,
        // while a non-null parent still supplies LayoutParams.
        View root = inflater.inflate(R.layout.site_category_activity, parent, false);
        // Manual attach, which requires a non-null parent whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteCategoryActivityBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        // If btnSave is found but empty_layout is missing, the break leaves id as
        // R.id.empty_layout, and only that name is reported.
        missingId: {
            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            // The ids empty_layout and list_empty_text map to the camelCase fields emptyLayout and
            // listEmptyText.
            id = R.id.empty_layout;
            LinearLayout emptyLayout = rootView.findViewById(id);
            if (emptyLayout == null) {
                break missingId;
            }

            id = R.id.list_empty_text;
            TextView listEmptyText = rootView.findViewById(id);
            if (listEmptyText == null) {
                break missingId;
            }

            id = R.id.listFooter;
            LinearLayout listFooter = rootView.findViewById(id);
            if (listFooter == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.rlayoutTop;
            RelativeLayout rlayoutTop = rootView.findViewById(id);
            if (rlayoutTop == null) {
                break missingId;
            }

            // Reached only when all six lookups succeeded. The cast throws ClassCastException if
            // the root is not a RelativeLayout.
            return new SiteCategoryActivityBinding((RelativeLayout) rootView, btnSave, emptyLayout,
                    listEmptyText, listFooter, listView, rlayoutTop);
        }
        // Reached only through a break. The name of the failing id, in package:type/entry form,
        // becomes part of the NullPointerException message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
