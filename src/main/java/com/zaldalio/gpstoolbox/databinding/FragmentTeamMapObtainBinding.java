/*
 * Holds typed references to eighteen required views of the fragment_team_map_obtain layout under a
 * ConstraintLayout root. inflate creates the tree from that layout and passes its root to bind.
 * bind looks each id up in declaration order and, only when all are present, hands them to the
 * private constructor; otherwise it throws, naming the first absent id. The binding keeps no state
 * beyond these final references, so any text or input the views hold lives in the views
 * themselves.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentTeamMapObtainBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clPrice;

  /**
   * The only EditText field; every other field is a TextView, a ConstraintLayout or the TitleView.
   */
  @NonNull
  public final EditText etCount;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvCurrentPrice;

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
  public final TextView tvTotalNumber;

  @NonNull
  public final TextView tvTotalPrice;

  /**
   * Private, so instances come only from bind, which makes sure every argument is non-null before
   * calling here.
   */
  private FragmentTeamMapObtainBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clPrice, @NonNull EditText etCount,
      @NonNull TitleView titleView, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tv4, @NonNull TextView tvAdd,
      @NonNull TextView tvCurrentPrice, @NonNull TextView tvDiscount, @NonNull TextView tvHint,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvSub, @NonNull TextView tvTotalCount,
      @NonNull TextView tvTotalNumber, @NonNull TextView tvTotalPrice) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.clInfo = clInfo;
    this.clPrice = clPrice;
    this.etCount = etCount;
    this.titleView = titleView;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvAdd = tvAdd;
    this.tvCurrentPrice = tvCurrentPrice;
    this.tvDiscount = tvDiscount;
    this.tvHint = tvHint;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvSub = tvSub;
    this.tvTotalCount = tvTotalCount;
    this.tvTotalNumber = tvTotalNumber;
    this.tvTotalPrice = tvTotalPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with a null parent and no attach, which leaves the new
   * root without parent layout params.
   */
  @NonNull
  public static FragmentTeamMapObtainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMapObtainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when the caller asked to attach, because true would
    // make inflate return the parent instead of the layout root that bind casts.
    View root = inflater.inflate(R.layout.fragment_team_map_obtain, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Every id below must resolve or the whole bind fails, with no partial binding. A tree lacking
   * tv_hint, say, cannot be bound at all even if the other seventeen views exist.
   */
  @NonNull
  public static FragmentTeamMapObtainBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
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

      id = R.id.cl_price;
      ConstraintLayout clPrice = rootView.findViewById(id);
      if (clPrice == null) {
        break missingId;
      }

      id = R.id.et_count;
      // A view with this id that is not an EditText fails here with ClassCastException, which the
      // null check cannot catch.
      EditText etCount = rootView.findViewById(id);
      if (etCount == null) {
        break missingId;
      }

      // The same R.id.title_view is looked up by other bindings, but the search stays inside
      // rootView's subtree, so a title_view outside it cannot be found here.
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

      id = R.id.tv4;
      TextView tv4 = rootView.findViewById(id);
      if (tv4 == null) {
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

      id = R.id.tv_total_number;
      TextView tvTotalNumber = rootView.findViewById(id);
      if (tvTotalNumber == null) {
        break missingId;
      }

      id = R.id.tv_total_price;
      TextView tvTotalPrice = rootView.findViewById(id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      // With all eighteen lookups done, the root itself is cast; a root of another type throws
      // ClassCastException here even though every child was found.
      return new FragmentTeamMapObtainBinding((ConstraintLayout) rootView, btnConfirm, clInfo,
          clPrice, etCount, titleView, tv1, tv2, tv3, tv4, tvAdd, tvCurrentPrice, tvDiscount,
          tvHint, tvOriginalPrice, tvSub, tvTotalCount, tvTotalNumber, tvTotalPrice);
    }
    // Only the first missing id is reported. If both tv1 and tv_total_price were absent, id would
    // hold R.id.tv1, because the block breaks at its first failing check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
