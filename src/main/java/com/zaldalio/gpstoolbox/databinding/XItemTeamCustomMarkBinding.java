/*
 * Binds the x_item_team_custom_mark layout, whose root is a CardView, to typed fields. Either
 * inflate overload inflates the layout and hands its root to bind. bind reuses the root as
 * cardView and looks up three text views by ID. rootView and cardView therefore hold the same
 * object, and a missing text view ends bind with a NullPointerException naming its ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class XItemTeamCustomMarkBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  /**
   * Holds the same object as rootView, not a separate child found by ID.
   */
  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  private XItemTeamCustomMarkBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDelete, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemTeamCustomMarkBinding inflate(@NonNull LayoutInflater inflater) {
    // Returns an unattached view, so the caller must add getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemTeamCustomMarkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false, so the CardView root is returned and the parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.x_item_team_custom_mark, parent, false);
    // A non-null parent is required when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemTeamCustomMarkBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The card view is the root view itself
      CardView cardView = (CardView) rootView;

      // The cast above runs first, so a root that is not a CardView throws a ClassCastException
      // before any text view is searched.
      id = R.id.tv_create_time;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tv_delete;
      TextView tvDelete = rootView.findViewById(id);
      if (tvDelete == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      // This second cast cannot fail, because the same cast already succeeded at the start of
      // bind.
      return new XItemTeamCustomMarkBinding((CardView) rootView, cardView, tvCreateTime, tvDelete,
          tvName);
    }
    // e.g. "Missing required view with ID: com.zaldalio.gpstoolbox:id/tv_create_time".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
