/*
 * Gives typed access to a title bar built from the layout_status_bar layout: back and menu images,
 * a menu text, a title, a bottom divider, an inner ConstraintLayout and a guideline. Creation goes
 * through inflate, then bind, which resolves the seven children by id in a fixed order and returns
 * a binding only if all exist, otherwise throwing with the first missing name. The
 * toolbar_top_guideline id is the same one LayoutLocationInfoBinding resolves.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
* A view binding for {@link android.view.View} tied to a layout resource file.
*/
public final class LayoutStatusBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView layoutStatusBarBack;

  /**
   * Typed as plain View, so any view class with this id satisfies bind.
   */
  @NonNull
  public final View layoutStatusBarBottomLine;

  @NonNull
  public final ImageView layoutStatusBarRightMenuIv;

  @NonNull
  public final TextView layoutStatusBarRightMenuTv;

  /**
   * Found with findViewById, which also checks the root itself, so if the top element carries this
   * id this field and rootView are the same object.
   */
  @NonNull
  public final ConstraintLayout layoutStatusBarRoot;

  @NonNull
  public final TextView layoutStatusBarTitle;

  @NonNull
  public final Guideline toolbarTopGuideline;

  private LayoutStatusBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView layoutStatusBarBack,
      @NonNull View layoutStatusBarBottomLine, @NonNull ImageView layoutStatusBarRightMenuIv,
      @NonNull TextView layoutStatusBarRightMenuTv,
      @NonNull ConstraintLayout layoutStatusBarRoot, @NonNull TextView layoutStatusBarTitle,
      @NonNull Guideline toolbarTopGuideline) {
    this.rootView = rootView;
    this.layoutStatusBarBack = layoutStatusBarBack;
    this.layoutStatusBarBottomLine = layoutStatusBarBottomLine;
    this.layoutStatusBarRightMenuIv = layoutStatusBarRightMenuIv;
    this.layoutStatusBarRightMenuTv = layoutStatusBarRightMenuTv;
    this.layoutStatusBarRoot = layoutStatusBarRoot;
    this.layoutStatusBarTitle = layoutStatusBarTitle;
    this.toolbarTopGuideline = toolbarTopGuideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutStatusBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps attachment under the flag below while parent, if given, still
    // shapes the layout parameters; a true flag with a null parent throws at addView.
    View root = inflater.inflate(R.layout.layout_status_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutStatusBarBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break leaves the missing one here: with no
    // layout_status_bar_right_menu_tv, the first three lookups pass, that id is reported and the
    // rest stay unchecked.
    missingId: {
      id = R.id.layout_status_bar_back;
      ImageView layoutStatusBarBack = rootView.findViewById(id);
      if (layoutStatusBarBack == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_bottom_line;
      View layoutStatusBarBottomLine = rootView.findViewById(id);
      if (layoutStatusBarBottomLine == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_right_menu_iv;
      ImageView layoutStatusBarRightMenuIv = rootView.findViewById(id);
      if (layoutStatusBarRightMenuIv == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_right_menu_tv;
      TextView layoutStatusBarRightMenuTv = rootView.findViewById(id);
      if (layoutStatusBarRightMenuTv == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_root;
      ConstraintLayout layoutStatusBarRoot = rootView.findViewById(id);
      if (layoutStatusBarRoot == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_title;
      TextView layoutStatusBarTitle = rootView.findViewById(id);
      if (layoutStatusBarTitle == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      // The cast requires the top element to be a ConstraintLayout; a different type throws
      // ClassCastException instead of the missing-view error.
      return new LayoutStatusBarBinding((ConstraintLayout) rootView,
          layoutStatusBarBack, layoutStatusBarBottomLine, layoutStatusBarRightMenuIv,
          layoutStatusBarRightMenuTv, layoutStatusBarRoot, layoutStatusBarTitle, toolbarTopGuideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
