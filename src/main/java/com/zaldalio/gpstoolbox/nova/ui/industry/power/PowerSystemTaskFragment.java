/*
 * A fragment that shows the user's power-system verification log, lets them open one entry for
 * editing or on a map, and lets them delete selected entries. Loading starts from onRequestData, a
 * pull on the scroll view, or onResume after a detail screen, and always goes through loadDataLog.
 * That method queries the power server on the networkIO executor and posts every UI change back to
 * the main thread. Clicking an entry sets one of two navigation flags, then getLogDetail fetches
 * and stores the entry's full record and reads those flags to choose which screen to open. Edit
 * mode, driven by the adapter's selection state, shows a top menu whose delete action sends the
 * selected ids to the server and then refreshes.
 */
package com.zaldalio.gpstoolbox.nova.ui.industry.power;

import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.CooperateMenuAdater;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.nova.ui.common.SimplePageFragment;
import com.zaldalio.gpstoolbox.nova.ui.industry.IndustryMainFragment;
import com.zaldalio.gpstoolbox.team.adapter.DataLogInfoAdapter;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.view.PullScrollView;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.activitys.PowerAddBoxActivity;
import com.lib.highvoltage.activitys.PowerAddBracketActivity;
import com.lib.highvoltage.activitys.PowerAddBreakPointActivity;
import com.lib.highvoltage.activitys.PowerAddChangerActivity;
import com.lib.highvoltage.activitys.PowerAddDistributorActivity;
import com.lib.highvoltage.activitys.PowerAddHighCustomerPointActivity;
import com.lib.highvoltage.activitys.PowerAddHighCustomerStationActivity;
import com.lib.highvoltage.activitys.PowerAddPoleActivity;
import com.lib.highvoltage.activitys.PowerAddRingDistributorActivity;
import com.lib.highvoltage.activitys.PowerAddSwitcherActivity;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.body.BoxBody;
import com.lib.highvoltage.net.body.BracketBody;
import com.lib.highvoltage.net.body.BreakPointBody;
import com.lib.highvoltage.net.body.ChangerBody;
import com.lib.highvoltage.net.body.DistributorBody;
import com.lib.highvoltage.net.body.HighCustomerPointBody;
import com.lib.highvoltage.net.body.HighCustomerStationBody;
import com.lib.highvoltage.net.body.PointBody;
import com.lib.highvoltage.net.body.PoleBody;
import com.lib.highvoltage.net.body.RingDistributorBody;
import com.lib.highvoltage.net.body.SwitcherBody;
import com.lib.highvoltage.net.body.VerifyLogBody;
import com.lib.highvoltage.net.req.DeleteLogReq;
import com.lib.highvoltage.net.req.LogDetailReq;
import com.lib.highvoltage.net.req.LogReq;
import com.lib.highvoltage.net.resp.BaseResp;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Adds no type arguments of its own, so all three of SimplePageFragment's type parameters are
 * Object.
 */
public class PowerSystemTaskFragment extends SimplePageFragment<Object, Object, Object> {

    @BindView(R.id.rv_menu)
    RecyclerView rvMenu;
    @BindView(R.id.psv_cooperate)
    PullScrollView psvCooperate;
    @BindView(R.id.tv_date)
    TextView tvDate;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.rv_log)
    RecyclerView rvLog;
    @BindView(R.id.ll_date)
    LinearLayout llDate;
    @BindView(R.id.rg_log_type)
    RadioGroup rgLogType;
    @BindView(R.id.rb_data_log)
    RadioButton rbDataLog;
    @BindView(R.id.rb_work_order_log)
    RadioButton rbWorkOrderLog;
    @BindView(R.id.iv1)
    ImageView iv1;
    @BindView(R.id.iv2)
    ImageView iv2;
    @BindView(R.id.tv_type)
    TextView tvType;
    @BindView(R.id.iv_done)
    ImageView ivDone;

    /**
     * Holds the rows on screen as MemberLogBody wrappers, each around one VerifyLogBody. It also
     * owns the selection set used by edit mode and by deletion.
     */
    private DataLogInfoAdapter mDataLogAdapter;
    /**
     * The two navigation flags below are set together by the click handlers, with at most one of
     * them true. getLogDetail reads them on the network thread and clears both only after a 200
     * response. On failure they stay as set until the next click overwrites them.
     */
    private boolean isEnterPowerMapActivity = false;
    private boolean isEnterAddActivity = false;
    /**
     * Horizontal menu adapter. initMenuData fills it with an empty list, so it only has items if
     * something adds them later.
     */
    private CooperateMenuAdater mMenuAdapter;
    /**
     * Today's date, formatted by DateUtils.getDateCN2 when the adapter is built and handed to it
     * with setTiemStr. It is not updated after that.
     */
    private String mSearchLogTimeValue;
    /**
     * Null when the fragment is created through the public no-arg constructor, which is the one
     * Android uses to recreate a fragment. That is why loadDataLog checks it before use.
     */
    IndustryMainFragment mIndustryMainFragment;
    /**
     * Set just before a detail screen is launched. onResume then reloads the log once when the
     * user comes back, and clears the flag so later resumes don't reload.
     */
    private boolean flagAutoRefresh;

    @Override
    public int getLayoutId() {
        return R.layout.x_fragment_power_system_task;
    }

    @Override
    public void onInitView() {
        // The base setup runs first, because the init methods below use the views bound by
        // BindView.
        super.onInitView();
        // Order matters: initDataLogRecyclerView creates mDataLogAdapter, which the click and
        // refresh paths use later.
        initPullScrollView();
        initMenuRecyclerView();
        initDataLogRecyclerView();
    }

    private void initPullScrollView() {
        // Three colour resources for the pull header. The arguments are passed as resource ids,
        // not as colour ints.
        psvCooperate.setHeaderViewColor(android.R.color.holo_red_light, android.R.color.darker_gray, android.R.color.white);
        psvCooperate.setRefreshProgressStyle(23);
        // A user pull on this view reaches the same loadDataLog path as the first load.
        psvCooperate.setRefreshListener(new PullScrollView.RefreshListener() {
            @Override
            public void onRefresh() {
                actionRefreshData();
            }

        });
    }

    private void initDataLogRecyclerView() {
        initDataLogAdapter();
        rvLog.setItemAnimator(new DefaultItemAnimator());
        rvLog.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The list's size does not follow its content, so adding or removing rows does not trigger
        // a full layout pass of the RecyclerView itself.
        rvLog.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        // Draws a light grey divider, one dip thick after dip2px converts it, between log rows.
        colorItemDecoration.setColor(Color.parseColor("#EEEEEE"));
        colorItemDecoration.setLineWidth(DensityUtil.dip2px(getContext(), 1.0F));
        rvLog.addItemDecoration(colorItemDecoration);
        rvLog.setAdapter(mDataLogAdapter);
    }

    private void initDataLogAdapter() {
        // Captured once when the adapter is built. A fragment kept alive past midnight keeps the
        // earlier date.
        mSearchLogTimeValue = DateUtils.getDateCN2(System.currentTimeMillis());
        mDataLogAdapter = new DataLogInfoAdapter(getContext());
        mDataLogAdapter.setTiemStr(mSearchLogTimeValue);
        // Runs whenever the selection changes. It syncs the edit-menu visibility with the
        // adapter's edit mode and shows the number of selected rows.
        mDataLogAdapter.setOnItemSelectListener(new DataLogInfoAdapter.OnItemSelectListener() {
            @Override
            public void onSelectChanged() {

                refreshEditModeView();
                // The bound view may already be null when this runs, so the count is only written
                // when the view exists.
                if (tvEdtSelectedSize != null) {
                    tvEdtSelectedSize.setText(String.valueOf(mDataLogAdapter.getSelectDataSetSize()));
                }
            }
        });
        // A row click opens the entry's edit screen. A child click opens the map. Both go through
        // getLogDetail, which decides once the detail has loaded.
        mDataLogAdapter.setOnItemViewClick(new OnItemViewClick() {

            @Override
            public void onClick(int type, int position) {
                // Ignores a second quick tap, so the same detail is not fetched and launched
                // twice.
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // position indexes the adapter's current list. loadDataLog only ever adds
                // MemberLogBody items.
                MemberLogBody memberLogBody = mDataLogAdapter.getDataList().get(position);
                VerifyLogBody memberPowerLogBody = memberLogBody.getPowerVerifyLogBody();
                isEnterAddActivity = true;
                isEnterPowerMapActivity = false;
                // VerifyLogBody.getId() is a String here. actionDeleteData parses the same id with
                // Long.parseLong.
                getLogDetail(memberPowerLogBody.getId(), memberPowerLogBody.getType());
            }

            @Override
            public void onChildClick(int type, Object object) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                // Unlike onClick, the entry comes straight from the adapter, already as a
                // VerifyLogBody, without going through the list position.
                VerifyLogBody memberPowerLogBody = (VerifyLogBody) object;
                isEnterAddActivity = false;
                isEnterPowerMapActivity = true;
                getLogDetail(memberPowerLogBody.getId(), memberPowerLogBody.getType());
            }
        });

    }

    /**
     * The top edit menu is visible only while the adapter reports edit mode, and GONE otherwise.
     * It returns early if the view binding is already null.
     */
    private void refreshEditModeView() {
        if (llEditTopMenus == null) {
            return;
        }
        if (mDataLogAdapter.isEditMode()) {
            llEditTopMenus.setVisibility(View.VISIBLE);
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }

    /**
     * Opens PowerMapActivity focused on the point's lat, lon and id, with key_status 1 and the log
     * id. This method is called from the networkIO thread, so startActivity is posted to the main
     * thread.
     */
    private void actionEnterPowerMapActivity(PointBody pointBody, final long log_id) {
        final Intent intent = new Intent(getContext(), PowerMapActivity.class);
        // Together with SINGLE_TOP, this brings an existing PowerMapActivity back to the top
        // instead of stacking a new one. Android delivers the intent to that instance through
        // onNewIntent, and closes any activities above it.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("key_status", 1);
        intent.putExtra("key_look_at_lat", pointBody.getLat());
        intent.putExtra("key_look_at_lon", pointBody.getLon());
        intent.putExtra("key_look_at_point_id", pointBody.getId());
        intent.putExtra("key_log_id", log_id);
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        });
    }

    // Opens the edit screen that matches the point type
    private void actionEnterAddActivity(final int type, final long id, final long log_id) {
        // The extra "id" is the point's id taken from the detail body, not the log entry id.
        // "log_id" comes from the detail body's getLogId.
        final Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("log_id", log_id);
        // Each type code from 1 to 11, except 2, maps to one screen. The same codes select the
        // body class in getLogDetail. For example, type 8 opens PowerAddBoxActivity.
        switch (type) {
            case 1:
                intent.setClass(getContext(), PowerAddChangerActivity.class);
                break;
            case 3:
                intent.setClass(getContext(), PowerAddPoleActivity.class);
                break;
            case 4:
                intent.setClass(getContext(), PowerAddDistributorActivity.class);
                break;
            case 5:
                intent.setClass(getContext(), PowerAddRingDistributorActivity.class);
                break;
            case 6:
                intent.setClass(getContext(), PowerAddSwitcherActivity.class);
                break;
            case 7:
                intent.setClass(getContext(), PowerAddBreakPointActivity.class);
                break;
            case 8:
                intent.setClass(getContext(), PowerAddBoxActivity.class);
                break;
            case 9:
                intent.setClass(getContext(), PowerAddBracketActivity.class);
                break;
            case 10:
                intent.setClass(getContext(), PowerAddHighCustomerPointActivity.class);
                break;
            case 11:
                intent.setClass(getContext(), PowerAddHighCustomerStationActivity.class);
                break;
            default:
                // Returns without starting any activity for type 2 or an unknown code.
                // getLogDetail gives such types a null body, so it never gets here with them.
                return;
        }
        // Posted to the main thread because getLogDetail calls this from the networkIO executor.
        AppExecutors.getInstance().mainThread().execute(new Runnable() {
            @Override
            public void run() {
                startActivity(intent);
            }
        });
    }

    private void initMenuRecyclerView() {
        initMenuData();
        rvMenu.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rvMenu.setLayoutManager(manager);
        rvMenu.setHasFixedSize(true);
        rvMenu.setAdapter(mMenuAdapter);
        // The tap is ignored if it comes too fast after another, or if the item has no click
        // runnable.
        mMenuAdapter.setOnItemCLickListener(new CooperateMenuAdater.OnItemCLickListener() {
            @Override
            public void onClickItem(CooperateMenuAdater.MainItem data) {
                if (UIUtils.isDoubleClick()) {
                    return;
                }
                if (data.getClickRunnable() != null) {
                    data.getClickRunnable().clickRun();
                }
            }
        });
    }

    private void initMenuData() {
        mMenuAdapter = new CooperateMenuAdater();
        ArrayList<CooperateMenuAdater.MainItem> list = new ArrayList<>();
        mMenuAdapter.replace(list);
    }

    @Override
    public void onRequestData() {
        super.onRequestData();
        // Data loads on this request and on every later refresh, and is not cached between them.
        actionRefreshData();
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the list after returning from a screen opened by getLogDetail, so edits made
        // there appear.
        if (flagAutoRefresh) {
            flagAutoRefresh = false;
            actionRefreshData();
        }
    }

    /**
     * Public so the delete flow can ask for a reload once the server confirms. The null check
     * covers a callback that runs after the view binding is gone.
     */
    public void actionRefreshView() {
        if (psvCooperate != null) {
            psvCooperate.refreshWithPull();
        }
    }

    private void actionRefreshData() {
        loadDataLog();
    }


    private void loadDataLog() {
        // The request is a blocking call, so it runs on the networkIO executor. Each UI update is
        // posted back to the main thread.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    // An unmodified LogReq, so every load asks for the same log with no date or
                    // paging value set here.
                    LogReq req = new LogReq();
                    final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer().getLog(req.buildHttpBody())
                            .execute().body();
                    // The pull spinner is stopped before the response is checked, so it stops on a
                    // null body, an error code and success alike.
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (psvCooperate == null) {
                                return;
                            }
                            psvCooperate.setRefreshCompleted();
                        }
                    });

                    // A null body means the call returned without a parsed response. The user sees
                    // the request-error string, and the list keeps its old rows.
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.dialog_request_err);
                            }
                        });
                    } else if (resp.getCode() != 200) {

                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                    } else {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                // Clearing first replaces the list rather than adding to it. This
                                // also drops any rows that were selected in edit mode.
                                mDataLogAdapter.clear();
                                // The cast is unchecked, so it trusts that getData holds a list of
                                // VerifyLogBody for this endpoint.
                                List<VerifyLogBody> dataList = (List<VerifyLogBody>) resp.getData();
                                if (dataList != null && dataList.size() > 0) {
                                    for (VerifyLogBody bean : dataList) {
                                        MemberLogBody body = new MemberLogBody();
                                        // Log type 2 marks each wrapper as holding a power verify
                                        // log, so onClick can read getPowerVerifyLogBody from it.
                                        body.setLogType(2);
                                        body.setPowerVerifyLogBody(bean);
                                        mDataLogAdapter.add(body);
                                    }
                                    mDataLogAdapter.notifyDataSetChanged();

                                    // The tab-tips view is called with 0 when at least one entry
                                    // came back, and with 4 when the list is null or empty.
                                    if (mIndustryMainFragment != null) {
                                        mIndustryMainFragment.setTabTaskTipsNewView(0);
                                    }
                                } else {
                                    if (mIndustryMainFragment != null) {
                                        mIndustryMainFragment.setTabTaskTipsNewView(4);
                                    }

                                }
                            }
                        });

                    }
                } catch (IOException e) {
                    // A network failure stops the spinner and shows the network-error string. As
                    // with the other error paths, the old rows stay in place.
                    e.printStackTrace();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (psvCooperate == null) {
                                return;
                            }
                            psvCooperate.setRefreshCompleted();
                            ToastUtils.showToast(R.string.dialog_net_err);
                        }
                    });
                }
            }
        });
    }

    /**
     * Fetches one entry's full record. It converts the record to its typed body, stores it
     * locally, then opens the screen picked by the navigation flags. The type must be one of the
     * codes handled below. Any other type gets no body and no navigation.
     */
    private void getLogDetail(final String id, final int type) {
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    LogDetailReq req = new LogDetailReq();
                    req.setId(id);
                    req.setType(type);
                    final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer()
                            .getLogDetail(req.buildHttpBody()).execute().body();
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.dialog_request_err);
                            }
                        });
                    } else if (resp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                    } else {
                        // getData comes back without a concrete class. Gson writes it to JSON and
                        // then parses it into the class for this type. A map read as JSON becomes,
                        // for example, a PoleBody for type 3.
                        Object data = resp.getData();
                        Gson gson = new Gson();
                        String srtJson = gson.toJson(data);
                        // Stays 0 if the type matches no case.
                        long log_id = 0;
                        // The record is saved locally before any screen opens, so the edit or map
                        // screen can read it from NetDataSource.
                        NetDataSource dataSource = NetDataSource.getInstance(getContext());

                        PointBody body = null;
                        // For example, type 3 parses a PoleBody, saves it, and takes its point.
                        // With the row-click flag set, this then opens PowerAddPoleActivity with
                        // that point's id and the pole's log id.
                        switch (type) {
                            case 1:
                                ChangerBody changerBody = gson.fromJson(srtJson, ChangerBody.class);
                                log_id = changerBody.getLogId();
                                dataSource.saveChangerBody(changerBody, true);
                                body = changerBody.getPoint();
                                break;
                            case 3:
                                PoleBody poleBody = gson.fromJson(srtJson, PoleBody.class);
                                log_id = poleBody.getLogId();
                                dataSource.savePoleBody(poleBody, true);
                                body = poleBody.getPoint();
                                break;
                            case 4:
                                DistributorBody distributorBody = gson.fromJson(srtJson, DistributorBody.class);
                                log_id = distributorBody.getLogId();
                                dataSource.saveDistributorBody(distributorBody, true);
                                body = distributorBody.getPoint();
                                break;
                            case 5:
                                RingDistributorBody ringDistributorBody = gson.fromJson(srtJson, RingDistributorBody.class);
                                log_id = ringDistributorBody.getLogId();
                                dataSource.saveRingDistributorBody(ringDistributorBody, true);
                                body = ringDistributorBody.getPoint();
                                break;
                            case 6:
                                SwitcherBody switcherBody = gson.fromJson(srtJson, SwitcherBody.class);
                                log_id = switcherBody.getLogId();
                                dataSource.saveSwitcherBody(switcherBody, true);
                                body = switcherBody.getPoint();
                                break;
                            case 7:
                                BreakPointBody breakPointBody = gson.fromJson(srtJson, BreakPointBody.class);
                                log_id = breakPointBody.getLogId();
                                dataSource.saveBreakPointBody(breakPointBody, true);
                                body = breakPointBody.getPoint();
                                break;
                            case 8:
                                BoxBody boxBody = gson.fromJson(srtJson, BoxBody.class);
                                log_id = boxBody.getLogId();
                                // The box saver is the only one here that takes an extra argument,
                                // passed as null.
                                dataSource.saveBoxBody(boxBody, null, true);
                                body = boxBody.getPoint();
                                break;
                            case 9:
                                BracketBody bracketBody = gson.fromJson(srtJson, BracketBody.class);
                                log_id = bracketBody.getLogId();
                                dataSource.saveBracketBody(bracketBody, true);
                                body = bracketBody.getPoint();
                                break;
                            case 10:
                                HighCustomerPointBody highCustomerPointBody = gson.fromJson(srtJson, HighCustomerPointBody.class);
                                log_id = highCustomerPointBody.getLogId();
                                dataSource.saveHighCustomerPointBody(highCustomerPointBody, true);
                                body = highCustomerPointBody.getPoint();
                                break;
                            case 11:
                                HighCustomerStationBody highCustomerStationBody = gson.fromJson(srtJson, HighCustomerStationBody.class);
                                log_id = highCustomerStationBody.getLogId();
                                dataSource.saveHighCustomerStationBody(highCustomerStationBody, true);
                                body = highCustomerStationBody.getPoint();
                                break;
                        }
                        // A missing point, or a type with no case, skips navigation but still
                        // clears the flags.
                        if (body != null) {
                            if (isEnterAddActivity) {
                                // Set before launching, so the list reloads in onResume when the
                                // user comes back.
                                flagAutoRefresh = true;
                                actionEnterAddActivity(type, body.getId(), log_id);
                            } else if (isEnterPowerMapActivity) {
                                flagAutoRefresh = true;
                                actionEnterPowerMapActivity(body, log_id);
                            }
                        }
                        // Reset once this response is handled, so a later detail load without a
                        // new click does not navigate.
                        isEnterAddActivity = false;
                        isEnterPowerMapActivity = false;
                    }
                } catch (IOException e) {
                    // An IOException shows the network-error string. The navigation flags are not
                    // cleared on this path.
                    e.printStackTrace();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(R.string.dialog_net_err);
                        }
                    });
                }
            }
        });
    }


    /**
     * The only way to attach the parent IndustryMainFragment. Without it, the tab-tip updates are
     * skipped.
     */
    public static PowerSystemTaskFragment newInstance(IndustryMainFragment industryMainFragment) {
        return new PowerSystemTaskFragment(industryMainFragment);
    }


    private PowerSystemTaskFragment(IndustryMainFragment industryMainFragment) {
        mIndustryMainFragment = industryMainFragment;
    }

    /**
     * The no-arg constructor Android uses to recreate the fragment. In that case
     * mIndustryMainFragment is null.
     */
    public PowerSystemTaskFragment() {
    }

    /**
     * ButterKnife routes three views here: the done icon leaves selection, delete asks before
     * deleting, and select-all toggles between all and none.
     */
    @OnClick({R.id.iv_done, R.id.tv_edit_delete, R.id.tv_edit_select_all})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_done:
                mDataLogAdapter.unSelectAll();
                break;
            case R.id.tv_edit_delete:
                // With nothing selected, delete does nothing and shows no dialog.
                if (mDataLogAdapter.getSelectDataSetSize() == 0) {
                    return;
                }
                // mDialog is not declared in this class. The listener passed here is what starts
                // actionDeleteData.
                mDialog.showOperationDialog(
                        "\u63d0\u793a\u4fe1\u606f",
                        "\u9009\u62e9\u7684\u6570\u636e\u5c06\u88ab\u5220\u9664\uff0c\u662f\u5426\u786e\u8ba4\uff1f",
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                actionDeleteData();
                            }
                        });

                break;
            case R.id.tv_edit_select_all:
                // selectAllOrNot switches between selecting every row and clearing the selection.
                // The adapter's select listener then updates the count and the menu.
                mDataLogAdapter.selectAllOrNot();
                break;
        }
    }

    private void actionDeleteData() {
        // The selection is read and the delete request sent on the networkIO thread, as one
        // request covering every selected entry.
        AppExecutors.getInstance().networkIO().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Set<MemberLogBody> bodySet = mDataLogAdapter.getSelectDataSet();
                    DeleteLogReq deleteLogReq = new DeleteLogReq();
                    for (MemberLogBody body : bodySet) {
                        VerifyLogBody memberPowerLogBody = body.getPowerVerifyLogBody();
                        if (memberPowerLogBody != null) {
                            // Each id is parsed as a long and paired with its type. Wrappers
                            // without a VerifyLogBody are skipped.
                            deleteLogReq.addData(Long.parseLong(memberPowerLogBody.getId()), memberPowerLogBody.getType());
                        }
                    }
                    final BaseResp resp = (BaseResp) ApiManager.getInstance().getPowerServer().delLogData(deleteLogReq.buildHttpBody())
                            .execute().body();
                    // On this path a null body shows the network-error string, and the IOException
                    // branch below shows the request-error string.
                    if (resp == null) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(R.string.dialog_net_err);
                            }
                        });
                    } else if (resp.getCode() != 200) {
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                            }
                        });
                    } else {
                        // On success it shows the server's message and starts a pull refresh to
                        // reload the list.
                        AppExecutors.getInstance().mainThread().execute(new Runnable() {
                            @Override
                            public void run() {
                                ToastUtils.showToast(resp.getMsg());
                                actionRefreshView();
                            }
                        });
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                        @Override
                        public void run() {
                            ToastUtils.showToast(R.string.dialog_request_err);
                        }
                    });
                }
            }
        });
    }

}
