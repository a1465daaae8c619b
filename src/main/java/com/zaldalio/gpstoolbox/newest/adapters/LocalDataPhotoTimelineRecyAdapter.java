/*
 * Shows local folders, points, lines and areas as a sectioned grid, where each section is a
 * SectionedGroup holding a header key and its entities. replace and add fill two structures:
 * groupDatas, which the sectioned base adapter reads through getSectionCount and
 * getItemCountForSection, and the flat datas list that the select-all operations work on.
 * Selection lives in selectedDatas. Every selection change ends in checkEditMode, which sets
 * editMode from whether anything is selected and notifies the listener; while editMode is on, a
 * row tap toggles selection instead of opening the item. setSortKey must be called before
 * sortDatas for a row order to apply.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.graphics.Color;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.DateUtils;
import com.lib.commui.recyclerview.SimpleSectionedAdapter;

import java.io.File;
import java.text.CollationKey;
import java.text.Collator;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

public class LocalDataPhotoTimelineRecyAdapter extends SimpleSectionedAdapter<RecyclerView.ViewHolder> implements LocalDataAdapterI {
    private boolean isShowDesc = false;
    private boolean isDMS = false;
    /**
     * Sections in display order; each one contributes a header plus getPhotoSize rows to the base
     * adapter.
     */
    List<SectionedGroup> groupDatas = new ArrayList<>();
    /**
     * Every entity of every section in one list, kept alongside groupDatas so that selectAll,
     * reverseSelectAll and selectAllOrNot need not walk the sections.
     */
    private List<LocalDataEntity> datas = new ArrayList<>();
    /**
     * A HashSet, so membership and checkbox state follow LocalDataEntity's equals and hashCode.
     */
    private Set<LocalDataEntity> selectedDatas = new HashSet<>();
    /**
     * After checkEditMode this is true exactly when selectedDatas is non-empty.
     */
    private boolean editMode = false;
    private OnItemClickListener onItemClickListener;
    /**
     * Directory against which handlePoint resolves point image file names.
     */
    File pathFile;
    /**
     * Sort field and direction stored by setSortKey and read only by sortDatas.
     */
    String orderBy;
    String sort;

    public LocalDataPhotoTimelineRecyAdapter() {
        super();
        // The directory under external storage is created if it does not exist, so later File
        // lookups have a fixed parent.
        String sitePath = Environment.getExternalStorageDirectory().getAbsolutePath() + "/GPSToolBox/site";
        pathFile = new File(sitePath);
        if (!pathFile.exists()) {
            pathFile.mkdirs();
        }
    }

    @Override
    protected String getSectionHeaderTitle(int section) {
        return getItem(section).getKey();
    }

    @Override
    protected int getSectionCount() {
        return groupDatas.size();
    }

    /**
     * Returns null instead of throwing when section is outside groupDatas.
     */
    public SectionedGroup getItem(int section) {
        try {
            return groupDatas.get(section);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    @Override
    protected int getItemCountForSection(int section) {
        // The row count of a section is the number of entities in its group.
        return getItem(section).getPhotoSize();
    }

    public static final int ITEM_TYPE_FOLDER = 11;
    public static final int ITEM_TYPE_POINT = 22;
    public static final int ITEM_TYPE_LINE = 33;
    public static final int ITEM_TYPE_AREA = 44;

    @Override
    protected RecyclerView.ViewHolder onCreateItemViewHolder(ViewGroup parent, int viewType) {
        // One layout serves every entity type; each handle method switches its containers between
        // visible and gone.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_local_folders_show_by_photo, parent, false);
        return new ViewHolder(view);
    }

    @Override
    protected void onBindItemViewHolder(RecyclerView.ViewHolder viewHolder, int section, int position) {
        ViewHolder holder = (ViewHolder) viewHolder;
        // Rows are dispatched by entity type; a type that matches no case leaves the recycled
        // holder showing whatever it was bound to before.
        final LocalDataEntity entity = getItem(section).getEntity(position);
        switch (entity.getType()) {
            case LocalDataEntity.TYPE_FOLDER:
                handleFolder(holder, entity);
                break;
            case LocalDataEntity.TYPE_POINT:
                handlePoint(holder, entity, section, position);
                break;
            case LocalDataEntity.TYPE_LINE:
                handleLine(holder, entity);
                break;
            case LocalDataEntity.TYPE_AREA:
                handleArea(holder, entity);
                break;
        }
    }

    /**
     * Folders show only the folder container, with the default folder's name in red and the others
     * in the theme text colour.
     */
    private void handleFolder(ViewHolder holder, final LocalDataEntity entity) {
        Folder folder = entity.getFolder();
        holder.clFolderParent.setVisibility(View.VISIBLE);
        holder.clPhotoParent.setVisibility(View.GONE);
        holder.clLogoParent.setVisibility(View.GONE);
        holder.ivFolder.setImageResource(R.drawable.folder32);
        holder.tvFolderName.setText(folder.getName());
        if (folder.isDefault()) {
            holder.tvFolderName.setTextColor(Color.RED);
        } else {
            holder.tvFolderName.setTextColor(holder.itemView.getResources().getColor(R.color.text_title));
        }
        holder.cbxChoose.setVisibility(View.VISIBLE);

        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Acts only when the box is in the pressed state, so clicks that arrive without a
                // press are ignored.
                if (!view.isPressed()) return;
                selectEntity(entity);

            }
        });
        // Outside edit mode a tap is passed to the listener; in edit mode it toggles the folder's
        // selection instead.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    selectEntity(entity);
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });
        // Unlike the other types, a long press on a folder goes to the listener and does not start
        // selection. Returning false in edit mode leaves the press unconsumed, so Android follows
        // it with a normal click, which then toggles selection.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editMode)
                    return false;
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickItem(entity);
                }
                return true;
            }
        });
    }

    /**
     * Points show the photo container and a logo drawn from the point's marker style.
     */
    private void handlePoint(ViewHolder holder, final LocalDataEntity entity, int section, int position) {
        holder.clPhotoParent.setVisibility(View.VISIBLE);
        holder.clFolderParent.setVisibility(View.GONE);
        Point p = entity.getPoint();
        File imgFile = null;
        holder.clLogoParent.setVisibility(View.VISIBLE);
        holder.ivTypeLogo.setImageDrawable(MainFrmtActivity.getIconsDrawable(p.getMarkerStyle(), holder.itemView.getContext()));

        String pointImgs = p.getImgs();
        // getImgs holds either one file name or several names separated by ';'. A null name makes
        // File's constructor throw, which is caught and leaves imgFile null.
        if (TextUtils.isEmpty(pointImgs) || !pointImgs.contains(";")) {
            try {
                File temp = new File(pathFile,pointImgs);
                if (temp.exists()) {
                    imgFile = temp;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            String[] pointImgList = pointImgs.split(";");
            // The first listed file that exists is shown. For "a.jpg;b.jpg", where only b.jpg
            // exists under pathFile, b.jpg is used.
            for (String path : pointImgList) {
                File temp = new File(pathFile,path);
                if (temp.exists()) {
                    imgFile = temp;
                    break;
                }
            }
        }

        if (imgFile != null) {
            Glide.with(holder.ivPhoto)
                    .load(imgFile)
                    .placeholder(R.drawable.ic_picture_loadfailed)
                    .into(holder.ivPhoto);
        } else {
            // Clearing cancels any Glide load still pending for this recycled view, so an earlier
            // row's photo cannot replace the fallback image set next.
            Glide.with(holder.ivPhoto).clear(holder.ivPhoto);
            holder.ivPhoto.setImageResource(R.drawable.loading_failed_img);
        }

        holder.cbxChoose.setVisibility(View.VISIBLE);

        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!view.isPressed()) return;
                selectEntity(entity);

            }
        });


        // Outside edit mode, a long press on a point selects it, and that first selection turns
        // edit mode on through checkEditMode.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isEditMode())
                    return false;
                selectEntity(entity);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    selectEntity(entity);
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });
    }

    private void handleLine(ViewHolder holder, final LocalDataEntity entity) {
        holder.clPhotoParent.setVisibility(View.VISIBLE);
        holder.clFolderParent.setVisibility(View.GONE);
        Line line = entity.getLine();
        holder.clLogoParent.setVisibility(View.VISIBLE);
        // Type 1 gets the ic_trace_hand logo; any other value gets as_route.
        if (line.getType() == 1) {
            holder.ivTypeLogo.setImageResource(R.drawable.ic_trace_hand);
        } else {
            holder.ivTypeLogo.setImageResource(R.drawable.as_route);
        }
        // Lines have no photo, so any pending Glide load is cleared before the fallback image is
        // set.
        Glide.with(holder.ivPhoto).clear(holder.ivPhoto);
        holder.ivPhoto.setImageResource(R.drawable.loading_failed_img);

        holder.cbxChoose.setVisibility(View.VISIBLE);

        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!view.isPressed()) return;
                selectEntity(entity);

            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isEditMode())
                    return false;
                selectEntity(entity);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    selectEntity(entity);
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });
    }

    /**
     * Areas always show the same logo and the fallback image. Their click handling matches that of
     * points and lines.
     */
    private void handleArea(ViewHolder holder, final LocalDataEntity entity) {
        holder.clPhotoParent.setVisibility(View.VISIBLE);
        holder.clFolderParent.setVisibility(View.GONE);
        entity.getArea();
        holder.clLogoParent.setVisibility(View.VISIBLE);
        holder.ivTypeLogo.setImageResource(R.drawable.ic_linetype_0);
        Glide.with(holder.ivPhoto).clear(holder.ivPhoto);
        holder.ivPhoto.setImageResource(R.drawable.loading_failed_img);

        holder.cbxChoose.setVisibility(View.VISIBLE);

        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                if (!view.isPressed()) return;
                selectEntity(entity);

            }
        });


        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (isEditMode())
                    return false;
                selectEntity(entity);
                return true;
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (editMode) {
                    selectEntity(entity);
                    return;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });
    }

    public void showDesc() {
        isShowDesc = true;
    }

    @Override
    public boolean isEditMode() {
        return editMode;
    }

    /**
     * Rebuilds both groupDatas and datas from the given groups. The selection is kept only if
     * every selected entity still appears. For example, with {A, B} selected and new data
     * containing only A, the whole selection is cleared.
     */
    public void replace(Collection<SectionedGroup> entities) {
        groupDatas.clear();
        groupDatas.addAll(entities);
        datas.clear();
        for (SectionedGroup curGroup : entities) {
            datas.addAll(curGroup.getEntities());
        }
        if (!datas.containsAll(selectedDatas)) {
            selectedDatas.clear();
        }
        // checkEditMode runs after this refresh so that editMode and the listener reflect the kept
        // or cleared selection. sortDatas then reorders everything and refreshes again.
        notifyDataSetChanged();
        checkEditMode();
        sortDatas();
    }

    /**
     * Leaves selectedDatas and editMode as they are.
     */
    public void clear() {
        datas.clear();
        groupDatas.clear();
        notifyDataSetChanged();
    }

    public void add(Collection<SectionedGroup> entities) {
        // The adapter position after the last row counts every existing row plus one header per
        // section. With two sections holding five rows, start is 7, and adding one group of three
        // inserts 4 positions (a header and three rows) at 7.
        int start = datas.size() + groupDatas.size();
        int insert = 0;
        groupDatas.addAll(entities);
        for (SectionedGroup curGroup : entities) {
            insert+=1+curGroup.getPhotoSize();
            datas.addAll(curGroup.getEntities());
        }

        notifyItemRangeInserted(start, insert);
        // Sorting after the insert notice refreshes the whole list, so the groups may not stay at
        // the positions just announced.
        sortDatas();
    }

    /**
     * Appends one group at the end and, unlike the collection overload, does not sort.
     */
    public void add(SectionedGroup payWay) {
        int start = datas.size() + groupDatas.size();
        int insert = 1+payWay.getPhotoSize();
        groupDatas.add(payWay);
        datas.addAll(payWay.getEntities());
        notifyItemRangeInserted(start, insert);
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.cl_photo_parent)
        ConstraintLayout clPhotoParent;
        @BindView(R.id.iv_photo)
        ImageView ivPhoto;
        @BindView(R.id.cl_folder_parent)
        ConstraintLayout clFolderParent;
        @BindView(R.id.iv_folder)
        ImageView ivFolder;
        @BindView(R.id.tv_folder_name)
        TextView tvFolderName;
        @BindView(R.id.cl_logo_parent)
        ConstraintLayout clLogoParent;
        @BindView(R.id.iv_type_logo)
        ImageView ivTypeLogo;
        @BindView(R.id.rb_choose)
        CheckBox cbxChoose;

        ViewHolder(View view) {
            super(view);
            // Fills the @BindView fields from the row view; a missing id fails here.
            ButterKnife.bind(this, view);
        }
    }

    private boolean isChecked(LocalDataEntity entity) {

        return selectedDatas.contains(entity);
    }

    /**
     * Toggles one entity and refreshes every row, because selection changes can flip editMode and
     * with it the behaviour of every item.
     */
    public void selectEntity(LocalDataEntity entity) {
        if (selectedDatas.contains(entity)) {
            selectedDatas.remove(entity);
        } else {
            selectedDatas.add(entity);
        }
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void clearSelect() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void selectAll() {
        selectedDatas.addAll(datas);
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void selectAllOrNot() {
        // Compares against datas, so with no data the empty set counts as fully selected and
        // unselectAll is taken.
        if (selectedDatas.containsAll(datas)) {
            unselectAll();
        } else {
            selectAll();
        }

    }

    @Override
    public void unselectAll() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void reverseSelectAll() {
        // Selection becomes every entity in datas that is not currently selected. With datas {A,
        // B, C} and {A} selected, the result is {B, C}; selected entities missing from datas are
        // dropped.
        Set<LocalDataEntity> temp = new HashSet<LocalDataEntity>(datas);
        temp.removeAll(selectedDatas);
        selectedDatas.clear();
        selectedDatas.addAll(temp);
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Called after every selection change so that editMode and the listener's onSelectChanged stay
     * in step with selectedDatas.
     */
    private void checkEditMode() {
        if (selectedDatas.isEmpty()) {
            editMode = false;
        } else {
            editMode = true;
        }
        if (onItemClickListener != null) {
            onItemClickListener.onSelectChanged();
        }
    }

    @Override
    public void sortDatas() {
        // Sections always go in descending order of their key, whatever orderBy says.
        Collections.sort(groupDatas,new SectionedGroupComparatorByTime(-1));
        // Only "name" and "style" reorder datas and each section's rows, and "style" uses time
        // order. Any sort value other than "asc", null included, means descending.
        Comparator<LocalDataEntity> comparator = null;
        if ("name".equals(orderBy)) {
            if ("asc".equals(sort)) {
                comparator = new ComparatorByName();
            } else {
                comparator = new ComparatorByName(-1);
            }
        } else if ("style".equals(orderBy)) {
            if ("asc".equals(sort)) {
                comparator = new ComparatorByTime();
            } else {
                comparator = new ComparatorByTime(-1);
            }
        }
        if (comparator != null) {
            Collections.sort(datas, comparator);
            // Rows are sorted inside each group's own list, which getEntities returns directly, so
            // the sections shown on screen are reordered in place.
            for (SectionedGroup curGroup : groupDatas) {
                Collections.sort(curGroup.getEntities(), comparator);
            }
        }
        notifyDataSetChanged();
    }

    @Override
    public void setSortKey(String orderBy, String sort) {
        this.orderBy = orderBy;
        this.sort = sort;
    }


    public void showDMS(boolean isDMS) {
        this.isDMS = isDMS;
    }

    @Override
    public Set<LocalDataEntity> getSelectedEntiry() {
        // Returns the adapter's own set. Changes made through it skip notifyDataSetChanged and
        // checkEditMode.
        return selectedDatas;
    }


    /**
     * 按时间比较
     */
    public static class ComparatorByTime implements Comparator<LocalDataEntity> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private int mode = MODE_ASC;

        /**
         * A negative mode means descending; zero or a positive mode means ascending.
         */
        public ComparatorByTime(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByTime() {
            this(MODE_ASC);
        }

        @Override
        public int compare(LocalDataEntity lh, LocalDataEntity rh) {
            if (lh == null && rh == null) return 0;
            if (lh == null) return -1 * mode;
            if (rh == null) return 1 * mode;

            //升序時文件夾在最上方
            if (lh.getType() == LocalDataEntity.TYPE_FOLDER && rh.getType() != LocalDataEntity.TYPE_FOLDER) {
                return -1 * mode;
            } else if (rh.getType() == LocalDataEntity.TYPE_FOLDER && lh.getType() != LocalDataEntity.TYPE_FOLDER) {
                return 1 * mode;
            }

            if (!DateUtils.checkFullTime(lh.getTime()) && !DateUtils.checkFullTime(rh.getTime())) {
                // Two entries without a full time compare equal, so a stable sort keeps their
                // existing relative order.
                return 0;
            } else if (!DateUtils.checkFullTime(lh.getTime())) {
                return -1 * mode;
            } else if (!DateUtils.checkFullTime(rh.getTime())) {
                return 1 * mode;
            }


            return lh.getTime().compareTo(rh.getTime()) * mode;
        }
    }

    /**
     * 按名稱比較
     */
    public static class ComparatorByName implements Comparator<LocalDataEntity> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private int mode = MODE_ASC;

        public ComparatorByName(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public ComparatorByName() {
            this(MODE_ASC);
        }

        @Override
        public int compare(LocalDataEntity lh, LocalDataEntity rh) {
            if (lh == null && rh == null) return 0;
            if (lh == null) return -1 * mode;
            if (rh == null) return 1 * mode;

            //升序時文件夾在最上方
            if (lh.getType() == LocalDataEntity.TYPE_FOLDER && rh.getType() != LocalDataEntity.TYPE_FOLDER) {
                return -1 * mode;
            } else if (rh.getType() == LocalDataEntity.TYPE_FOLDER && lh.getType() != LocalDataEntity.TYPE_FOLDER) {
                return 1 * mode;
            }

            // A null name sorts first in ascending order; two null names compare equal.
            if (lh.getName() == null && rh.getName() == null) {
                return 0;
            } else if (lh.getName() == null) {
                return -1 * mode;
            } else if (rh.getName() == null) {
                return 1 * mode;
            }

            // A Collator is created on each comparison, and collation keys compare by the locale's
            // rules rather than by raw character codes.
            Collator collator = Collator.getInstance(Locale.CHINA);
            CollationKey lhKey = collator.getCollationKey(lh.getName());
            CollationKey rhKey = collator.getCollationKey(rh.getName());
            if (lhKey == null) {
                return 1 * mode;
            }
            if (rhKey == null) {
                return -1 * mode;
            }
            return lhKey.compareTo(rhKey) * mode;
        }
    }
    /**
     * 按時間比較
     */
    public static class SectionedGroupComparatorByTime implements Comparator<SectionedGroup> {
        public static final int MODE_ASC = 1;
        public static final int MODE_DSC = -1;
        private int mode = MODE_ASC;

        public SectionedGroupComparatorByTime(int mode) {
            if (mode < 0) {
                this.mode = MODE_DSC;
            } else {
                this.mode = MODE_ASC;
            }
        }

        public SectionedGroupComparatorByTime() {
            this(MODE_ASC);
        }

        @Override
        public int compare(SectionedGroup lh, SectionedGroup rh) {
            if (lh == null && rh == null) return 0;
            if (lh == null) return -1 * mode;
            if (rh == null) return 1 * mode;

            // In ascending order, a group with a null key sorts before any group with a key.
            if (lh.getKey() == null) return -1 * mode;
            if (rh.getKey() == null) return 1 * mode;


            return lh.getKey().compareTo(rh.getKey()) * mode;
        }
    }
    public static class SectionedGroup {
        private String key;
        /**
         * Returned by getTime, but not assigned anywhere in this class.
         */
        private long time;
        private List<LocalDataEntity> entities;
        public SectionedGroup(String key) {
            this.key = key;
            entities = new ArrayList<>();
        }

        public String getKey() {
            return key;
        }
        public long getTime() {
            return time;
        }
        public int getPhotoSize(){
            return entities.size();
        }
        public void addEntity(LocalDataEntity photo){
            entities.add(photo);
        }
        public LocalDataEntity getEntity(int index){
            // Returns null instead of throwing when index is out of range.
            try {
                return entities.get(index);
            } catch (IndexOutOfBoundsException e) {
                e.printStackTrace();
                return null;
            }
        }
        /**
         * Returns the group's live list, which add and sortDatas change directly.
         */
        public List<LocalDataEntity> getEntities() {
            return entities;
        }
    }

    /**
     * Receives row taps, folder long presses and a callback after every selection change.
     */
    public interface OnItemClickListener {
        void onClickItem(LocalDataEntity entity);

        void onFavoriteChanged(Point point);

        void onLongClickItem(LocalDataEntity entity);

        void onSelectChanged();
    }

}
