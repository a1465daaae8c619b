/*
 * Binds the create-team screen layout to typed fields so screen code reaches its views without
 * lookups of its own. inflate builds the layout from its resource, handles attaching itself, then
 * passes the root to bind. bind looks up each view in a fixed order, wraps the top bar in its own
 * binding, and throws a NullPointerException naming the first ID it cannot find. Only when every
 * lookup succeeds does the private constructor store the views in final fields.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityCreateTeamBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView although its ID is btn_create; because bind assigns the lookup to TextView,
   * any TextView subclass in the layout is accepted.
   */
  @NonNull
  public final TextView btnCreate;

  @NonNull
  public final CheckBox cbCreate;

  @NonNull
  public final ConstraintLayout clComplete;

  @NonNull
  public final EditText etAccount;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivComplete;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final LinearLayout llHint;

  @NonNull
  public final LinearLayout llInfo;

  /**
   * Holds a TopBarTeamBinding built from the view with ID rlayoutTop, not that view directly.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvInvite;

  @NonNull
  public final View v1;

  /**
   * Called only from bind after every lookup has returned non-null. Several parameters share the
   * TextView type, so arguments out of order would compile but bind fields to the wrong views.
   */
  private ActivityCreateTeamBinding(@NonNull RelativeLayout rootView, @NonNull TextView btnCreate,
      @NonNull CheckBox cbCreate, @NonNull ConstraintLayout clComplete,
      @NonNull EditText etAccount, @NonNull EditText etName, @NonNull ImageView ivComplete,
      @NonNull ImageView ivDelete, @NonNull LinearLayout llHint, @NonNull LinearLayout llInfo,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull TextView tv1, @NonNull TextView tv2,
      @NonNull TextView tv3, @NonNull TextView tvComplete, @NonNull TextView tvIndustry,
      @NonNull TextView tvInvite, @NonNull View v1) {
    this.rootView = rootView;
    this.btnCreate = btnCreate;
    this.cbCreate = cbCreate;
    this.clComplete = clComplete;
    this.etAccount = etAccount;
    this.etName = etName;
    this.ivComplete = ivComplete;
    this.ivDelete = ivDelete;
    this.llHint = llHint;
    this.llInfo = llInfo;
    this.rlayoutTop = rlayoutTop;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tv3 = tv3;
    this.tvComplete = tvComplete;
    this.tvIndustry = tvIndustry;
    this.tvInvite = tvInvite;
    this.v1 = v1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no layout parameters from a parent at inflation.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCreateTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the returned view is the layout root; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.activity_create_team, parent, false);
    // attachToParent true needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCreateTeamBinding bind(@NonNull View rootView) {
    // Lives outside the labeled block so the code after it can name whichever lookup broke out.
    int id;
    missingId: {
      id = R.id.btn_create;
      // The result is cast to the declared type on assignment, so a view with this ID but of
      // another class throws ClassCastException instead of being reported as missing.
      TextView btnCreate = rootView.findViewById(id);
      if (btnCreate == null) {
        break missingId;
      }

      id = R.id.cb_create;
      CheckBox cbCreate = rootView.findViewById(id);
      if (cbCreate == null) {
        break missingId;
      }

      id = R.id.cl_complete;
      ConstraintLayout clComplete = rootView.findViewById(id);
      if (clComplete == null) {
        break missingId;
      }

      id = R.id.et_account;
      EditText etAccount = rootView.findViewById(id);
      if (etAccount == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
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

      id = R.id.ll_hint;
      LinearLayout llHint = rootView.findViewById(id);
      if (llHint == null) {
        break missingId;
      }

      id = R.id.ll_info;
      LinearLayout llInfo = rootView.findViewById(id);
      if (llInfo == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Anything this nested bind throws leaves the method unhandled and skips the later lookups.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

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

      id = R.id.tv_complete;
      TextView tvComplete = rootView.findViewById(id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_invite;
      TextView tvInvite = rootView.findViewById(id);
      if (tvInvite == null) {
        break missingId;
      }

      id = R.id.v1;
      View v1 = rootView.findViewById(id);
      if (v1 == null) {
        break missingId;
      }

      // All checks passed; the root is cast to RelativeLayout here, which throws
      // ClassCastException if the layout root is another type.
      return new ActivityCreateTeamBinding((RelativeLayout) rootView, btnCreate, cbCreate,
          clComplete, etAccount, etName, ivComplete, ivDelete, llHint, llInfo, binding_rlayoutTop,
          tv1, tv2, tv3, tvComplete, tvIndustry, tvInvite, v1);
    }
    // After a break, id names the failed lookup. For example, if only tv_invite is absent, every
    // earlier check passes and the message carries tv_invite's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
