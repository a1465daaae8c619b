/*
 * Binds R.layout.fragment_invite_share, whose root is a NestedScrollView, to thirteen typed child
 * fields: nine ImageViews and four TextViews. inflate creates the tree, optionally adds it to a
 * parent, and passes it to bind. bind finds each child by ID in field order, stops at the first
 * missing one with a NullPointerException naming that ID, and otherwise builds the holder. getRoot
 * returns the scroll view itself, not the content inside it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentInviteShareBinding implements ViewBinding {
    /**
     * Typed as NestedScrollView. The children are still reachable through it, because findViewById
     * descends into the scroll view's content.
     */
    @NonNull
    private final NestedScrollView rootView;

    /**
     * Each ImageView is only located here; no drawable or click listener is assigned.
     */
    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivRedEnvelope;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final ImageView ivStepAccount;

    @NonNull
    public final ImageView ivStepPay;

    @NonNull
    public final ImageView ivStepShare;

    @NonNull
    public final ImageView ivTitle2;

    @NonNull
    public final ImageView ivTitle3;

    @NonNull
    public final ImageView ivTop;

    @NonNull
    public final TextView tvFirstVip;

    @NonNull
    public final TextView tvGo;

    @NonNull
    public final TextView tvInviteDesc;

    @NonNull
    public final TextView tvShare;

    /**
     * Private: only bind constructs an instance, after every argument has been checked.
     */
    private FragmentInviteShareBinding(@NonNull NestedScrollView rootView,
            @NonNull ImageView ivBack, @NonNull ImageView ivRedEnvelope, @NonNull ImageView ivShare,
            @NonNull ImageView ivStepAccount, @NonNull ImageView ivStepPay,
            @NonNull ImageView ivStepShare, @NonNull ImageView ivTitle2,
            @NonNull ImageView ivTitle3, @NonNull ImageView ivTop, @NonNull TextView tvFirstVip,
            @NonNull TextView tvGo, @NonNull TextView tvInviteDesc, @NonNull TextView tvShare) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.ivRedEnvelope = ivRedEnvelope;
        this.ivShare = ivShare;
        this.ivStepAccount = ivStepAccount;
        this.ivStepPay = ivStepPay;
        this.ivStepShare = ivStepShare;
        this.ivTitle2 = ivTitle2;
        this.ivTitle3 = ivTitle3;
        this.ivTop = ivTop;
        this.tvFirstVip = tvFirstVip;
        this.tvGo = tvGo;
        this.tvInviteDesc = tvInviteDesc;
        this.tvShare = tvShare;
    }

    /**
     * Returns the NestedScrollView, the view a fragment hands back as its content.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so no LayoutParams are generated for the root until a caller adds it.
     */
    @NonNull
    public static FragmentInviteShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteShareBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent is used only for LayoutParams. Attachment is a separate explicit addView when
        // attachToParent is true, done before bind.
        View root = inflater.inflate(R.layout.fragment_invite_share, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteShareBinding bind(@NonNull View rootView) {
        // id is reassigned before each lookup and read only after a break, so the error names
        // exactly the first child that failed.
        int id;
        missingId: {
            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_red_envelope;
            ImageView ivRedEnvelope = rootView.findViewById(id);
            if (ivRedEnvelope == null) {
                break missingId;
            }

            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.iv_step_account;
            ImageView ivStepAccount = rootView.findViewById(id);
            if (ivStepAccount == null) {
                break missingId;
            }

            id = R.id.iv_step_pay;
            ImageView ivStepPay = rootView.findViewById(id);
            if (ivStepPay == null) {
                break missingId;
            }

            id = R.id.iv_step_share;
            ImageView ivStepShare = rootView.findViewById(id);
            if (ivStepShare == null) {
                break missingId;
            }

            // Example: if iv_title3 is missing, the seven lookups from iv_back to iv_title2
            // succeed, the eighth breaks with id equal to R.id.iv_title3, and the last five are
            // never looked up.
            id = R.id.iv_title2;
            ImageView ivTitle2 = rootView.findViewById(id);
            if (ivTitle2 == null) {
                break missingId;
            }

            id = R.id.iv_title3;
            ImageView ivTitle3 = rootView.findViewById(id);
            if (ivTitle3 == null) {
                break missingId;
            }

            id = R.id.iv_top;
            ImageView ivTop = rootView.findViewById(id);
            if (ivTop == null) {
                break missingId;
            }

            id = R.id.tv_first_vip;
            TextView tvFirstVip = rootView.findViewById(id);
            if (tvFirstVip == null) {
                break missingId;
            }

            id = R.id.tv_go;
            TextView tvGo = rootView.findViewById(id);
            if (tvGo == null) {
                break missingId;
            }

            id = R.id.tv_invite_desc;
            TextView tvInviteDesc = rootView.findViewById(id);
            if (tvInviteDesc == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(id);
            if (tvShare == null) {
                break missingId;
            }

            // The root is cast to NestedScrollView; any other root class throws
            // ClassCastException.
            return new FragmentInviteShareBinding((NestedScrollView) rootView, ivBack,
                    ivRedEnvelope, ivShare, ivStepAccount, ivStepPay, ivStepShare, ivTitle2,
                    ivTitle3, ivTop, tvFirstVip, tvGo, tvInviteDesc, tvShare);
        }
        // Converts the failing ID to its resource name for a readable message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
