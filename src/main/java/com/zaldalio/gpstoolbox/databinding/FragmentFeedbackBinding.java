/*
 * Binds the feedback screen's layout to typed fields. inflate builds the view tree and hands its
 * root to bind, which looks up six child views by ID; the private constructor then stores them
 * with the root. Every reference is resolved once, up front, so a layout that lacks any of these
 * IDs fails when bind runs rather than later when a field is used.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentFeedbackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clInputProblemParent;

  @NonNull
  public final EditText edtInputProblem;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvDone;

  /**
   * Only bind calls this, and only after every lookup has returned non-null, so none of the public
   * fields is ever null.
   */
  private FragmentFeedbackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clInputProblemParent, @NonNull EditText edtInputProblem,
      @NonNull ImageView ivAdd, @NonNull RecyclerView rvImage, @NonNull TitleView titleView,
      @NonNull TextView tvDone) {
    this.rootView = rootView;
    this.clInputProblemParent = clInputProblemParent;
    this.edtInputProblem = edtInputProblem;
    this.ivAdd = ivAdd;
    this.rvImage = rvImage;
    this.titleView = titleView;
    this.tvDone = tvDone;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout attributes become params of the parent's
    // type. False stops the inflater from attaching, so the addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_feedback, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFeedbackBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // IDs are checked in the order written. If both edt_input_problem and tv_done are absent, id
    // still holds edt_input_problem at the break, and only that one is reported.
    missingId: {
      id = R.id.cl_input_problem_parent;
      ConstraintLayout clInputProblemParent = rootView.findViewById(id);
      if (clInputProblemParent == null) {
        break missingId;
      }

      id = R.id.edt_input_problem;
      EditText edtInputProblem = rootView.findViewById(id);
      if (edtInputProblem == null) {
        break missingId;
      }

      id = R.id.iv_add;
      ImageView ivAdd = rootView.findViewById(id);
      if (ivAdd == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout; any other root type throws
      // ClassCastException here, even when all six children were found.
      return new FragmentFeedbackBinding((ConstraintLayout) rootView, clInputProblemParent,
          edtInputProblem, ivAdd, rvImage, titleView, tvDone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
