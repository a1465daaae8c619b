/*
 * Inflates or wraps the activity_collection_edit layout and exposes its twenty-eight required
 * child views as final fields: five Buttons, eleven EditTexts, an ImageView, three LinearLayouts,
 * five RadioButtons with their RadioGroup, a RelativeLayout and a TextView. Both inflate overloads
 * hand the inflated root to bind, which looks up every id in a fixed order and constructs the
 * binding only when all are present. The constructor is private, so bind is the only way to get an
 * instance, and every field of an instance is non-null. bind casts the root to RelativeLayout, so
 * the layout's outermost element must be one.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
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

@SuppressWarnings("ALL")
public final class ActivityCollectionEditBinding implements ViewBinding {
  /**
   * Returned unchanged by getRoot; it is the view bind was called with, not the result of a
   * lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBack;

  @NonNull
  public final Button btnBrowser;

  @NonNull
  public final Button btnIcMore;

  @NonNull
  public final Button btnPhoto;

  @NonNull
  public final Button btnSave;

  /**
   * editLocation is the one EditText whose id is not snake_case. Its constant is therefore
   * R.id.editLocation, while the other ten use et_ prefixed ids.
   */
  @NonNull
  public final EditText editLocation;

  @NonNull
  public final EditText etAac;

  @NonNull
  public final EditText etArea;

  @NonNull
  public final EditText etCfad;

  @NonNull
  public final EditText etDesc;

  @NonNull
  public final EditText etDiam;

  @NonNull
  public final EditText etFnum;

  @NonNull
  public final EditText etHeight;

  @NonNull
  public final EditText etNum;

  @NonNull
  public final EditText etSpecies;

  @NonNull
  public final EditText etUfg;

  @NonNull
  public final ImageView imgView;

  @NonNull
  public final LinearLayout layButtom;

  @NonNull
  public final LinearLayout layImages;

  @NonNull
  public final LinearLayout listFooter;

  /**
   * The five radio buttons are bound individually from the root, not through radioGroup1. bind
   * does not check that they are children of the group; that relation comes only from the layout.
   */
  @NonNull
  public final RadioButton radio0;

  @NonNull
  public final RadioButton radio1;

  @NonNull
  public final RadioButton radio2;

  @NonNull
  public final RadioButton radio3;

  @NonNull
  public final RadioButton radio4;

  /**
   * The group is looked up after its five buttons. A missing radioGroup1 is reported only when
   * radio0 through radio4 were all found.
   */
  @NonNull
  public final RadioGroup radioGroup1;

  @NonNull
  public final RelativeLayout rlayoutTop;

  @NonNull
  public final TextView tvTime;

  /**
   * Several parameters share a type: eleven EditTexts and five RadioButtons. Their order here must
   * match the argument order in bind exactly, or fields end up holding the wrong views without any
   * compile error.
   */
  private ActivityCollectionEditBinding(@NonNull RelativeLayout rootView, @NonNull Button btnBack,
      @NonNull Button btnBrowser, @NonNull Button btnIcMore, @NonNull Button btnPhoto,
      @NonNull Button btnSave, @NonNull EditText editLocation, @NonNull EditText etAac,
      @NonNull EditText etArea, @NonNull EditText etCfad, @NonNull EditText etDesc,
      @NonNull EditText etDiam, @NonNull EditText etFnum, @NonNull EditText etHeight,
      @NonNull EditText etNum, @NonNull EditText etSpecies, @NonNull EditText etUfg,
      @NonNull ImageView imgView, @NonNull LinearLayout layButtom, @NonNull LinearLayout layImages,
      @NonNull LinearLayout listFooter, @NonNull RadioButton radio0, @NonNull RadioButton radio1,
      @NonNull RadioButton radio2, @NonNull RadioButton radio3, @NonNull RadioButton radio4,
      @NonNull RadioGroup radioGroup1, @NonNull RelativeLayout rlayoutTop,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.btnBack = btnBack;
    this.btnBrowser = btnBrowser;
    this.btnIcMore = btnIcMore;
    this.btnPhoto = btnPhoto;
    this.btnSave = btnSave;
    this.editLocation = editLocation;
    this.etAac = etAac;
    this.etArea = etArea;
    this.etCfad = etCfad;
    this.etDesc = etDesc;
    this.etDiam = etDiam;
    this.etFnum = etFnum;
    this.etHeight = etHeight;
    this.etNum = etNum;
    this.etSpecies = etSpecies;
    this.etUfg = etUfg;
    this.imgView = imgView;
    this.layButtom = layButtom;
    this.layImages = layImages;
    this.listFooter = listFooter;
    this.radio0 = radio0;
    this.radio1 = radio1;
    this.radio2 = radio2;
    this.radio3 = radio3;
    this.radio4 = radio4;
    this.radioGroup1 = radioGroup1;
    this.rlayoutTop = rlayoutTop;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCollectionEditBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so LayoutInflater has no container to build the root's layout params
    // from, and the root's XML layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCollectionEditBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout's own root, which is what bind needs. A
    // non-null parent only supplies layout params until addView below. With attachToParent true, a
    // null parent makes addView fail.
    View root = inflater.inflate(R.layout.activity_collection_edit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs only after the root has been added to parent. A missing view therefore throws
    // while the root stays attached to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityCollectionEditBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported in the exception below.
    int id;
    // With twenty-eight checks, the first absent id decides the message. For example, if et_desc
    // and tv_time are both missing, et_desc is reported: its lookup comes tenth and tv_time's
    // comes last.
    missingId: {
      id = R.id.btn_back;
      Button btnBack = rootView.findViewById(id);
      if (btnBack == null) {
        break missingId;
      }

      // These ids mix camelCase (btnBrowser, btnIcMore, btnPhoto, btnSave) with snake_case
      // btn_back. Each R.id reference must match the XML spelling exactly, or the lookup returns
      // null and bind throws.
      id = R.id.btnBrowser;
      Button btnBrowser = rootView.findViewById(id);
      if (btnBrowser == null) {
        break missingId;
      }

      id = R.id.btnIcMore;
      Button btnIcMore = rootView.findViewById(id);
      if (btnIcMore == null) {
        break missingId;
      }

      id = R.id.btnPhoto;
      Button btnPhoto = rootView.findViewById(id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.btnSave;
      Button btnSave = rootView.findViewById(id);
      if (btnSave == null) {
        break missingId;
      }

      id = R.id.editLocation;
      EditText editLocation = rootView.findViewById(id);
      if (editLocation == null) {
        break missingId;
      }

      id = R.id.et_aac;
      EditText etAac = rootView.findViewById(id);
      if (etAac == null) {
        break missingId;
      }

      id = R.id.et_area;
      EditText etArea = rootView.findViewById(id);
      if (etArea == null) {
        break missingId;
      }

      id = R.id.et_cfad;
      EditText etCfad = rootView.findViewById(id);
      if (etCfad == null) {
        break missingId;
      }

      id = R.id.et_desc;
      EditText etDesc = rootView.findViewById(id);
      if (etDesc == null) {
        break missingId;
      }

      id = R.id.et_diam;
      EditText etDiam = rootView.findViewById(id);
      if (etDiam == null) {
        break missingId;
      }

      id = R.id.et_fnum;
      EditText etFnum = rootView.findViewById(id);
      if (etFnum == null) {
        break missingId;
      }

      id = R.id.et_height;
      EditText etHeight = rootView.findViewById(id);
      if (etHeight == null) {
        break missingId;
      }

      id = R.id.et_num;
      EditText etNum = rootView.findViewById(id);
      if (etNum == null) {
        break missingId;
      }

      id = R.id.et_species;
      EditText etSpecies = rootView.findViewById(id);
      if (etSpecies == null) {
        break missingId;
      }

      id = R.id.et_ufg;
      EditText etUfg = rootView.findViewById(id);
      if (etUfg == null) {
        break missingId;
      }

      id = R.id.imgView;
      ImageView imgView = rootView.findViewById(id);
      if (imgView == null) {
        break missingId;
      }

      id = R.id.layButtom;
      LinearLayout layButtom = rootView.findViewById(id);
      if (layButtom == null) {
        break missingId;
      }

      id = R.id.layImages;
      LinearLayout layImages = rootView.findViewById(id);
      if (layImages == null) {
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

      id = R.id.radio1;
      RadioButton radio1 = rootView.findViewById(id);
      if (radio1 == null) {
        break missingId;
      }

      id = R.id.radio2;
      RadioButton radio2 = rootView.findViewById(id);
      if (radio2 == null) {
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

      // radioGroup1 is typed RadioGroup here. If the layout element at this id is another view
      // type, the assignment from findViewById fails with a ClassCastException rather than the
      // missing-view message.
      id = R.id.radioGroup1;
      RadioGroup radioGroup1 = rootView.findViewById(id);
      if (radioGroup1 == null) {
        break missingId;
      }

      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.tv_time;
      TextView tvTime = rootView.findViewById(id);
      if (tvTime == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes after all twenty-eight lookups. A layout with every id
      // present but a different root type passes each check and then throws ClassCastException
      // here.
      return new ActivityCollectionEditBinding((RelativeLayout) rootView, btnBack, btnBrowser,
          btnIcMore, btnPhoto, btnSave, editLocation, etAac, etArea, etCfad, etDesc, etDiam, etFnum,
          etHeight, etNum, etSpecies, etUfg, imgView, layButtom, layImages, listFooter, radio0,
          radio1, radio2, radio3, radio4, radioGroup1, rlayoutTop, tvTime);
    }
    // Reached only through a break. id holds the constant whose lookup failed, and getResourceName
    // turns it into a readable name. A NullPointerException is thrown instead of returning null,
    // so callers never receive a partly bound object.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
