/*
 * A slide-up bottom sheet with a title, two optional action rows each paired with a divider, and a
 * cancel row. The base constructor calls onCreateContentView, which inflates the layout, binds the
 * ViewHolder and hides both optional rows, so a row appears only after its setItem call. Every
 * setter writes straight to the holder views, so none may be called before construction finishes.
 * A colour argument of -1 keeps whatever text colour the layout gives.
 */
package com.lib.communication.view;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.ButterKnife;

import com.lib.communication.R;

// 底部弹框
public class BottomSheet extends MyBasePopWindow {

    /**
     * Assigned from onCreateContentView while the base constructor runs; it has no initializer,
     * and adding one would reset it to null after that assignment.
     */
    private ViewHolder holder;

    public BottomSheet(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.comm_popwindow_bottom_sheet);
        holder = new ViewHolder(view);

        // Both optional rows start hidden so an unused row and its divider take no space; setItem1
        // or setItem2 shows them again.
        hideItem1();
        hideItem2();
        return view;
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Starts shifted down by the popup's own height and reaches 0 after 100 ms at constant
        // speed, so the sheet slides up from below its resting spot.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", getHeight(), 0);
        obj.setDuration(100);
        obj.setInterpolator(new LinearInterpolator());
        return obj;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        // Mirror of the show animation: from the resting position down by one popup height in 100
        // ms.
        ObjectAnimator obj = ObjectAnimator.ofFloat(getDisplayAnimateView(), "translationY", 0, getHeight());
        obj.setDuration(100);
        obj.setInterpolator(new LinearInterpolator());
        return obj;
    }

    // 设置标题
    public void setTitle(String title) {
        holder.tvTitle.setText(title);
    }

    // 设置标题
    public void setTitle(String title, int color) {
        holder.tvTitle.setText(title);
        holder.tvTitle.setTextColor(color);
    }

    // 设置第1项内容
    public void setItem1(String title, View.OnClickListener clicklistener) {
        setItem1(title, -1, clicklistener);
    }

    // 设置第1项内容
    public void setItem1(String title, int color, View.OnClickListener clicklistener) {
        holder.vDiviler1.setVisibility(View.VISIBLE);
        holder.tvItem1.setVisibility(View.VISIBLE);
        holder.tvItem1.setText(title);
        // -1 marks "no colour given"; as an ARGB int it is also opaque white, so white passed here
        // leaves the colour as it was.
        if(color != -1){
            holder.tvItem1.setTextColor(color);
        }
        holder.tvItem1.setOnClickListener(clicklistener);
    }

    public void hideItem1(){
        holder.vDiviler1.setVisibility(View.GONE);
        holder.tvItem1.setVisibility(View.GONE);
    }

    // 设置第2项内容
    public void setItem2(String title, View.OnClickListener clicklistener) {
        setItem2(title, -1, clicklistener);
    }

    // 设置第2项内容
    public void setItem2(String title, int color, View.OnClickListener clicklistener) {
        holder.vDiviler2.setVisibility(View.VISIBLE);
        holder.tvItem2.setVisibility(View.VISIBLE);
        holder.tvItem2.setText(title);
        if(color != -1){
            holder.tvItem2.setTextColor(color);
        }
        holder.tvItem2.setOnClickListener(clicklistener);
    }

    public void hideItem2(){
        holder.vDiviler2.setVisibility(View.GONE);
        holder.tvItem2.setVisibility(View.GONE);
    }

    // 设置取消
    public void setCancel(String title, View.OnClickListener clicklistener) {
        setCancel(title, -1, clicklistener);
    }

    // 设置取消
    public void setCancel(String title, int color, View.OnClickListener clicklistener) {
        // Unlike the item rows, the cancel row is never hidden, so only its text, colour and
        // listener change.
        holder.tvItemCancel.setText(title);
        if(color != -1){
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

        ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
            tvTitle = (TextView)itemView.findViewById(R.id.tv_title);
            vDiviler1 = itemView.findViewById(R.id.v_diviler_1);
            tvItem1 = (TextView)itemView.findViewById(R.id.tv_item_1);
            vDiviler2 = itemView.findViewById(R.id.v_diviler_2);
            tvItem2 = (TextView)itemView.findViewById(R.id.tv_item_2);
            clItemContents = (CardView) itemView.findViewById(R.id.cl_item_contents);
            tvItemCancel = (TextView)itemView.findViewById(R.id.tv_item_cancel);

        }
    }
}
