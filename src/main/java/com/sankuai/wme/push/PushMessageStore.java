/*
 * Stores PushMessage rows through DbHelper and turns message lists into a JSONArray. Replace and
 * delete calls are queued as tasks on ThreadManager's DB thread and return at once.
 * loadPushMessages instead queries on the caller's thread and then sets the initialized flag that
 * isInitialized reports.
 */
package com.sankuai.wme.push;

import android.content.Context;
import android.text.TextUtils;

import com.sankuai.wme.db.DbHelper;
import com.sankuai.wme.thread.ThreadManager;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * push消息的本地存储，以及转换为上报用的JSON
 */

public final class PushMessageStore {

    /**
     * Set to true by every loadPushMessages call; setInitialized can also change it directly.
     */
    public static volatile boolean initialized = false;

    public static boolean isInitialized() {
        return initialized;
    }

    public static void setInitialized(boolean isInitialized) {
        initialized = isInitialized;
    }

    /**
     * Returns before the row is written. DbHelper.replace runs later on the DB thread, so a load
     * made right after this call may not see the message yet.
     */
    public static void saveMessage(final Context context,
                                   final PushMessage message) {
        ThreadManager.getInstance().submit(ThreadManager.ThreadType.DB, new Runnable() {
            @Override
            public void run() {
                DbHelper.replace(message);
            }
        });

    }
    //读取缓存的push消息（按_id升序，最多200条），并标记已初始化
    public static ArrayList<PushMessage> loadPushMessages() {
        ArrayList<PushMessage> pushMessageList = loadRecentMessages();
        initialized = true;
        return pushMessageList;
    }

    /**
     * Queues DbHelper.deleteList with the given list on the DB thread. The call returns before
     * that task runs.
     */
    public static void saveMessages(final ArrayList<PushMessage> messages) {
        ThreadManager.getInstance().submit(ThreadManager.ThreadType.DB, new Runnable() {
            @Override
            public void run() {
                DbHelper.deleteList(messages);
            }
        });
    }

    private static ArrayList<PushMessage> loadRecentMessages() {

        // An empty selection applies no filter. The limit is passed as the string " 200".
        return (ArrayList<PushMessage>) DbHelper.queryOrdered(new PushMessageCursorMapper(), PushMessage.class, "", "_id asc", " 200");
    }

    public static JSONArray toJsonArray(ArrayList<PushMessage> messageList) {
        JSONArray array = new JSONArray();
        if (messageList == null) {
            return array;
        }
        // Each entry goes to the same index i in the array. A null message, or one whose put
        // throws JSONException, leaves that slot null, so [a, null, c] gives objects at 0 and 2
        // and null at 1.
        for (int i = 0; i < messageList.size(); ++i) {
            PushMessage pushMessage = messageList.get(i);
            if (pushMessage != null) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("extend_one", pushMessage.extend_one);
                    jsonObject.put("extend_two", pushMessage.extend_two);
                    jsonObject.put("extend_three", pushMessage.extend_three);
                    jsonObject.put("msgContent", pushMessage.message);
                    if (!TextUtils.isEmpty(pushMessage.pushmsgid)) {
                        try {
                            // msgId is written only when pushmsgid parses as a long. A value like
                            // "abc" is skipped and the rest of the object is still added.
                            long msgId = Long.parseLong(pushMessage.pushmsgid);
                            jsonObject.put("msgId", msgId);
                        } catch (NumberFormatException e) {
                            e.printStackTrace();
                        }
                    }
                    jsonObject.put("netType", pushMessage.netType);
                    jsonObject.put("pushId", pushMessage.pushId);
                    jsonObject.put("pushSdk", pushMessage.pushSdk);
                    jsonObject.put("pushTraceCode", pushMessage.pushTraceCode);
                    jsonObject.put("receive_time", pushMessage.receive_time);
                    jsonObject.put("wmOrderId", pushMessage.wm_order_view_id);
                    jsonObject.put("wmPoiId", pushMessage.wmPoiId);
                    array.put(i, jsonObject);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        return array;
    }
}
