/*
 * Lets the user switch each optional module of the app on or off, and keeps each choice as a
 * boolean in the default SharedPreferences. The public static isModuleOn and setModuleOn are the
 * shared read and write path. Each KEY_ constant names one preference, and isModuleOn falls back
 * to a per-key default constant until a value has been written. onCreate inflates the layout,
 * binds the views through ButterKnife and then calls initView. initView copies each stored state
 * into its Switch and attaches a listener that writes the preference back only when the user
 * presses that switch.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Context;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;

/**
 * Each switch on this screen reads and writes its preference through the two static helpers below,
 * so these keys and defaults can be changed in one place.
 */
public class MoudlesManagerActivity extends BaseActivity {
    /**
     * Each key string is used directly as the SharedPreferences key, so renaming a value makes
     * stored choices under the old string invisible: isModuleOn then falls back to the default
     * again.
     */
    public static final String KEY_COMPASS = "KEY_COMPASS";
    public static final String KEY_GPS_SPEED = "KEY_GPS_SPEED";
    public static final String KEY_SITE_ADD = "KEY_SITE_ADD";
    public static final String KEY_SITE_MAP = "KEY_SITE_MAP";
    public static final String KEY_TRACE_HAND = "KEY_TRACE_HAND";
    public static final String KEY_TRACE = "KEY_TRACE";
    public static final String KEY_AREA = "KEY_AREA";
    public static final String KEY_OFFLINE_MAP = "KEY_OFFLINE_MAP";
    public static final String KEY_RADIO = "KEY_RADIO";
    public static final String KEY_ELECTRIC = "KEY_ELECTRIC";
    public static final String KEY_HIGHVOLTAGE = "KEY_HIGHVOLTAGE";
    public static final String KEY_GAS = "KEY_GAS";
    public static final String KEY_PRODUCT = "KEY_PRODUCT";
    public static final String KEY_ELECTRIC_SYS = "KEY_ELECTRIC_SYS";
    public static final String KEY_GAME_REST = "KEY_GAME_REST";
    public static final String KEY_POWER = "KEY_POWER";
    public static final String KEY_FORESTRY = "KEY_FORESTRY";
    public static final String KEY_MUNICIPAL = "KEY_MUNICIPAL";
    public static final String KEY_BANK = "KEY_BANK";
    public static final String KEY_TEAM = "KEY_TEAM";
    public static final String KEY_HIGHWAY = "KEY_HIGHWAY";
    public static final String KEY_DELIVER = "KEY_DELIVER";
    public static final String KEY_COOPERATE = "KEY_COOPERATE";
    public static final String KEY_FARMER = "KEY_FARMER";
    public static final String KEY_POWER_INDUSTRY = "KEY_POWER_INDUSTRY";
    public static final String KEY_RAILWAY_ELE = "KEY_RAILWAY_ELE";
    public static final String KEY_RAILWAY_ELES = "KEY_RAILWAY_ELES";
    public static final String KEY_RAILWAY_WATER = "KEY_RAILWAY_WATER";

    /**
     * isModuleOn has no case for this key, so it gets the catch-all default of true until a value
     * is stored.
     */
    public static final String KEY_NEW_TIPS_POWER_INDUSTRY = "KEY_NEW_TIPS_POWER_INDUSTRY";

    public static final String KEY_COMMUNICATION = "KEY_COMMUNICATION";
    public static final String KEY_CAMERA = "KEY_CAMERA";

    /**
     * Defaults apply only while no value has been stored for the matching key; after the first
     * setModuleOn call the stored boolean wins. Changing a default here therefore affects only
     * users who never toggled that module.
     */
    public static final boolean VALUE_COMPASS_DEFUALT = true;
    public static final boolean VALUE_GPS_SPEED_DEFUALT = true;
    public static final boolean VALUE_SITE_ADD_DEFUALT = true;
    public static final boolean VALUE_TRACE_HAND_DEFUALT = true;
    public static final boolean VALUE_TRACE_DEFUALT = true;
    public static final boolean VALUE_AREA_DEFUALT = true;
    public static final boolean VALUE_OFFLINE_MAP_DEFUALT = true;

    public static final boolean VALUE_RADIO_DEFUALT = true;
    public static final boolean VALUE_ELECTRIC_DEFUALT = false;
    public static final boolean VALUE_HIGHVOLTAGE_DEFUALT = false;

    public static final boolean VALUE_GAS = false;
    public static final boolean VALUE_PRODUCT_DEFUALT = false;
    public static final boolean VALUE_COMMUNICATION_DEFAULT = false;
    /**
     * Some default constants lack the _DEFUALT suffix, but each one is paired with its key inside
     * the isModuleOn switch just like the others.
     */
    public static final boolean VALUE_ELECTRIC_SYS = true;
    public static final boolean VALUE_GAME_DEFUALT = true;

    public static final boolean VALUE_POWER_DEFUALT = true;
    public static final boolean VALUE_FORESTRY_DEFUALT = false;
    public static final boolean VALUE_MUNICIPAL = false;
    public static final boolean VALUE_BANK = true;
    public static final boolean VALUE_TEAM_DEFUALT = true;
    public static final boolean VALUE_HIGHWAY = true;
    public static final boolean VALUE_DELIVER = true;
    public static final boolean VALUE_COOPERATE = true;
    public static final boolean VALUE_FARMER = true;
    public static final boolean VALUE_POWER_INDUSTRY_DEFAULT = true;
    public static final boolean VALUE_RAILWAY_ELE = true;
    public static final boolean VALUE_RAILWAY_ELES = true;
    public static final boolean VALUE_RAILWAY_WATER = true;

    public static final boolean VALUE_CAMERA_DEFUALT = false;
    public static final boolean VALUE_SITE_MAP_DEFUALT = true;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.switch_gps_speed)
    Switch switchGpsSpeed;
    @BindView(R.id.switch_compass)
    Switch switchCompass;
    @BindView(R.id.switch_add_site)
    Switch switchAddSite;
    @BindView(R.id.switch_trace)
    Switch switchTrace;
    @BindView(R.id.switch_area)
    Switch switchArea;
    @BindView(R.id.switch_offline_map)
    Switch switchOfflineMap;
    @BindView(R.id.switch_site_map)
    Switch switchSiteMap;
    @BindView(R.id.switch_radiation)
    Switch switchRadiation;
    @BindView(R.id.switch_electric)
    Switch switchElectric;
    @BindView(R.id.switch_highvoltage)
    Switch switchHighvoltage;
    @BindView(R.id.switch_product)
    Switch switchProduct;
    @BindView(R.id.switch_forestry)
    Switch switchForestry;
    @BindView(R.id.switch_power)
    Switch switchPower;
    @BindView(R.id.switch_power_industry)
    Switch switchPowerIndustry;

    @BindView(R.id.switch_camera)
    Switch switchCamera;

    /**
     * The container whose visibility initView sets twice; the second call decides its final state.
     */
    @BindView(R.id.ll_models_specil)
    LinearLayout llModelsSpecil;

    @BindView(R.id.tv_elec_desc)
    TextView tvElecDesc;
    @BindView(R.id.tv_elec)
    TextView tvElec;
    @BindView(R.id.switch_trace_hand)
    Switch switchTraceHand;
    @BindView(R.id.switch_game_rest)
    Switch switchGameRest;
    /**
     * initView hides this container unconditionally on every creation.
     */
    @BindView(R.id.cl_moudle_rest)
    ConstraintLayout clMoudleRest;
    @BindView(R.id.switch_bank)
    Switch switchBank;
    @BindView(R.id.ll_models)
    LinearLayout llModels;
    @BindView(R.id.switch_railway_ele)
    Switch switchRailwayEle;
    @BindView(R.id.switch_railway_eles)
    Switch switchRailwayEles;
    @BindView(R.id.switch_railway_water)
    Switch switchRailwayWater;

    /**
     * Returns the stored state for key, using the per-key default chosen below when the key was
     * never written. Example: on a fresh install KEY_ELECTRIC yields false and KEY_COMPASS yields
     * true. After setModuleOn(ctx, KEY_ELECTRIC, true) the same call yields true.
     */
    public static boolean isModuleOn(Context context, String key) {
        // Catch-all for any key without a case below, so an unknown or misspelled key reads as on
        // rather than off.
        boolean defSw = true;//默认开启
        // A switch on a String throws NullPointerException when key is null, so callers must pass
        // one of the key constants or some other non-null string.
        switch (key) {
            case KEY_COMPASS://指南针
                defSw = VALUE_COMPASS_DEFUALT;
                break;
            case KEY_GPS_SPEED://测速
                defSw = VALUE_GPS_SPEED_DEFUALT;
                break;
            case KEY_SITE_ADD://起止圈地
                defSw = VALUE_SITE_ADD_DEFUALT;
                break;
            case KEY_SITE_MAP://地图测
                defSw = VALUE_SITE_MAP_DEFUALT;
                break;
            case KEY_TRACE_HAND://轨迹手绘
                defSw = VALUE_TRACE_HAND_DEFUALT;
                break;
            case KEY_TRACE://轨迹测量
                defSw = VALUE_TRACE_DEFUALT;
                break;
            case KEY_AREA://面积测量
                defSw = VALUE_AREA_DEFUALT;
                break;
            case KEY_OFFLINE_MAP://离线地图
                defSw = VALUE_OFFLINE_MAP_DEFUALT;
                break;
            case KEY_RADIO:
                defSw = VALUE_RADIO_DEFUALT;
                break;
            // One of the modules that starts off. KEY_FORESTRY, KEY_HIGHVOLTAGE, KEY_PRODUCT,
            // KEY_CAMERA, KEY_COMMUNICATION, KEY_GAS and KEY_MUNICIPAL also default to false.
            case KEY_ELECTRIC://电力
                defSw = VALUE_ELECTRIC_DEFUALT;
                break;
            case KEY_FORESTRY://林业
                defSw = VALUE_FORESTRY_DEFUALT;
                break;
            case KEY_HIGHVOLTAGE://高压线路
                defSw = VALUE_HIGHVOLTAGE_DEFUALT;
                break;
            case KEY_PRODUCT: //生产工具
                defSw = VALUE_PRODUCT_DEFUALT;
                break;
            case KEY_CAMERA: //相机
                defSw = VALUE_CAMERA_DEFUALT;
                break;
            case KEY_COMMUNICATION:
                defSw = VALUE_COMMUNICATION_DEFAULT;
                break;
            case KEY_GAS:
                defSw = VALUE_GAS;
                break;
            case KEY_ELECTRIC_SYS:
                defSw = VALUE_ELECTRIC_SYS;
                break;
            case KEY_GAME_REST:
                defSw = VALUE_GAME_DEFUALT;
                break;
            case KEY_POWER:
                defSw = VALUE_POWER_DEFUALT;
                break;
            case KEY_MUNICIPAL:
                defSw = VALUE_MUNICIPAL;
                break;
            case KEY_BANK:
                defSw = VALUE_BANK;
                break;
            case KEY_TEAM:
                defSw = VALUE_TEAM_DEFUALT;
                break;
            case KEY_HIGHWAY:
                defSw = VALUE_HIGHWAY;
                break;
            case KEY_DELIVER:
                defSw = VALUE_DELIVER;
                break;
            case KEY_COOPERATE:
                defSw = VALUE_COOPERATE;
                break;
            case KEY_FARMER:
                defSw = VALUE_FARMER;
                break;
            case KEY_POWER_INDUSTRY:
                defSw = VALUE_POWER_INDUSTRY_DEFAULT;
                break;
            case KEY_RAILWAY_ELE:
                defSw = VALUE_RAILWAY_ELE;
                break;
            case KEY_RAILWAY_ELES:
                defSw = VALUE_RAILWAY_ELES;
                break;
            case KEY_RAILWAY_WATER:
                defSw = VALUE_RAILWAY_WATER;
                break;
        }
        // getBoolean only uses defSw when nothing is stored under key; a stored false is returned
        // as false, not replaced by the default.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .getBoolean(key, defSw);
    }

    /**
     * Stores the user's choice under key; the next isModuleOn call with the same key returns sw
     * regardless of the default.
     */
    public static void setModuleOn(Context context, String key, boolean sw) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        // An isModuleOn call made right after this one already sees the new value.
        PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putBoolean(key, sw)
                .apply();
    }

    /**
     * The order matters. The layout must be set before ButterKnife can find the views by id, and
     * binding must finish before initView dereferences any bound field.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_moudles_manager);
        ButterKnife.bind(this);
        initView();

        // Stores a fixed marker flag each time this screen is created, so other code can tell that
        // the user has opened it. The key is a literal string rather than one of the constants
        // above.
        PreferenceManager.getDefaultSharedPreferences(getBaseContext())
                .edit().putBoolean("is_menus_item_module_clicked_0818", true)
                .apply();
    }

    /**
     * Sets the title and container visibility, then wires each module switch to its preference
     * key. Every switch follows the same two-step pattern shown first for the compass.
     */
    private void initView() {

        layoutStatusBarTitle.setText(R.string.item_custom);

        // Both ternaries below give the same result whatever flag is, so llModelsSpecil always
        // ends up VISIBLE after the second call.
        boolean flag = false;
        llModelsSpecil.setVisibility(flag ? View.GONE : View.GONE);
        llModelsSpecil.setVisibility(flag ? View.VISIBLE : View.VISIBLE);
        clMoudleRest.setVisibility(View.GONE);

        // The checked state is set before the listener is attached, so this initial sync from
        // preferences triggers no write-back.
        switchCompass.setChecked(isModuleOn(getContext(), KEY_COMPASS));
        switchCompass.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() is true only while the user is touching the switch. Programmatic
                // setChecked calls made after the listener is attached therefore return here and
                // leave the stored preference unchanged.
                if (!buttonView.isPressed()) {
                    return;
                }
                // Persists the new state under the same key used to initialise the switch. The key
                // passed here must match the one in setChecked above, or the switch would show one
                // module while saving another.
                setModuleOn(getContext(), KEY_COMPASS, isChecked);
            }
        });

        switchGpsSpeed.setChecked(isModuleOn(getContext(), KEY_GPS_SPEED));
        switchGpsSpeed.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_GPS_SPEED, isChecked);
            }
        });

        switchAddSite.setChecked(isModuleOn(getContext(), KEY_SITE_ADD));
        switchAddSite.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_SITE_ADD, isChecked);
            }
        });


        // Track measuring and hand-drawn tracks (further down) use separate keys, KEY_TRACE and
        // KEY_TRACE_HAND, so each can be turned off independently.
        switchTrace.setChecked(isModuleOn(getContext(), KEY_TRACE));
        switchTrace.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_TRACE, isChecked);
            }
        });

        switchArea.setChecked(isModuleOn(getContext(), KEY_AREA));
        switchArea.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_AREA, isChecked);
            }
        });


        // KEY_SITE_MAP defaults to true while sharing the site theme with KEY_SITE_ADD above; both
        // are stored separately.
        switchSiteMap.setChecked(isModuleOn(getContext(), KEY_SITE_MAP));
        switchSiteMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_SITE_MAP, isChecked);
            }
        });

        switchOfflineMap.setChecked(isModuleOn(getContext(), KEY_OFFLINE_MAP));
        switchOfflineMap.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_OFFLINE_MAP, isChecked);
            }
        });


        switchTraceHand.setChecked(isModuleOn(getContext(), KEY_TRACE_HAND));
        switchTraceHand.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_TRACE_HAND, isChecked);
            }
        });


        // The field is named for radiation but reads and writes KEY_RADIO, whose default is true.
        switchRadiation.setChecked(isModuleOn(getContext(), KEY_RADIO));
        switchRadiation.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_RADIO, isChecked);
            }
        });

        // KEY_ELECTRIC defaults to false, so on a fresh install this switch shows unchecked until
        // the user turns it on.
        switchElectric.setChecked(isModuleOn(getContext(), KEY_ELECTRIC));
        switchElectric.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_ELECTRIC, isChecked);
            }
        });


        // Also defaults to false, like the electric switch above.
        switchHighvoltage.setChecked(isModuleOn(getContext(), KEY_HIGHVOLTAGE));
        switchHighvoltage.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_HIGHVOLTAGE, isChecked);
            }
        });


        switchProduct.setChecked(isModuleOn(getContext(), KEY_PRODUCT));
        switchProduct.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_PRODUCT, isChecked);
            }
        });

        // KEY_CAMERA defaults to false. A user tap stores the choice, after which the default no
        // longer matters.
        switchCamera.setChecked(isModuleOn(getContext(), KEY_CAMERA));
        switchCamera.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_CAMERA, isChecked);
            }
        });


        // This switch is still initialised and wired even though initView hides clMoudleRest
        // above; its default is true.
        switchGameRest.setChecked(isModuleOn(getContext(), KEY_GAME_REST));
        switchGameRest.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_GAME_REST, isChecked);
            }
        });

        // Forestry is one of the modules that defaults to off.
        switchForestry.setChecked(isModuleOn(getContext(), KEY_FORESTRY));
        switchForestry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_FORESTRY, isChecked);
            }
        });


        // KEY_POWER and KEY_POWER_INDUSTRY below are distinct preferences with their own switches,
        // both defaulting to true.
        switchPower.setChecked(isModuleOn(getContext(), KEY_POWER));
        switchPower.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_POWER, isChecked);
            }
        });

        switchPowerIndustry.setChecked(isModuleOn(getContext(), KEY_POWER_INDUSTRY));
        switchPowerIndustry.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_POWER_INDUSTRY, isChecked);
            }
        });

        switchBank.setChecked(isModuleOn(getContext(), KEY_BANK));
        switchBank.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_BANK, isChecked);
            }
        });

        // The three railway switches each map to their own key, KEY_RAILWAY_ELE, KEY_RAILWAY_ELES
        // and KEY_RAILWAY_WATER, and all default to true.
        switchRailwayEle.setChecked(isModuleOn(getContext(), KEY_RAILWAY_ELE));
        switchRailwayEle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_RAILWAY_ELE, isChecked);
            }
        });

        switchRailwayEles.setChecked(isModuleOn(getContext(), KEY_RAILWAY_ELES));
        switchRailwayEles.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_RAILWAY_ELES, isChecked);
            }
        });

        // Last of the wired switches. Any new module switch added here needs a matching case in
        // isModuleOn for a non-true default, and the same key in both setChecked and its listener.
        switchRailwayWater.setChecked(isModuleOn(getContext(), KEY_RAILWAY_WATER));
        switchRailwayWater.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                setModuleOn(getContext(), KEY_RAILWAY_WATER, isChecked);
            }
        });


    }


    /**
     * Tapping the back icon in the status-bar layout closes this screen. Nothing needs saving
     * first, because each toggle was already stored when the user pressed it.
     */
    @OnClick(R.id.layout_status_bar_back)
    public void onViewClicked() {
        finish();
    }
}
