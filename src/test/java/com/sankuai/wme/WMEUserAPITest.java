package com.sankuai.wme;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meituan.msi.ApiPortal;
import com.meituan.msi.MsiEnvironment;
import com.meituan.msi.api.ApiCallback;
import com.meituan.msi.bean.ApiRequest3;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.concurrent.atomic.AtomicReference;

/**
 * The app's Meituan account API for MSI containers (WMEUserAPI, listed for IMsiApi as "wmb_user"):
 * a container's "mtLogout" call through its ApiPortal is answered, also when nobody is signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class WMEUserAPITest {

    @Test
    public void aLogoutWhileSignedOutAnswersTheCallWithoutOpeningTheLoginScreen() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        MsiEnvironment.init(app);

        String reply = invoke("{\"name\":\"mtLogout\",\"callbackId\":\"l1\",\"args\":{\"eventFrom\":\"user\"}}");

        assertNotNull("the logout call was never answered", reply);
        JsonObject answer = new JsonParser().parse(reply).getAsJsonObject();
        assertEquals(reply, 200, answer.get("code").getAsInt());
        assertEquals(reply, "success", answer.get("statusMsg").getAsString());
        assertNull("a login screen was opened", shadowOf(app).getNextStartedActivity());
    }

    /** Invokes the call as a container does; null when no answer came within 5 s. */
    private static String invoke(String requestJson) throws InterruptedException {
        final AtomicReference<String> reply = new AtomicReference<>();
        ApiRequest3.Builder builder = new ApiRequest3.Builder();
        builder.requestData = requestJson;
        new ApiPortal.Builder().build().asyncInvoke(builder.build(), new ApiCallback<String>() {
            @Override
            public void onSuccess(String data) {
                reply.set(data);
            }

            @Override
            public void onFail(String data) {
                reply.set(data);
            }
        });
        long deadline = System.currentTimeMillis() + 5000;
        while (reply.get() == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        return reply.get();
    }
}
