/*
 * Pages through the contents of one cloud folder and lets the user pick folders, points, lines and
 * areas for later export. A horizontal breadcrumb of FolderRespBody entries tracks the current
 * path, and the main LRecyclerView lists the current folder's items, twenty per request, through
 * CloudFilterViewModel. Pull-to-refresh resets the page counter and the list, load-more asks for
 * the next page, and results are handled in onShowSuccessView and onShowErrorView. Selection
 * changes are copied into LargeServerDataSelectHelper's pre-export set, and on deselection the
 * items are removed by uuid from the local CloudDatabase.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.filter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.worker.ThreadPool;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudDataList;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudDataListItemViewHolder;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudFolderIndexViewHolder;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudFolderManager;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class CloudFilterFragment extends PageFragment<RequestCloudDataList, TeamDataBody, Object> {

    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recylist_folder_index)
    RecyclerView rvFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;

    @BindView(R.id.lrv_cloud)
    LRecyclerView lrvCloud;

    @BindView(R.id.cl_bottom_menu)
    ConstraintLayout clMenu;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    private BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder> folderAdapter;

    private BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder> mDataAdapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private CloudFilterViewModel viewModel;

    /**
     * Used both as the request size and as the threshold for deciding whether more pages exist.
     */
    private final int pageSize = 20;
    /**
     * Holds the last page requested. loadData increments it before sending, so the first request
     * after a refresh asks for page 1.
     */
    private int page;

    public static CloudFilterFragment newInstance() {
        return new CloudFilterFragment();
    }

    @Override
    protected PageViewModel<RequestCloudDataList, TeamDataBody, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String errorMsg) {
        // Ends the refresh or load-more indicator even on failure, so the list can be pulled
        // again. The page counter steps back so the failed page is requested again.
        page--;
        lrvCloud.refreshComplete(pageSize);
        showToast(errorMsg);
    }

    @Override
    protected void onShowSuccessView(Resource<TeamDataBody> data) {
        TeamDataBody body = data.getData();
        if (body == null) {

        } else {
            // Merges the four result kinds into one list, in the order folders, points, lines,
            // areas.
            ArrayList<CloudDataEntity> p = new ArrayList<>();

            if (body.getFolder() != null && body.getFolder().size() > 0) {
                for (FolderRespBody b : body.getFolder()) {
                    CloudDataEntity data1 = new CloudDataEntity(b);
                    // An item whose uuid already exists in the local database starts out selected,
                    // so earlier choices survive paging and revisits.
                    int count = CloudDatabase.getInstance(getContext()).folderDao().hasUuid(b.getUuid());
                    if (count > 0) data1.setSelected(true);
                    p.add(data1);
                }
            }

            if (body.getPoint() != null && body.getPoint().size() > 0) {
                for (PointRespBody b : body.getPoint()) {
                    CloudDataEntity data1 = new CloudDataEntity(b);
                    int count = CloudDatabase.getInstance(getContext()).pointDao().hasUuid(b.getUuid());
                    if (count > 0) data1.setSelected(true);
                    p.add(data1);
                }
            }

            if (body.getLine() != null && body.getLine().size() > 0) {
                for (LineRespBody b : body.getLine()) {
                    CloudDataEntity data1 = new CloudDataEntity(b);
                    int count = CloudDatabase.getInstance(getContext()).lineDao().hasUuid(b.getUuid());
                    if (count > 0) data1.setSelected(true);
                    p.add(data1);
                }
            }

            if (body.getArea() != null && body.getArea().size() > 0) {
                for (AreaRespBody b : body.getArea()) {
                    CloudDataEntity data1 = new CloudDataEntity(b);
                    int count = CloudDatabase.getInstance(getContext()).areaDao().hasUuid(b.getUuid());
                    if (count > 0) data1.setSelected(true);
                    p.add(data1);
                }
            }

            // Pages build up in mDataAdapter; refresh() empties it before page 1 is requested.
            mDataAdapter.addListData(p);

            // The wrapper is notified because the list view is attached to it and not to
            // mDataAdapter directly.
            mLRecyclerViewAdapter.notifyDataSetChanged();

            // The end test counts all four kinds together. For example, 12 folders plus 8 points
            // make 20, which counts as a full page and keeps load-more on, while 19 items in total
            // mark the end.
            if (p.size() < pageSize) {
                lrvCloud.refreshComplete(p.size());
                lrvCloud.setNoMore(true);
            } else {
                lrvCloud.refreshComplete(pageSize);
                lrvCloud.setNoMore(false);
            }
        }
    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(CloudFilterViewModel.class);
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_server_filter;
    }

    @Override
    public void onInitView() {
        super.onInitView();

        tvChooses.setText(StringUtils.format(StringUtils.getString(R.string.select_data_count), 0));

        // The order matters: the data adapter and refresh listener must exist, and setRoot needs
        // folderAdapter, before lrvCloud.refresh() starts the first load with currentFolder set.
        initRecycleData();

        initFolderIndexRecycleView();

        setRoot();

        lrvCloud.refresh();

        tvSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The flag holds the state before the tap. From not-all-selected, the label turns
                // to cancel and every item is selected; a second tap reverses both.
                if (!mSelectedAll) {
                    tvSelectAll.setText(R.string.cancel);
                } else {
                    tvSelectAll.setText(R.string.select_all);
                }
                mSelectedAll = !mSelectedAll;
                selectAllOrNot(mSelectedAll);
            }
        });
    }

    /**
     * True after select-all; only the select-all button flips it.
     */
    private boolean mSelectedAll;

    /**
     * The folder whose contents are listed; its uuid goes into every page request.
     */
    private FolderRespBody currentFolder;

    private BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder> getDataListAdapter() {
        BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder>
                adapter = new BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder>() {
            @Override
            public CloudDataListItemViewHolder onCreateContentViewHolder() {
                return new CloudDataListItemViewHolder(this, new ResultListener<CloudDataEntity>() {
                    @Override
                    public void onCallback(int position, CloudDataEntity data) {
                        // Position -1 reports a selection toggle. The local record is removed only
                        // when the item ends up unselected, and the count and export set are
                        // rebuilt in both cases.
                        if (position == -1) {
                            if (!data.isSelected()) {
                                CloudDatabase.getInstance(getContext()).deleteByUuid(data.getUuid());
                            }
                            updateSelectCount();
                        } else {
                            // Tapping a folder opens it. It becomes currentFolder, is registered
                            // with CloudFolderManager and passed to the breadcrumb adapter, and
                            // the list is emptied before reloading from its uuid.
                            if (CloudDataEntity.TYPE_FOLDER == data.getType()) {
                                currentFolder = data.getFolder();
                                CloudFolderManager.getInstance(getContext()).addServerFolder(currentFolder);
                                folderAdapter.updateListItem(data.getFolder());
                                mDataAdapter.clearData();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                lrvCloud.refresh();
                            } else {
                                // Tapping any other item only selects it; this path never
                                // deselects.
                                data.setSelected(true);
                                mDataAdapter.notifyDataSetChanged();
                                updateSelectCount();
                            }
                        }
                    }
                });
            }
        };
        return adapter;
    }


    private BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder> getFolderIndexAdapter() {
        BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder> adapter =
                new BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder>() {
                    @Override
                    public CloudFolderIndexViewHolder onCreateContentViewHolder() {
                        return new CloudFolderIndexViewHolder(this, new ResultListener<FolderRespBody>() {
                            @Override
                            public void onCallback(int position, FolderRespBody data) {

                                // Cuts the breadcrumb back to the tapped entry. With [root, A, B],
                                // a tap on A at position 1 keeps [root, A] and reloads A's
                                // contents.
                                List<FolderRespBody> folders = folderAdapter.getListData();
                                List<FolderRespBody> result = new ArrayList<>();
                                for (int i = 0; i < position + 1; i++) {
                                    result.add(folders.get(i));
                                }
                                folderAdapter.setListData(result);
                                currentFolder = data;
                                lrvCloud.refresh();
                            }
                        });
                    }
                };
        return adapter;
    }

    private void initRecycleData() {

        lrvCloud.setHasFixedSize(true);

        //设置头部和尾部的颜色
        lrvCloud.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvCloud.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        mDataAdapter = getDataListAdapter();
        //adapter的包装类，用于添加头部和尾部
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);

        //给lRecyclerView配置adapter
        lrvCloud.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvCloud.setAdapter(mLRecyclerViewAdapter);
        ColorItemDecoration divider = new ColorItemDecoration();
        divider.setColor(getResources().getColor(R.color.color_gray));
        lrvCloud.addItemDecoration(divider);
        //设置下拉刷新监听
        lrvCloud.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                //得到新数据
                refresh();

            }
        });

        //监听上拉加载的逻辑
        lrvCloud.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                //得到新数据
                loadData();
            }
        });
        //设置是否可以上拉加载
        lrvCloud.setLoadMoreEnabled(true);
        //设置是否可以下拉刷新
        lrvCloud.setPullRefreshEnabled(true);
    }

    private void initFolderIndexRecycleView() {

        // A horizontal layout makes the breadcrumb read left to right from the root.
        rvFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        rvFolderIndex.setHasFixedSize(true);
        folderAdapter = getFolderIndexAdapter();
        rvFolderIndex.setAdapter(folderAdapter);
    }

    private void setRoot() {
        //设置文件的首目录
        FolderRespBody root = new FolderRespBody();
        root.setName("云存储");
        root.setVisible(1);
        root.setUuid("0");
        root.setParentId("0");

        currentFolder = root;

        // Clearing first drops folders registered by earlier uses of the shared manager. The add
        // then puts the manager's own root under "0", so this local root object is not stored
        // there.
        CloudFolderManager.getInstance(getContext()).clear();
        CloudFolderManager.getInstance(getContext()).addServerFolder(root);
        folderAdapter.updateListItem(currentFolder);

    }

    private void loadData() {
        page++;
        // Every request is scoped to currentFolder, so it must be set before the first load.
        viewModel.commitPageData(new RequestCloudDataList(pageSize, page, null, currentFolder.getUuid()));
    }

    private void refresh() {
        // Resetting to 0 makes loadData's increment ask for page 1. Emptying the list keeps new
        // results from being appended to the previous folder's items.
        page = 0;
        mDataAdapter.clearData();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        loadData();
    }

    //全选或否
    private void selectAllOrNot(boolean selectAllOrNot) {

        // Only items already loaded into the list are affected; later pages arrive with their own
        // flags from the database check.
        for (CloudDataEntity entity : mDataAdapter.getListData()) {
            entity.setSelected(selectAllOrNot);
        }
        mDataAdapter.notifyDataSetChanged();

        updateSelectCount();

        // Only deselect-all touches the database: every listed uuid is deleted on a ThreadPool
        // worker. The selection flags and the count are updated right away on the calling thread.
        if (!selectAllOrNot) {
            ThreadPool.execute(new Runnable() {
                @Override
                public void run() {
                    for (CloudDataEntity entity : mDataAdapter.getListData()) {
                        CloudDatabase.getInstance(getContext()).deleteByUuid(entity.getUuid());
                    }
                }
            });
        }
    }

    /**
     * 更新选择点线面数据的统计
     */
    private void updateSelectCount() {
        // The count is rebuilt from scratch on every call by scanning the whole loaded list.
        List<CloudDataEntity> lists = mDataAdapter.getListData();
        List<CloudDataEntity> preDatas = new ArrayList<>();
        for (CloudDataEntity entity : lists) {
            if (entity.isSelected()) {
                preDatas.add(entity);
            }
        }
        // mSelectedPosition is set to 1 or -1 as a selection-mode flag, not as a real position.
        // The export set is replaced, so it holds only the selected items currently in the list.
        if (preDatas.size() > 0) {
            mDataAdapter.mSelectedPosition = 1;
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
            LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(preDatas);
        } else {
            mDataAdapter.mSelectedPosition = -1;
            LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        }

        tvChooses.setText(StringUtils.format(StringUtils.getString(R.string.select_data_count), preDatas.size()));
    }
}
