/*
 * Looks up the views of the password login layout by id and keeps them as final fields next to the
 * root ConstraintLayout. Callers either inflate the layout through an inflate overload, which ends
 * in bind, or call bind on a view already inflated from that layout. bind checks ten ids in a
 * fixed order and builds the object only if every one is found; otherwise it throws, naming the
 * first id it could not find. Once built, the object does not change and its fields stay non-null.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentPasswordLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final CheckedTextView ctAgreement;

    @NonNull
    public final EditText etPassword;

    @NonNull
    public final EditText etPhone;

    @NonNull
    public final ImageView ivWxLogin;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvForgotPwd;

    @NonNull
    public final TextView tvLogin;

    @NonNull
    public final TextView tvSignUp;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null.
     */
    private FragmentPasswordLoginBinding(@NonNull ConstraintLayout rootView,
                                         @NonNull CheckedTextView ctAgreement, @NonNull EditText etPassword, @NonNull EditText etPhone,
                                         @NonNull ImageView ivWxLogin, @NonNull TitleView titleView, @NonNull TextView tv1,
                                         @NonNull TextView tv2, @NonNull TextView tvForgotPwd, @NonNull TextView tvLogin,
                                         @NonNull TextView tvSignUp) {
        this.rootView = rootView;
        this.ctAgreement = ctAgreement;
        this.etPassword = etPassword;
        this.etPhone = etPhone;
        this.ivWxLogin = ivWxLogin;
        this.titleView = titleView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvForgotPwd = tvForgotPwd;
        this.tvLogin = tvLogin;
        this.tvSignUp = tvSignUp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPasswordLoginBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false makes inflate return the layout's own root rather than the parent, so bind
        // always receives the ConstraintLayout; the parent is still used to build the root's
        // layout params.
        View root = inflater.inflate(R.layout.fragment_password_login, parent, false);
        // Attachment happens here rather than inside inflate, so parent must be non-null whenever
        // attachToParent is true, since addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPasswordLoginBinding bind(@NonNull View rootView) {
        // Holds the id of the view being looked up, so after a break it still names the one that
        // was missing.
        int id;
        // Each failed lookup breaks out of this labelled block, skips the return and falls through
        // to the throw; lookups run in declaration order, so if both et_password and tv_login are
        // absent only et_password is reported.
        missingId: {
            id = R.id.ct_agreement;
            CheckedTextView ctAgreement = rootView.findViewById(id);
            if (ctAgreement == null) {
                break missingId;
            }

            id = R.id.et_password;
            EditText etPassword = rootView.findViewById(id);
            if (etPassword == null) {
                break missingId;
            }

            id = R.id.et_phone;
            EditText etPhone = rootView.findViewById(id);
            if (etPhone == null) {
                break missingId;
            }

            id = R.id.iv_wx_login;
            ImageView ivWxLogin = rootView.findViewById(id);
            if (ivWxLogin == null) {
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

            id = R.id.tv2;
            TextView tv2 = rootView.findViewById(id);
            if (tv2 == null) {
                break missingId;
            }

            id = R.id.tv_forgot_pwd;
            TextView tvForgotPwd = rootView.findViewById(id);
            if (tvForgotPwd == null) {
                break missingId;
            }

            id = R.id.tv_login;
            TextView tvLogin = rootView.findViewById(id);
            if (tvLogin == null) {
                break missingId;
            }

            id = R.id.tv_sign_up;
            TextView tvSignUp = rootView.findViewById(id);
            if (tvSignUp == null) {
                break missingId;
            }

            // The cast assumes the layout's top element is a ConstraintLayout; any other root type
            // raises ClassCastException here.
            return new FragmentPasswordLoginBinding((ConstraintLayout) rootView, ctAgreement,
                    etPassword, etPhone, ivWxLogin, titleView, tv1, tv2, tvForgotPwd, tvLogin,
                    tvSignUp);
        }
        // getResourceName gives the qualified name, so a missing tv_sign_up yields a message
        // ending in id/tv_sign_up.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
