/*
 * Binds the views of the fragment_bank_datas layout (three Buttons, an ImageView, a LinearLayout,
 * a RecyclerView and a TextView) to final fields. Both inflate overloads end in bind, which checks
 * each id in turn and throws on the first one absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FragmentBankDatasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnCancel;

  @NonNull
  public final ImageView btnDone;

  @NonNull
  public final Button btnSelAll;

  @NonNull
  public final Button btnSelBefore;

  @NonNull
  public final LinearLayout llAction;

  @NonNull
  public final RecyclerView rvData;

  @NonNull
  public final TextView txtSelSize;

  /**
   * Called only from bind once all seven lookups succeed, so every field is non-null.
   */
  private FragmentBankDatasBinding(@NonNull LinearLayout rootView, @NonNull Button btnCancel,
      @NonNull ImageView btnDone, @NonNull Button btnSelAll, @NonNull Button btnSelBefore,
      @NonNull LinearLayout llAction, @NonNull RecyclerView rvData, @NonNull TextView txtSelSize) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnDone = btnDone;
    this.btnSelAll = btnSelAll;
    this.btnSelBefore = btnSelBefore;
    this.llAction = llAction;
    this.rvData = rvData;
    this.txtSelSize = txtSelSize;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBankDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false gives the root layout params from parent while keeping the
    // returned view the layout root; attachToParent true needs a non-null parent for the addView
    // call.
    View root = inflater.inflate(R.layout.fragment_bank_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBankDatasBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.btnCancel;
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      // btnDone is bound as an ImageView, so the view under this id must be one, or the assignment
      // throws ClassCastException.
      id = R.id.btnDone;
      ImageView btnDone = rootView.findViewById(id);
      if (btnDone == null) {
        break missingId;
      }

      id = R.id.btnSelAll;
      Button btnSelAll = rootView.findViewById(id);
      if (btnSelAll == null) {
        break missingId;
      }

      id = R.id.btnSelBefore;
      Button btnSelBefore = rootView.findViewById(id);
      if (btnSelBefore == null) {
        break missingId;
      }

      id = R.id.ll_action;
      LinearLayout llAction = rootView.findViewById(id);
      if (llAction == null) {
        break missingId;
      }

      id = R.id.rv_data;
      RecyclerView rvData = rootView.findViewById(id);
      if (rvData == null) {
        break missingId;
      }

      id = R.id.txtSelSize;
      TextView txtSelSize = rootView.findViewById(id);
      if (txtSelSize == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast; llAction is a separate LinearLayout found
      // by its own id.
      return new FragmentBankDatasBinding((LinearLayout) rootView, btnCancel, btnDone, btnSelAll,
          btnSelBefore, llAction, rvData, txtSelSize);
    }
    // The id left from the failed lookup becomes its full resource name in the message, as in the
    // company form binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
