/*
 * Binds activity_team_nickname, a LinearLayout root, to an EditText, an ImageView and the included
 * top bar wrapped as TopBarTeamBinding. The IDs et_name and rlayoutTop are the same ones used by
 * the team name binding, with iv_cancel added. inflate builds the tree and passes its root to
 * bind. bind requires all three views and throws NullPointerException naming the first one that is
 * absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityTeamNicknameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivCancel;

  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  private ActivityTeamNicknameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull ImageView ivCancel, @NonNull TopBarTeamBinding rlayoutTop) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivCancel = ivCancel;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamNicknameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Always inflates detached, then adds the root itself if asked. A null parent with
   * attachToParent true throws at addView.
   */
  @NonNull
  public static ActivityTeamNicknameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_nickname, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up et_name, iv_cancel, then rlayoutTop, setting id before each. If more than one is
   * missing, only the earliest is reported.
   */
  @NonNull
  public static ActivityTeamNicknameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv_cancel;
      ImageView ivCancel = rootView.findViewById(R.id.iv_cancel);
      if (ivCancel == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(R.id.rlayoutTop);
      if (rlayoutTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      // Reached only after all three lookups succeeded and the include was wrapped. A
      // non-LinearLayout root fails this cast.
      return new ActivityTeamNicknameBinding((LinearLayout) rootView, etName, ivCancel,
          binding_rlayoutTop);
    }
    // Resolves the ID held in id to its full resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
