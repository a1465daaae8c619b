/*
 * Holds typed references to the views of the activity_bank_select_client layout, so callers can
 * reach them without repeated lookups. inflate builds the view tree from that layout and passes
 * its root to bind. bind finds each required child by id, casts it to its widget type and hands
 * them all to the private constructor. A missing child aborts with an exception naming its id.
 * getRoot returns the top LinearLayout, and every field is final once the object is built.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

public final class ActivityBankSelectClientBinding implements ViewBinding {
  /**
   * The view passed to bind, kept private and exposed only through getRoot, which is what the
   * ViewBinding interface requires.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LuRecyclerView lrvData;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final ConstraintLayout statusBar;

  @NonNull
  public final Guideline toolbarTopGuideline;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null.
   */
  private ActivityBankSelectClientBinding(@NonNull LinearLayout rootView, @NonNull Button btnBack,
      @NonNull EditText etKey, @NonNull ImageView ivSearch, @NonNull LuRecyclerView lrvData,
      @NonNull LinearLayout rlayoutTop, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull ConstraintLayout statusBar, @NonNull Guideline toolbarTopGuideline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.etKey = etKey;
    this.ivSearch = ivSearch;
    this.lrvData = lrvData;
    this.rlayoutTop = rlayoutTop;
    this.srlRefresh = srlRefresh;
    this.statusBar = statusBar;
    this.toolbarTopGuideline = toolbarTopGuideline;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankSelectClientBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root's layout attributes from the XML are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankSelectClientBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only so the inflater can build layout params for the root. attach is always
    // false, so the call returns the inflated root rather than parent, and attaching happens
    // separately below. When attachToParent is true, parent must be non-null because addView is
    // called on it.
    View root = inflater.inflate(R.layout.activity_bank_select_client, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankSelectClientBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after any break, it still holds the id of the
    // lookup that failed.
    int id;
    // Each null lookup breaks out of this block and skips the constructor. Lookups run in a fixed
    // order, so only the first missing view is reported: if both etKey and lrv_data are absent,
    // the message names etKey.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches rootView and its descendants. The cast throws ClassCastException if
      // the view under this id is not a Button, which is separate from the missing-view check.
      Button btnBack = (Button) rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.etKey;
      EditText etKey = (EditText) rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = (ImageView) rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.lrv_data;
      LuRecyclerView lrvData = (LuRecyclerView) rootView.findViewById(id);
      if (lrvData == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = (LinearLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = (SwipeRefreshLayout) rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.status_bar;
      ConstraintLayout statusBar = (ConstraintLayout) rootView.findViewById(id);
      if (statusBar == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = (Guideline) rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      // Reached only when all eight lookups succeeded. The root itself must be a LinearLayout, or
      // this cast throws.
      return new ActivityBankSelectClientBinding((LinearLayout) rootView, btnBack, etKey, ivSearch,
          lrvData, rlayoutTop, srlRefresh, statusBar, toolbarTopGuideline);
    }
    // getResourceName turns the numeric id into its full resource name, so the message shows a
    // readable name instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
