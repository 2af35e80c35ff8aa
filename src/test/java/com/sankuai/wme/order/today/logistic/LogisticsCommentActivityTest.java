package com.sankuai.wme.order.today.logistic;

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
import com.sankuai.wme.orderapi.bean.Order;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The rider rating screen that an order's "rate the rider" button opens by its route, against a
 * business API server on this machine (api.server) that has no rating yet for the order.
 */
@RunWith(RobolectricTestRunner.class)
public class LogisticsCommentActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                requests.add(path + " " + request.getBody().readUtf8());
                // no rating yet for the order; anything else answers with an empty object
                String data = path.equals("/api/logistics/evaluation/search") ? "null" : "{}";
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":" + data + "}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        RetrofitFactory.retrofit = null;
        WmRouterHelper.addInterceptor(new WmeRouter(RuntimeEnvironment.getApplication()));
    }

    @After
    public void stop() throws Exception {
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    /** An order without delivery data is rated with -1 as its dispatch id, as its lookup sends. */
    @Test
    public void aRatingForAnOrderWithoutDeliveryDataIsSent() throws Exception {
        Order order = new Order();
        order.view_id = 9001;
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        Router.getInstance().build("/meituanwaimaibusiness/modules/delivery/dispatch/LogisticsCommentActivity")
                .with("order", order).navigate(caller);
        Intent routed = shadowOf(caller).getNextStartedActivity();
        assertEquals(LogisticsCommentActivity.class.getName(), routed.getComponent().getClassName());
        LogisticsCommentActivity screen = Robolectric.buildActivity(LogisticsCommentActivity.class, routed).setup().get();
        idleUntilSent("/api/logistics/evaluation/search");

        screen.mRbLogisticComment.setRating(4);
        screen.findViewById(R.id.txt_comment_bottom).performClick();
        String added = idleUntilSent("/api/logistics/evaluation/add");
        assertTrue(added, added.contains("wmOrderId=9001") && added.contains("dispatchOrderId=-1") && added.contains("grade=4"));
    }

    /** The first request to the path, once the screen has had the answer. */
    private String idleUntilSent(String path) throws InterruptedException {
        for (int i = 0; i < 100 && requests.stream().noneMatch(r -> r.startsWith(path + " ")); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        for (int i = 0; i < 5; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }
        return requests.stream().filter(r -> r.startsWith(path + " ")).findFirst().orElse(requests.toString());
    }
}
