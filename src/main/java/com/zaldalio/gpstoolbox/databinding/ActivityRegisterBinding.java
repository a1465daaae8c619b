/*
 * Holds typed references to the views of the registration screen's layout. Callers get an instance
 * in one of two ways: through inflate, which builds the tree from R.layout.activity_register and
 * passes it to bind, or by calling bind on a tree they already have. bind looks up each required
 * child by ID in a fixed order and throws a NullPointerException naming the first ID it cannot
 * find. Only a fully resolved tree reaches the private constructor, so every public field is
 * non-null afterwards. The root is exposed both through getRoot and through the public rootView
 * field, and both hold the same ConstraintLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class ActivityRegisterBinding implements ViewBinding {
    /**
     * Returned by getRoot. bind passes the same cast root here and to the public rootView field,
     * so the two always refer to one view.
     */
    private final ConstraintLayout rootView_;

    @NonNull
    public final Button btnGetCode;
    @NonNull
    public final Button btnSignUp;
    @NonNull
    public final CheckedTextView ctAgreement;
    @NonNull
    public final EditText edtCode;
    @NonNull
    public final EditText edtImageCode;
    @NonNull
    public final EditText edtPassword;
    @NonNull
    public final EditText edtPhone;
    @NonNull
    public final ImageView ivCaptcha;
    @NonNull
    public final ConstraintLayout rootView;
    @NonNull
    public final TitleView titleView;
    @NonNull
    public final Guideline toolbarTopGuideline;
    @NonNull
    public final TextView tvBack;

    /**
     * Private, so instances only come from bind, which has already checked every argument against
     * null.
     */
    private ActivityRegisterBinding(@NonNull ConstraintLayout rootView_, @NonNull Button btnGetCode,
            @NonNull Button btnSignUp, @NonNull CheckedTextView ctAgreement, @NonNull EditText edtCode,
            @NonNull EditText edtImageCode, @NonNull EditText edtPassword, @NonNull EditText edtPhone,
            @NonNull ImageView ivCaptcha, @NonNull ConstraintLayout rootView, @NonNull TitleView titleView,
            @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvBack) {
        this.rootView_ = rootView_;
        this.btnGetCode = btnGetCode;
        this.btnSignUp = btnSignUp;
        this.ctAgreement = ctAgreement;
        this.edtCode = edtCode;
        this.edtImageCode = edtImageCode;
        this.edtPassword = edtPassword;
        this.edtPhone = edtPhone;
        this.ivCaptcha = ivCaptcha;
        this.rootView = rootView;
        this.titleView = titleView;
        this.toolbarTopGuideline = toolbarTopGuideline;
        this.tvBack = tvBack;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Same as inflate(inflater, null, false): the layout gets no parent, so it takes no layout
     * parameters from one and is not attached anywhere.
     */
    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always passes false here so that the call returns the layout root rather than the
        // parent, which is what bind expects. A given parent still supplies layout parameters.
        // Attaching is done by hand below, so attachToParent true with a null parent throws a
        // NullPointerException at addView.
        View root = inflater.inflate(R.layout.activity_register, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * The root must be a ConstraintLayout. Each lookup's result is cast to its declared type on
     * assignment, so a view with the right ID but a different class throws ClassCastException
     * rather than the missing-ID error.
     */
    @NonNull
    public static ActivityRegisterBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // id is set before every lookup so that after a break out of the labeled block it
            // still holds the ID that failed. Because the first break skips all later checks, only
            // the first missing ID in this order is reported.
            id = R.id.btn_get_code;
            Button btnGetCode = rootView.findViewById(id);
            if (btnGetCode == null) {
                break missingId;
            }

            id = R.id.btn_sign_up;
            Button btnSignUp = rootView.findViewById(id);
            if (btnSignUp == null) {
                break missingId;
            }

            id = R.id.ct_agreement;
            CheckedTextView ctAgreement = rootView.findViewById(id);
            if (ctAgreement == null) {
                break missingId;
            }

            id = R.id.edt_code;
            EditText edtCode = rootView.findViewById(id);
            if (edtCode == null) {
                break missingId;
            }

            id = R.id.edt_image_code;
            EditText edtImageCode = rootView.findViewById(id);
            if (edtImageCode == null) {
                break missingId;
            }

            id = R.id.edt_password;
            EditText edtPassword = rootView.findViewById(id);
            if (edtPassword == null) {
                break missingId;
            }

            id = R.id.edt_phone;
            EditText edtPhone = rootView.findViewById(id);
            if (edtPhone == null) {
                break missingId;
            }

            id = R.id.iv_captcha;
            ImageView ivCaptcha = rootView.findViewById(id);
            if (ivCaptcha == null) {
                break missingId;
            }

            // The cast sits here in the sequence, so a root of the wrong type is only detected
            // once the eight lookups above have succeeded.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.toolbar_top_guideline;
            Guideline toolbarTopGuideline = rootView.findViewById(id);
            if (toolbarTopGuideline == null) {
                break missingId;
            }

            id = R.id.tv_back;
            TextView tvBack = rootView.findViewById(id);
            if (tvBack == null) {
                break missingId;
            }

            // The first argument fills the private root field and rootView_ fills the public
            // rootView field; both are the same object.
            return new ActivityRegisterBinding((ConstraintLayout) rootView, btnGetCode, btnSignUp,
                    ctAgreement, edtCode, edtImageCode, edtPassword, edtPhone, ivCaptcha, rootView_, titleView,
                    toolbarTopGuideline, tvBack);
        }
        // Reached only through a break. getResourceName turns the numeric ID into its full name,
        // so a missing edt_phone gives a message ending in the package:id/edt_phone form.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
