// Stand-in for the WeChat OpenSDK (sign-in, pay and share service, not rebuilt here: the served
// jar fails the JVM bytecode verifier). Only the members the app uses.
package com.tencent.mm.opensdk.modelbase;

public abstract class BaseReq {
    public String transaction;
    public String openId;
}
