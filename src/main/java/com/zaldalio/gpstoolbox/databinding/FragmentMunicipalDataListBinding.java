/*
 * Gives typed access to the eleven child views of the fragment_municipal_data_list layout through
 * final fields, so callers need no repeated findViewById calls. Both inflate overloads build the
 * view tree and end in bind, and bind can also wrap a tree that already exists. bind resolves
 * every id in a fixed order and throws NullPointerException naming the first one absent. Otherwise
 * it passes all views to the private constructor, so no instance exists with a view missing.
 * getRoot hands back the ConstraintLayout at the top of the tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentMunicipalDataListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the view it receives to ConstraintLayout, so binding a tree
   * with another root type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public view field here, this is set once in the constructor from a lookup that bind
   * has already checked, so it is never null on a built instance.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView btnSelAll;

  @NonNull
  public final TextView btnSelBefore;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final TextView tvExport;

  @NonNull
  public final TextView tvSelectSize;

  private FragmentMunicipalDataListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnDelete, @NonNull ImageView btnDone,
      @NonNull TextView btnSelAll, @NonNull TextView btnSelBefore, @NonNull LinearLayout llAction,
      @NonNull RecyclerView rvData, @NonNull TitleView titleView, @NonNull TextView tvBack,
      @NonNull TextView tvExport, @NonNull TextView tvSelectSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnSelAll = btnSelAll;
    this.btnSelBefore = btnSelBefore;
    this.llAction = llAction;
    this.rvData = rvData;
    this.titleView = titleView;
    this.tvBack = tvBack;
    this.tvExport = tvExport;
    this.tvSelectSize = tvSelectSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMunicipalDataListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the inflated root gets no layout params from a
    // container and stays detached until it is added elsewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMunicipalDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the inflater returns the layout's own root rather than
    // parent. When attaching is wanted, addView does it below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.fragment_municipal_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMunicipalDataListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // A failed lookup breaks out of this labelled block to the throw, and the return is reached
    // only when all eleven views are found.
    missingId: {
      id = R.id.btnCancel;
      TextView btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      TextView btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnSelBefore;
      TextView btnSelBefore = rootView.findViewById(id);
      if (btnSelBefore == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      id = R.id.tv_export;
      TextView tvExport = rootView.findViewById(id);
      if (tvExport == null) {
        break missingId;
      }

      id = R.id.tv_select_size;
      TextView tvSelectSize = rootView.findViewById(id);
      if (tvSelectSize == null) {
        break missingId;
      }

      return new FragmentMunicipalDataListBinding((ConstraintLayout) rootView, btnCancel, btnDelete,
          btnDone, btnSelAll, btnSelBefore, llAction, rvData, titleView, tvBack, tvExport,
          tvSelectSize);
    }
    // Lookup order decides which id is reported. If btnCancel is present but btnDelete is absent,
    // id stays R.id.btnDelete and the message ends with its full name, of the form
    // package:id/btnDelete.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
