/*
 * Binds one site_category_item row, a LinearLayout root holding btnDelete, btnEdit, txtId and
 * txtTitle, to typed final fields. The inflate overloads build the row and hand its root to bind.
 * bind looks up the four ids in that order and throws naming the first missing one, or returns a
 * binding with all four set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteCategoryItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final Button btnDelete;

    @NonNull
    public final Button btnEdit;

    @NonNull
    public final TextView txtId;

    @NonNull
    public final TextView txtTitle;

    /**
     * Private, so only bind creates instances, and it calls this constructor only after every
     * lookup has returned non-null.
     */
    private SiteCategoryItemBinding(@NonNull LinearLayout rootView, @NonNull Button btnDelete,
            @NonNull Button btnEdit, @NonNull TextView txtId, @NonNull TextView txtTitle) {
        this.rootView = rootView;
        this.btnDelete = btnDelete;
        this.btnEdit = btnEdit;
        this.txtId = txtId;
        this.txtTitle = txtTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SiteCategoryItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * When attachToParent is true, parent must be non-null because addView is called on it. When
     * it is false, parent only supplies LayoutParams or may be null.
     */
    @NonNull
    public static SiteCategoryItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating without attaching makes inflate return the row's own LinearLayout, which bind
        // then searches and casts.
        View root = inflater.inflate(R.layout.site_category_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SiteCategoryItemBinding bind(@NonNull View rootView) {
        // Each lookup breaks out to the exception below when a required view is missing.
        int id;
        // If btnDelete and btnEdit are found but txtId is missing, id stays R.id.txtId and that is
        // the name reported.
        missingId: {
            id = R.id.btnDelete;
            Button btnDelete = rootView.findViewById(id);
            if (btnDelete == null) {
                break missingId;
            }

            id = R.id.btnEdit;
            Button btnEdit = rootView.findViewById(id);
            if (btnEdit == null) {
                break missingId;
            }

            id = R.id.txtId;
            TextView txtId = rootView.findViewById(id);
            if (txtId == null) {
                break missingId;
            }

            id = R.id.txtTitle;
            TextView txtTitle = rootView.findViewById(id);
            if (txtTitle == null) {
                break missingId;
            }

            // Reached only when all four lookups succeeded. The cast throws ClassCastException if
            // the root is not a LinearLayout.
            return new SiteCategoryItemBinding((LinearLayout) rootView, btnDelete, btnEdit, txtId,
                    txtTitle);
        }
        // Reached only through a break. getResourceName turns the failing id into a
        // package:type/entry name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
