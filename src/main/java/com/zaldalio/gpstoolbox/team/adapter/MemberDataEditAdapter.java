/*
 * Backs a ListView in which each member row shows an avatar or text badge, a name, a role label
 * and a switch for the member's edit flag. setDatas copies and sorts the members, and getView
 * binds each row from its MemberBody, with the switch reflecting is_edit. A user toggle only
 * updates that row's label and reports the position through DeleteOrAddClick. A member's is_edit
 * changes only through updateStatus, which does not refresh the list, so rows show the new value
 * only after the next rebind, such as after notifyDataSetChanged.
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

public class MemberDataEditAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Owned copy of the members. setDatas replaces it wholesale and updateStatus edits its items
     * in place.
     */
    private List<MemberBody> datas = new ArrayList<MemberBody>();
    private DeleteOrAddClick deleteCallback;

    public MemberDataEditAdapter(Context context) {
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
        // Every row reports id 0.
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;
        // Rows are recycled. A view is inflated only when none is offered, and its ViewHolder is
        // stored as the tag so that reuse skips the findViewById lookups.
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_member_data_edit, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        MemberBody body = datas.get(position);
        holder.name.setText(body.getGroup_nick_name());
        // Same badge rule as the other member lists: "Alexa" shows "xa", and names of two
        // characters or fewer are shown unchanged.
        if (TextUtils.isEmpty(body.getAvatar())) {
            holder.icon.setVisibility(View.VISIBLE);
            String name = body.getGroup_nick_name();
            if (!TextUtils.isEmpty(name) && name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            holder.icon.setBackgroundResource(R.drawable.member_item_avatar_bg);
            holder.icon.setText(name);
        } else {
            holder.icon.setVisibility(View.GONE);
            Glide.with(mContext).load(body.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(holder.avatar);
        }
        // Role 1 reads as admin, role 2 as manager, and any other value as an ordinary member.
        if (1 == body.getGroup_rule()) {
            holder.hint.setText(R.string.member_identity_admin);
        } else if (2 == body.getGroup_rule()) {
            holder.hint.setText(R.string.member_identity_manager);
        } else {
            holder.hint.setText(R.string.member_identity_odr);
        }

        //设置监听事件
        holder.swState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (!buttonView.isPressed()) {
                    return;
                }
                if (isChecked) {
                    holder.tvState.setEnabled(true);
                    holder.tvState.setText(R.string.edit_status_y);
                    holder.swState.setChecked(true);
                } else {
                    holder.tvState.setEnabled(false);
                    holder.tvState.setText(R.string.edit_status_n);
                    holder.swState.setChecked(false);
                }
                // The reported position is the one captured when this row was bound. The member's
                // is_edit is left unchanged here.
                if (deleteCallback != null) {
                    deleteCallback.click(position);
                }
            }
        });
        // Only is_edit 1 shows the switch on; 0 or any other value shows it off.
        if (body.getIs_edit() == 1) {
            holder.tvState.setEnabled(true);
            holder.tvState.setText(R.string.edit_status_y);
            holder.swState.setChecked(true);
        } else {
            holder.tvState.setEnabled(false);
            holder.tvState.setText(R.string.edit_status_n);
            holder.swState.setChecked(false);
        }
        return convertView;
    }

    /**
     * The copied list is sorted with ManageMemberAdapter's comparator before the single refresh.
     */
    public void setDatas(List<MemberBody> list) {
        datas.clear();
        datas.addAll(list);
        Collections.sort(datas, new ManageMemberAdapter.ComparatorByRule());
        notifyDataSetChanged();
    }

    /**
     * A value such as "12,34" sets is_edit to 1 when add is true, or 0 otherwise, on every member
     * whose user_id matches, duplicates included. An entry that fails to parse, such as " 34" with
     * a leading space, is dropped by the empty catch and the remaining entries still run. No
     * refresh is triggered.
     */
    public void updateStatus(String uIds, boolean add) {
        if (TextUtils.isEmpty(uIds)) {
            return;
        }
        String[] split = uIds.split(",");
        for (String id : split) {
            try {
                int uid = Integer.parseInt(id);
                for (MemberBody item : datas) {
                    if (uid == item.getUser_id()) {
                        item.setIs_edit(add ? 1 : 0);
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    private class ViewHolder {

        TextView icon, name, hint;
        RoundedImageView avatar;
        RelativeLayout rlLayout;
        Switch swState;
        TextView tvState;
        View itemView;

        public ViewHolder(View view) {
            itemView = view;
            icon = (TextView) view.findViewById(R.id.tv_icon);
            name = (TextView) view.findViewById(R.id.tv_name);
            hint = (TextView) view.findViewById(R.id.tv_hint);
            avatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
            rlLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            swState = (Switch) view.findViewById(R.id.sw_state);
            tvState = (TextView) view.findViewById(R.id.tv_state);
        }
    }

    /**
     * Replaces any earlier callback. While it is null, toggles are not reported.
     */
    public void setDeleteOrAddClick(DeleteOrAddClick deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    /**
     * Receives the adapter position of a row whose switch the user toggled.
     */
    public interface DeleteOrAddClick {
        void click(int position);
    }
}
