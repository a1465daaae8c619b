/*
 * Binds the fragment_connect_apparatus layout to typed references for its root ConstraintLayout
 * and four children: a Banner from the com.youth.banner library, a RecyclerView, a TitleView and a
 * TextView. Both inflate methods hand their root to bind, which looks up banner, recycler_view,
 * title_view and tv_pay in that order. It builds the object only when all four exist; otherwise it
 * throws a NullPointerException naming the first absent id.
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
import com.youth.banner.Banner;

public final class FragmentConnectApparatusBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPay;

  private FragmentConnectApparatusBinding(@NonNull ConstraintLayout rootView,
      @NonNull Banner banner, @NonNull RecyclerView recyclerView, @NonNull TitleView titleView,
      @NonNull TextView tvPay) {
    this.rootView = rootView;
    this.banner = banner;
    this.recyclerView = recyclerView;
    this.titleView = titleView;
    this.tvPay = tvPay;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentConnectApparatusBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentConnectApparatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_connect_apparatus, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentConnectApparatusBinding bind(@NonNull View rootView) {
    // The first missing view breaks out of the block, leaving its id for the error message.
    int id;
    missingId: {
      id = R.id.banner;
      // Assigning to Banner casts the found view, so the element under banner must be that library
      // class or a subclass. Otherwise ClassCastException is thrown instead of the missing-view
      // error.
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

      id = R.id.tv_pay;
      TextView tvPay = rootView.findViewById(id);
      if (tvPay == null) {
        break missingId;
      }

      return new FragmentConnectApparatusBinding((ConstraintLayout) rootView, banner, recyclerView,
          titleView, tvPay);
    }
    // Reached only by a break, so id holds the first absent id in lookup order. With banner,
    // recycler_view and title_view all found but tv_pay absent, the message names tv_pay.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
