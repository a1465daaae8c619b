/*
 * Either publishes a new team work order or shows an existing one read-only, depending on whether
 * the launching intent carries a "DATA" work order. To publish, the user picks a task folder and
 * members on two child screens, and the results come back through onActivityResult. On confirm the
 * code checks the name, the shared entity selection and the member list. It then creates a folder
 * named after the order under the chosen folder, moves the selected folders and points into it on
 * an IO thread, and submits the request through the view model. The request, the chosen folder and
 * the member list are fields shared across these asynchronous steps.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.work.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestPublishWorkOrder;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.beans.DataIdBody;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamFolderReq;
import com.zaldalio.gpstoolbox.team.beans.SaveTeamPointReq;
import com.zaldalio.gpstoolbox.team.ui.DataFilterActivity;
import com.zaldalio.gpstoolbox.team.ui.MemberSetActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;

/**
 * 发布工单的界面
 */
public class XPublishWorkOrderFragment extends PageFragment<RequestPublishWorkOrder, Object, Object> {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.lc_team_name)
    LabelContentView lcTeamName;
    @BindView(R.id.lc_publisher)
    LabelContentView lcPublisher;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.lc_select_task)
    LabelContentView lcSelectTask;
    @BindView(R.id.lc_task_object)
    LabelContentView lcTaskObject;
    @BindView(R.id.tv_task_object_names)
    TextView tvTaskObjectNames;
    @BindView(R.id.tv_see_work_order_dir)
    TextView tvSeeWorkOrderDir;

    /**
     * Built on confirm with a null folder id, which createWorkOrderTaskFolder fills in before
     * moveToFolder commits the request.
     */
    RequestPublishWorkOrder mRequestPublishWorkOrder;

    private XPublishWorkOrderViewModel mViewModel;
    private TeamInfo mTeamInfo;
    /**
     * Members returned by the member screen. They are sent back to that screen to preselect them,
     * and their user ids are joined on confirm.
     */
    ArrayList<MemberBody> mSelectedMemberList;

    //工单执行工作任务选择的工作任务文件夹
    FolderRespBody mWorkOrderFolder;

    @Override
    protected void onShowErrorView(String error) {
        // Shows the error and leaves the page open, so the user can confirm again.
        ToastUtils.showToast(error);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> responseData) {
        // Reached after commitPageData succeeds. It shows the server message and closes the host
        // activity, which ends the publish flow.
        ToastUtils.showToast(responseData.getMessage());
        getLifecycleActivity().finish();
    }

    @Override
    public void onDependencyInject() {
        // The view model is scoped to this fragment. getViewModel hands this same instance to
        // PageFragment, which drives commitPageData.
        mViewModel = new ViewModelProvider(this).get(XPublishWorkOrderViewModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Only details mode requests this, and only when the passed order has no receiver names.
        // The fetched order replaces workOrderDetailsInfo and the read-only fields are filled
        // again. Loading states fall through to the default branch.
        mViewModel.workOrderDetailsResponseDataLiveData.observe(this, new Observer<Resource<WorkOrderItemInfo>>() {
            @Override
            public void onChanged(Resource<WorkOrderItemInfo> responseData) {
                switch (responseData.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(responseData.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        workOrderDetailsInfo = responseData.getData();
                        updateWorkOrderDetailsView();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected PageViewModel<RequestPublishWorkOrder, Object, Object> getViewModel() {
        return mViewModel;
    }

    //=================================================================
    //查看工单详情传递过来的参数
    private WorkOrderItemInfo workOrderDetailsInfo;

    /**
     * Every choice between details mode and publish mode is made by this null check.
     */
    private boolean isViewWorkOrderDetails() {
        return workOrderDetailsInfo != null;
    }
    //=================================================================

    @Override
    public void onInitData() {
        super.onInitData();

        // Arguments come from the host activity's intent. Without an intent the team is unknown,
        // so the page closes.
        Intent intent = getLifecycleActivity().getIntent();
        if (intent == null) {
            ToastUtils.showToast(R.string.data_exception);
            getLifecycleActivity().finish();
            return;
        }
        // A parcelable under "DATA" means an existing order is shown, and its group id names the
        // team. Otherwise the team comes from the "teamid" extra, which defaults to 0.
        workOrderDetailsInfo = intent.getParcelableExtra("DATA");
        int curTeamId;
        if (workOrderDetailsInfo != null) {
            curTeamId = workOrderDetailsInfo.getGroupId();
        } else {
            curTeamId = intent.getIntExtra("teamid", 0);
        }

        int userId = UserManager.getInstance(getContext()).getUserId();
        // The team row is looked up by team id and current user. It can be null, and onInitView
        // treats null as a data error.
        mTeamInfo = TeamDatabase.getInstance(getLifecycleActivity()).infoDao().selectById(curTeamId, userId);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Without a team row the page is closed. Further down, the publisher
        // falls back to the numeric user id when the nickname is empty.
        if (mTeamInfo == null) {
            ToastUtils.showToast(R.string.data_exception);
            getLifecycleActivity().finish();
            return;
        }

        ///当前发布工单的用户所在的团队
        lcTeamName.setRightText(mTeamInfo.getName());

        ///当前发布工单的用户
        lcPublisher.setRightText(TextUtils.isEmpty(mTeamInfo.getNickname()) ? String.valueOf(mTeamInfo.getUserid()) : mTeamInfo.getNickname());

        //=============查看工单详情界面的特殊处理====================
        if (isViewWorkOrderDetails()) {
            titleView.setTitleText(StringUtils.getString(R.string.work_order_details));
            // INVISIBLE hides the confirm button but keeps its space in the layout.
            tvConfirm.setVisibility(View.INVISIBLE);
            updateWorkOrderDetailsView();
            if (TextUtils.isEmpty(workOrderDetailsInfo.getReceiveName())) {
                // An empty receiver-name string marks the passed order as incomplete, so the full
                // details are fetched. The observer set up in onObserve fills the view again when
                // they arrive.
                mViewModel.requestWorkOrderDetails(workOrderDetailsInfo.getId());
            }
        }
    }

    /**
     * Fills every field from workOrderDetailsInfo and makes both text inputs display-only. It runs
     * on init and again when fetched details arrive.
     */
    private void updateWorkOrderDetailsView() {
        //工单标题
        etName.setText(workOrderDetailsInfo.getName());
        setEditTextCannotEdited(etName);
        //工单任务列表
        lcSelectTask.setTitleText(StringUtils.getString(R.string.task_list));
        lcSelectTask.setRightText(workOrderDetailsInfo.getFolderName());
        lcSelectTask.setRightTextColor(ColorUtils.getColor(R.color.text_blue_31));
        //任务对象列表
        String[] recIds = workOrderDetailsInfo.getReceiveId().split(",");
        // The receiver count is the number of comma-separated ids. For example, "12,15,20" gives 3
        // people, and this matches the comma join used on confirm.
        String receiveNum = String.format(StringUtils.getString(R.string.people_num), recIds.length);
        lcTaskObject.setRightText(receiveNum);
        lcTaskObject.setRightTextColor(ColorUtils.getColor(R.color.text_gray_888));
        //任务对象名字
        tvTaskObjectNames.setText(workOrderDetailsInfo.getReceiveName());
        //工单内容
        etRemark.setText(workOrderDetailsInfo.getDesc());
        // The hint is cleared so that an empty description shows as blank rather than as an input
        // prompt.
        etRemark.setHint("");
        setEditTextCannotEdited(etRemark);

        tvTips.setText(R.string.tips_work_order_data_save_path);
        // The link to the team data list is shown only in details mode.
        tvSeeWorkOrderDir.setVisibility(View.VISIBLE);
    }


    @OnClick({R.id.lc_select_task, R.id.lc_task_object, R.id.tv_see_work_order_dir, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lc_select_task:
                if (isViewWorkOrderDetails()) {
                    // In details mode this row opens the order's task page instead of the folder
                    // picker.
                    CommonActivity.startPageByWorkOrderTask(getContext(), workOrderDetailsInfo);
                } else {
                    //跳转到工作任务选择界面，请求码 10002
                    DataFilterActivity.startByWorkOrder(getLifecycleActivity(), 10002);
                }
                break;
            case R.id.lc_task_object:
                if (isViewWorkOrderDetails()) {
                    // The receivers of an existing order can't be changed.
                    return;
                }
                //选择任务对象，请求码 10001
                Intent intent = new Intent(getLifecycleActivity(), MemberSetActivity.class);
                // The team id and any earlier selection go to the member screen, so it can open
                // with those members preselected.
                intent.putExtra("teamid", mTeamInfo.getTeamid());
                intent.putExtra("IS_WORK_ORDER_SELECT_MEMBER", true);
                if (mSelectedMemberList != null) {
                    intent.putParcelableArrayListExtra("DATA", mSelectedMemberList);
                }
                getLifecycleActivity().startActivityForResult(intent, 10001);
                break;
            case R.id.tv_confirm:
                //判断工单名称、工作任务、任务对象是否为空。
                ///当前发布工单的用户团队ID
                String teamid = String.valueOf(mTeamInfo.getTeamid());
                ///工单名称
                String name = etName.getText().toString();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.showToast(R.string.please_input_work_order_name);
                    return;
                }

                // Selected entities are read from the shared LargeServerDataSelectHelper instance,
                // not from a field of this fragment. moveToFolder reads the same list again later.
                ArrayList<CloudDataEntity> selectedEntitys = LargeServerDataSelectHelper
                        .getInstance(getContext())
                        .getSelectedEntitys();
                if (selectedEntitys == null || selectedEntitys.size() == 0) {
                    ToastUtils.showToast(R.string.please_select_task);
                    return;
                }
                if (mSelectedMemberList == null || mSelectedMemberList.size() == 0) {
                    ToastUtils.showToast(R.string.please_select_task_object);
                    return;
                }

                // Member user ids are joined with commas. For example, ids 7, 9 and 12 give
                // "7,9,12".
                StringBuilder stringBuilder = new StringBuilder();
                int listSize = mSelectedMemberList.size();
                int lastIndex = listSize - 1;
                for (int i = 0; i <= lastIndex; i++) {
                    stringBuilder.append(mSelectedMemberList.get(i).getUser_id());
                    if (i != lastIndex) {
                        stringBuilder.append(",");
                    }
                }
                String userids = stringBuilder.toString();
                String desc = etRemark.getText().toString();
                mRequestPublishWorkOrder = RequestPublishWorkOrder.buildBody(teamid, name, null, userids, desc);

                // The failure branches in createWorkOrderTaskFolder and in moveToFolder each
                // dismiss this loading view.
                showLoadingView(StringUtils.getString(R.string.submit_ing));

                //先在团队中创建工作任务目录
                createWorkOrderTaskFolder(mWorkOrderFolder, name);
                break;
            case R.id.tv_see_work_order_dir:
                //跳转到团队数据列表界面
                CommonActivity.startPageByTeamDataList(getContext());
                break;
        }
    }

    /**
     * The moves run on an IO thread because updateFolder and updatePoint make blocking network
     * calls with retries. The first entity that still fails after its retries throws an
     * IOException, which stops the remaining moves and reaches the error consumer; entities moved
     * before it stay moved. The publish request is committed on the main thread only after the
     * whole loop finishes.
     */
    private void moveToFolder(FolderRespBody currentFolder) {
        // Putting observeOn before doOnNext moves the per-entity network work onto the IO
        // scheduler.
        Observable.just(currentFolder).observeOn(Schedulers.io())
                .doOnNext(new Consumer<FolderRespBody>() {
                    @Override
                    public void accept(FolderRespBody serverFolder) throws Exception {
                        XLog.d(TAG, "moveToFolder ");
                        ArrayList<CloudDataEntity> selectedEntitys = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
                        for (CloudDataEntity selectedEntity : selectedEntitys) {
                            int entityType = selectedEntity.getType();
                            switch (entityType) {
                                // Any other type is skipped.
                                case CloudDataEntity.TYPE_FOLDER:
                                    FolderRespBody folder = selectedEntity.getFolder();
                                    if (!updateFolder(serverFolder, folder)) {
                                        throw new IOException("update folder failed");
                                    }
                                    break;
                                case CloudDataEntity.TYPE_POINT:
                                    PointRespBody point = selectedEntity.getPoint();
                                    if (!updatePoint(serverFolder, point)) {
                                        throw new IOException("update point failed");
                                    }
                                    break;
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<FolderRespBody>() {
                    @Override
                    public void accept(FolderRespBody folder) throws Exception {
                        //迁移成功，上报工作任务数据
                        mViewModel.commitPageData(mRequestPublishWorkOrder);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        XLog.w(TAG, "moveToFolder " + throwable.getLocalizedMessage());
                        dismissLoadingView();
                        ToastUtils.showToast(R.string.publish_exception);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    //在团队中创建一个子文件夹
    private void createWorkOrderTaskFolder(final FolderRespBody parentFolder, final String name) {
        // Without a chosen parent folder no task folder can be created, so publishing stops here.
        if (parentFolder == null) {
            dismissLoadingView();
            ToastUtils.showToast(R.string.tips_work_order_folder_exception);
            return;
        }

        final TeamServerFolderManager teamServerFolderManager = TeamServerFolderManager.getInstance(getContext());

        // The created folder is delivered through a listener registered on the shared
        // TeamServerFolderManager, not through the progress callbacks. The listener is cleared on
        // success and on failure, so a later creation doesn't call back into this fragment.
        ServerFolderManager.ResultListener createFolderListener = new ServerFolderManager.ResultListener() {
            @Override
            public void onSuccess(FolderRespBody folder) {
                XLog.d(TAG, "createWorkOrderTaskFolder onSuccess " + folder);
                teamServerFolderManager.clearCreateFolderListener();
                // The new folder's uuid completes the request built on confirm. The selected data
                // is then moved into that folder.
                mRequestPublishWorkOrder.setFolderId(folder.getUuid());
                moveToFolder(folder);
            }
        };
        //监听创建
        teamServerFolderManager.setCreateFolderListener(createFolderListener);
        // The folder is created under parentFolder, named after the work order, in the current
        // team.
        teamServerFolderManager.createFolder(parentFolder, name, mTeamInfo.getTeamid(), 0L, new ServerFolderManager.OnProgressListener() {
            @Override
            public void onStart() {
                XLog.d(TAG, "createWorkOrderTaskFolder onStart");
            }

            @Override
            public void onSuccess() {
                XLog.d(TAG, "createWorkOrderTaskFolder onSuccess");
            }

            @Override
            public void onFailed() {
                XLog.e(TAG, "createWorkOrderTaskFolder onFailed");
                teamServerFolderManager.clearCreateFolderListener();
                dismissLoadingView();
                ToastUtils.showToast(R.string.publish_exception);
            }
        });
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);

        // Cancelled results are ignored, so earlier selections stay as they were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10002:
                    //选择工作任务文件夹
                    mWorkOrderFolder = data.getParcelableExtra("DATA");
                    updateSelectTaskView();
                    break;
                case 10001:
                    //选择任务对象
                    mSelectedMemberList = data.getParcelableArrayListExtra("DATA");
                    updateTaskObjectView();
                    break;
            }
        }

    }

    /**
     * Shows the "selected" label when the shared selection holds at least one entity, and clears
     * the label otherwise.
     */
    private void updateSelectTaskView() {
        ArrayList<CloudDataEntity> selectedEntitys = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        if (selectedEntitys != null && selectedEntitys.size() > 0) {
            lcSelectTask.setRightText(StringUtils.getString(R.string.selected));
        } else {
            lcSelectTask.setRightText(null);
        }


    }

    private void updateTaskObjectView() {
        // A missing or empty selection clears both the count and the names.
        if (mSelectedMemberList == null || mSelectedMemberList.size() == 0) {
            lcTaskObject.setRightText(null);
            tvTaskObjectNames.setText(null);
            return;
        }
        int listSize = mSelectedMemberList.size();
        lcTaskObject.setRightText(String.format(StringUtils.getString(R.string.people_num), mSelectedMemberList.size()));

        // Nicknames are joined with the ideographic comma. For example, three members give
        // "A、B、C".
        StringBuilder stringBuilder = new StringBuilder();
        int lastIndex = listSize - 1;
        for (int i = 0; i <= lastIndex; i++) {
            stringBuilder.append(mSelectedMemberList.get(i).getGroup_nick_name());
            if (i != lastIndex) {
                stringBuilder.append("、");
            }
        }
        String groupName = stringBuilder.toString();
        tvTaskObjectNames.setText(groupName);
    }

    /**
     * Turning off focus, including in touch mode, keeps the keyboard from opening, so the field
     * shows its text but can't be edited.
     */
    private void setEditTextCannotEdited(EditText et) {
        et.setFocusableInTouchMode(false);
        et.setFocusable(false);
    }

    /**
     * Moves one folder under parentFolder and reports whether it worked. A folder already under
     * that parent returns true with no request. If the parent-id check throws, for example on a
     * null parent id, the exception is swallowed and the save still runs. The save is tried up to
     * 3 times, and only a response body with code 200 counts as success. An IOException just moves
     * on to the next attempt, and false comes back after the third failure.
     */
    boolean updateFolder(FolderRespBody parentFolder, FolderRespBody folder) {
        try {
            if (folder.getParentId().equals(parentFolder.getUuid())) {
                return true;
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < 3; i++) {
            try {
                // The folder's own fields are sent again unchanged; only the parent id and the
                // team group id take new values.
                SaveTeamFolderReq req = new SaveTeamFolderReq();
                req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                req.setToken(UserManager.getInstance(getContext()).getUserToken());
                req.setName(folder.getName());
                req.setUuid(folder.getUuid());
                String parentId = parentFolder.getUuid();
                req.setParentId(parentId);
                req.setIs_default(folder.getIs_default());
                req.setVisible(folder.getVisible());
                req.setTime(folder.getTime());
                req.setGroup_id(String.valueOf(mTeamInfo.getTeamid()));

                // execute() blocks the calling thread, which is why moveToFolder calls this on the
                // IO scheduler.
                BaseRespBody<DataIdBody> respBody = HttpServiceManager.getInstance().getGpsToolServer()
                        .saveTeamFolderSync(req.buildHttpBody()).execute().body();
                if ((respBody != null) && (respBody.getCode() == 200)) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    /**
     * Follows the same pattern as updateFolder for a point. A point already in the folder needs no
     * request; otherwise up to 3 blocking save attempts are made, and only a body with code 200
     * succeeds.
     */
    boolean updatePoint(FolderRespBody parentFolder, PointRespBody point) {
        try {
            if (point.getFolder_id().equals(parentFolder.getUuid())) {
                return true;
            }
        } catch (Exception e) {
        }
        for (int i = 0; i < 3; i++) {
            try {
                SaveTeamPointReq req = new SaveTeamPointReq();
                req.setUser_id(UserManager.getInstance(getContext()).getUserId());
                req.setToken(UserManager.getInstance(getContext()).getUserToken());
                req.setName(point.getName());
                String folderId = parentFolder.getUuid();
                req.setFolder_id(folderId);
                req.setVisible(point.getVisible());
                req.setTime(point.getTime());
                req.setUuid(point.getUuid());
                req.setDesc(point.getDesc());
                req.setDesc2(point.getDesc2());
                req.setDesc3(point.getDesc3());
                req.setGroup_id(String.valueOf(mTeamInfo.getTeamid()));

                // Accuracy is stored as text. A missing or unparsable value is sent as 0.
                float accuracy = 0;
                try {
                    accuracy = Float.parseFloat(point.getAccuracy());
                } catch (NumberFormatException | NullPointerException e) {
                }
                req.setAccuracy(accuracy);

                req.setSateliteCount(point.getSateliteCount());
                req.setVisible(point.getVisible());
                req.setTime(point.getTime());

                // The coordinates are parsed in order inside one try. If one fails, the ones after
                // it stay 0. For example, a bad longitude leaves lon and alt at 0 while lat keeps
                // its parsed value.
                double lat = 0;
                double lon = 0;
                double alt = 0;
                try {
                    lat = Double.parseDouble(point.getLat());
                    lon = Double.parseDouble(point.getLon());
                    alt = Double.parseDouble(point.getAlt());
                } catch (NumberFormatException | NullPointerException e) {
                }
                req.setLat(lat);
                req.setLon(lon);
                req.setAlt(alt);

                req.setMarkerStyle(point.getMarkerStyle());

                BaseRespBody<DataIdBody> respBody = HttpServiceManager.getInstance().getGpsToolServer()
                        .saveTeamPointSync(req.buildHttpBody()).execute().body();
                if ((respBody != null) && (respBody.getCode() == 200)) {
                    return true;
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_team_publish_work_order;
    }
}
