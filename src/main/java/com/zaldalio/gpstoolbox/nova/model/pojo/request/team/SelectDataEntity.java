/*
 * Pairs an id string with an int type code; the four builders fix the code to 0, 1, 2 or 3 for
 * folder, point, line or area.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.team;

public class SelectDataEntity {

    private String id;

    private int type;

    public SelectDataEntity(String id, int type) {
        this.id = id;
        this.type = type;
    }

    public static SelectDataEntity buildBodyToFolder(String folderUuid) {
        return new SelectDataEntity(folderUuid, 0);
    }

    /**
     * Every builder names its parameter folderUuid, even for point, line and area entries; it is
     * stored as id either way.
     */
    public static SelectDataEntity buildBodyToPoint(String folderUuid) {
        return new SelectDataEntity(folderUuid, 1);
    }

    public static SelectDataEntity buildBodyToLine(String folderUuid) {
        return new SelectDataEntity(folderUuid, 2);
    }

    public static SelectDataEntity buildBodyToArea(String folderUuid) {
        return new SelectDataEntity(folderUuid, 3);
    }
}
