/*
 * Binds the privacy information summary layout, holding three LabelContentView fields and a
 * TitleView found under a ConstraintLayout root. The inflate overloads inflate the layout and hand
 * the root to bind, which resolves the four ids in order and builds the object only when all of
 * them are present.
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
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentPrivacyInfoTotalBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final LabelContentView lcContent;

    @NonNull
    public final LabelContentView lcPurpose;

    @NonNull
    public final LabelContentView lcScenario;

    @NonNull
    public final TitleView titleView;

    /**
     * Private; only bind calls it, once all four views are known to be non-null.
     */
    private FragmentPrivacyInfoTotalBinding(@NonNull ConstraintLayout rootView,
                                            @NonNull LabelContentView lcContent, @NonNull LabelContentView lcPurpose,
                                            @NonNull LabelContentView lcScenario, @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.lcContent = lcContent;
        this.lcPurpose = lcPurpose;
        this.lcScenario = lcScenario;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentPrivacyInfoTotalBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentPrivacyInfoTotalBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the layout root rather than parent, so bind
        // gets the view whose descendants hold these ids.
        View root = inflater.inflate(R.layout.fragment_privacy_info_total, parent, false);
        // When true, parent must be a non-null ViewGroup, as addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentPrivacyInfoTotalBinding bind(@NonNull View rootView) {
        int id;
        // The first null lookup breaks here with id left pointing at it; lookups go lc_content,
        // lc_purpose, lc_scenario, title_view.
        missingId: {
            id = R.id.lc_content;
            LabelContentView lcContent = rootView.findViewById(id);
            if (lcContent == null) {
                break missingId;
            }

            id = R.id.lc_purpose;
            LabelContentView lcPurpose = rootView.findViewById(id);
            if (lcPurpose == null) {
                break missingId;
            }

            id = R.id.lc_scenario;
            LabelContentView lcScenario = rootView.findViewById(id);
            if (lcScenario == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
            return new FragmentPrivacyInfoTotalBinding((ConstraintLayout) rootView, lcContent,
                    lcPurpose, lcScenario, titleView);
        }
        // Reports the missing view by resource name, e.g. a message ending in id/lc_scenario.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
