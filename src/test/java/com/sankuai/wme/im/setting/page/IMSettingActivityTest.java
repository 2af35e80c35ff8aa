package com.sankuai.wme.im.setting.page;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.CheckBox;
import android.widget.TextView;

import com.sankuai.meituan.meituanwaimaibusiness.R;
import com.sankuai.meituan.wmnetwork.retrofit.RetrofitFactory;
import com.sankuai.wme.common.AppEnv;
import com.sankuai.wme.environment.sdk.network.imp.NetworkConfigImpl;
import com.sankuai.wme.environment.sdk.network.imp.NetworkInitTask;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.net.InetAddress;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * The IM settings screen against a business API server on this machine (the setting api.server),
 * in a debug build: its requests go there, without a signed-in account, and the server's answers
 * are what the screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class IMSettingActivityTest {

    private final MockWebServer server = new MockWebServer();
    private int flavor;

    @Before
    public void start() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String data = "{}";
                if (path.equals("/getAutoSend")) {
                    data = "\"{\\\"autoSendSwitch\\\":1,\\\"autoSendContent\\\":\\\"马上为您处理\\\","
                            + "\\\"soundSettingContent\\\":\\\"提示音已开启\\\"}\"";
                }
                // Turning auto-reply off fails on the server.
                int code = path.equals("/setAutoSend") ? 1 : 0;
                return new MockResponse().setHeader("Content-Type", "application/json;charset=UTF-8")
                        .setBody("{\"code\":" + code + ",\"msg\":\"\",\"data\":" + data + "}");
            }
        });
        server.start(InetAddress.getLoopbackAddress(), 0);
        System.setProperty(NetworkConfigImpl.API_SERVER_PROPERTY, server.url("/").toString());
        // The start's network task; Retrofit is built afresh on the base URL of this moment, as in
        // a new process.
        new NetworkInitTask().initialize(RuntimeEnvironment.getApplication());
        RetrofitFactory.retrofit = null;
        flavor = AppEnv.flavor;
        AppEnv.flavor = 1;
    }

    @After
    public void stop() throws Exception {
        AppEnv.flavor = flavor;
        System.clearProperty(NetworkConfigImpl.API_SERVER_PROPERTY);
        RetrofitFactory.retrofit = null;
        server.shutdown();
    }

    @Test
    public void theAutoReplySettingComesFromTheLocalServer() throws Exception {
        IMSettingActivity activity = Robolectric.buildActivity(IMSettingActivity.class).setup().get();
        TextView autoMessage = activity.findViewById(R.id.tv_auto_msg);
        for (int i = 0; i < 100 && autoMessage.getText().length() == 0; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertEquals("马上为您处理", autoMessage.getText().toString());
        assertEquals("提示音已开启", ((TextView) activity.findViewById(R.id.tv_voice_tip)).getText().toString());
    }

    /** When the server fails to turn auto-reply off, its switch goes back on. */
    @Test
    public void autoReplyStaysOnWhenTheServerFailsToTurnItOff() throws Exception {
        IMSettingActivity activity = Robolectric.buildActivity(IMSettingActivity.class).setup().get();
        CheckBox autoReply = activity.findViewById(R.id.switch_auto);
        for (int i = 0; i < 100 && !autoReply.isChecked(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        autoReply.setPressed(true);
        autoReply.performClick();
        autoReply.setPressed(false);
        for (int i = 0; i < 50 && !autoReply.isChecked(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        assertTrue(autoReply.isChecked());
    }
}
