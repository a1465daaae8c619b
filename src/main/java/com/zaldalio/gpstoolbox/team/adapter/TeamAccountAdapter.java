/*
 * Binds editable member accounts to item_team_account rows, each showing an avatar or initials,
 * the user name, and a nickname field with a save button. Typing writes the nickname straight into
 * the row's MemberBody and enables save while the text is non-empty. Tapping save reports
 * onClick(0, position) to the OnItemViewClick the host sets.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.makeramen.roundedimageview.RoundedImageView;

public class TeamAccountAdapter extends ListBaseAdapter<MemberBody> {

    private OnItemViewClick itemViewClick;

    public TeamAccountAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_team_account;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, final int position) {
        final EditText etNickname = (EditText) holder.getView(R.id.et_nickname);
        final TextView btnSave = (TextView) holder.getView(R.id.tv_save);

        RoundedImageView ivAvatar = (RoundedImageView) holder.getView(R.id.iv_avatar);
        TextView tvIcon = (TextView) holder.getView(R.id.tv_icon);
        ImageView ivDelete = (ImageView) holder.getView(R.id.iv_delete);
        TextView tvUsername = (TextView) holder.getView(R.id.tv_username);

        final MemberBody body = getDataList().get(position);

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
            Glide.with(mContext).load(body.getAvatar())
                    .placeholder(R.drawable.ic_img_loading)
                    .error(R.drawable.ic_picture_loadfailed)
                    .into(ivAvatar);
        }
        tvUsername.setText(body.getUser_name());

        btnSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemViewClick != null) {
                    itemViewClick.onClick(0, position);
                }
            }
        });

        // Save starts disabled on every bind, so a recycled row never keeps the previous member's
        // enabled state.
        btnSave.setEnabled(false);
        etNickname.clearFocus();
        // The watcher from the row's previous bind is kept in the tag and removed before setText.
        // Otherwise, setting this member's nickname would run the old watcher and write the text
        // into the previously bound member.
        if (etNickname.getTag() instanceof TextWatcher) {
            etNickname.removeTextChangedListener((TextWatcher) etNickname.getTag());
        }
        etNickname.setText(body.getGroup_nick_name());

        TextWatcher textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Empty text stores null as the nickname and disables save, so a blank name cannot
                // be saved from this row.
                if (TextUtils.isEmpty(s)) {
                    btnSave.setEnabled(false);
                    body.setGroup_nick_name(null);
                } else {
                    btnSave.setEnabled(true);
                    body.setGroup_nick_name(String.valueOf(s));
                }
                showAvatarText(s.toString(), tvIcon);
            }
        };

        // Added only after setText, so filling in the stored nickname does not itself enable save.
        // The tag keeps the watcher so it can be removed on the next bind.
        etNickname.addTextChangedListener(textWatcher);
        etNickname.setTag(textWatcher);
    }

    /**
     * Refreshes the initials while typing, using the last two characters as the bind does, e.g.
     * "Robin" gives "in". Skipped when a loaded avatar has hidden the badge.
     */
    private void showAvatarText(String s, TextView tvIcon) {
        if (tvIcon.getVisibility() == View.GONE) {
            return;
        }

        String name = s;
        if (!TextUtils.isEmpty(name) && name.length() > 2) {
            name = name.substring(name.length() - 2);
        }
        tvIcon.setText(name);
    }

    public void setItemViewClick(OnItemViewClick itemViewClick) {
        this.itemViewClick = itemViewClick;
    }
}
