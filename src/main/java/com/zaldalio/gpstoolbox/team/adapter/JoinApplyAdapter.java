/*
 * Binds join-request rows, each showing the applicant's nickname and either an avatar image or a
 * two-character text badge. Each row's root is a swipe-menu view with agree and delete controls. A
 * press on either control calls the optional OnItemViewClick with an action code, 1 for agree and
 * 2 for delete, plus the row position, and leaves the data change to the caller.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.beans.JoinApplyBody;
import com.zaldalio.gpstoolbox.view.SwipeMenuView;
import com.makeramen.roundedimageview.RoundedImageView;

public class JoinApplyAdapter extends ListBaseAdapter<JoinApplyBody>{
    /**
     * When no listener is set, presses on agree and delete do nothing.
     */
    private OnItemViewClick itemViewClick;
    public JoinApplyAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_join_apply;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        // Rows are read from the list kept by the ListBaseAdapter base class.
        final JoinApplyBody applyBody = getDataList().get(position);
        RoundedImageView avatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvIcon = (TextView) holder.getView(R.id.tv_icon);
        TextView btnAgree = (TextView) holder.getView(R.id.btn_agree);
        TextView tvDelete = (TextView) holder.getView(R.id.tv_delete);

        // The layout's root must be a SwipeMenuView, or this cast throws ClassCastException; its
        // swipe settings are applied again on every bind.
        SwipeMenuView swipeMenuView=(SwipeMenuView) holder.itemView;
        swipeMenuView.setIos(false).setLeftSwipe(true);

        tvName.setText(applyBody.getGroup_nick_name());

        // Same badge rule as the member lists: with no avatar URL, a nickname longer than two
        // characters is cut to its last two, for example "Alexander" becomes "er".
        if(TextUtils.isEmpty(applyBody.getAvatar())) {
            tvIcon.setVisibility(View.VISIBLE);
            String group_nick_name = applyBody.getGroup_nick_name();

            if(!TextUtils.isEmpty(group_nick_name)) {
                if(group_nick_name.length() > 2) {
                    group_nick_name = group_nick_name.substring(group_nick_name.length()-2);
                }
            }
            tvIcon.setBackgroundResource(R.drawable.member_item_avatar_bg);
            tvIcon.setText(group_nick_name);

        } else {
            tvIcon.setVisibility(View.GONE);
            // mContext comes from the base class; Glide shows a loading drawable, then the avatar
            // or a failure drawable.
            Glide.with(mContext).load(applyBody.getAvatar()).placeholder(R.drawable.ic_img_loading).error(R.drawable.ic_picture_loadfailed).into(avatar);
        }
        tvDelete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemViewClick!=null){
                    // Action code 2 marks the delete control.
                    itemViewClick.onClick(2,position);
                }
            }
        });
        btnAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(itemViewClick!=null){
                    // Action code 1 marks the agree control.
                    itemViewClick.onClick(1,position);
                }
            }
        });
    }

    public void setItemViewClick(OnItemViewClick itemViewClick) {
        this.itemViewClick = itemViewClick;
    }
}
