/*
 * Wraps the dialog_dns layout so callers get its root LinearLayout and its single CheckBox as
 * typed fields instead of looking them up. Both inflate overloads end in bind, which resolves
 * cb_open once and throws if the layout lacks it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogDnsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox cbOpen;

  private DialogDnsBinding(@NonNull LinearLayout rootView, @NonNull CheckBox cbOpen) {
    this.rootView = rootView;
    this.cbOpen = cbOpen;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDnsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDnsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while inflating with false lets the root take layout parameters from parent,
    // and the addView below does the attaching; a true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_dns, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDnsBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // When cb_open is absent, the break skips the return and control falls to the throw, which
    // names that ID.
    missingId: {
      CheckBox cbOpen = rootView.findViewById(R.id.cb_open);
      if (cbOpen == null) {
        id = R.id.cb_open;
        break missingId;
      }

      return new DialogDnsBinding((LinearLayout) rootView, cbOpen);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
