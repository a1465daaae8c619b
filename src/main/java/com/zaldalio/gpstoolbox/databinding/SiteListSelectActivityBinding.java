/*
 * Binds the site_list_select_activity layout: a RelativeLayout root with buttons, a text field, a
 * list and an expandable list, several LinearLayout sections and TextViews, fifteen views in all
 * besides the root. inflate creates the tree and hands it to bind. bind looks up each view by id
 * in a fixed order and constructs the binding only when every lookup succeeds. Any absent view
 * stops binding with a NullPointerException naming its resource, so callers never get a partly
 * filled binding, and the final fields keep the same views for the object's lifetime.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class SiteListSelectActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  /**
   * Declared as an ImageView, not a Button, so the view with the btnDone id in the layout must be
   * an ImageView or a subclass of it.
   */
  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final Button btnFav;

  @NonNull
  public final Button btnOK;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final LinearLayout emptyLayout;

  @NonNull
  public final EditText etKey;

  @NonNull
  public final LinearLayout layTopAction;

  @NonNull
  public final TextView listEmptyText;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final ExpandableListView listHot;

  @NonNull
  public final ListView listResult;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtSelSize;

  /**
   * Private; bind supplies every argument, null-checking each looked-up view first.
   */
  private SiteListSelectActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull ImageView btnDone, @NonNull Button btnFav,
      @NonNull Button btnOK, @NonNull Button btnSelAll, @NonNull LinearLayout emptyLayout,
      @NonNull EditText etKey, @NonNull LinearLayout layTopAction, @NonNull TextView listEmptyText,
      @NonNull LinearLayout listFooter, @NonNull ExpandableListView listHot,
      @NonNull ListView listResult, @NonNull LinearLayout rlayoutTop, @NonNull TextView textTitle,
      @NonNull TextView txtSelSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnFav = btnFav;
    this.btnOK = btnOK;
    this.btnSelAll = btnSelAll;
    this.emptyLayout = emptyLayout;
    this.etKey = etKey;
    this.layTopAction = layTopAction;
    this.listEmptyText = listEmptyText;
    this.listFooter = listFooter;
    this.listHot = listHot;
    this.listResult = listResult;
    this.rlayoutTop = rlayoutTop;
    this.textTitle = textTitle;
    this.txtSelSize = txtSelSize;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SiteListSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToParent true calls addView on parent directly, so it must come with a non-null parent;
   * the inflater itself never attaches the root.
   */
  @NonNull
  public static SiteListSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.site_list_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SiteListSelectActivityBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break skips the constructor call and leaves id at the id just tried.
    // The code after the block turns that id into the error message.
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnFav;
      Button btnFav = rootView.findViewById(id);
      if (btnFav == null) {
        break missingId;
      }

      id = R.id.btnOK;
      Button btnOK = rootView.findViewById(id);
      if (btnOK == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      // The resource is empty_layout while the field is emptyLayout, so an error for this view
      // shows empty_layout in its message.
      id = R.id.empty_layout;
      LinearLayout emptyLayout = rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.etKey;
      EditText etKey = rootView.findViewById(id);
      if (etKey == null) {
        break missingId;
      }

      id = R.id.layTopAction;
      LinearLayout layTopAction = rootView.findViewById(id);
      if (layTopAction == null) {
        break missingId;
      }

      // Same split as above: the resource is list_empty_text and the field is listEmptyText.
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
      // This one is typed as an ExpandableListView, unlike listResult below, which is a plain
      // ListView; the view in the layout must match the declared type.
      ExpandableListView listHot = rootView.findViewById(id);
      if (listHot == null) {
        break missingId;
      }

      id = R.id.listResult;
      ListView listResult = rootView.findViewById(id);
      if (listResult == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.txtSelSize;
      TextView txtSelSize = rootView.findViewById(id);
      if (txtSelSize == null) {
        break missingId;
      }

      return new SiteListSelectActivityBinding((RelativeLayout) rootView, btnCancel, btnDone, btnFav,
          btnOK, btnSelAll, emptyLayout, etKey, layTopAction, listEmptyText, listFooter, listHot,
          listResult, rlayoutTop, textTitle, txtSelSize);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message shows
    // a readable name rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
