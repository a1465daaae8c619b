/*
 * Wraps the scan_layout layout so that callers get its sixteen child views, including the custom
 * ScanView, as typed final fields. inflate creates the tree from the layout resource and passes
 * its root to bind. bind looks up each child by id in a fixed order and returns a complete
 * instance, or throws naming the first id that could not be found. Instances are built only
 * through bind, so a caller never sees a partly filled binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.view.ScanView;

public final class ScanLayoutBinding implements ViewBinding {
  /**
   * The layout root; bind casts its argument to RelativeLayout, so the layout's top element must
   * be one.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout AdLinearLayout;

  @NonNull
  public final Button btnMap;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSwitch;

  @NonNull
  public final ImageView imgCompass;

  @NonNull
  public final ImageView imgCompassNavi;

  @NonNull
  public final ImageView imgNeedle;

  @NonNull
  public final LinearLayout listFooter;

  @NonNull
  public final RelativeLayout rlayoutTop;

  /**
   * Custom view from the app's view package; the view with this id must be a ScanView or a
   * subclass, or the cast in bind throws ClassCastException.
   */
  @NonNull
  public final ScanView scanView;

  @NonNull
  public final TextView textDegree;

  @NonNull
  public final TextView textDistance;

  @NonNull
  public final TextView textLocation;

  @NonNull
  public final TextView textName;

  @NonNull
  public final TextView textUseTotal;

  @NonNull
  public final TextView txtTitle;

  /**
   * Private constructor that only bind calls, and only after every argument has passed its null
   * check, which is what keeps the NonNull annotations true.
   */
  private ScanLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout AdLinearLayout, @NonNull Button btnMap, @NonNull Button btnPhoto,
      @NonNull Button btnSwitch, @NonNull ImageView imgCompass, @NonNull ImageView imgCompassNavi,
      @NonNull ImageView imgNeedle, @NonNull LinearLayout listFooter,
      @NonNull RelativeLayout rlayoutTop, @NonNull ScanView scanView,
      @NonNull TextView textDegree, @NonNull TextView textDistance,
      @NonNull TextView textLocation, @NonNull TextView textName, @NonNull TextView textUseTotal,
      @NonNull TextView txtTitle) {
    this.rootView = rootView;
    this.AdLinearLayout = AdLinearLayout;
    this.btnMap = btnMap;
    this.btnPhoto = btnPhoto;
    this.btnSwitch = btnSwitch;
    this.imgCompass = imgCompass;
    this.imgCompassNavi = imgCompassNavi;
    this.imgNeedle = imgNeedle;
    this.listFooter = listFooter;
    this.rlayoutTop = rlayoutTop;
    this.scanView = scanView;
    this.textDegree = textDegree;
    this.textDistance = textDistance;
    this.textLocation = textLocation;
    this.textName = textName;
    this.textUseTotal = textUseTotal;
    this.txtTitle = txtTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means the root gets no container layout parameters and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ScanLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the inflater return the layout's own root, which
    // bind needs; passing the parent still supplies layout parameters for it.
    View root = inflater.inflate(R.layout.scan_layout, parent, false);
    // Manual attach after inflation; a true flag with a null parent throws at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches rootView and its descendants with findViewById, from AdLinearLayout through txtTitle
   * in field order, stopping at the first null.
   */
  @NonNull
  public static ScanLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if both imgNeedle and textName are absent, id holds R.id.imgNeedle at the break, so
    // only imgNeedle is named in the exception.
    missingId: {
      id = R.id.AdLinearLayout;
      LinearLayout AdLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (AdLinearLayout == null) {
        break missingId;
      }

      id = R.id.btnMap;
      Button btnMap = (Button) rootView.findViewById(id);
      if (btnMap == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = (Button) rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSwitch;
      Button btnSwitch = (Button) rootView.findViewById(id);
      if (btnSwitch == null) {
        break missingId;
      }

      id = R.id.imgCompass;
      ImageView imgCompass = (ImageView) rootView.findViewById(id);
      if (imgCompass == null) {
        break missingId;
      }

      id = R.id.imgCompassNavi;
      ImageView imgCompassNavi = (ImageView) rootView.findViewById(id);
      if (imgCompassNavi == null) {
        break missingId;
      }

      id = R.id.imgNeedle;
      ImageView imgNeedle = (ImageView) rootView.findViewById(id);
      if (imgNeedle == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = (LinearLayout) rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = (RelativeLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.scanView;
      ScanView scanView = (ScanView) rootView.findViewById(id);
      if (scanView == null) {
        break missingId;
      }

      id = R.id.textDegree;
      TextView textDegree = (TextView) rootView.findViewById(id);
      if (textDegree == null) {
        break missingId;
      }

      id = R.id.textDistance;
      TextView textDistance = (TextView) rootView.findViewById(id);
      if (textDistance == null) {
        break missingId;
      }

      id = R.id.textLocation;
      TextView textLocation = (TextView) rootView.findViewById(id);
      if (textLocation == null) {
        break missingId;
      }

      id = R.id.textName;
      TextView textName = (TextView) rootView.findViewById(id);
      if (textName == null) {
        break missingId;
      }

      id = R.id.textUseTotal;
      TextView textUseTotal = (TextView) rootView.findViewById(id);
      if (textUseTotal == null) {
        break missingId;
      }

      id = R.id.txtTitle;
      TextView txtTitle = (TextView) rootView.findViewById(id);
      if (txtTitle == null) {
        break missingId;
      }

      // Reached only when all sixteen views were found and each matched its expected type.
      return new ScanLayoutBinding((RelativeLayout) rootView, AdLinearLayout, btnMap, btnPhoto,
          btnSwitch, imgCompass, imgCompassNavi, imgNeedle, listFooter, rlayoutTop, scanView,
          textDegree, textDistance, textLocation, textName, textUseTotal, txtTitle);
    }
    // getResourceName gives the package:type/entry form of the failed id for a readable error.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException because the matching non-null field would otherwise be empty.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
