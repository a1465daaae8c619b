/*
 * Gives typed access to the child views of the fragment_svip_layout layout, so callers need no
 * findViewById of their own. Both inflate overloads build the view tree from that layout and pass
 * its root to bind. bind looks up each required child by id in a fixed order and builds the
 * binding only once every one of them is found. The first absent id ends the lookup and is
 * reported by its resource name in a NullPointerException. The resulting object never changes,
 * since the private constructor sets each final field once.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import circletextimage.viviant.com.circletextimagelib.view.CircleTextImage;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

/**
 * Implements ViewBinding with getRoot returning the layout's outer ConstraintLayout; each public
 * field is a child view under that root, and all of them must be present for bind to succeed.
 */
public final class FragmentSvipLayoutBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and reachable only through getRoot; bind casts the
   * supplied view to ConstraintLayout, so a root of any other type fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CheckBox cbProtocol;

  @NonNull
  public final ConstraintLayout clStorage;

  @NonNull
  public final ConstraintLayout clVipInfo;

  @NonNull
  public final ConstraintLayout clVipInterests;

  @NonNull
  public final CardView cvInfo;

  /**
   * The layout must declare a CircleTextImage under iv_head_text, because bind assigns the result
   * of the lookup to this type and any other class fails with ClassCastException.
   */
  @NonNull
  public final CircleTextImage ivHeadText;

  @NonNull
  public final ImageView ivTitle;

  @NonNull
  public final ImageView ivVip;

  @NonNull
  public final ImageView ivVipBg;

  @NonNull
  public final ImageView ivVipLevel;

  @NonNull
  public final ProgressBar pbSize;

  @NonNull
  public final RecyclerView rvInterests;

  @NonNull
  public final RecyclerView rvVip;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvHelp;

  @NonNull
  public final TextView tvHint;

  @NonNull
  public final TextView tvLoginRegister;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvProtocol;

  @NonNull
  public final TextView tvStorage;

  @NonNull
  public final TextView tvStorageObtain;

  @NonNull
  public final TextView tvStorageSize;

  @NonNull
  public final TextView tvTotal;

  @NonNull
  public final TextView tvVipDesc;

  @NonNull
  public final TextView tvVipValidity;

  /**
   * Private so that instances come only from bind, which has already checked every argument for
   * null; the constructor itself does no checking and only stores the references.
   */
  private FragmentSvipLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull CheckBox cbProtocol,
      @NonNull ConstraintLayout clStorage, @NonNull ConstraintLayout clVipInfo,
      @NonNull ConstraintLayout clVipInterests, @NonNull CardView cvInfo,
      @NonNull CircleTextImage ivHeadText, @NonNull ImageView ivTitle, @NonNull ImageView ivVip,
      @NonNull ImageView ivVipBg, @NonNull ImageView ivVipLevel, @NonNull ProgressBar pbSize,
      @NonNull RecyclerView rvInterests, @NonNull RecyclerView rvVip,
      @NonNull TitleView titleView, @NonNull TextView tvHelp, @NonNull TextView tvHint,
      @NonNull TextView tvLoginRegister, @NonNull TextView tvNickname,
      @NonNull TextView tvProtocol, @NonNull TextView tvStorage,
      @NonNull TextView tvStorageObtain, @NonNull TextView tvStorageSize,
      @NonNull TextView tvTotal, @NonNull TextView tvVipDesc, @NonNull TextView tvVipValidity) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.cbProtocol = cbProtocol;
    this.clStorage = clStorage;
    this.clVipInfo = clVipInfo;
    this.clVipInterests = clVipInterests;
    this.cvInfo = cvInfo;
    this.ivHeadText = ivHeadText;
    this.ivTitle = ivTitle;
    this.ivVip = ivVip;
    this.ivVipBg = ivVipBg;
    this.ivVipLevel = ivVipLevel;
    this.pbSize = pbSize;
    this.rvInterests = rvInterests;
    this.rvVip = rvVip;
    this.titleView = titleView;
    this.tvHelp = tvHelp;
    this.tvHint = tvHint;
    this.tvLoginRegister = tvLoginRegister;
    this.tvNickname = tvNickname;
    this.tvProtocol = tvProtocol;
    this.tvStorage = tvStorage;
    this.tvStorageObtain = tvStorageObtain;
    this.tvStorageSize = tvStorageSize;
    this.tvTotal = tvTotal;
    this.tvVipDesc = tvVipDesc;
    this.tvVipValidity = tvVipValidity;
  }

  /**
   * Returns the view passed to bind, already cast to ConstraintLayout, so callers get the concrete
   * layout type without casting.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so no parent layout params are applied to the root and it stays
   * detached until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentSvipLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSvipLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false even when attaching is requested, so the returned View is
    // always the layout root rather than the parent, while a non-null parent still supplies layout
    // params.
    View root = inflater.inflate(R.layout.fragment_svip_layout, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, because parent is
    // used without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root has been attached, so a missing view throws while the root is
    // already inside the parent.
    return bind(root);
  }

  /**
   * Each lookup searches the whole subtree under rootView, so a nested view with a matching id
   * also satisfies it. For example, if only tv_storage were absent, the lookups through
   * tv_protocol succeed, id is left as R.id.tv_storage, and the break skips the constructor.
   */
  @NonNull
  public static FragmentSvipLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labeled block works as a forward jump: any break goes straight to the error path below,
    // with id still holding the lookup that failed.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.cb_protocol;
      CheckBox cbProtocol = rootView.findViewById(id);
      if (cbProtocol == null) {
        break missingId;
      }

      id = R.id.cl_storage;
      ConstraintLayout clStorage = rootView.findViewById(id);
      if (clStorage == null) {
        break missingId;
      }

      id = R.id.cl_vip_info;
      ConstraintLayout clVipInfo = rootView.findViewById(id);
      if (clVipInfo == null) {
        break missingId;
      }

      id = R.id.cl_vip_interests;
      ConstraintLayout clVipInterests = rootView.findViewById(id);
      if (clVipInterests == null) {
        break missingId;
      }

      id = R.id.cv_info;
      CardView cvInfo = rootView.findViewById(id);
      if (cvInfo == null) {
        break missingId;
      }

      id = R.id.iv_head_text;
      CircleTextImage ivHeadText = rootView.findViewById(id);
      if (ivHeadText == null) {
        break missingId;
      }

      id = R.id.iv_title;
      ImageView ivTitle = rootView.findViewById(id);
      if (ivTitle == null) {
        break missingId;
      }

      id = R.id.iv_vip;
      ImageView ivVip = rootView.findViewById(id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.iv_vip_bg;
      ImageView ivVipBg = rootView.findViewById(id);
      if (ivVipBg == null) {
        break missingId;
      }

      id = R.id.iv_vip_level;
      ImageView ivVipLevel = rootView.findViewById(id);
      if (ivVipLevel == null) {
        break missingId;
      }

      id = R.id.pb_size;
      ProgressBar pbSize = rootView.findViewById(id);
      if (pbSize == null) {
        break missingId;
      }

      id = R.id.rv_interests;
      RecyclerView rvInterests = rootView.findViewById(id);
      if (rvInterests == null) {
        break missingId;
      }

      id = R.id.rv_vip;
      RecyclerView rvVip = rootView.findViewById(id);
      if (rvVip == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_help;
      TextView tvHelp = rootView.findViewById(id);
      if (tvHelp == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_login_register;
      TextView tvLoginRegister = rootView.findViewById(id);
      if (tvLoginRegister == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = rootView.findViewById(id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tv_protocol;
      TextView tvProtocol = rootView.findViewById(id);
      if (tvProtocol == null) {
        break missingId;
      }

      id = R.id.tv_storage;
      TextView tvStorage = rootView.findViewById(id);
      if (tvStorage == null) {
        break missingId;
      }

      id = R.id.tv_storage_obtain;
      TextView tvStorageObtain = rootView.findViewById(id);
      if (tvStorageObtain == null) {
        break missingId;
      }

      id = R.id.tv_storage_size;
      TextView tvStorageSize = rootView.findViewById(id);
      if (tvStorageSize == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      id = R.id.tv_vip_desc;
      TextView tvVipDesc = rootView.findViewById(id);
      if (tvVipDesc == null) {
        break missingId;
      }

      id = R.id.tv_vip_validity;
      TextView tvVipValidity = rootView.findViewById(id);
      if (tvVipValidity == null) {
        break missingId;
      }

      // Reached only when all 26 lookups returned non-null; the cast requires the layout's root to
      // be a ConstraintLayout.
      return new FragmentSvipLayoutBinding((ConstraintLayout) rootView, btnConfirm, cbProtocol,
          clStorage, clVipInfo, clVipInterests, cvInfo, ivHeadText, ivTitle, ivVip, ivVipBg,
          ivVipLevel, pbSize, rvInterests, rvVip, titleView, tvHelp, tvHint, tvLoginRegister,
          tvNickname, tvProtocol, tvStorage, tvStorageObtain, tvStorageSize, tvTotal, tvVipDesc,
          tvVipValidity);
    }
    // Turns the numeric id into its full resource name so the message identifies the view;
    // getResourceName throws Resources.NotFoundException if the id has no name.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws an unchecked NullPointerException instead of returning null, which keeps the @NonNull
    // promise on bind's return value.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
