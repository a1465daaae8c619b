/*
 * Fills twenty-four view fields of TeamMapFragment from the view passed in and nulls them all
 * again on unbind. No click listeners are set, so any click handling for these views happens
 * outside this class. Each lookup throws an IllegalStateException naming the field if its id is
 * absent or the view has another class, so the inflated layout must hold every id below with a
 * matching widget type. Four ids (btn_back, btn_visiable_list, clBottom and fragment1) are also
 * bound by TeamMapActivity's binder, with the same types.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds the views of TeamMapFragment by id; every view is required.
 */
public class TeamMapFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. unbind sets it to null, which also marks this binding as
   * spent.
   */
  private TeamMapFragment target;

  /**
   * Every lookup searches below source, so source must be a view that contains the whole layout. A
   * subtree that lacks any of these ids makes construction fail at the first missing one.
   */
  public TeamMapFragment_ViewBinding(TeamMapFragment target, View source) {
    this.target = target;

    // The third argument is only the text for the error raised when this view is missing or of the
    // wrong class.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.btnPopPre = Utils.findRequiredViewAsType(source, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    target.popTitle = Utils.findRequiredViewAsType(source, R.id.popTitle, "field 'popTitle'", TextView.class);
    target.popLocation = Utils.findRequiredViewAsType(source, R.id.popLocation, "field 'popLocation'", TextView.class);
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.btnPopNext = Utils.findRequiredViewAsType(source, R.id.btnPopNext, "field 'btnPopNext'", ImageView.class);
    target.btnPopDelete = Utils.findRequiredViewAsType(source, R.id.btnPopDelete, "field 'btnPopDelete'", Button.class);
    target.btnMove = Utils.findRequiredViewAsType(source, R.id.btnMove, "field 'btnMove'", Button.class);
    target.btnMoveCancel = Utils.findRequiredViewAsType(source, R.id.btnMoveCancel, "field 'btnMoveCancel'", Button.class);
    // The field btnDetail is filled from the id btnPopAddOrView. If either name is renamed, this
    // pairing has to be kept in step.
    target.btnDetail = Utils.findRequiredViewAsType(source, R.id.btnPopAddOrView, "field 'btnDetail'", Button.class);
    target.btnNavi = Utils.findRequiredViewAsType(source, R.id.btnNavi, "field 'btnNavi'", Button.class);
    target.btnBack = Utils.findRequiredViewAsType(source, R.id.btn_back, "field 'btnBack'", Button.class);
    target.btnVisiableList = Utils.findRequiredViewAsType(source, R.id.btn_visiable_list, "field 'btnVisiableList'", TextView.class);
    target.btnData = Utils.findRequiredViewAsType(source, R.id.btn_data, "field 'btnData'", TextView.class);
    target.clBottom = Utils.findRequiredViewAsType(source, R.id.clBottom, "field 'clBottom'", ConstraintLayout.class);
    target.btnCancelSearch = Utils.findRequiredViewAsType(source, R.id.btnCancelSearch, "field 'btnCancelSearch'", ImageButton.class);
    target.llSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'llSearch'", LinearLayout.class);
    target.tvSearch = Utils.findRequiredViewAsType(source, R.id.tv_search, "field 'tvSearch'", TextView.class);
    target.ivClose = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'ivClose'", ImageView.class);
    target.tvDesc = Utils.findRequiredViewAsType(source, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    target.btnSearch = Utils.findRequiredViewAsType(source, R.id.btnSearch, "field 'btnSearch'", Button.class);
    // Here rlayoutTop is cast to ConstraintLayout, while other team binders cast the same id to
    // RelativeLayout. The cast has to match the layout this fragment actually inflates.
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", ConstraintLayout.class);
    target.fragment1 = Utils.findRequiredViewAsType(source, R.id.fragment1, "field 'fragment1'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TeamMapFragment target = this.target;
    // A second unbind call throws here, because target was already set to null by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field means the fragment no longer keeps its old view tree reachable through
    // these references.
    target.imgPhoto = null;
    target.btnPopPre = null;
    target.popTitle = null;
    target.popLocation = null;
    target.popLen = null;
    target.btnPopNext = null;
    target.btnPopDelete = null;
    target.btnMove = null;
    target.btnMoveCancel = null;
    target.btnDetail = null;
    target.btnNavi = null;
    target.btnBack = null;
    target.btnVisiableList = null;
    target.btnData = null;
    target.clBottom = null;
    target.btnCancelSearch = null;
    target.llSearch = null;
    target.tvSearch = null;
    target.ivClose = null;
    target.tvDesc = null;
    target.tvDegree = null;
    target.btnSearch = null;
    target.rlayoutTop = null;
    target.fragment1 = null;
  }
}
