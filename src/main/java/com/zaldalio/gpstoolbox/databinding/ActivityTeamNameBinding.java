/*
 * Binds activity_team_name, a LinearLayout root holding an EditText and the included team top bar.
 * The factories inflate the layout and call bind. bind finds et_name and then rlayoutTop, and
 * wraps the top bar in TopBarTeamBinding. It throws NullPointerException with the resource name of
 * the first view it cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityTeamNameBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  private ActivityTeamNameBinding(@NonNull LinearLayout rootView, @NonNull EditText etName,
      @NonNull TopBarTeamBinding rlayoutTop) {
    this.rootView = rootView;
    this.etName = etName;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityTeamNameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates detached and adds the root to parent only when attachToParent is true; in that case
   * parent must not be null.
   */
  @NonNull
  public static ActivityTeamNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_team_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTeamNameBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.et_name;
      EditText etName = rootView.findViewById(R.id.et_name);
      if (etName == null) {
        break missingId;
      }

      // Here the top-bar include has the ID rlayoutTop, not the relativeTop used in the list and
      // locus layouts. The wrapped binding is stored under that name.
      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(R.id.rlayoutTop);
      if (rlayoutTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      // Reached only once both views are found. The root must be a LinearLayout for this cast.
      return new ActivityTeamNameBinding((LinearLayout) rootView, etName, binding_rlayoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
