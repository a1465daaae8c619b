/*
 * Read-only holder for an image verification code; with no setters or constructor, its two fields
 * can only be set by reflection, as in JSON parsing.
 */
package com.zaldalio.gpstoolbox.nova.model.pojo.response.login;

public class ImageCodeInfo {

    /**
     * {
     * img (string): 图形验证码图片数据 ,
     * uuid (string): 图片uuid
     * }
     */

    private String img;
    private String uuid;

    public String getImg() {
        return img;
    }

    public String getUuid() {
        return uuid;
    }
}
