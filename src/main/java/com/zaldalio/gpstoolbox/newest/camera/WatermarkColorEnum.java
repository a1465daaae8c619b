/*
 * Maps a small numeric id to one of seven colour resources for watermark text, with white returned
 * for any id that matches no constant.
 */
package com.zaldalio.gpstoolbox.newest.camera;

import com.zaldalio.gpstoolbox.R;

/***
 * 水印文字颜色
 */
public enum  WatermarkColorEnum {
    WHITE(0,R.color.img_mark_white),
    BLUE(1,R.color.img_mark_blue),
    GREED(2,R.color.img_mark_green),
    YELLOW(3,R.color.img_mark_yellow),
    RED(4,R.color.img_mark_red),
    BLACK(5,R.color.img_mark_black),
    PINK(6,R.color.img_mark_pink),;

    //字段
    private int value;
    private int id;

    /**
     * The first argument is the id and the second is the colour resource, so WHITE has id 0 and
     * value R.color.img_mark_white.
     */
    private WatermarkColorEnum(int i,int v){
        value = v;
        id = i;
    }

    public int getValue(){
        return value;
    }
    public int getId(){
        return id;
    }

    /***
     * 获取颜色值
     */
    public static int getWatermarkColorRes(int id){
        for (WatermarkColorEnum wce : WatermarkColorEnum.values()) {
            if (wce.getId() == id) {
                return wce.getValue();
            }
        }
        // Unknown ids, for example 7 or -1, fall through the loop and get white; getWatermarkColor
        // does the same but returns the WHITE constant itself.
        return WHITE.getValue();
    }

    public static  WatermarkColorEnum getWatermarkColor(int id){
        for (WatermarkColorEnum wce : WatermarkColorEnum.values()) {
            if (wce.getId() == id) {
                return wce;
            }
        }
        return WHITE;
    }
}
