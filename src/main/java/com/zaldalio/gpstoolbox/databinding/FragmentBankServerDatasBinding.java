/*
 * Wraps the fragment_bank_server_datas layout as one object of typed, final references. The layout
 * has a LinearLayout root, three LuRecyclerView lists with their title rows, text and image views,
 * and a SwipeRefreshLayout. inflate builds the tree and passes its root to bind. bind looks up
 * each of the thirteen ids in order and builds the binding through the private constructor. The
 * first missing id stops the lookups and is reported in a NullPointerException.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.zaldalio.gpstoolbox.R;

/**
 * The top view must be a LinearLayout: bind casts it, so a tree whose root has another type fails
 * with ClassCastException even when all thirteen ids are present.
 */
public final class FragmentBankServerDatasBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivArrowCompany;

  @NonNull
  public final ImageView ivArrowIndividual;

  @NonNull
  public final ImageView ivClientCloud;

  @NonNull
  public final LinearLayout llClientTitle;

  @NonNull
  public final LinearLayout llCompanyTitle;

  @NonNull
  public final LinearLayout llIndividualTitle;

  @NonNull
  public final LuRecyclerView lrvCompany;

  @NonNull
  public final LuRecyclerView lrvData;

  @NonNull
  public final LuRecyclerView lrvIndividual;

  /**
   * srlRefresh is a required child found by id, not the root, so the swipe layout sits somewhere
   * below the LinearLayout.
   */
  @NonNull
  public final SwipeRefreshLayout srlRefresh;

  @NonNull
  public final TextView tvClientTitle;

  @NonNull
  public final TextView tvCompanyTitle;

  @NonNull
  public final TextView tvIndividualTitle;

  /**
   * Stores each argument once, without checks. The order must match the call in bind, because the
   * three LuRecyclerView and three TextView parameters could be swapped without a compile error.
   */
  private FragmentBankServerDatasBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView ivArrowCompany, @NonNull ImageView ivArrowIndividual,
      @NonNull ImageView ivClientCloud, @NonNull LinearLayout llClientTitle,
      @NonNull LinearLayout llCompanyTitle, @NonNull LinearLayout llIndividualTitle,
      @NonNull LuRecyclerView lrvCompany, @NonNull LuRecyclerView lrvData,
      @NonNull LuRecyclerView lrvIndividual, @NonNull SwipeRefreshLayout srlRefresh,
      @NonNull TextView tvClientTitle, @NonNull TextView tvCompanyTitle,
      @NonNull TextView tvIndividualTitle) {
    this.rootView = rootView;
    this.ivArrowCompany = ivArrowCompany;
    this.ivArrowIndividual = ivArrowIndividual;
    this.ivClientCloud = ivClientCloud;
    this.llClientTitle = llClientTitle;
    this.llCompanyTitle = llCompanyTitle;
    this.llIndividualTitle = llIndividualTitle;
    this.lrvCompany = lrvCompany;
    this.lrvData = lrvData;
    this.lrvIndividual = lrvIndividual;
    this.srlRefresh = srlRefresh;
    this.tvClientTitle = tvClientTitle;
    this.tvCompanyTitle = tvCompanyTitle;
    this.tvIndividualTitle = tvIndividualTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBankServerDatasBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * As in the one-argument form, the inflater never attaches the view itself; parent only supplies
   * layout params. parent must be non-null when attachToParent is true, because addView is called
   * on it.
   */
  @NonNull
  public static FragmentBankServerDatasBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_bank_server_datas, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Searches the given tree with findViewById in field order, from iv_arrow_company to
   * tv_individual_title. The first null ends the search, so if lrv_company and srl_refresh are
   * both missing, only lrv_company is reported.
   */
  @NonNull
  public static FragmentBankServerDatasBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.iv_arrow_company;
      ImageView ivArrowCompany = rootView.findViewById(id);
      if (ivArrowCompany == null) {
        break missingId;
      }

      id = R.id.iv_arrow_individual;
      ImageView ivArrowIndividual = rootView.findViewById(id);
      if (ivArrowIndividual == null) {
        break missingId;
      }

      id = R.id.iv_client_cloud;
      ImageView ivClientCloud = rootView.findViewById(id);
      if (ivClientCloud == null) {
        break missingId;
      }

      id = R.id.ll_client_title;
      LinearLayout llClientTitle = rootView.findViewById(id);
      if (llClientTitle == null) {
        break missingId;
      }

      id = R.id.ll_company_title;
      LinearLayout llCompanyTitle = rootView.findViewById(id);
      if (llCompanyTitle == null) {
        break missingId;
      }

      id = R.id.ll_individual_title;
      LinearLayout llIndividualTitle = rootView.findViewById(id);
      if (llIndividualTitle == null) {
        break missingId;
      }

      id = R.id.lrv_company;
      LuRecyclerView lrvCompany = rootView.findViewById(id);
      if (lrvCompany == null) {
        break missingId;
      }

      id = R.id.lrv_data;
      LuRecyclerView lrvData = rootView.findViewById(id);
      if (lrvData == null) {
        break missingId;
      }

      id = R.id.lrv_individual;
      LuRecyclerView lrvIndividual = rootView.findViewById(id);
      if (lrvIndividual == null) {
        break missingId;
      }

      id = R.id.srl_refresh;
      SwipeRefreshLayout srlRefresh = rootView.findViewById(id);
      if (srlRefresh == null) {
        break missingId;
      }

      id = R.id.tv_client_title;
      TextView tvClientTitle = rootView.findViewById(id);
      if (tvClientTitle == null) {
        break missingId;
      }

      id = R.id.tv_company_title;
      TextView tvCompanyTitle = rootView.findViewById(id);
      if (tvCompanyTitle == null) {
        break missingId;
      }

      id = R.id.tv_individual_title;
      TextView tvIndividualTitle = rootView.findViewById(id);
      if (tvIndividualTitle == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed; leaving the labeled block early skips it
      // and goes to the throw.
      return new FragmentBankServerDatasBinding((LinearLayout) rootView, ivArrowCompany,
          ivArrowIndividual, ivClientCloud, llClientTitle, llCompanyTitle, llIndividualTitle,
          lrvCompany, lrvData, lrvIndividual, srlRefresh, tvClientTitle, tvCompanyTitle,
          tvIndividualTitle);
    }
    // Turns the id into a readable name for the message, such as
    // com.zaldalio.gpstoolbox:id/srl_refresh.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception is unchecked, so it passes straight through inflate to its caller, and no
    // binding object exists when it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
