package com.meituan.msi.api.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The MSI "getNetworkStatus" API (GetNetworkStatusAPI, listed for IMsiApi as "network.status"):
 * a container's call through its ApiPortal, with location allowed, answers with the kind and
 * name of the device's active network.
 */
@RunWith(RobolectricTestRunner.class)
public class GetNetworkStatusAPITest {

    @Test
    public void aCallOnWifiAnswersConnectedWifiWithTheNetworkName() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MsiEnvironment.init(app);
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_FINE_LOCATION);
        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        Shadows.shadowOf(wifi).setExtraInfo("\"shop-wifi\"");
        Shadows.shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE))
                .setActiveNetworkInfo(wifi);

        JsonObject answer = invoke("{\"name\":\"getNetworkStatus\",\"callbackId\":\"n1\","
                + "\"args\":{\"_mt\":{\"sceneToken\":\"waimai_e\"}}}");

        JsonObject data = answer.getAsJsonObject("data");
        assertNotNull(answer.toString(), data);
        assertTrue(data.get("isConnected").getAsBoolean());
        assertEquals("wifi", data.get("networkType").getAsString());
        assertEquals("\"shop-wifi\"", data.get("networkName").getAsString());
    }

    /** Invokes the call as a container does and waits for its answer, delivered on the main thread. */
    private JsonObject invoke(String requestJson) throws InterruptedException {
        final AtomicReference<String> reply = new AtomicReference<>();
        ApiRequest3.Builder builder = new ApiRequest3.Builder();
        builder.requestData = requestJson;
        new ApiPortal.Builder().build().asyncInvoke(builder.build(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                reply.set(data);
            }

            @Override
            public void onFail(String data) {
                reply.set(data);
            }
        });
        long deadline = System.currentTimeMillis() + 10000;
        while (reply.get() == null && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        assertNotNull("no answer", reply.get());
        return new JsonParser().parse(reply.get()).getAsJsonObject();
    }
}
