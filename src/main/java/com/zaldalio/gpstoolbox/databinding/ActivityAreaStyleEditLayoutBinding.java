/*
 * Holds the views of the area style editing screen and gives typed access to them. The screen has
 * a seek bar, save and delete buttons, color and line-width inputs, and their container rows.
 * Instances come from the inflate overloads or from bind. bind is the single place where views are
 * looked up and checked, and it stops with an exception at the first id that is absent.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.seekbar.SignSeekBar;

/**
 * Only the static methods here can create an instance, because the constructor is private.
 */
public final class ActivityAreaStyleEditLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The field keeps the capital S of its Ssb_bgtran resource id and holds the SignSeekBar type
   * from the app's seekbar package, so bind fails if the view with that id is not of that class.
   */
  @NonNull
  public final SignSeekBar SsbBgtran;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final Button btnSave;

  /**
   * Declared as TextView, not EditText, unlike edtLineWidth, so only the line-width field is typed
   * for editable text input.
   */
  @NonNull
  public final TextView editColor;

  @NonNull
  public final TextView editLineColor;

  @NonNull
  public final EditText edtLineWidth;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final LinearLayout llLineColor;

  @NonNull
  public final LinearLayout llLineTran;

  @NonNull
  public final LinearLayout llLineWidth;

  /**
   * Here a RelativeLayout, whereas the area info binding's field of the same name is a
   * ConstraintLayout, so code that handles both screens cannot share a typed reference.
   */
  @NonNull
  public final RelativeLayout rlayoutTop;

  private ActivityAreaStyleEditLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull SignSeekBar SsbBgtran, @NonNull Button btnDelete, @NonNull Button btnSave,
      @NonNull TextView editColor, @NonNull TextView editLineColor, @NonNull EditText edtLineWidth,
      @NonNull LinearLayout listFooter, @NonNull LinearLayout llLineColor,
      @NonNull LinearLayout llLineTran, @NonNull LinearLayout llLineWidth,
      @NonNull RelativeLayout rlayoutTop) {
    this.rootView = rootView;
    this.SsbBgtran = SsbBgtran;
    this.btnDelete = btnDelete;
    this.btnSave = btnSave;
    this.editColor = editColor;
    this.editLineColor = editLineColor;
    this.edtLineWidth = edtLineWidth;
    this.listFooter = listFooter;
    this.llLineColor = llLineColor;
    this.llLineTran = llLineTran;
    this.llLineWidth = llLineWidth;
    this.rlayoutTop = rlayoutTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAreaStyleEditLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because it is then used directly for
   * addView.
   */
  @NonNull
  public static ActivityAreaStyleEditLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root, which bind below
    // needs, while parent still supplies suitable layout params.
    View root = inflater.inflate(R.layout.activity_area_style_edit_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Finds eleven required children in the order written and throws for the first one absent. All
   * lookups go through findViewById on rootView, so the views must sit in that root's subtree.
   */
  @NonNull
  public static ActivityAreaStyleEditLayoutBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.Ssb_bgtran;
      SignSeekBar SsbBgtran = rootView.findViewById(id);
      if (SsbBgtran == null) {
        break missingId;
      }

      id = R.id.btnDelete;
      Button btnDelete = rootView.findViewById(id);
      if (btnDelete == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editColor;
      TextView editColor = rootView.findViewById(id);
      if (editColor == null) {
        break missingId;
      }

      id = R.id.editLineColor;
      TextView editLineColor = rootView.findViewById(id);
      if (editLineColor == null) {
        break missingId;
      }

      id = R.id.edt_line_width;
      EditText edtLineWidth = rootView.findViewById(id);
      if (edtLineWidth == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.ll_line_color;
      LinearLayout llLineColor = rootView.findViewById(id);
      if (llLineColor == null) {
        break missingId;
      }

      id = R.id.ll_line_tran;
      LinearLayout llLineTran = rootView.findViewById(id);
      if (llLineTran == null) {
        break missingId;
      }

      id = R.id.ll_line_width;
      LinearLayout llLineWidth = rootView.findViewById(id);
      if (llLineWidth == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      // Reached only after all lookups succeed; the cast requires the layout's root element to be
      // a RelativeLayout and otherwise throws ClassCastException.
      return new ActivityAreaStyleEditLayoutBinding((RelativeLayout) rootView, SsbBgtran, btnDelete,
          btnSave, editColor, editLineColor, edtLineWidth, listFooter, llLineColor, llLineTran,
          llLineWidth, rlayoutTop);
    }
    // id still holds the lookup that failed, so the message names the one view that is absent, in
    // package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
