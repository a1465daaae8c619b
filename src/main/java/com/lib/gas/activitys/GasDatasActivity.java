/*
 * Shows gas GIS data as an expandable tree and lets the user browse, filter, select, export,
 * delete, download and upload it. Lines are read on the io scheduler and given to a
 * TreeViewAdapter. Each line's points are loaded only when the line is expanded, made visible or
 * selected, and the built nodes are attached on the main thread. The launch mode (normal, pick or
 * visibility) sets the title, the bottom bar and the adapter mode; pick mode returns the chosen
 * point and its hook line as the activity result. In cloud mode, a ThreadHandler on a Worker
 * looper uploads waiting records one at a time and reports back through MainHandler.
 */
package com.lib.gas.activitys;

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

import androidx.annotation.NonNull;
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
import com.lib.gas.R;
import com.lib.gas.adapters.GasDatasRcylAdapter;
import com.lib.gas.adapters.GasFilterKeyRcylAdapter;
import com.lib.gas.beans.CommNode;
import com.lib.gas.model.ModuleDataSource;
import com.lib.gas.model.NetDataSource;
import com.lib.gas.model.beans.DeviceBaseInfo;
import com.lib.gas.model.beans.DeviceNormalPoint;
import com.lib.gas.model.beans.GasLine;
import com.lib.gas.model.beans.GasNetwork;
import com.lib.gas.model.beans.GasPoint;
import com.lib.gas.treeview.TreeNode;
import com.lib.gas.treeview.TreeViewAdapter;
import com.lib.gas.utils.JsonPrinter;
import com.lib.gas.view.BottomSheet;
import com.lib.gas.zxing.Worker;
import com.lib.map.utils.ModuleSettings;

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
 * Every view field is bound in findView or initSearchBar, so they are null until onCreate has run
 * those steps.
 */
public class GasDatasActivity extends BaseActivity {
    private static final String TAG = GasDatasActivity.class.getSimpleName();

    /**
     * Intent extra read once in onCreate; when it is absent the screen opens in MODE_NORMAL.
     */
    public static final String KEY_MODE = "KEY_MODE";
    public static final String KEY_SHOW_TYPE = "key_show_type";
    /**
     * These mode values are also passed unchanged to adapter.setMode; the selection menu switches
     * the adapter to 3 and back to 0 instead.
     */
    public static final int MODE_NORMAL = 0;
    public static final int MODE_PICK = 1;
    public static final int MODE_VISIABILITY = 2;

    Guideline toolbarTopGuideline;

    View rootView;

    //状态栏
    TextView layoutStatusBarTitle;//标题
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1;
    ImageView layoutStatusBarRightMenuIv;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;

    TextView tvExport;
    TextView tvEditUpload;
    TextView tvImport;
    TextView tvNew;
    TextView tvCreate;
    TextView btnSort;

    RelativeLayout rlSortParent;

    RelativeLayout rl_top_bars;

    LinearLayout llBottomMenus;//底部隐藏区域
    RelativeLayout rlBottomToolbar;
    ImageView ivEditDone;
    TextView tvEdtSelectedSize;
    TextView tvEditSelectAll;
    TextView tvEditReverseSelect;
    TextView tvEditExport;
    TextView tvEditMove;
    TextView tvEditDelete;
    LinearLayout llEditTopMenus;

    LinearLayout ll_search_bar;

    RecyclerView rcylFilterKeys;

    LinearLayout llFlagBar;
    EditText edt_search;
    ImageView iv_search;

    RecyclerView rcylDatas;
    private TreeViewAdapter adapter;
    TextView tvEmpty;

    Button btnPick;
    Button btn_upload;

    LinearLayout layoutCommCloudCapacity;
    ProgressBar progressBarCommCloudCapacity;
    TextView tvCommCloudSize;

    /**
     * Set once from the intent, then read by refreshStatusBar, refreshBottomBar, initView,
     * initRcylDataView and expandDefaultLineView.
     */
    private int mode = MODE_NORMAL;
    ProgressMsgDialog progressMsgDialog;

    //--------------------
    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;

    ImageView searchBarIvClear;

    //--------------------上传
    ThreadHandler handler;
    /**
     * Shared by the download sheet and the settings sheet: the download sheet reuses any existing
     * instance, while the settings sheet builds a new one unless one is showing.
     */
    private BottomSheet bottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The mode must be read before the init calls below, because they choose the title, bottom
        // bar, menu and adapter mode from it.
        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        setContentView(R.layout.activity_gas_datas_tree);

        progressMsgDialog = new ProgressMsgDialog(getActivity());

        // findView must run first, since every later init step dereferences the bound views.
        findView();
        initView();
        initSearchBar();
        // Creates the adapter; the search and menu listeners set up earlier use it only when they
        // fire, which is after this point.
        initRcylDataView();
        initRcylFilterKeysView();
        initClicklistener();
        initShowType();

        // Runs last so the adapter exists when the loaded lines arrive on the main thread.
        initData();

    }

    /**
     * Capacity is used size plus the remaining size from ModuleSettings. With used 300 and
     * remaining 700 the label reads calcStorage(300)/calcStorage(1000) and the bar shows 300 of
     * 1000. The bar needs ints, so both doubles are cast, and a value above Integer.MAX_VALUE is
     * clamped to it.
     */
    private void showCloudCapacityView() {
        if (!ModuleSettings.getInstance().isCloudMode()) {
            layoutCommCloudCapacity.setVisibility(View.GONE);
        } else {
            layoutCommCloudCapacity.setVisibility(View.VISIBLE);

            double capacitySize = ModuleSettings.getInstance().getFileSize() + ModuleSettings.getInstance().getLastFileSize();
            double userDataSize = ModuleSettings.getInstance().getFileSize();

            tvCommCloudSize.setText(StringUtils.format("%s/%s", CalcUtils.calcStorage(userDataSize), CalcUtils.calcStorage(capacitySize)));

            progressBarCommCloudCapacity.setMax((int) capacitySize);
            progressBarCommCloudCapacity.setProgress((int) userDataSize);

            // Used size reaches capacity only when the remaining size is zero or less.
            if (userDataSize >= capacitySize) {
                if (ModuleSettings.getInstance().isSelfVip() || ModuleSettings.getInstance().isSuperVip()) {
                    ModuleSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "云存储容量提醒", "您的云存储容量已满，升级VIP可增加容量，是否去升级？",
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                    ModuleSettings.getInstance().startPageBySuperVip(getContext());

                                }
                            });
                }
            }

        }
    }

    /**
     * Makes the pick-mode auto-expand run at most once per activity, even though initData runs
     * again after a delete or an upload.
     */
    boolean isExpandedDefaultLineView = false;

    /**
     * Opens the line whose number was last stored under the shared-preference key. expandLine
     * returns its adapter position, or a negative number when no line matches, and the list
     * scrolls only for a real position.
     */
    private void expandDefaultLineView() {
        if (mode == MODE_PICK && !isExpandedDefaultLineView) {
            //选择挂接点时，展开上次选择的道路/小区
            String defaultLineNumber = SPUtil.getStringValue(getContext(), "last_region_number_by_communication");
            int parentPosition = adapter.expandLine(defaultLineNumber);

            if (parentPosition >= 0) {
                rcylDatas.scrollToPosition(parentPosition);
            }
            isExpandedDefaultLineView = true;
        }
    }


    /**
     * Runs each time the screen becomes visible again, so the upload bar tracks records changed in
     * other screens. It also re-reads the node last opened for editing.
     */
    @Override
    protected void onStart() {
        super.onStart();

        // In cloud mode, this checks whether anything is still waiting for upload, which decides
        // if the upload button shows.
        refreshBottomBar();

        // lastClickTreeNode is set only before opening a point editor or a line editor, so this
        // block refreshes just that one row.
        if (lastClickTreeNode != null) {
            if (lastClickTreeNode.getValue() instanceof CommNode) {
                CommNode node = (CommNode) lastClickTreeNode.getValue();

                GasPoint point = ModuleDataSource.getInstance(getContext()).commPointDao().selectById(node.getPointId());
                // No row with the id means the point was deleted in the editor, so its node is
                // taken out of the tree; otherwise the stored entity replaces the value shown.
                if (point == null) {//被删除了
                    lastClickTreeNode.removeSelf(true);
                } else {
                    node.setValue(ModuleDataSource.getInstance(getContext()).getPointEntity(point));
                    lastClickTreeNode.notifySelfChanged();
                }
            }


            if (lastClickTreeNode.getValue() instanceof GasLine) {
                GasLine node = (GasLine) lastClickTreeNode.getValue();

                // Same refresh for a line: if the row is gone the node is removed, otherwise the
                // node takes the newly read GasLine.
                GasLine l = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(node.getId());
                if (l == null) {//被删除了
                    lastClickTreeNode.removeSelf(true);
                } else {
                    lastClickTreeNode.setValue(l);
                    lastClickTreeNode.notifySelfChanged();
                }
            }

            // Cleared so a later onStart without an edit does not query or remove the node again.
            lastClickTreeNode = null;
        }
    }

    /**
     * Only touches that no child view consumed reach here; they hide the soft keyboard and are
     * then handled as usual.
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

        layoutCommCloudCapacity = findViewById(R.id.layout_comm_cloud_capacity);
        progressBarCommCloudCapacity = findViewById(R.id.progress_bar_comm_cloud_capacity);
        tvCommCloudSize = findViewById(R.id.tv_comm_cloud_size);
    }


    /**
     * Sets the title and wires back, search, pick and upload. The "选择" menu exists only in normal
     * mode for the GPS personal app.
     */
    private void initView() {
        refreshStatusBar();

        layoutStatusBarBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        if (mode == MODE_NORMAL) {
            if (ModuleSettings.getInstance().isGPSPersonalApp()) {
                layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);

                layoutStatusBarRightMenuTv.setText("选择");
                layoutStatusBarRightMenuTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Entering selection mode shows the edit menu in place of the flag bar,
                        // shows the current selected count and redraws every row in adapter mode
                        // 3.
                        rl_top_bars.setVisibility(View.VISIBLE);
                        llFlagBar.setVisibility(View.GONE);
                        llEditTopMenus.setVisibility(View.VISIBLE);

                        tvEdtSelectedSize.setText(adapter.getSelectedSize() + "");

                        adapter.setMode(3);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        }

        // Each change in the text filters the tree at once through adapter.search; the IME action
        // and the search icon below repeat the same search and also hide the keyboard.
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
                // Some IME actions arrive with a null KeyEvent, so the event is checked before
                // reading its key code. Returning true consumes the action.
                if (actionId == EditorInfo.IME_ACTION_SEARCH
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    // 在这里处理搜索事件
                    KeyboardUtils.hideKeyboard(rootView);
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

        // In cloud mode, a user who is neither self VIP nor super VIP gets the upgrade dialog, and
        // no upload starts.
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

    /**
     * Any mode other than visibility or pick gets the normal title.
     */
    void refreshStatusBar() {
        if (mode == MODE_VISIABILITY) {
            layoutStatusBarTitle.setText("选择显示数据");
        } else if (mode == MODE_PICK) {
            layoutStatusBarTitle.setText("选择挂接设备");
        } else {
            layoutStatusBarTitle.setText("燃气GIS数据");
        }
    }

    /**
     * Visibility mode hides the bar. Pick mode shows only the pick button. Normal mode shows only
     * the upload button, and only when cloud mode is on and at least one record waits for upload.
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
            if (ModuleSettings.getInstance().isCloudMode()) {

                // Only whether a waiting record exists matters here; the record itself is only
                // logged.
                Object waitUpload = ModuleDataSource.getInstance(getContext()).pickOneWaitUpload();

                Log.d(TAG, "pickOneWaitUpload refreshBottomBar " + JsonPrinter.printf(waitUpload));

                if (waitUpload != null) {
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

        // Refreshes the cloud capacity view together with the bar, so both reflect the same
        // moment.
        showCloudCapacityView();
    }


    /**
     * Binds and wires the second search bar. Its type label stays hidden, and the clear icon shows
     * only while there is text.
     */
    void initSearchBar() {
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);

        searchBarType.setVisibility(View.GONE);

        searchBarType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // Hiding the clear icon when the text is empty means it is shown only when there
                // is something to clear.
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
                    // 在这里处理搜索事件
                    KeyboardUtils.hideKeyboard(rootView);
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
                // Setting null text fires onTextChanged with an empty key, and that already
                // searches; the explicit search(null) then runs the same filter again.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });

        refreshSearchType();
    }

    /**
     * Name is the only search type, so the label and hint are fixed.
     */
    void refreshSearchType() {
        searchBarType.setText("名称");
        searchBarEdtKey.setHint("按名称过滤道路/小区、普点等");
    }

    void initShowType() {
        refreshShowType();
    }

    void refreshShowType() {
        refreshSearchType();
    }

    /**
     * Uses a vertical list with fixed size and a TreeViewAdapter in the activity's mode. The
     * listener sends row events to the loaders, the visibility updater and the selection helpers
     * below.
     */
    void initRcylDataView() {
        rcylDatas.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
        rcylDatas.setLayoutManager(linearLayoutManager);
        rcylDatas.setHasFixedSize(true);

        adapter = new TreeViewAdapter();
        rcylDatas.setAdapter(adapter);
        adapter.setMode(mode);

        adapter.setOnItemClickListener(new TreeViewAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(TreeNode node) {
                // Only point rows react to a tap; a line row does nothing here.
                if (!(node.getValue() instanceof CommNode)) {
                    return;
                }

                // Remembered before the editor opens so onStart can refresh or remove this row on
                // return.
                lastClickTreeNode = node;

                CommNode commNode = (CommNode) node.getValue();

                Intent intent = new Intent();
                intent.putExtra("id", commNode.getPointId());
                // Only a DeviceNormalPoint has an editor here, and it receives the point id as
                // "id". Other entity types clear the remembered node so onStart leaves the row
                // alone.
                if (commNode.getValue() instanceof DeviceNormalPoint) {

                    intent.setClass(getContext(), DeviceAddNormalPointActivity.class);
                    startActivity(intent);

                } else {
                    lastClickTreeNode = null;
                }

            }

            @Override
            public void onClickDownloadLine(TreeNode node) {
                // Downloading is under the same cloud VIP check as uploading.
                if (!checkUserCommCloudOpt()) {
                    return;
                }
                showClickLineBottomSheet(node);
            }

            @Override
            public void onClickLocation(CommNode commNode) {
                GasPoint point = commNode.getPoint();

                //打开地图查看该点
                Intent intent = new Intent(getContext(), GasMapActivity.class);
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                intent.putExtra("key_status", 1);
                intent.putExtra("key_look_at_lat", point.getLat());
                intent.putExtra("key_look_at_lon", point.getLon());
                intent.putExtra("key_look_at_point_id", point.getId());
                startActivity(intent);
                return;
            }

            @Override
            public void onClickExpandLine(TreeNode node, GasLine gasLines) {
                loadLineNodeAsync(node, gasLines);
            }

            @Override
            public void onVisiableChanged(TreeNode node, boolean visiable) {
                changeNodeVisibleSync(node, visiable);
            }

            @Override
            public void onClickLineSetting(TreeNode node) {
                showClickLineSettingBottomSheet(node);
            }

            // freshCheckMode runs first so the counter and menu update even on deselect. Only a
            // selection loads and selects the node's whole subtree.
            @Override
            public void onSelectedChanged(TreeNode node, boolean selected) {

                freshCheckMode();

                if (selected) {
                    selectNodeAsync(node);
                }

            }
        });

        // Called when the filtered list changes; an empty list shows a message that depends on
        // whether a search key is active.
        adapter.setEmptyListener(new GasDatasRcylAdapter.EmptyListener() {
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

    GasFilterKeyRcylAdapter filterKeyRcylAdapter;

    /**
     * Horizontal strip of filter keys; its adapter starts with no data.
     */
    void initRcylFilterKeysView() {
        rcylFilterKeys.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
        rcylFilterKeys.setLayoutManager(linearLayoutManager);
        rcylFilterKeys.setHasFixedSize(true);

        filterKeyRcylAdapter = new GasFilterKeyRcylAdapter();
        rcylFilterKeys.setAdapter(filterKeyRcylAdapter);

    }


    /**
     * For the key "abc" the text reads 包含'abc'的结果为空; a null or empty key gives the no-data text.
     * Locale.ROOT keeps the formatting the same whatever the device locale is.
     */
    void showEmptyDataView(String key) {
        tvEmpty.setVisibility(View.VISIBLE);

        if (!TextUtils.isEmpty(key)) {
            tvEmpty.setText(String.format(Locale.ROOT, "包含'%s'的结果为空", key));
        } else {
            tvEmpty.setText("你还没有数据");
        }

    }

    void hideEmptyDataView() {
        tvEmpty.setVisibility(View.GONE);
    }

    /**
     * Wires the edit-mode actions: select all, leave edit mode, export and delete.
     */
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
                // Leaving edit mode clears every selection and puts the adapter back into mode 0
                // before the rows redraw.
                llEditTopMenus.setVisibility(View.GONE);
                adapter.clearAllSelect();
                adapter.setMode(0);
                adapter.notifyDataSetChanged();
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
                // The negative button is the one that deletes; the neutral button only closes the
                // dialog.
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
     * Rebuilds the top level of the tree and replaces the adapter contents. It runs on create,
     * after a delete and after an upload finishes.
     */
    private void initData() {
        progressMsgDialog.show("正在加载..");

        // just() emits on the calling thread; observeOn then moves the database reads in map to
        // the io scheduler.
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {

                        Map<String, TreeNode> changerContainer = new HashMap<>();

                        List<TreeNode> nodes = new ArrayList<>();
                        List<GasLine> list = new ArrayList<>();

                        // Only lines of type 1 are read, and they form the top level.
                        List<GasLine> listLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectByType(1);
                        list.addAll(listLine);

                        for (GasLine gasLine : list) {
                            TreeNode hookTreeNode = null;
                            // A line is nested under the node stored in changerContainer for its
                            // hook line number, otherwise it becomes a root. The map is created
                            // empty here and only read, so each line is added to nodes.
                            if (!TextUtils.isEmpty(gasLine.getHookLineNumber())) {
                                hookTreeNode = changerContainer.get(gasLine.getHookLineNumber());
                            }

                            TreeNode treeNode = new TreeNode();
                            treeNode.setValue(gasLine);
                            if (hookTreeNode != null) {
                                hookTreeNode.addNode(treeNode);
                            } else {
                                nodes.add(treeNode);
                            }
                        }

                        return nodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> powerNodes) throws Exception {
                        // Back on the main thread, the new roots replace the whole tree; points
                        // stay unloaded until a line is expanded.
                        adapter.replace(powerNodes);

                        //如果是选择挂接点还需要展开默认线型
                        expandDefaultLineView();

                        progressMsgDialog.cancel();

                    }
                }).subscribe();
    }

    /**
     * Builds a line's point nodes from its network records. A record whose point has no entity is
     * logged and skipped. Each kept point becomes a CommNode holding the entity, plus the record's
     * line as hook line. The result is flat: a point whose parent point is already in the list is
     * inserted right after that parent. With A (no parent) and then B and C under A, the list
     * becomes [A], then [A,B], then [A,C,B].
     */
    private List<TreeNode> loadNodes(GasLine region, final Map<String, TreeNode> changerContainer) {
        List<TreeNode> nodes = new ArrayList<>();

        List<GasNetwork> listWithOutParent = new ArrayList<>();

        Map<Long, TreeNode> parentMap = new HashMap<>();

        // Used only to print the skipped record and point in the log.
        Gson gson = new Gson();

        List<GasNetwork> networkList = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByLineId(region.getId());

        for (GasNetwork n : networkList) {
            GasPoint point = ModuleDataSource.getInstance(getContext()).getPointById(n.getPointId());
            //点位下的资产实体
            Object entity = ModuleDataSource.getInstance(getContext()).getPointEntity(point);

            if (entity == null) {
                Logger.e("entity == null: network=%s    point=%s", gson.toJson(n), gson.toJson(point));
                continue;
            }

            CommNode valueNode = new CommNode(point);
            valueNode.setValue(entity);

            // The record's own line is attached as the hook line; onClickPick later returns the
            // first of these.
            GasLine hookLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(n.getLineId());
            if (hookLine != null) {
                valueNode.addHookLine(hookLine);
            }

            TreeNode mnode = new TreeNode();
            mnode.setValue(valueNode);

            TreeNode parentNode = parentMap.get(n.getSuperPointId());
            if (parentNode != null && nodes.indexOf(parentNode) != -1) {
                nodes.add(nodes.indexOf(parentNode) + 1, mnode);
            } else {
                nodes.add(mnode);
            }

            // Keyed by point id so later records can find this node through their super point id.
            parentMap.put(point.getId(), mnode);
        }

        for (GasNetwork n : listWithOutParent) {
            GasPoint point = ModuleDataSource.getInstance(getContext()).getPointById(n.getPointId());
            //点位下的资产实体
            Object entity = ModuleDataSource.getInstance(getContext()).getPointEntity(point);

            CommNode valueNode = new CommNode(point);
            valueNode.setValue(entity);

            GasLine hookLine = ModuleDataSource.getInstance(getContext()).commLineDao().selectById(n.getLineId());
            if (hookLine != null) {
                valueNode.addHookLine(hookLine);
            }

            TreeNode mnode = new TreeNode();
            mnode.setValue(valueNode);

            TreeNode parentNode = parentMap.get(n.getSuperPointId());
            if (parentNode != null) {
                parentNode.addNode(mnode);

            } else {
                nodes.add(mnode);
            }
        }

        return nodes;
    }


    /**
     * Each call starts with a new empty map, so no state is kept between loads. It is called from
     * io work and also directly from main-thread code.
     */
    private List<TreeNode> loadLineNode(GasLine region) {

        Map<String, TreeNode> changerContainer = new HashMap<>();

        return loadNodes(region, changerContainer);
    }

    /**
     * Loads one line's points on io and puts them under the node on the main thread.
     */
    private void loadLineNodeAsync(TreeNode treeNode, GasLine region) {
        progressMsgDialog.show("正在加载..");

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {
                        return loadLineNode(region);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> powerNodes) throws Exception {
                        // The node is marked loaded even when nothing is found, so the walks below
                        // do not load it again.
                        treeNode.setLoadData(true);
                        // An empty result shows "没有数据" and closes the dialog after 1000 ms;
                        // otherwise the children are replaced and the dialog closes at once.
                        if (powerNodes == null || powerNodes.isEmpty() || powerNodes.size() == 0) {
                            progressMsgDialog.fail("没有数据");
                            progressMsgDialog.cancel(1000);
                        } else {

                            treeNode.replace(powerNodes, true);

                            progressMsgDialog.cancel();
                        }

                    }
                }).subscribe();
    }

    /**
     * Sets the visible flag on this node and on every descendant and saves each change. A point
     * with id 0 is not saved. A line is saved and, if still unloaded, loaded on the spot so the
     * walk reaches its points. Example: line L with points P1 and P2 saves L, then P1 and P2.
     */
    void changeSubNodeVisible(TreeNode treeNode, boolean visiable) {
        if (treeNode.getValue() instanceof CommNode) {
            CommNode node = (CommNode) treeNode.getValue();
            GasPoint point = node.getPoint();
            if (point.getId() != 0) {
                point.setVisible(visiable);
                ModuleDataSource.getInstance(getContext()).save(point);
            }

        }

        if (treeNode.getValue() instanceof GasLine) {
            GasLine node = (GasLine) treeNode.getValue();
            node.setVisible(visiable);
            ModuleDataSource.getInstance(getContext()).save(node);

            if (!treeNode.isLoadData()) {
                List<TreeNode> treeNodes = loadLineNode(node);
                treeNode.setLoadData(true);
                treeNode.replace(treeNodes);
            }
        }

        // The walk goes through getOriginSons rather than the children currently shown.
        if (treeNode.getOriginSonCount() > 0) {
            List<TreeNode> sons = treeNode.getOriginSons();
            for (int i = 0; i < sons.size(); i++) {
                TreeNode son = sons.get(i);

                changeSubNodeVisible(son, visiable);
            }

        }
    }

    /**
     * Three steps in order: load and attach any unloaded lines, save the visibility of the subtree
     * on io, then redraw on the main thread. Attaching first lets the recursive save reach points
     * of lines that were never expanded.
     */
    private void changeNodeVisibleSync(TreeNode treeNode, boolean visiable) {
        progressMsgDialog.show("请稍后..");
        loadLinesBelow(treeNode)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public void accept(Map<TreeNode, List<TreeNode>> loaded) throws Exception {
                        changeSubNodeVisible(treeNode, visiable);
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
        // The Observable does nothing until a caller subscribes; callers add their own steps after
        // the attach step, and those steps run on the main thread unless they switch schedulers.
        return Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, Map<TreeNode, List<TreeNode>>>() {
                    @Override
                    public Map<TreeNode, List<TreeNode>> apply(Context context) throws Exception {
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
     * Walks the subtree and loads the points of each GasLine not yet loaded, collecting them by
     * node without attaching them, so the tree is not changed off the main thread. Children of a
     * line loaded in this pass are not walked, since they are not attached yet.
     */
    private Map<TreeNode, List<TreeNode>> loadUnloadedLines(TreeNode current, Map<TreeNode, List<TreeNode>> loaded) {
        if (current.getValue() instanceof GasLine && !current.isLoadData()) {
            loaded.put(current, loadLineNode((GasLine) current.getValue()));
        }
        if (current.getOriginSonCount() > 0) {
            List<TreeNode> sons = current.getOriginSons();
            for (int i = 0; i < sons.size(); i++) {
                loadUnloadedLines(sons.get(i), loaded);
            }
        }
        return loaded;
    }

    /**
     * Each node is checked again because another load, such as an expand, may have attached it
     * between the io read and this main-thread step; this avoids replacing its children twice.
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
     * Runs selectNode only after loadLinesBelow has attached all lines below, so it usually finds
     * every line already loaded. It then redraws and updates the counter.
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
     * Selects the node and all of its descendants. An already selected node is not selected again,
     * but the walk still goes on through its children. A line that is still unloaded is loaded
     * here on the calling thread.
     */
    void selectNode(TreeNode treeNode) {

        if (!adapter.isSelected(treeNode)) {
            adapter.select(treeNode);
        }

        if (treeNode.getValue() instanceof GasLine) {
            GasLine node = (GasLine) treeNode.getValue();

            if (!treeNode.isLoadData()) {

                List<TreeNode> treeNodes = loadLineNode(node);
                treeNode.setLoadData(true);
                treeNode.replace(treeNodes);

            }
        }

        if (treeNode.getOriginSonCount() > 0) {
            List<TreeNode> sons = treeNode.getOriginSons();
            for (int i = 0; i < sons.size(); i++) {

                TreeNode son = sons.get(i);

                selectNode(son);
            }

        }
    }

    /**
     * Set before an editor opens and cleared in onStart after the row has been refreshed.
     */
    private TreeNode lastClickTreeNode = null;

    /**
     * Offers a full or an update-only download for a line and ignores other rows. The existing
     * sheet is reused, and its title and actions are bound again each time, so they always refer
     * to the node last tapped.
     */
    public void showClickLineBottomSheet(final TreeNode node) {
        if (!(node.getValue() instanceof GasLine)) {
            return;
        }
        final GasLine line = (GasLine) node.getValue();

        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

        {
            bottomSheet.setTitle(line.getName());

            bottomSheet.setItem1("下载整个道路/小区数据", Color.BLUE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }

                    // true asks for the whole line; the second item passes false for only the
                    // updated part.
                    downloadData(node, line, true);
                }
            });
            bottomSheet.setItem2("仅下载更新部分", Color.BLUE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }

                    downloadData(node, line, false);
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
        }
        // Showing is skipped when the sheet is already up; its contents were already rebound
        // above.
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }


    /**
     * Offers only editing for a line. A new sheet is built unless one is showing, so the first
     * item of a download sheet does not carry over.
     */
    public void showClickLineSettingBottomSheet(final TreeNode node) {
        if (!(node.getValue() instanceof GasLine)) {
            return;
        }
        final GasLine line = (GasLine) node.getValue();

        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }

        {
            bottomSheet.setTitle(line.getName());

            bottomSheet.setItem2("编辑", Color.BLUE, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (bottomSheet != null && bottomSheet.isShowing()) {
                        bottomSheet.dismiss();
                    }

                    // Remembering the node makes onStart reload or remove this line after the
                    // editor closes.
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
        }
        if (!bottomSheet.isShowing()) {
            bottomSheet.showPopupWindow();
        }
    }

    /**
     * Downloads the line's entities through NetDataSource and then rebuilds the node's children
     * from the local store with loadLineNode. The tree therefore shows stored records, not the
     * response itself. Errors stay on screen for 3000 ms; an empty rebuild shows "没有数据" for 1500
     * ms.
     */
    void downloadData(final TreeNode parent, final GasLine line, boolean full) {
        NetDataSource.getInstance(getContext()).loadEntitys(line.getId(), full, true, new NetDataSource.OnSaveCallback() {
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
                List<TreeNode> list = loadLineNode(line);
                if (list == null || list.isEmpty()) {
                    progressMsgDialog.fail("没有数据");
                    progressMsgDialog.cancel(1500);
                } else {
                    parent.replace(list, true);
                    progressMsgDialog.cancel();
                }

            }
        });
    }

    /**
     * Opens the line editor with the line's id and type and lets it change the type.
     */
    void editLine(GasLine line) {
        Intent intent = new Intent(getContext(), GasAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type", line.getType());
        intent.putExtra("type_editable", true);
        startActivity(intent);
    }

    /**
     * Gathers the point ids of the selected point rows on io; selected line rows add no ids of
     * their own. Selecting a line selects its points, so a line with points 5 and 9 exports [5,
     * 9]. The selection is then cleared and, if any ids remain, they are copied into a long[] and
     * sent to the export screen.
     */
    private void exportDatas() {
        progressMsgDialog.show("请稍后..");

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, ArrayList<Long>>() {
                    @Override
                    public ArrayList<Long> apply(Context context) throws Exception {
                        List<TreeNode> selectedNodes = adapter.getSelectedData();

                        ArrayList<Long> dataIds = new ArrayList<>();

                        for (TreeNode treeNode : selectedNodes) {
                            if (treeNode.getValue() instanceof CommNode) {
                                dataIds.add(((CommNode) treeNode.getValue()).getPointId());
                            }
                        }

                        return dataIds;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> longList) throws Exception {
                        adapter.clearAllSelect();
                        adapter.notifyDataSetChanged();

                        freshCheckMode();

                        if (longList.isEmpty()) {
                            progressMsgDialog.fail("道路/小区下未包含数据");
                            progressMsgDialog.cancel(2000);
                        } else {
                            progressMsgDialog.cancel();

                            long[] ids = new long[longList.size()];
                            for (int i = 0; i < longList.size(); i++) {
                                ids[i] = longList.get(i);
                            }

                            Intent intent = new Intent(getContext(), GasExportActivity.class);
                            // NEW_TASK is set on the export intent; started from an activity, it
                            // launches normally.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.putExtra("ids", ids);
                            startActivity(intent);
                        }
                    }
                }).subscribe();
    }

    /**
     * Keeps the edit menu in step with the selection. When the count drops to zero, the menu hides
     * and the adapter leaves selection mode by itself.
     */
    void freshCheckMode() {
        if (adapter.getSelectedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);

            tvEdtSelectedSize.setText(adapter.getSelectedSize() + "");
        } else {
            llEditTopMenus.setVisibility(View.GONE);
            adapter.setMode(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes the selected items on io. A line is removed together with all its content. A point
     * row deletes its entity only when that entity is a DeviceBaseInfo. Afterwards the selection
     * is cleared and the whole tree is rebuilt with initData instead of removing rows one by one.
     */
    private void deleteSelectData() {
        progressMsgDialog.show("正在删除..");

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        // The selection is read from the adapter on the io thread, before the
                        // main-thread step clears it.
                        List<TreeNode> selectedNodes = adapter.getSelectedData();
                        for (TreeNode treeNode : selectedNodes) {
                            if (treeNode.getValue() instanceof GasLine) {
                                GasLine gasLine = (GasLine) treeNode.getValue();

                                ModuleDataSource.getInstance(context).deleteLineWithAll(gasLine);
                            }

                            if (treeNode.getValue() instanceof CommNode) {
                                CommNode commNode = (CommNode) treeNode.getValue();

                                Object obj = commNode.getValue();
                                if (obj instanceof DeviceBaseInfo) {
                                    ModuleDataSource.getInstance(GasDatasActivity.this.getContext()).delete((DeviceBaseInfo) obj);
                                }
                            }
                        }

                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context powerNodes) throws Exception {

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


    /**
     * Returns the picked point and its first hook line. A missing or empty hook-line list throws
     * inside the try, so the line id falls back to 0. With nothing picked, the screen stays open
     * and shows a toast.
     */
    private void onClickPick() {
        CommNode commNode = adapter.getPickedNode();
        if (null != commNode) {
            GasLine gasLine = null;
            try {
                gasLine = commNode.getHookLines().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra(KEY_RESULT_HOOK_LINE_ID, null == gasLine ? 0 : gasLine.getId());
            intent.putExtra(KEY_RESULT_HOOK_POINT_ID, commNode.getPointId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Log.e(TAG, "onClickPick()---> getPickedNode()==null");
            ToastUtils.showToast("请选择挂接点");
        }
    }


    private void onClickUpload() {
        runUpload();
    }

    /**
     * Each run gets a new Worker looper and a new ThreadHandler. The first MSG_NEXT starts a loop
     * that ends by quitting that looper.
     */
    private void runUpload() {
        progressMsgDialog.show("正在上传..");

        Worker worker = new Worker("one-key-upload");
        handler = new ThreadHandler(worker.getLooper());

        // Built on the main thread, so its messages are handled there and may touch views.
        MainHandler mainHandler = new MainHandler();
        handler.setMainHandler(mainHandler);

        handler.start();
    }

    /**
     * 云模式下非VIP用户不能操作，弹出开通提示
     */
    private boolean checkUserCommCloudOpt() {
        // Outside cloud mode this always returns true; in cloud mode only self VIP or super VIP
        // users pass.
        if (ModuleSettings.getInstance().isCloudMode() && !ModuleSettings.getInstance().isSelfVip()
                && !ModuleSettings.getInstance().isSuperVip()) {
            ModuleSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？",
                    new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ModuleSettings.getInstance().startPageBySuperVip(getContext());
                        }
                    });
            return false;
        }
        return true;
    }


    /**
     * Result extras set by onClickPick; the line id is 0 when the picked point has no hook line.
     */
    public static final String KEY_RESULT_HOOK_POINT_ID = "result_key_point_id";
    public static final String KEY_RESULT_HOOK_LINE_ID = "result_key_line_id";

    /**
     * Runs upload feedback on the main thread. Only the finish and failure codes have cases in the
     * switch; other codes do nothing.
     */
    public class MainHandler extends Handler {
        public static final int MSG_SHOW_MSG = 1;
        public static final int MSG_SHOW_FINISH = 2;
        public static final int MSG_SHOW_SUCCESS_MSG = 3;
        public static final int MSG_SHOW_FAILED_MSG = 11;

        @Override
        public void handleMessage(@NonNull Message msg) {
            switch (msg.what) {

                case MSG_SHOW_FINISH: {
                    // After the last record, the dialog closes after 1500 ms, the upload button is
                    // refreshed and the tree is reloaded.
                    progressMsgDialog.cancel(1500);
                    ToastUtils.showToast("上传结束!");

                    refreshBottomBar();

                    initData();
                }
                break;
                case MSG_SHOW_FAILED_MSG: {
                    // The failure text travels in msg.obj and stays on screen for 3000 ms.
                    String msgText = (String) msg.obj;
                    progressMsgDialog.fail(msgText);
                    progressMsgDialog.cancel(3000);
                }
                break;
            }
        }
    }

    /**
     * Uploads waiting records one at a time on the worker looper. Each MSG_NEXT takes one record,
     * and the commit's finish callback posts the next MSG_NEXT, so commits never overlap. The loop
     * quits its looper when nothing is left, on an error, or on a record it cannot upload.
     */
    public class ThreadHandler extends Handler {

        public static final int MSG_NEXT = 1;

        private MainHandler mainHandler;

        /**
         * Makes start idempotent, so the loop cannot be started twice on one handler.
         */
        private boolean started = false;
        /**
         * Checked only when the next MSG_NEXT arrives, so a commit already running still
         * completes.
         */
        private boolean canceled = false;

        public ThreadHandler(Looper looper) {
            super(looper);
        }

        public void setMainHandler(MainHandler mainHandler) {
            this.mainHandler = mainHandler;
        }

        public void start() {
            if (started) {
                return;
            }
            started = true;

            next();
        }

        public void cancel() {
            this.canceled = true;
        }

        private void next() {
            sendEmptyMessage(MSG_NEXT);
        }

        @Override
        public void handleMessage(@NonNull Message msg) {
            if (msg.what == MSG_NEXT) {
                if (canceled) {
                    this.getLooper().quit();
                    return;
                } else {

                    // Waiting points come first; when none remain, other waiting records come from
                    // ModuleDataSource, and only when both are empty does the loop finish.
                    GasPoint point = ModuleDataSource.getInstance(getContext()).commPointDao().pickOneWaitUpload();

                    Log.d(TAG, "pickOneWaitUpload handleMessage " + JsonPrinter.printf(point));

                    Object info;

                    if (point == null) {

                        info = ModuleDataSource.getInstance(getContext()).pickOneWaitUpload();

                        if (info == null) {

                            if (mainHandler != null) {
                                mainHandler.sendEmptyMessage(MainHandler.MSG_SHOW_FINISH);
                            }

                            this.getLooper().quit();
                            return;
                        } else {
                            Log.d(TAG, "pickOneWaitUpload handleMessage need update " + JsonPrinter.printf(info));
                        }

                    } else {
                        info = ModuleDataSource.getInstance(getContext()).getPointEntity(point);
                    }

                    // A waiting point without an entity cannot be sent; its point record is
                    // deleted and the loop moves on to the next message.
                    if (point != null && info == null) {
                        Log.w(TAG, "runUpload not fount point the entity, so ignore. " +
                                "point = " + JsonPrinter.printf(point) + " entity = " + info);

                        ModuleDataSource.getInstance(getContext()).commPointDao().deleteById(point.getId());

                        next();
                        return;
                    }


                    // Only DeviceBaseInfo entities can be committed; anything else reports
                    // "挂件数据未找到!!" and ends the loop, leaving the remaining records queued.
                    if (info instanceof DeviceBaseInfo) {
                        upload(point, (DeviceBaseInfo) info);
                    } else {
                        Message msg2 = Message.obtain();
                        msg2.what = MainHandler.MSG_SHOW_FAILED_MSG;
                        msg2.obj = "挂件数据未找到!!";

                        if (mainHandler != null) {
                            mainHandler.sendMessage(msg2);
                        }

                        this.getLooper().quit();
                    }

                }

            }
        }


        /**
         * For a record found without a point, the point is read through the entity's point id. Its
         * network record is then looked up and sent together with point and entity. An error
         * reports and quits the looper, and finishing posts the next MSG_NEXT to this handler.
         */
        private void upload(GasPoint point, DeviceBaseInfo p) {

            if (point == null) {
                point = ModuleDataSource.getInstance(getContext()).getPointById(p.getPointId());
            }

            GasNetwork info = ModuleDataSource.getInstance(getContext()).commNetworkDao().selectByPointIdLimit(p.getPointId());

            ModuleDataSource.getInstance(getContext()).commitDeviceToServer(point, p, info, new ModuleDataSource.OnSaveCallback() {
                @Override
                public void onProgressing() {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_MSG;
                    msg.obj = "正在提交..";

                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                }

                @Override
                public void onError(String msgText) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = msgText;

                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }

                    // Quitting the looper ends this run; a later upload creates a new Worker.
                    ThreadHandler.this.getLooper().quit();
                }

                @Override
                public void onFinish() {
                    next();
                }
            });

        }
    }


}
