/*
 * Wraps an inflated pay_main view tree, whose root is a ScrollView holding three EditTexts and two
 * Buttons. The inflate overloads inflate the layout detached, optionally attach it to a parent,
 * and delegate to bind. bind looks up each child by id in field order and builds the binding only
 * when all are present. Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PayMainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final EditText details;

  @NonNull
  public final EditText goodsName;

  @NonNull
  public final Button submitBtn;

  private PayMainBinding(@NonNull ScrollView rootView, @NonNull EditText amount,
      @NonNull Button btnSort, @NonNull EditText details, @NonNull EditText goodsName,
      @NonNull Button submitBtn) {
    this.rootView = rootView;
    this.amount = amount;
    this.btnSort = btnSort;
    this.details = details;
    this.goodsName = goodsName;
    this.submitBtn = submitBtn;
  }

  /**
   * Returns the ScrollView itself, so callers receive the scrolling container rather than its
   * inner content.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params to the inflater. With attachToParent true, parent must be
   * non-null, or addView throws.
   */
  @NonNull
  public static PayMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.pay_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ScrollView, or the final cast throws a ClassCastException.
   */
  @NonNull
  public static PayMainBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.btnSort;
      Button btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.details;
      EditText details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.goodsName;
      EditText goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      return new PayMainBinding((ScrollView) rootView, amount, btnSort, details, goodsName,
          submitBtn);
    }
    // For example, if amount and btnSort are found but details is missing, id holds R.id.details
    // here and the message names it, even if goodsName and submitBtn are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
