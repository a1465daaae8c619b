/*
 * Binds a layout of eight labelled sections to typed fields. Each section has a header view and a
 * list, and there is one title above them. bind resolves all seventeen IDs, checking every header
 * first, then every list, then the title, and passes them to the private constructor in that same
 * order. inflate only builds the tree and delegates to bind. Any missing ID aborts the whole
 * binding with an exception naming it, so a returned object always has every field set.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelHeaderView;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentHighFunSetBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The eight header fields and the eight list fields match only by name suffix; this class links
   * no header to its list, so any pairing lives with the code that fills them.
   */
  @NonNull
  public final LabelHeaderView lhBank;

  @NonNull
  public final LabelHeaderView lhCommunication;

  @NonNull
  public final LabelHeaderView lhDeliver;

  @NonNull
  public final LabelHeaderView lhEle;

  @NonNull
  public final LabelHeaderView lhForestry;

  @NonNull
  public final LabelHeaderView lhHighway;

  @NonNull
  public final LabelHeaderView lhMunicipal;

  @NonNull
  public final LabelHeaderView lhRailway;

  @NonNull
  public final RecyclerView rvBank;

  @NonNull
  public final RecyclerView rvCommunication;

  @NonNull
  public final RecyclerView rvDeliver;

  @NonNull
  public final RecyclerView rvEle;

  @NonNull
  public final RecyclerView rvForestry;

  @NonNull
  public final RecyclerView rvHighway;

  @NonNull
  public final RecyclerView rvMunicipal;

  @NonNull
  public final RecyclerView rvRailway;

  @NonNull
  public final TitleView titleView;

  /**
   * The argument order must match the call in bind: eight headers, then eight lists, then the
   * title. Several neighbouring arguments share a type, so a swap would still compile but would
   * bind the wrong views.
   */
  private FragmentHighFunSetBinding(@NonNull ConstraintLayout rootView,
      @NonNull LabelHeaderView lhBank, @NonNull LabelHeaderView lhCommunication,
      @NonNull LabelHeaderView lhDeliver, @NonNull LabelHeaderView lhEle,
      @NonNull LabelHeaderView lhForestry, @NonNull LabelHeaderView lhHighway,
      @NonNull LabelHeaderView lhMunicipal, @NonNull LabelHeaderView lhRailway,
      @NonNull RecyclerView rvBank, @NonNull RecyclerView rvCommunication,
      @NonNull RecyclerView rvDeliver, @NonNull RecyclerView rvEle,
      @NonNull RecyclerView rvForestry, @NonNull RecyclerView rvHighway,
      @NonNull RecyclerView rvMunicipal, @NonNull RecyclerView rvRailway,
      @NonNull TitleView titleView) {
    this.rootView = rootView;
    this.lhBank = lhBank;
    this.lhCommunication = lhCommunication;
    this.lhDeliver = lhDeliver;
    this.lhEle = lhEle;
    this.lhForestry = lhForestry;
    this.lhHighway = lhHighway;
    this.lhMunicipal = lhMunicipal;
    this.lhRailway = lhRailway;
    this.rvBank = rvBank;
    this.rvCommunication = rvCommunication;
    this.rvDeliver = rvDeliver;
    this.rvEle = rvEle;
    this.rvForestry = rvForestry;
    this.rvHighway = rvHighway;
    this.rvMunicipal = rvMunicipal;
    this.rvRailway = rvRailway;
    this.titleView = titleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentHighFunSetBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes get no container params; use the three-argument
    // form when the tree will be placed inside a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentHighFunSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent gives the root params of the right type, while false stops the inflater
    // from attaching; the addView below is the only attach.
    View root = inflater.inflate(R.layout.fragment_high_fun_set, parent, false);
    if (attachToParent) {
      // A true flag with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentHighFunSetBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block and its ID is reported below.
    int id;
    // The order of checks decides which ID is reported. If lh_ele and rv_bank are both absent,
    // lh_ele is checked first, so id holds it at the break.
    missingId: {
      id = R.id.lh_bank;
      LabelHeaderView lhBank = rootView.findViewById(id);
      if (lhBank == null) {
        break missingId;
      }

      id = R.id.lh_communication;
      LabelHeaderView lhCommunication = rootView.findViewById(id);
      if (lhCommunication == null) {
        break missingId;
      }

      id = R.id.lh_deliver;
      LabelHeaderView lhDeliver = rootView.findViewById(id);
      if (lhDeliver == null) {
        break missingId;
      }

      id = R.id.lh_ele;
      LabelHeaderView lhEle = rootView.findViewById(id);
      if (lhEle == null) {
        break missingId;
      }

      id = R.id.lh_forestry;
      LabelHeaderView lhForestry = rootView.findViewById(id);
      if (lhForestry == null) {
        break missingId;
      }

      id = R.id.lh_highway;
      LabelHeaderView lhHighway = rootView.findViewById(id);
      if (lhHighway == null) {
        break missingId;
      }

      id = R.id.lh_municipal;
      LabelHeaderView lhMunicipal = rootView.findViewById(id);
      if (lhMunicipal == null) {
        break missingId;
      }

      id = R.id.lh_railway;
      LabelHeaderView lhRailway = rootView.findViewById(id);
      if (lhRailway == null) {
        break missingId;
      }

      // The lists are checked only after all eight headers have been found, so a missing list is
      // reported only when no header is missing.
      id = R.id.rv_bank;
      RecyclerView rvBank = rootView.findViewById(id);
      if (rvBank == null) {
        break missingId;
      }

      id = R.id.rv_communication;
      RecyclerView rvCommunication = rootView.findViewById(id);
      if (rvCommunication == null) {
        break missingId;
      }

      id = R.id.rv_deliver;
      RecyclerView rvDeliver = rootView.findViewById(id);
      if (rvDeliver == null) {
        break missingId;
      }

      id = R.id.rv_ele;
      RecyclerView rvEle = rootView.findViewById(id);
      if (rvEle == null) {
        break missingId;
      }

      id = R.id.rv_forestry;
      RecyclerView rvForestry = rootView.findViewById(id);
      if (rvForestry == null) {
        break missingId;
      }

      id = R.id.rv_highway;
      RecyclerView rvHighway = rootView.findViewById(id);
      if (rvHighway == null) {
        break missingId;
      }

      id = R.id.rv_municipal;
      RecyclerView rvMunicipal = rootView.findViewById(id);
      if (rvMunicipal == null) {
        break missingId;
      }

      id = R.id.rv_railway;
      RecyclerView rvRailway = rootView.findViewById(id);
      if (rvRailway == null) {
        break missingId;
      }

      // The title is checked last of the seventeen lookups, so its absence is reported only when
      // all sixteen section views were found.
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      // The bound view must itself be a ConstraintLayout, or this cast throws ClassCastException
      // even when every child was found.
      return new FragmentHighFunSetBinding((ConstraintLayout) rootView, lhBank, lhCommunication,
          lhDeliver, lhEle, lhForestry, lhHighway, lhMunicipal, lhRailway, rvBank, rvCommunication,
          rvDeliver, rvEle, rvForestry, rvHighway, rvMunicipal, rvRailway, titleView);
    }
    // id holds the ID of the lookup that broke out; getResourceName expands it to the full
    // package, type and entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
