/*
 * Binds the fragment_datas layout, whose LinearLayout root contains two buttons, a title bar, a
 * TabLayout, a ViewPager, an indicator container and a tips TextView. inflate builds the tree and
 * hands it to bind. bind looks up all seven ids in turn and throws naming the first one absent;
 * otherwise it creates an instance whose final fields keep those references.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;

/**
 * A view binding class for the layout file R.layout.fragment_datas.
 */
public final class FragmentDatasBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with ID btnCode.
   */
  @NonNull
  public final ImageButton btnCode;

  /**
   * The view with ID btnGoHome.
   */
  @NonNull
  public final ImageView btnGoHome;

  /**
   * The view with ID layindicator.
   */
  @NonNull
  public final LinearLayout layindicator;

  /**
   * The view with ID tab_layout.
   */
  @NonNull
  public final TabLayout tabLayout;

  /**
   * The view with ID titleBar.
   */
  @NonNull
  public final ConstraintLayout titleBar;

  /**
   * The view with ID tv_tips_new.
   */
  @NonNull
  public final TextView tvTipsNew;

  /**
   * The view with ID vp_fragments.
   */
  @NonNull
  public final ViewPager vpFragments;

  private FragmentDatasBinding(@NonNull LinearLayout rootView, @NonNull ImageButton btnCode,
      @NonNull ImageView btnGoHome, @NonNull LinearLayout layindicator,
      @NonNull TabLayout tabLayout, @NonNull ConstraintLayout titleBar,
      @NonNull TextView tvTipsNew, @NonNull ViewPager vpFragments) {
    this.rootView = rootView;
    this.btnCode = btnCode;
    this.btnGoHome = btnGoHome;
    this.layindicator = layindicator;
    this.tabLayout = tabLayout;
    this.titleBar = titleBar;
    this.tvTipsNew = tvTipsNew;
    this.vpFragments = vpFragments;
  }

  /**
   * Returns the LinearLayout root given to bind.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with parent for LayoutParams but never lets the inflater attach; attachToParent true
   * adds the root via addView and needs a non-null parent.
   */
  @NonNull
  public static FragmentDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, since the return casts it after every lookup has succeeded;
   * any other class throws ClassCastException.
   */
  @NonNull
  public static FragmentDatasBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first required view that is not found.
    missingId: {
      // btnCode is checked first, so a tree missing both btnCode and vp_fragments reports btnCode.
      id = R.id.btnCode;
      ImageButton btnCode = rootView.findViewById(id);
      if (btnCode == null) {
        break missingId;
      }

      id = R.id.btnGoHome;
      // The lookup result is cast to ImageView; a view with this id of an unrelated class throws
      // ClassCastException rather than returning null.
      ImageView btnGoHome = rootView.findViewById(id);
      if (btnGoHome == null) {
        break missingId;
      }

      id = R.id.layindicator;
      LinearLayout layindicator = rootView.findViewById(id);
      if (layindicator == null) {
        break missingId;
      }

      id = R.id.tab_layout;
      // TabLayout and the ViewPager are only located here; nothing in this class links them
      // together.
      TabLayout tabLayout = rootView.findViewById(id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.titleBar;
      ConstraintLayout titleBar = rootView.findViewById(id);
      if (titleBar == null) {
        break missingId;
      }

      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(id);
      if (tvTipsNew == null) {
        break missingId;
      }

      id = R.id.vp_fragments;
      ViewPager vpFragments = rootView.findViewById(id);
      if (vpFragments == null) {
        break missingId;
      }

      return new FragmentDatasBinding((LinearLayout) rootView, btnCode, btnGoHome, layindicator,
          tabLayout, titleBar, tvTipsNew, vpFragments);
    }
    // getResourceName gives package:type/entry, so a missing tab_layout reports a name ending in
    // id/tab_layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
