/*
 * Singleton that batches stored log records and uploads them in the background, with at most one
 * upload chain running at a time. uploadSeedLog claims the uploading flag, reads a batch on the
 * store's scheduler, uploads it on the io scheduler, and hands the uploaded list back to the
 * store's scheduler. A main-thread subscriber then releases the flag. The store, config and
 * uploader fields must be set before use, since their getters throw a RuntimeException while they
 * are null.
 */
package com.sankuai.wme.seed;

import android.content.Context;
import android.support.annotation.NonNull;

import com.sankuai.wme.utils.AppLogger;

import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import rx.Observable;
import rx.Scheduler;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Action1;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

/**
 * 打点上报管理单例类
 */
public final class SeedManager {

    public static final String TAG = "SeedManager";

    /**
     * 支持每次上报的最多打点日志条数
     */
    public static final int MAX_LOG_COUNT = 200;

    /**
     * These fields start as null; the matching getters reject null instead of returning it.
     */
    public LogContext seedConfig = null;
    public LogStore logDao = null;
    public LogUploader logUploader = null;
    public LogService seedStore = null;
    // The same recorder, under the name most callers read it by.
    public LogService pmLogger = null;
    public LogService logger = null;
    public LogService logService = null;
    public LogService pmLogService = null;
    /**
     * This is the single-flight guard: it is true while an upload chain is running and is reset on
     * success, completion or error.
     */
    public final AtomicBoolean uploading = new AtomicBoolean(false);

    /**
     * 单例，私有构造函数
     */
    private SeedManager() {
        // The chained assignment makes all five LogService fields point to one LogRecorder
        // instance.
        pmLogService = logService = logger = pmLogger = seedStore = new LogRecorder();
    }


    /**
     * The holder class is initialized on the first getInstance call, and JVM class initialization
     * guarantees that INSTANCE is created only once.
     */
    private static final class InstanceHolder {
        public static final SeedManager INSTANCE = new SeedManager();

        public static com.sankuai.wme.seed.SeedManager getInstance() {
            return INSTANCE;
        }
    }

    public static com.sankuai.wme.seed.SeedManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public final void uploadSeedLog(@NonNull final Context context) {
        AppLogger.logDebug(TAG, "upload seed log start");

        // If an earlier run has not reset the flag, compareAndSet fails and this call returns
        // without doing any work.
        if (!uploading.compareAndSet(false, true)) {
            AppLogger.logDebug(TAG, "updateLog abort: repeat");
            return;
        }

        // Querying and clearing run on this store-supplied scheduler, uploading runs on io, and
        // the final callbacks run on the main thread.
        Scheduler scheduler = getLogDao().scheduler();

        Observable.create(new Observable.OnSubscribe<List<Log>>() {
            @Override
            public void call(Subscriber<? super List<Log>> subscriber) {
                querySeedLogs(subscriber);
            }
        }).subscribeOn(scheduler)
                .observeOn(Schedulers.io())
                .flatMap(new Func1<List<Log>, Observable<List<Log>>>() {
                    @Override
                    public Observable<List<Log>> call(List<Log> logs) {
                        // The uploader's observable replaces the queried list, so whatever it
                        // emits moves on to the clearing step.
                        return uploadLogs(context, logs);
                    }
                }).observeOn(scheduler).doOnNext(new Action1<List<Log>>() {
            @Override
            public void call(List<Log> logs) {
                // This runs on the store's scheduler, before the list reaches the main-thread
                // subscriber.
                clearUploadedLogs(logs);
            }
        }).observeOn(AndroidSchedulers.mainThread()).subscribe(new Subscriber<List<Log>>() {
            @Override
            public void onCompleted() {
                AppLogger.logInfo(TAG, "onCompleted");
                uploading.compareAndSet(true, false);
            }

            @Override
            public void onError(Throwable e) {
                AppLogger.logExceptionTagged(TAG, e);
                uploading.compareAndSet(true, false);
            }

            @Override
            public void onNext(List<Log> logs) {
                logUploadSuccess(logs);
            }
        });

    }

    private void querySeedLogs(Subscriber<? super List<Log>> subscriber) {
        try {
            AppLogger.logDebug(TAG, "query seed logs in db");
            // A non-positive config value falls back to the default: getPlatform() of 0 or -3
            // gives a limit of 200, while 50 gives 50.
            int maxLogCnt = (getSeedConfig().getPlatform() <= 0) ? MAX_LOG_COUNT : getSeedConfig().getPlatform();
            List<Log> logs = getLogDao().queryLogs(maxLogCnt);
            // A null or empty result emits nothing, so the chain goes straight to completion and
            // onCompleted clears the flag.
            if (logs != null && logs.size() > 0) {
                AppLogger.logDebug(TAG, "log size == " + logs.size());
                subscriber.onNext(logs);
            } else {
                AppLogger.logInfo(TAG, "has no log record to upload.");
            }
        } catch (Exception e) {
            AppLogger.logInfo(TAG, "query seed log error." + e.getMessage());
            subscriber.onError(e);
        }
        // Without this completion signal on the nothing-found path, the uploading flag would never
        // be reset.
        subscriber.onCompleted();
    }

    private Observable<List<Log>> uploadLogs(Context context, List<Log> logs) {
        AppLogger.logInfo(TAG, "upload seed logs");
        return getLogUploader().upload2(context, logs);
    }


    private void clearUploadedLogs(List<Log> logs) {
        AppLogger.logInfo(TAG, "clear uploaded logs");
        getLogDao().insertAll(logs);
    }

    private void logUploadSuccess(List<Log> logs) {
        AppLogger.logInfo(TAG, "upload log success");
        // The flag is cleared as soon as a successful batch arrives, so a new upload may start
        // before onCompleted runs.
        uploading.compareAndSet(true, false);
    }

    private void setSeedConfig(@NonNull LogContext seedConfig) {
        this.seedConfig = seedConfig;
    }

    public final LogService getSeedStore() {
        return seedStore;
    }

    private void setSeedStore(LogService seedStore) {
        this.seedStore = seedStore;
    }

    private void setLogDao(@NonNull LogStore logDao) {
        this.logDao = logDao;
    }

    private void setLogUploader(@NonNull LogUploader logUploader) {
        this.logUploader = logUploader;
    }

    @NonNull
    public final LogStore getLogDao() {
        // An uninitialized store fails fast here with a descriptive message.
        checkNotNull(logDao, "check SeedManager init. ILogDao should not be null");
        return logDao;
    }

    @NonNull
    public final LogContext getSeedConfig() {
        checkNotNull(seedConfig, "check SeedManager init. ISeedConfig should not be null");
        return seedConfig;
    }

    @NonNull
    public final LogUploader getLogUploader() {
        checkNotNull(logUploader, "check SeedManager init. ILogUploader should not be null");
        return logUploader;
    }

    /**
     * This throws a plain RuntimeException that carries the supplied message.
     */
    private void checkNotNull(Object obj, String errorMsg) {
        if (obj == null) {
            throw new RuntimeException(errorMsg);
        }
    }
}
