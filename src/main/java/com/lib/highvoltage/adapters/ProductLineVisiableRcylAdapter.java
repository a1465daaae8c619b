/*
 * Shows a list of Line records as rows with the line's name, its numeric id and a checkbox bound
 * to its visible flag. Tapping the row or pressing the checkbox flips the flag on the Line object
 * itself, redraws the whole list and passes that Line to the registered OnItemClickListener. Data
 * comes in only through replace(), which copies the elements into the adapter's own list.
 * getItems() hands out that same list, so callers see every toggle made here.
 */
package com.lib.highvoltage.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.db.Line;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * 线路显隐列表
 */
public class ProductLineVisiableRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<Line> arrayList = new ArrayList<>();
    OnItemClickListener onItemClickListener;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_product_visiable_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHoler, int index) {
        handleItem((ViewHolder) baseViewHoler, index);
    }

    private void handleItem(ViewHolder viewHolder, int index) {
        Line payWay = getItem(index);
        viewHolder.tvTitle.setText(payWay.getName());
        // Locale.ROOT keeps the id in plain ASCII digits whatever the device language is.
        viewHolder.tv_number.setText(String.format(Locale.ROOT, "%d", payWay.getId()));
        viewHolder.cbxChoose.setChecked(payWay.isVisible());
        // The listener is set again on every bind because holders are recycled and each row must
        // capture its own Line.
        viewHolder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // isPressed() is true only for a real touch, so the setChecked call made during
                // binding never changes the data or fires the callback.
                if (buttonView.isPressed()) {
                    payWay.setVisible(isChecked);
                    notifyDataSetChanged();
                    if (onItemClickListener != null) {
                        onItemClickListener.onVisiableChange(payWay);
                    }
                }
            }
        });
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap toggles the flag directly, and notifyDataSetChanged makes the rebound
                // checkbox show the new state.
                payWay.setVisible(!payWay.isVisible());
                notifyDataSetChanged();
                if (onItemClickListener != null)
                    onItemClickListener.onVisiableChange(payWay);
            }
        });
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public List<Line> getItems() {
        return arrayList;
    }

    /**
     * Elements are copied, so later changes to the caller's list do not show until replace is
     * called again.
     */
    public void replace(List<Line> payWays) {
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.onItemClickListener = itemClickListener;
    }

    /**
     * An out-of-range index returns null instead of throwing.
     */
    public Line getItem(int index) {
        try {
            return arrayList.get(index);
        } catch (IndexOutOfBoundsException e) {

        }
        return null;
    }

    public interface OnItemClickListener {
        void onVisiableChange(Line item);
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tv_number;
        CheckBox cbxChoose;

        ViewHolder(View view) {
            super(view);
            this.tvTitle = (TextView) view.findViewById(R.id.tv_title);
            this.tv_number = (TextView) view.findViewById(R.id.tv_number);
            this.cbxChoose = (CheckBox) view.findViewById(R.id.cbx_choose);
        }
    }
}
