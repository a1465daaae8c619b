/*
 * Shows one stored area (a polygon) with its statistics, center point, remarks and map preview,
 * and exports it to KML or GPX. The intent extra "type" picks the source: 0 is the local
 * AreaDBHelper, 1 a team area in TeamDatabase, and 2 a shared area in CloudDatabase. Once the map
 * fragment reports it has loaded, the screen either starts ReadData at once or posts message 102.
 * Message 102 downloads the points from the server, saves them, and posts 101, which reruns
 * ReadData. ReadData fills the shared fields traceMain, list and centerPointOverlay on a worker
 * thread and then binds them to the views and map. mHandler, on the main looper, is where export
 * threads, network callbacks and activity results all report back.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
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
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.MapAreaActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.adapter.LineTypeAdapter;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MapActivityInterface;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.OnClickInterface;
import com.zaldalio.gpstoolbox.map.TraceMain;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.GetAreaPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaPointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.map.MeasureAreaViewHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.mark.publish.RemarkItemViewHolder;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.DataLogAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataDetailReq;
import com.zaldalio.gpstoolbox.team.beans.DataLogInfoBody;
import com.zaldalio.gpstoolbox.team.beans.DataLogListReq;
import com.zaldalio.gpstoolbox.team.beans.TeamAreaPointReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataDetailBody;
import com.zaldalio.gpstoolbox.team.ui.TeamMapActivity;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.comm.utils.DensityUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import retrofit2.Response;

public class AreaInfoActivity extends BaseActivity implements MapActivityInterface {

    /**
     * Request code used when opening SiteAddActivity for the center point. onActivityResult does
     * not check request codes, so any RESULT_OK result triggers the same reload.
     */
    private static final int REQUEST_CODE_EDIT_CENTER_POINT = 30;

    /**
     * Center point of the area, set by ReadData from whichever source "type" selects. It is null
     * until loaded, or when the area has none. For local areas the icon click can create one on
     * demand.
     */
    private MyOverlayItem centerPointOverlay;
    private ImageView ivCenterPointIcon;
    private LinearLayout ll_area_marker_size_parent;
    private TraceMain traceMain;
    /**
     * Boundary points of the area, in the order the database returns them. ReadData fills it and
     * passes it to fragment.setPlaygons; onClickViewMap and onDestroy clear it.
     */
    private List<MyOverlayItem> list;
    /**
     * Recreated as an empty list on every ReadData run. Its size sets tvSiteCount and whether
     * ll_area_marker_size_parent becomes visible.
     */
    private List<MyOverlayItem> siteList;
    private ImageView imgView;
    private TextView tvName, tvTime, tvLen, tvCenterPoint, tvBeginTime, tvEndTime, tvAlt, tvDesc, tvCount, tvSiteCount;
    /**
     * Indeterminate dialog shown by exportKML and exportGPX. mHandler dismisses it on message 0 or
     * -1 and updates its text on message 100.
     */
    private ProgressDialog pd;
    private static final String LOG_TAG = "TraceInfoActivity";

    /**
     * Row id of the area in the database that "type" selects, and the key passed to ReadData. It
     * is 0 when a team area must first be downloaded; loadDetail then replaces it with the id of
     * the saved TeamDatabase row.
     */
    private int mainId;
    private IMapActivity fragment;
    private IMapActivity.MapType mMapType;

    private LinearLayout layoutImages;
    /**
     * Source selector from the intent: 0 (the default) is local, 1 is team, 2 is shared cloud
     * data. It decides which database ReadData queries, which buttons are hidden, and whether the
     * center point can be edited.
     */
    private int type;
    /**
     * Team data id from the intent. loadLogInfo sends it to request the change log, and loadDetail
     * sends it to request the area detail.
     */
    private int group_data_id;
    private RecyclerView rvLog;
    private DataLogAdapter logAdapter;
    private LinearLayout llLog;
    private View vEdit;
    private RecyclerView rvDesc;
    /**
     * Created only when the loaded area carries custom remarks; otherwise the plain tvDesc text is
     * shown instead.
     */
    private BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> descAdapter;
    /**
     * Request/failure dialog for the network loads. A failure shows a message with fail() and then
     * closes itself after 1500 ms via cancel(1500).
     */
    private ProgressMsgDialog msgDialog;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setContentView; Android rejects window feature requests after the
        // content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_area_info);
        msgDialog = new ProgressMsgDialog(this);
        imgView = findViewById(R.id.imgView);
        tvName = findViewById(R.id.tvName);
        tvTime = findViewById(R.id.tvTime);
        tvLen = findViewById(R.id.tvLen);

        tvCenterPoint = findViewById(R.id.tvCenterPoint);
        ivCenterPointIcon = findViewById(R.id.ivCenterPointIcon);
        // Team (1) and shared (2) areas only show a "cannot edit" toast. For a local area without
        // a center point, one is inserted through MeasureAreaViewHelper and read back. If it is
        // still missing, an error toast is shown; otherwise SiteAddActivity is opened with the
        // point's id and tempType.
        ivCenterPointIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (1 == type) {
                    ToastUtils.showToast(R.string.current_no_edit);
                } else if (2 == type) {
                    ToastUtils.showToast(R.string.current_no_edit);
                } else {
                    // This database write and read-back run synchronously on the UI thread inside
                    // the click handler.
                    if (centerPointOverlay == null) {
                        AreaDBHelper adh = new AreaDBHelper(Utils.getContext());
                        MeasureAreaViewHelper.insertCenterPoint(adh, mainId);
                        centerPointOverlay = adh.getCenterPointByMainId(mainId);
                    }
                    if (centerPointOverlay == null) {
                        ToastUtils.showToast(R.string.go_edit_err);
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("id", centerPointOverlay.id);
                        intent.putExtra("type", centerPointOverlay.tempType);
                        intent.setClass(getContext(), SiteAddActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_EDIT_CENTER_POINT);
                    }
                }
            }
        });

        tvBeginTime = findViewById(R.id.tvBeginTime);
        tvEndTime = findViewById(R.id.tvEndTime);
        tvAlt = findViewById(R.id.tvAlt);
        tvCount = findViewById(R.id.tvCount);
        tvDesc = findViewById(R.id.tvDesc);
        tvSiteCount = findViewById(R.id.tvSiteCount);
        layoutImages = findViewById(R.id.layoutImages);
        ll_area_marker_size_parent = findViewById(R.id.ll_area_marker_size_parent);
        rvLog = findViewById(R.id.rv_log);
        llLog = findViewById(R.id.ll_log);
        vEdit = findViewById(R.id.vEdit);
        rvDesc = findViewById(R.id.rv_desc);

        // All three extras default to 0, so an intent without "type" is treated as a local area.
        mainId = getIntent().getIntExtra("id", 0);
        type = getIntent().getIntExtra("type", 0);
        group_data_id = getIntent().getIntExtra("group_data_id", 0);
        // Passing null lets the fragment choose its own starting position. Loading the area data
        // waits for the fragment's map-loaded callback set up in initMap.
        initMap(null, false);
        // Team mode shows the change-log list and hides the edit controls when the current team is
        // not editable. It assumes TeamManager already has a current team, because getCurTeam() is
        // dereferenced directly.
        if (1 == type) {
            llLog.setVisibility(View.VISIBLE);
            logAdapter = new DataLogAdapter(this);
            rvLog.setItemAnimator(new DefaultItemAnimator());
            rvLog.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            rvLog.setHasFixedSize(true);
            rvLog.setAdapter(logAdapter);
            if (!TeamManager.getInstance(getContext()).getCurTeam().isEditable()) {
                findViewById(R.id.btnEdit).setVisibility(View.GONE);
                vEdit.setVisibility(View.GONE);
            }
            // btnExportKml is hidden for both team and shared areas, so the export menu is
            // reachable only for local areas.
            findViewById(R.id.btnExportKml).setVisibility(View.GONE);//团队轨迹暂时不支持导出
        } else if (2 == type) {
            findViewById(R.id.btnExportKml).setVisibility(View.GONE);//分享轨迹暂时不支持导出
            findViewById(R.id.btnViewMap).setVisibility(View.GONE);//分享轨迹暂时不支持查看轨迹
        }
    }

    /**
     * Call only after descAdapter has been assigned, because the RecyclerView is bound to whatever
     * the field holds at this moment. ReadData's onPostExecute assigns the adapter first and then
     * calls this.
     */
    private void initCustomDescAdapter() {
        rvDesc.setVisibility(View.VISIBLE);
        rvDesc.setItemAnimator(new DefaultItemAnimator());
        rvDesc.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        rvDesc.setHasFixedSize(true);
        rvDesc.setAdapter(descAdapter);

        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.team_main_bg));
        // Separator between remark cards, 8 dp converted to pixels for the current screen density.
        decoration.setLineWidth(DensityUtil.dip2px(8));
        rvDesc.addItemDecoration(decoration);
    }

    /**
     * Builds a new remark adapter each time it is called. Every row's view holder is a
     * RemarkItemViewHolder constructed with the adapter and a true flag.
     */
    private BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder>() {
            @Override
            public RemarkItemViewHolder onCreateContentViewHolder() {
                return new RemarkItemViewHolder(this, true);
            }
        };
    }

    /**
     * The map type name comes from the P_MAP_TYPE preference, defaulting to GaodeMap.
     * MapType.valueOf throws IllegalArgumentException if the stored name matches no enum constant.
     * The two Gaode types use GaodeMapFragment; every other type uses OpenMapFragment.
     */
    public void initMap(LatLng latlng, boolean isLocLast) {
        SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(this);
        mMapType = IMapActivity.MapType.valueOf(settings.getString("P_MAP_TYPE", IMapActivity.MapType.GaodeMap.name()));
        if (mMapType == IMapActivity.MapType.GaodeMap || mMapType == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(mMapType);
        } else {
            fragment = new OpenMapFragment(mMapType);
        }
        // The fragment resolves the starting coordinate from the argument, which is null on every
        // call shown here.
        latlng = fragment.getLocalLatLng(latlng);
        fragment.initMap(false, latlng, 0, false);
        // commitAllowingStateLoss lets the fragment be attached even if the activity state has
        // already been saved, instead of throwing.
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_root, (androidx.fragment.app.Fragment) fragment).commitAllowingStateLoss();
        // The preview is static: scrolling is disabled and map clicks go to an empty listener.
        fragment.setScrollEnable(false);
        fragment.setOnClickMap(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
        // Chooses how data is loaded once the map is ready. Examples: type 0 with mainId 5 reads
        // local row 5 directly. Type 1 with group_data_id 0 and mainId 7 reads team row 7
        // directly. Type 1 with group_data_id 12 and mainId 0 posts 102, which runs loadDetail.
        // Type 2 always posts 102, which runs loadServerLinePoint.
        fragment.setOnMapLoaded(new OnClickInterface() {
            @Override
            public void onClick(MyOverlayItem mi, int which) {
                if (mainId != 0 && type == 0) {
                    new ReadData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainId);
                } else if (group_data_id == 0 && mainId != 0) {
                    if (1 == type) {
                        new ReadData().executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainId);
                        // The three map buttons are hidden on both paths, because this preview has
                        // no controls.
                        fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
                        return;
                    }
                }
                mHandler.sendEmptyMessage(102);
                fragment.setButtonVisible(View.GONE, View.GONE, View.GONE);
            }
        });
    }

    //返回
    public void onClickClose(View v) {
        finish();
    }

    //编辑
    public void onClickEdit(View v) {
        // Request code 103 goes to AreaEditActivity together with the source type. A RESULT_OK
        // reply reaches onActivityResult and reloads the screen through message 101.
        Intent intent = new Intent();
        intent.putExtra("id", mainId);
        intent.setClass(this, AreaEditActivity.class);
        intent.putExtra("type",type);
        startActivityForResult(intent, 103);
    }

    //查看地图
    public void onClickViewMap(View v) {
        // Team areas open TeamMapActivity with type 5 and the row id. Other areas open
        // MapAreaActivity with a one-element "ids" list; this screen then clears its points and
        // finishes, so the map replaces it on the back stack.
        if(1 == type) {
            Intent intent = new Intent(this, TeamMapActivity.class);
            intent.putExtra("type", 5);
            intent.putExtra("mid",mainId);
            startActivity(intent);
        }else{
            Intent i = new Intent();
            ArrayList<Integer> list = new ArrayList<Integer>();
            list.add(mainId);
            i.putIntegerArrayListExtra("ids", list);
            i.setClass(getActivity(), MapAreaActivity.class);
            startActivity(i);
            if (this.list != null) {
                this.list.clear();
            }
            finish();
        }
    }

    //导出
    public void onClickExport(View v) {
        // Export is allowed only when UserManager reports the export feature as open. Otherwise a
        // dialog offers to open the VIP purchase page.
        if(UserManager.getInstance(Utils.getApp()).isOpenExportData()){
            showExportAreaDialog();
        }else {
            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                    StringUtils.getString(R.string.export_need_vip), StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.go_pay_svip),new View.OnClickListener(){
                        @Override
                        public void onClick(View v) {
                            CommonActivity.startPageByVip(getActivity());
                        }
                    },true);
        }
    }

    /**
     * Two-entry export menu: row 0 exports KML and row 1 exports GPX. The click listener receives
     * the row index as "which".
     */
    private void showExportAreaDialog() {
        new AlertDialog.Builder(getActivity())
                .setTitle(getString(R.string.please_select))
                .setAdapter(new BaseAdapter() {
                    String[] items = {
                            getString(R.string.export_kml),
                            getString(R.string.export_gpx)};
                    // getView indexes this array by row position and getCount returns items.length
                    // (2), so only the first two drawables are shown.
                    int[] drawables = {
                            R.drawable.ic_dlg_edit, R.drawable.ic_dlg_view,
                            R.drawable.ic_dlg_del, R.drawable.ic_dlg_kml,
                            R.drawable.ic_dlg_gpx};

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            LayoutInflater mInflater = LayoutInflater.from(getActivity());
                            convertView = mInflater.inflate(R.layout.dialog_list_item_layout, null);
                        }
                        TextView textView = convertView.findViewById(R.id.txtTitle);
                        textView.setText(items[position]);
                        ImageView img = convertView.findViewById(R.id.img);
                        img.setImageResource(drawables[position]);
                        return convertView;
                    }

                    // The dialog relies only on the position passed to its click listener, so item
                    // ids and item objects are placeholders.
                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }

                    @Override
                    public Object getItem(int position) {
                        return null;
                    }

                    @Override
                    public int getCount() {
                        return items.length;
                    }

                }, new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        // Indexes follow the order of the items array, so reordering the array
                        // must be mirrored here.
                        if (which == 0) {
                            exportKML(mainId);
                        } else if (which == 1) {
                            exportGPX(mainId);
                        }
                    }
                })
                .setNegativeButton(getString(R.string.cancel), new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                    }
                })

                .show();
    }

    /**
     * A worker thread reads the area row and its points, then writes <name>.kml into a folder of
     * the same name under GPSToolBox/export_area on external storage. It reports to mHandler with
     * what 0 and the file path on success, or what -1 and the error text on failure. The progress
     * dialog stays up until mHandler receives one of these.
     */
    private void exportKML(final int id) {
        pd = ProgressDialog.show(getActivity(), null,
                getString(R.string.export_ing), true);
        new Thread() {
            public void run() {
                try {
                    AreaDBHelper adh = new AreaDBHelper(getActivity());
                    // Every failure, including a missing row (null tm) or an I/O error, is raised
                    // inside the try and reported through message -1.
                    TraceMain tm = adh.getMainById(id);
                    List<MyOverlayItem> list = adh
                            .getPointByMainId(id);
                    adh.close();
                    Log.d(LOG_TAG, "tm.memo=" + tm.memo + ",tm.beginTime="
                            + tm.beginTime + ",tm.endTime=" + tm.endTime
                            + ",tm.mi=" + tm.mi);

                    ArrayList<MyOverlayItem> lines = new ArrayList<MyOverlayItem>();

                    // The folder and the file are both named from the transformed memo, so
                    // exporting the same area again targets the same path.
                    String filename = FileTools.transformName(tm.memo);

                    String filepath = filename
                            + ".kml";

                    String path = Environment.getExternalStorageDirectory()
                            .getPath()
                            + "/GPSToolBox/export_area/" + filename;
                    File filedir = new File(path);
                    if (!filedir.exists()) {
                        filedir.mkdirs();
                    }

                    FileOutputStream fos = new FileOutputStream(path + "/"
                            + filepath);
                    String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
                    content += "<kml xmlns=\"http://www.opengis.net/kml/2.2\" "
                            + "xmlns:gx=\"http://www.google.com/kml/ext/2.2\" "
                            + "xmlns:kml=\"http://www.opengis.net/kml/2.2\" "
                            + "xmlns:atom=\"http://www.w3.org/2005/Atom\">\r\n";
                    content += "<Document>\r\n";
                    content += "<name>" + tm.memo + "</name>\r\n";
                    content += "<open>1</open>\r\n";
                    // A non-numeric area string leaves 0, so the mu figure prints as 0. A null
                    // area string throws a NullPointerException that this catch does not handle,
                    // and the whole export fails through the outer catch.
                    double areaDouble = 0;
                    try{
                        areaDouble = Double.parseDouble(tm.area.trim());
                    }catch (NumberFormatException e){

                    }
                    // The description converts square metres to mu by dividing by 666.66666 and
                    // rounding to two decimals. For example, 1333.33 gives 2.0.
                    String desc = "线路开始时间："
                            + tm.beginTime
                            + ",结束时间："
                            + tm.endTime
                            + ",线路长度："
                            + tm.mi
                            + ",面积："
                            + tm.area
                            + ",面积(亩)："
                            + StringTools.nround(areaDouble / 666.66666, 2)
                            + ",由GPS工具箱导出。";
                    content += "<description>" + desc + "</description>\r\n";
                    content += "<Folder>\r\n";
                    content += "<name>线路标记点</name>\r\n";
                    // Every point is collected into lines whatever its pType, and the Folder
                    // element gets only its name. The points appear later inside the LineString
                    // coordinates.
                    for (MyOverlayItem overlayItem : list) {
                        Log.d(LOG_TAG, overlayItem.alt + ",content=" + overlayItem.content
                                + ",id=" + overlayItem.id + "," + overlayItem.lat + ","
                                + overlayItem.lon + ",mid=" + overlayItem.mid + ","
                                + overlayItem.photoPath + ",pType=" + overlayItem.pType
                                + "," + overlayItem.time);
                        lines.add(overlayItem);
                    }
                    content += "</Folder>\r\n";
                    // Line and polygon colors are fixed here; the placemark below refers to this
                    // style by its id.
                    content +=
                            "<Style id=\"yellowLineGreenPoly\" >\r\n" +
                                    "\t<LineStyle>\r\n" +
                                    "\t<color>7f00ffff</color>\r\n" +
                                    "\t<width>4</width>\r\n" +
                                    "\t</LineStyle>\r\n" +
                                    "\t<PolyStyle>\r\n" +
                                    "\t<color>7f00ff00</color>\r\n" +
                                    "\t</PolyStyle>\r\n" +
                                    "\t</Style>\r\n";
                    content += "<Placemark>\r\n";
                    content += "\t<name>线路追踪路径</name>\r\n";
                    content += "\t<visibility>1</visibility>\r\n";
                    content += "\t<description>GPS工具箱导出数据</description>\r\n";
                    content += "\t<styleUrl>#yellowLineGreenPoly</styleUrl>\r\n";
                    content += "\t<LineString>\r\n";
                    content += "\t<tessellate>1</tessellate>\r\n";
                    content += "\t<coordinates>\r\n";
                    // KML lists coordinates as longitude, latitude, altitude, one point per line,
                    // which is why lon comes first.
                    for (MyOverlayItem item : lines) {
                        content += "\t\t" + item.lon + "," + item.lat + ","
                                + item.alt + "\r\n";
                    }

                    content += "\t</coordinates>\r\n";
                    content += "\t</LineString>\r\n";
                    content += "</Placemark>\r\n";
                    content += "</Document>\r\n";
                    content += "</kml>";
                    // On Android the default charset is UTF-8, which matches the encoding declared
                    // in the XML header.
                    fos.write(content.getBytes());
                    fos.close();
                    // The file path travels in the message's data bundle under "path", and the
                    // handler reads it from there for the share action.
                    Message msg = mHandler.obtainMessage(0, "");
                    msg.getData().putString("path", path + "/" + filepath);
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    // The error text combines the localized failure string with the exception's
                    // message and its toString.
                    mHandler.sendMessage(mHandler.obtainMessage(-1, getString(R.string.export_fail)
                            + "\n" + e.getMessage() + "\n" + e.toString()));
                    Log.e(LOG_TAG, "导出kml异常.", e);
                }
            }
        }

                .

                        start();
    }

    /**
     * Same pipeline as exportKML, but it writes a .gpx file. Points with pType "line" become track
     * points; every other point becomes a waypoint, and its photo is copied into the export
     * folder.
     */
    private void exportGPX(final int id) {
        pd = ProgressDialog.show(getActivity(), null,
                getString(R.string.export_ing),
                true);
        new Thread() {
            public void run() {
                try {

                    AreaDBHelper adh = new AreaDBHelper(getActivity());
                    TraceMain tm = adh.getMainById(id);
                    List<MyOverlayItem> list = adh
                            .getPointByMainId(id);
                    adh.close();
                    Log.d(LOG_TAG, "tm.memo=" + tm.memo + ",tm.beginTime="
                            + tm.beginTime + ",tm.endTime=" + tm.endTime
                            + ",tm.mi=" + tm.mi);

                    ArrayList<MyOverlayItem> lines = new ArrayList<MyOverlayItem>();

                    String filename = FileTools.transformName(tm.memo);

                    String filepath = filename
                            + ".gpx";

                    String path = Environment.getExternalStorageDirectory()
                            .getPath()
                            + "/GPSToolBox/export_area/" + filename;
                    File file = new File(path);
                    // mkdirs does nothing and returns false when the folder already exists, so no
                    // existence check is needed.
                    file.mkdirs();

                    FileOutputStream fos = new FileOutputStream(path + "/"
                            + filepath);
                    String content = "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\r\n";
                    content += "<gpx version=\"1.1\" xmlns=\"http://www.topografix.com/GPX/1/1\" "
                            + "xmlns:xml=\"http://www.w3.org/XML/1998/namespace\" xmlns:xsi=\"http://www.w3.org/2001/XMLSchema-instance\" "
                            + "creator=\"GPS工具箱 - http://www.app.example\">\r\n";
                    content += "<metadata>\r\n";
                    double areaDouble = 0;
                    try{
                        areaDouble = Double.parseDouble(tm.area.trim());
                    }catch (NumberFormatException e){

                    }
                    content += "<name>" + tm.memo + "</name>\r\n";
                    content += "<time>" + tm.beginTime + "</time>\r\n";
                    content += "<desc>线路开始时间："
                            + tm.beginTime
                            + ",结束时间："
                            + tm.endTime
                            + ",线路长度："
                            + tm.mi
                            + ",面积："
                            + tm.area
                            + ",面积(亩)："
                            + StringTools.nround(areaDouble / 666.66666, 2)
                            + ",由GPS工具箱导出。</desc>\r\n";
                    content += "</metadata>\r\n";

                    // Waypoint XML is appended while iterating, so every wpt element comes before
                    // the single trk element, as GPX ordering requires.
                    for (MyOverlayItem item : list) {
                        Log.d(LOG_TAG, item.alt + ",content=" + item.content
                                + ",id=" + item.id + "," + item.lat + ","
                                + item.lon + ",mid=" + item.mid + ","
                                + item.photoPath + ",pType=" + item.pType + ","
                                + item.time);
                        if ("line".equals(item.pType)) {
                            lines.add(item);
                        } else {
                            String fn = "";
                            String img = "";
                            String link = "";
                            // For a photo path such as /x/y/a.jpg, fn becomes "a.jpg". The photo
                            // is copied beside the .gpx file, so the link and the img tag use that
                            // bare name and resolve inside the same folder.
                            if (item.photoPath != null
                                    && !item.photoPath.equals("")) {
                                fn = item.photoPath
                                        .substring(item.photoPath
                                                .lastIndexOf("/") + 1);
                                Log.d(LOG_TAG, "截取的文件名 fn=" + fn);
                                link = "\t\t<link href=\"" + fn
                                        + "\"></link>\r\n";
                                img = "<img src=\"" + fn + "\" width=\"250\"/>";
                                StringTools.copy(item.photoPath, path + "/" + fn);
                            }
                            content += "\t<wpt lat=\"" + item.lat + "\" lon=\""
                                    + item.lon + "\">\r\n" + "\t\t<ele>"
                                    + item.alt + "</ele>\r\n" + "\t\t<name>"
                                    + item.content + "</name>\r\n"
                                    + "\t\t<desc><![CDATA[" + img
                                    + "]]></desc>\r\n" + "\t\t<time>"
                                    + item.time + "</time>\r\n" + link
                                    + "\t\t<sym>Crossing</sym>\r\n"
                                    + "\t\t<type><![CDATA[Crossing]]></type>\r\n"
                                    + "\t</wpt>\r\n";
                            Log.d(LOG_TAG, "item.content=" + item.content);
                        }
                    }

                    content += "<trk>\r\n";
                    content += "\t<name>线路追踪路径</name>\r\n";
                    content += "\t<desc>GPS工具箱导出数据</desc>\r\n";
                    content += "\t<trkseg>\r\n";
                    // Track points keep their database order. Each carries elevation, an empty
                    // name and the stored time string.
                    for (MyOverlayItem item : lines) {
                        content += "\t\t<trkpt lat=\"" + item.lat + "\" lon=\""
                                + item.lon + "\">\r\n";
                        content += "\t\t<ele>" + item.alt + "</ele>\r\n";
                        content += "\t\t<name></name>\r\n";
                        content += "\t\t<time>" + item.time + "</time>\r\n";
                        content += "\t\t</trkpt>\r\n\r\n";
                    }
                    content += "\t</trkseg>\r\n";
                    content += "</trk>\r\n";
                    content += "</gpx>";
                    fos.write(content.getBytes());
                    fos.close();
                    // Success uses the same message layout as exportKML, so one handler branch
                    // serves both formats.
                    Message msg = mHandler.obtainMessage(0, "");
                    msg.getData().putString("path", path + "/" + filepath);
                    mHandler.sendMessage(msg);
                } catch (Exception e) {
                    Log.wtf("dev-Exception", e);
                    mHandler.sendMessage(mHandler.obtainMessage(-1, getString(R.string.export_fail)
                            + "\n" + e.getMessage() + "\n" + e.getStackTrace()));
                }
            }
        }

                .

                        start();
    }

    /**
     * Runs on the main looper, so each branch may touch views and dialogs. Messages that arrive
     * after the activity is destroyed are dropped by the isDestroyed check. Codes: 0 export done,
     * -1 export failed, 100 progress text, 101 reload, 102 start the network load, 103 close the
     * screen.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(final Message msg) {
            if(isDestroyed()){
                return;
            }
            if (msg.what == 0) {
                // Counts a local export in the AnalyzeDatabase statistics under the key
                // "local_export".
                AnalyzeDatabase.getInstance().increaseProcessing("local_export");
                if (pd != null) {
                    pd.dismiss();
                }
                String fpath = msg.getData().getString("path");
                String.format(getString(R.string.save_path), fpath != null ? fpath : "");
                mDialog.showOperationDialog(getString(R.string.hint_txt),
                        getString(R.string.export_success),
                        getString(R.string.cancel),
                        getString(R.string.share_txt),new View.OnClickListener(){
                            @Override
                            public void onClick(View v) {
                                Toast.makeText(AreaInfoActivity.this, R.string.open_share, Toast.LENGTH_SHORT).show();
                                // The authority string must match the FileProvider declared for
                                // the app. The read/write grant flags let the chosen app open the
                                // file through the content URI.
                                Uri imageUri = FileProvider.getUriForFile(AreaInfoActivity.this,
                                        "com.zaldalio.gpstoolbox.fileprovider", new File(fpath));
                                Log.d(LOG_TAG, "photoURI=" + imageUri.toString());
                                //弹出分享
                                Intent shareIntent = new Intent(Intent.ACTION_SEND);
                                shareIntent.putExtra(Intent.EXTRA_STREAM, imageUri);
                                shareIntent.setType("application/zip");
                                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION |
                                        Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivity(Intent.createChooser(shareIntent, getString(R.string.share_select_title)));
                            }
                        },true);
            }
            else if (msg.what == -1) {
                if (pd != null) {
                    pd.dismiss();
                }
                // The text shown is msg.obj, or nothing if no object was attached.
                String p = "";
                if (msg.obj != null) {
                    p = msg.obj.toString();
                }
                mDialog.showTipsDialog(getString(R.string.hint_txt), "" + p
                        + "");
            }
            else if (msg.what == 100) {
                // Replaces the progress dialog's text with msg.obj, and only while an export
                // dialog exists.
                if (pd != null) {
                    pd.setMessage("" + msg.obj);
                }
            } else if (msg.what == 101) {
                // Reloads the area from mainId. That id may have just been set by loadDetail, or
                // the data may have been refreshed after an edit. Team areas also refresh the
                // change log.
                new ReadData()
                        .executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, mainId);
                if (1 == type) {
                    loadLogInfo();
                }
            } else if (msg.what == 102) {
                // Team areas download only when mainId is still 0, meaning no local row is known
                // yet. Shared areas always re-fetch their points before reading.
                if (1 == type && mainId == 0) {
                    loadDetail();
                } else if (2 == type) {
                    loadServerLinePoint();
                }
            } else if (msg.what == 103) {
                // Posted 1500 ms after a failed load, the same delay the failure message uses
                // before it closes, so the user sees the error before the screen goes away.
                finish();
            }
        }

    };

    /**
     * Requests the change log for group_data_id in the current team. The request runs on the IO
     * scheduler and results arrive on the main thread. Code 200 fills the log list; any other code
     * shows the server message for 1.5 s. A null body just closes the dialog.
     */
    private void loadLogInfo() {
        DataLogListReq dataLogReq = new DataLogListReq();
        dataLogReq.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        dataLogReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
        dataLogReq.setToken(UserManager.getInstance(getContext()).getUserToken());
        dataLogReq.setId(group_data_id);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getDataLogList(dataLogReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<DataLogInfoBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<DataLogInfoBody>> listBaseRespBody) throws Exception {
                        if (listBaseRespBody != null) {
                            if (listBaseRespBody.getCode() == 200) {
                                logAdapter.setData(listBaseRespBody.getData());
                                msgDialog.cancel();
                            } else {
                                msgDialog.fail(listBaseRespBody.getMsg());
                                msgDialog.cancel(1500);
                            }
                        } else {
                            msgDialog.cancel();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host means no network, which gets a localized message; any
                        // other error shows its raw message.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ;
                    }
                });
    }

    /**
     * The area row is read on the main thread before the request starts. A null row makes
     * area.getUuid() throw inside doOnNext, which routes to the error consumer and closes the
     * screen after 1.5 s.
     */
    private void loadServerLinePoint() {
        final Area area = CloudDatabase.getInstance(getContext()).areaDao().selectById(mainId);
        msgDialog.show(getString(R.string.dialog_requesting));
        // The first observeOn moves doOnNext onto the IO scheduler, so the blocking execute() call
        // and the database writes never run on the UI thread. The second observeOn brings the
        // result back to the main thread.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        GetAreaPointReqBody req = new GetAreaPointReqBody();
                        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                        req.setToken(UserManager.getInstance(getContext()).getUserToken());
                        req.setArea_id(area.getUuid());
                        okhttp3.RequestBody body = req.buildHttpBody();
                        Response<BaseRespBody<List<AreaPointRespBody>>> resp = HttpServiceManager.getInstance().getGpsToolServer()
                                .getAreaPointAsyn(body).execute();
                        BaseRespBody<List<AreaPointRespBody>> respBody = resp.body();
                        // A null body or a non-200 code saves nothing, but the stream still
                        // completes normally, so the success consumer posts 101 and ReadData shows
                        // whatever CloudDatabase already holds.
                        if (respBody != null && respBody.getCode() == 200) {
                            for (AreaPointRespBody pointRespBody : respBody.getData()) {
                                AreaPoint point = new AreaPoint();
                                point.setAreaId(area.getId());
                                point.setUuid(pointRespBody.getUuid());
                                // The three coordinates are parsed in order, and the first failure
                                // skips the rest. For example, lat "30.1" with a null lon gives
                                // lat 30.1, lon 0 and alt 0.
                                double lat = 0, lon = 0, alt = 0;
                                try {
                                    lat = Double.parseDouble(pointRespBody.getLat());
                                    lon = Double.parseDouble(pointRespBody.getLon());
                                    alt = Double.parseDouble(pointRespBody.getAlt());
                                } catch (NullPointerException | NumberFormatException e) {

                                }
                                point.setLat(lat);
                                point.setLon(lon);
                                point.setAlt(alt);
                                point.setTime(pointRespBody.getTime());
                                // Times that DateUtils.checkFullTime rejects are replaced with the
                                // current time, so every saved point has a time in full format.
                                if (!DateUtils.checkFullTime(pointRespBody.getTime())) {
                                    point.setTime(DateUtils.getDateEN());
                                }
                                point.setBackupTime(DateUtils.getDateEN());
                                point.setBackuped(true);
                                // Each point is marked as backed up, with the current time as its
                                // backup time, before being saved through saveAreaPointByUuid.
                                CloudDatabase.getInstance(getContext()).saveAreaPointByUuid(point);
                            }
                        }
                    }
                })
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Activity>() {
                    @Override
                    public void accept(Activity activity) throws Exception {
                        // Reload with the same mainId used for selectById, so ReadData reads the
                        // points just saved to CloudDatabase.
                        mHandler.sendEmptyMessage(101);
                        msgDialog.cancel();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                        mHandler.sendEmptyMessageDelayed(103, 1500);
                    }
                });
    }

    /**
     * Two-stage download. The detail request's result is handled on the IO scheduler, where
     * doOnNext makes a second, synchronous request for the points and writes the area, its
     * relation and its points to TeamDatabase. Failures inside doOnNext are signalled by rewriting
     * the response code to 403, which the subscriber checks on the main thread.
     */
    private void loadDetail() {
        msgDialog.show(getString(R.string.dialog_requesting));
        DataDetailReq req = new DataDetailReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_data_id(group_data_id);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getDataDetail(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<TeamDataDetailBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataDetailBody> teamDataDetailBodyBaseRespBody) throws Exception {
                        // A 200 response without data is still treated as a failure, by
                        // downgrading its code to 403.
                        if (teamDataDetailBodyBaseRespBody != null && teamDataDetailBodyBaseRespBody.getCode() == 200) {
                            if (teamDataDetailBodyBaseRespBody.getData() == null) {
                                teamDataDetailBodyBaseRespBody.setCode(403);
                                return;
                            }
                            AreaRespBody respBody = teamDataDetailBodyBaseRespBody.getData().getArea();
                            //请求线路点并保存
                            TeamAreaPointReq req = new TeamAreaPointReq();
                            req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                            req.setToken(UserManager.getInstance(getContext()).getUserToken());
                            // The points request is keyed by the server id of the area, not by its
                            // uuid.
                            req.setArea_id(String.valueOf(respBody.getId()));
                            req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
                            okhttp3.RequestBody requestBody = req.buildHttpBody();
                            Response<BaseRespBody<List<AreaPointRespBody>>> resp = HttpServiceManager.getInstance().getGpsToolServer()
                                    .getTeamAreaPointAsyn(requestBody).execute();
                            BaseRespBody<List<AreaPointRespBody>> pointRespBody = resp.body();
                            if (pointRespBody == null || pointRespBody.getCode() != 200) {
                                teamDataDetailBodyBaseRespBody.setCode(403);
                                return;
                            }
                            Area area = new Area();
                            area.setUuid(respBody.getUuid());
                            area.setFolderUuid(respBody.getFolder_id());
                            area.setName(respBody.getName());
                            area.setDesc(respBody.getDesc());
                            area.setBeginTime(respBody.getStart_time());
                            if (!DateUtils.checkFullTime(respBody.getStart_time())) {
                                area.setBeginTime(DateUtils.getDateEN());
                            }
                            area.setEndTime(respBody.getEnd_time());
                            if (!DateUtils.checkFullTime(respBody.getEnd_time())) {
                                area.setEndTime(DateUtils.getDateEN());
                            }
                            area.setAreaStr(respBody.getArea());
                            // Stroke width falls back to 1 when the server value is missing or not
                            // an integer.
                            int strokeWidth = 1;
                            try {
                                strokeWidth = Integer.parseInt(respBody.getStroke_width());
                            } catch (NullPointerException | NumberFormatException e) {

                            }
                            area.setStrokeWidth(strokeWidth);
                            area.setStrokeColor(respBody.getStroke_color());
                            area.setFillColor(respBody.getFill_color());
                            area.setVisible(respBody.getVisible() == 1 ? true : false);
                            // The server's ext value set here is replaced further down by the
                            // current team id before saving. The subscriber later looks up the
                            // saved row by uuid and that same team id string.
                            area.setExt(respBody.getExt());
                            area.setBackupTime(DateUtils.getDateEN());
                            area.setBackuped(true);
                            List<AreaPointRespBody> pointRespBodyList = pointRespBody.getData();
                            // A missing point list aborts before anything is saved, so the area
                            // row is written only when its points are available.
                            if (pointRespBodyList == null) {
                                teamDataDetailBodyBaseRespBody.setCode(403);
                                return;
                            }
                            area.setExt(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                            // The points below take their area id from area.getId(), read after
                            // this save.
                            TeamDatabase.getInstance(getContext()).saveAreaByUuid(area, true);
                            TeamDatabase.getInstance(getContext()).saveRelationByUuid(respBody.getUuid(), 3, respBody.getGroup_data_id(), TeamManager.getInstance(getContext()).getCurTeamId(), respBody.getId());
                            for (AreaPointRespBody respPoint : pointRespBodyList) {
                                AreaPoint point = new AreaPoint();
                                point.setAreaId(area.getId());
                                point.setUuid(respPoint.getUuid());
                                double lat = 0, lon = 0, alt = 0;
                                try {
                                    lat = Double.parseDouble(respPoint.getLat());
                                    lon = Double.parseDouble(respPoint.getLon());
                                    alt = Double.parseDouble(respPoint.getAlt());
                                } catch (NullPointerException | NumberFormatException e) {
                                }
                                point.setLat(lat);
                                point.setLon(lon);
                                point.setAlt(alt);
                                point.setTime(respPoint.getTime());
                                if (!DateUtils.checkFullTime(respPoint.getTime())) {
                                    point.setTime(DateUtils.getDateEN());
                                }
                                point.setBackupTime(DateUtils.getDateEN());
                                point.setBackuped(true);
                                TeamDatabase.getInstance(getContext()).saveAreaPointByUuid(point);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataDetailBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataDetailBody> teamDataDetailBodyBaseRespBody) throws Exception {
                        // On 200, mainId becomes the id of the row just saved for this uuid and
                        // team, and message 101 reads it and loads the log. A 403 (code rewritten
                        // above) shows the point-load failure text; any other code shows the
                        // server message. Both failure cases close the screen after 1.5 s.
                        if (teamDataDetailBodyBaseRespBody != null) {
                            if (teamDataDetailBodyBaseRespBody.getCode() == 200) {
                                if (teamDataDetailBodyBaseRespBody.getData() != null) {
                                    AreaRespBody respBody = teamDataDetailBodyBaseRespBody.getData().getArea();
                                    Area dbArea = TeamDatabase.getInstance(getContext()).areaDao().selectByUuidAndTeamid(respBody.getUuid(), String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                                    mainId = (int) dbArea.getId();
                                }
                                mHandler.sendEmptyMessage(101);
                                msgDialog.cancel();
                            } else {
                                if (403 == teamDataDetailBodyBaseRespBody.getCode()) {
                                    msgDialog.fail(getString(R.string.load_area_point_fail));
                                } else {
                                    msgDialog.fail(teamDataDetailBodyBaseRespBody.getMsg());
                                }
                                msgDialog.cancel(1500);
                                mHandler.sendEmptyMessageDelayed(103, 1500);
                            }
                        } else {
                            // A null response gets a generic failure message and the same delayed
                            // close.
                            msgDialog.fail(getString(R.string.update_fail));
                            msgDialog.cancel(1500);
                            mHandler.sendEmptyMessageDelayed(103, 1500);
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
                        msgDialog.cancel(1500);
                        mHandler.sendEmptyMessageDelayed(103, 1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        ;
                    }
                });
    }

    /**
     * Reads one area on a worker thread and formats its statistics. Each placeholder string stays
     * visible when its value cannot be computed. The shared fields are written in doInBackground
     * and read in onPostExecute; AsyncTask guarantees the background writes are visible on the UI
     * thread.
     */
    private class ReadData extends AsyncTask<Integer, Void, Boolean> {
        String smi = "-- --";
        String time = "-- -- --";
        String avgSpeed = "-- -- --";
        String sAlt = "-- -- --";
        String count = "-- -- --";

        @Override
        protected Boolean doInBackground(Integer... arg0) {
            // The only argument is the row id; every caller passes mainId.
            int id = arg0[0];
            //判断是不是团队区域数据
            if (1 == type) {
                //查询区域详情
                traceMain = TeamDatabase.getInstance(getContext()).getAreaMainById(id);
                //查询区域点
                list = TeamDatabase.getInstance(getContext()).getAreaPointByMainId(id);
                centerPointOverlay = TeamDatabase.getInstance(getContext()).getCenterPointByMainId(id);
            } else if (2 == type) {
                traceMain = CloudDatabase.getInstance(getContext()).getAreaMainById(id);
                //查询区域点
                list = CloudDatabase.getInstance(getContext()).getAreaPointByMainId(id);
                centerPointOverlay = CloudDatabase.getInstance(getContext()).getCenterPointByMainId(id);
            } else {
                // The local helper is opened and closed within this run, after the summary, the
                // points and the center point have been read.
                AreaDBHelper adh = new AreaDBHelper(AreaInfoActivity.this);
                traceMain = adh.getMainById(id);
                list = adh.getPointByMainId(id);
                centerPointOverlay = adh.getCenterPointByMainId(id);
                adh.close();
            }
            //初始化区域标记点
            siteList = new ArrayList<MyOverlayItem>();
            //计算平米数和亩数
            try {
                // Area text is formatted as square metres plus mu, using 666.66666 square metres
                // per mu and two decimals. For example, "1333.33" gives 1333.33 and 2.0. A null or
                // non-numeric value shows "-- ".
                double areaD = Double.parseDouble(traceMain.area.trim());
                smi = String.format(
                        getString(R.string.area_detail_mu),
                        String.valueOf(StringTools.nround(areaD, 2)),
                        String.valueOf(StringTools.nround(areaD / 666.66666, 2)));
            } catch (NullPointerException | NumberFormatException e) {
                smi = "-- ";
            }
            //计算里程
            double len = 0;
            // Any failure parsing the length leaves 0; the length is used only for the average
            // speed.
            try{
                len = Double.parseDouble(traceMain.mi.trim());
            }catch (Exception e){

            }
            //计算时间
            try {
                // Both times are parsed with MyConstants.SDF, and the span is split into days,
                // hours, minutes and seconds. For example, 90061000 ms is 90061 s, which gives 1
                // day, 1 hour, 1 minute and 1 second, shown as " 1d 1: 1′ 1″ ". The days and hours
                // parts are omitted when zero.
                if(!TextUtils.isEmpty(traceMain.beginTime) && !TextUtils.isEmpty(traceMain.endTime)){
                    Date d1 = MyConstants.SDF.parse(traceMain.beginTime);
                    Date d2 = MyConstants.SDF.parse(traceMain.endTime);
                    long diff = d2.getTime() - d1.getTime();

                    long diffSeconds = diff / 1000;
                    // 时间
                    long diffDays = diffSeconds / (24 * 60 * 60);
                    long diffHours = diffSeconds % (24 * 60 * 60) / (60 * 60);
                    long diffMinutes = diffSeconds % (60 * 60) / (60);
                    long diffSeconds2 = diffSeconds % 60;
                    String sDays = diffDays + "d ";
                    if (diffDays == 0)
                        sDays = "";
                    String sHours = diffHours + ": ";
                    if (diffHours == 0)
                        sHours = "";
                    String sMins = diffMinutes + "′ ";
                    String sSecond = diffSeconds2 + "″ ";
                    time = " " + sDays + sHours + sMins + sSecond;
                    // The speed divides kilometres by hours, with the length taken in metres. For
                    // example, 5000 m over 3600 s gives 5.0 km/h.
                    if (len != 0) {
                        avgSpeed = StringTools.nround(len / 1000
                                / (diffSeconds / 60. / 60.), 2)
                                + " km/h";
                    }
                }
            } catch (Exception e) {
                Log.d(LOG_TAG, "开始结束日期格式错误.");
                // ignore
            }

            //计算经行高度
            if (list != null && list.size() > 1) {
                MyOverlayItem mi1 = list.get(0);
                MyOverlayItem mi2 = list.get(list.size() - 1);
                sAlt = (int) mi1.alt + "m -- " + (int) mi2.alt + "m / "
                        + (int) (mi2.alt - mi1.alt) + "m";
                count = String.format(getString(R.string.line_point_total), list.size());
            }
            // The result is not used; onPostExecute reads the task's fields instead.
            return null;
        }

        @Override
        protected void onPostExecute(Boolean result) {
            super.onPostExecute(result);
            tvName.setText(traceMain.memo);
            tvTime.setText(time);
            tvLen.setText(smi);
            tvBeginTime.setText(traceMain.beginTime);
            tvEndTime.setText(traceMain.endTime);
            tvAlt.setText(sAlt);
            // A custom mark replaces the plain description: tvDesc is hidden, and the remark list
            // is built only when remarks exist. Without a custom mark, the plain description text
            // is shown.
            CustomMarkItemInfo info = traceMain.getCustomMark();
            if (null != info) {
                tvDesc.setVisibility(View.GONE);
                CustomInfo customInfo = info.getCustom();
                if (null != customInfo && customInfo.getCustomRemark() != null) {
                    descAdapter = getListAdapter();
                    initCustomDescAdapter();
                    descAdapter.setListData(customInfo.getCustomRemark());
                }
            } else {
                tvDesc.setText(traceMain.desc);
            }
            tvCount.setText(count);
            tvSiteCount.setText(String.format(getString(R.string.line_point_total), siteList.size()));
            if (siteList.size() > 0) {
                ll_area_marker_size_parent.setVisibility(View.VISIBLE);
            }
            imgView.setImageResource(LineTypeAdapter
                    .getDrawableResId(traceMain.lineType));
            // Existing overlays are cleared first so a reload does not stack polygons. The polygon
            // is drawn from list using the stored line and fill colors, then the center marker is
            // added.
            fragment.clearDatas();
            fragment.setPlaygons(list, traceMain.color, traceMain.fillColor, mainId, true);
            if (centerPointOverlay != null) {
                tvCenterPoint.setText(GPSFormatUtil.formatGPS(centerPointOverlay.lat) + "," + GPSFormatUtil.formatGPS(centerPointOverlay.lon));
                fragment.addMarker(centerPointOverlay);
            } else {
                tvCenterPoint.setText("--,--");
            }
            // The loading indicator is hidden only if the layout contains it.
            View progressView = findViewById(R.id.progressBarInfo);
            Log.d(LOG_TAG, "progressView=" + progressView);
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any child screen that returns RESULT_OK triggers a reload, and its result is passed back
        // to this screen's caller so the caller also knows the data changed.
        if (resultCode == RESULT_OK) {
            mHandler.sendEmptyMessage(101);
            setResult(RESULT_OK, data);
        }
    }

    public void onResume() {
        super.onResume();
    }

    public void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending reload and export messages are removed. Message 103 is not removed here; if it
        // arrives later, handleMessage ignores it because the activity is already destroyed.
        if (mHandler != null) {
            mHandler.removeMessages(0);
            mHandler.removeMessages(-1);
            mHandler.removeMessages(100);
            mHandler.removeMessages(101);
            mHandler.removeMessages(102);
        }
        if (list != null) {
            list.clear();
        }
    }

    /**
     * Returns null: this screen has no share text to offer through MapActivityInterface.
     */
    @Override
    public String getShareContent() {
        return null;
    }

}
