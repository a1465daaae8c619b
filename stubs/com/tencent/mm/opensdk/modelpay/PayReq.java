// Stand-in for the WeChat OpenSDK (sign-in, pay and share service, not rebuilt here: the served
// jar fails the JVM bytecode verifier). Only the members the app uses.
package com.tencent.mm.opensdk.modelpay;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class PayReq extends BaseReq {
    public String appId;
    public String partnerId;
    public String prepayId;
    public String packageValue;
    public String nonceStr;
    public String timeStamp;
    public String sign;
}
