/*
 * Holds one distributor record as a bean with no logic: every accessor reads or replaces one
 * field. Besides the fields it shares with the bracket and break-point records, it adds input and
 * output counts and two more image strings. The location is held twice, as point_id and as the
 * nested point, and nothing here ties the two together.
 */
package com.lib.railway.net.body;

/**
 * point and network are declared first here. Field order does not change which keys are written.
 */
public class DistributorBody{
    /**
     * Both nested objects are null until set; no getter creates them on demand.
     */
    private PointBody point;
    private NetworkBody network;
    private long id;
    private long company_id;
    /**
     * Independent of point; keep it equal to the id inside point whenever either one changes.
     */
    private long point_id;
    private String name;
    /**
     * inputs and outputs are unchecked ints; both are 0 when absent.
     */
    private int inputs;
    private int outputs;
    /**
     * These are three separate image strings, and setting one leaves the other two unchanged.
     */
    private String img_full;
    private String img_name;
    /**
     * img_name and img_logo come with accessors at the end of the class, after the shared device
     * fields.
     */
    private String img_logo;
    private long timestamp;
    /**
     * Primitive int, so it is 0 when unset; there is no range check.
     */
    private int is_verify;
    private String desc;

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

    public int getInputs() {
        return inputs;
    }

    public void setInputs(int inputs) {
        this.inputs = inputs;
    }

    public int getOutputs() {
        return outputs;
    }

    public void setOutputs(int outputs) {
        this.outputs = outputs;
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

    public String getImg_name() {
        return img_name;
    }

    public void setImg_name(String img_name) {
        this.img_name = img_name;
    }

    public String getImg_logo() {
        return img_logo;
    }

    public void setImg_logo(String img_logo) {
        this.img_logo = img_logo;
    }

}
