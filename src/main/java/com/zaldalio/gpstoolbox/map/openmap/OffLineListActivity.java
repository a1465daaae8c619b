/*
 * Shows, for one map type passed in the launching intent, a list of offline tile archives and lets
 * the user queue new ones. onCreate resolves the title and the osmdroid base directory, then
 * initData fills a SimpleAdapter from pending download rows in DownloadDBHelper followed by
 * matching .zip files in that directory. Adding a region goes through OffLineSelectorActivity with
 * request code 100; its result is turned into a DownloadEntity holding a tile URL template, paths,
 * zoom range and bounds, stored in the database, and the list is rebuilt. DownloadMap (RxJava) and
 * DownloadTask (AsyncTask) each run OffLineDownTools for one entity, relay its handler messages to
 * a progress bar and button, and on finish leave the static taskList and either delete the stored
 * row or save progress.
 */
package com.zaldalio.gpstoolbox.map.openmap;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.SimpleAdapter;
import android.widget.TextView;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DownloadDBHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.commui.nova.util.Utils;
import com.lib.map.tileprovider.MapConstants;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;

@Deprecated
public class OffLineListActivity extends BaseActivity {
    private static final String TAG = "OffLineListActivity";
    /**
     * Rows bound by the SimpleAdapter; besides the six displayed keys each row also carries "path"
     * and "entity". The adapter keeps a reference to this very list, so initData clears and
     * refills it in place and callers then call notifyDataSetChanged; reassigning the field would
     * detach it from the adapter.
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();
    private SimpleAdapter adapter;
    private LinearLayout empty_layout;
    private ListView listView;

    /**
     * Static, so it is shared by every instance of the activity; DownloadMap and DownloadTask
     * remove themselves from it in onPostExecute.
     */
    private static List<DownloadMap> taskList = new ArrayList<>();

    /**
     * Tile hosts for the Gotele map types; left empty when the preference is empty, and
     * onActivityResult then returns without queuing anything.
     */
    private List<String> goteleUrls = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must run before setContentView, since Android rejects window
        // features once the content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题栏
        setContentView(R.layout.offline_list_activity);

        TextView textTitle = (TextView) findViewById(R.id.txtTitle);

        String mapGoteleUrls = AppPreferences.getMapGoteleUrls();
        if (!TextUtils.isEmpty(mapGoteleUrls)) {
            // Splitting "a;b" gives two hosts; String.split drops trailing empty entries, so a
            // trailing ";" adds no blank host.
            String[] urls = mapGoteleUrls.split(";");
            goteleUrls.addAll(Arrays.asList(urls));
        }

        Intent intent = getIntent();
        String mapTypeName = intent.getStringExtra("mapType");
        // The extra must hold an exact MapType constant name; an unknown name makes valueOf throw
        // IllegalArgumentException and a missing extra makes it throw NullPointerException.
        mMapType = IMapActivity.MapType.valueOf(mapTypeName);
        String dataManageTxt = getString(R.string.data_manage);
        String mapInfo;
        // Pairs of constants share a title, e.g. MapBoxMap is labelled like GoteleMap; any type
        // not listed here, such as XingTuSatellite, falls to the default label.
        switch (mMapType) {
            case GoteleMap:
            case MapBoxMap:
                mapInfo = getString(R.string.map_gotele) + dataManageTxt;
                break;
            case GoteleSatelliteNoHybrid:
            case MapBoxSatellite:
                mapInfo = getString(R.string.map_gotele_satellite) + dataManageTxt;
                break;
            case GoteleTerrain:
            case MapBoxOutdoor:
                mapInfo = getString(R.string.map_gotele_outdoor) + dataManageTxt;
                break;
            case GoteleSatellite:
            case MapBoxSatelliteStreet:
                mapInfo = getString(R.string.map_gotele_satellite_street) + dataManageTxt;
                break;
            case GoogleMap:
                mapInfo = getString(R.string.map_google) + dataManageTxt;
                break;
            case GoogleSatellite:
                mapInfo = getString(R.string.map_google_satellite_street) + dataManageTxt;
                break;
            case GoogleSatelliteNoHybrid:
                mapInfo = getString(R.string.map_google_satellite) + dataManageTxt;
                break;
            case GoogleTerrain:
                mapInfo = getString(R.string.map_google_terrain) + dataManageTxt;
                break;
            case GaodeSatellite:
                mapInfo = getString(R.string.map_gaode_satellite) + dataManageTxt;
                break;
            case CycleMap:
                mapInfo = getString(R.string.map_opencycle) + dataManageTxt;
                break;
            case ArcGisSatellite:
                mapInfo = getString(R.string.map_arcgis_satellite) + dataManageTxt;
                break;
            case TiandiMap:
                mapInfo = getString(R.string.map_tiandi) + dataManageTxt;
                break;
            case TiandiSatellite:
                mapInfo = getString(R.string.map_tiandi_satellite) + dataManageTxt;
                break;
            default:
                mapInfo = getString(R.string.map_openstreet) + dataManageTxt;
                break;
        }
        textTitle.setText(mapInfo);
        File basePath;
        // Above API 29 the osmdroid Configuration overload that takes a Context is used; the same
        // split is repeated in onActivityResult when building destination paths.
        if (Build.VERSION.SDK_INT > 29) {
            basePath = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
        } else {
            basePath = Configuration.getInstance().getOsmdroidBasePath();
        }

        // rootPath is what initData lists, so it must be set before initData runs; the fallback is
        // an "osmdroid" folder on external storage.
        if (basePath != null) {
            rootPath = basePath.getPath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().getPath() + "/osmdroid";
        }

        empty_layout = (LinearLayout) findViewById(R.id.empty_layout);
        listView = (ListView) findViewById(R.id.listView);
        // Tapping a row flips the visibility of its layoutButtom panel; the open or closed state
        // is held only on the row view, not in dataList.
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                LogUtils.d(TAG, "---------position------>" + i);
                View layout = view.findViewById(R.id.layoutButtom);
                if (layout != null) {
                    LogUtils.d(TAG, "---------getVisibility------>" + layout.getVisibility());
                    if (layout.getVisibility() == View.VISIBLE) {
                        layout.setVisibility(View.GONE);
                    } else {
                        layout.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        // The from and to arrays pair by index, e.g. "txtLevel" fills tv_level; the "img" value is
        // a path string, which SimpleAdapter loads into the ImageView by parsing it as a resource
        // id or else as a Uri.
        adapter = new SimpleAdapter(this, dataList, R.layout.offline_list_item,
                new String[]{"txtContent", "txtSize", "txtTime", "txtLevel", "txtPath", "img"},
                new int[]{R.id.tv_title, R.id.tv_size, R.id.tv_time, R.id.tv_level, R.id.tv_path, R.id.imageView});
        listView.setAdapter(adapter);

        // When the launching intent already holds a "box", it is treated as a selector result with
        // code 100, so a download row is queued at once and onActivityResult performs the initial
        // list load.
        Serializable box = intent.getSerializableExtra("box");
        if (box != null) {
            onActivityResult(100, RESULT_OK, intent);
        }else{
            initData();
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Both fields are set in onCreate before initData or onActivityResult read them.
     */
    String rootPath;
    IMapActivity.MapType mMapType;

    /**
     * Rebuilds dataList from scratch: stored pending downloads first, then archive files in
     * rootPath whose names hold the current map type, and finally shows the empty view when
     * nothing was added.
     */
    private void initData() {
        LogUtils.d(TAG, "initData rootPath=" + rootPath);
        File root = new File(rootPath);
        // listFiles returns null when rootPath is not a readable directory; in that case dataList
        // is left as it was and only the empty view is updated.
        if (root.listFiles() != null) {
            // Arrays.asList gives a fixed-size list backed by the array, which Collections.sort
            // can still reorder.
            List<File> fileList = Arrays.asList(root.listFiles());
            // Directories sort before files, then newer lastModified first; e.g. zips modified at
            // 10:00 and 11:00 come out 11:00 first, and equal times return 1.
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1.isDirectory() && o2.isFile()) {
                        return -1;
                    }
                    if (o1.isFile() && o2.isDirectory()) {
                        return 1;
                    }
                    if (o1.lastModified() > o2.lastModified()) {
                        return -1;
                    }
                    return 1;
                }
            });
            this.dataList.clear();

            // Database rows are added before the file loop, so pending downloads appear above
            // finished archives.
            DownloadDBHelper downloadDBHelper = new DownloadDBHelper(this);
            List<DownloadEntity> dataList = downloadDBHelper.getMainAll();
            downloadDBHelper.close();
            for (DownloadEntity d : dataList) {
                Map<String, Object> map = new HashMap<>();
                // Names built in onActivityResult look like "Home_GoteleMap_3_15", so values[0] is
                // "Home" and values[2] + "_" + values[3] is the zoom range "3_15". With fewer than
                // four parts the index throws, the exception is swallowed and the level keeps
                // "--".
                String[] values = d.name.split("_");
                String layer_str = String.format(getString(R.string.layer_fill), "--");
                try {
                    layer_str = String.format(getString(R.string.layer_fill), values[2] + "_" + values[3]);
                    layer_str = layer_str.replace(".zip", "");
                } catch (Exception ex) {
                }

                map.put("txtContent", values[0]);
                // A pending row has no archive to measure yet, so it shows the current time and
                // "-- MB" rather than file data.
                map.put("txtTime", StringTools.sdf_full.format(new Date()));
                map.put("txtSize", "-- MB");
                map.put("txtLevel", layer_str);

                File file = new File(d.pDestinationFile);
                map.put("txtPath", file.getName());
                map.put("path", file.getAbsolutePath());
                // The thumbnail is expected beside the archive with ".zip" swapped for ".png",
                // e.g. Home_GoteleMap_3_15.png.
                map.put("img", file.getPath().replace(".zip", ".png"));
                map.put("entity", d);
                this.dataList.add(map);
                LogUtils.d(TAG, "initData DownloadEntity id=" + d.name);
            }

            for (File file : fileList) {
                String path = file.getPath();
                if (path.endsWith(".zip")) {

                    // A plain substring check, so the type GoteleSatellite also matches files of
                    // GoteleSatelliteNoHybrid; the next check skips NoHybrid files unless the
                    // current type is itself a NoHybrid one. E.g. with GoteleSatellite,
                    // "A_GoteleSatelliteNoHybrid_3_15.zip" is skipped.
                    if (file.getName().indexOf(mMapType.name()) != -1) {
                        if (!mMapType.name().contains("NoHybrid") && file.getName().contains("NoHybrid")) {
                            continue;
                        }

                        String[] values = file.getName().split("_");
                        String layer_str = String.format(getString(R.string.layer_fill), "--");
                        try {
                            layer_str = String.format(getString(R.string.layer_fill), values[2] + "_" + values[3]);
                            layer_str = layer_str.replace(".zip", "");
                        } catch (Exception ex) {
                        }

                        Map<String, Object> map = new HashMap<>();
                        map.put("txtContent", values[0]);
                        map.put("txtTime", StringTools.sdf_full.format(new Date(file.lastModified())));
                        map.put("txtLevel", layer_str);
                        // Bytes to megabytes, rounded to two places by StringTools.nround; e.g.
                        // 3,145,728 bytes gives 3.0.
                        map.put("txtSize", StringTools.nround(file.length() / 1024.0 / 1024.0, 2) + " MB");
                        map.put("txtPath", file.getName());
                        map.put("path", file.getAbsolutePath());
                        map.put("img", file.getPath().replace(".zip", ".png"));

                        // File-derived rows get an entity with id 0 and only the destination path
                        // set, so every row exposes the same "entity" key as database rows.
                        DownloadEntity entity = new DownloadEntity();
                        entity.id = 0;
                        entity.pDestinationFile = file.getPath();
                        map.put("entity", entity);

                        this.dataList.add(map);
                        LogUtils.d(TAG, "initData fileName=" + file.getName());
                    }
                }
            }
        }

        LogUtils.d(TAG, "---dataList-->" + this.dataList.size());
        // Shows the empty layout exactly when no row was added, whichever source the rows came
        // from.
        if (this.dataList.size() > 0) {
            empty_layout.setVisibility(View.GONE);
        } else {
            empty_layout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Opens the region selector for the current map type; its result comes back to
     * onActivityResult under request code 100.
     */
    public void onClickAdd(View view) {
        Intent intent = new Intent();
        intent.setClass(this, OffLineSelectorActivity.class);
        LogUtils.d(TAG, "mapName=" + mMapType.name());
        intent.putExtra("mapType", mMapType.name());
        startActivityForResult(intent, 100);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == 100) {
                // Both zoom extras default to 1 when absent, and box is cast straight from the
                // extras, so a result without a "box" fails later at box.getLatNorth().
                int zoomMin = data.getIntExtra("zoomMin", 1);
                int zoomMax = data.getIntExtra("zoomMax", 1);
                String name = data.getStringExtra("name");
                BoundingBox box = (BoundingBox) data.getSerializableExtra("box");
                LogUtils.d(TAG, "onActivityResult name=" + name);
                String pServerURL = "";

                // Returns before the name is changed or anything is stored, so with no configured
                // hosts no map type can be queued, not only the Gotele ones.
                if (goteleUrls.size() == 0) {
                    return;
                }
                // E.g. name "Home", GoteleMap and zooms 3 to 15 give "Home_GoteleMap_3_15";
                // initData later splits this on "_" to show the name and the zoom range.
                name += "_" + mMapType.name() + "_" + zoomMin + "_" + zoomMax;

                // Picks a host by the current time modulo the host count; e.g. with three hosts
                // and a time ending in 1001 ms, 1001 % 3 = 2 selects the third host.
                int index = (int) (System.currentTimeMillis() % goteleUrls.size());
                String goteleUrl = goteleUrls.get(index);
                int userId = UserManager.getInstance(getContext()).getUserId();

                // The density is truncated to an int before the cap, e.g. 2.75 becomes 2 and is
                // then capped to 1.5, while 1.5 becomes 1 and 0.75 becomes 0.
                float scale = (int) (getResources().getDisplayMetrics().density);
                if (scale > 1.5) {
                    scale = 1.5f;
                }

                // Each case builds a tile URL template whose {z}, {x} and {y} placeholders are
                // filled per tile by OffLineDownTools; only the Gotele cases use the chosen host
                // and user id, and every type not listed falls to the default template.
                switch (mMapType) {
                    case GoteleMap:
                        pServerURL = goteleUrl + "/vt/lyrs=m&hl=zh-CN&gl=cn&user_id=" + userId + "&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GoteleSatelliteNoHybrid:
                        pServerURL = goteleUrl + "/vt/lyrs=s&hl=zh-CN&gl=cn&user_id=" + userId + "&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GoteleSatellite:
                        pServerURL = goteleUrl + "/vt/lyrs=y&hl=zh-CN&gl=cn&user_id=" + userId + "&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GoteleTerrain:
                        pServerURL = goteleUrl + "/vt/lyrs=p&hl=zh-CN&gl=cn&user_id=" + userId + "&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GaodeSatellite:
                        pServerURL = "https://webst02.is.autonavi.com/appmaptile?style=6&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case ArcGisSatellite:
                        pServerURL = "http://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}.png";
                        break;
                    case TiandiSatellite:
                        pServerURL = "http://t0.tianditu.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILECOL={x}&TILEROW={y}&tk=" + MapConstants.getTiandiMapKey() + "&.png";
                        break;
                    case TiandiMap:
                        pServerURL = "http://t0.tianditu.gov.cn/vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILECOL={x}&TILEROW={y}&tk=" + MapConstants.getTiandiMapKey() + "&.png";
                        break;
                    case CycleMap:
                        pServerURL = "http://b.tile.opencyclemap.org/cycle/{z}/{x}/{y}.png";
                        break;
                    case GoogleMap:
                        pServerURL = "http://mt2.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GoogleSatellite:
                        pServerURL = "http://mt2.google.cn/vt/lyrs=y&hl=zh-CN&gl=cn&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GoogleSatelliteNoHybrid:
                        pServerURL = "http://mt2.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;
                    case GoogleTerrain:
                        pServerURL = "http://mt2.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + scale + "&z={z}&x={x}&y={y}&.png";
                        break;

                    case MapBoxSatelliteStreet:
                        pServerURL = "https://api.mapbox.com/styles/v1/mapbox/satellite-streets-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                        break;
                    case MapBoxOutdoor:
                        pServerURL = "https://api.mapbox.com/styles/v1/mapbox/outdoors-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                        break;
                    case MapBoxSatellite:
                        pServerURL = "https://api.mapbox.com/v4/mapbox.satellite/{z}/{x}/{y}.png?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                        break;
                    case MapBoxMap:
                        pServerURL = "https://api.mapbox.com/styles/v1/mapbox/streets-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                        break;

                    case XingTuSatellite:
                        pServerURL = "https://tiles1.geovisearth.com/base/v1/img/{z}/{x}/{y}?format=webp&tmsIds=w" + HighvoltageSettings.getInstance().getXingTuToken() + "&.png";
                        break;

                    default:
                        pServerURL = "https://tile.thunderforest.com/outdoors/{z}/{x}/{y}@" + scale + "x.png?apikey=YOUR_THUNDERFOREST_API_KEY&.png";
                        break;
                }
                LogUtils.d(TAG, "pServerURL=" + pServerURL);
                String pDestinationFile;
                String pTempFolder;

                // The archive goes to the base path as name + ".zip", while the temporary folder
                // is named only after the map type, so downloads of one type share that folder.
                if (Build.VERSION.SDK_INT > 29) {
                    pDestinationFile = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext()).getPath() + "/" + name + ".zip";
                    pTempFolder = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext()).getPath() + "/" + mMapType.name();
                } else {
                    pDestinationFile = Configuration.getInstance().getOsmdroidBasePath().getPath() + "/" + name + ".zip";
                    pTempFolder = Configuration.getInstance().getOsmdroidBasePath().getPath() + "/" + mMapType.name();
                }

                // Collects everything OffLineDownTools.run needs later: URL template, archive and
                // temp paths, zoom range and the four bounds taken from the selected box.
                final DownloadEntity entity = new DownloadEntity();
                entity.name = name;
                entity.pServerURL = pServerURL;
                entity.pDestinationFile = pDestinationFile;
                entity.pTempFolder = pTempFolder;
                entity.pMinZoom = zoomMin;
                entity.pMaxZoom = zoomMax;
                entity.pNorth = box.getLatNorth();
                entity.pWest = box.getLonWest();
                entity.pSouth = box.getLatSouth();
                entity.pEast = box.getLonEast();

                // The entity is only stored here and the list redrawn; no download is started by
                // this method.
                DownloadDBHelper downloadDBHelper = new DownloadDBHelper(this);
                downloadDBHelper.insertMain(entity);
                downloadDBHelper.close();
                initData();
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Runs one download through RxJava and keeps the progress bar and pause button of its row up
     * to date; the views can be swapped with setProgress.
     */
    public class DownloadMap {
        final int pThreadCount = 5;//允许的最大下载线程数
        final String pFileAppendix = "/";//默认"/"表示文件后缀不添加任何字符
        OffLineDownTools odt;
        DownloadEntity entity;
        ProgressBar progress;
        TextView btnPause;
        private boolean isPause = false;

        public DownloadMap(DownloadEntity downloadEntity, ProgressBar pProgress) {
            // The handler is bound to the main looper so handleMessage may touch views: 900 shows
            // the continue label and re-enables the button, 950 carries an int[2] of primary and
            // secondary progress, 1000 shows the done label and disables the button, and -1 shows
            // a failure toast.
            odt = new OffLineDownTools(new Handler(Looper.getMainLooper()) {

                @Override
                public void handleMessage(Message msg) {
                    LogUtils.d(TAG, "OffLineDownTools Handler what=" + msg.what);
                    if (msg.what == 900) {
                        if (btnPause != null) {
                            btnPause.setText(R.string.continue_txt);
                            btnPause.setEnabled(true);
                        }
                    } else if (msg.what == 950) {
                        int[] progressInt = (int[]) msg.obj;
                        publishProgress(progressInt[0], progressInt[1]);
                    } else if (msg.what == 1000) {
                        if (btnPause != null) {
                            btnPause.setText(R.string.done_text);
                            btnPause.setEnabled(false);
                        }
                    } else if (msg.what == -1) {
                        Toast.makeText(OffLineListActivity.this, getString(R.string.download_fail), Toast.LENGTH_LONG).show();
                    }
                }
            });
            entity = downloadEntity;
            progress = pProgress;
            progress.setVisibility(View.VISIBLE);
        }

        /**
         * isPause is set before cancelling so that, once run returns, the subscriber takes the
         * paused branch; progress is written to the database here and again in
         * onPostExecute(false).
         */
        public void pause(TextView pBtnPause) {
            this.isPause = true;
            btnPause = pBtnPause;
            if (btnPause != null) {
                btnPause.setText(R.string.pause_ing);
                btnPause.setEnabled(false);
            }
            if (progress != null) {
                DownloadDBHelper downloadDBHelper = new DownloadDBHelper(OffLineListActivity.this);
                downloadDBHelper.updateMain(entity.id, progress.getProgress());
                downloadDBHelper.close();
            }
            odt.cancel();
        }

        public boolean isPause() {
            return isPause;
        }

        /**
         * Rebinds the task to new row views, for example after the list has been rebuilt, and
         * makes the bar visible again.
         */
        public void setProgress(ProgressBar pProgress, TextView pBtn) {
            progress = pProgress;
            btnPause = pBtn;
            progress.setVisibility(View.VISIBLE);
        }

        /**
         * Returns 0 when no entity is held.
         */
        public int getEntityId() {
            if (entity != null) {
                return entity.id;
            }
            return 0;
        }

        /**
         * Observable.just emits the entity; subscribeOn(io) makes doOnNext run the blocking
         * OffLineDownTools.run on an I/O thread, and observeOn moves the result to the main thread
         * so the subscriber may update views. An exception from run reaches the empty error
         * consumer, so onPostExecute is not called on that path.
         */
        public void doInBackground(Void... params) {

            Observable.just(entity)
                    .subscribeOn(Schedulers.io())
                    .doOnNext(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity downloadEntity) throws Exception {
                            //传递参数：下载路径，保存文件路径，临时文件夹存放路径，最大下载线程数，文件后缀名，最小缩放比例，最大缩放比例，上、左、下、右经纬度。
                            odt.run(entity.pServerURL, entity.pDestinationFile, entity.pTempFolder,
                                    pThreadCount, pFileAppendix, entity.pMinZoom, entity.pMaxZoom,
                                    entity.pNorth, entity.pSouth, entity.pEast, entity.pWest);
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<DownloadEntity>() {
                        @Override
                        public void accept(DownloadEntity downloadEntity) throws Exception {
                            if (isPause) {
                                onPostExecute(false);
                            } else {
                                publishProgress(100, 100);
                                onPostExecute(true);
                            }
                        }
                    }, new Consumer<Throwable>() {
                        @Override
                        public void accept(Throwable throwable) throws Exception {
                        }
                    }, new Action() {
                        @Override
                        public void run() throws Exception {
                        }
                    });
        }

        /**
         * Views are updated only while UIUtils.isIntervalTime(200) lets the call through, so
         * bursts of updates from the handler are thinned out.
         */
        private void publishProgress(Integer... values) {
            LogUtils.d(TAG, "p1=" + values[0] + ", p2=" + values[1]);
            if (progress != null && UIUtils.isIntervalTime(200)) {
                progress.setProgress(values[0]);
                progress.setSecondaryProgress(values[1]);
            }
        }

        /**
         * Removes this task from the static taskList; on success the stored row is deleted and the
         * list reloaded, so the entry is then shown from its archive file, otherwise the current
         * progress is saved for the row.
         */
        private void onPostExecute(Boolean result) {
            LogUtils.d(TAG, "onPostExecute taskList.size=" + taskList.size());
            taskList.remove(this);
            LogUtils.d(TAG, "onPostExecute removed taskList.size=" + taskList.size());
            if (result) {
                DownloadDBHelper downloadDBHelper = new DownloadDBHelper(OffLineListActivity.this);
                downloadDBHelper.deleteMain(entity.id);
                downloadDBHelper.close();
                initData();

                adapter.notifyDataSetChanged();
                LogUtils.d(TAG, "任务结束！下载数据成功结束！删除download data id=" + entity.id);
            } else {
                if (progress != null) {
                    DownloadDBHelper downloadDBHelper = new DownloadDBHelper(OffLineListActivity.this);
                    downloadDBHelper.updateMain(entity.id, progress.getProgress());
                    downloadDBHelper.close();
                    LogUtils.d(TAG, "任务结束！暂停任务 id=" + entity.id + ", progress=" + progress.getProgress());
                }
            }
        }
    }

    /**
     * Same download flow as DownloadMap, built on AsyncTask: doInBackground runs on a worker
     * thread, and onProgressUpdate and onPostExecute run on the UI thread.
     */
    public class DownloadTask extends AsyncTask<Void, Integer, Boolean> {

        final int pThreadCount = 5;//允许的最大下载线程数
        final String pFileAppendix = "/";//默认"/"表示文件后缀不添加任何字符
        OffLineDownTools odt;
        DownloadEntity entity;
        ProgressBar progress;
        Button btnPause;
        private boolean isPause = false;

        public DownloadTask(DownloadEntity downloadEntity, ProgressBar pProgress) {
            // The no-argument Handler binds to the looper of the thread that builds the task, so
            // the task must be created on a thread with a looper, normally the main thread.
            odt = new OffLineDownTools(new Handler() {

                @Override
                public void handleMessage(Message msg) {
                    LogUtils.d(TAG, "OffLineDownTools Handler what=" + msg.what);
                    if (msg.what == 900) {
                        if (btnPause != null) {
                            btnPause.setText(R.string.continue_txt);
                            btnPause.setEnabled(true);
                        }
                    } else if (msg.what == 950) {
                        // AsyncTask.publishProgress posts the values, which then reach
                        // onProgressUpdate on the UI thread.
                        int[] progressInt = (int[]) msg.obj;
                        publishProgress(progressInt[0], progressInt[1]);
                    } else if (msg.what == 1000) {
                        if (btnPause != null) {
                            btnPause.setText(R.string.done_text);
                            btnPause.setEnabled(false);
                        }
                    } else if (msg.what == -1) {
                        Toast.makeText(OffLineListActivity.this, getString(R.string.download_fail), Toast.LENGTH_LONG).show();
                    }
                }
            });
            entity = downloadEntity;
            progress = pProgress;
            progress.setVisibility(View.VISIBLE);
        }

        /**
         * Sets isPause before cancelling so doInBackground returns false once run comes back;
         * progress is saved now and again in onPostExecute.
         */
        public void pause(Button pBtnPause) {
            this.isPause = true;
            btnPause = pBtnPause;
            if (btnPause != null) {
                btnPause.setText(R.string.pause_ing);
                btnPause.setEnabled(false);
            }
            if (progress != null) {
                DownloadDBHelper downloadDBHelper = new DownloadDBHelper(OffLineListActivity.this);
                downloadDBHelper.updateMain(entity.id, progress.getProgress());
                downloadDBHelper.close();
            }
            odt.cancel();
        }

        public boolean isPause() {
            return isPause;
        }

        public void setProgress(ProgressBar pProgress, Button pBtn) {
            progress = pProgress;
            btnPause = pBtn;
            progress.setVisibility(View.VISIBLE);
        }

        public int getEntityId() {
            if (entity != null) {
                return entity.id;
            }
            return 0;
        }

        @Override
        protected Boolean doInBackground(Void... params) {
            LogUtils.d(TAG, "开始下载.....");
            //传递参数：下载路径，保存文件路径，临时文件夹存放路径，最大下载线程数，文件后缀名，最小缩放比例，最大缩放比例，上、左、下、右经纬度。
            odt.run(entity.pServerURL, entity.pDestinationFile, entity.pTempFolder,
                    pThreadCount, pFileAppendix, entity.pMinZoom, entity.pMaxZoom,
                    entity.pNorth, entity.pSouth, entity.pEast, entity.pWest);
            if (isPause) {
                return false;
            } else {
                publishProgress(100, 100);
                return true;
            }
        }

        @Override
        protected void onProgressUpdate(Integer... values) {
            super.onProgressUpdate(values);
            LogUtils.d(TAG, "p1=" + values[0] + ", p2=" + values[1]);
            if (progress != null) {
                progress.setProgress(values[0]);
                progress.setSecondaryProgress(values[1]);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            LogUtils.d(TAG, "onPostExecute taskList.size=" + taskList.size());
            taskList.remove(this);
            LogUtils.d(TAG, "onPostExecute removed taskList.size=" + taskList.size());
            if (result) {
                DownloadDBHelper downloadDBHelper = new DownloadDBHelper(OffLineListActivity.this);
                downloadDBHelper.deleteMain(entity.id);
                downloadDBHelper.close();
                initData();

                adapter.notifyDataSetChanged();
                LogUtils.d(TAG, "任务结束！下载数据成功结束！删除download data id=" + entity.id);
            } else {
                if (progress != null) {
                    DownloadDBHelper downloadDBHelper = new DownloadDBHelper(OffLineListActivity.this);
                    downloadDBHelper.updateMain(entity.id, progress.getProgress());
                    downloadDBHelper.close();
                    LogUtils.d(TAG, "任务结束！暂停任务 id=" + entity.id + ", progress=" + progress.getProgress());
                }
            }
        }
    }

    /**
     * Closes the screen; no download is paused or cancelled here.
     */
    public void onClickClose(View v) {
        finish();
    }

    /**
     * Shows a cancelable help dialog whose confirm button only dismisses it.
     */
    public void onClickHelp(View v) {
        final CustomDialog dialog = new CustomDialog(this);
        dialog.setCancelable(true);
        dialog.setTitle(getString(R.string.offline_map_help));
        dialog.setMessage(getString(R.string.offline_map_share));
        dialog.setOnYesListener(getString(R.string.confirm), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Only the superclass is called; tasks left in the static taskList are not cancelled or
     * cleared here.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
