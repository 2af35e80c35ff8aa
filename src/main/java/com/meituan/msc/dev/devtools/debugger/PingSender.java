/*
 * Keeps a debugger connection alive by sending a JSON message of type ping through a CDPConnection
 * on a shared scheduler, once right away and then every three seconds. start schedules sendPing
 * and keeps the returned Future as the sign that pinging is running, and stop cancels it. Each
 * ping subscribes a new PingSenderResponseHandler and a new PingSenderErrorHandler, and both work
 * on this object's failureCount. An error raises the count and reports it to the listener, and any
 * reply sets it back to zero.
 */
package com.meituan.msc.dev.devtools.debugger;

import com.meituan.android.paladin.Paladin;
import com.meituan.msc.dev.devtools.debugger.utils.MessagePrefixes;
import com.meituan.msc.dev.utils.MscExecutors;
import com.meituan.msc.modules.reporter.ReporterLogger;
import com.sankuai.common.utils.ExceptionUtils;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public final class PingSender {
    static {
        Paladin.record(-1086937469651908454l);
    }

    public interface PingFailureListener {
        void onFailure(int failureCount, Throwable throwable);
    }

    public static final String TAG = "PingSender";

    /**
     * Non-null only while a schedule is active: start refuses to schedule a second time, and stop
     * clears it so that start can run again.
     */
    public Future<?> pingFuture;
    /**
     * Counts failed pings in a row: three errors pass 1, 2 and 3 to the listener, and one reply
     * then puts the count back to 0.
     */
    public int failureCount;

    public PingFailureListener listener;
    public CDPConnection sender;

    public PingSender(CDPConnection connection) {
        sender = connection;
        failureCount = 0;
    }

    private void setListener(PingFailureListener listener) {
        this.listener = listener;
    }

    public void start() {
        if (pingFuture != null) {
            ReporterLogger.error(MessagePrefixes.withPrefix(TAG), "ping has started");
            return;
        }
        ReporterLogger.d(MessagePrefixes.withKeyPrefix(TAG), "start ping~");

        // Sends a ping right away and then every 3 seconds.
        pingFuture = MscExecutors.SCHEDULER.scheduleAtFixedRate(
                new Runnable() {
                    @Override
                    public void run() {
                        sendPing();
                    }
                },
                0,
                3,
                TimeUnit.SECONDS);
    }

    private void stop() {
        ReporterLogger.d(MessagePrefixes.withKeyPrefix(TAG), "stop ping~");
        if (pingFuture != null) {
            pingFuture.cancel(true);
            pingFuture = null;
        }
    }

    private void sendPing() {
        if (sender == null) {
            return;
        }

        try {
            JSONObject req = new JSONObject();
            req.put("type", "ping");
            sender.sendRequest(req).subscribe(new PingSenderResponseHandler(this), new PingSenderErrorHandler(this));
        } catch (JSONException e) {
            ReporterLogger.error(MessagePrefixes.withKeyPrefix(TAG), "ping->" + ExceptionUtils.describe(e));
        }
    }
}
