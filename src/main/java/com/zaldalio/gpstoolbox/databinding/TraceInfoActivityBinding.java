/*
 * Gives typed access to the views of the trace_info_activity layout. A caller gets an instance
 * from one of the two inflate methods, which inflate and then delegate, or from bind on a tree it
 * already has. bind checks thirty-one child IDs in a fixed order and stops at the first one it
 * cannot find. The finished object is only a set of final view references plus the root. It sets
 * no adapters, listeners or text, so all wiring of these views is left to the caller.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import androidx.viewpager.widget.ViewPager;

import com.zaldalio.gpstoolbox.R;
import com.viewpagerindicator.TabPageIndicator;

public final class TraceInfoActivityBinding implements ViewBinding {
  /**
   * Handed out by getRoot. It is cast from the bind argument, so the layout's outermost view must
   * be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnEdit;

  @NonNull
  public final LinearLayout btnExportKml;

  @NonNull
  public final ImageButton btnShare;

  @NonNull
  public final LinearLayout btnViewMap;

  @NonNull
  public final HorizontalScrollView horizontalScrollView1;

  @NonNull
  public final ImageView imgView;

  /**
   * Only located here. Nothing in this class links indicator to pager, so the caller has to
   * connect them.
   */
  @NonNull
  public final TabPageIndicator indicator;

  @NonNull
  public final LinearLayout layoutImages;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llBtnEdit;

  @NonNull
  public final LinearLayout llLog;

  @NonNull
  public final LinearLayout llTraceMarkerSizeParent;

  /**
   * No adapter is set on the pager here. It shows no pages until the caller gives it one.
   */
  @NonNull
  public final ViewPager pager;

  /**
   * Found like any other view. Its visibility and progress are left untouched, so it starts as the
   * layout defines it.
   */
  @NonNull
  public final ProgressBar progressBarInfo;

  @NonNull
  public final LinearLayout rlayoutTop;

  /**
   * Both RecyclerViews come back without an adapter or layout manager. A RecyclerView lays out no
   * items until both are set by the caller.
   */
  @NonNull
  public final RecyclerView rvImage;

  @NonNull
  public final RecyclerView rvLog;

  @NonNull
  public final TextView tvAlt;

  @NonNull
  public final TextView tvBeginTime;

  @NonNull
  public final TextView tvCount;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvEndTime;

  @NonNull
  public final TextView tvLen;

  @NonNull
  public final TextView tvLineEnd;

  @NonNull
  public final TextView tvLineStart;

  @NonNull
  public final TextView tvMaxSpeed;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvSiteCount;

  @NonNull
  public final TextView tvSpeed;

  @NonNull
  public final TextView tvTime;

  /**
   * Declared as plain View, so any view class under this ID satisfies the lookup and no cast can
   * fail for it.
   */
  @NonNull
  public final View vEdit;

  /**
   * Private; bind is the only caller and passes arguments in the same order as the fields are
   * declared. Swapping two arguments of equal type here would compile but bind the wrong views.
   */
  private TraceInfoActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout btnEdit, @NonNull LinearLayout btnExportKml,
      @NonNull ImageButton btnShare, @NonNull LinearLayout btnViewMap,
      @NonNull HorizontalScrollView horizontalScrollView1, @NonNull ImageView imgView,
      @NonNull TabPageIndicator indicator, @NonNull LinearLayout layoutImages,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llBtnEdit,
      @NonNull LinearLayout llLog, @NonNull LinearLayout llTraceMarkerSizeParent,
      @NonNull ViewPager pager, @NonNull ProgressBar progressBarInfo,
      @NonNull LinearLayout rlayoutTop, @NonNull RecyclerView rvImage, @NonNull RecyclerView rvLog,
      @NonNull TextView tvAlt, @NonNull TextView tvBeginTime, @NonNull TextView tvCount,
      @NonNull TextView tvDesc, @NonNull TextView tvEndTime, @NonNull TextView tvLen,
      @NonNull TextView tvLineEnd, @NonNull TextView tvLineStart, @NonNull TextView tvMaxSpeed,
      @NonNull TextView tvName, @NonNull TextView tvSiteCount, @NonNull TextView tvSpeed,
      @NonNull TextView tvTime, @NonNull View vEdit) {
    this.rootView = rootView;
    this.btnEdit = btnEdit;
    this.btnExportKml = btnExportKml;
    this.btnShare = btnShare;
    this.btnViewMap = btnViewMap;
    this.horizontalScrollView1 = horizontalScrollView1;
    this.imgView = imgView;
    this.indicator = indicator;
    this.layoutImages = layoutImages;
    this.listFooter = listFooter;
    this.llBtnEdit = llBtnEdit;
    this.llLog = llLog;
    this.llTraceMarkerSizeParent = llTraceMarkerSizeParent;
    this.pager = pager;
    this.progressBarInfo = progressBarInfo;
    this.rlayoutTop = rlayoutTop;
    this.rvImage = rvImage;
    this.rvLog = rvLog;
    this.tvAlt = tvAlt;
    this.tvBeginTime = tvBeginTime;
    this.tvCount = tvCount;
    this.tvDesc = tvDesc;
    this.tvEndTime = tvEndTime;
    this.tvLen = tvLen;
    this.tvLineEnd = tvLineEnd;
    this.tvLineStart = tvLineStart;
    this.tvMaxSpeed = tvMaxSpeed;
    this.tvName = tvName;
    this.tvSiteCount = tvSiteCount;
    this.tvSpeed = tvSpeed;
    this.tvTime = tvTime;
    this.vEdit = vEdit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach, so the root has no layout parameters from a
   * container.
   */
  @NonNull
  public static TraceInfoActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TraceInfoActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is given only so the inflater builds layout parameters for it. Attach stays false so
    // the returned view is this layout's root, which bind casts.
    View root = inflater.inflate(R.layout.trace_info_activity, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups run in declaration order, so when several views are absent, the error names the first
   * one in that order.
   */
  @NonNull
  public static TraceInfoActivityBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this labeled block skips the return and lands on the throw, with id still
    // set to the ID that failed.
    missingId: {
      id = R.id.btnEdit;
      LinearLayout btnEdit = rootView.findViewById(id);
      if (btnEdit == null) {
        break missingId;
      }

      id = R.id.btnExportKml;
      LinearLayout btnExportKml = rootView.findViewById(id);
      if (btnExportKml == null) {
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

      // The result is assigned to TabPageIndicator, so a view of another class under this ID
      // throws ClassCastException rather than being reported as missing.
      id = R.id.indicator;
      TabPageIndicator indicator = rootView.findViewById(id);
      if (indicator == null) {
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

      id = R.id.ll_btn_edit;
      LinearLayout llBtnEdit = rootView.findViewById(id);
      if (llBtnEdit == null) {
        break missingId;
      }

      id = R.id.ll_log;
      LinearLayout llLog = rootView.findViewById(id);
      if (llLog == null) {
        break missingId;
      }

      id = R.id.ll_trace_marker_size_parent;
      LinearLayout llTraceMarkerSizeParent = rootView.findViewById(id);
      if (llTraceMarkerSizeParent == null) {
        break missingId;
      }

      id = R.id.pager;
      ViewPager pager = rootView.findViewById(id);
      if (pager == null) {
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

      id = R.id.tvBeginTime;
      TextView tvBeginTime = rootView.findViewById(id);
      if (tvBeginTime == null) {
        break missingId;
      }

      id = R.id.tvCount;
      TextView tvCount = rootView.findViewById(id);
      if (tvCount == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = rootView.findViewById(id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      TextView tvEndTime = rootView.findViewById(id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvLen;
      TextView tvLen = rootView.findViewById(id);
      if (tvLen == null) {
        break missingId;
      }

      id = R.id.tvLineEnd;
      TextView tvLineEnd = rootView.findViewById(id);
      if (tvLineEnd == null) {
        break missingId;
      }

      id = R.id.tvLineStart;
      TextView tvLineStart = rootView.findViewById(id);
      if (tvLineStart == null) {
        break missingId;
      }

      id = R.id.tvMaxSpeed;
      TextView tvMaxSpeed = rootView.findViewById(id);
      if (tvMaxSpeed == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = rootView.findViewById(id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvSiteCount;
      TextView tvSiteCount = rootView.findViewById(id);
      if (tvSiteCount == null) {
        break missingId;
      }

      id = R.id.tvSpeed;
      TextView tvSpeed = rootView.findViewById(id);
      if (tvSpeed == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // Last lookup; passing it means every one of the thirty-one IDs resolved.
      id = R.id.vEdit;
      View vEdit = rootView.findViewById(id);
      if (vEdit == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the inflated or passed root is not a
      // RelativeLayout.
      return new TraceInfoActivityBinding((RelativeLayout) rootView, btnEdit, btnExportKml,
          btnShare, btnViewMap, horizontalScrollView1, imgView, indicator, layoutImages, listFooter,
          llBtnEdit, llLog, llTraceMarkerSizeParent, pager, progressBarInfo, rlayoutTop, rvImage,
          rvLog, tvAlt, tvBeginTime, tvCount, tvDesc, tvEndTime, tvLen, tvLineEnd, tvLineStart,
          tvMaxSpeed, tvName, tvSiteCount, tvSpeed, tvTime, vEdit);
    }
    // Converts the failed ID to its resource name for the message. getResourceName itself throws
    // Resources.NotFoundException if the ID is unknown to these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
