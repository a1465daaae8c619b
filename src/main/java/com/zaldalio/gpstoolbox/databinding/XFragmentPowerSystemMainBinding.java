/*
 * Gives typed access to the x_fragment_power_system_main tree, whose root is a RelativeLayout
 * rather than the ConstraintLayout used by the neighbouring bindings. inflate builds the tree and
 * hands the root to bind, which checks twenty-six plain views and one include, wrapping the
 * include in LayoutStatusBarPowerBinding from another module's binding package. Besides GPS-named
 * images and texts, the lists, state images, function texts and custom texts each come in three,
 * suffixed 1 to 3. All references are final and set once, after every lookup succeeds.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.highvoltage.databinding.LayoutStatusBarPowerBinding;

public final class XFragmentPowerSystemMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView imgGpsIcon;

  @NonNull
  public final ImageView imgGpsSignal;

  /**
   * An included layout wrapped in its own binding, which comes from com.lib.highvoltage rather
   * than this app's package; its views are reached through that binding's fields.
   */
  @NonNull
  public final LayoutStatusBarPowerBinding includeStatusBar;

  @NonNull
  public final LinearLayout layTop;

  /**
   * Typed as RelativeLayout, so the view with this ID must be one, or its assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final RelativeLayout linearCompass;

  @NonNull
  public final LinearLayout ll1;

  @NonNull
  public final RecyclerView recyclerView1;

  @NonNull
  public final RecyclerView recyclerView2;

  @NonNull
  public final RecyclerView recyclerView3;

  @NonNull
  public final ImageView stateImg1;

  @NonNull
  public final ImageView stateImg2;

  @NonNull
  public final ImageView stateImg3;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final TextView tvCustom1;

  @NonNull
  public final TextView tvCustom2;

  @NonNull
  public final TextView tvCustom3;

  @NonNull
  public final TextView tvFunction1;

  @NonNull
  public final TextView tvFunction2;

  @NonNull
  public final TextView tvFunction3;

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
   * Private, and it takes the nested status bar binding rather than its root view, so access to
   * the status bar's children goes through includeStatusBar.
   */
  private XFragmentPowerSystemMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView imgGpsIcon, @NonNull ImageView imgGpsSignal,
      @NonNull LayoutStatusBarPowerBinding includeStatusBar, @NonNull LinearLayout layTop,
      @NonNull RelativeLayout linearCompass, @NonNull LinearLayout ll1,
      @NonNull RecyclerView recyclerView1, @NonNull RecyclerView recyclerView2,
      @NonNull RecyclerView recyclerView3, @NonNull ImageView stateImg1,
      @NonNull ImageView stateImg2, @NonNull ImageView stateImg3, @NonNull TextView stateText,
      @NonNull TextView tvCustom1, @NonNull TextView tvCustom2, @NonNull TextView tvCustom3,
      @NonNull TextView tvFunction1, @NonNull TextView tvFunction2, @NonNull TextView tvFunction3,
      @NonNull TextView tvTotal, @NonNull TextView txtAccuracy1, @NonNull TextView txtAddress,
      @NonNull TextView txtDal, @NonNull TextView txtGpsState, @NonNull TextView txtLat,
      @NonNull TextView txtLng, @NonNull TextView txtWeather) {
    this.rootView = rootView;
    this.imgGpsIcon = imgGpsIcon;
    this.imgGpsSignal = imgGpsSignal;
    this.includeStatusBar = includeStatusBar;
    this.layTop = layTop;
    this.linearCompass = linearCompass;
    this.ll1 = ll1;
    this.recyclerView1 = recyclerView1;
    this.recyclerView2 = recyclerView2;
    this.recyclerView3 = recyclerView3;
    this.stateImg1 = stateImg1;
    this.stateImg2 = stateImg2;
    this.stateImg3 = stateImg3;
    this.stateText = stateText;
    this.tvCustom1 = tvCustom1;
    this.tvCustom2 = tvCustom2;
    this.tvCustom3 = tvCustom3;
    this.tvFunction1 = tvFunction1;
    this.tvFunction2 = tvFunction2;
    this.tvFunction3 = tvFunction3;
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
   * Typed as RelativeLayout, so code shared with the ConstraintLayout-rooted bindings has to use
   * the View type that ViewBinding.getRoot declares.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout_ attributes are not resolved at inflation, and the container
   * the view is later added to decides its size.
   */
  @NonNull
  public static XFragmentPowerSystemMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach false always goes to the inflater, so a non-null parent only supplies layout params;
   * addView attaches afterwards, so attachToParent true needs a non-null parent.
   */
  @NonNull
  public static XFragmentPowerSystemMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_fragment_power_system_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XFragmentPowerSystemMainBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    // A break leaves this block with id set to the failed lookup; the return at the end is reached
    // only when all twenty-seven lookups pass.
    missingId: {
      // findViewById's result is cast to the declared type at assignment, so a view with this ID
      // but another class throws ClassCastException here instead of being reported as missing.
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

      id = R.id.include_status_bar;
      // Only the include's root is fetched, as a plain View; lookups inside it are left to
      // LayoutStatusBarPowerBinding.bind.
      View include_status_bar = rootView.findViewById(id);
      if (include_status_bar == null) {
        break missingId;
      }
      // This call runs partway through the sequence, before layTop is checked, so if it throws, a
      // missing view further down goes unreported.
      LayoutStatusBarPowerBinding bindinclude_status_bar = LayoutStatusBarPowerBinding.bind(include_status_bar);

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

      // Lookups run in this fixed sequence, so with both ll1 and txtLat absent the exception names
      // ll1.
      id = R.id.ll1;
      LinearLayout ll1 = rootView.findViewById(id);
      if (ll1 == null) {
        break missingId;
      }

      id = R.id.recycler_view1;
      RecyclerView recyclerView1 = rootView.findViewById(id);
      if (recyclerView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view2;
      RecyclerView recyclerView2 = rootView.findViewById(id);
      if (recyclerView2 == null) {
        break missingId;
      }

      id = R.id.recycler_view3;
      RecyclerView recyclerView3 = rootView.findViewById(id);
      if (recyclerView3 == null) {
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

      id = R.id.tv_function1;
      TextView tvFunction1 = rootView.findViewById(id);
      if (tvFunction1 == null) {
        break missingId;
      }

      id = R.id.tv_function2;
      TextView tvFunction2 = rootView.findViewById(id);
      if (tvFunction2 == null) {
        break missingId;
      }

      id = R.id.tv_function3;
      TextView tvFunction3 = rootView.findViewById(id);
      if (tvFunction3 == null) {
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

      // The root cast requires a RelativeLayout; a ConstraintLayout root, as the sibling bindings
      // use, would throw ClassCastException here.
      return new XFragmentPowerSystemMainBinding((RelativeLayout) rootView, imgGpsIcon, imgGpsSignal,
          bindinclude_status_bar, layTop, linearCompass, ll1, recyclerView1, recyclerView2,
          recyclerView3, stateImg1, stateImg2, stateImg3, stateText, tvCustom1, tvCustom2, tvCustom3,
          tvFunction1, tvFunction2, tvFunction3, tvTotal, txtAccuracy1, txtAddress, txtDal,
          txtGpsState, txtLat, txtLng, txtWeather);
    }
    // The name comes back in full resource form, e.g. "com.zaldalio.gpstoolbox:id/txtLat". That
    // includes package and type.
    String missingId = rootView.getResources().getResourceName(id);
    // It is thrown as a NullPointerException, so callers catching that type around bind or inflate
    // also catch a layout that lacks one of these IDs.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
