/*
 * The adapter keeps three collections: all holds the list given to replace, shown is the filtered
 * part the RecyclerView displays, and selected holds the ticked points in the order they were
 * ticked, including ones the current filter hides. Every change to the selection rebinds all rows
 * and then calls the listener's onSelectChanged, so the host can update counters and menus.
 * Check-box visibility depends on whether anything is selected, so a whole rebind is needed
 * whenever the selection goes from empty to non-empty or back. Subclasses change the per-row
 * switch through bindVisible.
 */
package com.zaldalio.gpstoolbox.electricpower.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.VnetPoint;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Rows of VNet box points. A tap opens the point (onClickItem) unless rows are ticked; a long press
 * or the check box toggles a row, and every toggle reports onSelectChanged. The adapter is in edit
 * mode while any row is ticked. search filters the shown rows by name, box number or description.
 */
public class VknetDataRecyAdapter extends RecyclerView.Adapter<VknetDataRecyAdapter.Holder> {

    /**
     * Unfiltered source list. search rebuilds shown from it.
     */
    private final List<VnetPoint> all = new ArrayList<>();

    /**
     * Positions passed to onBindViewHolder and getItemCount refer to this list.
     */
    protected final List<VnetPoint> shown = new ArrayList<>();

    /**
     * Membership follows VnetPoint's equals and hashCode. Ticked points stay ticked when search
     * hides them.
     */
    private final Set<VnetPoint> selected = new LinkedHashSet<>();

    /**
     * Kept trimmed, so replace can reapply the last filter.
     */
    private String key = "";

    protected OnItemClickListener listener;

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void replace(List<VnetPoint> points) {
        all.clear();
        if (points != null) {
            all.addAll(points);
        }
        // Drops ticked points that are missing from the new list, judged by VnetPoint's equals.
        selected.retainAll(all);
        search(key);
    }

    public void search(String key) {
        // A null key counts as empty, and an empty key shows every point.
        this.key = key == null ? "" : key.trim();
        shown.clear();
        for (VnetPoint point : all) {
            // Case-sensitive substring match. For example, key "12" matches box number "B12" or a
            // name containing "12".
            if (TextUtils.isEmpty(this.key) || contains(point.getName()) || contains(point.getBoxNumber()) || contains(point.getDesc())) {
                shown.add(point);
            }
        }
        notifyDataSetChanged();
    }

    private boolean contains(String text) {
        return text != null && text.contains(key);
    }

    public boolean isEditMode() {
        return !selected.isEmpty();
    }

    /**
     * Returns the live set, so any change the caller makes alters the adapter's selection
     * directly.
     */
    public Set<VnetPoint> getSelectedEntiry() {
        return selected;
    }

    public int getCheckedSize() {
        return selected.size();
    }

    public ArrayList<Integer> getCheckedIds() {
        ArrayList<Integer> ids = new ArrayList<>();
        for (VnetPoint point : selected) {
            // Ids are narrowed to int, giving the Integer list that ExportVnetPointExcelActivity
            // reads from its "ids" extra.
            ids.add((int) point.getId());
        }
        return ids;
    }

    /**
     * Ticks every shown row, or clears the selection when all of them are ticked already.
     */
    public void selectAllOrNot() {
        // With 3 rows shown and 2 ticked, all 3 become ticked. When nothing is shown, containsAll
        // is true, so the whole selection is cleared, hidden rows included.
        if (selected.containsAll(shown)) {
            selected.clear();
        } else {
            selected.addAll(shown);
        }
        notifyDataSetChanged();
        notifySelect();
    }

    public void unselectAll() {
        selected.clear();
        notifyDataSetChanged();
        notifySelect();
    }

    private void toggle(VnetPoint point) {
        // remove returns false when the point was not ticked, so one call switches it either way.
        if (!selected.remove(point)) {
            selected.add(point);
        }
        notifyDataSetChanged();
        notifySelect();
    }

    private void notifySelect() {
        if (listener != null) {
            listener.onSelectChanged();
        }
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_vnet_point, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        final VnetPoint point = shown.get(position);
        holder.tvName.setText(point.getName());
        String number = TextUtils.isEmpty(point.getBoxNumber()) ? "" : point.getBoxNumber() + "  ";
        holder.tvDesc.setText(number + (point.getTime() == null ? "" : point.getTime()));
        // Check boxes appear only while something is ticked. The first tick must therefore come
        // from a long press, and the full rebind in toggle then shows the boxes on every row.
        holder.cbSelect.setVisibility(isEditMode() ? View.VISIBLE : View.GONE);
        holder.cbSelect.setChecked(selected.contains(point));
        holder.cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toggle(point);
            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // While any row is ticked, a tap ticks or unticks the row instead of opening it.
                if (isEditMode()) {
                    toggle(point);
                } else if (listener != null) {
                    listener.onClickItem(point);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                toggle(point);
                // Returning true consumes the long press, so the click listener does not also fire
                // for the same touch.
                return true;
            }
        });
        bindVisible(holder, point);
    }

    /**
     * Hides the shown-on-map switch; the visibility list shows it.
     */
    protected void bindVisible(Holder holder, VnetPoint point) {
        // Rows are recycled, so the switch is hidden on every bind rather than left as a previous
        // binding set it.
        holder.cbVisible.setVisibility(View.GONE);
    }

    @Override
    public int getItemCount() {
        return shown.size();
    }

    public interface OnItemClickListener {
        void onClickItem(VnetPoint entity);

        void onSelectChanged();
    }

    public static class Holder extends RecyclerView.ViewHolder {
        final CheckBox cbSelect;
        final TextView tvName;
        final TextView tvDesc;
        final CheckBox cbVisible;

        Holder(View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cb_select);
            tvName = itemView.findViewById(R.id.tv_name);
            tvDesc = itemView.findViewById(R.id.tv_desc);
            cbVisible = itemView.findViewById(R.id.cb_visible);
        }
    }
}
