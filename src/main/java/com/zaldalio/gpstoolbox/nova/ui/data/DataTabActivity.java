/*
 * Hosts a data screen with a local storage tab and, when team sync is on, a team cloud tab, plus a
 * team picker overlay. onCreate binds the views, then initView builds the pager, the tab listener
 * and the team list. refreshData posts the shown fragment's simple class name to an
 * activity-scoped MainActivityViewModel, and initData loads the user's teams and picks the current
 * one. curTeamId and isShowSwitch are shared by initData, the tab listener and the team select
 * listener. Tapping tvRight shows or hides the clTeam overlay.
 */
package com.zaldalio.gpstoolbox.nova.ui.data;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.frmt.LocalFolderFragment;
import com.zaldalio.gpstoolbox.frmt.MainActivityViewModel;
import com.zaldalio.gpstoolbox.frmt.MainFragmentAdapter;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.adapters.TeamSelectAdapter;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.ui.TeamDataListFragment;

import java.util.List;

public class DataTabActivity extends BaseActivity {
    private static final String TAG = "DataTabActivity";
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_fragments)
    ViewPager vpFragments;
    /**
     * Pager adapter holding one fragment (local) or two (local, team cloud). refreshData looks
     * fragments up in it by tab position.
     */
    private MainFragmentAdapter mAdapter;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.cl_team)
    ConstraintLayout clTeam;
    @BindView(R.id.tv_right)
    TextView tvRight;
    private TeamSelectAdapter selectAdapter;
    /**
     * Id of the team last applied. It stays 0 until initData finds teams or the user picks one.
     */
    private int curTeamId;
    /**
     * Decides whether the switch button may appear on tab 1. initData sets it from the team sync
     * state.
     */
    private boolean isShowSwitch = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView adds content; Android rejects
        // it afterwards.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_data_filter);
        // The result is set up front, so the caller receives RESULT_OK however the activity ends.
        setResult(RESULT_OK);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        // initView must run first, because refreshData needs mAdapter and the tabs that
        // setupWithViewPager creates.
        initView();
        refreshData();
        initData();
    }

    private void initView() {
        tvTitle.setText("数据");

        tvRight.setText(R.string.team_switch);

        mAdapter = new MainFragmentAdapter(getSupportFragmentManager());

        mAdapter.addFragment(LocalFolderFragment.newInstance(), "本地存储");
        // Without team sync the pager has only the local page, and the tab strip is hidden.
        if(!TeamManager.getInstance(getContext()).isSyncTeam(getContext())) {
            tabLayout.setVisibility(View.GONE);
        }else {
            mAdapter.addFragment(TeamDataListFragment.newInstance(), "团队云");
        }

        vpFragments.setAdapter(mAdapter);
        vpFragments.setCurrentItem(0);
        // setupWithViewPager creates the tabs from the adapter's page titles, so tab positions
        // match pager positions.
        tabLayout.setupWithViewPager(vpFragments);

        //监听ViewPager滑动事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 1 exists only when team sync is on, and it is the team cloud tab. The
                // switch button shows only there, and only while isShowSwitch is true.
                if (1 == tab.getPosition() && isShowSwitch) {
                    tvRight.setVisibility(View.VISIBLE);
                } else {
                    tvRight.setVisibility(View.GONE);
                }
                refreshData();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rvTeam.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTeam.setLayoutManager(layoutManager);
        rvTeam.setHasFixedSize(true);
        selectAdapter = new TeamSelectAdapter(getContext());
        rvTeam.setAdapter(selectAdapter);
        selectAdapter.setOnSelectListener(new TeamSelectAdapter.OnSelectListener() {
            @Override
            public void select(TeamInfo info) {
                // The overlay closes on any pick, even when the same team is chosen again.
                clTeam.setVisibility(View.GONE);
                if (curTeamId == info.getTeamid()) {
                    return;
                }
                curTeamId = info.getTeamid();
                // The new team is stored before refreshData re-posts the shown fragment name, so
                // observers that react to the post see the new current team.
                TeamManager.getInstance(getContext()).setCurrentTeam(info);
                refreshData();
            }
        });

    }

    /**
     * Maps the selected tab to its fragment and posts that fragment's simple class name. For
     * example, with tab 1 selected it posts "TeamDataListFragment". Using this activity as the
     * owner returns the same view model on every call, so fragments that share the activity scope
     * observe the same value. postValue delivers it later on the main thread.
     */
    void refreshData() {
        int position = tabLayout.getSelectedTabPosition();
        Fragment f = mAdapter.getItem(position);
        Log.d(TAG, "refreshData position = " + position + " fragment = " + f);
        ViewModelProvider activityViewModelProv = new ViewModelProvider(this, (ViewModelProvider.Factory) new ViewModelProvider.AndroidViewModelFactory(this.getApplication()));
        MainActivityViewModel mainActivityModel = activityViewModelProv.get(MainActivityViewModel.class);
        mainActivityModel.getShowedFragmentClassName().postValue(f.getClass().getSimpleName());
    }

    private void initData() {
        int defTeamId = TeamManager.getInstance(getContext()).getCurTeamId();
        boolean isShow = TeamManager.getInstance(getContext()).isSyncTeam(getContext());
        if (isShow) {
            // curTeamId starts at 0, so this early return applies only once a team is already
            // current and matches the stored team id.
            if (curTeamId != 0 && curTeamId == defTeamId) {
                return;
            }
            int userId = UserManager.getInstance(getContext()).getUserId();
            TeamDatabase teamDatabase = TeamDatabase.getInstance(getContext());

            // Loads the teams stored for the current user. If the stored default team id is among
            // them, it is selected. Otherwise the first team is selected and made current. For
            // example, with teams [7, 9] and a default of 5, team 7 is selected and saved.
            List<TeamInfo> list = teamDatabase.infoDao().selectAll(userId);
            if (null != list && !list.isEmpty()) {
                boolean isContain = false;
                for (TeamInfo info : list) {
                    if (defTeamId == info.getTeamid()) {
                        isContain = true;
                    }
                }
                if (isContain) {
                    selectAdapter.setSelTeamId(defTeamId);
                } else {
                    selectAdapter.setSelTeamId(list.get(0).getTeamid());
                    TeamManager.getInstance(getContext()).setCurrentTeam(list.get(0));
                }

                // The id is read back from TeamManager, so curTeamId matches whichever branch ran
                // above. With an empty list it stays 0.
                curTeamId = TeamManager.getInstance(getContext()).getCurTeamId();

                selectAdapter.setData(list);
            }
            isShowSwitch = true;
        } else {
            // Without team sync the switch button is hidden and can never be shown by the tab
            // listener.
            isShowSwitch = false;
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // RESULT_OK is set again on every stop.
        setResult(RESULT_OK);
    }

    @OnClick({R.id.btn_back, R.id.cl_team, R.id.tv_right})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            case R.id.cl_team:
                clTeam.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                // The switch button opens the team overlay when it is hidden and closes it
                // otherwise. Tapping the overlay itself also closes it.
                if (clTeam.getVisibility() == View.GONE) {
                    clTeam.setVisibility(View.VISIBLE);
                } else {
                    clTeam.setVisibility(View.GONE);
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Activity results are forwarded to every fragment attached to the support
        // FragmentManager, whichever fragment started the request.
        List<Fragment> fragList = getSupportFragmentManager().getFragments();
        if (fragList.size() > 0) {
            for (Fragment frag : getSupportFragmentManager().getFragments()) {
                frag.onActivityResult(requestCode, resultCode, data);
            }
        }
    }
}
