/*
 * Binds the mapselect_activity layout, whose root is a RelativeLayout, to twenty-seven typed child
 * fields. These include two RadioGroups and eighteen RadioButtons. inflate builds the view tree
 * and bind locates each child by id in declaration order, then passes them to the private
 * constructor. bind checks only that each id exists somewhere under the root, not which RadioGroup
 * or parent holds a given button, so group membership comes solely from the layout resource. If
 * any id is missing, bind throws a NullPointerException naming the first one not found and returns
 * no binding.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;

public final class MapselectActivityBinding implements ViewBinding {
  /**
   * Root of the layout as a RelativeLayout, unlike the ConstraintLayout roots of the map bindings;
   * getRoot returns this exact object.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout laySite;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * The radio* and rb* buttons are plain fields; the binding holds no selection state, so the
   * checked button must be read from the views or the groups at the time it is needed.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio00;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio11;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio22;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  @NonNull
  public final RadioButton radio5;

  @NonNull
  public final RadioButton radio6;

  @NonNull
  public final RadioButton radio7;

  @NonNull
  public final RadioButton radio8;

  @NonNull
  public final RadioButton radio9;

  /**
   * Both group fields give access to RadioGroup calls such as getCheckedRadioButtonId, which
   * returns -1 when no button in that group is checked.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RadioGroup radioGroup2;

  @NonNull
  public final RadioButton rb10;

  @NonNull
  public final RadioButton rb11;

  @NonNull
  public final RadioButton rb12;

  @NonNull
  public final RadioButton rbTiandi;

  @NonNull
  public final RadioButton rbTiandi2;

  /**
   * Declared as a LinearLayout even though the name begins with rlayout.
   */
  @NonNull
  public final LinearLayout rlayoutTop;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView txtSiteCount;

  /**
   * Private, with arguments in the same order as the lookups in bind; bind is the only caller, so
   * the arguments are never null.
   */
  private MapselectActivityBinding(@NonNull RelativeLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView imageView1, @NonNull LinearLayout laySite, @NonNull LinearLayout listFooter,
      @NonNull RadioButton radio0, @NonNull RadioButton radio00, @NonNull RadioButton radio1,
      @NonNull RadioButton radio11, @NonNull RadioButton radio2, @NonNull RadioButton radio22,
      @NonNull RadioButton radio3, @NonNull RadioButton radio4, @NonNull RadioButton radio5,
      @NonNull RadioButton radio6, @NonNull RadioButton radio7, @NonNull RadioButton radio8,
      @NonNull RadioButton radio9, @NonNull RadioGroup radioGroup1, @NonNull RadioGroup radioGroup2,
      @NonNull RadioButton rb10, @NonNull RadioButton rb11, @NonNull RadioButton rb12,
      @NonNull RadioButton rbTiandi, @NonNull RadioButton rbTiandi2,
      @NonNull LinearLayout rlayoutTop, @NonNull TextView textTitle, @NonNull TextView txtSiteCount) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.imageView1 = imageView1;
    this.laySite = laySite;
    this.listFooter = listFooter;
    this.radio0 = radio0;
    this.radio00 = radio00;
    this.radio1 = radio1;
    this.radio11 = radio11;
    this.radio2 = radio2;
    this.radio22 = radio22;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radio5 = radio5;
    this.radio6 = radio6;
    this.radio7 = radio7;
    this.radio8 = radio8;
    this.radio9 = radio9;
    this.radioGroup1 = radioGroup1;
    this.radioGroup2 = radioGroup2;
    this.rb10 = rb10;
    this.rb11 = rb11;
    this.rb12 = rb12;
    this.rbTiandi = rbTiandi;
    this.rbTiandi2 = rbTiandi2;
    this.rlayoutTop = rlayoutTop;
    this.textTitle = textTitle;
    this.txtSiteCount = txtSiteCount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapselectActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching; the caller places the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MapselectActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the inflater from attaching, so the returned view is the RelativeLayout root
    // that bind casts.
    View root = inflater.inflate(R.layout.mapselect_activity, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent fails here with a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapselectActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Twenty-seven lookups in a fixed sequence; the first null breaks out, so only the earliest
    // missing id is reported even if several are absent.
    missingId: {
      id = R.id.btnOk;
      Button btnOk = rootView.findViewById(id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.imageView1;
      ImageView imageView1 = rootView.findViewById(id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.laySite;
      LinearLayout laySite = rootView.findViewById(id);
      if (laySite == null) {
        break missingId;
      }

      id = R.id.listFooter;
      LinearLayout listFooter = rootView.findViewById(id);
      if (listFooter == null) {
        break missingId;
      }

      id = R.id.radio0;
      RadioButton radio0 = rootView.findViewById(id);
      if (radio0 == null) {
        break missingId;
      }

      id = R.id.radio00;
      RadioButton radio00 = rootView.findViewById(id);
      if (radio00 == null) {
        break missingId;
      }

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio11;
      RadioButton radio11 = rootView.findViewById(id);
      if (radio11 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
        break missingId;
      }

      id = R.id.radio22;
      RadioButton radio22 = rootView.findViewById(id);
      if (radio22 == null) {
        break missingId;
      }

      id = R.id.radio3;
      RadioButton radio3 = rootView.findViewById(id);
      if (radio3 == null) {
        break missingId;
      }

      id = R.id.radio4;
      RadioButton radio4 = rootView.findViewById(id);
      if (radio4 == null) {
        break missingId;
      }

      id = R.id.radio5;
      RadioButton radio5 = rootView.findViewById(id);
      if (radio5 == null) {
        break missingId;
      }

      id = R.id.radio6;
      RadioButton radio6 = rootView.findViewById(id);
      if (radio6 == null) {
        break missingId;
      }

      id = R.id.radio7;
      RadioButton radio7 = rootView.findViewById(id);
      if (radio7 == null) {
        break missingId;
      }

      id = R.id.radio8;
      RadioButton radio8 = rootView.findViewById(id);
      if (radio8 == null) {
        break missingId;
      }

      id = R.id.radio9;
      RadioButton radio9 = rootView.findViewById(id);
      if (radio9 == null) {
        break missingId;
      }

      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.radioGroup2;
      RadioGroup radioGroup2 = rootView.findViewById(id);
      if (radioGroup2 == null) {
        break missingId;
      }

      // The rb_ ids use underscores while the fields drop them, so a rename in the layout must be
      // matched here by id, not by field name.
      id = R.id.rb_10;
      RadioButton rb10 = rootView.findViewById(id);
      if (rb10 == null) {
        break missingId;
      }

      id = R.id.rb_11;
      RadioButton rb11 = rootView.findViewById(id);
      if (rb11 == null) {
        break missingId;
      }

      id = R.id.rb_12;
      RadioButton rb12 = rootView.findViewById(id);
      if (rb12 == null) {
        break missingId;
      }

      id = R.id.rb_tiandi;
      RadioButton rbTiandi = rootView.findViewById(id);
      if (rbTiandi == null) {
        break missingId;
      }

      id = R.id.rb_tiandi2;
      RadioButton rbTiandi2 = rootView.findViewById(id);
      if (rbTiandi2 == null) {
        break missingId;
      }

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

      id = R.id.txtSiteCount;
      TextView txtSiteCount = rootView.findViewById(id);
      if (txtSiteCount == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if bind is given a root of another
      // type that still contains every id.
      return new MapselectActivityBinding((RelativeLayout) rootView, btnOk, imageView1, laySite,
          listFooter, radio0, radio00, radio1, radio11, radio2, radio22, radio3, radio4, radio5,
          radio6, radio7, radio8, radio9, radioGroup1, radioGroup2, rb10, rb11, rb12, rbTiandi,
          rbTiandi2, rlayoutTop, textTitle, txtSiteCount);
    }
    // Runs only after a break, with id set to the missing view's id; the resource name makes the
    // exception message identify which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
