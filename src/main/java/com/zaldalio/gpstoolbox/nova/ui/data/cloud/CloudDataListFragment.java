package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.github.jdsjlzx.ItemDecoration.SpacesItemDecoration;
import com.github.jdsjlzx.interfaces.OnLoadMoreListener;
import com.github.jdsjlzx.interfaces.OnRefreshListener;
import com.github.jdsjlzx.recyclerview.LRecyclerView;
import com.github.jdsjlzx.recyclerview.LRecyclerViewAdapter;
import com.google.gson.Gson;
import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.CloudDatabase;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.CloudDatasUploadActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.MoveIntoServerFolderActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.net.resp.AreaRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.LineRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeServerDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.DownloadWorkerManager;
import com.zaldalio.gpstoolbox.nova.AppPreferences;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestAddOrEditCloudFolder;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudDataList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestCloudPhotoList;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.cloud.RequestEditPointIcon;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.PageFragment;
import com.zaldalio.gpstoolbox.nova.ui.common.PageViewModel;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree.CloudTreeNode;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree.CloudTreeViewAdapter;
import com.zaldalio.gpstoolbox.nova.ui.data.cloud.tree.CommCloudTreeViewAdapter;
import com.zaldalio.gpstoolbox.team.beans.TeamDataBody;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.utils.ImageUtil;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.comm.logger.Logger;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.BarUtils;
import com.lib.commui.nova.util.CalcUtils;
import com.lib.commui.nova.util.ColorUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.widget.TitleView;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.lib.communication.activitys.CommunicationMapActivity;
import com.lib.communication.beans.CommNode;
import com.lib.communication.model.beans.CommLine;
import com.lib.communication.model.beans.CommNetwork;
import com.lib.communication.model.beans.CommPoint;
import com.lib.communication.model.beans.DeviceBaseInfo;
import com.lib.communication.model.dao.CommLineDao;
import com.lib.communication.net.body.DeleteDeviceBody;
import com.lib.communication.net.req.DeleteDeviceListReq;
import com.lib.highvoltage.NetDataSource;
import com.lib.highvoltage.activitys.PowerDatasActivity;
import com.lib.highvoltage.activitys.PowerMapActivity;
import com.lib.highvoltage.beans.PowerNode;
import com.lib.highvoltage.net.ApiManager;
import com.lib.highvoltage.net.resp.BaseResp;
import com.lib.highvoltage.power.PowerLineDao;
import com.lib.highvoltage.power.beans.PowerBox;
import com.lib.highvoltage.power.beans.PowerBoxItem;
import com.lib.highvoltage.power.beans.PowerBracket;
import com.lib.highvoltage.power.beans.PowerBreakPoint;
import com.lib.highvoltage.power.beans.PowerChanger;
import com.lib.highvoltage.power.beans.PowerDistributor;
import com.lib.highvoltage.power.beans.PowerHighCustomerPoint;
import com.lib.highvoltage.power.beans.PowerHighCustomerStation;
import com.lib.highvoltage.power.beans.PowerLine;
import com.lib.highvoltage.power.beans.PowerNetwork;
import com.lib.highvoltage.power.beans.PowerPoint;
import com.lib.highvoltage.power.beans.PowerPole;
import com.lib.highvoltage.power.beans.PowerRingDistributor;
import com.lib.highvoltage.power.beans.PowerSwitcher;
import com.lib.map.utils.CommunicationSettings;
import com.lib.map.utils.HighvoltageSettings;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Views are bound by ButterKnife from R.layout.fragment_cloud_data_list; the three generic
 * arguments of PageFragment are left as Object because each request and response type is handled
 * by its own observer in onObserve instead of the base class's single pipeline.
 */
public class CloudDataListFragment extends PageFragment<Object, Object, Object> {
    /**
     * Created in onDependencyInject with ViewModelProvider(this), so the observers registered in
     * onObserve and every request sent from click handlers share one instance scoped to this
     * fragment.
     */
    private CloudDataListViewModel viewModel;
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.iv_arrow_personal_cloud)
    ImageView ivArrowPersonalCloud;
    @BindView(R.id.cl_no_login)
    ConstraintLayout clNoLogin;
    @BindView(R.id.tv_size)
    TextView tvSize;
    @BindView(R.id.tv_folder_encryption)
    TextView tvFolderEncryption;
    @BindView(R.id.rv_folder_index)
    RecyclerView rvFolderIndex;
    @BindView(R.id.tv_search_title)
    TextView tvSearchTitle;
    @BindView(R.id.tvSort)
    TextView tvSort;
    @BindView(R.id.tv_mode_type)
    TextView tvModeType;
    /**
     * The personal cloud list. Calling lrvTeam.refresh() anywhere in this class reaches the
     * OnRefreshListener set in onInitView, which calls refresh(); that listener is the path every
     * reload takes, so clearing and paging logic belongs there and not at the call sites.
     */
    @BindView(R.id.lrv_cloud)
    LRecyclerView lrvTeam;
    @BindView(R.id.cl_bottom_edit_menus)
    ConstraintLayout clBottomEditMenus;
    @BindView(R.id.tv_edit_marker)
    TextView tvEditMarker;
    @BindView(R.id.view_bottom_edit_menus_line_folder_encryption)
    View viewBottomEditMenusLineFolderEncryption;
    @BindView(R.id.view_bottom_edit_menus_line)
    View viewBottomEditMenusLine;
    @BindView(R.id.v_bottom_1)
    View vBottom1;
    @BindView(R.id.v_bottom_2)
    View vBottom2;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.tv_edit_done)
    TextView tvEditDone;
    @BindView(R.id.tv_edit_copy)
    TextView tvEditCopy;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edit_review)
    TextView tvEditReview;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.iv_done)
    ImageView ivDone;
    @BindView(R.id.cl_bottom_menus)
    ConstraintLayout clBottomMenus;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_upload)
    TextView tvUpload;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_edit_download)
    TextView tvEditDownload;
    @BindView(R.id.tv_go_login)
    TextView tvGoLogin;
    @BindView(R.id.rl_mode)
    ConstraintLayout rlMode;
    @BindView(R.id.fl_top_toolbar)
    FrameLayout flTopToolbar;
    @BindView(R.id.fl_bottom_toolbar)
    FrameLayout flBottomToolbar;
    @BindView(R.id.ll_power_cloud_title)
    LinearLayout llPowerCloudTitle;
    @BindView(R.id.ll_comm_cloud_title)
    LinearLayout llCommCloudTitle;
    @BindView(R.id.rv_power_cloud)
    RecyclerView rvPowerCloud;
    @BindView(R.id.rv_comm_cloud)
    RecyclerView rvCommCloud;
    @BindView(R.id.iv_arrow_power_cloud)
    ImageView ivArrowPowerCloud;
    @BindView(R.id.iv_arrow_comm_cloud)
    ImageView ivArrowCommCloud;

    // 列表适配器
    private BusinessBaseAdapter mDataAdapter;
    // 带头部和底部的适配器
    private LRecyclerViewAdapter mLRecyclerViewAdapter;
    /**
     * Grid spacing for photo mode only; the field is kept so initRecycleView can remove it when
     * switching back to list mode, otherwise the grid gaps would stack onto the list rows.
     */
    private SpacesItemDecoration spacesItemDecoration;
    // 列表模式的分割线
    private ColorItemDecoration itemDecoration;
    /**
     * Page number of the last request sent. refresh() sets it to 0 and loadData() pre-increments,
     * so the first request asks for page 1, the next load-more page 2, and so on; both error
     * observers decrement it so the next load-more repeats the failed page, for example 2 fails,
     * page goes back to 1, and the retry asks for 2 again.
     */
    private int page = 0;
    /**
     * Rebuilt from the adapter's selected flags by updateSelectCount. The delete chain and the
     * icon-change chain consume it from the front with remove(0), so while one of those chains
     * runs it holds only the items still to be processed, not the whole selection.
     */
    private List<CloudDataEntity> selectDatas = new ArrayList<>();
    /**
     * Kept as a field so the item click listener created inside showSortPopMenu can dismiss the
     * menu that owns it.
     */
    private PopMenu popMenu;
    // 是否是列表模式
    private boolean isDataModel = true;
    /**
     * Request codes compared in onActivityResult: the icon picker, the download target folder
     * picker, and the move/copy activity.
     */
    private final int REQUEST_CODE_ICON_POINT = 1211;
    private final int REQUEST_CODE_SELECT_FOLDER = 1998;
    private final int REQUEST_CODE_MOVE_FOLDER = 1999;
    /**
     * Set from the icon picker result and reused unchanged for every folder request in the
     * editPointIconByFolder chain.
     */
    private int markerStyle;//图标样式
    /**
     * Restored from AppPreferences in onInitView and written back after every change in
     * showSortPopMenu, so the chosen order survives restarts.
     */
    private String orderBy = "name";//排序方式，name 是名称，style是时间
    private String orderBySort = "asc";//asc 是升序，dsc是降序
    /**
     * Breadcrumb of opened folders, root first; item taps truncate it back to the tapped position.
     */
    private BusinessBaseAdapter folderAdapter;
    /**
     * True only between the user confirming removal of a folder's password and the encryption
     * result; it makes the password-check observer remove encryption instead of opening the
     * folder, and both observers reset it to false.
     */
    private boolean isCancelFolderEncryption = false;
    /**
     * The folder whose password is being checked or whose encryption is being changed; it is
     * shared by the item tap handler, the encryption button and the two encryption observers, so
     * it must be set before either view-model call.
     */
    private FolderRespBody mEncryptionFolder;
    /**
     * Folder whose content is listed. Its uuid is sent with each list request and used as the
     * parent of new folders; setRoot initialises it to the synthetic root with uuid "0".
     */
    private FolderRespBody currentFolder;

    /**
     * Created in onInitView from the host activity; used for tree loading, tree selection and
     * downloads, separate from the base class loading view used by the personal list requests.
     */
    private ProgressMsgDialog progressMsgDialog;

    /**
     * Read from the host intent in onInitData; when true, onInitView shows the title bar and back
     * button.
     */
    private boolean showTitle = false;
    /**
     * These two flags are written only by refreshCommCloudCheckMode and refreshPowerCloudCheckMode
     * and are true while the matching tree adapter has at least one selected node. The download,
     * delete and preview buttons test them first and fall back to selectDatas when both are false.
     */
    private boolean flagCommCloudSelectMode = false;
    private boolean flagPowerCloudSelectMode = false;

    public static CloudDataListFragment newInstance() {
        return new CloudDataListFragment();
    }

    @Override
    protected PageViewModel<Object, Object, Object> getViewModel() {
        return viewModel;
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public void onDependencyInject() {
        // Scoping the ViewModel to this fragment keeps its LiveData alive across configuration
        // changes while the fragment instance lives, and gives getViewModel something non-null to
        // return once injection has run.
        viewModel = new ViewModelProvider(this).get(CloudDataListViewModel.class);
    }

    @Override
    public int onGetStatusBarColorId() {
        return R.color.main_bg_blue;
    }

    // 文件夹和列表
    private BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder> getDataListAdapter() {
        return new BusinessBaseAdapter<CloudDataEntity, CloudDataListItemViewHolder>() {
            @Override
            public CloudDataListItemViewHolder onCreateContentViewHolder() {
                return new CloudDataListItemViewHolder(this, new ResultListener<CloudDataEntity>() {
                    @Override
                    public void onCallback(int position, CloudDataEntity data) {
                        // The position argument carries the event kind: -1 is a checkbox change,
                        // -2 a rename tap on a folder, and any other value an item tap.
                        if (position == -1) {
                            // 选中状态的改变
                            changeSelectAllByPowerCloud(false);
                            updateSelectCount();
                            return;
                        } else if (position == -2) {
                            // 点击文件夹的重命名
                            editFolderName(data.getFolder());
                            return;
                        } else {
                            // Guards only item taps, not checkbox or rename events, so a quick
                            // second tap cannot open the same folder twice or start two detail
                            // activities.
                            if (UIUtils.isDoubleClick()) {
                                return;
                            }

                            // 点击事件
                            if (data.getType() == CloudDataEntity.TYPE_FOLDER) {
                                // Encrypted folders are not entered here: the folder is parked in
                                // mEncryptionFolder and the typed password is sent for checking;
                                // the checkEncryptionFolderCloudDataLiveData observer opens it on
                                // success, relying on isCancelFolderEncryption being false at that
                                // moment.
                                mEncryptionFolder = data.getFolder();
                                if (mEncryptionFolder.isEncryption() == true) {
                                    mDialog.showEncryptionFolderDialog("验证密码", "请输入文件夹密码", new ResultListener<String>() {
                                        @Override
                                        public void onCallback(int position, String data) {
                                            // An empty password shows a toast and sends nothing,
                                            // so the folder stays closed.
                                            if (TextUtils.isEmpty(data)) {
                                                ToastUtils.showToast("请输入文件夹密码");
                                                return;
                                            }
                                            viewModel.checkEncryptionFolderCloudData(String.valueOf(mEncryptionFolder.getId()), data);
                                        }
                                    });
                                    return;
                                }
                                // Opening an unencrypted folder: it becomes current, is recorded
                                // in CloudFolderManager and appended to the breadcrumb, and the
                                // old rows are cleared before lrvTeam.refresh() so the previous
                                // folder's items are not shown while the new page loads.
                                currentFolder = data.getFolder();
                                // 记录点击过的文件夹
                                CloudFolderManager.getInstance(getContext()).addServerFolder(currentFolder);
                                // 更新文件夹适配器
                                folderAdapter.updateListItem(data.getFolder());
                                // 清空老数据
                                mDataAdapter.clearData();
                                mLRecyclerViewAdapter.notifyDataSetChanged();
                                // 清理web的数据并加载
                                lrvTeam.refresh();
                            } else if (data.getType() == CloudDataEntity.TYPE_POINT) {
                                // Points, lines and areas are opened through a local copy: the
                                // save call stores the cloud entity in CloudDatabase and returns
                                // its row id, which the detail activity receives as an int; the
                                // long is narrowed by the cast, and the type extras 4 and 2 are
                                // passed as they stand.
                                long id = CloudDatabase.getInstance(getContext()).savePointByUuid(data.getPoint(), false);
                                Intent intent = new Intent(getLifecycleActivity(), PointInfoActivity.class);
                                intent.putExtra("id", (int) id);
                                intent.putExtra("type", 4);
                                startActivity(intent);
                            } else if (data.getType() == CloudDataEntity.TYPE_LINE) {
                                LineRespBody line = data.getLine();
                                long id = CloudDatabase.getInstance(getContext()).saveLineByUuid(line, false);
                                Intent intent = new Intent(getLifecycleActivity(), TraceInfoActivity.class);
                                intent.putExtra("id", (int) id);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            } else if (data.getType() == CloudDataEntity.TYPE_AREA) {
                                AreaRespBody area = data.getArea();
                                long id = CloudDatabase.getInstance(getContext()).saveAreaByUuid(area, false);
                                Intent intent = new Intent(getLifecycleActivity(), AreaInfoActivity.class);
                                intent.putExtra("id", (int) id);
                                intent.putExtra("type", 2);
                                startActivity(intent);
                            }
                        }
                    }
                });
            }
        };
    }

    // 照片列表适配器
    private BusinessBaseAdapter<CloudDataEntity, CloudPhotoListItemViewHolder> getPhotoListAdapter() {
        // Builds the photo grid adapter. Any negative position is a selection change; any other
        // position opens the photo's point, since every entity in photo mode was built from a
        // PointRespBody in the photo observer.
        return new BusinessBaseAdapter<CloudDataEntity, CloudPhotoListItemViewHolder>() {
            @Override
            public CloudPhotoListItemViewHolder onCreateContentViewHolder() {
                return new CloudPhotoListItemViewHolder(this, new ResultListener<CloudDataEntity>() {
                    @Override
                    public void onCallback(int position, CloudDataEntity data) {
                        if (position < 0) {
                            changeSelectAllByPowerCloud(false);
                            updateSelectCount();
                            return;
                        }
                        long id = CloudDatabase.getInstance(getContext()).savePointByUuid(data.getPoint(), false);
                        Intent intent = new Intent(getLifecycleActivity(), PointInfoActivity.class);
                        intent.putExtra("id", (int) id);
                        intent.putExtra("type", 4);
                        startActivity(intent);
                    }
                });
            }
        };
    }

    // 文件夹索引列表适配器
    private BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder> getFolderIndexAdapter() {
        // Builds the breadcrumb adapter. A tap keeps the entries from index 0 up to the tapped
        // position, makes the tapped folder current and reloads its content.
        return new BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder>() {
            @Override
            public CloudFolderIndexViewHolder onCreateContentViewHolder() {
                return new CloudFolderIndexViewHolder(this, new ResultListener<FolderRespBody>() {
                    @Override
                    public void onCallback(int position, FolderRespBody data) {
                        // 点击事件，根据 position 值，删除掉点击过的文件夹之后的索引
                        List<FolderRespBody> list = folderAdapter.getListData();
                        List<FolderRespBody> newList = new ArrayList<>();
                        // Example: breadcrumb [root, A, B] and a tap on A at position 1 keeps
                        // indices 0 and 1, giving [root, A]; tapping the root at position 0 leaves
                        // only [root].
                        for (int i = 0; i < position + 1; i++) {
                            newList.add(list.get(i));
                        }
                        folderAdapter.setListData(newList);
                        currentFolder = data;
                        // 刷新，加载 web 的数据
                        lrvTeam.refresh();
                    }
                });
            }
        };
    }

    @Override
    public void onObserve() {
        // Observers are registered with the fragment as LifecycleOwner, so callbacks stop when it
        // is destroyed and a value already held by the LiveData is delivered again when
        // observation starts.
        super.onObserve();
        // 列表和文件夹的查询
        viewModel.requestCloudDataListResponseDataLiveData.observe(this, new Observer<Resource<TeamDataBody>>() {
            @Override
            public void onChanged(Resource<TeamDataBody> resp) {
                switch (resp.getStatus()) {
                    case ERROR:
                        // Undoing the pre-increment from loadData means the next load-more asks
                        // for the page that just failed.
                        page--;
                        lrvTeam.refreshComplete(viewModel.getPageDataSize());
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        TeamDataBody data = resp.getData();
                        // A success with no body only stops the refresh indicator; the no-more
                        // state is left as it was.
                        if (data != null) {
                            List<CloudDataEntity> list = new ArrayList<>();
                            if (data.getFolder() != null && data.getFolder().size() > 0) {
                                for (FolderRespBody f : data.getFolder()) {
                                    list.add(new CloudDataEntity(f));
                                }
                            }
                            if (data.getPoint() != null && data.getPoint().size() > 0) {
                                for (PointRespBody p : data.getPoint()) {
                                    list.add(new CloudDataEntity(p));
                                }
                            }
                            if (data.getLine() != null && data.getLine().size() > 0) {
                                for (LineRespBody l : data.getLine()) {
                                    list.add(new CloudDataEntity(l));
                                }
                            }
                            if (data.getArea() != null && data.getArea().size() > 0) {
                                for (AreaRespBody a : data.getArea()) {
                                    list.add(new CloudDataEntity(a));
                                }
                            }
                            mDataAdapter.addListData(list);
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            // The end test uses the combined count of all four kinds. Example with
                            // a page size of 20: 5 folders and 10 points give 15, so paging stops;
                            // exactly 20 keeps load-more enabled, and an empty next page then
                            // gives 0 and stops it.
                            if (list.size() < viewModel.getPageDataSize()) {
                                lrvTeam.refreshComplete(list.size());
                                lrvTeam.setNoMore(true);
                            } else {
                                lrvTeam.refreshComplete(viewModel.getPageDataSize());
                                lrvTeam.setNoMore(false);
                            }
                        } else {
                            lrvTeam.refreshComplete(viewModel.getPageDataSize());
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 照片的查询
        viewModel.requestCloudPhotoListResponseDataLiveData.observe(this, new Observer<Resource<List<PointRespBody>>>() {
            @Override
            public void onChanged(Resource<List<PointRespBody>> resp) {
                // The indicator is stopped before the status is examined, so it ends on error and
                // success alike.
                lrvTeam.refreshComplete(viewModel.getPageDataSize());
                switch (resp.getStatus()) {
                    case ERROR:
                        page--;
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        // For photos, paging ends only when a request returns no items; a short
                        // final page still leaves load-more enabled for one more request.
                        if (resp.getData() == null || resp.getData().size() <= 0) {
                            lrvTeam.setNoMore(true);// 分页加载结束
                            return;
                        }
                        List<CloudDataEntity> list = new ArrayList<>();
                        for (PointRespBody point : resp.getData()) {
                            list.add(new CloudDataEntity(point));
                        }
                        // Each photo page is appended to the photos already shown.
                        mDataAdapter.addListData(list);
                        mLRecyclerViewAdapter.notifyDataSetChanged();
                        lrvTeam.setNoMore(false);
                        break;
                    default:
                        break;
                }
            }
        });

        // 删除文件夹或数据
        viewModel.delCloudDataResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resp) {
                switch (resp.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        if (selectDatas.size() > 0) {
                            CloudDataEntity entity = selectDatas.remove(0);
                            viewModel.delCloudData(entity);// 继续删除下一条
                        } else {
                            changeSelectAll(false);
                            dismissLoadingView();
                            showToast(R.string.dialog_delete_success);
                            // 刷新
                            lrvTeam.refresh();
                        }
                        break;
                    default:
                        break;
                }
            }
        });

        // 加入新文件夹
        viewModel.requestCloudAddFolderResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resp) {
                dismissLoadingView();
                switch (resp.getStatus()) {
                    case ERROR:
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        // 刷新列表
                        lrvTeam.refresh();
                        break;
                    default:
                        break;
                }
            }
        });

        // 更新文件夹下的所有标注点图标
        viewModel.requestCloudEditPointIconByFolderResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resp) {
                switch (resp.getStatus()) {
                    case ERROR:
                        dismissLoadingView();
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        // 一个一个的修改
                        editPointIconByFolder();
                        break;
                    default:
                        break;
                }
            }
        });

        // 编辑文件夹名
        viewModel.requestEditCloudFolderResponseDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resp) {
                dismissLoadingView();
                switch (resp.getStatus()) {
                    case ERROR:
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        // 刷新列表
                        lrvTeam.refresh();
                        break;
                    default:
                        break;
                }
            }
        });

        // 加密文件夹
        viewModel.encryptionFolderCloudDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> resp) {
                dismissLoadingView();
                switch (resp.getStatus()) {
                    case ERROR:
                        isCancelFolderEncryption = false;
                        showToast(resp.getMessage());
                        break;
                    case SUCCESS:
                        showToast(resp.getMessage());
                        changeSelectAll(false);
                        if (isCancelFolderEncryption) {
                            mEncryptionFolder.setIs_encryption(0);
                        } else {
                            mEncryptionFolder.setIs_encryption(1);
                        }
                        isCancelFolderEncryption = false;
                        lrvTeam.refresh();
                        break;
                    default:
                        break;
                }
            }
        });

        // 验证文件夹密码
        viewModel.checkEncryptionFolderCloudDataLiveData.observe(this, new Observer<Resource<Object>>() {
            @Override
            public void onChanged(Resource<Object> objectResource) {
                dismissLoadingView();
                switch (objectResource.getStatus()) {
                    case ERROR:
                        isCancelFolderEncryption = false;
                        showToast(objectResource.getMessage());
                        break;
                    case SUCCESS:
                        if (isCancelFolderEncryption) {
                            viewModel.encryptionFolderCloudData(String.valueOf(mEncryptionFolder.getId()), null, String.valueOf(0));
                        } else {
                            currentFolder = mEncryptionFolder;
                            // 记录点击过的文件夹
                            CloudFolderManager.getInstance(getContext()).addServerFolder(currentFolder);
                            // 更新文件夹适配器
                            folderAdapter.updateListItem(currentFolder);
                            // 清空老数据
                            mDataAdapter.clearData();
                            mLRecyclerViewAdapter.notifyDataSetChanged();
                            // 清理web的数据并加载
                            lrvTeam.refresh();
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // The flag comes from the hosting activity's intent, defaulting to false when the extra is
        // absent; onInitView reads it to decide whether to show the title bar.
        showTitle = getLifecycleActivity().getIntent().getBooleanExtra("SHOW_CLOUD_TITLE", false);
    }

    @Override
    public void onInitView() {
        super.onInitView();
        // The dialog is tied to the host activity, so it is created here, once the fragment is
        // attached, rather than as a field initialiser.
        progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());
        // 文件夹索引列表顺序
        orderBy = AppPreferences.getSiteOrderBy();
        orderBySort = AppPreferences.getSiteOrderBySort();

        // When shown with a title bar the status bar is recoloured white to match it, overriding
        // the colour from onGetStatusBarColorId.
        if (showTitle) {
            titleView.setVisibility(View.VISIBLE);
            tvBack.setVisibility(View.VISIBLE);
            BarUtils.setStatusBarColor(getLifecycleActivity(),
                    ColorUtils.getColor(R.color.white));
        }

        // 个人云存储列表展开收起按钮监听
        ivArrowPersonalCloud.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (lrvTeam.getVisibility() == View.GONE) {
                    ivArrowPowerCloud.setImageResource(R.drawable.arrow_enter);
                    rvPowerCloud.setVisibility(View.GONE);
                    ivArrowPersonalCloud.setImageResource(R.drawable.arrow_down);
                    lrvTeam.setVisibility(View.VISIBLE);
                } else {
                    ivArrowPersonalCloud.setImageResource(R.drawable.arrow_enter);
                    lrvTeam.setVisibility(View.GONE);
                }
            }
        });

        // 电力云存储列表展开收起按钮监听
        llPowerCloudTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvPowerCloud.getVisibility() == View.GONE) {
                    ivArrowPersonalCloud.setImageResource(R.drawable.arrow_enter);
                    lrvTeam.setVisibility(View.GONE);
                    ivArrowPowerCloud.setImageResource(R.drawable.arrow_down);
                    rvPowerCloud.setVisibility(View.VISIBLE);
                } else {
                    ivArrowPowerCloud.setImageResource(R.drawable.arrow_enter);
                    rvPowerCloud.setVisibility(View.GONE);
                }
            }
        });

        // 通信云存储列表展开收起按钮监听
        llCommCloudTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rvCommCloud.getVisibility() == View.GONE) {
                    ivArrowPersonalCloud.setImageResource(R.drawable.arrow_enter);
                    lrvTeam.setVisibility(View.GONE);
                    ivArrowCommCloud.setImageResource(R.drawable.arrow_down);
                    rvCommCloud.setVisibility(View.VISIBLE);
                } else {
                    ivArrowCommCloud.setImageResource(R.drawable.arrow_enter);
                    rvCommCloud.setVisibility(View.GONE);
                }
            }
        });


        // The list's size does not depend on its content, which lets RecyclerView skip relayout of
        // the parent on item changes.
        lrvTeam.setHasFixedSize(true);
        // 设置下拉刷新箭头颜色
        lrvTeam.setHeaderViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        lrvTeam.setFooterViewColor(R.color.colorAccent, R.color.text_black, android.R.color.white);
        // The adapters must exist before the refresh listener can fire, because refresh() clears
        // mDataAdapter and notifies mLRecyclerViewAdapter.
        initRecycleView();

        // 设置刷新和上拉加载监听
        lrvTeam.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
        lrvTeam.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                loadData();
            }
        });

        // 启用刷新和上拉加载
        lrvTeam.setLoadMoreEnabled(true);
        lrvTeam.setPullRefreshEnabled(true);
        // 初始化文件夹索引列表
        initFolderIndexRecycleView();

        // Each tree sets itself up only when its settings enable it; otherwise its title and list
        // are hidden and its adapter field stays null.
        initPowerCloudRecyclerView();

        initCommCloudRecyclerView();

        // Sets a 16-sized left icon on each toolbar text button; the mode button's icon is swapped
        // again by changeModel.
        btnLeftIconSet(tvSearchTitle, R.drawable.icon_search_black);
        btnLeftIconSet(tvModeType, R.drawable.icon_team_mode_data);
        btnLeftIconSet(tvEditSelectAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(tvEditMove, R.drawable.icon_team_data_move);
        btnLeftIconSet(tvEditDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(tvEditReview, R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvUpload, R.drawable.icon_team_data_upload);
        btnLeftIconSet(tvCreate, R.drawable.icon_team_data_create);
        btnLeftIconSet(tvSort, R.drawable.icon_team_data_sort);
        btnLeftIconSet(tvEditDownload, R.drawable.icon_team_data_download);
        btnLeftIconSet(tvEditMarker, R.drawable.icon_team_data_marker);
        btnLeftIconSet(tvEditCopy, R.drawable.ic_team_data_copy);

        // 显示根目录
        setRoot();
        // 加载数据
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            // 需要登录
            clNoLogin.setVisibility(View.VISIBLE);
            return;
        }
        lrvTeam.refresh();
        showSize();
    }

    @Override
    public void onStop() {
        super.onStop();

        // Leaving the screen clears both tree selections, so a returning user never finds the
        // toolbar still in a tree selection mode.
        changeSelectAllByPowerCloud(false);
    }

    /**
     * Null when the corresponding section is disabled in onInitView; changeSelectAllByPowerCloud
     * checks for null, and the other uses run only after a selection flag, which needs the
     * adapter, is set.
     */
    CloudTreeViewAdapter mPowerCloudAdapter;
    CommCloudTreeViewAdapter mCommCloudAdapter;

    /**
     * Builds the power line tree when power cloud mode is on. Only two listener events do work:
     * expanding a line, which fetches and builds its devices, and a selection change, which
     * switches the shared toolbar to tree mode and selects children. The top-level lines are
     * fetched last, through requestAllPowerLine and then loadCloudPowerLineData.
     */
    private void initPowerCloudRecyclerView() {
        if (!HighvoltageSettings.getInstance().isPowerCloudMode()) {
            llPowerCloudTitle.setVisibility(View.GONE);
            rvPowerCloud.setVisibility(View.GONE);
            return;
        }

        rvPowerCloud.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL,
                false);
        rvPowerCloud.setLayoutManager(linearLayoutManager);
        rvPowerCloud.setHasFixedSize(true);

        mPowerCloudAdapter = new CloudTreeViewAdapter();
        mPowerCloudAdapter.setMode(3);
        rvPowerCloud.setAdapter(mPowerCloudAdapter);

        mPowerCloudAdapter.setOnItemClickListener(new CloudTreeViewAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudTreeNode node) {
                Log.d(TAG, "CloudTreeViewAdapter onClickItem");
            }

            @Override
            public void onClickDownloadLine(CloudTreeNode node) {
                Log.d(TAG, "CloudTreeViewAdapter onClickDownloadLine");
            }

            @Override
            public void onClickLineSetting(CloudTreeNode node) {
                Log.d(TAG, "CloudTreeViewAdapter onClickLineSetting");
            }

            @Override
            public void onClickLocation(PowerNode node) {
                Log.d(TAG, "CloudTreeViewAdapter onClickLocation");
            }

            // 显示出子节点
            @Override
            public void onClickExpandLine(CloudTreeNode node, PowerLine line) {
                Log.d(TAG, "CloudTreeViewAdapter onClickExpandLine");
                requestPowerLineData(node, line);
            }

            @Override
            public void onVisiableChanged(CloudTreeNode node, boolean hidden) {
                Log.d(TAG, "CloudTreeViewAdapter onVisiableChanged = " + hidden);
            }

            // The personal list selection is cleared first and the tree state applied after it,
            // because changeSelectAll shows the personal menus and refreshPowerCloudCheckMode must
            // then override them. Deselecting stops here; selecting also selects the node's whole
            // subtree off the main thread.
            @Override
            public void onSelectedChanged(CloudTreeNode node, boolean selected) {
                Log.d(TAG, "CloudTreeViewAdapter onSelectedChanged = " + selected);
                changeSelectAll(false);
                refreshPowerCloudCheckMode();
                if (!selected) {
                    return;
                }

                selectNodeAsync(node);
            }
        });

        requestAllPowerLine();
    }

    /**
     * Same structure as the power tree, gated by the communication settings' cloud mode and filled
     * by requestAllCommLine and then loadCloudCommLineData.
     */
    private void initCommCloudRecyclerView() {
        if (!CommunicationSettings.getInstance().isCloudMode()) {
            llCommCloudTitle.setVisibility(View.GONE);
            rvCommCloud.setVisibility(View.GONE);
            return;
        }

        rvCommCloud.setItemAnimator(new DefaultItemAnimator());

        LinearLayoutManager linearLayoutManager
                = new LinearLayoutManager(getContext(), LinearLayout.VERTICAL,
                false);
        rvCommCloud.setLayoutManager(linearLayoutManager);
        rvCommCloud.setHasFixedSize(true);

        mCommCloudAdapter = new CommCloudTreeViewAdapter();
        mCommCloudAdapter.setMode(3);
        rvCommCloud.setAdapter(mCommCloudAdapter);

        mCommCloudAdapter.setOnItemClickListener(new CommCloudTreeViewAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(CloudTreeNode node) {
                Log.d(TAG, "CommCloudTreeViewAdapter onClickItem");
            }

            @Override
            public void onClickDownloadLine(CloudTreeNode node) {
                Log.d(TAG, "CommCloudTreeViewAdapter onClickDownloadLine");
            }

            @Override
            public void onClickLineSetting(CloudTreeNode node) {
                Log.d(TAG, "CommCloudTreeViewAdapter onClickLineSetting");
            }

            @Override
            public void onClickLocation(CommNode node) {
                Log.d(TAG, "CommCloudTreeViewAdapter onClickLocation");
            }

            // 显示出子节点
            @Override
            public void onClickExpandLine(CloudTreeNode node, CommLine line) {
                Log.d(TAG, "CommCloudTreeViewAdapter onClickExpandLine");
                requestCommLineData(node, line);
            }

            @Override
            public void onVisiableChanged(CloudTreeNode node, boolean hidden) {
                Log.d(TAG, "CommCloudTreeViewAdapter onVisiableChanged = " + hidden);
            }

            @Override
            public void onSelectedChanged(CloudTreeNode node, boolean selected) {
                Log.d(TAG, "CommCloudTreeViewAdapter onSelectedChanged = " + selected);
                changeSelectAll(false);
                refreshCommCloudCheckMode();
                if (!selected) {
                    return;
                }

                // Runs after refreshCommCloudCheckMode has set flagCommCloudSelectMode, which
                // selectNode uses to pick the adapter to mark.
                selectNodeAsync(node);
            }
        });

        requestAllCommLine();
    }

    /**
     * Sole writer of flagCommCloudSelectMode. With a selection it shows the top bar with the count
     * and the edit menu, hiding select-all, copy, move, marker and encryption, which only apply to
     * the personal list. With none it puts the adapter back in mode 3, redraws it and restores the
     * normal menus.
     */
    private void refreshCommCloudCheckMode() {
        if (mCommCloudAdapter.getSelectedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText("" + mCommCloudAdapter.getSelectedSize());
            flagCommCloudSelectMode = true;

            tvEditSelectAll.setVisibility(View.INVISIBLE);
            tvEditCopy.setVisibility(View.INVISIBLE);
            tvEditMove.setVisibility(View.INVISIBLE);

            clBottomMenus.setVisibility(View.GONE);
            clBottomEditMenus.setVisibility(View.VISIBLE);
            viewBottomEditMenusLine.setVisibility(View.GONE);
            tvEditMarker.setVisibility(View.GONE);
            viewBottomEditMenusLineFolderEncryption.setVisibility(View.GONE);
            tvFolderEncryption.setVisibility(View.GONE);

            flBottomToolbar.setVisibility(View.VISIBLE);
        } else {
            llEditTopMenus.setVisibility(View.GONE);
            mCommCloudAdapter.setMode(3);
            mCommCloudAdapter.notifyDataSetChanged();
            flagCommCloudSelectMode = false;

            tvEditSelectAll.setVisibility(View.VISIBLE);
            tvEditCopy.setVisibility(View.VISIBLE);
            tvEditMove.setVisibility(View.VISIBLE);
            tvEditDelete.setVisibility(View.VISIBLE);

            clBottomMenus.setVisibility(View.VISIBLE);
            clBottomEditMenus.setVisibility(View.GONE);
            viewBottomEditMenusLine.setVisibility(View.VISIBLE);
            tvEditMarker.setVisibility(View.VISIBLE);

            flBottomToolbar.setVisibility(View.VISIBLE);
        }

        Log.d(TAG, "refreshCommCloudCheckMode isCommCloudSelectMode = " + flagCommCloudSelectMode);
    }

    /**
     * Selecting a node also selects every descendant, which can mean many nodes, so selectNode
     * runs on the io scheduler with a progress dialog; back on the main thread the adapter of
     * whichever tree is in selection mode is redrawn and its count refreshed.
     */
    private void selectNodeAsync(CloudTreeNode treeNode) {
        progressMsgDialog.show("请稍后..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        selectNode(treeNode);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        if (flagPowerCloudSelectMode) {
                            mPowerCloudAdapter.notifyDataSetChanged();

                            progressMsgDialog.cancel();
                            refreshPowerCloudCheckMode();
                        } else if (flagCommCloudSelectMode) {
                            mCommCloudAdapter.notifyDataSetChanged();

                            progressMsgDialog.cancel();
                            refreshCommCloudCheckMode();
                        }
                    }
                })
                .subscribe()
        ;
    }

    /**
     * Recursive depth-first selection over getOriginSons, adding each node to the active tree's
     * selection once. Box item nodes return at once, so neither they nor anything below them is
     * selected. Example: a line with pole P and box B holding items i1 and i2 selects the line, P
     * and B, while i1 and i2 stay unselected.
     */
    void selectNode(final CloudTreeNode treeNode) {
        if (flagPowerCloudSelectMode) {

            if (treeNode.getValue() instanceof PowerBoxItem) {
                // 箱体内的分路拓扑点的勾选模式
                return;
            }
            if (!mPowerCloudAdapter.isSelected(treeNode)) {
                mPowerCloudAdapter.select(treeNode);
            }

            if (treeNode.getValue() instanceof PowerLine) {
                PowerLine line = (PowerLine) treeNode.getValue();
            }
        } else if (flagCommCloudSelectMode) {
            if (!mCommCloudAdapter.isSelected(treeNode)) {
                mCommCloudAdapter.select(treeNode);
            }
        }

        // 递归勾选所有子节点
        if (treeNode.getOriginSonCount() > 0) {
            List<CloudTreeNode> nodes = treeNode.getOriginSons();
            for (int i = 0; i < nodes.size(); i++) {
                selectNode(nodes.get(i));
            }
        }
    }

    /**
     * Despite its name this clears both trees, each only when its selection flag is set. Only
     * false does anything, and every call in this class passes false.
     */
    private void changeSelectAllByPowerCloud(boolean all) {
        if (flagPowerCloudSelectMode) {
            if (mPowerCloudAdapter == null) {
                return;
            }
            if (all == false) {
                mPowerCloudAdapter.clearAllSelect();
                refreshPowerCloudCheckMode();
            }
        }

        if (flagCommCloudSelectMode) {
            if (mCommCloudAdapter == null) {
                return;
            }
            if (all == false) {
                mCommCloudAdapter.clearAllSelect();
                refreshCommCloudCheckMode();
            }
        }
    }

    /**
     * Sole writer of flagPowerCloudSelectMode; it mirrors refreshCommCloudCheckMode for the power
     * tree, including resetting the adapter to mode 3 when nothing is selected.
     */
    private void refreshPowerCloudCheckMode() {
        if (mPowerCloudAdapter.getSelectedSize() > 0) {
            llEditTopMenus.setVisibility(View.VISIBLE);
            tvEdtSelectedSize.setText("" + mPowerCloudAdapter.getSelectedSize());
            flagPowerCloudSelectMode = true;

            tvEditSelectAll.setVisibility(View.INVISIBLE);
            tvEditCopy.setVisibility(View.INVISIBLE);
            tvEditMove.setVisibility(View.INVISIBLE);

            clBottomMenus.setVisibility(View.GONE);
            clBottomEditMenus.setVisibility(View.VISIBLE);
            viewBottomEditMenusLine.setVisibility(View.GONE);
            tvEditMarker.setVisibility(View.GONE);
            viewBottomEditMenusLineFolderEncryption.setVisibility(View.GONE);
            tvFolderEncryption.setVisibility(View.GONE);

            flBottomToolbar.setVisibility(View.VISIBLE);
        } else {
            llEditTopMenus.setVisibility(View.GONE);
            mPowerCloudAdapter.setMode(3);
            mPowerCloudAdapter.notifyDataSetChanged();
            flagPowerCloudSelectMode = false;

            tvEditSelectAll.setVisibility(View.VISIBLE);
            tvEditCopy.setVisibility(View.VISIBLE);
            tvEditMove.setVisibility(View.VISIBLE);
            tvEditDelete.setVisibility(View.VISIBLE);

            clBottomMenus.setVisibility(View.VISIBLE);
            clBottomEditMenus.setVisibility(View.GONE);
            viewBottomEditMenusLine.setVisibility(View.VISIBLE);
            tvEditMarker.setVisibility(View.VISIBLE);

            flBottomToolbar.setVisibility(View.VISIBLE);
        }

        Log.d(TAG, "refreshPowerCloudCheckMode isPowerCloudSelectMode = " + flagPowerCloudSelectMode);
    }

    /**
     * Builds the children of an expanded power line on the io scheduler and attaches them on the
     * main thread. For a line of type 0, the lines returned by selectByHookNumber are also added:
     * one whose own number matches a changer collected by loadNodes goes under that changer's
     * node, and any other goes to the front of the list. An empty result shows a failure message
     * for 1000 ms and leaves the node unloaded.
     */
    private void loadPowerLineNode(final CloudTreeNode treeNode, final PowerLine line) {
        progressMsgDialog.show("正在加载..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CloudTreeNode>>() {
                    @Override
                    public List<CloudTreeNode> apply(Context context) throws Exception {
                        final Map<String, CloudTreeNode> changerContainer = new HashMap<>();
                        List<CloudTreeNode> nodes = loadNodes(line, changerContainer);

                        if (line.getType() == 0) {
                            List<PowerLine> childLines = NetDataSource.getInstance(getContext())
                                    .powerLineDao().selectByHookNumber(line.getNumber());
                            for (PowerLine pl : childLines) {
                                CloudTreeNode superNode = null;
                                if (!TextUtils.isEmpty(pl.getNumber())) {
                                    superNode = changerContainer.get(pl.getNumber());
                                }
                                CloudTreeNode lineNode = new CloudTreeNode();
                                lineNode.setValue(pl);
                                if (superNode != null) {
                                    superNode.addNode(lineNode);
                                } else {
                                    nodes.add(0, lineNode);
                                }
                            }
                        }
                        return nodes;
                    }

                    // Returns a mostly flat list of device nodes for one line. Each point's node
                    // is placed right after its super point's node when that node is a root,
                    // otherwise at the end. Example with networks P1 (no super), P2 (super P1), P3
                    // (super P1): [P1], then [P1, P2], then [P1, P3, P2].
                    private List<CloudTreeNode> loadNodes(PowerLine mPowerLine,
                                                          final Map<String, CloudTreeNode> changerContainer) {
                        List<CloudTreeNode> roots = new ArrayList<>();
                        List<PowerNetwork> boxNetworks = new ArrayList<>();
                        Map<Long, CloudTreeNode> nodeIdMap = new HashMap<>();

                        Gson gson = new Gson();
                        List<PowerNetwork> networks = NetDataSource.getInstance(getContext()).
                                powerNetworkDao().selectByLineId(mPowerLine.getId());
                        for (PowerNetwork n : networks) {
                            PowerPoint point = NetDataSource.getInstance(getContext()).getPointById(n.getPointId());
                            // Networks whose point is missing locally are skipped.
                            if (point == null) {
                                continue;
                            }
                            // Points of type 8 are deferred to the second pass below, which keeps
                            // only those whose entity is a PowerBox and nests their items.
                            if (point.getType() == 8) {
                                boxNetworks.add(n);
                                continue;
                            }
                            Object entity = NetDataSource.getInstance(getContext()).getPointEntity(point);
                            if (entity == null) {
                                // 出现了空的数据，记录错误日志
                                Logger.e("entity == null: network=%s    point=%s", gson.toJson(n), gson.toJson(point));
                                continue;
                            }
                            PowerNode powerNode = new PowerNode(point);
                            powerNode.setValue(entity);

                            // 获取挂接线路
                            PowerLine hookLine = NetDataSource.getInstance(getContext()).powerLineDao().selectById(n.getLineId());
                            if (hookLine != null) {
                                powerNode.addHookLine(hookLine);
                            }

                            CloudTreeNode treeNode = new CloudTreeNode();
                            treeNode.setValue(powerNode);
                            // 查看之前的点的pid是否有记录
                            CloudTreeNode superNode = nodeIdMap.get(n.getSuperPointId());
                            // 查看super是否在root中
                            int superRootIndex = -1;
                            if (superNode != null) {
                                superRootIndex = roots.indexOf(superNode);
                            }
                            if (superNode == null || superRootIndex == -1) {
                                // 没有记录直接加到root中
                                roots.add(treeNode);
                            } else {
                                // super在root中，插入到super之后
                                int superIndex = superRootIndex;
                                roots.add(superIndex + 1, treeNode);
                            }

                            // 当前的点加入map中
                            nodeIdMap.put(point.getId(), treeNode);

                            // Changers are indexed by number so that child lines can be attached
                            // under them in apply().
                            if (entity instanceof PowerChanger) {
                                PowerChanger changer = (PowerChanger) entity;
                                if (changerContainer != null) {
                                    changerContainer.put(changer.getNumber(), treeNode);
                                }
                            }
                        }
                        // 处理箱体节点
                        PowerDatasActivity.BoxItemComparatorByIndex boxItemComparator = new PowerDatasActivity.BoxItemComparatorByIndex();
                        for (PowerNetwork n : boxNetworks) {
                            PowerPoint point = NetDataSource.getInstance(getContext()).getPointById(n.getPointId());
                            Object entity = NetDataSource.getInstance(getContext()).getPointEntity(point);
                            if (!(entity instanceof PowerBox)) {
                                continue;
                            }
                            PowerNode powerNode = new PowerNode(point);
                            powerNode.setValue(entity);
                            // 获取挂接线路
                            PowerLine hookLine = NetDataSource.getInstance(getContext()).powerLineDao().selectById(n.getLineId());
                            if (hookLine != null) {
                                powerNode.addHookLine(hookLine);
                            }
                            CloudTreeNode treeNode = new CloudTreeNode();
                            treeNode.setValue(powerNode);
                            // 查看之前的点的pid是否有记录
                            CloudTreeNode superNode = nodeIdMap.get(n.getSuperPointId());
                            if (superNode != null) {
                                superNode.addNode(treeNode);
                            } else {
                                roots.add(treeNode);
                            }

                            // 加上箱体的子节点
                            List<PowerBoxItem> boxItems = NetDataSource.getInstance(getContext()).powerBoxItemDao()
                                    .selectByBoxId(((PowerBox) entity).getId());
                            if (boxItems.size() > 0) {
                                // Items are sorted by index only when there are at least two.
                                if (boxItems.size() > 1) {
                                    Collections.sort(boxItems, boxItemComparator);
                                }
                                for (PowerBoxItem item : boxItems) {
                                    CloudTreeNode boxItem = new CloudTreeNode();
                                    boxItem.setValue(item);
                                    treeNode.addNode(boxItem);
                                }
                            }
                        }

                        return roots;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CloudTreeNode>>() {
                    @Override
                    public void accept(List<CloudTreeNode> powerNodes) throws Exception {
                        if (powerNodes == null || powerNodes.isEmpty()) {
                            progressMsgDialog.fail("没有数据");
                            progressMsgDialog.cancel(1000);
                            return;
                        }
                        // The node is marked loaded before its children are replaced, and an empty
                        // result leaves that mark unset.
                        treeNode.setLoadData(true);
                        // 将新的节点添加到treeNode下
                        treeNode.replace(powerNodes, true);
                        progressMsgDialog.cancel();
                    }
                })
                .subscribe()
        ;
    }

    /**
     * Asks NetDataSource to fetch the line's data with the flag true as given; only onFinish
     * builds the nodes, so after an error the line shows a toast and stays unexpanded.
     */
    private void requestPowerLineData(final CloudTreeNode treeNode, final PowerLine line) {
        NetDataSource.getInstance(getContext()).requestPowerLineData(line.getId(), true, new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                Log.d(TAG, "requestPowerLineData onProgressing");
            }

            @Override
            public void onError(String info) {
                Log.e(TAG, "requestPowerLineData onError , " + info);
                ToastUtils.showToast(info);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "requestPowerLineData onFinish");
                loadPowerLineNode(treeNode, line);
            }
        });
    }

    /**
     * Refreshes the top-level power lines from the server, then rebuilds the tree from the local
     * tables; both deletions in actionDeletePowerLine also come back through here.
     */
    private void requestAllPowerLine() {
        NetDataSource.getInstance(getContext()).requestAllLines(new NetDataSource.OnSaveCallback() {
            @Override
            public void onProgressing() {
                Log.d(TAG, "requestAllPowerLine onProgressing");
            }

            @Override
            public void onError(String info) {
                Log.e(TAG, "requestAllPowerLine onError , " + info);
                ToastUtils.showToast(info);
            }

            @Override
            public void onFinish() {
                Log.d(TAG, "requestAllPowerLine onFinish");

                loadCloudPowerLineData();
            }
        });
    }

    /**
     * Returns early when the fragment is detached, because the pipeline needs a Context for the
     * DAO.
     */
    private void loadCloudPowerLineData() {
        if (getContext() == null) {
            return;
        }

        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CloudTreeNode>>() {
                    @Override
                    public List<CloudTreeNode> apply(Context context) throws Exception {
                        // Lines of type 0 become roots and are indexed by number. Type 2 lines,
                        // then type 1 lines, are nested under the type 0 line whose number equals
                        // their hook line number, or added as roots. Example: type 0 "L1" plus a
                        // type 2 line hooked to "L1" gives one root with one child; a type 1 line
                        // hooked to an unknown number becomes a second root.
                        Map<String, CloudTreeNode> containerZd = new HashMap<>();
                        List<CloudTreeNode> nodes = new ArrayList<CloudTreeNode>();

                        PowerLineDao lineDao = NetDataSource.getInstance(context).powerLineDao();
                        List<PowerLine> lines1 = new ArrayList<>();
                        lines1.addAll(lineDao.selectByType(1));
                        List<PowerLine> lines2 = new ArrayList<>();
                        lines2.addAll(lineDao.selectByType(0));
                        List<PowerLine> lines3 = new ArrayList<>();
                        lines3.addAll(lineDao.selectByType(2));

                        // With no lines of any of the three types, an empty list goes to the main
                        // thread, which hides the whole power section.
                        if (lines1.size() == 0 && lines2.size() == 0 && lines3.size() == 0) {
                            return nodes;
                        }

                        for (PowerLine l : lines2) {
                            CloudTreeNode node = new CloudTreeNode();
                            node.setValue(l);
                            nodes.add(node);
                            containerZd.put(l.getNumber(), node);
                        }
                        for (PowerLine ll : lines3) {
                            CloudTreeNode superNode = null;
                            if (!TextUtils.isEmpty(ll.getHookLineNumber())) {
                                superNode = containerZd.get(ll.getHookLineNumber());
                            }
                            CloudTreeNode lineNode = new CloudTreeNode();
                            lineNode.setValue(ll);
                            if (superNode != null) {
                                superNode.addNode(lineNode);
                            } else {
                                nodes.add(lineNode);
                            }
                        }
                        for (PowerLine l : lines1) {
                            CloudTreeNode superNode = null;
                            if (!TextUtils.isEmpty(l.getHookLineNumber())) {
                                superNode = containerZd.get(l.getHookLineNumber());
                            }

                            CloudTreeNode lineNode = new CloudTreeNode();
                            lineNode.setValue(l);
                            if (superNode != null) {
                                superNode.addNode(lineNode);
                            } else {
                                nodes.add(lineNode);
                            }
                        }
                        return nodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CloudTreeNode>>() {
                    @Override
                    public void accept(List<CloudTreeNode> powerNodes) throws Exception {
                        if (powerNodes == null || powerNodes.size() == 0) {
                            // The null check covers a view already unbound by the time the
                            // background work finishes, and nothing is touched in that case.
                            if (llPowerCloudTitle != null) {
                                llPowerCloudTitle.setVisibility(View.GONE);
                                rvPowerCloud.setVisibility(View.GONE);
                            } else {
                                // 列表已经被销毁，不操作
                            }
                        } else {
                            mPowerCloudAdapter.replace(powerNodes);
                        }
                    }
                })
                .subscribe()
        ;
    }

    /**
     * Communication line children form a flat list in network order with no super-point placement
     * or box nesting; networks whose point or entity is missing are logged and skipped.
     */
    private void loadCommLineNode(final CloudTreeNode treeNode, final CommLine line) {
        progressMsgDialog.show("正在加载..");
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CloudTreeNode>>() {
                    @Override
                    public List<CloudTreeNode> apply(Context context) throws Exception {
                        List<CloudTreeNode> nodes = new ArrayList<>();
                        com.lib.communication.model.NetDataSource mNetDataSource = com.lib.communication.model.NetDataSource.getInstance(getContext());

                        List<CommNetwork> networks = mNetDataSource.commNetworkDao().selectByLineId(line.getId());
                        for (CommNetwork n : networks) {
                            CommPoint point = mNetDataSource.getPointById(n.getPointId());
                            if (point == null) {
                                Log.e(TAG, "loadCommLineNode point == null, pointId = " + n.getPointId());
                                continue;
                            }
                            Object ent = mNetDataSource.getPointEntity(point);
                            if (ent == null) {
                                Log.e(TAG, "loadCommLineNode entity == null, pointId = " + n.getPointId());
                                continue;
                            }
                            CommNode commNode = new CommNode(point);
                            commNode.setValue(ent);
                            // 获取挂接线路
                            CommLine hookLine = mNetDataSource.commLineDao().selectById(n.getLineId());
                            if (hookLine != null) {
                                commNode.addHookLine(hookLine);
                            }
                            CloudTreeNode treeNode = new CloudTreeNode();
                            treeNode.setValue(commNode);
                            nodes.add(treeNode);
                        }
                        return nodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CloudTreeNode>>() {
                    @Override
                    public void accept(List<CloudTreeNode> powerNodes) throws Exception {
                        if (powerNodes == null || powerNodes.isEmpty()) {
                            progressMsgDialog.fail("没有数据");
                            progressMsgDialog.cancel(1000);
                            return;
                        }
                        treeNode.setLoadData(true);
                        // 将新的节点添加到treeNode下
                        treeNode.replace(powerNodes, true);
                        progressMsgDialog.cancel();
                    }
                })
                .subscribe()
        ;
    }

    /**
     * Downloads the line's entities with the two flags as given and builds the children only when
     * onFinish fires; an error just shows the message.
     */
    private void requestCommLineData(final CloudTreeNode treeNode, final CommLine line) {
        com.lib.communication.model.NetDataSource.getInstance(getContext())
                .loadEntitys(line.getId(), true,
                        false, new com.lib.communication.model.NetDataSource.OnSaveCallback() {
                            @Override
                            public void onProgressing() {
                                Log.d(TAG, "requestCommLineData onProgressing");
                            }

                            @Override
                            public void onError(String msg) {
                                Log.e(TAG, "requestCommLineData onError , " + msg);
                                ToastUtils.showToast(msg);
                            }

                            @Override
                            public void onFinish() {
                                Log.d(TAG, "requestCommLineData onFinish");
                                loadCommLineNode(treeNode, line);
                            }
                        });
    }

    /**
     * Reloads the top-level communication lines with the flag true as given, then rebuilds the
     * list from the local table; the comm line delete path reloads the tree through here.
     */
    private void requestAllCommLine() {
        com.lib.communication.model.NetDataSource.getInstance(getContext())
                .loadlines(true, new com.lib.communication.model.NetDataSource.OnSaveCallback() {
                    @Override
                    public void onProgressing() {
                        Log.d(TAG, "requestAllCommLine onProgressing");
                    }

                    @Override
                    public void onError(String msg) {
                        Log.e(TAG, "requestAllCommLine onError , " + msg);
                        ToastUtils.showToast(msg);
                    }

                    @Override
                    public void onFinish() {
                        Log.d(TAG, "requestAllCommLine onFinish");
                        loadCloudCommLineData();
                    }
                });
    }

    /**
     * Returns early when detached, as the DAO lookup needs a Context.
     */
    private void loadCloudCommLineData() {
        if (getContext() == null) {
            return;
        }
        Observable.just(getContext())
                .observeOn(Schedulers.io())
                .map(new Function<Context, List<CloudTreeNode>>() {
                    @Override
                    public List<CloudTreeNode> apply(Context context) throws Exception {
                        // Only type 1 communication lines are read, and each becomes a root with
                        // no nesting; with none, the section is hidden on the main thread.
                        List<CloudTreeNode> nodes = new ArrayList<CloudTreeNode>();

                        CommLineDao lineDao = com.lib.communication.model.NetDataSource.getInstance(context).commLineDao();
                        List<CommLine> lines1 = new ArrayList<>();
                        lines1.addAll(lineDao.selectByType(1));
                        Log.d(TAG, "loadCloudCommLineData lines.size() = " + lines1.size());

                        if (lines1.size() == 0) {
                            return nodes;
                        }

                        for (CommLine l : lines1) {
                            CloudTreeNode node = new CloudTreeNode();
                            node.setValue(l);
                            nodes.add(node);
                        }
                        Log.d(TAG, "loadCloudCommLineData treeNodeList.size() = " + nodes.size());
                        return nodes;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<List<CloudTreeNode>>() {
                    @Override
                    public void accept(List<CloudTreeNode> commNodes) throws Exception {
                        Log.d(TAG, "loadCloudCommLineData commNodes.size() = " + commNodes.size());
                        if (commNodes.size() == 0) {
                            if (llCommCloudTitle != null) {
                                llCommCloudTitle.setVisibility(View.GONE);
                                rvCommCloud.setVisibility(View.GONE);
                            } else {
                                // 列表已经被销毁，不操作
                            }
                        } else {
                            mCommCloudAdapter.replace(commNodes);
                        }
                    }
                })
                .subscribe()
        ;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The check only runs while the login prompt is showing, so an ordinary resume does not
        // reload the list; a user who signed in elsewhere gets the first load here.
        if (clNoLogin.getVisibility() == View.VISIBLE) {
            if (UserManager.getInstance(getContext()).isSignIn()) {
                // 已经登陆了
                clNoLogin.setVisibility(View.GONE);
                lrvTeam.refresh();// 刷新并加载web数据
                showSize();
            }
        }
    }

    // 显示空间大小
    private void showSize() {
        // Storage is shown only to the two VIP kinds. The first figure is getFileSize and the
        // second the sum with getLastFileSize, both formatted by calcStorage; for example values
        // 100 and 400 show calcStorage(100) and calcStorage(500).
        if (UserManager.getInstance(getContext()).isSelfVip() || UserManager.getInstance(getContext()).isSVip()) {
            // vip显示空间
            double count = UserManager.getInstance(getContext()).getFileSize() + UserManager.getInstance(getContext()).getLastFileSize();
            tvSize.setText(StringUtils.format(StringUtils.getString(R.string.cloud_size),
                    CalcUtils.calcStorage(UserManager.getInstance(getContext()).getFileSize()), CalcUtils.calcStorage(count)));
            tvSize.setVisibility(View.VISIBLE);
        } else {
            // 非vip不显示空间
            tvSize.setVisibility(View.GONE);
        }
    }

    // 设置左边的按钮
    private void btnLeftIconSet(TextView textView, int resDrawable) {
        // setCompoundDrawables, unlike its WithIntrinsicBounds variant, draws with the bounds
        // already set on the drawable, and passes null for the top, right and bottom slots,
        // clearing any icon there.
        Drawable drawable = ImageUtil.getDrawable(getContext(), resDrawable, 16);
        textView.setCompoundDrawables(drawable, null, null, null);
    }

    // 初始化文件夹和列表模式
    private void initRecycleView() {
        if (isDataModel) {
            // 文件夹和列表
            mDataAdapter = getDataListAdapter();
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            lrvTeam.setLayoutManager(new LinearLayoutManager(getContext()));
            lrvTeam.setAdapter(mLRecyclerViewAdapter);
            if (spacesItemDecoration != null) {
                lrvTeam.removeItemDecoration(spacesItemDecoration);
            }
            // 设置分割线
            itemDecoration = new ColorItemDecoration();
            itemDecoration.setColor(getResources().getColor(R.color.color_gray));
            lrvTeam.addItemDecoration(itemDecoration);
            lrvTeam.setPadding(0, 0, 0, 0);
        } else {
            // 照片模式
            mDataAdapter = getPhotoListAdapter();// 宫格适配器
            // Photo mode uses three columns with 2 dp gaps and 8 dp side padding; list mode resets
            // the padding to zero.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 3);
            lrvTeam.setLayoutManager(gridLayoutManager);
            mLRecyclerViewAdapter = new LRecyclerViewAdapter(mDataAdapter);
            lrvTeam.setAdapter(mLRecyclerViewAdapter);
            if (itemDecoration != null) {
                lrvTeam.removeItemDecoration(itemDecoration);
            }
            int space2 = DensityUtil.dip2px(getContext(), 2);
            spacesItemDecoration = SpacesItemDecoration.newInstance(space2, space2, 3,
                    getResources().getColor(R.color.color_ffffff));
            lrvTeam.addItemDecoration(spacesItemDecoration);
            lrvTeam.setPadding(DensityUtil.dip2px(getContext(), 8), 0, DensityUtil.dip2px(getContext(), 8), 0);
        }
        mLRecyclerViewAdapter.notifyDataSetChanged();
    }

    // 初始化文件夹索引列表
    private void initFolderIndexRecycleView() {
        // Horizontal breadcrumb whose adapter is created here and kept in folderAdapter for
        // setRoot and the folder tap handlers.
        rvFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayout.HORIZONTAL, false));
        rvFolderIndex.setHasFixedSize(true);
        folderAdapter = getFolderIndexAdapter();
        rvFolderIndex.setAdapter(folderAdapter);
    }

    // 设置根目录
    private void setRoot() {
        // A root folder made locally with uuid "0" and parent "0"; loadData sends its uuid to list
        // the top level and createFolder uses it as the parent of top-level folders.
        FolderRespBody root = new FolderRespBody();
        root.setName("云存储");
        root.setVisible(1);
        root.setUuid("0");
        root.setParentId("0");

        this.currentFolder = root;

        // 清理已经点过的文件夹
        CloudFolderManager.getInstance(getContext()).clear();
        // 保存根目录
        CloudFolderManager.getInstance(getContext()).addServerFolder(root);

        // 更新文件夹适配器
        folderAdapter.updateListItem(currentFolder);
    }

    // 加载数据
    private void loadData() {
        // Pre-incremented, so after refresh() set it to 0 the first request is page 1. The two
        // requests take page and size in opposite argument orders, and the photo request carries
        // no folder, so photos are not limited to currentFolder.
        page++;
        if (isDataModel) {
            viewModel.setRequestCloudDataList(new RequestCloudDataList(viewModel.getPageDataSize(), page,
                    null, currentFolder.getUuid()));
        } else {
            viewModel.setRequestCloudPhotoList(new RequestCloudPhotoList(page, viewModel.getPageDataSize()));
        }
    }

    // 刷新
    private void refresh() {
        // Reached through lrvTeam.refresh(); the clear has to come first because the observers
        // append each page to what is already shown.
        page = 0;

        mDataAdapter.clearData();
        mLRecyclerViewAdapter.notifyDataSetChanged();

        loadData();
    }

    @OnClick({R.id.iv_done, R.id.tvSort, R.id.tv_search_title, R.id.tv_upload, R.id.tv_mode_type,
            R.id.tv_create, R.id.tv_edit_copy, R.id.tv_edit_move, R.id.tv_edit_delete, R.id.tv_edit_review,
            R.id.tv_edit_marker, R.id.tv_edit_download, R.id.tv_edit_select_all, R.id.tv_folder_encryption, R.id.tv_go_login, R.id.tv_back})
    public void onClick(View view) {
        // Handles every toolbar id bound in the annotation above. The download, delete and preview
        // cases each check the power tree first, then the communication tree, and fall back to the
        // personal selection in selectDatas.
        switch (view.getId()) {
            case R.id.tv_back:
                getLifecycleActivity().finish();
                break;
            case R.id.tv_go_login:
                CommonActivity.startPageByWXAndCodeLogin(getContext());
                break;
            case R.id.iv_done:
                // 退出选择
                changeSelectAll(false);
                // The done button ends selection everywhere: list flags and menus are cleared,
                // then both trees if either was in selection mode.
                changeSelectAllByPowerCloud(false);
                break;
            case R.id.tv_edit_select_all:
                // 全选/取消
                changeSelectAll(!tvEditSelectAll.isSelected());
                break;
            case R.id.tv_edit_download:
                // 批量下载
                if (showVipDialog()) {
                    return;
                }

                Log.d(TAG, "tv_edit_download flagPowerCloudSelectMode = " + flagPowerCloudSelectMode
                        + " flagCommCloudSelectMode = " + flagCommCloudSelectMode);

                if (flagPowerCloudSelectMode) {
                    if (mPowerCloudAdapter.getSelectedSize() == 0) {
                        ToastUtils.showToast("请先选择数据");
                        return;
                    }
                    // Only device entities are downloaded from a tree: selected line nodes and box
                    // item nodes are skipped because they are not PowerNode values.
                    List<Object> points = new ArrayList<>();

                    for (CloudTreeNode node : mPowerCloudAdapter.getSelectedData()) {
                        Object obj = node.getValue();
                        if (obj instanceof PowerNode) {
                            points.add(((PowerNode) obj).getValue());
                        }
                    }

                    NetDataSource.getInstance(getContext()).downloadSelectedPowerCloudDevice(getContext(), points);
                } else if (flagCommCloudSelectMode) {
                    if (mCommCloudAdapter.getSelectedSize() == 0) {
                        ToastUtils.showToast("请先选择数据");
                        return;
                    }
                    List<Object> points = new ArrayList<>();

                    for (CloudTreeNode node : mCommCloudAdapter.getSelectedData()) {
                        Object obj = node.getValue();
                        if (obj instanceof CommNode) {
                            points.add(((CommNode) obj).getValue());
                        }
                    }

                    com.lib.communication.model.NetDataSource.getInstance(getContext())
                            .downloadSelectedCloudDevice(getContext(), points);
                } else {
                    // In list mode the user chooses whether to pick a target folder. 直接下载
                    // downloads with no folder uuid. Confirm opens the folder picker, and the
                    // download continues in onActivityResult with the chosen uuid.
                    mDialog.showOperationDialog(getString(R.string.dialog_title_select_folder),
                            getString(R.string.dialog_msg_select_folder), getString(R.string.dialog_select_folder_cancel),
                            new View.OnClickListener() {// 直接下载
                                @Override
                                public void onClick(View v) {
                                    download(null);
                                }
                            }, getString(R.string.dialog_select_folder_confirm), new View.OnClickListener() {
                                // 去选择
                                @Override
                                public void onClick(View v) {
                                    CommonActivity.startPageBySelectFolder(getLifecycleActivity(), REQUEST_CODE_SELECT_FOLDER);
                                }
                            }, true);
                }
                break;
            case R.id.tv_edit_move:
                // 批量移动
                moveOrCopy(true);
                break;
            case R.id.tv_edit_copy:
                // 批量复制
                moveOrCopy(false);
                break;
            case R.id.tv_edit_delete:
                // 批量删除
                mDialog.showOperationDialog(getString(R.string.prompt_info), getString(R.string.recycler_box_delete_data_desc), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Log.d(TAG, "tv_edit_delete flagPowerCloudSelectMode = "
                                + flagPowerCloudSelectMode + " flagCommCloudSelectMode = "
                                + flagCommCloudSelectMode);

                        if (flagPowerCloudSelectMode) {
                            if (mPowerCloudAdapter.getSelectedSize() == 0) {
                                ToastUtils.showToast("请先选择数据");
                                return;
                            }
                            final List<DeleteDeviceBody> selectedDeleteDeviceList = new ArrayList<>();
                            final List<DeleteDeviceBody> selectedDeleteLineList = new ArrayList<>();
                            final List<CloudTreeNode> deleteCloudTreeNodeList = new ArrayList<>();

                            // Selected nodes are sorted into device deletions, only for the entity
                            // classes listed here, and line deletions; box items and other entity
                            // classes are ignored. Each collected node is also recorded so it can
                            // be removed from the tree.
                            for (CloudTreeNode node : mPowerCloudAdapter.getSelectedData()) {
                                Object obj = node.getValue();
                                long id = 0;
                                int type = 0;
                                if (obj instanceof PowerNode) {
                                    if (((PowerNode) obj).getValue() instanceof PowerBox) {
                                        id = ((PowerBox) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerPole) {
                                        id = ((PowerPole) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerChanger) {
                                        id = ((PowerChanger) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerDistributor) {
                                        id = ((PowerDistributor) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerBreakPoint) {
                                        id = ((PowerBreakPoint) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerBracket) {
                                        id = ((PowerBracket) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerRingDistributor) {
                                        id = ((PowerRingDistributor) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerSwitcher) {
                                        id = ((PowerSwitcher) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerHighCustomerPoint) {
                                        id = ((PowerHighCustomerPoint) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    } else if (((PowerNode) obj).getValue() instanceof PowerHighCustomerStation) {
                                        id = ((PowerHighCustomerStation) ((PowerNode) obj).getValue()).getId();
                                        type = ((PowerNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    }
                                } else if (obj instanceof PowerLine) {
                                    PowerLine line = (PowerLine) obj;
                                    selectedDeleteLineList.add(new DeleteDeviceBody(line.getId(), line.getType()));
                                    deleteCloudTreeNodeList.add(node);
                                }
                            }

                            // The selection may contain only nodes that cannot be deleted, for
                            // example box items, which leaves both lists empty.
                            if (selectedDeleteDeviceList.size() == 0 && selectedDeleteLineList.size() == 0) {
                                ToastUtils.showToast("没有找到设备，请重新选择");
                                return;
                            }

                            /****** 后台删除操作 ******/
                            if (selectedDeleteDeviceList.size() > 0) {
                                // Devices are deleted before lines, with a blocking request on the
                                // network IO executor. On code 200 the line deletion follows when
                                // lines were selected, which reloads the whole tree; otherwise the
                                // removed nodes are taken out of the adapter on the main thread.
                                // Any other code shows the server's message and leaves the tree
                                // untouched.
                                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        DeleteDeviceListReq deleteDeviceListReq = new DeleteDeviceListReq();
                                        deleteDeviceListReq.setDelList(selectedDeleteDeviceList);

                                        try {
                                            BaseResp<Void> resp = ApiManager.getInstance().getPowerServer()
                                                    .deleteDevice(deleteDeviceListReq.buildHttpBody()).execute().body();
                                            if (resp == null) {
                                                ToastUtils.showToast("网络异常，无法提交删除到服务器");
                                                return;
                                            }
                                            if (resp.getCode() == 200) {
                                                if (selectedDeleteLineList.size() > 0) {
                                                    actionDeletePowerLine(selectedDeleteLineList, deleteCloudTreeNodeList);
                                                } else {
                                                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mPowerCloudAdapter.removeSons(deleteCloudTreeNodeList);

                                                            changeSelectAll(false);
                                                            changeSelectAllByPowerCloud(false);
                                                        }
                                                    });
                                                }
                                            }

                                            ToastUtils.showToast(resp.getMsg());
                                        } catch (IOException e) {
                                            e.printStackTrace();
                                            ToastUtils.showToast("网络异常，请检查手机网络");
                                        }
                                    }
                                });
                            } else {
                                // With only lines selected, the line deletion runs directly.
                                actionDeletePowerLine(selectedDeleteLineList, deleteCloudTreeNodeList);
                            }
                        } else if (flagCommCloudSelectMode) {
                            if (mCommCloudAdapter.getSelectedSize() == 0) {
                                ToastUtils.showToast("请先选择数据");
                                return;
                            }
                            final List<DeleteDeviceBody> selectedDeleteDeviceList = new ArrayList<>();
                            final List<DeleteDeviceBody> selectedDeleteLineList = new ArrayList<>();
                            final List<CloudTreeNode> deleteCloudTreeNodeList = new ArrayList<>();

                            for (CloudTreeNode node : mCommCloudAdapter.getSelectedData()) {
                                Object obj = node.getValue();
                                long id = 0;
                                int type = 0;
                                if (obj instanceof CommNode) {
                                    // Communication devices are recognised by the common
                                    // DeviceBaseInfo base class, so any device entity is
                                    // collected, unlike the class list used for power.
                                    if (((CommNode) obj).getValue() instanceof DeviceBaseInfo) {
                                        id = ((DeviceBaseInfo) ((CommNode) obj).getValue()).getId();
                                        type = ((CommNode) obj).getPoint().getType();
                                        selectedDeleteDeviceList.add(new DeleteDeviceBody(id, type));
                                        deleteCloudTreeNodeList.add(node);
                                    }
                                } else if (obj instanceof CommLine) {
                                    CommLine line = (CommLine) obj;
                                    selectedDeleteLineList.add(new DeleteDeviceBody(line.getId(), line.getType()));
                                    deleteCloudTreeNodeList.add(node);
                                }
                            }

                            if (selectedDeleteDeviceList.size() == 0 && selectedDeleteLineList.size() == 0) {
                                ToastUtils.showToast("没有找到设备，请重新选择");
                                return;
                            }

                            /****** 后台删除操作 ******/
                            if (selectedDeleteDeviceList.size() > 0) {
                                // Same order as the power branch: devices first, lines only after
                                // code 200, using the communication library's request and response
                                // classes.
                                AppExecutors.getInstance().networkIO().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        com.lib.communication.net.req.DeleteDeviceListReq deleteDeviceListReq =
                                                new com.lib.communication.net.req.DeleteDeviceListReq();
                                        deleteDeviceListReq.setDelList(selectedDeleteDeviceList);
                                        try {
                                            com.lib.communication.net.resp.BaseResp<Void> resp
                                                    = com.lib.communication.net.ApiManager.getInstance().getPowerServer()
                                                    .deleteDevice(deleteDeviceListReq.buildHttpBody()).execute().body();
                                            if (resp == null) {
                                                ToastUtils.showToast("网络异常，无法提交删除到服务器");
                                                return;
                                            }
                                            if (resp.getCode() == 200) {
                                                if (selectedDeleteLineList.size() > 0) {
                                                    actionDeleteCommLine(selectedDeleteLineList, deleteCloudTreeNodeList);
                                                } else {
                                                    AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mCommCloudAdapter.removeSons(deleteCloudTreeNodeList);

                                                            changeSelectAll(false);
                                                            changeSelectAllByPowerCloud(false);
                                                        }
                                                    });
                                                }
                                            }

                                            ToastUtils.showToast(resp.getMsg());
                                        } catch (IOException e) {
                                            e.printStackTrace();

                                            ToastUtils.showToast("网络异常，请检查手机网络");
                                        }
                                    }
                                });
                            } else {
                                actionDeleteCommLine(selectedDeleteLineList, deleteCloudTreeNodeList);
                            }
                        } else {
                            // The personal list deletes one entity per request through the chain
                            // started by deleteSelected and continued by the delete observer.
                            deleteSelected();
                        }
                    }
                });
                break;
            case R.id.tv_edit_review:
                // 预览
                Log.d(TAG, "tv_edit_review flagPowerCloudSelectMode = "
                        + flagPowerCloudSelectMode + " flagCommCloudSelectMode = "
                        + flagCommCloudSelectMode);
                // A tree preview passes its selection through the NetDataSource singleton instead
                // of the intent: the selected nodes' points and lines are stored there before the
                // map activity opens in mode 5, or mode 2 for communication.
                if (flagPowerCloudSelectMode) {
                    if (mPowerCloudAdapter.getSelectedSize() == 0) {
                        ToastUtils.showToast("请先选择数据");
                        return;
                    }
                    List<PowerPoint> points = new ArrayList<>();
                    List<PowerLine> lineList = new ArrayList<>();

                    for (CloudTreeNode node : mPowerCloudAdapter.getSelectedData()) {
                        Object obj = node.getValue();
                        if (obj instanceof PowerNode) {
                            points.add(((PowerNode) obj).getPoint());
                        } else if (obj instanceof PowerLine) {
                            lineList.add((PowerLine) obj);
                        }
                    }
                    NetDataSource.getInstance(getContext()).setSelectedPowerCloudPreviewPoints(points);
                    NetDataSource.getInstance(getContext()).setSelectedPowerCloudPreviewLines(lineList);
                    Intent intent = new Intent(getContext(), PowerMapActivity.class);
                    intent.putExtra("key_mode", 5);
                    startActivity(intent);
                } else if (flagCommCloudSelectMode) {
                    if (mCommCloudAdapter.getSelectedSize() == 0) {
                        ToastUtils.showToast("请先选择数据");
                        return;
                    }
                    List<CommPoint> points = new ArrayList<>();
                    List<CommLine> lineList = new ArrayList<>();

                    for (CloudTreeNode node : mCommCloudAdapter.getSelectedData()) {
                        Object obj = node.getValue();
                        if (obj instanceof CommNode) {
                            points.add(((CommNode) obj).getPoint());
                        } else if (obj instanceof CommLine) {
                            lineList.add((CommLine) obj);
                        }
                    }
                    com.lib.communication.model.NetDataSource.getInstance(getContext())
                            .setSelectedCloudPreviewPoints(points);
                    com.lib.communication.model.NetDataSource.getInstance(getContext())
                            .setSelectedCloudPreviewLines(lineList);
                    Intent intent = new Intent(getContext(), CommunicationMapActivity.class);
                    intent.putExtra("key_mode", 2);
                    startActivity(intent);
                } else {
                    // The personal list preview clears earlier preview data and hands selectDatas
                    // over through LargeServerDataSelectHelper. Request code 110 matches no branch
                    // of onActivityResult, so only a non-OK result affects this fragment, by
                    // clearing the selection.
                    CloudDatabase.getInstance(getContext()).clearPreviewData();// 清理缓存数据
                    LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                    LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(selectDatas);
                    Intent intent = new Intent(getContext(), MapActivity.class);
                    intent.putExtra("isPreview", true);
                    startActivityForResult(intent, 110);
                }
                break;
            case R.id.tv_folder_encryption: {
                // 加密
                if (showVipDialog()) {
                    return;
                }
                // Encryption works on exactly one selected item, and it must be a folder.
                if (selectDatas.size() != 1) {
                    showToast("请选择一个文件夹进行操作");
                    return;
                }
                CloudDataEntity entity = selectDatas.get(0);
                if (entity.getType() != CloudDataEntity.TYPE_FOLDER) {
                    showToast("请选择文件夹进行操作");
                    return;
                }
                FolderRespBody folderRespBody = entity.getFolder();
                String title = "文件夹加密";
                if (folderRespBody.isEncryption() == true) {
                    title = "文件夹取消加密";
                }
                mDialog.showEncryptionFolderDialog(title, "请输入密码", new ResultListener<String>() {
                    @Override
                    public void onCallback(int position, String data) {
                        if (TextUtils.isEmpty(data)) {
                            ToastUtils.showToast("请输入密码");
                            return;
                        }
                        mEncryptionFolder = folderRespBody;
                        // Removing encryption first verifies the typed password, with
                        // isCancelFolderEncryption telling the check observer to disable
                        // encryption afterwards; adding encryption sends the password with "1"
                        // directly.
                        if (folderRespBody.isEncryption()) {
                            isCancelFolderEncryption = true;
                            viewModel.checkEncryptionFolderCloudData(String.valueOf(folderRespBody.getId()), data);
                        } else {
                            viewModel.encryptionFolderCloudData(String.valueOf(folderRespBody.getId()), data, String.valueOf(1));
                        }
                    }
                });
                break;
            }
            case R.id.tvSort:
                // 排序
                showSortPopMenu(tvSort);
                break;
            case R.id.tv_mode_type:
                // 切换模式
                changeModel();
                initRecycleView();// 初始化重新赋值
                lrvTeam.refresh();
                break;
            case R.id.tv_create: {
                // 创建文件夹
                if (showVipDialog()) {
                    return;
                }
                createFolder();
                break;
            }
            case R.id.tv_upload: {
                // upload() applies its own VIP check, based on isVip rather than isOpenCloud.
                upload();
                break;
            }
            case R.id.tv_edit_marker: {
                if (showVipDialog()) {
                    return;
                }
                // The icon picker opens only when at least one folder is selected; non-folder
                // items in the selection are discarded later by editPointIconByFolder.
                boolean isFolder = false;
                for (CloudDataEntity obj : selectDatas) {
                    if (obj.getType() == CloudDataEntity.TYPE_FOLDER) {
                        isFolder = true;
                        break;
                    }
                }
                if (isFolder) {
                    Intent intent = new Intent(getContext(), IconSelectorActivity.class);
                    intent.putExtra("type", 1);
                    startActivityForResult(intent, REQUEST_CODE_ICON_POINT);
                } else {
                    showToast(R.string.edit_marker_icon_not);
                }
                break;
            }
            case R.id.tv_search_title: {
                if (showVipDialog()) {
                    return;
                }
                // 搜索
                CommonActivity.startPageBySearchCloudData(getLifecycleActivity());
                break;
            }
            default:
                break;

        }
    }

    // 未开通云存储时弹出提示框并返回true
    private boolean showVipDialog() {
        // Returns true after showing the purchase prompt when cloud storage is not open, so
        // callers can simply return; returns false without showing anything otherwise.
        boolean ret = UserManager.getInstance(getContext()).isOpenCloud();
        if (!ret) {// 未开通时弹出提示框
            mDialog.showOperationDialog(StringUtils.getString(R.string.dialog_title_hint),
                    StringUtils.getString(R.string.dialog_msg_time_limit_vip),
                    StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.go_pay_svip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // 去购买
                            CommonActivity.startPageByVip(getContext());
                        }
                    }, true);
        }
        return !ret;
    }

    /**
     * Deletes communication lines with a blocking request on the network IO executor. On code 200
     * both selections are cleared and the top-level lines reloaded from the server instead of
     * nodes being removed one by one; an empty list sends nothing.
     */
    private void actionDeleteCommLine(final List<DeleteDeviceBody> selectedDeleteLineList,
                                      final List<CloudTreeNode> deleteCloudTreeNodeList) {
        if (selectedDeleteLineList.size() > 0) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    com.lib.communication.net.req.DeleteDeviceListReq deleteDeviceListReq =
                            new com.lib.communication.net.req.DeleteDeviceListReq();
                    deleteDeviceListReq.setDelList(selectedDeleteLineList);
                    try {
                        com.lib.communication.net.resp.BaseResp<Void> resp
                                = com.lib.communication.net.ApiManager.getInstance().getPowerServer()
                                .deleteLine(deleteDeviceListReq.buildHttpBody()).execute().body();
                        if (resp == null) {
                            ToastUtils.showToast("网络异常，无法提交删除到服务器");
                            return;
                        }
                        if (resp.getCode() == 200) {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    changeSelectAll(false);
                                    changeSelectAllByPowerCloud(false);
                                    requestAllCommLine();
                                }
                            });
                        }

                        ToastUtils.showToast(resp.getMsg());
                    } catch (IOException e) {
                        e.printStackTrace();

                        ToastUtils.showToast("网络异常，请检查手机网络");
                    }
                }
            });
        }
    }

    /**
     * The power counterpart of actionDeleteCommLine: lines are deleted on the network IO executor
     * and, on code 200, the whole power tree is rebuilt through requestAllPowerLine.
     */
    private void actionDeletePowerLine(List<DeleteDeviceBody> selectedDeleteLineList,
                                       final List<CloudTreeNode> deleteCloudTreeNodeList) {
        if (selectedDeleteLineList.size() > 0) {
            AppExecutors.getInstance().networkIO().execute(new Runnable() {
                @Override
                public void run() {
                    DeleteDeviceListReq deleteDeviceListReq = new DeleteDeviceListReq();
                    deleteDeviceListReq.setDelList(selectedDeleteLineList);
                    try {
                        BaseResp<Void> resp = ApiManager.getInstance().getPowerServer()
                                .deleteLine(deleteDeviceListReq.buildHttpBody()).execute().body();
                        if (resp == null) {
                            ToastUtils.showToast("网络异常，无法提交删除到服务器");
                            return;
                        }
                        if (resp.getCode() == 200) {
                            AppExecutors.getInstance().mainThread().execute(new Runnable() {
                                @Override
                                public void run() {
                                    changeSelectAll(false);
                                    changeSelectAllByPowerCloud(false);
                                    requestAllPowerLine();
                                }
                            });
                        }

                        ToastUtils.showToast(resp.getMsg());
                    } catch (IOException e) {
                        e.printStackTrace();

                        ToastUtils.showToast("网络异常，请检查手机网络");
                    }
                }
            });
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result other than OK, from any request code, just clears the personal selection.
        if (resultCode == Activity.RESULT_OK) {
            // The chosen style is kept in markerStyle, defaulting to 0 when the extra is absent,
            // and the first folder request is sent; the rest follow one by one from the icon
            // observer.
            if (REQUEST_CODE_ICON_POINT == requestCode) {
                // 选择了标注点图标，修改该文件夹下的所有标注点图标
                showLoadingView(getString(R.string.dialog_saving));
                // 获取选择的styleId
                markerStyle = data.getIntExtra("markerStyle", 0);
                // 修改第一个文件夹下的标注点图标
                editPointIconByFolder();
            } else if (requestCode == REQUEST_CODE_SELECT_FOLDER) {
                // The picker must return an intent carrying the target folder uuid; without one
                // nothing is downloaded.
                if (data == null) {
                    return;
                }
                String uuid = data.getStringExtra("uuid");//文件夹uuid
                download(uuid);
            } else if (requestCode == REQUEST_CODE_MOVE_FOLDER) {
                // After a move or copy the selection is cleared and the current folder reloaded,
                // because items may have left it.
                changeSelectAll(false);
                lrvTeam.refresh();
            }
        } else {
            changeSelectAll(false);
        }
    }

    // 判断移动还是复制文件
    private void moveOrCopy(boolean isMove) {
        // Splits the selection into folder uuids and other entities. Both are handed over through
        // the LargeServerDataSelectHelper singleton, cleared first so a previous export is not
        // mixed in, while the intent only carries whether this is a move.
        ArrayList<String> folderUuids = new ArrayList<>();
        ArrayList<CloudDataEntity> dataEntityArrayList = new ArrayList<>();
        for (CloudDataEntity obj : selectDatas) {
            if (obj.getType() == CloudDataEntity.TYPE_FOLDER) {
                folderUuids.add(obj.getUuid());
            } else {
                dataEntityArrayList.add(obj);
            }
        }
        LargeServerDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(dataEntityArrayList);
        LargeServerDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUuids);

        // 顺带文件夹的 uuid 一起带过去
        Intent intent = new Intent(getContext(), MoveIntoServerFolderActivity.class);
        intent.putExtra("IS_MOVE_DATA", isMove);// true 是移动；false 是复制
        startActivityForResult(intent, REQUEST_CODE_MOVE_FOLDER);
    }

    // 修改第一个文件夹下的标注点图标
    private void editPointIconByFolder() {
        String folderUuid = null;
        while (selectDatas != null && selectDatas.size() != 0) {
            CloudDataEntity obj = selectDatas.remove(0);
            if (obj.getType() == CloudDataEntity.TYPE_FOLDER) {
                folderUuid = obj.getUuid();
                break;
            }
        }
        if (TextUtils.isEmpty(folderUuid)) {
            // 修改完成
            dismissLoadingView();
            changeSelectAll(false);
            return;
        }
        viewModel.setRequestCloudEditPointIconByFolder(new RequestEditPointIcon(folderUuid, markerStyle));
    }

    // 更换模式
    private void changeModel() {
        if (isDataModel) {
            isDataModel = false;
            tvModeType.setText(R.string.model_photo);
            btnLeftIconSet(tvModeType, R.drawable.icon_team_mode_photo);
            llTopIndexBar.setVisibility(View.GONE);
            clBottomMenus.setVisibility(View.GONE);
            flBottomToolbar.setVisibility(View.GONE);
        } else {
            isDataModel = true;
            tvModeType.setText(R.string.model_data);
            btnLeftIconSet(tvModeType, R.drawable.icon_team_mode_data);
            llTopIndexBar.setVisibility(View.VISIBLE);
            clBottomMenus.setVisibility(View.VISIBLE);
            flBottomToolbar.setVisibility(View.VISIBLE);
        }
    }

    // 全选/取消
    private void changeSelectAll(boolean isSelect) {
        // Only the items already loaded are marked. The button's selected state is reset here, and
        // updateSelectCount then sets it again from the real flags, leaving it true only when
        // every item ended up selected.
        List<CloudDataEntity> list = mDataAdapter.getListData();
        for (CloudDataEntity obj : list) {
            obj.setSelected(isSelect);
        }
        // 刷新列表显示
        if (isSelect) {
            tvEditSelectAll.setText(R.string.cancel);
        } else {
            tvEditSelectAll.setText(R.string.select_all);
        }
        tvEditSelectAll.setSelected(false);
        mDataAdapter.notifyDataSetChanged();// 刷新

        updateSelectCount();
    }

    // 更新选中数量及菜单显示
    private void updateSelectCount() {
        // Rebuilds selectDatas from the adapter's flags and switches the top and bottom menus
        // between normal and edit layouts; mSelectedPosition is set to 1 while anything is
        // selected and to -1 otherwise. In photo mode the bottom toolbar stays hidden in both
        // states.
        List<CloudDataEntity> list = mDataAdapter.getListData();
        int count = 0;
        boolean allSelect = true;
        selectDatas.clear();
        for (CloudDataEntity obj : list) {
            if (obj.isSelected()) {
                count++;
                selectDatas.add(obj);
            } else {
                allSelect = false;
            }
        }

        tvEdtSelectedSize.setText(String.valueOf(count));
        tvEditSelectAll.setSelected(allSelect);
        if (count > 0) {
            mDataAdapter.mSelectedPosition = 1;
            llEditTopMenus.setVisibility(View.VISIBLE);
            rlMode.setVisibility(View.GONE);
            clBottomMenus.setVisibility(View.GONE);
            if (isDataModel) {
                clBottomEditMenus.setVisibility(View.VISIBLE);
                flBottomToolbar.setVisibility(View.VISIBLE);

                // The encryption action appears only when exactly one folder is selected, labelled
                // as removal when the folder is already encrypted.
                if (count == 1 && selectDatas.get(0).getType() == CloudDataEntity.TYPE_FOLDER) {
                    viewBottomEditMenusLineFolderEncryption.setVisibility(View.VISIBLE);
                    tvFolderEncryption.setVisibility(View.VISIBLE);
                    FolderRespBody folderRespBody = selectDatas.get(0).getFolder();
                    if (folderRespBody.isEncryption()) {
                        tvFolderEncryption.setText("取消加密");
                    } else {
                        tvFolderEncryption.setText("加密");
                    }
                } else {
                    viewBottomEditMenusLineFolderEncryption.setVisibility(View.GONE);
                    tvFolderEncryption.setVisibility(View.GONE);
                }
            } else {
                flBottomToolbar.setVisibility(View.GONE);
            }
        } else {
            mDataAdapter.mSelectedPosition = -1;
            llEditTopMenus.setVisibility(View.GONE);
            rlMode.setVisibility(View.VISIBLE);
            if (isDataModel) {
                clBottomMenus.setVisibility(View.VISIBLE);
                flBottomToolbar.setVisibility(View.VISIBLE);
                clBottomEditMenus.setVisibility(View.GONE);
                viewBottomEditMenusLineFolderEncryption.setVisibility(View.GONE);
                tvFolderEncryption.setVisibility(View.GONE);
            } else {
                flBottomToolbar.setVisibility(View.GONE);
            }
        }
    }

    // 批量删除，逐条删除
    private void deleteSelected() {
        // Starts the delete chain by sending the first entity; the delete observer sends each
        // remaining one and reloads at the end. An empty selection shows no loading view and sends
        // nothing.
        if (selectDatas.size() > 0) {
            showLoadingView(getString(R.string.dialog_delete));
            CloudDataEntity entity = selectDatas.remove(0);
            viewModel.delCloudData(entity);
        }
    }

    // 创建文件夹
    private void createFolder() {
        // The dialog cannot be dismissed by tapping outside, only by its two buttons. A blank name
        // closes it without a request; otherwise a new folder with a random UUID is created under
        // currentFolder, and the add-folder observer reloads the list.
        final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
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
            public void onClickYes(String str) {
                inputDialog.dismiss();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                showLoadingView(getString(R.string.dialog_create_folder));
                viewModel.setRequestCloudAddFolder(RequestAddOrEditCloudFolder.buildBody(str, UUID.randomUUID().toString(),
                        currentFolder.getUuid(), DateUtils.getDateEN()));
            }
        });
        inputDialog.show();
        inputDialog.requestFocus();
    }

    // 下载
    private void download(String newFolderUUid) {
        // Downloads selectDatas into the given folder uuid, or with null when the user chose to
        // download directly. The counters belong to this listener instance, so every download
        // starts from zero. Example: 3 successes and 1 failure end with a success message built
        // from 3 and 1, the dialog closes after 1500 ms, and the selection is cleared.
        DownloadWorkerManager.getInstance(getContext()).download(selectDatas, newFolderUUid, new DownloadWorkerManager.OnDownloadListener() {
            int progress = 0;
            int failed = 0;

            @Override
            public void onStart() {
                progressMsgDialog.show(getString(R.string.download_start));
            }

            @Override
            public void onProgress() {
                progress++;
                String msg = String.format(getString(R.string.download_progress), progress, failed);
                progressMsgDialog.show(msg);
            }

            @Override
            public void onProgressFailed() {
                failed++;
                String msg = String.format(getString(R.string.download_progress), progress, failed);
                progressMsgDialog.show(msg);
            }

            @Override
            public void onError(String msg) {
                Log.e("wgg", msg);
                progressMsgDialog.fail(msg);
                progressMsgDialog.cancel(1500);
            }

            @Override
            public void onFinish() {
                String msg = String.format(getString(R.string.download_success), progress, failed);
                progressMsgDialog.success(msg);
                progressMsgDialog.cancel(1500);
                changeSelectAll(false);
            }
        });
    }

    // 上传并同步
    private void upload() {
        // Non-VIP users get a purchase prompt, except while isAuditingClosePay is set, when the
        // button silently does nothing.
        if (!UserManager.getInstance(getContext()).isVip()) {
            if (UserManager.getInstance(getContext()).isAuditingClosePay()) {
                return;// 审核中不给弹出模态框
            }
            mDialog.showOperationDialog(getString(R.string.prompt_info), getString(R.string.dialog_msg_not_vip), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 去购买vip
                    CommonActivity.startPageByVip(getContext());
                }
            });
            return;
        }
        // 去选择文件
        Intent intent = new Intent(getContext(), CloudDatasUploadActivity.class);
        startActivity(intent);
    }

    // 修改文件夹名称
    private void editFolderName(FolderRespBody folder) {
        // The dialog is prefilled with the current name. The request resends the folder's uuid,
        // parent, default flag and visibility with the new name and current date, so only the name
        // changes.
        final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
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
            public void onClickYes(String str) {
                inputDialog.dismiss();
                if (TextUtils.isEmpty(str)) {
                    return;
                }
                showLoadingView(getString(R.string.save_ing));
                viewModel.setRequestEditCloudFolder(RequestAddOrEditCloudFolder.buildBody(str, folder.getUuid(),
                        folder.getParentId(), DateUtils.getDateEN(), folder.getIs_default(), folder.getVisible()));
            }
        });
        inputDialog.show();
        inputDialog.requestFocus();
    }

    // 显示排序选择
    private void showSortPopMenu(View view) {
        // The current sort field gets the checked icon and an arrow for the current direction. Any
        // item tap sets the field and also flips the direction, even when a different field is
        // picked: from name ascending, tapping 时间 gives style descending, and tapping it again
        // gives style ascending.
        String[] names;
        names = new String[]{"名称", "时间"};
        String sortStr;
        if (orderBySort.equals("asc")) {
            sortStr = "↑";
        } else {
            sortStr = "↓";
        }
        int[] icons;
        // 按时间排序时勾选第二项，否则勾选第一项；当前项加上排序方向箭头
        if (orderBy.equals("style")) {
            icons = new int[]{R.drawable.mm_checkbox_mini_normal, R.drawable.mm_checkbox_mini_checked};
            names[1] = "时间" + sortStr;
        } else {
            icons = new int[]{R.drawable.mm_checkbox_mini_checked, R.drawable.mm_checkbox_mini_normal};
            names[0] = "名称" + sortStr;
        }
        popMenu = new PopMenu(getContext(), names, icons, 190, 95, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // 设置排序字段，并反转升降序
                if (position == 0) {
                    orderBy = "name";
                } else if (position == 1) {
                    orderBy = "style";
                }

                if (orderBySort.equals("asc")) {
                    orderBySort = "dsc";
                } else {
                    orderBySort = "asc";
                }

                AppPreferences.saveSiteOrderBy(orderBy);
                AppPreferences.saveSiteOrderBySort(orderBySort);

                // Sorting reorders only the rows already loaded, locally; no new request is sent,
                // and later pages arrive in server order.
                CloudDataSort.sortDatas(mDataAdapter.getListData(), orderBy, orderBySort);
                mDataAdapter.notifyDataSetChanged();

                if (popMenu != null) {
                    popMenu.dismiss();
                }
            }
        });
        popMenu.showAsDropDown(view);
    }

    @Override
    public int getLayoutId() {
        // Layout holding every view bound with @BindView above.
        return R.layout.fragment_cloud_data_list;
    }

    /**
     * Left empty: each request's outcome is reported by its own observer in onObserve.
     */
    @Override
    protected void onShowSuccessView(Resource<Object> resp) {

    }

    @Override
    protected void onShowErrorView(String msg) {

    }
}
