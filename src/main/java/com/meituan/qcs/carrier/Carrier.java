/*
 * Collects log events, stack traces, hit counters and metrics into one process-wide Carrier and
 * hands them to background workers for caching and upload. Static send methods build a
 * CarrierEvent with type, subType and info, check isInitialized, then call enqueue on the
 * singleton. enqueue stamps session, tag, timestamp, user id and the critical and realtime flags,
 * then offers the event to eventQueue. The constructor wires three bounded queues:
 * CarrierEventProcessor is given all three, RealtimeEventProcessor works on hitQueue with the
 * cache and uploader, and NormalEventProcessor works on metricQueue with the cache. initialize
 * must run before any send call; until then events are dropped, or an IllegalStateException is
 * thrown if enabled is true.
 */
package com.meituan.qcs.carrier;

import android.content.Context;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.google.gson.JsonObject;
import com.meituan.android.paladin.Paladin;
import com.meituan.android.time.SntpClock;
import com.meituan.qcs.carrier.cache.EventCache;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ScheduledExecutorService;

public class Carrier {
    /**
     * Checked by PatchProxy.isSupport at the top of most methods; when it reports support, the
     * call goes to PatchProxy.accessDispatch and the method's own body is skipped.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Same separator that buildCarrierId writes as a literal between the parts of carrierId.
     */
    public static final String SEPARATOR = ":";
    /**
     * Read without a lock by isInitialized on caller threads. It decides whether a send made
     * before initialize throws or is silently dropped.
     */
    public static volatile boolean enabled;
    /**
     * Volatile so the double-checked locking in initialize publishes a fully constructed Carrier
     * to other threads.
     */
    public static volatile Carrier instance;
    public QueueWorker eventProcessor;
    public QueueWorker hitProcessor;
    public QueueWorker metricProcessor;
    public CarrierConfig config;
    public Context context;
    public EventCache cache;
    public CarrierReporter uploader;
    public String carrierId;
    /**
     * Every event from enqueue enters here. This is the only queue built with a ThrottleFilter.
     */
    public BoundedQueue<CarrierEvent> eventQueue;
    /**
     * Shared between eventProcessor and hitProcessor.
     */
    public BoundedQueue<CarrierEvent> hitQueue;
    /**
     * Shared between eventProcessor and metricProcessor.
     */
    public BoundedQueue<CarrierEvent> metricQueue;

    static {
        // Runs once, when the class is initialised.
        Paladin.record(-1410904803790512076L);
    }

    /**
     * Private, so it is reached only through initialize, which guards against building a second
     * instance. The order of steps matters: CarrierUtils.init runs before the version info is
     * read. The cache, uploader and queues are created before the processors that receive them are
     * constructed and started.
     */
    private Carrier(@NonNull Context context, @NonNull CarrierConfig config, @Nullable com.sankuai.meituan.retrofit2.raw.c.a callFactory) {
        Object[] objArr = {context, config, callFactory};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        // If a replacement is dispatched here, the constructor returns with every instance field
        // left null.
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "5cfd8e07209429d3137486b756ad83b6", 6917529027641081856L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "5cfd8e07209429d3137486b756ad83b6");
            return;
        }
        CarrierUtils.init(context);
        this.config = config;
        this.context = context;
        String versionInfo = CarrierUtils.getVersionInfo().first;
        // The pair's second value is unboxed, so it must be non-null or intValue throws
        // NullPointerException.
        int versionInt = CarrierUtils.getVersionInfo().second.intValue();
        this.carrierId = buildCarrierId(config, versionInfo, versionInt);
        // This two-thread scheduled pool is shared by the uploader and hitProcessor, so both run
        // their work on the same two threads.
        ScheduledExecutorService service = JarvisThreads.newScheduledThreadPool("QCS-CarrierUploader", 2);
        // A single EventCache is shared by the uploader, hitProcessor and metricProcessor.
        EventCache eventCache = new EventCache(context);
        this.cache = eventCache;
        // callFactory may be null, because the two-argument initialize passes null, and it is
        // handed to CarrierReporter unchanged.
        this.uploader = new CarrierReporter(callFactory, eventCache, service);
        // schedules the periodic upload, every 10 seconds
        this.uploader.startPeriodicUpload();
        // Each queue holds up to 1000 events. Only eventQueue has a filter, so hitQueue and
        // metricQueue apply none.
        eventQueue = new BoundedQueue<CarrierEvent>(1000, new ThrottleFilter());
        hitQueue = new BoundedQueue<CarrierEvent>(1000, null);
        metricQueue = new BoundedQueue<CarrierEvent>(1000, null);
        eventProcessor = new CarrierEventProcessor(eventQueue, hitQueue, metricQueue);
        // Started before the other two workers. It is the only one given eventQueue, the queue
        // that enqueue feeds.
        eventProcessor.start();

        hitProcessor = new RealtimeEventProcessor(hitQueue, service, cache, uploader);
        hitProcessor.start();
        metricProcessor = new NormalEventProcessor(metricQueue, cache);
        metricProcessor.start();
    }

    @NonNull
    private static String buildCarrierId(@NonNull CarrierConfig config, @Nullable String versionName, int versionCode) {
        Object[] objArr = {config, versionName, new Integer(versionCode)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "22fd65c7ef09f90c2d84c1eb51759b4f", 4611686018427387904L) ? (String) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "22fd65c7ef09f90c2d84c1eb51759b4f") : UUID.randomUUID().toString() + ":" + versionName + ":" + versionCode + ":" + Build.VERSION.RELEASE + ":1.2.2.1:" + config.getAppName() + ":" + config.getDeviceId();
    }

    /**
     * Delegates with a null callFactory.
     */
    private static void initialize(@NonNull Context context, @NonNull CarrierConfig carrierConfig) {
        Object[] objArr = {context, carrierConfig};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "dea9262d79d4a8de911ff13a0be9d035", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "dea9262d79d4a8de911ff13a0be9d035");
        } else {
            initialize(context, carrierConfig, null);
        }
    }

    /**
     * Creates the singleton at most once by double-checked locking on the class.
     */
    private static void initialize(@NonNull Context context, @NonNull CarrierConfig carrierConfig, @Nullable com.sankuai.meituan.retrofit2.raw.c.a callFactory) {
        Object[] objArr = {context, carrierConfig, callFactory};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4e188f65a840bc888ebb59463e7d45b6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4e188f65a840bc888ebb59463e7d45b6");
        } else if (instance == null) {
            synchronized (Carrier.class) {
                // Checked again under the lock, because two threads may both have passed the first
                // check.
                if (instance == null) {
                    // The application context is stored, so the long-lived singleton keeps no
                    // reference to a caller's Activity or Service context.
                    instance = new Carrier(context.getApplicationContext(), carrierConfig, callFactory);
                }
            }
        }
    }

    /**
     * Matters only while instance is null: true makes sends throw, false makes them drop silently.
     * Once an instance exists, events are enqueued whatever this flag says.
     */
    private static void setEnabled(boolean isEnabled) {
        enabled = isEnabled;
    }

    public static boolean isEnabled() {
        return enabled;
    }

    /**
     * Returns null until initialize has created the instance.
     */
    @Nullable
    public static CarrierConfig getConfig() {
        Object[] objArr = new Object[0];
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        return PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "172de3bb1655e2c5d6432519011fe471", 4611686018427387904L) ? (CarrierConfig) PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "172de3bb1655e2c5d6432519011fe471") : instance != null ? instance.config : null;
    }

    /**
     * With instance null, it throws if enabled is true and returns false otherwise, so the caller
     * skips building the event. With instance set, it returns true regardless of enabled.
     */
    private static boolean isInitialized() {
        if (instance == null && enabled) {
            throw new IllegalStateException("Carrier didn't init.");
        }
        return instance != null;
    }

    /**
     * Sends a non-critical, non-realtime event; the tag becomes the event type and the message its
     * subType.
     */
    private static void logInfo(@NonNull String tag, @NonNull String message, @NonNull String content) {
        Object[] objArr = {tag, message, content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "5f2e33a9be85a3cbd752b396d55ffaac", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "5f2e33a9be85a3cbd752b396d55ffaac");
        } else {
            logInfo(tag, message, content, false);
        }
    }

    /**
     * Keeps critical false and passes realtime through to sendEvent.
     */
    private static void logInfo(@NonNull String tag, @NonNull String message, @NonNull String content, boolean realtime) {
        Object[] objArr = {tag, message, content, new Byte(realtime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4020ffcab7863c8bdab55a75d7899320", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4020ffcab7863c8bdab55a75d7899320");
        } else {
            sendEvent(tag, message, content, false, realtime);
        }
    }

    /**
     * Same as logInfo, except the event is marked critical.
     */
    private static void logCritical(@NonNull String tag, @NonNull String message, @NonNull String content) {
        Object[] objArr = {tag, message, content};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "56e168694d7b14bddf43265f5c1aa04d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "56e168694d7b14bddf43265f5c1aa04d");
        } else {
            logCritical(tag, message, content, false);
        }
    }

    /**
     * Forces critical true and passes realtime through.
     */
    private static void logCritical(@NonNull String tag, @NonNull String message, @NonNull String content, boolean realtime) {
        Object[] objArr = {tag, message, content, new Byte(realtime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "cd701339dba9b8ded9ae3bc13e30cbad", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "cd701339dba9b8ded9ae3bc13e30cbad");
        } else {
            sendEvent(tag, message, content, true, realtime);
        }
    }

    /**
     * The whole stack trace, as printStackTrace writes it including any causes, becomes the info
     * text under THROWABLE_TYPE. The message becomes the subType, and the event is neither
     * critical nor realtime.
     */
    public static void reportThrowable(@NonNull String message, @NonNull Throwable throwable) {
        Object[] objArr = {message, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8be3f83c00d2f56a98a9dc7741e543f5", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8be3f83c00d2f56a98a9dc7741e543f5");
            return;
        }
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        sendEvent(CarrierConstants.THROWABLE_TYPE, message, sw.toString(), false, false);
    }

    /**
     * Differs from reportThrowable only in marking the event critical; realtime stays false.
     */
    private static void reportThrowableNow(@NonNull String message, @NonNull Throwable throwable) {
        Object[] objArr = {message, throwable};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e325900bf300185a816c53a0f451b446", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e325900bf300185a816c53a0f451b446");
            return;
        }
        StringWriter sw = new StringWriter();
        throwable.printStackTrace(new PrintWriter(sw));
        sendEvent(CarrierConstants.THROWABLE_TYPE, message, sw.toString(), true, false);
    }

    /**
     * Shared path for log and throwable events. It fills type, subType and info and leaves
     * session, tag, timestamp, uid and the flags to enqueue. When isInitialized returns false, no
     * event is built.
     */
    private static void sendEvent(@NonNull String type, @NonNull String message, @NonNull String params, boolean critical, boolean realtime) {
        Object[] objArr = {type, message, params, new Byte(critical ? (byte) 1 : (byte) 0), new Byte(realtime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "266726b478e29d907751c09755255727", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "266726b478e29d907751c09755255727");
        } else if (isInitialized()) {
            CarrierEvent event = new CarrierEvent();
            event.type = type;
            event.subType = message;
            event.info = params;
            // Runs on the caller's thread and only offers the event to eventQueue; later handling
            // is left to the QueueWorkers started in the constructor.
            instance.enqueue(event, critical, realtime);
        }
    }

    /**
     * Wraps one counter in a single-entry map; for example, hit clicks with 3 ends up as info
     * {"clicks":3}. It passes false as the flag to sendHits.
     */
    public static void countHit(@NonNull String key, @NonNull String hit, int hitNumber) {
        Object[] objArr = {key, hit, new Integer(hitNumber)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e9ad07d43bc4516905e84acfd2e725ef", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e9ad07d43bc4516905e84acfd2e725ef");
            return;
        }
        Map<String, Integer> hits = new HashMap<>();
        hits.put(hit, hitNumber);
        sendHits(key, hits, false);
    }

    /**
     * Same as countHit, except it passes true to sendHits.
     */
    private static void countHitNow(@NonNull String key, @NonNull String hit, int hitNumber) {
        Object[] objArr = {key, hit, new Integer(hitNumber)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "0c20ba619253decf8da8064f878738cd", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "0c20ba619253decf8da8064f878738cd");
            return;
        }
        Map<String, Integer> hits = new HashMap<>();
        hits.put(hit, hitNumber);
        sendHits(key, hits, true);
    }

    /**
     * Passes the caller's map to sendHits with the flag false.
     */
    private static void recordHits(@NonNull String key, @NonNull Map<String, Integer> hits) {
        Object[] objArr = {key, hits};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "fb57f2fda8a7efc239c8bfcb53dc7bc4", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "fb57f2fda8a7efc239c8bfcb53dc7bc4");
        } else {
            sendHits(key, hits, false);
        }
    }

    /**
     * Passes the caller's map to sendHits with the flag true.
     */
    private static void recordHitsNow(@NonNull String key, @NonNull Map<String, Integer> hits) {
        Object[] objArr = {key, hits};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "1b69dac1a459aa79e0646d3353c3e74e", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "1b69dac1a459aa79e0646d3353c3e74e");
        } else {
            sendHits(key, hits, true);
        }
    }

    /**
     * Serialises the map into a JSON object string for info, under HITS_TYPE with key as subType.
     * Entries with a null value are skipped, so {a=3, b=null} gives {"a":3} and an empty map gives
     * {}. Key order follows the given map's iteration order.
     */
    private static void sendHits(@NonNull String key, @NonNull Map<String, Integer> hits, boolean realtime) {
        Object[] objArr = {key, hits, new Byte(realtime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "417595be9c8994715a17c596d5ec439d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "417595be9c8994715a17c596d5ec439d");
        } else if (isInitialized()) {
            CarrierEvent event = new CarrierEvent();
            event.type = CarrierConstants.HITS_TYPE;
            event.subType = key;
            JsonObject jsonObject = new JsonObject();
            for (String existingKey : hits.keySet()) {
                if (hits.get(existingKey) != null) {
                    jsonObject.addProperty(existingKey, hits.get(existingKey));
                }
            }
            event.info = jsonObject.toString();
            instance.enqueue(event, realtime, false);
        }
    }

    /**
     * Boxes the int as an Integer in a single-entry Number map, so int and float values share
     * sendMetrics.
     */
    private static void recordMetric(@NonNull String key, @NonNull String metric, int metricValue) {
        Object[] objArr = {key, metric, new Integer(metricValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a8ac4a13aa8f758c733bfbb41cdcd41c", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a8ac4a13aa8f758c733bfbb41cdcd41c");
            return;
        }
        Map<String, Number> metrics = new HashMap<>();
        metrics.put(metric, Integer.valueOf(metricValue));
        sendMetrics(key, metrics, false);
    }

    private static void recordMetricNow(@NonNull String key, @NonNull String metric, int metricValue) {
        Object[] objArr = {key, metric, new Integer(metricValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "4f7643e41db3184d2a8708ea7e734b11", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "4f7643e41db3184d2a8708ea7e734b11");
            return;
        }
        Map<String, Number> metrics = new HashMap<>();
        metrics.put(metric, Integer.valueOf(metricValue));
        sendMetrics(key, metrics, true);
    }

    /**
     * Float overload; the value keeps its fraction in the JSON, so 1.5f becomes 1.5.
     */
    private static void recordMetric(@NonNull String key, @NonNull String metric, float metricValue) {
        Object[] objArr = {key, metric, new Float(metricValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "c2f58f7afd44382f285178175f95010a", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "c2f58f7afd44382f285178175f95010a");
            return;
        }
        Map<String, Number> metrics = new HashMap<>();
        metrics.put(metric, Float.valueOf(metricValue));
        sendMetrics(key, metrics, false);
    }

    private static void recordMetricNow(@NonNull String key, @NonNull String metric, float metricValue) {
        Object[] objArr = {key, metric, new Float(metricValue)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "e33f0d94ce1027a3708d354e2b24083b", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "e33f0d94ce1027a3708d354e2b24083b");
            return;
        }
        Map<String, Number> metrics = new HashMap<>();
        metrics.put(metric, Float.valueOf(metricValue));
        sendMetrics(key, metrics, true);
    }

    /**
     * Passes the caller's map to sendMetrics with the flag false.
     */
    private static void recordMetrics(@NonNull String key, @NonNull Map<String, Number> metrics) {
        Object[] objArr = {key, metrics};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "a35848d05f3e0b6793e3dd088fcc6627", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "a35848d05f3e0b6793e3dd088fcc6627");
        } else {
            sendMetrics(key, metrics, false);
        }
    }

    /**
     * Passes the caller's map to sendMetrics with the flag true.
     */
    private static void recordMetricsNow(@NonNull String key, @NonNull Map<String, Number> metrics) {
        Object[] objArr = {key, metrics};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "8ebd42b97c07be2e336efa8f2d058ab6", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "8ebd42b97c07be2e336efa8f2d058ab6");
        } else {
            sendMetrics(key, metrics, true);
        }
    }

    /**
     * Same JSON building as sendHits, but with Number values under METRICS_TYPE; null values are
     * skipped and an empty map gives {}.
     */
    private static void sendMetrics(@NonNull String key, @NonNull Map<String, Number> metrics, boolean realtime) {
        Object[] objArr = {key, metrics, new Byte(realtime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, null, changeQuickRedirect2, true, "943074d8ce04a1ca0273cd5f3eb2492d", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, null, changeQuickRedirect2, true, "943074d8ce04a1ca0273cd5f3eb2492d");
        } else if (isInitialized()) {
            CarrierEvent event = new CarrierEvent();
            event.type = CarrierConstants.METRICS_TYPE;
            event.subType = key;
            JsonObject jsonObject = new JsonObject();
            for (String existingKey : metrics.keySet()) {
                if (metrics.get(existingKey) != null) {
                    jsonObject.addProperty(existingKey, metrics.get(existingKey));
                }
            }
            event.info = jsonObject.toString();
            instance.enqueue(event, realtime, false);
        }
    }

    /**
     * session is the same carrierId for every event from this instance, while tag is a new UUID
     * per event. timestamp comes from SntpClock, and uid is read from config on each call rather
     * than cached. Must be called only on a constructed instance, since it reads config and
     * eventQueue.
     */
    private void enqueue(@NonNull CarrierEvent event, boolean critical, boolean realtime) {
        Object[] objArr = {event, new Byte(critical ? (byte) 1 : (byte) 0), new Byte(realtime ? (byte) 1 : (byte) 0)};
        ChangeQuickRedirect changeQuickRedirect2 = changeQuickRedirect;
        if (PatchProxy.isSupport(objArr, this, changeQuickRedirect2, false, "de953a43eaccaba47fd08bd3797bd032", 4611686018427387904L)) {
            PatchProxy.accessDispatch(objArr, this, changeQuickRedirect2, false, "de953a43eaccaba47fd08bd3797bd032");
            return;
        }
        event.session = this.carrierId;
        event.tag = UUID.randomUUID().toString();
        event.timestamp = SntpClock.currentTimeMillis();
        event.uid = this.config.getUserId();
        event.critical = critical;
        event.realtime = realtime;
        // Whatever BoundedQueue does once its 1000 slots are used is not reported back; this
        // method returns nothing to the caller.
        this.eventQueue.offer(event);
    }
}
