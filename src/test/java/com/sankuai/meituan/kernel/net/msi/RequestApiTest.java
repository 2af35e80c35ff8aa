package com.sankuai.meituan.kernel.net.msi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.net.InetAddress;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The MSI "request" API (RequestApi, listed for IMsiApi as "request_new"): a container's call
 * through its ApiPortal sends the HTTP request and answers with the status, headers and body;
 * a malformed url fails the call.
 */
@RunWith(RobolectricTestRunner.class)
public class RequestApiTest {

    private final MockWebServer server = new MockWebServer();
    private final ApiPortal portal = new ApiPortal.Builder().build();

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getLoopbackAddress(), 0);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void aRequestCallReachesTheServerAndAnswersWithItsResponse() throws Exception {
        server.enqueue(new MockResponse().setResponseCode(201).addHeader("X-Shop", "42").setBody("saved"));
        String url = server.url("/shop/save").toString();

        JsonObject answer = invoke("{\"name\":\"request\",\"callbackId\":\"c1\",\"args\":{\"url\":\"" + url
                + "\",\"method\":\"post\",\"param\":{\"id\":\"7\"},\"header\":{\"X-Token\":\"t1\"},\"data\":{\"a\":1}}}");

        RecordedRequest received = server.takeRequest();
        assertEquals("POST", received.getMethod());
        assertEquals("/shop/save?id=7", received.getPath());
        assertEquals("t1", received.getHeader("X-Token"));
        assertEquals("{\"a\":1}", received.getBody().readUtf8());
        JsonObject data = answer.getAsJsonObject("data");
        assertEquals(201, data.get("statusCode").getAsInt());
        assertEquals("42", data.getAsJsonObject("header").get("X-Shop").getAsString());
        assertEquals("saved", data.get("data").getAsString());
    }

    @Test
    public void aMalformedUrlFailsTheCall() throws Exception {
        JsonObject answer = invoke("{\"name\":\"request\",\"callbackId\":\"c2\",\"args\":{\"url\":\"shop/save\"}}");

        assertEquals(29999, answer.get("errno").getAsInt());
        assertEquals(0, server.getRequestCount());
    }

    /** Invokes the call as a container does and waits for its answer, delivered on the main thread. */
    private JsonObject invoke(String requestJson) throws InterruptedException {
        final AtomicReference<String> reply = new AtomicReference<>();
        ApiRequest3.Builder builder = new ApiRequest3.Builder();
        builder.requestData = requestJson;
        portal.asyncInvoke(builder.build(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                reply.set(data);
            }

            @Override
            public void onFail(String data) {
                reply.set(data);
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (reply.get() == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", reply.get());
        return new JsonParser().parse(reply.get()).getAsJsonObject();
    }
}
