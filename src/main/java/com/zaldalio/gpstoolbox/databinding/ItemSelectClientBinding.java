/*
 * Gives typed access to the selection checkbox, image and four text views of item_select_client.
 * The inflate overloads create the RelativeLayout tree and pass it to bind. bind fills each field
 * by ID lookup, except root, which is the root view itself. It returns a holder only when every
 * lookup succeeds; otherwise it throws naming the first missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemSelectClientBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbSel;

  @NonNull
  public final ImageView ivImg;

  /**
   * root refers to the same object as rootView, cast once more. Both this field and getRoot reach
   * the same RelativeLayout.
   */
  @NonNull
  public final RelativeLayout root;

  @NonNull
  public final TextView tvAddress;

  @NonNull
  public final TextView tvCardid;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNumber;

  private ItemSelectClientBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbSel,
      @NonNull ImageView ivImg, @NonNull RelativeLayout root, @NonNull TextView tvAddress,
      @NonNull TextView tvCardid, @NonNull TextView tvName, @NonNull TextView tvNumber) {
    this.rootView = rootView;
    this.cbSel = cbSel;
    this.ivImg = ivImg;
    this.root = root;
    this.tvAddress = tvAddress;
    this.tvCardid = tvCardid;
    this.tvName = tvName;
    this.tvNumber = tvNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets the parent only for layout params. Adding to it happens afterward and only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.item_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectClientBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    missingId: {
      // Lookups go cb_sel, iv_img, then the four text views. The first absent one decides the
      // message, so with cb_sel and tv_name both missing, only cb_sel is reported.
      CheckBox cbSel = rootView.findViewById(R.id.cb_sel);
      if (cbSel == null) {
        id = R.id.cb_sel;
        break missingId;
      }
      ImageView ivImg = rootView.findViewById(R.id.iv_img);
      if (ivImg == null) {
        id = R.id.iv_img;
        break missingId;
      }
      // This cast runs before the text view lookups. A root that is not a RelativeLayout therefore
      // throws ClassCastException even if tv_address or a later view is also missing.
      RelativeLayout root = (RelativeLayout) rootView;
      TextView tvAddress = rootView.findViewById(R.id.tv_address);
      if (tvAddress == null) {
        id = R.id.tv_address;
        break missingId;
      }
      TextView tvCardid = rootView.findViewById(R.id.tv_cardid);
      if (tvCardid == null) {
        id = R.id.tv_cardid;
        break missingId;
      }
      TextView tvName = rootView.findViewById(R.id.tv_name);
      if (tvName == null) {
        id = R.id.tv_name;
        break missingId;
      }
      TextView tvNumber = rootView.findViewById(R.id.tv_number);
      if (tvNumber == null) {
        id = R.id.tv_number;
        break missingId;
      }
      return new ItemSelectClientBinding((RelativeLayout) rootView, cbSel, ivImg, root, tvAddress,
          tvCardid, tvName, tvNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
