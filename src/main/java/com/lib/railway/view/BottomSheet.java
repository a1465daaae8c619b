/*
 * Shows a popup that slides up from the bottom with a title, up to two optional clickable items
 * and a cancel entry, each with caller-set text and color. The layout is inflated in
 * onCreateContentView, which the MyBasePopWindow constructor calls, so holder is ready once the
 * constructor returns, and every setter relies on that. Both items and their dividers start hidden
 * and appear only when setItem1 or setItem2 is called. The show and dismiss animators move the
 * content by the popup height in 100 ms.
 */
package com.lib.railway.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lib.railway.R;

/**
 * 底部列表弹出菜单。
 *
 */
public class BottomSheet extends MyBasePopWindow {

    /**
     * This field is assigned during the superclass constructor. An initializer on it would run
     * after that and overwrite the holder.
     */
    private ViewHolder holder;

    public BottomSheet(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {

        View view = createPopupById(R.layout.popwindow_bottom_sheet);
        holder = new ViewHolder(view);
        hideItem1();
        hideItem2();
        return view;
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Starts the content one popup height below its resting place and slides it to 0, so it
        // rises from the bottom edge.
        Animator anim = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY",
                getHeight(), 0);
        anim.setDuration(100);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    @Override
    protected Animator onCreateDismissAnimator() {

        // Reverses the show motion, pushing the content down by its own height before the popup
        // closes.
        Animator anim = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY",
                0, getHeight());
        anim.setDuration(100);
        anim.setInterpolator(new LinearInterpolator());
        return anim;
    }

    public void setTitle(String title) {
        holder.tvTitle.setText(title);
    }

    public void setTitle(String title, int color) {
        holder.tvTitle.setText(title);
        holder.tvTitle.setTextColor(color);
    }

    /**
     * Hiding the title also hides the first divider, but a later setItem1 shows that divider
     * again.
     */
    public void hideTitle() {
        holder.tvTitle.setVisibility(View.GONE);
        holder.vDiviler1.setVisibility(View.GONE);
    }

    public void setItem1(String title, View.OnClickListener clicklistener) {
        // A color of -1 means keep the layout's text color. Because Color.WHITE is also -1, white
        // cannot be applied through the color parameter.
        setItem1(title, -1, clicklistener);
    }

    public void setItem1(String title, int color, View.OnClickListener clicklistener) {
        holder.vDiviler1.setVisibility(View.VISIBLE);
        holder.tvItem1.setVisibility(View.VISIBLE);
        holder.tvItem1.setText(title);
        if (color != -1)
            holder.tvItem1.setTextColor(color);
        holder.tvItem1.setOnClickListener(clicklistener);
    }

    public void hideItem1() {
        holder.vDiviler1.setVisibility(View.GONE);
        holder.tvItem1.setVisibility(View.GONE);
    }

    public void setItem2(String title, View.OnClickListener clicklistener) {
        setItem2(title, -1, clicklistener);
    }

    public void setItem2(String title, int color, View.OnClickListener clicklistener) {
        holder.vDiviler2.setVisibility(View.VISIBLE);
        holder.tvItem2.setVisibility(View.VISIBLE);
        holder.tvItem2.setText(title);
        if (color != -1)
            holder.tvItem2.setTextColor(color);
        holder.tvItem2.setOnClickListener(clicklistener);
    }

    public void hideItem2() {
        holder.vDiviler2.setVisibility(View.GONE);
        holder.tvItem2.setVisibility(View.GONE);
    }

    public void setCancel(String title, View.OnClickListener clicklistener) {
        setCancel(title, -1, clicklistener);
    }

    public void setCancel(String title, int color, View.OnClickListener clicklistener) {
        holder.tvItemCancel.setText(title);
        if (color != -1)
            holder.tvItemCancel.setTextColor(color);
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

        ViewHolder(View view) {

            ButterKnife.bind(this, view);
            // Each field is assigned explicitly by id from the inflated popup layout.
            tvTitle = view.findViewById(R.id.tv_title);
            vDiviler1 = view.findViewById(R.id.v_diviler_1);
            tvItem1 = view.findViewById(R.id.tv_item_1);
            vDiviler2 = view.findViewById(R.id.v_diviler_2);
            tvItem2 = view.findViewById(R.id.tv_item_2);
            clItemContents = view.findViewById(R.id.cl_item_contents);
            tvItemCancel = view.findViewById(R.id.tv_item_cancel);
        }
    }
}
