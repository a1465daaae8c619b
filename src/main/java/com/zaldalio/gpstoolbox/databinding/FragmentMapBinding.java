/*
 * Binds the fragment_map layout to typed references. inflate creates the view tree from
 * R.layout.fragment_map and hands its root to bind, which looks up each of 31 child views by ID
 * and passes them, with the root, to the private constructor. The lookups run in a fixed order
 * inside a labeled block, and the first ID that finds no view ends the block and becomes an
 * exception naming that ID. The resulting object holds only final references to the tree it was
 * bound to, so a newly inflated tree needs a new binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentMapBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to ConstraintLayout without a type check, so a
   * different root class in fragment_map throws ClassCastException there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  /**
   * The btnCl references are typed ConstraintLayout, not Button, so code must treat them as
   * ViewGroups. Changing their widget type in the XML breaks the matching cast in bind.
   */
  @NonNull
  public final ConstraintLayout btnClAddSite;

  @NonNull
  public final ConstraintLayout btnClFull;

  @NonNull
  public final ConstraintLayout btnClMore;

  @NonNull
  public final ConstraintLayout btnClOverlay;

  @NonNull
  public final ConstraintLayout btnClPlan;

  @NonNull
  public final ConstraintLayout btnClRanging;

  @NonNull
  public final ConstraintLayout btnClShare;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox checkBoxShowName;

  @NonNull
  public final ConstraintLayout fragment1;

  /**
   * iv1 through iv7 are resolved in numeric order in bind, so if several of them are missing, the
   * error names the lowest-numbered one.
   */
  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  @NonNull
  public final ImageView iv4;

  @NonNull
  public final ImageView iv5;

  @NonNull
  public final ImageView iv6;

  @NonNull
  public final ImageView iv7;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout layExpend;

  /**
   * Holds the stub itself, as do layoutHandplan and rlayoutTopConnection. After the stub's
   * inflate() call it leaves the tree, so its content must be reached through the View that
   * inflate() returns, not through this field.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final ViewStub layoutHandplan;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ListView lvHistory;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  @NonNull
  public final ViewStub rlayoutTopConnection;

  /**
   * A Guideline draws nothing. Holding it lets code move the constraint anchor at runtime through
   * its begin, end or percent setters.
   */
  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final Guideline toolbarTopGuideline2;

  @NonNull
  public final TextView tvConnect;

  @NonNull
  public final TextView tvSearch;

  private FragmentMapBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ConstraintLayout btnClAddSite, @NonNull ConstraintLayout btnClFull,
      @NonNull ConstraintLayout btnClMore, @NonNull ConstraintLayout btnClOverlay,
      @NonNull ConstraintLayout btnClPlan, @NonNull ConstraintLayout btnClRanging,
      @NonNull ConstraintLayout btnClShare, @NonNull Button btnSearch,
      @NonNull CheckBox checkBoxShowName, @NonNull ConstraintLayout fragment1, @NonNull ImageView iv1,
      @NonNull ImageView iv2, @NonNull ImageView iv3, @NonNull ImageView iv4,
      @NonNull ImageView iv5, @NonNull ImageView iv6, @NonNull ImageView iv7,
      @NonNull ImageView ivClose, @NonNull LinearLayout layExpend,
      @NonNull ViewStub layoutDistance, @NonNull ViewStub layoutHandplan,
      @NonNull LinearLayout llSearch, @NonNull ListView lvHistory,
      @NonNull RelativeLayout rlayoutButtom, @NonNull ConstraintLayout rlayoutTop,
      @NonNull ViewStub rlayoutTopConnection, @NonNull Guideline toolbarTopGuideline,
      @NonNull Guideline toolbarTopGuideline2, @NonNull TextView tvConnect,
      @NonNull TextView tvSearch) {
    // Every argument is non-null because bind reaches the constructor only after all 31 lookups
    // have succeeded.
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnClAddSite = btnClAddSite;
    this.btnClFull = btnClFull;
    this.btnClMore = btnClMore;
    this.btnClOverlay = btnClOverlay;
    this.btnClPlan = btnClPlan;
    this.btnClRanging = btnClRanging;
    this.btnClShare = btnClShare;
    this.btnSearch = btnSearch;
    this.checkBoxShowName = checkBoxShowName;
    this.fragment1 = fragment1;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.iv4 = iv4;
    this.iv5 = iv5;
    this.iv6 = iv6;
    this.iv7 = iv7;
    this.ivClose = ivClose;
    this.layExpend = layExpend;
    this.layoutDistance = layoutDistance;
    this.layoutHandplan = layoutHandplan;
    this.llSearch = llSearch;
    this.lvHistory = lvHistory;
    this.rlayoutButtom = rlayoutButtom;
    this.rlayoutTop = rlayoutTop;
    this.rlayoutTopConnection = rlayoutTopConnection;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.toolbarTopGuideline2 = toolbarTopGuideline2;
    this.tvConnect = tvConnect;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Narrows the View return type of ViewBinding to ConstraintLayout, so callers get the root
    // without a cast.
    return rootView;
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False stops the inflater from attaching the view but still lets a non-null parent supply
    // layout params; attaching is done just below, so attachToParent set to true needs a non-null
    // parent.
    View root = inflater.inflate(R.layout.fragment_map, parent, false);
    if (attachToParent) {
      // addView runs before bind, but bind searches only the root's own subtree, so attaching
      // first does not change which views it finds.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMapBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress; after an early break it still names the view that
    // was not found, which the code after the block reports.
    int id;
    // Each break missingId jumps past the return to the error path below, so reaching the return
    // means every lookup found a view.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants. A view that has this ID but is of
      // another class throws ClassCastException here instead of the missing-view error.
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // If btn_back exists but btn_cl_add_site does not, the block exits here with id set to
      // R.id.btn_cl_add_site, and the message ends in id/btn_cl_add_site.
      id = R.id.btn_cl_add_site;
      ConstraintLayout btnClAddSite = (ConstraintLayout) rootView.findViewById(id);
      if (btnClAddSite == null) {
        break missingId;
      }

      id = R.id.btn_cl_full;
      ConstraintLayout btnClFull = (ConstraintLayout) rootView.findViewById(id);
      if (btnClFull == null) {
        break missingId;
      }

      id = R.id.btn_cl_more;
      ConstraintLayout btnClMore = (ConstraintLayout) rootView.findViewById(id);
      if (btnClMore == null) {
        break missingId;
      }

      id = R.id.btn_cl_overlay;
      ConstraintLayout btnClOverlay = (ConstraintLayout) rootView.findViewById(id);
      if (btnClOverlay == null) {
        break missingId;
      }

      id = R.id.btn_cl_plan;
      ConstraintLayout btnClPlan = (ConstraintLayout) rootView.findViewById(id);
      if (btnClPlan == null) {
        break missingId;
      }

      id = R.id.btn_cl_ranging;
      ConstraintLayout btnClRanging = (ConstraintLayout) rootView.findViewById(id);
      if (btnClRanging == null) {
        break missingId;
      }

      id = R.id.btn_cl_share;
      ConstraintLayout btnClShare = (ConstraintLayout) rootView.findViewById(id);
      if (btnClShare == null) {
        break missingId;
      }

      // The R.id names must match the XML IDs exactly; renaming an ID in fragment_map without
      // updating this lookup fails at compile time, because R.id no longer has the old field.
      id = R.id.btnSearch;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.checkBoxShowName;
      CheckBox checkBoxShowName = (CheckBox) rootView.findViewById(id);
      if (checkBoxShowName == null) {
        break missingId;
      }

      id = R.id.fragment1;
      ConstraintLayout fragment1 = (ConstraintLayout) rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.iv_1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv_3;
      ImageView iv3 = (ImageView) rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      id = R.id.iv_4;
      ImageView iv4 = (ImageView) rootView.findViewById(id);
      if (iv4 == null) {
        break missingId;
      }

      id = R.id.iv_5;
      ImageView iv5 = (ImageView) rootView.findViewById(id);
      if (iv5 == null) {
        break missingId;
      }

      id = R.id.iv_6;
      ImageView iv6 = (ImageView) rootView.findViewById(id);
      if (iv6 == null) {
        break missingId;
      }

      id = R.id.iv_7;
      ImageView iv7 = (ImageView) rootView.findViewById(id);
      if (iv7 == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = (ImageView) rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lay_expend;
      LinearLayout layExpend = (LinearLayout) rootView.findViewById(id);
      if (layExpend == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ViewStub layoutDistance = (ViewStub) rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.layoutHandplan;
      ViewStub layoutHandplan = (ViewStub) rootView.findViewById(id);
      if (layoutHandplan == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = (LinearLayout) rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.lv_history;
      ListView lvHistory = (ListView) rootView.findViewById(id);
      if (lvHistory == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = (RelativeLayout) rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = (ConstraintLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rlayoutTopConnection;
      ViewStub rlayoutTopConnection = (ViewStub) rootView.findViewById(id);
      if (rlayoutTopConnection == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = (Guideline) rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline2;
      Guideline toolbarTopGuideline2 = (Guideline) rootView.findViewById(id);
      if (toolbarTopGuideline2 == null) {
        break missingId;
      }

      id = R.id.tv_connect;
      TextView tvConnect = (TextView) rootView.findViewById(id);
      if (tvConnect == null) {
        break missingId;
      }

      // As the last lookup, tv_search reaches the exception only after all 30 earlier lookups have
      // run and succeeded.
      id = R.id.tv_search;
      TextView tvSearch = (TextView) rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // rootView is cast only at this point. The argument order must match the constructor's
      // parameter list, because several parameters share a type, such as the seven btnCl
      // ConstraintLayouts, and a swap would compile but bind the wrong views.
      return new FragmentMapBinding((ConstraintLayout) rootView, btnBack, btnClAddSite, btnClFull,
          btnClMore, btnClOverlay, btnClPlan, btnClRanging, btnClShare, btnSearch,
          checkBoxShowName, fragment1, iv1, iv2, iv3, iv4, iv5, iv6, iv7, ivClose, layExpend,
          layoutDistance, layoutHandplan, llSearch, lvHistory, rlayoutButtom, rlayoutTop,
          rlayoutTopConnection, toolbarTopGuideline, toolbarTopGuideline2, tvConnect, tvSearch);
    }
    // getResourceName gives the "package:type/name" form, for example
    // "com.zaldalio.gpstoolbox:id/btn_back". It throws Resources.NotFoundException for an ID it
    // does not know.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks any of these IDs fails here at bind time, not at the first use of the
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
