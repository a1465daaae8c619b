/*
 * Binds TeamInfo records to team_list_item rows. Each row shows an avatar image or a text badge
 * with the team name's first two characters, the name colored by grade, a marker for pending
 * applications, and an industry line.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.TeamInfo;
import com.zaldalio.gpstoolbox.frmt.MainFrmtActivity;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeamListAdapter extends ListBaseAdapter<TeamInfo> {

    public TeamListAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.team_list_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        final TeamInfo item = getDataList().get(position);

        //head icon and name
        RoundedImageView ivAvatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView tvIcon = (TextView) holder.getView(R.id.tv_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvInfo = (TextView) holder.getView(R.id.tv_info);
        TextView tvTipsNew = (TextView) holder.getView(R.id.tv_tips_new);

        // Teams without an avatar URL get a badge with the first two characters of the name, e.g.
        // "Rangers" gives "Ra". Shorter, empty or null names are used unchanged.
        if (TextUtils.isEmpty(item.getAvatar())) {
            Drawable drawable = mContext.getResources().getDrawable(R.drawable.header_bg);
            tvIcon.setVisibility(View.VISIBLE);
            String avatarName = item.getName();
            if (!TextUtils.isEmpty(avatarName) && avatarName.length() > 2) {
                avatarName = avatarName.substring(0, 2);
            }
            tvIcon.setBackground(MainFrmtActivity.tint(drawable, Color.parseColor("#FF41B2D7")));
            tvIcon.setBackground(drawable);
            tvIcon.setText(avatarName);
        } else {
            tvIcon.setVisibility(View.GONE);
            Glide.with(mContext).load(item.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivAvatar);
        }

        // Grade 1 shows the name in the text_orange color, and every other grade uses
        // text_black_444.
        if (item.getGrade() == 1) {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_orange));
        } else {
            tvName.setTextColor(mContext.getResources().getColor(R.color.text_black_444));
        }


        // group apply count
        if (item.getApplyCount() > 0 && item.getGrade() != 3) {
            tvTipsNew.setVisibility(View.VISIBLE);
        } else {
            tvTipsNew.setVisibility(View.GONE);
        }

        // team name
        tvName.setText(item.getName());

        // group info
        tvInfo.setText(String.format(mContext.getString(R.string.industry_show), item.getIndustry()));
    }
}
