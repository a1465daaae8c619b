/*
 * Shows the current team's data on a map: a map engine fragment picked from the stored map type
 * goes into a child container, and once it reports loaded, cached team data and the user's visible
 * local data are read on IO threads and drawn on the main thread. Tapping a marker fills a bottom
 * panel from which the user can step between markers, open details, navigate, delete or drag-move
 * it. Changes are written locally and, for team points, sent to the server. Filter and search
 * results start a team download whose finished items a main-thread Handler adds in batches.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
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
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.amap.api.services.core.AMapException;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItemV2;
import com.amap.api.services.poisearch.PoiResultV2;
import com.amap.api.services.poisearch.PoiSearchV2;
import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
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
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.DeleteDataReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.map.GaodeMemberLocus;
import com.zaldalio.gpstoolbox.team.map.IMemberLocus;
import com.zaldalio.gpstoolbox.team.map.OpenMemberLocus;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.PopWindowSearchInput;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.apache.commons.lang3.ArrayUtils;
import org.osmdroid.views.MapView;

/**
 * Every map call goes through the field fragment, which initMap replaces whenever the engine
 * changes, so its listeners are attached again on each replacement rather than once.
 */
public class TeamMapFragment extends BaseFragment {

    /**
     * Views of the marker panel (clBottom) and the top bar, injected by ButterKnife.bind in
     * onCreateView; they are null before that call, so no listener or loader may touch them
     * earlier.
     */
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.btnPopPre)
    ImageView btnPopPre;
    @BindView(R.id.popTitle)
    TextView popTitle;
    @BindView(R.id.popLocation)
    TextView popLocation;
    @BindView(R.id.popLen)
    TextView popLen;
    @BindView(R.id.btnPopNext)
    ImageView btnPopNext;
    @BindView(R.id.btnPopDelete)
    Button btnPopDelete;
    @BindView(R.id.btnMove)
    Button btnMove;
    @BindView(R.id.btnMoveCancel)
    Button btnMoveCancel;
    @BindView(R.id.btnPopAddOrView)
    Button btnDetail;
    @BindView(R.id.btnNavi)
    Button btnNavi;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.btn_visiable_list)
    TextView btnVisiableList;
    @BindView(R.id.btn_data)
    TextView btnData;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.btnCancelSearch)
    ImageButton btnCancelSearch;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.btnSearch)
    Button btnSearch;
    @BindView(R.id.rlayoutTop)
    ConstraintLayout rlayoutTop;
    @BindView(R.id.fragment1)
    RelativeLayout fragment1;

    /**
     * Read from the host activity's intent extra "type", with 1 when the extra is absent.
     */
    private int type;
    private SharedPreferences settings;
    private Context mContext;
    private IMapActivity.MapType mMapType;
    /**
     * Current team id from TeamManager; every team query and server request here passes it, turned
     * into a String for the database lookups.
     */
    private int teamid;
    /**
     * Map center already converted for the current engine by that engine's getLocalLatLng;
     * loadLocalData recenters on it only when it is not null.
     */
    private LatLng mCenter;
    /**
     * Zoom chosen when the engine was created: the stored P_ZOOM_LEVEL preference, or the old
     * engine's zoom when the view is kept.
     */
    private double mZoom;
    /**
     * Current team; a grade of 3 hides the delete button in the marker panel.
     */
    private TeamInfo teamInfo;
    /**
     * Gates creation of the member track overlay in onMapLoaded; while false, onMapLoaded returns
     * right after starting the data loads.
     */
    private boolean isShowLocus;
    /**
     * Latest successful download keys handed over by the download listener; the Handler reads it
     * on the main thread and shows only keys it has not seen yet.
     */
    private List<String> keyList;

    /**
     * Active map engine; the panel buttons, the search and the loaders all act on whichever engine
     * is current.
     */
    private IMapActivity fragment;

    /**
     * Keeps the Context for preference, Glide, database and toast calls made later from callbacks.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    /**
     * Views are bound before initView because it attaches listeners to them, and teamid is read
     * first so the loaders started once the map loads have it. The layout is inflated with a null
     * parent, so container supplies no layout params for its root.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_map, null);
        ButterKnife.bind(this, view);

        type = getLifecycleActivity().getIntent().getIntExtra("type", 1);
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();

        initView();
        initSearch();
        return view;
    }

    /**
     * Sets up the screen once: reads the team and settings, moves the top bar below the status
     * bar, creates the first map engine and attaches click handlers. Each handler first drops
     * repeat taps through UIUtils.isDoubleClick.
     */
    private void initView() {
        teamInfo = TeamManager.getInstance(getContext()).getCurTeam();

        // settings must be assigned before initMap, which reads P_MAP_TYPE from it; moving this
        // below initMap would throw a NullPointerException there.
        settings = PreferenceManager.getDefaultSharedPreferences(mContext);

        // Top padding equal to the status bar height keeps the bar's content out from under the
        // system status bar.
        float statuHeight = UIUtils.getStatusBarHeight(getContext());
        rlayoutTop.setPadding(0, (int) statuHeight, 0, 0);

        // First engine: no given point, and notMoveMap false, so the stored zoom is used rather
        // than an old engine's view.
        initMap(null, true, false);


        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getLifecycleActivity().finish();
            }
        });
        // The filter and data-list screens are both gated by the team pay check; the filter result
        // comes back as request code 1101, which reloads the map and downloads the chosen items.
        btnVisiableList.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }

                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                } else {
                    Intent intent = new Intent(getLifecycleActivity(), DataFilterActivity.class);
                    startActivityForResult(intent, 1101);
                }
            }
        });
        btnData.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }

                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                } else {
                    CommonActivity.startPageByTeamDataList(getContext());
                }
            }
        });
        // Navigation is started by the map engine, then the panel is hidden.
        btnNavi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                fragment.startNavi();
                closeLayoutInfo();
            }
        });
        btnPopDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                deletePoint();
            }
        });
        btnMove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                onClickPopMove();
            }
        });
        btnMoveCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                onClickPopMoveCancel();
            }
        });
        // Opens the detail screen with the marker's id and tempType; a RESULT_OK return under code
        // 1102 reloads the team preview so edits appear.
        btnDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                MyOverlayItem item = fragment.getCurrentItem();
                if (null == item) {
                    return;
                }

                Intent intent = new Intent(getLifecycleActivity(), PointInfoActivity.class);
                intent.putExtra("id", item.id);
                intent.putExtra("type", item.tempType);
                startActivityForResult(intent, 1102);
                closeLayoutInfo();
            }
        });
        // Both arrows rely on the marker index that the marker click handler stored in their tags.
        btnPopPre.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                onClickPopPreSite();
            }
        });
        btnPopNext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                onClickPopNextSite();
            }
        });
        // Opens the team data search screen; its selection comes back under request code 1103 and
        // is downloaded.
        btnSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                Intent intent = new Intent(getLifecycleActivity(), SearchTeamDataActivity.class);
                intent.putExtra("type", 1);
                startActivityForResult(intent, 1103);
            }
        });
        // This button and the close icon below both call removeMarkers with -1; only the close
        // icon also resets the search label and hides itself.
        btnCancelSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                fragment.removeMarkers(-1);
                hindkey();
            }
        });
        // Tapping the search label opens the input popup; a non-empty entry is then searched by
        // searchLocation.
        tvSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                showSearch();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                fragment.removeMarkers(-1);
                tvSearch.setText(R.string.search);
                ivClose.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Position of the marker while it is being moved.
     */
    private LatLng moveLatLng;

    /**
     * Builds a new map engine fragment and puts it into the fragment1 container in place of the
     * old one. Order matters: zoom and center are read from the old engine before this.fragment is
     * overwritten, and listeners go on the new engine after commit, which only schedules the
     * transaction. Called by initView, and by onActivityResult with notMoveMap true when the
     * engine must change.
     */
    public void initMap(
            LatLng p,
            boolean isLocLast,
            boolean notMoveMap) {

        // Default zoom is the saved P_ZOOM_LEVEL preference, or 17 when none is stored.
        double nowzoom = PreferenceManager
                .getDefaultSharedPreferences(mContext).getFloat("P_ZOOM_LEVEL", 17);
        if (notMoveMap && null == p) {
            // keep the current view when the map is recreated
            if (fragment != null) {
                p = fragment.getMapCenter();
                nowzoom = fragment.getZoom();
                LogUtils.i("wgg", "initMap  notMove   zoom=" + nowzoom + "   center=" + p.toString());
            }
        }
        mZoom = nowzoom;
        // The stored type name picks the engine, GaodeMap by default; a stored name that matches
        // no MapType makes valueOf throw IllegalArgumentException.
        mMapType = IMapActivity.MapType.valueOf(settings.getString("P_MAP_TYPE",
                IMapActivity.MapType.GaodeMap.name()));
        // Both Gaode types use the AMap engine and every other type the engine whose map view
        // onMapLoaded treats as an osmdroid MapView. Example: GaodeSatellite gives a
        // GaodeMapFragment, any non-Gaode type an OpenMapFragment.
        if (mMapType == IMapActivity.MapType.GaodeMap ||
                mMapType == IMapActivity.MapType.GaodeSatellite) {
            this.fragment = new GaodeMapFragment(mMapType);
        } else {
            this.fragment = new OpenMapFragment(mMapType);
        }

        // The new engine converts the given point itself, so the center is in the coordinate
        // system of the engine that will draw it.
        mCenter = this.fragment.getLocalLatLng(p);


        this.fragment.setActivityType(0);
        // initMap takes an int zoom, so a kept zoom of 16.7 starts the engine at 16, while mZoom
        // keeps 16.7 for the later setCenter in loadLocalData.
        this.fragment.initMap(true, mCenter, (int) nowzoom, false);

        // replace keeps a single engine in the container; the new engine's map view exists only
        // once this transaction has run.
        getChildFragmentManager()
                .beginTransaction()
                .replace(R.id.fragment1, (Fragment) fragment)
                .commit();

        // Each engine load clears and reloads all overlays through onMapLoaded, so a replaced
        // engine shows the same data again.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem item, int inexe) {
                fragment.setButtonVisible(0, 0, 8);

                onMapLoaded();
            }
        });
        // A tap on empty map hides the marker panel and calls the keyboard hook.
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                closeLayoutInfo();
                hindkey();
            }
        });
        // Fills the bottom panel for the tapped marker; inexe is the marker's index. Markers of
        // tempType 1, -1 (POI search results) and 3 get no move, detail or delete buttons. Name,
        // description, location, bearing, distance and photo are filled in, then the panel is
        // shown and the map buttons are raised by 150dp.
        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem item, int inexe) {
                LogUtils.d("xxx", "marker inexe=" + inexe);

                if (item.tempType != 1 && item.tempType != -1 && item.tempType != 3) {
                    btnMove.setVisibility(View.VISIBLE);
                    btnDetail.setVisibility(View.VISIBLE);
                    btnPopDelete.setVisibility(View.VISIBLE);
                    btnDetail.setText("\u8be6\u60c5");
                    btnDetail.setTextColor(Color.BLACK);
                } else {
                    btnMove.setVisibility(View.GONE);
                    btnDetail.setVisibility(View.GONE);
                    btnPopDelete.setVisibility(View.GONE);
                }

                // Grade 3 hides delete even for editable markers; move and detail stay visible.
                if (teamInfo.getGrade() == 3) {
                    btnPopDelete.setVisibility(View.GONE);
                }

                // The index is stored on both arrows so either can step onward from this marker.
                btnPopNext.setTag(inexe);
                btnPopPre.setTag(inexe);

                popTitle.setText(item.content);
                // team member marker: hide == 1 means online
                if (-199 == item.tempType) {
                    if (1 == item.hide) {
                        tvDesc.setText("\u00b7\u5728\u7ebf");
                    } else {
                        tvDesc.setText("\u00b7\u79bb\u7ebf");
                    }
                } else {
                    tvDesc.setText(item.desc);
                }
                // The location string is "lat,lon" with an optional altitude: "30.5,114.2,12"
                // gives lat 30.5, lon 114.2, alt 12, shown as 12.00. Without a comma loc[1] throws
                // and lon stays 0; a bad latitude leaves all three at 0.
                double lat = 0.0, lon = 0.0;
                double alt = 0.0;
                String strLoc = item.getLocation();
                if ((strLoc != null) && (!strLoc.equals(""))) {
                    try {
                        String[] loc = strLoc.split(",");
                        lat = Double.parseDouble(loc[0]);
                        // a bad longitude or altitude keeps the values parsed before it
                        try {
                            lon = Double.parseDouble(loc[1]);
                            if (loc.length > 2) {
                                alt = Double.parseDouble(loc[2]);
                            }
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        lat = 0.0;
                    }

                    // Latitude and longitude are formatted by GPSFormatUtil.formatGPS; altitude is
                    // printed with two decimals.
                    final String location = String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon), alt);
                    popLocation.setText(location);

                    // The bearing needs a last fix held by GpsService; without one, tvDegree keeps
                    // whatever visibility and text it had from an earlier marker.
                    Location location1 = GpsService.location;
                    if (location1 != null) {
                        double angle = BMapUtil.getDegree(location1.getLatitude(), location1.getLongitude(), lat, lon);
                        tvDegree.setVisibility(View.VISIBLE);
                        tvDegree.setText(String.format(getString(R.string.marker_degree), angle));
                    }
                }

                if (TextUtils.isEmpty(item.photoPath)) {
                    imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                } else {
                    String imgUrl = item.photoPath.trim();
                    if (imgUrl.contains(";")) {
                        imgUrl = imgUrl.split(";")[0];
                    }

                    String imgPath = FileTools.getSiteImgPath(imgUrl);
                    if (TextUtils.isEmpty(imgPath)) {
                        // no local copy, load from the server
                        if (!imgUrl.startsWith("http://")) {
                            imgUrl = "http://images.example/" + imgUrl;
                        }
                    } else {
                        imgUrl = imgPath;
                    }


                    Glide.with(mContext)
                            .load(imgUrl)
                            .placeholder(R.drawable.ic_img_loading)
                            .error(R.drawable.ic_picture_loadfailed)
                            .into(imgPhoto);
                }
                // item.latLng is rebuilt from the stored lat/lon converted for the current engine,
                // so the distance is measured in the same system as the engine's main point;
                // onClickPopMove later starts from this value.
                item.latLng = getLocalLatLng(new LatLng(item.lat, item.lon));
                // The distance is divided by 1000 and passed to nround with 2 before it is shown
                // with the KM suffix.
                double len = DistanceUtil.getDistance(fragment.getMainPoint(), item.latLng);
                len = StringTools.nround(len / 1000, 2);
                popLen.setText("\u8ddd\u5f53\u524d\u4f4d\u7f6e:" + len + " KM");
                clBottom.setVisibility(View.VISIBLE);

                fragment.setLayBtnsPadding(DensityUtil.dip2px(mContext, 150));
                // The photo tap opens every path of photoPath in the image browser, starting at
                // the first: "a.jpg;b.jpg" gives a list of two. The listener is replaced on each
                // marker tap, so it refers to the most recently tapped item.
                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UIUtils.isDoubleClick()) {
                            return;
                        }
                        if (TextUtils.isEmpty(item.photoPath)) {
                            return;
                        }
                        String imgUrl = item.photoPath.trim();

                        List<String> images = new ArrayList<>();
                        if (imgUrl.contains(";")) {
                            images.addAll(Arrays.asList(imgUrl.split(";")));
                        } else {
                            images.add(imgUrl);
                        }

                        Intent intent = new Intent(mContext, ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", (ArrayList<String>) images);
                        intent.putExtra("position", 0);
                        intent.putExtra("closeShare", true);
                        startActivity(intent);
                    }
                });
            }
        });
    }


    /**
     * Member track overlay built in onMapLoaded for the engine in use; it is only created when
     * isShowLocus is true.
     */
    private IMemberLocus memberLocus;

    /**
     * The marker panel is closed when the screen pauses, so a return to the screen starts with it
     * hidden.
     */
    @Override
    public void onPause() {
        super.onPause();
        closeLayoutInfo();
    }

    /**
     * Converts a point for the map type currently held in mMapType.
     */
    public LatLng getLocalLatLng(LatLng p) {
        return getLocalLatLng(p, mMapType);
    }

    /**
     * Returns null for a null point. Types listed in IMapActivity.transformList go through
     * GpsCorrect.transform, the two Baidu types through BMapUtil.convertToBaidu, and any other
     * type gets the same point object back.
     */
    LatLng getLocalLatLng(LatLng p, IMapActivity.MapType mapType) {
        if (null == p) {
            return null;
        }
        if (ArrayUtils.contains(IMapActivity.transformList, mMapType)) {
            double[] locs = new double[2];
            GpsCorrect.transform(p.latitude, p.longitude, locs);
            return new LatLng(locs[0], locs[1]);
        } else if (mapType == IMapActivity.MapType.Baidu || mapType == IMapActivity.MapType.BaiduSatellite) {
            return BMapUtil.convertToBaidu(p);
        } else {
            return p;
        }
    }

    /**
     * Only hides the search button.
     */
    public void onClickShowLocation() {
        btnSearch.setVisibility(View.GONE);
    }


    /**
     * Runs on every engine load and again after the filter screen returns. clearDatas comes first
     * so reloads do not stack overlays; the team preview and the local data then load on IO
     * threads and each is drawn when its load finishes.
     */
    private void onMapLoaded() {
        LogUtils.i("wgg", "---onMapLoaded--");

        fragment.clearDatas();
        loadPreviewData();
        loadLocalData();

        if (!isShowLocus) {
            return;
        }

        if (mMapType == IMapActivity.MapType.GaodeMap ||
                mMapType == IMapActivity.MapType.GaodeSatellite) {
            // The track overlay needs the engine's concrete map view, an AMap MapView or an
            // osmdroid MapView, plus the host, so mContext must be an Activity here.
            memberLocus = new GaodeMemberLocus((com.amap.api.maps.MapView) fragment.getMapView(), ((Activity) mContext));
        } else {
            memberLocus = new OpenMemberLocus((MapView) fragment.getMapView(), ((Activity) mContext), mMapType);
        }
    }

    /**
     * Shows all cached data of the current team as preview overlays.
     */
    private void loadPreviewData() {

        // One Entity travels through the chain: doOnNext fills it on an IO thread and the
        // subscriber reads it on the main thread. A failure is logged with Log.wtf and nothing is
        // drawn; completion does nothing.
        Observable.just(new Entity()).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // All three queries key on the team id as a String.
                        List<Point> points = TeamDatabase.getInstance(mContext).pointDao().selectAllByTeamid(String.valueOf(teamid));
                        List<Line> lines = TeamDatabase.getInstance(mContext).lineDao().selectAllByTeamid(String.valueOf(teamid));
                        List<Area> areas = TeamDatabase.getInstance(mContext).areaDao().selectAllByTeamid(String.valueOf(teamid));

                        entity.setAreas(areas);
                        entity.setLines(lines);
                        entity.setPoints(points);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                               @Override
                               public void accept(Entity entity) throws Exception {

                                   // zoom false draws the preview without moving the camera to it.
                                   fragment.setPreviewDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM, false);
                               }
                           }
                        , new Consumer<Throwable>() {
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
     * Set before a download starts and cleared by the Handler after the first batch, so only the
     * first batch of downloaded items asks the map to zoom to them.
     */
    private boolean isPreviewZoom = false;

    /**
     * Shows the given downloaded items. Each uuid is looked up in the team points, lines and
     * areas; a uuid matching nothing adds nothing, because Entity's add methods drop nulls. A kind
     * with no match at all reaches setPreviewDatas as a null list.
     */
    private void loadPreviewDataByUuid(List<String> uuids) {
        Entity entity = new Entity();
        entity.setUuids(uuids);
        // Copied now because the Handler clears isPreviewZoom right after this call returns,
        // before the subscriber runs on the main thread.
        final boolean zoom = isPreviewZoom;

        Observable.just(entity).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        List<String> uuids = entity.getUuids();
                        LogUtils.d("wgg", "--uuid size-->" + entity.getUuids().size());

                        // Three lookups per uuid, all on the IO thread: 50 new uuids mean 150
                        // queries.
                        for (int i = 0; i < uuids.size(); i++) {
                            final String uuid = uuids.get(i);
                            Point point = TeamDatabase.getInstance(mContext).pointDao().selectByUuidAndTeamid(uuid, String.valueOf(teamid));
                            Line line = TeamDatabase.getInstance(mContext).lineDao().selectByUuidAndTeamid(uuid, String.valueOf(teamid));
                            Area area = TeamDatabase.getInstance(mContext).areaDao().selectByUuidAndTeamid(uuid, String.valueOf(teamid));

                            if (point != null) {
                                LogUtils.i("wgg", "--name-->" + point.getName());
                            }

                            if (line != null) {
                                LogUtils.i("wgg", "--name-->" + line.getName());
                            }

                            if (area != null) {
                                LogUtils.i("wgg", "--name-->" + area.getName());
                            }

                            entity.addArea(area);
                            entity.addLine(line);
                            entity.addPoint(point);
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                               @Override
                               public void accept(Entity entity) throws Exception {

                                   fragment.setPreviewDatas(entity.getPoints(), entity.getLines(),
                                           entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM, zoom);
                               }
                           }
                        , new Consumer<Throwable>() {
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
     * Shows the visible local points, lines and areas of all visible folders.
     */
    private void loadLocalData() {

        Entity entity = new Entity();

        // Recenters on the engine's start center and zoom before loading; skipped when no center
        // was computed.
        if (mCenter != null) {
            fragment.setCenter(mCenter, (float) mZoom);
        }
        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        // Visible folder ids come from FolderManager; an empty list gives empty
                        // lists, so setDatas receives no items.
                        List<String> folderUuids = FolderManager.getInstance().getVisibleFolderId();

                        List<Point> points = new ArrayList<>();
                        List<Line> lines = new ArrayList<>();
                        List<Area> areas = new ArrayList<>();
                        // Results are appended without checks, so a folder id listed twice would
                        // add its items twice.
                        for (String folderUuid : folderUuids) {
                            if ("0".equals(folderUuid)) {
                                // "0" is the root folder
                                points.addAll(PointDatabase.getInstance(mContext).pointDao().selectInRootFolderWithVisiable());
                                lines.addAll(LineDatabase.getInstance(mContext).lineDao().selectInRootFolderWithVisiable());
                                areas.addAll(AreaDatabase.getInstance(mContext).areaDao().selectInRootFolderWithVisiable());
                            } else {
                                points.addAll(PointDatabase.getInstance(mContext).pointDao().selectByFolderUuidWithVisiable(folderUuid));
                                lines.addAll(LineDatabase.getInstance(mContext).lineDao().selectByFolderUuidWithVisiable(folderUuid));
                                areas.addAll(AreaDatabase.getInstance(mContext).areaDao().selectByFolderUuidWithVisiable(folderUuid));
                            }
                        }
                        entity.setPoints(points);
                        entity.setLines(lines);
                        entity.setAreas(areas);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Entity>() {
                               @Override
                               public void accept(Entity entity) throws Exception {
                                   fragment.setDatas(entity.getPoints(), entity.getLines(), entity.getAreas(), false);
                               }
                           }
                        , new Consumer<Throwable>() {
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
     * Asks for confirmation, then deletes the selected marker. tempType 2 is a team point: its
     * uuid leads to the team relation of type 1, whose data id is deleted on the server. tempType
     * 0 is deleted through DBHelper. Other types and id 0 touch no storage; whenever a marker is
     * selected it leaves the map and the panel closes.
     */
    public void deletePoint() {
        AlertDialog.Builder builider = new AlertDialog.Builder(
                getLifecycleActivity());

        builider.setTitle("\u662f\u5426\u5220\u9664\uff1f");
        builider.setPositiveButton("\u786e\u5b9a", new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                MyOverlayItem item = fragment.getCurrentItem();

                if (null != item) {
                    int id = item.id;
                    if (0 != id) {
                        if (2 == item.tempType) {
                            // team point: delete it on the server
                            Point point = TeamDatabase.getInstance(mContext).pointDao().selectById(id);
                            TeamRelation teamRelation = TeamDatabase.getInstance(mContext).relationDao()
                                    .selectByUuidAndTeamid(point.getUuid(), String.valueOf(teamid), 1);

                            if (teamRelation != null) {
                                deleteData(teamRelation.getDataid());
                            }

                        } else if (item.tempType == 0) {
                            DBHelper db_helper = new DBHelper(getContext());
                            db_helper.delete(id);
                            db_helper.close();
                        }
                    }

                    fragment.removeCurrent();
                    clBottom.setVisibility(View.GONE);
                }
            }
        });
        // A null listener makes this button just close the dialog.
        builider.setNegativeButton("\u53d6\u6d88", null);
        builider.create().show();
    }

    /**
     * Steps from the stored index; an index never set falls back to 0. navigateSite gets 0 here
     * and 1 from the next button.
     */
    public void onClickPopPreSite() {
        Object index = btnPopPre.getTag();
        if (null == index)
            index = 0;
        fragment.navigateSite(0, (Integer) index);
    }

    public void onClickPopNextSite() {
        Object index = btnPopNext.getTag();
        if (null == index)
            index = 0;
        fragment.navigateSite(1, (Integer) index);
    }

    /**
     * Two-step move. The first tap enters move mode: the button turns into a confirm button, the
     * map centers on the marker and cancel appears. The second tap writes the marker's latLng back
     * into item.lat and item.lon and, for ids above 0, shows and saves it: tempType 2 to the team
     * database and the server, tempType 0 through DBHelper. Any exception shows a long toast and
     * leaves move mode on.
     */
    public void onClickPopMove() {
        try {
            MyOverlayItem item = fragment.getCurrentItem();
            if (null == item) {
                return;
            }
            if (!fragment.getIsMoveMarker()) {
                btnMove.setText("\u786e\u5b9a");
                Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.ic_cab_done_holo_light);
                // setCompoundDrawables draws nothing useful without bounds, so the icon's minimum
                // size is set first.
                drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
                btnMove.setCompoundDrawables(drawableLeft, null, null, null);
                fragment.setIsMoveMarker(true);
                // The start position is kept so a cancel can bring the map back to it.
                moveLatLng = item.latLng;
                fragment.setCenter(moveLatLng);

                btnMoveCancel.setVisibility(View.VISIBLE);
                Toast.makeText(mContext, "\u62d6\u52a8\u5730\u56fe\u66f4\u6539\u4f4d\u7f6e",
                        Toast.LENGTH_SHORT).show();
            } else {
                moveLatLng = item.latLng;
                // item.lat and item.lon are overwritten before getLocation is read, so the parsing
                // below works on the moved position.
                LatLng latLng = fragment.getLocalLatLngReverse(moveLatLng);
                item.lat = latLng.latitude;
                item.lon = latLng.longitude;
                String loc = item.getLocation();
                // Markers with id 0 or below are not written anywhere; they only change on the
                // map.
                if (item.id > 0) {
                    double lat = 0.0, lon = 0.0;
                    double alt = 0.0;

                    try {
                        String[] loction = loc.split(",");
                        lat = Double.parseDouble(loction[0]);
                        // a bad longitude or altitude keeps the values parsed before it
                        try {
                            lon = Double.parseDouble(loction[1]);
                            if (loction.length > 2) {
                                alt = Double.parseDouble(loction[2]);
                            }
                        } catch (Exception e) {
                        }
                    } catch (Exception e) {
                        lat = 0.0;
                    }

                    popLocation.setText(String.format("%s,%s,%.2f", GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon), alt));

                    if (1 != item.tempType) {
                        int id = item.id;
                        if (2 == item.tempType) {
                            Point de = TeamDatabase.getInstance(mContext).pointDao().selectById(id);
                            if (null != de) {
                                // Lat and lon are rounded with nround to
                                // MainFrmtActivity.P_DATA_ACCURACY; altitude is kept as parsed.
                                de.setLat(StringTools.nround(lat, MainFrmtActivity.P_DATA_ACCURACY));
                                de.setLon(StringTools.nround(lon, MainFrmtActivity.P_DATA_ACCURACY));
                                de.setAlt(alt);

                                // The row is saved locally before the server call, so the point
                                // keeps its new place even though updatePoint drops its errors.
                                TeamDatabase.getInstance(mContext).savePointByUuid(de);
                                // sync the new position to the server
                                updatePoint(de);
                            }
                        } else if (item.tempType == 0) {
                            DBHelper dbHelper = new DBHelper(getContext());
                            // The local store takes the raw location string, not the parsed
                            // numbers.
                            dbHelper.updateLoc(loc, id);
                            dbHelper.close();
                        }
                    }
                }
                // moveLatLng was just set from item.latLng, so the reset leaves the map centered
                // on the moved position.
                onClickPopMoveCancel();
            }
        } catch (Exception e) {
            Toast.makeText(mContext, "\u62b1\u6b49\uff0c\u6570\u636e\u4fdd\u5b58\u5931\u8d25\uff01",
                    Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Restores the move button and its icon, hides cancel, ends move mode, and centers the map and
     * the current marker on moveLatLng before clearing it. Used by the cancel button and after a
     * confirmed move.
     */
    public void onClickPopMoveCancel() {
        btnMove.setText("\u79fb\u52a8");
        Drawable drawableLeft = ContextCompat.getDrawable(mContext, R.drawable.ic_move);
        drawableLeft.setBounds(0, 0, drawableLeft.getMinimumWidth(), drawableLeft.getMinimumHeight());
        btnMove.setCompoundDrawables(drawableLeft, null, null, null);
        btnMoveCancel.setVisibility(View.GONE);
        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }

    /**
     * Stops the download manager and drops a pending poll, so the Handler does not load previews
     * after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadTeamManager.getInstance(getContext()).quit();
        if (null != mhandle) {
            mhandle.removeMessages(1);
        }
    }

    /**
     * Hides the panel only when it is showing and lowers the map buttons back to 80dp, undoing the
     * 150dp set on a marker tap.
     */
    protected void closeLayoutInfo() {
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(mContext, 80));
        }
    }

    /**
     * Resolves searchText in three stages: a match among existing markers via searchMarker ends
     * the search; text that splits into at least two comma parts is parsed as latitude,longitude
     * and marked; anything else becomes an AMap POI search in GpsService.city. Focus moves to the
     * top bar first.
     */
    private void searchLocation() {
        rlayoutTop.requestFocus();

        if (TextUtils.isEmpty(searchText))
            return;

        String strLoc = searchText;

        if (TextUtils.isEmpty(strLoc))
            return;

        if (fragment.searchMarker(strLoc)) {
            return;
        }

        // One separator character is replaced by a plain comma and spaces are removed, so "30.5,
        // 114.2" becomes "30.5,114.2". locsToGps may rewrite the text; when it returns empty, the
        // cleaned input is split instead.
        strLoc = strLoc.replace("\uff0c", ",").trim().replace(" ", "");
        String gps = GPSFormatUtil.locsToGps(strLoc);

        String[] temLatlng = (TextUtils.isEmpty(gps) ? strLoc : gps).split(",");

        // not a coordinate pair: search it as a place name
        if (temLatlng.length < 2) {

            // Five results from page 0 are asked for; they arrive later in onPoiSearchListener.
            try {
                PoiSearchV2.Query query = new PoiSearchV2.Query(strLoc, "", GpsService.city);
                query.setPageSize(5);
                query.setPageNum(0);
                poiSearch(query);
            } catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(mContext, "\u62b1\u6b49\uff0c\u641c\u7d22\u53d1\u751f\u9519\u8bef.", Toast.LENGTH_SHORT).show();
            }
            return;
        }

        try {
            double lat = Double.parseDouble(temLatlng[0]);
            double lon = Double.parseDouble(temLatlng[1]);
            LatLng searchPoint = new LatLng(lat, lon);
            // The typed point is converted for the current engine before the temporary marker is
            // added: "30.5,114.2" is marked at lat 30.5, lon 114.2 before conversion. A part that
            // is not a number shows a toast instead.
            fragment.addMapTempSite(fragment.getLocalLatLng(searchPoint), null, 0);
        } catch (Exception e) {
            Toast.makeText(mContext, "\u62b1\u6b49\uff0c\u5750\u6807\u683c\u5f0f\u8f93\u5165\u6709\u8bef", Toast.LENGTH_SHORT).show();
            return;
        }

    }


    public void hindkey() {
    }

    /**
     * Request 1101 from the filter screen is handled whatever the result code: the map reloads, or
     * is rebuilt keeping the view when there is no engine, and any selected items download with
     * zoom on. The other codes act only on RESULT_OK: 104 carries a new P_MAP_TYPE, 1102 reloads
     * the team preview, and 1103 clears the map and downloads the search selection.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == 1101) {
            ArrayList<CloudDataEntity> entityList = LargeServerDataSelectHelper.getInstance(getContext())
                    .getSelectedEntitys();

            if (fragment != null) {
                onMapLoaded();
            } else {
                initMap(null, false, true);
            }

            if (entityList.size() > 0) {
                isPreviewZoom = true;
                download(new HashSet<>(entityList), true);
            }
            return;
        }

        if (resultCode == Activity.RESULT_OK) {

            if (requestCode == 104) {
                IMapActivity.MapType typenowmap = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));

                LogUtils.d("xxx", "-------nowMapType---->" + typenowmap.name());
                // A type served by a different engine rebuilds the map with notMoveMap true,
                // keeping center and zoom; otherwise the current engine switches its own layers
                // from the intent.
                if (fragment.isChangeFragment(typenowmap)) {
                    initMap(null, false, true);

                } else {
                    fragment.changeMapType(data);
                }
            } else if (requestCode == 1102) {
                loadPreviewData();
            } else if (requestCode == 1103) {
                ArrayList<CloudDataEntity> entityList = LargeServerDataSelectHelper.getInstance(getContext())
                        .getSelectedEntitys();
                fragment.clearDatas();

                isPreviewZoom = true;
                if (entityList.size() > 0) {
                    download(new HashSet<>(entityList), true);
                }
            }

        }
    }


    /**
     * Every uuid already handed to loadPreviewDataByUuid; Set.add returning false filters out
     * repeats. Nothing in this class empties it.
     */
    private Set<String> keys = new HashSet<>();

    /**
     * While a download runs, shows the newly downloaded items every 1.5 seconds.
     */
    private Handler mhandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            // Example: keyList [a, b] shows a and b; the next tick with [a, b, c] shows only c. A
            // new poll is scheduled only when something new was found, so with no new keys polling
            // stops until onProgress posts again.
            if (1 == msg.what) {
                List<String> uuids = new ArrayList<>();

                for (String uuid : keyList) {
                    if (keys.add(uuid)) {
                        uuids.add(uuid);
                    }
                }
                if (uuids.size() > 0) {
                    loadPreviewDataByUuid(uuids);
                    // Removing first keeps at most one poll pending.
                    mhandle.removeMessages(1);
                    mhandle.sendEmptyMessageDelayed(1, 1500);

                    if (isPreviewZoom) {
                        isPreviewZoom = false;
                    }
                }
            }
        }
    };

    /**
     * Sends a moved team point to the server. An empty name is sent as a single space, visible is
     * set to 1, favorite becomes 1 or 0, and a time failing DateUtils.checkFullTime is replaced by
     * DateUtils.getDateEN. A code 200 reply is only logged; errors reach an empty handler.
     */
    private void updatePoint(Point point) {
        SaveTeamPointReq req = new SaveTeamPointReq();
        req.setUser_id(UserManager.getInstance(mContext).getUserId());
        req.setToken(UserManager.getInstance(mContext).getUserToken());

        req.setUuid(point.getUuid());
        req.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
        req.setFolder_id(point.getFolderUuid());
        req.setVisible(1);
        String time = point.getTime();
        if (DateUtils.checkFullTime(time)) {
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

        req.setGroup_id(String.valueOf(teamid));

        // The blocking execute() call runs inside doOnNext on an IO thread; the main-thread
        // subscriber does nothing.
        Observable.just(req).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SaveTeamPointReq>() {
                    @Override
                    public void accept(SaveTeamPointReq saveTeamPointReq) throws Exception {
                        RequestBody body = saveTeamPointReq.buildHttpBody();
                        BaseRespBody<DataIdBody> bodyBaseRespBody = HttpServiceManager.getInstance()
                                .getGpsToolServer().saveTeamPointSync(body).execute().body();
                        if (bodyBaseRespBody != null) {
                            if (bodyBaseRespBody.getCode() == 200) {
                                Log.d("wgg", "----\u66f4\u65b0\u6210\u529f----");
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveTeamPointReq>() {
                               @Override
                               public void accept(SaveTeamPointReq req) throws Exception {

                               }
                           }
                        , new Consumer<Throwable>() {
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
     * Asks the server to delete one team data entry by its data id; reply and error handlers are
     * empty, and deletePoint removes the marker regardless.
     */
    private void deleteData(int dataid) {
        DeleteDataReq delReq = new DeleteDataReq();
        delReq.setToken(UserManager.getInstance(mContext).getUserToken());
        delReq.setUser_id(UserManager.getInstance(mContext).getUserId());
        delReq.setGroup_id(teamid);
        delReq.setGroup_data_id(dataid);

        HttpServiceManager.getInstance().getGpsToolServer()
                .deleteTeamData(delReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                               @Override
                               public void accept(BaseRespBody<Object> bodyBaseRespBody) throws Exception {

                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {

                               }
                           }
                        , new Action() {
                            @Override
                            public void run() throws Exception {

                            }
                        });
    }

    /**
     * Starts a team download of the chosen entities for teamid; null or empty input does nothing.
     * cache is passed on unchanged.
     */
    private void download(final Set<CloudDataEntity> entityList, boolean cache) {
        if (entityList == null || entityList.size() == 0) {
            return;
        }
        DownloadTeamManager.getInstance(getContext()).download(entityList, teamid, cache, 0L, new DownloadTeamManager.OnDownloadListener() {
            // Counts onProgress calls; the count is only logged in onFinish.
            int n;

            @Override
            public void onStart() {
            }

            @Override
            public void onProgress() {
                n++;
                // The success keys are stored for the Handler and a poll is posted only if none is
                // pending, so frequent progress calls do not queue many polls. The Handler uses
                // the main looper, so polling runs there whichever thread calls onProgress.
                List<String> keyList = DownloadTeamManager.getInstance(getContext()).getSuccessKeys();
                if (null != keyList && keyList.size() > 0) {
                    TeamMapFragment.this.keyList = keyList;
                    if (!mhandle.hasMessages(1)) {
                        mhandle.sendEmptyMessage(1);
                    }
                }
            }

            @Override
            public void onProgressFailed() {

            }

            @Override
            public void onError(String msg) {
                LogUtils.e("wgg", msg);
            }

            @Override
            public void onFinish() {
                LogUtils.e("wgg", "--\u5171\u53e0\u52a0\u6570\u636e\u9879-->" + n);
            }
        });
    }


    /**
     * Opens the search popup at the top with the keyboard shown for et_search. A non-empty entry
     * becomes the label text and searchText and runs searchLocation; any entry closes the popup.
     */
    private void showSearch() {
        PopWindowSearchInput searchPop = new PopWindowSearchInput(getContext());
        searchPop.setPopupGravity(Gravity.TOP);
        searchPop.setAdjustInputMethod(false);
        searchPop.setAutoShowInputMethod(R.id.et_search, true);
        searchPop.setOnSearchListener(new PopWindowSearchInput.OnSearchListener() {

            @Override
            public void onSearch(String input) {
                if (!TextUtils.isEmpty(input)) {
                    tvSearch.setText(input);
                    searchText = input;
                    ivClose.setVisibility(View.VISIBLE);
                    searchLocation();
                }
                searchPop.dismiss();
            }
        });
        searchPop.showPopupWindow();
    }

    /**
     * Last entered search text; showSearch sets it before searchLocation reads it.
     */
    private String searchText;

    /**
     * Latest POI search; each query creates a new one.
     */
    private PoiSearchV2 mPoiSearch;

    // shows POI search results as temporary markers and centers on the first one
    private PoiSearchV2.OnPoiSearchListener onPoiSearchListener = new PoiSearchV2.OnPoiSearchListener() {

        // Ids start at -10000 and rise by one per result, so three results get -10000, -9999 and
        // -9998. Each AMap point goes through GpsCorrect.detransform before becoming the marker's
        // position, and tempType -1 keeps move, detail and delete hidden in the panel. A null
        // result or null POI list adds nothing.
        @Override
        public void onPoiSearched(PoiResultV2 poiResult, int i) {
            if (poiResult != null && poiResult.getPois() != null) {
                int markId = -10000;
                MyOverlayItem item = null;
                for (PoiItemV2 poiItem : poiResult.getPois()) {
                    LatLonPoint point = poiItem.getLatLonPoint();
                    double locs[] = GpsCorrect.detransform(point.getLatitude(), point.getLongitude());
                    LatLng latLng = new LatLng(locs[0], locs[1]);
                    MyOverlayItem itemMarker = new MyOverlayItem();
                    itemMarker.id = markId;
                    itemMarker.latLng = latLng;
                    itemMarker.lat = latLng.latitude;
                    itemMarker.lon = latLng.longitude;
                    itemMarker.content = poiItem.getTitle();
                    itemMarker.tempType = -1;
                    itemMarker.markerStyle = 100;
                    fragment.addMarker(itemMarker);
                    if (item == null) {
                        item = itemMarker;
                    }
                    markId++;
                }

                if (item != null) {
                    fragment.setCenter(item.latLng);
                }
            }
        }

        // Single-item lookups are not requested, so this callback has nothing to do.
        @Override
        public void onPoiItemSearched(PoiItemV2 poiItem, int i) {

        }
    };

    /**
     * Registers the listener and starts the query asynchronously; an AMapException is printed and
     * no search runs.
     */
    private void poiSearch(PoiSearchV2.Query query) {
        try {
            mPoiSearch = new PoiSearchV2(getContext(), query);
            mPoiSearch.setOnPoiSearchListener(onPoiSearchListener);

            mPoiSearch.searchPOIAsyn();
        } catch (AMapException e) {
            e.printStackTrace();
        }
    }

    private void initSearch() {
    }

    /**
     * Holder for the data loaded in the background before it is put on the map.
     */
    class Entity {
        /**
         * Each list stays null until set or first added to, so getter callers must accept null.
         */
        private List<Area> areas;
        private List<Line> lines;
        private List<Point> points;
        private List<String> uuids;

        public List<String> getUuids() {
            return uuids;
        }

        public void setUuids(List<String> uuids) {
            this.uuids = uuids;
        }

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

        /**
         * Nulls are ignored and the list is created on first use, so loadPreviewDataByUuid can
         * pass lookups that found nothing.
         */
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
         * Empties the lists in place but keeps them; a list that is still null stays null.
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
}
