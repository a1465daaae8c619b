/*
 * Backs an expandable list of industry groups, each holding child entries, where at most one child
 * is shown as checked: the one whose id equals select. setDatas copies the groups and appends an
 * extra child, named with the "add industry" string, to the last group. Group rows darken their
 * title and mark their icon as selected while expanded, and child rows reset and then set their
 * checkbox on every bind.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.IndustryListBody;

import java.util.ArrayList;
import java.util.List;

public class IndustryAdapter extends BaseExpandableListAdapter {
	
	private List<IndustryListBody> datas = new ArrayList<IndustryListBody>();
	
	private Context mContext;
	/**
	 * Id of the checked child; -1 means no child is checked until setSelect is called.
	 */
	private int select = -1;
	
	public IndustryAdapter(Context context)  {
		mContext = context;
	}

	@Override
	public int getGroupCount()  {
		return datas.size();
	}

	@Override
	public int getChildrenCount(int groupPostion)  {
		// The count comes from the group's own child list, so for the last group it includes the
		// extra entry that setDatas appended.
		return datas.get(groupPostion).getList().size();
	}

	@Override
	public Object getGroup(int groupPosition)  {
		return datas.get(groupPosition);
	}

	@Override
	public Object getChild(int groupPosition, int childPosition)  {
		return datas.get(groupPosition).getList().get(childPosition);
	}

	@Override
	public long getGroupId(int groupPosition)  {
		// Group and child ids are all 0, and hasStableIds returns false to match.
		return 0;
	}

	@Override
	public long getChildId(int groupPosition, int childPosition)  {
		return 0;
	}

	@Override
	public boolean hasStableIds()  {
		return false;
	}

	@Override
	public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent)  {
		GroupView view = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_industry_group, null);
			view = new GroupView(convertView);
			convertView.setTag(view);
		} else {
			view = (GroupView) convertView.getTag();
		}
		// Expanded groups get the darker text color and collapsed groups the grey one; the icon's
		// selected state follows the same flag, so a state-list drawable can swap images.
		if(isExpanded) {
			view.title.setTextColor(mContext.getResources().getColor(R.color.text_black_444));
		} else {
			view.title.setTextColor(mContext.getResources().getColor(R.color.text_gray_888));
		}
		
		IndustryListBody body = datas.get(groupPosition);
		view.title.setText(body.getName());

		view.icon.setSelected(isExpanded);
		
		return convertView;
	}
	
	class GroupView  {
		View itemView;
		TextView title;
		ImageView icon;
		public GroupView(View view)  {
			itemView = view;
			title = (TextView) view.findViewById(R.id.txtTitle);
			icon = (ImageView) view.findViewById(R.id.iv_icon);
		}
	}

	@Override
	public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent)  {
		ViewHolder holder = null;
		if(convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(R.layout.item_industry_child,null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		
		IndustryListBody.ChildEntity entity = datas.get(groupPosition).getList().get(childPosition);
		
		holder.title.setText(entity.getName());
		
		// The checkbox is cleared first because a recycled child view may still be checked from an
		// earlier row.
		holder.cbIndustry.setChecked(false);
		if(entity.getId() == select) {
			holder.cbIndustry.setChecked(true);
		}
		
		return convertView;
	}
	
	class ViewHolder  {
    	View itemView;
    	TextView title;
    	CheckBox cbIndustry;
    	
    	public ViewHolder(View view)  {
    		itemView = view;
    		title = (TextView) view.findViewById(R.id.tv_title);
    		cbIndustry = (CheckBox) view.findViewById(R.id.cb_indu);
    	}
    	
    }

	@Override
	public boolean isChildSelectable(int groupPosition, int childPosition)  {
		return true;
	}

	/**
	 * addAll copies references, so the extra child below is added to the same last-group object
	 * that the caller passed in.
	 */
	public void setDatas(List<IndustryListBody> datas)  {
		this.datas.clear();
		this.datas.addAll(datas);
		// The extra entry carries only a display name; none of its other fields are set here.
		IndustryListBody.ChildEntity entity = new IndustryListBody.ChildEntity();
		entity.setName(mContext.getString(R.string.edit_industry_add));
		// the "add" entry goes into the last group, if there is one
		if(!this.datas.isEmpty()) {
			this.datas.get(this.datas.size()-1).addChild(entity);
		}
		this.notifyDataSetChanged();
	}
	
	/**
	 * Only stores the id; rows pick it up the next time they are bound, since no
	 * notifyDataSetChanged call is made here.
	 */
	public void setSelect(int indu)  {
		this.select = indu;
	}
}
