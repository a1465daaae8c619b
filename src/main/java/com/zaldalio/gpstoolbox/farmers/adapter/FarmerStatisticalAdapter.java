/*
 * Feeds an expandable list where each group is a township summary and its children are that
 * township's members, both held in StatisticalEntity wrappers in one list. addData appends groups,
 * and setChildDatas fills each group's member list later and triggers the refresh. Group and child
 * rows reuse recycled views through a holder stored in the view tag. The group icon's selected
 * state mirrors whether the group is expanded.
 */
package com.zaldalio.gpstoolbox.farmers.adapter;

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

public class FarmerStatisticalAdapter extends BaseExpandableListAdapter {

    private List<StatisticalEntity> datas = new ArrayList<>();
    private Context mContext;

    public FarmerStatisticalAdapter(Context context) {
        mContext = context;
    }

    @Override
    public int getGroupCount() {
        return datas.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child positions index straight into the member list supplied through setChildDatas.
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

    @Override
    public long getGroupId(int groupPosition) {
        // Every group and child reports id 0; the list does not track rows by id because
        // hasStableIds returns false.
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

        GroupView groupView = null;
        // A null convertView means no recycled row is available, so the layout is inflated once
        // and its holder cached in the tag; later calls reuse both.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_statis_town, parent, false);
            groupView = new GroupView(convertView);
            convertView.setTag(groupView);
        } else {
            groupView = (GroupView) convertView.getTag();
        }

        TownshipListBody body = datas.get(groupPosition).getBody();

        groupView.tvTitle.setText(body.getName());
        // The bank_total string receives the expected point count first and the achieved count
        // second, so its placeholders must be in that order.
        String total = String.format(mContext.getString(R.string.bank_total), body.getShould_point_count(), body.getPoint_count());
        groupView.tvTotal.setText(total);
        // The percent sign is appended after formatting, so the bank_rate string formats only the
        // proportion value itself.
        groupView.tvRate.setText(String.format(mContext.getString(R.string.bank_rate), body.getProportion()) + "%");
        // The selected state lets the icon drawable show expanded versus collapsed.
        groupView.ivIcon.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        ChildView childView = null;

        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_bank_statis_town_member, parent, false);
            childView = new ChildView(convertView);
            convertView.setTag(childView);
        } else {
            childView = (ChildView) convertView.getTag();
        }

        TownshipUserListBody body = datas.get(groupPosition).getMemberList().get(childPosition);

        childView.tvName.setText(body.getName());
        childView.tvTotal.setText(String.format(mContext.getString(R.string.bank_member_total), body.getPoint_count()));

        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Children are display-only; returning false means member rows raise no child click.
        return false;
    }

    /*添加乡镇信息*/
    public void addData(TownshipListBody data) {
        // Nothing is refreshed here, so several groups can be added and then shown by a later
        // notifyDataSetChanged, such as the one in setChildDatas.
        StatisticalEntity entity = new StatisticalEntity();
        entity.setBody(data);
        datas.add(entity);
    }

    /*添加成员信息*/
    public void setChildDatas(List<TownshipUserListBody> datas, int groupPosition) {
        // The parameter shadows the field, hence this.datas; groupPosition must be an index
        // already created by addData, otherwise the list get throws.
        this.datas.get(groupPosition).setMemberList(datas);
        notifyDataSetChanged();
    }

    class GroupView {
        View itemView;
        TextView tvTitle;
        ImageView ivIcon;
        TextView tvTotal, tvRate;

        public GroupView(View itemView) {
            this.itemView = itemView;
            tvTitle = itemView.findViewById(R.id.tv_name);
            ivIcon = itemView.findViewById(R.id.iv_icon);

            tvRate = itemView.findViewById(R.id.tv_rate);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }

    }

    class ChildView {
        View itemView;
        TextView tvName;
        TextView tvTotal;

        public ChildView(View itemView) {
            this.itemView = itemView;
            tvName = itemView.findViewById(R.id.tv_name);
            tvTotal = itemView.findViewById(R.id.tv_total);
        }

    }


}
