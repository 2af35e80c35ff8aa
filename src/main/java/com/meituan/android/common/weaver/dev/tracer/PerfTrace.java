/*
 * Streams recorded trace batches to a remote server over a Socket.IO connection. init opens the
 * socket and listens on the "data" event, where server messages of type "start" and "stop" switch
 * recording on or off and are acknowledged. It then sends a "connect" message and waits up to ten
 * seconds for the server's acknowledgement before handing over to the superclass. Each recording
 * gets a fresh random groupId and a serial counter starting at 1. send wraps every batch in a
 * "trace" message that carries that groupId and the next serial.
 */
package com.meituan.android.common.weaver.dev.tracer;

import android.content.Context;
import android.support.annotation.NonNull;

import com.meituan.android.common.weaver.dev.WeaverDev;
import com.meituan.android.common.weaver.impl.utils.Logger;
import com.meituan.android.common.weaver.interfaces.ffp.FFPUtil;

import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import io.socket.client.Ack;
import io.socket.client.IO;
import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PerfTrace extends AbstractTracer {

    public final String sessionId;
    public final String path;
    public final String url;
    /**
     * groupId and currentIndex identify one recording; currentIndex is the serial the next batch
     * will carry.
     */
    public String groupId;
    public long currentIndex;

    /**
     * Created in init, so it is null until then; close checks for that.
     */
    public Socket socket;


    public PerfTrace(@NonNull Context context, @NonNull String host, @NonNull String sessionId, @NonNull String path) {
        super(context);
        this.sessionId = sessionId;
        this.path = path;
        // Only the host goes into the URL; the socket path is applied separately through the
        // IO.Options in init.
        this.url = "https://" + host;
    }


    private void emit(JSONObject msg) {
        Logger.getLogger().d("send ws: ", msg);
        socket.emit("data", msg);
    }

    @Override
    public void send(TraceEvent[] trace, boolean end) {
        try {
            JSONObject msg = new JSONObject();
            msg.put("groupId", groupId);
            // Post-increment: after setRecording(true) the first batch carries serial 1, the next
            // carries 2, and so on.
            msg.put("serial", currentIndex++);
            msg.put("isEnd", end);
            JSONArray jsonArray = new JSONArray();
            for (TraceEvent event : trace) {
                jsonArray.put(event.toJSON());
            }
            msg.put("content", jsonArray);
            // The batch object becomes the "data" field of a "trace" message, so the server
            // receives sessionId and timestamp alongside groupId and serial.
            emit(msg("trace", msg));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setRecording(boolean recording) {
        if (recording) {
            // These are reset before delegating, so the new group and serial are in place once
            // recording is on; stopping leaves both unchanged.
            currentIndex = 1;
            groupId = UUID.randomUUID().toString();
        }
        super.setRecording(recording);
    }

    /**
     * Builds the shared message shape: type, sessionId, fixed origin "native" and target "server",
     * a timestamp from FFPUtil, and data only when it is non-null. A JSONException is printed, and
     * the partly filled object is still returned.
     */
    private JSONObject msg(String type, JSONObject data) {
        JSONObject msg = new JSONObject();
        try {
            msg.put("type", type);
            msg.put("sessionId", sessionId);
            msg.put("origin", "native");
            msg.put("target", "server");
            msg.put("timestamp", FFPUtil.currentTimeMillis());
            if (data != null) {
                msg.put("data", data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return msg;
    }

    @Override
    public void start() {
        notification.show("开始连接...", null);
        super.start();
    }


    @Override
    public void init() throws Exception {
        final CountDownLatch latch = new CountDownLatch(1);
        notification.show("连接中...", null);
        Logger.getLogger().d("start connect: ", this.url);
        IO.Options options = new IO.Options();
        // The path from the constructor gets a leading slash; for example "trace" becomes
        // "/trace".
        options.path = "/" + path;
        NativeBridge.openAtrace();
        socket = IO.socket(url, options);
        // Only a JSONObject first argument is handled; anything else is logged and dropped. Types
        // other than "start" and "stop" leave recording unchanged but are still acknowledged.
        socket.on("data", new Emitter.Listener() {
            @Override
            public void call(Object... args) {
                Logger.getLogger().d("receive message: " + Arrays.toString(args));
                if (args.length != 0 && args[0] instanceof JSONObject) {
                    String type = ((JSONObject) args[0]).optString("type");
                    if ("start".equals(type)) {
                        setRecording(true);
                    } else if ("stop".equals(type)) {
                        setRecording(false);
                    }
                    // Socket.IO passes the acknowledgement callback as the last argument when the
                    // server asked for one; the reply is {"status":0}.
                    int last = args.length - 1;
                    Object ack = args[last];
                    if (ack instanceof Ack) {
                        JSONObject response = new JSONObject();
                        try {
                            response.put("status", 0);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        ((Ack) ack).call(response);
                    }
                } else {
                    Logger.getLogger().d("receive ignore message: " + Arrays.toString(args));
                }
            }
        });
        socket.connect();
        JSONObject msgData = msg("connect", new JSONObject());
        Logger.getLogger().d("connected, send connect message:", msgData);
        // The acknowledgement callback shows a notification with a "close" button and then
        // releases the latch. The button hides the notification and clears the active tracer
        // through changeTracer(null).
        socket.emit("data", msgData, new Ack() {
            @Override
            public void call(Object... args) {
                Logger.getLogger().d("connected, done: ", Arrays.toString(args));
                Map<String, Runnable> actions = new HashMap<>();
                actions.put("close", new Runnable() {
                    @Override
                    public void run() {
                        notification.hide();
                        WeaverDev.sWeaverDev.changeTracer(null);
                    }
                });
                notification.show("已连接，等待开始录制指令, 点击close退出等待", actions);
                latch.countDown();
            }
        });
        // If no acknowledgement arrives within 10 seconds, init throws and super.init is skipped;
        // the socket already exists, so close still shuts it.
        if (!latch.await(10, TimeUnit.SECONDS)) {
            Logger.getLogger().d("connect timeout ");
            throw new IllegalStateException("timeout");
        }
        super.init();
    }

    @Override
    public void close() {
        // The superclass closes first; the socket is closed only if init got far enough to create
        // it.
        super.close();
        if (socket != null) {
            socket.close();
        }
    }


}
