package com.zaldalio.gpstoolbox.map.openmap;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.utils.GPSUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.map.tileprovider.MapConstants;
import com.lib.map.tileprovider.tilesource.CustomTileSource;
import com.lib.map.tileprovider.tilesource.GaodeMapTileSource;
import com.lib.map.tileprovider.tilesource.GaodeSatelliteTileSource;
import com.lib.map.tileprovider.tilesource.GoteleMapTileSource;
import com.lib.map.tileprovider.tilesource.GoteleSatelliteNoHybridSource;
import com.lib.map.tileprovider.tilesource.GoteleSatelliteTileSource;
import com.lib.map.tileprovider.tilesource.GoteleTerrainTileSource;
import com.lib.map.tileprovider.tilesource.MapBoxMapSource;
import com.lib.map.tileprovider.tilesource.MapBoxOutdoorSource;
import com.lib.map.tileprovider.tilesource.MapBoxSatelliteSource;
import com.lib.map.tileprovider.tilesource.MapBoxSatelliteStreetSource;
import com.lib.map.tileprovider.tilesource.XingTuLabelTilSource;
import com.lib.map.tileprovider.tilesource.XingTuMapTileSource;
import com.lib.map.tileprovider.tilesource.XingTuOutdoorTileSource;
import com.lib.map.tileprovider.tilesource.XingTuSatelliteTileSource;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.api.IMapController;
import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.TilesOverlay;

public class OpenMapFragment extends BaseFragment implements IMapActivity, OpenStreetMapConstants {

    @Override
    public void hideLineMarkers(float minZoom) {
        // Only stores the threshold; the value is not read anywhere in this class.
        hideLineMarkerMinZoom = minZoom;
    }

    @Override
    public void setButtonVisible(int mapType, int myLoc, int offlineDown) {
        // Each argument is a View visibility constant applied to one button. The zoom buttons are
        // left unchanged.
        btnMapType.setVisibility(mapType);
        btnLoc.setVisibility(myLoc);
        btnOfflineOpen.setVisibility(offlineDown);
    }

    @Override
    public void setAllButtonVisibility(int visibility) {
        btnMapType.setVisibility(visibility);
        btnLoc.setVisibility(visibility);
        btnOfflineOpen.setVisibility(visibility);
        btnZoomin.setVisibility(visibility);
        btnZoomout.setVisibility(visibility);
    }

    @Override
    public void setCenter(LatLng p) {
        setCenter(p, 0);
    }

    @Override
    public void setCenter(LatLng p, float zoom) {
        try {
            // A zoom of 0 means keep the current zoom level.
            if (zoom != 0)
                mMapControl.setZoom(getMapZoom(zoom));
            // Pans with a 500 ms animation. Any failure, for example before the controller exists,
            // is logged and ignored.
            mMapControl.animateTo(toGeoPoint(p), null, 500L);
        }
        catch(Exception e){
            Log.wtf("wgg", e);
            Log.w("OpenMapFragment", "setCenter(LatLng p) error.");
        }
    }

    @Override
    public float getZoom() {
        // Before the map view exists, the zoom saved in preferences is returned.
        if (mMapView != null)
            return (float) mMapView.getZoomLevelDouble();
        return AppPreferences.getMapZoomLevel();
    }

    @Override
    public LatLng getLocalLatLng(LatLng p) {
        return getLocalLatLng(p, mMapType);
    }

    /**
     * Returns null for null input. Map types in transformList are converted with
     * GpsCorrect.transform. The custom-map check reads the current mMapType, not pMapType.
     */
    LatLng getLocalLatLng(LatLng p, MapType pMapType) {
        if (p == null)
            return null;
        boolean isTokTransform = ArrayUtils.contains(transformList, pMapType);
        if (!isTokTransform)
            isTokTransform = (mMapType == MapType.Custom) && AppPreferences.getCustomMapTransform();
        if (isTokTransform) {
            double pOut[] = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, pOut);
            return new LatLng(pOut[0], pOut[1]);
        }
        return p;
    }

    @Override
    public boolean isTransform(LatLng p) {
        // A custom map with the transform flag converts everywhere. Listed map types convert only
        // inside China, as judged by GPSUtils.outOfChina.
        if (mMapType == MapType.Custom && AppPreferences.getCustomMapTransform())
            return true;
        if (ArrayUtils.contains(transformList, mMapType)) {
            return !GPSUtils.outOfChina(p.latitude, p.longitude);
        }
        return false;
    }

    @Override
    public LatLng getLocalLatLngReverse(LatLng p) {
        return getLocalLatLngReverse(p, mMapType);
    }

    private LatLng getLocalLatLngReverse(LatLng p, MapType pMapType) {
        boolean isTokTransform = ArrayUtils.contains(transformList, pMapType);
        if (!isTokTransform)
            isTokTransform = (mMapType == MapType.Custom) && AppPreferences.getCustomMapTransform();
        if (isTokTransform) {
            double pOut[] = new double[2];
            GpsCorrect.detransform(p.latitude, p.longitude, pOut);
            // The reverse result is rounded to MainFrmtActivity.P_DATA_ACCURACY digits; the
            // forward transform is not rounded.
            return new LatLng(StringTools.nround(pOut[0], MainFrmtActivity.P_DATA_ACCURACY),
                    StringTools.nround(pOut[1], MainFrmtActivity.P_DATA_ACCURACY));
        }
        return p;
    }

    @Override
    public void setOnClickMap(View.OnClickListener listener) {
        mapOnClick = listener;
    }

    @Override
    public void setOnClickMarker(OnClickInterface markerOnClick) {
        this.markerOnClick = markerOnClick;
    }

    @Override
    public void setOnMapLoaded(OnClickInterface onMapLoaded) {
        this.onMapLoaded = onMapLoaded;
    }

    private static String TIANDIKEY;
    private static String BINGKEY;
    private static TiandiMapsTileSource ms_tiandiMap;
    private static TiandiMapsTileSource ms_tiandiMapCia;
    private static TiandiMapsTileSource ms_tiandiSatellite;
    private static TiandiMapsTileSource ms_tiandiSatelliteCia;
    private static OnlineTileSourceBase ms_ArcGisSatellite;
    private static OnlineTileSourceBase ms_googleTerrain;
    private static OnlineTileSourceBase ms_googleMap;
    private static OnlineTileSourceBase ms_GoogleSatelliteNoHybrid;
    private static OnlineTileSourceBase ms_GoteleMap;
    private static OnlineTileSourceBase ms_MapBoxMap;
    private static OnlineTileSourceBase ms_MapBoxOutdoor;
    private static OnlineTileSourceBase ms_MapBoxSatellite;
    private static OnlineTileSourceBase ms_MapBoxSatelliteStreet;
    private static OnlineTileSourceBase ms_XingTuMap;

    private TextView btnLoc;
    private TextView btnMapType;
    private TextView btnOfflineOpen;
    private ImageButton btnZoomin;
    private ImageButton btnZoomout;
    private DisplayMetrics dm;
    private String googleMapUrl;
    private float hideLineMarkerMinZoom;
    private IMapController mMapControl;
    private View.OnClickListener mapOnClick;
    private OnClickInterface markerOnClick;
    private OnClickInterface onMapLoaded;
    private SharedPreferences settings;
    private TilesOverlay tilesOverlay;
    private TextView tvGaodePower;
    private float mDensity = 1.0f;
    private boolean mScaledToDpi = false;
    private MapView mMapView = null;
    private IMapActivity.MapType mMapType;

    private void setMapOption() {
        float oDensity = mDensity;
        mDensity = dm.density;
        mScaledToDpi = false;
        SharedPreferences mbSp = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity());
        int scaleValue = mbSp.getInt("P_MAP_SCALEOPTION", 0);
        OnlineTileSourceBase mapLabelTileSource = null;
        OnlineTileSourceBase tileSource;


        // The device density is capped before it is used as the tile scale. It caps at 3 when
        // P_MAP_SCALEOPTION is 1, otherwise at 1.5. For example, density 2.75 with option 0
        // becomes 1.5, giving 384-pixel tiles and "scale=1.5" in the URL.
        if (scaleValue == 1) {
            if (mDensity > 3)
                mDensity = 3;
        }
        else {
            if (mDensity > 1.5)
                mDensity = 1.5f;

        }

        tvGaodePower.setVisibility(View.GONE);
        // Reset here so that only the two Gaode cases below show the attribution line. Every other
        // map type leaves it hidden.
        switch (mMapType) {
            case GoogleMap:
                String googleMapUrl0 = googleMapUrl + "lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleMapUrl1 = "http://mt1.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleMapUrl2 = "http://mt2.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleMapUrl3 = "http://mt3.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + mDensity;
                // The URL and tile size embed mDensity, so the cached static source is rebuilt
                // whenever the capped density differs from the previous call's value. On a fresh
                // fragment, oDensity starts at 1.0.
                if (ms_googleMap == null || oDensity != mDensity) {
                    ms_googleMap = new GoogleMapsTileSource("GoogleMap", 1, 19, (int) (256 * mDensity), ".png", new String[]{
                            googleMapUrl0,
                            googleMapUrl1,
                            googleMapUrl2,
                            googleMapUrl3
                    });
                }
                tileSource = ms_googleMap;
                break;
            case GoogleTerrain:
                String googleTerrainUrl0 = googleMapUrl + "lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleTerrainUrl1 = "http://mt1.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleTerrainUrl2 = "http://mt2.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                String googleTerrainUrl3 = "http://mt3.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + mDensity;
                if (ms_googleTerrain == null || oDensity != mDensity) {
                    ms_googleTerrain = new GoogleMapsTileSource("GoogleTerrain", 1, 20, (int) (256 * mDensity), ".png", new String[]{
                            googleTerrainUrl0,
                            googleTerrainUrl1,
                            googleTerrainUrl2,
                            googleTerrainUrl3
                    });
                }
                tileSource = ms_googleTerrain;
                break;
            case GoogleSatelliteNoHybrid:
                String googleSatUrl = googleMapUrl + "lyrs=s&hl=zh-CN&gl=cn&scale=" + mDensity;
                if (ms_GoogleSatelliteNoHybrid == null || oDensity != mDensity) {
                    // Only the first server URL carries the scale parameter. The scale is also
                    // passed through setScale.
                    GoogleMapsTileSource googleSatelliteNoHybrid = new GoogleMapsTileSource("GoogleSatelliteNoHybrid", 1, 20, (int) (256 * mDensity), ".png", new String[]{
                            googleSatUrl,
                            "http://mt1.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn",
                            "http://mt2.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn",
                            "http://mt3.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn"
                    });
                    googleSatelliteNoHybrid.setScale(mDensity);
                    ms_GoogleSatelliteNoHybrid = googleSatelliteNoHybrid;
                }
                tileSource = ms_GoogleSatelliteNoHybrid;
                break;
            case GoteleSatelliteNoHybrid:
                ms_GoteleMap = GoteleSatelliteNoHybridSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;

            case TiandiMap:
                if (TextUtils.isEmpty(TIANDIKEY))
                    TIANDIKEY = MapConstants.getTiandiMapKey();

                // The base and label layers are created together, once per process. mDensity at
                // that moment fixes their tile size, and the key is set on both before first use.
                if (ms_tiandiMap == null || ms_tiandiMapCia == null) {
                    ms_tiandiMap = new TiandiMapsTileSource("TiandiMap", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });
                    ms_tiandiMapCia = new TiandiMapsTileSource("TiandiMapCia", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });

                    ms_tiandiMap.setTiandiParam(TIANDIKEY, "vec", "w");
                    ms_tiandiMapCia.setTiandiParam(TIANDIKEY, "cva", "w");
                }
                tileSource = ms_tiandiMap;
                mapLabelTileSource = ms_tiandiMapCia;
                // Drop any previous label overlay first. Otherwise switching between label-bearing
                // types would stack a second overlay.
                if (tilesOverlay != null)
                    mMapView.getOverlays().remove(tilesOverlay);
                break;
            case TiandiSatellite:
                if (TextUtils.isEmpty(TIANDIKEY))
                    TIANDIKEY = MapConstants.getTiandiMapKey();

                if (ms_tiandiSatellite == null || ms_tiandiSatelliteCia == null) {
                    ms_tiandiSatellite = new TiandiMapsTileSource("TiandiSatellite", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });
                    ms_tiandiSatelliteCia = new TiandiMapsTileSource("TiandiSatelliteCia", 1, 18, (int) (256 * mDensity), ".png", new String[]{
                            "http://t0.tianditu.gov.cn/", "http://t1.tianditu.gov.cn/","http://t2.tianditu.gov.cn/",
                            "http://t3.tianditu.gov.cn/","http://t4.tianditu.gov.cn/","http://t5.tianditu.gov.cn/",
                            "http://t6.tianditu.gov.cn/","http://t7.tianditu.gov.cn/",
                    });

                    ms_tiandiSatellite.setTiandiParam(TIANDIKEY, "img", "w");
                    ms_tiandiSatelliteCia.setTiandiParam(TIANDIKEY, "cia", "w");
                }
                tileSource = ms_tiandiSatellite;
                mapLabelTileSource = ms_tiandiSatelliteCia;
                if (tilesOverlay != null)
                    mMapView.getOverlays().remove(tilesOverlay);
                break;
            case GoteleMap:
                ms_GoteleMap = GoteleMapTileSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;
            case GoteleSatellite:
                ms_GoteleMap = GoteleSatelliteTileSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;
            case GoteleTerrain:
                ms_GoteleMap = GoteleTerrainTileSource.getTileSource(mDensity);
                tileSource = ms_GoteleMap;
                break;
            case MapBoxMap:
                if (ms_MapBoxMap == null)
                    ms_MapBoxMap = MapBoxMapSource.getTileSource(mDensity);
                tileSource = ms_MapBoxMap;
                break;
            case MapBoxOutdoor:
                if (ms_MapBoxOutdoor == null)
                    ms_MapBoxOutdoor = MapBoxOutdoorSource.getTileSource(mDensity);
                tileSource = ms_MapBoxOutdoor;
                break;
            case MapBoxSatellite:
                if (ms_MapBoxSatellite == null)
                    ms_MapBoxSatellite = MapBoxSatelliteSource.getTileSource(mDensity);
                tileSource = ms_MapBoxSatellite;
                break;
            case MapBoxSatelliteStreet:
                if (ms_MapBoxSatelliteStreet == null)
                    ms_MapBoxSatelliteStreet = MapBoxSatelliteStreetSource.getTileSource(mDensity);
                tileSource = ms_MapBoxSatelliteStreet;
                break;
            case ArcGisSatellite:
                if (ms_ArcGisSatellite == null)
                    ms_ArcGisSatellite = new ArcGisMapsTileSource("ArcGisSatellite", 1, 19, (int) (256 * mDensity), ".png", new String[]{
                            "http://server.arcgisonline.com/"
                    });
                tileSource = ms_ArcGisSatellite;
                break;
            case BingAerialWithLabels:
                // The key is read from app metadata once and kept static. setBingKey must run
                // before the source is constructed.
                if (BINGKEY == null)
                    BINGKEY = ViewHelper.getAppMetaData(getLifecycleActivity(), "BING_KEY");

                BingMapTileSource.setBingKey(BINGKEY);
                // A new Bing source is built on every call, unlike the cached sources above.
                BingMapTileSource bingDroad = new BingMapTileSource(null);
                bingDroad.setStyle("AerialWithLabels");
                tileSource = bingDroad;
                break;
            case BingRoad:
                if (BINGKEY == null)
                    BINGKEY = ViewHelper.getAppMetaData(getLifecycleActivity(), "BING_KEY");

                BingMapTileSource.setBingKey(BINGKEY);
                BingMapTileSource bingRoad = new BingMapTileSource(null);
                bingRoad.setStyle("Road");

                tileSource = bingRoad;
                break;
            case XingTuMap:
                ms_XingTuMap = XingTuMapTileSource.getTileSource(mDensity);
                tileSource = ms_XingTuMap;
                break;
            case XingTuSatellite:
                if (tilesOverlay != null)
                    mMapView.getOverlays().remove(tilesOverlay);
                ms_XingTuMap = XingTuSatelliteTileSource.getTileSource(mDensity);
                tileSource = ms_XingTuMap;
                mapLabelTileSource = XingTuLabelTilSource.getTileSource(mDensity);
                break;
            case XingTuOutdoor:
                ms_XingTuMap = XingTuOutdoorTileSource.getTileSource(mDensity);
                tileSource = ms_XingTuMap;
                break;
            case GaodeSatellite:
                tvGaodePower.setVisibility(View.VISIBLE);
                tvGaodePower.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)1328号"));
                tileSource = GaodeSatelliteTileSource.getTileSource(mDensity);
                break;
            case GaodeMap:
                tvGaodePower.setVisibility(View.VISIBLE);
                tvGaodePower.setText(StringUtils.getString(R.string.gaode_power, "GS(2021)5875号"));
                tileSource = GaodeMapTileSource.getTileSource(mDensity);
                break;
            case Custom:
                // The id defaults to 0 when no custom map was chosen. If no row matches, control
                // falls through to the default Gaode source.
                long mapId = settings.getLong("custom_map_id",0);
                CustomMap custom = AnalyzeDatabase.getInstance().customMapDao().selectById(mapId);
                if (custom != null) {
                    String url = custom.getUrlAddress();
                    CustomTileSource customS = new CustomTileSource(custom.getId(), custom.getLevel(),
                            new String[]{url}, custom.getCoordinate() == 0);
                    AppPreferences.saveCustomMapTransform(custom.getCoordinate() == 1);
                    AppPreferences.saveCustomMaxLevel(custom.getLevel());
                    tileSource = customS;
                    break;
                }
                // no stored custom map: fall back to the default source
            default:
                tileSource = GaodeMapTileSource.getTileSource(mDensity);
                break;
        }

        LogUtils.d("OpenMapFragment", "DisplayMetrics.density=" + dm.density + ",256 * dm.density=" + 256 * mDensity);
        // Cached tiles from the previous source are cleared before the new source is set, so old
        // imagery is not mixed in.
        mMapView.getTileProvider().clearTileCache();//清理缓存
        LogUtils.d("OpenMapFragment", "清理tile缓存........");

        mMapView.setTileSource(tileSource);

        mMapView.setTilesScaledToDpi(true);
        if (mapLabelTileSource != null) {
            tilesOverlay = new TilesOverlay(new MapTileProviderBasic(getContext(), mapLabelTileSource), getContext());
            // Index 0 puts the label layer beneath all other overlays, so markers and lines draw
            // on top of the labels.
            mMapView.getOverlays().add(0, tilesOverlay);
        }
        else {
            if (tilesOverlay != null)
                mMapView.getOverlays().remove(tilesOverlay);
        }
        // A smaller factor shrinks the rendered tiles more. Option 1 pairs the higher density cap
        // with 0.55; the default pairs 1.5 with 0.85.
        if (scaleValue == 1)
            mMapView.setTilesScaleFactor(0.55f);
        else
            mMapView.setTilesScaleFactor(0.85f);
        LogUtils.d("OpenMapFragment", "setMapOption mMapType=" + mMapType + ", mScaledToDpi=" + mScaledToDpi);
    }

    private IArchiveFile[] findArchiveFiles() {
        final List<IArchiveFile> files = new ArrayList<IArchiveFile>();
        // Returns null when external storage is not mounted, and an empty array when no archives
        // are found.
        if (!checkSdCard())
            return null;
        File file = null;
        // Above API 29 the base path is resolved through a Context.
        if (Build.VERSION.SDK_INT > 29) {
            file = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
        } else {
            file = Configuration.getInstance().getOsmdroidBasePath();
        }
        if (file != null) {
            File[] list = file.listFiles();
            if (list != null) {
                for (File f : list) {
                    // Files the factory does not recognise come back null and are skipped.
                    IArchiveFile archive = ArchiveFileFactory.getArchiveFile(f);
                    if (archive != null)
                        files.add(archive);
                }
            }
        }
        return files.toArray(new IArchiveFile[files.size()]);
    }

    private boolean checkSdCard() {
        String state = Environment.getExternalStorageState();
        LogUtils.d("OpenMapFragment", "sdcard state: " + state);
        // Only MEDIA_MOUNTED counts; a read-only mount returns false.
        if (Environment.MEDIA_MOUNTED.equals(state)) {
            return true;
        }
        return false;
    }
}
