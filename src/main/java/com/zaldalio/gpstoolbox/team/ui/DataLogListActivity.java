/*
 * Shows a paged list of data-edit log entries for one team member and one date, loaded from the
 * server. onCreate binds the views, sets up the swipe-to-refresh layout and the load-more list,
 * and then starts the first load through onRefresh. Pull-to-refresh and load-more both go through
 * loadData. The isRefresh flag and the page counter they share decide whether the adapter is
 * cleared and whether a failed page is asked for again. Each response's folders, points, lines and
 * areas are flattened into one CloudDataEntity list in that order. Tapping a point, line or area
 * that is not deleted opens its detail screen by group_data_id.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.google.gson.Gson;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.TeamLogDataAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataLogEditReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

public class DataLogListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv_data)
    LuRecyclerView lrvData;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private TeamLogDataAdapter adapter;
    /**
     * Incremented before each request and stepped back when a load-more fails, so the next
     * load-more asks for the same page again.
     */
    private int page = 0;
    /**
     * Set to true by onRefresh and to false by load-more, and read when a response arrives, to
     * decide between replacing and appending items and whether to step page back on failure.
     */
    private boolean isRefresh;
    /**
     * Member whose log is listed, taken from the "userid" extra, or 0 when the extra is absent;
     * sent as uid in every request.
     */
    private int uid;
    /**
     * Taken from the "date" extra, which gives null when absent, and passed to the request
     * unchanged.
     */
    private String date;
    /**
     * Sent as oper in every request; nothing in this class assigns it after its initializer.
     */
    private int oper=-1;
    /**
     * Item last tapped; onClickItem sets it just before lookOneData reads it.
     */
    private CloudDataEntity curData;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_data_log_list);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initView();
        // The first load goes through the refresh path, so the spinners show and the first page
        // requested is 1.
        onRefresh();
    }

    private void initView() {
        tvTitle.setText(R.string.member_log_title);
        uid = getIntent().getIntExtra("userid", 0);
        date = getIntent().getStringExtra("date");

        // With scale false, the spinner starts at offset 0 and comes to rest 48dp below the top of
        // the layout.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(this, 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);

        adapter = new TeamLogDataAdapter();
        // The list is given the wrapper rather than TeamLogDataAdapter itself. That is why the
        // divider builder and notifyDataSetChanged in loadData also use the wrapper.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvData.setLayoutManager(new LinearLayoutManager(this));
        lrvData.setAdapter(mLuRecyclerViewAdapter);
        adapter.setShowCheckbox(false);
        LuDividerDecoration decoration = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
                .setHeight(1.0f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvData.setHasFixedSize(true);
        lrvData.addItemDecoration(decoration);
        lrvData.setLoadMoreEnabled(true);
        lrvData.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Marks this as a load-more request, so the response appends to the current items
                // and a failure steps page back.
                isRefresh = false;
                loadData();
            }
        });
        adapter.setOnItemClickListener(new TeamLogDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity item) {
                int type = item.getType();
                // Folder items and any other types do nothing when tapped; only these three have a
                // detail screen in lookOneData.
                if (type == CloudDataEntity.TYPE_POINT
                        || type == CloudDataEntity.TYPE_LINE
                        || type == CloudDataEntity.TYPE_AREA) {
                    curData=item;
                    lookOneData();
                }
            }

            @Override
            public void onLongClickItem(CloudDataEntity item) {

            }

            @Override
            public void onSelectChanged() {

            }
        });

        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

    }

    @Override
    public void onRefresh() {
        // Both indicators are switched on. loadData's callbacks turn srlRefresh off directly and
        // end the list's state through refreshComplete.
        srlRefresh.setRefreshing(true);
        lrvData.setRefreshing(true);
        isRefresh = true;
        // Reset to 0 because loadData increments before building the request, so a refresh always
        // asks for page 1.
        page = 0;
        loadData();
    }

    private void loadData() {
        // Example: a refresh sends page 1, and the next two load-mores send 2 and 3. If page 3
        // fails it goes back to 2, so the next load-more asks for 3 again.
        page++;
        DataLogEditReq req = new DataLogEditReq();
        // Token, user id and current team id are read fresh on each call, so a change in
        // UserManager or TeamManager applies to the next page.
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUid(uid);
        req.setPage(page);
        req.setDate(date);
        req.setOper(oper);

        // The request runs on the io scheduler and its result is delivered on the main thread, so
        // the callbacks below can touch views directly.
        HttpServiceManager.getInstance().getGpsToolServer().getEditDataList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                               @Override
                               public void accept(BaseRespBody<TeamDataBody> objectBaseRespBody) throws Exception {
                                   // The swipe spinner is stopped before any branch, so it stops
                                   // whatever the outcome.
                                   if (srlRefresh.isRefreshing()) {
                                       srlRefresh.setRefreshing(false);
                                   }

                                   // A null body is treated as a failed request. The list's
                                   // loading state is ended with zero new items so the user can
                                   // try again.
                                   if (objectBaseRespBody == null) {
                                       Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                                       if (!isRefresh) {
                                           page--;
                                       }
                                       lrvData.refreshComplete(0);
                                       return;
                                   }

                                   // Only code 200 counts as success; any other code shows the
                                   // server's message and counts as a failure.
                                   if (objectBaseRespBody.getCode() == 200) {
                                       TeamDataBody respBody = objectBaseRespBody.getData();
                                       if (isRefresh) {
                                           // Clearing happens only after a successful refresh, so
                                           // a failed refresh leaves the old items on screen.
                                           adapter.clear();
                                       }

                                       if (respBody != null) {
                                           // Each type is added only when its list is non-null and
                                           // non-empty. Items are appended by type, so on screen
                                           // folders come first, then points, lines and areas.
                                           List<CloudDataEntity> list = new ArrayList<>();
                                           if (respBody.getFolder() != null && respBody.getFolder().size() > 0) {
                                               for (FolderRespBody folderRespBody : respBody.getFolder()) {
                                                   list.add(new CloudDataEntity(folderRespBody));
                                               }
                                           }

                                           if (respBody.getPoint() != null && respBody.getPoint().size() > 0) {
                                               for (PointRespBody respPoint : respBody.getPoint()) {
                                                   list.add(new CloudDataEntity(respPoint));
                                               }
                                           }

                                           if (respBody.getLine() != null && respBody.getLine().size() > 0) {
                                               for (LineRespBody cloudLine : respBody.getLine()) {
                                                   list.add(new CloudDataEntity(cloudLine));
                                               }
                                           }

                                           if (respBody.getArea() != null && respBody.getArea().size() > 0) {
                                               for (AreaRespBody cloudArea : respBody.getArea()) {
                                                   list.add(new CloudDataEntity(cloudArea));
                                               }
                                           }

                                           adapter.add(list);
                                           // Tells the list how many items this page added, which
                                           // ends its refreshing or loading-more state.
                                           lrvData.refreshComplete(list.size());
                                           mLuRecyclerViewAdapter.notifyDataSetChanged();
                                           // An empty page marks the list as having no more data,
                                           // so load-more stops. A refresh that returns nothing
                                           // also sets this.
                                           if (list.size() == 0) {
                                               lrvData.setNoMore(true);
                                           }
                                       } else {
                                           // Success with no data at all is treated as the end of
                                           // the list. refreshComplete is not called on this path.
                                           lrvData.setNoMore(true);
                                       }
                                   } else {
                                       Toast.makeText(getContext(), objectBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                                       if (!isRefresh) {
                                           page--;
                                       }
                                       // Ends the loading state with zero items; the page counter
                                       // was already stepped back above for a load-more.
                                       lrvData.refreshComplete(0);
                                   }
                               }
                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                LogUtils.e("wgg", "-throwable-" + "->" + throwable.toString());
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }
                                // Errors end the list state and roll back page the same way a
                                // failed response does.
                                lrvData.refreshComplete(0);
                                if (!isRefresh) {
                                    page--;
                                }
                                // Only a host lookup failure is shown to the user; other errors
                                // are logged only.
                                if (throwable instanceof UnknownHostException) {
                                    Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                                }
                            }
                        },
                        new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        });
    }

    private void lookOneData(){
        // Each case returns without navigating when the item's is_del is 1. Otherwise it opens the
        // matching detail screen with the item's group_data_id. The "type" extra is 2 for points
        // and 1 for lines and areas.
        switch (curData.getType()){
            case CloudDataEntity.TYPE_POINT:
                PointRespBody data=curData.getPoint();
                if (data.getIs_del()==1){
                    return;
                }
                Intent ptIntent=new Intent(getActivity(), PointInfoActivity.class);
                ptIntent.putExtra("type", 2);
                ptIntent.putExtra("group_data_id", data.getGroup_data_id());
                startActivity(ptIntent);
                break;
            case CloudDataEntity.TYPE_LINE:
                LineRespBody data2=curData.getLine();
                if (data2.getIs_del()==1){
                    return;
                }
                Intent lxIntent=new Intent(getActivity(), TraceInfoActivity.class);
                lxIntent.putExtra("type", 1);
                lxIntent.putExtra("group_data_id", data2.getGroup_data_id());
                startActivity(lxIntent);
                break;
            case CloudDataEntity.TYPE_AREA:
                AreaRespBody data3=curData.getArea();
                if (data3.getIs_del()==1){
                    return;
                }
                Intent areaIntent=new Intent(getActivity(), AreaInfoActivity.class);
                areaIntent.putExtra("type", 1);
                areaIntent.putExtra("group_data_id", data3.getGroup_data_id());
                startActivity(areaIntent);
                break;
        }
    }

    /**
     * Parses a fixed JSON string into one PointRespBody with Gson and appends it to the adapter.
     * It bypasses the request, the page counter and the refresh state.
     */
    private void test(){
        List<CloudDataEntity> list=new ArrayList<>();
        Gson gson=new Gson();
        String str="{\"id\":118693,\"uuid\":\"09e4aa21-d8a9-4a34-a6eb-8cd29667db66\",\"user_id\":13397,\"name\":\"示例地址\",\"folder_id\":\"a460c9ec-8021-4d94-9691-6cb6ad726361\",\"desc\":\"经纬相机照片\",\"desc2\":\"\",\"desc3\":\"\",\"lat\":\"22.62278700\",\"lon\":\"114.07326700\",\"alt\":\"0.00\",\"time\":\"2021-04-09 17:31:00\",\"imgs\":[\"upload\\/13397\\/jpg\\/20210410\\/9fb4a27c47ea51306872a32d6e8897e3.jpg\"],\"favorite\":0,\"markerStyle\":0,\"sateliteCount\":0,\"accuracy\":\"0.0000\",\"visible\":1,\"group_id\":100199,\"info\":null,\"created_at\":\"2021-04-10 09:13:53\",\"oper_id\":1,\"oper_name\":\"点位数据操作\",\"oper\":1}";
        PointRespBody p=gson.fromJson(str,PointRespBody.class);
        list.add(new CloudDataEntity(p));
        adapter.add(list);
        mLuRecyclerViewAdapter.notifyDataSetChanged();
    }

    private void download(Set<CloudDataEntity> set, boolean isCache) {
    }

}
