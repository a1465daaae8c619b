/*
 * Binds activity_select_collection, a RelativeLayout holding two buttons, a top RelativeLayout, a
 * RecyclerView and a hint TextView. inflate builds the tree and hands it to bind. bind checks the
 * five views in declaration order and throws a NullPointerException naming the first missing one,
 * so only a complete tree reaches the private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivitySelectCollectionBinding implements ViewBinding {
    private final RelativeLayout rootView;

    @NonNull
    public final Button btnBack;
    @NonNull
    public final Button btnSave;
    @NonNull
    public final RelativeLayout rlayoutTop;
    @NonNull
    public final RecyclerView rvDatas;
    @NonNull
    public final TextView tvHint;

    /**
     * Private, so every instance comes from bind with all five views already confirmed non-null.
     */
    private ActivitySelectCollectionBinding(@NonNull RelativeLayout rootView,
            @NonNull Button btnBack, @NonNull Button btnSave,
            @NonNull RelativeLayout rlayoutTop, @NonNull RecyclerView rvDatas,
            @NonNull TextView tvHint) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.btnSave = btnSave;
        this.rlayoutTop = rlayoutTop;
        this.rvDatas = rvDatas;
        this.tvHint = tvHint;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivitySelectCollectionBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root gets no parent-derived layout
        // parameters.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySelectCollectionBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attaching is deferred so that bind receives the layout root itself. A given parent still
        // supplies layout parameters, and attachToParent true needs that parent to be non-null.
        View root = inflater.inflate(R.layout.activity_select_collection, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySelectCollectionBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is updated before every lookup so the error message below names the view whose
            // lookup returned null; for example, a missing tv_hint leaves id at tv_hint.
            id = R.id.btn_back;
            Button btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.btn_save;
            Button btnSave = rootView.findViewById(id);
            if (btnSave == null) {
                break missingId;
            }

            id = R.id.rlayoutTop;
            RelativeLayout rlayoutTop = rootView.findViewById(id);
            if (rlayoutTop == null) {
                break missingId;
            }

            id = R.id.rv_datas;
            RecyclerView rvDatas = rootView.findViewById(id);
            if (rvDatas == null) {
                break missingId;
            }

            id = R.id.tv_hint;
            TextView tvHint = rootView.findViewById(id);
            if (tvHint == null) {
                break missingId;
            }

            // The root must be a RelativeLayout. Any other type throws ClassCastException here,
            // after all five lookups have passed.
            return new ActivitySelectCollectionBinding((RelativeLayout) rootView, btnBack, btnSave,
                    rlayoutTop, rvDatas, tvHint);
        }
        // Reached only by a break from the block above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
