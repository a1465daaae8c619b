/*
 * Shows the members of one team in a pull-to-refresh list and lets the user create accounts and
 * rename members through the server. onCreate reads the team id from the launching intent, sets up
 * the list in initData and starts the first load through onRefresh. loadData, createAccount and
 * editMemberInfo each send that team id with the user's token and user id, run on an IO thread and
 * handle the reply on the main thread. A successful create calls onRefresh to reload the list. A
 * successful rename only redraws the rows.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.TeamAccountAdapter;
import com.zaldalio.gpstoolbox.team.beans.CreateAccountReq;
import com.zaldalio.gpstoolbox.team.beans.EditMemberNameReq;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

/**
 * The activity is its own SwipeRefreshLayout listener, so a pull gesture, the first load and the
 * reload after a create all go through onRefresh.
 */
public class EditAccountActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_num)
    EditText etNum;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.tv_count)
    TextView tvCount;
    @BindView(R.id.btn_export)
    Button btnExport;
    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Shared by createAccount and editMemberInfo to show progress, then success or failure text.
     */
    private ProgressMsgDialog progressDialog;


    /**
     * Team id from the intent extra "teamid", 0 when the extra is absent; every request here sends
     * it as group_id.
     */
    private int teamid;

    /**
     * Wrapper around adapter that lrvTeam actually draws through, so data changes are announced on
     * it as well as on adapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private TeamAccountAdapter adapter;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_create_account);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        // Read before initData and onRefresh because loadData sends it in the very first request.
        teamid = getIntent().getIntExtra("teamid", 0);
        initData();
        onRefresh();
    }

    private void initData() {
        progressDialog = new ProgressMsgDialog(this);
        tvTitle.setText(R.string.edit_account_txt);

        // 顶部刷新设置
        srlRefresh.setProgressViewOffset(false, 0,
                DensityUtil.dip2px(this, 48));
        srlRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);

        // TeamAccountAdapter holds the member rows; it is wrapped before being set on lrvTeam, and
        // the divider builder needs the wrapper too.
        adapter = new TeamAccountAdapter(getContext());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(this));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        LuDividerDecoration divider = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
                .setHeight(0f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvTeam.setHasFixedSize(true);
        lrvTeam.addItemDecoration(divider);
        // Load-more is off: loadData sends no paging value and fetches the member list in one
        // request.
        lrvTeam.setLoadMoreEnabled(false);

        adapter.setItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // Only type 0 is handled. position indexes the adapter's current data list, so it
                // must match the rows on screen.
                if (type == 0) {
                    MemberBody body = adapter.getDataList().get(position);
                    editMemberInfo(body);
                }
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
    }

    @OnClick({R.id.btn_back, R.id.btn_create, R.id.btn_export})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.btn_create:
                createAccount();
                break;
            case R.id.btn_export:
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both spinners are turned on here. loadData's callbacks turn the swipe spinner off and
        // end lrvTeam's refresh with a row count.
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        TeamIdReq req = new TeamIdReq();
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // observeOn moves the reply to the main thread because both callbacks touch views and
        // toasts.
        HttpServiceManager.getInstance().getGpsToolServer().getMemberList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                        // The swipe spinner stops before the null check, so it stops whatever the
                        // reply is.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            List<MemberBody> data = listBaseRespBody.getData();
                            // A non-empty list replaces the adapter's rows, e.g. 5 members gives
                            // refreshComplete(5). Null or empty data leaves the current rows in
                            // place and reports 0.
                            if (data != null && data.size() > 0) {
                                adapter.setDataList(data);
                                lrvTeam.refreshComplete(data.size());
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                lrvTeam.refreshComplete(0);
                            }
                        } else {
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an unknown host shows a toast; every error still stops the spinner
                        // and ends the refresh with a count of 0.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        lrvTeam.refreshComplete(0);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    private void createAccount() {
        // The input is trimmed and parsed as an int. Empty text, non-digits such as "5a" or a
        // value past int range such as "3000000000" return before the dialog appears, so nothing
        // is sent. An input of " 12 " sends user_number 12.
        String numS = etNum.getText().toString().trim();
        if (TextUtils.isEmpty(numS)) {
            return;
        }
        int num = 0;
        try {
            num = Integer.parseInt(numS);
        } catch (NumberFormatException e) {
            return;
        }
        progressDialog.show(getString(R.string.dialog_requesting));
        CreateAccountReq req = new CreateAccountReq();
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setUser_number(num);
        HttpServiceManager.getInstance().getGpsToolServer().createAccount(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody == null) {
                            progressDialog.fail(getResources().getString(R.string.dialog_request_err));
                            progressDialog.cancel(1500);
                            return;
                        }
                        // On code 200 the dialog closes with no message and onRefresh reloads the
                        // list so the new accounts appear.
                        if (objectBaseRespBody.getCode() == 200) {
                            progressDialog.cancel();
                            onRefresh();
                        } else {
                            progressDialog.fail(objectBaseRespBody.getMsg());
                            progressDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException) {
                            progressDialog.fail(getResources().getString(R.string.dialog_net_err));
                        } else {
                            progressDialog.fail(throwable.getMessage());
                        }
                        progressDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    private void editMemberInfo(final MemberBody entity) {
        // The nickname is taken from the row's MemberBody as it stands. An empty one stops with a
        // toast before any dialog or request.
        if (TextUtils.isEmpty(entity.getGroup_nick_name())) {
            Toast.makeText(getContext(), R.string.nick_name_not_null, Toast.LENGTH_SHORT).show();
            return;
        }
        progressDialog.show(getString(R.string.dialog_requesting));
        EditMemberNameReq req = new EditMemberNameReq();
        req.setGroup_id(teamid);
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // edit_user_id names the member being renamed, while user_id is the signed-in user making
        // the change.
        req.setEdit_user_id(entity.getUser_id());
        req.setNick_name(entity.getGroup_nick_name());
        HttpServiceManager.getInstance().getGpsToolServer().editMemberName(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody == null) {
                            progressDialog.fail(getResources().getString(R.string.dialog_request_err));
                            progressDialog.cancel(1500);
                            return;
                        }
                        // Success keeps the in-memory rows as they are and only redraws both
                        // adapters; no reload is done. Both the success and failure branches close
                        // the dialog through the cancel(1500) call below.
                        if (objectBaseRespBody.getCode() == 200) {
                            progressDialog.success(getString(R.string.edit_success));
                            adapter.notifyDataSetChanged();
                            mLuRecyclerViewAdapter.notifyDataSetChanged();
                        } else {
                            progressDialog.fail(objectBaseRespBody.getMsg());
                        }
                        progressDialog.cancel(1500);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // An unknown host shows the network-error string; other errors show their
                        // own message before the dialog closes.
                        if (throwable instanceof UnknownHostException) {
                            progressDialog.fail(getResources().getString(R.string.dialog_net_err));
                        } else {
                            progressDialog.fail(throwable.getMessage());
                        }
                        progressDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }


    private class AccountCell {
        private String account;
        private String password;
        private String remark;

        public AccountCell(String account, String password, String remark) {
            this.account = account;
            this.password = password;
            this.remark = remark;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getAccount() {
            return account;
        }

        public void setAccount(String account) {
            this.account = account;
        }

        public String getPassword() {
            return password;
        }

        public void setPassword(String password) {
            this.password = password;
        }
    }
}
