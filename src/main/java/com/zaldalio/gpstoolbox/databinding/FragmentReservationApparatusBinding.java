/*
 * Binds the reservation layout, which holds two nested ConstraintLayouts, a count EditText, five
 * ImageViews, a Guideline, six TextViews and a plain View under a ConstraintLayout root. Both
 * inflate overloads inflate the layout and pass its root to bind, which resolves sixteen ids in a
 * fixed order. An instance is built only when every lookup succeeds, so its public fields are
 * never null; otherwise bind throws, naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentReservationApparatusBinding implements ViewBinding {
    /**
     * The top-level view handed out by getRoot; clCount and clYuyue are separate ConstraintLayouts
     * found inside it.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout clCount;

    @NonNull
    public final ConstraintLayout clYuyue;

    @NonNull
    public final EditText etCount;

    @NonNull
    public final ImageView iv1;

    @NonNull
    public final ImageView iv2;

    @NonNull
    public final ImageView iv3;

    @NonNull
    public final ImageView iv4;

    @NonNull
    public final ImageView ivBack;

    /**
     * A Guideline is a view too, so bind requires its id like any other.
     */
    @NonNull
    public final Guideline topline;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvCancel;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvSub;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView tvYue;

    /**
     * Typed as plain View, so its lookup accepts any view class with id v1.
     */
    @NonNull
    public final View v1;

    /**
     * Private; bind calls it only after all sixteen lookups return non-null views.
     */
    private FragmentReservationApparatusBinding(@NonNull ConstraintLayout rootView,
                                                @NonNull ConstraintLayout clCount, @NonNull ConstraintLayout clYuyue,
                                                @NonNull EditText etCount, @NonNull ImageView iv1, @NonNull ImageView iv2,
                                                @NonNull ImageView iv3, @NonNull ImageView iv4, @NonNull ImageView ivBack,
                                                @NonNull Guideline topline, @NonNull TextView tvAdd,
                                                @NonNull TextView tvCancel, @NonNull TextView tvConfirm,
                                                @NonNull TextView tvSub, @NonNull TextView tvTitle, @NonNull TextView tvYue,
                                                @NonNull View v1) {
        this.rootView = rootView;
        this.clCount = clCount;
        this.clYuyue = clYuyue;
        this.etCount = etCount;
        this.iv1 = iv1;
        this.iv2 = iv2;
        this.iv3 = iv3;
        this.iv4 = iv4;
        this.ivBack = ivBack;
        this.topline = topline;
        this.tvAdd = tvAdd;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvSub = tvSub;
        this.tvTitle = tvTitle;
        this.tvYue = tvYue;
        this.v1 = v1;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentReservationApparatusBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and no attachment; the root element's layout_ attributes are
        // then not turned into layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentReservationApparatusBinding inflate(@NonNull LayoutInflater inflater,
                                                              @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout root instead of parent, which bind needs
        // to search and cast.
        View root = inflater.inflate(R.layout.fragment_reservation_apparatus, parent, false);
        // parent is dereferenced with no null check, so attachToParent true needs a non-null
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentReservationApparatusBinding bind(@NonNull View rootView) {
        // Reassigned before each lookup so that, after a break, it names the view that was not
        // found.
        int id;
        // Lookups run cl_count, cl_yuyue, et_count, iv_1 through iv_4, iv_back, topline, the
        // TextViews, then v1; a break at any step skips the constructor, so with both iv_3 and
        // tv_yue missing only iv_3 is reported.
        missingId: {
            id = R.id.cl_count;
            ConstraintLayout clCount = rootView.findViewById(id);
            if (clCount == null) {
                break missingId;
            }

            id = R.id.cl_yuyue;
            ConstraintLayout clYuyue = rootView.findViewById(id);
            if (clYuyue == null) {
                break missingId;
            }

            id = R.id.et_count;
            EditText etCount = rootView.findViewById(id);
            if (etCount == null) {
                break missingId;
            }

            id = R.id.iv_1;
            ImageView iv1 = rootView.findViewById(id);
            if (iv1 == null) {
                break missingId;
            }

            id = R.id.iv_2;
            ImageView iv2 = rootView.findViewById(id);
            if (iv2 == null) {
                break missingId;
            }

            id = R.id.iv_3;
            ImageView iv3 = rootView.findViewById(id);
            if (iv3 == null) {
                break missingId;
            }

            id = R.id.iv_4;
            ImageView iv4 = rootView.findViewById(id);
            if (iv4 == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.topline;
            // findViewById's result is inferred as Guideline here, so a different view type
            // carrying this id raises ClassCastException rather than the missing-view error.
            Guideline topline = rootView.findViewById(id);
            if (topline == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_cancel;
            TextView tvCancel = rootView.findViewById(id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_sub;
            TextView tvSub = rootView.findViewById(id);
            if (tvSub == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tv_yue;
            TextView tvYue = rootView.findViewById(id);
            if (tvYue == null) {
                break missingId;
            }

            id = R.id.v1;
            View v1 = rootView.findViewById(id);
            if (v1 == null) {
                break missingId;
            }

            // Casting rootView requires the layout's top element to be a ConstraintLayout.
            return new FragmentReservationApparatusBinding((ConstraintLayout) rootView, clCount,
                    clYuyue, etCount, iv1, iv2, iv3, iv4, ivBack, topline, tvAdd, tvCancel,
                    tvConfirm, tvSub, tvTitle, tvYue, v1);
        }
        // Resolves the numeric id to a name for the message, e.g. one ending in id/tv_confirm.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
