/*
 * Lists, for one day, the members of the current team who have upload or edit activity, with the
 * operation chosen by the oper field. The pull-to-refresh view drives loading: a refresh resets
 * the day to today, and picking today or an earlier date in the date dialog loads that day
 * instead. Both paths call loadDataLog, which sends the token, team id, user id and date, and
 * keeps the whole response in bodyList. The adapter only receives members whose count for the
 * current operation is above zero. Switching operation in the bottom sheet refilters bodyList
 * without a new request. Tapping a row opens that member's log list for the selected date. Every
 * button except back is redirected to the team pay dialog whenever TeamManager says it should be
 * shown.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.DatePickerDialog;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.adapter.DataLogInfoAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.beans.DataLogTotalReq;
import com.zaldalio.gpstoolbox.team.beans.EditLogsEntity;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.view.PullScrollView;
import com.lib.railway.view.BottomSheet;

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

public class TeamCooperateFragment extends BaseFragment implements DatePickerDialog.OnDateSetListener {

    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.psv_cooperate)
    PullScrollView psvCooperate;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.ll_team_data)
    LinearLayout llTeamData;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.rlayoutTop)
    RelativeLayout rlayoutTop;
    @BindView(R.id.ll_my_data)
    LinearLayout llMyData;

    /**
     * Becomes true on the first refresh. The fragment's fields outlive its view, so when the view
     * is recreated later, initView does not start an automatic refresh again.
     */
    private boolean isInit;
    /**
     * Display form of the selected day, handed to the adapter through setTiemStr. It is always
     * changed together with curDate.
     */
    private String timeStr;
    private ProgressMsgDialog msgDialog;
    /**
     * Date string of the selected day. It is sent with the log request and passed to
     * DataLogListActivity when a row is tapped.
     */
    private String curDate;
    private DataLogInfoAdapter mAdapter;
    private BottomSheet bottomSheet;
    /**
     * Chooses the filter for bodyList: 0 keeps members with add_count above zero, and 1 keeps
     * members with up_count above zero.
     */
    private int oper = 0; // 0 -upload  1--edit
    /**
     * Unfiltered copy of the last successful response, so the rows can be refiltered when oper
     * changes without asking the server again.
     */
    private List<MemberLogBody> bodyList = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_team_cooperate, null);
        ButterKnife.bind(this, view);
        // initView uses the bound views, so it must run after ButterKnife.bind.
        initView();
        return view;
    }

    private void initView() {
        float statusBarHeight = UIUtils.getStatusBarHeight(getContext());
        // Pads the header by the status bar height so the title row sits below the status bar.
        rlayoutTop.setPadding(0, (int) statusBarHeight, 0, 0);

        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        tvTitle.setText(R.string.cooperate_title);
        curDate = StringTools.sdf_ymd.format(new Date());
        timeStr = DateUtils.getDateCN2(System.currentTimeMillis());

        psvCooperate.setHeaderViewColor(android.R.color.holo_red_light, android.R.color.darker_gray,
                android.R.color.white);
        psvCooperate.setRefreshProgressStyle(23);
        psvCooperate.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                // A pull always returns to today: both the request date and the adapter's display
                // string are reset before loading.
                isInit = true;
                curDate = StringTools.sdf_ymd.format(new Date());
                timeStr = DateUtils.getDateCN2(System.currentTimeMillis());
                mAdapter.setTiemStr(timeStr);
                loadDataLog();
            }
        });
        mAdapter = new DataLogInfoAdapter(getContext());
        rvLog.setItemAnimator(new DefaultItemAnimator());
        rvLog.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        rvLog.setHasFixedSize(true);

        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#EEEEEE"));
        decoration.setLineWidth(DensityUtil.dip2px(getContext(), 1));
        rvLog.addItemDecoration(decoration);

        rvLog.setAdapter(mAdapter);
        mAdapter.setTiemStr(timeStr);
        mAdapter.setOnItemViewClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                // The position indexes the adapter's filtered list, not bodyList, because the two
                // differ whenever some members are filtered out.
                MemberLogBody item = mAdapter.getDataList().get(position);
                Intent intent = new Intent(getLifecycleActivity(), DataLogListActivity.class);
                intent.putExtra("userid", item.getUser_id());
                intent.putExtra("date", curDate);
                startActivity(intent);
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
        // refreshWithPull starts the pull view's refresh, which calls onRefresh above, so the
        // first load of a new fragment goes through the same path as a manual pull.
        if (!isInit) {
            psvCooperate.refreshWithPull();
        }
    }

    @Override
    public void onDateSet(DatePicker view, int year, int month, int dayOfMonth) {
        LogUtils.d("TeamCooperate", "-year->" + year + "-month->" + month + "-->" + dayOfMonth);
        Calendar cal = Calendar.getInstance();
        cal.set(year, month, dayOfMonth);
        // cal keeps the current time of day and is created before the second getInstance. So today
        // gives a time just before or equal to now and is accepted, while any later day is after
        // now and is rejected with a toast.
        if (Calendar.getInstance().before(cal)) {
            Toast.makeText(getContext(), "请选择今天或之前的日期", Toast.LENGTH_SHORT).show();
        } else {
            SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
            curDate = sdf.format(cal.getTime());
            timeStr = DateUtils.getDateCN2(cal.getTimeInMillis());
            mAdapter.setTiemStr(timeStr);
            // Unlike a pull refresh, a picked date has no pull indicator, so the progress dialog
            // is shown instead. The load callbacks cancel it on every outcome.
            msgDialog.show(getString(R.string.dialog_requesting));
            loadDataLog();
        }
    }

    @OnClick({R.id.btn_back, R.id.ll_date, R.id.ll_team_data, R.id.tv_type, R.id.ll_my_data})
    public void onViewClicked(View view) {
        // When the pay dialog is due, every bound button except back shows it and stops, so no
        // other action runs.
        if (view.getId() != R.id.btn_back && TeamManager.getInstance(getContext()).isShowPayDialog()) {
            showTeamPayDialog(getContext());
            return;
        }
        switch (view.getId()) {
            case R.id.btn_back:
                getLifecycleActivity().finish();
                break;
            case R.id.ll_date:
                selectTiem();
                break;
            case R.id.ll_team_data:
            // Both data sections open the same team data list page.
            case R.id.ll_my_data:
                CommonActivity.startPageByTeamDataList(getContext());
                break;
            case R.id.tv_type:
                showTypeSelect();
                break;
        }
    }

    /**
     * Loads the per-member log totals of the current team for curDate. On success it replaces
     * bodyList and refills the adapter through the oper filter. The dialog and the pull indicator
     * are closed on success, on a null body, on an error code and on a thrown error alike.
     */
    private void loadDataLog() {
        DataLogTotalReq req = new DataLogTotalReq();
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setDate(curDate);

        HttpServiceManager.getInstance().getGpsToolServer().getDataLogTotal(req.buildHttpBody()).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(
                new Consumer<BaseRespBody<List<MemberLogBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<MemberLogBody>> listBaseRespBody) throws Exception {
                        msgDialog.cancel();
                        psvCooperate.setRefreshCompleted();
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        } else {
                            if (listBaseRespBody.getCode() == 200) {
                                // Both lists are emptied before the new data is checked, so a
                                // successful reply with no members leaves the page empty instead
                                // of showing the previous day's rows.
                                bodyList.clear();
                                mAdapter.clear();
                                List<MemberLogBody> data = listBaseRespBody.getData();
                                if (data != null && data.size() > 0) {
                                    bodyList.addAll(data);
                                    for (MemberLogBody body : bodyList) {
                                        // Members with a zero count for the selected operation are
                                        // kept in bodyList but not shown, so switching oper can
                                        // still bring them back.
                                        if (oper == 0) {
                                            if (body.getAdd_count() > 0) {
                                                mAdapter.add(body);
                                            }
                                        } else {
                                            if (body.getUp_count() > 0) {
                                                mAdapter.add(body);
                                            }
                                        }
                                    }
                                    mAdapter.notifyDataSetChanged();
                                }
                            } else {
                                Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                            }
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        msgDialog.cancel();
                        psvCooperate.setRefreshCompleted();
                        // A host that can't be resolved gets the network message, and any other
                        // error gets the generic request message.
                        if (throwable instanceof UnknownHostException) {
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Rebuilds the adapter from bodyList using the current oper, with the same rule as
     * loadDataLog. It only refilters the last loaded day and makes no request.
     */
    private void switchType() {
        mAdapter.clear();
        for (MemberLogBody body : bodyList) {
            if (oper == 0) {
                if (body.getAdd_count() > 0) {
                    mAdapter.add(body);
                }
            } else {
                if (body.getUp_count() > 0) {
                    mAdapter.add(body);
                }
            }
        }
        mAdapter.notifyDataSetChanged();
    }

    /**
     * Opens a date dialog that starts on today and reports the choice to onDateSet on this
     * fragment.
     */
    private void selectTiem() {
        Calendar calendar = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(getContext(), this,
                calendar.get(Calendar.YEAR),
                calendar.get(Calendar.MONTH),
                calendar.get(Calendar.DAY_OF_MONTH));
        dialog.show();
    }

    private void showTypeSelect() {
        // The bottom sheet is created only once and then reused. Its title, items and listeners
        // are set again on every call, which is harmless because the values are the same each
        // time.
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(getLifecycleActivity());
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            // Tapping outside does not close the sheet, so it closes only through one of its items
            // or cancel.
            bottomSheet.setOutSideDismiss(false);
        }
        bottomSheet.setTitle("选择操作类型");
        bottomSheet.setItem1("上传", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Chooses the upload filter and redraws at once from the cached bodyList.
                oper = 0;
                switchType();
            }
        });
        bottomSheet.setItem2("编辑", Color.RED, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                oper = 1;
                switchType();
            }
        });
        bottomSheet.setCancel("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
            }
        });
        // Guards against opening a second popup while the sheet is already on screen.
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    private void test() {
        List<MemberLogBody> list = new ArrayList<>();
        List<EditLogsEntity> lits = new ArrayList<>();
        int i = 0;
        do {
            EditLogsEntity logsEntity = new EditLogsEntity();
            logsEntity.setGroup_nick_name("瑞" + i);
            logsEntity.setCreated_at("2021-04-14 16:38:55");
            lits.add(logsEntity);
            i++;
        } while (i <= 5);

        // i continues from the previous loop
        do {
            MemberLogBody body = new MemberLogBody();
            body.setUser_id(13397);
            body.setAdd_count(1);
            body.setUp_count(1);
            body.setGroup_nick_name("林" + i);
            body.setLogs(lits.subList(0, i % 4 + 1));
            list.add(body);
            i++;
        } while (i <= 9);
        psvCooperate.setRefreshCompleted();
        mAdapter.setData(list);
    }
}
