/*
 * Wraps one inflated copy of the fragment_team_storage_obtain layout and exposes its
 * ConstraintLayout root and nineteen child views as final typed fields. The children are text
 * views, an EditText, a ProgressBar, two ConstraintLayouts and a TitleView. Callers get an
 * instance from inflate, which builds the tree and passes it to bind, or from bind called directly
 * on an existing tree. bind looks up every child by id in declaration order. The first lookup that
 * returns null aborts construction with an exception naming that id, so a partly bound object is
 * never returned.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentTeamStorageObtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etCount;

  @NonNull
  public final ProgressBar pbSize;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCurrentPrice;

  @NonNull
  public final TextView tvCurrentSize;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvSub;

  @NonNull
  public final TextView tvTotalCount;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUseSize;

  /**
   * Takes the root plus nineteen views in the same order that bind finds them. It is private, so
   * callers go through bind and every field is known to be non-null.
   */
  private FragmentTeamStorageObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clTop, @NonNull EditText etCount, @NonNull ProgressBar pbSize,
      @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvAdd, @NonNull TextView tvCurrentPrice,
      @NonNull TextView tvCurrentSize, @NonNull TextView tvDiscount, @NonNull TextView tvHint,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSub, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalPrice, @NonNull TextView tvUseSize) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clInfo = clInfo;
    this.clTop = clTop;
    this.etCount = etCount;
    this.pbSize = pbSize;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvAdd = tvAdd;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvCurrentSize = tvCurrentSize;
    this.tvDiscount = tvDiscount;
    this.tvHint = tvHint;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSub = tvSub;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUseSize = tvUseSize;
  }

  /**
   * Returns the same root view that was passed to bind, typed as ConstraintLayout because bind
   * cast it to that type.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamStorageObtainBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the tree is left detached and the root's XML layout params have no
    // container to be resolved against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamStorageObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the layout root itself. When
    // attachToParent is true, the root is added to parent afterwards, which requires parent to be
    // non-null.
    View root = inflater.inflate(R.layout.fragment_team_storage_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamStorageObtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Lookups run in field order and stop at the first miss. For example, if btn_confirm,
      // cl_info and cl_top are found but et_count is not, id still holds R.id.et_count at the
      // break. The message then names et_count, even if later views are also absent.
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_top;
      ConstraintLayout clTop = rootView.findViewById(id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.et_count;
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      id = R.id.pb_size;
      ProgressBar pbSize = rootView.findViewById(id);
      if (pbSize == null) {
        break missingId;
      }

      // title_view is the same R.id constant that the other bindings in this package use.
      // findViewById searches only rootView and its descendants, so a match elsewhere in the
      // window does not satisfy this lookup.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = rootView.findViewById(id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tv3;
      TextView tv3 = rootView.findViewById(id);
      if (tv3 == null) {
        break missingId;
      }

      id = R.id.tv_add;
      TextView tvAdd = rootView.findViewById(id);
      if (tvAdd == null) {
        break missingId;
      }

      id = R.id.tv_current_price;
      TextView tvCurrentPrice = rootView.findViewById(id);
      if (tvCurrentPrice == null) {
        break missingId;
      }

      id = R.id.tv_current_size;
      TextView tvCurrentSize = rootView.findViewById(id);
      if (tvCurrentSize == null) {
        break missingId;
      }

      id = R.id.tv_discount;
      TextView tvDiscount = rootView.findViewById(id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_original_price;
      TextView tvOriginalPrice = rootView.findViewById(id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.tv_sub;
      TextView tvSub = rootView.findViewById(id);
      if (tvSub == null) {
        break missingId;
      }

      id = R.id.tv_total_count;
      TextView tvTotalCount = rootView.findViewById(id);
      if (tvTotalCount == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = R.id.tv_use_size;
      TextView tvUseSize = rootView.findViewById(id);
      if (tvUseSize == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups have succeeded. The cast requires the layout root
      // to be a ConstraintLayout.
      return new FragmentTeamStorageObtainBinding((ConstraintLayout) rootView, btnConfirm, clInfo,
          clTop, etCount, pbSize, titleView, tv1, tv2, tv3, tvAdd, tvCurrentPrice, tvCurrentSize,
          tvDiscount, tvHint, tvOriginalPrice, tvSub, tvTotalCount, tvTotalPrice, tvUseSize);
    }
    // Reached only through a break, with id set to the lookup that failed. getResourceName turns
    // that id into the package:type/entry form, for example a name ending in id/et_count.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
