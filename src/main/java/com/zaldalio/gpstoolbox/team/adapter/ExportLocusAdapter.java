/*
 * Shows a list of group members with a checkbox on each row, and keeps the chosen members as a set
 * of user ids. setDatas loads and sorts the rows. Tapping a row or pressing its checkbox goes
 * through selectData, which toggles the id, redraws the list and, when a callback is set, reports
 * whether every row is now selected. selectAllOrNot switches between all and none, and
 * getSelectedIds hands the result to the caller.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ExportLocusAdapter extends BaseAdapter {
	
	private List<MemberBody> datas = new ArrayList<MemberBody>();
	private Map<Integer, Integer> colors = new HashMap<Integer, Integer>();
	/**
	 * User ids of the checked members. setDatas does not clear this set, so a selection survives a
	 * reload, and its size is compared with datas.size() to decide "all selected".
	 */
	private Set<Integer> ids = new HashSet<Integer>();
	/**
	 * Optional listener set through setSelectStateCallback; while it is null, selection changes
	 * are not reported.
	 */
	private  callbackState stateBack;
    
    private Context mContext;
    
    public ExportLocusAdapter(Context context)  {
    	mContext = context;
    }
    
    @Override
    public int getCount() {
        return datas.size();
    }
    
    @Override
    public Object getItem(int position) {
        return datas.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        // Every row reports id 0, so rows are told apart by position and by the member's user id
        // instead.
        return 0;
    }
    
    @Override
    public View getView(final int position, View convertView, ViewGroup parent)  {
    	// Recycled rows reuse the holder stored in the view's tag, so findViewById runs only once
    	// for each inflated row.
    	ViewHolder holder = null;
    	if(convertView == null) {
    		convertView = LayoutInflater.from(mContext).inflate(R.layout.item_export_locus,null);
    		holder = new ViewHolder(convertView);
    		convertView.setTag(holder);
    	} else {
    		holder = (ViewHolder) convertView.getTag();
    	}

        final MemberBody member = datas.get(position);

    	holder.name.setText(member.getGroup_nick_name());
    	
    	// Without an avatar URL, a text badge shows the last two characters of the nickname, for
    	// example "Alexander" gives "er"; a nickname of one or two characters is shown whole.
    	if(TextUtils.isEmpty(member.getAvatar()))  {
    		holder.icon.setVisibility(View.VISIBLE); 
			String group_nick_name = member.getGroup_nick_name();
			
			if(!TextUtils.isEmpty(group_nick_name)) {
				if(group_nick_name.length() > 2) {
					group_nick_name = group_nick_name.substring(group_nick_name.length()-2);
				}
			}
			holder.icon.setBackgroundResource(R.drawable.member_item_avatar_bg);
			holder.icon.setText(group_nick_name);

		} else  {
			// With an avatar URL the badge is hidden and Glide loads the image, showing a loading
			// drawable first and a failure drawable if the load fails.
			holder.icon.setVisibility(View.GONE);
			Glide.with(mContext).load(member.getAvatar()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_picture_loadfailed).into(holder.avatar);
		}

    	// The checkbox state is set from ids on every bind, because a recycled row still carries
    	// the state of the member it showed before.
    	if(ids.contains(member.getUser_id()))  {
    		holder.cbMember.setChecked(true);
    	} else  {
            holder.cbMember.setChecked(false);
        }
    	// A group_rule of 1 shows the admin label, 2 the manager label, and any other value the
    	// ordinary-member label.
    	if(1 == member.getGroup_rule())  {//创建者
			holder.hint.setText(R.string.member_identity_admin);
		} else if(2 == member.getGroup_rule())  {//管理员
			holder.hint.setText(R.string.member_identity_manager);
		} else  {
			holder.hint.setText(R.string.member_identity_odr);
		}

		// A recycled row still holds the previous member's listener when setChecked runs above, so
		// the isPressed check keeps those programmatic changes from toggling a selection; only a
		// real press calls selectData.
		holder.cbMember.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if(!buttonView.isPressed()) {
                    return;
                }
                selectData(member);
            }
        });

        // A tap anywhere on the row toggles the same selection as the checkbox.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectData(member);
            }
        });
    	return convertView;
    }
    
    /**
     * The rows are copied into the adapter's own list and sorted by ascending group_rule, so rule
     * 1 comes before rule 2, which comes before higher values.
     */
    public void setDatas(List<MemberBody> datas)  {
        this.datas.clear();
        this.datas.addAll(datas);
        Collections.sort(this.datas, new ManageMemberAdapter.ComparatorByRule());
        notifyDataSetChanged();
    }

    /**
     * Returns a new list, so the caller can't change the selection through it; because the ids
     * come from a HashSet, their order is unspecified.
     */
    public ArrayList<Integer> getSelectedIds(){
	    return new ArrayList<>(ids);
    }

    /**
     * Toggles one member's id. With 3 rows and 2 already checked, checking the third makes the
     * sizes 3 and 3, so state(true) is sent; unchecking any row then sends state(false).
     */
    private void selectData(MemberBody member){
        if(ids.contains(member.getUser_id()))  {
            ids.remove(member.getUser_id());
        } else  {
            ids.add(member.getUser_id());
        }

        if(stateBack != null){
            if(ids.size() == datas.size()){
                stateBack.state(true);
            }else{
                stateBack.state(false);
            }
        }
        notifyDataSetChanged();
    }

	private class ViewHolder  {
    	View itemView;
    	TextView icon;
    	TextView name;
    	TextView hint;
    	RoundedImageView avatar;
    	RelativeLayout rlLayout;
    	CheckBox cbMember;
    	public ViewHolder(View view)  {
    		itemView = view;
    		icon = (TextView) view.findViewById(R.id.tv_icon);
    		name = (TextView) view.findViewById(R.id.tv_name);
    		hint = (TextView) view.findViewById(R.id.tv_hint);
    		avatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
    		rlLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
    		cbMember = (CheckBox) view.findViewById(R.id.cb_member);
    	}
    }

    //接口 反馈当前选中成员总数是否是全部成员
    public interface callbackState{
	    void state(boolean selected);
    }

    /**
     * If every row is selected the selection is cleared, otherwise every row is added; unlike
     * selectData, this path does not call stateBack.
     */
    public void selectAllOrNot(){
	    if(ids.size() == datas.size()){
	        unselectAll();
        }else{
	        selectAll();
        }
    }

    private void unselectAll(){
	    ids.clear();notifyDataSetChanged();
    }

    /**
     * Adding ids that are already selected has no effect, because ids is a set.
     */
    private void selectAll(){
        for(MemberBody body:datas){
            ids.add(body.getUser_id());
        }notifyDataSetChanged();
    }

    public void setSelectStateCallback(callbackState stateBack){
	    this.stateBack = stateBack;
    }
}
