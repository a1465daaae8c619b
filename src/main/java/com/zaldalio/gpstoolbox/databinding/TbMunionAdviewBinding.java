/*
 * Binds four views of the tb_munion_adview layout, a ProgressBar, two containers and a TextView,
 * under a LinearLayout root, to typed public fields. The inflate overloads share one path that
 * inflates detached, optionally attaches to the parent and then calls bind, which throws at the
 * first view absent from the tree.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class TbMunionAdviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final RelativeLayout progressFrame;

  @NonNull
  public final LinearLayout promoterFrame;

  @NonNull
  public final TextView statusMsg;

  /**
   * Only bind calls this constructor, after every lookup succeeded, so all fields are set to
   * non-null views.
   */
  private TbMunionAdviewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar loading,
      @NonNull RelativeLayout progressFrame, @NonNull LinearLayout promoterFrame,
      @NonNull TextView statusMsg) {
    this.rootView = rootView;
    this.loading = loading;
    this.progressFrame = progressFrame;
    this.promoterFrame = promoterFrame;
    this.statusMsg = statusMsg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TbMunionAdviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TbMunionAdviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while keeping attachToRoot false lets the parent supply layout parameters
    // without the inflater adding the view; the attach step below does that instead.
    View root = inflater.inflate(R.layout.tb_munion_adview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TbMunionAdviewBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view so its ID can be reported.
    int id;
    missingId: {
      id = R.id.loading;
      ProgressBar loading = rootView.findViewById(id);
      if (loading == null) {
        break missingId;
      }

      // Reached only if loading was found; a missing progress_frame leaves id at this value for
      // the error message.
      id = R.id.progress_frame;
      RelativeLayout progressFrame = rootView.findViewById(id);
      if (progressFrame == null) {
        break missingId;
      }

      id = R.id.promoter_frame;
      LinearLayout promoterFrame = rootView.findViewById(id);
      if (promoterFrame == null) {
        break missingId;
      }

      id = R.id.status_msg;
      TextView statusMsg = rootView.findViewById(id);
      if (statusMsg == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for any other root type.
      return new TbMunionAdviewBinding((LinearLayout) rootView, loading, progressFrame,
          promoterFrame, statusMsg);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
