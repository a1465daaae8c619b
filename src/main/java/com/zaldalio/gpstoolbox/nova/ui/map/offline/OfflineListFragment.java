/*
 * Manages the offline map tile packages for one map type. It lists unfinished downloads from the
 * download database and finished .zip packages from the osmdroid folder in one adapter-backed
 * list. It starts new downloads from an area picked in OffLineSelectorActivity. Rows are shared
 * with DownloadMapTile tasks through the static taskList, matched by entity id, and each task
 * reports progress and completion back to the status listener here. init must run first, because
 * it sets the map type, title and root path, which initData and onActivityResult then rely on; row
 * actions can preview, pause or resume, share and delete a package.
 */
package com.zaldalio.gpstoolbox.nova.ui.map.offline;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.openmap.DownloadEntity;
import com.zaldalio.gpstoolbox.map.openmap.OffLineSelectorActivity;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.utils.DownloadDBHelper;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.db.CustomMap;
import com.lib.comm.utils.ByteUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.map.tileprovider.MapConstants;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import org.osmdroid.config.Configuration;
import org.osmdroid.util.BoundingBox;

/**
 * 离线地图管理
 */
public class OfflineListFragment extends SimplePageFragment {
    /**
     * 任务列记录
     */
    private static List<DownloadMapTile> taskList = new ArrayList<>();
    @BindView(R.id.txtTitle)
    TextView txtTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btnSearchCancel)
    ImageView btnSearchCancel;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.listFooter)
    LinearLayout listFooter;
    @BindView(R.id.btnBeginBackup)
    Button btnBeginBackup;
    @BindView(R.id.list_empty_text)
    TextView listEmptyText;
    @BindView(R.id.empty_layout)
    LinearLayout emptyLayout;
    @BindView(R.id.rlayoutTop)
    LinearLayout rlayoutTop;
    /**
     * Row holders get the four listeners below; adapter positions must stay in step with dataList,
     * because updates and deletions use an index taken from dataList.
     */
    private BusinessBaseAdapter<OfflineDownloadInfo, OfflineListViewHolder> mAdapter;
    /**
     * Set in onDestroyView so that download callbacks arriving after the views are gone are
     * dropped instead of touching the adapter.
     */
    private boolean isStop;
    /**
     * 当前地图数据
     */
    private IMapActivity.MapType mMapType;
    /**
     * osmDroid离线地图库
     */
    private String rootPath;
    /**
     * goteleUrls地址
     */
    private List<String> goteleUrls = new ArrayList<>();
    /**
     * Backing rows for mAdapter: unfinished database tasks first, then completed zip files; new
     * downloads are inserted at index 0.
     */
    private List<OfflineDownloadInfo> dataList = new ArrayList<>();
    /**
     * Only set for the Custom map type when the launching intent carries an id above 0 and the
     * database has that row; it supplies the file-name tag, the title and the tile URL.
     */
    private CustomMap customMap;
    private final String tag = "offline";
    /**
     * Opens the preview image stored next to a package (same path with .png instead of .zip) in an
     * external viewer, passing a FileProvider content URI with read and write grants instead of a
     * raw file path.
     */
    private ResultListener<OfflineDownloadInfo> lookListener = new ResultListener<OfflineDownloadInfo>() {
        @Override
        public void onCallback(int p, OfflineDownloadInfo data) {
            File file = new File(data.getImage());
            LogUtils.d(tag, "view photo path=" + file.getPath());

            Uri uri = FileProvider.getUriForFile(getContext(), "com.zaldalio.gpstoolbox.fileprovider", file);
            Intent i = new Intent(Intent.ACTION_VIEW);
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            i.setDataAndType(uri, "image/*");
            startActivity(i);
        }
    };
    /**
     * Toggles the download whose task entity id equals the row id: a paused row pauses the task,
     * otherwise doInBackground is called to run it again; completed rows carry id 0 and so only
     * match a task with that id.
     */
    private ResultListener<OfflineDownloadInfo> pauseListener = new ResultListener<OfflineDownloadInfo>() {
        @Override
        public void onCallback(int p, OfflineDownloadInfo data) {
            for (DownloadMapTile task : taskList) {
                if (task.getEntityId() == data.getId()) {
                    if (data.isPause()) {
                        task.pause();
                    } else {
                        task.doInBackground();
                    }
                }
            }
        }
    };
    /**
     * Sends the finished zip package through the system chooser as an application/zip stream via
     * the FileProvider URI.
     */
    private ResultListener<OfflineDownloadInfo> shareListener = new ResultListener<OfflineDownloadInfo>() {
        @Override
        public void onCallback(int p, OfflineDownloadInfo data) {
            ToastUtils.showToast("正在打开分享，请稍候...");
            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            Uri shareUri = FileProvider.getUriForFile(getContext(), "com.zaldalio.gpstoolbox.fileprovider", new File(data.getPath()));
            shareIntent.putExtra(Intent.EXTRA_STREAM, shareUri);
            shareIntent.setType("application/zip");
            startActivity(Intent.createChooser(shareIntent, "请选择分享方式"));
        }
    };
    /**
     * 删除任务
     */
    private ResultListener<OfflineDownloadInfo> delListener = new ResultListener<OfflineDownloadInfo>() {
        @Override
        public void onCallback(int position, OfflineDownloadInfo data) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt), "是否删除此离线地图？",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String path = "";
                            if (data.isComplete()) {
                                /**
                                 * 已完成删除文件
                                 */
                                path = data.getPath();
                            } else {
                                /**
                                 * 删除任务及数据库记录
                                 */
                                DownloadMapTile task = null;
                                for (DownloadMapTile tile : taskList) {
                                    if (tile.getEntityId() == data.getId()) {
                                        task = tile;
                                        tile.pause();
                                    }
                                }
                                if (task != null) {
                                    taskList.remove(task);
                                }

                                DownloadDBHelper db = new DownloadDBHelper(getContext());
                                db.deleteMain(data.getId());//删除任务
                                db.close();
                                //缓存总目录
                                File file = new File(data.getPath());
                                // Rebuilds the temp folder used in onActivityResult, e.g.
                                // .../osmdroid/Park_GoogleMap_10_15.zip gives
                                // .../osmdroid/GoogleMap, so the whole tile cache folder for this
                                // map type is removed.
                                path = file.getParent() + "/" + mMapType.name();
                            }
                            deleteTask(position, path, data.getImage());
                        }
                    });
        }
    };
    /**
     * Receives task callbacks and writes them into the matching rows; rows are found by id, so the
     * position counter p is advanced for every row to stay equal to the adapter index.
     */
    private DownloadMapTile.DownloadStatusListener statusListener = new DownloadMapTile.DownloadStatusListener() {
        @Override
        public void progress(int id, int total_progress, int progress) {
            if (isStop) return;

            // Completed packages are listed with id 0, so ids of 0 or below never refer to a
            // running download and are ignored.
            if (id > 0) {
                int p = 0;
                for (OfflineDownloadInfo item : dataList) {
                    if (item.getId() == id) {
                        // total_progress goes to the main bar and progress to the secondary bar of
                        // the row.
                        item.setProgress(total_progress);
                        item.setSecondaryProgress(progress);
                        mAdapter.updateListItem(p, item);
                    }
                    p++;
                }
            }
        }

        @Override
        public void complete(int id) {
            if (isStop) return;
            /**
             * 删除任务
             */
            DownloadMapTile task = null;
            for (DownloadMapTile t : taskList) {
                if (t.getEntityId() == id) {
                    task = t;
                }
            }
            if (task != null) {
                taskList.remove(task);
            }

            int p = 0;
            for (OfflineDownloadInfo item : dataList) {
                if (item.getId() == id) {
                    item.setComplete(true);
                    File file = new File(item.getPath());
                    if (file.exists()) {
                        item.setSize(ByteUtil.byteWithUnit(file.length()));
                    }
                    mAdapter.updateListItem(p, item);
                    Log.i(tag, "---complete-->" + item.getName());
                }
                p++;
            }
        }
    };

    public OfflineListFragment() {
    }

    @Override
    public void onDestroyView() {
        // Set before the view is torn down so callbacks from still-running tasks stop updating the
        // detached adapter.
        isStop = true;
        super.onDestroyView();
    }

    /**
     * Builds a new adapter each call whose view holders receive the preview, pause, share and
     * delete listeners.
     */
    private BusinessBaseAdapter<OfflineDownloadInfo, OfflineListViewHolder> getmAdapter() {
        return new BusinessBaseAdapter<OfflineDownloadInfo, OfflineListViewHolder>() {
            @Override
            public OfflineListViewHolder onCreateContentViewHolder() {
                return new OfflineListViewHolder(this,
                        lookListener,
                        pauseListener,
                        shareListener,
                        delListener);
            }
        };
    }

    @Override
    public void onInitData() {
        init();
    }

    @Override
    public void onInitView() {
        // The adapter must exist before initData, which hands it the rows.
        initRecycleView();

        initData();

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });

        btnSearchCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.showTipsDialog("离线地图帮助", "①如何发送给朋友？\n点击已下载完成地图，选择‘发送’按钮。\n\n②如何导入离线地图？\n接收到朋友发送的离线地图文件后，直接将文件复制到‘SD卡/osmdroid’文件夹下即可。");
            }
        });

        btnBeginBackup.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent();
                i.setClass(getLifecycleActivity(), OffLineSelectorActivity.class);
                LogUtils.d(tag, "mapName=" + mMapType.name());
                i.putExtra("mapType", mMapType.name());
                if (customMap != null) {
                    AppPreferences.saveCustomMapId(customMap.getId());
                }
                startActivityForResult(i, 100);
            }
        });

        // When the launching intent already carries a selected area under "box", it is handled as
        // if OffLineSelectorActivity had returned it with request code 100, and the extra is then
        // removed so a later pass over the same intent does not queue the same download again.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent.getSerializableExtra("box") != null) {
            onActivityResult(100, Activity.RESULT_OK, intent);
            intent.removeExtra("box");
        }
    }

    private void initRecycleView() {
        LinearLayoutManager layout = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rvList.setLayoutManager(layout);

        // Item animations are off, so the frequent progress updates redraw rows without animating
        // them.
        rvList.setHasFixedSize(true);
        rvList.setItemAnimator(null);

        mAdapter = getmAdapter();
        rvList.setAdapter(mAdapter);
    }

    private void init() {
        // The stored value is a semicolon separated list of server base URLs; an empty or missing
        // value leaves goteleUrls empty, which later stops onActivityResult from queuing anything.
        String urls = AppPreferences.getMapGoteleUrls();
        if (!TextUtils.isEmpty(urls)) {
            String[] items = urls.split(";");
            goteleUrls.addAll(Arrays.asList(items));
        }

        Intent intent = getLifecycleActivity().getIntent();
        /**
         * 地图种类
         */
        mMapType = IMapActivity.MapType.valueOf(intent.getStringExtra("map_type"));

        String title = "数据管理";

        // Builds the page title from the map type; types without their own case get the generic
        // street map title, and a Custom type whose id is not found keeps the bare default title.
        switch (mMapType) {
            default:
                title = "OpenStreetMap地图" + "数据管理";
                break;
            case Custom:
                long id = intent.getLongExtra("id", 0L);
                if (id > 0) {
                    customMap = AnalyzeDatabase.getInstance().customMapDao().selectById(id);
                    if (customMap != null) {
                        title = customMap.getName() + "数据管理";
                    }
                } else {
                    title = "OpenStreetMap地图" + "数据管理";
                }
                break;
            case GoogleTerrain:
                title = "Google地形图" + "数据管理";
                break;
            case GoogleMap:
                title = "Google地图" + "数据管理";
                break;
            case GoogleSatelliteNoHybrid:
                title = "Google卫星图" + "数据管理";
                break;
            case GoogleSatellite:
                title = "Google卫星图混合" + "数据管理";
                break;
            case CycleMap:
                title = "OpenCycle等高线图" + "数据管理";
                break;
            case TiandiMap:
                title = "天地矢量图" + "数据管理";
                break;
            case TiandiSatellite:
                title = "天地卫星图" + "数据管理";
                break;
            case ArcGisSatellite:
                title = "ArcGis卫星图" + "数据管理";
                break;
            case GaodeSatellite:
                title = "高德卫星图" + "数据管理";
                break;
            case GaodeMap:
                title = "高德矢量图" + "数据管理";
                break;
            case XingTuSatellite:
                title = "星图卫星图" + "数据管理";
                break;
            case MapBoxMap:
                title = "goTele矢量图" + "数据管理";
                break;
            case MapBoxSatellite:
                title = "goTele卫星图" + "数据管理";
                break;
            case MapBoxOutdoor:
                title = "goTele地形图" + "数据管理";
                break;
            case MapBoxSatelliteStreet:
                title = "goTele卫星图混合" + "数据管理";
                break;
            case GoteleMap:
                title = "goTele矢量图" + "数据管理";
                break;
            case GoteleSatelliteNoHybrid:
                title = "goTele卫星图" + "数据管理";
                break;
            case GoteleTerrain:
                title = "goTele地形图" + "数据管理";
                break;
            case GoteleSatellite:
                title = "goTele卫星图混合" + "数据管理";
                break;
        }

        txtTitle.setText(title);

        File osmDroidCacheDir = null;
        // Above Android 10 the osmdroid base path is resolved with a context, presumably an
        // app-specific directory; if no path is configured, the folder osmdroid under external
        // storage is used.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
            osmDroidCacheDir = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
        } else {
            osmDroidCacheDir = Configuration.getInstance().getOsmdroidBasePath();
        }

        if (osmDroidCacheDir != null) {
            rootPath = osmDroidCacheDir.getPath();
        } else {
            rootPath = Environment.getExternalStorageDirectory().getPath() + "/osmdroid";
        }
    }

    private void initData() {
        LogUtils.d(tag, "initData rootPath=" + rootPath);
        File rootFile = new File(rootPath);

        // If the folder cannot be listed, nothing is loaded, dataList stays as it was, and the
        // empty view is shown only when that list is empty.
        if (rootFile.listFiles() != null) {
            List<File> fileList = Arrays.asList(rootFile.listFiles());
            //排序
            Collections.sort(fileList, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    if (o1.isDirectory() && o2.isFile()) {
                        return -1;
                    }
                    if (o1.isFile() && o2.isDirectory()) {
                        return 1;
                    }
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });

            dataList.clear();
            // Tasks from an earlier instance are paused and discarded; fresh tasks are created
            // below from the database rows bound to this fragment's statusListener.
            for (DownloadMapTile t : taskList) {
                t.pause();
            }
            taskList.clear();
            /**
             * 数据库读取未完成任务
             */
            DownloadDBHelper db = new DownloadDBHelper(getContext());
            List<DownloadEntity> items = db.getMainAll();
            db.close();

            // Every database row is an unfinished download; its size is unknown until completion
            // and its time shows the moment of listing.
            for (DownloadEntity entity : items) {
                OfflineDownloadInfo info = new OfflineDownloadInfo();
                // A name such as Park_GoogleMap_10_15 splits into four parts, so parts 2 and 3
                // give the zoom label 层级:10_15; with fewer parts the index error is swallowed and
                // the label stays 层级:未知.
                String[] names = entity.name.split("_");
                String zoom = "层级:未知";
                try {
                    zoom = "层级:" + names[2] + "_" + names[3];
                    zoom = zoom.replace(".zip", "");
                } catch (Exception e) {
                }
                info.setName(names[0]);
                info.setTime(StringTools.sdf_full.format(new Date()));
                info.setSize("-- MB");
                info.setZoom(zoom);
                File file = new File(entity.pDestinationFile);
                // The hint shows the path with the external storage root replaced by SD卡, e.g.
                // /storage/emulated/0/osmdroid/a.zip becomes SD卡/osmdroid/a.zip.
                info.setPathHint(file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "SD卡"));
                info.setPath(file.getAbsolutePath());
                //图片
                info.setImage(file.getPath().replace(".zip", ".png"));
                info.setId(entity.id);
                info.setProgress(entity.progress);
                info.setComplete(false);
                dataList.add(info);
                //各模块单独任务
                taskList.add(new DownloadMapTile(entity, statusListener));
                LogUtils.d(tag, "initData DownloadEntity id=" + entity.name);
            }

            // Only .zip files whose names contain this map type's name are listed; for Custom with
            // a loaded map the name must also contain Custom plus its id.
            for (File item : fileList) {
                if (item.getPath().endsWith(".zip")) {
                    if ((mMapType == IMapActivity.MapType.Custom && customMap != null && !item.getName().contains("Custom" + customMap.getId()))
                            || !item.getName().contains(mMapType.name())) {
                        continue;
                    }
                    // Needed because name matching is by substring: the GoogleSatellite filter
                    // alone would also accept GoogleSatelliteNoHybrid files, so NoHybrid files are
                    // skipped unless the current type is itself a NoHybrid type.
                    if (!mMapType.name().contains("NoHybrid") && item.getName().contains("NoHybrid")) {
                        continue;
                    }

                    String[] names = item.getName().split("_");
                    String zoom = "层级:未知";
                    try {
                        zoom = "层级:" + names[2] + "_" + names[3];
                        zoom = zoom.replace(".zip", "");
                    } catch (Exception e) {
                    }

                    OfflineDownloadInfo info = new OfflineDownloadInfo();
                    info.setName(names[0]);
                    info.setTime(StringTools.sdf_full.format(new Date(item.lastModified())));
                    info.setZoom(zoom);
                    // Bytes are turned into megabytes before rounding to two places, e.g. 5242880
                    // bytes gives 5.0.
                    info.setSize(StringTools.nround(item.length() / 1024.0 / 1024.0, 2) + " MB");
                    info.setPathHint(item.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "SD卡"));
                    info.setPath(item.getAbsolutePath());
                    //图片
                    info.setImage(item.getPath().replace(".zip", ".png"));
                    /**
                     * 已完成
                     */
                    DownloadEntity e = new DownloadEntity();
                    // A finished package has no database row, so it gets id 0, which keeps it out
                    // of the progress and completion matching by id.
                    e.id = 0;
                    e.pDestinationFile = item.getPath();
                    info.setId(e.id);
                    info.setComplete(true);
                    dataList.add(info);
                    LogUtils.d(tag, "initData fileName=" + item.getName());
                }
            }
        }

        LogUtils.d(tag, "---dataList-->" + dataList.size());
        // Pending downloads only start after the rows are in the adapter, so their first callbacks
        // find their rows in dataList.
        if (dataList.size() > 0) {
            mAdapter.setListData(dataList);
            emptyLayout.setVisibility(View.GONE);
            /**
             * 启动下载任务
             */
            for (DownloadMapTile item : taskList) {
                item.doInBackground();
            }
        } else {
            emptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 执行删除任务
     */
    private void deleteTask(int position, String path, String imgPath) {
        // The dialog stays up while files are removed on an io thread; it is dismissed in both the
        // success and the error handler.
        ProgressDialog pd = ProgressDialog.show(getContext(), null, "正在执行删除，请稍候...");
        Observable.just(getLifecycleActivity())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        LogUtils.d("offline", "DeleteTask doInBackground="+path+", imgPath="+imgPath);
                        try {
                            File file = new File(path);
                            // A directory (the temp tile folder of an unfinished download) is
                            // removed recursively; a file (a finished zip) is deleted directly.
                            if (file.isDirectory()) {
                                FileTools.deleteDir(file);
                            } else {
                                file.delete();
                            }
                            //删除预览图
                            File img = new File(imgPath);
                            img.delete();
                        } catch (Exception e) {
                            LogUtils.e("offline", "-e-", e);
                        }
                    }
                }).subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Activity>() {
                               @Override
                               public void accept(Activity activity) throws Exception {
                                   if (pd != null)
                                       pd.dismiss();

                                   Utils.runOnUiThread(new Runnable() {
                                       @Override
                                       public void run() {
                                           // The position was captured when the dialog opened; the
                                           // bound check skips removal if the list has since
                                           // become shorter than that index.
                                           if (position < dataList.size()) {
                                               dataList.remove(position);
                                               mAdapter.deleteListItem(position);
                                           }
                                       }
                                   });
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                if (pd != null)
                                    pd.dismiss();
                            }
                        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK && requestCode == 100) {
            int zoomMin = data.getIntExtra("zoomMin", 1);
            int zoomMax = data.getIntExtra("zoomMax", 1);
            String name = data.getStringExtra("name");
            BoundingBox box = (BoundingBox) data.getSerializableExtra("box");
            LogUtils.d(tag, "onActivityResult name=" + name);
            // With no server URLs stored, nothing is queued for any map type.
            if (goteleUrls.size() == 0)
                return;
            // The package name is user name, map type and zoom range joined by underscores, e.g.
            // Park_GoogleMap_10_15, the shape initData parses back into a zoom label and filters
            // by type.
            String n = name + "_" + mMapType.name() + "_" + zoomMin + "_" + zoomMax;
            // Picks a server by the current time modulo the list size, e.g. three URLs at a time
            // ending in 1234 ms gives index 1234 % 3 = 1, the second URL.
            String url0 = goteleUrls.get((int) (System.currentTimeMillis() % goteleUrls.size()));
            int userId = UserManager.getInstance(getContext()).getUserId();
            // Density is truncated to an int and capped at 1.5, e.g. 3.0 becomes 3 and then 1.5f
            // while 1.0 stays 1.0f, which the templates print as 1.5 or 1.0.
            int res = (int) getResources().getDisplayMetrics().density;
            float density = res;
            if (res > 1.5) {
                density = 1.5f;
            }
            String url = "https://tile.thunderforest.com/outdoors/{z}/{x}/{y}@" + density + "x.png?apikey=YOUR_THUNDERFOREST_API_KEY&.png";
            // Each case sets a URL template with {z}, {x} and {y} placeholders for the download
            // task; types without their own case use the default template set above.
            switch (mMapType) {
                default:
                    url = "https://tile.thunderforest.com/outdoors/{z}/{x}/{y}@" + density + "x.png?apikey=YOUR_THUNDERFOREST_API_KEY&.png";
                    break;
                case GoogleMap:
                    url = "http://mt2.google.cn/vt/lyrs=m&hl=zh-CN&gl=cn&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    break;
                case GoogleSatellite:
                    url = "http://mt2.google.cn/vt/lyrs=y&hl=zh-CN&gl=cn&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    break;
                case GoogleSatelliteNoHybrid:
                    url = "http://mt2.google.cn/vt/lyrs=s&hl=zh-CN&gl=cn&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    break;
                case GoogleTerrain:
                    url = "http://mt2.google.cn/vt/lyrs=p&hl=zh-CN&gl=cn&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    break;
                case CycleMap:
                    url = "http://b.tile.opencyclemap.org/cycle/{z}/{x}/{y}.png";
                    break;
                case TiandiMap:
                    url = "http://t0.tianditu.gov.cn/vec_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=vec&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILECOL={x}&TILEROW={y}&tk=" + MapConstants.getTiandiMapKey() +"&.png";
                    break;
                case TiandiSatellite:
                    url = "http://t0.tianditu.gov.cn/img_w/wmts?SERVICE=WMTS&REQUEST=GetTile&VERSION=1.0.0&LAYER=img&STYLE=default&TILEMATRIXSET=w&FORMAT=tiles&TILEMATRIX={z}&TILECOL={x}&TILEROW={y}&tk=" + MapConstants.getTiandiMapKey() +"&.png";
                    break;
                case ArcGisSatellite:
                    //卫星图
                    url = "http://server.arcgisonline.com/ArcGIS/rest/services/World_Imagery/MapServer/tile/{z}/{y}/{x}.png";
                    break;
                case GaodeSatellite:
                    //高德卫星图
                    url = "https://webst02.is.autonavi.com/appmaptile?style=6&scale="+density+"&z={z}&x={x}&y={y}&.png";
                    break;
                case GaodeMap:
                    //高德栅格图
                    url = "https://wprd02.is.autonavi.com/appmaptile?lang=zh_cn&style=7&x={x}&y={y}&z={z}";
                    break;
                case XingTuSatellite:
                    url = "https://tiles1.geovisearth.com/base/v1/img/{z}/{x}/{y}?format=webp&tmsIds=w" + HighvoltageSettings.getInstance().getXingTuToken();
                    break;
                case MapBoxMap:
                    url = "https://api.mapbox.com/styles/v1/mapbox/streets-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                    break;
                case MapBoxSatellite:
                    url = "https://api.mapbox.com/v4/mapbox.satellite/{z}/{x}/{y}.png?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                    break;
                case MapBoxOutdoor:
                    url = "https://api.mapbox.com/styles/v1/mapbox/outdoors-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                    break;
                case MapBoxSatelliteStreet:
                    url = "https://api.mapbox.com/styles/v1/mapbox/satellite-streets-v11/tiles/{z}/{x}/{y}?access_token=YOUR_MAPBOX_ACCESS_TOKEN&.png";
                    break;
                case GoteleMap:
                    // For the four Gotele types, outside China a fixed public template is used;
                    // otherwise the randomly picked server is used with the user id and map token
                    // appended.
                    if (HighvoltageSettings.getInstance().isOutOfChina()){
                        url = "http://mt1.google.com/vt/lyrs=m&hl=en-US&gl=cn&scale=" + density + "&x={x}&y={y}&z={z}";
                    }else {
                        url = url0 + "/vt/lyrs=m&hl=zh-CN&gl=cn&user_id=" + userId + "&mapToken=" + HighvoltageSettings.getInstance().getMapToken() + "&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    }
                    break;
                case GoteleSatelliteNoHybrid:
                    if (HighvoltageSettings.getInstance().isOutOfChina()){
                        url = "http://mt1.google.com/vt/lyrs=s&hl=en-US&gl=cn&scale=" + density + "&x={x}&y={y}&z={z}";
                    }else {
                        url = url0 + "/vt/lyrs=s&hl=zh-CN&gl=cn&user_id=" + userId + "&mapToken=" + HighvoltageSettings.getInstance().getMapToken() + "&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    }
                    break;
                case GoteleTerrain:
                    if (HighvoltageSettings.getInstance().isOutOfChina()){
                        url = "http://mt1.google.com/vt/lyrs=p&hl=en-US&gl=cn&scale=" + density + "&x={x}&y={y}&z={z}";
                    }else {
                        url = url0 + "/vt/lyrs=p&hl=zh-CN&gl=cn&user_id=" + userId + "&mapToken=" + HighvoltageSettings.getInstance().getMapToken() + "&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    }
                    break;
                case GoteleSatellite:
                    if (HighvoltageSettings.getInstance().isOutOfChina()){
                        url = "http://mt1.google.com/vt/lyrs=y&hl=en-US&gl=cn&scale=" + density + "&x={x}&y={y}&z={z}";
                    }else {
                        url = url0 + "/vt/lyrs=y&hl=zh-CN&gl=cn&user_id=" + userId + "&mapToken=" + HighvoltageSettings.getInstance().getMapToken() + "&scale=" + density + "&z={z}&x={x}&y={y}&.png";
                    }
                    break;
                case Custom:
                    if (customMap != null) {
                        // Custom maps use the map's own URL and tag the name with Custom plus the
                        // map id, matching the filter in initData.
                        n = name + "_Custom" + customMap.getId() + "_" + zoomMin + "_" + zoomMax;
                        url = customMap.getUrlAddress();
                    }
                    break;
            }
            LogUtils.d(tag, "pServerURL=" + url);
            File osmDroidCacheDir = null;
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.Q) {
                osmDroidCacheDir = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
            } else {
                osmDroidCacheDir = Configuration.getInstance().getOsmdroidBasePath();
            }
            // The finished package is written as name.zip in the osmdroid folder, while tiles are
            // gathered in a folder named after the map type, the same folder the delete listener
            // removes.
            final String pDestinationFile = osmDroidCacheDir.getPath() + "/" + n + ".zip";
            final String pTempFolder = osmDroidCacheDir.getPath() + "/" + mMapType.name();
            DownloadEntity entity = new DownloadEntity();
            entity.name = n;
            entity.pServerURL = url;
            entity.pDestinationFile = pDestinationFile;
            entity.pTempFolder = pTempFolder;
            entity.pMinZoom = zoomMin;
            entity.pMaxZoom = zoomMax;
            entity.pNorth = box.getLatNorth();
            entity.pWest = box.getLonWest();
            entity.pSouth = box.getLatSouth();
            entity.pEast = box.getLonEast();

            DownloadDBHelper db = new DownloadDBHelper(getContext());
            // The entity is stored before the task is created, so an unfinished download is found
            // again by initData the next time the screen opens.
            db.insertMain(entity);
            db.close();
            //列表数据
            OfflineDownloadInfo info = new OfflineDownloadInfo();
            String[] names = entity.name.split("_");
            String zoom = "层级:未知";
            try {
                zoom = "层级:" + names[2] + "_" + names[3];
                zoom = zoom.replace(".zip", "");
            } catch (Exception e) {
            }
            info.setName(names[0]);
            info.setTime(StringTools.sdf_full.format(new Date()));
            info.setSize("-- MB");
            info.setZoom(zoom);
            File file = new File(entity.pDestinationFile);
            info.setPathHint(file.getAbsolutePath().replace(Environment.getExternalStorageDirectory().getAbsolutePath(), "SD卡"));
            info.setPath(file.getAbsolutePath());
            //图片
            info.setImage(file.getPath().replace(".zip", ".png"));
            info.setId(entity.id);
            info.setProgress(entity.progress);
            info.setComplete(false);
            // Index 0 puts the new download at the top, above the rows listed earlier.
            dataList.add(0, info);

            taskList.add(new DownloadMapTile(entity, statusListener));
            mAdapter.setListData(dataList);
            emptyLayout.setVisibility(View.GONE);
            /**
             * 启动下载任务
             */
            for (DownloadMapTile item : taskList) {
                item.doInBackground();
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
	}

    @Override
    public int getLayoutId() {
        return R.layout.fragment_offline_list_map;
    }
}
