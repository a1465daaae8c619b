/*
 * Gives typed access to the views of the folders_list layout through one object holding final
 * fields. inflate builds the layout and passes its root to bind, and callers may also call bind on
 * an existing view. bind finds fourteen children by id in field order and builds the binding
 * through the private constructor only when all are present; otherwise it throws naming the first
 * absent id. The layout shares most of its ids with files_list, differing in btnCancel and btnOk.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class FoldersListBinding implements ViewBinding {
  /**
   * Holds the root exactly as bind received it, cast to RelativeLayout, and is returned unchanged
   * by getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The public fields mirror the ids bind resolves, so adding a view to this binding means adding
   * a field, a constructor parameter and a lookup step together.
   */
  @NonNull
  public final Button btnCancel;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final Button btnQq;

  @NonNull
  public final Button btnReturn;

  @NonNull
  public final Button btnSDCard;

  @NonNull
  public final Button btnTim;

  @NonNull
  public final Button btnWeixin;

  @NonNull
  public final TextView empty1Layout;

  @NonNull
  public final ListView listFileBrowser;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout tabBtnGroup;

  @NonNull
  public final RelativeLayout tabFileBrowser;

  @NonNull
  public final LinearLayout tabTop1;

  @NonNull
  public final TextView title;

  private FoldersListBinding(@NonNull RelativeLayout rootView, @NonNull Button btnCancel,
      @NonNull Button btnOk, @NonNull Button btnQq, @NonNull Button btnReturn,
      @NonNull Button btnSDCard, @NonNull Button btnTim, @NonNull Button btnWeixin,
      @NonNull TextView empty1Layout, @NonNull ListView listFileBrowser,
      @NonNull LinearLayout listFooter, @NonNull RelativeLayout tabBtnGroup,
      @NonNull RelativeLayout tabFileBrowser, @NonNull LinearLayout tabTop1,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnOk = btnOk;
    this.btnQq = btnQq;
    this.btnReturn = btnReturn;
    this.btnSDCard = btnSDCard;
    this.btnTim = btnTim;
    this.btnWeixin = btnWeixin;
    this.empty1Layout = empty1Layout;
    this.listFileBrowser = listFileBrowser;
    this.listFooter = listFooter;
    this.tabBtnGroup = tabBtnGroup;
    this.tabFileBrowser = tabFileBrowser;
    this.tabTop1 = tabTop1;
    this.title = title;
  }

  /**
   * The covariant RelativeLayout return lets callers treat the root as that layout type directly.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to calling the three-argument form with no parent and no attaching, so the returned
   * root is detached and its layout_ attributes are left unresolved.
   */
  @NonNull
  public static FoldersListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FoldersListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here; the parent, when given, only supplies layout params, and
    // the next step adds the view. Attaching inside the inflate call would make it return the
    // parent instead of the layout's root.
    View root = inflater.inflate(R.layout.folders_list, parent, false);
    // A true flag with a null parent reaches addView on null, so callers that attach must pass a
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Ids such as R.id.btnQq are the same int constants that FilesListBinding uses, but each lookup
   * only searches rootView's own subtree, so both layouts can reuse them without clashing.
   */
  @NonNull
  public static FoldersListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnCancel;
      // A view found under this id but not of type Button causes a ClassCastException at this
      // assignment, because the null check covers only absence.
      Button btnCancel = rootView.findViewById(id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.btnQq;
      Button btnQq = rootView.findViewById(id);
      if (btnQq == null) {
        break missingId;
      }

      id = R.id.btnReturn;
      Button btnReturn = rootView.findViewById(id);
      if (btnReturn == null) {
        break missingId;
      }

      id = R.id.btnSDCard;
      Button btnSDCard = rootView.findViewById(id);
      if (btnSDCard == null) {
        break missingId;
      }

      id = R.id.btnTim;
      Button btnTim = rootView.findViewById(id);
      if (btnTim == null) {
        break missingId;
      }

      id = R.id.btnWeixin;
      Button btnWeixin = rootView.findViewById(id);
      if (btnWeixin == null) {
        break missingId;
      }

      id = R.id.empty1_layout;
      TextView empty1Layout = rootView.findViewById(id);
      if (empty1Layout == null) {
        break missingId;
      }

      id = R.id.listFileBrowser;
      ListView listFileBrowser = rootView.findViewById(id);
      if (listFileBrowser == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.tabBtnGroup;
      RelativeLayout tabBtnGroup = rootView.findViewById(id);
      if (tabBtnGroup == null) {
        break missingId;
      }

      id = R.id.tabFileBrowser;
      RelativeLayout tabFileBrowser = rootView.findViewById(id);
      if (tabFileBrowser == null) {
        break missingId;
      }

      id = R.id.tabTop1;
      LinearLayout tabTop1 = rootView.findViewById(id);
      if (tabTop1 == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      // The RelativeLayout cast comes last, after all fourteen lookups have succeeded.
      return new FoldersListBinding((RelativeLayout) rootView, btnCancel, btnOk, btnQq, btnReturn,
          btnSDCard, btnTim, btnWeixin, empty1Layout, listFileBrowser, listFooter, tabBtnGroup,
          tabFileBrowser, tabTop1, title);
    }
    // The label-break sends control here with id still holding the constant of the failed lookup;
    // getResourceName turns that into a readable package:id/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
