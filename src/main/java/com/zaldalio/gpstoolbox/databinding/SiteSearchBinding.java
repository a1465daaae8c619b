/*
 * Holds typed references to the views of the site_search layout, so callers reach each one through
 * a final field instead of repeated id lookups. Both inflate overloads lead to bind, which looks
 * up every required id in a fixed order and then passes all results to the private constructor in
 * one call. An instance exists only when every listed view was found; otherwise bind throws before
 * any object is built. The layout root is stored twice, privately for getRoot and in the public
 * rootView field, and both hold the same RelativeLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteSearchBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes the same root object here and into the public rootView field,
   * so the two never differ.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final TextView btnContinueSearch;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView btnLookSelect;

  @NonNull
  public final TextView btnPlan;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ConstraintLayout layButtom;

  @NonNull
  public final LinearLayout layTopAction;

  @NonNull
  public final ListView listHis;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final LinearLayout rlayoutTop;

  /**
   * Holds the same object as rootView_; it is the root itself, not a child found by id, so no
   * lookup can fail for it.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RecyclerView rvDatas;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvEditCopy;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtViewInMap;

  @NonNull
  public final TextView txtMsg;

  @NonNull
  public final TextView txtSelSize;

  /**
   * Private, so bind is the only way to build an instance, and every argument has already been
   * checked non-null there.
   */
  private SiteSearchBinding(@NonNull RelativeLayout rootView_, @NonNull TextView btnContinueSearch,
      @NonNull ImageView btnDone, @NonNull TextView btnLookSelect, @NonNull TextView btnPlan,
      @NonNull EditText etKey, @NonNull ConstraintLayout layButtom, @NonNull LinearLayout layTopAction,
      @NonNull ListView listHis, @NonNull RelativeLayout rlayoutButtom,
      @NonNull LinearLayout rlayoutTop, @NonNull RelativeLayout rootView, @NonNull RecyclerView rvDatas,
      @NonNull ConstraintLayout statusBar, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvEditCopy, @NonNull TextView tvEditDelete, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditSelectAll, @NonNull TextView tvEdtViewInMap, @NonNull TextView txtMsg,
      @NonNull TextView txtSelSize) {
    this.rootView_ = rootView_;
    this.btnContinueSearch = btnContinueSearch;
    this.btnDone = btnDone;
    this.btnLookSelect = btnLookSelect;
    this.btnPlan = btnPlan;
    this.etKey = etKey;
    this.layButtom = layButtom;
    this.layTopAction = layTopAction;
    this.listHis = listHis;
    this.rlayoutButtom = rlayoutButtom;
    this.rlayoutTop = rlayoutTop;
    this.rootView = rootView;
    this.rvDatas = rvDatas;
    this.statusBar = statusBar;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvEditCopy = tvEditCopy;
    this.tvEditDelete = tvEditDelete;
    this.tvEditMove = tvEditMove;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtViewInMap = tvEdtViewInMap;
    this.txtMsg = txtMsg;
    this.txtSelSize = txtSelSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  /**
   * Same as inflate(inflater, null, false): no container supplies layout params and the root stays
   * detached.
   */
  @NonNull
  public static SiteSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because parent.addView is called on it
   * directly.
   */
  @NonNull
  public static SiteSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so parent only supplies layout params; attaching
    // is the separate step below, which runs before bind.
    View root = inflater.inflate(R.layout.site_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any inflated view whose tree holds the site_search ids; findViewById also matches the
   * root itself, and each result is cast to its field type, so a view of another class under a
   * matching id throws ClassCastException.
   */
  @NonNull
  public static SiteSearchBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Each failed check jumps straight to the error code below with id still set to the id just
    // tried; only the final return leaves the block normally.
    missingId: {
      id = R.id.btn_continue_search;
      TextView btnContinueSearch = rootView.findViewById(id);
      if (btnContinueSearch == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_look_select;
      TextView btnLookSelect = rootView.findViewById(id);
      if (btnLookSelect == null) {
        break missingId;
      }

      id = R.id.btn_plan;
      TextView btnPlan = rootView.findViewById(id);
      if (btnPlan == null) {
        break missingId;
      }

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.layButtom;
      ConstraintLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layTopAction;
      LinearLayout layTopAction = rootView.findViewById(id);
      if (layTopAction == null) {
        break missingId;
      }

      id = R.id.listHis;
      ListView listHis = rootView.findViewById(id);
      if (listHis == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // The cast happens between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException only after the ten preceding required views were all found.
      RelativeLayout rootView_ = (RelativeLayout) rootView;

      id = R.id.rv_datas;
      RecyclerView rvDatas = rootView.findViewById(id);
      if (rvDatas == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ConstraintLayout statusBar = rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_edit_copy;
      TextView tvEditCopy = rootView.findViewById(id);
      if (tvEditCopy == null) {
        break missingId;
      }

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = rootView.findViewById(id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_edt_view_in_map;
      TextView tvEdtViewInMap = rootView.findViewById(id);
      if (tvEdtViewInMap == null) {
        break missingId;
      }

      id = R.id.txtMsg;
      TextView txtMsg = rootView.findViewById(id);
      if (txtMsg == null) {
        break missingId;
      }

      id = R.id.txtSelSize;
      TextView txtSelSize = rootView.findViewById(id);
      if (txtSelSize == null) {
        break missingId;
      }

      // The first and twelfth arguments are the same root view, filling rootView_ and rootView.
      return new SiteSearchBinding((RelativeLayout) rootView, btnContinueSearch, btnDone,
          btnLookSelect, btnPlan, etKey, layButtom, layTopAction, listHis, rlayoutButtom,
          rlayoutTop, rootView_, rvDatas, statusBar, toolbarTopGuideline, tvEditCopy, tvEditDelete,
          tvEditMove, tvEditSelectAll, tvEdtViewInMap, txtMsg, txtSelSize);
    }
    // Example: if every view before txtMsg is present but txtMsg is absent, id equals R.id.txtMsg
    // here and getResourceName returns its package:type/entry name, ending in id/txtMsg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
