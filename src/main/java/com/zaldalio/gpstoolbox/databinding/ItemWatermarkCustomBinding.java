/*
 * Gives typed access to the item_watermark_custom layout, whose RelativeLayout root holds two
 * EditTexts for a key and a value. inflate builds the tree and hands it to bind. bind finds both
 * text fields by id and throws with the missing one's resource name if either is absent. itemRoot
 * and getRoot refer to the same RelativeLayout, so either reaches the row itself.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemWatermarkCustomBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final EditText etValue;

  /**
   * Same object as rootView, exposed as a public field alongside getRoot.
   */
  @NonNull
  public final RelativeLayout itemRoot;

  private ItemWatermarkCustomBinding(@NonNull RelativeLayout rootView, @NonNull EditText etKey,
      @NonNull EditText etValue, @NonNull RelativeLayout itemRoot) {
    this.rootView = rootView;
    this.etKey = etKey;
    this.etValue = etValue;
    this.itemRoot = itemRoot;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWatermarkCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWatermarkCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root parent-based layout params;
    // attachment is left to addView so the binding wraps the inflated root.
    View root = inflater.inflate(R.layout.item_watermark_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWatermarkCustomBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the error names the one that is missing.
    int id;
    missingId: {
      id = R.id.et_key;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.et_value;
      EditText etValue = rootView.findViewById(id);
      if (etValue == null) {
        break missingId;
      }

      // itemRoot is the root itself rather than a child, so it needs no lookup and cannot be
      // missing; only et_key or et_value can reach the throw below.
      RelativeLayout itemRoot = (RelativeLayout) rootView;

      return new ItemWatermarkCustomBinding((RelativeLayout) rootView, etKey, etValue, itemRoot);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
