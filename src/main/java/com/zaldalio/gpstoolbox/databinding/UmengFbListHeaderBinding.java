/*
 * Gives typed access to a list header layout rooted in a RelativeLayout that holds one image view.
 * inflate builds the tree and passes it to bind, which returns a binding only when that image view
 * is present.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class UmengFbListHeaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView umengFbConversationUmengLogo;

  private UmengFbListHeaderBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView umengFbConversationUmengLogo) {
    this.rootView = rootView;
    this.umengFbConversationUmengLogo = umengFbConversationUmengLogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbListHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbListHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. The attach happens below and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.umeng_fb_list_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbListHeaderBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the view if it is missing.
    int id;
    missingId: {
      id = R.id.umeng_fb_conversation_umeng_logo;
      // If a view with this id is not an ImageView, the assignment throws ClassCastException
      // instead of leaving the block.
      ImageView umengFbConversationUmengLogo = rootView.findViewById(id);
      if (umengFbConversationUmengLogo == null) {
        break missingId;
      }

      // A root that is not a RelativeLayout throws ClassCastException at this cast.
      return new UmengFbListHeaderBinding((RelativeLayout) rootView, umengFbConversationUmengLogo);
    }
    // There is only one lookup, so id here is always the logo's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
