/*
 * Lets the user pick a map source and a tile quality, saves the choice to default shared
 * preferences and returns it to the caller as a RESULT_OK intent. start launches the screen for a
 * result. onCreate runs initView, which wires the views and builds the adapter, before initData,
 * which fills that adapter from string arrays, saved settings and the custom-map table. Depending
 * on isShowSwitchMap either the RecyclerView list or the plain radio group is shown, and onClickOk
 * reads whichever one is visible. The adapter's mSelectedPosition is the shared selection that
 * initData, the view holder and onClickOk read or write.
 */
package com.lib.commui.nova.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.commui.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.map.utils.ModuleSettings;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 切换地图
 */

public class SwitchMapActivity extends XBaseActivity {


    public static final String P_TYPE_NAME = "name";
    public static final String P_GRADE = "grade";
    /**
     * Used both as the preference key and as the result extra key for the chosen map key.
     * P_MAP_SCALEOPTION does the same for the quality value.
     */
    public static final String P_MAP_TYPE = "P_MAP_TYPE";
    public static final String P_MAP_SCALEOPTION = "P_MAP_SCALEOPTION";
    public static final String CUSTOM_MAP_ID = "custom_map_id";
    private static final String CUSTOM_MAP_TRANSFORM = "custom_map_transform";
    private static final String CUSTOM_MAP_URL = "custom_map_url";
    private static final String CUSTOM_MAX_LEVEL = "custom_max_level";
    /**
     * Key given to every custom-map entry. Which custom map is meant is told by the id saved under
     * CUSTOM_MAP_ID, not by this key.
     */
    private final String CUSTOM_KEY = "Custom";
    public static final String P_SHOW_BAIDU = "show_baidu";
    public static final String P_VIP = "vip";

    private SharedPreferences settings;

    ImageView ivBack;
    Button btnConfirm;
    RadioButton rbVector;
    RadioButton rbSatellite;
    RadioGroup rgGrade;
    RadioButton rbGradeSmooth;
    RadioButton rbGradeHd;


    private RecyclerView rvMaptype;
    private BusinessBaseAdapter<MapEntity, SwitchMapViewHolder> adapter;
    /**
     * When false, initData drops Baidu names and keys from the list, and onClickOk ignores a Baidu
     * key.
     */
    private boolean isShowBaidu = false;

    TextView tvCustom;

    RadioGroup rgMap;
    /**
     * Gate for paid sources: keys with MapBox or Gotele need 5 or more, while XingTu, Tiandi or
     * ArcGis need more than 0. Taken from the intent unless isClosePay is set.
     */
    private int vipLevel;
    /**
     * When true, vipLevel comes from HighvoltageSettings, and the view holder skips all section
     * headers, tier colours and example links.
     */
    private boolean isClosePay = false;

    public static void start(Activity context, int grade, String mapName, boolean isShowBaidu, int vipLevel, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, SwitchMapActivity.class);
        intent.putExtra(P_TYPE_NAME, mapName);
        intent.putExtra(P_SHOW_BAIDU, isShowBaidu);
        // Quality is passed as a boolean: grade 1 means HD, and any other value, e.g. 0 or 2,
        // means smooth.
        intent.putExtra(P_GRADE, grade == 1);
        intent.putExtra(P_VIP, vipLevel);
        context.startActivityForResult(intent, requestCode);
    }

    /**
     * No map name is passed, so initData falls back to the map type and quality saved in
     * preferences.
     */
    public static void start(Activity context, boolean isShowBaidu, int vipLevel, int requestCode) {
        Intent intent = new Intent();
        intent.setClass(context, SwitchMapActivity.class);
        intent.putExtra(P_SHOW_BAIDU, isShowBaidu);
        intent.putExtra(P_VIP, vipLevel);
        context.startActivityForResult(intent, requestCode);
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lib_switch_map_activity);
        ButterKnife.bind(this);
        settings = PreferenceManager.getDefaultSharedPreferences(this);

        // initView must run first, because initData writes mSelectedPosition and the list data
        // into the adapter created there.
        initView();
        initData();
    }


    private void initView() {

        ivBack = (ImageView) findViewById(R.id.iv_back);
        rgGrade = (RadioGroup) findViewById(R.id.rg_grade);
        rbGradeSmooth = (RadioButton) findViewById(R.id.rb_grade_smooth);
        rbGradeHd = (RadioButton) findViewById(R.id.rb_grade_hd);
        btnConfirm = (Button) findViewById(R.id.btn_confirm);

        rvMaptype = (RecyclerView) findViewById(R.id.rv_maptype);
        rgMap = (RadioGroup) findViewById(R.id.rg_map);
        rbVector = (RadioButton) findViewById(R.id.rb_vector);
        rbSatellite = (RadioButton) findViewById(R.id.rb_satellite);
        tvCustom = (TextView) findViewById(R.id.tv_custom);

        ivBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        btnConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickOk();
            }
        });

        tvCustom.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Custom map management is opened with request code 10077, which onActivityResult
                // matches in order to rebuild the list.
                if (HighvoltageSettings.getInstance().getVipLevel() > 0) {
                    HighvoltageSettings.getInstance().startCustomMapManage(SwitchMapActivity.this, 10077);
                } else {
                    ToastUtils.showToast("该功能需要VIP权限");
                }
            }
        });
        rvMaptype.setHasFixedSize(true);
        LinearLayoutManager llm = new LinearLayoutManager(this);
        rvMaptype.setLayoutManager(llm);
        adapter = new BusinessBaseAdapter<MapEntity, SwitchMapViewHolder>() {

            @Override
            public SwitchMapViewHolder onCreateContentViewHolder() {
                return new SwitchMapViewHolder(this, new ResultListener<MapEntity>() {
                    @Override
                    public void onCallback(int position, MapEntity data) {
                        // The example page opens only for a logged-in user, shown by a non-empty
                        // user token.
                        if(TextUtils.isEmpty(HighvoltageSettings.getInstance().getUserToken())){
                            ToastUtils.showToast("请先登陆");
                            return;
                        }
                        HighvoltageSettings.getInstance().startActivityMapExample(SwitchMapActivity.this, data.getKey());
                    }
                });
            }
        };

        rvMaptype.setAdapter(adapter);

        // Only one selector is visible. onClickOk branches on the same flag to know which one to
        // read.
        if (HighvoltageSettings.getInstance().isShowSwitchMap()) {
            rvMaptype.setVisibility(View.VISIBLE);
            rgMap.setVisibility(View.GONE);
        } else {
            rvMaptype.setVisibility(View.GONE);
            rgMap.setVisibility(View.VISIBLE);
        }

    }


    private void initData() {
        isClosePay = HighvoltageSettings.getInstance().isAuditingClosePay();
        String mapType = getIntent().getStringExtra(P_TYPE_NAME);

        boolean isGrade = getIntent().getBooleanExtra(P_GRADE, false);
        vipLevel = getIntent().getIntExtra(P_VIP, 0);
        // In this mode the VIP level from the intent is replaced by the one held in
        // HighvoltageSettings.
        if (isClosePay) {
            vipLevel = HighvoltageSettings.getInstance().getVipLevel();
        }
        // Without a map name, the saved map type is used (default TiandiSatellite) and quality
        // comes from the saved scale option, where 1 means HD. With a name, isGrade keeps the
        // intent value.
        if (TextUtils.isEmpty(mapType)) {
            mapType = settings.getString(P_MAP_TYPE, "TiandiSatellite");
            isGrade = settings.getInt(P_MAP_SCALEOPTION, 0) == 1;
        }
        String[] mapTypes = getResources().getStringArray(R.array.map_types);
        String[] mapTypesMapbox = getResources().getStringArray(R.array.map_types_mapbox);
        String[] mapTypesGotele = getResources().getStringArray(R.array.map_types_gotele);
        String[] mapTypeKeys = getResources().getStringArray(R.array.map_type_key);

        List<String> mapTypeNames = new ArrayList<>();
        for (String mapTypeName : mapTypes) {
            // Names and keys are filtered separately by the same Baidu rule so they stay aligned
            // index by index.
            if (!isShowBaidu && mapTypeName.contains("百度")) {
                continue;
            }
            mapTypeNames.add(mapTypeName);
        }

        List<String> mapTypeKeyNames = new ArrayList<>();
        for (String key : mapTypeKeys) {
            if (!isShowBaidu && key.contains("Baidu")) {
                continue;
            }
            mapTypeKeyNames.add(key);
        }

        //根据Gotele状态决定前置的地图key
        int state = settings.getInt("map_gotele_state", 0);
        // Prefix keys are added only to the key list, so map_types must already hold names for
        // them. With p prefix keys, name i pairs with prefix key i for i < p and with filtered key
        // i - p after that.
        if (1 == state) {
            mapTypeKeyNames.addAll(0, Arrays.asList(mapTypesGotele));
        } else {
            mapTypeKeyNames.addAll(0, Arrays.asList(mapTypesMapbox));
        }


        List<MapEntity> mapEntities = new ArrayList<>();
        // The loop runs over the names, so the key list must be at least as long, and any extra
        // keys are dropped. A key equal to mapType selects that row, and a later match overrides
        // an earlier one.
        for (int i = 0; i < mapTypeNames.size(); i++) {

            mapEntities.add(new MapEntity(mapTypeNames.get(i), mapTypeKeyNames.get(i)));
            if (StringUtils.equals(mapType, mapTypeKeyNames.get(i))) {
                adapter.mSelectedPosition = i;
            }
        }

        List<CustomMap> customMaps = AnalyzeDatabase.getInstance().customMapDao().getAll();
        if (customMaps != null && customMaps.size() > 0) {
            long customId = 0;
            // All custom entries share CUSTOM_KEY, so the saved CUSTOM_MAP_ID picks which one is
            // selected. For any other map type customId stays 0, and no custom row matches unless
            // one has id 0.
            if (mapType.startsWith(CUSTOM_KEY)) {
                customId = settings.getLong(CUSTOM_MAP_ID, 0);
            }
            for (CustomMap customMap : customMaps) {
                // Custom maps are appended after the built-in entries, which keeps the built-in
                // positions that the view holder uses for headers.
                mapEntities.add(new MapEntity(customMap.getName(), CUSTOM_KEY, customMap));
                if (customId == customMap.getId()) {
                    adapter.mSelectedPosition = mapEntities.size() - 1;
                }
            }
        }

        // A position of -1 here means no entry matched, so index 1 is selected instead. initData
        // does not reset the position, so when it reruns after 10077 the previous value is kept
        // unless a match overwrites it.
        if (adapter.mSelectedPosition == -1) {
            adapter.mSelectedPosition = 1;
        }
        adapter.setListData(mapEntities);

        // One quality button is always checked here, which onClickOk relies on when it reads the
        // checked id.
        if (isGrade) {
            rbGradeHd.setChecked(true);
        } else {
            rbGradeSmooth.setChecked(true);
        }
    }


    public void onClickOk() {


        int id = rgGrade.getCheckedRadioButtonId();
        RadioButton radioButton = (RadioButton) findViewById(id);
        // Each quality button's hint holds its numeric scale option, e.g. a hint of 1 gives
        // mapScaleOption 1, which initData reads back as HD. A non-numeric hint would throw
        // NumberFormatException.
        int mapScaleOption = Integer.parseInt(radioButton.getHint().toString());

        // Radio-group mode: the checked button's hint is the map type, which is saved and returned
        // without any VIP check.
        if(!HighvoltageSettings.getInstance().isShowSwitchMap()){
            id = rgMap.getCheckedRadioButtonId();
            radioButton = (RadioButton) findViewById(id);
            String mapType = radioButton.getHint().toString();


            settings.edit()
                    .putString(P_MAP_TYPE, mapType)
                    .putInt(P_MAP_SCALEOPTION, mapScaleOption)
                    .apply();

            Intent data = new Intent();
            data.putExtra(P_MAP_TYPE, mapType);
            data.putExtra(P_MAP_SCALEOPTION, mapScaleOption);
            setResult(RESULT_OK, data);
            finish();
            return;
        }

        // List mode: the entity comes from the shared mSelectedPosition, set by initData or by a
        // row click.
        MapEntity entity = adapter.getListData().get(adapter.mSelectedPosition);

        String key = entity.getKey();
        // The checks run in order, and the first failing one stops the save. E.g. vipLevel 3 with
        // a MapBox key shows the SVIP dialog, vipLevel 0 with TiandiSatellite shows the VIP
        // dialog, and vipLevel 5 passes both.
        if ((key.contains("MapBox") || key.contains("Gotele")) && vipLevel < 5) {
            showVipDialog(true);
            return;
        }

        if ((key.contains("XingTu") || key.contains("Tiandi") || key.contains("ArcGis")) && vipLevel <= 0) {
            showVipDialog(false);
            return;
        }

        // A Baidu key while Baidu is hidden returns without a result and without finishing, so the
        // screen stays open.
        if (key.contains("Baidu") && !isShowBaidu) {
            return;
        }

        // Built-in entries have no CustomMap. For a custom entry, its id, coordinate flag (1 means
        // transform), max level and URL are saved alongside the plain CUSTOM_KEY map type.
        if (entity.customMap != null) {
            settings.edit()
                    .putLong(CUSTOM_MAP_ID, entity.customMap.getId())
                    .putBoolean(CUSTOM_MAP_TRANSFORM, entity.customMap.getCoordinate() == 1)
                    .putInt(CUSTOM_MAX_LEVEL, entity.customMap.getLevel())
                    .putString(CUSTOM_MAP_URL, entity.customMap.getUrlAddress())
                    .apply();
        }


        // This edit and the custom-map edit are both applied asynchronously. The same key and
        // scale also go to the caller in the result intent.
        settings.edit()
                .putString(P_MAP_TYPE, key)
                .putInt(P_MAP_SCALEOPTION, mapScaleOption)
                .apply();

        Intent data = new Intent();
        data.putExtra(P_MAP_TYPE, key);
        data.putExtra(P_MAP_SCALEOPTION, mapScaleOption);
        setResult(RESULT_OK, data);
        finish();
    }

    /**
     * isSVIP selects the SVIP text over the VIP text, and the dialog's button opens the VIP page.
     */
    private void showVipDialog(boolean isSVIP) {//Vip级别
        String updatePersonMsg = StringUtils.getString(R.string.lib_map_vip);
        if (isSVIP) {
            updatePersonMsg = StringUtils.getString(R.string.lib_map_svip);
        }

        ModuleSettings.getInstance().showOperationDialog(getSupportFragmentManager(), StringUtils.getString(R.string.lib_hint), updatePersonMsg, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ModuleSettings.getInstance().startPageByVip(SwitchMapActivity.this);
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the custom-map screen is handled, and the list is rebuilt whatever resultCode it
        // returns, so added or removed custom maps show up.
        if (requestCode == 10077) {
            initData();
        }
    }

    /**
     * Binds one map row: its name, an optional section header and example link, and a checkbox
     * that mirrors the adapter's single selection.
     */
    private class SwitchMapViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<MapEntity, SwitchMapViewHolder>, MapEntity> {

        private CheckBox cbMap;
        private TextView tvExample;

        private View vBottom;
        private View itemView;
        private TextView tvTop;
        private ResultListener<MapEntity> listener;

        public SwitchMapViewHolder(BusinessBaseAdapter<MapEntity, SwitchMapViewHolder> adapter, ResultListener<MapEntity> listener) {
            super(adapter);
            this.listener = listener;
        }

        @Override
        public void onBindContentView(final int position, final MapEntity data) {
            cbMap.setText(data.getName());

            //VIP等级加载显示
            if (!isClosePay) {
                // Header positions 0, 4 and 7 follow the entity order built in initData, so
                // reordering the string arrays or the prefix keys moves the sections.
                if (position == 0) {
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText(R.string.map_title_svip);
                    tvTop.setTextColor(ColorUtils.getColor(R.color.map_title_box));
                } else if (4 == position) {
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText(R.string.map_title_vip);
                    tvTop.setTextColor(ColorUtils.getColor(R.color.map_title_box));
                } else if (7 == position) {
                    tvTop.setVisibility(View.VISIBLE);
                    tvTop.setText(R.string.map_title_normal);
                    tvTop.setTextColor(ColorUtils.getColor(R.color.dialog_btn_cancel));
                } else {
                    tvTop.setVisibility(View.GONE);
                }


                //VIP示例设置
                if (position < 4) {
                    cbMap.setTextColor(getResources().getColor(R.color.map_title_box));
                    // Rows 0 to 3 are styled as the top tier. Their example link is made visible
                    // only below VIP level 5, and it goes through the listener's login check.
                    if (vipLevel < 5) {
                        tvExample.setVisibility(View.VISIBLE);
                        tvExample.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                listener.onCallback(position, data);
                            }
                        });
                    }

                } else {
                    tvExample.setVisibility(View.GONE);
                    cbMap.setTextColor(getResources().getColor(R.color.dialog_btn_confirm));
                }
            }

            // The checked state is reset from mSelectedPosition on every bind, since a recycled
            // row would otherwise keep an old check.
            if (SwitchMapActivity.this.adapter.mSelectedPosition == position) {
                cbMap.setChecked(true);
            } else {
                cbMap.setChecked(false);
            }

            cbMap.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A click moves the selection and rebinds every row, which unchecks the
                    // previously chosen one.
                    SwitchMapActivity.this.adapter.mSelectedPosition = position;
                    SwitchMapActivity.this.adapter.notifyDataSetChanged();
                }
            });

        }

        @Override
        public void onInflateContentView(View itemView) {
            cbMap = (CheckBox) itemView.findViewById(R.id.cb_map);
            vBottom = itemView.findViewById(R.id.v_bottom);
            tvExample = (TextView) itemView.findViewById(R.id.tv_example);
            tvTop = (TextView) itemView.findViewById(R.id.tv_top);
            this.itemView = itemView;
        }

        @Override
        public int onGetContentResId() {
            return R.layout.item_switch_map;
        }
    }


    /**
     * One list row: the name is shown, and the key drives VIP gating and is saved as the map type.
     * customMap is null for built-in entries and set for custom ones.
     */
    private class MapEntity {
        private String name;
        private String key;
        private CustomMap customMap;

        public MapEntity(String name, String key, CustomMap customMap) {
            this.name = name;
            this.key = key;
            this.customMap = customMap;
        }

        public MapEntity(String name, String key) {
            this.name = name;
            this.key = key;
        }

        public CustomMap getCustomMap() {
            return customMap;
        }

        public String getName() {
            return name;
        }

        public String getKey() {
            return key;
        }
    }


}
