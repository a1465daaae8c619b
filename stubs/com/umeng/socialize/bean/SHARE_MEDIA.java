// Stand-in for Umeng Share's platform list (only the platforms the app offers).
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    QQ, WEIXIN, MORE
}
