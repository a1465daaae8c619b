/*
 * Wraps one inflated offline_list_item view tree, holding its root LinearLayout and typed
 * references to the buttons, labels, icons, progress bar and nested layouts inside it, so callers
 * avoid repeated id lookups. Both inflate overloads inflate the layout detached, optionally add it
 * to a parent, and then hand the root to bind. bind finds each required child by id under that
 * root and builds the object only when all of them are present. If one is missing, it throws a
 * NullPointerException that names that id. All fields are final and set once, so rebinding a
 * different row view means calling bind again.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineListItemBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the root to that class, which lets getRoot return it
   * without a further cast.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDelete;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final TextView btnStartStop;

  @NonNull
  public final TextView btnView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivArrow;

  @NonNull
  public final LinearLayout layoutButtom;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvPath;

  @NonNull
  public final TextView tvSize;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so that instances come only from bind, after every child reference has been checked
   * for null.
   */
  private OfflineListItemBinding(@NonNull LinearLayout rootView, @NonNull TextView btnDelete,
      @NonNull TextView btnSend, @NonNull TextView btnStartStop, @NonNull TextView btnView,
      @NonNull ImageView imageView, @NonNull ImageView ivArrow, @NonNull LinearLayout layoutButtom,
      @NonNull ConstraintLayout layoutTop, @NonNull ProgressBar progressBar,
      @NonNull TextView tvLevel, @NonNull TextView tvPath, @NonNull TextView tvSize,
      @NonNull TextView tvTime, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.btnSend = btnSend;
    this.btnStartStop = btnStartStop;
    this.btnView = btnView;
    this.imageView = imageView;
    this.ivArrow = ivArrow;
    this.layoutButtom = layoutButtom;
    this.layoutTop = layoutTop;
    this.progressBar = progressBar;
    this.tvLevel = tvLevel;
    this.tvPath = tvPath;
    this.tvSize = tvSize;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes no parent, so the root gets no layout params from a container and stays detached until
   * the caller adds it somewhere.
   */
  @NonNull
  public static OfflineListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * LayoutInflater uses parent only to build the root's layout params, because attaching is forced
   * off there and done by hand below. With attachToParent true, parent must be non-null or addView
   * throws a NullPointerException.
   */
  @NonNull
  public static OfflineListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the root is attached, so if a child is missing the exception is thrown while
    // the root is already inside parent.
    return bind(root);
  }

  /**
   * Accepts any view whose subtree holds these ids, such as an already-inflated list row. The root
   * itself must be a LinearLayout, or the cast at the end throws a ClassCastException.
   */
  @NonNull
  public static OfflineListItemBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    // findViewById searches rootView and all its descendants. Each typed assignment assumes the
    // view's class, so a view with the right id but another class fails with a ClassCastException
    // rather than reaching the break.
    missingId: {
      id = R.id.btnDelete;
      TextView btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSend;
      TextView btnSend = rootView.findViewById(id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.btnStartStop;
      TextView btnStartStop = rootView.findViewById(id);
      if (btnStartStop == null) {
        break missingId;
      }

      id = R.id.btnView;
      TextView btnView = rootView.findViewById(id);
      if (btnView == null) {
        break missingId;
      }

      id = R.id.imageView;
      ImageView imageView = rootView.findViewById(id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.iv_arrow;
      ImageView ivArrow = rootView.findViewById(id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.layoutButtom;
      LinearLayout layoutButtom = rootView.findViewById(id);
      if (layoutButtom == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.tv_level;
      TextView tvLevel = rootView.findViewById(id);
      if (tvLevel == null) {
        break missingId;
      }

      id = R.id.tv_path;
      TextView tvPath = rootView.findViewById(id);
      if (tvPath == null) {
        break missingId;
      }

      id = R.id.tv_size;
      TextView tvSize = rootView.findViewById(id);
      if (tvSize == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when every lookup above returned a view, so all constructor arguments are
      // non-null.
      return new OfflineListItemBinding((LinearLayout) rootView, btnDelete, btnSend, btnStartStop,
          btnView, imageView, ivArrow, layoutButtom, layoutTop, progressBar, tvLevel, tvPath,
          tvSize, tvTime, tvTitle);
    }
    // For example, if tv_size is the first absent view, id still holds R.id.tv_size and the
    // message names only it, even when tv_time and tv_title are absent too. getResourceName
    // renders the id in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
