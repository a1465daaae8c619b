/*
 * Wraps the activity_manager_set layout, rooted in a RelativeLayout, as eleven typed child fields:
 * a member checkbox, a search frame and search row, a close icon, a member ListView, a bottom bar,
 * four TextViews and the relativeTop include bound as TopBarTeamBinding. inflate creates the tree
 * and passes its root to bind, which finds each child in field order and builds the object only
 * once all eleven exist. The first absent child instead ends bind with a NullPointerException that
 * names it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityManagerSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbMember;

  @NonNull
  public final FrameLayout flSearch;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ListView lvMember;

  /**
   * relativeTop holds the include's nested binding; the views inside it live in TopBarTeamBinding,
   * not in fields here.
   */
  @NonNull
  public final TopBarTeamBinding relativeTop;

  @NonNull
  public final RelativeLayout rlBottom;

  @NonNull
  public final RelativeLayout rlSearch;

  @NonNull
  public final TextView tvAll;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvName;

  /**
   * Only bind calls this private constructor, after every lookup has succeeded.
   */
  private ActivityManagerSetBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbMember,
      @NonNull FrameLayout flSearch, @NonNull ImageView ivClose, @NonNull ListView lvMember,
      @NonNull TopBarTeamBinding relativeTop, @NonNull RelativeLayout rlBottom,
      @NonNull RelativeLayout rlSearch, @NonNull TextView tvAll, @NonNull TextView tvDelete,
      @NonNull TextView tvHint, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbMember = cbMember;
    this.flSearch = flSearch;
    this.ivClose = ivClose;
    this.lvMember = lvMember;
    this.relativeTop = relativeTop;
    this.rlBottom = rlBottom;
    this.rlSearch = rlSearch;
    this.tvAll = tvAll;
    this.tvDelete = tvDelete;
    this.tvHint = tvHint;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManagerSetBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form never attaches, so the caller places the returned root itself, for
    // example through setContentView(getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManagerSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the result the new root instead of parent; when attachToParent is true,
    // parent must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_manager_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManagerSetBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // id always holds the id being searched, so a break leaves it at the first absent view, e.g.
    // R.id.lv_member if the list is missing while the three views before it exist.
    missingId: {
      id = R.id.cb_member;
      // The declared type must match the layout's view class; a view with this id but another
      // class throws ClassCastException at this assignment.
      CheckBox cbMember = rootView.findViewById(id);
      if (cbMember == null) {
        break missingId;
      }

      id = R.id.fl_search;
      FrameLayout flSearch = rootView.findViewById(id);
      if (flSearch == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.lv_member;
      ListView lvMember = rootView.findViewById(id);
      if (lvMember == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      View relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }
      // This runs only after relativeTop was found non-null; lookups inside the include are left
      // to TopBarTeamBinding.bind.
      TopBarTeamBinding binding_relativeTop = TopBarTeamBinding.bind(relativeTop);

      id = R.id.rl_bottom;
      RelativeLayout rlBottom = rootView.findViewById(id);
      if (rlBottom == null) {
        break missingId;
      }

      id = R.id.rl_search;
      RelativeLayout rlSearch = rootView.findViewById(id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.tv_all;
      TextView tvAll = rootView.findViewById(id);
      if (tvAll == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // A root other than RelativeLayout fails this cast even after every child was found.
      return new ActivityManagerSetBinding((RelativeLayout) rootView, cbMember, flSearch, ivClose,
          lvMember, binding_relativeTop, rlBottom, rlSearch, tvAll, tvDelete, tvHint, tvName);
    }
    // The message uses the full resource name, for example
    // "com.zaldalio.gpstoolbox:id/tv_delete".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
