/*
 * Lists the railway power and water GIS points held by RailwayPowerDataSource, filters them
 * through PowerFilterManager and shows them in a RecyclerView backed by PowerDatasRcylAdapter. The
 * KEY_MODE intent extra picks one of three modes: browse and edit, pick a device to hook and
 * return it to the caller, or toggle which points are visible. onCreate wires the views once, and
 * onStart reloads the filters and the list each time the screen becomes visible. Loading and
 * deleting run on RxJava io threads and hand results to the main thread. One-key upload checks the
 * list for waiting nodes, then starts a ThreadHandler on a worker looper that commits one waiting
 * point per message, and a MainHandler on the main thread that updates the progress dialog.
 */
package com.lib.railway.activitys;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerDatasRcylAdapter;
import com.lib.railway.adapters.PowerFilterKeyRcylAdapter;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.filter.Filter;
import com.lib.railway.filter.PowerFilterManager;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerLightBridge;
import com.lib.railway.power.beans.PowerLighthouse;
import com.lib.railway.power.beans.PowerLine;
import com.lib.railway.power.beans.PowerNetwork;
import com.lib.railway.power.beans.PowerPhyPole;
import com.lib.railway.power.beans.PowerPicture;
import com.lib.railway.power.beans.PowerPoint;
import com.lib.railway.power.beans.PowerPole;
import com.lib.railway.power.beans.PowerRingDistributor;
import com.lib.railway.power.beans.PowerSpan;
import com.lib.railway.power.beans.PowerSwitcher;
import com.lib.railway.power.water.WaterBreakPoint;
import com.lib.railway.power.water.WaterCarHydrant;
import com.lib.railway.power.water.WaterDisinfectionDevice;
import com.lib.railway.power.water.WaterFireHydrant;
import com.lib.railway.power.water.WaterHouse;
import com.lib.railway.power.water.WaterMeterWell;
import com.lib.railway.power.water.WaterPool;
import com.lib.railway.power.water.WaterPump;
import com.lib.railway.power.water.WaterPumpConsole;
import com.lib.railway.power.water.WaterSourceWell;
import com.lib.railway.power.water.WaterTower;
import com.lib.railway.power.water.WaterValveWell;
import com.lib.railway.utils.CheckUserLocationUtil;
import com.lib.railway.utils.ColorItemDecoration;
import com.lib.railway.zxing.Worker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.functions.Predicate;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class PowerDatasActivityCopy extends BaseActivity {

    /**
     * Intent extra that selects the mode; when it is absent, onCreate falls back to 0, which is
     * MODE_NORMAL.
     */
    public static final String KEY_MODE = "KEY_MODE";
    public static final int MODE_NORMAL = 0; //浏览模式
    public static final int MODE_PICK = 1;    //挂接模式
    public static final int MODE_VISIABILITY = 2; //显示隐藏模式
    /**
     * Read once in onCreate. It decides the toolbar layout in initView and is passed to the
     * adapter in initRcylDataView, so it must be set before either runs.
     */
    private int mode = MODE_NORMAL;
    private PowerDatasRcylAdapter adapter;
    /**
     * Shared by delete, the upload pre-check and MainHandler, so a later operation reuses whatever
     * dialog state the previous one left.
     */
    ProgressMsgDialog progressMsgDialog;
    /**
     * Holds the worker handler of the most recent upload run; runUpload replaces it each time.
     */
    ThreadHandler handler;


    /**
     * Filled by onClickPick together with KEY_RESULT_HOOK_LINE_ID and returned to the caller with
     * RESULT_OK.
     */
    public static final String KEY_RESULT_HOOK_POINT_ID = "result_key_point_id";   // 挂接模式下，挂接设备的 point id
    /**
     * Set to 0 when the picked node has no hook line, so callers must treat 0 as "no line".
     */
    public static final String KEY_RESULT_HOOK_LINE_ID = "result_key_line_id";     // 挂接模式下，挂接设备的 关联线路 line id


    // 状态栏
    ConstraintLayout layoutStatusBarRoot;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarTitle;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1; // 筛选
    ImageView layoutStatusBarRightMenuIv;
    View layoutStatusBarBottomLine;

    LinearLayout llEditTopMenus; // 编辑数据的顶部菜单
    LinearLayout llFlagBar;      // 显示筛选的标识bar
    RecyclerView rcylFilterKeys; // 显示已有的筛选标识条件
    EditText edt_search;         // 显示数据的快速搜索
    ImageView iv_search;
    LinearLayout ll_search_bar;
    RecyclerView rcylDatas;
    View rootView;
    RelativeLayout rlBottomToolbar; // 底部工具栏
    LinearLayout llBottomMenus; // 底部exports+uploads 展示区域

    Button btnPick;         // 挂接模式下，选择设备的按钮
    Button btn_upload;
    TextView btnSort; //排序
    RelativeLayout rlSortParent;

    ImageView ivEditDone; // 编辑状态退出
    TextView tvEdtSelectedSize; // 当前已选择的条目数量
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvEditMove;
    TextView tvEditDelete;

    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;
    TextView tvEmpty; // 空数据提示

    TextView tvExport;    // 工具栏导出按钮
    TextView tvEditUpload;
    TextView tvImport;  // 导入按钮
    TextView tvNew; //新建按钮
    TextView tvCreate;
    Guideline toolbarTopGuideline;

    PowerFilterKeyRcylAdapter filterKeyRcylAdapter;

    /**
     * Order matters: mode is read before initView and initRcylDataView use it, and findView must
     * run before any init method touches a view field. The text listeners set in initView refer to
     * the adapter, which is only created later in initRcylDataView; this works because they fire
     * only after onCreate has returned.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A missing extra gives 0, so an intent without KEY_MODE opens browse mode.
        mode = getIntent().getIntExtra(KEY_MODE, 0);
        setContentView(R.layout.railway_activity_power_datas);
        // Created before the views so that any later click handler can show progress.
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        findView();
        initView();
        initSearchBar();
        initRcylDataView();
        initRcylFilterKeysView();
        initClicklistener();
    }

    /**
     * Runs each time the activity returns to the foreground. Changes made in
     * PowerFilterFlagSettingActivity or in the per-type edit screens therefore appear on return
     * without explicit result handling.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // Filters must be initialised before initData, because the load pipeline calls process()
        // on the filter manager for every node.
        PowerFilterManager.getInstance(getApplicationContext()).initFilters();
        initData();
        // Rebuilds the chip bar from the same filter set that initData applies.
        showFilterKeys();
    }

    /**
     * Reached only for touches that no child view consumed, such as taps on empty background;
     * these close the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    /**
     * Binds every field to its view in railway_activity_power_datas; all later init methods assume
     * these lookups have run.
     */
    private void findView() {
        rootView = findViewById(R.id.rootView);
        toolbarTopGuideline = findViewById(R.id.toolbar_top_guideline);

        layoutStatusBarTitle = findViewById(R.id.layout_status_bar_title);
        layoutStatusBarBack = findViewById(R.id.layout_status_bar_back);
        layoutStatusBarRightMenuTv = findViewById(R.id.layout_status_bar_right_menu_tv);
        layoutStatusBarRightMenuTv1 = findViewById(R.id.layout_status_bar_right_menu_tv1);
        layoutStatusBarRightMenuIv = findViewById(R.id.layout_status_bar_right_menu_iv);
        layoutStatusBarRoot = findViewById(R.id.layout_status_bar_root);
        layoutStatusBarBottomLine = findViewById(R.id.layout_status_bar_bottom_line);

        tvExport = findViewById(R.id.tv_export);
        tvEditUpload = findViewById(R.id.tv_edit_upload);
        tvImport = findViewById(R.id.tv_import);
        tvNew = findViewById(R.id.tv_new);
        tvCreate = findViewById(R.id.tv_create);
        btnSort = findViewById(R.id.btnSort);
        rlSortParent = findViewById(R.id.rl_sort_parent);
        llBottomMenus = findViewById(R.id.ll_bottom_menus);
        rlBottomToolbar = findViewById(R.id.rl_bottom_toolbar);

        // 编辑状态
        ivEditDone = findViewById(R.id.iv_edit_done);
        tvEdtSelectedSize = findViewById(R.id.tv_edt_selected_size);
        tvEditSelectAll = findViewById(R.id.tv_edit_select_all);
        tvEditReverseSelect = findViewById(R.id.tv_edit_reverse_select);
        tvEditExport = findViewById(R.id.tv_edit_export);
        tvEditMove = findViewById(R.id.tv_edit_move);
        tvEditDelete = findViewById(R.id.tv_edit_delete);
        llEditTopMenus = findViewById(R.id.ll_edit_top_menus);


        ll_search_bar = findViewById(R.id.ll_search_bar1);

        rcylFilterKeys = findViewById(R.id.rcyl_filter_keys);
        llFlagBar = findViewById(R.id.ll_flag_bar);
        edt_search = findViewById(R.id.edt_search);
        iv_search = findViewById(R.id.iv_search);
        rcylDatas = findViewById(R.id.rcyl_datas);
        tvEmpty = findViewById(R.id.tv_empty);

        btnPick = findViewById(R.id.btn_pick);
        btn_upload = findViewById(R.id.btn_upload);
    }

    /**
     * Sets the title and bottom toolbar by mode: visibility mode hides the toolbar, pick mode
     * shows only the pick button, and browse mode shows upload unless the app is the GPS personal
     * build.
     */
    private void initView() {
        // Visibility mode only toggles points, so no bottom toolbar is needed.
        if (mode == MODE_VISIABILITY) {
            layoutStatusBarTitle.setText("选择显示数据");
            rlBottomToolbar.setVisibility(View.GONE);
        } else if (mode == MODE_PICK) {
            // Pick mode keeps the toolbar but hides export and upload, leaving btnPick as the only
            // action.
            layoutStatusBarTitle.setText("选择挂接设备");
            rlBottomToolbar.setVisibility(View.VISIBLE);
            llBottomMenus.setVisibility(View.GONE);
            btnPick.setVisibility(View.VISIBLE);
            btn_upload.setVisibility(View.GONE);
        } else {
            // Browse mode: the upload button is shown, but the whole toolbar is hidden when
            // HighvoltageSettings reports the GPS personal app.
            layoutStatusBarTitle.setText("铁路GIS数据");
            btnPick.setVisibility(View.GONE);
            btn_upload.setVisibility(View.VISIBLE);
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                rlBottomToolbar.setVisibility(View.GONE);
            } else {
                rlBottomToolbar.setVisibility(View.VISIBLE);
            }
        }
        // The filter entry is shown in all three modes and opens the filter settings screen.
        layoutStatusBarRightMenuTv1.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv1.setText("筛选");
        layoutStatusBarRightMenuTv1.setOnClickListener(v -> startActivity(new Intent(getContext(), PowerFilterFlagSettingActivity.class)));
        // 顶部栏
        layoutStatusBarBack.setOnClickListener(v -> finish());
        // Search as you type: every edit re-runs adapter.search with the full current text, not
        // only the changed part.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the EditText instead of the s argument; both hold the same text at this
                // point.
                String seachKey = edt_search.getText().toString();
                adapter.search(seachKey);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt_search.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts either the IME search action or a hardware Enter. event is null for pure
                // IME actions, hence the null check before reading the key code. Returning true
                // consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String seachKey = edt_search.getText().toString();
                    adapter.search(seachKey);
                    return true;
                }
                return false;
            }
        });
        // The search icon repeats the typed search and then closes the keyboard.
        iv_search.setOnClickListener(v -> {
            // 查询数据
            String seachKey = edt_search.getText().toString();
            adapter.search(seachKey);

            // 隐藏软键盘
            KeyboardUtils.hideKeyboard(rootView);
        });
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPick();
            }
        });
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickUpload();
            }
        });
    }


    /**
     * Upload loop on a worker looper. Each MSG_NEXT takes one waiting point from the store, sends
     * it to the matching commit call, and only that call's onFinish queues the next MSG_NEXT, so
     * points go out one at a time. The loop stops and quits the looper when nothing is left, when
     * the entity type is not handled, on any commit error, or after cancel().
     */
    public class ThreadHandler extends Handler {
        /**
         * The only message code handled; it means "upload the next waiting point".
         */
        public static final int MSG_NEXT = 1;

        /**
         * Main-thread receiver for progress, failure and finish messages; every send checks it for
         * null, so the loop also runs silently without one.
         */
        private MainHandler mainHandler;
        /**
         * Makes start() idempotent: only the first call queues the first message.
         */
        private boolean started = false;
        /**
         * Checked only when a new MSG_NEXT is handled, so a commit already under way still
         * completes before the loop stops.
         */
        private boolean canceled = false;

        public ThreadHandler(Looper looper) {
            super(looper);
        }

        public void setMainHandler(MainHandler mainHandler) {
            this.mainHandler = mainHandler;
        }

        public void start() {
            if (started) return;
            started = true;
            // Queues the first message instead of calling handleMessage directly, so the first
            // upload also runs on the worker looper.
            next();
        }

        /**
         * Takes effect on the next MSG_NEXT, which quits the looper without picking another point.
         */
        public void cancel() {
            canceled = true;
        }

        private void next() {
            // Posting to this handler's own queue lets the next upload start after the current
            // message returns, so long queues do not grow the call stack, whichever thread the
            // commit callback uses.
            sendEmptyMessage(MSG_NEXT);
        }

        /**
         * Each pass either hands one point to a commit call or ends the loop; it never handles two
         * points in one message.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_NEXT) {
                // Quitting the looper ends the worker thread; later messages are not delivered.
                if (canceled) {
                    getLooper().quit();
                    return;
                }

                // Reads the store directly, not the filtered list. Every waiting point is
                // therefore uploaded, including ones hidden by filters or search, and the loop
                // ends only when this query returns null.
                PowerPoint point = RailwayPowerDataSource.getInstance(getContext()).powerPointDao().pickOneWaitUpload();
                // Nothing left to upload: the main thread shows the finish message and reloads the
                // list.
                if (point == null) {
                    if (mainHandler != null) mainHandler.sendEmptyMessage(MainHandler.MSG_SHOW_FINISH);
                    getLooper().quit();
                    return;
                }

                // Only box, changer, pole, distributor, break point and bracket entities have an
                // upload path. Any other type, or a null entity, stops the whole run at that
                // point.
                Object value = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(point);
                if (value instanceof PowerBox) {
                    upload(point, ((PowerBox) value));
                } else if (value instanceof PowerChanger) {
                    upload(point, ((PowerChanger) value));
                } else if (value instanceof PowerPole) {
                    upload(point, ((PowerPole) value));
                } else if (value instanceof PowerDistributor) {
                    upload(point, ((PowerDistributor) value));
                } else if (value instanceof PowerBreakPoint) {
                    upload(point, ((PowerBreakPoint) value));
                } else if (value instanceof PowerBracket) {
                    upload(point, ((PowerBracket) value));
                } else {
                    // The failure text goes to MainHandler as a String in obj, which is the type
                    // MSG_SHOW_FAILED_MSG expects.
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = "挂件数据未找到!!";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                    return;
                }
            }
        }

        /**
         * A box upload also sends its item rows and the point's network record.
         */
        private void upload(PowerPoint point, PowerBox p) {
            List<PowerBoxItem> items = RailwayPowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByBoxId(p.getId());
            PowerNetwork network = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(p.getPointId());
            // Callback contract shared by all upload overloads: onProgressing posts a progress
            // text, onError posts the failure and quits the looper, and onFinish queues the next
            // point.
            RailwayPowerDataSource.getInstance(getContext()).commitBox(point, p, items, network, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_MSG;
                    msg0.obj = "正在提交..";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                }

                @Override
                public void onError(String msg) {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = msg;
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * A pole upload needs its physical pole and that pole's point. If either is missing, the
         * pole and its point are logged as JSON and the run stops with a failure.
         */
        private void upload(PowerPoint point, PowerPole p) {
            PowerPhyPole phyPole = RailwayPowerDataSource.getInstance(getContext()).powerPhyPoleDao().selectById(p.getPhyPoleId());
            // Chains the two lookups, so a missing physical pole and a missing point both leave
            // phyPolePoint null and take the same branch.
            PowerPoint phyPolePoint = phyPole == null ? null : RailwayPowerDataSource.getInstance(getContext()).getPointById(phyPole.getPointId());
            if (phyPolePoint == null) {
                Gson gson = new Gson();
                Log.i("wgg", "upload()---> " + gson.toJson(p) + "  point=" + gson.toJson(point));
                Message msg0 = Message.obtain();
                msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                msg0.obj = "物理杆位置损坏";
                if (mainHandler != null) mainHandler.sendMessage(msg0);
                getLooper().quit();
                return;
            }
            // Pictures are looked up by the pole id, while the network record is looked up by the
            // pole's point id.
            List<PowerPicture> pictures = RailwayPowerDataSource.getInstance(getContext()).powerPictureDao().selectByPoleId(p.getId());
            PowerNetwork network = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(p.getPointId());
            // Sends both the pole's own point and its physical pole's point.
            RailwayPowerDataSource.getInstance(getContext()).commitPole(point, p, phyPolePoint, phyPole, pictures, network, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_MSG;
                    msg0.obj = "正在提交..";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                }

                @Override
                public void onError(String msg) {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = msg;
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * A changer needs only its network record in addition to the point; the callback follows
         * the same pattern as the box upload.
         */
        private void upload(PowerPoint point, PowerChanger p) {
            PowerNetwork network = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(p.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitChanger(point, p, network, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_MSG;
                    msg0.obj = "正在提交..";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                }

                @Override
                public void onError(String msg) {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = msg;
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * A distributor upload sends the point, the entity and its network record through
         * commitDistributor.
         */
        private void upload(PowerPoint point, PowerDistributor p) {
            PowerNetwork network = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(p.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitDistributor(point, p, network, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_MSG;
                    msg0.obj = "正在提交..";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                }

                @Override
                public void onError(String msg) {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = msg;
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * A break point upload uses commitBreakPoint with the same arguments and callbacks as the
         * changer path.
         */
        private void upload(PowerPoint point, PowerBreakPoint p) {
            PowerNetwork network = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(p.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitBreakPoint(point, p, network, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_MSG;
                    msg0.obj = "正在提交..";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                }

                @Override
                public void onError(String msg) {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = msg;
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * A bracket upload uses commitBracket with the same arguments and callbacks as the changer
         * path.
         */
        private void upload(PowerPoint point, PowerBracket p) {
            PowerNetwork network = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(p.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitBracket(point, p, network, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_MSG;
                    msg0.obj = "正在提交..";
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                }

                @Override
                public void onError(String msg) {
                    Message msg0 = Message.obtain();
                    msg0.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg0.obj = msg;
                    if (mainHandler != null) mainHandler.sendMessage(msg0);
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }
    }

    /**
     * Created in runUpload on the main thread with the no-argument constructor, so it is bound to
     * that thread's looper and may touch the dialog and adapter.
     */
    public class MainHandler extends Handler {

        public static final int MSG_SHOW_MSG = 1;
        public static final int MSG_SHOW_FINISH = 2;
        public static final int MSG_SHOW_SUCCESS_MSG = 3;
        /**
         * Only the failure and finish codes have a case below. Other codes, including the
         * MSG_SHOW_MSG sent during progress, pass through the switch with no effect.
         */
        public static final int MSG_SHOW_FAILED_MSG = 11;

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_SHOW_FAILED_MSG:
                    // Every sender puts a String here, so the cast holds for messages from
                    // ThreadHandler.
                    String failedMsg = (String) msg.obj;
                    progressMsgDialog.fail(failedMsg);
                    // A failure stays up longer (3000) than a success (1500).
                    progressMsgDialog.cancel(3000);
                    break;
                case MSG_SHOW_FINISH:
                    progressMsgDialog.success("上传结束!");
                    progressMsgDialog.cancel(1500);
                    // 刷新数据
                    initData();
                    break;
            }
        }
    }

    /**
     * Index into spinnerItems. Only refreshSearchType reads it and nothing in this class changes
     * it, so the first label is the one shown.
     */
    int searchType = 0;
    /**
     * Labels for the search bar type; refreshSearchType uses the entry at searchType.
     */
    final String[] spinnerItems = {"名字", "手机", "户号", "表号"};

    /**
     * Sets up the second search bar. It feeds the same adapter.search as edt_search and also keeps
     * the clear icon in step with the text.
     */
    void initSearchBar() {
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);
        // The type selector listener is empty, so tapping it changes nothing.
        searchBarType.setOnClickListener(v -> {
        });


        // Hidden at start because the key field starts empty; the watcher shows it once text is
        // typed.
        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the clear icon only while there is text. For example, typing "a" makes it
                // visible, and deleting back to "" hides it again.
                String key = searchBarEdtKey.getText().toString();
                // 刷新清除控件状态
                if (TextUtils.isEmpty(key)) {
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }

                // 搜索
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        searchBarEdtKey.setOnEditorActionListener(new EditText.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH || event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = searchBarEdtKey.getText().toString();

                    // 搜索
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });
        searchBarIvDone.setOnClickListener(v -> {
            // 搜索
            String key = searchBarEdtKey.getText().toString();
            adapter.search(key);

            // 隐藏软键盘
            KeyboardUtils.hideKeyboard(rootView);
        });
        // setText(null) fires the watcher, which already searches with "", and the next line then
        // searches with null, so the adapter receives both an empty string and null.
        searchBarIvClear.setOnClickListener(v -> {
            searchBarEdtKey.setText(null);
            adapter.search(null);
        });

        refreshSearchType();
    }

    /**
     * Builds the hint from the current label; for index 0 the hint is "按名字搜索".
     */
    void refreshSearchType() {
        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s搜索", spinnerItems[searchType]));
    }

    /**
     * Vertical list with a 1-width #e1e1e1 line drawn under each item but not above. The adapter
     * is created here, so this must run before any search or load.
     */
    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylDatas.setLayoutManager(layoutManager);
        rcylDatas.setHasFixedSize(true);
        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(Color.parseColor("#e1e1e1"));
        itemDecoration.setLineWidth(1);
        itemDecoration.setDrawTop(false);
        itemDecoration.setDrawBottom(true);
        rcylDatas.addItemDecoration(itemDecoration);
        adapter = new PowerDatasRcylAdapter();
        rcylDatas.setAdapter(adapter);
        // The adapter receives the activity mode before any data is loaded.
        adapter.setMode(mode);

        // Opens the edit screen matching the entity type and passes the point id as "id". A type
        // with no branch here does nothing on click.
        adapter.setOnItemClickListener(new PowerDatasRcylAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(PowerNode node) {
                Intent intent = new Intent();
                intent.putExtra("id", node.getPointId());
                Object value = node.getValue();
                if (value instanceof PowerBox) {
                    intent.setClass(getContext(), PowerAddBoxActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerChanger) {
                    intent.setClass(getContext(), PowerAddChangerActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerPole) {
                    intent.setClass(getContext(), PowerAddPoleActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerDistributor) {
                    intent.setClass(getContext(), PowerAddDistributorActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerBreakPoint) {
                    intent.setClass(getContext(), PowerAddBreakPointActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerRingDistributor) {
                    intent.setClass(getContext(), PowerAddRingDistributorActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerSwitcher) {
                    intent.setClass(getContext(), PowerAddSwitcherActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerBracket) {
                    intent.setClass(getContext(), PowerAddBracketActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerSpan) {
                    intent.setClass(getContext(), PowerAddSpanActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerLightBridge) {
                    intent.setClass(getContext(), PowerAddLightBridgeActivity.class);
                    startActivity(intent);
                } else if (value instanceof PowerLighthouse) {
                    intent.setClass(getContext(), PowerAddLighthouseActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterHouse) {
                    intent.setClass(getContext(), WaterAddHouseActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterPump) {
                    intent.setClass(getContext(), WaterAddPumpActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterPumpConsole) {
                    intent.setClass(getContext(), WaterAddPumpConsoleActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterPool) {
                    intent.setClass(getContext(), WaterAddPoolActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterSourceWell) {
                    intent.setClass(getContext(), WaterAddSourceWellActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterTower) {
                    intent.setClass(getContext(), WaterAddTowerActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterDisinfectionDevice) {
                    intent.setClass(getContext(), WaterAddDisinfectionActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterValveWell) {
                    intent.setClass(getContext(), WaterAddValveWellActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterMeterWell) {
                    intent.setClass(getContext(), WaterAddMeterWellActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterBreakPoint) {
                    intent.setClass(getContext(), WaterAddBreakPointActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterCarHydrant) {
                    intent.setClass(getContext(), WaterAddCarHydrantActivity.class);
                    startActivity(intent);
                } else if (value instanceof WaterFireHydrant) {
                    intent.setClass(getContext(), WaterAddFireHydrantActivity.class);
                    startActivity(intent);
                }
            }

            // The count is ignored; freshCheckMode reads the checked size from the adapter again.
            @Override
            public void onCheckChanged(int checkedSize) {
                freshCheckMode();
            }

            // Saves the point's visibility only when its id is nonzero. If the entity is a
            // PowerLine, the line's own flag is set and saved as well.
            @Override
            public void onVisiableChanged(PowerNode node, boolean visiable) {
                PowerPoint point = node.getPoint();
                Object value = node.getValue();
                if (point.getId() != 0) {
                    point.setVisible(visiable);
                    RailwayPowerDataSource.getInstance(getContext()).save(point);
                }
                if (value instanceof PowerLine) {
                    ((PowerLine) value).setVisible(visiable);
                    RailwayPowerDataSource.getInstance(getContext()).save((PowerLine) value);
                }
            }
        });

        // Chooses between the no-data text and the search-miss text, based on the item count and
        // the current key.
        adapter.setEmptyListener(new PowerDatasRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                if (adapter.getItemCount() == 0) {
                    showEmptyDataView(searhKey);
                } else {
                    hideEmptyDataView();
                }
            }
        });
    }

    /**
     * Horizontal strip of active filter chips; showFilterKeys fills it.
     */
    void initRcylFilterKeysView() {
        rcylFilterKeys.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false);
        rcylFilterKeys.setLayoutManager(layoutManager);
        rcylFilterKeys.setHasFixedSize(true);
        filterKeyRcylAdapter = new PowerFilterKeyRcylAdapter();
        rcylFilterKeys.setAdapter(filterKeyRcylAdapter);
    }

    /**
     * Locale.ROOT keeps formatting independent of the device locale. With key "abc" the text
     * becomes "'abc'搜索结果为空"; with an empty or null key it becomes "你还没有数据".
     */
    void showEmptyDataView(String seachKey) {
        tvEmpty.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(seachKey)) {
            tvEmpty.setText(String.format(Locale.ROOT, "'%s'搜索结果为空", seachKey));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }

    // 点击事件-----------------

    private void initClicklistener() {
        // Wires the edit-mode top menu that freshCheckMode shows while items are checked.
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });
        // Only hides the menu; the adapter's checked items stay as they are.
        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llEditTopMenus.setVisibility(View.GONE);
            }
        });
        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndExportDatas();
            }
        });
        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletion runs only from the button labelled "删除", which is set as the negative
                // button; the neutral "取消" button just closes the dialog.
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectData();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        })
                        .show();
            }
        });
    }

    /**
     * The flag bar is hidden when no filter exists, and the chip adapter is replaced in both
     * cases, so an empty list clears old chips.
     */
    private void showFilterKeys() {
        List<Filter> filters = PowerFilterManager.getInstance(getApplicationContext()).getAllFilters();
        if (filters.isEmpty()) {
            llFlagBar.setVisibility(View.GONE);
        } else {
            llFlagBar.setVisibility(View.VISIBLE);
        }
        filterKeyRcylAdapter.replace(filters);
    }

    /**
     * Clears the list at once, builds the nodes on an io thread, then swaps them in on the main
     * thread. Points of type 2 are skipped, as are points with no entity; each kept node is given
     * its hook lines and then passed through the filter manager.
     */
    private void initData() {
        adapter.clear();

        // observeOn(io) makes the map and the first doOnNext run off the main thread, even though
        // just() emits on the caller's thread.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<PowerNode>>() {
                    @Override
                    public List<PowerNode> apply(Context context) throws Exception {
                        List<PowerPoint> points = RailwayPowerDataSource.getInstance(context).getPoints();
                        List<PowerNode> list = new ArrayList<>();
                        for (PowerPoint point : points) {
                            if (point.getType() != 2) {
                                PowerNode node = new PowerNode(point);
                                Object pointEntity = RailwayPowerDataSource.getInstance(context).getPointEntity(point);
                                if (pointEntity == null) continue;
                                node.setValue(pointEntity);

                                // 把挂件信息注入到PowerNode中
                                    List<PowerNetwork> powerNetworks = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointId(point.getId());
                                    // Network rows with a line id of 0 carry no line, so they add
                                    // no hook line. Every other row adds the line found by
                                    // selectById.
                                    for (PowerNetwork powerNetwork : powerNetworks) {
                                        if (powerNetwork.getLineId() == 0) continue;
                                        node.addHookLine(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId()));
                                    }

                                list.add(node);
                            }
                        }
                        return list;
                    }
                })
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                        // Iterates over a copy so that nodes can be removed from powerNodes
                        // without a ConcurrentModificationException.
                        List<PowerNode> tmp = new ArrayList<>(powerNodes);
                        for (PowerNode powerNode : tmp) {
                            // A node stays only when process() returns true for it.
                            if (!PowerFilterManager.getInstance(getApplicationContext()).process(powerNode)) {
                                powerNodes.remove(powerNode);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                        // Runs on the main thread after the switch, as adapter updates require.
                        adapter.replace(powerNodes);
                    }
                })
                .subscribe();
    }

    /**
     * 导出选中的数据
     */
    private void exportDatas() {
        // Collects the ids of the checked items and hands them to HighvoltageSettings for export.
        ArrayList<Long> ids = adapter.getCheckedItemIds();

            HighvoltageSettings.getInstance().onClickExportRailwayData(ids);

    }

    /**
     * With three items checked, the top menu shows and the counter reads "3"; with none checked,
     * it hides.
     */
    void freshCheckMode() {
        if (adapter.getCheckedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText(adapter.getCheckedSize() + "");
        } else {
            llEditTopMenus.setVisibility(View.GONE);
        }
    }


    /**
     * Deletes each checked point on an io thread by dispatching to the typed delete call, then, on
     * the main thread, shows success, clears selection and reloads.
     */
    private void deleteSelectData() {
        ArrayList<Long> ids = adapter.getCheckedItemIds();
        // Returns before showing the dialog, so nothing happens when nothing is checked.
        if (ids == null || ids.size() == 0) return;

        progressMsgDialog.show("正在删除..");
        Observable.fromIterable(ids)
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        PowerPoint powerPoint = RailwayPowerDataSource.getInstance(getContext()).getPointById(aLong);
                        // Entity types with no branch below are passed over without being deleted.
                        Object pointEntity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(powerPoint);
                        if (pointEntity instanceof PowerChanger) { //变电站
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerChanger) pointEntity));
                        } else if (pointEntity instanceof PowerPole) {  //杆塔
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerPole) pointEntity));
                        } else if (pointEntity instanceof PowerDistributor) {  //配变柜
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerDistributor) pointEntity));
                        } else if (pointEntity instanceof PowerRingDistributor) {  //环网柜
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerRingDistributor) pointEntity));
                        } else if (pointEntity instanceof PowerSwitcher) {  //刀闸
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerSwitcher) pointEntity));
                        } else if (pointEntity instanceof PowerBreakPoint) {  //断电器
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerBreakPoint) pointEntity));
                        } else if (pointEntity instanceof PowerBracket) {  //托架
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerBracket) pointEntity));
                        } else if (pointEntity instanceof PowerBox) {  //专用箱变
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerBox) pointEntity));
                        } else if (pointEntity instanceof PowerSpan) {  //跨径
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerSpan) pointEntity));
                        } else if (pointEntity instanceof PowerLighthouse) {  //路灯
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerLighthouse) pointEntity));
                        } else if (pointEntity instanceof PowerLightBridge) {  //照明箱
                            RailwayPowerDataSource.getInstance(getContext()).delete(((PowerLightBridge) pointEntity));
                        } else if (pointEntity instanceof WaterHouse) {  //站区供水泵房
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterHouse) pointEntity));
                        } else if (pointEntity instanceof WaterPump) {  //站区供水泵
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterPump) pointEntity));
                        } else if (pointEntity instanceof WaterPumpConsole) {  //站区供水泵控制台
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterPumpConsole) pointEntity));
                        } else if (pointEntity instanceof WaterPool) {  //站区供水池
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterPool) pointEntity));
                        } else if (pointEntity instanceof WaterSourceWell) {  //站区供水源井
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterSourceWell) pointEntity));
                        } else if (pointEntity instanceof WaterTower) {  //站区供水水塔
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterTower) pointEntity));
                        } else if (pointEntity instanceof WaterDisinfectionDevice) {  //站区供水消毒设备
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterDisinfectionDevice) pointEntity));
                        } else if (pointEntity instanceof WaterValveWell) {  //阀门井
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterValveWell) pointEntity));
                        } else if (pointEntity instanceof WaterMeterWell) {  //水表井
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterMeterWell) pointEntity));
                        } else if (pointEntity instanceof WaterBreakPoint) {  //漏电保护器
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterBreakPoint) pointEntity));
                        } else if (pointEntity instanceof WaterCarHydrant) {  //沿轨排水栓
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterCarHydrant) pointEntity));
                        } else if (pointEntity instanceof WaterFireHydrant) {  //消防栓
                            RailwayPowerDataSource.getInstance(getContext()).delete(((WaterFireHydrant) pointEntity));
                        }
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<List<Long>>() {
                    @Override
                    public void accept(List<Long> longs) throws Exception {
                        progressMsgDialog.success("已删除");
                        progressMsgDialog.cancel(1500);
                        adapter.unselectAll();
                        initData();
                    }
                })
                .subscribe();
    }

    /**
     * Collects the package names of all installed apps and checks whether the given name is among
     * them. For example, it returns true for "com.example.app" only if that package appears in
     * getInstalledPackages.
     */
    public static boolean isAvilible(Context context, String packageName) {
        final PackageManager packageManager = context.getPackageManager();//获取packagemanager
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);//获取所有已安装程序的包信息
        List<String> pName = new ArrayList<>();//用于存储所有已安装程序的包名
        //从pinfo中将包名字逐一取出，压入pName list中
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                pName.add(pn);
            }
        }
        // A null package list leaves pName empty, so the result is false.
        return pName.contains(packageName);//判断pName中是否有目标程序的包名，有TRUE，没有FALSE
    }

    /**
     * Exports directly without the location check; checkAndExportDatasPro is the variant that
     * checks the position first.
     */
    private void checkAndExportDatas() {
        exportDatas();
    }

    /**
     * Exports only when a location exists and lies inside the allowed bounding box.
     */
    private void checkAndExportDatasPro() {
        Location location = HighvoltageSettings.getInstance().getLocation();
        // With no known location, it returns without any message.
        if (location == null) {
            return;
        }
        // Outside the bounding box, a dialog reports that the user is out of range instead of
        // exporting.
        if (!CheckUserLocationUtil.getInstance().checkInBoundBox(location.getLatitude(), location.getLongitude())) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("很抱歉");
            builder.setMessage("你已超出使用范围");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
        } else {
            exportDatas();
        }
    }

    /**
     * 挂接模式下，点击 挂接 按钮触发
     */
    private void onClickPick() {
        // Returns the picked node's point id and its first hook line id, then always finishes.
        // When no node is picked, no result is set, so the caller gets Android's default
        // RESULT_CANCELED.
        PowerNode powerNode = adapter.getPickedNode();
        if (powerNode != null) {
            PowerLine powerLine = null;  // 关联线路
            // A null or empty hook line list throws here; the catch leaves powerLine null, so the
            // line id becomes 0.
            try {
                List<PowerLine> powerLines = powerNode.getHookLines();
                powerLine = powerLines.get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }

            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_HOOK_LINE_ID, powerLine == null ? 0 : powerLine.getId());
            intent.putExtra(KEY_RESULT_HOOK_POINT_ID, powerNode.getPointId());
            setResult(Activity.RESULT_OK, intent);
        } else {
            Log.e("wgg", "onClickPick()---> getPickedNode()==null");
        }
        finish();
    }

    /**
     * The pre-check only looks at the nodes currently in the adapter, so it reflects filters and
     * search. The upload loop started afterwards queries the store directly.
     */
    private void onClickUpload() {
        // Toasts and stops when the list shows nothing.
        if (adapter.getItemCount() == 0) {
            //数据为空
            Toast.makeText(getContext(), "当前数据为空", Toast.LENGTH_SHORT).show();
            return;
        }

        progressMsgDialog.show("正在检测请稍后..");
        Observable.fromIterable(adapter.getAllItems())
                .observeOn(Schedulers.io())
                .filter(new Predicate<PowerNode>() {
                    @Override
                    public boolean test(PowerNode powerNode) throws Exception {
                        // Keeps only nodes that report a pending upload.
                        return powerNode.isWaitUpload();
                    }
                })
                .toList()
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSuccess(new Consumer<List<PowerNode>>() {
                    @Override
                    public void accept(List<PowerNode> powerNodes) throws Exception {
                        // When no listed node is waiting, it reports that and does not start the
                        // worker.
                        if (powerNodes.isEmpty()) {
                            progressMsgDialog.success("没有待上传数据!");
                            progressMsgDialog.cancel(1500);
                        } else {
                            runUpload();
                        }
                    }
                })
                .subscribe();
    }

    /**
     * Starts a new upload run: the Worker named "one-key-upload" supplies the background looper,
     * and MainHandler is created here so that it binds to the main thread.
     */
    private void runUpload() {
        progressMsgDialog.show("正在上传..");

        Worker worker = new Worker("one-key-upload");
        handler = new ThreadHandler(worker.getLooper());
        // The main handler must be set before start(), because the first pass may already report
        // finish or failure.
        handler.setMainHandler(new MainHandler());
        handler.start();
    }
}
