/*
 * Shows a team's work-circle feed as a paged list with pull-to-refresh and load-more, and lets a
 * child entry of an item be downloaded and then opened on the team map. initView builds the
 * adapters and listeners, then calls onRefresh. onRefresh and load-more both go through loadData.
 * The shared isRefresh flag decides whether the request starts from id 0 and replaces the list, or
 * continues from the adapter's smallest id. Responses arrive on the main thread: a 200 adds items,
 * a 401 logs the user out and posts an event, and other codes show the server message. Each
 * subscription is added to the inherited disposables.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.WorkCircleAdapter;
import com.zaldalio.gpstoolbox.team.beans.WorkCircleBody;
import com.zaldalio.gpstoolbox.team.beans.WorkCircleReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TeamWorkCircleFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    /**
     * Set in onAttach and used to build the views and adapters before the first load.
     */
    private Context mContext;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private WorkCircleAdapter adapter;
    /**
     * Page size sent with every request.
     */
    private int limit = 10;
    private int userid;
    /**
     * Read from the hosting activity's intent extra "teamid". It defaults to 0 when the extra is
     * missing.
     */
    private int teamid;
    /**
     * Created in initView and used only by downLoadData.
     */
    private ProgressMsgDialog msgDialog;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work_circle, null);
        ButterKnife.bind(this, view);
        // Both ids must be set before initView, because initView starts the first load
        // immediately.
        teamid = getLifecycleActivity().getIntent().getIntExtra("teamid", 0);
        userid = UserManager.getInstance(mContext).getUserId();
        initView();
        return view;
    }

    private void initView() {
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        tvTitle.setText(R.string.work_circle_title);
        // Places the refresh spinner 48dp below the top edge.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(mContext, 48f));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
        adapter = new WorkCircleAdapter(mContext);
        // The list and the divider use this wrapping adapter, so change notifications after a load
        // go to the wrapper and not to the content adapter.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(mContext));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration luDividerDecoration = new LuDividerDecoration.Builder(mContext, mLuRecyclerViewAdapter)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvTeam.setHasFixedSize(true);
        lrvTeam.addItemDecoration(luDividerDecoration);
        // Clears isRefresh before loading, so loadData pages on from the oldest item shown instead
        // of starting over.
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData();
            }
        });
        adapter.setOnItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // Types 0 to 4 each show a short toast with a fixed label; any other type does
                // nothing.
                switch (type) {
                    case 0:
                        Toast.makeText(getLifecycleActivity(), "分享", Toast.LENGTH_SHORT).show();
                        break;
                    case 1:
                        Toast.makeText(getLifecycleActivity(), "点赞", Toast.LENGTH_SHORT).show();
                        break;
                    case 2:
                        Toast.makeText(getLifecycleActivity(), "评论", Toast.LENGTH_SHORT).show();
                        break;
                    case 3:
                        Toast.makeText(getLifecycleActivity(), "主页", Toast.LENGTH_SHORT).show();
                        break;
                    case 4:
                        Toast.makeText(getLifecycleActivity(), "详情", Toast.LENGTH_SHORT).show();
                        break;
                }
            }

            @Override
            public void onChildClick(int type, Object object) {
                // Assumes the child object is a CloudDataEntity; any other type throws a
                // ClassCastException here.
                CloudDataEntity entity = (CloudDataEntity) object;
                downLoadData(entity);
            }
        });
        // Starts the first load as soon as the view is created.
        onRefresh();
    }

    /**
     * Set before each loadData call and read again when the response arrives, so it reflects the
     * latest call rather than the one that sent the request.
     */
    private boolean isRefresh;

    @Override
    public void onRefresh() {
        // Turns on both refresh indicators. The response handlers turn them off again.
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        isRefresh = true;
        loadData();
    }

    private void loadData() {
        WorkCircleReq req = new WorkCircleReq();
        req.setUser_id(userid);
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(mContext).getUserToken());
        req.setLimit(limit);
        // Example: a refresh sends id 0, while a load-more sends adapter.getMinId() as the paging
        // cursor, together with limit 10.
        req.setId(isRefresh ? 0 : adapter.getMinId());
        // The request runs on the io scheduler and the results come back on the main thread, so
        // the callbacks can update views directly.
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getWorkCircle(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<WorkCircleBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<WorkCircleBody>> listBaseRespBody) throws Exception {
                        // Stops the pull-to-refresh spinner for every response, including a null
                        // one.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            List<WorkCircleBody> data = listBaseRespBody.getData();
                            // A null or empty page only marks the list as having no more items.
                            // The adapter is left as it is, even on a refresh, so old items stay
                            // on screen.
                            if (data != null && data.size() > 0) {
                                if (isRefresh) {
                                    // Cleared only when a refresh brings back data, and then
                                    // replaced by the new page.
                                    adapter.clear();
                                }
                                adapter.addAll(data);
                                // Reports how many items arrived so the list can finish its
                                // refresh or load-more state.
                                lrvTeam.refreshComplete(data.size());
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                                lrvTeam.setNoMore(false);
                            } else {
                                lrvTeam.setNoMore(true);
                            }
                        } else if (listBaseRespBody.getCode() == 401) {
                            lrvTeam.refreshComplete(0);
                            UserManager.getInstance(getContext()).logout();
                            UserManager.getInstance(getContext()).setLoginExpire(true);
                            EventBus.getDefault().post(new LoginExprieEvent());
                        } else {
                            // Any other code ends the loading state and shows the server's
                            // message.
                            lrvTeam.refreshComplete(0);
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure both indicators stop. Only an UnknownHostException shows the
                        // network-error toast; other errors are silent.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvTeam.refreshComplete(0);
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    // Completion does nothing; all the work happens in the success and error
                    // consumers.
                    @Override
                    public void run() throws Exception {
                    }
                }));
    }

    @OnClick(R.id.btn_back)
    public void onViewClicked(View view) {
        // Only btn_back is bound to this handler. It closes the hosting activity.
        switch (view.getId()) {
            case R.id.btn_back:
                getLifecycleActivity().finish();
                break;
        }
    }

    /**
     * 项目下载，完成后打开团队地图
     */
    private void downLoadData(CloudDataEntity projectEntity) {
        // A null entity returns before the cache is touched.
        if (projectEntity == null) return;
        // Clears the team data cache under the key "0" before the new download.
        TeamDatabase.getInstance(getContext()).clearTeamDataCache("0");
        // Downloads a single-item list for the current teamid and reports progress through the
        // listener below.
        DownloadTeamManager.getInstance(getContext()).download(Arrays.asList(projectEntity),
                teamid, true, 0L, new DownloadTeamManager.OnDownloadListener() {

                    // Counts the onProgressFailed calls for this download so onFinish can decide
                    // the outcome.
                    private int failed = 0;

                    @Override
                    public void onStart() {
                        // Shows the progress dialog with a fixed message while the download runs.
                        msgDialog.show("正在读取数据");
                    }

                    @Override
                    public void onProgress() {

                    }

                    @Override
                    public void onProgressFailed() {
                        failed++;
                    }

                    @Override
                    public void onError(String err) {
                        // On error, shows the failure message and closes the dialog after 1500 ms.
                        msgDialog.fail("读取数据失败");
                        msgDialog.cancel(1500L);
                    }

                    @Override
                    public void onFinish() {
                        // If any item failed, the map is not opened; the dialog shows the failure
                        // and closes after 1500 ms. Otherwise TeamMapActivity starts and the
                        // dialog closes at once.
                        if (failed > 0) {
                            msgDialog.fail("读取数据失败");
                            msgDialog.cancel(1500L);
                        } else {
                            startActivity(new Intent(getLifecycleActivity(), TeamMapActivity.class));
                            msgDialog.cancel();
                        }
                    }
                });
    }
}
