package com.sankuai.wme.order.today.partrefund.reject;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.Router;
import com.sankuai.wme.WmRouterHelper;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.environment.sdk.other.router.WmeRouter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The cancel step that the cancel-reason list opens (its route) for a "set the shop to rest" reason
 * sends the cancel and tells the list whether the order was cancelled.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderCancelOperationActivityTest {

    /** A cancel the server turns down (code 1) comes back as not done, so the reason list stays open. */
    @Test
    public void aCancelTheServerTurnsDownIsNotReportedAsDone() throws Exception {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                boolean cancel = request.getRequestUrl().encodedPath().equals("/api/order/v5/cancelOrder");
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody(cancel ? "{\"code\":1,\"msg\":\"Order already delivered\"}" : "{\"code\":0,\"data\":{}}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
            Activity reasons = Robolectric.buildActivity(Activity.class).setup().get();
            // what the reason list sends for the reason "335"
            Router.getInstance().build("/order/cancel/operation").putExtra("extra_order_view_id", 9001L)
                    .putExtra("extra_reason_code", "335").putExtra("extra_remark", "").startForResult(reasons, 1);
            Intent routed = shadowOf(reasons).getNextStartedActivity();
            assertEquals(OrderCancelOperationActivity.class.getName(), routed.getComponent().getClassName());
            Activity step = Robolectric.buildActivity(OrderCancelOperationActivity.class, routed).setup().get();

            step.findViewById(R.id.tv_positive).performClick();
            for (int i = 0; i < 100 && server.getRequestCount() < 1; i++) {
                Thread.sleep(100);
            }
            for (int i = 0; i < 20 && !step.isFinishing(); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(100);
            }

            assertTrue(step.isFinishing());
            assertEquals(Activity.RESULT_CANCELED, shadowOf(step).getResultCode());
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }
}
