/*
 * Gives typed access to the views of the merc_set_activity layout: four Buttons, eight
 * RelativeLayouts and sixteen TextViews under a LinearLayout root. The two inflate overloads build
 * the tree, attach it to a parent only on request, and pass it to bind; bind can also be used on a
 * tree inflated elsewhere. bind looks up the 28 ids in a fixed order and stops at the first one
 * not found, throwing with that id's resource name, so a returned binding never holds a null view.
 * All references are set once in the private constructor and are final.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MercSetActivityBinding implements ViewBinding {
  /**
   * Root of the tree handed to bind. bind casts it to LinearLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Each public field pairs with one layout id, whose name is the snake_case form of the field
   * name, e.g. btnBack with btn_back and tvXoffset with tv_xoffset. Renaming an id in the layout
   * means changing the matching lookup in bind.
   */
  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnLoad;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final Button btnUpdate;

  @NonNull
  public final RelativeLayout rlLat;

  @NonNull
  public final RelativeLayout rlLon;

  @NonNull
  public final RelativeLayout rlParam;

  @NonNull
  public final RelativeLayout rlScale;

  @NonNull
  public final RelativeLayout rlTransform;

  @NonNull
  public final RelativeLayout rlType;

  @NonNull
  public final RelativeLayout rlXoffset;

  @NonNull
  public final RelativeLayout rlYoffset;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tv5;

  @NonNull
  public final TextView tv6;

  @NonNull
  public final TextView tv7;

  @NonNull
  public final TextView tv8;

  @NonNull
  public final TextView tvLat;

  @NonNull
  public final TextView tvLon;

  @NonNull
  public final TextView tvParam;

  @NonNull
  public final TextView tvScale;

  @NonNull
  public final TextView tvTransform;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvXoffset;

  @NonNull
  public final TextView tvYoffset;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked that
   * every argument found a view.
   */
  private MercSetActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnLoad, @NonNull Button btnSave, @NonNull Button btnUpdate,
      @NonNull RelativeLayout rlLat, @NonNull RelativeLayout rlLon, @NonNull RelativeLayout rlParam,
      @NonNull RelativeLayout rlScale, @NonNull RelativeLayout rlTransform,
      @NonNull RelativeLayout rlType, @NonNull RelativeLayout rlXoffset,
      @NonNull RelativeLayout rlYoffset, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tv5, @NonNull TextView tv6,
      @NonNull TextView tv7, @NonNull TextView tv8, @NonNull TextView tvLat, @NonNull TextView tvLon,
      @NonNull TextView tvParam, @NonNull TextView tvScale, @NonNull TextView tvTransform,
      @NonNull TextView tvType, @NonNull TextView tvXoffset, @NonNull TextView tvYoffset) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnLoad = btnLoad;
    this.btnSave = btnSave;
    this.btnUpdate = btnUpdate;
    this.rlLat = rlLat;
    this.rlLon = rlLon;
    this.rlParam = rlParam;
    this.rlScale = rlScale;
    this.rlTransform = rlTransform;
    this.rlType = rlType;
    this.rlXoffset = rlXoffset;
    this.rlYoffset = rlYoffset;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tv5 = tv5;
    this.tv6 = tv6;
    this.tv7 = tv7;
    this.tv8 = tv8;
    this.tvLat = tvLat;
    this.tvLon = tvLon;
    this.tvParam = tvParam;
    this.tvScale = tvScale;
    this.tvTransform = tvTransform;
    this.tvType = tvType;
    this.tvXoffset = tvXoffset;
    this.tvYoffset = tvYoffset;
  }

  /**
   * Returns the LinearLayout that bind received. After the one-argument inflate it has no parent
   * until the caller adds it somewhere.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout params from the XML
   * are not generated against a container, and nothing is attached.
   */
  @NonNull
  public static MercSetActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MercSetActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the new root itself rather than parent.
    // parent is still passed so it can supply the root's layout params, and attaching is left to
    // the addView below.
    View root = inflater.inflate(R.layout.merc_set_activity, parent, false);
    // attachToParent true needs a non-null parent, or the addView call throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches rootView and all its descendants, so the 28 views may sit at any depth.
   * rootView itself must be a LinearLayout for the final cast.
   */
  @NonNull
  public static MercSetActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // id is set before every lookup, so after a break it holds the first missing id, and the views
    // after it are never searched. Say btnBack and btnLoad are found but btn_save is not: id is
    // R.id.btn_save when control leaves the block.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_load;
      Button btnLoad = rootView.findViewById(id);
      if (btnLoad == null) {
        break missingId;
      }

      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.btn_update;
      Button btnUpdate = rootView.findViewById(id);
      if (btnUpdate == null) {
        break missingId;
      }

      id = R.id.rl_lat;
      RelativeLayout rlLat = rootView.findViewById(id);
      if (rlLat == null) {
        break missingId;
      }

      id = R.id.rl_lon;
      RelativeLayout rlLon = rootView.findViewById(id);
      if (rlLon == null) {
        break missingId;
      }

      id = R.id.rl_param;
      RelativeLayout rlParam = rootView.findViewById(id);
      if (rlParam == null) {
        break missingId;
      }

      id = R.id.rl_scale;
      RelativeLayout rlScale = rootView.findViewById(id);
      if (rlScale == null) {
        break missingId;
      }

      id = R.id.rl_transform;
      RelativeLayout rlTransform = rootView.findViewById(id);
      if (rlTransform == null) {
        break missingId;
      }

      id = R.id.rl_type;
      RelativeLayout rlType = rootView.findViewById(id);
      if (rlType == null) {
        break missingId;
      }

      id = R.id.rl_xoffset;
      RelativeLayout rlXoffset = rootView.findViewById(id);
      if (rlXoffset == null) {
        break missingId;
      }

      id = R.id.rl_yoffset;
      RelativeLayout rlYoffset = rootView.findViewById(id);
      if (rlYoffset == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
        break missingId;
      }

      id = R.id.tv5;
      TextView tv5 = rootView.findViewById(id);
      if (tv5 == null) {
        break missingId;
      }

      id = R.id.tv6;
      TextView tv6 = rootView.findViewById(id);
      if (tv6 == null) {
        break missingId;
      }

      id = R.id.tv7;
      TextView tv7 = rootView.findViewById(id);
      if (tv7 == null) {
        break missingId;
      }

      id = R.id.tv8;
      TextView tv8 = rootView.findViewById(id);
      if (tv8 == null) {
        break missingId;
      }

      id = R.id.tv_lat;
      TextView tvLat = rootView.findViewById(id);
      if (tvLat == null) {
        break missingId;
      }

      id = R.id.tv_lon;
      TextView tvLon = rootView.findViewById(id);
      if (tvLon == null) {
        break missingId;
      }

      id = R.id.tv_param;
      TextView tvParam = rootView.findViewById(id);
      if (tvParam == null) {
        break missingId;
      }

      id = R.id.tv_scale;
      TextView tvScale = rootView.findViewById(id);
      if (tvScale == null) {
        break missingId;
      }

      id = R.id.tv_transform;
      TextView tvTransform = rootView.findViewById(id);
      if (tvTransform == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      id = R.id.tv_xoffset;
      TextView tvXoffset = rootView.findViewById(id);
      if (tvXoffset == null) {
        break missingId;
      }

      id = R.id.tv_yoffset;
      TextView tvYoffset = rootView.findViewById(id);
      if (tvYoffset == null) {
        break missingId;
      }

      // Reached only when all 28 lookups found a view.
      return new MercSetActivityBinding((LinearLayout) rootView, btnBack, btnLoad, btnSave,
          btnUpdate, rlLat, rlLon, rlParam, rlScale, rlTransform, rlType, rlXoffset, rlYoffset,
          tv1, tv2, tv3, tv4, tv5, tv6, tv7, tv8, tvLat, tvLon, tvParam, tvScale, tvTransform,
          tvType, tvXoffset, tvYoffset);
    }
    // Converts the int id to a full resource name of the form package:id/entry, such as one ending
    // in id/btn_save for the case above.
    String missingId = rootView.getResources().getResourceName(id);
    // Reported as a NullPointerException because each field is declared @NonNull; a partial
    // binding is never returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
