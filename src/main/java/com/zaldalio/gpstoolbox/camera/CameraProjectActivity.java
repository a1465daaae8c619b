/*
 * Lists the current folder's subfolders plus its stored points, lines and areas, grouped into day
 * sections in a three-column grid, and launches Camera2Activity with a watermark built from the
 * current GPS state. onCreate binds views and installs the adapter. Every onStart rebuilds the
 * listing on an IO thread and hands it to the adapter on the main thread. The capture button
 * checks storage and then camera permission, then either opens the camera at once or shows a
 * progress dialog while mHandler polls the static coordinates in MainFrmtActivity until both are
 * non-zero. openCamera stores the current altitude in last_alt, and getFullLocation later reads it
 * as the fallback third component.
 */
package com.zaldalio.gpstoolbox.camera;

import android.Manifest;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.media.ExifInterface;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.Camera2Activity;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataPhotoTimelineRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.recyclerview.SectionedSpanSizeLookup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Deprecated
public class CameraProjectActivity extends BaseActivity {
    /**
     * Created only on the no-fix branch of capture; mHandler dismisses it once a fix arrives, just
     * before opening the camera.
     */
    private ProgressDialog mProgressDialog;
    /**
     * Switches the point queries to their favorite-only variants and is passed to the folder child
     * count; the line and area queries ignore it.
     */
    boolean justShowFavorite = false;
    LocalDataPhotoTimelineRecyAdapter adapter;
    @BindView(R.id.btn_capture)
    RelativeLayout btnCapture;
    @BindView(R.id.imageView2)
    ImageView imageView2;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.rcyl_photos)
    RecyclerView rcylPhotos;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    /**
     * Stays null until the first initData2, which falls back to the root folder, so later reloads
     * keep listing the same folder.
     */
    private Folder currentFolder;
    /**
     * One instance, refilled by openCamera before every launch rather than created anew.
     */
    private WatermarkEntity watermarkEntity = new WatermarkEntity();
    /**
     * Altitude captured at the moment the camera was opened; getFullLocation uses it when a
     * location string has only two parts.
     */
    private double last_alt = 0;

    // Polls until a GPS fix is available, then opens the camera
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Delayed messages can still arrive after the activity is gone, and touching the
            // dialog or starting an activity then would act on a dead window.
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                try {
                    // A coordinate of exactly 0 in either axis counts as no fix, so the message
                    // re-posts itself every 300 ms until both are non-zero or a cancel removes it.
                    if (MainFrmtActivity.latitude == 0 || MainFrmtActivity.longitude == 0) {
                        mHandler.sendEmptyMessageDelayed(0, 300);
                    } else {
                        if (mProgressDialog != null) {
                            mProgressDialog.dismiss();
                        }
                        openCamera();
                    }
                } catch (Exception e) {
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_camera_project);
        // Must run after setContentView, because the binding looks views up in the decor view, and
        // before initView, which uses the bound fields.
        ButterKnife.bind(this);
        initView();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Reloading here instead of in onCreate refreshes the list each time the screen becomes
        // visible again, for example after returning from the camera.
        initData2();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // The request code matches the one openCamera passes to startActivityForResult; a
        // cancelled capture or missing data is ignored, and the photo path comes back in the
        // "path" extra.
        if (requestCode == 0x3e9 && resultCode == RESULT_OK && data != null) {
            String path = data.getStringExtra("path");
            saveAsPoint(path);
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    private void initView() {
        layoutStatusBarTitle.setText("经纬相机");

        adapter = new LocalDataPhotoTimelineRecyAdapter();
        rcylPhotos.setItemAnimator(new DefaultItemAnimator());
        // Three columns; the span lookup built from the adapter and manager decides how many of
        // them each item occupies.
        final GridLayoutManager manager = new GridLayoutManager(getContext(), 3, GridLayoutManager.VERTICAL, false);
        manager.setSpanSizeLookup(new SectionedSpanSizeLookup(adapter, manager));
        rcylPhotos.setLayoutManager(manager);
        rcylPhotos.setHasFixedSize(true);
        rcylPhotos.setAdapter(adapter);
    }

    /**
     * Reduces a millisecond timestamp to a year-month-day string in the default time zone, so any
     * two items stamped on the same calendar day get the same section key. A new formatter is
     * created per call because SimpleDateFormat keeps mutable state and this runs on a background
     * thread.
     */
    public static String getDateKey(long ts) {
        SimpleDateFormat dayFmt = new SimpleDateFormat("yyyy-MM-dd");
        return dayFmt.format(new Date(ts));
    }

    public void initData2() {
        if (currentFolder == null)
            currentFolder = FolderManager.getInstance().getRoot();
        // The map step runs on an IO thread because of subscribeOn, and only the result crosses to
        // the main thread, where the adapter is touched.
        Observable.just(getContext())
                .subscribeOn(Schedulers.io())
                .map(new Function<Activity, Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup>>() {
                    @Override
                    public Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup> apply(@io.reactivex.annotations.NonNull Activity activity) throws Exception {
                        Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup> map = new HashMap<>();

                        // Every subfolder goes into a single section keyed "文件夹", each entity
                        // carrying that folder's child count.
                        for (Folder folder : currentFolder.getChilds()) {
                            LocalDataEntity localDataEntity = new LocalDataEntity(folder, FolderManager.getInstance().getFolderChildsCount(folder.getUuid(), justShowFavorite, false));
                            LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = map.get("文件夹");
                            if (sectionedGroup == null) {
                                sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup("文件夹");
                                map.put("文件夹", sectionedGroup);
                            }
                            sectionedGroup.addEntity(localDataEntity);
                        }

                        // The site directory under external storage is created if it is absent;
                        // the listing itself does not read from it.
                        String mGPSToolBoxPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                        File saveFile = new File(mGPSToolBoxPath);
                        if (!saveFile.exists()) {//如果不存在文件夹，会自动创建文件夹
                            saveFile.mkdirs();
                        }

                        // Points are keyed by their time, lines and areas by their begin time, all
                        // in the same map. A point, a line and an area recorded on the same day
                        // therefore end up together in one section.
                        for (Point point : queryPoint(currentFolder)) {
                            LocalDataEntity localDataEntity = new LocalDataEntity(point);
                            String key = getDateKey(DateUtils.parseFull(point.getTime()));

                            LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = map.get(key);
                            if (sectionedGroup == null) {
                                sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(key);
                                map.put(key, sectionedGroup);
                            }
                            sectionedGroup.addEntity(localDataEntity);

                        }
                        for (Line line : queryLine(currentFolder)) {
                            LocalDataEntity localDataEntity = new LocalDataEntity(line);
                            String key = getDateKey(DateUtils.parseFull(line.getBeginTime()));

                            LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = map.get(key);
                            if (sectionedGroup == null) {
                                sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(key);
                                map.put(key, sectionedGroup);
                            }
                            sectionedGroup.addEntity(localDataEntity);
                        }
                        for (Area area : queryArea(currentFolder)) {
                            LocalDataEntity localDataEntity = new LocalDataEntity(area);
                            String key = getDateKey(DateUtils.parseFull(area.getBeginTime()));

                            LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = map.get(key);
                            if (sectionedGroup == null) {
                                sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(key);
                                map.put(key, sectionedGroup);
                            }
                            sectionedGroup.addEntity(localDataEntity);
                        }

                        // Only the entries inside each section are sorted, using the comparator
                        // built with -1; the sections themselves are not ordered here.
                        LocalDataPhotoTimelineRecyAdapter.ComparatorByTime timeComparator = new LocalDataPhotoTimelineRecyAdapter.ComparatorByTime(-1);
                        for (LocalDataPhotoTimelineRecyAdapter.SectionedGroup group : map.values()) {
                            Collections.sort(group.getEntities(), timeComparator);
                        }
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup>>() {
                    @Override
                    public void accept(Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup> stringSectionedGroupMap) throws Exception {
                        // Values come out of a HashMap, whose iteration order is neither insertion
                        // order nor date order.
                        adapter.replace(stringSectionedGroupMap.values());
                    }
                })
                .subscribe();
    }

    /**
     * Picks one of four point queries: root folder or the given folder's uuid, each either
     * favorite-only or unfiltered depending on justShowFavorite.
     */
    private List<Point> queryPoint(Folder folderWrapper) {
        return folderWrapper.isRoot() ? (justShowFavorite ?
                PointDatabase.getInstance(getContext()).pointDao().selectInRootFolderWithFavorite() :
                PointDatabase.getInstance(getContext()).pointDao().selectInRootFolder()) :
                (justShowFavorite ?
                        PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuidWithFavorite(folderWrapper.getUuid()) :
                        PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuid(folderWrapper.getUuid(), 0));
    }

    /**
     * Chooses between the root-folder query and the folder-uuid query; unlike points, there is no
     * favorite filter.
     */
    private List<Line> queryLine(Folder folderWrapper) {
        return folderWrapper.isRoot() ? LineDatabase.getInstance(getContext()).lineDao().selectInRootFolder() :
                LineDatabase.getInstance(getContext()).lineDao().selectByFolderUuid(folderWrapper.getUuid(), 0);
    }

    private List<Area> queryArea(Folder folderWrapper) {
        return folderWrapper.isRoot() ? AreaDatabase.getInstance(getContext()).areaDao().selectInRootFolder() :
                AreaDatabase.getInstance(getContext()).areaDao().selectByFolderUuid(folderWrapper.getUuid(), 0);
    }

    @OnClick({R.id.layout_status_bar_back, R.id.btn_capture})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.btn_capture:
                capture();
                break;
        }
    }

    /**
     * Each missing permission triggers a request (both with request code 1) and returns without
     * going further, so after granting the user has to tap capture again. Storage is checked
     * before camera, so on a first run the two prompts come on separate taps.
     */
    protected void capture() {
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE},
                    1);
            return;
        }
        if (ContextCompat.checkSelfPermission(this, Manifest.permission
                .CAMERA) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this,
                    new String[]{Manifest.permission.CAMERA},
                    1);
            return;
        }
        // With a fix already known the camera opens straight away; otherwise a dialog is shown and
        // polling starts.
        if (MainFrmtActivity.latitude != 0 && MainFrmtActivity.longitude != 0) {
            openCamera();
        } else {
            mProgressDialog = new ProgressDialog(getActivity());
            mProgressDialog.setTitle("请稍候");
            mProgressDialog.setMessage("正在连接GPS卫星，根据当前环境因素及GPS芯片性能不同或许要等待几十秒...");
            // Both the cancel button and a back-press cancel remove the pending poll message,
            // which ends the polling loop; the dialog closes without the camera opening.
            mProgressDialog.setButton(DialogInterface.BUTTON_POSITIVE, "取消", new DialogInterface.OnClickListener() {
                public void onClick(DialogInterface dialog, int whichButton) {
                    mHandler.removeMessages(0);
                }
            });
            mProgressDialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    mHandler.removeMessages(0);
                }
            });
            mProgressDialog.show();
            // The first check is immediate, and later checks follow every 300 ms from
            // handleMessage.
            mHandler.sendEmptyMessage(0);
        }
    }

    private void openCamera() {
        Intent intent = new Intent(getContext(), Camera2Activity.class);
        // The location is formatted as "latitude,longitude" with no altitude; the altitude is kept
        // separately in last_alt.
        watermarkEntity.setSysLocation(String.format("%s,%s", MainFrmtActivity.latitude, MainFrmtActivity.longitude));
        last_alt = MainFrmtActivity.altitude;
        String place = getPlace();
        // The same trimmed address serves as both the watermark title and its place.
        watermarkEntity.setTitle(place);
        watermarkEntity.setPlace(place);
        watermarkEntity.setSysTime(DateUtils.getDateEN());
        intent.putExtra("entity", watermarkEntity);
        // The watermark travels as the "entity" extra, and the result returns to onActivityResult
        // under the same request code.
        startActivityForResult(intent, 0x3e9);
    }

    /**
     * Trims the geocoded address taken from GpsService. An empty address gives "". With no city,
     * everything up to and including the first "省" is dropped. With a city, the result is the city
     * followed by whatever comes after its first occurrence: address "A省B市C路" with city "B市"
     * splits into "A省" and "C路" and yields "B市C路".
     */
    private String getPlace() {
        String city = GpsService.city;
        String locAddress = GpsService.locAddress;
        if (TextUtils.isEmpty(locAddress))
            return "";
        try {
            if (TextUtils.isEmpty(city)) {
                if (locAddress.contains("省")) {
                    locAddress = locAddress.substring(locAddress.indexOf("省") + 1);
                }
            } else {
                // If the city is missing from the address, or sits at its very end (split drops
                // trailing empty strings), there is no element 1. The exception is then caught and
                // the untrimmed address is returned.
                locAddress = city + locAddress.split(city)[1];
            }
            return locAddress;
        } catch (Exception e) {
            Log.e("xxx", "-->" + e.getMessage());
            return locAddress;
        }
    }

    void saveAsPoint(String path) {
    }

    private String saveExif(String systemLocation, String content, String path) {
        String name = "";
        String[] split = systemLocation.split(",");
        double lat = 0;
        double ln = 0;
        double last_alt = 0;
        try {
            ln = Double.parseDouble(split[1]);
            lat = Double.parseDouble(split[0]);
            last_alt = Double.parseDouble(split[2]);
        } catch (Exception e) {
        }
        try {
            name = new File(path).getName();
            ExifInterface exif = new ExifInterface(path);
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE, StringTools.gpsExifInfoConvert(lat));
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE, StringTools.gpsExifInfoConvert(ln));
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE, (int) last_alt + "/1000");
            exif.setAttribute(ExifInterface.TAG_GPS_ALTITUDE_REF, (int) last_alt > 0 ? "0" : "1");
            exif.setAttribute(ExifInterface.TAG_GPS_LATITUDE_REF, lat > 0 ? "N" : "S");
            exif.setAttribute(ExifInterface.TAG_GPS_LONGITUDE_REF, ln > 0 ? "E" : "W");
            if (Build.VERSION.SDK_INT >= 24) {
                exif.setAttribute(ExifInterface.TAG_IMAGE_DESCRIPTION, content);
                exif.setAttribute(ExifInterface.TAG_COPYRIGHT, "GPS工具箱");
            }
            exif.saveAttributes();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return name;
    }

    /**
     * Parses "lat,lon" or "lat,lon,alt" and re-emits it with 8, 8 and 2 decimals. A two-part input
     * takes its altitude from last_alt, so "30.5,114.25" with last_alt 12.5 gives
     * "30.50000000,114.25000000,12.50". A parse failure leaves that component and every later one
     * at 0.
     */
    String getFullLocation(String last_location) {
        double lat = 0;
        double ln = 0;
        double last_alt = 0;
        String[] split = last_location.split(",");
        try {
            lat = Double.parseDouble(split[0]);
            ln = Double.parseDouble(split[1]);
            if (split.length > 2) {
                last_alt = Double.parseDouble(split[2]);
            } else {
                last_alt = this.last_alt;
            }
        } catch (Exception e) {
        }
        return String.format("%.8f,%.8f,%.2f", lat, ln, last_alt);
    }
}
