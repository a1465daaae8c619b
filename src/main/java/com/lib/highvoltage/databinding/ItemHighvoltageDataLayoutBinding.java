/*
 * Exposes eight views of the item_highvoltage_data_layout layout (a CheckBox, an ImageView, a
 * LinearLayout and five TextViews) through public final fields, with a ConstraintLayout as root.
 * inflate builds the view tree and passes its root to bind. bind resolves each id in a fixed order
 * and either returns a fully populated holder or throws, so no holder ever has a null field.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

public final class ItemHighvoltageDataLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final LinearLayout llLeft;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSaveTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Argument order matches the lookup order in bind; the constructor only stores references and
   * does no checks of its own.
   */
  private ItemHighvoltageDataLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkBox, @NonNull ImageView flagImg, @NonNull LinearLayout llLeft,
      @NonNull TextView tvType, @NonNull TextView txtContent, @NonNull TextView txtDesc,
      @NonNull TextView txtSaveTime, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flagImg = flagImg;
    this.llLeft = llLeft;
    this.tvType = tvType;
    this.txtContent = txtContent;
    this.txtDesc = txtDesc;
    this.txtSaveTime = txtSaveTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHighvoltageDataLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHighvoltageDataLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation with attachToRoot false returns the layout's ConstraintLayout even when parent is
    // given. addView then attaches it only on request, and requires parent to be non-null.
    View root = inflater.inflate(R.layout.item_highvoltage_data_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHighvoltageDataLayoutBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; on the first missing one, id holds its resource id.
    int id;
    missingId: {
      // Eight lookups follow, stopping at the first miss. For instance, if flagImg is found but
      // ll_left is not, id holds R.id.ll_left and tv_type onward is never looked up.
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.flagImg;
      ImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.ll_left;
      // ll_left must be a LinearLayout in the inflated layout, since the assignment casts the
      // found view to that type.
      LinearLayout llLeft = rootView.findViewById(id);
      if (llLeft == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtDesc;
      TextView txtDesc = rootView.findViewById(id);
      if (txtDesc == null) {
        break missingId;
      }

      id = R.id.txtSaveTime;
      TextView txtSaveTime = rootView.findViewById(id);
      if (txtSaveTime == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all eight views were found; rootView must itself be a ConstraintLayout
      // for this cast to succeed.
      return new ItemHighvoltageDataLayoutBinding((ConstraintLayout) rootView, checkBox, flagImg,
          llLeft, tvType, txtContent, txtDesc, txtSaveTime, txtTitle);
    }
    // The message carries the resource name of the first missing view, resolved through the root's
    // Resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
