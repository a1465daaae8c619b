/*
 * Shows the signed-in user's team list, a cloud-storage usage bar and membership hints, and routes
 * taps to team creation, joining, team details, a manual page, customer service and login. Each
 * resume rebuilds the list header and adapters and, when signed in, redraws from the local team
 * database, then reloads the list and storage size from the server. A successful team-list
 * response is written into the TeamDatabase and the list is then redrawn from that database
 * through initData. Activities started for results 101, 102 and 103 trigger a new refresh when
 * they return RESULT_OK, and the isStart flag shared by both network callbacks lets only one hint
 * dialog appear per fragment instance.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.WebViewActivity;
import com.zaldalio.gpstoolbox.newest.event.ChangeTipsStatusEvent;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.SystemUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.TeamListAdapter;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.zaldalio.gpstoolbox.team.beans.TeamInfoBody;
import com.zaldalio.gpstoolbox.team.beans.TeamListReq;
import com.zaldalio.gpstoolbox.team.ui.CreateTeamActivity;
import com.zaldalio.gpstoolbox.team.ui.JoinTeamActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamMainActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 组队
 */
public class TeamFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {
    /**
     * Views in this block are injected by ButterKnife.bind in onCreateView, so they are null
     * before that call.
     */
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_upgrade)
    TextView tvUpgrade;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_size)
    LinearLayout llSize;
    @BindView(R.id.pb_size)
    ProgressBar pbSize;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.rl_hint)
    RelativeLayout rlHint;
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.tv_recommend)
    TextView tvRecommend;
    @BindView(R.id.rl_team_explain)
    RelativeLayout rlTeamExplain;
    @BindView(R.id.cl_no_login)
    ConstraintLayout clNoLogin;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    /**
     * Header views are not bound by ButterKnife; initView looks them up in a freshly inflated
     * header on each resume.
     */
    LinearLayout llCreate;
    LinearLayout llJoin;
    RelativeLayout llManual;
    LinearLayout llFeedback;
    /**
     * New-manual badge in the header, shown only while the stored team-manual tip flag is true.
     */
    private TextView tvTips;
    private ShareHelper shareHelper;
    /**
     * Child-fragment dialog helper used for the share chooser, the pay dialog and the tips dialog.
     */
    private DialogHelper mDialog;
    /**
     * Wraps adapter so a header view can sit above the team rows; both are recreated on each
     * initView.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter = null;
    private TeamListAdapter adapter;
    private View header;
    /**
     * Set once a hint dialog has been shown; it is never cleared here, so showHint returns early
     * for the rest of this instance's life.
     */
    private boolean isStart;

    public static TeamFragment newInstance() {
        return new TeamFragment();
    }

    /**
     * Only inflates and binds; list setup and data loading wait for onResume so that they also
     * rerun when the fragment comes back into view.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View root = inflater.inflate(R.layout.fragment_team, container, false);
        ButterKnife.bind(this, root);
        LogUtils.i("xxx","-----TeamFragment onCreateView----");
        // Both helpers are created per view so their host activity and fragment manager match the
        // current view.
        shareHelper=new ShareHelper(getLifecycleActivity());
        mDialog=new DialogHelper(getChildFragmentManager());
        return root;
    }

    /**
     * initView runs on every resume, so returning from any child activity reloads the list and
     * storage size when signed in.
     */
    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    private void initView() {
        clNoLogin.setVisibility(View.GONE);
        srlRefresh.setVisibility(View.VISIBLE);
        // A new header is inflated each time; it is attached below once, to the new
        // LuRecyclerViewAdapter.
        header = LayoutInflater.from(getContext()).inflate(R.layout.header_team_list, null);
        llCreate = header.findViewById(R.id.ll_create);
        llJoin = header.findViewById(R.id.ll_join);
        llManual = header.findViewById(R.id.ll_manual);
        llFeedback = header.findViewById(R.id.ll_feedback);
        tvTips=header.findViewById(R.id.tv_tips_new);

        // Places the refresh spinner from 0 to 48dp so it shows below the top of the list.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(getContext(), 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
        adapter = new TeamListAdapter(getContext());

        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        lrvTeam.setHasFixedSize(true);
        // Load-more is turned off because the whole team list arrives in one request.
        lrvTeam.setLoadMoreEnabled(false);

        mLuRecyclerViewAdapter.addHeaderView(header);

        // Each listener begins with UIUtils.isDoubleClick so a fast second tap does not open a
        // second screen.
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // The click position is used directly as an index into adapter's data list, after
                // the team is stored as the current team in TeamManager.
                TeamInfo info = adapter.getDataList().get(position);
                TeamManager.getInstance(getContext()).setCurrentTeam(info);
                Intent intent = new Intent(getContext(), TeamMainActivity.class);
                intent.putExtra("teamid", info.getTeamid());
                // Request code 103; a RESULT_OK return reloads the list through onActivityResult.
                startActivityForResult(intent, 103);

            }
        });
        llCreate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Create, join and feedback all require sign-in and show a login toast instead of
                // acting.
                if(!UserManager.getInstance(getContext()).isSignIn()){
                    ToastUtils.showToast(R.string.login_to);
                    return;
                }

                // Request code 101 is refreshed on RESULT_OK like 102 and 103.
                startActivityForResult(new Intent(getContext(), CreateTeamActivity.class), 101);

            }
        });
        llJoin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if(!UserManager.getInstance(getContext()).isSignIn()){
                    ToastUtils.showToast(R.string.login_to);
                    return;
                }
                startActivityForResult(new Intent(getContext(), JoinTeamActivity.class), 102);
            }
        });
        llManual.setOnClickListener(v -> {
            if (UIUtils.isDoubleClick()) {
                return;
            }
            // Opening the manual clears the tip flag, so the badge hides on the next initView.
            AppPreferences.saveTeamManualTip(false);
            Intent intent = new Intent();
            intent.setClass(getContext(), WebViewActivity.class);
            intent.putExtra("TITLE", getString(R.string.manual_text));
            intent.putExtra("URL", "https://service.app.example/manual/2");
            intent.putExtra("FORWARD", true);
            startActivity(intent);
        });
        llFeedback.setOnClickListener(v -> {
            if (UIUtils.isDoubleClick()) {
                return;
            }
            if(!UserManager.getInstance(getContext()).isSignIn()){
                ToastUtils.showToast(R.string.login_to);
                return;
            }
            // Opens the customer-service chat through ShareHelper after the sign-in check above.
            shareHelper.openWxCustomerService("https://work.weixin.qq.com/kfid/YOUR_KF_ID");
        });
        // Signed in: draw cached teams first, then fetch fresh ones and the storage size; signed
        // out: pull-to-refresh is disabled and the login panel replaces the size bar.
        if(UserManager.getInstance(getContext()).isSignIn()) {
            srlRefresh.setEnabled(true);
            initData();
            onRefresh();
            loadCloudSize();
        }
        else{
            srlRefresh.setEnabled(false);
            llSize.setVisibility(View.GONE);
            clNoLogin.setVisibility(View.VISIBLE);
        }

        // Evaluated for both signed-in and signed-out users.
        if (AppPreferences.getShowTeamManualTip()) {
            tvTips.setVisibility(View.VISIBLE);
        }else{
            tvTips.setVisibility(View.GONE);
        }
    }
    
    /**
     * Handles the ButterKnife-bound buttons outside the list header, with the same double-tap
     * guard.
     */
    @OnClick({R.id.iv_close, R.id.tv_go_login, R.id.tv_recommend, R.id.tv_upgrade})
    public void onViewClicked(View view) {
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_close:
                // Stores the hint as dismissed in TeamManager; nothing in this fragment hides
                // rlHint directly.
                TeamManager.getInstance(getContext()).setShowHint(false);
                break;
            case R.id.tv_go_login:
                CommonActivity.startPageByWXAndCodeLogin(getContext());
                break;
            case R.id.tv_upgrade:
                CommonActivity.startPageByTeamVip(getContext());
                break;
            case R.id.tv_recommend:
                // The share chooser reports the picked row as position; 0, 1 and 2 pick the three
                // share targets, and any other value shares nothing.
                mDialog.showShareSelectDialog(new ResultListener<Boolean>() {
                    @Override
                    public void onCallback(int position, Boolean iswx) {
                        String title = StringUtils.getString(R.string.team_explain);
                        String content = StringUtils.getString(R.string.click_look);
                        if (position == 0) {
                            shareHelper.shareUrlToWeixinFriends("https://service.app.example/info", title, content);
                        } else if (1 == position) {
                            shareHelper.shareUrlToWeixinCircle("https://service.app.example/info", title, content);
                        } else if (2 == position) {
                            shareHelper.shareUrlToQQ("https://service.app.example/info", title, content,getLifecycleActivity());
                        }
                    }

                });
                break;
        }
    }

    /**
     * Called by the swipe gesture, by initView and after child activities return; it shows both
     * refresh indicators before the request starts.
     */
    @Override
    public void onRefresh() {
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        // user_id is captured here so the response is saved and deleted under the same user that
        // made the request.
        int user_id = UserManager.getInstance(getContext()).getUserId();
        TeamListReq req = new TeamListReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setUser_id(user_id);
        req.setVersion(SystemUtils.getVersionCode(getContext()));
        // The request runs on the io scheduler and its callbacks on the main thread; it is added
        // to disposables, which BaseFragment presumably clears.
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer()
                .getTeamList(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(listBaseRespBody -> {

                    // The spinner is stopped for every non-null response before the code is
                    // checked, so failures don't leave it spinning.
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }

                    // A null body only shows an error toast; lrvTeam's own refresh state is left
                    // as it is.
                    if (listBaseRespBody == null) {
                        Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT)
                                .show();
                        return;
                    }
                    if (listBaseRespBody.getCode() == 200) {
                        List<TeamInfoBody> body = listBaseRespBody.getData();
                        // A non-empty list replaces the cached teams and counts as refreshComplete
                        // with the list size.
                        if (body != null && body.size() > 0) {
                            TeamDatabase.getInstance(getContext()).saveTeam(body, user_id);
                            lrvTeam.refreshComplete(body.size());
                            // The badge is pending if any team has applyCount above 0 and
                            // group_rule other than 3; for example counts {0, 2} with rules {1, 3}
                            // give no pending, so hasNoPending stays true.
                            boolean hasNoPending=true;
                            for(TeamInfoBody infoBody:body){
                                if(infoBody.getApplyCount()>0&&infoBody.getGroup_rule()!=3) {
                                    hasNoPending = false;
                                    break;
                                }
                            }
                            // The result is posted on the EventBus so other screens can update
                            // their tip badge.
                            EventBus.getDefault().post(ChangeTipsStatusEvent.buildEventByTeam(hasNoPending));
                        } else {
                            // An empty or null list clears this user's cached teams, so initData
                            // then shows the explanation panel.
                            TeamDatabase.getInstance(getContext()).infoDao().deleteByUser(user_id);
                            lrvTeam.refreshComplete(0);
                        }
                        // The list is always redrawn from the database, not from the response, so
                        // the screen matches what was stored.
                        initData();
                    } else if (listBaseRespBody.getCode() == 401) {
                        // An expired session logs the user out, marks the expiry and posts
                        // LoginExprieEvent for other listeners.
                        UserManager.getInstance(getContext()).logout();
                        UserManager.getInstance(getContext()).setLoginExpire(true);
                        EventBus.getDefault().post(new LoginExprieEvent());
                    } else if (listBaseRespBody.getCode() == 201) {
                        // Code 201 clears the cached teams and asks for a membership purchase
                        // through the shared showHint guard.
                        TeamDatabase.getInstance(getContext()).infoDao().deleteByUser(user_id);
                        showHint(true, getString(R.string.go_pay_svip_msg));
                    } else {
                        // Any other code shows the server's message text as a toast.
                        Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT)
                                .show();
                    }
                }, throwable -> {
                    // On a network error both refresh indicators are stopped and the list is
                    // marked complete with zero rows.
                    ToastUtils.showToast(R.string.dialog_net_err);
                    if (srlRefresh.isRefreshing()) {
                        srlRefresh.setRefreshing(false);
                    }
                    lrvTeam.refreshComplete(0);
                }, () -> {

                }));
    }



    /**
     * Reads the cached teams for the current user synchronously on the calling thread and swaps
     * them into the adapter.
     */
    private void initData() {
        int user_id = UserManager.getInstance(getContext()).getUserId();
        List<TeamInfo> teams = TeamDatabase.getInstance(getContext()).infoDao().selectAll(user_id);
        // When no teams are cached the explanation panel is shown and the adapter list is emptied.
        if (teams != null && teams.size() > 0) {
            rlTeamExplain.setVisibility(View.GONE);
            adapter.setDataList(teams);
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        } else {
            rlTeamExplain.setVisibility(View.VISIBLE);
            adapter.setDataList(new ArrayList<>());
            mLuRecyclerViewAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Fills the usage bar, the membership expiry line and a possible hint from the server's
     * storage figures; errors are ignored without a message.
     */
    private void loadCloudSize() {

        // Signed-out users have no storage to show, and the caller already hides llSize in that
        // case.
        if(!UserManager.getInstance(getContext()).isSignIn()){
            return;
        }

        TeamListReq req = new TeamListReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setVersion(SystemUtils.getVersionCode(getContext()));
        HttpServiceManager.getInstance()
                .getGpsToolServer()
                .getTeamCloudSize(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(updataCloudBaseRespBody -> {
                    if (updataCloudBaseRespBody == null) {
                        return;
                    }
                    // Code 200 with data fills the views; code 5000 marks the team state invalid
                    // and shows the purchase hint; all other codes change nothing.
                    if (200 == updataCloudBaseRespBody.getCode()) {
                        if (updataCloudBaseRespBody.getData() != null) {
                            CloudSizeBody body = updataCloudBaseRespBody.getData();
                            float file_size = updataCloudBaseRespBody.getData().getFile_size();
                            float size = updataCloudBaseRespBody.getData().getTotal_size();
                            // Used space is raised to at least 0.01 so the bar and text never show
                            // zero usage.
                            if (file_size < 0.01F) {
                                file_size = 0.01f;
                            }
                            // With a total of 0 or less the percentage can't be computed, so the
                            // bar stays hidden and only the expiry and hint are handled.
                            if (size > 0F) {
                                // For example 9.5 of 10 gives 95, which is above 90 and switches
                                // to the warning drawable; 0.004 of 10 becomes 0.01/10, which
                                // truncates to 0 and is lifted to 1.
                                int percent = (int) ((file_size / size) * 100);
                                // The percentage is clamped to 1..100 so overuse fills the bar but
                                // doesn't overflow it.
                                if (percent > 100) {
                                    percent = 100;
                                }
                                if (percent == 0) {
                                    percent = 1;
                                }
                                pbSize.setProgress(percent);
                                if (percent > 90) {
                                    pbSize.setProgressDrawable(ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.pro_size_bg_90));
                                }
                                size = StringTools.nroundF(size, 2);
                                // Shows used over total in gigabytes, with the total first passed
                                // through StringTools.nroundF with 2, for example 0.01/10.0G.
                                tvSize.setText(file_size + "/" + (size) + "G");
                                llSize.setVisibility(View.VISIBLE);
                            }
                            // The expiry line shows only when a date string is present and the
                            // account is a member; otherwise it is hidden.
                            String expire_at = updataCloudBaseRespBody.getData().getExpire_at();
                            if (TextUtils.isEmpty(expire_at)) {
                                tvTime.setVisibility(View.GONE);
                            } else {
                                if (body.isVip()) {
                                    tvTime.setVisibility(View.VISIBLE);
                                    tvTime.setText(String.format(getString(R.string.team_vip_val), expire_at));
                                } else {
                                    tvTime.setVisibility(View.GONE);
                                }
                            }
                            // showHint skips empty messages and anything after the first dialog,
                            // so this call may show nothing.
                            showHint(body.isShowPayDialog(), body.getNumMsg());
                        }
                    } else if (updataCloudBaseRespBody.getCode() == 5000) {
                        // The stored invalid state is read through TeamManager elsewhere.
                        TeamManager.getInstance(getContext()).saveValidState(false);
                        showHint(true, getString(R.string.go_pay_svip_msg));
                    }

                }, throwable -> {

                }, () -> {

                });
    }

    /**
     * Only RESULT_OK from create (101), join (102) or team detail (103) reloads; cancelled results
     * and other codes leave the list as is.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getLifecycleActivity();
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 101:
                    case 102:
                    case 103:
                        onRefresh();
                        break;
                    default:
                        break;
                }
                break;
        }

    }

    /**
     * Shows at most one dialog per fragment instance, chosen by payDialog: a purchase dialog whose
     * button opens the membership page, or a plain tips dialog.
     */
    private void showHint(boolean payDialog,String content) {
        if (isStart) {
            return;
        }
        // An empty message returns before isStart is set, so a later call with text can still show
        // a dialog.
        if(TextUtils.isEmpty(content)){
            return;
        }
        // Set before the dialog is built, so a second callback arriving right after this one
        // returns early.
        isStart = true;
        if (payDialog) {
            mDialog.showOperationDialog(getString(R.string.dialog_pay_vip_title), content, getString(R.string.cancel),
                    null, getString(R.string.go_pay_svip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonActivity.startPageByTeamVip(getContext());
                        }

                    }, R.color.text_orange, true);
        } else {
            // Tips dialog with a generic title and the server-supplied content.
            mDialog.showTipsDialog(StringUtils.getString(R.string.hint_txt), content);
        }
    }

}
