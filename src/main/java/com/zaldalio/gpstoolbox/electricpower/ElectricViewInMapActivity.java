/*
 * Shows stored VnetPoint records as markers over a satellite tile layer, and remembers the user's
 * map position between visits. onCreate finds the MapView and reads the intent to choose between
 * selected ids and all points. It then configures the view and adds three folder overlays. onStart
 * installs the tile source, restores the saved center and zoom, and loads the markers. When a
 * selection was passed in, a view fitted to the chosen points replaces the restored view. onStop
 * writes the current zoom and center to default shared preferences, and the next onStart reads
 * them back.
 */
package com.zaldalio.gpstoolbox.electricpower;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.openmap.GoogleMapsTileSource;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.util.BoundingBox;
import org.osmdroid.util.GeoPoint;
import org.osmdroid.util.TileSystem;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.FolderOverlay;
import org.osmdroid.views.overlay.Marker;

public class ElectricViewInMapActivity extends BaseActivity {
    MapView mapView;
    OnlineTileSourceBase tileSource;
    /**
     * Ids of the points to show. Set only when the intent carries "idList", and read only when
     * mEnterForm is TYPE_ENTER_FROM_SELECT; otherwise it stays null and is never touched.
     */
    ArrayList<Integer> pointIdList;
    /**
     * These three overlays are created by initMapViewOverlay; only markerOverlay is filled in this
     * class.
     */
    FolderOverlay areaOverlay;
    FolderOverlay linesOverlay;
    FolderOverlay markerOverlay;

    public static final int TYPE_ENTER_FROM_SELECT = 3;      // 从 选择的页面进入的
    public static final int TYPE_ENTER_FROM_MAIN = 4;         // 从 地图 点击导航图标 进入的
    public static final int TYPE_ENTER_FROM_NONE = 5;


    /**
     * Stays TYPE_ENTER_FROM_MAIN unless initData finds an "idList" extra, so an intent with
     * neither extra still loads every point.
     */
    private int mEnterForm = TYPE_ENTER_FROM_MAIN;             // 默认是从 地图部分点击进入的
    /**
     * Stored under "Electric_zoomlevel" with apply(), which writes asynchronously; getZoomLevel
     * reads the same key.
     */
    private void saveZoomLevel(float zoom) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();
        editor.putFloat("Electric_zoomlevel", zoom);
        editor.apply();
    }

    /**
     * Returns default1 until a zoom has been saved; initMapViewCenter passes 15.
     */
    private float getZoomLevel(float default1) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        return settings.getFloat("Electric_zoomlevel", default1);
    }

    /**
     * A null point removes the key, so getCenter returns null and the map falls back to the
     * bounding-box center. If serialization fails, the error is only printed and the previously
     * stored value stays.
     */
    public void saveCenter(GeoPoint user_CenterGeoPoint) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = settings.edit();

        if (user_CenterGeoPoint == null) {
            editor.remove("sp_key_Electric_Obj");
        } else {
            try {
                editor.putString("sp_key_Electric_Obj", serialize(user_CenterGeoPoint));
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        editor.apply();
    }

    /**
     * Returns null both when no center is stored and when decoding fails, because both exceptions
     * are caught and printed here.
     */
    public GeoPoint getCenter() {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        GeoPoint user_gpt = null;
        String tmppoint = settings.getString("sp_key_Electric_Obj", null);
        if (tmppoint != null) {
            try {
                user_gpt = deSerialization(tmppoint);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }
        return user_gpt;
    }

    //序列化对象
    private String serialize(GeoPoint list) throws IOException {
        // Java-serializes the point and maps each byte to one char through ISO-8859-1, a
        // one-to-one byte/char mapping. It then URL-encodes the result so the bytes survive as a
        // preference string; deSerialization undoes these steps in reverse order.
        ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
        ObjectOutputStream objectOutputStream = new ObjectOutputStream(byteArrayOutputStream);
        objectOutputStream.writeObject(list);
        String serStr = null;
        // The charset here must match the one in deSerialization, or bytes above 127 would not
        // come back unchanged.
        serStr = URLEncoder.encode(byteArrayOutputStream.toString("ISO-8859-1"), "UTF-8");
        objectOutputStream.close();
        byteArrayOutputStream.close();
        return serStr;
    }

    //反序列化对象
    private GeoPoint deSerialization(String str) throws IOException, ClassNotFoundException {
        // Undo the URL encoding first, then turn each char back into its original byte with
        // ISO-8859-1 before reading the object.
        String redStr = URLDecoder.decode(str, "UTF-8");
        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(redStr.getBytes("ISO-8859-1"));
        ObjectInputStream objectInputStream = new ObjectInputStream(byteArrayInputStream);
        // The cast expects the object written by serialize, which is always a GeoPoint.
        GeoPoint desList = (GeoPoint) objectInputStream.readObject();
        objectInputStream.close();
        byteArrayInputStream.close();
        return desList;
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // initView must run first because every later step uses mapView. The overlays must also
        // exist before onStart fills markerOverlay.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_map_viewer);
        initView();
        initData();
        initMapView();
        initMapViewOverlay();
    }

    private void initData() {
        Intent curintent = getIntent();

        // Selection mode depends on whether the "idList" extra is present, not on its size. An
        // empty list still selects it, and then no markers are shown and the view is not moved.
        if ( curintent.getIntegerArrayListExtra("idList") != null) {
            mEnterForm = TYPE_ENTER_FROM_SELECT;        // 根据传入的数据来 确定是从  选择页面进入
            pointIdList = curintent.getIntegerArrayListExtra("idList");

        } else if (curintent.getStringExtra("all") != null) {
            mEnterForm = TYPE_ENTER_FROM_MAIN;                          // 根据传入的数据来 确定是从  地图    点击，导航 页面进入的
        }

    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so the tile source, the restored view and the markers are rebuilt
        // each time the activity becomes visible.
        initMapViewTileSource();
        initMapViewCenter();

        // Must run after initMapViewCenter so that a selection can replace the restored center and
        // zoom.
        initOverlayData();
    }

    @Override
    protected void onStop() {
        // Pairs with the restore in onStart. The center comes back from the view as an IGeoPoint
        // and is cast to GeoPoint for serialization.
        saveZoomLevel((float) mapView.getZoomLevelDouble());
        saveCenter((GeoPoint) mapView.getMapCenter());
        super.onStop();
    }

    private void initView() {
        mapView = (MapView) findViewById(R.id.mapView);
    }

    private void initMapView() {
        mapView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Tiles are first scaled to screen density and then shrunk by the 0.55 factor.
        mapView.setTilesScaledToDpi(true);
        mapView.setTilesScaleFactor(0.55f);
        mapView.setUseDataConnection(false);
        mapView.setDrawingCacheEnabled(false);
        mapView.setMultiTouchControls(true);//屏幕多点触控
        mapView.getOverlayManager().getTilesOverlay().setEnabled(true);
        mapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);//隐藏放大和缩小 button

    }

    /**
     * Overlays are drawn in the order they are added: areas, then lines, then markers on top.
     */
    private void initMapViewOverlay() {
        areaOverlay = new FolderOverlay();
        areaOverlay.setEnabled(true);
        mapView.getOverlayManager().add(areaOverlay);
        linesOverlay = new FolderOverlay();
        linesOverlay.setEnabled(true);
        mapView.getOverlayManager().add(linesOverlay);
        markerOverlay = new FolderOverlay();
        markerOverlay.setEnabled(true);
        mapView.getOverlayManager().add(markerOverlay);
    }

    private void initMapViewTileSource() {
        // Tile pixel size is 256 times the display density, so density 3.0 gives 768-pixel tiles.
        // The same density value is appended as the scale parameter of each URL.
        int mapPxSize = 256;

        float mobileCountryDensity = this.getResources().getDisplayMetrics().density;
        String adunit = "http://mt1.google.cn/vt/lyrs=y&hl=zh-CN&gl=cn&scale=" + mobileCountryDensity;
        String adunit2 = "http://mt2.google.cn/vt/lyrs=y&hl=zh-CN&gl=cn&scale=" + mobileCountryDensity;
        String adunit3 = "http://mt3.google.cn/vt/lyrs=y&hl=zh-CN&gl=cn&scale=" + mobileCountryDensity;

        // Zoom range 1 to 19 is set here and copied onto the map view below. The three URLs are
        // given to the tile source as alternative bases.
        tileSource = new GoogleMapsTileSource("GoogleSatellite", 1, 19, (int) (mapPxSize * mobileCountryDensity), ".png", new String[]{adunit, adunit2, adunit3});

        MapTileProviderBasic pMapTileProvider = new MapTileProviderBasic(this.getApplicationContext(), tileSource);
        pMapTileProvider.setUseDataConnection(true);
        // Offline first means cached tiles are tried before the network, which this provider is
        // still allowed to use.
        pMapTileProvider.setOfflineFirst(true);
        mapView.setTileProvider(pMapTileProvider);
        mapView.setTileSource(tileSource);
        mapView.setMaxZoomLevel((double) tileSource.getMaximumZoomLevel());
        mapView.setMinZoomLevel((double) tileSource.getMinimumZoomLevel());
    }

    private void initMapViewCenter() {
        // Uses the center saved by the last onStop. If none exists, it uses the center of
        // getChinaBoundingBox: ((53.55+3.85)/2, (135.083+73.55)/2), about latitude 28.7 and
        // longitude 104.32.
        GeoPoint DefaultStartGeoPoint = getCenter();
        if (DefaultStartGeoPoint != null) {

            mapView.getController().setCenter(DefaultStartGeoPoint);
        } else {
            BoundingBox boundingBox = getChinaBoundingBox();
            mapView.getController().setCenter(boundingBox.getCenter());
        }

          // Zoom falls back to 15 when nothing has been saved; the float is widened for setZoom.
          mapView.getController().setZoom(getZoomLevel(15));
       mapView.invalidate();

    }

    /**
     * Builds the marker list from either the selected ids or the whole table. In selection mode
     * only, it then moves the view so those markers fit.
     */
    void initOverlayData() {
        List<VnetPoint> list = new ArrayList<>();
        if (mEnterForm == TYPE_ENTER_FROM_SELECT) {
            // Each id is looked up separately and ids with no matching row are skipped, so there
            // may be fewer markers than ids.
            for (Integer tmpid : pointIdList) {
                VnetPoint entity = PointDatabase.getInstance(getContext()).vnetPointDao().selectById(tmpid);
                if (entity != null) {
                    list.add(entity);
                }
            }
        } else {
            list = PointDatabase.getInstance(getContext()).vnetPointDao().selectAll();
        }
        // Clearing first keeps markers from piling up, because this method runs on each onStart.
        markerOverlay.getItems().clear();
        List<GeoPoint> boundingboxpoint = new ArrayList<>();
        for (VnetPoint item : list) {
            Marker marker = new Marker(mapView);
            Drawable icondrawable = MainFrmtActivity.getIconsDrawable(item.getMarkerStyle(), getActivity());
            marker.setIcon(icondrawable);
            double[] tmpdloat = new double[2];
            // transform writes the converted latitude into tmpdloat[0] and the longitude into
            // tmpdloat[1]. Both the marker and the fit box use these converted values, not the
            // stored ones.
            GpsCorrect.transform(item.getLat(), item.getLon(), tmpdloat);

            GeoPoint geoPoint = new GeoPoint(tmpdloat[0], tmpdloat[1]);
            marker.setPosition(geoPoint);
            // The icon's bottom-center point sits on the coordinate.
            marker.setAnchor(Marker.ANCHOR_CENTER, Marker.ANCHOR_BOTTOM);

            markerOverlay.add(marker);
            boundingboxpoint.add(geoPoint);

        }
        // In main mode the restored view is kept as it is.
        if (mEnterForm == TYPE_ENTER_FROM_SELECT) {
            if (!boundingboxpoint.isEmpty()) {
                // A single point has no extent to fit, so a fixed zoom of 15 is used, centered on
                // it.
                if (boundingboxpoint.size() == 1) {
                    GeoPoint tmppoint = boundingboxpoint.get(0);
                    try {
                        mapView.getController().setZoom(15.0);
                        mapView.getController().setCenter(tmppoint);
                    } catch (Exception e) {
                    }

                } else {
                    BoundingBox tmpboundingBox = GPSUtils.boundingBoxFromGeoPoints(boundingboxpoint);
                    if (tmpboundingBox != null) {
                        GeoPoint tmppointcenter = tmpboundingBox.getCenterWithDateLine();
                        Log.i("wgg", " ready zoom  to  boundingBox=" + tmpboundingBox.toString());
                        final BoundingBox boundingBox = tmpboundingBox;
                        // A margin of 80 dp, converted to pixels, is kept clear on every side of
                        // the box.
                        final int pBorderSizeInPixels = DensityUtil.dip2px(getContext(), 80f);
                        try {
                            DisplayMetrics displayMetrics = getContext().getResources().getDisplayMetrics();
                            TileSystem tileSystem = MapView.getTileSystem();

                            // Fits the box into the full display size minus both margins on each
                            // axis. For example, a 240 px margin on a 1080x1920 display leaves
                            // 600x1440 pixels for the box.
                            double zoom = tileSystem.getBoundingBoxZoom(boundingBox, displayMetrics.widthPixels - pBorderSizeInPixels * 2, displayMetrics.heightPixels - pBorderSizeInPixels * 2);
                            mapView.getController().setZoom(zoom);
                            mapView.getController().setCenter(tmppointcenter);
                        } catch (Exception e) {
                        }

                        // Zoom again once the view has been laid out
                        mapView.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                try {

                                    Log.i("wgg", "boundingBox=" + boundingBox.toString());
                                    // After 300 ms the fit is repeated against the view itself,
                                    // animated, capped at zoom 17 and with the same border. An
                                    // IllegalArgumentException is only logged.
                                    mapView.zoomToBoundingBox(boundingBox, true, pBorderSizeInPixels, 17.0, null);
                                } catch (IllegalArgumentException e) {
                                    Log.wtf("wgg", e);
                                }

                            }
                        }, 300);
                    }
                }
            }

        }
    }

    /**
     * Arguments are north, east, south, west. Only the center of this box is used here, as the map
     * center when none has been saved.
     */
    public static BoundingBox getChinaBoundingBox() {
        double tmplatN = (53.550000);
        double tmplonE = (135.083000);
        double tmplatS = (3.850000);
        double tmplonW = (73.550000);
        return new BoundingBox(tmplatN, tmplonE, tmplatS, tmplonW);
    }


}
