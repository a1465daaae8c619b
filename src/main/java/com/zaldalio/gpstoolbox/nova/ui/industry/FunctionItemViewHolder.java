package com.zaldalio.gpstoolbox.nova.ui.industry;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.label.LabelInfo;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

/**
 * One cell of an industry function grid: the label's icon over its text. A tap goes to the
 * label's own click listener.
 */
public class FunctionItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder>, LabelInfo> {
    ImageView ivIcon;
    TextView tvName;
    View itemView;

    public FunctionItemViewHolder(BusinessBaseAdapter<LabelInfo, FunctionItemViewHolder> adapter) {
        super(adapter);
    }

    @Override
    public void onBindContentView(int position, LabelInfo data) {
        if (data.isShowLeftViewIcon()) {
            ivIcon.setVisibility(View.VISIBLE);
            ivIcon.setImageResource(data.getLeftViewIcon());
        } else {
            // INVISIBLE rather than GONE keeps the icon's space, so the text lines up with cells
            // that do show an icon.
            ivIcon.setVisibility(View.INVISIBLE);
        }
        tvName.setText(data.getLeftText());
        // A new listener is set on every bind, so a reused cell always forwards to the label it
        // currently shows.
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A label without a listener simply ignores the tap.
                if (data.getItemClickListener() != null) {
                    data.getItemClickListener().onClick(v);
                }
            }
        });
    }

    @Override
    public void onInflateContentView(View itemView) {
        this.itemView = itemView;
        ivIcon = itemView.findViewById(R.id.iv_icon);
        tvName = itemView.findViewById(R.id.tv_name);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.x_item_industry_function;
    }
}
