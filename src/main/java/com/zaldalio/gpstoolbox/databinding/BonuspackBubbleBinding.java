/*
 * Gives typed access to the five child views of the bonuspack_bubble layout under a LinearLayout
 * root: title, description and subdescription text views, an image, and a more-info button.
 * inflate builds the tree unattached, attaches it to parent if asked, and passes it to bind. bind
 * looks up each child by ID and either returns a full holder or throws an exception naming the
 * first ID it could not find.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class BonuspackBubbleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView bubbleDescription;

  @NonNull
  public final ImageView bubbleImage;

  @NonNull
  public final Button bubbleMoreinfo;

  @NonNull
  public final TextView bubbleSubdescription;

  @NonNull
  public final TextView bubbleTitle;

  private BonuspackBubbleBinding(@NonNull LinearLayout rootView,
      @NonNull TextView bubbleDescription, @NonNull ImageView bubbleImage,
      @NonNull Button bubbleMoreinfo, @NonNull TextView bubbleSubdescription,
      @NonNull TextView bubbleTitle) {
    this.rootView = rootView;
    this.bubbleDescription = bubbleDescription;
    this.bubbleImage = bubbleImage;
    this.bubbleMoreinfo = bubbleMoreinfo;
    this.bubbleSubdescription = bubbleSubdescription;
    this.bubbleTitle = bubbleTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BonuspackBubbleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BonuspackBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false yields correct layout params while keeping the returned view as
    // the layout root. attachToParent true with a null parent fails at addView.
    View root = inflater.inflate(R.layout.bonuspack_bubble, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BonuspackBubbleBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception
    int id;
    // The labelled block turns each null check into a jump to the shared throw below. Checks run
    // in field order, starting with bubble_description rather than bubble_title, so the earliest
    // absent view in that order is the one reported.
    missingId: {
      id = R.id.bubble_description;
      TextView bubbleDescription = rootView.findViewById(id);
      if (bubbleDescription == null) {
        break missingId;
      }

      id = R.id.bubble_image;
      ImageView bubbleImage = rootView.findViewById(id);
      if (bubbleImage == null) {
        break missingId;
      }

      id = R.id.bubble_moreinfo;
      Button bubbleMoreinfo = rootView.findViewById(id);
      if (bubbleMoreinfo == null) {
        break missingId;
      }

      id = R.id.bubble_subdescription;
      TextView bubbleSubdescription = rootView.findViewById(id);
      if (bubbleSubdescription == null) {
        break missingId;
      }

      id = R.id.bubble_title;
      TextView bubbleTitle = rootView.findViewById(id);
      if (bubbleTitle == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed. The cast assumes the layout root is a
      // LinearLayout.
      return new BonuspackBubbleBinding((LinearLayout) rootView, bubbleDescription, bubbleImage,
          bubbleMoreinfo, bubbleSubdescription, bubbleTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
