/*
 * Read-only login result with a numeric user id and a token; the field names equal the JSON keys,
 * so parsing binds them by name.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.login;

public class LoginUserInfo {

    /**
     * for example:
     * {
     *         "user_id": 9,
     *         "token": "token"
     *     }
     */

    private int user_id;


    private String token;

    public int getUser_id() {
        return user_id;
    }

    public String getToken() {
        return token;
    }
}
