/*
 * Color picker popup: onCreateContentView, run from the base constructor, binds the color wheel
 * and the pick button. It wires the button so that a press reads the wheel color, formats it as an
 * #AARRGGBB string and hands it to the listener set by setOnPickerListener. setCenterColor presets
 * the wheel from a color string or an int.
 */
package com.lib.gas.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lib.gas.R;

/**
 * 说明 : 颜色选择器
 */
public class PopWindowColorPicker extends MyBasePopWindow {

    private ViewHolder holder;

    public PopWindowColorPicker(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.gas_popwindow_color_picker);
        holder = new ViewHolder(view);
        initView();
        return view;
    }

    private void initView() {
        holder.tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener field is read at click time, so it may be set after construction;
                // with none set, a press does nothing.
                String string = colorAsAndroidString(holder.picker.getColor());
                if (onPickerListener != null) {
                    onPickerListener.onPicker(string);
                }
            }
        });
        holder.picker.setShowOldCenterColor(false);
    }

    /**
     * Color.parseColor throws IllegalArgumentException for a string it cannot parse.
     */
    public void setCenterColor( String color) {
        holder.picker.setColor(Color.parseColor(color));
    }
    public void setCenterColor( int color) {
        holder.picker.setColor(color);
    }

    /**
     * mask is 0 and subtraction binds tighter than AND, so the AND keeps all 32 bits. %08X then
     * prints alpha, red, green and blue as eight uppercase hex digits; for example 0xFFFF0000
     * gives "#FFFF0000".
     */
    public static String colorAsAndroidString(int color) {
        int mask = 0x00000000;
        return String.format("#%08X", color & 0xFFFFFFFF - mask);
    }


    private PopWindowColorPicker.OnPickerListener onPickerListener;

    public void setOnPickerListener( OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }


    public interface OnPickerListener {
        void onPicker( String result);
    }


    static class ViewHolder {
        ColorPicker picker;
        TextView tvPick;

        ViewHolder(View v) {
            picker = (ColorPicker) v.findViewById(R.id.picker);
            tvPick = (TextView) v.findViewById(R.id.tv_pick);
        }
    }
}
