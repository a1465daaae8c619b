/*
 * Lets the user rename a team. onCreate reads the team ID and the current name from the launching
 * Intent, and the save button sends the trimmed new name to the server with the stored team
 * record, user ID and token. The request runs on an IO thread and its reply is handled on the main
 * thread. Only a response code of 200 writes the name to the local team database, makes that
 * record the current team, returns RESULT_OK and closes the screen. A null body, any other code or
 * a network error shows a failure that closes after 1500 ms and leaves the screen open for another
 * try.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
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
import com.zaldalio.gpstoolbox.team.beans.TeamSetReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class TeamNameEditActivity extends BaseActivity {

    @BindView(R.id.btn_back) Button btnBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView btnRight;
    @BindView(R.id.et_name) EditText etName;
    private ProgressMsgDialog msgDialog;
    /**
     * Comes from the "teamid" extra and is 0 when the extra is missing.
     */
    private int teamid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_name);
        // Binding must follow setContentView so that the annotated views exist to be found.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);

        teamid = getIntent().getIntExtra("teamid", 0);
        msgDialog = new ProgressMsgDialog(this);
        tvTitle.setText(R.string.team_name);
        btnRight.setVisibility(View.VISIBLE);
        btnRight.setText(R.string.save);
        String name = getIntent().getStringExtra("name");
        etName.setText(name);
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        // The back and save buttons share this handler and are told apart by view ID.
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                save();
                break;
        }
    }

    //save teamname
    private void save() {
        // Trimming makes a whitespace-only entry such as "   " empty, so it is rejected below with
        // a toast and no request is sent.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(TeamNameEditActivity.this, R.string.team_name_not_null, Toast.LENGTH_SHORT).show();
            return;
        }

        // The dialog stays up until one of the callbacks below closes it.
        msgDialog.show(getString(R.string.dialog_requesting));
        final int userid = UserManager.getInstance(this.getContext()).getUserId();
        // The locally stored record for this team and user is attached to the request, and the new
        // group name is then set on it.
        TeamInfo info = TeamDatabase.getInstance(this.getContext()).infoDao().selectById(teamid, userid);

        TeamSetReq teamSetReq = new TeamSetReq();
        teamSetReq.setTeamInfo(info);
        teamSetReq.setUser_id(userid);
        teamSetReq.setToken(UserManager.getInstance(this.getContext()).getUserToken());
        teamSetReq.setGroup_name(name);

        // The request runs on an IO thread and the callbacks run on the main thread, so they can
        // update the dialog and finish the activity.
        HttpServiceManager.getInstance().getGpsToolServer().editTeamInfo(teamSetReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody == null) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }

                        //请求成功
                        if (objectBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            // On success the record is read again by the same team and user IDs,
                            // and only its name is changed before it is saved back.
                            TeamInfo info = TeamDatabase.getInstance(TeamNameEditActivity.this.getContext()).infoDao().selectById(teamid, userid);
                            info.setName(name);
                            TeamDatabase.getInstance(TeamNameEditActivity.this.getContext()).saveInfo(info);
                            // The updated record becomes the current team, so later reads through
                            // TeamManager see the new name.
                            TeamManager.getInstance(TeamNameEditActivity.this.getContext()).setCurrentTeam(info);
                            // The caller receives RESULT_OK with no data Intent.
                            TeamNameEditActivity.this.getActivity().setResult(RESULT_OK);
                            TeamNameEditActivity.this.getActivity().finish();
                        } else {
                            msgDialog.fail(objectBaseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }

                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //处理异常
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
