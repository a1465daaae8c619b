/*
 * Gives typed access to the views of the activity_bank_statistical layout, which is rooted in a
 * RelativeLayout. inflate creates the tree and forwards its root to bind. bind looks up six
 * children in a fixed order, wraps the included top bar in its own TopBarLayoutBinding, and then
 * builds the instance. The first child not found ends the lookup with a NullPointerException
 * naming its resource.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityBankStatisticalBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ExpandableListView elvData;

  /**
   * Holds the binding object for the top bar rather than a raw view; the bar's child views are
   * reached through this object.
   */
  @NonNull
  public final TopBarLayoutBinding relativeTop;

  @NonNull
  public final RelativeLayout rlTotal;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvRate;

  @NonNull
  public final TextView tvTotal;

  private ActivityBankStatisticalBinding(@NonNull RelativeLayout rootView,
      @NonNull ExpandableListView elvData, @NonNull TopBarLayoutBinding relativeTop,
      @NonNull RelativeLayout rlTotal, @NonNull TextView tv1, @NonNull TextView tvRate,
      @NonNull TextView tvTotal) {
    this.rootView = rootView;
    this.elvData = elvData;
    this.relativeTop = relativeTop;
    this.rlTotal = rlTotal;
    this.tv1 = tv1;
    this.tvRate = tvRate;
    this.tvTotal = tvTotal;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankStatisticalBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment, so the returned root stands alone until the caller places it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankStatisticalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params. Attachment, which needs a non-null parent,
    // happens afterwards through addView, so the returned view is always the inflated root.
    View root = inflater.inflate(R.layout.activity_bank_statistical, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankStatisticalBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup below follows one pattern: set id, search, and break on null so the code after
    // the block can report id.
    missingId: {
      id = R.id.elv_data;
      ExpandableListView elvData = (ExpandableListView) rootView.findViewById(id);
      if (elvData == null) {
        break missingId;
      }

      id = R.id.relativeTop;
      // Looked up as a plain View with no cast, because it is handed to TopBarLayoutBinding.bind
      // rather than stored directly.
      View relativeTop = rootView.findViewById(id);
      if (relativeTop == null) {
        break missingId;
      }
      // Built before the remaining lookups, so if a later view is missing this nested binding is
      // discarded along with the exception.
      TopBarLayoutBinding binding_relativeTop = TopBarLayoutBinding.bind(relativeTop);

      id = R.id.rl_total;
      RelativeLayout rlTotal = (RelativeLayout) rootView.findViewById(id);
      if (rlTotal == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = (TextView) rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_rate;
      TextView tvRate = (TextView) rootView.findViewById(id);
      if (tvRate == null) {
        break missingId;
      }

      id = R.id.tv_total;
      TextView tvTotal = (TextView) rootView.findViewById(id);
      if (tvTotal == null) {
        break missingId;
      }

      // Requires the root to be a RelativeLayout; otherwise the cast throws ClassCastException.
      return new ActivityBankStatisticalBinding((RelativeLayout) rootView, elvData,
          binding_relativeTop, rlTotal, tv1, tvRate, tvTotal);
    }
    // id still holds the value set just before the failed lookup: if only tv_rate is missing, the
    // message is built from R.id.tv_rate.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
