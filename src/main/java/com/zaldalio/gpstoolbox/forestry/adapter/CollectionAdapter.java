/*
 * RecyclerView adapter that shows ForestryPoint rows with a checkbox and keeps its own set of
 * selected point ids, separate from SelectHelper. Each bind fills location, time, photo marker,
 * title and remark, sets the checkbox from the set, then installs listeners on the checkbox and on
 * the whole row that update the set. In single-select mode a new choice clears the set and redraws
 * every row so the old tick disappears; in multi-select mode ids accumulate. Callers set the mode
 * and data, then read getSelectIds.
 */
package com.zaldalio.gpstoolbox.forestry.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.ForestryPoint;
import com.zaldalio.gpstoolbox.newest.utils.GPSFormatUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CollectionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    //是否允许多选
    private boolean isMultiple = false;
    //当前选中的 点位id
    private Set<Long> ids = new HashSet<Long>();

    /**
     * Holds the adapter's own copy of the rows; setDataList replaces its contents instead of
     * keeping the caller's list.
     */
    private List<ForestryPoint> mDataList = new ArrayList<>();


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_forestry_collection, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder base, int position) {
        final ForestryPoint point = mDataList.get(position);
        final ViewHolder holder = (ViewHolder) base;
        // The divider is forced visible on every bind, so a recycled view never keeps a hidden
        // one.
        holder.line.setVisibility(View.VISIBLE);

        //定位
        holder.location.setText(String.format("%s,%s,%.2f",
                GPSFormatUtil.formatGPS(point.getLat()),
                GPSFormatUtil.formatGPS(point.getLon()),
                point.getAlt()));
        //时间
        holder.time.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" :
                point.getTime());
        //照片
        if (null == point.getImgs() || TextUtils.isEmpty(point.getImgs()))
            holder.img.setVisibility(View.GONE);
        else
            holder.img.setVisibility(View.VISIBLE);
        //标题
        holder.title.setText(String.format("森调号：%d \t编号：%d", point.getForNum(), point.getNumber()));

        //备注
        if (!TextUtils.isEmpty(point.getDesc())) {
            holder.desc.setText(point.getDesc());
            holder.desc.setVisibility(View.VISIBLE);
        } else holder.desc.setVisibility(View.GONE);

        // This runs while a recycled holder's previous listener is still attached. That listener's
        // isPressed guard makes it ignore this programmatic change, so a different point's id is
        // not touched.
        holder.chooes.setChecked(ids.contains(point.getId()));
        holder.chooes.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a touch on the box itself counts. setChecked calls from binding or from the
                // row click leave the box unpressed, so ids are not changed twice for one tap.
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Single mode replaces the selection with this id and redraws all rows so that
                    // a previously ticked row shows unticked.
                    if (!isMultiple) {
                        ids.clear();
                        ids.add(point.getId());
                        notifyDataSetChanged();
                    } else {
                        ids.add(point.getId());
                    }
                } else
                    ids.remove(point.getId());

            }
        });

        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap toggles from the box's current state: unchecked selects (clearing
                // others in single mode), checked deselects. In single mode a second tap on the
                // chosen row leaves nothing selected.
                if (!holder.chooes.isChecked()) {
                    if (!isMultiple) {
                        ids.clear();
                        ids.add(point.getId());
                        notifyDataSetChanged();
                    } else {
                        ids.add(point.getId());
                    }
                } else
                    ids.remove(point.getId());
                // Brings the box in line with the set; the checkbox listener ignores this change
                // because the box is not pressed.
                holder.chooes.setChecked(ids.contains(point.getId()));
            }
        });
    }

    @Override
    public int getItemCount() {
        return mDataList.size();
    }


    public void setDataList(List<ForestryPoint> list) {
        mDataList.clear();
        mDataList.addAll(list);
        notifyDataSetChanged();
    }

    public List<Long> getSelectIds() {
        // Returns a copy so callers cannot change the selection; its order follows HashSet
        // iteration.
        return new ArrayList<>(ids);
    }

    /**
     * Affects only later taps; ids already in the set stay when switching to single mode.
     */
    public void setSelectMultiple(boolean multiple) {
        isMultiple = multiple;
    }


    /**
     * Looks up the row's views once per inflated item so binding does not search the view tree
     * again.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView title;
        TextView location;
        TextView time;
        TextView desc;
        ImageView img;
        CheckBox chooes;
        View line;
        RelativeLayout root;

        public ViewHolder(View itemView) {
            super(itemView);
            title = (TextView) itemView.findViewById(R.id.tv_title);
            location = (TextView) itemView.findViewById(R.id.tv_location);
            time = (TextView) itemView.findViewById(R.id.tv_time);
            desc = (TextView) itemView.findViewById(R.id.tv_desc);
            img = (ImageView) itemView.findViewById(R.id.iv_have_imgs);
            chooes = (CheckBox) itemView.findViewById(R.id.cb_choose);
            line = itemView.findViewById(R.id.line);
            root = (RelativeLayout) itemView.findViewById(R.id.root_item);
        }
    }
}
