/*
 * Binds the three id-bearing views of code_login_activity, rooted in a ConstraintLayout, to final
 * fields. inflate creates the tree and forwards it to bind. bind finds btn_back, btn_login and
 * rlayoutTop under the root, throws on the first absent id, and otherwise builds the unchanging
 * holder.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class CodeLoginActivityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLogin;

  @NonNull
  public final RelativeLayout rlayoutTop;

  private CodeLoginActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnLogin, @NonNull RelativeLayout rlayoutTop) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLogin = btnLogin;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CodeLoginActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CodeLoginActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is given only so the root gets matching layout params; attaching happens below. When
    // attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.code_login_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CodeLoginActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_login;
      Button btnLogin = rootView.findViewById(id);
      if (btnLogin == null) {
        break missingId;
      }

      // rlayoutTop is a RelativeLayout inside the ConstraintLayout root; if that id names another
      // view type, the assignment throws a ClassCastException.
      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // The root itself must be a ConstraintLayout, or this cast throws.
      return new CodeLoginActivityBinding((ConstraintLayout) rootView, btnBack, btnLogin,
          rlayoutTop);
    }
    // id still holds the lookup that broke out; its resource name makes the message point at the
    // exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
