/*
 * Shows one team's inspection data as a paged list with pull-to-refresh and a folder breadcrumb,
 * and lets the user delete, move, add and sort entries or create folders. onInitData reads the
 * mode and team id, and onInitView builds both lists, installs a made-up root folder and starts
 * the first refresh. The refresh and load-more listeners send a page request built from
 * currentFolder and the minDataId cursor, and onShowSuccessView appends the rows and lowers that
 * cursor. Delete, add and create-folder requests go through the view model, and their observers
 * reload the list when the server reports success.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.data;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestAddInspectionFolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestDeleteAndAddInspectionData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.SelectDataEntity;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.dialog.SortMenu;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.TeamDataAdapter;
import com.zaldalio.gpstoolbox.team.adapter.TeamFolderIndexAdapter;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.UUID;

public class InspectionDataFragment extends PageFragment<RequestInspectionDataList, TeamDataBody, Object> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.rv_folder_index)
    RecyclerView rvFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.lrv_team)
    LRecyclerView lrvTeam;
    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    @BindView(R.id.ll_top_menus)
    LinearLayout llTopMenus;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.tv_selected_size)
    TextView tvSelectedSize;
    @BindView(R.id.ll_bottom_menus)
    LinearLayout llBottomMenus;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.tv_move)
    TextView tvMove;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.rl_sort_parent)
    RelativeLayout rlSortParent;
    @BindView(R.id.rl_add)
    RelativeLayout rlAdd;
    @BindView(R.id.rl_create_folder)
    RelativeLayout rlCreateFolder;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_upload)
    TextView tvUpload;

    /**
     * Set to true by the refresh listener and to false by load-more, so onShowSuccessView knows
     * whether to drop the old rows before appending.
     */
    private boolean isRefresh;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Paging cursor: the smallest group_data_id seen so far, sent with the next page request. For
     * example, a page with ids 57 down to 40 leaves it at 40 for the following load-more.
     */
    private int minDataId = Integer.MAX_VALUE;
    /**
     * Page size sent with each request; a page shorter than this is taken as the last one.
     */
    private int limit = 20;


    private InspectionDataViewModel viewModel;
    private SortMenu sortMenu;
    /**
     * Becomes true when the launching intent carries INSPECTION_DATA_MODEL = 1; it hides delete,
     * move and the bottom menus and turns the title's right text into a confirm that returns the
     * selection.
     */
    private boolean isSelectModel;  // 是否处于添加界面
    /**
     * Read once in onInitData and placed in every request this fragment sends.
     */
    private int teamId;
    /**
     * Folder whose contents are listed. Its group_data_id scopes each page request, and its uuid
     * becomes the parent of a newly created folder. It starts as the root built in setRoot.
     */
    private FolderRespBody currentFolder;
    private TeamFolderIndexAdapter folderAdapter;
    private TeamDataAdapter normalAdapter;
    /**
     * Last chosen sort index (0 to 3); it is passed only when the sort menu is first created.
     */
    private int sortStatus;

    @Override
    protected PageViewModel<RequestInspectionDataList, TeamDataBody, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String msg) {
        // Failures only hide the loading view and show the message; the list's refresh indicator
        // is not stopped here.
        dismissLoadingView();
        showToast(msg);
    }

    @Override
    protected void onShowSuccessView(Resource<TeamDataBody> response) {
        switch (response.getStatus()) {
            case SUCCESS:
                TeamDataBody listData = response.getData();
                // A refresh clears the adapter first, so the new first page replaces the old rows,
                // while load-more pages are appended.
                if (isRefresh) {
                    normalAdapter.clear();
                }
                if (listData != null) {
                    // Folders are added before points, so within each page folders come first,
                    // until a local sort reorders them.
                    ArrayList<CloudDataEntity> list = new ArrayList<>();
                    // 构造文件夹
                    if (listData.getFolder() != null && listData.getFolder().size() > 0) {
                        for (FolderRespBody folder : listData.getFolder()) {
                            // The minimum is taken across folders and points together, so the
                            // cursor is the lowest id in the whole page.
                            if (folder.getGroup_data_id() < minDataId) {
                                minDataId = folder.getGroup_data_id();
                            }
                            CloudDataEntity entity = new CloudDataEntity(folder);
                            list.add(entity);
                        }
                    }
                    // 构造点
                    if (listData.getPoint() != null && listData.getPoint().size() > 0) {
                        for (PointRespBody point : listData.getPoint()) {
                            if (point.getGroup_data_id() < minDataId) {
                                minDataId = point.getGroup_data_id();
                            }
                            CloudDataEntity entity = new CloudDataEntity(point);
                            list.add(entity);
                        }
                    }
                    normalAdapter.add(list);
                    // 加载数据完成之后执行下面两个方法
                    lrvTeam.refreshComplete(list.size());
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                    // For example, 12 rows with a limit of 20 marks the end, and load-more stops
                    // firing. A full page of 20 keeps it enabled.
                    if (list.size() < limit) {
                        lrvTeam.setNoMore(true);
                    } else {
                        lrvTeam.setNoMore(false);
                    }
                } else {
                    // 没有数据，结束加载
                    lrvTeam.refreshComplete(0);
                    lrvTeam.setNoMore(true);
                }

                break;
            case ERROR:
                // An ERROR only stops the loading indicator and shows nothing to the user.
                lrvTeam.refreshComplete(0);
                break;
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_data_list;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onDependencyInject() {
        // Scoped to this fragment, so the request state lives as long as the fragment does.
        viewModel = new ViewModelProvider(this).get(InspectionDataViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Each of these observers hides the loading view shown before its request. On success it
        // refreshes the list so the screen matches the server, and on error it shows the server's
        // message.
        viewModel.deleteInspectDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        showToast(R.string.deleted);
                        lrvTeam.refresh();
                        break;
                    case ERROR:
                        showToast(objectResource.getMessage());
                        break;

                }
            }
        });

        viewModel.addFolderDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        lrvTeam.refresh();
                        break;
                    case ERROR:
                        showToast(objectResource.getMessage());
                        break;
                }
            }
        });
        // 检测添加的返回信息
        viewModel.addDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        lrvTeam.refresh();
                        break;
                    case ERROR:
                        showToast(objectResource.getMessage());
                        break;
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Without a launching intent there is no mode to read, so the host activity is closed.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent == null) {
            getLifecycleActivity().finish();
            return;
        }
        // A missing extra defaults to 0, which keeps the normal browsing mode.
        if (intent.getIntExtra("INSPECTION_DATA_MODEL", 0) == 1) {
            isSelectModel = true;
        }
        teamId = TeamManager.getInstance(Utils.getApp()).getCurTeamId();
    }

    @Override
    public void onInitView() {
        super.onInitView();
        if (isSelectModel) {
            tvDelete.setVisibility(View.GONE);
            tvMove.setVisibility(View.GONE);
            llBottomMenus.setVisibility(View.GONE);
            titleView.setRightText(StringUtils.getString(R.string.confirm));
            titleView.setRightTextListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Confirm copies the selection into the shared LargeServerDataSelectHelper
                    // after clearing it, sets RESULT_OK and closes. With nothing selected it does
                    // nothing.
                    Set<CloudDataEntity> selectedDatas = normalAdapter.getSelectedEntiry();
                    if (selectedDatas.size() > 0) {
                        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(new ArrayList<>(selectedDatas));
                        getLifecycleActivity().setResult(getLifecycleActivity().RESULT_OK);
                        getLifecycleActivity().finish();
                    }

                }
            });
        } else {
            titleView.setRightText(null);
        }
        // Order matters here: setRoot adds to the folderAdapter built by initIndexRecyclerView,
        // and the listeners installed by initDataRecyclerView read currentFolder, which only
        // setRoot assigns before the first refresh.
        initIndexRecyclerView();
        initDataRecyclerView();
        setRoot();
        lrvTeam.refresh();

    }

    @OnClick({R.id.rl_sort_parent, R.id.tv_select_all, R.id.tv_delete, R.id.tv_move, R.id.iv_done, R.id.rl_add, R.id.rl_create_folder, R.id.tv_add})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_sort_parent:
                showSortMenu();
                break;
            case R.id.tv_select_all:
                normalAdapter.selectAllOrNot();
                break;
            case R.id.tv_delete:
                // The deletion is built only after the user confirms in the dialog, from the
                // selection current at that moment.
                mDialog.showOperationDialog(StringUtils.getString(R.string.delete), StringUtils.getString(R.string.delete_select_data),
                        StringUtils.getString(R.string.cancel), null, StringUtils.getString(R.string.confirm), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Set<CloudDataEntity> selectedDatas = normalAdapter.getSelectedEntiry();
                                List<SelectDataEntity> list = new ArrayList<>();
                                for (CloudDataEntity select : selectedDatas) {
                                    // Any other type is left out of the request without notice.
                                    switch (select.getType()) {
                                        case CloudDataEntity.TYPE_FOLDER:
                                            list.add(SelectDataEntity.buildBodyToFolder(select.getUuid()));
                                            break;
                                        case CloudDataEntity.TYPE_POINT:
                                            list.add(SelectDataEntity.buildBodyToPoint(select.getUuid()));
                                            break;
                                        case CloudDataEntity.TYPE_LINE:
                                            list.add(SelectDataEntity.buildBodyToLine(select.getUuid()));
                                            break;
                                        case CloudDataEntity.TYPE_AREA:
                                            list.add(SelectDataEntity.buildBodyToArea(select.getUuid()));
                                            break;
                                    }
                                }
                                // This loading view is hidden by the
                                // deleteInspectDataResponseDataLiveData observer.
                                showLoadingView(StringUtils.getString(R.string.deleting));
                                viewModel.deleteData(RequestDeleteAndAddInspectionData.buildBody(teamId, list));

                            }
                        }, R.color.text_red, true);
                break;
            case R.id.tv_move:
                // Every selected entity is handed to the move page. Folders also contribute their
                // folder uuid to a separate list stored in the same helper.
                Set<CloudDataEntity> selectedDatas = normalAdapter.getSelectedEntiry();
                ArrayList<String> folderUUids = new ArrayList<>();
                ArrayList<CloudDataEntity> extraList = new ArrayList<>();
                for (CloudDataEntity data : selectedDatas) {
                    if (data.getType() == CloudDataEntity.TYPE_FOLDER) {
                        folderUUids.add(data.getFolder().getUuid());
                    }
                    extraList.add(data);
                }
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(extraList);
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUUids);
                // Request code 1003 makes onActivityResult reload the list on return.
                CommonActivity.startPageByInspectionMoveData(getLifecycleActivity(), 1003);
                break;
            case R.id.tv_add:
                // Clears the shared selection before the team-data picker opens, so
                // addDataToInspection sees only what is picked this time; code 1004 routes the
                // return.
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                CommonActivity.startPageBySelectTeamData(getLifecycleActivity(), 1004);
                break;
            case R.id.rl_create_folder:
                mDialog.showEditFolderDialog(StringUtils.getString(R.string.dialog_create_folder), null, new ResultListener<String>() {
                    @Override
                    public void onCallback(int type, String msg) {
                        // An empty name, or a dismissed dialog that reports no text, sends
                        // nothing.
                        if (TextUtils.isEmpty(msg)) {
                            return;
                        }
                        showLoadingView(StringUtils.getString(R.string.save_ing));
                        // The new folder's uuid is generated on the device. Its parent is
                        // currentFolder's uuid, which is "0" at the root.
                        String uuid = UUID.randomUUID().toString();
                        viewModel.addInspectionFolder(RequestAddInspectionFolder.buildBody(uuid, msg, currentFolder.getUuid(), teamId));
                    }
                });
                break;
            case R.id.iv_done:
                // Clears the selection on the done button.
                normalAdapter.clearSelect();
                break;
        }
    }

    private void initIndexRecyclerView() {
        rvFolderIndex.setItemAnimator(new DefaultItemAnimator());//设置默认动画
        rvFolderIndex.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.HORIZONTAL, false));
        rvFolderIndex.setHasFixedSize(true);//保持大小不变
        folderAdapter = new TeamFolderIndexAdapter(getLifecycleActivity());
        rvFolderIndex.setAdapter(folderAdapter);
        folderAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // Rapid repeat taps are ignored so a single tap does not queue two reloads.
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Tapping a breadcrumb entry makes that folder current and reloads its first page.
                currentFolder = folderAdapter.getItem(position);
                lrvTeam.refresh();
            }

            @Override
            public void onChildClick(int type, Object object) {

            }
        });
    }

    private void initDataRecyclerView() {
        lrvTeam.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvTeam.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        normalAdapter = new TeamDataAdapter(getContext());
        normalAdapter.setOnItemClickListener(new LocalItemClicklistener());
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(normalAdapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvTeam.setAdapter(mLRecyclerViewAdapter);
        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(getResources().getColor(R.color.color_gray));
        lrvTeam.addItemDecoration(itemDecoration);
        lrvTeam.setHasFixedSize(true);
        // 加载更多
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                // Load-more reuses the cursor left by the previous page, so each request continues
                // below the lowest id already shown.
                viewModel.commitPageData(RequestInspectionDataList.buildBody(teamId, currentFolder.getGroup_data_id(), minDataId, limit));
            }
        });
        // 刷新数据
        lrvTeam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Marks the coming page as a replacement so the adapter is cleared when it
                // arrives.
                isRefresh = true;
                // 刷新时从最大id重新开始分页
                minDataId = Integer.MAX_VALUE;
                viewModel.commitPageData(RequestInspectionDataList.buildBody(teamId, currentFolder.getGroup_data_id(), minDataId, limit));
            }
        });

    }

    private void setRoot() {
        // A made-up root folder with group_data_id 0, uuid "0" and parent "0", tied to the current
        // team. It becomes the first breadcrumb entry and the starting currentFolder, so the first
        // page request carries folder id 0.
        FolderRespBody body = new FolderRespBody();
        body.setName("巡检");
        body.setVisible(1);
        body.setGroup_data_id(0);
        body.setGroup_id(teamId);
        body.setUuid("0");
        body.setParentId("0");
        body.setIs_default(1);
        currentFolder = body;
        this.folderAdapter.add(body);
    }

    /**
     * 显示排序菜单
     */
    private void showSortMenu() {
        if (sortMenu == null) {
            // Built once and then reused. Its callback keeps sortStatus up to date, but the index
            // given at construction is not updated afterwards.
            sortMenu = new SortMenu(getContext(), sortStatus, new ResultListener<Integer>() {
                @Override
                public void onCallback(int type, Integer integer) {
                    sortStatus = integer;
                    sortMenu.dismiss();
                    String key = "";
                    String order = "";
                    // Index to key and order: 0 is name asc, 1 is name dsc, 2 is style asc and 3
                    // is style dsc. Any other index leaves both empty. Sorting happens in the
                    // adapter only, with no server request.
                    switch (integer) {
                        case 0:
                            key = "name";
                            order = "asc";
                            break;
                        case 1:
                            key = "name";
                            order = "dsc";
                            break;
                        case 2:
                            key = "style";
                            order = "asc";
                            break;
                        case 3:
                            key = "style";
                            order = "dsc";
                            break;
                    }
                    normalAdapter.setSortKey(key, order);
                    normalAdapter.sortDatas();

                }
            });
        }
        sortMenu.showAsDropDown(rlSortParent);
    }

    private void refreshEditModeView() {
        // In edit mode the selection menus at the top replace the bottom toolbar. Leaving edit
        // mode shows the toolbar again only in normal mode, since select mode keeps it hidden.
        if (normalAdapter.isEditMode()) {
            llTopMenus.setVisibility(View.VISIBLE);
            rlBottomToolbar.setVisibility(View.GONE);
        } else {
            llTopMenus.setVisibility(View.GONE);
            if (!isSelectModel) {
                rlBottomToolbar.setVisibility(View.VISIBLE);
            }
        }

    }

    /**
     * 点击监听
     */
    public class LocalItemClicklistener implements TeamDataAdapter.OnItemClickListener {

        @Override
        public void onClickItem(CloudDataEntity entiry) {
            if (UIUtils.isDoubleClick()) {
                return;
            }
            // 点击文件夹， 进入
            if (entiry.getType() == CloudDataEntity.TYPE_FOLDER) {
                folderAdapter.add(entiry.getFolder());
                currentFolder = entiry.getFolder();
                lrvTeam.refresh();
            }
        }

        @Override
        public void onLongClickItem(CloudDataEntity entity) {

        }


        @Override
        public void onSelectChanged() {
            // Runs on every selection change, switching the menus and showing the selected count.
            refreshEditModeView();
            tvSelectedSize.setText(String.valueOf(normalAdapter.getSelectedEntiry().size()));

        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the request code is checked, and resultCode is not examined, so both branches also
        // run when the opened page returns without a result.
        switch (requestCode) {
            case 1003:
                lrvTeam.refresh();
                break;
            case 1004:
                addDataToInspection();
                break;
        }

    }

    private void addDataToInspection() {
        // Reads what the picker stored in the shared helper. An empty selection sends nothing and
        // shows no loading view.
        ArrayList<CloudDataEntity> selectedDatas = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        if (selectedDatas.size() > 0) {
            List<SelectDataEntity> list = new ArrayList<>();
            for (CloudDataEntity select : selectedDatas) {
                // Each entity is mapped to a request entry the same way as in delete, and types
                // other than folder, point, line and area are skipped.
                switch (select.getType()) {
                    case CloudDataEntity.TYPE_FOLDER:
                        list.add(SelectDataEntity.buildBodyToFolder(select.getUuid()));
                        break;
                    case CloudDataEntity.TYPE_POINT:
                        list.add(SelectDataEntity.buildBodyToPoint(select.getUuid()));
                        break;
                    case CloudDataEntity.TYPE_LINE:
                        list.add(SelectDataEntity.buildBodyToLine(select.getUuid()));
                        break;
                    case CloudDataEntity.TYPE_AREA:
                        list.add(SelectDataEntity.buildBodyToArea(select.getUuid()));
                        break;
                }
            }
            showLoadingView(StringUtils.getString(R.string.submit_ing));
            // The addDataResponseDataLiveData observer hides the loading view and reloads the list
            // on success.
            viewModel.addDataToTeam(RequestDeleteAndAddInspectionData.buildBody(teamId, list));
        }

    }
}
