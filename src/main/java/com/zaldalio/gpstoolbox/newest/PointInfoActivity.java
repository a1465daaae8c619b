/*
 * Shows one saved place with its name, time, altitude, descriptions, projected coordinates and
 * photos on a small map that cannot scroll, and offers share, edit, navigate, scan and full-map
 * actions. The intent extras choose a source store and a row id, and initData loads the Site from
 * the matching database. initMap then builds a map fragment whose load callback runs onMapLoaded,
 * which renders the site through ReadData and posts message 102 to mHandler. A team point that has
 * no local row is fetched by loadDetail, saved locally, and rendered after message 101. Edited
 * photo lists come back through onActivityResult, and updateImage writes them to the local
 * database or uploads them to the team or cloud server.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.BaseAdapter;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapActivityInterface;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.CustomDescInfoAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.PointImageAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.SiteImageAdapter;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetFileIdByUrlReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.SavePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.OssUpFileRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.CoordinateParamUtils;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.service.GpsService;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.DataLogAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataDetailReq;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.DataLogInfoBody;
import com.zaldalio.gpstoolbox.team.beans.DataLogListReq;
import com.zaldalio.gpstoolbox.team.beans.IdBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataDetailBody;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.Site;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

public class PointInfoActivity extends BaseActivity implements MapActivityInterface{


    /**
     * Request code for the SiteAddActivity edit. 0x67 is 103 in decimal, and onActivityResult
     * reuses it as the message code for `handler`, whose only branch reacts to 103 by reloading
     * the site and the map.
     */
    private static final int EDIT_CODE_RESULT = 0x67;
    /**点位编辑后，图片编辑，带回新的图片-因为有些图在查看中被删除了*/
    private static final int EDIT_IMG = 0x68;
    private ImageView imgView;
    private TextView tvName;
    private TextView tvTime;
    private TextView tvAlt;
    private TextView tvDesc;
    private WebView webDesc;
    private LinearLayout layoutImages;
    private TextView tvDesc2;
    private TextView tvDesc3;
    private View vDesc2;
    private View vDesc3;

    private HorizontalScrollView horizontalScrollView1;

    /**
     * Marker built from site by getMyOverlayItem during rendering; its photoPath is the
     * semicolon-separated image list that feeds the thumbnail adapter.
     */
    private MyOverlayItem layItem;

    private View vmerc;
    private TextView tvTitle;
    private TextView tvLocation;
    private LinearLayout llMerc;
    private RecyclerView rvImage;
    private RecyclerView rvLog;
    private LinearLayout llLog;
    private PointImageAdapter imageAdapter;
    private CustomDescInfoAdapter descInfoAdapter;
    private DataLogAdapter logAdapter;
    private View vMap;
    private View vEdit;
    private RecyclerView rvDesc;

    /**
     * The value 3 only changes the image browser's share flag: initData loads no site for it, and
     * any value other than 0, 1, 2 or 4 leaves site null, so every action button returns early.
     */
    private int tempType;//1是线路2是小组0是点位4是云盘
    /**
     * Local row id of the site in the database chosen by tempType. The value 0 means no local row:
     * for team points it makes message 102 call loadDetail, which later replaces this field with
     * the id of the row it saved.
     */
    private int mainId;
    /**
     * Server-side data id sent by loadDetail and loadLogInfo; it is read from the intent and never
     * changed afterwards.
     */
    private int group_data_id;

    /**
     * Stays null until a database lookup finds the row. Each onClick handler shows a toast or
     * returns early on null, and ReadData shows a failure toast instead of rendering.
     */
    private Site site;

    private String uuid;

    private String imgRootPath=Environment.getExternalStorageDirectory().getAbsolutePath()+"/GPSToolBox/site";
    /**
     * Progress dialog shared by loadDetail and loadLogInfo. The image upload paths create their
     * own dialog instead, so their results do not close this one.
     */
    private ProgressMsgDialog msgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A window feature must be requested before setContentView, otherwise the framework
        // throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.point_info_activity);
        msgDialog=new ProgressMsgDialog(this);
        imgView=findViewById(R.id.imgView);
        tvName=findViewById(R.id.tvName);
        tvTime=findViewById(R.id.tvTime);
        tvAlt=findViewById(R.id.tvAlt);
        tvDesc=findViewById(R.id.tvDesc);
        webDesc=findViewById(R.id.web_desc);
        layoutImages=findViewById(R.id.layoutImages);

        tvDesc2=findViewById(R.id.tvDesc2);
        tvDesc3=findViewById(R.id.tvDesc3);
        vDesc2=findViewById(R.id.vdesc2);
        vDesc3=findViewById(R.id.vdesc3);

        horizontalScrollView1=findViewById(R.id.horizontalScrollView1);

        rvImage = findViewById(R.id.rv_image);
        vmerc = findViewById(R.id.vmerc);
        tvTitle = findViewById(R.id.tv_title);
        tvLocation = findViewById(R.id.tv_location);
        llMerc = findViewById(R.id.ll_location);
        rvLog = findViewById(R.id.rv_log);
        llLog = findViewById(R.id.ll_log);
        vMap = findViewById(R.id.vMap);
        vEdit = findViewById(R.id.vEdit);
        rvDesc = findViewById(R.id.rv_desc);

        // The extras are read before initData because it switches on tempType and mainId. Missing
        // extras default to 0, which means a lookup of id 0 in the point database.
        mainId=getIntent().getIntExtra("id", 0);
        tempType=getIntent().getIntExtra("type", 0);
        group_data_id = getIntent().getIntExtra("group_data_id", 0);

        // Runs before the map is built, because the map centre chosen below depends on whether
        // site was loaded.
        initData();

        rvImage.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvImage.setLayoutManager(layoutManager);
        rvImage.setHasFixedSize(true);
        imageAdapter = new PointImageAdapter(getBaseActivity());
        rvImage.setAdapter(imageAdapter);
        // Opens the browser on the adapter's whole list at the tapped index and waits for
        // EDIT_IMG. The browser can remove pictures, and the list that comes back is stored by
        // updateImage.
        imageAdapter.setItemClickListener(new SiteImageAdapter.OnItemClickListener() {
            @Override
            public void click(int position) {
                Intent intent = new Intent(getBaseContext(), ImageBrowserActivity.class);
                intent.putStringArrayListExtra("imgs", imageAdapter.getDataList());
                intent.putExtra("position", position);
                if (2 == tempType || 3 == tempType) {
                    //不允许被分享
                    intent.putExtra("closeShare", true);
                }
                // Editing in the browser is offered for point, team and cloud sources, but not for
                // line points or type 3.
                if (2 == tempType || 0 == tempType || 4 == tempType) {
                    intent.putExtra("showEdit", true);
                }
                startActivityForResult(intent, EDIT_IMG);
            }
        });

        rvDesc.setItemAnimator(new DefaultItemAnimator());
        RecyclerView.LayoutManager layoutManagerDesc = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        rvDesc.setLayoutManager(layoutManagerDesc);
        rvDesc.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(getResources().getColor(R.color.info_ling));
        rvDesc.addItemDecoration(colorItemDecoration);
        descInfoAdapter = new CustomDescInfoAdapter();
        rvDesc.setAdapter(descInfoAdapter);
        rvDesc.setNestedScrollingEnabled(false);

        // Centres on the site when one was loaded, otherwise on the last fix held in
        // GpsService.location. With neither, a null centre is handed to the fragment's coordinate
        // conversion.
        LatLng localLatLng = null;
        if (site != null) {
            localLatLng = new LatLng(site.getLat(), site.getLon());
        } else if (GpsService.location != null) {
            LatLng latLng = new LatLng(GpsService.location.getLatitude(), GpsService.location.getLongitude());
            localLatLng = latLng;
        }
        initMap(localLatLng, false);
        // Only team points get the log list and a logAdapter. Every call path to loadLogInfo is
        // guarded by tempType 2, because the adapter stays null for the other types.
        if (2 == tempType) {
            //这里显示心得
            llLog.setVisibility(View.VISIBLE);
            logAdapter = new DataLogAdapter(this);
            rvLog.setItemAnimator(new DefaultItemAnimator());
            RecyclerView.LayoutManager layoutManagerLog = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
            rvLog.setLayoutManager(layoutManagerLog);
            rvLog.setHasFixedSize(true);
            rvLog.setAdapter(logAdapter);
            //隐藏分享按钮
            findViewById(R.id.btnShare).setVisibility(View.GONE);
        }

    }

    /**
     * Picks the database by tempType and adjusts the buttons. Team and cloud points hide the
     * full-map button and its divider, and team points also hide editing when the current team is
     * not editable. For team and cloud, a mainId of 0 skips the lookup and leaves site as it was.
     * `handler` calls this again after an edit so that the changed row is read back in.
     */
    private void initData(){
        if (1==this.tempType) {
            site= LineDatabase.getInstance(getContext()).getSiteById(mainId);
        }//点
        else if(this.tempType==0){
            site= PointDatabase.getInstance(getContext()).getSiteById(mainId);
        }else if (2 == this.tempType) {
            if (mainId != 0) {
                site = TeamDatabase.getInstance(getContext()).getSiteById(mainId);
            }
            findViewById(R.id.btnViewMap).setVisibility(View.GONE);
            vMap.setVisibility(View.GONE);
            // getCurTeam() is dereferenced at once, so this branch expects TeamManager to have a
            // current team whenever a team point is opened.
            boolean editable = TeamManager.getInstance(getContext()).getCurTeam().isEditable();
            if (!editable) {
                findViewById(R.id.btnEdit).setVisibility(View.GONE);
                vEdit.setVisibility(View.GONE);
            }
        } else if (4 == this.tempType) {
            if (mainId != 0) {
                site = CloudDatabase.getInstance(getContext()).getSiteById(mainId);
            }
            //云盘
            findViewById(R.id.btnViewMap).setVisibility(View.GONE);
            vMap.setVisibility(View.GONE);
        }
    }


    /**
     * Builds a new map fragment and swaps it into fragment_root, replacing any earlier one. The
     * zoom is a float preference truncated to an int (17.5 becomes 17, with 17 as the default),
     * and the map type comes from a stored enum name that defaults to GaodeMap. Both Gaode types
     * get GaodeMapFragment and every other type gets OpenMapFragment. Scrolling is turned off so
     * the map works as a preview: a tap opens the full map, and the load callback starts rendering
     * through onMapLoaded. The thumbnail row is cleared first because rendering fills it again.
     */
    public void initMap(LatLng locCenter, boolean isLocLast){
        layoutImages.removeAllViews();
        SharedPreferences pref= PreferenceManager.getDefaultSharedPreferences(this);

        int zoomLevel= (int) PreferenceManager.getDefaultSharedPreferences(this).getFloat("P_ZOOM_LEVEL", 17f);
        //获取当前地图类型
        mMapType=IMapActivity.MapType.valueOf(pref.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));
        if (mMapType== IMapActivity.MapType.GaodeMap||mMapType== IMapActivity.MapType.GaodeSatellite) {
            fragment=new GaodeMapFragment(mMapType);
        }else{
            fragment=new OpenMapFragment(mMapType);
        }
        // getLocalLatLng converts the stored coordinate into the frame this fragment draws in.
        // ReadData applies the same conversion before setCenter so that marker and centre agree.
        fragment.initMap(false, fragment.getLocalLatLng(locCenter), zoomLevel, false);
        // commitAllowingStateLoss lets this also run from a handler message that arrives after
        // state has been saved, without an IllegalStateException.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, (Fragment) fragment).commitAllowingStateLoss();
        fragment.setScrollEnable(false);

        //地图点击事件
        fragment.setOnClickMap(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                onClickViewMap(v);
            }
        });
        fragment.setOnMapLoaded(new OnClickInterface() {

            @Override
            public void onClick(MyOverlayItem myOverlayItem, int imgIndex) {
                onMapLoaded();
            }
        });
    }

    /**
     * Runs only after the fragment reports it has loaded, so the marker and centre calls made
     * during rendering act on a ready map. When mainId is 0 nothing is rendered yet, and message
     * 102 decides whether to fetch the team point or only load its logs. The three fragment
     * buttons are hidden because the map here is only a preview.
     */
    private void onMapLoaded(){
        if (mainId != 0) {
            new ReadData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainId);
        }
        //开始请求
        mHandler.sendEmptyMessage(102);
        fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
    }

    /**
     * All rendering happens in onPostExecute on the main thread and reads the site field, so
     * callers must assign site before they execute this task. The passed id is not used for a
     * lookup.
     */
    private class ReadData extends AsyncTask<Integer, Void, Boolean>{
        @Override
        protected Boolean doInBackground(Integer... params) {
            int id=params[0];
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);

            // Returns early, so names, descriptions, marker and progress bar all keep their
            // previous state.
            if (site==null) {
                ToastUtils.showToast(R.string.show_fail_point);
                return;
            }
            tvName.setText(site.getName());
            tvTime.setText(site.getSaveTime());
            tvAlt.setText(site.getAlt()+"m");
            // A description containing "<table" is treated as HTML and loaded into the zoomable
            // WebView, with the text view hidden. Any other description, including null, goes into
            // the plain text view. StringUtils.isEmpty guards the contains call against null.
            if(StringUtils.isEmpty(site.getDesc())==false && site.getDesc().contains("<table")){
                WebSettings webSettings = webDesc.getSettings();
                webSettings.setLoadWithOverviewMode(true);
                webSettings.setSupportZoom(true);
                webSettings.setBuiltInZoomControls(true);
                webDesc.loadData(site.getDesc(), "text/html", "UTF-8");
                webDesc.setVisibility(View.VISIBLE);
                tvDesc.setVisibility(View.GONE);
            }else{
                tvDesc.setText(site.getDesc());
            }
            // The second and third descriptions are optional. An empty or null value hides both
            // the text and its divider, so no blank row is left.
            if (TextUtils.isEmpty(site.getDesc2())) {
                tvDesc2.setVisibility(View.GONE);
                vDesc2.setVisibility(View.GONE);
            }else{
                tvDesc2.setVisibility(View.VISIBLE);
                vDesc2.setVisibility(View.VISIBLE);
                tvDesc2.setText(site.getDesc2());
            }
            if (TextUtils.isEmpty(site.getDesc3())) {
                tvDesc3.setVisibility(View.GONE);
                vDesc3.setVisibility(View.GONE);
            }else{
                tvDesc3.setVisibility(View.VISIBLE);
                vDesc3.setVisibility(View.VISIBLE);
                tvDesc3.setText(site.getDesc3());
            }

            //设置经纬度信息
            int type = CoordinateParamUtils.getInstance().getCoordinateType();
            if (type > 0) {
                llMerc.setVisibility(View.VISIBLE);
                vmerc.setVisibility(View.VISIBLE);
                String desc = "";
                if (3 == type) {
                    desc = "CGCS2000坐标:";
                } else if (4 == type) {
                    desc = "北京54坐标:";
                } else if (5 == type) {
                    desc = "西安80坐标:";
                } else if (6 == type) {
                    desc = "WGS84_UTM:";
                } else if (2 == type) {
                    desc = "UTM:";
                } else if (1 == type) {
                    desc = "GCJ-02:";
                }
                tvTitle.setText(desc);
                tvLocation.setText(CoordinateParamUtils.getInstance().getCoordinateString(site.getLon(), site.getLat(), site.getAlt()));
            } else {
                llMerc.setVisibility(View.GONE);
            }
            imgView.setImageDrawable(MainFrmtActivity.getIconsDrawable(site.getMarkerStyle(), PointInfoActivity.this));
            //解析自定义解说
            if (!TextUtils.isEmpty(site.getCustomDesc())) {
                try {
                    if (JsonUtils.isJSONObject(site.getCustomDesc())) {
                        //隐藏desc
                        tvDesc.setVisibility(View.GONE);
                        CustomMarkItemInfo customMarkItemInfo = JsonUtils.fromJson(site.getCustomDesc(), CustomMarkItemInfo.class);
                        CustomInfo info = customMarkItemInfo.getCustom();
                        if (info != null && info.getCustomRemark() != null) {
                            List<CustomDescEntity> list = new ArrayList<>();
                            for (RemarkItemInfo remarkItemInfo : info.getCustomRemark()) {
                                CustomDescEntity customDescEntity = new CustomDescEntity();
                                customDescEntity.setTitle(remarkItemInfo.getTitle());
                                customDescEntity.setDesc(remarkItemInfo.getContent());
                                list.add(customDescEntity);
                            }
                            descInfoAdapter.setDataList(list);
                        }

                    } else {
                        Gson gson = new Gson();
                        Type type2 = new TypeToken<List<CustomDescEntity>>() {}.getType();
                        List<CustomDescEntity> customDescEntities = gson.fromJson(site.getCustomDesc(), type2);
                        if (customDescEntities != null) {
                            descInfoAdapter.setDataList(customDescEntities);
                        }

                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            //获取图片路径显示
            if (site != null) {
                layItem = getMyOverlayItem();
                fragment.clearDatas();
                fragment.addMarker(layItem);
                LatLng latLng = fragment.getLocalLatLng(new LatLng(site.getLat(), site.getLon()));
                fragment.setCenter(latLng);
                // photoPath is split on ';', so "a.jpg;b.jpg" yields two thumbnails. Java's split
                // drops trailing empty pieces, so "a.jpg;" yields one. A null or empty value hides
                // the scroll row instead.
                if(layItem.photoPath!=null&&!layItem.photoPath.equals("")){
                    String[] images=layItem.photoPath.split(";");
                    imageAdapter.setData(Arrays.asList(images));
                }else{
                    horizontalScrollView1.setVisibility(View.GONE);
                }
            }
            // The progress indicator is hidden only when it exists in the inflated layout, and
            // only on the successful path.
            View pbInfo=findViewById(R.id.progressBarInfo);
            if(pbInfo!=null) pbInfo.setVisibility(View.GONE);
        }
    }

    /**
     * Same null guard as the other actions, but with a failure toast, since sharing without data
     * would send nothing.
     */
    public void onClickShare(View v){
        if (site == null) {
            Toast.makeText(getActivity(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
            return;
        }
        sharePoint(site);
    }


    /**
     * GpsCorrect.transform returns a two-element array whose index 1 is placed first in the link's
     * position parameter and index 0 second, giving "position=<[1]>,<[0]>". The message text
     * itself prints the stored latitude and longitude with %f, so 30.5 and 114.3 appear as
     * "30.500000,114.300000". Any exception during transform, formatting or sharing ends in the
     * failure toast instead of a crash.
     */
    private void sharePoint(final Site site){

        try{
            double[] cor84 = GpsCorrect.transform(site.getLat(), site.getLon());
            String weburl = "https://uri.amap.com/marker?position=" + cor84[1] + "," + cor84[0];

            String msg=String.format("您的朋友通过'GPS工具箱'与您分享一个位置: %s,坐标: %f,%f,%s .\n[复制内容,打开GPS工具箱可直接查看]", site.getName(), site.getLat(), site.getLon(),weburl);
            ShareHelper.ShareText(getActivity(),"", msg);
            Toast.makeText(getActivity(), "复制分享内容,打开工具箱查看！", Toast.LENGTH_LONG).show();
        }catch(Exception ex){
            Toast.makeText(getActivity(), "获取数据失败，请重试！", Toast.LENGTH_SHORT).show();
        }

    }

    public void onClickClose(View v){
        finish();
    }
    /**
     * Passes the site's fields to SiteAddActivity, with the photo list taken from getMemo. The
     * result comes back under EDIT_CODE_RESULT, and onActivityResult then reloads the site through
     * `handler`. The type extra lets the editor know which store the row belongs to.
     */
    public void onClickEdit(View v){
        if (site == null) {
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("editLocation", site.getLocation());
        intent.putExtra("editName", site.getName());
        intent.putExtra("imgPath", site.getMemo());
        intent.putExtra("id", site.getId());
        intent.putExtra("category", Integer.valueOf(site.getCategory()));
        intent.putExtra("markerStyle", Integer.valueOf(site.getMarkerStyle()));
        intent.putExtra("desc", site.getDesc());
        intent.putExtra("type", tempType);
        intent.putExtra("isHideCalibration", true);
        intent.setClass(this, SiteAddActivity.class);
        startActivityForResult(intent, EDIT_CODE_RESULT);
    }

    //在完整地图中查看该点
    public void onClickViewMap(View v){
        if (site == null) {
            return;
        }
        if (1 == tempType || 0 == tempType) {
            if (fragment != null) {
                fragment.clean();
            }
            Intent intent=new Intent();
            intent.setClass(this, MapActivity.class);
            intent.putExtra("location", site.getLocation());
            intent.putExtra("txtTitle", site.getName());
            intent.putExtra("id", site.getId());
            intent.putExtra("markerStyle", Integer.valueOf(site.getMarkerStyle()));
            intent.putExtra("photos", site.getMemo());
            intent.putExtra("one", "one");
            startActivity(intent);
            finish();
        }
    }
    /**
     * Hands location, name and photo list to ScanActivity. This screen stays open underneath.
     */
    public void onClickScan(View v){
        if (site == null) {
            return;
        }
        Intent intent=new Intent();
        intent.putExtra("INT_LOCATION", site.getLocation());
        intent.putExtra("INT_NAME", site.getName());
        intent.putExtra("INT_IMG", site.getMemo());
        intent.setClass(this, ScanActivity.class);
        startActivity(intent);
    }
    /**
     * Shows a two-entry chooser with an inline adapter that recycles convertView and exposes no
     * items or ids, because only the click index matters. Entry 0 converts the stored coordinate
     * with BMapUtil.convertToBaidu and calls startNavi. Entry 1 runs GpsCorrect.transform into a
     * two-element array read as latitude then longitude, and calls startNaviGaode. The negative
     * button only closes the dialog.
     */
    public void onClickNavi(View v){
        if (site == null) {
            return;
        }
        new AlertDialog.Builder(getActivity()).setAdapter(new BaseAdapter() {
            String[] items={
                    "导航到此位置[百度]",
                    "导航到此位置[高德]"
            };
            int[] drawables={R.drawable.ic_dlg_nav,R.drawable.ic_dlg_nav};
            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                if(convertView==null){
                    convertView= LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_item_layout, null);
                }
                TextView tvTtile= convertView.findViewById(R.id.txtTitle);
                tvTtile.setText(items[position]);
                ImageView img=convertView.findViewById(R.id.img);
                img.setImageResource(drawables[position]);

                return convertView;
            }
        }, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which==0) {
                    BMapUtil.startNavi(BMapUtil.convertToBaidu(new LatLng(site.getLat(), site.getLon())), getActivity());
                }else if(which==1){
                    LatLng latLng = new LatLng(site.getLat(), site.getLon());
                    double[] cor = new  double[2];
                    GpsCorrect.transform(latLng.latitude, latLng.longitude, cor);
                    BMapUtil.startNaviGaode(new LatLng(cor[0],cor[1]), getActivity());
                }
            }
        })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();
    }

    /**
     * Copies the site into a map marker with pType "p" and the memo as the photo list. When site
     * is null, an empty marker is returned rather than null, so callers can read photoPath without
     * a null check on the item.
     */
    public MyOverlayItem getMyOverlayItem(){
        MyOverlayItem myItem=new MyOverlayItem();
        if (site != null) {
            myItem.id = site.getId();
            myItem.content = site.getName();
            myItem.alt = site.getAlt();
            myItem.lat = site.getLat();
            myItem.lon = site.getLon();
            myItem.photoPath = site.getMemo();
            myItem.pType = "p";
            myItem.time = site.getSaveTime();
            myItem.markerStyle = site.getMarkerStyle();
            myItem.isFav = site.getIsFav();
            myItem.desc = site.getDesc();
        }
        return myItem;
    }

    /**
     * Set by initMap from preferences; it picks the fragment class.
     */
    private IMapActivity.MapType mMapType;

    /**
     * The current preview map. It is replaced by every initMap call and cast to Fragment for the
     * transaction, so every implementation used here must also be a Fragment.
     */
    private IMapActivity fragment;

    /**
     * Main-thread dispatcher for this screen. Code 0 shows an export result with an option to
     * share the zip at the "path" extra. Code -1 shows an error text, and 100 updates the pd
     * message. Code 101 reloads the team row by mainId, renders it and loads logs. Code 102 is
     * posted after map load and chooses between loadDetail and loadLogInfo. Code 103 finishes the
     * screen. Messages arriving after destruction are ignored.
     */
    private Handler mHandler=new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                if (pd != null) {
                    pd.dismiss();
                }
                // The message body is msg.obj as text, and the "path" bundle entry names the zip
                // offered for sharing.
                String faildCount = "";
                if (msg.obj != null) {
                    faildCount = msg.obj.toString();
                }
                String msg1 = "";
                final String fpath = msg.getData().getString("path");
                if (!TextUtils.isEmpty(faildCount)) {
                    msg1 = msg1 + faildCount;
                }
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        PointInfoActivity.this);
                builder.setMessage(msg1);
                builder.setTitle("导出成功");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.setNegativeButton("分享",
                        new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                // 分享
                                Toast.makeText(PointInfoActivity.this,
                                        "正在打开分享，请稍候...",
                                        Toast.LENGTH_SHORT).show();

                                // The authority must match a FileProvider declared in the
                                // manifest, and the file must lie under one of its configured
                                // paths; otherwise getUriForFile throws IllegalArgumentException.
                                Uri uri = FileProvider.getUriForFile(
                                        PointInfoActivity.this,
                                        "com.zaldalio.gpstoolbox.fileprovider",
                                        new File(fpath));
                                Intent intent = new Intent(
                                        android.content.Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, uri);
                                intent.setType("application/zip");
                                // Without these grant flags, the receiving app could not open the
                                // content URI.
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivity(Intent.createChooser(intent,
                                        "请选择分享方式"));
                            }
                        });
                builder.create().show();
            } else if (msg.what == -1) {// 失败
                if (pd != null) {
                    pd.dismiss();
                }
                String str = "";
                if (msg.obj != null) str = msg.obj.toString();
                str = str + "";
                android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(
                        PointInfoActivity.this);
                builder.setMessage(str);
                builder.setTitle("提示信息");
                builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                    }
                });
                builder.create().show();
            } else if (msg.what == 100) {
                if (pd != null) {
                    pd.setMessage(msg.obj + "");
                }
            }else if(msg.what==101) {
                // Reached after loadDetail has saved the server copy and set mainId. The row is
                // read on the main thread and rendered again through ReadData.
                site = TeamDatabase.getInstance(getContext()).getSiteById(mainId);
                new ReadData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainId);
                //加载心得
                loadLogInfo();
            }else if(msg.what==102) {
                //小组点位尚未存入本地时从服务器加载详情
                if (2 == tempType && 0 == mainId) {
                    // loadDetail shows msgDialog. On success it posts 101; on failure it posts 103
                    // after 1.5 s so the screen closes as the error dialog goes away.
                    loadDetail();
                } else if (2 == tempType) {
                    //加载心得
                    loadLogInfo();
                }
            } else if (msg.what == 103) {
                // Closes the screen after a failed server load. This is unrelated to the 103 that
                // `handler` receives after an edit.
                finish();
            }
        };
    };
    /**
     * Handles code 0 by reading the zip path from the message bundle, posting a progress text
     * through mHandler and opening the share chooser. Every other code is passed to
     * mHandler.dispatchMessage synchronously, on the same main thread.
     */
    private Handler mHandlerShare=new Handler(Looper.getMainLooper()){
        public void handleMessage(Message msg) {
            if (isDestroyed()) {
                return;
            }
            if (msg.what == 0) {
                if (msg.getData() == null) {
                    mHandler.sendMessage(mHandler.obtainMessage(-1,
                            "抱歉，分享线路信息错误！"));
                } else {
                    Bundle b = msg.getData();
                    String zippath = b.getString("path");

                    mHandler.sendMessage(mHandler.obtainMessage(100,
                            "正在打开分享...\n"));
                    Toast.makeText(getBaseContext(),
                            "正在打开分享，请稍候...", Toast.LENGTH_SHORT).show();
                    Uri uri = FileProvider.getUriForFile(PointInfoActivity.this, "com.zaldalio.gpstoolbox.fileprovider", new File(zippath));
                    Intent intent = new Intent(android.content.Intent.ACTION_SEND);
                    intent.putExtra(Intent.EXTRA_STREAM, uri);
                    intent.setType("application/zip");
                    intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                            | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                    startActivity(Intent.createChooser(intent, "请选择分享方式"));
                }
                if (pd != null) {
                    pd.dismiss();
                }
            } else {
                mHandler.dispatchMessage(msg);
            }

        };
    };


    /**
     * Receives only the 103 that onActivityResult posts after a successful edit. It reads the site
     * again through initData. If the fragment reports that it can change to the stored map type in
     * place (isChangeFragment false), it switches type, reruns onMapLoaded and recentres.
     * Otherwise it rebuilds the fragment, whose load callback renders again. Team points also
     * reload their logs.
     */
    private Handler handler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (103 == msg.what) {
                //先重新获取site
                initData();
                // Uses site directly, so it relies on initData finding the edited row again.
                LatLng latLng = new LatLng(site.getLat(), site.getLon());
                SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(PointInfoActivity.this);
                String mapType = sharedPreferences.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name());
                IMapActivity.MapType mapType1 = IMapActivity.MapType.valueOf(mapType);
                //切换地图类型
                if (fragment != null && !fragment.isChangeFragment(mapType1)) {
                    Intent intent = new Intent();
                    intent.putExtra("P_MAP_TYPE", mapType);
                    fragment.changeMapType(intent);
                    //初始化信息
                    onMapLoaded();
                    fragment.setCenter(latLng);
                } else {
                    initMap(latLng, false);
                }
                if (2 == tempType) {
                    //加载心得
                    loadLogInfo();
                }
            }
        }
    };

    /**
     * Only RESULT_OK is acted on. An edit result is forwarded as a message so that reloading
     * happens after this callback returns, and the editor's data is passed on to this screen's
     * caller. An image result stores the browser's "path" list; when the list is null, nothing
     * changes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (RESULT_OK == resultCode) {
            if (EDIT_CODE_RESULT == requestCode) {
                handler.sendEmptyMessage(requestCode);
                setResult(RESULT_OK, data);

            } else if (EDIT_IMG == requestCode) {
                ArrayList<String> path = data.getStringArrayListExtra("path");
                if (path != null) {
                    updateImage(path);
                }
            }
        }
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
     * Pending messages are removed so that delayed posts, such as the 1.5 s 103, do not run
     * against a destroyed activity. The handlers also check isDestroyed for anything already
     * dispatched.
     */
    @Override
    protected void onDestroy() {

        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(-1);
            mHandler.removeMessages(100);
            //加载点位信息
            mHandler.removeMessages(101);
            mHandler.removeMessages(102);
        }
        if (handler != null) {
            handler.removeMessages(103);
        }
        if (mHandlerShare != null) {
            mHandlerShare.removeMessages(0);
            mHandlerShare.removeMessages(-1);
            mHandlerShare.removeMessages(100);
        }
    }

    /**
     * Decodes a local image off the main thread and appends a thumbnail to layoutImages.
     */
    private class ShowImage extends AsyncTask<File, Void, Bitmap>{
        File imgFile;
        @Override
        protected Bitmap doInBackground(File... params) {
            imgFile=params[0];
            if (imgFile.isFile()==false) {
                return null;
            }
            BitmapFactory.Options op=new BitmapFactory.Options();
            // A sample size of 8 reads every eighth pixel in each direction, so a 4000×3000 photo
            // decodes as 500×375, 1/64 of the memory.
            op.inSampleSize=8;
            Bitmap bi= BitmapFactory.decodeFile(imgFile.getAbsolutePath(), op);
            return bi;
        }

        @Override
        protected void onPostExecute(Bitmap result) {
            super.onPostExecute(result);
            ImageView img=new ImageView(PointInfoActivity.this);
            if (result==null) {
                img.setImageResource(R.drawable.ic_picture_loadfailed);
            }else{
                img.setImageBitmap(result);
            }
            img.setScaleType(ImageView.ScaleType.CENTER_CROP);

            // Each thumbnail is 90×70 dp with a 2 dp margin on every side. The file path is kept
            // in the tag so the click handler can find its index.
            LinearLayout.LayoutParams params=new LinearLayout.LayoutParams(DensityUtil.dip2px(PointInfoActivity.this, 90), DensityUtil.dip2px(PointInfoActivity.this, 70));
            int magin=DensityUtil.dip2px(PointInfoActivity.this, 2);
            params.setMargins(magin, magin, magin, magin);
            img.setLayoutParams(params);
            img.setTag(imgFile.getPath());

            img.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A thumbnail whose decode failed shows a placeholder and only toasts on tap.
                    if (result==null) {
                        Toast.makeText(getContext(), "图片已损坏", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    String path=v.getTag().toString();
                    int current=0;

                    ArrayList<String> pList=new ArrayList<String>();
                    String[] lst;
                    try {
                        // Rebuilds the browser list from the site's memo and resolves each name
                        // with FileTools.getSiteImgPath, leaving out names that resolve to empty.
                        // current stays 0 when no entry matches the tapped path. A parsing
                        // exception is swallowed, and the browser opens with whatever was
                        // collected.
                        lst = site.getMemo().split(";");
                        for (int j = 0; j < lst.length; j++) {
                            // 文件是否存在
                            String photoPath = FileTools
                                    .getSiteImgPath(lst[j]);
                            if (!TextUtils.isEmpty(photoPath)) {
                                pList.add(photoPath);
                                if (path.equals(photoPath)) {
                                    current = j;
                                }
                            }
                        }
                    } catch (Exception e) {
                    }
                    Intent intent=new Intent(getBaseContext(), ImageBrowserActivity.class);
                    intent.putStringArrayListExtra("imgs", pList);
                    intent.putExtra("position", current);
                    startActivity(intent);
                }
            });
            horizontalScrollView1.setVisibility(View.VISIBLE);
            layoutImages.addView(img);
        }

    }

    /**
     * Shows the new list at once, then stores it according to tempType. Line and point rows are
     * updated in their local databases on the calling thread. Team and cloud points go through the
     * upload flows, which finish this screen on success. For any other type only the display
     * changes. getEditImagePath turns the list into the single stored string.
     */
    public void updateImage(ArrayList<String> path){
        //String 转换成View可以直接被修改的储存格式
        String editImagePath = ImageUtil.getEditImagePath(path);
        //更新RecycleView Adapter
        imageAdapter.setData(path);
        //修改数据库
        if (1 == this.tempType) {
            LinePoint linePoint = LineDatabase.getInstance(getContext()).linePointDao().selectById(mainId);
            linePoint.setImgs(editImagePath);
            LineDatabase.getInstance(getContext()).linePointDao().update(linePoint);

        } else if (0 == this.tempType) {
            Point point = PointDatabase.getInstance(getContext()).pointDao().selectById(mainId);
            //更新点位信息
            point.setImgs(editImagePath);
            PointDatabase.getInstance(getContext()).saveByUuid(point);
        } else if (2 == this.tempType) {
            //调用团队更新接口
            updateTeamPoint(editImagePath);
        } else if (4 == this.tempType) {
            //调用云盘存储
            updateCloudPoint(editImagePath);
        }
    }

    /**
     * Dismissed by mHandler and mHandlerShare, both of which check it for null first.
     */
    private ProgressDialog pd;

    /**
     * Required by MapActivityInterface; this screen supplies no share text through it.
     */
    @Override
    public String getShareContent() {
        return null;
    }

    /**
     * Fetches a team point that is not yet stored locally, using the user id, token and
     * group_data_id. On the io thread, doOnNext turns the server body into a Point and saves both
     * the point and its team relation. Only afterwards, on the main thread, does the subscriber
     * look the row up by uuid and team to learn its local id, set mainId and post 101. This order
     * matters because the lookup needs the saved row. Failed codes, null bodies and errors show a
     * message, close the dialog after 1.5 s and post 103 with the same delay, so the screen closes
     * with the dialog.
     */
    private void loadDetail() {
        msgDialog.show(getString(R.string.dialog_requesting));
        DataDetailReq detailReq = new DataDetailReq();
        detailReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
        detailReq.setToken(UserManager.getInstance(getContext()).getUserToken());
        detailReq.setGroup_data_id(group_data_id);
        Observable<BaseRespBody<TeamDataDetailBody>> observable = HttpServiceManager.getInstance().getGpsToolServer().getDataDetail(detailReq.buildHttpBody());
        observable.subscribeOn(Schedulers.io()).doOnNext(new Consumer<BaseRespBody<TeamDataDetailBody>>() {
            @Override
            public void accept(BaseRespBody<TeamDataDetailBody> respBody) throws Exception {
                if (null != respBody && 200 == respBody.getCode() && null != respBody.getData()) {
                    PointRespBody pointRespBody = respBody.getData().getPoint();
                    Point point = new Point();
                    point.setUuid(pointRespBody.getUuid());
                    point.setFolderUuid(pointRespBody.getFolder_id());
                    point.setName(pointRespBody.getName());
                    point.setType(0);
                    point.setWorkType(pointRespBody.getWorkType());
                    point.setDesc(pointRespBody.getDesc());
                    point.setDesc2(pointRespBody.getDesc2());
                    point.setDesc3(pointRespBody.getDesc3());
                    double lat = 0;
                    double lon = 0;
                    double alt = 0;
                    // The three parses share one try, so a failure keeps the values parsed before
                    // it and leaves the rest at 0. For example, lat "30.1" with a null lon gives
                    // lat 30.1, lon 0 and alt 0.
                    try {
                        lat = Double.parseDouble(pointRespBody.getLat());
                        lon = Double.parseDouble(pointRespBody.getLon());
                        alt = Double.parseDouble(pointRespBody.getAlt());
                    } catch (NullPointerException | NumberFormatException e) {
                    }
                    point.setLat(lat);
                    point.setLon(lon);
                    point.setAlt(alt);
                    point.setFavorite(pointRespBody.getFavorite() == 1);
                    point.setMarkerStyle(pointRespBody.getMarkerStyle());
                    point.setSateliteCount(pointRespBody.getSateliteCount());
                    point.setAccuracyStr(pointRespBody.getAccuracy());
                    point.setExt(pointRespBody.getExt());
                    point.setTime(pointRespBody.getTime());
                    // This overwrites the Ext set just above, so the saved row's Ext is always the
                    // current team id.
                    point.setExt(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                    point.setImgs(FileTools.getCloudImgUrl(pointRespBody.getImgs()));
                    point.setCustomDesc(pointRespBody.getInfo());
                    TeamDatabase.getInstance(getContext()).savePointByUuid(point);
                    // Links the local uuid to the server's group data id, the team id and the
                    // server row id, so later team queries can find this point.
                    TeamDatabase.getInstance(getContext()).saveRelationByUuid(point.getUuid(), 1, pointRespBody.getGroup_data_id(), TeamManager.getInstance(getContext()).getCurTeamId(), pointRespBody.getId());

                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<TeamDataDetailBody>>() {
            @Override
            public void accept(BaseRespBody<TeamDataDetailBody> listBaseRespBody) throws Exception {
                if (null != listBaseRespBody) {
                    if (200 == listBaseRespBody.getCode() && null != listBaseRespBody.getData()) {
                        PointRespBody pointRespBody = listBaseRespBody.getData().getPoint();
                        Point point = TeamDatabase.getInstance(getContext()).pointDao().selectByUuidAndTeamid(pointRespBody.getUuid(), String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                        mainId = (int) point.getId();
                        mHandler.sendEmptyMessage(101);
                        msgDialog.cancel();
                    } else {
                        //请求失败，1.5s后退出
                        msgDialog.fail(listBaseRespBody.getMsg());
                        msgDialog.cancel(1500L);
                        mHandler.sendEmptyMessageDelayed(103, 1500L);
                    }
                } else {
                    msgDialog.fail(getString(R.string.update_fail));
                    msgDialog.cancel(1500L);
                    mHandler.sendEmptyMessageDelayed(103, 1500L);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getString(R.string.dialog_net_err));
                } else {
                    msgDialog.fail(throwable.getMessage());
                }
                //出现异常后退1.5s
                msgDialog.cancel(1500L);
                mHandler.sendEmptyMessageDelayed(103, 1500L);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * Fetches the experience log list for this data id in the current team. The adapter is updated
     * only for a non-empty list, so an empty reply keeps the old entries. Success or a null body
     * closes msgDialog; a failed code or an error shows the message and closes it after 1.5 s.
     * Unlike loadDetail, a failure here does not finish the screen.
     */
    private void loadLogInfo() {
        DataLogListReq req = new DataLogListReq();
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setId(group_data_id);
        Observable<BaseRespBody<List<DataLogInfoBody>>> dataLogList = HttpServiceManager.getInstance().getGpsToolServer().getDataLogList(req.buildHttpBody());
        dataLogList.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<List<DataLogInfoBody>>>() {
            @Override
            public void accept(BaseRespBody<List<DataLogInfoBody>> listBaseRespBody) throws Exception {
                if (null != listBaseRespBody) {
                    if (listBaseRespBody.getCode() == 200) {
                        if (null != listBaseRespBody.getData() && listBaseRespBody.getData().size() > 0) {
                            logAdapter.setData(listBaseRespBody.getData());
                        }
                        msgDialog.cancel();
                    } else {
                        msgDialog.fail(listBaseRespBody.getMsg());
                        msgDialog.cancel(1500L);
                    }
                } else {
                    msgDialog.cancel();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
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
     * Uploads an edited team point in three stages on one Observable, using Ext as a status
     * string: "yes" means continue or done, "no" means an image failed, and "no2" means the save
     * failed. Stage one sets every image and collects server file ids. Stage two runs unless the
     * status is "no": it saves the point and, on success, stores it locally with its image URLs.
     * Stage three shows the outcome on the main thread. Success closes the dialog, sets RESULT_OK
     * and finishes; a failure shows a message for 1.5 s and keeps the screen open.
     */
    private void updateTeamPoint(String img) {
        // Reads the team row by the displayed site's id, on the main thread, before the dialog
        // appears.
        Point selectById = TeamDatabase.getInstance(getContext()).pointDao().selectById(site.getId());
        //显示正在更新对话框
        ProgressMsgDialog dialog = new ProgressMsgDialog(PointInfoActivity.this);
        dialog.show(getString(R.string.dialog_saving));
        //修改img 信息
        selectById.setImgs(img);
        //调用更新接口
        Observable.just(selectById).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Point>() {
            @Override
            public void accept(Point point) throws Exception {
                point.setExt("yes");
                final String pointImgs = point.getImgs();
                // An empty image string skips stage one with status "yes", so the point is saved
                // with no upload.
                if (TextUtils.isEmpty(pointImgs)) {
                    return;
                }
                try {
                    String[] imgArray = pointImgs.split(";");
                    String vImgs = "";
                    String vidsImgs = "";
                    for (String imgPosition : imgArray) {
                        if (TextUtils.isEmpty(imgPosition)) {
                            continue;
                        }
                        // Entries that are already remote are not uploaded again. The fixed URL
                        // prefix is stripped, the server is asked for the file id, the id joins
                        // the comma-separated id list, and the full URL joins the semicolon list.
                        // A failed lookup leaves out only the id, not the URL.
                        if (imgPosition.startsWith("http://")) {
                            GetFileIdByUrlReqBody req = new GetFileIdByUrlReqBody();
                            req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                            req.setToken(UserManager.getInstance(getContext()).getUserToken());
                            req.setFile_url(imgPosition.replace("http://oss.example/", ""));
                            Call<BaseRespBody<IdBody>> teamFileIdByUrl = HttpServiceManager.getInstance().getGpsToolServer().getTeamFileIdByUrl(req.buildHttpBody());
                            // execute() blocks, which is acceptable here because this stage runs
                            // on the io scheduler.
                            BaseRespBody<IdBody> baseRespBody = teamFileIdByUrl.execute().body();
                            if (null != baseRespBody) {
                                if (baseRespBody.getCode() == 200) {
                                    int fileId = baseRespBody.getData().getId();
                                    if (TextUtils.isEmpty(vidsImgs)) {
                                        vidsImgs = fileId + "";
                                    } else {
                                        vidsImgs = vidsImgs + "," + fileId;
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(vImgs)) {
                                vImgs = imgPosition;
                            } else {
                                vImgs = vImgs + ";" + imgPosition;
                            }
                            continue;
                        }
                        // A local name that resolves to empty, or to a file that does not exist,
                        // is skipped silently, so a missing photo neither fails the upload nor
                        // appears in either list.
                        String photoPath = FileTools.getSiteImgPath(imgPosition);
                        if (!TextUtils.isEmpty(photoPath)) {
                            File photoFile = new File(photoPath);
                            if (photoFile.exists()) {
                                LogUtils.d("xxx", " sub  upload ,file exist! path== " + photoPath);
                                RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), photoFile);
                                String name = photoFile.getName();
                                String name1 = name.substring(0, name.lastIndexOf("."));//取文件名
                                String fileType = name.substring(name.lastIndexOf("."));//取文件类型
                                // Only the base name is URL-encoded, and the extension is appended
                                // raw: "photo 1.jpg" is sent as "photo+1.jpg". A file name without
                                // a dot makes substring throw, and the catch below turns that into
                                // status "no".
                                MultipartBody.Part file = MultipartBody.Part.createFormData("file", URLEncoder.encode(name1, "utf-8").toString() + fileType, fileBody);

                                Call<BaseRespBody<OssUpFileRespBody>> teamOssFileUpload = HttpServiceManager.getInstance().getGpsToolServer().teamOssFileUpload(user_id, token, file);
                                BaseRespBody<OssUpFileRespBody> main = teamOssFileUpload.execute().body();
                                // With the prefix written as P, "P/a.jpg;b.jpg" where the lookup
                                // returns 12 and the upload returns id 34 and path c.jpg ends with
                                // the id list "12,34" and the URL list "P/a.jpg;P/c.jpg".
                                if (main != null&&main.getCode()==200) {
                                    OssUpFileRespBody ossFileRespBody = main.getData();
                                    if (TextUtils.isEmpty(vidsImgs)) {
                                        vidsImgs = ossFileRespBody.getFile_id();
                                    } else {
                                        vidsImgs = vidsImgs + "," + ossFileRespBody.getFile_id();
                                    }
                                    if (TextUtils.isEmpty(vImgs)) {
                                        vImgs = "http://oss.example/" + ossFileRespBody.getFile_path();
                                    } else {
                                        vImgs = vImgs + ";http://oss.example/" + ossFileRespBody.getFile_path();
                                    }
                                    point.setExt("yes");
                                    LogUtils.d("xxx", "-上传成功-img->" + name1);
                                    continue;
                                }
                                // The first failed upload stops the loop and blocks stage two, so
                                // the server is never given a partial image list.
                                point.setExt("no");
                                break;
                            }
                        }
                    }
                    //结束的时候替换img地址：备份地址列表，提交文件id列表
                    point.setBackupTime(vImgs);
                    point.setImgs(vidsImgs);
                } catch (Exception e) {
                    point.setExt("no");
                    Log.wtf("xxx", e);
                }
            }
        }).doOnNext(new Consumer<Point>() {
            @Override
            public void accept(Point point) throws Exception {
                if (!point.getExt().equals("no")) {
                    //图片上传成功之后上传XY
                    try {
                        SaveTeamPointReq saveTeamPointReq = new SaveTeamPointReq();
                        saveTeamPointReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        saveTeamPointReq.setToken(UserManager.getInstance(getContext()).getUserToken());
                        saveTeamPointReq.setUuid(point.getUuid());
                        saveTeamPointReq.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
                        saveTeamPointReq.setFolder_id(point.getFolderUuid());
                        saveTeamPointReq.setVisible(1);
                        // A time that DateUtils.checkFullTime rejects is replaced by the current
                        // date, so the request always carries a full timestamp.
                        if (!DateUtils.checkFullTime(point.getTime())) {
                            saveTeamPointReq.setTime(DateUtils.getDateEN());
                        } else {
                            saveTeamPointReq.setTime(point.getTime());
                        }
                        saveTeamPointReq.setLat(point.getLat());
                        saveTeamPointReq.setLon(point.getLon());
                        saveTeamPointReq.setAlt(point.getAlt());
                        saveTeamPointReq.setImgs(point.getImgs());
                        saveTeamPointReq.setDesc(point.getDesc());
                        saveTeamPointReq.setDesc2(point.getDesc2());
                        saveTeamPointReq.setDesc3(point.getDesc3());
                        saveTeamPointReq.setAccuracy(point.getAccuracy());
                        saveTeamPointReq.setSateliteCount(point.getSateliteCount());
                        saveTeamPointReq.setFavorite(point.isFavorite() ? 1 : 0);
                        saveTeamPointReq.setMarkerStyle(point.getMarkerStyle());
                        saveTeamPointReq.setGroup_id(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                        saveTeamPointReq.setWorkType(point.getWorkType());
                        RequestBody requestBody = saveTeamPointReq.buildHttpBody();
                        Call<BaseRespBody<DataIdBody>> baseRespBodyCall = HttpServiceManager.getInstance().getGpsToolServer().saveTeamPointSync(requestBody);
                        BaseRespBody<DataIdBody>
                            body = baseRespBodyCall.execute().body();
                        if (body != null && 200 == body.getCode()) {
                            //恢复备份的图片地址
                            point.setExt(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                            point.setImgs(point.getBackupTime());
                            point.setBackupTime("");
                            //处理无法保存成功的场景
                            try {
                                TeamDatabase.getInstance(getContext()).savePointByUuid(point);
                            } catch (Exception e) {
                                LogUtils.e("xxx", "保存异常----->" + e.getMessage());
                            }
                            point.setExt("yes");
                        } else {
                            point.setExt("no2");
                        }
                    } catch (Exception e) {
                        point.setExt("no2");
                        LogUtils.e("xxx", "上传异常-----------------" + e.getMessage());
                    }

                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Point>() {
            @Override
            public void accept(Point point) throws Exception {
                // Any status other than the three handled values would leave the dialog open;
                // stage two always ends with "yes", "no" or "no2".
                if (point.getExt().equals("yes")) {
                    dialog.cancel();
                    //刷新图片部分
                    setResult(RESULT_OK);
                    finish();
                } else if (point.getExt().equals("no")) {
                    dialog.fail("图片上传失败！");
                    dialog.cancel(1500L);
                } else if (point.getExt().equals("no2")) {
                    dialog.fail(getString(R.string.save_fail));
                    dialog.cancel(1500L);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Errors that escape the stages only close the dialog, without a message, and the
                // screen stays open.
                LogUtils.d("xxx", "" + throwable.toString());
                dialog.cancel();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * Same three-stage upload as updateTeamPoint, but against the cloud store and endpoints. The
     * id lookup leaves out a returned id of 0 instead of appending it. The save request carries no
     * team or work type. On success the point is saved to CloudDatabase with Ext left as "yes",
     * and that save is not wrapped separately, so a local failure turns into "no2" through the
     * outer catch.
     */
    private void updateCloudPoint(String img) {
        Point selectById = CloudDatabase.getInstance(getContext()).pointDao().selectById(site.getId());
        //显示正在更新对话框
        ProgressMsgDialog dialog = new ProgressMsgDialog(PointInfoActivity.this);
        dialog.show(getString(R.string.dialog_saving));
        //修改img 信息
        selectById.setImgs(img);
        //调用更新接口
        Observable.just(selectById).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Point>() {
            @Override
            public void accept(Point point) throws Exception {
                point.setExt("yes");
                final String pointImgs = point.getImgs();
                if (TextUtils.isEmpty(pointImgs)) {
                    return;
                }
                try {
                    String[] imgArray = pointImgs.split(";");
                    String vImgs = "";
                    String vidsImgs = "";
                    for (String imgPosition : imgArray) {
                        if (TextUtils.isEmpty(imgPosition)) {
                            continue;
                        }
                        if (imgPosition.startsWith("http://")) {
                            GetFileIdByUrlReqBody req = new GetFileIdByUrlReqBody();
                            req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                            req.setToken(UserManager.getInstance(getContext()).getUserToken());
                            req.setFile_url(imgPosition.replace("http://oss.example/", ""));
                            // Cloud endpoint for the id lookup; the team flow calls the team
                            // variant with the same request body.
                            Call<BaseRespBody<IdBody>> teamFileIdByUrl = HttpServiceManager.getInstance().getGpsToolServer().getFileIdByUrl(req.buildHttpBody());
                            BaseRespBody<IdBody> baseRespBody = teamFileIdByUrl.execute().body();
                            if (null != baseRespBody) {
                                if (baseRespBody.getCode() == 200) {
                                    int fileId = baseRespBody.getData().getId();
                                    // An id of 0 is treated as no match and left out, so the id
                                    // list can be shorter than the URL list.
                                    if (fileId != 0) {
                                        if (TextUtils.isEmpty(vidsImgs)) {
                                            vidsImgs = fileId + "";
                                        } else {
                                            vidsImgs = vidsImgs + "," + fileId;
                                        }
                                    }
                                }
                            }
                            if (TextUtils.isEmpty(vImgs)) {
                                vImgs = imgPosition;
                            } else {
                                vImgs = vImgs + ";" + imgPosition;
                            }
                            continue;
                        }
                        String photoPath = FileTools.getSiteImgPath(imgPosition);
                        if (!TextUtils.isEmpty(photoPath)) {
                            File photoFile = new File(photoPath);
                            if (photoFile.exists()) {
                                LogUtils.d("xxx", " sub  upload ,file exist! path== " + photoPath);
                                RequestBody user_id = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserId() + "");
                                RequestBody token = RequestBody.create(MediaType.parse("text/plain"), UserManager.getInstance(getContext()).getUserToken());
                                RequestBody fileBody = RequestBody.create(MediaType.parse("application/octet-stream"), photoFile);
                                String name = photoFile.getName();
                                String name1 = name.substring(0, name.lastIndexOf("."));//取文件名
                                String fileType = name.substring(name.lastIndexOf("."));//取文件类型
                                // Same encoding as the team flow: only the base name is
                                // URL-encoded and the extension is kept as it is.
                                MultipartBody.Part file = MultipartBody.Part.createFormData("file", URLEncoder.encode(name1, "utf-8").toString() + fileType, fileBody);

                                Call<BaseRespBody<OssUpFileRespBody>> teamOssFileUpload = HttpServiceManager.getInstance().getGpsToolServer().ossFileUpload(user_id, token, file);
                                BaseRespBody<OssUpFileRespBody> main = teamOssFileUpload.execute().body();
                                if (main != null&&main.getCode()==200) {
                                    OssUpFileRespBody ossFileRespBody = main.getData();
                                    if (TextUtils.isEmpty(vidsImgs)) {
                                        vidsImgs = ossFileRespBody.getFile_id();
                                    } else {
                                        vidsImgs = vidsImgs + "," + ossFileRespBody.getFile_id();
                                    }
                                    if (TextUtils.isEmpty(vImgs)) {
                                        vImgs = "http://oss.example/" + ossFileRespBody.getFile_path();
                                    } else {
                                        vImgs = vImgs + ";http://oss.example/" + ossFileRespBody.getFile_path();
                                    }
                                    point.setExt("yes");
                                    LogUtils.d("xxx", "-上传成功-img->" + name1);
                                    continue;
                                }
                                // Stops at the first failed upload, and the save stage skips on
                                // "no".
                                point.setExt("no");
                                break;
                            }
                        }
                    }
                    //结束的时候替换img地址：备份地址列表，提交文件id列表
                    point.setBackupTime(vImgs);
                    point.setImgs(vidsImgs);
                } catch (Exception e) {
                    point.setExt("no");
                    Log.wtf("xxx", e);
                }
            }
        }).doOnNext(new Consumer<Point>() {
            @Override
            public void accept(Point point) throws Exception {
                if (!point.getExt().equals("no")) {
                    //图片上传成功之后上传XY
                    try {
                        SavePointReqBody savePointReqBody = new SavePointReqBody();
                        savePointReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        savePointReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
                        savePointReqBody.setUuid(point.getUuid());
                        savePointReqBody.setName(TextUtils.isEmpty(point.getName()) ? " " : point.getName());
                        savePointReqBody.setFolder_id(point.getFolderUuid());
                        savePointReqBody.setVisible(1);
                        // A time that checkFullTime rejects is replaced by the current date before
                        // sending.
                        if (!DateUtils.checkFullTime(point.getTime())) {
                            savePointReqBody.setTime(DateUtils.getDateEN());
                        } else {
                            savePointReqBody.setTime(point.getTime());
                        }
                        savePointReqBody.setLat(point.getLat());
                        savePointReqBody.setLon(point.getLon());
                        savePointReqBody.setAlt(point.getAlt());
                        savePointReqBody.setImgs(point.getImgs());
                        savePointReqBody.setDesc(point.getDesc());
                        savePointReqBody.setDesc2(point.getDesc2());
                        savePointReqBody.setDesc3(point.getDesc3());
                        savePointReqBody.setAccuracy(point.getAccuracy());
                        savePointReqBody.setSateliteCount(point.getSateliteCount());
                        savePointReqBody.setFavorite(point.isFavorite() ? 1 : 0);
                        savePointReqBody.setMarkerStyle(point.getMarkerStyle());
                        RequestBody requestBody = savePointReqBody.buildHttpBody();
                        Call<BaseRespBody<Object>> baseRespBodyCall = HttpServiceManager.getInstance().getGpsToolServer().savePointSync(requestBody);
                        BaseRespBody<Object> body = baseRespBodyCall.execute().body();
                        if (body != null && 200 == body.getCode()) {
                            //恢复备份的图片地址
                            point.setImgs(point.getBackupTime());
                            point.setBackupTime("");
                            CloudDatabase.getInstance(getContext()).savePointByUuid(point);
                            point.setExt("yes");
                        } else {
                            point.setExt("no2");
                        }
                    } catch (Exception e) {
                        point.setExt("no2");
                        LogUtils.e("xxx", "上传异常------------" + e.getMessage());
                    }

                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Point>() {
            @Override
            public void accept(Point point) throws Exception {
                // "yes" closes the dialog, reports RESULT_OK to the caller and finishes; "no" and
                // "no2" show their message for 1.5 s and keep the screen open.
                if (point.getExt().equals("yes")) {
                    dialog.cancel();
                    //刷新图片部分
                    setResult(RESULT_OK);
                    finish();
                } else if (point.getExt().equals("no")) {
                    dialog.fail("图片上传失败！");
                    dialog.cancel(1500L);
                } else if (point.getExt().equals("no2")) {
                    dialog.fail(getString(R.string.save_fail));
                    dialog.cancel(1500L);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Uncaught stream errors are logged and close the dialog without telling the user.
                LogUtils.d("xxx", "" + throwable.toString());
                dialog.cancel();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }
}
