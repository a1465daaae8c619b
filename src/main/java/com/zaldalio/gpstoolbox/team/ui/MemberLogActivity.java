/*
 * Shows per-member log totals for the team currently selected in TeamManager, in a pull-to-refresh
 * list. onCreate builds the list and then calls onRefresh itself, so data loads without a swipe.
 * onRefresh sets both refresh indicators and calls loadData, which fetches the totals on an IO
 * thread and handles the reply on the main thread. Tapping a row opens DataLogListActivity with
 * that member's user id. Load-more is turned off, so each successful refresh replaces the whole
 * list.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.jdsjlzx.ItemDecoration.LuDividerDecoration;
import com.github.jdsjlzx.interfaces.OnItemClickListener;
import com.github.jdsjlzx.recyclerview.LuRecyclerView;
import com.github.jdsjlzx.recyclerview.LuRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.MemberLogAdapter;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;

public class MemberLogActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.lrv_team)
    LuRecyclerView lrvTeam;
    @BindView(R.id.srl_refresh)
    SwipeRefreshLayout srlRefresh;

    /**
     * Holds the row data; tap positions are looked up in its data list.
     */
    private MemberLogAdapter adapter;
    /**
     * Wrapper the LuRecyclerView needs; dividers, item clicks and change notifications all go
     * through it, not through the inner adapter.
     */
    private LuRecyclerViewAdapter mLuRecyclerViewAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_member_log);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initView();
        onRefresh();
    }

    private void initView() {
        tvTitle.setText(R.string.member_log_title);
        // Ends the swipe spinner 48dp below the top, converted to pixels for the screen's density.
        srlRefresh.setProgressViewOffset(false, 0, DensityUtil.dip2px(MemberLogActivity.this, 48));
        srlRefresh.setColorSchemeResources(android.R.color.holo_blue_light, android.R.color.holo_red_light, android.R.color.holo_orange_light, android.R.color.holo_green_light);
        srlRefresh.setOnRefreshListener(this);
        adapter = new MemberLogAdapter(this);
        mLuRecyclerViewAdapter = new LuRecyclerViewAdapter(adapter);
        lrvTeam.setLayoutManager(new LinearLayoutManager(this));
        lrvTeam.setAdapter(mLuRecyclerViewAdapter);
        // One-unit gray divider between rows, built against the wrapper adapter the list actually
        // uses.
        LuDividerDecoration luDividerDecoration = new LuDividerDecoration.Builder(this, mLuRecyclerViewAdapter)
                .setHeight(1f)
                .setColorResource(R.color.color_gray)
                .build();
        lrvTeam.setHasFixedSize(true);
        lrvTeam.addItemDecoration(luDividerDecoration);
        // No paging: the server sends every total in one response.
        lrvTeam.setLoadMoreEnabled(false);
        mLuRecyclerViewAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // No header views are added here, so the click position is used directly as an
                // index into the adapter's data.
                MemberLogBody body = adapter.getDataList().get(position);
                Intent intent = new Intent(getActivity(), DataLogListActivity.class);
                intent.putExtra("userid", body.getUser_id());
                startActivity(intent);
            }
        });
        btnBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @SuppressLint("CheckResult")
    @Override
    public void onRefresh() {
        // Both the swipe layout and the list are marked as refreshing; the success and error
        // callbacks each clear the swipe spinner.
        srlRefresh.setRefreshing(true);
        lrvTeam.setRefreshing(true);
        loadData();
    }

    @SuppressLint("CheckResult")
    private void loadData() {
        TeamIdReq req = new TeamIdReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        // The team comes from TeamManager's current selection, not from an intent extra.
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        HttpServiceManager.getInstance().getGpsToolServer().getDataLogTotal(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<MemberLogBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberLogBody>> listBaseRespBody) throws Exception {
                        // The spinner is cleared first, so it stops even on a null body or a
                        // non-200 code.
                        if (srlRefresh.isRefreshing()) {
                            srlRefresh.setRefreshing(false);
                        }
                        if (null == listBaseRespBody) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (200 == listBaseRespBody.getCode()) {
                            List<MemberLogBody> list = listBaseRespBody.getData();
                            if (null != list && list.size() > 0) {
                                adapter.setDataList(list);
                                // Passing the item count ends the list's refresh state; the
                                // wrapper is then told its data changed.
                                lrvTeam.refreshComplete(list.size());
                                mLuRecyclerViewAdapter.notifyDataSetChanged();
                            } else {
                                // On an empty reply the refresh is ended with 0, and the adapter
                                // keeps its previous rows.
                                lrvTeam.refreshComplete(0);
                            }
                        } else {
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Only a host-resolution failure shows a toast; every other error ends the
                        // refresh state without a message.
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
                });
    }

    private void test() {
        List<MemberLogBody> list = new ArrayList<>();
        MemberLogBody body1 = new MemberLogBody();
        body1.setAdd_count(5);
        body1.setGroup_id(100199);
        body1.setGroup_nick_name("测试队员1");
        body1.setUp_count(4);
        body1.setUser_id(13397);

        MemberLogBody body2 = new MemberLogBody();
        body2.setAdd_count(3);
        body2.setGroup_id(100199);
        body2.setGroup_nick_name("测试队员2");
        body2.setUp_count(2);
        body2.setUser_id(58374);

        MemberLogBody body3 = new MemberLogBody();
        body3.setAdd_count(0);
        body3.setGroup_id(100199);
        body3.setGroup_nick_name("测试队员3");
        body3.setUp_count(0);
        body3.setUser_id(69999);

        list.add(body1);
        list.add(body2);
        list.add(body3);
        adapter.setDataList(list);
        lrvTeam.refreshComplete(list.size());
        mLuRecyclerViewAdapter.notifyDataSetChanged();

    }
}
