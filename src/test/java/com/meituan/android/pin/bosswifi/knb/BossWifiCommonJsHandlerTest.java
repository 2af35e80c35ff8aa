package com.meituan.android.pin.bosswifi.knb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.JsCallback;
import com.dianping.titans.js.JsHost;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * A page's meituan.pinBossWifiCommonJsHandler call for BossWifiKnbInterface's startScreenCapture
 * reaches KnbImpl's screen capture, which draws the page's window into a PNG file and answers the
 * page with the file's path and the window's size. A call for a class that no service of the app
 * serves is answered with an error, so the page's call completes.
 */
@RunWith(RobolectricTestRunner.class)
public class BossWifiCommonJsHandlerTest {

    private static BridgeManager bridgeOf(final FragmentActivity page, final List<JSONObject> replies) {
        return new BridgeManager(new JsHost() {
            @Override
            public Activity getActivity() {
                return page;
            }

            @Override
            public Context getContext() {
                return page;
            }

            @Override
            public String getUrl() {
                return "https://example.test/wifi";
            }
        }, new JsCallback() {
            @Override
            public void jsCallback(JSONObject result) {
                replies.add(result);
            }
        });
    }

    @Test
    public void startScreenCaptureAnswersThePageWithThePngOfItsWindow() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        final FragmentActivity page = controller.get();
        final List<JSONObject> replies = new ArrayList<>();
        BridgeManager bridge = bridgeOf(page, replies);

        bridge.invoke("meituan.pinBossWifiCommonJsHandler",
                "{\"clazz\":\"BossWifiKnbInterface\",\"method\":\"startScreenCapture\",\"params\":{\"timeout\":5000}}", "cb1");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        JSONObject reply = replies.get(0);
        assertEquals("success", reply.getString("status"));
        assertEquals(0, reply.getInt("code"));
        JSONObject shot = reply.getJSONObject("data");
        View window = page.getWindow().getDecorView();
        assertEquals(window.getWidth(), shot.getInt("width"));
        assertEquals(window.getHeight(), shot.getInt("height"));
        assertTrue(new File(shot.getString("path")).length() > 0);
        bridge.destory();
        controller.pause().stop().destroy();
    }

    @Test
    public void aCallForAClassThisAppDoesNotServeIsAnsweredWithAnError() throws Exception {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        List<JSONObject> replies = new ArrayList<>();
        BridgeManager bridge = bridgeOf(controller.get(), replies);

        bridge.invoke("meituan.pinBossWifiCommonJsHandler",
                "{\"clazz\":\"BossWifiSpeedInterface\",\"method\":\"startSpeedTest\",\"params\":{}}", "cb2");
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertEquals(1, replies.size());
        assertEquals("fail", replies.get(0).getString("status"));
        assertEquals("-1", replies.get(0).getString("errorCode"));
        bridge.destory();
        controller.pause().stop().destroy();
    }
}
