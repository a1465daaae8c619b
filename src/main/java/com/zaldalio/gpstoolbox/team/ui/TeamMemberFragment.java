/*
 * Shows the current team's members in a pull-to-refresh list, with a header that holds a search
 * box, an entry to the join-apply list and an invite entry. onCreateView reads the team id and
 * team from TeamManager once, and initView wires the list, header and listeners. Each onResume
 * reloads both the member list and the pending-apply hint. The team's grade decides what is shown
 * and which clicks go through. The IS_SHOW_STATUS_BAR intent extra decides the top padding and
 * whether the manage button and tip state go to the hosting TeamMainActivity.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MemberAdapter;
import com.zaldalio.gpstoolbox.team.beans.JoinApplyBody;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ShareHelper;
import com.lib.commui.nova.util.StringUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.List;

/**
 * 团队成员列表界面
 */
public class TeamMemberFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    @BindView(R.id.btn_back)
    Button btnBack;
    /**
     * Context saved in onAttach, used for the adapter, the layout manager, the header inflater and
     * the dp conversion.
     */
    private Context mContext;
    private MemberAdapter adapter;
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;
    private View header;
    private RelativeLayout rlApply;
    private RelativeLayout rlInvite;
    private ShareHelper shareHelper;
    /**
     * Snapshot of the current team taken in onCreateView; every grade and look check in this
     * fragment reads this copy, not a fresh one from TeamManager.
     */
    private TeamInfo info;
    /**
     * Team id read once in onCreateView, then reused by both requests, the apply-list extra and
     * sharing.
     */
    private int teamid;
    /**
     * True only when the intent carries IS_SHOW_STATUS_BAR as true or lacks the extra; it stays
     * false when there is no intent at all, even though padding is still applied then.
     */
    private boolean showStatusBar;
    /**
     * Header label whose visibility loadTipData sets from whether any join applications exist.
     */
    private TextView tvTips;
    private EditText etSearch;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_member, null);
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        // Binding must happen before initView, which touches the bound views directly.
        ButterKnife.bind(this, view);
        info = TeamManager.getInstance(getContext()).getCurTeam();
        shareHelper = new ShareHelper(getLifecycleActivity());
        initView();
        return view;
    }

    private void initView() {
        // With an intent, the status-bar padding is added only if the extra allows it; without
        // one, the padding is always added.
        Intent data = getLifecycleActivity().getIntent();
        if (data != null) {
            showStatusBar = data.getBooleanExtra("IS_SHOW_STATUS_BAR", true);
            if (showStatusBar) {
                float height = UIUtils.getStatusBarHeight(getContext());
                rlayoutTop.setPadding(0, (int) height, 0, 0);
            }
        } else {
            float height = UIUtils.getStatusBarHeight(getContext());
            rlayoutTop.setPadding(0, (int) height, 0, 0);
        }
        tvTitle.setText(R.string.team_member);
        // Any grade other than 3 gets the visible manage button on the right of the title bar.
        if (3 != info.getGrade()) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.manage_txt);
        }
        // The refresh spinner's end offset is 48dp converted to pixels, for example 144 px at a
        // density of 3.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(mContext, 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light,
                android.R.color.holo_red_light, android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
        adapter = new MemberAdapter(mContext);
        // The wrapping adapter lets a header view sit above the member rows that MemberAdapter
        // supplies.
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(mContext));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        final LuDividerDecoration divider = new LuDividerDecoration.Builder(mContext, mLuRecyclerViewAdapter)
                .setHeight(0f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvTeam.setHasFixedSize(true);
        lrvTeam.addItemDecoration(divider);
        // Load-more is off because the whole member list arrives in one response.
        lrvTeam.setLoadMoreEnabled(false);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View itemView, int position) {
                // The pay-dialog check runs before the grade checks, so a team that needs payment
                // always gets the dialog instead.
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                // A grade-3 team with look set to 1 ignores row clicks, so member details cannot
                // be opened.
                if (3 == info.getGrade()) {
                    if (1 == info.getLook()) {
                        return;
                    }
                }
                // The click position is used directly as an index into MemberAdapter's data list.
                MemberBody member = adapter.getDataList().get(position);
                CommonActivity.startPageByTeamDataList(getContext(), member.getUser_id());
            }
        });
        // The header is added to the wrapper adapter first, then its child views are looked up
        // from the inflated header.
        header = LayoutInflater.from(mContext).inflate(R.layout.header_member_team, null);
        mLuRecyclerViewAdapter.addHeaderView(header);
        etSearch = header.findViewById(R.id.et_search);
        rlApply = header.findViewById(R.id.rl_apply);
        rlInvite = header.findViewById(R.id.rl_invite);
        tvTips = header.findViewById(R.id.tv_tips_new);
        rlApply.setOnClickListener(new
                                           View.OnClickListener() {
                                               @Override
                                               public void onClick(View v) {
                                                   if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                                                       showTeamPayDialog(getContext());
                                                       return;
                                                   }
                                                   Intent intent = new Intent(getLifecycleActivity(), JoinApplyListActivity.class);
                                                   intent.putExtra("teamid", teamid);
                                                   // Request code 1201 is matched in onActivityResult,
                                                   // which refreshes the list when the apply list
                                                   // returns RESULT_OK.
                                                   startActivityForResult(intent, 1201);
                                               }
                                           }
        );
        rlInvite.setOnClickListener(new
                                            View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    shareTeamId(String.valueOf(teamid));
                                                }
                                            }
        );
        // Grade-3 teams do not see the join-apply entry.
        if (3 == info.getGrade()) {
            rlApply.setVisibility(View.GONE);
        }
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The search runs on every edit with surrounding spaces trimmed, so clearing the
                // box passes an empty string to the adapter.
                String text = s.toString().trim();
                adapter.search(text);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // onResume also follows onCreateView, so this is both the first load and the reload
        // whenever the page becomes visible again.
        onRefresh();
        loadTipData();
    }

    @Override
    public void onRefresh() {
        // Both refresh indicators are switched on before the request; the response or error
        // handlers turn them off.
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        loadData();
    }

    private void loadData() {
        TeamIdReq body = new TeamIdReq();
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setGroup_id(teamid);
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        // The request runs on the io scheduler, its result is handled on the main thread, and the
        // subscription is added to the inherited disposables.
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getMemberList(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                        // The spinner is stopped before the body is checked, so a null response
                        // also ends the refresh.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (null == listBaseRespBody) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            List<MemberBody> dataList = listBaseRespBody.getData();
                            // An empty or null member list only completes the refresh with 0, and
                            // the adapter keeps whatever data it already held.
                            if (null != dataList && dataList.size() > 0) {
                                adapter.setDataList(dataList);
                                lrvTeam.refreshComplete(dataList.size());
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                lrvTeam.refreshComplete(0);
                            }
                        } else {
                            // A non-200 code shows the server's message as a toast and leaves the
                            // list unchanged.
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an unknown-host failure shows a toast; any other error just resets
                        // both refresh indicators quietly.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                        lrvTeam.refreshComplete(0);
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }));
    }

    /**
     * Only whether the join-apply list has any entries is used here, to drive the tip label and
     * the host's tip state.
     */
    private void loadTipData() {
        TeamIdReq body = new TeamIdReq();
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setGroup_id(teamid);
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getJoinApplyList(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<JoinApplyBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<JoinApplyBody>> listBaseRespBody) throws Exception {
                        if (null == listBaseRespBody) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            List<JoinApplyBody> dataList = listBaseRespBody.getData();
                            if (null != dataList && dataList.size() > 0) {
                                tvTips.setVisibility(View.VISIBLE);
                            } else {
                                tvTips.setVisibility(View.GONE);
                            }
                            // When showStatusBar is true, the hosting activity is cast to
                            // TeamMainActivity and given the same has-applications flag.
                            if (showStatusBar) {
                                boolean tips = false;
                                if (null != dataList && dataList.size() > 0) {
                                    tips = true;
                                }
                                ((TeamMainActivity) getLifecycleActivity()).switchTipStatus(tips);
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Failures of the tip request are ignored, so the tip label keeps its previous
                    // visibility.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                }));
    }

    private void shareTeamId(String teamid) {
        if (TextUtils.isEmpty(teamid)) {
            return;
        }
        // Grade 1 shares an invite page link with the group id appended as a query parameter
        // through the share helper; every other grade sends a formatted plain-text message through
        // the system chooser.
        if (info.getGrade() == 1) {
            shareHelper.shareUrlToWeixinFriends("service.teamshare.example/invite.html?group_id="
                            + teamid, StringUtils.getString(R.string.team_share_admin),
                    StringUtils.getString(R.string.click_look));
        } else {
            Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                    StringUtils.format(StringUtils.getString(R.string.team_share_id), teamid));
            shareIntent.setType("text/plain");
            //设置分享列表的标题，并且每次都显示分享列表
            startActivity(Intent.createChooser(shareIntent,
                    StringUtils.getString(R.string.team_share_to)));
        }
    }


    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_right:
                // Inside TeamMainActivity the manage button switches the host to page 3; otherwise
                // it opens the team setting page as a separate screen.
                if (showStatusBar) {
                    ((TeamMainActivity) getLifecycleActivity()).setCurrentPage(3);
                } else {
                    CommonActivity.startPageByTeamSetting(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful return from the join-apply list (request 1201) triggers a reload.
        if (Activity.RESULT_OK == resultCode && 1201 == requestCode) {
            onRefresh();
        }
    }
}
