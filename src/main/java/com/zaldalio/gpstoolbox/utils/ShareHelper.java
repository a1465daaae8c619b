/*
 * Gathers the app's outgoing sharing paths: an image share panel through Umeng (optionally fed by
 * a fresh screenshot), web-page and mini-program cards sent straight to WeChat, link cards for QQ,
 * a plain-text system chooser, and launches of a WeChat mini program or customer-service chat. The
 * constructor creates the WeChat API and the QQ instance once, and every later request reuses
 * them. Screen sharing runs openShareScreen, then openShare, then ShareImage. Both public WeChat
 * link methods funnel into shareUrlToWeixin, which takes its thumbnail from getThumb2 and its
 * transaction id from buildTransaction.
 */
package com.zaldalio.gpstoolbox.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.ThumbnailUtils;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import com.zaldalio.gpstoolbox.R;
import com.lib.commui.nova.util.ImageUtils;
import com.lib.commui.nova.util.StringUtils;
import com.lib.commui.nova.util.ToastUtils;
import com.lib.commui.nova.util.Utils;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelbiz.WXOpenCustomerServiceChat;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXMiniProgramObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享辅助类
 **/
public class ShareHelper {
    private static final String t = "ShareHelper";
    /**
     * Umeng reports the panel's outcome here. Each callback reads mActivity when it fires, after
     * the constructor has set it, and shows a toast naming the platform.
     */
    private UMShareListener umShareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // 分享开始的回调

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Log.d("plat", "platform" + platform);
            Toast.makeText(mActivity, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mActivity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
            if (t != null) {
                Log.d("throw", "throw:" + t.getMessage());
            }
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mActivity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }
    };
    /**
     * shareUrlToWeixin compares the raw value 1 rather than these names, so TYPE_WEIXIN_CIRCLE
     * selects Moments and any other value, including 2, falls back to a chat session.
     */
    private final int TYPE_WEIXIN_FRIENDS = 0;
    private final int TYPE_WEIXIN_CIRCLE = 1;
    private final int TYPE_WEIXIN_MINI = 2;
    private IWXAPI api;
    private Tencent mTencent;
    private Activity mActivity;

    /**
     * ShareHelper
     *
     * @param activity activity
     */
    public ShareHelper(Activity activity) {
        mActivity = activity;
        // The WeChat API is created and registered once per helper, and every WeChat request below
        // is sent through this object.
        api = WXAPIFactory.createWXAPI(activity, "YOUR_WX_APP_ID", false);
        api.registerApp("YOUR_WX_APP_ID");
        // shareUrlToQQ relies on this instance, which is created with the app's FileProvider
        // authority.
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", activity, "com.zaldalio.gpstoolbox.fileprovider");
    }

    /**
     * openShare
     *
     * @param subject subject
     * @param bmp     bmp
     */
    public void openShare(String subject, Bitmap bmp) {
        // extractThumbnail scales and centre-crops to exactly 240x320, so a 720x1280 screenshot is
        // scaled to 240x427 and cropped top and bottom to 320. The full bitmap is still shared as
        // the main image.
        Bitmap bitmap = ThumbnailUtils.extractThumbnail(bmp, 240, 320);
        ShareImage(bmp, bitmap, subject);
    }

    /**
     * ShareImage
     *
     * @param bitImage bitImage
     * @param bitThumb bitThumb
     * @param text     text
     */
    private void ShareImage(Bitmap bitImage, Bitmap bitThumb, String text) {
        Log.d(t, "打开分享面板.");

        UMImage thumb1 = new UMImage(mActivity, bitImage);
        UMImage thumb2 = new UMImage(mActivity, bitThumb);
        // The small bitmap becomes the preview attached to the full image.
        thumb1.setThumb(thumb2);
        thumb1.compressStyle = UMImage.CompressStyle.SCALE;//大小压缩，默认为大小压缩，适合普通很大的图
        // The panel lists QQ, WeChat and a MORE entry, and its result arrives in umShareListener.
        new ShareAction(mActivity).withMedia(thumb1).withText(text)
                .setDisplayList(SHARE_MEDIA.QQ, SHARE_MEDIA.WEIXIN, SHARE_MEDIA.MORE).setCallback(umShareListener).open();
    }

    /**
     * openShareScreen
     *
     * @param subject subject
     */
    public void openShareScreen(final String subject) {

        // The toast is only queued; the capture below runs synchronously on the calling thread.
        Toast.makeText(mActivity, "正在截取屏幕图片，请稍候...", Toast.LENGTH_SHORT).show();
        final ScreenShot ss = new ScreenShot(mActivity);

        // 720 is the output width; a display no wider than that gives the capture at its own size.
        final Bitmap bmp = ss.getBitmap(720);
        // A null capture ends here with a failure toast, so openShare never receives null.
        if (bmp != null) {
            openShare(subject, bmp);
        } else {
            Toast.makeText(mActivity, "抱歉，截屏失败，请重试！", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * sso
     *
     * @param requestCode requestCode
     * @param resultCode  resultCode
     * @param data        data
     */
    public void sso(int requestCode, int resultCode, Intent data) {
        // The host activity is expected to pass its onActivityResult arguments here, so Umeng can
        // complete shares that come back through an activity result.
        UMShareAPI.get(mActivity).onActivityResult(requestCode, resultCode, data);
    }

    /**
     * ShareText
     *
     * @param ctx   ctx
     * @param title title
     * @param text  text
     */
    public static void ShareText(Context ctx, String title, String text) {

        Intent sendIntent = new Intent(Intent.ACTION_SEND);
        sendIntent.putExtra(Intent.EXTRA_TEXT, text);
        sendIntent.setType("text/plain");

        // Static and independent of the SDKs: the system chooser offers every app that accepts
        // text/plain.
        ctx.startActivity(Intent.createChooser(sendIntent, "分享到"));
    }

    /**
     * shareUrlToWeixinFriends
     *
     * @param url   url
     * @param title title
     * @param desc  desc
     */
    public void shareUrlToWeixinFriends(String url, String title, String desc) {
        // TextUtils.isEmpty treats an empty string like null, so either form of url or title
        // throws NullPointerException, while desc may be empty.
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            throw new NullPointerException(" url or title not null");
        }
        shareUrlToWeixin(url, title, desc, TYPE_WEIXIN_FRIENDS);
    }

    /**
     * shareUrlToWeixinCircle
     *
     * @param url   url
     * @param title title
     * @param desc  desc
     */
    public void shareUrlToWeixinCircle(String url, String title, String desc) {
        if (TextUtils.isEmpty(url) || TextUtils.isEmpty(title)) {
            throw new NullPointerException(" url or title not null");
        }
        shareUrlToWeixin(url, title, desc, TYPE_WEIXIN_CIRCLE);
    }

    /**
     * shareUrlToWeixin
     *
     * @param url   url
     * @param title title
     * @param desc  desc
     * @param type  type
     */
    private void shareUrlToWeixin(String url, String title, String desc, int type) {
        WXWebpageObject webpage = new WXWebpageObject();
        webpage.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpage);

        msg.title = title;
        msg.description = desc;
        // Every WeChat link card uses the launcher icon scaled to 96x96 as its thumbnail.
        msg.thumbData = getThumb2();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        if (type == 1) {
            req.scene = SendMessageToWX.Req.WXSceneTimeline;
        } else {
            req.scene = SendMessageToWX.Req.WXSceneSession;
        }
        api.sendReq(req);
    }

    /**
     * 分享 Url  到 微信小程序
     *
     * @param url   url
     * @param title title
     * @param desc  desc
     */
    public void shareUrlToWeixinMini(String url, String title, String desc) {
        WXMiniProgramObject miniProgramObj = new WXMiniProgramObject();
        // The caller's url becomes the page path inside the mini program rather than a web link,
        // while webpageUrl stays fixed.
        miniProgramObj.webpageUrl = "https://www.toolbox-site.example/";
        miniProgramObj.miniprogramType = WXMiniProgramObject.MINIPTOGRAM_TYPE_RELEASE;
        miniProgramObj.userName = "YOUR_MINI_PROGRAM_ID";
        miniProgramObj.path = url;

        WXMediaMessage msg = new WXMediaMessage(miniProgramObj);
        msg.title = title;
        msg.description = desc;
        // Mini-program cards use a separate logo scaled to 520x416 through getThumb, larger than
        // the link thumbnail.
        msg.thumbData = getThumb();

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("miniProgram");
        req.message = msg;
        req.scene = SendMessageToWX.Req.WXSceneSession;//目前支持会话
        api.sendReq(req);
    }

    /**
     * 分享 链接 到QQ
     *
     * @param url   url
     * @param title title
     * @param desc  desc
     */
    public void shareUrlToQQ(String url, String title, String desc, Activity mActivity) {

        Bundle params = new Bundle();
        // The bundle uses the QQ SDK's share keys. The image is a fixed remote icon, and the app
        // name comes from string resources.
        params.putInt("req_type", 1);
        params.putString("title", title);//必填
        params.putString("summary", desc);//选填
        params.putString("targetUrl", url);
        params.putString("imageUrl", "https://www.toolbox-site.example/favicon.ico");
        params.putString("appName", StringUtils.getString(R.string.app_name));
        params.putInt("cflag", 2);
        // The method's Activity parameter shadows the field, so the share starts from whichever
        // activity the caller passes, not the one given to the constructor.
        mTencent.shareToQQ(mActivity, params, new IUiListener() {
            @Override
            public void onComplete(Object o) {

            }

            // Only errors are logged; completion, cancel and warning are ignored, so the caller
            // gets no result back.
            @Override
            public void onError(UiError uiError) {
                //出错
                Log.e("xxx", uiError.toString());
            }

            @Override
            public void onCancel() {
                //取消分享

            }

            @Override
            public void onWarning(int i) {

            }
        });
    }

    /**
     * 打开 微信 客服
     *
     * @param kefuUrl kefuUrl
     */
    public void openWxCustomerService(String kefuUrl) {
        // Customer-service chat is requested only when the installed WeChat reports an API level
        // of at least this constant; older clients get a failure toast.
        if (api.getWXAppSupportAPI() >= 671090490) {
            WXOpenCustomerServiceChat.Req req = new WXOpenCustomerServiceChat.Req();
            //企业的id
            req.corpId = "YOUR_CORP_ID";
            //客服聊天的url
            req.url = kefuUrl;
            api.sendReq(req);
        } else {
            ToastUtils.showToast(R.string.contact_weixin_fail);
        }
    }

    /**
     * 拉起微信小程序
     *
     * @param path 例如：pages/index/index.html?a=b&?c=d
     */
    public void startWeixinMini(String path) {
        Log.i("xxx", "-->" + path);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        // This is the same mini-program id that shareUrlToWeixinMini puts in its cards.
        req.userName = "YOUR_MINI_PROGRAM_ID";  // 填小程序原始id
        req.path = path;   //拉起小程序页面的可带参路径，不填默认拉起小程序首页，对于小游戏，可以只传入 query 部分，来实现传参效果，如：传入 "?foo=bar"。
        api.sendReq(req);
    }

    private byte[] getThumb2() {
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getResources(), R.drawable.ic_launcher);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 96, 96, true);
        return ImageUtils.bitmap2Bytes(thumbBmp);
    }

    private String buildTransaction(final String type) {
        // A null type gives the bare millisecond count; otherwise the type is prefixed, so
        // shareUrlToWeixin sends "webpage" followed by the current millis.
        return type == null ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    private byte[] getThumb() {
        Bitmap bitmap = BitmapFactory.decodeResource(Utils.getResources(), R.drawable.ic_wx_mini_logo);
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 520, 416, true);
        return ImageUtils.bitmap2Bytes(thumbBmp);
    }

}
