/*
 * Binds the team cooperate layout, rooted in a RelativeLayout, to typed references. These cover a
 * horizontal header scroller, two images, three linear sections, a PullScrollView, a log
 * RecyclerView, two text views and a nested top bar binding. inflate creates the tree and calls
 * bind, which resolves each id once in a fixed order and builds the instance through the private
 * constructor. The first id not found ends binding with a NullPointerException naming it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.PullScrollView;

public final class FragmentTeamCooperateBinding implements ViewBinding {
  /**
   * Set from the view given to bind after a cast, so a root that is not a RelativeLayout makes
   * bind throw ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HorizontalScrollView hsvHead;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView iv2;

  @NonNull
  public final LinearLayout llDate;

  @NonNull
  public final LinearLayout llMyData;

  @NonNull
  public final LinearLayout llTeamData;

  /**
   * The cast in bind requires the view with id psv_cooperate to be a PullScrollView or a subclass
   * of it.
   */
  @NonNull
  public final PullScrollView psvCooperate;

  /**
   * Built by TopBarTeamBinding.bind from the view with id rlayoutTop, so the top bar's children
   * are reached through this object.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvType;

  private FragmentTeamCooperateBinding(@NonNull RelativeLayout rootView,
      @NonNull HorizontalScrollView hsvHead, @NonNull ImageView iv1, @NonNull ImageView iv2,
      @NonNull LinearLayout llDate, @NonNull LinearLayout llMyData,
      @NonNull LinearLayout llTeamData, @NonNull PullScrollView psvCooperate,
      @NonNull TopBarTeamBinding rlayoutTop, @NonNull RecyclerView rvLog, @NonNull TextView tvDate,
      @NonNull TextView tvType) {
    this.rootView = rootView;
    this.hsvHead = hsvHead;
    this.iv1 = iv1;
    this.iv2 = iv2;
    this.llDate = llDate;
    this.llMyData = llMyData;
    this.llTeamData = llTeamData;
    this.psvCooperate = psvCooperate;
    this.rlayoutTop = rlayoutTop;
    this.rvLog = rvLog;
    this.tvDate = tvDate;
    this.tvType = tvType;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamCooperateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamCooperateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here. The root is added to parent by hand when attachToParent is
    // true, which needs a non-null parent, so that bind receives the root and not the parent.
    View root = inflater.inflate(R.layout.fragment_team_cooperate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamCooperateBinding bind(@NonNull View rootView) {
    // Holds the id of the current lookup so that, after a break from the labeled block, it names
    // the first view not found.
    int id;
    missingId: {
      id = R.id.hsv_head;
      HorizontalScrollView hsvHead = (HorizontalScrollView) rootView.findViewById(id);
      if (hsvHead == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = (ImageView) rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv2;
      ImageView iv2 = (ImageView) rootView.findViewById(id);
      if (iv2 == null) {
        break missingId;
      }

      id = R.id.ll_date;
      LinearLayout llDate = (LinearLayout) rootView.findViewById(id);
      if (llDate == null) {
        break missingId;
      }

      id = R.id.ll_my_data;
      LinearLayout llMyData = (LinearLayout) rootView.findViewById(id);
      if (llMyData == null) {
        break missingId;
      }

      id = R.id.ll_team_data;
      LinearLayout llTeamData = (LinearLayout) rootView.findViewById(id);
      if (llTeamData == null) {
        break missingId;
      }

      id = R.id.psv_cooperate;
      PullScrollView psvCooperate = (PullScrollView) rootView.findViewById(id);
      if (psvCooperate == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Fetched as a plain View because only the nested binding keeps it.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      id = R.id.rv_log;
      RecyclerView rvLog = (RecyclerView) rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = (TextView) rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_type;
      TextView tvType = (TextView) rootView.findViewById(id);
      if (tvType == null) {
        break missingId;
      }

      // Runs only when all eleven lookups found their views.
      return new FragmentTeamCooperateBinding((RelativeLayout) rootView, hsvHead, iv1, iv2, llDate,
          llMyData, llTeamData, psvCooperate, binding_rlayoutTop, rvLog, tvDate, tvType);
    }
    // For example, if rv_log is missing, the message ends with the resource name for id/rv_log.
    // Every view before it in the order was already found, and the views after it are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
