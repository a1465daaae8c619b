/*
 * Gives typed access to the views of the trace_list layout. Both inflate methods hand the inflated
 * root to bind, which also serves callers with an existing tree. bind resolves fourteen child IDs
 * one after another and builds the object only if all are present. The instance holds final view
 * references and nothing else, so its lifetime follows the view tree it was bound to.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TraceListBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind casts the argument to RelativeLayout, which the layout's outer
   * element must therefore be.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final Button btnImportKml;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final Button btnViewLine;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout layTopAction;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * A ListView, unlike the RecyclerView-based layouts nearby. No adapter is attached here, so it
   * shows nothing until the caller sets one.
   */
  @NonNull
  public final ListView listHot;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private; bind calls it only after every lookup has succeeded. Arguments must keep the field
   * order, since several share the type Button or LinearLayout and a swap would still compile.
   */
  private TraceListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull Button btnClose, @NonNull Button btnDelete,
      @NonNull ImageView btnDone, @NonNull Button btnImportKml, @NonNull Button btnSelAll,
      @NonNull Button btnViewLine, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout layTopAction, @NonNull TextView listEmptyText,
      @NonNull LinearLayout listFooter, @NonNull ListView listHot,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnClose = btnClose;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnImportKml = btnImportKml;
    this.btnSelAll = btnSelAll;
    this.btnViewLine = btnViewLine;
    this.emptyLayout = emptyLayout;
    this.layTopAction = layTopAction;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.listHot = listHot;
    this.rlayoutTop = rlayoutTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses a null parent and no attachment, so the root receives no container layout parameters.
   */
  @NonNull
  public static TraceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent gives the root layout parameters for that container. Keeping attach false
    // makes inflate return the layout's own root for bind.
    View root = inflater.inflate(R.layout.trace_list, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup is assigned to a declared type, such as Button, so a view of another class under
   * that ID throws ClassCastException rather than taking the missing path.
   */
  @NonNull
  public static TraceListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // A break leaves id equal to the ID that was not found and falls through to the throw.
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnClose;
      Button btnClose = rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnImportKml;
      Button btnImportKml = rootView.findViewById(id);
      if (btnImportKml == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnViewLine;
      Button btnViewLine = rootView.findViewById(id);
      if (btnViewLine == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.layTopAction;
      LinearLayout layTopAction = rootView.findViewById(id);
      if (layTopAction == null) {
        break missingId;
      }

      id = R.id.list_empty_text;
      TextView listEmptyText = rootView.findViewById(id);
      if (listEmptyText == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.listHot;
      ListView listHot = rootView.findViewById(id);
      if (listHot == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only after all fourteen views are found; a root that is not a RelativeLayout
      // throws ClassCastException here.
      return new TraceListBinding((RelativeLayout) rootView, AdLinearLayout, btnClose, btnDelete,
          btnDone, btnImportKml, btnSelAll, btnViewLine, emptyLayout, layTopAction, listEmptyText,
          listFooter, listHot, rlayoutTop, txtTitle);
    }
    // Builds the message from the resource name of the failed ID, so the binding is never returned
    // with a null field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
