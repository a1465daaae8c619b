/*
 * Shows the current team's member list and lets the user turn automatic data upload on or off for
 * each member. On creation the activity binds its views and wires the adapter's tap callback. It
 * then asks the server for the member list, keeping a progress dialog up while it waits. Each tap
 * sends an update built from the stored token, the user id and the current team id. Only a success
 * response flips that row in the adapter, and if the tapped member is the signed-in user, the
 * cached current team is also updated and saved. Requests run on the RxJava io scheduler, and
 * their results come back on the Android main thread, where the shared dialog and adapter are
 * used.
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
import com.zaldalio.gpstoolbox.team.adapter.MemberSyncSetAdapter;
import com.zaldalio.gpstoolbox.team.beans.DataEditSetReq;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamSetReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

public class TeamAutoSyncSetActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lv_member)
    ListView lvMember;

    private ProgressMsgDialog msgDialog;
    private TeamInfo info;
    private MemberSyncSetAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView adds content,
        // so these two calls must keep this order.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_auto);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        // initData has to run before loadData, because loadData shows msgDialog and its callback
        // fills the adapter, and initData creates both.
        initData();
        loadData();
    }

    private void initData() {
        msgDialog = new ProgressMsgDialog(this);
        info = TeamManager.getInstance(getContext()).getCurTeam();
        tvTitle.setText(R.string.auto_upload);

        adapter = new MemberSyncSetAdapter(this);
        lvMember.setAdapter(adapter);

        adapter.setDeleteOrAddClick(new MemberSyncSetAdapter.DeleteOrAddClick() {

            @Override
            public void click(int posotion) {
                MemberBody item = (MemberBody) adapter.getItem(posotion);
                // The tap acts as a toggle. A member whose is_auto_upload is 0 gives isAdd true,
                // so the request asks for status 1. Any other value gives isAdd false, which asks
                // for status 0.
                dataUploadUpdate(item.getUser_id(), item.getIs_auto_upload() == 0);
            }
        });
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
        }
    }

    private void loadData() {
        msgDialog.show(getString(R.string.dialog_requesting));

        TeamIdReq teamIdReq = new TeamIdReq();
        teamIdReq.setToken(UserManager.getInstance(getContext()).getUserToken());
        teamIdReq.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        teamIdReq.setUser_id(UserManager.getInstance(getContext()).getUserId());

        // The request is built on the calling thread, subscribed on the io scheduler, and observed
        // on the main thread, so the callbacks below can touch views directly.
        HttpServiceManager.getInstance().getGpsToolServer().getMemberList(teamIdReq.buildHttpBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
            @Override
            public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                // The dialog is closed before the result is examined, so it goes away whether the
                // body is null, an error code or a success.
                msgDialog.cancel();
                if (listBaseRespBody == null) {
                    Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                } else {
                    if (listBaseRespBody.getCode() == 200) {
                        List<MemberBody> data = listBaseRespBody.getData();
                        // A null or empty member list leaves the adapter unchanged, so rows that
                        // are already shown are not cleared.
                        if (data != null && data.size() > 0) {
                            adapter.setDatas(data);
                        }
                    } else {
                        Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                // Only a failure to resolve the host shows a toast. Any other error just closes
                // the dialog, with no message.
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
     * Sends the new auto-upload status for member uid in the current team. Local state changes
     * only after the server replies with code 200. Other codes, a null body or an error show the
     * failure in msgDialog, which is then closed after 1500 ms.
     */
    private void dataUploadUpdate(final int uid, final boolean isAdd) {
        final int userid = UserManager.getInstance(getContext()).getUserId();
        DataEditSetReq req = new DataEditSetReq();
        req.setUser_id(userid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        // The uid is sent as a string, and the same string form is used as the key when the
        // adapter row is updated on success.
        req.setUid(String.valueOf(uid));
        req.setStatus(isAdd ? 1 : 0);

        HttpServiceManager.getInstance().getGpsToolServer().updateTeamDataUpload(req.buildHttpBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> baseRespBody) throws Exception {

                if (baseRespBody != null) {
                    if (baseRespBody.getCode() == 200) {
                        // The row's status changes only after the server accepts it, so a failed
                        // request leaves the list showing the old setting.
                        adapter.updateStatus(String.valueOf(uid), isAdd);
                        // When the toggled member is the signed-in user, the current team's own
                        // auto-sync flag has to follow. It is written to TeamDatabase and then
                        // handed back to TeamManager as the current team.
                        if (uid == userid) {
                            TeamInfo curTeam = TeamManager.getInstance(getContext()).getCurTeam();
                            curTeam.setAutoSync(isAdd);
                            TeamDatabase.getInstance(getContext()).saveInfo(curTeam);
                            TeamManager.getInstance(getContext()).setCurrentTeam(curTeam);
                        }
                    } else {
                        // A non-200 reply shows the server's message as a failure, then the dialog
                        // closes after 1500 ms.
                        msgDialog.fail(baseRespBody.getMsg());
                        msgDialog.cancel(1500);
                    }
                } else {
                    msgDialog.fail(getString(R.string.update_fail));
                    msgDialog.cancel(1500);
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                if (throwable instanceof UnknownHostException) {
                    msgDialog.fail(getString(R.string.dialog_net_err));
                } else {
                    // Any error other than an unknown host shows the throwable's own message.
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

    private void saveSetting(final int type) {
        msgDialog.show(getString(R.string.dialog_requesting));

        TeamSetReq req = new TeamSetReq();
        info.setAutoSync(type == 1 ? true : false);
        req.setTeamInfo(info);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());

        HttpServiceManager.getInstance().getGpsToolServer().editTeamInfo(req.buildHttpBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>() {
            @Override
            public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                if (objectBaseRespBody == null) {
                    msgDialog.fail(getString(R.string.dialog_request_err));
                    msgDialog.cancel(1500);
                } else {
                    if (objectBaseRespBody.getCode() == 200) {

                        msgDialog.cancel();
                        TeamDatabase.getInstance(getContext()).saveInfo(info);
                    } else {
                        msgDialog.fail(objectBaseRespBody.getMsg());
                        msgDialog.cancel(1500);
                    }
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
}
