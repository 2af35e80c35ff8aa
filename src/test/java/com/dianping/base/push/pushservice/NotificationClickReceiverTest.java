package com.dianping.base.push.pushservice;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;

@RunWith(RobolectricTestRunner.class)
public class NotificationClickReceiverTest {

    @Test
    public void aClickedNotificationOpensTheIntentItCarries() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowApplication shadow = Shadows.shadowOf(app);

        // A click without the real intent opens nothing.
        new NotificationClickReceiver().onReceive(app, new Intent());
        assertNull(shadow.getNextStartedActivity());

        Intent target = new Intent(Intent.ACTION_VIEW, Uri.parse("waimaieapp://order/detail?id=1"))
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        Intent click = new Intent().putExtra("realIntent", target)
                .putExtra("jsonMsg", "{\"groupid\":\"g\",\"pushmsgid\":\"m\",\"pushchannel\":3}");
        new NotificationClickReceiver().onReceive(app, click);
        assertEquals(target.getData(), shadow.getNextStartedActivity().getData());
    }

    @Test
    public void aPushClickWithoutAUrlClosesItsScreen() {
        Intent click = new Intent(HWPushDetailActivity.NOVA_ACTION);
        assertTrue(Robolectric.buildActivity(HWPushDetailActivity.class, click).create().get().isFinishing());
    }
}
