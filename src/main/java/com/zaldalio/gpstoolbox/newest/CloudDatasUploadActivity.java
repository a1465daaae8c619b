/*
 * Lets a signed-in user browse local folders and pick sites, lines and areas to send to the cloud.
 * setCurrentFolder is the one place that loads a folder: it fills the list adapter with the
 * folder's subfolders and stored items, rebuilds the breadcrumb path in the horizontal index and
 * refreshes the selection bar. Taps on folder rows, breadcrumb entries, the up arrow and back all
 * navigate through it, while taps on other rows change the selection that refreshEditModeView
 * reflects. upload hands the selection and the shown folder's uuid to UploadWorkerManager and
 * reports its progress in one shared dialog.
 */
package com.zaldalio.gpstoolbox.newest;

import android.graphics.Color;
import android.os.Bundle;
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

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.adapters.ColorItemDecoration;
import com.zaldalio.gpstoolbox.newest.adapters.LocalDataRecyAdapter;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoFolderIndexRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.dialog.ProgressMsgDialog;
import com.zaldalio.gpstoolbox.newest.user.UserManager;
import com.zaldalio.gpstoolbox.newest.worker.UploadWorkerManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * Picks local data (the folders as on the data page) and uploads it to the personal cloud, the
 * way the data page's upload does: the chosen entries, with the folder they are in.
 */
public class CloudDatasUploadActivity extends BaseActivity {
    @BindView(R.id.toolbar_top_guideline)
    Guideline toolbarTopGuideline;
    @BindView(R.id.layout_status_bar_title)
    TextView layoutStatusBarTitle;
    @BindView(R.id.layout_status_bar_back)
    ImageView layoutStatusBarBack;
    @BindView(R.id.layout_status_bar_right_menu_tv)
    TextView layoutStatusBarRightMenuTv;
    @BindView(R.id.layout_status_bar_right_menu_iv)
    ImageView layoutStatusBarRightMenuIv;
    @BindView(R.id.layout_status_bar_root)
    ConstraintLayout layoutStatusBarRoot;
    @BindView(R.id.layout_status_bar_bottom_line)
    View layoutStatusBarBottomLine;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.btn_upload)
    Button btnUpload;
    @BindView(R.id.cl_bottom_menu_bar)
    ConstraintLayout clBottomMenuBar;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.tv_edit_select_all)
    TextView tvEditSelectAll;
    @BindView(R.id.ll_edit_top_menus)
    LinearLayout llEditTopMenus;
    @BindView(R.id.rl_top_toolbar)
    RelativeLayout rlTopToolbar;
    @BindView(R.id.recy_cloud_datas)
    RecyclerView recyLocalDatas;
    @BindView(R.id.tv_edt_selected_size)
    TextView tvEdtSelectedSize;

    /**
     * The folder being shown; set only by setCurrentFolder and read by the up arrow, back handling
     * and upload, which uses its uuid as the target folder.
     */
    private Folder currentFolder;
    private LocalDataRecyAdapter adapter;
    private MoveIntoFolderIndexRecyAdapter folderIndexAdapter;
    /**
     * One dialog reused for every upload stage; created before any click can start an upload.
     */
    private ProgressMsgDialog progressMsgDialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cloud_datas_upload);
        ButterKnife.bind(this);
        progressMsgDialog = new ProgressMsgDialog(this);
        layoutStatusBarTitle.setText(R.string.upload_local_data_newest);
        layoutStatusBarRightMenuTv.setVisibility(View.GONE);
        layoutStatusBarRightMenuIv.setVisibility(View.GONE);

        // Breadcrumb of the path from the root, laid out left to right.
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(this, RecyclerView.HORIZONTAL, false));
        folderIndexAdapter = new MoveIntoFolderIndexRecyAdapter();
        recylistFolderIndex.setAdapter(folderIndexAdapter);
        // Tapping a breadcrumb entry jumps straight to that folder.
        folderIndexAdapter.setOnItemClicklistener(new MoveIntoFolderIndexRecyAdapter.OnItemClicklistener() {
            @Override
            public void onClickItem(Folder folder) {
                setCurrentFolder(folder);
            }
        });

        recyLocalDatas.setItemAnimator(new DefaultItemAnimator());
        recyLocalDatas.setLayoutManager(new LinearLayoutManager(this, RecyclerView.VERTICAL, false));
        ColorItemDecoration decoration = new ColorItemDecoration();
        decoration.setColor(Color.parseColor("#e1e1e1"));
        recyLocalDatas.addItemDecoration(decoration);
        adapter = new LocalDataRecyAdapter();
        recyLocalDatas.setAdapter(adapter);
        adapter.setOnItemClickListener(new LocalDataRecyAdapter.OnItemClickListener() {
            @Override
            public void onClickItem(LocalDataEntity entity) {
                // Folder rows open the folder; every other row goes to the selection instead.
                if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                    setCurrentFolder(entity.getFolder());
                } else {
                    adapter.selectEntity(entity);
                }
            }

            @Override
            public void onFavoriteChanged(Point point) {
            }

            @Override
            public void onLongClickItem(LocalDataEntity entity) {
                // A long press goes to selectEntity without the type check, so it also reaches
                // folder rows.
                adapter.selectEntity(entity);
            }

            @Override
            public void onSelectChanged() {
                // Called by the adapter whenever the selection changes, keeping the counters and
                // the upload button in step.
                refreshEditModeView();
            }
        });
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Does nothing at the root, where getParent is null; the arrow is hidden there as
                // well.
                if (currentFolder != null && currentFolder.getParent() != null) {
                    setCurrentFolder(currentFolder.getParent());
                }
            }
        });
        // Starts at the root, so the first screen shows top-level folders and items.
        setCurrentFolder(FolderManager.getInstance().getRoot());
    }

    private void setCurrentFolder(Folder folder) {
        currentFolder = folder;
        // Rows are ordered folders first, then sites, lines and areas.
        List<LocalDataEntity> list = new ArrayList<>();
        for (Folder child : folder.getChilds()) {
            list.add(new LocalDataEntity(child));
        }
        // The root uses its own query for items in no folder; any other folder is looked up by
        // uuid.
        List<Point> points = folder.isRoot() ? PointDatabase.getInstance(this).pointDao().selectInRootFolder()
                : PointDatabase.getInstance(this).pointDao().selectByFolderUuid(folder.getUuid(), 0);
        for (Point point : points) {
            list.add(new LocalDataEntity(point));
        }
        List<Line> lines = folder.isRoot() ? LineDatabase.getInstance(this).lineDao().selectInRootFolder()
                : LineDatabase.getInstance(this).lineDao().selectByFolderUuid(folder.getUuid(), 0);
        for (Line line : lines) {
            list.add(new LocalDataEntity(line));
        }
        List<Area> areas = folder.isRoot() ? AreaDatabase.getInstance(this).areaDao().selectInRootFolder()
                : AreaDatabase.getInstance(this).areaDao().selectByFolderUuid(folder.getUuid(), 0);
        for (Area area : areas) {
            list.add(new LocalDataEntity(area));
        }
        // Clears the selection before swapping rows, so nothing picked in the folder being left
        // stays selected under this folder.
        adapter.unselectAll();
        adapter.replace(list);
        adapter.notifyDataSetChanged();

        // Walks parents up to the root, inserting each at the front: for root, A, B the path
        // becomes [root, A, B].
        List<Folder> path = new ArrayList<>();
        Folder f = folder;
        do {
            path.add(0, f);
            f = f.getParent();
        } while (f != null);
        folderIndexAdapter.replace(path);
        // The up arrow shows only below the root, matching the guard in its click handler.
        ivUp.setVisibility(folder.getParent() == null ? View.GONE : View.VISIBLE);
        refreshEditModeView();
    }

    void refreshEditModeView() {
        // Both counters show the same selection size; the edit menu follows the adapter's edit
        // mode, and upload is enabled only with one or more entries.
        int size = adapter.getSelectedEntiry().size();
        boolean edit = adapter.isEditMode();
        llEditTopMenus.setVisibility(edit ? View.VISIBLE : View.GONE);
        tvEdtSelectedSize.setText(getString(R.string.selected_size_newest, size));
        tvChooses.setText(getString(R.string.selected_size_newest, size));
        btnUpload.setEnabled(size > 0);
    }

    @Override
    public void onBackPressed() {
        // Back first leaves edit mode, then goes up one folder, and only at the root closes the
        // screen.
        if (adapter.isEditMode()) {
            adapter.unselectAll();
        } else if (currentFolder != null && currentFolder.getParent() != null) {
            setCurrentFolder(currentFolder.getParent());
        } else {
            super.onBackPressed();
        }
    }

    @OnClick({R.id.layout_status_bar_back, R.id.btn_upload, R.id.tv_edit_select_all, R.id.iv_done})
    public void onEditViewClicked(View view) {
        switch (view.getId()) {
            // The toolbar back closes the screen at once, unlike the system back above.
            case R.id.layout_status_bar_back:
                finish();
                break;
            case R.id.tv_edit_select_all:
                adapter.selectAllOrNot();
                break;
            case R.id.iv_done:
                adapter.unselectAll();
                break;
            case R.id.btn_upload:
                upload();
                break;
        }
    }

    private void upload() {
        // Guards the empty case even though the button is disabled then.
        if (adapter.getSelectedEntiry().isEmpty()) {
            return;
        }
        // Without sign-in the user gets the sign-in prompt and nothing is uploaded.
        if (!UserManager.getInstance(this).isSignIn()) {
            UserManager.getInstance(this).showNoSignInDialog(this);
            return;
        }
        // currentFolder is set in onCreate, so it is not null by the time the button can be
        // pressed.
        UploadWorkerManager.getInstance(this).upload(adapter.getSelectedEntiry(), currentFolder.getUuid(), new UploadWorkerManager.OnUploadListener() {
            // Counters live in this listener instance, so each upload starts from zero.
            int progress;
            int failed;
            int total;

            @Override
            public void onPreInit() {
                progressMsgDialog.show(getString(R.string.prepare_data));
            }

            @Override
            public void onStart(int taskSize) {
                // total is the task count the manager reports; the percentages below divide by it.
                total = taskSize;
                progressMsgDialog.show(getString(R.string.start_upload));
            }

            @Override
            public void onProgress() {
                progress++;
                // Counts finished tasks whether they succeeded or failed: with total 4, progress 2
                // and failed 1, (2 + 1) * 100 / 4 gives 75.
                progressMsgDialog.show(String.format(getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
            }

            @Override
            public void onProgressFailed() {
                failed++;
                progressMsgDialog.show(String.format(getString(R.string.upload_msg_ing), (progress + failed) * 100f / total, "%"));
            }

            @Override
            public void onError(String message) {
                progressMsgDialog.fail(message);
                progressMsgDialog.cancel(3000);
            }

            @Override
            public void onFinish() {
                // Any failed task shows total, succeeded and failed counts and keeps the
                // selection; only a fully successful upload clears it.
                if (failed > 0) {
                    progressMsgDialog.fail(String.format(getString(R.string.upload_data_total), total, progress, failed));
                    progressMsgDialog.cancel(3000);
                } else {
                    progressMsgDialog.success(getString(R.string.upload_success));
                    progressMsgDialog.cancel(1500);
                    adapter.unselectAll();
                }
            }
        });
    }
}
