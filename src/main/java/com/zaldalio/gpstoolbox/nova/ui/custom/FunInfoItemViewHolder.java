/*
 * Binds one FunInfo to an item_fun_info grid cell and flips its on/off state when the cell is
 * tapped.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class FunInfoItemViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder>, FunInfo> {
    @BindView(R.id.iv_icon)
    ImageView ivIcon;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.iv_select)
    ImageView ivSelect;
    @BindView(R.id.tv_red_dot)
    TextView tvRedDot;
    View itemView;
    public FunInfoItemViewHolder(BusinessBaseAdapter<FunInfo, FunInfoItemViewHolder> parent) {
        super(parent);
    }

    /**
     * Reads the icon, name, select state and red-dot flag from the entry. The click listener is
     * replaced on every bind, so it captures this bind's entry and position. A click flips select,
     * updates ivSelect and then reports the position and the new state. Example: select is false,
     * a click makes it true, and the listener gets (position, true).
     */
    @Override
    public void onBindContentView(int position, FunInfo data) {
        ivIcon.setImageResource(data.getIcon());
        tvName.setText(data.getName());
        ivSelect.setSelected(data.isSelect());
        tvRedDot.setVisibility(data.isShowRightRedDot() ? View.VISIBLE : View.GONE);
        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                data.setSelect(!data.isSelect());
                ivSelect.setSelected(data.isSelect());
                data.getItemClickListener().onCallback(position,data.isSelect());
            }
        });
    }

    /**
     * Keeps the row view for the click listener and binds the annotated fields. onBindContentView
     * relies on both having run first.
     */
    @Override
    public void onInflateContentView(View view) {
        itemView = view;
        ButterKnife.bind(this, view);
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_fun_info;
    }
}
