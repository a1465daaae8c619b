/*
 * Binds the single checkbox of the item_locus_state layout beneath a RelativeLayout root. Both
 * inflate overloads end in bind, which returns a binding only when cb_state is found and otherwise
 * throws, naming that id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemLocusStateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbState;

  /**
   * Reached only through bind once cb_state was found, so cbState is never null.
   */
  private ItemLocusStateBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbState) {
    this.rootView = rootView;
    this.cbState = cbState;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocusStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocusStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so the parent only supplies layout params; the flag below adds the view and
    // needs a non-null parent when true.
    View root = inflater.inflate(R.layout.item_locus_state, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocusStateBinding bind(@NonNull View rootView) {
    // Looks up the required view; if missing, it is reported by its resource name.
    int id;
    // With only one lookup, id is always cb_state on the error path.
    missingId: {
      id = R.id.cb_state;
      CheckBox cbState = (CheckBox) rootView.findViewById(id);
      if (cbState == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout fails this cast with ClassCastException.
      return new ItemLocusStateBinding((RelativeLayout) rootView, cbState);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
