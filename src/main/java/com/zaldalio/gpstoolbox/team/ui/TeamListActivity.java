/*
 * Shows the signed-in user's teams as a pull-to-refresh list, along with a cloud storage usage bar
 * and membership expiry text. Each onResume calls initView, which either shows the login prompt
 * and stops, or builds a header with create, join, manual and feedback entries, draws the stored
 * rows through initData and then starts a server refresh. loadData fetches the team list on an IO
 * thread and writes it into TeamDatabase under the requesting user id. It then redraws from the
 * database on the main thread, so the list shows stored rows rather than the raw response. Create,
 * join and team screens started with request codes 101 to 103 trigger another refresh when they
 * return RESULT_OK.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.SampleReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.TeamListAdapter;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.zaldalio.gpstoolbox.team.beans.TeamInfoBody;
import com.zaldalio.gpstoolbox.team.beans.TeamListReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.zaldalio.gpstoolbox.view.ListDialog;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 团队列表页面
 *
 */
public class TeamListActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {

    /**
     * Outer pull-to-refresh container; onRefresh starts its spinner, and both the success and
     * error callbacks of loadData stop it.
     */
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Team list; its item click handler indexes adapter's data list directly with the reported
     * position.
     */
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    /**
     * Used and total size in gigabytes, filled only by loadCloudSize.
     */
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    /**
     * Usage bar set to a percentage from 1 to 100; above 90 it is given a separate drawable.
     */
    @BindView(R.id.pb_size)
    ProgressBar pbSize;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    /**
     * Capacity hint panel; initView hides it, loadCloudSize shows it only while TeamManager's
     * show-hint flag is set, and iv_close clears that flag.
     */
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;

    /**
     * A new header is inflated on every initView call and added above the team rows.
     */
    private View header;
    private LinearLayout llCreate, llJoin, llFeedback;
    // A RelativeLayout in header_team_list (HeaderTeamListBinding, TeamFragment); only its clicks are used.
    private View llManual;
    /**
     * Holds the TeamInfo rows; the list is bound to mLuRecyclerViewAdapter, which wraps it and
     * must be notified after each data change.
     */
    private TeamListAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    /**
     * Shown by initData when the current user has no stored teams.
     */
    @BindView(R.id.rl_team_explain)
    RelativeLayout rlTeamExplain;

    // 是否正在打开下一个界面
    private boolean isStart;
    /**
     * Membership validity text, set by loadCloudSize from the expiry time.
     */
    @BindView(R.id.tv_time)
    TextView tvTime;
    /**
     * Login prompt, shown instead of the list when no user is signed in.
     */
    @BindView(R.id.cl_no_login)
    ConstraintLayout clNoLogin;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;

    /**
     * The cloud size is loaded once per instance here, while the list is rebuilt on every resume.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires requestWindowFeature to be called before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_list);
        // Binds the @BindView fields and the @OnClick handler; every view access below depends on
        // this having run.
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        loadCloudSize();
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Rebuilding here means that returning from any other screen, including a login screen,
        // redraws the list and reloads it from the server.
        initView();
    }


    private void initView() {
        tvTitle.setText(R.string.team_title);
        // Signed-out users see only the login prompt: the list, hint and size panels are hidden
        // and no request is sent.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            clNoLogin.setVisibility(View.VISIBLE);
            srlRefresh.setVisibility(View.GONE);
            rlHint.setVisibility(View.GONE);
            llSize.setVisibility(View.GONE);
            return;
        }
        // The hint panel is hidden on each rebuild; only loadCloudSize can show it again.
        rlHint.setVisibility(View.GONE);
        clNoLogin.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_team_list, null);
        // The four entries are looked up in the freshly inflated header, not in the activity
        // layout.
        llCreate = header.findViewById(R.id.ll_create);
        llJoin = header.findViewById(R.id.ll_join);
        llManual = header.findViewById(R.id.ll_manual);
        llFeedback = header.findViewById(R.id.ll_feedback);

        // Puts the spinner's end position 48dp from the top.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(this, 48));
        srlRefresh.setColorSchemeResources(
                android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        // Pull gestures call onRefresh on this activity.
        srlRefresh.setOnRefreshListener(this);

        adapter = new TeamListAdapter(getContext());
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(TeamListActivity.this));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        lrvTeam.setHasFixedSize(true);
        // Paging is off; refreshComplete in loadData is the call that ends the list's refreshing
        // state.
        lrvTeam.setLoadMoreEnabled(false);
        mLuRecyclerViewAdapter.addHeaderView(header);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The chosen team is stored as TeamManager's current team before TeamMainActivity
                // opens, because that screen reads the team id from TeamManager rather than from
                // the teamid extra.
                TeamInfo item = adapter.getDataList().get(position);
                TeamManager.getInstance(getContext()).setCurrentTeam(item);
                Intent intent = new Intent(TeamListActivity.this, TeamMainActivity.class);
                intent.putExtra("teamid", item.getTeamid());
                startActivityForResult(intent, 103);
            }
        });

        llCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request codes 101, 102 and 103 are the ones onActivityResult turns into a
                // refresh.
                startActivityForResult(new Intent(TeamListActivity.this, CreateTeamActivity.class), 101);
            }
        });
        llJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivityForResult(new Intent(TeamListActivity.this, JoinTeamActivity.class), 102);
            }
        });
        // Opens the manual in WebViewActivity, passing the title and address through the TITLE and
        // URL extras.
        llManual.setOnClickListener(view -> {
            Intent intent = new Intent();
            intent.setClass(getContext(), WebViewActivity.class);
            intent.putExtra("TITLE", getString(R.string.manual_text));
            intent.putExtra("URL", "https://service.example/manual/2");
            startActivity(intent);
        });

        // Feedback only shows a notice dialog through showdialog.
        llFeedback.setOnClickListener(view -> {
            showdialog("功能开发中，如需反馈请加入QQ群：100000000");
        });

        // Stored rows are drawn first, so the list is filled while the server request is in
        // flight.
        initData();
        onRefresh();
    }

    /**
     * iv_close turns the hint off in TeamManager, so later loadCloudSize calls no longer show the
     * panel.
     */
    @OnClick({R.id.btn_back, R.id.tv_upgrade, R.id.iv_close, R.id.tv_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.iv_close:
                TeamManager.getInstance(getContext()).setShowHint(false);
                rlHint.setVisibility(View.GONE);
                break;
            case R.id.tv_upgrade:
                CommonActivity.startPageByTeamVip(getContext());
                break;
            case R.id.tv_go_login:
                CommonActivity.startPageByWXAndCodeLogin(getContext());
                break;
        }
    }

    @Override
    public void onRefresh() {
        // Both the swipe container and the list enter the refreshing state; loadData's callbacks
        // end them.
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        loadData();
    }

    // 加载列表
    private void loadData() {
        // userid is captured here and used in the callback, so the save or delete targets the user
        // who made the request.
        int userid = UserManager.getInstance(getContext()).getUserId();
        TeamListReq req = new TeamListReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(userid);
        req.setVersion(SystemUtils.getVersionCode(getContext()));
        // The request runs on the IO scheduler and its callbacks run on the main thread, where the
        // views can be changed.
        HttpServiceManager.getInstance().getGpsToolServer().getTeamList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<TeamInfoBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<TeamInfoBody>> listBaseRespBody) throws Exception {
                                   // The swipe spinner stops first, before any check on the
                                   // response.
                                   if (srlRefresh.isRefreshing()){
                                       srlRefresh.setRefreshing(false);
                                   }
                                   if (listBaseRespBody == null) {
                                       Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                                       return;
                                   }
                                   if (listBaseRespBody.getCode() == 200) {
                                       List<TeamInfoBody> list = listBaseRespBody.getData();
                                       // A non-empty list is saved for this user through saveTeam;
                                       // an empty or null list deletes all of the user's rows. For
                                       // example, three teams give refreshComplete(3), and none
                                       // gives refreshComplete(0).
                                       if (list != null && list.size() > 0) {
                                           TeamDatabase.getInstance(getContext()).saveTeam(list, userid);
                                           // 重置上拉加载的条件
                                           lrvTeam.refreshComplete(list.size());
                                       } else {
                                           TeamDatabase.getInstance(getContext()).infoDao().deleteByUser(userid);
                                           // 重置上拉加载的条件
                                           lrvTeam.refreshComplete(0);
                                       }
                                       // Redraws from the database in both cases, so an empty
                                       // result shows the explanation panel.
                                       initData();
                                   } else if (listBaseRespBody.getCode() == 401) {
                                       // Code 401 logs the user out, flags the login as expired
                                       // and posts LoginExprieEvent on the default EventBus.
                                       UserManager.getInstance(getContext()).logout();
                                       UserManager.getInstance(getContext()).setLoginExpire(true);
                                       EventBus.getDefault().post(new LoginExprieEvent());
                                   } else if (listBaseRespBody.getCode() == 201) {
                                       // Code 201 deletes the user's stored rows and shows a
                                       // dialog whose only button closes this screen.
                                       TeamDatabase.getInstance(getContext()).infoDao().deleteByUser(userid);
                                       showHint();
                                   } else {
                                       // Any other code shows the server's message.
                                       Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                                // On a network or stream error the user gets a toast, and both
                                // refreshing states are ended.
                                Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                                if (srlRefresh.isRefreshing()) {
                                    srlRefresh.setRefreshing(false);
                                }
                                // 重置上拉加载的条件
                                lrvTeam.refreshComplete(0);
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
    }

    /**
     * This reads only the current user's rows. An empty result shows the explanation panel, and
     * the adapter's existing data is cleared.
     */
    private void initData() {
        int userId = UserManager.getInstance(getContext()).getUserId();
        List<TeamInfo> list = TeamDatabase.getInstance(getContext())
                .infoDao()
                .selectAll(userId);
        if (null != list && list.size() > 0) {
            rlTeamExplain.setVisibility(View.GONE);
            // Both branches notify the wrapping LuRecyclerViewAdapter, since the list is bound to
            // it rather than to adapter.
            adapter.setDataList(list);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            rlTeamExplain.setVisibility(View.VISIBLE);
            adapter.clear();
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    // 获取云同步大小
    private void loadCloudSize() {
        // Called only from onCreate; signed-out users get no request.
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            return;
        }
        SampleReqBody req = new SampleReqBody();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        HttpServiceManager.getInstance().getGpsToolServer().getTeamCloudSize(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CloudSizeBody>>() {
                               @Override
                               public void accept(BaseRespBody<CloudSizeBody> body) throws Exception {
                                   // Null bodies, non-200 codes and errors leave the size and time
                                   // views unchanged.
                                   if (body != null) {
                                       if (200 == body.getCode()) {
                                           if (null != body.getData()) {
                                               CloudSizeBody info = body.getData();
                                               float usedSize = body.getData().getFile_size();
                                               float totalSize = body.getData().getTotal_size();
                                               // Used size is raised to at least 0.01, so a zero
                                               // value still shows a little usage.
                                               if(usedSize < 0.01F){
                                                   usedSize = 0.01F;
                                               }
                                               if (totalSize > 0) {
                                                   // The ratio is truncated to an int, then clamped to
                                                   // 1..100. For example, 0.5 used of 2.0 gives 25;
                                                   // 0.01 of 5 gives 0.2, which truncates to 0 and is
                                                   // raised to 1; 3 of 2 gives 150, capped at 100. A
                                                   // total of zero or less skips the bar, hint and size
                                                   // text.
                                                   int per = (int) ((usedSize / totalSize) * 100);
                                                   if (per > 100) {
                                                       per = 100;
                                                   }
                                                   if (per == 0) {
                                                       per = 1;
                                                   }
                                                   pbSize.setProgress(per);
                                                   if (per > 90){
                                                       // Once set above 90, the drawable is not reset
                                                       // within this instance.
                                                       pbSize.setProgressDrawable(getResources().getDrawable(R.drawable.pro_size_bg_90));
                                                   }

                                                   // totalSizeNew is the value shown in both the hint
                                                   // and size texts, while usedSize is shown as
                                                   // computed.
                                                   float totalSizeNew = StringTools.nroundF(totalSize, 2);
                                                   tvHint.setText(String.format(getString(R.string.team_capacity_hint_txt), totalSizeNew));

                                                   // For example, 0.5 used of 2.0 total reads
                                                   // "0.5/2.0G".
                                                   tvSize.setText(usedSize + "/" + totalSizeNew + "G");
                                                   llSize.setVisibility(View.VISIBLE);
                                                   if (TeamManager.getInstance(getContext()).isShowHint()) {
                                                       rlHint.setVisibility(View.VISIBLE);
                                                   }
                                               }

                                               // Runs even when the total is zero or less. An empty
                                               // string from getTeamTimeLimit stores an invalid
                                               // state; otherwise the state is stored as valid, and
                                               // the VIP or free template is filled with the date.
                                               String end = DateUtils.getTeamTimeLimit(body.getData().getExpire_at());
                                               if (TextUtils.isEmpty(end)) {
                                                   tvTime.setText(R.string.team_vip_val_n);
                                                   TeamManager.getInstance(getContext()).saveValidState(false);
                                               } else {
                                                   TeamManager.getInstance(getContext()).saveValidState(true);
                                                   if (info.isVip()) {
                                                       tvTime.setText(String.format(getString(R.string.team_vip_val), end));
                                                   } else {
                                                       tvTime.setText(String.format(getString(R.string.team_free_val), end));
                                                   }
                                               }
                                           } else {
                                               // A 200 response with no data hides the hint panel.
                                               rlHint.setVisibility(View.GONE);
                                           }
                                       }
                                   }
                               }
                           }
                        , new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        }, new Action() {
                            @Override
                            public void run() throws Exception {
                            }
                        }
                );
    }

    /**
     * Opens the given team and closes this list; isStart makes any repeat call a no-op, and
     * nothing here resets it.
     */
    private void startOne(TeamInfo info) {
        if (isStart) {
            return;
        }
        isStart = true;
        Intent intent_main = new Intent(this, TeamMainActivity.class);
        intent_main.putExtra("teamid", info.getTeamid());
        startActivity(intent_main);
        finish();
    }

    /**
     * Only RESULT_OK from create (101), join (102) or the team screen (103) reloads the list;
     * other results are ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != RESULT_OK) {
            return;
        }
        if (101 == requestCode || 102 == requestCode || 103 == requestCode) {
            onRefresh();
        }
    }

    /**
     * Non-cancelable dialog, shown for code 201, whose only button finishes this activity.
     */
    private void showHint() {
        final CustomDialog dialog = new CustomDialog(getContext());
        dialog.setTitle("测试结束");
        dialog.setMessage("团队测试已结束，请更新版本后使用团队功能！");
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.setOnYesListener(getString(R.string.confirm),
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                        dialog.dismiss();
                    }
                });
        dialog.show();
    }
    /**
     * Shows a one-button ListDialog with the given message, added to the fragment manager under
     * the tag "hint".
     */
    private void showdialog(String content) {

        ListDialog pvtypedialog = new ListDialog.Builder()
                .setTitle("提示")
                .setMessage(content)
                .setConfirmText(getString(R.string.confirm))
                .create();
        pvtypedialog.show(getSupportFragmentManager(), "hint");
    }
}
