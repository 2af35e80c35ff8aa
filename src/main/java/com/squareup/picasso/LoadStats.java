/*
 * A mutable record of one image load. It holds timestamps, durations, sizes, URLs, cache details
 * and error details, which toTimingMap, toDetailMap and toErrorMap flatten into new string-keyed
 * HashMaps for reporting. Each instance also has a one-slot deferred Runnable that markReady
 * releases. A static, opt-in list of LoadStatsObserver instances, guarded by its own lock, is
 * shared by all instances. The global statsEnabled flag controls the deferred-run path and the
 * colorTag entry. listenersEnabled controls every listener operation.
 */
package com.squareup.picasso;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class LoadStats {

    /**
     * This one switch is shared by every instance. When it is false, runWhenReady and markReady
     * return at once, and toDetailMap leaves out colorTag.
     */
    public static boolean statsEnabled = true;

    // 加载阶段掩码
    public static final class LoadPhases {
        /**
         * Bit values that combine with OR. For example, CACHE | NETWORK gives 0x3, and NONE is the
         * empty mask.
         */
        public static final long NONE = 0;
        public static final long CACHE = 0x1;
        public static final long NETWORK = 0x2;
    }

    /**
     * Standard HTTP status numbers, with 0 used for an unknown status.
     */
    public static final class HttpStatusCodes {
        public static final int UNKNOWN = 0;
        public static final int REDIRECT = 300;
        public static final int UNAUTHORIZED = 401;
        public static final int PAYMENT_REQUIRED = 402;
        public static final int FORBIDDEN = 403;
        public static final int NOT_FOUND = 404;
    }

    // 错误码
    public static final class ErrorCodes {
        /**
         * These codes are negative, so toDetailMap reports isSystemError true for them. An HTTP
         * code such as 404 gives false.
         */
        public static final int CACHE_MISS = -1001;
        public static final int NETWORK_ERROR = -1002;
        public static final int EXCEPTION = -1003;
    }

    // 缓存类型
    public static final class CacheTypes {
        /**
         * The values cacheType can take. cacheType itself starts at -1, outside this set, until
         * something assigns it.
         */
        public static final int MEMORY = 0;
        public static final int DISK = 1;
        public static final int NETWORK = 2;
    }

    // 统计时间
    public long startTime;
    public long timestamp;
    /**
     * Fields named start… and endRequestTime are points in time, which toDetailMap reports in
     * order as t1_ to t7_. Fields named …Duration go to toTimingMap, where a zero is left out.
     */
    public long startRequestTime;
    public long startQueueingTime;
    public long queuingDuration;
    public long startReqCacheTime;
    public long readCacheDuration;
    public long queuingDurationCache;
    public long startDownloadTime;
    public long downloadDuration;
    public long startDecodeTime;
    public long decodeDuration;
    public long startTransformTime;
    public long transformDuration;
    public long endRequestTime;
    public long totalDuration;
    public long urlTransformDuration;

    /**
     * bitmapPixel is reported only by toTimingMap, and only when it is not zero.
     */
    public long bitmapPixel;

    // 图片宽高
    public int viewWidth;
    public int viewHeight;

    public String viewSize;

    public int bitmapWidth;
    public int bitmapHeight;
    public String bitmapSize;

    public int originalWidth;
    public int originalHeight;
    public String originalSize;
    public String originalUrl;

    public String transformedUrl;

    public boolean isTransformed;

    public String bitmapType;

    public String transformedSize;

    // 加载完成状态
    public boolean isSuccess;

    // 是否为预取
    public boolean isPrefetch;


    //缓存命中次数
    public int hitRequestCache;

    //请求的最大并发数
    public int maxConcurrentCount;

    //当前实例加载情况
    public int currentDownloadCount;

    // 是否解码成功
    public boolean isDecodeSuccess;

    // 是否下载成功
    public boolean isDownloadSuccess;

    //是否被缩放裁剪过
    public boolean shrinked;

    /**
     * 从哪一级缓存加载，{@link CacheTypes}
     */
    public int cacheType = -1;

    /**
     * optimizeStrategy is always written to the detail map, even when it is 0.
     */
    public long optimizeStrategy = 0L;

    /**
     * This value is reported under two keys, "module" and "businessSceneId".
     */
    public String moudule;

    public boolean isVenusDomain;

    //最后一次请求的错误信息
    public String errorMsg;

    //详细错误信息
    public String subErrMsg;

    // 是否为Aniamtion
    public boolean isAnimation;

    public int frameCount;

    public int serverType = 0;

    //是否系统异常
    public boolean isSystemError;

    //最终错误码
    public int errCode;
    public int netErrCode;

    //图片像素等级
    public int bitmapPixelLevel;

    //下载的文件大小
    public long downloadSize;

    //当前上下文传递的页面参数
    public String pageName;

    //实际加载的页面名称
    public String loadedPageName;

    //扩展信息
    public String extraInfo;

    //mimeType信息
    public String mimeType;

    public String colorTag;

    //webp质量
    public int webpQuality = -1;

    //webp质量原因
    public String webpQualityReason;

    public int concurrentCount = 0;

    public boolean hitWebpHash;

    //Context 类型
    public boolean isAppContext = true;

    // color tag ab strategy key
    public String colorTagAbStrategyKey;

    // 自适应裁剪策略
    public boolean adaptiveCropStrategy;

    public String cacheStrategy;

    public String traceId;
    public String serverIp;

    /**
     * Both task counts start at -1 and are always put in the timing map, so -1 marks a count that
     * was never set.
     */
    public int cacheTaskCount = -1;
    public int sourceTaskCount = -1;

    /**
     * A null exception is recorded as a cache miss, giving errCode -1001 and a fixed message. Any
     * other exception gives EXCEPTION, and its message may be null.
     */
    private void setError(Exception e) {
        if (e == null) {
            errorMsg = "only cache, but resource not found";
            errCode = ErrorCodes.CACHE_MISS;
        } else {
            errorMsg = e.getMessage();
            errCode = ErrorCodes.EXCEPTION;
        }
    }

    /**
     * Durations and sizes of zero are left out. totalDuration is always present. The server IP and
     * trace id are put even when null, since HashMap accepts null values. Example:
     * readCacheDuration 0 with downloadDuration 120 gives no readCacheDuration key and
     * downloadDuration 120.
     */
    public final Map<String, Object> toTimingMap() {
        final Map<String, Object> stats = new HashMap<>();
        putIfNonZero(stats, "readCacheDuration", this.readCacheDuration);
        putIfNonZero(stats, "queuingDuration", this.queuingDuration);
        putIfNonZero(stats, "queuingDurationCache", this.queuingDurationCache);
        putIfNonZero(stats, "urlTransformDuration", this.urlTransformDuration);
        stats.put("totalDuration", this.totalDuration);
        putIfNonZero(stats, "downloadDuration", this.downloadDuration);
        putIfNonZero(stats, "decodeDuration", this.decodeDuration);
        putIfNonZero(stats, "bitmapPixel", this.bitmapPixel);
        putIfNonZero(stats, "transformDuration", this.transformDuration);
        putIfNonZero(stats, "downloadSize", downloadSize);
        stats.put("server-ip", serverIp);
        stats.put("M-TraceId", traceId);
        stats.put("webpQuality", webpQuality);
        stats.put("cacheTaskCount", cacheTaskCount);
        stats.put("sourceTaskCount", sourceTaskCount);
        return stats;
    }

    public final Map<String, Object> toDetailMap() {
        // isSystemError is set as a side effect before the map is built, so the stored field
        // changes on each call to follow errCode.
        this.isSystemError = (errCode < 0);
        final Map<String, Object> stats = new HashMap<>();
        // putIfNonNull filters only reference fields. Primitive values such as shrinked and the
        // t-times are autoboxed, are never null, and so are always put.
        putIfNonNull(stats, "shrinked", this.shrinked);
        putIfNonNull(stats, "originalSize", this.originalSize);
        putIfNonNull(stats, "t1_startReqImgT", this.startRequestTime);
        putIfNonNull(stats, "t2_startReqCacheT", this.startReqCacheTime);
        putIfNonNull(stats, "t3_startQueueingT", this.startQueueingTime);
        putIfNonNull(stats, "t4_startDownloadT", this.startDownloadTime);
        putIfNonNull(stats, "t5_startDecodeT", this.startDecodeTime);
        putIfNonNull(stats, "t6_startTransformT", this.startTransformTime);
        putIfNonNull(stats, "t7_endReqImgT", this.endRequestTime);
        putIfNonNull(stats, "isSuccess", this.isSuccess);
        putIfNonNull(stats, "isPrefetch", this.isPrefetch);
        putIfNonNull(stats, "originalUrl", this.originalUrl);
        putIfNonNull(stats, "transformedUrl", this.transformedUrl);
        putIfNonNull(stats, "bitmapSize", this.bitmapSize);
        putIfNonNull(stats, "isDecodeSuccess", this.isDecodeSuccess);
        putIfNonNull(stats, "isDownloadSuccess", this.isDownloadSuccess);
        putIfNonNull(stats, "transformedSize", this.transformedSize);
        putIfNonNull(stats, "hitRequestCache", this.hitRequestCache);
        putIfNonNull(stats, "maxConcurrentCount", this.maxConcurrentCount);
        putIfNonNull(stats, "bitmapType", this.bitmapType);
        putIfNonNull(stats, "module", this.moudule);
        putIfNonNull(stats, "businessSceneId", this.moudule);
        putIfNonNull(stats, "isTransformed", this.isTransformed);
        putIfNonNull(stats, "viewSize", this.viewSize);
        // Of the fields in this map, this count is the only one dropped when zero. The int value
        // widens to the long parameter.
        putIfNonZero(stats, "currentDownloadCount", this.currentDownloadCount);
        putIfNonNull(stats, "mimeType", this.mimeType);
        putIfNonNull(stats, "subErrMsg", this.subErrMsg);
        putIfNonNull(stats, "page_name", this.pageName);
        putIfNonNull(stats, "loadedPageName", this.loadedPageName);
        putIfNonNull(stats, "extraInfo", this.extraInfo);
        if (statsEnabled) {
            putIfNonNull(stats, "colorTag", this.colorTag);
        }
        stats.put("netErrCode", this.netErrCode);
        stats.put("isVenusDomain", this.isVenusDomain);
        stats.put("isAnimation", this.isAnimation);
        stats.put("frameCount", this.frameCount);
        stats.put("serverType", this.serverType);
        stats.put("isSystemError", this.isSystemError);
        stats.put("bitmapPixelLevel", this.bitmapPixelLevel);
        stats.put("view_width", this.viewWidth);
        stats.put("view_height", this.viewHeight);
        stats.put("bitmap_width", this.bitmapWidth);
        stats.put("bitmap_height", this.bitmapHeight);
        stats.put("original_width", this.originalWidth);
        stats.put("original_height", this.originalHeight);
        stats.put("cacheType", this.cacheType);
        stats.put("errCode", this.errCode);
        stats.put("cacheStrategy", this.cacheStrategy);
        stats.put("adaptiveCropStrategy", this.adaptiveCropStrategy);
        // Both tests are strict. A totalDuration of 5001 ms is over time but 5000 is not, and a
        // decodeDuration of 201 ms is over time but 200 is not.
        stats.put("isTotalOverTime", this.totalDuration > 5000);
        stats.put("isDecodeOverTime", this.decodeDuration > 200);
        stats.put("hitWebpHash", this.hitWebpHash);
        stats.put("optimizeStrategy", this.optimizeStrategy);
        stats.put("webpQualityReason", this.webpQualityReason);
        stats.put("isAppContext", this.isAppContext);
        putIfNonNull(stats, "colorTagAbStrategyKey", this.colorTagAbStrategyKey);
        return stats;
    }

    public final Map<String, Object> toErrorMap() {
        // Starts from the full detail map, which also refreshes isSystemError. It then overwrites
        // the two over-time flags with the same results, adds errorMsg even when null, and forces
        // isSuccess to false.
        final Map<String, Object> stats = this.toDetailMap();
        stats.put("isTotalOverTime", this.totalDuration > 5000);
        stats.put("isDecodeOverTime", this.decodeDuration > 200);
        stats.put("errorMsg", this.errorMsg);
        putIfNonNull(stats, "isSuccess", false);
        return stats;
    }

    private void putIfNonZero(Map<String, Object> map, String key, long value) {
        if (value != 0) {
            map.put(key, value);
        }
    }

    private void putIfNonNull(Map<String, Object> map, String key, Object value) {
        if (value != null) {
            map.put(key, value);
        }
    }

    /**
     * ready is only written while holding this instance's lock. Once it is true, it never goes
     * back to false.
     */
    private volatile boolean ready = false;
    /**
     * Holds at most one deferred task. A later runWhenReady call made before markReady replaces
     * the earlier one.
     */
    private Runnable pendingRunnable;

    /**
     * If the instance is ready, the task runs at once on the calling thread. If not, it is stored
     * for markReady. The task runs while this instance's lock is held.
     */
    public synchronized void runWhenReady(Runnable r) {
        if (!statsEnabled || r == null) {
            return;
        }
        if (ready) {
            r.run();
        } else {
            pendingRunnable = r;
        }
    }

    public synchronized void markReady() {
        if (!statsEnabled) {
            return;
        }
        ready = true;
        // The slot is cleared before the task runs, so a pending task runs only once, even if
        // markReady is called again.
        if (pendingRunnable != null) {
            Runnable r = pendingRunnable;
            pendingRunnable = null;
            r.run();
        }
    }

    /***
     * 统计监听器
     */
    private static volatile boolean listenersEnabled = false;
    /**
     * One list is shared by all instances and is guarded by synchronizing on the list itself.
     */
    private static final List<LoadStatsObserver> listeners = new ArrayList<>();

    /**
     * Turning listeners off does not clear the list. Listeners added earlier take effect again
     * when they are turned back on, and while off, addListener ignores new ones.
     */
    public static void setListenersEnabled(boolean listenersEnabled) {
        LoadStats.listenersEnabled = listenersEnabled;
    }

    public static void addListener(LoadStatsObserver listener) {
        if (!listenersEnabled || listener == null) {
            return;
        }
        synchronized (listeners) {
            // Duplicates are detected with contains, which uses equals, so adding an equal
            // observer twice keeps only one.
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    private static void removeListener(LoadStatsObserver listener) {
        if (!listenersEnabled || listener == null) {
            return;
        }
        synchronized (listeners) {
            listeners.remove(listener);
        }
    }

    private static List<LoadStatsObserver> snapshotListeners() {
        if (!listenersEnabled) {
            return Collections.emptyList();
        }
        synchronized (listeners) {
            // A copy is returned so observers run outside the lock, and an observer that calls
            // addListener does not disturb the iteration.
            return new ArrayList<>(listeners);
        }
    }

    private static void notifyStatus(LoadStats stats, boolean success) {
        if (!listenersEnabled) {
            return;
        }
        // Observers are called in the order they were added, on the thread that reports the
        // status.
        for (LoadStatsObserver obs : snapshotListeners()) {
            obs.onStatus(stats, success);
        }
    }

    private static void notifyTiming(LoadStats stats, int stageMask, long durationMs) {
        if (!listenersEnabled) {
            return;
        }
        for (LoadStatsObserver obs : snapshotListeners()) {
            obs.onTiming(stats, stageMask, durationMs);
        }
    }

    /**
     * Both callbacks are empty, so a subclass overrides only the ones it needs.
     */
    public abstract static class LoadStatsObserver {
        public void onStatus(LoadStats stats, boolean success) {
        }

        public void onTiming(LoadStats stats, int stageMask, long durationMs) {
        }
    }
}
