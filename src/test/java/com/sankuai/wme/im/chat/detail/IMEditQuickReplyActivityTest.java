package com.sankuai.wme.im.chat.detail;

import static org.junit.Assert.assertFalse;

import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The quick-reply screen opens and asks for the shop's quick replies (the request interface has
 * its HTTP methods, so Retrofit builds the call).
 */
@RunWith(RobolectricTestRunner.class)
public class IMEditQuickReplyActivityTest {

    @Test
    public void theQuickReplyScreenOpens() {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        IMEditQuickReplyActivity screen = Robolectric.buildActivity(IMEditQuickReplyActivity.class).setup().get();
        assertFalse(screen.isFinishing());
    }
}
