/*
 * Gives typed references to the six child views of the main layout, whose root is a ScrollView.
 * Both inflate overloads inflate R.layout.main and pass the root to bind, which finds every child
 * by id and builds the binding only when all are present; callers then use the public fields and
 * getRoot.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MainBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final EditText amount;

  @NonNull
  public final TextView details;

  @NonNull
  public final TextView goodsName;

  @NonNull
  public final TextView sdkVersion;

  @NonNull
  public final Button submitBtn;

  @NonNull
  public final TextView textView;

  /**
   * Private, so every instance comes from bind after each view has been checked non-null.
   */
  private MainBinding(@NonNull ScrollView rootView, @NonNull EditText amount,
      @NonNull TextView details, @NonNull TextView goodsName, @NonNull TextView sdkVersion,
      @NonNull Button submitBtn, @NonNull TextView textView) {
    this.rootView = rootView;
    this.amount = amount;
    this.details = details;
    this.goodsName = goodsName;
    this.sdkVersion = sdkVersion;
    this.submitBtn = submitBtn;
    this.textView = textView;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root is inflated detached, and no parent layout params are generated
    // for it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches here; when asked, the root is added afterwards, so attachToParent
    // true needs a non-null parent or addView throws.
    View root = inflater.inflate(R.layout.main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.amount;
      EditText amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.details;
      TextView details = rootView.findViewById(id);
      if (details == null) {
        break missingId;
      }

      id = R.id.goodsName;
      TextView goodsName = rootView.findViewById(id);
      if (goodsName == null) {
        break missingId;
      }

      id = R.id.sdkVersion;
      TextView sdkVersion = rootView.findViewById(id);
      if (sdkVersion == null) {
        break missingId;
      }

      id = R.id.submitBtn;
      Button submitBtn = rootView.findViewById(id);
      if (submitBtn == null) {
        break missingId;
      }

      id = R.id.text_view;
      TextView textView = rootView.findViewById(id);
      if (textView == null) {
        break missingId;
      }

      // The cast requires the root to be a ScrollView; any other root type throws
      // ClassCastException here.
      return new MainBinding((ScrollView) rootView, amount, details, goodsName, sdkVersion,
          submitBtn, textView);
    }
    // getResourceName gives the package:type/name form, so a missing amount view yields a message
    // ending in :id/amount.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
