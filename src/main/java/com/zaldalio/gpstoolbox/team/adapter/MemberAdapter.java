/*
 * Shows group members as rows with an avatar image or a two-character text badge, a display name
 * and a role label, and filters them by name. setDataList keeps a sorted master copy in
 * memberList. search builds filtered lists from that copy and hands them straight to the base
 * adapter, so the master copy survives any number of searches. onBindItemHolder reads from
 * whatever list the base adapter currently holds.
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
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MemberAdapter extends ListBaseAdapter<MemberBody> {

    /**
     * Full sorted member list. Search results are always drawn from here, not from the base
     * adapter's current list.
     */
    private List<MemberBody> memberList = new ArrayList<MemberBody>();
    private Map<Integer, Integer> colors = new HashMap<Integer, Integer>();

    public MemberAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        MemberBody body = getDataList().get(position);
        RoundedImageView imageView = (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView tvName = (TextView) holder.getView(R.id.tv_name);
        TextView tvIcon = (TextView) holder.getView(R.id.tv_icon);
        TextView tvHint = (TextView) holder.getView(R.id.tv_hint);
        tvName.setText(body.getGroup_nick_name());
        imageView.setPadding(0, 0, 0, 0);

        // Without an avatar URL the text badge is shown instead. A name longer than two characters
        // keeps only its last two, so "Alexa" becomes "xa"; empty names and names of one or two
        // characters are shown as they are.
        if (TextUtils.isEmpty(body.getAvatar())) {
            tvIcon.setVisibility(View.VISIBLE);
            String name = body.getGroup_nick_name();
            if (!TextUtils.isEmpty(name) && name.length() > 2) {
                name = name.substring(name.length() - 2);
            }
            tvIcon.setBackgroundResource(R.drawable.member_item_avatar_bg);
            tvIcon.setText(name);
        } else {
            tvIcon.setVisibility(View.GONE);
            // While the image loads the placeholder drawable shows, and the error drawable
            // replaces it if loading fails.
            Glide.with(mContext).load(body.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(imageView);
        }
        // Role 1 shows the admin label enabled and role 2 shows the manager label disabled. Any
        // other value hides the label.
        if (body.getGroup_rule() == 1) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setEnabled(true);
            tvHint.setText(R.string.member_identity_admin);
        } else if (body.getGroup_rule() == 2) {
            tvHint.setVisibility(View.VISIBLE);
            tvHint.setEnabled(false);
            tvHint.setText(R.string.member_identity_manager);
        } else {
            tvHint.setVisibility(View.GONE);
        }
    }

    /**
     * An empty or null query restores the whole list. Otherwise a member matches when its
     * nick_name or group_nick_name contains the query as a case-sensitive substring, and matches
     * keep master order.
     */
    public void search(String name) {
        if (TextUtils.isEmpty(name)) {
            super.setDataList(memberList);
        } else {
            List<MemberBody> newlist = new ArrayList<MemberBody>();
            for (MemberBody item : memberList) {
                if (item.getNick_name().contains(name) || item.getGroup_nick_name().contains(name)) {
                    newlist.add(item);
                }
            }
            super.setDataList(newlist);
        }
    }

    /**
     * Copies the incoming collection into memberList, sorts it by role and passes it on, so later
     * searches filter this sorted copy.
     */
    @Override
    public void setDataList(Collection<MemberBody> list) {
        memberList.clear();
        memberList.addAll(list);
        Collections.sort(memberList, new ComparatorByRule());
        super.setDataList(memberList);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_py;
    }

    /**
     * Puts null members first, then orders by ascending group_rule, so rules 2, 0, 1 sort to 0, 1,
     * 2. Collections.sort is stable, so members with equal rules keep their incoming order.
     */
    public static class ComparatorByRule implements Comparator<MemberBody> {

        @Override
        public int compare(MemberBody lhs, MemberBody rhs) {
            if (lhs == null && rhs == null) {
                return 0;
            } else if (lhs == null) {
                return -1;
            } else if (rhs == null) {
                return 1;
            }
            if (lhs.getGroup_rule() > rhs.getGroup_rule()) {
                return 1;
            } else if (lhs.getGroup_rule() < rhs.getGroup_rule()) {
                return -1;
            } else {
                return 0;
            }
        }
    }

}
