/*
 * Holds typed references to views of the activity_bank_search layout: a back button, cancel, done,
 * look and select-all controls, a key input, two radio tabs, a RecyclerView, a FrameLayout
 * container and hint and size text. The inflate overloads build the tree from the layout resource
 * and pass it to bind. bind looks up each required ID in order and either constructs the binding
 * or throws naming the first ID not found. The root here is a RelativeLayout, so bind must receive
 * one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * Construction goes only through bind, so every instance has passed each ID check below.
 */
public final class ActivityBankSearchBinding implements ViewBinding {
  /**
   * Private and returned by getRoot typed as RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnCancel;

  /**
   * Typed ImageView, unlike the Button fields beside it, so the view under R.id.btnDone need only
   * be an ImageView.
   */
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final Button btnLook;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final FrameLayout flFragment;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final LinearLayout layTopAction;

  @NonNull
  public final RadioButton rbLocal;

  @NonNull
  public final RadioButton rbServer;

  /**
   * rbLocal and rbServer are bound by their own IDs; bind does not check that they sit inside
   * rgTab.
   */
  @NonNull
  public final RadioGroup rgTab;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView txtSelSize;

  /**
   * Stores the references without checks; bind ensures each is non-null before calling.
   */
  private ActivityBankSearchBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnCancel, @NonNull ImageView btnDone, @NonNull Button btnLook,
      @NonNull Button btnSelAll, @NonNull EditText etKey, @NonNull FrameLayout flFragment,
      @NonNull ImageView ivSearch, @NonNull LinearLayout layButtom,
      @NonNull LinearLayout layTopAction, @NonNull RadioButton rbLocal,
      @NonNull RadioButton rbServer, @NonNull RadioGroup rgTab, @NonNull LinearLayout rlayoutTop,
      @NonNull RecyclerView rvData, @NonNull ConstraintLayout statusBar,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvHint,
      @NonNull TextView txtSelSize) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnLook = btnLook;
    this.btnSelAll = btnSelAll;
    this.etKey = etKey;
    this.flFragment = flFragment;
    this.ivSearch = ivSearch;
    this.layButtom = layButtom;
    this.layTopAction = layTopAction;
    this.rbLocal = rbLocal;
    this.rbServer = rbServer;
    this.rgTab = rgTab;
    this.rlayoutTop = rlayoutTop;
    this.rvData = rvData;
    this.statusBar = statusBar;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvHint = tvHint;
    this.txtSelSize = txtSelSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attachment.
   */
  @NonNull
  public static ActivityBankSearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates unattached so parent only shapes layout params, then adds the root by hand when
   * attachToParent is true. That case needs a non-null parent, and bind runs only after the add.
   */
  @NonNull
  public static ActivityBankSearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_bank_search, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups follow a fixed order, and each one breaks out of missingId on the first null with id
   * keeping the failing ID for the message. rootView must be a RelativeLayout for the cast at the
   * end to succeed.
   */
  @NonNull
  public static ActivityBankSearchBinding bind(@NonNull View rootView) {
    // Outside the labeled block so the failure path after it can still read it.
    int id;
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btn_look;
      Button btnLook = rootView.findViewById(id);
      if (btnLook == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.fl_fragment;
      FrameLayout flFragment = rootView.findViewById(id);
      if (flFragment == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layTopAction;
      LinearLayout layTopAction = rootView.findViewById(id);
      if (layTopAction == null) {
        break missingId;
      }

      id = R.id.rb_local;
      RadioButton rbLocal = rootView.findViewById(id);
      if (rbLocal == null) {
        break missingId;
      }

      id = R.id.rb_server;
      RadioButton rbServer = rootView.findViewById(id);
      if (rbServer == null) {
        break missingId;
      }

      id = R.id.rg_tab;
      RadioGroup rgTab = rootView.findViewById(id);
      if (rgTab == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Typed LinearLayout; a view of another class under this ID throws ClassCastException at
      // this assignment rather than breaking out.
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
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

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.txtSelSize;
      TextView txtSelSize = rootView.findViewById(id);
      if (txtSelSize == null) {
        break missingId;
      }

      // Reached only when all lookups succeeded. The RelativeLayout cast is the root's only type
      // check, and arguments must follow the constructor's order since several share a type.
      return new ActivityBankSearchBinding((RelativeLayout) rootView, btnBack, btnCancel, btnDone,
          btnLook, btnSelAll, etKey, flFragment, ivSearch, layButtom, layTopAction, rbLocal,
          rbServer, rgTab, rlayoutTop, rvData, statusBar, toolbarTopGuideline, tvHint, txtSelSize);
    }
    // Gives the package:type/entry name. A missing etKey reports "Missing required view with ID:
    // com.zaldalio.gpstoolbox:id/etKey".
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it also propagates out of both inflate overloads without callers declaring it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
