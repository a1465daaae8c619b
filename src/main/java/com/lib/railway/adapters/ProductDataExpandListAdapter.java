/*
 * Backs an ExpandableListView of lines (groups) and their points (children), with a text filter
 * and a multi-selection of points. replace loads groups into datas, and fillter builds dataInShow
 * from datas and the current key; every getter and view binder reads dataInShow only. Checkbox
 * taps and the select helpers add or remove SubData objects in the shared selectItems set.
 * onCheckChanged then rebinds all rows and reports the selected count to the OnItemClicklister.
 * Filtered groups reuse the same SubData objects, so a selection refers to the same points before
 * and after filtering.
 */
package com.lib.railway.adapters;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lib.railway.R;
import com.lib.railway.db.Line;
import com.lib.railway.db.LinePoint;
import com.lib.railway.db.ProductChanger;
import com.lib.railway.db.ProductPole;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Pattern;

public class ProductDataExpandListAdapter extends BaseExpandableListAdapter {
    private Context ctx;
    /**
     * What the list view reads: the same GroupData objects as datas when there is no key,
     * otherwise one filtered copy per group.
     */
    private List<GroupData> dataInShow = new ArrayList<>();
    private List<GroupData> datas = new ArrayList<>();
    /**
     * Last key passed to search; null or empty shows everything, and it is kept across replace so
     * new data is filtered with it.
     */
    private String fillterKey;

    private ExpandableListView listView;

    /**
     * Selected points; SubData does not override equals or hashCode, so membership is by object
     * identity, not by id.
     */
    private Set<SubData> selectItems = new HashSet<>();

    @Override
    public boolean hasStableIds() {
        return true;
    }

    private OnItemClicklister onItemClicklister;

    public ProductDataExpandListAdapter(ExpandableListView listView) {
        ctx = listView.getContext();
        this.listView = listView;
    }

    public void replace(List<GroupData> groupData) {
        // Selection is dropped before the new data arrives, so the listener first hears a count of
        // 0.
        clearAllSelect();
        datas.clear();
        datas.addAll(groupData);
        // Re-applies the current key so the new groups are shown already filtered.
        fillter();
        notifyDataSetChanged();
    }

    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            // Every group is kept, even with no matching children, so group positions in
            // dataInShow match those in datas.
            for (GroupData data : datas) {
                GroupData data1 = new GroupData();
                data1.setLine(data.getLine());
                data1.setSubData(doSearch(fillterKey, data.getSubData()));
                dataInShow.add(data1);
            }
        }
    }

    public void search(String key) {
        this.fillterKey = key;
        fillter();
        notifyDataSetChanged();
    }


    private List<SubData> doSearch(String name, List<SubData> list) {
        List<SubData> list1 = new ArrayList<>();
        if (list == null) {
            return list1;
        }
        // The search key is matched as literal text
        Pattern pattern = Pattern.compile(Pattern.quote(name));
        for (int i = 0; i < list.size(); i++) {
            // find does a case-sensitive substring match: key "12" keeps "N12" and "120" but not
            // "n-1-2"; points whose name is "" never match a non-empty key.
            if (pattern.matcher(list.get(i).getName()).find()) {
                list1.add(list.get(i));
            }
        }

        return list1;

    }

    @Override
    public SubData getChild(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition).getId();
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.railway_item_highvoltage_data_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Reads the shown (possibly filtered) child list, the same one getChildrenCount sized.
        SubData subData = getGroup(groupPosition).getSubData().get(childPosition);
        LinePoint linePoint = subData.getLinePoint();
        holder.txtTitle.setText(subData.getName());
        // Locale.ROOT keeps dots as decimal separators; lat 30.5, lon 114.25, alt 12.3 shows as
        // "30.500000,114.250000,12.30".
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", linePoint.getLat(), linePoint.getLon(), linePoint.getAlt()));
        holder.txtSaveTime.setText(TextUtils.isEmpty(linePoint.getTime()) ? "0000-00-00 00:00:00" : linePoint.getTime());
        holder.checkBox.setChecked(isShowPoint(subData));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // The recycled checkbox may still hold the listener of an earlier row, and the
                // setChecked above fires it; only a real press may change the selection.
                if (!buttonView.isPressed()) return;

                if(isChecked) {
                    showPoint(subData);
                } else {
                    hidePoint(subData);
                }
                onCheckChanged();
            }
        });

        // Type "1" gets the pole tag and icon, "2" the transformer tag and icon; any other type
        // hides the tag.
        if("1".equals(linePoint.getType())) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("杆塔");
            holder.flagImg.setImageResource(R.drawable.ic_pole);
        } else if("2".equals(linePoint.getType())) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            holder.tvType.setText("变压器");
            holder.flagImg.setImageResource(R.drawable.ic_changer);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklister != null) {
                    onItemClicklister.onClickItem(subData);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose child list is null counts as 0 children.
        return dataInShow.get(groupPosition).getSubData() == null ? 0 : dataInShow.get(groupPosition).getSubData().size();
    }

    @Override
    public GroupData getGroup(int groupPosition) {
        return dataInShow.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return dataInShow.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return dataInShow.get(groupPosition).getId();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.railway_item_expend_group_data_layout, null);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        GroupData groupData = getGroup(groupPosition);

        holder.txtTitle.setText(groupData.getName());
        holder.txtSize.setText(groupData.getSubData() == null ?
                "0" : "" + groupData.getSubData().size());

        // Checked only when the group has children and all of them are selected: with 3 children
        // and 2 selected it shows unchecked, and tapping it selects all 3.
        holder.checkBox.setChecked(groupData.getSubData() != null && !groupData.getSubData().isEmpty() &&
                isShowPoint(groupData.getSubData()));

        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Same press guard as for child rows, so binding does not add or remove the whole
                // group.
                if(!buttonView.isPressed())
                    return;

                if(isChecked) {
                    showPoint(groupData.getSubData());
                } else {
                    hidePoint(groupData.getSubData());
                }
                onCheckChanged();
            }
        });

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles from the expansion state passed in at bind time.
                if (isExpanded) {
                    listView.collapseGroup(groupPosition);
                } else {
                    listView.expandGroup(groupPosition);
                }
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // The long press is consumed only when a listener is set; otherwise it returns
                // false and the press is left unhandled.
                if (onItemClicklister != null) {
                    onItemClicklister.onLongClickParent(groupData);
                    return true;
                }
                return false;
            }
        });
        return convertView;
    }

    /**
     * Rebinds every row so group and child checkboxes reflect the set, then reports the total
     * selected count.
     */
    private void onCheckChanged() {
        notifyDataSetChanged();
        if(onItemClicklister != null) {
            onItemClicklister.onCheckChanged(getCheckedSize());
        }
    }

    public void expandAll(ExpandableListView listView, boolean anim) {
        // Expands only the groups currently shown, on the list view passed in rather than the one
        // held by the adapter.
        for (int i = 0; i < dataInShow.size(); i++) {
            listView.expandGroup(i, anim);
        }
    }

    /**
     * Adds only the children shown under the current filter; points hidden by the filter keep
     * their state.
     */
    public void selectAll() {
        Log.d("wgg", "selectAll");
        for (GroupData data : dataInShow) {
            showPoint(data.getSubData());
        }

        onCheckChanged();
    }

    /**
     * If every shown group is fully selected, everything shown is cleared; otherwise everything
     * shown is selected. A group with a null child list counts as not fully selected, and with no
     * groups shown it clears.
     */
    public void selectAllOrNot() {
        boolean selectAll = true;
        for (GroupData data : dataInShow) {
            selectAll = isShowPoint(data.getSubData());
            if(!selectAll) break;
        }

        if(selectAll) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Removes only the children shown under the current filter, so the reported count can stay
     * above 0 while a filter is active.
     */
    public void unselectAll() {
        Log.d("wgg", "unselectAll");
        for (GroupData data : dataInShow) {
            hidePoint(data.getSubData());
        }

        onCheckChanged();
    }

    public void clearAllSelect() {
        hideAllPoint();
        onCheckChanged();
    }

    /**
     * Includes selected points that the current filter hides.
     */
    public ArrayList<SubData> getCheckedDatas() {
        return getShowPoints();
    }

    public int getCheckedSize() {
        return getShowPointSize();
    }

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }

    public interface OnItemClicklister {
        void onClickItem(SubData item);

        void onLongClickParent(GroupData item);

        void onCheckChanged(int num);
    }

    static class ViewHolder {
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

    static class ViewGroupHolder {

        TextView txtTitle;
        TextView txtSize;
        CheckBox checkBox;

        View itemView;

        ViewGroupHolder(View view) {
            itemView = view;
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtSize = (TextView) view.findViewById(R.id.txtSize);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }

    /**
     * One line and the child points listed under it; setLine and setSubData fill every field but
     * the list itself.
     */
    public static class GroupData {
        private int id;
        private String name;
        private Line line;
        private List<SubData> subData;
        private List<Long> subDataIds = new ArrayList<>();

        public int getId() {
            return id;
        }

        public Line getLine() {
            return line;
        }

        public void setLine(Line line) {
            this.line = line;
            // The line's long id is cast to int to serve as the group id; line must be non-null.
            this.id = (int) line.getId();
            this.name = line.getName();
        }

        public String getName() {
            return name;
        }

        public List<SubData> getSubData() {
            return subData;
        }

        public void setSubData(List<SubData> subData) {
            this.subData = subData;
            // subDataIds is rebuilt on each call, so it always lists the ids of the current child
            // list in the same order.
            subDataIds.clear();
            if (subData != null)
                for (SubData data : subData) {
                    subDataIds.add(data.getId());
                }
        }

        public List<Long> getSubDataIds() {
            return subDataIds;
        }
    }

    /**
     * Wraps one LinePoint as a child row; id is filled only through setLinePoint.
     */
    public static class SubData {
        private LinePoint linePoint;

        public SubData(LinePoint linePoint) {
            this.linePoint = linePoint;
        }

        private long id;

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

        public ProductPole getProductPole() {
            return null;
        }

        public LinePoint getLinePoint() {
            return linePoint;
        }

        public void setLinePoint(LinePoint linePoint) {
            this.id = linePoint.getId();
            this.linePoint = linePoint;
        }
    }

    public void showPoint(SubData id) {
        selectItems.add(id);
    }

    public void showPoint(List<SubData> ids) {
        // A null list is ignored.
        if(ids == null) return;
        selectItems.addAll(ids);
    }

    public void hidePoint(SubData id) {
        selectItems.remove(id);
    }

    public void hidePoint(List<SubData> ids) {
        selectItems.removeAll(ids);
    }

    public void hideAllPoint() {
        selectItems.clear();
    }

    public boolean isShowPoint(SubData id) {
        return selectItems.contains(id);
    }

    public boolean isShowPoint(List<SubData> ids) {
        // A null list is never fully shown; an empty list is, since containsAll of nothing is
        // true.
        if(ids == null) return false;
        return selectItems.containsAll(ids);
    }

    public int getShowPointSize() {
        return selectItems.size();
    }

    public ArrayList<SubData> getShowPoints() {
        // A fresh copy, so callers may change it without touching the selection; its order follows
        // the hash set and is not fixed.
        return new ArrayList<>(selectItems);
    }
}
