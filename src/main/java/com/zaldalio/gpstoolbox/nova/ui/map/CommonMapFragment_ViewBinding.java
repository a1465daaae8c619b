/*
 * Binds the views of the fragment's layout to the fields of CommonMapFragment and routes their
 * clicks to it, using ButterKnife's Utils and DebouncingOnClickListener. The constructor first
 * lets the parent binding handle its own views. It then looks up each required id in the root
 * view, checks its type, and stores it in the matching fragment field. Every clickable view gets a
 * listener that forwards to the fragment's single onClickView handler, and is also kept in a
 * private field here. unbind() reverses this: it clears the fragment fields, detaches the stored
 * listeners, and then delegates to the parent.
 */
package com.zaldalio.gpstoolbox.nova.ui.map;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;

/**
 * Extending the parent binding means one instance binds both layers of the fragment. Callers use
 * the parent's unbind() contract and still get this class's cleanup through the override.
 */
public class CommonMapFragment_ViewBinding extends XMapFragment_ViewBinding {
  /**
   * Non-null from construction until unbind(). unbind() sets it to null and uses that null as its
   * marker that bindings are already cleared.
   */
  private CommonMapFragment target;

  /**
   * The view-typed fields below hold the clickable views apart from the fragment's own fields.
   * unbind() can then detach listeners after the fragment fields are nulled, including for views
   * that have no fragment field at all.
   */
  private View viewIvBack;

  private View viewTvSearchTitle;

  private View viewTvSearch;

  private View viewTvMore;

  private View viewTvPlan;

  private View viewTvConnect;

  private View viewTvShare;

  private View viewTvFullScreen;

  private View viewTvMeasure;

  private View viewTvMoreSign;

  private View viewBtnPopPre;

  private View viewBtnPopNext;

  private View viewBtnPopSetTarget;

  private View viewBtnMoveCancel;

  private View viewBtnMove;

  private View viewTvDesc;

  private View viewPopLocation;

  private View viewBtnNavi;

  private View viewBtnPopAddOrView;

  private View viewBtnPopShare;

  private View viewBtnPopMore;

  private View viewBtnMoveConfirm;

  private View viewTvModify;

  private View viewTvPopEdit;

  private View viewIvEditDesc;

  private View viewTvMeasureAreaManual;

  /**
   * This field and the two after it hold views that are bound only for clicks. The fragment has no
   * field for them, so these references are the only way unbind() can reach them.
   */
  private View viewTvSign;

  private View viewTvMeasureArea;

  private View viewTvLine;

  /**
   * source is the root view of the inflated layout. Every id looked up below must exist in it with
   * a compatible type, or construction fails part-way with an exception.
   */
  public CommonMapFragment_ViewBinding(final CommonMapFragment target, View source) {
    // Runs first, so the parent's views are bound before any of this class's views.
    super(target, source);

    this.target = target;

    // One local is reused for each lookup. Each value is copied into its own field before the next
    // lookup overwrites it.
    View view;
    // findRequiredView throws IllegalStateException when the id is absent, and puts the
    // description string into the message. For example, a layout without R.id.iv_back fails here
    // with a message naming field 'ivBack' and method 'onClickView'.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onClickView'");
    // castView checks the found view against the given class and throws IllegalStateException on a
    // mismatch, so R.id.iv_back must be an ImageView or a subclass of it.
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    viewIvBack = view;
    // DebouncingOnClickListener ignores a click that arrives while an earlier debounced click is
    // still being handled. This stops a quick double tap from running onClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Every listener in this constructor calls this same method. onClickView must therefore
        // tell the sources apart by the clicked view, usually by its id.
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle' and method 'onClickView'");
    target.tvSearchTitle = Utils.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    viewTvSearchTitle = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'tvSearch' and method 'onClickView'");
    target.tvSearch = Utils.castView(view, R.id.tv_search, "field 'tvSearch'", TextView.class);
    viewTvSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more, "field 'tvMore' and method 'onClickView'");
    target.tvMore = Utils.castView(view, R.id.tv_more, "field 'tvMore'", TextView.class);
    viewTvMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. It is used for views
    // that only need a field and no click listener, such as this ConstraintLayout Group, which the
    // fragment can use to show or hide its referenced views together.
    target.groupMore = Utils.findRequiredViewAsType(source, R.id.group_more, "field 'groupMore'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_plan, "field 'tvPlan' and method 'onClickView'");
    target.tvPlan = Utils.castView(view, R.id.tv_plan, "field 'tvPlan'", TextView.class);
    viewTvPlan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_connect, "field 'tvConnect' and method 'onClickView'");
    target.tvConnect = Utils.castView(view, R.id.tv_connect, "field 'tvConnect'", TextView.class);
    viewTvConnect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onClickView'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    viewTvShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_full_screen, "field 'tvFullScreen' and method 'onClickView'");
    target.tvFullScreen = Utils.castView(view, R.id.tv_full_screen, "field 'tvFullScreen'", TextView.class);
    viewTvFullScreen = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_measure, "field 'tvMeasure' and method 'onClickView'");
    target.tvMeasure = Utils.castView(view, R.id.tv_measure, "field 'tvMeasure'", TextView.class);
    viewTvMeasure = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_sign, "field 'tvMoreSign' and method 'onClickView'");
    target.tvMoreSign = Utils.castView(view, R.id.tv_more_sign, "field 'tvMoreSign'", TextView.class);
    viewTvMoreSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopPre, "field 'btnPopPre' and method 'onClickView'");
    // btnPopPre is cast to ImageView, not Button, so the layout must declare that id as an
    // ImageView.
    target.btnPopPre = Utils.castView(view, R.id.btnPopPre, "field 'btnPopPre'", ImageView.class);
    viewBtnPopPre = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopNext, "field 'btnPopNext' and method 'onClickView'");
    target.btnPopNext = Utils.castView(view, R.id.btnPopNext, "field 'btnPopNext'", ImageView.class);
    viewBtnPopNext = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopSetTarget, "field 'btnPopSetTarget' and method 'onClickView'");
    // Unlike the two views before it, this one must be a Button.
    target.btnPopSetTarget = Utils.castView(view, R.id.btnPopSetTarget, "field 'btnPopSetTarget'", Button.class);
    viewBtnPopSetTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Photo and title of the popup are bound for display only. They get no listener and no private
    // view field, so unbind() only nulls them.
    target.imgPhoto = Utils.findRequiredViewAsType(source, R.id.imgPhoto, "field 'imgPhoto'", ImageView.class);
    target.popTitle = Utils.findRequiredViewAsType(source, R.id.popTitle, "field 'popTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnMoveCancel, "field 'btnMoveCancel' and method 'onClickView'");
    target.btnMoveCancel = Utils.castView(view, R.id.btnMoveCancel, "field 'btnMoveCancel'", Button.class);
    viewBtnMoveCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMove, "field 'btnMove' and method 'onClickView'");
    target.btnMove = Utils.castView(view, R.id.btnMove, "field 'btnMove'", Button.class);
    viewBtnMove = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // tvDesc is clickable, and ivEditDesc further down is clickable too. Both route to
    // onClickView, so the handler decides how each one behaves.
    view = Utils.findRequiredView(source, R.id.tv_desc, "field 'tvDesc' and method 'onClickView'");
    target.tvDesc = Utils.castView(view, R.id.tv_desc, "field 'tvDesc'", TextView.class);
    viewTvDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // popLen and tvDegree are display-only TextViews.
    target.popLen = Utils.findRequiredViewAsType(source, R.id.popLen, "field 'popLen'", TextView.class);
    target.tvDegree = Utils.findRequiredViewAsType(source, R.id.tv_degree, "field 'tvDegree'", TextView.class);
    // popLocation is a TextView that also takes clicks.
    view = Utils.findRequiredView(source, R.id.popLocation, "field 'popLocation' and method 'onClickView'");
    target.popLocation = Utils.castView(view, R.id.popLocation, "field 'popLocation'", TextView.class);
    viewPopLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnNavi, "field 'btnNavi' and method 'onClickView'");
    target.btnNavi = Utils.castView(view, R.id.btnNavi, "field 'btnNavi'", Button.class);
    viewBtnNavi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopAddOrView, "field 'btnPopAddOrView' and method 'onClickView'");
    target.btnPopAddOrView = Utils.castView(view, R.id.btnPopAddOrView, "field 'btnPopAddOrView'", Button.class);
    viewBtnPopAddOrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pop_share, "field 'btnPopShare' and method 'onClickView'");
    target.btnPopShare = Utils.castView(view, R.id.btn_pop_share, "field 'btnPopShare'", Button.class);
    viewBtnPopShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnPopMore, "field 'btnPopMore' and method 'onClickView'");
    target.btnPopMore = Utils.castView(view, R.id.btnPopMore, "field 'btnPopMore'", Button.class);
    viewBtnPopMore = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btnMoveConfirm, "field 'btnMoveConfirm' and method 'onClickView'");
    target.btnMoveConfirm = Utils.castView(view, R.id.btnMoveConfirm, "field 'btnMoveConfirm'", Button.class);
    viewBtnMoveConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // tvPointType is display-only. It sits between click-bound views, so the lookup order here
    // does not group views by role.
    target.tvPointType = Utils.findRequiredViewAsType(source, R.id.tv_point_type, "field 'tvPointType'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_modify, "field 'tvModify' and method 'onClickView'");
    target.tvModify = Utils.castView(view, R.id.tv_modify, "field 'tvModify'", TextView.class);
    viewTvModify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pop_edit, "field 'tvPopEdit' and method 'onClickView'");
    target.tvPopEdit = Utils.castView(view, R.id.tv_pop_edit, "field 'tvPopEdit'", TextView.class);
    viewTvPopEdit = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_edit_desc, "field 'ivEditDesc' and method 'onClickView'");
    target.ivEditDesc = Utils.castView(view, R.id.iv_edit_desc, "field 'ivEditDesc'", ImageView.class);
    viewIvEditDesc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // ivSignSight is display-only.
    target.ivSignSight = Utils.findRequiredViewAsType(source, R.id.iv_sign_sight, "field 'ivSignSight'", ImageView.class);
    // Found through R.id.rlayoutButtom with no cast, so the field takes whatever View type the
    // layout uses for that id.
    target.layoutBottomSiteInfo = Utils.findRequiredView(source, R.id.rlayoutButtom, "field 'layoutBottomSiteInfo'");
    // The top search Group is bound without a listener, like the other Groups here.
    target.groupTopSearch = Utils.findRequiredViewAsType(source, R.id.group_top_search, "field 'groupTopSearch'", Group.class);
    view = Utils.findRequiredView(source, R.id.tv_measure_area_manual, "field 'tvMeasureAreaManual' and method 'onClickView'");
    target.tvMeasureAreaManual = Utils.castView(view, R.id.tv_measure_area_manual, "field 'tvMeasureAreaManual'", TextView.class);
    viewTvMeasureAreaManual = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The bottom function Group is bound for visibility only, not for clicks.
    target.groupBottomFunction = Utils.findRequiredViewAsType(source, R.id.group_bottom_function, "field 'groupBottomFunction'", Group.class);
    // The description mentions only the method, because no fragment field receives this view. The
    // listener and the private field are its only bindings.
    view = Utils.findRequiredView(source, R.id.tv_sign, "method 'onClickView'");
    viewTvSign = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // Bound only for clicks, like tv_sign.
    view = Utils.findRequiredView(source, R.id.tv_measure_area, "method 'onClickView'");
    viewTvMeasureArea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
    // The last click-only view. Its click reaches onClickView like every other listener here.
    view = Utils.findRequiredView(source, R.id.tv_line, "method 'onClickView'");
    viewTvLine = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickView(v);
      }
    });
  }

  /**
   * Called when the fragment's views are being released, so that the fragment and its views stop
   * referring to each other.
   */
  @Override
  public void unbind() {
    CommonMapFragment target = this.target;
    // A second call fails fast with IllegalStateException, because target is already null after
    // the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared first, so any later unbind() call hits the check above even if the steps
    // below throw.
    this.target = null;

    // Nulling every fragment field means later code in the fragment sees null instead of views
    // from a released layout. Each view field set in the constructor is cleared, and the
    // click-only views have no field to clear.
    target.ivBack = null;
    target.tvSearchTitle = null;
    target.tvSearch = null;
    target.tvMore = null;
    target.groupMore = null;
    target.tvPlan = null;
    target.tvConnect = null;
    target.tvShare = null;
    target.tvFullScreen = null;
    target.tvMeasure = null;
    target.tvMoreSign = null;
    target.btnPopPre = null;
    target.btnPopNext = null;
    target.btnPopSetTarget = null;
    target.imgPhoto = null;
    target.popTitle = null;
    target.btnMoveCancel = null;
    target.btnMove = null;
    target.tvDesc = null;
    target.popLen = null;
    target.tvDegree = null;
    target.popLocation = null;
    target.btnNavi = null;
    target.btnPopAddOrView = null;
    target.btnPopShare = null;
    target.btnPopMore = null;
    target.btnMoveConfirm = null;
    target.tvPointType = null;
    target.tvModify = null;
    target.tvPopEdit = null;
    target.ivEditDesc = null;
    target.ivSignSight = null;
    target.layoutBottomSiteInfo = null;
    target.groupTopSearch = null;
    target.tvMeasureAreaManual = null;
    target.groupBottomFunction = null;

    // Each listener is an anonymous class that captured target. Setting it to null removes the
    // path from the view back to the fragment. The stored view reference is then dropped too.
    viewIvBack.setOnClickListener(null);
    viewIvBack = null;
    viewTvSearchTitle.setOnClickListener(null);
    viewTvSearchTitle = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewTvMore.setOnClickListener(null);
    viewTvMore = null;
    viewTvPlan.setOnClickListener(null);
    viewTvPlan = null;
    viewTvConnect.setOnClickListener(null);
    viewTvConnect = null;
    viewTvShare.setOnClickListener(null);
    viewTvShare = null;
    viewTvFullScreen.setOnClickListener(null);
    viewTvFullScreen = null;
    viewTvMeasure.setOnClickListener(null);
    viewTvMeasure = null;
    viewTvMoreSign.setOnClickListener(null);
    viewTvMoreSign = null;
    viewBtnPopPre.setOnClickListener(null);
    viewBtnPopPre = null;
    viewBtnPopNext.setOnClickListener(null);
    viewBtnPopNext = null;
    viewBtnPopSetTarget.setOnClickListener(null);
    viewBtnPopSetTarget = null;
    viewBtnMoveCancel.setOnClickListener(null);
    viewBtnMoveCancel = null;
    viewBtnMove.setOnClickListener(null);
    viewBtnMove = null;
    viewTvDesc.setOnClickListener(null);
    viewTvDesc = null;
    viewPopLocation.setOnClickListener(null);
    viewPopLocation = null;
    viewBtnNavi.setOnClickListener(null);
    viewBtnNavi = null;
    viewBtnPopAddOrView.setOnClickListener(null);
    viewBtnPopAddOrView = null;
    viewBtnPopShare.setOnClickListener(null);
    viewBtnPopShare = null;
    viewBtnPopMore.setOnClickListener(null);
    viewBtnPopMore = null;
    viewBtnMoveConfirm.setOnClickListener(null);
    viewBtnMoveConfirm = null;
    viewTvModify.setOnClickListener(null);
    viewTvModify = null;
    viewTvPopEdit.setOnClickListener(null);
    viewTvPopEdit = null;
    viewIvEditDesc.setOnClickListener(null);
    viewIvEditDesc = null;
    viewTvMeasureAreaManual.setOnClickListener(null);
    viewTvMeasureAreaManual = null;
    // These three views are reached only through the private fields, since the fragment never held
    // them.
    viewTvSign.setOnClickListener(null);
    viewTvSign = null;
    viewTvMeasureArea.setOnClickListener(null);
    viewTvMeasureArea = null;
    viewTvLine.setOnClickListener(null);
    viewTvLine = null;

    // The parent's cleanup runs last, after this class has released its own bindings. This mirrors
    // the constructor, where the parent bound its views first.
    super.unbind();
  }
}
