/*
 * Binds the pop_team_map layout, rooted in a LinearLayout, to thirteen typed child views: five
 * buttons, three image views and five text views. The inflate overloads create the tree with
 * attachToRoot false, optionally add it to a parent afterward, and then pass it to bind. bind
 * makes one ID lookup per field in declaration order. It either returns a binding with every field
 * set or throws a NullPointerException naming the first ID it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PopTeamMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMove;

  @NonNull
  public final Button btnMoveCancel;

  @NonNull
  public final Button btnNavi;

  @NonNull
  public final Button btnPopAddOrView;

  @NonNull
  public final Button btnPopDelete;

  /**
   * Typed as ImageView, not Button, even though its name starts with btn; btnPopPre is the same.
   */
  @NonNull
  public final ImageView btnPopNext;

  @NonNull
  public final ImageView btnPopPre;

  @NonNull
  public final ImageView imgPhoto;

  @NonNull
  public final TextView popLen;

  @NonNull
  public final TextView popLocation;

  @NonNull
  public final TextView popTitle;

  @NonNull
  public final TextView tvDegree;

  @NonNull
  public final TextView tvDesc;

  /**
   * Only bind calls this, after every lookup has succeeded, so no field is ever left null.
   */
  private PopTeamMapBinding(@NonNull LinearLayout rootView, @NonNull Button btnMove,
      @NonNull Button btnMoveCancel, @NonNull Button btnNavi, @NonNull Button btnPopAddOrView,
      @NonNull Button btnPopDelete, @NonNull ImageView btnPopNext, @NonNull ImageView btnPopPre,
      @NonNull ImageView imgPhoto, @NonNull TextView popLen, @NonNull TextView popLocation,
      @NonNull TextView popTitle, @NonNull TextView tvDegree, @NonNull TextView tvDesc) {
    this.rootView = rootView;
    this.btnMove = btnMove;
    this.btnMoveCancel = btnMoveCancel;
    this.btnNavi = btnNavi;
    this.btnPopAddOrView = btnPopAddOrView;
    this.btnPopDelete = btnPopDelete;
    this.btnPopNext = btnPopNext;
    this.btnPopPre = btnPopPre;
    this.imgPhoto = imgPhoto;
    this.popLen = popLen;
    this.popLocation = popLocation;
    this.popTitle = popTitle;
    this.tvDegree = tvDegree;
    this.tvDesc = tvDesc;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopTeamMapBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and stays
    // detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopTeamMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the call return the layout's own root, which bind then casts to
    // LinearLayout.
    View root = inflater.inflate(R.layout.pop_team_map, parent, false);
    // Manual attach after inflation; with attachToParent true, parent must be non-null or addView
    // throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopTeamMapBinding bind(@NonNull View rootView) {
    int id;
    // Every failed lookup breaks to the code after this block, skipping the constructor, so no
    // partly filled binding can escape.
    missingId: {
      id = R.id.btnMove;
      Button btnMove = rootView.findViewById(id);
      if (btnMove == null) {
        break missingId;
      }

      id = R.id.btnMoveCancel;
      Button btnMoveCancel = rootView.findViewById(id);
      if (btnMoveCancel == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      // R.id.btnNavi is also bound in the point-info layout, where it is a LinearLayout. Here the
      // expected type is Button, and a view of another class under this ID throws
      // ClassCastException at this assignment.
      Button btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnPopAddOrView;
      Button btnPopAddOrView = rootView.findViewById(id);
      if (btnPopAddOrView == null) {
        break missingId;
      }

      id = R.id.btnPopDelete;
      Button btnPopDelete = rootView.findViewById(id);
      if (btnPopDelete == null) {
        break missingId;
      }

      id = R.id.btnPopNext;
      ImageView btnPopNext = rootView.findViewById(id);
      if (btnPopNext == null) {
        break missingId;
      }

      id = R.id.btnPopPre;
      ImageView btnPopPre = rootView.findViewById(id);
      if (btnPopPre == null) {
        break missingId;
      }

      id = R.id.imgPhoto;
      ImageView imgPhoto = rootView.findViewById(id);
      if (imgPhoto == null) {
        break missingId;
      }

      id = R.id.popLen;
      TextView popLen = rootView.findViewById(id);
      if (popLen == null) {
        break missingId;
      }

      id = R.id.popLocation;
      TextView popLocation = rootView.findViewById(id);
      if (popLocation == null) {
        break missingId;
      }

      id = R.id.popTitle;
      TextView popTitle = rootView.findViewById(id);
      if (popTitle == null) {
        break missingId;
      }

      id = R.id.tv_degree;
      TextView tvDegree = rootView.findViewById(id);
      if (tvDegree == null) {
        break missingId;
      }

      // tv_desc is a different resource ID from the tvDesc ID used in the point-info layout, even
      // though both fields are named tvDesc.
      id = R.id.tv_desc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      // The root is cast to LinearLayout only after all thirteen views are found; a different root
      // type throws ClassCastException.
      return new PopTeamMapBinding((LinearLayout) rootView, btnMove, btnMoveCancel, btnNavi,
          btnPopAddOrView, btnPopDelete, btnPopNext, btnPopPre, imgPhoto, popLen, popLocation,
          popTitle, tvDegree, tvDesc);
    }
    // The ID left over from the failed step is turned into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
