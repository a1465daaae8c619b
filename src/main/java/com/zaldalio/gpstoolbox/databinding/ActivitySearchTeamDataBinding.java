/*
 * Gives typed access to the views of the activity_search_team_data layout, whose root is a
 * RelativeLayout. inflate builds the tree and hands it to bind. bind resolves eighteen child views
 * by ID one after another and, at the first absent one, throws a NullPointerException carrying
 * that ID's resource name. Only a fully resolved tree reaches the private constructor, so every
 * public field is non-null afterwards. The root is reachable through both getRoot and the public
 * rootView field, which refer to the same object.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivitySearchTeamDataBinding implements ViewBinding {
    /**
     * Backing field for getRoot. bind fills it and the public rootView field with the same cast
     * root.
     */
    private final RelativeLayout rootView_;

    @NonNull
    public final RelativeLayout rootView;
    @NonNull
    public final EditText etKey;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivDone;
    @NonNull
    public final ListView listHis;
    @NonNull
    public final LinearLayout llTopMenus;
    @NonNull
    public final RelativeLayout rlayoutButtom;
    /**
     * Bound as a LinearLayout in this layout. The type assigned in bind must match the view class
     * in the XML, or a ClassCastException follows.
     */
    @NonNull
    public final LinearLayout rlayoutTop;
    @NonNull
    public final RecyclerView rvDatas;
    @NonNull
    public final ConstraintLayout statusBar;
    @NonNull
    public final Guideline toolbarTopGuideline;
    @NonNull
    public final TextView tvEditCopy;
    @NonNull
    public final TextView tvEditDelete;
    @NonNull
    public final TextView tvEditMove;
    @NonNull
    public final TextView tvEditReview;
    @NonNull
    public final TextView tvEditSelectAll;
    @NonNull
    public final TextView tvEdtSelectedSize;
    @NonNull
    public final TextView tvSearch;
    @NonNull
    public final TextView txtMsg;

    /**
     * Private. Arguments come in the constructor's own order, not field order: the root is passed
     * first and again ninth as rootView.
     */
    private ActivitySearchTeamDataBinding(@NonNull RelativeLayout rootView_,
            @NonNull EditText etKey, @NonNull ImageView ivBack, @NonNull ImageView ivDone,
            @NonNull ListView listHis, @NonNull LinearLayout llTopMenus,
            @NonNull RelativeLayout rlayoutButtom, @NonNull LinearLayout rlayoutTop,
            @NonNull RelativeLayout rootView, @NonNull RecyclerView rvDatas,
            @NonNull ConstraintLayout statusBar, @NonNull Guideline toolbarTopGuideline,
            @NonNull TextView tvEditCopy, @NonNull TextView tvEditDelete,
            @NonNull TextView tvEditMove, @NonNull TextView tvEditReview,
            @NonNull TextView tvEditSelectAll, @NonNull TextView tvEdtSelectedSize,
            @NonNull TextView tvSearch, @NonNull TextView txtMsg) {
        this.rootView_ = rootView_;
        this.etKey = etKey;
        this.ivBack = ivBack;
        this.ivDone = ivDone;
        this.listHis = listHis;
        this.llTopMenus = llTopMenus;
        this.rlayoutButtom = rlayoutButtom;
        this.rlayoutTop = rlayoutTop;
        this.rootView = rootView;
        this.rvDatas = rvDatas;
        this.statusBar = statusBar;
        this.toolbarTopGuideline = toolbarTopGuideline;
        this.tvEditCopy = tvEditCopy;
        this.tvEditDelete = tvEditDelete;
        this.tvEditMove = tvEditMove;
        this.tvEditReview = tvEditReview;
        this.tvEditSelectAll = tvEditSelectAll;
        this.tvEdtSelectedSize = tvEdtSelectedSize;
        this.tvSearch = tvSearch;
        this.txtMsg = txtMsg;
    }

    @Override
    @NonNull
    public RelativeLayout getRoot() {
        return rootView_;
    }

    @NonNull
    public static ActivitySearchTeamDataBinding inflate(@NonNull LayoutInflater inflater) {
        // Shorthand for inflating with no parent, which means no parent layout parameters and no
        // attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySearchTeamDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false so the returned view is the layout root even when a parent is given; the
        // parent then only supplies layout parameters.
        View root = inflater.inflate(R.layout.activity_search_team_data, parent, false);
        // Attaches by hand after inflation. This needs a non-null parent, otherwise addView throws
        // a NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts a tree rooted in a RelativeLayout. Each findViewById result is cast to its declared
     * type on assignment, so a view with the right ID but another class throws ClassCastException
     * rather than the missing-ID error.
     */
    @NonNull
    public static ActivitySearchTeamDataBinding bind(@NonNull View rootView) {
        int id;
        missingId:
        {
            // The order of these checks decides which ID gets reported. For example, if both etKey
            // and txtMsg are absent, only etKey appears in the message, because the first break
            // skips every later lookup.
            id = R.id.etKey;
            EditText etKey = rootView.findViewById(id);
            if (etKey == null) {
                break missingId;
            }

            id = R.id.iv_back;
            ImageView ivBack = rootView.findViewById(id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.iv_done;
            ImageView ivDone = rootView.findViewById(id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.listHis;
            ListView listHis = rootView.findViewById(id);
            if (listHis == null) {
                break missingId;
            }

            id = R.id.ll_top_menus;
            LinearLayout llTopMenus = rootView.findViewById(id);
            if (llTopMenus == null) {
                break missingId;
            }

            id = R.id.rlayoutButtom;
            RelativeLayout rlayoutButtom = rootView.findViewById(id);
            if (rlayoutButtom == null) {
                break missingId;
            }

            id = R.id.rlayoutTop;
            LinearLayout rlayoutTop = rootView.findViewById(id);
            if (rlayoutTop == null) {
                break missingId;
            }

            // The cast comes after seven lookups, so a root that is not a RelativeLayout is only
            // detected if those succeed first.
            RelativeLayout rootView_ = (RelativeLayout) rootView;

            id = R.id.rv_datas;
            RecyclerView rvDatas = rootView.findViewById(id);
            if (rvDatas == null) {
                break missingId;
            }

            id = R.id.status_bar;
            ConstraintLayout statusBar = rootView.findViewById(id);
            if (statusBar == null) {
                break missingId;
            }

            id = R.id.toolbar_top_guideline;
            Guideline toolbarTopGuideline = rootView.findViewById(id);
            if (toolbarTopGuideline == null) {
                break missingId;
            }

            id = R.id.tv_edit_copy;
            TextView tvEditCopy = rootView.findViewById(id);
            if (tvEditCopy == null) {
                break missingId;
            }

            id = R.id.tv_edit_delete;
            TextView tvEditDelete = rootView.findViewById(id);
            if (tvEditDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit_move;
            TextView tvEditMove = rootView.findViewById(id);
            if (tvEditMove == null) {
                break missingId;
            }

            id = R.id.tv_edit_review;
            TextView tvEditReview = rootView.findViewById(id);
            if (tvEditReview == null) {
                break missingId;
            }

            id = R.id.tv_edit_select_all;
            TextView tvEditSelectAll = rootView.findViewById(id);
            if (tvEditSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_edt_selected_size;
            TextView tvEdtSelectedSize = rootView.findViewById(id);
            if (tvEdtSelectedSize == null) {
                break missingId;
            }

            id = R.id.tv_search;
            TextView tvSearch = rootView.findViewById(id);
            if (tvSearch == null) {
                break missingId;
            }

            id = R.id.txtMsg;
            TextView txtMsg = rootView.findViewById(id);
            if (txtMsg == null) {
                break missingId;
            }

            // The root is passed twice: as the first argument, which backs getRoot, and as
            // rootView_, which fills the public rootView field.
            return new ActivitySearchTeamDataBinding((RelativeLayout) rootView, etKey, ivBack, ivDone,
                    listHis, llTopMenus, rlayoutButtom, rlayoutTop, rootView_, rvDatas, statusBar,
                    toolbarTopGuideline, tvEditCopy, tvEditDelete, tvEditMove, tvEditReview,
                    tvEditSelectAll, tvEdtSelectedSize, tvSearch, txtMsg);
        }
        // id still holds the ID set just before the failed lookup, so getResourceName reports
        // exactly the view that was missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
