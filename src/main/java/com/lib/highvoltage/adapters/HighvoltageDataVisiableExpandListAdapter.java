/*
 * Shows groups of Point records in an expandable list, with a visibility checkbox on each child
 * row and a check-all box on each group row, and narrows the rows by a name search. Both replace()
 * and search() call fillter(), which rebuilds dataInShow from datas. Every list callback (counts,
 * ids, views) reads only dataInShow. Checkbox taps change the Point or GroupData in place and then
 * report to the OnItemClicklister, which persists or applies the change. The key set by search()
 * stays in force, so a later replace() is filtered by it too.
 */
package com.lib.highvoltage.adapters;

import android.content.Context;
import android.text.TextUtils;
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

import com.lib.highvoltage.R;
import com.lib.highvoltage.db.Point;
import com.lib.highvoltage.utils.StringTools;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Pattern;

public class HighvoltageDataVisiableExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * Rows the list reads: the same GroupData objects as datas when no key is set, otherwise
     * filtered copies that share the original Point instances.
     */
    private List<GroupData> dataInShow = new ArrayList<>();//展示的
    /**
     * Full, unfiltered groups as last passed to replace(); the list is never given this list
     * directly.
     */
    private List<GroupData> datas = new ArrayList<>();
    private Context ctx;
    private OnItemClicklister onItemClicklister;
    /**
     * Current search key; null or empty means no filtering.
     */
    private String fillterKey;

    public interface OnItemClicklister {
        void onClickItem(Point item);

        /**
         * Reports a tap on a group's check-all box; the adapter stores the flag on the group but
         * leaves its children's visibility to the listener.
         */
        void onGroupVisiableChange(GroupData groupData, boolean isChecked);

        /**
         * Reports a tap on a child checkbox after the Point's visible flag and its group's
         * all-checked flag have been updated.
         */
        void onChildVisiableChange(GroupData groupData, Point item);
    }


    public HighvoltageDataVisiableExpandListAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Copies the references from the given list, so later additions to that list do not reach the
     * adapter until replace() is called again.
     */
    public void replace(List<GroupData> payWays) {
        datas.clear();
        datas.addAll(payWays);
        fillter();
        notifyDataSetChanged();
    }

    /**
     * With a key, each group is rebuilt as a new GroupData holding only its matching children, and
     * refreshAllChecked() recomputes the flag from those children alone. For example, a group with
     * points A (visible) and B (hidden) where only A matches shows as all checked. Groups with no
     * match stay in the list with zero children.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            for (GroupData data : datas) {
                GroupData newData = new GroupData();
                newData.setId(data.getId());
                newData.setName(data.getName());
                newData.setSubData(doSearch(fillterKey, data.subData));
                newData.refreshAllChecked();
                dataInShow.add(newData);
            }
        }
    }

    /**
     * Filters by the key and redraws; pass null or an empty string to show everything again.
     */
    public void search(String key) {
        fillterKey = key;
        fillter();
        notifyDataSetChanged();
    }

    /**
     * The key is compiled as a regular expression, and find() matches it anywhere in the name, so
     * "12" matches "P-123". A key with invalid regex syntax is matched as literal text instead.
     */
    private List<Point> doSearch(String name, List<Point> subData) {
        // Returns an empty list rather than null when the group has no children, so every filtered
        // group has a non-null child list.
        List<Point> list = new ArrayList<>();
        if (subData == null) {
            return list;
        }
        Pattern pattern = StringTools.searchPattern(name);
        for (int i = 0; i < subData.size(); i++) {
            if (pattern.matcher(subData.get(i).getName()).find()) {
                list.add(subData.get(i));
            }
        }
        return list;
    }

    /**
     * Stable ids let the list keep its expansion state across notifyDataSetChanged(); groups use
     * their int id and children use the Point id.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public Point getChild(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder vh;
        // Caches the looked-up views in a ViewHolder on the view's tag, so a recycled row skips
        // findViewById.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_highvoltage_data_layout, null);
            vh = new ViewHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewHolder) convertView.getTag();
        }
        final GroupData groupData = getGroup(groupPosition);
        final Point item = groupData.getSubData().get(childPosition);
        vh.txtTitle.setText(item.getName());
        // Locale.ROOT keeps '.' as the decimal separator; latitude and longitude print with six
        // decimals and altitude with two, so 30.5, 114.25, 12.5 gives 30.500000,114.250000,12.50.
        vh.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", item.getLat(), item.getLon(), item.getAlt()));
        vh.txtSaveTime.setText(TextUtils.isEmpty(item.getTime()) ? "0000-00-00 00:00:00" : item.getTime());
        // setChecked runs before the new listener is attached, so a recycled row's previous
        // listener can fire here; the isPressed() check in the listener ignores such programmatic
        // changes and reacts only to user taps.
        vh.checkBox.setChecked(item.isVisible());
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                item.setVisible(isChecked);
                // Recomputes the group's all-checked flag from its current children and redraws,
                // so the group checkbox follows the change.
                groupData.refreshAllChecked();
                HighvoltageDataVisiableExpandListAdapter.this.notifyDataSetChanged();
                if (null != onItemClicklister) {
                    onItemClicklister.onChildVisiableChange(groupData, item);
                }
            }
        });
        // Types 1, 2 and 3 get a labelled, coloured tag and an icon (user point, pole,
        // transformer); any other type hides the tag.
        if (item.getType() == 1) {
            vh.tvType.setVisibility(View.VISIBLE);
            vh.tvType.setBackgroundResource(R.drawable.shape_site_type_box_bg);
            vh.tvType.setText("用户点");
            vh.flagImg.setImageResource(R.drawable.icon_customer);
        } else if (item.getType() == 2) {
            vh.tvType.setVisibility(View.VISIBLE);
            vh.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            vh.tvType.setText("杆塔");
            vh.flagImg.setImageResource(R.drawable.ic_pole);
        } else if (item.getType() == 3) {
            vh.tvType.setVisibility(View.VISIBLE);
            vh.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            vh.tvType.setText("变压器");
            vh.flagImg.setImageResource(R.drawable.ic_changer);
        } else {
            vh.tvType.setVisibility(View.GONE);
        }
        vh.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onItemClicklister) {
                    onItemClicklister.onClickItem(item);
                }
            }
        });
        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose subData is null counts as having zero children.
        return dataInShow.get(groupPosition).getSubData() == null ?
                0 : dataInShow.get(groupPosition).getSubData().size();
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder vh;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_expend_group_data_layout, null);
            vh = new ViewGroupHolder(convertView);
            convertView.setTag(vh);
        } else {
            vh = (ViewGroupHolder) convertView.getTag();
        }
        final GroupData item = getGroup(groupPosition);
        vh.txtTitle.setText(item.getName());
        // The count comes from dataInShow, so during a search it is the number of matching
        // children.
        vh.txtSize.setText("" + (item.getSubData() == null ? 0 : item.getSubData().size()));
        vh.checkBox.setChecked(item.isAllChecked());
        vh.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                // Only the flag changes here and no redraw is requested; the children keep their
                // visible values until the listener updates them.
                item.setAllChecked(isChecked);
                if (null != onItemClicklister) {
                    onItemClicklister.onGroupVisiableChange(item, isChecked);
                }
            }
        });
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Expands each group currently shown, so call it after replace() or search() to cover newly
     * shown groups.
     */
    public void expandAll(ExpandableListView listView, boolean animate) {
        int count = this.getGroupCount();
        for (int i = 0; i < count; ++i) {
            listView.expandGroup(i, animate);
        }
    }

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }

    static class ViewHolder {
        View itemView;
        LinearLayout llLeft;
        ImageView flagImg;
        CheckBox checkBox;
        TextView txtTitle;
        TextView txtContent;
        TextView txtSaveTime;
        TextView tvType;
        TextView txtDesc;

        ViewHolder(View v) {
            this.itemView = v;
            this.flagImg = (ImageView) v.findViewById(R.id.flagImg);
            this.llLeft = (LinearLayout) v.findViewById(R.id.ll_left);
            this.checkBox = (CheckBox) v.findViewById(R.id.checkBox);
            this.txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            this.txtContent = (TextView) v.findViewById(R.id.txtContent);
            this.txtSaveTime = (TextView) v.findViewById(R.id.txtSaveTime);
            this.tvType = (TextView) v.findViewById(R.id.tv_type);
            this.txtDesc = (TextView) v.findViewById(R.id.txtDesc);
        }
    }

    static class ViewGroupHolder {
        View itemView;
        TextView txtTitle;
        TextView txtSize;
        CheckBox checkBox;

        ViewGroupHolder(View v) {
            itemView = v;
            txtTitle = (TextView) v.findViewById(R.id.txtTitle);
            txtSize = (TextView) v.findViewById(R.id.txtSize);
            checkBox = (CheckBox) v.findViewById(R.id.checkBox);
        }
    }

    public static class GroupData {
        private int id;
        private String name;
        private List<Point> subData;
        private List<Long> subDataIds = new ArrayList<>();
        private boolean isAllChecked = false;

        /**
         * False for a null or empty list; otherwise true only if every Point is visible, stopping
         * at the first hidden one.
         */
        public void refreshAllChecked() {
            if (null == subData || subData.isEmpty()) {
                isAllChecked = false;
            } else {
                isAllChecked = true;
                for (Point point : subData) {
                    if (!point.isVisible()) {
                        isAllChecked = false;
                        break;
                    }
                }
            }
        }

        /**
         * Overrides the computed flag without touching any child; the next refreshAllChecked()
         * replaces it.
         */
        public void setAllChecked(boolean allChecked) {
            isAllChecked = allChecked;
        }

        public boolean isAllChecked() {
            return isAllChecked;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public List<Point> getSubData() {
            return subData;
        }

        /**
         * Rebuilds subDataIds from the new list so the two stay in step; a null list leaves the
         * ids empty.
         */
        public void setSubData(List<Point> subData) {
            this.subData = subData;
            subDataIds.clear();
            if (subData != null) {
                for (Point point : subData) {
                    subDataIds.add(point.getId());
                }
            }
        }

        /**
         * Returns the live list, which the next setSubData() clears and refills.
         */
        public List<Long> getSubDataIds() {
            return subDataIds;
        }
    }
}
