/*
 * Carries a work id, a folder id and a Gson JsonArray of ids, kept as a JsonArray instead of a
 * typed list.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

import com.google.gson.JsonArray;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestRepublishWorkOrderTask extends RequestBase {
    int work_id;
    String folder_id;
    JsonArray ids;

    /**
     * Private constructor, so buildBody is the only entry point; the JsonArray is stored by
     * reference.
     */
    private RequestRepublishWorkOrderTask(int work_id, String folder_id, JsonArray ids) {
        this.work_id = work_id;
        this.folder_id = folder_id;
        this.ids = ids;
    }

    public static RequestRepublishWorkOrderTask buildBody(int work_id, String folder_id, JsonArray ids) {
        return new RequestRepublishWorkOrderTask(work_id, folder_id, ids);
    }
}
