/*
 * Lists Line records, each row showing the line's name, its numeric id and a checkbox for its
 * visible flag. replace copies the given elements into the adapter's own list, but toggles change
 * the shared Line objects themselves. Ticking the checkbox or tapping the row flips visibility,
 * rebinds every row, then hands the changed Line to the listener if one is set.
 */
package com.lib.railway.adapters;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.lib.railway.R;
import com.lib.railway.db.Line;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductLineVisiableRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    OnItemClickListener onItemClickListener;
    List<Line> arrayList = new ArrayList<>();

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.railway_item_product_visiable_list, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        handleItem((ViewHolder) holder, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        Line line = getItem(position);
        holder.tvTitle.setText(line.getName());
        // Locale.ROOT keeps the id in plain ASCII digits whatever the device locale, so 42 always
        // shows as "42".
        holder.tv_number.setText(String.format(Locale.ROOT,"%d",line.getId()));
        holder.cbxChoose.setChecked(line.isVisible());
        // On a recycled row the earlier listener is still attached when setChecked runs above; the
        // isPressed guard stops it from changing the previous row's Line.
        holder.cbxChoose.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to changes made by the user, not to setChecked during binding
                if (!buttonView.isPressed()) {
                    return;
                }

                line.setVisible(isChecked);
                notifyDataSetChanged();
                if(onItemClickListener!=null)
                {
                    onItemClickListener.onVisiableChange(line);
                }

            }
        });
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The row tap toggles from the Line's own flag, and the rebind below moves the
                // checkbox to match without reaching the pressed-only listener.
                line.setVisible(!line.isVisible());
                notifyDataSetChanged();
                if(onItemClickListener!=null)
                {
                    onItemClickListener.onVisiableChange(line);
                }
            }
        });
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle;
        TextView tv_number;
        CheckBox cbxChoose;

        ViewHolder(View view) {
            super(view);
            tvTitle = view.findViewById(R.id.tv_title);
            tv_number = view.findViewById(R.id.tv_number);
            cbxChoose = view.findViewById(R.id.cbx_choose);
        }
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns null instead of throwing for a position outside 0..size-1.
     */
    public Line getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    public List<Line> getItems() {
        return arrayList;
    }

    /**
     * payWays must not be null; an empty list leaves the adapter showing nothing.
     */
    public void replace(List<Line> payWays) {
        arrayList.clear();
        this.arrayList.addAll(payWays);
        notifyDataSetChanged();
    }


    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnItemClickListener {
        void onVisiableChange(Line line);
    }
}
