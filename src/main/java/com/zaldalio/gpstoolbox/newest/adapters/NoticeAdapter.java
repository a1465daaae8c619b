/*
 * Lists notices in ListBaseAdapter rows built from the notice_item layout. Each row shows the
 * create time and title of the notice at its position.
 */
package com.zaldalio.gpstoolbox.newest.adapters;

import android.content.Context;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.NoticeRespBody;
import com.zaldalio.gpstoolbox.newest.view.SuperViewHolder;

public class NoticeAdapter extends ListBaseAdapter<NoticeRespBody> {

    public NoticeAdapter(Context context) {
        super(context);
    }

    @Override
    public int getLayoutId() {
        return R.layout.notice_item;
    }

    @Override
    public void onBindItemHolder(SuperViewHolder holder, int position) {
        // Reads the item straight from mDataList, so position must be inside the list.
        NoticeRespBody item = mDataList.get(position);
        TextView tvtime = holder.getView(R.id.tv_time);
        TextView tvtitle = holder.getView(R.id.tv_title);
        tvtime.setText(item.getCreate_time());
        tvtitle.setText(item.getNotice_title());

    }
}
