/*
 * Carries a file url as a String beside the user id and token. Nothing here parses or validates
 * the url, so any text, including null, is kept as given.
 */
package com.zaldalio.gpstoolbox.newest.net.req;


/**
 * Asks the file id of an uploaded file by its url.
 */
public class GetFileIdByUrlReqBody extends BaseBody {
    private int user_id;
    private String token;
    private String file_url;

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

    public String getFile_url() {
        return file_url;
    }

    public void setFile_url(String file_url) {
        this.file_url = file_url;
    }
}
