/*
 * Binds the product detail layout: a Banner, a bottom ConstraintLayout, two LinearLayouts, a
 * RecyclerView, a TitleView and six TextViews are looked up by id under a ConstraintLayout root
 * and kept as final fields. Both inflate overloads inflate the layout and pass its root to bind,
 * and bind may also be called on a root inflated elsewhere. bind checks the twelve ids one by one
 * in a fixed order and, if any is missing, throws naming the first one instead of returning a
 * partial object.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;
import com.youth.banner.Banner;

public final class FragmentProductDetailBinding implements ViewBinding {
    /**
     * Separate from clBottom: this is the top-level view returned by getRoot, while clBottom is a
     * ConstraintLayout found by id.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final ConstraintLayout clBottom;

    @NonNull
    public final LinearLayout llBuy;

    @NonNull
    public final LinearLayout llShipment;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvBottomPrice;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvShipment;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private; bind is the only caller and passes only non-null views.
     */
    private FragmentProductDetailBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
                                         @NonNull ConstraintLayout clBottom, @NonNull LinearLayout llBuy,
                                         @NonNull LinearLayout llShipment, @NonNull RecyclerView recyclerView,
                                         @NonNull TitleView titleView, @NonNull TextView tvBottomPrice,
                                         @NonNull TextView tvDesc, @NonNull TextView tvDetail, @NonNull TextView tvPrice,
                                         @NonNull TextView tvShipment, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.banner = banner;
        this.clBottom = clBottom;
        this.llBuy = llBuy;
        this.llShipment = llShipment;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvBottomPrice = tvBottomPrice;
        this.tvDesc = tvDesc;
        this.tvDetail = tvDetail;
        this.tvPrice = tvPrice;
        this.tvShipment = tvShipment;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the layout_ attributes on the root element are not turned into layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductDetailBinding inflate(@NonNull LayoutInflater inflater,
                                                       @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout root, not parent; the parent
        // still shapes the root's layout params.
        View root = inflater.inflate(R.layout.fragment_product_detail, parent, false);
        // addView is called on parent without a null check, so attachToParent true requires a
        // non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductDetailBinding bind(@NonNull View rootView) {
        // Updated before each lookup so the error path can name whichever view was not found.
        int id;
        // Every failed lookup breaks to the throw below; the order is banner, cl_bottom, ll_buy,
        // ll_shipment, recycler_view, title_view, then the TextViews, so with both ll_buy and
        // tv_title absent only ll_buy is reported.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
                break missingId;
            }

            id = R.id.cl_bottom;
            ConstraintLayout clBottom = rootView.findViewById(id);
            if (clBottom == null) {
                break missingId;
            }

            id = R.id.ll_buy;
            LinearLayout llBuy = rootView.findViewById(id);
            if (llBuy == null) {
                break missingId;
            }

            id = R.id.ll_shipment;
            LinearLayout llShipment = rootView.findViewById(id);
            if (llShipment == null) {
                break missingId;
            }

            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_bottom_price;
            TextView tvBottomPrice = rootView.findViewById(id);
            if (tvBottomPrice == null) {
                break missingId;
            }

            id = R.id.tv_desc;
            TextView tvDesc = rootView.findViewById(id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_price;
            TextView tvPrice = rootView.findViewById(id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tv_shipment;
            TextView tvShipment = rootView.findViewById(id);
            if (tvShipment == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = rootView.findViewById(id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast requires the root of the layout to be a ConstraintLayout; otherwise
            // ClassCastException is thrown here instead of the missing-view exception.
            return new FragmentProductDetailBinding((ConstraintLayout) rootView, banner, clBottom,
                    llBuy, llShipment, recyclerView, titleView, tvBottomPrice, tvDesc, tvDetail,
                    tvPrice, tvShipment, tvTitle);
        }
        // Looks up the resource name for the last id tried, so a missing tv_bottom_price gives a
        // message ending in id/tv_bottom_price.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
