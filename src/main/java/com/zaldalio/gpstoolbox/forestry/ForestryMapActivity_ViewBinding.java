/*
 * Connects ForestryMapActivity's bound fields and its onViewClicked handler to layout views. The
 * constructor finds each required view by id and stores it in the target's field where one exists.
 * It then installs a DebouncingOnClickListener that forwards clicks to onViewClicked;
 * btn_data_list and btn_visiable_list get only the listener. unbind clears these links again.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.view.View;
import android.widget.Button;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ForestryMapActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already cleared.
   */
  private ForestryMapActivity target;

  /**
   * Kept so that unbind can detach each click listener.
   */
  private View viewBack;
  private View viewCollection;
  private View viewFelling;
  private View viewDataList;
  private View viewVisiableList;

  public ForestryMapActivity_ViewBinding(ForestryMapActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public ForestryMapActivity_ViewBinding(final ForestryMapActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent; the description text names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBack = view;
    // The debouncing listener suppresses rapid repeat clicks before forwarding to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_collection, "field 'btnCollection' and method 'onViewClicked'");
    target.btnCollection = Utils.castView(view, R.id.btn_collection, "field 'btnCollection'", ConstraintLayout.class);
    viewCollection = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_felling, "field 'btnFelling' and method 'onViewClicked'");
    target.btnFelling = Utils.castView(view, R.id.btn_felling, "field 'btnFelling'", ConstraintLayout.class);
    viewFelling = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a field only, with no click listener.
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_data_list, "method 'onViewClicked'");
    viewDataList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_visiable_list, "method 'onViewClicked'");
    viewVisiableList = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ForestryMapActivity target = this.target;
    // A second unbind call throws, because the first call nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnCollection = null;
    target.btnFelling = null;
    target.clBottom = null;

    // Listeners are removed so the views no longer call into the activity after unbinding.
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewCollection.setOnClickListener(null);
    viewCollection = null;
    viewFelling.setOnClickListener(null);
    viewFelling = null;
    viewDataList.setOnClickListener(null);
    viewDataList = null;
    viewVisiableList.setOnClickListener(null);
    viewVisiableList = null;
  }
}
