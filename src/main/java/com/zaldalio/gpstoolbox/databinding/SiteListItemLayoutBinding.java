/*
 * Maps the site_list_item_layout tree, a TableLayout root holding a CheckBox, three ImageViews and
 * four TextViews, onto one final field per view. inflate creates the tree and passes the root to
 * bind, which resolves all eight views by id and returns a binding only when none is missing.
 * Lookups stop at the first absent id, which a NullPointerException reports by resource name, so
 * each returned binding holds all eight views. Because the root is cast to TableLayout, bind must
 * be handed a TableLayout root.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteListItemLayoutBinding implements ViewBinding {
  @NonNull
  private final TableLayout rootView;

  @NonNull
  public final CheckBox checkBox;

  @NonNull
  public final ImageView flagImg;

  @NonNull
  public final ImageView imgFav;

  @NonNull
  public final ImageView imgShowPhoto;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtDesc;

  @NonNull
  public final TextView txtSaveTime;

  @NonNull
  public final TextView txtTitle;

  /**
   * Only bind calls this, after every looked-up view passed in has been checked for null.
   */
  private SiteListItemLayoutBinding(@NonNull TableLayout rootView, @NonNull CheckBox checkBox,
      @NonNull ImageView flagImg, @NonNull ImageView imgFav, @NonNull ImageView imgShowPhoto,
      @NonNull TextView txtContent, @NonNull TextView txtDesc, @NonNull TextView txtSaveTime,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.checkBox = checkBox;
    this.flagImg = flagImg;
    this.imgFav = imgFav;
    this.imgShowPhoto = imgShowPhoto;
    this.txtContent = txtContent;
    this.txtDesc = txtDesc;
    this.txtSaveTime = txtSaveTime;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public TableLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteListItemLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies the root's layout params here. Attaching is done separately, which
    // is why attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.site_list_item_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListItemLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of the block with id left at the failing id. For example, if
    // checkBox through imgShowPhoto are found and txtContent is not, id is R.id.txtContent when
    // the exception is built.
    missingId: {
      id = R.id.checkBox;
      CheckBox checkBox = rootView.findViewById(id);
      if (checkBox == null) {
        break missingId;
      }

      id = R.id.flagImg;
      // The generic findViewById result is cast to the declared type. A view with this id that is
      // not an ImageView therefore raises ClassCastException rather than being reported as
      // missing.
      ImageView flagImg = rootView.findViewById(id);
      if (flagImg == null) {
        break missingId;
      }

      id = R.id.imgFav;
      ImageView imgFav = rootView.findViewById(id);
      if (imgFav == null) {
        break missingId;
      }

      id = R.id.imgShowPhoto;
      ImageView imgShowPhoto = rootView.findViewById(id);
      if (imgShowPhoto == null) {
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

      return new SiteListItemLayoutBinding((TableLayout) rootView, checkBox, flagImg, imgFav,
          imgShowPhoto, txtContent, txtDesc, txtSaveTime, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
