// Stand-in for OsmdroidHttpClientHolder of the osmdroid fork the app was built with (not in
// osmdroid-android 6.1.20): it holds the one OkHttp client through which map tiles are downloaded
// (MapTileProviderPro and OfflineTileDownloader), so the app can swap in its own (e.g. its DNS).
package org.osmdroid;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

public class OsmdroidHttpClientHolder {

    private static final OsmdroidHttpClientHolder INSTANCE = new OsmdroidHttpClientHolder();

    private OkHttpClient mClient;

    public static OsmdroidHttpClientHolder getInstance() {
        return INSTANCE;
    }

    /**
     * The client in use: the one last set, else a default with 15 s timeouts that follows
     * redirects.
     */
    public synchronized OkHttpClient getDefaultClient() {
        if (mClient == null) {
            mClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .followRedirects(true)
                    .build();
        }
        return mClient;
    }

    /**
     * Later downloads use this client; null goes back to the default.
     */
    public synchronized void setOkHttpClient(OkHttpClient client) {
        mClient = client;
    }
}
