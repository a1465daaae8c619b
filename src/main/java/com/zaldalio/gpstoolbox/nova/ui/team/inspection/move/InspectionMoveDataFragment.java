/*
 * Lets the user pick a destination folder inside the current team's inspection data and move the
 * items already selected elsewhere into it. Setup reads the team id and the pending selection from
 * LargeServerDataSelectHelper, then builds two lists: a horizontal trail of visited folders and a
 * vertical list of the current folder's subfolders, seeded with a root folder. Every navigation
 * step sets currentFolder and calls loadData, which shows a loading view and sends a list request
 * for that folder. Pressing paste turns the selection into SelectDataEntity bodies and asks the
 * view model to move them into currentFolder; a successful move closes the screen with RESULT_OK.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.move;

import android.app.Activity;
import android.graphics.Color;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestInspectionDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestMoveInspectionData;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.SelectDataEntity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MoveTeamDataAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.TeamFolderIndexAdapter;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

public class InspectionMoveDataFragment extends PageFragment<RequestInspectionDataList, TeamDataBody, Object> {
    private InspectionMoveViewModel viewModel;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;
    @BindView(R.id.btn_paste)
    Button btnPaste;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;


    private MoveTeamDataAdapter adapter;
    private TeamFolderIndexAdapter folderAdapter;
    /**
     * The folder being browsed, which is also the move destination when paste is pressed; it
     * starts as the root folder built in initRecycleView and changes on every click in either
     * list.
     */
    private FolderRespBody currentFolder;
    /**
     * The items picked for moving, read once in onInitData; onClick walks this list, so it has to
     * be set before paste is pressed.
     */
    private ArrayList<CloudDataEntity> preMoveListEntitys;
    /**
     * The uuids of the folders picked for moving, read in onInitData and handed to the content
     * adapter in initRecycleView.
     */
    private ArrayList<String> preMoveFolderUuids;

    private int teamId;


    @Override
    protected PageViewModel<RequestInspectionDataList, TeamDataBody, Object> getViewModel() {
        return viewModel;
    }

    @Override
    protected void onShowErrorView(String message) {
        showToast(message);
        getLifecycleActivity().finish();
    }

    @Override
    protected void onShowSuccessView(Resource<TeamDataBody> resp) {
        TeamDataBody body = resp.getData();
        if (body != null) {
            ArrayList<CloudDataEntity> datas = new ArrayList<>();
            if (body.getFolder() != null && body.getFolder().size() > 0) {
                for (FolderRespBody folder : body.getFolder()) {
                    datas.add(new CloudDataEntity(folder));
                }
            }
            adapter.replace(datas);
        } else {
            adapter.clear();
        }
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Handles the result of each moveData call: on success the screen closes, and on an error
        // only a toast is shown and the screen stays open, so paste can be pressed again.
        viewModel.moveInspectDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case SUCCESS:
                        showToast(R.string.move_success);
                        // RESULT_OK is set before finish() so that the activity that opened this
                        // screen receives it as its result.
                        getLifecycleActivity().setResult(Activity.RESULT_OK);
                        getLifecycleActivity().finish();
                        break;
                    case ERROR:
                        showToast(objectResource.getMessage());
                        break;
                }
            }
        });

    }

    @Override
    public void onDependencyInject() {
        viewModel = new ViewModelProvider(this).get(InspectionMoveViewModel.class);
    }

    @Override
    public void onInitData() {
        super.onInitData();

        // Both values are read from shared singletons here, and initRecycleView uses teamId and
        // preMoveFolderUuids, so this step has to run before the views are set up.
        teamId = TeamManager.getInstance(getContext()).getCurTeamId();
        preMoveListEntitys = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        preMoveFolderUuids = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedFolderUUids();

    }

    @Override
    public void onInitView() {
        super.onInitView();
        initRecycleView();
        loadData();
    }

    /**
     * Sets up both lists, wires navigation and adds the root folder as the first trail entry; it
     * must finish before loadData, which reads currentFolder.
     */
    private void initRecycleView() {
        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderAdapter = new TeamFolderIndexAdapter(getLifecycleActivity());
        recylistFolderIndex.setAdapter(folderAdapter);
        folderAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int what, int position) {
                // Clicking a trail entry reloads that folder; the entry is taken from the trail
                // adapter and is not added again.
                currentFolder = folderAdapter.getItem(position);
                loadData();
            }


            @Override
            public void onChildClick(int what, Object data) {

            }
        });

        recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        recyCloudDatas.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        recyCloudDatas.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        recyCloudDatas.addItemDecoration(decoration);
        adapter = new MoveTeamDataAdapter();
        recyCloudDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoveTeamDataAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity entity) {
                // Only folder rows navigate: the clicked folder becomes current, is appended to
                // the trail and is loaded. Other row types do nothing.
                if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
                    currentFolder = entity.getFolder();
                    folderAdapter.add(currentFolder);
                    loadData();
                }
            }

            @Override
            public void onSelectChanged() {

            }

            @Override
            public void onLongClickItem(CloudDataEntity entity) {

            }
        });
        adapter.setPreMoveFolderUuids(preMoveFolderUuids);

        // Builds a local root entry with uuid "0" and group_data_id 0 for the current team, so the
        // first load lists the top level and a paste done without navigating moves into it.
        FolderRespBody folder = new FolderRespBody();
        folder.setUuid("0");
        folder.setName("巡检");
        folder.setVisible(1);
        folder.setGroup_data_id(0);
        folder.setGroup_id(teamId);
        currentFolder = folder;
        folderAdapter.add(folder);
    }

    private void loadData() {
        showLoadingView(StringUtils.getString(R.string.loading));
        // Lists use the folder's group_data_id, while the move in onClick targets its uuid; for
        // the root these are 0 and "0".
        viewModel.commitPageData(RequestInspectionDataList.buildBody(teamId, currentFolder.getGroup_data_id(), 0, Integer.MAX_VALUE));
    }


    @Override
    public int getLayoutId() {
        return R.layout.fragment_inspection_move_data;
    }

    @OnClick(R.id.btn_paste)
    public void onClick() {
        showLoadingView(StringUtils.getString(R.string.move_ing));
        List<SelectDataEntity> selectDataEntities = new ArrayList<>();
        for (CloudDataEntity cloudDataEntity : preMoveListEntitys) {
            switch (cloudDataEntity.getType()) {
                case CloudDataEntity.TYPE_FOLDER:
                    selectDataEntities.add(SelectDataEntity.buildBodyToFolder(cloudDataEntity.getUuid()));
                    break;
                case CloudDataEntity.TYPE_AREA:
                    selectDataEntities.add(SelectDataEntity.buildBodyToArea(cloudDataEntity.getUuid()));
                    break;
                case CloudDataEntity.TYPE_LINE:
                    selectDataEntities.add(SelectDataEntity.buildBodyToLine(cloudDataEntity.getUuid()));
                    break;
                case CloudDataEntity.TYPE_POINT:
                    selectDataEntities.add(SelectDataEntity.buildBodyToPoint(cloudDataEntity.getUuid()));
                    break;
            }
        }

        // The destination is the uuid of the folder shown at the moment of the click; the result
        // arrives through the observer set in onObserve.
        viewModel.moveData(RequestMoveInspectionData.buildBody(teamId, currentFolder.getUuid(), selectDataEntities));
    }
}
