/*
 * Gives typed access to the radiation_help layout, a ScrollView root with one named LinearLayout
 * child; bind returns the binding or throws naming the missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class RadiationHelpBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout linearAd;

  private RadiationHelpBinding(@NonNull ScrollView rootView, @NonNull LinearLayout linearAd) {
    this.rootView = rootView;
    this.linearAd = linearAd;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the ScrollView root, which is the view to attach or display; linearAd is only a
    // descendant inside it.
    return rootView;
  }

  @NonNull
  public static RadiationHelpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiationHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout parameters; attaching is done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.radiation_help, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RadiationHelpBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.linearAd;
      LinearLayout linearAd = rootView.findViewById(id);
      if (linearAd == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ScrollView; a different root type throws
      // ClassCastException.
      return new RadiationHelpBinding((ScrollView) rootView, linearAd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
