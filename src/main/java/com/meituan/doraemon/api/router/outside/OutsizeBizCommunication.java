/*
 * Relays named events between this component and the rest of the app over LocalBroadcastManager,
 * and onward to the event router and the JS bridge. subscribe registers at most one local receiver
 * per action and counts subscriber ids for it; unsubscribe removes ids and unregisters that
 * receiver once none are left. publish sends a broadcast tagged with a source marker, and
 * receivers created here drop tagged broadcasts so a publish does not loop back into
 * MCEventRouter. publish also posts the same action and data to JsHandlerFactory on the UI thread.
 * One shared instance comes from getInstance, and the subscription methods synchronize on it.
 */
package com.meituan.doraemon.api.router.outside;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v4.content.LocalBroadcastManager;
import android.text.TextUtils;

import com.dianping.titans.js.JsHandlerFactory;
import com.meituan.doraemon.api.basic.APIEnviroment;
import com.meituan.doraemon.api.log.MCLog;
import com.meituan.doraemon.api.router.MCEventRouter;
import com.meituan.doraemon.api.thread.MCThreadUtil;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

public class OutsizeBizCommunication {

    /**
     * Volatile so the double-checked locking in getInstance never hands out a partly constructed
     * object.
     */
    private static volatile OutsizeBizCommunication instance;

    public static final String CONTAINER_NAME = "doraemon";

    /**
     * Keyed by action: the single LocalBroadcastManager receiver registered for that action, which
     * lets repeated subscribe calls reuse it.
     */
    private Map<String, BroadcastReceiver> broadcastReceivers;

    /**
     * Per action, the subscriber ids still interested in it; when this set is missing or empty,
     * unsubscribe unregisters the action's receiver.
     */
    private Map<String, Set<String>> actionsMap;

    public OutsizeBizCommunication() {
        broadcastReceivers = new WeakHashMap<>(2);
        actionsMap = new HashMap<>(2);
    }

    public static OutsizeBizCommunication getInstance() {
        if (instance == null) {
            synchronized (OutsizeBizCommunication.class) {
                if (instance == null) {
                    instance = new OutsizeBizCommunication();
                }
            }
        }
        return instance;
    }


    public synchronized void subscribe(final String action, String subscriberId) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        BroadcastReceiver br = broadcastReceivers.get(action);
        if (br == null) {
            Context context = APIEnviroment.getInstance().getAppContext();
            if (context != null) {
                // The receiver captures the action string and forwards each matching intent's
                // "data" extra to MCEventRouter under that action.
                br = new BroadcastReceiver() {
                    @Override
                    public void onReceive(Context context, Intent intent) {
                        if (action.equals(intent.getAction())) {
                            // skip broadcasts sent by our own publish()
                            if ("doraemon$publish".equals(intent.getStringExtra("source"))) {
                                return;
                            }
                            String data = intent.getStringExtra("data");
                            MCEventRouter.getInstance().send(action, data);
                            MCLog.logan("OutsizeBizCommunication", "BroadcastReceiver onReceive action = " + action);
                        }
                    }
                };
                LocalBroadcastManager.getInstance(context).registerReceiver(br, new IntentFilter(action));
                broadcastReceivers.put(action, br);
            } else {
                MCLog.codeLog("OutsizeBizCommunication", "subscribe: appContext is null");
            }
        }
        // An empty id still leaves the receiver registered but records no subscriber, so the next
        // unsubscribe for this action with any id unregisters it.
        if (!TextUtils.isEmpty(subscriberId)) {
            Set<String> subscribersId = actionsMap.get(action);
            if (subscribersId == null) {
                subscribersId = new HashSet<>(1);
                actionsMap.put(action, subscribersId);
            }
            subscribersId.add(subscriberId);
        }
        MCLog.logan("OutsizeBizCommunication", "subscribe：" + action + " BRSize = " + broadcastReceivers.size());

    }

    /**
     * Removes the id first, then unregisters the receiver only if no ids remain. Example: ids
     * {"a","b"} on "x"; unsubscribe("x","a") keeps the receiver, and unsubscribe("x","b") removes
     * it. The emptied set stays in actionsMap.
     */
    public synchronized void unsubscribe(final String action, String subscriberId) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        if (!TextUtils.isEmpty(subscriberId)) {
            Set<String> subscribersId = actionsMap.get(action);
            if (subscribersId != null) {
                subscribersId.remove(subscriberId);
            }
        }
        if (actionsMap.get(action) == null || actionsMap.get(action).isEmpty()) {
            BroadcastReceiver broadcastReceiver = broadcastReceivers.remove(action);
            if (broadcastReceiver != null) {
                LocalBroadcastManager.getInstance(APIEnviroment.getInstance().getAppContext()).unregisterReceiver(broadcastReceiver);
            }
        }
        MCLog.logan("OutsizeBizCommunication", "unsubscribe：" + action + " BRSize = " + broadcastReceivers.size());
    }

    /**
     * The single argument is used as a subscriber id, not an action: it is removed from every
     * action's set, and each action left without ids loses its receiver.
     */
    public synchronized void unsubscribe(final String action) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        // Iterates over a copy of the action keys rather than the live key set.
        Set<String> keys = new HashSet<>(actionsMap.keySet());
        for (String iaction : keys) {
            unsubscribe(iaction, action);
        }
        MCLog.logan("OutsizeBizCommunication", "unsubscribe：BRSize = " + broadcastReceivers.size());
    }

    /**
     * Not synchronized, because it reads no subscription state. It needs an app context, since the
     * package name and the LocalBroadcastManager both come from it.
     */
    public void publish(final String action, String data) {
        if (TextUtils.isEmpty(action)) {
            return;
        }
        Intent intent = new Intent(action);
        intent.setPackage(APIEnviroment.getInstance().getAppContext().getPackageName());
        intent.putExtra("data", data);
        // This marker is the value the receivers above compare against to skip broadcasts sent
        // from here.
        intent.putExtra("source", "doraemon$publish");
        LocalBroadcastManager.getInstance(APIEnviroment.getInstance().getAppContext()).sendBroadcast(intent);
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("data", data);
            jsonObject.put("action", action);
        } catch (JSONException e) {

        }
        // The JS bridge call is posted to the UI thread, so publish can be called from any thread.
        MCThreadUtil.executeOnUiThread(new Runnable() {
            @Override
            public void run() {
                JsHandlerFactory.publishOnReceive(jsonObject);
            }
        });
    }


}
