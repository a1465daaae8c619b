/*
 * Holds one integral history record. Its type and vip_type codes are exposed only through boolean
 * checks, not raw getters, while the ids, description, time and amount have plain getters.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invite;

public class IntegralDetailInfo {
    private int id;

    private int user_id;

    private String desc;

    /**
     * 1: integral gained
     */
    private int type;

    private int cover_invitees_user_id;

    private String create_at;

    private int integral;

    /**
     * Read by three checks whose codes are not in method order: 1 is isTypeVip, 2 is isTypeTeam
     * and 3 is isTypeSVip. For 0 or any other value, all three are false.
     */
    private int vip_type;

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getCover_invitees_user_id() {
        return cover_invitees_user_id;
    }


    public boolean isIncome() {
        return type == 1;
    }

    public String getCreate_at() {
        return create_at;
    }

    public int getIntegral() {
        return integral;
    }

    public String getDesc() {
        return desc;
    }

    public boolean isTypeVip() {
        return vip_type == 1;
    }

    public boolean isTypeSVip() {
        return vip_type == 3;
    }

    public boolean isTypeTeam() {
        return vip_type == 2;
    }
}
