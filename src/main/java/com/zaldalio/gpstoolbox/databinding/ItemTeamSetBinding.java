/*
 * Wraps the item_team_set layout, a RelativeLayout root with one check box and one text view. The
 * inflate overloads inflate that layout and hand its root to bind. bind finds both children by id
 * and, rather than return a partly filled holder, throws naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ItemTeamSetBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CheckBox cbTeamSet;

  @NonNull
  public final TextView tvName;

  private ItemTeamSetBinding(@NonNull RelativeLayout rootView, @NonNull CheckBox cbTeamSet,
      @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cbTeamSet = cbTeamSet;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemTeamSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemTeamSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach off and attaching via addView below keeps the returned root the item
    // view itself.
    View root = inflater.inflate(R.layout.item_team_set, parent, false);
    // Requires a non-null parent when true; null here raises NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemTeamSetBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so the first missing one can be named in the error.
    int id;
    missingId: {
      id = R.id.cb_team_set;
      CheckBox cbTeamSet = rootView.findViewById(id);
      if (cbTeamSet == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // Casting rootView means bind must receive the layout's RelativeLayout root, not a child of
      // it.
      return new ItemTeamSetBinding((RelativeLayout) rootView, cbTeamSet, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
