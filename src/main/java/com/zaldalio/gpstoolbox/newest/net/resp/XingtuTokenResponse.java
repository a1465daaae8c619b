/*
 * Holds four strings returned with a token: secretId, clientId, an expiry and a sign value. Here
 * expireTime is a string, unlike the long expiry in MapTokenBody.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

public class XingtuTokenResponse {

    private String secretId;
    private String clientId;
    private String expireTime;
    private String sign;

    public String getSecretId() {
        return secretId;
    }

    public String getClientId() {
        return clientId;
    }

    public String getExpireTime() {
        return expireTime;
    }

    public String getSign() {
        return sign;
    }
}
