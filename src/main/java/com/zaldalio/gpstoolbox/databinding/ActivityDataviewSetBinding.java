/*
 * Holds typed references to activity_dataview_set, which has a RadioGroup with two RadioButtons
 * and a top bar under a LinearLayout root. inflate builds the tree and calls bind. bind looks up
 * each child by id and wraps the top bar view in a TopBarTeamBinding. It then either builds the
 * holder or throws, naming the first absent id.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class ActivityDataviewSetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton rbAll;

  @NonNull
  public final RadioButton rbSelf;

  @NonNull
  public final RadioGroup rgDataview;

  /**
   * A nested binding built from the view under R.id.rlayoutTop, so the top bar's own children are
   * reached through it.
   */
  @NonNull
  public final TopBarTeamBinding rlayoutTop;

  private ActivityDataviewSetBinding(@NonNull LinearLayout rootView, @NonNull RadioButton rbAll,
      @NonNull RadioButton rbSelf, @NonNull RadioGroup rgDataview,
      @NonNull TopBarTeamBinding rlayoutTop) {
    this.rootView = rootView;
    this.rbAll = rbAll;
    this.rbSelf = rbSelf;
    this.rgDataview = rgDataview;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDataviewSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDataviewSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached so that root is the layout's root and not parent; attaching is done
    // below and requires a non-null parent.
    View root = inflater.inflate(R.layout.activity_dataview_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDataviewSetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.rb_all;
      RadioButton rbAll = (RadioButton) rootView.findViewById(id);
      if (rbAll == null) {
        break missingId;
      }

      id = R.id.rb_self;
      RadioButton rbSelf = (RadioButton) rootView.findViewById(id);
      if (rbSelf == null) {
        break missingId;
      }

      id = R.id.rg_dataview;
      RadioGroup rgDataview = (RadioGroup) rootView.findViewById(id);
      if (rgDataview == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      // Found as a plain View since only the nested binding is kept. The null check runs before
      // TopBarTeamBinding.bind, and anything that call throws leaves bind without the missing-id
      // message.
      View rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }
      TopBarTeamBinding binding_rlayoutTop = TopBarTeamBinding.bind(rlayoutTop);

      return new ActivityDataviewSetBinding((LinearLayout) rootView, rbAll, rbSelf, rgDataview,
          binding_rlayoutTop);
    }
    // Reached only after a break. For example, with rb_self absent, id is R.id.rb_self and
    // getResourceName yields a name ending in id/rb_self for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
