/*
 * Lets the user pick a destination folder, then moves or copies a set of folders, points, lines
 * and areas chosen earlier into it. The selection is read once in onCreate from
 * LargeLocalDataSelectHelper, and an intent flag chooses between copy and move. The only
 * navigation state is the currentFolder field. initData shows that folder's child folders in the
 * vertical list and its chain of ancestors in the horizontal index bar, and every navigation step
 * or folder creation goes back through initData. The paste button passes currentFolder to
 * copyToFolder or moveToFolder, which write to the databases on an RxJava io thread and finish the
 * activity with RESULT_OK on success.
 */
package com.zaldalio.gpstoolbox.newest;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDao;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.AreaPoint;
import com.zaldalio.gpstoolbox.db_new.AreaPointDao;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.FolderDao;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDao;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.LinePoint;
import com.zaldalio.gpstoolbox.db_new.LinePointDao;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDao;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoFolderIndexRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoFolderRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.utils.LargeLocalDataSelectHelper;
import com.zaldalio.gpstoolbox.newest.view.InputDialog;
import com.lib.commui.nova.util.ToastUtils;

import io.reactivex.Observable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Destination picker screen. It reads its work list from LargeLocalDataSelectHelper rather than
 * from the intent, so the caller has to fill that helper before launching it.
 */
public class MoveIntoFolderActivity extends BaseActivity {

    /**
     * Intent extra key. True selects the copy title and copy routine; false or absent selects
     * move.
     */
    public static final String PARAM_IS_COPY_DATA = "PARAM_IS_COPY_DATA";

    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyCloudDatas;
    @BindView(R.id.btn_create)
    Button btnCreate;
    @BindView(R.id.btn_paste)
    Button btnPaste;
    @BindView(R.id.ll_bottom_bar)
    LinearLayout llBottomBar;
    /**
     * Folder being browsed, and the target of both paste and create. It stays null until the first
     * initData call, which falls back to the root folder.
     */
    private Folder currentFolder;
    MoveIntoFolderIndexRecyAdapter folderIndexAdapter;
    MoveIntoFolderRecyAdapter adapter;
    /**
     * Uuids of whole folders in the selection. Copy duplicates each one recursively and move
     * re-parents each one. The list is also passed to the list adapter on every refresh.
     */
    ArrayList<String> preMoveFolderUuids;
    /**
     * Individual selected entries. Copy skips folder-type entries here and copies folders only
     * through preMoveFolderUuids, while move handles folder entries as well.
     */
    ArrayList<LocalDataEntity> preMoveListEntitys;

    /**
     * Set once from the intent in onCreate. It decides the title text and which paste routine
     * runs.
     */
    private boolean isCopyData = false;
    private static final String TAG = MoveIntoFolderActivity.class.getSimpleName();
    /**
     * Progress dialog shown while a copy or move runs; the success callbacks cancel it.
     */
    ProgressMsgDialog downloadDialog ;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_move_into_folder);
        // Binding has to happen right after setContentView so the @BindView fields are non-null
        // before initView uses them.
        ButterKnife.bind(this);

        // Without an intent or without the extra, isCopyData stays false and the screen moves
        // data.
        final Intent intent = getIntent();
        if (intent != null) {
            isCopyData = intent.getBooleanExtra(PARAM_IS_COPY_DATA, false);
        }
        Log.d(TAG, "onCreate isCopyData = " + isCopyData);
        // Both selection references are fetched once here and reused by every later refresh and by
        // both paste routines.
        preMoveListEntitys = LargeLocalDataSelectHelper.getInstance(getContext()).getPreExportEntitys();
        preMoveFolderUuids = LargeLocalDataSelectHelper.getInstance(getContext()).getPreExportFolderUUids();
        initView();

    }

    /**
     * Rebuilding in onStart refreshes the lists each time the screen becomes visible again. It
     * also does the first fill, after initView has created both adapters.
     */
    @Override
    protected void onStart() {
        super.onStart();
        initData();
    }

    /**
     * Wires up the two lists and their click handlers. It must run before initData so the adapter
     * null checks there pass.
     */
    private void initView() {
        downloadDialog = new ProgressMsgDialog(this);
        if (isCopyData) {
            layoutStatusBarTitle.setText(R.string.copy_to);
        } else {
            layoutStatusBarTitle.setText(R.string.move_to);
        }
        recylistFolderIndex.setItemAnimator(new DefaultItemAnimator());
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getBaseContext(), LinearLayoutManager.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderIndexAdapter = new MoveIntoFolderIndexRecyAdapter();
        recylistFolderIndex.setAdapter(folderIndexAdapter);
        // Tapping an entry in the index bar jumps straight to that ancestor.
        folderIndexAdapter.setOnItemClicklistener(new MoveIntoFolderIndexRecyAdapter.OnItemClicklistener() {
            public void onClickItem(Folder folder) {
                setCurrentFolder(folder);
            }
        });

        //设置adapter
        this.recyCloudDatas.setItemAnimator(new DefaultItemAnimator());
        // The main list only ever holds child folders of currentFolder, because initData adds
        // nothing else to it.
        this.recyCloudDatas.setLayoutManager(new LinearLayoutManager(this.getBaseActivity(), LinearLayoutManager.VERTICAL, false));
        this.recyCloudDatas.setHasFixedSize(true);
        ColorItemDecoration mItemDecoration = new ColorItemDecoration();
        mItemDecoration.setColor(Color.parseColor("#e1e1e1"));
        this.recyCloudDatas.addItemDecoration(mItemDecoration);
        adapter = new MoveIntoFolderRecyAdapter();
        this.recyCloudDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new MoveIntoFolderRecyAdapter.OnItemClickListener() {
            public void onClickItem(LocalDataEntity localData) {
                // Only folder rows navigate; other types are ignored. Long clicks and selection
                // changes do nothing on this screen.
                if (localData.getType() == LocalDataEntity.TYPE_FOLDER) {
                    setCurrentFolder(localData.getFolder());
                }
            }
            public void onLongClickItem(LocalDataEntity localData) {
            }
            @Override
            public void onSelectChanged() {
            }
        });
        //加载排序设置
        String orderbyValue="name";
        String sortValue="asc";
        // If reading either sort preference throws a NullPointerException, the defaults name and
        // asc set above are kept.
        try {
            orderbyValue = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("P_SITE_ORDERBY", "name");
            sortValue = PreferenceManager.getDefaultSharedPreferences(getActivity()).getString("P_SITE_ORDERBY_Sort", "asc");
        }catch(NullPointerException e){
        }
        adapter.setSortKey(orderbyValue,sortValue);

    }

    /**
     * Navigation entry point used by both lists. It replaces the browsed folder and redraws both
     * lists from it.
     */
    public void setCurrentFolder(Folder folder) {
        currentFolder = folder;
        initData();
    }

    /**
     * Builds the contents of both lists from currentFolder. Example: when browsing B inside A
     * inside root, the main list gets B's child folders and the index bar gets root, A, B in that
     * order.
     */
    private void initData() {
        // The first call after start lands on the root of the folder tree held by FolderManager.
        if (currentFolder == null) {
            currentFolder = FolderManager.getInstance().getRoot();
        }
        if (adapter != null) {
            List<LocalDataEntity> tempList = new ArrayList<>();
            // Each child folder is wrapped as a LocalDataEntity so the adapter's shared row type
            // can hold it.
            for (Folder folder : currentFolder.getChilds()) {
                tempList.add(new LocalDataEntity(folder));
            }
            adapter.replace(tempList);
            // Passed after replace on every refresh, handing the adapter the uuids of the folders
            // in the selection.
            adapter.setPreMoveFolderUuids(preMoveFolderUuids);
        }
        if (folderIndexAdapter != null) {
            List<Folder> tempList = new ArrayList<>();
            Folder folder = currentFolder;
            // Walks up the parent chain and inserts each folder at index 0, so the root ends up
            // first. Trace for B under A under root: [B], then [A, B], then [root, A, B]; root's
            // null parent then stops the loop. The do-while means currentFolder itself is always
            // included.
            do {
                tempList.add(0, folder);
                folder = folder.getParent();
            } while (folder != null);
            folderIndexAdapter.replace(tempList);
        }
    }

    /**
     * Single handler for the back, create-folder and paste taps, chosen by view id.
     */
    @OnClick({R.id.layout_status_bar_back, R.id.btn_create, R.id.btn_paste})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.btn_create:
                // The dialog is non-cancelable, so only its two buttons close it.
                final InputDialog inputDialog = new InputDialog(getActivity());
                inputDialog.setTitle(getString(R.string.dialog_create_folder));
                inputDialog.setCancelable(false);
                inputDialog.setOnNoListener("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        inputDialog.dismiss();
                    }
                });
                inputDialog.setOnYesListener("创建", new InputDialog.OnYesClicklister() {
                    @Override
                    public void onClickYes(String inputString) {
                        inputDialog.dismiss();
                        // An empty name dismisses the dialog without creating anything.
                        if (TextUtils.isEmpty(inputString)) {
                            return;
                        }

                        createFolder(inputString);
                    }
                });
                inputDialog.show();
                inputDialog.requestFocus();
                break;
            // Paste targets whatever folder is being browsed, which is the root if the user never
            // navigated.
            case R.id.btn_paste:
                if (isCopyData) {
                    copyToFolder(currentFolder);
                } else {
                    moveToFolder(currentFolder);
                }
                break;
        }
    }

    /**
     * Creates the folder under the browsed one, then refreshes so it appears in the list
     * immediately.
     */
    private void createFolder(String inputString) {
        FolderManager.getInstance().createFolder(currentFolder, inputString);
        initData();
    }

    /**
     * Duplicates the selection under the target with fresh uuids, recursing through selected
     * folders so each one's stored subtree is copied too. It then reloads the folder cache and
     * closes the screen.
     */
    private void copyToFolder(Folder currentFolder) {
        downloadDialog.show("复制中...");
        // The progress dialog is shown first on the calling thread. observeOn(Schedulers.io())
        // then moves everything downstream, including the doOnNext database work, onto an io
        // thread.
        Observable.just(currentFolder)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Folder>() {
                    // These DAO fields are initialised when the anonymous Consumer is constructed,
                    // and every recursive actionCopy call shares them.
                    PointDatabase pointDatabase = PointDatabase.getInstance(getBaseContext());
                    PointDao pointDao = pointDatabase.pointDao();
                    FolderDao folderDao = pointDatabase.folderDao();
                    LineDatabase lineDatabase = LineDatabase.getInstance(getBaseContext());
                    LineDao lineDao = lineDatabase.lineDao();
                    LinePointDao linePointDao = lineDatabase.linePointDao();
                    AreaDatabase areaDatabase = AreaDatabase.getInstance(getBaseContext());
                    AreaDao areaDao = areaDatabase.areaDao();
                    AreaPointDao areaPointDao = areaDatabase.areaPointDao();

                    @Override
                    public void accept(Folder currentFolder) throws Exception {
                        Log.d(TAG, "copyToFolder start");
                        actionCopy(currentFolder, preMoveFolderUuids, preMoveListEntitys);
                        // Reloads the folder cache so FolderManager sees the folders inserted
                        // directly through folderDao.
                        FolderManager.getInstance().loadAllFolder();
                        Log.d(TAG, "copyToFolder end");
                    }

                    // Copies one level. Plain items go straight into currentFolder; then each
                    // listed folder is cloned as a new child, its contents are read from the
                    // database and passed to a recursive call. Example: copying folder F, which
                    // holds point p and subfolder G holding line l, inserts F', then recurses with
                    // ([G], [p]) to insert p and G' under F', then recurses with ([], [l]) to
                    // insert l under G'.
                    private void actionCopy(Folder currentFolder, ArrayList<String> preMoveFolderUuidList, ArrayList<LocalDataEntity> preMoveDatas) {
                        Log.d(TAG, "actionCopy localDataListSize = " + preMoveDatas.size());
                        //点线面数据直接批量插入到该文件夹
                        for (LocalDataEntity preMoveData : preMoveDatas) {
                            switch (preMoveData.getType()) {
                                // Folder entries are skipped here; folders are copied only through
                                // the uuid list below.
                                case LocalDataEntity.TYPE_FOLDER:
                                    break;
                                case LocalDataEntity.TYPE_POINT:
                                    //点数据
                                    Point point = preMoveData.getPoint();
                                    // The selected Point object itself is changed in place. It
                                    // gets a fresh uuid, the target folder's uuid and id 0, and is
                                    // then inserted as a new record.
                                    point.setUuid(UUID.randomUUID().toString());
                                    point.setFolderUuid(currentFolder.getUuid());
                                    point.setId(0);
                                    long pointID = pointDao.insert(point);
                                    Log.d(TAG, "actionCopy insert pointID = " + pointID);
                                    break;
                                case LocalDataEntity.TYPE_LINE:
                                    //线数据
                                    Line line = preMoveData.getLine();
                                    //查询点
                                    List<LinePoint> linePointList = linePointDao.selectByLineId(line.getId());
                                    //设置新的uuid
                                    line.setUuid(UUID.randomUUID().toString());
                                    // The point query above used the line's old id, so it has to
                                    // stay before the setId(0) below; after the reset it would
                                    // look up points for id 0.
                                    line.setFolderUuid(currentFolder.getUuid());
                                    line.setId(0);
                                    // The returned row id becomes the line id on every copied
                                    // point below.
                                    long lineID = lineDao.insert(line);
                                    Log.d(TAG, "actionCopy insert lineID = " + lineID);
                                    Log.d(TAG, "actionCopy insert linePointSize = " + linePointList.size());
                                    // Each point is re-pointed at the new line id and given a
                                    // fresh uuid and id 0 before insert, so the copy gets its own
                                    // point rows.
                                    for (LinePoint linePoint : linePointList) {
                                        //插入点
                                        linePoint.setLineId(lineID);
                                        linePoint.setUuid(UUID.randomUUID().toString());
                                        linePoint.setId(0);
                                        long linePointID = linePointDao.insert(linePoint);
                                        Log.d(TAG, "actionCopy insert linePointID = " + linePointID);
                                    }
                                    break;
                                case LocalDataEntity.TYPE_AREA:
                                    //面数据
                                    Area area = preMoveData.getArea();
                                    //查询点
                                    List<AreaPoint> areaPointList = areaPointDao.selectByAreaId(area.getId());
                                    //设置新的uuid
                                    area.setUuid(UUID.randomUUID().toString());
                                    // Same order as for lines: the area's points were read by its
                                    // old id before that id is reset here.
                                    area.setFolderUuid(currentFolder.getUuid());
                                    area.setId(0);
                                    long areaID = areaDao.insert(area);
                                    Log.d(TAG, "actionCopy insert areaID = " + areaID);
                                    Log.d(TAG, "actionCopy insert areaPointSize = " + areaPointList.size());
                                    // Copied area points are attached to areaID, the row id
                                    // returned for the new area.
                                    for (AreaPoint areaPoint : areaPointList) {
                                        //插入点
                                        areaPoint.setAreaId(areaID);
                                        areaPoint.setUuid(UUID.randomUUID().toString());
                                        areaPoint.setId(0);
                                        long areaPointID = areaPointDao.insert(areaPoint);
                                        Log.d(TAG, "actionCopy insert areaPointID = " + areaPointID);
                                    }
                                    break;
                            }
                        }

                        //递归文件夹数据
                        Log.d(TAG, "actionCopy folderUuidListSize = " + preMoveFolderUuidList.size());
                        // Folders are looked up in the FolderManager cache; a uuid with no cached
                        // folder is logged and skipped.
                        for (String uuid : preMoveFolderUuidList) {
                            Folder folder = FolderManager.getInstance().getFolderById(uuid);
                            if (folder == null) {
                                Log.d(TAG, "actionCopy folderUuidList uuid = " + uuid + " folder == null");
                                continue;
                            }
                            // The new folder copies the name, default flag and save time, but
                            // takes a fresh uuid, the target as parent and the target's
                            // visibility.
                            Folder newFolder = new Folder();
                            newFolder.setUuid(UUID.randomUUID().toString());
                            newFolder.setParent(currentFolder);
                            newFolder.setName(folder.getName());
                            newFolder.setDefault(folder.isDefault());
                            newFolder.setSaveTime(folder.getSaveTime());
                            newFolder.setVisible(currentFolder.isVisible());
                            // Inserted before its contents so it exists as the target of the
                            // recursive copy; the generated id is written back onto the object.
                            long folderID = folderDao.insert(newFolder);
                            newFolder.setId(folderID);
                            Log.d(TAG, "actionCopy insert folderID = " + folderID);

                            //内部文件夹
                            List<Folder> innerFolderList = folderDao.selectByParentUuid(uuid);
                            //内部点数据
                            List<Point> innerPointList = pointDao.selectByFolderUuid(uuid, 0);
                            //内部线数据
                            List<Line> innerLineList = lineDao.selectByFolderUuid(uuid, 0);
                            //内部面数据
                            List<Area> innerAreaList = areaDao.selectByFolderUuid(uuid, 0);
                            // Children are read from the database by the source folder's uuid, not
                            // from the cache. They are split into subfolder uuids for the next
                            // level and item entities to insert there.
                            ArrayList<String> folderUuidList = new ArrayList<>();
                            ArrayList<LocalDataEntity> localDataList = new ArrayList<>();

                            for (Folder inFolder : innerFolderList) {
                                folderUuidList.add(inFolder.getUuid());
                            }

                            for (Point inPoint : innerPointList) {
                                localDataList.add(new LocalDataEntity(inPoint));
                            }

                            for (Line inLine : innerLineList) {
                                localDataList.add(new LocalDataEntity(inLine));
                            }

                            for (Area inArea : innerAreaList) {
                                localDataList.add(new LocalDataEntity(inArea));
                            }
                            Log.d(TAG, "actionCopy uuid = " + uuid + " subFolderUuidListSize = " + folderUuidList.size() + " subLocalDataList = " + localDataList.size());
                            // Recursion stops at folders with no subfolders, so its depth follows
                            // the nesting of the copied folders.
                            actionCopy(newFolder, folderUuidList, localDataList);
                        }
                    }
                })
                .subscribe(new Consumer<Folder>() {
                               // Success: close the progress dialog, report RESULT_OK to the
                               // caller and leave the screen.
                               @Override
                               public void accept(Folder folder) throws Exception {
                                   downloadDialog.cancel();
                                   ToastUtils.showToast("复制成功");
                                   setResult(RESULT_OK);
                                   finish();
                               }
                           }, new Consumer<Throwable>() {
                               // A failure anywhere in doOnNext ends the stream here, and only a
                               // retry toast is shown.
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                                   ToastUtils.showToast("复制异常，请重试");
                               }
                           }, new Action() {
                               // Completion needs no handling because onNext has already finished
                               // the activity.
                               @Override
                               public void run() throws Exception {

                               }
                           }

                );
    }

    /**
     * Re-parents the selection in place. The same records keep their ids and uuids and are saved
     * with the new folder, so line and area points need no change. Visibility is only ever forced
     * off, when the target folder is hidden.
     */
    private void moveToFolder(Folder currentFolder) {
        downloadDialog.show("移动中...");
        // Same threading as copyToFolder: the writes in doOnNext run on an io thread.
        Observable.just(currentFolder)
                .observeOn(Schedulers.io())
                .doOnNext(new Consumer<Folder>() {
                    @Override
                    public void accept(Folder folder) throws Exception {
                        Log.d(TAG, "moveToFolder preMoveListSize = " + preMoveListEntitys.size());
                        for (LocalDataEntity preExportEntity : preMoveListEntitys) {
                            switch (preExportEntity.getType()) {
                                // A folder entry is removed from its old parent's child list in
                                // the cached tree before being re-parented and saved.
                                case LocalDataEntity.TYPE_FOLDER:
                                    Folder moveFolder = preExportEntity.getFolder();
                                    Folder oldParent = moveFolder.getParent();
                                    if (oldParent != null) {
                                        oldParent.removeChild(moveFolder);
                                    }
                                    moveFolder.setParent(folder);
                                    // A hidden target hides the moved folder and passes it to
                                    // changeVisiable. A visible target leaves the folder's
                                    // visibility as it was.
                                    if (!folder.isVisible()) {
                                        moveFolder.setVisible(false);
                                        FolderVisibaleController.getInstance(getContext()).changeVisiable(moveFolder);
                                    }
                                    PointDatabase.getInstance(getBaseContext()).save(moveFolder);
                                    Log.d(TAG, "moveToFolder update folder");
                                    break;
                                // Points, lines and areas only change their folder uuid and, for a
                                // hidden target, their visibility, then are saved.
                                case LocalDataEntity.TYPE_POINT:
                                    Point point = preExportEntity.getPoint();
                                    //点移动
                                    point.setFolderUuid(folder.getUuid());
                                    if (!folder.isVisible()) {
                                        point.setVisible(false);
                                    }
                                    // Points and folders are saved through PointDatabase, while
                                    // lines and areas use their own databases.
                                    PointDatabase.getInstance(getBaseContext()).save(point);
                                    Log.d(TAG, "moveToFolder update Point");
                                    break;
                                case LocalDataEntity.TYPE_LINE:
                                    Line line = preExportEntity.getLine();
                                    //线移动
                                    line.setFolderUuid(folder.getUuid());
                                    if (!folder.isVisible()) {
                                        line.setVisible(false);
                                    }
                                    LineDatabase.getInstance(getBaseContext()).save(line);
                                    Log.d(TAG, "moveToFolder update line");
                                    break;
                                case LocalDataEntity.TYPE_AREA:
                                    Area area = preExportEntity.getArea();
                                    //面移动
                                    area.setFolderUuid(folder.getUuid());
                                    if (!folder.isVisible()) {
                                        area.setVisible(false);
                                    }
                                    AreaDatabase.getInstance(getBaseContext()).save(area);
                                    Log.d(TAG, "moveToFolder update Area");
                                    break;
                            }
                        }
                        Log.d(TAG, "moveToFolder preMoveFolderUuidsSize = " + preMoveFolderUuids.size());
                        // Same re-parenting for folders given by uuid. A uuid with no cached
                        // folder makes getParent throw a NullPointerException, which is caught, so
                        // that uuid is skipped and the loop goes on.
                        for (String uuid : preMoveFolderUuids) {
                            try {
                                Folder moveFolder = FolderManager.getInstance().getFolderById(uuid);
                                Folder oldParent = moveFolder.getParent();
                                if (oldParent != null) {
                                    oldParent.removeChild(moveFolder);
                                }
                                moveFolder.setParent(folder);
                                if (!folder.isVisible()) {
                                    moveFolder.setVisible(false);
                                    FolderVisibaleController.getInstance(getContext()).changeVisiable(moveFolder);
                                }
                                PointDatabase.getInstance(getBaseContext()).save(moveFolder);
                            }catch (NullPointerException e){
                            }
                        }
                    }
                })
                .subscribe(new Consumer<Folder>() {
                               // Success is the same as for copy but without the toast: close the
                               // dialog, set RESULT_OK and finish.
                               @Override
                               public void accept(Folder folder) throws Exception {
                                   downloadDialog.cancel();
                                   setResult(RESULT_OK);
                                   finish();
                               }
                           }, new Consumer<Throwable>() {
                               @Override
                               public void accept(Throwable throwable) throws Exception {
                               }
                           }, new Action() {
                               @Override
                               public void run() throws Exception {

                               }
                           }

                );
    }


}
