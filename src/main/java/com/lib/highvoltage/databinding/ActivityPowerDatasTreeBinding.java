/*
 * Gives typed, non-null handles to the views of the activity_power_datas_tree layout, so callers
 * never repeat findViewById. Either inflate overload creates the layout and passes its root to
 * bind, or a caller hands an already inflated root straight to bind. bind looks up every required
 * id in a fixed sequence and wraps the two included sub-layouts in their own binding classes. Only
 * then does it call the private constructor, which stores each reference in a final field. A
 * binding is therefore all-or-nothing: it either holds every view or bind throws before an
 * instance exists, and each bind call searches the tree again and returns a new object.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

/**
 * Implements ViewBinding so generic code can reach the inflated tree through getRoot without
 * knowing this class's fields.
 */
public final class ActivityPowerDatasTreeBinding implements ViewBinding {
    /**
     * Backs getRoot. bind fills it with the same ConstraintLayout object that the public rootView
     * field holds, so the two are interchangeable; the trailing underscore keeps it apart from
     * that public field.
     */
    @NonNull
    private final ConstraintLayout rootView_;

    @NonNull
    public final Button btnPick;

    /**
     * Held as a TextView although its name says button, so only TextView methods are available
     * here without a cast.
     */
    @NonNull
    public final TextView btnSort;

    @NonNull
    public final Button btnUpload;

    @NonNull
    public final EditText edtSearch;

    /**
     * Not a View but the binding of the included status bar layout, built by
     * LayoutStatusBarPowerBinding.bind from the included view; reach its children through this
     * object.
     */
    @NonNull
    public final LayoutStatusBarPowerBinding includeStatusBar;

    @NonNull
    public final ImageView ivEditDone;

    @NonNull
    public final ImageView ivSearch;

    @NonNull
    public final LinearLayout layoutPowerCloudCapacity;

    @NonNull
    public final LinearLayout llBottomMenus;

    @NonNull
    public final LinearLayout llEditTopMenus;

    @NonNull
    public final LinearLayout llFlagBar;

    /**
     * Also a nested binding, for the included search bar layout. The separate llSearchBar1 field
     * below is a plain LinearLayout with its own id and is not part of this binding.
     */
    @NonNull
    public final LayoutSearchBarBinding llSearchBar;

    @NonNull
    public final LinearLayout llSearchBar1;

    @NonNull
    public final ProgressBar progressBarPowerCloudCapacity;

    @NonNull
    public final RecyclerView rcylDatas;

    @NonNull
    public final RecyclerView rcylFilterKeys;

    @NonNull
    public final RelativeLayout rlBottomOperation;

    @NonNull
    public final RelativeLayout rlBottomToolbar;

    @NonNull
    public final RelativeLayout rlSortParent;

    @NonNull
    public final RelativeLayout rlTopBars;

    /**
     * Filled from the cast root itself rather than from an id lookup, so it is always the same
     * object as rootView_ and as the value getRoot returns.
     */
    @NonNull
    public final ConstraintLayout rootView;

    @NonNull
    public final TextView tvBottomSelectAll;

    @NonNull
    public final TextView tvBottomSelectCount;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvEditDelete;

    @NonNull
    public final TextView tvEditExport;

    @NonNull
    public final TextView tvEditMove;

    @NonNull
    public final TextView tvEditReverseSelect;

    @NonNull
    public final TextView tvEditSelectAll;

    @NonNull
    public final TextView tvEditUpload;

    @NonNull
    public final TextView tvEdtSelectedSize;

    @NonNull
    public final TextView tvEmpty;

    @NonNull
    public final TextView tvExport;

    @NonNull
    public final TextView tvFlag0;

    @NonNull
    public final TextView tvForceUpload;

    @NonNull
    public final TextView tvImport;

    @NonNull
    public final TextView tvNew;

    @NonNull
    public final TextView tvPowerCloudSize;

    @NonNull
    public final TextView tvPowerLocalSize;

    /**
     * Private so instances come only from bind, which has already null-checked every view it
     * passes; the constructor itself only assigns and validates nothing.
     */
    private ActivityPowerDatasTreeBinding(@NonNull ConstraintLayout rootView_,
            @NonNull Button btnPick, @NonNull TextView btnSort, @NonNull Button btnUpload,
            @NonNull EditText edtSearch, @NonNull LayoutStatusBarPowerBinding includeStatusBar,
            @NonNull ImageView ivEditDone, @NonNull ImageView ivSearch,
            @NonNull LinearLayout layoutPowerCloudCapacity, @NonNull LinearLayout llBottomMenus,
            @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llFlagBar,
            @NonNull LayoutSearchBarBinding llSearchBar, @NonNull LinearLayout llSearchBar1,
            @NonNull ProgressBar progressBarPowerCloudCapacity, @NonNull RecyclerView rcylDatas,
            @NonNull RecyclerView rcylFilterKeys, @NonNull RelativeLayout rlBottomOperation,
            @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlSortParent,
            @NonNull RelativeLayout rlTopBars, @NonNull ConstraintLayout rootView,
            @NonNull TextView tvBottomSelectAll, @NonNull TextView tvBottomSelectCount,
            @NonNull TextView tvCreate, @NonNull TextView tvEditDelete,
            @NonNull TextView tvEditExport, @NonNull TextView tvEditMove,
            @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
            @NonNull TextView tvEditUpload, @NonNull TextView tvEdtSelectedSize,
            @NonNull TextView tvEmpty, @NonNull TextView tvExport, @NonNull TextView tvFlag0,
            @NonNull TextView tvForceUpload, @NonNull TextView tvImport, @NonNull TextView tvNew,
            @NonNull TextView tvPowerCloudSize, @NonNull TextView tvPowerLocalSize) {
        this.rootView_ = rootView_;
        this.btnPick = btnPick;
        this.btnSort = btnSort;
        this.btnUpload = btnUpload;
        this.edtSearch = edtSearch;
        this.includeStatusBar = includeStatusBar;
        this.ivEditDone = ivEditDone;
        this.ivSearch = ivSearch;
        this.layoutPowerCloudCapacity = layoutPowerCloudCapacity;
        this.llBottomMenus = llBottomMenus;
        this.llEditTopMenus = llEditTopMenus;
        this.llFlagBar = llFlagBar;
        this.llSearchBar = llSearchBar;
        this.llSearchBar1 = llSearchBar1;
        this.progressBarPowerCloudCapacity = progressBarPowerCloudCapacity;
        this.rcylDatas = rcylDatas;
        this.rcylFilterKeys = rcylFilterKeys;
        this.rlBottomOperation = rlBottomOperation;
        this.rlBottomToolbar = rlBottomToolbar;
        this.rlSortParent = rlSortParent;
        this.rlTopBars = rlTopBars;
        this.rootView = rootView;
        this.tvBottomSelectAll = tvBottomSelectAll;
        this.tvBottomSelectCount = tvBottomSelectCount;
        this.tvCreate = tvCreate;
        this.tvEditDelete = tvEditDelete;
        this.tvEditExport = tvEditExport;
        this.tvEditMove = tvEditMove;
        this.tvEditReverseSelect = tvEditReverseSelect;
        this.tvEditSelectAll = tvEditSelectAll;
        this.tvEditUpload = tvEditUpload;
        this.tvEdtSelectedSize = tvEdtSelectedSize;
        this.tvEmpty = tvEmpty;
        this.tvExport = tvExport;
        this.tvFlag0 = tvFlag0;
        this.tvForceUpload = tvForceUpload;
        this.tvImport = tvImport;
        this.tvNew = tvNew;
        this.tvPowerCloudSize = tvPowerCloudSize;
        this.tvPowerLocalSize = tvPowerLocalSize;
    }

    /**
     * Returns the top-level ConstraintLayout that bind received; the reference is final and never
     * changes after construction.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView_;
    }

    /**
     * Inflates with no parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static ActivityPowerDatasTreeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * A non-null parent supplies the LayoutParams type used for the root's layout parameters, even
     * when attachToParent is false.
     */
    @NonNull
    public static ActivityPowerDatasTreeBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here because inflating with true would return the parent
        // instead of the layout root, and bind needs the root itself; attaching is done separately
        // below.
        View root = inflater.inflate(R.layout.activity_power_datas_tree, parent, false);
        // attachToParent true requires a non-null parent, since addView is then called on it. The
        // view is added before bind runs, so a missing id still throws after the view is already
        // in the parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree contains every required id and whose root is a
     * ConstraintLayout. It searches the tree with findViewById for each id in turn and fails on
     * the first one that is absent.
     */
    @NonNull
    public static ActivityPowerDatasTreeBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // The labeled block lets every failed lookup jump to the same error code with a single
        // break. id is declared outside it so that, after the break, it still holds the id whose
        // lookup failed.
        missingId: {
            id = R.id.btn_pick;
            Button btnPick = rootView.findViewById(id);
            if (btnPick == null) {
                break missingId;
            }

            id = R.id.btnSort;
            TextView btnSort = rootView.findViewById(id);
            if (btnSort == null) {
                break missingId;
            }

            id = R.id.btn_upload;
            Button btnUpload = rootView.findViewById(id);
            if (btnUpload == null) {
                break missingId;
            }

            id = R.id.edt_search;
            EditText edtSearch = rootView.findViewById(id);
            if (edtSearch == null) {
                break missingId;
            }

            // The include is found as a plain View and then wrapped, so a missing include fails
            // here with the include's own id. Lookups inside the included layout happen in
            // LayoutStatusBarPowerBinding.bind, not in this method.
            id = R.id.include_status_bar;
            View includeStatusBar = rootView.findViewById(id);
            if (includeStatusBar == null) {
                break missingId;
            }
            LayoutStatusBarPowerBinding binding_includeStatusBar = LayoutStatusBarPowerBinding.bind(includeStatusBar);

            id = R.id.iv_edit_done;
            ImageView ivEditDone = rootView.findViewById(id);
            if (ivEditDone == null) {
                break missingId;
            }

            id = R.id.iv_search;
            ImageView ivSearch = rootView.findViewById(id);
            if (ivSearch == null) {
                break missingId;
            }

            id = R.id.layout_power_cloud_capacity;
            LinearLayout layoutPowerCloudCapacity = rootView.findViewById(id);
            if (layoutPowerCloudCapacity == null) {
                break missingId;
            }

            id = R.id.ll_bottom_menus;
            LinearLayout llBottomMenus = rootView.findViewById(id);
            if (llBottomMenus == null) {
                break missingId;
            }

            id = R.id.ll_edit_top_menus;
            LinearLayout llEditTopMenus = rootView.findViewById(id);
            if (llEditTopMenus == null) {
                break missingId;
            }

            id = R.id.ll_flag_bar;
            LinearLayout llFlagBar = rootView.findViewById(id);
            if (llFlagBar == null) {
                break missingId;
            }

            // Same pattern as the status bar: the included search bar is located by id and handed
            // to LayoutSearchBarBinding.bind, and the nested binding is what gets stored.
            id = R.id.ll_search_bar;
            View llSearchBar = rootView.findViewById(id);
            if (llSearchBar == null) {
                break missingId;
            }
            LayoutSearchBarBinding binding_llSearchBar = LayoutSearchBarBinding.bind(llSearchBar);

            id = R.id.ll_search_bar1;
            LinearLayout llSearchBar1 = rootView.findViewById(id);
            if (llSearchBar1 == null) {
                break missingId;
            }

            id = R.id.progress_bar_power_cloud_capacity;
            ProgressBar progressBarPowerCloudCapacity = rootView.findViewById(id);
            if (progressBarPowerCloudCapacity == null) {
                break missingId;
            }

            id = R.id.rcyl_datas;
            RecyclerView rcylDatas = rootView.findViewById(id);
            if (rcylDatas == null) {
                break missingId;
            }

            id = R.id.rcyl_filter_keys;
            RecyclerView rcylFilterKeys = rootView.findViewById(id);
            if (rcylFilterKeys == null) {
                break missingId;
            }

            id = R.id.rl_bottom_operation;
            RelativeLayout rlBottomOperation = rootView.findViewById(id);
            if (rlBottomOperation == null) {
                break missingId;
            }

            id = R.id.rl_bottom_toolbar;
            RelativeLayout rlBottomToolbar = rootView.findViewById(id);
            if (rlBottomToolbar == null) {
                break missingId;
            }

            id = R.id.rl_sort_parent;
            RelativeLayout rlSortParent = rootView.findViewById(id);
            if (rlSortParent == null) {
                break missingId;
            }

            id = R.id.rl_top_bars;
            RelativeLayout rlTopBars = rootView.findViewById(id);
            if (rlTopBars == null) {
                break missingId;
            }

            // The root is cast rather than looked up. If it is not a ConstraintLayout, a
            // ClassCastException is thrown here, after the preceding lookups have succeeded,
            // instead of the missing-view error.
            ConstraintLayout rootView_ = (ConstraintLayout) rootView;

            id = R.id.tv_bottom_select_all;
            TextView tvBottomSelectAll = rootView.findViewById(id);
            if (tvBottomSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_bottom_select_count;
            TextView tvBottomSelectCount = rootView.findViewById(id);
            if (tvBottomSelectCount == null) {
                break missingId;
            }

            id = R.id.tv_create;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tv_edit_delete;
            TextView tvEditDelete = rootView.findViewById(id);
            if (tvEditDelete == null) {
                break missingId;
            }

            id = R.id.tv_edit_export;
            TextView tvEditExport = rootView.findViewById(id);
            if (tvEditExport == null) {
                break missingId;
            }

            id = R.id.tv_edit_move;
            TextView tvEditMove = rootView.findViewById(id);
            if (tvEditMove == null) {
                break missingId;
            }

            id = R.id.tv_edit_reverse_select;
            TextView tvEditReverseSelect = rootView.findViewById(id);
            if (tvEditReverseSelect == null) {
                break missingId;
            }

            id = R.id.tv_edit_select_all;
            TextView tvEditSelectAll = rootView.findViewById(id);
            if (tvEditSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_edit_upload;
            TextView tvEditUpload = rootView.findViewById(id);
            if (tvEditUpload == null) {
                break missingId;
            }

            id = R.id.tv_edt_selected_size;
            TextView tvEdtSelectedSize = rootView.findViewById(id);
            if (tvEdtSelectedSize == null) {
                break missingId;
            }

            id = R.id.tv_empty;
            TextView tvEmpty = rootView.findViewById(id);
            if (tvEmpty == null) {
                break missingId;
            }

            id = R.id.tv_export;
            TextView tvExport = rootView.findViewById(id);
            if (tvExport == null) {
                break missingId;
            }

            id = R.id.tv_flag_0;
            TextView tvFlag0 = rootView.findViewById(id);
            if (tvFlag0 == null) {
                break missingId;
            }

            id = R.id.tv_force_upload;
            TextView tvForceUpload = rootView.findViewById(id);
            if (tvForceUpload == null) {
                break missingId;
            }

            id = R.id.tv_import;
            TextView tvImport = rootView.findViewById(id);
            if (tvImport == null) {
                break missingId;
            }

            id = R.id.tv_new;
            TextView tvNew = rootView.findViewById(id);
            if (tvNew == null) {
                break missingId;
            }

            id = R.id.tv_power_cloud_size;
            TextView tvPowerCloudSize = rootView.findViewById(id);
            if (tvPowerCloudSize == null) {
                break missingId;
            }

            id = R.id.tv_power_local_size;
            TextView tvPowerLocalSize = rootView.findViewById(id);
            if (tvPowerLocalSize == null) {
                break missingId;
            }

            // Reached only when every lookup found a view, so all constructor arguments are
            // non-null. Both ConstraintLayout arguments are the same root object: the first
            // becomes rootView_, which getRoot returns, and the local rootView_ becomes the public
            // rootView field.
            return new ActivityPowerDatasTreeBinding((ConstraintLayout) rootView, btnPick, btnSort,
                    btnUpload, edtSearch, binding_includeStatusBar, ivEditDone, ivSearch,
                    layoutPowerCloudCapacity, llBottomMenus, llEditTopMenus, llFlagBar,
                    binding_llSearchBar, llSearchBar1, progressBarPowerCloudCapacity, rcylDatas,
                    rcylFilterKeys, rlBottomOperation, rlBottomToolbar, rlSortParent, rlTopBars,
                    rootView_, tvBottomSelectAll, tvBottomSelectCount, tvCreate, tvEditDelete,
                    tvEditExport, tvEditMove, tvEditReverseSelect, tvEditSelectAll, tvEditUpload,
                    tvEdtSelectedSize, tvEmpty, tvExport, tvFlag0, tvForceUpload, tvImport, tvNew,
                    tvPowerCloudSize, tvPowerLocalSize);
        }
        // Reached only through a break. id names the first absent view, and getResourceName turns
        // it into the package:type/entry form used in the message.
        String missingId = rootView.getResources().getResourceName(id);
        // For example, if the layout had no tv_empty view, the lookups before it pass and the
        // tv_empty lookup returns null. id stays R.id.tv_empty, and the exception text ends in
        // id/tv_empty. Views after it are never checked, so only the first gap is reported.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
