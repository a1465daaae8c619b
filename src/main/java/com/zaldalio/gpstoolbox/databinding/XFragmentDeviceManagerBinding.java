/*
 * Binds the device manager fragment layout. inflate creates R.layout.x_fragment_device_manager and
 * passes its root to bind, which finds eleven required children by id and builds the instance
 * through the private constructor. bind throws on the first absent id, so every public field of an
 * instance is non-null. The root must be a ConstraintLayout, because bind casts it to that class.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentDeviceManagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View lineBindDevice;

    /**
     * The layout must declare an LRecyclerView at this id. A view of another class makes bind
     * throw ClassCastException when findViewById's result is assigned.
     */
    @NonNull
    public final LRecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvBindDevice;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvDeviceName;

    @NonNull
    public final TextView tvDeviceNameValue;

    @NonNull
    public final TextView tvDeviceNumber;

    @NonNull
    public final TextView tvDeviceNumberValue;

    @NonNull
    public final TextView tvMainDevice;

    @NonNull
    public final TextView tvTips;

    /**
     * Only bind calls this, after every lookup has returned a non-null view.
     */
    private XFragmentDeviceManagerBinding(@NonNull ConstraintLayout rootView, @NonNull View lineBindDevice,
            @NonNull LRecyclerView recyclerView, @NonNull TitleView titleView, @NonNull TextView tvBindDevice,
            @NonNull TextView tvDelete, @NonNull TextView tvDeviceName, @NonNull TextView tvDeviceNameValue,
            @NonNull TextView tvDeviceNumber, @NonNull TextView tvDeviceNumberValue, @NonNull TextView tvMainDevice,
            @NonNull TextView tvTips) {
        this.rootView = rootView;
        this.lineBindDevice = lineBindDevice;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvBindDevice = tvBindDevice;
        this.tvDelete = tvDelete;
        this.tvDeviceName = tvDeviceName;
        this.tvDeviceNameValue = tvDeviceNameValue;
        this.tvDeviceNumber = tvDeviceNumber;
        this.tvDeviceNumberValue = tvDeviceNumberValue;
        this.tvMainDevice = tvMainDevice;
        this.tvTips = tvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static XFragmentDeviceManagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XFragmentDeviceManagerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout root that bind needs. A
        // given parent only supplies LayoutParams, and attaching happens afterwards through
        // addView, which needs a non-null parent.
        View root = inflater.inflate(R.layout.x_fragment_device_manager, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Each lookup sets id before calling findViewById, so a break leaves id naming the view that
     * was not found. If both tv_device_name and tv_tips are missing, the message names
     * tv_device_name because it is checked first.
     */
    @NonNull
    public static XFragmentDeviceManagerBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the failure below can name it.
        int id;
        missingId:
        {
            id = R.id.line_bind_device;
            View lineBindDevice = rootView.findViewById(R.id.line_bind_device);
            if (lineBindDevice == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            LRecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_bind_device;
            TextView tvBindDevice = rootView.findViewById(R.id.tv_bind_device);
            if (tvBindDevice == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(R.id.tv_delete);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_device_name;
            TextView tvDeviceName = rootView.findViewById(R.id.tv_device_name);
            if (tvDeviceName == null) {
                break missingId;
            }

            id = R.id.tv_device_name_value;
            TextView tvDeviceNameValue = rootView.findViewById(R.id.tv_device_name_value);
            if (tvDeviceNameValue == null) {
                break missingId;
            }

            id = R.id.tv_device_number;
            TextView tvDeviceNumber = rootView.findViewById(R.id.tv_device_number);
            if (tvDeviceNumber == null) {
                break missingId;
            }

            id = R.id.tv_device_number_value;
            TextView tvDeviceNumberValue = rootView.findViewById(R.id.tv_device_number_value);
            if (tvDeviceNumberValue == null) {
                break missingId;
            }

            id = R.id.tv_main_device;
            TextView tvMainDevice = rootView.findViewById(R.id.tv_main_device);
            if (tvMainDevice == null) {
                break missingId;
            }

            id = R.id.tv_tips;
            TextView tvTips = rootView.findViewById(R.id.tv_tips);
            if (tvTips == null) {
                break missingId;
            }

            // Reached only when all eleven lookups succeeded. The cast fails with
            // ClassCastException if the root is not a ConstraintLayout.
            return new XFragmentDeviceManagerBinding((ConstraintLayout) rootView, lineBindDevice, recyclerView,
                    titleView, tvBindDevice, tvDelete, tvDeviceName, tvDeviceNameValue, tvDeviceNumber,
                    tvDeviceNumberValue, tvMainDevice, tvTips);
        }
        // getResourceName yields the full package:type/entry form of the failing id, which becomes
        // the end of the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
