package com.meituan.msc.modules.container;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.content.Intent;
import android.os.Looper;

import com.meituan.msc.modules.engine.ActiveRuntimeHolder;
import com.meituan.msc.modules.engine.EngineContext;
import com.meituan.msc.modules.page.render.PageRenderParams;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * Opening an MSC mini-program page: MSCActivity started with the appId and targetPath extras waits
 * for its start, then puts the app's runtime in front with this container on it and launches
 * targetPath as its first page (the launch task's render params carry it).
 */
@RunWith(RobolectricTestRunner.class)
public class MSCActivityTest {

    private static final String APP_ID = "wm_msc_test_app";
    private static final String TARGET_PATH = "/pages/order/detail?orderId=42";

    private ActivityController<MSCActivity> controller;

    @After
    public void closeContainerAndRuntime() {
        controller.pause().stop().destroy();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        ActiveRuntimeHolder.destroyRuntime(ActiveRuntimeHolder.getRuntime(APP_ID));
        ActiveRuntimeHolder.setActiveRuntime(null);
    }

    @Test
    public void startedWithAppIdAndTargetPathItLaunchesThatPageOnTheAppsRuntime() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MSCActivity.class)
                .putExtra("appId", APP_ID)
                .putExtra("targetPath", TARGET_PATH);
        controller = Robolectric.buildActivity(MSCActivity.class, intent).create();
        ContainerController container = controller.get().getContainerController();
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        // Created but not started: the first page waits for onStart.
        assertFalse(container.launchFuture.isDone());

        controller.start().resume().visible();
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        PageRenderParams firstPage = container.launchFuture.getNow(null);
        assertNotNull(firstPage);
        assertEquals(TARGET_PATH, firstPage.path);
        assertEquals(container.getContainerId(), firstPage.viewId);
        assertEquals(TARGET_PATH, controller.get().getTopPagePath());
        EngineContext runtime = ActiveRuntimeHolder.getActiveRuntime();
        assertEquals(APP_ID, runtime.getAppId());
        assertSame(container, runtime.getHolder().containerController);
    }
}
