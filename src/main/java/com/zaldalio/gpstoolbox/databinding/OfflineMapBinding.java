/*
 * Wraps an inflated offline_map view tree: a LinearLayout root holding an EditText, several
 * LinearLayout containers, Buttons, TextViews, a ListView, an ExpandableListView and a
 * RelativeLayout header. The inflate overloads inflate the layout detached, optionally attach it,
 * and delegate to bind. bind resolves each child by id in field order and builds the binding only
 * when every one is found. Otherwise it throws a NullPointerException naming the first missing id.
 * Unlike the other views, list is looked up by a framework id, so the layout must declare that id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineMapBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText city;

  @NonNull
  public final LinearLayout cityList;

  @NonNull
  public final TextView cityid;

  @NonNull
  public final LinearLayout citylistLayout;

  @NonNull
  public final Button clButton;

  /**
   * Bound to android.R.id.list rather than an app id, so the layout element must use the framework
   * list id and be an ExpandableListView.
   */
  @NonNull
  public final ExpandableListView list;

  @NonNull
  public final Button localButton;

  @NonNull
  public final LinearLayout localmapLayout;

  @NonNull
  public final ListView localmaplist;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final Button search;

  @NonNull
  public final TextView state;

  @NonNull
  public final Button stop;

  private OfflineMapBinding(@NonNull LinearLayout rootView, @NonNull EditText city,
      @NonNull LinearLayout cityList, @NonNull TextView cityid,
      @NonNull LinearLayout citylistLayout, @NonNull Button clButton,
      @NonNull ExpandableListView list, @NonNull Button localButton,
      @NonNull LinearLayout localmapLayout, @NonNull ListView localmaplist,
      @NonNull RelativeLayout rlayoutTop, @NonNull Button search, @NonNull TextView state,
      @NonNull Button stop) {
    this.rootView = rootView;
    this.city = city;
    this.cityList = cityList;
    this.cityid = cityid;
    this.citylistLayout = citylistLayout;
    this.clButton = clButton;
    this.list = list;
    this.localButton = localButton;
    this.localmapLayout = localmapLayout;
    this.localmaplist = localmaplist;
    this.rlayoutTop = rlayoutTop;
    this.search = search;
    this.state = state;
    this.stop = stop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineMapBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only for layout params. When attachToParent is true, the root
   * is added by hand and parent must be non-null.
   */
  @NonNull
  public static OfflineMapBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_map, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. Each typed lookup also assumes the
   * declared class, so a mismatched view throws a ClassCastException.
   */
  @NonNull
  public static OfflineMapBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.city;
      EditText city = rootView.findViewById(id);
      if (city == null) {
        break missingId;
      }

      id = R.id.city_list;
      LinearLayout cityList = rootView.findViewById(id);
      if (cityList == null) {
        break missingId;
      }

      id = R.id.cityid;
      TextView cityid = rootView.findViewById(id);
      if (cityid == null) {
        break missingId;
      }

      id = R.id.citylist_layout;
      LinearLayout citylistLayout = rootView.findViewById(id);
      if (citylistLayout == null) {
        break missingId;
      }

      id = R.id.clButton;
      Button clButton = rootView.findViewById(id);
      if (clButton == null) {
        break missingId;
      }

      // This framework id comes from the platform resources, so if the view is missing,
      // getResourceName below yields a name in the android package rather than the app's.
      id = android.R.id.list;
      ExpandableListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.localButton;
      Button localButton = rootView.findViewById(id);
      if (localButton == null) {
        break missingId;
      }

      id = R.id.localmap_layout;
      LinearLayout localmapLayout = rootView.findViewById(id);
      if (localmapLayout == null) {
        break missingId;
      }

      id = R.id.localmaplist;
      ListView localmaplist = rootView.findViewById(id);
      if (localmaplist == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.search;
      Button search = rootView.findViewById(id);
      if (search == null) {
        break missingId;
      }

      id = R.id.state;
      TextView state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.stop;
      Button stop = rootView.findViewById(id);
      if (stop == null) {
        break missingId;
      }

      // Reached only after every lookup has succeeded, so each argument is non-null.
      return new OfflineMapBinding((LinearLayout) rootView, city, cityList, cityid, citylistLayout,
          clButton, list, localButton, localmapLayout, localmaplist, rlayoutTop, search, state,
          stop);
    }
    // For example, if city through clButton are found but the framework list view is absent, id
    // holds android.R.id.list and the message names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
