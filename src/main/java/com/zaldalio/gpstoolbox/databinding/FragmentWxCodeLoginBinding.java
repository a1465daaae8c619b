/*
 * Holds typed references to the twelve named views of the fragment_wx_code_login layout, plus its
 * ConstraintLayout root, so callers reach them without repeated lookups. Either inflate overload
 * builds the view tree and passes it to bind. bind looks up each required ID in a fixed order and
 * calls the private constructor only after every lookup succeeds, so every public field of a
 * returned binding is non-null. The fields are final, so a binding stays tied to the one tree it
 * was built from.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckedTextView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentWxCodeLoginBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot, which returns it typed as ConstraintLayout
   * rather than as a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvCodeErr;

  @NonNull
  public final TextView tvLogin;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final EditText etImageCode;

  @NonNull
  public final ImageView ivCaptcha;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final ImageView ivWxLogin;

  @NonNull
  public final TextView tvSend;

  @NonNull
  public final CheckedTextView ctAgreement;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  /**
   * Private, so bind is the only way to get an instance. The parameters follow alphabetical ID
   * order, not field declaration order, and the call in bind must list its lookup results in that
   * same order.
   */
  private FragmentWxCodeLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckedTextView ctAgreement, @NonNull EditText etCode, @NonNull EditText etImageCode,
      @NonNull EditText etPhone, @NonNull ImageView ivCaptcha, @NonNull ImageView ivWxLogin,
      @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tvCodeErr, @NonNull TextView tvLogin, @NonNull TextView tvSend) {
    this.rootView = rootView;
    this.ctAgreement = ctAgreement;
    this.etCode = etCode;
    this.etImageCode = etImageCode;
    this.etPhone = etPhone;
    this.ivCaptcha = ivCaptcha;
    this.ivWxLogin = ivWxLogin;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvCodeErr = tvCodeErr;
    this.tvLogin = tvLogin;
    this.tvSend = tvSend;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater does not turn the root's layout attributes into layout params,
   * and the caller must add the root to a container itself.
   */
  @NonNull
  public static FragmentWxCodeLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWxCodeLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root; attachToRoot
    // stays false because attaching is done separately below, so the root is added at most once.
    View root = inflater.inflate(R.layout.fragment_wx_code_login, parent, false);
    // attachToParent true needs a non-null parent, otherwise addView is called on null and throws
    // NullPointerException; addView places the root as the parent's last child.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also accepts a tree that is already inflated, but its root must itself be a ConstraintLayout,
   * or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static FragmentWxCodeLoginBinding bind(@NonNull View rootView) {
    // id always holds the ID of the latest lookup, so after a null result breaks out of the
    // labeled block, the throw below names that first missing view; the views after it are not
    // checked.
    int id;
    missingId: {
      id = R.id.ct_agreement;
      // findViewById searches rootView and its descendants; if a view with this ID exists but is
      // not a CheckedTextView, the assignment throws ClassCastException rather than reaching the
      // null branch.
      CheckedTextView ctAgreement = rootView.findViewById(id);
      if (ctAgreement == null) {
        break missingId;
      }

      id = R.id.et_code;
      EditText etCode = rootView.findViewById(id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.et_image_code;
      EditText etImageCode = rootView.findViewById(id);
      if (etImageCode == null) {
        break missingId;
      }

      id = R.id.et_phone;
      EditText etPhone = rootView.findViewById(id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.iv_captcha;
      ImageView ivCaptcha = rootView.findViewById(id);
      if (ivCaptcha == null) {
        break missingId;
      }

      id = R.id.iv_wx_login;
      ImageView ivWxLogin = rootView.findViewById(id);
      if (ivWxLogin == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv_code_err;
      TextView tvCodeErr = rootView.findViewById(id);
      if (tvCodeErr == null) {
        break missingId;
      }

      id = R.id.tv_login;
      TextView tvLogin = rootView.findViewById(id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tv_send;
      TextView tvSend = rootView.findViewById(id);
      if (tvSend == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned non-null views.
      return new FragmentWxCodeLoginBinding((ConstraintLayout) rootView, ctAgreement, etCode,
          etImageCode, etPhone, ivCaptcha, ivWxLogin, titleView, tv1, tv2, tvCodeErr, tvLogin,
          tvSend);
    }
    // For et_code this reads "Missing required view with ID:
    // com.zaldalio.gpstoolbox:id/et_code".
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it also propagates out of both inflate overloads, and a
    // partly filled binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
