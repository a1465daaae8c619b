/*
 * Holds one high-customer point record as a plain data object. Its private field names serve as
 * JSON keys when Gson serializes it, for example inside SaveHighCustomerPointReq under the key
 * highCustomer. Nested point and network become nested JSON objects, and a default Gson drops them
 * when they are null.
 */
package com.lib.highvoltage.net.body;

public class HighCustomerPointBody {
    /**
     * Serialized as log_id even though the accessors are named getLogId and setLogId, because Gson
     * reads fields, not methods.
     */
    private long log_id;
    private long id;
    private long company_id;
    private long point_id;
    private String name;
    private String img_full;
    private String desc;
    /**
     * An int flag that is sent as 0 unless set, since Gson never omits primitives.
     */
    private int is_verify;
    private long timestamp;

    private PointBody point;
    private NetworkBody network;

    public long getLogId() {
        return log_id;
    }

    public void setLogId(long logId) {
        this.log_id = logId;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getCompany_id() {
        return company_id;
    }

    public void setCompany_id(long company_id) {
        this.company_id = company_id;
    }

    public long getPoint_id() {
        return point_id;
    }

    public void setPoint_id(long point_id) {
        this.point_id = point_id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImg_full() {
        return img_full;
    }

    public void setImg_full(String img_full) {
        this.img_full = img_full;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getIs_verify() {
        return is_verify;
    }

    public void setIs_verify(int is_verify) {
        this.is_verify = is_verify;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public PointBody getPoint() {
        return point;
    }

    public void setPoint(PointBody point) {
        this.point = point;
    }

    public NetworkBody getNetwork() {
        return network;
    }

    public void setNetwork(NetworkBody network) {
        this.network = network;
    }

}
