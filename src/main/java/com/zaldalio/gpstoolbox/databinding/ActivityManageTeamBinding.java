/*
 * Wraps the activity_manage_team layout, whose root is a LinearLayout, into one object with a
 * final field for each of its twenty required child views, including the rlayoutTop include bound
 * as TopBarTeamBinding. inflate creates the tree and passes its root to bind. bind looks up the
 * views one by one under that root in field order, stops at the first one that is absent and
 * otherwise calls the private constructor with all of them.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityManageTeamBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv11;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final ImageView iv3;

  /**
   * Each ll field is a RelativeLayout despite its prefix; bind reads them with that type, so a
   * view with one of these ids but another class throws ClassCastException there.
   */
  @NonNull
  public final RelativeLayout llAuto;

  @NonNull
  public final RelativeLayout llDownload;

  @NonNull
  public final RelativeLayout llEdit;

  @NonNull
  public final RelativeLayout llIndustry;

  @NonNull
  public final RelativeLayout llLook;

  @NonNull
  public final RelativeLayout llManager;

  @NonNull
  public final RelativeLayout llMap;

  @NonNull
  public final RelativeLayout llMember;

  @NonNull
  public final RelativeLayout llMyName;

  @NonNull
  public final RelativeLayout llTeamName;

  @NonNull
  public final RelativeLayout llUpdate;

  /**
   * The include is stored as its TopBarTeamBinding, so the views inside it are reached through
   * this field rather than directly.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvIndustry;

  @NonNull
  public final TextView tvMyName;

  @NonNull
  public final TextView tvTeamName;

  /**
   * Takes the views in the same order bind finds them and only stores references without checking
   * them; since it is private, bind is the only caller and guarantees every argument is non-null.
   */
  private ActivityManageTeamBinding(@NonNull LinearLayout rootView, @NonNull ImageView iv1,
      @NonNull ImageView iv11, @NonNull ImageView iv2, @NonNull ImageView iv3,
      @NonNull RelativeLayout llAuto, @NonNull RelativeLayout llDownload,
      @NonNull RelativeLayout llEdit, @NonNull RelativeLayout llIndustry,
      @NonNull RelativeLayout llLook, @NonNull RelativeLayout llManager,
      @NonNull RelativeLayout llMap, @NonNull RelativeLayout llMember,
      @NonNull RelativeLayout llMyName, @NonNull RelativeLayout llTeamName,
      @NonNull RelativeLayout llUpdate, @NonNull TopBarTeamBinding rlayoutTop,
      @NonNull TextView tvHint, @NonNull TextView tvIndustry, @NonNull TextView tvMyName,
      @NonNull TextView tvTeamName) {
    this.rootView = rootView;
    this.iv1 = iv1;
    this.iv11 = iv11;
    this.iv2 = iv2;
    this.iv3 = iv3;
    this.llAuto = llAuto;
    this.llDownload = llDownload;
    this.llEdit = llEdit;
    this.llIndustry = llIndustry;
    this.llLook = llLook;
    this.llManager = llManager;
    this.llMap = llMap;
    this.llMember = llMember;
    this.llMyName = llMyName;
    this.llTeamName = llTeamName;
    this.llUpdate = llUpdate;
    this.rlayoutTop = rlayoutTop;
    this.tvHint = tvHint;
    this.tvIndustry = tvIndustry;
    this.tvMyName = tvMyName;
    this.tvTeamName = tvTeamName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the root's layout_ attributes are not resolved against any container, and
    // nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityManageTeamBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate's return the new root rather than parent, which bind requires;
    // attachment then goes through addView, and a true flag with a null parent throws
    // NullPointerException there.
    View root = inflater.inflate(R.layout.activity_manage_team, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityManageTeamBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A null lookup breaks out with id still set to that view, so if several are absent only the
    // first in this order, from iv1 through tv_team_name, is reported.
    missingId: {
      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv11;
      ImageView iv11 = rootView.findViewById(id);
      if (iv11 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.iv3;
      ImageView iv3 = rootView.findViewById(id);
      if (iv3 == null) {
        break missingId;
      }

      // findViewById searches the root and all its descendants, so these rows may sit at any depth
      // in the layout.
      id = R.id.ll_auto;
      RelativeLayout llAuto = rootView.findViewById(id);
      if (llAuto == null) {
        break missingId;
      }

      id = R.id.ll_download;
      RelativeLayout llDownload = rootView.findViewById(id);
      if (llDownload == null) {
        break missingId;
      }

      id = R.id.ll_edit;
      RelativeLayout llEdit = rootView.findViewById(id);
      if (llEdit == null) {
        break missingId;
      }

      id = R.id.ll_industry;
      RelativeLayout llIndustry = rootView.findViewById(id);
      if (llIndustry == null) {
        break missingId;
      }

      id = R.id.ll_look;
      RelativeLayout llLook = rootView.findViewById(id);
      if (llLook == null) {
        break missingId;
      }

      id = R.id.ll_manager;
      RelativeLayout llManager = rootView.findViewById(id);
      if (llManager == null) {
        break missingId;
      }

      id = R.id.ll_map;
      RelativeLayout llMap = rootView.findViewById(id);
      if (llMap == null) {
        break missingId;
      }

      id = R.id.ll_member;
      RelativeLayout llMember = rootView.findViewById(id);
      if (llMember == null) {
        break missingId;
      }

      id = R.id.ll_my_name;
      RelativeLayout llMyName = rootView.findViewById(id);
      if (llMyName == null) {
        break missingId;
      }

      id = R.id.ll_team_name;
      RelativeLayout llTeamName = rootView.findViewById(id);
      if (llTeamName == null) {
        break missingId;
      }

      id = R.id.ll_update;
      RelativeLayout llUpdate = rootView.findViewById(id);
      if (llUpdate == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Only the include's root is checked here; the views inside it are looked up by
      // TopBarTeamBinding.bind.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_industry;
      TextView tvIndustry = rootView.findViewById(id);
      if (tvIndustry == null) {
        break missingId;
      }

      id = R.id.tv_my_name;
      TextView tvMyName = rootView.findViewById(id);
      if (tvMyName == null) {
        break missingId;
      }

      id = R.id.tv_team_name;
      TextView tvTeamName = rootView.findViewById(id);
      if (tvTeamName == null) {
        break missingId;
      }

      // Casting to LinearLayout ties this binding to a layout whose top-level view is a
      // LinearLayout; getRoot returns this same cast view.
      return new ActivityManageTeamBinding((LinearLayout) rootView, iv1, iv11, iv2, iv3, llAuto,
          llDownload, llEdit, llIndustry, llLook, llManager, llMap, llMember, llMyName, llTeamName,
          llUpdate, binding_rlayoutTop, tvHint, tvIndustry, tvMyName, tvTeamName);
    }
    // The full resource name, such as "com.zaldalio.gpstoolbox:id/tv_team_name", makes the
    // message name the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
