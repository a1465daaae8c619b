/*
 * Binds the fragment_delete_account layout: a ConstraintLayout root with two EditText inputs, two
 * ConstraintLayout Group helpers, a TitleView, a LinearLayout and several TextViews. inflate
 * builds the tree from the layout resource and passes it to bind, which resolves every id in a
 * fixed order and throws on the first one absent. Only when all are found does it call the private
 * constructor, so each final field refers to a view that was in the tree at bind time.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * A view binding class for the layout file R.layout.fragment_delete_account.
 */
public final class FragmentDeleteAccountBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID et_code.
   */
  @NonNull
  public final EditText etCode;

  /**
   * The view with ID et_phone.
   */
  @NonNull
  public final EditText etPhone;

  /**
   * The view with ID group_one.
   */
  @NonNull
  public final Group groupOne;

  /**
   * The view with ID group_two.
   */
  @NonNull
  public final Group groupTwo;

  /**
   * The view with ID ll_top.
   */
  @NonNull
  public final LinearLayout llTop;

  /**
   * The view with ID title_view.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The view with ID tv_code_err.
   */
  @NonNull
  public final TextView tvCodeErr;

  /**
   * The view with ID tv_del.
   */
  @NonNull
  public final TextView tvDel;

  /**
   * The view with ID tv_delete.
   */
  @NonNull
  public final TextView tvDelete;

  /**
   * The view with ID tv_hint.
   */
  @NonNull
  public final TextView tvHint;

  /**
   * The view with ID tv_kefu.
   */
  @NonNull
  public final TextView tvKefu;

  /**
   * The view with ID tv_send.
   */
  @NonNull
  public final TextView tvSend;

  /**
   * Reachable only through bind, which guarantees none of these arguments is null.
   */
  private FragmentDeleteAccountBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etCode, @NonNull EditText etPhone, @NonNull Group groupOne,
      @NonNull Group groupTwo, @NonNull LinearLayout llTop, @NonNull TitleView titleView,
      @NonNull TextView tvCodeErr, @NonNull TextView tvDel, @NonNull TextView tvDelete,
      @NonNull TextView tvHint, @NonNull TextView tvKefu, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.groupOne = groupOne;
    this.groupTwo = groupTwo;
    this.llTop = llTop;
    this.titleView = titleView;
    this.tvCodeErr = tvCodeErr;
    this.tvDel = tvDel;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvKefu = tvKefu;
    this.tvSend = tvSend;
  }

  /**
   * Gives back the root handed to bind as a ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and no attach, so the root stays detached and gets no parent
   * LayoutParams.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's LayoutParams during inflation; if attachToParent is true,
   * addView below attaches it, and that needs parent to be non-null.
   */
  @NonNull
  public static FragmentDeleteAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_delete_account, parent, false);
    if (attachToParent) {
      // Happens before bind, so a missing id throws with the root already added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root passed in must be a ConstraintLayout; the cast in the return runs last and throws
   * ClassCastException for any other class.
   */
  @NonNull
  public static FragmentDeleteAccountBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first required view that is not found.
    missingId: {
      // Lookups run from et_code to tv_send in this order, so with both et_code and tv_send absent
      // the message names et_code.
      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.group_one;
      // Group is a ConstraintLayout helper that sets the visibility of the views it references, so
      // group_one and group_two let callers show or hide sets of views together.
      Group groupOne = rootView.findViewById(id);
      if (groupOne == null) {
        break missingId;
      }

      id = R.id.group_two;
      Group groupTwo = rootView.findViewById(id);
      if (groupTwo == null) {
        break missingId;
      }

      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_code_err;
      TextView tvCodeErr = rootView.findViewById(id);
      if (tvCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_del;
      TextView tvDel = rootView.findViewById(id);
      if (tvDel == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_kefu;
      TextView tvKefu = rootView.findViewById(id);
      if (tvKefu == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      return new FragmentDeleteAccountBinding((ConstraintLayout) rootView, etCode, etPhone,
          groupOne, groupTwo, llTop, titleView, tvCodeErr, tvDel, tvDelete, tvHint, tvKefu, tvSend);
    }
    // Produces the package:type/entry form of the id; a missing tv_kefu gives a message ending in
    // id/tv_kefu.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
