/*
 * Wires JoinTeamActivity to its layout by assigning nineteen views to the activity's fields. The
 * back button, search text, delete icon, join text and close text each get a debounced listener
 * that calls the same onViewClicked(View). The binding keeps its own reference to each of those
 * five clicked views, so unbind() can remove the listeners after it has nulled the activity's
 * fields. The one-argument constructor looks views up in the window's decor view, which requires
 * the content view to be set first, and calling unbind() twice throws.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.makeramen.roundedimageview.RoundedImageView;
import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of JoinTeamActivity by id and routes its clicks; every view is required.
 */
public class JoinTeamActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses null to detect a repeated call.
   */
  private JoinTeamActivity target;

  /**
   * These five fields hold the clickable views by plain View type, so unbind() can reach them even
   * after the activity's typed fields are nulled.
   */
  private View btnBackView;

  private View tvSearchView;

  private View ivDeleteView;

  private View btnJoinView;

  private View tvCloseView;

  public JoinTeamActivity_ViewBinding(JoinTeamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JoinTeamActivity_ViewBinding(final JoinTeamActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView plus castView is used instead of findRequiredViewAsType because the untyped
    // view is also stored and given a listener.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'tvRight'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onViewClicked'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etNumber = Utils.findRequiredViewAsType(source, R.id.et_number, "field 'etNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_delete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.iv_delete, "field 'ivDelete'", ImageView.class);
    ivDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_join, "field 'btnJoin' and method 'onViewClicked'");
    // btnJoin is read as a TextView, so the layout's btn_join element must be a TextView or a
    // subclass of it.
    target.btnJoin = Utils.castView(view, R.id.btn_join, "field 'btnJoin'", TextView.class);
    btnJoinView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvIcon = Utils.findRequiredViewAsType(source, R.id.tv_icon, "field 'tvIcon'", TextView.class);
    target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", RoundedImageView.class);
    // Even a Guideline, which draws nothing, is required; removing it from the layout makes
    // construction fail.
    target.toolbarTopGuideline = Utils.findRequiredViewAsType(source, R.id.toolbar_top_guideline, "field 'toolbarTopGuideline'", Guideline.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.clInfo = Utils.findRequiredViewAsType(source, R.id.cl_info, "field 'clInfo'", ConstraintLayout.class);
    target.clSearch = Utils.findRequiredViewAsType(source, R.id.cl_search, "field 'clSearch'", ConstraintLayout.class);
    // The activity field ivCloseView is an ordinary bound view with no listener; it is separate
    // from the binding's private click-view fields.
    target.ivCloseView = Utils.findRequiredViewAsType(source, R.id.iv_close_view, "field 'ivCloseView'", ImageView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
    target.clComplete = Utils.findRequiredViewAsType(source, R.id.cl_complete, "field 'clComplete'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_close, "field 'tvClose' and method 'onViewClicked'");
    target.tvClose = Utils.castView(view, R.id.tv_close, "field 'tvClose'", TextView.class);
    tvCloseView = view;
    // Like the other four, this listener forwards to onViewClicked, so the handler must branch on
    // the view's id to single out tv_close.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JoinTeamActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind() throws
    // rather than touching null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.tvTitle = null;
    target.tvRight = null;
    target.tvSearch = null;
    target.etNumber = null;
    target.ivDelete = null;
    target.btnJoin = null;
    target.tvIcon = null;
    target.ivAvatar = null;
    target.toolbarTopGuideline = null;
    target.tvName = null;
    target.tvNumber = null;
    target.etName = null;
    target.clInfo = null;
    target.clSearch = null;
    target.ivCloseView = null;
    target.tvHint = null;
    target.clComplete = null;
    target.tvClose = null;
    // Listeners are detached after the fields are cleared; the two sets of references are held
    // separately, so neither step depends on the other.
    btnBackView.setOnClickListener(null);
    btnBackView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
    ivDeleteView.setOnClickListener(null);
    ivDeleteView = null;
    btnJoinView.setOnClickListener(null);
    btnJoinView = null;
    tvCloseView.setOnClickListener(null);
    tvCloseView = null;
  }
}
