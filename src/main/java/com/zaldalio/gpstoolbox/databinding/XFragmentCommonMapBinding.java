/*
 * Binds the views of the common map fragment layout into one object of final fields, so callers
 * reach each child by field instead of by id lookup. Either inflate overload creates
 * R.layout.x_fragment_common_map and hands its root to bind. bind finds every required child by
 * id, wraps two of the found views in their own binding classes, and builds the instance through
 * the private constructor. If any id is absent, bind stops at the first one and throws, so an
 * instance exists only with every field set. The object keeps no state beyond these references.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Implementing ViewBinding lets generic code reach the root through getRoot; the root is typed as
 * ConstraintLayout because bind casts it to that class.
 */
public final class XFragmentCommonMapBinding implements ViewBinding {
    /**
     * Root of the inflated layout. It is private and exposed only through getRoot, and it is the
     * view that bind searched for every child below.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A ConstraintLayout Guideline positions other views through constraints and is not drawn
     * itself.
     */
    @NonNull
    public final Guideline glEdit;

    /**
     * Each Group field is a ConstraintLayout helper that applies its visibility and elevation to
     * the views it references, so setting one group's visibility shows or hides a whole set of
     * controls at once.
     */
    @NonNull
    public final Group groupBottomFunction;

    @NonNull
    public final Group groupMore;

    @NonNull
    public final Group groupTopSearch;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSignSight;

    /**
     * The ViewStub fields hold the stubs themselves. Once a stub is inflated it removes itself
     * from the hierarchy, and the inflated content is reachable only through the view that its
     * inflate returns, not through this binding.
     */
    @NonNull
    public final ViewStub layoutDistance;

    @NonNull
    public final ViewStub layoutHandplan;

    @NonNull
    public final ViewStub layoutPolygonPop;

    @NonNull
    public final ViewStub layoutPolylinePop;

    /**
     * Held as a nested binding rather than a view, because bind passed the found view to
     * MapMarkerInfoLayoutBinding.bind; its children are reached through this object.
     */
    @NonNull
    public final MapMarkerInfoLayoutBinding rlayoutButtom;

    /**
     * Held as a plain View, so only View methods are available on it without a cast.
     */
    @NonNull
    public final View rlayoutTopConnection;

    @NonNull
    public final TextView tvConnect;

    @NonNull
    public final TextView tvFullScreen;

    @NonNull
    public final TextView tvLine;

    @NonNull
    public final TextView tvMeasure;

    @NonNull
    public final TextView tvMeasureArea;

    @NonNull
    public final TextView tvMeasureAreaManual;

    @NonNull
    public final TextView tvMore;

    @NonNull
    public final TextView tvMoreSign;

    @NonNull
    public final TextView tvPlan;

    @NonNull
    public final TextView tvSearch;

    @NonNull
    public final TextView tvSearchTitle;

    @NonNull
    public final TextView tvShare;

    @NonNull
    public final TextView tvSign;

    /**
     * This field is a LayoutLinePointEditBinding that bind built from the view with this id. It is
     * not a ViewStub like viewStubLayoutLineTrace and viewStubLayoutMeasureArea.
     */
    @NonNull
    public final LayoutLinePointEditBinding viewStubLayoutLineEdit;

    @NonNull
    public final ViewStub viewStubLayoutLineTrace;

    @NonNull
    public final ViewStub viewStubLayoutMeasureArea;

    /**
     * Private, so instances come only from bind, which has already checked every argument for
     * null; the constructor only stores the references.
     */
    private XFragmentCommonMapBinding(@NonNull ConstraintLayout rootView, @NonNull Guideline glEdit,
            @NonNull Group groupBottomFunction, @NonNull Group groupMore, @NonNull Group groupTopSearch,
            @NonNull ImageView ivBack, @NonNull ImageView ivSignSight, @NonNull ViewStub layoutDistance,
            @NonNull ViewStub layoutHandplan, @NonNull ViewStub layoutPolygonPop, @NonNull ViewStub layoutPolylinePop,
            @NonNull MapMarkerInfoLayoutBinding rlayoutButtom, @NonNull View rlayoutTopConnection,
            @NonNull TextView tvConnect, @NonNull TextView tvFullScreen, @NonNull TextView tvLine,
            @NonNull TextView tvMeasure, @NonNull TextView tvMeasureArea, @NonNull TextView tvMeasureAreaManual,
            @NonNull TextView tvMore, @NonNull TextView tvMoreSign, @NonNull TextView tvPlan,
            @NonNull TextView tvSearch, @NonNull TextView tvSearchTitle, @NonNull TextView tvShare,
            @NonNull TextView tvSign, @NonNull LayoutLinePointEditBinding viewStubLayoutLineEdit,
            @NonNull ViewStub viewStubLayoutLineTrace, @NonNull ViewStub viewStubLayoutMeasureArea) {
        this.rootView = rootView;
        this.glEdit = glEdit;
        this.groupBottomFunction = groupBottomFunction;
        this.groupMore = groupMore;
        this.groupTopSearch = groupTopSearch;
        this.ivBack = ivBack;
        this.ivSignSight = ivSignSight;
        this.layoutDistance = layoutDistance;
        this.layoutHandplan = layoutHandplan;
        this.layoutPolygonPop = layoutPolygonPop;
        this.layoutPolylinePop = layoutPolylinePop;
        this.rlayoutButtom = rlayoutButtom;
        this.rlayoutTopConnection = rlayoutTopConnection;
        this.tvConnect = tvConnect;
        this.tvFullScreen = tvFullScreen;
        this.tvLine = tvLine;
        this.tvMeasure = tvMeasure;
        this.tvMeasureArea = tvMeasureArea;
        this.tvMeasureAreaManual = tvMeasureAreaManual;
        this.tvMore = tvMore;
        this.tvMoreSign = tvMoreSign;
        this.tvPlan = tvPlan;
        this.tvSearch = tvSearch;
        this.tvSearchTitle = tvSearchTitle;
        this.tvShare = tvShare;
        this.tvSign = tvSign;
        this.viewStubLayoutLineEdit = viewStubLayoutLineEdit;
        this.viewStubLayoutLineTrace = viewStubLayoutLineTrace;
        this.viewStubLayoutMeasureArea = viewStubLayoutMeasureArea;
    }

    /**
     * Returns the same view that bind received, already cast, so the root and every field belong
     * to one hierarchy.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent. Without a parent, the root's layout attributes produce no
     * LayoutParams, so the caller must supply them when adding the root somewhere.
     */
    @NonNull
    public static XFragmentCommonMapBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static XFragmentCommonMapBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the layout's own root, which is
        // what bind needs. A non-null parent still lets the root get LayoutParams built from its
        // layout attributes.
        View root = inflater.inflate(R.layout.x_fragment_common_map, parent, false);
        // Attaching is done by hand after inflation. With attachToParent true the parent must be
        // non-null, because addView is called on it directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Looks up each child in a fixed order inside a labeled block. The first null result breaks
     * out with id still set to that child's id, so when several views are missing only the first
     * in this order is named. findViewById searches the whole subtree of rootView, so children may
     * sit at any depth.
     */
    @NonNull
    public static XFragmentCommonMapBinding bind(@NonNull View rootView) {
        // id holds the view being looked up, so the failure below can name it.
        int id;
        missingId:
        {
            id = R.id.gl_edit;
            Guideline glEdit = rootView.findViewById(R.id.gl_edit);
            if (glEdit == null) {
                break missingId;
            }

            id = R.id.group_bottom_function;
            Group groupBottomFunction = rootView.findViewById(R.id.group_bottom_function);
            if (groupBottomFunction == null) {
                break missingId;
            }

            id = R.id.group_more;
            Group groupMore = rootView.findViewById(R.id.group_more);
            if (groupMore == null) {
                break missingId;
            }

            id = R.id.group_top_search;
            Group groupTopSearch = rootView.findViewById(R.id.group_top_search);
            if (groupTopSearch == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(R.id.iv_back);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_sign_sight;
            ImageView ivSignSight = rootView.findViewById(R.id.iv_sign_sight);
            if (ivSignSight == null) {
                break missingId;
            }

            id = R.id.layoutDistance;
            ViewStub layoutDistance = rootView.findViewById(R.id.layoutDistance);
            if (layoutDistance == null) {
                break missingId;
            }

            id = R.id.layoutHandplan;
            ViewStub layoutHandplan = rootView.findViewById(R.id.layoutHandplan);
            if (layoutHandplan == null) {
                break missingId;
            }

            id = R.id.layout_polygon_pop;
            ViewStub layoutPolygonPop = rootView.findViewById(R.id.layout_polygon_pop);
            if (layoutPolygonPop == null) {
                break missingId;
            }

            id = R.id.layout_polyline_pop;
            ViewStub layoutPolylinePop = rootView.findViewById(R.id.layout_polyline_pop);
            if (layoutPolylinePop == null) {
                break missingId;
            }

            id = R.id.rlayoutButtom;
            View rlayoutButtom = rootView.findViewById(R.id.rlayoutButtom);
            if (rlayoutButtom == null) {
                break missingId;
            }
            // The nested binding's bind runs on this view right away, before the remaining ids
            // here are looked up, so any check it makes happens first.
            MapMarkerInfoLayoutBinding binding_rlayoutButtom = MapMarkerInfoLayoutBinding.bind(rlayoutButtom);

            id = R.id.rlayoutTopConnection;
            View rlayoutTopConnection = rootView.findViewById(R.id.rlayoutTopConnection);
            if (rlayoutTopConnection == null) {
                break missingId;
            }

            id = R.id.tv_connect;
            TextView tvConnect = rootView.findViewById(R.id.tv_connect);
            if (tvConnect == null) {
                break missingId;
            }

            id = R.id.tv_full_screen;
            TextView tvFullScreen = rootView.findViewById(R.id.tv_full_screen);
            if (tvFullScreen == null) {
                break missingId;
            }

            id = R.id.tv_line;
            TextView tvLine = rootView.findViewById(R.id.tv_line);
            if (tvLine == null) {
                break missingId;
            }

            id = R.id.tv_measure;
            TextView tvMeasure = rootView.findViewById(R.id.tv_measure);
            if (tvMeasure == null) {
                break missingId;
            }

            id = R.id.tv_measure_area;
            TextView tvMeasureArea = rootView.findViewById(R.id.tv_measure_area);
            if (tvMeasureArea == null) {
                break missingId;
            }

            id = R.id.tv_measure_area_manual;
            TextView tvMeasureAreaManual = rootView.findViewById(R.id.tv_measure_area_manual);
            if (tvMeasureAreaManual == null) {
                break missingId;
            }

            id = R.id.tv_more;
            TextView tvMore = rootView.findViewById(R.id.tv_more);
            if (tvMore == null) {
                break missingId;
            }

            id = R.id.tv_more_sign;
            TextView tvMoreSign = rootView.findViewById(R.id.tv_more_sign);
            if (tvMoreSign == null) {
                break missingId;
            }

            id = R.id.tv_plan;
            TextView tvPlan = rootView.findViewById(R.id.tv_plan);
            if (tvPlan == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(R.id.tv_search);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.tv_search_title;
            TextView tvSearchTitle = rootView.findViewById(R.id.tv_search_title);
            if (tvSearchTitle == null) {
                break missingId;
            }

            id = R.id.tv_share;
            TextView tvShare = rootView.findViewById(R.id.tv_share);
            if (tvShare == null) {
                break missingId;
            }

            id = R.id.tv_sign;
            TextView tvSign = rootView.findViewById(R.id.tv_sign);
            if (tvSign == null) {
                break missingId;
            }

            id = R.id.view_stub_layout_line_edit;
            View viewStubLayoutLineEdit = rootView.findViewById(R.id.view_stub_layout_line_edit);
            if (viewStubLayoutLineEdit == null) {
                break missingId;
            }
            // This is the same step as for rlayoutButtom: the view found by this id goes to
            // LayoutLinePointEditBinding.bind, and the resulting binding, not the view, is passed
            // to the constructor.
            LayoutLinePointEditBinding binding_viewStubLayoutLineEdit = LayoutLinePointEditBinding.bind(viewStubLayoutLineEdit);

            id = R.id.view_stub_layout_line_trace;
            ViewStub viewStubLayoutLineTrace = rootView.findViewById(R.id.view_stub_layout_line_trace);
            if (viewStubLayoutLineTrace == null) {
                break missingId;
            }

            id = R.id.view_stub_layout_measure_area;
            ViewStub viewStubLayoutMeasureArea = rootView.findViewById(R.id.view_stub_layout_measure_area);
            if (viewStubLayoutMeasureArea == null) {
                break missingId;
            }

            // Reached only when every lookup succeeded. The cast throws ClassCastException if
            // rootView is not a ConstraintLayout, a case the id checks do not cover.
            return new XFragmentCommonMapBinding((ConstraintLayout) rootView, glEdit, groupBottomFunction, groupMore,
                    groupTopSearch, ivBack, ivSignSight, layoutDistance, layoutHandplan, layoutPolygonPop,
                    layoutPolylinePop, binding_rlayoutButtom, rlayoutTopConnection, tvConnect, tvFullScreen, tvLine,
                    tvMeasure, tvMeasureArea, tvMeasureAreaManual, tvMore, tvMoreSign, tvPlan, tvSearch, tvSearchTitle,
                    tvShare, tvSign, binding_viewStubLayoutLineEdit, viewStubLayoutLineTrace, viewStubLayoutMeasureArea);
        }
        // Reached only through a break. getResourceName turns the numeric id into its
        // package:type/entry name, so a missing tv_share gives a message ending in id/tv_share.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here makes the failure surface inside bind rather than later, when a field
        // would be used.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
