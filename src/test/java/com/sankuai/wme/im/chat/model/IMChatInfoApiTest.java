package com.sankuai.wme.im.chat.model;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The chat info requests against a business API server on this machine (the setting api.server).
 */
@RunWith(RobolectricTestRunner.class)
public class IMChatInfoApiTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        RetrofitFactory.retrofit = null;
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    /** A gray-key answer without the fans group's key leaves the fans group off. */
    @Test
    public void theFansGroupIsOffWhenTheServerNamesNoGrayKey() throws Exception {
        server.enqueue(new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                .setBody("{\"code\":0,\"msg\":\"\",\"data\":{}}"));
        Boolean[] enabled = new Boolean[1];
        IMChatInfoApi.getFansGroupGray2(on -> enabled[0] = on);
        for (int i = 0; i < 50 && enabled[0] == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        assertEquals(false, enabled[0]);
    }
}
