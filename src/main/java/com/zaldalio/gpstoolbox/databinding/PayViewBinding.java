/*
 * Binds the views of the pay_view layout to typed fields so callers can reach them without their
 * own lookups. Either inflate overload inflates the layout and hands its root to bind. bind finds
 * seven required children by id and throws if any is absent; otherwise it builds the holder
 * through the private constructor. getRoot returns the RelativeLayout that was inflated or passed
 * to bind, which is the view a caller puts on screen.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PayViewBinding implements ViewBinding {
    @NonNull
    private final RelativeLayout rootView;

    @NonNull
    public final TextView amount;

    @NonNull
    public final Button btnBack;

    @NonNull
    public final LinearLayout goodsInfo;

    @NonNull
    public final TextView goodsName;

    @NonNull
    public final ListView listView;

    @NonNull
    public final LinearLayout phoneLayout;

    @NonNull
    public final TextView telephone;

    private PayViewBinding(@NonNull RelativeLayout rootView, @NonNull TextView amount,
                           @NonNull Button btnBack, @NonNull LinearLayout goodsInfo,
                           @NonNull TextView goodsName, @NonNull ListView listView,
                           @NonNull LinearLayout phoneLayout, @NonNull TextView telephone) {
        this.rootView = rootView;
        this.amount = amount;
        this.btnBack = btnBack;
        this.goodsInfo = goodsInfo;
        this.goodsName = goodsName;
        this.listView = listView;
        this.phoneLayout = phoneLayout;
        this.telephone = telephone;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayViewBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent with false leaves the inflated root unattached and without parent-derived
        // layout params, so the caller must add getRoot() to a view tree itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
                                         boolean attachToParent) {
        // attachToRoot stays false even when attaching, so inflate returns the layout root rather
        // than the parent, while a given parent still supplies its layout params. With
        // attachToParent true, parent must be non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.pay_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayViewBinding bind(@NonNull View rootView) {
        // Looks up each required view in turn; the first missing one leaves the block with its id.
        int id;
        missingId: {
            id = R.id.amount;
            TextView amount = rootView.findViewById(id);
            if (amount == null) {
                break missingId;
            }

            id = R.id.btn_back;
            Button btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }

            id = R.id.goods_info;
            LinearLayout goodsInfo = rootView.findViewById(id);
            if (goodsInfo == null) {
                break missingId;
            }

            id = R.id.goodsName;
            TextView goodsName = rootView.findViewById(id);
            if (goodsName == null) {
                break missingId;
            }

            id = R.id.listView;
            ListView listView = rootView.findViewById(id);
            if (listView == null) {
                break missingId;
            }

            id = R.id.phone_layout;
            LinearLayout phoneLayout = rootView.findViewById(id);
            if (phoneLayout == null) {
                break missingId;
            }

            id = R.id.telephone;
            TextView telephone = rootView.findViewById(id);
            if (telephone == null) {
                break missingId;
            }

            // The cast throws ClassCastException unless rootView is a RelativeLayout, so bind only
            // accepts roots of that type.
            return new PayViewBinding((RelativeLayout) rootView, amount, btnBack, goodsInfo,
                    goodsName, listView, phoneLayout, telephone);
        }
        // id still holds the id of the first view that came back null. For example, if amount and
        // btn_back were found but goods_info was not, id is R.id.goods_info, and its full resource
        // name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
