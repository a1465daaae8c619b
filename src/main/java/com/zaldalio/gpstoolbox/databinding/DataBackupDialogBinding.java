/*
 * Binds the data_backup_dialog layout, a ScrollView whose views are seven check boxes, a name text
 * field and a LinearLayout container. Callers read the check box states and the entered name
 * through the public fields. inflate feeds the new root to bind. bind finds the nine views by id
 * in a fixed order and throws on the first one that is missing, so every field of a returned
 * binding is set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class DataBackupDialogBinding implements ViewBinding {
  /**
   * The ScrollView root returned by getRoot; the nine public fields are its descendants.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final CheckBox ckArea0;

  @NonNull
  public final CheckBox ckLine0;

  @NonNull
  public final CheckBox ckLine1;

  @NonNull
  public final CheckBox ckSite0;

  @NonNull
  public final CheckBox ckSite1;

  @NonNull
  public final CheckBox ckTrace0;

  @NonNull
  public final CheckBox ckTrace1;

  /**
   * The only editable field in this layout; callers read its text through this reference.
   */
  @NonNull
  public final EditText etName;

  /**
   * Found by id as a descendant here, whereas in DataBackupItemBinding the field of the same name
   * is the root itself.
   */
  @NonNull
  public final LinearLayout layoutTop;

  private DataBackupDialogBinding(@NonNull ScrollView rootView, @NonNull CheckBox ckArea0,
      @NonNull CheckBox ckLine0, @NonNull CheckBox ckLine1, @NonNull CheckBox ckSite0,
      @NonNull CheckBox ckSite1, @NonNull CheckBox ckTrace0, @NonNull CheckBox ckTrace1,
      @NonNull EditText etName, @NonNull LinearLayout layoutTop) {
    this.rootView = rootView;
    this.ckArea0 = ckArea0;
    this.ckLine0 = ckLine0;
    this.ckLine1 = ckLine1;
    this.ckSite0 = ckSite0;
    this.ckSite1 = ckSite1;
    this.ckTrace0 = ckTrace0;
    this.ckTrace1 = ckTrace1;
    this.etName = etName;
    this.layoutTop = layoutTop;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the root gets no container layout params; this suits use as a
   * dialog's content view.
   */
  @NonNull
  public static DataBackupDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The parent only supplies layout params during inflation. Attaching is done separately with
   * addView, which throws on a null parent when attachToParent is true.
   */
  @NonNull
  public static DataBackupDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.data_backup_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The check boxes are looked up first, then etName and layoutTop. For example, if both ckSite1
   * and etName are missing, the break happens at ckSite1, so the error names only ckSite1.
   */
  @NonNull
  public static DataBackupDialogBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    missingId: {
      id = R.id.ckArea0;
      CheckBox ckArea0 = rootView.findViewById(id);
      if (ckArea0 == null) {
        break missingId;
      }

      id = R.id.ckLine0;
      CheckBox ckLine0 = rootView.findViewById(id);
      if (ckLine0 == null) {
        break missingId;
      }

      id = R.id.ckLine1;
      CheckBox ckLine1 = rootView.findViewById(id);
      if (ckLine1 == null) {
        break missingId;
      }

      id = R.id.ckSite0;
      CheckBox ckSite0 = rootView.findViewById(id);
      if (ckSite0 == null) {
        break missingId;
      }

      id = R.id.ckSite1;
      CheckBox ckSite1 = rootView.findViewById(id);
      if (ckSite1 == null) {
        break missingId;
      }

      id = R.id.ckTrace0;
      CheckBox ckTrace0 = rootView.findViewById(id);
      if (ckTrace0 == null) {
        break missingId;
      }

      id = R.id.ckTrace1;
      CheckBox ckTrace1 = rootView.findViewById(id);
      if (ckTrace1 == null) {
        break missingId;
      }

      id = R.id.etName;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      LinearLayout layoutTop = rootView.findViewById(id);
      if (layoutTop == null) {
        break missingId;
      }

      // Built only after all nine lookups succeed. The root cast requires a ScrollView and throws
      // ClassCastException otherwise.
      return new DataBackupDialogBinding((ScrollView) rootView, ckArea0, ckLine0, ckLine1, ckSite0,
          ckSite1, ckTrace0, ckTrace1, etName, layoutTop);
    }
    // id still holds the id whose lookup returned null, so getResourceName names that view in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
