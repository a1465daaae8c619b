/*
 * Password-change body built only through buildBody. It runs both the current and the new password
 * through AuthUtils.md5, so the fields hold what that returns, never the raw input.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.request.account;

import com.zaldalio.gpstoolbox.newest.utils.AuthUtils;
import com.zaldalio.gpstoolbox.nova.model.pojo.request.RequestBase;

public class RequestChangePassword extends RequestBase {
    String password;
    String newPassword;

    private RequestChangePassword(String password, String newPassword) {
        this.password = password;
        this.newPassword = newPassword;
    }

    public static RequestChangePassword buildBody(String password, String newPassword) {
        return new RequestChangePassword(AuthUtils.md5(password), AuthUtils.md5(newPassword));
    }
}
