package com.sankuai.wme.json;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;

import com.sankuai.meituan.meituanwaimaibusiness.mrn.receiver.WaimaiBizMrnPublishReceiver;
import com.sankuai.meituan.waimaib.account.PoiManager;
import com.sankuai.meituan.waimaib.account.poi.PoiInfoRequestBuilder;
import com.sankuai.meituan.waimaib.account.poi.bean.PoiInfo;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The app's Gson for server data (GsonProvider2, behind JsonUtils2): a text field the server sends
 * as an object reads as "" and the rest of the data still parses, here for the store an MRN page
 * opens ("new_open_restaurant", against a business API server on this machine).
 */
@RunWith(RobolectricTestRunner.class)
public class GsonProvider2Test {

    @Test
    public void anOpenedStoreWhoseTextFieldCameAsAnObjectStillBecomesTheCurrentStore() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"msg\":\"\",\"data\":{\"wmPoiId\":\"77\","
                + "\"statusDescInfo\":{\"text\":\"营业中\"},\"poiName\":\"新店\",\"weightedStatus\":1}}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(app);
            final AtomicReference<Intent> online = new AtomicReference<>();
            LocalBroadcastManager.getInstance(app).registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    online.set(intent);
                }
            }, new IntentFilter("com.sankuai.meituan.meituanwaimaibusiness.action_online_changed"));
            Activity page = Robolectric.buildActivity(Activity.class).setup().get();

            new WaimaiBizMrnPublishReceiver().onReceive(page, new Intent(WaimaiBizMrnPublishReceiver.NEW_OPEN_RESTAURANT));
            RecordedRequest sent = server.takeRequest(5, TimeUnit.SECONDS);
            assertNotNull("no open request", sent);
            assertEquals("/api/poi/v5/new/open", sent.getPath());
            for (int i = 0; i < 200 && online.get() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(25);
            }

            assertNotNull("the opened store was dropped", online.get());
            assertEquals("77", online.get().getStringExtra(PoiInfoRequestBuilder.NEW_POI_ID_KEY));
            PoiInfo current = PoiManager.getInstance().getPoiInfo();
            assertEquals("77", current.wmPoiId);
            assertEquals("", current.statusDescInfo);
            assertEquals("新店", current.poiName);
            assertEquals(1, current.weightedStatus);
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            PoiManager.getInstance().clearPoiInfo();
            server.shutdown();
        }
    }
}
