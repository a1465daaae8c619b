/*
 * Binds the product list layout, holding a Banner, a RecyclerView and a TitleView found under a
 * ConstraintLayout root. inflate inflates the layout and passes its root to bind, which resolves
 * the three ids in order and throws for the first missing one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;
import com.youth.banner.Banner;

public final class FragmentProductListBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Banner banner;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final TitleView titleView;

    /**
     * Only bind calls this, after confirming all three views exist.
     */
    private FragmentProductListBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull Banner banner, @NonNull RecyclerView recyclerView,
                                       @NonNull TitleView titleView) {
        this.rootView = rootView;
        this.banner = banner;
        this.recyclerView = recyclerView;
        this.titleView = titleView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentProductListBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the returned view is the layout root that bind searches, not
        // the parent.
        View root = inflater.inflate(R.layout.fragment_product_list, parent, false);
        // Requires a non-null parent when true, since addView is invoked on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentProductListBinding bind(@NonNull View rootView) {
        int id;
        // A break skips the return and reaches the throw with id still set to the failed lookup;
        // if banner and title_view are both absent, banner is named.
        missingId: {
            id = R.id.banner;
            Banner banner = rootView.findViewById(id);
            if (banner == null) {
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

            return new FragmentProductListBinding((ConstraintLayout) rootView, banner, recyclerView,
                    titleView);
        }
        // Turns the id into its resource name, e.g. one ending in id/recycler_view, for the
        // exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
