/*
 * Lets the user edit the photo watermark: which fields appear, the remark texts, the colours, the
 * transparencies, the text size, the position, the time format and the photo ratio. onCreate loads
 * the seek bars and then the rest of the form from the default SharedPreferences and from the
 * WatermarkEntity held by LargeLocalDataSelectHelper. While the screen is open, the listeners only
 * change the activity's fields and the entity. Nothing is written back until saveWatermark runs,
 * which onPause always calls. saveWatermark writes each setting to preferences, copies the switch
 * states and texts into the entity, posts the entity on the default EventBus and stores it through
 * AppPreferences. When the entity's open flag is set and the screen is not in local-history mode,
 * isUseCustomMarkWatermark locks the switches and the dialog rows.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.WatermarkCustomAdapter;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkCustomsEntity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.camera.WatermarkColorEnum;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.view.MyListView;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.seekbar.SignSeekBar;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * Screen for the watermark settings. Its non-view fields carry the working state between init, the
 * seek-bar and radio listeners, setExampleStyle and saveWatermark.
 */
public class WatermarkEditActivity extends BaseActivity {

    /**
     * Intent extra key. When it is true, the photo-ratio row is shown even in local-history mode.
     */
    public static final String SHOW_PHOTO_SCALE = "SHOW_PHOTO_SCALE";

    /**
     * Watermark text size, from 12 to 18. It maps to the size seek bar as progress = size - 12, so
     * the default of 14 is shown as progress 2.
     */
    private int mTextSize;
    /**
     * Background opacity as a fraction from 0 to 1. setExampleStyle turns it into alpha by
     * multiplying by 255, so 0.5 gives (int) 127.5 = 127.
     */
    private float mTransparent;
    /**
     * Text opacity as a 0 to 1 fraction, handled the same way as mTransparent. The default of 1.0
     * gives a fully opaque alpha of 255.
     */
    private float mTextTransparent;
    /**
     * Opacity of the scene sample (tvExample3), as a 0 to 1 fraction. It is saved under
     * SET_IMG_SCENE_TRAN.
     */
    private float mSceneTransparent;
    /**
     * Id of a WatermarkColorEnum value for the text, not a colour int. setExampleStyle resolves it
     * to a colour resource through getWatermarkColorRes.
     */
    private int textColor;
    /**
     * Id of a WatermarkColorEnum value for the background. It matches the numeric tags on the
     * rg_bg radio buttons.
     */
    private int bgColor;
    private SharedPreferences settings;
    /**
     * The entity that is edited in place and posted in saveWatermark. Only init assigns it, so
     * every later listener changes this same object.
     */
    private WatermarkEntity watermarkEntity;
    /**
     * Taken from the USE_LOCAL_HISTORY_WATERMARK extra, which defaults to true. When it is true,
     * isUseCustomMarkWatermark always returns false, so the form stays editable.
     */
    private boolean isUseLocalHistoryEntity;
    DialogHelper mDialogHelper;
    /**
     * Built only when the entity has at least one custom entry with a non-empty key. If it stays
     * null, saveWatermark leaves the entity's customs untouched.
     */
    private WatermarkCustomAdapter adapter;

    /**
     * Each radio button in this group must carry a tag that Integer.parseInt can read, a
     * WatermarkColorEnum id. Both checkedBg and the change listener parse that tag.
     */
    @BindView(R.id.rg_bg)
    RadioGroup rgBg;
    /**
     * Same tag rule as rgBg, but the ids pick the text colour.
     */
    @BindView(R.id.rg_text)
    RadioGroup rgText;
    @BindView(R.id.tv_example1)
    TextView tvExample1;
    @BindView(R.id.tv_example2)
    TextView tvExample2;
    @BindView(R.id.tv_example3)
    TextView tvExample3;
    @BindView(R.id.lvCustom)
    MyListView lvCustom;

    @BindView(R.id.layout_content)
    LinearLayout layoutContent;
    @BindView(R.id.Ssb_size)
    SignSeekBar SsbSize;
    @BindView(R.id.Ssb_texttran)
    SignSeekBar SsbTexttran;
    @BindView(R.id.Ssb_touming)
    SignSeekBar SsbTouming;
    @BindView(R.id.Ssb_scene)
    SignSeekBar ssbScene;
    @BindView(R.id.sw_alt)
    Switch swAlt;
    @BindView(R.id.sw_date)
    Switch swDate;
    @BindView(R.id.sw_location)
    Switch swLocation;
    @BindView(R.id.et_remark1_title)
    EditText etRemark1Title;
    @BindView(R.id.et_remark1)
    EditText etRemark1;
    @BindView(R.id.et_remark2_title)
    EditText etRemark2Title;
    @BindView(R.id.et_remark2)
    EditText etRemark2;
    @BindView(R.id.et_remark3_title)
    EditText etRemark3Title;
    @BindView(R.id.et_remark3)
    EditText etRemark3;
    @BindView(R.id.sw_remark1)
    Switch swRemark1;
    @BindView(R.id.sw_remark2)
    Switch swRemark2;
    @BindView(R.id.sw_remark3)
    Switch swRemark3;
    @BindView(R.id.sw_place)
    Switch swPlace;
    @BindView(R.id.sw_accuracy)
    Switch swAccuracy;
    @BindView(R.id.sw_artwork)
    Switch swArtwork;
    @BindView(R.id.sw_bearing)
    Switch swBearing;
    @BindView(R.id.sw_pitch)
    Switch swPitch;
    @BindView(R.id.sw_title)
    Switch swTitle;
    @BindView(R.id.sw_weather)
    Switch swWeather;
    @BindView(R.id.sw_open)
    Switch swOpen;

    @BindView(R.id.sw_xy)
    Switch swXy;
    @BindView(R.id.et_title)
    EditText etTitle;

    @BindView(R.id.tv_xy_t)
    TextView tvXyt;
    @BindView(R.id.tv_xy)
    TextView tvXy;
    @BindView(R.id.tv_place)
    TextView tvPlace;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_photo_scale)
    TextView tvPhotoScale;
    @BindView(R.id.btn_sort)
    Button btnSort;

    @BindView(R.id.rl_title)
    RelativeLayout rlTitle;
    @BindView(R.id.rl_time)
    RelativeLayout rlTime;
    @BindView(R.id.rl_xy)
    RelativeLayout rlXy;
    @BindView(R.id.rl_place)
    RelativeLayout rlPlace;
    @BindView(R.id.rl_photo_scale)
    RelativeLayout rlPhotoScale;

    @BindView(R.id.sw_week)
    Switch swWeek;
    @BindView(R.id.sw_scene)
    Switch swScene;

    /**
     * The left, right and bottom buttons map to SET_IMG_MARK_DIR values 0, 1 and 2, in both
     * saveWatermark and init.
     */
    @BindView(R.id.rb_left)
    RadioButton rbLeft;
    @BindView(R.id.rb_right)
    RadioButton rbRight;
    @BindView(R.id.rb_bottom)
    RadioButton rbBottom;

    @BindView(R.id.rb_bg_black)
    RadioButton rbBgBlack;
    @BindView(R.id.rb_bg_blue)
    RadioButton rbBgBlue;
    @BindView(R.id.rb_bg_green)
    RadioButton rbBgGreen;
    @BindView(R.id.rb_bg_pink)
    RadioButton rbBgPink;
    @BindView(R.id.rb_bg_red)
    RadioButton rbBgRed;
    @BindView(R.id.rb_bg_while)
    RadioButton rbBgWhile;
    @BindView(R.id.rb_bg_yellow)
    RadioButton rbBgYellow;

    @BindView(R.id.rb_text_black)
    RadioButton rbTextBlack;
    @BindView(R.id.rb_text_blue)
    RadioButton rbTextBlue;
    @BindView(R.id.rb_text_green)
    RadioButton rbTextGreen;
    @BindView(R.id.rb_text_pink)
    RadioButton rbTextPink;
    @BindView(R.id.rb_text_red)
    RadioButton rbTextRed;
    @BindView(R.id.rb_text_while)
    RadioButton rbTextWhile;
    @BindView(R.id.rb_text_yellow)
    RadioButton rbTextYellow;
    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    @BindView(R.id.rg_dir)
    RadioGroup rgDir;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout must be inflated before ButterKnife.bind, or every @BindView field would stay
        // unbound.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.watermark_edit_activity);
        ButterKnife.bind(this);

        mDialogHelper = new DialogHelper(getSupportFragmentManager());

        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // initSeekbar must run before init. init calls setExampleStyle, which reads the three
        // transparency fields; run the other way round, they would still be 0 and the previews
        // would get alpha 0.
        initSeekbar();
        init();

        btnSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the watermark-sort screen with request code 1001.
                CommonActivity.startPageByWatermarkSort(getContext(), 1001);
            }
        });
    }

    @Override
    protected void onPause() {
        // Saves on every pause, so settings persist whether the user leaves by onClickClose, by
        // back, or by switching apps. It runs before super.onPause.
        saveWatermark(null);
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mDialogHelper != null) {
            // Drops the helper's fragment-manager reference once the activity is gone.
            mDialogHelper.clearFragmentManager();
        }
    }

    /**
     * Takes a View so it can also serve as a click handler. onPause passes null, and the parameter
     * is never read. Each preference is written through its own edit() and apply().
     */
    public void saveWatermark(View v) {

        settings.edit().putBoolean("SET_IMG_MARK_ACCURACY", swAccuracy.isChecked()).apply();
        settings.edit().putInt("SET_IMG_MARK_SIZE", mTextSize).apply();
        settings.edit().putFloat("SET_IMG_MARK_TRAN", mTransparent).apply();
        settings.edit().putFloat("SET_IMG_TEXT_TRAN", mTextTransparent).apply();
        settings.edit().putBoolean("SET_IMG_MARK_OPEN", swOpen.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_ALT", swAlt.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_DATE", swDate.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_LOCATION", swLocation.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_DESC1", swRemark1.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_DESC2", swRemark2.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_DESC3", swRemark3.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_PLACE", swPlace.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_NAME", swTitle.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_ARTWORK", swArtwork.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_PITCH", swPitch.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_BEARING", swBearing.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_WEATHER", swWeather.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_MARK_XY", swXy.isChecked()).apply();
        settings.edit().putBoolean("SET_IMG_WEEK", swWeek.isChecked()).apply();
        // If none of the three direction buttons is checked, no SET_IMG_MARK_DIR value is written
        // and the stored value stays.
        if (rbLeft.isChecked()) {
            settings.edit().putInt("SET_IMG_MARK_DIR", 0).apply();
        } else if (rbRight.isChecked()) {
            settings.edit().putInt("SET_IMG_MARK_DIR", 1).apply();
        } else if (rbBottom.isChecked()) {
            settings.edit().putInt("SET_IMG_MARK_DIR", 2).apply();
        }
        settings.edit().putBoolean("SET_IMG_MARK_SCENE", swScene.isChecked()).apply();
        settings.edit().putFloat("SET_IMG_SCENE_TRAN", mSceneTransparent).apply();

        // The colour ids are stored as they are. init reads them back and checks the matching
        // radio buttons by tag.
        settings.edit().putInt("SET_IMG_MARK_COLOR", textColor).apply();
        settings.edit().putInt("SET_IMG_MARK_BG", bgColor).apply();

        // The switch states are copied into the entity here. init reads these same flags back in
        // place of the preference values for location, accuracy, bearing, pitch and time.
        watermarkEntity.setNeedSysLocation(swLocation.isChecked());
        watermarkEntity.setNeedSysAccuracy(swAccuracy.isChecked());
        watermarkEntity.setNeedSysBearingAngle(swBearing.isChecked());
        watermarkEntity.setNeedSysPitchAngle(swPitch.isChecked());
        watermarkEntity.setNeedSysTime(swDate.isChecked());

        watermarkEntity.setNeedOpen(swOpen.isChecked());

        watermarkEntity.setRemarkTitle3(etRemark3Title.getText().toString());
        watermarkEntity.setRemarkTitle2(etRemark2Title.getText().toString());
        watermarkEntity.setRemarkTitle1(etRemark1Title.getText().toString());
        watermarkEntity.setRemark3(etRemark3.getText().toString());
        watermarkEntity.setRemark2(etRemark2.getText().toString());
        watermarkEntity.setRemark1(etRemark1.getText().toString());
        watermarkEntity.setTitle(etTitle.getText().toString());

        watermarkEntity.setNeedWeek(swWeek.isChecked());
        // Saves the adapter's list, which holds only the entries with non-empty keys kept by init.
        // With no adapter, the entity's existing customs stay as they are.
        if (adapter != null) {
            watermarkEntity.setCustoms(adapter.getData());
        }

        // Listeners receive this same instance. The preference writes above have already been
        // applied, so a subscriber that reads preferences sees the new values.
        EventBus.getDefault().post(watermarkEntity);
        AppPreferences.saveImgWatermarkInfo(watermarkEntity);
    }

    public void onClickClose(View view) {
        finish();
    }

    private void init() {
        // The default is true, so a caller that omits this extra gets an editable form with the
        // ratio row hidden.
        isUseLocalHistoryEntity = getIntent().getBooleanExtra("USE_LOCAL_HISTORY_WATERMARK", true);
        boolean isShowPhotoScale = getIntent().getBooleanExtra(SHOW_PHOTO_SCALE, false);

        // Gets the shared entity from the helper singleton. Later code calls methods on it, so the
        // helper must already hold an entity.
        watermarkEntity = LargeLocalDataSelectHelper.getInstance(Utils.getContext()).getWatermarkEntity();

        // 先读取本地水印参数 再读取系统水印
        // 读取经纬度
        boolean isOpenLocation = settings.getBoolean("SET_IMG_MARK_LOCATION", true);
        // Each of these preference reads has its own default, used on first launch. For example,
        // location, name, date, place and accuracy default to shown, and altitude and weather to
        // hidden.
        boolean isOpenAlt = settings.getBoolean("SET_IMG_MARK_ALT", false);
        boolean isOpenDesc1 = settings.getBoolean("SET_IMG_MARK_DESC1", false);
        boolean isOpenDesc2 = settings.getBoolean("SET_IMG_MARK_DESC2", false);
        boolean isOpenDesc3 = settings.getBoolean("SET_IMG_MARK_DESC3", false);
        boolean isOpenName = settings.getBoolean("SET_IMG_MARK_NAME", true);
        boolean isOpenData = settings.getBoolean("SET_IMG_MARK_DATE", true);
        boolean isOpenPlace = settings.getBoolean("SET_IMG_MARK_PLACE", true);
        boolean isOpenAc = settings.getBoolean("SET_IMG_MARK_ACCURACY", true);
        boolean isOpenArtWork = settings.getBoolean("SET_IMG_ARTWORK", false);
        boolean isOpenPitch = settings.getBoolean("SET_IMG_MARK_BEARING", false);
        boolean isOpenBearing = settings.getBoolean("SET_IMG_MARK_PITCH", false);
        boolean isOpenWeather = settings.getBoolean("SET_IMG_MARK_WEATHER", false);
        boolean isOpenXy = settings.getBoolean("SET_IMG_MARK_XY", false);
        boolean isOpenScene = settings.getBoolean("SET_IMG_MARK_SCENE", false);
        boolean isOpenWeek = settings.getBoolean("SET_IMG_WEEK", false);

        // The week flag goes into the entity before the switch is set, so the entity matches the
        // preference even if the user never touches swWeek.
        watermarkEntity.setNeedWeek(isOpenWeek);
        // The entity wins over preferences for these five flags. The earlier preference reads of
        // date, bearing, pitch, accuracy and location are discarded.
        isOpenData = watermarkEntity.isNeedSysTime();
        isOpenPitch = watermarkEntity.isNeedSysBearingAngle();
        isOpenBearing = watermarkEntity.isNeedSysPitchAngle();
        isOpenAc = watermarkEntity.isNeedSysAccuracy();
        isOpenLocation = watermarkEntity.isNeedSysLocation();

        // The master on/off state comes only from the entity, even though saveWatermark also
        // writes SET_IMG_MARK_OPEN.
        boolean isOpen = watermarkEntity.isNeedOpen();

        textColor = settings.getInt("SET_IMG_MARK_COLOR", WatermarkColorEnum.WHITE.getId());
        bgColor = settings.getInt("SET_IMG_MARK_BG", WatermarkColorEnum.BLACK.getId());
        // A stored direction outside 0 to 2 leaves all three direction buttons unchecked.
        int dirType = settings.getInt("SET_IMG_MARK_DIR", 0);
        if (dirType == 0) {
            rbLeft.setChecked(true);
        } else if (1 == dirType) {
            rbRight.setChecked(true);
        } else if (2 == dirType) {
            rbBottom.setChecked(true);
        }

        // Only textColor is checked against the number of WatermarkColorEnum constants. With N
        // constants, a stored text id of N + 1 or more resets both colours to white text on black,
        // while a bad bgColor alone is not caught here.
        if (textColor > WatermarkColorEnum.values().length) {
            textColor = WatermarkColorEnum.WHITE.getId();
            bgColor = WatermarkColorEnum.BLACK.getId();
        }

        // This runs before the group listeners are attached, so checking the buttons here fires no
        // callback. setExampleStyle is called directly just below to draw the first preview.
        checkedBg(bgColor);
        checkedText(textColor);
        setExampleStyle();

        rgBg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // The checked button's tag is parsed to a colour id. The preview updates at once,
                // but the id is persisted only in saveWatermark.
                String tag = (String) ((RadioButton) findViewById(checkedId)).getTag();
                bgColor = Integer.parseInt(tag);
                setExampleStyle();
            }
        });

        rgText.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                String tag = (String) ((RadioButton) findViewById(checkedId)).getTag();
                textColor = Integer.parseInt(tag);
                setExampleStyle();
            }
        });

        swWeather.setChecked(isOpenWeather);
        swPitch.setChecked(isOpenBearing);
        swBearing.setChecked(isOpenPitch);
        swOpen.setChecked(isOpen);
        swOpen.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // When the form is locked, this only shows a toast and returns, leaving
                // layoutContent's visibility as it was.
                if (isUseCustomMarkWatermark()) {
                    ToastUtils.showToast(R.string.custom_mark_has_set_cannot_modify);
                    return;
                }
                // INVISIBLE keeps the options' space in the layout while hiding them, unlike GONE.
                layoutContent.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
            }
        });
        layoutContent.setVisibility(isOpen ? View.VISIBLE : View.INVISIBLE);

        swAlt.setChecked(isOpenAlt);
        swDate.setChecked(isOpenData);
        swLocation.setChecked(isOpenLocation);
        swTitle.setChecked(isOpenName);
        swRemark1.setChecked(isOpenDesc1);
        swRemark2.setChecked(isOpenDesc2);
        swRemark3.setChecked(isOpenDesc3);
        swPlace.setChecked(isOpenPlace);
        swAccuracy.setChecked(isOpenAc);
        swArtwork.setChecked(isOpenArtWork);
        swXy.setChecked(isOpenXy);
        swScene.setChecked(isOpenScene);

        swWeek.setChecked(isOpenWeek);

        // The order matters: local-history mode hides the ratio row, then SHOW_PHOTO_SCALE can
        // show it again. With both extras true, the row is visible.
        if (isUseLocalHistoryEntity) {
            rlPhotoScale.setVisibility(View.GONE);
        }

        if (isShowPhotoScale) {
            rlPhotoScale.setVisibility(View.VISIBLE);
        }

        if (watermarkEntity != null) {
            // In locked mode every switch is disabled. The ratio and date rows stay clickable but
            // answer with a toast.
            if (isUseCustomMarkWatermark()) {
                swWeather.setEnabled(false);
                swPitch.setEnabled(false);
                swBearing.setEnabled(false);
                swOpen.setEnabled(false);

                swAlt.setEnabled(false);
                swDate.setEnabled(false);
                swLocation.setEnabled(false);
                swTitle.setEnabled(false);
                swRemark1.setEnabled(false);
                swRemark2.setEnabled(false);
                swRemark3.setEnabled(false);
                swPlace.setEnabled(false);
                swAccuracy.setEnabled(false);
                swArtwork.setEnabled(false);
                swXy.setEnabled(false);
                swScene.setEnabled(false);

                swWeek.setEnabled(false);
            }
            // The label uses the entity's isScale16 flag: true shows 16:9, false shows 4:3.
            tvPhotoScale.setText(watermarkEntity.isScale16() ? "16:9" : "4:3");
            rlPhotoScale.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUseCustomMarkWatermark()) {
                        ToastUtils.showToast(R.string.custom_mark_has_set_cannot_modify);
                        return;
                    }

                    // The same string array serves as both labels and values. initValue is 16:9 or
                    // 4:3, so it is assumed to match entries of that array.
                    String[] itemArray = Utils.getResources().getStringArray(R.array.photo_scale);
                    String[] valueArray = Utils.getResources().getStringArray(R.array.photo_scale);
                    String initValue = watermarkEntity.isScale16() ? "16:9" : "4:3";
                    mDialog.showRadioDialog("选择照片比例", itemArray, valueArray, initValue, new ResultListener<String>() {
                        @Override
                        public void onCallback(int i, String s) {
                            // Only index 1 counts as 16:9. Index 0 or any other index stores
                            // false, meaning 4:3, in both SET_CAMERA_SCALE and the entity.
                            boolean value = i == 1 ? true : false;
                            settings.edit().putBoolean("SET_CAMERA_SCALE", value).apply();
                            watermarkEntity.setScale16(value);
                            tvPhotoScale.setText(watermarkEntity.isScale16() ? "16:9" : "4:3");
                        }
                    });
                }
            });

            tvDate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (isUseCustomMarkWatermark()) {
                        ToastUtils.showToast(R.string.custom_mark_has_set_cannot_modify);
                        return;
                    }

                    // The three choices format the same captured time three ways. The chosen index
                    // picks the label shown and s is the pattern stored, so choosing index 2 shows
                    // only the date and stores yyyy-MM-dd.
                    final String time = watermarkEntity.getSysTime();
                    String[] itemArray = {DateUtils.getDateEN(time, "yyyy-MM-dd HH:mm:ss"),
                            DateUtils.getDateEN(time, "yyyy-MM-dd HH:mm"),
                            DateUtils.getDateEN(time, "yyyy-MM-dd")};
                    String[] valueArray = {"yyyy-MM-dd HH:mm:ss",
                            "yyyy-MM-dd HH:mm", "yyyy-MM-dd"};
                    mDialogHelper.showSelectDialog("请选择时间样式", itemArray, valueArray, watermarkEntity.getTimeFormat(), new ResultListener<String>() {
                        @Override
                        public void onCallback(int i, String s) {
                            tvDate.setText(itemArray[i]);
                            watermarkEntity.setTimeFormat(s);
                        }
                    });
                }
            });

            // The time row is shown only when the entity has a system time. It is then formatted
            // with the entity's current time format.
            if (!TextUtils.isEmpty(watermarkEntity.getSysTime())) {
                rlTime.setVisibility(View.VISIBLE);
                tvDate.setText(DateUtils.getDateEN(watermarkEntity.getSysTime(), watermarkEntity.getTimeFormat()));
            }

            // The place row likewise appears only for a non-empty place. The row's visibility
            // before this is set by the layout.
            if (!TextUtils.isEmpty(watermarkEntity.getPlace())) {
                rlPlace.setVisibility(View.VISIBLE);
                tvPlace.setText(watermarkEntity.getPlace());
            }

            etTitle.setText(watermarkEntity.getTitle());
            // Remark titles replace the layout's text only when non-empty, while the remark bodies
            // below are always overwritten, even with an empty or null value.
            if (!TextUtils.isEmpty(watermarkEntity.getRemarkTitle1())) {
                etRemark1Title.setText(watermarkEntity.getRemarkTitle1());
            }

            if (!TextUtils.isEmpty(watermarkEntity.getRemarkTitle2())) {
                etRemark2Title.setText(watermarkEntity.getRemarkTitle2());
            }

            if (!TextUtils.isEmpty(watermarkEntity.getRemarkTitle3())) {
                etRemark3Title.setText(watermarkEntity.getRemarkTitle3());
            }

            etRemark1.setText(watermarkEntity.getRemark1());
            etRemark2.setText(watermarkEntity.getRemark2());
            etRemark3.setText(watermarkEntity.getRemark3());

            // A coordinate type of 0 or less hides the projected-coordinate row. Types 1 to 6 each
            // get a prefix label, and any other positive type gets an empty label but still shows
            // the row.
            int type = CoordinateParamUtils.getInstance().getCoordinateType();
            if (type > 0) {
                String title = "";
                if (3 == type) {
                    title = "CGCS2000:";
                } else if (4 == type) {
                    title = "北京54:";
                } else if (5 == type) {
                    title = "西安80:";
                } else if (6 == type) {
                    title = "WGS84_UTM:";
                } else if (2 == type) {
                    title = "UTM:";
                } else if (1 == type) {
                    title = "GCJ-02:";
                }
                tvXyt.setText(title);
                // The system location is read as longitude,latitude: part 0 is parsed as lng and
                // part 1 as lat, and they are passed as (lat, lng, 0.0). A missing comma or a
                // non-numeric part throws and leaves tvXy unchanged.
                String[] location = watermarkEntity.getSysLocation().split(",");
                double lat, lng;
                try {
                    lng = Double.parseDouble(location[0]);
                    lat = Double.parseDouble(location[1]);
                    String coordinate = CoordinateParamUtils.getInstance().getCoordinateString(lat, lng, 0.0);
                    tvXy.setText(coordinate);
                } catch (Exception e) {
                }
            } else {
                rlXy.setVisibility(View.GONE);
            }
        }
        etTitle.setSelectAllOnFocus(true);

        // Entries with an empty key are dropped. If none remain, the list is hidden and no adapter
        // is created.
        if (watermarkEntity.getCustoms() != null && watermarkEntity.getCustoms().size() > 0) {
            List<WatermarkCustomsEntity> list = new ArrayList<>();
            for (WatermarkCustomsEntity entity : watermarkEntity.getCustoms()) {
                if (TextUtils.isEmpty(entity.getKey())) {
                    continue;
                }
                list.add(entity);
            }
            if (list.size() > 0) {
                lvCustom.setVisibility(View.VISIBLE);
                adapter = new WatermarkCustomAdapter(this);
                lvCustom.setAdapter(adapter);
                adapter.add(list);
            } else {
                lvCustom.setVisibility(View.GONE);
            }
        } else {
            lvCustom.setVisibility(View.GONE);
        }
    }

    /**
     * Redraws the three preview views from the current colour ids and opacities. It is called from
     * init and from each colour and opacity listener. Alpha is value * 255 cut to an int and
     * capped at 255, so 0.3 gives 76 and 1.0 gives 255.
     */
    private void setExampleStyle() {
        int bgColorAlpha = (int) (mTransparent * 255);
        int textColorAlpha = (int) (mTextTransparent * 255);

        int bgExampleColor = ColorUtils.setAlphaComponent(getResources().getColor(WatermarkColorEnum.getWatermarkColorRes(bgColor)),
                bgColorAlpha > 255 ? 255 : bgColorAlpha);
        int textExampleColor = ColorUtils.setAlphaComponent(getResources().getColor(WatermarkColorEnum.getWatermarkColorRes(textColor)),
                textColorAlpha > 255 ? 255 : textColorAlpha);

        // The textColorAlpha variable is reused to hold the scene opacity. The scene preview is
        // always white text, and only its alpha changes.
        textColorAlpha = (int) (mSceneTransparent * 255);
        textColorAlpha = textColorAlpha > 255 ? 255 : textColorAlpha;
        int white = ColorUtils.setAlphaComponent(getResources().getColor(R.color.white), textColorAlpha);
        tvExample2.setBackgroundColor(bgExampleColor);
        tvExample1.setTextColor(textExampleColor);
        tvExample3.setTextColor(white);
    }

    /**
     * Checks the first radio button whose parsed tag equals checkId. If no tag matches, nothing
     * changes and the previous selection stays. Children that are not RadioButtons are skipped,
     * but any RadioButton tag that is not numeric throws NumberFormatException.
     */
    private void checkedBg(int checkId) {
        for (int i = 0; i < rgBg.getChildCount(); i++) {
            View childAt = rgBg.getChildAt(i);
            if (childAt instanceof RadioButton) {
                final RadioButton radioButton = (RadioButton) childAt;
                String tag = (String) radioButton.getTag();
                int colorId = Integer.parseInt(tag);
                if (colorId == checkId) {
                    radioButton.setChecked(true);
                    return;
                }
            }
        }
    }

    /**
     * Same search as checkedBg, but over the text-colour group.
     */
    private void checkedText(int checkId) {
        for (int i = 0; i < rgText.getChildCount(); i++) {
            View childAt = rgText.getChildAt(i);
            if (childAt instanceof RadioButton) {
                final RadioButton radioButton = (RadioButton) childAt;
                String tag = (String) radioButton.getTag();
                int colorId = Integer.parseInt(tag);
                if (colorId == checkId) {
                    radioButton.setChecked(true);
                    return;
                }
            }
        }
    }

    private void initSeekbar() {

        // Reads the four saved values that the seek bars display and that setExampleStyle needs.
        // Each has a default for first launch.
        mTextSize = settings.getInt("SET_IMG_MARK_SIZE", 14);

        mTransparent = settings.getFloat("SET_IMG_MARK_TRAN", 0.5F);
        mTextTransparent = settings.getFloat("SET_IMG_TEXT_TRAN", 1.0F);

        mSceneTransparent = settings.getFloat("SET_IMG_SCENE_TRAN", 0.5F);

        float mTransparentTemp;

        // The range 0 to 6 maps to sizes 12 to 18. A stored size below 12 or above 18 gives a
        // progress outside the bar's range.
        SsbSize.getConfigBuilder()
                .min(0)
                .max(6)
                .progress(this.mTextSize - 12)
                .sectionCount(3)
                .thumbColor(ContextCompat.getColor(this, R.color.img_mark_blue))
                .sectionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .sectionTextSize(12)
                .sectionTextPosition(2)
                .build();

        // Opacity 0.0 to 1.0 maps to progress 0 to 10, capped at 10. This bar is given an int-cast
        // progress, so 0.55 shows as 5, while the next two bars receive the float value.
        mTransparentTemp = this.mTransparent * 10.0F;
        SsbTouming.getConfigBuilder()
                .min(0)
                .max(10)
                .progress(mTransparentTemp > 10 ? 10 : (int) mTransparentTemp)
                .sectionCount(3)
                .thumbColor(ContextCompat.getColor(this, R.color.img_mark_blue))
                .sectionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .sectionTextSize(12)
                .sectionTextPosition(2)
                .build();

        mTransparentTemp = this.mTextTransparent * 10.0F;
        SsbTexttran.getConfigBuilder()
                .min(0)
                .max(10)
                .progress(mTransparentTemp > 10 ? 10 : mTransparentTemp)
                .sectionCount(3)
                .thumbColor(ContextCompat.getColor(this, R.color.img_mark_blue))
                .sectionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .sectionTextSize(12)
                .sectionTextPosition(2)
                .build();

        mTransparentTemp = this.mSceneTransparent * 10.0F;
        ssbScene.getConfigBuilder()
                .min(0)
                .max(10)
                .progress(mTransparentTemp > 10 ? 10 : mTransparentTemp)
                .sectionCount(3)
                .thumbColor(ContextCompat.getColor(this, R.color.img_mark_blue))
                .sectionTextColor(ContextCompat.getColor(this, R.color.colorPrimary))
                .sectionTextSize(12)
                .sectionTextPosition(2)
                .build();

        // The size bar updates mTextSize only when the finger is lifted, as 12 + progress. The
        // preview is not redrawn, because setExampleStyle does not use size.
        SsbSize.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
                mTextSize = 12 + progress;
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat);
            }
        });

        SsbTouming.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
                // The released progress is divided by 10, so 7 becomes 0.7. Any progress of 0 or
                // below stores 0, which is fully transparent, and the preview is redrawn at once.
                if (progress > 0) {
                    mTransparent = progress / 10.0F;
                } else {
                    mTransparent = 0;
                }
                setExampleStyle();
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat);
            }
        });

        SsbTexttran.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
                // Same mapping for text opacity. Progress 10 gives 1.0, which becomes alpha 255 in
                // the preview.
                if (progress > 0) {
                    mTextTransparent = progress / 10.0F;
                } else {
                    mTextTransparent = 0;
                }
                setExampleStyle();
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat);
            }
        });

        ssbScene.setOnProgressChangedListener(new SignSeekBar.OnProgressChangedListener() {
            @Override
            public void onProgressChanged(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onChanged int:%d, float:%.1f", progress, progressFloat);
            }

            @Override
            public void getProgressOnActionUp(SignSeekBar signSeekBar, int progress, float progressFloat) {
                String.format(Locale.CHINA, "onActionUp int:%d, float:%.1f", progress, progressFloat);
                // Same mapping for the scene opacity. The new value reaches preferences only when
                // saveWatermark runs.
                if (progress > 0) {
                    mSceneTransparent = progress / 10.0F;
                } else {
                    mSceneTransparent = 0;
                }
                setExampleStyle();
            }

            @Override
            public void getProgressOnFinally(SignSeekBar signSeekBar, int progress, float progressFloat, boolean fromUser) {
                String.format(Locale.CHINA, "onFinally int:%d, float:%.1f", progress, progressFloat);
            }
        });
    }

    /**
     * True only when the screen is not in local-history mode and the entity's open flag is set.
     * init checks it once to disable the switches, and the click listeners check it on each tap.
     */
    private boolean isUseCustomMarkWatermark() {
        boolean b = !isUseLocalHistoryEntity && watermarkEntity.isNeedOpen();
        LogUtils.d("TAG", "isUseCustomMarkWatermark " + b);
        return b;
    }
}
