/*
 * Binds the activity_join_team layout, rooted in a RelativeLayout, to typed fields. These cover
 * its containers, input fields, avatar, icons, labels and the top bar wrapped as a nested binding.
 * Both inflate overloads end in bind, which checks nineteen child ids in a fixed order. At the
 * first missing id it breaks out of the labeled block and throws a NullPointerException naming it,
 * so only a fully resolved hierarchy reaches the private constructor. getRoot returns the root
 * view, and every child is a public final field.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.makeramen.roundedimageview.RoundedImageView;

public final class ActivityJoinTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as a TextView because bind looks it up as one. A view of a different class under this
   * id makes that lookup throw a ClassCastException.
   */
  @NonNull
  public final TextView btnJoin;

  @NonNull
  public final ConstraintLayout clComplete;

  @NonNull
  public final ConstraintLayout clInfo;

  @NonNull
  public final ConstraintLayout clSearch;

  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etNumber;

  /**
   * Typed as RoundedImageView, so the layout must use that class under R.id.iv_avatar for the
   * lookup in bind to succeed.
   */
  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDelete;

  /**
   * Nested binding for the top bar, built from the view under R.id.rlayoutTop.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tvAudit;

  @NonNull
  public final TextView tvClose;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNumber;

  @NonNull
  public final TextView tvSearch;

  /**
   * Arguments arrive in the same order bind resolves them, with the top bar already wrapped as a
   * binding.
   */
  private ActivityJoinTeamBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnJoin,
      @NonNull ConstraintLayout clComplete, @NonNull ConstraintLayout clInfo,
      @NonNull ConstraintLayout clSearch, @NonNull EditText etName, @NonNull EditText etNumber,
      @NonNull RoundedImageView ivAvatar, @NonNull ImageView ivComplete,
      @NonNull ImageView ivDelete, @NonNull TopBarTeamBinding rlayoutTop, @NonNull TextView tvAudit,
      @NonNull TextView tvClose, @NonNull TextView tvComplete, @NonNull TextView tvHint,
      @NonNull TextView tvIcon, @NonNull TextView tvName, @NonNull TextView tvNickname,
      @NonNull TextView tvNumber, @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnJoin = btnJoin;
    this.clComplete = clComplete;
    this.clInfo = clInfo;
    this.clSearch = clSearch;
    this.etName = etName;
    this.etNumber = etNumber;
    this.ivAvatar = ivAvatar;
    this.ivComplete = ivComplete;
    this.ivDelete = ivDelete;
    this.rlayoutTop = rlayoutTop;
    this.tvAudit = tvAudit;
    this.tvClose = tvClose;
    this.tvComplete = tvComplete;
    this.tvHint = tvHint;
    this.tvIcon = tvIcon;
    this.tvName = tvName;
    this.tvNickname = tvNickname;
    this.tvNumber = tvNumber;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is forced to false so that the add below is done explicitly. When a parent is
    // supplied, it still shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_join_team, parent, false);
    // This branch needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Can be called on a root the caller inflated, as long as every id below is present under it.
   */
  @NonNull
  public static ActivityJoinTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_join;
      TextView btnJoin = rootView.findViewById(id);
      if (btnJoin == null) {
        break missingId;
      }

      id = R.id.cl_complete;
      ConstraintLayout clComplete = rootView.findViewById(id);
      if (clComplete == null) {
        break missingId;
      }

      id = R.id.cl_info;
      ConstraintLayout clInfo = rootView.findViewById(id);
      if (clInfo == null) {
        break missingId;
      }

      id = R.id.cl_search;
      ConstraintLayout clSearch = rootView.findViewById(id);
      if (clSearch == null) {
        break missingId;
      }

      id = R.id.et_name;
      // EditText is a TextView subclass, so these two lookups are typed more narrowly than the
      // label lookups.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.et_number;
      EditText etNumber = rootView.findViewById(id);
      if (etNumber == null) {
        break missingId;
      }

      id = R.id.iv_avatar;
      RoundedImageView ivAvatar = rootView.findViewById(id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_complete;
      ImageView ivComplete = rootView.findViewById(id);
      if (ivComplete == null) {
        break missingId;
      }

      id = R.id.iv_delete;
      ImageView ivDelete = rootView.findViewById(id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Found as a plain View. The nested binding built from it is created before the remaining
      // text views are checked.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.tv_audit;
      TextView tvAudit = rootView.findViewById(id);
      if (tvAudit == null) {
        break missingId;
      }

      id = R.id.tv_close;
      TextView tvClose = rootView.findViewById(id);
      if (tvClose == null) {
        break missingId;
      }

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_icon;
      TextView tvIcon = rootView.findViewById(id);
      if (tvIcon == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = rootView.findViewById(id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // All nineteen lookups succeeded. The cast requires a RelativeLayout root.
      return new ActivityJoinTeamBinding((RelativeLayout) rootView, btnJoin, clComplete, clInfo,
          clSearch, etName, etNumber, ivAvatar, ivComplete, ivDelete, binding_rlayoutTop, tvAudit,
          tvClose, tvComplete, tvHint, tvIcon, tvName, tvNickname, tvNumber, tvSearch);
    }
    // id still holds the failed lookup. If tv_nickname were absent, every earlier view including
    // the top bar would have been found, id would equal R.id.tv_nickname, and getResourceName
    // would supply its full name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
