/*
 * Binds the views of the line-edit layout to the fields of a HighwayLineEditFragment and sends
 * clicks on six of them to the fragment's single onClick method. The constructor looks up each
 * required view in source by id and assigns it to the matching fragment field. Each clickable view
 * is also kept in a field here, so that unbind can detach its listener later. unbind clears the
 * fragment's fields, removes those listeners and forgets the target, so the constructor must run
 * first and unbind may run only once.
 */
package com.zaldalio.gpstoolbox.highway;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class HighwayLineEditFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled; set to null by unbind, which is how a second unbind call
   * is detected.
   */
  private HighwayLineEditFragment target;

  /**
   * Holds the clickable save-folder image so unbind can remove its listener; the five view fields
   * below do the same for line color, line type, delete, save and update-pile.
   */
  private View view7f0904b6;

  private View view7f090b5d;

  private View view7f090b67;

  private View view7f090abd;

  private View view7f090c08;

  private View view7f090c7f;

  public HighwayLineEditFragment_ViewBinding(final HighwayLineEditFragment target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field in the error that is raised when the id is absent
    // from source or the view has a different type, which makes a layout mismatch easy to trace.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.tvSaveTitle = Utils.findRequiredViewAsType(source, R.id.tv_save_title, "field 'tvSaveTitle'", TextView.class);
    target.tvSaveFolder = Utils.findRequiredViewAsType(source, R.id.tv_save_folder, "field 'tvSaveFolder'", TextView.class);
    // For clickable views the lookup and the cast are separate steps, because the same view is
    // needed both as a typed field and as a plain View for the listener; the local view is reused
    // for each of them.
    view = Utils.findRequiredView(source, R.id.iv_save_folder, "field 'ivSaveFolder' and method 'onClick'");
    target.ivSaveFolder = Utils.castView(view, R.id.iv_save_folder, "field 'ivSaveFolder'", ImageView.class);
    view7f0904b6 = view;
    // The debouncing listener filters rapid repeated clicks before calling doClick, so a quick
    // double tap does not reach onClick twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same onClick, so the fragment has to tell them apart by
        // the view it receives, for example by its id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_color, "field 'tvLineColor' and method 'onClick'");
    target.tvLineColor = Utils.castView(view, R.id.tv_line_color, "field 'tvLineColor'", TextView.class);
    view7f090b5d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line_type, "field 'tvLineType' and method 'onClick'");
    target.tvLineType = Utils.castView(view, R.id.tv_line_type, "field 'tvLineType'", TextView.class);
    view7f090b67 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.etBeginTime = Utils.findRequiredViewAsType(source, R.id.et_begin_time, "field 'etBeginTime'", EditText.class);
    target.etEndTime = Utils.findRequiredViewAsType(source, R.id.et_end_time, "field 'etEndTime'", EditText.class);
    target.etLineDistance = Utils.findRequiredViewAsType(source, R.id.et_line_distance, "field 'etLineDistance'", EditText.class);
    target.tvStartDistance = Utils.findRequiredViewAsType(source, R.id.tv_start_distance, "field 'tvStartDistance'", TextView.class);
    target.etStartDistance = Utils.findRequiredViewAsType(source, R.id.et_start_distance, "field 'etStartDistance'", EditText.class);
    target.rlStartDistance = Utils.findRequiredViewAsType(source, R.id.rl_start_distance, "field 'rlStartDistance'", RelativeLayout.class);
    target.etDesc = Utils.findRequiredViewAsType(source, R.id.et_desc, "field 'etDesc'", EditText.class);
    target.etDesc2 = Utils.findRequiredViewAsType(source, R.id.et_desc2, "field 'etDesc2'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'onClick'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    view7f090abd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onClick'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f090c08 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.rlSaveFolder = Utils.findRequiredViewAsType(source, R.id.rl_save_folder, "field 'rlSaveFolder'", RelativeLayout.class);
    target.etLineWidth = Utils.findRequiredViewAsType(source, R.id.et_line_width, "field 'etLineWidth'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_update_pile, "field 'tvUpdatePile' and method 'onClick'");
    target.tvUpdatePile = Utils.castView(view, R.id.tv_update_pile, "field 'tvUpdatePile'", TextView.class);
    view7f090c7f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvEndTimeTitle = Utils.findRequiredViewAsType(source, R.id.tv_end_time_title, "field 'tvEndTimeTitle'", TextView.class);
    target.tvDistanceTitle = Utils.findRequiredViewAsType(source, R.id.tv_distance_title, "field 'tvDistanceTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    HighwayLineEditFragment target = this.target;
    // Clearing target below makes any later call fail here instead of touching views that are
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field drops the fragment's references to this view hierarchy, so the
    // views can be released while the fragment lives on.
    target.titleView = null;
    target.etName = null;
    target.tvSaveTitle = null;
    target.tvSaveFolder = null;
    target.ivSaveFolder = null;
    target.tvLineColor = null;
    target.tvLineType = null;
    target.etBeginTime = null;
    target.etEndTime = null;
    target.etLineDistance = null;
    target.tvStartDistance = null;
    target.etStartDistance = null;
    target.rlStartDistance = null;
    target.etDesc = null;
    target.etDesc2 = null;
    target.tvDelete = null;
    target.tvSave = null;
    target.llBottom = null;
    target.rlSaveFolder = null;
    target.etLineWidth = null;
    target.tvUpdatePile = null;
    target.tvEndTimeTitle = null;
    target.tvDistanceTitle = null;

    // Each anonymous listener captures the fragment, so a listener left on a view would keep the
    // fragment reachable through that view.
    view7f0904b6.setOnClickListener(null);
    view7f0904b6 = null;
    view7f090b5d.setOnClickListener(null);
    view7f090b5d = null;
    view7f090b67.setOnClickListener(null);
    view7f090b67 = null;
    view7f090abd.setOnClickListener(null);
    view7f090abd = null;
    view7f090c08.setOnClickListener(null);
    view7f090c08 = null;
    view7f090c7f.setOnClickListener(null);
    view7f090c7f = null;
  }
}
