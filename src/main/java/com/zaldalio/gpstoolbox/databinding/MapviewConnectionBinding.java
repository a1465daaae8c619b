/*
 * Holds references to the views of the mapview_connection layout so callers can reach them without
 * repeated lookups. The inflate overloads create the layout and pass its root to bind. bind
 * resolves each required child by id in a fixed order, throws on the first one absent, and then
 * builds the holder. The root is stored twice, privately behind getRoot and publicly as
 * layoutConnection, so both refer to the same object. All fields are final and set only by the
 * private constructor.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapviewConnectionBinding implements ViewBinding {
  /**
   * The bound root, returned by getRoot; bind requires it to be a ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton btnCloseConnection;

  @NonNull
  public final ImageButton btnConnectionBack;

  @NonNull
  public final ImageButton btnConnectionDelete;

  @NonNull
  public final ImageButton btnConnectionSave;

  /**
   * Never a separate child: bind fills it from the root itself rather than from a lookup, so it is
   * the same object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout layoutConnection;

  @NonNull
  public final LinearLayout llTop;

  @NonNull
  public final TextView popSiteCount;

  @NonNull
  public final TextView popSiteLineLen;

  /**
   * A Guideline only serves as an anchor for constraints of other views and draws nothing, yet
   * bind still requires it to be present.
   */
  @NonNull
  public final Guideline rlayoutTopConnectionGuideline;

  @NonNull
  public final TextView tips;

  private MapviewConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton btnCloseConnection, @NonNull ImageButton btnConnectionBack,
      @NonNull ImageButton btnConnectionDelete, @NonNull ImageButton btnConnectionSave,
      @NonNull ConstraintLayout layoutConnection, @NonNull LinearLayout llTop,
      @NonNull TextView popSiteCount, @NonNull TextView popSiteLineLen,
      @NonNull Guideline rlayoutTopConnectionGuideline, @NonNull TextView tips) {
    this.rootView = rootView;
    this.btnCloseConnection = btnCloseConnection;
    this.btnConnectionBack = btnConnectionBack;
    this.btnConnectionDelete = btnConnectionDelete;
    this.btnConnectionSave = btnConnectionSave;
    this.layoutConnection = layoutConnection;
    this.llTop = llTop;
    this.popSiteCount = popSiteCount;
    this.popSiteLineLen = popSiteLineLen;
    this.rlayoutTopConnectionGuideline = rlayoutTopConnectionGuideline;
    this.tips = tips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapviewConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the root unattached and without parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapviewConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so parent only supplies layout params; addView does the
    // attaching, and with attachToParent true a null parent throws there.
    View root = inflater.inflate(R.layout.mapview_connection, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapviewConnectionBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Every lookup records its id before searching, so breaking out leaves id naming the missing
    // view. A found view of the wrong class fails earlier, with ClassCastException from the typed
    // assignment.
    missingId: {
      id = R.id.btnCloseConnection;
      ImageButton btnCloseConnection = rootView.findViewById(id);
      if (btnCloseConnection == null) {
        break missingId;
      }

      id = R.id.btnConnectionBack;
      ImageButton btnConnectionBack = rootView.findViewById(id);
      if (btnConnectionBack == null) {
        break missingId;
      }

      id = R.id.btnConnectionDelete;
      ImageButton btnConnectionDelete = rootView.findViewById(id);
      if (btnConnectionDelete == null) {
        break missingId;
      }

      id = R.id.btnConnectionSave;
      ImageButton btnConnectionSave = rootView.findViewById(id);
      if (btnConnectionSave == null) {
        break missingId;
      }

      // The root is taken by casting, not searched for, and this cast runs before the remaining
      // lookups. A root that is not a ConstraintLayout therefore fails here with
      // ClassCastException even when ll_top and later ids are present.
      ConstraintLayout layoutConnection = (ConstraintLayout) rootView;

      // Resource ids keep their underscores while field names drop them, so the lookup must use
      // ll_top.
      id = R.id.ll_top;
      LinearLayout llTop = rootView.findViewById(id);
      if (llTop == null) {
        break missingId;
      }

      id = R.id.popSiteCount;
      TextView popSiteCount = rootView.findViewById(id);
      if (popSiteCount == null) {
        break missingId;
      }

      id = R.id.popSiteLineLen;
      TextView popSiteLineLen = rootView.findViewById(id);
      if (popSiteLineLen == null) {
        break missingId;
      }

      id = R.id.rlayoutTopConnection_guideline;
      Guideline rlayoutTopConnectionGuideline = rootView.findViewById(id);
      if (rlayoutTopConnectionGuideline == null) {
        break missingId;
      }

      id = R.id.tips;
      TextView tips = rootView.findViewById(id);
      if (tips == null) {
        break missingId;
      }

      // Casts the same root again, so this cast cannot fail once the cast for layoutConnection has
      // passed.
      return new MapviewConnectionBinding((ConstraintLayout) rootView, btnCloseConnection,
          btnConnectionBack, btnConnectionDelete, btnConnectionSave, layoutConnection, llTop,
          popSiteCount, popSiteLineLen, rlayoutTopConnectionGuideline, tips);
    }
    // Example: if every view but tips is found, id holds R.id.tips and the message ends with a
    // resource name such as ...:id/tips.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
