/*
 * Read-only record of one deleted team-data item, giving its id, its owning group data id, a type
 * code and a uuid; both ids are long and data_type is an int code.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.team.data;

public class DeleteDataListInfo {

    /**
     *  “id”: 2,
     *     	”group_data_id”: 1,
     *         “data_type”: 1, 	// 1-点 2-线 3-面 4-图层
     *         “uuid”: “1597142708850363l”
     */
    private long id;

    private long group_data_id;

    private int data_type;

    private String uuid;


    public long getId() {
        return id;
    }

    public long getGroup_data_id() {
        return group_data_id;
    }

    public int getData_type() {
        return data_type;
    }

    public String getUuid() {
        return uuid;
    }
}
