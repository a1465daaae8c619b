/*
 * Binds views in a FarmerSearchActivity layout onto its fields and routes clicks from six views to
 * its onViewClicked method; unbind undoes both. The constructor looks each view up by id under a
 * source view and casts it to the field's type. For each clickable view it also keeps a private
 * reference, so that unbind can later detach that view's listener. Binding runs once before the
 * fields are used. unbind may run only once, because a second call finds target null and throws.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class FarmerSearchActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in. unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private FarmerSearchActivity target;

  /**
   * These six view references exist only so unbind can remove the click listeners. For btn_look,
   * iv_search and btn_back the activity has no field, so these references are the only hold on
   * those views.
   */
  private View view7f0900a1;

  private View view7f0900d1;

  private View view7f090091;

  private View view7f090147;

  private View view7f0904be;

  private View view7f090112;

  /**
   * Searches from the window's decor view, so every id below must be present somewhere in the
   * activity's current content.
   */
  public FarmerSearchActivity_ViewBinding(FarmerSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FarmerSearchActivity_ViewBinding(final FarmerSearchActivity target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found once, then cast into its field and
    // also stored for unbinding.
    View view;
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", LinearLayout.class);
    // findRequiredView fails instead of returning null when the id is missing; the description
    // string names the field and method for that failure.
    view = Utils.findRequiredView(source, R.id.btnDone, "field 'btnDone' and method 'onViewClicked'");
    target.btnDone = Utils.castView(view, R.id.btnDone, "field 'btnDone'", ImageView.class);
    view7f0900a1 = view;
    // DebouncingOnClickListener forwards the click to doClick. It holds back further clicks until
    // the main thread re-enables it, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.txtSelSize = Utils.findRequiredViewAsType(source, R.id.txtSelSize, "field 'txtSelSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnSelAll, "field 'btnSelAll' and method 'onViewClicked'");
    target.btnSelAll = Utils.castView(view, R.id.btnSelAll, "field 'btnSelAll'", Button.class);
    view7f0900d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnCancel, "field 'btnCancel' and method 'onViewClicked'");
    target.btnCancel = Utils.castView(view, R.id.btnCancel, "field 'btnCancel'", Button.class);
    view7f090091 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.layTopAction = Utils.findRequiredViewAsType(source, R.id.layTopAction, "field 'layTopAction'", LinearLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.layButtom = Utils.findRequiredViewAsType(source, R.id.layButtom, "field 'layButtom'", LinearLayout.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.rbLocal = Utils.findRequiredViewAsType(source, R.id.rb_local, "field 'rbLocal'", RadioButton.class);
    target.rbServer = Utils.findRequiredViewAsType(source, R.id.rb_server, "field 'rbServer'", RadioButton.class);
    target.rgTab = Utils.findRequiredViewAsType(source, R.id.rg_tab, "field 'rgTab'", RadioGroup.class);
    target.flFragment = Utils.findRequiredViewAsType(source, R.id.fl_fragment, "field 'flFragment'", FrameLayout.class);
    // This view is wired for clicks only, with no field on the activity; onViewClicked tells it
    // apart from the others by its id.
    view = Utils.findRequiredView(source, R.id.btn_look, "method 'onViewClicked'");
    view7f090147 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_search, "method 'onViewClicked'");
    view7f0904be = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_back, "method 'onViewClicked'");
    view7f090112 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field bound above and detaches the six listeners, so the activity's fields no
   * longer point into the layout.
   */
  @Override
  public void unbind() {
    FarmerSearchActivity target = this.target;
    // A second call lands here, because the first call nulled this.target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else, so any later call is caught by the guard above even if this
    // one stops partway.
    this.target = null;

    target.etKey = null;
    target.rlayoutTop = null;
    target.btnDone = null;
    target.txtSelSize = null;
    target.btnSelAll = null;
    target.btnCancel = null;
    target.layTopAction = null;
    target.rvData = null;
    target.layButtom = null;
    target.tvHint = null;
    target.rbLocal = null;
    target.rbServer = null;
    target.rgTab = null;
    target.flFragment = null;

    // Removing each listener breaks the link from the view to the anonymous listener, which holds
    // the activity as target.
    view7f0900a1.setOnClickListener(null);
    view7f0900a1 = null;
    view7f0900d1.setOnClickListener(null);
    view7f0900d1 = null;
    view7f090091.setOnClickListener(null);
    view7f090091 = null;
    view7f090147.setOnClickListener(null);
    view7f090147 = null;
    view7f0904be.setOnClickListener(null);
    view7f0904be = null;
    view7f090112.setOnClickListener(null);
    view7f090112 = null;
  }
}
