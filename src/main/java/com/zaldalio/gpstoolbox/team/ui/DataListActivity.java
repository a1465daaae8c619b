/*
 * Shows a team's cloud data (folders, points, lines, areas) either as a paged list or as a
 * three-column photo grid. The user can browse folders, sort, select items and then preview, move,
 * delete, download or restyle them. onCreate starts loading through refresh(), and the
 * LRecyclerView's pull-to-refresh and load-more listeners re-enter the same loadData path; the
 * RxJava subscribers fill both the active adapter and a per-mode cache list. The current folder,
 * held in currentFolder and mirrored in a horizontal breadcrumb adapter, decides which level is
 * requested and which edit buttons appear. Bulk actions hand the selection to other screens
 * through the LargeServerDataSelectHelper singleton and come back through onActivityResult, which
 * reloads the list.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.folder.ServerFolderManager;
import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.DownloadTeamManager;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.adapter.OnItemViewClick;
import com.zaldalio.gpstoolbox.team.adapter.TeamDataAdapter;
import com.zaldalio.gpstoolbox.team.adapter.TeamDataAdapterI;
import com.zaldalio.gpstoolbox.team.adapter.TeamFolderIndexAdapter;
import com.zaldalio.gpstoolbox.team.adapter.TeamPhotoAdapter;
import com.zaldalio.gpstoolbox.team.beans.CloudSizeBody;
import com.zaldalio.gpstoolbox.team.beans.DeleteDataReq;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.team.beans.TeamDataReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamPhotoReq;
import com.zaldalio.gpstoolbox.team.beans.UpdateMarkerStyleReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

//团队资料
@Deprecated
public class DataListActivity extends BaseActivity {

    private static final String TAG = "DataListActivity";
    /**
     * Preference keys under which the chosen sort field and direction survive across launches;
     * initView reads them and the sort menu writes them.
     */
    private static final String P_SITE_ORDERBY = "P_TEAM_SITE_ORDERBY";
    private static final String P_SITE_ORDERBY_Sort = "P_TEAM_SITE_ORDERBY_Sort";
    /**
     * Values of modeType: 0 lists folders and data with id-based paging, 1 shows only points as a
     * photo grid with page-number paging.
     */
    public static final int PREVIEW_TYPE_NORMAL = 0;
    public static final int PREVIEW_TYPE_PHOTO = 1;

    /**
     * Sort field keys handed to adapter.setSortKey; the time option is stored under the key
     * "style", so comparisons elsewhere must use these constants rather than the visible words.
     */
    public static final String ORDER_BY_KEY_TIME = "style";
    public static final String ORDER_BY_KEY_NAME = "name";

    /**
     * Starts at 0 and is not persisted, so every launch opens in list mode; only switchPreviewType
     * changes it.
     */
    private int modeType; // 0 文件列表模式 1图片模式
    private int teamid;
    /**
     * group_user_id 0 means the whole team's data, the signed-in user's id means own data
     * (isSelf), and any other id means another member's data.
     */
    private int group_user_id;
    private boolean isSelf; //查看自己资料

    /**
     * Views bound by ButterKnife.bind in onCreate; they stay null until that call, so nothing may
     * touch them earlier.
     */
    @BindView(R.id.btn_back)
    Button btnBack;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.lrv_team)
    LRecyclerView lrvTeam;
    @BindView(R.id.iv_mode_icon)
    ImageView ivModeIcon;
    @BindView(R.id.tv_mode_title)
    TextView tvModeTitle;
    @BindView(R.id.ll_mode)
    LinearLayout llMode;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.rl_sort_parent)
    RelativeLayout rlSortParent;
    @BindView(R.id.tvSort)
    TextView tvSort;

    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_done)
    TextView tvEditDone;
    @BindView(R.id.tv_edit_review)
    TextView tvReview;
    @BindView(R.id.ll_bottom_edit_menus)
    LinearLayout llBottomEditMenus;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.ll_bottom_menus)
    LinearLayout llBottomMenus;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;

    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_edit_download)
    TextView tvEditDownload;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    @BindView(R.id.rl_create_folder)
    RelativeLayout rlCreateFolder;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.rl_edit_marker)
    RelativeLayout rlEditMarker;
    @BindView(R.id.tv_edit_marker)
    TextView tvEditMarker;
    @BindView(R.id.tv_edit_reverse_select)
    TextView tvEditReverseSelect;
    @BindView(R.id.rl_bottom_download)
    RelativeLayout rlBottomDownload;

    /**
     * Single click handler for the bound buttons, dispatched on the clicked view's id.
     */
    @OnClick({R.id.btn_back,R.id.tv_edit_review, R.id.tv_edit_select_all,
            R.id.ll_search, R.id.rl_sort_parent, R.id.ll_mode, R.id.tv_create, R.id.tv_edit_download,
            R.id.tv_edit_move, R.id.tv_edit_delete, R.id.iv_done,
            R.id.tv_upload, R.id.rl_edit_marker, 2131299184})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_back:
                finish();
                break;
            // Clears this team's cached data in TeamDatabase, then passes a copy of the selection
            // through LargeServerDataSelectHelper before opening the map. With nothing selected
            // the tap does nothing.
            case R.id.tv_edit_review://预览
                if (adapter.getSelectedEntiry().size() > 0) {
                    //清理缓存信息
                    TeamDatabase.getInstance(getContext()).clearTeamDataCache(String.valueOf(teamid));
                    ArrayList list = new ArrayList<>(adapter.getSelectedEntiry());
                    LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                    LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(list);
                    startMap();
                }
                break;
            // In work-order select mode this confirms the choice and closes the screen; otherwise
            // it only clears the selection.
            case R.id.iv_done:
                if (isWorkOrderSelectData) {
                    Set<CloudDataEntity> selectedEntity = adapter.getSelectedEntiry();
                    if (selectedEntity == null || selectedEntity.size() == 0) {
                        ToastUtils.showToast("请选择任务");
                        return;
                    }
                    // Example: one folder, two points and a line give three entities and one
                    // folder uuid. Selecting only lines or areas leaves dataEntities empty, and
                    // the toast then appears after the helper has already been cleared and
                    // refilled with the empty lists.
                    ArrayList<String> folderUUids = new ArrayList<>();
                    ArrayList<CloudDataEntity> dataEntities = new ArrayList<>();
                    for (CloudDataEntity localDataEntity : selectedEntity) {
                        // Only folders and points are handed back; lines and areas are dropped.
                        if (localDataEntity.getType() == CloudDataEntity.TYPE_FOLDER) {
                            folderUUids.add(localDataEntity.getFolder().getUuid());
                            dataEntities.add(localDataEntity);
                        } else if (localDataEntity.getType() == CloudDataEntity.TYPE_POINT) {
                            dataEntities.add(localDataEntity);
                        }
                    }
                    LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                    LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(dataEntities);
                    LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUUids);
                    if (dataEntities.size() == 0) {
                        ToastUtils.showToast("请选择标记点或者所在文件夹");
                        return;
                    }
                    // The caller gets only mWorkOrderFolder, which is found or created during the
                    // first root load; the chosen items travel through the helper singleton
                    // instead.
                    Intent data = new Intent();
                    data.putExtra("DATA", mWorkOrderFolder);
                    setResult(RESULT_OK, data);
                    finish();
                } else {
                    adapter.unselectAll();
                }
                break;
            case R.id.ll_search:
                // Search returns with request code 1103, which onActivityResult handles in its
                // fallback branch by refreshing menus and list.
                startActivityForResult(new Intent(getActivity(), SearchTeamDataActivity.class), 1103);
                break;
            case R.id.rl_sort_parent:
                showSortPopMenu(rlSortParent);
                break;
            case R.id.ll_mode:
                // Switching rebuilds the adapter from the cached list of the new mode, so items
                // already loaded for that mode reappear without a request. Only an empty mode
                // triggers a pull-to-refresh.
                switchPreviewType();
                initAdapter();
                if (adapter.getItemCount() == 0) {
                    lrvTeam.refresh();
                }
                break;
            case R.id.tv_create:
                // The dialog is dismissed before the name is checked. An empty name only shows a
                // toast and the user must reopen the dialog; a non-empty name creates a child of
                // currentFolder.
                final InputDialog inputDialog = new InputDialog(getActivity());
                inputDialog.setTitle("新建文件夹");
                inputDialog.setCancelable(false);
                inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setOnYesListener("创建", new InputDialog.OnYesClicklister() {
                    @Override
                    public void onClickYes(String inputText) {
                        inputDialog.dismiss();
                        if (TextUtils.isEmpty(inputText)) {
                            Toast.makeText(getContext(), "文件夹名称不能为空", Toast.LENGTH_SHORT).show();
                        } else {
                            createFolder(inputText, currentFolder);
                        }
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
                break;
            case R.id.tv_edit_download:
                // VIP teams choose between downloading into the current directory (uuid null) and
                // picking a target folder, whose uuid returns through REQUEST_CODE_SELECT_FOLDER.
                // Non-VIP teams at grade 1 are offered the upgrade page; any other grade only sees
                // a notice.
                if (info.isVip()) {
                    dialogHelper.showOperationDialog(getString(R.string.dialog_title_select_folder), getString(R.string.dialog_msg_select_folder), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {   //本目录下载
                            download(adapter.getSelectedEntiry(), false, null);
                        }
                    }, new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonActivity.startPageBySelectFolder(getActivity(), REQUEST_CODE_SELECT_FOLDER);
                        }
                    });
                } else {
                    if (info.getGrade() == 1) {
                        dialogHelper.showOperationDialog(getString(R.string.dialog_pay_vip_title), getString(R.string.dialog_team_vip_no), getString(R.string.cancel), null, getString(R.string.go_pay_svip), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonActivity.startPageByTeamVip(getContext());
                            }
                        }, R.color.text_orange, true);
                    } else {
                        dialogHelper.showTipsDialog(StringUtils.getString(R.string.hint_txt), getString(R.string.dialog_team_vip_no));
                    }
                }
                break;
            case R.id.tv_edit_move:
                // Unlike the work-order path, every selected type is passed on, and folder uuids
                // are also listed separately. MoveTeamDataActivity returns with code 101, which
                // falls into the refresh branch of onActivityResult.
                Set<CloudDataEntity> selectedEntiry = adapter.getSelectedEntiry();
                List<String> exportFolderUUids = new ArrayList<>();
                List<CloudDataEntity> preExportDataEntity = new ArrayList<>();
                for (CloudDataEntity localDataEntity : selectedEntiry) {
                    if (localDataEntity.getType() == CloudDataEntity.TYPE_FOLDER) {
                        exportFolderUUids.add(localDataEntity.getFolder().getUuid());
                    }
                    preExportDataEntity.add(localDataEntity);
                }
                LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(preExportDataEntity);
                LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(exportFolderUUids);
                Intent intent = new Intent(getContext(), MoveTeamDataActivity.class);
                intent.putExtra("teamid", teamid);
                intent.putExtra("userid", group_user_id);
                startActivityForResult(intent, 101);
                break;
            case R.id.tv_edit_delete:
                dialogHelper.showOperationDialog(getString(R.string.prompt_info), getString(R.string.dialog_delete_team_data), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        deleteData(adapter.getSelectedEntiry());
                    }
                });
                break;
            case R.id.tv_edit_select_all:
                adapter.selectAllOrNot();
                break;
            case R.id.rl_edit_marker:
                // selectEntity keeps a mutable snapshot of the selection because mHandler later
                // consumes it one folder at a time. At least one folder must be selected before
                // the icon picker opens.
                boolean hasFolder = false;
                selectEntity = new ArrayList<>(adapter.getSelectedEntiry());
                for (CloudDataEntity cloudData : selectEntity) {
                    if (cloudData.getType() == CloudDataEntity.TYPE_FOLDER)
                        hasFolder = true;
                }
                if (hasFolder) {
                    Intent modifyIcon = new Intent(this, IconSelectorActivity.class);
                    startActivityForResult(modifyIcon, REQUEST_CODE_MODIFY_ICON);
                } else
                    Toast.makeText(getContext(), "请选择需要修改文件夹", Toast.LENGTH_SHORT).show();
                break;
            case R.id.tv_upload:
                // Uploads target the current folder's uuid; a RESULT_OK return on
                // REQUEST_CODE_REFRESH reloads the list.
                Intent intent2 = new Intent();
                intent2.setClass(this, SelectUploadDataActivity.class);
                intent2.putExtra("uuid", currentFolder.getUuid());
                startActivityForResult(intent2, REQUEST_CODE_REFRESH);
                break;
        }
    }

    private DialogHelper dialogHelper;

    private ProgressMsgDialog msgDialog;

    private PopMenu popMenu;

    /**
     * Team returned by TeamManager when the screen is built; its grade, VIP and download flags
     * gate the edit and download actions.
     */
    private TeamInfo info;

    /**
     * Order matters: views must be bound before initView uses them, and initView must set
     * currentFolder and the adapter before refresh() sends the first request.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.activity_data_list);
        ButterKnife.bind(this);
        setStatusBarTextBlackColor(true);
        initView();
        refresh();
    }

    /**
     * Reads the intent, builds the list and breadcrumb, seeds the root folder, sets the title for
     * the viewing mode and restores the saved sort order.
     */
    private void initView() {
        dialogHelper = new DialogHelper(getSupportFragmentManager());

        teamid = getIntent().getIntExtra("teamid", 0);
        group_user_id = getIntent().getIntExtra("userid", 0);
        isWorkOrderSelectData = getIntent().getBooleanExtra("IS_WORK_ORDER_SELECT_DATA", false);
        // Own data is detected by comparing the requested user id with the signed-in user. In
        // every other case, including the team view with id 0, the cloud quota line is loaded.
        if (group_user_id == UserManager.getInstance(getContext()).getUserId())
            isSelf = true;
        else
            loadCloudSize();
        msgDialog = new ProgressMsgDialog(this);
        info = TeamManager.getInstance(getContext()).getCurTeam();
        lrvTeam.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvTeam.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        initAdapter();

        lrvTeam.setHasFixedSize(true);
        // Load-more continues from the current paging cursor (isRefresh false); pull-to-refresh
        // resets the cursor through refresh().
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                isRefresh = false;
                loadData();
            }
        });
        lrvTeam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });


        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        LinearLayoutManager llm = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        recylistFolderIndex.setLayoutManager(llm);
        recylistFolderIndex.setHasFixedSize(true);

        folderAdapter = new TeamFolderIndexAdapter(getActivity());
        recylistFolderIndex.setAdapter(folderAdapter);
        // Tapping a breadcrumb entry makes it the current folder and reloads; double taps are
        // dropped so one level is not requested twice.
        folderAdapter.setOnItemClick(new OnItemViewClick() {
            @Override
            public void onClick(int type, int position) {
                if (UIUtils.isDoubleClick())
                    return;
                currentFolder = folderAdapter.getItem(position);
                lrvTeam.refresh();
                refreshEditModeView();
            }

            @Override
            public void onChildClick(int type, Object obj) {

            }
        });
        // root folder of the team cloud
        FolderRespBody item = new FolderRespBody();
        item.setName("团队云");
        item.setVisible(1);
        item.setGroup_data_id(0);
        item.setGroup_id(teamid);
        // Uuid "0" and group_data_id 0 mark the root. loadNormalData sends p_data_id 0 for it, and
        // its auto-descend and work-order checks run only while the current folder has id 0.
        item.setUuid("0");
        item.setParentId("0");
        currentFolder = item;
        //自己查看自己私有资料
        if (isSelf) {
            tvTitle.setText(R.string.work_item_self_data);
        } else {
            //团队资料点进去
            if (group_user_id == 0) {
                tvTitle.setText(R.string.work_item_team_data);
                folderAdapter.add(item);
                TeamServerFolderManager.getInstance(getContext()).addServerFolder("0", item);
            } else {//成员资料点进去
                rlUpload.setVisibility(View.GONE);
                rlMode.setVisibility(View.GONE);
                tvTitle.setText(R.string.member_data);
                rlTopToolbar.setVisibility(View.GONE);
            }
        }
        if (isWorkOrderSelectData) {
            tvTitle.setText(R.string.please_select_task);
        }


        // 数据模式
        if (modeType == 0) {
            // modeType is still 0 at this point, so this block always runs; without saved
            // preferences the sort falls back to name ascending.
            orderBy = ORDER_BY_KEY_NAME;
            orderBySort = "asc";
            try {
                orderBy = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(P_SITE_ORDERBY, orderBy);
                orderBySort = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString(P_SITE_ORDERBY_Sort, orderBySort);
            } catch (NullPointerException e) {

            }
            adapter.setSortKey(orderBy, orderBySort);
        }

        refreshEditModeView();
        btnLeftIconSet(tvEditSelectAll,R.drawable.icon_team_data_all);
        btnLeftIconSet(tvEditMove,R.drawable.icon_team_data_move);
        btnLeftIconSet(tvEditDelete,R.drawable.icon_team_data_delete);
        btnLeftIconSet(tvReview,R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvUpload,R.drawable.icon_team_data_upload);
        btnLeftIconSet(tvCreate,R.drawable.icon_team_data_create);
        btnLeftIconSet(tvSort,R.drawable.icon_team_data_sort);
        btnLeftIconSet(tvEditDownload,R.drawable.icon_team_data_download);
        btnLeftIconSet(tvLook,R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvEditMarker,R.drawable.icon_team_data_marker);

    }
    /**
     * Draws the given icon as a 16dp square left compound drawable. setBounds is required because
     * setCompoundDrawables uses the drawable's bounds as given rather than its intrinsic size.
     */
    private void btnLeftIconSet(TextView map_btn_location,int res){
        int width = DensityUtil.dip2px(getContext(),16);
        int height = DensityUtil.dip2px(getContext(),16);
        Drawable drawable = getResources().getDrawable(res);
        drawable.setBounds(0,0,width, height);
        map_btn_location.setCompoundDrawables(drawable, null, null, null);
    }

    /**
     * Paging cursor for list mode: the smallest group_data_id received so far, sent as the offset
     * of the next load-more. Example: a page with ids 57, 42 and 39 leaves 39, so the next request
     * asks from offset 39.
     */
    private int minDataId = Integer.MAX_VALUE;
    /**
     * True while the next reply should replace the list rather than extend it; refresh() sets it
     * and load-more clears it.
     */
    private boolean isRefresh;
    /**
     * Guards the one-time root checks in loadNormalData; the auto-descend step clears it after the
     * first successful load of a member's data.
     */
    private boolean isInit = true;
    /**
     * Page size for each list-mode request; a shorter reply ends load-more.
     */
    private int limit = 20;
    private TeamDataAdapter normalAdapter;
    private TeamPhotoAdapter photoAdapter;
    private ColorItemDecoration itemDecoration;
    private SpacesItemDecoration spacesItemDecoration;
    private TeamDataAdapterI adapter;
    private FolderRespBody currentFolder;
    private TeamFolderIndexAdapter folderAdapter;

    private int photoPage;
    /**
     * Per-mode copies of the loaded items, so initAdapter can refill a freshly created adapter
     * when the mode switches.
     */
    private List<CloudDataEntity> normalDataList = new ArrayList<>();
    private List<CloudDataEntity> photoDataList = new ArrayList<>();
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;


    /**
     * Creates a new adapter for the current mode on every call and wraps it in
     * LRecyclerViewAdapter, whose header and footer provide refresh and load-more. The field
     * adapter then points at the live one for all later calls.
     */
    void initAdapter() {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL) {//数据模式
            normalAdapter = new TeamDataAdapter(this);
            normalAdapter.setOnItemClickListener(new LocalItemClicklistener());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(normalAdapter);
            lrvTeam.setLayoutManager(new LinearLayoutManager(this));
            lrvTeam.setAdapter(mLRecyclerViewAdapter);
            // The other mode's decoration is removed first so list dividers and grid spacing never
            // stack.
            if (spacesItemDecoration != null)
                lrvTeam.removeItemDecoration(spacesItemDecoration);
            itemDecoration = new ColorItemDecoration();
            itemDecoration.setColor(getResources().getColor(R.color.color_gray));
            lrvTeam.addItemDecoration(itemDecoration);
            normalAdapter.add(normalDataList);
            lrvTeam.setPadding(0, 0, 0, 0);
            adapter = normalAdapter;
        } else {//图片模式
            photoAdapter = new TeamPhotoAdapter();
            photoAdapter.setOnItemClickListener(new LocalItemClicklistener());

            // Three columns; the spacing decoration is given the same count so gaps line up with
            // the grid.
            GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            lrvTeam.setLayoutManager(layoutManager);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(photoAdapter);
            lrvTeam.setAdapter(mLRecyclerViewAdapter);
            if (itemDecoration != null)
                lrvTeam.removeItemDecoration(itemDecoration);
            int space = DensityUtil.dip2px(getContext(), 2);
            spacesItemDecoration = SpacesItemDecoration.newInstance(space, space, 3, getResources().getColor(R.color.color_ffffff));
            lrvTeam.addItemDecoration(spacesItemDecoration);
            lrvTeam.setPadding(DensityUtil.dip2px(getContext(), 8), 0, DensityUtil.dip2px(getContext(), 8), 0);
            photoAdapter.add(photoDataList);
            adapter = photoAdapter;
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
        freshPreviewButtonStatus();
    }

    /**
     * Flips between the two modes and hides sorting and folder creation in photo mode, which shows
     * only points. It only changes state, so callers must run initAdapter afterwards.
     */
    void switchPreviewType() {
        int int_preview_type = getPreviewType();
        int_preview_type = (int_preview_type == PREVIEW_TYPE_NORMAL) ? PREVIEW_TYPE_PHOTO : PREVIEW_TYPE_NORMAL;
        if (int_preview_type == PREVIEW_TYPE_PHOTO) {
            this.rlSortParent.setVisibility(View.GONE);
            this.rlCreateFolder.setVisibility(View.GONE);
        } else {
            this.rlSortParent.setVisibility(View.VISIBLE);
            this.rlCreateFolder.setVisibility(View.VISIBLE);
        }
        this.modeType = int_preview_type;
    }

    int getPreviewType() {
        return modeType;
    }


    /**
     * The mode button shows the current mode; the breadcrumb bar is hidden in photo mode because
     * photos are requested without a folder level.
     */
    void freshPreviewButtonStatus() {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL) {
            ivModeIcon.setImageResource(R.drawable.icon_team_mode_data);
            tvModeTitle.setText("数据模式");
            llTopIndexBar.setVisibility(View.VISIBLE);
        } else {
            ivModeIcon.setImageResource(R.drawable.icon_team_mode_photo);
            tvModeTitle.setText("图片模式");
            llTopIndexBar.setVisibility(View.GONE);
        }
    }


    /**
     * Shared by both adapters so list and grid react the same way to taps, long presses and
     * selection changes.
     */
    public class LocalItemClicklistener implements TeamDataAdapter.OnItemClickListener, TeamPhotoAdapter.OnItemClickListener {


        @Override
        public void onClickItem(CloudDataEntity entity) {
            if (UIUtils.isDoubleClick())
                return;
            switch (entity.getType()) {
                case CloudDataEntity.TYPE_FOLDER:
                    // The opened folder is registered with TeamServerFolderManager under the id of
                    // the folder it was opened from, before currentFolder moves to it.
                    folderAdapter.add(entity.getFolder());
                    TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), entity.getFolder());
                    currentFolder = entity.getFolder();
                    lrvTeam.refresh();
                    refreshEditModeView();
                    break;
                // Points, lines and areas open a detail screen through lookOneData, which reads
                // the curData set just before.
                case CloudDataEntity.TYPE_POINT:
                case CloudDataEntity.TYPE_LINE:
                case CloudDataEntity.TYPE_AREA:
                    curData = entity;
                    lookOneData();
                    break;
            }
        }

        @Override
        public void onLongClickItem(CloudDataEntity entity) {
            // Only folders get the rename dialog, only when the user views own data or the team
            // grade is not 3, and never for a folder flagged as default (is_default 1).
            if (entity.getType() == CloudDataEntity.TYPE_FOLDER && (isSelf || (3 != info.getGrade()))) {
                if (1 != entity.getFolder().getIs_default()) {
                    showFolderLongClickDialog(entity.getFolder());
                }
            }

        }

        /**
         * Both edit menus and the selected-count label follow every selection change.
         */
        @Override
        public void onSelectChanged() {
            refreshEditModeView();
            tvEdtSelectedSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
        }
    }


    /**
     * Each detail screen is opened by group_data_id; points pass type 2 while lines and areas pass
     * type 1.
     */
    private void lookOneData() {
        switch (curData.getType()) {
            case CloudDataEntity.TYPE_POINT:
                PointRespBody point = curData.getPoint();
                Intent intent2 = new Intent(getActivity(), PointInfoActivity.class);
                intent2.putExtra("type", 2);
                intent2.putExtra("group_data_id", point.getGroup_data_id());
                startActivity(intent2);
                break;
            case CloudDataEntity.TYPE_LINE:
                LineRespBody line = curData.getLine();
                Intent intent3 = new Intent(getActivity(), TraceInfoActivity.class);
                intent3.putExtra("type", 1);
                intent3.putExtra("group_data_id", line.getGroup_data_id());
                startActivity(intent3);
                break;
            case CloudDataEntity.TYPE_AREA:
                AreaRespBody area = curData.getArea();
                Intent intent4 = new Intent(getActivity(), AreaInfoActivity.class);
                intent4.putExtra("type", 1);
                intent4.putExtra("group_data_id", area.getGroup_data_id());
                startActivity(intent4);
                break;
        }
    }

    /**
     * Sets toolbar visibility from three inputs: edit mode, whose data is shown, and the team
     * grade together with the current folder's permission flags. A NullPointerException, for
     * example while info or a view is not yet available, is caught and leaves the views as they
     * were.
     */
    void refreshEditModeView() {
        try {
            if (adapter.isEditMode()) {
                llBottomMenus.setVisibility(View.GONE);
                rlMode.setVisibility(View.GONE);
                llEditTopMenus.setVisibility(View.VISIBLE);
                rlBottomToolbar.setVisibility(View.VISIBLE);
                llBottomEditMenus.setVisibility(View.VISIBLE);
                // For other users' data, grade 3 hides move, delete and marker editing outright.
                // Otherwise each follows the current folder's modify, delete and move flags, and
                // download follows the team's download flag.
                if (!isSelf) {//别人资料
                    if (3 == info.getGrade()) {
                        tvEditMove.setVisibility(View.GONE);
                        tvEditDelete.setVisibility(View.GONE);
                        rlEditMarker.setVisibility(View.GONE);
                    } else {
                        rlEditMarker.setVisibility(currentFolder.isModify() ? View.VISIBLE : View.GONE);
                        tvEditDelete.setVisibility(currentFolder.isDelete() ? View.VISIBLE : View.GONE);
                        tvEditMove.setVisibility(currentFolder.isMove() ? View.VISIBLE : View.GONE);
                    }
                    if (info.isDownload())
                        rlBottomDownload.setVisibility(View.VISIBLE);
                    else
                        rlBottomDownload.setVisibility(View.GONE);
                }
                // Member views hide the top toolbar outside edit mode, so it is shown again while
                // editing.
                if (group_user_id != 0)
                    rlTopToolbar.setVisibility(View.VISIBLE);
            } else {
                llBottomEditMenus.setVisibility(View.GONE);
                llEditTopMenus.setVisibility(View.GONE);
                if (isSelf || (3 != info.getGrade())) {
                    llBottomMenus.setVisibility(View.VISIBLE);
                    rlBottomToolbar.setVisibility(View.VISIBLE);
                    // Upload and folder creation both follow the current folder's move flag.
                    rlUpload.setVisibility(currentFolder.isMove() ? View.VISIBLE : View.GONE);
                    rlCreateFolder.setVisibility(currentFolder.isMove() ? View.VISIBLE : View.GONE);
                } else {
                    llBottomMenus.setVisibility(View.GONE);
                    rlBottomToolbar.setVisibility(View.GONE);
                }

                if (group_user_id != 0) {
                    rlMode.setVisibility(View.GONE);
                    rlTopToolbar.setVisibility(View.GONE);
                } else {
                    rlMode.setVisibility(View.VISIBLE);
                }
            }
            // Applied last so photo mode keeps the breadcrumb hidden whatever the branches above
            // did.
            if (modeType == PREVIEW_TYPE_PHOTO)
                llTopIndexBar.setVisibility(View.GONE);
        } catch (NullPointerException e) {
        }

    }

    /**
     * Resets only the cursor of the active mode, setting minDataId to Integer.MAX_VALUE or
     * photoPage to 0, and marks the next reply as a replacement.
     */
    public void refresh() {
        isRefresh = true;
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
            minDataId = Integer.MAX_VALUE;
        else
            photoPage = 0;
        loadData();
    }

    private void loadData() {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
            loadNormalData();
        else
            loadPhotoData();
    }

    //load photo data
    private void loadPhotoData() {
        // photoPage is advanced before the call and stepped back on a non-200 reply or an error,
        // so a retry asks for the same page. Example: after refresh() page 0 becomes 1, and a
        // failure returns it to 0.
        photoPage++;
        TeamPhotoReq reqBody = new TeamPhotoReq();
        int user_id = UserManager.getInstance(getContext()).getUserId();
        reqBody.setUser_id(user_id);
        reqBody.setGroup_id(teamid);
        String token = UserManager.getInstance(getContext()).getUserToken();
        reqBody.setToken(token);
        reqBody.setGroup_user_id(group_user_id);
        reqBody.setPage(photoPage);
        HttpServiceManager.getInstance().getGpsToolServer()
                .getTeamPhotoDatas(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception {
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            TeamDataBody body = listBaseRespBody.getData();
                            // Old items are cleared only when the reply arrives, so they stay
                            // visible while a refresh is in flight.
                            if (isRefresh) {
                                adapter.clear();
                                photoDataList.clear();
                            }
                            if (body != null) {
                                List<CloudDataEntity> temp = new ArrayList<>();
                                //pointList
                                if (body.getPoint() != null && body.getPoint().size() > 0) {
                                    for (PointRespBody point : body.getPoint()) {
                                        temp.add(new CloudDataEntity(point));
                                    }
                                }
                                photoDataList.addAll(temp);
                                adapter.add(temp);
                                lrvTeam.refreshComplete(temp.size());
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // The grid reports no more data only when a page returns zero
                                // points, unlike list mode, which compares the count with limit.
                                if (temp.size() == 0) {
                                    lrvTeam.setNoMore(true);
                                } else
                                    lrvTeam.setNoMore(false);
                            } else {
                                lrvTeam.refreshComplete(0);
                                lrvTeam.setNoMore(true);
                            }
                        } else {
                            lrvTeam.refreshComplete(0);
                            photoPage--;
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("wgg", "-throwable->" + throwable.toString());
                        lrvTeam.refreshComplete(0);
                        photoPage--;
                        if (throwable instanceof UnknownHostException)
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Loads one page of the current folder: a refresh sends offset 0 and load-more sends
     * minDataId. The reply passes two doOnNext steps on the io thread before the main-thread
     * subscriber merges it into the list.
     */
    private void loadNormalData() {
        final TeamDataReq reqBody = new TeamDataReq();
        int user_id = UserManager.getInstance(getContext()).getUserId();
        reqBody.setUser_id(user_id);
        reqBody.setGroup_id(teamid);
        String token = UserManager.getInstance(getContext()).getUserToken();
        reqBody.setToken(token);
        reqBody.setLimit(limit);
        reqBody.setOffset(isRefresh ? 0 : minDataId);
        reqBody.setGroup_user_id(group_user_id);
        reqBody.setP_data_id(currentFolder.getGroup_data_id());
        reqBody.setIs_task(currentFolder.getIs_task());
        HttpServiceManager.getInstance().getGpsToolServer()
                .getTeamDataList(reqBody.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> teamDataBodyBaseRespBody) throws Exception {
                        // Auto-descend runs only on the first load at the root of a member's data.
                        // When the root holds exactly one item and that item is a folder, the
                        // folder becomes current and its contents, fetched synchronously, replace
                        // the reply's data. Example: 0 points, lines and areas with 1 folder gives
                        // size 1 and descends; 1 folder plus 1 point gives 2 and stays.
                        if (currentFolder.getGroup_data_id() != 0) {
                            return;
                        }
                        if (!isInit) return;
                        if (group_user_id == 0)
                            return;
                        if (teamDataBodyBaseRespBody != null && teamDataBodyBaseRespBody.getCode() == 200) {
                            isInit = false;
                            TeamDataBody body = teamDataBodyBaseRespBody.getData();
                            int size = 0;
                            if (body.getPoint() != null) {
                                size += body.getPoint().size();
                            }
                            if (body.getLine() != null) {
                                size += body.getLine().size();
                            }
                            if (body.getArea() != null) {
                                size += body.getArea().size();
                            }
                            if (body.getFolder() != null && body.getFolder().size() > 0) {
                                size += body.getFolder().size();
                                if (size < 2) {
                                    final FolderRespBody item = body.getFolder().get(0);
                                    // Adapter and folder-manager updates are posted to the UI
                                    // thread. currentFolder and the request are changed right here
                                    // on the io thread so the synchronous call already uses the
                                    // child's id.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            item.setParentId("0");
                                            folderAdapter.add(item);
                                            TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), item);
                                        }
                                    });
                                    currentFolder = item;
                                    reqBody.setP_data_id(currentFolder.getGroup_data_id());
                                    teamDataBodyBaseRespBody.setData(HttpServiceManager.getInstance().getGpsToolServer().getTeamDatasSync(reqBody.buildHttpBody()).execute().body().getData());
                                }
                            }
                        }
                    }
                })
                .doOnNext(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> teamDataBodyBaseRespBody) throws Exception {
                        // Work-order check for the first root load of the team view in select
                        // mode. The auto-descend step before it needs group_user_id other than 0,
                        // so the two steps never act on the same load.
                        if (currentFolder.getGroup_data_id() != 0) {
                            return;
                        }
                        if (!isInit) {
                            return;
                        }
                        if (group_user_id == 0 && isWorkOrderSelectData) {
                            TeamDataBody body = teamDataBodyBaseRespBody.getData();
                            // Looks for a root folder whose name equals the localized work-order
                            // folder name. If none exists, one is created at the root and the
                            // create listener fills mWorkOrderFolder when the server answers.
                            final String workOrderFolderName = StringUtils.getString(R.string.work_order_folder_name);
                            if (body.getFolder() != null && body.getFolder().size() > 0) {
                                for (FolderRespBody item : body.getFolder()) {
                                    if (TextUtils.equals(workOrderFolderName, item.getName())) {
                                        mWorkOrderFolder = item;
                                        break;
                                    }
                                }
                            }
                            LogUtils.d(TAG, "checkWorkOrderFolder " + mWorkOrderFolder);
                            if (mWorkOrderFolder == null) {
                                LogUtils.d(TAG, "checkWorkOrderFolder create folder");
                                // create FolderRespBody
                                final FolderRespBody item = new FolderRespBody();
                                item.setUuid("0");
                                final TeamServerFolderManager teamServerFolderManager = TeamServerFolderManager.getInstance(getContext());
                                // The listener is set on the shared manager and removed on success
                                // or failure, so later folder creations through the manager do not
                                // write into mWorkOrderFolder.
                                teamServerFolderManager.setCreateFolderListener(new ServerFolderManager.ResultListener() {
                                    @Override
                                    public void onSuccess(FolderRespBody folder) {
                                        LogUtils.d(TAG, "checkWorkOrderFolder create folder onSuccess " + mWorkOrderFolder);
                                        mWorkOrderFolder = folder;
                                        teamServerFolderManager.clearCreateFolderListener();
                                    }
                                });
                                TeamServerFolderManager.getInstance(getContext()).createFolder(item, workOrderFolderName, teamid, 0l, new ServerFolderManager.OnProgressListener() {

                                    @Override
                                    public void onStart() {

                                    }

                                    @Override
                                    public void onSuccess() {
                                        LogUtils.d(TAG, "checkWorkOrderFolder create folder onSuccess");

                                    }

                                    @Override
                                    public void onFailed() {
                                        LogUtils.d(TAG, "checkWorkOrderFolder create folder onFailed");
                                        teamServerFolderManager.clearCreateFolderListener();
                                    }
                                });
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<TeamDataBody>>() {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception {
                        if (listBaseRespBody == null) {
                            Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                            return;
                        }
                        if (listBaseRespBody.getCode() == 200) {
                            TeamDataBody body = listBaseRespBody.getData();
                            // On refresh the adapter and cache are emptied only here, so a failed
                            // request leaves the previous list in place.
                            if (isRefresh) {
                                adapter.clear();
                                normalDataList.clear();
                            }
                            if (body != null) {
                                // Items are appended in a fixed order (folders, points, lines,
                                // areas), while minDataId tracks the smallest group_data_id across
                                // all four kinds.
                                List<CloudDataEntity> temp = new ArrayList<>();
                                //folder
                                if (body.getFolder() != null && body.getFolder().size() > 0) {
                                    for (FolderRespBody folder : body.getFolder()) {
                                        if (folder.getGroup_data_id() < minDataId) {
                                            minDataId = folder.getGroup_data_id();
                                        }
                                        temp.add(new CloudDataEntity(folder));
                                    }
                                }

                                //pointList
                                if (body.getPoint() != null && body.getPoint().size() > 0) {
                                    for (PointRespBody point : body.getPoint()) {
                                        if (point.getGroup_data_id() < minDataId) {
                                            minDataId = point.getGroup_data_id();
                                        }
                                        temp.add(new CloudDataEntity(point));
                                    }
                                }

                                //lineList
                                if (body.getLine() != null && body.getLine().size() > 0) {
                                    for (LineRespBody line : body.getLine()) {
                                        if (line.getGroup_data_id() < minDataId)
                                            minDataId = line.getGroup_data_id();
                                        temp.add(new CloudDataEntity(line));
                                    }
                                }

                                //areaList
                                if (body.getArea() != null && body.getArea().size() > 0) {
                                    for (AreaRespBody area : body.getArea()) {
                                        if (area.getGroup_data_id() < minDataId)
                                            minDataId = area.getGroup_data_id();
                                        temp.add(new CloudDataEntity(area));
                                    }
                                }
                                normalDataList.addAll(temp);
                                adapter.add(temp);
                                lrvTeam.refreshComplete(temp.size());
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // Example: with limit 20, a reply of 13 items in total marks the
                                // end, while exactly 20 keeps load-more enabled even if the next
                                // page is empty.
                                if (temp.size() < limit)
                                    lrvTeam.setNoMore(true);
                                else
                                    lrvTeam.setNoMore(false);
                            } else {
                                lrvTeam.refreshComplete(0);
                                lrvTeam.setNoMore(true);
                            }
                        } else {
                            lrvTeam.refreshComplete(0);
                            Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtils.e("wgg", "-throwable->" + throwable.toString());
                        lrvTeam.refreshComplete(0);
                        if (throwable instanceof UnknownHostException)
                            Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {
                    }
                });
    }

    /**
     * Deletes each selected item with its own synchronous request on the io thread. A 200 reply
     * marks the entity by setting its type to -1, which the main-thread subscriber counts.
     * Example: with 5 selected and 3 deleted, the summary reads 5 in total, 3 succeeded and 2
     * failed.
     */
    private void deleteData(Set<CloudDataEntity> datas) {
        if (datas == null || datas.size() == 0) return;
        msgDialog.show(getString(R.string.dialog_delete));
        Observable.just(datas).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Set<CloudDataEntity>>() {
                    @Override
                    public void accept(Set<CloudDataEntity> localDataEntities) throws Exception {
                        int user_id = UserManager.getInstance(getContext()).getUserId();
                        String token = UserManager.getInstance(getContext()).getUserToken();
                        for (CloudDataEntity data : localDataEntities) {
                            DeleteDataReq req = new DeleteDataReq();
                            req.setToken(token);
                            req.setUser_id(user_id);
                            req.setGroup_id(teamid);
                            switch (data.getType()) {
                                case CloudDataEntity.TYPE_FOLDER: {
                                    // A default folder gets no group_data_id on its request.
                                    if (data.getFolder().getIs_default() == 1)
                                        break;
                                    req.setGroup_data_id(data.getFolder().getGroup_data_id());
                                    break;
                                }
                                case CloudDataEntity.TYPE_POINT:
                                    req.setGroup_data_id(data.getPoint().getGroup_data_id());
                                    break;
                                case CloudDataEntity.TYPE_LINE:
                                    req.setGroup_data_id(data.getLine().getGroup_data_id());
                                    break;
                                case CloudDataEntity.TYPE_AREA:
                                    req.setGroup_data_id(data.getArea().getGroup_data_id());
                                    break;
                            }
                            // The requests run one after another on the same io thread, so the
                            // total time grows with the number of selected items.
                            BaseRespBody body = HttpServiceManager.getInstance().getGpsToolServer().deleteTeamDataSync(req.buildHttpBody()).execute().body();
                            if (body.getCode() == 200) {
                                data.setType(-1);
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Set<CloudDataEntity>>() {
                    @Override
                    public void accept(Set<CloudDataEntity> newDatas) throws Exception {
                        int successNum = 0;
                        for (CloudDataEntity data : newDatas) {
                            if (data.getType() < 0)
                                successNum++;
                        }
                        // Only a full success clears the adapter at once. The completion action
                        // then reloads the list; RxJava skips it when an error ended the stream,
                        // so an exception leaves the list as it was.
                        if (successNum == newDatas.size()) {
                            msgDialog.success(getString(R.string.dialog_delete_success));
                            adapter.clear();
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                        } else if (successNum == 0) {
                            msgDialog.fail(getString(R.string.dialog_delete_fail));
                        } else {
                            int failedNum = newDatas.size() - successNum;
                            String mMsg = String.format("共%d个数据， 成功:%d  失败:%d ", newDatas.size(), successNum, failedNum);
                            msgDialog.success(mMsg);
                        }
                        msgDialog.cancel(1500);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        msgDialog.fail(getString(R.string.dialog_delete_fail));
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                        lrvTeam.refresh();
                    }
                });
    }

    /**
     * Serves two cases: creating a child folder (a name given, parent currentFolder.getId()) and,
     * from the rename dialog, a null name with an already renamed folder. Success closes the
     * progress dialog and reloads the list.
     */
    private void createFolder(String name, FolderRespBody item) {
        TeamServerFolderManager.getInstance(getContext()).createFolder(item, name, teamid, currentFolder.getId(), new ServerFolderManager.OnProgressListener() {
            @Override
            public void onStart() {
                msgDialog.show(getString(R.string.dialog_requesting));
            }

            @Override
            public void onSuccess() {
                msgDialog.cancel();
                lrvTeam.refresh();
            }

            @Override
            public void onFailed() {
                msgDialog.fail(getString(R.string.dialog_create_fail));
                msgDialog.cancel(1500);
            }
        });
    }


    /**
     * Hands the selection to DownloadTeamManager with the current folder id and an optional target
     * uuid. isCache switches to the preview-loading wording and, at the end, to a preview prompt
     * instead of a summary.
     */
    private void download(Set<CloudDataEntity> localDataEntities, final boolean isCache, String uuid) {
        if (localDataEntities == null || localDataEntities.size() == 0) {
            return;
        }
        DownloadTeamManager.getInstance(getContext()).download(localDataEntities, teamid, isCache, uuid, currentFolder.getId(), new DownloadTeamManager.OnDownloadListener() {
            // The counters live in the anonymous listener, so each download call starts from zero.
            int progress = 0, failed = 0;

            @Override
            public void onStart() {
                msgDialog.show("开始下载...");
            }

            @Override
            public void onProgress() {
                progress++;
                String str;
                if (isCache)
                    str = "正在加载预览数据...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                else
                    str = "正在下载...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");

                msgDialog.show(str);
            }

            @Override
            public void onProgressFailed() {
                failed++;
                String str;
                if (isCache)
                    str = "正在加载预览数据...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                else
                    str = "正在下载...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                msgDialog.show(str);
            }

            @Override
            public void onError(String mMessage) {
                LogUtils.e("wgg", mMessage);
                msgDialog.fail(mMessage);
                msgDialog.cancel(1500);
            }

            @Override
            public void onFinish() {
                if (!isCache) {
                    // Example: 4 succeeded and 1 failed gives "下载结束!  成功:4   失败:1"; with no
                    // failures the failure part is left out.
                    String message = "下载结束!  成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                    msgDialog.success(message);
                    msgDialog.cancel(1500);
                } else {
                    if (progress == 0) {
                        msgDialog.success("加载预览数据失败!");
                        msgDialog.cancel(1500);
                    } else {
                        msgDialog.cancel();
                        if (adapter.isEditMode())
                            showPreviewDialog(progress, failed);
                    }
                }
                LogUtils.i("wgg", "下载结束:" + progress + ((failed > 0) ? ("   失败:" + failed) : ""));
                // The selection is cleared after any finish, so the edit menus return to their
                // unselected state.
                adapter.unselectAll();
            }
        });
    }

    /**
     * Queue of entities still to restyle; filled from the selection when marker editing starts and
     * drained by mHandler.
     */
    private List<CloudDataEntity> selectEntity;
    private final int REQUEST_CODE_MODIFY_ICON = 1999;
    private final int REQUEST_CODE_REFRESH = 102;
    private final int REQUEST_CODE_SELECT_FOLDER = 1998;

    /**
     * Acts only on RESULT_OK. Icon selection clears the selection and starts the restyle chain
     * with the chosen markerStyle (0 if missing); upload reloads; folder selection downloads into
     * the picked uuid. Every other code, such as move (101) and search (1103), refreshes the menus
     * and the list.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (REQUEST_CODE_MODIFY_ICON == requestCode) {
                if (data != null) {
                    adapter.clearSelect();
                    msgDialog.show(getString(R.string.dialog_saving));
                    mHandler.sendMessage(mHandler.obtainMessage(1, data.getIntExtra("markerStyle", 0)));
                }
            } else if (requestCode == REQUEST_CODE_REFRESH) {
                lrvTeam.refresh();
            } else if (requestCode == REQUEST_CODE_SELECT_FOLDER) {
                if (data == null) return;
                String uuid = data.getStringExtra("uuid");
                download(adapter.getSelectedEntiry(), false, uuid);
            } else {
                refreshEditModeView();
                lrvTeam.refresh();
            }
        }
    }

    private CloudDataEntity curData;

    /**
     * Shows a list dialog whose rename entry opens an input box prefilled with the folder's
     * current name.
     */
    private void showFolderLongClickDialog(final FolderRespBody folder) {
        new AlertDialog.Builder(getActivity())
                .setAdapter(new BaseAdapter() {

                    // items and drawables are parallel arrays and getCount follows items, so a new
                    // entry must be added to both.
                    String[] items = {"重命名文件夹"};
                    int[] drawables = {R.drawable.ic_dlg_edit};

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
                        if (convertView == null) {
                            convertView = LayoutInflater.from(getActivity()).inflate(R.layout.dialog_list_item_layout, null);
                        }
                        TextView textView = (TextView) convertView.findViewById(R.id.txtTitle);
                        textView.setText(items[position]);
                        ImageView imageView = (ImageView) convertView.findViewById(R.id.img);
                        imageView.setImageResource(drawables[position]);
                        return convertView;
                    }
                }, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (which == 0) {
                            dialog.cancel();
                            //重命名
                            final InputDialog inputDialog = new InputDialog(getActivity());
                            inputDialog.setTitle("重命名");
                            inputDialog.setCancelable(false);
                            inputDialog.setMessage(folder.getName());
                            inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    inputDialog.dismiss();
                                }
                            });
                            inputDialog.setOnYesListener("确认", new InputDialog.OnYesClicklister() {
                                @Override
                                public void onClickYes(String inputText) {
                                    inputDialog.dismiss();
                                    // The adapter is redrawn before the name is checked. A
                                    // non-empty name renames the folder object in place and sends
                                    // it through createFolder with a null name.
                                    if (adapter != null) {
                                        adapter.notifyDataSetChanged();
                                    }
                                    if (TextUtils.isEmpty(inputText)) {
                                        Toast.makeText(getContext(), "文件夹名称不能为空", Toast.LENGTH_SHORT).show();
                                    } else {
                                        folder.setName(inputText);
                                        createFolder(null, folder);
                                    }
                                }
                            });
                            inputDialog.show();
                            inputDialog.requestFocus();
                        } else if (1 == which) {
                            dialog.cancel();
                            //修改图标
                            Intent modifyIcon = new Intent(DataListActivity.this, IconSelectorActivity.class);
                            startActivityForResult(modifyIcon, REQUEST_CODE_MODIFY_ICON);
                            folderUid = folder.getUuid();
                        }
                    }
                })
                .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {

                    }
                }).show();
    }

    /**
     * With failures the user confirms before the map opens; without failures the map opens
     * directly.
     */
    private void showPreviewDialog(int progress, int failed) {
        if (failed > 0) {
            String message = "加载预览数据结束!  成功:" + progress + "   失败:" + failed + "，是否打开预览？";
            CustomDialog dialog = new CustomDialog(this);
            dialog.setMessage(message);
            dialog.setOnYesListener("预览", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //进入地图
                    startMap();
                    dialog.dismiss();
                }
            });
            dialog.setOnNoListener("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dialog.dismiss();
                }
            });
            dialog.show();
        } else {
            //进入地图
            startMap();
        }

    }

    /**
     * Uuid of the folder being restyled; mHandler sets it and updateMarkerStyle reads it.
     */
    private String folderUid;
    // updates the marker style of the selected folders one after another
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        // Message 1 carries markerStyle. Entries are removed from the front of selectEntity until
        // a folder turns up, and skipped non-folders are dropped. Example: [point, folder A, line,
        // folder B] restyles A, then B on A's success message, then finds nothing and closes the
        // dialog.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1: {
                    int markerStyle = (int) msg.obj;
                    folderUid = null;
                    while (selectEntity != null && selectEntity.size() != 0) {
                        CloudDataEntity lDataEntity = selectEntity.remove(0);
                        if (lDataEntity.getType() == CloudDataEntity.TYPE_FOLDER) {
                            folderUid = lDataEntity.getUuid();
                            break;
                        }
                    }
                    if (!TextUtils.isEmpty(folderUid))
                        updateMarkerStyle(markerStyle);
                    else
                        msgDialog.cancel();
                    break;
                }
            }
        }
    };

    /**
     * Sends the style for folderUid in the current team. A 200 reply posts message 1 again to
     * continue the chain; any other reply or an error ends the chain with a failure message.
     */
    private void updateMarkerStyle(final int markerStyle) {
        UpdateMarkerStyleReq req = new UpdateMarkerStyleReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setFolder_id(folderUid);
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        req.setMarkerStyle(markerStyle);
        HttpServiceManager.getInstance().getGpsToolServer()
                .updateTeamDataMarkerStyle(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<Object>>() {
                    @Override
                    public void accept(BaseRespBody<Object> objectBaseRespBody) throws Exception {
                        if (objectBaseRespBody != null) {
                            if (objectBaseRespBody.getCode() == 200)
                                mHandler.sendMessage(mHandler.obtainMessage(1, markerStyle));
                            else
                                msgDialog.fail(objectBaseRespBody.getMsg());
                        } else
                            msgDialog.fail(getString(R.string.update_fail));

                        // This runs after a 200 reply as well, so a 1.5 second close of the
                        // progress dialog is scheduled even while the chain continues.
                        msgDialog.cancel(1500);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        if (throwable instanceof UnknownHostException)
                            msgDialog.fail(getString(R.string.dialog_net_err));
                        else
                            msgDialog.fail(throwable.getMessage());
                        msgDialog.cancel(1500);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Current sort field and direction; initialised here and replaced by the saved preferences in
     * initView.
     */
    private String orderBy = ORDER_BY_KEY_NAME;
    private String orderBySort = "asc";

    /**
     * The active field shows an arrow for its direction and a checked box. Picking either entry
     * sets that field and always toggles the direction. Example: name ascending, tap time, get
     * time descending; tap time again, get time ascending. Both values are saved and the adapter
     * re-sorts the loaded items in memory.
     */
    void showSortPopMenu(View v) {
        String[] items = new String[]{"名称", "时间"};
        String sortKey = orderBySort.equals("asc") ? "↑" : "↓";
        int drawable1;
        int drawable2;
        if (orderBy.equals(ORDER_BY_KEY_TIME)) {
            items[1] = "时间" + sortKey;
            drawable1 = R.drawable.mm_checkbox_mini_normal;
            drawable2 = R.drawable.mm_checkbox_mini_checked;
        } else {
            items[0] = "名称" + sortKey;
            drawable1 = R.drawable.mm_checkbox_mini_checked;
            drawable2 = R.drawable.mm_checkbox_mini_normal;
        }

        int[] drawables = new int[]{drawable1, drawable2};
        popMenu = new PopMenu(getContext(), items, drawables, 190, 95, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        orderBy = ORDER_BY_KEY_NAME;
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                        break;
                    case 1:
                        orderBy = ORDER_BY_KEY_TIME;
                        PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                        break;
                }
                if (orderBySort.equals("asc")) {
                    orderBySort = "desc";
                } else {
                    orderBySort = "asc";
                }
                PreferenceManager.getDefaultSharedPreferences(getActivity()).edit().putString(P_SITE_ORDERBY_Sort, orderBySort).apply();
                adapter.setSortKey(orderBy, orderBySort);
                adapter.sortDatas();
                if (popMenu != null)
                    popMenu.dismiss();
            }
        });
        popMenu.showAsDropDown(v);
    }


    /**
     * Set from the IS_WORK_ORDER_SELECT_DATA extra; turns the done button into a select-and-return
     * action.
     */
    boolean isWorkOrderSelectData;

    /**
     * Work-order folder found or created at the root in loadNormalData; null until that finishes,
     * and returned to the caller as the DATA extra.
     */
    FolderRespBody mWorkOrderFolder;

    /**
     * Opens TeamMapActivity with type 1; callers place the items to show in
     * LargeServerDataSelectHelper beforehand.
     */
    private void startMap() {
        Intent intent2 = new Intent(this, TeamMapActivity.class);
        intent2.putExtra("type", 1);
        startActivity(intent2);
    }

    /**
     * Skipped when nobody is signed in. Uses the current team id from TeamManager, not the teamid
     * extra. Both sizes are multiplied by 1024 and cast to int before formatting; for example 2
     * and 10 become 2048 and 10240.
     */
    private void loadCloudSize() {
        if (!UserManager.getInstance(getContext()).isSignIn())
            return;
        TeamIdReq req = new TeamIdReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        HttpServiceManager.getInstance().getGpsToolServer()
                .getTeamCloudSizeById(req.buildHttpBody())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CloudSizeBody>>() {
                    @Override
                    public void accept(BaseRespBody<CloudSizeBody> baseRespBody) throws Exception {
                        // A non-200 reply leaves the size line as it was; missing data or a
                        // request error hides it.
                        if (baseRespBody == null || 200 != baseRespBody.getCode())
                            return;
                        if (baseRespBody.getData() != null) {
                            CloudSizeBody size = baseRespBody.getData();
                            int mUseSize = (int) (size.getFile_size() * 1024);
                            int mToaltSize = (int) (size.getTotal_size() * 1024);
                            showSize(mUseSize, mToaltSize);
                        } else {
                            tvSize.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        tvSize.setVisibility(View.GONE);
                    }
                }, new Action() {
                    @Override
                    public void run() throws Exception {

                    }
                });
    }

    /**
     * Fills the localized cloud_size template with the used and total sizes, each formatted by
     * CalcUtils.calcStorage.
     */
    private void showSize(int useSize, int totalSize) {
        String str = StringUtils.getString(R.string.cloud_size);
        String useSizeStr = CalcUtils.calcStorage(useSize);
        String totalSizeStr = CalcUtils.calcStorage(totalSize);
        tvSize.setText(StringUtils.format(str, useSizeStr, totalSizeStr));
        tvSize.setVisibility(View.VISIBLE);
    }

    /**
     * Clears TeamServerFolderManager, the shared singleton that received every folder opened on
     * this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        TeamServerFolderManager.getInstance(getContext()).clear();
    }
}
