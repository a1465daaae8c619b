/*
 * Shows one folder of a server-side folder tree at a time, listing its child folders together with
 * the points, lines and areas the server stores in it, and lets the user create, rename, delete,
 * move, download and upload entries. On each start, initData loads the folder tree through
 * ServerFolderManager if needed and then calls refreshData. refreshData lists the child folders,
 * rebuilds the breadcrumb bar from parent links, and sends three requests whose results are added
 * to the list only if the same folder is still shown. currentServerFolder is the state shared by
 * every path, and each navigation goes through setCurrentServerFolder, which reloads everything.
 * Selection in the list adapter switches the screen into edit mode, where batch actions run as
 * RxJava streams on the io scheduler and report back on the main thread.
 */
package com.zaldalio.gpstoolbox.newest;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.map.MyOverlayItem;
import com.zaldalio.gpstoolbox.newest.adapters.CloudDataRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.MutilProgressDialog;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.event.LoginExprieEvent;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolder;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.NetHelper;
import com.zaldalio.gpstoolbox.newest.net.req.ChangeFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.DelAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.DelFolderReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.DelLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.DelPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetAreaPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetLinePointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaPointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineBaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LinePointRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.DownloadWorkerManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.Site;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Screen for browsing cloud folders. Its state is the folder being shown plus a flag that forces
 * the folder tree to be fetched on the first start of this instance; the views below are only
 * usable after onCreate has bound them.
 */
@Deprecated
public class CloudDatasActivity extends BaseActivity {
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_reverse_select)
    TextView tvEditReverseSelect;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_download)
    TextView tvEditDownload;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_done)
    TextView tvEditDone;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.ll_bottom_menus)
    LinearLayout llBottomMenus;
    @BindView(R.id.ll_bottom_edit_menus)
    LinearLayout llBottomEditMenus;
    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    /**
     * Main list: holds child folders plus server points, lines and areas. Its selection set is
     * what decides edit mode and what the batch actions act on.
     */
    CloudDataRecyAdapter adapter;
    /**
     * Breadcrumb bar listing the path from the root down to the current folder.
     */
    FolderIndexAdapter folderIndexAdapter;

    /**
     * Folder being shown; null until the first refreshData, which falls back to the root. Load
     * callbacks compare against it by reference to drop responses for a folder the user has
     * already left.
     */
    private ServerFolder currentServerFolder;
    /**
     * Forces loadAllFolder on the first onStart even if the manager already holds a tree. It is
     * cleared only in onInited, so a failed load is retried on the next onStart.
     */
    private boolean isFirstInitedThisActivity = true;

    /**
     * Spinner shared by loadPoint, loadLine, loadArea, createFolder and deleteSelected; each of
     * them shows it and cancels it on its own completion or error.
     */
    MutilProgressDialog progressDialog;
    /**
     * Text progress dialog used by the download paths; it shows counts and closes itself through
     * cancel(3000).
     */
    ProgressMsgDialog progressMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_datas);
        // Must follow setContentView, otherwise every bound view is null and initView fails.
        ButterKnife.bind(this);
        // Reset on every new instance so a recreated activity always reloads the tree once.
        isFirstInitedThisActivity = true;
        initView();
        // Records in the default shared preferences that the cloud screen was opened; apply writes
        // in the background and does not block onCreate.
        SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(getBaseContext());
        SharedPreferences.Editor editor = sp.edit();
        editor.putBoolean("is_cloud_clicked", true).apply();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Runs on every start, so coming back from the upload or move screens reloads the current
        // folder's contents.
        initData();
    }


    /**
     * Back undoes one level at a time: first any selection is cleared, then the user goes up to
     * the parent folder, and only at the root (or before loading) does the activity close.
     * Example: inside root/A/B with two items selected, back clears the selection, the next back
     * shows A, the next shows root, the next finishes.
     */
    @Override
    public void onBackPressed() {
        if (adapter != null && adapter.getSelectedEntiry().size() > 0) {
            adapter.clearSelect();
        } else {
            if (getCurrentServerFolder() != null && !getCurrentServerFolder().isRoot()) {
                setCurrentServerFolder(getCurrentServerFolder().getParent());
            } else {
                super.onBackPressed();
            }
        }
    }

    /**
     * Creates both dialogs and configures both lists; it must run before initData, since initData
     * and the loaders call progressDialog.show without a null check.
     */
    private void initView() {
        progressDialog = new MutilProgressDialog(this);
        progressMsgDialog = new ProgressMsgDialog(this);
        layoutStatusBarTitle.setText("云存储");
        recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        // The content list scrolls vertically and gets a light grey divider between rows.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getBaseActivity(), RecyclerView.VERTICAL, false);
        recyCloudDatas.setLayoutManager(linearLayoutManager);
        recyCloudDatas.setHasFixedSize(true);
        ColorItemDecoration colorItemDecoration = new ColorItemDecoration();
        colorItemDecoration.setColor(Color.parseColor("#e1e1e1"));
        recyCloudDatas.addItemDecoration(colorItemDecoration);
        adapter = new CloudDataRecyAdapter();
        recyCloudDatas.setAdapter(adapter);
        // Tapping a folder opens it; taps on points, lines or areas do nothing here. A long press
        // on a folder opens the rename menu, and every selection change re-evaluates which menu
        // bars are shown.
        adapter.setOnItemClickListener(new CloudDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity data) {
                if (data.getType() == CloudDataEntity.TYPE_FOLDER) {
                    //点击文件夹，跳转进文件夹
                    setCurrentServerFolder(data.getServerFolder());
                }
            }

            @Override
            public void onSelectOrNot(boolean isSelected, CloudDataEntity data) {
            }

            @Override
            public void onSelectChanged() {
                Log.d("wgg", "onSelectChanged");
                refreshEditModeView();
            }

            @Override
            public void onLongClickItem(CloudDataEntity data) {
                if (data.getType() == CloudDataEntity.TYPE_FOLDER) {
                    //弹出功能提示
                    showFolderLongClickDialog(data.getServerFolder());
                }
            }
        });

        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        // The breadcrumb bar scrolls horizontally.
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(getBaseActivity(), RecyclerView.HORIZONTAL, false);
        recylistFolderIndex.setLayoutManager(linearLayoutManager2);
        recylistFolderIndex.setHasFixedSize(true);
        folderIndexAdapter = new FolderIndexAdapter(getBaseActivity());
        recylistFolderIndex.setAdapter(folderIndexAdapter);
    }

    /**
     * Swaps the top and bottom bars between normal and edit mode according to the adapter. The
     * bottom toolbar stays visible in both modes; only its inner menus and the top bar content
     * change. A NullPointerException from any of these calls is caught and ignored, leaving the
     * bars as they were.
     */
    void refreshEditModeView() {
        try {
            if (adapter.isEditMode()) {
                rlBottomToolbar.setVisibility(View.VISIBLE);
                llBottomMenus.setVisibility(View.GONE);
                llBottomEditMenus.setVisibility(View.VISIBLE);
                llTopIndexBar.setVisibility(View.GONE);
                llEditTopMenus.setVisibility(View.VISIBLE);
            } else {
                rlBottomToolbar.setVisibility(View.VISIBLE);
                llBottomMenus.setVisibility(View.VISIBLE);
                llBottomEditMenus.setVisibility(View.GONE);
                llTopIndexBar.setVisibility(View.VISIBLE);
                llEditTopMenus.setVisibility(View.GONE);
            }
        } catch (NullPointerException e) {
        }
    }

    /**
     * Fetches the whole folder tree when this is the first start of the instance or when the
     * manager reports it has no tree; otherwise it reuses the manager's tree and only reloads the
     * listing.
     */
    private void initData() {
        if (isFirstInitedThisActivity || !ServerFolderManager.getInstance(getBaseContext()).isInited()) {
            progressDialog.show();
            // The callbacks arrive later; refreshData runs only after a successful load, because
            // it needs the root from the manager. On failure the list stays as it was and a toast
            // is shown.
            ServerFolderManager.getInstance(getBaseContext()).loadAllFolder(new ServerFolderManager.OnInitListener() {
                @Override
                public void onInited() {
                    isFirstInitedThisActivity = false;
                    if (progressDialog != null)
                        progressDialog.cancel();
                    refreshData();
                }

                @Override
                public void onInitFailed() {
                    if (progressDialog != null)
                        progressDialog.cancel();
                    Toast.makeText(getBaseActivity(), "获取内容失败", Toast.LENGTH_LONG).show();
                }
            });
        } else {
            refreshData();
        }
    }

    /**
     * Rebuilds the whole screen for currentServerFolder: clears the list, adds the child folders
     * from the local tree, rebuilds the breadcrumb, then starts the three server requests for
     * points, lines and areas. Called after navigation, creation, deletion and each start.
     */
    public void refreshData() {
        // First call after the tree loads: start at the root.
        if (currentServerFolder == null) {
            currentServerFolder = ServerFolderManager.getInstance(getApplicationContext()).getRoot();
        }
        if (adapter != null) {
            adapter.clear();
        }

        // Folders come from the locally held tree, not from a request, so they appear at once; the
        // other entry types arrive asynchronously afterwards.
        List<ServerFolder> serverFolders = currentServerFolder.getChilds();
        List<CloudDataEntity> cloudDataEntityArrayList = new ArrayList<>();
        for (ServerFolder serverFolder : serverFolders) {
            cloudDataEntityArrayList.add(new CloudDataEntity(serverFolder));
        }
        if (adapter != null) {
            adapter.add(cloudDataEntityArrayList);
        }
        //刷新顶部索引
        if (folderIndexAdapter != null) {
            // Walks parent links upward and inserts each folder at index 0, so the list ends up
            // root first. Example: current folder B with parent A whose parent is the root gives
            // [B], then [A, B], then [root, A, B]; the loop stops when getParent returns null.
            List<ServerFolder> serverFolderList = new ArrayList<>();
            ServerFolder serverFolder = currentServerFolder;
            do {
                serverFolderList.add(0, serverFolder);
                serverFolder = serverFolder.getParent();
            }
            while (serverFolder != null);
            folderIndexAdapter.replace(serverFolderList);
        }
        // Three independent requests; each one shows the shared spinner and cancels it when it
        // ends, and they may complete in any order.
        loadPoint(currentServerFolder);
        loadLine(currentServerFolder);
        loadArea(currentServerFolder);
        // Called last so the bars match the adapter's state after it was cleared.
        refreshEditModeView();
    }

    /**
     * Requests every point of the given folder in one page by asking for page 1 with
     * Integer.MAX_VALUE items. A 401 code logs the user out, marks the login as expired and posts
     * LoginExprieEvent; any other code other than 200 is dropped without a message. On success the
     * points become list entries only if the folder is still current.
     */
    void loadPoint(final ServerFolder serverFolder) {
        progressDialog.show();
        GetPointReqBody bean = new GetPointReqBody();
        bean.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
        bean.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
        bean.setFolder_id(serverFolder.getUuid());
        bean.setPage(1);
        bean.setNum(Integer.MAX_VALUE);
        okhttp3.RequestBody body = bean.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().getPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<PointRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<PointRespBody>> pointRespBodyBaseRespBody) throws Exception {
                        if (pointRespBodyBaseRespBody.getCode() != 200) {
                            if (pointRespBodyBaseRespBody.getCode() == 401) {
                                //登录token失效
                                UserManager.getInstance(getApplicationContext()).logout();
                                UserManager.getInstance(getApplicationContext()).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            return;
                        }

                        List<PointRespBody> pointRespBodyList = pointRespBodyBaseRespBody.getData();
                        List<CloudDataEntity> cloudDataEntityArrayList = new ArrayList<>();
                        for (PointRespBody pointRespBody : pointRespBodyList) {
                            cloudDataEntityArrayList.add(new CloudDataEntity(pointRespBody));
                        }
                        Log.d("wgg", "PointRespBody size=" + pointRespBodyList.size() + "   CloudDataEntity-size=" + cloudDataEntityArrayList.size());
                        // Reference comparison: if the user opened another folder while this
                        // request was running, setCurrentServerFolder has replaced the field, so
                        // these stale points are discarded instead of being mixed into the new
                        // listing.
                        if (serverFolder == currentServerFolder && adapter != null) {//防止文件夹切换了
                            adapter.add(cloudDataEntityArrayList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    // Network or parsing failures are only logged; the list simply lacks points
                    // for this folder.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                }, new Action() {
                    // Completion runs after a successful response of any code, so the spinner is
                    // cancelled for 401 and other refused codes too.
                    @Override
                    public void run() throws Exception {
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                });
    }

    /**
     * Same flow as loadPoint, for lines: one page holding all lines of the folder, 401 handling,
     * and the reference check against currentServerFolder before adding entries.
     */
    void loadLine(final ServerFolder serverFolder) {
        progressDialog.show();
        GetLineReqBody bean = new GetLineReqBody();
        bean.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
        bean.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
        bean.setFolder_id(serverFolder.getUuid());
        bean.setPage(1);
        bean.setNum(Integer.MAX_VALUE);
        okhttp3.RequestBody body = bean.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().getLine(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<LineRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<LineRespBody>> lineRespBodyBaseRespBody) throws Exception {
                        if (lineRespBodyBaseRespBody.getCode() != 200) {
                            if (lineRespBodyBaseRespBody.getCode() == 401) {
                                //登录token失效
                                UserManager.getInstance(getApplicationContext()).logout();
                                UserManager.getInstance(getApplicationContext()).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            return;
                        }
                        List<LineRespBody> lineRespBodyList = lineRespBodyBaseRespBody.getData();
                        List<CloudDataEntity> cloudDataEntityArrayList = new ArrayList<>();
                        for (LineRespBody lineRespBody : lineRespBodyList) {
                            cloudDataEntityArrayList.add(new CloudDataEntity(lineRespBody));
                        }
                        if (serverFolder == currentServerFolder && adapter != null) {//防止文件夹切换了
                            adapter.add(cloudDataEntityArrayList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                });
    }

    /**
     * Same flow as loadPoint, for areas; stale responses are dropped by the same reference check
     * against currentServerFolder.
     */
    void loadArea(final ServerFolder serverFolder) {
        progressDialog.show();
        GetAreaReqBody bean = new GetAreaReqBody();
        bean.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
        bean.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
        bean.setFolder_id(serverFolder.getUuid());
        bean.setPage(1);
        bean.setNum(Integer.MAX_VALUE);
        okhttp3.RequestBody body = bean.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().getArea(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<AreaRespBody>>>() {
                    @Override
                    public void accept(BaseRespBody<List<AreaRespBody>> areaRespBodyBaseRespBody) throws Exception {
                        if (areaRespBodyBaseRespBody.getCode() != 200) {
                            if (areaRespBodyBaseRespBody.getCode() == 401) {
                                //登录token失效
                                UserManager.getInstance(getApplicationContext()).logout();
                                UserManager.getInstance(getApplicationContext()).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            return;
                        }

                        List<AreaRespBody> areaRespBodyList = areaRespBodyBaseRespBody.getData();
                        List<CloudDataEntity> cloudDataEntityArrayList = new ArrayList<>();
                        for (AreaRespBody areaRespBody : areaRespBodyList) {
                            cloudDataEntityArrayList.add(new CloudDataEntity(areaRespBody));
                        }
                        if (serverFolder == currentServerFolder && adapter != null) {//防止文件夹切换了
                            adapter.add(cloudDataEntityArrayList);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (progressDialog != null)
                            progressDialog.cancel();
                    }
                });
    }


    public ServerFolder getCurrentServerFolder() {
        return currentServerFolder;
    }

    /**
     * Every navigation path (tapping a folder, a breadcrumb entry, the up arrow or back) goes
     * through here, so changing folders always rebuilds the list and breadcrumb and sends fresh
     * requests.
     */
    public void setCurrentServerFolder(ServerFolder currentServerFolder) {
        this.currentServerFolder = currentServerFolder;
        refreshData();
    }


    /**
     * Handles the title bar back arrow, the up arrow, folder creation and upload.
     */
    @OnClick({R.id.layout_status_bar_back, R.id.iv_up, R.id.tv_create, R.id.tv_upload})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            // Up is ignored at the root and before the tree has loaded.
            case R.id.iv_up:
                if (currentServerFolder == null || currentServerFolder.isRoot())
                    return;
                setCurrentServerFolder(currentServerFolder.getParent());
                break;
            case R.id.tv_create:
                // The dialog is modal; empty names are ignored after it closes, and any other name
                // is sent to createFolder under the current folder.
                InputDialog inputDialog = new InputDialog(getBaseActivity());
                inputDialog.setTitle("创建文件夹");
                inputDialog.setCancelable(false);
                inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setOnYesListener("创建", new InputDialog.OnYesClicklister() {
                    @Override
                    public void onClickYes(String value) {
                        inputDialog.dismiss();
                        if (TextUtils.isEmpty(value))
                            return;
                        createFolder(value);
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
                break;
            case R.id.tv_upload:
                // Upload needs VIP status; otherwise the user is offered the VIP page. VIP users
                // get LocalDatasActivity with the current folder's uuid in the "folderId" extra as
                // the upload target.
                if (!UserManager.getInstance(getBaseContext()).isVip()) {
                    new AlertDialog.Builder(getBaseActivity()).setTitle("提示信息").setMessage("您还不是云存储会员，是否需要开通？").setPositiveButton("确定",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                    CommonActivity.startPageByVip(getContext());
                                }
                            }).setNegativeButton("取消",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog,
                                                    int which) {
                                }
                            }).show();
                } else {
                    Intent intent = new Intent(getBaseContext(), LocalDatasActivity.class);
                    intent.putExtra("folderId", currentServerFolder.getUuid());
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * Edit-mode actions; all of them act on the adapter's current selection.
     */
    @OnClick({R.id.tv_edit_select_all, R.id.tv_edit_reverse_select, R.id.tv_edit_delete, R.id.tv_edit_download, R.id.tv_edit_move, R.id.tv_edit_done})
    public void onEditViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_edit_select_all:
                adapter.selectAll();
                break;
            case R.id.tv_edit_reverse_select:
                adapter.reverseSelectAll();
                break;
            case R.id.tv_edit_delete:
                // Deletion asks for confirmation first; deleteSelected receives the set returned
                // by getSelectedEntiry and clears that set when the whole batch completes.
                new AlertDialog.Builder(getBaseActivity()).setTitle("提示信息").setMessage("选择的数据将被全部删除，确定？").setPositiveButton("确定",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                                deleteSelected(adapter.getSelectedEntiry());
                            }
                        }).setNegativeButton("取消",
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog,
                                                int which) {
                            }
                        }).show();
                break;
            case R.id.tv_edit_download:
                download();
                break;
            case R.id.tv_edit_move:
                // Splits the selection: folders are passed as uuids, all other entries as
                // entities. Both lists go through the LargeServerDataSelectHelper singleton, and
                // the Intent that starts MoveIntoServerFolderActivity carries no extras.
                Set<CloudDataEntity> cloudDataEntityArrayList = adapter.getSelectedEntiry();
                ArrayList<String> serverFolderList = new ArrayList<>();
                ArrayList<CloudDataEntity> cloudDataEntityList = new ArrayList<>();
                for (CloudDataEntity cloudDataEntity : cloudDataEntityArrayList) {
                    if (cloudDataEntity.getType() == CloudDataEntity.TYPE_FOLDER) {//服务器文件夹UUID
                        ServerFolder serverFolder = cloudDataEntity.getServerFolder();
                        serverFolderList.add(serverFolder.getUuid());
                    } else {
                        cloudDataEntityList.add(cloudDataEntity);
                    }
                }
                // The previous entity list is cleared before the new one is stored.
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(cloudDataEntityList);
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(serverFolderList);
                startActivity(new Intent(getBaseContext(), MoveIntoServerFolderActivity.class));

                break;
            // Leaves edit mode: the bars are refreshed and then every selection in the adapter is
            // removed.
            case R.id.tv_edit_done:
                refreshEditModeView();
                adapter.unselectAll();
                break;
        }
    }

    /**
     * Long-press menu for a folder, built as a one-entry list whose only entry, at index 0, opens
     * the rename dialog.
     */
    private void showFolderLongClickDialog(final ServerFolder serverFolder) {
        new AlertDialog.Builder(getActivity()).setAdapter(new BaseAdapter() {

            // items and drawables are parallel arrays indexed by position; getCount uses
            // items.length, so a new entry needs a matching drawable or getView throws
            // ArrayIndexOutOfBoundsException.
            String items[] = {"重命名文件夹"};

            int drawables[] = {R.drawable.ic_dlg_edit};

            @Override
            public int getCount() {
                return items.length;
            }

            @Override
            public Object getItem(int position) {
                return null;
            }

            @Override
            public long getItemId(int position) {
                return 0;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // Inflates a row only when no recycled view is offered, then rebinds its text and
                // icon for the position.
                if (convertView == null) {
                    convertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_item_layout, null);
                }
                ((TextView) convertView.findViewById(R.id.txtTitle)).setText(items[position]);
                ((ImageView) convertView.findViewById(R.id.img)).setImageResource(drawables[position]);
                return convertView;
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // which is the tapped row's position; 0 is the rename entry.
                if (which == 0) {
                    dialog.cancel();
                    InputDialog inputDialog = new InputDialog(getActivity());
                    inputDialog.setTitle("重命名");
                    inputDialog.setCancelable(false);
                    // The dialog is pre-filled with the folder's current name.
                    inputDialog.setMessage(serverFolder.getName());
                    inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            inputDialog.dismiss();
                        }
                    });
                    inputDialog.setOnYesListener("确认", new InputDialog.OnYesClicklister() {
                        @Override
                        public void onClickYes(String value) {
                            inputDialog.dismiss();
                            if (adapter != null) {
                                adapter.notifyDataSetChanged();
                            }
                            // The new name is sent unchecked, empty or not; the local folder
                            // object takes the name only after the server answers 200.
                            updateFolder(serverFolder, value);
                        }
                    });
                    inputDialog.show();
                    inputDialog.requestFocus();
                }

            }
        }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

            }
        }).show();
    }

    /**
     * Delegates creation under the current folder to ServerFolderManager; on success refreshData
     * rebuilds the listing from the current folder's children, and on failure the spinner is
     * closed and a toast is shown.
     */
    private void createFolder(String name) {
        ServerFolderManager.getInstance(getBaseActivity()).createFolder(currentServerFolder, name, new ServerFolderManager.OnProgressListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                if (progressDialog != null)
                    progressDialog.cancel();
                refreshData();
            }

            @Override
            public void onFailed() {
                if (progressDialog != null)
                    progressDialog.cancel();
                Toast.makeText(getBaseActivity(), "创建失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends the folder's full state (uuid, parent id, default flag, visibility, current time) with
     * the new name. On code 200 the local ServerFolder is renamed and a toast confirms; any other
     * code, or a failed request, shows an error dialog, and a 401 also logs the user out and posts
     * LoginExprieEvent.
     */
    private void updateFolder(final ServerFolder serverFolder, final String name) {
        ChangeFolderReqBody bean = new ChangeFolderReqBody();
        bean.setUser_id(UserManager.getInstance(getBaseContext()).getUserId());
        bean.setToken(UserManager.getInstance(getBaseContext()).getUserToken());
        bean.setName(name);
        bean.setParentId(serverFolder.getParentId());
        bean.setVisible(1);
        bean.setTime(DateUtils.getDateEN());
        bean.setUuid(serverFolder.getUuid());
        bean.setIs_default(serverFolder.getIsDefault() ? 1 : 0);
        // The visible flag that is sent is the folder's own value, since this call replaces the 1
        // set a few lines above; setTime likewise runs twice.
        bean.setVisible(serverFolder.getVisible() ? 1 : 0);
        bean.setTime(DateUtils.getDateEN());

        okhttp3.RequestBody body = bean.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().changeFolder(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> baseRespBody) throws Exception {
                        // Only the local object changes here; the list and breadcrumb show the new
                        // name after they are next rebuilt.
                        if (baseRespBody.getCode() == 200) {
                            serverFolder.setName(name);
                            Toast.makeText(getBaseContext(), "修改成功", Toast.LENGTH_LONG).show();
                        } else {
                            if (baseRespBody.getCode() == 401) {
                                //登录token失效
                                UserManager.getInstance(getBaseContext()).logout();
                                UserManager.getInstance(getBaseContext()).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            new AlertDialog.Builder(getBaseActivity()).setTitle("提示信息").setMessage("修改文件夹名称失败！请稍候重试~").setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog,
                                                            int which) {
                                        }
                                    }).show();
                        }

                    }
                }, new Consumer<Throwable>() {
                    // Transport or parsing failure: the stack trace is printed and an error dialog
                    // is shown, with no change to the folder.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        new AlertDialog.Builder(getBaseActivity()).setTitle("提示信息").setMessage("修改失败！ 请稍候重试~").setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog,
                                                        int which) {
                                    }
                                }).show();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Breadcrumb adapter owning its own list of folders, which replace swaps wholesale. Each entry
     * shows a folder name and jumps to that folder when tapped.
     */
    public class FolderIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        private Context context;
        private List<ServerFolder> serverFolderArrayList = new ArrayList<>();

        public FolderIndexAdapter(Context context) {
            this.context = context;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_folders_index, parent, false);
            return new FolderIndexAdapter.ViewHolder(rootView);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            FolderIndexAdapter.ViewHolder viewHolder = (FolderIndexAdapter.ViewHolder) holder;
            // getItem returns null for a position outside the list; binding assumes the position
            // is valid.
            final ServerFolder serverFolder = getItem(position);
            String title = String.format("%s", serverFolder.getName());
            viewHolder.tvTitle.setText(title);
            // Default folders are drawn in red, all others in the fixed colour below.
            if (serverFolder.getIsDefault()) {//默认文件夹
                viewHolder.tvTitle.setTextColor(Color.RED);
            } else {
                viewHolder.tvTitle.setTextColor(Color.parseColor("#0c89d9"));
            }
            // Tapping any crumb makes that folder current; tapping the last crumb reloads the
            // folder already shown.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setCurrentServerFolder(serverFolder);
                }
            });
        }

        @Override
        public int getItemCount() {
            return serverFolderArrayList.size();
        }

        /**
         * Out-of-range positions are caught, their stack trace is printed, and null is returned
         * instead of throwing.
         */
        public ServerFolder getItem(int postion) {
            try {
                return serverFolderArrayList.get(postion);
            } catch (IndexOutOfBoundsException ex) {
                ex.printStackTrace();
            }
            return null;
        }

        /**
         * Clears and refills the list, then redraws the whole bar; the caller's list is copied
         * into this adapter's own list.
         */
        public void replace(List<ServerFolder> serverFolders) {
            serverFolderArrayList.clear();
            serverFolderArrayList.addAll(serverFolders);
            notifyDataSetChanged();
        }

        public void clear() {
            serverFolderArrayList.clear();
            notifyDataSetChanged();
        }


        /**
         * Row holder; ButterKnife binds tvTitle from the inflated item view.
         */
        class ViewHolder extends RecyclerView.ViewHolder {

            @BindView(R.id.tv_title)
            TextView tvTitle;

            ViewHolder(View view) {
                super(view);
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * Sends one delete request per selected entity and waits for all of them. flatMap lets the
     * requests overlap, and each response becomes a DelResult. For folders a 200 also removes the
     * folder from the current folder's children and from the manager's local copy. Completion
     * clears the selection set, rebuilds the listing and shows a toast.
     */
    private void deleteSelected(final Set<CloudDataEntity> entitySet) {
        progressDialog.show();
        // Entities are emitted on the io scheduler, so request bodies are built there; results are
        // moved back to the main thread before the subscriber runs.
        Observable.fromIterable(entitySet)
                .observeOn(Schedulers.io())
                .flatMap(new Function<CloudDataEntity, ObservableSource<DelResult>>() {
                    @Override
                    public ObservableSource<DelResult> apply(final CloudDataEntity entity) throws Exception {
                        switch (entity.getType()) {
                            case CloudDataEntity.TYPE_FOLDER:
                                final ServerFolder serverFolder = entity.getServerFolder();
                                DelFolderReqBody bean = new DelFolderReqBody();
                                bean.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                                bean.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                                bean.setUuid(serverFolder.getUuid());
                                okhttp3.RequestBody body = bean.buildHttpBody();
                                // A folder only leaves the local tree when the server confirms
                                // with 200; a refused folder stays listed after the refresh.
                                return HttpServiceManager.getInstance().getGpsToolServer().delFolder(body).map(new Function<BaseRespBody<Object>, DelResult>() {
                                    @Override
                                    public DelResult apply(BaseRespBody<Object> baseRespBody) throws Exception {
                                        DelResult delResult = new DelResult();
                                        delResult.setEntity(entity);
                                        delResult.setSuccess(baseRespBody.getCode() == 200);
                                        if (delResult.isSuccess()) {
                                            // Updates the tree in memory, so the refreshData on
                                            // completion no longer lists the folder without
                                            // fetching the tree again.
                                            currentServerFolder.removeChild(serverFolder);
                                            ServerFolderManager.getInstance(getApplicationContext()).removeLocalFolder(serverFolder);
                                        }
                                        return delResult;
                                    }
                                });
                            // Points, lines and areas are not stored locally; only the request is
                            // sent, and the refresh afterwards refetches them from the server.
                            case CloudDataEntity.TYPE_POINT:
                                PointRespBody pointRespBody = entity.getPoint();
                                DelPointReqBody delPointReqBody = new DelPointReqBody();
                                delPointReqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                                delPointReqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                                delPointReqBody.setUuid(pointRespBody.getUuid());
                                okhttp3.RequestBody body1 = delPointReqBody.buildHttpBody();

                                return HttpServiceManager.getInstance().getGpsToolServer().delPoint(body1).map(new Function<BaseRespBody<Object>, DelResult>() {
                                    @Override
                                    public DelResult apply(BaseRespBody<Object> baseRespBody) throws Exception {
                                        DelResult delResult = new DelResult();
                                        delResult.setEntity(entity);
                                        delResult.setSuccess(baseRespBody.getCode() == 200);
                                        return delResult;
                                    }
                                });
                            case CloudDataEntity.TYPE_LINE:
                                LineRespBody lineRespBody = entity.getLine();
                                DelLineReqBody delLineReqBody = new DelLineReqBody();
                                delLineReqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                                delLineReqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                                delLineReqBody.setUuid(lineRespBody.getUuid());
                                okhttp3.RequestBody body2 = delLineReqBody.buildHttpBody();

                                return HttpServiceManager.getInstance().getGpsToolServer().delLine(body2).map(new Function<BaseRespBody<Object>, DelResult>() {
                                    @Override
                                    public DelResult apply(BaseRespBody<Object> baseRespBody) throws Exception {
                                        DelResult delResult = new DelResult();
                                        delResult.setEntity(entity);
                                        delResult.setSuccess(baseRespBody.getCode() == 200);
                                        return delResult;
                                    }
                                });
                            case CloudDataEntity.TYPE_AREA:
                                AreaRespBody areaRespBody = entity.getArea();
                                DelAreaReqBody delAreaReqBody = new DelAreaReqBody();
                                delAreaReqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                                delAreaReqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                                delAreaReqBody.setUuid(areaRespBody.getUuid());
                                okhttp3.RequestBody body3 = delAreaReqBody.buildHttpBody();
                                return HttpServiceManager.getInstance().getGpsToolServer().delArea(body3).map(new Function<BaseRespBody<Object>, DelResult>() {
                                    @Override
                                    public DelResult apply(BaseRespBody<Object> baseRespBody) throws Exception {
                                        DelResult delResult = new DelResult();
                                        delResult.setEntity(entity);
                                        delResult.setSuccess(baseRespBody.getCode() == 200);
                                        return delResult;
                                    }
                                });
                            // An unknown entry type sends no request and yields a DelResult that
                            // has success false and no entity.
                            default:
                                return Observable.just(new DelResult());
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object delResult) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // An error ends the whole stream: requests not yet finished are ignored, and
                    // the completion below does not run, so the list is refreshed here as well.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                        refreshData();
                        if (progressDialog != null)
                            progressDialog.cancel();
                        Toast.makeText(getBaseActivity(), "删除失败", Toast.LENGTH_LONG).show();
                    }
                }, new Action() {
                    // Runs only when every request has answered without an exception.
                    @Override
                    public void run() throws Exception {
                        entitySet.clear();
                        refreshData();
                        if (progressDialog != null)
                            progressDialog.cancel();
                        Toast.makeText(getBaseActivity(), "操作完成", Toast.LENGTH_LONG).show();
                    }
                });

    }

    /**
     * Outcome of deleting one entity: the entity and whether the server answered 200. success
     * defaults to false, which is what the unknown-type branch relies on.
     */
    class DelResult {
        private boolean success = false;
        private CloudDataEntity entity;

        public boolean isSuccess() {
            return success;
        }

        public void setSuccess(boolean success) {
            this.success = success;
        }

        public CloudDataEntity getEntity() {
            return entity;
        }

        public void setEntity(CloudDataEntity entity) {
            this.entity = entity;
        }
    }

    /**
     * Downloads the selected entries through DownloadWorkerManager, after a signed-in check that
     * otherwise shows the sign-in dialog and stops. The listener counts finished and failed items
     * and ends with a summary.
     */
    private void download() {
        if (!UserManager.getInstance(getBaseContext()).isSignIn()) {
            UserManager.getInstance(getActivity()).showNoSignInDialog(getActivity());
            return;
        }
        DownloadWorkerManager.getInstance(getBaseContext()).download(adapter.getSelectedEntiry(), null, new DownloadWorkerManager.OnDownloadListener() {
            // Counters live in this listener instance, so each download batch starts counting from
            // zero. Example: 5 onProgress calls and 2 onProgressFailed calls end with the success
            // text showing 5 and a failure count of 2.
            int progress = 0;
            int failed = 0;

            @Override
            public void onStart() {
                progressMsgDialog.show("开始下载...");
            }

            // Each finished item raises the count and rewrites the dialog text with it.
            @Override
            public void onProgress() {
                progress++;
                progressMsgDialog.show("正在下载..." + progress);
            }

            @Override
            public void onProgressFailed() {
                failed++;
            }

            // The failure part of the summary is added only when at least one item failed; the
            // dialog then closes itself through cancel(3000).
            @Override
            public void onFinish() {
                String msg = "下载结束:" + progress + "";
                if (failed > 0) {
                    msg += ("   失败:" + failed);
                }
                progressMsgDialog.success(msg);
                progressMsgDialog.cancel(3000);
            }

            // Errors reported this way change nothing on screen.
            @Override
            public void onError(String error) {

            }
        });
    }

    /**
     * Fetches each image of a point into GPSToolBox/site under external storage and returns the
     * local file names joined by ';'. Each file is named pointName_date plus the extension of the
     * remote path. Example: point "A" with images "x/1.jpg" and "x/2.png" gives
     * "A_<date>.jpg;A_<date>.png". Runs on the io thread inside the category download, since
     * reqFileGet is called inline in the loop.
     */
    String downloadImg(String pointName, List<String> imgs) {

        // No images gives an empty string, which the caller stores as the point's memo.
        if (imgs.isEmpty())
            return "";

        // The point name passes through FileTools.transformName before it is used in file names.
        pointName = FileTools.transformName(pointName);

        String result = null;
        String imgFolderPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";

        for (String path : imgs) {

            // The suffix includes the dot; a path with no '.' makes lastIndexOf return -1, and
            // substring(-1) then throws StringIndexOutOfBoundsException, which ends the whole
            // download stream.
            String suffix = path.substring(path.lastIndexOf("."));
            String name = pointName + "_" + DateUtils.getDateEN();

            File imgFile = new File(imgFolderPath, name + suffix);
            NetHelper.getInstance().reqFileGet("http://oss-files.example/" + path, imgFile.getPath(), true);

            // result starts null and TextUtils.isEmpty treats null as empty, so the first name is
            // stored without a leading separator.
            if (TextUtils.isEmpty(result))
                result = name + suffix;
            else
                result += (";" + name + suffix);
        }
        return result;
    }

    /**
     * Counts for the category download, reset at the start of each run. They are written on the io
     * thread and read in the completion handler on the main thread.
     */
    int downloadSkip = 0;
    int downloadFailed = 0;

    /**
     * Copies server entries into the local databases under the given category, one entity at a
     * time on the io thread. Folders are skipped and counted. A point becomes a Site row, with its
     * images fetched by downloadImg. Lines and areas fetch their vertices with a blocking request
     * and store a main record plus all points in one transaction. A missing body or a code other
     * than 200 counts as failed. Any exception ends the stream and shows the failure message
     * instead of the summary.
     */
    private void download(final int category, final Set<CloudDataEntity> entitySet) {
        progressMsgDialog.show("正在下载..");
        downloadSkip = 0;
        downloadFailed = 0;

        Observable.fromIterable(entitySet)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<CloudDataEntity>() {
                    @Override
                    public void accept(final CloudDataEntity entity) throws Exception {
                        switch (entity.getType()) {
                            case CloudDataEntity.TYPE_FOLDER:
                                downloadSkip++;
                                break;
                            case CloudDataEntity.TYPE_POINT:
                                PointRespBody pointRespBody = entity.getPoint();
                                Site site = new Site();
                                site.setMarkerStyle(pointRespBody.getMarkerStyle());
                                site.setName(pointRespBody.getName());
                                // Location is stored as one "lat,lon,alt" string built from the
                                // three response values.
                                site.setLocation(String.format("%s,%s,%s", pointRespBody.getLat(), pointRespBody.getLon(), pointRespBody.getAlt()));
                                site.setMemo(downloadImg(pointRespBody.getName(), pointRespBody.getImgs()));
                                site.setSaveTime(pointRespBody.getTime());
                                site.setDesc(pointRespBody.getDesc());
                                site.setDesc2(pointRespBody.getDesc2());
                                site.setDesc3(pointRespBody.getDesc3());
                                site.setAccuracy(pointRespBody.getAccuracy());
                                // The satellite count is stored as text.
                                site.setSatelliteCount(pointRespBody.getSateliteCount() + "");
                                site.setCategory(category);
                                DBHelper dbHelper = new DBHelper(getApplicationContext());
                                dbHelper.save(site);
                                dbHelper.close();
                                break;
                            case CloudDataEntity.TYPE_LINE:
                                LineRespBody lineRespBody = entity.getLine();
                                GetLinePointReqBody linePointReqBody = new GetLinePointReqBody();
                                linePointReqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                                linePointReqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                                linePointReqBody.setLine_id(lineRespBody.getUuid());
                                RequestBody requestBody = linePointReqBody.buildHttpBody();
                                Call<LineBaseRespBody<List<LinePointRespBody>>> call = HttpServiceManager.getInstance().getGpsToolServer().getLinePointAsyn(requestBody);
                                // execute blocks until the response arrives, which the io
                                // scheduler above allows; an IOException here propagates out of
                                // doOnNext into the error consumer and stops the remaining
                                // entities.
                                Response<LineBaseRespBody<List<LinePointRespBody>>> response = call.execute();
                                LineBaseRespBody<List<LinePointRespBody>> baseRespBody = response.body();
                                if (baseRespBody != null && baseRespBody.getCode() == 200) {
                                    List<LinePointRespBody> linePointRespBodyList = baseRespBody.getData();
                                    TraceDBHelper traceDbHelper = new TraceDBHelper(getApplicationContext());
                                    // The main record and its points are written in one
                                    // transaction, so they are committed together when
                                    // setTransactionSuccessful is reached.
                                    traceDbHelper.beginTransaction();
                                    int lineId = traceDbHelper.insertMain(lineRespBody.getName(),
                                            lineRespBody.getStart_time(),
                                            lineRespBody.getEnd_time(),
                                            lineRespBody.getDistance()
                                    );
                                    for (LinePointRespBody linePointRespBody : linePointRespBodyList) {
                                        MyOverlayItem pt = new MyOverlayItem();
                                        // A coordinate that does not parse as a number leaves that
                                        // field at MyOverlayItem's default instead of aborting the
                                        // line.
                                        try {
                                            pt.alt = Double.valueOf(linePointRespBody.getAlt());
                                        } catch (NumberFormatException ignored) {
                                        }
                                        try {
                                            pt.lat = Double.valueOf(linePointRespBody.getLat());
                                        } catch (NumberFormatException ignored) {
                                        }
                                        try {
                                            pt.lon = Double.valueOf(linePointRespBody.getLon());
                                        } catch (NumberFormatException ignored) {
                                        }
                                        pt.time = linePointRespBody.getTime();
                                        pt.content = "line";
                                        pt.pType = "line";
                                        traceDbHelper.insertPointNoId(lineId, pt);
                                    }
                                    traceDbHelper.setTransactionSuccessful();
                                    traceDbHelper.endTransaction();
                                    traceDbHelper.close();
                                } else {
                                    //下载线轨迹失败
                                    downloadFailed++;
                                }
                                break;
                            case CloudDataEntity.TYPE_AREA:
                                AreaRespBody areaRespBody = entity.getArea();
                                GetAreaPointReqBody getAreaPointReqBody = new GetAreaPointReqBody();
                                getAreaPointReqBody.setUser_id(UserManager.getInstance(getApplicationContext()).getUserId());
                                getAreaPointReqBody.setToken(UserManager.getInstance(getApplicationContext()).getUserToken());
                                getAreaPointReqBody.setArea_id(areaRespBody.getUuid());
                                RequestBody requestBody1 = getAreaPointReqBody.buildHttpBody();
                                Call<BaseRespBody<List<AreaPointRespBody>>> call2 = HttpServiceManager.getInstance().getGpsToolServer().getAreaPointAsyn(requestBody1);
                                Response<BaseRespBody<List<AreaPointRespBody>>> response2 = call2.execute();
                                BaseRespBody<List<AreaPointRespBody>> baseRespBody2 = response2.body();
                                if (baseRespBody2 != null && baseRespBody2.getCode() == 200) {
                                    List<AreaPointRespBody> linePointRespBodyList1 = baseRespBody2.getData();
                                    AreaDBHelper traceDbHelper = new AreaDBHelper(getApplicationContext());
                                    traceDbHelper.beginTransaction();
                                    // The area's main record takes its name, times, a fixed "0"
                                    // and the area value from the server; its id links the points
                                    // inserted below.
                                    int lineId = traceDbHelper.insertMain(
                                            areaRespBody.getName(),
                                            areaRespBody.getStart_time(),
                                            areaRespBody.getEnd_time(),
                                            "0",
                                            areaRespBody.getArea());
                                    // Same per-vertex conversion as for lines: unparsable
                                    // coordinates keep their defaults, and each point is tagged
                                    // "line" in content and pType.
                                    for (AreaPointRespBody linePointRespBody1 : linePointRespBodyList1) {
                                        MyOverlayItem pt = new MyOverlayItem();
                                        try {
                                            pt.alt = Double.valueOf(linePointRespBody1.getAlt());
                                        } catch (NumberFormatException ignored) {
                                        }
                                        try {
                                            pt.lat = Double.valueOf(linePointRespBody1.getLat());
                                        } catch (NumberFormatException ignored) {
                                        }
                                        try {
                                            pt.lon = Double.valueOf(linePointRespBody1.getLon());
                                        } catch (NumberFormatException ignored) {
                                        }
                                        pt.time = linePointRespBody1.getTime();
                                        pt.content = "line";
                                        pt.pType = "line";
                                        traceDbHelper.insertPoint(lineId, pt);
                                    }
                                    traceDbHelper.setTransactionSuccessful();
                                    traceDbHelper.endTransaction();
                                    traceDbHelper.close();
                                } else {
                                    //下载区域数据失败
                                    downloadFailed++;
                                }
                                break;
                            default:
                                break;
                        }
                    }
                })

                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object delResult) throws Exception {

                    }
                }, new Consumer<Throwable>() {
                    // An exception from any entity lands here; entities already saved stay in the
                    // database, and the dialog shows the failure text before closing itself.
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        Log.wtf("wgg", throwable);
                        if (progressMsgDialog != null) {
                            progressMsgDialog.fail("下载失败");
                            progressMsgDialog.cancel(3000);
                        }
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                        if (progressMsgDialog != null) {
                            // The reported count is the selection size minus skipped folders and
                            // failed lines or areas. Example: 10 entries with 2 folders and 1
                            // failed line report 7.
                            progressMsgDialog.success("共下载 " + (entitySet.size() - downloadSkip - downloadFailed) + "项");
                            progressMsgDialog.cancel(3000);
                        }
                    }
                });
    }
}
