/*
 * Holds references to the five child views of a contact layout rooted in a RelativeLayout: two
 * image views, a header container, an editable text field and a text view. The inflate overloads
 * create the tree and delegate to bind. bind resolves each id in order and builds the object only
 * when every view exists, so each public field is non-null for the life of the binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class UmengFbActivityContactBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengFbBack;

  @NonNull
  public final RelativeLayout umengFbContactHeader;

  @NonNull
  public final EditText umengFbContactInfo;

  @NonNull
  public final TextView umengFbContactUpdateAt;

  @NonNull
  public final ImageView umengFbSave;

  /**
   * Private, so only bind can create instances, and only after every lookup succeeds.
   */
  private UmengFbActivityContactBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengFbBack, @NonNull RelativeLayout umengFbContactHeader,
      @NonNull EditText umengFbContactInfo, @NonNull TextView umengFbContactUpdateAt,
      @NonNull ImageView umengFbSave) {
    this.rootView = rootView;
    this.umengFbBack = umengFbBack;
    this.umengFbContactHeader = umengFbContactHeader;
    this.umengFbContactInfo = umengFbContactInfo;
    this.umengFbContactUpdateAt = umengFbContactUpdateAt;
    this.umengFbSave = umengFbSave;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbActivityContactBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbActivityContactBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater fit the root's layout params to
    // that container. The actual attach is left to the next step.
    View root = inflater.inflate(R.layout.umeng_fb_activity_contact, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbActivityContactBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Lookup order decides which id is reported. If both the contact info field and the save image
    // are missing, the message names the contact info id.
    missingId: {
      id = R.id.umeng_fb_back;
      ImageView umengFbBack = rootView.findViewById(id);
      if (umengFbBack == null) {
        break missingId;
      }

      id = R.id.umeng_fb_contact_header;
      RelativeLayout umengFbContactHeader = rootView.findViewById(id);
      if (umengFbContactHeader == null) {
        break missingId;
      }

      id = R.id.umeng_fb_contact_info;
      // If a view with this id is not an EditText, the assignment throws ClassCastException
      // instead of reaching the missing-id message.
      EditText umengFbContactInfo = rootView.findViewById(id);
      if (umengFbContactInfo == null) {
        break missingId;
      }

      id = R.id.umeng_fb_contact_update_at;
      TextView umengFbContactUpdateAt = rootView.findViewById(id);
      if (umengFbContactUpdateAt == null) {
        break missingId;
      }

      id = R.id.umeng_fb_save;
      ImageView umengFbSave = rootView.findViewById(id);
      if (umengFbSave == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UmengFbActivityContactBinding((RelativeLayout) rootView, umengFbBack,
          umengFbContactHeader, umengFbContactInfo, umengFbContactUpdateAt, umengFbSave);
    }
    // Example: if only the save view is absent, id equals R.id.umeng_fb_save here, and the
    // exception text ends with its resource name, package:id/umeng_fb_save.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
