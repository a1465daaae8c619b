/*
 * Binds activity_web_view, rooted at a LinearLayout, to a ProgressBar, a LinearLayout at
 * rlayoutTop, a TextView title and a WebView. The inflate overloads create the tree and pass it to
 * bind, which checks the four ids in declaration order. It either constructs the binding with all
 * of them or throws a NullPointerException naming the first id that found no view.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

/**
 * A view binding class for the {@code activity_web_view.xml} layout resource.
 */
public final class ActivityWebViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ProgressBar progressBar1;

  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView textTitle;

  /**
   * Holds the WebView found at R.id.webview; a WebView subclass in the layout also satisfies this
   * type.
   */
  @NonNull
  public final WebView webview;

  private ActivityWebViewBinding(@NonNull LinearLayout rootView, @NonNull ProgressBar progressBar1,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView textTitle, @NonNull WebView webview) {
    this.rootView = rootView;
    this.progressBar1 = progressBar1;
    this.rlayoutTop = rlayoutTop;
    this.textTitle = textTitle;
    this.webview = webview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached, so the parent, when given, only sets layout params; addView below
    // attaches the root if attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWebViewBinding bind(@NonNull View rootView) {
    // Each id is recorded before its lookup so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.progressBar1;
      ProgressBar progressBar1 = rootView.findViewById(id);
      if (progressBar1 == null) {
        break missingId;
      }

      // Typed as LinearLayout, so the view at rlayoutTop must be one or this assignment throws a
      // ClassCastException.
      id = R.id.rlayoutTop;
      LinearLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.textTitle;
      TextView textTitle = rootView.findViewById(id);
      if (textTitle == null) {
        break missingId;
      }

      id = R.id.webview;
      WebView webview = rootView.findViewById(id);
      if (webview == null) {
        break missingId;
      }

      // The cast requires the layout root itself to be a LinearLayout.
      return new ActivityWebViewBinding((LinearLayout) rootView, progressBar1, rlayoutTop,
          textTitle, webview);
    }
    // Example: with progressBar1 and rlayoutTop present but textTitle absent, id holds
    // R.id.textTitle here and the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
