/*
 * Binds the fragment_custom_map_edit layout, exposing its ConstraintLayout root and sixteen child
 * views, eight of them LabelContentView rows plus a TitleView, so callers can reach them without
 * repeated findViewById calls. inflate builds the tree from the layout resource and forwards it to
 * bind; bind can also be called on a tree created elsewhere. bind resolves the ids in a fixed
 * sequence and throws as soon as one is absent. It constructs the instance only when all are
 * present, after which the final fields never change.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.lib.commui.nova.widget.TitleView;

/**
 * A view binding class for the layout file R.layout.fragment_custom_map_edit.
 */
public final class FragmentCustomMapEditBinding implements ViewBinding {
  /**
   * The root view of the bound layout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The view with ID cl_url.
   */
  @NonNull
  public final ConstraintLayout clUrl;

  /**
   * The view with ID label_content_right_iv_icon.
   */
  @NonNull
  public final ImageView labelContentRightIvIcon;

  /**
   * The view with ID lc_agreement.
   */
  @NonNull
  public final LabelContentView lcAgreement;

  /**
   * The view with ID lc_coordinate.
   */
  @NonNull
  public final LabelContentView lcCoordinate;

  /**
   * The view with ID lc_host.
   */
  @NonNull
  public final LabelContentView lcHost;

  /**
   * The view with ID lc_level.
   */
  @NonNull
  public final LabelContentView lcLevel;

  /**
   * The view with ID lc_name.
   */
  @NonNull
  public final LabelContentView lcName;

  /**
   * The view with ID lc_port.
   */
  @NonNull
  public final LabelContentView lcPort;

  /**
   * The view with ID lc_type.
   */
  @NonNull
  public final LabelContentView lcType;

  /**
   * The view with ID lc_url.
   */
  @NonNull
  public final LabelContentView lcUrl;

  /**
   * The view with ID title_view.
   */
  @NonNull
  public final TitleView titleView;

  /**
   * The view with ID tv_desc_open.
   */
  @NonNull
  public final TextView tvDescOpen;

  /**
   * The view with ID tv_desc_tiandi.
   */
  @NonNull
  public final TextView tvDescTiandi;

  /**
   * The view with ID tv_hint.
   */
  @NonNull
  public final TextView tvHint;

  /**
   * The view with ID tv_label_content_title.
   */
  @NonNull
  public final TextView tvLabelContentTitle;

  /**
   * The view with ID tv_url.
   */
  @NonNull
  public final TextView tvUrl;

  /**
   * Only bind calls this, after checking each argument, so every field is set to a real view for
   * the life of the instance.
   */
  private FragmentCustomMapEditBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clUrl, @NonNull ImageView labelContentRightIvIcon,
      @NonNull LabelContentView lcAgreement, @NonNull LabelContentView lcCoordinate,
      @NonNull LabelContentView lcHost, @NonNull LabelContentView lcLevel,
      @NonNull LabelContentView lcName, @NonNull LabelContentView lcPort,
      @NonNull LabelContentView lcType, @NonNull LabelContentView lcUrl,
      @NonNull TitleView titleView, @NonNull TextView tvDescOpen, @NonNull TextView tvDescTiandi,
      @NonNull TextView tvHint, @NonNull TextView tvLabelContentTitle, @NonNull TextView tvUrl) {
    this.rootView = rootView;
    this.clUrl = clUrl;
    this.labelContentRightIvIcon = labelContentRightIvIcon;
    this.lcAgreement = lcAgreement;
    this.lcCoordinate = lcCoordinate;
    this.lcHost = lcHost;
    this.lcLevel = lcLevel;
    this.lcName = lcName;
    this.lcPort = lcPort;
    this.lcType = lcType;
    this.lcUrl = lcUrl;
    this.titleView = titleView;
    this.tvDescOpen = tvDescOpen;
    this.tvDescTiandi = tvDescTiandi;
    this.tvHint = tvHint;
    this.tvLabelContentTitle = tvLabelContentTitle;
    this.tvUrl = tvUrl;
  }

  /**
   * Hands back the ConstraintLayout given to bind; the narrowed return type means no cast at the
   * call site.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to inflate(inflater, null, false): the root gets no parent-derived LayoutParams and
   * is not attached anywhere.
   */
  @NonNull
  public static FragmentCustomMapEditBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The layout is inflated against parent only for its LayoutParams; the inflater never attaches
   * it, and attachment, if requested, happens through addView. A null parent combined with
   * attachToParent true ends in NullPointerException.
   */
  @NonNull
  public static FragmentCustomMapEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_custom_map_edit, parent, false);
    if (attachToParent) {
      // Done before bind, so a failing lookup still leaves the root added to parent.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Usable on a tree from any source whose root is a ConstraintLayout; another root class passes
   * every lookup and then fails the cast in the return with ClassCastException.
   */
  @NonNull
  public static FragmentCustomMapEditBinding bind(@NonNull View rootView) {
    int id;
    // Left with the id of the first required view that is not found.
    missingId: {
      // Setting id ahead of each lookup is what lets a break report the right view; the order here
      // also decides which id is named when several are missing, e.g. cl_url is reported over
      // tv_url.
      id = R.id.cl_url;
      ConstraintLayout clUrl = rootView.findViewById(id);
      if (clUrl == null) {
        break missingId;
      }

      // If the same id occurs more than once under rootView, findViewById returns the first match
      // it reaches, so only one of them is bound here.
      id = R.id.label_content_right_iv_icon;
      ImageView labelContentRightIvIcon = rootView.findViewById(id);
      if (labelContentRightIvIcon == null) {
        break missingId;
      }

      id = R.id.lc_agreement;
      // The declared LabelContentView type is applied as a cast to the lookup result, so a view
      // with this id but a different class throws ClassCastException instead of yielding null.
      LabelContentView lcAgreement = rootView.findViewById(id);
      if (lcAgreement == null) {
        break missingId;
      }

      id = R.id.lc_coordinate;
      LabelContentView lcCoordinate = rootView.findViewById(id);
      if (lcCoordinate == null) {
        break missingId;
      }

      id = R.id.lc_host;
      LabelContentView lcHost = rootView.findViewById(id);
      if (lcHost == null) {
        break missingId;
      }

      id = R.id.lc_level;
      LabelContentView lcLevel = rootView.findViewById(id);
      if (lcLevel == null) {
        break missingId;
      }

      id = R.id.lc_name;
      LabelContentView lcName = rootView.findViewById(id);
      if (lcName == null) {
        break missingId;
      }

      id = R.id.lc_port;
      LabelContentView lcPort = rootView.findViewById(id);
      if (lcPort == null) {
        break missingId;
      }

      id = R.id.lc_type;
      LabelContentView lcType = rootView.findViewById(id);
      if (lcType == null) {
        break missingId;
      }

      id = R.id.lc_url;
      LabelContentView lcUrl = rootView.findViewById(id);
      if (lcUrl == null) {
        break missingId;
      }

      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_desc_open;
      TextView tvDescOpen = rootView.findViewById(id);
      if (tvDescOpen == null) {
        break missingId;
      }

      id = R.id.tv_desc_tiandi;
      TextView tvDescTiandi = rootView.findViewById(id);
      if (tvDescTiandi == null) {
        break missingId;
      }

      id = R.id.tv_hint;
      TextView tvHint = rootView.findViewById(id);
      if (tvHint == null) {
        break missingId;
      }

      id = R.id.tv_label_content_title;
      TextView tvLabelContentTitle = rootView.findViewById(id);
      if (tvLabelContentTitle == null) {
        break missingId;
      }

      id = R.id.tv_url;
      TextView tvUrl = rootView.findViewById(id);
      if (tvUrl == null) {
        break missingId;
      }

      // Only reached when no lookup broke out of the labelled block.
      return new FragmentCustomMapEditBinding((ConstraintLayout) rootView, clUrl,
          labelContentRightIvIcon, lcAgreement, lcCoordinate, lcHost, lcLevel, lcName, lcPort,
          lcType, lcUrl, titleView, tvDescOpen, tvDescTiandi, tvHint, tvLabelContentTitle, tvUrl);
    }
    // getResourceName renders the id as package:type/entry, so a missing lc_port produces a
    // message ending in id/lc_port; throwing here keeps a binding with a null field from ever
    // being returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
