package com.sankuai.wme.me.logistics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.passport.login.bean.Poi;
import com.sankuai.meituan.waimaib.account.user.UserCenter2;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;
import com.sankuai.wme.me.logistics.presenter.DeliveryManageActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The delivery management, opened by its route /setting/delivery/manager: the period list's controller
 * binds its plan list and hide button inside the screen's logistics_root, and the hide button works.
 * Served by a server on this machine, it shows the deliveries that come with their plans.
 */
@RunWith(RobolectricTestRunner.class)
public class DeliveryManageActivityTest {

    @Test
    public void opensWithItsPeriodListInsideTheRoot() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
        ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
        Router.getInstance().build("/setting/delivery/manager").navigate(caller.get());
        Intent routed = shadowOf(caller.get()).getNextStartedActivity();
        assertEquals(DeliveryManageActivity.class.getName(), routed.getComponent().getClassName());

        ActivityController<DeliveryManageActivity> controller =
                Robolectric.buildActivity(DeliveryManageActivity.class, routed).setup();
        DeliveryManageActivity screen = controller.get();
        assertNotNull(screen.findViewById(R.id.logistics_root).findViewById(R.id.delivery_plan));
        screen.findViewById(R.id.hide_btn).performClick();
        // Butterknife's click debounce re-enables clicks from a posted task; run it so later
        // tests' clicks are not swallowed.
        ShadowLooper.idleMainLooper();
        controller.pause().stop().destroy();
        caller.pause().stop().destroy();
    }

    /**
     * Against a business API server on this machine (api.server): a delivery served without its
     * plan (self delivery, no selfPlan) leaves the express delivery after it and its plan shown.
     */
    @Test
    public void aDeliveryServedWithoutItsPlanLeavesTheNextOneShown() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String data = "{}";
                if (path.equals("/api/logistics/info/v3")) {
                    data = "{\"logistics\":[{\"name\":\"Self\",\"code\":\"0000\"},{\"name\":\"Express\",\"code\":\"1001\"}],"
                            + "\"zsPlan\":{\"normalPeriod\":[{\"valid\":1,\"plan\":[{\"id\":11,\"shippingFee\":\"3\",\"valid\":1}]}]}}";
                } else if (path.equals("/api/poi/poi_aggregation")) {
                    data = "{\"basePoi\":{\"wmPoiId\":\"1001\",\"valid\":1}}";
                }
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        // the shop signed in
        Poi poi = new Poi();
        poi.id = 1001L;
        PoiManager.getInstance().updatePoi(poi, "test");
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
            ActivityController<Activity> caller = Robolectric.buildActivity(Activity.class).setup();
            Router.getInstance().build("/setting/delivery/manager").navigate(caller.get());
            ActivityController<DeliveryManageActivity> controller = Robolectric.buildActivity(
                    DeliveryManageActivity.class, shadowOf(caller.get()).getNextStartedActivity()).setup();
            View plans = controller.get().findViewById(R.id.delivery_plan);
            for (int i = 0; i < 100 && plans.findViewById(R.id.logistics_fee_value) == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }

            TextView fee = plans.findViewById(R.id.logistics_fee_value);
            assertNotNull("no plan shown", fee);
            assertEquals("3", fee.getText().toString());
            assertTrue(fee.isShown());
            controller.pause().stop().destroy();
            caller.pause().stop().destroy();
        } finally {
            UserCenter2.clearUserData();
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }
}
