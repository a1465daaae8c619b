/*
 * Binds the dialog_datepick layout, a LinearLayout with six NumberPicker fields, one each for
 * year, month, day, hour, minute and second, plus confirm and cancel buttons. Callers set up and
 * read the pickers through the public fields. inflate passes the new root to bind. bind checks all
 * eight ids and throws on the first missing one, so every field of a returned binding is non-null.
 * The root must be a LinearLayout.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DialogDatepickBinding implements ViewBinding {
  /**
   * The LinearLayout root returned by getRoot; the eight public fields are its descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final NumberPicker npDay;

  @NonNull
  public final NumberPicker npHour;

  @NonNull
  public final NumberPicker npMinute;

  @NonNull
  public final NumberPicker npMonth;

  @NonNull
  public final NumberPicker npSecond;

  @NonNull
  public final NumberPicker npYear;

  /**
   * Private, so bind is the only way to create a binding, and it calls this only after every
   * lookup succeeds.
   */
  private DialogDatepickBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnConfirm, @NonNull NumberPicker npDay, @NonNull NumberPicker npHour,
      @NonNull NumberPicker npMinute, @NonNull NumberPicker npMonth, @NonNull NumberPicker npSecond,
      @NonNull NumberPicker npYear) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.npDay = npDay;
    this.npHour = npHour;
    this.npMinute = npMinute;
    this.npMonth = npMonth;
    this.npSecond = npSecond;
    this.npYear = npYear;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no container layout params; this suits a dialog's
   * content view.
   */
  @NonNull
  public static DialogDatepickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent supplies layout params during inflation, but attaching happens only through the
   * explicit addView, which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DialogDatepickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_datepick, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The lookups follow the alphabetical order of the ids, not the year-to-second order of the
   * pickers: the buttons first, then np_day, np_hour, np_minute, np_month, np_second and np_year.
   * So if np_year and np_month are both missing, the error names np_month.
   */
  @NonNull
  public static DialogDatepickBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.btn_cancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.np_day;
      // Each picker must really be a NumberPicker, because the generic findViewById result is cast
      // at this assignment; a different view class throws ClassCastException.
      NumberPicker npDay = rootView.findViewById(id);
      if (npDay == null) {
        break missingId;
      }

      id = R.id.np_hour;
      NumberPicker npHour = rootView.findViewById(id);
      if (npHour == null) {
        break missingId;
      }

      id = R.id.np_minute;
      NumberPicker npMinute = rootView.findViewById(id);
      if (npMinute == null) {
        break missingId;
      }

      id = R.id.np_month;
      NumberPicker npMonth = rootView.findViewById(id);
      if (npMonth == null) {
        break missingId;
      }

      id = R.id.np_second;
      NumberPicker npSecond = rootView.findViewById(id);
      if (npSecond == null) {
        break missingId;
      }

      id = R.id.np_year;
      NumberPicker npYear = rootView.findViewById(id);
      if (npYear == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root cast requires a LinearLayout.
      return new DialogDatepickBinding((LinearLayout) rootView, btnCancel, btnConfirm, npDay,
          npHour, npMinute, npMonth, npSecond, npYear);
    }
    // id holds the id of the failed lookup at this point, so the resource name in the message
    // identifies that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
