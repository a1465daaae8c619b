/*
 * Wraps the activity_add_region layout, a LinearLayout with import and save buttons plus two text
 * fields, and exposes them as typed final fields. Both inflate overloads end in bind, which checks
 * btnImport, btnSave, editName and editNumber in that order and builds the binding only when all
 * four are found. A failed lookup throws a NullPointerException that names the missing ID.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityAddRegionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnImport;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText editName;

  @NonNull
  public final EditText editNumber;

  private ActivityAddRegionBinding(@NonNull LinearLayout rootView, @NonNull Button btnImport,
      @NonNull Button btnSave, @NonNull EditText editName, @NonNull EditText editNumber) {
    this.rootView = rootView;
    this.btnImport = btnImport;
    this.btnSave = btnSave;
    this.editName = editName;
    this.editNumber = editNumber;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment; with no container, the root's
    // layout_ attributes produce no LayoutParams.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddRegionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater hands back the inflated root instead of the parent, so bind
    // receives the layout's own top view. The flag is applied by the addView below.
    View root = inflater.inflate(R.layout.activity_add_region, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddRegionBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view and reports its ID.
    int id;
    missingId: {
      // Lookups run in a fixed order: if both btnImport and btnSave were missing, only btnImport
      // would be reported, because it is checked first.
      id = R.id.btnImport;
      Button btnImport = rootView.findViewById(id);
      if (btnImport == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editName;
      EditText editName = rootView.findViewById(id);
      if (editName == null) {
        break missingId;
      }

      id = R.id.editNumber;
      EditText editNumber = rootView.findViewById(id);
      if (editNumber == null) {
        break missingId;
      }

      // The cast to LinearLayout runs only after all four lookups succeed, so a root of another
      // type surfaces as ClassCastException only when no view is missing.
      return new ActivityAddRegionBinding((LinearLayout) rootView, btnImport, btnSave, editName,
          editNumber);
    }
    // getResourceName turns the numeric id into its package:type/entry name for the message, and
    // throws Resources.NotFoundException if id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
