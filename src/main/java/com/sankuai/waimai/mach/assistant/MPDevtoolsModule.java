/*
 * Lets scripts use a socket connection: connect opens it for a url, send emits text on the
 * "message" event while it is connected, and addEventListener files script callbacks by event name
 * in a shared map. The two socket listeners installed in the constructor read that map. Incoming
 * messages go to "message" callbacks, and connection changes go to "statusChange" callbacks. Each
 * callback runs as its own TaskExecutor task. close disconnects and drops every registered
 * callback, so scripts must register again after it.
 */
package com.sankuai.waimai.mach.assistant;

import android.net.Uri;
import android.text.TextUtils;

import com.sankuai.waimai.mach.assistant.playground.console.TaskExecutor;
import com.sankuai.waimai.mach.assistant.socket.SocketManager;
import com.sankuai.waimai.mach.assistant.socket.SocketMessage;
import com.sankuai.waimai.machpro.base.JSMethod;
import com.sankuai.waimai.machpro.base.MachArray;
import com.sankuai.waimai.machpro.base.MachMap;
import com.sankuai.waimai.machpro.bridge.MPJSCallBack;
import com.sankuai.waimai.machpro.instance.MPContext;
import com.sankuai.waimai.machpro.module.MPModule;
import com.sankuai.waimai.machpro.util.CssValueParser;
import com.sankuai.waimai.machpro.util.MachProLogger;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public class MPDevtoolsModule extends MPModule {
    /**
     * Event name to callbacks in registration order; only "message" and "statusChange" are ever
     * dispatched by this class, other names are stored but never called.
     */
    public Map<String, List<MPJSCallBack>> mCallbackByEventName = new HashMap<>();

    public SocketManager.MessageCallback messageListener = new SocketManager.MessageCallback() {
        @Override
        public void onMessage(SocketMessage socketMessage, final JSONObject json) {
            MachProLogger.log(json.toString());
            // With no "message" callbacks the payload is only logged and dropped.
            List<MPJSCallBack> callbacks = mCallbackByEventName.get("message");
            if (callbacks == null) {
                return;
            }
            for (final MPJSCallBack callback : callbacks) {
                // One task per callback, so a failing callback does not stop the others from being
                // scheduled.
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The message object is wrapped in a one-element JSON array and
                            // converted, so the callback receives a MachArray whose only element
                            // is the received JSON.
                            JSONArray jsonArray = new JSONArray();
                            jsonArray.put(json);
                            MachArray machArray = CssValueParser.toMachArray(jsonArray);
                            callback.invoke(machArray);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }, null);
            }
        }
    };

    public SocketManager.ConnectionListener connectListener = new SocketManager.ConnectionListener() {
        @Override
        public void onConnected() {
            // Status callbacks get a map whose "data" is "connected" here, "disconnected" on
            // disconnect and "notconnected" on error.
            List<MPJSCallBack> callbacks = mCallbackByEventName.get("statusChange");
            if (callbacks == null) {
                return;
            }
            for (final MPJSCallBack callback : callbacks) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        MachMap machMap = new MachMap();
                        machMap.put("data", "connected");
                        callback.invoke(machMap);
                    }
                }, null);
            }
        }

        @Override
        public void onDisconnected() {
            List<MPJSCallBack> callbacks = mCallbackByEventName.get("statusChange");
            if (callbacks == null) {
                return;
            }
            for (final MPJSCallBack callback : callbacks) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        MachMap machMap = new MachMap();
                        machMap.put("data", "disconnected");
                        callback.invoke(machMap);
                    }
                }, null);
            }
        }

        @Override
        public void onError() {
            List<MPJSCallBack> callbacks = mCallbackByEventName.get("statusChange");
            if (callbacks == null) {
                return;
            }
            for (final MPJSCallBack callback : callbacks) {
                TaskExecutor.execute(new Runnable() {
                    @Override
                    public void run() {
                        MachMap machMap = new MachMap();
                        machMap.put("data", "notconnected");
                        callback.invoke(machMap);
                    }
                }, null);
            }
        }
    };

    public String mUrl;

    public MPDevtoolsModule(MPContext mpContext) {
        super(mpContext);
        // Field initializers, including mSocketManager declared further down, run after super()
        // and before this line, so the manager already exists here.
        mSocketManager.listener = messageListener;
        mSocketManager.connectionListener = connectListener;
    }

    public SocketManager mSocketManager = new SocketManager();

    @JSMethod(methodName = "connect")
    public void connect(String url) {
        // Only the last url passed is kept.
        mUrl = url;
        mSocketManager.connect(Uri.parse(mUrl));
    }

    @JSMethod(methodName = "send")
    public void send(String message) {
        // Sending before connect, or while disconnected, does nothing and reports nothing back to
        // the script.
        if (mSocketManager.socket != null) {
            try {
                // only sends while the socket connection is up
                if (mSocketManager.socket.socket.connected()) {
                    mSocketManager.socket.emit("message", message);
                }
            } catch (Exception e) {
                // send failures are ignored
            }
        }
    }

    @JSMethod(methodName = "close")
    public void close() {
        if (mSocketManager != null) {
            mSocketManager.disconnect();
        }
        // Clearing drops both event names, so any socket event after close finds no callbacks.
        if (!mCallbackByEventName.isEmpty()) {
            mCallbackByEventName.clear();
        }
    }

    @JSMethod(methodName = "addEventListener")
    public void addEventListener(String eventName, MPJSCallBack mpjsCallBack) {
        // Registration is silently ignored for an empty name, a null callback or a module without
        // a mach context.
        if (TextUtils.isEmpty(eventName) || mpjsCallBack == null || getMachContext() == null) {
            return;
        }
        List<MPJSCallBack> callbacks = mCallbackByEventName.get(eventName);
        // The first registration for a name creates its list; adding the same callback twice
        // appends it twice, so it is then invoked twice per event.
        if (callbacks == null) {
            callbacks = new LinkedList<>();
        }
        callbacks.add(mpjsCallBack);
        mCallbackByEventName.put(eventName, callbacks);
    }

    @JSMethod(methodName = "removeListener")
    public void removeListener(String eventName) {
        if (TextUtils.isEmpty(eventName)) {
            return;
        }
        // Removes every callback for the name at once; single callbacks cannot be removed.
        mCallbackByEventName.remove(eventName);
    }
}
