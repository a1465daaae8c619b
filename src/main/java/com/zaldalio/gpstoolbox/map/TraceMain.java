/*
 * Serializable record of one trace: style, colours, times, notes and exercise time. getCustomMark
 * reads desc as JSON and turns it into a CustomMarkItemInfo. It returns null when desc is empty,
 * is not a JSON object, or fails to parse.
 */
package com.zaldalio.gpstoolbox.map;

import android.text.TextUtils;

import com.zaldalio.gpstoolbox.newest.utils.JsonUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.response.team.mark.CustomMarkItemInfo;

import java.io.Serializable;

public class TraceMain implements Serializable {
    /**
     * Fixed UID, so stored instances stay readable only while this value is unchanged.
     */
    private static final long serialVersionUID = 1L;
    /**
     * 内部id
     */
    public int id;
    /**
     * 次数
     */
    public int type;
    public int hide;
    public int lineType;
    public int lineWidth;
    public int color;

    public int fillColor;
    public String beginTime;
    public String endTime;
    public String mi;
    /**
     * 多表情
     */
    public String desc;
    /**
     * 新线路类型(鼓励)
     */
    public String desc1;
    public String memo;

    /**
     * 运动时间：分钟
     * */
    public int exerciseTime;
    public String area;

    public CustomMarkItemInfo getCustomMark() {
        // An empty desc, or one that is not a JSON object, returns null before any parsing.
        if (TextUtils.isEmpty(desc)
                || !JsonUtils.isJSONObject(desc)) {
            return null;
        }
        CustomMarkItemInfo customMarkItemInfo = null;
        try {
            // Parse errors are printed and swallowed, so null also means the JSON could not be
            // read.
            customMarkItemInfo = JsonUtils.fromJson(desc, CustomMarkItemInfo.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return customMarkItemInfo;
    }


}
