/*
 * Manages the GPS toolbox's backup archives in external storage: it lists them, creates them,
 * imports them, shares them, deletes them and restores from them. Backing up copies each chosen
 * SQLite file with its -shm and -wal companions, the photo folders, a serialized preferences map
 * and a per-user mark.json into a temporary folder named after the backup. That folder is then
 * handed to ZipHelper. A full restore deletes the current database files and extracts the archive
 * over them. An incremental restore instead extracts to a side folder, opens each backed-up
 * database through Room and appends its rows to the live database under new ids. The adapter, the
 * button handlers and the task callbacks all share dataList and mSelectedData, and initData
 * rebuilds the list after each change.
 */
package com.zaldalio.gpstoolbox;

import android.Manifest;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zaldalio.gpstoolbox.db.AreaDBHelper;
import com.zaldalio.gpstoolbox.db.DBHelper;
import com.zaldalio.gpstoolbox.db.TraceDBHelper;
import com.zaldalio.gpstoolbox.db.TraceHandDBHelper;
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
import com.zaldalio.gpstoolbox.db_new.Photo;
import com.zaldalio.gpstoolbox.db_new.PhotoDao;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointCategory;
import com.zaldalio.gpstoolbox.db_new.PointCategoryDao;
import com.zaldalio.gpstoolbox.db_new.PointDao;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;
import com.zaldalio.gpstoolbox.db_new.VnetPointDao;
import com.zaldalio.gpstoolbox.db_new.VnetPointItem;
import com.zaldalio.gpstoolbox.db_new.VnetPointItemDao;
import com.zaldalio.gpstoolbox.filebrowser.FileBrowser;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.utils.StorageMaster;
import com.zaldalio.gpstoolbox.nova.ui.CommonActivity;
import com.zaldalio.gpstoolbox.nova.ui.common.compat.XPageCompatActivity;
import com.zaldalio.gpstoolbox.nova.ui.user.backup.DataBackupItemViewHolder;
import com.zaldalio.gpstoolbox.utils.FileTools;
import com.zaldalio.gpstoolbox.utils.PermissionUtils;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.zaldalio.gpstoolbox.utils.ViewHelper;
import com.zaldalio.gpstoolbox.utils.ZipHelper;
import com.zaldalio.gpstoolbox.view.CustomDialog;
import com.lib.comm.utils.PermissionUtil;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.util.FileUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.lib.commui.nova.util.XLog;
import com.lib.commui.nova.util.ZipUtils;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.tbruyelle.rxpermissions3.Permission;

import io.reactivex.rxjava3.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectOutputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class DataBackupActivity extends XPageCompatActivity {

    /**
     * Set in onInitView. initData scans it for archives, and BackUpTask creates its temporary
     * folder inside it, so neither may run before onInitView.
     */
    String rootPath;
    /**
     * Holds one map per archive, with keys txtContent, txtTime, txtSize, txtPath and path as built
     * in initData. The adapter is given this same list object, so clearing or removing here must
     * be followed by setListData or notifyDataSetChanged.
     */
    private List<Map<String, String>> dataList = new ArrayList<>();
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    public BusinessBaseAdapter mDataAdapter;
    /**
     * Taken from dataList by the adapter callback, or null when the callback reports a position
     * outside the list. The share, delete and restore buttons read its "path" entry, the absolute
     * file path.
     */
    private Map<String, String> mSelectedData;
    @BindView(R.id.layout_item_bottom_option)
    ConstraintLayout llItemBottomOption;

    @BindView(R.id.ll_bottom_option)
    LinearLayout llBottomOption;

    /**
     * Id given to the first restored row when the local table is empty. Otherwise numbering
     * continues one past the id of the last local row.
     */
    private static final int TABLE_INIT_ID = 1;

    @Override
    public void onInitView() {
        // The base setup runs first. Then rootPath and the adapter are prepared, both of which
        // initData relies on.
        super.onInitView();
        rootPath = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox/backup";
        initRecyclerView();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Fills dataList from the backup folder. The extra notify covers rows that were already
        // bound before setListData.
        initData();
        mDataAdapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        XLog.d(TAG, "initRecyclerView ");
        // Fixed size lets RecyclerView skip re-measuring itself when items change; it does not
        // limit the item count.
        recyclerView.setHasFixedSize(true);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(linearLayoutManager);
        // Kept in mDataAdapter because delete, initData and the task callbacks all refresh the
        // list through this field.
        mDataAdapter = getListAdapter();
        recyclerView.setAdapter(mDataAdapter);
    }

    private BusinessBaseAdapter getListAdapter() {
        BusinessBaseAdapter<Map<String, String>, DataBackupItemViewHolder> adapter =
                new BusinessBaseAdapter<Map<String, String>, DataBackupItemViewHolder>() {
                    @Override
                    public DataBackupItemViewHolder onCreateContentViewHolder() {
                        // Each row's holder reports selections through this listener, passing the
                        // row position as requestCode.
                        return new DataBackupItemViewHolder(this,
                                new ResultListener<Map<String, String>>() {
                            @Override
                            public void onCallback(int requestCode, Map<String, String> data) {
                                XLog.d(DataBackupActivity.this.TAG, "onCallback position = " + requestCode);
                                // A position inside the list selects that row and reveals the
                                // per-item action bar. Any other value, for example -1, clears the
                                // selection and hides the bar. This keeps the bar visible only
                                // while mSelectedData is set.
                                if (requestCode >= 0 && requestCode < DataBackupActivity.this.dataList.size()) {
                                    llItemBottomOption.setVisibility(View.VISIBLE);
                                    mSelectedData = DataBackupActivity.this.dataList.get(requestCode);
                                } else {
                                    llItemBottomOption.setVisibility(View.GONE);
                                    mSelectedData = null;
                                }
                            }
                        });
                    }
                };
        return adapter;
    }

    @OnClick({R.id.tv_backup, R.id.tv_import, R.id.tv_share, R.id.tv_delete, R.id.tv_restore, R.id.tv_increment_restore})
    public void onClick(View view) {
        // Backup and import need WRITE_EXTERNAL_STORAGE, because both read or write under the
        // external GPSToolBox folder. Share, delete and the two restores act on the selected row's
        // path.
        switch (view.getId()) {
            case R.id.tv_backup:
                // Without the permission, a dialog is shown whose confirm button leads to
                // checkPermission. The backup itself does not start from here in that case, so the
                // user must press backup again after granting.
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(
                            StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_backup),
                            StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission),
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkPermission();
                        }
                    }, true, 3);
                } else {
                    // A null view is passed because onClickBeginBackup never reads its argument.
                    onClickBeginBackup(null);
                }
                break;
            case R.id.tv_import:
                // Same permission gate as backup, because imported archives are copied into the
                // external backup folder.
                if (!PermissionUtil.checkPermissionGranted(getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    mDialog.showOperationDialog(
                            StringUtils.getString(R.string.permission_title),
                            StringUtils.getString(R.string.dialog_per_backup),
                            StringUtils.getString(R.string.cancel),
                            StringUtils.getString(R.string.open_permission),
                            new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            checkPermission();
                        }
                    }, true, 3);
                } else {
                    onClickImprot(view);
                }
                break;
            case R.id.tv_share:
                // The "path" entry is the absolute path stored by initData. The "txtPath" entry is
                // only the display form with the storage root replaced.
                String path = mSelectedData.get("path");
                // The authority string must match a FileProvider declared in the manifest, whose
                // paths cover the backup folder. getUriForFile throws IllegalArgumentException for
                // a file outside them.
                Uri uri2 = FileProvider.getUriForFile(this, "com.zaldalio.gpstoolbox.fileprovider", new File(path));

                showToast( "正在打开分享，请稍候...");

                Intent intent = new Intent(Intent.ACTION_SEND);
                intent.putExtra(Intent.EXTRA_STREAM, uri2);
                intent.setType("application/zip");
                // The grant flags let whichever app the user picks open the content URI. Without
                // them the receiver would get a URI it cannot read.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                // createChooser asks every time instead of reusing a default share target.
                startActivity(Intent.createChooser(intent, "请选择分享方式"));
                break;

            case R.id.tv_delete:
                delete(mSelectedData.get("path"), mSelectedData);
                break;
            case R.id.tv_restore:
                // A full restore overwrites the live databases, so it runs only after the user
                // confirms this dialog.
                mDialog.showOperationDialog(
                        StringUtils.getString(R.string.prompt_info),
                        "该操作将完全替换现有数据，是否确定？",
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = mSelectedData.get("path");
                        RestoreTask task = new RestoreTask();
                        // THREAD_POOL_EXECUTOR runs the task in parallel with other AsyncTasks
                        // rather than queuing it on the default serial executor.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, path);
                    }
                });
                break;
            case R.id.tv_increment_restore:
                // An incremental restore adds to existing data instead of replacing it, so it is
                // also behind a confirmation.
                mDialog.showOperationDialog(
                        StringUtils.getString(R.string.prompt_info),
                        "该操作将在现有数据上增加新数据，是否确定？\n(最好先备份当前数据后，再进行此恢复操作)",
                        new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String path = mSelectedData.get("path");
                        // The path is read again inside the click handler, so the row selected
                        // when the user confirms is the one restored.
                        incrementRestoreBackupData(path);
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Runs entirely on a new Thread: it extracts the archive, appends the point, line and area
     * databases, copies the photo folders, empties the extraction folder and finally asks the user
     * to restart. Each early return dismisses the loading view and shows a toast. The helper
     * methods below are members of the anonymous Runnable and use the activity through
     * DataBackupActivity.this.
     */
    private void incrementRestoreBackupData(final String zipPath) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Log.d(TAG, "incrementRestoreBackupData zipPath = " + zipPath);
                showLoadingView("初始化...");
                File zipFile = new File(zipPath);
                // A path that no longer exists, for example an archive deleted from another app
                // after the list was built, stops here before anything is extracted.
                if (!zipFile.exists()) {
                    Log.e(TAG, "incrementRestoreBackupData zip not exists ");
                    dismissLoadingView();
                    ToastUtils.showToast("文件不存在，请检查");
                    return;
                }
                // Extraction goes to a "restore" folder beside the archive. For
                // /sdcard/GPSToolBox/backup/a.zip that is /sdcard/GPSToolBox/backup/restore/.
                String unzipDestDirPath = zipFile.getParent() + File.separator + "restore" + File.separator;
                // Keeps the top-level extraction folder, because unzipDestDirPath may be narrowed
                // to a subfolder below. The cleanup at the end must empty the whole restore
                // folder, not only that subfolder.
                String copyDirPath = new String(unzipDestDirPath);
                Log.d(TAG, "incrementRestoreBackupData restoreDirPath = " + unzipDestDirPath);
                try {
                    // Every entry is validated before ZipUtils writes anything. An entry that
                    // would resolve outside the restore folder makes the whole extraction fail,
                    // and the catch below reports it.
                    checkZipEntriesInDir(zipPath, unzipDestDirPath);
                    ZipUtils.unzipFile(zipPath, unzipDestDirPath);
                    File destDir = new File(unzipDestDirPath);
                    File[] destDirFiles = destDir.listFiles();
                    // listFiles returns null when the folder was never created, for example when
                    // the archive had no entries. That case and an empty folder both end the
                    // restore here.
                    if (destDirFiles == null || destDirFiles.length == 0) {
                        Log.e(TAG, "incrementRestoreBackupData zip not data ");
                        dismissLoadingView();
                        ToastUtils.showToast("无可用文件，请检查文件是否完整");
                        return;
                    } else {
                        Log.d(TAG, "incrementRestoreBackupData subFilesSize = " + destDirFiles.length);
                        // A single top-level item is taken to be the folder holding the backup.
                        // For restore/mybackup/ the later lookups become
                        // restore/mybackup/twhere.db, restore/mybackup/site and so on. With two or
                        // more items, the files are expected directly in restore/.
                        if (destDirFiles.length == 1) {
                            unzipDestDirPath = unzipDestDirPath + destDirFiles[0].getName() + File.separator;
                        }
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                    Log.e(TAG, "incrementRestoreBackupData unzip exception " + e.getLocalizedMessage());
                    dismissLoadingView();
                    ToastUtils.showToast("解压异常，请检查文件是否完整");
                    return;
                }
                Log.d(TAG, "incrementRestoreBackupData unzipDestDirPath = " + unzipDestDirPath);
                showLoadingView("数据恢复中...");

                //从备份数据库复制到现有数据库
                incrementRestorePointData(unzipDestDirPath);
                // The point, line and area steps each return early when their .db file is missing
                // from the extraction. A backup made with some checkboxes cleared therefore still
                // restores the parts it contains.
                incrementRestoreLineData(unzipDestDirPath);
                incrementRestoreAreaData(unzipDestDirPath);
                incrementRestoreLineHandData(unzipDestDirPath);

                //文件追加
                String rootDestDirPath = Environment.getExternalStorageDirectory().getPath();

                // The photo folders are merged into the live GPSToolBox folders by FileUtils.copy.
                // Each result is only logged, so a missing folder, such as a backup without site
                // photos, does not stop the restore.
                File srcDirPath = new File(unzipDestDirPath + "site");
                File destDirPath = new File(rootDestDirPath + "/GPSToolBox/site");
                boolean siteCopyResult =
                        FileUtils.copy(srcDirPath.getPath(),
                        destDirPath.getPath());
                Log.d(TAG, "incrementRestoreBackupData siteCopyResult = "
                        + siteCopyResult + " srcDirPath = " + srcDirPath + " destDirPath = " + destDirPath);

                srcDirPath = new File(unzipDestDirPath + "line");
                destDirPath = new File(rootDestDirPath + "/GPSToolBox/line");
                boolean lineCopyResult
                        = FileUtils.copy(srcDirPath.getPath(),
                        destDirPath.getPath());
                Log.d(TAG, "incrementRestoreBackupData lineCopyResult = "
                        + lineCopyResult + " srcDirPath = " + srcDirPath + " destDirPath = " + destDirPath);

                srcDirPath = new File(unzipDestDirPath + "trace");
                destDirPath = new File(rootDestDirPath + "/GPSToolBox/trace");
                boolean traceCopyResult = FileUtils.copy(srcDirPath.getPath(),
                        destDirPath.getPath());
                Log.d(TAG, "incrementRestoreBackupData traceCopyResult = "
                        + traceCopyResult + " srcDirPath = " + srcDirPath + " destDirPath = " + destDirPath);

                // Removes everything under the restore folder so that the next incremental restore
                // starts from an empty directory. The extracted database copies are no longer
                // needed once their rows have been inserted.
                boolean clearDataResult = FileUtils.deleteAllInDir(copyDirPath);
                Log.d(TAG, "incrementRestoreBackupData clearDataResult = "
                        + clearDataResult);

                // The loading view is dismissed before the dialog is shown, so the two never
                // overlap.
                dismissLoadingView();
                // The dialog must be built on the UI thread because run() executes on the
                // background thread. Confirming it exits the application, after which the
                // databases are opened again on the next launch.
                Utils.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        new AlertDialog.Builder(getActivity())
                                .setTitle("成功")
                                .setMessage("数据恢复成功！App重启后生效")
                                .setPositiveButton("确定",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {
                                                MainApplication.getInstance().exit();
                                            }
                                        }).show();
                    }
                });
            }

            // Appends the rows of every table in the backed-up twhere.db to the live
            // PointDatabase. Each table gets its own id counter. Points, categories, folders and
            // photos are copied row by row with new ids. Vnet points are inserted together with
            // their items, which are re-pointed to the new parent ids.
            private void incrementRestorePointData(String zipDirPath) {
                String backupDBFilePath = zipDirPath + "twhere.db";
                if (!FileUtils.isFileExists(backupDBFilePath)) {
                    Log.w(TAG, "incrementRestorePointData backupDBFilePath not exists");
                    return;
                }
                // The backup holds the file with its -wal; opening and closing it folds the -wal into
                // the file, which is all that Room's createFromFile copies.
                SQLiteDatabase.openDatabase(backupDBFilePath, null, SQLiteDatabase.OPEN_READWRITE).close();
                // Opened on the copy that Room makes from the extracted file, separate from the
                // live singleton below. Reads come from backupDatabase and writes go to
                // pointDatabase.
                PointDatabase backupDatabase =
                        PointDatabase.newBackupDatabase(DataBackupActivity.this, backupDBFilePath);
                PointDatabase pointDatabase = PointDatabase.getInstance(DataBackupActivity.this);

                //point data
                PointDao pointDao = pointDatabase.pointDao();
                // The next free id is taken from the last row that getAll returns, plus one. If
                // the local rows end at id 7, the backup rows get 8, 9, 10 and so on. An empty
                // table starts at TABLE_INIT_ID, so the first row gets 1.
                long startId = TABLE_INIT_ID;
                List<Point> pointList = pointDao.getAll();
                if (pointList != null && pointList.size() > 0) {
                    Point lastPoint = pointList.get(pointList.size() - 1);
                    startId = lastPoint.getId() + 1;
                }
                PointDao backupPointDao = backupDatabase.pointDao();
                List<Point> backupPointList = backupPointDao.getAll();
                Log.d(TAG, "incrementRestorePointData backupPointListSize = "
                        + backupPointList.size());
                // Overwriting each backup id before insert keeps backup rows from colliding with
                // local rows that share the same id.
                for (Point point : backupPointList) {
                    point.setId(startId);
                    pointDao.insert(point);
                    startId++;
                }

                //pointCategory data
                PointCategoryDao pointCategoryDao = pointDatabase.pointCategoryDao();
                // The counter is reset and recomputed from this table's own last row, because ids
                // in different tables are unrelated.
                startId = TABLE_INIT_ID;
                List<PointCategory> pointCategoryList = pointCategoryDao.selectAll();
                if (pointCategoryList != null && pointCategoryList.size() > 0) {
                    PointCategory lastPointCategory = pointCategoryList.get(pointCategoryList.size() - 1);
                    startId = lastPointCategory.getId() + 1;
                }
                PointCategoryDao backupPointCategoryDao = backupDatabase.pointCategoryDao();
                List<PointCategory> backupPointCategoryList = backupPointCategoryDao.selectAll();
                Log.d(TAG, "incrementRestorePointData backupPointCategoryListSize = "
                        + backupPointCategoryList.size());
                for (PointCategory pointCategory : backupPointCategoryList) {
                    pointCategory.setId(startId);
                    pointCategoryDao.insert(pointCategory);
                    startId++;
                }

                //folder data
                FolderDao folderDao = pointDatabase.folderDao();
                // Folders follow the same rebasing as points and categories: one past the last
                // local id, or 1 for an empty table.
                startId = TABLE_INIT_ID;
                List<Folder> folderList = folderDao.getAll();
                if (folderList != null && folderList.size() > 0) {
                    Folder lastFolder = folderList.get(folderList.size() - 1);
                    startId = lastFolder.getId() + 1;
                }
                FolderDao backupFolderDao = backupDatabase.folderDao();
                List<Folder> backupFolderList = backupFolderDao.getAll();
                Log.d(TAG, "incrementRestorePointData backupFolderListSize = "
                        + backupFolderList.size());
                for (Folder folder : backupFolderList) {
                    folder.setId(startId);
                    folderDao.insert(folder);
                    startId++;
                }

                //photo data
                PhotoDao photoDao = pointDatabase.photoDao();
                // Photos are rebased the same way, from the last photo returned by selectAll.
                startId = TABLE_INIT_ID;
                List<Photo> photoList = photoDao.selectAll();
                if (photoList != null && photoList.size() > 0) {
                    Photo lastPhoto = photoList.get(photoList.size() - 1);
                    startId = lastPhoto.getId() + 1;
                }
                PhotoDao backupPhotoDao = backupDatabase.photoDao();
                List<Photo> backupPhotoList = backupPhotoDao.selectAll();
                Log.d(TAG, "incrementRestorePointData backupPhotoListSize = "
                        + backupPhotoList.size());
                for (Photo photo : backupPhotoList) {
                    photo.setId(startId);
                    photoDao.insert(photo);
                    startId++;
                }

                VnetPointDao vnetPointDao = pointDatabase.vnetPointDao();
                // Two counters are needed here: startId for the vnet points and vnetItemStartId
                // for their items, each continuing after its own table's last row.
                startId = TABLE_INIT_ID;
                List<VnetPoint> vnetPointList = vnetPointDao.selectAll();
                if (vnetPointList != null && vnetPointList.size() > 0) {
                    VnetPoint vnetPointLast = vnetPointList.get(vnetPointList.size() - 1);
                    startId = vnetPointLast.getId() + 1;
                }

                VnetPointItemDao vnetPointItemDao = pointDatabase.vnetPointItemDao();
                long vnetItemStartId = TABLE_INIT_ID;
                List<VnetPointItem> vnetPointItemList = vnetPointItemDao.selectAll();
                if (vnetPointItemList != null && vnetPointItemList.size() > 0) {
                    VnetPointItem vnetPointItemLast = vnetPointItemList.get(vnetPointItemList.size() - 1);
                    vnetItemStartId = vnetPointItemLast.getId() + 1;
                }
                VnetPointDao backupVnetPointDao = backupDatabase.vnetPointDao();
                VnetPointItemDao backupVnetPointItemDao = backupDatabase.vnetPointItemDao();
                List<VnetPoint> backupVnetPointList = backupVnetPointDao.selectAll();
                List<VnetPointItem> backupVnetPointItemList = backupVnetPointItemDao.selectAll();
                Log.d(TAG, "incrementRestorePointData backupVnetPointListSize = "
                        + backupVnetPointList.size() + " backupVnetPointItemListSize = " + backupVnetPointItemList.size());
                // Becomes true after the first pass over the items. That pass is the only one that
                // gives items new ids, so each item is renumbered exactly once however many points
                // follow.
                boolean vnetPointItemHasPid = false;
                // An item is moved to its restored point once: a later backup point may have the
                // old id that an earlier one was given.
                Set<VnetPointItem> moved = Collections.newSetFromMap(new IdentityHashMap<>());
                // For each backup point, the old id is recorded before it is replaced, because the
                // items still refer to the old value through their mid.
                for (VnetPoint vnetPoint : backupVnetPointList) {
                    long vnetPointId = vnetPoint.getId();
                    vnetPoint.setId(startId);
                    // The id that the insert reports is what the items are pointed at, so they
                    // follow the row as it was actually stored.
                    long updatedId = vnetPointDao.insert(vnetPoint);
                    Log.d(TAG, "incrementRestorePointData vnetPointDao.insert oldId = "
                            + vnetPointId + " updatedId = " + updatedId);


                    // Worked example: local points end at 2, so startId is 3. Backup point A with
                    // old id 8 becomes 3, and its items' mid changes from 8 to 3. Backup point B
                    // with old id 3 becomes 4. Without the identity set, A's items, whose mid is
                    // now 3, would match B and wrongly move to 4. The set lets only items that
                    // have not moved yet change their mid.
                    for (VnetPointItem updateItem : backupVnetPointItemList) {
                        if (updateItem.getMid() == vnetPointId && moved.add(updateItem)) {
                            updateItem.setMid(updatedId);
                            Log.d(TAG, "incrementRestorePointData backupVnetPointItemList updateItem = "
                                    + updateItem.getId() + " mid = "
                                    + vnetPointId + " => " + updatedId);
                        }

                        //只要修改一次ID
                        if (!vnetPointItemHasPid) {
                            // On the first outer pass, every item gets the next free item id in
                            // list order. With local items ending at 10 and three backup items,
                            // they become 11, 12 and 13.
                            updateItem.setId(vnetItemStartId);
                            vnetItemStartId++;
                        }
                    }
                    vnetPointItemHasPid = true;
                    startId++;
                }
                // Inserted only after the loop, once every mid has been rewritten to its new
                // parent id.
                vnetPointItemDao.insertAll(backupVnetPointItemList);
                Log.d(TAG, "incrementRestorePointData vnetPointItemDao.insertAll size = " + backupVnetPointItemList.size());

                //删除备份数据库文件
                deleteBackupDatabase(PointDatabase.getBackupDatabaseName());
            }

            // Same scheme as the point restore, applied to trace.db. Lines are inserted one by one
            // with new ids, then all line points are inserted in one call with new ids and updated
            // lineIds. The identity set guards against moving a point twice when a later line's
            // old id equals an id already given out.
            private void incrementRestoreLineData(String zipDirPath) {
                String backupDBFilePath = zipDirPath + "trace.db";
                if (!FileUtils.isFileExists(backupDBFilePath)) {
                    Log.w(TAG, "incrementRestoreLineData backupDBFilePath not exists");
                    return;
                }
                LineDatabase lineDatabase = LineDatabase.getInstance(DataBackupActivity.this);
                LineDao lineDao = lineDatabase.lineDao();
                // Both local counters are read before the backup is opened. Each continues one
                // past its own table's last row, or starts at 1.
                long startId = TABLE_INIT_ID;
                List<Line> lineList = lineDao.getAll();
                if (lineList != null && lineList.size() > 0) {
                    Line lastLine = lineList.get(lineList.size() - 1);
                    startId = lastLine.getId() + 1;
                }

                LinePointDao linePointDao = lineDatabase.linePointDao();
                long pointStartId = TABLE_INIT_ID;
                List<LinePoint> linePointList = linePointDao.getAll();
                if (linePointList != null && linePointList.size() > 0) {
                    LinePoint lastLinePoint = linePointList.get(linePointList.size() - 1);
                    pointStartId = lastLinePoint.getId() + 1;
                }

                // The -wal is folded into the extracted file before Room copies it, as in the
                // point restore.
                SQLiteDatabase.openDatabase(backupDBFilePath, null, SQLiteDatabase.OPEN_READWRITE).close();
                LineDatabase backupDatabase =
                        LineDatabase.newBackupDatabase(DataBackupActivity.this,
                                backupDBFilePath);
                LineDao backupLineDao = backupDatabase.lineDao();
                LinePointDao backupLinePointDao = backupDatabase.linePointDao();
                List<Line> backupLineList = backupLineDao.getAll();
                List<LinePoint> backupLinePointList = backupLinePointDao.selectAll();
                Log.d(TAG, "incrementRestoreLineData backupLineListSize = "
                        + backupLineList.size() + " backupLinePointListSize = " + backupLinePointList.size());
                // Marks that line-point ids have been reassigned during the first line's pass over
                // the list.
                boolean hasPid = false;
                // A point is moved to its restored line once: a later backup line may have the old id
                // that an earlier one was given.
                Set<LinePoint> moved = Collections.newSetFromMap(new IdentityHashMap<>());
                for (Line line : backupLineList) {
                    long lineId = line.getId();
                    line.setId(startId);
                    long updatedId = lineDao.insert(line);
                    Log.d(TAG, "incrementRestoreLineData lineDao.insert oldId = "
                            + lineId + " updatedId = " + updatedId);


                    for (LinePoint updateItem : backupLinePointList) {
                        // A point whose lineId equals the old id of this line moves to the id
                        // reported by the insert. The set keeps a point that has already moved
                        // from matching again.
                        if (updateItem.getLineId() == lineId && moved.add(updateItem)) {
                            updateItem.setLineId(updatedId);
                            Log.d(TAG, "incrementRestoreLineData backupLinePointList updateItem = "
                                    + updateItem.getId() + " mid = "
                                    + lineId + " => " + updatedId);
                        }

                        //只要修改一次ID
                        if (!hasPid) {
                            updateItem.setId(pointStartId);
                            pointStartId++;
                        }

                    }
                    hasPid = true;
                    startId++;
                }

                // One batch insert after every lineId has been updated.
                linePointDao.insertAll(backupLinePointList);
                Log.d(TAG, "incrementRestoreLineData linePointDao.insertAll size = " + backupLinePointList.size());

                //删除备份数据库文件
                deleteBackupDatabase(LineDatabase.getBackupDatabaseName());
            }

            // Applies the line scheme to area.db: areas get new ids one at a time, and area points
            // get fresh ids plus areaIds that follow their area's new id.
            private void incrementRestoreAreaData(String zipDirPath) {
                String backupDBFilePath = zipDirPath + "area.db";
                if (!FileUtils.isFileExists(backupDBFilePath)) {
                    Log.w(TAG, "incrementRestoreAreaData backupDBFilePath not exists");
                    return;
                }
                AreaDatabase areaDatabase = AreaDatabase.getInstance(DataBackupActivity.this);
                AreaDao areaDao = areaDatabase.areaDao();
                long startId = TABLE_INIT_ID;
                List<Area> areaList = areaDao.getAll();
                if (areaList != null && areaList.size() > 0) {
                    Area lastArea = areaList.get(areaList.size() - 1);
                    startId = lastArea.getId() + 1;
                }

                AreaPointDao areaPointDao = areaDatabase.areaPointDao();
                long pointStartId = TABLE_INIT_ID;
                List<AreaPoint> areaPointList = areaPointDao.selectAll();
                if (areaPointList != null && areaPointList.size() > 0) {
                    AreaPoint lastAreaPoint = areaPointList.get(areaPointList.size() - 1);
                    pointStartId = lastAreaPoint.getId() + 1;
                }

                // The pending -wal is merged into area.db so that the copy Room makes contains
                // every committed row.
                SQLiteDatabase.openDatabase(backupDBFilePath, null, SQLiteDatabase.OPEN_READWRITE).close();
                AreaDatabase backupDatabase = AreaDatabase.newBackupDatabase(DataBackupActivity.this,
                        backupDBFilePath);
                AreaDao backupAreaDao = backupDatabase.areaDao();
                AreaPointDao backupAreaPointDao = backupDatabase.areaPointDao();
                List<Area> backupAreaList = backupAreaDao.getAll();
                List<AreaPoint> backupAreaPointList = backupAreaPointDao.selectAll();
                Log.d(TAG, "incrementRestoreAreaData backupAreaListSize = "
                        + backupAreaList.size() + " backupAreaPointListSize = " + backupAreaPointList.size());
                boolean hasPid = false;
                // A point is moved to its restored area once: a later backup area may have the old id
                // that an earlier one was given.
                Set<AreaPoint> moved = Collections.newSetFromMap(new IdentityHashMap<>());
                for (Area area : backupAreaList) {
                    long areaId = area.getId();
                    area.setId(startId);
                    long updatedId = areaDao.insert(area);
                    Log.d(TAG, "incrementRestoreAreaData areaDao.insert area.getId = "
                            + areaId + " updatedId = " + updatedId);


                    for (AreaPoint updateItem : backupAreaPointList) {
                        // Each area point is re-pointed at most once, so a later area whose old id
                        // equals an id already assigned cannot pull in points that belong to an
                        // earlier area.
                        if (updateItem.getAreaId() == areaId && moved.add(updateItem)) {
                            updateItem.setAreaId(updatedId);
                            Log.d(TAG, "incrementRestoreAreaData backupAreaPointList updateItem = "
                                    + updateItem.getId() + " mid = "
                                    + areaId + " => " + updatedId);
                        }

                        //只要修改一次ID
                        if (!hasPid) {
                            updateItem.setId(pointStartId);
                            pointStartId++;
                        }
                    }
                    hasPid = true;
                    startId++;
                }

                // The area points are written once all their areaIds refer to the newly inserted
                // areas.
                areaPointDao.insertAll(backupAreaPointList);
                Log.d(TAG, "incrementRestoreAreaData areaPointDao.insertAll size = " + backupAreaPointList.size());

                //删除备份数据库文件
                deleteBackupDatabase(AreaDatabase.getBackupDatabaseName());
            }

            private void incrementRestoreLineHandData(String zipDirPath) {
            }

            // Removes the database copy that a newBackupDatabase call created. The copy is found
            // in the app's database folder under the name passed in, and its -shm and -wal files
            // go with it, so the next restore copies fresh.
            private void deleteBackupDatabase(String dbFileName) {
                File databasePath = getApplicationContext().getDatabasePath(dbFileName);
                String databaseDirPath = databasePath.getParent();
                // The -shm and -wal companions are removed only when the main file exists;
                // otherwise only the warning is logged.
                if (databasePath.exists()) {
                    boolean deleteResult = databasePath.delete();
                    //SHM:内存映射文件（sharedmemory），将数据文件的全部或部分映射到内存中。
                    String shmDbName = dbFileName + "-shm";
                    File shmDbFile = new File(databaseDirPath, shmDbName);
                    if (shmDbFile.exists()) shmDbFile.delete();
                    //WAL:write-ahead log，预写日志
                    String walDbName = dbFileName + "-wal";
                    File walFile = new File(databaseDirPath, walDbName);
                    if (walFile.exists()) walFile.delete();
                    Log.d(TAG, "deleteBackupDatabase " + databasePath.getName()
                            + " deleteResult = " + deleteResult);
                } else {
                    Log.w(TAG, "deleteBackupDatabase " + databasePath.getName()
                            + " not exists = " + databasePath.exists());
                }
            }
        }).start();
    }

    /**
     * Resolves every entry against the canonical destination and throws IOException for any entry
     * that lands outside it, for example "../x" or an absolute name. The ZipFile is closed in
     * finally on both the pass and the throw path.
     */
    private static void checkZipEntriesInDir(String zipPath, String destDirPath) throws IOException {
        // Canonical form resolves ".." segments and symbolic links, so the prefix comparison sees
        // real locations.
        File destDir = new File(destDirPath).getCanonicalFile();
        // The trailing separator stops a sibling folder from passing. With destination /a/restore,
        // the entry "../restore2/f" resolves to /a/restore2/f, which starts with "/a/restore" but
        // not with "/a/restore/".
        String destPrefix = destDir.getPath() + File.separator;
        ZipFile zip = new ZipFile(zipPath);
        try {
            Enumeration<? extends ZipEntry> entries = zip.entries();
            while (entries.hasMoreElements()) {
                String entryName = entries.nextElement().getName();
                File target = new File(destDir, entryName).getCanonicalFile();
                // An entry that resolves to the destination itself, such as "./", is allowed.
                // Everything else must lie beneath it.
                if (!target.equals(destDir) && !target.getPath().startsWith(destPrefix)) {
                    throw new IOException("Zip entry is outside of the target dir: " + entryName);
                }
            }
        } finally {
            zip.close();
        }
    }

    /**
     * Requests WRITE_EXTERNAL_STORAGE through RxPermissions. requestEachCombined emits one
     * Permission covering all requested names.
     */
    private void checkPermission() {
        showCheckAllFilesPermission();
        getRxPermissions().requestEachCombined(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Consumer<Permission>() {
            @Override
            public void accept(Permission permission) throws Throwable {
                // Both refusal cases, with and without a rationale flag, send the user to the
                // settings screen with the same hint. Errors from the request are ignored by the
                // second consumer.
                if (!permission.granted) {
                    if (permission.shouldShowRequestPermissionRationale) {
                        PermissionUtils.openSettingActivity(getActivity(),
                                getString(R.string.hint_need_storage_per));
                    } else {
                        PermissionUtils.openSettingActivity(getActivity(),
                                getString(R.string.hint_need_storage_per));
                    }
                }
            }
        }, new Consumer<Throwable>() {
            @Override
            public void accept(Throwable throwable) throws Throwable {

            }
        });
    }

    /**
     * The argument is not read. The backup starts only for users whose export permission is open.
     * Otherwise a dialog offers the upgrade page and the method returns.
     */
    public void onClickBeginBackup(View v) {
        //未开通数据导出权限时提示开通
        if (!UserManager.getInstance(Utils.getApp()).isOpenExportData()) {
            mDialog.showOperationDialog(StringUtils.getString(R.string.hint_txt),
                    StringUtils.getString(R.string.backup_need_vip),
                    StringUtils.getString(R.string.cancel),
                    StringUtils.getString(R.string.go_pay_svip), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到开通超级VIP页面
                    CommonActivity.startPageByVip(getActivity());
                }
            }, true);
            return;
        }

        // The options dialog lets the user name the backup and choose which data and photo groups
        // go into it. Each checkbox maps to one BackUpTask flag, in constructor order.
        final CustomDialog backupDialog = new CustomDialog(this);
        View backupView = getLayoutInflater().inflate(R.layout.data_backup_dialog, null);
        final EditText etName = (EditText) backupView.findViewById(R.id.etName);
        final CheckBox ckSite0 = (CheckBox) backupView.findViewById(R.id.ckSite0);
        final CheckBox ckSite1 = (CheckBox) backupView.findViewById(R.id.ckSite1);
        final CheckBox ckTrace0 = (CheckBox) backupView.findViewById(R.id.ckTrace0);
        final CheckBox ckTrace1 = (CheckBox) backupView.findViewById(R.id.ckTrace1);
        final CheckBox ckArea0 = (CheckBox) backupView.findViewById(R.id.ckArea0);
        final CheckBox ckLine0 = (CheckBox) backupView.findViewById(R.id.ckLine0);
        final CheckBox ckLine1 = (CheckBox) backupView.findViewById(R.id.ckLine1);
        
        StringTools.setEtFilter(etName);
        backupDialog.setTitleText("数据备份选项").setMessageView(backupView)
                .setOnYesListener("确定", new View.OnClickListener() {
                    public void onClick(View v) {
                        String tmp = etName.getText().toString();
                        // An empty name falls back to the current time formatted by sdf_ymdhm. The
                        // name becomes the temporary folder under rootPath that BackUpTask fills
                        // and compresses.
                        String name = "".equals(tmp) ? StringTools.sdf_ymdhm.format(new Date()) : tmp;
                        BackUpTask task = new BackUpTask(
                                ckSite0.isChecked(),
                                ckSite1.isChecked(),
                                ckTrace0.isChecked(),
                                ckTrace1.isChecked(),
                                ckArea0.isChecked(),
                                ckLine0.isChecked(),
                                ckLine1.isChecked(), name);
                        // The task runs on the thread pool, and the dialog closes at once while
                        // the task shows its own progress dialog.
                        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
                        backupDialog.dismiss();
                    }
                }).setOnNoListener("取消", new View.OnClickListener() {
                    public void onClick(View v) {
                        backupDialog.dismiss();
                    }
                }).show();
    }

    /**
     * Writes the default preferences map with Java object serialization, not XML, despite the
     * shared.xml name that BackUpTask gives the file. Returns true only once writeObject has
     * finished. Any IOException leaves it false, and the stream is flushed and closed in finally.
     */
    @SuppressWarnings("resource")
    private boolean saveSharedPreferencesToFile(File dst) {
        boolean res = false;
        ObjectOutputStream output = null;
        try {
            output = new ObjectOutputStream(new FileOutputStream(dst));
            SharedPreferences pref = getSharedPreferences("com.zaldalio.gpstoolbox_preferences",
                    Context.MODE_PRIVATE);

            // getAll returns a Map whose values are boxed primitives, Strings or Sets of Strings,
            // all of which are Serializable.
            output.writeObject(pref.getAll());
            res = true;

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (output != null) {
                    output.flush();
                    output.close();
                }
            } catch (IOException ex) {
                ex.printStackTrace();
            }
        }

        return res;
    }

    /**
     * Copies a database file and, when present, its -shm and -wal siblings into the folder under
     * the same names. The main database file and its -wal are needed together for a complete copy,
     * because committed changes not yet checkpointed live only in the -wal. A null file is
     * skipped.
     */
    void backupDbFile(File file, File folder) {
        if (file == null)
            return;

        if (file.exists()) {
            File temp = new File(folder, file.getName());
            FileTools.copy(file.getPath(), temp.getPath());
        }

        // The companions are looked for even when the main file is missing; each one is copied
        // only if it exists.
        String parent = file.getParent();
        //SHM:内存映射文件（sharedmemory），将数据文件的全部或部分映射到内存中。 
        String shmDbName = file.getName() + "-shm";
        File shmDbFile = new File(parent, shmDbName);
        if (shmDbFile.exists()) {
            File shmFile = new File(folder, shmDbFile.getName());
            FileTools.copy(shmDbFile.getPath(), shmFile.getPath());
        }
        //WAL:write-ahead log，预写日志
        String walDbName = file.getName() + "-wal";
        File walDbFile = new File(parent, walDbName);
        if (walDbFile.exists()) {
            File walFile = new File(folder, walDbFile.getName());
            FileTools.copy(walDbFile.getPath(), walFile.getPath());
        }
    }

    /**
     * @param srcFolder 包含要恢复的源数据库
     * @param dbFile    目标数据库
     */
    void restoreDbFile(String srcFolder, File dbFile) {
        // Replaces dbFile with the same-named file from srcFolder. The destination -shm and -wal
        // are always removed, and the source ones are copied when present, so the restored file is
        // never paired with the old database's journal.
        Log.d("wgg", String.format("restoreDbFile()---> backupDir=%s , db=%s ", srcFolder,
                dbFile.getPath()));
        // The destination is overwritten only when the backup holds that file. A missing source
        // leaves the current database file in place.
        File src = new File(srcFolder, dbFile.getName());
        if (src.exists()) {
            //注意先删除原文件
            dbFile.delete();
            FileTools.copy(src.getPath(), dbFile.getPath());
        }

        //SHM:内存映射文件（sharedmemory），将数据文件的全部或部分映射到内存中。 
        String shmDbName = dbFile.getName() + "-shm";
        File srcShm = new File(srcFolder, shmDbName);
        // The companion files are deleted unconditionally, before the optional copy below, so the
        // destination never keeps an old -shm or -wal next to a new main file.
        File dstShm = new File(dbFile.getParent(), shmDbName);
        if (dstShm.exists()) {
            dstShm.delete();
        }

        if (srcShm.exists()) {
            FileTools.copy(srcShm.getPath(), dstShm.getPath());
        }

        //WAL:write-ahead log，预写日志
        String walDbName = dbFile.getName() + "-wal";
        File srcWal = new File(srcFolder, walDbName);
        File dstWal = new File(dbFile.getParent(), walDbName);
        if (dstWal.exists()) {
            dstWal.delete();
        }

        if (srcWal.exists()) {
            FileTools.copy(srcWal.getPath(), dstWal.getPath());
        }
    }

    /**
     * Only logs entry names and changes no files. Everything up to the first slash is dropped, so
     * "mybackup/twhere.db" logs as "twhere.db". IOException is logged with Log.wtf.
     */
    public void restoreZipFile(String zippath) {
        try {
            Log.d("wgg", "restoreZipFile# path=" + zippath);
            ZipFile zipFile = null;
            zipFile = new ZipFile(zippath);
            Enumeration<? extends ZipEntry> entries = zipFile.entries();
            //逐个输出压缩包内的文件名
            while (entries.hasMoreElements()) {
                ZipEntry zipEntry = entries.nextElement();
                String fileName = zipEntry.getName();
                // indexOf finds the first slash, so only the top folder is removed. "a/b/c.jpg"
                // logs as "b/c.jpg".
                if (fileName.contains("/")) {
                    fileName = fileName.substring(fileName.indexOf("/") + 1);
                }

                Log.d("wgg", "restoreZipFile# " + fileName);
            }
        } catch (IOException e) {
            Log.wtf("wgg", e);
        }
    }

    /**
     * Deletes the archive after confirmation. On success, the map is removed from dataList, the
     * adapter receives the list again and the empty view is updated. On failure only a toast is
     * shown and the list stays as it is.
     */
    private void delete(final String zipPath, final Map<String, String> data) {
        mDialog.showOperationDialog(StringUtils.getString(R.string.prompt_info),
                "将彻底删除该备份，是否确定？", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                File zipFile = new File(zipPath);
                boolean deleteResult = zipFile.delete();
                if (deleteResult) {
                    showToast("删除成功");
                    llItemBottomOption.setVisibility(View.GONE);
                    // List.remove uses equals, which for a HashMap compares contents. Any map with
                    // the same five entries would match.
                    dataList.remove(data);
                    mDataAdapter.clearData();
                    mDataAdapter.setListData(dataList);
                    updateAbnormalView();
                } else {
                    showToast("删除失败，请稍后再试");
                }
            }
        });
    }

    /**
     * Rebuilds dataList from the .zip files directly in rootPath and passes it to the adapter.
     * Directories and other files are skipped.
     */
    private void initData() {
        Log.d(TAG, "initData rootPath=" + rootPath);
        File dir = new File(rootPath);
        // listFiles returns null when rootPath is missing or unreadable. In that case dataList is
        // not cleared and the adapter is given its current contents.
        if (dir.listFiles() != null) {
            List<File> files = Arrays.asList(dir.listFiles());
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File o1, File o2) {
                    // Directories sort before files, and within each group newer lastModified
                    // values come first, so the most recent archive heads the list.
                    if (o1.isDirectory() && o2.isFile())
                        return -1;
                    if (o1.isFile() && o2.isDirectory())
                        return 1;

                    // The arguments are reversed to get descending order: a file changed at t=200
                    // sorts before one changed at t=100.
                    return Long.compare(o2.lastModified(), o1.lastModified());
                }
            });

            // The list is cleared only after a successful listing, so repeated calls never add
            // duplicate rows.
            dataList.clear();
            for (File file : files) {
                if (file.getPath().endsWith(".zip")) {

                    Map<String, String> map = new HashMap<String, String>();
                    map.put("txtContent", file.getName());
                    map.put("txtTime", StringTools.sdf_full.format(new Date(file.lastModified())));
                    // Size in megabytes from bytes: 1,572,864 / 1024 / 1024 = 1.5, rounded to two
                    // places by nround, then " MB" is appended.
                    map.put("txtSize",
                            StringTools.nround(file.length() / 1024.0 / 1024.0, 2) + " MB");
                    // txtPath is only for display: the storage root is replaced with a label.
                    // Actions use "path" below.
                    map.put("txtPath", file.getAbsolutePath().replace(
                            Environment.getExternalStorageDirectory().getPath(), "SD卡"));
                    map.put("path", file.getAbsolutePath());
                    dataList.add(map);
                }
            }
        }
        // The adapter receives the same list object this method filled.
        mDataAdapter.setListData(dataList);
        updateAbnormalView();
    }

    /**
     * Shows the empty-state message when no archive is listed and hides it otherwise. delete and
     * initData call it after changing dataList.
     */
    private void updateAbnormalView() {
        if (dataList.size() > 0) {
            hideAbnormalView();
        } else {
            showAbnormalView("没有备份数据\n点击“立即开始备份”进行数据备份");
        }
    }

    /**
     * Opens the in-app FileBrowser at the storage root, filtered by the "zip" extension. The
     * result comes back in onActivityResult under request code 201.
     */
    public void onClickImprot(View v) {
        Intent intent = new Intent();
        intent.setClass(this, FileBrowser.class);
        intent.putExtra("path", Environment.getExternalStorageDirectory().getPath());
        intent.putExtra("ext", "zip");
        startActivityForResult(intent, 201);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.d(TAG, "onActivityResult requestCode=" + requestCode + ", resultCode=" + resultCode);
        // Cancelled picks are ignored.
        if (resultCode == RESULT_OK) {
            // 201 is the code used by onClickImprot. Other codes reach only the super call.
            if (requestCode == 201) {
                // The browser returns its selection as one string, which FileCopy splits on
                // commas.
                String files = data.getStringExtra("files");
                Log.d(TAG, files);
                FileCopy task = new FileCopy();
                task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, files);
            }
        }
    }

    /**
     * Copies each picked archive into the backup folder on a background thread. Progress strings
     * become toasts, and onPostExecute reloads the list.
     */
    private class FileCopy extends AsyncTask<String, String, Boolean> {
        ProgressDialog dlg;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            dlg = ProgressDialog.show(DataBackupActivity.this, null, "正在导入备份，请稍候...");

        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            boolean res = false;
            // "a.zip,b.zip" yields two paths. Each one is checked and copied on its own.
            String[] files = arg0[0].split(",");
            String folder = Environment.getExternalStorageDirectory().getPath() + "/GPSToolBox" +
                    "/backup";
            for (String f : files) {
                // A file is copied only if checkBackFile finds at least one .db entry inside it.
                if (checkBackFile(f)) {
                    File file = new File(f);
                    String dstName = folder + "/" + file.getName();
                    File dstFile = new File(dstName);
                    // An archive whose name already exists in the backup folder is skipped with a
                    // toast, so an import never overwrites an existing backup.
                    if (!dstFile.exists()) {
                        res = FileTools.copy(f, dstName);
                    } else {
                        publishProgress("备份已存在，跳过此文件导入.");
                    }
                } else {
                    publishProgress("抱歉，不是有效的备份文件.");
                }
            }

            // res holds the result of the last copy attempted, or false when nothing was copied.
            // With one path copied and a later one skipped, the result is still true.
            return res;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            Toast.makeText(DataBackupActivity.this, values[0], Toast.LENGTH_SHORT).show();
        }

        @Override
        protected void onPostExecute(Boolean result) {

            super.onPostExecute(result);
            if (dlg != null) {
                dlg.dismiss();
            }
            // The list is rebuilt whatever the result, so any archive that did get copied appears.
            String msg = result ? "导入成功." : "抱歉,导入失败.";
            initData();
            mDataAdapter.notifyDataSetChanged();
            showToast(msg);
        }

    }

    /**
     * Returns true when the file opens as a zip and holds at least one entry whose name ends in
     * .db. Any exception, including a file that is not a zip, yields false. The ZipFile in use is
     * closed in finally.
     */
    private boolean checkBackFile(String zipf) {
        ZipFile zip = null;
        boolean res = false;
        try {
            zip = new ZipFile(new File(zipf));
            String encoding = com.zaldalio.gpstoolbox.newest.utils.FileUtils.getEncoding(new File(zipf));
            // ZipFile(String, Charset) exists only from API 24. On those devices the detected
            // encoding is used to read entry names. If opening with it fails, or on older devices,
            // the default charset is used.
            if (encoding != null && Build.VERSION.SDK_INT >= 24) {
                try {
                    zip = new ZipFile(zipf, Charset.forName(encoding));
                } catch (IOException e) {
                    zip = new ZipFile(zipf);
                }
            } else {
                zip = new ZipFile(zipf);
            }

            Enumeration<? extends ZipEntry> entries = zip.entries();
            //检查压缩包内是否包含数据库文件
            while (entries.hasMoreElements()) {
                ZipEntry entry = entries.nextElement();

                String fileName = entry.getName();
                Log.d(TAG, "fileName=" + fileName);
                // The first .db entry is enough, and the scan stops there.
                if (fileName.endsWith(".db")) {

                    res = true;
                    break;
                }
            }

        } catch (Exception e) {
            Log.wtf("wgg", e);
        } finally {
            if (zip != null) {
                try {
                    zip.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        return res;
    }

    /**
     * Full restore: it deletes the current database files and extracts the archive's database and
     * image entries into place. A progress dialog that cannot be cancelled stays up throughout.
     */
    private class RestoreTask extends AsyncTask<String, String, Boolean> {
        ProgressDialog pd;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(DataBackupActivity.this, null,
                    "正在恢复数据,请耐心等待...", true, false);
        }

        /**
         * 删除原数据库文件和与其相关wal等文件
         *
         * @param src 数据库文件
         */
        void deleteOldDatabase(File src) {
            if (src == null) {
                return;
            }
            // The -shm and -wal are removed with the main file because SQLite would otherwise try
            // to pair them with the restored file of the same name.
            String fileName = src.getName();
            String dbpath = src.getParent();
            Log.i("wgg", String.format("deleteOldDatabase ： %s   ", fileName));
            if (src.exists()) {
                src.delete();
            }

            //SHM:内存映射文件（sharedmemory），将数据文件的全部或部分映射到内存中。 
            String shmDbName = fileName + "-shm";
            File shmDbFile = new File(dbpath, shmDbName);
            if (shmDbFile.exists()) {
                shmDbFile.delete();
            }

            //WAL:write-ahead log，预写日志
            String walDbName = fileName + "-wal";
            File walDbFile = new File(dbpath, walDbName);
            if (walDbFile.exists()) {
                walDbFile.delete();
            }
        }

        @Override
        protected Boolean doInBackground(String... arg0) {
            boolean res = false;
            ZipFile zip = null;
            // Counts the entries processed, starting at 1, for the progress message. __MACOSX
            // entries are skipped before counting; every other entry is counted, including ones
            // that are not restored.
            int index = 1;
            String dstFileName = "";
            try {
                String zipFileString = arg0[0];
                // The archive is opened before any deletion, so a path that cannot be opened as a
                // zip throws before the current databases are removed. After that, all nine
                // database files, with their companions, are deleted before extraction.
                zip = new ZipFile(zipFileString);
                Enumeration<? extends ZipEntry> entries = zip.entries();
                //先删除原来的数据库文件，再解压
                deleteOldDatabase(getApplicationContext().getDatabasePath("twhere.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("trace.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("area.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("highvoltage.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("trace_hand.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("power.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("communication.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("gas.db"));
                deleteOldDatabase(getApplicationContext().getDatabasePath("bank.db"));
                //循环对每一个文件进行解压
                while (entries.hasMoreElements()) {
                    ZipEntry entry = entries.nextElement();

                    String fileName = entry.getName();
                    String subFix = null;
                    // The suffix starts at the last dot, so "twhere.db-wal" gives ".db-wal" and
                    // "a.b.png" gives ".png". A name with no dot leaves subFix null, which matches
                    // none of the cases below.
                    if (fileName.contains(".")) {
                        subFix = fileName.substring(fileName.lastIndexOf("."));
                    }
                    String shortName = fileName;
                    // shortName drops every folder level. "mybackup/site/p.jpg" becomes "p.jpg",
                    // so database files land flat in the database folder whatever their path in
                    // the archive.
                    if (fileName.contains("/")) {
                        shortName = fileName.substring(fileName.lastIndexOf("/") + 1);
                    }
                    // Folders beginning with __MACOSX/ are skipped; they hold resource-fork copies
                    // that would otherwise match the suffix tests.
                    if (fileName.startsWith("__MACOSX/")) {
                        continue;
                    }

                    publishProgress("正在恢复...第" + index + "个");
                    index++;

                    //恢复数据库文件
                    if (".db".equals(subFix) || ".db-wal".equals(subFix) || ".db-shm".equals(subFix)) {
                        // getDatabasePath builds the path in the app's database folder from the
                        // short name, so "twhere.db" replaces the file deleted above.
                        File dstFile = getApplicationContext().getDatabasePath(shortName);
                        InputStream is = zip.getInputStream(entry);
                        com.zaldalio.gpstoolbox.newest.utils.FileUtils.copy(is, dstFile.getPath(), true);
                        try {
                            is.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }

                        continue;
                    } else if (".jpg".equalsIgnoreCase(subFix) || ".jpeg".equalsIgnoreCase(subFix)
                            || ".png".equalsIgnoreCase(subFix)) {
                        //恢复照片
                        String subFolder = "site";
                        // Images go to the site folder by default. A path containing "trace/" or
                        // "line/" redirects them, and "line/" is tested last, so it wins when both
                        // appear.
                        if (fileName.contains("trace/")) {
                            subFolder = "trace";
                        }
                        if (fileName.contains("line/")) {
                            subFolder = "line";
                        }
                        dstFileName = Environment.getExternalStorageDirectory().getPath() + "/" +
                                "GPSToolBox" + "/" + subFolder;
                        File dstFile = new File(dstFileName, shortName);
                        InputStream is = zip.getInputStream(entry);
                        com.zaldalio.gpstoolbox.newest.utils.FileUtils.copy(is, dstFile.getPath(), false);
                        try {
                            is.close();
                        } catch (IOException ioe) {
                            ioe.printStackTrace();
                        }
                        continue;
                    }

                }
                // Reached only when every entry was handled without an exception. Entries with
                // other suffixes are skipped silently and do not affect the result.
                res = true;
            } catch (Exception e) {
                Log.e(TAG, "恢复数据错误.", e);

                // Any exception, such as an unreadable entry, ends the loop and leaves res false.
                // Files already written stay in place.
                publishProgress("0", "抱歉，恢复备份失败！\n" + e.getMessage());
            }

            return res;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // The first value becomes the dialog message.
            if (pd != null) {
                pd.setMessage(values[0]);
            }
        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }
            // Success asks for a restart: confirming exits the app so that the replaced files are
            // opened afresh. Failure only informs the user.
            if (result) {
                new AlertDialog.Builder(getActivity())
                        .setTitle("成功")
                        .setMessage("数据恢复成功结束！App重启后生效")
                        .setPositiveButton("确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        MainApplication.getInstance().exit();
                                    }
                                }).show();
            } else {
                new AlertDialog.Builder(getActivity())
                        .setTitle("失败")
                        .setMessage("抱歉，恢复备份失败！")
                        .setPositiveButton("知道了",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {

                                    }
                                }).show();
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Builds a backup in rootPath/name from the chosen groups, compresses that folder and deletes
     * it in every case. Progress uses two strings: "1" with a message updates the dialog, and "0"
     * with a message opens an error dialog.
     */
    private class BackUpTask extends AsyncTask<Void, String, Boolean> {
        ProgressDialog pd;
        boolean siteData;
        boolean sitePhoto;
        boolean traceData;
        boolean tracePhoto;
        boolean areaData;
        boolean lineData;
        boolean linePhoto;
        String name;

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            pd = ProgressDialog.show(DataBackupActivity.this, null,
                    "正在备份数据,请耐心等待...", true, false);
        }

        /**
         * The flags are taken in the dialog's checkbox order: site data, site photos, trace data,
         * trace photos, area data, line data, line photos, then the folder name.
         */
        public BackUpTask(boolean siteData, boolean sitePhoto, boolean traceData,
                          boolean tracePhoto, boolean areaData, boolean lineData,
                          boolean linePhoto, String name) {
            super();
            this.siteData = siteData;
            this.sitePhoto = sitePhoto;
            this.traceData = traceData;
            this.tracePhoto = tracePhoto;
            this.areaData = areaData;
            this.lineData = lineData;
            this.linePhoto = linePhoto;
            this.name = name;
        }

        @Override
        protected Boolean doInBackground(Void... arg0) {
            boolean res = false;
            // An existing folder with the same name is reused, so files left in it are included in
            // the archive.
            File temp = new File(rootPath, this.name);
            if (!temp.exists()) {
                temp.mkdirs();
            }
            String rootDir = Environment.getExternalStorageDirectory().getPath();
            try {

                if (this.siteData) {//备份标记数据
                    // The database path comes from the helper, and backupDbFile copies the file
                    // with its -shm and -wal.
                    publishProgress("1", "正在备份标记数据...5%");
                    DBHelper pointHelper = new DBHelper(DataBackupActivity.this);
                    File srcFile = pointHelper.getDatabasePath();
                    backupDbFile(srcFile, temp);
                }

                //备份其它相关数据库 
                DBHelper point = new DBHelper(DataBackupActivity.this);
                // The DBHelper is used only to locate the database folder. The five files below
                // are copied from there on every backup, whichever boxes are ticked, and missing
                // ones are skipped.
                String dbdir = point.getDatabasePath().getParent();
                point.close();
                File highVoltageFile = new File(dbdir, "highvoltage.db");
                backupDbFile(highVoltageFile, temp);

                File powerFile = new File(dbdir, "power.db");
                backupDbFile(powerFile, temp);

                File communicationFile = new File(dbdir, "communication.db");
                backupDbFile(communicationFile, temp);

                File gasFile = new File(dbdir, "gas.db");
                backupDbFile(gasFile, temp);

                File bankFile = new File(dbdir, "bank.db");
                backupDbFile(bankFile, temp);

                if (this.sitePhoto) {//备份标记数据照片
                    publishProgress("1", "正在备份标记图片...10%");
                    // Copies the whole external site folder into temp/site, which is where
                    // incremental restore later looks for it.
                    File srcDir = new File(rootDir + "/GPSToolBox/site");
                    FileTools.copys(srcDir.getPath(), temp.getPath() + "/"
                            + srcDir.getName());
                }

                if (this.traceData) {//备份线路数据
                    publishProgress("1", "正在备份线路数据...30%");
                    TraceDBHelper trackHelper = new TraceDBHelper(DataBackupActivity.this);
                    File srcFile = trackHelper.getDatabasePath();
                    backupDbFile(srcFile, temp);


                }

                if (this.tracePhoto) {//备份线路数据照片
                    publishProgress("1", "正在备份线路图片...35%");
                    File srcDir = new File(rootDir + "/GPSToolBox/trace");
                    FileTools.copys(srcDir.getPath(), temp.getPath() + "/"
                            + srcDir.getName());
                }

                if (this.areaData) {//备份面积测量数据
                    publishProgress("1", "正在备份面积测量数据...40%");
                    AreaDBHelper areaHelper = new AreaDBHelper(DataBackupActivity.this);
                    File srcFile = areaHelper.getDatabasePath();
                    backupDbFile(srcFile, temp);


                }

                if (this.lineData) {//备份线路测量数据
                    publishProgress("1", "正在备份线路测量数据...45%");
                    TraceHandDBHelper traceHandDBHelper =
                            new TraceHandDBHelper(DataBackupActivity.this);
                    File srcFile = traceHandDBHelper.getDatabasePath();
                    backupDbFile(srcFile, temp);


                }

                if (this.linePhoto) {//备份线路测量照片
                    publishProgress("1", "正在备份线路测量图片...50%");
                    File srcDir = new File(rootDir + "/GPSToolBox/line");
                    FileTools.copys(srcDir.getPath(), temp.getPath() + "/"
                            + srcDir.getName());
                }

                //备份xml文件 
                File file = new File(temp, "shared.xml");
                // A shared.xml left in a reused folder is removed first, so a failed write cannot
                // leave an older copy in the archive.
                if (file.exists()) {
                    file.delete();
                }
                if (saveSharedPreferencesToFile(file)) {
                    Log.d("xxx", "--备份成功--");
                }

                //备份标记数据更改信息
                final int userId = UserManager.getInstance(getContext()).getUserId();
                // The mark file is per user, named "<userId>mark.json" in the splash storage path.
                // It is copied under the same name only when it exists.
                String tipSrcJsonFileName = StorageMaster.getSplashPath(getContext())
                        + File.separator + userId + "mark.json";
                File tipSrcJsonFile = new File(tipSrcJsonFileName);
                if (tipSrcJsonFile.exists()) {
                    Log.d("xxx", "--开始备份--");
                    File tipDestJsonFile = new File(temp.getPath() +
                            File.separator + userId + "mark.json");
                    com.zaldalio.gpstoolbox.newest.utils.FileUtils.copy(tipSrcJsonFileName,
                            tipDestJsonFile.getPath(), false, false);
                }

                publishProgress("1", "正在压缩归档数据...60%");
                ZipHelper zip = new ZipHelper();
                // A false return from compress reports an error and exits early. The finally block
                // below still runs and removes the temporary folder.
                if (!zip.compress(temp.getPath(), ".zip", true)) {
                    publishProgress("0", "抱歉，数据归档时发生错误，备份失败！");
                    return false;
                }

                res = true;

            } catch (Exception e) {
                Log.e(TAG, "备份数据错误.", e);

                publishProgress("0", "抱歉，数据备份失败！\n" + e.getMessage());
            } finally {
                // Runs after success, after the early return and after an exception alike. The
                // temporary folder is always removed, so only the archive stays in rootPath.
                publishProgress("1", "正在清理临时数据...90%");
                FileTools.deleteDir(temp);
                publishProgress("1", "正在清理临时数据...100%");
            }

            return res;
        }

        @Override
        protected void onProgressUpdate(String... values) {
            super.onProgressUpdate(values);
            // "1" carries a progress message for the dialog. Any other first value shows values[1]
            // in an error dialog, which covers the "0" failures published above.
            if ("1".equals(values[0])) {
                if (pd != null) {
                    pd.setMessage(values[1]);
                }
            } else {
                ViewHelper.showDialog(DataBackupActivity.this, "错误", values[1], false);
            }

        }

        @Override
        protected void onPostExecute(Boolean result) {
            if (pd != null) {
                pd.dismiss();
            }

            // Only success reloads the list; errors have already been shown through
            // onProgressUpdate.
            if (result) {
                initData();
                mDataAdapter.notifyDataSetChanged();
                Toast.makeText(DataBackupActivity.this, "数据已成功完成备份！",
                        Toast.LENGTH_SHORT).show();
            }

            super.onPostExecute(result);
        }

    }

    /**
     * Offers the same four row actions as the bottom bar as a menu of indices 0–3: full restore,
     * incremental restore, share and delete. The path is read from the clicked row instead of from
     * mSelectedData.
     */
    private class ListOnItemClick implements AdapterView.OnItemClickListener {

        protected static final String TAG = "ListOnItemClick";

        @Override
        public void onItemClick(AdapterView<?> arg0, View v, final int position,
                                long id) {
            final Map<String, String> data = dataList.get(position);
            final String path = data.get("path");
            new android.app.AlertDialog.Builder(DataBackupActivity.this)
                    .setTitle("请选择").
                    setItems(new String[]{"恢复数据", "恢复数据(增量方式)", "分享给朋友", "删除"},
                            new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            // Both restore choices ask for confirmation first and then start the
                            // same RestoreTask or incrementRestoreBackupData as the buttons.
                            if (which == 0) {
                                new android.app.AlertDialog.Builder(DataBackupActivity.this)
                                        .setTitle("提示信息")
                                        .setMessage("该操作将完全替换现有数据，是否确定？")
                                        .setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        RestoreTask task = new RestoreTask();
                                                        task.executeOnExecutor(AsyncTask
                                                                .THREAD_POOL_EXECUTOR, path);
                                                    }
                                                }).setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            } else if (which == 1) {
                            	//增量恢复
                                new android.app.AlertDialog.Builder(DataBackupActivity.this)
                                        .setTitle("提示信息")
                                        .setMessage("该操作将在现有数据上增加新数据，是否确定？" +
                                                "\n(最好先备份当前数据后，再进行此恢复操作)")
                                        .setPositiveButton("确定",
                                                new DialogInterface.OnClickListener() {
                                                    @Override
                                                    public void onClick(DialogInterface dialog,
                                                                        int which) {
                                                        incrementRestoreBackupData(path);
                                                    }
                                                }).setNegativeButton("取消",
                                        new DialogInterface.OnClickListener() {
                                            @Override
                                            public void onClick(DialogInterface dialog, int which) {

                                            }
                                        }).show();
                            } else if (which == 2) {
                                Uri uri2 = FileProvider.getUriForFile(DataBackupActivity.this,
                                        "com.zaldalio.gpstoolbox.fileprovider", new File(path));
                                Toast.makeText(getBaseContext(), "正在打开分享，请稍候...",
                                        Toast.LENGTH_SHORT).show();

                                Intent intent = new Intent(Intent.ACTION_SEND);
                                intent.putExtra(Intent.EXTRA_STREAM, uri2);
                                intent.setType("application/zip");
                                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION
                                        | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                                startActivity(Intent.createChooser(intent, "请选择分享方式"));
                            } else if (which == 3) {
                                delete(path, data);
                            }

                        }
                    }).setNegativeButton("取消",
                    new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    }).show();

        }
    }

    @Override
    public boolean useBusinessDialog() {
        return true;
    }

    @Override
    public boolean isLoadingViewCancelable() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.data_backup_activity;
    }


}
