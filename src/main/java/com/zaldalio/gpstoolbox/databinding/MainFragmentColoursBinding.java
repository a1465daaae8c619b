/*
 * Wraps the view tree of the main_fragment_colours layout in an object whose public final fields
 * hold its image, text, list and container views, so callers reach them without repeated lookups.
 * Both inflate overloads build the tree from the layout and pass it to bind. bind finds each view
 * by id in a fixed order and calls the private constructor only after every lookup succeeds. A
 * missing view stops bind at the first gap with a NullPointerException naming that id, so a
 * binding object never exists with a null field. The root must be a RelativeLayout, which getRoot
 * returns.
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

import com.zaldalio.gpstoolbox.R;

/**
 * Holds only references: it creates no views itself and keeps no state beyond the views passed to
 * its constructor.
 */
public final class MainFragmentColoursBinding implements ViewBinding {
  /**
   * The layout's top view, kept private and exposed through getRoot; bind fills it by casting the
   * view it was given to RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Every public field is assigned once in the constructor from a view bind found under the root,
   * and bind throws instead of constructing when any lookup returns null, so callers need not
   * null-check these fields.
   */
  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final ConstraintLayout clBanner;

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

  @NonNull
  public final RelativeLayout linearCompass;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final LinearLayout llBanner;

  @NonNull
  public final LinearLayout llSys;

  /**
   * Three RecyclerView fields come from this layout; nothing here sets an adapter or layout
   * manager on them, so whoever holds the binding must attach those before items can appear.
   */
  @NonNull
  public final RecyclerView recyItemsProfe;

  @NonNull
  public final RecyclerView recyItemsSys;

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
   * Private, so bind is the only way to get an instance. Sixteen parameters are TextView and seven
   * are ImageView, so swapping two of the same type still compiles but wires the wrong view to a
   * field; the call at the end of bind must keep this exact order.
   */
  private MainFragmentColoursBinding(@NonNull RelativeLayout rootView, @NonNull ImageButton btnShare,
      @NonNull ConstraintLayout clBanner, @NonNull CardView cvBanner, @NonNull ImageView imgGpsIcon,
      @NonNull ImageView imgGpsSignal, @NonNull ImageView ivBanner, @NonNull ImageView ivClose,
      @NonNull LinearLayout layTop, @NonNull RelativeLayout linearCompass, @NonNull LinearLayout ll1,
      @NonNull LinearLayout llBanner, @NonNull LinearLayout llSys,
      @NonNull RecyclerView recyItemsProfe, @NonNull RecyclerView recyItemsSys,
      @NonNull RecyclerView recyMainItems, @NonNull ImageView stateImg1,
      @NonNull ImageView stateImg2, @NonNull ImageView stateImg3, @NonNull TextView stateText,
      @NonNull TextView tvApparatus, @NonNull TextView tvCustom1, @NonNull TextView tvCustom2,
      @NonNull TextView tvCustom3, @NonNull TextView tvRedDotHighFun, @NonNull TextView tvRedDotSys,
      @NonNull TextView tvSatelliteTotal, @NonNull TextView tvTotal, @NonNull TextView txtAccuracy1,
      @NonNull TextView txtAddress, @NonNull TextView txtDal, @NonNull TextView txtGpsState,
      @NonNull TextView txtLat, @NonNull TextView txtLng, @NonNull TextView txtWeather) {
    // Plain assignments with no checks: the non-null guarantee comes from bind, not from here.
    this.rootView = rootView;
    this.btnShare = btnShare;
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
    this.llSys = llSys;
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

  /**
   * Returns the same RelativeLayout bind received, so adding it to a window or container shows
   * every view the fields point to.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root gets no layout params from a container and is not attached, so the
   * caller must add it to a view hierarchy itself.
   */
  @NonNull
  public static MainFragmentColoursBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params for the root even though attaching is
   * deferred. If attachToParent is true, parent must not be null, because addView is called on it.
   */
  @NonNull
  public static MainFragmentColoursBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the returned View is the layout root itself; passing true
    // would return the parent, and bind would then cast the wrong view to RelativeLayout.
    View root = inflater.inflate(R.layout.main_fragment_colours, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before binding, so when a view is missing the root has already been added
    // to parent by the time the exception is thrown.
    return bind(root);
  }

  /**
   * Works on any tree that is already inflated. rootView must be a RelativeLayout, or the cast in
   * the final return throws ClassCastException, and that happens only after all 34 lookups
   * succeed.
   */
  @NonNull
  public static MainFragmentColoursBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // A labeled block stands in for a chain of early returns: each null result breaks out to the
    // shared error path after the block, and reaching the block's end means every view was found.
    // If only cv_banner were absent, btnShare and cl_banner pass, id is left at R.id.cv_banner,
    // and the message names that resource.
    missingId: {
      id = R.id.btnShare;
      // findViewById searches rootView and all its descendants, so a view with this id anywhere in
      // the tree satisfies the lookup.
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.cl_banner;
      // The assignment casts the generic result to ConstraintLayout, so a view with this id of an
      // unrelated type fails with ClassCastException, not with the missing-view message.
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

      id = R.id.ll_sys;
      LinearLayout llSys = rootView.findViewById(id);
      if (llSys == null) {
        break missingId;
      }

      id = R.id.recy_items_profe;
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

      id = R.id.txtWeather;
      TextView txtWeather = rootView.findViewById(id);
      if (txtWeather == null) {
        break missingId;
      }

      // Reached only when all 34 lookups succeed; the arguments follow the constructor's parameter
      // order exactly.
      return new MainFragmentColoursBinding((RelativeLayout) rootView, btnShare, clBanner,
          cvBanner, imgGpsIcon, imgGpsSignal, ivBanner, ivClose, layTop, linearCompass, ll1,
          llBanner, llSys, recyItemsProfe, recyItemsSys, recyMainItems, stateImg1, stateImg2,
          stateImg3, stateText, tvApparatus, tvCustom1, tvCustom2, tvCustom3, tvRedDotHighFun,
          tvRedDotSys, tvSatelliteTotal, tvTotal, txtAccuracy1, txtAddress, txtDal, txtGpsState,
          txtLat, txtLng, txtWeather);
    }
    // Reached only through a break, so id holds the one lookup that failed; getResourceName turns
    // it into the package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown even though no null was dereferenced, so code that wants to
    // handle a missing view must catch that type.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
