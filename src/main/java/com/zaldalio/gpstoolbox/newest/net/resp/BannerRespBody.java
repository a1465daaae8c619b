/*
 * Holds one banner entry. Gson's SerializedName maps the web_url, img_url and close_second keys
 * onto the fields url, image and time. The type code drives the four boolean checks below.
 */
package com.zaldalio.gpstoolbox.newest.net.resp;

import com.google.gson.annotations.SerializedName;

public class BannerRespBody {
    private int id;
    @SerializedName("web_url")
    private String url;
    @SerializedName("img_url")
    private String image;
    @SerializedName("close_second")
    private long time; //单位秒
    private int type;   //0是链接，2是广告，3是微信小程序
    @SerializedName("name")
    private String name;



    public int getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getImage() {
        return image;
    }

    public long getTime() {
        return time;
    }

    public int getType() {
        return type;
    }

    public boolean isUrlType() {
        return type == 0;
    }

    /**
     * True for every type except 2, so links, mini-program entries and any unlisted code all show
     * the image.
     */
    public boolean isShowImage(){
        return type!=2;
    }

    public boolean isAdType() {
        return type==2;
    }

    public boolean isWeixinMini() {
        return type == 3;
    }

    public String getName() {
        return name;
    }

    /**
     * Overrides the received type, which changes what all four type checks report.
     */
    public void setType(int type) {
        this.type = type;
    }
}
