package com.sankuai.wme.environment.sdk.other.router.interceptor;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.meituan.android.common.horn.Horn;
import com.meituan.android.common.horn.HornCallback;
import com.meituan.android.common.horn.HornFetcher;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** The redirect config as the config server (on this machine) serves it. */
@RunWith(RobolectricTestRunner.class)
public class RedirectRouterConfigTest {

    private static final String TYPE = "wme_router_redirect_config";
    private static final HornCallback NONE = (enable, json) -> { };

    /** Cached A, then pushes of B and of A again: the config is A again. */
    @Test
    public void aConfigPushedBackAfterAnotherIsAppliedAgain() throws Exception {
        final String[] served = {"{\"switch\":true}"};
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(served[0]);
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(HornFetcher.SERVER_PROPERTY, server.url("/").toString());
        try {
            Horn.init(RuntimeEnvironment.getApplication());
            Horn.preload(TYPE);
            drain();
            RedirectRouterConfig.initialized.set(false);
            RedirectRouterConfig.getConfig();
            drain();
            served[0] = "{\"switch\":false}";
            Horn.register(TYPE, NONE);
            drain();
            assertFalse(RedirectRouterConfig.getConfig().isEnable());
            served[0] = "{\"switch\":true}";
            Horn.register(TYPE, NONE);
            drain();
            assertTrue(RedirectRouterConfig.getConfig().isEnable());
        } finally {
            System.clearProperty(HornFetcher.SERVER_PROPERTY);
            server.shutdown();
            RedirectRouterConfig.setConfig(new RedirectRouterConfig.Config());
        }
    }

    /** Waits for Horn's worker to finish what was queued before. */
    private static void drain() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Horn.accessCache(TYPE, (enable, json) -> done.countDown());
        assertTrue(done.await(10, TimeUnit.SECONDS));
    }
}
