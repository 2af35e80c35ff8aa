package com.sankuai.meituan.retail.common.authorization.manager;

import static org.junit.Assert.assertEquals;

import com.sankuai.meituan.retail.common.authorization.util.AuthorizationUrlUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The platform authorization manager's choice of the page shown for an unauthorized route. */
@RunWith(RobolectricTestRunner.class)
public class RetailAuthorizationManagerTest {

    // Guards asking for a route's page before any strategy is loaded (the lookup threw NullPointerException).
    @Test
    public void aRouteAskedBeforeAnyStrategyIsLoadedGetsTheDefaultPage() {
        RetailAuthorizationManager manager = RetailAuthorizationManager.getInstance();
        // No strategy loaded yet, so no route map (the singleton outlives this test's app).
        manager.unauthorizedMap = null;
        manager.unauthorizedPageUrl = null;

        // The key the route interceptor builds for an opened order detail page.
        String key = AuthorizationUrlUtils.buildUrlIdentity("itakeawaybiz://app.example/retail/order/detail");

        String page = manager.getUnauthorizedPageUrl(key);

        assertEquals(RetailAuthorizationManager.DEFAULT_UNAUTHORIZED_PAGE_URL, page);
    }
}
