/*
 * Connects CollectionDetailActivity's fields to the views in its layout and routes taps on the
 * back, edit and navigation controls to target.onViewClicked. The constructor looks up every view
 * by id under a root view and assigns it to the matching field. unbind then clears those fields
 * and the three click listeners, and may be called only once.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.view.View;
import android.widget.Button;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class CollectionDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set to null in unbind; a null value here marks the binding as already cleared.
   */
  private CollectionDetailActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners after the target's
   * fields have been nulled.
   */
  private View viewBtnBack;

  private View viewBtnEdit;

  private View viewBtnNavi;

  @UiThread
  public CollectionDetailActivity_ViewBinding(CollectionDetailActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionDetailActivity_ViewBinding(final CollectionDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when no view with this id exists under source; the string names the
    // field and method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    // castView throws if the view found is not a Button, so a layout change of this view's type
    // fails here.
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener drops a second tap that arrives before the main thread has handled
    // the first. All three controls call the same onViewClicked, which tells them apart by the
    // view passed in.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnEdit, "field 'btnEdit' and method 'onViewClicked'");
    // Edit and navigation are LinearLayouts used as tap targets, so a cast to any other type would
    // throw.
    target.btnEdit = Utils.castView(view, R.id.btnEdit, "field 'btnEdit'", LinearLayout.class);
    viewBtnEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onViewClicked'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", LinearLayout.class);
    viewBtnNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Display-only fields: each is looked up and cast in one call, with no listener attached.
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvAlt = Utils.findRequiredViewAsType(source, R.id.tv_alt, "field 'tvAlt'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.tvCfad = Utils.findRequiredViewAsType(source, R.id.tv_cfad, "field 'tvCfad'", TextView.class);
    target.tvUfg = Utils.findRequiredViewAsType(source, R.id.tv_ufg, "field 'tvUfg'", TextView.class);
    target.tvAac = Utils.findRequiredViewAsType(source, R.id.tv_aac, "field 'tvAac'", TextView.class);
    target.tvForNumber = Utils.findRequiredViewAsType(source, R.id.tv_for_number, "field 'tvForNumber'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvSpecies = Utils.findRequiredViewAsType(source, R.id.tv_species, "field 'tvSpecies'", TextView.class);
    target.tvHeight = Utils.findRequiredViewAsType(source, R.id.tv_height, "field 'tvHeight'", TextView.class);
    target.tvDiam = Utils.findRequiredViewAsType(source, R.id.tv_diam, "field 'tvDiam'", TextView.class);
    target.tvArea = Utils.findRequiredViewAsType(source, R.id.tv_area, "field 'tvArea'", TextView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tvDesc, "field 'tvDesc'", TextView.class);
    target.horizontalScrollView1 = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView1, "field 'horizontalScrollView1'", HorizontalScrollView.class);
    target.layoutImages = Utils.findRequiredViewAsType(source, R.id.layoutImages, "field 'layoutImages'", LinearLayout.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionDetailActivity target = this.target;
    // A second unbind fails at once instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnEdit = null;
    target.btnNavi = null;
    target.tvTime = null;
    target.tvAlt = null;
    target.tvLocation = null;
    target.tvCfad = null;
    target.tvUfg = null;
    target.tvAac = null;
    target.tvForNumber = null;
    target.tvNumber = null;
    target.tvSpecies = null;
    target.tvHeight = null;
    target.tvDiam = null;
    target.tvArea = null;
    target.tvDesc = null;
    target.horizontalScrollView1 = null;
    target.layoutImages = null;
    target.imgView = null;

    // The listeners are removed so these views no longer point back at the target through them.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnEdit.setOnClickListener(null);
    viewBtnEdit = null;
    viewBtnNavi.setOnClickListener(null);
    viewBtnNavi = null;
  }
}
