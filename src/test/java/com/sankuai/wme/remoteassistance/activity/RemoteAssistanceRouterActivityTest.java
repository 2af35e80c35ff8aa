package com.sankuai.wme.remoteassistance.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.meituanwaimaibusiness.util.ActivityStackTracker;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;
import com.sankuai.wme.remoteassistance.RemoteAssistanceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;
import java.util.concurrent.TimeUnit;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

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

    /**
     * With no main screen to show the call dialog on, it shows over the router page, which stays
     * until the dialog is answered; calling asks the server for the assistance room.
     */
    @Test
    public void aCallWithParamsOnAColdStartAsksToCall() throws Exception {
        MockWebServer server = new MockWebServer();
        server.enqueue(new MockResponse().setBody("{\"code\":0,\"data\":{}}"));
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        RetrofitFactory.retrofit = null;
        try {
            new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
            RemoteAssistanceManager manager = RemoteAssistanceManager.getInstance();
            manager.service = null;
            manager.taskService = null;
            ActivityStackTracker.currentActivityRef = null;
            Intent push = new Intent(RuntimeEnvironment.getApplication(), RemoteAssistanceRouterActivity.class)
                    .putExtra("action", "callWithParam").putExtra("taskId", "5").putExtra("wmPoiId", "1001");

            RemoteAssistanceRouterActivity router = Robolectric.buildActivity(RemoteAssistanceRouterActivity.class, push).setup().get();
            for (int i = 0; i < 100 && ShadowDialog.getLatestDialog() == null; i++) {
                ShadowLooper.idleMainLooper();
                Thread.sleep(50);
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            assertFalse(router.isFinishing());

            dialog.findViewById(R.id.common_dialog_positive).performClick();
            assertTrue(router.isFinishing());
            RecordedRequest request = server.takeRequest(10, TimeUnit.SECONDS);
            assertNotNull(request);
            assertEquals("/gw/api/growth/remoteHelp/api/base/info/getRoomInfo", request.getRequestUrl().encodedPath());
            assertEquals("5", request.getRequestUrl().queryParameter("taskId"));
        } finally {
            System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
            RetrofitFactory.retrofit = null;
            server.shutdown();
        }
    }
}
