/*
 * Shows group members as rows with an avatar or initials, a role label and a switch, and tracks
 * which user ids are selected. The selection lives in the ids set, apart from the member list, so
 * setDatas keeps it and getView reads it to set each switch. A user tap toggles one id through
 * selectData, which tells the callbackState whether every row is now selected. selectAllOrNot,
 * setSelect and getSelectedIds let the host change and read the set.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.Switch;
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

public class SelectMemberAdapter extends BaseAdapter {

    private List<MemberBody> datas = new ArrayList<>();
    private Context mContext;
    private Map<Integer, Integer> colors = new HashMap<>();

    /**
     * Selected user ids. Because this is a set, adding an id twice keeps one entry.
     */
    private Set<Integer> ids = new HashSet<>();

    private callbackState stateBack;

    public SelectMemberAdapter(Context ctx) {
        this.mContext = ctx;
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

    @Override
    public View getView(int position, View view, ViewGroup viewGroup) {
        ViewHolder holder = null;
        if (view == null) {
            view = LayoutInflater.from(mContext).inflate(R.layout.item_select_member, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        final MemberBody item = datas.get(position);
        holder.name.setText(item.getGroup_nick_name());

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
            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(holder.avatar);
        }

        // The checked state is read from the id set on every bind, because a recycled row still
        // carries the previous member's switch state.
        if (ids.contains(item.getUser_id())) {
            holder.swState.setChecked(true);
            holder.tvState.setEnabled(true);
            holder.tvState.setText(R.string.locus_status_y);
        } else {
            holder.swState.setChecked(false);
            holder.tvState.setEnabled(false);
            holder.tvState.setText(R.string.locus_status_n);
        }

        // Replaced on each bind so it toggles the current item. The isPressed check ignores
        // changes made by setChecked above or by later binds.
        holder.swState.setOnCheckedChangeListener((compoundButton, b) -> {
            if (compoundButton.isPressed()) {
                selectData(item);
            }
        });

        if (1 == item.getGroup_rule()) {
            holder.hint.setText(R.string.member_identity_admin);
        } else if (2 == item.getGroup_rule()) {
            holder.hint.setText(R.string.member_identity_manager);
        } else {
            holder.hint.setText(R.string.member_identity_odr);
        }

        return view;
    }

    public void setDatas(List<MemberBody> list) {
        this.datas.clear();
        this.datas.addAll(list);
        Collections.sort(this.datas, new ManageMemberAdapter.ComparatorByRule());
        notifyDataSetChanged();
    }

    private class ViewHolder {
        View itemView;
        TextView name, hint, icon, tvState;
        RoundedImageView avatar;
        RelativeLayout rlLayout;
        Switch swState;

        public ViewHolder(View view) {
            itemView = view;
            icon = (TextView) view.findViewById(R.id.tv_icon);
            name = (TextView) view.findViewById(R.id.tv_name);
            hint = (TextView) view.findViewById(R.id.tv_hint);
            avatar = (RoundedImageView) view.findViewById(R.id.iv_avatar);
            rlLayout = (RelativeLayout) view.findViewById(R.id.rl_item);
            swState = view.findViewById(R.id.sw_state);
            tvState = view.findViewById(R.id.tv_state);
        }
    }

    public interface callbackState {
        void state(boolean isAll);
    }

    /**
     * Returns a new list, so the caller can change it without touching the selection. Its order
     * follows HashSet iteration, not row order.
     */
    public ArrayList<Integer> getSelectedIds() {
        return new ArrayList<>(ids);
    }

    /**
     * Toggles the member's id, then tells the callback true only when the number of selected ids
     * equals the number of rows. For example, 4 of 5 gives false and the fifth tap gives true. The
     * whole list is redrawn so the switch and status text follow.
     */
    private void selectData(MemberBody item) {
        if (ids.contains(item.getUser_id())) {
            this.ids.remove(item.getUser_id());
        } else {
            this.ids.add(item.getUser_id());
        }
        if (stateBack != null) {
            if (ids.size() == datas.size()) {
                stateBack.state(true);
            } else {
                stateBack.state(false);
            }
        }
        notifyDataSetChanged();
    }

    /**
     * Adds the given ids to the current selection without clearing it first and without calling
     * the state callback.
     */
    public void setSelect(ArrayList<Integer> oldId) {
        this.ids.addAll(oldId);
        notifyDataSetChanged();
    }

    /**
     * Compares counts only: with 5 rows and 5 ids everything is cleared, and otherwise every row's
     * id is added. Neither branch calls the state callback.
     */
    public void selectAllOrNot() {
        if (ids.size() == datas.size()) {
            unselectAll();
        } else {
            selectAll();
        }
    }

    private void unselectAll() {
        ids.clear();
        notifyDataSetChanged();
    }

    private void selectAll() {
        for (MemberBody item : datas) {
            this.ids.add(item.getUser_id());
        }
        notifyDataSetChanged();
    }

    public void setSelectStateCallback(callbackState stateBack) {
        this.stateBack = stateBack;
    }
}
