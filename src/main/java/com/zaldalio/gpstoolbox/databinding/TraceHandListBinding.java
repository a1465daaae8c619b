/*
 * Gives typed access to the views of the trace_hand_list layout. Both inflate methods end in bind,
 * and callers holding an already inflated tree can call bind directly. bind looks up thirteen
 * child views by ID and passes them, with the root, to the private constructor. The object only
 * keeps references to those views, so it is tied to that one view tree and has no other state.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class TraceHandListBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the passed view to RelativeLayout, so the layout's top element
   * must be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final TextView btnExport;

  @NonNull
  public final TextView btnSelAll;

  @NonNull
  public final TextView btnViewLine;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final LinearLayout layTopAction;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvBack;

  /**
   * Private, so instances come only from bind, and only after every lookup there has found a view.
   * It stores the references and copies nothing.
   */
  private TraceHandListBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull TextView btnDelete, @NonNull ImageView btnDone,
      @NonNull TextView btnExport, @NonNull TextView btnSelAll, @NonNull TextView btnViewLine,
      @NonNull LinearLayout emptyLayout, @NonNull LinearLayout layTopAction,
      @NonNull TextView listEmptyText, @NonNull LinearLayout listFooter,
      @NonNull RecyclerView rvData, @NonNull TitleView titleView, @NonNull TextView tvBack) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnDelete = btnDelete;
    this.btnDone = btnDone;
    this.btnExport = btnExport;
    this.btnSelAll = btnSelAll;
    this.btnViewLine = btnViewLine;
    this.emptyLayout = emptyLayout;
    this.layTopAction = layTopAction;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.rvData = rvData;
    this.titleView = titleView;
    this.tvBack = tvBack;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and attaches to nothing, so the root gets no layout parameters from a
   * container until a caller adds it somewhere.
   */
  @NonNull
  public static TraceHandListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceHandListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout parameters for that container. Attach stays
    // false so inflate returns the layout's own root rather than parent, which bind needs.
    View root = inflater.inflate(R.layout.trace_hand_list, parent, false);
    // With attachToParent true, parent must be non-null, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each result is assigned to its declared type, so a view of another class under one of these
   * IDs raises ClassCastException rather than taking the missing-view path. findViewById searches
   * the root and its descendants and returns the first match.
   */
  @NonNull
  public static TraceHandListBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // id always holds the last ID tried, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnExport;
      TextView btnExport = rootView.findViewById(id);
      if (btnExport == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      TextView btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnViewLine;
      TextView btnViewLine = rootView.findViewById(id);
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

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_back;
      TextView tvBack = rootView.findViewById(id);
      if (tvBack == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The cast throws ClassCastException if the
      // root is not a RelativeLayout.
      return new TraceHandListBinding((RelativeLayout) rootView, AdLinearLayout, btnDelete, btnDone,
          btnExport, btnSelAll, btnViewLine, emptyLayout, layTopAction, listEmptyText, listFooter,
          rvData, titleView, tvBack);
    }
    // getResourceName turns the numeric ID into its full resource name for the message. The throw
    // keeps any binding with a null field from being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
