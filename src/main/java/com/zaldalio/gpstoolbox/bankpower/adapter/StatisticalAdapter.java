/*
 * Feeds an expandable list in which each group row shows one township's name, point totals and
 * proportion, and each child row shows one member's name and point count. Groups are appended by
 * addData, which wraps a TownshipListBody in a new StatisticalEntity. A group's members are
 * attached afterwards by setChildDatas, which replaces that group's member list and triggers a
 * redraw. Both row builders reuse recycled views and keep their looked-up widgets in holder
 * objects stored as the view's tag.
 */
package com.zaldalio.gpstoolbox.bankpower.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.bankpower.beans.StatisticalEntity;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipListBody;
import com.zaldalio.gpstoolbox.bankpower.beans.TownshipUserListBody;

import java.util.ArrayList;
import java.util.List;

public class StatisticalAdapter extends BaseExpandableListAdapter {

    /**
     * Index in this list is the group position, and addData appends, so groups are shown in the
     * order they were added.
     */
    private List<StatisticalEntity> datas = new ArrayList<>();
    private Context mContext;

    public StatisticalAdapter(Context context) {
        mContext = context;
    }


    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // The count comes straight from the entity's member list, so a group's children follow
        // whatever setChildDatas last stored for it.
        return datas.get(groupPosition).getMemberList().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return datas.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return datas.get(groupPosition).getMemberList().get(childPosition);
    }

    /**
     * Every group and child reports id 0. Because hasStableIds returns false, the list does not
     * rely on these ids to track rows across data changes.
     */
    @Override
    public long getGroupId(int groupPosition) {
        return 0;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return 0;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupView groupView;
        // A new row is inflated only when there is no recycled view. Its holder is saved as the
        // tag so that later calls cast the tag back instead of repeating findViewById.
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_statis_town, parent, false);
            groupView = new GroupView(convertView);
            convertView.setTag(groupView);
        } else {
            groupView = (GroupView) convertView.getTag();
        }
        TownshipListBody body = datas.get(groupPosition).getBody();
        groupView.tvTitle.setText(body.getName());
        // The resource format receives should_point_count first and point_count second, so its
        // placeholders must keep that order.
        String total = String.format(mContext.getString(R.string.bank_total), body.getShould_point_count(), body.getPoint_count());
        groupView.tvTotal.setText(total);
        String rate = String.format(mContext.getString(R.string.bank_rate), body.getProportion());
        // The percent sign is appended after formatting instead of being passed to String.format.
        groupView.tvRate.setText(rate + "%");
        // The icon is marked selected exactly while the group is expanded, so its look can follow
        // the expand state.
        groupView.ivIcon.setSelected(isExpanded);
        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView childView;
        if (null == convertView) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_statis_town_member, parent, false);
            childView = new ChildView(convertView);
            convertView.setTag(childView);
        } else {
            childView = (ChildView) convertView.getTag();
        }
        // Child data is read from the same entity whose list sizes getChildrenCount, so both
        // positions must match the current member list.
        TownshipUserListBody body = datas.get(groupPosition).getMemberList().get(childPosition);
        childView.tvName.setText(body.getName());
        childView.tvTotal.setText(String.format(mContext.getString(R.string.bank_member_total), body.getPoint_count()));
        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Child rows never report themselves as selectable, so the list does not treat taps on
        // members as selections.
        return false;
    }

    /**
     * Only appends the group. No notifyDataSetChanged happens here, so the list shows new groups
     * on the next notify, such as the one in setChildDatas.
     */
    public void addData(TownshipListBody body) {
        StatisticalEntity statisticalEntity = new StatisticalEntity();
        statisticalEntity.setBody(body);
        datas.add(statisticalEntity);
    }

    /**
     * Stores the given list for the group at groupPosition and redraws. A position outside the
     * added groups makes ArrayList.get throw IndexOutOfBoundsException.
     */
    public void setChildDatas(List<TownshipUserListBody> memberList, int groupPosition) {
        datas.get(groupPosition).setMemberList(memberList);
        notifyDataSetChanged();
    }

    /**
     * Caches the four widgets of a group row, looked up once per inflated view.
     */
    class GroupView {
        View itemView;
        TextView tvTitle, tvTotal, tvRate;
        ImageView ivIcon;

        public GroupView(View view) {
            this.itemView = view;
            tvTitle = (TextView) view.findViewById(R.id.tv_name);
            ivIcon = (ImageView) view.findViewById(R.id.iv_icon);
            tvRate = (TextView) view.findViewById(R.id.tv_rate);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
        }
    }

    /**
     * Caches the widgets of a member row. It uses the same view ids as the group row, but they are
     * looked up in the separate member layout.
     */
    class ChildView {
        View itemView;
        TextView tvName, tvTotal;

        public ChildView(View view) {
            this.itemView = view;
            tvName = (TextView) view.findViewById(R.id.tv_name);
            tvTotal = (TextView) view.findViewById(R.id.tv_total);
        }
    }
}
