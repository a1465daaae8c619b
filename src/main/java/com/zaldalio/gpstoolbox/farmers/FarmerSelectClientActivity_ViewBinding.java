/*
 * Looks up the client-selection screen's views inside a root view and stores them in the
 * activity's fields. It also routes clicks on the back button and the search icon to the
 * activity's onViewClicked, passing the clicked view so one handler can tell them apart. The
 * constructor must run on the UI thread once the layout exists. unbind then nulls every field and
 * detaches both listeners, and a second unbind throws IllegalStateException.
 */
package com.zaldalio.gpstoolbox.farmers;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public class FarmerSelectClientActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a repeated unbind is detected.
   */
  private FarmerSelectClientActivity target;

  /**
   * Kept only so unbind can remove the click listener set on the back button.
   */
  private View viewBtnBack;

  private View viewIvSearch;

  @UiThread
  public FarmerSelectClientActivity_ViewBinding(FarmerSelectClientActivity target) {
    // Searches the window's decor view, so the activity's content view must already be set or the
    // required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FarmerSelectClientActivity_ViewBinding(final FarmerSelectClientActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    viewBtnBack = view;
    // DebouncingOnClickListener suppresses rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etKey = Utils.findRequiredViewAsType(source, R.id.etKey, "field 'etKey'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    viewIvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", LinearLayout.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SwipeRefreshLayout.class);
    target.lrvData = Utils.findRequiredViewAsType(source, R.id.lrv_data, "field 'lrvData'", LuRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FarmerSelectClientActivity target = this.target;
    // Clearing target first makes a second call fail fast instead of nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.etKey = null;
    target.ivSearch = null;
    target.rlayoutTop = null;
    target.srlRefresh = null;
    target.lrvData = null;

    // Detaching the listeners stops the views from keeping the anonymous listener, and through it
    // the activity, reachable.
    viewBtnBack.setOnClickListener(null);
    viewBtnBack = null;
    viewIvSearch.setOnClickListener(null);
    viewIvSearch = null;
  }
}
