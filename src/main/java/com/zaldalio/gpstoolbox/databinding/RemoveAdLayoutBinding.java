/*
 * Wraps the remove_ad_layout layout and exposes its three buttons, two text views and two inner
 * linear layouts as typed fields. The inflate overloads create the view tree and delegate to bind.
 * bind resolves the seven children in a fixed order and builds the instance only when all are
 * present; otherwise it throws with the name of the first missing id. Once built, the object only
 * holds references and does no further lookups.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class RemoveAdLayoutBinding implements ViewBinding {
  /**
   * Must be a RelativeLayout for the cast in bind to succeed.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnPay;

  @NonNull
  public final Button btnRemoveAd;

  @NonNull
  public final Button btnShare;

  /**
   * The field name differs from its resource id: bind looks this view up under R.id.empty_layout.
   */
  @NonNull
  public final LinearLayout emptyLayout;

  /**
   * In this layout rlayoutTop is a LinearLayout, unlike the RelativeLayout of the same id in
   * radiation_main and scan_layout, so the cast in bind expects a LinearLayout here.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textTitle;

  private RemoveAdLayoutBinding(@NonNull RelativeLayout rootView, @NonNull Button btnPay,
      @NonNull Button btnRemoveAd, @NonNull Button btnShare, @NonNull LinearLayout emptyLayout,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView textContent, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnRemoveAd = btnRemoveAd;
    this.btnShare = btnShare;
    this.emptyLayout = emptyLayout;
    this.rlayoutTop = rlayoutTop;
    this.textContent = textContent;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemoveAdLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemoveAdLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout's root, not the parent; attaching
    // is done by hand just below, and it needs a non-null parent.
    View root = inflater.inflate(R.layout.remove_ad_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is btnPay, btnRemoveAd, btnShare, empty_layout, rlayoutTop, textContent,
   * textTitle; the earliest absent id is the one reported, even if later ones are also absent.
   */
  @NonNull
  public static RemoveAdLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.btnPay;
      Button btnPay = (Button) rootView.findViewById(id);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.btnRemoveAd;
      Button btnRemoveAd = (Button) rootView.findViewById(id);
      if (btnRemoveAd == null) {
        break missingId;
      }

      id = R.id.btnShare;
      Button btnShare = (Button) rootView.findViewById(id);
      if (btnShare == null) {
        break missingId;
      }

      id = R.id.empty_layout;
      LinearLayout emptyLayout = (LinearLayout) rootView.findViewById(id);
      if (emptyLayout == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = (LinearLayout) rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textContent;
      TextView textContent = (TextView) rootView.findViewById(id);
      if (textContent == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = (TextView) rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      // Reached only after all seven lookups returned views.
      return new RemoveAdLayoutBinding((RelativeLayout) rootView, btnPay, btnRemoveAd, btnShare,
          emptyLayout, rlayoutTop, textContent, textTitle);
    }
    // Converts the id left by the break into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
