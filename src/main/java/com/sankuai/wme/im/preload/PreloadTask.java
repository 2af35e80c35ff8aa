/*
 * Runs a subclass's named asynchronous requests in parallel and gathers their values into one map
 * that callers can wait for, up to a time limit. start moves the work to a background thread,
 * where buildObservables supplies the requests and blacklisted keys are dropped. Each request is
 * wrapped to run on a static 16-thread pool shared by all instances, with timing logs, and a
 * failure becomes a placeholder. The zipped map, minus placeholders, is stored by setResult, which
 * releases the latch that getResult waits on.
 */
package com.sankuai.wme.im.preload;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.meituan.metrics.speedmeter.SpeedMeterTimer;
import com.sankuai.common.utils.JsonUtils2;
import com.sankuai.wme.im.manager.GrayStorageManager;
import com.sankuai.wme.thread.ThreadManager;
import com.sankuai.wme.utils.AppLogger;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

import org.json.JSONArray;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public abstract class PreloadTask {
    public static final String LOG_TAG = "PreloadTaskTag";
    // Stands in for a failed request so that zip still emits; filtered out of the result map.
    public static final Object NULL_RESULT = new Object();

    /**
     * Numbers pool threads in creation order; it never resets, so names keep rising after idle
     * threads time out and new ones are created.
     */
    public static final AtomicInteger threadCount = new AtomicInteger(0);

    /**
     * Every wrapped request from every task is subscribed here, so at most 16 run at once and the
     * rest wait in the executor's unbounded queue.
     */
    public static final Scheduler scheduler =
            Schedulers.from(createExecutor());

    private static ThreadPoolExecutor createExecutor() {
        ThreadPoolExecutor executor = new ThreadPoolExecutor(
                16,
                16,
                60L,
                TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(),
                r -> new Thread(r, "PreloadThread-" + threadCount.incrementAndGet())
        );
        // Lets even core threads stop after 60 seconds idle, so the pool can shrink to zero
        // between preloads.
        executor.allowCoreThreadTimeOut(true);
        return executor;
    }

    public final String preloadId;
    public final CountDownLatch resultLatch = new CountDownLatch(1);
    public volatile Map<String, Object> result;

    public PreloadTask(String preloadId) {
        this.result = null;
        this.preloadId = preloadId;
    }

    /**
     * Returns at once; the outcome arrives later through setResult.
     */
    public final void start() {
        log(LOG_TAG, "[PreloadTask] start, preloadId: " + preloadId);
        ThreadManager.getInstance().execute(ThreadManager.ThreadType.BACKGROUND, this::preloadData2);
    }

    public static final String PRE_REQUEST_START = "preRequestStart";
    public static final String PRE_REQUEST_FINISH = "preRequestFinish";

    private void preloadData2() {
        log(LOG_TAG, "[PreloadTask] preloadData() started, preloadId: " + preloadId);

        LinkedHashMap<String, Observable<?>> observables = buildObservables();
        // Blacklisted keys are removed before keys is copied, so keys and list share one order
        // that lines up with the zipped results.
        filterBlackList(observables);

        List<String> keys = new ArrayList<>(observables.keySet());
        log(LOG_TAG, "[PreloadTask] observables count: " + keys.size() + ", keys: " + keys + ", preloadId: " + preloadId);

        // An empty set still stores a result, a map holding only a warning entry, so getResult
        // callers are released instead of timing out.
        if (keys.isEmpty()) {
            log(LOG_TAG, "[PreloadTask] No observables to zip, preloadId: " + preloadId);
            HashMap<String, Object> map = new HashMap<>();
            map.put("warning", "No observables after filtering");
            setResult(map);
            return;
        }

        SpeedMeterTimer speedMeterTimer = SpeedMeterTimer.create("dzim_prerequest_speed_time");

        speedMeterTimer.recordStep(PRE_REQUEST_START);

        try {
            List<Observable<?>> list = new ArrayList<>();

            for (int i = 0; i < keys.size(); i++) {
                final String key = keys.get(i);

                // A one-element array lets the lambdas below write the subscribe time and read it
                // later; each key gets its own array.
                long[] firedStartTime = new long[1];
                // onErrorReturn turns a failure into NULL_RESULT, so one failed request cannot
                // fail the zip and the other values still arrive.
                Observable<?> observable = ((Observable<Object>) observables.get(key))
                                                      .subscribeOn(scheduler)
                                                      .doOnSubscribe(() -> markStart(firedStartTime, key))
                                                      .doOnNext(result -> markDone(speedMeterTimer, key, firedStartTime, result))
                                                      .onErrorReturn(throwable -> markFailed(firedStartTime, key, throwable));

                list.add(observable);
            }

            long l = System.currentTimeMillis();
            // Zip takes the first value of each source in list order, so results[i] belongs to
            // keys.get(i). If a source completes without emitting, the zip emits no map and result
            // stays unset until getResult times out.
            Observable.zip(list, results -> zipResults(keys, speedMeterTimer, results))
                      .subscribeOn(Schedulers.io())
                      .observeOn(Schedulers.computation())
                      .subscribe(map -> onCompleted(l, map), this::onError);

        } catch (Exception e) {
            // Only exceptions thrown while building the chain land here; failures during the
            // requests go through onErrorReturn or onError instead.
            log(LOG_TAG, "[PreloadTask] exception, preloadId: " + preloadId, e);
            HashMap<String, Object> map = new HashMap<>();
            map.put("error", e.getMessage());
            map.put("errorType", "PRELOAD_EXCEPTION");
            setResult(map);
        }
    }

    /**
     * Error fallback: logs the time since markStart and returns NULL_RESULT so that zipResults
     * drops this key.
     */
    private static Object markFailed(long[] firedStartTime, String key, Throwable throwable) {
        log(LOG_TAG, "[PreloadTask] '" + key + "' failed, duration: "
                + (System.currentTimeMillis() - firedStartTime[0])
                + "ms, error: " + throwable.getMessage(), throwable);
        return NULL_RESULT;
    }

    /**
     * Runs for each emitted value and records a timer step named after the key; failed keys record
     * no step.
     */
    private static void markDone(SpeedMeterTimer speedMeterTimer, String key, long[] firedStartTime, Object result) {
        speedMeterTimer.recordStep(key);
        log(LOG_TAG, "[PreloadTask] '" + key + "' completed, duration: "
                + (System.currentTimeMillis() - firedStartTime[0])
                + "ms, thread: " + Thread.currentThread().getName());
    }

    private static void markStart(long[] firedStartTime, String key) {
        firedStartTime[0] = System.currentTimeMillis();
        log(LOG_TAG, "[PreloadTask] '" + key + "' started, thread: " + Thread.currentThread().getName());
    }

    /**
     * Keeps successful values only. For example, keys [baseInfo, chatHint, sessionList] with
     * results [A, NULL_RESULT, C] give {baseInfo=A, sessionList=C}. It then records the finish
     * step and reports the timer.
     */
    private HashMap zipResults(List<String> keys, SpeedMeterTimer speedMeterTimer, Object[] results) {
        HashMap<String, Object> map = new HashMap<>();
        for (int i = 0; i < keys.size() && i < results.length; i++) {
            if (results[i] != NULL_RESULT) {
                map.put(keys.get(i), results[i]);
            }
        }
        speedMeterTimer.recordStep(PRE_REQUEST_FINISH).report(null, null);
        log(LOG_TAG, "[PreloadTask] zip result keys: " + map.keySet() + ", preloadId: " + preloadId);
        return map;
    }

    /**
     * l is the wall-clock time taken just before the zip was subscribed, so the logged duration
     * covers the whole parallel run.
     */
    private void onCompleted(long l, HashMap map) {
        log(LOG_TAG, "[PreloadTask] completed, duration: " + (System.currentTimeMillis() - l) + "ms, preloadId: " + preloadId);
        setResult(map);
    }

    /**
     * Storing an empty map still releases the latch, so waiting callers get no data rather than a
     * timeout.
     */
    private void onError(Throwable throwable) {
        log(LOG_TAG, "[PreloadTask] onError, preloadId: " + preloadId, throwable);
        setResult(new HashMap<>());
    }

    /**
     * A result that is already set is kept; the new map is logged and ignored, so the latch is
     * counted down once.
     */
    private void setResult(Map<String, Object> map) {
        if (this.result != null) {
            log(LOG_TAG, "[PreloadTask] result already set, ignoring, preloadId: " + preloadId);
            return;
        }
        this.result = map;
        resultLatch.countDown();
        log(LOG_TAG, "[PreloadTask] setResult completed, preloadId: " + preloadId);
    }

    /**
     * Waits up to 1500 ms. On timeout it returns a new empty map without touching result, so a
     * later setResult still stores data for the next call. Callers may also receive the warning or
     * error maps from preloadData2.
     */
    public final Map<String, Object> getResult() throws InterruptedException {
        boolean ok = resultLatch.await(1500L, TimeUnit.MILLISECONDS);

        if (!ok) {
            log(LOG_TAG, "[PreloadTask] getResult timeout (1500ms), preloadId: " + preloadId);
            return new HashMap<>();
        }

        log(LOG_TAG, "[PreloadTask] getResult completed, preloadId: " + preloadId);
        return result;
    }

    public abstract LinkedHashMap<String, Observable<?>> buildObservables();

    /**
     * Expects the stored blacklist to be a JSON array of key strings. An entry that is not a
     * string is logged and skipped, and a failure to parse the array leaves every request in
     * place.
     */
    private void filterBlackList(LinkedHashMap<String, Observable<?>> observables) {
        String blackListStr = GrayStorageManager.getInstance().getChatListBlackList();
        if (TextUtils.isEmpty(blackListStr)) {
            return;
        }
        try {
            JSONArray blackListArray = JsonUtils2.toJsonArray(blackListStr);
            if (blackListArray == null || blackListArray.length() <= 0) {
                return;
            }
            List<String> blackList = new ArrayList<>();
            for (int i = 0; i < blackListArray.length(); i++) {
                try {
                    blackList.add((String) blackListArray.get(i));
                } catch (Exception e) {
                    log(LOG_TAG, "[PreloadTask] parse blackList failed at index " + i, e);
                }
            }
            for (String key : blackList) {
                observables.remove(key);
            }
            log(LOG_TAG, "[PreloadTask] filtered blackList: " + blackList + ", preloadId: " + preloadId);
        } catch (Exception e) {
            log(LOG_TAG, "[PreloadTask] filterBlackList failed, preloadId: " + preloadId, e);
        }
    }

    private static void log(String tag, String msg) {
        log(tag, msg, null);
    }

    /**
     * With a throwable, the line is logged at error level with only the throwable's message
     * appended, not its stack trace.
     */
    private static void log(String tag, String msg, @Nullable Throwable tr) {
        if (tr == null) {
            AppLogger.info(tag, msg);
        } else {
            AppLogger.error(tag, msg + " : " + tr.getMessage());
        }
    }
}
