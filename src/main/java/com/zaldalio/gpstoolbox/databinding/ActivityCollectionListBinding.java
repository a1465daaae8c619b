/*
 * Holds typed references to the views of the collection-list screen layout, so screen code reads
 * fields instead of repeating lookups. A caller gets an instance in one of two ways: from inflate,
 * which builds the layout from its resource and hands the root to bind, or from bind directly with
 * a view tree that already exists. bind looks up each view by ID in a fixed order and stops at the
 * first one it cannot find, throwing with that ID's resource name. If every lookup succeeds, it
 * passes all the views to the private constructor, which only stores them in final fields.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityCollectionListBinding implements ViewBinding {
  /**
   * Backs getRoot; it is the same object as the public rootView field, because bind passes the
   * root view for both.
   */
  @NonNull
  private final RelativeLayout rootView_;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnFilter;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ExpandableListView elvData;

  @NonNull
  public final ImageView ivEditDone;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final LinearLayout llEdit;

  @NonNull
  public final LinearLayout llEditTopMenus;

  @NonNull
  public final LinearLayout llSearchBar;

  @NonNull
  public final RadioButton rbAac;

  @NonNull
  public final RadioButton rbCfad;

  @NonNull
  public final RadioButton rbSearch;

  @NonNull
  public final RadioButton rbTime;

  @NonNull
  public final RadioButton rbUfg;

  @NonNull
  public final RelativeLayout relativeTop;

  @NonNull
  public final RadioGroup rgFilter;

  /**
   * Exposes the layout root under its own field; bind fills it from the root itself rather than
   * from a lookup, so it can never be the view reported as missing.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView tvEditDelete;

  @NonNull
  public final TextView tvEditExport;

  @NonNull
  public final TextView tvEditMove;

  @NonNull
  public final TextView tvEditReverseSelect;

  @NonNull
  public final TextView tvEditSelectAll;

  @NonNull
  public final TextView tvEdtSelectedSize;

  @NonNull
  public final TextView tvMore;

  /**
   * Only bind calls this, after every lookup has returned non-null, so the NonNull markers hold
   * for all fields. The argument order must match the call in bind exactly: many parameters share
   * a type, so a swap would still compile but bind fields to the wrong views.
   */
  private ActivityCollectionListBinding(@NonNull RelativeLayout rootView_, @NonNull Button btnBack,
      @NonNull Button btnFilter, @NonNull EditText edtSearch, @NonNull ExpandableListView elvData,
      @NonNull ImageView ivEditDone, @NonNull ImageView ivSearch, @NonNull LinearLayout llEdit,
      @NonNull LinearLayout llEditTopMenus, @NonNull LinearLayout llSearchBar,
      @NonNull RadioButton rbAac, @NonNull RadioButton rbCfad, @NonNull RadioButton rbSearch,
      @NonNull RadioButton rbTime, @NonNull RadioButton rbUfg, @NonNull RelativeLayout relativeTop,
      @NonNull RadioGroup rgFilter, @NonNull RelativeLayout rootView,
      @NonNull TextView tvEditDelete, @NonNull TextView tvEditExport, @NonNull TextView tvEditMove,
      @NonNull TextView tvEditReverseSelect, @NonNull TextView tvEditSelectAll,
      @NonNull TextView tvEdtSelectedSize, @NonNull TextView tvMore) {
    this.rootView_ = rootView_;
    this.btnBack = btnBack;
    this.btnFilter = btnFilter;
    this.edtSearch = edtSearch;
    this.elvData = elvData;
    this.ivEditDone = ivEditDone;
    this.ivSearch = ivSearch;
    this.llEdit = llEdit;
    this.llEditTopMenus = llEditTopMenus;
    this.llSearchBar = llSearchBar;
    this.rbAac = rbAac;
    this.rbCfad = rbCfad;
    this.rbSearch = rbSearch;
    this.rbTime = rbTime;
    this.rbUfg = rbUfg;
    this.relativeTop = relativeTop;
    this.rgFilter = rgFilter;
    this.rootView = rootView;
    this.tvEditDelete = tvEditDelete;
    this.tvEditExport = tvEditExport;
    this.tvEditMove = tvEditMove;
    this.tvEditReverseSelect = tvEditReverseSelect;
    this.tvEditSelectAll = tvEditSelectAll;
    this.tvEdtSelectedSize = tvEdtSelectedSize;
    this.tvMore = tvMore;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no parent layout parameters to give the root, so the root's
    // parent-dependent layout attributes are not applied at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, so the call returns the layout root rather than
    // the parent. The parent is still passed so the root gets layout parameters matching it.
    View root = inflater.inflate(R.layout.activity_collection_list, parent, false);
    // Attaching is done here by hand instead; with attachToParent true, parent must not be null,
    // or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionListBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that, after a break, it still holds the ID of the
    // lookup that failed.
    int id;
    // Each lookup sets id first and breaks out on null, so the first view absent from the tree, in
    // this order, is the one reported. For example, if only tv_more is missing, every earlier
    // check passes and the message names tv_more.
    missingId: {
      id = R.id.btn_back;
      // findViewById searches the root and its descendants, and assigning its result to Button
      // inserts a cast. A view with this ID but of another class therefore throws
      // ClassCastException rather than breaking out.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_filter;
      Button btnFilter = rootView.findViewById(id);
      if (btnFilter == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.elv_data;
      ExpandableListView elvData = rootView.findViewById(id);
      if (elvData == null) {
        break missingId;
      }

      id = R.id.iv_edit_done;
      ImageView ivEditDone = rootView.findViewById(id);
      if (ivEditDone == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = rootView.findViewById(id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      LinearLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_edit_top_menus;
      LinearLayout llEditTopMenus = rootView.findViewById(id);
      if (llEditTopMenus == null) {
        break missingId;
      }

      id = R.id.ll_search_bar;
      LinearLayout llSearchBar = rootView.findViewById(id);
      if (llSearchBar == null) {
        break missingId;
      }

      id = R.id.rb_aac;
      RadioButton rbAac = rootView.findViewById(id);
      if (rbAac == null) {
        break missingId;
      }

      id = R.id.rb_cfad;
      RadioButton rbCfad = rootView.findViewById(id);
      if (rbCfad == null) {
        break missingId;
      }

      id = R.id.rb_search;
      RadioButton rbSearch = rootView.findViewById(id);
      if (rbSearch == null) {
        break missingId;
      }

      id = R.id.rb_time;
      RadioButton rbTime = rootView.findViewById(id);
      if (rbTime == null) {
        break missingId;
      }

      id = R.id.rb_ufg;
      RadioButton rbUfg = rootView.findViewById(id);
      if (rbUfg == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      RelativeLayout relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }

      id = R.id.rg_filter;
      RadioGroup rgFilter = rootView.findViewById(id);
      if (rgFilter == null) {
        break missingId;
      }

      // The root is cast instead of looked up; if the layout root is not a RelativeLayout, this
      // throws ClassCastException here, before the later lookups run.
      RelativeLayout rootView1 = (RelativeLayout) rootView;

      id = R.id.tv_edit_delete;
      TextView tvEditDelete = rootView.findViewById(id);
      if (tvEditDelete == null) {
        break missingId;
      }

      id = R.id.tv_edit_export;
      TextView tvEditExport = rootView.findViewById(id);
      if (tvEditExport == null) {
        break missingId;
      }

      id = R.id.tv_edit_move;
      TextView tvEditMove = rootView.findViewById(id);
      if (tvEditMove == null) {
        break missingId;
      }

      id = R.id.tv_edit_reverse_select;
      TextView tvEditReverseSelect = rootView.findViewById(id);
      if (tvEditReverseSelect == null) {
        break missingId;
      }

      id = R.id.tv_edit_select_all;
      TextView tvEditSelectAll = rootView.findViewById(id);
      if (tvEditSelectAll == null) {
        break missingId;
      }

      id = R.id.tv_edt_selected_size;
      TextView tvEdtSelectedSize = rootView.findViewById(id);
      if (tvEdtSelectedSize == null) {
        break missingId;
      }

      id = R.id.tv_more;
      TextView tvMore = rootView.findViewById(id);
      if (tvMore == null) {
        break missingId;
      }

      // The root is passed twice, once through this cast and once as rootView1, so rootView_ and
      // rootView refer to the same view.
      return new ActivityCollectionListBinding((RelativeLayout) rootView, btnBack, btnFilter,
          edtSearch, elvData, ivEditDone, ivSearch, llEdit, llEditTopMenus, llSearchBar, rbAac,
          rbCfad, rbSearch, rbTime, rbUfg, relativeTop, rgFilter, rootView1, tvEditDelete,
          tvEditExport, tvEditMove, tvEditReverseSelect, tvEditSelectAll, tvEdtSelectedSize,
          tvMore);
    }
    // Turns the numeric ID into its resource name, such as "com.zaldalio.gpstoolbox:id/tv_more",
    // so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers of bind and inflate never receive a partly
    // filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
