/*
 * Lets the user pick a map type and a scale option from two radio groups, and optionally a set of
 * site ids, and keeps these choices in the default SharedPreferences. onCreate reads the stored
 * values and checks the radio button whose hint text matches each one. onClickOk writes the
 * choices back and returns them to the caller through setResult. Sites are picked in
 * SiteListSelectActivity, and onActivityResult stores the returned ids under P_SITE_TRACE_IDS. The
 * site list is also kept in sitelist so it can go back in the result.
 */
package com.zaldalio.gpstoolbox.map;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteListSelectActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.view.CustomDialog;

import java.util.ArrayList;

@Deprecated
public class MapSelectActivity extends BaseActivity {
    /**
     * Preference key for the comma-joined site ids. onActivityResult writes it and
     * onClickCleanSite empties it.
     */
    public static final String P_SITE_TRACE_IDS = "site_trace_ids";
    private RadioGroup radioGroup1;
    private RadioGroup radioGroup2;
    SharedPreferences settings;
    private String siteIds;
    /**
     * Filled only by onActivityResult or onClickCleanSite, so it stays null until one of them
     * runs.
     */
    ArrayList<Integer> sitelist;
    private static final String TAG = "MapSelectActivity";
    private TextView txtSiteCount;
    private RadioButton rbTiandiSatelite;

    @Override
    public void onCreate(Bundle bundle) {
        // Window features must be requested before any content is set, so this runs ahead of
        // setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        super.onCreate(bundle);
        setContentView(R.layout.mapselect_activity);

        settings = PreferenceManager.getDefaultSharedPreferences(this);

        radioGroup1 = findViewById(R.id.radioGroup1);
        radioGroup2 = findViewById(R.id.radioGroup2);
        rbTiandiSatelite = findViewById(R.id.rb_tiandi2);//天地图卫星图
        txtSiteCount = findViewById(R.id.txtSiteCount);
        RadioButton radioButton;
        // Without stored values the map type falls back to the GaodeMap name and the scale to 0.
        String mapName = settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        int mapScale = settings.getInt("P_MAP_SCALEOPTION", 0);

        siteIds = settings.getString(P_SITE_TRACE_IDS, "");
        String countTxt = "";
        // The explicit branch is needed because splitting an empty string gives one element, not
        // zero. For "3,7," split drops the trailing empty entry, giving a count of 2.
        if (!"".equals(siteIds)) {
            countTxt += siteIds.split(",").length;
        } else {
            countTxt += 0;
        }
        txtSiteCount.setText(countTxt);
        Log.d(TAG, "onCreate mapName=" + mapName + ", scale=" + mapScale);

        // Each radio button carries its map name in its hint, and the first match is checked. If
        // nothing matches, the group keeps whatever the layout checks.
        for (int i = 0; i < radioGroup1.getChildCount(); i++) {
            View childView = radioGroup1.getChildAt(i);
            if (childView instanceof RadioButton) {
                radioButton = (RadioButton) childView;
                if (radioButton.getHint().equals(mapName)) {
                    radioButton.setChecked(true);
                    break;
                }
            }
        }
        for (int i = 0; i < radioGroup2.getChildCount(); i++) {
            View childView = radioGroup2.getChildAt(i);
            if (childView instanceof RadioButton) {
                radioButton = (RadioButton) childView;
                // Scale hints are compared as text, so a stored 0 matches the hint "0".
                if (radioButton.getHint().equals(mapScale + "")) {
                    radioButton.setChecked(true);
                    break;
                }
            }
        }

        // The site section stays hidden unless the caller passes this extra as true.
        boolean showSiteSelectInMapSelectAcitivity = getIntent().getBooleanExtra("showSiteSelectInMapSelectAcitivity", false);
        if (showSiteSelectInMapSelectAcitivity) {
            findViewById(R.id.laySite).setVisibility(View.VISIBLE);
        }
    }

    public void onClickOk(View view) {
        // Requires a checked button in radioGroup1, because its hint is read straight away.
        RadioButton radioButton1 = findViewById(radioGroup1.getCheckedRadioButtonId());
        String mapName = radioButton1.getHint().toString();
        //选择MapBox地图且isOpenHDMap为true时，弹出开通提示
        if (mapName.contains("MapBox") && UserManager.getInstance(this).isOpenHDMap()) {
            // On this branch nothing is saved and no result is set; the dialog decides what
            // happens next.
            showVip();
            return;
        }
        RadioButton radioButton2 = findViewById(radioGroup2.getCheckedRadioButtonId());
        // The scale hint must parse as an int, or parseInt throws NumberFormatException.
        int mapScale = Integer.parseInt(radioButton2.getHint().toString());

        Log.d(TAG, "mapName=" + mapName + ", scale=" + mapScale);
        // apply() writes in the background. The result intent below carries the same two keys, so
        // the caller gets the values without reading preferences.
        settings.edit().putString("P_MAP_TYPE", mapName)
                .putInt("P_MAP_SCALEOPTION", mapScale).apply();

        Intent dataIntenet = new Intent();
        dataIntenet.putExtra("P_MAP_TYPE", mapName);
        dataIntenet.putExtra("P_MAP_SCALEOPTION", mapScale);
        // May be null if sites were neither picked nor cleared while this screen was open.
        dataIntenet.putIntegerArrayListExtra("idList", sitelist);
        setResult(RESULT_OK, dataIntenet);
        finish();
    }

    /**
     * 选择应加载的站点
     *
     * @param view
     */
    public void onClickLaySite(View view) {
        Log.d(TAG, "onClickLaySite....");
        Intent intent = new Intent();
        intent.setClass(MapSelectActivity.this, SiteListSelectActivity.class);
        // Request code 100 is not checked in onActivityResult, which looks only at the result
        // code.
        startActivityForResult(intent, 100);
    }

    /**
     * 清空选择的站点
     *
     * @param view
     */
    public void onClickCleanSite(View view) {
        Log.d(TAG, "onClickCleanSite.....");
        // Clears the stored ids and replaces the list with an empty one, so a later OK returns no
        // sites.
        settings.edit().putString(P_SITE_TRACE_IDS, "").apply();
        sitelist = new ArrayList<>();
        txtSiteCount.setText(sitelist.size() + "");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK) {
            // On RESULT_OK, data must be non-null and hold an "idList" list, because it is
            // iterated right away.
            sitelist = data.getIntegerArrayListExtra("idList");
            siteIds = "";
            // Joins the ids with a trailing comma, e.g. [3, 7] becomes "3,7,". The split count in
            // onCreate handles that trailing comma.
            for (int id : sitelist) {
                siteIds += id + ",";
            }
            settings.edit().putString(P_SITE_TRACE_IDS, siteIds).apply();
            Log.d(TAG, "siteIds=" + siteIds);
            txtSiteCount.setText(sitelist.size() + "");
        }
    }

    /**
     * 显示开通SVIP提示
     */
    private void showVip() {
        // "Yes" opens the VIP page. "No" closes the dialog and moves the selection to the Tiandi
        // satellite button, so the MapBox choice is dropped.
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setTitle("提示");
        dialog.setMessage("goTele地图仅对SVIP开放,是否前往开通？");
        dialog.setOnYesListener("开通", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByVip(getContext());
                dialog.dismiss();
            }
        });
        dialog.setOnNoListener("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                rbTiandiSatelite.setChecked(true);
            }
        });
        dialog.show();
    }

    /**
     * Back only defers to super. No result is set, so the caller receives RESULT_CANCELED and
     * nothing is saved.
     */
    @Override
    public void onBackPressed() {

        super.onBackPressed();
    }

    /**
     * Closing runs the same path as OK, including the MapBox check, so the choices are saved and
     * returned.
     */
    public void onClickClose(View view) {
        onClickOk(view);
    }
}
