/*
 * Wraps an interval callback that comes from a ColorIntervalManager, which is looked up once
 * through the service loader, and forwards delay and event notifications to it only while
 * RetrofitExtConfig reports enabled. create runs initManager, which fills the shared volatile
 * manager and initialized fields under a class lock. When no manager was found, the event name is
 * empty or the feature is off, the instance holds a null callback and its notifications do
 * nothing. The static helpers reportInterval, listIntervals and finishInterval go to the manager
 * directly, without a handle. Most methods first ask PatchProxy.isSupport and, if it says yes, run
 * PatchProxy.accessDispatch in place of their own body.
 */
package com.sankuai.meituan.retrofit2.ext;

import com.meituan.android.paladin.Paladin;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.util.Collections;
import java.util.List;

/**
 * 按事件名创建 interval，具体工作交给通过 serviceloader 加载到的 ColorIntervalManager
 */
public class ColorInterval {

    /**
     * Fixed delay of 5 * 1000L = 5000 ms that applyDefaultInterval sends to the callback.
     */
    public static final long DEFAULT_INTERVAL_MS = 5 * 1000L;
    /**
     * Sent as the event by notifyFinish and passed as the description by finishInterval.
     */
    public static final String FINISH_EVENT = "finish";
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Stays null until initManager finds at least one implementation; volatile so the unlocked
     * checks see what was written inside the lock.
     */
    public static volatile ColorIntervalManager manager = null;
    /**
     * Set to true after the lookup even when it threw or found nothing, so an empty or failed
     * lookup is not retried.
     */
    public static volatile boolean initialized = false;
    /**
     * May be null; each instance method checks it before forwarding.
     */
    public IntervalCallback callback;

    static {
        Paladin.record(5782256415152601523L);
    }

    private ColorInterval(IntervalCallback cb) {
        Object[] args = {cb};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4c875683ae1b37830b0e00ab8be43977",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4c875683ae1b37830b0e00ab8be43977");
            return;
        }
        this.callback = cb;
    }

    // 首次使用时加载 ColorIntervalManager 实现，只加载一次
    private static void initManager() {
        Object[] args = new Object[0];
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "3f2007b12694951b44c8a5537af345bb",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "3f2007b12694951b44c8a5537af345bb");
            return;
        }
        // Unlocked fast path. While the feature is off, initialized stays false, so a call made
        // after it is turned on still runs the lookup.
        if (!com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled() || initialized) {
            return;
        }
        synchronized (ColorInterval.class) {
            // Checked again under the lock because another thread may have finished the lookup
            // between the first check and taking the lock.
            if (initialized) {
                return;
            }
            try {
                // Only the first implementation is used; a null or empty list leaves manager null.
                List<ColorIntervalManager> mgr = com.sankuai.meituan.serviceloader.ServiceLoader.getServices(ColorIntervalManager.class, null);
                if (mgr != null && mgr.size() > 0) {
                    manager = mgr.get(0);
                }
            } catch (Throwable ignored) {
                //ignored
            }
            // Reached after both success and a swallowed Throwable, so initialization is marked
            // done either way.
            initialized = true;
        }
    }

    public interface IntervalCallback {

        void onDelay(long millisecond);

        void onEvent(String event);

    }

    /**
     * Told when an interval opens ({@code a(tag)}) and when it is recorded on closing
     * ({@code a(tag, state, start, end)}).
     */
    public interface ColorIntervalListener {

        void onColorIntervalEvent(String tag);

        void onColorIntervalRecord(String tag, String state, long start, long end);

        /**
         * These defaults route both naming styles to the two abstract methods, so onInterval(name,
         * desc, s, e) ends as onColorIntervalRecord(name, desc, s, e).
         */
        default void onInterval(String eventName, String desc, long start, long end) {
            onColorIntervalRecord(eventName, desc, start, end);
        }

        default void onEvent(String event) {
            onColorIntervalEvent(event);
        }

        default void a(String tag) {
            onColorIntervalEvent(tag);
        }

        default void a(String tag, String state, long start, long end) {
            onColorIntervalRecord(tag, state, start, end);
        }
    }

    /**
     * An interval handle of the manager: {@code a(timeout)} opens it, {@code a(reason)} closes it.
     */
    public interface a extends IntervalCallback {
        void a(long timeoutMillis);

        void a(String reason);

        /**
         * A handle satisfies IntervalCallback by mapping onDelay to a(long) and onEvent to
         * a(String).
         */
        @Override
        default void onDelay(long millisecond) {
            a(millisecond);
        }

        @Override
        default void onEvent(String event) {
            a(event);
        }
    }

    /**
     * Implemented with {@code a(eventName)} (new handle), {@code a(eventName, description)}
     * (close the intervals of that name) and {@code a()} (names of the open intervals).
     */
    public interface ColorIntervalManager {

        a a(String eventName);

        void a(String eventName, String description);

        List<String> a();

        /**
         * Each named method forwards to its a overload, so an implementation only has to supply
         * the three abstract ones.
         */
        default IntervalCallback createCallback(String eventName) {
            return a(eventName);
        }

        default void reportInterval(String eventName, String description) {
            a(eventName, description);
        }

        default List<String> getIntervals() {
            return a();
        }
    }

    private static ColorInterval create(String event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "ea60b491c92778496276b88b3957aa25",
                6917529027641081856L)) {
            return (ColorInterval) PatchProxy.accessDispatch(args, null, changeQuickRedirect, true,
                    "ea60b491c92778496276b88b3957aa25");
        }
        // Runs first so that manager reflects the one-time lookup before it is tested.
        initManager();
        // Returns a handle with a null callback instead of null. For example, create("") gives an
        // instance whose setInterval and notify calls do nothing.
        if (event == null || event.isEmpty() || manager == null || !com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            return new ColorInterval(null);
        }
        return new ColorInterval(manager.createCallback(event));
    }

    private ColorInterval setInterval(long delayInMilSeconds) {
        Object[] args = {Long.valueOf(delayInMilSeconds)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b33e74323a39618a45c05162fe5c77b",
                6917529027641081856L)) {
            return (ColorInterval) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false,
                    "4b33e74323a39618a45c05162fe5c77b");
        }
        // The enabled flag is read again on every call, so turning the feature off silences
        // handles that already exist.
        if (callback != null && com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            callback.onDelay(delayInMilSeconds);
        }
        // Returns this so that a follow-up call can be chained onto the result.
        return this;
    }

    private void applyDefaultInterval() {
        Object[] args = {Long.valueOf(DEFAULT_INTERVAL_MS)};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4b33e74323a39618a45c05162fe5c77b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4b33e74323a39618a45c05162fe5c77b");
            return;
        }
        // Same path as setInterval, but always with 5000 ms and no return value.
        if (callback != null && com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            callback.onDelay(DEFAULT_INTERVAL_MS);
        }
    }

    private void notifyFinish() {
        Object[] args = {FINISH_EVENT};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4282bcdae38d2ccc07c9d216923c146a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4282bcdae38d2ccc07c9d216923c146a");
            return;
        }
        if (callback != null && com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            // With a manager handle, this becomes a("finish") through the default onEvent.
            callback.onEvent(FINISH_EVENT);
        }
    }

    private void notifyEvent(String event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "4282bcdae38d2ccc07c9d216923c146a",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "4282bcdae38d2ccc07c9d216923c146a");
            return;
        }
        if (callback != null && com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            callback.onEvent(event);
        }
    }

    private static void reportInterval(String event, String description) {
        // Does not call initManager, so before any create the manager is still null and this
        // returns silently.
        if (event == null || event.isEmpty() || manager == null || !com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            return;
        }
        manager.reportInterval(event, description);
    }

    private static List<String> listIntervals() {
        if (manager == null || !com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            // Gives an empty list rather than null when there is no manager or the feature is off.
            return Collections.emptyList();
        }
        return manager.getIntervals();
    }

    private static void finishInterval(String event) {
        Object[] args = {event};
        if (PatchProxy.isSupport(args, null, changeQuickRedirect, true, "0852352a83411b0327f3b9ec0630292b",
                6917529027641081856L)) {
            PatchProxy.accessDispatch(args, null, changeQuickRedirect, true, "0852352a83411b0327f3b9ec0630292b");
            return;
        }
        // Same guard as reportInterval, and likewise without initManager.
        if (event == null || event.isEmpty() || manager == null || !com.sankuai.meituan.retrofit2.ext.RetrofitExtConfig.isEnabled()) {
            return;
        }
        // Closes the intervals of that name with the description "finish", through the default
        // reportInterval to a(event, "finish").
        manager.reportInterval(event, FINISH_EVENT);
    }
}
