/*
 * Binds ForestryListActivity's view fields and click handler in the form ButterKnife.bind expects.
 * The constructor looks up each required view in the source view and assigns it to the activity
 * field. For the eight clickable ids it also keeps the view and routes its debounced clicks to
 * onViewClicked. unbind reverses this by nulling every field and removing those listeners. It can
 * run once, since the target reference serves as the bound flag.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

public class ForestryListActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound. unbind sets it to null, and a second unbind call then throws.
   */
  private ForestryListActivity target;

  /**
   * These are the views that got click listeners, kept so unbind can detach them and the activity
   * is not held after unbinding.
   */
  private View btnBackClick;
  private View btnFilterClick;
  private View ivEditDoneClick;
  private View tvEditSelectAllClick;
  private View tvEditExportClick;
  private View tvEditDeleteClick;
  private View ivSearchClick;
  private View tvMoreClick;

  /**
   * Uses the window's decor view as the lookup root, so every id must be in the activity's content
   * layout.
   */
  public ForestryListActivity_ViewBinding(ForestryListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ForestryListActivity_ViewBinding(final ForestryListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing. The message names both the field and the
    // method so a layout mismatch is easy to trace.
    view = Utils.findRequiredView(source, R.id.btn_back, "field 'btnBack' and method 'onViewClicked'");
    target.btnBack = Utils.castView(view, R.id.btn_back, "field 'btnBack'", Button.class);
    btnBackClick = view;
    // Every clickable view forwards to the same onViewClicked, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_filter, "field 'btnFilter' and method 'onViewClicked'");
    target.btnFilter = Utils.castView(view, R.id.btn_filter, "field 'btnFilter'", Button.class);
    btnFilterClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_done, "field 'ivEditDone' and method 'onViewClicked'");
    target.ivEditDone = Utils.castView(view, R.id.iv_edit_done, "field 'ivEditDone'", ImageView.class);
    ivEditDoneClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler are looked up and type-checked in one call.
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onViewClicked'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditReverseSelect = Utils.findRequiredViewAsType(source, R.id.tv_edit_reverse_select, "field 'tvEditReverseSelect'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_export, "field 'tvEditExport' and method 'onViewClicked'");
    target.tvEditExport = Utils.castView(view, R.id.tv_edit_export, "field 'tvEditExport'", TextView.class);
    tvEditExportClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvEditMove = Utils.findRequiredViewAsType(source, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onViewClicked'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    tvEditDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    view = Utils.findRequiredView(source, R.id.iv_search, "field 'ivSearch' and method 'onViewClicked'");
    target.ivSearch = Utils.castView(view, R.id.iv_search, "field 'ivSearch'", ImageView.class);
    ivSearchClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchBar = Utils.findRequiredViewAsType(source, R.id.ll_search_bar, "field 'llSearchBar'", LinearLayout.class);
    target.elvData = Utils.findRequiredViewAsType(source, R.id.elv_data, "field 'elvData'", ExpandableListView.class);
    target.llEdit = Utils.findRequiredViewAsType(source, R.id.ll_edit, "field 'llEdit'", LinearLayout.class);
    target.rbSearch = Utils.findRequiredViewAsType(source, R.id.rb_search, "field 'rbSearch'", RadioButton.class);
    target.rbCfad = Utils.findRequiredViewAsType(source, R.id.rb_cfad, "field 'rbCfad'", RadioButton.class);
    target.rbUfg = Utils.findRequiredViewAsType(source, R.id.rb_ufg, "field 'rbUfg'", RadioButton.class);
    target.rbAac = Utils.findRequiredViewAsType(source, R.id.rb_aac, "field 'rbAac'", RadioButton.class);
    target.rbTime = Utils.findRequiredViewAsType(source, R.id.rb_time, "field 'rbTime'", RadioButton.class);
    target.rgFilter = Utils.findRequiredViewAsType(source, R.id.rg_filter, "field 'rgFilter'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onViewClicked'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    tvMoreClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rootView = Utils.findRequiredViewAsType(source, R.id.rootView, "field 'rootView'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    ForestryListActivity target = this.target;
    // Guards against double unbinding, which would otherwise fail on the nulled click views below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnBack = null;
    target.btnFilter = null;
    target.ivEditDone = null;
    target.tvEdtSelectedSize = null;
    target.tvEditSelectAll = null;
    target.tvEditReverseSelect = null;
    target.tvEditExport = null;
    target.tvEditMove = null;
    target.tvEditDelete = null;
    target.llEditTopMenus = null;
    target.edtSearch = null;
    target.ivSearch = null;
    target.llSearchBar = null;
    target.elvData = null;
    target.llEdit = null;
    target.rbSearch = null;
    target.rbCfad = null;
    target.rbUfg = null;
    target.rbAac = null;
    target.rbTime = null;
    target.rgFilter = null;
    target.tvMore = null;
    target.rootView = null;

    // Removes each listener before dropping the reference, because the listener captures the
    // activity and would keep it reachable through the view.
    btnBackClick.setOnClickListener(null);
    btnBackClick = null;
    btnFilterClick.setOnClickListener(null);
    btnFilterClick = null;
    ivEditDoneClick.setOnClickListener(null);
    ivEditDoneClick = null;
    tvEditSelectAllClick.setOnClickListener(null);
    tvEditSelectAllClick = null;
    tvEditExportClick.setOnClickListener(null);
    tvEditExportClick = null;
    tvEditDeleteClick.setOnClickListener(null);
    tvEditDeleteClick = null;
    ivSearchClick.setOnClickListener(null);
    ivSearchClick = null;
    tvMoreClick.setOnClickListener(null);
    tvMoreClick = null;
  }
}
