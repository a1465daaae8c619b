/*
 * Holds one break-point record as a passive bean: each getter returns its field and each setter
 * replaces it, with no checks or copying. The location appears both as point_id and as the nested
 * point object, and no code here keeps the two in agreement.
 */
package com.lib.railway.net.body;

/**
 * Same field set as BracketBody; keep the two in step when the shared keys change.
 */
public class BreakPointBody {
    private long id;
    private long company_id;
    /**
     * This is 0 until set; update it along with point when the location changes.
     */
    private long point_id;
    private String name;
    private String img_full;
    private String desc;
    /**
     * Primitive int, so an unset flag reads as 0, not null.
     */
    private int is_verify;
    private long timestamp;
    /**
     * Null until set; no accessor creates it on demand.
     */
    private PointBody point;
    private NetworkBody network;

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
