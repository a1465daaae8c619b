/*
 * Turns the activity_power_search_online layout into a typed holder of its views. inflate builds
 * the tree unattached and hands the root to bind; bind resolves twenty-one children by id in a
 * fixed order, stops at the first one that is absent and reports it by resource name, and
 * otherwise passes them all to the private constructor. The layout root is stored twice, in the
 * private rootView_ returned by getRoot and in the public rootView field, and both refer to the
 * same ConstraintLayout. Nothing is reassigned after construction.
 */
package com.lib.highvoltage.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.lib.highvoltage.R;

/**
 * Several child ids here, such as cl_search_bar, edt_search, rcyl_datas, tv_done and tv_empty, are
 * the same as in ActivityPowerSearchBinding, but the two classes share no supertype beyond
 * ViewBinding, so code using both must handle each class separately.
 */
public final class ActivityPowerSearchOnlineBinding implements ViewBinding {
  /**
   * Backs getRoot; the trailing underscore keeps it apart from the public rootView field, which
   * bind fills with the same view.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout clChooseSearchTypeBar;

  @NonNull
  public final ConstraintLayout clSearchBar;

  @NonNull
  public final EditText edtSearch;

  @NonNull
  public final ImageView ivSearchIcon;

  @NonNull
  public final View layoutStatusBarBottomLine;

  @NonNull
  public final ConstraintLayout layoutStatusBarRoot;

  @NonNull
  public final RecyclerView rcylDatas;

  /**
   * Public alias of the layout root: bind passes the same cast view here and to rootView_, so this
   * field and getRoot() return one object.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout row1;

  @NonNull
  public final LinearLayout row2;

  @NonNull
  public final TextView searchBarType;

  @NonNull
  public final Guideline toolbarTopGuideline;

  @NonNull
  public final TextView tvDone;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvSearchTypeBox;

  @NonNull
  public final TextView tvSearchTypeBoxItem;

  @NonNull
  public final TextView tvSearchTypeChanger;

  @NonNull
  public final TextView tvSearchTypeHighCustomer;

  @NonNull
  public final TextView tvSearchTypeLable;

  @NonNull
  public final TextView tvSearchTypeNumber;

  @NonNull
  public final TextView tvSearchTypePole;

  @NonNull
  public final TextView tvSearchTypeSupply;

  /**
   * Argument order must match the call at the end of bind exactly; many neighbouring parameters
   * share a type (ConstraintLayout, TextView), so a swap would still compile but put views in the
   * wrong fields.
   */
  private ActivityPowerSearchOnlineBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout clChooseSearchTypeBar, @NonNull ConstraintLayout clSearchBar,
      @NonNull EditText edtSearch, @NonNull ImageView ivSearchIcon,
      @NonNull View layoutStatusBarBottomLine, @NonNull ConstraintLayout layoutStatusBarRoot,
      @NonNull RecyclerView rcylDatas, @NonNull ConstraintLayout rootView,
      @NonNull LinearLayout row1, @NonNull LinearLayout row2, @NonNull TextView searchBarType,
      @NonNull Guideline toolbarTopGuideline, @NonNull TextView tvDone,
      @NonNull TextView tvEmpty, @NonNull TextView tvSearchTypeBox,
      @NonNull TextView tvSearchTypeBoxItem, @NonNull TextView tvSearchTypeChanger,
      @NonNull TextView tvSearchTypeHighCustomer, @NonNull TextView tvSearchTypeLable,
      @NonNull TextView tvSearchTypeNumber, @NonNull TextView tvSearchTypePole,
      @NonNull TextView tvSearchTypeSupply) {
    this.rootView_ = rootView_;
    this.clChooseSearchTypeBar = clChooseSearchTypeBar;
    this.clSearchBar = clSearchBar;
    this.edtSearch = edtSearch;
    this.ivSearchIcon = ivSearchIcon;
    this.layoutStatusBarBottomLine = layoutStatusBarBottomLine;
    this.layoutStatusBarRoot = layoutStatusBarRoot;
    this.rcylDatas = rcylDatas;
    this.rootView = rootView;
    this.row1 = row1;
    this.row2 = row2;
    this.searchBarType = searchBarType;
    this.toolbarTopGuideline = toolbarTopGuideline;
    this.tvDone = tvDone;
    this.tvEmpty = tvEmpty;
    this.tvSearchTypeBox = tvSearchTypeBox;
    this.tvSearchTypeBoxItem = tvSearchTypeBoxItem;
    this.tvSearchTypeChanger = tvSearchTypeChanger;
    this.tvSearchTypeHighCustomer = tvSearchTypeHighCustomer;
    this.tvSearchTypeLable = tvSearchTypeLable;
    this.tvSearchTypeNumber = tvSearchTypeNumber;
    this.tvSearchTypePole = tvSearchTypePole;
    this.tvSearchTypeSupply = tvSearchTypeSupply;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ActivityPowerSearchOnlineBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent leaves the root unattached and without container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPowerSearchOnlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns the layout root rather than the parent, as
    // bind expects; the parent only shapes the root's layout params.
    View root = inflater.inflate(R.layout.activity_power_search_online, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since it is dereferenced here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPowerSearchOnlineBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and is reported by its resource id.
    int id;
    // The success path returns from inside this labeled block, so the lines after it are reached
    // only through a break with id set to a failed lookup.
    missingId: {
      // id is assigned before each lookup so that, after a break, it still names the child not
      // found; only the first missing id in this order is reported.
      id = R.id.cl_choose_search_type_bar;
      ConstraintLayout clChooseSearchTypeBar = rootView.findViewById(id);
      if (clChooseSearchTypeBar == null) {
        break missingId;
      }

      id = R.id.cl_search_bar;
      ConstraintLayout clSearchBar = rootView.findViewById(id);
      if (clSearchBar == null) {
        break missingId;
      }

      id = R.id.edt_search;
      EditText edtSearch = rootView.findViewById(id);
      if (edtSearch == null) {
        break missingId;
      }

      id = R.id.iv_search_icon;
      ImageView ivSearchIcon = rootView.findViewById(id);
      if (ivSearchIcon == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_bottom_line;
      View layoutStatusBarBottomLine = rootView.findViewById(id);
      if (layoutStatusBarBottomLine == null) {
        break missingId;
      }

      id = R.id.layout_status_bar_root;
      ConstraintLayout layoutStatusBarRoot = rootView.findViewById(id);
      if (layoutStatusBarRoot == null) {
        break missingId;
      }

      id = R.id.rcyl_datas;
      RecyclerView rcylDatas = rootView.findViewById(id);
      if (rcylDatas == null) {
        break missingId;
      }

      // The root is cast here, midway through the lookups, so a root of another type throws
      // ClassCastException before row_1 and the later ids are checked, even if one of them is also
      // missing.
      ConstraintLayout root = (ConstraintLayout) rootView;

      id = R.id.row_1;
      LinearLayout row1 = rootView.findViewById(id);
      if (row1 == null) {
        break missingId;
      }

      id = R.id.row_2;
      LinearLayout row2 = rootView.findViewById(id);
      if (row2 == null) {
        break missingId;
      }

      id = R.id.search_bar_type;
      TextView searchBarType = rootView.findViewById(id);
      if (searchBarType == null) {
        break missingId;
      }

      id = R.id.toolbar_top_guideline;
      Guideline toolbarTopGuideline = rootView.findViewById(id);
      if (toolbarTopGuideline == null) {
        break missingId;
      }

      id = R.id.tv_done;
      TextView tvDone = rootView.findViewById(id);
      if (tvDone == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = rootView.findViewById(id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = R.id.tv_search_type_box;
      TextView tvSearchTypeBox = rootView.findViewById(id);
      if (tvSearchTypeBox == null) {
        break missingId;
      }

      id = R.id.tv_search_type_box_item;
      TextView tvSearchTypeBoxItem = rootView.findViewById(id);
      if (tvSearchTypeBoxItem == null) {
        break missingId;
      }

      id = R.id.tv_search_type_changer;
      TextView tvSearchTypeChanger = rootView.findViewById(id);
      if (tvSearchTypeChanger == null) {
        break missingId;
      }

      id = R.id.tv_search_type_high_customer;
      TextView tvSearchTypeHighCustomer = rootView.findViewById(id);
      if (tvSearchTypeHighCustomer == null) {
        break missingId;
      }

      id = R.id.tv_search_type_lable;
      TextView tvSearchTypeLable = rootView.findViewById(id);
      if (tvSearchTypeLable == null) {
        break missingId;
      }

      id = R.id.tv_search_type_number;
      TextView tvSearchTypeNumber = rootView.findViewById(id);
      if (tvSearchTypeNumber == null) {
        break missingId;
      }

      id = R.id.tv_search_type_pole;
      TextView tvSearchTypePole = rootView.findViewById(id);
      if (tvSearchTypePole == null) {
        break missingId;
      }

      id = R.id.tv_search_type_supply;
      TextView tvSearchTypeSupply = rootView.findViewById(id);
      if (tvSearchTypeSupply == null) {
        break missingId;
      }

      // The first argument and root are the same object cast twice, filling rootView_ and rootView
      // respectively.
      return new ActivityPowerSearchOnlineBinding((ConstraintLayout) rootView,
          clChooseSearchTypeBar, clSearchBar, edtSearch, ivSearchIcon,
          layoutStatusBarBottomLine, layoutStatusBarRoot, rcylDatas, root, row1, row2,
          searchBarType, toolbarTopGuideline, tvDone, tvEmpty, tvSearchTypeBox, tvSearchTypeBoxItem,
          tvSearchTypeChanger, tvSearchTypeHighCustomer, tvSearchTypeLable, tvSearchTypeNumber,
          tvSearchTypePole, tvSearchTypeSupply);
    }
    // Reached only by a break; e.g. if row_2 is absent, id still holds R.id.row_2, the message
    // carries that entry's full resource name, and none of the ids after it are tried.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
