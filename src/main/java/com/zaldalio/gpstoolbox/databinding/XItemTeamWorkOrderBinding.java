/*
 * Holds typed references to the views of the x_item_team_work_order layout, which is a CardView
 * root with six TextViews. Either inflate overload creates the layout and passes its root to bind.
 * bind looks up every child by id and builds the holder through the private constructor, or throws
 * naming the first id it could not find. bind can also be called alone on a root that is already
 * inflated.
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

/** A view Binding object can inflate an XML layout. */
public final class XItemTeamWorkOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot; it is the same object as cardView because bind passes the root view for
   * both parameters.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvDelete;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvReceiver;

  @NonNull
  public final TextView tvRemark;

  @NonNull
  public final TextView tvStatus;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view.
   */
  private XItemTeamWorkOrderBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull TextView tvCreateTime, @NonNull TextView tvDelete, @NonNull TextView tvName,
      @NonNull TextView tvReceiver, @NonNull TextView tvRemark, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.tvCreateTime = tvCreateTime;
    this.tvDelete = tvDelete;
    this.tvName = tvName;
    this.tvReceiver = tvReceiver;
    this.tvRemark = tvRemark;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static XItemTeamWorkOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root gets no layout params from a container and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static XItemTeamWorkOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, even when a parent is given, so inflate returns the layout's
    // own root for bind instead of the parent; the parent, if any, only supplies layout params.
    View root = inflater.inflate(R.layout.x_item_team_work_order, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static XItemTeamWorkOrderBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root that is not a CardView fails with
      // ClassCastException rather than with the missing-view error.
      CardView cardView = (CardView) rootView;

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

      id = R.id.tv_receiver;
      TextView tvReceiver = rootView.findViewById(id);
      if (tvReceiver == null) {
        break missingId;
      }

      id = R.id.tv_remark;
      TextView tvRemark = rootView.findViewById(id);
      if (tvRemark == null) {
        break missingId;
      }

      id = R.id.tv_status;
      TextView tvStatus = rootView.findViewById(id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all six lookups returned views.
      return new XItemTeamWorkOrderBinding((CardView) rootView, cardView, tvCreateTime, tvDelete,
          tvName, tvReceiver, tvRemark, tvStatus);
    }
    // Reached only through a break, so id is the first id in lookup order that found nothing; for
    // example, if tv_delete is absent the message names it even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
