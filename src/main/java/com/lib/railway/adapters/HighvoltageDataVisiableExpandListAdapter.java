/*
 * Backs an expandable list of named groups of points, each point with a visibility checkbox, plus
 * a substring search over point names. replace() stores the full group list in datas and search()
 * stores the key; both rebuild dataInShow through fillter() and then notify the view. Every getter
 * the list view calls reads dataInShow only. Checkbox and row taps change the Point or GroupData
 * objects and then call back through OnItemClicklister. A group row's "all checked" state comes
 * from GroupData.refreshAllChecked().
 */
package com.lib.railway.adapters;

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

import com.lib.railway.R;
import com.lib.railway.db.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighvoltageDataVisiableExpandListAdapter extends BaseExpandableListAdapter {
    private Context ctx;

    private OnItemClicklister onItemClicklister;
    /**
     * Rows the list view sees. With no key these are the same GroupData objects as in datas; with
     * a key they are filtered copies.
     */
    private List<GroupData> dataInShow = new ArrayList<>();
    /**
     * Full data set last passed to replace(). Searching never changes it.
     */
    private List<GroupData> datas = new ArrayList<>();
    /**
     * Current search key. Null or empty shows every group unfiltered.
     */
    private String fillterKey;

    public HighvoltageDataVisiableExpandListAdapter(Context ctx) {
        this.ctx = ctx;
    }

    public void replace(List<GroupData> groupData) {
        this.datas.clear();
        this.datas.addAll(groupData);
        // Re-applies the current key, so new data arriving during a search stays filtered.
        fillter();
        notifyDataSetChanged();
    }

    /**
     * Rebuilds dataInShow from datas. A non-empty key keeps every group, even one with no matching
     * points, which then shows a count of 0.
     */
    private void fillter() {
        this.dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            this.dataInShow.addAll(this.datas);
            return;
        }
        for (GroupData data : this.datas) {
            // A copy is made so the group in datas keeps its full point list. The Point objects
            // are shared, so toggling a filtered point also changes it in datas.
            GroupData data1 = new GroupData();
            data1.setId(data.getId());
            data1.setName(data.getName());
            List<Point> points = doSearch(fillterKey, data.getSubData());
            data1.setSubData(points);
            // The copy's flag reflects only the matched points. With matches A (visible) and B
            // (hidden) it is false. With no matches it is also false.
            data1.refreshAllChecked();
            this.dataInShow.add(data1);
        }
    }

    public void search(String key) {
        this.fillterKey = key;
        fillter();
        notifyDataSetChanged();
    }

    /**
     * 关键字过滤
     */
    private List<Point> doSearch(String key, List<Point> data) {
        // Returns a new list holding the matching points, in input order. A null input gives an
        // empty list.
        List<Point> list = new ArrayList<>();
        if (data == null) {
            return list;
        }
        // Pattern.quote makes the key a literal, case-sensitive substring. The key "A.1" matches
        // "A.12" but not "AB12", and "a1" does not match "A1".
        Pattern p = Pattern.compile(Pattern.quote(key));
        for (int i = 0; i < data.size(); i++) {
            Point pointToRoutePoint = data.get(i);
            Matcher matcher = p.matcher(pointToRoutePoint.getName());
            boolean b = matcher.find();
            if (b) {
                list.add(data.get(i));
            }
        }
        return list;
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public Point getChild(int groupPosition, int childPosition) {
        // Child positions index the filtered subData of the shown group, not the full list.
        return dataInShow.get(groupPosition).getSubData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Row views are recycled. The holder caches the looked-up child views in the view's tag,
        // so a reused view skips inflation and lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.railway_item_highvoltage_data_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final GroupData groupData = getGroup(groupPosition);
        final Point point = groupData.getSubData().get(childPosition);
        holder.txtTitle.setText(point.getName());
        // Locale.ROOT keeps the decimal point a dot on every device. %f prints six decimals and
        // %.2f two, so lat 30.5, lon 120 and alt 12.3 become 30.500000,120.000000,12.30.
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", point.getLat(), point.getLon(), point.getAlt()));
        // An empty or null time shows an all-zero placeholder timestamp.
        holder.txtSaveTime.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" : point.getTime());

        // This runs while the recycled view may still carry the previous row's listener. The
        // isPressed() check below makes such programmatic changes return early.
        holder.checkBox.setChecked(point.isVisible());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Only a change made by the user's touch passes. setChecked() during binding
                // leaves isPressed() false.
                if (!compoundButton.isPressed()) {
                    return;
                }
                point.setVisible(b);
                // Recomputes the group flag before the redraw, so the group checkbox follows the
                // child change.
                groupData.refreshAllChecked();
                notifyDataSetChanged();
                if (onItemClicklister != null) {
                    onItemClicklister.onChildVisiableChange(groupData, point);
                }
            }
        });

        // Types 1, 2 and 3 each set their own label text, label background and icon.
        if (point.getType() == 1) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_bg);
            holder.tvType.setText("用户点");
            holder.flagImg.setImageResource(R.drawable.icon_customer);
        } else if (point.getType() == 2) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("杆塔");
            holder.flagImg.setImageResource(R.drawable.ic_pole);
        } else if (point.getType() == 3) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            holder.tvType.setText("变压器");
            holder.flagImg.setImageResource(R.drawable.ic_changer);
        } else {
            // Any other type hides the label view.
            holder.tvType.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onItemClicklister != null) {
                    onItemClicklister.onClickItem(point);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A group whose subData is null reports no children instead of failing.
        return this.dataInShow.get(groupPosition).getSubData() == null ? 0 : this.dataInShow.get(groupPosition).getSubData().size();
    }

    @Override
    public GroupData getGroup(int groupPosition) {
        return this.dataInShow.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return this.dataInShow.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return this.dataInShow.get(groupPosition).getId();
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.railway_item_expend_group_data_layout, null);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }

        final GroupData groupData = getGroup(groupPosition);
        holder.txtTitle.setText(groupData.getName());
        holder.txtSize.setText(groupData.getSubData() == null ? 0 + "" : groupData.getSubData().size() + "");
        // The flag is only as current as the last refreshAllChecked() or setAllChecked() call on
        // this object.
        holder.checkBox.setChecked(groupData.isAllChecked());
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                // Same guard as the child checkbox: ignore changes caused by setChecked() on a
                // recycled row.
                if (!compoundButton.isPressed()) {
                    return;
                }
                // This only sets the group's own flag. Changing the children's visibility is left
                // to the listener.
                groupData.setAllChecked(b);
                if (onItemClicklister != null) {
                    onItemClicklister.onGroupVisiableChange(groupData, b);
                }

            }
        });
        return convertView;
    }

    /**
     * 展开所有
     */
    public void expandAll(ExpandableListView listView, boolean smoothScroll) {
        // Expands groups 0 to size-1 of the shown rows. After replace() or search() changes the
        // row count, call it again.
        for (int i = 0; i < dataInShow.size(); i++) {
            listView.expandGroup(i, smoothScroll);
        }
    }

    static class ViewHolder {
        View itemView;
        LinearLayout llLeft;
        ImageView flagImg;
        CheckBox checkBox;
        TextView txtTitle;
        TextView txtDesc;
        TextView txtContent;
        TextView txtSaveTime;
        TextView tvType;

        ViewHolder(View view) {
            itemView = view;
            flagImg = (ImageView) view.findViewById(R.id.flagImg);
            llLeft = (LinearLayout) view.findViewById(R.id.ll_left);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtContent = view.findViewById(R.id.txtContent);
            txtSaveTime = view.findViewById(R.id.txtSaveTime);
            tvType = view.findViewById(R.id.tv_type);
            txtDesc = (TextView) view.findViewById(R.id.txtDesc);
        }
    }

    static class ViewGroupHolder {
        View itemView;
        TextView txtTitle;
        TextView txtSize;
        CheckBox checkBox;

        ViewGroupHolder(View view) {
            itemView = view;
            txtTitle = (TextView) view.findViewById(R.id.txtTitle);
            txtSize = (TextView) view.findViewById(R.id.txtSize);
            checkBox = (CheckBox) view.findViewById(R.id.checkBox);
        }
    }

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }

    public interface OnItemClicklister {
        void onChildVisiableChange(GroupData groupData, Point point);

        void onGroupVisiableChange(GroupData dataInShow, boolean visiable);

        void onClickItem(Point point);
    }


    /**
     * 分组的数据
     */
    public static class GroupData {
        private int id;

        private String name;
        private List<Point> subData;
        /**
         * Holds the ids of subData in the same order. setSubData() rebuilds it.
         */
        private List<Long> subDataIds = new ArrayList<>();

        /**
         * 内部的item是否都可见
         */
        private boolean isAllChecked = false;

        /**
         * True only when subData is non-empty and every point is visible. With three points and
         * the second hidden, the loop stops at the second and the result is false.
         */
        public void refreshAllChecked() {
            if (subData == null || subData.isEmpty()) {
                isAllChecked = false;
                return;
            }

            isAllChecked = true;
            for (Point loCZFacility : subData) {
                if (!loCZFacility.isVisible()) {
                    isAllChecked = false;
                    break;
                }
            }
        }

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

        public void setSubData(List<Point> subData) {
            this.subData = subData;
            // The old ids are cleared first, so a null list leaves the id list empty.
            subDataIds.clear();
            if (subData != null) {
                for (Point point : subData) {
                    // Adding 0L widens the id to long before boxing into the Long list.
                    subDataIds.add(point.getId() + 0L);
                }
            }
        }

        public List<Long> getSubDataIds() {
            return subDataIds;
        }
    }
}
