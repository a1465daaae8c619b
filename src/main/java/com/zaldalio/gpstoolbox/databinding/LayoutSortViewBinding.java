/*
 * Gives typed access to the two text views of the layout_sort_view layout, whose root is a
 * CardView; inflate creates the tree and bind resolves tv_sort_date then tv_sort_name, throwing on
 * the first absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
* A view binding for {@link android.view.View} tied to a layout resource file.
*/
public final class LayoutSortViewBinding implements ViewBinding {
  /**
   * Cast from the view given to bind, so that view must be a CardView or bind throws
   * ClassCastException.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvSortDate;

  @NonNull
  public final TextView tvSortName;

  private LayoutSortViewBinding(@NonNull CardView rootView, @NonNull TextView tvSortDate,
      @NonNull TextView tvSortName) {
    this.rootView = rootView;
    this.tvSortDate = tvSortDate;
    this.tvSortName = tvSortName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutSortViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutSortViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout parameters here; attachToParent true requires a non-null parent
    // for addView.
    View root = inflater.inflate(R.layout.layout_sort_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutSortViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_sort_date;
      TextView tvSortDate = rootView.findViewById(id);
      if (tvSortDate == null) {
        break missingId;
      }

      id = R.id.tv_sort_name;
      TextView tvSortName = rootView.findViewById(id);
      if (tvSortName == null) {
        break missingId;
      }

      return new LayoutSortViewBinding((CardView) rootView, tvSortDate, tvSortName);
    }
    // id still holds the failed lookup, tv_sort_name when only the date view exists, and its full
    // resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
