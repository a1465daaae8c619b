/*
 * Renders one entry of the horizontal folder breadcrumb. It shows the folder name in red for the
 * default folder and in a fixed blue otherwise. A click on the row passes its position and folder
 * to the listener given at construction. onInflateContentView binds the views and keeps the row
 * view that onBindContentView needs, so inflation has to come before binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.select;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

public class FolderIndexViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<Folder,FolderIndexViewHolder>,Folder> {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_divier)
    TextView tvDivier;
    View itemView;
    private ResultListener<Folder> resultListener;

    public FolderIndexViewHolder(BusinessBaseAdapter<Folder, FolderIndexViewHolder> adapter,ResultListener<Folder> resultListener) {
        super(adapter);
        this.resultListener=resultListener;
    }

    @Override
    public void onBindContentView(int position, Folder data) {
        // String.format with "%s" turns a null name into the text "null" instead of failing.
        String folderIndex=String.format("%s",data.getName());
        tvTitle.setText(folderIndex);
        if(data.isDefault()){
            tvTitle.setTextColor(Color.RED);
        }else{
            tvTitle.setTextColor(Color.parseColor("#0c89d9"));
        }
        // A recycled row gets a new listener on each bind, so a click reports the position and
        // folder from the latest bind.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultListener!=null){
                    resultListener.onCallback(position,data);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this,itemView);
        this.itemView=itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_server_folders_index;
    }
}
