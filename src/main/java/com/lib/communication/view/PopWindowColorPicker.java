/*
 * A colour-picker popup: the pick button reads the wheel's current colour, formats it as an
 * #AARRGGBB string and hands it to the registered listener. The wheel's starting colour can be set
 * from an int or a colour string.
 */
package com.lib.communication.view;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.larswerkman.holocolorpicker.ColorPicker;
import com.lib.communication.R;

// 颜色选择
public class PopWindowColorPicker extends MyBasePopWindow {

    private ViewHolder holder;
    private OnPickerListener onPickerListener;

    public PopWindowColorPicker(Context context) {
        super(context);
    }

    @Override
    public View onCreateContentView() {
        View view = createPopupById(R.layout.comm_popwindow_color_picker);
        holder = new ViewHolder(view);

        initView();
        return view;
    }

    private void initView(){
        holder.tvPick.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int color = holder.picker.getColor();
                String colString = colorAsAndroidString(color);
                // With no listener registered the pick is dropped.
                if(onPickerListener != null){
                    onPickerListener.onPicker(colString);
                }
            }
        });

        holder.picker.setShowOldCenterColor(false);
    }

    //  设置中心颜色
    public void setCenterColor(String colorString){
        // Color.parseColor throws IllegalArgumentException for a string it cannot read, such as an
        // unknown name.
        holder.picker.setColor(Color.parseColor(colorString));
    }

    //  设置中心颜色
    public void setCenterColor(int color){
        holder.picker.setColor(color);
    }

    public static String colorAsAndroidString(int aColor) {
        // %08X always yields eight hex digits including alpha: opaque red 0xFFFF0000 gives
        // "#FFFF0000" and 0 gives "#00000000".
        return String.format("#%08X", 0xFFFFFFFF & aColor);
    }

    public void setOnPickerListener(OnPickerListener onPickerListener) {
        this.onPickerListener = onPickerListener;
    }

    static class ViewHolder {
        ColorPicker picker;
        TextView tvPick;

        ViewHolder(View itemView) {
            picker = (ColorPicker)itemView.findViewById(R.id.picker);
            tvPick = (TextView)itemView.findViewById(R.id.tv_pick);
        }
    }

    /**
     * Receives the colour string produced by colorAsAndroidString.
     */
    public interface OnPickerListener{
        void onPicker(String color);
    }
}
