/*
 * A bottom popup with a title, two optional action rows that each come with a divider, and a
 * cancel row. The base constructor calls onCreateContentView, which binds the views and hides both
 * optional rows, so only the title and the cancel row show until setItem1 or setItem2 reveals a
 * row with its divider. On show the sheet slides up from its own height to 0, and on dismiss it
 * slides back down, each over 100 ms with linear timing.
 */
package com.lib.highvoltage.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lib.highvoltage.R;

/**
 * 这个类可以在任何界面直接使用，其中item均可隐藏
 */
public class BottomSheet extends MyBasePopWindow {

    @Override
    public View onCreateContentView() {
        // Runs from the MyBasePopWindow constructor, so holder is already set when any setter of
        // this class is called.
        View inflate = createPopupById(R.layout.popwindow_bottom_sheet);
        holder = new ViewHolder(inflate);
        hideItem1();
        hideItem2();
        return inflate;
    }

    private ViewHolder holder;

    public BottomSheet(Context context) {
        super(context);
    }

    @Override
    protected Animator onCreateShowAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, getHeight(), 0);
        objectAnimator.setDuration(100);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        ObjectAnimator objectAnimator = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0, getHeight());
        objectAnimator.setDuration(100);
        objectAnimator.setInterpolator(new LinearInterpolator());
        return objectAnimator;
    }

    public void setTitle(String title) {
        holder.tvTitle.setText(title);
    }

    public void setTitle(String title, int textColor) {
        holder.tvTitle.setText(title);
        holder.tvTitle.setTextColor(textColor);
    }

    public void setItem1(String text, View.OnClickListener l) {
        setItem1(text, -1, l);
    }

    /**
     * A textColor of -1 keeps the layout's color; opaque white is also -1 as a color int, so it
     * takes the same path.
     */
    public void setItem1(String text, int textColor, View.OnClickListener l) {
        holder.vDiviler1.setVisibility(View.VISIBLE);
        holder.tvItem1.setVisibility(View.VISIBLE);
        holder.tvItem1.setText(text);
        if (textColor != -1) {
            holder.tvItem1.setTextColor(textColor);
        }
        holder.tvItem1.setOnClickListener(l);
    }

    /**
     * Hides the divider together with its row so that the pair always changes visibility as one.
     */
    public void hideItem1() {
        holder.vDiviler1.setVisibility(View.GONE);
        holder.tvItem1.setVisibility(View.GONE);
    }

    public void setItem2(String text, View.OnClickListener l) {
        setItem2(text, -1, l);
    }

    public void setItem2(String text, int textColor, View.OnClickListener l) {
        holder.vDiviler2.setVisibility(View.VISIBLE);
        holder.tvItem2.setVisibility(View.VISIBLE);
        holder.tvItem2.setText(text);
        if (textColor != -1) {
            holder.tvItem2.setTextColor(textColor);
        }
        holder.tvItem2.setOnClickListener(l);
    }

    public void hideItem2() {
        holder.vDiviler2.setVisibility(View.GONE);
        holder.tvItem2.setVisibility(View.GONE);
    }

    public void setCancel(String text, View.OnClickListener l) {
        setCancel(text, -1, l);
    }

    /**
     * The cancel row is never hidden by this class; only its text, color and click handler change.
     */
    public void setCancel(String text, int textColor, View.OnClickListener l) {
        holder.tvItemCancel.setText(text);
        if (textColor != -1) {
            holder.tvItemCancel.setTextColor(textColor);
        }
        holder.tvItemCancel.setOnClickListener(l);
    }

    static class ViewHolder {
        TextView tvTitle;
        View vDiviler1;
        TextView tvItem1;
        View vDiviler2;
        TextView tvItem2;
        CardView clItemContents;
        TextView tvItemCancel;

        ViewHolder(View rootView) {
            // Every field is then assigned with findViewById, so the fields hold their views
            // regardless of what bind sets.
            ButterKnife.bind(this, rootView);
            tvTitle = rootView.findViewById(R.id.tv_title);
            vDiviler1 = rootView.findViewById(R.id.v_diviler_1);
            tvItem1 = rootView.findViewById(R.id.tv_item_1);
            vDiviler2 = rootView.findViewById(R.id.v_diviler_2);
            tvItem2 = rootView.findViewById(R.id.tv_item_2);
            clItemContents = rootView.findViewById(R.id.cl_item_contents);
            tvItemCancel = rootView.findViewById(R.id.tv_item_cancel);
        }
    }
}
