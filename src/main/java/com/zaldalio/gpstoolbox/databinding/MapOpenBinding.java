/*
 * Holds typed references to the views of a map screen layout whose root is a RelativeLayout, plus
 * a nested binding for a compass subtree. Both inflate overloads end in bind. bind looks up
 * sixteen IDs in a fixed order, wraps the compass view in LayoutMapCompassBinding, and builds the
 * instance only if every lookup succeeds. Otherwise it throws with the resource name of the first
 * missing ID. The references are public final fields set once by the private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapOpenBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout bmapView;

  @NonNull
  public final TextView btnLoc;

  @NonNull
  public final TextView btnMapType;

  @NonNull
  public final Button btnOfflineCancle;

  @NonNull
  public final Button btnOfflineClear;

  @NonNull
  public final ImageView btnOfflineCloseTips;

  @NonNull
  public final Button btnOfflineOk;

  @NonNull
  public final TextView btnOfflineOpen;

  @NonNull
  public final ImageButton btnZoomin;

  @NonNull
  public final ImageButton btnZoomout;

  @NonNull
  public final LinearLayout layBtns;

  @NonNull
  public final LinearLayout layOffline;

  @NonNull
  public final LinearLayout layOfflineTips;

  /**
   * Holds a binding object rather than a View, so callers reach the compass views through it; it
   * is built from the view found under layout_map_compass.
   */
  @NonNull
  public final LayoutMapCompassBinding layoutMapCompass;

  @NonNull
  public final ProgressBar progressBarFrag;

  @NonNull
  public final TextView tvGaodeNumber;

  /**
   * Private, so only bind creates instances, and only after every lookup has returned non-null.
   */
  private MapOpenBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout bmapView,
      @NonNull TextView btnLoc, @NonNull TextView btnMapType, @NonNull Button btnOfflineCancle,
      @NonNull Button btnOfflineClear, @NonNull ImageView btnOfflineCloseTips,
      @NonNull Button btnOfflineOk, @NonNull TextView btnOfflineOpen, @NonNull ImageButton btnZoomin,
      @NonNull ImageButton btnZoomout, @NonNull LinearLayout layBtns,
      @NonNull LinearLayout layOffline, @NonNull LinearLayout layOfflineTips,
      @NonNull LayoutMapCompassBinding layoutMapCompass, @NonNull ProgressBar progressBarFrag,
      @NonNull TextView tvGaodeNumber) {
    this.rootView = rootView;
    this.bmapView = bmapView;
    this.btnLoc = btnLoc;
    this.btnMapType = btnMapType;
    this.btnOfflineCancle = btnOfflineCancle;
    this.btnOfflineClear = btnOfflineClear;
    this.btnOfflineCloseTips = btnOfflineCloseTips;
    this.btnOfflineOk = btnOfflineOk;
    this.btnOfflineOpen = btnOfflineOpen;
    this.btnZoomin = btnZoomin;
    this.btnZoomout = btnZoomout;
    this.layBtns = layBtns;
    this.layOffline = layOffline;
    this.layOfflineTips = layOfflineTips;
    this.layoutMapCompass = layoutMapCompass;
    this.progressBarFrag = progressBarFrag;
    this.tvGaodeNumber = tvGaodeNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapOpenBinding inflate(@NonNull LayoutInflater inflater) {
    // Null parent and no attachment: the returned root is detached, and the caller must add it to
    // a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapOpenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, so the returned view is the layout's own root and not the
    // parent. The parent is passed only so the root gets matching layout params.
    View root = inflater.inflate(R.layout.map_open, parent, false);
    // A true attachToParent with a null parent fails at addView, so callers must pair true with a
    // real parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapOpenBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so it still names the failed ID after a break.
    int id;
    // Any null lookup breaks to the throw after this block. The order of the steps decides which
    // missing ID is reported when several are absent.
    missingId: {
      id = R.id.bmapView;
      RelativeLayout bmapView = rootView.findViewById(id);
      if (bmapView == null) {
        break missingId;
      }

      id = R.id.btnLoc;
      TextView btnLoc = rootView.findViewById(id);
      if (btnLoc == null) {
        break missingId;
      }

      id = R.id.btnMapType;
      TextView btnMapType = rootView.findViewById(id);
      if (btnMapType == null) {
        break missingId;
      }

      id = R.id.btnOfflineCancle;
      Button btnOfflineCancle = rootView.findViewById(id);
      if (btnOfflineCancle == null) {
        break missingId;
      }

      id = R.id.btnOfflineClear;
      Button btnOfflineClear = rootView.findViewById(id);
      if (btnOfflineClear == null) {
        break missingId;
      }

      id = R.id.btnOfflineCloseTips;
      ImageView btnOfflineCloseTips = rootView.findViewById(id);
      if (btnOfflineCloseTips == null) {
        break missingId;
      }

      id = R.id.btnOfflineOk;
      Button btnOfflineOk = rootView.findViewById(id);
      if (btnOfflineOk == null) {
        break missingId;
      }

      id = R.id.btnOfflineOpen;
      TextView btnOfflineOpen = rootView.findViewById(id);
      if (btnOfflineOpen == null) {
        break missingId;
      }

      id = R.id.btnZoomin;
      ImageButton btnZoomin = rootView.findViewById(id);
      if (btnZoomin == null) {
        break missingId;
      }

      id = R.id.btnZoomout;
      ImageButton btnZoomout = rootView.findViewById(id);
      if (btnZoomout == null) {
        break missingId;
      }

      id = R.id.layBtns;
      LinearLayout layBtns = rootView.findViewById(id);
      if (layBtns == null) {
        break missingId;
      }

      id = R.id.layOffline;
      LinearLayout layOffline = rootView.findViewById(id);
      if (layOffline == null) {
        break missingId;
      }

      id = R.id.layOfflineTips;
      LinearLayout layOfflineTips = rootView.findViewById(id);
      if (layOfflineTips == null) {
        break missingId;
      }

      id = R.id.layout_map_compass;
      // Fetched as a plain View because it is not stored directly; it is only handed to the nested
      // binding's bind.
      View layoutMapCompass = rootView.findViewById(id);
      if (layoutMapCompass == null) {
        break missingId;
      }
      // The nested binding is built as soon as its root is found, before progressBarFrag and
      // tv_gaode_number are checked. If either of those is missing, this object is dropped and the
      // exception below is thrown instead.
      LayoutMapCompassBinding binding_layoutMapCompass = LayoutMapCompassBinding.bind(layoutMapCompass);

      id = R.id.progressBarFrag;
      ProgressBar progressBarFrag = rootView.findViewById(id);
      if (progressBarFrag == null) {
        break missingId;
      }

      id = R.id.tv_gaode_number;
      TextView tvGaodeNumber = rootView.findViewById(id);
      if (tvGaodeNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the view passed to bind is not a RelativeLayout,
      // even after all sixteen lookups succeeded.
      return new MapOpenBinding((RelativeLayout) rootView, bmapView, btnLoc, btnMapType,
          btnOfflineCancle, btnOfflineClear, btnOfflineCloseTips, btnOfflineOk, btnOfflineOpen,
          btnZoomin, btnZoomout, layBtns, layOffline, layOfflineTips, binding_layoutMapCompass,
          progressBarFrag, tvGaodeNumber);
    }
    // Converts the failed numeric ID into its package-qualified resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Signals the missing view at bind time, before any caller could touch a null reference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
