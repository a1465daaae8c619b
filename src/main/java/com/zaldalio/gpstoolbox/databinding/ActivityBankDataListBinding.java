/*
 * Binds the views of the bank data list screen: selection and delete buttons, an action bar row, a
 * list and a label for the selection size. The top bar comes from a separate layout and is wrapped
 * in its own TopBarLayoutBinding. bind checks the views in order, builds that nested binding along
 * the way, and passes everything to the private constructor. Both inflate overloads end in bind.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityBankDataListBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnDelete;

  /**
   * Typed as ImageView even though the other btn fields are Buttons, so it has none of Button's
   * methods.
   */
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final Button btnSelBefore;

  @NonNull
  public final LinearLayout llAction;

  /**
   * Held as a nested binding, not as a plain view, so callers reach the top bar's own children
   * through relativeTop's fields.
   */
  @NonNull
  public final TopBarLayoutBinding relativeTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView txtSelSize;

  private ActivityBankDataListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnDelete, @NonNull ImageView btnDone, @NonNull Button btnSelAll,
      @NonNull Button btnSelBefore, @NonNull LinearLayout llAction,
      @NonNull TopBarLayoutBinding relativeTop, @NonNull RecyclerView rvData,
      @NonNull TextView txtSelSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnSelAll = btnSelAll;
    this.btnSelBefore = btnSelBefore;
    this.llAction = llAction;
    this.relativeTop = relativeTop;
    this.rvData = rvData;
    this.txtSelSize = txtSelSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDataListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Precondition: parent must not be null when attachToParent is true, since addView is called on
   * it without a check.
   */
  @NonNull
  public static ActivityBankDataListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_data_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks each required view in order and throws for the first one absent. It builds the nested
   * top-bar binding as soon as its root is found, before the lookups that follow.
   */
  @NonNull
  public static ActivityBankDataListBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnSelBefore;
      Button btnSelBefore = rootView.findViewById(id);
      if (btnSelBefore == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      // Found as a plain View because only its id is known here; checking the views inside it is
      // left to TopBarLayoutBinding.bind.
      View relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }
      // If the top bar lacks one of its own views, the nested bind reports that before rv_data or
      // txtSelSize are checked, so the first error can come from inside the included layout.
      TopBarLayoutBinding binding_relativeTop = TopBarLayoutBinding.bind(relativeTop);

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.txtSelSize;
      TextView txtSelSize = rootView.findViewById(id);
      if (txtSelSize == null) {
        break missingId;
      }

      // The cast needs the layout's root element to be a RelativeLayout; if it is not,
      // ClassCastException is thrown here.
      return new ActivityBankDataListBinding((RelativeLayout) rootView, btnCancel, btnDelete,
          btnDone, btnSelAll, btnSelBefore, llAction, binding_relativeTop, rvData, txtSelSize);
    }
    // id still holds the value of the lookup that failed, so the message names that view in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
