/*
 * Binds the data_backup_item layout, a row made of an image view and four text views inside a
 * LinearLayout root. Both inflate overloads pass the root to bind. bind looks up the five children
 * by id and takes layoutTop directly from the root. The binding is built only if every child is
 * found; otherwise bind throws naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DataBackupItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageView1;

  /**
   * The same object as the root returned by getRoot, not a separate child view.
   */
  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final TextView txtContent;

  @NonNull
  public final TextView txtPath;

  @NonNull
  public final TextView txtSize;

  @NonNull
  public final TextView txtTime;

  /**
   * rootView and layoutTop receive the same reference from bind.
   */
  private DataBackupItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageView1,
      @NonNull LinearLayout layoutTop, @NonNull TextView txtContent, @NonNull TextView txtPath,
      @NonNull TextView txtSize, @NonNull TextView txtTime) {
    this.rootView = rootView;
    this.imageView1 = imageView1;
    this.layoutTop = layoutTop;
    this.txtContent = txtContent;
    this.txtPath = txtPath;
    this.txtSize = txtSize;
    this.txtTime = txtTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the row gets no layout params from a list or container.
   */
  @NonNull
  public static DataBackupItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing the list's parent with false lets the row take that parent's layout params without
   * attaching it, which is the usual pattern for list row inflation. addView runs only when asked,
   * and a null parent then throws.
   */
  @NonNull
  public static DataBackupItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_backup_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Five id lookups run in order around the root assignment. A null result breaks out with id
   * naming that view, so only the first missing view is reported.
   */
  @NonNull
  public static DataBackupItemBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      // layoutTop is the root itself, so there is no lookup and no null check. Because the cast
      // happens here, a root that is not a LinearLayout throws ClassCastException before
      // txtContent and the later ids are checked.
      LinearLayout layoutTop = (LinearLayout) rootView;

      id = R.id.txtContent;
      TextView txtContent = rootView.findViewById(id);
      if (txtContent == null) {
        break missingId;
      }

      id = R.id.txtPath;
      TextView txtPath = rootView.findViewById(id);
      if (txtPath == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      id = R.id.txtTime;
      TextView txtTime = rootView.findViewById(id);
      if (txtTime == null) {
        break missingId;
      }

      // Passes the root twice, once as rootView and once as layoutTop, after all five lookups have
      // succeeded.
      return new DataBackupItemBinding((LinearLayout) rootView, imageView1, layoutTop, txtContent,
          txtPath, txtSize, txtTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
