/*
 * Wires a TeamCommonMapFragment to its inflated layout. The constructor first lets the base
 * binding run, then looks up each view by id under the given root and stores a typed reference in
 * the fragment's field. It gives every clickable view a debounced listener that forwards to the
 * fragment's onClickView. Click-bound views are also kept in this object's own fields, so unbind
 * can later detach their listeners, including those of views the fragment has no field for. unbind
 * clears the fragment's fields and those listeners, then hands over to the base class, and it may
 * run only once per binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Binds TeamCommonMapFragment's views and click handlers; unbind() undoes it.
 */
public class TeamCommonMapFragment_ViewBinding extends TeamMapBaseFragment_ViewBinding {
  /**
   * The fragment being bound. unbind sets it to null and uses that null as the sign that the
   * bindings were already cleared.
   */
  private TeamCommonMapFragment target;

  /**
   * Each click-bound view is kept here as well as in the fragment. unbind nulls the fragment's
   * fields before it removes listeners, so it can reach the views only through these references.
   */
  private View viewTvPlan;

  private View viewTvShare;

  private View viewTvPopEdit;

  private View viewTvDesc;

  private View viewPopLocation;

  private View viewBtnPopSetTarget;

  private View viewBtnMoveConfirm;

  private View viewBtnPopPre;

  private View viewBtnPopNext;

  private View viewBtnPopAddOrView;

  private View viewBtnPopMore;

  private View viewBtnMoveCancel;

  private View viewBtnMove;

  private View viewBtnNavi;

  private View viewTvModify;

  private View viewBtnPopShare;

  private View viewIvBack;

  private View viewTvMeasure;

  private View viewTvMeasureAreaManual;

  private View viewTvConnect;

  private View viewTvMore;

  private View viewIvEditDesc;

  private View viewTvFullScreen;

  private View viewTvMoreSign;

  private View viewTvSearch;

  private View viewTvSearchTitle;

  /**
   * viewTvMeasureArea, viewTvLine and viewTvSign are the only references to those three views,
   * because the fragment stores no field for them.
   */
  private View viewTvMeasureArea;

  private View viewTvLine;

  private View viewTvSign;

  /**
   * source must be the root of the fragment's layout and must contain every id used below. If an
   * id is missing, or a view has a class other than the one named, ButterKnife's Utils throws
   * IllegalStateException with the quoted description in its message. Any fields assigned before
   * that point stay set, so the fragment is left partly bound.
   */
  public TeamCommonMapFragment_ViewBinding(final TeamCommonMapFragment target, View source) {
    // The base class binding runs before any lookup here, so its fields on target are set first,
    // and a failure there stops binding before this class assigns anything.
    super(target, source);

    this.target = target;

    // Reused for each click-bound view: the view is found once, cast into the fragment's field,
    // remembered in this object's field and given its listener.
    View view;
    // Assigned as a plain View with no castView check, so any view class at rlayoutButtom is
    // accepted.
    target.layoutBottomSiteInfo = Utils.findRequiredView(source, R.id.rlayoutButtom, "field 'layoutBottomSiteInfo'");
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onClickView'");
    // castView checks that the found view is a TextView. The description names both the field and
    // the method only so that error messages are precise.
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    viewTvPlan = view;
    // Every listener in this constructor calls the same onClickView with the clicked view, so that
    // method has to tell the sources apart. ButterKnife's DebouncingOnClickListener ignores clicks
    // on any debounced view until a re-enable, posted after the accepted click, has run on the
    // main thread.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // imgPhoto, popTitle, tvPointType and the other field-only views get a typed lookup and no
    // listener, so unbind only has to null them.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_pop_edit, "field 'tvPopEdit' and method 'onClickView'");
    target.tvPopEdit = Utils.castView(view, R.id.tv_pop_edit, "field 'tvPopEdit'", TextView.class);
    viewTvPopEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.popTitle = Utils.findRequiredViewAsType(source, R.id.popTitle, "field 'popTitle'", TextView.class);
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClickView'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // popLocation is a TextView that is clickable, unlike popLen and tvDegree bound just after it.
    view = Utils.findRequiredView(source, R.id.popLocation, "field 'popLocation' and method 'onClickView'");
    target.popLocation = Utils.castView(view, R.id.popLocation, "field 'popLocation'", TextView.class);
    viewPopLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // popLen and tvDegree are display-only, but their ids are still required, so removing them
    // from the layout makes binding throw.
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    // btnPopSetTarget through btnNavi are cast to Button, except btnPopPre and btnPopNext, which
    // are ImageView. Changing an element's class in the layout must keep matching these casts, or
    // castView throws.
    view = Utils.findRequiredView(source, R.id.btnPopSetTarget, "field 'btnPopSetTarget' and method 'onClickView'");
    target.btnPopSetTarget = Utils.castView(view, R.id.btnPopSetTarget, "field 'btnPopSetTarget'", Button.class);
    viewBtnPopSetTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoveConfirm, "field 'btnMoveConfirm' and method 'onClickView'");
    target.btnMoveConfirm = Utils.castView(view, R.id.btnMoveConfirm, "field 'btnMoveConfirm'", Button.class);
    viewBtnMoveConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopPre, "field 'btnPopPre' and method 'onClickView'");
    target.btnPopPre = Utils.castView(view, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    viewBtnPopPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopNext, "field 'btnPopNext' and method 'onClickView'");
    target.btnPopNext = Utils.castView(view, R.id.btnPopNext, "field 'btnPopNext'", ImageView.class);
    viewBtnPopNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopAddOrView, "field 'btnPopAddOrView' and method 'onClickView'");
    target.btnPopAddOrView = Utils.castView(view, R.id.btnPopAddOrView, "field 'btnPopAddOrView'", Button.class);
    viewBtnPopAddOrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopMore, "field 'btnPopMore' and method 'onClickView'");
    target.btnPopMore = Utils.castView(view, R.id.btnPopMore, "field 'btnPopMore'", Button.class);
    viewBtnPopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoveCancel, "field 'btnMoveCancel' and method 'onClickView'");
    target.btnMoveCancel = Utils.castView(view, R.id.btnMoveCancel, "field 'btnMoveCancel'", Button.class);
    viewBtnMoveCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMove, "field 'btnMove' and method 'onClickView'");
    target.btnMove = Utils.castView(view, R.id.btnMove, "field 'btnMove'", Button.class);
    viewBtnMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onClickView'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", Button.class);
    viewBtnNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_modify is checked against TextView.class, so a subclass such as Button in the layout also
    // passes the cast.
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClickView'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // The id here is btn_pop_share while the field is btnPopShare. The quoted names only feed
    // error messages and play no part in the lookup.
    view = Utils.findRequiredView(source, R.id.btn_pop_share, "field 'btnPopShare' and method 'onClickView'");
    target.btnPopShare = Utils.castView(view, R.id.btn_pop_share, "field 'btnPopShare'", Button.class);
    viewBtnPopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // A click on ivBack is handled by onClickView like the others. The system back key reaches the
    // fragment separately, through TeamCommonMapActivity.onBackPressed.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure, "field 'tvMeasure' and method 'onClickView'");
    target.tvMeasure = Utils.castView(view, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    viewTvMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_measure and tv_measure_area_manual bind both a field and a click, whereas tv_measure_area
    // further down binds only a click.
    view = Utils.findRequiredView(source, R.id.tv_measure_area_manual, "field 'tvMeasureAreaManual' and method 'onClickView'");
    target.tvMeasureAreaManual = Utils.castView(view, R.id.tv_measure_area_manual, "field 'tvMeasureAreaManual'", TextView.class);
    viewTvMeasureAreaManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // groupBottomFunction, groupTopSearch and groupMore are ConstraintLayout Groups bound without
    // listeners. A Group sets the visibility of all the views it references together.
    target.groupBottomFunction = Utils.findRequiredViewAsType(source, R.id.group_bottom_function, "field 'groupBottomFunction'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onClickView'");
    target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    viewTvConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickView'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'ivEditDesc' and method 'onClickView'");
    target.ivEditDesc = Utils.castView(view, R.id.iv_edit_desc, "field 'ivEditDesc'", ImageView.class);
    viewIvEditDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    target.groupTopSearch = Utils.findRequiredViewAsType(source, R.id.group_top_search, "field 'groupTopSearch'", Group.class);
    target.groupMore = Utils.findRequiredViewAsType(source, R.id.group_more, "field 'groupMore'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_full_screen, "field 'tvFullScreen' and method 'onClickView'");
    target.tvFullScreen = Utils.castView(view, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    viewTvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_sign, "field 'tvMoreSign' and method 'onClickView'");
    target.tvMoreSign = Utils.castView(view, R.id.tv_more_sign, "field 'tvMoreSign'", TextView.class);
    viewTvMoreSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // tv_search and tv_search_title are separate clickable views with separate fields, and both
    // end in the same onClickView.
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickView'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle' and method 'onClickView'");
    target.tvSearchTitle = Utils.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    viewTvSearchTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    // ivSignSight is display-only and bound without a listener.
    target.ivSignSight = Utils.findRequiredViewAsType(source, R.id.iv_sign_sight, "field 'ivSignSight'", ImageView.class);
    // From here the description names only the method. tv_measure_area, tv_line and tv_sign are
    // looked up for their clicks alone, and no fragment field receives them.
    view = Utils.findRequiredView(source, R.id.tv_measure_area, "method 'onClickView'");
    viewTvMeasureArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_line, "method 'onClickView'");
    viewTvLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClickView'");
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickView(p0);
      }
    });
  }

  /**
   * Must be called at most once per binding. A second call throws IllegalStateException because
   * target is already null.
   */
  @Override
  public void unbind() {
    // The field is read into a local and cleared before any other work, so a repeated call fails
    // at the check instead of nulling fields twice.
    TeamCommonMapFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every fragment field that the constructor set, so the fragment no longer keeps these
    // views reachable. Code that uses the fields afterwards gets a NullPointerException.
    target.layoutBottomSiteInfo = null;
    target.tvPlan = null;
    target.tvShare = null;
    target.imgPhoto = null;
    target.tvPopEdit = null;
    target.popTitle = null;
    target.tvPointType = null;
    target.tvDesc = null;
    target.popLocation = null;
    target.popLen = null;
    target.tvDegree = null;
    target.btnPopSetTarget = null;
    target.btnMoveConfirm = null;
    target.btnPopPre = null;
    target.btnPopNext = null;
    target.btnPopAddOrView = null;
    target.btnPopMore = null;
    target.btnMoveCancel = null;
    target.btnMove = null;
    target.btnNavi = null;
    target.tvModify = null;
    target.btnPopShare = null;
    target.ivBack = null;
    target.tvMeasure = null;
    target.tvMeasureAreaManual = null;
    target.groupBottomFunction = null;
    target.tvConnect = null;
    target.tvMore = null;
    target.ivEditDesc = null;
    target.groupTopSearch = null;
    target.groupMore = null;
    target.tvFullScreen = null;
    target.tvMoreSign = null;
    target.tvSearch = null;
    target.tvSearchTitle = null;
    target.ivSignSight = null;

    // Listeners are removed through this object's saved references, since the fragment's fields
    // were nulled above and three of these views never had one. Each removed listener had captured
    // the fragment.
    viewTvPlan.setOnClickListener(null);
    viewTvPlan = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvPopEdit.setOnClickListener(null);
    viewTvPopEdit = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
    viewPopLocation.setOnClickListener(null);
    viewPopLocation = null;
    viewBtnPopSetTarget.setOnClickListener(null);
    viewBtnPopSetTarget = null;
    viewBtnMoveConfirm.setOnClickListener(null);
    viewBtnMoveConfirm = null;
    viewBtnPopPre.setOnClickListener(null);
    viewBtnPopPre = null;
    viewBtnPopNext.setOnClickListener(null);
    viewBtnPopNext = null;
    viewBtnPopAddOrView.setOnClickListener(null);
    viewBtnPopAddOrView = null;
    viewBtnPopMore.setOnClickListener(null);
    viewBtnPopMore = null;
    viewBtnMoveCancel.setOnClickListener(null);
    viewBtnMoveCancel = null;
    viewBtnMove.setOnClickListener(null);
    viewBtnMove = null;
    viewBtnNavi.setOnClickListener(null);
    viewBtnNavi = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewBtnPopShare.setOnClickListener(null);
    viewBtnPopShare = null;
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvMeasure.setOnClickListener(null);
    viewTvMeasure = null;
    viewTvMeasureAreaManual.setOnClickListener(null);
    viewTvMeasureAreaManual = null;
    viewTvConnect.setOnClickListener(null);
    viewTvConnect = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewIvEditDesc.setOnClickListener(null);
    viewIvEditDesc = null;
    viewTvFullScreen.setOnClickListener(null);
    viewTvFullScreen = null;
    viewTvMoreSign.setOnClickListener(null);
    viewTvMoreSign = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvSearchTitle.setOnClickListener(null);
    viewTvSearchTitle = null;
    viewTvMeasureArea.setOnClickListener(null);
    viewTvMeasureArea = null;
    viewTvLine.setOnClickListener(null);
    viewTvLine = null;
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;

    // Base-class cleanup runs last, the mirror of the constructor, where the base binding ran
    // first.
    super.unbind();
  }
}
