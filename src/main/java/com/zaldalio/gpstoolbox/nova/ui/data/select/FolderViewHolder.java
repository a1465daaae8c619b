/*
 * Renders one row in the list of the current folder's children: a fixed folder icon, the name, the
 * save time and a check box that stays hidden here. A click on the row hands its position and
 * folder to the listener passed at construction, and the fragment uses that to move into the
 * folder. The row view is stored during onInflateContentView and used by onBindContentView, so
 * inflation must come before binding.
 */
package com.zaldalio.gpstoolbox.nova.ui.data.select;

import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.db_new.Folder;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

/**
 * @Describe 文件夹列表项
 */

public class FolderViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<Folder, FolderViewHolder>, Folder> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.cbx_choose)
    CheckBox cbxChoose;
    @BindView(R.id.tv_file_count)
    TextView tvFileCount;
    View itemView;

    private ResultListener<Folder>  resultListener;

    public FolderViewHolder(BusinessBaseAdapter<Folder, FolderViewHolder> adapter, ResultListener<Folder> resultListener) {
        super(adapter);
        this.resultListener=resultListener;
    }

    @Override
    public void onBindContentView(int position, final Folder folder) {
        ivIcon.setImageResource(R.drawable.folder32);
        tvTitle.setText(folder.getName());
        // An empty or null save time shows an all-zero timestamp text instead of a blank cell.
        tvTime.setText(TextUtils.isEmpty(folder.getSaveTime()) ? "0000-00-00 00:00:00" : folder.getSaveTime());
        // INVISIBLE, unlike GONE, hides the check box but keeps its layout space.
        cbxChoose.setVisibility(View.INVISIBLE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(resultListener!=null){
                    resultListener.onCallback(position,folder);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        ButterKnife.bind(this, itemView);
        this.itemView=itemView;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_team_cloud_folders;
    }


}
