// Stand-in for the WeChat OpenSDK (sign-in, pay and share service, not rebuilt here: the served
// jar fails the JVM bytecode verifier). Only the members the app uses.
package com.tencent.mm.opensdk.openapi;

import android.content.Intent;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public interface IWXAPI {
    boolean registerApp(String appId);

    /** The API level of the installed WeChat; 0 when WeChat is not installed. */
    int getWXAppSupportAPI();

    boolean sendReq(BaseReq req);

    boolean handleIntent(Intent intent, IWXAPIEventHandler handler);
}
