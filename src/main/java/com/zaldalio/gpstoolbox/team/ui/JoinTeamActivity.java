/*
 * Lets the user look up a team by its numeric id and then ask to join it. The flow is search, then
 * join. search parses the typed number into teamid and asks the server for that team; on success
 * showInfo fills in the team card and reveals the join button. join sends teamid with the user's
 * id and token and an optional name. Clearing the number field, by typing or by the delete icon,
 * hides the card and join button again, and a 200 reply to join shows the completion panel, whose
 * close button ends the activity.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.beans.JoinTeamReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamInfoBody;
import com.makeramen.roundedimageview.RoundedImageView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;

public class JoinTeamActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.tv_search)
    TextView tvSearch;
    @BindView(R.id.et_number)
    EditText etNumber;
    @BindView(R.id.iv_delete)
    ImageView ivDelete;
    @BindView(R.id.btn_join)
    TextView btnJoin;
    @BindView(R.id.tv_icon)
    TextView tvIcon;
    @BindView(R.id.iv_avatar)
    RoundedImageView ivAvatar;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.cl_info)
    ConstraintLayout clInfo;
    @BindView(R.id.cl_search)
    ConstraintLayout clSearch;
    @BindView(R.id.iv_close_view)
    ImageView ivCloseView;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.cl_complete)
    ConstraintLayout clComplete;
    @BindView(R.id.tv_close)
    TextView tvClose;
    /**
     * Created in initData and shared by search and join; each request shows it first, then closes
     * it with cancel() on success or with fail and cancel(1500L) otherwise.
     */
    private ProgressMsgDialog msgDialog;
    /**
     * 0 until the first search; search stores the parsed input here, then showInfo replaces it
     * with the id the server returns, and join sends whatever value it holds.
     */
    private int teamid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_join_team);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initData();
    }

    private void initData() {
        tvTitle.setText(R.string.join_title);
        msgDialog = new ProgressMsgDialog(JoinTeamActivity.this);
        // Only the empty case is handled, so editing the number to another non-empty value leaves
        // the previous result and join button visible until a new search.
        etNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // clearing the number resets the search result
                if (TextUtils.isEmpty(s)) {
                    btnJoin.setVisibility(View.GONE);
                    clInfo.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    tvSearch.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * tv_close (on the completion panel) and btn_back both just finish the activity.
     */
    @OnClick({R.id.tv_close, R.id.btn_back, R.id.btn_join, R.id.iv_delete, R.id.tv_search})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_close:
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_join:
                join();
                break;
            case R.id.iv_delete:
                clInfo.setVisibility(View.GONE);
                btnJoin.setVisibility(View.GONE);
                // Setting empty text also triggers afterTextChanged with an empty value, which
                // repeats the same visibility changes made here.
                etNumber.setText("");
                ivDelete.setVisibility(View.GONE);
                tvSearch.setVisibility(View.VISIBLE);
                break;
            case R.id.tv_search:
                search();
                break;
        }
    }

    @SuppressLint("CheckResult")
    private void search() {
        // Surrounding spaces are dropped, so " 123 " is searched as 123; an empty field returns
        // without a request or a message.
        String number = etNumber.getText().toString().trim();
        if (TextUtils.isEmpty(number)) {
            return;
        }
        // Non-numeric input such as "12a", or a value beyond int range such as "9999999999",
        // throws NumberFormatException and shows the id error toast instead of sending a request.
        try {
            teamid = Integer.parseInt(number);
        } catch (NumberFormatException e) {
            Toast.makeText(getContext(), R.string.toast_teamid_err, Toast.LENGTH_SHORT).show();
            return;
        }
        msgDialog.show(getResources().getString(R.string.dialog_requesting));
        TeamIdReq reqBean = new TeamIdReq();
        reqBean.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBean.setGroup_id(teamid);
        reqBean.setToken(UserManager.getInstance(getContext()).getUserToken());

        HttpServiceManager.getInstance().getGpsToolServer()
                .searchTeamInfo(reqBean.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamInfoBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamInfoBody> respBody) throws Exception {
                        // A null body or a non-200 code shows the error text in the dialog itself
                        // instead of a toast, and the card stays as it was.
                        if (respBody == null) {
                            msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500L);
                        } else {
                            if (respBody.getCode() == 200) {
                                msgDialog.cancel();
                                // The dialog closes before showInfo, which returns without
                                // changing any view if the reply carries no data.
                                showInfo(respBody.getData());
                            } else {
                                msgDialog.fail(respBody.getMsg());
                                msgDialog.cancel(1500L);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Other error types get no message here; the dialog is only closed.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getResources().getString(R.string.dialog_net_err));
                        }
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void join() {
        msgDialog.show(getResources().getString(R.string.dialog_requesting));
        // The name is not trimmed; an empty field leaves name unset in the request, while a field
        // of only spaces is still sent.
        String info = etName.getText().toString();
        JoinTeamReq reqBean = new JoinTeamReq();
        reqBean.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBean.setGroup_id(teamid);
        reqBean.setToken(UserManager.getInstance(getContext()).getUserToken());
        if (!TextUtils.isEmpty(info)) {
            reqBean.setName(info);
        }
        HttpServiceManager.getInstance().getGpsToolServer()
                .joinTeam(reqBean.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> respBody) throws Exception {
                        if (respBody == null) {
                            msgDialog.fail(getResources().getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500L);
                        } else {
                            if (respBody.getCode() == 200) {
                                msgDialog.cancel();
                                // Success shows the completion panel, which offers tv_close to
                                // leave the screen.
                                clComplete.setVisibility(View.VISIBLE);
                            } else {
                                msgDialog.fail(respBody.getMsg());
                                msgDialog.cancel(1500L);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getResources().getString(R.string.dialog_net_err));
                        }
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    private void showInfo(TeamInfoBody teamInfo) {
        if (teamInfo == null) {
            return;
        }
        clInfo.setVisibility(View.VISIBLE);
        btnJoin.setVisibility(View.VISIBLE);
        tvName.setText(teamInfo.getGroup_name());
        // team_num_s is a format string filled with the numeric team id from the response.
        tvNumber.setText(String.format(getString(R.string.team_num_s), teamInfo.getId()));
        // The id returned by the server, not the parsed input, is what join will send.
        teamid = teamInfo.getId();
        tvSearch.setVisibility(View.GONE);
        ivDelete.setVisibility(View.VISIBLE);
        // the icon shows at most the first two characters of the team name
        if (teamInfo.getGroup_name().length() > 2) {
            // A name like "Alpha" shows "Al" in the icon, while "AB" or "A" is shown whole.
            tvIcon.setText(teamInfo.getGroup_name().substring(0, 2));
        } else {
            tvIcon.setText(teamInfo.getGroup_name());
        }
    }
}
