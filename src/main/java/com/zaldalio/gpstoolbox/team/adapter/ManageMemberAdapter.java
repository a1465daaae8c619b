/*
 * Shows group members for viewing, searching and multi-selection, tracking the choice both as user
 * ids and as the matching MemberBody objects, which every mutation keeps in step. In work-order
 * mode every row can be selected. Otherwise a row's clickability follows its group_rule compared
 * with the viewer's grade. Transfer mode keeps at most one member selected. search filters the
 * visible list from a full copy. updateItem, deleteById and updateName change rows in place after
 * server actions, and ComparatorByRule also sorts ExportLocusAdapter's rows.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ManageMemberAdapter extends BaseAdapter {
	
	/**
	 * The rows currently shown, possibly narrowed by search; datasAll holds every member from the
	 * last setDatas call.
	 */
	private List<MemberBody> datas = new ArrayList<MemberBody>();
	private List<MemberBody> datasAll= new ArrayList<MemberBody>();
	private Map<Integer, Integer> colors = new HashMap<Integer, Integer>();
	/**
	 * Selected user ids; mSelectedMemberList holds the same members as objects, and each selection
	 * change updates both.
	 */
	private Set<Integer> ids = new HashSet<Integer>();
	/**
	 * The viewer's own rule, set through setGrade; in the default mode a value of 1 makes manager
	 * rows selectable, and selectAllByGrade picks members whose rule is greater than this value.
	 */
	private int grade;
	
	/**
	 * Once showCbx sets this flag, row taps stop toggling the selection but still reach
	 * itemViewClick, and creator and manager rows are drawn as checked.
	 */
	private boolean isShowCbx = false;
	
    private Context mContext;
    private OnItemViewClick itemViewClick;
    
    public ManageMemberAdapter(Context context)  {
        mContext = context;
    }

    /**
     * When true, every row is selectable whatever its rule, and selectAllByGrade ignores grade.
     */
    boolean isWorkOrderSelectMember = false;
    /**
     * When true, choosing a member first clears the earlier choice, so at most one member stays
     * selected.
     */
    boolean isTransferSelect = false;

    public void setWorkOrderSelectMember(boolean isWorkOrderSelectMember) {
        this.isWorkOrderSelectMember = isWorkOrderSelectMember;
    }

    public void setTransferSelect(boolean transferSelect) {
        isTransferSelect = transferSelect;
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
        return 0;
    }

    ArrayList<MemberBody> mSelectedMemberList =new ArrayList<>();

    @Override
    public View getView(final int position, View convertView, ViewGroup parent)  {
    	ViewHolder holder = null;
    	if(convertView == null) {
    		convertView = LayoutInflater.from(mContext).inflate(R.layout.item_manage_member, null);
    		holder = new ViewHolder(convertView);
    		convertView.setTag(holder);
    	} else  {
    		holder = (ViewHolder) convertView.getTag();
    	}
        final MemberBody member = datas.get(position);

    	holder.name.setText(member.getGroup_nick_name());

    	holder.ivEdit.setVisibility(View.GONE);
    	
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
			holder.icon.setVisibility(View.GONE);
			Glide.with(mContext).load(member.getAvatar()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_picture_loadfailed).into(holder.avatar);
		}

        // The checkbox only displays state; setClickable(false) leaves toggling to the row click
        // listeners.
        holder.cbMember.setChecked(ids.contains(member.getUser_id()));
        holder.cbMember.setClickable(false);

        // Work-order mode: every row gets a visible checkbox, its rule label, a white background
        // and a click listener.
        if(isWorkOrderSelectMember){
            holder.cbMember.setVisibility(View.VISIBLE);
            holder.itemView.setClickable(true);
            int grade = member.getGroup_rule();
            switch (grade){
                case 1:
                    holder.hint.setText(R.string.member_identity_admin);
                    break;
                case 2:
                    holder.hint.setText(R.string.member_identity_manager);
                    break;
                default:
                    holder.hint.setText(R.string.member_identity_odr);
                    break;
            }
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!isShowCbx) {
                        selectData(member);
                    }
                    if (itemViewClick != null) {
                        itemViewClick.onClick(0,position);
                    }
                }
            });
            holder.rlItem.setBackgroundResource(R.color.color_ffffff);
        } else {
            // Creator rows can't be tapped and get the team background; their checkbox appears
            // checked when isShowCbx is set and is hidden otherwise.
            if (member.getGroup_rule() == 1) {//表示系统创建者
                holder.itemView.setClickable(false);
                holder.rlItem.setBackgroundResource(R.color.team_main_bg);
                holder.hint.setText(R.string.member_identity_admin);
                if (isShowCbx) {
                    holder.cbMember.setChecked(true);
                } else {
                    holder.cbMember.setVisibility(View.INVISIBLE);
                }
            } else if (member.getGroup_rule() == 2) {//表示管理员
                holder.hint.setText(R.string.member_identity_manager);

                if (isShowCbx) {
                    holder.cbMember.setChecked(true);
                }
                // A manager row is selectable only when the viewer's grade is 1; for other viewers
                // it is greyed out and not clickable.
                if (1 == grade) {
                    holder.cbMember.setVisibility(View.VISIBLE);
                    holder.rlItem.setBackgroundResource(R.color.color_ffffff);
                    holder.itemView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!isShowCbx) {
                                selectData(member);
                            }
                            if (itemViewClick != null) {
                                itemViewClick.onClick(0, position);
                            }
                        }
                    });
                } else {
                    if (!isShowCbx) {
                        holder.cbMember.setVisibility(View.INVISIBLE);
                    }
                    holder.itemView.setClickable(false);
                    holder.rlItem.setBackgroundResource(R.color.team_main_bg);
                }
            } else {
                holder.cbMember.setVisibility(View.VISIBLE);
                holder.itemView.setClickable(true);
                holder.hint.setText(R.string.member_identity_odr);
                holder.itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (!isShowCbx) {
                            selectData(member);
                        }
                        if (itemViewClick != null) {
                            itemViewClick.onClick(0, position);
                        }
                    }
                });
                holder.rlItem.setBackgroundResource(R.color.color_ffffff);
            }
        }
    	
    	return convertView;
    }
    
    /**
     * Only sets the flag; rows change the next time they are bound.
     */
    public void showCbx()  {
    	isShowCbx = true;
    }
    
    /**
     * datasAll keeps the caller's order and only datas is sorted by rule, so an empty search
     * afterwards restores the rows in the caller's order.
     */
    public void setDatas(List<MemberBody> datas)  {
        this.datas.clear();
        this.datas.addAll(datas);
        datasAll.clear();
        datasAll.addAll(datas);
        Collections.sort(this.datas, new ComparatorByRule());
        notifyDataSetChanged();
    }
    
    /**
     * An empty query restores every member; otherwise rows whose nickname contains the text,
     * case-sensitively, are kept ("li" keeps "Oliver"), and members with no nickname are dropped.
     * The selection is left as it is, so hidden members stay selected.
     */
    public void search(String txt)  {
    	if(TextUtils.isEmpty(txt)) {
    		datas.clear();
    		datas.addAll(datasAll);
    		notifyDataSetChanged();
    		return;
    	}
    	datas.clear();
    	for(MemberBody body : datasAll)  {
    		String name = body.getGroup_nick_name();
    		if(TextUtils.isEmpty(name)) {
    			continue;
    		}
    		if(name.contains(txt))  {
    			datas.add(body);
    		}
    	}
    	notifyDataSetChanged();
    }
    
    /**
     * Returns a new list of the selected ids, in no defined order.
     */
    public List<Integer> getSelectedIds(){
	    return new ArrayList<>(ids);
    }

    /**
     * Returns the adapter's own list, not a copy.
     */
    public ArrayList<MemberBody> getSelectedMemberList(){
        return mSelectedMemberList;
    }

    public void setOnItemViewClick(OnItemViewClick itemViewClick) {
        this.itemViewClick = itemViewClick;
    }

    /**
     * A null or empty list does nothing; each id is marked selected and its body is looked up
     * among the visible rows.
     */
    public void preSelectData(ArrayList<MemberBody> preSelectDataList){
        if(preSelectDataList!=null && preSelectDataList.size()>0){
            for (MemberBody body:preSelectDataList) {
                ids.add(body.getUser_id());
                mSelectedMemberList.add(getMemberByUserId(body.getUser_id()));
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Linear scan of the visible rows, returning the first match or null when no visible row has
     * that id.
     */
    private MemberBody getMemberByUserId(int id) {
        for (MemberBody body:datas) {
            if(body.getUser_id()==id){
                return body;
            }
        }
        return null;
    }

    /**
     * Toggles one member; the removal from mSelectedMemberList depends on MemberBody's equals.
     */
    private void selectData(MemberBody member) {

        if(ids.contains(member.getUser_id()))  {
            ids.remove(member.getUser_id());
            mSelectedMemberList.remove(member);

        } else  {
            if(isTransferSelect){
                ids.clear();
                mSelectedMemberList.clear();
            }
            ids.add(member.getUser_id());
            mSelectedMemberList.add(member);
        }

        notifyDataSetChanged();
    }

	/**
	 * Sorts by ascending group_rule with null entries first; for example rules 3, 1, 2 become 1,
	 * 2, 3, and equal rules compare as 0.
	 */
	public static class ComparatorByRule implements Comparator<MemberBody> {
		@Override
		public int compare(MemberBody o1, MemberBody o2) {

			if(o1 == null && o2 == null) {
				return 0;
			}
			if(o1 == null) {
				return -1;
			}
			if(o2 == null) {
				return 1;
			}
			if(o1.getGroup_rule() > o2.getGroup_rule()) {
				return 1;
			}
			if(o1.getGroup_rule() < o2.getGroup_rule()) {
				return -1;
			}
			return 0;
		}
	}
	
    private class ViewHolder  {
    	View itemView;
    	TextView icon;
    	TextView name;
    	TextView hint;
    	TextView delete;
    	RoundedImageView avatar;
    	RelativeLayout rlItem;
    	CheckBox cbMember;
        ImageView ivEdit;
    	public ViewHolder(View view)  {
    		itemView = view;
	        cbMember = (CheckBox) view.findViewById(R.id.cb_member);
    		icon = (TextView) view.findViewById(R.id.tv_icon);
    		name = (TextView) view.findViewById(R.id.tv_name);
    		hint = (TextView) view.findViewById(R.id.tv_hint);
    		delete = (TextView) view.findViewById(R.id.tv_delete);
    		avatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
    		rlItem = (RelativeLayout) view.findViewById(R.id.rl_item);
            ivEdit = (ImageView) view.findViewById(R.id.iv_edit);
    	}
    }

	public void setGrade(int grade) {
		this.grade = grade;
	}

	/**
	 * If anything is selected, everything is cleared. Otherwise, in work-order mode every visible
	 * row is selected; in the default mode only rows whose rule is above grade are, so grade 1
	 * picks rules 2 and up while grade 2 picks rules 3 and up.
	 */
	public void selectAllByGrade() {
		if(ids.size() > 0)  {
			ids.clear();
            mSelectedMemberList.clear();
		} else  {
			for(MemberBody body :datas)  {
			    if(isWorkOrderSelectMember){
                    ids.add(body.getUser_id());
                    mSelectedMemberList.add(body);
                }else{
                    if(body.getGroup_rule()>grade)  {
                        ids.add(body.getUser_id());
                        mSelectedMemberList.add(body);
                    }
                }
			}
		}
		notifyDataSetChanged();
	}

	/**
	 * Sets the given rule on each visible member whose id is listed; datasAll holds the same
	 * objects, so the change shows there too. Members hidden by search are not scanned, and the
	 * selection is cleared afterwards.
	 */
	public void updateItem(List<Integer> ids, int grade) {
		if(ids == null) {
			return;
		}
		for(MemberBody body : datas) {
			for(int id : ids) {
				if(body.getUser_id() == id) {
					body.setGroup_rule(grade);
				}
			}
		}
		this.ids.clear();
		mSelectedMemberList.clear();
		notifyDataSetChanged();
	}

	/**
	 * Matches are collected first and removed afterwards, because removing from datas while
	 * iterating it would throw ConcurrentModificationException; each match leaves the visible
	 * list, the full list and both selection collections.
	 */
	public void deleteById(List<Integer> ids) {
		List<MemberBody> temp = new ArrayList<MemberBody>();
		for(MemberBody body : datas)  {
			if(ids.contains(body.getUser_id()))  {
				temp.add(body);
			}
		}
		for(MemberBody body : temp) {
			datas.remove(body);
			datasAll.remove(body);
			this.ids.remove(body.getUser_id());
			mSelectedMemberList.remove(body);
		}
		
		notifyDataSetChanged();
	}

    /**
     * An empty name is ignored; only the visible rows are scanned, and every row with that id is
     * renamed.
     */
    public void updateName(int id, String newName) {
        if(TextUtils.isEmpty(newName)) {
            return;
        }
        for(MemberBody body : datas) {
            if(body.getUser_id() == id) {
                body.setGroup_nick_name(newName);
            }
        }
        notifyDataSetChanged();
    }
}
