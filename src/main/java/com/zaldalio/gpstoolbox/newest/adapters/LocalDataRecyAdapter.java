/*
 * Displays a mixed list of local folders, points, lines and areas in a RecyclerView, each kind
 * with its own row layout and ViewHolder. getItemViewType turns an entity's type into a view type,
 * onCreateViewHolder inflates the matching layout, and onBindViewHolder hands the holder to a
 * per-kind handler that fills the row and wires its clicks. The list, the current selection and a
 * second set of entities picked over time are shared by all rows. Edit mode is never set directly:
 * checkEditMode derives it from whether the selection is empty, then tells the listener. Sorting
 * uses the key stored by setSortKey and runs after replace and after add(Collection).
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Area;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.Point;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.beans.LocalDataEntity;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;
import com.zaldalio.gpstoolbox.utils.MyConstants;
import com.zaldalio.gpstoolbox.utils.StringTools;
import com.lib.commui.nova.util.StringUtils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * 本地数据 Adapter
 */
public class LocalDataRecyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements LocalDataAdapterI {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder. They
     * differ from the LocalDataEntity.TYPE_* values, which getItemViewType translates into these.
     */
    public static final int ITEM_TYPE_FOLDER = 11;
    public static final int ITEM_TYPE_POINT = 22;
    public static final int ITEM_TYPE_LINE = 33;
    public static final int ITEM_TYPE_AREA = 44;

    /**
     * Set to true only through showDesc. When it is false, point and line rows leave tvDesc as the
     * layout inflated it, while area rows hide it.
     */
    private boolean isShowDesc = false;
    private boolean isDMS = false;
    private boolean isShowPath = false;
    /**
     * Written by setSortKey. sortDatas acts only when orderBy is "name" or "style"; a sort of
     * "asc" picks the default comparator, and any other value, including null, picks the one built
     * with -1.
     */
    String orderBy;
    String sort;

    /**
     * Backing list for the rows: getItemCount and every adapter position index into it.
     */
    private List<LocalDataEntity> datas = new ArrayList<>();
    /**
     * Current selection. Because it is a HashSet, membership follows LocalDataEntity's equals and
     * hashCode. A non-empty set is what puts the adapter in edit mode.
     */
    private Set<LocalDataEntity> selectedDatas = new HashSet<>();
    /**
     * Builds up across selections. selectEntity adds an entity whenever it is absent and removes
     * it only when it is present and being deselected. selectAll adds every row, and
     * selectAllOrNot removes the current rows when it clears them. clearSelect, unselectAll,
     * reverseSelectAll and replace leave it as is.
     */
    private Set<LocalDataEntity> contactSelectedData = new HashSet<>();

    /**
     * Recomputed only by checkEditMode. While it is true, row taps toggle selection instead of
     * calling onClickItem, and folder long-presses are not consumed.
     */
    private boolean editMode = false;

    /**
     * May be null; every use below checks for null first.
     */
    private OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        // Unknown view types fall to the default branch with ITEM_TYPE_FOLDER, so every code
        // produces a holder; folders use the item_server_folders layout.
        switch (viewType) {
            case ITEM_TYPE_POINT:
                viewHolder = new PointViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_point, parent, false));
                break;
            case ITEM_TYPE_LINE:
                viewHolder = new LineViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_line, parent, false));
                break;
            case ITEM_TYPE_AREA:
                viewHolder = new AreaViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloud_area, parent, false));
                break;
            case ITEM_TYPE_FOLDER:
            default:
                viewHolder = new FolderViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_server_folders, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch goes by the holder's runtime class, which matches the view type the holder was
        // created for.
        LocalDataEntity entity = getItem(position);
        if (holder instanceof PointViewHolder) {
            handlePoint((PointViewHolder) holder, entity);
        } else if (holder instanceof LineViewHolder) {
            handleLine((LineViewHolder) holder, entity);
        } else if (holder instanceof AreaViewHolder) {
            handleArea((AreaViewHolder) holder, entity);
        } else if (holder instanceof FolderViewHolder) {
            handleFolder((FolderViewHolder) holder, entity);
        }
    }

    /**
     * 显示文件夹
     */
    private void handleFolder(FolderViewHolder holder, final LocalDataEntity entity) {
        // Every field is set on every bind because holders are recycled, so a value left from a
        // previous row would otherwise show. An empty save time shows the zero placeholder string.
        Folder folder = entity.getFolder();
        holder.ivIcon.setImageResource(R.drawable.folder32);
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        holder.tvTime.setText(TextUtils.isEmpty(folder.getSaveTime()) ? "0000-00-00 00:00:00" : folder.getSaveTime());
        //如果是默认的文件夹，则字体改为红色
        if (folder.isDefault()) {
            holder.tvTitle.setTextColor(Color.RED);
        } else {
            // Resets the title to the theme colour; without this, a holder recycled from a
            // default-folder row would keep its red title.
            holder.tvTitle.setTextColor(holder.itemView.getResources().getColor(R.color.text_title));
        }
        // The path line needs both showFolderPath to have been called and a non-empty path; the
        // path is inserted into the folder_path string resource.
        if (isShowPath && !TextUtils.isEmpty(entity.getFolderPath())) {
            holder.tvPath.setVisibility(View.VISIBLE);
            holder.tvPath.setText(StringUtils.format(StringUtils.getString(R.string.folder_path), entity.getFolderPath()));
        } else {
            holder.tvPath.setVisibility(View.GONE);
        }
        // A count of zero or less shows "0".
        if (entity.getCount() > 0) {
            holder.tvFileCount.setText(entity.getCount() + "");
        } else {
            holder.tvFileCount.setText("0");
        }
        // The box is checked from the selection set before the listener is attached. Toggling uses
        // a click listener rather than a checked-change listener, and ignores clicks when the view
        // is not pressed. A real tap goes through selectEntity, whose notifyDataSetChanged rebinds
        // the row with the new state.
        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(entity);
            }
        });
        // Outside edit mode a tap opens the item through the listener; inside it, the same tap
        // toggles selection.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else {
                    if (onItemClickListener != null) onItemClickListener.onClickItem(entity);
                }
            }
        });
        // Returning false in edit mode leaves the long-press unconsumed. Otherwise it is reported
        // and consumed. Only folder rows get a long-click handler; the other handlers clear it.
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editMode) return false;
                if (onItemClickListener != null)
                    onItemClickListener.onLongClickItem(entity);
                return true;
            }
        });
    }

    /**
     * 显示点
     */
    private void handlePoint(final PointViewHolder holder, final LocalDataEntity entity) {
        final Point point = entity.getPoint();
        // The icon comes from MainFrmtActivity.getIconsDrawable, keyed by the point's marker
        // style.
        holder.ivIcon.setImageDrawable(MainFrmtActivity.getIconsDrawable(point.getMarkerStyle(), holder.itemView.getContext()));
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        // Latitude and longitude go through GPSFormatUtil.formatGPS, and altitude is printed with
        // two decimals, so an altitude of 12.3 shows as "12.30".
        holder.tvLocation.setText(String.format(
                "%s,%s,%.2f",
                GPSFormatUtil.formatGPS(point.getLat()),
                GPSFormatUtil.formatGPS(point.getLon()),
                point.getAlt()
        ));
        holder.tvTime.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" : point.getTime());
        // The favourite star is always visible on point rows; only its image changes with the
        // favourite flag.
        holder.ivFavoriteCion.setVisibility(View.VISIBLE);
        if (isShowDesc) {
            if (TextUtils.isEmpty(point.getDesc())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(point.getDesc());
            }
        }
        if (isShowPath && !TextUtils.isEmpty(entity.getFolderPath())) {
            holder.tvPath.setVisibility(View.VISIBLE);
            holder.tvPath.setText(StringUtils.format(StringUtils.getString(R.string.folder_path), entity.getFolderPath()));
        } else {
            holder.tvPath.setVisibility(View.GONE);
        }
        if (point.isFavorite()) {
            holder.ivFavoriteCion.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
        } else {
            holder.ivFavoriteCion.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
        }
        // 设置照片
        if (point.getImgs() == null || TextUtils.isEmpty(point.getImgs())) {
            // The photo indicator appears when the imgs string is non-empty.
            holder.ivHaveImgs.setVisibility(View.GONE);
        } else {
            holder.ivHaveImgs.setVisibility(View.VISIBLE);
        }
        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(entity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else {
                    if (onItemClickListener != null) onItemClickListener.onClickItem(entity);
                }
            }
        });
        // Flips the favourite flag on the Point held by this entity and swaps the star image in
        // place without a notify. The changed Point is passed to onFavoriteChanged; this adapter
        // stores nothing itself.
        holder.ivFavoriteCion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                point.setFavorite(!point.isFavorite());
                ImageView img = (ImageView) v;
                if (point.isFavorite()) {
                    img.setImageResource(R.drawable.btn_star_on_focused_holo_dark);
                } else {
                    img.setImageResource(R.drawable.btn_star_off_focused_holo_dark);
                }
                if (onItemClickListener != null) onItemClickListener.onFavoriteChanged(point);
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * 显示线
     */
    private void handleLine(final LineViewHolder holder, final LocalDataEntity entity) {
        final Line line = entity.getLine();
        // Type 1 gets the hand-trace icon; every other line type gets the route icon.
        if (line.getType() == 1) {
            holder.ivIcon.setImageResource(R.drawable.ic_trace_hand);
        } else {
            holder.ivIcon.setImageResource(R.drawable.as_route);
        }
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        holder.tvTime.setText(TextUtils.isEmpty(line.getBeginTime()) ? "0000-00-00 00:00:00" : line.getBeginTime());
        if (isShowDesc) {
            if (TextUtils.isEmpty(line.getDesc())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(line.getDesc());
            }
        }
        if (isShowPath && !TextUtils.isEmpty(entity.getFolderPath())) {
            holder.tvPath.setVisibility(View.VISIBLE);
            holder.tvPath.setText(StringUtils.format(StringUtils.getString(R.string.folder_path), entity.getFolderPath()));
        } else {
            holder.tvPath.setVisibility(View.GONE);
        }
        // Both strings start as "--" placeholders and stay that way if parsing the times or
        // distance fails below.
        String castTime = StringUtils.format(StringUtils.getString(R.string.line_used_time), "--");
        String speed = StringUtils.format(StringUtils.getString(R.string.average_speed), "--");
        // Distance in metres. It stays 0 when parsing fails, and 0 later suppresses the speed
        // text.
        double d = 0;
        String distance;
        try {
            // The stored string is trimmed and parsed as metres; a null string
            // (NullPointerException) or non-numeric text (NumberFormatException) shows "--". For
            // "12345.6", d / 1000 = 12.3456, which is passed to StringTools.nround with 2 places.
            d = Double.parseDouble(line.getDistanceStr().trim());
            distance = StringUtils.format(StringUtils.getString(R.string.line_length_km), StringTools.nround(d / 1000, 2) + "");
        } catch (NullPointerException ex) {
            distance = StringUtils.format(StringUtils.getString(R.string.line_length_km), "--");
        } catch (NumberFormatException x) {
            distance = StringUtils.format(StringUtils.getString(R.string.line_length_km), "--");
        }
        holder.tvDistance.setText(distance);
        try {
            // An empty begin or end time is thrown as an exception so that control jumps to the
            // catch-all below and the placeholders remain; a failed parse ends the same way.
            if ("".equals(line.getBeginTime()) || "".equals(line.getEndTime())) {
                throw new NullPointerException();
            }
            Date b = MyConstants.SDF.parse(line.getBeginTime());
            Date e = MyConstants.SDF.parse(line.getEndTime());
            // Span in whole seconds; integer division drops the milliseconds.
            long sub = (e.getTime() - b.getTime()) / 1000;// 转换成秒
            // Splits the seconds into parts. For sub = 93784: day = 1, hour = 7384 / 3600 = 2,
            // minute = 184 / 60 = 3, second = 4, giving " 1d 2: 3′ 4″ ". Zero days and hours are
            // left out, but minutes and seconds always print, so 65 s gives " 1′ 5″ ".
            long day = sub / (24 * 60 * 60); // 天
            long hour = (sub % (24 * 60 * 60)) / (60 * 60); // 小时
            long minute = (sub % (60 * 60)) / 60; // 分钟
            long second = ((sub % (60 * 60)) % 60); // 秒
            String time = " " + (day == 0 ? "" : (day + "d ")) + (hour == 0 ? "" : (hour + ": ")) + minute + "′ " + second + "″ ";
            castTime = StringUtils.format(StringUtils.getString(R.string.line_used_time), time);
            // Speed in km/h is kilometres divided by hours: d = 12000 over sub = 3600 gives 12 /
            // 1.0 = 12.
            if (d != 0) {
                double s = d / 1000 / ((sub / 60.0) / 60.0);// km/h
                speed = StringUtils.format(StringUtils.getString(R.string.average_speed), StringTools.nround(s, 2) + "");
            }
        } catch (Exception e) {
        }
        // Shows either the computed values or the "--" placeholders set above.
        holder.tvCastTime.setText(castTime);
        holder.tvSpeed.setText(speed);
        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(entity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else {
                    if (onItemClickListener != null) onItemClickListener.onClickItem(entity);
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * 显示面
     */
    private void handleArea(final AreaViewHolder holder, final LocalDataEntity entity) {
        final Area area = entity.getArea();
        // All areas share one fixed icon.
        holder.ivIcon.setImageResource(R.drawable.ic_linetype_0);
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        holder.tvTime.setText(TextUtils.isEmpty(area.getBeginTime()) ? "0000-00-00 00:00:00" : area.getBeginTime());
        // Unlike point and line rows, this branch also hides the description when isShowDesc is
        // false.
        if (isShowDesc) {
            if (TextUtils.isEmpty(area.getDesc())) {
                holder.tvDesc.setVisibility(View.GONE);
            } else {
                holder.tvDesc.setVisibility(View.VISIBLE);
                holder.tvDesc.setText(area.getDesc());
            }
        } else {
            holder.tvDesc.setVisibility(View.GONE);
        }
        if (isShowPath && !TextUtils.isEmpty(entity.getFolderPath())) {
            holder.tvPath.setVisibility(View.VISIBLE);
            holder.tvPath.setText(StringUtils.format(StringUtils.getString(R.string.folder_path), entity.getFolderPath()));
        } else {
            holder.tvPath.setVisibility(View.GONE);
        }
        String text;
        try {
            // Uses area_total_mu with two values: the raw area rounded through StringTools.nround
            // to 2 places, and the area divided by 666.66666 (6666.6666 gives 10.0 before
            // rounding). If a NullPointerException or NumberFormatException is thrown,
            // area_total_m with "--" is shown instead.
            double d1 = area.getArea();
            String d2 = String.valueOf(StringTools.nround(d1, 2));
            text = String.format(
                    StringUtils.getString(R.string.area_total_mu),
                    d2,
                    String.valueOf(StringTools.nround((d1 / 666.66666), 2))
            );
        } catch (NullPointerException ex) {
            text = StringUtils.format(StringUtils.getString(R.string.area_total_m), "--");
        } catch (NumberFormatException x) {
            text = StringUtils.format(StringUtils.getString(R.string.area_total_m), "--");
        }
        holder.tvArea.setText(text);
        holder.cbxChoose.setChecked(isChecked(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!v.isPressed()) return;
                selectEntity(entity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (editMode) {
                    selectEntity(entity);
                } else {
                    if (onItemClickListener != null) onItemClickListener.onClickItem(entity);
                }
            }
        });
        holder.itemView.setOnLongClickListener(null);
    }

    /**
     * One-way switch with no notify; it affects only rows bound afterward.
     */
    public void showDesc() {
        this.isShowDesc = true;
    }

    /**
     * One-way switch with no notify; it affects only rows bound afterward.
     */
    public void showFolderPath() {
        this.isShowPath = true;
    }

    @Override
    public int getItemViewType(int position) {
        // A missing entity at this position leaves type 0, which falls through to the folder
        // layout.
        int type = 0;
        try {
            type = getItem(position).getType();
        } catch (NullPointerException x) {
        }
        // Only the three shape types are mapped; any other value gets ITEM_TYPE_FOLDER.
        switch (type) {
            case LocalDataEntity.TYPE_AREA:
                return ITEM_TYPE_AREA;
            case LocalDataEntity.TYPE_LINE:
                return ITEM_TYPE_LINE;
            case LocalDataEntity.TYPE_POINT:
                return ITEM_TYPE_POINT;
            default:
                return ITEM_TYPE_FOLDER;
        }
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    /**
     * Returns null instead of throwing for a position outside the list; getItemViewType catches
     * the resulting NullPointerException.
     */
    public LocalDataEntity getItem(int position) {
        try {
            return datas.get(position);
        } catch (IndexOutOfBoundsException x) {
            return null;
        }
    }

    @Override
    public boolean isEditMode() {
        return this.editMode;
    }

    public void replace(Collection<LocalDataEntity> items) {
        datas.clear();
        datas.addAll(items);
        // If even one selected entity is missing from the new items, the whole selection is
        // dropped, not just the missing ones. contactSelectedData is not touched.
        if (!datas.containsAll(selectedDatas)) {
            selectedDatas.clear();
        }
        checkEditMode();
        // replace() redraws the list itself. sortDatas may then reorder it when the key is
        // "name" or "style".
        notifyDataSetChanged();
        sortDatas();
    }

    public void clear() {
        // Only the list is emptied; the selection and edit mode stay as they were.
        datas.clear();
        notifyDataSetChanged();
    }

    public void add(Collection<LocalDataEntity> c) {
        // Both sizes are taken before addAll so the notified range covers the new rows: 5 existing
        // plus 3 added notifies positions 5 to 7. sortDatas may then reorder the rows and notify a
        // full change.
        int oldLength = datas.size();
        int count = c.size();
        datas.addAll(c);
        notifyItemRangeInserted(oldLength, count);
        sortDatas();
    }

    public void add(LocalDataEntity entity) {
        int length = datas.size();
        // Appends at the end with no sorting and no change to the selection.
        datas.add(entity);
        notifyItemInserted(length);
    }

    private boolean isChecked(LocalDataEntity object) {
        return selectedDatas.contains(object);
    }

    /**
     * Toggles the entity's membership in the selection and records whether it is now checked.
     * notifyDataSetChanged rebinds every row so the checkboxes match, and checkEditMode then
     * updates edit mode and tells the listener.
     */
    public void selectEntity(LocalDataEntity object) {
        boolean checked;
        if (selectedDatas.contains(object)) {
            selectedDatas.remove(object);
            checked = false;
        } else {
            checked = true;
            selectedDatas.add(object);
        }
        // For an entity already recorded: removed only when it is being deselected. For one not
        // recorded: added whether it was just checked or unchecked.
        if (contactSelectedData.contains(object)) {
            if (!checked) contactSelectedData.remove(object);
        } else {
            contactSelectedData.add(object);
        }
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void clearSelect() {
        // Clears only the current selection; contactSelectedData keeps its entries.
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void selectAll() {
        // Adds every row to both sets. Selected entities that are no longer in the list stay
        // selected.
        selectedDatas.addAll(datas);
        contactSelectedData.addAll(datas);
        notifyDataSetChanged();
        checkEditMode();
    }

    @Override
    public void selectAllOrNot() {
        // Also true for an empty list, because containsAll of an empty collection is true, so that
        // case takes the unselect branch.
        if (this.selectedDatas.containsAll(datas)) {
            unselectAll();
            try {
                // Removes the current rows from the accumulated set after the selection is
                // cleared.
                contactSelectedData.removeAll(datas);
            } catch (Exception x) {
            }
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
        // Replaces the selection with its complement within the list: rows {A,B,C} with {A}
        // selected become {B,C}. Selected entities outside the list are dropped, and
        // contactSelectedData is left unchanged.
        Set<LocalDataEntity> set = new HashSet<>(datas);
        set.removeAll(selectedDatas);
        selectedDatas.clear();
        selectedDatas.addAll(set);
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * 检查编辑状态
     */
    private void checkEditMode() {
        // Edit mode is exactly "selection non-empty". onSelectChanged fires on every call, even
        // when the mode did not change.
        if (selectedDatas.isEmpty()) {
            this.editMode = false;
        } else {
            this.editMode = true;
        }
        if (onItemClickListener != null)
            onItemClickListener.onSelectChanged();
    }

    @Override
    public void sortDatas() {
        // "style" sorts with ComparatorByTime. Any other key, including null, leaves the order as
        // is and sends no notify.
        if ("name".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new DataSortUtils.ComparatorByName());
            } else {
                Collections.sort(datas, new DataSortUtils.ComparatorByName(-1));
            }
            notifyDataSetChanged();
        } else if ("style".equals(orderBy)) {
            if ("asc".equals(sort)) {
                Collections.sort(datas, new DataSortUtils.ComparatorByTime());
            } else {
                Collections.sort(datas, new DataSortUtils.ComparatorByTime(-1));
            }
            notifyDataSetChanged();
        }
    }

    @Override
    public void setSortKey(String key, String sort) {
        // Only stores the key and sort; the order changes at the next sortDatas, replace or
        // add(Collection).
        this.orderBy = key;
        this.sort = sort;
    }

    public void showDMS(boolean isDMS) {
        this.isDMS = isDMS;
    }

    @Override
    public Set<LocalDataEntity> getSelectedEntiry() {
        // Returns the adapter's own set, so changes a caller makes to it change the selection
        // directly.
        return this.selectedDatas;
    }

    /**
     * 整个过程中被选择过的数据
     */
    public Set<LocalDataEntity> getContactSelectedEntity() {
        // Returns the adapter's own accumulated set, not a snapshot.
        return this.contactSelectedData;
    }

    /**
     * 文件夹ViewHolder
     */
    static class FolderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_file_count)
        TextView tvFileCount;
        @BindView(R.id.tv_path)
        TextView tvPath;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        FolderViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the inflated row, so each bound id must
            // exist in the layout inflated for this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 点ViewHolder
     */
    static class PointViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_location)
        TextView tvLocation;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.iv_have_imgs)
        ImageView ivHaveImgs;
        @BindView(R.id.tv_path)
        TextView tvPath;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;
        @BindView(R.id.iv_favorite_cion)
        ImageView ivFavoriteCion;

        PointViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the inflated row, so each bound id must
            // exist in the layout inflated for this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 线ViewHolder
     */
    static class LineViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_cast_time)
        TextView tvCastTime;
        @BindView(R.id.iv_cast_time_icon)
        ImageView ivCastTimeIcon;
        @BindView(R.id.tv_speed)
        TextView tvSpeed;
        @BindView(R.id.tv_path)
        TextView tvPath;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        LineViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the inflated row, so each bound id must
            // exist in the layout inflated for this holder.
            ButterKnife.bind(this, view);
        }
    }

    /**
     * 面ViewHolder
     */
    static class AreaViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.iv_icon)
        ImageView ivIcon;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_desc)
        TextView tvDesc;
        @BindView(R.id.tv_distance)
        TextView tvDistance;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.tv_area)
        TextView tvArea;
        @BindView(R.id.tv_path)
        TextView tvPath;
        @BindView(R.id.cbx_choose)
        CheckBox cbxChoose;

        AreaViewHolder(View view) {
            super(view);
            // ButterKnife fills the @BindView fields from the inflated row, so each bound id must
            // exist in the layout inflated for this holder.
            ButterKnife.bind(this, view);
        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        // Passing null is allowed, because every callback site checks for null.
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * onClickItem fires for row taps outside edit mode; onFavoriteChanged after a point's star is
     * toggled; onLongClickItem only for folder rows outside edit mode; onSelectChanged after every
     * checkEditMode.
     */
    public interface OnItemClickListener {
        void onClickItem(LocalDataEntity entity);

        void onFavoriteChanged(Point point);

        void onLongClickItem(LocalDataEntity entity);

        void onSelectChanged();
    }
}
