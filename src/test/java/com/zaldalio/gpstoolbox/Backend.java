package com.zaldalio.gpstoolbox;

import org.junit.rules.ExternalResource;

import java.util.HashMap;
import java.util.Map;

import server.HttpsFront;
import server.app.AppBackend;

/**
 * Starts the replacement of the app's own backend (stubs/server/app) for a test and points the app
 * at it; restores the settings and stops it after. The app's API host is the setting backend.url
 * ({@link #HOST}, which pom.xml gives the whole test JVM, since the app builds its services once
 * per process); this rule makes the JVM's HTTP proxy the replacement, so that host and the app's
 * fixed http:// file hosts reach it, and its HTTPS proxy the replacement's HTTPS front
 * (server.HttpsFront), so the https:// map tile hosts reach it too and no HTTPS call leaves the machine.
 */
public class Backend extends ExternalResource {
    public static final String HOST = "http://app-backend.example/";
    private final Map<String, String> saved = new HashMap<>();
    /** The replacement: read the codes it "sent" with smsCode() and pictureCode(), look at accounts with account(). */
    public AppBackend server;
    private HttpsFront front;

    @Override
    protected void before() throws Exception {
        server = new AppBackend();
        server.start();
        front = new HttpsFront(server.http);
        String port = String.valueOf(server.http.port());
        String httpsPort = String.valueOf(front.start());
        set("backend.url", HOST);
        for (String scheme : new String[]{"http", "https"}) {
            set(scheme + ".proxyHost", "127.0.0.1");
            set(scheme + ".proxyPort", scheme.equals("http") ? port : httpsPort);
        }
    }

    private void set(String key, String value) {
        saved.put(key, System.getProperty(key));
        System.setProperty(key, value);
    }

    @Override
    protected void after() {
        saved.forEach((key, value) -> {
            if (value == null) {
                System.clearProperty(key);
            } else {
                System.setProperty(key, value);
            }
        });
        front.stop();
        server.stop();
        try {
            // the signed-in user (a VIP perhaps) stays out of later tests
            com.zaldalio.gpstoolbox.team.TeamSyncTest.forget(com.zaldalio.gpstoolbox.newest.user.UserManager.class, "instance");
            // a VIP's sign-in closes the ads for the whole process
            com.zaldalio.gpstoolbox.frmt.MainFrmtActivity.IS_CLOSE_MM = false;
            com.zaldalio.gpstoolbox.frmt.MainFrmtActivity.SHOWMM = "1";
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
