/*
 * Gives typed references to the 34 views of the main_fragment layout, whose root is a
 * RelativeLayout. The inflate overloads inflate the layout and pass its root to bind, which looks
 * each view up by id in a fixed order and throws on the first one not found; only when every
 * lookup succeeds is the private constructor called. The binding keeps no state beyond these view
 * references, so bind can wrap any view tree that carries the same ids and view types.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.daasuu.bl.BubbleLayout;
import com.zaldalio.gpstoolbox.R;

public final class MainFragmentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, whose RelativeLayout return type narrows the View that
   * ViewBinding declares.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * An ImageButton, so a plain Button under this id in the layout would make bind throw
   * ClassCastException at the lookup.
   */
  @NonNull
  public final ImageButton btnShare;

  /**
   * A BubbleLayout from the com.daasuu.bl library rather than a platform view, so that library
   * must be present both for this class and wherever the layout is inflated.
   */
  @NonNull
  public final BubbleLayout bubbleGame;

  @NonNull
  public final ConstraintLayout clBanner;

  /**
   * A CardView from androidx.cardview; the element with id cv_banner must be that class or a
   * subclass, since bind assigns the lookup straight to this type.
   */
  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final ImageView imgGpsIcon;

  @NonNull
  public final ImageView imgGpsSignal;

  @NonNull
  public final ImageView ivBanner;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Typed as RelativeLayout; bind assigns the lookup to this type, so the element with id
   * linearCompass must be a RelativeLayout or a subclass.
   */
  @NonNull
  public final RelativeLayout linearCompass;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final RecyclerView recyItemsProfe;

  @NonNull
  public final RecyclerView recyItemsSys;

  /**
   * The three RecyclerView fields are only found here; no adapter or layout manager is attached by
   * this class.
   */
  @NonNull
  public final RecyclerView recyMainItems;

  @NonNull
  public final ImageView stateImg1;

  @NonNull
  public final ImageView stateImg2;

  @NonNull
  public final ImageView stateImg3;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tvApparatus;

  @NonNull
  public final TextView tvCustom1;

  @NonNull
  public final TextView tvCustom2;

  @NonNull
  public final TextView tvCustom3;

  @NonNull
  public final TextView tvRedDotHighFun;

  @NonNull
  public final TextView tvRedDotSys;

  @NonNull
  public final TextView tvSatelliteTotal;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView txtAccuracy1;

  @NonNull
  public final TextView txtAddress;

  @NonNull
  public final TextView txtDal;

  @NonNull
  public final TextView txtGpsState;

  @NonNull
  public final TextView txtLat;

  @NonNull
  public final TextView txtLng;

  @NonNull
  public final TextView txtWeather;

  /**
   * Private, so instances come only from bind once all 34 lookups have succeeded. Parameters
   * follow the field order and the argument list of the final new call in bind, so adding or
   * removing a view means editing the field, this signature, the assignments and that call
   * together.
   */
  private MainFragmentBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnShare,
      @NonNull BubbleLayout bubbleGame, @NonNull ConstraintLayout clBanner,
      @NonNull CardView cvBanner, @NonNull ImageView imgGpsIcon, @NonNull ImageView imgGpsSignal,
      @NonNull ImageView ivBanner, @NonNull ImageView ivClose, @NonNull LinearLayout layTop,
      @NonNull RelativeLayout linearCompass, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llBanner, @NonNull RecyclerView recyItemsProfe,
      @NonNull RecyclerView recyItemsSys, @NonNull RecyclerView recyMainItems,
      @NonNull ImageView stateImg1, @NonNull ImageView stateImg2, @NonNull ImageView stateImg3,
      @NonNull TextView stateText, @NonNull TextView tvApparatus, @NonNull TextView tvCustom1,
      @NonNull TextView tvCustom2, @NonNull TextView tvCustom3, @NonNull TextView tvRedDotHighFun,
      @NonNull TextView tvRedDotSys, @NonNull TextView tvSatelliteTotal, @NonNull TextView tvTotal,
      @NonNull TextView txtAccuracy1, @NonNull TextView txtAddress, @NonNull TextView txtDal,
      @NonNull TextView txtGpsState, @NonNull TextView txtLat, @NonNull TextView txtLng,
      @NonNull TextView txtWeather) {
    this.rootView = rootView;
    this.btnShare = btnShare;
    this.bubbleGame = bubbleGame;
    this.clBanner = clBanner;
    this.cvBanner = cvBanner;
    this.imgGpsIcon = imgGpsIcon;
    this.imgGpsSignal = imgGpsSignal;
    this.ivBanner = ivBanner;
    this.ivClose = ivClose;
    this.layTop = layTop;
    this.linearCompass = linearCompass;
    this.ll1 = ll1;
    this.llBanner = llBanner;
    this.recyItemsProfe = recyItemsProfe;
    this.recyItemsSys = recyItemsSys;
    this.recyMainItems = recyMainItems;
    this.stateImg1 = stateImg1;
    this.stateImg2 = stateImg2;
    this.stateImg3 = stateImg3;
    this.stateText = stateText;
    this.tvApparatus = tvApparatus;
    this.tvCustom1 = tvCustom1;
    this.tvCustom2 = tvCustom2;
    this.tvCustom3 = tvCustom3;
    this.tvRedDotHighFun = tvRedDotHighFun;
    this.tvRedDotSys = tvRedDotSys;
    this.tvSatelliteTotal = tvSatelliteTotal;
    this.tvTotal = tvTotal;
    this.txtAccuracy1 = txtAccuracy1;
    this.txtAddress = txtAddress;
    this.txtDal = txtDal;
    this.txtGpsState = txtGpsState;
    this.txtLat = txtLat;
    this.txtLng = txtLng;
    this.txtWeather = txtWeather;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the root is inflated detached and gets no layout params from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always passed as false here; parent is still given so the root receives
    // layout params matching it.
    View root = inflater.inflate(R.layout.main_fragment, parent, false);
    if (attachToParent) {
      // Attaching happens after inflation, so attachToParent true with a null parent throws at
      // addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainFragmentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first miss, so if both btnShare and
      // txtWeather are absent, the message names only btnShare.
      id = R.id.btnShare;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      // Ids follow the resource names, such as bubble_game for the bubbleGame field; the resource
      // name, not the field name, is what the error message shows.
      id = R.id.bubble_game;
      BubbleLayout bubbleGame = rootView.findViewById(id);
      if (bubbleGame == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      // findViewById searches the whole subtree below rootView, including rootView itself, so how
      // deeply cl_banner is nested does not matter.
      ConstraintLayout clBanner = rootView.findViewById(id);
      if (clBanner == null) {
        break missingId;
      }

      id = R.id.cv_banner;
      CardView cvBanner = rootView.findViewById(id);
      if (cvBanner == null) {
        break missingId;
      }

      id = R.id.imgGpsIcon;
      ImageView imgGpsIcon = rootView.findViewById(id);
      if (imgGpsIcon == null) {
        break missingId;
      }

      id = R.id.imgGpsSignal;
      ImageView imgGpsSignal = rootView.findViewById(id);
      if (imgGpsSignal == null) {
        break missingId;
      }

      id = R.id.iv_banner;
      ImageView ivBanner = rootView.findViewById(id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layTop;
      LinearLayout layTop = rootView.findViewById(id);
      if (layTop == null) {
        break missingId;
      }

      id = R.id.linearCompass;
      // The lookup is assigned to RelativeLayout, so an element of another type here throws
      // ClassCastException rather than taking the missing-view path.
      RelativeLayout linearCompass = rootView.findViewById(id);
      if (linearCompass == null) {
        break missingId;
      }

      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.ll_banner;
      LinearLayout llBanner = rootView.findViewById(id);
      if (llBanner == null) {
        break missingId;
      }

      id = R.id.recy_items_profe;
      // A null from any of the three RecyclerView lookups means the id is absent from this tree,
      // not that a list is empty.
      RecyclerView recyItemsProfe = rootView.findViewById(id);
      if (recyItemsProfe == null) {
        break missingId;
      }

      id = R.id.recy_items_sys;
      RecyclerView recyItemsSys = rootView.findViewById(id);
      if (recyItemsSys == null) {
        break missingId;
      }

      id = R.id.recy_main_items;
      RecyclerView recyMainItems = rootView.findViewById(id);
      if (recyMainItems == null) {
        break missingId;
      }

      id = R.id.stateImg1;
      ImageView stateImg1 = rootView.findViewById(id);
      if (stateImg1 == null) {
        break missingId;
      }

      id = R.id.stateImg2;
      ImageView stateImg2 = rootView.findViewById(id);
      if (stateImg2 == null) {
        break missingId;
      }

      id = R.id.stateImg3;
      ImageView stateImg3 = rootView.findViewById(id);
      if (stateImg3 == null) {
        break missingId;
      }

      id = R.id.stateText;
      TextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      id = R.id.tv_apparatus;
      TextView tvApparatus = rootView.findViewById(id);
      if (tvApparatus == null) {
        break missingId;
      }

      id = R.id.tv_custom1;
      TextView tvCustom1 = rootView.findViewById(id);
      if (tvCustom1 == null) {
        break missingId;
      }

      id = R.id.tv_custom2;
      TextView tvCustom2 = rootView.findViewById(id);
      if (tvCustom2 == null) {
        break missingId;
      }

      id = R.id.tv_custom3;
      TextView tvCustom3 = rootView.findViewById(id);
      if (tvCustom3 == null) {
        break missingId;
      }

      id = R.id.tv_red_dot_high_fun;
      TextView tvRedDotHighFun = rootView.findViewById(id);
      if (tvRedDotHighFun == null) {
        break missingId;
      }

      id = R.id.tv_red_dot_sys;
      TextView tvRedDotSys = rootView.findViewById(id);
      if (tvRedDotSys == null) {
        break missingId;
      }

      id = R.id.tv_satellite_total;
      TextView tvSatelliteTotal = rootView.findViewById(id);
      if (tvSatelliteTotal == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.txtAccuracy1;
      TextView txtAccuracy1 = rootView.findViewById(id);
      if (txtAccuracy1 == null) {
        break missingId;
      }

      id = R.id.txtAddress;
      TextView txtAddress = rootView.findViewById(id);
      if (txtAddress == null) {
        break missingId;
      }

      id = R.id.txtDal;
      TextView txtDal = rootView.findViewById(id);
      if (txtDal == null) {
        break missingId;
      }

      id = R.id.txtGpsState;
      TextView txtGpsState = rootView.findViewById(id);
      if (txtGpsState == null) {
        break missingId;
      }

      id = R.id.txtLat;
      TextView txtLat = rootView.findViewById(id);
      if (txtLat == null) {
        break missingId;
      }

      id = R.id.txtLng;
      TextView txtLng = rootView.findViewById(id);
      if (txtLng == null) {
        break missingId;
      }

      // This is the last check; reaching the return means all 34 views were found.
      id = R.id.txtWeather;
      TextView txtWeather = rootView.findViewById(id);
      if (txtWeather == null) {
        break missingId;
      }

      // The cast requires the root to be a RelativeLayout; binding a tree whose root is another
      // type throws ClassCastException even when every child was found.
      return new MainFragmentBinding((RelativeLayout) rootView, btnShare, bubbleGame, clBanner,
          cvBanner, imgGpsIcon, imgGpsSignal, ivBanner, ivClose, layTop, linearCompass, ll1,
          llBanner, recyItemsProfe, recyItemsSys, recyMainItems, stateImg1, stateImg2, stateImg3,
          stateText, tvApparatus, tvCustom1, tvCustom2, tvCustom3, tvRedDotHighFun, tvRedDotSys,
          tvSatelliteTotal, tvTotal, txtAccuracy1, txtAddress, txtDal, txtGpsState, txtLat, txtLng,
          txtWeather);
    }
    // getResourceName turns the saved id into package:type/name form, so a missing tv_total view
    // yields a message ending in :id/tv_total.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
