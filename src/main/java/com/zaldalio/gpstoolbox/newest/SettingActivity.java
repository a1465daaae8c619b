/*
 * Shows the settings screen and keeps its switches and pickers in step with the default
 * SharedPreferences. On start, the screen reads the stored flags into the checkboxes and only then
 * attaches the shared change listener, so the initial load does not write anything back. After
 * that, each toggle either writes its own boolean key or shows or hides a section container. Taps
 * on list rows open a radio-list dialog, a text dialog, the DNS dialog, the system ringtone picker
 * or the team-sync selector, and each writes its result under a fixed preference key. The ringtone
 * choice comes back through onActivityResult, matched by request code 101.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.util.List;

import org.osmdroid.mtp.download.OkDns;

/**
 * 功能设置
 */
public class SettingActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Checkboxes bound by ButterKnife: cbBasic, cbSpeed, cbTrace and cbTeam only show or hide a
     * section, while the rest mirror one boolean preference each.
     */
    @BindView(R.id.cb_basic)
    CheckBox cbBasic;
    @BindView(R.id.cb_coordinate)
    CheckBox cbCoordinate;
    @BindView(R.id.cb_gps_degrees)
    CheckBox cbGpsDegrees;
    @BindView(R.id.cb_gps_watermark)
    CheckBox cbGpsWatermark;
    @BindView(R.id.cb_title_watermark)
    CheckBox cbTitleWatermark;
    @BindView(R.id.cb_direction)
    CheckBox cbDirection;
    @BindView(R.id.cb_light)
    CheckBox cbLight;
    @BindView(R.id.cb_memory)
    CheckBox cbMemory;
    @BindView(R.id.cb_speed)
    CheckBox cbSpeed;
    @BindView(R.id.cb_prompt)
    CheckBox cbPrompt;
    @BindView(R.id.cb_speed_light)
    CheckBox cbSpeedLight;
    @BindView(R.id.cb_trace)
    CheckBox cbTrace;
    @BindView(R.id.cb_trace_light)
    CheckBox cbTraceLight;
    @BindView(R.id.cb_camera)
    CheckBox cbCamera;
    @BindView(R.id.cb_startEnd)
    CheckBox cbStartEnd;
    @BindView(R.id.cb_team)
    CheckBox cbTeam;
    @BindView(R.id.cb_sync_net)
    CheckBox cbSyncNet;

    /**
     * Clickable rows routed to onViewClicked, each opening a dialog or picker for one preference.
     */
    @BindView(R.id.ll_area)
    LinearLayout llArea;
    @BindView(R.id.ll_Dns)
    LinearLayout llDns;
    @BindView(R.id.ll_gps_pick)
    LinearLayout llGpsPick;
    @BindView(R.id.ll_gps_decimal)
    LinearLayout llGpsDecimal;
    @BindView(R.id.ll_gps_inquire)
    LinearLayout llGpsInquire;
    @BindView(R.id.ll_max_speed)
    LinearLayout llMaxSpeed;
    @BindView(R.id.ll_beep)
    LinearLayout llBeep;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.ll_distance)
    LinearLayout llDistance;
    @BindView(R.id.ll_sync)
    LinearLayout llSync;

    @BindView(R.id.rl_title_watermark)
    RelativeLayout rlTitleWatermark;

    @BindView(R.id.rl_gps_degrees)
    RelativeLayout rlGpsDegrees;
    @BindView(R.id.rl_gps_watermark)
    RelativeLayout rlGpsWatermark;
    @BindView(R.id.rl_direction)
    RelativeLayout rlDirection;
    @BindView(R.id.rl_light)
    RelativeLayout rlLight;
    @BindView(R.id.rl_memory)
    RelativeLayout rlMemory;
    @BindView(R.id.rl_speed_light)
    RelativeLayout rlSpeedLight;
    @BindView(R.id.rl_prompt)
    RelativeLayout rlPrompt;
    @BindView(R.id.rl_trace_light)
    RelativeLayout rlTraceLight;

    @BindView(R.id.rl_sync_net)
    RelativeLayout rlSyncNet;

    /**
     * Section containers whose visibility follows cbBasic, cbSpeed, cbTrace and cbTeam in
     * onCheckedChanged.
     */
    @BindView(R.id.ll_basic)
    LinearLayout llBasic;
    @BindView(R.id.ll_speed)
    LinearLayout llSpeed;
    @BindView(R.id.ll_trace)
    LinearLayout llTrace;
    @BindView(R.id.ll_team)
    LinearLayout llTeam;

    /**
     * Default shared preferences, set in initView; all the dialogs and listeners read and write
     * through it.
     */
    private SharedPreferences sp;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView, because window features cannot be requested once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.setting_activity);
        // Binding must come before initView and initData, since both touch the bound views.
        ButterKnife.bind(this);
        initView();
        initData();
    }

    private void initView() {
        // The defaults given here must match the ones other readers of these keys use, or a fresh
        // install would show a state that differs from the behaviour.
        sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        boolean isDms = sp.getBoolean("P_IS_DMS", false);
        boolean isImgWatermark = sp.getBoolean("P_IS_IMG_SHUIYIN", true);
        boolean isImgWatermarkTitle = sp.getBoolean("P_IS_IMG_SHUIYIN_TITLE", true);
        boolean showMoveDirection = sp.getBoolean("P_SHOW_MOVE_DIRECTION", false);
        boolean globalScreenOn = sp.getBoolean("P_GLOBAL_SCREEN_ON", false);
        boolean rememberLastSiteName = sp.getBoolean("P_IS_REMENBER_LAST_SITE_NAME", false);
        boolean isBeep = sp.getBoolean("SET_IS_BEEP", true);
        boolean isScreenOn = sp.getBoolean("P_IS_SCREEN_ON", true);
        boolean isScreenOnTrace = sp.getBoolean("P_IS_SCREEN_ON_TRACE", false);
        boolean useSystemCamera = sp.getBoolean("P_USE_SYSTEM_CAMERA", false);
        boolean traceStartEnd = sp.getBoolean("P_TRACE_START_END", false);
        boolean setTeamNetPhone = sp.getBoolean("SET_TEAM_NET_PHONE", false);
        cbGpsDegrees.setChecked(isDms);
        cbGpsWatermark.setChecked(isImgWatermark);
        cbTitleWatermark.setChecked(isImgWatermarkTitle);
        cbDirection.setChecked(showMoveDirection);
        cbLight.setChecked(globalScreenOn);
        cbMemory.setChecked(rememberLastSiteName);
        cbPrompt.setChecked(isBeep);
        cbSpeedLight.setChecked(isScreenOn);
        cbTraceLight.setChecked(isScreenOnTrace);
        cbCamera.setChecked(useSystemCamera);
        cbStartEnd.setChecked(traceStartEnd);
        cbSyncNet.setChecked(setTeamNetPhone);

        // The listeners are attached only after all setChecked calls above; attached earlier, each
        // setChecked would fire onCheckedChanged and rewrite the same values.
        cbBasic.setOnCheckedChangeListener(this);
        cbGpsDegrees.setOnCheckedChangeListener(this);
        cbGpsWatermark.setOnCheckedChangeListener(this);
        cbTitleWatermark.setOnCheckedChangeListener(this);
        cbDirection.setOnCheckedChangeListener(this);
        cbLight.setOnCheckedChangeListener(this);
        cbMemory.setOnCheckedChangeListener(this);
        cbSpeed.setOnCheckedChangeListener(this);
        cbPrompt.setOnCheckedChangeListener(this);
        cbSpeedLight.setOnCheckedChangeListener(this);
        cbTrace.setOnCheckedChangeListener(this);
        cbTraceLight.setOnCheckedChangeListener(this);
        cbCamera.setOnCheckedChangeListener(this);
        cbStartEnd.setOnCheckedChangeListener(this);
        cbTeam.setOnCheckedChangeListener(this);
        cbSyncNet.setOnCheckedChangeListener(this);
    }

    private void initData() {
        // The key count is queried for the current user id even when signIn is false, since both
        // values are computed before the check.
        boolean signIn = UserManager.getInstance(this).isSignIn();
        int hasKey = TeamDatabase.getInstance(this).infoDao().hasKey(UserManager.getInstance(this).getUserId());
        // The team section switch stays visible only when the user is signed in, the team DAO
        // reports a non-zero hasKey for that user, and TeamManager allows showing the team;
        // failing any one of the three hides it.
        if (signIn && hasKey != 0 && TeamManager.getInstance(getContext()).isShowTeam(getContext())) {
            return;
        }
        cbTeam.setVisibility(View.GONE);
    }

    @OnClick({R.id.btn_back, R.id.ll_gps_pick, R.id.cb_coordinate, R.id.ll_area, R.id.ll_Dns, R.id.ll_max_speed, R.id.ll_beep, R.id.ll_sync, R.id.ll_time, R.id.ll_distance, R.id.ll_gps_inquire, R.id.ll_gps_decimal})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // The coordinate checkbox acts as a button: it is unchecked again at once and only
            // opens CoordinateSelectActivity, and it has no listener, so nothing is stored.
            case R.id.cb_coordinate:
                cbCoordinate.setChecked(false);
                startActivity(new Intent(this, CoordinateSelectActivity.class));
                break;
            case R.id.ll_area: {
                String[] name = getResources().getStringArray(R.array.P_AREA_COMPANY);
                String[] val = getResources().getStringArray(R.array.P_AREA_COMPANY_VALUE);
                // The stored string, here defaulting to "0", is compared with the value array
                // inside showItemDialog to preselect the matching radio button.
                String key = sp.getString("P_AREA_COMPANY", "0");
                showItemDialog("P_AREA_COMPANY", key, name, val, "选择面积显示单位");
                break;
            }
            case R.id.ll_Dns:
                showDns();
                break;

            case R.id.ll_max_speed:
                showSpeedDialog();
                break;
            case R.id.ll_time: {
                String[] name = getResources().getStringArray(R.array.P_TRACE_POINT_TIME);
                // The same array supplies both labels and stored values, so the text the user sees
                // is exactly what gets saved.
                String[] val = getResources().getStringArray(R.array.P_TRACE_POINT_TIME);
                String key = sp.getString("P_TRACE_POINT_TIME", "3");
                showItemDialog("P_TRACE_POINT_TIME", key, name, val, "选择间隔时间(秒)");
                break;
            }
            case R.id.ll_distance: {
                String[] name = getResources().getStringArray(R.array.P_TRACE_POINT_LEN);
                String[] val = getResources().getStringArray(R.array.P_TRACE_POINT_LEN);
                String key = sp.getString("P_TRACE_POINT_LEN", "3");
                showItemDialog("P_TRACE_POINT_LEN", key, name, val, "选择间隔距离(米)");
                break;
            }
            case R.id.ll_beep:
                setBeep();
                break;
            case R.id.ll_sync:
                // Opens TeamManager's team-selection dialog; the callback receives whether the
                // user confirmed and the list of chosen team ids.
                TeamManager.getInstance(getContext()).showSelectTeamDialog(getContext(), "自动同步", new TeamManager.SelectTeamCallback() {
                    @Override
                    public void call(boolean confirm, List<Integer> list) {
                        // On cancel nothing changes; on confirm, every team of the current user is
                        // rewritten, not only the ones that were ticked.
                        if (confirm) {
                            List<TeamInfo> infos = TeamDatabase.getInstance(getContext()).infoDao().selectAll(UserManager.getInstance(getContext()).getUserId());
                            for (TeamInfo info : infos) {
                                // For example, if the user has teams 5 and 7 and list holds only
                                // 7, team 7 gets autoSync true and team 5 gets autoSync false.
                                if (list.contains(info.getTeamid())) {
                                    info.setAutoSync(true);
                                } else {
                                    info.setAutoSync(false);
                                }
                                TeamDatabase.getInstance(getContext()).saveInfo(info);
                            }
                        }
                    }
                });
                break;
            case R.id.ll_gps_pick: {
                String[] name = getResources().getStringArray(R.array.interval);
                String[] val = getResources().getStringArray(R.array.interval_value);
                // Polling interval; the labels come from R.array.interval and the stored tags from
                // R.array.interval_value, so the two arrays must line up index by index.
                String key = sp.getString("P_INTERVAL", "2");
                showItemDialog("P_INTERVAL", key, name, val, "选择时间");
                break;
            }
            case R.id.ll_gps_decimal: {
                String[] name = getResources().getStringArray(R.array.P_DATA_XIAOSHUWEI_INTERVAL);
                String[] val = getResources().getStringArray(R.array.P_DATA_XIAOSHUWEI_INTERVAL);
                // Decimal-place count, where labels and values again share one array; the stored
                // default is "6".
                String key = sp.getString("P_DATA_XIAOSHUWEI", "6");
                showItemDialog("P_DATA_XIAOSHUWEI", key, name, val, "选择数据小数位");
                break;
            }
            case R.id.ll_gps_inquire: {
                String[] name = getResources().getStringArray(R.array.P_REQUEST_LOC_INTERVAL);
                String[] val = getResources().getStringArray(R.array.P_REQUEST_LOC_INTERVAL_VAL);
                // Location request frequency, defaulting to "60" when the key has never been
                // written.
                String key = sp.getString("P_REQUEST_LOC_INTERVAL", "60");
                showItemDialog("P_REQUEST_LOC_INTERVAL", key, name, val, "选择频率");
                break;
            }
        }
    }

    /**
     * A single listener for all checkboxes registered in initView, dispatched by view id; b is the
     * new checked state.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        switch (compoundButton.getId()) {
            // The four section switches are not stored, so their sections open in whatever state
            // the layout declares each time the screen is created.
            case R.id.cb_basic:
                if (b) {
                    llBasic.setVisibility(View.VISIBLE);
                } else {
                    llBasic.setVisibility(View.GONE);
                }
                break;
            // Each preference case writes the new state with apply(), which stores it
            // asynchronously and does not report failure.
            case R.id.cb_gps_degrees:
                sp.edit().putBoolean("P_IS_DMS", b).apply();
                break;
            case R.id.cb_gps_watermark:
                sp.edit().putBoolean("P_IS_IMG_SHUIYIN", b).apply();
                break;
            case R.id.cb_title_watermark:
                sp.edit().putBoolean("P_IS_IMG_SHUIYIN_TITLE", b).apply();
                break;
            case R.id.cb_direction:
                sp.edit().putBoolean("P_SHOW_MOVE_DIRECTION", b).apply();
                break;
            case R.id.cb_light:
                sp.edit().putBoolean("P_GLOBAL_SCREEN_ON", b).apply();
                break;
            case R.id.cb_memory:
                sp.edit().putBoolean("P_IS_REMENBER_LAST_SITE_NAME", b).apply();
                break;
            case R.id.cb_prompt:
                sp.edit().putBoolean("SET_IS_BEEP", b).apply();
                break;
            case R.id.cb_speed_light:
                sp.edit().putBoolean("P_IS_SCREEN_ON", b).apply();
                break;
            case R.id.cb_trace_light:
                sp.edit().putBoolean("P_IS_SCREEN_ON_TRACE", b).apply();
                break;
            case R.id.cb_camera:
                sp.edit().putBoolean("P_USE_SYSTEM_CAMERA", b).apply();
                break;
            case R.id.cb_speed:
                if (b) {
                    llSpeed.setVisibility(View.VISIBLE);
                } else {
                    llSpeed.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_trace:
                if (b) {
                    llTrace.setVisibility(View.VISIBLE);
                } else {
                    llTrace.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_startEnd:
                sp.edit().putBoolean("P_TRACE_START_END", b).apply();
                break;
            case R.id.cb_team:
                if (b) {
                    llTeam.setVisibility(View.VISIBLE);
                } else {
                    llTeam.setVisibility(View.GONE);
                }
                break;
            case R.id.cb_sync_net:
                sp.edit().putBoolean("SET_TEAM_NET_PHONE", b).apply();
                break;
        }
    }

    /**
     * An empty SET_RING is passed as a null existing URI, so the picker starts with nothing
     * preselected.
     */
    private void setBeep() {
        String uriString = sp.getString("SET_RING", "");

        Intent intent = new Intent(RingtoneManager.ACTION_RINGTONE_PICKER);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, !TextUtils.isEmpty(uriString) ? Uri.parse(uriString) : null);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true);
        // The picker offers a "default" entry, which stands for the system default URI of
        // TYPE_ALL.
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_DEFAULT_URI, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_ALL));

        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, RingtoneManager.TYPE_ALL);
        intent.putExtra(RingtoneManager.EXTRA_RINGTONE_TITLE, "选择超速告警铃声");
        // Request code 101 must match the check in onActivityResult, or the chosen ringtone is
        // never saved.
        startActivityForResult(intent, 101);
    }

    /**
     * Builds a single-choice dialog from the parallel arrays itemStr (labels) and tagStr (stored
     * values). tagStr must be at least as long as itemStr, since index i is read from both. A tap
     * saves the tag under key and closes the dialog, while cancel saves nothing.
     */
    private void showItemDialog(final String key, String val, String[] itemStr, String[] tagStr, String title) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle(title);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.setting_dailog, null);
        builder.setView(view);
        builder.setNegativeButton("取消", null);
        final AlertDialog dialog = builder.create();

        RadioGroup radioGroup = view.findViewById(R.id.rg_dialog);
        for (int i = 0; i < itemStr.length; i++) {
            final String item = itemStr[i];
            final String itemTag = tagStr[i];
            RadioButton radioButton = new RadioButton(getActivity());
            // The button is added to the group before its layout params are read, so
            // getLayoutParams returns params created by the RadioGroup and the cast holds.
            radioGroup.addView(radioButton);
            RadioGroup.LayoutParams layoutParams = (RadioGroup.LayoutParams) radioButton.getLayoutParams();
            layoutParams.width = LinearLayout.LayoutParams.MATCH_PARENT;
            layoutParams.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            radioButton.setLayoutParams(layoutParams);
            radioButton.setPadding(DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 8), DensityUtil.dip2px(getContext(), 12), DensityUtil.dip2px(getContext(), 8));
            radioButton.setText(item);
            radioButton.setTextSize(16);

            radioButton.setTag(itemTag);
            // Preselects by comparing the stored value with the tag: for example, val "3" checks
            // the button whose tag is "3", and if no tag matches, none is checked.
            if (val.equals(itemTag)) {
                radioButton.setChecked(true);
            }
            // A click listener is used rather than a group check listener, so tapping the
            // already-selected item still saves it and dismisses the dialog.
            radioButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    String tag = (String) view.getTag();
                    sp.edit().putString(key, tag).apply();
                    dialog.dismiss();
                }
            });
        }
        dialog.show();
    }

    /**
     * Reuses the setting_dailog layout, showing its EditText and hiding its radio group, to edit
     * the speed-alert threshold as text.
     */
    private void showSpeedDialog() {
        // The threshold is kept as a String preference, defaulting to "60", not as a number.
        final String maxSpeed = sp.getString("SET_IS_MAX_KMH_ALERT", "60");
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity()).setTitle("超速告警阀值");

        View view = LayoutInflater.from(getContext()).inflate(R.layout.setting_dailog, null);
        builder.setView(view);

        final EditText editText = view.findViewById(R.id.et_dialog);
        editText.setVisibility(View.VISIBLE);
        editText.setText(maxSpeed);

        RadioGroup radioGroup = view.findViewById(R.id.rg_dialog);
        radioGroup.setVisibility(View.GONE);

        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // The text is only trimmed before saving, so an empty field is stored as an empty
                // string and non-digit text is stored as typed.
                String s = editText.getText().toString().trim();
                sp.edit().putString("SET_IS_MAX_KMH_ALERT", s).apply();
            }
        });
        builder.setNegativeButton("取消", null);


        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * Edits the DNS switch; the value is stored only on confirm, and cancel leaves both the
     * preference and the static flag unchanged.
     */
    private void showDns() {
        View view = LayoutInflater.from(this).inflate(R.layout.dialog_dns, null);
        boolean dns_open = sp.getBoolean("SET_DNS_OPEN", true);
        final CheckBox cbx = view.findViewById(R.id.cb_open);
        cbx.setChecked(dns_open);

        AlertDialog.Builder builder = new AlertDialog.Builder(this).setTitle("DNS设置");
        builder.setView(view);
        builder.setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        });
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                boolean checked = cbx.isChecked();
                sp.edit().putBoolean("SET_DNS_OPEN", checked).apply();
                // Besides persisting the choice, sets the static OkDns.openDns flag so the change
                // takes effect in the running process.
                OkDns.openDns = checked;
            }
        });
        builder.create().show();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null data intent, as happens when the picker is left without a choice, saves nothing
        // and keeps the previous ringtone.
        if (101 == requestCode && data != null) {
            //获得选中的铃声
            Uri ringtone = data.getParcelableExtra(RingtoneManager.EXTRA_RINGTONE_PICKED_URI);
            String uriString;
            // A null picked URI, such as a silent choice, is saved as an empty string, which
            // setBeep then reads back as having no existing selection.
            uriString = ringtone != null ? ringtone.toString() : "";
            sp.edit().putString("SET_RING", uriString).apply();
        }
    }
}
