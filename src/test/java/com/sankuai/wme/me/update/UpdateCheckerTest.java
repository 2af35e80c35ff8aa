package com.sankuai.wme.me.update;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentActivity;

import com.sankuai.wme.flutter.plugins.business.mine.MinePluginActions;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetSocketAddress;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The me page's "check for update" asks the upgrade server (-Dupgrade.server, here one on this
 * machine) and offers the newer build it answers with.
 */
@RunWith(RobolectricTestRunner.class)
public class UpdateCheckerTest {

    private final List<String> asked = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void upgradeServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            asked.add(exchange.getRequestURI().getPath());
            byte[] body = "{\"currentVersion\":999999999,\"isUpdated\":true,\"appHttpsUrl\":\"http://127.0.0.1/new.apk\"}"
                    .getBytes("UTF-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.setProperty("upgrade.server", "http://127.0.0.1:" + server.getAddress().getPort());
    }

    @After
    public void stopServer() {
        System.clearProperty("upgrade.server");
        server.stop(0);
    }

    @Test
    public void theMePagesUpdateCheckAsksTheUpgradeServer() throws Exception {
        FragmentActivity mePage = Robolectric.setupActivity(FragmentActivity.class);
        MinePluginActions.getInstance().checkForUpdate(mePage);

        Intent offer = null;
        for (int i = 0; i < 100 && offer == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(50);
            offer = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        }
        assertTrue(asked.contains("/upgrade/waimai_e_android"));
        assertEquals("http://127.0.0.1/new.apk", offer.getDataString());
    }
}
