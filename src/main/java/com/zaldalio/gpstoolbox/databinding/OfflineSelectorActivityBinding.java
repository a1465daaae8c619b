/*
 * Wraps an inflated offline_selector_activity view tree, whose root is a RelativeLayout holding an
 * import Button, a FrameLayout, two LinearLayouts and a title TextView. inflate inflates the
 * layout detached, attaches it when asked, and hands the root to bind. bind looks up each child by
 * id in field order and builds the binding only when all are found. If one is missing, it throws a
 * NullPointerException naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineSelectorActivityBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final FrameLayout fragment1;

  @NonNull
  public final LinearLayout layImport;

  /**
   * Here the rlayoutTop id is a LinearLayout, while OfflineManagerActivityBinding and
   * OfflineMapBinding type the same id as a RelativeLayout. Each binding casts according to its
   * own layout, so the field types are not interchangeable.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView txtTitle;

  private OfflineSelectorActivityBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnImport, @NonNull FrameLayout fragment1, @NonNull LinearLayout layImport,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.fragment1 = fragment1;
    this.layImport = layImport;
    this.rlayoutTop = rlayoutTop;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching is manual and happens before bind. A true attachToParent needs a non-null parent,
   * and a missing child still throws after the root has been added.
   */
  @NonNull
  public static OfflineSelectorActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_selector_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static OfflineSelectorActivityBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.btnImport;
      Button btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      // fragment1 is found only as a FrameLayout. This binding places no fragment in it.
      id = R.id.fragment1;
      FrameLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.layImport;
      LinearLayout layImport = rootView.findViewById(id);
      if (layImport == null) {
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

      return new OfflineSelectorActivityBinding((RelativeLayout) rootView, btnImport, fragment1,
          layImport, rlayoutTop, txtTitle);
    }
    // If btnImport is present but fragment1 is not, id is R.id.fragment1 here, and later missing
    // views are not reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
