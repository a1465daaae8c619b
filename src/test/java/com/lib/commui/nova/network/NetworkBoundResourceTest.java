/*
 * Runs a NetworkBoundResource end to end against a loopback HTTP server. setUp registers three
 * fixed answers and builds the SiteApi service on the server's port. load() wraps one service call
 * in a resource whose local store is a MutableLiveData, and collect() observes the result while
 * pumping the Robolectric main looper until the state leaves LOADING. The saved counter is bumped
 * by saveCallResult and tells each test whether an answer reached the local store. The server is
 * started before any call is made and stopped after every test.
 */
package com.lib.commui.nova.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.lib.commui.nova.AppExecutors;
import com.lib.commui.nova.network.vo.Resource;
import com.lib.commui.nova.network.vo.Status;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import retrofit2.http.GET;

/**
 * A page's request goes local-then-remote: the local value is loaded, the server is asked through a
 * NetworkManager service (here a loopback server), the answer is saved and the saved value shown.
 */
@RunWith(RobolectricTestRunner.class)
public class NetworkBoundResourceTest {

    /**
     * Each path matches a context registered in setUp, and each call returns LiveData, so it can
     * be handed straight to createCall.
     */
    interface SiteApi {
        @GET("sites")
        LiveData<ApiResponse<ServerResponse<String>>> sites();

        @GET("expired")
        LiveData<ApiResponse<ServerResponse<String>>> expired();

        @GET("broken")
        LiveData<ApiResponse<ServerResponse<String>>> broken();
    }

    private HttpServer server;
    private SiteApi api;
    /**
     * Counts saveCallResult calls; JUnit builds a new test instance for every test, so the count
     * starts at 0 in each one.
     */
    private final AtomicInteger saved = new AtomicInteger();

    /**
     * Every request on the path gets the same status and body. The length sent is the UTF-8 byte
     * count, which differs from the character count for non-ASCII text.
     */
    private void answer(String path, int httpCode, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().add("Content-Type", "application/json");
            exchange.sendResponseHeaders(httpCode, bytes.length);
            // Closing the body stream ends the exchange, so the client sees a complete response.
            try (OutputStream os = exchange.getResponseBody()) {
                os.write(bytes);
            }
        });
    }

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system pick a free loopback port, which is read back from getAddress()
        // below.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        answer("/sites", 200, "{\"code\":200,\"msg\":\"ok\",\"data\":\"site list\"}");
        // HTTP 200 whose body carries code 401 and no data, so the failure is only visible inside
        // the JSON.
        answer("/expired", 200, "{\"code\":401,\"msg\":\"login expired\"}");
        answer("/broken", 500, "server down");
        server.start();
        // SiteApi's relative paths resolve against this base, so it ends in a slash.
        api = NetworkManager.createService("http://127.0.0.1:" + server.getAddress().getPort() + "/", SiteApi.class);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    /**
     * The repository's pattern: the local store starts empty and holds what the server sent.
     */
    private LiveData<Resource<String>> load(final LiveData<ApiResponse<ServerResponse<String>>> call, final boolean fetch) {
        final MutableLiveData<String> local = new MutableLiveData<>();
        // With fetch true the store starts empty, so any value shown later came through
        // saveCallResult; with fetch false it already holds the value to be shown.
        local.setValue(fetch ? null : "cached list");
        return new NetworkBoundResource<String, ServerResponse<String>>(AppExecutors.getInstance()) {
            @Override
            protected void saveCallResult(@NonNull ServerResponse<String> item) {
                saved.incrementAndGet();
                // postValue may be called from any thread; the value reaches observers only when
                // the main looper runs, and collect() drives that looper.
                local.postValue(item.getData());
            }

            @Override
            protected boolean shouldFetch(@Nullable String data) {
                // The loaded data is ignored; the flag alone decides whether createCall is used.
                return fetch;
            }

            @NonNull
            @Override
            protected LiveData<String> loadFromDB() {
                return local;
            }

            @NonNull
            @Override
            protected LiveData<ApiResponse<ServerResponse<String>>> createCall() {
                return call;
            }
        }.asLiveData();
    }

    private static List<Resource<String>> collect(LiveData<Resource<String>> live) throws InterruptedException {
        final List<Resource<String>> states = new ArrayList<>();
        // observeForever keeps the LiveData active without a lifecycle owner and records every
        // state, including the first LOADING.
        live.observeForever(new Observer<Resource<String>>() {
            @Override
            public void onChanged(Resource<String> r) {
                states.add(r);
            }
        });
        // The HTTP round trip gets up to 5 seconds. On timeout the list is returned as it stands,
        // and the test's assertions on the last state report the failure.
        long end = System.currentTimeMillis() + 5000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Status last = states.get(states.size() - 1).getStatus();
            if (last != Status.LOADING) {
                break;
            }
            Thread.sleep(10);
        }
        return states;
    }

    @Test
    public void serverAnswerIsSavedAndShownAsSuccess() throws Exception {
        List<Resource<String>> states = collect(load(api.sites(), true));
        assertEquals(Status.LOADING, states.get(0).getStatus());
        Resource<String> last = states.get(states.size() - 1);
        // SUCCESS carries the data read back from the local store after saveCallResult posted the
        // server's data, and exactly one save happened.
        assertEquals(Status.SUCCESS, last.getStatus());
        assertEquals("site list", last.getData());
        assertEquals(1, saved.get());
    }

    @Test
    public void failingServerCodeIsAnErrorWithCodeAndMessage() throws Exception {
        // The code inside the body is what counts here: the 401 and its message become the ERROR
        // state although HTTP said 200, and nothing is saved.
        List<Resource<String>> states = collect(load(api.expired(), true));
        Resource<String> last = states.get(states.size() - 1);
        assertEquals(Status.ERROR, last.getStatus());
        assertEquals(401, last.getCode());
        assertEquals("login expired", last.getMessage());
        assertEquals(0, saved.get());
    }

    @Test
    public void httpFailureIsAnError() throws Exception {
        List<Resource<String>> states = collect(load(api.broken(), true));
        Resource<String> last = states.get(states.size() - 1);
        assertEquals(Status.ERROR, last.getStatus());
        // With a non-JSON body, the HTTP status and the raw body text are reported. The data stays
        // null because the store was never filled.
        assertEquals(500, last.getCode());
        assertEquals("server down", last.getMessage());
        assertNull(last.getData());
        assertEquals(0, saved.get());
    }

    @Test
    public void localValueIsShownWithoutCallingTheServer() throws Exception {
        final boolean[] called = {false};
        // onActive runs when the LiveData gets its first active observer, so called staying false
        // shows the call was never observed.
        LiveData<ApiResponse<ServerResponse<String>>> call = new LiveData<ApiResponse<ServerResponse<String>>>() {
            @Override
            protected void onActive() {
                called[0] = true;
            }
        };
        List<Resource<String>> states = collect(load(call, false));
        Resource<String> last = states.get(states.size() - 1);
        assertEquals(Status.SUCCESS, last.getStatus());
        assertEquals("cached list", last.getData());
        assertFalse(called[0]);
        assertTrue(saved.get() == 0);
    }
}
