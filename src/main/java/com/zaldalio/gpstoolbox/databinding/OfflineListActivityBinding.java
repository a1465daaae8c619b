/*
 * Binds an offline_list_activity tree with a RelativeLayout root: the Button btnBeginBackup, the
 * ImageView btnSearchCancel, a ListView, two TextViews and three LinearLayouts. The inflate
 * overloads create the tree, attach it to a parent only when asked, and pass it to bind. bind
 * looks up the eight ids in order, stops at the first one absent and throws with its resource
 * name. If all eight exist, it builds the binding through the private constructor, so every field
 * is non-null and fixed.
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

public final class OfflineListActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBeginBackup;

  /**
   * Typed as ImageView despite the btn prefix, so the layout element with this id must be an
   * ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnSearchCancel;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final ListView listView;

  /**
   * A LinearLayout here, unlike the RelativeLayout that OfflineHelpLayoutBinding binds for the
   * same id name.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView txtTitle;

  private OfflineListActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBeginBackup, @NonNull ImageView btnSearchCancel,
      @NonNull LinearLayout emptyLayout, @NonNull TextView listEmptyText,
      @NonNull LinearLayout listFooter, @NonNull ListView listView,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnBeginBackup = btnBeginBackup;
    this.btnSearchCancel = btnSearchCancel;
    this.emptyLayout = emptyLayout;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.listView = listView;
    this.rlayoutTop = rlayoutTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineListActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static OfflineListActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns this layout's own root, which bind needs. parent
    // only shapes the root's layout params unless the addView below runs.
    View root = inflater.inflate(R.layout.offline_list_activity, parent, false);
    // Needs a non-null parent when true, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static OfflineListActivityBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which is reported below.
    int id;
    // Lookups run from btnBeginBackup to txtTitle. If listView were missing, the first five views
    // are found, id is R.id.listView at the break, and rlayoutTop and txtTitle are never searched.
    missingId: {
      id = R.id.btnBeginBackup;
      Button btnBeginBackup = rootView.findViewById(id);
      if (btnBeginBackup == null) {
        break missingId;
      }

      id = R.id.btnSearchCancel;
      ImageView btnSearchCancel = rootView.findViewById(id);
      if (btnSearchCancel == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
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

      id = R.id.listView;
      ListView listView = rootView.findViewById(id);
      if (listView == null) {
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

      // Reached only with all eight views found; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new OfflineListActivityBinding((RelativeLayout) rootView, btnBeginBackup, btnSearchCancel,
          emptyLayout, listEmptyText, listFooter, listView, rlayoutTop, txtTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
