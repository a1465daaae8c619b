/*
 * A popup sheet with a title, two optional items and a cancel entry, built on MyBasePopWindow. The
 * base constructor calls onCreateContentView, which creates the view holder and hides both items,
 * so every setter below can be used right after construction. setItem1 and setItem2 reveal an item
 * and its divider, hideItem1 and hideItem2 hide them again, and the cancel entry is always shown.
 * Show and dismiss animate a vertical slide of the popup's height over 100 ms.
 */
package com.lib.commui.views.popwin;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.view.View;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.lib.commui.R;

public class BottomSheet extends MyBasePopWindow {

    /**
     * Assigned inside onCreateContentView, which runs from the superclass constructor; this field
     * has no initializer, because one would run afterwards and overwrite the holder.
     */
    private BottomSheet.ViewHolder holder;

    public BottomSheet(Context context) {
        super(context);
    }


    @Override
    public View onCreateContentView() {
        View v = createPopupById(R.layout.popwindow_bottom_sheet);
        holder=new ViewHolder(v);
        // Both items start hidden, so a sheet with no setItem calls shows only the title and the
        // cancel entry.
        hideItem1();
        hideItem2();
        return v;
    }

    @Override
    protected Animator onCreateShowAnimator() {
        // Moves from getHeight() down to 0, so the view starts shifted down by its full height and
        // slides up into place.
        ObjectAnimator oa = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y,  getHeight(),0);
        oa.setDuration(100);
        oa.setInterpolator(new LinearInterpolator());
        return oa;
    }

    @Override
    protected Animator onCreateDismissAnimator() {
        // The reverse of the show animation: it slides from its resting place down by the full
        // height.
        ObjectAnimator oa = ObjectAnimator.ofFloat(getDisplayAnimateView(), View.TRANSLATION_Y, 0, getHeight());
        oa.setDuration(100);
        oa.setInterpolator(new LinearInterpolator());
        return oa;
    }

    public void setTitle(String title){
        holder.tvTitle.setText(title);
    }

    public void setTitle(String title,int color){
        holder.tvTitle.setText(title);
        holder.tvTitle.setTextColor(color);
    }

    public void setItem1(String title, View.OnClickListener clicklistener){
        // -1 is the marker for keeping the layout's text color; since -1 is also the int form of
        // opaque white, that color cannot be set through these overloads.
        setItem1(title,-1,clicklistener);
    }

    public void setItem1(String title,int color, View.OnClickListener clicklistener){
        // The divider is shown together with the item so the item is visually separated from the
        // entry above it.
        holder.vDiviler1.setVisibility(View.VISIBLE);
        holder.tvItem1.setVisibility(View.VISIBLE);
        holder.tvItem1.setText(title);
        if(color!=-1){
            holder.tvItem1.setTextColor(color);
        }
        holder.tvItem1.setOnClickListener(clicklistener);
    }

    /**
     * Hides the item together with its divider so no stray separator line stays behind.
     */
    public void hideItem1(){
        holder.vDiviler1.setVisibility(View.GONE);
        holder.tvItem1.setVisibility(View.GONE);
    }

    public void setItem2(String title, View.OnClickListener clicklistener){
        setItem2(title,-1,clicklistener);
    }

    public void setItem2(String title,int color, View.OnClickListener clicklistener){
        holder.vDiviler2.setVisibility(View.VISIBLE);
        holder.tvItem2.setVisibility(View.VISIBLE);
        holder.tvItem2.setText(title);
        if(color!=-1){
            holder.tvItem2.setTextColor(color);
        }
        holder.tvItem2.setOnClickListener(clicklistener);
    }

    public void hideItem2(){
        holder.vDiviler2.setVisibility(View.GONE);
        holder.tvItem2.setVisibility(View.GONE);
    }

    /**
     * The cancel entry has no hide method; it is always visible, and only its text, color and
     * click action change.
     */
    public void setCancel(String title, View.OnClickListener clicklistener){
        setCancel(title,-1,clicklistener);
    }

    public void setCancel(String title,int color, View.OnClickListener clicklistener){
        holder.tvItemCancel.setText(title);
        if(color!=-1){
            holder.tvItemCancel.setTextColor(color);
        }
        holder.tvItemCancel.setOnClickListener(clicklistener);
    }




    /**
     * Looks up the sheet's views once, so the setters do not call findViewById each time.
     */
    static class ViewHolder{
        TextView tvTitle;
        View vDiviler1;
        TextView tvItem1;
        View vDiviler2;
        TextView tvItem2;
        CardView clItemContents;
        TextView tvItemCancel;

        ViewHolder(View view){
            tvTitle = (TextView) view.findViewById(R.id.tv_title);
            vDiviler1 = view.findViewById(R.id.v_diviler_1);
            tvItem1 = (TextView) view.findViewById(R.id.tv_item_1);
            vDiviler2 = view.findViewById(R.id.v_diviler_2);
            tvItem2 = (TextView) view.findViewById(R.id.tv_item_2);
            clItemContents = (CardView) view.findViewById(R.id.cl_item_contents);
            tvItemCancel = (TextView) view.findViewById(R.id.tv_item_cancel);
        }
    }
}
