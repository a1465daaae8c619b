/*
 * Holds the values sent to edit an existing custom mark: its int id plus a new name, folder_id and
 * custom string. All four are stored exactly as given, with no checks. buildBody is a static alias
 * for the public constructor.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team.mark;

import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestEditCustomMark extends RequestBase {
    int custom_mark_id;
    String name;
    String folder_id;
    String custom;

    public RequestEditCustomMark(int custom_mark_id, String name, String folder_id, String custom) {
        this.custom_mark_id = custom_mark_id;
        this.name = name;
        this.folder_id = folder_id;
        this.custom = custom;
    }

    public static RequestEditCustomMark buildBody(int custom_mark_id, String name, String folder_id, String custom) {
        return new RequestEditCustomMark(custom_mark_id, name, folder_id, custom);
    }
}
