/*
 * Gathers the hidden entries of the local databases into one selectable list and lets the user
 * bring them back or remove them. loadData() runs queryDeleted() on an IO thread, which takes
 * hidden folders from hiddenFolderTree() plus hidden sites, lines and areas, and hands the list to
 * the adapter on the main thread. Selection lives in the adapter; its onSelectChanged callback
 * drives refreshBottom(), which shows the delete and restore buttons only while something is
 * chosen. Those buttons pass a snapshot of the selection to process(), which changes the databases
 * off the main thread and then calls loadData() again, even after an error.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.commui.nova.widget.TitleView;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.adapters.DataRestoreAdapter;
import com.zaldalio.gpstoolbox.newest.beans.RestoreDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

/**
 * The recycle bin: the folders, sites, lines and areas deleted on the data page (they are only
 * hidden). Chosen entries are restored, or deleted for good.
 */
public class RecyclingBoxActivity extends BaseActivity {
    @BindView(R.id.title_view)
    TitleView titleView;
    @BindView(R.id.recy_local_datas)
    RecyclerView recyLocalDatas;
    @BindView(R.id.group_bottom_function)
    Group groupBottomFunction;
    @BindView(R.id.tv_hint)
    TextView tvHint;

    /**
     * Holds both the shown entries and the current selection; created in onCreate, and every other
     * method relies on it existing.
     */
    private DataRestoreAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recycling_box);
        ButterKnife.bind(this);
        titleView.setTitleText(getString(R.string.recycling_box_newest));
        recyLocalDatas.setLayoutManager(new LinearLayoutManager(this));
        adapter = new DataRestoreAdapter(this);
        recyLocalDatas.setAdapter(adapter);
        // A tap and a long press do the same thing: both pass the entry to selectEntity.
        adapter.setOnItemClickListener(new DataRestoreAdapter.OnItemClickListener() {
            @Override
            public void onLongClickItem(RestoreDataEntity entity) {
                adapter.selectEntity(entity);
            }

            @Override
            public void onClickItem(RestoreDataEntity entity) {
                adapter.selectEntity(entity);
            }

            @Override
            public void onFavoriteChanged(Point point) {
            }

            @Override
            public void onSelectChanged() {
                // Keeps the bottom buttons in step with every change of selection.
                refreshBottom();
            }
        });
        // Called last, once the adapter and hint views are ready to take the result.
        loadData();
    }

    /**
     * Hidden folders (the top ones of a hidden branch), and hidden sites, lines and areas whose
     * folder is not hidden itself (those come back with their folder).
     */
    private List<RestoreDataEntity> queryDeleted() {
        List<RestoreDataEntity> list = new ArrayList<>();
        Map<String, Folder> hiddenFolders = hiddenFolderTree();
        for (Folder folder : hiddenFolders.values()) {
            // A hidden folder whose parent is not hidden is the top of its hidden branch; if A and
            // its child B are both hidden, only A is listed.
            if (!hiddenFolders.containsKey(folder.getParentUuid())) {
                list.add(new RestoreDataEntity(folder));
            }
        }
        // getRoot() loads the folder tree again after a reload emptied it, so it comes before the keys are copied
        String rootUuid = FolderManager.getInstance().getRoot().getUuid();
        // The uuids are copied into a new set so adding the root does not touch the manager's own
        // map, and a root already among the keys is kept once.
        Set<String> folderUuids = new HashSet<>(FolderManager.getInstance().getFoldersTreeMap().keySet());
        folderUuids.add(rootUuid);
        for (String uuid : folderUuids) {
            // Sites are fetched folder by folder for each of these uuids, so only folders covered
            // by the manager's map or the root are searched.
            for (Point point : PointDatabase.getInstance(this).pointDao().selectByFolderUuid(uuid, 1)) {
                list.add(new RestoreDataEntity(point));
            }
        }
        // Lines and areas are fetched in one query each, then dropped when their folder is in the
        // hidden map.
        for (Line line : LineDatabase.getInstance(this).lineDao().selectAllByHide()) {
            if (!hiddenFolders.containsKey(line.getFolderUuid())) {
                list.add(new RestoreDataEntity(line));
            }
        }
        for (Area area : AreaDatabase.getInstance(this).areaDao().selectAllByHide()) {
            if (!hiddenFolders.containsKey(area.getFolderUuid())) {
                list.add(new RestoreDataEntity(area));
            }
        }
        return list;
    }

    /**
     * The hidden folders by uuid, each linked to its hidden sub-folders.
     */
    private Map<String, Folder> hiddenFolderTree() {
        Map<String, Folder> map = new HashMap<>();
        for (Folder folder : PointDatabase.getInstance(this).folderDao().selectAllByHide()) {
            // All folders go into the map before any linking, so a child is attached whatever
            // order the query returns them in.
            map.put(folder.getUuid(), folder);
        }
        for (Folder folder : map.values()) {
            // A folder whose parent is not hidden, or has no parent in the map, is left unlinked
            // as a top-level entry.
            Folder parent = map.get(folder.getParentUuid());
            if (parent != null) {
                parent.addChild(folder);
            }
        }
        return map;
    }

    private void loadData() {
        // The database reads run on an IO thread; the list is applied on the main thread, where
        // the views may be touched.
        Observable.fromCallable(this::queryDeleted)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<List<RestoreDataEntity>>() {
                    @Override
                    public void accept(List<RestoreDataEntity> list) throws Exception {
                        // Selection is cleared before the new list goes in, so it never refers to
                        // entries of the old list.
                        adapter.unselectAll();
                        adapter.replace(list);
                        // The hint shows only when nothing is hidden.
                        tvHint.setVisibility(list.isEmpty() ? View.VISIBLE : View.GONE);
                        refreshBottom();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // On failure the list and hint keep their previous state.
                        throwable.printStackTrace();
                    }
                });
    }

    private void refreshBottom() {
        // Visible while at least one entry is selected, gone when none is.
        int visibility = adapter.getSelectedEntiry().isEmpty() ? View.GONE : View.VISIBLE;
        groupBottomFunction.setVisibility(visibility);
        // the group reaches only the views it sits beside; set the buttons directly as well
        findViewById(R.id.tv_delete).setVisibility(visibility);
        findViewById(R.id.tv_restore).setVisibility(visibility);
    }

    @OnClick({R.id.basic_lib_title_tv_right, R.id.tv_delete, R.id.tv_restore})
    public void onViewClicked(View view) {
        // A copy of the selection taken at the moment of the tap; the confirm dialog acts on this
        // copy even if the adapter's selection changes before it is accepted.
        final Set<RestoreDataEntity> selected = new HashSet<>(adapter.getSelectedEntiry());
        switch (view.getId()) {
            case R.id.basic_lib_title_tv_right:
                adapter.selectAllOrNot();
                break;
            case R.id.tv_restore:
                // Nothing happens when no entry is selected.
                if (!selected.isEmpty()) {
                    process(selected, true);
                }
                break;
            case R.id.tv_delete:
                if (!selected.isEmpty()) {
                    // Only the permanent delete asks for confirmation; cancel closes the dialog
                    // and changes nothing.
                    new AlertDialog.Builder(this).setTitle(R.string.hint_txt)
                            .setMessage(R.string.recycling_delete_confirm_newest)
                            .setNegativeButton(R.string.cancel, null)
                            .setPositiveButton(R.string.confirm, (dialog, which) -> process(selected, false))
                            .show();
                }
                break;
        }
    }

    /**
     * Restores (restore true) or deletes for good the chosen entries, then reloads the list.
     */
    private void process(final Set<RestoreDataEntity> selected, final boolean restore) {
        Observable.fromCallable(() -> {
            // Entries are handled one by one; a type matching no case is skipped.
            for (RestoreDataEntity entity : selected) {
                switch (entity.getType()) {
                    case RestoreDataEntity.TYPE_FOLDER:
                        if (restore) {
                            FolderManager.getInstance().changeHideFolder(entity.getFolder(), false);
                        } else {
                            FolderManager.getInstance().deleteFolder(entity.getFolder());
                        }
                        break;
                    case RestoreDataEntity.TYPE_POINT:
                        if (restore) {
                            PointDatabase.getInstance(this).changeHidePoint(entity.getPoint().getId(), false);
                        } else {
                            PointDatabase.getInstance(this).pointDao().deleteById(entity.getPoint().getId());
                        }
                        break;
                    case RestoreDataEntity.TYPE_LINE:
                        if (restore) {
                            LineDatabase.getInstance(this).changeHideLine(entity.getLine().getId(), false);
                        } else {
                            LineDatabase.getInstance(this).deleteMain(entity.getLine().getId());
                        }
                        break;
                    case RestoreDataEntity.TYPE_AREA:
                        if (restore) {
                            AreaDatabase.getInstance(this).changeHideArea(entity.getArea().getId(), false);
                        } else {
                            AreaDatabase.getInstance(this).deleteMain((int) entity.getArea().getId());
                        }
                        break;
                }
            }
            if (restore) {
                // Restoring changes which folders are hidden, so the manager's folder tree is
                // reloaded before the list is queried again.
                FolderManager.getInstance().reload();
            }
            return true;
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<Boolean>() {
                    @Override
                    public void accept(Boolean ok) throws Exception {
                        // The list is rebuilt from the databases rather than edited in place.
                        loadData();
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        throwable.printStackTrace();
                        // Reloading after an error as well shows whatever entries were changed
                        // before the failure.
                        loadData();
                    }
                });
    }
}
