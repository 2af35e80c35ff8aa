/*
 * Holds the process-wide traffic listener lists, one list for each callback interface, reached
 * through INSTANCE or getInstance(). register and unregister sort a listener by every interface it
 * implements, so one object that implements several interfaces goes into several lists. The lists
 * are public CopyOnWriteArrayLists, so code elsewhere can iterate them while listeners are added
 * or removed, without locking. traceListeners is filled only by the deprecated trace methods,
 * never by register.
 */
package com.meituan.metrics.traffic.listener;

import com.meituan.metrics.traffic.LegacyTrafficListener;
import com.meituan.metrics.traffic.trace.TraceEvent;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TrafficListenerRegistry {

    public static final TrafficListenerRegistry INSTANCE = new TrafficListenerRegistry();

    public static TrafficListenerRegistry getInstance() {
        return INSTANCE;
    }

    /**
     * Filled only through addTraceListener, from TraceEvent objects that also implement
     * LegacyTrafficListener.
     */
    public final List<LegacyTrafficListener> traceListeners = new CopyOnWriteArrayList<>();

    /**
     * Each list is copy-on-write: every add or remove copies the backing array, and an iteration
     * already in progress keeps seeing its own snapshot.
     */
    public final List<TrafficStateListener> trafficListeners = new CopyOnWriteArrayList<>();
    public final List<RecordListener> recordListeners = new CopyOnWriteArrayList<>();
    public final List<JsonReportListener> jsonListeners = new CopyOnWriteArrayList<>();
    public final List<RecordUpdateListener> intervalListeners = new CopyOnWriteArrayList<>();
    public final List<StatsListener> foregroundListeners = new CopyOnWriteArrayList<>();

    /**
     * The checks are separate ifs, not else-ifs, so a listener that implements both RecordListener
     * and StatsListener is added to both lists. A null listener matches no instanceof and is
     * ignored; adds are not deduplicated, so registering the same object twice makes it get called
     * twice.
     */
    public final void register(TrafficListener listener) {
        if (listener instanceof TrafficStateListener) {
            trafficListeners.add((TrafficStateListener) listener);
        }
        if (listener instanceof RecordListener) {
            recordListeners.add((RecordListener) listener);
        }
        if (listener instanceof JsonReportListener) {
            jsonListeners.add((JsonReportListener) listener);
        }
        if (listener instanceof RecordUpdateListener) {
            intervalListeners.add((RecordUpdateListener) listener);
        }
        if (listener instanceof StatsListener) {
            foregroundListeners.add((StatsListener) listener);
        }
    }

    /**
     * Mirrors register by removing the listener from every list whose interface it implements.
     * List.remove drops only the first matching occurrence, so an object registered twice needs
     * two unregister calls.
     */
    public final void unregister(TrafficListener listener) {
        if (listener instanceof TrafficStateListener) {
            trafficListeners.remove(listener);
        }
        if (listener instanceof RecordListener) {
            recordListeners.remove(listener);
        }
        if (listener instanceof JsonReportListener) {
            jsonListeners.remove(listener);
        }
        if (listener instanceof RecordUpdateListener) {
            intervalListeners.remove(listener);
        }
        if (listener instanceof StatsListener) {
            foregroundListeners.remove(listener);
        }
    }

    private List<TrafficStateListener> getTrafficListeners() {
        return trafficListeners;
    }

    private List<RecordListener> getRecordListeners() {
        return recordListeners;
    }

    private List<JsonReportListener> getJsonListeners() {
        return jsonListeners;
    }

    private List<RecordUpdateListener> getIntervalListeners() {
        return intervalListeners;
    }

    private List<StatsListener> getForegroundListeners() {
        return foregroundListeners;
    }

    @Deprecated
    private List<LegacyTrafficListener> getTraceListeners() {
        return traceListeners;
    }

    @Deprecated
    private void addTraceListener(final TraceEvent traceEvent) {
        // A TraceEvent that does not also implement LegacyTrafficListener is skipped without
        // notice.
        if (traceEvent instanceof LegacyTrafficListener) {
            traceListeners.add((LegacyTrafficListener) traceEvent);
        }
    }

    @Deprecated
    private void removeTraceListener(final TraceEvent traceEvent) {
        if (traceEvent instanceof LegacyTrafficListener) {
            traceListeners.remove(traceEvent);
        }
    }

}
