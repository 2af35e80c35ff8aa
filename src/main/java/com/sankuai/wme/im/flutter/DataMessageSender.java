/*
 * Builds a JSON data message and sends it through IMData as type 160 on channel 1001, returning
 * the send result, or -1 when building the JSON throws. The key, the cmd, the logged-in account
 * uid and the uuid go into an inner "data" object, and the target uid goes beside it. The first
 * non-null fromUid and uuid passed in are cached in static fields, and sendData reuses them, so
 * sendData only has a target after an earlier sendDataMessage call.
 */
package com.sankuai.wme.im.flutter;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.xm.IMData;
import com.sankuai.xm.coredata.bean.DataMessage;
import com.sankuai.xm.login.AccountManager;

import org.json.JSONException;
import org.json.JSONObject;

public final class DataMessageSender {

    public static final int MESSAGE_TYPE = 160;
    public static final int ERROR_CODE = -1;
    public static String uid;
    public static ChangeQuickRedirect changeQuickRedirect;
    public static String uuid;

    static {
        Paladin.record(7111679787257035167L);
    }

    public static int sendDataMessage(String cmd, String key, String fromUid, String uuid) {
        Object[] objArr = {cmd, key, fromUid, uuid};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // When PatchProxy reports a patch for this method, the patch's return value is used and
        // the body below never runs.
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "6ce8dc6cc5f144bf1b74fb15426e3f5a", 4611686018427387904L)) {
            return (Integer) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "6ce8dc6cc5f144bf1b74fb15426e3f5a");
        }
        DataMessage dataMessage = new DataMessage();

        JSONObject data = new JSONObject();

        JSONObject sendData = new JSONObject();
        try {
            // The payload's "fromUid" is this logged-in account's uid, while the fromUid argument
            // goes to the outer "uid" field.
            long myUid = AccountManager.getInstance().getUid();
            // Remember the first uid and uuid for later calls of sendData
            if (DataMessageSender.uid == null) {
                DataMessageSender.uid = fromUid;
            }
            if (DataMessageSender.uuid == null) {
                DataMessageSender.uuid = uuid;
            }
            data.put("key", key);
            data.put("cmd", cmd);
            data.put("fromUid", myUid);
            data.put("uuid", uuid);
            sendData.put("data", data);
            sendData.put("uid", fromUid);
            dataMessage.setChannel((short) 1001);
            dataMessage.setType(MESSAGE_TYPE);
            dataMessage.setData(sendData.toString().getBytes());

            return IMData.getInstance().sendDataMessage(dataMessage);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Reached only when a JSONException was caught while building the payload.
        return ERROR_CODE;
    }

    public static void sendData(String cmd, String key) {
        Object[] objArr = {cmd, key};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "f85df339824c668128ea5ee6e5696d8f", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "f85df339824c668128ea5ee6e5696d8f");
            return;
        }
        // Passes the values cached by the first sendDataMessage call; before any such call both
        // are null.
        sendDataMessage(cmd, key, uid, uuid);
    }
}
