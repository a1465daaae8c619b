/*
 * Wraps an inflated offline_localmap_list view tree: a LinearLayout root with two TextViews and
 * three Buttons exposed as fields. The inflate overloads inflate detached, optionally attach to a
 * parent, and call bind. bind looks up each child by id in the order of the fields. It builds the
 * binding only if all of them are found; otherwise it throws a NullPointerException naming the
 * first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineLocalmapListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button display;

  @NonNull
  public final TextView ratio;

  @NonNull
  public final Button remove;

  @NonNull
  public final TextView title;

  @NonNull
  public final Button update;

  private OfflineLocalmapListBinding(@NonNull LinearLayout rootView, @NonNull Button display,
      @NonNull TextView ratio, @NonNull Button remove, @NonNull TextView title,
      @NonNull Button update) {
    this.rootView = rootView;
    this.display = display;
    this.ratio = ratio;
    this.remove = remove;
    this.title = title;
    this.update = update;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineLocalmapListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent supplies only layout params to the inflater. Attaching happens below and requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static OfflineLocalmapListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_localmap_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout for the final cast. Lookup order decides which id is reported
   * when several are absent.
   */
  @NonNull
  public static OfflineLocalmapListBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.display;
      Button display = rootView.findViewById(id);
      if (display == null) {
        break missingId;
      }

      id = R.id.ratio;
      TextView ratio = rootView.findViewById(id);
      if (ratio == null) {
        break missingId;
      }

      id = R.id.remove;
      Button remove = rootView.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.update;
      Button update = rootView.findViewById(id);
      if (update == null) {
        break missingId;
      }

      return new OfflineLocalmapListBinding((LinearLayout) rootView, display, ratio, remove, title,
          update);
    }
    // If display and ratio are found but remove is not, id equals R.id.remove at this point, so
    // that is the name put into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
