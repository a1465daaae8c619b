/*
 * Inflates or wraps the activity_collect_detail layout and exposes its twenty-two required child
 * views as final fields: one Button, six layouts and containers, an ImageView, a
 * HorizontalScrollView and thirteen TextViews. Both inflate overloads end in bind, which resolves
 * every id under the root. It builds an instance through the private constructor only when no id
 * is missing, so every field of an instance is non-null. The root view must be a RelativeLayout
 * for the final cast in bind to pass.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

@SuppressWarnings("ALL")
public final class ActivityCollectDetailBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * btnEdit and btnNavi are typed LinearLayout, not Button. Changing their XML element type means
   * changing these field types, the constructor parameters and the matching locals in bind
   * together.
   */
  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnNavi;

  /**
   * Found by findViewById like any other child. Because findViewById also checks the view it is
   * called on, if the outermost element carries the fragment_root id, this field and getRoot()
   * refer to the same object.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout rlayoutTop;

  /**
   * The thirteen TextView fields share one type. Only their position in the constructor call in
   * bind ties each of them to the right id.
   */
  @NonNull
  public final TextView tvAac;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvCfad;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDiam;

  @NonNull
  public final TextView tvForNumber;

  @NonNull
  public final TextView tvHeight;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSpecies;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvUfg;

  private ActivityCollectDetailBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnNavi,
      @NonNull RelativeLayout fragmentRoot,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imgView,
      @NonNull LinearLayout layoutImages, @NonNull LinearLayout listFooter,
      @NonNull RelativeLayout rlayoutTop, @NonNull TextView tvAac, @NonNull TextView tvAlt,
      @NonNull TextView tvArea, @NonNull TextView tvCfad, @NonNull TextView tvDesc,
      @NonNull TextView tvDiam, @NonNull TextView tvForNumber, @NonNull TextView tvHeight,
      @NonNull TextView tvLocation, @NonNull TextView tvNumber, @NonNull TextView tvSpecies,
      @NonNull TextView tvTime, @NonNull TextView tvUfg) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnEdit = btnEdit;
    this.btnNavi = btnNavi;
    this.fragmentRoot = fragmentRoot;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imgView = imgView;
    this.layoutImages = layoutImages;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.tvAac = tvAac;
    this.tvAlt = tvAlt;
    this.tvArea = tvArea;
    this.tvCfad = tvCfad;
    this.tvDesc = tvDesc;
    this.tvDiam = tvDiam;
    this.tvForNumber = tvForNumber;
    this.tvHeight = tvHeight;
    this.tvLocation = tvLocation;
    this.tvNumber = tvNumber;
    this.tvSpecies = tvSpecies;
    this.tvTime = tvTime;
    this.tvUfg = tvUfg;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container to build the root's layout params
    // from, and the root's XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root rather than parent, and that root
    // is what bind receives. When attachToParent is true, parent must be non-null, or addView
    // below fails.
    View root = inflater.inflate(R.layout.activity_collect_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been added to parent. If a view is missing, the exception is
    // thrown while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectDetailBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // Twenty-two lookups run in field order, and a layout missing several ids reports only the
    // first. For example, with tv_alt and tv_ufg both absent, the message names tv_alt, so
    // repairing a layout can take repeated runs.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // These ids are camelCase in the layout (btnEdit, btnNavi, tvDesc and others below) while
      // btn_back and the tv_ ids are snake_case. Each R.id reference must match the XML spelling
      // exactly.
      id = R.id.btnEdit;
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      LinearLayout btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.fragment_root;
      RelativeLayout fragmentRoot = rootView.findViewById(id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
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

      id = R.id.tv_aac;
      TextView tvAac = rootView.findViewById(id);
      if (tvAac == null) {
        break missingId;
      }

      id = R.id.tv_alt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_cfad;
      TextView tvCfad = rootView.findViewById(id);
      if (tvCfad == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_diam;
      TextView tvDiam = rootView.findViewById(id);
      if (tvDiam == null) {
        break missingId;
      }

      id = R.id.tv_for_number;
      TextView tvForNumber = rootView.findViewById(id);
      if (tvForNumber == null) {
        break missingId;
      }

      id = R.id.tv_height;
      TextView tvHeight = rootView.findViewById(id);
      if (tvHeight == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_species;
      TextView tvSpecies = rootView.findViewById(id);
      if (tvSpecies == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_ufg;
      TextView tvUfg = rootView.findViewById(id);
      if (tvUfg == null) {
        break missingId;
      }

      // Arguments must stay in constructor parameter order. Neighbouring TextViews share a type,
      // so a swapped pair would still compile but bind fields to the wrong views. The cast to
      // RelativeLayout comes after all lookups, so a wrong root type throws ClassCastException
      // here.
      return new ActivityCollectDetailBinding((RelativeLayout) rootView, btnBack, btnEdit, btnNavi,
          fragmentRoot, horizontalScrollView1, imgView, layoutImages, listFooter, rlayoutTop, tvAac,
          tvAlt, tvArea, tvCfad, tvDesc, tvDiam, tvForNumber, tvHeight, tvLocation, tvNumber,
          tvSpecies, tvTime, tvUfg);
    }
    // id still holds the constant whose lookup returned null. getResourceName turns it into the
    // package:type/entry form used in the message, so callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
