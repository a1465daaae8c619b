/*
 * Renders a FunInfo as LabelCheckView rows inside ll_root. It adds one row per child when the
 * entry has children, and otherwise one row for the entry itself. Switching a row updates that
 * row's entry and notifies its listener if one is set.
 */
package com.zaldalio.gpstoolbox.nova.ui.custom;

import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import com.zaldalio.gpstoolbox.R;
import com.zaldalio.gpstoolbox.nova.ui.common.widget.LabelCheckView;
import com.lib.commui.nova.ui.adapter.BusinessBaseAdapter;
import com.lib.commui.nova.ui.adapter.ContentBaseViewHolder;

public class HighFunInfoViewHolder extends ContentBaseViewHolder<BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder>, FunInfo> {
    private LinearLayout llRoot;
    private View itemView;

    public HighFunInfoViewHolder(BusinessBaseAdapter<FunInfo, HighFunInfoViewHolder> parent) {
        super(parent);
    }

    /**
     * Clears ll_root before adding rows, because a recycled holder still carries rows from its
     * previous entry. Example: an entry with three children yields three rows, and the parent's
     * own name and icon are not shown. An entry with a null or empty child list yields one row.
     */
    @Override
    public void onBindContentView(int position, FunInfo data) {
        if (data.getChildList() != null && data.getChildList().size() > 0) {
            llRoot.removeAllViews();
            for (FunInfo info : data.getChildList()) {
                addInfoView(info);
            }
        } else {
            llRoot.removeAllViews();
            addInfoView(data);
        }
    }

    /**
     * Each row captures its own FunInfo, so a toggle updates and reports that child rather than
     * the bound parent. setChecked runs before this listener is attached, so the initial state is
     * not reported through it.
     */
    private void addInfoView(FunInfo info) {
        LabelCheckView labelCheckView = new LabelCheckView(itemView.getContext());
        labelCheckView.setChecked(info.isSelect());
        labelCheckView.setLeftViewIcon(info.getIcon());
        labelCheckView.setTitleText(info.getName());
        labelCheckView.setTitleDescText(info.getDesc());
        labelCheckView.showBottomLine(true);

        // Passes 0 as the type. The entry's select flag follows the new state, so a later bind
        // shows it.
        labelCheckView.setOnCheckChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isCheck) {
                info.setSelect(isCheck);
                if (info.getItemClickListener() != null) {
                    info.getItemClickListener().onCallback(0, isCheck);
                }
            }
        });
        llRoot.addView(labelCheckView);
    }

    /**
     * itemView is kept only to supply a context for new LabelCheckView rows.
     */
    @Override
    public void onInflateContentView(View view) {
        llRoot = view.findViewById(R.id.ll_root);
        itemView = view;
    }

    @Override
    public int onGetContentResId() {
        return R.layout.item_high_fun_set;
    }
}
