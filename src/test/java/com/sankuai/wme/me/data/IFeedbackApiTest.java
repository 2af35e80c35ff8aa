package com.sankuai.wme.me.data;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retrofit2.Retrofit;
import com.sankuai.meituan.retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import com.sankuai.meituan.retrofit2.converter.gson.GsonConverterFactory;
import com.sankuai.meituan.wmnetwork.response.StringResponse;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetAddress;
import java.net.URLEncoder;
import java.util.Collections;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class IFeedbackApiTest {

    private final MockWebServer server = new MockWebServer();
    private IFeedbackApi api;

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getLoopbackAddress(), 0);
        api = new Retrofit.Builder()
                .baseUrl(server.url("/").toString())
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build()
                .create(IFeedbackApi.class);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    @Test
    public void feedbackIsPostedAsAFormAndTheEnvelopeComesBack() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"ok\",\"data\":\"done\"}"));

        StringResponse response = api.addFeedback(Collections.singletonMap("content", "出餐太慢")).toBlocking().single();

        RecordedRequest request = server.takeRequest();
        assertEquals("POST", request.getMethod());
        assertEquals("/api/feedback/v2/add", request.getPath());
        assertEquals("content=" + URLEncoder.encode("出餐太慢", "UTF-8"), request.getBody().readUtf8());
        assertEquals(0, response.code);
        assertEquals("done", response.data);
    }

    @Test
    public void aServerErrorReachesTheSubscriber() {
        server.enqueue(new MockResponse().setResponseCode(500));

        Throwable error = api.getUnreadFeedbackCount().materialize().toBlocking().single().getThrowable();

        assertEquals(true, error != null);
    }
}
