/*
 * Gives typed access to the thirteen views of the fragment_inspection_add_desc layout: three
 * buttons, an edit field, two image views, two linear layouts, a RecyclerView, a title view and
 * three text views. Either inflate overload inflates the layout and passes the root to bind, which
 * looks up each required id in a fixed order. Only then does bind build the binding through the
 * private constructor, so every public field is non-null. A missing id stops the lookup and throws
 * a NullPointerException naming it, and getRoot returns the root ConstraintLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentInspectionAddDescBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBrowser;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  /**
   * clTop is declared as a LinearLayout, matching the type bind assigns from the cl_top lookup, so
   * code using it gets LinearLayout methods only.
   */
  @NonNull
  public final LinearLayout clTop;

  @NonNull
  public final EditText etRemark;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  /**
   * Parameter order must match the argument list in bind's return. The three Button, two
   * ImageView, two LinearLayout and three TextView parameters could be swapped without a compile
   * error.
   */
  private FragmentInspectionAddDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnBrowser, @NonNull Button btnPhoto, @NonNull Button btnSave,
      @NonNull LinearLayout clTop, @NonNull EditText etRemark, @NonNull ImageView imgView,
      @NonNull ImageView ivIcon, @NonNull LinearLayout layButtom, @NonNull RecyclerView rvImage,
      @NonNull TitleView titleView, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBrowser = btnBrowser;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.clTop = clTop;
    this.etRemark = etRemark;
    this.imgView = imgView;
    this.ivIcon = ivIcon;
    this.layButtom = layButtom;
    this.rvImage = rvImage;
    this.titleView = titleView;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInspectionAddDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInspectionAddDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so root is the layout itself. Passing parent lets the inflater give
    // root layout params, and addView below needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_inspection_add_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInspectionAddDescBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id for the error below.
    int id;
    missingId: {
      // These ids mix camelCase and snake_case names; each must match the layout's id exactly,
      // since R.id only holds the names that resources declare.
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

      id = R.id.cl_top;
      LinearLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_remark;
      EditText etRemark = rootView.findViewById(id);
      if (etRemark == null) {
        break missingId;
      }

      // imgView and iv_icon are both ImageViews. If the layout changes either to another view
      // class, the implicit cast from findViewById throws ClassCastException rather than breaking
      // to the error.
      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view. The root is cast to
      // ConstraintLayout here, so a root of another class fails only after every child was found.
      return new FragmentInspectionAddDescBinding((ConstraintLayout) rootView, btnBrowser, btnPhoto,
          btnSave, clTop, etRemark, imgView, ivIcon, layButtom, rvImage, titleView, tvDesc, tvName,
          tvTime);
    }
    // id holds the first missing id in lookup order. For example, if btnPhoto exists but btnSave
    // does not, the message names btnSave even when later views are also absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
