/*
 * Binds group members to rows that show an avatar or two-letter initials, a role label and a
 * switch for automatic upload. setDatas copies the caller's list and sorts it with
 * ManageMemberAdapter.ComparatorByRule, and getView renders each row from that copy. When the user
 * flips a switch, the row's position goes to the DeleteOrAddClick callback, and only the row's
 * look changes. The member's is_auto_upload flag changes only when the host calls updateStatus
 * with comma-separated user ids, and rows show the flag on their next bind.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MemberSyncSetAdapter extends BaseAdapter {
    private DeleteOrAddClick deleteCallback;
    /**
     * Owned copy of the members: setDatas replaces its contents instead of keeping the caller's
     * list, so later changes to that list are not seen here.
     */
    private List<MemberBody> datas = new ArrayList();
    private Context mContext;

    public interface DeleteOrAddClick {
        void click(int i);
    }

    public MemberSyncSetAdapter(Context ctx) {
        this.mContext = ctx;
    }

    public int getCount() {
        return this.datas.size();
    }

    public Object getItem(int i) {
        return this.datas.get(i);
    }

    public long getItemId(int i) {
        return 0;
    }

    /**
     * When Android passes a recycled view, the row and its ViewHolder come back from the view tag,
     * so every field must be reset here for the new position.
     */
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if (view == null) {
            view = LayoutInflater.from(this.mContext).inflate(R.layout.item_member_select_or_no, (ViewGroup) null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder)view.getTag();
        }
        MemberBody item = this.datas.get(position);
        holder.name.setText(item.getGroup_nick_name());
        // Without an avatar URL the text badge shows the nickname's last two characters, e.g.
        // "Alexander" becomes "er". Names of two characters or fewer, and empty or null names, are
        // shown unchanged.
        if (TextUtils.isEmpty(item.getAvatar())) {
            holder.icon.setVisibility(View.VISIBLE);
            String name = item.getGroup_nick_name();
            if (!TextUtils.isEmpty(name) && name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            holder.icon.setBackgroundResource(R.drawable.member_item_avatar_bg);
            holder.icon.setText(name);
        } else {
            holder.icon.setVisibility(View.GONE);
            Glide.with(this.mContext).load(item.getAvatar()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_picture_loadfailed).into(holder.avatar);
        }
        // Role code 1 uses the admin label, 2 the manager label, and any other value the
        // ordinary-member label.
        if (1 == item.getGroup_rule()) {
            holder.hint.setText(R.string.member_identity_admin);
        } else if (2 == item.getGroup_rule()) {
            holder.hint.setText(R.string.member_identity_manager);
        } else {
            holder.hint.setText(R.string.member_identity_odr);
        }
        final ViewHolder finalHolder = holder;
        // A new listener is set on each bind so that it captures this row's position. It is
        // attached before the checked state below is applied, and the isPressed check keeps that
        // programmatic setChecked from firing the callback.
        holder.swState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            public void onCheckedChanged(CompoundButton checkBox, boolean checked) {
                if (checkBox.isPressed()) {
                    if (checked) {
                        finalHolder.state.setEnabled(true);
                        finalHolder.state.setText(R.string.up_status_y);
                        finalHolder.swState.setChecked(true);
                    } else {
                        finalHolder.state.setEnabled(false);
                        finalHolder.state.setText(R.string.up_status_n);
                        finalHolder.swState.setChecked(false);
                    }
                    // Only the position is reported. The item's is_auto_upload stays unchanged
                    // until updateStatus runs.
                    if (MemberSyncSetAdapter.this.deleteCallback != null) {
                        MemberSyncSetAdapter.this.deleteCallback.click(position);
                    }
                }
            }
        });
        // The switch and the status text follow the model flag: 1 means on, and any other value
        // means off.
        if (item.getIs_auto_upload() == 1) {
            holder.swState.setChecked(true);
            holder.state.setEnabled(true);
            holder.state.setText(R.string.up_status_y);
        } else {
            holder.swState.setChecked(false);
            holder.state.setEnabled(false);
            holder.state.setText(R.string.up_status_n);
        }
        return view;
    }

    public void setDatas(List<MemberBody> list) {
        this.datas.clear();
        this.datas.addAll(list);
        Collections.sort(this.datas, new ManageMemberAdapter.ComparatorByRule());
        notifyDataSetChanged();
    }

    /**
     * Parses each comma-separated id and sets is_auto_upload on every member with that user id, 1
     * when isAdd is true and 0 otherwise. For "12,x,7", members 12 and 7 change, and "x" fails to
     * parse and is passed over by the empty catch. Only the model changes; no refresh is
     * requested, so rows update when next bound.
     */
    public void updateStatus(String uids, boolean isAdd) {
        if (!TextUtils.isEmpty(uids)) {
            for (String oneSuid : uids.split(",")) {
                try {
                    int oneid = Integer.parseInt(oneSuid);
                    for (MemberBody oneData : this.datas) {
                        if (oneid == oneData.getUser_id()) {
                            oneData.setIs_auto_upload(isAdd ? 1 : 0);
                        }
                    }
                } catch (Exception exception) {
                }
            }
        }
    }

    public void setDeleteOrAddClick(DeleteOrAddClick deleteOrAddClick) {
        this.deleteCallback = deleteOrAddClick;
    }

    private class ViewHolder {
        View itemView;
        TextView icon;
        TextView name;
        TextView hint;
        RoundedImageView avatar;
        RelativeLayout rlLayout;
        Switch swState;
        TextView state;

        public ViewHolder(View view) {
            this.itemView = view;
            this.icon = view.findViewById(R.id.tv_icon);
            this.name = view.findViewById(R.id.tv_name);
            this.hint =view.findViewById(R.id.tv_hint);
            this.avatar = view.findViewById(R.id.iv_avatar);
            this.rlLayout = view.findViewById(R.id.rl_item);
            this.swState = view.findViewById(R.id.sw_state);
            this.state = view.findViewById(R.id.tv_state);
        }
    }
}
