/*
 * Gives typed access to the ten id-bearing views of coordinate_select_activity under a
 * LinearLayout root: a back button, a RadioGroup with four RadioButtons, and two
 * RelativeLayout/TextView pairs. The inflate overloads create the tree and delegate to bind. bind
 * verifies each id in declaration order and throws a NullPointerException naming the first absent
 * one. Otherwise it hands all views to the private constructor, after which the fields never
 * change.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class CoordinateSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * The four radio buttons are held apart from rgType. bind only checks that they exist, not that
   * they sit under rgType, so their mutual exclusion depends on the layout placing them as direct
   * children of the group.
   */
  @NonNull
  public final RadioButton rbGcj;

  @NonNull
  public final RadioButton rbMerc;

  @NonNull
  public final RadioButton rbUtm;

  @NonNull
  public final RadioButton rbWgs;

  @NonNull
  public final RadioGroup rgType;

  /**
   * rlMerc/tvMerc and rlUtm/tvUtm are independent views; bind requires all four, whichever radio
   * button is checked.
   */
  @NonNull
  public final RelativeLayout rlMerc;

  @NonNull
  public final RelativeLayout rlUtm;

  @NonNull
  public final TextView tvMerc;

  @NonNull
  public final TextView tvUtm;

  /**
   * Argument order matches the field order and the lookup order in bind; adding a view means
   * changing all three in step.
   */
  private CoordinateSelectActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RadioButton rbGcj, @NonNull RadioButton rbMerc, @NonNull RadioButton rbUtm,
      @NonNull RadioButton rbWgs, @NonNull RadioGroup rgType, @NonNull RelativeLayout rlMerc,
      @NonNull RelativeLayout rlUtm, @NonNull TextView tvMerc, @NonNull TextView tvUtm) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rbGcj = rbGcj;
    this.rbMerc = rbMerc;
    this.rbUtm = rbUtm;
    this.rbWgs = rbWgs;
    this.rgType = rgType;
    this.rlMerc = rlMerc;
    this.rlUtm = rlUtm;
    this.tvMerc = tvMerc;
    this.tvUtm = tvUtm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoordinateSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the root, for example via
    // setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoordinateSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView below so that bind receives the layout root, not the parent the
    // inflater would return when attaching.
    View root = inflater.inflate(R.layout.coordinate_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoordinateSelectActivityBinding bind(@NonNull View rootView) {
    // Each missing view breaks out with its id for the error below.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rb_gcj;
      RadioButton rbGcj = rootView.findViewById(id);
      if (rbGcj == null) {
        break missingId;
      }

      id = R.id.rb_merc;
      RadioButton rbMerc = rootView.findViewById(id);
      if (rbMerc == null) {
        break missingId;
      }

      id = R.id.rb_utm;
      RadioButton rbUtm = rootView.findViewById(id);
      if (rbUtm == null) {
        break missingId;
      }

      id = R.id.rb_wgs;
      RadioButton rbWgs = rootView.findViewById(id);
      if (rbWgs == null) {
        break missingId;
      }

      // rg_type is looked up after its buttons; this order only matters for which id is reported
      // when several are missing.
      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rl_merc;
      RelativeLayout rlMerc = rootView.findViewById(id);
      if (rlMerc == null) {
        break missingId;
      }

      id = R.id.rl_utm;
      RelativeLayout rlUtm = rootView.findViewById(id);
      if (rlUtm == null) {
        break missingId;
      }

      id = R.id.tv_merc;
      TextView tvMerc = rootView.findViewById(id);
      if (tvMerc == null) {
        break missingId;
      }

      id = R.id.tv_utm;
      TextView tvUtm = rootView.findViewById(id);
      if (tvUtm == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; otherwise a ClassCastException is thrown
      // instead of a binding.
      return new CoordinateSelectActivityBinding((LinearLayout) rootView, btnBack, rbGcj, rbMerc,
          rbUtm, rbWgs, rgType, rlMerc, rlUtm, tvMerc, tvUtm);
    }
    // id names the lookup that broke out. getResourceName would throw Resources.NotFoundException
    // first if the id were not in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
