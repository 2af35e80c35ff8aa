package com.meituan.android.yoda.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sankuai.meituan.android.knb.multiprocess.PublishReceiverManager;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

/**
 * Yoda's bridge screen opened with no verification to start (no request code): the page that
 * opened it hears code 2 on the default callback action, and the screen closes.
 */
@RunWith(RobolectricTestRunner.class)
public class BridgeActivityTest {

    @Test
    public void openedWithoutARequestCodeItAnswersTheCallerAndCloses() throws Exception {
        final List<JSONObject> events = new ArrayList<>();
        PublishReceiverManager.PublishReceiver page = events::add;
        PublishReceiverManager.registerReceiver(null, page);
        try {
            ActivityController<BridgeActivity> controller = Robolectric.buildActivity(BridgeActivity.class).setup();

            assertEquals(1, events.size());
            assertEquals("yoda_default_callback", events.get(0).getString("action"));
            assertEquals(2, events.get(0).getInt("code"));
            assertTrue(controller.get().isFinishing());
            controller.pause().stop().destroy();
        } finally {
            PublishReceiverManager.unregisterReceiver(page);
        }
    }
}
