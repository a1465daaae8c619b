/*
 * Builds the screen for creating or editing a custom mark template, either a checkpoint or an
 * area, which is kept in a local per-team list when the team id is -1 and published to the team
 * server otherwise. onInitData picks the mode: a marker held by LargeServerDataSelectHelper means
 * edit mode, and without one the team and type come from intent extras. onInitView then fills the
 * widgets and the remark list. Row actions open a sub-page with request code 1008, and
 * editPosition and insertPosition tell onActivityResult where the returned remark goes.
 * actionConfirm packs the remarks plus the watermark or area style via getCustomInfo, then writes
 * to AppPreferences, sends an edit request observed in onObserve, or creates a server folder
 * before committing the publish request.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.mark.publish;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.core.graphics.ColorUtils;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.PreferencesActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.AreaEditActivity;
import com.zaldalio.gpstoolbox.newest.WatermarkEditActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.WatermarkEntity;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestEditCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark.RequestPublishCustomMark;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.AreaItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.RemarkItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.lib.comm.utils.DensityUtil;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.highvoltage.utils.JsonPrinter;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * The generic arguments tie the page to a publish request and a CustomMarkItemInfo item, and
 * getViewModel returns publishCustomMarkViewModel, which also carries the separate edit-request
 * LiveData.
 */
public class PublishCustomMarkFragment extends PageFragment<RequestPublishCustomMark, Object, CustomMarkItemInfo> {

    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lc_save_path)
    LabelContentView lcSavePath;
    @BindView(R.id.rl_member_folder_switch)
    RelativeLayout rlMemberFolderSwitch;
    @BindView(R.id.sw_member_folder_open)
    Switch sw_member_folder_open;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.lc_custom_watermark)
    LabelContentView lcCustomWatermark;
    @BindView(R.id.tv_preview)
    TextView tvPreview;
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;
    /**
     * Holds the remark rows. Their order decides which titles become watermark remark titles 1 to
     * 3. It is created in initRecyclerView, which onInitView calls before any other use of the
     * adapter.
     */
    public BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> mDataAdapter;

    /**
     * Stays null until edit mode loads the stored watermark, the watermark editor returns one, or
     * getCustomInfo fills in a default.
     */
    WatermarkEntity mCustomWatermark;

    /**
     * Both request bodies are built in actionConfirm. mRequestPublishCustomMark must be set before
     * createCustomMarkTaskFolder's success callback reads it to attach the folder id.
     */
    RequestEditCustomMark mRequestEditCustomMark;
    RequestPublishCustomMark mRequestPublishCustomMark;

    PublishCustomMarkViewModel publishCustomMarkViewModel;

    /**
     * mTeamId -1 marks a local mark and mCustomType 1 marks an area. insertPosition -1 means no
     * pending insert, and editPosition below 0 means a returned remark is appended.
     */
    private int mTeamId, mCustomType, insertPosition = -1, editPosition;
    private AreaItemInfo mAreaItemInfo;
    /**
     * Non-null only in edit mode; isEditCustomMark tests exactly this.
     */
    private CustomMarkItemInfo mCustomMarkItemInfo;

    @Override
    public void onDependencyInject() {
        // Scoping the provider to this fragment keeps one view model for the fragment's lifetime,
        // shared by the page commit path and the edit path.
        publishCustomMarkViewModel = new ViewModelProvider(this).get(PublishCustomMarkViewModel.class);
    }

    @Override
    protected PageViewModel<RequestPublishCustomMark, Object, CustomMarkItemInfo> getViewModel() {
        return publishCustomMarkViewModel;
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Edit results arrive on their own LiveData, not through onShowSuccessView. Only SUCCESS
        // and ERROR are handled, and any other status leaves the loading view showing. Success
        // closes the host activity.
        publishCustomMarkViewModel.editCustomMarkResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> respData) {
                switch (respData.getStatus()) {
                    case SUCCESS:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        getLifecycleActivity().finish();
                        break;

                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                }

            }
        });
    }

    @Override
    protected void onShowErrorView(String message) {
        ToastUtils.showToast(message);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> resp) {
        ToastUtils.showToast(resp.getMessage());
        getLifecycleActivity().finish();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Without an intent there is no team id or type to work with, so the page reports a data
        // error and closes.
        Intent intent = getLifecycleActivity().getIntent();
        if (null == intent) {
            ToastUtils.showToast(R.string.data_exception);
            getLifecycleActivity().finish();
            return;
        }
        // A marker held by the shared helper switches to edit mode. Team id and type are then
        // taken from that item and the intent extras are ignored.
        mCustomMarkItemInfo = LargeServerDataSelectHelper.getInstance(Utils.getContext()).getCustomMarker();
        if (isEditCustomMark()) {
            mTeamId = mCustomMarkItemInfo.getGroupId();
            mCustomType = mCustomMarkItemInfo.getCustomType();
            if (isCustomArea()) {
                // If the stored item has no custom block, mAreaItemInfo stays null even for an
                // area mark.
                if (null != mCustomMarkItemInfo.getCustom()) {
                    mAreaItemInfo = mCustomMarkItemInfo.getCustom().getAreaItemInfo();
                }
            }
            return;
        }
        // Missing extras default to 0, which gives team 0 (a team mark, not local) and a
        // checkpoint type.
        mTeamId = intent.getIntExtra("teamid", 0);
        mCustomType = intent.getIntExtra("type", 0);
        if (isCustomArea()) {
            int lineColor = Color.RED;
            int fillColor = Color.BLUE;
            //通过透明度计算color
            int fillTran = PreferencesActivity.getInteger(getContext(), "P_AREA_BG_TRAN", 0);
            // setAlphaComponent replaces only the alpha byte of blue with the saved transparency,
            // which ColorUtils expects in 0 to 255. With the default of 0, the fill is fully
            // transparent blue.
            fillColor = ColorUtils.setAlphaComponent(fillColor, fillTran);
            // A new area template starts with a red outline of width 3 and the computed fill, so
            // previews and the style editor have a non-null style to show.
            mAreaItemInfo = new AreaItemInfo();
            mAreaItemInfo.setLineColor(lineColor);
            mAreaItemInfo.setFillColor(fillColor);
            mAreaItemInfo.setLineWidth(3);
        }
    }

    @Override
    public void onInitView() {
        super.onInitView();
        initRecyclerView();
        titleView.setRightTextListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                CommonActivity.startPageByCustomMarkExplain(getContext());
            }
        });
        // In edit mode the stored remarks and watermark are loaded. The save path shows the local
        // or team-data root followed by the mark name.
        if (isEditCustomMark()) {
            CustomInfo customInfo = mCustomMarkItemInfo.getCustom();
            if (null != customInfo) {
                mDataAdapter.setListData(customInfo.getCustomRemark());
                mCustomWatermark = customInfo.getCustomWatermark();
            }
            etName.setText(mCustomMarkItemInfo.getName());
            // The name field cannot take focus in edit mode, so the typed name normally matches
            // the stored name that actionConfirm compares against.
            setEditTextCannotEdited(etName);
            titleView.setTitleText(StringUtils.getString(R.string.edit_txt));
            lcSavePath.setVisibility(View.VISIBLE);
            if (isLocalCustomMark()) {
                lcSavePath.setRightText(getString(R.string.local_storage) + "/" + mCustomMarkItemInfo.getName());
            } else {
                lcSavePath.setRightText(getString(R.string.work_item_team_data) + "/" + mCustomMarkItemInfo.getName());
            }
            lcSavePath.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommonActivity.startPageByTeamDataList(getContext());
                }
            });
            // The switch shows the inverse of closeMemberFolder; actionConfirm writes the inverse
            // back when saving a team mark.
            sw_member_folder_open.setChecked(!mCustomMarkItemInfo.isCloseMemberFolder());
        } else {
            titleView.setTitleText(StringUtils.getString(R.string.new_build));
            lcSavePath.setVisibility(View.GONE);
            // A new mark starts with one remark row of content type 0, titled with the remark
            // string.
            RemarkItemInfo remarkItemInfo = new RemarkItemInfo();
            remarkItemInfo.setTitle(getString(R.string.remark));
            remarkItemInfo.setContentType(0);
            mDataAdapter.updateListItem(remarkItemInfo);
        }
        // The member-folder switch only applies to team marks; local marks hide it.
        if (isLocalCustomMark()) {
            rlMemberFolderSwitch.setVisibility(View.GONE);
        } else {
            rlMemberFolderSwitch.setVisibility(View.VISIBLE);
        }
        if (isCustomArea()) {
            //区域
            lcCustomWatermark.setTitleText("设置面积样式");
            lcCustomWatermark.setTitleDescText("开启后将统一面积样式");
            etName.setHint("请输入项目名称，例如“农田面积采集”");
        }
        // The type is checked at click time, so area marks open the area style editor and
        // checkpoints open the watermark editor.
        lcCustomWatermark.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isCustomArea()) {
                    actionStartAreaStyleEditActivity();
                } else {
                    actionStartWatermarkEditActivity();
                }
            }
        });
    }

    private void initRecyclerView() {
        // The adapter is created here, after the layout manager and an 8dp separator of the team
        // background colour are set.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(getResources().getColor(R.color.team_main_bg));
        colorItemDecoration.setLineWidth(DensityUtil.dip2px(8));
        recyclerView.addItemDecoration(colorItemDecoration);
        mDataAdapter = getListAdapter();
        recyclerView.setAdapter(mDataAdapter);
    }

    /**
     * Each row's view holder gets the same three listeners: the more menu, a tap on the row and
     * the add button. The final false is passed to RemarkItemViewHolder unchanged.
     */
    protected BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder> getListAdapter() {
        return new BusinessBaseAdapter<RemarkItemInfo, RemarkItemViewHolder>() {
            @Override
            public RemarkItemViewHolder onCreateContentViewHolder() {
                return new RemarkItemViewHolder(this, moreListener, itemListener, addListener, false);
            }
        };
    }

    /**
     * Type 1 is the area template, and every area-specific branch in this class goes through this
     * check.
     */
    private boolean isCustomArea() {
        if (mCustomType == 1) {
            return true;
        }
        return false;
    }

    /**
     * A team id of -1 marks a template kept only in AppPreferences, never sent to the server.
     */
    public boolean isLocalCustomMark() {
        if (mTeamId == -1) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Edit mode is decided only by whether onInitData found a selected marker.
     */
    private boolean isEditCustomMark() {
        if (mCustomMarkItemInfo == null) {
            return false;
        } else {
            return true;
        }
    }

    /**
     * Both positions are reset before the menu opens, so a value left by an earlier action cannot
     * redirect this result. Menu indices follow the order the strings are added: 0 edit, 1 delete,
     * 2 insert below.
     */
    private ResultListener<RemarkItemInfo> moreListener = new ResultListener<RemarkItemInfo>() {
        @Override
        public void onCallback(int itemPosition, RemarkItemInfo data) {
            editPosition = -1;
            insertPosition = -1;
            final List<String> strings = new ArrayList<>();
            strings.add(getString(R.string.edit_txt));
            strings.add(getString(R.string.delete));
            strings.add(getString(R.string.insert_mark));
            mDialog.showListDialog(strings, new ResultListener<String>() {
                @Override
                public void onCallback(int actionPosition, String actionData) {
                    if (actionPosition == 0) {
                        editPosition = itemPosition;
                        // The edited remark comes back through onActivityResult with code 1008 and
                        // replaces the row at editPosition.
                        CommonActivity.startPageByAddCustomMarkDesc(getLifecycleActivity(), data, 1008);
                    } else if (actionPosition == 1) {
                        //删除
                        mDialog.showOperationDialog(
                                getString(R.string.delete),
                                StringUtils.getString(R.string.dialog_delete_desc, data.getTitle()),
                                new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // Deletion goes by the item object, not its position, and
                                        // only runs after the confirm dialog is accepted.
                                        mDataAdapter.deleteListItem(data);
                                    }
                                });
                    } else if (actionPosition == 2) {
                        //在下方插入标注
                        insertPosition = itemPosition + 1;
                        // No data is passed, so the sub-page starts empty. For example, choosing
                        // insert on row 2 sets insertPosition to 3, and the new remark lands just
                        // below it.
                        CommonActivity.startPageByAddCustomMarkDesc(getLifecycleActivity(), null, 1008);
                    }
                }
            });

        }
    };
    private ResultListener<RemarkItemInfo> itemListener = new ResultListener<RemarkItemInfo>() {
        @Override
        public void onCallback(int position, RemarkItemInfo data) {
            // Only editPosition is kept here. The previous insertPosition is cleared, because
            // onActivityResult checks it first.
            editPosition = position;
            insertPosition = -1;
            CommonActivity.startPageByAddCustomMarkDesc(getLifecycleActivity(), data, 1008);
        }
    };

    /**
     * With both positions at -1, the remark returned from the sub-page is appended to the end of
     * the list.
     */
    private ResultListener<RemarkItemInfo> addListener = new ResultListener<RemarkItemInfo>() {
        @Override
        public void onCallback(int position, RemarkItemInfo data) {
            editPosition = -1;
            insertPosition = -1;
            CommonActivity.startPageByAddCustomMarkDesc(getLifecycleActivity(), null, 1008);
        }
    };

    @OnClick({R.id.tv_preview, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_preview:
                actionPreview();
                break;
            case R.id.tv_confirm:
                actionConfirm();
                break;
        }
    }

    private void actionPreview() {
        String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.please_input_custom_mark_name);
            return;
        }
        // In edit mode the setters below change mCustomMarkItemInfo itself, so the previewed name
        // and remarks stay on that object even if the user backs out.
        CustomMarkItemInfo customMarkItemInfo = mCustomMarkItemInfo;
        if (null == customMarkItemInfo) {
            customMarkItemInfo = new CustomMarkItemInfo();
        }
        customMarkItemInfo.setName(name);
        customMarkItemInfo.setCustom(getCustomInfo());
        Intent intent;
        if (isCustomArea()) {
            //区域
            intent = new Intent(getContext(), AreaEditActivity.class);
            intent.putExtra("DATA", customMarkItemInfo);
            intent.putExtra("IS_PREVIEW_DATA", true);
            startActivity(intent);
        } else {
            //检查点
            intent = new Intent();
            // Latitude, longitude and altitude are read from MainFrmtActivity's static fields and
            // joined with commas, for example "30.1,120.2,15.0".
            String location = MainFrmtActivity.latitude + "," + MainFrmtActivity.longitude + "," + MainFrmtActivity.altitude;
            intent.putExtra("editLocation", location);
            intent.putExtra("DATA", customMarkItemInfo);
            intent.putExtra("flag_view", true);
            intent.setClass(getLifecycleActivity(), SiteAddActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Four branches: local edit, team edit, local create and team create. The local branches
     * finish or report synchronously. The team branches wait for a server callback to clear the
     * loading view.
     */
    private void actionConfirm() {
        boolean result = false;
        final String name = etName.getText().toString();
        if (TextUtils.isEmpty(name)) {
            ToastUtils.showToast(R.string.please_input_custom_mark_name);
            return;
        }
        CustomInfo customInfo = getCustomInfo();
        // The type is stamped into the custom block here, so the saved JSON and local entries
        // record whether the template is an area.
        customInfo.setCustomType(mCustomType);
        showLoadingView(StringUtils.getString(R.string.submit_ing));
        if (isEditCustomMark()) {
            if (isLocalCustomMark()) {
                // The stored list is matched by id. The first match gets the new name and custom
                // block, and the list is saved back. If nothing matches, the list is still saved
                // and update_fail is shown.
                List<CustomMarkItemInfo> listTask = AppPreferences.getCustomMarkTaskList(mTeamId);
                if (null != listTask) {
                    for (int i = 0; i < listTask.size(); i++) {
                        CustomMarkItemInfo entity = listTask.get(i);
                        if (entity.getId() == mCustomMarkItemInfo.getId()) {
                            entity.setName(name);
                            entity.setCustom(customInfo);
                            result = true;
                            break;
                        }
                    }
                    AppPreferences.saveCustomMarkTaskList(mTeamId, listTask);
                }
                if (result) {
                    ToastUtils.showToast(StringUtils.getString(R.string.update_success));
                    getLifecycleActivity().finish();
                } else {
                    ToastUtils.showToast(StringUtils.getString(R.string.update_fail));
                }
                return;
            } else {
                //协作圈
                customInfo.setCloseMemberFolder(!sw_member_folder_open.isChecked());
                mRequestEditCustomMark = RequestEditCustomMark.buildBody(mCustomMarkItemInfo.getId(), name, mCustomMarkItemInfo.getFolderId(), JsonPrinter.toJson(customInfo));
                //不修改名字，直接修改信息
                if (TextUtils.equals(name, mCustomMarkItemInfo.getName())) {
                    publishCustomMarkViewModel.requestEditCustomMark(mRequestEditCustomMark);
                }
            }
        } else {
            if (isLocalCustomMark()) {
                // The new id is the last entry's id plus one; order in the list matters, not the
                // largest id. For ids 0, 1, 4 the new id is 5, and an empty or missing list gives
                // 0.
                List<CustomMarkItemInfo> listTask = AppPreferences.getCustomMarkTaskList(mTeamId);
                if (null == listTask) {
                    listTask = new ArrayList<>();
                }
                int lastId = 0;
                if (listTask.size() > 0) {
                    lastId = listTask.get(listTask.size() - 1).getId() + 1;
                }
                CustomMarkItemInfo itemInfo = new CustomMarkItemInfo();
                itemInfo.setId(lastId);
                itemInfo.setGroupId(mTeamId);
                itemInfo.setName(name);
                // Creation time is formatted with MyConstants.SDF, and the group id is -1 because
                // this branch only runs for local marks.
                itemInfo.setCreateAt(MyConstants.SDF.format(new Date()));
                itemInfo.setCustom(customInfo);
                listTask.add(itemInfo);
                AppPreferences.saveCustomMarkTaskList(mTeamId, listTask);
                ToastUtils.showToast("保存成功");
                getLifecycleActivity().finish();
            } else {
                // The publish body starts with a null folder id. A root placeholder with uuid "0"
                // and the default flag set is passed in, so a folder named after the mark is
                // created under it, and its uuid is attached once it exists.
                customInfo.setCloseMemberFolder(!sw_member_folder_open.isChecked());
                if (isCustomArea()) {
                    mRequestPublishCustomMark = RequestPublishCustomMark.buildBodyByArea(String.valueOf(mTeamId), name, null, JsonPrinter.toJson(customInfo));
                } else {
                    mRequestPublishCustomMark = RequestPublishCustomMark.buildBody(String.valueOf(mTeamId), name, null, JsonPrinter.toJson(customInfo));
                }
                FolderRespBody rootFolder = new FolderRespBody();
                rootFolder.setUuid("0");
                rootFolder.setIs_default(1);
                createCustomMarkTaskFolder(rootFolder, etName.getText().toString());
            }
        }
    }

    private CustomInfo getCustomInfo() {
        // A fresh CustomInfo is built on each call, but its remark list is the adapter's own list,
        // not a copy.
        CustomInfo customInfo = new CustomInfo();
        List<RemarkItemInfo> list = mDataAdapter.getListData();
        customInfo.setCustomRemark(list);
        if (isCustomArea()) {
            customInfo.setAreaItemInfo(mAreaItemInfo);
        } else {
            WatermarkEntity watermarkEntity = mCustomWatermark;
            // With no watermark yet, a default entity is created with needOpen off and cached in
            // mCustomWatermark, so later calls reuse and update the same object.
            if (null == watermarkEntity) {
                //空
                watermarkEntity = WatermarkEntity.getDefaultEntity();
                watermarkEntity.setNeedOpen(false);
                mCustomWatermark = watermarkEntity;
            }
            // Only the first three remark titles are copied. With two remarks, titles 1 and 2 are
            // set and title 3 keeps whatever value it had before.
            if (list.size() >= 1) {
                watermarkEntity.setRemarkTitle1(list.get(0).getTitle());
            }
            if (list.size() >= 2) {
                watermarkEntity.setRemarkTitle2(list.get(1).getTitle());
            }
            if (list.size() >= 3) {
                watermarkEntity.setRemarkTitle3(list.get(2).getTitle());
            }
            customInfo.setCustomWatermark(watermarkEntity);
        }
        return customInfo;
    }

    private void checkCustomMarkFolder() {
        TeamServerFolderManager.getInstance(Utils.getContext()).requestTeamRootFolder(mTeamId, new TeamServerFolderManager.OnRequestTeamDataListener() {
            @Override
            public void onSuccess(TeamDataBody teamDataBody) {
                String folderName = StringUtils.getString(R.string.custom_mark);
                FolderRespBody searchFolder = null;
                List<FolderRespBody> folderBean = teamDataBody.getFolder();
                if (null != folderBean && folderBean.size() > 0) {
                    for (FolderRespBody folder : folderBean) {
                        if (TextUtils.equals(folder.getName(), folderName)) {
                            searchFolder = folder;
                            break;
                        }
                    }
                }
                if (null == searchFolder) {
                    //没有找到，创建
                    createCustomMarkFolder();
                } else {
                    createCustomMarkTaskFolder(searchFolder, etName.getText().toString());
                }
            }

            @Override
            public void onFailure(String msg) {
                dismissLoadingView();
                ToastUtils.showToast(msg);
            }
        });
    }

    //创建自定义标注根目录
    private void createCustomMarkFolder() {
        // A folder named with the custom_mark string is created under the uuid "0" root. The new
        // folder arrives through the manager's create listener, which is cleared on success and on
        // failure so it cannot fire again for a later folder creation.
        FolderRespBody rootFolder = new FolderRespBody();
        rootFolder.setUuid("0");
        TeamServerFolderManager teamServerFolderManager = TeamServerFolderManager.getInstance(getContext());
        teamServerFolderManager.setCreateFolderListener(new ServerFolderManager.ResultListener() {
            @Override
            public void onSuccess(FolderRespBody folderBean) {
                XLog.d(TAG, "createCustomMarkFolder onSuccess " + folderBean);
                teamServerFolderManager.clearCreateFolderListener();
                createCustomMarkTaskFolder(folderBean, etName.getText().toString());
            }
        });
        teamServerFolderManager.createFolder(rootFolder, StringUtils.getString(R.string.custom_mark), mTeamId, 0, new ServerFolderManager.OnProgressListener() {
            @Override
            public void onStart() {
                XLog.d(TAG, "createCustomMarkFolder onStart");
            }

            @Override
            public void onSuccess() {
                XLog.d(TAG, "createCustomMarkFolder onSuccess");
            }

            @Override
            public void onFailed() {
                XLog.e(TAG, "createCustomMarkFolder onFailed");
                teamServerFolderManager.clearCreateFolderListener();
                dismissLoadingView();
                ToastUtils.showToast(R.string.publish_exception);
            }
        });
    }

    private void createCustomMarkTaskFolder(FolderRespBody customMarkFolder, String newFolderName) {
        // A null parent folder ends the publish with publish_exception and clears the loading
        // view.
        if (null == customMarkFolder) {
            dismissLoadingView();
            ToastUtils.showToast(R.string.publish_exception);
            return;
        }
        TeamServerFolderManager teamServerFolderManager = TeamServerFolderManager.getInstance(getContext());
        // The created folder's uuid becomes the publish request's folder id before commitPageData
        // runs. The progress listener's onSuccess only logs, because the folder itself is
        // delivered through this result listener.
        teamServerFolderManager.setCreateFolderListener(new ServerFolderManager.ResultListener() {
            @Override
            public void onSuccess(FolderRespBody folderBean) {
                XLog.d(TAG, "createWorkOrderTaskFolder onSuccess " + folderBean);
                teamServerFolderManager.clearCreateFolderListener();
                mRequestPublishCustomMark.setFolderId(folderBean.getUuid());
                publishCustomMarkViewModel.commitPageData(mRequestPublishCustomMark);
            }
        });
        teamServerFolderManager.createFolder(customMarkFolder, newFolderName, mTeamId, 0, new ServerFolderManager.OnProgressListener() {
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

    private void actionStartAreaStyleEditActivity() {
        // The current style, which may be null in edit mode, is passed as DATA; the result comes
        // back under request code 1009.
        Intent intent = new Intent(getContext(), AreaEditActivity.class);
        intent.putExtra("DATA", mAreaItemInfo);
        intent.putExtra("is_area_style_edit", true);
        startActivityForResult(intent, 1009);
    }

    private void actionStartWatermarkEditActivity() {
        // The entity goes to WatermarkEditActivity through LargeLocalDataSelectHelper, not through
        // the intent. Without a stored watermark it starts from getLocalEntity instead of the
        // default used in getCustomInfo.
        List<RemarkItemInfo> list = mDataAdapter.getListData();
        Intent intent = new Intent(getContext(), WatermarkEditActivity.class);
        intent.putExtra("SHOW_PHOTO_SCALE", true);

        WatermarkEntity watermarkEntity = mCustomWatermark;
        if (null == watermarkEntity) {
            //空
            watermarkEntity = WatermarkEntity.getLocalEntity(getContext());
        }
        //更新最新定位时间
        String location = String.format("%s,%s,%s", String.valueOf(MainFrmtActivity.latitude), String.valueOf(MainFrmtActivity.longitude), String.valueOf(MainFrmtActivity.altitude));
        watermarkEntity.setSysLocation(location);
        watermarkEntity.setSysTime(DateUtils.getDateEN());

        if (list.size() >= 1) {
            watermarkEntity.setRemarkTitle1(list.get(0).getTitle());
        }
        if (list.size() >= 2) {
            watermarkEntity.setRemarkTitle2(list.get(1).getTitle());
        }
        if (list.size() >= 3) {
            watermarkEntity.setRemarkTitle3(list.get(2).getTitle());
        }
        LargeLocalDataSelectHelper.getInstance(Utils.getContext()).setWatermarkEntity(watermarkEntity);
        startActivityForResult(intent, 103);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        // Code 103 reloads the watermark from AppPreferences whatever the result code, so
        // cancelling the editor still replaces mCustomWatermark with the stored value.
        if (requestCode == 103) {
            WatermarkEntity temp = AppPreferences.getImgWatermarkInfo();
            mCustomWatermark = temp;
        } else if (requestCode == 1009) {
            // Code 1009 takes the returned style whenever data is present, without checking the
            // result code.
            if (null != data) {
                AreaItemInfo areaItemInfo = data.getParcelableExtra("DATA");
                mAreaItemInfo = areaItemInfo;
            }
        } else if (requestCode == 1008 && resultCode == Activity.RESULT_OK) {
            if (null != data) {
                RemarkItemInfo remarkItemInfo = data.getParcelableExtra("DATA");
                // A pending insert wins over an edit and is reset after use. For example,
                // insertPosition 3 places the remark at index 3; otherwise editPosition replaces a
                // row, or the remark is appended when it is below 0.
                if (insertPosition >= 0) {
                    mDataAdapter.insertListItem(insertPosition, remarkItemInfo);
                    insertPosition = -1;
                } else {
                    if (editPosition < 0) {
                        mDataAdapter.updateListItem(remarkItemInfo);
                    } else {
                        mDataAdapter.updateListItem(editPosition, remarkItemInfo);
                    }
                }
            }
        }
    }

    /**
     * Clearing both focus flags stops the keyboard from opening while the field keeps showing its
     * text.
     */
    private void setEditTextCannotEdited(EditText editText) {
        editText.setFocusableInTouchMode(false);
        editText.setFocusable(false);
    }

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_team_publish_custom_mark;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }
}
