/*
 * Binds the fragment_offline_list_map layout to nine typed final fields, among them two Buttons,
 * three LinearLayouts and the RecyclerView rvList. inflate builds the tree from that layout and
 * passes its root to bind. bind fills every field or throws NullPointerException naming the first
 * id it cannot find. Instances come only from bind because the constructor is private, and getRoot
 * exposes the ConstraintLayout root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentOfflineListMapBinding implements ViewBinding {
  /**
   * Holds the view handed to bind, cast to ConstraintLayout; getRoot returns it as is.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBeginBackup;

  @NonNull
  public final ImageView btnSearchCancel;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TextView txtTitle;

  private FragmentOfflineListMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnBeginBackup, @NonNull ImageView btnSearchCancel,
      @NonNull LinearLayout emptyLayout, @NonNull TextView listEmptyText,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout rlayoutTop,
      @NonNull RecyclerView rvList, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBeginBackup = btnBeginBackup;
    this.btnSearchCancel = btnSearchCancel;
    this.emptyLayout = emptyLayout;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.rvList = rvList;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOfflineListMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, leaving the root detached and without layout params
    // from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOfflineListMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater can generate layout params for the root. Attach stays
    // false so the call returns the inflated root itself.
    View root = inflater.inflate(R.layout.fragment_offline_list_map, parent, false);
    // addView is called on parent directly, so attachToParent true with a null parent ends in
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOfflineListMapBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    // Every null check below jumps past the constructor call to the throw after this block.
    missingId: {
      // The field btnBack is looked up as R.id.btn_back, and a failure message shows that id name,
      // not the field name.
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBeginBackup;
      Button btnBeginBackup = rootView.findViewById(id);
      if (btnBeginBackup == null) {
        break missingId;
      }

      id = R.id.btnSearchCancel;
      ImageView btnSearchCancel = rootView.findViewById(id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      TextView listEmptyText = rootView.findViewById(id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new FragmentOfflineListMapBinding((ConstraintLayout) rootView, btnBack, btnBeginBackup,
          btnSearchCancel, emptyLayout, listEmptyText, listFooter, rlayoutTop, rvList, txtTitle);
    }
    // getResourceName turns the numeric id into its full name, for example package:id/txtTitle
    // when only the last lookup fails, so the message points at the layout entry rather than at a
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
