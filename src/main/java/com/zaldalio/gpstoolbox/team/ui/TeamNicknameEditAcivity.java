/*
 * Edits a nickname in the current team, in one of two modes chosen by the "uid" Intent extra. A
 * value of 0, or a missing extra, changes the signed-in user's own group nickname through save();
 * any other value is the member whose nickname editName() changes. The toolbar button and the
 * keyboard's Done action both branch on uid in the same way. Each mode rejects empty trimmed text,
 * shows a progress dialog, sends its request on an IO thread and handles the reply on the main
 * thread. A code of 200 updates local state and finishes with RESULT_OK; a null body, another code
 * or a network error shows a failure that closes after 1500 ms.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.zaldalio.gpstoolbox.team.beans.EditMemberNameReq;
import com.zaldalio.gpstoolbox.team.beans.NicknameReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class TeamNicknameEditAcivity extends BaseActivity {

    @BindView(R.id.btn_back) Button btnBack;
    @BindView(R.id.tv_title) TextView tvTitle;
    @BindView(R.id.tv_right) TextView tvRight;
    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.iv_cancel) ImageView ivCancel;

    private ProgressMsgDialog msgDialog;
    private int teamid;
    /**
     * 0 selects own-nickname mode, and any other value is the user ID of the member being renamed.
     */
    private int uid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_nickname);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);

        msgDialog = new ProgressMsgDialog(this);
        // The team is taken from TeamManager's current team and not from the Intent, so this
        // screen acts on whichever team is current.
        teamid = TeamManager.getInstance(this.getContext()).getCurTeamId();
        uid = getIntent().getIntExtra("uid", 0);
        tvTitle.setText(R.string.team_my_nickname);
        tvRight.setVisibility(View.VISIBLE);
        tvRight.setText(R.string.done_text);
        String name = getIntent().getStringExtra("name");
        etName.setText(name);
        // Single-line input with the Done IME action makes the keyboard's action key submit
        // instead of starting a new line, and the listener below catches it.
        etName.setInputType(EditorInfo.TYPE_CLASS_TEXT);
        etName.setSingleLine(true);
        etName.setImeOptions(EditorInfo.IME_ACTION_DONE);
        etName.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // It uses the same uid branch as the toolbar button; returning true consumes Done,
                // while any other action returns false and keeps the default handling.
                if (actionId == EditorInfo.IME_ACTION_DONE) {
                    if (uid == 0) {
                        save();
                    } else {
                        editName();
                    }
                    return true;
                }
                return false;
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_right, R.id.iv_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.tv_right:
                if (uid == 0) {
                    save();
                } else {
                    editName();
                }
                break;
            // Clears the field and hides the clear icon.
            case R.id.iv_cancel:
                etName.setText(null);
                ivCancel.setVisibility(View.GONE);
                break;
        }
    }

    //修改被人昵称
    private void editName() {
        // Whitespace-only input is rejected with nick_name_not_null, which is a different message
        // from the one save() uses.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(getContext(), R.string.nick_name_not_null, Toast.LENGTH_SHORT).show();
            return;
        }

        msgDialog.show(getString(R.string.dialog_requesting));
        final int userid = UserManager.getInstance(this.getContext()).getUserId();
        // The request names both the acting user (user_id and token) and the member being edited
        // (edit_user_id = uid).
        EditMemberNameReq nameReq = new EditMemberNameReq();
        nameReq.setGroup_id(teamid);
        nameReq.setToken(UserManager.getInstance(this.getContext()).getUserToken());
        nameReq.setUser_id(userid);
        nameReq.setEdit_user_id(uid);
        nameReq.setNick_name(name);

        HttpServiceManager.getInstance().getGpsToolServer().editMemberName(nameReq.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody == null) {
                            msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }

                        //请求成功
                        if (objectBaseRespBody.getCode() == 200) {
                            msgDialog.cancel();
                            // The local team record is keyed by the signed-in user's ID, so it is
                            // updated only when the edited member is that user; for example, if
                            // uid is 57 and userid is 12, the database is left unchanged.
                            if (uid == userid) {
                                TeamInfo info = TeamDatabase.getInstance(TeamNicknameEditAcivity.this.getContext()).infoDao().selectById(teamid, userid);
                                info.setNickname(name);
                                TeamDatabase.getInstance(TeamNicknameEditAcivity.this.getContext()).saveInfo(info);
                                TeamManager.getInstance(TeamNicknameEditAcivity.this.getContext()).setCurrentTeam(info);
                            }

                            // The result carries the new name and the edited uid so the caller can
                            // update that member's entry.
                            Intent intent = new Intent();
                            intent.putExtra("name", name);
                            intent.putExtra("uid", uid);
                            TeamNicknameEditAcivity.this.getActivity().setResult(RESULT_OK, intent);
                            TeamNicknameEditAcivity.this.getActivity().finish();
                        } else {
                            msgDialog.fail(objectBaseRespBody.getMsg());
                        }
                        // Unlike save(), this delayed close follows both branches, so on success
                        // it runs after the immediate cancel().
                        msgDialog.cancel(1500);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        //处理异常
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getResources().getString(R.string.dialog_net_err));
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

    //修改自己的昵称
    private void save() {
        // Own-nickname mode: whitespace-only input is rejected with team_nickname_not_null before
        // any request is made.
        final String name = etName.getText().toString().trim();
        if (TextUtils.isEmpty(name)) {
            Toast.makeText(TeamNicknameEditAcivity.this, R.string.team_nickname_not_null, Toast.LENGTH_SHORT).show();
            return;
        }

        msgDialog.show(getString(R.string.dialog_requesting));
        final int userid = UserManager.getInstance(this.getContext()).getUserId();

        // Unlike editName(), this request sends no edited-member ID, only the acting user, the
        // team and the new group nickname.
        NicknameReq nicknameReq = new NicknameReq();
        nicknameReq.setUser_id(userid);
        nicknameReq.setToken(UserManager.getInstance(this.getContext()).getUserToken());
        nicknameReq.setGroup_id(teamid);
        nicknameReq.setGroup_nick_name(name);

        HttpServiceManager.getInstance().getGpsToolServer().editNickname(nicknameReq.buildHttpBody())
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
                            // Here the stored record always belongs to the signed-in user, so it
                            // is updated on every successful reply.
                            TeamInfo info = TeamDatabase.getInstance(TeamNicknameEditAcivity.this.getContext()).infoDao().selectById(teamid, userid);
                            info.setNickname(name);
                            TeamDatabase.getInstance(TeamNicknameEditAcivity.this.getContext()).saveInfo(info);
                            TeamManager.getInstance(TeamNicknameEditAcivity.this.getContext()).setCurrentTeam(info);
                            // Only RESULT_OK is returned, without the name and uid extras that
                            // editName() adds.
                            TeamNicknameEditAcivity.this.getActivity().setResult(RESULT_OK);
                            TeamNicknameEditAcivity.this.getActivity().finish();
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
