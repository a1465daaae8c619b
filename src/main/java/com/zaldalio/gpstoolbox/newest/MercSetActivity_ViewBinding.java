/*
 * Wires MercSetActivity's annotated fields to views found under a source view and sends clicks on
 * its twelve clickable views to onViewClicked. Each required lookup fails at once if the id is
 * absent or the view has another type, so the layout must contain all twenty bound views. The
 * twelve clickable views are also kept in private fields so unbind can detach their listeners.
 * Unbind then nulls every field and may run only once per binding.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * ButterKnife.bind(this) in MercSetActivity.onCreate reaches this binding after setContentView, so
 * the window already holds the layout.
 */
public class MercSetActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null here as a sign that it has already
   * run.
   */
  private MercSetActivity target;

  /**
   * Holds the btn_back view so unbind can remove its click listener. Each following view field
   * does the same for one clickable view, in the order they are assigned below.
   */
  private View view7f090112;

  private View view7f090178;

  private View view7f0908c0;

  private View view7f0908bf;

  private View view7f0908a7;

  private View view7f0908ad;

  private View view7f0908a0;

  private View view7f09089d;

  private View view7f0908c5;

  private View view7f0908c7;

  private View view7f090144;

  private View view7f090169;

  /**
   * Uses the window's decor view as the search root, so it finds views only once the activity's
   * content view is set.
   */
  public MercSetActivity_ViewBinding(MercSetActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Binds in layout order: each clickable view is found, cast, stored for unbind, then given a
   * listener, while display-only views are found and cast in one step.
   */
  public MercSetActivity_ViewBinding(final MercSetActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and method for the error thrown when the id is not
    // found.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView checks the found view against Button and fails with a similar message on a
    // mismatch.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    view7f090112 = view;
    // Every listener forwards to the same onViewClicked, which tells views apart by id.
    // DebouncingOnClickListener ignores clicks on any such view until a reset posted to the main
    // thread has run, so a quick double tap is handled once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_update, "field 'btnUpdate' and method 'onViewClicked'");
    target.btnUpdate = Utils.castView(view, R.id.btn_update, "field 'btnUpdate'", Button.class);
    view7f090178 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only views are looked up and cast in one step and get no listener.
    target.tvType = Utils.findRequiredViewAsType(source, R.id.tv_type, "field 'tvType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_type, "field 'rlType' and method 'onViewClicked'");
    target.rlType = Utils.castView(view, R.id.rl_type, "field 'rlType'", RelativeLayout.class);
    view7f0908c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Each text view and its enclosing row are bound as a pair: the row forwards clicks, while the
    // text view only displays.
    target.tvTransform = Utils.findRequiredViewAsType(source, R.id.tv_transform, "field 'tvTransform'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_transform, "field 'rlTransform' and method 'onViewClicked'");
    target.rlTransform = Utils.castView(view, R.id.rl_transform, "field 'rlTransform'", RelativeLayout.class);
    view7f0908bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvParam and the value views after it are the ones MercSetActivity.init fills from the
    // current parameter set.
    target.tvParam = Utils.findRequiredViewAsType(source, R.id.tv_param, "field 'tvParam'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_param, "field 'rlParam' and method 'onViewClicked'");
    target.rlParam = Utils.castView(view, R.id.rl_param, "field 'rlParam'", RelativeLayout.class);
    view7f0908a7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvScale = Utils.findRequiredViewAsType(source, R.id.tv_scale, "field 'tvScale'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_scale, "field 'rlScale' and method 'onViewClicked'");
    target.rlScale = Utils.castView(view, R.id.rl_scale, "field 'rlScale'", RelativeLayout.class);
    view7f0908ad = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLon = Utils.findRequiredViewAsType(source, R.id.tv_lon, "field 'tvLon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lon, "field 'rlLon' and method 'onViewClicked'");
    target.rlLon = Utils.castView(view, R.id.rl_lon, "field 'rlLon'", RelativeLayout.class);
    view7f0908a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvLat = Utils.findRequiredViewAsType(source, R.id.tv_lat, "field 'tvLat'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_lat, "field 'rlLat' and method 'onViewClicked'");
    target.rlLat = Utils.castView(view, R.id.rl_lat, "field 'rlLat'", RelativeLayout.class);
    view7f09089d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXoffset = Utils.findRequiredViewAsType(source, R.id.tv_xoffset, "field 'tvXoffset'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_xoffset, "field 'rlXoffset' and method 'onViewClicked'");
    target.rlXoffset = Utils.castView(view, R.id.rl_xoffset, "field 'rlXoffset'", RelativeLayout.class);
    view7f0908c5 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvYoffset = Utils.findRequiredViewAsType(source, R.id.tv_yoffset, "field 'tvYoffset'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_yoffset, "field 'rlYoffset' and method 'onViewClicked'");
    target.rlYoffset = Utils.castView(view, R.id.rl_yoffset, "field 'rlYoffset'", RelativeLayout.class);
    view7f0908c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two bottom buttons have no paired text view.
    view = Utils.findRequiredView(source, R.id.btn_load, "field 'btnLoad' and method 'onViewClicked'");
    target.btnLoad = Utils.castView(view, R.id.btn_load, "field 'btnLoad'", Button.class);
    view7f090144 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    view7f090169 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Reverses the constructor: it clears the target, nulls every bound field, then detaches and
   * drops each stored clickable view.
   */
  @Override
  public void unbind() {
    // The local copy lets the field be cleared first, so any later call hits the null check and
    // throws.
    MercSetActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.btnBack = null;
    target.btnUpdate = null;
    target.tvType = null;
    target.rlType = null;
    target.tvTransform = null;
    target.rlTransform = null;
    target.tvParam = null;
    target.rlParam = null;
    target.tvScale = null;
    target.rlScale = null;
    target.tvLon = null;
    target.rlLon = null;
    target.tvLat = null;
    target.rlLat = null;
    target.tvXoffset = null;
    target.rlXoffset = null;
    target.tvYoffset = null;
    target.rlYoffset = null;
    target.btnLoad = null;
    target.btnSave = null;

    // Each listener is removed before its view reference is dropped, so the views no longer hold a
    // listener that calls back into the activity.
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
    view7f090178.setOnClickListener(null);
    view7f090178 = null;
    view7f0908c0.setOnClickListener(null);
    view7f0908c0 = null;
    view7f0908bf.setOnClickListener(null);
    view7f0908bf = null;
    view7f0908a7.setOnClickListener(null);
    view7f0908a7 = null;
    view7f0908ad.setOnClickListener(null);
    view7f0908ad = null;
    view7f0908a0.setOnClickListener(null);
    view7f0908a0 = null;
    view7f09089d.setOnClickListener(null);
    view7f09089d = null;
    view7f0908c5.setOnClickListener(null);
    view7f0908c5 = null;
    view7f0908c7.setOnClickListener(null);
    view7f0908c7 = null;
    view7f090144.setOnClickListener(null);
    view7f090144 = null;
    view7f090169.setOnClickListener(null);
    view7f090169 = null;
  }
}
