package com.sankuai.wme.environment.sdk.other.router.interceptor;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.waimai.router.common.b;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The app's router with a redirect configured for a page. */
@RunWith(RobolectricTestRunner.class)
public class RedirectInterceptorTest {

    /** A redirect that goes nowhere falls back to the original page once, which ends not found too. */
    @Test
    public void aFailedRedirectFallsBackToTheOriginalPageOnce() {
        Application app = RuntimeEnvironment.getApplication();
        com.sankuai.waimai.router.b.a(new WmeRouter(app));
        RedirectRouterConfig.initialized.set(true);
        RedirectRouterConfig.setConfig(JsonUtils2.fromJson("{\"switch\":true,\"router\":[{\"source\":\"/no/such/page\","
                + "\"rules\":[{\"redirect\":{\"target\":\"/no/other/page\"}}]}]}", RedirectRouterConfig.Config.class));
        try {
            b request = new b(app, "/no/such/page");
            com.sankuai.waimai.router.b.a(request);
            assertEquals(404, request.b());
            assertEquals("/no/such/page", request.d());
        } finally {
            RedirectRouterConfig.setConfig(new RedirectRouterConfig.Config());
        }
    }
}
