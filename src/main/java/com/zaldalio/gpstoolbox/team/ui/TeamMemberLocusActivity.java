/*
 * Shows a team's members on a map, with their latest positions, recent tracks and any downloaded
 * team data. After the map fragment reports that it has loaded, a main-thread Handler drives three
 * loops. Message 3 polls the latest member positions every 30 seconds. Message 1 fetches the track
 * of each selected member in turn, and message 2 then draws the tracks and schedules the next
 * round 35 seconds later. Message 4 previews items as a download reports them. Tapping a marker
 * fills a bottom panel, from which a marker can be moved and its new position saved to the local
 * databases and, for team points, to the server.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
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
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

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
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.DistanceUtil;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.models.FolderManager;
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
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MemberLocusStateAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.GetLocusReq;
import com.zaldalio.gpstoolbox.team.beans.MemberLastLocusBody;
import com.zaldalio.gpstoolbox.team.beans.MemberLocusBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamLocusInfoBody;
import com.zaldalio.gpstoolbox.team.beans.TeamLocusSharedReq;
import com.zaldalio.gpstoolbox.team.map.GaodeMemberLocus;
import com.zaldalio.gpstoolbox.team.map.IMemberLocus;
import com.zaldalio.gpstoolbox.team.map.OpenMemberLocus;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.osmdroid.views.MapView;

import retrofit2.Response;

public class TeamMemberLocusActivity extends BaseActivity {

    /**
     * ButterKnife.bind in onCreate fills these view fields, so they are null until then; the
     * marker handler below looks several of the same views up again with findViewById.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btnNavi)
    Button btnNavi;
    @BindView(R.id.tv_shared)
    TextView tvShared;
    @BindView(R.id.rv_state)
    RecyclerView rvState;
    @BindView(R.id.tv_online)
    TextView tvOnline;
    @BindView(R.id.tv_total)
    TextView tvTotal;
    @BindView(R.id.tv_open)
    TextView tvOpen;
    @BindView(R.id.tv_close)
    TextView tvClose;
    @BindView(R.id.fragment1)
    RelativeLayout fragment1;
    @BindView(R.id.popTitle)
    TextView popTitle;
    @BindView(R.id.popLocation)
    TextView popLocation;
    @BindView(R.id.popLen)
    TextView popLen;
    @BindView(R.id.btnMoveCancel)
    Button btnMoveCancel;
    @BindView(R.id.btnPopPre)
    ImageView btnPopPre;
    @BindView(R.id.btnPopNext)
    ImageView btnPopNext;
    @BindView(R.id.imgPhoto)
    ImageView imgPhoto;
    @BindView(R.id.btnPopAddOrView)
    Button btnPopAddOrView;
    @BindView(R.id.btnMove)
    Button btnMove;
    @BindView(R.id.cl_tools_penal)
    ConstraintLayout clToolsPenal;
    @BindView(R.id.tv_degree)
    TextView tvDegree;
    @BindView(R.id.btnPopDelete)
    Button btnPopDelete;
    @BindView(R.id.clBottom)
    ConstraintLayout clBottom;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.ll_data)
    LinearLayout llData;
    /**
     * Holds the member rows last returned by loadLastLocus together with the user's selection;
     * showLocus draws markers only for the rows it reports as selected.
     */
    private MemberLocusStateAdapter adapter;
    /**
     * The current map, built anew each time initMap runs; every map call in this class goes
     * through it, so initMap must run before any marker, popup or data method uses it.
     */
    private IMapActivity fragment;
    /**
     * Tracks gathered during one fetch round; loadLocus appends to it and message 2 draws it and
     * then empties it.
     */
    private List<TeamLocusInfoBody> locusInfoBodyList = new ArrayList<>();
    /**
     * Queue of member ids still to fetch in the current round; message 1 takes from its head and
     * message 2 refills it from mIds.
     */
    private ArrayList<Integer> memberIds = new ArrayList<>();
    /**
     * Every download key already previewed, so message 4 sends each uuid to loadPreviewDataByUuid
     * at most once.
     */
    private Set<String> keys = new HashSet<>();
    /**
     * Latest list of successfully downloaded keys, set by the download progress callback and read
     * by message 4; it stays null until the first progress report.
     */
    private List<String> keyList;
    private ProgressMsgDialog msgDialog;
    private TeamInfo info;
    /**
     * Taken from the member-selection result and sent with every track request; it stays 0 until a
     * selection arrives.
     */
    private long timestamp;

    
    /**
     * Position of the marker being moved, kept between the first press of the move button and the
     * confirm or cancel that ends the move.
     */
    private LatLng moveLatLng;
    /**
     * Draws member tracks on the map; created in onMapLoaded for the current map type, so message
     * 2 depends on the map having loaded.
     */
    private IMemberLocus memberLocus;
    private SharedPreferences settings;
    /**
     * True only until the first message-4 pass after a data overlay is chosen, so only the first
     * preview batch asks the map to zoom to the data.
     */
    private boolean previewZoom = true;
    /**
     * The member ids chosen on the selection screen; each round of track fetches starts from a
     * copy of this list, and it is passed back when the selection screen is opened again.
     */
    private ArrayList<Integer> mIds = new ArrayList<>();
    /**
     * The track and latest-position requests last made, disposed when the screen is destroyed (the
     * track request also when the member selection changes).
     */
    private Disposable locusRequest;
    private Disposable lastLocusRequest;
    /**
     * Map type, zoom and center chosen by the last initMap call; onMapLoaded uses the type to pick
     * the track drawer, and loadLocalData uses the zoom and center.
     */
    private IMapActivity.MapType mMapType;
    private double mZoom;
    private LatLng mCenter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set before setContentView, because a window feature cannot be requested once content has
        // been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_member_locus);
        setStatusBarTextBlackColor(true);
        // Binding has to come after setContentView and before initView, which uses the bound views
        // at once.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        
        // The current team is read once and dereferenced directly, so this screen relies on
        // TeamManager already having a current team.
        info = TeamManager.getInstance(getContext()).getCurTeam();
        // The share button's label follows the team's sharing flag; when sharing is off, the
        // total, the share button and a hidden open toggle are also set, as updateLocusShared
        // repeats after a change.
        if (info.isLocusShared()) {
            tvShared.setText(R.string.locus_shared_off);
        } else {
            tvTotal.setVisibility(View.VISIBLE);
            tvShared.setVisibility(View.VISIBLE);
            tvOpen.setVisibility(View.GONE);
            tvShared.setText(R.string.locus_shared_on);
        }
        settings = PreferenceManager.getDefaultSharedPreferences(this);
        tvTitle.setText(R.string.work_item_locus);
        msgDialog = new ProgressMsgDialog(this);
        // Four member states per row.
        GridLayoutManager manager = new GridLayoutManager(this, 4);
        rvState.setLayoutManager(manager);
        rvState.setHasFixedSize(true);
        adapter = new MemberLocusStateAdapter(this);
        rvState.setAdapter(adapter);
        // Selecting a member redraws every selected member's marker and centers the map on the one
        // whose id was passed.
        adapter.setOnSelectChangeListener(new MemberLocusStateAdapter.OnSelectChangeListener() {
            @Override
            public void change(int id) {
                showLocus(id);
            }
        });
        // A null center with notMove false starts the map at the saved zoom level, without reusing
        // the position of an earlier map.
        initMap(null, true, false);
        // Runs on every layout pass, so the list height is checked again whenever the member list
        // grows.
        rvState.getViewTreeObserver().addOnGlobalLayoutListener(
                new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        setMemberListHight();
                    }
                });
    }

    @OnClick({R.id.btn_back, R.id.tv_shared, R.id.tv_close, R.id.tv_open, R.id.ll_data,
            R.id.ll_overly, R.id.ll_member})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_shared:
                
                // Turning sharing on asks for confirmation first; turning it off calls
                // updateLocusShared directly.
                if (!info.isLocusShared()) {
                    ListDialog.Builder builder = new ListDialog.Builder();
                    builder.setMessage(getString(R.string.locus_shared_open_msg));
                    builder.setCancelText(getString(R.string.cancel_txt));
                    builder.setConfirmText(getString(R.string.confirm));
                    builder.setConfirmTextColor(R.color.text_blue);
                    ListDialog dialog = builder.create();
                    dialog.setDialogClickListener(new ListDialog.OnDialogClick() {
                        @Override
                        public void status(boolean status) {
                            // The privacy-location counter goes up on every answer to the dialog,
                            // whether the user confirms or cancels.
                            int count = AppPreferences.getPrivacyLocationCount();
                            AppPreferences.savePrivacyLocationCount(++count);
                            if (status) {
                                
                                updateLocusShared();
                            }
                        }

                        @Override
                        public void clickItem(int position) {

                        }
                    });
                    dialog.show(getSupportFragmentManager(), "locus_shared");
                } else {
                    
                    updateLocusShared();
                }
                break;
            case R.id.tv_close:
                // Collapsing hides the member grid, the total and the share button and shows the
                // open toggle; the tv_open case below reverses each of these.
                rvState.setVisibility(View.GONE);
                tvOpen.setVisibility(View.VISIBLE);
                tvClose.setVisibility(View.GONE);
                tvTotal.setVisibility(View.GONE);
                tvShared.setVisibility(View.GONE);
                break;
            case R.id.tv_open:
                rvState.setVisibility(View.VISIBLE);
                tvOpen.setVisibility(View.GONE);
                tvClose.setVisibility(View.VISIBLE);
                tvTotal.setVisibility(View.VISIBLE);
                tvShared.setVisibility(View.VISIBLE);
                break;
            case R.id.ll_data:
                int grade = info.getGrade();
                // Members of grade 3 get a hint instead of the export screen.
                if (grade != 3) {
                    startActivity(new Intent(getActivity(),
                            ExportLocusActivity.class));
                } else {
                    ToastUtils.showToast(R.string.locus_export_hint);
                }
                break;
            case R.id.ll_overly:
                
                // Request 1101 is handled in onActivityResult whatever result code the filter
                // screen returns.
                DataFilterActivity.start(getActivity(), 1101, 0, 0, false);
                break;
            case R.id.ll_member:
                // Members can be picked only while sharing is on; the current mIds go along so the
                // picker can show the present choice, and the result comes back as request 120.
                if (info.isLocusShared()) {
                    Intent intent = new Intent(getActivity(), SelectMemberActivity.class);
                    intent.putIntegerArrayListExtra("ids", mIds);
                    startActivityForResult(intent, 120);
                } else {
                    ToastUtils.showToast(R.string.locus_look_not);
                }
                break;
        }
    }

    /**
     * Caps the member grid at 130 dp. For example, on a screen with density 2 that is 260 px: a
     * grid measured at 400 px is set to 260 px, and one measured at 200 px is left alone.
     */
    private void setMemberListHight() {
        int height = rvState.getMeasuredHeight();
        int hightNew = DensityUtil.dip2px(getContext(), 130);
        if (hightNew < height) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) rvState.getLayoutParams();
            layoutParams.height = hightNew;
            rvState.setLayoutParams(layoutParams);
        }
    }

    /**
     * Builds a map fragment of the saved type and puts it in the container. With notMove true and
     * no center, it reuses the center and zoom of the map already shown, so a map rebuild keeps
     * the user's view; otherwise the zoom comes from P_ZOOM_LEVEL, 17 by default.
     */
    public void initMap(LatLng center, boolean isLocLast, boolean notMove) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        double zoom = settings.getFloat("P_ZOOM_LEVEL", 17);
        // Reads from the old fragment before the field is replaced below.
        if (notMove && center == null && fragment != null) {
            center = fragment.getMapCenter();
            zoom = fragment.getZoom();
            LogUtils.i("wgg", "initMap  notMove   zoom=" + zoom + "   center=" + center.toString());
        }
        mZoom = zoom;
        // The saved type name must match an IMapActivity.MapType constant, because valueOf rejects
        // other names; the two Gaode types get a GaodeMapFragment and any other type an
        // OpenMapFragment.
        mMapType = IMapActivity.MapType.valueOf(settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));
        if (mMapType != IMapActivity.MapType.GaodeMap && mMapType != IMapActivity.MapType.GaodeSatellite) {
            fragment = new OpenMapFragment(mMapType);
        } else {
            fragment = new GaodeMapFragment(mMapType);
        }
        // The center passes through the map's getLocalLatLng, the form the map works in (the move
        // code turns it back with getLocalLatLngReverse); it is kept in mCenter so loadLocalData
        // can restore it.
        mCenter = fragment.getLocalLatLng(center);
        fragment.setActivityType(0);
        fragment.initMap(true, mCenter, (int) zoom, false);

        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(R.id.fragment1, (Fragment) fragment);
        transaction.commit();
        // The overlays and polling start only once the map reports that it has loaded, because
        // onMapLoaded needs the map view to build the track drawer.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem item, final int inexe) {
                
                fragment.setButtonVisible(View.VISIBLE, View.VISIBLE, View.GONE);
                onMapLoaded();
            }
        });
        
        // Tapping empty map hides the marker panel.
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                
                closeLayoutInfo();
            }
        });
        // Fills the bottom panel for the tapped marker: title, status or description, position,
        // bearing, distance, photo and the buttons allowed for its type.
        fragment.setOnClickMarker(new OnClickInterface() {
            @Override
            public void onClick(final MyOverlayItem item, final int inexe) {
                LogUtils.d("xxx", "marker inexe=" + inexe);
                TextView tvPopTitle = findViewById(R.id.popTitle);
                TextView tvPopLocation = findViewById(R.id.popLocation);
                TextView tvPopLen = findViewById(R.id.popLen);
                ImageView imgPhoto = findViewById(R.id.imgPhoto);
                Button btnPopAddOrView = findViewById(R.id.btnPopAddOrView);
                Button btnPopMove = findViewById(R.id.btnMove);
                btnPopMove.setVisibility(View.GONE);
                btnPopAddOrView.setText("\u8be6\u60c5");
                btnPopAddOrView.setTextColor(Color.BLACK);
                btnPopAddOrView.setVisibility(View.GONE);
                Button btnPopDelete = findViewById(R.id.btnPopDelete);
                TextView tvDesc = findViewById(R.id.tv_desc);
                TextView tvDegree = findViewById(R.id.tv_degree);
                ImageView btnPopPre = findViewById(R.id.btnPopPre);
                ImageView btnPopNext = findViewById(R.id.btnPopNext);
                // The marker index is stored on both arrows so onClickPopPreSite and
                // onClickPopNextSite can step from this marker.
                btnPopNext.setTag(inexe);
                btnPopPre.setTag(inexe);
                // Markers of types 1, -1, 3 and -200 (member markers) get no move, view or delete
                // button; all other types get all three before the rules below remove some.
                if ((item.tempType == 1)
                        || (item.tempType == -1)
                        || (item.tempType == 3)
                        || (item.tempType == -200)) {
                    
                    btnPopMove.setVisibility(View.GONE);
                    btnPopAddOrView.setVisibility(View.GONE);
                    btnPopDelete.setVisibility(View.GONE);
                } else {
                    btnPopMove.setVisibility(View.VISIBLE);
                    btnPopAddOrView.setVisibility(View.VISIBLE);
                    btnPopDelete.setVisibility(View.VISIBLE);
                }
                // Grade-3 members never see delete, whatever the marker type.
                int grade = TeamManager.getInstance(getContext()).getCurTeam().getGrade();
                if (grade == 3) {
                    btnPopDelete.setVisibility(View.GONE);
                }
                // Type 2 keeps only the view button from the branch above.
                if (item.tempType == 2) {
                    btnPopMove.setVisibility(View.GONE);
                    btnPopDelete.setVisibility(View.GONE);
                }
                tvPopTitle.setText(item.content);
                // Member markers show online or offline from the status that addMemberMarker
                // stored in hide; other markers show their own description.
                if (-200 == item.tempType) {
                    
                    if (1 == item.hide) {
                        tvDesc.setText("\u00b7\u5728\u7ebf");
                    } else {
                        tvDesc.setText("\u00b7\u79bb\u7ebf");
                    }
                } else {
                    tvDesc.setText(item.desc);
                }
                String loc = item.getLocation();
                if (loc != null && !loc.equals("")) {
                    // The location string is split on commas into latitude, longitude and an
                    // optional altitude; if parsing fails, the values not yet parsed stay 0 and
                    // are shown as such.
                    double lat = 0f, lon = 0f, alt = 0f;
                    try {
                        String[] temp = loc.split(",");
                        lat = Double.parseDouble(temp[0]);
                        lon = Double.parseDouble(temp[1]);
                        if (temp.length > 2) {
                            alt = Double.parseDouble(temp[2]);
                        }
                    } catch (Exception ee) {
                        
                    }
                    tvPopLocation.setText(String
                            .format("%s,%s,%.2f", GPSFormatUtil.formatGPS(lat), GPSFormatUtil.formatGPS(lon),
                                    alt));
                    // The bearing is shown only when GpsService has a fix; without one, tvDegree
                    // keeps whatever visibility and text it had before.
                    Location mloc = GpsService.location;
                    if (null != mloc) {
                        double degree = BMapUtil.getDegree(mloc.getLatitude()
                                , mloc.getLongitude()
                                , lat, lon);
                        tvDegree.setVisibility(View.VISIBLE);
                        tvDegree.setText(String.format(getString(R.string.marker_degree), degree));
                    }
                }
                if (!TextUtils.isEmpty(item.photoPath)) {
                    String imgPath = item.photoPath.trim();
                    if (imgPath.contains(";")) {
                        imgPath = imgPath.split(";")[0];
                    }
                    if (!imgPath.startsWith("http://")) {
                        imgPath = "http://photos.example/" + imgPath;
                    }
                    Glide.with(TeamMemberLocusActivity.this).load(imgPath).
                            placeholder(R.drawable.ic_img_loading)
                            .error(R.drawable.ic_picture_loadfailed).into(imgPhoto);
                } else {
                    imgPhoto.setImageResource(R.drawable.btn_footprint_addphoto);
                    imgPhoto.setTag(null);
                }

                // The distance is in meters and is shown in kilometers to two places; for example,
                // 1234 m gives 1.234, shown as 1.23 KM.
                item.latLng = fragment.getLocalLatLng(new LatLng(item.lat, item.lon));
                double distance = DistanceUtil.getDistance(fragment.getMainPoint(), item.latLng);
                tvPopLen.setText("\u8ddd\u5f53\u524d\u4f4d\u7f6e:"
                        + StringTools.nround((distance / 1000), 2) + " KM");
                clBottom.setVisibility(View.VISIBLE);
                fragment.setLayBtnsPadding(DensityUtil.dip2px(TeamMemberLocusActivity.this, 150));//按钮靠上

                
                // The browser opens only when the photo view carries a tag; the no-photo branch
                // above clears it. When it opens, it gets all semicolon-separated paths, starting
                // at the first.
                imgPhoto.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v.getTag() != null) {
                            String imgPath = item.photoPath.trim();
                            ArrayList<String> imgs = new ArrayList<>();
                            if (imgPath.contains(";")) {
                                imgs.addAll(Arrays.asList(imgPath.split(";")));
                            } else {
                                imgs.add(imgPath);
                            }
                            Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                            intent.putStringArrayListExtra("imgs", imgs);
                            intent.putExtra("position", 0);
                            intent.putExtra("closeShare", true);
                            startActivity(intent);
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs on each map load and again after a data-overlay result. It builds the track drawer that
     * matches the map type, restarts the latest-position poll, redraws member markers and reloads
     * the local folder data.
     */
    private void onMapLoaded() {
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            memberLocus = new GaodeMemberLocus((com.amap.api.maps.MapView) fragment.getMapView(), this);
        } else {
            memberLocus = new OpenMemberLocus((MapView) fragment.getMapView(), this, mMapType);
        }
        // Removing any pending message 3 before sending a new one keeps a single poll chain, since
        // each completed poll schedules the next.
        mHandle.removeMessages(3);
        mHandle.sendEmptyMessage(3);
        // Id 0 redraws the markers; the map is centered only if a member's id is 0.
        showLocus(0);
        loadLocalData();
    }


    /**
     * Replaces every marker of type -200 with one marker per selected member whose latest position
     * parses; the map is centered on the member whose id matches, if any.
     */
    private void showLocus(int id) {
        //先清除显示
        fragment.removeMarkers(-200);
        List<MyOverlayItem> overlayItems = new ArrayList<>();
        LatLng latLng = null;
        for (MemberLastLocusBody locusBody : adapter.getSelectData()) {
            if (locusBody.getLocus() == null) {
                continue;
            }
            MemberLocusBody body = locusBody.getLocus();
            MyOverlayItem item = addMemberMarker(locusBody.getUser_id(),
                    locusBody.getStatus(),
                    locusBody.getName(),
                    body, -200);
            if (item != null) {
                overlayItems.add(item);
                if (locusBody.getUser_id() == id) {
                    latLng = fragment.getLocalLatLng(new LatLng(item.lat, item.lon));
                }
            }
        }
        // With no usable positions the old member markers are only removed, and the map is neither
        // given markers nor moved.
        if (overlayItems.size() > 0) {
            fragment.setMarkers(overlayItems, 0, false);
            if (latLng != null) {
                fragment.setCenter(latLng);
            }
        }
    }

    /**
     * Hides the marker panel and lowers the map buttons again; it does nothing when the panel is
     * already hidden.
     */
    protected void closeLayoutInfo() {
        if (clBottom.getVisibility() == View.VISIBLE) {
            clBottom.setVisibility(View.GONE);
            fragment.setLayBtnsPadding(DensityUtil.dip2px(this, 80));//按钮靠下
        }
    }


    /**
     * 上一站
     *
     * @param view
     */
    public void onClickPopPreSite(View view) {
        // The index comes from the tag set when a marker was tapped; without a tag it falls back
        // to 0, and 0 asks the map for the previous marker.
        int index = null == view.getTag() ? 0 : (Integer) view.getTag();
        fragment.navigateSite(0, index);
    }

    /**
     * 下一站
     *
     * @param view
     */
    public void onClickPopNextSite(View view) {
        // Same as above, with 1 asking the map for the next marker.
        int index = null == view.getTag() ? 0 : (Integer) view.getTag();
        fragment.navigateSite(1, index);
    }

    /**
     * Opens the detail screen for the map's current marker, passing its id and type, under request
     * 1102, and closes the panel; it does nothing when no marker is current.
     */
    public void onClickPopViewDetail(View view) {
        MyOverlayItem item = fragment.getCurrentItem();
        if (item == null) {
            return;
        }
        Intent intent = new Intent(getActivity(), PointInfoActivity.class);
        intent.putExtra("id", item.id);
        intent.putExtra("type", item.tempType);
        startActivityForResult(intent, 1102);
        closeLayoutInfo();
    }

    /**
     * The move button works in two presses. The first puts the map in move mode, remembers the
     * marker position and centers on it. The second turns the marker position back into real
     * coordinates, saves it for the marker's type and leaves move mode. Any exception shows a
     * save-failed toast.
     */
    public void onClickPopMove(View view) {
        Button btnPopMove = (Button) view;
        try {
            MyOverlayItem item = fragment.getCurrentItem();
            if (item == null) {
                return;
            }
            View btnPopMoveCancel = findViewById(R.id.btnMoveCancel);
            // Move mode is read from the map, so the button's own label is not the state that
            // decides which press this is.
            if (!fragment.getIsMoveMarker()) {
                btnPopMove.setText("\u786e\u5b9a");
                Drawable dr = ContextCompat.getDrawable(this, R.drawable.ic_cab_done_holo_light);
                dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
                btnPopMove.setCompoundDrawables(dr, null, null, null);
                
                fragment.setIsMoveMarker(true);
                moveLatLng = item.latLng;
                
                fragment.setCenter(moveLatLng);
                btnPopMoveCancel.setVisibility(View.VISIBLE);
                Toast.makeText(this, "\u62d6\u52a8\u5730\u56fe\u66f4\u6539\u4f4d\u7f6e", Toast.LENGTH_SHORT).show();

            } else {
                // Second press: item.latLng is in the map's form, so getLocalLatLngReverse turns
                // it back into the coordinates that are stored.
                double realLat, realLon;
                moveLatLng = item.latLng;
                LatLng latLng = fragment.getLocalLatLngReverse(moveLatLng);
                realLat = latLng.latitude;
                realLon = latLng.longitude;
                item.lat = realLat;
                item.lon = realLon;
                String loc = item.getLocation();
                // Only markers with a positive id are shown again and saved; the rest just leave
                // move mode.
                if (item.id > 0) {
                    TextView tvPopLocation = findViewById(R.id.popLocation);
                    double realLat1 = 0f, realLon1 = 0f, realAlt = 0f;
                    try {
                        String[] temp = loc.split(",");
                        realLat1 = Double.parseDouble(temp[0]);
                        realLon1 = Double.parseDouble(temp[1]);
                        if (temp.length > 2) {
                            realAlt = Double.parseDouble(temp[2]);
                        }
                    } catch (Exception ee) {
                        
                    }
                    tvPopLocation.setText(String
                            .format("%s,%s,%.2f", GPSFormatUtil.formatGPS(realLat1), GPSFormatUtil.formatGPS(realLon1),
                                    realAlt));
                    // Type 1 is never saved. Type 2 updates the team point database and sends the
                    // point to the server; type 0 updates the older DBHelper store with the
                    // location string.
                    if (1 != item.tempType) {
                        int id = item.id;
                        if (2 == item.tempType) {
                            Point point = TeamDatabase.getInstance(getContext()).pointDao().selectById(id);
                            if (point != null) {
                                // Latitude and longitude are rounded to the app's data precision
                                // before saving, while altitude is stored as parsed.
                                point.setLat(StringTools.nround(realLat1, MainFrmtActivity.P_DATA_ACCURACY));
                                point.setLon(StringTools.nround(realLon1, MainFrmtActivity.P_DATA_ACCURACY));
                                point.setAlt(realAlt);
                                TeamDatabase.getInstance(getContext()).savePointByUuid(point);
                                updatePoint(point);
                            }
                        } else if (item.tempType == 0) {
                            DBHelper db = new DBHelper(getContext());
                            db.updateLoc(loc, id);
                            db.close();
                        }
                    }
                }
                // Leaves move mode through the cancel path, which also centers the map on the
                // saved position.
                onClickPopMoveCancel(null);
            }
        } catch (Exception ee) {
            Toast.makeText(getContext(), "\u62b1\u6b49\uff0c\u6570\u636e\u4fdd\u5b58\u5931\u8d25\uff01", Toast.LENGTH_LONG).show();
        }
    }


    /**
     * 取消移动
     *
     * @param view
     */
    public void onClickPopMoveCancel(View view) {
        // Puts the move button back to its idle label and icon, hides cancel and leaves move mode.
        // The map is centered on moveLatLng before the field is cleared, so it must hold the
        // marker's position when this runs.
        Button btnPopMove = findViewById(R.id.btnMove);
        btnPopMove.setText("\u79fb\u52a8");
        Drawable dr = ContextCompat.getDrawable(getContext(), R.drawable.ic_move);
        dr.setBounds(0, 0, dr.getMinimumWidth(), dr.getMinimumHeight());
        btnPopMove.setCompoundDrawables(dr, null, null, null);
        View btnPopMoveCancel = findViewById(R.id.btnMoveCancel);
        btnPopMoveCancel.setVisibility(View.GONE);
        fragment.setIsMoveMarker(false);
        fragment.setCenter(moveLatLng);
        fragment.setCurrentPosition(moveLatLng);
        moveLatLng = null;
    }


    /**
     * 更新标记
     */
    private void updatePoint(Point point) {
        // Sends one team point to the server with the current user, token and team id; the reply
        // is only logged, and every subscriber callback is empty, so a failed upload is not shown
        // to the user.
        SaveTeamPointReq req = new SaveTeamPointReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUuid(point.getUuid());
        // A point without a name is sent with a single space.
        req.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
        req.setFolder_id(point.getFolderUuid());
        req.setVisible(1);
        // The point's own time is sent only if DateUtils.checkFullTime accepts it; otherwise the
        // current date takes its place.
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
        req.setGroup_id(String.valueOf(info.getId()));
        //发起请求
        Observable.just(req).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<SaveTeamPointReq>() {
                    @Override
                    public void accept(SaveTeamPointReq saveTeamPointReq) throws Exception {
                        // The request runs synchronously with execute, which is fine here because
                        // doOnNext runs on the io scheduler.
                        RequestBody body = saveTeamPointReq.buildHttpBody();
                        Response<BaseRespBody<DataIdBody>> res = HttpServiceManager.getInstance()
                                .getGpsToolServer().saveTeamPointSync(body).execute();
                        BaseRespBody<DataIdBody> obj = res.body();
                        if (obj != null && obj.getCode() == 200) {
                            Log.d("wgg", "----\u66f4\u65b0\u6210\u529f----");
                        }
                    }
                }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<SaveTeamPointReq>() {
                               @Override
                               public void accept(SaveTeamPointReq saveTeamPointReq) throws Exception {
                                   

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                
                            }
                        });
    }


    /**
     * 获取最新位置
     */
    private void loadLastLocus() {

        // Fetches every member's latest position for the current team. Either way it ends, error
        // or completion, message 3 is queued again after 30 seconds, which keeps the poll running
        // until onDestroy removes it.
        TeamIdReq req = new TeamIdReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        lastLocusRequest = HttpServiceManager.getInstance().getGpsToolServer().getTeamMemberLastLocus(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberLastLocusBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberLastLocusBody>> listBaseRespBody)
                            throws Exception {
                        // Only a code-200 reply with at least one member replaces the adapter data
                        // and counts; an empty or failed reply leaves the previous list on screen.
                        if (listBaseRespBody != null && listBaseRespBody.getCode() == 200
                                && listBaseRespBody.getData() != null
                                && listBaseRespBody.getData().size() > 0) {
                            adapter.setData(listBaseRespBody.getData());

                            int onlineCount = 0;
                            for (MemberLastLocusBody body : listBaseRespBody.getData()) {
                                // Status 1 counts as online; for example, statuses 1, 0 and 1 show
                                // 2 online out of 3 in total.
                                if (body.getStatus() == 1) {
                                    onlineCount++;
                                }
                            }
                            tvOnline.setText(String.format(getString(R.string.online_count), onlineCount));
                            tvTotal.setText(String.format(getString(R.string.total_count), listBaseRespBody.getData().size()));
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A failed poll is tried again 30 seconds later, so one network error
                        // does not end the poll chain.
                        mHandle.sendEmptyMessageDelayed(3, 30_000);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        // Normal completion schedules the next 30-second poll.
                        mHandle.sendEmptyMessageDelayed(3, 30_000);
                    }
                });
    }

    /**
     * Flips the team's track-sharing setting on the server and, on code 200, flips it locally,
     * updates the screen, restarts the latest-position poll and saves the team. The progress
     * dialog covers the request and closes 1.5 s after a failure message.
     */
    private void updateLocusShared() {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamLocusSharedReq req = new TeamLocusSharedReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // The requested status is the opposite of the current flag: 0 when sharing is on and 1
        // when it is off.
        req.setStatus(info.isLocusShared() ? 0 : 1);
        HttpServiceManager.getInstance().getGpsToolServer().updateLocusSharedState(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody.getCode() == 200) {
                            info.setLocusShared(!info.isLocusShared());
                            // performClick runs the tv_close case, which collapses the member
                            // list; the branch below then shows the total and the share button
                            // again when sharing ends up off.
                            tvClose.performClick();
                            if (info.isLocusShared()) {
                                tvShared.setText(R.string.locus_shared_off);
                            } else {
                                tvShared.setText(R.string.locus_shared_on);
                                tvTotal.setVisibility(View.VISIBLE);
                                tvShared.setVisibility(View.VISIBLE);
                                tvOpen.setVisibility(View.GONE);
                            }
                            mHandle.removeMessages(3);
                            mHandle.sendEmptyMessage(3);
                            // Saved both to the database and as the current team, so other screens
                            // read the new sharing flag.
                            TeamDatabase.getInstance(getContext()).saveInfo(info);
                            TeamManager.getInstance(getContext()).setCurrentTeam(info);
                            msgDialog.cancel();
                        } else {
                            msgDialog.fail(objectBaseRespBody.getMsg());
                            msgDialog.cancel(1500L);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        
                        // An unknown host is shown as the app's network-error text; any other
                        // failure shows the exception message.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        
                    }
                });
    }

    /**
     * Turns one member's latest position into a map marker of the given type, or returns null when
     * latitude, longitude or altitude is missing or not a number; Double.parseDouble throws
     * NullPointerException for null and NumberFormatException for bad text, and both are caught.
     */
    private MyOverlayItem addMemberMarker(int userId, int status, String name, MemberLocusBody body, int type) {
        double lat, lon, alt;
        try {
            lat = Double.parseDouble(body.getLat());
            lon = Double.parseDouble(body.getLon());
            alt = Double.parseDouble(body.getAlt());
        } catch (NumberFormatException | NullPointerException e) {
            return null;
        }
        MyOverlayItem item = new MyOverlayItem();
        item.lat = lat;
        item.lon = lon;
        item.alt = alt;
        item.id = userId;
        item.content = name;
        // The status is kept in hide so the marker panel can show online or offline for type -200;
        // style 378 marks online and 379 offline.
        item.tempType = type;
        //记录状态
        item.hide = status;
        if (1 == status) {//在线
            item.markerStyle = 378;//在线状态
            item.desc = "\u00b7\u5728\u7ebf";
        } else {
            item.markerStyle = 379;//离线状态
            item.desc = "\u00b7\u79bb\u7ebf";
        }

        return item;
    }

    /**
     * Runs on the main looper. Message 1 fetches the next queued track, 2 draws the collected
     * tracks and schedules the next round, 3 polls latest positions, and 4 previews newly
     * downloaded data. onDestroy removes all four.
     */
    private Handler mHandle = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (1 == msg.what) {//从服务器获取数据
                // For example, with mIds [5, 8], message 1 loads 5 and its callback sends message
                // 1 again, which loads 8; the next message 1 finds the queue empty and sends
                // message 2.
                if (memberIds.size() > 0) {
                    int locusId = memberIds.remove(0);
                    LogUtils.d("wgg", "-locus id->" + locusId);
                    //从服务器获取数据
                    loadLocus(locusId);
                } else {
                    mHandle.sendEmptyMessage(2);
                }

            } else if (2 == msg.what) {
                //显示地图上
                memberLocus.delete();
                // A round with no tracks draws nothing but still re-arms message 1 below.
                for (TeamLocusInfoBody body : locusInfoBodyList) {
                    List<MemberLocusBody> locusBodyList = body.getLocus();
                    // Newest first: timestamps 100, 300 and 200 are ordered 300, 200, 100 before
                    // being handed to the track drawer.
                    Collections.sort(locusBodyList, new Comparator<MemberLocusBody>() {
                        @Override
                        public int compare(MemberLocusBody o1, MemberLocusBody o2) {
                            return (int) (o2.getTimestamp() - o1.getTimestamp());
                        }
                    });
                    memberLocus.addLinePoint(locusBodyList, body.getUser_id(), body.getName(), body.getStatus());
                }
                // After drawing, the round's data is dropped and the queue is refilled from the
                // current selection, ready for the next round.
                locusInfoBodyList.clear();
                memberIds.clear();
                memberIds.addAll(mIds);
                // Removing a pending message 1 first keeps a single delayed round queued.
                mHandle.removeMessages(1);
                mHandle.sendEmptyMessageDelayed(1, 35_000);
            } else if (3 == msg.what) {
                loadLastLocus();
            } else if (4 == msg.what) {
                // Collects the keys in keyList not seen before; keys remembers every key handled
                // so far. If keyList is still null, the loop throws and the catch leaves unique
                // empty.
                List<String> unique = new ArrayList<>();
                try {
                    for (String v : keyList) {
                        if (keys.add(v)) {
                            unique.add(v);
                        }
                    }
                } catch (Exception e) {

                }

                // While new keys keep arriving, the check repeats every 1.5 s; a pass with no new
                // keys ends the loop until the next download progress sends message 4.
                if (unique.size() > 0) {
                    loadPreviewDataByUuid(unique);
                    mHandle.removeMessages(4);
                    mHandle.sendEmptyMessageDelayed(4, 1500L);
                }
                // Cleared on the first pass, so later batches are previewed without moving the
                // map.
                if (previewZoom) {
                    previewZoom = false;
                }
            }
        }
    };


    /**
     * 获取轨迹数据
     *
     * @param locusId
     */
    private void loadLocus(int locusId) {
        // Requests one member's track for the current team, sending the selection timestamp as a
        // string. Message 1 is sent whether the request completes or fails, so one failed member
        // does not stop the round.
        GetLocusReq req = new GetLocusReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setTimestamp(timestamp + "");
        req.setUid(locusId);
        locusRequest = HttpServiceManager.getInstance().getGpsToolServer().getTeamMemberLocus(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                // The track is added on the main thread, where the list is cleared, and not at all
                // once the request is disposed.
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<BaseRespBody<List<TeamLocusInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<TeamLocusInfoBody>> listBaseRespBody)
                            throws Exception {
                        if (listBaseRespBody != null && listBaseRespBody.getCode() == 200
                                && listBaseRespBody.getData() != null
                                && listBaseRespBody.getData().size() > 0) {
                            // Only members whose track has at least one point are kept for
                            // drawing.
                            for (TeamLocusInfoBody body : listBaseRespBody.getData()) {
                                if (body.getLocus() != null && body.getLocus().size() > 0) {
                                    locusInfoBodyList.add(body);
                                }
                            }
                        }
                    }
                })
                .subscribe(new Consumer<BaseRespBody<List<TeamLocusInfoBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<TeamLocusInfoBody>> listBaseRespBody)
                                       throws Exception {
                                   //数据处理
                                   if (listBaseRespBody != null && listBaseRespBody.getCode() == 200
                                           && listBaseRespBody.getData() != null) {
                                       List<TeamLocusInfoBody> locusInfoBodys = listBaseRespBody.getData();
                                       int size = locusInfoBodys.size();//本次获取大小
                                   }

                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // An error still moves the round on to the next member.
                                mHandle.sendEmptyMessage(1);
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                                mHandle.sendEmptyMessage(1);
                            }
                        });
    }


    /**
     * 从数据库获取数据并设置到地图上
     *
     * @param uuids
     */
    private void loadPreviewDataByUuid(List<String> uuids) {
        // Looks up each uuid as a team point, line and area of the current team on the io thread,
        // then shows what was found as team preview data on the main thread.
        Entity params = new Entity();
        params.setUuids(uuids);
        // Read now: message 4 clears previewZoom before the lookup below comes back.
        final boolean zoomTo = previewZoom;
        Observable.just(params).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        List<String> uuids = entity.getUuids();
                        // One uuid can match a point, a line and an area; lookups that find
                        // nothing return null, and the add methods skip them.
                        for (String uuid : uuids) {
                            Point point = TeamDatabase.getInstance(getContext()).pointDao()
                                    .selectByUuidAndTeamid(uuid, String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                            Line line = TeamDatabase.getInstance(getContext()).lineDao()
                                    .selectByUuidAndTeamid(uuid, String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                            Area area = TeamDatabase.getInstance(getContext()).areaDao()
                                    .selectByUuidAndTeamid(uuid, String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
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
                        // A list stays null when no uuid matched that kind of item, and it reaches
                        // the map as null.
                        fragment.setPreviewDatas(entity.getPoints(), entity.getLines(),
                                entity.getAreas(), IMapActivity.PreviewType.TYPE_TEAM, zoomTo);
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
     * Restores the saved center and zoom, then loads the visible points, lines and areas of every
     * visible folder off the main thread and hands them to the map.
     */
    private void loadLocalData() {
        Entity entity = new Entity();
        if (mCenter != null) {
            fragment.setCenter(mCenter, (float) mZoom);
        }
        Observable.just(entity)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Entity>() {
                    @Override
                    public void accept(Entity entity) throws Exception {
                        //获取当前folder
                        List<String> folderIds = FolderManager.getInstance().getVisibleFolderId();
                        List<Point> points = new ArrayList<>();
                        List<Line> lines = new ArrayList<>();
                        List<Area> areas = new ArrayList<>();
                        for (String folderId : folderIds) {
                            // Folder id "0" stands for the root folder and is read through the
                            // root queries; any other id is looked up by folder uuid.
                            if ("0".equals(folderId)) {
                                //根文件夹
                                points.addAll(PointDatabase.getInstance(getContext()).pointDao().selectInRootFolderWithVisiable());
                                lines.addAll(LineDatabase.getInstance(getContext()).lineDao().selectInRootFolderWithVisiable());
                                areas.addAll(AreaDatabase.getInstance(getContext()).areaDao().selectInRootFolderWithVisiable());
                            } else {

                                points.addAll(PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuidWithVisiable(folderId));
                                lines.addAll(LineDatabase.getInstance(getContext()).lineDao().selectByFolderUuidWithVisiable(folderId));
                                areas.addAll(AreaDatabase.getInstance(getContext()).areaDao().selectByFolderUuidWithVisiable(folderId));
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
     * Starts a team download of the chosen cloud entries; an empty or null set does nothing.
     * Progress reports feed the message-4 preview loop.
     */
    private void download(Set<CloudDataEntity> selectData, boolean zoomTo) {
        if (selectData == null || selectData.size() == 0) {
            return;
        }
        DownloadTeamManager.getInstance(getContext()).download(selectData, TeamManager.getInstance(getContext()).getCurTeamId(), zoomTo, 0
                , new DownloadTeamManager.OnDownloadListener() {

                    // Counts progress reports so onFinish can log how many items were added.
                    int n = 0;

                    @Override
                    public void onStart() {

                    }

                    @Override
                    public void onProgress() {
                        n++;
                        List<String> keys = DownloadTeamManager.getInstance(getContext()).getSuccessKeys();
                        // Only a non-empty key list replaces keyList.
                        if (keys != null && keys.size() > 0 ){
                            keyList = keys;
                            
                            // Message 4 is sent only when none is pending, so progress reports do
                            // not start extra 1.5 s loops.
                            if (!mHandle.hasMessages(4)) {
                                mHandle.sendEmptyMessage(4);
                            }
                        }

                    }

                    @Override
                    public void onError(String error) {
                        LogUtils.e("wgg", error);
                    }

                    @Override
                    public void onFinish() {
                        LogUtils.e("wgg", "--\u5171\u53e0\u52a0\u6570\u636e\u9879-->" + n);
                    }

                    @Override
                    public void onProgressFailed() {

                    }
                });
    }

    /**
     * Handles the data overlay (1101), a map type change (104) and the member selection (120);
     * only 104 and 120 require RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1101) {//远程数据叠加
            ArrayList<CloudDataEntity> selectData = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
            // With a map already present, onMapLoaded rebuilds the overlays and reloads local
            // data; otherwise a new map is built that keeps the current view.
            if (fragment != null) {
                onMapLoaded();
            } else {
                initMap(null, false, true);
            }
            // previewZoom is set back to true so the first preview of this download zooms to the
            // new data.
            if (selectData.size() > 0) {
                previewZoom = true;
                download(new HashSet<>(selectData), true);
            }
        } else if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 104) {//修改地图
                IMapActivity.MapType newsttype = IMapActivity.MapType.valueOf(data.getStringExtra("P_MAP_TYPE"));
                // A type that needs another fragment class rebuilds the map while keeping center
                // and zoom; otherwise the map changes type in place.
                if (fragment.isChangeFragment(newsttype)) {//需要更换地图类型
                    initMap(null, false, true);
                } else {
                    fragment.changeMapType(data);
                }
            } else if (requestCode == 120) {//成员选择查看的轨迹id
                LogUtils.i("wgg", "----------");
                if (data != null) {
                    // A missing ids extra would make addAll throw, so the picker is expected
                    // always to return the list.
                    ArrayList<Integer> ids = data.getIntegerArrayListExtra("ids");
                    // Ends the round in flight or waiting, so only the new selection's chain runs.
                    if (locusRequest != null) {
                        locusRequest.dispose();
                    }
                    mHandle.removeMessages(1);
                    mHandle.removeMessages(2);
                    memberIds.clear();
                    memberIds.addAll(ids);
                    mIds.clear();
                    mIds.addAll(ids);
                    locusInfoBodyList.clear();
                    // Tracks are then requested from this timestamp; without the extra it is 0.
                    timestamp = data.getLongExtra("timestamp", 0);
                    mHandle.sendEmptyMessage(1);
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Drops pending handler messages so no poll or redraw runs after the screen is gone, and
        // disposes the requests in flight, whose callbacks would post the next one.
        if (mHandle != null) {
            mHandle.removeMessages(1);
            mHandle.removeMessages(2);
            mHandle.removeMessages(3);
            mHandle.removeMessages(4);
        }
        if (locusRequest != null) {
            locusRequest.dispose();
        }
        if (lastLocusRequest != null) {
            lastLocusRequest.dispose();
        }
    }

    /**
     * Carries points, lines, areas and uuids through the Rx chains in this class. Lists start
     * null; the add methods create them on first use and skip null items.
     */
    class Entity {

        private List<Point> points;

        private List<Line> lines;

        private List<Area> areas;

        private List<String> uuids;

        public Entity() {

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

        public List<String> getUuids() {
            return uuids;
        }

        public void setUuids(List<String> uuids) {
            this.uuids = uuids;
        }

        /**
         * Ignores null and creates the list on the first add; addLine and addArea below work the
         * same way.
         */
        public void addPoint(Point point) {
            if (point == null) {
                return;
            }
            if (this.points == null) {
                this.points = new ArrayList<>();
            }
            this.points.add(point);
        }

        public void addLine(Line line) {
            if (line == null) {
                return;
            }
            if (this.lines == null) {
                this.lines = new ArrayList<>();
            }
            this.lines.add(line);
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
         * Empties whichever lists exist and leaves null ones null; uuids are not touched.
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
