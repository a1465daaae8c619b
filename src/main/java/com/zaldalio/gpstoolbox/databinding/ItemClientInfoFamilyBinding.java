/*
 * Gives typed access to the views of the item_client_info_family layout: a LinearLayout root plus
 * four TextViews kept in final fields. Both inflate overloads build the view tree and pass it to
 * bind. bind looks up each child by id in a fixed order, and either returns a filled binding or
 * throws a NullPointerException naming the first id it could not find.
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

public final class ItemClientInfoFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView etKinship;

  @NonNull
  public final TextView etMemberCardid;

  @NonNull
  public final TextView etMemberName;

  @NonNull
  public final TextView tvTitle;

  private ItemClientInfoFamilyBinding(@NonNull LinearLayout rootView, @NonNull TextView etKinship,
      @NonNull TextView etMemberCardid, @NonNull TextView etMemberName,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.etKinship = etKinship;
    this.etMemberCardid = etMemberCardid;
    this.etMemberName = etMemberName;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemClientInfoFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout's root has no parent to turn its layout_ attributes into
    // LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemClientInfoFamilyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here leaves attaching to the step below, so parent is used only for layout
    // parameters. When attachToParent is true, parent must be non-null or addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.item_client_info_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemClientInfoFamilyBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // The lookups stop at the first missing view, so a layout lacking several of these ids reports
    // only the earliest one in this order.
    missingId: {
      id = R.id.et_kinship;
      TextView etKinship = rootView.findViewById(id);
      if (etKinship == null) {
        break missingId;
      }

      id = R.id.et_member_cardid;
      TextView etMemberCardid = rootView.findViewById(id);
      if (etMemberCardid == null) {
        break missingId;
      }

      id = R.id.et_member_name;
      TextView etMemberName = rootView.findViewById(id);
      if (etMemberName == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed. The cast throws ClassCastException if rootView
      // is not a LinearLayout.
      return new ItemClientInfoFamilyBinding((LinearLayout) rootView, etKinship, etMemberCardid,
          etMemberName, tvTitle);
    }
    // For example, if et_kinship and et_member_cardid are found but et_member_name is not, id
    // still holds R.id.et_member_name and the message ends with its full resource name,
    // "...:id/et_member_name".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
