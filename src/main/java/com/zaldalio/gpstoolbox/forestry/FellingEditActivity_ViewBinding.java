/*
 * Looks up the felling edit screen's views by resource ID, stores each in a field of the given
 * FellingEditActivity, and routes clicks on eight of them to that activity's onViewClicked. A
 * constructor does all the binding up front. After that, unbind reverses it: it nulls the
 * activity's view fields, then detaches and drops the click listeners. Both steps share the target
 * and click-view fields, so unbind must run at most once after construction.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Holds one activity's bindings from construction until unbind; the activity owns this object and
 * calls unbind when its views should be released.
 */
public class FellingEditActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, which uses null here as its "already cleared" marker.
   */
  private FellingEditActivity target;

  /**
   * Click sources are kept here as well as in the activity, because unbind nulls the activity's
   * fields first and still needs these references to remove the listeners.
   */
  private View btnBackClickView;

  private View btnSaveClickView;

  private View btnPhotoClickView;

  private View btnBrowserClickView;

  private View tvRelatedClickView;

  private View ivSelectClickView;

  private View tvTimeClickView;

  private View imgViewClickView;

  /**
   * Binds against the window's decor view, so the activity's content view must already be set or
   * the required lookups fail.
   */
  public FellingEditActivity_ViewBinding(FellingEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup is required, so a layout missing any of these IDs, or holding a view of another
   * class, stops binding with an exception at that point and leaves later fields unset.
   */
  public FellingEditActivity_ViewBinding(final FellingEditActivity target, View source) {
    this.target = target;

    View view;
    // The description string only feeds Butter Knife's error message, naming the field and method
    // that needed this ID.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClickView = view;
    // DebouncingOnClickListener ignores further clicks until the main thread re-enables it, so a
    // quick double tap runs onViewClicked only once; every bound view shares the same handler,
    // which gets only the clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnSave, "field 'btnSave' and method 'onViewClicked'");
    target.btnSave = Utils.castView(view, R.id.btnSave, "field 'btnSave'", Button.class);
    btnSaveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPhoto, "field 'btnPhoto' and method 'onViewClicked'");
    target.btnPhoto = Utils.castView(view, R.id.btnPhoto, "field 'btnPhoto'", Button.class);
    btnPhotoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnBrowser, "field 'btnBrowser' and method 'onViewClicked'");
    target.btnBrowser = Utils.castView(view, R.id.btnBrowser, "field 'btnBrowser'", Button.class);
    btnBrowserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This layout is bound for use by the activity but gets no listener.
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_related, "field 'tvRelated' and method 'onViewClicked'");
    target.tvRelated = Utils.castView(view, R.id.tv_related, "field 'tvRelated'", TextView.class);
    tvRelatedClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_select, "field 'ivSelect' and method 'onViewClicked'");
    target.ivSelect = Utils.castView(view, R.id.iv_select, "field 'ivSelect'", ImageView.class);
    ivSelectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain inputs are found and cast in one call, since no listener needs the raw view.
    target.etCfad = Utils.findRequiredViewAsType(source, R.id.et_cfad, "field 'etCfad'", EditText.class);
    target.etUfg = Utils.findRequiredViewAsType(source, R.id.et_ufg, "field 'etUfg'", EditText.class);
    target.etAac = Utils.findRequiredViewAsType(source, R.id.et_aac, "field 'etAac'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_time, "field 'tvTime' and method 'onViewClicked'");
    target.tvTime = Utils.castView(view, R.id.tv_time, "field 'tvTime'", TextView.class);
    tvTimeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etFnum = Utils.findRequiredViewAsType(source, R.id.et_fnum, "field 'etFnum'", EditText.class);
    target.etSpecies = Utils.findRequiredViewAsType(source, R.id.et_species, "field 'etSpecies'", EditText.class);
    target.etSaw = Utils.findRequiredViewAsType(source, R.id.et_saw, "field 'etSaw'", EditText.class);
    target.etFeller = Utils.findRequiredViewAsType(source, R.id.et_feller, "field 'etFeller'", EditText.class);
    target.etAide = Utils.findRequiredViewAsType(source, R.id.et_aide, "field 'etAide'", EditText.class);
    target.etFound = Utils.findRequiredViewAsType(source, R.id.et_found, "field 'etFound'", EditText.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.layImages = Utils.findRequiredViewAsType(source, R.id.layImages, "field 'layImages'", LinearLayout.class);
    // The image view is bound last and, like the buttons, forwards clicks to onViewClicked.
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

  @Override
  public void unbind() {
    FellingEditActivity target = this.target;
    // A second call finds target already null and throws instead of failing later on the cleared
    // click views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // All 20 bound fields are cleared so the activity no longer holds its views.
    target.btnBack = null;
    target.btnSave = null;
    target.btnPhoto = null;
    target.btnBrowser = null;
    target.layButtom = null;
    target.tvRelated = null;
    target.ivSelect = null;
    target.etCfad = null;
    target.etUfg = null;
    target.etAac = null;
    target.tvTime = null;
    target.etFnum = null;
    target.etSpecies = null;
    target.etSaw = null;
    target.etFeller = null;
    target.etAide = null;
    target.etFound = null;
    target.etDesc = null;
    target.layImages = null;
    target.imgView = null;

    // The listeners capture the activity, so each of the 8 is removed to stop the views keeping it
    // alive, and the reference is then dropped.
    btnBackClickView.setOnClickListener(null);
    btnBackClickView = null;
    btnSaveClickView.setOnClickListener(null);
    btnSaveClickView = null;
    btnPhotoClickView.setOnClickListener(null);
    btnPhotoClickView = null;
    btnBrowserClickView.setOnClickListener(null);
    btnBrowserClickView = null;
    tvRelatedClickView.setOnClickListener(null);
    tvRelatedClickView = null;
    ivSelectClickView.setOnClickListener(null);
    ivSelectClickView = null;
    tvTimeClickView.setOnClickListener(null);
    tvTimeClickView = null;
    imgViewClickView.setOnClickListener(null);
    imgViewClickView = null;
  }
}
