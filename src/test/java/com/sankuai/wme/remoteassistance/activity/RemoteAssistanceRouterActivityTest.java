package com.sankuai.wme.remoteassistance.activity;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

/**
 * A remote-assistance push opened on a cold start, before the homepage start tasks have run: the
 * router page sets remote assistance up and hands the call request on.
 */
@RunWith(RobolectricTestRunner.class)
public class RemoteAssistanceRouterActivityTest {

    @Test
    public void aCallRequestOnAColdStartSetsRemoteAssistanceUp() throws Exception {
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        // A new process: the manager is not set up (the singleton outlives this test's app).
        RemoteAssistanceManager manager = RemoteAssistanceManager.getInstance();
        manager.service = null;
        manager.taskService = null;
        Intent push = new Intent(RuntimeEnvironment.getApplication(), RemoteAssistanceRouterActivity.class)
                .putExtra("action", "onReceiveCallRequest").putExtra("roomId", "9").putExtra("buType", "10");

        RemoteAssistanceRouterActivity router = Robolectric.buildActivity(RemoteAssistanceRouterActivity.class, push).setup().get();
        for (int i = 0; i < 100 && !router.isFinishing(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
        }
        assertTrue(router.isFinishing());
        assertNotNull(manager.service);
        assertNotNull(manager.taskService);
    }
}
