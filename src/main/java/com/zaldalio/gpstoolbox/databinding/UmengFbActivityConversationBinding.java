/*
 * Binds the conversation layout, rooted in a RelativeLayout, and exposes nine child views: a text
 * view, two buttons, four RelativeLayout containers, an editable reply field and a list view.
 * inflate creates the tree and forwards the root to bind. bind resolves every id in a fixed
 * sequence and builds the instance only if none is missing. Otherwise it throws with the resource
 * name of the missing id. The fields are final, set once in the private constructor, and shared by
 * reference with any code that holds the binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class UmengFbActivityConversationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final Button umengFbBack;

  @NonNull
  public final RelativeLayout umengFbConversationContactEntry;

  @NonNull
  public final RelativeLayout umengFbConversationHeader;

  @NonNull
  public final RelativeLayout umengFbConversationListWrapper;

  @NonNull
  public final EditText umengFbReplyContent;

  @NonNull
  public final RelativeLayout umengFbReplyContentWrapper;

  @NonNull
  public final ListView umengFbReplyList;

  @NonNull
  public final Button umengFbSend;

  /**
   * The arguments must match the fields in order. The four RelativeLayout parameters share one
   * type, so swapping two of them would still compile and would bind the wrong containers.
   */
  private UmengFbActivityConversationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView textView1, @NonNull Button umengFbBack,
      @NonNull RelativeLayout umengFbConversationContactEntry,
      @NonNull RelativeLayout umengFbConversationHeader,
      @NonNull RelativeLayout umengFbConversationListWrapper,
      @NonNull EditText umengFbReplyContent, @NonNull RelativeLayout umengFbReplyContentWrapper,
      @NonNull ListView umengFbReplyList, @NonNull Button umengFbSend) {
    this.rootView = rootView;
    this.textView1 = textView1;
    this.umengFbBack = umengFbBack;
    this.umengFbConversationContactEntry = umengFbConversationContactEntry;
    this.umengFbConversationHeader = umengFbConversationHeader;
    this.umengFbConversationListWrapper = umengFbConversationListWrapper;
    this.umengFbReplyContent = umengFbReplyContent;
    this.umengFbReplyContentWrapper = umengFbReplyContentWrapper;
    this.umengFbReplyList = umengFbReplyList;
    this.umengFbSend = umengFbSend;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UmengFbActivityConversationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params for the root. Attaching is done by the addView step
    // below.
    View root = inflater.inflate(R.layout.umeng_fb_activity_conversation, parent, false);
    if (attachToParent) {
      // parent must be non-null when attachToParent is true, or this throws NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UmengFbActivityConversationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // textView1 is checked first, so a tree that lacks every view reports textView1.
    missingId: {
      id = R.id.textView1;
      TextView textView1 = rootView.findViewById(id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.umeng_fb_back;
      Button umengFbBack = rootView.findViewById(id);
      if (umengFbBack == null) {
        break missingId;
      }

      id = R.id.umeng_fb_conversation_contact_entry;
      // Each of the four container lookups depends on its own id alone, because the type check
      // cannot tell the containers apart.
      RelativeLayout umengFbConversationContactEntry = rootView.findViewById(id);
      if (umengFbConversationContactEntry == null) {
        break missingId;
      }

      id = R.id.umeng_fb_conversation_header;
      RelativeLayout umengFbConversationHeader = rootView.findViewById(id);
      if (umengFbConversationHeader == null) {
        break missingId;
      }

      id = R.id.umeng_fb_conversation_list_wrapper;
      RelativeLayout umengFbConversationListWrapper = rootView.findViewById(id);
      if (umengFbConversationListWrapper == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_content;
      // If a view with this id is a plain TextView and not an EditText, this assignment throws
      // ClassCastException.
      EditText umengFbReplyContent = rootView.findViewById(id);
      if (umengFbReplyContent == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_content_wrapper;
      RelativeLayout umengFbReplyContentWrapper = rootView.findViewById(id);
      if (umengFbReplyContentWrapper == null) {
        break missingId;
      }

      id = R.id.umeng_fb_reply_list;
      ListView umengFbReplyList = rootView.findViewById(id);
      if (umengFbReplyList == null) {
        break missingId;
      }

      id = R.id.umeng_fb_send;
      Button umengFbSend = rootView.findViewById(id);
      if (umengFbSend == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout. The argument order must follow the
      // constructor's parameter list.
      return new UmengFbActivityConversationBinding((RelativeLayout) rootView, textView1,
          umengFbBack, umengFbConversationContactEntry, umengFbConversationHeader,
          umengFbConversationListWrapper, umengFbReplyContent, umengFbReplyContentWrapper,
          umengFbReplyList, umengFbSend);
    }
    // Reached only through a break, so id names the first missing view. For example, if only the
    // send button is absent, the text ends with the resource name for umeng_fb_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
