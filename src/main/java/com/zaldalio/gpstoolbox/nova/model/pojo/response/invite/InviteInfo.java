/*
 * Holds one invitation record: an id, a creation time string, an integral amount and a phone
 * string. All four are set once by the constructor, and the class has only getters, so it offers
 * no way to change them afterwards.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invite;

public class InviteInfo {

    private int id;
    private String create_at;
    private int integral;
    private String phone;

    public int getId() {
        return id;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getIntegral() {
        return integral;
    }

    public String getPhone() {
        return phone;
    }

    public InviteInfo(int id, String create_at, int integral, String phone) {
        this.id = id;
        this.create_at = create_at;
        this.integral = integral;
        this.phone = phone;
    }
}
