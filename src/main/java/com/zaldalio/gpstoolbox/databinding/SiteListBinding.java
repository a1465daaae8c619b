/*
 * Gives typed access to the views of the site_list layout, whose root is a RelativeLayout. inflate
 * builds the tree and forwards it to bind. bind looks up nineteen ids in a fixed order and
 * constructs the binding only if all are found; otherwise it throws, naming the first missing id.
 * The fields are final and set once, so a returned binding never holds a null view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteListBinding implements ViewBinding {
  /**
   * Unlike SiteDetailBinding, the root is kept only in this private field and is exposed through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnDelete;

  /**
   * btnDone is an ImageView, not a Button like its neighbours. bind casts it accordingly, so the
   * layout must supply an ImageView, or a subclass, at that id.
   */
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final Button btnExport;

  @NonNull
  public final Button btnFav;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Button btnRefresh;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final Button btnShowMap;

  @NonNull
  public final Button btnSort;

  @NonNull
  public final Button btnViewMap;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout layTopAction;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final ExpandableListView listHot;

  /**
   * rlayoutTop is a LinearLayout here, while the field of the same name in SiteDetailBinding is a
   * ConstraintLayout. Each class casts to its own type, so code must not treat the two alike.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView txtSelSize;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private, and called only from bind after every lookup has passed.
   */
  private SiteListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnDelete,
      @NonNull ImageView btnDone, @NonNull Button btnExport, @NonNull Button btnFav,
      @NonNull Button btnImport, @NonNull Button btnRefresh, @NonNull Button btnSearch,
      @NonNull Button btnSelAll, @NonNull Button btnShowMap, @NonNull Button btnSort,
      @NonNull Button btnViewMap, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout layTopAction, @NonNull TextView listEmptyText,
      @NonNull LinearLayout listFooter, @NonNull ExpandableListView listHot,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView txtSelSize, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnExport = btnExport;
    this.btnFav = btnFav;
    this.btnImport = btnImport;
    this.btnRefresh = btnRefresh;
    this.btnSearch = btnSearch;
    this.btnSelAll = btnSelAll;
    this.btnShowMap = btnShowMap;
    this.btnSort = btnSort;
    this.btnViewMap = btnViewMap;
    this.emptyLayout = emptyLayout;
    this.layTopAction = layTopAction;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.listHot = listHot;
    this.rlayoutTop = rlayoutTop;
    this.txtSelSize = txtSelSize;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the root's layout attributes have no container
    // to resolve against.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SiteListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets its layout params apply while keeping the
    // inflated root as the return value. Attachment, if asked for, happens next.
    View root = inflater.inflate(R.layout.site_list, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // The id variable is set before each lookup, so leaving early keeps the failing id for the
    // message below. For example, if list_empty_text is missing, the lookups of listFooter through
    // txtTitle never run.
    missingId: {
      id = R.id.btnDelete;
      Button btnDelete = (Button) rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = (ImageView) rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnExport;
      Button btnExport = (Button) rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnFav;
      Button btnFav = (Button) rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnImport;
      Button btnImport = (Button) rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btnRefresh;
      Button btnRefresh = (Button) rootView.findViewById(id);
      if (btnRefresh == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = (Button) rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = (Button) rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnShowMap;
      Button btnShowMap = (Button) rootView.findViewById(id);
      if (btnShowMap == null) {
        break missingId;
      }

      id = R.id.btnSort;
      Button btnSort = (Button) rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      Button btnViewMap = (Button) rootView.findViewById(id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layTopAction;
      LinearLayout layTopAction = (LinearLayout) rootView.findViewById(id);
      if (layTopAction == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      TextView listEmptyText = (TextView) rootView.findViewById(id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = (LinearLayout) rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.listHot;
      // listHot must be an ExpandableListView or a subclass; otherwise the cast throws before the
      // null check is reached.
      ExpandableListView listHot = (ExpandableListView) rootView.findViewById(id);
      if (listHot == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = (LinearLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.txtSelSize;
      TextView txtSelSize = (TextView) rootView.findViewById(id);
      if (txtSelSize == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout only here, after all lookups. A root of another type
      // passes every lookup and then fails with ClassCastException.
      return new SiteListBinding((RelativeLayout) rootView, btnDelete, btnDone, btnExport, btnFav,
          btnImport, btnRefresh, btnSearch, btnSelAll, btnShowMap, btnSort, btnViewMap, emptyLayout,
          layTopAction, listEmptyText, listFooter, listHot, rlayoutTop, txtSelSize, txtTitle);
    }
    // Converts the saved id to its resource name, so the exception text names the missing view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
