/*
 * Shows the same member row as the edit list, but through the app's ListBaseAdapter and tied to
 * the download flag. Rows read from mDataList, which setDataList fills, sorts with
 * ManageMemberAdapter's comparator and refreshes. A user's switch tap only updates that row's
 * label and reports the position through DeleteOrAddClick. is_download itself changes only through
 * updateStatus, and rows show the change after the next rebind.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Collection;
import java.util.Collections;

public class MemberDownloadAdapter extends ListBaseAdapter<MemberBody> {

    /**
     * Stays null until setDeleteOrAddClick is called, and toggles are not reported until then.
     */
    private DeleteOrAddClick deleteCallback;

    public MemberDownloadAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, int position) {
        // A new wrapper is built on each bind, and every view lookup goes through the
        // SuperViewHolder again.
        final ViewHolder holder = new ViewHolder(viewHolder);
        MemberBody body = mDataList.get(position);
        holder.name.setText(body.getGroup_nick_name());
        // With an empty avatar the badge shows the name's last two characters, so "Alexa" becomes
        // "xa"; shorter or empty names are shown whole.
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
        // 1 is admin, 2 is manager, and anything else is an ordinary member.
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
                    holder.tvState.setText(R.string.download_status_y);
                    holder.swState.setChecked(true);
                } else {
                    holder.tvState.setEnabled(false);
                    holder.tvState.setText(R.string.download_status_n);
                    holder.swState.setChecked(false);
                }
                // position is the one captured when this row was bound.
                if (deleteCallback != null) {
                    deleteCallback.click(position);
                }
            }
        });
        // Only is_download 1 shows the switch on; 0 or any other value shows it off.
        if (body.getIs_download() == 1) {
            holder.tvState.setEnabled(true);
            holder.tvState.setText(R.string.download_status_y);
            holder.swState.setChecked(true);
        } else {
            holder.tvState.setEnabled(false);
            holder.tvState.setText(R.string.download_status_n);
            holder.swState.setChecked(false);
        }
    }

    @Override
    public void setDataList(Collection<MemberBody> list) {
        // Clears and refills the base list in place, then sorts it by role before the single
        // refresh.
        mDataList.clear();
        mDataList.addAll(list);
        Collections.sort(mDataList, new ManageMemberAdapter.ComparatorByRule());
        notifyDataSetChanged();
    }

    /**
     * uIds is comma-separated, such as "12,34". Each parsed id sets is_download to 1 or 0 on matching
     * members. Unparsable entries are skipped, and the view is not refreshed here.
     */
    public void updateStatus(String uIds, boolean add) {
        // An empty or null string changes nothing.
        if (TextUtils.isEmpty(uIds)) {
            return;
        }
        String[] split = uIds.split(",");
        for (String id : split) {
            try {
                int uid = Integer.parseInt(id);
                // Every member with a matching user_id is updated, so repeated ids all get the
                // same value.
                for (MemberBody item : mDataList) {
                    if (uid == item.getUser_id()) {
                        item.setIs_download(add ? 1 : 0);
                    }
                }
            } catch (Exception e) {
            }
        }
    }


    private static class ViewHolder {
        TextView icon, name, hint;
        RoundedImageView avatar;
        RelativeLayout rlLayout;
        Switch swState;
        TextView tvState;

        public ViewHolder(SuperViewHolder view) {
            icon = (TextView) view.getView(R.id.tv_icon);
            name = (TextView) view.getView(R.id.tv_name);
            hint = (TextView) view.getView(R.id.tv_hint);
            avatar = (RoundedImageView) view.getView(R.id.iv_avatar);
            rlLayout = (RelativeLayout) view.getView(R.id.rl_item);
            swState = (Switch) view.getView(R.id.sw_state);
            tvState = (TextView) view.getView(R.id.tv_state);
        }
    }

    public void setDeleteOrAddClick(DeleteOrAddClick deleteCallback) {
        this.deleteCallback = deleteCallback;
    }

    @Override
    public long getItemId(int position) {
        // Every row reports id 0.
        return 0;
    }

    public interface DeleteOrAddClick {
        void click(int position);
    }

    /**
     * Shares its row layout with the edit list, so the same view ids are looked up.
     */
    @Override
    public int getLayoutId() {
        return R.layout.item_member_data_edit;
    }


}
