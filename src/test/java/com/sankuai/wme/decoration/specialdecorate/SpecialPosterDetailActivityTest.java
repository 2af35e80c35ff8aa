package com.sankuai.wme.decoration.specialdecorate;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.decoration.poster.model.PosterEffectiveTimePeriodModel;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.wmproductapi.data.WmProductSpuVo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

/** A special poster's detail page, served by a server on this machine. */
@RunWith(RobolectricTestRunner.class)
public class SpecialPosterDetailActivityTest {

    // Guards that relinking the products of a poster served without a period saves the default period.
    @Test
    public void relinkingAPosterServedWithoutAPeriodSavesTheDefaultPeriod() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{\"posterId\":7,\"url\":\"u\",\"correlationProduct\":3}}"));
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":\"\"}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            SpecialPosterDetailActivity detail = Robolectric.buildActivity(SpecialPosterDetailActivity.class,
                    new Intent().putExtra("key_poster_id", 7L)).setup().get();
            for (int i = 0; i < 100 && !detail.mLinkFoodNum.getText().toString().endsWith(" 3"); i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            ArrayList<WmProductSpuVo> products = new ArrayList<>();
            products.add(new WmProductSpuVo());

            detail.onActivityResult(1001, Activity.RESULT_OK, new Intent().putParcelableArrayListExtra("products", products));

            server.takeRequest(10, TimeUnit.SECONDS);
            String save = URLDecoder.decode(server.takeRequest(10, TimeUnit.SECONDS).getBody().readUtf8(), "UTF-8");
            assertTrue(save, save.contains(PosterEffectiveTimePeriodModel.sDefaultPeriod.toJsonString()));
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }
}
