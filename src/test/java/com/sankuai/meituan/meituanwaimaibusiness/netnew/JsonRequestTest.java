package com.sankuai.meituan.meituanwaimaibusiness.netnew;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.android.volley.NetworkResponse;
import com.android.volley.Response;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.listener.PollingSignalListener;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.nio.charset.StandardCharsets;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest {

    private static NetworkResponse reply(String body) {
        return new NetworkResponse(200, body.getBytes(StandardCharsets.UTF_8),
                Collections.singletonMap("Content-Type", "application/json"), false);
    }

    // Guards: a reply whose Content-Type has no charset is read as UTF-8, so its message is not garbled.
    @Test
    public void replyWithoutCharsetIsReadAsUtf8() {
        JsonRequest<JSONObject> request = new JsonRequest<>("t", "https://api.example/x");

        Response<JsonResponse<JSONObject>> r = request.parseNetworkResponse(reply("{\"code\":0,\"msg\":\"已接单\",\"data\":{}}"));

        assertTrue(r.isSuccess());
        assertEquals("已接单", r.result.msg);
    }

    // Guards: a successful polling reply that has no "data" array is accepted, not turned into an error.
    @Test
    public void pollingReplyWithoutDataIsAccepted() {
        JsonRequest<JSONObject> request = new JsonRequest<JSONObject>("t", "https://api.example/poll")
                .setListener(new PollingSignalListener(RuntimeEnvironment.getApplication()));

        Response<JsonResponse<JSONObject>> r = request.parseNetworkResponse(reply("{\"code\":0,\"msg\":\"\"}"));

        assertTrue(r.isSuccess());
        assertEquals(0, r.result.code);
    }
}
