/*
 * Binds the fourteen required views of the fragment_team_map layout, whose root is a
 * RelativeLayout, to public final fields. Both inflate overloads lead into bind, which resolves
 * each id in a fixed order inside one labelled block. The first id that resolves to null ends the
 * block and becomes a NullPointerException naming that id; a full set reaches the private
 * constructor. Nothing is shared between instances: each call builds a new binding over the tree
 * it was given.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentTeamMapBinding implements ViewBinding {
  /**
   * Held privately and exposed through getRoot; the public fields below are the children found
   * under it.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnCancelSearch;

  @NonNull
  public final TextView btnData;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final TextView btnVisiableList;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clToolsPenal;

  @NonNull
  public final RelativeLayout fragment1;

  /**
   * Guideline views are bound like any other child, so a tree without guideline_center fails bind
   * just as a missing button would.
   */
  @NonNull
  public final Guideline guidelineCenter;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final LinearLayout llSearch;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvSearch;

  private FragmentTeamMapBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull ImageButton btnCancelSearch, @NonNull TextView btnData, @NonNull Button btnSearch,
      @NonNull TextView btnVisiableList, @NonNull ConstraintLayout clBottom,
      @NonNull ConstraintLayout clToolsPenal, @NonNull RelativeLayout fragment1,
      @NonNull Guideline guidelineCenter, @NonNull ImageView ivClose, @NonNull LinearLayout llSearch,
      @NonNull ConstraintLayout rlayoutTop, @NonNull Guideline toolbarTopGuideline,
      @NonNull TextView tvSearch) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelSearch = btnCancelSearch;
    this.btnData = btnData;
    this.btnSearch = btnSearch;
    this.btnVisiableList = btnVisiableList;
    this.clBottom = clBottom;
    this.clToolsPenal = clToolsPenal;
    this.fragment1 = fragment1;
    this.guidelineCenter = guidelineCenter;
    this.ivClose = ivClose;
    this.llSearch = llSearch;
    this.rlayoutTop = rlayoutTop;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvSearch = tvSearch;
  }

  /**
   * Returns RelativeLayout rather than the View declared by ViewBinding, so callers get the root's
   * own type without a cast.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a parent and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FragmentTeamMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_team_map, parent, false);
    // parent may be null only when attachToParent is false, since addView is called on it directly
    // here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Also works on a tree inflated elsewhere; findViewById searches rootView itself and all of its
   * descendants.
   */
  @NonNull
  public static FragmentTeamMapBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.btn_back;
      // If a view with this id exists but is not a Button, the generic findViewById result is cast
      // at this assignment and throws ClassCastException instead of taking the null path.
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      ImageButton btnCancelSearch = rootView.findViewById(id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btn_data;
      TextView btnData = rootView.findViewById(id);
      if (btnData == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btn_visiable_list;
      TextView btnVisiableList = rootView.findViewById(id);
      if (btnVisiableList == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = rootView.findViewById(id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.cl_tools_penal;
      ConstraintLayout clToolsPenal = rootView.findViewById(id);
      if (clToolsPenal == null) {
        break missingId;
      }

      id = R.id.fragment1;
      RelativeLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.guideline_center;
      Guideline guidelineCenter = rootView.findViewById(id);
      if (guidelineCenter == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView ivClose = rootView.findViewById(id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ll_search;
      LinearLayout llSearch = rootView.findViewById(id);
      if (llSearch == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_search;
      TextView tvSearch = rootView.findViewById(id);
      if (tvSearch == null) {
        break missingId;
      }

      // Reached only when all fourteen lookups returned non-null; the cast assumes the layout root
      // is a RelativeLayout.
      return new FragmentTeamMapBinding((RelativeLayout) rootView, btnBack, btnCancelSearch, btnData,
          btnSearch, btnVisiableList, clBottom, clToolsPenal, fragment1, guidelineCenter, ivClose,
          llSearch, rlayoutTop, toolbarTopGuideline, tvSearch);
    }
    // After a break, id still holds the failing lookup. For example, a missing iv_close leaves id
    // at R.id.iv_close, and getResourceName turns it into a name of the form package:id/iv_close
    // for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
