/*
 * Binds a list-item layout rooted in a RelativeLayout that holds a header container and two text
 * views. Creation goes through inflate or bind. bind finds the three views in order and builds the
 * object only when all of them exist, so the final fields are never null on a returned binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class UmengFbListItemBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout umengFbListReplyHeader;

  @NonNull
  public final TextView umengFbReplyContent;

  @NonNull
  public final TextView umengFbReplyDate;

  private UmengFbListItemBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout umengFbListReplyHeader, @NonNull TextView umengFbReplyContent,
      @NonNull TextView umengFbReplyDate) {
    this.rootView = rootView;
    this.umengFbListReplyHeader = umengFbListReplyHeader;
    this.umengFbReplyContent = umengFbReplyContent;
    this.umengFbReplyDate = umengFbReplyDate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbListItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only shapes the root's layout params. The attach below needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.umeng_fb_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbListItemBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      // This lookup runs first, so if all three views are missing, the header id is the one
      // reported.
      id = R.id.umeng_fb_list_reply_header;
      RelativeLayout umengFbListReplyHeader = rootView.findViewById(id);
      if (umengFbListReplyHeader == null) {
        break missingId;
      }

      // The local is typed as TextView, so an EditText with this id also passes, since EditText
      // extends TextView.
      id = R.id.umeng_fb_reply_content;
      TextView umengFbReplyContent = rootView.findViewById(id);
      if (umengFbReplyContent == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_date;
      TextView umengFbReplyDate = rootView.findViewById(id);
      if (umengFbReplyDate == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new UmengFbListItemBinding((RelativeLayout) rootView, umengFbListReplyHeader,
          umengFbReplyContent, umengFbReplyDate);
    }
    // Example: if only the date view is absent, id is R.id.umeng_fb_reply_date and the message
    // ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
