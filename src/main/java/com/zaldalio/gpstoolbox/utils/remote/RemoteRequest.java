package com.zaldalio.gpstoolbox.utils.remote;

import com.zaldalio.gpstoolbox.newest.net.HttpServiceManager;
import com.zaldalio.gpstoolbox.newest.net.req.BaseBody;
import com.zaldalio.gpstoolbox.newest.net.resp.BaseRespBody;
import com.zaldalio.gpstoolbox.newest.net.resp.UpdateVersionInfo;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Blocking requests to the app's server, for background threads.
 */
public class RemoteRequest {

    private static final long ONE_DAY = 24L * 60 * 60 * 1000;

    /**
     * The newest release from the server's version endpoint, or null when the server has none.
     * The reply carries no end date, so the offer runs until tomorrow.
     */
    public static ImageAndText checkVersion() {
        BaseRespBody<UpdateVersionInfo> resp = HttpServiceManager.getInstance().getGpsToolServer()
                .getUpdateVersionInfo(new BaseBody().buildHttpBody()).blockingFirst();
        UpdateVersionInfo info = resp == null ? null : resp.getData();
        if (info == null) {
            return null;
        }
        String date = new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(new Date(System.currentTimeMillis() + ONE_DAY));
        return new ImageAndText(String.valueOf(info.getVersion()), info.getContent(), info.getUrl(), date);
    }
}
