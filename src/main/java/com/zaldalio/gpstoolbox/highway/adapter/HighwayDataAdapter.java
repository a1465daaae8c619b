/*
 * Backs an expandable list with Line objects: each group is one line and its children are that
 * line's points. The selected line ids are kept in insertion order, and setDataList keeps only
 * those still present. Every bind of a group view sets its checkbox, texts and three click
 * listeners again, because convert views are reused across groups.
 */
package com.zaldalio.gpstoolbox.highway.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Line;
import com.zaldalio.gpstoolbox.db_new.LinePoint;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Highway lines with their piles as children. The expand button reports
 * (groupPosition, isExpanded) to the expanded listener, a change of the selection reports
 * (-1, null), and a tap on the line info reports (groupPosition, line) to the item listener.
 */
public class HighwayDataAdapter extends BaseExpandableListAdapter {

    private final Context context;

    /**
     * A copy of the list passed to setDataList; the caller's list is never held.
     */
    private final List<Line> dataList = new ArrayList<>();

    // Selected line ids.
    private final Set<Long> selectIds = new LinkedHashSet<>();

    /**
     * Both listeners are optional, and every call site checks for null.
     */
    private ResultListener<Boolean> expandedResultListener;

    private ResultListener<Line> itemClickListener;

    public HighwayDataAdapter(Context context) {
        this.context = context;
    }

    public void setDataList(List<Line> list) {
        dataList.clear();
        // A null list empties the adapter.
        if (list != null) {
            dataList.addAll(list);
        }
        // Example: selected {2, 5} and new line ids {5, 9} leave {5}.
        selectIds.retainAll(getIds());
        notifyDataSetChanged();
    }

    private Set<Long> getIds() {
        Set<Long> ids = new LinkedHashSet<>();
        for (Line line : dataList) {
            ids.add(line.getId());
        }
        return ids;
    }

    /**
     * Returns the backing set itself, not a copy.
     */
    public Set<Long> getSelectIds() {
        return selectIds;
    }

    /**
     * Redraws the checkboxes first, then reports the selection change.
     */
    public void selectAll() {
        selectIds.addAll(getIds());
        notifyDataSetChanged();
        notifySelect();
    }

    public void unselectAll() {
        selectIds.clear();
        notifyDataSetChanged();
        notifySelect();
    }

    public void setExpandedResultListener(ResultListener<Boolean> listener) {
        this.expandedResultListener = listener;
    }

    public void setItemClickListener(ResultListener<Line> listener) {
        this.itemClickListener = listener;
    }

    /**
     * Group position -1 tells the listener that the selection changed rather than that an expand
     * button was tapped.
     */
    private void notifySelect() {
        if (expandedResultListener != null) {
            expandedResultListener.onCallback(-1, null);
        }
    }

    @Override
    public int getGroupCount() {
        return dataList.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Assumes getPoints() is never null for a line in the list.
        return dataList.get(groupPosition).getPoints().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return dataList.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getPoints().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return dataList.get(groupPosition).getId();
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return dataList.get(groupPosition).getPoints().get(childPosition).getId();
    }

    @Override
    public boolean hasStableIds() {
        // Group ids are line ids and child ids are point ids.
        return true;
    }

    @Override
    public View getGroupView(final int groupPosition, final boolean isExpanded, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_highway_data_group, parent, false);
        }
        final Line line = dataList.get(groupPosition);
        CheckBox cbSelect = convertView.findViewById(R.id.cb_select);
        TextView tvName = convertView.findViewById(R.id.tv_name);
        TextView tvDesc = convertView.findViewById(R.id.tv_desc);
        TextView tvExpand = convertView.findViewById(R.id.tv_expand);
        tvName.setText(line.getName());
        // Example: distance "3.2km" and a null begin time give "3.2km  "; if both are null the
        // text is "".
        tvDesc.setText((line.getDistanceStr() == null ? "" : line.getDistanceStr() + "  ") + (line.getBeginTime() == null ? "" : line.getBeginTime()));
        tvExpand.setText(isExpanded ? "收起" : "展开");
        cbSelect.setChecked(selectIds.contains(line.getId()));
        // A click listener is used rather than a checked-change listener, so the setChecked call
        // above does not toggle the selection during a rebind.
        cbSelect.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // remove returns false when the id was absent, so this one call either deselects
                // the line or falls through to selecting it.
                if (!selectIds.remove(line.getId())) {
                    selectIds.add(line.getId());
                }
                notifySelect();
            }
        });
        tvExpand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (expandedResultListener != null) {
                    // Reports the expanded state captured when this view was bound.
                    expandedResultListener.onCallback(groupPosition, isExpanded);
                }
            }
        });
        convertView.findViewById(R.id.ll_info).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null) {
                    itemClickListener.onCallback(groupPosition, line);
                }
            }
        });
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_highway_data_child, parent, false);
        }
        LinePoint point = dataList.get(groupPosition).getPoints().get(childPosition);
        ((TextView) convertView.findViewById(R.id.tv_name)).setText(point.getName());
        ((TextView) convertView.findViewById(R.id.tv_location)).setText(point.getLat() + "," + point.getLon() + "," + point.getAlt());
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
