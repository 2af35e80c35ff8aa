package com.dianping.titans.js;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;

import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.knb.utils.JsHandlerRegistry;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BridgeManagerTest {

    @Test
    public void aBridgeCallReachesTheHandlerRegisteredForItsName() throws Exception {
        // The start's network task, which the bridge's call report needs.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        final Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        final List<JSONObject> replies = new ArrayList<>();
        BridgeManager bridge = new BridgeManager(new JsHost() {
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
                return "https://example.test/page";
            }
        }, new JsCallback() {
            @Override
            public void jsCallback(JSONObject result) {
                replies.add(result);
            }
        });
        JsHandlerRegistry.registerJsHandlers();

        bridge.invoke("waimaibiz.isTabWebViewContainer", "{}", "cb1");
        bridge.invoke("waimaibiz.noSuchCall", "{}", "cb2");

        assertEquals(2, replies.size());
        assertEquals(true, replies.get(0).getJSONObject("data").getBoolean("isTabWebView"));
        assertEquals("fail", replies.get(1).getString("status"));
        assertEquals("ERR_NOT_IMPLEMENTED", replies.get(1).getString("errorMsg"));
        assertEquals("cb2", replies.get(1).getString("callbackId"));
        bridge.destory();
    }
}
