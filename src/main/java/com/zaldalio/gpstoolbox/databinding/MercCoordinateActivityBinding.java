/*
 * Holds typed references to the views of the merc_coordinate_activity layout under a LinearLayout
 * root: a back button, a RadioGroup and four RadioButtons. The inflate overloads inflate the
 * layout and pass the root to bind. bind resolves each child by id before constructing the
 * instance, so callers either get all seven views or an exception naming the first absent one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MercCoordinateActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final RadioButton rbBeijing54;

  @NonNull
  public final RadioButton rbCgcs2000;

  @NonNull
  public final RadioButton rbUtm;

  @NonNull
  public final RadioButton rbXian80;

  /**
   * The radio buttons are held as separate fields, so the group and each button can be reached
   * directly.
   */
  @NonNull
  public final RadioGroup rgType;

  private MercCoordinateActivityBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull RadioButton rbBeijing54, @NonNull RadioButton rbCgcs2000, @NonNull RadioButton rbUtm,
      @NonNull RadioButton rbXian80, @NonNull RadioGroup rgType) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.rbBeijing54 = rbBeijing54;
    this.rbCgcs2000 = rbCgcs2000;
    this.rbUtm = rbUtm;
    this.rbXian80 = rbXian80;
    this.rgType = rgType;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MercCoordinateActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the returned root is detached and has no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MercCoordinateActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater size layout params for it while deferring attachment to
    // addView. That call needs parent non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.merc_coordinate_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MercCoordinateActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // Each failed check breaks out with id set to that view's id. For example, a layout without
    // rb_utm passes btn_back, rb_beijing54 and rb_cgcs2000, stops at rb_utm, and never looks up
    // rb_xian80 or rg_type.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.rb_beijing54;
      RadioButton rbBeijing54 = rootView.findViewById(id);
      if (rbBeijing54 == null) {
        break missingId;
      }

      id = R.id.rb_cgcs2000;
      RadioButton rbCgcs2000 = rootView.findViewById(id);
      if (rbCgcs2000 == null) {
        break missingId;
      }

      id = R.id.rb_utm;
      RadioButton rbUtm = rootView.findViewById(id);
      if (rbUtm == null) {
        break missingId;
      }

      id = R.id.rb_xian80;
      RadioButton rbXian80 = rootView.findViewById(id);
      if (rbXian80 == null) {
        break missingId;
      }

      // The group is looked up last, so a missing radio button is reported before a missing group.
      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      // All six children were found; the cast requires the root to be a LinearLayout.
      return new MercCoordinateActivityBinding((LinearLayout) rootView, btnBack, rbBeijing54,
          rbCgcs2000, rbUtm, rbXian80, rgType);
    }
    // The resource name replaces the raw int so the exception reads as a layout id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
