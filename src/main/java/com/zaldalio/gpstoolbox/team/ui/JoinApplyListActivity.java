/*
 * Shows the pending join requests for one team and lets the viewer accept or refuse each one.
 * onCreate reads the team id from the launching intent, wires up the list and the back button,
 * then calls refresh. refresh loads the list over the network on an io thread and applies the
 * result on the main thread. Accept and refuse each send one request with that team id plus the
 * current user's id and token. On a 200 reply both reload the list, and accept also sets RESULT_OK
 * as the activity result; pull-to-refresh uses the same refresh path.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.adapter.JoinApplyAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.beans.AgreeJoinReq;
import com.zaldalio.gpstoolbox.team.beans.JoinApplyBody;
import com.zaldalio.gpstoolbox.team.beans.RefuseJoinReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

public class JoinApplyListActivity extends BaseActivity {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.lrv_team)
    LRecyclerView lrvTeam;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_top)
    TextView tvTop;
    /**
     * Holds the rows and is what click positions index into; after changing its data, change
     * notifications go through mLRecyclerViewAdapter, the wrapper actually attached to lrvTeam.
     */
    private JoinApplyAdapter adapter;
    /**
     * Only used by accept and refuse; list loading shows no dialog and relies on the
     * pull-to-refresh header instead.
     */
    private ProgressMsgDialog msgDialog;
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Group id of the team being managed, read once from the "teamid" extra (0 when the extra is
     * absent) and sent unchanged as group_id in every request.
     */
    private int teamid;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_join_apply);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        msgDialog = new ProgressMsgDialog(JoinApplyListActivity.this);
        // teamid must be set and initData must have built the adapter before refresh runs, because
        // loadData sends teamid and its callback writes into adapter and mLRecyclerViewAdapter.
        teamid = getIntent().getIntExtra("teamid", 0);
        initView();
        initData();
        refresh();
    }

    private void initView() {
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JoinApplyListActivity.this.finish();
            }
        });
    }

    private void initData() {
        tvTitle.setText(R.string.join_apply_title);
        lrvTeam.setLayoutManager(new LinearLayoutManager(JoinApplyListActivity.this));
        lrvTeam.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvTeam.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        adapter = new JoinApplyAdapter(JoinApplyListActivity.this);
        mLRecyclerViewAdapter = new LRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(JoinApplyListActivity.this));
        lrvTeam.setAdapter(mLRecyclerViewAdapter);
        lrvTeam.setHasFixedSize(true);
        lrvTeam.setLoadMoreEnabled(false);
        adapter.setItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // position is used directly as an index into the adapter's current list, so it
                // must match the list that was on screen when the row was clicked.
                JoinApplyBody applyBody = adapter.getDataList().get(position);
                // type 1 accepts the request, anything else refuses it
                if (1 == type) {
                    agreeJoin(applyBody.getUser_id(), position);
                } else {
                    deleteJoin(applyBody.getUser_id(), position);
                }
            }

            @Override
            public void onChildClick(int type, Object viewTag) {

            }
        });
        // Pulling the list down reloads it through the same path onCreate uses; load-more is
        // disabled above, so the whole list always arrives in one response.
        lrvTeam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    /**
     * Public entry point that simply delegates to loadData, so every reload takes the same request
     * and the same result handling.
     */
    public void refresh() {
        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        TeamIdReq reqBean = new TeamIdReq();
        reqBean.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBean.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBean.setGroup_id(teamid);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getJoinApplyList(reqBean.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<JoinApplyBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<JoinApplyBody>> respBody) throws Exception {
                        // Every branch below ends with refreshComplete so the pull-to-refresh
                        // header is closed whatever happens; only a non-empty 200 reply passes a
                        // non-zero count.
                        if (respBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            lrvTeam.refreshComplete(0);
                        } else {
                            if (respBody.getCode() == 200) {
                                List<JoinApplyBody> dataList = respBody.getData();
                                // A null or empty list clears the adapter and swaps tvTop for the
                                // empty hint; a list of 3 entries replaces the adapter data and
                                // calls refreshComplete(3).
                                if (dataList != null && dataList.size() > 0) {
                                    tvHint.setVisibility(View.GONE);
                                    tvTop.setVisibility(View.VISIBLE);
                                    adapter.setDataList(dataList);
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                    lrvTeam.refreshComplete(dataList.size());
                                } else {
                                    adapter.clear();
                                    mLRecyclerViewAdapter.notifyDataSetChanged();
                                    tvHint.setVisibility(View.VISIBLE);
                                    tvTop.setVisibility(View.GONE);
                                    lrvTeam.refreshComplete(0);
                                }
                            } else {
                                // On a non-200 code the server's message is shown and the list
                                // keeps whatever it showed before.
                                Toast.makeText(getContext(), respBody.getMsg(), Toast.LENGTH_SHORT).show();
                                lrvTeam.refreshComplete(0);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an unknown-host error produces a toast; any other error just closes
                        // the refresh header with no message.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                        lrvTeam.refreshComplete(0);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    @SuppressLint("CheckResult")
    private void agreeJoin(int userid, int position) {
        // The dialog opens before the request and is closed in every outcome: by cancel() on a
        // reply, or after fail on an error.
        msgDialog.show(getString(R.string.dialog_requesting));
        AgreeJoinReq req = new AgreeJoinReq();
        req.setGroup_id(teamid);
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // The applicant's id goes in invite_user_id, while user_id and token identify the team
        // member handling the request.
        req.setInvite_user_id(userid);
        HttpServiceManager.getInstance().getGpsToolServer()
                .agreeJoin(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> respBody) throws Exception {
                        msgDialog.cancel();
                        if (respBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        } else {
                            if (respBody.getCode() == 200) {
                                // The list is reloaded from the server instead of removing the row
                                // locally; the position argument is not used for that.
                                setResult(Activity.RESULT_OK);
                                refresh();
                            } else {
                                Toast.makeText(getContext(), respBody.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            // Errors other than unknown host show the throwable's own message in
                            // the dialog.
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

    @SuppressLint("CheckResult")
    private void deleteJoin(int userid, int position) {
        msgDialog.show(getString(R.string.dialog_requesting));
        RefuseJoinReq req = new RefuseJoinReq();
        req.setGroup_id(teamid);
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // The refuse request carries the applicant's id in uid, a different field from the
        // invite_user_id used when accepting.
        req.setUid(userid);
        HttpServiceManager.getInstance().getGpsToolServer()
                .refuseJoin(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> respBody) throws Exception {
                        msgDialog.cancel();
                        if (respBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        } else {
                            if (respBody.getCode() == 200) {
                                // Reloads the list just like refresh, but sets no activity result,
                                // so refusing alone leaves the result as it was.
                                loadData();
                            } else {
                                Toast.makeText(getContext(), respBody.getMsg(), Toast.LENGTH_SHORT).show();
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
                        msgDialog.cancel(1500L);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }
}
