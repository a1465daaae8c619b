/*
 * Shows a team's cloud data either as a paged list for the current folder or as a photo grid, and
 * runs folder navigation and the edit actions on selected items. Pull-to-refresh and load-more
 * both go through loadData, which calls getTeamDataList or getTeamPhotoDatas. Each response
 * becomes CloudDataEntity items, which are also kept in normalDataList or photoDataList so
 * initAdapter can rebuild either adapter after a mode switch. currentFolder and the folderAdapter
 * breadcrumb change together before each reload. Delete, move/copy, download, preview and marker
 * style all read the active adapter's selected set, and several of them continue in
 * onActivityResult. A non-zero group_user_id from the launching intent narrows every request to
 * that member's data.
 */
package com.zaldalio.gpstoolbox.team.ui;

import android.app.Activity;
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
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.frmt.MainActivityViewModel;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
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
import com.zaldalio.gpstoolbox.nova.ui.team.map.TeamCommonMapActivity;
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
import com.zaldalio.gpstoolbox.team.beans.TeamDataListReq;
import com.zaldalio.gpstoolbox.team.beans.TeamIdReq;
import com.zaldalio.gpstoolbox.team.beans.TeamPhotoReq;
import com.zaldalio.gpstoolbox.team.beans.UpdateMarkerStyleReq;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Fragment that inflates fragment_team_data_list. Its state lives in the fields below and survives
 * a mode switch, because switching only swaps adapters on the same LRecyclerView.
 */
public class TeamDataListFragment extends BaseFragment
{


    /**
     * Values kept in modeType. Normal mode is a vertical list with folders; photo mode is a
     * three-column grid of points.
     */
    public static final int PREVIEW_TYPE_NORMAL = 0;
    public static final int PREVIEW_TYPE_PHOTO = 1;


    /**
     * SharedPreferences keys for the sort field and direction. initView reads them and the sort
     * pop menu writes them, so the choice carries across fragment instances.
     */
    private static final String P_SITE_ORDERBY = "P_TEAM_SITE_ORDERBY";
    private static final String P_SITE_ORDERBY_Sort = "P_TEAM_SITE_ORDERBY_Sort";
    /**
     * Values for orderBy. loadNormalData maps ORDER_BY_KEY_NAME to setOrderByName and any other
     * value to setOrderByTime, so ORDER_BY_KEY_TIME is never compared directly when the request is
     * built.
     */
    public static final String ORDER_BY_KEY_NAME = "name";
    public static final String ORDER_BY_KEY_TIME = "style";


    /**
     * ButterKnife binds these views in onCreateView, and unbinder.unbind() in onDestroyView sets
     * them back to null. The lrvTeam null checks in the network callbacks rely on that to detect a
     * response that arrives after the view is gone.
     */
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.lrv_team)
    LRecyclerView lrvTeam;
    @BindView(R.id.rl_create_folder)
    RelativeLayout rlCreateFolder;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.rl_sort_parent)
    RelativeLayout rlSortParent;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.ll_bottom_menus)
    LinearLayout llBottomMenus;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    @BindView(R.id.tv_edit_copy)
    TextView tvEditCopy;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.ll_bottom_edit_menus)
    LinearLayout llBottomEditMenus;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.rl_mode)
    RelativeLayout rlMode;
    @BindView(R.id.tv_mode_title)
    TextView tvModeTitle;
    @BindView(R.id.iv_mode_icon)
    ImageView ivModeIcon;
    @BindView(R.id.ll_mode)
    LinearLayout llMode;
    @BindView(R.id.rl_bottom_download)
    RelativeLayout rlBottomDownload;
    @BindView(R.id.tv_edit_download)
    TextView tvEditDownload;
    @BindView(R.id.tv_edit_marker)
    TextView tvEditMarker;
    @BindView(R.id.rl_edit_marker)
    RelativeLayout rlEditMarker;
    @BindView(R.id.tv_edit_review)
    TextView tvReview;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_look)
    TextView tvLook;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_edit_done)
    TextView tvEditDone;
    @BindView(R.id.rl_upload)
    RelativeLayout rlUpload;
    /**
     * Page counter for list mode. loadNormalData increments it before each request, so after
     * refresh() sets it to 0 the first request asks for page 1.
     */
    private int mDataPage;
    /**
     * One progress dialog shared by delete, folder creation, download and marker updates. Only one
     * of these flows should run at a time, because each writes its own text into it.
     */
    private ProgressMsgDialog msgDialog;


    /**
     * Created again on every initAdapter call. The field that matters to the rest of the fragment
     * is adapter, which points at whichever of these two is active.
     */
    private TeamDataAdapter normalAdapter;
    private TeamPhotoAdapter photoAdapter;


    /**
     * Current team id, read from TeamManager in initView and again each time the view model
     * reports this fragment as shown. It is sent with list, photo, delete, folder and download
     * requests.
     */
    private int teamid;
    /**
     * Page size sent with list requests. A list page shorter than this turns off load-more.
     */
    private int limit = 20;
    /**
     * Page counter for photo mode. refresh() resets it while photo mode is shown. Photo paging
     * ends only on an empty page, not on a short one.
     */
    private int photoPage;
    /**
     * Starts at 0, which is PREVIEW_TYPE_NORMAL. Only switchPreviewType changes it.
     */
    private int modeType;
    /**
     * True when the intent's userid equals the signed-in user. It lifts the grade-3 restrictions
     * in refreshEditModeView and onLongClickItem.
     */
    private boolean isSelf;

    /**
     * Wrapper that LRecyclerView needs around the real adapter to supply header and footer rows.
     * It is replaced together with the adapter, and data changes are reported through it.
     */
    private LRecyclerViewAdapter mLRecyclerViewAdapter = null;
    /**
     * One-shot flag for the member-root auto-open in loadNormalData. Once cleared it stays false
     * for the life of the fragment instance.
     */
    private boolean isInit = true;


    private Unbinder unbinder;
    /**
     * Member whose data is shown, taken from the intent's userid extra. A value of 0 means the
     * whole team's data; in that case setRoot fills the breadcrumb and the doOnNext hook in
     * loadNormalData does nothing.
     */
    private int group_user_id;
    /**
     * Set by refresh() and cleared by load-more. When true, the next successful response clears
     * the adapter and cache before adding its items, instead of appending to them.
     */
    private boolean isRefresh;
    /**
     * Current team from TeamManager. Its grade, isVip and isDownload values decide which edit
     * actions are offered.
     */
    private TeamInfo info;
    /**
     * Horizontal breadcrumb of opened folders. A tap on an entry makes that folder current and
     * reloads the list.
     */
    private TeamFolderIndexAdapter folderAdapter;
    /**
     * The active adapter in either mode. Every edit action, selection query and clear goes through
     * this interface.
     */
    private TeamDataAdapterI adapter;
    /**
     * Folder whose contents are listed. Its group_data_id and is_task go into each list request;
     * the synthetic root from setRoot has group_data_id 0.
     */
    private FolderRespBody currentFolder;

    /**
     * Items loaded so far in each mode. initAdapter refills a new adapter from these lists, so
     * switching modes does not lose pages already fetched.
     */
    private List<CloudDataEntity> normalDataList = new ArrayList<CloudDataEntity>();
    private List<CloudDataEntity> photoDataList = new ArrayList<CloudDataEntity>();
    private String orderBy = ORDER_BY_KEY_NAME;
    private String orderBySort = "asc";
    /**
     * Only one of these two decorations should be attached at a time. initAdapter removes the
     * other mode's decoration before adding its own.
     */
    private SpacesItemDecoration spacesItemDecoration;
    private ColorItemDecoration itemDecoration;
    /**
     * Uses the child fragment manager, so its dialogs belong to this fragment rather than to the
     * host activity.
     */
    private DialogHelper dialogHelper;


    /**
     * No arguments are passed. The fragment takes its inputs from TeamManager and from the host
     * activity's intent in initView.
     */
    public static TeamDataListFragment newInstance()
    {
        return new TeamDataListFragment();
    }

    public TeamDataListFragment()
    {

    }


    /**
     * Listens for changes of the shown fragment name. Each time it equals this class's simple
     * name, the fragment reloads the current team, rebuilds the root folder and refreshes the
     * list. onCreateView has already run by this point, so folderAdapter and lrvTeam exist.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState)
    {
        super.onActivityCreated(savedInstanceState);
        // The view model is obtained with the activity as owner, so every fragment in the same
        // activity shares this instance and this observer sees the activity's tab changes.
        MainActivityViewModel viewModel = new ViewModelProvider(getLifecycleActivity(), new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication())).get(MainActivityViewModel.class);
        viewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(), new Observer<String>()
        {
            @Override
            public void onChanged(String fragmentName)
            {
                if (TeamDataListFragment.class.getSimpleName().equals(fragmentName))
                {
                    teamid = com.zaldalio.gpstoolbox.team.TeamManager.getInstance(getContext()).getCurTeamId();
                    info = TeamManager.getInstance(getContext()).getCurTeam();
                    // In team view setRoot adds the root to the breadcrumb again, so the old trail
                    // is cleared first to avoid a duplicate root. In member view setRoot adds
                    // nothing, so there is nothing to clear.
                    if (group_user_id == 0)
                    {
                        folderAdapter.clear();
                    }
                    setRoot();
                    // Starts the list's pull-to-refresh; the refresh listener set in initView then
                    // calls refresh(), which reloads from page 1.
                    lrvTeam.refresh();
                }
            }
        });
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.fragment_team_data_list, container, false);
        // initView reads the bound views, so binding has to come first.
        unbinder = ButterKnife.bind(this, view);
        dialogHelper = new DialogHelper(getChildFragmentManager());
        // Builds the adapters, listeners, root folder and menus before the view is returned.
        initView();
        return view;
    }

    /**
     * Data is loaded here only when the active adapter is empty, so returning from another
     * activity keeps the current list unless onActivityResult refreshes it.
     */
    @Override
    public void onResume()
    {
        super.onResume();
        if (adapter.getItemCount() == 0)
        {
            // If TeamManager asks for the pay dialog, that dialog is shown and pull-to-refresh is
            // disabled instead of loading, which leaves the list empty.
            if (TeamManager.getInstance(getContext()).isShowPayDialog())
            {
                showTeamPayDialog(getContext());
                lrvTeam.setPullRefreshEnabled(false);
            }
            else
            {
                refresh();
            }
        }
    }

    @Override
    public void onDestroyView()
    {
        super.onDestroyView();
        // Sets the bound view fields to null. Callbacks still in flight then stop at their lrvTeam
        // null check.
        unbinder.unbind();
        // Empties the folder registry that setRoot and folder taps fill, so the next view starts
        // without folders left over from this one.
        TeamServerFolderManager.getInstance(getContext()).clear();
    }


    /**
     * Formats used and total space with CalcUtils.calcStorage into the cloud_size string and shows
     * the label. Both numbers come from loadCloudSize, already multiplied by 1024.
     */
    private void showSize(int sizeUsed, int sizeTotal)
    {
        String str = StringUtils.format(StringUtils.getString(R.string.cloud_size), CalcUtils.calcStorage(sizeUsed), CalcUtils.calcStorage(sizeTotal));
        tvSize.setText(str);
        tvSize.setVisibility(View.VISIBLE);
    }

    /**
     * One handler for every toolbar and menu button. A user who is not signed in gets the login
     * toast and nothing else happens, whatever button was pressed.
     */
    @OnClick({R.id.tv_back,
            R.id.iv_done,
            R.id.tv_create,
            R.id.tv_edit_copy,
            R.id.tv_edit_move,
            R.id.tv_edit_delete,
            R.id.tv_edit_done,
            R.id.tv_edit_download,
            R.id.ll_mode,
            R.id.rl_edit_marker,
            R.id.tv_edit_review,
            R.id.tv_edit_select_all,
            R.id.rl_sort_parent,
            R.id.tv_upload,
            R.id.ll_search})
    public void onViewClicked(View view)
    {
        if (!UserManager.getInstance(getContext()).isSignIn())
        {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        switch (view.getId())
        {
            case R.id.tv_back:
                // Closes the host activity; this back button is visible only when the intent asked
                // for a title.
                getLifecycleActivity().finish();
                break;
            case R.id.iv_done:
                // Clears the selection in the active adapter.
                adapter.unselectAll();
                break;
            case R.id.ll_mode:
                // Flips modeType and then builds the other mode's adapter from its cached list. A
                // network load starts only if that cache is empty; refresh() then resets the page
                // counter of the newly active mode.
                switchPreviewType();
                initAdapter();
                if (adapter.getItemCount() == 0)
                {
                    lrvTeam.refresh();
                }
                break;
            case R.id.ll_search:
                // Request code 1103 has no branch of its own in onActivityResult, so a RESULT_OK
                // reply lands in the final else branch, which updates the menus and refreshes the
                // list.
                startActivityForResult(new Intent(getLifecycleActivity(), SearchTeamDataActivity.class), 1103);
                break;
            case R.id.tv_edit_copy:
                moveOrCopy(false);
                break;
            case R.id.tv_edit_move:
                moveOrCopy(true);
                break;
            case R.id.tv_upload:
                final Intent intent = new Intent();
                intent.setClass(getContext(), SelectUploadDataActivity.class);
                // The upload page gets the current folder's uuid and id. On the synthetic root
                // these are "0" and whatever id setRoot left unset.
                intent.putExtra("uuid", currentFolder.getUuid());
                intent.putExtra("id", currentFolder.getId());
                startActivityForResult(intent, REQUEST_CODE_REFRESH);
                break;
            case R.id.tv_edit_delete:
                dialogHelper.showOperationDialog(getString(R.string.prompt_info), getString(R.string.dialog_delete_team_data), new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // The selection is read when the confirm button is pressed, not when the
                        // dialog opens.
                        deleteData(adapter.getSelectedEntiry());
                    }
                });
                break;
            case R.id.tv_create:
            {
                // Creates a folder inside currentFolder. The dialog closes first in both outcomes,
                // and an empty name produces a toast with no request.
                final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
                inputDialog.setTitle("新建文件夹");
                inputDialog.setCancelable(false);
                inputDialog.setOnNoListener("取消", new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        inputDialog.dismiss();
                    }
                });

                inputDialog.setOnYesListener("创建", new InputDialog.OnYesClicklister()
                {
                    @Override
                    public void onClickYes(String message)
                    {
                        inputDialog.dismiss();
                        if (TextUtils.isEmpty(message))
                        {
                            android.widget.Toast.makeText(getContext(), "文件夹名称不能为空", Toast.LENGTH_SHORT).show();
                            return;
                        }
                        createFolder(message, currentFolder);
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
            }
            break;
            case R.id.rl_edit_marker:
                List<CloudDataEntity> entities = new ArrayList<>();
                // A copy is taken so that mHandler can remove entries from selectEntity without
                // touching the adapter's own selected set.
                entities.addAll(adapter.getSelectedEntiry());
                selectEntity = entities;
                boolean isSelectFolder = false;
                // One folder anywhere in the selection is enough to open the icon picker. With no
                // folder, a toast is shown and nothing else happens.
                for (CloudDataEntity entity : entities)
                {
                    // Only folders can take a marker style. Other selected items are
                    // skipped later by mHandler.
                    if (entity.getType() == CloudDataEntity.TYPE_FOLDER)
                    {
                        isSelectFolder = true;
                    }
                }
                if (isSelectFolder)
                {
                    Intent intent1 = new Intent(getContext(), IconSelectorActivity.class);
                    // The chosen style comes back in onActivityResult under
                    // REQUEST_CODE_MODIFY_ICON and starts the mHandler chain.
                    startActivityForResult(intent1, REQUEST_CODE_MODIFY_ICON);
                }
                else
                {
                    Toast.makeText(getContext(), "请选择需要修改文件夹", Toast.LENGTH_SHORT).show();
                }

                break;

            case R.id.tv_edit_review:
                // Nothing happens with an empty selection. Otherwise the cached team data for this
                // team id is cleared, the selection is handed to LargeServerDataSelectHelper, and
                // the map screen opens.
                if (adapter.getSelectedEntiry().size() > 0)
                {
                    TeamDatabase.getInstance(getContext()).clearTeamDataCache(String.valueOf(teamid));
                    List<CloudDataEntity> list = new ArrayList<>(adapter.getSelectedEntiry());
                    // The helper's list is emptied before the new selection is added, so nothing
                    // from an earlier export or move is carried along.
                    LargeServerDataSelectHelper.getInstance(getContext())
                            .clearPreExportDataEntity();
                    LargeServerDataSelectHelper.getInstance(getContext())
                            .putPreExportDataEntity(list);
                    TeamCommonMapActivity.start(getContext(), true);
                }
                break;
            case R.id.tv_edit_select_all:
                // Toggles between selecting everything in the active adapter and clearing the
                // selection.
                adapter.selectAllOrNot();
                break;
            case R.id.rl_sort_parent:
                // The menu drops down from the sort row; its choice is applied in showSortPopMenu.
                showSortPopMenu(rlSortParent);
                break;


            case R.id.tv_edit_download:
                // Download is offered only for VIP teams. The 直接下载 button downloads
                // straight away with no target folder. The confirm button opens a folder picker,
                // and the download starts from the REQUEST_CODE_SELECT_FOLDER result.
                if (info.isVip())
                {
                    dialogHelper.showOperationDialog(getString(R.string.dialog_title_select_folder), getString(R.string.dialog_msg_select_folder), getString(R.string.dialog_select_folder_cancel), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            download(adapter.getSelectedEntiry(), false, null);
                        }
                    }, getString(R.string.dialog_select_folder_confirm), new View.OnClickListener()
                    {
                        @Override
                        public void onClick(View v)
                        {
                            CommonActivity.startPageBySelectFolder(getLifecycleActivity(), REQUEST_CODE_SELECT_FOLDER);
                        }
                    }, true);
                }
                else
                {
                    // For a non-VIP team, grade 1 gets a dialog with a path to the team VIP page,
                    // and every other grade gets a plain tip with no action.
                    if (info.getGrade() == 1)
                    {
                        dialogHelper.showOperationDialog(getString(R.string.dialog_pay_vip_title), getString(R.string.dialog_team_vip_no), getString(R.string.cancel), null, getString(R.string.go_pay_svip), new View.OnClickListener()
                        {
                            @Override
                            public void onClick(View v)
                            {
                                CommonActivity.startPageByTeamVip(getContext());
                            }
                        }, R.color.text_orange, true);
                    }
                    else
                    {
                        dialogHelper.showTipsDialog(StringUtils.getString(R.string.hint_txt), getString(R.string.dialog_team_vip_no));
                    }
                }

                break;
        }
    }


    /**
     * Sets up the fragment once per view. It reads the team and the intent extras, builds the
     * adapter and listeners, creates the breadcrumb and root folder, applies the saved sort order
     * and sets the initial menus and icons. folderAdapter must exist before setRoot, and adapter
     * must exist before setSortKey and refreshEditModeView.
     */
    private void initView()
    {
        Intent intent = getLifecycleActivity().getIntent();
        teamid = com.zaldalio.gpstoolbox.team.TeamManager.getInstance(getContext()).getCurTeamId();
        info = TeamManager.getInstance(getContext()).getCurTeam();
        boolean isShowTitle = intent.getBooleanExtra("IS_SHOW_TITLE", false);
        // The userid extra defaults to 0, which means team view.
        group_user_id = intent.getIntExtra("userid", 0);
        // isSelf becomes true only when the member shown is the signed-in user. It is never reset
        // to false here, so it keeps its field default otherwise.
        if (group_user_id == UserManager.getInstance(getContext()).getUserId())
        {
            isSelf = true;
        }
        if (isShowTitle)
        {
            titleView.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
            // The member_data title replaces the default only in member view; team view keeps the
            // layout's title text.
            if (group_user_id > 0)
            {
                titleView.setTitleText(StringUtils.getString(R.string.member_data));
            }
        }
        msgDialog = new ProgressMsgDialog(getLifecycleActivity());
        // The header and footer colours apply to the pull-to-refresh and load-more rows.
        lrvTeam.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvTeam.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);

        // The adapter for the current mode has to exist before the listeners below can trigger
        // loads.
        initAdapter();

        lrvTeam.setHasFixedSize(true);
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener()
        {
            @Override
            public void onLoadMore()
            {
                // Load-more appends to the list, so the next response must not clear it.
                isRefresh = false;
                loadData();
            }
        });
        lrvTeam.setOnRefreshListener(new OnRefreshListener()
        {
            @Override
            public void onRefresh()
            {
                // Pull-to-refresh and every lrvTeam.refresh() call in this class end up here.
                refresh();
            }
        });

        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getLifecycleActivity(), RecyclerView.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderAdapter = new TeamFolderIndexAdapter(getLifecycleActivity());
        recylistFolderIndex.setAdapter(folderAdapter);
        folderAdapter.setOnItemClick(new OnItemViewClick()
        {
            @Override
            public void onClick(int type, int pos)
            {
                // Repeated taps are ignored, so one breadcrumb tap reloads only once.
                if (UIUtils.isDoubleClick())
                {
                    return;
                }
                // The breadcrumb itself is not trimmed here; only currentFolder changes before the
                // reload.
                currentFolder = folderAdapter.getItem(pos);
                lrvTeam.refresh();
            }

            @Override
            public void onChildClick(int childIndex, Object tag)
            {

            }
        });


        // Gives the list its first folder before any load runs, because loadNormalData reads
        // currentFolder.
        setRoot();


        if (group_user_id != 0)
        {
            //获取成员image 数据时不需要显示 模式切换按钮
            rlMode.setVisibility(View.GONE);
            rlTopToolbar.setVisibility(View.GONE);
        }


        // Saved sort settings are applied only in list mode, since the photo request carries no
        // sort order. Defaults are set first, so the NullPointerException path keeps name,
        // ascending.
        if (modeType == PREVIEW_TYPE_NORMAL)
        {
            orderBy = ORDER_BY_KEY_NAME;
            orderBySort = "asc";
            try
            {
                orderBy = PreferenceManager.getDefaultSharedPreferences(this.getLifecycleActivity()).getString(P_SITE_ORDERBY, ORDER_BY_KEY_NAME);
                orderBySort = PreferenceManager.getDefaultSharedPreferences(this.getLifecycleActivity()).getString(P_SITE_ORDERBY_Sort, "asc");
            } catch (NullPointerException e)
            {

            }
            // The adapter gets the same key and direction that loadNormalData sends.
            adapter.setSortKey(orderBy, orderBySort);
        }
        // Brings the menus in line with the adapter's edit state and the user's grade before
        // anything is selected.
        refreshEditModeView();

        // Each call sizes a drawable to 16dp and places it left of its button text.
        btnLeftIconSet(tvEditSelectAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(tvEditMove, R.drawable.icon_team_data_move);
        btnLeftIconSet(tvEditDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(tvReview, R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvUpload, R.drawable.icon_team_data_upload);
        btnLeftIconSet(tvCreate, R.drawable.icon_team_data_create);
        btnLeftIconSet(tvSort, R.drawable.icon_team_data_sort);
        btnLeftIconSet(tvEditDownload, R.drawable.icon_team_data_download);
        btnLeftIconSet(tvLook, R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvEditMarker, R.drawable.icon_team_data_marker);
        btnLeftIconSet(tvEditCopy, R.drawable.ic_team_data_copy);
    }



    /**
     * Builds a synthetic root folder for the team, with group_data_id 0, uuid "0" and parent "0",
     * and makes it current. In team view it becomes the first breadcrumb entry and the only entry
     * in the folder registry. With no team info it returns before changing anything, including
     * currentFolder.
     */
    private void setRoot()
    {

        if (info == null) return;

        FolderRespBody root = new FolderRespBody();
        root.setName(info.getName());
        root.setVisible(1);
        root.setGroup_data_id(0);
        root.setGroup_id(teamid);
        root.setUuid("0");
        root.setParentId("0");

        currentFolder = root;
        if (group_user_id == 0)
        {
            folderAdapter.add(root);
            // The registry is emptied before the root is added, so it holds only folders opened
            // from this root.
            TeamServerFolderManager.getInstance(getContext()).clear();
            TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), currentFolder);
        }

        // The storage label is reloaded every time the root is rebuilt.
        loadCloudSize();
    }

    /**
     * setCompoundDrawables draws with the bounds already set on the drawable, which is why
     * setBounds has to come first.
     */
    private void btnLeftIconSet(TextView textView, int img_id)
    {
        int d = DensityUtil.dip2px(getContext(), 16.0F);
        int h = DensityUtil.dip2px(getContext(), 16.0F);
        Drawable image = getResources().getDrawable(img_id);
        image.setBounds(0, 0, d, h);
        textView.setCompoundDrawables(image, null, null, null);
    }


    /**
     * Queue of selected items copied for marker updates. mHandler removes entries from the front
     * until it finds a folder.
     */
    private List<CloudDataEntity> selectEntity;

    /**
     * Hands the selection to MoveTeamDataActivity through LargeServerDataSelectHelper. Every
     * selected item is passed, and folders also add their uuid to a separate list. isFromMove
     * picks move or copy on that page, and the reply under request code 101 falls into the else
     * branch of onActivityResult, which refreshes the list.
     */
    private void moveOrCopy(boolean isFromMove)
    {
        Set<CloudDataEntity> list = adapter.getSelectedEntiry();
        ArrayList<String> folderUidList = new ArrayList<String>();
        ArrayList<CloudDataEntity> dataEntityList = new ArrayList<CloudDataEntity>();
        for (CloudDataEntity cloudDataEntity : list)
        {
            if (cloudDataEntity.getType() == CloudDataEntity.TYPE_FOLDER)
            {
                folderUidList.add(cloudDataEntity.getFolder().getUuid());
            }
            dataEntityList.add(cloudDataEntity);
        }

        // Cleared first, so only the current selection is passed on.
        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(dataEntityList);
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUidList);

        Intent intent = new Intent(getContext(), MoveTeamDataActivity.class);
        intent.putExtra("userid", group_user_id);
        intent.putExtra("IS_MOVE_DATA", isFromMove);
        startActivityForResult(intent, REQUEST_CODE_REFRESH_MOVE);
    }


    /**
     * Builds a new adapter for the current mode, sets its layout manager and decoration, and
     * refills it from the mode's cache. Every call replaces mLRecyclerViewAdapter too, so nothing
     * should keep a reference to the old wrapper.
     */
    void initAdapter()
    {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
        {
            normalAdapter = new TeamDataAdapter(getContext());
            normalAdapter.setOnItemClickListener(new LocalItemClicklistener());
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(normalAdapter);
            lrvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
            lrvTeam.setAdapter(mLRecyclerViewAdapter);

            // Removes the grid spacing left over from photo mode before the list divider is added.
            if (spacesItemDecoration != null)
            {
                lrvTeam.removeItemDecoration(spacesItemDecoration);
            }
            itemDecoration = new ColorItemDecoration();
            itemDecoration.setColor(this.getResources().getColor(R.color.color_gray));
            lrvTeam.addItemDecoration(itemDecoration);

            // Restores pages fetched earlier in list mode. mDataPage was not reset, so load-more
            // continues from the next page.
            normalAdapter.add(normalDataList);


            lrvTeam.setPadding(0, 0, 0, 0);
            adapter = normalAdapter;
        }
        else
        {
            photoAdapter = new TeamPhotoAdapter();
            photoAdapter.setOnItemClickListener(new LocalItemClicklistener());
            // Three columns, matching the column count given to SpacesItemDecoration below.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            lrvTeam.setLayoutManager(gridLayoutManager);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(photoAdapter);
            lrvTeam.setAdapter(mLRecyclerViewAdapter);

            // Removes the list divider before the grid spacing is added.
            if (itemDecoration != null)
            {
                lrvTeam.removeItemDecoration(itemDecoration);
            }


            // A 2dp gap between photos, plus 8dp side padding set on the list below.
            int space = DensityUtil.dip2px(getContext(), 2.0F);
            spacesItemDecoration = SpacesItemDecoration.newInstance(space, space, 3, getResources().getColor(R.color.color_ffffff));
            lrvTeam.addItemDecoration(spacesItemDecoration);
            lrvTeam.setPadding(DensityUtil.dip2px(getContext(), 8.0F), 0, DensityUtil.dip2px(getContext(), 8.0F), 0);

            photoAdapter.add(photoDataList);
            adapter = photoAdapter;
        }
        // Redraws the wrapper after the swap and the refill.
        mLRecyclerViewAdapter.notifyDataSetChanged();
        freshPreviewButtonStatus();
    }

    /**
     * Changes only modeType and the visibility of the sort and create-folder rows. The caller
     * still has to call initAdapter to show the other layout.
     */
    void switchPreviewType()
    {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
        {
            modeType = PREVIEW_TYPE_PHOTO;
            rlSortParent.setVisibility(View.GONE);
            rlCreateFolder.setVisibility(View.GONE);
        }
        else
        {
            modeType = PREVIEW_TYPE_NORMAL;
            rlSortParent.setVisibility(View.VISIBLE);
            rlCreateFolder.setVisibility(View.VISIBLE);
        }
    }

    int getPreviewType()
    {
        return modeType;
    }

    /**
     * Sets the mode button's icon and label. The breadcrumb bar is hidden in photo mode because
     * photo requests carry no folder id.
     */
    void freshPreviewButtonStatus()
    {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
        {
            ivModeIcon.setImageResource(R.drawable.icon_team_mode_data);
            tvModeTitle.setText("数据模式");
            llTopIndexBar.setVisibility(View.VISIBLE);
        }
        else
        {
            ivModeIcon.setImageResource(R.drawable.icon_team_mode_photo);
            tvModeTitle.setText("图片模式");
            llTopIndexBar.setVisibility(View.GONE);
        }
    }


    /**
     * The item the user tapped, set by onClickItem just before lookOneData reads it.
     */
    private CloudDataEntity curData;

    /**
     * Opens the detail page for a point, line or area. Any other type,
     * such as a folder, opens nothing.
     */
    private void lookOneData()
    {
        Intent intent = null;
        // Each detail page loads its item by group_data_id. The "type" extra is 2 for a point and
        // 1 for a line or an area.
        switch (curData.getType())
        {
            case CloudDataEntity.TYPE_POINT:
                PointRespBody point = curData.getPoint();
                intent = new Intent(getLifecycleActivity(), PointInfoActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("group_data_id", point.getGroup_data_id());
                startActivity(intent);
                break;
            case CloudDataEntity.TYPE_LINE:
                LineRespBody line = curData.getLine();
                intent = new Intent(getLifecycleActivity(), TraceInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("group_data_id", line.getGroup_data_id());
                startActivity(intent);

                break;
            case CloudDataEntity.TYPE_AREA:
                AreaRespBody area = curData.getArea();
                intent = new Intent(getLifecycleActivity(), AreaInfoActivity.class);
                intent.putExtra("type", 1);
                intent.putExtra("group_data_id", area.getGroup_data_id());
                startActivity(intent);
                break;
        }

    }

    /**
     * Switches between the normal bottom menus and the edit menus according to
     * adapter.isEditMode(). For a member who is not the user and whose team grade is 3, it also
     * hides the move, copy, delete and marker buttons in edit mode, and the create and sort rows
     * outside it. In edit mode the download row follows info.isDownload().
     */
    void refreshEditModeView()
    {
        try
        {
            if (adapter.isEditMode())
            {
                llBottomMenus.setVisibility(View.GONE);
                rlMode.setVisibility(View.GONE);

                llEditTopMenus.setVisibility(View.VISIBLE);
                rlBottomToolbar.setVisibility(View.VISIBLE);
                llBottomEditMenus.setVisibility(View.VISIBLE);

                // Grade and download limits apply only when viewing someone other than the
                // signed-in user.
                if (!isSelf)
                {
                    if (3 == (info.getGrade()))
                    {
                        tvEditMove.setVisibility(View.GONE);
                        tvEditCopy.setVisibility(View.GONE);
                        tvEditDelete.setVisibility(View.GONE);
                        rlEditMarker.setVisibility(View.GONE);
                    }
                    if (info.isDownload())
                    {
                        rlBottomDownload.setVisibility(View.VISIBLE);
                    }
                    else
                    {
                        rlBottomDownload.setVisibility(View.GONE);
                    }
                }
                // In member view, rlTopToolbar is shown only during edit mode; initView and the
                // non-edit branch hide it.
                if (group_user_id != 0)
                {
                    rlTopToolbar.setVisibility(View.VISIBLE);
                }
            }
            else
            {
                llBottomEditMenus.setVisibility(View.GONE);
                llBottomMenus.setVisibility(View.VISIBLE);

                llEditTopMenus.setVisibility(View.GONE);
                // Hides create and sort for grade 3 unless the data is the user's own; in every
                // other case both rows are shown.
                if (!isSelf && (3 == (info.getGrade())))
                {
                    rlCreateFolder.setVisibility(View.GONE);
                    rlSortParent.setVisibility(View.GONE);
                }
                else
                {

                    rlCreateFolder.setVisibility(View.VISIBLE);
                    rlSortParent.setVisibility(View.VISIBLE);
                }

                if (group_user_id != 0)
                {
                    rlMode.setVisibility(View.GONE);
                    rlTopToolbar.setVisibility(View.GONE);
                }
                else
                {
                    rlMode.setVisibility(View.VISIBLE);
                }
            }
            // Whatever the branches above did, photo mode keeps the folder breadcrumb hidden.
            if (modeType == PREVIEW_TYPE_PHOTO)
            {
                llTopIndexBar.setVisibility(View.GONE);
            }
        } catch (NullPointerException e)
        {
            // adapter, views or team info may not be ready yet
        }
    }


    /**
     * Reloads the current mode from its first page. Without a sign-in it only shows the login
     * toast.
     */
    public void refresh()
    {
        if (!UserManager.getInstance(getContext()).isSignIn())
        {
            ToastUtils.showToast(R.string.login_to);
            return;
        }
        // The current mode's page counter goes to 0 because loadData increments before the
        // request. The next request therefore asks for page 1 and replaces the current list.
        isRefresh = true;
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
        {
            mDataPage = 0;
        }
        else
        {
            photoPage = 0;
        }
        loadData();
    }



    //预览数据列表
    private void loadData()
    {
        // The mode decides which endpoint is called and which page counter moves.
        if (getPreviewType() == PREVIEW_TYPE_NORMAL)
        {
            loadNormalData();
        }
        else
        {
            loadPhotoData();
        }
    }

    /**
     * Requests the next photo page for the team, or for one member when group_user_id is set. The
     * request has no size and no folder, and only the point list of the response is used.
     */
    private void loadPhotoData()
    {
        // The page is advanced before the request and rolled back on failure, so the next
        // load-more asks for the same page again.
        photoPage++;
        TeamPhotoReq reqBody = new TeamPhotoReq();
        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setGroup_id(teamid);
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBody.setGroup_user_id(group_user_id);
        reqBody.setPage(photoPage);


        HttpServiceManager.getInstance().getGpsToolServer().getTeamPhotoDatas(reqBody.buildHttpBody()).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<TeamDataBody>>()
        {
            @Override
            public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception
            {
                // lrvTeam is null once onDestroyView has unbound the views, so a late response is
                // dropped.
                if (lrvTeam == null)
                {
                    return;
                }
                // A null body shows the request-error toast and leaves the page counter as it is.
                if (listBaseRespBody == null)
                {
                    android.widget.Toast.makeText(getContext(), R.string.dialog_request_err, Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listBaseRespBody.getCode() == 200)
                {
                    TeamDataBody teamDataBody = listBaseRespBody.getData();

                    if (isRefresh)
                    {
                        // A refresh response replaces what was shown; a load-more response is
                        // appended after it.
                        adapter.clear();
                        photoDataList.clear();
                    }
                    if (teamDataBody != null)
                    {
                        List<CloudDataEntity> dataEntityList = new ArrayList<>();

                        // Photo mode shows points only; any lines, areas or folders in the body
                        // are ignored.
                        if (teamDataBody.getPoint() != null && teamDataBody.getPoint().size() > 0)
                        {
                            for (PointRespBody uploadData : teamDataBody.getPoint())
                            {
                                CloudDataEntity data = new CloudDataEntity(uploadData);
                                dataEntityList.add(data);
                            }
                        }

                        photoDataList.addAll(dataEntityList);
                        adapter.add(dataEntityList);
                        // Reports how many items this page added, which closes the refresh or
                        // load-more indicator.
                        lrvTeam.refreshComplete(dataEntityList.size());
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        // Example: pages of 30, 12 and then 0 points give two more load-mores, and
                        // only the empty third page turns them off.
                        if (dataEntityList.size() == 0)
                        {
                            lrvTeam.setNoMore(true);
                        }
                        else
                        {
                            lrvTeam.setNoMore(false);
                        }
                    }
                    else
                    {
                        // A successful code with no data ends paging without undoing the page
                        // increment.
                        lrvTeam.refreshComplete(0);
                        lrvTeam.setNoMore(true);
                    }
                }
                else
                {
                    lrvTeam.refreshComplete(0);
                    // Example: page 3 fails, photoPage goes back to 2, and the next load-more asks
                    // for 3 again.
                    photoPage--;
                    android.widget.Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                LogUtils.e("wgg", "-throwable->" + throwable.toString());
                if (lrvTeam == null)
                {
                    return;
                }
                lrvTeam.refreshComplete(0);
                photoPage--;
                // A DNS failure gets the network-error toast; any other error gets the generic
                // load_fail toast.
                if (throwable instanceof java.net.UnknownHostException)
                {
                    android.widget.Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();
                }
                else
                {
                    ToastUtils.showToast(R.string.load_fail);
                }
            }
        }, new Action()
        {
            @Override
            public void run() throws Exception
            {
            }
        });
    }

    /**
     * Requests the next page of folders, points, lines and areas inside currentFolder. It sends
     * the page size, the page number, the member id, the folder's group_data_id and is_task, and
     * the saved sort order. Responses go through the doOnNext hook on the io thread first, then to
     * the subscriber on the main thread.
     */
    private void loadNormalData()
    {
        mDataPage++;
        TeamDataListReq reqBody = new TeamDataListReq();

        reqBody.setUser_id(UserManager.getInstance(getContext()).getUserId());
        reqBody.setGroup_id(teamid);
        reqBody.setToken(UserManager.getInstance(getContext()).getUserToken());
        reqBody.setSize(limit);
        reqBody.setPage(mDataPage);
        reqBody.setGroup_user_id(group_user_id);
        reqBody.setP_data_id(currentFolder.getGroup_data_id());
        reqBody.setIs_task(currentFolder.getIs_task());
        // Any value other than "asc" sends descending order.
        if (orderBySort.equals("asc"))
        {
            reqBody.setOrderAsc();
        }
        else
        {
            reqBody.setOrderDsc();
        }
        if (orderBy.equals(ORDER_BY_KEY_NAME))
        {
            reqBody.setOrderByName();
        }
        else
        {
            reqBody.setOrderByTime();
        }


        HttpServiceManager.getInstance().getGpsToolServer().getTeamDataList(reqBody.buildHttpBody()).subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<BaseRespBody<TeamDataBody>>()
                {
                    @Override
                    public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception
                    {
                        // The hook acts only on the first successful root load in member view;
                        // every other response passes through unchanged.
                        if (currentFolder.getGroup_data_id() != 0)
                        {
                            return;
                        }
                        if (!isInit)
                        {
                            return;
                        }
                        if (group_user_id == 0)
                        {
                            return;
                        }
                        if (listBaseRespBody == null || listBaseRespBody.getCode() != 200)
                        {
                            return;
                        }
                        // Cleared before counting, so a root with several items also uses up the
                        // one chance to auto-open.
                        isInit = false;


                        TeamDataBody teamDataBody = listBaseRespBody.getData();
                        // Adds up every item on the page. Example: 0 points, 0 lines, 0 areas and
                        // 1 folder give 1, so that folder opens; 1 point and 1 folder give 2, so
                        // the root stays.
                        int count = 0;
                        if (teamDataBody.getPoint() != null)
                        {
                            count += teamDataBody.getPoint().size();
                        }
                        if (teamDataBody.getLine() != null)
                        {
                            count += teamDataBody.getLine().size();
                        }
                        if (teamDataBody.getArea() != null)
                        {
                            count += teamDataBody.getArea().size();
                        }
                        if (teamDataBody.getFolder() != null && teamDataBody.getFolder().size() > 0)
                        {
                            count += teamDataBody.getFolder().size();
                            // a member root holding only one folder opens that folder directly
                            if (count < 2)
                            {
                                final FolderRespBody child = teamDataBody.getFolder().get(0);
                                // The breadcrumb and the registry are updated on the UI thread
                                // because folderAdapter drives views.
                                getLifecycleActivity().runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        child.setParentId("0");
                                        folderAdapter.add(child);
                                        TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), child);
                                    }
                                });
                                // The child becomes current on this thread, so the subscriber and
                                // later load-mores work inside it.
                                currentFolder = child;
                                // The same request object is sent again, with the same page, now
                                // pointing at the child folder.
                                reqBody.setP_data_id(currentFolder.getGroup_data_id());
                                // A blocking call, acceptable here because this hook runs on the
                                // io scheduler. Its data replaces the root page before the
                                // subscriber sees the response.
                                BaseRespBody<?> base = HttpServiceManager.getInstance().getGpsToolServer().getTeamDataSync(reqBody.buildHttpBody()).execute().body();
                                listBaseRespBody.setData((TeamDataBody) base.getData());
                            }
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<TeamDataBody>>()
        {
            @Override
            public void accept(BaseRespBody<TeamDataBody> listBaseRespBody) throws Exception
            {
                if (lrvTeam == null)
                {
                    return;
                }
                // A null body is reported with a toast and the page counter is not rolled back.
                if (listBaseRespBody == null)
                {
                    Toast.makeText(getContext(), R.string.dialog_request_err, android.widget.Toast.LENGTH_SHORT).show();
                    return;
                }
                if (listBaseRespBody.getCode() == 200)
                {
                    TeamDataBody teamDataBody = listBaseRespBody.getData();

                    if (isRefresh)
                    {
                        // On refresh the old items and the list-mode cache are both dropped before
                        // the new page is added.
                        adapter.clear();
                        normalDataList.clear();
                    }
                    if (teamDataBody != null)
                    {
                        List<CloudDataEntity> dataEntityList = new ArrayList<>();
                        // Items are added in this order: folders, then points, lines and areas.
                        if (teamDataBody.getFolder() != null && teamDataBody.getFolder().size() > 0)
                        {
                            for (FolderRespBody uploadData : teamDataBody.getFolder())
                            {
                                CloudDataEntity data = new CloudDataEntity(uploadData);
                                dataEntityList.add(data);
                            }
                        }
                        if (teamDataBody.getPoint() != null && teamDataBody.getPoint().size() > 0)
                        {
                            for (PointRespBody uploadData : teamDataBody.getPoint())
                            {
                                CloudDataEntity data = new CloudDataEntity(uploadData);
                                dataEntityList.add(data);
                            }
                        }
                        if (teamDataBody.getLine() != null && teamDataBody.getLine().size() > 0)
                        {
                            for (LineRespBody uploadData : teamDataBody.getLine())
                            {
                                CloudDataEntity data = new CloudDataEntity(uploadData);
                                dataEntityList.add(data);
                            }
                        }
                        if (teamDataBody.getArea() != null && teamDataBody.getArea().size() > 0)
                        {
                            for (AreaRespBody uploadData : teamDataBody.getArea())
                            {
                                CloudDataEntity data = new CloudDataEntity(uploadData);
                                dataEntityList.add(data);
                            }
                        }

                        // The cache gets the same items as the adapter, so a later mode switch can
                        // rebuild the list.
                        normalDataList.addAll(dataEntityList);
                        adapter.add(dataEntityList);
                        lrvTeam.refreshComplete(dataEntityList.size());
                        mLRecyclerViewAdapter.notifyDataSetChanged();

                        // Example with limit 20: a page of 20 keeps load-more on and a page of 13
                        // turns it off. If the last page holds exactly 20, one more request
                        // returns an empty page before paging stops.
                        if (dataEntityList.size() < limit)
                        {
                            lrvTeam.setNoMore(true);
                        }
                        else
                        {
                            lrvTeam.setNoMore(false);
                        }
                    }
                    else
                    {
                        lrvTeam.refreshComplete(0);
                        lrvTeam.setNoMore(true);
                    }
                }
                else
                {
                    lrvTeam.refreshComplete(0);
                    // Rolls back the increment so the failed page is requested again.
                    mDataPage--;
                    android.widget.Toast.makeText(getContext(), listBaseRespBody.getMsg(), Toast.LENGTH_SHORT).show();
                }
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                LogUtils.e("wgg", "-throwable->" + throwable.toString());
                if (lrvTeam == null)
                {
                    return;
                }
                lrvTeam.refreshComplete(0);
                // Same rollback as a failed code, followed by a network or generic toast.
                mDataPage--;
                if (throwable instanceof java.net.UnknownHostException)
                {
                    android.widget.Toast.makeText(getContext(), R.string.dialog_net_err, Toast.LENGTH_SHORT).show();

                }
                else
                {
                    ToastUtils.showToast(R.string.load_fail);
                }
            }
        }, new Action()
        {
            @Override
            public void run() throws Exception
            {
            }
        });
    }


    /**
     * Deletes the selected items one by one on the io thread, then reports the result on the main
     * thread. A null or empty set returns before the progress dialog appears.
     */
    private void deleteData(final Set<CloudDataEntity> list)
    {
        if (list == null || list.size() == 0)
            return;

        msgDialog.show(getString(R.string.dialog_delete));
        Observable.just(list).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Set<CloudDataEntity>>()
        {
            @Override
            public void accept(Set<CloudDataEntity> list) throws Exception
            {
                // The user id and token are read once for the whole batch.
                int user_id = UserManager.getInstance(getContext()).getUserId();
                String token = UserManager.getInstance(getContext()).getUserToken();
                for (CloudDataEntity entity : list)
                {
                    DeleteDataReq req = new DeleteDataReq();
                    req.setToken(token);
                    req.setUser_id(user_id);
                    req.setGroup_id(teamid);
                    // The id sent is the item's group_data_id. A default folder (is_default 1)
                    // gets no group_data_id set, but its request is still sent.
                    switch (entity.getType())
                    {
                        case CloudDataEntity.TYPE_AREA:
                            req.setGroup_data_id(entity.getArea().getGroup_data_id());
                            break;
                        case CloudDataEntity.TYPE_LINE:
                            req.setGroup_data_id(entity.getLine().getGroup_data_id());

                            break;
                        case CloudDataEntity.TYPE_POINT:
                            req.setGroup_data_id(entity.getPoint().getGroup_data_id());

                            break;
                        case CloudDataEntity.TYPE_FOLDER:
                            if (entity.getFolder().getIs_default() != 1)
                            {
                                req.setGroup_data_id(entity.getFolder().getGroup_data_id());
                            }

                            break;
                    }

                    // A blocking call, run once per item in order. An exception stops the loop and
                    // goes to the error consumer; items already deleted keep their mark.
                    BaseRespBody<?> base = HttpServiceManager.getInstance().getGpsToolServer().deleteTeamDataSync(req.buildHttpBody()).execute().body();
                    // Success is recorded by setting the item's type to -1, which the main-thread
                    // consumer counts.
                    if (base.getCode() == 200)
                    {
                        // mark as deleted
                        entity.setType(-1);
                    }


                }

            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Set<CloudDataEntity>>()
        {
            @Override
            public void accept(Set<CloudDataEntity> list) throws Exception
            {
                // Counts items whose type was set below 0, which means the server accepted their
                // deletion.
                int count = 0;
                for (CloudDataEntity entity : list)
                {
                    if (entity.getType() < 0)
                    {
                        count++;
                    }
                }

                // If every item was deleted, the list is emptied at once, before the reload in
                // onComplete.
                if (count == list.size())
                {
                    msgDialog.success(getString(R.string.dialog_delete_success));
                    adapter.clear();
                    mLRecyclerViewAdapter.notifyDataSetChanged();
                }
                else if (count == 0)
                {
                    msgDialog.fail(getString(R.string.dialog_delete_fail));
                }
                else
                {
                    // Example: 5 selected and 3 deleted gives a message with total 5, success 3
                    // and failure 2.
                    String str = String.format("共%d个数据， 成功:%d  失败:%d ", list.size(), count, (list.size() - count));
                    msgDialog.success(str);
                }
                // Each outcome closes the dialog through cancel(1500).
                msgDialog.cancel(1500);

            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                // An exception in the delete loop shows the failure message; onComplete does not
                // run after an error, so the list is not reloaded.
                msgDialog.fail(getString(R.string.dialog_delete_fail));
                msgDialog.cancel(1500);
            }
        }, new Action()
        {
            @Override
            public void run() throws Exception
            {
                // Runs only when the stream completes without error, and reloads from the first
                // page whatever the delete count was.
                lrvTeam.refresh();
            }
        });
    }


    /**
     * Delegates to TeamServerFolderManager with the folder, the name, the team and the current
     * folder id. New folders pass currentFolder and the typed name; renames pass null and the
     * renamed folder. A success reloads the list, and a failure shows the create_fail message.
     */
    private void createFolder(String name, FolderRespBody folder)
    {
        TeamServerFolderManager.getInstance(this.getContext()).createFolder(folder, name, teamid, currentFolder.getId(), new ServerFolderManager.OnProgressListener()
        {
            @Override
            public void onStart()
            {
                msgDialog.show(getString(R.string.dialog_requesting));
            }

            @Override
            public void onSuccess()
            {
                msgDialog.cancel();
                lrvTeam.refresh();
            }

            @Override
            public void onFailed()
            {
                msgDialog.fail(getString(R.string.dialog_create_fail));
                msgDialog.cancel(1500);
            }
        });
    }



    /**
     * Downloads the selected items. isCache chooses preview wording and what happens at the end;
     * folderUuid is null for the direct download or the picker's uuid otherwise. A null or empty
     * set returns without calling the manager.
     */
    private void download(final Set<CloudDataEntity> list, boolean isCache, String folderUuid)
    {
        if (list == null || list.size() == 0)
        {
            return;
        }
        com.zaldalio.gpstoolbox.team.DownloadTeamManager.getInstance(getContext()).download(list, teamid, isCache, folderUuid, currentFolder.getId(), new DownloadTeamManager.OnDownloadListener()
        {
            // Per-download counters in the listener, so each download call starts from 0 successes
            // and 0 failures.
            int progress = 0;
            int failed = 0;

            @Override
            public void onStart()
            {
                msgDialog.show("开始下载...");
            }

            @Override
            public void onProgress()
            {
                // Example: after 4 successes and 1 failure the dialog shows 4 succeeded and 1
                // failed; the failure part is left out while failed is 0.
                progress++;
                String info = null;
                if (isCache)
                {
                    info = "正在加载预览数据...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                }
                else
                {
                    info = "正在下载...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                }
                msgDialog.show(info);
            }

            @Override
            public void onProgressFailed()
            {
                failed++;
                String info = null;
                if (isCache)
                {
                    info = "正在加载预览数据...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                }
                else
                {
                    info = "正在下载...已成功:" + progress + ((failed > 0) ? ("   失败:" + failed) : "");
                }
                msgDialog.show(info);
            }

            @Override
            public void onError(String errorInfo)
            {
                // On error the message is logged, shown as a failure, and the dialog is closed.
                LogUtils.e("wgg", errorInfo);
                msgDialog.fail(errorInfo);
                msgDialog.cancel(1500);
            }

            @Override
            public void onFinish()
            {

                // A normal download ends with a success and failure summary. A preview load with
                // no successes shows a failure text; with at least one success the dialog closes
                // and showPreviewDialog runs, but only if the adapter is still in edit mode.
                if (!isCache)
                {
                    msgDialog.success("下载结束!  成功:" + progress + (failed > 0 ? ("   失败:" + failed) : ""));
                    msgDialog.cancel(1500);
                }
                else
                {
                    if (progress == 0)
                    {
                        msgDialog.success("加载预览数据失败!");
                        msgDialog.cancel(1500);
                    }
                    else
                    {
                        msgDialog.cancel();
                        if (adapter.isEditMode())
                        {
                            showPreviewDialog(progress, failed);
                        }
                    }
                }
                LogUtils.i("wgg", "下载结束:" + progress + (failed > 0 ? ("   失败:" + failed) : ""));
                // The selection is cleared after every finish, whatever the result.
                adapter.unselectAll();
            }
        });

    }

    /**
     * Request codes for onActivityResult. 101, like the search page's 1103, has no branch of its
     * own and falls into the final else branch.
     */
    private final int REQUEST_CODE_REFRESH = 102;
    private static final int REQUEST_CODE_REFRESH_MOVE = 101;
    private final int REQUEST_CODE_MODIFY_ICON = 1999;
    private final int REQUEST_CODE_SELECT_FOLDER = 1998;

    /**
     * Any result other than RESULT_OK is ignored for every request code.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        if (Activity.RESULT_OK != resultCode)
        {
            return;
        }
        if (REQUEST_CODE_MODIFY_ICON == requestCode)
        {
            if (data != null)
            {
                // Only the adapter's selection is cleared; selectEntity already holds its own copy
                // of the items to update.
                adapter.clearSelect();
                // A result without markerStyle sends 0.
                int markerStyle = data.getIntExtra("markerStyle", 0);
                msgDialog.show(getString(R.string.dialog_saving));
                // The first message starts the marker chain; updateMarkerStyle sends the next one
                // after each successful update.
                mHandler.sendMessage(mHandler.obtainMessage(1, markerStyle));
            }
        }
        else if (requestCode == REQUEST_CODE_REFRESH)
        {
            lrvTeam.refresh();
        }
        else if (requestCode == REQUEST_CODE_SELECT_FOLDER)
        {
            // A picker result without data downloads nothing, and the selection stays as it was.
            if (data == null) return;
            String folderUuid = data.getStringExtra("uuid");
            // The selection is read now, after the picker has closed, and the download goes into
            // the chosen folder.
            download(this.adapter.getSelectedEntiry(), false, folderUuid);
        }
        else
        {
            // Also handles the move/copy and search results: menus are updated for the current
            // edit state, then the list reloads.
            refreshEditModeView();
            lrvTeam.refresh();
        }
    }

    /**
     * Uuid of the folder being updated; mHandler sets it and updateMarkerStyle sends it.
     */
    private String folderUid;
    // updates the marker style of the selected folders one at a time
    private Handler mHandler = new Handler(Looper.getMainLooper())
    {
        @Override
        public void handleMessage(Message msg)
        {
            // Each message removes items from the front of selectEntity until one is a folder, and
            // discards the others. Example: [point, folderA, line, folderB] updates A, the next
            // message drops the line and updates B, and a third finds the queue empty and closes
            // the dialog.
            if (1 == msg.what)
            {
                // The style was boxed into msg.obj by obtainMessage, so it is unboxed back to int
                // here.
                int marker = (Integer) msg.obj;
                // Reset before each search, so an empty queue leaves it null and ends the chain.
                folderUid = null;
                while (selectEntity != null && selectEntity.size() != 0)
                {
                    CloudDataEntity entity = selectEntity.remove(0);
                    if (entity.getType() == CloudDataEntity.TYPE_FOLDER)
                    {
                        folderUid = entity.getUuid();
                        break;
                    }
                }

                if (!TextUtils.isEmpty(folderUid))
                {
                    updateMarkerStyle(marker);
                }
                else
                {
                    msgDialog.cancel();
                }
            }
        }
    };

    /**
     * Rename dialog for a folder, prefilled with its current name. Confirming with a name sets
     * that name on the same FolderRespBody and sends it through createFolder with a null name. An
     * empty name shows a toast and leaves the folder unchanged.
     */
    private void showFolderLongClickDialog(final FolderRespBody unit)
    {
        final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
        inputDialog.setTitle("重命名");
        inputDialog.setCancelable(false);
        // 设置取消按钮监听
        inputDialog.setOnNoListener("取消", new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                inputDialog.dismiss();
            }
        });
        inputDialog.setMessage(unit.getName());
        // 设置确定按钮监听
        inputDialog.setOnYesListener("确认", new InputDialog.OnYesClicklister()
        {
            @Override
            public void onClickYes(String message)
            {
                inputDialog.dismiss();
                if (adapter != null)
                {
                    // Redraws the active adapter as soon as the dialog closes, before the name
                    // check.
                    adapter.notifyDataSetChanged();
                }
                if (TextUtils.isEmpty(message))
                {
                    Toast.makeText(getContext(), "文件夹名称不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                unit.setName(message);
                createFolder(null, unit);
            }
        });
        // 最后弹出
        inputDialog.show();
        //输入不全屏，调起软键盘
        inputDialog.requestFocus();
    }

    /**
     * With no failures the map opens at once; with failures the user is asked first, showing both
     * counts.
     */
    private void showPreviewDialog(int progress, int failed)
    {
        if (failed > 0)
        {
            String msg = "加载预览数据结束!  成功:" + progress + "   失败:" + failed +
                    "，是否打开预览？";
            final CustomDialog dialog = new CustomDialog(getContext());
            dialog.setMessage(msg);
            dialog.setOnYesListener("预览", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    startMap();
                    dialog.dismiss();

                }
            });

            dialog.setOnNoListener("取消", new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {

                    dialog.dismiss();

                }
            });
            dialog.show();
        }
        else
        {
            startMap();
        }
    }

    /**
     * Sends the marker style for folderUid in the team TeamManager reports as current. Success
     * posts the next message to mHandler; a failure message or an exception stops the chain and
     * leaves the rest of selectEntity unprocessed. cancel(1500) runs after every response,
     * including successes.
     */
    private void updateMarkerStyle(final int markerStyle)
    {
        UpdateMarkerStyleReq req = new UpdateMarkerStyleReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setFolder_id(folderUid);
        req.setGroup_id(com.zaldalio.gpstoolbox.team.TeamManager.getInstance(getContext()).getCurTeamId());
        req.setMarkerStyle(markerStyle);
        HttpServiceManager.getInstance().getGpsToolServer().updateTeamDataMarkerStyle(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<BaseRespBody<Object>>()
        {
            @Override
            public void accept(BaseRespBody<Object> listBaseRespBody) throws Exception
            {
                if (listBaseRespBody != null)
                {
                    if (listBaseRespBody.getCode() == 200)
                    {
                        mHandler.sendMessage(mHandler.obtainMessage(1, markerStyle));
                    }
                    else
                    {
                        msgDialog.fail(listBaseRespBody.getMsg());
                    }
                }
                else
                {
                    msgDialog.fail(getString(R.string.update_fail));
                }
                msgDialog.cancel(1500);
            }
        }, new Consumer<Throwable>()
        {
            @Override
            public void accept(Throwable throwable) throws Exception
            {
                if (throwable instanceof java.net.UnknownHostException)
                {
                    msgDialog.fail(getString(R.string.dialog_net_err));
                }
                else
                {
                    msgDialog.fail(throwable.getMessage());
                }
                msgDialog.cancel(1500);
            }
        }, new Action()
        {
            @Override
            public void run() throws Exception
            {
            }
        });
    }

    private PopMenu popMenu;

    /**
     * Shows a two-item pop menu. The active sort field carries an arrow for the current direction
     * and the checked icon. Tapping either item sets the field and reverses the direction, even
     * when the field changes. Example: name ascending, then a tap on the time item gives time
     * descending. Both values are saved, passed to the adapter, and the list reloads.
     */
    void showSortPopMenu(View v)
    {
        int k = 190;
        int m = 95;
        String[] str = new String[]{"名称", "时间"};
        String pn;
        if (orderBySort.equals("asc"))
        {
            pn = "↑";
        }
        else
        {
            pn = "↓";
        }
        int[] rid;
        if (orderBy.equals(ORDER_BY_KEY_TIME))
        {
            str[1] = "时间" + pn;
            rid = new int[]{R.drawable.mm_checkbox_mini_normal, R.drawable.mm_checkbox_mini_checked};
        }
        else
        {
            str[0] = "名称" + pn;
            rid = new int[]{R.drawable.mm_checkbox_mini_checked, R.drawable.mm_checkbox_mini_normal};
        }
        popMenu = new PopMenu(this.getContext(), str, rid, k, m, new AdapterView.OnItemClickListener()
        {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id)
            {
                switch (position)
                {
                    case 0:// 名称
                        orderBy = ORDER_BY_KEY_NAME;
                        PreferenceManager.getDefaultSharedPreferences(
                                getLifecycleActivity()).edit()
                                .putString(P_SITE_ORDERBY, orderBy)
                                .apply();

                        break;
                    case 1:// 时间
                        orderBy = ORDER_BY_KEY_TIME;
                        PreferenceManager.getDefaultSharedPreferences(
                                getLifecycleActivity()).edit()
                                .putString(P_SITE_ORDERBY, orderBy)
                                .apply();
                        break;
                }
                // The direction flips on every selection; only the field depends on which item was
                // tapped.
                if (orderBySort.equals("asc"))
                {
                    orderBySort = "desc";
                }
                else
                {
                    orderBySort = "asc";
                }
                PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY_Sort, orderBySort).apply();
                // The adapter gets the new order before the reload, so it sorts the same way the
                // request does.
                adapter.setSortKey(orderBy, orderBySort);
                lrvTeam.refresh();
                if (popMenu != null)
                {
                    popMenu.dismiss();
                }
            }
        });
        popMenu.showAsDropDown(v);
    }

    /**
     * Opens TeamMapActivity with "type" 1 after a preview load.
     */
    private void startMap()
    {
        Intent intent = new Intent(getContext(), TeamMapActivity.class);
        intent.putExtra("type", 1);
        startActivity(intent);
    }

    /**
     * Single click handler shared by the list and photo adapters. It handles folder navigation,
     * detail pages, renames and selection changes.
     */
    public class LocalItemClicklistener implements TeamDataAdapter.OnItemClickListener, TeamPhotoAdapter.OnItemClickListener
    {

        @Override
        public void onClickItem(CloudDataEntity unit)
        {
            if (UIUtils.isDoubleClick())
            {
                return;
            }
            switch (unit.getType())
            {
                // The folder is registered under the current folder's id before currentFolder
                // moves to it, so the registry links each folder to the one it was opened from.
                case CloudDataEntity.TYPE_FOLDER:
                    folderAdapter.add(unit.getFolder());
                    TeamServerFolderManager.getInstance(getContext()).addServerFolder(String.valueOf(currentFolder.getId()), unit.getFolder());
                    currentFolder = unit.getFolder();
                    lrvTeam.refresh();
                    break;
                // Points, lines and areas open their detail pages; any other type does nothing.
                case CloudDataEntity.TYPE_POINT:
                case CloudDataEntity.TYPE_LINE:
                case CloudDataEntity.TYPE_AREA:
                    curData = unit;
                    lookOneData();
                    break;

            }
        }

        @Override
        public void onLongClickItem(CloudDataEntity unit)
        {
            // Rename is offered only for folders, and only to the owner or to members whose team
            // grade is not 3. Default folders (is_default 1) are never offered it.
            if (unit.getType() == CloudDataEntity.TYPE_FOLDER && (isSelf || (3 != info.getGrade())))
            {
                FolderRespBody folder = unit.getFolder();
                if (1 != folder.getIs_default())
                {
                    showFolderLongClickDialog(folder);
                }
            }
        }

        /**
         * Called when the selection changes. It updates the menus for edit mode and the
         * selected-count label.
         */
        @Override
        public void onSelectChanged()
        {
            refreshEditModeView();
            tvEdtSelectedSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
        }


    }


    /**
     * Fetches the team's used and total storage and shows them in tvSize. It does nothing without
     * a sign-in, ignores request errors, and leaves the label unchanged for a non-200 code.
     */
    private void loadCloudSize()
    {
        if (!UserManager.getInstance(getContext()).isSignIn())
        {
            return;
        }
        TeamIdReq req = new TeamIdReq();
        req.setUser_id(UserManager.getInstance(getContext()).getUserId());
        req.setToken(UserManager.getInstance(getContext()).getUserToken());
        req.setGroup_id(TeamManager.getInstance(getContext()).getCurTeamId());
        HttpServiceManager.getInstance().getGpsToolServer().getTeamCloudSizeById(req.buildHttpBody())
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<BaseRespBody<CloudSizeBody>>()
                {
                    @Override
                    public void accept(BaseRespBody<CloudSizeBody> listBaseRespBody) throws Exception
                    {
                        if (listBaseRespBody != null)
                        {
                            if (200 == listBaseRespBody.getCode())
                            {
                                if (listBaseRespBody.getData() != null)
                                {
                                    CloudSizeBody body = listBaseRespBody.getData();
                                    // Multiplies by 1024 and truncates. Example: 0.5 gives 512,
                                    // and 2.0009 gives 2048.9, stored as 2048.
                                    int used = (int) (body.getFile_size() * 1024.0F);
                                    int total = (int) (body.getTotal_size() * 1024.0F);
                                    showSize(used, total);
                                }
                                else
                                {
                                    // A successful reply with no data hides the label, and so does
                                    // a null body.
                                    tvSize.setVisibility(View.GONE);
                                }
                            }
                        }
                        else
                        {
                            tvSize.setVisibility(View.GONE);
                        }
                    }
                }, new Consumer<Throwable>()
                {
                    @Override
                    public void accept(Throwable throwable) throws Exception
                    {
                    }
                }, new Action()
                {
                    @Override
                    public void run() throws Exception
                    {

                    }
                });
    }

}
