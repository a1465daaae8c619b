/*
 * Binds the fragment_integral_detail layout to nine typed fields, among them a RadioGroup with
 * three RadioButtons, an LRecyclerView and two TextViews. Both inflate overloads end in bind,
 * which searches the tree for each required ID in turn. It calls the private constructor only when
 * none is missing, and otherwise throws with the resource name of the first missing ID. Every
 * field is final and non-null once an instance exists, and getRoot returns the ConstraintLayout at
 * the top of the tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentIntegralDetailBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found through the cl_top ID, separately from rootView, which bind receives as an argument
     * rather than looks up.
     */
    @NonNull
    public final ConstraintLayout clTop;

    @NonNull
    public final RadioButton rbAll;

    @NonNull
    public final RadioButton rbExpenditure;

    @NonNull
    public final RadioButton rbIncome;

    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final RadioGroup rgType;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvIntegralCount;

    /**
     * Only bind calls this, so every argument has already passed a null check.
     */
    private FragmentIntegralDetailBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout clTop,
            @NonNull RadioButton rbAll, @NonNull RadioButton rbExpenditure, @NonNull RadioButton rbIncome,
            @NonNull LRecyclerView recyclerView, @NonNull RadioGroup rgType, @NonNull TitleView titleView,
            @NonNull TextView tv1, @NonNull TextView tvIntegralCount) {
        this.rootView = rootView;
        this.clTop = clTop;
        this.rbAll = rbAll;
        this.rbExpenditure = rbExpenditure;
        this.rbIncome = rbIncome;
        this.recyclerView = recyclerView;
        this.rgType = rgType;
        this.titleView = titleView;
        this.tv1 = tv1;
        this.tvIntegralCount = tvIntegralCount;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout attributes from XML are not resolved
        // against any container and nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentIntegralDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent is passed only so that layout parameters are built for the root. Attaching is
        // left to addView so that the inflated root, not the parent, reaches bind; attachToParent
        // as true therefore needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_integral_detail, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentIntegralDetailBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The lookups follow field order and id always holds the one being tried. For example, if
        // cl_top and rb_all exist but rb_expenditure does not, the block exits with id equal to
        // R.id.rb_expenditure, and the exception names rb_expenditure.
        missingId: {
            id = R.id.cl_top;
            ConstraintLayout clTop = rootView.findViewById(id);
            if (clTop == null) {
                break missingId;
            }

            id = R.id.rb_all;
            RadioButton rbAll = rootView.findViewById(id);
            if (rbAll == null) {
                break missingId;
            }

            id = R.id.rb_expenditure;
            RadioButton rbExpenditure = rootView.findViewById(id);
            if (rbExpenditure == null) {
                break missingId;
            }

            id = R.id.rb_income;
            RadioButton rbIncome = rootView.findViewById(id);
            if (rbIncome == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LRecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.rg_type;
            RadioGroup rgType = rootView.findViewById(id);
            if (rgType == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv1;
            TextView tv1 = rootView.findViewById(id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.tv_integral_count;
            TextView tvIntegralCount = rootView.findViewById(id);
            if (tvIntegralCount == null) {
                break missingId;
            }

            // Reached only when all nine views were found; the cast then throws ClassCastException
            // if the root is not a ConstraintLayout.
            return new FragmentIntegralDetailBinding((ConstraintLayout) rootView, clTop, rbAll, rbExpenditure,
                    rbIncome, recyclerView, rgType, titleView, tv1, tvIntegralCount);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
