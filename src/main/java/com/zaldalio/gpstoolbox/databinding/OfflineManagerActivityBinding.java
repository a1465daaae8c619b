/*
 * Wraps an inflated offline_manager_activity view tree, whose root is a RelativeLayout holding
 * several LinearLayout containers, a RelativeLayout header and an androidx RecyclerView. inflate
 * inflates the layout detached, attaches it when asked, and passes the root to bind. bind checks
 * each required child by id and constructs the binding only when all are present; otherwise it
 * throws a NullPointerException naming the first missing id. getRoot returns the same
 * RelativeLayout, which an activity can pass to setContentView.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineManagerActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llMapbox;

  @NonNull
  public final LinearLayout llMaps;

  @NonNull
  public final RelativeLayout rlayoutTop;

  /**
   * Typed as the androidx RecyclerView, so the layout must declare that class for rv_list or the
   * lookup in bind fails with a ClassCastException.
   */
  @NonNull
  public final RecyclerView rvList;

  private OfflineManagerActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull LinearLayout listFooter,
      @NonNull LinearLayout llMapbox, @NonNull LinearLayout llMaps,
      @NonNull RelativeLayout rlayoutTop, @NonNull RecyclerView rvList) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.listFooter = listFooter;
    this.llMapbox = llMapbox;
    this.llMaps = llMaps;
    this.rlayoutTop = rlayoutTop;
    this.rvList = rvList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineManagerActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is done by hand after inflation, not by the inflater. A true attachToParent with a
   * null parent throws at addView.
   */
  @NonNull
  public static OfflineManagerActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_manager_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout, because the final cast uses that class instead of
   * LinearLayout.
   */
  @NonNull
  public static OfflineManagerActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      // Snake_case ids such as ll_mapbox and rv_list map to camelCase fields. A search in the
      // layout must use the id spelling, not the field name.
      id = R.id.ll_mapbox;
      LinearLayout llMapbox = rootView.findViewById(id);
      if (llMapbox == null) {
        break missingId;
      }

      id = R.id.ll_maps;
      LinearLayout llMaps = rootView.findViewById(id);
      if (llMaps == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      return new OfflineManagerActivityBinding((RelativeLayout) rootView, AdLinearLayout,
          listFooter, llMapbox, llMaps, rlayoutTop, rvList);
    }
    // Only the first missing id is reported. For example, if listFooter is found but ll_mapbox is
    // not, the message names ll_mapbox even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
