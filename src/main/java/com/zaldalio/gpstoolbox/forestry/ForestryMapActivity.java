/*
 * Shows the stored forestry points as markers on a map fragment and lets the user inspect, move,
 * delete and step through them from a bottom panel. onCreate builds the map through initMap, which
 * installs a new OpenMapFragment and registers its callbacks. When the fragment reports it is
 * loaded, onMapLoaded reads every point from ForestryDatabase and hands them over as markers.
 * Tapping a marker fills clBottom, and the pop-up handlers act on whatever item the fragment
 * reports as current. mMapType, mCenter and mZoom carry state between initMap, coordinate
 * conversion and later reloads, and results from child screens either redraw a chosen subset,
 * reload everything or rebuild the map.
 */
package com.zaldalio.gpstoolbox.forestry;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.ForestryDatabase;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity.MapType;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.lib.map.utils.HighvoltageSettings;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;

/**
 * ButterKnife.bind in onCreate fills the bound view fields, so they are null before that call.
 */
public class ForestryMapActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_collection)
    ConstraintLayout btnCollection;
    @BindView(R.id.btn_felling)
    ConstraintLayout btnFelling;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;

    /**
     * Replaced on every initMap call; the callbacks and handlers read this field, so after a
     * rebuild they act on the new instance.
     */
    private IMapActivity fragment;

    private SharedPreferences settings;
    /**
     * Zoom chosen by the last initMap, reused by onMapLoaded and the selection result so
     * re-centring keeps the zoom level.
     */
    private double          mZoom;
    /**
     * Centre already converted to the map's coordinate system; when null, onMapLoaded leaves the
     * view where the fragment put it.
     */
    private LatLng mCenter;
    /**
     * Read from the P_MAP_TYPE preference in initMap; getLocalLatLng uses it to pick the
     * coordinate conversion.
     */
    private MapType mMapType;
    private ShareHelper share;
    private float moveZoom = 15;
    /**
     * Map-space position of the marker being moved; onClickPopMoveCancel re-centres on it and then
     * clears it.
     */
    private LatLng moveLatLng;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView, otherwise the
        // call throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_forestry_map);
        // Must follow setContentView so the bound ids can be found in the inflated layout.
        ButterKnife.bind(this);
        fixStatusBarGuidline(findViewById(R.id.toolbar_top_guideline));
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        share = new ShareHelper(this);
        // A null centre with notMove false means the zoom comes from the P_ZOOM_LEVEL preference,
        // default 17.
        initMap(null, true, false);
    }

    @OnClick({R.id.btn_back, R.id.btn_collection, R.id.btn_felling, R.id.btn_visiable_list, R.id.btn_data_list })
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_collection:
                // Request code 102 makes onActivityResult reload all markers when this editor
                // returns RESULT_OK.
                startActivityForResult(new Intent(getContext(), CollectionEditActivity.class), 102);
                break;
            case R.id.btn_felling:
                // Started without a result, so the map is not refreshed when these screens close.
                startActivity(new Intent(getContext(), FellingEditActivity.class));
                break;
            case R.id.btn_data_list:
                startActivity(new Intent(getContext(), ForestryListActivity.class));
                break;
            case R.id.btn_visiable_list:
                Intent intent = new Intent(getContext(), SelectCollectionActivity.class);
                // Request code 101 opens the selection screen in multiple mode; the picked ids
                // come back through SelectHelper.
                intent.putExtra("isMultiple", true);
                startActivityForResult(intent, 101);
                break;
        }
    }

    public void initMap(LatLng center, boolean isLocLast, boolean notMove) {
        double zoom = PreferenceManager.getDefaultSharedPreferences(ForestryMapActivity.this).getFloat("P_ZOOM_LEVEL", 17);
        // With notMove and no given centre, the live fragment's centre and zoom are kept, so a map
        // type switch does not move the view.
        if (notMove && (center == null)) {
            if (this.fragment != null) {
                center = this.fragment.getMapCenter();
                zoom = this.fragment.getZoom();
                Log.i("wgg", "initMap  notMove   zoom=" + zoom + "   center=" + center.toString());
            }
        }
        mZoom = zoom;

        String mapTypeValue = settings.getString("P_MAP_TYPE", MapType.Baidu.name());
        // valueOf throws IllegalArgumentException if the saved string is not a MapType name.
        mMapType = MapType.valueOf(mapTypeValue);

        fragment = new OpenMapFragment(mMapType);
        // The raw centre is converted to the new map's coordinates before initMap uses it.
        mCenter = fragment.getLocalLatLng(center);
        fragment.setActivityType(0);
        // The zoom is cut to an int here, so 17.6 becomes 17.
        fragment.initMap(true, mCenter, (int) zoom, false);

        // replace keeps a single map fragment in the container across rebuilds.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commit();
        // Markers are loaded only after the map reports it is loaded, so setMarkers never runs on
        // a map that is not ready.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem m, int id) {
                fragment.setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);
                onMapLoaded();
            }
        });
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                closeLayoutInfo();
            }
        });

        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem marker, int id) {
                TextView popTitle = (TextView) findViewById(R.id.popTitle);
                TextView popLocation = (TextView) findViewById(R.id.popLocation);
                TextView popDistance = (TextView) findViewById(R.id.popLen);
                ImageView imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
                Button popAddOrView = (Button) findViewById(R.id.btnPopAddOrView);
                popAddOrView.setText("详情");
                popAddOrView.setTextColor(Color.BLACK);
                TextView tvDescription = (TextView) findViewById(R.id.tv_desc);
                TextView tvDegree = (TextView) findViewById(R.id.tv_degree);
                ImageView btnPopPre = (ImageView) findViewById(R.id.btnPopPre);
                ImageView btnPopNext = (ImageView) findViewById(R.id.btnPopNext);
                // The tapped marker's id is stored on both arrows; onClickPopPreSite and
                // onClickPopNextSite pass it to navigateSite.
                btnPopNext.setTag(id);
                btnPopPre.setTag(id);

                double orgLat = 0;
                double orgLon;
                double orgAlt = 0;

                popTitle.setText(marker.content);
                tvDescription.setText(marker.desc);
                String location = marker.getLocation();
                // The location text is split as latitude, longitude and optional altitude. For
                // example, "30.5,114.3,52.1" gives 30.5, 114.3 and an altitude shown as 52.10. A
                // bad altitude becomes 0. A bad longitude becomes 0, and latitude keeps whatever
                // was already parsed.
                if (location != null && !location.equals("")) {
                    try {
                        String[] lonlat = location.split(",");
                        orgLat = Double.parseDouble(lonlat[0]);
                        orgLon = Double.parseDouble(lonlat[1]);
                        try {
                            if (lonlat.length > 2)
                                orgAlt = Double.parseDouble(lonlat[2]);
                        } catch (Exception e) {
                            orgAlt = 0;
                        }
                    } catch (Exception e) {
                        orgLon = 0;
                    }

                    popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(orgLat), GPSFormatUtil.formatGPS(orgLon), orgAlt));
                    // The bearing is computed from the last GpsService fix; with no fix, the
                    // degree text keeps its previous content.
                    Location currentLocation = GpsService.location;
                    if (currentLocation != null) {
                        double degree = BMapUtil.getDegree(currentLocation.getLatitude(), currentLocation.getLongitude(), orgLat, orgLon);
                        tvDegree.setVisibility(View.VISIBLE);
                        tvDegree.setText(String.format(getString(R.string.marker_degree), degree));
                    }
                }
                // Only the first of several ';'-separated photo paths is shown. An empty mapped
                // path falls back to the add-photo image. The tag holds the path for the
                // full-screen viewer below.
                if (!TextUtils.isEmpty(marker.photoPath)) {
                    String photoPath = marker.photoPath.trim();
                    if (photoPath.contains(";")) {
                        photoPath = photoPath.split(";")[0];
                    }
                    photoPath = FileTools.getSiteImgPath(photoPath);
                    if (!TextUtils.isEmpty(photoPath)) {
                        ViewHelper.showImage(imgPhoto, photoPath, 15);
                        imgPhoto.setTag(photoPath);
                    } else {
                        imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                        imgPhoto.setTag(null);
                    }
                } else {
                    imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                    imgPhoto.setTag(null);
                }

                // The marker's raw coordinates are converted to map space and cached on
                // marker.latLng, which onClickPopMove reads later.
                LatLng markerLocation = getLocalLatLng(new LatLng(marker.lat, marker.lon));
                marker.latLng = markerLocation;
                double currentDis = DistanceUtil.getDistance(fragment.getMainPoint(), markerLocation);
                // Dividing by 1000 and rounding to two places gives the KM label, so a distance of
                // 1234.5 shows as 1.23 KM.
                popDistance.setText("距当前位置:" + StringTools.nround(currentDis / 1000, 2) + " KM");

                clBottom.setVisibility(View.VISIBLE);
                // The map buttons are padded 150dp so they sit above the panel; closeLayoutInfo
                // restores 80dp.
                fragment.setLayBtnsPadding(DensityUtil.dip2px(ForestryMapActivity.this, 150));

                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            ViewHelper.showImage(ForestryMapActivity.this, new File(v.getTag().toString()));
                        }
                    }
                });
            }
        });
    }

    public LatLng getLocalLatLng(LatLng point) {
        return getLocalLatLng(point, mMapType);
    }

    /**
     * Converts a raw coordinate for map type mt and returns null for null. Types in
     * IMapActivity.transformList go through GpsCorrect.transform, Baidu and BaiduSatellite go
     * through BMapUtil.convertToBaidu, and any other type returns the point unchanged.
     */
    LatLng getLocalLatLng(LatLng point, MapType mt) {
        if (point == null)
            return null;

        if (ArrayUtils.contains(IMapActivity.transformList, mt)) {
            double[] latlon = new double[2];
            GpsCorrect.transform(point.latitude, point.longitude, latlon);
            LatLng latLng = new LatLng(latlon[0], latlon[1]);
            return latLng;
        } else if (mt == MapType.Baidu || mt == MapType.BaiduSatellite) {
            //百度地图接口
            return BMapUtil.convertToBaidu(point);
        } else {
            //GPS坐标系
            return point;
        }
    }

    /**
     * Clears the fragment before adding markers, so repeated calls after map load and after
     * request 102 do not stack duplicates.
     */
    private void onMapLoaded() {

        List<MyOverlayItem> markers = ForestryDatabase.getInstance(getContext()).queryMyOverlayItemAll();

        fragment.clearDatas();
        if (mCenter != null) {
            fragment.setCenter(mCenter, (float) mZoom);
        }

        int showSiteCount = ForestryDatabase.getInstance(getContext()).pointDao().count();
        // Below VIP level 4 with 30 or more stored points, the limit dialog replaces the markers.
        // For example, level 3 with 30 points draws nothing, while 29 points or level 4 draws them
        // all.
        if (HighvoltageSettings.getInstance().getVipLevel() < 4 && showSiteCount >= 30) {
            HighvoltageSettings.getInstance().showDataLimitDialog(getSupportFragmentManager(), getContext());
            return;
        }
        fragment.setMarkers(markers, -1, false);
    }

    /**
     * Asks for confirmation, then removes the fragment's current item; if no item is current at
     * that moment, nothing happens.
     */
    public void onClickPopDelete(View v) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getActivity());
        alert.setTitle("是否删除？");
        alert.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int whichButton) {

                MyOverlayItem currentOverlayItem = fragment.getCurrentItem();
                if (currentOverlayItem != null) {
                    int id = currentOverlayItem.id;
                    // An id of 0 means the item has no database row, so only the map marker is
                    // removed.
                    if (id != 0) {
                        ForestryDatabase.getInstance(getContext()).pointDao().deleteById(id);
                    }
                    fragment.removeCurrent();
                    clBottom.setVisibility(View.GONE);
                }
            }
        }).setNegativeButton("取消", null);
        alert.create().show();
    }

    /**
     * Works in two presses. The first enters move mode, centres the map on the marker and shows
     * the cancel button. The second converts the marker's map position back with
     * getLocalLatLngReverse, stores it on the item and saves lat, lon and alt for items with an id
     * above 0. Any exception in either press shows the save-failed toast.
     */
    public void onClickPopMove(View v) {
        Button btnMove = (Button) v;
        try {
            MyOverlayItem currentOverlayItem = fragment.getCurrentItem();
            if (currentOverlayItem != null) {
                View popMoveCancel = findViewById(R.id.btnMoveCancel);
                // The fragment's move flag decides whether this press starts the move or confirms
                // it.
                if (!fragment.getIsMoveMarker()) {
                    btnMove.setText("确定");
                    Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_cab_done_holo_light);
                    // 设置图片大小
                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                    // setCompoundDrawables draws the drawable with the bounds it already has,
                    // which is why they are set just above.
                    btnMove.setCompoundDrawables(drawable, null, null, null);

                    moveZoom = fragment.getZoom();
                    fragment.setIsMoveMarker(true);
                    moveLatLng = currentOverlayItem.latLng;
                    fragment.setCenter(moveLatLng);
                    popMoveCancel.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "拖动地图更改位置", Toast.LENGTH_SHORT).show();
                } else {
                    moveLatLng = currentOverlayItem.latLng;
                    LatLng gpsLatLng = fragment.getLocalLatLngReverse(moveLatLng);
                    currentOverlayItem.lat = gpsLatLng.latitude;
                    currentOverlayItem.lon = gpsLatLng.longitude;
                    String location = currentOverlayItem.getLocation();
                    fragment.getLocalLatLng(gpsLatLng);

                    if (currentOverlayItem.id > 0) {
                        String[] lonlat;
                        double orgLat;
                        double orgLon = 0;
                        double orgAlt = 0;
                        TextView popLocation = (TextView) findViewById(R.id.popLocation);
                        // If the latitude fails to parse, all three values become 0. If the
                        // longitude or altitude fails, the values parsed before it are kept.
                        try {
                            lonlat = location.split(",");
                            orgLat = Double.parseDouble(lonlat[0]);
                            try {
                                orgLon = Double.parseDouble(lonlat[1]);
                                if (lonlat.length > 2)
                                    orgAlt = Double.parseDouble(lonlat[2]);
                            } catch (Exception e) {
                                // keep the values parsed so far
                            }
                        } catch (Exception e) {
                            orgLat = 0;
                        }

                        popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(orgLat), GPSFormatUtil.formatGPS(orgLon), orgAlt));

                        // The stored row is reloaded by id and updated, so the point's other
                        // columns are left unchanged.
                        ForestryPoint point = ForestryDatabase.getInstance(getContext()).pointDao().selectById(currentOverlayItem.id);
                        point.setLat(orgLat);
                        point.setLon(orgLon);
                        point.setAlt(orgAlt);
                        ForestryDatabase.getInstance(getContext()).pointDao().update(point);
                    }
                    // Leaves move mode the same way the cancel button does, re-centring on
                    // moveLatLng.
                    onClickPopMoveCancel(null);
                }
            }
        } catch (Exception e) {
            Toast.makeText(this, "抱歉，数据保存失败！", Toast.LENGTH_LONG).show();
        }

    }

    /**
     * Shared by the cancel button and by the confirm press. It restores the move button, exits
     * move mode, and re-centres and marks the current position at moveLatLng before clearing it.
     */
    public void onClickPopMoveCancel(View v) {
        Button btnMove = (Button) findViewById(R.id.btnMove);
        btnMove.setText("移动");
        Drawable drawable = ContextCompat.getDrawable(this, R.drawable.ic_move);
        // 设置图片大小
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        btnMove.setCompoundDrawables(drawable, null, null, null);

        findViewById(R.id.btnMoveCancel).setVisibility(View.GONE);

        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);

        moveLatLng = null;
    }

    public void onClickPopPreSite(View v) {
        // With no tag set, index 0 is used; direction 0 here and 1 in onClickPopNextSite are
        // passed to navigateSite.
        Integer index = (Integer) v.getTag();

        if (index == null) {
            index = 0;
        }
        fragment.navigateSite(0, index);
    }

    public void onClickPopNextSite(View v) {
        Integer index = (Integer) v.getTag();

        if (index == null) {
            index = 0;
        }
        fragment.navigateSite(1, index);
    }

    public void onClickPopCopy(View v) {

        // The clicked view must be a TextView, such as the location line, or this cast throws
        // ClassCastException.
        TextView t = (TextView) v;

        ClipboardManager clipboard = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setText(t.getText());

        Toast.makeText(this, "经纬度已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    protected void closeLayoutInfo() {
        // Padding is reset only when the panel was visible, so clicks on an empty map with the
        // panel hidden change nothing.
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));
        }
    }

    public void onClickPopShowNavClick(View view) {
        fragment.startNavi();
    }

    public void onClickPopViewDetail(View v) {
        MyOverlayItem currentItem = fragment.getCurrentItem();
        if (currentItem == null) {
            return;
        }
        long id = currentItem.id;
        Intent intent = new Intent(this, CollectionDetailActivity.class);
        intent.putExtra("id", id);
        // Request code 102 makes the map reload all markers when the detail screen returns
        // RESULT_OK.
        startActivityForResult(intent, 102);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results other than RESULT_OK are ignored for every request code.
        if (resultCode == RESULT_OK) {
            if (101 == requestCode) {
                List<MyOverlayItem> itemList = new ArrayList<>();

                // Each selected id is looked up one by one, and the first item's coordinate
                // becomes the new centre.
                for (Long siteId : SelectHelper.getInstance().getSelectIds(1)) {
                    MyOverlayItem item = ForestryDatabase.getInstance(getContext()).queryItemById(siteId);
                    itemList.add(item);
                }
                // An empty selection leaves the current markers as they are.
                if (itemList.size() > 0) {
                    fragment.clearDatas();
                    mCenter = new LatLng(itemList.get(0).lat, itemList.get(0).lon);
                    mCenter = fragment.getLocalLatLng(mCenter);
                    if (mCenter != null) {
                        fragment.setCenter(mCenter, (float) mZoom);
                    }
                    fragment.setMarkers(itemList, -1, false);
                }
            } else if (102 == requestCode) {
                onMapLoaded();
            } else if (requestCode == 104) {//地图类型改变了
                // If the fragment reports that the new type needs another fragment, initMap
                // rebuilds with notMove true so the centre and zoom carry over. Otherwise the type
                // is switched in place. initMap reads the type from the preference, not from this
                // intent.
                String mapType = data.getStringExtra("P_MAP_TYPE");
                MapType mt = MapType.valueOf(mapType);
                boolean changeFragment = fragment.isChangeFragment(mt);
                if (changeFragment) {
                    initMap(null, false, true);
                } else {
                    fragment.changeMapType(data);
                }
            }
        }
    }

}
