/*
 * Binds the x_fragment_model_select layout: inflate creates the tree, and bind finds a RadioGroup,
 * two RadioButtons and a title bar by ID, then exposes them as final fields. Any missing view
 * stops binding with a NullPointerException naming that ID, so callers never receive a partly
 * filled binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class XFragmentModelSelectBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioGroup radioGroupModel;

  @NonNull
  public final RadioButton rbNormalModel;

  @NonNull
  public final RadioButton rbPowerModel;

  @NonNull
  public final TitleView titleView;

  /**
   * Private, so the only way to get an instance is through bind, with all four views checked.
   */
  private XFragmentModelSelectBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioGroup radioGroupModel, @NonNull RadioButton rbNormalModel,
      @NonNull RadioButton rbPowerModel, @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.radioGroupModel = radioGroupModel;
    this.rbNormalModel = rbNormalModel;
    this.rbPowerModel = rbPowerModel;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static XFragmentModelSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attach false is always given to the inflater, so a non-null parent only lends layout params;
   * attaching happens through addView, which needs parent to be non-null when attachToParent is
   * true.
   */
  @NonNull
  public static XFragmentModelSelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.x_fragment_model_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById checks rootView first and then its descendants, returning the first match, so a
   * duplicate ID deeper in the tree is never the one bound.
   */
  @NonNull
  public static XFragmentModelSelectBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.radio_group_model;
      RadioGroup radioGroupModel = rootView.findViewById(id);
      if (radioGroupModel == null) {
        break missingId;
      }

      id = R.id.rb_normal_model;
      RadioButton rbNormalModel = rootView.findViewById(id);
      if (rbNormalModel == null) {
        break missingId;
      }

      id = R.id.rb_power_model;
      RadioButton rbPowerModel = rootView.findViewById(id);
      if (rbPowerModel == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a ConstraintLayout.
      return new XFragmentModelSelectBinding((ConstraintLayout) rootView, radioGroupModel,
          rbNormalModel, rbPowerModel, titleView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
