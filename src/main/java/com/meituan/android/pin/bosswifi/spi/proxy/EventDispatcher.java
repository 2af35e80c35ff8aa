/*
 * Routes analytics events to registered IEventCallback listeners, each paired with an EventFilter,
 * and buffers early events until the first listener appears. track builds a JSON event and either
 * appends it to pendingEvents or replays the buffer and passes the event to deliver, which runs
 * every matching callback on one background thread in submission order. pendingEvents and
 * pendingSince are shared state used by the synchronized track and register. Once a flush or an
 * expiry sets the buffer to null, nothing recreates it, so every later event goes straight to
 * deliver. Callers reach the single instance through getInstance.
 */
package com.meituan.android.pin.bosswifi.spi.proxy;

import android.os.SystemClock;
import android.support.annotation.NonNull;

import com.meituan.android.common.statistics.dispatcher.IEventCallback;
import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;

import org.json.JSONException;
import org.json.JSONObject;

public final class EventDispatcher {
    public static final String TAG_PREFIX = "LXSDK-";
    /**
     * enqueue checks the buffer size against the literal 200, the same value as this constant.
     */
    public static final int MAX_PENDING = 200;
    /**
     * enqueue checks the buffer age against the literal 10000, the same value as this constant.
     */
    public static final int PENDING_WINDOW_MS = 10000;
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * expirePending checks the buffer age against the literal 120000, the same value as this
     * constant.
     */
    public static final int FLUSH_INTERVAL_MS = 120000;
    public static final String BEFORE_EXECUTE_TM = "beforeExecuteTm";
    public static final String AFTER_EXECUTE_TM = "afterExecuteTm";
    public final ExecutorService dispatchExecutor;
    @NonNull
    public final ConcurrentHashMap<IEventCallback, EventDispatcher.FilterEntry> callbacks;
    /**
     * Null means buffering has ended for the life of this instance; while non-null it holds events
     * in arrival order.
     */
    public List<EventDispatcher.PendingEvent> pendingEvents;
    /**
     * Elapsed-realtime timestamp from construction, so wall-clock changes do not shift the buffer
     * windows; it is reset to 0 whenever the buffer is dropped.
     */
    public long pendingSince;

    static {
        Paladin.record(1055358535042575775L);
    }

    private EventDispatcher() {
        // A single worker thread means callbacks run one at a time, in the order deliver submitted
        // them.
        this.dispatchExecutor = Jarvis.newSingleThreadExecutor("BossWifi-Proxy-DispatchManger");
        this.callbacks = new ConcurrentHashMap();
        this.pendingEvents = Collections.synchronizedList(new ArrayList());
        this.pendingSince = SystemClock.elapsedRealtime();
    }

    public static EventDispatcher getInstance() {
        Object[] params = new Object[0];
        ChangeQuickRedirect redirect = changeQuickRedirect;
        // When the patch proxy reports a redirect for this call, the result comes from it instead
        // of the holder.
        boolean patched = PatchProxy.isSupport(params, (Object)null, redirect, true, "0c7f235defcc3b6273b2e0e2e8867d2c", 4611686018427387904L);
        return patched ? (EventDispatcher)PatchProxy.accessDispatch(params, (Object)null, redirect, true, "0c7f235defcc3b6273b2e0e2e8867d2c") : EventDispatcher.SingletonHolder.getInstance();
    }

    /**
     * Any exception is swallowed, so an event with null evs (a NullPointerException in buildEvent)
     * is silently dropped and no expiry check runs for that call.
     */
    public final synchronized void track(String category, Map<String, String> extras, JSONObject evs) {
        try {
            JSONObject event = buildEvent(category, extras, evs);
            if (this.canSendDirectly()) {
                this.enqueue(category, event);
            } else {
                this.flushPending();
                this.deliver(category, event);
            }

            this.expirePending();
        } catch (Exception e) {
        }

    }

    private static JSONObject buildEvent(String category, Map<String, String> extras, JSONObject evs) throws Exception {
        Object[] params = new Object[]{category, extras, evs};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean patched = PatchProxy.isSupport(params, (Object)null, redirect, true, "06985e73a0085072bd19e46dd2f57fe2", 4611686018427387904L);
        if (patched) {
            return (JSONObject)PatchProxy.accessDispatch(params, (Object)null, redirect, true, "06985e73a0085072bd19e46dd2f57fe2");
        } else {
            // The category key is written after the extras are copied, so an extras entry named
            // category is overwritten.
            JSONObject event = extras == null ? new JSONObject() : new JSONObject(extras);
            event.put("category", category);
            // Round-tripping evs through its string form yields a separate object, so the
            // timestamps deliver writes never reach the caller's evs.
            event.put("evs", new JSONObject(evs.toString()));
            return event;
        }
    }

    // Delivers everything buffered so far, then stops buffering for good.
    private void flushPending() {
        if (this.pendingEvents != null) {
            Iterator pendingIterator = this.pendingEvents.iterator();

            while (pendingIterator.hasNext()) {
                EventDispatcher.PendingEvent pending = (EventDispatcher.PendingEvent) pendingIterator.next();
                this.deliver(pending.eventName, pending.payload);
            }

            this.pendingEvents = null;
            this.pendingSince = 0L;
        }
    }

    // Drops the buffer once it has been kept for too long.
    private void expirePending() {
        // Example: created at elapsed 5,000 ms, a buffer still untouched by any flush is dropped
        // on the first track or register after 125,000 ms.
        if (this.pendingEvents != null && SystemClock.elapsedRealtime() - this.pendingSince > 120000L) {
            this.pendingEvents = null;
            this.pendingSince = 0L;
        }
    }

    // True while events should be buffered: buffer still open, AIData present and no callback registered yet.
    private boolean canSendDirectly() {
        if (this.pendingEvents == null) {
            return false;
        } else {
            try {
                // Without this class on the classpath, the method reports false and track flushes
                // and delivers immediately.
                Class.forName("com.meituan.android.common.aidata.AIData");
            } catch (Exception e) {
                return false;
            }

            // Any registered callback ends buffering; with none, events keep going to enqueue.
            Iterator callbackIterator = this.callbacks.keySet().iterator();

            if (!callbackIterator.hasNext()) {
                return true;
            }

            IEventCallback callback = (IEventCallback) callbackIterator.next();
            return false;
        }
    }

    /**
     * Returns true for every callback, whatever it is.
     */
    private static boolean accepts(IEventCallback callback) {
        return true;
    }

    private void deliver(final String category, final JSONObject event) {
        // Both timestamps go into the event's evs, so the gap between them is the time spent
        // waiting in the executor queue.
        final JSONObject evs = event.optJSONObject("evs");
        if (evs != null) {
            try {
                evs.put("beforeExecuteTm", System.currentTimeMillis());
            } catch (Exception e) {
            }
        }

        // Callbacks run on the executor thread, not the caller's, so a slow callback delays later
        // events but never track.
        this.dispatchExecutor.execute(new Runnable() {
            @Override
            public final void run() {
                if (evs != null) {
                    try {
                        evs.put("afterExecuteTm", System.currentTimeMillis());
                    } catch (JSONException e) {
                    }
                }

                // The map is read when the task runs, so callbacks registered or removed after
                // submission are seen or missed accordingly.
                Iterator entryIterator = callbacks.entrySet().iterator();

                while (true) {
                    while (entryIterator.hasNext()) {
                        Map.Entry entry = (Map.Entry) entryIterator.next();
                        EventDispatcher.FilterEntry filterEntry = (EventDispatcher.FilterEntry) entry.getValue();
                        // An entry with a null filter never receives events.
                        if (filterEntry != null && filterEntry.filter != null) {
                            boolean matched = filterEntry.filter.matches(category, event);
                            if (matched) {
                                IEventCallback callback = (IEventCallback) entry.getKey();
                                if (callback != null) {
                                    // Every matching callback gets the same JSONObject instance,
                                    // so changes one makes are visible to the next.
                                    callback.onEvent(event);
                                }
                            }
                        }
                    }

                    return;
                }
            }
        });
    }

    private void enqueue(String category, JSONObject event) {
        Object[] params = new Object[]{category, event};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean patched = PatchProxy.isSupport(params, this, redirect, false, "38a55fa001f8643149cea460c43e0788", 4611686018427387904L);
        if (patched) {
            PatchProxy.accessDispatch(params, this, redirect, false, "38a55fa001f8643149cea460c43e0788");
        } else {
            // Example: buffer opened at 5,000 ms, an event at 14,999 ms is kept and one at 15,000
            // ms is dropped. Because canSendDirectly may still hold true, later events are lost
            // until a callback registers or the 120,000 ms expiry clears the buffer.
            if (this.pendingEvents != null && this.pendingEvents.size() < 200 && SystemClock.elapsedRealtime() - this.pendingSince < 10000L) {
                this.pendingEvents.add(new EventDispatcher.PendingEvent(category, event));
            }

        }
    }

    public final synchronized void register(EventFilter filter, IEventCallback callback) {
        Object[] params = new Object[]{filter, callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean patched = PatchProxy.isSupport(params, this, redirect, false, "37881a37afe6a55630200eeb1b6a89ee", 4611686018427387904L);
        if (patched) {
            PatchProxy.accessDispatch(params, this, redirect, false, "37881a37afe6a55630200eeb1b6a89ee");
        } else {
            // A null callback is ignored, leaving both the map and the buffer untouched.
            if (callback != null) {
                this.callbacks.put(callback, new EventDispatcher.FilterEntry(filter));
                // Expiring first means a buffer older than 120,000 ms is dropped, not replayed to
                // the new callback.
                this.expirePending();
                // Buffered events go to deliver, so they reach every callback matching at run
                // time, not only the one just added.
                this.flushPending();
            }

        }
    }

    public final synchronized void unregister(IEventCallback callback) {
        Object[] params = new Object[]{callback};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        boolean patched = PatchProxy.isSupport(params, this, redirect, false, "65f0f09ee75d6a95714a8bd61069aa35", 4611686018427387904L);
        if (patched) {
            PatchProxy.accessDispatch(params, this, redirect, false, "65f0f09ee75d6a95714a8bd61069aa35");
        } else {
            // Removing a callback never reopens the buffer.
            if (!this.callbacks.isEmpty() && callback != null) {
                this.callbacks.remove(callback);
            }

        }
    }

    /**
     * eventName holds the category passed to enqueue, not the event's nm value.
     */
    static final class PendingEvent {
        public static ChangeQuickRedirect changeQuickRedirect;
        public String eventName;
        public JSONObject payload;

        public PendingEvent(String eventName, JSONObject payload) {
            this.eventName = eventName;
            this.payload = payload;
        }
    }

    /**
     * Holds the filter given at registration, which may be null.
     */
    static final class FilterEntry {
        public static ChangeQuickRedirect changeQuickRedirect;
        public EventFilter filter;

        public FilterEntry(EventFilter filter) {
            Object[] params = new Object[]{filter};
            ChangeQuickRedirect redirect = changeQuickRedirect;
            boolean patched = PatchProxy.isSupport(params, this, redirect, false, "eaeba15e367e498629bd576fa9126a76", 6917529027641081856L);
            if (patched) {
                PatchProxy.accessDispatch(params, this, redirect, false, "eaeba15e367e498629bd576fa9126a76");
            } else {
                this.filter = filter;
            }

        }
    }

    private static final class SingletonHolder {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Built on first access to this holder class; the JVM runs class initialisation once, so
         * concurrent first calls share one instance.
         */
        public static final EventDispatcher INSTANCE = new EventDispatcher();

        public SingletonHolder() {
        }

        public static EventDispatcher getInstance() {
            return SingletonHolder.INSTANCE;
        }
    }
}
