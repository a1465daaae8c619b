/*
 * Shows one team inspection point loaded from the server. The hosting activity's intent supplies
 * the team id, uuid and task id, and the detail request is submitted through the view model. A
 * successful response fills a static map with the point's marker, the header, a description list,
 * an image strip and an edit-history list. It also saves the point in the local team database, and
 * that saved Point enables the navigate, scan and edit buttons. onInitView reads teamId and uuid,
 * so they must already have been set by onInitData for the request to carry them.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.detail;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.ScanActivity;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.map.IMapActivity;
import com.zaldalio.gpstoolbox.map.LatLng;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.map.gaode.GaodeMapFragment;
import com.zaldalio.gpstoolbox.map.openmap.GpsCorrect;
import com.zaldalio.gpstoolbox.map.openmap.OpenMapFragment;
import com.zaldalio.gpstoolbox.newest.ImageBrowserActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.beans.CustomDescEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataDetail;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataHistory;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.EditHistoryInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.ui.TeamMapActivity;
import com.zaldalio.gpstoolbox.utils.BMapUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DataDetailFragment extends PageFragment<RequestInspectionDataDetail, PointRespBody, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.fl_map)
    FrameLayout flMap;
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.cl_top)
    LinearLayout clTop;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_alt)
    TextView tvAlt;
    @BindView(R.id.rv_desc)
    RecyclerView rvDesc;
    @BindView(R.id.rv_image)
    RecyclerView rvImage;
    @BindView(R.id.rv_history)
    RecyclerView rvHistory;
    @BindView(R.id.tv_nav)
    TextView tvNav;
    @BindView(R.id.tv_canning)
    TextView tvCanning;
    @BindView(R.id.tv_edit)
    TextView tvEdit;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.cl_menu)
    ConstraintLayout clMenu;

    /**
     * Created in onDependencyInject and handed to the base class through getViewModel, so it must
     * exist before the base class uses it.
     */
    private DataDetailViewModel mViewModel;
    private BusinessBaseAdapter<CustomDescEntity, DataDescViewHolder> mDescAdapter;
    private BusinessBaseAdapter<String, DataImageViewHolder> mImageAdapter;
    private BusinessBaseAdapter<EditHistoryInfo, DataEditHistoryViewHolder> mHistoryAdapter;

    /**
     * Map implementation chosen in initMap; initPoint draws on it, so initMap must run before any
     * detail response is handled.
     */
    private IMapActivity fragment;
    /**
     * Stays null until a detail response succeeds; the navigate, scan and edit handlers return
     * early while it is null.
     */
    private Point mPoint;


    /**
     * Read from the intent in onInitData; missing extras leave 0 here and in taskId, and null in
     * uuid.
     */
    private int teamId;
    private String uuid;
    private int taskId;


    @Override
    protected PageViewModel<RequestInspectionDataDetail, PointRespBody, Object> getViewModel() {
        return mViewModel;
    }

    /**
     * A failed detail request leaves nothing to show, so the toast is followed by closing the
     * hosting activity.
     */
    @Override
    protected void onShowErrorView(String message) {
        dismissLoadingView();
        showToast(message);
        getLifecycleActivity().finish();
    }

    @Override
    protected void onShowSuccessView(Resource<PointRespBody> resp) {
        dismissLoadingView();

        // SUCCESS with null data draws nothing and gives no message; statuses other than SUCCESS
        // and ERROR are ignored.
        switch (resp.getStatus()) {
            case SUCCESS:
                if (resp.getData() != null) {
                    initPoint(resp.getData());
                }
                break;
            case ERROR:
                showToast(resp.getMessage());
                getLifecycleActivity().finish();
                break;
        }
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the view model lives as long as the fragment does.
        mViewModel = new ViewModelProvider(this).get(DataDetailViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // A null or empty history result leaves the adapter untouched rather than clearing it; an
        // error only toasts and, unlike a detail error, keeps the screen open.
        mViewModel.dataHistoryInfoLiveData.observe(this, listResource -> {
            switch (listResource.getStatus()) {
                case SUCCESS:
                    if (listResource.getData() != null && listResource.getData().size() > 0) {
                        mHistoryAdapter.setListData(listResource.getData());
                    }
                    break;
                case ERROR:
                    showToast(listResource.getMessage());
                    break;
            }
        });
    }

    @OnClick({R.id.tv_nav, R.id.tv_canning, R.id.tv_edit, R.id.tv_look})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_nav:
                if (mPoint == null) {
                    return;
                }
                // Picking the first entry of nav_map navigates with Baidu after converting through
                // convertToBaidu; any other entry goes to Gaode with coordinates from
                // GpsCorrect.transform.
                String[] numbers = getResources().getStringArray(R.array.nav_map);
                mDialog.showListDialog(Arrays.asList(numbers), new ResultListener<String>() {
                    @Override
                    public void onCallback(int pos, String content) {
                        if (pos == 0) {
                            BMapUtil.startNavi(
                                    BMapUtil.convertToBaidu(new com.zaldalio.gpstoolbox.map.LatLng
                                            (mPoint.getLat(),
                                                    mPoint.getLon())),
                                    getLifecycleActivity()
                            );
                        } else {
                            // transform writes its output here, and the call below uses index 0 as
                            // latitude and index 1 as longitude.
                            double[] tmp = new double[2];
                            GpsCorrect.transform(
                                    mPoint.getLat(),
                                    mPoint.getLon(),
                                    tmp);
                            BMapUtil.startNaviGaode(
                                    new com.zaldalio.gpstoolbox.map.LatLng(tmp[0], tmp[1]),
                                    getLifecycleActivity()
                            );
                        }
                    }
                });
                break;
            case R.id.tv_canning:
                if (mPoint == null) {
                    return;
                }
                // ScanActivity receives the point's location string and name under the
                // INT_LOCATION and INT_NAME keys.
                Intent intent = new Intent();
                intent.putExtra("INT_LOCATION", mPoint.getLocationStr());
                intent.putExtra("INT_NAME", mPoint.getName());
                intent.setClass(getContext(), ScanActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_edit:
                if (mPoint == null) {
                    return;
                }
                // The point id is narrowed from its getter's type to int before being passed on
                // with 1007.
                CommonActivity.startPageByAddInspectionDesc(getLifecycleActivity(), (int) mPoint.getId(),
                        1007);
                break;
            case R.id.tv_look:
                // Unlike the other buttons, this one does not need mPoint and works before the
                // detail has loaded.
                Intent intent_t = new Intent(getContext(), TeamMapActivity.class);
                intent_t.putExtra("type", 3);
                startActivity(intent_t);
                break;
        }
    }


    @Override
    public void onInitData() {
        super.onInitData();
        // Without an intent there is no team id or uuid to request, so the screen closes at once.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent == null) {
            getLifecycleActivity().finish();
            return;
        }

        teamId = intent.getIntExtra("teamid", 0);
        uuid = intent.getStringExtra("uuid");
        taskId = intent.getIntExtra("task_id", 0);


    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The map starts with a null center; initPoint recenters it on the point once the response
        // arrives.
        initMap(null);
        // Adapters must exist before any response is delivered, since initPoint and the history
        // observer call setListData on them.
        initRecycleView();

        showLoadingView(StringUtils.getString(R.string.loading));
        // The loading view stays up until onShowSuccessView or onShowErrorView dismisses it.
        mViewModel.commitPageData(RequestInspectionDataDetail.buildBody(teamId, uuid));

        ImageUtil.setDrawableToLeft(R.drawable.ic_dlg_nav, 20, tvNav);
        ImageUtil.setDrawableToLeft(R.drawable.ic_dlg_scan, 20, tvCanning);
        ImageUtil.setDrawableToLeft(R.drawable.ic_dlg_edit, 20, tvEdit);
        ImageUtil.setDrawableToLeft(R.drawable.ic_trace_maps, 20, tvLook);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_data_detail;
    }


    /**
     * 初始化地图，并将地图居中到center
     *
     * @param center 居中地图到点center
     */
    public void initMap(com.zaldalio.gpstoolbox.map.LatLng center) {
        // The stored zoom is truncated toward zero, for example 15.7 becomes level 15.
        double zoom = AppPreferences.getMapZoomLevel();
        int zoomLevel = (int) zoom;
        String mapTypeName = AppPreferences.getMapTypeName();
        // valueOf throws IllegalArgumentException if the stored name is not a MapType constant.
        com.zaldalio.gpstoolbox.map.IMapActivity.MapType type = IMapActivity.MapType
                .valueOf(mapTypeName);
        // Both Gaode types get the Gaode fragment; every other type falls back to the OpenMap
        // fragment.
        if (type == IMapActivity.MapType.GaodeMap || type == IMapActivity.MapType.GaodeSatellite) {
            fragment = new GaodeMapFragment(type);
        } else {
            fragment = new OpenMapFragment(type);
        }

        // The map is configured before the transaction below attaches it to fl_map.
        fragment.initMap(false, fragment.getLocalLatLng(center), zoomLevel, false);
        // commitAllowingStateLoss does not throw if the activity state is already saved, but the
        // change may then be lost on restore.
        getChildFragmentManager().beginTransaction().replace(R.id.fl_map, (Fragment) fragment)
                .commitAllowingStateLoss();
        // Scrolling is turned off so the map serves as a fixed preview of the point.
        fragment.setScrollEnable(false);
    }

    private void initPoint(PointRespBody mData) {
        // The history request uses the server-side id from the response, not the uuid that was
        // used for the detail.
        mViewModel.requestDataHistoryInfo(new RequestInspectionDataHistory(teamId, mData.getId()));//获取编辑记录
        mPoint = savePoint(mData);
        // The helper's pre-export entries are cleared first, so this point's CloudDataEntity is
        // not added next to earlier ones.
        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(new CloudDataEntity(mData));

        MyOverlayItem myOverlayItem = new MyOverlayItem();
        myOverlayItem.id = (int) mData.getId();
        myOverlayItem.content = mData.getName();
        // Parsing runs lat, then lon, then alt, and stops at the first failure. For example, lat
        // "30.5" with a null lon gives lat 30.5, lon 0 and alt 0.
        Double lat = 0d;
        Double lon = 0d;
        Double alt = 0d;
        try {
            lat = Double.parseDouble(mData.getLat());
            lon = Double.parseDouble(mData.getLon());
            alt = Double.parseDouble(mData.getAlt());
        } catch (NullPointerException | NumberFormatException ignored) {
        }

        myOverlayItem.alt = alt;
        myOverlayItem.lat = lat;
        myOverlayItem.lon = lon;
        myOverlayItem.photoPath = mData.getImgStr();
        myOverlayItem.pType = "p";
        myOverlayItem.markerStyle = mData.getMarkerStyle();

        // Existing markers are cleared so a repeated load does not stack a second marker.
        fragment.clearDatas();
        fragment.addMarker(myOverlayItem);

        // 地图居中
        com.zaldalio.gpstoolbox.map.LatLng localLatLng = fragment.getLocalLatLng(new
                LatLng(lat, lon));
        fragment.setCenter(localLatLng);

        ivIcon.setImageDrawable(IconManager.getInstance().getDrawableById(mData.getMarkerStyle()));
        tvName.setText(mData.getName());
        tvTime.setText(mData.getTime());
        // The raw altitude string is shown, not the parsed value: "12.3" shows as "12.3 m" and a
        // null altitude as "null m".
        tvAlt.setText(String.format("%s m", mData.getAlt()));

        // Rows follow a fixed order: desc, desc2 and desc3 when non-empty, each without a title,
        // then the custom entries taken from info.
        List<CustomDescEntity> descEntities = new ArrayList<>();
        if (!TextUtils.isEmpty(mData.getDesc())) {
            descEntities.add(new CustomDescEntity(null, mData.getDesc()));
        }

        if (!TextUtils.isEmpty(mData.getDesc2())) {
            descEntities.add(new CustomDescEntity(null, mData.getDesc2()));
        }

        if (!TextUtils.isEmpty(mData.getDesc3())) {
            descEntities.add(new CustomDescEntity(null, mData.getDesc3()));
        }

        try {
            // info is either a JSON object whose custom.customRemark list becomes titled rows, or
            // anything else, which is read as a JSON array of CustomDescEntity.
            if (JsonUtils.isJSONObject(mData.getInfo())) {
                CustomInfo customInfo = JsonUtils.fromJson(mData.getInfo(), CustomMarkItemInfo.class).getCustom();
                if (customInfo != null && customInfo.getCustomRemark() != null) {
                    for (RemarkItemInfo remarkItemInfo : customInfo.getCustomRemark()) {
                        CustomDescEntity customDescEntity = new CustomDescEntity();
                        customDescEntity.setTitle(remarkItemInfo.getTitle());
                        customDescEntity.setDesc(remarkItemInfo.getContent());
                        descEntities.add(customDescEntity);
                    }
                }

            } else {
                List<CustomDescEntity> list = new Gson().fromJson(mData.getInfo(), new TypeToken<List<CustomDescEntity>>() {
                }.getType());
                // Gson returns null for null input, so a missing info adds nothing here.
                if (list != null) {
                    descEntities.addAll(list);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        mDescAdapter.setListData(descEntities);

        // Without images the horizontal strip is hidden entirely rather than left empty.
        if (mData.getImgs() != null && mData.getImgs().size() > 0) {
            mImageAdapter.setListData(mData.getImgs());
        } else {
            rvImage.setVisibility(View.GONE);
        }
    }

    /**
     * Copies the response into a local Point with type 3, saves it by uuid, and records the link
     * between that uuid and the server id for this task and team.
     */
    private Point savePoint(PointRespBody pointRespBody) {
        Point p = new Point();
        p.setUuid(pointRespBody.getUuid());
        p.setFolderUuid(pointRespBody.getFolder_id());
        p.setName(pointRespBody.getName());
        p.setDesc(pointRespBody.getDesc());
        p.setDesc2(pointRespBody.getDesc2());
        p.setDesc3(pointRespBody.getDesc3());

        Double lat = 0d;
        Double lon = 0d;
        Double alt = 0d;
        try {
            // Uses the same stop-at-first-failure parsing as initPoint, so both places end up with
            // the same coordinates.
            lat = Double.parseDouble(pointRespBody.getLat());
            lon = Double.parseDouble(pointRespBody.getLon());
            alt = Double.parseDouble(pointRespBody.getAlt());
        } catch (NullPointerException | NumberFormatException ignored) {
        }

        p.setLat(lat);
        p.setLon(lon);
        p.setAlt(alt);
        // Favorite is true only when the server value is exactly 1.
        p.setFavorite(pointRespBody.getFavorite() == 1);

        p.setMarkerStyle(pointRespBody.getMarkerStyle());
        p.setSateliteCount(pointRespBody.getSateliteCount());
        p.setAccuracyStr(pointRespBody.getAccuracy());
        p.setExt(pointRespBody.getExt());
        p.setTime(pointRespBody.getTime());
        p.setCustomDesc(pointRespBody.getInfo());
        p.setWorkType(pointRespBody.getWorkType());
        p.setType(3);
        p.setImgs(pointRespBody.getImgStr());
        // Ext ends up holding the team id as text, for example 42 becomes "42", replacing the
        // value set from the response above.
        p.setExt(String.valueOf(teamId));
        TeamDatabase.getInstance(Utils.getApp()).savePointByUuid(p);
        //保存本地点与服务端点号的关联
        TeamDatabase.getInstance(Utils.getApp()).saveRelationByUuid(p.getUuid(), 1, taskId,
                teamId, pointRespBody.getId());
        return p;
    }

    /**
     * The description and history lists run vertically with a divider; the image list scrolls
     * horizontally without one.
     */
    private void initRecycleView() {
        //  desc
        rvDesc.setItemAnimator(new DefaultItemAnimator());
        rvDesc.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false));
        rvDesc.setHasFixedSize(true);

        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(getResources().getColor(R.color.item_line_bg));
        rvDesc.addItemDecoration(itemDecoration);

        mDescAdapter = getDescAdapter();
        rvDesc.setAdapter(mDescAdapter);

        //  image
        rvImage.setItemAnimator(new DefaultItemAnimator());
        rvImage.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL,
                false));
        rvImage.setHasFixedSize(true);

        mImageAdapter = getImageAdapter();
        rvImage.setAdapter(mImageAdapter);

        //  history
        rvHistory.setItemAnimator(new DefaultItemAnimator());
        rvHistory.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL,
                false));
        rvHistory.setHasFixedSize(true);
        ColorItemDecoration itemDecoration2 = new ColorItemDecoration();
        itemDecoration2.setColor(getResources().getColor(R.color.item_line_bg));
        rvHistory.addItemDecoration(itemDecoration2);

        mHistoryAdapter = getHistoryAdapter();
        rvHistory.setAdapter(mHistoryAdapter);

    }

    private BusinessBaseAdapter<CustomDescEntity, DataDescViewHolder> getDescAdapter() {
        return new BusinessBaseAdapter<CustomDescEntity, DataDescViewHolder>() {
            @Override
            public DataDescViewHolder onCreateContentViewHolder() {
                return new DataDescViewHolder(this);
            }
        };
    }

    private BusinessBaseAdapter<String, DataImageViewHolder> getImageAdapter() {
        return new BusinessBaseAdapter<String, DataImageViewHolder>() {
            @Override
            public DataImageViewHolder onCreateContentViewHolder() {
                // Tapping an image opens the browser with the adapter's whole image list and the
                // tapped position.
                return new DataImageViewHolder(this, new ResultListener<String>() {
                    @Override
                    public void onCallback(int position, String item) {
                        Intent intent = new Intent(getContext(), ImageBrowserActivity.class);
                        intent.putStringArrayListExtra("imgs", (ArrayList<String>) mImageAdapter
                                .getListData());
                        intent.putExtra("position", position);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    private BusinessBaseAdapter<EditHistoryInfo, DataEditHistoryViewHolder> getHistoryAdapter() {
        return new BusinessBaseAdapter<EditHistoryInfo, DataEditHistoryViewHolder>() {
            @Override
            public DataEditHistoryViewHolder onCreateContentViewHolder() {
                return new DataEditHistoryViewHolder(this);
            }
        };
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
