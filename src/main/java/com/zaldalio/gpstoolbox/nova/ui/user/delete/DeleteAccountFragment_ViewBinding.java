/*
 * Binds DeleteAccountFragment's annotated view fields from an inflated layout and sends clicks on
 * its four clickable views to the fragment's single onClick. The constructor looks up each view by
 * id and fails if a required view is missing or has the wrong type. It keeps the clickable views
 * so unbind can detach their listeners, and wraps each listener in DebouncingOnClickListener,
 * which drops rapid repeat clicks. unbind nulls every bound field on the fragment and on this
 * object, and may be called only once.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.delete;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class DeleteAccountFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the bindings as already released.
   */
  private DeleteAccountFragment target;

  /**
   * Clickable views are held here as well as in the target's fields, so their listeners can still
   * be removed after those fields are nulled.
   */
  private View tvKefuView;

  private View tvDeleteView;

  private View tvSendView;

  private View tvDelView;

  public DeleteAccountFragment_ViewBinding(final DeleteAccountFragment target, View source) {
    this.target = target;

    // The description strings name the field, and the method where one applies, for the exception
    // message when a view is missing or mistyped.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    View view;
    // Clickable views are fetched untyped first, so the same view can be cast for the field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.tv_kefu, "field 'tvKefu' and method 'onClick'");
    target.tvKefu = Utils.castView(view, R.id.tv_kefu, "field 'tvKefu'", TextView.class);
    tvKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send, "field 'tvSend' and method 'onClick'");
    target.tvSend = Utils.castView(view, R.id.tv_send, "field 'tvSend'", TextView.class);
    tvSendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_del, "field 'tvDel' and method 'onClick'");
    target.tvDel = Utils.castView(view, R.id.tv_del, "field 'tvDel'", TextView.class);
    tvDelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.groupOne = Utils.findRequiredViewAsType(source, R.id.group_one, "field 'groupOne'", Group.class);
    target.groupTwo = Utils.findRequiredViewAsType(source, R.id.group_two, "field 'groupTwo'", Group.class);
  }

  @Override
  public void unbind() {
    DeleteAccountFragment target = this.target;
    // A second unbind throws, because target was already set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.llTop = null;
    target.tvKefu = null;
    target.tvDelete = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSend = null;
    target.tvDel = null;
    target.groupOne = null;
    target.groupTwo = null;

    // Removing the listeners stops the views from holding the anonymous listeners, which capture
    // the fragment.
    tvKefuView.setOnClickListener(null);
    tvKefuView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvSendView.setOnClickListener(null);
    tvSendView = null;
    tvDelView.setOnClickListener(null);
    tvDelView = null;
  }
}
