/*
 * Wraps the fragment_inspection_data_list layout so callers reach its twenty views through typed,
 * non-null fields instead of repeated findViewById calls. Both inflate overloads build the view
 * tree and pass its root to bind. bind can also be called on a tree that was inflated elsewhere.
 * It looks up every required ID in a fixed order and hands the results to the private constructor.
 * An instance exists only when all twenty views were found, so every field is set once and never
 * changes. The root must be a ConstraintLayout, because bind casts it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInspectionDataListBinding implements ViewBinding {
    /**
     * Kept private and exposed only through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivDone;

    @NonNull
    public final LinearLayout llBottomMenus;

    @NonNull
    public final LinearLayout llTopIndexBar;

    @NonNull
    public final LinearLayout llTopMenus;

    @NonNull
    public final LRecyclerView lrvTeam;

    @NonNull
    public final RelativeLayout rlAdd;

    @NonNull
    public final RelativeLayout rlBottomToolbar;

    @NonNull
    public final RelativeLayout rlCreateFolder;

    @NonNull
    public final RelativeLayout rlSortParent;

    @NonNull
    public final RelativeLayout rlUpload;

    @NonNull
    public final RecyclerView rvFolderIndex;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvAdd;

    @NonNull
    public final TextView tvCreate;

    @NonNull
    public final TextView tvDelete;

    @NonNull
    public final TextView tvMove;

    @NonNull
    public final TextView tvSelectAll;

    @NonNull
    public final TextView tvSelectedSize;

    @NonNull
    public final TextView tvSort;

    @NonNull
    public final TextView tvUpload;

    /**
     * Private so that instances come only from bind, which has already checked every argument for
     * null; the constructor only stores the references in parameter order.
     */
    private FragmentInspectionDataListBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivDone,
            @NonNull LinearLayout llBottomMenus, @NonNull LinearLayout llTopIndexBar,
            @NonNull LinearLayout llTopMenus, @NonNull LRecyclerView lrvTeam, @NonNull RelativeLayout rlAdd,
            @NonNull RelativeLayout rlBottomToolbar, @NonNull RelativeLayout rlCreateFolder,
            @NonNull RelativeLayout rlSortParent, @NonNull RelativeLayout rlUpload,
            @NonNull RecyclerView rvFolderIndex, @NonNull TitleView titleView, @NonNull TextView tvAdd,
            @NonNull TextView tvCreate, @NonNull TextView tvDelete, @NonNull TextView tvMove,
            @NonNull TextView tvSelectAll, @NonNull TextView tvSelectedSize, @NonNull TextView tvSort,
            @NonNull TextView tvUpload) {
        this.rootView = rootView;
        this.ivDone = ivDone;
        this.llBottomMenus = llBottomMenus;
        this.llTopIndexBar = llTopIndexBar;
        this.llTopMenus = llTopMenus;
        this.lrvTeam = lrvTeam;
        this.rlAdd = rlAdd;
        this.rlBottomToolbar = rlBottomToolbar;
        this.rlCreateFolder = rlCreateFolder;
        this.rlSortParent = rlSortParent;
        this.rlUpload = rlUpload;
        this.rvFolderIndex = rvFolderIndex;
        this.titleView = titleView;
        this.tvAdd = tvAdd;
        this.tvCreate = tvCreate;
        this.tvDelete = tvDelete;
        this.tvMove = tvMove;
        this.tvSelectAll = tvSelectAll;
        this.tvSelectedSize = tvSelectedSize;
        this.tvSort = tvSort;
        this.tvUpload = tvUpload;
    }

    /**
     * Returns the same ConstraintLayout on every call; the return type is narrowed from the View
     * that ViewBinding declares, so callers need no cast.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent, LayoutInflater does not resolve the root's layout attributes from XML
     * against any container, and nothing is attached.
     */
    @NonNull
    public static FragmentInspectionDataListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInspectionDataListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, even when attaching is requested, because
        // LayoutInflater returns the parent rather than the inflated root when it attaches. The
        // parent is still passed so that fitting layout parameters are built for the root, and the
        // addView below does the attaching instead.
        View root = inflater.inflate(R.layout.fragment_inspection_data_list, parent, false);
        // Passing attachToParent as true requires a non-null parent, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Accepts any view tree that carries this layout's IDs; findViewById searches the root and all
     * its descendants, so the views may sit at any depth.
     */
    @NonNull
    public static FragmentInspectionDataListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // Each step stores the ID before its lookup. When a view is absent, breaking out of this
        // labeled block leaves id naming exactly that view, and because lookups run in field
        // order, the first absent one is reported. For example, if ivDone through tvCreate are
        // found but tv_delete is not, the block exits holding R.id.tv_delete and the message names
        // tv_delete.
        missingId: {
            id = R.id.iv_done;
            ImageView ivDone = rootView.findViewById(id);
            if (ivDone == null) {
                break missingId;
            }

            id = R.id.ll_bottom_menus;
            LinearLayout llBottomMenus = rootView.findViewById(id);
            if (llBottomMenus == null) {
                break missingId;
            }

            id = R.id.ll_top_index_bar;
            LinearLayout llTopIndexBar = rootView.findViewById(id);
            if (llTopIndexBar == null) {
                break missingId;
            }

            id = R.id.ll_top_menus;
            LinearLayout llTopMenus = rootView.findViewById(id);
            if (llTopMenus == null) {
                break missingId;
            }

            id = R.id.lrv_team;
            LRecyclerView lrvTeam = rootView.findViewById(id);
            if (lrvTeam == null) {
                break missingId;
            }

            id = R.id.rl_add;
            RelativeLayout rlAdd = rootView.findViewById(id);
            if (rlAdd == null) {
                break missingId;
            }

            id = R.id.rl_bottom_toolbar;
            RelativeLayout rlBottomToolbar = rootView.findViewById(id);
            if (rlBottomToolbar == null) {
                break missingId;
            }

            id = R.id.rl_create_folder;
            RelativeLayout rlCreateFolder = rootView.findViewById(id);
            if (rlCreateFolder == null) {
                break missingId;
            }

            id = R.id.rl_sort_parent;
            RelativeLayout rlSortParent = rootView.findViewById(id);
            if (rlSortParent == null) {
                break missingId;
            }

            id = R.id.rl_upload;
            RelativeLayout rlUpload = rootView.findViewById(id);
            if (rlUpload == null) {
                break missingId;
            }

            id = R.id.rv_folder_index;
            RecyclerView rvFolderIndex = rootView.findViewById(id);
            if (rvFolderIndex == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_add;
            TextView tvAdd = rootView.findViewById(id);
            if (tvAdd == null) {
                break missingId;
            }

            id = R.id.tv_create;
            TextView tvCreate = rootView.findViewById(id);
            if (tvCreate == null) {
                break missingId;
            }

            id = R.id.tv_delete;
            TextView tvDelete = rootView.findViewById(id);
            if (tvDelete == null) {
                break missingId;
            }

            id = R.id.tv_move;
            TextView tvMove = rootView.findViewById(id);
            if (tvMove == null) {
                break missingId;
            }

            id = R.id.tv_select_all;
            TextView tvSelectAll = rootView.findViewById(id);
            if (tvSelectAll == null) {
                break missingId;
            }

            id = R.id.tv_selected_size;
            TextView tvSelectedSize = rootView.findViewById(id);
            if (tvSelectedSize == null) {
                break missingId;
            }

            // The R field name follows the ID as written in the layout, so renaming tvSort there
            // means changing this line too.
            id = R.id.tvSort;
            TextView tvSort = rootView.findViewById(id);
            if (tvSort == null) {
                break missingId;
            }

            id = R.id.tv_upload;
            TextView tvUpload = rootView.findViewById(id);
            if (tvUpload == null) {
                break missingId;
            }

            // Reached only when all twenty lookups succeed. The cast throws ClassCastException if
            // the root is not a ConstraintLayout, and since it comes after the lookups, a missing
            // view is reported first.
            return new FragmentInspectionDataListBinding((ConstraintLayout) rootView, ivDone, llBottomMenus,
                    llTopIndexBar, llTopMenus, lrvTeam, rlAdd, rlBottomToolbar, rlCreateFolder, rlSortParent,
                    rlUpload, rvFolderIndex, titleView, tvAdd, tvCreate, tvDelete, tvMove, tvSelectAll,
                    tvSelectedSize, tvSort, tvUpload);
        }
        // Turns the numeric ID into its resource name, such as
        // com.zaldalio.gpstoolbox:id/tv_upload, so the message is readable. The exception type
        // is NullPointerException even though nothing was dereferenced.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
