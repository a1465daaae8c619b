/*
 * Binds dialog_receive_activation, a ConstraintLayout root with a confirm Button, a horizontal
 * line view and a message TextView. Both inflate overloads feed the inflated root into bind. bind
 * finds the three children once and returns a binding whose public final fields cannot be
 * reassigned. If any child is missing, no binding is created and a NullPointerException names that
 * child.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogReceiveActivationBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  /**
   * The horizontal line is typed as plain View, so only View methods are available on it without a
   * cast.
   */
  @NonNull
  public final View horizontalLine;

  @NonNull
  public final TextView tvMessage;

  private DialogReceiveActivationBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button btnConfirm, @NonNull View horizontalLine, @NonNull TextView tvMessage) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.horizontalLine = horizontalLine;
    this.tvMessage = tvMessage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogReceiveActivationBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload is the same as calling the three-argument inflate with no parent and no
    // attach, which returns a detached root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogReceiveActivationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and adding the view afterwards means root is always the layout's
    // own top view, which is what bind expects to receive.
    View root = inflater.inflate(R.layout.dialog_receive_activation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogReceiveActivationBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // btn_confirm is checked first, then horizontal_line, then tv_message. A layout missing
    // horizontal_line and tv_message therefore reports only horizontal_line.
    missingId: {
      Button btnConfirm = rootView.findViewById(R.id.btn_confirm);
      if (btnConfirm == null) {
        id = R.id.btn_confirm;
        break missingId;
      }
      View horizontalLine = rootView.findViewById(R.id.horizontal_line);
      if (horizontalLine == null) {
        id = R.id.horizontal_line;
        break missingId;
      }
      TextView tvMessage = rootView.findViewById(R.id.tv_message);
      if (tvMessage == null) {
        id = R.id.tv_message;
        break missingId;
      }
      // The cast requires a ConstraintLayout root; it is reached only after all three children
      // were found.
      return new DialogReceiveActivationBinding((ConstraintLayout) rootView, btnConfirm,
          horizontalLine, tvMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
