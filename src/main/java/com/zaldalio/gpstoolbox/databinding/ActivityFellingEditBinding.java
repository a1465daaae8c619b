/*
 * Binds the felling edit screen's layout to typed view references, so callers get its buttons,
 * text inputs, images and containers without looking each one up. A binding comes from inflate,
 * which builds the layout, or from bind, which takes a view tree that is already built. Either
 * way, bind looks up the 24 child views in field order and stops at the first one it cannot find.
 * A binding therefore exists only when all of those views are present and the root is a
 * RelativeLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityFellingEditBinding implements ViewBinding {
  /**
   * The layout's top-level view, returned by getRoot; bind sets it by casting the view it
   * receives, so it is never null once a binding exists.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBrowser;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  /**
   * A ConstraintLayout nested inside the RelativeLayout root, looked up by the id cl_top_1.
   */
  @NonNull
  public final ConstraintLayout clTop1;

  /**
   * First of ten EditText fields, etAac through etUfg, looked up in alphabetical order of their
   * ids; bind checks each one before it builds the object.
   */
  @NonNull
  public final EditText etAac;

  @NonNull
  public final EditText etAide;

  @NonNull
  public final EditText etCfad;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etFeller;

  @NonNull
  public final EditText etFnum;

  @NonNull
  public final EditText etFound;

  @NonNull
  public final EditText etSaw;

  @NonNull
  public final EditText etSpecies;

  @NonNull
  public final EditText etUfg;

  /**
   * imgView and ivSelect are both ImageViews but use separate ids (imgView and iv_select), so each
   * can be found and changed on its own.
   */
  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivSelect;

  /**
   * layButtom, layImages and listFooter are LinearLayout containers; the field names copy the
   * layout ids exactly.
   */
  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final LinearLayout layImages;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView tvRelated;

  @NonNull
  public final TextView tvSaveFolderLable;

  @NonNull
  public final TextView tvTime;

  /**
   * Private, so bind is the only way to create an instance; the arguments must follow field order,
   * because several of them share a type and swapping two would compile without error.
   */
  private ActivityFellingEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnBrowser, @NonNull Button btnPhoto, @NonNull Button btnSave,
      @NonNull ConstraintLayout clTop1, @NonNull EditText etAac, @NonNull EditText etAide,
      @NonNull EditText etCfad, @NonNull EditText etDesc, @NonNull EditText etFeller,
      @NonNull EditText etFnum, @NonNull EditText etFound, @NonNull EditText etSaw,
      @NonNull EditText etSpecies, @NonNull EditText etUfg, @NonNull ImageView imgView,
      @NonNull ImageView ivSelect, @NonNull LinearLayout layButtom, @NonNull LinearLayout layImages,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout rlayoutTop, @NonNull TextView tvRelated,
      @NonNull TextView tvSaveFolderLable, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrowser = btnBrowser;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.clTop1 = clTop1;
    this.etAac = etAac;
    this.etAide = etAide;
    this.etCfad = etCfad;
    this.etDesc = etDesc;
    this.etFeller = etFeller;
    this.etFnum = etFnum;
    this.etFound = etFound;
    this.etSaw = etSaw;
    this.etSpecies = etSpecies;
    this.etUfg = etUfg;
    this.imgView = imgView;
    this.ivSelect = ivSelect;
    this.layButtom = layButtom;
    this.layImages = layImages;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.tvRelated = tvRelated;
    this.tvSaveFolderLable = tvSaveFolderLable;
    this.tvTime = tvTime;
  }

  /**
   * Returns the inflated root with its narrow RelativeLayout type, which is what callers hand to
   * setContentView or attach to a parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut with no parent and no attaching; the root gets no layout params from a parent, so the
   * caller must supply them when it adds the view.
   */
  @NonNull
  public static ActivityFellingEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFellingEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets LayoutInflater build layout params suited to it, while attachToRoot is
    // false so the view is not added yet; the call below adds it only on request.
    View root = inflater.inflate(R.layout.activity_felling_edit, parent, false);
    // When attachToParent is true, parent must not be null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFellingEditBinding bind(@NonNull View rootView) {
    // Holds the id of the latest lookup, so after a break it names the view that was missing.
    int id;
    // A labeled block: each failed lookup breaks out of it to the shared error path after the
    // block, so the success path needs no nested ifs.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnBrowser;
      Button btnBrowser = rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.cl_top_1;
      ConstraintLayout clTop1 = rootView.findViewById(id);
      if (clTop1 == null) {
        break missingId;
      }

      id = R.id.et_aac;
      EditText etAac = rootView.findViewById(id);
      if (etAac == null) {
        break missingId;
      }

      id = R.id.et_aide;
      EditText etAide = rootView.findViewById(id);
      if (etAide == null) {
        break missingId;
      }

      id = R.id.et_cfad;
      EditText etCfad = rootView.findViewById(id);
      if (etCfad == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_feller;
      EditText etFeller = rootView.findViewById(id);
      if (etFeller == null) {
        break missingId;
      }

      id = R.id.et_fnum;
      EditText etFnum = rootView.findViewById(id);
      if (etFnum == null) {
        break missingId;
      }

      id = R.id.et_found;
      EditText etFound = rootView.findViewById(id);
      if (etFound == null) {
        break missingId;
      }

      id = R.id.et_saw;
      EditText etSaw = rootView.findViewById(id);
      if (etSaw == null) {
        break missingId;
      }

      id = R.id.et_species;
      EditText etSpecies = rootView.findViewById(id);
      if (etSpecies == null) {
        break missingId;
      }

      id = R.id.et_ufg;
      EditText etUfg = rootView.findViewById(id);
      if (etUfg == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_select;
      ImageView ivSelect = rootView.findViewById(id);
      if (ivSelect == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layImages;
      LinearLayout layImages = rootView.findViewById(id);
      if (layImages == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.tv_related;
      TextView tvRelated = rootView.findViewById(id);
      if (tvRelated == null) {
        break missingId;
      }

      id = R.id.tv_save_folder_lable;
      TextView tvSaveFolderLable = rootView.findViewById(id);
      if (tvSaveFolderLable == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded; the cast throws ClassCastException if the root
      // is not a RelativeLayout.
      return new ActivityFellingEditBinding((RelativeLayout) rootView, btnBack, btnBrowser,
          btnPhoto, btnSave, clTop1, etAac, etAide, etCfad, etDesc, etFeller, etFnum, etFound,
          etSaw, etSpecies, etUfg, imgView, ivSelect, layButtom, layImages, listFooter, rlayoutTop,
          tvRelated, tvSaveFolderLable, tvTime);
    }
    // Turns the numeric id into its full resource name in package:type/entry form. For example, if
    // btn_back and btnBrowser are found but btnPhoto is not, id still holds R.id.btnPhoto and the
    // message ends with id/btnPhoto.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
