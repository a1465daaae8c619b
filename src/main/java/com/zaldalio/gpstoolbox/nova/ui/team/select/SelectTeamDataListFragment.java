/*
 * Lets the user browse the current team's cloud data folder by folder, page through each folder,
 * and select entries. A breadcrumb row starts from a synthetic root folder and grows as folders
 * are opened. Refresh and load-more both send a request built from teamId, limit, the current
 * folder's group_data_id and a cursor. onShowSuccessView flattens the reply's folders, points,
 * lines and areas into one list, in that order. The selection is copied into
 * LargeServerDataSelectHelper each time it changes while non-empty. The title's right text ends
 * the activity with RESULT_OK once something is selected.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.select;

import android.app.Activity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestTeamDataList;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.TeamDataAdapter;
import com.zaldalio.gpstoolbox.team.adapter.TeamFolderIndexAdapter;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;

public class SelectTeamDataListFragment extends PageFragment<RequestTeamDataList, TeamDataBody, Object> {

    /**
     * 标题
     */
    @BindView(R.id.title_view)
    TitleView titleView;

    /**
     * 数据列表
     */
    @BindView(R.id.lrv_team)
    LRecyclerView lrvTeam;
    /**
     * 导航列表
     */
    @BindView(R.id.rv_folder_index)
    RecyclerView rvFolderIndex;

    /**
     * 导航栏
     */
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;

    private TeamFolderIndexAdapter folderAdapter;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    private TeamDataAdapter normalAdapter;
    /**
     * Read once in onInitView. It is used both for the root folder's group id and for every
     * request.
     */
    private int teamId;
    /**
     * Page size sent with each request. It is also the threshold below which the list is marked as
     * having no more data.
     */
    private int limit = 20;
    /**
     * Paging cursor: the smallest group_data_id seen so far across all four kinds of item. It is
     * reset on refresh and sent unchanged on load-more.
     */
    private int minDataId;
    /**
     * Folder whose contents are requested. Its group_data_id is sent as the parent in each
     * request.
     */
    private FolderRespBody currentFolder;
    private TeamDataListViewModel viewModel;
    /**
     * Set true by refresh and false by load-more. onShowSuccessView uses it to decide whether to
     * replace the rows or append to them.
     */
    private boolean isRefresh;

    @Override
    protected PageViewModel<RequestTeamDataList, TeamDataBody, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String msg) {
        // A load error shows the message and then closes the whole host activity.
        showToast(msg);
        getLifecycleActivity().finish();
    }

    @Override
    protected void onShowSuccessView(Resource<TeamDataBody> requestResult) {
        switch (requestResult.getStatus()){
            case SUCCESS:
                TeamDataBody result = requestResult.getData();
                // A refresh clears the rows before the new page is added, so it replaces them; a
                // load-more appends.
                if (isRefresh) {
                    normalAdapter.clear();
                }
                if (result != null) {
                    ArrayList<CloudDataEntity> list = new ArrayList<>();
                    if (result.getFolder() != null && result.getFolder().size() > 0) {
                        for (FolderRespBody folderRespBody : result.getFolder()) {
                            // Trace: a refresh starts the cursor at Integer.MAX_VALUE. A page with
                            // ids 57, 42 and 60 lowers it to 42, and the next load-more sends 42.
                            if (folderRespBody.getGroup_data_id() < minDataId) {
                                minDataId = folderRespBody.getGroup_data_id();
                            }
                            list.add(new CloudDataEntity(folderRespBody));
                        }
                    }
                    if (result.getPoint() != null && result.getPoint().size() > 0) {
                        for (PointRespBody pointRespBody : result.getPoint()) {
                            if (pointRespBody.getGroup_data_id() < minDataId) {
                                minDataId = pointRespBody.getGroup_data_id();
                            }
                            list.add(new CloudDataEntity(pointRespBody));
                        }
                    }

                    if (result.getLine() != null && result.getLine().size() > 0) {
                        for (LineRespBody lineRespBody : result.getLine()) {
                            if (lineRespBody.getGroup_data_id() < minDataId) {
                                minDataId = lineRespBody.getGroup_data_id();
                            }
                            list.add(new CloudDataEntity(lineRespBody));
                        }
                    }
                    if (result.getArea() != null && result.getArea().size() > 0) {
                        for (AreaRespBody areaRespBody : result.getArea()) {
                            if (areaRespBody.getGroup_data_id() < minDataId) {
                                minDataId = areaRespBody.getGroup_data_id();
                            }
                            list.add(new CloudDataEntity(areaRespBody));
                        }
                    }

                    normalAdapter.add(list);

                    lrvTeam.refreshComplete(list.size());

                    mLRecyclerViewAdapter.notifyDataSetChanged();

                    // The count covers all four kinds together. For example, 8 folders plus 12
                    // points equals limit 20, so more may follow; a page of 12 items in total ends
                    // paging.
                    if (list.size() < limit) {
                        //一共没几条，可能都不会出现加载更多，最后显示没有更多数据了
                        lrvTeam.setNoMore(true);
                    } else {
                        lrvTeam.setNoMore(false);
                    }
                } else {
                    // A successful reply with no body ends the spinner and stops further
                    // load-more.
                    lrvTeam.refreshComplete(0);
                    lrvTeam.setNoMore(true);
                }
                break;
            case ERROR:
                // An error status only stops the spinner; the rows and the no-more flag stay as
                // they were.
                lrvTeam.refreshComplete(0);
                break;
            default:
                break;
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_select_new;
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(TeamDataListViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The order matters. teamId is needed by setRoot. folderAdapter must exist before setRoot
        // fills it. The refresh listener is installed by initDataRecyclerView, and the refresh
        // reads the currentFolder that setRoot sets.
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        initIndexRecyclerView();
        initDataRecyclerView();
        setRoot();
        lrvTeam.refresh();
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An empty selection leaves the screen open. The result carries no intent data;
                // the selected entries were already stored in the helper by onSelectChanged.
                if (normalAdapter.getSelectedEntiry().size() == 0) {
                    return;
                }
                getLifecycleActivity().setResult(Activity.RESULT_OK);
                getLifecycleActivity().finish();
            }
        });
    }

    private void setRoot() {
        // Synthetic root with group_data_id 0, so the first request asks for top-level data. The
        // breadcrumb is reset to this single entry.
        FolderRespBody foldRespBody = new FolderRespBody();
        foldRespBody.setName("团队云");
        foldRespBody.setVisible(1);
        foldRespBody.setGroup_data_id(0);
        foldRespBody.setGroup_id(teamId);
        foldRespBody.setUuid("0");
        foldRespBody.setParentId("0");
        currentFolder = foldRespBody;

        folderAdapter.clear();
        folderAdapter.add(foldRespBody);
    }


    /**
     * 初始化导航列表
     */
    private void initIndexRecyclerView() {
        rvFolderIndex.setItemAnimator(new DefaultItemAnimator());
        rvFolderIndex.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvFolderIndex.setHasFixedSize(true);
        folderAdapter = new TeamFolderIndexAdapter(getLifecycleActivity());
        rvFolderIndex.setAdapter(folderAdapter);
        folderAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int event, int fromIndex) {
                // Repeated taps in quick succession are ignored, so one tap does not trigger
                // several reloads.
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Jumping to a breadcrumb entry clears the current selection and reloads that
                // folder from its first page.
                currentFolder = folderAdapter.getItem(fromIndex);
                normalAdapter.clearSelect();
                lrvTeam.refresh();
            }

            @Override
            public void onChildClick(int event, Object object) {

            }
        });
    }


    /**
     * 初始化数据列表
     */
    private void initDataRecyclerView() {
        lrvTeam.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvTeam.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        normalAdapter = new TeamDataAdapter(getContext());

        normalAdapter.setOnItemClickListener(new TeamDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity enetity) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Only folder rows navigate. The folder is added to the breadcrumb, becomes
                // current, and is reloaded. Other row types are ignored here.
                if (enetity.getType() == CloudDataEntity.TYPE_FOLDER) {
                    folderAdapter.add(enetity.getFolder());
                    currentFolder = enetity.getFolder();
                    lrvTeam.refresh();
                }
            }

            @Override
            public void onSelectChanged() {
                if (normalAdapter.getSelectedEntiry().size() > 0) {
                    // A copy of the selection replaces whatever the helper held before.
                    ArrayList<CloudDataEntity> items = new ArrayList<>(normalAdapter.getSelectedEntiry());
                    LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                    LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(items);
                }
            }

            @Override
            public void onLongClickItem(CloudDataEntity enetity) {

            }
        });
        // The list is given this wrapper rather than normalAdapter, so change notifications in
        // onShowSuccessView go through the wrapper.
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(normalAdapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvTeam.setAdapter(mLRecyclerViewAdapter);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(getResources().getColor(R.color.color_gray));
        lrvTeam.addItemDecoration(decoration);
        lrvTeam.setHasFixedSize(true);
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Keeps the current cursor, so the request asks for items beyond those already
                // loaded.
                isRefresh = false;
                viewModel.commitPageData(RequestTeamDataList.buildTeamData(teamId, limit, currentFolder.getGroup_data_id(), minDataId));
            }
        });
        lrvTeam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                isRefresh = true;
                // Integer.MAX_VALUE makes any real id smaller, so the first page of the folder is
                // fetched and the cursor restarts from it.
                minDataId = Integer.MAX_VALUE;
                viewModel.commitPageData(RequestTeamDataList.buildTeamData(teamId, limit, currentFolder.getGroup_data_id(), minDataId));
            }
        });

    }
}
