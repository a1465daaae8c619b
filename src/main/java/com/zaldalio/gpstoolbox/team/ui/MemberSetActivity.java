/*
 * Shows a team's members, fetched from the server, in a list and lets the user act on a selection.
 * Intent flags pick one of four modes. The work-order and inspection modes return the selected
 * members, transfer mode returns one user id, and the default mode removes the selected members
 * after a confirmation dialog. onCreate binds the views, then initData reads the flags and the
 * locally stored team record and configures the adapter, and only then does loadData request the
 * member list, because that request needs the team record and progress dialog set up in initData.
 * Search, select-all and nickname editing all act on the shared adapter.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.adapter.ManageMemberAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.beans.DeleteMembersReq;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.zaldalio.gpstoolbox.view.PopWindowSearchInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

/**
 * Description:成员设置
 */
public class MemberSetActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_delete)
    TextView tvDelete;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.cb_member)
    CheckBox cbAll;
    @BindView(R.id.lv_member)
    ListView lvMember;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    /**
     * Holds the member rows and the selection state. Every mode reads its result from here, and
     * search, select-all, delete and rename all change it in place.
     */
    private ManageMemberAdapter adapter;

    /**
     * Team record loaded from the local database in initData. Both requests take the group id from
     * it, and the adapter takes its grade from it, so it must be set before loadData or
     * deleteMember run.
     */
    private TeamInfo info;
    /**
     * One dialog shared by the load and delete requests. It shows a spinner while a request runs,
     * then either closes at once on success or shows the error and closes after 1500 ms.
     */
    private ProgressMsgDialog msgDialog;   //网络提示绘话框
    /**
     * Mode flags read from the launching intent. If more than one is set, work order wins over
     * inspection, and inspection wins over transfer, following the if/else order used in initData
     * and onViewClicked.
     */
    boolean isWorkOrderSelectMember = false;
    boolean isInspectionSelectMember = false;
    boolean isTransferSelectMember = false; //是否是选择群主界面


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_manager_set);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initData();
        loadData();
    }


    /**
     * Reads the team id (default 0) and the three mode flags, then sets the title and
     * action-button text for the chosen mode. In transfer mode the select-all controls are hidden
     * and the adapter is switched to transfer selection. The default mode keeps the button's
     * layout text, which acts as the delete action.
     */
    private void initData() {
        adapter = new ManageMemberAdapter(this);
        Intent intent = getIntent();
        int teamid = intent.getIntExtra("teamid", 0);
        isWorkOrderSelectMember = intent.getBooleanExtra("IS_WORK_ORDER_SELECT_MEMBER", false);
        isInspectionSelectMember = intent.getBooleanExtra("IS_INSPECTION_SELECT_MEMBER", false);
        isTransferSelectMember = intent.getBooleanExtra("IS_TRANSFER_SELECT_MEMBER", false);
        msgDialog = new ProgressMsgDialog(this);
        if (isWorkOrderSelectMember) {
            tvTitle.setText(R.string.work_order_receiver);
            tvDelete.setText(R.string.confirm);
        } else if (isInspectionSelectMember) {
            tvTitle.setText(R.string.inspect_select_member);
            tvDelete.setText(R.string.confirm);
        } else if (isTransferSelectMember) {
            tvTitle.setText(R.string.team_transfer);
            tvDelete.setText(R.string.confirm);
            tvAll.setVisibility(View.GONE);
            cbAll.setVisibility(View.GONE);
            adapter.setTransferSelect(true);
        } else {
            tvTitle.setText(R.string.member_set);
        }
        // The bottom bar is made visible in every mode, not only in management mode.
        rlBottom.setVisibility(View.VISIBLE);
        // The team is looked up by both team id and the current user id, so the record, and the
        // grade passed to the adapter, belongs to this user's membership.
        info = TeamDatabase.getInstance(getContext()).infoDao().selectById(teamid, UserManager.getInstance(getContext()).getUserId());
        // Work-order and inspection picking share one adapter mode, so the two differ only in
        // title text.
        if (isWorkOrderSelectMember || isInspectionSelectMember) {
            adapter.setWorkOrderSelectMember(true);
        }

        lvMember.setAdapter(adapter);
        adapter.setGrade(info.getGrade());
        adapter.setOnItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                MemberBody item = (MemberBody) adapter.getItem(position);
                // Type 0 (selecting a person) is left to the adapter. Type 1 opens the nickname
                // editor with the member's current group nickname and user id, and
                // onActivityResult reads the reply.
                switch (type) {
                    case 0: //选择人
                        break;
                    case 1: //修改备注
                        Intent intent = new Intent(getContext(), TeamNicknameEditAcivity.class);
                        intent.putExtra("name", item.getGroup_nick_name());
                        intent.putExtra("uid", item.getUser_id());
                        startActivityForResult(intent, 1001);
                        break;
                }
            }

            @Override
            public void onChildClick(int type, Object object) {

            }
        });


    }


    @OnClick({R.id.btn_back, R.id.tv_delete, R.id.rl_search, R.id.tv_all, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_delete:
                // In selection modes the selected members go back under "DATA" with RESULT_OK,
                // even when the list is empty.
                if (isWorkOrderSelectMember || isInspectionSelectMember) {
                    //工单选择
                    ArrayList<MemberBody> selectedMemberList = adapter.getSelectedMemberList();
                    Intent intent = new Intent();
                    intent.putParcelableArrayListExtra("DATA", selectedMemberList);
                    setResult(RESULT_OK, intent);
                    finish();
                } else if (isTransferSelectMember) {//群主转让列表
                    // Only the first selected member is used. With nothing selected the screen
                    // closes without calling setResult, so the caller gets the default cancelled
                    // result.
                    if (adapter.getSelectedMemberList().size() > 0) {
                        MemberBody memberBody = adapter.getSelectedMemberList().get(0);
                        Intent intent = new Intent();
                        intent.putExtra("id", memberBody.getUser_id());
                        setResult(RESULT_OK, intent);
                    }
                    finish();
                } else { //删除
                    // The ids are captured as final so the dialog callback deletes exactly the
                    // selection made at the time of the click. With no selection, nothing happens.
                    final List<Integer> ids = adapter.getSelectedIds();
                    if (ids.size() > 0) {
                        ListDialog listDialog = ListDialog.newInstance("\u79fb\u9664\u6210\u5458",
                                "\u786e\u5b9a\u79fb\u9664\u6210\u5458\u6240\u9009\u6210\u5458\uff1f", true, true);
                        listDialog.show(getSupportFragmentManager(), "delete");
                        listDialog.setDialogClickListener(new ListDialog.OnDialogClick() {
                            @Override
                            public void status(boolean ok) {
                                if (ok) {
                                    deleteMember(ids);
                                }
                            }

                            @Override
                            public void clickItem(int position) {

                            }
                        });
                    }

                }

                break;
            case R.id.rl_search: //搜索
                showSearch();
                break;
            case R.id.tv_all: //选择全部
                // The checkbox is set from the state before the adapter call: checked when nothing
                // was selected, cleared otherwise. The adapter then decides which rows to select,
                // based on grade.
                if (adapter.getSelectedIds().size() == 0)
                    cbAll.setChecked(true);
                else
                    cbAll.setChecked(false);
                adapter.selectAllByGrade();
                break;
            case R.id.iv_close:
                // Clearing the search restores the placeholder label, hides the close icon and
                // passes null to the adapter to drop the filter.
                tvName.setText(R.string.search);
                ivClose.setVisibility(View.GONE);
                adapter.search(null);
                break;
        }
    }

    /**
     * Joins the ids into one comma-separated string, for example [5, 9, 12] gives "5,9,12", and
     * posts the delete request for this team as the current user. The rows are removed locally
     * only after the server answers with code 200.
     */
    private void deleteMember(final List<Integer> list) {
        //移除成员
        String ids = "";
        for (int id : list) {
            // The string is empty only before the first id, so the first id is written without a
            // leading comma.
            if (TextUtils.isEmpty(ids)) {
                ids = String.valueOf(id);
            } else {
                ids += "," + id;
            }
        }

        msgDialog.show(getString(R.string.dialog_requesting));
        DeleteMembersReq req = new DeleteMembersReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(info.getTeamid());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setDel_user_id(ids);


        // The request runs on the IO scheduler and its results come back on the main thread,
        // because the callbacks update the dialog and adapter.
        HttpServiceManager.getInstance().getGpsToolServer().deleteMembers(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> bodyBaseRespBody) throws Exception {
                        // A null body is treated as a failed request and shows the generic error
                        // text.
                        if (bodyBaseRespBody == null) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }
                        if (bodyBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            adapter.deleteById(list);
                        } else {
                            msgDialog.fail(bodyBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // A host-lookup failure gets the network-error text, and any other error
                        // shows the exception's own message.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    // The completion callback is empty, so all UI handling happens in the success
                    // and error callbacks.
                    @Override
                    public void run() throws Exception {
                    }
                });

    }


    /**
     * Fetches the member list for the team. On code 200 with a non-empty list it fills the
     * adapter. A null or empty list leaves the adapter unchanged, and only the dialog is closed.
     */
    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamIdReq req = new TeamIdReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(info.getTeamid());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());


        HttpServiceManager.getInstance().getGpsToolServer().getMemberList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberBody>> bodyBaseRespBody) throws Exception {
                        if (bodyBaseRespBody == null) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }
                        if (bodyBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            List<MemberBody> list = bodyBaseRespBody.getData();
                            if (list != null && list.size() > 0) {
                                adapter.setDatas(list);
                                // In picking modes the members the caller passed in under "DATA"
                                // are marked as selected again, so earlier choices survive
                                // reopening the screen. This has to run after setDatas so the rows
                                // exist.
                                if (isWorkOrderSelectMember || isInspectionSelectMember) {
                                    ArrayList<MemberBody> parcelableArrayListExtra = getIntent().getParcelableArrayListExtra("DATA");
                                    adapter.preSelectData(parcelableArrayListExtra);
                                }

                            }
                        } else {
                            msgDialog.fail(bodyBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });

    }

    /**
     * Opens a search popup at the top of the screen with the keyboard shown for its text field.
     * Non-empty input becomes the label, reveals the close icon and filters the adapter. Empty
     * input only closes the popup and keeps the current filter.
     */
    private void showSearch() {
        PopWindowSearchInput searchInput = new PopWindowSearchInput(this);
        searchInput.setPopupGravity(Gravity.TOP);
        searchInput.setAdjustInputMethod(false);
        searchInput.setAutoShowInputMethod(R.id.et_search, true);
        searchInput.setOnSearchListener(new PopWindowSearchInput.OnSearchListener() {
            @Override
            public void onSearch(String input) {
                if (!TextUtils.isEmpty(input)) {
                    tvName.setText(input);
                    ivClose.setVisibility(View.VISIBLE);
                    adapter.search(input);
                }
                searchInput.dismiss();
            }
        });
        searchInput.showPopupWindow();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            String name = data.getStringExtra("name");
            int uid = data.getIntExtra("uid", 0);
            adapter.updateName(uid, name);
        }
    }


}
