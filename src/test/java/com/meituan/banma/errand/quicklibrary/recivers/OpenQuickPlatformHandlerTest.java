package com.meituan.banma.errand.quicklibrary.recivers;

import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.sankuai.wme.environment.sdk.other.TopAppInitTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * The open-platform action for a platform that is not logged in, while no page of the app is in
 * front: the receiver has nothing to open the login screen over and leaves it at that.
 */
@RunWith(RobolectricTestRunner.class)
public class OpenQuickPlatformHandlerTest {

    @Test
    public void theOpenPlatformActionWithNoPageInFrontOpensNothing() {
        Application app = RuntimeEnvironment.getApplication();
        // The start's task that tracks the page in front; no page has been opened.
        new TopAppInitTask().initialize(app);

        Intent open = new Intent(OpenQuickPlatformHandler.OPEN_ACTION).putExtra("data", "{\"platform\":\"ele\"}");
        new OpenQuickPlatformHandler().onReceive(app, open);
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        assertNull(Shadows.shadowOf(app).getNextStartedActivity());
    }
}
