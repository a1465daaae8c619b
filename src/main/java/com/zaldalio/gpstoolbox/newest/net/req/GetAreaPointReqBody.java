/*
 * Names the area by area_id next to the user id and token. The getters and setters hold values
 * without checks, and area_id is null until set.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Outline points of one cloud area.
 */
public class GetAreaPointReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String area_id;

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getArea_id() {
        return area_id;
    }

    public void setArea_id(String area_id) {
        this.area_id = area_id;
    }
}
