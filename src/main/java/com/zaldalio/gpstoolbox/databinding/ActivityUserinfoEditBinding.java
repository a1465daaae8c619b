/*
 * Binds the activity_userinfo_edit layout, rooted at a RelativeLayout, to typed final fields for
 * seven of its views. The inflate overloads create the tree from R.layout.activity_userinfo_edit
 * and delegate to bind. bind checks each id in turn and throws a NullPointerException naming the
 * first missing one. The view at relativeTop is wrapped by TopBarLayoutBinding.bind, so that field
 * holds a nested binding instead of a view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * A view binding class for the {@code activity_userinfo_edit.xml} layout resource.
 */
public final class ActivityUserinfoEditBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSave;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView iv1;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final RelativeLayout r1;

  @NonNull
  public final TopBarLayoutBinding relativeTop;

  @NonNull
  public final TextView tv1;

  /**
   * Private; reached only from bind once all seven lookups have returned non-null views.
   */
  private ActivityUserinfoEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSave,
      @NonNull EditText etName, @NonNull ImageView iv1, @NonNull ImageView ivHeader,
      @NonNull RelativeLayout r1, @NonNull TopBarLayoutBinding relativeTop, @NonNull TextView tv1) {
    this.rootView = rootView;
    this.btnSave = btnSave;
    this.etName = etName;
    this.iv1 = iv1;
    this.ivHeader = ivHeader;
    this.r1 = r1;
    this.relativeTop = relativeTop;
    this.tv1 = tv1;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned root is detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserinfoEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_userinfo_edit, parent, false);
    // A true attachToParent needs a non-null parent, else addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserinfoEditBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.btn_save;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.et_name;
      // Typed as EditText, so a view of another class at et_name makes this assignment throw a
      // ClassCastException instead of breaking to the throw below.
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.iv1;
      ImageView iv1 = rootView.findViewById(id);
      if (iv1 == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = rootView.findViewById(id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.r1;
      RelativeLayout r1 = rootView.findViewById(id);
      if (r1 == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      View relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }
      // Called only after the null check above, so the nested bind never receives null; its own
      // exceptions pass straight out of this method.
      TopBarLayoutBinding binding_relativeTop = TopBarLayoutBinding.bind(relativeTop);

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      return new ActivityUserinfoEditBinding((RelativeLayout) rootView, btnSave, etName, iv1,
          ivHeader, r1, binding_relativeTop, tv1);
    }
    // id still holds the last id assigned, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
