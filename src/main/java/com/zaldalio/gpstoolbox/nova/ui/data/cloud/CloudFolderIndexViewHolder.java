/*
 * Binds one folder entry of a breadcrumb row: it shows the folder name, colours it red when the
 * folder is marked default and a fixed blue otherwise, and reports taps to a ResultListener with
 * the entry's position. The base holder calls onInflateContentView first, which binds the views
 * and keeps the row view that onBindContentView later attaches the click handler to.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.cloud;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.newest.net.resp.FolderRespBody;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class CloudFolderIndexViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder>, FolderRespBody> {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_divier)
    TextView tvDivier;

    View itemView;

    private ResultListener<FolderRespBody> listener;

    public CloudFolderIndexViewHolder(BusinessBaseAdapter<FolderRespBody, CloudFolderIndexViewHolder> adapterView, ResultListener<FolderRespBody> listener) {
        super(adapterView);
        this.listener = listener;
    }

    @Override
    public void onBindContentView(int i, final FolderRespBody p) {
        // String.format with %s writes a null name as the text null instead of failing.
        String value = String.format("%s", p.getName());
        tvTitle.setText(value);
        if (p.isDefault()) {
            tvTitle.setTextColor(Color.RED);
        } else {
            tvTitle.setTextColor(Color.parseColor("#0c89d9"));
        }
        // The listener is set again on every bind because a reused holder may now show a different
        // position and folder.
        itemView.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (listener != null) listener.onCallback(i, p);
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView = itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_server_folders_index;
    }

}
