/*
 * Gives typed access to every view with an id that this binding expects in the
 * watermark_edit_activity layout, so callers can skip their own findViewById calls. Either inflate
 * overload inflates that layout and hands its root to bind. bind looks up each expected view by id
 * in a fixed order and stops at the first one that is absent, throwing with that id's resource
 * name. Only when every lookup succeeds does it call the private constructor, which stores the
 * references in final fields. getRoot returns the root view, which the caller places on screen,
 * while the fields give it the widgets inside.
 */
package com.zaldalio.gpstoolbox.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.view.MyListView;
import com.zaldalio.gpstoolbox.seekbar.SignSeekBar;

/**
 * Instances can only come from bind, since the constructor is private, and every reference is
 * final, so a binding never changes after it is built. Holding one keeps the whole view tree
 * reachable, so its lifetime should match the screen or owner of the layout.
 */
public final class WatermarkEditActivityBinding implements ViewBinding {
  /**
   * Holds the view passed to bind after its cast to RelativeLayout; getRoot hands back this same
   * object rather than a copy or lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The four SignSeekBar fields hold the project's own seek bar type, found under the ids that
   * start with Ssb_; because bind returns only after all four lookups succeed, none of them is
   * ever null on a built binding.
   */
  @NonNull
  public final SignSeekBar SsbScene;

  @NonNull
  public final SignSeekBar SsbSize;

  @NonNull
  public final SignSeekBar SsbTexttran;

  @NonNull
  public final SignSeekBar SsbTouming;

  /**
   * Set from R.id.btn_sort; like every public field it is assigned once and never reassigned, so
   * listeners attached to it stay with the same view for the binding's life.
   */
  @NonNull
  public final Button btnSort;

  /**
   * The remark edit texts come in pairs, a value field and a Title field for each of 1, 2 and 3,
   * each pair looked up under matching ids such as et_remark1 and et_remark1_title.
   */
  @NonNull
  public final EditText etRemark1;

  @NonNull
  public final EditText etRemark1Title;

  @NonNull
  public final EditText etRemark2;

  @NonNull
  public final EditText etRemark2Title;

  @NonNull
  public final EditText etRemark3;

  @NonNull
  public final EditText etRemark3Title;

  @NonNull
  public final EditText etTitle;

  /**
   * Typed as LinearLayout because the generic findViewById lookup in bind assigns to this type, so
   * the layout must declare this id on a LinearLayout or a subclass.
   */
  @NonNull
  public final LinearLayout layoutContent;

  /**
   * Uses the project's MyListView type, found under the id lvCustom, which has no underscore,
   * unlike most ids here.
   */
  @NonNull
  public final MyListView lvCustom;

  /**
   * The radio button fields are separate references; nothing in this class links a button to any
   * of the three RadioGroup fields, so any grouping comes from the layout itself.
   */
  @NonNull
  public final RadioButton rbBgBlack;

  @NonNull
  public final RadioButton rbBgBlue;

  @NonNull
  public final RadioButton rbBgGreen;

  @NonNull
  public final RadioButton rbBgPink;

  @NonNull
  public final RadioButton rbBgRed;

  @NonNull
  public final RadioButton rbBgWhile;

  @NonNull
  public final RadioButton rbBgYellow;

  @NonNull
  public final RadioButton rbBottom;

  @NonNull
  public final RadioButton rbLeft;

  @NonNull
  public final RadioButton rbRight;

  @NonNull
  public final RadioButton rbTextBlack;

  @NonNull
  public final RadioButton rbTextBlue;

  @NonNull
  public final RadioButton rbTextGreen;

  @NonNull
  public final RadioButton rbTextPink;

  @NonNull
  public final RadioButton rbTextRed;

  @NonNull
  public final RadioButton rbTextWhile;

  @NonNull
  public final RadioButton rbTextYellow;

  /**
   * The three RadioGroup fields are looked up under rg_bg, rg_dir and rg_text, after all the radio
   * buttons.
   */
  @NonNull
  public final RadioGroup rgBg;

  @NonNull
  public final RadioGroup rgDir;

  @NonNull
  public final RadioGroup rgText;

  /**
   * The RelativeLayout fields are rows or containers inside the root, which is itself a
   * RelativeLayout but is held separately in rootView.
   */
  @NonNull
  public final RelativeLayout rlPhotoScale;

  @NonNull
  public final RelativeLayout rlPlace;

  @NonNull
  public final RelativeLayout rlTime;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final RelativeLayout rlXy;

  @NonNull
  public final RelativeLayout rlayoutTop;

  /**
   * The seventeen Switch fields are looked up in alphabetical order of their ids, from sw_accuracy
   * to sw_xy.
   */
  @NonNull
  public final Switch swAccuracy;

  @NonNull
  public final Switch swAlt;

  @NonNull
  public final Switch swArtwork;

  @NonNull
  public final Switch swBearing;

  @NonNull
  public final Switch swDate;

  @NonNull
  public final Switch swLocation;

  @NonNull
  public final Switch swOpen;

  @NonNull
  public final Switch swPitch;

  @NonNull
  public final Switch swPlace;

  @NonNull
  public final Switch swRemark1;

  @NonNull
  public final Switch swRemark2;

  @NonNull
  public final Switch swRemark3;

  @NonNull
  public final Switch swScene;

  @NonNull
  public final Switch swTitle;

  @NonNull
  public final Switch swWeather;

  @NonNull
  public final Switch swWeek;

  @NonNull
  public final Switch swXy;

  /**
   * tv01 and tv1 are bound from two different ids, tv_01 and tv1, so they are two views, not one
   * under two names.
   */
  @NonNull
  public final TextView tv01;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvExample1;

  @NonNull
  public final TextView tvExample2;

  @NonNull
  public final TextView tvExample3;

  @NonNull
  public final TextView tvPhotoScale;

  @NonNull
  public final TextView tvPlace;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvXy;

  @NonNull
  public final TextView tvXyT;

  @NonNull
  public final TextView tvvPlace;

  /**
   * Only bind calls this, after every lookup has succeeded. Many neighbouring parameters share a
   * type, such as sixteen RadioButtons in a row, so a swap of two arguments in the call would
   * still compile and quietly bind the wrong views.
   */
  private WatermarkEditActivityBinding(@NonNull RelativeLayout rootView, @NonNull SignSeekBar SsbScene,
      @NonNull SignSeekBar SsbSize, @NonNull SignSeekBar SsbTexttran, @NonNull SignSeekBar SsbTouming,
      @NonNull Button btnSort, @NonNull EditText etRemark1, @NonNull EditText etRemark1Title,
      @NonNull EditText etRemark2, @NonNull EditText etRemark2Title, @NonNull EditText etRemark3,
      @NonNull EditText etRemark3Title, @NonNull EditText etTitle, @NonNull LinearLayout layoutContent,
      @NonNull MyListView lvCustom, @NonNull RadioButton rbBgBlack, @NonNull RadioButton rbBgBlue,
      @NonNull RadioButton rbBgGreen, @NonNull RadioButton rbBgPink, @NonNull RadioButton rbBgRed,
      @NonNull RadioButton rbBgWhile, @NonNull RadioButton rbBgYellow, @NonNull RadioButton rbBottom,
      @NonNull RadioButton rbLeft, @NonNull RadioButton rbRight, @NonNull RadioButton rbTextBlack,
      @NonNull RadioButton rbTextBlue, @NonNull RadioButton rbTextGreen, @NonNull RadioButton rbTextPink,
      @NonNull RadioButton rbTextRed, @NonNull RadioButton rbTextWhile, @NonNull RadioButton rbTextYellow,
      @NonNull RadioGroup rgBg, @NonNull RadioGroup rgDir, @NonNull RadioGroup rgText,
      @NonNull RelativeLayout rlPhotoScale, @NonNull RelativeLayout rlPlace, @NonNull RelativeLayout rlTime,
      @NonNull RelativeLayout rlTitle, @NonNull RelativeLayout rlXy, @NonNull RelativeLayout rlayoutTop,
      @NonNull Switch swAccuracy, @NonNull Switch swAlt, @NonNull Switch swArtwork, @NonNull Switch swBearing,
      @NonNull Switch swDate, @NonNull Switch swLocation, @NonNull Switch swOpen, @NonNull Switch swPitch,
      @NonNull Switch swPlace, @NonNull Switch swRemark1, @NonNull Switch swRemark2, @NonNull Switch swRemark3,
      @NonNull Switch swScene, @NonNull Switch swTitle, @NonNull Switch swWeather, @NonNull Switch swWeek,
      @NonNull Switch swXy, @NonNull TextView tv01, @NonNull TextView tv1, @NonNull TextView tvDate,
      @NonNull TextView tvExample1, @NonNull TextView tvExample2, @NonNull TextView tvExample3,
      @NonNull TextView tvPhotoScale, @NonNull TextView tvPlace, @NonNull TextView tvTitle, @NonNull TextView tvXy,
      @NonNull TextView tvXyT, @NonNull TextView tvvPlace) {
    // References are stored as given, with no null checks of their own; the non-null promise rests
    // on bind having checked each lookup first.
    this.rootView = rootView;
    this.SsbScene = SsbScene;
    this.SsbSize = SsbSize;
    this.SsbTexttran = SsbTexttran;
    this.SsbTouming = SsbTouming;
    this.btnSort = btnSort;
    this.etRemark1 = etRemark1;
    this.etRemark1Title = etRemark1Title;
    this.etRemark2 = etRemark2;
    this.etRemark2Title = etRemark2Title;
    this.etRemark3 = etRemark3;
    this.etRemark3Title = etRemark3Title;
    this.etTitle = etTitle;
    this.layoutContent = layoutContent;
    this.lvCustom = lvCustom;
    this.rbBgBlack = rbBgBlack;
    this.rbBgBlue = rbBgBlue;
    this.rbBgGreen = rbBgGreen;
    this.rbBgPink = rbBgPink;
    this.rbBgRed = rbBgRed;
    this.rbBgWhile = rbBgWhile;
    this.rbBgYellow = rbBgYellow;
    this.rbBottom = rbBottom;
    this.rbLeft = rbLeft;
    this.rbRight = rbRight;
    this.rbTextBlack = rbTextBlack;
    this.rbTextBlue = rbTextBlue;
    this.rbTextGreen = rbTextGreen;
    this.rbTextPink = rbTextPink;
    this.rbTextRed = rbTextRed;
    this.rbTextWhile = rbTextWhile;
    this.rbTextYellow = rbTextYellow;
    this.rgBg = rgBg;
    this.rgDir = rgDir;
    this.rgText = rgText;
    this.rlPhotoScale = rlPhotoScale;
    this.rlPlace = rlPlace;
    this.rlTime = rlTime;
    this.rlTitle = rlTitle;
    this.rlXy = rlXy;
    this.rlayoutTop = rlayoutTop;
    this.swAccuracy = swAccuracy;
    this.swAlt = swAlt;
    this.swArtwork = swArtwork;
    this.swBearing = swBearing;
    this.swDate = swDate;
    this.swLocation = swLocation;
    this.swOpen = swOpen;
    this.swPitch = swPitch;
    this.swPlace = swPlace;
    this.swRemark1 = swRemark1;
    this.swRemark2 = swRemark2;
    this.swRemark3 = swRemark3;
    this.swScene = swScene;
    this.swTitle = swTitle;
    this.swWeather = swWeather;
    this.swWeek = swWeek;
    this.swXy = swXy;
    this.tv01 = tv01;
    this.tv1 = tv1;
    this.tvDate = tvDate;
    this.tvExample1 = tvExample1;
    this.tvExample2 = tvExample2;
    this.tvExample3 = tvExample3;
    this.tvPhotoScale = tvPhotoScale;
    this.tvPlace = tvPlace;
    this.tvTitle = tvTitle;
    this.tvXy = tvXy;
    this.tvXyT = tvXyT;
    this.tvvPlace = tvvPlace;
  }

  /**
   * Returns the same object bind was given, typed as RelativeLayout; code that shows this screen
   * passes this view to the window or parent.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root gets no layout parameters from a container and is not attached
   * anywhere; the caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static WatermarkEditActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, so the three-argument overload never touches parent
    // in this path.
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null, because it is used directly for addView.
   */
  @NonNull
  public static WatermarkEditActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attachToRoot false, so the call returns the layout's own root, not the
    // parent. The parent, if any, still supplies the layout parameters for that root.
    View root = inflater.inflate(R.layout.watermark_edit_activity, parent, false);
    // Attaching here, after inflation, gives the same result as inflating with attachToRoot true
    // but keeps root as the value handed to bind.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind performs every required lookup; a layout lacking any expected id fails here, not later
    // when a field is used.
    return bind(root);
  }

  /**
   * rootView must be a RelativeLayout that is, or contains, each required id; findViewById
   * searches the view itself and all its descendants. If an id appears more than once, the first
   * view found in that search is the one bound.
   */
  @NonNull
  public static WatermarkEditActivityBinding bind(@NonNull View rootView) {
    // The first missing view leaves the block with its id kept for the error message.
    int id;
    // Each step sets id before its lookup, so at a break the variable still holds the id that
    // failed; the return inside the block is the only way to leave it without throwing.
    missingId: {
      // The lookup order decides which id is reported when several are absent: if both btn_sort
      // and tv_title were missing, the error would name btn_sort, the earlier of the two.
      id = R.id.Ssb_scene;
      // The generic findViewById result is cast to the declared type at this assignment, so a view
      // with the right id but the wrong class throws ClassCastException here, not the missing-view
      // error.
      SignSeekBar SsbScene = rootView.findViewById(id);
      if (SsbScene == null) {
        break missingId;
      }

      id = R.id.Ssb_size;
      SignSeekBar SsbSize = rootView.findViewById(id);
      if (SsbSize == null) {
        break missingId;
      }

      id = R.id.Ssb_texttran;
      SignSeekBar SsbTexttran = rootView.findViewById(id);
      if (SsbTexttran == null) {
        break missingId;
      }

      id = R.id.Ssb_touming;
      SignSeekBar SsbTouming = rootView.findViewById(id);
      if (SsbTouming == null) {
        break missingId;
      }

      id = R.id.btn_sort;
      Button btnSort = rootView.findViewById(id);
      if (btnSort == null) {
        break missingId;
      }

      id = R.id.et_remark1;
      EditText etRemark1 = rootView.findViewById(id);
      if (etRemark1 == null) {
        break missingId;
      }

      id = R.id.et_remark1_title;
      EditText etRemark1Title = rootView.findViewById(id);
      if (etRemark1Title == null) {
        break missingId;
      }

      id = R.id.et_remark2;
      EditText etRemark2 = rootView.findViewById(id);
      if (etRemark2 == null) {
        break missingId;
      }

      id = R.id.et_remark2_title;
      EditText etRemark2Title = rootView.findViewById(id);
      if (etRemark2Title == null) {
        break missingId;
      }

      id = R.id.et_remark3;
      EditText etRemark3 = rootView.findViewById(id);
      if (etRemark3 == null) {
        break missingId;
      }

      id = R.id.et_remark3_title;
      EditText etRemark3Title = rootView.findViewById(id);
      if (etRemark3Title == null) {
        break missingId;
      }

      id = R.id.et_title;
      EditText etTitle = rootView.findViewById(id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.layout_content;
      LinearLayout layoutContent = rootView.findViewById(id);
      if (layoutContent == null) {
        break missingId;
      }

      // Same null check as the others; a view under lvCustom that is not a MyListView fails with a
      // cast error at this line instead.
      id = R.id.lvCustom;
      MyListView lvCustom = rootView.findViewById(id);
      if (lvCustom == null) {
        break missingId;
      }

      id = R.id.rb_bg_black;
      RadioButton rbBgBlack = rootView.findViewById(id);
      if (rbBgBlack == null) {
        break missingId;
      }

      id = R.id.rb_bg_blue;
      RadioButton rbBgBlue = rootView.findViewById(id);
      if (rbBgBlue == null) {
        break missingId;
      }

      id = R.id.rb_bg_green;
      RadioButton rbBgGreen = rootView.findViewById(id);
      if (rbBgGreen == null) {
        break missingId;
      }

      id = R.id.rb_bg_pink;
      RadioButton rbBgPink = rootView.findViewById(id);
      if (rbBgPink == null) {
        break missingId;
      }

      id = R.id.rb_bg_red;
      RadioButton rbBgRed = rootView.findViewById(id);
      if (rbBgRed == null) {
        break missingId;
      }

      id = R.id.rb_bg_while;
      RadioButton rbBgWhile = rootView.findViewById(id);
      if (rbBgWhile == null) {
        break missingId;
      }

      id = R.id.rb_bg_yellow;
      RadioButton rbBgYellow = rootView.findViewById(id);
      if (rbBgYellow == null) {
        break missingId;
      }

      id = R.id.rb_bottom;
      RadioButton rbBottom = rootView.findViewById(id);
      if (rbBottom == null) {
        break missingId;
      }

      id = R.id.rb_left;
      RadioButton rbLeft = rootView.findViewById(id);
      if (rbLeft == null) {
        break missingId;
      }

      id = R.id.rb_right;
      RadioButton rbRight = rootView.findViewById(id);
      if (rbRight == null) {
        break missingId;
      }

      id = R.id.rb_text_black;
      RadioButton rbTextBlack = rootView.findViewById(id);
      if (rbTextBlack == null) {
        break missingId;
      }

      id = R.id.rb_text_blue;
      RadioButton rbTextBlue = rootView.findViewById(id);
      if (rbTextBlue == null) {
        break missingId;
      }

      id = R.id.rb_text_green;
      RadioButton rbTextGreen = rootView.findViewById(id);
      if (rbTextGreen == null) {
        break missingId;
      }

      id = R.id.rb_text_pink;
      RadioButton rbTextPink = rootView.findViewById(id);
      if (rbTextPink == null) {
        break missingId;
      }

      id = R.id.rb_text_red;
      RadioButton rbTextRed = rootView.findViewById(id);
      if (rbTextRed == null) {
        break missingId;
      }

      id = R.id.rb_text_while;
      RadioButton rbTextWhile = rootView.findViewById(id);
      if (rbTextWhile == null) {
        break missingId;
      }

      id = R.id.rb_text_yellow;
      RadioButton rbTextYellow = rootView.findViewById(id);
      if (rbTextYellow == null) {
        break missingId;
      }

      id = R.id.rg_bg;
      RadioGroup rgBg = rootView.findViewById(id);
      if (rgBg == null) {
        break missingId;
      }

      id = R.id.rg_dir;
      RadioGroup rgDir = rootView.findViewById(id);
      if (rgDir == null) {
        break missingId;
      }

      id = R.id.rg_text;
      RadioGroup rgText = rootView.findViewById(id);
      if (rgText == null) {
        break missingId;
      }

      id = R.id.rl_photo_scale;
      RelativeLayout rlPhotoScale = rootView.findViewById(id);
      if (rlPhotoScale == null) {
        break missingId;
      }

      id = R.id.rl_place;
      RelativeLayout rlPlace = rootView.findViewById(id);
      if (rlPlace == null) {
        break missingId;
      }

      id = R.id.rl_time;
      RelativeLayout rlTime = rootView.findViewById(id);
      if (rlTime == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = rootView.findViewById(id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.rl_xy;
      RelativeLayout rlXy = rootView.findViewById(id);
      if (rlXy == null) {
        break missingId;
      }

      // The id rlayoutTop has no underscores, unlike the rl_ ids before it, so a rename in the
      // layout must keep this exact name.
      id = R.id.rlayoutTop;
      RelativeLayout rlayoutTop = rootView.findViewById(id);
      if (rlayoutTop == null) {
        break missingId;
      }

      id = R.id.sw_accuracy;
      Switch swAccuracy = rootView.findViewById(id);
      if (swAccuracy == null) {
        break missingId;
      }

      id = R.id.sw_alt;
      Switch swAlt = rootView.findViewById(id);
      if (swAlt == null) {
        break missingId;
      }

      id = R.id.sw_artwork;
      Switch swArtwork = rootView.findViewById(id);
      if (swArtwork == null) {
        break missingId;
      }

      id = R.id.sw_bearing;
      Switch swBearing = rootView.findViewById(id);
      if (swBearing == null) {
        break missingId;
      }

      id = R.id.sw_date;
      Switch swDate = rootView.findViewById(id);
      if (swDate == null) {
        break missingId;
      }

      id = R.id.sw_location;
      Switch swLocation = rootView.findViewById(id);
      if (swLocation == null) {
        break missingId;
      }

      id = R.id.sw_open;
      Switch swOpen = rootView.findViewById(id);
      if (swOpen == null) {
        break missingId;
      }

      id = R.id.sw_pitch;
      Switch swPitch = rootView.findViewById(id);
      if (swPitch == null) {
        break missingId;
      }

      id = R.id.sw_place;
      Switch swPlace = rootView.findViewById(id);
      if (swPlace == null) {
        break missingId;
      }

      id = R.id.sw_remark1;
      Switch swRemark1 = rootView.findViewById(id);
      if (swRemark1 == null) {
        break missingId;
      }

      id = R.id.sw_remark2;
      Switch swRemark2 = rootView.findViewById(id);
      if (swRemark2 == null) {
        break missingId;
      }

      id = R.id.sw_remark3;
      Switch swRemark3 = rootView.findViewById(id);
      if (swRemark3 == null) {
        break missingId;
      }

      id = R.id.sw_scene;
      Switch swScene = rootView.findViewById(id);
      if (swScene == null) {
        break missingId;
      }

      id = R.id.sw_title;
      Switch swTitle = rootView.findViewById(id);
      if (swTitle == null) {
        break missingId;
      }

      id = R.id.sw_weather;
      Switch swWeather = rootView.findViewById(id);
      if (swWeather == null) {
        break missingId;
      }

      id = R.id.sw_week;
      Switch swWeek = rootView.findViewById(id);
      if (swWeek == null) {
        break missingId;
      }

      id = R.id.sw_xy;
      Switch swXy = rootView.findViewById(id);
      if (swXy == null) {
        break missingId;
      }

      // tv_01 and tv1 are checked separately; a layout that has only one of the two still fails
      // bind.
      id = R.id.tv_01;
      TextView tv01 = rootView.findViewById(id);
      if (tv01 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = rootView.findViewById(id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv_date;
      TextView tvDate = rootView.findViewById(id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_example1;
      TextView tvExample1 = rootView.findViewById(id);
      if (tvExample1 == null) {
        break missingId;
      }

      id = R.id.tv_example2;
      TextView tvExample2 = rootView.findViewById(id);
      if (tvExample2 == null) {
        break missingId;
      }

      id = R.id.tv_example3;
      TextView tvExample3 = rootView.findViewById(id);
      if (tvExample3 == null) {
        break missingId;
      }

      id = R.id.tv_photo_scale;
      TextView tvPhotoScale = rootView.findViewById(id);
      if (tvPhotoScale == null) {
        break missingId;
      }

      id = R.id.tv_place;
      TextView tvPlace = rootView.findViewById(id);
      if (tvPlace == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = rootView.findViewById(id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_xy;
      TextView tvXy = rootView.findViewById(id);
      if (tvXy == null) {
        break missingId;
      }

      id = R.id.tv_xy_t;
      TextView tvXyT = rootView.findViewById(id);
      if (tvXyT == null) {
        break missingId;
      }

      // Last required lookup; once past it, every one of the seventy-one references that follow is
      // known to be non-null.
      id = R.id.tvv_place;
      TextView tvvPlace = rootView.findViewById(id);
      if (tvvPlace == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout and happens only after all lookups pass, so
      // a root of another type gives a ClassCastException, not the missing-view message. The
      // arguments follow the constructor's parameter order exactly.
      return new WatermarkEditActivityBinding((RelativeLayout) rootView, SsbScene, SsbSize,
          SsbTexttran, SsbTouming, btnSort, etRemark1, etRemark1Title, etRemark2, etRemark2Title,
          etRemark3, etRemark3Title, etTitle, layoutContent, lvCustom, rbBgBlack, rbBgBlue,
          rbBgGreen, rbBgPink, rbBgRed, rbBgWhile, rbBgYellow, rbBottom, rbLeft, rbRight,
          rbTextBlack, rbTextBlue, rbTextGreen, rbTextPink, rbTextRed, rbTextWhile, rbTextYellow,
          rgBg, rgDir, rgText, rlPhotoScale, rlPlace, rlTime, rlTitle, rlXy, rlayoutTop, swAccuracy,
          swAlt, swArtwork, swBearing, swDate, swLocation, swOpen, swPitch, swPlace, swRemark1,
          swRemark2, swRemark3, swScene, swTitle, swWeather, swWeek, swXy, tv01, tv1, tvDate,
          tvExample1, tvExample2, tvExample3, tvPhotoScale, tvPlace, tvTitle, tvXy, tvXyT,
          tvvPlace);
    }
    // Reached only through a break, with id set to the missing view's id; getResourceName turns it
    // into a readable name of the form package:id/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException carrying the resource name makes a mismatch between the layout and
    // this binding fail at once, naming the first absent view; no partial binding is ever
    // returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
