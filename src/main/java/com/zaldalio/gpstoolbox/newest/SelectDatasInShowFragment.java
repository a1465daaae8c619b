/*
 * Shows one local folder at a time: its subfolders first, then the points, lines and areas stored
 * in it, each wrapped as a LocalDataEntity in VisibleAdapter. setCurrentFolder rebuilds that list,
 * the breadcrumb path and the up arrow; the breadcrumb, the up arrow and tapping a folder row all
 * lead to it. Checking a box, or tapping a non-folder row, goes through setVisible, which writes
 * the flag to the matching database or to FolderVisibaleController, and refreshChooses then
 * recounts. The host activity can call selectAllOrNot to flip the whole folder at once.
 */
package com.zaldalio.gpstoolbox.newest;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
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
import com.zaldalio.gpstoolbox.models.FolderVisibaleController;
import com.zaldalio.gpstoolbox.newest.adapters.MoveIntoFolderIndexRecyAdapter;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;

import java.util.ArrayList;
import java.util.List;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

/**
 * The local data as a folder tree with a check box each: checked is shown on the map. A folder's
 * box shows or hides the whole folder (FolderVisibaleController).
 */
public class SelectDatasInShowFragment extends BaseFragment {
    @BindView(R.id.cl_bottom_menu)
    ConstraintLayout clMenu;
    @BindView(R.id.iv_up)
    ImageView ivUp;
    @BindView(R.id.recy_local_datas)
    RecyclerView recyLocalDatas;
    @BindView(R.id.recylist_folder_index)
    RecyclerView recylistFolderIndex;
    @BindView(R.id.tv_chooses)
    TextView tvChooses;
    @BindView(R.id.tv_select_all)
    TextView tvSelectAll;

    /**
     * Null until the first setCurrentFolder call in onCreateView.
     */
    private Folder currentFolder;
    /**
     * Created with the fragment, so its items list exists before any view is bound; refreshChooses
     * and selectAllOrNot both walk that list.
     */
    private final VisibleAdapter adapter = new VisibleAdapter();
    private MoveIntoFolderIndexRecyAdapter folderIndexAdapter;

    public static SelectDatasInShowFragment newInstance() {
        return new SelectDatasInShowFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_select_datas_in_show, container, false);
        ButterKnife.bind(this, view);
        recylistFolderIndex.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false));
        folderIndexAdapter = new MoveIntoFolderIndexRecyAdapter();
        recylistFolderIndex.setAdapter(folderIndexAdapter);
        folderIndexAdapter.setOnItemClicklistener(new MoveIntoFolderIndexRecyAdapter.OnItemClicklistener() {
            @Override
            public void onClickItem(Folder folder) {
                setCurrentFolder(folder);
            }
        });
        recyLocalDatas.setLayoutManager(new LinearLayoutManager(getContext()));
        recyLocalDatas.setAdapter(adapter);
        ivUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The root has no parent, so the arrow does nothing there; it is also hidden at
                // the root.
                if (currentFolder != null && currentFolder.getParent() != null) {
                    setCurrentFolder(currentFolder.getParent());
                }
            }
        });
        // Each new view opens at the root, even if currentFolder still holds a deeper folder from
        // an earlier view.
        setCurrentFolder(FolderManager.getInstance().getRoot());
        return view;
    }

    /**
     * The list order is fixed: folders, then points, then lines, then areas. The database queries
     * run on the calling thread, which here is the main thread.
     */
    private void setCurrentFolder(Folder folder) {
        currentFolder = folder;
        List<LocalDataEntity> list = new ArrayList<>();
        for (Folder child : folder.getChilds()) {
            list.add(new LocalDataEntity(child));
        }
        // Root items are fetched by a dedicated root query rather than by uuid; any other folder
        // is looked up by its uuid.
        List<Point> points = folder.isRoot() ? PointDatabase.getInstance(getContext()).pointDao().selectInRootFolder()
                : PointDatabase.getInstance(getContext()).pointDao().selectByFolderUuid(folder.getUuid(), 0);
        for (Point point : points) {
            list.add(new LocalDataEntity(point));
        }
        List<Line> lines = folder.isRoot() ? LineDatabase.getInstance(getContext()).lineDao().selectInRootFolder()
                : LineDatabase.getInstance(getContext()).lineDao().selectByFolderUuid(folder.getUuid(), 0);
        for (Line line : lines) {
            list.add(new LocalDataEntity(line));
        }
        List<Area> areas = folder.isRoot() ? AreaDatabase.getInstance(getContext()).areaDao().selectInRootFolder()
                : AreaDatabase.getInstance(getContext()).areaDao().selectByFolderUuid(folder.getUuid(), 0);
        for (Area area : areas) {
            list.add(new LocalDataEntity(area));
        }
        adapter.replace(list);
        // The path is built by walking up through the parents and inserting each one at the front,
        // so root > A > B becomes [root, A, B]. The do-while always adds the folder itself, so the
        // root alone gives [root].
        List<Folder> path = new ArrayList<>();
        Folder f = folder;
        do {
            path.add(0, f);
            f = f.getParent();
        } while (f != null);
        folderIndexAdapter.replace(path);
        ivUp.setVisibility(folder.getParent() == null ? View.GONE : View.VISIBLE);
        // The counts have to follow every list change, or the label would describe the previous
        // folder.
        refreshChooses();
    }

    /**
     * With 3 of 5 entries shown, the label gets 3 and 5 and the button reads "select all". With 5
     * of 5 shown, it reads "cancel". An empty folder gives 0 == 0, but shown > 0 fails, so it
     * stays "select all".
     */
    private void refreshChooses() {
        int shown = 0;
        for (LocalDataEntity entity : adapter.items) {
            if (isVisible(entity)) {
                shown++;
            }
        }
        tvChooses.setText(getString(R.string.shown_size_newest, shown, adapter.items.size()));
        tvSelectAll.setText(shown == adapter.items.size() && shown > 0 ? R.string.cancel : R.string.select_all);
    }

    /**
     * Reads the flag from whichever object matches the entry's type; an unknown type counts as
     * hidden.
     */
    static boolean isVisible(LocalDataEntity entity) {
        switch (entity.getType()) {
            case LocalDataEntity.TYPE_FOLDER:
                return entity.getFolder().isVisible();
            case LocalDataEntity.TYPE_POINT:
                return entity.getPoint().isVisible();
            case LocalDataEntity.TYPE_LINE:
                return entity.getLine().isVisible();
            case LocalDataEntity.TYPE_AREA:
                return entity.getArea().isVisible();
            default:
                return false;
        }
    }

    /**
     * Shows or hides one entry on the map and stores it.
     */
    void setVisible(LocalDataEntity entity, boolean visible) {
        // A folder's flag goes through FolderVisibaleController; other types are written straight
        // to their database. Nothing here touches the adapter or the counts, so callers have to
        // refresh those themselves.
        switch (entity.getType()) {
            case LocalDataEntity.TYPE_FOLDER:
                entity.getFolder().setVisible(visible);
                FolderVisibaleController.getInstance(getContext()).changeVisiable(entity.getFolder());
                break;
            case LocalDataEntity.TYPE_POINT:
                entity.getPoint().setVisible(visible);
                PointDatabase.getInstance(getContext()).pointDao().update(entity.getPoint());
                break;
            case LocalDataEntity.TYPE_LINE:
                entity.getLine().setVisible(visible);
                LineDatabase.getInstance(getContext()).lineDao().update(entity.getLine());
                break;
            case LocalDataEntity.TYPE_AREA:
                entity.getArea().setVisible(visible);
                AreaDatabase.getInstance(getContext()).areaDao().update(entity.getArea());
                break;
        }
    }

    /**
     * Shows everything in the open folder, or hides everything when all is shown already.
     */
    public void selectAllOrNot() {
        // allShown starts true, so an empty folder counts as all shown, and the loop that follows
        // then has nothing to change. With 2 of 3 shown, allShown ends false and all 3 are shown;
        // with 3 of 3 shown, all 3 are hidden.
        boolean allShown = true;
        for (LocalDataEntity entity : adapter.items) {
            allShown &= isVisible(entity);
        }
        for (LocalDataEntity entity : adapter.items) {
            setVisible(entity, !allShown);
        }
        // Rebinds every row so the check boxes match the new flags.
        adapter.notifyDataSetChanged();
        refreshChooses();
    }

    @OnClick(R.id.tv_select_all)
    public void onClick(View view) {
        selectAllOrNot();
    }

    class VisibleAdapter extends RecyclerView.Adapter<VisibleAdapter.ViewHolder> {
        final List<LocalDataEntity> items = new ArrayList<>();

        /**
         * Copies the entries into the adapter's own list, which the fragment's counters also read.
         */
        void replace(List<LocalDataEntity> list) {
            items.clear();
            items.addAll(list);
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_data_show, parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            final LocalDataEntity entity = items.get(position);
            holder.tvTitle.setText(entity.getName());
            switch (entity.getType()) {
                case LocalDataEntity.TYPE_FOLDER:
                    holder.ivIcon.setImageResource(R.drawable.folder32);
                    break;
                case LocalDataEntity.TYPE_POINT:
                    // A point's icon comes from its marker style; lines get a fixed icon, and
                    // default covers areas and any other type.
                    holder.ivIcon.setImageDrawable(IconManager.getInstance().getDrawableById(entity.getPoint().getMarkerStyle()));
                    break;
                case LocalDataEntity.TYPE_LINE:
                    holder.ivIcon.setImageResource(R.drawable.ic_cloud_line_newest);
                    break;
                default:
                    holder.ivIcon.setImageResource(R.drawable.ic_cloud_area_newest);
                    break;
            }
            // Clears any checked-change listener before setChecked, so restoring the state on a
            // recycled row cannot trigger a stale listener.
            holder.cbxChoose.setOnCheckedChangeListener(null);
            holder.cbxChoose.setChecked(isVisible(entity));
            // A click listener rather than a checked-change one means only clicks write
            // visibility. By the time onClick runs, isChecked already holds the toggled state.
            holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    setVisible(entity, holder.cbxChoose.isChecked());
                    refreshChooses();
                }
            });
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A folder row opens the folder, and only its check box toggles the folder's
                    // visibility. Other rows use performClick, which flips the box and runs the
                    // click listener above.
                    if (entity.getType() == LocalDataEntity.TYPE_FOLDER) {
                        setCurrentFolder(entity.getFolder());
                    } else {
                        holder.cbxChoose.performClick();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        class ViewHolder extends RecyclerView.ViewHolder {
            ImageView ivIcon;
            TextView tvTitle;
            CheckBox cbxChoose;

            ViewHolder(View itemView) {
                super(itemView);
                ivIcon = itemView.findViewById(R.id.iv_icon);
                tvTitle = itemView.findViewById(R.id.tv_title);
                cbxChoose = itemView.findViewById(R.id.cbx_choose);
            }
        }
    }
}
