/*
 * Binds the data-edit-manage screen layout, holding its list view and its top bar, with the top
 * bar wrapped in its own TopBarTeamBinding. inflate builds the layout and passes the root to bind,
 * which looks up the two IDs in order and throws a NullPointerException naming the first one it
 * cannot find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityDataEditManageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ListView lvMember;

  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  private ActivityDataEditManageBinding(@NonNull RelativeLayout rootView,
      @NonNull ListView lvMember, @NonNull TopBarTeamBinding rlayoutTop) {
    this.rootView = rootView;
    this.lvMember = lvMember;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataEditManageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataEditManageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so the layout root is returned; attachToParent true with a null parent
    // makes the next addView throw.
    View root = inflater.inflate(R.layout.activity_data_edit_manage, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataEditManageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.lv_member;
      ListView lvMember = rootView.findViewById(id);
      if (lvMember == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      // Runs only after the rlayoutTop view is found, so the nested bind never gets null.
      // lv_member is checked first, so if both views are absent the error names lv_member.
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      return new ActivityDataEditManageBinding((RelativeLayout) rootView, lvMember,
          binding_rlayoutTop);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
