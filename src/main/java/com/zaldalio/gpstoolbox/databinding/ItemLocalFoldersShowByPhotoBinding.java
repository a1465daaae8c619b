/*
 * Binds the nine children of the item_local_folders_show_by_photo layout to typed fields under a
 * ConstraintLayout root: four nested ConstraintLayouts, three images, one checkbox and the
 * folder-name text. Inflation always goes through bind, which looks the children up in a fixed
 * order. bind builds the binding only when all are present, so every field a caller reads is
 * non-null. A missing child stops the process with a NullPointerException that names its resource.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemLocalFoldersShowByPhotoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Unlike the private root, these containers are looked up by id; findViewById also tests the
   * root itself, so a root with this id would be returned here.
   */
  @NonNull
  public final ConstraintLayout clContainer;

  @NonNull
  public final ConstraintLayout clFolderParent;

  @NonNull
  public final ConstraintLayout clLogoParent;

  @NonNull
  public final ConstraintLayout clPhotoParent;

  @NonNull
  public final ImageView ivFolder;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final ImageView ivTypeLogo;

  @NonNull
  public final CheckBox rbChoose;

  @NonNull
  public final TextView tvFolderName;

  /**
   * Private, so bind's all-found check is the only way in, and no field can be null.
   */
  private ItemLocalFoldersShowByPhotoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContainer, @NonNull ConstraintLayout clFolderParent,
      @NonNull ConstraintLayout clLogoParent, @NonNull ConstraintLayout clPhotoParent,
      @NonNull ImageView ivFolder, @NonNull ImageView ivPhoto, @NonNull ImageView ivTypeLogo,
      @NonNull CheckBox rbChoose, @NonNull TextView tvFolderName) {
    this.rootView = rootView;
    this.clContainer = clContainer;
    this.clFolderParent = clFolderParent;
    this.clLogoParent = clLogoParent;
    this.clPhotoParent = clPhotoParent;
    this.ivFolder = ivFolder;
    this.ivPhoto = ivPhoto;
    this.ivTypeLogo = ivTypeLogo;
    this.rbChoose = rbChoose;
    this.tvFolderName = tvFolderName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemLocalFoldersShowByPhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemLocalFoldersShowByPhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; attaching is left to the flag below, and a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_local_folders_show_by_photo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemLocalFoldersShowByPhotoBinding bind(@NonNull View rootView) {
    // Looks up each required view; the first missing one is reported by its resource name.
    int id;
    // id tracks each lookup before its null check, so the break leaves it on the absent view. For
    // example, if iv_photo and tv_folder_name are both absent, the sixth lookup breaks and the
    // message names iv_photo.
    missingId: {
      id = R.id.cl_container;
      // A view found under this id must be a ConstraintLayout, or the cast throws
      // ClassCastException before the null check.
      ConstraintLayout clContainer = (ConstraintLayout) rootView.findViewById(id);
      if (clContainer == null) {
        break missingId;
      }

      id = R.id.cl_folder_parent;
      ConstraintLayout clFolderParent = (ConstraintLayout) rootView.findViewById(id);
      if (clFolderParent == null) {
        break missingId;
      }

      id = R.id.cl_logo_parent;
      ConstraintLayout clLogoParent = (ConstraintLayout) rootView.findViewById(id);
      if (clLogoParent == null) {
        break missingId;
      }

      id = R.id.cl_photo_parent;
      ConstraintLayout clPhotoParent = (ConstraintLayout) rootView.findViewById(id);
      if (clPhotoParent == null) {
        break missingId;
      }

      id = R.id.iv_folder;
      ImageView ivFolder = (ImageView) rootView.findViewById(id);
      if (ivFolder == null) {
        break missingId;
      }

      id = R.id.iv_photo;
      ImageView ivPhoto = (ImageView) rootView.findViewById(id);
      if (ivPhoto == null) {
        break missingId;
      }

      id = R.id.iv_type_logo;
      ImageView ivTypeLogo = (ImageView) rootView.findViewById(id);
      if (ivTypeLogo == null) {
        break missingId;
      }

      id = R.id.rb_choose;
      // The field is named like a radio button but is cast to CheckBox, so the layout's view under
      // rb_choose must be a CheckBox or one of its subclasses.
      CheckBox rbChoose = (CheckBox) rootView.findViewById(id);
      if (rbChoose == null) {
        break missingId;
      }

      id = R.id.tv_folder_name;
      TextView tvFolderName = (TextView) rootView.findViewById(id);
      if (tvFolderName == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after all nine lookups succeeded.
      return new ItemLocalFoldersShowByPhotoBinding((ConstraintLayout) rootView, clContainer,
          clFolderParent, clLogoParent, clPhotoParent, ivFolder, ivPhoto, ivTypeLogo, rbChoose,
          tvFolderName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
