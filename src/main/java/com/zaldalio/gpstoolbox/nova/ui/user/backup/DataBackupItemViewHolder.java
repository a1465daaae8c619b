/*
 * Renders one row of a file list from a string map and keeps a single selection that all rows
 * share through the adapter's mSelectedPosition. onInflateContentView binds the views and keeps
 * the row view, which onBindContentView later uses to attach the click handler, so inflation has
 * to come first. A click toggles the row, stores its position or -1 in the adapter, reports that
 * value to the listener, and then redraws every row.
 */
package com.zaldalio.gpstoolbox.nova.ui.user.backup;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;
import com.lib.commui.nova.widget.dialog.base.ResultListener;

import java.util.Map;

public class DataBackupItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<Map<String,String>, DataBackupItemViewHolder>, Map<String,String>> {

    /**
     * Keys into the row map; onBindContentView reads the name, time and size keys.
     */
    public static final String PARAM_KEY_FILE_NAME = "txtContent";
    public static final String PARAM_KEY_FILE_TIME = "txtTime";
    public static final String PARAM_KEY_FILE_SIZE = "txtSize";
    public static final String PARAM_KEY_FILE_PATH = "path";
    public static final String PARAM_KEY_FILE_TEXT_PATH = "txtPath";

    @BindView(R.id.iv_file_icon)
    ImageView ivFileIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_desc)
    TextView tvDesc;
    @BindView(R.id.line_bottom_split)
    View lineBottomSplit;
    @BindView(R.id.iv_select)
    ImageView ivSelect;

    View itemView;

    /**
     * May be null; a click still updates the selection but then reports nothing.
     */
    ResultListener<Map<String,String>> mSelectedListener;

    public DataBackupItemViewHolder(BusinessBaseAdapter<Map<String,String>, DataBackupItemViewHolder> adapter, ResultListener<Map<String,String>> selectListener) {
        super(adapter);

        mSelectedListener = selectListener;
    }

    @Override
    public void onBindContentView(final int position, Map<String,String> data) {
        tvName.setText(data.get(PARAM_KEY_FILE_NAME));
        tvDesc.setText(data.get(PARAM_KEY_FILE_TIME) + " " + data.get(PARAM_KEY_FILE_SIZE));

        // Only the row whose position matches the adapter's stored position shows as selected, so
        // a rebind clears the mark from rows that are no longer picked.
        ivSelect.setSelected(getAdapter().mSelectedPosition == position);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ivSelect.setSelected(!ivSelect.isSelected());
                if(ivSelect.isSelected()) {
                    getAdapter().mSelectedPosition = position;
                } else {
                    getAdapter().mSelectedPosition = -1;
                }

                if(mSelectedListener != null) {
                    // The callback gets the new selected position, or -1 when the row was just
                    // unselected, and null as its second argument.
                    mSelectedListener.onCallback(getAdapter().mSelectedPosition, null);
                }

                // Rebinding all rows moves the mark: with row 2 selected, tapping row 1 stores 1
                // and row 2 redraws unselected; tapping row 1 again stores -1 and no row shows
                // selected.
                getAdapter().notifyDataSetChanged();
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
        return R.layout.x_item_data_backup;
    }
}
