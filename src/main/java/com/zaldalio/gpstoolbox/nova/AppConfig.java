/*
 * Picks the backend base URL: a backend.url system property wins, otherwise RELEASE or DEBUG
 * depending on isRelease.
 */
package com.zaldalio.gpstoolbox.nova;

public class AppConfig {
    public static boolean isRelease = true;

    interface Api {
        String RELEASE = "https://service.app.example";
        String DEBUG = "https://test.app.example";
    }

    public static String getApiHost(){
        return System.getProperty("backend.url", isRelease ? Api.RELEASE : Api.DEBUG);
    }
}
