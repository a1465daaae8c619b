/*
 * Binds the dialog_upload_progress layout: a RelativeLayout root with two buttons, a finish bar
 * LinearLayout, and area, line, point and title texts. Callers get a binding either by inflating
 * the layout or by binding an existing root. bind resolves seven ids in a fixed order. On the
 * first null it jumps out of the labeled block, leaving id set to that view's id for the error
 * message.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogUploadProgressBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  /**
   * A LinearLayout field, so the lookup casts to it; an ll_finish_bar view of a different type
   * throws ClassCastException in bind.
   */
  @NonNull
  public final LinearLayout llFinishBar;

  @NonNull
  public final TextView tvArea;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvPoint;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; instances come only from bind, which passes each view after its null check.
   */
  private DialogUploadProgressBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnCancel, @NonNull Button btnOk, @NonNull LinearLayout llFinishBar,
      @NonNull TextView tvArea, @NonNull TextView tvLine, @NonNull TextView tvPoint,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.llFinishBar = llFinishBar;
    this.tvArea = tvArea;
    this.tvLine = tvLine;
    this.tvPoint = tvPoint;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): the result is a detached root without parent
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogUploadProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so inflate returns the layout root. Adding it to parent afterwards keeps
    // bind working on that root. attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_upload_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogUploadProgressBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_ok;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.ll_finish_bar;
      LinearLayout llFinishBar = rootView.findViewById(id);
      if (llFinishBar == null) {
        break missingId;
      }

      // Lookup order decides what is reported: with tv_area and tv_point both absent, id still
      // equals R.id.tv_area when the break runs.
      id = R.id.tv_area;
      TextView tvArea = rootView.findViewById(id);
      if (tvArea == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = rootView.findViewById(id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = rootView.findViewById(id);
      if (tvPoint == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      return new DialogUploadProgressBinding((RelativeLayout) rootView, btnCancel, btnOk,
          llFinishBar, tvArea, tvLine, tvPoint, tvTitle);
    }
    // Yields a name like com.zaldalio.gpstoolbox:id/tv_point, which identifies the layout entry
    // to restore.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
