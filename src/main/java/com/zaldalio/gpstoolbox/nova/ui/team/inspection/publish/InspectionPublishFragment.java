/*
 * Runs a screen that either composes a new team inspection task or shows an existing one
 * read-only. onInitData decides the mode from the activity intent. An InspectionInfo under "DATA"
 * means view mode. Without one, the screen composes a new task: it creates an empty
 * RequestPublishInspect and uses the current team id. Team info is then loaded from the local
 * TeamDatabase for that group and the current user. In compose mode, the member and data pickers
 * report back through onActivityResult, which fills the request body. publish validates the body
 * and hands it to the view model. On success the screen shows a toast, sets RESULT_OK and
 * finishes.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.inspection.publish;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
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
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.RequestPublishInspect;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.team.SelectDataEntity;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelContentView;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.ui.MemberSetActivity;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.widget.TitleView;

import java.util.ArrayList;
import java.util.List;

/**
 * The first type argument is the request body that commitPageData sends, so success and error of
 * the publish call arrive in onShowSuccessView and onShowErrorView.
 */
public class InspectionPublishFragment extends PageFragment<RequestPublishInspect, Object, Object> {
    @BindView(R.id.et_remark)
    EditText etRemark;
    @BindView(R.id.lc_publisher)
    LabelContentView lcPublisher;
    @BindView(R.id.lc_team_name)
    LabelContentView lcTeamName;
    @BindView(R.id.lc_select_task)
    LabelContentView lcSelectTask;
    @BindView(R.id.lc_task_object)
    LabelContentView lcTaskObject;
    @BindView(R.id.tv_task_object_names)
    TextView tvTaskObjectNames;
    @BindView(R.id.title_view)
    TitleView titleView;

    /**
     * 提交
     */
    @BindView(R.id.tv_confirm)
    TextView tvConfirm;

    /**
     * 巡检任务名称
     */
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * 提示
     */
    @BindView(R.id.tv_tips)
    TextView tvTips;

    private TeamInfo mTeamInfo;

    /**
     * Holds the last list returned by the member picker; it is passed back to the picker under
     * "DATA" the next time it is opened.
     */
    ArrayList<MemberBody> mSelectedMemberList;

    /**
     * Created only in onInitData when no inspection was passed, so it stays null in view mode. The
     * code launches neither picker in that mode and hides the confirm button, so the methods that
     * write to it run only in compose mode.
     */
    private RequestPublishInspect publishInspectBody;

    private InspectionPublishVieModel mViewModel;

    /**
     * A non-null value is the view-mode flag. It is set from the intent and replaced when the
     * details request succeeds.
     */
    private InspectionInfo inspectInfo;

    @Override
    protected void onShowErrorView(String respMessage) {
        ToastUtils.showToast(respMessage);
    }

    @Override
    protected void onShowSuccessView(Resource<Object> respData) {
        ToastUtils.showToast(respData.getMessage());

        // RESULT_OK is set before finish so that the caller sees the publish as done.
        getLifecycleActivity().setResult(Activity.RESULT_OK);
        getLifecycleActivity().finish();
    }

    @Override
    public void onDependencyInject() {
        mViewModel = new ViewModelProvider(this).get(InspectionPublishVieModel.class);
    }

    @Override
    public void onObserve() {
        super.onObserve();
        // Only ERROR and SUCCESS are handled; they dismiss the loading view. Any other status is
        // ignored.
        mViewModel.inspectDetailsResponseDataLiveData.observe(this, new Observer<Resource<InspectionInfo>>() {
            @Override
            public void onChanged(Resource<InspectionInfo> respData) {
                switch (respData.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        ToastUtils.showToast(respData.getMessage());
                        break;
                    case SUCCESS:
                        dismissLoadingView();
                        // Storing the result also switches isViewInspectionDetails to true for
                        // later clicks.
                        inspectInfo = respData.getData();
                        updateInspectionDetailsView();
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    protected PageViewModel<RequestPublishInspect, Object, Object> getViewModel() {
        return mViewModel;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_team_publish_inspection;
    }

    private boolean isViewInspectionDetails() {
        return inspectInfo != null;
    }

    @Override
    public void onInitData() {
        super.onInitData();
        Intent intent = getLifecycleActivity().getIntent();
        // With no intent there is no mode to pick, so the screen closes at once.
        if (intent == null) {
            ToastUtils.showToast(R.string.data_exception);
            getLifecycleActivity().finish();
            return;
        }

        inspectInfo = intent.getParcelableExtra("DATA");

        // Picks the group to look up. With a passed inspection of group 7 it uses 7; otherwise it
        // uses the team currently selected in TeamManager.
        int groupId = 0;
        if (inspectInfo != null) {
            groupId = inspectInfo.getGroupId();
        } else {
            groupId = TeamManager.getInstance(getContext()).getCurTeamId();
            publishInspectBody = new RequestPublishInspect();
        }

        int uid = UserManager.getInstance(getContext()).getUserId();
        // May return null when the user has no local record for that group. onInitView, the member
        // click and publish each check for this.
        mTeamInfo = TeamDatabase.getInstance(getLifecycleActivity()).infoDao().selectById(groupId, uid);
    }

    @Override
    public void onInitView() {
        super.onInitView();

        // The screen stays open with empty labels; publish later refuses with the same toast.
        if (mTeamInfo == null) {
            ToastUtils.showToast(R.string.data_exception);
            return;
        }

        // Falls back to the numeric user id when the nickname is empty, so a user 42 with no
        // nickname shows "42".
        lcPublisher.setRightText(TextUtils.isEmpty(mTeamInfo.getNickname()) ? String.valueOf(mTeamInfo.getUserid())
                : mTeamInfo.getNickname());
        lcTeamName.setRightText(mTeamInfo.getName());

        if (isViewInspectionDetails()) {
            titleView.setTitleText(StringUtils.getString(R.string.inspect_detail));
            // INVISIBLE keeps the button's layout space but stops it from receiving clicks.
            tvConfirm.setVisibility(View.INVISIBLE);
            updateInspectionDetailsView();
        }
    }

    /**
     * Fills the form from inspectInfo and locks both text fields. It runs from onInitView and
     * again when fresh details arrive.
     */
    private void updateInspectionDetailsView() {
        etName.setText(inspectInfo.getName());
        setEditTextCannotEdited(etName);

        lcSelectTask.setRightText(StringUtils.getString(R.string.inspect_look_data));
        lcSelectTask.setRightTextColor(ColorUtils.getColor(R.color.text_blue_31));

        lcTaskObject.setRightText(StringUtils.getString(R.string.inspect_look_member));
        lcTaskObject.setRightTextColor(ColorUtils.getColor(R.color.text_gray_888));
        tvTaskObjectNames.setText(inspectInfo.getReceiveName());

        etRemark.setText(inspectInfo.getDesc());
        setEditTextCannotEdited(etRemark);
    }

    @OnClick({R.id.lc_select_task, R.id.lc_task_object, R.id.tv_confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lc_select_task:
                if (isViewInspectionDetails()) {
                    // In view mode this row opens the inspection's task page instead of the data
                    // picker.
                    CommonActivity.startPageByInspectionTask(getContext(), inspectInfo);
                    return;
                }
                // Request code 1005 is matched in onActivityResult. The chosen data is then read
                // from LargeServerDataSelectHelper, not from the result intent.
                CommonActivity.startPageByInspectionDataSelect(getLifecycleActivity(), 1005);
                break;
            case R.id.lc_task_object:
                // Members cannot be changed in view mode, nor picked without team info.
                if (isViewInspectionDetails() || mTeamInfo == null) {
                    return;
                }
                Intent intent = new Intent(getLifecycleActivity(), MemberSetActivity.class);
                intent.putExtra("teamid", mTeamInfo.getTeamid());
                intent.putExtra("IS_INSPECTION_SELECT_MEMBER", true);
                if (mSelectedMemberList != null) {
                    intent.putParcelableArrayListExtra("DATA", mSelectedMemberList);
                }
                // Request code 10001 is matched in onActivityResult, which reads the new member
                // list from the result under "DATA".
                getLifecycleActivity().startActivityForResult(intent, 10001);
                break;
            case R.id.tv_confirm:
                publish();
                break;
        }
    }

    /**
     * Checks run in order: team info, name, members, then data. The first failure shows a toast
     * and stops.
     * The remark may be empty. Name and remark are copied into the body before the later checks
     * run.
     */
    private void publish() {
        // Checks run in order: team info, name, members, then data; the first failure shows a
        // toast and stops.
        if (mTeamInfo == null) {
            showToast(R.string.data_exception);
            return;
        }
        String title = etName.getText().toString();
        // TextUtils.isEmpty tests only for null or zero length, so a name of only spaces passes.
        if (TextUtils.isEmpty(title)) {
            showToast(R.string.please_input_inspection_name);
            return;
        }
        // Name, remark and group id are written into the body before the member and data checks. A
        // rejected attempt therefore still leaves them set.
        publishInspectBody.setName(title);

        String content = etRemark.getText().toString();
        publishInspectBody.setDesc(content);

        publishInspectBody.setGroup_id(mTeamInfo.getTeamid());

        if (publishInspectBody.getUser_ids() == null || publishInspectBody.getUser_ids().size() == 0) {
            showToast(R.string.please_select_inspection_member);
            return;
        }

        if (publishInspectBody.getData() == null || publishInspectBody.getData().size() == 0) {
            showToast(R.string.please_select_inspection_data);
            return;
        }
        // The loading view is not dismissed here; it is left to the page callbacks that handle the
        // result.
        showLoadingView(StringUtils.getString(R.string.submit_ing));
        mViewModel.commitPageData(publishInspectBody);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        XLog.d(TAG, "onActivityResult requestCode = " + requestCode + " resultCode = " + resultCode + " data = " + data);
        // Cancelled pickers are ignored, so the earlier selection and body fields stay as they
        // were.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 10001:
                    // Assumes a result intent is present whenever the picker returns RESULT_OK.
                    mSelectedMemberList = data.getParcelableArrayListExtra("DATA");
                    updateTaskObjectView();
                    break;
                case 1005:
                    updateSelectTaskView();
                    break;
            }
        }
    }

    private void updateSelectTaskView() {
        // The picker stores its selection in this shared helper, which is read after the picker
        // returns.
        ArrayList<CloudDataEntity> selectedEntityList = LargeServerDataSelectHelper.getInstance(getContext()).getSelectedEntitys();
        Log.i("xxx", "--selectedEntityList-->" + (selectedEntityList == null ? 0 : selectedEntityList.size()));

        // An empty or null selection clears the label and sets the body's data to null, so publish
        // will ask for data again.
        if (selectedEntityList != null && selectedEntityList.size() > 0) {
            lcSelectTask.setRightText(StringUtils.getString(R.string.selected));

            List<SelectDataEntity> selectDataEntitys = new ArrayList<>();
            for (CloudDataEntity cloudDataEntity : selectedEntityList) {
                // Only folder, point, line and area entries are converted; other types are
                // skipped. A selection holding only other types yields an empty list, which
                // publish rejects.
                switch (cloudDataEntity.getType()) {
                    case CloudDataEntity.TYPE_FOLDER:
                        selectDataEntitys.add(SelectDataEntity.buildBodyToFolder(cloudDataEntity.getUuid()));

                        break;
                    case CloudDataEntity.TYPE_POINT:
                        selectDataEntitys.add(SelectDataEntity.buildBodyToPoint(cloudDataEntity.getUuid()));

                        break;
                    case CloudDataEntity.TYPE_LINE:
                        selectDataEntitys.add(SelectDataEntity.buildBodyToLine(cloudDataEntity.getUuid()));

                        break;
                    case CloudDataEntity.TYPE_AREA:
                        selectDataEntitys.add(SelectDataEntity.buildBodyToArea(cloudDataEntity.getUuid()));
                        break;

                }
            }
            publishInspectBody.setData(selectDataEntitys);
        } else {
            lcSelectTask.setRightText(null);
            publishInspectBody.setData(null);
        }
    }

    private void updateTaskObjectView() {
        // Clearing the members also clears the user ids, so publish will ask for members again.
        if (mSelectedMemberList == null || mSelectedMemberList.size() == 0) {
            lcTaskObject.setRightText(null);
            tvTaskObjectNames.setText(null);
            publishInspectBody.setUser_ids(null);
            return;
        }

        int memberSize = mSelectedMemberList.size();
        // Shows the count through the people_num format string, for example 3 for three members.
        lcTaskObject.setRightText(String.format(StringUtils.getString(R.string.people_num), mSelectedMemberList.size()));
        StringBuilder sb = new StringBuilder();
        MemberBody memberBody = null;
        int lastIndex = memberSize - 1;

        List<Integer> userIds = new ArrayList<>();
        // Joins nicknames with "、" and no separator after the last, so A, B, C gives "A、B、C". User
        // ids are collected in the same order.
        for (int i = 0; i <= lastIndex; i++) {
            memberBody = mSelectedMemberList.get(i);
            sb.append(memberBody.getGroup_nick_name());
            if (i != lastIndex) {
                sb.append("、");
            }
            userIds.add(memberBody.getUser_id());
        }
        tvTaskObjectNames.setText(sb.toString());
        publishInspectBody.setUser_ids(userIds);
    }

    /**
     * Turning off focus stops typing while the text stays visible.
     */
    private void setEditTextCannotEdited(EditText et) {
        et.setFocusableInTouchMode(false);
        et.setFocusable(false);
    }
}
