package com.sankuai.meituan.retail.card2.logistics;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.sankuai.meituan.retail.card2.CardHost;
import com.sankuai.meituan.retail.card2.OrderCardAdapter;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.bean.Delivery;
import com.sankuai.meituan.waimaib.account.poi.bean.Logistics;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.orderapi.bean.Order;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.net.InetAddress;
import java.util.Collections;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * An order card's delivery section in the retail order list, against a business API server on this
 * machine (api.server) that answers every request with empty data.
 */
@RunWith(RobolectricTestRunner.class)
public class OrderLogisticsCardTest {

    private final MockWebServer server = new MockWebServer();

    @Before
    public void start() throws Exception {
        // The card's report switch is asked for once, when the card first reports itself.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody("{\"code\":0,\"msg\":\"\",\"data\":null}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        RetrofitFactory.retrofit = null;
    }

    @After
    public void stop() throws Exception {
        PoiManager.getInstance().clearPoiInfo();
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    @Test
    public void aCardReusedForAnOrderNotYetSentBindsAndHidesThePreviousRiderPhone() throws Exception {
        // A shop whose orders go out by crowd delivery.
        PoiInfo shop = new PoiInfo();
        shop.logistics = new Logistics();
        shop.logistics.crowd = Collections.singletonList(new Delivery());
        PoiManager.getInstance().setPoiInfoAndPersist(shop);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // The card set up as the order list sets it up: shared host, own layout.
        OrderLogisticsCard card = new OrderLogisticsCard();
        card.host = new CardHost();
        card.host.context = activity;
        card.host.adapter = new OrderCardAdapter(activity, 1);
        card.bindView(LayoutInflater.from(activity).inflate(card.getType2(), new LinearLayout(activity), false));
        // A back-flow delivery on its way, whose rider phone is shown; no abnormal-delivery info.
        JSONObject onTheWay = new JSONObject().put("valid", 1).put("status", 20).put("code", "0")
                .put("dispatcher", new JSONObject().put("name", "Li").put("mobile", "13800000000"));
        card.bindOrderWithFlags(activity, Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9001)
                .put("status", 4).put("isZbBackflowLogistics", 1).put("logistics", onTheWay.toString())), false, false, 0);

        // The list recycles the card for an accepted order not yet sent for delivery.
        JSONObject notSent = new JSONObject().put("valid", 1).put("status", -1).put("code", "0");
        card.bindOrderWithFlags(activity, Order.createFromJSON(new JSONObject().put("wm_order_id_view", 9002)
                .put("status", 4).put("logistics", notSent.toString())), false, false, 0);
        assertEquals(View.GONE, card.dispatcherMobileText.getVisibility());
    }
}
