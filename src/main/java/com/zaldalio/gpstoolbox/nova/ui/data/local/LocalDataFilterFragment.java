/*
 * Shows the contents of one folder as a selectable list, with a horizontal breadcrumb row of that
 * folder and its ancestors above it. currentFolder is the shared state. refreshData rebuilds the
 * breadcrumb from it, then fillData loads its child folders, points, lines and areas on an IO
 * thread and hands the list to the data adapter on the main thread. Item callbacks from both
 * adapters either change currentFolder and call refreshData, or report a selection change. After a
 * selection change, updateSelectCount totals the selected items and shows or hides the menu bar.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.local;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.AreaDatabase;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LineDatabase;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.db_new.PointDatabase;
import com.zaldalio.gpstoolbox.models.FolderManager;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.nova.ui.data.select.FolderIndexViewHolder;
import com.lib.commui.nova.ui.XBaseFragment;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * @brief :本地筛选的Framgent
 */
public class LocalDataFilterFragment extends XBaseFragment {

    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.ll_top_index_bar)
    LinearLayout llTopIndexBar;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;
    @BindView(R.id.recy_local_datas)
    RecyclerView recyLocalDatas;
    @BindView(R.id.cl_menu)
    ConstraintLayout clMenu;
    /**
     * Folder whose contents are listed. refreshData and fillData dereference it, so it must be set
     * before either runs; onInitData falls back to the root folder when it is still null.
     */
    private Folder currentFolder;
    private BusinessBaseAdapter<Folder, FolderIndexViewHolder> folderIndexAdapter;
    private BusinessBaseAdapter<LocalDataEntity, LocalDataListItemViewHolder> dataAdapter;
    private List<LocalDataEntity> oldSelect = new ArrayList<>();

    /**
     * Builds the breadcrumb adapter. Tapping an entry makes that folder current and reloads both
     * the breadcrumb and the content list.
     */
    private BusinessBaseAdapter<Folder, FolderIndexViewHolder> getFolderIndexAdapter() {
        return new BusinessBaseAdapter<Folder, FolderIndexViewHolder>() {
            @Override
            public FolderIndexViewHolder onCreateContentViewHolder() {

                return new FolderIndexViewHolder(this,
                        new ResultListener<Folder>() {
                            @Override
                            public void onCallback(int position, Folder data) {
                                currentFolder = data;
                                // Sets the breadcrumb adapter's mSelectedPosition to -1 before
                                // refreshData replaces its list with the new folder's path.
                                folderIndexAdapter.mSelectedPosition = -1;
                                refreshData();
                            }
                        });
            }
        };
    }

    /**
     * Builds the content adapter. Its holders call back with -1 when a checkbox or a
     * selection-mode tap changed selection, with -2 on a folder long press, and with the row
     * position on a normal tap.
     */
    private BusinessBaseAdapter<LocalDataEntity, LocalDataListItemViewHolder> getAdapter() {
        return new BusinessBaseAdapter<LocalDataEntity, LocalDataListItemViewHolder>() {

            @Override
            public LocalDataListItemViewHolder onCreateContentViewHolder() {
                return new LocalDataListItemViewHolder(this,
                        new ResultListener<LocalDataEntity>() {
                            @Override
                            public void onCallback(int position, LocalDataEntity data) {
                                // -1 only signals that an item's selected flag has already
                                // changed, so only the totals are recomputed.
                                if (-1 == position) {//选中监听
                                    updateSelectCount();
                                } else {
                                    // Reached for a normal tap and also for the -2 long press,
                                    // which the holder sends only for folders, so both of these
                                    // open the folder.
                                    if (LocalDataEntity.TYPE_FOLDER == data.getType()) {
                                        currentFolder = data.getFolder();
                                        refreshData();
                                    } else {//数据，选中状态修改
                                        // A normal tap on a point, line or area marks it selected
                                        // without toggling, so tapping an already selected item
                                        // leaves it selected.
                                        data.setSelected(true);
                                        updateSelectCount();
                                    }
                                }
                            }
                        });
            }
        };
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_select_datas_in_show;
    }

    @Override
    public void onDependencyInject() {

    }

    @Override
    public void onObserve() {

    }

    @Override
    public void onInitView() {
        super.onInitView();
        // Both adapters must exist before refreshData runs: it fills the breadcrumb only when that
        // adapter is non-null, and fillData writes into dataAdapter.
        initFolderIndexRecy();
        initLocalDataRecy();
        refreshData();
    }

    @Override
    public void onInitData() {
        super.onInitData();
        // Keeps a folder that was already set and otherwise starts at the root.
        if (currentFolder == null) {
            currentFolder = FolderManager.getInstance().getRoot();
        }
    }

    private void getOldSelectData() {
    }

    private void initFolderIndexRecy() {
        // Horizontal, so the path reads left to right from the root to the current folder.
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        recylistFolderIndex.setHasFixedSize(true);
        folderIndexAdapter = getFolderIndexAdapter();
        recylistFolderIndex.setAdapter(folderIndexAdapter);
    }

    private void initLocalDataRecy() {
        recyLocalDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        recyLocalDatas.setHasFixedSize(true);
        dataAdapter = getAdapter();
        recyLocalDatas.setAdapter(dataAdapter);
    }

    /**
     * @brief :刷新数据
     */
    private void refreshData() {
        // The null check lets this run before the breadcrumb adapter is created; the content list
        // is reloaded either way.
        if (folderIndexAdapter != null) {
            List<Folder> indexFolder = new ArrayList<>();
            // Walks up the parent links and inserts each ancestor at index 0. For current folder C
            // under B under root A, the list becomes [A, B, C].
            indexFolder.add(currentFolder);
            Folder parent = currentFolder.getParent();
            while (parent != null) {
                indexFolder.add(0, parent);
                parent = parent.getParent();
            }
            folderIndexAdapter.setListData(indexFolder);
        }
        fillData();
    }


    private void fillData() {
        // Filled in the IO-thread step and read in the main-thread step, which runs after the
        // first step for the single emitted item and so sees the complete list. A fresh list per
        // call means each refresh replaces the rows rather than appending to them.
        List<LocalDataEntity> entityList = new ArrayList<>();
        Observable.just(getContext())
                .subscribeOn(Schedulers.io())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        //文件夹
                        List<Folder> childs = currentFolder.getChilds();
                        for (Folder child : childs) {
                            int count = FolderManager.getInstance().getFolderChildsCount(child.getUuid(), false, false);
                            entityList.add(new LocalDataEntity(child, count));
                        }

                        //数据
                        List<Point> points = queryPoint(currentFolder);
                        for (Point point : points) {
                            entityList.add(new LocalDataEntity(point));
                        }
                        List<Line> lines = queryLine(currentFolder);
                        for (Line line : lines) {
                            entityList.add(new LocalDataEntity(line));
                        }
                        List<Area> areas = queryArea(currentFolder);
                        for (Area area : areas) {
                            Log.d("wgg", "area id=" + area.getId());
                            entityList.add(new LocalDataEntity(area));
                        }
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnNext(new Consumer<Context>() {
                    @Override
                    public void accept(Context context) throws Exception {
                        // Runs on the main thread because it updates the RecyclerView adapter.
                        dataAdapter.setListData(entityList);
                    }
                })
                .subscribe();

    }


    /**
     * The root folder has its own query; any other folder is queried by its uuid with 0 as the
     * second argument. The line and area queries below follow the same pattern.
     */
    private List<Point> queryPoint(Folder folderWrapper) {
        return folderWrapper.isRoot() ? PointDatabase.getInstance(getContext()).pointDao().selectInRootFolder() :
                PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuid(folderWrapper.getUuid(), 0);
    }

    private List<Line> queryLine(Folder folderWrapper) {
        return folderWrapper.isRoot() ? LineDatabase.getInstance(getContext()).lineDao().selectInRootFolder() :
                LineDatabase.getInstance(getContext()).lineDao().selectByFolderUuid(folderWrapper.getUuid(), 0);
    }

    private List<Area> queryArea(Folder folderWrapper) {
        return folderWrapper.isRoot() ? AreaDatabase.getInstance(getContext()).areaDao().selectInRootFolder() :
                AreaDatabase.getInstance(getContext()).areaDao().selectByFolderUuid(folderWrapper.getUuid(), 0);
    }


    //选中了
    private void updateSelectCount() {
        // Totals are recomputed from the whole current list on each call rather than adjusted step
        // by step, so they follow the flags on the loaded rows.
        List<LocalDataEntity> listData = dataAdapter.getListData();
        List<LocalDataEntity> selectDatas = new ArrayList<>();
        for (LocalDataEntity datum : listData) {
            if (datum.isSelected()) {
                selectDatas.add(datum);
            }
        }
        int selectPointCount = 0;
        int selectLineCount = 0;
        int selectAreaCount = 0;
        if (selectDatas.size() > 0) {
            for (LocalDataEntity data : selectDatas) {
                switch (data.getType()) {
                    // A selected folder adds the database counts for every uuid FolderManager
                    // returns for it. For example, two uuids holding 3 and 1 points, plus two
                    // selected point rows, give a point total of 6.
                    case LocalDataEntity.TYPE_FOLDER:
                        List<String> folderUuid = FolderManager.getInstance().getFolderUuid(data.getFolder());
                        if (folderUuid != null && folderUuid.size() > 0) {
                            for (String s : folderUuid) {
                                selectPointCount += PointDatabase.getInstance(getContext()).pointDao().hasFolderUuid(s);
                                selectLineCount += LineDatabase.getInstance(getContext()).lineDao().hasFolderUuid(s, 0);
                                selectAreaCount += AreaDatabase.getInstance(getContext()).areaDao().hasFolderUuid(s, 0);
                            }
                        }
                        break;
                    case LocalDataEntity.TYPE_POINT:
                        selectPointCount++;
                        break;
                    case LocalDataEntity.TYPE_LINE:
                        selectLineCount++;
                        break;
                    case LocalDataEntity.TYPE_AREA:
                        selectAreaCount++;
                        break;
                }
            }
        }
        // With nothing counted the menu is hidden. Otherwise it is shown and the text changes here.
        if (selectPointCount == 0 && selectLineCount == 0 && selectAreaCount == 0) {
            clMenu.setVisibility(View.GONE);
        } else {
            clMenu.setVisibility(View.VISIBLE);
            // The select_count string takes the point, line and area totals in that order.
            tvChooses.setText(String.format(getString(R.string.select_count), selectPointCount, selectLineCount, selectAreaCount));
        }
    }

    public void saveSelected() {
    }


}
