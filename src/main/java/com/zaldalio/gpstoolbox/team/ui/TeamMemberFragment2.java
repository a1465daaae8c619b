/*
 * Shows the current team's members in one list that begins with two action rows, apply notice and
 * invite, followed by members sorted by group_rule. Members load once in onCreateView and again
 * after a successful return from the join-apply list. Each successful load wraps every MemberBody
 * in a MemberPinyinEntity, tags those whose rule is not 3, prepends the two action rows and hands
 * the list to MemberPinyinAdapter. A single click listener dispatches on its position argument: 0
 * opens member details, 1 opens the apply list and 2 shares the team id. The team id is read from
 * TeamManager at each use rather than cached.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MemberPinyinAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.MemberPinyinEntity;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.view.IndexBar.widget.IndexBar;
import com.zaldalio.gpstoolbox.view.suspension.SuspensionDecoration;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * 团队成员列表界面
 */
public class TeamMemberFragment2 extends BaseFragment {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_right)
    TextView tvRight;
    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    @BindView(R.id.tvSideBarHint)
    TextView tvSideBarHint;
    @BindView(R.id.rv_member)
    RecyclerView rvMember;
    @BindView(R.id.ib_index)
    IndexBar ibIndex;
    /**
     * Current team, read in initView and used by the grade and look checks on member clicks.
     */
    private TeamInfo info;
    private MemberPinyinAdapter adapter;
    private LinearLayoutManager mManager;
    /**
     * Backing list handed to the adapter; each load with data clears it and rebuilds it as two
     * action rows followed by the sorted members.
     */
    private List<MemberPinyinEntity> memberList = new ArrayList<>();
    private SuspensionDecoration mDecoration;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating against the container without attaching keeps the root's layout parameters
        // from the XML.
        View view = inflater.inflate(R.layout.fragment_team_member2, container, false);
        ButterKnife.bind(this, view);
        initView();
        // Members load only here and after a 1201 result, not on every resume.
        loadData();
        return view;
    }

    private void initView() {
        // Status-bar padding is always added here, with no intent extra to turn it off.
        float height = UIUtils.getStatusBarHeight(getContext());
        rlayoutTop.setPadding(0, (int) height, 0, 0);
        info = TeamManager.getInstance(getContext()).getCurTeam();
        tvTitle.setText(R.string.team_member);
        // Only grades other than 3 show the manage button.
        if (3 != TeamManager.getInstance(getContext()).getCurTeam().getGrade()) {
            tvRight.setVisibility(View.VISIBLE);
            tvRight.setText(R.string.manage_txt);
        }
        rvMember.setLayoutManager(mManager = new LinearLayoutManager(getContext()));
        adapter = new MemberPinyinAdapter(getContext());
        rvMember.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemViewClick() {
            @Override
            public void onChildClick(int position, Object item) {
            }

            @Override
            public void onClick(int position, int dataType) {
                // The position argument is used as the row kind (0 member, 1 apply notice, 2
                // invite), and dataType is used as the index into the adapter's data.
                switch (position) {
                    case 0:
                        // Same gate as the other member list: a grade-3 team with look 1 cannot
                        // open member details.
                        if (3 == info.getGrade()) {
                            if (1 == info.getLook()) {
                                return;
                            }
                        }
                        MemberPinyinEntity member = adapter.getDataList().get(dataType);
                        CommonActivity.startPageByTeamDataList(getContext(), member.getBody().getUser_id());
                        break;
                    case 1:
                        Intent intent = new Intent(getLifecycleActivity(), JoinApplyListActivity.class);
                        intent.putExtra("teamid", TeamManager.getInstance(getContext()).getCurTeamId());
                        // Request code 1201 brings the list back through onActivityResult when the
                        // apply list finishes with RESULT_OK.
                        startActivityForResult(intent, 1201);
                        break;
                    case 2:
                        shareTeamId(String.valueOf(TeamManager.getInstance(getContext()).getCurTeamId()));
                        break;
                }
            }
        });
    }

    @OnClick({R.id.btn_back, R.id.tv_right})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_right:
                Intent intent = new Intent(getLifecycleActivity(), AccountManageActivity.class);
                intent.putExtra("teamid", TeamManager.getInstance(getContext()).getCurTeamId());
                // Manage results come back under 1202, which onActivityResult does not act on, so
                // no reload follows.
                startActivityForResult(intent, 1202);
                break;
            default:
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1201 with RESULT_OK reloads the members.
        if (Activity.RESULT_OK == resultCode && 1201 == requestCode) {
            loadData();
        }
    }

    private void loadData() {
        TeamIdReq body = new TeamIdReq();
        body.setToken(UserManager.getInstance(getContext()).getUserToken());
        body.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        body.setUser_id(UserManager.getInstance(getContext()).getUserId());
        disposables.add(HttpServiceManager.getInstance().getGpsToolServer().getMemberList(body.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberBody>> listBaseRespBody) throws Exception {
                        if (null == listBaseRespBody) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            List<MemberBody> dataList = listBaseRespBody.getData();
                            if (null != dataList && dataList.size() > 0) {
                                // The list is cleared only when new data is present; an empty or
                                // null response leaves the previous rows and does not call
                                // setdata.
                                memberList.clear();
                                //按成员角色排序，管理员在前
                                Collections.sort(dataList, new ComparatorByRule());
                                for (MemberBody entity : dataList) {
                                    MemberPinyinEntity pinyinEntity = new MemberPinyinEntity();
                                    pinyinEntity.setBody(entity);
                                    // Members whose rule is not 3 get the suspension tag; rule-3
                                    // members are left without one.
                                    if (entity.getGroup_rule() != 3) {
                                        pinyinEntity.setSuspensionTag("管理");
                                    }
                                    memberList.add(pinyinEntity);
                                }
                                setdata();
                            }
                        } else {
                            // A non-200 code shows the server's message and leaves the current
                            // rows in place.
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only an unknown-host failure shows a toast; other errors are ignored.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                }));
    }

    private void setdata() {
        // Both rows are inserted at index 0, so the apply-notice row ends up first, the invite row
        // second, and members start at index 2; their last arguments, 2 and 1, are the same values
        // the click listener handles as cases.
        memberList.add(0, new MemberPinyinEntity(R.drawable.member_invite_bg, R.drawable.team_invite, getString(R.string.invite_text), 2));
        memberList.add(0, new MemberPinyinEntity(R.drawable.member_netice_bg, R.drawable.team_notice, getString(R.string.apply_notice), 1));
        adapter.setDatas(memberList);
    }

    /**
     * Orders members by group_rule in ascending order and places null entries before non-null
     * ones.
     */
    public static class ComparatorByRule implements Comparator<MemberBody> {
        @Override
        public int compare(MemberBody lhs, MemberBody rhs) {
            if (lhs == null && rhs == null) return 0;
            if (lhs == null) return -1;
            if (rhs == null) return 1;
            if (lhs.getGroup_rule() > rhs.getGroup_rule()) {
                return 1;
            } else if (lhs.getGroup_rule() < rhs.getGroup_rule()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

    /**
     * Sends a fixed plain-text message with the team id embedded through the system chooser, with
     * no grade check; an empty id sends nothing.
     */
    private void shareTeamId(String teamid) {
        if (TextUtils.isEmpty(teamid)) {
            return;
        }
        Intent shareIntent = new Intent(android.content.Intent.ACTION_SEND);
        shareIntent.putExtra(android.content.Intent.EXTRA_TEXT,
                "我加入了新团队，赶紧打开工具箱最新版‘我的团队’搜索团队号“" + teamid + "”加入吧！");
        shareIntent.setType("text/plain");
        //设置分享列表的标题，并且每次都显示分享列表
        startActivity(Intent.createChooser(shareIntent, "将团队分享到"));
    }

}
