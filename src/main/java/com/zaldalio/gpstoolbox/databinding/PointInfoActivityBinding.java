/*
 * Wraps the point_info_activity layout so callers get each named child view as a typed, non-null
 * field instead of making their own lookups. Either inflate overload builds the view tree and
 * hands its top view to bind. bind looks up the thirty-one children by ID under that top view, in
 * a fixed order, and stops at the first one that is missing. Only bind calls the private
 * constructor, so a returned object always holds a complete set of views from one tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class PointInfoActivityBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to RelativeLayout; it is kept private and exposed only through
   * getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnNavi;

  @NonNull
  public final LinearLayout btnScan;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final LinearLayout btnViewMap;

  /**
   * Found by ID under the root rather than being the root. If the root view itself carried the
   * fragment_root ID, findViewById would match the root first, and this field and rootView would
   * refer to the same view.
   */
  @NonNull
  public final RelativeLayout fragmentRoot;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llLocation;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final RecyclerView rvDesc;

  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvLocation;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vEdit;

  @NonNull
  public final View vMap;

  @NonNull
  public final View vdesc2;

  @NonNull
  public final View vdesc3;

  @NonNull
  public final View vmerc;

  @NonNull
  public final WebView webDesc;

  /**
   * Private, so bind is the only way to build an instance; it only stores references and relies on
   * bind to have checked that none is null.
   */
  private PointInfoActivityBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnEdit,
      @NonNull LinearLayout btnNavi, @NonNull LinearLayout btnScan,
      @NonNull ImageButton btnShare, @NonNull LinearLayout btnViewMap,
      @NonNull RelativeLayout fragmentRoot, @NonNull HorizontalScrollView horizontalScrollView1,
      @NonNull ImageView imgView, @NonNull LinearLayout layoutImages,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llLocation,
      @NonNull LinearLayout llLog, @NonNull ProgressBar progressBarInfo,
      @NonNull LinearLayout rlayoutTop, @NonNull RecyclerView rvDesc, @NonNull RecyclerView rvImage,
      @NonNull RecyclerView rvLog, @NonNull TextView tvAlt, @NonNull TextView tvDesc,
      @NonNull TextView tvDesc2, @NonNull TextView tvDesc3, @NonNull TextView tvLocation,
      @NonNull TextView tvName, @NonNull TextView tvTime, @NonNull TextView tvTitle,
      @NonNull View vEdit, @NonNull View vMap, @NonNull View vdesc2, @NonNull View vdesc3,
      @NonNull View vmerc, @NonNull WebView webDesc) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnNavi = btnNavi;
    this.btnScan = btnScan;
    this.btnShare = btnShare;
    this.btnViewMap = btnViewMap;
    this.fragmentRoot = fragmentRoot;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imgView = imgView;
    this.layoutImages = layoutImages;
    this.listFooter = listFooter;
    this.llLocation = llLocation;
    this.llLog = llLog;
    this.progressBarInfo = progressBarInfo;
    this.rlayoutTop = rlayoutTop;
    this.rvDesc = rvDesc;
    this.rvImage = rvImage;
    this.rvLog = rvLog;
    this.tvAlt = tvAlt;
    this.tvDesc = tvDesc;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvLocation = tvLocation;
    this.tvName = tvName;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.vEdit = vEdit;
    this.vMap = vMap;
    this.vdesc2 = vdesc2;
    this.vdesc3 = vdesc3;
    this.vmerc = vmerc;
    this.webDesc = webDesc;
  }

  /**
   * Returns exactly the view given to bind, narrowed from ViewBinding's View return type to
   * RelativeLayout.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for the three-argument form with no parent and no attaching. The inflated root
   * therefore gets no layout parameters from a container and is not added to any view.
   */
  @NonNull
  public static PointInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PointInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, LayoutInflater would return the parent instead
    // of the new layout root, and bind and its RelativeLayout cast would then run against the
    // wrong view. Passing parent still lets the inflater build layout parameters for the root.
    View root = inflater.inflate(R.layout.point_info_activity, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails at addView
    // with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PointInfoActivityBinding bind(@NonNull View rootView) {
    // Set before each findViewById, so when a lookup fails the labeled break leaves it holding
    // exactly that view's ID for the error message.
    int id;
    // Any break skips the constructor call and falls through to the exception, so the method
    // either returns a fully populated binding or throws. Views are checked in this fixed order
    // and only the first missing one is reported; if both btnNavi and tvTime are absent, for
    // example, the message names btnNavi.
    missingId: {
      id = R.id.btnEdit;
      // findViewById searches rootView and its descendants and is generic, so its result is cast
      // to the declared local type. A view found under this ID but of another class throws
      // ClassCastException here instead of the missing-ID error.
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnNavi;
      LinearLayout btnNavi = rootView.findViewById(id);
      if (btnNavi == null) {
        break missingId;
      }

      id = R.id.btnScan;
      LinearLayout btnScan = rootView.findViewById(id);
      if (btnScan == null) {
        break missingId;
      }

      id = R.id.btnShare;
      ImageButton btnShare = rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.btnViewMap;
      LinearLayout btnViewMap = rootView.findViewById(id);
      if (btnViewMap == null) {
        break missingId;
      }

      id = R.id.fragment_root;
      RelativeLayout fragmentRoot = rootView.findViewById(id);
      if (fragmentRoot == null) {
        break missingId;
      }

      id = R.id.horizontalScrollView1;
      HorizontalScrollView horizontalScrollView1 = rootView.findViewById(id);
      if (horizontalScrollView1 == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layoutImages;
      LinearLayout layoutImages = rootView.findViewById(id);
      if (layoutImages == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      // The resource name and the field name differ in form here (ll_location versus llLocation);
      // trace a view back to the layout by its R.id name.
      id = R.id.ll_location;
      LinearLayout llLocation = rootView.findViewById(id);
      if (llLocation == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = rootView.findViewById(id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.progressBarInfo;
      ProgressBar progressBarInfo = rootView.findViewById(id);
      if (progressBarInfo == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rv_desc;
      RecyclerView rvDesc = rootView.findViewById(id);
      if (rvDesc == null) {
        break missingId;
      }

      id = R.id.rv_image;
      RecyclerView rvImage = rootView.findViewById(id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rv_log;
      RecyclerView rvLog = rootView.findViewById(id);
      if (rvLog == null) {
        break missingId;
      }

      id = R.id.tvAlt;
      TextView tvAlt = rootView.findViewById(id);
      if (tvAlt == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvDesc2;
      TextView tvDesc2 = rootView.findViewById(id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.tvDesc3;
      TextView tvDesc3 = rootView.findViewById(id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.tv_location;
      TextView tvLocation = rootView.findViewById(id);
      if (tvLocation == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // R.id.tv_title is one shared constant, also looked up by the popup bindings; the lookups
      // stay apart only because each search is confined to the given rootView.
      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.vEdit;
      View vEdit = rootView.findViewById(id);
      if (vEdit == null) {
        break missingId;
      }

      id = R.id.vMap;
      View vMap = rootView.findViewById(id);
      if (vMap == null) {
        break missingId;
      }

      id = R.id.vdesc2;
      View vdesc2 = rootView.findViewById(id);
      if (vdesc2 == null) {
        break missingId;
      }

      id = R.id.vdesc3;
      View vdesc3 = rootView.findViewById(id);
      if (vdesc3 == null) {
        break missingId;
      }

      id = R.id.vmerc;
      View vmerc = rootView.findViewById(id);
      if (vmerc == null) {
        break missingId;
      }

      id = R.id.web_desc;
      WebView webDesc = rootView.findViewById(id);
      if (webDesc == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RelativeLayout, and any other root type
      // throws ClassCastException. It is reached only after all thirty-one lookups succeed.
      return new PointInfoActivityBinding((RelativeLayout) rootView, btnEdit, btnNavi, btnScan,
          btnShare, btnViewMap, fragmentRoot, horizontalScrollView1, imgView, layoutImages,
          listFooter, llLocation, llLog, progressBarInfo, rlayoutTop, rvDesc, rvImage, rvLog, tvAlt,
          tvDesc, tvDesc2, tvDesc3, tvLocation, tvName, tvTime, tvTitle, vEdit, vMap, vdesc2, vdesc3,
          vmerc, webDesc);
    }
    // getResourceName turns the integer ID into its full package:type/entry name, so the message
    // names the view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
