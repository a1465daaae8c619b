/*
 * Gives typed references to the fragment_app_setting layout's RecyclerView, TitleView and two
 * labels under a ConstraintLayout root. inflate creates that tree and forwards it to bind. bind
 * checks each child in a fixed order and then builds the immutable instance, or throws
 * NullPointerException naming the first id it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * All four public fields are final and non-null once an instance exists, since bind is the only
 * path to the constructor.
 */
@SuppressWarnings("all")
public final class FragmentAppSettingBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final TextView tvCopyright;

    private FragmentAppSettingBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvCopyright) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
        this.tvConfirm = tvConfirm;
        this.tvCopyright = tvCopyright;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentAppSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching, then adds the root to parent only when asked. Passing true
        // with a null parent throws at addView.
        View root = inflater.inflate(R.layout.fragment_app_setting, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentAppSettingBinding bind(@NonNull View rootView) {
        // Looks up every required view; the first one missing is reported by its resource name.
        int id;
        // Each failed lookup breaks out of this block with id still set to that lookup's id,
        // skipping the remaining checks and the constructor.
        missingId:
        {
            // Order decides which id is reported when more than one is missing. If recycler_view
            // and tv_copyright are both absent, only recycler_view is named.
            id = R.id.recycler_view;
            RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
            if (recyclerView == null) {
                break missingId;
            }

            // title_view is one app-wide id constant that other layouts use as well. The lookup is
            // confined to rootView's own subtree, so it finds only this layout's view.
            id = R.id.title_view;
            TitleView titleView = rootView.findViewById(R.id.title_view);
            if (titleView == null) {
                break missingId;
            }

            id = R.id.tv_confirm;
            TextView tvConfirm = rootView.findViewById(R.id.tv_confirm);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tv_copyright;
            TextView tvCopyright = rootView.findViewById(R.id.tv_copyright);
            if (tvCopyright == null) {
                break missingId;
            }

            // Casting the root means bind also fails, with ClassCastException, when called on a
            // tree whose top view is not a ConstraintLayout.
            return new FragmentAppSettingBinding((ConstraintLayout) rootView, recyclerView, titleView,
                    tvConfirm, tvCopyright);
        }
        // Uses the tree's Resources to turn the numeric id into its qualified name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
