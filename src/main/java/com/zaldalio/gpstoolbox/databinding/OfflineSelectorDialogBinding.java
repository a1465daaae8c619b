/*
 * Wraps an inflated offline_selector_dialog view tree: a LinearLayout root with an EditText, a
 * TableLayout and a TextView. The inflate overloads inflate detached and optionally attach before
 * calling bind. bind verifies each child by id and returns a binding only when all are present.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class OfflineSelectorDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText dtFileName;

  @NonNull
  public final TableLayout tableLayout;

  @NonNull
  public final TextView txtSize;

  private OfflineSelectorDialogBinding(@NonNull LinearLayout rootView,
      @NonNull EditText dtFileName, @NonNull TableLayout tableLayout, @NonNull TextView txtSize) {
    this.rootView = rootView;
    this.dtFileName = dtFileName;
    this.tableLayout = tableLayout;
    this.txtSize = txtSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static OfflineSelectorDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With a null parent and attachToParent false, the root is built without parent layout params.
   * This suits a dialog that supplies its own container.
   */
  @NonNull
  public static OfflineSelectorDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.offline_selector_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a LinearLayout. The lookups run in field order, so dtFileName is checked
   * first.
   */
  @NonNull
  public static OfflineSelectorDialogBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.dtFileName;
      EditText dtFileName = rootView.findViewById(id);
      if (dtFileName == null) {
        break missingId;
      }

      id = R.id.tableLayout;
      TableLayout tableLayout = rootView.findViewById(id);
      if (tableLayout == null) {
        break missingId;
      }

      id = R.id.txtSize;
      TextView txtSize = rootView.findViewById(id);
      if (txtSize == null) {
        break missingId;
      }

      return new OfflineSelectorDialogBinding((LinearLayout) rootView, dtFileName, tableLayout,
          txtSize);
    }
    // For example, if dtFileName and tableLayout are found but txtSize is not, the message names
    // txtSize.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
