/*
 * Hosts a tabbed ViewPager of data-source pages (local storage, cloud storage, team cloud) and an
 * optional team-picker panel. The static start overloads pack type, position, a show-switch flag
 * and a work-order flag into the intent, and launch this screen for a result. onCreate reads the
 * work-order flag, and initView then chooses the pages, wires tabs and the picker. initData fills
 * the picker only when the show-switch extra is set. Changing tab or team calls freshData, which
 * posts the visible page's class name to an activity-scoped SelectDatasInShowActivityViewModel.
 * Leaving via back returns the selected tab index as the result.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.TextView;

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
import com.zaldalio.gpstoolbox.frmt.MainFragmentAdapter;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.SelectDatasInShowFragment;
import com.zaldalio.gpstoolbox.newest.adapters.TeamSelectAdapter;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.filter.CloudFilterFragment;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.viewmodels.SelectDatasInShowActivityViewModel;

import java.util.List;

public class DataFilterActivity extends BaseActivity {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.vp_fragments)
    ViewPager vpFragments;
    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.cl_team)
    ConstraintLayout clTeam;
    @BindView(R.id.tv_right)
    TextView tvRight;

    /**
     * Intent extra keys; INTENT_TYPE is reused for the result, where it carries the selected tab
     * index instead of the data type.
     */
    private static final String INTENT_TYPE = "type";
    private static final String INTENT_SHOW_SWITCH = "show";
    private static final String INTENT_POSITION = "position";

    private MainFragmentAdapter mAdapter;
    private TeamSelectAdapter selectAdapter;
    /**
     * Data type from the intent: 1 cloud, 2 collaborative cloud, 3 team cloud; any other value, 0
     * by default, gets local storage plus an optional team tab.
     */
    private int type;
    /**
     * Id of the team last applied; starts at 0 and is used to skip repeated refreshes when the
     * same team is picked again.
     */
    private int curTeamId;
    /**
     * Set only by initData; it gates whether the right-hand team switch appears when tab 1 is
     * selected.
     */
    private boolean isShowSwitch = false;

    boolean isWorkOrderSelectData = false;

    /**
     * Work-order mode: type 0 with the work-order flag, so initView shows only the team cloud page
     * and a confirm button.
     */
    public static void startByWorkOrder(Activity activity, int requestCode) {
        start(activity, requestCode, 0, 0, false, true);
    }

    /**
     * Type 3 with no switch, so the only page is team cloud and tabs are hidden.
     */
    public static void startByTeam(Activity activity, int requestCode) {
        start(activity, requestCode, 3, 0, false, false);
    }

    public static void start(Activity context, int requestCode, int type, int position) {
        // The team switch is enabled by default only for type 0.
        start(context, requestCode, type, position, type == 0, false);
    }

    public static void start(Activity context, int requestCode, int type, int position, boolean show) {
        start(context, requestCode, type, position, show, false);
    }

    public static void start( Activity context, int requestCode, int type, int position, boolean show, boolean isWorkOrderSelectData) {
        Intent intent = new Intent(context, DataFilterActivity.class);
        intent.putExtra(DataFilterActivity.INTENT_TYPE, type);
        intent.putExtra(DataFilterActivity.INTENT_POSITION, position);
        intent.putExtra(DataFilterActivity.INTENT_SHOW_SWITCH, show);
        intent.putExtra("IS_WORK_ORDER_SELECT_DATA", isWorkOrderSelectData);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_team_data_filter);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);

        // Read before initView because initView branches on it.
        isWorkOrderSelectData = getIntent().getBooleanExtra("IS_WORK_ORDER_SELECT_DATA", false);

        initView();
        // Without the show extra, initData is skipped, isShowSwitch stays false and the picker
        // stays empty.
        if(getIntent().getBooleanExtra(INTENT_SHOW_SWITCH, false)){
            initData();
        }
    }

    private final int TYPE_CLOUD = 1; //云存储
    private final int TYPE_CLOUD_DELIVER = 2; //协作云存储
    private final int TYPE_TEAM = 3; //团队云


    private void initView() {
        type = getIntent().getIntExtra(INTENT_TYPE,0);
        int position = getIntent().getIntExtra(INTENT_POSITION,0);

        // Default title and switch label; work-order mode overrides both just below.
        tvTitle.setText("叠加");
        tvRight.setText(R.string.team_switch);

        if (isWorkOrderSelectData) {
            tvTitle.setText(R.string.please_select_task);
            tvRight.setText(R.string.confirm);
            tvRight.setVisibility(View.VISIBLE);
        }

        mAdapter = new MainFragmentAdapter(getSupportFragmentManager());
        if (isWorkOrderSelectData) {
            tabLayout.setVisibility(View.GONE);
            // In work-order mode the team cloud page is the only page, at index 0, which the
            // confirm click in onClick relies on.
            mAdapter.addFragment(TeamServerFilterFragment.newInstance(), "团队云");

        } else {
            mAdapter.addFragment(SelectDatasInShowFragment.newInstance(), "本地存储");
            if (type == TYPE_CLOUD) {
                mAdapter.addFragment(CloudFilterFragment.newInstance(), "云存储");
            } else if (type == TYPE_CLOUD_DELIVER) {
                // Removing index 0 makes the cloud page the first and only page.
                mAdapter.remove(0);//本地存储隐藏
                tabLayout.setVisibility(View.GONE);
                mAdapter.addFragment(CloudFilterFragment.newInstance(), "云存储");
            } else if (type == TYPE_TEAM) {
                mAdapter.remove(0);//本地存储隐藏
                tabLayout.setVisibility(View.GONE);
                mAdapter.addFragment(TeamServerFilterFragment.newInstance(), "团队云");
            } else {
                // For the default type, the team cloud tab is added only when the current team is
                // synced; otherwise only the local page remains and the tabs are hidden.
                if (!TeamManager.getInstance(getContext()).isSyncTeam(getContext())) {
                    tabLayout.setVisibility(View.GONE);
                } else {
                    mAdapter.addFragment(TeamServerFilterFragment.newInstance(), "团队云");
                }
            }
        }

        vpFragments.setAdapter(mAdapter);
        vpFragments.setCurrentItem(0);
        // setupWithViewPager builds the tabs from the adapter's page titles, so it must follow
        // setAdapter.
        tabLayout.setupWithViewPager(vpFragments);

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The switch appears only on tab index 1 with the switch enabled and type not 1,
                // since for type 1 index 1 is the cloud page. Example: type 0 with a synced team
                // has local at 0 and team at 1, so picking tab 1 shows tvRight.
                if(1 == tab.getPosition() && isShowSwitch && type != TYPE_CLOUD) {
                    tvRight.setVisibility(View.VISIBLE);
                }else {
                    tvRight.setVisibility(View.GONE);
                }
                freshData();//fragment切换时候进行界面刷新
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        // The listener is already registered, so moving to a different tab runs onTabSelected and
        // freshData; selecting the already current tab 0 is reported as a reselect and does not
        // refresh.
        tabLayout.selectTab(tabLayout.getTabAt(position));
        // At start the button is shown for position 1 whenever type is not 1, without consulting
        // isShowSwitch.
        if(1 == position && type != TYPE_CLOUD) {
            tvRight.setVisibility(View.VISIBLE);
        }

        rvTeam.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rvTeam.setLayoutManager(layoutManager);
        rvTeam.setHasFixedSize(true);
        selectAdapter = new TeamSelectAdapter(getContext());
        rvTeam.setAdapter(selectAdapter);
        // Picking a team closes the panel; a different team becomes TeamManager's current team,
        // and the visible page is refreshed.
        selectAdapter.setOnSelectListener(new TeamSelectAdapter.OnSelectListener() {
            @Override
            public void select(TeamInfo team) {
                clTeam.setVisibility(View.GONE);
                if(curTeamId == team.getTeamid()){
                    //防止重复刷新
                    return;
                }
                curTeamId = team.getTeamid();
                TeamManager.getInstance(getContext()).setCurrentTeam(team);
                freshData();
            }
        });
    }

    /**
     * The ViewModel is scoped to this activity, so pages fetching it from the activity share the
     * same LiveData; postValue delivers the class name on the main thread.
     */
    void freshData(){
        int position = tabLayout.getSelectedTabPosition();
        Fragment fragment = mAdapter.getItem(position);
        Log.d("wgg","refreshData position = "+position + " fragment = "+fragment);
        SelectDatasInShowActivityViewModel mViewModel = new ViewModelProvider(this,
                new ViewModelProvider.AndroidViewModelFactory(getApplication()))
                .get(SelectDatasInShowActivityViewModel.class);
        mViewModel.getShowedFragmentClassName().postValue(fragment.getClass().getSimpleName());
    }

    /**
     * In work-order mode the right-hand text confirms the selection in the page at index 0 and
     * returns; otherwise it toggles the team panel.
     */
    @OnClick({R.id.btn_back, R.id.cl_team, R.id.tv_right})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_back:
                // The result is set before finish so the caller receives it.
                setResultData();
                finish();
                break;
            case R.id.cl_team:
                clTeam.setVisibility(View.GONE);
                break;
            case R.id.tv_right:
                if (isWorkOrderSelectData) {
                    Fragment selectFragment = mAdapter.getItem(0);
                    if (selectFragment instanceof TeamServerFilterFragment) {
                        ((TeamServerFilterFragment)selectFragment).actionConfirmSelectData();
                    }

                    return;
                }

                if (clTeam.getVisibility() == View.GONE) {
                    clTeam.setVisibility(View.VISIBLE);
                } else {
                    clTeam.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * The result holds the selected tab index, not the launch type; a user left on tab 1 returns 1
     * under the "type" key.
     */
    private void setResultData() {
        int currItem = tabLayout.getSelectedTabPosition();
        Intent intent = new Intent();
        intent.putExtra(DataFilterActivity.INTENT_TYPE, currItem);
        setResult(Activity.RESULT_OK, intent);
    }

    /**
     * 1.判断是否有团队
     * 2.查询团队信息
     * 3.显示所有团队
     * 4.默认选中上一次选中的团队
     */
    private void initData() {
        // Runs only when the current team is synced; curTeamId starts at 0, so the first call
        // proceeds unless the current team id is also 0.
        int teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        if (TeamManager.getInstance(getContext()).isSyncTeam(getContext())) {
            if (curTeamId == teamid) {
                return;
            }

            int userId = UserManager.getInstance(getContext()).getUserId();
            // The teams for the signed-in user come from the local TeamDatabase, not the network.
            List<TeamInfo> list = TeamDatabase.getInstance(getContext()).infoDao().selectAll(userId);
            if (null != list) {
                boolean isContains = false;
                for (TeamInfo bd : list) {
                    if (teamid == bd.getTeamid()) {
                        isContains = true;
                    }
                }
                if (isContains) {
                    selectAdapter.setSelTeamId(teamid);
                } else {
                    // If the current team is not in the list, the first entry is selected and made
                    // current.
                    selectAdapter.setSelTeamId(list.get(0).getTeamid());
                    TeamManager.getInstance(getContext()).setCurrentTeam(list.get(0));
                }
                // Read back from TeamManager after a possible change, so picking the already
                // current team later is ignored by the select listener.
                curTeamId = TeamManager.getInstance(getContext()).getCurTeamId();
                selectAdapter.setData(list);
            }
            // The switch is enabled for a synced team even when the database returns no list.
            isShowSwitch = true;
        } else {
            isShowSwitch = false;
            tvRight.setVisibility(View.GONE);
        }
    }

    @Override
    public void onBackPressed() {
        // The result is set before super.onBackPressed finishes the activity.
        setResultData();
        super.onBackPressed();
    }
}
