/*
 * Receives batches of Pike push messages for one business id and passes each message on to the
 * registered MessageReceiver2 dispatchers. For every message it reports downstream traffic to the
 * optional TrafficReporter, decodes the payload to text, and hands the rrpc id and text to each
 * dispatcher in registration order. When no dispatcher is registered, it reports a push event
 * instead. It then logs the message size and, if the HPC monitor has interception enabled, logs a
 * record with process info. Dispatchers join through addDispatcher, and because the list is
 * copy-on-write, registration may change while messages are being dispatched.
 */
package com.meituan.android.hades.pike;

import android.util.Log;

import com.dianping.sdk.pike.message.MessageReceiver;
import com.dianping.sdk.pike.message.PikeRecvMessage;
import com.meituan.android.hades.impl.report.HadesReporter;
import com.meituan.android.hades.impl.utils.DeviceProcessUtils;
import com.meituan.android.hades.monitor.hpc.HpcConstants;
import com.meituan.android.hades.monitor.hpc.HpcMonitor;
import com.meituan.android.hades.report.HadesBizReporter;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class PikeMessageReceiver implements MessageReceiver {
    /**
     * Hot-patch hook: when PatchProxy.isSupport reports a patch for a method, the call goes to
     * PatchProxy.accessDispatch and the local body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Copy-on-write, so the for-each in onMessageReceived walks a snapshot: a dispatcher added or
     * removed mid-dispatch neither throws nor changes the current pass. Duplicates are kept, so a
     * receiver added twice gets each message twice.
     */
    public CopyOnWriteArrayList<MessageReceiver2> dispatchers = new CopyOnWriteArrayList<>();
    public String bizId = "";

    public TrafficReporter trafficListener;

    static {
        Paladin.record(2838068352851548889L);
    }

    /**
     * Leaves trafficListener null, which skips the per-message traffic report.
     */
    public PikeMessageReceiver(String bizId) {
        this.bizId = bizId;
    }

    public PikeMessageReceiver(String bizId, TrafficReporter trafficListener) {
        this.bizId = bizId;
        this.trafficListener = trafficListener;
    }

    @Override
    public final void onMessageReceived(List<PikeRecvMessage> messages) {
        for (PikeRecvMessage message : messages) {
            if (trafficListener != null) {
                // The reported size is the payload length plus a fixed 51, so a 100-byte payload
                // is reported as 151; the message id argument is passed empty.
                trafficListener.reportTrafficDown(bizId, "", "traffic_type_down", message.getMessage().length + 51);
            }
            // Decoded with the platform default charset. This line and the traffic report sit
            // outside the try, so an exception here leaves the method and drops the rest of the
            // batch.
            String msg = new String(message.getMessage());
            Log.w("HadesPikeWrapper", "HadesRecvMessageReceiver bizid=" + bizId + " msg=" + msg);
            // An exception from a dispatcher or reporter below is only logged: later dispatchers
            // and reports for this message are skipped, but the loop moves on to the next message.
            try {
                for (MessageReceiver2 receiver2 : dispatchers) {
                    Log.w("HadesPikeWrapper", "HadesRecvMessageReceiver bizid=" + bizId + "  DispatchRecvMessageReceiver == " + receiver2.hashCode());
                    receiver2.onReceive(message.getRrpcId(), msg);
                }
                // Checked after the loop: with no dispatcher registered, nothing above consumed
                // the message, so a push event carrying bizId, message id and size is reported
                // instead.
                if (dispatchers.size() == 0) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("msg_bizid", bizId);
                    map.put("msg_id", message.getMessageId());
                    map.put("msg_size", message.getMessage().length);
                    HadesBizReporter.reportEvent("HADES_PIKE", "1", "HADES_PIKE_PUSH", "pike_msg_push", map);
                    Log.w("HadesPikeWrapper", "HadesRecvMessageReceiver bizid=" + bizId + "  DispatchRecvMessageReceiver == 0");
                }
                PikeWrapper.log("HadesPikeWrapper", " msg_bizid=" + bizId + " msg_id=" + message.getMessageId() + " msg_size=" + message.getMessage().length);
                if (HpcMonitor.getInstance().isInterceptEnabled()) {
                    Map<String, Object> params = new HashMap<>();
                    HpcConstants.collectProcessInfo(DeviceProcessUtils.getAppContext(), params);
                    params.put("type", "pikeRecvMessageReceived");
                    params.put("hpc_pike_bizid", bizId);
                    params.put("hpc_pike_traffic_type", "traffic_type_down");
                    HadesReporter.logRt("hpc_babel_tag", params);
                }
            } catch (Exception e) {
                Log.e("HadesPikeWrapper", String.valueOf(e.getLocalizedMessage()));
            }
        }
    }

    /**
     * Appends without a duplicate check and returns true on the local path; with a patch active,
     * the result comes from the patch.
     */
    boolean addDispatcher(MessageReceiver2 dispatchRecvMessageReceiver) {
        Object[] args = {dispatchRecvMessageReceiver};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "33a5970e73cd98a3c542d8ea34148fcb", 4611686018427387904L)) {
            return (Boolean) PatchProxy.accessDispatch(args, this, redirect, false, "33a5970e73cd98a3c542d8ea34148fcb");
        }
        dispatchers.add(dispatchRecvMessageReceiver);
        return true;
    }

    /**
     * Removes only the first equal occurrence; an absent receiver leaves the list unchanged.
     */
    private void removeDispatcher(MessageReceiver2 dispatchRecvMessageReceiver) {
        Object[] args = {dispatchRecvMessageReceiver};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "aa97f572e4fbbfabcc7607590e43a0a4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(args, this, redirect, false, "aa97f572e4fbbfabcc7607590e43a0a4");
            return;
        }
        dispatchers.remove(dispatchRecvMessageReceiver);
    }
}
