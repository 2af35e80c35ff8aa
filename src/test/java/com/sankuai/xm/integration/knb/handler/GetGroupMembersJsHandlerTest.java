package com.sankuai.xm.integration.knb.handler;

import static org.junit.Assert.assertEquals;

import com.dianping.titans.js.BridgeManager;
import com.dianping.titans.js.JsCallback;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GetGroupMembersJsHandlerTest {

    @Test
    public void getGroupMembersCallFailsWithoutTheImGroupService() throws Exception {
        final List<JSONObject> replies = new ArrayList<>();
        BridgeManager bridge = new BridgeManager(null, new JsCallback() {
            @Override
            public void jsCallback(JSONObject result) {
                replies.add(result);
            }
        });

        bridge.invoke("dxsdk.getGroupMembers", "{\"gid\":\"123\"}", "cb1");

        assertEquals(1, replies.size());
        JSONObject reply = replies.get(0);
        assertEquals("fail", reply.getString("status"));
        assertEquals("-1", reply.getString("errorCode"));
        assertEquals("group service not found.", reply.getString("errorMsg"));
        assertEquals("cb1", reply.getString("callbackId"));
        bridge.destory();
    }
}
