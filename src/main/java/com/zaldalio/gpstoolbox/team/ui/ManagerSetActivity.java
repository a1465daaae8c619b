/*
 * Shows a team's members and lets the user grant or revoke manager status for each one. On
 * creation it reads the team id from the launching intent and loads the local team record for the
 * current user. Only when that record's grade is 1 does it build the adapter and fetch the member
 * list from the server; otherwise it hides the list and search bar and shows a hint. Tapping a row
 * sends an add or delete request, and a 200 reply updates that row in the adapter instead of
 * reloading the list. All three requests share one progress dialog, run on an IO thread and
 * deliver results on the main thread.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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
import com.zaldalio.gpstoolbox.team.beans.AddManagerReq;
import com.zaldalio.gpstoolbox.team.beans.DeleteManagerReq;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.view.PopWindowSearchInput;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.Arrays;
import java.util.List;

public class ManagerSetActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.lv_member)
    ListView lvMember;

    /**
     * Local team record for the current user; its grade gates the whole screen and its team id is
     * sent as group_id in every request.
     */
    private TeamInfo info;
    /**
     * Created only on the grade-1 path in initData, before loadData can call setDatas on it.
     */
    private ManageMemberAdapter adapter;
    /**
     * One dialog shared by loadData, addManager and deleteManager; it is created first in initView
     * so each request can show it.
     */
    private ProgressMsgDialog msgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature has to run before setContentView, or Android throws once content
        // has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_manager_set);
        // Binding must follow setContentView so the @BindView fields resolve before initView
        // touches them.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initView();
    }

    @OnClick({R.id.btn_back, 2131299327, R.id.rl_search, R.id.iv_close})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.rl_search:
                showSearch();
                break;
            case R.id.iv_close:
                // Clearing the search puts the default label back, hides the close icon and passes
                // null to the adapter to drop the filter.
                tvName.setText(R.string.search);
                ivClose.setVisibility(View.GONE);
                adapter.search(null);
                break;
        }
    }

    private void initView() {
        msgDialog = new ProgressMsgDialog(this);
        // Falls back to 0 when the caller supplied no "teamid" extra; the lookup below is also
        // keyed by the current user id.
        int teamId = getIntent().getIntExtra("teamid", 0);
        tvTitle.setText(R.string.manager_set);
        //获取队伍信息
        info = TeamDatabase.getInstance(getContext()).infoDao()
                .selectById(teamId, UserManager.getInstance(getContext()).getUserId());
        // only grade 1 may manage the team's managers
        if (1 == info.getGrade()) {
            // initData must run before loadData, because the load's success callback writes into
            // the adapter.
            initData();
            loadData();
        } else {
            // Non-grade-1 path: no adapter is created and no request is sent, only the hint stays
            // visible.
            lvMember.setVisibility(View.GONE);
            rlSearch.setVisibility(View.GONE);
            tvHint.setVisibility(View.VISIBLE);
        }
    }

    private void initData() {
        adapter = new ManageMemberAdapter(this);
        lvMember.setAdapter(adapter);
        adapter.showCbx();
        // Always 1 here, since initData is reached only when the grade equals 1.
        adapter.setGrade(info.getGrade());
        adapter.setOnItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, final int position) {
                // The click type is ignored; only the row's current group_rule decides between
                // removing and adding.
                final MemberBody body = (MemberBody) adapter.getItem(position);
                // group_rule 2 marks a member who is already a manager
                if (body.getGroup_rule() == 2) {
                    deleteManager(body);
                } else {
                    addManager(body.getUser_id());
                }
            }

            @Override
            public void onChildClick(int pos, Object data) {
            }
        });
    }

    /*
    * 添加管理员
    */
    @SuppressLint("CheckResult")
    private void addManager(final int uid) {
        msgDialog.show(getString(R.string.dialog_requesting));
        AddManagerReq req = new AddManagerReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(info.getTeamid());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // manage_ids is a string field; a single member is sent by converting the id, e.g. uid 42
        // becomes "42".
        req.setManage_ids(String.valueOf(uid));
        HttpServiceManager.getInstance().getGpsToolServer().addManager(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                        // A null body gets the generic request-error text, and the dialog is
                        // closed through a delayed cancel(1500) so the message stays readable.
                        if (null == baseRespBody) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }
                        if (200 == baseRespBody.getCode()) {
                            msgDialog.cancel();
                            // Updates only this user's row locally, passing 2, the same value the
                            // click handler tests for, so the list is not fetched again.
                            adapter.updateItem(Arrays.asList(uid), 2);
                        } else {
                            msgDialog.fail(baseRespBody.getMsg());
                            msgDialog.cancel(1500);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // UnknownHostException, raised when the host name cannot be resolved, gets
                        // the network-error string; any other failure shows its own message.
                        if (throwable instanceof UnknownHostException) {
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        } else {
                            msgDialog.fail(throwable.getMessage());
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    // Completion needs no handling; both outcomes are covered by the two consumers
                    // above.
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /*
    * 移除管理员
    */
    @SuppressLint("CheckResult")
    private void deleteManager(final MemberBody body) {
        msgDialog.show(getString(R.string.dialog_requesting));
        DeleteManagerReq req = new DeleteManagerReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(info.getTeamid());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // Identifies the target by the row's user id; the caller's own user id goes separately in
        // user_id.
        req.setManage_ids(String.valueOf(body.getUser_id()));
        HttpServiceManager.getInstance().getGpsToolServer().deleteManager(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                        if (null == baseRespBody) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }
                        if (200 == baseRespBody.getCode()) {
                            msgDialog.cancel();
                            // Passes 3, a value other than 2, so the click handler would treat the
                            // row as a non-manager.
                            adapter.updateItem(Arrays.asList(body.getUser_id()), 3);
                        } else {
                            msgDialog.fail(baseRespBody.getMsg());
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

    /*
    * 加载网络数据
    */
    @SuppressLint("CheckResult")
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
                    public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                        if (null == listBaseRespBody) {
                            msgDialog.fail(getString(R.string.dialog_request_err));
                            msgDialog.cancel(1500);
                            return;
                        }
                        if (200 == listBaseRespBody.getCode()) {
                            msgDialog.cancel();
                            List<MemberBody> list = listBaseRespBody.getData();
                            // On an empty or missing list the dialog is still closed, but the
                            // adapter is left untouched and keeps whatever rows it already had.
                            if (null == list || list.size() <= 0) {
                                return;
                            }
                            adapter.setDatas(list);
                        } else {
                            msgDialog.fail(listBaseRespBody.getMsg());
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

    /*
    * 搜索队员
    */
    private void showSearch() {
        final PopWindowSearchInput searchInput = new PopWindowSearchInput(this);
        searchInput.setPopupGravity(Gravity.TOP);
        // The input popup is shown at the top, with the keyboard opening automatically on its
        // et_search field.
        searchInput.setAdjustInputMethod(false);
        searchInput.setAutoShowInputMethod(R.id.et_search, true);
        searchInput.setOnSearchListener(new PopWindowSearchInput.OnSearchListener() {
            @Override
            public void onSearch(String inputText) {
                // Empty input changes nothing, so any filter already applied stays in effect.
                if (!TextUtils.isEmpty(inputText)) {
                    tvName.setText(inputText);
                    ivClose.setVisibility(View.VISIBLE);
                    adapter.search(inputText);
                }

                // The popup is dismissed whether or not a search was applied.
                searchInput.dismiss();
            }
        });
        searchInput.showPopupWindow();
    }
}
