/*
 * Binds the fragment_add_custom_mark_desc layout, rooted in a ConstraintLayout, to eleven typed
 * fields. Callers get an instance from inflate, which inflates the layout and forwards the root to
 * bind, or from bind on an already inflated view. bind resolves each child by id, in field order,
 * and constructs the binding only when every child exists; otherwise it throws an exception that
 * names the first id not found.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentAddCustomMarkDescBinding implements ViewBinding {
  /**
   * The ConstraintLayout root, returned by getRoot and identical to the view passed to bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  /**
   * Declared as a plain Button even though its id has the rb_ prefix, so the lookup accepts any
   * Button subclass under rb_is_must.
   */
  @NonNull
  public final Button rbIsMust;

  /**
   * The four RadioButton fields and rgType are looked up independently; bind does not check that
   * the buttons sit inside the group.
   */
  @NonNull
  public final RadioButton rbMultiple;

  @NonNull
  public final RadioButton rbRadio;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbTxt;

  @NonNull
  public final RadioGroup rgType;

  @NonNull
  public final RecyclerView rvList;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvOption;

  @NonNull
  public final TextView tvType;

  private FragmentAddCustomMarkDescBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText etTitle, @NonNull Button rbIsMust, @NonNull RadioButton rbMultiple,
      @NonNull RadioButton rbRadio, @NonNull RadioButton rbTime, @NonNull RadioButton rbTxt,
      @NonNull RadioGroup rgType, @NonNull RecyclerView rvList, @NonNull TitleView titleView,
      @NonNull TextView tvOption, @NonNull TextView tvType) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.rbIsMust = rbIsMust;
    this.rbMultiple = rbMultiple;
    this.rbRadio = rbRadio;
    this.rbTime = rbTime;
    this.rbTxt = rbTxt;
    this.rgType = rgType;
    this.rvList = rvList;
    this.titleView = titleView;
    this.tvOption = tvOption;
    this.tvType = tvType;
  }

  /**
   * Returns ConstraintLayout rather than View, narrowing the interface's return type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is supplied, so the root gets no layout params from its layout_ attributes until it
   * is added to a container.
   */
  @NonNull
  public static FragmentAddCustomMarkDescBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddCustomMarkDescBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never done by the inflater itself, so inflate always returns the layout root
    // that bind expects; the parent only shapes its layout params.
    View root = inflater.inflate(R.layout.fragment_add_custom_mark_desc, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The search covers rootView and its descendants, so rootView must be the layout root, or a view
   * above it, for the final cast to succeed.
   */
  @NonNull
  public static FragmentAddCustomMarkDescBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.rb_is_must;
      // Only absence is checked; a view under this id that is not a Button throws
      // ClassCastException at this assignment.
      Button rbIsMust = rootView.findViewById(id);
      if (rbIsMust == null) {
        break missingId;
      }

      id = R.id.rb_multiple;
      RadioButton rbMultiple = rootView.findViewById(id);
      if (rbMultiple == null) {
        break missingId;
      }

      id = R.id.rb_radio;
      RadioButton rbRadio = rootView.findViewById(id);
      if (rbRadio == null) {
        break missingId;
      }

      id = R.id.rb_time;
      RadioButton rbTime = rootView.findViewById(id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rb_txt;
      RadioButton rbTxt = rootView.findViewById(id);
      if (rbTxt == null) {
        break missingId;
      }

      id = R.id.rg_type;
      RadioGroup rgType = rootView.findViewById(id);
      if (rgType == null) {
        break missingId;
      }

      id = R.id.rv_list;
      RecyclerView rvList = rootView.findViewById(id);
      if (rvList == null) {
        break missingId;
      }

      id = R.id.title_view;
      // TitleView comes from an imported library; a view under title_view of another class fails
      // this typed assignment.
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_option;
      TextView tvOption = rootView.findViewById(id);
      if (tvOption == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // The ConstraintLayout cast is applied only after all eleven children are found.
      return new FragmentAddCustomMarkDescBinding((ConstraintLayout) rootView, etTitle, rbIsMust,
          rbMultiple, rbRadio, rbTime, rbTxt, rgType, rvList, titleView, tvOption, tvType);
    }
    // id still holds the constant of the lookup that failed, which getResourceName expands to its
    // package:id/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
