/*
 * Binds the nine required children of R.layout.fragment_invite_exchange_list, plus its
 * ConstraintLayout root, to final fields. Either inflate overload creates the tree and passes its
 * root to bind. bind finds each child by ID in a fixed order and throws a NullPointerException
 * naming the first ID that is absent, so a returned instance never holds null. The children are
 * only located; no text, listener or adapter is set on them here.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInviteExchangeListBinding implements ViewBinding {
    /**
     * The root bind was called with; returned by getRoot and not otherwise exposed.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivShare;

    @NonNull
    public final RecyclerView rvList;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tv2;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvIntegralCount;

    @NonNull
    public final TextView tvIntegralTitle;

    /**
     * Bound as a plain View, so a view of any class with ID v_top satisfies the lookup.
     */
    @NonNull
    public final View vTop;

    /**
     * Private; bind is the only caller and has already rejected every null.
     */
    private FragmentInviteExchangeListBinding(@NonNull ConstraintLayout rootView,
            @NonNull ImageView ivShare, @NonNull RecyclerView rvList,
            @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tv2,
            @NonNull TextView tvDetail, @NonNull TextView tvIntegralCount,
            @NonNull TextView tvIntegralTitle, @NonNull View vTop) {
        this.rootView = rootView;
        this.ivShare = ivShare;
        this.rvList = rvList;
        this.titleView = titleView;
        this.tv1 = tv1;
        this.tv2 = tv2;
        this.tvDetail = tvDetail;
        this.tvIntegralCount = tvIntegralCount;
        this.tvIntegralTitle = tvIntegralTitle;
        this.vTop = vTop;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given, so the root has no LayoutParams until a caller adds it to a container.
     */
    @NonNull
    public static FragmentInviteExchangeListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInviteExchangeListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater receives parent only to build LayoutParams. The view is added to parent
        // separately when attachToParent is true, and bind runs afterwards either way.
        View root = inflater.inflate(R.layout.fragment_invite_exchange_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInviteExchangeListBinding bind(@NonNull View rootView) {
        // id holds the ID currently being looked up, so after a break out of missingId it names
        // the view that was not found. Example: a layout lacking tv_detail passes iv_share through
        // tv2, then breaks with id set to R.id.tv_detail.
        int id;
        missingId: {
            id = R.id.iv_share;
            ImageView ivShare = rootView.findViewById(id);
            if (ivShare == null) {
                break missingId;
            }

            id = R.id.rv_list;
            RecyclerView rvList = rootView.findViewById(id);
            if (rvList == null) {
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

            id = R.id.tv_detail;
            TextView tvDetail = rootView.findViewById(id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tv_integral_count;
            TextView tvIntegralCount = rootView.findViewById(id);
            if (tvIntegralCount == null) {
                break missingId;
            }

            id = R.id.tv_integral_title;
            TextView tvIntegralTitle = rootView.findViewById(id);
            if (tvIntegralTitle == null) {
                break missingId;
            }

            id = R.id.v_top;
            View vTop = rootView.findViewById(id);
            if (vTop == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout; any other root class throws ClassCastException
            // here, after every child was found.
            return new FragmentInviteExchangeListBinding((ConstraintLayout) rootView, ivShare,
                    rvList, titleView, tv1, tv2, tvDetail, tvIntegralCount, tvIntegralTitle, vTop);
        }
        // Turns the numeric ID into its resource name so the exception text identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
