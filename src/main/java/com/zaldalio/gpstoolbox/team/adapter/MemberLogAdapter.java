/*
 * Shows one row per member with the group nickname and the values of add_count and up_count, each
 * written into its own format string resource.
 */
package com.zaldalio.gpstoolbox.team.adapter;

import android.content.Context;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.adapters.ListBaseAdapter;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;
import com.zaldalio.gpstoolbox.team.beans.MemberLogBody;

public class MemberLogAdapter extends ListBaseAdapter<MemberLogBody> {
    public MemberLogAdapter(Context context) {
        super(context);
    }

    @Override
    public void onBindItemHolder(SuperViewHolder viewHolder, int position) {
        MemberLogBody body = getDataList().get(position);
        TextView nameView = (TextView) viewHolder.getView(R.id.tv_name);
        TextView addView = (TextView) viewHolder.getView(R.id.tv_add);
        TextView upView = (TextView) viewHolder.getView(R.id.tv_up);

        nameView.setText(body.getGroup_nick_name());
        // Each count is the only argument to its format string, so that string's placeholder must
        // accept the count's type, or String.format throws.
        addView.setText(String.format(mContext.getString(R.string.add_data_count), body.getAdd_count()));
        upView.setText(String.format(mContext.getString(R.string.up_data_count), body.getUp_count()));
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_member_log;
    }
}
