/*
 * Collects the twenty-three child views of the fragment_add_marker_icon layout, rooted in a
 * ConstraintLayout, into final typed fields. inflate creates the layout and passes its root to
 * bind; callers holding an inflated view may call bind directly. bind resolves each id in turn and
 * constructs the binding through the private constructor only when all are present, so a returned
 * instance never has a null field. Lookups follow the alphabetical order of the ids (et_, iv_,
 * ll_, rb_, rg_, title, tv_, v_), not the visual order of the layout, and that order decides which
 * id the failure message names when several are absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;
import com.makeramen.roundedimageview.RoundedImageView;

public final class FragmentAddMarkerIconBinding implements ViewBinding {
  /**
   * The root as passed to bind, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etId;

  @NonNull
  public final EditText etText;

  /**
   * Typed as RoundedImageView, so the view under iv_fill_img must be that class or a subclass, not
   * a plain ImageView.
   */
  @NonNull
  public final RoundedImageView ivFillImg;

  @NonNull
  public final ImageView ivFour;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final ImageView ivImage;

  @NonNull
  public final ImageView ivOne;

  @NonNull
  public final ImageView ivThree;

  @NonNull
  public final ImageView ivTwo;

  /**
   * The six LinearLayoutCompat fields are containers, found and stored like any other child; bind
   * does not check how they nest.
   */
  @NonNull
  public final LinearLayoutCompat llColor;

  @NonNull
  public final LinearLayoutCompat llFill;

  @NonNull
  public final LinearLayoutCompat llId;

  @NonNull
  public final LinearLayoutCompat llImage;

  @NonNull
  public final LinearLayoutCompat llLayer;

  @NonNull
  public final LinearLayoutCompat llText;

  @NonNull
  public final RadioButton rbImg;

  @NonNull
  public final RadioButton rbTxt;

  @NonNull
  public final RadioGroup rgFill;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvConfirm;

  @NonNull
  public final TextView tvFillText;

  @NonNull
  public final TextView tvSave;

  /**
   * Declared as plain View, so any view class under v_color passes the lookup; only its presence
   * is required.
   */
  @NonNull
  public final View vColor;

  /**
   * Takes all twenty-three children in the same order bind looks them up; only bind calls it.
   */
  private FragmentAddMarkerIconBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etId,
      @NonNull EditText etText, @NonNull RoundedImageView ivFillImg, @NonNull ImageView ivFour,
      @NonNull ImageView ivIcon, @NonNull ImageView ivImage, @NonNull ImageView ivOne,
      @NonNull ImageView ivThree, @NonNull ImageView ivTwo,
      @NonNull LinearLayoutCompat llColor, @NonNull LinearLayoutCompat llFill,
      @NonNull LinearLayoutCompat llId, @NonNull LinearLayoutCompat llImage,
      @NonNull LinearLayoutCompat llLayer, @NonNull LinearLayoutCompat llText,
      @NonNull RadioButton rbImg, @NonNull RadioButton rbTxt, @NonNull RadioGroup rgFill,
      @NonNull TitleView titleView, @NonNull TextView tvConfirm, @NonNull TextView tvFillText,
      @NonNull TextView tvSave, @NonNull View vColor) {
    this.rootView = rootView;
    this.etId = etId;
    this.etText = etText;
    this.ivFillImg = ivFillImg;
    this.ivFour = ivFour;
    this.ivIcon = ivIcon;
    this.ivImage = ivImage;
    this.ivOne = ivOne;
    this.ivThree = ivThree;
    this.ivTwo = ivTwo;
    this.llColor = llColor;
    this.llFill = llFill;
    this.llId = llId;
    this.llImage = llImage;
    this.llLayer = llLayer;
    this.llText = llText;
    this.rbImg = rbImg;
    this.rbTxt = rbTxt;
    this.rgFill = rgFill;
    this.titleView = titleView;
    this.tvConfirm = tvConfirm;
    this.tvFillText = tvFillText;
    this.tvSave = tvSave;
    this.vColor = vColor;
  }

  /**
   * The ConstraintLayout return type spares callers a cast when using layout-specific methods.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching, so the root is detached and its layout_ attributes
   * have nothing to resolve against.
   */
  @NonNull
  public static FragmentAddMarkerIconBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddMarkerIconBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach, so it returns the layout root itself; with attaching
    // on it would return parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.fragment_add_marker_icon, parent, false);
    // Attaching requires a non-null parent, because addView is called on it without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each id is searched in rootView and its descendants. For example, if iv_four and tv_save are
   * both absent, iv_four is looked up first, so the exception names iv_four.
   */
  @NonNull
  public static FragmentAddMarkerIconBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_id;
      EditText etId = rootView.findViewById(id);
      if (etId == null) {
        break missingId;
      }

      id = R.id.et_text;
      EditText etText = rootView.findViewById(id);
      if (etText == null) {
        break missingId;
      }

      id = R.id.iv_fill_img;
      // The typed assignment casts the found view, so a wrong class under this id raises
      // ClassCastException here rather than the missing-view error.
      RoundedImageView ivFillImg = rootView.findViewById(id);
      if (ivFillImg == null) {
        break missingId;
      }

      id = R.id.iv_four;
      ImageView ivFour = rootView.findViewById(id);
      if (ivFour == null) {
        break missingId;
      }

      id = R.id.iv_icon;
      ImageView ivIcon = rootView.findViewById(id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.iv_image;
      ImageView ivImage = rootView.findViewById(id);
      if (ivImage == null) {
        break missingId;
      }

      id = R.id.iv_one;
      ImageView ivOne = rootView.findViewById(id);
      if (ivOne == null) {
        break missingId;
      }

      id = R.id.iv_three;
      ImageView ivThree = rootView.findViewById(id);
      if (ivThree == null) {
        break missingId;
      }

      id = R.id.iv_two;
      ImageView ivTwo = rootView.findViewById(id);
      if (ivTwo == null) {
        break missingId;
      }

      id = R.id.ll_color;
      LinearLayoutCompat llColor = rootView.findViewById(id);
      if (llColor == null) {
        break missingId;
      }

      id = R.id.ll_fill;
      LinearLayoutCompat llFill = rootView.findViewById(id);
      if (llFill == null) {
        break missingId;
      }

      id = R.id.ll_id;
      LinearLayoutCompat llId = rootView.findViewById(id);
      if (llId == null) {
        break missingId;
      }

      id = R.id.ll_image;
      LinearLayoutCompat llImage = rootView.findViewById(id);
      if (llImage == null) {
        break missingId;
      }

      id = R.id.ll_layer;
      LinearLayoutCompat llLayer = rootView.findViewById(id);
      if (llLayer == null) {
        break missingId;
      }

      id = R.id.ll_text;
      LinearLayoutCompat llText = rootView.findViewById(id);
      if (llText == null) {
        break missingId;
      }

      id = R.id.rb_img;
      RadioButton rbImg = rootView.findViewById(id);
      if (rbImg == null) {
        break missingId;
      }

      id = R.id.rb_txt;
      // R.id.rb_txt is the same constant that FragmentAddCustomMarkDescBinding resolves, but this
      // lookup sees only rootView's subtree, so the two layouts do not interfere.
      RadioButton rbTxt = rootView.findViewById(id);
      if (rbTxt == null) {
        break missingId;
      }

      id = R.id.rg_fill;
      RadioGroup rgFill = rootView.findViewById(id);
      if (rgFill == null) {
        break missingId;
      }

      id = R.id.title_view;
      // title_view is likewise shared with the custom-mark layout and found only within this root.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_confirm;
      TextView tvConfirm = rootView.findViewById(id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tv_fill_text;
      TextView tvFillText = rootView.findViewById(id);
      if (tvFillText == null) {
        break missingId;
      }

      id = R.id.tv_save;
      TextView tvSave = rootView.findViewById(id);
      if (tvSave == null) {
        break missingId;
      }

      id = R.id.v_color;
      // Any View subclass satisfies this assignment, so v_color fails only when the id is absent.
      View vColor = rootView.findViewById(id);
      if (vColor == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all twenty-three lookups succeed, so a root of the
      // wrong type passes every lookup and only then throws.
      return new FragmentAddMarkerIconBinding((ConstraintLayout) rootView, etId, etText, ivFillImg,
          ivFour, ivIcon, ivImage, ivOne, ivThree, ivTwo, llColor, llFill, llId, llImage, llLayer,
          llText, rbImg, rbTxt, rgFill, titleView, tvConfirm, tvFillText, tvSave, vColor);
    }
    // Control reaches this point only through a break, with id holding the failed constant, which
    // getResourceName expands to its package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
