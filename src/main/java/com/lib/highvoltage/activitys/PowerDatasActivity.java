/*
 * Shows the locally stored power-grid records as an expandable tree and runs one of three modes,
 * taken from the intent: normal browsing and multi-select editing, picking a hook point to return
 * to the caller, or toggling the stored visible flags. The top level holds lines, high-voltage
 * customers and regions. Device nodes under a line are built only when that line is expanded,
 * downloaded, shown or selected. Tree data is built on the RxJava io scheduler, but changes to
 * tree nodes are staged in pendingLineNodes and pendingSelectNodes and applied on the main thread.
 * Uploads run one record at a time on a worker looper through ThreadHandler, which reports to
 * MainHandler. lastClickTreeNode lets onStart bring the node an editor changed back in line with
 * the database.
 */
package com.lib.highvoltage.activitys;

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
import android.view.View.OnClickListener;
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
import com.google.gson.reflect.TypeToken;
import com.lib.comm.dialog.ProgressMsgDialog;
import com.lib.comm.logger.Logger;
import com.lib.comm.utils.KeyboardUtils;
import com.lib.comm.utils.SPUtil;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.PowerDataSource;
import com.lib.highvoltage.R;
import com.lib.highvoltage.adapters.PowerDatasRcylAdapter;
import com.lib.highvoltage.adapters.PowerFilterKeyRcylAdapter;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDevicePicture;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerFlaw;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPhyPole;
import com.lib.highvoltage.power.beans.PowerPicture;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.highvoltage.treeview.TreeNode;
import com.lib.highvoltage.treeview.TreeViewAdapter;
import com.lib.highvoltage.utils.CheckUserLocationUtil;
import com.lib.highvoltage.utils.JsonPrinter;
import com.lib.highvoltage.view.BottomSheet;
import com.lib.highvoltage.view.PopWindowSpinner;
import com.lib.highvoltage.zxing.Worker;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import razerdp.basepopup.BasePopupWindow;

/**
 * Every field below is used from the main thread unless noted. The two upload handlers and the Rx
 * chains share flagForceUpload, mForceUploadPointIdList and the two pending collections with the
 * main thread.
 */
public class PowerDatasActivity extends BaseActivity {
    /**
     * Int intent extra read once in onCreate. It must be one of MODE_NORMAL, MODE_PICK or
     * MODE_VISIABILITY. A missing extra gives MODE_NORMAL.
     */
    public static final String KEY_MODE = "KEY_MODE";
    /**
     * 显示所有数据
     */
    public static final int SHOW_TYPE_ALL = 0;
    /**
     * 显示线路
     */
    public static final int SHOW_TYPE_LINE = 1;
    /**
     * 显示高压用户
     */
    public static final int SHOW_TYPE_HIGH_CUSTOMER = 2;
    /**
     * 显示台区
     */
    public static final int SHOW_TYPE_REGION = 3;
    /**
     * 常规模式
     */
    public static final int MODE_NORMAL = 0;
    /**
     * 选择模式
     */
    public static final int MODE_PICK = 1;
    /**
     * 选择显示模式
     */
    public static final int MODE_VISIABILITY = 2;
    /**
     * Result extra set by onClickPick. It holds the id of the picked node's first hook line, or 0L
     * when the node has no hook line.
     */
    public static final String KEY_RESULT_HOOK_LINE_ID = "result_key_line_id";
    /**
     * Result extra set by onClickPick with the picked PowerNode's point id. It is returned
     * together with RESULT_OK.
     */
    public static final String KEY_RESULT_HOOK_POINT_ID = "result_key_point_id";
    private static final String TAG = PowerDatasActivity.class.getSimpleName();
    /**
     * SharedPreferences key for the index that showShowTypeSelector chose. initShowType reads it
     * back, so the tree opens with the filter used last time.
     */
    public static final String KEY_SHOW_TYPE = "key_show_type";
    /**
     * SharedPreferences key whose string expandDefaultLineView passes to adapter.expandLine in
     * pick mode. No method in this class writes it.
     */
    private static final String KEY_LAST_REGION_NUMBER = "s_last_region_number";
    View rootView;
    /**
     * Fixed after onCreate. initView, refreshStatusBar, refreshBottomBar and the adapter all
     * branch on it, so it must be set before any of them runs.
     */
    private int mode = MODE_NORMAL;

    /*-------------- View --------------*/
    Guideline toolbarTopGuideline;

    //导出 导入 手动新增 自动新增
    TextView tvExport, tvEditUpload, tvImport, tvNew, tvCreate, tvForceUpload;
    TextView btnSort;
    RelativeLayout rlSortParent;

    RelativeLayout rl_top_bars;
    LinearLayout llBottomMenus;
    RelativeLayout rlBottomToolbar;
    RelativeLayout rlBottomOperation;
    TextView tvBottomSelectCount;
    TextView tvBottomSelectAll;

    //顶部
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
    TextView tvEmpty;
    Button btnPick;
    Button btn_upload;

    View searchBar;
    TextView searchBarType;
    EditText searchBarEdtKey;
    ImageView searchBarIvDone;
    ImageView searchBarIvClear;
    TextView layoutStatusBarTitle;
    ImageView layoutStatusBarBack;
    TextView layoutStatusBarRightMenuTv;
    TextView layoutStatusBarRightMenuTv1;
    ConstraintLayout layoutStatusBarRoot;
    View layoutStatusBarBottomLine;
    ImageView layoutStatusBarRightMenuIv;

    LinearLayout layoutPowerCloudCapacity;
    ProgressBar progressBarPowerCloudCapacity;
    TextView tvPowerCloudSize;
    TextView tvPowerLocalSize;

    private TreeViewAdapter adapter;
    ProgressMsgDialog progressMsgDialog;
    /*-------------- View --------------*/

    private BottomSheet bottomSheet;

    /**
     * Stops expandDefaultLineView from expanding and scrolling again each time initData reloads
     * the tree. It is set after the first attempt, even when no line matched.
     */
    boolean isExpandedDefaultLineView = false;


    /**
     * last click PowerNode
     */
    private TreeNode lastClickTreeNode = null;

    /**
     * Labels indexed by searchType. They feed the search bar's type text and its hint through
     * refreshSearchType.
     */
    final String[] spinnerItems = {
            "名字", "手机", "户号", "表号"
    };

    int searchType = 0;

    /**
     * The order must match the SHOW_TYPE_* constants. The popup position is stored straight into
     * showType, and showType is used as an index into this array.
     */
    final String[] showTypeItems = {
            "所有", "线路", "用户", "台区"
    };

    /**
     * Decides which PowerLine types initData loads and how the search hint reads. It is restored
     * from preferences in initShowType.
     */
    int showType = SHOW_TYPE_ALL;

    PowerFilterKeyRcylAdapter filterKeyRcylAdapter;
    /**
     * Replaced on every runUpload, each time bound to a fresh worker looper. The previous run's
     * handler is not kept.
     */
    ThreadHandler handler;
    /**
     * Filled on the main thread by the force-upload click and consumed from index 0 by
     * ThreadHandler on the worker thread, one id per step, until it is empty.
     */
    private ArrayList<Long> mForceUploadPointIdList = new ArrayList<>();
    /**
     * Set just before onClickUpload in the force-upload click. MainHandler clears it when a run
     * finishes or fails, and while it is true a second force-upload tap is ignored.
     */
    private boolean flagForceUpload = false;//是否在强制上传状态
    /**
     * Line nodes loaded on the io scheduler and nodes to select, both attached on the main thread.
     */
    private final Map<TreeNode, List<TreeNode>> pendingLineNodes = Collections.synchronizedMap(new LinkedHashMap<TreeNode, List<TreeNode>>());
    private final List<TreeNode> pendingSelectNodes = Collections.synchronizedList(new ArrayList<TreeNode>());

    /**
     * Initialisation order matters. findView must fill the view fields before any init method uses
     * them, and initRcylDataView creates the adapter that the search and select listeners call.
     * initShowType loads showType before initData queries by it.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before setContentView and the init calls, because the title, bottom bar, adapter
        // mode and menus all depend on it.
        mode = getIntent().getIntExtra(KEY_MODE, MODE_NORMAL);
        setContentView(R.layout.activity_power_datas_tree);
        // Created before initData, which shows it while loading.
        progressMsgDialog = new ProgressMsgDialog(getActivity());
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
     * Hides the capacity panel outside cloud mode. Otherwise it shows used/total and a progress
     * bar, where total is used size plus the remaining free size. For example, getFileSize 300 and
     * getLastFileSize 700 give total 1000 and progress 300 of 1000. When usedSize >= totalSize and
     * the user is a self or super VIP, an upgrade dialog is offered.
     */
    private void showPowerCloudCapacityView() {
        if (!HighvoltageSettings.getInstance().isPowerCloudMode()) {
            layoutPowerCloudCapacity.setVisibility(View.GONE);
            return;
        }
        layoutPowerCloudCapacity.setVisibility(View.VISIBLE);
        // Starts the background local-size calculation. It runs even though the cloud figures
        // below are filled in first.
        showLocalDataSizeView();
        double size = HighvoltageSettings.getInstance().getFileSize();
        double freeSize = HighvoltageSettings.getInstance().getLastFileSize();
        double totalSize = (size + freeSize);
        double usedSize = size;
        tvPowerCloudSize.setText(StringUtils.format("%s/%s", CalcUtils.calcStorage(usedSize), CalcUtils.calcStorage(totalSize)));
        // The int casts drop fractions, so bar max and progress are whole units of whatever
        // getFileSize returns.
        progressBarPowerCloudCapacity.setMax((int) totalSize);
        progressBarPowerCloudCapacity.setProgress((int) usedSize);
        if (usedSize >= totalSize && (HighvoltageSettings.getInstance().isSelfVip() || HighvoltageSettings.getInstance().isSuperVip())) {
            HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "云存储容量提醒",
                    "您的云存储容量已满，升级VIP可增加容量，是否去升级？", new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            HighvoltageSettings.getInstance().startPageBySuperVip(getContext());
                        }
                    });
        }
    }

    /**
     * Walks every point returned by selectAllVisibleWithoutPhyPole on the disk IO executor. It
     * adds calcLocalImageSize for each image name the point's entity refers to, with a branch per
     * entity class. The total is posted back to the main thread, because TextViews may only be
     * touched there.
     */
    private void showLocalDataSizeView() {
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "showLocalDataSizeView calc localDataSize start");
                double localDataSize = 0;
                // A null or empty list skips the loop, and the label then shows the format of 0.
                List<PowerPoint> list = PowerDataSource.getInstance(getContext()).powerPointDao().selectAllVisibleWithoutPhyPole();
                if (list != null && list.size() > 0) {
                    PowerDataSource repo = PowerDataSource.getInstance(getContext());
                    Object entity;
                    String imageName;
                    for (PowerPoint p : list) {
                        entity = repo.getPointEntity(p);
                        // Points whose entity cannot be loaded add nothing.
                        if (entity == null) {
                            continue;
                        }
                        // A box counts its four own images plus three images for each PowerBoxItem
                        // stored under the box id.
                        if (entity instanceof PowerBox) {
                            PowerBox w = (PowerBox) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageItems());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageNumber());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageSuper());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            List<PowerBoxItem> is = PowerDataSource.getInstance(getContext())
                                    .powerBoxItemDao().selectByBoxId(w.getId());
                            if (is != null) {
                                for (PowerBoxItem i : is) {
                                    imageName = StringUtils.getImageName(i.getImageNumber());
                                    localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                                    imageName = StringUtils.getImageName(i.getImageCode());
                                    localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                                    imageName = StringUtils.getImageName(i.getImageSuper());
                                    localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                                }
                            }
                        } else if (entity instanceof PowerChanger) {
                            PowerChanger w = (PowerChanger) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageName());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageStation());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            // Extra pictures are held as a JSON list in imageExt and summed by
                            // calcImageExtSize.
                            localDataSize += calcImageExtSize(w.getImageExt());
                        } else if (entity instanceof PowerPole) {
                            PowerPole w = (PowerPole) entity;
                            // Pole pictures live in their own table keyed by pole id, and
                            // calcPoleImageSize counts at most five of them.
                            localDataSize += calcPoleImageSize(w.getId());
                        } else if (entity instanceof PowerDistributor) {
                            PowerDistributor w = (PowerDistributor) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageName());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageMarker());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            localDataSize += calcImageExtSize(w.getImageExt());
                        } else if (entity instanceof PowerBreakPoint) {
                            PowerBreakPoint w = (PowerBreakPoint) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            localDataSize += calcImageExtSize(w.getImageExt());
                        } else if (entity instanceof PowerBracket) {
                            PowerBracket w = (PowerBracket) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            localDataSize += calcImageExtSize(w.getImageExt());
                        } else if (entity instanceof PowerRingDistributor) {
                            PowerRingDistributor w = (PowerRingDistributor) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageName());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            imageName = StringUtils.getImageName(w.getImageMarker());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            localDataSize += calcImageExtSize(w.getImageExt());
                            localDataSize += calcImageExtSize(w.getImageExt());
                        } else if (entity instanceof PowerSwitcher) {
                            PowerSwitcher w = (PowerSwitcher) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                            localDataSize += calcImageExtSize(w.getImageExt());
                        } else if (entity instanceof PowerHighCustomerPoint) {
                            PowerHighCustomerPoint w = (PowerHighCustomerPoint) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                        } else if (entity instanceof PowerHighCustomerStation) {
                            PowerHighCustomerStation w = (PowerHighCustomerStation) entity;
                            imageName = StringUtils.getImageName(w.getImageFull());
                            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
                        }
                    }
                }
                Log.d(TAG, "showLocalDataSizeView calc localDataSize = " + localDataSize + " byte");
                final double finalLocalDataSize = localDataSize;
                // The sum is divided by 1024*1024 before calcStorage. For example, 5,242,880
                // becomes 5.0. The null check covers the field not having been found.
                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (tvPowerLocalSize != null) {
                            tvPowerLocalSize.setText(StringUtils.format("%s", CalcUtils.calcStorage(finalLocalDataSize / (1024 * 1024))));
                        }
                    }
                });

            }
        });
    }

    /**
     * Parses imageExt as a JSON array of PowerDevicePicture and adds calcLocalImageSize for each
     * picture's URL-derived image name. When the parse yields null or an empty list, the result is
     * 0.
     */
    private double calcImageExtSize(String imageExt) {
        double localDataSize = 0;
        List<PowerDevicePicture> list = (List<PowerDevicePicture>) JsonPrinter.fromJson(imageExt, new TypeToken<List<PowerDevicePicture>>() {
        }.getType());
        if (list != null && list.size() > 0) {
            String imageName;
            for (PowerDevicePicture i : list) {
                imageName = StringUtils.getImageName(i.getUrl());
                localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
            }
        }
        return localDataSize;
    }

    /**
     * Sums the local sizes of the first five pictures in the order selectByPoleId returns them.
     * For a pole with 7 pictures, indices 0 to 4 are counted and 5 and 6 are ignored. With 2
     * pictures only indices 0 and 1 are counted.
     */
    private double calcPoleImageSize(long poleId) {
        List<PowerPicture> list = PowerDataSource.getInstance(getContext()).powerPictureDao().selectByPoleId(poleId);
        double localDataSize = 0.0d;
        String imageName;
        if (list != null && list.size() > 0) {
            // 只统计前5张图片
            imageName = StringUtils.getImageName(list.get(0).getUrl());
            localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
            if (list.size() > 1) {
                imageName = StringUtils.getImageName(list.get(1).getUrl());
                localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
            }
            if (list.size() > 2) {
                imageName = StringUtils.getImageName(list.get(2).getUrl());
                localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
            }
            if (list.size() > 3) {
                imageName = StringUtils.getImageName(list.get(3).getUrl());
                localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
            }
            if (list.size() > 4) {
                imageName = StringUtils.getImageName(list.get(4).getUrl());
                localDataSize += HighvoltageSettings.getInstance().calcLocalImageSize(imageName);
            }
        }
        return localDataSize;
    }

    /**
     * 展开上一次选过的大区
     */
    private void expandDefaultLineView() {
        // Acts only in pick mode and only once per activity. A non-negative result from expandLine
        // is taken as the adapter position to scroll to, and a negative one leaves the list where
        // it is.
        if (mode == MODE_PICK) {
            if (!isExpandedDefaultLineView) {
                String lastRegionNumber = SPUtil.getStringValue(getContext(), KEY_LAST_REGION_NUMBER);
                int result = adapter.expandLine(lastRegionNumber);
                if (result >= 0) {
                    rcylDatas.scrollToPosition(result);
                }
                isExpandedDefaultLineView = true;
            }
        }

    }

    /**
     * Runs every time the activity becomes visible, including on return from an editor. It first
     * refreshes the bottom bar, then re-reads the last clicked node from the database. A node
     * whose point or line no longer exists is removed from the tree. Otherwise the node gets the
     * fresh entity or line and is redrawn. The field is cleared afterwards, so each click is
     * reconciled once.
     */
    @Override
    protected void onStart() {
        super.onStart();
        refreshBottomBar();
        if (lastClickTreeNode != null) {
            if (lastClickTreeNode.getValue() instanceof PowerNode) {
                PowerNode n = (PowerNode) lastClickTreeNode.getValue();
                PowerPoint p = PowerDataSource.getInstance(getContext()).powerPointDao().selectById(n.getPointId());
                if (p == null) {
                    lastClickTreeNode.removeSelf(true);
                } else {
                    // Only the entity inside the PowerNode is swapped. The PowerPoint the node was
                    // built with stays as it was.
                    n.setValue(PowerDataSource.getInstance(getContext()).getPointEntity(p));
                    lastClickTreeNode.notifySelfChanged();
                }
            }
            // Checked after the PowerNode branch. A node holds one value type, so at most one
            // branch applies.
            if (lastClickTreeNode.getValue() instanceof PowerLine) {
                PowerLine line = (PowerLine) lastClickTreeNode.getValue();
                PowerLine l = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(line.getId());
                if (l == null) {
                    lastClickTreeNode.removeSelf(true);
                } else {
                    lastClickTreeNode.setValue(l);
                    lastClickTreeNode.notifySelfChanged();
                }
            }
            lastClickTreeNode = null;
        }
    }

    /**
     * Only touches that no child view consumed reach here. They hide the soft keyboard, then
     * follow normal handling.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        KeyboardUtils.hideKeyboard(rootView);
        return super.onTouchEvent(event);
    }

    private void findView() {
        // Every view lookup must succeed for the init methods, which call setters on these fields
        // without null checks.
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


        rlBottomOperation = findViewById(R.id.rl_bottom_operation);
        tvBottomSelectCount = findViewById(R.id.tv_bottom_select_count);
        tvBottomSelectAll = findViewById(R.id.tv_bottom_select_all);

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

        layoutPowerCloudCapacity = findViewById(R.id.layout_power_cloud_capacity);
        progressBarPowerCloudCapacity = findViewById(R.id.progress_bar_power_cloud_capacity);
        tvPowerCloudSize = findViewById(R.id.tv_power_cloud_size);
        tvPowerLocalSize = findViewById(R.id.tv_power_local_size);
    }

    /**
     * Wires the title bar, the flag-bar search box and the pick and upload buttons. Listeners call
     * adapter lazily, so the adapter made later in initRcylDataView is in place before any
     * callback fires.
     */
    private void initView() {
        refreshStatusBar();
        //返回按钮监听
        layoutStatusBarBack.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The "选择" menu exists only in normal mode for the GPS personal app. Tapping it enters
        // multi-select: the edit menus are shown, the flag bar and bottom toolbar are hidden, and
        // the current selection count is displayed.
        if (mode == MODE_NORMAL && HighvoltageSettings.getInstance().isGPSPersonalApp()) {
            layoutStatusBarRightMenuTv.setVisibility(View.VISIBLE);
            layoutStatusBarRightMenuTv.setText("选择");
            layoutStatusBarRightMenuTv.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    rl_top_bars.setVisibility(View.VISIBLE);
                    llFlagBar.setVisibility(View.GONE);
                    llEditTopMenus.setVisibility(View.VISIBLE);
                    rlBottomToolbar.setVisibility(View.GONE);
                    tvEdtSelectedSize.setText("" + adapter.getSelectedSize());
                    // 多选模式
                    adapter.setMode(3);
                    adapter.notifyDataSetChanged();
                }
            });
        }
        // Filters the tree on every keystroke, using the whole text instead of the changed range.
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
        // The IME search action and a hardware Enter both filter and hide the keyboard. Returning
        // true consumes the event, so Enter adds no newline.
        edt_search.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = edt_search.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });
        iv_search.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = edt_search.getText().toString();
                adapter.search(key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        btnPick.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickPick();
            }
        });

        // Upload is refused, with a VIP dialog, when checkUserPowerCloudOpt returns false.
        btn_upload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!checkUserPowerCloudOpt()) {
                    return;
                }
                onClickUpload();
            }
        });

    }

    /**
     * The title shows the mode: visibility choice, hook-device pick, or the normal data list.
     */
    void refreshStatusBar() {
        if (mode == MODE_VISIABILITY) {
            layoutStatusBarTitle.setText("选择显示数据");
        } else if (mode == MODE_PICK) {
            layoutStatusBarTitle.setText("选择挂接设备");
        } else {
            layoutStatusBarTitle.setText("电力GIS数据");
        }
    }

    /**
     * Shows the operation bar in visibility mode and only the pick button in pick mode. In normal
     * mode the toolbar with the upload button appears only when pickOneWaitUpload finds a waiting
     * record. For the GPS personal app this also requires isNotPowerSystemVip. Each call ends by
     * refreshing the cloud panel, which also starts a new local-size scan.
     */
    void refreshBottomBar() {
        if (mode == MODE_VISIABILITY) {
            rlBottomToolbar.setVisibility(View.INVISIBLE);
            rlBottomOperation.setVisibility(View.VISIBLE);
        } else if (mode == MODE_PICK) {
            rlBottomToolbar.setVisibility(View.VISIBLE);
            llBottomMenus.setVisibility(View.GONE);
            btnPick.setVisibility(View.VISIBLE);
            btn_upload.setVisibility(View.GONE);
        } else {
            if (HighvoltageSettings.getInstance().isGPSPersonalApp()) {
                if (HighvoltageSettings.getInstance().isNotPowerSystemVip()) {
                    // A non-null result means at least one record is waiting to upload. The object
                    // itself is only logged.
                    Object o = PowerDataSource.getInstance(getContext()).pickOneWaitUpload();
                    Log.d(TAG, "isNotPowerSystemVip pickOneWaitUpload refreshBottomBar " + JsonPrinter.printf(o));
                    if (o != null) {
                        rlBottomToolbar.setVisibility(View.VISIBLE);
                        btnPick.setVisibility(View.GONE);
                        btn_upload.setVisibility(View.VISIBLE);
                    } else {
                        rlBottomToolbar.setVisibility(View.GONE);
                    }
                } else {
                    rlBottomToolbar.setVisibility(View.GONE);
                }
            } else {
                Object o = PowerDataSource.getInstance(getContext()).pickOneWaitUpload();
                Log.d(TAG, "pickOneWaitUpload refreshBottomBar " + JsonPrinter.printf(o));
                if (o != null) {
                    rlBottomToolbar.setVisibility(View.VISIBLE);
                    btnPick.setVisibility(View.GONE);
                    btn_upload.setVisibility(View.VISIBLE);
                } else {
                    rlBottomToolbar.setVisibility(View.GONE);
                }
            }
        }
        showPowerCloudCapacityView();
    }

    /**
     * Does anything only in visibility mode. It shows the visible count and turns the select-all
     * button into "取消" when every adapter item is visible. For example, 12 visible of 12 items
     * shows "取消", and 11 of 12 shows "全选".
     */
    private void showBottomOperationLayout() {
        if (mode == MODE_VISIABILITY) {
            tvBottomSelectCount.setText("选择数据：" + adapter.getVisibilityCount());
            if (adapter.getVisibilityCount() == adapter.getItemCount()) {
                tvBottomSelectAll.setText("取消");
            } else {
                tvBottomSelectAll.setText("全选");
            }
        }
    }

    /**
     * Binds the second search bar. Its type selector is hidden and its click does nothing. The
     * clear icon shows only while there is text.
     */
    void initSearchBar() {
        searchBarType = findViewById(R.id.search_bar_type);
        searchBarEdtKey = findViewById(R.id.search_bar_edt_key);
        searchBarIvDone = findViewById(R.id.search_bar_iv_done);
        searchBarIvClear = findViewById(R.id.search_bar_iv_clear);
        searchBar = findViewById(R.id.search_bar);


        searchBarType.setVisibility(View.GONE);
        searchBarType.setOnClickListener(new OnClickListener() {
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
                if ((actionId == EditorInfo.IME_ACTION_SEARCH)
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    KeyboardUtils.hideKeyboard(rootView);
                    String key = searchBarEdtKey.getText().toString();
                    adapter.search(key);
                    return true;
                }
                return false;
            }
        });

        searchBarIvDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                String key = searchBarEdtKey.getText().toString();
                adapter.search(key);
                KeyboardUtils.hideKeyboard(rootView);
            }
        });
        searchBarIvClear.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the text already fires the watcher with an empty key. The explicit
                // search(null) then resets the filter with null as well.
                searchBarEdtKey.setText(null);
                adapter.search(null);
            }
        });

        refreshSearchType();
    }

    /**
     * Builds the hint from both selectors. With searchType 0 and showType SHOW_TYPE_LINE it reads
     * "按名字过滤线路".
     */
    void refreshSearchType() {
        searchBarType.setText(spinnerItems[searchType]);
        searchBarEdtKey.setHint(String.format("按%s过滤%s", spinnerItems[searchType], getShowTypeDesc()));
    }

    int getShowType() {
        return showType;
    }

    /**
     * Any value outside the three specific types, including SHOW_TYPE_ALL, gets the combined
     * description.
     */
    String getShowTypeDesc() {
        switch (showType) {
            case SHOW_TYPE_REGION:
                return "台区";
            case SHOW_TYPE_LINE:
                return "线路";
            case SHOW_TYPE_HIGH_CUSTOMER:
                return "用户";
            case SHOW_TYPE_ALL:
            default:
                return "台区、线路和高压用户";
        }
    }

    /**
     * Restores the saved show type, defaulting to SHOW_TYPE_ALL. It makes the second title-bar
     * menu the switch for the type popup.
     */
    void initShowType() {
        showType = SPUtil.getIntValue(getContext(), KEY_SHOW_TYPE, SHOW_TYPE_ALL);
        layoutStatusBarRightMenuTv1.setVisibility(View.VISIBLE);
        layoutStatusBarRightMenuTv1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showShowTypeSelector();
            }
        });
        refreshShowType();
    }

    void refreshShowType() {
        layoutStatusBarRightMenuTv1.setText(showTypeItems[showType]);
        refreshSearchType();
    }

    private PopWindowSpinner showTypeSpinner;

    /**
     * Builds the popup on first use and reuses it afterwards. Choosing an entry stores its
     * position as showType, refreshes labels, saves the index, and rebuilds the whole tree through
     * initData. setMenu runs on every call, so the items are reset each time before the popup
     * shows.
     */
    void showShowTypeSelector() {

        if (showTypeSpinner == null) {
            showTypeSpinner = new PopWindowSpinner(PowerDatasActivity.this);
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
                public void onSelected(int position) {
                    showType = position;
                    showTypeSpinner.dismiss();
                    refreshShowType();
                    SPUtil.saveInt(getContext(), KEY_SHOW_TYPE, showType);
                    initData();
                }
            });
        }
        showTypeSpinner.setMenu(showTypeItems);
        if (!showTypeSpinner.isShowing()) {
            showTypeSpinner.showPopupWindow(layoutStatusBarRoot);
        }
    }

    /**
     * Creates the single TreeViewAdapter that every other method uses and passes it the activity
     * mode. It routes each adapter callback to navigation, loading, visibility, selection or the
     * empty-state label.
     */
    void initRcylDataView() {
        {
            //RecyclerView
            rcylDatas.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.VERTICAL, false);
            rcylDatas.setLayoutManager(linearLayoutManager);
            rcylDatas.setHasFixedSize(true);
            adapter = new TreeViewAdapter();
            rcylDatas.setAdapter(adapter);

            adapter.setMode(mode);
            adapter.setOnItemClickListener(new TreeViewAdapter.OnItemClickListener() {
                @Override
                public void onClickItem(TreeNode w) {
                    if (!(w.getValue() instanceof PowerNode)) {
                        return;
                    }
                    lastClickTreeNode = w;
                    PowerNode wp = (PowerNode) w.getValue();
                    Intent i = new Intent();
                    i.putExtra("id", wp.getPointId());

                    Object entity = wp.getValue();
                    if (entity instanceof PowerBox) {
                        i.setClass(getContext(), PowerAddBoxActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerChanger) {
                        i.setClass(getContext(), PowerAddChangerActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerPole) {
                        i.setClass(getContext(), PowerAddPoleActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerDistributor) {
                        i.setClass(getContext(), PowerAddDistributorActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerBreakPoint) {
                        i.setClass(getContext(), PowerAddBreakPointActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerRingDistributor) {
                        i.setClass(getContext(), PowerAddRingDistributorActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerSwitcher) {
                        i.setClass(getContext(), PowerAddSwitcherActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerBracket) {
                        i.setClass(getContext(), PowerAddBracketActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerHighCustomerPoint) {
                        i.setClass(getContext(), PowerAddHighCustomerPointActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerHighCustomerStation) {
                        i.setClass(getContext(), PowerAddHighCustomerStationActivity.class);
                        startActivity(i);
                    } else if (entity instanceof PowerFlaw) {
                        i.setClass(getContext(), PowerAddFlawActivity.class);
                        startActivity(i);
                    } else {
                        lastClickTreeNode = null;
                    }
                }

                @Override
                public void onClickDownloadLine(TreeNode w) {
                    if (!checkUserPowerCloudOpt()) {
                        return;
                    }
                    showClickLineBottomSheet(w);
                }

                @Override
                public void onClickLocation(final PowerNode w) {
                    PowerPoint point = w.getPoint();
                    Intent intent = new Intent(getContext(), PowerMapActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    intent.putExtra("key_status", 1);
                    intent.putExtra("key_look_at_lat", point.getLat());
                    intent.putExtra("key_look_at_lon", point.getLon());
                    intent.putExtra("key_look_at_point_id", point.getId());
                    startActivity(intent);
                }

                @Override
                public void onClickExpandLine(TreeNode parent, PowerLine l) {
                    loadLineNodeAsync(parent, l);
                }

                @Override
                public void onVisiableChanged(TreeNode w, boolean isVisiable) {
                    // Persists the visible flag for the node and all its descendants, loading
                    // unexpanded lines first.
                    changeNodeVisibleSync(w, isVisiable);
                }

                @Override
                public void onSelectAllOrNot(boolean isSelect) {
                    PowerDataSource.getInstance(getContext()).powerPointDao().updateVisible(isSelect ? 1 : 0);
                    PowerDataSource.getInstance(getContext()).powerLineDao().updateVisible(isSelect ? 1 : 0);
                    initData();
                }

                @Override
                public void onClickLineSetting(TreeNode w) {
                    showClickLineSettingBottomSheet(w);
                }

                @Override
                public void onSelectedChanged(TreeNode w, boolean isSelect) {
                    freshCheckMode();
                    if (isSelect) {
                        selectNodeAsync(w);
                    }
                }
            });
            adapter.setEmptyListener(new PowerDatasRcylAdapter.EmptyListener() {
                @Override
                public void onEmptyStateChanged(String searhKey) {
                    if (adapter.getItemCount() == 0) {
                        //empty state
                        showEmptyDataView(searhKey);
                    } else {
                        // processState
                        hideEmptyDataView();
                    }
                }
            });
        }
    }

    /**
     * Horizontal list of filter keys. No method in this class fills its adapter.
     */
    void initRcylFilterKeysView() {
        {
            //RecyclerView
            rcylFilterKeys.setItemAnimator(new DefaultItemAnimator());
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), LinearLayoutManager.HORIZONTAL, false);
            rcylFilterKeys.setLayoutManager(linearLayoutManager);
            rcylFilterKeys.setHasFixedSize(true);
            filterKeyRcylAdapter = new PowerFilterKeyRcylAdapter();
            rcylFilterKeys.setAdapter(filterKeyRcylAdapter);
        }
    }

    /**
     * An empty or null key shows the "no data yet" text, and any other key is quoted in a "no
     * results for" message.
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
     * Wires the select-all, edit-done, force-upload, export and delete controls.
     */
    private void initClicklistener() {
        //全选
        tvBottomSelectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Select-all in the bottom bar acts only in visibility mode, toggling every item's
                // visible state in the adapter.
                if (mode == MODE_VISIABILITY) {
                    //更新全选状态
                    adapter.visibleAllOrNot();
                }
            }
        });
        tvEditSelectAll.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                adapter.selectAllOrNot();
            }
        });
        ivEditDone.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                actionEditDone();
            }
        });
        // Force upload sends exactly the selected device points instead of the records that are
        // waiting. Line and region nodes add no ids themselves, so a selection of lines alone
        // gives an empty list and a toast. The flag is set before onClickUpload, because
        // ThreadHandler reads it to choose where the next point comes from.
        tvForceUpload.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (flagForceUpload) {
                    Log.d(TAG, "force uploading,so ignore.");
                    return;
                }
                if (!checkUserPowerCloudOpt()) {
                    return;
                }
                List<TreeNode> selectNodes = adapter.getSelectedData();
                // Ids from any earlier force-upload selection are dropped before collecting the
                // new ones.
                mForceUploadPointIdList.clear();
                for (TreeNode n : selectNodes) {
                    if (n.getValue() instanceof PowerNode) {
                        PowerNode node = (PowerNode) n.getValue();
                        mForceUploadPointIdList.add(node.getPointId());
                    }
                }
                if (mForceUploadPointIdList.isEmpty()) {
                    ToastUtils.showToast("线路/台区下未包含设备数据，请重新选择");
                    return;
                }
                flagForceUpload = true;
                onClickUpload();
            }
        });
        tvEditExport.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                checkAndExportDatas();
            }
        });
        // Deletion needs confirmation. The destructive action sits on the negative button and the
        // neutral button only closes the dialog.
        tvEditDelete.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // 弹出对话框
                new AlertDialog.Builder(getActivity())
                        .setMessage("确定要删除所选内容吗？")
                        .setTitle("提示信息")
                        .setNegativeButton("删除", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {
                                deleteSelectData();
                            }
                        })
                        .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int which) {

                            }
                        }).show();
            }
        });
    }

    /**
     * Leaves multi-select. refreshBottomBar restores the bottom toolbar that edit mode hid, the
     * selection is cleared, adapter mode 0 is set, and everything is redrawn.
     */
    private void actionEditDone() {
        llEditTopMenus.setVisibility(View.GONE);
        refreshBottomBar();
        adapter.clearAllSelect();
        adapter.setMode(0);
        adapter.notifyDataSetChanged();
    }


    /**
     * Rebuilds the top level of the tree on the io scheduler. Lines of type 0 come first and are
     * indexed by number. Type 2 and type 1 lines become children of the line whose number equals
     * their hookLineNumber, or top-level entries when none matches. For example, with line "L1", a
     * region hooked to "L1" nests under it, and one hooked to "L9" is appended at top level. When
     * showType excludes lines, the map is empty and every customer and region is top-level.
     */
    private void initData() {
        progressMsgDialog.show("正在加载..");
        Observable
                .just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context context) throws Exception {
                        PowerDataSource.getInstance(getContext()).replaceRepeatNumber();
                        Map<String, TreeNode> lineMap = new HashMap<>();
                        List<TreeNode> lineList = new ArrayList<>();

                        // 台区
                        List<PowerLine> regionRawDatas = new ArrayList<>();
                        if (getShowType() == SHOW_TYPE_ALL || getShowType() == SHOW_TYPE_REGION) {
                            regionRawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectByType(1));
                        }

                        // 线路
                        List<PowerLine> lineRawDatas = new ArrayList<>();
                        if (getShowType() == SHOW_TYPE_ALL || getShowType() == SHOW_TYPE_LINE) {
                            lineRawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectByType(0));
                        }

                        // 高压用户
                        List<PowerLine> highCustomerRawDatas = new ArrayList<>();
                        if (getShowType() == SHOW_TYPE_ALL || getShowType() == SHOW_TYPE_HIGH_CUSTOMER) {
                            highCustomerRawDatas.addAll(PowerDataSource.getInstance(getContext()).powerLineDao().selectByType(2));
                        }

                        for (PowerLine l : lineRawDatas) {
                            TreeNode i = new TreeNode();
                            i.setValue(l);
                            lineList.add(i);
                            // A later line with the same number overwrites the earlier one here,
                            // so hooked entries attach to the last one read.
                            lineMap.put(l.getNumber(), i);
                        }
                        for (PowerLine l : highCustomerRawDatas) {
                            TreeNode parent = null;
                            if (!TextUtils.isEmpty(l.getHookLineNumber())) {
                                parent = lineMap.get(l.getHookLineNumber());
                            }
                            TreeNode i = new TreeNode();
                            i.setValue(l);
                            if (parent != null) {
                                parent.addNode(i);
                            } else {
                                lineList.add(i);
                            }
                        }
                        for (PowerLine l : regionRawDatas) {
                            TreeNode parent = null;
                            if (!TextUtils.isEmpty(l.getHookLineNumber())) {
                                parent = lineMap.get(l.getHookLineNumber());
                            }
                            TreeNode i = new TreeNode();
                            i.setValue(l);
                            if (parent != null) {
                                parent.addNode(i);
                            } else {
                                lineList.add(i);
                            }
                        }
                        return lineList;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> w) throws Exception {
                        adapter.replace(w);
                        expandDefaultLineView();
                        progressMsgDialog.cancel();
                        showBottomOperationLayout();
                    }
                })
                .subscribe();
    }

    /**
     * @param lineRegion     点的大区
     * @param changerContainer 需要将变压器加入到这个容器，以便关联台区
     */
    private List<TreeNode> loadNodes(PowerLine lineRegion, final Map<String, TreeNode> changerContainer) {
        List<TreeNode> list = new ArrayList<>();
        List<PowerNetwork> networks = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByLineId(lineRegion.getId());
        List<PowerNetwork> networks1 = new ArrayList<>();
        Map<Long, TreeNode> map = new HashMap<>();
        Gson gson = new Gson();
        for (PowerNetwork pn : networks) {
            PowerPoint ap = PowerDataSource.getInstance(getContext()).getPointById(pn.getPointId());
            if (ap == null) {
                continue;
            }
            // Type-8 rows are deferred so that every possible super point from the first pass is
            // already in the map when boxes look up their parent.
            if (ap.getType() == 8) {
                // 计量箱
                networks1.add(pn);
            } else {
                Object entity = PowerDataSource.getInstance(getContext()).getPointEntity(ap);
                // A point with no loadable entity is logged as JSON and skipped, so it never
                // appears in the tree.
                if (entity == null) {
                    Logger.e("entity == null: network=%s    point=%s", gson.toJson(pn), gson.toJson(ap));
                } else {
                    PowerNode wp = new PowerNode(ap);
                    wp.setValue(entity);
                    PowerLine line = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(pn.getLineId());
                    if (line != null) {
                        wp.addHookLine(line);
                    }
                    TreeNode i = new TreeNode();
                    i.setValue(wp);
                    TreeNode parent = null;
                    parent = map.get(pn.getSuperPointId());
                    // parent is found through map, and map only holds nodes already added to list,
                    // so indexOf finds it. Top-level and orphan nodes are appended at the end.
                    if (parent != null && list.indexOf(parent) != -1) {
                        list.add(list.indexOf(parent) + 1, i);
                    } else {
                        list.add(i);
                    }
                    // Keyed by point id, which is what network rows store as superPointId.
                    map.put(ap.getId(), i);

                    //台区，提出变压器建立关联
                    if (entity instanceof PowerChanger) {
                        PowerChanger changer = (PowerChanger) entity;
                        if (changerContainer != null) {
                            changerContainer.put(changer.getNumber(), i);
                        }
                    }
                }
            }
        }

        BoxItemComparatorByIndex comparatorByIndex = new BoxItemComparatorByIndex();
        //计量箱
        for (PowerNetwork pn : networks1) {
            PowerPoint ap = PowerDataSource.getInstance(getContext()).getPointById(pn.getPointId());
            Object entity = PowerDataSource.getInstance(getContext()).getPointEntity(ap);
            // Type-8 points whose entity is not a PowerBox are dropped.
            if (!(entity instanceof PowerBox)) {
                continue;
            }
            PowerNode wp = new PowerNode(ap);
            wp.setValue(entity);
            PowerLine line = PowerDataSource.getInstance(getContext()).powerLineDao().selectById(pn.getLineId());
            if (line != null) {
                wp.addHookLine(line);
            }
            TreeNode i = new TreeNode();
            i.setValue(wp);
            TreeNode parent = null;
            parent = map.get(pn.getSuperPointId());
            // Box nodes are never put into map, so a box can nest only under a first-pass node.
            // Otherwise it goes to the top of this line's list.
            if (parent != null) {
                parent.addNode(i);
            } else {
                list.add(i);
            }

            List<PowerBoxItem> items = PowerDataSource.getInstance(getContext())
                    .powerBoxItemDao().selectByBoxId(((PowerBox) entity).getId());
            // A single item needs no sorting, and the comparator orders by row index, then column
            // index, ascending.
            if (items.size() > 0) {
                if (items.size() > 1) {
                    Collections.sort(items, comparatorByIndex);
                }
                for (PowerBoxItem item : items) {
                    TreeNode ii = new TreeNode();
                    ii.setValue(item);
                    i.addNode(ii);
                }
            }
        }

        return list;
    }

    /**
     * Builds one line's device nodes, then for a type-0 line adds the lines whose hook number
     * equals its number. A hooked line whose number matches a changer's number in this line nests
     * under that changer. Any other hooked line is inserted at position 0, so unmatched ones
     * appear in reverse database order above the devices.
     */
    private List<TreeNode> loadLineNode(PowerLine w) {
        final Map<String, TreeNode> changeMap = new HashMap<>();
        List<TreeNode> list = loadNodes(w, changeMap);
        if (w.getType() == 0) {
            //加载关联的大区
            List<PowerLine> regions = PowerDataSource.getInstance(getContext()).powerLineDao().selectByHookNumber(w.getNumber());
            for (PowerLine p : regions) {
                TreeNode parent = null;
                if (!TextUtils.isEmpty(p.getNumber())) {
                    parent = changeMap.get(p.getNumber());
                }
                TreeNode i = new TreeNode();
                i.setValue(p);
                if (parent != null) {
                    parent.addNode(i);
                } else {
                    list.add(0, i);
                }
            }
        }
        return list;
    }

    /**
     * Fills one expanded line in the background. The node is marked loaded even when the result is
     * empty, so an empty line is not queried again on expand or select. The "no data" message then
     * closes after 1000 ms.
     */
    private void loadLineNodeAsync(final TreeNode parent, final PowerLine line) {
        progressMsgDialog.show("正在加载..");
        Observable
                .just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<TreeNode>>() {
                    @Override
                    public List<TreeNode> apply(Context c) throws Exception {
                        return loadLineNode(line);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<TreeNode>>() {
                    @Override
                    public void accept(List<TreeNode> list) throws Exception {
                        parent.setLoadData(true);
                        if (list == null || list.isEmpty()) {
                            progressMsgDialog.fail("没有数据");
                            progressMsgDialog.cancel(1000);
                            return;
                        }
                        parent.replace(list, true);
                        progressMsgDialog.cancel();
                        showBottomOperationLayout();
                    }
                })
                .subscribe();
    }

    /**
     * Runs on the io thread. It writes the visible flag for a node's point or line and then for
     * every descendant. An unloaded line's children are built here but only staged in
     * pendingLineNodes, because tree nodes are attached on the main thread by applyPendingNodes.
     * Children come from the staged list when there is one, otherwise from the node's original
     * sons.
     */
    void changeSubNodeVisible(TreeNode w, boolean isVisible) {
        if (w.getValue() instanceof PowerNode) {
            PowerNode n = (PowerNode) w.getValue();
            PowerPoint point = n.getPoint();
            // Points with id 0 are skipped and not saved.
            if (point.getId() != 0) {
                point.setVisible(isVisible);
                PowerDataSource.getInstance(getContext()).save(point);
            }
        }
        if (w.getValue() instanceof PowerLine) {
            PowerLine line = (PowerLine) w.getValue();
            line.setVisible(isVisible);
            PowerDataSource.getInstance(getContext()).save(line);
            if (!w.isLoadData()) {
                //加载线路下的数据
                pendingLineNodes.put(w, loadLineNode(line));
            }
        }
        List<TreeNode> children = pendingLineNodes.containsKey(w) ? pendingLineNodes.get(w)
                : (w.getOriginSonCount() > 0 ? w.getOriginSons() : null);
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                changeSubNodeVisible(children.get(i), isVisible);
            }
        }
    }

    /**
     * Despite the name it runs asynchronously. The database writes happen on io, and the staged
     * line children are attached on the main thread before the list is redrawn and the visible
     * count updated.
     */
    private void changeNodeVisibleSync(final TreeNode w, final boolean isVisiable) {
        progressMsgDialog.show("请稍后..");
        Observable
                .just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        changeSubNodeVisible(w, isVisiable);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        applyPendingNodes();
                        adapter.notifyDataSetChanged();
                        progressMsgDialog.cancel();
                        showBottomOperationLayout();
                    }
                })
                .subscribe();
    }

    /**
     * Cascades a selection to all descendants on io. The staged nodes are selected on the main
     * thread, then freshCheckMode updates the count shown in the edit bar.
     */
    private void selectNodeAsync(final TreeNode w) {
        progressMsgDialog.show("请稍后..");
        Observable
                .just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        selectNode(w);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        applyPendingNodes();
                        adapter.notifyDataSetChanged();
                        progressMsgDialog.cancel();
                        //刷新按钮状态
                        freshCheckMode();
                    }
                })
                .subscribe();
    }

    /**
     * Recursively stages a node and its descendants for selection, loading unexpanded lines on the
     * way. Box items are neither staged nor descended into. A leaf with no staged or original sons
     * ends the recursion.
     */
    void selectNode(final TreeNode w) {
        if (w.getValue() instanceof PowerBoxItem) {
            return;
        }
        pendingSelectNodes.add(w);
        if (w.getValue() instanceof PowerLine) {
            PowerLine line = (PowerLine) w.getValue();
            if (!w.isLoadData()) {
                //加载线路下的数据
                pendingLineNodes.put(w, loadLineNode(line));
            }
        }
        List<TreeNode> children = pendingLineNodes.containsKey(w) ? pendingLineNodes.get(w)
                : (w.getOriginSonCount() > 0 ? w.getOriginSons() : null);
        if (children != null) {
            for (int i = 0; i < children.size(); i++) {
                selectNode(children.get(i));
            }
        }
    }

    /**
     * Must run on the main thread. The synchronized blocks are needed to iterate the synchronized
     * wrappers while the io thread may still add to them. Staged lines are attached before
     * selection, so the nodes to select are part of the tree when adapter.select runs.
     */
    private void applyPendingNodes() {
        synchronized (pendingLineNodes) {
            for (Map.Entry<TreeNode, List<TreeNode>> e : pendingLineNodes.entrySet()) {
                e.getKey().setLoadData(true);
                e.getKey().replace(e.getValue());
            }
            pendingLineNodes.clear();
        }
        synchronized (pendingSelectNodes) {
            for (TreeNode n : pendingSelectNodes) {
                // Nodes can be staged twice, for example when a line and its child are both
                // selected, so an already selected node is skipped.
                if (!adapter.isSelected(n)) {
                    adapter.select(n);
                }
            }
            pendingSelectNodes.clear();
        }
    }

    /**
     * Reuses one bottom sheet and rebinds its items to this node on each call. The first item
     * downloads the full region or line with isFull true, and the second downloads only the
     * updated part with isFull false. A line of type 1 is worded as a region.
     */
    public void showClickLineBottomSheet(final TreeNode w) {
        if (!(w.getValue() instanceof PowerLine)) {
            return;
        }
        final PowerLine n = (PowerLine) w.getValue();

        if (bottomSheet == null) {
            bottomSheet = new BottomSheet(PowerDatasActivity.this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(n.getName());
        bottomSheet.setItem1(String.format(Locale.ROOT, "下载%s数据", n.getType() == 1 ? "整个台区" : "整条线路"), Color.BLUE, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                downloadData(w, n, true);
            }
        });
        bottomSheet.setItem2("仅下载更新部分", Color.BLUE, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                downloadData(w, n, false);
            }
        });
        bottomSheet.setCancel("取消", new OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * A new sheet is made unless one is already showing. Otherwise a reused sheet would keep the
     * download item from showClickLineBottomSheet. The node is remembered before the editor opens,
     * so onStart can refresh or remove it.
     */
    public void showClickLineSettingBottomSheet(final TreeNode w) {
        if (!(w.getValue() instanceof PowerLine)) {
            return;
        }
        final PowerLine n = (PowerLine) w.getValue();
        if (bottomSheet == null || !bottomSheet.isShowing()) {
            bottomSheet = new BottomSheet(PowerDatasActivity.this);
            bottomSheet.setPopupGravity(Gravity.BOTTOM);
            bottomSheet.setOutSideDismiss(true);
        }
        bottomSheet.setTitle(n.getName());
        bottomSheet.setItem2("编辑", Color.BLUE, new OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bottomSheet != null && bottomSheet.isShowing()) {
                    bottomSheet.dismiss();
                }

                lastClickTreeNode = w;
                editLine(n);
            }
        });
        bottomSheet.setCancel("取消", new OnClickListener() {
            @Override
            public void onClick(View view) {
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
     * Callbacks come from NetDataSource. When the download finishes, the line's nodes are rebuilt
     * from the local database and replace the node's children. An empty result shows "no data" for
     * 1500 ms, and a failure shows the error for 3000 ms.
     */
    void downloadData(final TreeNode root, final PowerLine line, boolean isFull) {
        NetDataSource.getInstance(getContext()).loadEntitys(line.getId(), isFull, new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                progressMsgDialog.show("正在下载..");
            }

            @Override
            public void onError(String error) {
                progressMsgDialog.fail(error);
                progressMsgDialog.cancel(3000);
            }

            @Override
            public void onFinish() {
                List<TreeNode> list = loadLineNode(line);
                if (list == null || list.isEmpty()) {
                    progressMsgDialog.fail("没有数据");
                    progressMsgDialog.cancel(1500);
                    return;
                }
                root.replace(list, true);
                progressMsgDialog.cancel();
            }
        });
    }

    /**
     * Opens the line editor with the line's id and type and allows the type to be changed.
     */
    void editLine(PowerLine line) {
        Intent intent = new Intent(getContext(), PowerAddLineActivity.class);
        intent.putExtra("id", line.getId());
        intent.putExtra("type", line.getType());
        intent.putExtra("type_editable", true);
        startActivity(intent);
    }


    /**
     * Collects the point ids of the selected device nodes on io. Back on the main thread the
     * selection is cleared and freshCheckMode leaves edit mode before the ids go to
     * onClickExportData. When no device is selected, a failure shows for 2000 ms and nothing is
     * exported.
     */
    private void exportDatas() {
        progressMsgDialog.show("请稍后..");
        Observable
                .just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, ArrayList<Long>>() {
                    @Override
                    public ArrayList<Long> apply(Context c) throws Exception {
                        List<TreeNode> datas = adapter.getSelectedData();
                        ArrayList<Long> list = new ArrayList<>();
                        for (TreeNode w : datas) {
                            if (w.getValue() instanceof PowerNode) {
                                list.add(((PowerNode) w.getValue()).getPointId());
                            }
                        }
                        return list;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<ArrayList<Long>>() {
                    @Override
                    public void accept(ArrayList<Long> list) throws Exception {
                        adapter.clearAllSelect();
                        adapter.notifyDataSetChanged();
                        freshCheckMode();

                        if (list.isEmpty()) {
                            progressMsgDialog.fail("线路/台区下未包含杆塔、计量箱等数据");
                            progressMsgDialog.cancel(2000);
                        } else {
                            progressMsgDialog.cancel();
                            HighvoltageSettings.getInstance().onClickExportData(list);
                        }
                    }
                })
                .subscribe();
    }

    /**
     * With at least one selected node it shows the edit bar with the count. At zero it leaves
     * multi-select like actionEditDone, but without clearing the selection, which is already
     * empty.
     */
    void freshCheckMode() {
        if (adapter.getSelectedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText("" + adapter.getSelectedSize());
        } else {
            llEditTopMenus.setVisibility(View.GONE);
            refreshBottomBar();
            adapter.setMode(0);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Deletes every selected item on io. Lines go through deleteLineWithAll, and device nodes are
     * deleted by their entity class, covering ten device types. Afterwards the selection is
     * cleared, edit mode ends through freshCheckMode, "已删除" shows for 1500 ms, and the whole tree
     * is rebuilt.
     */
    private void deleteSelectData() {
        progressMsgDialog.show("正在删除..");
        Observable
                .just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        List<TreeNode> datas = adapter.getSelectedData();
                        for (TreeNode w : datas) {
                            if (w.getValue() instanceof PowerLine) {
                                PowerLine p = (PowerLine) w.getValue();
                                PowerDataSource.getInstance(context).deleteLineWithAll(p);
                            }
                            if (w.getValue() instanceof PowerNode) {
                                Object e = ((PowerNode) w.getValue()).getValue();
                                if (e instanceof PowerChanger) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerChanger) e);
                                }
                                if (e instanceof PowerPole) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerPole) e);
                                }
                                if (e instanceof PowerDistributor) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerDistributor) e);
                                }
                                if (e instanceof PowerRingDistributor) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerRingDistributor) e);
                                }
                                if (e instanceof PowerSwitcher) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerSwitcher) e);
                                }
                                if (e instanceof PowerBreakPoint) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerBreakPoint) e);
                                }
                                if (e instanceof PowerBracket) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerBracket) e);
                                }
                                if (e instanceof PowerBox) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerBox) e);
                                }
                                if (e instanceof PowerHighCustomerPoint) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerHighCustomerPoint) e);
                                }
                                if (e instanceof PowerHighCustomerStation) {
                                    PowerDataSource.getInstance(getContext()).delete((PowerHighCustomerStation) e);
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
                })
                .subscribe();
    }

    /**
     * Returns true when packageName is among the packages getInstalledPackages reports, with no
     * flags set. A null package list gives false.
     */
    public static boolean isAvilible(Context context, String packageName) {
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo> packageInfos = packageManager.getInstalledPackages(0);
        //用于存储所有已安装程序的包名
        List<String> packageNames = new ArrayList<String>();
        //逐一取出包名
        if (packageInfos != null) {
            for (int i = 0; i < packageInfos.size(); i++) {
                String packName = packageInfos.get(i).packageName;
                packageNames.add(packName);
            }
        }
        //判断packageNames中是否有目标程序的包名，有TRUE，没有FALSE
        return packageNames.contains(packageName);
    }

    /**
     * Export goes straight to exportDatas, without the location check that checkAndExportDatasPro
     * adds.
     */
    private void checkAndExportDatas() {
        exportDatas();
    }

    /**
     * Exports only when a last location exists and lies inside the bounding box of
     * CheckUserLocationUtil. With no location it returns silently, and outside the box it shows an
     * out-of-range dialog.
     */
    private void checkAndExportDatasPro() {
        Location location = HighvoltageSettings.getInstance().getLocation();
        if (location == null) {
            return;
        }
        if (!CheckUserLocationUtil.getInstance().checkInBoundBox(
                location.getLatitude(),
                location.getLongitude())) {
            // 判断用户是否在使用范围内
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
     * Returns the picked point and its first hook line to the caller as RESULT_OK and finishes. A
     * null or empty hook-line list throws inside the try, leaving line null, so 0L is returned as
     * the line id. Without a picked node the activity stays open and asks the user to choose one.
     */
    private void onClickPick() {
        PowerNode node = adapter.getPickedNode();
        if (node != null) {
            PowerLine line = null;
            try {
                line = node.getHookLines().get(0);
            } catch (Exception e) {
                e.printStackTrace();
            }
            Intent intent = new Intent();
            intent.putExtra(PowerDatasActivity.KEY_RESULT_HOOK_LINE_ID, line == null ? 0L : line.getId());
            intent.putExtra(PowerDatasActivity.KEY_RESULT_HOOK_POINT_ID, node.getPointId());
            setResult(RESULT_OK, intent);
            finish();
        } else {
            Log.e("dev", "onClickPick()---> getPickedNode()==null");
            ToastUtils.showToast("请选择挂接点");
        }
    }

    private void onClickUpload() {
        // A second call inside the window given to Utils.isDoubleClick returns before another
        // worker is started.
        if (Utils.isDoubleClick(1000)) {
            return;
        }
        runUpload();
    }

    /**
     * Each run gets its own Worker looper and a ThreadHandler bound to it. MainHandler is built
     * with no looper argument, so it binds to the calling thread's looper, the main thread for
     * these clicks. start posts the first step.
     */
    private void runUpload() {
        progressMsgDialog.show("正在上传..");
        Worker worker = new Worker("one-key-upload");
        handler = new ThreadHandler(worker.getLooper());
        handler.setMainHandler(new MainHandler());
        handler.start();
    }


    /**
     * Uploads records one at a time on the worker looper. Each MSG_NEXT picks one record and
     * starts its commit, and the next MSG_NEXT is posted only from the commit's onFinish, so at
     * most one commit is in flight. An error or the end of the data quits the looper, which ends
     * the run.
     */
    public class ThreadHandler extends Handler {
        public static final int MSG_NEXT = 1;
        private MainHandler mainHandler;
        private boolean started = false;
        private boolean canceled = false;

        public ThreadHandler(Looper looper) {
            super(looper);
        }

        public void setMainHandler(MainHandler handler) {
            mainHandler = handler;
        }

        /**
         * Repeated calls do nothing, so only one chain of MSG_NEXT messages exists per handler.
         */
        public void start() {
            if (started) {
                return;
            }
            started = true;
            next();
        }

        /**
         * Takes effect at the next MSG_NEXT. The commit already in progress is not interrupted,
         * and no finish message is sent.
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
                case MSG_NEXT: {
                    if (canceled) {
                        // result on canceled
                        getLooper().quit();
                        return;
                    }
                    Object e;
                    PowerPoint p;
                    // The point source depends on the run type. Force mode takes ids from the
                    // selected list, cloud mode uses pickOneWaitUploadByCloud, and otherwise the
                    // DAO's pickOneWaitUpload is used.
                    if (flagForceUpload) {
                        if (mForceUploadPointIdList.isEmpty()) {
                            if (mainHandler != null) {
                                mainHandler.sendEmptyMessage(PowerDatasActivity.MainHandler.MSG_SHOW_FINISH);
                            }
                            getLooper().quit();
                            return;
                        }
                        // The head id is removed before the lookup, so an id whose point is gone
                        // is skipped instead of retried.
                        long pointId = mForceUploadPointIdList.get(0);
                        mForceUploadPointIdList.remove(0);
                        p = PowerDataSource.getInstance(getContext()).powerPointDao().selectById(pointId);
                    } else if (HighvoltageSettings.getInstance().isPowerCloudMode()) {
                        p = PowerDataSource.getInstance(getContext()).powerPointDao().pickOneWaitUploadByCloud();
                    } else {
                        p = PowerDataSource.getInstance(getContext()).powerPointDao().pickOneWaitUpload();
                    }
                    Log.d(TAG, "pickOneWaitUpload handleMessage " + JsonPrinter.printf(p));
                    // In force mode a missing point just moves to the next id. Otherwise
                    // PowerDataSource.pickOneWaitUpload is asked for a waiting entity directly. p
                    // stays null, and each upload overload then reloads the point through the
                    // entity's point id.
                    if (p == null) {
                        if (PowerDatasActivity.this.flagForceUpload) {
                            next();
                            return;
                        }
                        e = PowerDataSource.getInstance(getContext()).pickOneWaitUpload();
                        if (e == null) {
                            if (mainHandler != null) {
                                mainHandler.sendEmptyMessage(PowerDatasActivity.MainHandler.MSG_SHOW_FINISH);
                            }
                            getLooper().quit();
                            return;
                        } else {
                            Log.d(TAG, "pickOneWaitUpload handleMessage need update " + JsonPrinter.printf(e));
                        }
                    } else {
                        e = PowerDataSource.getInstance(getContext()).getPointEntity(p);
                    }

                    // A point without an entity is deleted locally before moving on. Without the
                    // delete, the same point would be picked again on every step.
                    if (p != null && e == null) {
                        //other error
                        Log.w(TAG, "runUpload not fount point the entity, so ignore. point = " + JsonPrinter.printf(p) + " entity = " + e);
                        PowerDataSource.getInstance(getContext()).powerPointDao().deleteById(p.getId());
                        next();
                        return;
                    }
                    if (e instanceof PowerBox) {
                        upload(p, (PowerBox) e);
                    } else if (e instanceof PowerChanger) {
                        upload(p, (PowerChanger) e);
                    } else if (e instanceof PowerPole) {
                        upload(p, (PowerPole) e);
                    } else if (e instanceof PowerDistributor) {
                        upload(p, (PowerDistributor) e);
                    } else if (e instanceof PowerBreakPoint) {
                        upload(p, (PowerBreakPoint) e);
                    } else if (e instanceof PowerBracket) {
                        upload(p, (PowerBracket) e);
                    } else if (e instanceof PowerRingDistributor) {
                        upload(p, (PowerRingDistributor) e);
                    } else if (e instanceof PowerSwitcher) {
                        upload(p, (PowerSwitcher) e);
                    } else if (e instanceof PowerHighCustomerPoint) {
                        upload(p, (PowerHighCustomerPoint) e);
                    } else if (e instanceof PowerHighCustomerStation) {
                        upload(p, (PowerHighCustomerStation) e);
                    } else {
                        //result on none found
                        Message error = Message.obtain();
                        error.what = MainHandler.MSG_SHOW_FAILED_MSG;
                        error.obj = "挂件数据未找到!!";
                        if (mainHandler != null) {
                            mainHandler.sendMessage(error);
                        }
                        getLooper().quit();
                    }
                    break;
                }
                default:
                    break;
            }

        }

        /**
         * Commits a box together with its items and the first network row for its point. Progress
         * is forwarded as MSG_SHOW_MSG. An error is forwarded and quits the looper, and onFinish
         * posts the next step.
         */
        private void upload(PowerPoint p, PowerBox e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            List<PowerBoxItem> boxItems = PowerDataSource.getInstance(getContext()).powerBoxItemDao().selectByBoxId(e.getId());
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitBox(p, e, boxItems, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * A pole is committed together with its physical pole, that pole's point, all its pictures
         * and its network row. When the physical pole or its point cannot be found, the pole is
         * deleted locally and the run moves on instead of failing.
         */
        private void upload(PowerPoint p, PowerPole e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerDataSource repo = PowerDataSource.getInstance(getContext());
            PowerPhyPole phyPole = repo.powerPhyPoleDao().selectById(e.getPhyPoleId());
            PowerPoint phyPoint = null;
            if (phyPole != null) {
                phyPoint = repo.getPointById(phyPole.getPointId());
            }
            if (phyPoint == null) {
                Log.w(TAG, "upload()--->   Pole=" + JsonPrinter.printf(e)
                        + "  Point=" + JsonPrinter.printf(p)
                        + "  PhyPole=" + JsonPrinter.printf(phyPole)
                        + "  PhyPoint=" + JsonPrinter.printf(phyPoint));
                repo.delete(e);
                Log.d(TAG, "upload()---> delete this pole");
                next();
                return;
            }

            repo.commitPole(p, e, phyPoint, phyPole, repo.powerPictureDao().selectByPoleId(e.getId()), repo.powerNetworkDao().selectByPointIdLimit(e.getPointId()),
                    new PowerDataSource.OnSaveCallback() {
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
                        public void onError(String error) {
                            Message msg = Message.obtain();
                            msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                            msg.obj = error;
                            if (mainHandler != null) {
                                mainHandler.sendMessage(msg);
                            }
                            getLooper().quit();
                        }

                        @Override
                        public void onFinish() {
                            // next
                            next();
                        }
                    });
        }

        /**
         * Commits a changer with its point and its first network row, reporting progress, errors
         * and completion like the box overload.
         */
        private void upload(PowerPoint p, PowerChanger e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitChanger(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a distributor with its point and first network row. Only onFinish continues the
         * run, and an error ends it.
         */
        private void upload(PowerPoint p, PowerDistributor e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitDistributor(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a break point with its point and first network row, following the same progress,
         * error and next contract.
         */
        private void upload(PowerPoint p, PowerBreakPoint e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitBreakPoint(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a bracket with its point and first network row. An error quits the worker
         * looper, so later records wait for the next run.
         */
        private void upload(PowerPoint p, PowerBracket e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitBracket(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a ring distributor with its point and first network row, continuing only after
         * onFinish.
         */
        private void upload(PowerPoint p, PowerRingDistributor e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitRingDistributor(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a switcher with its point and first network row, reporting through mainHandler
         * when one is set.
         */
        private void upload(PowerPoint p, PowerSwitcher e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitSwitcher(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a high-customer point with its point and first network row, following the same
         * callback contract.
         */
        private void upload(PowerPoint p, PowerHighCustomerPoint e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitHighCustomerPoint(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }

        /**
         * Commits a high-customer station with its point and first network row. As with every
         * overload, a null p is reloaded from the entity's point id first.
         */
        private void upload(PowerPoint p, PowerHighCustomerStation e) {
            if (p == null) {
                p = PowerDataSource.getInstance(getContext()).getPointById(e.getPointId());
            }
            PowerNetwork n = PowerDataSource.getInstance(getContext()).powerNetworkDao().selectByPointIdLimit(e.getPointId());
            PowerDataSource.getInstance(getContext()).commitHighCustomerStation(p, e, n, new PowerDataSource.OnSaveCallback() {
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
                public void onError(String error) {
                    Message msg = Message.obtain();
                    msg.what = MainHandler.MSG_SHOW_FAILED_MSG;
                    msg.obj = error;
                    if (mainHandler != null) {
                        mainHandler.sendMessage(msg);
                    }
                    getLooper().quit();
                }

                @Override
                public void onFinish() {
                    // next
                    next();
                }
            });
        }
    }


    /**
     * Runs on the thread that created it. Its switch acts on MSG_SHOW_FINISH and
     * MSG_SHOW_FAILED_MSG. Both end force mode and leave multi-select. Finish closes the dialog
     * after 1500 ms, then refreshes the bottom bar and rebuilds the tree. Failure shows the error
     * text from msg.obj for 3000 ms and leaves the tree as it is.
     */
    public class MainHandler extends Handler {
        public final static int MSG_SHOW_MSG = 1;
        public final static int MSG_SHOW_FINISH = 2;
        public final static int MSG_SHOW_SUCCESS_MSG = 3;
        public final static int MSG_SHOW_FAILED_MSG = 11;

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_SHOW_FINISH: {
                    if (flagForceUpload) {
                        flagForceUpload = false;
                        actionEditDone();
                    }
                    progressMsgDialog.cancel(1500);
                    ToastUtils.showToast("上传结束!");
                    refreshBottomBar();
                    initData();
                    break;
                }
                case MSG_SHOW_FAILED_MSG: {
                    if (flagForceUpload) {
                        flagForceUpload = false;
                        actionEditDone();
                    }
                    String msg1 = (String) msg.obj;
                    progressMsgDialog.fail(msg1);
                    progressMsgDialog.cancel(3000);
                    break;
                }
            }
        }
    }

    /**
     * Orders box items by row index, then column index, with mode as a sign multiplier. In
     * ascending mode, null items sort first. For example, row 2 column 1 against row 2 column 3
     * gives (1 - 3) * 1 = -2, so the first comes first.
     */
    public static class BoxItemComparatorByIndex implements Comparator<PowerBoxItem> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private int mode = MODE_ASC;

        /**
         * Any negative argument selects descending order, and zero or any positive value selects
         * ascending.
         */
        public BoxItemComparatorByIndex(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;//默认升序排序
            }
        }

        public BoxItemComparatorByIndex() {
            this(MODE_ASC);
        }

        @Override
        public int compare(PowerBoxItem lh, PowerBoxItem rh) {
            if (lh == null && rh == null) {
                return 0;
            }
            if (lh == null) {
                return -1 * mode;
            }
            if (rh == null) {
                return 1 * mode;
            }
            if (lh.getRowIndex() != rh.getRowIndex()) {
                return (lh.getRowIndex() - rh.getRowIndex()) * mode;
            } else {
                return (lh.getColIndex() - rh.getColIndex()) * mode;
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns false, after offering a VIP dialog, only when cloud mode is on and the user is
     * neither a self nor a super VIP. With cloud mode off it returns true for every user.
     */
    private boolean checkUserPowerCloudOpt() {
        // 个人高压套餐，如果是开启状态，需要判断用户权限，如果权限过期或未开通套餐提示到购买页面购买
        if (HighvoltageSettings.getInstance().isPowerCloudMode()
                && !HighvoltageSettings.getInstance().isSelfVip()
                && !HighvoltageSettings.getInstance().isSuperVip()) {
            HighvoltageSettings.getInstance().showOperationDialog(getSupportFragmentManager(), "操作提示", "需要VIP才能使用，是否去开通？", new OnClickListener() {
                @Override
                public void onClick(View v) {
                    HighvoltageSettings.getInstance().startPageBySuperVip(getContext());
                }
            });
            return false;
        }
        return true;
    }
}
