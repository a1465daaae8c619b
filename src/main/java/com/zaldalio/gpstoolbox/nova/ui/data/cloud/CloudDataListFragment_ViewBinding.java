/*
 * Binds the fragment's views from an inflated layout and wires sixteen of them to the fragment's
 * single click handler, using the ButterKnife runtime helpers. The constructor looks up each id in
 * the source view, casts it to the field's declared type and assigns it to the matching field on
 * the fragment. For clickable views it also keeps the raw view in a private field and attaches a
 * debouncing listener that forwards to onClick. unbind reverses this: it nulls every fragment
 * field, then detaches and forgets each saved clickable view, and it may run only once per
 * binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public class CloudDataListFragment_ViewBinding implements Unbinder {
  /**
   * Fragment whose fields are filled; stays non-null until unbind, and its null value is what
   * marks this binding as already cleared.
   */
  private CloudDataListFragment target;

  /**
   * Each ...View field holds the raw clickable view found for one id, kept so unbind can remove
   * its listener even after the fragment's own field has been nulled.
   */
  private View tvModeTypeView;

  private View tvSearchTitleView;

  private View ivDoneView;

  private View tvEditSelectAllView;

  private View tvEditMoveView;

  private View tvEditCopyView;

  private View tvEditDeleteView;

  private View tvEditReviewView;

  private View tvUploadView;

  private View tvCreateView;

  private View tvSortView;

  private View tvEditDownloadView;

  private View tvEditMarkerView;

  private View tvFolderEncryptionView;

  private View tvGoLoginView;

  private View tvBackView;

  /**
   * Every lookup is required, so source must contain all these ids with views of the declared
   * types; a missing id or a wrong type throws, and the quoted description string names the field
   * in that error.
   */
  public CloudDataListFragment_ViewBinding(final CloudDataListFragment target, View source) {
    this.target = target;

    // Reused scratch variable: each clickable id is found once into it, then cast, saved and given
    // a listener before the next lookup overwrites it.
    View view;
    // Clickable views follow a four-step pattern: find the raw view, cast it for the typed field,
    // save the raw view for unbind, then attach the listener.
    view = Utils.findRequiredView(source, R.id.tv_mode_type, "field 'tvModeType' and method 'onClick'");
    target.tvModeType = Utils.castView(view, R.id.tv_mode_type, "field 'tvModeType'", TextView.class);
    tvModeTypeView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click has been
    // handled, and this guard is shared by all such listeners, so two quick taps on different
    // buttons deliver only the first.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All sixteen listeners call the same onClick with the tapped view, so the fragment has to
        // tell buttons apart by the view's id.
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search_title, "field 'tvSearchTitle' and method 'onClick'");
    target.tvSearchTitle = Utils.castView(view, R.id.tv_search_title, "field 'tvSearchTitle'", TextView.class);
    tvSearchTitleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Views with no click handling use findRequiredViewAsType, which does lookup and cast in one
    // call; their raw view is not saved because unbind has no listener to remove from them.
    target.rlMode = Utils.findRequiredViewAsType(source, R.id.rl_mode, "field 'rlMode'", ConstraintLayout.class);
    target.tvEditDone = Utils.findRequiredViewAsType(source, R.id.tv_edit_done, "field 'tvEditDone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_done, "field 'ivDone' and method 'onClick'");
    target.ivDone = Utils.castView(view, R.id.iv_done, "field 'ivDone'", ImageView.class);
    ivDoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The field and id are spelled tvEdtSelectedSize and tv_edt_selected_size, without the "i"
    // used by the tvEdit... fields around it.
    target.tvEdtSelectedSize = Utils.findRequiredViewAsType(source, R.id.tv_edt_selected_size, "field 'tvEdtSelectedSize'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_select_all, "field 'tvEditSelectAll' and method 'onClick'");
    target.tvEditSelectAll = Utils.castView(view, R.id.tv_edit_select_all, "field 'tvEditSelectAll'", TextView.class);
    tvEditSelectAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_move, "field 'tvEditMove' and method 'onClick'");
    target.tvEditMove = Utils.castView(view, R.id.tv_edit_move, "field 'tvEditMove'", TextView.class);
    tvEditMoveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_copy, "field 'tvEditCopy' and method 'onClick'");
    target.tvEditCopy = Utils.castView(view, R.id.tv_edit_copy, "field 'tvEditCopy'", TextView.class);
    tvEditCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_delete, "field 'tvEditDelete' and method 'onClick'");
    target.tvEditDelete = Utils.castView(view, R.id.tv_edit_delete, "field 'tvEditDelete'", TextView.class);
    tvEditDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_review, "field 'tvEditReview' and method 'onClick'");
    target.tvEditReview = Utils.castView(view, R.id.tv_edit_review, "field 'tvEditReview'", TextView.class);
    tvEditReviewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.llEditTopMenus = Utils.findRequiredViewAsType(source, R.id.ll_edit_top_menus, "field 'llEditTopMenus'", LinearLayout.class);
    target.flTopToolbar = Utils.findRequiredViewAsType(source, R.id.fl_top_toolbar, "field 'flTopToolbar'", FrameLayout.class);
    target.ivArrowPersonalCloud = Utils.findRequiredViewAsType(source, R.id.iv_arrow_personal_cloud, "field 'ivArrowPersonalCloud'", ImageView.class);
    // Index strip for folders; only bound here, its adapter and contents are set by the fragment.
    target.rvFolderIndex = Utils.findRequiredViewAsType(source, R.id.rv_folder_index, "field 'rvFolderIndex'", RecyclerView.class);
    target.llTopIndexBar = Utils.findRequiredViewAsType(source, R.id.ll_top_index_bar, "field 'llTopIndexBar'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_upload, "field 'tvUpload' and method 'onClick'");
    target.tvUpload = Utils.castView(view, R.id.tv_upload, "field 'tvUpload'", TextView.class);
    tvUploadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Bound as a plain View with no cast, so any view type under this id is accepted.
    target.vBottom1 = Utils.findRequiredView(source, R.id.v_bottom_1, "field 'vBottom1'");
    view = Utils.findRequiredView(source, R.id.tv_create, "field 'tvCreate' and method 'onClick'");
    target.tvCreate = Utils.castView(view, R.id.tv_create, "field 'tvCreate'", TextView.class);
    tvCreateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.vBottom2 = Utils.findRequiredView(source, R.id.v_bottom_2, "field 'vBottom2'");
    // This id is spelled in camel case (tvSort) unlike the snake_case ids around it, so a search
    // for tv_sort will not find it.
    view = Utils.findRequiredView(source, R.id.tvSort, "field 'tvSort' and method 'onClick'");
    target.tvSort = Utils.castView(view, R.id.tvSort, "field 'tvSort'", TextView.class);
    tvSortView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBottomMenus = Utils.findRequiredViewAsType(source, R.id.cl_bottom_menus, "field 'clBottomMenus'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_edit_download, "field 'tvEditDownload' and method 'onClick'");
    target.tvEditDownload = Utils.castView(view, R.id.tv_edit_download, "field 'tvEditDownload'", TextView.class);
    tvEditDownloadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // Divider views in the bottom edit menus are bound as plain Views, like vBottom1 and vBottom2.
    target.viewBottomEditMenusLine = Utils.findRequiredView(source, R.id.view_bottom_edit_menus_line, "field 'viewBottomEditMenusLine'");
    view = Utils.findRequiredView(source, R.id.tv_edit_marker, "field 'tvEditMarker' and method 'onClick'");
    target.tvEditMarker = Utils.castView(view, R.id.tv_edit_marker, "field 'tvEditMarker'", TextView.class);
    tvEditMarkerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.viewBottomEditMenusLineFolderEncryption = Utils.findRequiredView(source, R.id.view_bottom_edit_menus_line_folder_encryption, "field 'viewBottomEditMenusLineFolderEncryption'");
    view = Utils.findRequiredView(source, R.id.tv_folder_encryption, "field 'tvFolderEncryption' and method 'onClick'");
    target.tvFolderEncryption = Utils.castView(view, R.id.tv_folder_encryption, "field 'tvFolderEncryption'", TextView.class);
    tvFolderEncryptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.clBottomEditMenus = Utils.findRequiredViewAsType(source, R.id.cl_bottom_edit_menus, "field 'clBottomEditMenus'", ConstraintLayout.class);
    target.flBottomToolbar = Utils.findRequiredViewAsType(source, R.id.fl_bottom_toolbar, "field 'flBottomToolbar'", FrameLayout.class);
    // The field lrvTeam is filled from the id lrv_cloud; the names differ, so a search by either
    // one alone will not find the other.
    target.lrvTeam = Utils.findRequiredViewAsType(source, R.id.lrv_cloud, "field 'lrvTeam'", LRecyclerView.class);
    target.llPowerCloudTitle = Utils.findRequiredViewAsType(source, R.id.ll_power_cloud_title, "field 'llPowerCloudTitle'", LinearLayout.class);
    target.ivArrowPowerCloud = Utils.findRequiredViewAsType(source, R.id.iv_arrow_power_cloud, "field 'ivArrowPowerCloud'", ImageView.class);
    target.rvPowerCloud = Utils.findRequiredViewAsType(source, R.id.rv_power_cloud, "field 'rvPowerCloud'", RecyclerView.class);
    target.llCommCloudTitle = Utils.findRequiredViewAsType(source, R.id.ll_comm_cloud_title, "field 'llCommCloudTitle'", LinearLayout.class);
    target.ivArrowCommCloud = Utils.findRequiredViewAsType(source, R.id.iv_arrow_comm_cloud, "field 'ivArrowCommCloud'", ImageView.class);
    target.rvCommCloud = Utils.findRequiredViewAsType(source, R.id.rv_comm_cloud, "field 'rvCommCloud'", RecyclerView.class);
    // Container bound for the fragment to show or hide; the tvGoLogin button below is wired
    // separately.
    target.clNoLogin = Utils.findRequiredViewAsType(source, R.id.cl_no_login, "field 'clNoLogin'", ConstraintLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_go_login, "field 'tvGoLogin' and method 'onClick'");
    target.tvGoLogin = Utils.castView(view, R.id.tv_go_login, "field 'tvGoLogin'", TextView.class);
    tvGoLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
    // TitleView comes from the shared UI library, so the view under title_view must be that class
    // or the cast throws.
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TitleView.class);
    view = Utils.findRequiredView(source, R.id.tv_back, "field 'tvBack' and method 'onClick'");
    // Last clickable view; once its listener is set the constructor is done and every field listed
    // in unbind has been assigned.
    target.tvBack = Utils.castView(view, R.id.tv_back, "field 'tvBack'", TextView.class);
    tvBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CloudDataListFragment target = this.target;
    // A second call finds target already null and throws instead of clearing twice, so callers
    // must keep unbind to one call per binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared through the local copy first, so the binding drops its fragment reference
    // even though the field clearing below still goes through that copy.
    this.target = null;

    // Nulling the fragment's fields releases its references to the destroyed view hierarchy, so
    // the views can be collected while the fragment object lives on.
    target.tvModeType = null;
    target.tvSearchTitle = null;
    target.rlMode = null;
    target.tvEditDone = null;
    target.ivDone = null;
    target.tvEdtSelectedSize = null;
    target.tvEditSelectAll = null;
    target.tvEditMove = null;
    target.tvEditCopy = null;
    target.tvEditDelete = null;
    target.tvEditReview = null;
    target.llEditTopMenus = null;
    target.flTopToolbar = null;
    target.ivArrowPersonalCloud = null;
    target.rvFolderIndex = null;
    target.llTopIndexBar = null;
    target.tvUpload = null;
    target.vBottom1 = null;
    target.tvCreate = null;
    target.vBottom2 = null;
    target.tvSort = null;
    target.clBottomMenus = null;
    target.tvEditDownload = null;
    target.viewBottomEditMenusLine = null;
    target.tvEditMarker = null;
    target.viewBottomEditMenusLineFolderEncryption = null;
    target.tvFolderEncryption = null;
    target.clBottomEditMenus = null;
    target.flBottomToolbar = null;
    target.lrvTeam = null;
    target.llPowerCloudTitle = null;
    target.ivArrowPowerCloud = null;
    target.rvPowerCloud = null;
    target.llCommCloudTitle = null;
    target.ivArrowCommCloud = null;
    target.rvCommCloud = null;
    target.clNoLogin = null;
    target.tvGoLogin = null;
    target.tvSize = null;
    target.titleView = null;
    target.tvBack = null;

    // Listeners are detached through the saved raw views, since the fragment's fields were nulled
    // just above; each anonymous listener captures the fragment, so removing it also drops the
    // view's path back to the fragment.
    tvModeTypeView.setOnClickListener(null);
    tvModeTypeView = null;
    tvSearchTitleView.setOnClickListener(null);
    tvSearchTitleView = null;
    ivDoneView.setOnClickListener(null);
    ivDoneView = null;
    tvEditSelectAllView.setOnClickListener(null);
    tvEditSelectAllView = null;
    tvEditMoveView.setOnClickListener(null);
    tvEditMoveView = null;
    tvEditCopyView.setOnClickListener(null);
    tvEditCopyView = null;
    tvEditDeleteView.setOnClickListener(null);
    tvEditDeleteView = null;
    tvEditReviewView.setOnClickListener(null);
    tvEditReviewView = null;
    tvUploadView.setOnClickListener(null);
    tvUploadView = null;
    tvCreateView.setOnClickListener(null);
    tvCreateView = null;
    tvSortView.setOnClickListener(null);
    tvSortView = null;
    tvEditDownloadView.setOnClickListener(null);
    tvEditDownloadView = null;
    tvEditMarkerView.setOnClickListener(null);
    tvEditMarkerView = null;
    tvFolderEncryptionView.setOnClickListener(null);
    tvFolderEncryptionView = null;
    tvGoLoginView.setOnClickListener(null);
    tvGoLoginView = null;
    // Last of the sixteen detach-and-forget pairs; these match one to one the listeners set in the
    // constructor, so adding a clickable view means adding a field, a listener and a pair here.
    tvBackView.setOnClickListener(null);
    tvBackView = null;
  }
}
