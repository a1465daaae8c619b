/*
 * Wraps the view tree of the fragment_deliver_map layout in typed references: a search bar, a map
 * container, back and close icons, labels, a visibility group and an embedded marker-info section.
 * Callers either use one of the inflate methods, which both end in bind, or pass an already
 * inflated tree to bind directly. bind looks up every required view by ID and builds the instance
 * only when all of them are present; otherwise it throws, naming the first missing ID. All
 * references are final, so an instance always reflects the tree it was bound to.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentDeliverMapBinding implements ViewBinding {
  /**
   * Root of the layout and what getRoot returns; bind casts the given view to ConstraintLayout, so
   * a root of another type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnExplain;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final FrameLayout flMap;

  /**
   * A ConstraintLayout Group, which applies visibility to the views it references instead of being
   * a container for them.
   */
  @NonNull
  public final Group groupTopSearch;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivSignSight;

  /**
   * Nested binding for the included marker info section, built by MapMarkerInfoLayoutBinding.bind
   * from the view found under layout_marker_info.
   */
  @NonNull
  public final MapMarkerInfoLayoutBinding layoutMarkerInfo;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final TextView tvActionDot;

  @NonNull
  public final TextView tvSearch;

  /**
   * Private so that instances come only from bind, which has already checked each argument for
   * null.
   */
  private FragmentDeliverMapBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnExplain,
      @NonNull EditText etSearch, @NonNull FrameLayout flMap, @NonNull Group groupTopSearch,
      @NonNull ImageView ivBack, @NonNull ImageView ivClose, @NonNull ImageView ivSignSight,
      @NonNull MapMarkerInfoLayoutBinding layoutMarkerInfo, @NonNull LinearLayout llSearch,
      @NonNull TextView tvActionDot, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnExplain = btnExplain;
    this.etSearch = etSearch;
    this.flMap = flMap;
    this.groupTopSearch = groupTopSearch;
    this.ivBack = ivBack;
    this.ivClose = ivClose;
    this.ivSignSight = ivSignSight;
    this.layoutMarkerInfo = layoutMarkerInfo;
    this.llSearch = llSearch;
    this.tvActionDot = tvActionDot;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDeliverMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a container and stays detached until the
    // caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDeliverMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed while attachToRoot is always false, so the inflater can build layout
    // params for the root from the parent and still return the root itself. Attaching is done by
    // hand below, and it needs a non-null parent when attachToParent is true, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_deliver_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDeliverMapBinding bind(@NonNull View rootView) {
    // id is set before each lookup, so when a lookup returns null and breaks out of the labeled
    // block, id still holds the missing view's ID. Only the first missing view in this order is
    // reported.
    int id;
    missingId: {
      id = R.id.btn_explain;
      TextView btnExplain = rootView.findViewById(id);
      if (btnExplain == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.fl_map;
      FrameLayout flMap = rootView.findViewById(id);
      if (flMap == null) {
        break missingId;
      }

      id = R.id.group_top_search;
      Group groupTopSearch = rootView.findViewById(id);
      if (groupTopSearch == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = rootView.findViewById(id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.iv_sign_sight;
      ImageView ivSignSight = rootView.findViewById(id);
      if (ivSignSight == null) {
        break missingId;
      }

      id = R.id.layout_marker_info;
      View layoutMarkerInfo = rootView.findViewById(id);
      if (layoutMarkerInfo == null) {
        break missingId;
      }
      // Anything the nested bind throws propagates from here, and the views after it are not
      // looked up.
      MapMarkerInfoLayoutBinding binding_layoutMarkerInfo = MapMarkerInfoLayoutBinding.bind(layoutMarkerInfo);

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.tv_action_dot;
      TextView tvActionDot = rootView.findViewById(id);
      if (tvActionDot == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      return new FragmentDeliverMapBinding((ConstraintLayout) rootView, btnExplain, etSearch, flMap,
          groupTopSearch, ivBack, ivClose, ivSignSight, binding_layoutMarkerInfo, llSearch,
          tvActionDot, tvSearch);
    }
    // getResourceName turns the int ID into its package:type/entry name, so a missing tv_search
    // gives a message ending in id/tv_search.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
