/*
 * Shows line points in a RecyclerView as a single-choice list. Tapping a row or its checkbox makes
 * that point the selected one, and every row is then rebound, so only the row whose id equals
 * selectedId is checked. The row whose id equals myId is disabled. replace() loads the data,
 * setSelectedId and setMyId set the state up front, and getSelectedId reads the choice back.
 */
package com.lib.highvoltage.adapters;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lib.highvoltage.R;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.db.ProductChanger;
import com.lib.highvoltage.db.ProductPole;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductLinePointRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ItemData> arrayList = new ArrayList<>();
    /**
     * Id of the chosen point; it stays 0 until set or chosen, so no row shows as checked unless a
     * point has id 0.
     */
    long selectedId = 0;

    /**
     * Id of the point that cannot be picked, also 0 by default.
     */
    long myId = 0;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent with attachToRoot false gives the row the parent's layout
        // params and leaves attaching it to RecyclerView.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_highvoltage_data_layout, parent, false);
        return new ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(ViewHolder holder, int position) {
        final ItemData customer = getItem(position);
        holder.txtTitle.setText(customer.getName());
        // Locale.ROOT keeps a dot as the decimal separator: six decimals for latitude and
        // longitude and two for altitude, so 30.5, 120.25, 8 becomes "30.500000,120.250000,8.00".
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", customer.getLinePoint().getLat(), customer.getLinePoint().getLon(), customer.getLinePoint().getAlt()));
        holder.txtSaveTime.setText(TextUtils.isEmpty(customer.getLinePoint().getTime()) ? "0000-00-00 00:00:00" : customer.getLinePoint().getTime());
        if ("1".equals(customer.getLinePoint().getType())) {

            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("杆塔");
            holder.flagImg.setImageResource(R.drawable.ic_pole);
        } else if ("2".equals(customer.getLinePoint().getType())) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            holder.tvType.setText("变压器");
            holder.flagImg.setImageResource(R.drawable.ic_changer);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        // Disabling the row blocks its click listener. The checkbox is disabled along with it.
        if (myId == customer.getId()) {
            holder.itemView.setEnabled(false);
            holder.checkBox.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
            holder.checkBox.setEnabled(true);
        }
        // Both branches set the state, because a recycled holder keeps the check from the last row
        // it showed.
        if (selectedId == customer.getId()) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }
        // setChecked above runs while the listener of the previously bound row is still attached;
        // the isPressed() guard makes those calls do nothing.
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                // Tapping the checked box unchecks it, but selectedId is set to the same id and
                // the rebind checks it again, so a tap cannot clear the choice.
                selectedId = customer.getId();
                notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = customer.getId();
                notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Out-of-range positions give null instead of throwing.
     */
    public ItemData getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }

    }

    /**
     * Returns the live list, not a copy; after changing it the caller must notify the adapter.
     */
    public List<ItemData> getItems() {
        return arrayList;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        ImageView flagImg;
        TextView txtDesc;
        TextView txtSaveTime;
        TextView txtContent;
        TextView txtTitle;
        TextView tvType;
        LinearLayout llLeft;
        CheckBox checkBox;
        View itemView;

        ViewHolder(View view) {
            super(view);
            itemView = view;
            flagImg = view.findViewById(R.id.flagImg);
            llLeft = view.findViewById(R.id.ll_left);
            checkBox = view.findViewById(R.id.checkBox);
            txtTitle = view.findViewById(R.id.txtTitle);
            txtContent = view.findViewById(R.id.txtContent);
            txtSaveTime = view.findViewById(R.id.txtSaveTime);
            tvType = view.findViewById(R.id.tv_type);
            txtDesc = view.findViewById(R.id.txtDesc);
        }
    }

    public void replace(List<ItemData> payWays) {
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
    }

    public long getSelectedId() {
        return selectedId;
    }

    /**
     * Does not refresh the rows; the change shows only after a notify call or replace().
     */
    public void setSelectedId(long selectedId) {
        this.selectedId = selectedId;
    }

    /**
     * Like setSelectedId, this takes effect on screen only at the next rebind.
     */
    public void setMyId(long myId) {
        this.myId = myId;
    }


    public static class ItemData {

        private long id;
        private LinePoint linePoint;

        /**
         * The id is taken from the point at construction, and setLinePoint replaces both the point
         * and the id.
         */
        public ItemData(LinePoint lineBookOptional) {
            linePoint = lineBookOptional;
            id = lineBookOptional.getId();
        }

        public long getId() {
            return id;
        }

        public String getName() {
            if (linePoint.getExtendObj() instanceof ProductPole) {
                return ((ProductPole) linePoint.getExtendObj()).getNumber();
            } else if (linePoint.getExtendObj() instanceof ProductChanger) {
                return ((ProductChanger) linePoint.getExtendObj()).getName();
            }
            return "";
        }

        public LinePoint getLinePoint() {
            return linePoint;
        }

        public void setLinePoint(LinePoint linePoint) {
            setId(linePoint.getId());
            this.linePoint = linePoint;
        }

        private void setId(long id) {
            this.id = id;
        }
    }
}
