/*
 * Builds the team work screen as two four-column grids of tappable tiles, each tile carrying a
 * ClickRunnable that the grid's listener runs on tap. onCreateView inflates and binds the views,
 * then initView sets up both grids, loads the current team into info, and fills the upper grid
 * from initItemData and the lower one from initDataItem. Which upper tiles appear depends on
 * info's grade and look values. Several tiles first ask TeamManager whether the pay dialog should
 * be shown and open it instead of their page. The map tile checks the user's group VIP flag
 * instead, and the web tile opens WebManageActivity directly.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.constants.ClickRunnable;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.adapters.MainItemRecyAdapter;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.view.ListDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 团队工作
 */
public class TeamWorkFragment extends BaseFragment {
    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.rcy_item)
    RecyclerView rcyItems;
    @BindView(R.id.rv_data)
    RecyclerView rvData;
    private MainItemRecyAdapter adapter;
    private MainItemRecyAdapter mDataAdapter;

    private int teamid;

    private TeamInfo info;
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_work,null);
        teamid = TeamManager.getInstance(getContext()).getCurTeamId();
        // Binding has to happen before initView, because initView reads the bound header, title
        // and grid views.
        ButterKnife.bind(this,view);
        initView();
        return view;
    }

    private void initView() {
        // Pushes the header's content down by the status bar height so the title row is not
        // covered by the status bar.
        float statusBarHeight = UIUtils.getStatusBarHeight(getContext());
        rlayoutTop.setPadding(0,(int) statusBarHeight,0,0);
        // The team is read once here, before the grids are filled. A null team hides every
        // conditional tile, leaving only the locus tile.
        info = TeamManager.getInstance(getContext()).getCurTeam();
        tvTitle.setText(R.string.work_title);

        // Four columns per row, so the six tiles a grade-1 team gets fill one full row and half of
        // a second.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rcyItems.setLayoutManager(manager);
        rcyItems.setHasFixedSize(true);

        adapter = new MainItemRecyAdapter();
        rcyItems.setAdapter(adapter);
        // Taps are handed to the tile's own runnable. A tile built without one does nothing when
        // tapped.
        adapter.setOnItemCLickListener(new MainItemRecyAdapter.OnItemCLickListener() {
            @Override
            public void onClickItem(MainItemRecyAdapter.MainItem item) {
                if (item.getClickRunnable() != null) {
                    item.getClickRunnable().clickRun();
                }
            }
        });

        GridLayoutManager managerData = new GridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rvData.setLayoutManager(managerData);
        rvData.setHasFixedSize(true);

        mDataAdapter = new MainItemRecyAdapter();
        rvData.setAdapter(mDataAdapter);
        mDataAdapter.setOnItemCLickListener(new MainItemRecyAdapter.OnItemCLickListener() {
            @Override
            public void onClickItem(MainItemRecyAdapter.MainItem item) {
                if (item.getClickRunnable() != null) {
                    item.getClickRunnable().clickRun();
                }
            }
        });

        // Both calls come after the adapters are attached, since each one replaces its adapter's
        // list.
        initItemData();
        initDataItem();
    }

    /**
     * Builds the upper grid from the current team's grade. Grade 1 gets team data, map, locus,
     * custom mark, custom area and web. Grade 2 gets the same without map. Grade 3 with look 0
     * gets team data and locus. Grade 3 with non-zero look gets only locus.
     */
    private void initItemData() {

        List<MainItemRecyAdapter.MainItem> list = new ArrayList<>();

        MainItemRecyAdapter.MainItem dataItem = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_data), R.drawable.ic_team_item_cloud);
        dataItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    // The pay dialog replaces navigation entirely, so the data list page only
                    // opens once TeamManager stops asking for payment.
                    showTeamPayDialog(getContext());
                }else {
                    CommonActivity.startPageByTeamDataList(getContext());
                }
            }
        });
        // Team data is hidden when there is no current team, or when grade is 3 and look is non-zero.
        if(info != null && (info.getGrade() != 3 || info.getLook() == 0)) {
            list.add(dataItem);
        }
        MainItemRecyAdapter.MainItem webImport = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_map), R.drawable.ic_team_item_mapset);
        webImport.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(UserManager.getInstance(getContext()).getUser().isGroupVip()){
                    CommonActivity.startPageByMapDeploy(getContext());
                }else {
                    showTeamPayDialog(getContext());
                }
            }
        });
        // The map tile is shown only to grade 1, which is narrower than the grade-not-3 rule used
        // by the custom and web tiles.
        if(info != null && info.getGrade() == 1) {
            list.add(webImport);
        }
        MainItemRecyAdapter.MainItem workData = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_self_data), R.drawable.team_work_data);
        workData.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else {
                    CommonActivity.startPageByTeamDataList(getContext());
                }
            }
        });

        MainItemRecyAdapter.MainItem workLocus = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_locus), R.drawable.ic_team_item_locus);
        workLocus.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else {
                    Intent intent = new Intent(getLifecycleActivity(), TeamMemberLocusActivity.class);
                    startActivity(intent);

                }
            }
        });
        // The locus tile is added with no condition, so it is present even when no current team
        // was found.
        list.add(workLocus);

        MainItemRecyAdapter.MainItem workInspect = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_inspection), R.drawable.team_work_inspection);
        workInspect.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else {
                    CommonActivity.startPageByInspectionList(getContext());
                }
            }
        });

        MainItemRecyAdapter.MainItem workNotice = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_notice), R.drawable.team_work_notice);
        workNotice.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else {
                    // Once past the pay check, the notice tile only opens a notice dialog and does
                    // not navigate anywhere.
                    showdialog();
                }
            }
        });
        MainItemRecyAdapter.MainItem customMark = new MainItemRecyAdapter.MainItem(getString(R.string.custom_mark), R.drawable.ic_team_item_custom);
        customMark.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else{
                    // The team id is read from TeamManager at tap time, so a team switched after
                    // the screen was built is the one that opens.
                    CommonActivity.startPageByCustomMark(getContext(),TeamManager.getInstance(getContext()).getCurTeamId());
                }
            }
        });
        // Custom mark, custom area and web are all hidden for grade 3 regardless of look.
        if(info != null &&  info.getGrade() != 3) {
            list.add(customMark);
        }

        MainItemRecyAdapter.MainItem customArea = new MainItemRecyAdapter.MainItem(getString(R.string.custom_area), R.drawable.ic_team_item_custom);
        customArea.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else{
                    CommonActivity.startPageByCustomArea(getContext(),TeamManager.getInstance(getContext()).getCurTeamId());
                }
            }
        });
        if(info != null &&  info.getGrade() != 3) {
            list.add(customArea);
        }

        MainItemRecyAdapter.MainItem workOrder = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_publish), R.drawable.team_work_publish);
        workOrder.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // 支付弹框
                if(TeamManager.getInstance(getContext()).isShowPayDialog()){
                    showTeamPayDialog(getContext());
                }else{
                    CommonActivity.startPageByWorkOrder(getContext(),TeamManager.getInstance(getContext()).getCurTeamId());
                }

            }
        });

        MainItemRecyAdapter.MainItem itemWeb = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_web), R.drawable.ic_team_item_web);
        itemWeb.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // The intent carries no type extra, so WebManageActivity falls back to type 0 and
                // shows the team web title.
                Intent intent = new Intent(getLifecycleActivity(), WebManageActivity.class);
                startActivity(intent);
            }
        });
        if(info != null && info.getGrade() != 3) {
            list.add(itemWeb);
        }
        // Tiles appear in the order they were added, because the whole list is swapped into the
        // adapter at once.
        adapter.replace(list);
    }

    /**
     * Fills the lower grid with one data log tile. That tile is always shown and opens its page
     * without any pay check.
     */
    private void initDataItem(){
        List<MainItemRecyAdapter.MainItem> list = new ArrayList<>();

        MainItemRecyAdapter.MainItem dataItem = new MainItemRecyAdapter.MainItem(getString(R.string.data_log), R.drawable.ic_team_item_log);
        dataItem.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                CommonActivity.startPageByTeamDataLogList(getContext());
            }
        });
        list.add(dataItem);

        mDataAdapter.replace(list);
    }

    @OnClick({R.id.btn_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                // Back finishes the host activity rather than popping this fragment.
                getLifecycleActivity().finish();
                break;
        }
    }
    /**
     * Shows a one-button dialog under the child fragment manager with tag "hint", giving the
     * title, message and confirm text; it does nothing beyond being dismissed.
     */
    private void showdialog() {

        new ListDialog.Builder()
                .setTitle("提示")
                .setMessage("功能完善中，敬请期待！")
                .setConfirmText(getString(R.string.confirm))
                .create()
                .show(getChildFragmentManager(), "hint");
    }
}
