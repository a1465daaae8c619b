/*
 * Binds the fragment_team_inspection_list layout to typed fields. The layout has three radio
 * buttons, a radio group, a list, a title bar, a bottom bar and two text views. inflate inflates
 * the layout and passes it to bind. bind looks up the nine child views in field order and only
 * then constructs the instance, so every field is non-null on return. Any missing view is reported
 * by its full resource name in a NullPointerException.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentTeamInspectionListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout llBottom;

  /**
   * rbAll, rbCompleted and rbProgress are found by ID anywhere under rootView, so bind does not
   * check that they sit inside rgTop.
   */
  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbCompleted;

  @NonNull
  public final RadioButton rbProgress;

  /**
   * Declared as LRecyclerView. bind's generic findViewById casts the view with ID recycler_view to
   * that type, so a plain RecyclerView in this layout would throw a ClassCastException.
   */
  @NonNull
  public final LRecyclerView recyclerView;

  @NonNull
  public final RadioGroup rgTop;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvPublish;

  @NonNull
  public final TextView tvRightBtn;

  private FragmentTeamInspectionListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout llBottom, @NonNull RadioButton rbAll, @NonNull RadioButton rbCompleted,
      @NonNull RadioButton rbProgress, @NonNull LRecyclerView recyclerView,
      @NonNull RadioGroup rgTop, @NonNull TitleView titleView, @NonNull TextView tvPublish,
      @NonNull TextView tvRightBtn) {
    this.rootView = rootView;
    this.llBottom = llBottom;
    this.rbAll = rbAll;
    this.rbCompleted = rbCompleted;
    this.rbProgress = rbProgress;
    this.recyclerView = recyclerView;
    this.rgTop = rgTop;
    this.titleView = titleView;
    this.tvPublish = tvPublish;
    this.tvRightBtn = tvRightBtn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTeamInspectionListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTeamInspectionListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the view joins the parent only through the addView call below,
    // before bind runs.
    View root = inflater.inflate(R.layout.fragment_team_inspection_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTeamInspectionListBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    missingId: {
      // The first lookup that returns null breaks out with id set to that ID. The order here
      // decides which ID is reported when several are missing.
      id = R.id.ll_bottom;
      LinearLayout llBottom = rootView.findViewById(id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.rb_all;
      RadioButton rbAll = rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_completed;
      RadioButton rbCompleted = rootView.findViewById(id);
      if (rbCompleted == null) {
        break missingId;
      }

      id = R.id.rb_progress;
      RadioButton rbProgress = rootView.findViewById(id);
      if (rbProgress == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      LRecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.rg_top;
      RadioGroup rgTop = rootView.findViewById(id);
      if (rgTop == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_publish;
      TextView tvPublish = rootView.findViewById(id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tv_right_btn;
      TextView tvRightBtn = rootView.findViewById(id);
      if (tvRightBtn == null) {
        break missingId;
      }

      // Runs only after all nine lookups succeed. The cast then throws a ClassCastException if the
      // layout root is not a ConstraintLayout.
      return new FragmentTeamInspectionListBinding((ConstraintLayout) rootView, llBottom, rbAll,
          rbCompleted, rbProgress, recyclerView, rgTop, titleView, tvPublish, tvRightBtn);
    }
    // Turns the failed ID into a name such as <package>:id/rb_progress for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
