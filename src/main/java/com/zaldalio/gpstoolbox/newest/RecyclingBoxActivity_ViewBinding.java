/*
 * Attaches RecyclingBoxActivity to its layout. The constructor looks up four required views into
 * the activity's fields. It also gives three buttons click listeners that forward to
 * target.onViewClicked, and keeps those buttons so unbind can detach them later. unbind clears
 * both the activity fields and the listeners, and it may run only once per binding.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class RecyclingBoxActivity_ViewBinding implements Unbinder {
  private RecyclingBoxActivity target;

  private View basicLibTitleTvRight;

  private View tvDelete;

  private View tvRestore;

  public RecyclingBoxActivity_ViewBinding(RecyclingBoxActivity target) {
    // The one-argument form binds against the window's decor view, so the activity's content view
    // must already be set when it is called.
    this(target, target.getWindow().getDecorView());
  }

  public RecyclingBoxActivity_ViewBinding(final RecyclingBoxActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws an error naming the field in its message if the id is absent
    // from the layout or the view has a different type.
    target.recyLocalDatas = Utils.findRequiredViewAsType(source, R.id.recy_local_datas, "field 'recyLocalDatas'", RecyclerView.class);
    target.groupBottomFunction = Utils.findRequiredViewAsType(source, R.id.group_bottom_function, "field 'groupBottomFunction'", Group.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.basic_lib_title_tv_right, "method 'onViewClicked'");
    basicLibTitleTvRight = view;
    // DebouncingOnClickListener drops a click that arrives right after a previous one, then calls
    // doClick, which passes the tapped view on so onViewClicked can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "method 'onViewClicked'");
    tvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_restore, "method 'onViewClicked'");
    tvRestore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RecyclingBoxActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws instead of silently clearing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyLocalDatas = null;
    target.groupBottomFunction = null;
    target.tvHint = null;
    target.titleView = null;

    // Listeners are removed before the button references are dropped, so the views no longer hold
    // callbacks into the activity.
    basicLibTitleTvRight.setOnClickListener(null);
    basicLibTitleTvRight = null;
    tvDelete.setOnClickListener(null);
    tvDelete = null;
    tvRestore.setOnClickListener(null);
    tvRestore = null;
  }
}
