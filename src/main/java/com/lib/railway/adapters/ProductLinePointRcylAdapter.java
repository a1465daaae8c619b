/*
 * Shows line points in a RecyclerView and lets the user pick one of them. handleItem binds each
 * row from an ItemData and checks the row whose id equals selectedId. A tap on the row or its
 * checkbox stores that row's id and rebinds the whole list, so at most one row shows as checked.
 * The row whose id equals myId is disabled, so taps on it do nothing; the caller sets myId and any
 * starting selection before binding.
 */
package com.lib.railway.adapters;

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

import com.lib.railway.R;
import com.lib.railway.db.LinePoint;
import com.lib.railway.db.ProductChanger;
import com.lib.railway.db.ProductPole;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class ProductLinePointRcylAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    List<ItemData> arrayList = new ArrayList<>();

    /**
     * 0 means nothing is picked, unless some point has id 0.
     */
    long selectedId = 0L;
    long myId = 0L;

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.railway_item_highvoltage_data_layout, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        handleItem((ViewHolder) base, position);
    }

    private void handleItem(final ViewHolder holder, final int position) {
        final ItemData customer = getItem(position);

        holder.txtTitle.setText(customer.getName());
        // Locale.ROOT keeps dots as decimal separators; lat 30.5, lon 114.25, alt 12.3 shows as
        // "30.500000,114.250000,12.30".
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", customer.getLinePoint().getLat(), customer.getLinePoint().getLon(), customer.getLinePoint().getAlt()));
        holder.txtSaveTime.setText(TextUtils.isEmpty(customer.getLinePoint().getTime()) ? "0000-00-00 00:00:00" : customer.getLinePoint().getTime());

        // Type "1" gets the pole tag and icon, "2" the transformer tag and icon; any other type
        // hides the tag.
        if("1".equals(customer.getLinePoint().getType())) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("杆塔");
            holder.flagImg.setImageResource(R.drawable.ic_pole);
        } else if("2".equals(customer.getLinePoint().getType())) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            holder.tvType.setText("变压器");
            holder.flagImg.setImageResource(R.drawable.ic_changer);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        //自己的不能选自己
        if (myId == customer.getId()) {
            // Disabled views ignore taps, so the click and check listeners below never fire for
            // this row; only setSelectedId can pick it.
            holder.itemView.setEnabled(false);
            holder.checkBox.setEnabled(false);
        } else {
            holder.itemView.setEnabled(true);
            holder.checkBox.setEnabled(true);
        }

        if (selectedId == (customer.getId())) {
            holder.checkBox.setChecked(true);
        } else {
            holder.checkBox.setChecked(false);
        }

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Ignores the change fired by setChecked above, which may reach a listener left
                // from an earlier bind of this recycled view.
                if(!buttonView.isPressed())
                    return;

                // Unchecking a checked box stores the same id, and the rebind checks it again, so
                // a tap cannot clear the pick.
                selectedId = (customer.getId());
                ProductLinePointRcylAdapter.this.notifyDataSetChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectedId = (customer.getId());
                ProductLinePointRcylAdapter.this.notifyDataSetChanged();
            }
        });

    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    /**
     * Returns null for an out-of-range position instead of throwing.
     */
    public ItemData getItem(int position) {
        try {
            return arrayList.get(position);
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * The adapter's own live list; changing it needs a notify call to show.
     */
    public List<ItemData> getItems() {
        return arrayList;
    }

    public void replace(List<ItemData> payWays) {
        // Copies the elements in, so the caller's list can change afterwards without affecting the
        // adapter.
        arrayList.clear();
        arrayList.addAll(payWays);
        notifyDataSetChanged();
    }


    public long getSelectedId() {
        return selectedId;
    }

    public void setSelectedId(long selectedId) {
        // Does not rebind; callers refresh the list themselves if rows are already shown.
        this.selectedId = selectedId;
    }

    public void setMyId(long myId) {
        this.myId = myId;
    }

    static class ViewHolder extends RecyclerView.ViewHolder {
        View itemView;
        ImageView flagImg;
        LinearLayout llLeft;
        CheckBox checkBox;
        TextView txtTitle;
        TextView txtContent;
        TextView txtSaveTime;
        TextView tvType;
        TextView txtDesc;

        ViewHolder(View view) {
            super(view);
            itemView = view;
            flagImg = (ImageView) view.findViewById(R.id.flagImg);
            llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtContent = (TextView) view.findViewById(R.id.txtContent);
            txtSaveTime = (TextView) view.findViewById(R.id.txtSaveTime);
            tvType = (TextView) view.findViewById(R.id.tv_type);
            txtDesc = (TextView) view.findViewById(R.id.txtDesc);
        }
    }


    /**
     * One point row; its id is taken from the LinePoint at construction, so linePoint must be
     * non-null.
     */
    public static class ItemData {
        private LinePoint linePoint;

        private long id;

        public ItemData(LinePoint linePoint) {
            this.linePoint = linePoint;
            this.id = linePoint.getId();
        }



        public long getId() {
            return id;
        }

        /**
         * A pole is named by its number and a transformer by its name; any other attached object
         * gives "".
         */
        public String getName() {

            if (linePoint.getExtendObj() instanceof ProductPole) {
                return ((ProductPole) linePoint.getExtendObj()).getNumber();
            } else if (linePoint.getExtendObj() instanceof ProductChanger) {
                return ((ProductChanger) linePoint.getExtendObj()).getName();
            } else {
                return "";
            }

        }

        public LinePoint getLinePoint() {
            return linePoint;
        }

        public void setLinePoint(LinePoint linePoint) {
            this.id = linePoint.getId();
            this.linePoint = linePoint;
        }
    }
}
