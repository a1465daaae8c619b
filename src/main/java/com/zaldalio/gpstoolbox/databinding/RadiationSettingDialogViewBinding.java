/*
 * Wraps the radiation_setting_dialog_view layout, giving typed access to its two buttons, check
 * box and text field. inflate builds the tree and passes its root to bind. bind finds each child
 * by id and either returns an instance with all four fields set or throws, naming the first absent
 * id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class RadiationSettingDialogViewBinding implements ViewBinding {
  /**
   * Must be a LinearLayout, since bind casts the root it receives to that type before
   * constructing.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final CheckBox chkAlert;

  @NonNull
  public final EditText txtSpeedAlert;

  private RadiationSettingDialogViewBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnClose, @NonNull Button btnSave, @NonNull CheckBox chkAlert,
      @NonNull EditText txtSpeedAlert) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.btnSave = btnSave;
    this.chkAlert = chkAlert;
    this.txtSpeedAlert = txtSpeedAlert;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RadiationSettingDialogViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RadiationSettingDialogViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that the return value is the inflated view itself; a true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.radiation_setting_dialog_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks btnClose, btnSave, chkAlert and txtSpeedAlert in that order; for example, with both
   * chkAlert and txtSpeedAlert absent, the message names chkAlert.
   */
  @NonNull
  public static RadiationSettingDialogViewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnClose;
      Button btnClose = (Button) rootView.findViewById(id);
      if (btnClose == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = (Button) rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.chkAlert;
      CheckBox chkAlert = (CheckBox) rootView.findViewById(id);
      if (chkAlert == null) {
        break missingId;
      }

      id = R.id.txtSpeedAlert;
      EditText txtSpeedAlert = (EditText) rootView.findViewById(id);
      if (txtSpeedAlert == null) {
        break missingId;
      }

      // Reached only when all four views exist and each matched its cast.
      return new RadiationSettingDialogViewBinding((LinearLayout) rootView, btnClose, btnSave,
          chkAlert, txtSpeedAlert);
    }
    // Resolves the id of the failed lookup into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
