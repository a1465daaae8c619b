/*
 * Binds a data list screen to typed fields: an expandable list, a top menu row, a title, and
 * several text actions plus an image. bind looks up ten IDs in a fixed order and stores them, with
 * the root, in an immutable holder. inflate builds the tree and then calls bind. The first ID that
 * cannot be found stops the binding and is named in the thrown exception.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentHighwayDataListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ExpandableListView elvData;

  @NonNull
  public final LinearLayout llTopMenus;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDelete;

  /**
   * Declared as ImageView, so only ImageView methods are available through this field despite its
   * name; the lookup in bind uses the same type.
   */
  @NonNull
  public final ImageView tvDone;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvLook;

  @NonNull
  public final TextView tvSelectAll;

  /**
   * Only bind calls this, after all ten lookups have returned non-null; the argument order matches
   * that call exactly.
   */
  private FragmentHighwayDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ExpandableListView elvData, @NonNull LinearLayout llTopMenus,
      @NonNull TitleView titleView, @NonNull TextView tvCount, @NonNull TextView tvDelete,
      @NonNull ImageView tvDone, @NonNull TextView tvEmpty, @NonNull TextView tvExport,
      @NonNull TextView tvLook, @NonNull TextView tvSelectAll) {
    this.rootView = rootView;
    this.elvData = elvData;
    this.llTopMenus = llTopMenus;
    this.titleView = titleView;
    this.tvCount = tvCount;
    this.tvDelete = tvDelete;
    this.tvDone = tvDone;
    this.tvEmpty = tvEmpty;
    this.tvExport = tvExport;
    this.tvLook = tvLook;
    this.tvSelectAll = tvSelectAll;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighwayDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighwayDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies the layout params type for the root, and false keeps attaching to the
    // explicit addView below.
    View root = inflater.inflate(R.layout.fragment_highway_data_list, parent, false);
    // A true flag needs a non-null parent; with null, addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighwayDataListBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The first missing ID in this order is the one reported. For example, if tv_count and
    // tv_select_all are both absent, tv_count is checked earlier and is named in the exception.
    missingId: {
      id = R.id.elv_data;
      ExpandableListView elvData = rootView.findViewById(id);
      if (elvData == null) {
        break missingId;
      }

      id = R.id.ll_top_menus;
      LinearLayout llTopMenus = rootView.findViewById(id);
      if (llTopMenus == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_count;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      // This resolves the view as an ImageView; if the layout's view with this ID is not an
      // ImageView, the assignment fails with ClassCastException rather than reaching the
      // missing-ID path.
      id = R.id.tv_done;
      ImageView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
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

      id = R.id.tv_look;
      TextView tvLook = rootView.findViewById(id);
      if (tvLook == null) {
        break missingId;
      }

      id = R.id.tv_select_all;
      TextView tvSelectAll = rootView.findViewById(id);
      if (tvSelectAll == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentHighwayDataListBinding((ConstraintLayout) rootView, elvData, llTopMenus,
          titleView, tvCount, tvDelete, tvDone, tvEmpty, tvExport, tvLook, tvSelectAll);
    }
    // This is reached only by a break, with id holding the failed lookup; getResourceName turns it
    // into a full resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
