// Stand-in for the WeChat OpenSDK (sign-in, pay and share service, not rebuilt here: the served
// jar fails the JVM bytecode verifier). Only the members the app uses.
package com.tencent.mm.opensdk.modelmsg;

public class WXMediaMessage {
    public String title;
    public String description;
    public byte[] thumbData;
    public IMediaObject mediaObject;

    public WXMediaMessage(IMediaObject mediaObject) {
        this.mediaObject = mediaObject;
    }

    /** What a message carries: a web page or a mini program. */
    public interface IMediaObject {
    }
}
