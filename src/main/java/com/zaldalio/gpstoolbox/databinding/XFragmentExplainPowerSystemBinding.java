/*
 * Binds the layout x_fragment_explain_power_system. inflate creates it and passes the root to
 * bind, which finds a radio group, two radio buttons, a title view and two text views in that
 * order, then builds the instance. A missing id stops bind at the first absent one and throws, so
 * every instance carries all six views.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentExplainPowerSystemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * The group and its two buttons are found independently by id. This binding keeps no link
     * between them, so callers read the checked state from radioGroupModel or from each button.
     */
    @NonNull
    public final RadioGroup radioGroupModel;

    @NonNull
    public final RadioButton rbNormalModel;

    @NonNull
    public final RadioButton rbPowerModel;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvCreateDesc;

    @NonNull
    public final TextView tvSettingUse;

    private XFragmentExplainPowerSystemBinding(@NonNull LinearLayout rootView, @NonNull RadioGroup radioGroupModel,
            @NonNull RadioButton rbNormalModel, @NonNull RadioButton rbPowerModel, @NonNull TitleView titleView,
            @NonNull TextView tvCreateDesc, @NonNull TextView tvSettingUse) {
        this.rootView = rootView;
        this.radioGroupModel = radioGroupModel;
        this.rbNormalModel = rbNormalModel;
        this.rbPowerModel = rbPowerModel;
        this.titleView = titleView;
        this.tvCreateDesc = tvCreateDesc;
        this.tvSettingUse = tvSettingUse;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XFragmentExplainPowerSystemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XFragmentExplainPowerSystemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false, so the returned view is the layout root. When
        // attachToParent is true, the parent must be non-null for addView.
        View root = inflater.inflate(R.layout.x_fragment_explain_power_system, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static XFragmentExplainPowerSystemBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the failure below can name it.
        int id;
        missingId:
        {
            // Lookup order matters only for the message: if radio_group_model and tv_setting_use
            // are both absent, the exception names radio_group_model.
            id = R.id.radio_group_model;
            RadioGroup radioGroupModel = rootView.findViewById(R.id.radio_group_model);
            if (radioGroupModel == null) {
                break missingId;
            }

            id = R.id.rb_normal_model;
            RadioButton rbNormalModel = rootView.findViewById(R.id.rb_normal_model);
            if (rbNormalModel == null) {
                break missingId;
            }

            id = R.id.rb_power_model;
            RadioButton rbPowerModel = rootView.findViewById(R.id.rb_power_model);
            if (rbPowerModel == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_create_desc;
            TextView tvCreateDesc = rootView.findViewById(R.id.tv_create_desc);
            if (tvCreateDesc == null) {
                break missingId;
            }

            id = R.id.tv_setting_use;
            TextView tvSettingUse = rootView.findViewById(R.id.tv_setting_use);
            if (tvSettingUse == null) {
                break missingId;
            }

            // Reached only after all six lookups succeed. The root is cast to LinearLayout, and
            // any other root class throws ClassCastException.
            return new XFragmentExplainPowerSystemBinding((LinearLayout) rootView, radioGroupModel, rbNormalModel,
                    rbPowerModel, titleView, tvCreateDesc, tvSettingUse);
        }
        // getResourceName turns the failing id into its package:type/entry name for the exception
        // text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
