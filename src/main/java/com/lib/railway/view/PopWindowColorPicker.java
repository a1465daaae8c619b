/*
 * Popup with a color wheel and a pick button. Pressing the button formats the wheel's current
 * color as an eight-digit hex string and hands it to the listener, if one is set. The wheel's
 * starting color comes from setCenterColor.
 */
package com.lib.railway.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lib.railway.R;

public class PopWindowColorPicker extends MyBasePopWindow {

    private ViewHolder holder;

    private OnPickerListener onPickerListener;

    public PopWindowColorPicker(Context context) {
        super(context);

    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.railway_popwindow_color_picker);
        holder = new ViewHolder(view);
        initView();
        return view;
    }

    private void initView() {
        holder.tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String pickedColorStr = colorAsAndroidString(holder.picker.getColor());
                if (onPickerListener != null) {
                    onPickerListener.onPicker(pickedColorStr);
                }
            }
        });
        holder.picker.setShowOldCenterColor(false);
    }

    public void setCenterColor(String color) {
        // Color.parseColor throws IllegalArgumentException for text it cannot parse, such as an
        // unknown color name.
        holder.picker.setColor(Color.parseColor(color));
    }

    public void setCenterColor(int color) {
        holder.picker.setColor(color);
    }

    public static String colorAsAndroidString(int aColor) {
        // Prints the color with its alpha as eight uppercase hex digits, e.g. opaque red
        // 0xFFFF0000 gives "#FFFF0000".
        return String.format("#%08X", (0xFFFFFFFF & aColor));
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    public interface OnPickerListener {
        void onPicker(String hex_color);
    }


    static class ViewHolder {

        ColorPicker picker;
        TextView tvPick;

        ViewHolder(View view) {

            picker = view.findViewById(R.id.picker);
            tvPick = view.findViewById(R.id.tv_pick);
        }

    }
}
