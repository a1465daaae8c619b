/*
 * Connects CollectionEditActivity's layout to its fields and click handler: the constructor looks
 * up each view by id, assigns it to the activity's matching field, and sends clicks from seven of
 * them to target.onViewClicked. Clicks go through DebouncingOnClickListener, so rapid repeated
 * taps are not all passed on. Each clickable view is also kept in a field of this class, so that
 * unbind can detach its listener after clearing the activity's fields. unbind may run once; a
 * second call throws.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Holds the bound activity until unbind and the clickable views whose listeners it must remove.
 */
public class CollectionEditActivity_ViewBinding implements Unbinder {
  private CollectionEditActivity target;

  /**
   * One field per clickable view, needed only so unbind can reach it again; views without a click
   * handler need no such field.
   */
  private View btnBackView;
  private View btnSaveView;
  private View btnPhotoView;
  private View btnBrowserView;
  private View btnIcMoreView;
  private View tvTimeView;
  private View imgViewClickView;

  /**
   * Binds against the window's decor view, so every id must be somewhere in the activity's
   * content; call after setContentView.
   */
  public CollectionEditActivity_ViewBinding(CollectionEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView or findRequiredViewAsType fails with an exception naming the field when
   * the id is absent, so a layout missing any of these ids fails here rather than later on a null
   * field.
   */
  public CollectionEditActivity_ViewBinding(final CollectionEditActivity target, View source) {
    this.target = target;

    View view;
    // For views that both fill a field and take clicks, the view is found once, cast to the
    // field's type, stored for unbind, and then given its listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    // Clicks are forwarded with the clicked view, so onViewClicked must tell the seven sources
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onViewClicked'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
    btnPhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onViewClicked'");
    target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
    btnBrowserView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are only looked up, type-checked and assigned.
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    target.listFooter = Utils.findRequiredViewAsType(source, R.id.listFooter, "field 'listFooter'", LinearLayout.class);
    target.radio0 = Utils.findRequiredViewAsType(source, R.id.radio0, "field 'radio0'", RadioButton.class);
    target.radio1 = Utils.findRequiredViewAsType(source, R.id.radio1, "field 'radio1'", RadioButton.class);
    target.radio2 = Utils.findRequiredViewAsType(source, R.id.radio2, "field 'radio2'", RadioButton.class);
    target.radio3 = Utils.findRequiredViewAsType(source, R.id.radio3, "field 'radio3'", RadioButton.class);
    target.radio4 = Utils.findRequiredViewAsType(source, R.id.radio4, "field 'radio4'", RadioButton.class);
    target.radioGroup1 = Utils.findRequiredViewAsType(source, R.id.radioGroup1, "field 'radioGroup1'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btnIcMore, "field 'btnIcMore' and method 'onViewClicked'");
    target.btnIcMore = Utils.castView(view, R.id.btnIcMore, "field 'btnIcMore'", Button.class);
    btnIcMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editLocation = Utils.findRequiredViewAsType(source, R.id.editLocation, "field 'editLocation'", EditText.class);
    target.etCfad = Utils.findRequiredViewAsType(source, R.id.et_cfad, "field 'etCfad'", EditText.class);
    target.etUfg = Utils.findRequiredViewAsType(source, R.id.et_ufg, "field 'etUfg'", EditText.class);
    target.etAac = Utils.findRequiredViewAsType(source, R.id.et_aac, "field 'etAac'", EditText.class);
    // A TextView is made clickable here, routing its taps to the same handler as the buttons.
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFnum = Utils.findRequiredViewAsType(source, R.id.et_fnum, "field 'etFnum'", EditText.class);
    target.etNum = Utils.findRequiredViewAsType(source, R.id.et_num, "field 'etNum'", EditText.class);
    target.etSpecies = Utils.findRequiredViewAsType(source, R.id.et_species, "field 'etSpecies'", EditText.class);
    target.etHeight = Utils.findRequiredViewAsType(source, R.id.et_height, "field 'etHeight'", EditText.class);
    target.etDiam = Utils.findRequiredViewAsType(source, R.id.et_diam, "field 'etDiam'", EditText.class);
    target.etArea = Utils.findRequiredViewAsType(source, R.id.et_area, "field 'etArea'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.layImages = Utils.findRequiredViewAsType(source, R.id.layImages, "field 'layImages'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.imgView, "field 'imgView' and method 'onViewClicked'");
    target.imgView = Utils.castView(view, R.id.imgView, "field 'imgView'", ImageView.class);
    imgViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears this.target first, so a repeated call is caught by the null check and throws
   * IllegalStateException instead of touching a released activity.
   */
  @Override
  public void unbind() {
    CollectionEditActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every view field set by the constructor so the activity no longer points at its old
    // views.
    target.btnBack = null;
    target.btnSave = null;
    target.btnPhoto = null;
    target.btnBrowser = null;
    target.layButtom = null;
    target.listFooter = null;
    target.radio0 = null;
    target.radio1 = null;
    target.radio2 = null;
    target.radio3 = null;
    target.radio4 = null;
    target.radioGroup1 = null;
    target.btnIcMore = null;
    target.editLocation = null;
    target.etCfad = null;
    target.etUfg = null;
    target.etAac = null;
    target.tvTime = null;
    target.etFnum = null;
    target.etNum = null;
    target.etSpecies = null;
    target.etHeight = null;
    target.etDiam = null;
    target.etArea = null;
    target.etDesc = null;
    target.layImages = null;
    target.imgView = null;

    // Listeners are removed from the stored views so they stop calling back into the activity, and
    // the stored views are then dropped.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    btnSaveView.setOnClickListener(null);
    btnSaveView = null;
    btnPhotoView.setOnClickListener(null);
    btnPhotoView = null;
    btnBrowserView.setOnClickListener(null);
    btnBrowserView = null;
    btnIcMoreView.setOnClickListener(null);
    btnIcMoreView = null;
    tvTimeView.setOnClickListener(null);
    tvTimeView = null;
    imgViewClickView.setOnClickListener(null);
    imgViewClickView = null;
  }
}
