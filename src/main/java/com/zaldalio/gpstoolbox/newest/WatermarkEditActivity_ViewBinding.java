/*
 * Binds the watermark edit screen's views to fields of WatermarkEditActivity and later clears
 * them. One constructor looks up every view by id and casts it to its field's type. The other
 * passes the window's decor view as the search root. unbind() reverses the binding once by setting
 * each field back to null, so the activity holds no view references after teardown.
 */
package com.zaldalio.gpstoolbox.newest;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.view.MyListView;
import com.zaldalio.gpstoolbox.seekbar.SignSeekBar;

/**
 * Holds the activity only between construction and unbind(), and that non-null reference marks the
 * binding as live.
 */
public class WatermarkEditActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared in unbind(); a null value means the bindings were already
   * released.
   */
  private WatermarkEditActivity target;

  /**
   * Searches the whole window, so the activity's content view must already be set; otherwise the
   * first required lookup fails.
   */
  public WatermarkEditActivity_ViewBinding(WatermarkEditActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup is required: ButterKnife throws IllegalStateException, naming the quoted field,
   * when an id is absent under source or the view has the wrong type. Binding therefore stops at
   * the first bad id, and later fields stay unassigned.
   */
  public WatermarkEditActivity_ViewBinding(WatermarkEditActivity target, View source) {
    this.target = target;

    // Each string argument is only the field description that ButterKnife puts in its error
    // message; it does not affect which view is found.
    target.rlayoutTop = Utils.findRequiredViewAsType(source, R.id.rlayoutTop, "field 'rlayoutTop'", RelativeLayout.class);
    target.swOpen = Utils.findRequiredViewAsType(source, R.id.sw_open, "field 'swOpen'", Switch.class);
    target.layoutContent = Utils.findRequiredViewAsType(source, R.id.layout_content, "field 'layoutContent'", LinearLayout.class);
    target.swLocation = Utils.findRequiredViewAsType(source, R.id.sw_location, "field 'swLocation'", Switch.class);
    target.swAlt = Utils.findRequiredViewAsType(source, R.id.sw_alt, "field 'swAlt'", Switch.class);
    target.swTitle = Utils.findRequiredViewAsType(source, R.id.sw_title, "field 'swTitle'", Switch.class);
    target.swDate = Utils.findRequiredViewAsType(source, R.id.sw_date, "field 'swDate'", Switch.class);
    target.swRemark1 = Utils.findRequiredViewAsType(source, R.id.sw_remark1, "field 'swRemark1'", Switch.class);
    target.swRemark2 = Utils.findRequiredViewAsType(source, R.id.sw_remark2, "field 'swRemark2'", Switch.class);
    target.swRemark3 = Utils.findRequiredViewAsType(source, R.id.sw_remark3, "field 'swRemark3'", Switch.class);
    target.rbBgWhile = Utils.findRequiredViewAsType(source, R.id.rb_bg_while, "field 'rbBgWhile'", RadioButton.class);
    target.rbBgBlue = Utils.findRequiredViewAsType(source, R.id.rb_bg_blue, "field 'rbBgBlue'", RadioButton.class);
    target.rbBgGreen = Utils.findRequiredViewAsType(source, R.id.rb_bg_green, "field 'rbBgGreen'", RadioButton.class);
    target.rbBgYellow = Utils.findRequiredViewAsType(source, R.id.rb_bg_yellow, "field 'rbBgYellow'", RadioButton.class);
    target.rbBgRed = Utils.findRequiredViewAsType(source, R.id.rb_bg_red, "field 'rbBgRed'", RadioButton.class);
    target.rbBgBlack = Utils.findRequiredViewAsType(source, R.id.rb_bg_black, "field 'rbBgBlack'", RadioButton.class);
    target.rbBgPink = Utils.findRequiredViewAsType(source, R.id.rb_bg_pink, "field 'rbBgPink'", RadioButton.class);
    target.rgBg = Utils.findRequiredViewAsType(source, R.id.rg_bg, "field 'rgBg'", RadioGroup.class);
    target.rbTextWhile = Utils.findRequiredViewAsType(source, R.id.rb_text_while, "field 'rbTextWhile'", RadioButton.class);
    target.rbTextBlue = Utils.findRequiredViewAsType(source, R.id.rb_text_blue, "field 'rbTextBlue'", RadioButton.class);
    target.rbTextGreen = Utils.findRequiredViewAsType(source, R.id.rb_text_green, "field 'rbTextGreen'", RadioButton.class);
    target.rbTextYellow = Utils.findRequiredViewAsType(source, R.id.rb_text_yellow, "field 'rbTextYellow'", RadioButton.class);
    target.rbTextRed = Utils.findRequiredViewAsType(source, R.id.rb_text_red, "field 'rbTextRed'", RadioButton.class);
    target.rbTextBlack = Utils.findRequiredViewAsType(source, R.id.rb_text_black, "field 'rbTextBlack'", RadioButton.class);
    target.rbTextPink = Utils.findRequiredViewAsType(source, R.id.rb_text_pink, "field 'rbTextPink'", RadioButton.class);
    target.rgText = Utils.findRequiredViewAsType(source, R.id.rg_text, "field 'rgText'", RadioGroup.class);
    // SignSeekBar and MyListView are project view classes, and the cast in findRequiredViewAsType
    // needs the layout to declare exactly these types (or subclasses).
    target.SsbSize = Utils.findRequiredViewAsType(source, R.id.Ssb_size, "field 'SsbSize'", SignSeekBar.class);
    target.rbLeft = Utils.findRequiredViewAsType(source, R.id.rb_left, "field 'rbLeft'", RadioButton.class);
    target.rbRight = Utils.findRequiredViewAsType(source, R.id.rb_right, "field 'rbRight'", RadioButton.class);
    target.rgDir = Utils.findRequiredViewAsType(source, R.id.rg_dir, "field 'rgDir'", RadioGroup.class);
    target.SsbTouming = Utils.findRequiredViewAsType(source, R.id.Ssb_touming, "field 'SsbTouming'", SignSeekBar.class);
    target.etTitle = Utils.findRequiredViewAsType(source, R.id.et_title, "field 'etTitle'", EditText.class);
    target.etRemark1 = Utils.findRequiredViewAsType(source, R.id.et_remark1, "field 'etRemark1'", EditText.class);
    target.etRemark2 = Utils.findRequiredViewAsType(source, R.id.et_remark2, "field 'etRemark2'", EditText.class);
    target.etRemark3 = Utils.findRequiredViewAsType(source, R.id.et_remark3, "field 'etRemark3'", EditText.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.tvPlace = Utils.findRequiredViewAsType(source, R.id.tv_place, "field 'tvPlace'", TextView.class);
    target.swPlace = Utils.findRequiredViewAsType(source, R.id.sw_place, "field 'swPlace'", Switch.class);
    target.swAccuracy = Utils.findRequiredViewAsType(source, R.id.sw_accuracy, "field 'swAccuracy'", Switch.class);
    target.SsbTexttran = Utils.findRequiredViewAsType(source, R.id.Ssb_texttran, "field 'SsbTexttran'", SignSeekBar.class);
    target.rbBottom = Utils.findRequiredViewAsType(source, R.id.rb_bottom, "field 'rbBottom'", RadioButton.class);
    target.swArtwork = Utils.findRequiredViewAsType(source, R.id.sw_artwork, "field 'swArtwork'", Switch.class);
    target.swBearing = Utils.findRequiredViewAsType(source, R.id.sw_bearing, "field 'swBearing'", Switch.class);
    target.swPitch = Utils.findRequiredViewAsType(source, R.id.sw_pitch, "field 'swPitch'", Switch.class);
    target.rlTitle = Utils.findRequiredViewAsType(source, R.id.rl_title, "field 'rlTitle'", RelativeLayout.class);
    target.rlTime = Utils.findRequiredViewAsType(source, R.id.rl_time, "field 'rlTime'", RelativeLayout.class);
    // lvCustom is looked up like the other views even though it is a list; no adapter or listener
    // is attached here.
    target.lvCustom = Utils.findRequiredViewAsType(source, R.id.lvCustom, "field 'lvCustom'", MyListView.class);
    target.rlPlace = Utils.findRequiredViewAsType(source, R.id.rl_place, "field 'rlPlace'", RelativeLayout.class);
    target.swWeather = Utils.findRequiredViewAsType(source, R.id.sw_weather, "field 'swWeather'", Switch.class);
    target.rlXy = Utils.findRequiredViewAsType(source, R.id.rl_xy, "field 'rlXy'", RelativeLayout.class);
    target.tvXy = Utils.findRequiredViewAsType(source, R.id.tv_xy, "field 'tvXy'", TextView.class);
    target.swXy = Utils.findRequiredViewAsType(source, R.id.sw_xy, "field 'swXy'", Switch.class);
    target.swWeek = Utils.findRequiredViewAsType(source, R.id.sw_week, "field 'swWeek'", Switch.class);
    target.tvXyt = Utils.findRequiredViewAsType(source, R.id.tv_xy_t, "field 'tvXyt'", TextView.class);
    target.tvExample1 = Utils.findRequiredViewAsType(source, R.id.tv_example1, "field 'tvExample1'", TextView.class);
    target.tvExample2 = Utils.findRequiredViewAsType(source, R.id.tv_example2, "field 'tvExample2'", TextView.class);
    target.etRemark1Title = Utils.findRequiredViewAsType(source, R.id.et_remark1_title, "field 'etRemark1Title'", EditText.class);
    target.etRemark2Title = Utils.findRequiredViewAsType(source, R.id.et_remark2_title, "field 'etRemark2Title'", EditText.class);
    target.etRemark3Title = Utils.findRequiredViewAsType(source, R.id.et_remark3_title, "field 'etRemark3Title'", EditText.class);
    target.swScene = Utils.findRequiredViewAsType(source, R.id.sw_scene, "field 'swScene'", Switch.class);
    target.tvExample3 = Utils.findRequiredViewAsType(source, R.id.tv_example3, "field 'tvExample3'", TextView.class);
    target.ssbScene = Utils.findRequiredViewAsType(source, R.id.Ssb_scene, "field 'ssbScene'", SignSeekBar.class);
    target.rlPhotoScale = Utils.findRequiredViewAsType(source, R.id.rl_photo_scale, "field 'rlPhotoScale'", RelativeLayout.class);
    target.tvPhotoScale = Utils.findRequiredViewAsType(source, R.id.tv_photo_scale, "field 'tvPhotoScale'", TextView.class);
    // No click or change listeners are registered in this class; it only assigns fields, so any
    // behaviour for these views is wired elsewhere.
    target.btnSort = Utils.findRequiredViewAsType(source, R.id.btn_sort, "field 'btnSort'", Button.class);
  }

  /**
   * Must be called at most once per binding; a second call finds target already null and throws
   * instead of silently doing nothing.
   */
  @Override
  public void unbind() {
    // Copies the field to a local so the fields below can still be cleared after this.target is
    // nulled.
    WatermarkEditActivity target = this.target;
    // Guards against double unbinding, for example a repeated teardown callback.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropped before the view fields are cleared, so the binding itself stops referencing the
    // activity even if a later assignment were to fail.
    this.target = null;

    // Clears the same fields in the same order the constructor assigned them, so none keeps a
    // reference to a view from the old window.
    target.rlayoutTop = null;
    target.swOpen = null;
    target.layoutContent = null;
    target.swLocation = null;
    target.swAlt = null;
    target.swTitle = null;
    target.swDate = null;
    target.swRemark1 = null;
    target.swRemark2 = null;
    target.swRemark3 = null;
    target.rbBgWhile = null;
    target.rbBgBlue = null;
    target.rbBgGreen = null;
    target.rbBgYellow = null;
    target.rbBgRed = null;
    target.rbBgBlack = null;
    target.rbBgPink = null;
    target.rgBg = null;
    target.rbTextWhile = null;
    target.rbTextBlue = null;
    target.rbTextGreen = null;
    target.rbTextYellow = null;
    target.rbTextRed = null;
    target.rbTextBlack = null;
    target.rbTextPink = null;
    target.rgText = null;
    target.SsbSize = null;
    target.rbLeft = null;
    target.rbRight = null;
    target.rgDir = null;
    target.SsbTouming = null;
    target.etTitle = null;
    target.etRemark1 = null;
    target.etRemark2 = null;
    target.etRemark3 = null;
    target.tvDate = null;
    target.tvPlace = null;
    target.swPlace = null;
    target.swAccuracy = null;
    target.SsbTexttran = null;
    target.rbBottom = null;
    target.swArtwork = null;
    target.swBearing = null;
    target.swPitch = null;
    target.rlTitle = null;
    target.rlTime = null;
    target.lvCustom = null;
    target.rlPlace = null;
    target.swWeather = null;
    target.rlXy = null;
    target.tvXy = null;
    target.swXy = null;
    target.swWeek = null;
    target.tvXyt = null;
    target.tvExample1 = null;
    target.tvExample2 = null;
    target.etRemark1Title = null;
    target.etRemark2Title = null;
    target.etRemark3Title = null;
    target.swScene = null;
    target.tvExample3 = null;
    target.ssbScene = null;
    target.rlPhotoScale = null;
    target.tvPhotoScale = null;
    target.btnSort = null;
  }
}
