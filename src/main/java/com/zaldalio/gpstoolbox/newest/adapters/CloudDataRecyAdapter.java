/*
 * Lists cloud entries of four kinds, each given its own row layout by the entry's type, and keeps
 * a set of selected entries beside the list. Edit mode is never set directly. Every method that
 * changes the selection ends in checkEditMode, which turns edit mode on exactly when something is
 * selected and then tells the listener. In edit mode a tap toggles an entry and a long press is
 * not consumed. Outside edit mode a tap opens the entry and a long press goes to the listener.
 * Each callback runs only when a listener has been set.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.beans.CloudDataEntity;
import com.zaldalio.gpstoolbox.newest.icon.IconManager;
import com.zaldalio.gpstoolbox.newest.net.resp.PointRespBody;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The cloud data of a folder: folders, sites, lines and areas. A tap opens an entry; with a
 * selection (a long press or the check box) the list is in edit mode and taps select.
 */
public class CloudDataRecyAdapter extends RecyclerView.Adapter<CloudDataRecyAdapter.ViewHolder> {
    /**
     * Rows in display order; add appends to it and clear empties it.
     */
    private final List<CloudDataEntity> datas = new ArrayList<>();
    /**
     * Matched by the entities' equals and hashCode, and kept in the order the entries were added.
     */
    private final Set<CloudDataEntity> selectedDatas = new LinkedHashSet<>();
    /**
     * A derived value, written only in checkEditMode.
     */
    private boolean editMode;
    private OnItemClickListener onItemClickListener;

    public interface OnItemClickListener {
        void onClickItem(CloudDataEntity data);

        void onSelectOrNot(boolean isSelected, CloudDataEntity data);

        void onSelectChanged();

        void onLongClickItem(CloudDataEntity data);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    public boolean isEditMode() {
        return editMode;
    }

    public void clear() {
        datas.clear();
        selectedDatas.clear();
        notifyDataSetChanged();
        // Runs after the data is cleared, so the listener sees edit mode already off.
        checkEditMode();
    }

    public void add(Collection<CloudDataEntity> list) {
        // Only the appended range is announced, so existing rows and their selection are left as
        // they are.
        int start = datas.size();
        datas.addAll(list);
        notifyItemRangeInserted(start, list.size());
    }

    /**
     * The live set of the selected entries.
     */
    public Set<CloudDataEntity> getSelectedEntiry() {
        return selectedDatas;
    }

    public void selectEntity(CloudDataEntity entity) {
        // remove returns true if the entity was selected, so selected becomes the new state: a
        // selected entity is dropped and an unselected one is added.
        boolean selected = !selectedDatas.remove(entity);
        if (selected) {
            selectedDatas.add(entity);
        }
        // The entity's position is not looked up, so every row is redrawn.
        notifyDataSetChanged();
        if (onItemClickListener != null) {
            // The listener hears onSelectOrNot first, then onSelectChanged from checkEditMode.
            onItemClickListener.onSelectOrNot(selected, entity);
        }
        checkEditMode();
    }

    public void clearSelect() {
        unselectAll();
    }

    public void selectAll() {
        // Adding to a set means entries that are already selected are not added twice.
        selectedDatas.addAll(datas);
        notifyDataSetChanged();
        checkEditMode();
    }

    public void unselectAll() {
        selectedDatas.clear();
        notifyDataSetChanged();
        checkEditMode();
    }

    /**
     * Deselects everything when everything is selected, else selects everything.
     */
    public void selectAllOrNot() {
        // containsAll on an empty list returns true, so with no entries this clears the selection.
        if (selectedDatas.containsAll(datas)) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    public void reverseSelectAll() {
        // For entries A, B and C with B selected, the result is A and C selected. Because the
        // entries pass through a HashSet, the new selection follows hash order, not list order.
        Set<CloudDataEntity> set = new HashSet<>(datas);
        set.removeAll(selectedDatas);
        selectedDatas.clear();
        selectedDatas.addAll(set);
        notifyDataSetChanged();
        checkEditMode();
    }

    private void checkEditMode() {
        editMode = !selectedDatas.isEmpty();
        if (onItemClickListener != null) {
            onItemClickListener.onSelectChanged();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // The entity's type is used as the view type, so each kind gets its own layout and rows
        // are only recycled within one kind.
        return datas.get(position).getType();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout;
        switch (viewType) {
            case CloudDataEntity.TYPE_POINT:
                layout = R.layout.item_cloud_point;
                break;
            case CloudDataEntity.TYPE_LINE:
                layout = R.layout.item_cloud_line;
                break;
            case CloudDataEntity.TYPE_AREA:
                layout = R.layout.item_cloud_area;
                break;
            // Any type other than point, line or area, including folders, uses the folder layout.
            default:
                layout = R.layout.item_server_folders;
                break;
        }
        return new ViewHolder(LayoutInflater.from(parent.getContext()).inflate(layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        final CloudDataEntity entity = datas.get(position);
        holder.tvTitle.setText(TextUtils.isEmpty(entity.getName()) ? "" : entity.getName());
        // An empty time shows as an all-zero timestamp instead of a blank.
        holder.tvTime.setText(TextUtils.isEmpty(entity.getTime()) ? "0000-00-00 00:00:00" : entity.getTime());
        String desc = null;
        switch (entity.getType()) {
            case CloudDataEntity.TYPE_POINT:
                // For a point entry, getPoint must return a value, since it is read without a
                // check; the same holds for getLine and getArea below.
                PointRespBody point = entity.getPoint();
                holder.ivIcon.setImageDrawable(IconManager.getInstance().getDrawableById(point.getMarkerStyle()));
                // The description is latitude, longitude and altitude joined by commas, with only
                // the first two passed through GPSFormatUtil.
                desc = String.format("%s,%s,%s", GPSFormatUtil.formatGPS(point.getLat()), GPSFormatUtil.formatGPS(point.getLon()), point.getAlt());
                break;
            case CloudDataEntity.TYPE_LINE:
                holder.ivIcon.setImageResource(R.drawable.ic_cloud_line_newest);
                desc = entity.getLine().getDesc();
                break;
            case CloudDataEntity.TYPE_AREA:
                holder.ivIcon.setImageResource(R.drawable.ic_cloud_area_newest);
                desc = entity.getArea().getDesc();
                break;
            default:
                holder.ivIcon.setImageResource(R.drawable.folder32);
                break;
        }
        // Some layouts have no description view, and findViewById returns null for those.
        if (holder.tvDesc != null) {
            holder.tvDesc.setVisibility(TextUtils.isEmpty(desc) ? View.GONE : View.VISIBLE);
            holder.tvDesc.setText(desc);
        }
        // The check state is set on every bind because recycled holders keep the state of the row
        // they showed before.
        holder.cbxChoose.setChecked(selectedDatas.contains(entity));
        holder.cbxChoose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectEntity(entity);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In edit mode a tap toggles the entry instead of opening it.
                if (editMode) {
                    selectEntity(entity);
                } else if (onItemClickListener != null) {
                    onItemClickListener.onClickItem(entity);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                if (editMode) {
                    // Not consuming the long press lets the touch end as an ordinary click, which
                    // in edit mode toggles the entry.
                    return false;
                }
                if (onItemClickListener != null) {
                    onItemClickListener.onLongClickItem(entity);
                }
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return datas.size();
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView ivIcon;
        TextView tvTitle;
        TextView tvTime;
        TextView tvDesc;
        CheckBox cbxChoose;

        /**
         * Every field is looked up in every layout, so a field whose id a layout lacks is null,
         * and only tvDesc is checked for that before use.
         */
        ViewHolder(View itemView) {
            super(itemView);
            ivIcon = itemView.findViewById(R.id.iv_icon);
            tvTitle = itemView.findViewById(R.id.tv_title);
            tvTime = itemView.findViewById(R.id.tv_time);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            cbxChoose = itemView.findViewById(R.id.cbx_choose);
        }
    }
}
