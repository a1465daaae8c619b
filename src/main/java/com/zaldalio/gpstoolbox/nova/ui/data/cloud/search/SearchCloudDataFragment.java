/*
 * Runs a paged text search over cloud data and lets the user select results for bulk preview,
 * copy, move or delete. A query sets searchText. Then refresh resets the page counter and clears
 * the list, and loadData sends one page request through the view model. onShowSuccessView turns
 * each response into list entries and decides whether more pages remain. When a row's selection
 * changes, selectDatas is rebuilt from the adapter's selection flags. Preview, copy and move hand
 * selectDatas to another screen. Delete uses selectDatas as a queue and removes one item per
 * server call.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.MoveIntoServerFolderActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.KeyboardUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestSearchCloudData;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.CloudDataListItemViewHolder;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.ArrayList;
import java.util.List;

public class SearchCloudDataFragment extends PageFragment<RequestSearchCloudData, TeamDataBody, Object> {

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.ll_top_menus)
    LinearLayout llTopMenus;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_copy)
    TextView tvEditCopy;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_review)
    TextView tvEditReview;
    @BindView(R.id.recycler_view)
    LRecyclerView recyclerView;


    private SearchCloudDataViewModel viewModel;

    private BusinessBaseAdapter mDataAdapter;

    private LRecyclerViewAdapter mLRecyclerViewAdapter;

    private String searchText;
    /**
     * Rebuilt by updateSelectCount from the adapter's flags. The delete chain also takes items off
     * its front, so during a delete it holds only the items not yet sent.
     */
    private List<CloudDataEntity> selectDatas = new ArrayList<>();

    /**
     * The last page number requested. It is 0 after refresh, and loadData increments it before
     * sending, so the first request of a search asks for page 1.
     */
    private int page = 0;

    @Override
    protected PageViewModel<RequestSearchCloudData, TeamDataBody, Object> getViewModel() {
        return viewModel;
    }

    /**
     * Stepping page back lets the next load-more retry the same page. For example, if page 3
     * fails, page becomes 2, and the next scroll asks for 3 again. refreshComplete stops the
     * refresh or load-more indicator.
     */
    @Override
    protected void onShowErrorView(String msg) {
        showToast(msg);
        if (page > 0) {
            page -= 1;
        }
        recyclerView.refreshComplete(viewModel.getPageDataSize());
    }

    /**
     * Entries are appended in a fixed order: folders, then points, lines and areas. They are added
     * after the existing rows, because only refresh clears the list.
     */
    @Override
    protected void onShowSuccessView(Resource<TeamDataBody> resp) {
        TeamDataBody venues = resp.getData();
        if (venues != null) {
            List<CloudDataEntity> datas = new ArrayList<>();
            if (venues.getFolder() != null && venues.getFolder().size() > 0) {
                for (FolderRespBody folder : venues.getFolder()) {
                    datas.add(new CloudDataEntity(folder));
                }
            }
            if (venues.getPoint() != null && venues.getPoint().size() > 0) {
                for (PointRespBody point : venues.getPoint()) {
                    datas.add(new CloudDataEntity(point));
                }
            }
            if (venues.getLine() != null && venues.getLine().size() > 0) {
                for (LineRespBody line : venues.getLine()) {
                    datas.add(new CloudDataEntity(line));
                }
            }
            if (venues.getArea() != null && venues.getArea().size() > 0) {
                for (AreaRespBody area : venues.getArea()) {
                    datas.add(new CloudDataEntity(area));
                }
            }
            mDataAdapter.addListData(datas);
            mLRecyclerViewAdapter.notifyDataSetChanged();
            // The count covers all four kinds together. With a page size of 20, a response of 8
            // folders and 5 points gives 13 entries, which is below 20, so load-more is switched
            // off.
            if (datas.size() < viewModel.getPageDataSize()) {
                recyclerView.refreshComplete(datas.size());
                recyclerView.setNoMore(true);
            } else {
                recyclerView.refreshComplete(viewModel.getPageDataSize());
                recyclerView.setNoMore(false);
            }
        }
    }

    @Override
    public void onDependencyInject() {
        // The provider is scoped to this fragment, so the view model lasts as long as the fragment
        // does.
        viewModel = new ViewModelProvider(this).get(SearchCloudDataViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Deletes run one after another. Each SUCCESS sends the next queued item, and only an
        // empty queue ends the chain. With A, B and C selected: deleteSelected sends A, A's
        // success sends B, B's success sends C, and C's success clears the selection, shows the
        // toast and reloads. An ERROR stops the chain, and the unsent items stay in selectDatas.
        viewModel.delCloudDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> response) {
                switch (response.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        showToast(response.getMessage());
                        break;
                    case SUCCESS:
                        if (selectDatas.size() > 0) {
                            CloudDataEntity del = selectDatas.remove(0);
                            viewModel.delCloudData(del);
                        } else {
                            changeSelectAll(false);
                            dismissLoadingView();
                            showToast(R.string.dialog_delete_success);
                            refresh();
                        }
                        break;
                }
            }
        });
    }

    /**
     * Every row is built with one callback. A request code of -1 reports a changed selection. Any
     * other code is treated as a tap, and taps that arrive too quickly after the last one are
     * dropped by the double-click check.
     */
    private BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder> getDataListAdapter() {
        return new BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder>() {

            @Override
            public CloudDataListItemViewHolder onCreateContentViewHolder() {
                return new CloudDataListItemViewHolder(this, new ResultListener<CloudDataEntity>() {

                    @Override
                    public void onCallback(int requestCode, CloudDataEntity data) {
                        if (requestCode == -1) {
                            updateSelectCount();
                            return;
                        }
                        if (UIUtils.isDoubleClick()) {
                            return;
                        }
                        // Folders have no case here, so tapping one opens nothing.
                        switch (data.getType()) {
                            case CloudDataEntity.TYPE_POINT:
                                // The cloud point is first saved into the local database. The
                                // returned row id, narrowed to int, is passed to the detail screen
                                // together with a type extra. The line and area cases below follow
                                // the same pattern with their own screens.
                                long pointId = CloudDatabase.getInstance(SearchCloudDataFragment.this.getContext()).savePointByUuid(data.getPoint(), false);
                                Intent pointIntent = new Intent(SearchCloudDataFragment.this.getLifecycleActivity(), PointInfoActivity.class);
                                pointIntent.putExtra("id", (int) pointId);
                                pointIntent.putExtra("type", 4);
                                SearchCloudDataFragment.this.startActivity(pointIntent);
                                break;
                            case CloudDataEntity.TYPE_LINE:
                                LineRespBody line = data.getLine();
                                long traceId = CloudDatabase.getInstance(SearchCloudDataFragment.this.getContext()).saveLineByUuid(line, false);
                                Intent intent = new Intent(SearchCloudDataFragment.this.getLifecycleActivity(), TraceInfoActivity.class);
                                intent.putExtra("id", (int) traceId);
                                intent.putExtra("type", 2);
                                SearchCloudDataFragment.this.startActivity(intent);
                                break;
                            case CloudDataEntity.TYPE_AREA:
                                AreaRespBody area = data.getArea();
                                long areaId = CloudDatabase.getInstance(SearchCloudDataFragment.this.getContext()).saveAreaByUuid(area, false);
                                Intent areaIntent = new Intent(SearchCloudDataFragment.this.getLifecycleActivity(), AreaInfoActivity.class);
                                areaIntent.putExtra("id", (int) areaId);
                                areaIntent.putExtra("type", 2);
                                SearchCloudDataFragment.this.startActivity(areaIntent);
                                break;
                        }
                    }
                });
            }

        };
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The business adapter must exist before it is wrapped. Later code changes rows through
        // mDataAdapter and sends notifications through the wrapper.
        mDataAdapter = getDataListAdapter();
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(mLRecyclerViewAdapter);
        ColorItemDecoration space = new ColorItemDecoration();
        space.setColor(getResources().getColor(R.color.color_gray));
        recyclerView.addItemDecoration(space);

        // Pull-to-refresh starts over at page 1, while load-more asks for the page after the
        // current one.
        recyclerView.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        recyclerView.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        etSearch.setImeOptions(EditorInfo.IME_ACTION_SEARCH);
        // The keyboard's search action stores the text even when it is empty. In that case refresh
        // clears the list and loadData sends nothing. Returning true marks the action as handled.
        etSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    searchText = etSearch.getText().toString();
                    KeyboardUtils.hideKeyboard(etSearch);
                    refresh();
                    return true;
                }
                return false;
            }
        });
        // 开始配置图标
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_all, 16, tvEditSelectAll);
        ImageUtil.setDrawableToLeft(R.drawable.ic_team_data_copy, 16, tvEditCopy);
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_move, 16, tvEditMove);
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_delete, 16, tvEditDelete);
        ImageUtil.setDrawableToLeft(R.drawable.icon_team_data_preview, 16, tvEditReview);
    }

    @OnClick({R.id.iv_back, R.id.tv_edit_select_all, R.id.tv_edit_copy, R.id.tv_edit_move, R.id.iv_done, R.id.tv_edit_delete, R.id.tv_edit_review, R.id.tv_search})

    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.tv_search:
                // searchText is updated before the empty check. An empty box therefore also stops
                // later refresh and load-more requests from being sent.
                String search = etSearch.getText().toString();
                searchText = search;
                if (TextUtils.isEmpty(search)) {
                    return;
                }
                showLoadingView(getString(R.string.search_ing));
                KeyboardUtils.hideKeyboard(etSearch);
                refresh();
                break;
            case R.id.iv_back:
                getLifecycleActivity().finish();
                break;
            case R.id.iv_done:
                // Clearing all selections empties selectDatas, and updateSelectCount then hides
                // the top menu.
                changeSelectAll(false);
                break;
            case R.id.tv_edit_review:
                // Old preview data, both in the local database and in the shared helper, is
                // cleared before the current selection is staged. MapActivity is then opened with
                // the isPreview flag.
                CloudDatabase.getInstance(getContext()).clearPreviewData();
                // 清空本地保存
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                // 暂存即将预览的数据
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(selectDatas);

                Intent intent = new Intent(getContext(), MapActivity.class);
                intent.putExtra("isPreview", true);
                startActivity(intent);
                break;
            case R.id.tv_edit_select_all:
                // The label's selected state is set by updateSelectCount to true only when no
                // loaded row is unselected, so this tap either selects every row or clears every
                // row.
                changeSelectAll(!tvEditSelectAll.isSelected());
                break;
            case R.id.tv_edit_copy:
                moveOrCopy(false);
                break;
            case R.id.tv_edit_move:
                moveOrCopy(true);
                break;
            case R.id.tv_edit_delete:
                // Nothing is deleted until the user confirms this dialog.
                mDialog.showOperationDialog(getString(R.string.prompt_info),
                        getString(R.string.recycler_box_delete_data_desc),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                deleteSelected();
                            }
                        });
                break;
        }
    }

    // 移动或复制
    private void moveOrCopy(boolean isMove) {
        // Folders are passed on by UUID only, and all other entries as whole entities. Both lists
        // go through the shared helper to MoveIntoServerFolderActivity, and IS_MOVE_DATA tells
        // that screen whether to move or copy.
        ArrayList<String> folderUUids = new ArrayList<>();
        ArrayList<CloudDataEntity> datas = new ArrayList<>();
        for (CloudDataEntity cloudDataEntity : selectDatas) {

            if (cloudDataEntity.getType() == CloudDataEntity.TYPE_FOLDER) {
                folderUUids.add(cloudDataEntity.getUuid());
            } else {
                datas.add(cloudDataEntity);
            }
        }
        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(datas);
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUUids);
        Intent intent = new Intent(getContext(), MoveIntoServerFolderActivity.class);
        intent.putExtra("IS_MOVE_DATA", isMove);
        startActivity(intent);
    }

    // 删除选中
    private void deleteSelected() {
        // Sends only the first item. The SUCCESS branch of the delete observer sends the rest, and
        // an empty selection does nothing.
        if (selectDatas.size() > 0) {
            showLoadingView(getString(R.string.dialog_delete));
            CloudDataEntity del = selectDatas.remove(0);
            viewModel.delCloudData(del);
        }
    }

    private void refresh() {
        // Resetting page and clearing rows before loadData makes the new page 1 replace the old
        // results instead of being added after them.
        page = 0;
        mDataAdapter.clearData();
        mLRecyclerViewAdapter.notifyDataSetChanged();
        loadData();
    }

    private void loadData() {
        // Without a query no request is sent, but the indicator is still stopped so
        // pull-to-refresh does not keep spinning.
        if (TextUtils.isEmpty(searchText)) {
            recyclerView.refreshComplete(viewModel.getPageDataSize());
            return;
        }
        page += 1;
        // The constructor takes the page size, the page number and the query, in that order.
        RequestSearchCloudData requestSearchCloudData = new RequestSearchCloudData(viewModel.getPageDataSize(), page, searchText);
        viewModel.commitPageData(requestSearchCloudData);
    }

    private void changeSelectAll(boolean select) {

        // Only rows already loaded are marked. Rows from pages fetched later arrive unselected.
        List<CloudDataEntity> list = mDataAdapter.getListData();
        for (CloudDataEntity entity : list) {
            entity.setSelected(select);
        }
        if (select) {
            tvEditSelectAll.setText(R.string.cancel);
        } else {
            tvEditSelectAll.setText(R.string.select_all);
        }
        // The selected state is reset here and then set again by updateSelectCount from the actual
        // flags. After selecting 5 of 5 rows, it ends up true, so the next tap passes false.
        tvEditSelectAll.setSelected(false);
        mDataAdapter.notifyDataSetChanged();
        updateSelectCount();
    }

    // 更新选中数量，如果全选，单独处理
    private void updateSelectCount() {
        List<CloudDataEntity> list = mDataAdapter.getListData();
        boolean allSelected = true;
        int selected = 0;
        // selectDatas is rebuilt from scratch on each call, which keeps it in step with the flags
        // after single toggles, select-all and reloads.
        selectDatas.clear();
        for (CloudDataEntity entity : list) {
            if (entity.isSelected()) {
                selected++;
                selectDatas.add(entity);
            } else {
                allSelected = false;
            }
        }
        tvEdtSelectedSize.setText(String.valueOf(selected));
        tvEditSelectAll.setSelected(allSelected);
        // The top menu appears as soon as one row is selected and is hidden again when the count
        // falls back to zero.
        if (selected > 0) {
            mDataAdapter.mSelectedPosition = 1;
            llTopMenus.setVisibility(View.VISIBLE);
        } else {
            mDataAdapter.mSelectedPosition = -1;
            llTopMenus.setVisibility(View.GONE);
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_search_cloud_data;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
