/*
 * Drains a shared event queue on its own worker thread and routes each event by its realtime flag:
 * true goes to realtimeQueue, false goes to normalQueue. The null the worker passes after a
 * timed-out poll is ignored. The offer results are not checked, so an event the target queue
 * refuses is dropped.
 */
package com.meituan.qcs.carrier;

import android.support.annotation.Nullable;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

/**
 * dispatches events to the realtime or the normal queue
 */

public final class CarrierEventProcessor extends QueueWorker<CarrierEvent> {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-2001571511903971526L);
    }

    public BoundedQueue<CarrierEvent> realtimeQueue;
    public BoundedQueue<CarrierEvent> normalQueue;

    public CarrierEventProcessor(BoundedQueue<CarrierEvent> eventQueue,
                                 BoundedQueue<CarrierEvent> realtimeQueue,
                                 BoundedQueue<CarrierEvent> normalQueue) {
        super("QCS-CarrierEventProcessor", eventQueue);
        Object[] objects = new Object[]{eventQueue, realtimeQueue, normalQueue};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(objects, this, redirect, false, "ebb2093168ed59fe89d9c64fc6140428",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(objects, this, redirect, false,
                    "ebb2093168ed59fe89d9c64fc6140428");
            return;
        }
        this.realtimeQueue = realtimeQueue;
        this.normalQueue = normalQueue;
    }

    /**
     * Called on the worker thread with each poll result, which is null when the two-second poll
     * times out.
     */
    @Override
    public final void process(@Nullable CarrierEvent event) {
        if (event != null) {
            if (event.realtime) {
                realtimeQueue.offer(event);
            } else {
                normalQueue.offer(event);
            }
        }
    }

    /**
     * Applies the same routing as process to a single event.
     */
    private void dispatch(@Nullable CarrierEvent event) {
        if (event != null) {
            if (event.realtime) {
                realtimeQueue.offer(event);
            } else {
                normalQueue.offer(event);
            }
        }
    }

}
