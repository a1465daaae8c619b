/*
 * Binds the views of R.layout.fragment_interests_explain to typed final fields so callers can
 * reach them without their own findViewById calls. Both inflate overloads build the view tree and
 * hand its root to bind. bind looks up eighteen required children by ID and checks each one, and
 * only then constructs the holder, so an instance never holds a null field. A missing child stops
 * construction with a NullPointerException that names the resource. getRoot returns the root the
 * lookups were made under, which bind casts to ConstraintLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInterestsExplainBinding implements ViewBinding {
    /**
     * The view that bind received, kept under its layout root type and exposed only through
     * getRoot.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clFun;

    @NonNull
    public final ConstraintLayout clTrait;

    /**
     * The two Guideline children are bound like any other view, so bind fails if either is absent,
     * even though a Guideline is not drawn.
     */
    @NonNull
    public final Guideline glLeft;

    @NonNull
    public final Guideline glRight;

    /**
     * Six RecyclerViews, with IDs rv_fun_* and rv_trait_*. No adapter or layout manager is set
     * here, and a RecyclerView shows nothing until the caller supplies both.
     */
    @NonNull
    public final RecyclerView rvFunGvip;

    @NonNull
    public final RecyclerView rvFunSvip;

    @NonNull
    public final RecyclerView rvFunVip;

    @NonNull
    public final RecyclerView rvTraitGvip;

    @NonNull
    public final RecyclerView rvTraitSvip;

    @NonNull
    public final RecyclerView rvTraitVip;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvFun;

    @NonNull
    public final TextView tvTitleGvip;

    @NonNull
    public final TextView tvTitleSvip;

    @NonNull
    public final TextView tvTitleVip;

    @NonNull
    public final TextView tvTrait;

    @NonNull
    public final TextView tvUse;

    @NonNull
    public final TextView tvUseItem;

    /**
     * Private so that every instance comes through bind, which has already rejected each null; the
     * constructor only stores references.
     */
    private FragmentInterestsExplainBinding(@NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout clFun, @NonNull ConstraintLayout clTrait,
            @NonNull Guideline glLeft, @NonNull Guideline glRight, @NonNull RecyclerView rvFunGvip,
            @NonNull RecyclerView rvFunSvip, @NonNull RecyclerView rvFunVip,
            @NonNull RecyclerView rvTraitGvip, @NonNull RecyclerView rvTraitSvip,
            @NonNull RecyclerView rvTraitVip, @NonNull TitleView titleView, @NonNull TextView tvFun,
            @NonNull TextView tvTitleGvip, @NonNull TextView tvTitleSvip,
            @NonNull TextView tvTitleVip, @NonNull TextView tvTrait, @NonNull TextView tvUse,
            @NonNull TextView tvUseItem) {
        this.rootView = rootView;
        this.clFun = clFun;
        this.clTrait = clTrait;
        this.glLeft = glLeft;
        this.glRight = glRight;
        this.rvFunGvip = rvFunGvip;
        this.rvFunSvip = rvFunSvip;
        this.rvFunVip = rvFunVip;
        this.rvTraitGvip = rvTraitGvip;
        this.rvTraitSvip = rvTraitSvip;
        this.rvTraitVip = rvTraitVip;
        this.titleView = titleView;
        this.tvFun = tvFun;
        this.tvTitleGvip = tvTitleGvip;
        this.tvTitleSvip = tvTitleSvip;
        this.tvTitleVip = tvTitleVip;
        this.tvTrait = tvTrait;
        this.tvUse = tvUse;
        this.tvUseItem = tvUseItem;
    }

    /**
     * Returns the same object bind was given, typed as ConstraintLayout, in the form a fragment
     * returns from onCreateView.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With no parent the inflater generates no LayoutParams for the root, so the root layout_
     * attributes take effect only once a caller adds the view to a container.
     */
    @NonNull
    public static FragmentInterestsExplainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInterestsExplainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build LayoutParams from the
        // parent's type without adding the view. The add is done explicitly below, only when
        // attachToParent is true, before the children are bound.
        View root = inflater.inflate(R.layout.fragment_interests_explain, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInterestsExplainBinding bind(@NonNull View rootView) {
        int id;
        // The return at the end of this labeled block is the only success path. A break skips it
        // and falls through to the throw below.
        missingId: {
            // id is reassigned before each lookup, so after a break it still holds the ID that
            // failed.
            id = R.id.cl_fun;
            // findViewById searches rootView and its descendants, and its result is cast to the
            // local's type. A view that has this ID but is of another class therefore throws
            // ClassCastException here instead of reaching the null check.
            ConstraintLayout clFun = rootView.findViewById(id);
            if (clFun == null) {
                break missingId;
            }

            id = R.id.cl_trait;
            ConstraintLayout clTrait = rootView.findViewById(id);
            if (clTrait == null) {
                break missingId;
            }

            id = R.id.gl_left;
            Guideline glLeft = rootView.findViewById(id);
            if (glLeft == null) {
                break missingId;
            }

            id = R.id.gl_right;
            Guideline glRight = rootView.findViewById(id);
            if (glRight == null) {
                break missingId;
            }

            id = R.id.rv_fun_gvip;
            RecyclerView rvFunGvip = rootView.findViewById(id);
            if (rvFunGvip == null) {
                break missingId;
            }

            id = R.id.rv_fun_svip;
            RecyclerView rvFunSvip = rootView.findViewById(id);
            if (rvFunSvip == null) {
                break missingId;
            }

            id = R.id.rv_fun_vip;
            RecyclerView rvFunVip = rootView.findViewById(id);
            if (rvFunVip == null) {
                break missingId;
            }

            id = R.id.rv_trait_gvip;
            RecyclerView rvTraitGvip = rootView.findViewById(id);
            if (rvTraitGvip == null) {
                break missingId;
            }

            id = R.id.rv_trait_svip;
            RecyclerView rvTraitSvip = rootView.findViewById(id);
            if (rvTraitSvip == null) {
                break missingId;
            }

            id = R.id.rv_trait_vip;
            RecyclerView rvTraitVip = rootView.findViewById(id);
            if (rvTraitVip == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_fun;
            TextView tvFun = rootView.findViewById(id);
            if (tvFun == null) {
                break missingId;
            }

            id = R.id.tv_title_gvip;
            TextView tvTitleGvip = rootView.findViewById(id);
            if (tvTitleGvip == null) {
                break missingId;
            }

            id = R.id.tv_title_svip;
            TextView tvTitleSvip = rootView.findViewById(id);
            if (tvTitleSvip == null) {
                break missingId;
            }

            id = R.id.tv_title_vip;
            TextView tvTitleVip = rootView.findViewById(id);
            if (tvTitleVip == null) {
                break missingId;
            }

            id = R.id.tv_trait;
            TextView tvTrait = rootView.findViewById(id);
            if (tvTrait == null) {
                break missingId;
            }

            id = R.id.tv_use;
            TextView tvUse = rootView.findViewById(id);
            if (tvUse == null) {
                break missingId;
            }

            id = R.id.tv_use_item;
            TextView tvUseItem = rootView.findViewById(id);
            if (tvUseItem == null) {
                break missingId;
            }

            // All eighteen children were found. The root itself is cast to ConstraintLayout, so a
            // tree with any other root class throws ClassCastException even though every child
            // exists.
            return new FragmentInterestsExplainBinding((ConstraintLayout) rootView, clFun, clTrait,
                    glLeft, glRight, rvFunGvip, rvFunSvip, rvFunVip, rvTraitGvip, rvTraitSvip,
                    rvTraitVip, titleView, tvFun, tvTitleGvip, tvTitleSvip, tvTitleVip, tvTrait,
                    tvUse, tvUseItem);
        }
        // Example: if both rv_fun_vip and tv_use are absent, rv_fun_vip is checked first and the
        // break leaves id at R.id.rv_fun_vip. Only that name appears in the message; tv_use is
        // reported once the first is present. getResourceName gives the package:type/entry form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
