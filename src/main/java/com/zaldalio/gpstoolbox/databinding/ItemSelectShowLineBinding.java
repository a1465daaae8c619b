/*
 * Gives typed access to the checkbox, three images and five text views of item_select_show_line,
 * under a LinearLayout root. The inflate overloads create that tree and pass it to bind. bind
 * resolves the nine children one at a time in a fixed order. It constructs the holder only when
 * all nine are present and otherwise throws an error naming the first missing one. Every public
 * field is non-null and final, so holders can be reused for the lifetime of the root they were
 * bound to.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemSelectShowLineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final ImageView img;

  @NonNull
  public final ImageView imgViewPhoto;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtSaveTime;

  @NonNull
  public final TextView txtSpeed;

  @NonNull
  public final TextView txtTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * The constructor is private, so bind is the only way to get an instance. Each argument comes
   * from a lookup already checked for null.
   */
  private ItemSelectShowLineBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView imageView1, @NonNull ImageView img, @NonNull ImageView imgViewPhoto,
      @NonNull TextView txtContent, @NonNull TextView txtSaveTime, @NonNull TextView txtSpeed,
      @NonNull TextView txtTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.imageView1 = imageView1;
    this.img = img;
    this.imgViewPhoto = imgViewPhoto;
    this.txtContent = txtContent;
    this.txtSaveTime = txtSaveTime;
    this.txtSpeed = txtSpeed;
    this.txtTime = txtTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectShowLineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectShowLineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params while attach stays false. Adding happens below only on
    // request, and requesting it with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_select_show_line, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectShowLineBinding bind(@NonNull View rootView) {
    // Remember the ID of the first missing view so the error can name it.
    int id;
    // Lookups follow the order checkBox, imageView1, img, imgViewPhoto, then the five text views.
    // If both img and txtTime are missing, only img is named.
    missingId: {
      CheckBox checkBox = rootView.findViewById(R.id.checkBox);
      if (checkBox == null) {
        id = R.id.checkBox;
        break missingId;
      }
      ImageView imageView1 = rootView.findViewById(R.id.imageView1);
      if (imageView1 == null) {
        id = R.id.imageView1;
        break missingId;
      }
      ImageView img = rootView.findViewById(R.id.img);
      if (img == null) {
        id = R.id.img;
        break missingId;
      }
      ImageView imgViewPhoto = rootView.findViewById(R.id.imgViewPhoto);
      if (imgViewPhoto == null) {
        id = R.id.imgViewPhoto;
        break missingId;
      }
      TextView txtContent = rootView.findViewById(R.id.txtContent);
      if (txtContent == null) {
        id = R.id.txtContent;
        break missingId;
      }
      TextView txtSaveTime = rootView.findViewById(R.id.txtSaveTime);
      if (txtSaveTime == null) {
        id = R.id.txtSaveTime;
        break missingId;
      }
      TextView txtSpeed = rootView.findViewById(R.id.txtSpeed);
      if (txtSpeed == null) {
        id = R.id.txtSpeed;
        break missingId;
      }
      TextView txtTime = rootView.findViewById(R.id.txtTime);
      if (txtTime == null) {
        id = R.id.txtTime;
        break missingId;
      }
      TextView txtTitle = rootView.findViewById(R.id.txtTitle);
      if (txtTitle == null) {
        id = R.id.txtTitle;
        break missingId;
      }
      // The root is cast to LinearLayout only after all nine lookups succeed. A root of another
      // type throws ClassCastException here, not the missing-view error.
      return new ItemSelectShowLineBinding((LinearLayout) rootView, checkBox, imageView1, img,
          imgViewPhoto, txtContent, txtSaveTime, txtSpeed, txtTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message uses the resolved name from getResourceName, and the exception stops bind from
    // ever returning a holder with null fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
