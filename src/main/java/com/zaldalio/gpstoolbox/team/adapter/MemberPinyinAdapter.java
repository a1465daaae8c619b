/*
 * Binds MemberPinyinEntity rows to item_member_pinyin_team rows: the name comes from getTarget,
 * and the avatar follows one of three cases. Pinned rows, and rows without a MemberBody, use the
 * entity's own icon and background. Members without an avatar URL get a text badge, and the others
 * load their URL with Glide. Row taps go to the OnItemViewClick when one is set.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.zaldalio.gpstoolbox.team.beans.MemberPinyinEntity;

import java.util.List;

/**
 * Members in index-bar order, after the pinned rows (apply notice, invite). A tap reports
 * onClick(type, position): type is the pinned row's type, or 0 for a member.
 */
public class MemberPinyinAdapter extends ListBaseAdapter<MemberPinyinEntity> {
    private OnItemViewClick onItemClickListener;

    public MemberPinyinAdapter(Context context) {
        super(context);
    }

    public void setOnItemClickListener(OnItemViewClick listener) {
        this.onItemClickListener = listener;
    }

    public void setDatas(List<MemberPinyinEntity> list) {
        setDataList(list);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_pinyin_team;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final MemberPinyinEntity entity = getDataList().get(position);
        ImageView ivAvatar = (ImageView) holder.getView(R.id.iv_avatar);
        TextView tvIcon = (TextView) holder.getView(R.id.tv_icon);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        tvName.setText(entity.getTarget());
        MemberBody body = entity.getBody();
        // Pinned rows and rows without a MemberBody use fixed resources. The text badge is hidden
        // because a recycled holder may still be showing it.
        if (entity.isTop() || body == null) {
            tvIcon.setVisibility(View.GONE);
            ivAvatar.setBackgroundResource(entity.getIconBg());
            ivAvatar.setImageResource(entity.getIcon());
        } else if (TextUtils.isEmpty(body.getAvatar())) {
            // Clears any picture a recycled holder still shows, so an earlier member's image does
            // not stay behind the badge.
            ivAvatar.setImageDrawable(null);
            tvIcon.setVisibility(View.VISIBLE);
            String name = body.getGroup_nick_name();
            // Keeps only the last two characters: a 5-character nick name shows its 4th and 5th
            // characters. Names of 1 or 2 characters are shown as they are, and so are empty or
            // null names.
            if (!TextUtils.isEmpty(name) && name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            tvIcon.setBackgroundResource(R.drawable.member_item_avatar_bg);
            tvIcon.setText(name);
        } else {
            tvIcon.setVisibility(View.GONE);
            // Glide shows the loading placeholder until the image arrives, and the failure picture
            // if it cannot be loaded.
            Glide.with(mContext).load(body.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivAvatar);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onItemClickListener != null) {
                    // Members always report type 0, so a pinned row type of 0 could not be told
                    // apart from a member. The position is the one captured when the row was
                    // bound.
                    onItemClickListener.onClick(entity.isTop() ? entity.getType() : 0, position);
                }
            }
        });
    }
}
