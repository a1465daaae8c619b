/*
 * Lets the user review locally stored points, lines and areas in three tabbed fragments and upload
 * the selected ones into the server folder named by the launching intent. Pressing upload opens a
 * confirm dialog, and calcData then fetches the account's remaining quota, loads the selected
 * records from three local databases, optionally totals the sizes of attached photos, and stops if
 * any quota would be exceeded. Otherwise savePoint, saveLine and saveArea start three independent
 * RxJava streams that report each result to MainHandler as a message code. MainHandler keeps the
 * six shared success and failure counters and redraws the progress dialog, while uploadImg is
 * shared by all streams to turn photo paths into server file ids.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.UriMatcher;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.frmt.MainFragmentAdapter;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.dialog.UploadConfirnDialog;
import com.zaldalio.gpstoolbox.newest.dialog.UploadProgressDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.AddAreaPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.AddAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.AddLinePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.AddLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.AddPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetLastUserVipInfoReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LastUserVipInfoRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.utils.Site;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * Activity hosting the point, line and area fragments; it implements OnFragmentInteractionListener
 * so a fragment can ask it to re-evaluate the upload button after the user changes a selection.
 */
@Deprecated
public class LocalDatasActivity extends BaseActivity implements OnFragmentInteractionListener {
    /**
     * 通知更新
     */
    public static final int CHECK = 1;
    /**
     * Title-bar, pager and button views are assigned in initView and then kept for the activity's
     * lifetime.
     */
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRight;
    ViewPager vp_fragments;
    Button btnUpload;
    /**
     * Created in initView, shown while calcData queries the quota and totals file sizes, and
     * cancelled by both the success and the error consumer of that pipeline.
     */
    ProgressMsgDialog calcDialog;
    /**
     * Created lazily by showUploadProgressDialog on the first MainHandler message and reused for
     * all later updates.
     */
    UploadProgressDialog uploadProgressDialog;
    /**
     * Created in onCreate on the main thread with the no-argument Handler constructor, so it is
     * bound to the main looper; messages posted from io threads in saveLine and saveArea are
     * therefore handled on the main thread, which is the only place the counters below are
     * written.
     */
    MainHandler handler;
    /**
     * 上传到的目标文件夹
     */
    String uploadFolderId = "0";
    /**
     * Starts empty; any URI not registered by initUri matches as UriMatcher.NO_MATCH.
     */
    UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
    private TabLayout tabLayout;
    private MainFragmentAdapter mAdapter;
    private LocalDatasPointFragment pointFragment;
    private LocalDatasLineFragment lineFragment;
    private LocalDatasAreaFragment areaFragment;
    /**
     * Holds only the most recent calcData subscription; a second upload press overwrites the
     * reference, and onDestroy disposes whatever it holds last.
     */
    Disposable calcdisposable;
    /**
     * Collects the three upload subscriptions added by savePoint, saveLine and saveArea; clear()
     * in onDestroy disposes all of them while leaving the container reusable.
     */
    CompositeDisposable uploadDisposables = new CompositeDisposable();
    /**
     * Per-kind upload counters, zeroed by MSG_UPLOAD_START and then changed only inside
     * MainHandler.handleMessage; their sums against the fragments' shown counts decide whether the
     * progress dialog reads as finished.
     */
    int successPoint;
    int failedPoint;
    int successLine;
    int failedLine;
    int successArea;
    int failedArea;

    /**
     * Called on every MainHandler message; creating the dialog only once keeps the same instance,
     * so later setTitle and setProgress calls update what is already on screen.
     */
    void showUploadProgressDialog() {
        if (uploadProgressDialog == null) {
            uploadProgressDialog = new UploadProgressDialog(this);
        }
        uploadProgressDialog.show();
    }

    /**
     * A fragment signals a change through a URI; only the one registered as CHECK in initUri leads
     * to a recount of the upload button, any other URI is just logged. Because initUri runs last
     * in onCreate, a URI delivered before that point also ends up as NO_MATCH.
     */
    @Override
    public void onFragmentInteraction(Uri uri) {
        Log.d("wgg", "onFragmentInteraction#" + uri.toString());
        int matchId = matcher.match(uri);
        if (matchId == CHECK) {
            Log.d("wgg", "uri匹配!!");
            updateUploadButtonState();
        }
    }

    /**
     * Maps the authority and path used by the fragments to the CHECK code; onFragmentInteraction
     * compares the match result against CHECK.
     */
    void initUri() {
        matcher.addURI("net.gotele", "check_updates", CHECK);
    }

    /**
     * Order matters here: the handler exists before any upload can post to it, the folder id is
     * settled before any request is built, and initView must run before initData because initData
     * calls setAdapter on vp_fragments, which is null until initView finds it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_local_datas);
        handler = new MainHandler();
        // A missing or empty "folderId" extra falls back to "0", so every request body built later
        // carries a non-empty folder id.
        uploadFolderId = getIntent().getStringExtra("folderId");
        if (TextUtils.isEmpty(uploadFolderId)) {
            uploadFolderId = "0";
        }
        initView();
        initData();
        initUri();
    }

    /**
     * Disposing the calculation and upload subscriptions stops them from delivering into this
     * activity after it is gone, and removing all handler callbacks and messages drops queued
     * progress updates so no progress dialog is shown for a finished activity.
     */
    @Override
    protected void onDestroy() {
        if (calcdisposable != null) {
            calcdisposable.dispose();
        }
        uploadDisposables.clear();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    /**
     * Looks up the views, sets the title, routes both buttons into onViewClicked and wires the tab
     * bar to the pager.
     */
    private void initView() {
        calcDialog = new ProgressMsgDialog(this);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        vp_fragments = findViewById(R.id.vp_fragments);
        btnUpload = findViewById(R.id.btn_upload);
        tabLayout = findViewById(R.id.tab_layout);
        // Links the tabs to the pager; the tabs follow the pages the adapter holds once initData
        // sets it.
        tabLayout.setupWithViewPager(vp_fragments);
        layoutStatusBarTitle.setText("上传数据");
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        btnUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onViewClicked(v);
            }
        });
        // Only selecting tab position 0, the point page by the order in initData, reloads its
        // fragment; line and area tabs ignore selection. pointFragment is assigned in initData,
        // which runs after this listener is registered but before the user can select a tab.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    pointFragment.refresh(getApplicationContext());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * Creates the three fragments and registers them in the order points, lines, areas; that order
     * fixes the tab positions, so position 0 in the tab listener refers to the point fragment only
     * while points are added first.
     */
    private void initData() {
        pointFragment = LocalDatasPointFragment.newInstance();
        lineFragment = LocalDatasLineFragment.newInstance();
        areaFragment = LocalDatasAreaFragment.newInstance();
        mAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        mAdapter.addFragment(pointFragment, "位置");
        mAdapter.addFragment(lineFragment, "线路");
        mAdapter.addFragment(areaFragment, "面积");
        vp_fragments.setAdapter(mAdapter);
        vp_fragments.setCurrentItem(0);
    }

    /**
     * The button is enabled when at least one fragment reports a non-zero shown count; for example
     * 0 points, 2 lines and 0 areas enable it, and 0, 0 and 0 disable it.
     */
    private void updateUploadButtonState() {
        if (pointFragment.getShowPointSize() > 0 || lineFragment.getShowLineSize() > 0 || areaFragment.getShowAreaSize() > 0) {
            btnUpload.setEnabled(true);
        } else {
            btnUpload.setEnabled(false);
        }
    }

    /**
     * Shared click handler for the back view and the upload button, dispatching on the view id.
     */
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.layout_status_bar_back) {
            finish();
        } else if (id == R.id.btn_upload) {
            // The summary counts come from the fragments' shown sizes, while calcData later reads
            // their id lists; the boolean the confirm dialog passes to onOk decides whether photos
            // are sized and uploaded.
            String str = String.format("点：%d 个，线：%d 个，面：%d 个", pointFragment.getShowPointSize(), lineFragment.getShowLineSize(), areaFragment.getShowAreaSize());
            UploadConfirnDialog dialog = new UploadConfirnDialog(getBaseActivity());
            dialog.setTitle("已选择");
            dialog.setMessage(str);
            dialog.setOkText("开始上传");
            dialog.setCancelText("取消");
            dialog.setOnOkListener(new UploadConfirnDialog.OnOkListener() {
                @Override
                public void onOk(boolean isUploadImg) {
                    calcData(isUploadImg);
                }
            });
            dialog.show();
        }
    }

    /**
     * 计算要上传的数据
     */
    void calcData(boolean isUploadImg) {
        // Reads the current selections from the three fragments at the moment the user confirms;
        // later changes in the fragments do not affect this run.
        List<Integer> pointIds = pointFragment.getShowPoints();
        List<Integer> lineIds = lineFragment.getShowLines();
        List<Integer> areaIds = areaFragment.getShowAreas();
        // With nothing selected in any tab the method shows a toast and returns before the
        // progress dialog or any network call.
        if (pointIds.isEmpty() && lineIds.isEmpty() && areaIds.isEmpty()) {
            Toast.makeText(this, "未选择任何内容", Toast.LENGTH_SHORT).show();
            return;
        }
        final CalcFlowEntity entity = new CalcFlowEntity();
        entity.setPointIds(pointIds);
        entity.setLineIds(lineIds);
        entity.setAreaIds(areaIds);
        entity.setUploadImg(isUploadImg);
        // The dialog is shown on the main thread before subscribing, so it is visible while the io
        // stages run.
        calcDialog.show("正在计算..");
        // Observable.just emits the single entity once; observeOn(Schedulers.io()) moves the three
        // doOnNext stages onto one io worker, where they run strictly in order on the same entity.
        // Any exception in a stage skips the later stages and goes straight to the error consumer,
        // which only closes the dialog.
        calcdisposable = Observable.just(entity)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<CalcFlowEntity>() {
                    @Override
                    public void accept(final CalcFlowEntity calcFlowEntity) throws Exception {
                        // First stage: asks the server for the remaining quota using the current
                        // user id and token.
                        GetLastUserVipInfoReqBody reqBody = new GetLastUserVipInfoReqBody();
                        reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                        Call<BaseRespBody<LastUserVipInfoRespBody>> getLastUserVipInfoCall = HttpServiceManager.getInstance()
                                .getGpsToolServer().getLastUserVipInfoAsyn(reqBody.buildHttpBody());
                        // execute() blocks the io thread; a network IOException ends the stream
                        // through the error consumer.
                        BaseRespBody<LastUserVipInfoRespBody> resp = getLastUserVipInfoCall.execute().body();
                        // A null body or a code other than 200 throws, so nothing is loaded and no
                        // upload starts. If the body is 200 but its data is null, the
                        // NullPointerException is caught and the three quota fields keep their
                        // default 0, so any non-empty selection then fails the point check, for
                        // example 3 selected points against 0 remaining.
                        if (resp != null && resp.getCode() == 200) {
                            LastUserVipInfoRespBody data = resp.getData();
                            try {
                                calcFlowEntity.setLastFileCount(data.getLastFileCount());
                                calcFlowEntity.setLastFileSize(data.getLastFileSize());
                                calcFlowEntity.setLastPointCount(data.getLastPointCount());
                            } catch (NullPointerException e) {
                                e.printStackTrace();
                            }
                        } else {
                            throw new RuntimeException("");
                        }
                    }
                })
                .doOnNext(new Consumer<CalcFlowEntity>() {
                    @Override
                    public void accept(CalcFlowEntity entity) throws Exception {
                        Log.d("wgg", " 正在查询数据库 ");
                        // Second stage: loads the full records for each selected id; each helper
                        // is closed in a finally block, so the database is released even if a
                        // lookup throws.
                        DBHelper dbHelper = new DBHelper(getApplicationContext());
                        try {
                            List<Integer> pointIds = entity.getPointIds();
                            for (Integer pointId : pointIds) {
                                // Whatever getSiteById returns is added as is, one entry per
                                // selected id, in the fragment's id order.
                                Site site = dbHelper.getSiteById(pointId);
                                entity.addSite(site);
                            }
                        } finally {
                            dbHelper.close();
                        }
                        TraceDBHelper traceDBHelper = new TraceDBHelper(getApplicationContext());
                        try {
                            List<Integer> lineIds = entity.getLineIds();
                            for (Integer integer : lineIds) {
                                TraceMain line = traceDBHelper.getMainById(integer);
                                // Fetches every stored point of the line by the main record's id;
                                // a null main record would throw here and end the pipeline through
                                // the error consumer.
                                List<MyOverlayItem> subList = traceDBHelper.getPointByMainId(line.id);
                                List<MyOverlayItem> lineList = new ArrayList<>();
                                List<MyOverlayItem> markerList = new ArrayList<>();
                                for (MyOverlayItem point : subList) {
                                    // Sorts stored points by pType: "p" becomes a marker, "line",
                                    // "line_s" and "line_e" become path points, and any other type
                                    // is dropped. For example types p, line_s, line, p, line_e
                                    // give 2 markers and 3 path points.
                                    if ("p".equals(point.pType)) {
                                        markerList.add(point);
                                    }
                                    if ("line".equals(point.pType) || "line_s".equals(point.pType) || "line_e".equals(point.pType)) {
                                        lineList.add(point);
                                    }
                                }
                                entity.addLine(line, lineList, markerList);
                            }
                        } finally {
                            traceDBHelper.close();
                        }
                        // Same loading and sorting for areas through AreaDBHelper; area outlines
                        // use the same pType values as lines.
                        AreaDBHelper areaDBHelper = new AreaDBHelper(getApplicationContext());
                        try {
                            List<Integer> areaIds = entity.getAreaIds();
                            for (Integer integer : areaIds) {
                                TraceMain area = areaDBHelper.getMainById(integer);
                                List<MyOverlayItem> subList = areaDBHelper.getPointByMainId(area.id);
                                List<MyOverlayItem> lineList = new ArrayList<>();
                                List<MyOverlayItem> markerList = new ArrayList<>();
                                for (MyOverlayItem overlayItem : subList) {
                                    if ("p".equals(overlayItem.pType)) {
                                        markerList.add(overlayItem);
                                    }
                                    if ("line".equals(overlayItem.pType) || "line_s".equals(overlayItem.pType) || "line_e".equals(overlayItem.pType)) {
                                        lineList.add(overlayItem);
                                    }
                                }
                                entity.addArea(area, lineList, markerList);
                            }
                        } finally {
                            areaDBHelper.close();
                        }
                    }
                })
                .doOnNext(new Consumer<CalcFlowEntity>() {
                    @Override
                    public void accept(final CalcFlowEntity calcFlowEntity) throws Exception {
                        // Third stage, skipped when photos are not uploaded; then file count and
                        // size stay 0, so the two file checks later can only fail if the server
                        // reported a negative remaining quota.
                        if (!calcFlowEntity.isUploadImg()) {
                            return;
                        }
                        //统计大小
                        //1.点的附件
                        for (Site site : calcFlowEntity.getSites()) {
                            String photoPath = site.getMemo();
                            if (TextUtils.isEmpty(photoPath)) {
                                continue;
                            }
                            String[] photos = null;
                            try {
                                // Example: memo "a.jpg;;c.jpg" splits into "a.jpg", "" and
                                // "c.jpg"; the empty entry is skipped, and if only a.jpg exists
                                // with 200000 bytes the count grows by 1 and the size by 200000.
                                // Any exception while sizing ends this site's photo loop only, and
                                // the next site is still processed.
                                photos = photoPath.split(";");
                                for (String p : photos) {
                                    if (TextUtils.isEmpty(p) || p.startsWith("http://")) {
                                        continue;
                                    }
                                    // Relative site photo names are resolved under the
                                    // GPSToolBox/site folder of external storage.
                                    String fullPath = Environment
                                            .getExternalStorageDirectory()
                                            .getAbsolutePath()
                                            + "/GPSToolBox/site/" + p;
                                    File f = new File(fullPath);
                                    // Missing files are ignored, so the totals cover only files
                                    // present on the device.
                                    if (f.exists()) {
                                        calcFlowEntity.growSize(f.length());
                                    }
                                }
                            } catch (Exception e) {
                            }
                        }
                        //2.线上标记点的附件
                        List<LineEntity> lineList = calcFlowEntity.getLines();
                        // Second source of attachments: markers on lines, whose photos are
                        // resolved under the GPSToolBox/trace folder; only sites and line markers
                        // are walked in this stage, area markers are not.
                        for (LineEntity lineEntity : lineList) {
                            List<MyOverlayItem> lineMarkers = lineEntity.getLineMarkers();
                            // Lines without markers contribute nothing and are skipped.
                            if (lineMarkers == null || lineMarkers.isEmpty()) {
                                continue;
                            }
                            for (MyOverlayItem lineMarker : lineMarkers) {
                                String photoPath = lineMarker.photoPath;
                                if (TextUtils.isEmpty(photoPath)) {
                                    continue;
                                }
                                String[] photos = null;
                                try {
                                    photos = photoPath.split(";");
                                    for (String p : photos) {
                                        if (TextUtils.isEmpty(p) || p.startsWith("http://")) {
                                            continue;
                                        }
                                        String fullPath = Environment
                                                .getExternalStorageDirectory()
                                                .getAbsolutePath()
                                                + "/GPSToolBox/trace/" + p;
                                        File f = new File(fullPath);
                                        if (f.exists()) {
                                            calcFlowEntity.growSize(f.length());
                                        }
                                    }
                                } catch (Exception e) {
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<CalcFlowEntity>() {
                               // Runs on the main thread after all three stages succeeded; it
                               // compares the totals against the quota and either shows a limit
                               // dialog or starts the uploads.
                               @Override
                               public void accept(CalcFlowEntity calcFlowEntity) throws Exception {
                                   Log.i("wgg", " main    计算完毕---- ");
                                   Log.i("wgg", String.format("点：%d   线：%d   面：%d", calcFlowEntity.getSites().size(), calcFlowEntity.getLines().size(), calcFlowEntity.getAreas().size()));
                                   Log.i("wgg", String.format("文件数：%d   文件大小：%d    ", calcFlowEntity.getTotalFileCount(), calcFlowEntity.getTotalFileSizeInByte()));
                                   Log.i("wgg", String.format("套餐是剩余文件数：%d   套餐是剩余文件大小：%f MB   套餐是剩余点位：%d ", calcFlowEntity.getLastFileCount(), calcFlowEntity.getLastFileSize(), calcFlowEntity.getLastPointCount()));
                                   // The calculation dialog is closed before any outcome, whether
                                   // a limit dialog follows or the upload starts.
                                   calcDialog.cancel();
                                   // The checks run in a fixed order, points, file count, file
                                   // size, and the first exceeded one shows its dialog and
                                   // returns. The point total counts selected ids of all three
                                   // kinds, for example 5 points, 2 lines and 1 area give 8, which
                                   // exceeds a remaining quota of 7.
                                   if (calcFlowEntity.getTotalPoints() > calcFlowEntity.getLastPointCount()) {
                                       String informaiton = String.format("本次上传点：%d 个，套餐余量:%d 个，已超出限制。", calcFlowEntity.getTotalPoints(), calcFlowEntity.getLastPointCount());
                                       // setCancelable(false) means the dialog closes only through
                                       // its button; nothing is uploaded in this branch.
                                       AlertDialog.Builder dialog = new AlertDialog.Builder(getBaseActivity())
                                               .setTitle("超出限制")
                                               .setMessage(informaiton)
                                               .setCancelable(false)
                                               .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       dialog.cancel();
                                                   }
                                               });
                                       dialog.show();
                                       return;
                                   }
                                   // Compared only after the point check passed; equal values
                                   // pass, for example 4 files against 4 remaining.
                                   if (calcFlowEntity.getTotalFileCount() > calcFlowEntity.getLastFileCount()) {
                                       String informaiton = String.format("本次上传携带附件：%d 个，套餐余量:%d 个，已超出限制。", calcFlowEntity.getTotalFileCount(), calcFlowEntity.getLastFileCount());
                                       AlertDialog.Builder dialog = new AlertDialog.Builder(getBaseActivity())
                                               .setTitle("超出限制")
                                               .setMessage(informaiton)
                                               .setCancelable(false)
                                               .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       dialog.cancel();
                                                   }
                                               });
                                       dialog.show();
                                       return;
                                   }
                                   // The size check works in MB because the quota is stored in MB;
                                   // for example 3145728 bytes give 3.00 MB, which exceeds a
                                   // remaining 2.50 MB and is shown with two decimals.
                                   if (calcFlowEntity.getTotalFileSizeInMB() > calcFlowEntity.getLastFileSize()) {
                                       String informaiton = String.format("本次上传携带附件大小：%.2f MB，套餐余量:%.2f MB，已超出限制。", calcFlowEntity.getTotalFileSizeInMB(), calcFlowEntity.getLastFileSize());
                                       AlertDialog.Builder dialog = new AlertDialog.Builder(getBaseActivity())
                                               .setTitle("超出限制")
                                               .setMessage(informaiton)
                                               .setCancelable(false)
                                               .setPositiveButton("知道了", new DialogInterface.OnClickListener() {
                                                   @Override
                                                   public void onClick(DialogInterface dialog, int which) {
                                                       dialog.cancel();
                                                   }
                                               });
                                       dialog.show();
                                       return;
                                   }
                                   //可以上传
                                   handler.sendEmptyMessage(MainHandler.MSG_UPLOAD_START);
                                   // MSG_UPLOAD_START was queued just above, before any stream can
                                   // post, so the handler zeroes the counters before the first
                                   // result arrives. The three calls return at once; each
                                   // subscribes its own stream, so points, lines and areas upload
                                   // in parallel.
                                   savePoint(calcFlowEntity.getSites(), calcFlowEntity.isUploadImg());
                                   saveLine(calcFlowEntity.getLines(), calcFlowEntity.isUploadImg());
                                   saveArea(calcFlowEntity.getAreas(), calcFlowEntity.isUploadImg());
                               }
                           }, new Consumer<Throwable>() {
                               // A quota failure, network error or loading error ends here; the
                               // dialog is closed and the failure is only logged, nothing is
                               // uploaded.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   calcDialog.cancel();
                               }
                           }, new Action() {
                               // Completion only logs; the success consumer has already done all
                               // the work.
                               @Override
                               public void run() throws Exception {
                                   Log.d("wgg", " main    finish---- ");
                               }
                           }
                );
    }

    /**
     * 上传点位
     */
    void savePoint(List<Site> photoList, final boolean isUploadImg) {
        //添加点
        uploadDisposables.add(Observable.fromIterable(photoList)
                .observeOn(Schedulers.io())
                //上传点
                .flatMap(new Function<Site, ObservableSource<BaseRespBody<Object>>>() {
                    // Runs on an io thread for each site and turns it into an add-point request;
                    // the returned observable is merged by flatMap, so responses can arrive in any
                    // order, which the counters do not depend on.
                    @Override
                    public ObservableSource<BaseRespBody<Object>> apply(Site site) throws Exception {
                        RequestBody body;
                        AddPointReqBody reqBody = new AddPointReqBody();
                        reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                        // A new random UUID is generated on every upload and is not stored
                        // locally.
                        reqBody.setUuid(UUID.randomUUID().toString());
                        reqBody.setName(site.getName());
                        reqBody.setFolder_id(uploadFolderId);
                        reqBody.setVisible(1);
                        // The stored save time is sent only if DateUtils.parseFull accepts it,
                        // meaning it returns something other than -1; otherwise the value of
                        // DateUtils.getDateEN() is sent instead.
                        if (DateUtils.parseFull(site.getSaveTime()) != -1) {
                            reqBody.setTime(site.getSaveTime());
                        } else {
                            reqBody.setTime(DateUtils.getDateEN());
                        }
                        // The location string is read as "lat,lon,alt". Parsing stops at the first
                        // bad number and the rest keep 0; for example "31.2,abc,5" sends lat 31.2,
                        // lon 0 and alt 0, and a null location sends all zeros. A string with
                        // fewer than three parts throws ArrayIndexOutOfBoundsException, which is
                        // not caught here and ends the stream through the error consumer.
                        double lon = 0, lat = 0, alt = 0;
                        try {
                            String[] latlon = site.getLocation().split(",");
                            lat = Double.parseDouble(latlon[0]);
                            lon = Double.parseDouble(latlon[1]);
                            alt = Double.parseDouble(latlon[2]);
                        } catch (NumberFormatException e) {
                        } catch (NullPointerException e) {
                        }
                        reqBody.setLat(lat);
                        reqBody.setLon(lon);
                        reqBody.setAlt(alt);
                        // With photos enabled, uploadImg runs synchronously on this io thread and
                        // returns comma-separated server file ids; otherwise an empty string is
                        // sent.
                        if (isUploadImg) {
                            String imgs = uploadImg(site.getMemo());
                            reqBody.setImgs(imgs);
                        } else {
                            reqBody.setImgs("");
                        }
                        reqBody.setDesc(site.getDesc());
                        reqBody.setDesc2(site.getDesc2());
                        reqBody.setDesc3(site.getDesc3());
                        // When accuracy or satellite count is missing or not a number, the setter
                        // is skipped and the request body keeps its own default.
                        try {
                            reqBody.setAccuracy(Float.valueOf(site.getAccuracy()));
                        } catch (NumberFormatException e) {
                        } catch (NullPointerException e) {
                        }
                        try {
                            reqBody.setSateliteCount(Integer.valueOf(site.getSatelliteCount()));
                        } catch (NumberFormatException e) {
                        } catch (NullPointerException e) {
                        }
                        reqBody.setFavorite(site.getIsFav());
                        reqBody.setMarkerStyle(site.getMarkerStyle());
                        // buildHttpBody turns the filled fields into the request body passed to
                        // addPoint.
                        body = reqBody.buildHttpBody();
                        return HttpServiceManager.getInstance().getGpsToolServer().addPoint(body);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                               // Runs on the main thread for each response; a null body or a code
                               // other than 200 counts as a failure for that site.
                               @Override
                               public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                   Log.d("wgg", "accept --- ");
                                   if (objectBaseRespBody != null && objectBaseRespBody.getCode() == 200) {
                                       handler.sendEmptyMessage(MainHandler.MSG_POINT_SUCCESS);
                                   } else {
                                       handler.sendEmptyMessage(MainHandler.MSG_POINT_FAILED);
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               // An error ends the whole point stream, so remaining sites are not
                               // sent; MSG_POINT_EXCEPTION makes the handler count every
                               // not-yet-successful point as failed, so the totals still reach the
                               // selection size.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   handler.sendEmptyMessage(MainHandler.MSG_POINT_EXCEPTION);
                               }
                           }, new Action() {
                               // Completion sends no message; the dialog's finished state comes
                               // from the counters alone.
                               @Override
                               public void run() throws Exception {

                               }
                           }
                ));
    }

    /**
     * Uploads each line in three ordered stages on one io worker: the line record, then its path
     * points in one request, then each marker as a separate point. Lines are processed one after
     * another because every stage blocks on execute(). Progress is reported from the io thread
     * through handler messages, and the subscriber itself does nothing per item.
     */
    void saveLine(List<LineEntity> lines, final boolean isUploadImg) {
        //添加线
        uploadDisposables.add(Observable.fromIterable(lines)
                .observeOn(Schedulers.io())
                //线主信息
                .doOnNext(new Consumer<LineEntity>() {
                    // Stage one creates the line record; its outcome is kept on the LineEntity so
                    // the next stages can decide whether to run.
                    @Override
                    public void accept(LineEntity entity) throws Exception {
                        RequestBody body;
                        TraceMain line = entity.getLine();
                        AddLineReqBody reqBody = new AddLineReqBody();
                        reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                        reqBody.setUuid(UUID.randomUUID().toString());
                        // The line's memo field is sent as its name.
                        reqBody.setName(line.memo);
                        reqBody.setFolder_id(uploadFolderId);
                        reqBody.setVisible(1);
                        // Start and end times follow the same rule as site times: the stored value
                        // if parseFull accepts it, otherwise the value of DateUtils.getDateEN().
                        if (DateUtils.parseFull(line.beginTime) != -1) {
                            reqBody.setStart_time(line.beginTime);
                        } else {
                            reqBody.setStart_time(DateUtils.getDateEN());
                        }
                        if (DateUtils.parseFull(line.endTime) != -1) {
                            reqBody.setEnd_time(line.endTime);
                        } else {
                            reqBody.setEnd_time(DateUtils.getDateEN());
                        }
                        // The distance string is trimmed before parsing, so " 1.25 " sends 1.25; a
                        // null or non-numeric value sends 0.
                        float distance = 0;
                        try {
                            distance = Float.parseFloat(line.mi.trim());
                        } catch (NumberFormatException e) {
                        } catch (NullPointerException e) {
                        }
                        reqBody.setDistance(distance);
                        // The UUID sent for the line is kept on the entity so stage two can attach
                        // the path points to this line as line_id.
                        entity.setLineUuid(reqBody.getUuid());
                        body = reqBody.buildHttpBody();
                        // execute() blocks; an IOException ends the whole line stream through the
                        // error consumer.
                        BaseRespBody<Object> resp = HttpServiceManager.getInstance().getGpsToolServer().addLineAsyn(body).execute().body();
                        if (resp != null && resp.getCode() == 200) {
                            entity.setSaveLineSuccess(true);
                        } else {
                            entity.setSaveLineSuccess(false);
                        }
                    }
                })
                //保存线点位
                .doOnNext(new Consumer<LineEntity>() {
                    // Stage two runs only after the line record was accepted; otherwise it reports
                    // one failure and returns, and stage three then skips the line because
                    // saveLinePointSuccess is still false.
                    @Override
                    public void accept(LineEntity obj) throws Exception {
                        if (!obj.isSaveLineSuccess()) {
                            handler.sendEmptyMessage(MainHandler.MSG_LINE_FAILED);
                            return;
                        }
                        AddLinePointReqBody reqBody = new AddLinePointReqBody();
                        reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                        reqBody.setLine_id(obj.getLineUuid());
                        List<MyOverlayItem> linePoints = obj.getLinePoints();
                        // All path points go into a single request; an empty list still sends a
                        // request without points.
                        for (MyOverlayItem point : linePoints) {
                            AddLinePointReqBody.LinePoint linePoint = new AddLinePointReqBody.LinePoint();
                            linePoint.setUuid(UUID.randomUUID().toString());
                            if (DateUtils.parseFull(point.time) != -1) {
                                linePoint.setTime(point.time);
                            } else {
                                linePoint.setTime(DateUtils.getDateEN());
                            }
                            // Same "lat,lon,alt" parsing as for sites: values after the first bad
                            // number stay 0.
                            double lon = 0, lat = 0, alt = 0;
                            try {
                                String[] latlon = point.getLocation().split(",");
                                lat = Double.parseDouble(latlon[0]);
                                lon = Double.parseDouble(latlon[1]);
                                alt = Double.parseDouble(latlon[2]);
                            } catch (NumberFormatException e) {
                            } catch (NullPointerException e) {
                            }
                            linePoint.setLat(lat);
                            linePoint.setLon(lon);
                            linePoint.setAlt(alt);
                            reqBody.addPoint(linePoint);
                        }
                        RequestBody body = reqBody.buildHttpBody();
                        BaseRespBody<Object> resp = HttpServiceManager.getInstance().getGpsToolServer().addLinePointAsyn(body).execute().body();
                        if (resp != null && resp.getCode() == 200) {
                            obj.setSaveLinePointSuccess(true);
                        } else {
                            obj.setSaveLinePointSuccess(false);
                        }
                        // Each line produces exactly one success or failure message from this
                        // stage, so a line is counted once, by the outcome of its point request.
                        if (resp != null && resp.getCode() == 200) {
                            handler.sendEmptyMessage(MainHandler.MSG_LINE_SUCCESS);
                        } else {
                            handler.sendEmptyMessage(MainHandler.MSG_LINE_FAILED);
                        }
                    }
                })
                //保存Marker
                .doOnNext(new Consumer<LineEntity>() {
                    // Stage three runs only when the path points were saved, sending each marker
                    // as a separate point in the upload folder named by its content field.
                    @Override
                    public void accept(LineEntity obj) throws Exception {
                        if (!obj.isSaveLinePointSuccess()) {
                            return;
                        }
                        List<MyOverlayItem> lineMarkers = obj.getLineMarkers();
                        // Marker requests run one after another; their responses are read but not
                        // checked, and markers do not change the line counters.
                        for (MyOverlayItem marker : lineMarkers) {
                            RequestBody body;
                            AddPointReqBody reqBody = new AddPointReqBody();
                            reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                            reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                            reqBody.setUuid(UUID.randomUUID().toString());
                            reqBody.setName(marker.content);
                            reqBody.setFolder_id(uploadFolderId);
                            reqBody.setVisible(1);
                            if (DateUtils.parseFull(marker.time) != -1) {
                                reqBody.setTime(marker.time);
                            } else {
                                reqBody.setTime(DateUtils.getDateEN());
                            }
                            // With photos enabled the marker's photo list is uploaded through
                            // uploadImg before the point request, in the same blocking way as for
                            // sites.
                            if (isUploadImg) {
                                String imgs = uploadImg(marker.photoPath);
                                reqBody.setImgs(imgs);
                            } else {
                                reqBody.setImgs("");
                            }
                            double lon = 0, lat = 0, alt = 0;
                            try {
                                String[] latlon = marker.getLocation().split(",");
                                lat = Double.parseDouble(latlon[0]);
                                lon = Double.parseDouble(latlon[1]);
                                alt = Double.parseDouble(latlon[2]);
                            } catch (NumberFormatException e) {
                            } catch (NullPointerException e) {
                            }
                            reqBody.setLat(lat);
                            reqBody.setLon(lon);
                            reqBody.setAlt(alt);
                            body = reqBody.buildHttpBody();
                            BaseRespBody<Object> resp = HttpServiceManager.getInstance().getGpsToolServer().addPointAsyn(body).execute().body();
                        }
                    }
                })
                .subscribe(new Consumer<Object>() {
                               // Nothing is done per item here, because the stages above already
                               // post the progress messages.
                               @Override
                               public void accept(Object rxJavaFlowResult) throws Exception {
                               }
                           }, new Consumer<Throwable>() {
                               // An error ends all remaining lines; MSG_LINE_EXCEPTION makes the
                               // handler count every line not yet successful as failed.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   handler.sendEmptyMessage(MainHandler.MSG_LINE_EXCEPTION);
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                ));
    }

    /**
     * Uploads each area exactly like saveLine uploads lines: area record, then outline points in
     * one request, then each marker as a point, with the same gates and handler messages using the
     * area codes.
     */
    void saveArea(List<AreaEntity> areas, final boolean isUploadImg) {
        //添加面
        uploadDisposables.add(Observable.fromIterable(areas)
                .observeOn(Schedulers.io())
                //面主信息
                .doOnNext(new Consumer<AreaEntity>() {
                    @Override
                    public void accept(AreaEntity obj) throws Exception {
                        RequestBody body;
                        // Stage one builds the area record; its memo is sent as the name and its
                        // times follow the parseFull fallback rule.
                        TraceMain area = obj.getArea();
                        AddAreaReqBody reqBody = new AddAreaReqBody();
                        reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                        reqBody.setUuid(UUID.randomUUID().toString());
                        reqBody.setName(area.memo);
                        reqBody.setFolder_id(uploadFolderId);
                        reqBody.setVisible(1);
                        if (DateUtils.parseFull(area.beginTime) != -1) {
                            reqBody.setStart_time(area.beginTime);
                        } else {
                            reqBody.setStart_time(DateUtils.getDateEN());
                        }
                        if (DateUtils.parseFull(area.endTime) != -1) {
                            reqBody.setEnd_time(area.endTime);
                        } else {
                            reqBody.setEnd_time(DateUtils.getDateEN());
                        }
                        // The UUID is stored before the request so stage two can reference this
                        // area as area_id.
                        obj.setAreaUuid(reqBody.getUuid());
                        // The area value is trimmed and parsed; a null or non-numeric value sends
                        // 0.
                        float areaF = 0;
                        try {
                            areaF = Float.parseFloat(area.area.trim());
                        } catch (NumberFormatException e) {
                        } catch (NullPointerException e) {
                        }
                        reqBody.setArea(areaF);
                        body = reqBody.buildHttpBody();
                        // A null body or a code other than 200 marks the area as failed, which
                        // stops stages two and three for it.
                        BaseRespBody<Object> resp = HttpServiceManager.getInstance().getGpsToolServer().addAreaAsyn(body).execute().body();
                        if (resp != null && resp.getCode() == 200) {
                            obj.setSaveAreaSuccess(true);
                        } else {
                            obj.setSaveAreaSuccess(false);
                        }
                    }
                })
                //保存面点位
                .doOnNext(new Consumer<AreaEntity>() {
                    @Override
                    public void accept(AreaEntity obj) throws Exception {
                        // A failed area record is reported once as failed here, and stage three
                        // skips it because saveAreaPointSuccess stays false.
                        if (!obj.isSaveAreaSuccess()) {
                            handler.sendEmptyMessage(MainHandler.MSG_AREA_FAILED);
                            return;
                        }
                        AddAreaPointReqBody reqBody = new AddAreaPointReqBody();
                        reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                        reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                        reqBody.setArea_id(obj.getAreaUuid());
                        List<MyOverlayItem> linePoints = obj.getLinePoints();
                        // The outline points come from the "line", "line_s" and "line_e" items
                        // sorted out in calcData and are sent together in one request.
                        for (MyOverlayItem point : linePoints) {
                            AddAreaPointReqBody.AreaPoint areaPoint = new AddAreaPointReqBody.AreaPoint();
                            areaPoint.setUuid(UUID.randomUUID().toString());
                            if (DateUtils.parseFull(point.time) != -1) {
                                areaPoint.setTime(point.time);
                            } else {
                                areaPoint.setTime(DateUtils.getDateEN());
                            }
                            double lon = 0, lat = 0, alt = 0;
                            try {
                                String[] latlon = point.getLocation().split(",");
                                lat = Double.parseDouble(latlon[0]);
                                lon = Double.parseDouble(latlon[1]);
                                alt = Double.parseDouble(latlon[2]);
                            } catch (NumberFormatException e) {
                            } catch (NullPointerException e) {
                            }
                            areaPoint.setLat(lat);
                            areaPoint.setLon(lon);
                            areaPoint.setAlt(alt);
                            reqBody.addPoint(areaPoint);
                        }
                        RequestBody body = reqBody.buildHttpBody();
                        BaseRespBody<Object> resp = HttpServiceManager.getInstance().getGpsToolServer().addAreaPointAsyn(body).execute().body();
                        if (resp != null && resp.getCode() == 200) {
                            obj.setSaveAreaPointSuccess(true);
                        } else {
                            obj.setSaveAreaPointSuccess(false);
                        }
                        // One success or failure message per area comes from this stage.
                        if (resp != null && resp.getCode() == 200) {
                            handler.sendEmptyMessage(MainHandler.MSG_AREA_SUCCESS);
                        } else {
                            handler.sendEmptyMessage(MainHandler.MSG_AREA_FAILED);
                        }
                    }
                })
                //保存Marker
                .doOnNext(new Consumer<AreaEntity>() {
                    // Stage three sends each area marker as its own point; responses are read but
                    // not checked, and markers do not change the area counters.
                    @Override
                    public void accept(AreaEntity obj) throws Exception {
                        if (!obj.isSaveAreaPointSuccess()) {
                            return;
                        }
                        List<MyOverlayItem> lineMarkers = obj.getLineMarkers();
                        for (MyOverlayItem marker : lineMarkers) {
                            RequestBody body;
                            AddPointReqBody reqBody = new AddPointReqBody();
                            reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                            reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                            reqBody.setUuid(UUID.randomUUID().toString());
                            reqBody.setName(marker.content);
                            reqBody.setFolder_id(uploadFolderId);
                            reqBody.setVisible(1);
                            if (DateUtils.parseFull(marker.time) != -1) {
                                reqBody.setTime(marker.time);
                            } else {
                                reqBody.setTime(DateUtils.getDateEN());
                            }
                            if (isUploadImg) {
                                String imgs = uploadImg(marker.photoPath);
                                reqBody.setImgs(imgs);
                            } else {
                                reqBody.setImgs("");
                            }
                            double lon = 0, lat = 0, alt = 0;
                            try {
                                String[] latlon = marker.getLocation().split(",");
                                lat = Double.parseDouble(latlon[0]);
                                lon = Double.parseDouble(latlon[1]);
                                alt = Double.parseDouble(latlon[2]);
                            } catch (NumberFormatException e) {
                            } catch (NullPointerException e) {
                            }
                            reqBody.setLat(lat);
                            reqBody.setLon(lon);
                            reqBody.setAlt(alt);
                            body = reqBody.buildHttpBody();
                            BaseRespBody<Object> resp = HttpServiceManager.getInstance().getGpsToolServer().addPointAsyn(body).execute().body();
                        }
                    }
                })
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object rxJavaFlowResult) throws Exception {
                               }
                           }, new Consumer<Throwable>() {
                               // An error ends all remaining areas; MSG_AREA_EXCEPTION makes the
                               // handler count every area not yet successful as failed.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   handler.sendEmptyMessage(MainHandler.MSG_AREA_EXCEPTION);
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                ));
    }

    /**
     * Turns a ";"-separated photo list into comma-separated server file ids and blocks on each
     * request, so it must run off the main thread, as all its callers do. Null or empty input
     * returns "" without any request.
     */
    private String uploadImg(String photoPath) {
        if (TextUtils.isEmpty(photoPath)) {
            return "";
        }
        String[] photos = null;
        String imgIds = "";
        try {
            photos = photoPath.split(";");
            for (String p : photos) {
                if (TextUtils.isEmpty(p)) {
                    continue;
                }
                if (p.startsWith("http://")) {
                    //已上传的文件，按URL查询文件ID
                    GetFileIdByUrlReqBody reqBody = new GetFileIdByUrlReqBody();
                    reqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                    reqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                    reqBody.setFile_url(p);
                    Call<BaseRespBody<IdBody>> getFileIdByUrl = HttpServiceManager.getInstance().getGpsToolServer().getFileIdByUrl(reqBody.buildHttpBody());
                    BaseRespBody<IdBody> idBodyBaseRespBody = getFileIdByUrl.execute().body();
                    // Ids are joined with "," and no leading comma; for example ids 7 and 9 give
                    // "7,9". A non-200 reply leaves that photo out without stopping the loop.
                    if (idBodyBaseRespBody != null && idBodyBaseRespBody.getCode() == 200) {
                        IdBody data = idBodyBaseRespBody.getData();
                        if (TextUtils.isEmpty(imgIds)) {
                            imgIds = String.valueOf(data.getId());
                        } else {
                            imgIds = imgIds + "," + data.getId();
                        }
                    }
                } else {
                    //本地文件
                    String fullPath = Environment
                            .getExternalStorageDirectory()
                            .getAbsolutePath()
                            + "/GPSToolBox/site/" + p;
                    File f = new File(fullPath);
                    if (f.exists()) {
                        Log.d("wgg", " sub  upload ,file exist! path== " + fullPath);
                        // The upload is a multipart request with the user id and token as
                        // plain-text parts and the file as an octet-stream part named "file".
                        okhttp3.RequestBody userIdBody = okhttp3.RequestBody.create(MediaType.parse("text/plain"),
                                UserManager.getInstance(getApplicationContext()).getUserId() + "");
                        okhttp3.RequestBody tokenBody = okhttp3.RequestBody.create(MediaType.parse("text/plain"),
                                UserManager.getInstance(getApplicationContext()).getUserToken());
                        okhttp3.RequestBody requestFile = okhttp3.RequestBody.create(MediaType.parse("application/octet-stream"), f);
                        String name = f.getName();
                        // The name part before the last "." is URL-encoded as UTF-8 and the
                        // extension kept, so "my photo.jpg" is sent as "my+photo.jpg". A name
                        // without "." makes lastIndexOf return -1 and substring throw, which the
                        // outer catch handles.
                        String namePrefix = name.substring(0, name.lastIndexOf("."));
                        String namePostfix = name.substring(name.lastIndexOf("."));
                        MultipartBody.Part body =
                                MultipartBody.Part.createFormData("file", URLEncoder.encode(namePrefix, "utf-8") + namePostfix, requestFile);
                        Call<BaseRespBody<OssUpFileRespBody>> ossFileUpload =
                                HttpServiceManager.getInstance().getGpsToolServer().ossFileUpload(userIdBody, tokenBody, body);
                        BaseRespBody<OssUpFileRespBody> ossFileRespBodyBaseRespBody = ossFileUpload.execute().body();
                        if (ossFileRespBodyBaseRespBody != null && ossFileRespBodyBaseRespBody.getCode() == 200) {
                            OssUpFileRespBody data = ossFileRespBodyBaseRespBody.getData();
                            if (TextUtils.isEmpty(imgIds)) {
                                imgIds = data.getFile_id();
                            } else {
                                imgIds = imgIds + "," + data.getFile_id();
                            }
                        }
                    }
                }
            }
        } catch (Exception e) {
            Log.wtf("wgg", e);
        }
        return imgIds;
    }

    /**
     * Inner, non-static handler, so it reads and writes the activity's counters and fragments
     * directly.
     */
    public class MainHandler extends Handler {

        /**
         * Point, line and area codes are all distinct, so one switch can tell them apart;
         * MSG_UPLOAD_START only resets the counters.
         */
        public static final int MSG_POINT_SUCCESS = 1;
        public static final int MSG_POINT_FAILED = 2;
        public static final int MSG_POINT_EXCEPTION = 3;
        public static final int MSG_LINE_SUCCESS = 11;
        public static final int MSG_LINE_FAILED = 21;
        public static final int MSG_LINE_EXCEPTION = 23;
        public static final int MSG_AREA_SUCCESS = 12;
        public static final int MSG_AREA_FAILED = 22;
        public static final int MSG_AREA_EXCEPTION = 33;
        public static final int MSG_UPLOAD_START = 32;

        /**
         * Updates one counter per message, then recomputes all three progress lines and the
         * finished state, so every message fully redraws the dialog.
         */
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UPLOAD_START:
                    // Zeroes all counters so a second upload in the same activity does not add to
                    // the first run's results.
                    successPoint = 0;
                    failedPoint = 0;
                    successLine = 0;
                    failedLine = 0;
                    successArea = 0;
                    failedArea = 0;
                    break;
                case MSG_POINT_SUCCESS:
                    successPoint++;
                    break;
                case MSG_POINT_FAILED:
                    failedPoint++;
                    break;
                case MSG_POINT_EXCEPTION:
                    // After a stream error, everything not yet successful counts as failed; for
                    // example 10 shown points with 4 successes set failedPoint to 6, so 4 plus 6
                    // reaches 10.
                    failedPoint = pointFragment.getShowPointSize() - successPoint;
                    break;
                case MSG_LINE_SUCCESS:
                    successLine++;
                    break;
                case MSG_LINE_FAILED:
                    failedLine++;
                    break;
                case MSG_LINE_EXCEPTION:
                    failedLine = lineFragment.getShowLineSize() - successLine;
                    break;
                case MSG_AREA_SUCCESS:
                    successArea++;
                    break;
                case MSG_AREA_FAILED:
                    failedArea++;
                    break;
                case MSG_AREA_EXCEPTION:
                    failedArea = areaFragment.getShowAreaSize() - successArea;
                    break;
                default:
                    break;
            }
            // The dialog is shown on every message, including the reset, so it appears as soon as
            // the upload starts.
            showUploadProgressDialog();
            // "%2d" pads counts to two characters; the totals are read from the fragments at each
            // message, not stored when the upload started.
            String pointText = String.format("点:  %2d  / %2d , 失败 %d 个", successPoint, pointFragment.getShowPointSize(), failedPoint);
            String lineText = String.format("线:  %2d  / %2d , 失败 %d 个", successLine, lineFragment.getShowLineSize(), failedLine);
            String areaText = String.format("面:  %2d  / %2d , 失败 %d 个", successArea, areaFragment.getShowAreaSize(), failedArea);
            uploadProgressDialog.setPointProgress(pointText);
            uploadProgressDialog.setLineProgress(lineText);
            uploadProgressDialog.setAreaProgress(areaText);
            if (successPoint + failedPoint >= pointFragment.getShowPointSize()
                    && successLine + failedLine >= lineFragment.getShowLineSize()
                    && successArea + failedArea >= areaFragment.getShowAreaSize()) {
                uploadProgressDialog.setTitle("上传完成");
                uploadProgressDialog.showFinishBar(false);
            } else {
                uploadProgressDialog.setTitle("上传中..");
                uploadProgressDialog.showFinishBar(true);
            }
        }
    }

    /**
     * 上传数据流量统计
     */
    class CalcFlowEntity {
        /**
         * Collects the selected ids, the loaded records and the size totals for one calcData run;
         * it is filled on the io thread and read on the main thread only after the pipeline has
         * moved there.
         */
        private boolean isUploadImg = false;
        /**
         * The total size and file count grow only through growSize, one call per existing local
         * file.
         */
        private long totalFileSizeInByte = 0;
        private int totalFileCount = 0;
        /**
         * These defaults are replaced in calcData by the lists passed to the setters; the entity
         * keeps those list references rather than making its own copies.
         */
        private List<Integer> pointIds = new ArrayList<>();
        private List<Integer> lineIds = new ArrayList<>();
        private List<Integer> areaIds = new ArrayList<>();
        /**
         * Loaded records in selection order, filled by addSite, addLine and addArea during the
         * database stage.
         */
        private List<Site> sites = new ArrayList<>();
        private List<LineEntity> lines = new ArrayList<>();
        private List<AreaEntity> areas = new ArrayList<>();
        /**
         * 剩余的点数
         */
        private int lastPointCount;
        /**
         * 剩余的文件数量
         */
        private int lastFileCount;
        /**
         * 剩余的文件大小 ，单位MB
         */
        private double lastFileSize;

        /**
         * Sums the sizes of the three id lists; a null list is skipped through the caught
         * NullPointerException and adds 0. For example 5, 2 and 1 ids give 8.
         */
        public long getTotalPoints() {
            long count = 0;
            try {
                count += pointIds.size();
            } catch (NullPointerException e) {
            }
            try {
                count += lineIds.size();
            } catch (NullPointerException e) {
            }
            try {
                count += areaIds.size();
            } catch (NullPointerException e) {
            }
            return count;

        }

        public boolean isUploadImg() {
            return isUploadImg;
        }

        public void setUploadImg(boolean uploadImg) {
            isUploadImg = uploadImg;
        }

        /**
         * Each call counts one file and adds its byte length, so two files of 100 and 300 bytes
         * give count 2 and size 400.
         */
        public void growSize(long s) {
            totalFileSizeInByte += s;
            totalFileCount++;
        }

        public void addSite(Site site) {
            sites.add(site);
        }

        /**
         * Wraps a line with its path points and markers; the null check recreates the list only if
         * it was ever set to null.
         */
        public void addLine(TraceMain line, List<MyOverlayItem> lineList, List<MyOverlayItem> markerList) {
            if (lines == null) {
                lines = new ArrayList<>();
            }
            LineEntity entity = new LineEntity(line, lineList, markerList);
            lines.add(entity);
        }

        /**
         * Same wrapping for an area; the outline points are stored in the LineEntity-style
         * linePoints field of AreaEntity.
         */
        public void addArea(TraceMain area, List<MyOverlayItem> lineList, List<MyOverlayItem> markerList) {
            if (areas == null) {
                areas = new ArrayList<>();
            }
            AreaEntity entity = new AreaEntity(area, lineList, markerList);
            areas.add(entity);
        }

        public CalcFlowEntity() {
        }

        public List<Integer> getPointIds() {
            return pointIds;
        }

        public void setPointIds(List<Integer> pointIds) {
            this.pointIds = pointIds;
        }

        public List<Integer> getLineIds() {
            return lineIds;
        }

        public void setLineIds(List<Integer> lineIds) {
            this.lineIds = lineIds;
        }

        public List<Integer> getAreaIds() {
            return areaIds;
        }

        public void setAreaIds(List<Integer> areaIds) {
            this.areaIds = areaIds;
        }

        public long getTotalFileSizeInByte() {
            return totalFileSizeInByte;
        }

        /**
         * Converts bytes to MB by dividing by 1048576 after a float multiplication, so 1572864
         * bytes give 1.5.
         */
        public double getTotalFileSizeInMB() {
            return totalFileSizeInByte * 1.0f / (1024 * 1024);
        }

        public void setTotalFileSizeInByte(long totalFileSizeInByte) {
            this.totalFileSizeInByte = totalFileSizeInByte;
        }

        public int getTotalFileCount() {
            return totalFileCount;
        }

        public void setTotalFileCount(int totalFileCount) {
            this.totalFileCount = totalFileCount;
        }

        public int getLastPointCount() {
            return lastPointCount;
        }

        public void setLastPointCount(int lastPointCount) {
            this.lastPointCount = lastPointCount;
        }

        public int getLastFileCount() {
            return lastFileCount;
        }

        public void setLastFileCount(int lastFileCount) {
            this.lastFileCount = lastFileCount;
        }

        public double getLastFileSize() {
            return lastFileSize;
        }

        public void setLastFileSize(double lastFileSize) {
            this.lastFileSize = lastFileSize;
        }

        public List<Site> getSites() {
            return sites;
        }

        public List<LineEntity> getLines() {
            return lines;
        }

        public List<AreaEntity> getAreas() {
            return areas;
        }
    }

    /**
     * 上传线数据
     */
    class LineEntity {
        /**
         * Upload state for one line: lineUuid is set in stage one and reused as line_id in stage
         * two, and the two flags start false and gate stages two and three.
         */
        private String lineUuid;
        private boolean saveLineSuccess = false;
        private boolean saveLinePointSuccess = false;
        private TraceMain line;
        private List<MyOverlayItem> linePoints;
        private List<MyOverlayItem> lineMarkers;

        /**
         * Holds the line record plus the path points and markers sorted out in calcData; the lists
         * are stored as passed.
         */
        public LineEntity(TraceMain aLine, List<MyOverlayItem> aLinePoints, List<MyOverlayItem> aLineMarkers) {
            line = aLine;
            linePoints = aLinePoints;
            lineMarkers = aLineMarkers;
        }

        public String getLineUuid() {
            return lineUuid;
        }

        public void setLineUuid(String lineUuid) {
            this.lineUuid = lineUuid;
        }

        public boolean isSaveLineSuccess() {
            return saveLineSuccess;
        }

        public void setSaveLineSuccess(boolean saveLineSuccess) {
            this.saveLineSuccess = saveLineSuccess;
        }

        public boolean isSaveLinePointSuccess() {
            return saveLinePointSuccess;
        }

        public void setSaveLinePointSuccess(boolean saveLinePointSuccess) {
            this.saveLinePointSuccess = saveLinePointSuccess;
        }

        public TraceMain getLine() {
            return line;
        }

        public void setLine(TraceMain line) {
            this.line = line;
        }

        public List<MyOverlayItem> getLinePoints() {
            return linePoints;
        }

        public void setLinePoints(List<MyOverlayItem> linePoints) {
            this.linePoints = linePoints;
        }

        public List<MyOverlayItem> getLineMarkers() {
            return lineMarkers;
        }

        public void setLineMarkers(List<MyOverlayItem> lineMarkers) {
            this.lineMarkers = lineMarkers;
        }
    }

    /**
     * 上传面数据
     */
    class AreaEntity {
        /**
         * Upload state for one area, used by saveArea in the same way LineEntity is used by
         * saveLine: areaUuid links the outline points, and the two flags start false and gate the
         * later stages.
         */
        private String areaUuid;
        private boolean saveAreaSuccess = false;
        private boolean saveAreaPointSuccess = false;
        private TraceMain area;
        private List<MyOverlayItem> linePoints;
        private List<MyOverlayItem> lineMarkers;

        /**
         * Holds the area record with its outline points and markers as sorted out in calcData; the
         * lists are stored as passed.
         */
        public AreaEntity(TraceMain aArea, List<MyOverlayItem> aLinePoints, List<MyOverlayItem> aLineMarkers) {
            area = aArea;
            linePoints = aLinePoints;
            lineMarkers = aLineMarkers;
        }

        public String getAreaUuid() {
            return areaUuid;
        }

        public void setAreaUuid(String areaUuid) {
            this.areaUuid = areaUuid;
        }

        public boolean isSaveAreaSuccess() {
            return saveAreaSuccess;
        }

        public void setSaveAreaSuccess(boolean saveAreaSuccess) {
            this.saveAreaSuccess = saveAreaSuccess;
        }

        public boolean isSaveAreaPointSuccess() {
            return saveAreaPointSuccess;
        }

        public void setSaveAreaPointSuccess(boolean saveAreaPointSuccess) {
            this.saveAreaPointSuccess = saveAreaPointSuccess;
        }

        public TraceMain getArea() {
            return area;
        }

        public void setArea(TraceMain area) {
            this.area = area;
        }

        public List<MyOverlayItem> getLinePoints() {
            return linePoints;
        }

        public void setLinePoints(List<MyOverlayItem> linePoints) {
            this.linePoints = linePoints;
        }

        public List<MyOverlayItem> getLineMarkers() {
            return lineMarkers;
        }

        public void setLineMarkers(List<MyOverlayItem> lineMarkers) {
            this.lineMarkers = lineMarkers;
        }
    }
}
