/*
 * Holds the views of dialog_list_layout as public final fields: a RelativeLayout root, title and
 * message text, a ListView, a LinearLayout, two buttons and a line view. inflate builds the tree
 * and passes it to bind. bind looks up each of the seven IDs once and either returns a fully
 * populated binding or throws. Callers can therefore use every field without null checks, and the
 * fields never change after construction.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogListLayoutBinding implements ViewBinding {
  /**
   * This field is private and exposed only through getRoot, whose return type here is
   * RelativeLayout rather than plain View.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final LinearLayout llBottom;

  @NonNull
  public final ListView lvMsg;

  @NonNull
  public final TextView tvMsg;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View vLine;

  private DialogListLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull LinearLayout llBottom, @NonNull ListView lvMsg,
      @NonNull TextView tvMsg, @NonNull TextView tvTitle, @NonNull View vLine) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.llBottom = llBottom;
    this.lvMsg = lvMsg;
    this.tvMsg = tvMsg;
    this.tvTitle = tvTitle;
    this.vLine = vLine;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with attach false even when parent is given, so parent only supplies
    // layout parameters. Adding happens in the following step, and only when attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogListLayoutBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // The IDs are checked in order: btn_cancel, btn_confirm, ll_bottom, lv_msg, tv_msg, tv_title,
    // vLine. If btn_confirm and vLine were both missing, id would be R.id.btn_confirm and the loop
    // of checks would stop there, so only that name appears in the message.
    missingId: {
      Button btnCancel = rootView.findViewById(R.id.btn_cancel);
      if (btnCancel == null) {
        id = R.id.btn_cancel;
        break missingId;
      }
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }
      LinearLayout llBottom = rootView.findViewById(R.id.ll_bottom);
      if (llBottom == null) {
        id = R.id.ll_bottom;
        break missingId;
      }
      ListView lvMsg = rootView.findViewById(R.id.lv_msg);
      if (lvMsg == null) {
        id = R.id.lv_msg;
        break missingId;
      }
      TextView tvMsg = rootView.findViewById(R.id.tv_msg);
      if (tvMsg == null) {
        id = R.id.tv_msg;
        break missingId;
      }
      TextView tvTitle = rootView.findViewById(R.id.tv_title);
      if (tvTitle == null) {
        id = R.id.tv_title;
        break missingId;
      }
      View vLine = rootView.findViewById(R.id.vLine);
      if (vLine == null) {
        id = R.id.vLine;
        break missingId;
      }
      // This line is reached only after all seven lookups succeed. The cast requires the root to
      // be a RelativeLayout.
      return new DialogListLayoutBinding((RelativeLayout) rootView, btnCancel, btnConfirm, llBottom,
          lvMsg, tvMsg, tvTitle, vLine);
    }
    // Only a failed lookup reaches this point; the ID is converted to its resource name and thrown
    // as a NullPointerException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
