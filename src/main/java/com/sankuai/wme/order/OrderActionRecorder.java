package com.sankuai.wme.order;

import com.sankuai.wme.utils.AppLogger;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Records order actions (cancel delivery, self delivery ...) as started when the user triggers them
 * and as finished when their result arrives, and logs each change.
 */
public final class OrderActionRecorder {

    private static final String TAG = "OrderActionRecorder";

    private static final OrderActionRecorder INSTANCE = new OrderActionRecorder();

    private final Set<String> running = Collections.synchronizedSet(new HashSet<String>());

    private OrderActionRecorder() {
    }

    public static OrderActionRecorder getInstance() {
        return INSTANCE;
    }

    /**
     * @param action  key of the action, e.g. "retail_cancel_delivery"
     * @param started true when the action starts, false when its result has arrived
     */
    public void record(String action, boolean started) {
        if (started) {
            running.add(action);
        } else {
            running.remove(action);
        }
        AppLogger.logInfo(TAG, "%s started=%s", action, started);
    }
}
