/*
 * Shows the current team's members and lets the user switch each member's data-edit permission on
 * the server. onCreate binds the views, and initView then creates the progress dialog and list
 * adapter. initView also routes each row's delete/add click to dataEditUpdate, and loadData fills
 * the adapter from the member-list request. Both network calls run on the RxJava io scheduler and
 * deliver results on the Android main thread, so the dialog and adapter are only touched on the UI
 * thread. On success the adapter row is updated; when the changed member is the signed-in user,
 * the cached current TeamInfo is also rewritten in TeamDatabase and TeamManager. dataUploadUpdate
 * follows the same request and update path but calls the data-upload endpoint and changes the
 * team's auto-sync flag.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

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
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MemberDataEditAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataEditSetReq;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

public class DataEditManageActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_member)
    ListView lvMember;

    /**
     * Progress/status dialog shared by all requests; it is created in initView, so it exists
     * before loadData or any row click uses it.
     */
    private ProgressMsgDialog msgDialog;
    /**
     * Holds the member rows; updateStatus changes a row by its user id string after a successful
     * server update.
     */
    private MemberDataEditAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_data_edit_manage);
        // Binding must follow setContentView so the ids resolve, and initView must follow binding
        // because it uses lvMember and tvTitle.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initView();
        // loadData runs after initView because its callbacks use msgDialog and adapter.
        loadData();
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_back) {
            finish();
        }
    }

    private void initView() {
        msgDialog = new ProgressMsgDialog(this);
        adapter = new MemberDataEditAdapter(this);
        lvMember.setAdapter(adapter);
        tvTitle.setText(R.string.data_edit);
        adapter.setDeleteOrAddClick(new MemberDataEditAdapter.DeleteOrAddClick() {
            @Override
            public void click(int position) {
                MemberBody item = (MemberBody) adapter.getItem(position);
                // An is_edit of 0 means the member currently lacks permission, so add is true and
                // status 1 is sent; a row with is_edit 1 gives add false and status 0, revoking
                // it.
                dataEditUpdate(item.getUser_id(), item.getIs_edit() == 0);
            }
        });
    }

    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));
        TeamIdReq bodyReq = new TeamIdReq();
        // The member list is requested with the caller's token and user id and the id of the team
        // TeamManager marks as current.
        bodyReq.setToken(UserManager.getInstance(getContext()).getUserToken());
        bodyReq.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        bodyReq.setUser_id(UserManager.getInstance(getContext()).getUserId());
        HttpServiceManager.getInstance().getGpsToolServer().getMemberList(bodyReq.buildHttpBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
            @Override
            public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                msgDialog.cancel();
                if (listBaseRespBody == null) {
                    Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                    return;
                }
                int code = listBaseRespBody.getCode();
                if (code == 200) {
                    List<MemberBody> data = listBaseRespBody.getData();
                    // A null or empty list leaves the adapter untouched, so whatever it already
                    // showed stays visible.
                    if (data != null && data.size() > 0) {
                        adapter.setDatas(data);
                    }
                } else {
                    // Any code other than 200 shows the server's own message as a toast.
                    Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only an unknown-host failure gets a toast; every other error just closes the
                // dialog with no message.
                if (throwable instanceof UnknownHostException) {
                    Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                }
                msgDialog.cancel();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * uid is the member whose permission changes, and add selects status 1 (grant) or 0 (revoke);
     * user_id is always the signed-in caller.
     */
    private void dataEditUpdate(int uid, boolean add){
        int userid = UserManager.getInstance(getContext()).getUserId();
        DataEditSetReq reqBody = new DataEditSetReq();
        reqBody.setUser_id(userid);
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBody.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        reqBody.setUid(String.valueOf(uid));
        reqBody.setStatus(add ? 1 : 0);
        HttpServiceManager.getInstance().getGpsToolServer().updateTeamDataEdit(reqBody.buildHttpBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                if (baseRespBody != null) {
                    int code = baseRespBody.getCode();
                    if (code == 200) {
                        adapter.updateStatus(String.valueOf(uid), add);
                        // When the caller changes their own permission, the local current team is
                        // updated, saved and re-set in TeamManager, so later reads of the current
                        // team see the new editable flag.
                        if (uid == userid) {
                            TeamInfo curTeam = TeamManager.getInstance(getContext()).getCurTeam();
                            curTeam.setEditable(add);
                            TeamDatabase.getInstance(getContext()).saveInfo(curTeam);
                            TeamManager.getInstance(getContext()).setCurrentTeam(curTeam);
                        }
                        msgDialog.cancel();
                    } else {
                        // A non-200 reply shows the server message in the dialog and closes it
                        // after 1500 ms, leaving the adapter row unchanged.
                        msgDialog.fail(baseRespBody.getMsg());
                        msgDialog.cancel(1500L);
                    }
                } else {
                    msgDialog.fail(getString(R.string.update_fail));
                    msgDialog.cancel(1500L);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getString(R.string.dialog_net_err));
                } else {
                    // Errors other than unknown host show the throwable's own message.
                    msgDialog.fail(throwable.getMessage());
                }
                msgDialog.cancel(1500L);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }

    /**
     * Same request fields as dataEditUpdate, sent to the upload endpoint; unlike dataEditUpdate it
     * opens the saving dialog itself before the request.
     */
    private void dataUploadUpdate(int uid, boolean add) {
        msgDialog.show(getString(R.string.dialog_saving));
        int userid = UserManager.getInstance(getContext()).getUserId();
        DataEditSetReq reqBody = new DataEditSetReq();
        reqBody.setUser_id(userid);
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBody.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        reqBody.setUid(String.valueOf(uid));
        reqBody.setStatus(add ? 1 : 0);
        HttpServiceManager.getInstance().getGpsToolServer().updateTeamDataUpload(reqBody.buildHttpBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                if (baseRespBody != null) {
                    int code = baseRespBody.getCode();
                    if (code == 200) {
                        adapter.updateStatus(String.valueOf(uid), add);
                        // Here the dialog is closed before the local team is updated, and the
                        // field changed for the signed-in user is autoSync rather than editable.
                        msgDialog.cancel();
                        if (uid == userid) {
                            TeamInfo curTeam = TeamManager.getInstance(getContext()).getCurTeam();
                            curTeam.setAutoSync(add);
                            TeamDatabase.getInstance(getContext()).saveInfo(curTeam);
                            TeamManager.getInstance(getContext()).setCurrentTeam(curTeam);
                        }
                    } else {
                        msgDialog.fail(baseRespBody.getMsg());
                        msgDialog.cancel(1500L);
                    }
                } else {
                    msgDialog.fail(getString(R.string.update_fail));
                    msgDialog.cancel(1500L);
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
                msgDialog.cancel(1500L);
            }
        }, new Action() {
            @Override
            public void run() throws Exception {

            }
        });
    }
}
