/*
 * Binds the privacy information explanation layout: five LabelHeaderView fields and a TitleView
 * are found by id under a ConstraintLayout root and stored as final fields. Both inflate overloads
 * lead into bind, which checks the six ids in turn and either returns a fully populated object or
 * throws on the first absent one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentPrivacyInfoExplainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelHeaderView lhDevice;

    @NonNull
    public final LabelHeaderView lhImage;

    @NonNull
    public final LabelHeaderView lhLocation;

    @NonNull
    public final LabelHeaderView lhNickname;

    @NonNull
    public final LabelHeaderView lhPhone;

    @NonNull
    public final TitleView titleView;

    /**
     * Reached only from bind, after all six lookups have returned non-null views.
     */
    private FragmentPrivacyInfoExplainBinding(@NonNull ConstraintLayout rootView,
                                              @NonNull LabelHeaderView lhDevice, @NonNull LabelHeaderView lhImage,
                                              @NonNull LabelHeaderView lhLocation, @NonNull LabelHeaderView lhNickname,
                                              @NonNull LabelHeaderView lhPhone, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.lhDevice = lhDevice;
        this.lhImage = lhImage;
        this.lhLocation = lhLocation;
        this.lhNickname = lhNickname;
        this.lhPhone = lhPhone;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyInfoExplainBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as inflating with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyInfoExplainBinding inflate(@NonNull LayoutInflater inflater,
                                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // With attachToRoot false the call returns the inflated root itself, which bind needs;
        // attachment, if asked for, happens on the next lines.
        View root = inflater.inflate(R.layout.fragment_privacy_info_explain, parent, false);
        // parent is used here without a null check, so a caller passing true must also pass a
        // parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyInfoExplainBinding bind(@NonNull View rootView) {
        int id;
        // A break from any step below jumps past the constructor call straight to the error path,
        // with id still set to the lookup that failed.
        missingId: {
            id = R.id.lh_device;
            LabelHeaderView lhDevice = rootView.findViewById(id);
            if (lhDevice == null) {
                break missingId;
            }

            id = R.id.lh_image;
            LabelHeaderView lhImage = rootView.findViewById(id);
            if (lhImage == null) {
                break missingId;
            }

            id = R.id.lh_location;
            LabelHeaderView lhLocation = rootView.findViewById(id);
            if (lhLocation == null) {
                break missingId;
            }

            id = R.id.lh_nickname;
            LabelHeaderView lhNickname = rootView.findViewById(id);
            if (lhNickname == null) {
                break missingId;
            }

            id = R.id.lh_phone;
            LabelHeaderView lhPhone = rootView.findViewById(id);
            if (lhPhone == null) {
                break missingId;
            }

            // title_view is looked up last, so a layout missing both it and lh_device reports
            // lh_device.
            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            return new FragmentPrivacyInfoExplainBinding((ConstraintLayout) rootView, lhDevice,
                    lhImage, lhLocation, lhNickname, lhPhone, titleView);
        }
        // Turns the numeric id back into its resource name so the exception says which view is
        // absent, e.g. one ending in id/lh_phone.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
