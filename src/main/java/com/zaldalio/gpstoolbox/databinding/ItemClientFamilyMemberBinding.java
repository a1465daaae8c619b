/*
 * Binds the item_client_family_member layout, a LinearLayout holding two edit texts, a spinner and
 * a title text view, to a holder with one field per view. inflate creates the tree and optionally
 * attaches it, then bind resolves the four children by id in a fixed order and throws naming the
 * first missing one, so a returned holder always has all four views.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemClientFamilyMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etMemberCardid;

  @NonNull
  public final EditText etMemberName;

  @NonNull
  public final Spinner spKinship;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private, so instances come only from bind, with each view already checked for null.
   */
  private ItemClientFamilyMemberBinding(@NonNull LinearLayout rootView,
      @NonNull EditText etMemberCardid, @NonNull EditText etMemberName, @NonNull Spinner spKinship,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etMemberCardid = etMemberCardid;
    this.etMemberName = etMemberName;
    this.spKinship = spKinship;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientFamilyMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientFamilyMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root gets layout params from parent when one is given; with attachToParent true a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.item_client_family_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientFamilyMemberBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Order matters only for the error: if et_member_cardid and sp_kinship are both absent, the
      // message names et_member_cardid and the remaining views are not looked up.
      id = R.id.et_member_cardid;
      EditText etMemberCardid = rootView.findViewById(id);
      if (etMemberCardid == null) {
        break missingId;
      }

      id = R.id.et_member_name;
      EditText etMemberName = rootView.findViewById(id);
      if (etMemberName == null) {
        break missingId;
      }

      id = R.id.sp_kinship;
      Spinner spKinship = rootView.findViewById(id);
      if (spKinship == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // A root other than a LinearLayout throws ClassCastException here even though all lookups
      // passed.
      return new ItemClientFamilyMemberBinding((LinearLayout) rootView, etMemberCardid,
          etMemberName, spKinship, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
