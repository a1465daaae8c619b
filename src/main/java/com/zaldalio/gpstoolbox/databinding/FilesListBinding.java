/*
 * Wraps the views of the files_list layout in one object so callers reach them through final
 * fields instead of repeated id lookups. An instance comes either from inflate, which builds the
 * layout and hands its root to bind, or from bind called directly on a view the caller already
 * holds. The private constructor is reached only from bind. bind looks up fourteen child views in
 * field order and either returns a binding whose fields are all non-null or throws. The root must
 * be a RelativeLayout because bind casts it.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FilesListBinding implements ViewBinding {
  /**
   * The top view of the layout, exposed only through getRoot; it is the same object given to bind,
   * merely cast.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Each public field holds the view that bind found under the matching id; all are final and set
   * once, so a binding stays tied to the one inflated tree it was built from.
   */
  @NonNull
  public final Button btnFileAuto;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSDCard;

  @NonNull
  public final Button btnSelect;

  @NonNull
  public final Button btnTim;

  @NonNull
  public final Button btnWeixin;

  @NonNull
  public final TextView empty1Layout;

  @NonNull
  public final ListView listFileBrowser;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout tabBtnGroup;

  @NonNull
  public final RelativeLayout tabFileBrowser;

  @NonNull
  public final LinearLayout tabTop1;

  @NonNull
  public final TextView title;

  private FilesListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnFileAuto,
      @NonNull Button btnQq, @NonNull Button btnReturn, @NonNull Button btnSDCard,
      @NonNull Button btnSelect, @NonNull Button btnTim, @NonNull Button btnWeixin,
      @NonNull TextView empty1Layout, @NonNull ListView listFileBrowser,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout tabBtnGroup,
      @NonNull RelativeLayout tabFileBrowser, @NonNull LinearLayout tabTop1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnFileAuto = btnFileAuto;
    this.btnQq = btnQq;
    this.btnReturn = btnReturn;
    this.btnSDCard = btnSDCard;
    this.btnSelect = btnSelect;
    this.btnTim = btnTim;
    this.btnWeixin = btnWeixin;
    this.empty1Layout = empty1Layout;
    this.listFileBrowser = listFileBrowser;
    this.listFooter = listFooter;
    this.tabBtnGroup = tabBtnGroup;
    this.tabFileBrowser = tabFileBrowser;
    this.tabTop1 = tabTop1;
    this.title = title;
  }

  /**
   * Narrows the ViewBinding return type from View to RelativeLayout, so callers can use
   * layout-specific calls without casting.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the inflater has nothing to build layout params against, so the root's own
   * layout_ attributes are not applied until the view is added somewhere.
   */
  @NonNull
  public static FilesListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FilesListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can create matching layout params for the root;
    // attaching is left to the next step, because inflating with attach set would return the
    // parent, and bind needs the layout's own root.
    View root = inflater.inflate(R.layout.files_list, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById searches the given view and all its descendants, so the ids may sit at any depth
   * under rootView. Because the lookups run in field order, the exception names only the first
   * absent id: if both btnQq and title are missing, the message names btnQq.
   */
  @NonNull
  public static FilesListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnFileAuto;
      // The typed assignment casts whatever view carries this id, so a view of another class fails
      // with ClassCastException here rather than with the missing-view message.
      Button btnFileAuto = rootView.findViewById(id);
      if (btnFileAuto == null) {
        break missingId;
      }

      id = R.id.btnQq;
      Button btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnSDCard;
      Button btnSDCard = rootView.findViewById(id);
      if (btnSDCard == null) {
        break missingId;
      }

      id = R.id.btnSelect;
      Button btnSelect = rootView.findViewById(id);
      if (btnSelect == null) {
        break missingId;
      }

      id = R.id.btnTim;
      Button btnTim = rootView.findViewById(id);
      if (btnTim == null) {
        break missingId;
      }

      id = R.id.btnWeixin;
      Button btnWeixin = rootView.findViewById(id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.empty1_layout;
      TextView empty1Layout = rootView.findViewById(id);
      if (empty1Layout == null) {
        break missingId;
      }

      id = R.id.listFileBrowser;
      ListView listFileBrowser = rootView.findViewById(id);
      if (listFileBrowser == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.tabBtnGroup;
      RelativeLayout tabBtnGroup = rootView.findViewById(id);
      if (tabBtnGroup == null) {
        break missingId;
      }

      id = R.id.tabFileBrowser;
      RelativeLayout tabFileBrowser = rootView.findViewById(id);
      if (tabFileBrowser == null) {
        break missingId;
      }

      id = R.id.tabTop1;
      LinearLayout tabTop1 = rootView.findViewById(id);
      if (tabTop1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The cast to RelativeLayout runs only after every child is found, so a root of another type
      // passes all the lookups and then throws ClassCastException.
      return new FilesListBinding((RelativeLayout) rootView, btnFileAuto, btnQq, btnReturn,
          btnSDCard, btnSelect, btnTim, btnWeixin, empty1Layout, listFileBrowser, listFooter,
          tabBtnGroup, tabFileBrowser, tabTop1, title);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so the message
    // reads "Missing required view with ID: <package>:id/btnQq" rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
