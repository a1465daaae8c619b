/*
 * Gives typed, non-null references to the views of the fragment_address_edit layout, which holds
 * four edit fields with their title labels, a save label and a few layout and widget views. The
 * inflate overloads inflate that layout and pass the new tree to bind. Code that already has the
 * tree can call bind directly. bind finds each of the thirteen child views by id and hands them,
 * with the root, to the private constructor. The instance holds nothing but these final
 * references.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

/**
 * Every public field is assigned once in the constructor and is never null, because bind throws
 * instead of building an instance when any lookup fails.
 */
@SuppressWarnings("all")
public final class FragmentAddressEditBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, which is the single accessor the ViewBinding
     * interface defines.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final EditText etAddress;

    @NonNull
    public final EditText etCity;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etPhone;

    /**
     * Fetched and held like the other children even though a Guideline only positions its
     * siblings, so removing it from the layout would also make bind throw.
     */
    @NonNull
    public final Guideline glRight;

    @NonNull
    public final LabelContentView lcDefault;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvTitleAddress;

    @NonNull
    public final TextView tvTitleCity;

    @NonNull
    public final TextView tvTitleName;

    @NonNull
    public final TextView tvTitlePhone;

    /**
     * Being private, this constructor is reached only through bind, so every argument has passed a
     * null check first.
     */
    private FragmentAddressEditBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop, @NonNull EditText etAddress, @NonNull EditText etCity, @NonNull EditText etName, @NonNull EditText etPhone, @NonNull Guideline glRight, @NonNull LabelContentView lcDefault, @NonNull TitleView titleView, @NonNull TextView tvSave, @NonNull TextView tvTitleAddress, @NonNull TextView tvTitleCity, @NonNull TextView tvTitleName, @NonNull TextView tvTitlePhone) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.etAddress = etAddress;
        this.etCity = etCity;
        this.etName = etName;
        this.etPhone = etPhone;
        this.glRight = glRight;
        this.lcDefault = lcDefault;
        this.titleView = titleView;
        this.tvSave = tvSave;
        this.tvTitleAddress = tvTitleAddress;
        this.tvTitleCity = tvTitleCity;
        this.tvTitleName = tvTitleName;
        this.tvTitlePhone = tvTitlePhone;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes get no parent to build params from,
        // and the caller must add the returned root to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAddressEditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so inflate returns the new root rather than the
        // parent while still using parent to build layout params. The attach then happens
        // explicitly below; attachToParent true with a null parent throws NullPointerException at
        // addView.
        View root = inflater.inflate(R.layout.fragment_address_edit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAddressEditBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // The labeled block lets any failed lookup jump past the constructor call. id always holds
        // the last id tried, so after a break it names the view that was not found.
        missingId:
        {
            // Lookups run in field order, so when several views are absent only the first in this
            // order is reported; with both cl_top and et_city gone, the message names cl_top.
            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(R.id.cl_top);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.et_address;
            EditText etAddress = rootView.findViewById(R.id.et_address);
            if (etAddress == null) {
                break missingId;
            }

            id = R.id.et_city;
            EditText etCity = rootView.findViewById(R.id.et_city);
            if (etCity == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(R.id.et_phone);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.gl_right;
            Guideline glRight = rootView.findViewById(R.id.gl_right);
            if (glRight == null) {
                break missingId;
            }

            id = R.id.lc_default;
            LabelContentView lcDefault = rootView.findViewById(R.id.lc_default);
            if (lcDefault == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_save;
            TextView tvSave = rootView.findViewById(R.id.tv_save);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.tv_title_address;
            TextView tvTitleAddress = rootView.findViewById(R.id.tv_title_address);
            if (tvTitleAddress == null) {
                break missingId;
            }

            id = R.id.tv_title_city;
            TextView tvTitleCity = rootView.findViewById(R.id.tv_title_city);
            if (tvTitleCity == null) {
                break missingId;
            }

            id = R.id.tv_title_name;
            TextView tvTitleName = rootView.findViewById(R.id.tv_title_name);
            if (tvTitleName == null) {
                break missingId;
            }

            id = R.id.tv_title_phone;
            TextView tvTitlePhone = rootView.findViewById(R.id.tv_title_phone);
            if (tvTitlePhone == null) {
                break missingId;
            }

            // Throws ClassCastException if the view given to bind is not a ConstraintLayout, even
            // when all thirteen children were found.
            return new FragmentAddressEditBinding((ConstraintLayout) rootView, clTop, etAddress,
                    etCity, etName, etPhone, glRight, lcDefault, titleView, tvSave, tvTitleAddress,
                    tvTitleCity, tvTitleName, tvTitlePhone);
        }
        // Reached only through a break. getResourceName returns the qualified package:type/entry
        // form, so a missing et_city shows as something ending in :id/et_city.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
