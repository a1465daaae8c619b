/*
 * Bottom popup menu with a title, two optional item rows and a cancel row, built on
 * MyBasePopWindow. The base constructor calls onCreateContentView, which inflates the layout,
 * fills the ViewHolder and hides both item rows. The sheet therefore opens with only the title and
 * cancel row until setItem1 or setItem2 reveals a row and its divider. The show and dismiss
 * animators slide the content up and down by the popup height. All setters work through holder,
 * which exists once construction has finished.
 */
package com.lib.gas.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lib.gas.R;

/**
 * 说明 : 底部弹出菜单
 */
public class BottomSheet extends MyBasePopWindow {

    /**
     * Assigned inside onCreateContentView while the superclass constructor is still running;
     * giving this field an initializer would reset it to that value after super() returns.
     */
    private ViewHolder holder;

    public BottomSheet(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.gas_popwindow_bottom_sheet);
        holder = new ViewHolder(v);
        // Both optional rows start hidden, so a caller that never calls setItem1 or setItem2 gets
        // a sheet with just the title and cancel row.
        hideItem1();
        hideItem2();
        return v;
    }

    /**
     * 显示动画
     *
     * @return
     */
    @Override
    protected Animator onCreateShowAnimator() {
        // Starts one popup height below the resting position and moves to 0 over 100 ms with
        // constant speed, so the sheet rises from the bottom edge.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    /**
     * dismiss动画(其实是退出动画)
     *
     * @return
     */
    @Override
    protected Animator onCreateDismissAnimator() {
        // Reverse of the show animator, from 0 down to getHeight(), sliding the sheet out of view.
        ObjectAnimator animator = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        animator.setDuration(100);
        animator.setInterpolator(new LinearInterpolator());
        return animator;
    }

    public void setTitle( String item) {
        holder.tvTitle.setText(item);
    }

    public void setTitle( String item, int color) {
        holder.tvTitle.setText(item);
        holder.tvTitle.setTextColor(color);
    }

    /**
     * Passes -1 so the row keeps whatever text color it already has.
     */
    public void setItem1( String item1, View.OnClickListener clicklistener) {
        setItem1(item1, -1, clicklistener);
    }

    /**
     * A color of -1 means keep the current text color; since Color.WHITE is also -1, passing
     * opaque white leaves the color unchanged. The divider and the row are both made visible, so a
     * row hidden by hideItem1 reappears.
     */
    public void setItem1( String item1, int color, View.OnClickListener clicklistener) {
        holder.vDiviler1.setVisibility(View.VISIBLE);
        holder.tvItem1.setVisibility(View.VISIBLE);
        holder.tvItem1.setText(item1);
        if (color != -1) {
            holder.tvItem1.setTextColor(color);
        }
        holder.tvItem1.setOnClickListener(clicklistener);
    }

    /**
     * GONE rather than INVISIBLE, so the hidden row and its divider take no space in the sheet.
     */
    public void hideItem1() {
        holder.vDiviler1.setVisibility(View.GONE);
        holder.tvItem1.setVisibility(View.GONE);
    }

    public void setItem2( String item2, View.OnClickListener clicklistener) {
        setItem2(item2, -1, clicklistener);
    }

    public void setItem2( String item2, int color, View.OnClickListener clicklistener) {
        holder.vDiviler2.setVisibility(View.VISIBLE);
        holder.tvItem2.setVisibility(View.VISIBLE);
        holder.tvItem2.setText(item2);
        if (color != -1) {
            holder.tvItem2.setTextColor(color);
        }
        holder.tvItem2.setOnClickListener(clicklistener);
    }

    public void hideItem2() {
        holder.vDiviler2.setVisibility(View.GONE);
        holder.tvItem2.setVisibility(View.GONE);
    }

    public void setCancel( String cancel, View.OnClickListener clicklistener) {
        setCancel(cancel, -1, clicklistener);
    }

    /**
     * The cancel row is never hidden here; only its text, its color (same -1 rule as the item
     * rows) and its click listener change.
     */
    public void setCancel( String cancel, int color, View.OnClickListener clicklistener) {
        holder.tvItemCancel.setText(cancel);
        if (color != -1) {
            holder.tvItemCancel.setTextColor(color);
        }
        holder.tvItemCancel.setOnClickListener(clicklistener);
    }

    static class ViewHolder {
        TextView tvTitle;
        View vDiviler1;
        TextView tvItem1;
        View vDiviler2;
        TextView tvItem2;
        CardView clItemContents;
        TextView tvItemCancel;

        /**
         * Each field is looked up by id in the inflated layout, and a cast throws if the layout
         * holds a different view type for that id.
         */
        ViewHolder(View v) {
            ButterKnife.bind(this, v);
            tvTitle = (TextView) v.findViewById(R.id.tv_title);
            vDiviler1 = v.findViewById(R.id.v_diviler_1);
            tvItem1 = (TextView) v.findViewById(R.id.tv_item_1);
            vDiviler2 = v.findViewById(R.id.v_diviler_2);
            tvItem2 = (TextView) v.findViewById(R.id.tv_item_2);
            clItemContents = (CardView) v.findViewById(R.id.cl_item_contents);
            tvItemCancel = (TextView) v.findViewById(R.id.tv_item_cancel);
        }
    }

}
