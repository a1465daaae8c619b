/*
 * Gives typed references to the nineteen child views of the fragment_bank_check_add layout: three
 * buttons, eleven edit fields, an image, a LinearLayout, a RecyclerView, a TitleView and a label.
 * The inflate overloads inflate that layout and pass it to bind. bind looks up every child in the
 * order the fields are declared and passes all twenty references, root included, to the private
 * constructor. If any lookup fails, it throws NullPointerException with that child's resource name
 * instead.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Fields are public, final and never null after construction, so callers wire listeners and read
 * input straight from them.
 */
@SuppressWarnings("all")
public final class FragmentBankCheckAddBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnBrowser;

    @NonNull
    public final Button btnPhoto;

    @NonNull
    public final Button btnSave;

    /**
     * Eleven consecutive fields share the EditText type, from here through etTerm.
     */
    @NonNull
    public final EditText etBalance;

    @NonNull
    public final EditText etCredit;

    @NonNull
    public final EditText etDetail;

    @NonNull
    public final EditText etGuaranteeDetail;

    @NonNull
    public final EditText etInterest;

    @NonNull
    public final EditText etMortgage;

    @NonNull
    public final EditText etMortgageMen;

    @NonNull
    public final EditText etName;

    @NonNull
    public final EditText etOverdue;

    @NonNull
    public final EditText etPurpose;

    @NonNull
    public final EditText etTerm;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final LinearLayout layButtom;

    @NonNull
    public final RecyclerView rvPhoto;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvSelectName;

    /**
     * Arguments are positional and many share the EditText type. Swapping two in the call from
     * bind would still compile, but would attach each reference to the wrong field without any
     * error.
     */
    private FragmentBankCheckAddBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBrowser, @NonNull Button btnPhoto, @NonNull Button btnSave, @NonNull EditText etBalance, @NonNull EditText etCredit, @NonNull EditText etDetail, @NonNull EditText etGuaranteeDetail, @NonNull EditText etInterest, @NonNull EditText etMortgage, @NonNull EditText etMortgageMen, @NonNull EditText etName, @NonNull EditText etOverdue, @NonNull EditText etPurpose, @NonNull EditText etTerm, @NonNull ImageView ivAdd, @NonNull LinearLayout layButtom, @NonNull RecyclerView rvPhoto, @NonNull TitleView titleView, @NonNull TextView tvSelectName) {
        this.rootView = rootView;
        this.btnBrowser = btnBrowser;
        this.btnPhoto = btnPhoto;
        this.btnSave = btnSave;
        this.etBalance = etBalance;
        this.etCredit = etCredit;
        this.etDetail = etDetail;
        this.etGuaranteeDetail = etGuaranteeDetail;
        this.etInterest = etInterest;
        this.etMortgage = etMortgage;
        this.etMortgageMen = etMortgageMen;
        this.etName = etName;
        this.etOverdue = etOverdue;
        this.etPurpose = etPurpose;
        this.etTerm = etTerm;
        this.ivAdd = ivAdd;
        this.layButtom = layButtom;
        this.rvPhoto = rvPhoto;
        this.titleView = titleView;
        this.tvSelectName = tvSelectName;
    }

    /**
     * Overrides ViewBinding's getRoot with the narrower ConstraintLayout type, which bind enforces
     * by casting.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentBankCheckAddBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflated root gets no layout params from a parent, and the caller
        // must add it to a hierarchy itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBankCheckAddBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches here; passing parent only supplies layout params. Attaching
        // happens below and requires a non-null parent whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_bank_check_add, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBankCheckAddBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // The labeled block turns each failed lookup into a jump to the error path, and id then
        // still holds the id that was just tried.
        missingId:
        {
            // Lookups follow field declaration order. With both btnSave and et_term missing, the
            // message names btnSave, because its check runs first.
            id = R.id.btnBrowser;
            Button btnBrowser = rootView.findViewById(R.id.btnBrowser);
            if (btnBrowser == null) {
                break missingId;
            }

            id = R.id.btnPhoto;
            Button btnPhoto = rootView.findViewById(R.id.btnPhoto);
            if (btnPhoto == null) {
                break missingId;
            }

            id = R.id.btnSave;
            Button btnSave = rootView.findViewById(R.id.btnSave);
            if (btnSave == null) {
                break missingId;
            }

            // From here the layout ids are snake_case while the fields are camelCase, so
            // R.id.et_balance feeds etBalance. The three buttons above and layButtom use ids
            // spelled exactly like their fields.
            id = R.id.et_balance;
            EditText etBalance = rootView.findViewById(R.id.et_balance);
            if (etBalance == null) {
                break missingId;
            }

            id = R.id.et_credit;
            EditText etCredit = rootView.findViewById(R.id.et_credit);
            if (etCredit == null) {
                break missingId;
            }

            id = R.id.et_detail;
            EditText etDetail = rootView.findViewById(R.id.et_detail);
            if (etDetail == null) {
                break missingId;
            }

            id = R.id.et_guarantee_detail;
            EditText etGuaranteeDetail = rootView.findViewById(R.id.et_guarantee_detail);
            if (etGuaranteeDetail == null) {
                break missingId;
            }

            id = R.id.et_interest;
            EditText etInterest = rootView.findViewById(R.id.et_interest);
            if (etInterest == null) {
                break missingId;
            }

            id = R.id.et_mortgage;
            EditText etMortgage = rootView.findViewById(R.id.et_mortgage);
            if (etMortgage == null) {
                break missingId;
            }

            id = R.id.et_mortgage_men;
            EditText etMortgageMen = rootView.findViewById(R.id.et_mortgage_men);
            if (etMortgageMen == null) {
                break missingId;
            }

            id = R.id.et_name;
            EditText etName = rootView.findViewById(R.id.et_name);
            if (etName == null) {
                break missingId;
            }

            id = R.id.et_overdue;
            EditText etOverdue = rootView.findViewById(R.id.et_overdue);
            if (etOverdue == null) {
                break missingId;
            }

            id = R.id.et_purpose;
            EditText etPurpose = rootView.findViewById(R.id.et_purpose);
            if (etPurpose == null) {
                break missingId;
            }

            id = R.id.et_term;
            EditText etTerm = rootView.findViewById(R.id.et_term);
            if (etTerm == null) {
                break missingId;
            }

            id = R.id.iv_add;
            ImageView ivAdd = rootView.findViewById(R.id.iv_add);
            if (ivAdd == null) {
                break missingId;
            }

            // The id is written exactly as it appears in the layout; renaming it there also means
            // changing this constant and the field.
            id = R.id.layButtom;
            LinearLayout layButtom = rootView.findViewById(R.id.layButtom);
            if (layButtom == null) {
                break missingId;
            }

            id = R.id.rv_photo;
            RecyclerView rvPhoto = rootView.findViewById(R.id.rv_photo);
            if (rvPhoto == null) {
                break missingId;
            }

            // title_view is an app-wide id constant that other layouts use as well. findViewById
            // searches only rootView's subtree, so this lookup finds this layout's own TitleView.
            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_select_name;
            TextView tvSelectName = rootView.findViewById(R.id.tv_select_name);
            if (tvSelectName == null) {
                break missingId;
            }

            // Arguments must stay in the constructor's parameter order. The root cast throws
            // ClassCastException if bind received a tree whose top view is not a ConstraintLayout.
            return new FragmentBankCheckAddBinding((ConstraintLayout) rootView, btnBrowser, btnPhoto,
                    btnSave, etBalance, etCredit, etDetail, etGuaranteeDetail, etInterest, etMortgage,
                    etMortgageMen, etName, etOverdue, etPurpose, etTerm, ivAdd, layButtom, rvPhoto,
                    titleView, tvSelectName);
        }
        // Reached only by a break. getResourceName gives the qualified name, so a missing et_term
        // produces a message ending in :id/et_term.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
