/*
 * Records the screen while a saved track is replayed on an osmdroid map, then merges that
 * recording with a bundled background-music video and publishes the result to the media store.
 * Setup builds the map view and the trace player, copies the music clip to the video folder if it
 * is absent, and configures the screen recorder. The start button asks for storage permission and
 * then starts recording. The first duration tick starts the playback, and the end of playback
 * stops the recorder. The recorder's completion callback then merges the video on a worker thread
 * and returns to the main thread to save it and offer sharing. The isStartRecord and isInterrupt
 * flags are shared between the back-press handler and these recorder callbacks.
 */
package com.zaldalio.gpstoolbox.nova.ui.screen;

import android.Manifest;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.projection.MediaProjection;
import android.media.projection.MediaProjectionManager;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.OnBackPressedCallback;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.LocationModeListener;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.openmap.ArchiveFileFactory;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.TracePlayback;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.service.RecordService;
import com.zaldalio.gpstoolbox.utils.MargeVideoManage;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.FileIOUtils;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.map.tileprovider.tilesource.ArcGisSatelliteTileSource;
import com.lib.map.tileprovider.tilesource.BaseTileSource;
import com.lib.map.tileprovider.tilesource.GaodeLabelTileSource;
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
import com.lib.map.tileprovider.tilesource.OpenCycleTileSource;
import com.lib.map.tileprovider.tilesource.OpenStreetTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapLableTileSource;
import com.lib.map.tileprovider.tilesource.TianDiMapTileSource;
import com.lib.map.tileprovider.tilesource.TianDiSatelliteTileSource;
import com.makeramen.roundedimageview.RoundedImageView;
import com.tbruyelle.rxpermissions3.Permission;
import com.tbruyelle.rxpermissions3.RxPermissions;
import com.zrh.record.screen.RecordConfig;
import com.zrh.record.screen.ScreenRecordCallback;
import com.zrh.record.screen.ScreenRecordManager;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.osmdroid.config.Configuration;
import org.osmdroid.tileprovider.MapTileProviderArray;
import org.osmdroid.tileprovider.MapTileProviderBase;
import org.osmdroid.tileprovider.MapTileProviderBasic;
import org.osmdroid.tileprovider.modules.IArchiveFile;
import org.osmdroid.tileprovider.modules.MapTileDownloader;
import org.osmdroid.tileprovider.modules.MapTileFileArchiveProvider;
import org.osmdroid.tileprovider.modules.MapTileFilesystemProvider;
import org.osmdroid.tileprovider.modules.MapTileModuleProviderBase;
import org.osmdroid.tileprovider.modules.NetworkAvailabliltyCheck;
import org.osmdroid.tileprovider.modules.TileWriter;
import org.osmdroid.tileprovider.tilesource.OnlineTileSourceBase;
import org.osmdroid.tileprovider.tilesource.TileSourceFactory;
import org.osmdroid.tileprovider.tilesource.bing.BingMapTileSource;
import org.osmdroid.tileprovider.util.SimpleRegisterReceiver;
import org.osmdroid.views.CustomZoomButtonsController;
import org.osmdroid.views.MapView;
import org.osmdroid.views.overlay.TilesOverlay;

/**
 * Full-screen page that pairs a map playback of one track with the user's name and avatar and live
 * distance, speed and altitude readouts.
 */
public class ScreenTraceFragment extends SimplePageFragment {
    @BindView(R.id.riv_head)
    RoundedImageView rivHead;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_alt)
    TextView tvAlt;
    @BindView(R.id.tv_record_distance)
    TextView tvRecordDistance;
    @BindView(R.id.tv_current_speed)
    TextView tvCurrentSpeed;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.layout_map_layer)
    FrameLayout mapLayer;
    @BindView(R.id.tv_start)
    TextView tvStart;
    /**
     * Request codes matched in onRequestPermissionsResult; the permission flow itself goes through
     * RxPermissions rather than these codes.
     */
    private static final int RECORD_REQUEST_CODE = 101;
    private static final int STORAGE_REQUEST_CODE = 102;
    private static final int AUDIO_REQUEST_CODE = 103;
    private RxPermissions rxPermissions;
    private RecordService recordService;

    private MediaProjectionManager projectionManager;
    private MediaProjection mediaProjection;
    /**
     * Track id taken from the launching intent and passed to TracePlayback; it is 0 when the extra
     * is missing.
     */
    private int mid;
    /**
     * Absolute path of the background-music video inside the app's video folder; it is the first
     * input when merging.
     */
    private String bgPath;


    @Override
    public void onInitData() {
        super.onInitData();
        // getIntExtra falls back to 0 when "line_id" was not supplied, so TracePlayback then
        // receives id 0.
        mid = getLifecycleActivity().getIntent().getIntExtra("line_id", 0);
        // setMapOption and initMapView read map type and zoom from these preferences, so this must
        // run before the map is built.
        settings = PreferenceManager.getDefaultSharedPreferences(getContext());
    }


    @Override
    public void onInitView() {
        super.onInitView();
        // Bound to this fragment so permission results are delivered while the fragment is
        // attached.
        rxPermissions = new RxPermissions(this);
        addMapView();
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });
        tvStart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The start button is hidden at once so it is not tapped twice and does not appear
                // in the recording.
                tvStart.setVisibility(View.GONE);
                requestMultPermissions();
            }
        });
        tvName.setText(UserManager.getInstance(getContext()).getUser().getNick_name());
        String url = UserManager.getInstance(getContext()).getUser().getAvatar();
        // An avatar value that does not begin with "http" (which also covers "https") is treated
        // as a relative path and given the CDN base prefix.
        if (!url.startsWith("http")) {
            url = "http://cdn.example/" + url;
        }

        Glide.with(getContext()).load(url).placeholder(R.drawable.ic_launcher).into(rivHead);
        // The music clip is copied out of raw resources only when the file does not exist yet;
        // later visits reuse the existing copy.
        bgPath = StorageMaster.getVideoPath(getContext()) + File.separator + "bgm.mp4";
        if (!FileUtils.isFileExists(bgPath)) {
            savebg();
        }
        // The recorder is configured here, before any tap on start, so ScreenRecordManager.start
        // has a config and callbacks ready.
        init();

        requireActivity().getOnBackPressedDispatcher().addCallback(this, new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                // The flag is set before the recorder is stopped, so the onCompleted that follows
                // sees it and deletes the raw recording instead of merging it.
                isInterrupt = true;
                // Playback and recorder are stopped only when the first duration tick has already
                // started them; otherwise the page just closes.
                if (isStartRecord) {
                    tracePlayback.stop();
                    ScreenRecordManager.stop();
                }
                getLifecycleActivity().finish();
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only the storage and audio codes are inspected, and only the first grant result is read.
        if (requestCode == STORAGE_REQUEST_CODE || requestCode == AUDIO_REQUEST_CODE) {
            int result = grantResults[0];
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }


    /**
     * True from the first duration tick until the recorder reports completion or an error;
     * onDurationChanged uses it to start the playback just once.
     */
    private boolean isStartRecord;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    /**
     * Map fragment abstraction used by initMapView; its center and zoom are reused when the map is
     * rebuilt without moving.
     */
    protected IMapActivity mMapFragment;
    protected IMapActivity.MapType mMapType;
    private LatLng mCenter;
    private double mZoom;


    /**
     * 初始化地图
     * 根据各种前提，将地图加载和添加
     */
    private void initMapView(LatLng center, boolean isLocLast, boolean notMove) {
        double zoom = settings.getFloat("P_ZOOM_LEVEL", 17.0f);
        XLog.d(TAG, "initMapView center = " + center + " isLocLast = " + isLocLast + " notMove = " + notMove + " zoom = " + zoom);
        // With notMove set and no center given, the existing fragment's center and zoom win over
        // the stored value: a fragment at zoom 15 keeps 15 instead of the stored default 17.
        if (notMove && center == null) {
            if (this.mMapFragment != null) {
                center = this.mMapFragment.getMapCenter();
                zoom = this.mMapFragment.getZoom();
            }
        }
        this.mZoom = zoom;

        String strMapType = settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        // valueOf throws if the stored name matches no MapType constant, so the preference must
        // hold an exact enum name.
        mMapType = IMapActivity.MapType.valueOf(strMapType);
        this.mMapFragment = new OpenMapFragment(mMapType);
        // The fragment converts the requested center into its own local coordinates before the map
        // is initialised with it.
        this.mCenter = this.mMapFragment.getLocalLatLng(center);
        this.mMapFragment.initMap(true, this.mCenter, (int) zoom, false);
        replaceFragment(R.id.layout_map_layer, (Fragment) this.mMapFragment);
        this.mMapFragment.setOnLocationModeListener(new LocationModeListener() {
            @Override
            public void onLocationMode(LocationModeListener.LocationMode locationMode) {
            }
        });
        // Once the fragment's map has loaded, its buttons are hidden so only the track shows, and
        // the trace player is created through onMapLoaded.
        this.mMapFragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem items, int index) {
                ScreenTraceFragment.this.mMapFragment.setAllButtonVisibility(View.GONE);
                onMapLoaded();
            }
        });
        this.mMapFragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View arg0) {
                XLog.d(TAG, "setOnClickMap callback");
            }
        });
        this.mMapFragment.setOnMapLongClick(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem data, int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);
            }
        });
        this.mMapFragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem data, int index) {
                XLog.d(TAG, "setOnClickMarker callback data = " + data + " index = " + index);
            }
        });
    }

    private SharedPreferences settings;

    private MapView mMapView;
    private MapTileProviderArray tileProviderArray;
    private TilesOverlay tilesOverlay;

    /**
     * Builds an osmdroid MapView with a three-stage tile pipeline and adds it to the map layer,
     * then applies the tile source and creates the trace player.
     */
    private void addMapView() {


        final SimpleRegisterReceiver simpleReceiver = new SimpleRegisterReceiver(getLifecycleActivity());
        //Writes downloaded tiles to the file system cache
        final TileWriter fileSystemTileWriter = new TileWriter();

        final MapTileFilesystemProvider fileSystemProvider = new MapTileFilesystemProvider(simpleReceiver, null);

        // Offline tiles come from archive files in the osmdroid base folder; findArchiveFiles may
        // return null when no storage is mounted.
        final MapTileFileArchiveProvider fileArchiveProvider = new MapTileFileArchiveProvider(simpleReceiver, null, findArchiveFiles());

        NetworkAvailabliltyCheck networkAvailabliltyCheck = new NetworkAvailabliltyCheck(getLifecycleActivity());

        // Tiles fetched from the network are written to the file-system cache through the shared
        // TileWriter, so later loads can come from fileSystemProvider.
        final MapTileDownloader remoteProvider = new MapTileDownloader(null, fileSystemTileWriter, networkAvailabliltyCheck);
        // Modules are queried in array order: cached tiles first, then archives, then the network
        // downloader.
        tileProviderArray = new MapTileProviderArray(null, simpleReceiver, new MapTileModuleProviderBase[]{fileSystemProvider, fileArchiveProvider, remoteProvider});
        // MAPNIK is only a starting source; setMapOption replaces it with the source chosen in
        // preferences.
        tileProviderArray.setTileSource(TileSourceFactory.MAPNIK);
        mMapView = new MapView(getLifecycleActivity(), tileProviderArray);
        //禁用触摸缩放按钮
        mMapView.getZoomController().setVisibility(CustomZoomButtonsController.Visibility.NEVER);
        mMapView.setMultiTouchControls(true);
        //最大缩放级别
        mMapView.setMaxZoomLevel(20.0);
        mMapView.getController().setZoom(15.0);
        // The view must be attached before setMapOption runs, because that method changes the
        // source and overlays of this same instance.
        mapLayer.addView(mMapView);
        setMapOption();
        // Called directly because this map path has no load callback; the trace player needs
        // mMapView to be non-null here.
        onMapLoaded();
    }

    /**
     * Finds the archive files in the osmdroid base path.
     *
     * @return the archives found, or null when no external storage is mounted
     */
    private IArchiveFile[] findArchiveFiles() {
        final List<IArchiveFile> archives = new ArrayList<IArchiveFile>();
        // A storage state other than mounted returns null rather than an empty array, so callers
        // see two different "nothing found" values.
        if (!checkSdCard()) {
            return null;
        }
        File basePath;
        // Above API 29 the context-taking overload resolves the base path; older versions use the
        // no-argument form.
        if (Build.VERSION.SDK_INT > 29) {
            basePath = Configuration.getInstance().getOsmdroidBasePath(Utils.getContext());
        } else {
            basePath = Configuration.getInstance().getOsmdroidBasePath();
        }

        if (basePath == null) {
            return new IArchiveFile[0];
        }

        final File[] files = basePath.listFiles();
        // listFiles returns null when the path is not a readable directory, which is treated the
        // same as having no archives.
        if (files == null) {
            return new IArchiveFile[0];
        }

        for (int i = 0; i < files.length; i++) {
            // Each entry is offered to the factory, and only entries it recognises as archives
            // (non-null) are kept.
            final IArchiveFile archiveFile = ArchiveFileFactory.getArchiveFile(files[i]);
            if (archiveFile != null) {
                archives.add(archiveFile);
            }
        }

        return archives.toArray(new IArchiveFile[archives.size()]);
    }


    private boolean checkSdCard() {
        String state = Environment.getExternalStorageState();
        return Environment.MEDIA_MOUNTED.equals(state);
    }

    private TracePlayback tracePlayback;
    private float mDensity;

    /**
     * Creates the trace player once; the null check keeps a single instance when this runs from
     * both addMapView and the map-loaded callback.
     */
    private void onMapLoaded() {

        if (tracePlayback == null) {
            // The player draws on mMapView and uses the current mMapType and track id, so
            // setMapOption must have set mMapType before this call.
            tracePlayback = new TracePlayback(mMapView, getLifecycleActivity(), mMapType, mid);
            tracePlayback.setRecordListener(new TracePlayback.RecordListener() {
                @Override
                public void onCallback(String distance, String currentSpeed, String speed, String alt) {
                    tvRecordDistance.setText(distance);
                    tvCurrentSpeed.setText(currentSpeed);
                    tvSpeed.setText(speed);
                    tvAlt.setText(alt);
                }
            });
        }
    }



    private void start() {
        // Starts capture with the config registered in init; recording does not begin until that
        // call has run.
        ScreenRecordManager.start(getLifecycleActivity());
    }

    /**
     * Configures the recorder at full display size with a notification, no audio and a 120-second
     * cap, and registers the callbacks that drive playback and post-processing.
     */
    private void init() {
        DisplayMetrics metrics = new DisplayMetrics();
        getLifecycleActivity().getWindowManager().getDefaultDisplay().getMetrics(metrics);
        String file = StorageMaster.getVideoPath(getContext());
        RecordConfig config = new RecordConfig();
        config.setMaxWidth(metrics.widthPixels);
        config.setMaxHeight(metrics.heightPixels);
        // Bitrate is width times height times 2: a 1080×2340 display gives 5,054,400.
        config.setBitrate(config.getMaxWidth() * config.getMaxHeight() * 2);
        config.setFps(30);
        config.setNotificationContent("轨迹视频录制");
        config.setNotificationIcon(R.drawable.ic_launcher);
        config.setRecordAudio(false);
        config.setMaxDurationSec(120);
        config.setOutputDir(new File(file));
        ScreenRecordManager.init(getLifecycleActivity(), config);
        ScreenRecordManager.addCallback(new ScreenRecordCallback() {
            @Override
            public void onCompleted(File file) {
                // The recorder delivers the raw capture here; merging it is slow, so the loading
                // view covers the page while a new thread does the work.
                showLoadingView("正在处理视频");
                new Thread() {
                    @Override
                    public void run() {
                        // After a back press the raw file is discarded and nothing is merged or
                        // saved.
                        if (isInterrupt) {
                            FileUtils.delete(file);
                            return;
                        }
                        // The output name is the current time in milliseconds, so each export gets
                        // its own file under the GPSToolBox folder in external storage.
                        String distination = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "/GPSToolBox" + File.separator + System.currentTimeMillis() + ".mp4";
                        // The music clip, starting at offset 0, is combined with the screen
                        // capture into the destination file; the code does not check the result.
                        MargeVideoManage.combineTwoVideos(bgPath, 0L, file.getAbsolutePath(), new File(distination));
                        // Views, dialogs and deleting the raw file are handled back on the main
                        // thread once the merge returns.
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                dismissLoadingView();
                                // The raw capture is deleted only after the merge has read it.
                                FileUtils.delete(file);
                                saveVideo(Utils.getContext(), new File(distination));
                                mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                                        StringUtils.getString(R.string.dialog_record_trace),
                                        StringUtils.getString(R.string.cancel),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                getLifecycleActivity().finish();
                                            }
                                        },
                                        StringUtils.getString(R.string.share_txt),
                                        new View.OnClickListener() {
                                            @Override
                                            public void onClick(View v) {
                                                // The share action wraps the merged file in a
                                                // FileProvider content URI so the receiving app can
                                                // read it.
                                                File file = new File(distination);
                                                Uri videoUri = FileProvider.getUriForFile(getContext(), "com.xiaolang.outdoor.fileprovider", file);
                                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                                shareIntent.setType("video/*");
                                                shareIntent.putExtra(Intent.EXTRA_STREAM, videoUri);
                                                startActivity(Intent.createChooser(shareIntent, "分享视频"));
                                            }
                                        },
                                        true);
                            }
                        });
                    }
                }.start();

                // Reset on the callback thread as soon as the worker starts, not when the merge
                // finishes.
                isStartRecord = false;
            }

            @Override
            public void onError(int what, String msg) {
                isStartRecord = false;
                ToastUtils.showToast("导出失败:" + msg);
            }

            @Override
            public void onDurationChanged(long duration) {
                // Duration ticks repeat while recording; the flag makes only the first one start
                // the playback, so the video begins with the map already being recorded.
                if (!isStartRecord) {
                    isStartRecord = true;
                    tracePlayback.start(new ResultListener<Integer>() {
                        @Override
                        public void onCallback(int position, Integer data) {
                            // When playback reports it is done, the recorder stops, which leads to
                            // onCompleted and the merge.
                            ScreenRecordManager.stop();
                        }
                    });
                }
            }
        });
    }

    /**
     * Set by the back-press handler and read on the merge thread to discard an interrupted
     * recording.
     */
    private boolean isInterrupt;

    /**
     * Registers the file in the external video collection from its path and metadata, then
     * broadcasts a scan request with the returned row URI.
     */
    public static void saveVideo(Context context, File file) {
        ContentResolver resolver = context.getContentResolver();
        long l = System.currentTimeMillis();
        ContentValues values = getVideoContentValues(context, file, l);
        Uri uri = resolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values);
        context.sendBroadcast(new Intent("android.intent.action.MEDIA_SCANNER_SCAN_FILE", uri));
    }

    /**
     * Builds media-store columns for an MP4 file; all three date columns get the same time value,
     * and the size is File.length, which is 0 if the file is missing.
     */
    public static ContentValues getVideoContentValues(Context context, File file, long time) {
        ContentValues values = new ContentValues();
        values.put("title", file.getName());
        values.put("_display_name", file.getName());
        values.put("mime_type", "video/mp4");
        values.put("datetaken", Long.valueOf(time));
        values.put("date_modified", Long.valueOf(time));
        values.put("date_added", Long.valueOf(time));
        values.put("_data", file.getAbsolutePath());
        values.put("_size", Long.valueOf(file.length()));
        return values;
    }

    private static void scanVideoFile(Context context, File videoFile) {
        Uri uri = getUriForFile(context, videoFile);
        Intent scanIntent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
        context.sendBroadcast(scanIntent);
    }

    /**
     * On API 24 and above a FileProvider content URI is returned, and on older versions a plain
     * file URI.
     */
    private static Uri getUriForFile(Context context, File file) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return FileProvider.getUriForFile(context, "com.xiaolang.outdoor.fileprovider", file);
        } else {
            return Uri.fromFile(file);
        }
    }

    /**
     * Copies the raw music resource to bgPath; it runs only when that file is missing.
     */
    private void savebg() {
        InputStream inputStream = getResources().openRawResource(R.raw.bgm);
        FileIOUtils.writeFileFromIS(bgPath, inputStream);
    }


    private void requestMultPermissions() {
        // requestEachCombined emits one Permission covering all the requested permissions, so a
        // single grant or denial decides the flow.
        rxPermissions.requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
                    @Override
                    public void accept(Permission permission) throws Throwable {
                        // When permission is granted, recording starts. When it is refused, the
                        // app's settings screen opens with an explanation message, and the same
                        // message is used whether or not a rationale should be shown.
                        if (permission.granted) {
                            start();
                        } else {
                            if (permission.shouldShowRequestPermissionRationale) {
                                PermissionUtils.openSettingActivity(getLifecycleActivity(),
                                        "登陆需要获取手机信息用于绑定设备，请点击确定到权限设置中打开“电话”或“手机信息”。");
                            } else {
                                PermissionUtils.openSettingActivity(getLifecycleActivity(),
                                        "登陆需要获取手机信息用于绑定设备，请点击确定到权限设置中打开“电话”或“手机信息”。");
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Throwable {

                    }
                });
    }

    /**
     * Map service key read from the app's metadata on first use and cached for later calls.
     */
    private String BINGKEY;

    /**
     * Picks the base tile source and an optional label overlay from the stored map type and
     * applies them to mMapView. Types with no case of their own fall back to the same source as
     * GaodeMap.
     */
    private void setMapOption() {
        String strMapType = settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        mMapType = IMapActivity.MapType.valueOf(strMapType);
        // Density is fixed at 2 rather than read from the display, and every tile source below is
        // built with it.
        mDensity = 2;
        OnlineTileSourceBase tileSource = null;
        BaseTileSource overSource = null;
        switch (mMapType) {
            case Mapnik:
                tileSource = OpenStreetTileSource.getTileSource(mDensity);
                break;
            case CycleMap:
                tileSource = OpenCycleTileSource.getTileSource(mDensity);
                break;
            case BingAerialWithLabels:
                // The key is looked up only while still null, and it is set on the tile-source
                // class before the source is constructed.
                if (BINGKEY == null) {
                    BINGKEY = ViewHelper.getAppMetaData(getLifecycleActivity(), "BING_KEY");
                }
                BingMapTileSource.setBingKey(BINGKEY);
                tileSource = new BingMapTileSource(null);
                //有标识的影像图
                ((BingMapTileSource) tileSource).setStyle(BingMapTileSource.IMAGERYSET_AERIALWITHLABELS);
                break;
            case BingRoad:
                if (BINGKEY == null) {
                    BINGKEY = ViewHelper.getAppMetaData(getLifecycleActivity(), "BING_KEY");
                }
                BingMapTileSource.setBingKey(BINGKEY);
                tileSource = new BingMapTileSource(null);
                //Road	Standard road maps
                ((BingMapTileSource) tileSource).setStyle(BingMapTileSource.IMAGERYSET_ROAD);
                break;
            case TiandiMap:
                tileSource = TianDiMapTileSource.getTileSource(mDensity);
                // Some types pair imagery with a separate label layer; overSource is non-null only
                // for these three.
                overSource = TianDiMapLableTileSource.getTileSource(mDensity);
                break;
            case TiandiSatellite:
                tileSource = TianDiSatelliteTileSource.getTileSource(mDensity);
                overSource = TianDiMapLableTileSource.getTileSource(mDensity);
                break;
            case GaodeSatellite:
                tileSource = GaodeSatelliteTileSource.getTileSource(mDensity);
                overSource = GaodeLabelTileSource.getTileSource(mDensity);
                break;
            case GaodeMap:
                tileSource = GaodeMapTileSource.getTileSource(mDensity);
                break;
            case ArcGisSatellite:
                tileSource = ArcGisSatelliteTileSource.getTileSource(mDensity);
                break;
            case MapBoxSatellite:
                tileSource = MapBoxSatelliteSource.getTileSource(mDensity);
                break;
            case MapBoxSatelliteStreet:
                tileSource = MapBoxSatelliteStreetSource.getTileSource(mDensity);
                break;
            case MapBoxMap:
                tileSource = MapBoxMapSource.getTileSource(mDensity);
                break;
            case MapBoxOutdoor:
                tileSource = MapBoxOutdoorSource.getTileSource(mDensity);
                break;
            case GoteleMap:
                tileSource = GoteleMapTileSource.getTileSource(mDensity);
                break;
            case GoteleSatellite:
                tileSource = GoteleSatelliteTileSource.getTileSource(mDensity);
                break;
            case GoteleSatelliteNoHybrid:
                tileSource = GoteleSatelliteNoHybridSource.getTileSource(mDensity);
                break;
            case GoteleTerrain:
                tileSource = GoteleTerrainTileSource.getTileSource(mDensity);
                break;
            default:
                tileSource = GaodeMapTileSource.getTileSource(mDensity);
                break;
        }

        // Cached tiles from the previous source are cleared first so they do not appear under the
        // new source.
        mMapView.getTileProvider().clearTileCache();
        mMapView.setTileSource(tileSource);
        mMapView.setTilesScaledToDpi(true);

        if (overSource != null) {
            MapTileProviderBase _tileProvider = new MapTileProviderBasic(getContext(), overSource);
            tilesOverlay = new TilesOverlay(_tileProvider, getContext());
            // Inserted at index 0, so the label tiles draw beneath any overlays added later, such
            // as the track.
            mMapView.getOverlays().add(0, tilesOverlay);
        } else {
            // When the new type has no label layer, a label overlay left from an earlier call is
            // removed.
            if (tilesOverlay != null) {
                mMapView.getOverlays().remove(tilesOverlay);
            }
        }

        // Tiles are drawn at 0.55 scale together with DPI scaling, which changes how large map
        // text appears.
        mMapView.setTilesScaleFactor((float) 0.55);
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_screen_trace;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
