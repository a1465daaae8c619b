/*
 * Shows groups of points in an ExpandableListView, with a search key that narrows each group's
 * children to points whose name contains the key literally. The full data lives in datas and the
 * filtered copy in dataInShow, and every position-based getter reads dataInShow. The adapter keeps
 * no check state of its own: it is stored in the ShowHelper singleton by point id, a child
 * checkbox toggles one id, and a group checkbox toggles all of that group's visible ids. After any
 * check change, onCheckChanged redraws all rows and reports the total number of shown points to
 * the listener.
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
import com.lib.railway.ShowHelper;
import com.lib.railway.db.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighvoltageDataExpandListAdapter extends BaseExpandableListAdapter {


    /**
     * Rows currently displayed, rebuilt by fillter from datas whenever the data or the search key
     * changes.
     */
    private List<GroupData> dataInShow = new ArrayList<>();
    /**
     * Unfiltered groups from the last replace call.
     */
    private List<GroupData> datas = new ArrayList<>();
    private Context ctx;

    public HighvoltageDataExpandListAdapter(Context ctx) {
        this.ctx = ctx;
    }

    /**
     * Clearing first hides every point in ShowHelper, not only this adapter's points, and fires
     * the listener with the new count; the current search key is then applied to the new data.
     */
    public void replace(List<GroupData> groupData) {
        clearAllSelect();
        this.datas.clear();
        this.datas.addAll(groupData);
        fillter();
        notifyDataSetChanged();
    }

    /**
     * Null or empty means no filtering.
     */
    private String fillterKey;

    /**
     * With no key, dataInShow holds the same GroupData objects as datas. With a key, each group
     * becomes a new GroupData that carries only its matching children, and setSubData rebuilds
     * subDataIds, so the group checkbox then affects only visible points. A group with no matches
     * stays in the list with zero children.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            for (GroupData data : datas) {
                GroupData data1 = new GroupData();
                data1.setId(data.getId());
                data1.setName(data.getName());
                data1.setSubData(doSearch(fillterKey, data.getSubData()));
                dataInShow.add(data1);
            }
        }
    }


    public void search(String key) {
        fillterKey = key;
        fillter();
        notifyDataSetChanged();
    }

    /**
     * Case-sensitive substring match: for example, key "A1" keeps "TA12" but not "ta12". Because
     * the key is quoted, "." matches only a dot. A null list gives an empty list.
     */
    private List<Point> doSearch(String name, List<Point> list) {
        List<Point> list1 = new ArrayList<>();
        if (list == null) {
            return list1;
        }
        // the search key is matched literally, not as a regular expression
        Pattern pattern = Pattern.compile(Pattern.quote(name));
        for (int i = 0; i < list.size(); i++){
            Matcher matcher = pattern.matcher(list.get(i).getName());
            if (matcher.find()) {
                list1.add(list.get(i));
            }
        }
        return list1;
    }

    @Override
    public Point getChild(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The child id is the point's id; because hasStableIds returns true, the list view relies
        // on these ids to identify rows.
        return dataInShow.get(groupPosition).getSubData().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // The row is inflated once and its holder is kept in the view tag, so a recycled
        // convertView skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.railway_item_highvoltage_data_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final Point point = getGroup(groupPosition).getSubData().get(childPosition);
        holder.txtTitle.setText(point.getName());
        // Locale.ROOT keeps "." as the decimal separator whatever the device locale; for example,
        // 30.5, 114.25 and 20.456 render as "30.500000,114.250000,20.46".
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", point.getLat(), point.getLon(), point.getAlt()));
        // A null or empty time shows an all-zero timestamp placeholder.
        holder.txtSaveTime.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" : point.getTime());
        // setChecked runs while the recycled view's old listener is still attached; the isPressed
        // guard in that listener keeps this programmatic change from toggling an earlier point.
        holder.checkBox.setChecked(ShowHelper.getInstance().isShowPoint(point.getId()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    ShowHelper.getInstance().showPoint(point.getId());
                } else {
                    ShowHelper.getInstance().hidePoint(point.getId());
                }
                // The redraw lets the group checkbox pick up the changed child state.
                onCheckChanged();
            }
        });
        // Types 1, 2 and 3 each get their own badge text, background and icon; any other type
        // hides the badge.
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
            holder.tvType.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClicklister != null) {
                    onItemClicklister.onClickItem(point);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null child list counts as zero children.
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
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        final ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.railway_item_expend_group_data_layout, null);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        final GroupData groupData = getGroup(groupPosition);
        holder.txtTitle.setText(groupData.getName());
        // The count is of visible children, so it shrinks while a search is active.
        holder.txtSize.setText(groupData.getSubData() == null ? 0 + "" : groupData.getSubData().size() + "");
        // A group with no children is always shown unchecked, whatever ShowHelper holds.
        holder.checkBox.setChecked(!groupData.getSubDataIds().isEmpty() && ShowHelper.getInstance().isShowPoint(groupData.getSubDataIds()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    // Only the ids of this group's visible children are affected.
                    ShowHelper.getInstance().showPoint(groupData.getSubDataIds());
                } else {
                    ShowHelper.getInstance().hidePoint(groupData.getSubDataIds());
                }
                onCheckChanged();
            }
        });
        return convertView;
    }

    /**
     * The reported count comes from ShowHelper and can include points that are hidden by the
     * filter or belong to no group here.
     */
    private void onCheckChanged() {
        notifyDataSetChanged();
        if (onItemClicklister != null) {
            onItemClicklister.onCheckChanged(getCheckedSize());
        }
    }

    @Override
    public boolean hasStableIds() {
        return true;
    }


    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    /**
     * Only groups in dataInShow are expanded; the group count can change after replace or search.
     */
    public void expandAll(ExpandableListView listView, boolean anim) {
        for (int i = 0; i < dataInShow.size(); i++) {
            listView.expandGroup(i, anim);
        }
    }

    /**
     * Acts only on the groups currently shown, so points removed by the filter stay as they were.
     */
    public void selectAll() {
        Log.d("wgg", "selectAll");
        for (GroupData data : dataInShow) {
            ShowHelper.getInstance().showPoint(data.getSubDataIds());
        }
        onCheckChanged();
    }

    /**
     * A toggle. For example, if group A is fully shown and group B is not, the loop stops at B and
     * everything is selected. When every group is shown, or the list is empty, isSelectAll stays
     * true and everything is unselected.
     */
    public void selectAllOrNot() {
        boolean isSelectAll = true;
        for (GroupData data : dataInShow) {
            isSelectAll = ShowHelper.getInstance().isShowPoint(data.getSubDataIds());
            if (!isSelectAll) {
                break;
            }
        }
        if (isSelectAll) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    public void unselectAll() {
        Log.d("wgg", "unselectAll");
        for (GroupData data : dataInShow) {
            ShowHelper.getInstance().hidePoint(data.getSubDataIds());
        }
        onCheckChanged();
    }

    /**
     * Clears every point in ShowHelper, including ids that belong to no group here.
     */
    public void clearAllSelect() {
        ShowHelper.getInstance().hideAllPoint();
        onCheckChanged();
    }

    public ArrayList<Long> getCheckedIds() {
        return ShowHelper.getInstance().getShowPoints();
    }

    public int getCheckedSize() {
        return ShowHelper.getInstance().getShowPointSize();
    }

    /**
     * itemView is stored by hand because BaseExpandableListAdapter gives holders no base class
     * that keeps it.
     */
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

    static class ViewGroupHolder {

        View itemView;
        TextView txtTitle;
        TextView txtSize;
        CheckBox checkBox;

        ViewGroupHolder(View view) {
            itemView = view;
            txtTitle = view.findViewById(R.id.txtTitle);
            txtSize = view.findViewById(R.id.txtSize);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }

    /**
     * subDataIds is derived from subData and is refreshed only inside setSubData, so changing the
     * subData list directly leaves the ids out of date.
     */
    public static class GroupData {
        private int id;
        private String name;
        private List<Point> subData;
        private List<Long> subDataIds = new ArrayList<>();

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
         * Passing null stores null but leaves an empty id list.
         */
        public void setSubData(List<Point> subData) {
            this.subData = subData;
            subDataIds.clear();
            if (subData != null) {
                for (Point p : subData) {
                    subDataIds.add(p.getId());
                }
            }
        }

        public List<Long> getSubDataIds() {
            return subDataIds;
        }
    }

    /**
     * onCheckChanged receives ShowHelper's total shown count; onClickItem receives the tapped
     * child's point.
     */
    public interface OnItemClicklister {
        void onCheckChanged(int size);

        void onClickItem(Point point);
    }

    private OnItemClicklister onItemClicklister;

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }
}
