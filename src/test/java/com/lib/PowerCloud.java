package com.lib;

import com.google.gson.JsonObject;
import com.lib.railway.net.resp.LoginRespBody;
import com.zaldalio.gpstoolbox.Backend;

import org.junit.rules.ExternalResource;

import java.io.IOException;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import server.power.PowerCloudServer;

/**
 * Points the industry modules' power-cloud hosts (setting powercloud.url) at the replacement in
 * stubs/server/power, emptied for each test, and restores the setting after. The server stays up
 * for later tests of this class loader: the modules keep the Retrofit services they built on it.
 * It takes the tokens that the app backend's replacement of the test (the rule given) issued.
 */
public class PowerCloud extends ExternalResource {
    private static PowerCloudServer server;
    private static String url;
    private final Backend backend;
    private String saved;

    public PowerCloud(Backend backend) {
        this.backend = backend;
    }

    @Override
    protected void before() throws IOException {
        synchronized (PowerCloud.class) {
            if (server == null) {
                server = new PowerCloudServer();
                url = server.start();
            }
        }
        server.clear();
        server.acceptTokensOf(token -> backend.server.userOf(token));
        saved = System.getProperty("powercloud.url");
        System.setProperty("powercloud.url", url);
        // services built before this test, on another host, are built again
        com.lib.highvoltage.net.ApiManager.getInstance().initPowerServer(null);
        com.lib.railway.net.ApiManager.getInstance().initPowerServer(url);
        com.lib.gas.net.ApiManager.getInstance().initPowerServer(null);
        com.lib.communication.net.ApiManager.getInstance().initPowerServer(null);
    }

    @Override
    protected void after() {
        if (saved == null) {
            System.clearProperty("powercloud.url");
        } else {
            System.setProperty("powercloud.url", saved);
        }
    }

    /** Signs an account in through the modules' own sign-in call; the answer carries its token and user id. */
    public LoginRespBody signIn(String account) throws IOException {
        JsonObject body = new JsonObject();
        body.addProperty("username", account);
        body.addProperty("password", "e10adc3949ba59abbe56e057f20f883e");
        return com.lib.railway.net.ApiManager.getInstance().getPowerServer()
                .loginSync(RequestBody.create(MediaType.parse("application/json"), body.toString())).execute().body();
    }
}
