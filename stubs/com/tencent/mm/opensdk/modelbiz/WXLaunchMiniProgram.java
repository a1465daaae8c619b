// Stand-in for the WeChat OpenSDK (sign-in, pay and share service, not rebuilt here: the served
// jar fails the JVM bytecode verifier). Only the members the app uses.
package com.tencent.mm.opensdk.modelbiz;

import com.tencent.mm.opensdk.modelbase.BaseReq;

public class WXLaunchMiniProgram {
    public static class Req extends BaseReq {
        public String userName;
        public String path;
    }
}
