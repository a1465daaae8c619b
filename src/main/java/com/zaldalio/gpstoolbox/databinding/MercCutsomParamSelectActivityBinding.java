/*
 * Holds typed references to the views of the merc_cutsom_param_select_activity layout: back and
 * confirm buttons and a ListView, under a LinearLayout root. The inflate overloads inflate that
 * layout and call bind. bind checks the three ids in order and constructs the instance only if all
 * are found.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MercCutsomParamSelectActivityBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final ListView lvParam;

  private MercCutsomParamSelectActivityBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnBack, @NonNull Button btnConfirm, @NonNull ListView lvParam) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnConfirm = btnConfirm;
    this.lvParam = lvParam;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MercCutsomParamSelectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflated with no parent, so the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MercCutsomParamSelectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes layout params here; attaching is done by addView, which needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.merc_cutsom_param_select_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MercCutsomParamSelectActivityBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so that a missing view can be reported by name.
    int id;
    // A break leaves id at the first id whose lookup returned null. The throw below reports it,
    // and the remaining lookups are skipped.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btn_confirm;
      Button btnConfirm = rootView.findViewById(id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lv_param;
      ListView lvParam = rootView.findViewById(id);
      if (lvParam == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout.
      return new MercCutsomParamSelectActivityBinding((LinearLayout) rootView, btnBack, btnConfirm,
          lvParam);
    }
    // Converts the failed id to its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
