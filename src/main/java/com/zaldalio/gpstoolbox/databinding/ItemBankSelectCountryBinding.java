/*
 * Binds the item_bank_select_country layout, a LinearLayout root with two text views, to a holder.
 * inflate creates the tree and passes it to bind, which checks for both text views and throws
 * naming the missing one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemBankSelectCountryBinding implements ViewBinding {
  /**
   * rootView_ and the public rootView both receive the same LinearLayout from bind; getRoot
   * returns this private one.
   */
  @NonNull
  private final LinearLayout rootView_;

  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tvCountry;

  @NonNull
  public final TextView tvTown;

  private ItemBankSelectCountryBinding(@NonNull LinearLayout rootView_,
      @NonNull LinearLayout rootView, @NonNull TextView tvCountry, @NonNull TextView tvTown) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvCountry = tvCountry;
    this.tvTown = tvTown;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemBankSelectCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankSelectCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_bank_select_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankSelectCountryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // The root is cast before any id is assigned, so a root of another type throws
      // ClassCastException rather than reaching the missing-view error.
      LinearLayout rootView_ = (LinearLayout) rootView;

      id = R.id.tv_country;
      TextView tvCountry = rootView.findViewById(id);
      if (tvCountry == null) {
        break missingId;
      }

      id = R.id.tv_town;
      TextView tvTown = rootView.findViewById(id);
      if (tvTown == null) {
        break missingId;
      }

      // Reached only when tv_country and tv_town were both found; if tv_country is missing,
      // tv_town is never looked up.
      return new ItemBankSelectCountryBinding(rootView_, rootView_, tvCountry, tvTown);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
