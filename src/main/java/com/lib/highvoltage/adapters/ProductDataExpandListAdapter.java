/*
 * Shows lines as expandable groups whose children are each line's points, and keeps track of which
 * points are checked across data reloads and searches. replace() loads the full list into datas,
 * and fillter() derives dataInShow from it using the current search key. Every adapter callback
 * reads only dataInShow. The checked state lives in one set of SubData objects shared by child
 * rows, group rows and the bulk select methods. Filtering reuses the same SubData instances, so a
 * point stays checked while a search hides it, and each check change refreshes the list and
 * reports the total checked count to the registered listener.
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
import com.lib.highvoltage.db.Line;
import com.lib.highvoltage.db.LinePoint;
import com.lib.highvoltage.db.ProductChanger;
import com.lib.highvoltage.db.ProductPole;
import com.lib.highvoltage.utils.StringTools;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ProductDataExpandListAdapter extends BaseExpandableListAdapter {
    /**
     * Groups actually shown; the positions that ExpandableListView passes in index into this list,
     * not into datas.
     */
    private List<GroupData> dataInShow = new ArrayList<>();
    /**
     * Full, unfiltered groups from the last replace().
     */
    private List<GroupData> datas = new ArrayList<>();
    /**
     * Checked points. SubData does not override equals or hashCode, so membership is by object
     * identity: a point wrapped again as a new SubData by a later replace() is a different entry.
     */
    private Set<SubData> showPoints = new HashSet<>();
    private Context ctx;
    /**
     * Last key given to search(); it stays in force for later replace() calls until search() is
     * called with an empty or null key.
     */
    private String fillterKey;
    /**
     * Kept so that a tap on a group row can expand or collapse its own group.
     */
    private ExpandableListView listView;

    public ProductDataExpandListAdapter(ExpandableListView listView) {
        ctx = listView.getContext();
        this.listView = listView;

    }

    /**
     * Clears all checks before swapping the data, because the set holds objects from the old list
     * that would otherwise still be counted; the listener therefore first hears a count of 0. The
     * new list is then filtered with the current search key.
     */
    public void replace(List<GroupData> payWays) {
        clearAllSelect();
        datas.clear();
        datas.addAll(payWays);
        fillter();
        notifyDataSetChanged();
    }

    /**
     * With no key, the shown groups are the same objects as in datas. With a key, each line gets a
     * new GroupData holding only its matching points, and a line with no matches is still shown as
     * an empty group: key "7" over line A {"N7","N8"} and line B {"N9"} yields A {"N7"} and B {}.
     */
    private void fillter() {
        dataInShow.clear();
        if (TextUtils.isEmpty(fillterKey)) {
            dataInShow.addAll(datas);
        } else {
            for (GroupData data : datas) {
                GroupData groupData = new GroupData();
                groupData.setLine(data.getLine());
                groupData.setSubData(doSearch(fillterKey, data.getSubData()));
                dataInShow.add(groupData);
            }
        }
    }

    /**
     * An empty or null key restores the full list. Checks are not touched, so points checked
     * before the search stay counted even while hidden.
     */
    public void search(String key) {
        fillterKey = key;
        fillter();
        notifyDataSetChanged();
    }

    /**
     * The key is compiled as a regular expression (as literal text if it is not a valid one), and
     * find() matches anywhere in the name. For example, key "12" matches "N12-3", and "." matches
     * any character. Points
     * with no pole or changer attached have an empty name and match only keys that can match empty
     * text.
     */
    private List<SubData> doSearch(String name, List<SubData> subData) {
        List<SubData> temp = new ArrayList<>();
        // A group without a point list yields an empty list rather than null, so every group built
        // while filtering has a non-null list.
        if (subData == null) {
            return temp;
        }
        Pattern pattern = StringTools.searchPattern(name);
        for (int i = 0; i < subData.size(); i++) {
            Matcher matcher = pattern.matcher(subData.get(i).getName());
            if (matcher.find()) {
                temp.add(subData.get(i));
            }
        }
        return temp;
    }

    @Override
    public SubData getChild(int groupPosition, int childPosition) {
        // Child positions index into the filtered point list of the shown group.
        return dataInShow.get(groupPosition).getSubData().get(childPosition);
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return dataInShow.get(groupPosition).getSubData().get(childPosition).getId();
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are recycled: a reused view keeps its holder in its tag, and any field not set
        // again on each bind keeps the value from the row it showed before.
        if (convertView == null) {
            convertView = LayoutInflater.from(ctx).inflate(R.layout.item_highvoltage_data_layout, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final SubData subData = getGroup(groupPosition).getSubData().get(childPosition);
        LinePoint linePoint = subData.getLinePoint();
        holder.txtTitle.setText(subData.getName());
        // Locale.ROOT keeps a dot as the decimal separator whatever the device locale; latitude
        // and longitude get six decimals and altitude two, so 30.5, 120.25, 8 becomes
        // "30.500000,120.250000,8.00".
        holder.txtContent.setText(String.format(Locale.ROOT, "%f,%f,%.2f", linePoint.getLat(), linePoint.getLon(), linePoint.getAlt()));
        // A point with no saved time shows an all-zero placeholder instead of a blank.
        holder.txtSaveTime.setText(TextUtils.isEmpty(linePoint.getTime()) ? "0000-00-00 00:00:00" : linePoint.getTime());
        // This setChecked runs while a recycled view may still carry the listener of the row it
        // showed before; the isPressed() guard in the listener makes such programmatic changes do
        // nothing.
        holder.checkBox.setChecked(isShowPoint(subData));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    showPoint(subData);
                } else {
                    hidePoint(subData);
                }
                // Refreshing rebinds the group row too, so its checkbox reflects whether all of
                // its shown points are now checked.
                onCheckChanged();
            }
        });
        // Type "1" gets the pole label, background and icon, and type "2" the changer ones; any
        // other type hides the label.
        if ("1".equals(linePoint.getType())) {

            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_box_customer_bg);
            holder.tvType.setText("杆塔");
            holder.flagImg.setImageResource(R.drawable.ic_pole);
        } else if ("2".equals(linePoint.getType())) {
            holder.tvType.setVisibility(View.VISIBLE);
            holder.tvType.setBackgroundResource(R.drawable.shape_site_type_changer_bg);
            holder.tvType.setText("变压器");
            holder.flagImg.setImageResource(R.drawable.ic_changer);
        } else {
            holder.tvType.setVisibility(View.GONE);
        }
        // The listener field is read at click time, so one registered after binding still takes
        // effect.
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

        // A group without a point list counts as having no children.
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
        // Group ids are the line ids cast to int in GroupData.setLine.
        return dataInShow.get(groupPosition).getId();
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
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
        holder.txtSize.setText("" + (groupData.getSubData() == null ? 0 : groupData.getSubData().size()));
        // containsAll is true for an empty list, so the emptiness check keeps a group with no
        // points, such as one emptied by a search, unchecked.
        holder.checkBox.setChecked(!groupData.getSubData().isEmpty() && isShowPoint(groupData.getSubData()));
        holder.checkBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) return;
                if (isChecked) {
                    // Checking a group adds all of its shown points and unchecking removes them;
                    // while a search is active, only the matching points are affected.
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
                // isExpanded is the group's state when this row was last bound.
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
                // The long press is consumed only when a listener exists; otherwise returning
                // false lets the view handle it as usual.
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
     * Rebinding all rows updates the group checkboxes after a child change and the child
     * checkboxes after a group change. The count passed on is the size of the whole set, including
     * points hidden by a search.
     */
    private void onCheckChanged() {
        notifyDataSetChanged();
        if (onItemClicklister != null) {
            onItemClicklister.onCheckChanged(getCheckedSize());
        }
    }

    /**
     * Expands only the groups currently shown.
     */
    public void expandAll(ExpandableListView expandableListView, boolean b) {
        for (int i = 0; i < dataInShow.size(); i++) {
            expandableListView.expandGroup(i, b);//b 表示展开的时候是否有动画效果
        }
    }

    public void selectAll() {
        Log.d("wgg", "selectAll");
        // Only shown groups are touched, so while a search is active only matching points are
        // added.
        for (GroupData data : dataInShow) {
            showPoint(data.getSubData());
        }
        onCheckChanged();
    }

    /**
     * Unselects when every shown group has all its points checked, and otherwise selects all. The
     * loop stops at the first group that is not fully checked; a group with an empty list counts
     * as fully checked and one with a null list as not. With no groups, isAllSelected stays true
     * and unselectAll runs. Example: group A fully checked and group B with one of three checked
     * gives false at B, so selectAll runs.
     */
    public void selectAllOrNot() {
        boolean isAllSelected = true;
        for (GroupData data : dataInShow) {
            isAllSelected = isShowPoint(data.getSubData());
            if (!isAllSelected) break;
        }
        if (isAllSelected) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    /**
     * Removes only the shown points, so points checked but hidden by a search stay checked.
     */
    public void unselectAll() {
        Log.d("wgg", "unselectAll");
        for (GroupData data : dataInShow) {
            hidePoint(data.getSubData());
        }
        onCheckChanged();
    }

    /**
     * Unlike unselectAll, this empties the whole set, including points hidden by the search.
     */
    public void clearAllSelect() {
        hideAllPoint();
        onCheckChanged();
    }

    /**
     * Returns a new list, so changing it does not change the checked set; its order follows the
     * HashSet, not the display order.
     */
    public ArrayList<SubData> getCheckedDatas() {
        return getShowPoints();
    }

    public int getCheckedSize() {
        return getShowPointSize();
    }

    /**
     * Ids are declared stable across data changes: group ids come from the line and child ids from
     * SubData.getId.
     */
    @Override
    public boolean hasStableIds() {
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    private OnItemClicklister onItemClicklister;

    public void setOnItemClicklister(OnItemClicklister onItemClicklister) {
        this.onItemClicklister = onItemClicklister;
    }

    public interface OnItemClicklister {
        void onClickItem(SubData item);

        void onLongClickParent(GroupData item);

        /**
         * Receives the total checked count after each change.
         */
        void onCheckChanged(int checkedCount);
    }


    public void showPoint(SubData id) {
        showPoints.add(id);
    }

    public void showPoint(List<SubData> ids) {
        if (ids == null) {
            return;
        }
        showPoints.addAll(ids);
    }

    public void hidePoint(SubData id) {
        showPoints.remove(id);
    }

    public void hidePoint(List<SubData> ids) {
        showPoints.removeAll(ids);
    }

    public void hideAllPoint() {
        showPoints.clear();
    }

    public boolean isShowPoint(SubData id) {
        return showPoints.contains(id);
    }


    /**
     * A null list is never fully checked; an empty list always is, since containsAll of nothing is
     * true.
     */
    public boolean isShowPoint(List<SubData> ids) {
        if (ids == null) {
            return false;
        }
        return showPoints.containsAll(ids);
    }

    public int getShowPointSize() {
        return showPoints.size();
    }

    public ArrayList<SubData> getShowPoints() {
        return new ArrayList<>(showPoints);
    }


    static class ViewHolder {
        ImageView flagImg;
        TextView txtDesc;
        TextView txtSaveTime;
        TextView txtContent;
        TextView txtTitle;
        TextView tvType;
        LinearLayout llLeft;
        CheckBox checkBox;
        View itemView;

        /**
         * Looks up the views once per inflated row, so binding a recycled row needs no
         * findViewById calls.
         */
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
        TextView txtSize;
        TextView txtTitle;
        CheckBox checkBox;
        View itemView;

        ViewGroupHolder(View view) {
            itemView = view;
            txtTitle = view.findViewById(R.id.txtTitle);
            txtSize = view.findViewById(R.id.txtSize);
            checkBox = view.findViewById(R.id.checkBox);

        }
    }

    /**
     * Wraps one line point as a child row of the list.
     */
    public static class SubData {

        private long id;
        private LinePoint linePoint;

        public SubData(LinePoint lineBookOptional) {
            linePoint = lineBookOptional;
        }

        public long getId() {
            return id;
        }

        /**
         * A point whose extend object is neither a ProductPole nor a ProductChanger gets an empty
         * name.
         */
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
            // The id is copied from the point only here; the constructor stores just the point, so
            // id keeps its default of 0 until this method is called.
            setId(linePoint.getId());
            this.linePoint = linePoint;
        }


        private void setId(long id) {
            this.id = id;
        }

        public ProductPole getProductPole() {

            return null;
        }

    }


    /**
     * One line and its points, shown as a group row.
     */
    public static class GroupData {

        private int id;
        private Line line;
        private String name;
        private List<SubData> subData;
        private List<Long> subDataIds = new ArrayList<>();

        public GroupData() {

        }

        public int getId() {
            return id;
        }

        public Line getLine() {
            return line;
        }

        public void setLine(Line line) {
            this.line = line;
            // The id narrows the line's long id to int. The name is copied once, so later changes
            // to the Line object do not show in the group title.
            id = (int) line.getId();
            name = line.getName();
        }

        public String getName() {
            return name;
        }

        public List<SubData> getSubData() {
            return subData;
        }

        /**
         * Stores the given list itself, not a copy. subDataIds is rebuilt from it only here, so
         * points added to the list later have no entry in subDataIds; a null list leaves
         * subDataIds empty.
         */
        public void setSubData(List<SubData> subData) {
            this.subData = subData;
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


}
