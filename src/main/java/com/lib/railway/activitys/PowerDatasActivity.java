/*
 * Shows stored railway power and water data as an expandable tree of lines and the points hooked
 * on them, and lets the user browse it, pick one point for a caller, choose what is visible,
 * select, export, delete and upload pending points. Root line nodes are built off the main thread
 * in initData, filtered by a show type saved in preferences. A line's own points are loaded lazily
 * through loadLineNode, either when the user expands it or when visibility changes or selection
 * need every line below a node loaded first (loadLinesBelow). Tree work runs on the RxJava io
 * scheduler and is handed back to the main thread to update the adapter. The one-key upload runs
 * as a chain on a worker looper (ThreadHandler) that reports to the main thread through
 * MainHandler. lastClickTreeNode links an item click or line edit to onStart, which refreshes that
 * node from storage when the user comes back.
 */
package com.lib.railway.activitys;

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
import android.view.Gravity;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.map.utils.HighvoltageSettings;
import com.lib.railway.R;
import com.lib.railway.RailwayPowerDataSource;
import com.lib.railway.adapters.PowerDatasRcylAdapter;
import com.lib.railway.adapters.PowerFilterKeyRcylAdapter;
import com.lib.railway.beans.PowerNode;
import com.lib.railway.power.beans.PowerBox;
import com.lib.railway.power.beans.PowerBoxItem;
import com.lib.railway.power.beans.PowerBracket;
import com.lib.railway.power.beans.PowerBreakPoint;
import com.lib.railway.power.beans.PowerChanger;
import com.lib.railway.power.beans.PowerDistributor;
import com.lib.railway.power.beans.PowerHighCustomerPoint;
import com.lib.railway.power.beans.PowerHighCustomerStation;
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
import com.lib.railway.treeview.TreeNode;
import com.lib.railway.treeview.TreeViewAdapter;
import com.lib.railway.utils.CheckUserLocationUtil;
import com.lib.railway.view.BottomSheet;
import com.lib.railway.view.PopWindowSpinner;
import com.lib.railway.zxing.Worker;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

public class PowerDatasActivity extends BaseActivity {

    /**
     * Intent extra read once in onCreate to choose one of the MODE_* values; when it is absent the
     * activity opens in MODE_NORMAL.
     */
    public static final String KEY_MODE = "KEY_MODE";
    /**
     * Holds the same text as the preference key that initShowType and the show-type selector pass
     * to SPUtil as a literal.
     */
    public static final String KEY_SHOW_TYPE = "key_show_type";

    /**
     * 正常的浏览模式
     */
    public static final int MODE_NORMAL = 0;

    /**
     * 拾取一个元素返回
     */
    public static final int MODE_PICK = 1;

    /**
     * 选择显示
     */
    public static final int MODE_VISIABILITY = 2;

    /**
     * Set only in onCreate. It picks the title in refreshStatusBar and the bottom bar in
     * refreshBottomBar, and it is passed to the adapter as its starting mode.
     */
    private int mode = MODE_NORMAL;

    /**
     * 拾取完成后返回挂接元素的id
     */
    public static final String KEY_RESULT_HOOK_LINE_ID="result_key_line_id";
    /**
     * Filled in by onClickPick together with KEY_RESULT_HOOK_LINE_ID. The line id is 0L when the
     * picked node has no hook line.
     */
    public static final String KEY_RESULT_HOOK_POINT_ID="result_key_point_id";

    /**
     * Used as the view handed to KeyboardUtils.hideKeyboard by every search action and by touches
     * that no child view consumes.
     */
    View rootView;

    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;

    TextView tvImport;
    TextView tvNew;
    TextView tvExport;
    TextView tvEditUpload;
    TextView tvCreate;
    TextView btnSort;
    RelativeLayout rlSortParent;
    /**
     * Created in initRcylDataView. Listeners registered earlier in onCreate use it only when the
     * user acts, by which time it has been set.
     */
    private TreeViewAdapter adapter;

    RelativeLayout rl_top_bars;
    LinearLayout llBottomMenus;
    RelativeLayout rlBottomToolbar;
    ImageView ivEditDone;//完成按钮，点击之后退出选择模式
    TextView tvEdtSelectedSize;//已选择个数
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;//反选
    TextView tvEditExport;
    TextView tvEditMove;//移动
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;//选择模式的顶部菜单

    LinearLayout ll_search_bar;
    RecyclerView rcylFilterKeys;//过滤关键字列表
    LinearLayout llFlagBar;
    EditText edt_search;
    ImageView iv_search;
    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;

    ImageView searchBarIvClear;
    RecyclerView rcylDatas;
    TextView tvEmpty;
    Button btnPick;
    Button btn_upload;

    /**
     * Adapter for the horizontal filter-key list. It is set up in initRcylFilterKeysView and is
     * not fed any data in this class.
     */
    PowerFilterKeyRcylAdapter filterKeyRcylAdapter;

    /**
     * One dialog shared by loading, visibility changes, selection, export, delete and upload. Each
     * operation shows it with its own text and then closes it, at once or after a delay.
     */
    ProgressMsgDialog progressMsgDialog;

    /**
     * The call order matters: mode is read before initView, refreshStatusBar and initRcylDataView
     * branch on it, and initShowType loads the saved show type before initData filters lines by
     * it.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Any value other than MODE_PICK or MODE_VISIABILITY falls into the normal branches of
        // refreshStatusBar and refreshBottomBar.
        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        setContentView(R.layout.railway_activity_power_datas_tree);


        progressMsgDialog = new ProgressMsgDialog(getActivity());

        findView();
        initView();
        initSearchBar();
        initRcylDataView();
        initRcylFilterKeysView();
        initClicklistener();
        // initSearchBar has already built the hint with the default show type 0. This call loads
        // the saved value and rebuilds the hint through refreshShowType.
        initShowType();
        // Builds only the root line nodes. A line's points are loaded later, when the line is
        // expanded.
        initData();
    }

    /**
     * Runs on every return to the screen, so the upload button reflects points saved while the
     * user was in an editor, and the node last opened is re-read from storage.
     */
    @Override
    protected void onStart() {
        super.onStart();
        // In normal mode this queries the data source for a pending upload each time the screen
        // starts.
        refreshBottomBar();

        // lastClickTreeNode is set when an editor was opened from a point node or the line edit
        // sheet. Otherwise nothing needs refreshing.
        if(lastClickTreeNode!=null){
            if(lastClickTreeNode.getValue() instanceof PowerNode){
                PowerNode powerNode =(PowerNode) lastClickTreeNode.getValue();

                // Reloads by point id. A null result means the point is no longer stored, so its
                // tree node is removed instead of refreshed.
                PowerPoint newestPoint = RailwayPowerDataSource.getInstance(getContext()).powerPointDao().selectById(powerNode.getPointId());
                if (newestPoint == null) {
                    lastClickTreeNode.removeSelf(true);
                }else{
                    // The entity is re-read as well, because the editor may have changed the
                    // object held in the node.
                    Object entity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(newestPoint);
                    powerNode.setValue(entity);
                    lastClickTreeNode.notifySelfChanged();
                }
            }

            // This is checked separately from the PowerNode case because line nodes hold the
            // PowerLine directly rather than a PowerNode.
            if (lastClickTreeNode.getValue() instanceof PowerLine) {
                PowerLine powerLine = (PowerLine) lastClickTreeNode.getValue();
                PowerLine newestLine = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerLine.getId());
                if (newestLine == null) {
                    lastClickTreeNode.removeSelf(true);
                } else {
                    lastClickTreeNode.setValue(newestLine);
                    lastClickTreeNode.notifySelfChanged();
                }
            }

            // Cleared so that a later onStart without a new click does not reload the same node
            // again.
            lastClickTreeNode = null;
        }
    }

    /**
     * Touches that reach the activity were not consumed by any child view, such as taps on empty
     * space. These close the soft keyboard.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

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
        rl_top_bars = findViewById(R.id.rl_top_bars);
        llBottomMenus = findViewById(R.id.ll_bottom_menus);
        rlBottomToolbar = findViewById(R.id.rl_bottom_toolbar);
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
     * Wires the title bar, the search field and the pick and upload buttons. The selection entry
     * in the title bar is added only in normal mode.
     */
    private void initView() {
        refreshStatusBar();

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // Selection is offered only in normal browsing and only when the personal-app setting is
        // on. In the other modes the right text menu keeps its layout state.
        if (mode == MODE_NORMAL && HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("选择");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入选择模式
                    rl_top_bars.setVisibility(View.VISIBLE);
                    llFlagBar.setVisibility(View.GONE);
                    llEditTopMenus.setVisibility(View.VISIBLE);
                    tvEdtSelectedSize.setText("" + adapter.getSelectedSize());
                    // The adapter receives 3 when selection starts. freshCheckMode and the done
                    // button later return it to mode 0.
                    adapter.setMode(3);
                    adapter.notifyDataSetChanged();
                }
            });
        }

        // Filters on every keystroke by passing the whole current text to the adapter. The IME
        // action and the search icon repeat the same search and also close the keyboard.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The full field text is read, not the changed slice s, so each call filters on
                // the complete key.
                String searchKey = edt_search.getText().toString();
                adapter.search(searchKey);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or an Enter key event. event is null for plain IME
                // actions, hence the null check before reading its key code.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String searchKey = edt_search.getText().toString();
                    adapter.search(searchKey);
                    return true;
                }
                return false;
            }
        });

        // Same search as the text watcher, but it also hides the keyboard.
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKey = edt_search.getText().toString();
                adapter.search(searchKey);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        // Visible only in MODE_PICK, because refreshBottomBar shows btnPick only there.
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPick();
            }
        });
        // Shown only in normal mode when the personal-app setting is off and at least one point
        // waits for upload.
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                onClickUpload();
            }
        });
    }

    /**
     * One title per mode. Any mode other than MODE_VISIABILITY or MODE_PICK gets the normal data
     * title.
     */
    void refreshStatusBar() {
        if (mode == MODE_VISIABILITY) {
            layoutStatusBarTitle.setText("选择显示数据");
        } else if (mode == MODE_PICK) {
            layoutStatusBarTitle.setText("选择挂接设备");
        } else {
            layoutStatusBarTitle.setText("铁路GIS数据");
        }
    }

    /**
     * MODE_VISIABILITY hides the whole bar and MODE_PICK shows only the pick button. Normal mode
     * hides the bar for the personal app, and otherwise shows only the upload button when
     * pickOneWaitUpload finds a pending point.
     */
    void refreshBottomBar() {
        if (mode == MODE_VISIABILITY) {
            rlBottomToolbar.setVisibility(View.GONE);
        } else if (mode == MODE_PICK) {
            rlBottomToolbar.setVisibility(View.VISIBLE);
            llBottomMenus.setVisibility(View.GONE);
            btnPick.setVisibility(View.VISIBLE);
            btn_upload.setVisibility(View.GONE);

        } else {

            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                rlBottomToolbar.setVisibility(View.GONE);
            } else {
                // Only checks whether at least one pending point exists. The upload chain itself
                // fetches the points one at a time.
                if ( RailwayPowerDataSource.getInstance(getContext()).pickOneWaitUpload() != null) {
                    rlBottomToolbar.setVisibility(View.VISIBLE);
                    btnPick.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                } else {
                    rlBottomToolbar.setVisibility(View.GONE);
                }
            }
        }
    }


    //搜索栏     ------start-----

    void initSearchBar() {
        // These views are looked up here instead of in findView, so this method must run after
        // setContentView, as onCreate does.
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        //过滤类型选择暂不使用
        searchBarType.setVisibility(View.GONE);
        // The type label is hidden just above, so this empty click handler is never reached while
        // it stays hidden.
        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // INVISIBLE rather than GONE keeps the clear icon's space, so the field does not shift
        // when the icon appears with the first typed character.
        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String searchKey = searchBarEdtKey.getText().toString();
                // The clear icon is shown only while there is text to clear. For example, typing
                // "A" shows it and deleting back to "" hides it again.
                if(TextUtils.isEmpty(searchKey)){
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                }else{
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                // Filters on every change, including the change to an empty key when the field is
                // cleared.
                adapter.search(searchKey);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Same rule as the top search field: the IME search action or an Enter key, with
                // event possibly null.
                if (actionId == EditorInfo.IME_ACTION_SEARCH || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String searchKey = searchBarEdtKey.getText().toString();
                    adapter.search(searchKey);
                    return true;
                }
                return false;
            }
        });
        // The done icon runs the current key once more and closes the keyboard.
        searchBarIvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String searchKey = searchBarEdtKey.getText().toString();
                adapter.search(searchKey);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        searchBarIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting null text fires the text watcher, which hides this icon and searches
                // with an empty key. The explicit search(null) then follows.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });
        // At this point showType still holds its default, so the hint describes all data until
        // initShowType refreshes it.
        refreshSearchType();
    }

    /**
     * Labels indexed by searchType. searchType stays 0 in this class, because the type selector is
     * hidden and its click handler is empty.
     */
    final String[] spinnerItems = new String[]{"名字", "手机", "户号", "表号"};
    int searchType = 0;

    /**
     * Builds the hint from the search label and the show-type description. For example, searchType
     * 0 and SHOW_TYPE_LINE give "按名字过滤线路".
     */
    void refreshSearchType() {

        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s过滤%s",spinnerItems[searchType], getShowTypeDesc()));
    }
    //----------end-------


    //----一键上传
    ThreadHandler handler;

    /**
     * The button only starts the upload chain. Nothing is checked before it starts.
     */
    private void onClickUpload() {
        runUpload();
    }
    /**
     * Each call starts a new Worker thread and a new ThreadHandler on its looper, and replaces the
     * handler field. The dialog stays open until MainHandler reports the end or a failure.
     */
    private void runUpload() {
        progressMsgDialog.show("正在上传..");
        Worker worker = new Worker("one-key-upload");
        // ThreadHandler runs all its steps on the worker's looper, so the database reads in each
        // step stay off the main thread.
        handler = new ThreadHandler(worker.getLooper());
        // MainHandler is built with no looper argument, so it binds to the calling thread's
        // looper. runUpload is called from a click listener, so that is the main thread.
        handler.setMainHandler(new MainHandler());
        // Posts the first MSG_NEXT. The chain then goes on from commit callbacks until no pending
        // point is left or a step fails.
        handler.start();
    }

    /**
     * 在工作线程中逐个取出待上传的点并提交，每提交完一个再处理下一个
     */
    public class ThreadHandler extends Handler {

        /**
         * The only message this handler processes. Each one fetches and commits one pending point.
         */
        public static final int MSG_NEXT = 1;
        private MainHandler mainHandler;
        /**
         * Makes start idempotent, so a second call cannot post a second MSG_NEXT and run two
         * chains on one looper.
         */
        private boolean started = false;
        /**
         * Read at the start of each step only. An upload already in progress is not interrupted.
         */
        private boolean canceled = false;

        public ThreadHandler(@NonNull Looper looper) {
            super(looper);
        }

        public void setMainHandler(MainHandler handler) {
            this.mainHandler = handler;
        }

        /**
         * Starts the chain at most once per handler instance.
         */
        public void start() {
            if (started) {
                return;
            }
            started = true;
            next();
        }

        /**
         * Takes effect when the next MSG_NEXT is handled. That step quits the looper without
         * reporting anything to MainHandler.
         */
        public void cancel() {
            canceled = true;
        }

        /**
         * Posts to this handler's own looper, so the next point is handled on the worker thread
         * after the current callback returns, whatever thread the commit callback runs on.
         */
        private void next() {
            sendEmptyMessage(MSG_NEXT);
        }

        /**
         * Every branch either starts a commit whose callbacks continue or stop the chain, or
         * reports and quits the looper, which ends the worker's message loop.
         */
        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {
                case MSG_NEXT:
                    if(canceled){
                        getLooper().quit();
                        return;
                    }

                    // Fetches one pending point each step. The chain finishes normally only when
                    // this returns null.
                    PowerPoint powerPoint = RailwayPowerDataSource.getInstance(PowerDatasActivity.this.getContext()).powerPointDao().pickOneWaitUpload();

                    // No pending point is left, so MainHandler is told to show the end of the
                    // upload and reload the tree, and the worker loop stops.
                    if (powerPoint == null) {
                        if (mainHandler != null) {
                            mainHandler.sendEmptyMessage(MainHandler.MSG_SHOW_FINISH);
                        }
                        getLooper().quit();
                        return;
                    }
                    // Resolves the point to its typed entity. The first matching instanceof branch
                    // below picks the commit method.
                    Object entity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(powerPoint);

                    if (entity instanceof PowerBox) {
                        upload(powerPoint, (PowerBox) entity);
                    } else if (entity instanceof PowerChanger) {
                        upload(powerPoint, (PowerChanger) entity);
                    } else if (entity instanceof PowerPole) {
                        upload(powerPoint, (PowerPole) entity);
                    } else if (entity instanceof PowerDistributor) {
                        upload(powerPoint, (PowerDistributor) entity);
                    } else if (entity instanceof PowerBreakPoint) {
                        upload(powerPoint, (PowerBreakPoint) entity);
                    } else if (entity instanceof PowerBracket) {
                        upload(powerPoint, (PowerBracket) entity);
                    } else if (entity instanceof PowerHighCustomerPoint) {
                        upload(powerPoint, (PowerHighCustomerPoint) entity);
                    } else if (entity instanceof PowerHighCustomerStation) {
                        upload(powerPoint, (PowerHighCustomerStation) entity);
                    } else {
                        Message message = Message.obtain();
                        message.what = MainHandler.MSG_SHOW_FAILED_MSG;
                        message.obj = "挂件数据未找到!!";
                        if (mainHandler != null) {
                            mainHandler.sendMessage(message);
                        }
                        getLooper().quit();
                    }
                    break;

            }
        }

        /**
         * A box is committed together with its box items and the network row for its point, both
         * read on the worker thread before the commit starts.
         */
        private void upload(PowerPoint powerPoint, PowerBox entity) {

            List<PowerBoxItem> boxItems = RailwayPowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByBoxId(entity.getId());
            PowerNetwork powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(entity.getPointId());

            // The callback sends progress text to MainHandler, stops the chain on error, and
            // continues with the next point on finish.
            RailwayPowerDataSource.getInstance(getContext()).commitBox(powerPoint, entity, boxItems, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message message = Message.obtain();
                    message.what = MainHandler.MSG_SHOW_MSG;
                    message.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(String message) {
                    Message message1 = Message.obtain();
                    message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    message1.obj = message;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message1);
                    }
                    // Quitting the worker looper here ends the run. Points after the failing one
                    // stay pending for a later upload.
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // Continues the chain. The next step again asks the data source for a pending
                    // point.
                    next();
                }
            });
        }

        /**
         * A pole needs its physical pole and that physical pole's own point. If either is missing,
         * the run stops with a failure before anything is committed.
         */
        private void upload(PowerPoint powerPoint, PowerPole entity) {
            PowerPhyPole powerPhyPole = RailwayPowerDataSource.getInstance(getContext()).powerPhyPoleDao().selectById(entity.getPhyPoleId());

            PowerPoint pole2Point = null;
            if (powerPhyPole != null) {
                pole2Point = RailwayPowerDataSource.getInstance(PowerDatasActivity.this.getContext()).getPointById(powerPhyPole.getPointId());
            }
            if (pole2Point == null) {
                Gson gson1 = new Gson();
                // Logs the entity and point as JSON so a broken physical-pole link can be
                // inspected in the log.
                Log.i("wgg", "upload()---> " + gson1.toJson(entity) + "  point=" + gson1.toJson(powerPoint));

                Message message1 = Message.obtain();
                message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                // This text becomes the failure message shown by MainHandler for 3000 ms.
                message1.obj = "物理杆位置损坏";
                if (mainHandler != null) {
                    mainHandler.sendMessage(message1);
                }
                getLooper().quit();
                return;
            }
            // Pictures are looked up by pole id, while the network row is looked up by the pole's
            // point id.
            List<PowerPicture> powerPictures = RailwayPowerDataSource.getInstance(getContext()).powerPictureDao().selectByPoleId(entity.getId());
            PowerNetwork powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(entity.getPointId());

            // The commit receives both the pole's point and the physical pole's point, along with
            // pictures and network.
            RailwayPowerDataSource.getInstance(getContext()).commitPole(powerPoint, entity, pole2Point, powerPhyPole, powerPictures, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message message = Message.obtain();
                    message.what = MainHandler.MSG_SHOW_MSG;
                    message.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(String message) {
                    Message message1 = Message.obtain();
                    message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    message1.obj = message;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message1);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * A changer is committed with only its point and the network row found by its point id.
         */
        private void upload(PowerPoint powerPoint, PowerChanger entity) {
            PowerNetwork powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(entity.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitChanger(powerPoint, entity, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message message = Message.obtain();
                    message.what = MainHandler.MSG_SHOW_MSG;
                    message.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(String message) {
                    Message message1 = Message.obtain();
                    message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    message1.obj = message;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message1);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * Same flow as the changer: one network lookup by point id, then commitDistributor with
         * the shared progress, error and finish handling.
         */
        private void upload(PowerPoint powerPoint, PowerDistributor entity) {
            PowerNetwork powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(entity.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitDistributor(powerPoint, entity, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message message = Message.obtain();
                    message.what = MainHandler.MSG_SHOW_MSG;
                    message.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(String message) {
                    Message message1 = Message.obtain();
                    message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    message1.obj = message;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message1);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * Same flow for break points: network by point id, then commitBreakPoint.
         */
        private void upload(PowerPoint powerPoint, PowerBreakPoint entity) {
            PowerNetwork powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(entity.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitBreakPoint(powerPoint, entity, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message message = Message.obtain();
                    message.what = MainHandler.MSG_SHOW_MSG;
                    message.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(String message) {
                    Message message1 = Message.obtain();
                    message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    message1.obj = message;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message1);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        /**
         * Same flow for brackets: network by point id, then commitBracket.
         */
        private void upload(PowerPoint powerPoint, PowerBracket entity) {
            PowerNetwork powerNetwork = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(entity.getPointId());
            RailwayPowerDataSource.getInstance(getContext()).commitBracket(powerPoint, entity, powerNetwork, new RailwayPowerDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message message = Message.obtain();
                    message.what = MainHandler.MSG_SHOW_MSG;
                    message.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message);
                    }
                }

                @Override
                public void onError(String message) {
                    Message message1 = Message.obtain();
                    message1.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    message1.obj = message;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(message1);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });
        }

        private void upload(PowerPoint powerPoint, PowerHighCustomerPoint entity) {
        }


        private void upload(PowerPoint powerPoint, PowerHighCustomerStation entity) {
        }
    }
    /**
     * Runs on the main thread and turns worker messages into dialog states. The end of the run
     * shows success, closes the dialog after 1500 ms and rebuilds the tree with initData. A
     * failure shows the message and closes after 3000 ms.
     */
    public class MainHandler extends Handler {

        /**
         * What-codes used by ThreadHandler. handleMessage has cases only for MSG_SHOW_FINISH and
         * MSG_SHOW_FAILED_MSG, and other codes fall through the switch.
         */
        public static final int MSG_SHOW_MSG = 1;
        public static final int MSG_SHOW_FINISH = 2;
        public static final int MSG_SHOW_SUCCESS_MSG = 3;
        public static final int MSG_SHOW_FAILED_MSG = 11;

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {

                // initData opens the same dialog again with its loading text and closes it when
                // the rebuilt tree is in the adapter.
                case MSG_SHOW_FINISH:
                    progressMsgDialog.success("上传结束!");
                    progressMsgDialog.cancel(1500);
                    initData();
                    break;
                case MSG_SHOW_FAILED_MSG:
                    // obj must be a String. Every sender in ThreadHandler stores either a literal
                    // or the error text from a commit callback.
                    String msgFailed = (String) msg.obj;
                    progressMsgDialog.fail(msgFailed);
                    progressMsgDialog.cancel(3000);
                    break;
            }
        }
    }
    //结束一键上传操作----


    //右上角显示类型选择

    private PopWindowSpinner showTypeSpinner;

    /**
     * Labels indexed by the SHOW_TYPE_* values 0 to 3, so their order must match those constants.
     */
    final String[] showTypeItems = new String[]{"所有", "线路", "用户", "台区（台变、给水所）"};
    /**
     * Index into showTypeItems and one of the SHOW_TYPE_* values. It is read by initData to decide
     * which line types to load.
     */
    int showType = SHOW_TYPE_ALL;

    /**
     * Reads the saved index, with 0 as default. The value must be 0 to 3, because refreshShowType
     * uses it directly as an array index.
     */
    void initShowType() {
        showType = SPUtil.getIntValue(getContext(), "key_show_type", 0);

        layoutStatusBarRightMenuTv1.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showShowTypeSelector();
            }
        });

        refreshShowType();
    }

    /**
     * Updates the title menu text and then the search hint, which also mentions the show type.
     */
    void refreshShowType() {
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
        refreshSearchType();
    }

    /**
     * Creates the popup once and reuses it. A selection saves the index, updates the labels and
     * rebuilds the tree.
     */
    void showShowTypeSelector() {
        if (showTypeSpinner == null) {
            showTypeSpinner = new PopWindowSpinner(this);
            showTypeSpinner.setPopupGravity(Gravity.BOTTOM | Gravity.RIGHT);
            showTypeSpinner.setOnDismissListener(new BasePopupWindow.OnDismissListener() {
                @Override
                public void onDismiss() {

                }
            });
            showTypeSpinner.setOutSideDismiss(true);
            showTypeSpinner.setBackPressEnable(true);
            showTypeSpinner.setOnMenuSelectListener(new PopWindowSpinner.OnMenuSelectListener() {
                @Override
                public void onSelected(int i) {
                    // i is the menu index. Because the menu is showTypeItems, it equals the
                    // matching SHOW_TYPE_* value.
                    showType = i;
                    showTypeSpinner.dismiss();
                    refreshShowType();
                    SPUtil.saveInt(getContext(), "key_show_type", showType);
                    // The whole tree is rebuilt, so expanded lines and loaded points are dropped
                    // and load again on demand.
                    initData();
                }
            });
        }

        // The menu is set again on every open. The guard below avoids showing the popup twice.
        showTypeSpinner.setMenu(showTypeItems);
        if (!showTypeSpinner.isShowing()) {
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }

    /**
     * Show-type values. Each one selects which line types initData loads, and SHOW_TYPE_ALL loads
     * all three.
     */
    public static final int SHOW_TYPE_ALL = 0;
    public static final int SHOW_TYPE_LINE = 1;
    public static final int SHOW_TYPE_HIGH_CUSTOMER = 2;
    public static final int SHOW_TYPE_REGION = 3;

    int getShowType() {
        return showType;
    }

    /**
     * SHOW_TYPE_ALL and any unexpected value fall through to the combined description.
     */
    String getShowTypeDesc() {

        switch (showType) {

            case SHOW_TYPE_LINE:
                return "线路";
            case SHOW_TYPE_REGION:
                return "台区（台变、给水所）";
            case SHOW_TYPE_HIGH_CUSTOMER:
                return "用户";
        }

        return "台区（台变、给水所）、线路和高压用户";
    }

    /**
     * Sets up the tree list and its adapter, and routes adapter events to opening editors, the
     * map, line sheets, lazy loading, visibility and selection.
     */
    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(layoutManager);
        // Marks the list's own size as independent of its content, so item changes do not
        // re-measure the RecyclerView.
        rcylDatas.setHasFixedSize(true);
        adapter = new TreeViewAdapter();
        rcylDatas.setAdapter(adapter);

        // The activity mode value is passed straight to the adapter. Selection later switches the
        // adapter to 3 and back to 0.
        adapter.setMode(mode);

        adapter.setOnItemClickListener(new TreeViewAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(TreeNode node) {
                // Only point nodes open an editor. Line nodes and box item nodes ignore the click.
                if (!(node.getValue() instanceof PowerNode)) {
                    return;
                }
                // Remembered so that onStart can reload this node after the editor closes.
                lastClickTreeNode = node;
                PowerNode powerNode = (PowerNode) node.getValue();

                Intent intent = new Intent();

                // Every editor gets the same "id" extra, the point id. The entity type only
                // chooses the target activity.
                intent.putExtra("id", powerNode.getPointId());

                Object tag = powerNode.getValue();
                // The first matching type wins, so an entity matching more than one class opens
                // the editor of the earlier branch.
                if (tag instanceof PowerBox) {
                    intent.setClass(getContext(), PowerAddBoxActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerChanger) {
                    intent.setClass(getContext(), PowerAddChangerActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerPole) {
                    intent.setClass(getContext(), PowerAddPoleActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerDistributor) {
                    intent.setClass(getContext(), PowerAddDistributorActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerBreakPoint) {
                    intent.setClass(getContext(), PowerAddBreakPointActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerRingDistributor) {
                    intent.setClass(getContext(), PowerAddRingDistributorActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerSwitcher) {
                    intent.setClass(getContext(), PowerAddSwitcherActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerBracket) {
                    intent.setClass(getContext(), PowerAddBracketActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerHighCustomerPoint) {
                    intent.setClass(getContext(), PowerAddHighCustomerPointActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerHighCustomerStation) {
                    intent.setClass(getContext(), PowerAddHighCustomerStationActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerSpan) {
                    intent.setClass(getContext(), PowerAddSpanActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerLightBridge) {
                    intent.setClass(getContext(), PowerAddLightBridgeActivity.class);
                    startActivity(intent);
                } else if (tag instanceof PowerLighthouse) {
                    intent.setClass(getContext(), PowerAddLighthouseActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterHouse) {
                    intent.setClass(getContext(), WaterAddHouseActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterPump) {
                    intent.setClass(getContext(), WaterAddPumpActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterPumpConsole) {
                    intent.setClass(getContext(), WaterAddPumpConsoleActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterPool) {
                    intent.setClass(getContext(), WaterAddPoolActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterSourceWell) {
                    intent.setClass(getContext(), WaterAddSourceWellActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterTower) {
                    intent.setClass(getContext(), WaterAddTowerActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterDisinfectionDevice) {
                    intent.setClass(getContext(), WaterAddDisinfectionActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterValveWell) {
                    intent.setClass(getContext(), WaterAddValveWellActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterMeterWell) {
                    intent.setClass(getContext(), WaterAddMeterWellActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterBreakPoint) {
                    intent.setClass(getContext(), WaterAddBreakPointActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterCarHydrant) {
                    intent.setClass(getContext(), WaterAddCarHydrantActivity.class);
                    startActivity(intent);
                } else if (tag instanceof WaterFireHydrant) {
                    intent.setClass(getContext(), WaterAddFireHydrantActivity.class);
                    startActivity(intent);
                } else {
                    // No editor was opened, so the node is forgotten and onStart does not reload
                    // it.
                    lastClickTreeNode = null;
                }
            }

            // Opens the download sheet for a line node. Any other node is ignored inside
            // showClickLineBottomSheet.
            @Override
            public void onClickDownloadLine(TreeNode node) {
                showClickLineBottomSheet(node);
            }

            // Opens the map centred on the point's coordinates with key_status 1 and the point id.
            @Override
            public void onClickLocation(PowerNode bean) {

                PowerPoint point = bean.getPoint();

                Intent intent = new Intent(getContext(), PowerRailwayMapActivity.class);
                // setFlags replaces any earlier flags, and addFlags then adds SINGLE_TOP. With
                // CLEAR_TOP this reuses a running map activity and delivers the intent to it
                // instead of stacking a new one.
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", point.getLat());
                intent.putExtra("key_look_at_lon", point.getLon());
                intent.putExtra("key_look_at_point_id", point.getId());
                startActivity(intent);
            }

            // Expanding a line loads its points asynchronously the first time.
            @Override
            public void onClickExpandLine(TreeNode node, PowerLine powerLine) {
                loadLineNodeAsync(node, powerLine);
            }

            // The visibility change is stored for the node and for everything below it, after any
            // unloaded lines below have been loaded.
            @Override
            public void onVisiableChanged(TreeNode node,boolean isVisiable) {
                changeNodeVisibleSync(node,isVisiable);
            }

            @Override
            public void onClickLineSetting(TreeNode node) {
                showClickLineSettingBottomSheet(node);
            }


            // freshCheckMode runs first so the counter and menus match the adapter at once. Only
            // selecting cascades to the node's descendants; deselecting affects the single node.
            @Override
            public void onSelectedChanged(TreeNode node, boolean selected) {
                freshCheckMode();
                if (selected) {
                    selectNodeAsync(node);
                }
            }
        });

        // Shows the empty text whenever the adapter reports a state change and holds no items,
        // with the search key if one is set.
        adapter.setEmptyListener(new PowerDatasRcylAdapter.EmptyListener() {
            @Override
            public void onEmptyStateChanged(String searhKey) {
                if(adapter.getItemCount()==0){
                    showEmptyDataView(searhKey);
                }else{
                    hideEmptyDataView();
                }
            }
        });
    }

    /**
     * Horizontal list for filter keys, set up the same way as the tree list.
     */
    void initRcylFilterKeysView() {
        rcylFilterKeys.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcylFilterKeys.setLayoutManager(layoutManager);
        rcylFilterKeys.setHasFixedSize(true);
        filterKeyRcylAdapter = new PowerFilterKeyRcylAdapter();
        rcylFilterKeys.setAdapter(filterKeyRcylAdapter);
    }

    /**
     * With a key the text quotes it, for example "A1" gives "包含'A1'的结果为空". An empty or null key
     * shows the no-data text.
     */
    void showEmptyDataView(String filterKey){
        tvEmpty.setVisibility(View.VISIBLE);
        if(!TextUtils.isEmpty(filterKey)){
            tvEmpty.setText(String.format(Locale.ROOT,"包含'%s'的结果为空",filterKey));
        }else{
            tvEmpty.setText("你还没有数据");
        }
    }
    void hideEmptyDataView(){
        tvEmpty.setVisibility(View.GONE);
    }
    /**
     * Wires the selection-mode menu: select all, done, export and delete.
     */
    private void initClicklistener() {
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });
        // Leaving selection clears every selection and returns the adapter to mode 0.
        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                llEditTopMenus.setVisibility(View.GONE);
                adapter.clearAllSelect();
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
            }
        });

        // Export goes straight to exportDatas through checkAndExportDatas.
        tvEditExport.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndExportDatas();
            }
        });
        // Deletion runs only after confirmation. The delete action sits on the negative button and
        // cancel on the neutral button.
        tvEditDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectData();
                            }
                        }).setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
            }
        });
    }

    /**
     * Builds the root tree of lines on the io scheduler and hands it to the adapter on the main
     * thread. Line type 0 is loaded for SHOW_TYPE_LINE, type 1 for SHOW_TYPE_REGION, type 2 for
     * SHOW_TYPE_HIGH_CUSTOMER, and all three for SHOW_TYPE_ALL. Points are not loaded here.
     */
    private void initData() {
        progressMsgDialog.show("正在加载..");

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {

                        // Maps the number of each type-0 line to its node, so lines of the other
                        // two types can be hung under the line they are hooked on.
                        Map<String,TreeNode> regionLineMap = new HashMap<>();

                        List<TreeNode> rootNodes = new ArrayList<>();
                        List<PowerLine> regionLines=new ArrayList<>();
                        if(getShowType()==SHOW_TYPE_ALL ||  getShowType()==SHOW_TYPE_REGION){
                            regionLines.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByType(1));
                        }
                        List<PowerLine> roadLines=new ArrayList<>();
                        if(getShowType()==SHOW_TYPE_ALL ||  getShowType()==SHOW_TYPE_LINE){
                            roadLines.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByType(0));
                        }
                        List<PowerLine> highPowerLines=new ArrayList<>();
                        if(getShowType()==SHOW_TYPE_ALL ||  getShowType()==SHOW_TYPE_HIGH_CUSTOMER){
                            highPowerLines.addAll(RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByType(2));
                        }

                        // Type-0 lines become roots first, so both later loops can find their
                        // parents in the map.
                        for (PowerLine powerLine : roadLines) {
                            TreeNode node = new TreeNode();
                            node.setValue(powerLine);
                            rootNodes.add(node);

                            // With duplicate line numbers the later node replaces the earlier one
                            // in the map, so hooked lines attach to the last of them.
                            regionLineMap.put(powerLine.getNumber(),node);
                        }

                        // A type-2 line goes under the type-0 line whose number equals its hook
                        // number, else it becomes a root. For example, a hook number "L1" attaches
                        // under the loaded type-0 line "L1"; under SHOW_TYPE_HIGH_CUSTOMER no
                        // type-0 lines are loaded, so every such line is a root.
                        for (PowerLine powerLine : highPowerLines) {
                            TreeNode parent = null;
                            if(!TextUtils.isEmpty(powerLine.getHookLineNumber())){
                                parent = regionLineMap.get(powerLine.getHookLineNumber());
                            }

                            TreeNode node = new TreeNode();
                            node.setValue(powerLine);
                            if (parent != null) {
                                parent.addNode(node);
                            } else {
                                rootNodes.add(node);
                            }
                        }

                        // Type-1 lines use the same rule as type-2 lines, so under
                        // SHOW_TYPE_REGION they are all roots.
                        for (PowerLine powerLine : regionLines) {
                            TreeNode parent = null;
                            if(!TextUtils.isEmpty(powerLine.getHookLineNumber())){
                                parent = regionLineMap.get(powerLine.getHookLineNumber());
                            }

                            TreeNode node = new TreeNode();
                            node.setValue(powerLine);
                            if (parent != null) {
                                parent.addNode(node);
                            } else {
                                rootNodes.add(node);
                            }
                        }
                        return rootNodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> powerNodes) throws Exception {
                        // Replaces the adapter's whole tree, so earlier expansion and loaded
                        // points are discarded.
                        adapter.replace(powerNodes);
                        progressMsgDialog.cancel();
                    }
                })
                .subscribe();
    }

    /**
     * Turns the network rows of one line into point nodes. Non-box points go into one flat list,
     * each placed right after its superior. Boxes (point type 8) are added afterwards as children
     * of their superior, with their box items as sorted children. Changer numbers are collected
     * into transformerNumberMap when it is not null.
     */
    private List<TreeNode> loadNodes(PowerLine powerLine, Map<String, TreeNode> transformerNumberMap) {

        List<TreeNode> rootNodes = new ArrayList<>();
        List<PowerNetwork> boxNetworks = new ArrayList<>();

        Map<Long, TreeNode> map = new HashMap<>();

        Gson gson = new Gson();

        List<PowerNetwork> powerNetworks = RailwayPowerDataSource.getInstance(getContext()).powerNetworkDao().selectByLineId(powerLine.getId());
        for (PowerNetwork powerNetwork : powerNetworks) {
            // Each network row names a point by id. The point is fetched and then resolved to its
            // typed entity.
            PowerPoint point = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getPointId());

            // 表箱放到最后挂到上级节点下
            if (point.getType() == 8) {
                boxNetworks.add(powerNetwork);
                continue;
            }

            Object entity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(point);
            // A point without an entity is logged and skipped. Its id never enters the map, so
            // rows naming it as superior are appended at the end of the list or, for boxes, become
            // roots.
            if (entity == null) {
                Logger.e("entity == null: network=%s    point=%s", gson.toJson(powerNetwork), gson.toJson(point));
                continue;
            }


            PowerNode bean = new PowerNode(point);
            bean.setValue(entity);
            // The hook line is looked up again for each row, from the row's line id.
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            if (line != null) {
                bean.addHookLine(line);
            }
            TreeNode node = new TreeNode();

            node.setValue(bean);

            // A superior found in the list gets the new node right after it. For example, with [A,
            // B], C under A gives [A, C, B], and a later D under A gives [A, D, C, B], so later
            // siblings come first. An unknown superior appends the node at the end.
            TreeNode superTreeNode = map.get(powerNetwork.getSuperPointId());

            if (superTreeNode != null && rootNodes.indexOf(superTreeNode) != -1) {
                rootNodes.add(rootNodes.indexOf(superTreeNode) + 1, node);
            } else {
                rootNodes.add(node);
            }
            // Registered after placement, so only rows processed later can use this node as their
            // superior.
            map.put(point.getId(), node);

            if (entity instanceof PowerChanger) {
                PowerChanger changer = (PowerChanger) entity;
                // loadLineNode uses this map to hang hooked lines under the changer whose number
                // equals the line's number.
                if (transformerNumberMap != null) {
                    transformerNumberMap.put(changer.getNumber(), node);
                }
            }
        }


        // Box items are sorted by row and then column, in ascending order.
        BoxItemComparatorByIndex comparator = new BoxItemComparatorByIndex();
        for (PowerNetwork powerNetwork : boxNetworks) {
            PowerPoint point = RailwayPowerDataSource.getInstance(getContext()).getPointById(powerNetwork.getPointId());

            Object entity = RailwayPowerDataSource.getInstance(getContext()).getPointEntity(point);
            // Only PowerBox entities are attached in this pass. Type-8 points resolving to
            // anything else, or to null, are dropped.
            if (!(entity instanceof PowerBox)) {
                continue;
            }
            PowerBox box = (PowerBox) entity;

            PowerNode bean = new PowerNode(point);
            bean.setValue(entity);
            PowerLine line = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectById(powerNetwork.getLineId());
            if (line != null) {
                bean.addHookLine(line);
            }
            TreeNode node = new TreeNode();
            node.setValue(bean);

            TreeNode superTreeNode = map.get(powerNetwork.getSuperPointId());
            // Unlike other points, a box becomes a real child of its superior node rather than a
            // sibling placed after it. Without a superior it becomes a root.
            if (superTreeNode != null) {
                superTreeNode.addNode(node);
            } else {
                rootNodes.add(node);
            }

            List<PowerBoxItem> boxItems = RailwayPowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByBoxId(box.getId());
            if (boxItems.size() > 0) {
                // A single item needs no sorting.
                if (boxItems.size() > 1) {
                    Collections.sort(boxItems, comparator);
                }
                for (PowerBoxItem item : boxItems) {
                    TreeNode itemNode = new TreeNode();
                    itemNode.setValue(item);
                    node.addNode(itemNode);
                }
            }
        }
        return rootNodes;
    }

    /**
     * Loads a line's points and, for a type-0 line, also the lines hooked on it. Each hooked line
     * goes under the changer whose number equals the hooked line's own number, else to the top of
     * the list. For example, a changer numbered "T5" receives the hooked line numbered "T5".
     */
    private List<TreeNode> loadLineNode(PowerLine powerLine) {

        Map<String, TreeNode> transformerNumberMap = new HashMap<>();

        List<TreeNode> rootNodes = loadNodes(powerLine, transformerNumberMap);

        if (powerLine.getType() == 0) {
            List<PowerLine> powerLineList = RailwayPowerDataSource.getInstance(getContext()).powerLineDao().selectByHookNumber(powerLine.getNumber());
            for (PowerLine p : powerLineList) {
                TreeNode parent = null;
                // A hooked line with an empty number never matches a changer, so it always goes to
                // the top.
                if(!TextUtils.isEmpty(p.getNumber())){
                    parent = transformerNumberMap.get(p.getNumber());
                }

                TreeNode itemNode = new TreeNode();
                itemNode.setValue(p);
                if (parent != null) {
                    parent.addNode(itemNode);
                } else {
                    // Inserted at index 0, so hooked lines without a changer are listed above the
                    // points, in reverse order of the query result.
                    rootNodes.add(0, itemNode);
                }
            }
        }
        return rootNodes;
    }

    /**
     * Loads one line's nodes on the io scheduler and attaches them on the main thread.
     */
    private void loadLineNodeAsync(TreeNode treeNode, PowerLine powerLine) {
        progressMsgDialog.show("正在加载..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {
                        return loadLineNode(powerLine);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> powerNodes) throws Exception {
                        // The line is marked loaded even when nothing was found, so later walks do
                        // not query it again.
                        treeNode.setLoadData(true);
                        // An empty result leaves the node's children unchanged and shows "没有数据"
                        // for 1000 ms.
                        if (powerNodes == null || powerNodes.isEmpty()) {
                            progressMsgDialog.fail("没有数据");
                            progressMsgDialog.cancel(1000);
                            return;
                        }
                        // The extra true argument is used only on this expand path. The bulk paths
                        // call replace with the node list alone.
                        treeNode.replace(powerNodes, true);
                        progressMsgDialog.cancel();
                    }
                }).subscribe();
    }

    /**
     * Recursively sets and saves the visible flag on point and line nodes and on all of their
     * original children. An unloaded line is loaded here synchronously, so callers run this off
     * the main thread.
     */
    void changeSubNodeVisible(TreeNode treeNode,boolean visible) {
        if (treeNode.getValue() instanceof PowerNode) {
            PowerNode bean = (PowerNode) treeNode.getValue();
            PowerPoint point = bean.getPoint();
            // Points whose id is 0 keep their flag and are not saved.
            if (point.getId()!= 0) {
                point.setVisible(visible);
                RailwayPowerDataSource.getInstance(getContext()).save(point);
            }
        }
        if (treeNode.getValue() instanceof PowerLine) {
            PowerLine powerLine = (PowerLine) treeNode.getValue();
            powerLine.setVisible(visible);
            RailwayPowerDataSource.getInstance(getContext()).save(powerLine);

            // Usually the line was already loaded by loadLinesBelow, and this branch covers nodes
            // not marked loaded by then.
            if (!treeNode.isLoadData()) {
                List<TreeNode> nodeList = loadLineNode(powerLine);
                treeNode.setLoadData(true);
                treeNode.replace(nodeList);
            }
        }

        // Walks the original children, so the change also reaches nodes the current view does not
        // list.
        if (treeNode.getOriginSonCount() > 0) {
            List<TreeNode> sons = treeNode.getOriginSons();
            for(int i=0;i<sons.size();i++){
                changeSubNodeVisible(sons.get(i),visible);
            }
        }
    }

    /**
     * Runs in three steps: unloaded lines below the node are loaded on io and attached on the main
     * thread, visibility is set and saved on io, and the list is refreshed on the main thread.
     */
    private void changeNodeVisibleSync(TreeNode treeNode,boolean visible) {
        progressMsgDialog.show("请稍后..");
        loadLinesBelow(treeNode)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        changeSubNodeVisible(treeNode,visible);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        // One full refresh after the whole subtree has changed, instead of one
                        // refresh per node.
                        adapter.notifyDataSetChanged();
                        progressMsgDialog.cancel();
                    }
                }).subscribe();
    }

    /**
     * Loads the lines below treeNode that are not loaded yet on the io scheduler, then attaches
     * their nodes on the main thread.
     */
    private Observable<Map<TreeNode, List<TreeNode>>> loadLinesBelow(final TreeNode treeNode) {
        return Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public Map<TreeNode, List<TreeNode>> apply(Context context) throws Exception {
                        // The walk starts from an empty map and fills it with each unloaded line
                        // node and its newly loaded children.
                        return loadUnloadedLines(treeNode, new HashMap<TreeNode, List<TreeNode>>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        // Attaching on the main thread keeps tree changes that the adapter renders
                        // off the io thread.
                        applyLoadedLines(loaded);
                    }
                });
    }

    /**
     * The returned map is the one passed in. A line loaded inside another line's new list is its
     * own entry, and its key node sits inside that other entry's value list.
     */
    private Map<TreeNode, List<TreeNode>> loadUnloadedLines(TreeNode current, Map<TreeNode, List<TreeNode>> loaded) {
        // A loaded line can hold hooked lines, so the walk goes on through the nodes just loaded.
        List<TreeNode> sons = current.getOriginSonCount() > 0 ? current.getOriginSons() : null;
        // For an unloaded line the walk continues through the freshly loaded nodes instead of the
        // line's current children.
        if (current.getValue() instanceof PowerLine && !current.isLoadData()) {
            sons = loadLineNode((PowerLine) current.getValue());
            loaded.put(current, sons);
        }
        if (sons != null) {
            for (int i = 0; i < sons.size(); i++) {
                loadUnloadedLines(sons.get(i), loaded);
            }
        }
        return loaded;
    }

    /**
     * Each entry attaches its list to its key node. A node marked loaded between the walk and this
     * call keeps its current children.
     */
    private void applyLoadedLines(Map<TreeNode, List<TreeNode>> loaded) {
        for (Map.Entry<TreeNode, List<TreeNode>> entry : loaded.entrySet()) {
            if (!entry.getKey().isLoadData()) {
                entry.getKey().setLoadData(true);
                entry.getKey().replace(entry.getValue());
            }
        }
    }

    /**
     * Loads every unloaded line below the node first, then selects the whole subtree on the main
     * thread and refreshes the list and the selection counter.
     */
    private void selectNodeAsync(TreeNode treeNode) {
        progressMsgDialog.show("请稍后..");
        loadLinesBelow(treeNode)
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        selectNode(treeNode);
                        adapter.notifyDataSetChanged();
                        progressMsgDialog.cancel();
                        freshCheckMode();
                    }
                }).subscribe();
    }

    /**
     * Selects the node and its original descendants, loading any line that is still unloaded. Box
     * item nodes are never selected.
     */
    void selectNode(TreeNode treeNode) {

        if (treeNode.getValue() instanceof PowerBoxItem) {
            return;
        }

        // select is called only for nodes not yet selected.
        if (!adapter.isSelected(treeNode)) {
            adapter.select(treeNode);
        }

        if (treeNode.getValue() instanceof PowerLine) {
            PowerLine powerLine = (PowerLine) treeNode.getValue();

            if (!treeNode.isLoadData()) {
                List<TreeNode> nodeList = loadLineNode(powerLine);
                treeNode.setLoadData(true);
                treeNode.replace(nodeList);
            }
        }

        if (treeNode.getOriginSonCount() > 0) {
            List<TreeNode> sons = treeNode.getOriginSons();
            for (int i = 0; i < sons.size(); i++) {
                selectNode(sons.get(i));
            }
        }
    }

    /**
     * Set by an item click or by the line edit action, then read and cleared in onStart.
     */
    private TreeNode lastClickTreeNode = null;

    /**
     * Shared by the download sheet and the line setting sheet.
     */
    private BottomSheet bottomSheet;

    /**
     * Reuses one sheet for downloading line data. It offers a full download and an update-only
     * download, both passed to downloadData with the same node and line.
     */
    public void showClickLineBottomSheet(TreeNode node) {
        if (!(node.getValue() instanceof PowerLine)) {
            return;
        }

        final PowerLine line = (PowerLine) node.getValue();

        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(line.getName());

        // The label depends on the line type. Type 1 gives "下载整个台区（台变、给水所）数据", and any other type
        // gives "下载整条线路数据".
        bottomSheet.setItem1(String.format(Locale.ROOT, "下载%s数据", (line.getType() == 1 ? "整个台区（台变、给水所）" : "整条线路")), Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each action first closes the sheet when it is still showing.
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                downloadData(node,line,true);
            }
        });
        bottomSheet.setItem2("仅下载更新部分", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                downloadData(node,line,false);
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

        // The sheet is shown only if it is not already on screen.
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    /**
     * Shows a sheet with an edit action for a line node. A new sheet is built whenever none is
     * showing, so items set on the download sheet are not carried over.
     */
    public void showClickLineSettingBottomSheet(TreeNode node) {
        if (!(node.getValue() instanceof PowerLine)) {
            return;
        }

        final PowerLine line = (PowerLine) node.getValue();

        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(line.getName());

        bottomSheet.setItem2("编辑", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Stored so onStart re-reads the line after the editor returns, or removes its
                // node if the line is gone.
                lastClickTreeNode = node;
                editLine(line);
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

        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    /**
     * Opens the line editor with the line id and type and allows the type to be changed.
     */
    void editLine(PowerLine line){
        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        intent.putExtra("id",line.getId());
        intent.putExtra("type",line.getType());
        intent.putExtra("type_editable",true);
        startActivity(intent);
    }



    /**
     * Collects the point ids of the selected point nodes on io. On the main thread it clears the
     * selection and hands the ids to the export setting, or shows a failure for 2000 ms when no
     * point is selected.
     */
    private void exportDatas(){
        progressMsgDialog.show("请稍后..");
        //导出数据其实是将所选的所有点导出
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, ArrayList<Long>>() {
                    @Override
                    public ArrayList<Long> apply(Context context) throws Exception {

                        // Only point nodes contribute ids, so selected lines and box items add
                        // nothing themselves. Selecting a line selects its loaded points through
                        // selectNode, and those do.
                        List<TreeNode> seleectedNodes = adapter.getSelectedData();

                        ArrayList<Long> ids = new ArrayList<>();
                        for (TreeNode node : seleectedNodes) {
                            if (node.getValue() instanceof PowerNode) {
                                ids.add(((PowerNode) node.getValue()).getPointId());
                            }
                        }
                        return ids;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> ids) throws Exception {
                        // The selection is cleared before the result is checked, so freshCheckMode
                        // leaves selection mode in both outcomes.
                        adapter.clearAllSelect();
                        adapter.notifyDataSetChanged();
                        freshCheckMode();

                        if(ids.isEmpty()){
                            progressMsgDialog.fail("线路/台区（台变、给水所）下未包含杆塔、计量箱等数据");
                            progressMsgDialog.cancel(2000);
                        }else{
                            progressMsgDialog.cancel();
                            HighvoltageSettings.getInstance().onClickExportRailwayData(ids);
                        }
                    }
                }).subscribe();

    }
    /**
     * Shows the selection menu and count while anything is selected. At zero it hides the menu and
     * returns the adapter to mode 0, which also happens when the user deselects the last node.
     */
    void freshCheckMode() {
        if (adapter.getSelectedSize() > 0) {
            //进入选择模式
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText("" + adapter.getSelectedSize());
        } else {
            llEditTopMenus.setVisibility(View.GONE);
            adapter.setMode(0);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Deletes every selected node on io: lines through deleteLineWithAll and points through the
     * delete for their entity type. On the main thread it clears the selection, shows success for
     * 1500 ms and rebuilds the tree.
     */
    private void deleteSelectData() {

        progressMsgDialog.show("正在删除..");

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        // The selection is read on the io thread, so it must not change while the
                        // delete runs.
                        List<TreeNode> selectNodes = adapter.getSelectedData();
                        for (TreeNode node : selectNodes) {

                            // A selected line and its selected points are deleted separately,
                            // since both appear in the selection.
                            if (node.getValue() instanceof PowerLine) {
                                PowerLine line = (PowerLine) node.getValue();
                                RailwayPowerDataSource.getInstance(context).deleteLineWithAll(line);
                            }
                            if (node.getValue() instanceof PowerNode) {
                                PowerNode powerNode = (PowerNode) node.getValue();
                                Object entity = powerNode.getValue();

                                // Independent ifs rather than else-if, so an entity matching
                                // several types is passed to each matching delete.
                                if (entity instanceof PowerChanger) {
                                    PowerChanger changer = (PowerChanger) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(changer);
                                }
                                if (entity instanceof PowerPole) {
                                    PowerPole pole = (PowerPole) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(pole);
                                }
                                if (entity instanceof PowerDistributor) {
                                    PowerDistributor distributor = (PowerDistributor) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(distributor);
                                }
                                if (entity instanceof PowerRingDistributor) {
                                    PowerRingDistributor ringDistributor = (PowerRingDistributor) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(ringDistributor);
                                }
                                if (entity instanceof PowerSwitcher) {
                                    PowerSwitcher switcher = (PowerSwitcher) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(switcher);
                                }
                                if (entity instanceof PowerBreakPoint) {
                                    PowerBreakPoint breakPoint = (PowerBreakPoint) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(breakPoint);
                                }
                                if (entity instanceof PowerBracket) {
                                    PowerBracket bracket = (PowerBracket) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(bracket);
                                }
                                if (entity instanceof PowerBox) {
                                    PowerBox box = (PowerBox) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(box);
                                }
                                if (entity instanceof PowerHighCustomerPoint) {
                                    PowerHighCustomerPoint highCustomerPoint = (PowerHighCustomerPoint) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(highCustomerPoint);
                                }
                                if (entity instanceof PowerHighCustomerStation) {
                                    PowerHighCustomerStation highCustomerStation = (PowerHighCustomerStation) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(highCustomerStation);
                                }

                                if (entity instanceof PowerSpan) {
                                    PowerSpan span = (PowerSpan) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(span);
                                }

                                if (entity instanceof PowerLighthouse) {
                                    PowerLighthouse lighthouse = (PowerLighthouse) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(lighthouse);
                                }

                                if (entity instanceof PowerLightBridge) {
                                    PowerLightBridge lightBridge = (PowerLightBridge) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(lightBridge);
                                }

                                if (entity instanceof WaterHouse) {
                                    WaterHouse house = (WaterHouse) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(house);
                                }
                                if (entity instanceof WaterPump) {
                                    WaterPump pump = (WaterPump) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(pump);
                                }
                                if (entity instanceof WaterPumpConsole) {
                                    WaterPumpConsole console = (WaterPumpConsole) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(console);
                                }
                                if (entity instanceof WaterPool) {
                                    WaterPool pool = (WaterPool) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(pool);
                                }
                                if (entity instanceof WaterSourceWell) {
                                    WaterSourceWell well = (WaterSourceWell) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(well);
                                }
                                if (entity instanceof WaterTower) {
                                    WaterTower tower = (WaterTower) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(tower);
                                }
                                if (entity instanceof WaterDisinfectionDevice) {
                                    WaterDisinfectionDevice device = (WaterDisinfectionDevice) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(device);
                                }
                                if (entity instanceof WaterValveWell) {
                                    WaterValveWell well = (WaterValveWell) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(well);
                                }
                                if (entity instanceof WaterMeterWell) {
                                    WaterMeterWell well = (WaterMeterWell) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(well);
                                }
                                if (entity instanceof WaterBreakPoint) {
                                    WaterBreakPoint breakPoint = (WaterBreakPoint) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(breakPoint);
                                }
                                if (entity instanceof WaterCarHydrant) {
                                    WaterCarHydrant hydrant = (WaterCarHydrant) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(hydrant);
                                }
                                if (entity instanceof WaterFireHydrant) {
                                    WaterFireHydrant hydrant = (WaterFireHydrant) entity;
                                    RailwayPowerDataSource.getInstance(getContext()).delete(hydrant);
                                }
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        adapter.clearAllSelect();
                        adapter.notifyDataSetChanged();
                        freshCheckMode();
                        progressMsgDialog.success("已删除");
                        progressMsgDialog.cancel(1500);

                        initData();
                    }
                }).subscribe();
    }

    /**
     * 判断是否安装目标应用
     *
     * @param packageName 目标应用安装后的包名
     * @return 是否已安装目标应用
     */
    public static boolean isAvilible(Context context, String packageName) {
        // 获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        // 获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        // 用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        // 将包名逐一取出放入packageNames中
        if (packageInfos != null) {
            // A null package list leaves packageNames empty, so the result is false. The match is
            // an exact string comparison.
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        // 判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Export runs with no location check.
     */
    private void checkAndExportDatas() {
        exportDatas();
    }
    /**
     * Exports only when a location is known and lies inside the allowed box. With no location it
     * returns without any message.
     */
    private void checkAndExportDatasPro() {
        //定位判断

        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }

        // Outside the box the user sees a dialog and nothing is exported.
        boolean checkOK = CheckUserLocationUtil.getInstance().checkInBoundBox(location.getLatitude(), location.getLongitude());
        if (!checkOK) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
            builder.setTitle("很抱歉");
            builder.setMessage("你已超出使用范围");
            builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            });
            builder.create().show();
            return;
        }

        exportDatas();
    }
    /**
     * Returns the picked point and its first hook line to the caller. If nothing is picked, no
     * result is set but the activity still finishes, so the caller receives RESULT_CANCELED.
     */
    private void onClickPick() {

        PowerNode pickedNode = adapter.getPickedNode();
        if (pickedNode != null) {

            PowerLine optionalPowerLine = null;

            try {
                // An empty or null hook line list throws here, is caught, and leaves the line id
                // as 0L in the result.
                optionalPowerLine = pickedNode.getHookLines().get(0);
            }catch (Exception e){
                e.printStackTrace();
            }

            Intent data = new Intent();
            data.putExtra(KEY_RESULT_HOOK_LINE_ID, optionalPowerLine!=null?optionalPowerLine.getId():0L);
            data.putExtra(KEY_RESULT_HOOK_POINT_ID, pickedNode.getPointId());
            // Both ids are set before finish, which delivers them to the caller.
            setResult(RESULT_OK,data);
        }else{
            Log.e("wgg","onClickPick()---> getPickedNode()==null");
        }
        finish();
    }



    /**
     * Orders box items by row index and then column index, multiplied by mode. For example,
     * ascending (row 1, col 3) against (row 1, col 1) gives 2, so the first sorts after the
     * second. Null items sort first in ascending order and last in descending order.
     */
    public static class BoxItemComparatorByIndex implements Comparator<PowerBoxItem> {

        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;

        private int mode = MODE_ASC;

        /**
         * Any negative argument selects descending order. Zero or positive selects ascending.
         */
        public BoxItemComparatorByIndex(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        /**
         * The no-argument form is ascending, as used by loadNodes.
         */
        public BoxItemComparatorByIndex() {
            this(MODE_ASC);
        }

        @Override
        public int compare(PowerBoxItem lh, PowerBoxItem rh) {
            // Two nulls compare equal.
            if (lh == null && rh == null) {
                return 0;
            }

            if (lh == null) {
                // In ascending mode this returns -1, so a null left item sorts before the right
                // item.
                return MODE_DSC * mode;
            }

            if (rh == null) {
                return MODE_ASC * mode;
            }

            // Rows decide first, and columns only break ties within the same row.
            if (lh.getRowIndex() != rh.getRowIndex()) {
                return mode * (lh.getRowIndex() - rh.getRowIndex());
            }

            return mode * (lh.getColIndex() - rh.getColIndex());
        }
    }


    void downloadData(final TreeNode parentNode, final PowerLine powerLine, boolean isFul) {
    }

}
