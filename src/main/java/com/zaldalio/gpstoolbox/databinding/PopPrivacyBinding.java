/*
 * Binds the pop_privacy layout, whose top view is a RelativeLayout, to six typed fields: a
 * LinearLayout, two buttons, two text views and a plain View. The inflate overloads build the tree
 * without attaching it and may then add it to a parent. bind looks up each child by ID and throws
 * on the first one that is absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PopPrivacyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnBottom;

  @NonNull
  public final Button negativeButton;

  @NonNull
  public final Button positiveButton;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXieyi;

  @NonNull
  public final View viewSplit;

  private PopPrivacyBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnBottom,
      @NonNull Button negativeButton, @NonNull Button positiveButton, @NonNull TextView tvTitle,
      @NonNull TextView tvXieyi, @NonNull View viewSplit) {
    this.rootView = rootView;
    this.btnBottom = btnBottom;
    this.negativeButton = negativeButton;
    this.positiveButton = positiveButton;
    this.tvTitle = tvTitle;
    this.tvXieyi = tvXieyi;
    this.viewSplit = viewSplit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopPrivacyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout root itself, which bind expects;
    // the next step does the attaching and needs a non-null parent.
    View root = inflater.inflate(R.layout.pop_privacy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopPrivacyBinding bind(@NonNull View rootView) {
    int id;
    // Any break lands after this block with id still set to the view that was not found. The order
    // below decides which ID is reported when several are missing.
    missingId: {
      id = R.id.btn_bottom;
      LinearLayout btnBottom = rootView.findViewById(id);
      if (btnBottom == null) {
        break missingId;
      }

      id = R.id.negativeButton;
      Button negativeButton = rootView.findViewById(id);
      if (negativeButton == null) {
        break missingId;
      }

      id = R.id.positiveButton;
      Button positiveButton = rootView.findViewById(id);
      if (positiveButton == null) {
        break missingId;
      }

      // This is the same R.id.tv_title constant used by the point-info and pay bindings; only the
      // rootView scope keeps these lookups to this layout's tree.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xieyi;
      TextView tvXieyi = rootView.findViewById(id);
      if (tvXieyi == null) {
        break missingId;
      }

      id = R.id.viewSplit;
      View viewSplit = rootView.findViewById(id);
      if (viewSplit == null) {
        break missingId;
      }

      // The cast is reached only once all six views exist; a root of another type throws
      // ClassCastException instead of the missing-view error.
      return new PopPrivacyBinding((RelativeLayout) rootView, btnBottom, negativeButton,
          positiveButton, tvTitle, tvXieyi, viewSplit);
    }
    // The integer ID is converted to its full resource name so the exception message names the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
