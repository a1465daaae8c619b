/*
 * Binds the map_view_electirc_activity layout, giving typed access to its root ConstraintLayout
 * and sixteen child views. The flow is the same as in the other bindings: inflate builds the tree,
 * bind finds each child by id in a fixed order, and the private constructor stores the results in
 * final fields. A single missing id stops binding with a NullPointerException that names that id,
 * so no partly filled binding is ever returned.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapViewElectircActivityBinding implements ViewBinding {
  /**
   * Root view handed to bind, kept as a ConstraintLayout after the cast in bind.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final ImageButton btnCancelSearch;

  /**
   * Typed as ImageView, not a Button, so it has no button text even though the name starts with
   * btn.
   */
  @NonNull
  public final ImageView btnLocation;

  @NonNull
  public final Button btnSearch;

  @NonNull
  public final CheckBox checkBoxShowName;

  @NonNull
  public final EditText etLocation;

  /**
   * Typed as a ConstraintLayout here, unlike the FrameLayout of the same id in the trace layout
   * binding, so each binding's field type follows its own layout.
   */
  @NonNull
  public final ConstraintLayout fragment1;

  @NonNull
  public final ImageButton imgFavMark;

  @NonNull
  public final ImageButton imgMessure;

  @NonNull
  public final ImageButton imgSelectToShow;

  @NonNull
  public final LinearLayout layExpend;

  /**
   * Both ViewStub fields reference the stubs, not what they inflate; after a stub is inflated it
   * leaves the hierarchy, so calling bind again on the same root would then fail at that id.
   */
  @NonNull
  public final ViewStub layoutDistance;

  @NonNull
  public final RelativeLayout rlayoutButtom;

  @NonNull
  public final ConstraintLayout rlayoutTop;

  @NonNull
  public final ViewStub rlayoutTopConnection;

  @NonNull
  public final Guideline toolbarTopGuideline;

  /**
   * Only bind calls this, after every lookup has succeeded, which is what makes the NonNull marks
   * on the fields hold.
   */
  private MapViewElectircActivityBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnBack,
      @NonNull ImageButton btnCancelSearch, @NonNull ImageView btnLocation, @NonNull Button btnSearch,
      @NonNull CheckBox checkBoxShowName, @NonNull EditText etLocation,
      @NonNull ConstraintLayout fragment1, @NonNull ImageButton imgFavMark,
      @NonNull ImageButton imgMessure, @NonNull ImageButton imgSelectToShow,
      @NonNull LinearLayout layExpend, @NonNull ViewStub layoutDistance,
      @NonNull RelativeLayout rlayoutButtom, @NonNull ConstraintLayout rlayoutTop,
      @NonNull ViewStub rlayoutTopConnection, @NonNull Guideline toolbarTopGuideline) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnCancelSearch = btnCancelSearch;
    this.btnLocation = btnLocation;
    this.btnSearch = btnSearch;
    this.checkBoxShowName = checkBoxShowName;
    this.etLocation = etLocation;
    this.fragment1 = fragment1;
    this.imgFavMark = imgFavMark;
    this.imgMessure = imgMessure;
    this.imgSelectToShow = imgSelectToShow;
    this.layExpend = layExpend;
    this.layoutDistance = layoutDistance;
    this.rlayoutButtom = rlayoutButtom;
    this.rlayoutTop = rlayoutTop;
    this.rlayoutTopConnection = rlayoutTopConnection;
    this.toolbarTopGuideline = toolbarTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapViewElectircActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the root is left detached for the caller to
    // attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapViewElectircActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; passing false keeps the return value equal to the
    // layout root, which bind needs to cast and search.
    View root = inflater.inflate(R.layout.map_view_electirc_activity, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise addView throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapViewElectircActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each lookup writes id before searching, so on a break id still holds the id that failed;
    // e.g. if etLocation is absent, the five views checked before it are found and the error names
    // etLocation.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      id = R.id.btnCancelSearch;
      ImageButton btnCancelSearch = rootView.findViewById(id);
      if (btnCancelSearch == null) {
        break missingId;
      }

      id = R.id.btnLocation;
      ImageView btnLocation = rootView.findViewById(id);
      if (btnLocation == null) {
        break missingId;
      }

      id = R.id.btnSearch;
      Button btnSearch = rootView.findViewById(id);
      if (btnSearch == null) {
        break missingId;
      }

      id = R.id.checkBoxShowName;
      CheckBox checkBoxShowName = rootView.findViewById(id);
      if (checkBoxShowName == null) {
        break missingId;
      }

      id = R.id.etLocation;
      EditText etLocation = rootView.findViewById(id);
      if (etLocation == null) {
        break missingId;
      }

      id = R.id.fragment1;
      ConstraintLayout fragment1 = rootView.findViewById(id);
      if (fragment1 == null) {
        break missingId;
      }

      id = R.id.img_fav_mark;
      ImageButton imgFavMark = rootView.findViewById(id);
      if (imgFavMark == null) {
        break missingId;
      }

      id = R.id.img_messure;
      ImageButton imgMessure = rootView.findViewById(id);
      if (imgMessure == null) {
        break missingId;
      }

      id = R.id.img_select_to_show;
      ImageButton imgSelectToShow = rootView.findViewById(id);
      if (imgSelectToShow == null) {
        break missingId;
      }

      id = R.id.lay_expend;
      LinearLayout layExpend = rootView.findViewById(id);
      if (layExpend == null) {
        break missingId;
      }

      id = R.id.layoutDistance;
      ViewStub layoutDistance = rootView.findViewById(id);
      if (layoutDistance == null) {
        break missingId;
      }

      id = R.id.rlayoutButtom;
      RelativeLayout rlayoutButtom = rootView.findViewById(id);
      if (rlayoutButtom == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      ConstraintLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.rlayoutTopConnection;
      ViewStub rlayoutTopConnection = rootView.findViewById(id);
      if (rlayoutTopConnection == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      // ClassCastException is thrown here if the root is not a ConstraintLayout, even when every
      // child was found.
      return new MapViewElectircActivityBinding((ConstraintLayout) rootView, btnBack, btnCancelSearch,
          btnLocation, btnSearch, checkBoxShowName, etLocation, fragment1, imgFavMark, imgMessure,
          imgSelectToShow, layExpend, layoutDistance, rlayoutButtom, rlayoutTop,
          rlayoutTopConnection, toolbarTopGuideline);
    }
    // Converts the numeric id into its resource name only on failure, keeping the success path
    // free of resource string lookups.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
