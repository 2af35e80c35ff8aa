/*
 * Handles the JSON reply of a polling request and acts on the signals it carries. After the base
 * class accepts the reply, each entry of the "data" array is read for its signalCode. Code 1
 * stores the server's userConfig as polling settings, and code 4 deletes from the local database
 * the push messages handed in through setPushInfo. On success or error, when a push list was set,
 * the uploading flag in PushMessageDBUtil is cleared, so setPushInfo has to be called before the
 * request finishes for the deletion and the flag reset to apply.
 */
package com.sankuai.meituan.meituanwaimaibusiness.netnew.listener;

import android.content.Context;

import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingData;
import com.sankuai.meituan.meituanwaimaibusiness.control.polling.PollingDataStore;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushMessage;
import com.sankuai.meituan.meituanwaimaibusiness.control.push.db.PushMessageDBUtil;
import com.sankuai.meituan.meituanwaimaibusiness.netnew.JsonResponse;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pnf.this_.object.does.not.Exist;

import com.sankuai.wme.utils.AppLogger;

public class PollingSignalListener extends BaseListener<JSONObject> {
    /**
     * When this holds a redirect, each method below forwards its arguments through PatchProxy and
     * skips its own body.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Signal codes are compared by exact value in onParseSignalData; only NEED_LOAD and PUSH are
     * acted on, while HD_DATA and DEVICE_SYSTEM_CONFIG fall to the default branch. The values are
     * powers of two, but a combined code such as 5 matches no case and is ignored.
     */
    public static final int NEED_LOAD = 1;
    public static final int HD_DATA = 2;
    public static final int PUSH = 4;
    public static final int DEVICE_SYSTEM_CONFIG = 8;

    /**
     * The push messages sent with this request; when it stays null the finish callbacks leave the
     * uploading flag alone.
     */
    private ArrayList<PushMessage> mPushList;

    public PollingSignalListener(Context context) {
        super(context);
        if (PatchProxy.isSupport(new Object[]{context}, this, changeQuickRedirect, false, "e5456a3c4b166c50c555d4ceacf38784", 4611686018427387904L, new Class[]{Context.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{context}, this, changeQuickRedirect, false, "e5456a3c4b166c50c555d4ceacf38784", new Class[]{Context.class}, Void.TYPE);
        }
    }

    /**
     * Call before the response arrives so that a PUSH signal deletes this batch and onSuccess or
     * onError resets the uploading flag.
     */
    public void setPushInfo(ArrayList<PushMessage> mPushList) {
        this.mPushList = mPushList;
    }

    @Override
    public boolean onParse(JSONObject response, JsonResponse<JSONObject> resp) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response, resp}, this, changeQuickRedirect, false, "307b2926c416c1e73d353705b499dd9c", 4611686018427387904L, new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE)) {
            return ((Boolean) PatchProxy.accessDispatch(new Object[]{response, resp}, this, changeQuickRedirect, false, "307b2926c416c1e73d353705b499dd9c", new Class[]{JSONObject.class, JsonResponse.class}, Boolean.TYPE));
        }
        // Signals are read only after the base check passes; a successful reply without a "data"
        // array still returns true with nothing applied.
        boolean isSuccess = super.onParse(response, resp);
        if (isSuccess) {
            JSONArray json = response.optJSONArray("data");
            if (json != null) {
                onParseSignalData(json);
            }
            return true;
        }
        return false;
    }

    /**
     * Walks every entry; a JSONException on one entry, such as a missing signalCode or a missing
     * userConfig under code 1, is printed and the loop moves on to the next entry.
     */
    private void onParseSignalData(JSONArray data) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{data}, this, changeQuickRedirect, false, "82e0ea173f5a11b4da77a9cde6b5e921", 4611686018427387904L, new Class[]{JSONArray.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{data}, this, changeQuickRedirect, false, "82e0ea173f5a11b4da77a9cde6b5e921", new Class[]{JSONArray.class}, Void.TYPE);
            return;
        }
        int size = data.length();
        JSONObject jsonObject;
        for (int i = 0; i < size; i++) {
            try {
                jsonObject = (JSONObject) data.get(i);
                int signal = jsonObject.getInt("signalCode");
                switch (signal) {
                    case NEED_LOAD:
                        // 更新来自服务器的间隔信息
                        jsonObject = jsonObject.getJSONObject("userConfig");
                        // Gson maps the userConfig fields onto PollingData, and
                        // PollingDataStore.save keeps the result.
                        PollingData pollingData = new Gson().fromJson(jsonObject.toString(), PollingData.class);
                        PollingDataStore.save(pollingData);
                        break;
                    case PUSH:
                        // A PUSH signal is taken as the server's confirmation that the upload
                        // arrived, so exactly the messages in mPushList are removed.
                        PushMessageDBUtil.removePushMessageByPage(mPushList);
                        AppLogger.info("pushMessage Upload succeed, delete the uploaded pushmessage");
                        break;
                    default:
                        break;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onSuccess(JsonResponse<JSONObject> response) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "bb6555b24286faf0985c54a2b0a4a04f", 4611686018427387904L, new Class[]{JsonResponse.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "bb6555b24286faf0985c54a2b0a4a04f", new Class[]{JsonResponse.class}, Void.TYPE);
            return;
        }
        // The flag is reset after the base handling on both success and error, so an upload is not
        // left marked as in progress once this request ends.
        super.onSuccess(response);
        if (mPushList != null) {
            PushMessageDBUtil.setUpLoading(false);
        }
    }

    @Override
    public void onError(VolleyError error) {
        Exist.b(Exist.a() ? 1 : 0);
        if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "311ff8aea53dd4b9910c210bcf06ec78", 4611686018427387904L, new Class[]{VolleyError.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "311ff8aea53dd4b9910c210bcf06ec78", new Class[]{VolleyError.class}, Void.TYPE);
            return;
        }
        // Same reset as onSuccess, but nothing is deleted here, so a failed upload keeps its
        // messages in the database.
        super.onError(error);
        if (mPushList != null) {
            PushMessageDBUtil.setUpLoading(false);
        }
    }
}
