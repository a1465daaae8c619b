/*
 * Attaches the select-collection screen's views to the activity's fields, sends taps on its back
 * and save buttons to the activity's onClick, and detaches all of it again on unbind. Binding has
 * to happen after the layout is set, because every lookup requires its view to exist.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.zaldalio.gpstoolbox.R;

public class SelectCollectionActivity_ViewBinding implements Unbinder {
  private SelectCollectionActivity target;

  /**
   * This button is kept here as well as on the activity, so unbind can still clear its listener
   * after that field is nulled.
   */
  private View viewBtnBack;

  private View viewBtnSave;

  @UiThread
  public SelectCollectionActivity_ViewBinding(SelectCollectionActivity target) {
    // Views are looked up under the window's decor view, so the activity's content must already be
    // set or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCollectionActivity_ViewBinding(final SelectCollectionActivity target, View source) {
    this.target = target;

    View view;
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onClick'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // Both buttons call the same onClick, which must tell them apart by the clicked view's id. The
    // debouncing listener drops taps that follow the first one too closely.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_save, "field 'btnSave' and method 'onClick'");
    target.btnSave = Utils.castView(view, R.id.btn_save, "field 'btnSave'", Button.class);
    viewBtnSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.rvDatas = Utils.findRequiredViewAsType(source, R.id.rv_datas, "field 'rvDatas'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCollectionActivity target = this.target;
    // The first unbind clears target, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlayoutTop = null;
    target.btnBack = null;
    target.tvHint = null;
    target.btnSave = null;
    target.rvDatas = null;

    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewBtnSave.setOnClickListener(null);
    viewBtnSave = null;
  }
}
