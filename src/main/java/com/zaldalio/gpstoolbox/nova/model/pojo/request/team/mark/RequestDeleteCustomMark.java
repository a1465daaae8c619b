/*
 * Carries the single custom_mark_id needed to delete a custom mark. buildBody and the public
 * constructor give the same result, and getCustom_mark_id reads the id back.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestDeleteCustomMark extends RequestBase {
    int custom_mark_id;

    public RequestDeleteCustomMark(int custom_mark_id) {
        this.custom_mark_id = custom_mark_id;
    }

    public int getCustom_mark_id() {
        return custom_mark_id;
    }

    public static RequestDeleteCustomMark buildBody(int custom_mark_id) {
        return new RequestDeleteCustomMark(custom_mark_id);
    }
}
