/*
 * A popup that holds a color wheel and a pick button. Tapping the button reads the wheel's color,
 * formats it as an "#AARRGGBB" string and passes it to the registered listener; it does nothing if
 * no listener is set. setCenterColor preloads the wheel from an int or from a string that
 * Color.parseColor accepts.
 */
package com.lib.highvoltage.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lib.highvoltage.R;

public class PopWindowColorPicker extends MyBasePopWindow {
    private ViewHolder holder;
    private OnPickerListener onPickerListener;

    public PopWindowColorPicker(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View inflate = createPopupById(R.layout.popwindow_color_picker);
        holder = new ViewHolder(inflate);
        initView();
        return inflate;
    }

    private void initView() {
        holder.tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String colorString = colorAsAndroidString(holder.picker.getColor());
                if (onPickerListener != null) {
                    onPickerListener.onPicker(colorString);
                }
            }
        });
        holder.picker.setShowOldCenterColor(false);
    }

    public void setCenterColor(String colorString) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse.
        holder.picker.setColor(Color.parseColor(colorString));
    }

    public void setCenterColor(int color) {
        holder.picker.setColor(color);
    }

    public static String colorAsAndroidString(final int aColor) {
        // The mask is all ones, so aColor passes through unchanged, and %08X prints eight
        // uppercase hex digits including alpha; 0xFF00FF00 becomes "#FF00FF00".
        return String.format("#%08X", (0xFFFFFFFF & ~0) & aColor);
    }

    static class ViewHolder {
        ColorPicker picker;
        TextView tvPick;

        ViewHolder(View rootView) {
            picker = rootView.findViewById(R.id.picker);
            tvPick = rootView.findViewById(R.id.tv_pick);
        }
    }

    public interface OnPickerListener {
        void onPicker(String colorString);
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }
}
