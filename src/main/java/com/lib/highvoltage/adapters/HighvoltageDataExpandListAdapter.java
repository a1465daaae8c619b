/*
 * Drives a two-level list of point groups whose check boxes show or hide points through the shared
 * ShowHelper singleton, so the checked state lives there and not in the adapter. replace stores
 * the full groups in datas, and search stores a key; both rebuild dataInShow, which every getter
 * and view method reads. Toggling a child, a group or one of the select-all methods changes
 * ShowHelper, and onCheckChanged then redraws and reports the checked count to the listener.
 * replace begins with clearAllSelect, so loading new data first clears what ShowHelper shows.
 */
package com.lib.highvoltage.adapters;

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

import com.lib.highvoltage.R;
import com.lib.highvoltage.ShowHelper;
import com.lib.highvoltage.db.Point;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class HighvoltageDataExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups currently on screen: the same objects as datas when there is no key, otherwise
     * filtered copies of them.
     */
    private List<GroupData> dataInShow = new ArrayList<>();
    private List<GroupData> datas = new ArrayList<>();
    private Context ctx;
    /**
     * Last key passed to search, kept so that replace applies the same filter to new data.
     */
    private String fillterKey;

    public HighvoltageDataExpandListAdapter(Context ctx) {
        this.ctx = ctx;
    }

    public void replace(List<GroupData> groupData) {
        clearAllSelect();
        datas.clear();
        datas.addAll(groupData);
        fillter();
        notifyDataSetChanged();
    }

    private void fillter() {
        dataInShow.clear();
        // With no key the shown list holds the very GroupData objects from datas.
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            for (GroupData data : datas) {

                // Each group is copied rather than filtered in place, so datas keeps its full
                // point lists; a group with no matching point is still listed, with a count of 0.
                GroupData data1 = new GroupData();
                data1.setId(data.getId());
                data1.setName(data.getName());
                // setSubData also rebuilds the copy's id list, so the group's check box then acts
                // only on the matching points.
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


    //按名称筛选包含关键字的点
    private List<Point> doSearch(String name, List<Point> list) {
        List<Point> list1 = new ArrayList<>();
        if (list == null) {
            return list1;
        }
        // LITERAL turns regex characters in the key into plain text, so the key "A.1" matches the
        // name "A.1" but not "AB1"; the key may occur anywhere in the name and case must match.
        Pattern pattern = Pattern.compile(name, Pattern.LITERAL);//关键字按原文匹配
        for (int i = 0; i < list.size(); i++) {
            Matcher nameMatcher = pattern.matcher(list.get(i).getName());

            if (nameMatcher.find()) {
                list1.add(list.get(i));
            }
        }
        return list1;
    }


    @Override
    public Point getChild(int groupPosition, int childPosition) {
        // Positions index dataInShow, so after a search they refer to the filtered view.
        return dataInShow.get(groupPosition).getSubData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids are the point ids, which fits hasStableIds returning true.
        return dataInShow.get(groupPosition).getSubData().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_highvoltage_data_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final Point point = getGroup(groupPosition).getSubData().get(childPosition);

        holder.txtTitle.setText(point.getName());

        // Locale.ROOT keeps a dot as decimal separator; lat 30.5, lon 120.25 and alt 8 give
        // "30.500000,120.250000,8.00".
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", point.getLat(), point.getLon(), point.getAlt()));
        // An empty or null time shows an all-zero timestamp instead of a blank.
        holder.txtSaveTime.setText(TextUtils.isEmpty(point.getTime()) ? "0000-00-00 00:00:00" : point.getTime());

        // The state is read from ShowHelper by point id, so it stays right after recycling and
        // after filtering.
        holder.checkBox.setChecked(ShowHelper.getInstance().isShowPoint(point.getId()));


        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only a user press passes; setChecked during binding also fires listeners left on
                // recycled views.
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    ShowHelper.getInstance().showPoint(point.getId());
                } else {
                    ShowHelper.getInstance().hidePoint(point.getId());
                }

                // The redraw lets the group's box catch up with a change made on one of its
                // children.
                onCheckChanged();
            }
        });

        // Types 1, 2 and 3 each get their own badge background, label and icon; any other type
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
                // The listener field is read at click time, so a listener set after binding still
                // gets clicks.
                if (onItemClicklister != null) {
                    onItemClicklister.onClickItem(point);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // A null point list counts as no children.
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
        ViewGroupHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_expend_group_data_layout, null);
            holder = new ViewGroupHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewGroupHolder) convertView.getTag();
        }
        final GroupData groupData = getGroup(groupPosition);
        holder.txtTitle.setText(groupData.getName());
        // After a search this is the number of matching points, not the group's full size.
        holder.txtSize.setText(groupData.getSubData() == null ? "0" : groupData.getSubData().size() + "");

        // A group with no ids is never shown as checked, whatever ShowHelper returns for an empty
        // list.
        holder.checkBox.setChecked(
                (!groupData.getSubDataIds().isEmpty()) &&
                        ShowHelper.getInstance().isShowPoint(groupData.getSubDataIds())
        );
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    // Acts on the group's current ids, so after a search only the matching points
                    // change.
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
     * Redraws every row first so group and child boxes agree, then passes ShowHelper's count to
     * the listener if one is set.
     */
    private void onCheckChanged() {
        notifyDataSetChanged();
        if (onItemClicklister != null) {
            onItemClicklister.onCheckChanged(getCheckedSize());
        }
    }

    /**
     * The boolean goes to expandGroup as its animate flag, so every shown group is expanded
     * whatever value is passed.
     */
    public void expandAll(ExpandableListView expandableListView, boolean expandAll) {
        for (int i = 0; i < dataInShow.size(); i++) {
            expandableListView.expandGroup(i, expandAll);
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
     * Only the groups in dataInShow are used, so after a search only the matching points are
     * shown.
     */
    public void selectAll() {
        Log.d("wgg", "selectAll");

        for (GroupData data : dataInShow) {
            ShowHelper.getInstance().showPoint(data.getSubDataIds());
        }
        onCheckChanged();
    }

    /**
     * The loop stops at the first group that ShowHelper does not report as shown, and selectAll
     * runs; for example, with three groups where the second is not reported, the third is never
     * checked. If every group is reported, or there are no groups, unselectAll runs.
     */
    public void selectAllOrNot() {
        boolean selectAll = true;
        for (GroupData data : dataInShow) {
            selectAll = ShowHelper.getInstance().isShowPoint(data.getSubDataIds());
            if (!selectAll) {
                break;
            }
        }
        if (selectAll) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Hides only the ids of the shown groups, so points left out by a search keep whatever state
     * ShowHelper holds for them.
     */
    public void unselectAll() {
        Log.d("wgg", "unselectAll");

        for (GroupData data : dataInShow) {
            ShowHelper.getInstance().hidePoint(data.getSubDataIds());
        }
        onCheckChanged();
    }

    /**
     * hideAllPoint takes no ids, so unlike unselectAll this does not depend on dataInShow.
     */
    public void clearAllSelect() {
        ShowHelper.getInstance().hideAllPoint();
        onCheckChanged();
    }

    /**
     * Returns whatever ShowHelper gives, because the adapter keeps no checked list of its own.
     */
    public ArrayList<Long> getCheckedIds() {
        return ShowHelper.getInstance().getShowPoints();
    }

    public int getCheckedSize() {
        return ShowHelper.getInstance().getShowPointSize();
    }

    static class ViewHolder {
        ImageView flagImg;
        LinearLayout llLeft;
        CheckBox checkBox;
        TextView txtTitle;
        TextView txtContent;
        TextView txtSaveTime;
        TextView tvType;
        TextView txtDesc;
        View itemView;

        ViewHolder(View view) {
            itemView=view;
            flagImg = view.findViewById(R.id.flagImg);
            llLeft =  view.findViewById(R.id.ll_left);
            checkBox =  view.findViewById(R.id.checkBox);
            txtTitle =  view.findViewById(R.id.txtTitle);
            txtContent =  view.findViewById(R.id.txtContent);
            txtSaveTime =  view.findViewById(R.id.txtSaveTime);
            tvType =  view.findViewById(R.id.tv_type);
            txtDesc = view.findViewById(R.id.txtDesc);
        }
    }

    static class ViewGroupHolder {
        TextView txtTitle;
        TextView txtSize;
        CheckBox checkBox;
        View itemView;

        ViewGroupHolder(View view) {
            itemView=view;
            txtTitle = view.findViewById(R.id.txtTitle);
            txtSize = view.findViewById(R.id.txtSize);
            checkBox = view.findViewById(R.id.checkBox);
        }
    }


    /**
     * Model for one group row; its id list is kept in step with subData by setSubData.
     */
    public static class GroupData {
        private int id;
        private String name;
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
         * Rebuilds subDataIds from the new list so the ids match the points; a null list leaves
         * the ids empty while getSubData returns null.
         */
        public void setSubData(List<Point> subData) {
            this.subData = subData;
            subDataIds.clear();
            if (subData != null) {
                for (Point siteRaw : subData) {
                    subDataIds.add(siteRaw.getId());
                }
            }

        }

        private List<Point> subData;


        /**
         * Returns the live list, which setSubData clears and refills in place.
         */
        public List<Long> getSubDataIds() {
            return subDataIds;
        }


    }


    /**
     * Gets a tap on a child row, and every change of check state together with the count from
     * ShowHelper.
     */
    public interface OnItemClicklister {
        void onClickItem(Point point);

        void onCheckChanged(int size);

    }

    private OnItemClicklister onItemClicklister;

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }
}
