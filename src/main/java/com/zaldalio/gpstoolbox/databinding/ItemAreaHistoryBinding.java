/*
 * Wraps the item_area_history layout, a LinearLayout root holding a check box, three image views
 * and five text views, in a holder with one final field per view. inflate builds the view tree and
 * hands it to bind; bind fetches each child by id in a fixed order and stops at the first one
 * absent, raising an error that carries that view's resource name. Because the fields are filled
 * only when every lookup succeeds, a constructed holder never has a null view.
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

public final class ItemAreaHistoryBinding implements ViewBinding {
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
   * Private, so every instance comes from bind, which passes only non-null views found under the
   * same root.
   */
  private ItemAreaHistoryBinding(@NonNull LinearLayout rootView, @NonNull CheckBox checkBox,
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
  public static ItemAreaHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns a detached view tree that the caller attaches later through getRoot; with no parent
    // given, the inflater creates no layout params for the root from its layout attributes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAreaHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while keeping attach false lets the inflater build layout params for the
    // root from it; addView then attaches only on request, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.item_area_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAreaHistoryBinding bind(@NonNull View rootView) {
    // On a missing view, break out with its id for the error below.
    int id;
    missingId: {
      // Lookups run in this order, so when several views are absent the error names the earliest:
      // if both txtSpeed and txtTime are missing, the message cites txtSpeed and txtTime is never
      // searched.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.img;
      ImageView img = rootView.findViewById(id);
      if (img == null) {
        break missingId;
      }

      id = R.id.imgViewPhoto;
      ImageView imgViewPhoto = rootView.findViewById(id);
      if (imgViewPhoto == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtSaveTime;
      TextView txtSaveTime = rootView.findViewById(id);
      if (txtSaveTime == null) {
        break missingId;
      }

      id = R.id.txtSpeed;
      TextView txtSpeed = rootView.findViewById(id);
      if (txtSpeed == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      return new ItemAreaHistoryBinding((LinearLayout) rootView, checkBox, imageView1, img,
          imgViewPhoto, txtContent, txtSaveTime, txtSpeed, txtTime, txtTitle);
    }
    // Reached only through a break, when id still holds the id of the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
