/*
 * Renders one team member row: the nickname, either an avatar image or a short text badge, a role
 * label, and a switch plus label showing the member's map flag. A switch change made by the user
 * records the row position in the adapter's mSelectedPosition and forwards the row to the
 * ResultListener, which issues the request and later reads that position back.
 * onInflateContentView binds the views and must run before onBindContentView.
 */
package com.zaldalio.gpstoolbox.nova.ui.team.map.deploy;

import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.team.beans.MemberBody;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;
import com.makeramen.roundedimageview.RoundedImageView;

public class MemberMapDeployViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<MemberBody, MemberMapDeployViewHolder>, MemberBody> {

  @BindView(R.id.iv_avatar)
  RoundedImageView ivAvatar;
  @BindView(R.id.tv_icon)
  TextView tvIcon;
  @BindView(R.id.tv_name)
  TextView tvName;
  @BindView(R.id.tv_hint)
  TextView tvHint;
  @BindView(R.id.tv_state)
  TextView tvState;
  @BindView(R.id.sw_state)
  Switch swState;
  /**
   * Set in onInflateContentView and used for the Glide context; it is null before inflation.
   */
  View itemView;
  /**
   * May be null; the switch callback checks it before use.
   */
  private ResultListener<MemberBody> listener;

  public MemberMapDeployViewHolder(
      BusinessBaseAdapter<MemberBody, MemberMapDeployViewHolder> adapter,
      ResultListener<MemberBody> listener) {
    super(adapter);
    this.listener = listener;
  }

  @Override
  public void onBindContentView(int position, MemberBody member) {
    tvName.setText(member.getGroup_nick_name());
    if (TextUtils.isEmpty(member.getAvatar())) {
      tvIcon.setVisibility(View.VISIBLE);
      // Without an avatar, show the last two characters of the nickname
      String text = member.getGroup_nick_name();
      // Keeps only the last two characters, e.g. "Alexander" becomes "er"; names of one or two
      // characters are shown whole.
      if (!TextUtils.isEmpty(text) && text.length() > 2) {
        text = text.substring(text.length() - 2);
      }
      tvIcon.setBackgroundResource(R.drawable.member_item_avatar_bg);
      tvIcon.setText(text);
    } else {
      tvIcon.setVisibility(View.GONE);
      Glide.with(itemView.getContext()).load(member.getAvatar())
          .placeholder(R.drawable.ic_img_loading)
          .error(R.drawable.ic_picture_loadfailed).into(ivAvatar);
    }
    // Role 1 gets the admin label and no switch, so that row cannot be toggled; role 2 and every
    // other value show the switch.
    if (1 == member.getGroup_rule()) {
      tvHint.setText(R.string.member_identity_admin);
      swState.setVisibility(View.GONE);
    } else if (2 == member.getGroup_rule()) {
      tvHint.setText(R.string.member_identity_manager);
      swState.setVisibility(View.VISIBLE);
    } else {
      tvHint.setText(R.string.member_identity_odr);
      swState.setVisibility(View.VISIBLE);
    }
    // The listener is replaced on every bind so that it captures this row's position and member.
    // It is attached before setChecked below, so the isPressed guard is what stops those
    // programmatic changes from firing it.
    swState.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Only a user press passes; setChecked calls during binding or recycling return here.
        if (!buttonView.isPressed()) {
          return;
        }
        // Stored on the adapter so the fragment can find this row when the server response
        // arrives.
        getAdapter().mSelectedPosition = position;
        if (null != listener) {
          listener.onCallback(position, member);
        }
      }
    });
    // The switch is reset from the model on every bind, so redrawing the list after a failed
    // request returns it to the saved state.
    if (member.isMap()) {
      tvState.setEnabled(true);
      tvState.setText(R.string.open_on);
      swState.setChecked(true);
    } else {
      tvState.setEnabled(false);
      tvState.setText(R.string.open_off);
      swState.setChecked(false);
    }
  }

  @Override
  public void onInflateContentView(View itemView) {
    ButterKnife.bind(this, itemView);
    this.itemView = itemView;
  }

  @Override
  public int onGetContentResId() {
    return R.layout.item_member_data_edit;
  }
}
