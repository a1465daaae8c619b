/*
 * Shows team data on a map fragment chosen from the saved map type, in one of five modes taken
 * from the launching intent: previewing downloaded or local points, lines and areas, previewing
 * one line or area, drawing member tracks, or an inspection layer. When the fragment reports the
 * map loaded, onMapLoaded picks the data path for the mode. That path is either database reads on
 * an io thread, downloads whose progress feeds uuid batches to the handler, or a queue of member
 * ids fetched one request at a time. A main-looper handler reuses the TYPE_ constants as message
 * codes to order these steps. Marker taps fill a bottom panel whose buttons delete, move, navigate
 * or open details, writing changes to the local databases and the server.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.ClipboardManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.db_new.TeamRelation;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.DeleteDataReq;
import com.zaldalio.gpstoolbox.team.beans.GetLocusReq;
import com.zaldalio.gpstoolbox.team.beans.MemberLastLocusBody;
import com.zaldalio.gpstoolbox.team.beans.MemberLocusBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamLocusInfoBody;
import com.zaldalio.gpstoolbox.team.map.GaodeMemberLocus;
import com.zaldalio.gpstoolbox.team.map.IMemberLocus;
import com.zaldalio.gpstoolbox.team.map.OpenMemberLocus;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.views.MapView;

/**
 * 团队地图(预览数据/成员轨迹/巡检图层)
 */

public class TeamMapActivity extends BaseActivity {

    /**
     * Views are bound by ButterKnife.bind in onCreate and stay null until that call.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Opens member selection; it is visible only in TYPE_LOCUS mode, because onCreate hides it for
     * every other type.
     */
    @BindView(R.id.btn_visiable_list)
    TextView btnVisiableList;
    /**
     * Container whose content initMap replaces with the current map fragment.
     */
    @BindView(R.id.fragment1)
    RelativeLayout fragment1;
    /**
     * Bottom info panel; a marker tap shows it, and closeLayoutInfo, a confirmed delete or opening
     * point details hide it.
     */
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * These values are both the screen modes read from the "type" extra and, in mHandle, the
     * message codes of the loading steps.
     */
    public static final int TYPE_PREVIEW = 1; //预览数据
    public static final int TYPE_LOCUS = 2;//轨迹
    public static final int TYPE_INSPECTION = 3;//点检图层

    public static final int TYPE_PREVIEW_LINE = 4;//预览线
    public static final int TYPE_PREVIEW_AREA = 5;//预览面

    /**
     * Read once in onCreate, defaulting to TYPE_PREVIEW; it selects the branch taken in
     * onMapLoaded.
     */
    private int type;//1：预览,2:轨迹,3:点检,4:预览线,5:预览面
    /**
     * Current map fragment; every map call in this class goes through this field, so after initMap
     * swaps it the old fragment gets no further calls from here.
     */
    private IMapActivity fragment;
    /**
     * Database id of the line or area shown in TYPE_PREVIEW_LINE or TYPE_PREVIEW_AREA mode; 0 when
     * the extra is absent.
     */
    private int mid;
    private SharedPreferences settings;
    /**
     * Member position markers built by addMemberMarker; cleared and refilled before each
     * setMarkers call.
     */
    private List<MyOverlayItem> memberItems = new ArrayList<>();
    /**
     * Map type read from the P_MAP_TYPE preference in initMap; it decides the fragment class and
     * the conversion in getLocalLatLng.
     */
    private IMapActivity.MapType mMapType;
    private double mZoom;

    private LatLng mCenter;
    /**
     * Track drawer created in onMapLoaded only for TYPE_LOCUS; handler message TYPE_LOCUS uses it,
     * and that message follows the member selection that only this mode shows.
     */
    private IMemberLocus memberLocus;
    /**
     * Queue of member ids still to fetch; handler message TYPE_PREVIEW removes the head on each
     * pass until it is empty.
     */
    private ArrayList<Integer> memberIds = new ArrayList<>();
    /**
     * Time filter returned by SelectMemberActivity and sent with every track request; 0 if the
     * result omits it.
     */
    private long timestamp;
    private ProgressMsgDialog msgDialog;
    private int teamId;
    /**
     * Tracks gathered across the queued loadLocus calls; cleared when a new selection arrives and
     * drawn by message TYPE_LOCUS.
     */
    private List<TeamLocusInfoBody> locusInfoBodyList = new ArrayList<>();
    private boolean isShowLocus;
    /**
     * Uuids already handed to loadPreviewDataByUuid; Set.add returning false filters them out, so
     * each downloaded item is drawn once.
     */
    private Set<String> keys = new HashSet<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_map);
        ButterKnife.bind(this);
        //修改状态栏字体颜色为黑色
        setStatusBarTextBlackColor(true);
        // A missing extra falls back to the general preview mode.
        type = getIntent().getIntExtra("type", TYPE_PREVIEW);
        mid = getIntent().getIntExtra("mid", 0);
        // Team of the current session, used for track, delete, save and member-selection requests.
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        if (TYPE_LOCUS == type) {
            tvTitle.setText(R.string.work_item_locus);
        } else {
            tvTitle.setText(R.string.team_data_title);
            btnVisiableList.setVisibility(View.GONE);
        }
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        // No center is passed and notMove is false, so the branch that copies the old fragment's
        // view is skipped on first load.
        initMap(null, true, false);

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        btnVisiableList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SelectMemberActivity.class);
                intent.putExtra("teamid", teamId);
                // Request code 120 is matched in onActivityResult, where the new selection starts
                // the track queue.
                startActivityForResult(intent, 120);
            }
        });
        // Created after initMap; handler message TYPE_PREVIEW shows it while tracks load.
        msgDialog = new ProgressMsgDialog(this);
    }

    /**
     * Builds a new map fragment and places it in fragment1. With notMove true and no center, the
     * current fragment's center and zoom carry over, which keeps the view when result 104 switches
     * fragment class. Otherwise the zoom comes from the P_ZOOM_LEVEL preference, 17 when unset.
     */
    public void initMap(LatLng center, boolean isLocLast, boolean notMove) {

        double zoom = PreferenceManager.getDefaultSharedPreferences(this).getFloat("P_ZOOM_LEVEL", 17.0F);

        if (notMove && center == null) {
            // 切换地图,保持原来的中心点
            if (fragment != null) {
                center = fragment.getMapCenter();
                zoom = fragment.getZoom();
                LogUtils.i("wgg", "initMap  notMove   zoom=" + zoom + "   center=" + center.toString());
            }
        }

        mZoom = zoom;
        // The Gaode map is the default when no type was saved.
        String strType = settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
        // valueOf throws if the preference holds a name that is not a MapType constant.
        mMapType = IMapActivity.MapType.valueOf(strType);

        // Both Gaode types use the Gaode fragment; every other type, Baidu included, goes to the
        // OpenMap fragment.
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(mMapType);
        } else {
            fragment = new OpenMapFragment(mMapType);
        }

        // The fragment converts the center into its own coordinate system before its initMap
        // receives it.
        mCenter = fragment.getLocalLatLng(center);
        fragment.setActivityType(0);
        // The cast truncates the zoom, so a saved 17.8 starts the map at 17 while mZoom keeps
        // 17.8.
        fragment.initMap(true, mCenter, (int) zoom, false);

        // replace drops the previous fragment and its markers; onMapLoaded runs again when the new
        // map reports its load, redrawing data for the mode.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment1, (Fragment) fragment).commit();

        // Data loading waits for this callback because the preview and track paths need a ready
        // map view.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem mi, int isExists) {
                fragment.setButtonVisible(0, 0, View.GONE);
                onMapLoaded();
            }
        });

        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLayoutInfo();
            }
        });

        // Fills the bottom panel for the tapped marker. isExists is stored on the previous and
        // next arrows so their handlers can pass it to navigateSite.
        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem item, int isExists) {
                LogUtils.d("xxx", "marker inexe=" + isExists);
                TextView popTitle = (TextView) findViewById(R.id.popTitle);
                TextView tv_desc = (TextView) findViewById(R.id.popLocation);
                TextView popLen = (TextView) findViewById(R.id.popLen);

                TextView tv_degree = (TextView) findViewById(R.id.tv_degree);
                final ImageView imgPhoto = (ImageView) findViewById(R.id.imgPhoto);
                Button btnPopShowNavClick = (Button) findViewById(R.id.btnPopAddOrView);
                Button btnPopMove = (Button) findViewById(R.id.btnMove);
                // Move and detail start hidden and are shown again below only for editable kinds
                // of marker.
                btnPopMove.setVisibility(View.GONE);
                btnPopShowNavClick.setText("详情");
                btnPopShowNavClick.setTextColor(Color.BLACK);
                btnPopShowNavClick.setVisibility(View.GONE);
                Button btnPopDelete = (Button) findViewById(R.id.btnPopDelete);
                TextView tv_desc2 = (TextView) findViewById(R.id.tv_desc);
                final ImageView btnPopPre = (ImageView) findViewById(R.id.btnPopPre);
                final ImageView btnPopNext = (ImageView) findViewById(R.id.btnPopNext);
                btnPopNext.setTag(isExists);
                btnPopPre.setTag(isExists);

                // Markers with tempType 1, -1 or TYPE_INSPECTION get no move, detail or delete;
                // other kinds get all three, which the checks below may hide again.
                if (item.tempType == 1 || item.tempType == -1 || item.tempType == TYPE_INSPECTION) {
                    btnPopDelete.setVisibility(View.GONE);
                    btnPopShowNavClick.setVisibility(View.GONE);
                    btnPopMove.setVisibility(View.GONE);
                } else {
                    btnPopMove.setVisibility(View.VISIBLE);
                    btnPopShowNavClick.setVisibility(View.VISIBLE);
                    btnPopDelete.setVisibility(View.VISIBLE);
                }

                // getCurTeam is dereferenced without a check, so a current team must exist when a
                // marker is tapped.
                TeamInfo teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
                // Grade 3 removes delete but leaves move as set above.
                if (teamInfo.getGrade() == 3) {
                    btnPopDelete.setVisibility(View.GONE);
                }

                // Team points (tempType 2) lose move and delete when the team is not editable.
                if (item.tempType == 2 && !teamInfo.isEditable()) {
                    btnPopMove.setVisibility(View.GONE);
                    btnPopDelete.setVisibility(View.GONE);
                }

                //检查巡查不支持移动和删除
                if(3 == item.getDataType()){
                    btnPopDelete.setVisibility(View.GONE);
                    btnPopMove.setVisibility(View.GONE);
                }

                popTitle.setText(item.content);
                // 团队成员标记显示在线状态
                if (-199 == item.tempType) {
                    // For member markers (tempType -199, set in addMemberMarker) the hide field
                    // carries the status, so 1 shows the online label.
                    if (1 == item.hide) {
                        tv_desc2.setText("·在线");
                    } else {
                        tv_desc2.setText("·离线");
                    }
                } else {
                    tv_desc2.setText(item.desc);
                }
                // Location is text in lat,lng or lat,lng,alt form; a part that fails to parse
                // leaves itself and later parts at 0, so "30.5,114.2" shows altitude 0.00.
                String loc = item.getLocation();
                if (loc != null && !loc.equals("")) {
                    double alt = 0;
                    double lat = 0, lng = 0;
                    try {
                        String[] strs = loc.split(",");
                        lat = Double.parseDouble(strs[0]);
                        lng = Double.parseDouble(strs[1]);
                        if (strs.length > 2) {
                            alt = Double.parseDouble(strs[2]);
                        }
                    } catch (Exception e) {
                    }
                    // Latitude and longitude go through GPSFormatUtil; altitude is printed with
                    // two decimals.
                    tv_desc.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lng), alt));

                    // The bearing appears only when the GPS service holds a fix; without one
                    // tv_degree keeps its previous visibility.
                    Location locationGps = GpsService.location;
                    if (locationGps != null) {
                        double degree = BMapUtil.getDegree(locationGps.getLatitude(), locationGps.getLongitude(),
                                lat, lng);
                        tv_degree.setVisibility(View.VISIBLE);
                        tv_degree.setText(String.format(getString(R.string.marker_degree), degree));
                    }
                }

                if (!TextUtils.isEmpty(item.photoPath)) {
                    String imgDetail = item.photoPath.trim();
                    if (imgDetail.contains(";")) {
                        String items[] = imgDetail.split(";");
                        imgDetail = items[0];
                    }
                    if (!imgDetail.startsWith("http://")){
                        imgDetail = "http://media-bucket.example/" + imgDetail;
                    }
                    Glide.with(TeamMapActivity.this)
                            .load(imgDetail)
                            .placeholder(R.drawable.ic_img_loading)
                            .error(R.drawable.ic_picture_loadfailed) // 加载图片失败
                            .into(imgPhoto);
                } else {
                    // Clearing the tag makes the photo click handler below return at once for
                    // markers without photos.
                    imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                    imgPhoto.setTag(null);
                }

                // The raw lat/lon are converted into the map's system so the distance to the
                // fragment's main point is measured in one system; it is divided by 1000 and
                // passed to nround with 2 digits, so 1234 becomes 1.23 KM.
                item.latLng = fragment.getLocalLatLng(new LatLng(item.lat, item.lon));
                popLen.setText("距当前位置:" + StringTools.nround(DistanceUtil.getDistance(fragment.getMainPoint(), item.latLng) / 1000, 2) + " KM");
                clBottom.setVisibility(View.VISIBLE);
                // 150 dp of bottom padding keeps the map buttons above the open panel;
                // closeLayoutInfo restores 80 dp.
                fragment.setLayBtnsPadding(DensityUtil.dip2px(TeamMapActivity.this, 150));

                // Opens the image browser with every semicolon-separated path, starting at the
                // first.
                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A null tag marks a marker without a photo, as set in the no-photo branch
                        // above.
                        if (v.getTag() == null) {
                            return;
                        }
                        String imgDetail = item.photoPath.trim();
                        ArrayList<String> imgsList = new ArrayList<String>();
                        if (imgDetail.contains(";")) {
                            String items[] = imgDetail.split(";");
                            imgsList.addAll(Arrays.asList(items));
                        } else {
                            imgsList.add(imgDetail);
                        }

                        Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", imgsList);
                        intent.putExtra("position", 0);
                        intent.putExtra("closeShare", true);
                        startActivity(intent);
                    }
                });
            }
        });
    }

    /**
     * Converts a point for the current map type through the two-argument overload.
     */
    public LatLng getLocalLatLng(LatLng p) {
        return getLocalLatLng(p, mMapType);
    }

    /**
     * The transform branch tests the field mMapType, not pMapType, so when the current type is in
     * transformList GpsCorrect.transform applies whatever pMapType is given. Otherwise a Baidu
     * pMapType converts with BMapUtil, and any other type returns p unchanged. Null in gives null
     * out.
     */
    LatLng getLocalLatLng(LatLng p, IMapActivity.MapType pMapType) {
        // 如果是非偏移的地图类型，则需要转换一下
        if (p == null)
            return null;

        if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            // transform writes latitude into result[0] and longitude into result[1].
            double[] result = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, result);
            return new LatLng(result[0], result[1]);
        } else if (pMapType == IMapActivity.MapType.Baidu || pMapType == IMapActivity.MapType.BaiduSatellite) {
            return BMapUtil.convertToBaidu(p);
        }

        return p;
    }

    /**
     * 首次加载预览数据时缩放地图
     */
    private boolean previewZoom = true;

    /**
     * Runs after each map load, so it repeats after a fragment switch. Preview and inspection
     * modes first check for a cloud selection: with one, the "-1" cache is emptied and the
     * selection is downloaded or cached, and items appear batch by batch through handler message
     * TYPE_PREVIEW_LINE. Without one, local data is drawn in one pass.
     */
    private void onMapLoaded() {
        if (TYPE_PREVIEW == type||TYPE_INSPECTION == type) {
            ArrayList<CloudDataEntity> entities = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
            if(entities!=null&&entities.size()>0){
                // Reset so the first batch of the new run zooms the map.
                previewZoom = true;
                // "-1" is the team id that loadPreviewDataByUuid reads, so clearing it drops
                // cached items from an earlier selection.
                TeamDatabase.getInstance(getContext()).clearTeamDataCache("-1");//清除缓存
                if(TYPE_INSPECTION==type){
                    cacheInspectionData(entities);
                }else {
                    // Wrapping in a HashSet removes entities that are equal under
                    // CloudDataEntity's equals.
                    download(new HashSet<>(entities), true);
                }
            }else {
                loadPreviewData();
            }
        } else if (TYPE_PREVIEW_LINE == type) {
            // selectById's result is wrapped in a one-element list; the final true fills the same
            // slot that previewZoom fills in the other calls.
            Line line = TeamDatabase.getInstance(getContext()).lineDao().selectById(mid);
            fragment.setPreviewDatas(null, Arrays.asList(line), null, IMapActivity.PreviewType.TYPE_TEAM, true);
        } else if (TYPE_PREVIEW_AREA == type) {
            Area area = TeamDatabase.getInstance(getContext()).areaDao().selectById(mid);
            fragment.setPreviewDatas(null, null, Arrays.asList(area), IMapActivity.PreviewType.TYPE_TEAM, true);
        } else if (TYPE_LOCUS == type) {
            // The track drawer needs the native map view, so its class follows the fragment choice
            // in initMap and the cast must match that choice.
            if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
                memberLocus = new GaodeMemberLocus((com.amap.api.maps.MapView) fragment.getMapView(), this);
            } else {
                memberLocus = new OpenMemberLocus((MapView) fragment.getMapView(), this, mMapType);
            }
        }
    }

    /**
     * Reads points, lines and areas for one team id on an io thread and draws them on the main
     * thread. TYPE_PREVIEW reads the "-1" cache; every other mode reads the current team. Errors
     * are only logged. It also runs after returning from PointInfoActivity (1102) so edits appear.
     */
    private void loadPreviewData() {
        Observable.just(new Entity())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        String teamid = "-1";
                        if (TYPE_PREVIEW != type) {
                            teamid = String.valueOf(teamId);
                        }
                        List<Point> points = TeamDatabase.getInstance(getContext()).pointDao().selectAllByTeamid(teamid);
                        List<Line> lines = TeamDatabase.getInstance(getContext()).lineDao().selectAllByTeamid(teamid);
                        entity.setAreas(TeamDatabase.getInstance(getContext()).areaDao().selectAllByTeamid(teamid));
                        entity.setLines(lines);
                        entity.setPoints(points);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // previewZoom holds whatever the last run left; loadPreviewDataByUuid sets
                        // it false after its first batch.
                        fragment.setPreviewDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM,
                                previewZoom);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Carries query results from the io thread to the main thread in one object. The add methods
     * skip null and create their list on first use, so a list stays null when nothing was added,
     * and setPreviewDatas can receive null for any kind.
     */
    class Entity {
        private List<Point> points;
        private List<Line> lines;
        private List<Area> areas;
        private List<String> uuids;

        public List<Point> getPoints() {
            return points;
        }

        public void setPoints(List<Point> points) {
            this.points = points;
        }

        public List<Line> getLines() {
            return lines;
        }

        public void setLines(List<Line> lines) {
            this.lines = lines;
        }

        public List<Area> getAreas() {
            return areas;
        }

        public void setAreas(List<Area> areas) {
            this.areas = areas;
        }

        public List<String> getUuids() {
            return uuids;
        }

        public void setUuids(List<String> uuids) {
            this.uuids = uuids;
        }

        public void addPoint(Point point) {
            if (point == null) {
                return;
            }
            if (points == null) {
                points = new ArrayList<>();
            }
            points.add(point);
        }

        public void addLine(Line line) {
            if (line == null) {
                return;
            }
            if (lines == null) {
                lines = new ArrayList<>();
            }
            lines.add(line);
        }

        public void addArea(Area area) {
            if (area == null) {
                return;
            }
            if (areas == null) {
                areas = new ArrayList<>();
            }
            areas.add(area);
        }

        /**
         * Empties only the lists that exist; null ones stay null.
         */
        public void clear() {
            if (areas != null) {
                areas.clear();
            }
            if (points != null) {
                points.clear();
            }
            if (lines != null) {
                lines.clear();
            }
        }
    }


    /**
     * Asks for confirmation, then deletes the fragment's current marker. Team points (tempType 2)
     * are looked up by id, matched to a server record through the relation table with kind 1, and
     * deleted on the server. tempType 0 items are deleted from the DBHelper store. Other kinds,
     * and items with id 0, are only removed from the map.
     */
    public void onClickPopDelete(View v) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle("是否删除？");
        builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                MyOverlayItem item = fragment.getCurrentItem();
                if (item != null) {
                    int id = item.id;
                    if (id != 0) {
                        if (2 == item.tempType) {
                            // selectById's result is dereferenced, so the point must still exist
                            // locally.
                            Point point = TeamDatabase.getInstance(getContext()).pointDao().selectById(id);
                            TeamRelation relation = TeamDatabase.getInstance(getContext()).relationDao()
                                    .selectByUuidAndTeamid(point.getUuid(), String.valueOf(teamId), 1);
                            // Without a relation the server call is skipped, but the marker is
                            // still removed below.
                            if (relation != null) {
                                deleteData(relation.getDataid());
                            }

                        } else if (item.tempType == 0) {
                            DBHelper db = new DBHelper(getContext());
                            db.delete(id);
                            db.close();
                        }
                    }
                    // Runs for any non-null item, even when nothing was deleted from storage.
                    fragment.removeCurrent();
                    clBottom.setVisibility(View.GONE);
                }
            }
        }).setNegativeButton("取消", null);
        builder.create().show();
    }

    /**
     * The tag is the isExists value stored on the arrow at the last marker tap, or 0 if none was
     * set; this handler passes 0 as the first argument and onClickPopNextSite passes 1.
     */
    public void onClickPopPreSite(View v) {
        Integer tag = (Integer) v.getTag();
        if (tag == null) {
            tag = 0;
        }
        fragment.navigateSite(0, tag);
    }

    public void onClickPopNextSite(View v) {
        Integer tag = (Integer) v.getTag();
        if (tag == null) {
            tag = 0;
        }
        fragment.navigateSite(1, tag);
    }

    /**
     * The clicked view must be a TextView; its current text goes to the clipboard.
     */
    public void onClickPopCopy(View v) {
        TextView tvloc = (TextView) v;
        ClipboardManager cmb = (ClipboardManager) this.getSystemService(
                Context.CLIPBOARD_SERVICE);
        cmb.setText(tvloc.getText());
        Toast.makeText(this, "经纬度已复制到剪贴板", Toast.LENGTH_SHORT).show();
    }

    /**
     * Hides the panel and restores 80 dp button padding only when the panel is visible, so
     * repeated map taps change nothing more.
     */
    protected void closeLayoutInfo() {
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));
        }
    }

    /**
     * Navigation is left entirely to the fragment's startNavi.
     */
    public void onClickPopShowNavClick(View v) {
        fragment.startNavi();
    }

    /**
     * Inspection items (data type 3) open the inspection detail page. The variable userid holds
     * getCurTeamId(), the relation lookup uses kind 5, and dataid stays 0 when no relation is
     * found. Other items open PointInfoActivity with request 1102, so onActivityResult reloads the
     * preview data.
     */
    public void onClickPopViewDetail(View v) {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        if(3 == item.getDataType()){
            int userid = TeamManager.getInstance(getContext()).getCurTeamId();
            // getPointById's result is dereferenced, so the point must exist locally.
            Point point = TeamDatabase.getInstance(getContext()).getPointById(item.id);
            TeamRelation relation = TeamDatabase.getInstance(getContext()).relationDao().selectByUuidAndTeamid(point.getUuid(),String.valueOf(userid),5);
            int dataid = 0;
            if(relation!=null){
                dataid = relation.getDataid();
            }
            CommonActivity.startPageByInspectionDataDetail(getContext(),userid,dataid,point.getUuid());
        }else {
            Intent intent = new Intent(getActivity(), PointInfoActivity.class);
            intent.putExtra("id", item.id);
            intent.putExtra("type", item.tempType);
            startActivityForResult(intent, 1102);
            closeLayoutInfo();
        }

    }

    /**
     * The move button toggles between two steps, tracked by the fragment's move flag. First press:
     * the button turns into a confirm button, the map centers on the marker and the cancel button
     * appears. Second press: the item's map position is written back to its lat/lon, the panel
     * text updates, storage is written, and onClickPopMoveCancel restores the button. Any
     * exception shows a save-failed toast.
     */
    public void onClickPopMove(View vii) {
        // btnMove 事件
        Button btnMove = (Button) vii;
        try {
            MyOverlayItem item = fragment.getCurrentItem();
            if (item != null) {
                View v = findViewById(R.id.btnMoveCancel);
                if (!fragment.getIsMoveMarker()) {
                    btnMove.setText("确定");
                    Drawable drawable1 = ContextCompat.getDrawable(this, R.drawable.ic_cab_done_holo_light);
                    drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
                    btnMove.setCompoundDrawables(drawable1, null, null, null);
                    fragment.setIsMoveMarker(true);
                    // Kept so the cancel button can recenter on the starting point.
                    moveLatLng = item.latLng;
                    fragment.setCenter(moveLatLng);// 中心点设置到item的的位置
                    v.setVisibility(View.VISIBLE);
                    Toast.makeText(this, "拖动地图更改位置", Toast.LENGTH_SHORT).show();
                } else {

                    moveLatLng = item.latLng;
                    // item.latLng is in map coordinates (set with getLocalLatLng at the marker
                    // tap), so it goes through getLocalLatLngReverse before filling the raw
                    // lat/lon fields.
                    LatLng newlatlng = fragment.getLocalLatLngReverse(moveLatLng);
                    item.lat = newlatlng.latitude;
                    item.lon = newlatlng.longitude;
                    String str = item.getLocation();
                    // Only items with a positive id are persisted; others change on the map alone.
                    if (item.id > 0) {

                        TextView tv_desc = (TextView) findViewById(R.id.popLocation);
                        double alt = 0;
                        double latp = 0, lngp = 0;
                        // Same lat,lng[,alt] parsing as the marker panel; a failed part leaves
                        // zeros.
                        try {
                            String[] strs = str.split(",");
                            latp = Double.parseDouble(strs[0]);
                            lngp = Double.parseDouble(strs[1]);
                            if (strs.length > 2) {
                                alt = Double.parseDouble(strs[2]);
                            }
                        } catch (Exception e) {
                        }
                        tv_desc.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(latp), GPSFormatUtil.formatGPS(lngp), alt));
                        //更新数据库
                        if (1 != item.tempType) {
                            // tempType 1 is skipped; team points are saved locally and then
                            // uploaded, while DBHelper items get the location string as it is.
                            int id = item.id;
                            if(2==item.tempType){
                               Point point =  TeamDatabase.getInstance(getContext()).pointDao().selectById(id);
                               if(point!=null){
                                   // Coordinates are rounded to MainFrmtActivity.P_DATA_ACCURACY
                                   // digits before saving; the upload reads the saved point, so
                                   // both stores get the same values.
                                   point.setLat(StringTools.nround(latp, MainFrmtActivity.P_DATA_ACCURACY));
                                   point.setLon(StringTools.nround(lngp, MainFrmtActivity.P_DATA_ACCURACY));
                                   point.setAlt(alt);
                                   TeamDatabase.getInstance(getContext()).savePointByUuid(point);
                                   updatePoint(point);
                               }
                            } else if (item.tempType == 0) {
                                DBHelper db = new DBHelper(getContext());
                                db.updateLoc(str, id);
                                db.close();
                            }
                        }
                    }
                    // Resets the button and move mode; moveLatLng is now item.latLng, so the map
                    // stays on the new spot.
                    onClickPopMoveCancel(null);
                }
            }
        } catch (Exception ex) {
            Toast.makeText(getContext(), "抱歉，数据保存失败！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Marker position at the start of a move or at confirmation; onClickPopMoveCancel recenters on
     * it and then clears it.
     */
    private LatLng moveLatLng;

    /**
     * Called by the cancel button and after a confirmed move. Restores the button label and icon,
     * hides cancel, ends move mode, and passes moveLatLng to setCenter and setCurrentPosition
     * before clearing it.
     */
    public void onClickPopMoveCancel(View v) {
        Button btnmv = (Button) this.findViewById(R.id.btnMove);
        btnmv.setText("移动");
        Drawable drawable1 = ContextCompat.getDrawable(getContext(), R.drawable.ic_move);
        drawable1.setBounds(0, 0, drawable1.getMinimumWidth(), drawable1.getMinimumHeight());
        btnmv.setCompoundDrawables(drawable1, null, null, null);
        findViewById(R.id.btnMoveCancel).setVisibility(View.GONE);
        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    /**
     * 页面返回结果
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results are handled. 104 carries a new map type in P_MAP_TYPE: a type that needs
        // another fragment class rebuilds the map keeping center and zoom, and otherwise the
        // fragment changes type in place. 120 replaces the member queue and starts fetching
        // tracks. 1102 reloads preview data.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 104:
                    // 切换地图样式
                    IMapActivity.MapType nowMapType = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
                    LogUtils.d("xxx", "-------nowMapType---->" + nowMapType.name());
                    if (fragment.isChangeFragment(nowMapType)) {
                        // 需要切换fragment
                        initMap(null, false, true);
                    } else {
                        fragment.changeMapType(data);
                    }

                    break;
                case 120:
                    if (null != data) {
                        // The result must include ids, since addAll needs a non-null list.
                        ArrayList<Integer> ids = data.getIntegerArrayListExtra("ids");
                        memberIds.clear();
                        memberIds.addAll(ids);
                        // Cleared first so tracks from an earlier selection are not drawn again.
                        locusInfoBodyList.clear();
                        timestamp = data.getLongExtra("timestamp", 0);
                        // Message TYPE_PREVIEW starts the one-at-a-time fetch loop in mHandle.
                        mHandle.sendEmptyMessage(TYPE_PREVIEW);
                    }
                    break;
                case 1102:
                    //查看数据信息返回，更新数据
                    loadPreviewData();
                    break;
            }
        }

    }

    /**
     * Uploads a moved team point to the server from the saved local record. An empty name is sent
     * as a single space, and a time that fails DateUtils.checkFullTime is replaced by the current
     * date. The request runs synchronously on an io thread; success is only logged and failures
     * are dropped, so the local save stands either way.
     */
    private void updatePoint(final Point point) {
        SaveTeamPointReq req = new SaveTeamPointReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUuid(point.getUuid());
        req.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
        req.setFolder_id(point.getFolderUuid());
        req.setVisible(1);
        if (DateUtils.checkFullTime(point.getTime())) {
            req.setTime(point.getTime());
        } else {
            req.setTime(DateUtils.getDateEN());
        }
        req.setLat(point.getLat());
        req.setLon(point.getLon());
        req.setAlt(point.getAlt());
        req.setDesc(point.getDesc());
        req.setDesc2(point.getDesc2());
        req.setDesc3(point.getDesc3());
        req.setAccuracy(point.getAccuracy());
        req.setSateliteCount(point.getSateliteCount());
        req.setFavorite(point.isFavorite() ? 1 : 0);
        req.setMarkerStyle(point.getMarkerStyle());
        // The current team id goes into group_id as text.
        req.setGroup_id(String.valueOf(teamId));

        Observable.just(req)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SaveTeamPointReq>() {
                    @Override
                    public void accept(SaveTeamPointReq req) throws Exception {
                        RequestBody body = req.buildHttpBody();
                        BaseRespBody<DataIdBody> respBody = (BaseRespBody) HttpServiceManager.getInstance()
                                .getGpsToolServer().saveTeamPointSync(body).execute().body();
                        if (respBody != null && respBody.getCode() == 200) {
                            Log.d("wgg","----更新成功----");
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveTeamPointReq>() {
                    @Override
                    public void accept(SaveTeamPointReq req) throws Exception {
                    }
                },new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {

                    }
                },new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }


    /**
     * Fetches one member's tracks for the chosen timestamp. On the io thread every returned body
     * with at least one track point is appended to locusInfoBodyList. Completion and error both
     * post TYPE_PREVIEW, so the next queued member is fetched only after this request ends, and a
     * failed member is skipped and does not stop the loop.
     */
    private void loadLocus(final int id) {
        GetLocusReq req = new GetLocusReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(teamId);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setTimestamp(timestamp + "");
        req.setUid(id);
        HttpServiceManager.getInstance().getGpsToolServer().getTeamMemberLocus(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<List<TeamLocusInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TeamLocusInfoBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody != null && listBaseRespBody.getCode() == 200) {
                            if (listBaseRespBody.getData() != null && listBaseRespBody.getData().size() > 0) {
                                for (TeamLocusInfoBody body : listBaseRespBody.getData()) {
                                    if (body.getLocus() != null && body.getLocus().size() > 0) {
                                        locusInfoBodyList.add(body);
                                    }
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<TeamLocusInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TeamLocusInfoBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody != null && listBaseRespBody.getCode() == 200 && listBaseRespBody.getData() != null) {
                            listBaseRespBody.getData().size();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mHandle.sendEmptyMessage(TYPE_PREVIEW);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mHandle.sendEmptyMessage(TYPE_PREVIEW);
                    }
                });
    }


    /**
     * 消息：1 逐个加载成员轨迹，2 显示轨迹，3 刷新成员最新位置，4 显示已下载数据
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // TYPE_PREVIEW: show the progress dialog once, then fetch the next queued member, or
            // move on to drawing when the queue is empty. With ids [7, 9] this runs three times:
            // loadLocus(7), loadLocus(9), then TYPE_LOCUS.
            if (TYPE_PREVIEW == msg.what) {
                if (!msgDialog.isShow()) {
                    msgDialog.show("正在加载轨迹数据...");
                }
                if (memberIds.size() > 0) {
                    int id = memberIds.remove(0);
                    LogUtils.d("wgg", "-locus id->" + id);
                    loadLocus(id);
                } else {
                    mHandle.sendEmptyMessage(TYPE_LOCUS);
                }
            } else if (TYPE_LOCUS == msg.what) {
                // Old tracks and member markers (tempType -199) are cleared first, so an empty
                // result leaves the map without them.
                msgDialog.cancel();
                memberLocus.delete();
                fragment.removeMarkers(-199);
                memberItems.clear();
                if (locusInfoBodyList.size() == 0) {
                    return;
                }
                for (TeamLocusInfoBody body : locusInfoBodyList) {
                    final List<MemberLocusBody> locus = body.getLocus();
                    // Sorts newest first by subtracting timestamps: compare(100, 200) returns 100,
                    // which places 200 first, so get(0) is the latest point and becomes the member
                    // marker.
                    Collections.sort(locus, new Comparator<MemberLocusBody>() {
                        @Override
                        public int compare(MemberLocusBody o1, MemberLocusBody o2) {
                            return (int) (o2.getTimestamp() - o1.getTimestamp());
                        }
                    });
                    // loadLocus kept only bodies with a non-empty locus, so get(0) exists.
                    addMemberMarker(body.getUser_id(), body.getStatus(), body.getName(), body.getLocus().get(0));
                    memberLocus.addLinePoint(locus, body.getUser_id(), body.getName(), body.getStatus());
                }
                if (memberItems.size() > 0) {
                    fragment.showMarkersName(true);
                    fragment.setMarkers(memberItems, 0, false);
                }
            } else if (TYPE_INSPECTION == msg.what) {
                // TYPE_INSPECTION: poll the members' latest positions; loadLastLocus schedules the
                // next poll itself.
                loadLastLocus();
            } else if (TYPE_PREVIEW_LINE == msg.what) {

                // TYPE_PREVIEW_LINE: take keys from the latest success list that were not drawn
                // before, load them, and check again in 1.5 s. A pass with no new keys schedules
                // nothing, and a later progress callback starts the loop again. The catch keeps a
                // failure while walking keyList, such as a null list, inside the handler.
                List<String> list = new ArrayList<>();
                try {
                    for (String key : keyList) {
                        if (keys.add(key)) {
                            list.add(key);
                        }
                    }
                } catch (Exception e) {

                }
                if (list.size() > 0) {
                    loadPreviewDataByUuid(list);
                    // Removing first leaves a single pending check.
                    mHandle.removeMessages(TYPE_PREVIEW_LINE);
                    mHandle.sendEmptyMessageDelayed(TYPE_PREVIEW_LINE,1500);
                }
            }
        }
    };

    /**
     * Builds a member marker from a track point whose lat, lon and alt are text. tempType -199
     * marks it for removeMarkers(-199) and for the online label in the panel; status goes into
     * hide, and status 1 picks the online style and label. A missing or unparsable value makes the
     * catch skip that member.
     */
    private void addMemberMarker(int id, int status, String name, MemberLocusBody info) {

        try {
            double lat = Double.parseDouble(info.getLat());
            double lon = Double.parseDouble(info.getLon());
            double alt = Double.parseDouble(info.getAlt());
            final MyOverlayItem item = new MyOverlayItem();
            item.lat = lat;
            item.lon = lon;
            item.alt = alt;
            item.id = id;
            item.content = name;
            item.tempType = -199;
            item.hide = status;
            //1在线
            if (1 == status) {
                item.markerStyle = 378;
                item.desc = "·在线";
            } else {
                item.markerStyle = 379;
                item.desc = "·离线";
            }
            memberItems.add(item);
        } catch (NumberFormatException e) {
        } catch (NullPointerException e) {
        }
    }

    /**
     * Fetches each member's latest position for the team and redraws member markers on the main
     * thread. An empty or failed response leaves the current markers in place. After a successful
     * completion the next poll is posted 30 s later (1000 * 30 ms); an error ends the stream
     * without onComplete, so no further poll is queued.
     */
    private void loadLastLocus() {
        TeamIdReq req = new TeamIdReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(teamId);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        HttpServiceManager.getInstance().getGpsToolServer().getTeamMemberLastLocus(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberLastLocusBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberLastLocusBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody != null && listBaseRespBody.getCode() == 200 && listBaseRespBody.getData() != null) {
                            if (listBaseRespBody.getData().size() > 0) {
                                fragment.removeMarkers(-199);
                                memberItems.clear();
                                for (MemberLastLocusBody info : listBaseRespBody.getData()) {
                                    // Members without a position are skipped.
                                    if (info.getLocus() != null)
                                        addMemberMarker(info.getUser_id(), info.getStatus(), info.getName(), info.getLocus());
                                }
                                if (memberItems.size() > 0) {
                                    fragment.showMarkersName(true);
                                    fragment.setMarkers(memberItems, 0, false);
                                }
                            }

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        mHandle.sendEmptyMessageDelayed(TYPE_INSPECTION, 1000 * 30);
                    }
                });
    }

    /**
     * Latest list from getSuccessKeys, replaced on each progress callback and read by handler
     * message TYPE_PREVIEW_LINE.
     */
    private List<String> keyList;

    /**
     * 下载选中的数据
     * @param set
     */
    private void download(Set<CloudDataEntity> set, final boolean isCache) {

        // Downloads the selected entities for the current team; a null or empty set does nothing.
        // Success keys are cleared first so only this run's keys are drawn. Each progress callback
        // hands the current key list to the handler, posting TYPE_PREVIEW_LINE only when none is
        // pending so callbacks do not flood the queue.
        if (set == null || set.size() == 0) {
            return;
        }
        DownloadTeamManager.getInstance(getContext()).clearSuccessKeys();
        DownloadTeamManager.getInstance(getContext())
                .download(set, TeamManager.getInstance(getContext()).getCurTeamId(), isCache, false,
                        0, new DownloadTeamManager.OnDownloadListener() {
                    // Counts progress callbacks for the finish log.
                    int n;

                    @Override
                    public void onError(String msg) {
                        LogUtils.e("wgg",msg);
                    }

                    @Override
                    public void onFinish() {
                        // Finishing clears the helper's pre-export data and logs how many progress
                        // callbacks arrived.
                        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                        LogUtils.e("wgg","--共叠加数据项-->"+n);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress() {
                        n++;
                        List<String> successKeys = DownloadTeamManager.getInstance(getContext()).getSuccessKeys();
                        if(successKeys!=null&&successKeys.size()>0){
                            keyList = successKeys;
                            if(!mHandle.hasMessages(TYPE_PREVIEW_LINE)){
                                mHandle.sendEmptyMessage(TYPE_PREVIEW_LINE);
                            }
                        }
                    }

                    @Override
                    public void onProgressFailed() {

                    }
                });

    }

    private void loadPreviewDataByUuid(List<String> uuids) {
            // For each uuid, looks up a point, a line and an area in the "-1" cache on an io
            // thread; lookups that find nothing return null, which the Entity add methods drop.
            // The batch is then drawn on the main thread.
            Entity entity = new Entity();
            entity.setUuids(uuids);
        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        for (String uuid : entity.getUuids()) {
                            Point point = TeamDatabase.getInstance(getContext()).pointDao().selectByUuidAndTeamid(uuid, "-1");
                            Line line = TeamDatabase.getInstance(getContext()).lineDao().selectByUuidAndTeamid(uuid, "-1");
                            entity.addArea(TeamDatabase.getInstance(getContext()).areaDao().selectByUuidAndTeamid(uuid, "-1"));
                            entity.addLine(line);
                            entity.addPoint(point);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        fragment.setPreviewDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM,
                                previewZoom);
                        // After the first batch zooms, later batches add items without moving the
                        // view.
                        if(previewZoom){
                            previewZoom = false;
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Same flow as download, for inspection-layer entities: clears success keys, caches the list
     * through DownloadTeamManager.cacheInspectionData for the current team, and feeds progress
     * keys to handler message TYPE_PREVIEW_LINE.
     */
    private void cacheInspectionData(ArrayList<CloudDataEntity> data) {
        if (data == null || data.size() == 0) {
            return;
        }
        DownloadTeamManager.getInstance(getContext()).clearSuccessKeys();
        DownloadTeamManager.getInstance(getContext())
                .cacheInspectionData(data,
                        false, TeamManager.getInstance(getContext()).getCurTeamId(), new DownloadTeamManager.OnDownloadListener() {
                    int n;

                    @Override
                    public void onError(String msg) {
                       LogUtils.e("wgg",msg);
                    }

                    @Override
                    public void onFinish() {
                        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                        LogUtils.e("wgg","--共叠加数据项-->"+n);
                    }

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress() {
                        n++;
                        List<String> successKeys = DownloadTeamManager.getInstance(getContext()).getSuccessKeys();
                        if(successKeys!=null&&successKeys.size()>0){
                            LogUtils.i("wgg","-key->"+successKeys.toString());
                            keyList = successKeys;
                            if(!mHandle.hasMessages(TYPE_PREVIEW_LINE)){
                                mHandle.sendEmptyMessage(TYPE_PREVIEW_LINE);
                            }
                        }
                    }

                    @Override
                    public void onProgressFailed() {

                    }
                });
    }
    /**
     * Deletes a team data record on the server by its group data id; the response and any error
     * are ignored, and no local rows are touched here.
     */
    private void deleteData(int dataid) {
        DeleteDataReq req = new DeleteDataReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(teamId);
        req.setGroup_data_id(dataid);
        HttpServiceManager.getInstance().getGpsToolServer().deleteTeamData(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {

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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops DownloadTeamManager and drops every pending handler message, so no polling, track
        // step or batch load is started for the destroyed activity.
        DownloadTeamManager.getInstance(getContext()).quit();
        if (mHandle != null) {
            mHandle.removeMessages(TYPE_PREVIEW);
            mHandle.removeMessages(TYPE_LOCUS);
            mHandle.removeMessages(TYPE_INSPECTION);
            mHandle.removeMessages(TYPE_PREVIEW_LINE);
        }
    }
}
