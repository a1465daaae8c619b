package com.zaldalio.gpstoolbox.frmt;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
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

import com.zaldalio.gpstoolbox.MapActivity;
import com.zaldalio.gpstoolbox.MapTraceActivity;
import com.zaldalio.gpstoolbox.MapTraceHandActivity;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.SiteAddActivity;
import com.zaldalio.gpstoolbox.SiteSearchActivity;
import com.zaldalio.gpstoolbox.TraceInfoActivity;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.TeamDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.AreaInfoActivity;
import com.zaldalio.gpstoolbox.newest.BaseFragment;
import com.zaldalio.gpstoolbox.newest.ExportFileActivity;
import com.zaldalio.gpstoolbox.newest.IconSelectorActivity;
import com.zaldalio.gpstoolbox.newest.MoveIntoFolderActivity;
import com.zaldalio.gpstoolbox.newest.PointInfoActivity;
import com.zaldalio.gpstoolbox.newest.UploadFailHistoryActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataAdapterI;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataPhotoTimelineRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.utils.UIUtils;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.zaldalio.gpstoolbox.newest.worker.UploadWorkerManager;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.dialog.DialogHelper;
import com.zaldalio.gpstoolbox.team.LogUtils;
import com.zaldalio.gpstoolbox.team.TeamManager;
import com.zaldalio.gpstoolbox.team.TeamServerFolderManager;
import com.zaldalio.gpstoolbox.team.UploadTeamManager;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.zaldalio.gpstoolbox.view.PopMenu;
import com.lib.comm.db.AnalyzeDatabase;
import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.recyclerview.SectionedSpanSizeLookup;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.apache.commons.lang3.ArrayUtils;

public class LocalFolderFragment extends BaseFragment {

	/**
	 * Values written under P_SITE_ORDERBY and compared in showSortPopMenu; the time key is the
	 * literal string "style", so stored preferences must keep that exact text.
	 */
	public static final String ORDER_BY_KEY_NAME = "name";
	public static final String ORDER_BY_KEY_TIME = "style";
    /**
     * Preview modes stored under "sp_key_preview_type"; initAdapter treats 0 as the list layout
     * and any other stored number as the photo grid.
     */
    public static final int PREVIEW_TYPE_NORMAL = 0;
    public static final int PREVIEW_TYPE_PHOTO = 1;
    /**
     * Request codes for startActivityForResult; onActivityResult acts on add-site, view-line,
     * import, icon and move results, while a REQUEST_CODE_VIEW_POINT result falls into the default
     * branch and is ignored.
     */
    public static final int REQUEST_CODE_VIEW_POINT = 101;
    public static final int REQUEST_CODE_VIEW_LINE = 233;
    public static final int REQUEST_CODE_ICON_POINT = 244;
    public static final int REQUEST_CODE_SELECT_IMPORT_FILE = 201;
    public static final int REQUEST_CODE_MOVE_DATA = 255;
    public static final int REQUEST_CODE_SELECT_EXPORT_PATH = 202;
    /**
     * Default shared preference keys for the sort key and the "asc"/"desc" direction, read by
     * initView and the static getters and written by the sort menu.
     */
    private static final String P_SITE_ORDERBY = "P_SITE_ORDERBY";
    private static final String P_SITE_ORDERBY_Sort = "P_SITE_ORDERBY_Sort";
    /**
     * Result of the add-site screen started from the tv_new button; an OK result triggers a full
     * reload.
     */
    private final int REQUEST_CODE_ADD_SITE = 11011;
    /**
     * List-mode adapter, built only when initAdapter runs with the normal preview type;
     * initDataNormal does nothing while it is null.
     */
    LocalDataRecyAdapter nomalAdapter;
    /**
     * Divider kept in a field so that switching to the photo grid can remove exactly the
     * decoration the list layout added.
     */
    ColorItemDecoration itemDecoration = null;
    LocalDataPhotoTimelineRecyAdapter photoAdapter;
    /**
     * Whichever of the two adapters is currently attached; every selection, sort and edit-mode
     * action goes through this reference, so it must be set by initAdapter before those actions
     * run.
     */
    LocalDataAdapterI adapter;
    /**
     * Breadcrumb adapter listing the folders from the root down to currentFolder.
     */
    FolderIndexAdapter folderIndexAdapter;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.recy_local_datas)
    RecyclerView recyLocalDatas;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.rl_sort_parent)
    RelativeLayout rlSortParent;
    @BindView(R.id.btnSort)
    TextView btnSort;
    @BindView(R.id.btnFav)
    TextView btnFav;
    @BindView(R.id.btnSearch)
    TextView btnSearch;
    @BindView(R.id.btn_preview)
    TextView btnPreview;
    @BindView(R.id.btn_fail_history)
    TextView btnFailHistory;
    @BindView(R.id.ll_top_bar)
    LinearLayout llTopBar;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.ll_bottom_menus)
    LinearLayout llBottomMenus;
    @BindView(R.id.cl_bottom_edit_menus)
    ConstraintLayout llBottomEditMenus;
    @BindView(R.id.rl_bottom_toolbar)
    RelativeLayout rlBottomToolbar;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.tv_edit_move)
    TextView tvEditMove;
    @BindView(R.id.tv_edit_delete)
    TextView tvEditDelete;
    @BindView(R.id.tv_edt_view_in_map)
    TextView tvEdtViewInMap;
    @BindView(R.id.tv_edit_upload)
    TextView tvEditUpload;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.tv_create)
    TextView tvCreate;
    @BindView(R.id.tv_import)
    TextView tvImport;
    @BindView(R.id.tv_export)
    TextView tvExport;
    @BindView(R.id.tv_more)
    TextView tvMore;
    @BindView(R.id.tv_new)
    TextView tvNew;
    @BindView(R.id.tv_edit_copy)
    TextView tvEditCopy;
    /**
     * When true, point queries return only favorites and folder child counts are computed with the
     * same filter; lines and areas are not filtered.
     */
    boolean justShowFavorite = false;
	/**
	 * Set from the view in onCreateView if still null and replaced in onActivityCreated; the
	 * io-thread loaders read this field rather than calling getContext().
	 */
	private Context context;
	private ProgressMsgDialog progressMsgDialog;
    PopMenu popMenu;
    /**
     * In-memory copies of the sort preferences; initView loads them and showSortPopMenu keeps them
     * in step with what it writes.
     */
    private String orderBy = ORDER_BY_KEY_NAME;
    private String orderBySort = "asc";
    /**
     * 当前正在显示的文件夹
     */
    private Folder currentFolder;
    /**
     * Released in onDestroyView so the bound views are not held after the view is gone.
     */
    Unbinder unbinder;
    /**
     * Cleared in onDetach; onButtonPressed forwards only while it is non-null.
     */
    private OnFragmentInteractionListener mListener;
    /**
     * Built from the child fragment manager in onCreateView and used for every confirmation, tip
     * and upsell dialog.
     */
    private DialogHelper dialogHelper;
    /**
     * Kept in a field so the item-click handler can dismiss the popup it belongs to.
     */
    private PopMenu moreMenu;

    public LocalFolderFragment() {
    }

    /**
     * 获取排序关键字
     */
    public static String getSortKey(Context context) {
        // If reading the preference throws NullPointerException, for example with no usable
        // context, the "name" key is returned instead.
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(P_SITE_ORDERBY, ORDER_BY_KEY_NAME);
        } catch (NullPointerException npe) {
            return ORDER_BY_KEY_NAME;
        }
    }

    /**
     * 获取排序方式  asc desc
     */
    public static String getSortOrder(Context context) {
        // Same fallback as getSortKey: a NullPointerException during the lookup yields "asc".
        try {
            return PreferenceManager.getDefaultSharedPreferences(context).getString(P_SITE_ORDERBY_Sort, "asc");
        } catch (NullPointerException npe) {
            return "asc";
        }
    }

    /**
     * @return A new instance of fragment LocalFolderFragment.
     */
    public static LocalFolderFragment newInstance() {
        LocalFolderFragment fragment = new LocalFolderFragment();
        return fragment;
    }

    public static LocalFolderFragment newInstance(String param1, String param2) {
        LocalFolderFragment fragment = new LocalFolderFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        context = getContext();
        // The ViewModelProvider is scoped to the host activity, so this fragment shares one
        // MainActivityViewModel with that activity and its other fragments.
        ViewModelProvider provider = new ViewModelProvider(getLifecycleActivity(), new ViewModelProvider.AndroidViewModelFactory(requireActivity().getApplication()));
        MainActivityViewModel viewModel = provider.get(MainActivityViewModel.class);
        // Observing with the view lifecycle owner detaches the observer when the view is
        // destroyed, so a recreated view gets one fresh observer instead of stacking them.
        viewModel.getShowedFragmentClassName().observe(getViewLifecycleOwner(),
                new Observer<String>() {
                    @Override
                    public void onChanged(@Nullable String showedClassName) {
                        // The data is reloaded only when the host reports this fragment's simple
                        // class name as the shown one; any other name is ignored, so switching
                        // away does not cost a query.
                        if (LocalFolderFragment.class.getSimpleName().equals(showedClassName)) {
                            initData();
                        }
                    }
                });
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_local_folder, container, false);
        LogUtils.i("xxx", "-----LocalFolderFragment onCreateView----");
        // onCreateView can run before onActivityCreated has assigned context, so the inflated
        // view's context is used as an early fallback for initView.
        if (context == null) {
            this.context = view.getContext();
        }
        // Binding must happen before initView, which configures the bound RecyclerViews and
        // TextViews.
        unbinder = ButterKnife.bind(this, view);
        // The child fragment manager ties the helper's dialogs to this fragment rather than to the
        // activity.
        dialogHelper = new DialogHelper(getChildFragmentManager());
        initView(view);
        return view;
    }

    @Override
    public void onActivityResult(final int requestCode, int resultCode, Intent data) {
        // Cancelled or failed results are dropped entirely; every branch below assumes RESULT_OK.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ADD_SITE:
                    initData();
                    break;
                case REQUEST_CODE_VIEW_LINE:
                    // A returning trace screen may ask to open a line on the map: its id is
                    // wrapped in a one-element "ids" list, and a line_type of 1 chooses the
                    // hand-drawn trace map while any other value, including a missing extra read
                    // as 0, chooses the recorded trace map.
                    if (data != null && data.hasExtra("line_id")) {
                        Intent intent = new Intent();
                        ArrayList<Integer> lineIdList = new ArrayList<>();
                        lineIdList.add(data.getIntExtra("line_id", 0));
                        intent.putIntegerArrayListExtra("ids", lineIdList);
                        int line_type = data.getIntExtra("line_type", 0);
                        if (line_type == 1) {
                            intent.setClass(getLifecycleActivity(), MapTraceHandActivity.class);
                        } else {
                            intent.setClass(getLifecycleActivity(), MapTraceActivity.class);
                        }
                        startActivity(intent);
                    }
                    break;
                case REQUEST_CODE_SELECT_IMPORT_FILE:
                    // The shared folder tree is reloaded before refreshing so that folders created
                    // by the import appear in the breadcrumb and the child list.
                    FolderManager.getInstance().reload();
                    refresh();
                    break;
                case REQUEST_CODE_ICON_POINT:
                    if (data != null) {
                        // The chosen style applies to the current selection; a missing extra
                        // restyles with 0.
                        modifyMarkerStyle(data.getIntExtra("markerStyle", 0));
                    }
                    break;
                case REQUEST_CODE_MOVE_DATA:
                    initData();
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

	@Override
	public void onDetach() {
		super.onDetach();
		mListener = null;
	}

    @Override
    public boolean onBackPressed() {
        // Back is consumed in three stages: a non-empty selection is cleared first, then the view
        // moves up one folder, and only at the root with nothing selected does BaseFragment handle
        // it. In folder B under A under root with two items selected, the first press clears them,
        // the next two climb to A and the root, and the fourth goes to the base class.
        if (adapter != null && adapter.getSelectedEntiry().size() > 0) {
            adapter.clearSelect();
            return true;
        }
        if (getCurrentFolder() != null && !getCurrentFolder().isRoot()) {
            setCurrentFolder(getCurrentFolder().getParent());
            return true;
        }
        return super.onBackPressed();
    }

    /**
     * Builds the breadcrumb and content lists, restores the sort settings, sets button visibility
     * and attaches the left icons. initAdapter must run before the setSortKey call because it is
     * what assigns the adapter field.
     */
    private void initView(View view) {
        progressMsgDialog = new ProgressMsgDialog(getLifecycleActivity());
        recylistFolderIndex = (RecyclerView) view.findViewById(R.id.recylist_folder_index);
        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        // The breadcrumb scrolls horizontally so deep paths stay on one row.
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(view.getContext(), LinearLayoutManager.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderIndexAdapter = new FolderIndexAdapter(view.getContext());
        recylistFolderIndex.setAdapter(folderIndexAdapter);

        recyLocalDatas.setItemAnimator(new DefaultItemAnimator());
        recyLocalDatas.setHasFixedSize(true);
        initAdapter();

        updateJustShowFavoriteButtonStatus();
        // Defaults are set first so that a NullPointerException from the preference lookup leaves
        // a valid name/asc sort.
        orderBy = ORDER_BY_KEY_NAME;
        orderBySort = "asc";

        try {
            orderBy = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).getString(P_SITE_ORDERBY,
                    ORDER_BY_KEY_NAME);
            orderBySort = PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).getString(P_SITE_ORDERBY_Sort,
                    "asc");
        } catch (NullPointerException npe) {
        }
        adapter.setSortKey(orderBy, orderBySort);

        // Upload and team buttons depend on account and team state, so their visibility is decided
        // each time the view is built.
        initUploadButtonWhilelist();

        btnLeftIconSet(tvEditSelectAll, R.drawable.icon_team_data_all);
        btnLeftIconSet(tvEditMove, R.drawable.icon_team_data_move);
        btnLeftIconSet(tvEditDelete, R.drawable.icon_team_data_delete);
        btnLeftIconSet(tvEdtViewInMap, R.drawable.icon_team_data_preview);
        btnLeftIconSet(tvEditUpload, R.drawable.icon_team_data_upload);
        btnLeftIconSet(tvTeam, R.drawable.icon_team_data_upload);
        btnLeftIconSet(tvMore, R.drawable.icon_btn_more);
        btnLeftIconSet(tvCreate, R.drawable.icon_team_data_create);
        btnLeftIconSet(btnSort, R.drawable.icon_team_data_sort);
        btnLeftIconSet(tvNew, R.drawable.icon_team_data_marker);
        btnLeftIconSet(tvImport, R.drawable.icon_import);
        btnLeftIconSet(tvExport, R.drawable.icon_export);
        btnLeftIconSet(btnFailHistory, R.drawable.icon_fail_distory);
        btnLeftIconSet(btnSearch, R.drawable.icon_search_map);
        btnLeftIconSet(tvEditCopy, R.drawable.ic_team_data_copy);
    }

    /**
     * setCompoundDrawables draws the drawable at its own bounds, which is why the bounds are set
     * to a 16dp square first; without them the icon would have zero size.
     */
    private void btnLeftIconSet(TextView btnView, int drawRes) {
        int size = DensityUtil.dip2px(getContext(), 16);
        Drawable drawable = getResources().getDrawable(drawRes);
        drawable.setBounds(0, 0, size, size);
        btnView.setCompoundDrawables(drawable, null, null, null);
    }

    void switchPreviewType() {
        // Toggles the persisted mode: a stored 0 becomes 1, and any other stored value becomes 0.
        // The caller must rebuild the adapter afterwards, since only initAdapter reads the new
        // value.
        int previewType = PREVIEW_TYPE_NORMAL == getPreviewType() ? PREVIEW_TYPE_PHOTO : PREVIEW_TYPE_NORMAL;
        SharedPreferences preferences = getContext().getSharedPreferences("sp_preview_type", Context.MODE_PRIVATE);
        SharedPreferences.Editor edit = preferences.edit();
        edit.putInt("sp_key_preview_type", previewType);
        edit.apply();
    }

    int getPreviewType() {
        // Reads the private "sp_preview_type" file each call, so the value survives restarts; an
        // absent key means the normal list.
        SharedPreferences preferences = getContext().getSharedPreferences("sp_preview_type", Context.MODE_PRIVATE);
        int previewType = preferences.getInt("sp_key_preview_type", PREVIEW_TYPE_NORMAL);
        return previewType;
    }

    void freshPreviewButtonStatus() {
        if (getPreviewType() == PREVIEW_TYPE_NORMAL) {
            btnLeftIconSet(btnPreview, R.drawable.icon_mode_data);
            btnPreview.setText(StringUtils.getString(R.string.model_data));
        } else {
            btnLeftIconSet(btnPreview, R.drawable.icon_mode_photo);
            btnPreview.setText(StringUtils.getString(R.string.model_photo));
        }
    }

    void initAdapter() {
        // List mode uses a vertical LinearLayoutManager with a light divider; photo mode uses a
        // three-column grid.
        if (getPreviewType() == PREVIEW_TYPE_NORMAL) {
            recyLocalDatas.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
            itemDecoration = new ColorItemDecoration();
            itemDecoration.setColor(Color.parseColor("#e1e1e1"));
            // Each switch into list mode adds a fresh divider and overwrites the field, which is
            // the instance the photo branch later removes.
            recyLocalDatas.addItemDecoration(itemDecoration);
            nomalAdapter = new LocalDataRecyAdapter();
            nomalAdapter.setOnItemClickListener(new LocalItemClicklistener());
            recyLocalDatas.setAdapter(nomalAdapter);
            adapter = nomalAdapter;
        } else {
            photoAdapter = new LocalDataPhotoTimelineRecyAdapter();
            photoAdapter.setOnItemClickListener(new LocalItemClicklistener());
            GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3, RecyclerView.VERTICAL, false);
            // SectionedSpanSizeLookup lets section rows span differently from the three-column
            // photo cells in the same grid.
            layoutManager.setSpanSizeLookup(new SectionedSpanSizeLookup(photoAdapter, layoutManager));
            recyLocalDatas.setLayoutManager(layoutManager);
            // Coming from list mode, the divider would otherwise remain drawn between photo cells;
            // when the fragment starts in photo mode the field is still null and nothing is
            // removed.
            if (null != itemDecoration) recyLocalDatas.removeItemDecoration(itemDecoration);
            recyLocalDatas.setAdapter(photoAdapter);
            adapter = photoAdapter;
        }
        // The preview button's icon and label always reflect the mode the new adapter was built
        // for.
        freshPreviewButtonStatus();
    }

    private void modifyMarkerStyle(final int markerStyle) {
        // Restyles the selected points and every point inside selected folders on an io thread,
        // then clears the selection and reloads on the main thread. The progress dialog is
        // cancelled on completion or on error, so it never stays up after a failure.
        progressMsgDialog.show(StringUtils.getString(R.string.modify_site_ing));
        Observable.just(getContext()).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {
                // The selection is copied to an array before the loop so that changes to the
                // selected set during the io work do not disturb the iteration. Only points
                // and folders are restyled; other types are skipped.
                for (Object obj : ArrayUtils.clone(adapter.getSelectedEntiry().toArray())) {
                    if (obj instanceof LocalDataEntity) {
                        LocalDataEntity entity = (LocalDataEntity) obj;
                        if (entity.getType() == LocalDataEntity.TYPE_POINT) {
                            Point select = entity.getPoint();
                            PointDatabase.getInstance(getContext()).updateMarkerStyleToPoint(select.getId(), markerStyle);
                        } else if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                            modifyFolderMarkerStyle(entity.getFolder(), markerStyle);
                        }
                    }
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Context>() {
            @Override
            public void accept(Context context) throws Exception {
                // onNext runs before onComplete for Observable.just, so the reload is scheduled
                // before the dialog closes.
                adapter.unselectAll();
                initData();
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
                progressMsgDialog.cancel();
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                progressMsgDialog.cancel();
            }
        });
    }

    /**
     * 递归修改文件夹下所有点样式
     */
    private void modifyFolderMarkerStyle(Folder folder, int markerStyle) {
        // Depth-first walk: the folder's own points are restyled, then each child folder is
        // visited, so nesting depth equals recursion depth. A null folder ends a branch.
        if (null == folder) {
            return;
        }
        // Reads the folder's points directly through the dao, so the favorites filter does not
        // apply here and every point in the folder is restyled.
        List<Point> points = PointDatabase.getInstance(context).pointDao().selectByFolderUuid(folder.getUuid(), 0);
        if (null != points && points.size() > 0) {
            for (Point select : points) {
                PointDatabase.getInstance(getContext()).updateMarkerStyleToPoint(select.getId(), markerStyle);
            }
        }
        final List<Folder> childs = folder.getChilds();
        if (null != childs) {
            // Recursion runs over a copy of the child list, so a change to the folder's own list
            // during the walk does not break the iteration.
            List<Folder> copyListFolders = new ArrayList<>(childs);
            for (Folder copyListFolder : copyListFolders) {
                modifyFolderMarkerStyle(copyListFolder, markerStyle);
            }
        }
    }

    private void initUploadButtonWhilelist() {
        // The upload and failure-history buttons are hidden only when the app config is loaded and
        // reports closed payment auditing; otherwise they are shown. The team button follows
        // TeamManager.isShowTeam.
        if (UserManager.getInstance(getContext()).isLoadedAppConfig()
                && UserManager.getInstance(getContext()).isAuditingClosePay()) {
            tvEditUpload.setVisibility(View.GONE);
            btnFailHistory.setVisibility(View.GONE);
        } else {
            tvEditUpload.setVisibility(View.VISIBLE);
            btnFailHistory.setVisibility(View.VISIBLE);
        }
        if (TeamManager.getInstance(getContext()).isShowTeam(getContext())) {
            tvTeam.setVisibility(View.VISIBLE);
        } else {
            tvTeam.setVisibility(View.GONE);
        }
    }

    void refreshEditModeView() {
        try {
            // Edit mode swaps the normal top bar and bottom menus for their edit counterparts; the
            // bottom toolbar container is visible in both states. If the adapter or a bound view
            // is null the NullPointerException is caught and visibility is left unchanged.
            if (adapter.isEditMode()) {
                rlBottomToolbar.setVisibility(View.VISIBLE);
                llBottomMenus.setVisibility(View.GONE);
                llBottomEditMenus.setVisibility(View.VISIBLE);

                llTopBar.setVisibility(View.GONE);
                llEditTopMenus.setVisibility(View.VISIBLE);
            } else {
                rlBottomToolbar.setVisibility(View.VISIBLE);
                llBottomMenus.setVisibility(View.VISIBLE);
                llBottomEditMenus.setVisibility(View.GONE);

                llTopBar.setVisibility(View.VISIBLE);
                llEditTopMenus.setVisibility(View.GONE);
            }
        } catch (NullPointerException npe) {

        }
    }

    private void initData() {
        // Runs on the disk executor because the folder tree and the database queries must stay off
        // the main thread.
        AppExecutors.getInstance().diskIO().execute(new Runnable() {
            @Override
            public void run() {
                // Calling getRoot first loads the shared folder tree before any folder below it is
                // used.
                FolderManager.getInstance().getRoot();
                // A null current folder, at first load or after setCurrentFolder(null), falls back
                // to the root, so everything below can assume a non-null folder.
                if (null == currentFolder) {
                    currentFolder = FolderManager.getInstance().getRoot();
                }
                // The mode loaders start their own io-thread work, so the breadcrumb update below
                // can reach the screen before the new list does.
                if (getPreviewType() == PREVIEW_TYPE_NORMAL) {
                    initDataNormal();
                } else {
                    initDataPhoto();
                }

                AppExecutors.getInstance().mainThread().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (null != folderIndexAdapter) {
                            List<Folder> folderWrapperList = new ArrayList<>();
                            Folder folderWrapper = currentFolder;
                            // Walks getParent from the current folder until null, inserting at
                            // index 0, so the breadcrumb reads from the root down. For root > A >
                            // B the walk visits B, A, root and yields [root, A, B].
                            do {
                                folderWrapperList.add(0, folderWrapper);
                                folderWrapper = folderWrapper.getParent();
                            } while (null != folderWrapper);
                            folderIndexAdapter.replace(folderWrapperList);
                        }
                        // Edit-mode bars are re-synced after each reload, since a reload can
                        // change what is selected.
                        refreshEditModeView();
                    }
                });
            }
        });
    }

    void initDataPhoto() {
        // Nothing is loaded until the photo adapter exists and a context is known.
        if (null != photoAdapter && null != context) {
            Observable.just(context).subscribeOn(Schedulers.io())
                    .map(new Function<Context, Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup>>() {
                        @Override
                        public Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup> apply(Context context) throws Exception {
                            Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup> groupMap = new HashMap<>();
                            // All child folders share one section, keyed by the localized "folder"
                            // string, and carry their child count under the current favorites
                            // filter.
                            for (Folder folderWrapper : currentFolder.getChilds()) {
                                LocalDataEntity entity = new LocalDataEntity(folderWrapper, FolderManager.getInstance().getFolderChildsCount(folderWrapper.getUuid(), justShowFavorite, false));
                                String groupKey = StringUtils.getString(R.string.folder);
                                LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = groupMap.get(groupKey);
                                if (null == sectionedGroup) {
                                    sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(groupKey);
                                    groupMap.put(groupKey, sectionedGroup);
                                }
                                sectionedGroup.addEntity(entity);
                            }
                            // The site photo directory under external storage is created if absent
                            // before the entities are built.
                            String photoDirPath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
                            File photoFileDir = new File(photoDirPath);
                            if (!photoFileDir.exists()) {
                                photoFileDir.mkdirs();
                            }
                            List<Point> pointData = queryPoint(currentFolder);
                            for (Point select : pointData) {
                                LocalDataEntity entity = new LocalDataEntity(select);
                                // Points are grouped by the calendar day of their time, lines and
                                // areas below by the day of their begin time, so items of
                                // different kinds from the same day share a section.
                                String groupKey = LocalFolderFragment.getDateKey(DateUtils.parseFull(select.getTime()));
                                LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = groupMap.get(groupKey);
                                if (null == sectionedGroup) {
                                    sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(groupKey);
                                    groupMap.put(groupKey, sectionedGroup);
                                }
                                sectionedGroup.addEntity(entity);
                            }
                            List<Line> lineData = queryLine(currentFolder);
                            for (Line line : lineData) {
                                LocalDataEntity entity = new LocalDataEntity(line);
                                String groupKey = LocalFolderFragment.getDateKey(DateUtils.parseFull(line.getBeginTime()));
                                LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = groupMap.get(groupKey);
                                if (null == sectionedGroup) {
                                    sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(groupKey);
                                    groupMap.put(groupKey, sectionedGroup);
                                }
                                sectionedGroup.addEntity(entity);
                            }
                            List<Area> areaDatas = queryArea(currentFolder);
                            for (Area areas : areaDatas) {
                                LocalDataEntity entity = new LocalDataEntity(areas);
                                String groupKey = LocalFolderFragment.getDateKey(DateUtils.parseFull(areas.getBeginTime()));
                                LocalDataPhotoTimelineRecyAdapter.SectionedGroup sectionedGroup = groupMap.get(groupKey);
                                if (null == sectionedGroup) {
                                    sectionedGroup = new LocalDataPhotoTimelineRecyAdapter.SectionedGroup(groupKey);
                                    groupMap.put(groupKey, sectionedGroup);
                                }
                                sectionedGroup.addEntity(entity);
                            }
                            // Entities are sorted inside each section only; the map's values()
                            // come in no defined order, so the order of the sections is left to
                            // the photo adapter.
                            LocalDataPhotoTimelineRecyAdapter.ComparatorByTime comparator = new LocalDataPhotoTimelineRecyAdapter.ComparatorByTime(-1);
                            for (LocalDataPhotoTimelineRecyAdapter.SectionedGroup group : groupMap.values()) {
                                Collections.sort(group.getEntities(), comparator);
                            }
                            return groupMap;
                        }
                    }).observeOn(AndroidSchedulers.mainThread())
                    .doOnNext(new Consumer<Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup>>() {
                        @Override
                        public void accept(Map<String, LocalDataPhotoTimelineRecyAdapter.SectionedGroup> stringSectionedGroupMap) throws Exception {
                            // The adapter is replaced on the main thread after the io work
                            // finishes.
                            photoAdapter.replace(stringSectionedGroupMap.values());
                        }
                    }).subscribe();
        }

    }

    public static String getDateKey(long time) {
        // Formats a millisecond timestamp with the "yyyy-MM-dd" pattern in the device's default
        // time zone, so two instants on the same local day give the same key.
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        Date date = new Date(time);
        return format.format(date);
    }

    void initDataNormal() {
        if (null != nomalAdapter) {
            // The list is filled on the io thread and handed over to the main thread only after
            // the whole loop has finished.
            List<LocalDataEntity> entityList = new ArrayList<>();
            Observable.just(context).subscribeOn(Schedulers.io()).doOnNext(new Consumer<Context>() {
                @Override
                public void accept(Context context) throws Exception {
                    // Entities are added in a fixed order: child folders with their filtered child
                    // counts, then points, lines and areas of the current folder.
                    for (Folder folderWrapper : currentFolder.getChilds()) {
                        entityList.add(new LocalDataEntity(folderWrapper, FolderManager.getInstance().getFolderChildsCount(folderWrapper.getUuid(), justShowFavorite, false)));
                    }
                    List<Point> pointData = queryPoint(currentFolder);
                    for (Point select : pointData) {
                        entityList.add(new LocalDataEntity(select));
                    }
                    List<Line> lineData = queryLine(currentFolder);
                    for (Line line : lineData) {
                        entityList.add(new LocalDataEntity(line));
                    }
                    List<Area> areaDatas = queryArea(currentFolder);
                    for (Area areas : areaDatas) {
                        entityList.add(new LocalDataEntity(areas));
                    }
                }
            }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<Context>() {
                @Override
                public void accept(Context context) throws Exception {
                    // replace and then an explicit notifyDataSetChanged redraw the whole list.
                    nomalAdapter.replace(entityList);
                    nomalAdapter.notifyDataSetChanged();
                }
            }, new Consumer<Throwable>() {
                // A failed query leaves the previous list in place with no message.
                @Override
                public void accept(Throwable throwable) throws Exception {
                }
            });
        }
    }

    public void refresh() {
        initData();
    }

    private List<Point> queryPoint(Folder folderWrapper) {
        // The root folder has dedicated queries; any other folder is matched by uuid. Only the
        // point queries honour justShowFavorite.
        if (folderWrapper.isRoot()) {
            return justShowFavorite ? (PointDatabase.getInstance(Utils.getContext()).pointDao().selectInRootFolderWithFavorite())
                    : (PointDatabase.getInstance(Utils.getContext()).pointDao().selectInRootFolder());
        } else {
            return justShowFavorite ? (PointDatabase.getInstance(Utils.getContext()).pointDao().selectByFolderUuidWithFavorite(folderWrapper.getUuid()))
                    : (PointDatabase.getInstance(Utils.getContext()).pointDao().selectByFolderUuid(folderWrapper.getUuid(), 0));
        }
    }

    private List<Line> queryLine(Folder folderWrapper) {
        // Lines and areas use the same root/uuid split as points but return every item regardless
        // of the favorites filter.
        if (folderWrapper.isRoot()) {
            return (LineDatabase.getInstance(Utils.getContext()).lineDao().selectInRootFolder());
        } else {
            return (LineDatabase.getInstance(Utils.getContext()).lineDao().selectByFolderUuid(folderWrapper.getUuid(), 0));
        }
    }

    private List<Area> queryArea(Folder folderWrapper) {
        if (folderWrapper.isRoot()) {
            return (AreaDatabase.getInstance(Utils.getContext()).areaDao().selectInRootFolder());
        } else {
            return (AreaDatabase.getInstance(Utils.getContext()).areaDao().selectByFolderUuid(folderWrapper.getUuid(), 0));
        }
    }


    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    public Folder getCurrentFolder() {
        return currentFolder;
    }

    public void setCurrentFolder(Folder currentFolder) {
        // Every folder change triggers a full reload; passing null makes initData fall back to the
        // root.
        this.currentFolder = currentFolder;
        refresh();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the ButterKnife bindings created in onCreateView once the view is destroyed.
        unbinder.unbind();
    }

    /**
     * Shared by both adapters, so list and photo modes navigate, rename and select the same way.
     */
    public class LocalItemClicklistener implements LocalDataRecyAdapter.OnItemClickListener, LocalDataPhotoTimelineRecyAdapter.OnItemClickListener {

        @Override
        public void onClickItem(LocalDataEntity entity) {
            // A folder tap navigates in place; points, lines and areas open their detail screens.
            switch (entity.getType()) {
                // Ids are narrowed to int for the extras. Areas open without waiting for a result.
                case LocalDataEntity.TYPE_FOLDER:
                    setCurrentFolder(entity.getFolder());
                    break;
                case LocalDataEntity.TYPE_POINT:
                    Intent intent = new Intent();
                    intent.putExtra("id", (int) entity.getPoint().getId());
                    intent.setClass(getLifecycleActivity(), PointInfoActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_VIEW_POINT);
                    break;
                case LocalDataEntity.TYPE_LINE:
                    Intent lineIntent = new Intent();
                    lineIntent.putExtra("id", (int) entity.getLine().getId());
                    lineIntent.setClass(getLifecycleActivity(), TraceInfoActivity.class);
                    startActivityForResult(lineIntent, REQUEST_CODE_VIEW_LINE);
                    break;
                case LocalDataEntity.TYPE_AREA:
                    Area area = entity.getArea();
                    Intent areaIntent = new Intent();
                    areaIntent.putExtra("id", (int) area.getId());
                    areaIntent.setClass(getLifecycleActivity(), AreaInfoActivity.class);
                    startActivity(areaIntent);
                    break;
            }

        }

        @Override
        public void onLongClickItem(LocalDataEntity entity) {
            // Only folders react to a long press, opening a rename dialog prefilled with the
            // current name.
            if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                final Folder folderWrapper = entity.getFolder();
                final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
                inputDialog.setTitle(StringUtils.getString(R.string.rename_folder));
                inputDialog.setCancelable(false);
                inputDialog.setMessage(folderWrapper.getName());
                inputDialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setOnYesListener(StringUtils.getString(R.string.confirm), new InputDialog.OnYesClicklister() {
                    @Override
                    public void onClickYes(String inputStr) {
                        inputDialog.dismiss();
                        // The entered text is stored as given and the folder is saved through
                        // PointDatabase; the list is only redrawn, not re-queried.
                        folderWrapper.setName(inputStr);
                        PointDatabase.getInstance(getContext()).save(folderWrapper);
                        if (null != adapter) adapter.notifyDataSetChanged();
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
            }
        }

        @Override
        public void onSelectChanged() {
            // Called whenever the selection changes, so the toolbars switch mode as soon as the
            // first item is selected or the last one cleared.
            refreshEditModeView();
            if (null != tvEdtSelectedSize)
                tvEdtSelectedSize.setText(String.valueOf(adapter.getSelectedEntiry().size()));
        }

        @Override
        public void onFavoriteChanged(Point select) {
            // The point arrives with its favorite flag already set; it is persisted first and the
            // toast then reports the new state.
            PointDatabase.getInstance(getContext()).save(select);
            if (select.isFavorite()) {
                Toast.makeText(getContext(), StringUtils.getString(R.string.pop_add_favorite), Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), StringUtils.getString(R.string.cancel_favorite), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Backs the breadcrumb row. Its list is replaced wholesale by initData, and tapping a crumb
     * jumps straight to that folder.
     */
    public class FolderIndexAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        Context context;
        List<Folder> leDeviceList = new ArrayList<>();

        public FolderIndexAdapter(Context context) {
            this.context = context;
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int viewType) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_local_folders_index, viewGroup, false);
            ViewHolder holder = new ViewHolder(view);
            return holder;
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
            ViewHolder holder = (ViewHolder) viewHolder;
            final Folder folderWrapper = getItem(position);
            String title = String.format("%s", folderWrapper.getName());
            holder.tvTitle.setText(title);
            // Folders flagged as default are drawn in red, all others in blue.
            if (folderWrapper.isDefault()) {
                holder.tvTitle.setTextColor(Color.RED);
            } else {
                holder.tvTitle.setTextColor(Color.parseColor("#0c89d9"));
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // While items are selected, crumb taps are ignored, so the selection cannot be
                    // carried into another folder.
                    if (adapter.isEditMode()) {
                        return;
                    }
                    setCurrentFolder(folderWrapper);
                }
            });
        }

        @Override
        public int getItemCount() {
            return leDeviceList.size();
        }

        /**
         * An out-of-range position logs the exception and returns null instead of throwing.
         */
        public Folder getItem(int postion) {
            try {
                return leDeviceList.get(postion);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return null;
            }
        }

        public void replace(List<Folder> replaceList) {
            // Clears before adding, so the list always holds exactly the path of the last reload.
            leDeviceList.clear();
            leDeviceList.addAll(replaceList);
            notifyDataSetChanged();
        }

        public void clear() {
            leDeviceList.clear();
            notifyDataSetChanged();
        }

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
	 * This interface must be implemented by activities that contain this
	 * fragment to allow an interaction in this fragment to be communicated
	 * to the activity and potentially other fragments contained in that
	 * activity.
	 */
	public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @OnClick({R.id.iv_up, R.id.btnFav, R.id.btnSearch, R.id.btnSort, R.id.btn_fail_history, R.id.btn_preview, R.id.tv_create,
            R.id.tv_edt_view_in_map, R.id.tv_import, R.id.tv_export, R.id.tv_more, R.id.tv_new})
    public void onViewClicked(View view) {
        // Repeated taps within the double-click window are dropped, so a quick double tap cannot
        // open a screen or dialog twice.
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_up:
                // At the root the up button does nothing; elsewhere it moves to the parent and
                // reloads.
                if (currentFolder.isRoot()) {
                    return;
                }
                setCurrentFolder(currentFolder.getParent());
                break;
            case R.id.tv_create:
                final InputDialog inputDialog = new InputDialog(getLifecycleActivity());
                inputDialog.setTitle(StringUtils.getString(R.string.dialog_create_folder));
                inputDialog.setCancelable(false);
                inputDialog.setOnNoListener(StringUtils.getString(R.string.cancel), new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setOnYesListener(StringUtils.getString(R.string.create_txt), new InputDialog.OnYesClicklister() {
                    @Override
                    public void onClickYes(String inputStr) {
                        inputDialog.dismiss();
                        // An empty name only closes the dialog; no folder is created.
                        if (TextUtils.isEmpty(inputStr)) {
                            return;
                        }
                        createFolder(inputStr);
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
                break;
            case R.id.tv_edt_view_in_map:
                // When the local data limit applies, the limit dialog is shown instead of the map.
                if (UserManager.getInstance(Utils.getContext()).isShowLocalLimitDialog()) {
                    dialogHelper.showLocalDataLimitDialog(getContext());
                    return;
                }
                viewInMap();
                break;
            case R.id.btnFav:
                // Toggling the filter changes both the star icon and which points and folder
                // counts the next reload returns.
                justShowFavorite = !justShowFavorite;
                updateJustShowFavoriteButtonStatus();
                initData();
                break;
            case R.id.btnSearch:
                Intent intentSearch = new Intent();
                intentSearch.putExtra("isOpen", true);
                intentSearch.setClass(getLifecycleActivity(), SiteSearchActivity.class);
                startActivity(intentSearch);
                break;
            case R.id.btnSort:
                showSortPopMenu(rlSortParent);
                break;
            case R.id.btn_preview:
                // The order matters: the new mode is persisted first because initAdapter reads it,
                // and initData runs last so the freshly built adapter receives data.
                switchPreviewType();
                initAdapter();
                initData();
                break;
            case R.id.btn_fail_history:
                startActivity(new Intent(getContext(), UploadFailHistoryActivity.class));
                break;
            case R.id.tv_export:
                exportCheck("");
                break;
            case R.id.tv_import:
                CommonActivity.startPageByImportData(getLifecycleActivity(), REQUEST_CODE_SELECT_IMPORT_FILE, null);
                break;
            case R.id.tv_more:
                showMorePopMenu();
                break;
            case R.id.tv_new:
                Intent addSiteIntent = new Intent();
                addSiteIntent.putExtra("editLocation", "");
                addSiteIntent.putExtra("editName", "");
                // The current folder's uuid is passed as "curFolder" unless it equals "0", in
                // which case the extra is left out.
                if (!TextUtils.equals("0", currentFolder.getUuid())) {
                    addSiteIntent.putExtra("curFolder", currentFolder.getUuid());
                }
                // Records a "site" start in the analytics database before the add screen opens.
                AnalyzeDatabase.getInstance().increaseStart("site");
                addSiteIntent.setClass(getContext(), SiteAddActivity.class);
                startActivityForResult(addSiteIntent, REQUEST_CODE_ADD_SITE);
                break;
        }
    }

	@OnClick({R.id.iv_done, R.id.tv_edit_select_all, R.id.tv_edit_move, R.id.tv_edit_copy, R.id.tv_edit_delete,
			R.id.tv_edit_upload, R.id.tv_team})
	public void onEditViewClicked(View view) {
        if (UIUtils.isDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.iv_done:
                // The done button leaves edit mode by unselecting everything.
                adapter.unselectAll();
                break;
            case R.id.tv_edit_select_all:
                adapter.selectAllOrNot();
                break;
            case R.id.tv_edit_move:
                actionMoveOrCopyData(false);
                break;
            case R.id.tv_edit_copy:
                actionMoveOrCopyData(true);
                break;
            case R.id.tv_edit_delete:
                // Deletion needs confirmation; the selection is read when the confirm button is
                // pressed, not when the dialog is opened.
                dialogHelper.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.delete_to_backup), null, new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        deleteSelected(adapter.getSelectedEntiry());
                    }
                });

                break;
            case R.id.tv_edit_upload:
                upload();
                break;
            case R.id.tv_team:
                uploadTeam();
                break;
            default:
                break;
        }

    }

    private void showMorePopMenu() {
        // The two entries map to positions 0 and 1 of the click handler, so keys and icons must
        // stay in the same order.
        String keys[] = {StringUtils.getString(R.string.modify_marker), StringUtils.getString(R.string.specify_search)};
        int icons[] = {R.drawable.icon_team_data_marker, R.drawable.icon_btn_search};
        moreMenu = new PopMenu(getContext(), keys, icons, 190, 95, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                switch (i) {
                    case 0:
                        Set<LocalDataEntity> setData = adapter.getSelectedEntiry();
                        // The icon picker opens only when something is selected; its result comes
                        // back under REQUEST_CODE_ICON_POINT and is applied by modifyMarkerStyle.
                        if (setData.size() > 0) {
                            Intent intentIcon = new Intent(getContext(), IconSelectorActivity.class);
                            intentIcon.putExtra("type", 1);
                            startActivityForResult(intentIcon, REQUEST_CODE_ICON_POINT);
                        }
                        break;
                    case 1:
                        Set<LocalDataEntity> setDatas = adapter.getSelectedEntiry();
                        ArrayList<String> folderUuidIds = new ArrayList<>();
                        ArrayList<LocalDataEntity> localDataEntityList = new ArrayList<>();
                        for (LocalDataEntity entity : setDatas) {
                            if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                                Folder folder = entity.getFolder();
                                folderUuidIds.add(folder.getUuid());
                            } else {
                                localDataEntityList.add(entity);
                            }
                        }

                        // The selection is split into folder uuids and other entities and staged
                        // in the shared helper, after its earlier entity data is cleared, rather
                        // than sent as intent extras.
                        LargeLocalDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(localDataEntityList);
                        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUuidIds);
                        Intent spciSearch = new Intent();
                        spciSearch.putExtra("isOpen", true);
                        spciSearch.putExtra("is_specify_search", true);
                        spciSearch.setClass(getLifecycleActivity(), SiteSearchActivity.class);
                        startActivity(spciSearch);
                        break;
                }
                if (null != moreMenu) {
                    moreMenu.dismiss();
                }
            }
        });
        moreMenu.showAsDropDown(tvMore);
    }

    /**
     * Stages the selection in LargeLocalDataSelectHelper the same way as the scoped search, then
     * opens the folder picker; the copy flag decides between copying and moving, and an OK result
     * reloads the list.
     */
    private void actionMoveOrCopyData(boolean isCopy) {
        Set<LocalDataEntity> setDatas = adapter.getSelectedEntiry();
        ArrayList<String> folderUuidIds = new ArrayList<>();
        ArrayList<LocalDataEntity> localDataEntityList = new ArrayList<>();
        for (LocalDataEntity entity : setDatas) {
            if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                Folder folder = entity.getFolder();
                folderUuidIds.add(folder.getUuid());
            } else {
                localDataEntityList.add(entity);
            }
        }
        LargeLocalDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(localDataEntityList);
        LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUuidIds);
        Intent toFloderIntent = new Intent(getContext(), MoveIntoFolderActivity.class);
        toFloderIntent.putExtra("PARAM_IS_COPY_DATA", isCopy);
        startActivityForResult(toFloderIntent, REQUEST_CODE_MOVE_DATA);
    }

    /**
     * Gathers the selected items by kind for the map. Hidden points, lines and areas are switched
     * to visible and saved first so they appear when the map opens.
     */
    private void viewInMap() {
        Set<LocalDataEntity> setDatas = adapter.getSelectedEntiry();
        ArrayList<Integer> pointIdList = new ArrayList<>();
        ArrayList<Integer> lineIdList = new ArrayList<>();
        ArrayList<Integer> areaIdList = new ArrayList<>();
        ArrayList<String> folderUUidList = new ArrayList<>();
        for (LocalDataEntity selected : setDatas) {
            switch (selected.getType()) {
                case LocalDataEntity.TYPE_FOLDER:
                    Folder folder = selected.getFolder();
                    folderUUidList.add(folder.getUuid());
                    break;
                case LocalDataEntity.TYPE_POINT:
                    Point select = selected.getPoint();
                    // Database ids are narrowed to int because the map receives them as integer
                    // array lists.
                    pointIdList.add((int) select.getId());
                    if (!select.isVisible()) {
                        select.setVisible(true);
                        PointDatabase.getInstance(getContext()).save(select);
                    }
                    break;
                case LocalDataEntity.TYPE_LINE:
                    Line line = selected.getLine();
                    lineIdList.add((int) line.getId());
                    if (!line.isVisible()) {
                        line.setVisible(true);
                        LineDatabase.getInstance(getContext()).save(line);
                    }
                    break;
                case LocalDataEntity.TYPE_AREA:
                    Area area = selected.getArea();
                    areaIdList.add((int) area.getId());
                    if (!area.isVisible()) {
                        area.setVisible(true);
                        AreaDatabase.getInstance(getContext()).save(area);
                    }
                    break;
            }
        }
        // Marks every folder from the current one up to the root as visible, so items in this
        // folder are not hidden by an ancestor's visibility.
        FolderVisibaleController.getInstance(getContext()).setParentFolderVisiableToRoot(getCurrentFolder().getUuid());
        Intent intent = new Intent();
        intent.setClass(getLifecycleActivity(), MapActivity.class);
        intent.putIntegerArrayListExtra("idList", pointIdList);
        intent.putIntegerArrayListExtra("lineIdList", lineIdList);
        intent.putIntegerArrayListExtra("areaIdList", areaIdList);
        intent.putStringArrayListExtra("folderUUidList", folderUUidList);
        // The map is told whether the favorites filter is on, alongside the id lists and the
        // folder uuids.
        intent.putExtra("is_favorite", justShowFavorite);
        startActivityForResult(intent, REQUEST_CODE_VIEW_POINT);
    }

	/**
	 * 上传选中的数据
	 */
	private void upload() {
		// Cloud upload requires a signed-in user and the cloud feature; either failure shows a
		// dialog and stops before any upload starts.
		if (!UserManager.getInstance(getContext()).isSignIn()) {
            UserManager.getInstance(getLifecycleActivity()).showNoSignInDialog(getLifecycleActivity());
            return;
        }
        if (!UserManager.getInstance(getContext()).isOpenCloud()) {
            dialogHelper.showOperationDialog(StringUtils.getString(R.string.dialog_title_hint), StringUtils.getString(R.string.dialog_msg_not_vip),
                    StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.go_pay_svip), new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            CommonActivity.startPageByVip(getContext());
                        }
                    }, true);
            return;
        }

        // The selected set and the current folder's uuid go to the upload manager, whose callbacks
        // drive the progress dialog.
        UploadWorkerManager.getInstance(getContext()).upload(adapter.getSelectedEntiry(), getCurrentFolder().getUuid(), new UploadWorkerManager.OnUploadListener() {
			// Counters live in the anonymous listener, so each upload starts from zero.
			int progress = 0;
			int failed = 0;
			int total = 0;

            @Override
            public void onPreInit() {
                progressMsgDialog.show(StringUtils.getString(R.string.prepare_data));
            }

            @Override
            public void onStart(int taskSize) {
                total = taskSize;
                progressMsgDialog.show(StringUtils.getString(R.string.start_upload));
            }

			@Override
			public void onProgress() {
				progress++;
				// Percent done counts failures as finished work: with 8 tasks, 3 successes and 1
				// failure the value passed is (3+1)*100/8 = 50.0, with "%" as a separate format
				// argument.
				progressMsgDialog.show(String.format(StringUtils.getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
			}

			@Override
			public void onProgressFailed() {
				failed++;
				progressMsgDialog.show(String.format(StringUtils.getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
			}

            @Override
            public void onError(String message) {
                Log.e("wgg", message);
                progressMsgDialog.fail(message);
                // An error message stays visible for 3000 ms before the dialog closes.
                progressMsgDialog.cancel(3000);
            }

			@Override
			public void onFinish() {
				// Any failure replaces the progress dialog with a summary of total, succeeded and
				// failed counts; a clean run shows success and closes after 1500 ms.
				if (failed > 0) {
					progressMsgDialog.cancel();
					dialogHelper.showTipsDialog(StringUtils.getString(R.string.upload_complete), String.format(StringUtils.getString(R.string.upload_data_total), total, progress, failed));
				} else {
					progressMsgDialog.success(StringUtils.getString(R.string.upload_success));
					progressMsgDialog.cancel(1500);
				}
				Log.i("wgg", "上传结束:" + progress + (failed > 0 ? "   失败:" + failed : ""));
			}
		});
	}

    private void uploadTeam() {
        if (!UserManager.getInstance(getContext()).isSignIn()) {
            UserManager.getInstance(getLifecycleActivity()).showNoSignInDialog(getLifecycleActivity());
            return;
        }
        if (TeamManager.getInstance(getContext()).isShowPayDialog()) {
            showTeamPayDialog(getContext());
            return;
        }
        // hasKey counts stored team records for the signed-in user; zero means no team has been
        // joined, so a toast is shown instead of the team picker.
        int hasNum = TeamDatabase.getInstance(getContext()).infoDao().hasKey(UserManager.getInstance(getContext()).getUserId());
        if (hasNum == 0) {
            Toast.makeText(getContext(), R.string.toast_join_team_null, Toast.LENGTH_SHORT).show();
        } else {
            TeamManager.getInstance(getContext()).showSelectTeamDialog(getContext(), StringUtils.getString(R.string.please_select_team), new TeamManager.SelectTeamCallback() {
                @Override
                public void call(boolean success, List<Integer> teamIds) {
                    // Nothing is uploaded when the picker fails or returns no teams.
                    if (success && teamIds.size() > 0) {
                        // Ids are joined with commas and no trailing separator: teams 3, 7 and 12
                        // become "3,7,12".
                        String ids = null;
                        for (int id : teamIds) {
                            if (TextUtils.isEmpty(ids)) {
                                ids = String.valueOf(id);
                            } else {
                                ids = ids + "," + id;
                            }
                        }
                        uploadTeam(ids);
                    }
                }
            });
        }
    }

    /**
     * Uploads the current selection to the teams in a comma-separated id list, reporting progress
     * and results like the personal upload, with an extra path for exceeded team storage.
     */
    private void uploadTeam(String teamIds) {
        // The team folder cache is cleared before each upload, so folder lookups start fresh.
        TeamServerFolderManager.getInstance(getContext()).clear();
        UploadTeamManager uploadTeamManager = new UploadTeamManager(getContext());
        uploadTeamManager.upload(adapter.getSelectedEntiry(), getCurrentFolder().getUuid(), teamIds, new UploadTeamManager.OnUploadListener() {
            int progress = 0;
            int failed = 0;
            int total = 0;
            // Keeps the last non-empty failure reason, which is appended to the final summary.
            String failMsg;

            @Override
            public void onPreInit() {
                progressMsgDialog.show(StringUtils.getString(R.string.prepare_data));
            }

            @Override
            public void onStart(int taskSize) {
                total = taskSize;
                progressMsgDialog.show(StringUtils.getString(R.string.start_upload));
            }

            @Override
            public void onProgress() {
                progress++;
                progressMsgDialog.show(String.format(StringUtils.getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
            }

            @Override
            public void onProgressFailed(String msg) {
                // An empty reason still counts as a failure but does not overwrite an earlier
                // reason.
                if (!TextUtils.isEmpty(msg)) {
                    failMsg = msg;
                }
                failed++;
                progressMsgDialog.show(String.format(StringUtils.getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
            }

            @Override
            public void onError(String message) {
                Log.e("wgg", message);
                // 405: team storage space exceeded
                if (!TextUtils.isEmpty(message) && message.equals(String.valueOf(405))) {
                    progressMsgDialog.cancel();

                    dialogHelper.showOperationDialog(StringUtils.getString(R.string.upload_fail), StringUtils.getString(R.string.team_storage_exceed), StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.team_vip_btn), new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    CommonActivity.startPageByTeamVip(getContext());
                                }
                            }, true);

                } else {
                    progressMsgDialog.fail(message);
                    progressMsgDialog.cancel(1500);
                }
            }

            @Override
            public void onFinish() {
                // With failures, the summary includes the last failure reason when one was kept:
                // 10 tasks with 7 successes and 3 failures report 10, 7 and 3, plus that reason.
                if (failed > 0) {
                    String msg;
                    if (!TextUtils.isEmpty(failMsg)) {
                        msg = String.format(StringUtils.getString(R.string.upload_data_total_fail), total, progress, failed, failMsg);
                    } else {
                        msg = String.format(StringUtils.getString(R.string.upload_data_total), total, progress, failed);
                    }
                    progressMsgDialog.cancel();
                    dialogHelper.showTipsDialog(StringUtils.getString(R.string.upload_complete), msg);
                } else {
                    progressMsgDialog.success(StringUtils.getString(R.string.upload_success));
                    progressMsgDialog.cancel(1500);
                }
                // The selection is cleared after every team upload, whether it succeeded or not.
                adapter.unselectAll();
                Log.i("wgg", "上传结束:" + progress + (failed > 0 ? "   失败:" + failed : ""));
            }
        });
    }

    /**
     * 创建文件夹
     *
     * @param foldername
     */
    private void createFolder(String foldername) {
        // The folder is created under the one currently shown, and the reload makes it appear.
        FolderManager.getInstance().createFolder(currentFolder, foldername);
        refresh();
    }

    /**
     * 删除选中数据异步操作 删除到回收站
     */
    private void deleteSelected(Set<LocalDataEntity> entitySet) {
        // Deletion only marks folders, points, lines and areas as hidden, matching the "delete to
        // backup" prompt; nothing is removed from the databases here.
        progressMsgDialog.show(StringUtils.getString(R.string.dialog_delete));
        Observable.fromIterable(entitySet).subscribeOn(Schedulers.io()).doOnNext(new Consumer<LocalDataEntity>() {
            @Override
            public void accept(LocalDataEntity localDataEntity) throws Exception {
                // Each item has its own try block, so one failing item is logged and the rest are
                // still hidden.
                try {
                    Log.d("wgg", "deleteSelected()#    name=" + localDataEntity.getName());
                    switch (localDataEntity.getType()) {
                        case LocalDataEntity.TYPE_FOLDER:
                            Folder folder = localDataEntity.getFolder();
                            FolderManager.getInstance().changeHideFolder(folder, true);
                            break;
                        case LocalDataEntity.TYPE_POINT:
                            PointDatabase.getInstance(getContext()).changeHidePoint(localDataEntity.getPoint().getId(), true);
                            break;
                        case LocalDataEntity.TYPE_LINE:
                            Line line = localDataEntity.getLine();
                            LineDatabase.getInstance(getContext()).changeHideLine(line.getId(), true);
                            break;
                        case LocalDataEntity.TYPE_AREA:
                            Area area = localDataEntity.getArea();
                            AreaDatabase.getInstance(getContext()).changeHideArea(area.getId(), true);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<LocalDataEntity>() {
            @Override
            public void accept(LocalDataEntity localDataEntity) throws Exception {
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Exception {
            }
        }, new Action() {
            @Override
            public void run() throws Exception {
                // The success message and the reload run only on completion, after every item has
                // been processed.
                progressMsgDialog.success(StringUtils.getString(R.string.data_del_txt));
                progressMsgDialog.cancel(1500);
                refresh();
            }
        });
    }

    void exportCheck(String excporetName) {
        final Set<LocalDataEntity> setData = adapter.getSelectedEntiry();
        // Export needs a non-empty selection and the export feature; without a selection a plain
        // notice is shown, and without the feature a dialog offers the VIP page.
        if (setData != null && !setData.isEmpty()) {
            if (!UserManager.getInstance(getContext()).isOpenExportData()) {
                dialogHelper.showOperationDialog(StringUtils.getString(R.string.hint_txt), StringUtils.getString(R.string.export_need_vip),
                        StringUtils.getString(R.string.cancel), StringUtils.getString(R.string.go_pay_svip), new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                CommonActivity.startPageByVip(getLifecycleActivity());
                            }
                        }, true);
            } else {
                ArrayList<String> folderUuidlist = new ArrayList<>();
                ArrayList<LocalDataEntity> datalist = new ArrayList<>();
                for (LocalDataEntity entity : setData) {
                    // Entities whose type is 1 contribute their folder uuid; all others are staged
                    // as entities for the export screen.
                    if (entity.getType() == 1) {
                        folderUuidlist.add(entity.getFolder().getUuid());
                    } else {
                        datalist.add(entity);
                    }
                }
                // The export screen takes its input from the shared helper, so stale entity data
                // is cleared before the current selection is stored.
                LargeLocalDataSelectHelper.getInstance(getContext()).clearPreExportDataEntity();
                LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportDataEntity(datalist);
                LargeLocalDataSelectHelper.getInstance(getContext()).putPreExportFolderUUids(folderUuidlist);
                Intent intent = new Intent(getContext(), ExportFileActivity.class);
                startActivity(intent);
            }
        } else {
            // The only button on this notice closes it and does nothing else.
            AlertDialog dialog = new AlertDialog.Builder(getLifecycleActivity()).setTitle(StringUtils.getString(R.string.hint_txt)).setMessage(StringUtils.getString(R.string.not_select_data)).setPositiveButton(StringUtils.getString(R.string.confirm), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).show();
        }
    }

    void updateJustShowFavoriteButtonStatus() {
        // The filled or outlined star, sized to 24dp, mirrors justShowFavorite; bounds must be set
        // because setCompoundDrawables uses them.
        if (!justShowFavorite) {
            Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.btn_star_off_focused_holo_dark);
            int size = com.zaldalio.gpstoolbox.filebrowser.DensityUtil.dip2px(getContext(), 24);
            drawable.setBounds(0, 0, size, size);
            btnFav.setCompoundDrawables(drawable, null, null, null);
        } else {
            Drawable drawable = ContextCompat.getDrawable(getLifecycleActivity(), R.drawable.btn_star_on_focused_holo_dark);
            int size = com.zaldalio.gpstoolbox.filebrowser.DensityUtil.dip2px(getContext(), 24);
            drawable.setBounds(0, 0, size, size);
            btnFav.setCompoundDrawables(drawable, null, null, null);
        }
    }

    void showSortPopMenu(View anchor) {
        String[] itemTexts = {StringUtils.getString(R.string.name), StringUtils.getString(R.string.time)};
        // The arrow shows the current direction and is appended only to the active key's label.
        String order = "↑";
        if (orderBySort.equals("asc")) {
            order = "↑";
        } else {
            order = "↓";
        }
        int checkedIcon = R.drawable.mm_checkbox_mini_checked;
        int normalIcon = R.drawable.mm_checkbox_mini_normal;
        // The checked icon always marks the active key: for time, itemImages is {normal, checked};
        // for name, the two variables are swapped so the array becomes {checked, normal}.
        if (orderBy.equals(ORDER_BY_KEY_TIME)) {
            itemTexts[1] = StringUtils.getString(R.string.time) + order;
            checkedIcon = R.drawable.mm_checkbox_mini_checked;
            normalIcon = R.drawable.mm_checkbox_mini_normal;
        } else {
            itemTexts[0] = StringUtils.getString(R.string.name) + order;
            checkedIcon = R.drawable.mm_checkbox_mini_normal;
            normalIcon = R.drawable.mm_checkbox_mini_checked;
        }
        // Image order must match itemTexts: index 0 is name, index 1 is time.
        int[] itemImages = {normalIcon, checkedIcon};
        popMenu = new PopMenu(getContext(), itemTexts, itemImages, 190, 95, new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                switch (position) {
                    case 0:
                        orderBy = ORDER_BY_KEY_NAME;
                        PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                        break;
                    case 1:
                        orderBy = ORDER_BY_KEY_TIME;
                        PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY, orderBy).apply();
                        break;
                }

                // Every pick flips the direction, even when a different key is chosen: sorted by
                // name ascending, tapping time gives time descending, and tapping time again gives
                // time ascending.
                if (orderBySort.equals("asc")) {
                    orderBySort = "desc";
                } else {
                    orderBySort = "asc";
                }

                PreferenceManager.getDefaultSharedPreferences(getLifecycleActivity()).edit().putString(P_SITE_ORDERBY_Sort, orderBySort).apply();
                // The new key and direction are saved to preferences first and then applied to the
                // active adapter, which re-sorts its current data without a reload.
                adapter.setSortKey(orderBy, orderBySort);
                adapter.sortDatas();
                if (null != popMenu) {
                    popMenu.dismiss();
                }

            }
        });
        popMenu.showAsDropDown(anchor);
    }
}
