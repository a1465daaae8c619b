/*
 * Shows the signed-in user's cloud data one folder at a time: the current folder's child folders
 * from the locally held folder tree, then the points, lines and areas the server returns for that
 * folder, under a breadcrumb bar of the path from the root. Every way of navigating (tapping a
 * folder or a breadcrumb, the up arrow, the back key) goes through setCurrentServerFolder, which
 * rebuilds the list in refreshData and sends three fresh requests. Selecting items in the list
 * adapter switches the toolbars into edit mode. From there the selection can be deleted, moved,
 * downloaded, previewed on the map, or given a new marker style. Loading starts when the shared
 * activity view model announces this fragment, by way of a 150 ms delayed message on the
 * main-thread handler. Marker-style changes run as a chain of handler messages that update one
 * selected folder per server round trip.
 */
package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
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

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.CloudDatasUploadActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.MoveIntoServerFolderActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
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
import com.zaldalio.gpstoolbox.newest.net.req.GetAreaReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetLineReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.GetPointReqBody;
import com.zaldalio.gpstoolbox.newest.net.req.UpdateMarkerStyleReq;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.DownloadWorkerManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.FileTools;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;

/**
 * 显示 团队云数据 当前文件夹的云数据列表：子文件夹[and 点、线、面]
 */
@Deprecated
public class ServerFolderFragment extends BaseFragment {
    /**
     * Main list of the current folder's contents. Child folders are added synchronously, and
     * point, line and area entries are appended as each request returns. Its selection set also
     * decides whether the edit toolbars are shown.
     */
    CloudDataRecyAdapter adapter;
    /**
     * Breadcrumb bar adapter. It holds the chain of folders from the root down to
     * currentServerFolder and is replaced on every refreshData.
     */
    FolderIndexAdapter folderIndexAdapter;

    Unbinder unbinder;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    /**
     * One dialog shared by folder loading, the three per-type loaders, folder creation and bulk
     * delete. Any one of them may cancel it while the others are still running.
     */
    MutilProgressDialog progressDialog;

    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.ll_bottom_menus)
    LinearLayout llBottomMenus;
    @BindView(R.id.ll_bottom_edit_menus)
    LinearLayout llBottomEditMenus;
    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.cl_no_login)
    ConstraintLayout clNoLogin;
    @BindView(R.id.cl_logined)
    ConstraintLayout clLogined;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_edit_done)
    TextView tvEditDone;
    @BindView(R.id.tv_edit_download)
    TextView tvEditDownload;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_reverse_select)
    TextView tvEditReverseSelect;
    @BindView(R.id.tv_edit_modify)
    TextView tvEditModify;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.tv_edit_look)
    TextView tvEditLook;

    /**
     * Request code for the local folder picker started from the download dialog. The picked
     * folder's uuid comes back as the "uuid" extra in onActivityResult.
     */
    private final int REQUEST_CODE_SELECT_FOLDER = 1998;
    /**
     * Request code for the icon selector started by the modify action. The result carries the
     * chosen "markerStyle".
     */
    private static final int REQUEST_CODE_ICON_POINT = 1211;

    /**
     * Set again on every view creation, so the first initData after a new view always reloads the
     * whole folder tree. It is cleared once that load succeeds, and later calls only refresh the
     * current folder.
     */
    private boolean isFirstInitedThisActivity = true;
    private boolean refreshing = false;
    /**
     * Folder whose contents are on screen. It stays null until the first refreshData, which falls
     * back to the manager's root. The three loaders compare their captured folder against it by
     * identity, so late responses for a folder that has since been left are dropped.
     */
    private ServerFolder currentServerFolder;
    /**
     * Style chosen in the icon selector. It is read by every modifySiteIcon call in one chain, so
     * all selected folders get the same value.
     */
    private int markerStyle;
    /**
     * Used for the download-target and delete-confirmation dialogs. It is created in onCreateView
     * with the child fragment manager.
     */
    private DialogHelper dialogHelper;
    /**
     * Work queue for the marker-style chain: a copy of the selection taken when modify is pressed.
     * MainHandler removes entries from its front, so after the chain it holds only the entries
     * that were never reached.
     */
    private List<CloudDataEntity> selectEntity;
    /**
     * Progress text for downloads and marker-style updates, separate from the plain
     * progressDialog.
     */
    ProgressMsgDialog progressMsgDialog;
    /**
     * Main-looper handler created in onActivityCreated. It delivers the delayed init and each step
     * of the marker-style chain.
     */
    MainHandler mainHandler;

    public ServerFolderFragment() {
    }

    /**
     * Plain factory. The fragment takes no arguments, and all state is built when the view is
     * created and the activity attaches.
     */
    public static ServerFolderFragment newInstance() {
        ServerFolderFragment fragment = new ServerFolderFragment();
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Back is handled in three steps, in order. An active selection is cleared first. Otherwise,
     * in a non-root folder, it moves up one level. Only at the root with nothing selected is the
     * key passed on. Returning true consumes it, so the host does not also react.
     */
    @Override
    public boolean onBackPressed() {
        // Clearing a selection takes priority over navigation, so one back press leaves edit mode
        // without also changing folder.
        if (adapter != null && adapter.getSelectedEntiry().size() > 0) {
            adapter.clearSelect();
            return true;
        }
        // Before the first refreshData the folder is still null, so back falls through to the
        // default handling.
        if (getCurrentServerFolder() != null) {
            if (!getCurrentServerFolder().isRoot()) {
                setCurrentServerFolder(getCurrentServerFolder().getParent());
                return true;
            }
        }
        return super.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        isFirstInitedThisActivity = true;
        View view = inflater.inflate(R.layout.fragment_server_folder, container, false);

        // Must run before initView, which touches the bound RecyclerViews and TextViews.
        unbinder = ButterKnife.bind(this, view);
        dialogHelper = new DialogHelper(getChildFragmentManager());
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // The handler is created before the observer is registered, so any init the observer
        // triggers goes through the delayed message path.
        mainHandler = new MainHandler(Looper.getMainLooper());
        //listening showfragment_classname
        ViewModelProvider.AndroidViewModelFactory factory = new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication());
        // The view model is scoped to the host activity, so every fragment in that activity sees
        // the same "showed fragment" value. Each one reacts only when its own simple class name is
        // posted.
        MainActivityViewModel viewModel = new ViewModelProvider(getLifecycleActivity(), factory).get(MainActivityViewModel.class);
        // The observer is tied to the view lifecycle, so it stops when the view is destroyed and
        // is registered again with the next view.
        viewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>() {
            @Override
            public void onChanged(String showedClassName) {

                // Fires each time this fragment becomes the shown one, not only the first time, so
                // switching back to it reloads or refreshes the data.
                if (ServerFolderFragment.class.getSimpleName().equals(showedClassName)) {
                    //execute init
                    if (mainHandler != null) {
                        // Removing the pending message first merges rapid repeated announcements
                        // into one initData, which runs 150 ms after the last one.
                        mainHandler.removeMessages(MainHandler.MSG_DELAY_INIT);
                        mainHandler.sendEmptyMessageDelayed(MainHandler.MSG_DELAY_INIT, 150);
                    } else {
                        initData();
                    }
                }
            }
        });


    }

    /**
     * Builds everything that does not depend on login: dialogs, both lists and toolbar icons. Data
     * loading is left to initData.
     */
    private void initView(final View root) {
        // Preview data left in the local cloud database by an earlier visit is dropped whenever a
        // view is created.
        CloudDatabase.getInstance(getContext()).clearPreviewData();
        progressDialog = new MutilProgressDialog(getLifecycleActivity());
        progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());

        recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        recyCloudDatas.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.VERTICAL, false));
        recyCloudDatas.setHasFixedSize(true);

        ColorItemDecoration itemDecoration = new ColorItemDecoration();
        itemDecoration.setColor(Color.parseColor("#e1e1e1"));
        recyCloudDatas.addItemDecoration(itemDecoration);
        adapter = new CloudDataRecyAdapter();
        recyCloudDatas.setAdapter(adapter);
        // Tap, long-press and selection callbacks from the list. Folders navigate in place, while
        // points, lines and areas open their detail screens.
        adapter.setOnItemClickListener(new CloudDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudDataEntity entity) {
                // Any other type does nothing on tap.
                switch (entity.getType()) {
                    case CloudDataEntity.TYPE_FOLDER:
                        setCurrentServerFolder(entity.getServerFolder());
                        break;
                    case CloudDataEntity.TYPE_LINE:
                        LineRespBody line = entity.getLine();
                        // The server record is first saved into the local cloud database by uuid.
                        // The detail activity is given the local row id, not the server record.
                        // The long row id is narrowed to int for the extra.
                        long row_id = CloudDatabase.getInstance(getContext()).saveLineByUuid(line, false);
                        //go to line edit activity
                        Intent line_intent = new Intent(getLifecycleActivity(), TraceInfoActivity.class);
                        line_intent.putExtra("id", (int) row_id);
                        // The "type" extra goes with the id to the detail activity: 2 here and for
                        // areas, 4 for points.
                        line_intent.putExtra("type", 2);
                        startActivity(line_intent);
                        break;
                    case CloudDataEntity.TYPE_POINT:
                        PointRespBody pointRespBody = entity.getPoint();
                        long point_id = CloudDatabase.getInstance(getContext()).savePointByUuid(pointRespBody, false);
                        //go to Point Edit Activity
                        Intent point_intent = new Intent(getLifecycleActivity(), PointInfoActivity.class);
                        point_intent.putExtra("id", (int) point_id);
                        point_intent.putExtra("type", 4);
                        startActivity(point_intent);
                        break;
                    case CloudDataEntity.TYPE_AREA:
                        AreaRespBody areaRespBody = entity.getArea();
                        long area_id = CloudDatabase.getInstance(getContext()).saveAreaByUuid(areaRespBody, false);
                        //go to area edit
                        Intent area_intent = new Intent(getLifecycleActivity(), AreaInfoActivity.class);
                        area_intent.putExtra("id", (int) area_id);
                        area_intent.putExtra("type", 2);
                        startActivity(area_intent);
                        break;
                }
            }

            @Override
            public void onSelectChanged() {
                Log.d("wgg", "onSelectChanged");
                refreshEditModeView();
                tvEdtSelectedSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
            }

            // Only folders react to a long press, with the rename dialog. Long-pressing other
            // entries does nothing here.
            @Override
            public void onLongClickItem(CloudDataEntity entity) {
                if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
                    showFolderLongClickDialog(entity.getServerFolder());
                }
            }

            @Override
            public void onSelectOrNot(boolean isSelect, CloudDataEntity entity) {

            }
        });


        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        // The breadcrumb scrolls horizontally, root first, matching the order refreshData builds.
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), LinearLayoutManager.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);

        folderIndexAdapter = new ServerFolderFragment.FolderIndexAdapter(getLifecycleActivity());
        recylistFolderIndex.setAdapter(folderIndexAdapter);

        btnLeftIconSet(tvEditSelectAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(tvEditMove, R.drawable.icon_team_data_move);
        btnLeftIconSet(tvEditDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(tvUpload, R.drawable.icon_team_data_upload);
        btnLeftIconSet(tvCreate, R.drawable.icon_team_data_create);
        btnLeftIconSet(tvEditDownload, R.drawable.icon_team_data_download);

        btnLeftIconSet(tvEditModify, R.drawable.icon_team_data_marker);
        btnLeftIconSet(tvEditLook, R.drawable.icon_team_data_preview);
    }

    /**
     * Puts a 16 dp square icon to the left of a text button. setBounds is required because
     * setCompoundDrawables draws with the drawable's current bounds rather than its intrinsic
     * size.
     */
    private void btnLeftIconSet(TextView tv, int resId) {
        int icoW = DensityUtil.dip2px(getContext(), 16);
        int icoH = DensityUtil.dip2px(getContext(), 16);
        Drawable drawable = getResources().getDrawable(resId);
        drawable.setBounds(0, 0, icoW, icoH);
        tv.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Switches between the two toolbar sets from adapter.isEditMode(). Edit mode shows the edit
     * menus top and bottom and hides the breadcrumb and normal bottom menu; otherwise the reverse.
     * The bottom toolbar container is visible in both cases.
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
        }catch (NullPointerException npe){

        }

    }

    /**
     * Public entry for a reload. It follows the same path as the delayed init, including the full
     * tree load when the manager is not initialised.
     */
    public void refresh(){
        initData();
    }

    /**
     * Signed out, only the login panel is shown and nothing is requested. Signed in, the whole
     * folder tree is loaded first when this view has not loaded it yet or the manager reports it
     * is not initialised. Otherwise the current folder is only refreshed from the tree already
     * held.
     */
    private void initData() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            clNoLogin.setVisibility(View.VISIBLE);
            clLogined.setVisibility(View.GONE);
        } else {
            clNoLogin.setVisibility(View.GONE);
            clLogined.setVisibility(View.VISIBLE);
            Log.d("wgg", "initData ");
            if (isFirstInitedThisActivity || !ServerFolderManager.getInstance(getContext()).isInited()) {
                progressDialog.show();
                // The folder tree must be in ServerFolderManager before refreshData runs, because
                // refreshData reads the root and child folders from it. For that reason
                // refreshData is only called from the success callback.
                ServerFolderManager.getInstance(getContext()).loadAllFolder(new ServerFolderManager.OnInitListener() {
                    @Override
                    public void onInited() {
                        // Cleared only on success. After a failure the next initData tries the
                        // full load again.
                        isFirstInitedThisActivity = false;
                        refreshData();
                        if (progressDialog != null) progressDialog.cancel();
                    }

                    @Override
                    public void onInitFailed() {
                        if (progressDialog != null) progressDialog.cancel();
                        Toast.makeText(getContext(), "获取内容失败", Toast.LENGTH_LONG).show();
                    }
                });
            } else {
                //just refresh
                refreshData();
            }

        }

    }

    /**
     * Rebuilds the screen for currentServerFolder. The list is cleared and filled with the child
     * folders straight away, and the breadcrumb is rebuilt. Then three requests append points,
     * lines and areas in whatever order their responses arrive, so folders always come first.
     */
    private void refreshData() {
        // The first refresh falls back to the manager's root. Later navigation always passes a
        // folder explicitly.
        if (currentServerFolder == null) {
            currentServerFolder = ServerFolderManager.getInstance(getContext()).getRoot();
        }
        //clear datas
        if (adapter != null) {
            // Clearing first keeps entries from the previous folder from mixing with the new one.
            // Late responses for that folder are still filtered by the identity check in each
            // loader.
            adapter.clear();
        }
        //generate all child folders into adapter
        ArrayList<CloudDataEntity> entities = new ArrayList<>();
        for (ServerFolder folder : currentServerFolder.getChilds()) {

            entities.add(new CloudDataEntity(folder));
        }
        if (adapter != null) adapter.add(entities);
        if (folderIndexAdapter != null) {
            ArrayList<ServerFolder> layers = new ArrayList<>();
            ServerFolder forLayer = currentServerFolder;
            // Walks parent links up to the root, inserting each folder at the front. For a path
            // root > A > B, starting at B gives [B], then [A, B], then [root, A, B]. The
            // breadcrumb therefore reads from the root down, and a root folder alone gives one
            // item.
            do {
                layers.add(0, forLayer);
                forLayer = forLayer.getParent();
            } while (forLayer != null);
            folderIndexAdapter.replace(layers);
        }


        //load points,lines,areas
        loadPoint(currentServerFolder);
        loadLine(currentServerFolder);
        loadArea(currentServerFolder);


        //bottom index bar
        refreshEditModeView();
    }


    void loadPoint(ServerFolder serverFolder) {
        // Each of the three loaders shows the same progress dialog. Each one cancels it when
        // that request completes or ends with an error.
        progressDialog.show();
        // Captured so the response can be checked against the folder on screen when it arrives. An
        // identity comparison is enough because folders come from the manager's one tree.
        final ServerFolder currentFolder = serverFolder;
        GetPointReqBody getPointReqBody = new GetPointReqBody();
        getPointReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        getPointReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        getPointReqBody.setFolder_id(currentFolder.getUuid());
        // One page sized Integer.MAX_VALUE asks for every point of the folder in a single
        // response, so there is no paging to follow.
        getPointReqBody.setPage(1);
        getPointReqBody.setNum(Integer.MAX_VALUE);
        RequestBody body = getPointReqBody.buildHttpBody();

        // The request runs on the IO scheduler and the result is handled on the main thread, where
        // the adapter and dialog may be touched.
        HttpServiceManager.getInstance().getGpsToolServer().getPoint(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<PointRespBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<PointRespBody>> pointRespBodyBaseRespBody) throws Exception {
                                   // Only 200 and 401 are handled. Any other code is ignored, and
                                   // that type's entries stay empty for this folder.
                                   switch (pointRespBodyBaseRespBody.getCode()) {
                                       case 200:
                                           List<PointRespBody> points = pointRespBodyBaseRespBody.getData();
                                           List<CloudDataEntity> entitys = new ArrayList<>();
                                           for (PointRespBody by : points) {
                                               entitys.add(new CloudDataEntity(by));
                                           }
                                           Log.d("wgg","PointRespBody size="+points.size()+"   CloudDataEntity-size="+entitys.size());
                                           // Appended only when the user is still in the folder
                                           // the request was made for. Navigating away in the
                                           // meantime drops the response.
                                           if (currentFolder == currentServerFolder && adapter != null) adapter.add(entitys);

                                           break;
                                       case 401:
                                           //user check failed, then login  again
                                           UserManager.getInstance(getContext()).logout();
                                           UserManager.getInstance(getContext()).setLoginExpire(true);
                                           EventBus.getDefault().post(new LoginExprieEvent());
                                           break;
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // A network or parsing error only logs and closes the dialog.
                                   // The list keeps whatever the other loaders managed to add.
                                   Log.wtf("wgg", throwable);
                                   if (progressDialog != null) progressDialog.cancel();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   if (progressDialog != null) progressDialog.cancel();

                               }
                           }

                );
    }

    /**
     * Same flow as loadPoint, for lines: one unlimited page for the folder, appended only if the
     * folder is still current, with 401 signing the user out.
     */
    void loadLine(ServerFolder serverFolder) {
        progressDialog.show();
        final ServerFolder currentFolder = serverFolder;
        GetLineReqBody getLineReqBody = new GetLineReqBody();
        getLineReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        getLineReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        getLineReqBody.setFolder_id(currentFolder.getUuid());
        getLineReqBody.setPage(1);
        getLineReqBody.setNum(Integer.MAX_VALUE);
        RequestBody body = getLineReqBody.buildHttpBody();

        HttpServiceManager.getInstance().getGpsToolServer().getLine(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<LineRespBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<LineRespBody>> lineRespBodyBaseRespBody) throws Exception {
                                   switch (lineRespBodyBaseRespBody.getCode()) {
                                       case 200:
                                           List<LineRespBody> line = lineRespBodyBaseRespBody.getData();
                                           List<CloudDataEntity> entitys = new ArrayList<>();
                                           for (LineRespBody by : line) {
                                               entitys.add(new CloudDataEntity(by));
                                           }
                                           if (currentFolder == currentServerFolder && adapter != null) adapter.add(entitys);

                                           break;
                                       case 401:
                                           //user check failed, then login  again
                                           UserManager.getInstance(getContext()).logout();
                                           UserManager.getInstance(getContext()).setLoginExpire(true);
                                           EventBus.getDefault().post(new LoginExprieEvent());
                                           break;
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   if (progressDialog != null) progressDialog.cancel();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   if (progressDialog != null) progressDialog.cancel();

                               }
                           }

                );
    }

    /**
     * Same flow as loadPoint, for areas. Of the three loaders it usually finishes in any order
     * relative to the others, so area entries may appear before or after the rest.
     */
    void loadArea(ServerFolder serverFolder) {
        progressDialog.show();
        final ServerFolder currentFolder = serverFolder;
        GetAreaReqBody getAreaReqBody = new GetAreaReqBody();
        getAreaReqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        getAreaReqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        getAreaReqBody.setFolder_id(currentFolder.getUuid());
        getAreaReqBody.setPage(1);
        getAreaReqBody.setNum(Integer.MAX_VALUE);
        RequestBody body = getAreaReqBody.buildHttpBody();

        HttpServiceManager.getInstance().getGpsToolServer().getArea(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<List<AreaRespBody>>>() {
                               @Override
                               public void accept(BaseRespBody<List<AreaRespBody>> areaRespBodyBaseRespBody) throws Exception {

                                   switch (areaRespBodyBaseRespBody.getCode()) {
                                       case 200:
                                           List<AreaRespBody> area = areaRespBodyBaseRespBody.getData();
                                           List<CloudDataEntity> entitys = new ArrayList<>();
                                           for (AreaRespBody by : area) {
                                               entitys.add(new CloudDataEntity(by));
                                           }
                                           if (currentFolder == currentServerFolder && adapter != null) adapter.add(entitys);

                                           break;
                                       case 401:
                                           //user check failed, then login  again
                                           UserManager.getInstance(getContext()).logout();
                                           UserManager.getInstance(getContext()).setLoginExpire(true);
                                           EventBus.getDefault().post(new LoginExprieEvent());
                                           break;
                                   }
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   if (progressDialog != null) progressDialog.cancel();
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   if (progressDialog != null) progressDialog.cancel();

                               }
                           }

                );
    }

    public ServerFolder getCurrentServerFolder() {
        return currentServerFolder;
    }

    /**
     * Every navigation goes through here, so changing folder always clears the list, rebuilds the
     * breadcrumb and sends three new requests. Passing null makes refreshData fall back to the
     * root.
     */
    public void setCurrentServerFolder(ServerFolder currentFolder) {
        this.currentServerFolder = currentFolder;
        // refresh view
        refreshData();
    }

    /**
     * Asks the folder manager to create the folder under the folder on screen. On success the list
     * is rebuilt from that folder's children, and on failure a toast is shown. The manager's
     * onStart callback opens the shared progress dialog.
     */
    private void createFolder(String name) {
        ServerFolderManager.getInstance(getContext()).createFolder(currentServerFolder, name, new ServerFolderManager.OnProgressListener() {
            @Override
            public void onStart() {
                progressDialog.show();
            }

            @Override
            public void onSuccess() {
                if (progressDialog != null) progressDialog.cancel();
                refreshData();
            }

            @Override
            public void onFailed() {
                if (progressDialog != null) progressDialog.cancel();
                Toast.makeText(getContext(), "创建失败", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Sends a rename for one folder. The parent, default flag and visibility are copied from the
     * folder so only the name changes. The local folder object is renamed only after the server
     * answers 200.
     */
    private void updateFolder(final ServerFolder folder, final String name) {
        ChangeFolderReqBody reqBody = new ChangeFolderReqBody();
        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());

        reqBody.setName(name);
        reqBody.setParentId(folder.getParentId());
        // Overwritten below by the folder's own visibility, so the value sent is
        // folder.getVisible() mapped to 1 or 0. The time is likewise set twice, and the second
        // value is the one sent.
        reqBody.setVisible(1);
        reqBody.setTime(DateUtils.getDateEN());

        reqBody.setUuid(folder.getUuid());
        reqBody.setIs_default(folder.getIsDefault() ? 1 : 0);
        reqBody.setVisible(folder.getVisible() ? 1 : 0);
        reqBody.setTime(DateUtils.getDateEN());

        RequestBody requestBody = reqBody.buildHttpBody();
        HttpServiceManager.getInstance().getGpsToolServer().changeFolder(requestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody.getCode() == 200) {
                            // Only the in-memory folder is renamed. The list redraws it the next
                            // time that row is bound.
                            folder.setName(name);
                            Toast.makeText(getContext(), "修改成功", Toast.LENGTH_LONG).show();
                        } else {
                            // A 401 signs the user out as in the loaders. Any non-200 answer,
                            // including 401, also shows the rename-failed dialog.
                            if (objectBaseRespBody.getCode() == 401) {
                                //user check failed, then login  again
                                UserManager.getInstance(getContext()).logout();
                                UserManager.getInstance(getContext()).setLoginExpire(true);
                                EventBus.getDefault().post(new LoginExprieEvent());
                            }
                            new AlertDialog.Builder(getLifecycleActivity())
                                    .setTitle("提示信息")
                                    .setMessage("修改文件夹名称失败！请稍候重试~")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int id) {
                                        }
                                    })
                                    .show();

                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Errors in the request itself, such as no network, get a separate failure
                        // dialog, and the folder keeps its old name.
                        new AlertDialog.Builder(getLifecycleActivity())
                                .setTitle("提示信息")
                                .setMessage("修改失败！ 请稍候重试~")
                                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                    public void onClick(DialogInterface dialog, int id) {
                                    }
                                })
                                .show();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }


    /**
     * Deletes each selected entry with its own server request and waits for all of them before
     * refreshing once. Each answer is wrapped in a DelResult, and an answer other than 200 marks
     * that entry failed without stopping the others. The per-item results are not shown. Only an
     * error thrown by a request ends the stream early.
     */
    private void deleteSelected(final Set<CloudDataEntity> entitys) {
        progressDialog.show();
        Observable.fromIterable(entitys)
                .observeOn(Schedulers.io())
                .flatMap(new Function<CloudDataEntity, ObservableSource<DelResult>>() {
                    @Override
                    public ObservableSource<DelResult> apply(final CloudDataEntity entity) throws Exception {

                        switch (entity.getType()) {
                            case CloudDataEntity.TYPE_FOLDER:
                                final ServerFolder serverFolder = entity.getServerFolder();
                                DelFolderReqBody reqBody = new DelFolderReqBody();
                                reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
                                reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
                                reqBody.setUuid(serverFolder.getUuid());
                                RequestBody requestBody = reqBody.buildHttpBody();

                                return HttpServiceManager.getInstance().getGpsToolServer().delFolder(requestBody)
                                        .map(new Function<BaseRespBody<Object>, DelResult>() {
                                            @Override
                                            public DelResult apply(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                                DelResult res = new DelResult();
                                                res.setEntity(entity);
                                                res.setSuccess(objectBaseRespBody.getCode() == 200);
                                                // Only a confirmed folder delete is also removed
                                                // from the current folder's children and the
                                                // manager's local tree. Otherwise the following
                                                // refreshData would still show the folder. Points,
                                                // lines and areas need no local removal because
                                                // refreshData reloads them from the server.
                                                if (res.isSuccess()) {
                                                    //remove from folder tree
                                                    currentServerFolder.removeChild(serverFolder);
                                                    ServerFolderManager.getInstance(getContext()).removeLocalFolder(serverFolder);

                                                }
                                                return res;
                                            }
                                        });


                            case CloudDataEntity.TYPE_LINE:
                                LineRespBody line = entity.getLine();
                                DelLineReqBody reqBody2 = new DelLineReqBody();
                                reqBody2.setUser_id(UserManager.getInstance(getContext()).getUserId());
                                reqBody2.setToken(UserManager.getInstance(getContext()).getUserToken());
                                reqBody2.setUuid(line.getUuid());
                                RequestBody requestBody2 = reqBody2.buildHttpBody();

                                return HttpServiceManager.getInstance().getGpsToolServer().delLine(requestBody2)
                                        .map(new Function<BaseRespBody<Object>, DelResult>() {
                                            @Override
                                            public DelResult apply(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                                DelResult res = new DelResult();
                                                res.setEntity(entity);
                                                res.setSuccess(objectBaseRespBody.getCode() == 200);
                                                return res;
                                            }
                                        });

                            case CloudDataEntity.TYPE_POINT:
                                PointRespBody point = entity.getPoint();
                                DelPointReqBody reqBody3 = new DelPointReqBody();
                                reqBody3.setUser_id(UserManager.getInstance(getContext()).getUserId());
                                reqBody3.setToken(UserManager.getInstance(getContext()).getUserToken());
                                reqBody3.setUuid(point.getUuid());
                                RequestBody requestBody3 = reqBody3.buildHttpBody();

                                return HttpServiceManager.getInstance().getGpsToolServer().delPoint(requestBody3)
                                        .map(new Function<BaseRespBody<Object>, DelResult>() {
                                            @Override
                                            public DelResult apply(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                                DelResult res = new DelResult();
                                                res.setEntity(entity);
                                                res.setSuccess(objectBaseRespBody.getCode() == 200);
                                                return res;
                                            }
                                        });


                            case CloudDataEntity.TYPE_AREA:
                                AreaRespBody area = entity.getArea();
                                DelAreaReqBody reqBody4 = new DelAreaReqBody();
                                reqBody4.setUser_id(UserManager.getInstance(getContext()).getUserId());
                                reqBody4.setToken(UserManager.getInstance(getContext()).getUserToken());
                                reqBody4.setUuid(area.getUuid());
                                RequestBody requestBody4 = reqBody4.buildHttpBody();

                                return HttpServiceManager.getInstance().getGpsToolServer().delArea(requestBody4)
                                        .map(new Function<BaseRespBody<Object>, DelResult>() {
                                            @Override
                                            public DelResult apply(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                                DelResult res = new DelResult();
                                                res.setEntity(entity);
                                                res.setSuccess(objectBaseRespBody.getCode() == 200);
                                                return res;
                                            }
                                        });

                        }
                        //return empty result
                        return Observable.just(new DelResult());
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Object>() {
                               @Override
                               public void accept(Object entry) throws Exception {
                                   //del result for every
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   Log.wtf("wgg", throwable);
                                   // If any request errors, RxJava ends the whole stream here. The
                                   // completion action below then does not run, so the list
                                   // is refreshed here as well.
                                   refreshData();
                                   if (progressDialog != null) progressDialog.cancel();
                                   Toast.makeText(getContext(), "删除失败", Toast.LENGTH_LONG).show();

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {
                                   // Clears the set that was passed in once every request has
                                   // answered. The refresh then rebuilds the list with the deleted
                                   // folders gone and reloads the points, lines and areas.
                                   entitys.clear();
                                   refreshData();
                                   if (progressDialog != null) progressDialog.cancel();
                                   Toast.makeText(getContext(), "操作完成", Toast.LENGTH_LONG).show();
                               }
                           }

                );


    }


    /**
     * Buttons of the normal, non-edit toolbar and the login prompt.
     */
    @OnClick({R.id.tv_upload, R.id.tv_create, R.id.iv_up, R.id.tv_go_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_up:
                // Before a folder has loaded, or at the root, the up arrow does nothing.
                if (currentServerFolder == null || currentServerFolder.isRoot()) {
                    return;
                } else {
                    setCurrentServerFolder(currentServerFolder.getParent());
                }

                break;
            case R.id.tv_upload:
                // Users without cloud access get a dialog whose action opens the VIP page instead
                // of the upload screen.
                if (!UserManager.getInstance(getContext()).isOpenCloud()) {
                    new DialogHelper(getChildFragmentManager()).showOperationDialog(getString(R.string.dialog_title_hint),
                            getString(R.string.dialog_msg_not_vip), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    CommonActivity.startPageByVip(getContext());
                                }
                            });
                } else {
                    startActivity(new Intent(getContext(), CloudDatasUploadActivity.class));
                    break;
                }

                break;
            case R.id.tv_go_login:
                CommonActivity.startPageByWXAndCodeLogin(getContext());
                break;
            case R.id.tv_create:
                // Asks for a new folder name. Cancel and an empty name both just close the dialog.
                // A non-empty name creates the folder inside the folder currently shown.
                InputDialog inputDialog = new InputDialog(getLifecycleActivity());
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
                    public void onClickYes(final String name) {
                        inputDialog.dismiss();
                        if (TextUtils.isEmpty(name)) return;
                        createFolder(name);
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
                break;
        }
    }

    /**
     * Buttons shown in edit mode. They act on the adapter's current selection.
     */
    @OnClick({R.id.iv_done, R.id.tv_edit_select_all, R.id.tv_edit_download, R.id.tv_edit_delete,
            R.id.tv_edit_move, R.id.tv_edit_reverse_select, R.id.tv_edit_done, R.id.tv_edit_modify, R.id.tv_edit_look})
    public void onEditViewClicked(View view) {
        switch (view.getId()) {
            //top operations
            case R.id.iv_done://cancel selects and edit-mode
                // Dropping every selection ends edit mode, and the adapter's selection callback
                // switches the toolbars back.
                adapter.unselectAll();
                break;
            case R.id.tv_edit_done:
                // Refreshes the toolbars before unselecting, then relies on the selection callback
                // to refresh them again once the selection is empty.
                refreshEditModeView();
                adapter.unselectAll();
                break;
            case R.id.tv_edit_select_all:
                adapter.selectAllOrNot();
                break;
            case R.id.tv_edit_reverse_select:
                adapter.reverseSelectAll();
                break;

            // bottom operations
            case R.id.tv_edit_download:
                // Two choices for where downloaded data goes. One listener downloads into the
                // default local folder by passing a null target. The other opens the local folder
                // picker, and the download then starts from onActivityResult with the picked uuid.
                dialogHelper.showOperationDialog(
                        getString(R.string.dialog_title_select_folder), getString(R.string.dialog_msg_select_folder),
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //save to default folder in local
                                download(null);
                            }
                        }, new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonActivity.startPageBySelectFolder(getLifecycleActivity(), REQUEST_CODE_SELECT_FOLDER);
                            }
                        }
                );


                break;

            case R.id.tv_edit_look:
                // 预览
                CloudDatabase.getInstance(getContext()).clearPreviewData();
                // The selection goes to the map through the LargeServerDataSelectHelper singleton
                // rather than the intent. It is cleared first so entries from an earlier preview
                // or move do not carry over.
                Set<CloudDataEntity> entitys = adapter.getSelectedEntiry();
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(new ArrayList<CloudDataEntity>(entitys));

                Intent intent = new Intent(getContext(), MapActivity.class);
                intent.putExtra("isPreview", true);
                startActivity(intent);
                break;
            case R.id.tv_edit_modify:
                // 修改
                selectEntity = new ArrayList<>(adapter.getSelectedEntiry());
                boolean contains = false;
                for (CloudDataEntity c : selectEntity) {
                    if (c.getType() == CloudDataEntity.TYPE_FOLDER) {
                        contains = true;
                    }
                }
                if (contains) {
                    Intent iconSelect = new Intent(getContext(), IconSelectorActivity.class);
                    iconSelect.putExtra("type", 1);
                    // The chosen style comes back in onActivityResult, which starts the chain of
                    // per-folder updates.
                    startActivityForResult(iconSelect, REQUEST_CODE_ICON_POINT);
                } else {
                    Toast.makeText(getContext(), "请选择需要修改文件夹", Toast.LENGTH_SHORT).show();
                }

                break;
            case R.id.tv_edit_move:
                //move selected folders and data entities into another folder
                Set<CloudDataEntity> selected = adapter.getSelectedEntiry();
                ArrayList<String> folders = new ArrayList<>();
                ArrayList<CloudDataEntity> children = new ArrayList<>();
                for (CloudDataEntity cloudDataEntity : selected) {
                    if (cloudDataEntity.getType() == CloudDataEntity.TYPE_FOLDER) {
                        folders.add(cloudDataEntity.getServerFolder().getUuid());
                    } else {
                        children.add(cloudDataEntity);
                    }
                }
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(children);
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folders);
                Intent move = new Intent(getContext(), MoveIntoServerFolderActivity.class);
                startActivity(move);

                break;
            case R.id.tv_edit_delete:

                dialogHelper.showOperationDialog(getString(R.string.prompt_info),
                        getString(R.string.recycler_box_delete_data_desc), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The selection is read when the user confirms, not when the
                                // delete button was pressed.
                                deleteSelected(adapter.getSelectedEntiry());
                            }
                        });
                break;
        }
    }

    /**
     * List dialog with one action, rename, shown on a folder long press. The rename is sent
     * through updateFolder with the name typed in.
     */
    private void showFolderLongClickDialog(final ServerFolder folder) {
        new AlertDialog.Builder(getLifecycleActivity())
                .setAdapter(new BaseAdapter() {
                    // Labels and icons are parallel arrays indexed by position. A second action
                    // would need an entry in both and a matching case in the click switch.
                    String[] items = new String[]{"重命名文件夹"};
                    int[] drawables = new int[]{R.drawable.ic_dlg_edit};

                    @Override
                    public View getView(int position, View convertView, ViewGroup parent) {
                        if (convertView == null) {
                            LayoutInflater inflater = LayoutInflater.from(getLifecycleActivity());
                            convertView = inflater.inflate(R.layout.dialog_list_item_layout, null);
                        }
                        TextView text = (TextView) convertView.findViewById(R.id.txtTitle);
                        text.setText(items[position]);
                        ImageView image = (ImageView) convertView.findViewById(R.id.img);
                        image.setImageResource(drawables[position]);
                        return convertView;
                    }

                    @Override
                    public int getCount() {
                        return items.length;
                    }

                    @Override
                    public Object getItem(int position) {
                        // The dialog uses only the clicked position, so getItem and getItemId are
                        // never needed for meaning.
                        return null;
                    }

                    @Override
                    public long getItemId(int position) {
                        return 0;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        switch (which) {
                            case 0: //重命名
                                dialog.cancel();

                                final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
                                inputDialog.setTitle("重命名");
                                inputDialog.setCancelable(false);
                                // The input starts with the folder's current name so it can be
                                // edited rather than typed again.
                                inputDialog.setMessage(folder.getName());

                                inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        inputDialog.dismiss();
                                    }
                                });
                                inputDialog.setOnYesListener("确认", new InputDialog.OnYesClicklister() {
                                    @Override
                                    public void onClickYes(String name) {
                                        // The typed name is passed on as it is. The server call
                                        // decides whether it is accepted, and the local name
                                        // changes only on success.
                                        inputDialog.dismiss();
                                        if (adapter != null) {
                                            adapter.notifyDataSetChanged();
                                        }
                                        updateFolder(folder, name);

                                    }
                                });
                                inputDialog.show();
                                inputDialog.requestFocus();

                                break;
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                })
                .show();

    }

    /**
     * Breadcrumb adapter. It shows each folder from the root down to the current one, and tapping
     * an item jumps straight to that level through setCurrentServerFolder, which rebuilds both
     * lists.
     */
    public class FolderIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        /**
         * A private list. replace copies the caller's entries into it instead of keeping the
         * caller's list.
         */
        private List<ServerFolder> serverFolderArrayList = new ArrayList<>();
        private Context context;


        public FolderIndexAdapter(Context context) {
            this.context = context;
        }


        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_folders_index, parent, false);
            return new ViewHolder(view);
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
            ViewHolder vh = (ViewHolder) holder;
            final ServerFolder serverFolder = getItem(position);
            String title = String.format("%s", serverFolder.getName());
            vh.tvTitle.setText(title);
            // Default folders are shown in red and all others in blue, both in the list and in the
            // breadcrumb.
            if (serverFolder.getIsDefault()) {
                vh.tvTitle.setTextColor(Color.RED);

            } else {
                vh.tvTitle.setTextColor(Color.parseColor("#0c89d9"));
            }
            vh.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping the last item, the current folder, reloads that same folder.
                    setCurrentServerFolder(serverFolder);
                }
            });

        }

        @Override
        public int getItemCount() {
            return serverFolderArrayList.size();
        }

        /**
         * Returns null and logs the exception when the position is outside the list instead of
         * throwing.
         */
        public ServerFolder getItem(int postion) {
            try {
                return serverFolderArrayList.get(postion);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
            }
            return null;
        }

        /**
         * Clears and refills the list, then redraws everything. refreshData calls it once per
         * navigation with the full path.
         */
        public void replace(List<ServerFolder> serverFolders) {
            this.serverFolderArrayList.clear();
            this.serverFolderArrayList.addAll(serverFolders);
            notifyDataSetChanged();
        }

        public void clear() {
            this.serverFolderArrayList.clear();
            notifyDataSetChanged();
        }

        /**
         * Holds the title view, bound by ButterKnife from the item layout.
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
     * Result of one delete request: the entity it was for and whether the server answered 200. A
     * new instance is unsuccessful with no entity, which is what the fallback branch emits for
     * unknown types.
     */
    class DelResult {
        private CloudDataEntity entity;
        private boolean success = false;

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
     * Passes the current selection and target local folder to DownloadWorkerManager (null means
     * the default local folder) and reports progress in progressMsgDialog. The counters are fields
     * of this listener instance, so each download starts from zero.
     */
    private void download(String targetFolderUUid) {
        DownloadWorkerManager.getInstance(getContext()).download(adapter.getSelectedEntiry(), targetFolderUUid, new DownloadWorkerManager.OnDownloadListener() {
            int progress = 0;
            int failed = 0;

            @Override
            public void onStart() {
                progressMsgDialog.show("开始下载...");
            }

            @Override
            public void onProgress() {
                progress++;
                // Shows a running tally, with the failure part added only once a failure exists.
                // After 3 successes and 1 failure the text ends "已成功:3   失败:1". With no failures
                // only the success count is shown.
                progressMsgDialog.show("正在下载..." + "已成功:" + progress + (failed > 0 ? "   失败:" + failed : ""));

            }

            @Override
            public void onProgressFailed() {
                failed++;
                progressMsgDialog.show("正在下载..." + "已成功:" + progress + (failed > 0 ? "   失败:" + failed : ""));

            }

            @Override
            public void onError(String msg) {
                Log.e("wgg", msg);
                // An error shows its message and closes the dialog after 3000 ms (2000 + 1000).
                progressMsgDialog.fail(msg);
                progressMsgDialog.cancel(2000 + 1000);
            }

            @Override
            public void onFinish() {

                // The final summary uses the same counters, with the failure count again shown
                // only when above zero, and the dialog closes after 3000 ms.
                progressMsgDialog.success("下载结束!  " + "成功:" + progress + (failed > 0 ? "   失败:" + failed : ""));
                progressMsgDialog.cancel(3000);
                Log.i("wgg", "下载结束:" + progress + (failed > 0 ? "   失败:" + failed : ""));
            }
        });
    }

    //下载网络图片，保存自定义文件夹，并返回新文件名称
    String downloadImg(String originName, List<String> bigImgs) {
        String copyImgs = null;
        if (bigImgs.isEmpty()) return "";
        String newName = FileTools.transformName(originName);
        String filePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        // 设置本地图片路径
        for (String imgName : bigImgs) {
            String endStr = imgName.substring(imgName.lastIndexOf("."));
            // Each new name is the transformed origin name, "_" and the current date string,
            // followed by the original extension. For "a.jpg" it becomes name_date.jpg.
            String replacedName = newName + "_" + DateUtils.getDateEN();
            File siteFile = new File(filePath, replacedName + endStr);
            // The remote location is a fixed image base followed by the stored image name.
            String imgUrl = "http://images.example/" + imgName;
            NetHelper.getInstance().reqFileGet(imgUrl, siteFile.getPath(),true);
            // copyImgs starts as null, which TextUtils.isEmpty treats as empty, so the first name
            // is added with no leading ";". Inputs "a.jpg" and "b.png" give "N_D.jpg;N_D.png",
            // where N is the transformed name and D the date string.
            if (TextUtils.isEmpty(copyImgs)) {
                copyImgs = replacedName + endStr;
            } else {
                copyImgs += ";" + replacedName + endStr;
            }

        }
        return copyImgs;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.i("xxx", "--folder uuid--requestCode-->" + requestCode);
        // Cancelled results are ignored for both requests.
        if (resultCode == Activity.RESULT_OK) {
            if (REQUEST_CODE_ICON_POINT == requestCode) {//modify icon point
                progressMsgDialog.show(getString(R.string.dialog_saving));
                // 保存
                markerStyle = data.getIntExtra("markerStyle", 0);
                mainHandler.sendEmptyMessage(MainHandler.MSG_MODIFY_ICON);


            } else if (requestCode == REQUEST_CODE_SELECT_FOLDER) {
                //download into the selected local folder
                if (data == null) return;
                String targetFolderUUid = data.getStringExtra("uuid");
                Log.i("xxx", "--folder uuid->" + targetFolderUUid);
                download(targetFolderUUid);

            }
        }


    }

    /**
     * Sends the stored markerStyle for one folder. Only a 200 answer posts the next
     * MSG_MODIFY_ICON, so the selected folders are updated one after another. The first failure,
     * whether a non-200 answer, a null body or a thrown error, stops the chain and shows the
     * reason for 1500 ms. Folders not yet reached stay in selectEntity.
     */
    private void modifySiteIcon(String folderId) {
        UpdateMarkerStyleReq req = new UpdateMarkerStyleReq();

        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setMarkerStyle(markerStyle);
        req.setFolder_id(folderId);
        RequestBody body = req.buildHttpBody();

        HttpServiceManager.getInstance().getGpsToolServer().updateMarkerStyle(body)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                               @Override
                               public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                                   // A null body is treated like a failed update and shown with
                                   // the generic update-failed text.
                                   if (objectBaseRespBody != null) {
                                       if (objectBaseRespBody.getCode() == 200) {
                                           //success, continue with the next selected folder
                                           mainHandler.sendEmptyMessage(MainHandler.MSG_MODIFY_ICON);
                                       } else {
                                           progressMsgDialog.fail(objectBaseRespBody.getMsg());
                                           progressMsgDialog.cancel(1000 + 500);


                                       }
                                   } else {
                                       progressMsgDialog.fail(getString(R.string.update_fail));
                                       progressMsgDialog.cancel(1000 + 500);
                                   }
                               }

                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   // An unresolved host is shown with the app's own network-error
                                   // text. Any other error shows its own message.
                                   if (throwable instanceof UnknownHostException) {

                                       progressMsgDialog.fail(getString(R.string.dialog_net_err));
                                   } else {
                                       progressMsgDialog.fail(throwable.getMessage());
                                   }
                                   progressMsgDialog.cancel(1000 + 500);

                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }
                );
    }

    /**
     * Main-thread handler for the deferred work. It is an inner class so it can call the
     * fragment's initData and modifySiteIcon and read selectEntity directly.
     */
    class MainHandler extends Handler {
        public static final int MSG_DELAY_INIT = 1;
        public static final int MSG_MODIFY_ICON = 2;

        public MainHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            // A delayed init or an icon step can arrive after the fragment has been detached or
            // removed; such messages are ignored.
            if (!isAdded()) return;
            switch (msg.what) {
                case MSG_DELAY_INIT:
                    initData();
                    break;
                case MSG_MODIFY_ICON:
                    // take the next selected folder
                    String folderUuid = null;
                    // Takes items off the front of selectEntity until a folder turns up.
                    // Non-folder items are discarded on the way. Each message therefore consumes
                    // at most one folder, and the list shrinks for good.
                    while (selectEntity != null && selectEntity.size() != 0) {
                        CloudDataEntity entity = selectEntity.remove(0);
                        if (entity.getType() == CloudDataEntity.TYPE_FOLDER) {
                            folderUuid = entity.getUuid();
                            break;
                        }
                    }
                    // No folder left means the chain is done, or there was nothing to do, and the
                    // saving dialog is closed. For a queue of point P, folder F1, line L and
                    // folder F2, the first message drops P and sends F1. After that succeeds the
                    // next drops L and sends F2. The third finds the queue empty and closes the
                    // dialog.
                    if (!TextUtils.isEmpty(folderUuid)) {
                        modifySiteIcon(folderUuid);
                    } else {
                        progressMsgDialog.cancel();
                    }
                    break;
            }
        }
    }
}
