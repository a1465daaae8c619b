/*
 * Shows a list of TeamInfo rows as single-choice checkboxes. setData replaces the rows and
 * setSelTeamId sets which team id starts checked. onBindViewHolder draws each row with either an
 * avatar loaded through Glide or a text badge holding the first two characters of the name. A user
 * tap on a row's checkbox stores that team id in selTeamId, rebinds every row so only the matching
 * row stays checked, and hands the TeamInfo to the OnSelectListener. selTeamId is the one piece of
 * selection state: taps write it and binding reads it.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.utils.DensityUtil;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.List;

public class TeamSelectAdapter extends RecyclerView.Adapter<TeamSelectAdapter.ViewHolder> {
    /**
     * The adapter owns this list; setData clears it and copies the caller's entries in, so later
     * changes to the caller's list are not seen here.
     */
    private List<TeamInfo> infoList = new ArrayList<>();
    private Context mContext;
    /**
     * Defaults to 0 until setSelTeamId or a tap sets it, so a team whose id is 0 shows as checked
     * from the start.
     */
    private int selTeamId;
    private OnSelectListener listener;

    public TeamSelectAdapter(Context context){
        mContext = context;
    }
    @Override
    public TeamSelectAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_team_select, parent, false);
        return new ViewHolder(view);

    }
    @Override
    public void onBindViewHolder(final TeamSelectAdapter.ViewHolder holder, int position) {
        final TeamInfo info = infoList.get(position);
        holder.cbName.setText(info.getName());
        String name;

        // With no avatar URL, a text badge replaces the image. Names longer than two characters
        // are cut to the first two, e.g. "Alpha" becomes "Al". Null or empty names reach setText
        // unchanged.
        if(TextUtils.isEmpty(info.getAvatar())){
            holder.tvIcon.setVisibility(View.VISIBLE);
            name = info.getName();
            if(!TextUtils.isEmpty(name) && name.length() >2){
                name = name.substring(0, 2);
            }
                holder.tvIcon.setBackgroundResource(R.drawable.member_item_avatar_bg);
            holder.tvIcon.setText(name);
        }else {
            // With an avatar URL, the badge is hidden so the RoundedImageView shows the Glide
            // load. The placeholder shows while the image loads and the error drawable shows if
            // the load fails.
            holder.tvIcon.setVisibility(View.GONE);
            Glide.with(mContext)
                    .load(info.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed).into(holder.avatar);
        }
        // The checked state is reset on every bind because holders are reused. The listener from
        // the previous bind is still attached while this runs, which is why that listener ignores
        // changes that are not presses.
        if(info.getTeamid() == selTeamId){
            holder.cbName.setChecked(true);
        }else{
            holder.cbName.setChecked(false);
        }
        holder.cbName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // only react to user taps, not to setChecked() during binding
                if(!buttonView.isPressed()){
                    return;
                }
                // The id must be stored before the rebind reads it. The rebind then unchecks the
                // previously selected row, and only after that is the listener told.
                selTeamId = info.getTeamid();
                notifyDataSetChanged();
                if(listener != null){
                    listener.select(info);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return infoList.size();
    }

    /**
     * Selection is kept by id, not by position, so the same team stays checked if it is in the new
     * list.
     */
    public void setData(List<TeamInfo> infoList){
        this.infoList.clear();
        this.infoList.addAll(infoList);
        notifyDataSetChanged();
    }

    /**
     * Does not notify; rows that are already bound show the new id only after setData or another
     * refresh.
     */
    public void setSelTeamId(int selTeamId){
        this.selTeamId = selTeamId;
    }

    public interface OnSelectListener{
        public void select(TeamInfo teamInfo);
    }
    public void setOnSelectListener(OnSelectListener onSelectListener){
        listener = onSelectListener;
    }
    class ViewHolder extends RecyclerView.ViewHolder {
        RoundedImageView avatar;
        TextView tvIcon;
        CheckBox cbName;

        public ViewHolder(View itemView) {
            super(itemView);
            avatar = (RoundedImageView)itemView.findViewById(R.id.iv_avatar);
            tvIcon = (TextView) itemView.findViewById(R.id.tv_icon);
            cbName = (CheckBox)itemView.findViewById(R.id.cb_name);
            // A right-side indicator for the checkbox, with bounds of DensityUtil.dip2px(13) by
            // dip2px(11) because setCompoundDrawables needs explicit bounds.
            Drawable img = itemView.getContext().getResources().getDrawable(R.drawable.cb_b_t);
            img.setBounds(0, 0, DensityUtil.dip2px(itemView.getContext(), 13), DensityUtil.dip2px(itemView.getContext(), 11));
            cbName.setCompoundDrawables(null, null, img,null);
        }
    }
}
