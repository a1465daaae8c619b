/*
 * Shows communication GIS data as a tree of region lines whose device points load lazily, in one
 * of three modes read from the launching intent. Normal mode supports browsing, selection, export,
 * delete and cloud upload; pick mode returns a hook point as the activity result; visibility mode
 * toggles what is shown. Database work runs on the RxJava io scheduler and its results reach the
 * TreeViewAdapter on the main thread. Uploads run one point at a time on a worker looper in
 * ThreadHandler, which reports to MainHandler on the main thread. Editor screens opened from the
 * tree are reconciled in onStart through lastClickTreeNode.
 */
package com.lib.communication.activitys;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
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
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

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
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.communication.R;
import com.lib.communication.adapters.CommDatasRcylAdapter;
import com.lib.communication.adapters.CommFilterKeyRcylAdapter;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.ModuleDataSource;
import com.lib.communication.model.NetDataSource;
import com.lib.communication.model.beans.CommCustomer;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.beans.DeviceBaseStation;
import com.lib.communication.model.beans.DeviceBreakPoint;
import com.lib.communication.model.beans.DeviceCover;
import com.lib.communication.model.beans.DeviceEngineRoom;
import com.lib.communication.model.beans.DeviceFiberBox;
import com.lib.communication.model.beans.DeviceIronTower;
import com.lib.communication.model.beans.DeviceOpticalBox;
import com.lib.communication.model.beans.DeviceOpticalConnectorBox;
import com.lib.communication.model.beans.DeviceOther;
import com.lib.communication.model.beans.DeviceStake;
import com.lib.communication.model.beans.DeviceWarnSign;
import com.lib.communication.treeview.TreeNode;
import com.lib.communication.treeview.TreeViewAdapter;
import com.lib.communication.utils.JsonPrinter;
import com.lib.communication.view.BottomSheet;
import com.lib.communication.zxing.Worker;
import com.lib.map.utils.CommunicationSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * 通信图层数据列表
 */
public class CommDatasActivity extends BaseActivity {

    private static final String TAG = CommDatasActivity.class.getSimpleName();

    final String[] spinnerItems = {"名字", "手机", "户号", "表号"};

    int searchType = 0;

    /**
     * Root view of the layout, passed to KeyboardUtils.hideKeyboard by the touch handler and by
     * every search action so the soft keyboard closes.
     */
    View rootView;
    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;
    /**
     * 顶部状态栏
     */
    Guideline toolbarTopGuideline;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;

    TextView tvExport;
    TextView tvNew;
    TextView tvEditUpload;
    TextView tvImport;
    TextView tvCreate;
    TextView btnSort;
    RelativeLayout rlSortParent;

    RelativeLayout rl_top_bars;

    LinearLayout llBottomMenus;
    RelativeLayout rlBottomToolbar;
    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvForceUpload;
    TextView tvEditMove;
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;

    LinearLayout ll_search_bar;

    RecyclerView rcylFilterKeys;

    LinearLayout llFlagBar;
    EditText edt_search;
    ImageView iv_search;
    RecyclerView rcylDatas;
    TextView tvEmpty;
    /**
     * 选取挂接设备
     */
    Button btnPick;
    /**
     * 上传图层资源
     */
    Button btn_upload;

    LinearLayout layoutCommCloudCapacity;
    ProgressBar progressBarCommCloudCapacity;
    TextView tvCommCloudSize;
    /**
     * Intent extra holding one of the MODE_ constants, read once in onCreate; a missing extra
     * falls back to MODE_NORMAL.
     */
    public static final String KEY_MODE = "KEY_MODE";
    /**
     * The same int values are handed straight to TreeViewAdapter.setMode, so the activity and the
     * adapter share this numbering. The checkbox mode 3, entered from the "选择" menu, is outside
     * this set.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIABILITY = 2;
    private int mode = MODE_NORMAL;
    /**
     * Result extras written by onClickPick: the id of the picked point's first hook line (0 when
     * it has none) and the picked point's id.
     */
    public static final String KEY_RESULT_HOOK_LINE_ID = "result_key_line_id";
    public static final String KEY_RESULT_HOOK_POINT_ID = "result_key_point_id";
    public static final String KEY_SHOW_TYPE = "key_show_type";

    public static final int SHOW_TYPE_ALL = 0;

    public static final int SHOW_TYPE_REGION = 3;
    /**
     * Single adapter for the data tree, created in initRcylDataView. Every search field, selection
     * action and async load reads or changes its nodes.
     */
    private TreeViewAdapter adapter;
    /**
     * Makes sure the pick-mode auto expansion happens only once, even though initData runs again
     * after a delete or an upload.
     */
    boolean isExpandedDefaultLineView = false;
    private BottomSheet bottomSheet;

    /**
     * Tree node whose editor screen was last opened, from a point click or from the line "编辑"
     * action. onStart reloads its value from the database and then clears it.
     */
    private TreeNode lastClickTreeNode = null;

    CommFilterKeyRcylAdapter filterKeyRcylAdapter;

    /**
     * One shared progress dialog for loading, download, export, delete and upload. Each flow shows
     * it and then cancels it, either at once or after a delay.
     */
    ProgressMsgDialog progressMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        // The mode must be read before the init methods run, because the status bar title, the
        // adapter mode and the bottom bar all depend on it.
        mode = intent.getIntExtra(KEY_MODE, MODE_NORMAL);
        setContentView(R.layout.activity_comm_datas_tree);
        progressMsgDialog = new ProgressMsgDialog(getActivity());
        // Order matters: findView fills the view fields the init methods use, initRcylDataView
        // creates the adapter the listeners call, and initData comes last because it fills that
        // adapter.
        findView();
        initView();
        initSearchBar();
        initRcylDataView();
        initRcylFilterKeysView();
        initClicklistener();
        initShowType();
        initData();
    }


    /**
     * Shows used against total cloud storage, and only in cloud mode. The total is used plus
     * remaining size: with 300 used and 700 left, the text reads 300/1000 formatted by
     * CalcUtils.calcStorage. The bar gets max 1000 and progress 300. Both are cast to int, so
     * fractions are dropped.
     */
    private void showCloudCapacityView() {
        if (!CommunicationSettings.getInstance().isCloudMode()) {
            layoutCommCloudCapacity.setVisibility(View.GONE);
            return;
        }
        layoutCommCloudCapacity.setVisibility(View.VISIBLE);
        double maxFile = CommunicationSettings.getInstance().getFileSize() + CommunicationSettings.getInstance().getLastFileSize();
        double nowFile = CommunicationSettings.getInstance().getFileSize();
        tvCommCloudSize.setText(StringUtils.format("%s/%s", CalcUtils.calcStorage(nowFile), CalcUtils.calcStorage(maxFile)));
        progressBarCommCloudCapacity.setMax((int) maxFile);
        progressBarCommCloudCapacity.setProgress((int) nowFile);
        // The upgrade dialog appears only when usage has reached the total and one of the two VIP
        // checks is true. It comes up on every refreshBottomBar call while that holds.
        if (nowFile >= maxFile && (CommunicationSettings.getInstance().isSelfVip() || CommunicationSettings.getInstance().isSuperVip())) {
            CommunicationSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "云存储容量提醒", "您的云存储容量已满，升级VIP可增加容量，是否去升级？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunicationSettings.getInstance().startPageBySuperVip(CommDatasActivity.this.getContext());
                }
            });
        }
    }

    /**
     * In pick mode, expands the line whose number was last stored under
     * "last_region_number_by_communication" in shared preferences. expandLine returns the adapter
     * position, or a negative value when nothing is found, and scrolling happens only for a real
     * position.
     */
    private void expandDefaultLineView() {
        if (this.mode == MODE_PICK && !isExpandedDefaultLineView) {
            String lastRegionLine = SPUtil.getStringValue(getContext(), "last_region_number_by_communication");
            int indexline = adapter.expandLine(lastRegionLine);
            if (indexline >= 0) {
                rcylDatas.scrollToPosition(indexline);
            }
            // The flag is set even when no line was found, so a later initData does not retry the
            // expansion.
            isExpandedDefaultLineView = true;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs first so the upload button reflects records that were changed on the screen the
        // user is coming back from.
        refreshBottomBar();
        if (lastClickTreeNode != null) {
            // refresh last click node
            if (lastClickTreeNode.getValue() instanceof CommNode) {
                // For a point, the stored point is fetched again by id. If it is gone, the node is
                // removed from the tree; otherwise the fresh device entity is put into the
                // existing CommNode and that row is redrawn.
                CommNode temp = (CommNode) lastClickTreeNode.getValue();
                CommPoint commPoint = ModuleDataSource.getInstance(getContext()).commPointDao().selectById(temp.getPointId());
                if (commPoint == null) {
                    lastClickTreeNode.removeSelf(true);
                } else {
                    Object value = ModuleDataSource.getInstance(getContext()).getPointEntity(commPoint);
                    temp.setValue(value);
                    lastClickTreeNode.notifySelfChanged();
                }
            }
            if (lastClickTreeNode.getValue() instanceof CommLine) {
                // For a line, the TreeNode value is swapped for the freshly read CommLine, so name
                // or type edits show up without rebuilding the tree. A deleted line takes its node
                // out of the tree.
                CommLine temp = (CommLine) lastClickTreeNode.getValue();
                CommLine line = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(temp.getId());
                if (line == null) {
                    lastClickTreeNode.removeSelf(true);
                } else {
                    lastClickTreeNode.setValue(line);
                    lastClickTreeNode.notifySelfChanged();
                }
            }
            // Cleared so that later onStart calls, such as returning from a screen not opened from
            // the tree, do not redo the refresh.
            lastClickTreeNode = null;
        }
    }
    //隐藏软键盘
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    /**
     * Binds every view field by id. It must run before any init method, since they all dereference
     * these fields.
     */
    private void findView() {
        rootView=findViewById(R.id.rootView);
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
        tvForceUpload = findViewById(R.id.tv_force_upload);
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


        layoutCommCloudCapacity = findViewById(R.id.layout_comm_cloud_capacity);
        progressBarCommCloudCapacity = findViewById(R.id.progress_bar_comm_cloud_capacity);
        tvCommCloudSize = findViewById(R.id.tv_comm_cloud_size);
    }

    private void initView() {
        refreshStatusBar();
        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The "选择" menu appears only in normal mode and when isGPSPersonalApp is true. Tapping it
        // opens the edit top menu, hides the bottom toolbar and switches the adapter to checkbox
        // mode 3.
        if (mode == MODE_NORMAL && CommunicationSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("选择");
            layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_top_bars.setVisibility(View.VISIBLE);
                    llFlagBar.setVisibility(View.GONE);
                    llEditTopMenus.setVisibility(View.VISIBLE);
                    rlBottomToolbar.setVisibility(View.GONE);
                    tvEdtSelectedSize.setText("" + adapter.getSelectedSize());
                    // 进入勾选模式
                    adapter.setMode(3);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Filtering runs on every text change, so the Enter key and the search icon below repeat
        // the same search mainly to close the keyboard.
        edt_search.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = edt_search.getText().toString();
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Accepts the IME search action or a hardware Enter key. event is null for pure
                // IME actions, hence the null check. Returning true consumes the action; anything
                // else is left to the default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //关闭输入法
                    KeyboardUtils.hideKeyboard(rootView);
                    //搜索
                    String key = edt_search.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });
        iv_search.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = edt_search.getText().toString();
                adapter.search(key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        btnPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPick();
            }
        });
        // In cloud mode, uploading needs VIP. checkUserCommCloudOpt shows the upgrade dialog and
        // blocks the upload otherwise.
        btn_upload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkUserCommCloudOpt()) {
                    return;
                }
                onClickUpload();
            }
        });
    }

    void refreshStatusBar() {
        // Title follows the mode: visibility, pick, and anything else, which covers MODE_NORMAL.
        if (mode == MODE_VISIABILITY) {
            layoutStatusBarTitle.setText("选择显示数据");
        } else if (mode == MODE_PICK) {
            layoutStatusBarTitle.setText("选择挂接设备");
        } else {
            layoutStatusBarTitle.setText("通信GIS数据");
        }
    }

    /**
     * 刷新底部上传等按钮的动作
     */
    void refreshBottomBar() {
        if (mode == MODE_VISIABILITY) {
            // 更改显示模式无底部栏
            rlBottomToolbar.setVisibility(View.GONE);
        } else if (mode == MODE_PICK) {
            // 选取挂接设备,只有一颗按钮Button
            rlBottomToolbar.setVisibility(View.VISIBLE);
            llBottomMenus.setVisibility(View.GONE);
            btnPick.setVisibility(View.VISIBLE);
            btn_upload.setVisibility(View.GONE);
        } else {
            //  普通模式,云模式下有待上传数据时显示上传按钮
            if (CommunicationSettings.getInstance().isCloudMode()) {
                // Probes for any record still waiting for upload. A non-null result means the
                // one-key upload button is shown; null hides the whole toolbar.
                Object readyitem = ModuleDataSource.getInstance(getContext()).pickOneWaitUpload();
                Log.d(TAG, "pickOneWaitUpload refreshBottomBar " + JsonPrinter.printf(readyitem));
                if (readyitem != null) {
                    rlBottomToolbar.setVisibility(View.VISIBLE);
                    btnPick.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                } else {
                    rlBottomToolbar.setVisibility(View.GONE);
                }
            } else {
                rlBottomToolbar.setVisibility(View.GONE);
            }
        }
        // Called on every bottom bar refresh (onStart, after an upload, when selection mode ends),
        // so the capacity bar stays current with those events.
        showCloudCapacityView();
    }


    /**
     * Wires a second search bar that has its own field, done icon and clear icon. Its type label
     * is hidden and every key it produces goes to adapter.search, like the field set up in
     * initView.
     */
    void initSearchBar() {

        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);
        // 隐藏搜索类型
        searchBarType.setVisibility(View.GONE);
        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });

        searchBarIvClear.setVisibility(View.INVISIBLE);
        searchBarEdtKey.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String key = searchBarEdtKey.getText().toString();
                // The clear icon is visible only while the field has text. It is kept INVISIBLE
                // rather than GONE, so the layout does not shift.
                if (TextUtils.isEmpty(key)) {
                    searchBarIvClear.setVisibility(View.INVISIBLE);
                } else {
                    searchBarIvClear.setVisibility(View.VISIBLE);
                }
                adapter.search(key);
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });


        searchBarEdtKey.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    //关闭输入法
                    KeyboardUtils.hideKeyboard(rootView);
                    //搜索
                    String key = searchBarEdtKey.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });

        searchBarIvDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchBarEdtKey.getText().toString();
                adapter.search(key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        searchBarIvClear.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // setText(null) already fires onTextChanged, which searches with an empty key;
                // search(null) is then called explicitly as well.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });
        refreshSearchType();
    }

    /**
     * The filter is always by name, so the label and hint are fixed. initShowType and
     * refreshShowType only forward here.
     */
    void refreshSearchType() {
        searchBarType.setText("名称");
        searchBarEdtKey.setHint("按名称过滤片区、机房、光交等");
    }

    void initShowType() {
        refreshShowType();
    }

    void refreshShowType() {
        refreshSearchType();
    }

    /**
     * Vertical list of the data tree. setHasFixedSize tells RecyclerView that item changes do not
     * resize the list itself.
     */
    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        rcylDatas.setLayoutManager(layoutManager);
        rcylDatas.setHasFixedSize(true);
        adapter = new TreeViewAdapter();
        rcylDatas.setAdapter(adapter);
        // The adapter gets the activity mode, so it renders pick or visibility controls for
        // MODE_PICK or MODE_VISIABILITY.
        adapter.setMode(mode);
        adapter.setOnItemClickListener(new TreeViewAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(TreeNode node) {
                // Only point rows open an editor; line rows reach other callbacks.
                // lastClickTreeNode is set before the editor starts so that onStart refreshes this
                // row on return.
                if (!(node.getValue() instanceof CommNode)) {
                    return;
                }
                lastClickTreeNode = node;
                CommNode temp = (CommNode) node.getValue();
                Intent intent = new Intent();
                intent.putExtra("id", temp.getPointId());
                Object entity = temp.getValue();
                // Chooses the editor activity by the concrete entity class and passes the point id
                // as "id".
                if (entity instanceof DeviceEngineRoom) {
                    intent.setClass(getContext(), DeviceAddEngineRoomActivity.class);
                } else if (entity instanceof DeviceOpticalBox) {
                    intent.setClass(getContext(), DeviceAddOpticalBoxActivity.class);
                } else if (entity instanceof DeviceFiberBox) {
                    intent.setClass(getContext(), DeviceAddFiberBoxActivity.class);
                } else if (entity instanceof DeviceIronTower) {
                    intent.setClass(getContext(), DeviceAddIronTowerActivity.class);
                } else if (entity instanceof DeviceOpticalConnectorBox) {
                    intent.setClass(getContext(), DeviceAddOpticalConnectorBoxActivity.class);
                } else if (entity instanceof DeviceBaseStation) {
                    intent.setClass(getContext(), DeviceAddBaseStationActivity.class);
                } else if (entity instanceof DeviceBreakPoint) {
                    intent.setClass(getContext(), DeviceAddBreakPointActivity.class);
                } else if (entity instanceof DeviceCover) {
                    intent.setClass(getContext(), DeviceAddCoverActivity.class);
                } else if (entity instanceof DeviceWarnSign) {
                    intent.setClass(getContext(), DeviceAddWarnSignActivity.class);
                } else if (entity instanceof DeviceStake) {
                    intent.setClass(getContext(), DeviceAddStakeActivity.class);
                } else if (entity instanceof DeviceOther) {
                    intent.setClass(getContext(), DeviceAddOtherActivity.class);
                } else if (entity instanceof CommCustomer) {
                    intent.setClass(getContext(), CommAddCustomerActivity.class);
                }  else {
                    lastClickTreeNode = null;
                    return;
                }
                startActivity(intent);
            }




            @Override
            public void onClickDownloadLine(TreeNode node) {
                if (!checkUserCommCloudOpt()) {
                    return;
                }
                showClickLineBottomSheet(node);
            }

            @Override
            public void onClickLocation(CommNode node) {
                // Opens the map centred on the point. CLEAR_TOP with SINGLE_TOP brings an existing
                // map instance forward, and it receives the coordinates, the point id and
                // key_status 1.
                CommPoint point = node.getPoint();

                Intent intent = new Intent(getContext(), CommunicationMapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", point.getLat());
                intent.putExtra("key_look_at_lon", point.getLon());
                intent.putExtra("key_look_at_point_id", point.getId());
                startActivity(intent);
            }

            @Override
            public void onClickExpandLine(TreeNode node, CommLine line) {
                loadLineNodeAsync(node, line);
            }

            @Override
            public void onVisiableChanged(TreeNode node, boolean isVisiable) {
                changeNodeVisibleSync(node, isVisiable);
            }

            @Override
            public void onClickLineSetting(TreeNode node) {
                showClickLineSettingBottomSheet(node);
            }

            // freshCheckMode runs first so that removing the last selection leaves check mode. A
            // new selection then cascades to every descendant, loading unloaded lines first.
            @Override
            public void onSelectedChanged(TreeNode node, boolean isSelected) {
                freshCheckMode();
                if (isSelected) {
                    selectNodeAsync(node);
                }
            }
        });

        // Called by the adapter when its content changes for a search key. An empty adapter shows
        // a message naming that key, or a no-data message when the key is empty.
        adapter.setEmptyListener(new CommDatasRcylAdapter.EmptyListener() {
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
     * Horizontal list of filter keys. The adapter is created empty here.
     */
    void initRcylFilterKeysView() {
        rcylFilterKeys.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false);
        rcylFilterKeys.setLayoutManager(layoutManager);
        rcylFilterKeys.setHasFixedSize(true);
        filterKeyRcylAdapter = new CommFilterKeyRcylAdapter();
        rcylFilterKeys.setAdapter(filterKeyRcylAdapter);
    }

    /**
     * With key "光交" the text becomes "包含'光交'的结果为空". Locale.ROOT keeps the formatting the same
     * whatever the device locale.
     */
    void showEmptyDataView(String searchKey) {
        tvEmpty.setVisibility(View.VISIBLE);
        if (!TextUtils.isEmpty(searchKey)) {
            tvEmpty.setText(String.format(Locale.ROOT, "包含'%s'的结果为空", searchKey));
        } else {
            tvEmpty.setText("你还没有数据");
        }
    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }

    private void initClicklistener() {
        tvEditSelectAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });
        ivEditDone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                actionEditDone();
            }
        });
        // Force-upload pushes the selected points even when they are not marked as waiting.
        // Repeated taps are ignored while one run is active, and the VIP check applies in cloud
        // mode.
        tvForceUpload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flagForceUpload) {
                    Log.d(TAG, "force uploading,so ignore.");
                    return;
                }
                if (!checkUserCommCloudOpt()) {
                    return;
                }
                List<TreeNode> selectd = adapter.getSelectedData();
                mForceUploadPointIdList.clear();
                // Only point rows add ids. A selection made only of lines therefore gives an empty
                // list and the toast instead of an upload.
                for (TreeNode w : selectd) {
                    if (w.getValue() instanceof CommNode) {
                        CommNode commNode = (CommNode) w.getValue();
                        mForceUploadPointIdList.add(commNode.getPointId());
                    }
                }
                if (mForceUploadPointIdList.isEmpty()) {
                    ToastUtils.showToast("片区下未包含数据，请重新选择");
                    return;
                } else {
                    // The flag must be set before onClickUpload, because ThreadHandler reads it to
                    // drain mForceUploadPointIdList instead of the waiting queue.
                    flagForceUpload = true;
                    onClickUpload();
                }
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
                // The destructive action is the negative button and cancel is the neutral button.
                // Closing the dialog any other way deletes nothing.
                new AlertDialog.Builder(CommDatasActivity.this.getActivity())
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
     * Leaves checkbox mode: hides the edit menu, drops every selection and puts the adapter back
     * in normal mode.
     */
    private void actionEditDone() {
        llEditTopMenus.setVisibility(View.GONE);
        adapter.clearAllSelect();
        adapter.setMode(MODE_NORMAL);
        adapter.notifyDataSetChanged();
    }

    /**
     * Rebuilds the whole tree from the database. Every line node is new and childless, so points
     * load again on demand and earlier expansion state is lost.
     */
    private void initData() {
        progressMsgDialog.show("正在加载..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {
                        // ModuleDataSource.replaceRepeatNumber runs before the lines are read, on
                        // the io thread, as part of every reload.
                        ModuleDataSource.getInstance(getContext()).replaceRepeatNumber();
                        Map<String, TreeNode> map = new HashMap<>();
                        List<TreeNode> list = new ArrayList<TreeNode>();
                        List<CommLine> lines = new ArrayList<>();
                        // Only lines of type 1 are read here; the line sheet calls type 1 a region
                        // (片区).
                        lines.addAll(ModuleDataSource.getInstance(getContext()).commLineDao().selectByType(1));
                        for (CommLine line : lines) {
                            TreeNode parentTreeNode = null;
                            String hookId = line.getHookLineNumber();
                            if (!TextUtils.isEmpty(hookId)) {
                                parentTreeNode = map.get(line.getHookLineNumber());
                            }
                            TreeNode treeNode = new TreeNode();
                            treeNode.setValue(line);
                            if (parentTreeNode != null) {
                                parentTreeNode.addNode(treeNode);
                            } else {
                                list.add(treeNode);
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> powerNodes) throws Exception {
                        // expandDefaultLineView runs after replace so that expandLine works on the
                        // freshly loaded lines. The dialog closes only after both steps.
                        adapter.replace(powerNodes);
                        expandDefaultLineView();
                        progressMsgDialog.cancel();
                    }
                }).subscribe();
    }

    /**
     * Builds the flat list of point nodes for one line from its network records. It works
     * synchronously on the calling thread and makes several database calls per point.
     */
    private List<TreeNode> loadNodes(CommLine region, Map<String, TreeNode> changerContainer) {
        List<TreeNode> nodes = new ArrayList<>();
        List<CommNetwork> fillterList = new ArrayList<>();
        Map<Long, TreeNode> powerTreeNodeMaps = new HashMap<>();
        Gson gson = new Gson();
        List<CommNetwork> networks = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByLineId(region.getId());
        for (CommNetwork network : networks) {
            CommPoint point = ModuleDataSource.getInstance(getContext()).getPointById(network.getPointId());
            // A point without a device entity is logged with its network and point JSON and left
            // out of the result.
            Object entity = ModuleDataSource.getInstance(getContext()).getPointEntity(point);
            if (entity == null) {
                Logger.e("entity == null: network=%s    point=%s", gson.toJson(network), gson.toJson(point));
                continue;
            }
            CommNode temp = new CommNode(point);
            temp.setValue(entity);
            CommLine treeLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(network.getLineId());
            if (treeLine != null) {
                // The owning line is attached as a hook line. onClickPick later reports the first
                // hook line's id as the result.
                temp.addHookLine(treeLine);
            }
            TreeNode netnode = new TreeNode();
            netnode.setValue(temp);
            TreeNode parentNode = powerTreeNodeMaps.get(network.getSuperPointId());
            // A child goes right after its parent when the parent is already in the list,
            // otherwise at the end. For records A, B (parent A), C (parent A), the order becomes
            // A, C, B, because each later child is inserted directly after A.
            if (parentNode != null && nodes.indexOf(parentNode) != -1) {
                nodes.add(nodes.indexOf(parentNode) + 1, netnode);
            } else {
                nodes.add(netnode);
            }
            // Points are indexed by id only after placement, so a parent must come earlier in the
            // network order to be found.
            powerTreeNodeMaps.put(point.getId(), netnode);
        }
        for (CommNetwork network : fillterList) {
            CommPoint point = ModuleDataSource.getInstance(getContext()).getPointById(network.getPointId());
            Object entity = ModuleDataSource.getInstance(getContext()).getPointEntity(point);
            CommNode temp = new CommNode(point);
            temp.setValue(entity);
            CommLine treeLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(network.getLineId());
            if (treeLine != null) {
                temp.addHookLine(treeLine);
            }
            TreeNode netnode = new TreeNode();
            netnode.setValue(temp);
            TreeNode parentNode = powerTreeNodeMaps.get(network.getSuperPointId());
            if (parentNode != null) {
                parentNode.addNode(netnode);
            } else {
                nodes.add(netnode);
            }
        }
        return nodes;
    }

    private List<TreeNode> loadLineNode(CommLine line) {
        Map<String, TreeNode> map = new HashMap<>();
        return loadNodes(line, map);
    }

    /**
     * Loads a line's points on the io thread when the line is expanded. The node is marked as
     * loaded even when the result is empty, so an empty line is not queried again on the next
     * expand.
     */
    private void loadLineNodeAsync(final TreeNode treeNode, final CommLine line) {
        progressMsgDialog.show("正在加载..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {
                        return loadLineNode(line);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> powerNodes) throws Exception {
                        treeNode.setLoadData(true);
                        if (powerNodes != null && !powerNodes.isEmpty()) {
                            treeNode.replace(powerNodes, true);
                            progressMsgDialog.cancel();
                        } else {
                            // The empty result shows "没有数据" for one second instead of adding
                            // children.
                            progressMsgDialog.fail("没有数据");
                            progressMsgDialog.cancel(1000);
                        }
                    }
                }).subscribe();
    }

    /**
     * Recursively writes the visibility flag: points with id 0 are skipped and every line is
     * saved. A line not loaded yet loads its points synchronously first, so they get the flag too.
     */
    void changeSubNodeVisible(TreeNode current, boolean isVisible) {
        if (current.getValue() instanceof CommNode) {
            CommNode commNode = (CommNode) current.getValue();
            CommPoint commPoint = commNode.getPoint();
            if (commPoint.getId() != 0) {
                commPoint.setVisible(isVisible);
                ModuleDataSource.getInstance(getContext()).save(commPoint);
            }
        }
        if (current.getValue() instanceof CommLine) {
            CommLine commLine = (CommLine) current.getValue();
            commLine.setVisible(isVisible);
            ModuleDataSource.getInstance(getContext()).save(commLine);
            if (!current.isLoadData()) {
                List<TreeNode> nodes = loadLineNode(commLine);
                current.setLoadData(true);
                current.replace(nodes);
            }
        }
        // Walks the original children from getOriginSons, so the whole stored subtree is visited.
        if (current.getOriginSonCount() > 0) {
            List<TreeNode> childs = current.getOriginSons();
            for (int i = 0; i < childs.size(); i++) {
                changeSubNodeVisible(childs.get(i), isVisible);
            }
        }
    }

    /**
     * Order matters: loadLinesBelow first loads missing lines on io and attaches them on the main
     * thread. The subtree walk then goes back to io for the database writes, and the adapter
     * refresh returns to the main thread.
     */
    private void changeNodeVisibleSync(final TreeNode treeNode, final boolean isVisible) {
        progressMsgDialog.show("请稍后..");
        loadLinesBelow(treeNode)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        changeSubNodeVisible(treeNode, isVisible);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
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
                        // Results are gathered in a fresh map instead of changing the tree on the
                        // io thread; applyLoadedLines attaches them later on the main thread.
                        return loadUnloadedLines(treeNode, new HashMap<TreeNode, List<TreeNode>>());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        applyLoadedLines(loaded);
                    }
                });
    }

    /**
     * Collects, keyed by node, the loaded points of every line in the subtree that is not loaded
     * yet. Points loaded in this pass sit only in the map, so the walk does not go into them.
     */
    private Map<TreeNode, List<TreeNode>> loadUnloadedLines(TreeNode current, Map<TreeNode, List<TreeNode>> loaded) {
        if (current.getValue() instanceof CommLine && !current.isLoadData()) {
            loaded.put(current, loadLineNode((CommLine) current.getValue()));
        }
        if (current.getOriginSonCount() > 0) {
            List<TreeNode> childs = current.getOriginSons();
            for (int i = 0; i < childs.size(); i++) {
                loadUnloadedLines(childs.get(i), loaded);
            }
        }
        return loaded;
    }

    private void applyLoadedLines(Map<TreeNode, List<TreeNode>> loaded) {
        for (Map.Entry<TreeNode, List<TreeNode>> entry : loaded.entrySet()) {
            // Checked again because the line may have been expanded and loaded between the io pass
            // and this main-thread step. Its existing children are then kept.
            if (!entry.getKey().isLoadData()) {
                entry.getKey().setLoadData(true);
                entry.getKey().replace(entry.getValue());
            }
        }
    }

    private void selectNodeAsync(final TreeNode treeNode) {
        progressMsgDialog.show("请稍后..");
        // No further observeOn is needed: loadLinesBelow already ends on the main thread, so the
        // selection and the adapter refresh run there.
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
     * Selects the node unless it is already selected, loads any line still unloaded
     * (synchronously), then repeats for every original child. Selecting a line therefore selects
     * all of its points.
     */
    void selectNode(final TreeNode current) {
        if (!adapter.isSelected(current)) {
            adapter.select(current);
        }
        if (current.getValue() instanceof CommLine) {
            CommLine commLine = (CommLine) current.getValue();
            if (!current.isLoadData()) {
                List<TreeNode> nodes = loadLineNode(commLine);
                current.setLoadData(true);
                current.replace(nodes);
            }
        }
        if (current.getOriginSonCount() > 0) {
            List<TreeNode> childs = current.getOriginSons();
            for (int i = 0; i < childs.size(); i++) {
                selectNode(childs.get(i));
            }
        }
    }

    /**
     * 显示片区点击弹窗
     * 下载片区或线路数据
     */
    public void showClickLineBottomSheet(final TreeNode treeNode) {
        if (!(treeNode.getValue() instanceof CommLine)) {
            return;
        }
        final CommLine item = (CommLine) treeNode.getValue();
        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(item.getName());
        // Type 1 gets the whole-region label ("整个片区") and any other type the whole-line label
        // ("整条线路").
        String text = "下载" + (item.getType() == 1 ? "整个片区" : "整条线路") + "数据";
        bottomSheet.setItem1(text, Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // The first action downloads with cleanOldData true; "仅下载更新部分" passes false.
                downloadData(treeNode, item, true);
            }
        });
        bottomSheet.setItem2("仅下载更新部分", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                downloadData(treeNode, item, false);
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

    public void showClickLineSettingBottomSheet(final TreeNode treeNode) {
        if (!(treeNode.getValue() instanceof CommLine)) {
            return;
        }
        final CommLine item = (CommLine) treeNode.getValue();
        // A new sheet is built unless one is already showing. Only item2 and cancel are set, for
        // the edit action.
        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(item.getName());
        bottomSheet.setItem2("编辑", Color.BLUE, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }
                // Set before the editor opens so that onStart reloads or removes this line node on
                // return.
                lastClickTreeNode = treeNode;
                editLine(item);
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
     * Downloads a line's entities through NetDataSource, then rebuilds the node's children from
     * the local database in onFinish. Errors stay on screen for 3 s, and an empty result shows
     * "没有数据" for 1.5 s.
     */
    void downloadData(final TreeNode node, final CommLine item, boolean cleanOldData) {
        NetDataSource.getInstance(getContext()).loadEntitys(item.getId(), cleanOldData, true, new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                progressMsgDialog.show("正在下载..");
            }

            @Override
            public void onError(String msg) {
                progressMsgDialog.fail(msg);
                progressMsgDialog.cancel(3000);
            }

            @Override
            public void onFinish() {
                List<TreeNode> nodes = loadLineNode(item);
                if (nodes != null && !nodes.isEmpty()) {
                    node.replace(nodes, true);
                    progressMsgDialog.cancel();
                } else {
                    progressMsgDialog.fail("没有数据");
                    progressMsgDialog.cancel(1500);
                }
            }
        });
    }

    /**
     * Opens the line editor with its id and type, and allows the type to be changed.
     */
    void editLine(CommLine line) {
        Intent intent = new Intent(getContext(), CommAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type", line.getType());
        intent.putExtra("type_editable", true);
        startActivity(intent);
    }

    /**
     * Gathers the point ids of selected point rows off the main thread. It then clears the
     * selection and opens the export screen with them, or shows "片区下未包含数据" for 2 s when there are
     * none.
     */
    private void exportDatas() {
        progressMsgDialog.show("请稍后..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, ArrayList<Long>>() {
                    @Override
                    public ArrayList<Long> apply(Context context) throws Exception {
                        List<TreeNode> selectd = adapter.getSelectedData();
                        ArrayList<Long> ids = new ArrayList<Long>();
                        for (TreeNode w : selectd) {
                            if (w.getValue() instanceof CommNode) {
                                CommNode commNode = (CommNode) w.getValue();
                                ids.add(commNode.getPointId());
                            }
                        }
                        return ids;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> ids) throws Exception {
                        adapter.clearAllSelect();
                        adapter.notifyDataSetChanged();
                        freshCheckMode();
                        if (ids.isEmpty()) {
                            progressMsgDialog.fail("片区下未包含数据");
                            progressMsgDialog.cancel(2000);
                        } else {
                            progressMsgDialog.cancel();
                            // The ids are copied into a long[] because the export screen receives
                            // them through the "ids" extra as a primitive array.
                            long[] vids = new long[ids.size()];
                            for (int i = 0; i < ids.size(); i++) {
                                vids[i] = ids.get(i);
                            }
                            Intent intent = new Intent(getContext(), CommunicationExportActivity.class);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("ids", vids);
                            startActivity(intent);
                        }
                    }
                }).subscribe();
    }

    /**
     * Keeps the edit menu and its count in step with the selection. At zero it leaves check mode,
     * restores the bottom bar and sets the adapter back to normal mode.
     */
    void freshCheckMode() {
        if (adapter.getSelectedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText("" + adapter.getSelectedSize());
        } else {
            llEditTopMenus.setVisibility(View.GONE);
            refreshBottomBar();
            adapter.setMode(MODE_NORMAL);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes every selected line along with its content, and every selected point whose entity is
     * a DeviceBaseInfo; other values are skipped. It then clears the selection and reloads the
     * tree with initData.
     */
    private void deleteSelectData() {
        progressMsgDialog.show("正在删除..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        List<TreeNode> nodes = adapter.getSelectedData();
                        for (TreeNode w : nodes) {
                            if (w.getValue() instanceof CommLine) {
                                CommLine line = (CommLine) w.getValue();
                                ModuleDataSource.getInstance(context).deleteLineWithAll(line);
                            }
                            if (w.getValue() instanceof CommNode) {
                                CommNode node = (CommNode) w.getValue();
                                Object object = node.getValue();
                                if (object instanceof DeviceBaseInfo) {
                                    ModuleDataSource.getInstance(getContext()).delete((DeviceBaseInfo) object);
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

    private void checkAndExportDatas() {
        exportDatas();

    }

    private void onClickPick() {
        // getPickedNode returns null when nothing is picked; a toast then asks for a hook point
        // and the activity stays open.
        CommNode node = adapter.getPickedNode();
        if (node != null) {
            CommLine line = null;
            // A null or empty hook line list throws here; the exception is caught, so the result
            // carries line id 0.
            try {
                line = node.getHookLines().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent data = new Intent();
            data.putExtra(KEY_RESULT_HOOK_LINE_ID, line == null ? 0L : line.getId());
            data.putExtra(KEY_RESULT_HOOK_POINT_ID, node.getPointId());
            setResult(RESULT_OK, data);
            finish();
        } else {
            Log.e(TAG, "onClickPick()---> getPickedNode()==null");
            ToastUtils.showToast("请选择挂接点");
        }
    }

    private void onClickUpload() {
        // 开启后台异步线程上传,上传完成后提示用户-->队列集合存取,handle处理
        runUpload();
    }


    /**
     * True while a forced upload of selected points runs. It is read on the worker thread, cleared
     * by MainHandler on finish or failure, and guards the force-upload button.
     */
    private boolean flagForceUpload = false;
    /**
     * Queue of point ids for forced upload, filled by the force-upload click and consumed from the
     * front by ThreadHandler.
     */
    private ArrayList<Long> mForceUploadPointIdList = new ArrayList<>();
    /**
     * Handler of the latest upload run. Each runUpload call creates a new worker and handler.
     */
    ThreadHandler handler;

    /**
     * Starts an upload run on the looper of a new Worker. MainHandler is created here, on the main
     * thread, so its messages are handled there.
     */
    private void runUpload() {
        progressMsgDialog.show("正在上传..");
        Worker worker = new Worker("one-key-upload");
        handler = new ThreadHandler(worker.getLooper());
        handler.setMainHandler(new MainHandler());
        handler.start();
    }


    /**
     * Upload loop: each MSG_NEXT handles one point on the worker looper. It then uploads and waits
     * for the server callback to post the next step, skips to the next step, or notifies
     * MainHandler and quits the looper.
     */
    public class ThreadHandler extends Handler {

        public static final int MSG_NEXT = 1;


        public ThreadHandler(Looper looper) {
            super(looper);
        }

        private MainHandler mainHandler;

        public void setMainHandler(MainHandler mainHandler) {
            this.mainHandler = mainHandler;
        }

        private boolean started = false;
        private boolean canceled = false;

        /**
         * Guarded so that a second start call cannot queue a second, parallel MSG_NEXT chain.
         */
        public void start() {
            if (started) {
                return;
            }
            started = true;
            next();
        }

        /**
         * Takes effect at the next MSG_NEXT, which quits the looper without notifying MainHandler.
         */
        public void cancel() {
            canceled = true;
        }

        private void next() {
            sendEmptyMessage(MSG_NEXT);
        }

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEXT:
                    if (canceled) {
                        getLooper().quit();
                        return;
                    }

                    CommPoint item = null;
                    // In forced mode the next id is removed from the front of the queue. An empty
                    // queue ends the run with the finish message.
                    if (flagForceUpload) {
                        if (mForceUploadPointIdList.isEmpty()) {
                            if (mainHandler != null) {
                                mainHandler.sendEmptyMessage(MainHandler.MSG_SHOW_FINISH);
                            }
                            getLooper().quit();
                            return;
                        }
                        long pointid = mForceUploadPointIdList.get(0);
                        mForceUploadPointIdList.remove(0);
                        item = ModuleDataSource.getInstance(getContext()).commPointDao().selectById(pointid);
                    } else {
                        // In normal mode the point DAO supplies the next point waiting for upload.
                        item = ModuleDataSource.getInstance(getContext()).commPointDao().pickOneWaitUpload();
                    }
                    Log.d(TAG, "pickOneWaitUpload handleMessage " + JsonPrinter.printf(item));
                    Object iedit = null;
                    // A missing point in forced mode means the id is no longer stored, so it is
                    // skipped. In normal mode the run falls back to
                    // ModuleDataSource.pickOneWaitUpload, and a null result there means nothing is
                    // left.
                    if (item == null) {
                        if (flagForceUpload) {
                            next();
                            return;
                        }
                        Object obj = ModuleDataSource.getInstance(getContext()).pickOneWaitUpload();
                        if (obj == null) {
                            if (mainHandler != null) {
                                mainHandler.sendEmptyMessage(MainHandler.MSG_SHOW_FINISH);
                            }
                            getLooper().quit();
                            return;
                        } else {
                            Log.d(TAG, "pickOneWaitUpload handleMessage need update " + JsonPrinter.printf(obj));
                            iedit = obj;
                        }
                    } else {
                        iedit = ModuleDataSource.getInstance(getContext()).getPointEntity(item);
                    }

                    // A stored point without an entity has its point row deleted, and the loop
                    // continues with the next item.
                    if (item != null && iedit == null) {
                        Log.w(TAG, "runUpload not fount point the entity, so ignore. point = " + JsonPrinter.printf(item) + " entity = " + iedit);
                        ModuleDataSource.getInstance(getContext()).commPointDao().deleteById(item.getId());
                        next();
                        return;
                    }

                    // Only DeviceBaseInfo entities can be sent. The return leaves the next step to
                    // the upload callback; any other entity ends the run with "挂件数据未找到!!".
                    if (iedit instanceof DeviceBaseInfo) {
                        upload(item, (DeviceBaseInfo) iedit);
                        return;
                    } else {
                        Message errMsg = Message.obtain();
                        errMsg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                        errMsg.obj = "挂件数据未找到!!";
                        if (mainHandler != null) {
                            mainHandler.sendMessage(errMsg);
                        }
                        getLooper().quit();
                    }

            }
        }

        /**
         * The point is null when the entity came from the fallback pick, so it is read again from
         * the entity's pointId. One network record for the point goes to the server along with the
         * point and the entity.
         */
        private void upload(CommPoint point, DeviceBaseInfo o) {
            if (point == null) {
                point = ModuleDataSource.getInstance(getContext()).getPointById(o.getPointId());
            }
            CommNetwork network = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointIdLimit(o.getPointId());
            ModuleDataSource.getInstance(getContext()).commitDeviceToServer(point, o, network, new ModuleDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    // MSG_SHOW_MSG is ignored by MainHandler, so this progress report changes
                    // nothing on screen.
                    Message errMsg = Message.obtain();
                    errMsg.what = MainHandler.MSG_SHOW_MSG;
                    errMsg.obj = "正在提交..";
                    if (mainHandler != null) {
                        mainHandler.sendMessage(errMsg);
                    }
                }

                @Override
                public void onError(String msg) {
                    Message errMsg = Message.obtain();
                    errMsg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    errMsg.obj = msg;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(errMsg);
                    }
                    // A failed upload stops the whole run, and later points stay pending.
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next() posts to this handler's queue, so the following step runs on the
                    // worker looper whatever thread delivers the callback.
                    next();

                }
            });
        }


    }

    /**
     * Returns false and shows the VIP dialog only in cloud mode when neither VIP check is true. In
     * any other case the action may go ahead.
     */
    private boolean checkUserCommCloudOpt() {
        if (CommunicationSettings.getInstance().isCloudMode() && !CommunicationSettings.getInstance().isSelfVip() && !CommunicationSettings.getInstance().isSuperVip()) {
            CommunicationSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    CommunicationSettings.getInstance().startPageBySuperVip(CommDatasActivity.this.getContext());
                }
            });
            return false;
        } else {
            return true;
        }
    }

    /**
     * Receives upload progress on the main thread, so it may update views. Its codes are separate
     * from ThreadHandler.MSG_NEXT even though both use the value 1, since each handler has its own
     * queue.
     */
    public class MainHandler extends Handler {

        public static final int MSG_SHOW_MSG = 1;
        public static final int MSG_SHOW_FINISH = 2;
        public static final int MSG_SHOW_FAILED_MSG = 11;
        public static final int MSG_SHOW_SUCCESS_MSG = 3;

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case MSG_SHOW_MSG:
                    break;
                case MSG_SHOW_FINISH:
                    // A forced run also leaves checkbox mode, because its selection has been
                    // uploaded.
                    if (flagForceUpload) {
                        flagForceUpload = false;
                        actionEditDone();
                    }
                    // After a finished run, the dialog closes after 1.5 s, a toast appears, the
                    // bottom bar refreshes and the tree reloads to show the new upload state.
                    progressMsgDialog.cancel(1500);
                    ToastUtils.showToast("上传结束!");
                    refreshBottomBar();
                    initData();//重新加载数据
                    break;
                case MSG_SHOW_FAILED_MSG:
                    // After a failed run, the force flag is reset and the message stays for 3 s.
                    // The tree is not reloaded.
                    if (flagForceUpload) {
                        flagForceUpload = false;
                        actionEditDone();
                    }
                    String msg = (String) message.obj;
                    progressMsgDialog.fail(msg);
                    progressMsgDialog.cancel(3000);
                    break;
                default:
                    break;
            }
        }

    }
}
