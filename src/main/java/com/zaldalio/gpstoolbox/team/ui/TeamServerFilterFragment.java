/*
 * Lets the user browse a team's server-side folder tree page by page and pick folders, points,
 * lines and areas from it. The fragment wakes up when the activity-scoped view model names this
 * class; it then resets the breadcrumb to a synthetic root and reloads. onRefresh resets paging,
 * and loadData fetches the next page for currentFolder and merges the four kinds of entry into one
 * list, preselecting any already stored in the local team database. Selection changes are copied
 * into the shared LargeServerDataSelectHelper. In the work-order flow, loadData also finds or
 * creates the work-order folder at the root, which actionConfirmSelectData hands back to the
 * calling activity.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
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
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.SelectTeamDataAdapter;
import com.zaldalio.gpstoolbox.team.adapter.TeamFolderIndexAdapter;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.viewmodels.SelectDatasInShowActivityViewModel;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 浏览团队服务器上的文件夹并选择其中的数据
 */
public class TeamServerFilterFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Log tag used by the work-order folder checks in loadData.
     */
    private static final String TAG = TeamServerFilterFragment.class.getSimpleName();

   /**
    * Pull-to-refresh container; onResume disables it while the team pay dialog is shown.
    */
   @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Load-more list of the current folder's entries; reaching its end calls loadData with
     * isRefresh false, so the next page is appended.
     */
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    /**
     * Horizontal breadcrumb of folders from the root to the current one; tapping an entry lists
     * that folder.
     */
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    /**
     * Label shows the action the next tap will take: "select all" while mSelectedAll is false,
     * "cancel" while it is true.
     */
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.cl_bottom_menu)
    ConstraintLayout clMenu;
    @BindView(R.id.rlBottom)
    RelativeLayout rlBottom;

   /**
    * Confirm button; its click is handled in onViewClicked.
    */
   @BindView(R.id.btn_confirm)
   Button btnConfirm;

    /**
     * Wrapper that gives the load-more list its footer handling. Data changes are announced on
     * this wrapper, not on the inner adapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Holds the listed entries and the set of selected entries.
     */
    private SelectTeamDataAdapter adapter;
    private int timeState = 0;
    private static final int TYPE_DAY = 0;
    private static final int TYPE_THREE = 1;
    private static final int TYPE_ALL = 2;

    /**
     * Page number of the last request. onRefresh sets it to 0 and loadData increments it before
     * sending, so the first request asks for page 1. Failures decrement it again, so the next
     * load-more retries the same page.
     */
    private int mDataPage = 0;
    /**
     * Page size. A page that returns fewer entries than this, such as 13 of 20, marks the list as
     * having no more pages.
     */
    private int limit = 20;
    /**
     * True when loadData was started by onRefresh, which makes the success handler clear the
     * adapter first; false from load-more, which appends.
     */
    private boolean isRefresh;

    /**
     * Current team id from TeamManager, re-read each time this fragment is shown. It is sent as
     * the request's group id and, as a string, keys the local database lookups.
     */
    private int teamid;
    private ProgressMsgDialog msgDialog;
    /**
     * Current team; its name labels the root breadcrumb entry, so it must be non-null before
     * setRoot runs.
     */
    private TeamInfo info;
    /**
     * Folder whose contents are listed. Its group_data_id is sent as the parent id, and 0 means
     * the team root.
     */
    private FolderRespBody currentFolder;
    /**
     * Breadcrumb adapter; setRoot resets it to hold only the root.
     */
    private TeamFolderIndexAdapter folderAdapter;

    /**
     * Select-all toggle state, flipped on each tap of tvSelectAll.
     */
    private boolean mSelectedAll;

    public static TeamServerFilterFragment newInstance() {
        return new TeamServerFilterFragment();
    }

    public TeamServerFilterFragment() {
    }


    /**
     * The view model is obtained from the activity, so every fragment in that activity shares the
     * same showedFragmentClassName value. The observer is tied to the view lifecycle, so it stops
     * once this view is destroyed.
     */
    @Override
    public void onActivityCreated( Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        SelectDatasInShowActivityViewModel selectDatasViewModel = new ViewModelProvider(getLifecycleActivity(),
                new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(SelectDatasInShowActivityViewModel.class);
        selectDatasViewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String fragmentName) {
                // When this fragment becomes the shown one, the team is re-read, navigation
                // returns to the root, and page 1 is loaded again, in case the current team
                // changed.
                if (TeamServerFilterFragment.class.getSimpleName().equals(fragmentName)) {
                    teamid = TeamManager.getInstance(getContext()).getCurTeamId();
                    info = TeamManager.getInstance(getContext()).getCurTeam();
                    setRoot();
                    onRefresh();
                }
            }
        });

    }

    /**
     * Views are bound before initView uses them. The work-order flag is read before any load,
     * because loadData checks it to decide whether to run the root folder lookup.
     */
    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState
    ) {
        View view = inflater.inflate(R.layout.fragment_server_data, container, false);
        ButterKnife.bind(this, view);
        // With no activity or no intent, the flag keeps its default of false.
        if (getLifecycleActivity() != null && getLifecycleActivity().getIntent() != null) {
            isWorkOrderSelectData = getLifecycleActivity().getIntent().getBooleanExtra("IS_WORK_ORDER_SELECT_DATA", false);
        }
        initView();
        return view;
    }

    /**
     * Acts only when the list is empty: it shows the pay dialog and blocks pull-to-refresh, or
     * else loads page 1. A list that already has entries is left as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (adapter.getItemCount() == 0) {
            if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                showTeamPayDialog(getContext());
                srlRefresh.setEnabled(false);
            } else {
                onRefresh();
            }
        }
    }
    //是否从任务工单页面跳转过来的
    boolean isWorkOrderSelectData = false;

    /**
     * Work-order folder found among the root entries, or created, by loadData on the io thread. It
     * stays null until one of those happens, and it is returned as the "DATA" extra.
     */
    FolderRespBody mWorkOrderFolder;

    /**
     * Confirm leaves through the activity's back path. Select-all selects or unselects every entry
     * in the adapter and swaps the label to the opposite action.
     */
    @OnClick({R.id.btn_confirm, R.id.tv_select_all})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_confirm:
                getLifecycleActivity().onBackPressed();
                break;
            case R.id.tv_select_all:
                if (!mSelectedAll) {
                    tvSelectAll.setText(R.string.cancel);
                    adapter.selectAll();
                } else {
                    tvSelectAll.setText(R.string.select_all);
                    adapter.unselectAll();
                }
                mSelectedAll = !mSelectedAll;
                break;
        }
    }

    /**
     * Clears any selection a previous screen left in the shared helper. It must create both
     * adapters before setRoot, which adds the root to folderAdapter.
     */
    private void initView() {
        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        info = TeamManager.getInstance(getContext()).getCurTeam();
        // Keeps the refresh spinner's resting position 48dp below the top instead of at the very
        // edge.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(getContext(), 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
        adapter = new SelectTeamDataAdapter(getContext());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        // One-pixel gray divider between rows. It is built against the wrapper adapter that the
        // list actually displays.
        LuDividerDecoration divider = new LuDividerDecoration.Builder(getContext(), mLuRecyclerViewAdapter)
                .setHeight(1)
                .setColorResource(R.color.color_gray)
                .build();
        lrvTeam.setHasFixedSize(true);
        lrvTeam.addItemDecoration(divider);
        // Load-more appends to the list instead of replacing it.
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData();
            }
        });
        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderAdapter = new TeamFolderIndexAdapter(getLifecycleActivity());
        recylistFolderIndex.setAdapter(folderAdapter);
        // Tapping a breadcrumb entry makes that folder current and reloads from page 1.
        folderAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int tag, int pos) {
                currentFolder = folderAdapter.getItem(pos);
                onRefresh();
            }

            @Override
            public void onChildClick(int position, Object data) {

            }
        });

        // Only folder rows navigate. Others are handled through the selection callbacks.
        adapter.setOnItemClickListener(new SelectTeamDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity entity) {
                if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
                    // Pushes the folder onto the breadcrumb and records it in the folder manager
                    // under the parent's id. The parent's id is read before currentFolder is
                    // replaced, so this order matters.
                    folderAdapter.add(entity.getFolder());
                    TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), entity.getFolder());
                    currentFolder = entity.getFolder();
                    onRefresh();
                }
            }

            @Override
            public void onLongClickItem(CloudDataEntity entity) {
            }

            @Override
            public void onSelectOrNot(boolean isAddCollection,final CloudDataEntity entity) {
                // Unselecting an entry deletes its local record by uuid and team on a pool thread,
                // keeping database work off the main thread. Selecting writes nothing here.
                if (!isAddCollection) {
                    ThreadPool.execute(new Runnable() {
                        @Override
                        public void run() {
                            TeamDatabase.getInstance(getContext()).deleteByUuid(entity.getUuid(), String.valueOf(teamid));
                        }
                    });
                }

            }

            @Override
            public void onSelectChanged() {
                // Rebuilds the shared helper from the adapter's current selection on every change.
                // It clears first, so an empty selection leaves the helper empty.
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                if (adapter.getSelectedEntiry().size()>0){
                    ArrayList<CloudDataEntity> selectItemSet = new ArrayList<>(adapter.getSelectedEntiry());
                    LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(selectItemSet);
                }

                // Shows the selected count in the select_data_count format string.
                tvChooses.setText(StringUtils.format(StringUtils.getString(R.string.select_data_count), adapter.getSelectedEntiry().size()));
            }
        });
        setRoot();
        tvChooses.setText(StringUtils.format(StringUtils.getString(R.string.select_data_count), adapter.getSelectedEntiry().size()));
    }

    /**
     * Builds a synthetic root folder rather than one from the server. Its group_data_id of 0 makes
     * loadData request the top level, and its uuid and parent are "0". The breadcrumb and folder
     * manager are cleared so each holds only this root.
     */
    private void setRoot() {
        FolderRespBody folder = new FolderRespBody();
        folder.setName(info.getName());
        folder.setVisible(1);
        folder.setGroup_data_id(0);
        folder.setGroup_id(teamid);
        folder.setUuid("0");
        folder.setParentId("0");
        currentFolder = folder;
        folderAdapter.clear();
        TeamServerFolderManager.getInstance(getContext()).clear();
        TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), folder);
        folderAdapter.add(folder);
    }

    /**
     * Signed-out users get a toast and nothing loads. Otherwise both spinners are shown and paging
     * restarts, so loadData requests page 1 and replaces the list.
     */
    @Override
    public void onRefresh() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        isRefresh = true;
        mDataPage = 0;
        loadData();
    }

    /**
     * Requests the next page for currentFolder with ascending name order, using the user id,
     * token, team and page size. The network call and the work-order check run on the io
     * scheduler, and the result is handled on the main thread.
     */
    private void loadData() {
        // Example: after onRefresh this gives 1, and each later load-more gives 2, 3 and so on.
        mDataPage++;
        TeamDataListReq dataListReq = new TeamDataListReq();
        dataListReq.setUser_id(UserManager.getInstance(Utils.getContext()).getUserId());
        dataListReq.setGroup_id(teamid);
        dataListReq.setToken(UserManager.getInstance(Utils.getContext()).getUserToken());
        dataListReq.setSize(limit);
        dataListReq.setPage(mDataPage);
        dataListReq.setGroup_user_id(0);
        dataListReq.setP_data_id(currentFolder.getGroup_data_id());
        dataListReq.setIs_task(currentFolder.getIs_task());
        dataListReq.setOrderAsc();
        dataListReq.setOrderByName();
         HttpServiceManager.getInstance().getGpsToolServer()
                .getTeamDataList(dataListReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> teamDataBodyBaseRespBody) throws Exception {
                    }
                })
                .doOnNext(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> teamDataBodyBaseRespBody) throws Exception {
                        // The work-order check runs only at the root and only in the work-order
                        // flow. Because it runs on the io thread, the synchronous page fetches and
                        // the folder creation below do not block the UI.
                        if (currentFolder.getGroup_data_id()==0 && isWorkOrderSelectData) {
                            //检测是否存在工单文件夹
                            TeamDataBody body = teamDataBodyBaseRespBody.getData();
                            String folderName = StringUtils.getString(R.string.work_order_folder_name);
                            // First scans the page just fetched and stops at the first folder
                            // whose name matches the work-order folder name.
                            if (body.getFolder() != null && body.getFolder().size() > 0) {
                                for (FolderRespBody folderData : body.getFolder()) {
                                    if (TextUtils.equals(folderName, folderData.getName())) {
                                        mWorkOrderFolder = folderData;
                                        break;
                                    }
                                }
                            }
                            // The folder may sort onto a later page of the root: those pages are
                            // read until it turns up or a short page ends the list.
                            for (TeamDataBody page = body; mWorkOrderFolder == null && page != null && entryCount(page) >= limit; ) {
                                // Reuses the same request object and only moves its page forward.
                                // Example: page 1 returns 20 entries with no match, so page 2 is
                                // fetched; if page 2 returns 7, the loop ends because 7 is under
                                // 20.
                                dataListReq.setPage(dataListReq.getPage() + 1);
                                // A blocking call made inside doOnNext. Anything thrown here ends
                                // the stream in the error handler, not the success handler.
                                page = HttpServiceManager.getInstance().getGpsToolServer().getTeamDataSync(dataListReq.buildHttpBody()).execute().body().getData();
                                if (page != null && page.getFolder() != null) {
                                    for (FolderRespBody folderData : page.getFolder()) {
                                        if (TextUtils.equals(folderName, folderData.getName())) {
                                            mWorkOrderFolder = folderData;
                                        }
                                    }
                                }
                            }

                            LogUtils.d(TAG,"checkWorkOrderFolder " + mWorkOrderFolder);
                            //创建工单文件夹
                            if(mWorkOrderFolder == null){
                                LogUtils.d(TAG,"checkWorkOrderFolder create folder");
                                FolderRespBody folderData = new FolderRespBody();
                                // The parent passed in has uuid "0", the same value setRoot gives
                                // the synthetic root.
                                folderData.setUuid("0");
                                TeamServerFolderManager folderManager = TeamServerFolderManager.getInstance(getContext());
                                folderManager.setCreateFolderListener(new ServerFolderManager.ResultListener() {
                                    @Override
                                    public void onSuccess(FolderRespBody data) {
                                        LogUtils.d(TAG,"checkWorkOrderFolder create folder onSuccess " + mWorkOrderFolder);
                                        mWorkOrderFolder =data;
                                        folderManager.clearCreateFolderListener();
                                    }
                                });

                                TeamServerFolderManager.getInstance(getContext()).createFolder(folderData, folderName, teamid,0L, new ServerFolderManager.OnProgressListener() {
                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtils.d(TAG,"checkWorkOrderFolder create folder onSuccess");
                                    }

                                    @Override
                                    public void onFailed() {
                                        LogUtils.d(TAG,"checkWorkOrderFolder create folder onFailed");
                                        folderManager.clearCreateFolderListener();
                                    }
                                });


                            }
                        }

                    }
                })
                 .observeOn(AndroidSchedulers.mainThread())
                 .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception {
                        // Stops the pull spinner whatever the outcome.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Code 200 means success. Any other code completes the list with 0 items,
                        // rolls the page back and shows the server's message.
                        if (listBaseRespBody.getCode() == 200) {
                            TeamDataBody teamDataBody = listBaseRespBody.getData();

                            // Clears the old rows on refresh even when the new page turns out to
                            // be empty.
                            if (isRefresh) {
                                adapter.clear();
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            }
                            // Entries are merged in the order folders, points, lines, areas. Each
                            // one is looked up in the local team database by uuid, type and team,
                            // one query per entry, and the matches are collected to be shown as
                            // selected.
                            if (teamDataBody != null) {
                                List<CloudDataEntity> entities = new ArrayList<>();
                                Set<CloudDataEntity> localExistItem = new HashSet<>();
                                if (teamDataBody.getFolder() != null && teamDataBody.getFolder().size() > 0) {
                                    for (FolderRespBody folderRespBody : teamDataBody.getFolder()) {
                                        CloudDataEntity cloudDataEntity = new CloudDataEntity(folderRespBody);
                                        //如果是已经在集合中存在的数据 检查是否本地存在
                                        boolean exist_local_item = TeamDatabase.getInstance(getContext()).isExistDataByUuid(
                                                folderRespBody.getUuid(),
                                                cloudDataEntity.getType(),
                                                String.valueOf(teamid)
                                        );

                                        if (exist_local_item) {
                                            localExistItem.add(cloudDataEntity);
                                        }
                                        entities.add(cloudDataEntity);
                                    }

                                }
                                if (teamDataBody.getPoint() != null && teamDataBody.getPoint().size() > 0) {
                                    for (PointRespBody pointRespBody : teamDataBody.getPoint()) {
                                        CloudDataEntity cloudDataEntity = new CloudDataEntity(pointRespBody);

                                        //如果是已经在集合中存在的数据 检查是否本地存在
                                        boolean exist_local_item = TeamDatabase.getInstance(getContext()).isExistDataByUuid(
                                                pointRespBody.getUuid(),
                                                cloudDataEntity.getType(),
                                                String.valueOf(teamid)
                                        );

                                        if (exist_local_item) {
                                            localExistItem.add(cloudDataEntity);
                                        }
                                        entities.add(cloudDataEntity);
                                    }
                                }
                                if (teamDataBody.getLine() != null && teamDataBody.getLine().size() > 0) {
                                    for (LineRespBody respBody : teamDataBody.getLine()) {
                                        CloudDataEntity cloudDataEntity = new CloudDataEntity(respBody);

                                        //如果是已经在集合中存在的数据 检查是否本地存在
                                        boolean exist_local_item = TeamDatabase.getInstance(getContext()).isExistDataByUuid(
                                                respBody.getUuid(),
                                                cloudDataEntity.getType(),
                                                String.valueOf(teamid)
                                        );

                                        if (exist_local_item) {
                                            localExistItem.add(cloudDataEntity);
                                        }
                                        entities.add(cloudDataEntity);
                                    }
                                }
                                if (teamDataBody.getArea() != null && teamDataBody.getArea().size() > 0) {
                                    for (AreaRespBody respBody : teamDataBody.getArea()) {
                                        CloudDataEntity cloudDataEntity = new CloudDataEntity(respBody);

                                        //如果是已经在集合中存在的数据 检查是否本地存在
                                        boolean exist_local_item = TeamDatabase.getInstance(getContext()).isExistDataByUuid(
                                                respBody.getUuid(),
                                                cloudDataEntity.getType(),
                                                String.valueOf(teamid)
                                        );

                                        if (exist_local_item) {
                                            localExistItem.add(cloudDataEntity);
                                        }
                                        entities.add(cloudDataEntity);
                                    }
                                }
                                // Marks the locally stored entries as selected before they are
                                // added to the list.
                                if (localExistItem.size() > 0) {
                                    adapter.addSelect(localExistItem);
                                }
                                adapter.add(entities);
                                // Reports how many rows arrived, then decides on paging from the
                                // combined count of all four kinds. For example, 20 entries with a
                                // limit of 20 allows another page, while 13 ends the list.
                                lrvTeam.refreshComplete(entities.size());
                                mLuRecyclerViewAdapter.notifyDataSetChanged();

                                if (entities.size() < limit) {
                                    lrvTeam.setNoMore(true);
                                } else {
                                    lrvTeam.setNoMore(false);
                                }
                            } else {
                                // A success response with no data is treated as the end of the
                                // list.
                                lrvTeam.setNoMore(true);
                            }
                        } else {
                            lrvTeam.refreshComplete(0);
                            mDataPage--;
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Logs the error, stops both spinners and rolls the page back so the next
                    // load-more asks for the same page. Only an unknown-host error shows a toast;
                    // other errors are silent.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("wgg", "-throwable->" + throwable.toString());
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvTeam.refreshComplete(0);
                        mDataPage--;
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });


    }

    /**
     * Total entries of all four kinds on a page, with null lists counted as 0. For example, 5
     * folders, 10 points, no lines and 5 areas gives 20, which equals limit, so the lookup loop
     * fetches another page.
     */
    private static int entryCount(TeamDataBody body) {
        int count = 0;
        if (body.getFolder() != null) count += body.getFolder().size();
        if (body.getPoint() != null) count += body.getPoint().size();
        if (body.getLine() != null) count += body.getLine().size();
        if (body.getArea() != null) count += body.getArea().size();
        return count;
    }

    //处理被选中的数据
    public void actionConfirmSelectData() {
        // Only the work-order flow returns a result here. Otherwise this method does nothing, and
        // the confirm button finishes the activity through its back path, which sets its result.
        if (isWorkOrderSelectData) {
            // With nothing selected, a toast is shown and the activity stays open.
            Set<CloudDataEntity> selectedEntiry = adapter.getSelectedEntiry();
            if (selectedEntiry == null || selectedEntiry.size() == 0) {
                ToastUtils.showToast("\u8bf7\u9009\u62e9\u4efb\u52a1");
                return;
            }
            // Keeps only folders and points. Folders also contribute their uuid. Example:
            // selecting folder A, point P and line L gives entities [A, P] and folder uuids [A's
            // uuid].
            ArrayList<String> folderUUIds = new ArrayList<>();
            ArrayList<CloudDataEntity> entities = new ArrayList<>();

            for (CloudDataEntity entity : selectedEntiry) {
                if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
                    folderUUIds.add(entity.getFolder().getUuid());
                    entities.add(entity);
                } else if (entity.getType() == CloudDataEntity.TYPE_POINT) {
                    entities.add(entity);
                }
            }

            //将数据返回 传递到上一页
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
            // Replaces what onSelectChanged stored with this filtered list and the folder uuids.
            LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(entities);
            LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUUIds);

            // If only lines or areas were selected, the helper is already updated but the activity
            // stays open with a toast.
            if (entities.size() == 0) {
                ToastUtils.showToast("\u8bf7\u9009\u62e9\u6807\u8bb0\u70b9\u6216\u8005\u6240\u5728\u6587\u4ef6\u5939");
                return;
            }
            // Returns the work-order folder from loadData in "DATA"; the selection itself travels
            // through the helper.
            Intent data = new Intent();
            data.putExtra("DATA", mWorkOrderFolder);
            getLifecycleActivity().setResult(Activity.RESULT_OK, data);

            // The result is set before finishing, so the caller receives it together with
            // RESULT_OK.
            getLifecycleActivity().finish();
        }
    }

}
