/*
 * Drives the team cooperation screen, which has a grid of team shortcuts, a team picker and a
 * pull-to-refresh log list for one chosen day. View models are fetched in onAttach and observed
 * from onCreate; their LiveData only delivers once the fragment is started, after onCreateView has
 * built the adapters the observers write into. onResume reads the current team from TeamManager,
 * fills the picker and rebuilds the shortcut grid. A pull refresh, a picked date and a tab change
 * all end in actionRefreshData, which requests the day's data log over HTTP and, on the work order
 * tab, also refreshes the work order view model. State shared across these paths is curTeamId,
 * where 0 means no team, and curDate, the day sent with each request.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.constants.ClickRunnable;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.MainItemRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.TeamSelectAdapter;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.MainSwitchEvent;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.inspection.InspectionInfo;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.work.WorkOrderItemInfo;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.nova.ui.team.inspection.task.InspectionTaskListViewModel;
import com.zaldalio.gpstoolbox.nova.ui.team.map.TeamCommonMapActivity;
import com.zaldalio.gpstoolbox.nova.ui.team.work.log.WorkOrderLogViewHolder;
import com.zaldalio.gpstoolbox.nova.ui.team.work.log.WorkOrderLogViewModel;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.DataLogInfoAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.beans.DataLogTotalReq;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.team.ui.DataLogListActivity;
import com.zaldalio.gpstoolbox.team.ui.TeamMemberLocusActivity;
import com.zaldalio.gpstoolbox.team.ui.WebManageActivity;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.ListDialog;
import com.zaldalio.gpstoolbox.view.PullScrollView;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Also acts as the OnDateSetListener for the picker opened by selectTiem, so a confirmed date
 * comes back through onDateSet.
 */
public class CooperateFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    /**
     * Its checked id decides which adapter rvLog shows and whether actionRefreshData also
     * refreshes the work order list.
     */
    @BindView(R.id.rg_log_type)
    RadioGroup rgLogType;
    @BindView(R.id.rb_data_log)
    RadioButton rbDataLog;
    @BindView(R.id.rb_work_order_log)
    RadioButton rbWorkOrderLog;

    @BindView(R.id.iv_manage)
    ImageView ivManage;
    /**
     * Shows the current team name and, when the user presses it, opens or closes the team picker
     * flTeam. Code elsewhere unchecks it whenever the picker closes.
     */
    @BindView(R.id.cb_name)
    CheckBox cbName;
    /**
     * Grid of shortcut items, rebuilt by initItemData on every resume and team change.
     */
    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;

    @BindView(R.id.rlayoutTop)
    ConstraintLayout rlayoutTop;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.tv_date)
    TextView tvDate;

    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    /**
     * Pull-to-refresh container whose listener starts actionRefreshData. Every response path,
     * success or error, calls setRefreshCompleted so the spinner stops.
     */
    @BindView(R.id.psv_cooperate)
    PullScrollView psvCooperate;

    /**
     * Id of the selected team, or 0 when the user has no synced team. showHint, the refresh
     * listener and the cbName listener all test for 0 before doing anything.
     */
    private int curTeamId;
    private MainItemRecyAdapter adapter;
    private DataLogInfoAdapter logInfoAdapter;

    /**
     * Day sent with the data log request and passed to DataLogListActivity. It starts as today,
     * onDateSet replaces it and each pull refresh resets it to today.
     */
    private String curDate;
    /**
     * Display label for the chosen day, built by DateUtils.getDateCN2 from the same moment as
     * curDate and handed to logInfoAdapter.
     */
    private String timeStr;
    /**
     * Filter used by loadDataLog: 0 keeps members whose add count is positive, any other value
     * keeps those whose update count is positive. This class never assigns it, so the add count
     * filter is the one in effect.
     */
    private int oper = 0;
    /**
     * Full data log response kept before filtering; it is emptied and refilled on each response
     * with code 200.
     */
    private List<MemberLogBody> bodyList = new ArrayList<>();
    /**
     * Progress dialog shown by onDateSet and cancelled in every response path of both loaders.
     */
    private ProgressMsgDialog msgDialog;

    @BindView(R.id.rv_team)
    RecyclerView rvTeam;
    @BindView(R.id.fl_team)
    ConstraintLayout flTeam;

    /**
     * Adapter of the team picker; it holds the user's team list and marks the selected team id.
     */
    private TeamSelectAdapter selectAdapter;

    private InspectionTaskListViewModel inspectionLogViewModel;

    private WorkOrderLogViewModel mWorkOrderLogViewModel;
    /**
     * Raw BusinessBaseAdapter of work order log rows, filled only by the work order observer.
     */
    private BusinessBaseAdapter mWorkOrderLogAdapter;

    /**
     * Factory with no arguments; the fragment keeps no arguments bundle.
     */
    public static CooperateFragment newInstance() {
        return new CooperateFragment();
    }

    public CooperateFragment() {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        // Runs here because onCreate comes after onAttach, so onObserve finds both view models
        // already set.
        onDependencyInject();
    }

    private void onDependencyInject() {
        // ViewModelProvider(this) scopes both view models to this fragment, so they outlive
        // configuration changes of the fragment.
        mWorkOrderLogViewModel = new ViewModelProvider(this).get(WorkOrderLogViewModel.class);
        inspectionLogViewModel = new ViewModelProvider(this).get(InspectionTaskListViewModel.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        onObserve();
    }

    private void onObserve() {
        // Observed with the fragment as lifecycle owner, so updates arrive only while it is at
        // least started.
        mWorkOrderLogViewModel.responseListDataLiveData.observe(this, new Observer<Resource<List<WorkOrderItemInfo>>>() {
            @Override
            public void onChanged(Resource<List<WorkOrderItemInfo>> respData) {
                // SUCCESS_REFRESH_NO_DATA has no break and falls into ERROR, so an empty result
                // also cancels the dialog and stops the spinner.
                switch (respData.getStatus()) {
                    case SUCCESS_REFRESH_NO_DATA:
                        // A team with no work order shows none, not the last team's.
                        mWorkOrderLogAdapter.clearData();
                    case ERROR: {
                        if (msgDialog != null) {
                            msgDialog.cancel();
                        }

                        psvCooperate.setRefreshCompleted();
                        break;
                    }
                    // A refresh result replaces the work order adapter's rows and also appends
                    // each order to logInfoAdapter, wrapped as a type 1 entry, without clearing it
                    // first.
                    case SUCCESS_REFRESH: {
                        if (msgDialog != null) {
                            msgDialog.cancel();
                        }
                        psvCooperate.setRefreshCompleted();

                        mWorkOrderLogAdapter.setListData(respData.getData());
                        // Only loadDataLog's success path clears logInfoAdapter. If this result
                        // arrives after the data log, with three data rows and two orders, the
                        // list ends with five rows. If it arrives before, the data log result
                        // clears the two appended orders.
                        for (WorkOrderItemInfo info : respData.getData()) {
                            MemberLogBody bodyInfo = new MemberLogBody();

                            bodyInfo.setLogType(1);
                            bodyInfo.setWorkOrderItemInfo(info);

                            logInfoAdapter.add(bodyInfo);
                        }

                        logInfoAdapter.notifyDataSetChanged();

                        break;
                    }
                    // Load-more results add no rows here; the branch only closes the dialog and
                    // ends the refresh.
                    case SUCCESS_LOAD_MORE:
                        if (msgDialog != null) {
                            msgDialog.cancel();
                        }
                        psvCooperate.setRefreshCompleted();
                        break;
                    case NO_LOAD_MORE: {
                        if (msgDialog != null) {
                            msgDialog.cancel();
                        }
                        psvCooperate.setRefreshCompleted();
                        break;
                    }
                }
            }
        });

        // Inspection results are appended to logInfoAdapter as type 3 entries, next to data log
        // and work order rows.
        inspectionLogViewModel.requestInspectionLogResponseDataLiveData.observe(this, new Observer<Resource<List<InspectionInfo>>>() {
            @Override
            public void onChanged(Resource<List<InspectionInfo>> listResource) {
                switch (listResource.getStatus()) {
                    case SUCCESS: {
                        // A null or empty list returns early, leaving the adapter as it was and
                        // skipping the notify.
                        if (listResource.getData() == null || listResource.getData().size() <= 0) {
                            return;
                        }
                        for (InspectionInfo inspectionInfo : listResource.getData()) {
                            MemberLogBody bodyInfo = new MemberLogBody();

                            bodyInfo.setLogType(3);
                            bodyInfo.setInspectionInfo(inspectionInfo);

                            logInfoAdapter.add(bodyInfo);
                        }

                        logInfoAdapter.notifyDataSetChanged();

                        break;
                    }
                }
            }
        });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View thisView = inflater.inflate(R.layout.fragment_cooperate, container, false);
        // Binding must come before initView, which reads every bound view.
        ButterKnife.bind(this, thisView);
        LogUtils.i("xxx", "-----CooperateFragment onCreateView----");

        initView();

        return thisView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // initData comes first because it may switch TeamManager's current team to the first team,
        // and initItemData chooses the shortcuts from that current team.
        initData();
        initItemData();
    }

    private void initView() {
        // Runs on every change of checked tab, including changes made from code.
        rgLogType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                // Both tabs end in actionRefreshData, which always loads the data log into
                // logInfoAdapter, and on the work order tab the work order log too.
                switchLogTypeView();
            }
        });

        rvMenu.setItemAnimator(new DefaultItemAnimator());
        // Four columns laid out vertically; each MainItem takes one cell.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4, LinearLayoutManager.VERTICAL, false);
        rvMenu.setLayoutManager(gridLayoutManager);
        rvMenu.setHasFixedSize(true);
        adapter = new MainItemRecyAdapter();
        rvMenu.setAdapter(adapter);
        // Double taps are dropped by UIUtils.isDoubleClick; items without a ClickRunnable do
        // nothing when tapped.
        adapter.setOnItemCLickListener(new MainItemRecyAdapter.OnItemCLickListener() {
            @Override
            public void onClickItem(MainItemRecyAdapter.MainItem item) {
                //点击防抖
                if (UIUtils.isDoubleClick()) {
                    return;
                }

                if (null != item.getClickRunnable()) {
                    item.getClickRunnable().clickRun();
                }
            }
        });

        rvTeam.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        rvTeam.setLayoutManager(linearLayoutManager);
        rvTeam.setHasFixedSize(true);
        selectAdapter = new TeamSelectAdapter(getContext());
        rvTeam.setAdapter(selectAdapter);

        // Picking a team always closes the picker. Only a different team id goes on to change
        // state.
        selectAdapter.setOnSelectListener(new TeamSelectAdapter.OnSelectListener() {
            @Override
            public void select(TeamInfo teamInfo) {
                //收起团队列表
                flTeam.setVisibility(View.GONE);
                //当选择的团队与之前的相同，不处理
                if (curTeamId == teamInfo.getTeamid()) {
                    return;
                }
                //更改显示的团队名称
                curTeamId = teamInfo.getTeamid();
                // This call made from code does not reach the cbName listener's panel logic,
                // because that listener acts only while the button is pressed.
                cbName.setChecked(false);
                cbName.setText(teamInfo.getName());
                //更改当前团队
                TeamManager.getInstance(getContext()).setCurrentTeam(teamInfo);
                //刷新界面
                psvCooperate.refreshWithPull();
                //加载团队管理列表数据
                initItemData();
            }
        });

        // Created once per view; both loaders cancel it on return, and onDateSet shows it.
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        // Today's day as text, the default until the user picks another date.
        curDate = StringTools.sdf_ymd.format(new Date());
        timeStr = DateUtils.getDateCN2(System.currentTimeMillis());

        //下拉刷新设置监听
        psvCooperate.setHeaderViewColor(android.R.color.holo_red_light, android.R.color.darker_gray,
                android.R.color.white);
        psvCooperate.setRefreshProgressStyle(23);
        // Pulling always resets the day to today, so a date chosen earlier lasts only until the
        // next pull.
        psvCooperate.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // Each pull-refresh resets the requested day to today, along with timeStr and the
                // adapter label.
                curDate = StringTools.sdf_ymd.format(new Date());
                timeStr = DateUtils.getDateCN2(System.currentTimeMillis());
                logInfoAdapter.setTiemStr(timeStr);
                if (curTeamId != 0) {  //已创建或加上团队
                    actionRefreshData();
                } else {
                    // With no team no request is sent, and the spinner is stopped here instead.
                    psvCooperate.setRefreshCompleted();
                }
            }
        });

        // Must run after timeStr is set, because initDataLogAdapter passes it on. Both adapters
        // must also exist before rvLog gets one and before any observer writes into them.
        initDataLogAdapter();
        initWorkOrderLogAdapter();

        rvLog.setItemAnimator(new DefaultItemAnimator());
        rvLog.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));
        rvLog.setHasFixedSize(true);
        ColorItemDecoration decoration = new ColorItemDecoration();
        // Light grey separator of 1 dp between log rows.
        decoration.setColor(Color.parseColor("#EEEEEE"));
        decoration.setLineWidth(DensityUtil.dip2px(getContext(), 1));
        rvLog.addItemDecoration(decoration);
        // The data log adapter is shown first; switchLogTypeView swaps it when the tab changes.
        rvLog.setAdapter(logInfoAdapter);

        cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed is true only for a user touch, so setChecked(false) from the picker or
                // the fl_team click does not toggle the panel again.
                if (!buttonView.isPressed()) {
                    return;
                }
                //当前没有选中该团队，不处理
                if (curTeamId == 0) {
                    return;
                }
                if (isChecked) {   //显示团队列表
                    flTeam.setVisibility(View.VISIBLE);
                } else {  //隐藏团队列表
                    flTeam.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Swaps the list's adapter to match the checked tab, then reloads. The data log request runs
     * on both tabs.
     */
    private void switchLogTypeView() {
        if (rgLogType.getCheckedRadioButtonId() == R.id.rb_data_log) {
            rvLog.setAdapter(logInfoAdapter);
        } else if (rgLogType.getCheckedRadioButtonId() == R.id.rb_work_order_log) {
            rvLog.setAdapter(mWorkOrderLogAdapter);
        }

        actionRefreshData();
    }

    private ResultListener<WorkOrderItemInfo> mViewWorkOrderLogListener = new ResultListener<WorkOrderItemInfo>() {
        @Override
        public void onCallback(int type, WorkOrderItemInfo data) {

        }
    };

    private void initWorkOrderLogAdapter() {
        // Each content row gets a WorkOrderLogViewHolder bound to this adapter and to
        // mViewWorkOrderLogListener.
        mWorkOrderLogAdapter = new BusinessBaseAdapter<WorkOrderItemInfo, WorkOrderLogViewHolder>() {
            @Override
            public WorkOrderLogViewHolder onCreateContentViewHolder() {
                return new WorkOrderLogViewHolder(this, mViewWorkOrderLogListener);
            }
        };
    }

    private void initDataLogAdapter() {
        // Receives the current timeStr at creation; later date changes push a new label through
        // setTiemStr.
        logInfoAdapter = new DataLogInfoAdapter(getContext());
        logInfoAdapter.setTiemStr(timeStr);
        logInfoAdapter.setOnItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int postion) {
                //点击防抖
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // The position indexes the adapter's whole list, which can also hold work order
                // and inspection entries. The tapped entry's user id and the current curDate open
                // that member's log for the day.
                MemberLogBody log = logInfoAdapter.getDataList().get(postion);
                Intent intent = new Intent(getLifecycleActivity(), DataLogListActivity.class);
                intent.putExtra("userid", log.getUser_id());
                intent.putExtra("date", curDate);
                startActivity(intent);
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
    }

    /**
     * Builds a new shortcut list on each call and swaps it into the grid, so the visible items
     * always follow the current team's grade and look flags. With no current team, only map,
     * setting, locus and web are added.
     */
    private void initItemData() {
        TeamInfo teamInfo = TeamManager.getInstance(getContext()).getCurTeam();
        List<MainItemRecyAdapter.MainItem> list = new ArrayList<>();

        MainItemRecyAdapter.MainItem map = new MainItemRecyAdapter.MainItem(getString(R.string.team_map), R.drawable.ic_team_item_map);
        map.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                // showHint runs before the pay check, so a user without a team sees the create
                // team dialog, not the pay dialog.
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                TeamCommonMapActivity.start(getContext());
            }
        });
        list.add(map);

        MainItemRecyAdapter.MainItem teamData = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_data), R.drawable.ic_team_item_cloud);
        teamData.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByTeamDataList(getContext());
            }
        });
        if (teamInfo != null) {
            // Team data is hidden only when grade is 3 and look is nonzero. For example, grade 3
            // with look 0 keeps it, and grade 3 with look 1 drops it.
            if (!(teamInfo.getGrade() == 3 && teamInfo.getLook() != 0)) {
                list.add(teamData);
            }
        }

        MainItemRecyAdapter.MainItem teamMember = new MainItemRecyAdapter.MainItem(getString(R.string.member), R.drawable.ic_team_item_member);
        teamMember.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                CommonActivity.startPageByTeamMemberList(getContext());
            }
        });
        if (teamInfo != null) {
            // Grade 3 teams get no member shortcut; the custom mark and custom area items below
            // follow the same rule.
            if (teamInfo.getGrade() != 3) {
                list.add(teamMember);
            }
        }

        MainItemRecyAdapter.MainItem teamSet = new MainItemRecyAdapter.MainItem(getString(R.string.setting), R.drawable.ic_team_item_setting);
        teamSet.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                CommonActivity.startPageByTeamSetting(getContext());
            }
        });
        list.add(teamSet);

        MainItemRecyAdapter.MainItem data = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_self_data), R.drawable.team_work_data);
        data.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByTeamDataList(getContext());
            }
        });

        MainItemRecyAdapter.MainItem teamMapSet = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_map), R.drawable.ic_team_item_mapset);
        teamMapSet.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                // Unlike the other paid items, this one checks the user's group VIP flag instead
                // of TeamManager.isShowPayDialog.
                if (!UserManager.getInstance(getContext()).getUser().isGroupVip()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByMapDeploy(getContext());
            }
        });
        if (teamInfo != null) {
            // Only grade 1 teams get the team map setup shortcut.
            if (teamInfo.getGrade() == 1) {
                list.add(teamMapSet);
            }
        }

        MainItemRecyAdapter.MainItem locus = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_locus), R.drawable.ic_team_item_locus);
        locus.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                Intent intent = new Intent(getLifecycleActivity(), TeamMemberLocusActivity.class);
                startActivity(intent);
            }
        });
        list.add(locus);

        MainItemRecyAdapter.MainItem notice = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_notice), R.drawable.team_work_notice);
        notice.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                showdialog();
            }
        });

        MainItemRecyAdapter.MainItem custom = new MainItemRecyAdapter.MainItem(getString(R.string.custom_mark), R.drawable.ic_team_item_custom);
        custom.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByCustomMark(getContext(), TeamManager.getInstance(getContext()).getCurTeamId());
            }
        });
        if (teamInfo != null) {
            if (teamInfo.getGrade() != 3) {
                list.add(custom);
            }
        }

        MainItemRecyAdapter.MainItem customArea = new MainItemRecyAdapter.MainItem(getString(R.string.custom_area), R.drawable.ic_team_item_custom);
        customArea.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByCustomArea(getContext(), TeamManager.getInstance(getContext()).getCurTeamId());
            }
        });
        if (teamInfo != null) {
            if (teamInfo.getGrade() != 3) {
                list.add(customArea);
            }
        }

        MainItemRecyAdapter.MainItem workOrder = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_publish), R.drawable.ic_work_order_item);
        workOrder.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByWorkOrder(getContext(), TeamManager.getInstance(getContext()).getCurTeamId());
            }
        });

        MainItemRecyAdapter.MainItem inspection = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_inspection), R.drawable.team_work_inspection);
        inspection.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                if (showHint()) {
                    return;
                }
                if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
                    showTeamPayDialog(getContext());
                    return;
                }
                CommonActivity.startPageByInspectionList(getContext());
            }
        });

        MainItemRecyAdapter.MainItem web = new MainItemRecyAdapter.MainItem(getString(R.string.work_item_team_web), R.drawable.ic_team_item_web);
        // The web item skips showHint and the pay check, so it opens even when curTeamId is 0.
        web.setClickRunnable(new ClickRunnable() {
            @Override
            public void clickRun() {
                Intent intent = new Intent(getLifecycleActivity(), WebManageActivity.class);
                startActivity(intent);
            }
        });
        list.add(web);

        // Replaces the grid's whole contents with this list.
        adapter.replace(list);
    }

    /**
     * Loads the signed-in user's teams from the local TeamDatabase when TeamManager reports a
     * synced team, and keeps TeamManager's current team among them.
     */
    private void initData() {
        int curId = TeamManager.getInstance(getContext()).getCurTeamId();
        if (TeamManager.getInstance(getContext()).isSyncTeam(getContext())) {
            //获取团队信息列表
            int userid = UserManager.getInstance(getContext()).getUserId();
            List<TeamInfo> infoList = TeamDatabase.getInstance(getContext()).infoDao().selectAll(userid);
            if (infoList != null) {
                // Set when the stored current team id is still in the user's team list.
                boolean hasCreated = false;    //是否包含当前已选中的团队
                for (TeamInfo teamInfo : infoList) {
                    if (curId == teamInfo.getTeamid()) {
                        hasCreated = true;
                    }
                }
                // If the stored team is in the list it stays selected; otherwise the first team
                // becomes both the picker selection and TeamManager's current team.
                if (hasCreated) {
                    selectAdapter.setSelTeamId(curId);
                } else {
                    //设置选中第一个团队
                    selectAdapter.setSelTeamId(infoList.get(0).getTeamid());
                    //更改当前团队
                    TeamManager.getInstance(getContext()).setCurrentTeam(infoList.get(0));
                }
                // Read back from TeamManager so it matches the team after a possible switch to the
                // first team.
                curTeamId = TeamManager.getInstance(getContext()).getCurTeamId();
                //显示团队信息
                selectAdapter.setData(infoList);
                cbName.setText(TeamManager.getInstance(getContext()).getCurTeam().getName());
                // The manage icon appears only when the user has a team.
                ivManage.setVisibility(View.VISIBLE);
                //下拉刷新
                psvCooperate.refreshWithPull();
            }
            // setCompoundDrawables draws with the bounds already set on the drawable, so the
            // arrow's 14 by 9 dp bounds must be set before the call.
            Drawable drawable = getResources().getDrawable(R.drawable.cb_cooperate_b);
            drawable.setBounds(0, 0, DensityUtil.dip2px(getContext(), 14), DensityUtil.dip2px(getContext(), 9));
            cbName.setCompoundDrawables(null, null, drawable, null);
        } else {
            // A curTeamId of 0 makes showHint block most shortcuts and makes pull refresh stop
            // without a request.
            curTeamId = 0;
            ivManage.setVisibility(View.GONE);
            cbName.setText(R.string.cooperate_title);
            cbName.setCompoundDrawables(null, null, null, null);
        }
    }

    /**
     * The data log is always requested; the work order list is also refreshed when its tab is
     * checked. Both results arrive on their own, in either order.
     */
    private void actionRefreshData() {
        loadDataLog();
        if (rgLogType.getCheckedRadioButtonId() == R.id.rb_work_order_log) {
            mWorkOrderLogViewModel.actionRefreshList();
        }
    }

    private void loadDataLog() {
        // The request carries the user token, the current team id from TeamManager, the user id
        // and curDate.
        DataLogTotalReq req = new DataLogTotalReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setDate(curDate);
        // Runs the call on an IO thread and delivers the result on the main thread, where the
        // views and adapter can be changed.
        HttpServiceManager.getInstance().
                getGpsToolServer().
                getDataLogTotal(req.buildHttpBody()).
                subscribeOn(Schedulers.io()).
                observeOn(AndroidSchedulers.mainThread()).
                subscribe(new Consumer<BaseRespBody<List<MemberLogBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberLogBody>> listBaseRespBody) throws Exception {
                        // Cancelling the dialog and ending the refresh come first, so every
                        // outcome below, even a null body, stops the progress display.
                        msgDialog.cancel();
                        psvCooperate.setRefreshCompleted();
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        // Code 200 replaces the list; any other code keeps the old rows and toasts
                        // the server's message.
                        if (listBaseRespBody.getCode() == 200) {
                            bodyList.clear();
                            // Clearing also drops work order or inspection rows appended earlier,
                            // even when the new list is empty.
                            logInfoAdapter.clear();
                            List<MemberLogBody> list = listBaseRespBody.getData();
                            if (list != null && list.size() > 0) {
                                bodyList.addAll(list);
                                // With oper 0, entries with add counts 2, 0 and 5 give two rows.
                                // Entries with zero counts stay in bodyList but are not shown.
                                for (MemberLogBody log : bodyList) {
                                    if (oper == 0) {
                                        if (log.getAdd_count() > 0) {
                                            logInfoAdapter.add(log);
                                        }
                                    } else {
                                        if (log.getUp_count() > 0) {
                                            logInfoAdapter.add(log);
                                        }
                                    }
                                }
                                logInfoAdapter.notifyDataSetChanged();
                            }
                        } else {
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        msgDialog.cancel();
                        psvCooperate.setRefreshCompleted();
                        // Only an unknown host error shows a toast; other failures just end the
                        // progress display.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    private void selectTiem() {
        // The picker opens on today's year, month and day, and this fragment receives the choice.
        Calendar calendar = Calendar.getInstance();
        int year = calendar.get(Calendar.YEAR);
        DatePickerDialog dialog = new DatePickerDialog(getContext(), this, year, calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        LogUtils.d("wgg", "-year->" + year + "-month->" + month + "-->" + dayOfMonth);
        Calendar calendar = Calendar.getInstance();
        // DatePicker months start at 0, the same as Calendar.set. The hour and minute stay those
        // of getInstance, so picking today gives a moment no later than calendar2.
        calendar.set(year, month, dayOfMonth);
        Calendar calendar2 = Calendar.getInstance();

        //选择的时间在今天之后
        if (calendar2.before(calendar)) {
            ToastUtils.showToast(R.string.date_in_toddy);
            return;
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        // Produces text like 2020-03-09 for year 2020, month index 2 and day 9.
        curDate = format.format(calendar.getTime());
        timeStr = DateUtils.getDateCN2(calendar.getTimeInMillis());
        //更新日期
        logInfoAdapter.setTiemStr(timeStr);
        // The dialog is shown before the request, and loadDataLog's callbacks cancel it.
        msgDialog.show(getString(R.string.dialog_requesting));
        actionRefreshData();
    }

    // false-已创建或加入了团队
    // true-没有团队或未选中团队
    private boolean showHint() {
        // Returns true when there is no team, after offering a create team dialog whose button
        // posts MainSwitchEvent(3) on the default EventBus. Returns false when a team is selected
        // and the caller may go on.
        if (curTeamId == 0) {
            DialogHelper helper = new DialogHelper(getChildFragmentManager());
            helper.showOperationDialog(getString(R.string.create_team),
                    getString(R.string.create_team_msg),
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventBus.getDefault().post(new MainSwitchEvent(3));
                        }
                    });
            return true;
        }
        return false;
    }

    /**
     * A ButterKnife click handler shared by the picker backdrop, the manage icon and the date row,
     * told apart by view id.
     */
    @OnClick({R.id.fl_team, R.id.iv_manage, R.id.ll_date})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // A tap on the picker's container closes it and unchecks cbName to match.
            case R.id.fl_team:
                cbName.setChecked(false);
                flTeam.setVisibility(View.GONE);
                break;
            case R.id.iv_manage:
                //点击防抖
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                CommonActivity.startPageByTeamSetting(getContext());
                break;
            case R.id.ll_date:
                //点击防抖
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Opens the date picker; a confirmed past or current day comes back through
                // onDateSet.
                selectTiem();
                break;
        }
    }

    /**
     * Shows a hint dialog in the child fragment manager under the tag hint, with a title, a
     * message and a confirm button only.
     */
    private void showdialog() {
        ListDialog listDialog = new ListDialog.Builder().setTitle(getString(R.string.hint_txt)).
                setMessage(getString(R.string.fun_per)).setConfirmText(getString(R.string.confirm)).create();
        listDialog.show(getChildFragmentManager(), "hint");
    }
}
