/*
 * Holds invite settings read from a response: two proportion ints, rule text, a title and url
 * pair, and a separate qq_title and qq_url pair. The type code is never returned raw and is
 * exposed only through isShareUrl, which is true when type is 1.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.invite;

public class InviteDescInfo {
    private int id;

    private int proportion;

    private int group_proportion;


    private String rule;

    private int type;

    private String title;

    private String url;

    private String qq_title;

    private String qq_url;

    public int getId() {
        return id;
    }

    public int getProportion() {
        return proportion;
    }

    public int getGroup_proportion() {
        return group_proportion;
    }

    public String getRule() {
        return rule;
    }


    public String getTitle() {
        return title;
    }

    public boolean isShareUrl() {
        return type == 1;
    }

    public String getUrl() {
        return url;
    }

    public String getQq_url() {
        return qq_url;
    }

    public String getQq_title() {
        return qq_title;
    }
}
