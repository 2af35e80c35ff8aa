/*
 * Forwards network-status changes from NetStatusProvider to a Flutter event stream. Each change is
 * logged to Logan with the status type and the provider's current TCP RTT, HTTP RTT and
 * throughput. The status type is then posted to the held EventSink on the main thread.
 */
package com.sankuai.meituan.mtf_net_status;

import android.os.Handler;
import android.os.Looper;

import com.dianping.networklog.Logan;
import com.dianping.nvnetwork.shark.monitor.NetMonitorStatus;
import com.dianping.nvnetwork.shark.monitor.NetStatusProvider;
import com.dianping.nvnetwork.shark.monitor.OnNetStatusListener;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import io.flutter.plugin.common.EventChannel;

public final class NetStatusEventListener implements OnNetStatusListener {

    /**
     * Read when each posted task runs; while it is null the event is dropped.
     */
    public EventChannel.EventSink eventSink;
    public static ChangeQuickRedirect changeQuickRedirect;
    static {
        Paladin.record(-7187535965223918488L);
    }

    public NetStatusEventListener(final EventChannel.EventSink e) {
        // If a patch takes over the constructor, eventSink stays null unless the patch sets it.
        if (PatchProxy.isSupport(new Object[]{e}, this, changeQuickRedirect,
                false, "ee3cd53f0a2528746010f89d33f005a8", 6917529027641081856L)) {
            PatchProxy.accessDispatch(new Object[]{e}, this,
                    changeQuickRedirect, false, "ee3cd53f0a2528746010f89d33f005a8");
            return;
        }
        this.eventSink = e;
    }

    @Override
    public void onChange(final NetMonitorStatus status) {
        try {
            Logan.w("mtf_net_status: " + " status " + status.getType()
                    + "tcpRtt: " + NetStatusProvider.getInstance().getTcpRtt()
                    + "httpRtt: " + NetStatusProvider.getInstance().getHttpRtt()
                    + "throughPut: " + NetStatusProvider.getInstance().getThroughPut(), 3);
        } catch (Exception e) {
            // Logging failures are only printed, so the event below is still delivered.
            e.printStackTrace();
        }
        // Flutter expects EventSink calls on the platform main thread, so delivery goes through a
        // main-looper Handler whatever thread called onChange.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (NetStatusEventListener.this.eventSink != null) {
                    NetStatusEventListener.this.eventSink.success(status.getType());
                }
            }
        });
    }
}
