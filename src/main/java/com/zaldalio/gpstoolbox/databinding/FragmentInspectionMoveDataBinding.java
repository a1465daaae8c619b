/*
 * Gives typed, non-null access to the six views of the fragment_inspection_move_data layout. The
 * inflate overloads create the view tree from that layout and pass its root to bind. bind finds
 * btnPaste, llBottomBar, the two RecyclerViews, rlTopToolbar and titleView in that order and only
 * then builds the binding, so a returned instance always holds all six. A tree missing any of them
 * raises an exception naming the first absent ID, and a root that is not a ConstraintLayout fails
 * the cast in bind.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInspectionMoveDataBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button btnPaste;

    @NonNull
    public final LinearLayout llBottomBar;

    @NonNull
    public final RecyclerView recyCloudDatas;

    @NonNull
    public final RecyclerView recylistFolderIndex;

    @NonNull
    public final RelativeLayout rlTopToolbar;

    @NonNull
    public final TitleView titleView;

    /**
     * Private so that only bind, after its null checks, can create an instance.
     */
    private FragmentInspectionMoveDataBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnPaste,
            @NonNull LinearLayout llBottomBar, @NonNull RecyclerView recyCloudDatas,
            @NonNull RecyclerView recylistFolderIndex, @NonNull RelativeLayout rlTopToolbar,
            @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.btnPaste = btnPaste;
        this.llBottomBar = llBottomBar;
        this.recyCloudDatas = recyCloudDatas;
        this.recylistFolderIndex = recylistFolderIndex;
        this.rlTopToolbar = rlTopToolbar;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentInspectionMoveDataBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means the root keeps no parent-derived layout parameters and is not
        // attached anywhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentInspectionMoveDataBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed to false so that inflate returns the new root rather than the
        // parent. The parent only shapes the root's layout parameters, and addView attaches it
        // when asked, which needs a non-null parent.
        View root = inflater.inflate(R.layout.fragment_inspection_move_data, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentInspectionMoveDataBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        int id;
        // id is set before each lookup. For example, if btn_paste and ll_bottom_bar are found but
        // recy_cloud_datas is not, the block exits holding R.id.recy_cloud_datas, and that name
        // goes into the message.
        missingId: {
            id = R.id.btn_paste;
            Button btnPaste = rootView.findViewById(id);
            if (btnPaste == null) {
                break missingId;
            }

            id = R.id.ll_bottom_bar;
            LinearLayout llBottomBar = rootView.findViewById(id);
            if (llBottomBar == null) {
                break missingId;
            }

            id = R.id.recy_cloud_datas;
            RecyclerView recyCloudDatas = rootView.findViewById(id);
            if (recyCloudDatas == null) {
                break missingId;
            }

            id = R.id.recylist_folder_index;
            RecyclerView recylistFolderIndex = rootView.findViewById(id);
            if (recylistFolderIndex == null) {
                break missingId;
            }

            id = R.id.rl_top_toolbar;
            RelativeLayout rlTopToolbar = rootView.findViewById(id);
            if (rlTopToolbar == null) {
                break missingId;
            }

            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(id);
            if (titleView == null) {
                break missingId;
            }

            // The cast to ConstraintLayout happens only here, after all six views were found.
            return new FragmentInspectionMoveDataBinding((ConstraintLayout) rootView, btnPaste, llBottomBar,
                    recyCloudDatas, recylistFolderIndex, rlTopToolbar, titleView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }
}
