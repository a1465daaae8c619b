/*
 * Binds the header_member_team layout: a RelativeLayout root holding a search EditText, two
 * RoundedImageView images, two nested RelativeLayout containers and three TextViews. inflate
 * builds the tree, and bind checks each of the eight IDs in turn. bind breaks out at the first ID
 * not found, so the thrown NullPointerException names it. Only a complete set reaches the private
 * constructor, so every public field of a returned binding refers to a view inside that tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class HeaderMemberTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * rlApply and rlInvite are RelativeLayouts found by ID inside the tree, separate from the
   * RelativeLayout root that getRoot returns.
   */
  @NonNull
  public final RelativeLayout rlApply;

  @NonNull
  public final RelativeLayout rlInvite;

  @NonNull
  public final TextView tvApply;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final TextView tvTipsNew;

  @NonNull
  public final EditText etSearch;

  /**
   * The lookup assigns to RoundedImageView from the makeramen library, so a plain ImageView under
   * iv_apply makes bind throw ClassCastException.
   */
  @NonNull
  public final RoundedImageView ivApply;

  @NonNull
  public final RoundedImageView ivInvite;

  private HeaderMemberTeamBinding(@NonNull RelativeLayout rootView, @NonNull EditText etSearch,
      @NonNull RoundedImageView ivApply, @NonNull RoundedImageView ivInvite,
      @NonNull RelativeLayout rlApply, @NonNull RelativeLayout rlInvite, @NonNull TextView tvApply,
      @NonNull TextView tvInvite, @NonNull TextView tvTipsNew) {
    this.rootView = rootView;
    this.etSearch = etSearch;
    this.ivApply = ivApply;
    this.ivInvite = ivInvite;
    this.rlApply = rlApply;
    this.rlInvite = rlInvite;
    this.tvApply = tvApply;
    this.tvInvite = tvInvite;
    this.tvTipsNew = tvTipsNew;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderMemberTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderMemberTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Pass the intended parent even when attachToParent is false, so the root's layout attributes
    // become layout params for that parent type; with a null parent they are not applied.
    View root = inflater.inflate(R.layout.header_member_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderMemberTeamBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_search;
      EditText etSearch = rootView.findViewById(id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_apply;
      RoundedImageView ivApply = rootView.findViewById(id);
      if (ivApply == null) {
        break missingId;
      }

      id = R.id.iv_invite;
      RoundedImageView ivInvite = rootView.findViewById(id);
      if (ivInvite == null) {
        break missingId;
      }

      id = R.id.rl_apply;
      RelativeLayout rlApply = rootView.findViewById(id);
      if (rlApply == null) {
        break missingId;
      }

      id = R.id.rl_invite;
      RelativeLayout rlInvite = rootView.findViewById(id);
      if (rlInvite == null) {
        break missingId;
      }

      id = R.id.tv_apply;
      TextView tvApply = rootView.findViewById(id);
      if (tvApply == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      // The ID name tv_tips_new is also used in other header layouts; findViewById only searches
      // within rootView, so each binding gets the view from its own tree.
      id = R.id.tv_tips_new;
      TextView tvTipsNew = rootView.findViewById(id);
      if (tvTipsNew == null) {
        break missingId;
      }

      // The argument order must match the constructor's alphabetical parameter order; most of the
      // arguments share a few types, so a swapped pair would still compile.
      return new HeaderMemberTeamBinding((RelativeLayout) rootView, etSearch, ivApply, ivInvite,
          rlApply, rlInvite, tvApply, tvInvite, tvTipsNew);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
