/*
 * Binds the fragment_explain_framer layout, a LinearLayout root with a TitleView and a TextView
 * found under tv_web. The inflate methods inflate the layout and pass it on to bind. bind verifies
 * both views by ID and throws a NullPointerException with the name of the first missing one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.widget.TitleView;

public final class FragmentExplainFramerBinding implements ViewBinding {
  /**
   * The root returned by getRoot; the cast in bind requires a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TitleView titleView;

  @NonNull
  public final TextView tvWeb;

  private FragmentExplainFramerBinding(@NonNull LinearLayout rootView,
      @NonNull TitleView titleView, @NonNull TextView tvWeb) {
    this.rootView = rootView;
    this.titleView = titleView;
    this.tvWeb = tvWeb;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentExplainFramerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentExplainFramerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent provides layout params only; attaching happens through addView below, and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_explain_framer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentExplainFramerBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that, after a break, the code below reports the view that
    // failed, for example tv_web when only that view is absent.
    missingId: {
      id = R.id.title_view;
      TitleView titleView = rootView.findViewById(id);
      if (titleView == null) {
        break missingId;
      }

      id = R.id.tv_web;
      TextView tvWeb = rootView.findViewById(id);
      if (tvWeb == null) {
        break missingId;
      }

      return new FragmentExplainFramerBinding((LinearLayout) rootView, titleView, tvWeb);
    }
    // Turns the int ID into a readable resource name so the message identifies the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
