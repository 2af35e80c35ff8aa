/*
 * Serves one proxied HTTP media request from a file cache, downloading the byte ranges the cache
 * lacks from an HTTP source on a single background thread. processRequest writes the response
 * headers, then transferData calls readData chunk by chunk. When the needed interval is not cached
 * yet, readData starts or retargets the SourceRequireTask and then waits on waitLock. The task
 * appends the downloaded bytes to the cache under sourceLock and calls updateProgress, which
 * reports the percentage and wakes the waiting readers. The stopped flag, errorCount, percent and
 * sourceTask are shared between reader threads and the task, and shutdown uses sourceLock so that
 * closing the cache cannot interleave with an append.
 */
package com.sankuai.meituan.video.player.cache;

import android.support.annotation.NonNull;
import android.text.TextUtils;

import com.sankuai.meituan.video.player.cache.file.FileCache;
import com.sankuai.meituan.video.player.cache.file.FileCacheIndex;
import com.sankuai.wme.utils.AppLogger;

import java.io.BufferedOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.Socket;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Serves {@link GetRequest}s from a {@link FileCache}, loading the missing ranges from the {@link HttpSource}
 * in a background task.
 */
public final class HttpProxyCache {

    public static final String TAG = "ProxyCache";

    /**
     * readData compares errorCount against this threshold; when it is reached, the count is reset
     * and that read returns 0 bytes instead of waiting.
     */
    public static final int MAX_READ_ERRORS = Integer.MAX_VALUE;
    /**
     * Fraction of cache.length used as a look-ahead window in startSourceTask; for a
     * 10,000,000-byte cache it allows 2,000,000 bytes past the running task's current offset.
     */
    public static final float BUFFER_RATIO = 0.20f;

    public HttpSource source;
    public FileCache cache;
    /**
     * Readers wait on this lock for up to one second at a time, and updateProgress calls notifyAll
     * on it after every downloaded chunk.
     */
    public Object waitLock = new Object();
    /**
     * Guards cache appends, the cancellation checks that precede them, cancelling a task, cache
     * completion and cache close, so none of these interleave.
     */
    public Object sourceLock = new Object();
    /**
     * A single-thread pool, so at most one SourceRequireTask runs at once; a replacement task
     * queues until the cancelled one returns.
     */
    public ExecutorService executor;
    public volatile boolean stopped;
    public AtomicInteger errorCount;
    public SourceRequireTask sourceTask;
    public CacheListener listener;
    /**
     * Starts at -1 so that the first computed percentage always counts as a change and is
     * reported.
     */
    public volatile int percent = -1;

    public HttpProxyCache(HttpSource source, FileCache cache) {
        this.executor = Executors.newFixedThreadPool(1, new ThreadFactory() {

            public Thread newThread(@NonNull Runnable r) {
                return new Thread(r, "HttpProxyCache");
            }
        });
        this.sourceTask = null;

        this.source = CacheFactory.checkNotNull(source);
        this.cache = CacheFactory.checkNotNull(cache);
        this.errorCount = new AtomicInteger();
    }

    /**
     * Closing the buffered stream in finally also closes the socket's output stream, so each call
     * handles exactly one response on the socket.
     */
    public final void processRequest(GetRequest request, Socket socket) throws IOException, ProxyCacheException {
        OutputStream out = null;
        try {
            // 构建返回响应头
            out = new BufferedOutputStream(socket.getOutputStream());
            String headers = buildResponseHeaders(request);
            out.write(headers.getBytes("UTF-8"));

            int offset = request.rangeOffset;
            AppLogger.logDebug(TAG, "GetRequest=" + request.hashCode() + "  offset=" + offset);
            transferData(request, out, offset);
            AppLogger.logDebug(TAG, "GetRequest=" + request.hashCode() + "  DONE");
        } finally {
            if (out != null) {
                out.close();
            }
        }
    }

    /**
     * 构建响应头
     */
    private String buildResponseHeaders(GetRequest request) throws IOException, ProxyCacheException {
        String mime = source.getMime();
        boolean mimeKnown = !TextUtils.isEmpty(mime);

        // 准备长度标志
        int length = cache.isCompleted() ? cache.length : source.length();
        boolean isLengthKnown = length >= 0;

        // 每次请求视频的range offset 服务端都按照视频length-offset的长度返回
        long contentLength = request.partial ? (long) (length - request.rangeOffset) : length;

        // 仅在总长度已知时返回 Content-Range
        boolean addRange = isLengthKnown && request.partial;

        String rangeStr = addRange ? String.format("Content-Range: bytes %d-%d/%d\n", request.rangeOffset, length - 1, length) : "";
        return new StringBuilder()
                .append(request.partial ? "HTTP/1.1 206 PARTIAL CONTENT\n" : "HTTP/1.1 200 OK\n")
                .append("Accept-Ranges: bytes\n")
                .append(isLengthKnown ? String.format("Content-Length: %d\n", contentLength) : "")
                .append(rangeStr)
                .append(mimeKnown ? String.format("Content-Type: %s\n", mime) : "")
                .append("\n") // headers end
                .toString();
    }

    /**
     * Loops until readData returns -1; a 0 result from a read that hit the error threshold writes
     * nothing and retries at the same offset.
     */
    private void transferData(GetRequest request, OutputStream out, int offset) throws ProxyCacheException, IOException {
        byte[] buffer = new byte[8192];
        int readBytes;
        while ((readBytes = readData(request, buffer, offset, buffer.length)) != -1) {
            out.write(buffer, 0, readBytes);
            offset += readBytes;
        }
        out.flush();
    }

    /**
     * Blocks until the interval starting at offset is in the cache, the cache completes, or the
     * proxy stops, then copies it into buffer; returns -1 when offset has reached the source
     * length.
     */
    private int readData(GetRequest request, byte[] buffer, int offset, int expectedLength) throws ProxyCacheException {
        // 分片请求时 offset是request.offset
        if (offset == source.length()) {
            return -1;
        }

        ByteArrayUtils.checkBuffer(buffer, offset, expectedLength);
        // Clamps the read to the remaining bytes; with a source length of 10,000 and an offset of
        // 8,000 this is min(8192, 2000) = 2000.
        int totalLength = Math.min(expectedLength, source.length() - offset);
        boolean readErrorsExceeded = false;
        // Each pass makes sure a task is fetching near offset, then sleeps until updateProgress
        // wakes it or one second passes, and re-checks the interval.
        while (!cache.isCompleted() && !cache.isIntervalAvailable(offset, totalLength) && !stopped) {
            // 启动请求Task
            startSourceTask(request, offset);
            waitForData();
            // 读取错误次数达到上限时重置计数并放弃本次读取
            if (errorCount.get() >= MAX_READ_ERRORS) {
                errorCount.set(0);
                readErrorsExceeded = true;
                break;
            }
        }

        int readBytes = readErrorsExceeded ? 0 : cache.read(buffer, offset, totalLength);
        // The percent check makes the 100% notification fire once, even though every later read
        // also sees a completed cache.
        if (cache.isCompleted() && percent != 100) {
            percent = 100;
            notifyPercent(percent);
        }
        return readBytes;
    }

    private void verifyReadErrors() throws ProxyCacheException {
        int errorCount = this.errorCount.get();
        if (errorCount >= MAX_READ_ERRORS) {
            this.errorCount.set(0);
            throw new ProxyCacheException("Error reading source " + errorCount + " times");
        }
    }

    /**
     * Holding sourceLock makes shutdown wait for an in-flight append; executor.shutdown does not
     * interrupt a running task, which instead sees stopped at its next cancellation check.
     */
    public synchronized final void shutdown() {
        synchronized (sourceLock) {
            try {
                stopped = true;
                if (executor != null) {
                    executor.shutdown();
                }
                cache.close();
            } catch (ProxyCacheException e) {
                handleError(e);
            }
        }
    }

    /**
     * Synchronized so that concurrent readers cannot both replace sourceTask; a finished or
     * cancelled task (state at least STATE_COMPLETED) is replaced, an idle one is retargeted, and
     * a running one is kept or cancelled.
     */
    private synchronized void startSourceTask(GetRequest request, int offset) throws ProxyCacheException {
        if (!stopped && !cache.isCompleted()) {
            if (sourceTask == null || sourceTask.getState() >= SourceRequireTask.STATE_COMPLETED) {
                // 创建新的请求任务
                sourceTask = new SourceRequireTask(offset);
                AppLogger.logDebug(TAG, "new HttpSourceRequireTask@" + sourceTask.hashCode() + ", offset=" + offset);
                executor.submit(sourceTask);
            } else if (sourceTask.getState() == SourceRequireTask.STATE_IDLE) {
                AppLogger.logDebug(TAG, "HttpSourceRequireTask@" + sourceTask.hashCode() + ", change offset=" + offset);
                sourceTask.setInitialOffset(offset);
            } else if (sourceTask.getState() == SourceRequireTask.STATE_RUNNING) {
                // offset 不早于起始位置，且距 currentOffset 不超过 cache.length 的 BUFFER_RATIO 或不足 2MB 时，不中断当前任务
                if (offset >= sourceTask.getStartOffset()
                        && (offset <= sourceTask.getCurrentOffset() + cache.length * BUFFER_RATIO
                        || offset < sourceTask.getCurrentOffset() + 2 * 1024 * 1024)) {
                    return;
                }
                // 准备中断任务，提前杀掉当前的流
                synchronized (sourceLock) {
                    AppLogger.logDebug(TAG, "interrupt old HttpSourceRequireTask@" + sourceTask.hashCode() + " start offset=" + sourceTask.getStartOffset());
                    sourceTask.cancel();
                    sourceTask = null;
                }
                // 创建新的请求请求任务
                sourceTask = new SourceRequireTask(offset);
                AppLogger.logDebug(TAG, "new HttpSourceRequireTask@" + sourceTask.hashCode() + ", offset=" + offset);
                executor.submit(sourceTask);
            }
        }
    }

    /**
     * The timeout lets readers re-check the cache even if no notification arrives; an interruption
     * is rethrown as a ProxyCacheException.
     */
    private void waitForData() throws ProxyCacheException {
        synchronized (waitLock) {
            try {
                waitLock.wait(1000L);
            } catch (InterruptedException e) {
                throw new ProxyCacheException("Waiting source data is interrupted!", e);
            }
        }
    }

    /**
     * Example: offset 250 of totalLength 1000 gives 25, and totalLength 0 gives 100; the listener
     * is told only when the value changes and the total is non-negative, but waiting readers are
     * always woken.
     */
    public final void updateProgress(long offset, long totalLength) {
        int currentPercent = totalLength == 0L ? 100 : (int) (offset * 100L / totalLength);
        boolean percentAndChanged = currentPercent != percent;
        boolean readLengthKnown = totalLength >= 0L;
        if (readLengthKnown && percentAndChanged) {
            notifyPercent(currentPercent);
        }

        percent = currentPercent;
        synchronized (waitLock) {
            waitLock.notifyAll();
        }
    }

    /**
     * Same percent calculation and listener rule as updateProgress, but it does not wake readers
     * waiting on waitLock.
     */
    private void updatePercent(long offset, long totalLength) {
        int currentPercent = totalLength == 0L ? 100 : (int) (offset * 100L / totalLength);
        boolean percentAndChanged = currentPercent != percent;
        boolean readLengthKnown = totalLength >= 0;
        if (readLengthKnown && percentAndChanged) {
            notifyPercent(currentPercent);
        }

        percent = currentPercent;
    }

    private void markCompleted() {
        percent = 100;
        notifyPercent(percent);
    }

    /**
     * Locked so that completion cannot race with shutdown closing the cache, and skipped once the
     * task's thread is interrupted or the proxy has stopped.
     */
    private void completeCacheIfReady() throws ProxyCacheException {
        synchronized (sourceLock) {
            if (!isCancelled() && cache.indexCompleted()) {
                cache.complete2();
            }
        }
    }

    /**
     * True when the calling thread has been interrupted or shutdown has set stopped.
     */
    public final boolean isCancelled() {
        return Thread.currentThread().isInterrupted() || stopped;
    }

    /**
     * Close failures are logged through handleError rather than thrown, so this is safe to call
     * from a finally block.
     */
    public final void closeSource() {
        try {
            source.close();
        } catch (ProxyCacheException e) {
            handleError(new ProxyCacheException("Error closing source " + this.source, e));
        }
    }

    /**
     * Interruptions are expected on shutdown and are logged at debug level; anything else is
     * logged as an error with its stack trace.
     */
    public final void handleError(Throwable e) {
        if (e instanceof InterruptedProxyCacheException) {
            AppLogger.logDebug(TAG, "ProxyCache is interrupted");
        } else {
            AppLogger.logError(TAG, "ProxyCache error", e);
        }
    }

    /**
     * Fills the cache gap by gap, starting at currentOffset, until there are no gaps, the cache
     * completes or the task is cancelled; its state moves from IDLE to RUNNING to COMPLETED, and
     * startSourceTask can set it to CANCELLED.
     */
    private final class SourceRequireTask implements Runnable {
        public static final int STATE_IDLE = 0;
        public static final int STATE_RUNNING = 1;
        public static final int STATE_COMPLETED = 2;
        public static final int STATE_CANCELLED = 3;
        /**
         * startSourceTask compares new requests against this value to decide whether the running
         * task covers them.
         */
        public int startOffset;
        /**
         * Volatile because reader threads read it in startSourceTask while this task advances it.
         */
        public volatile int currentOffset;
        public volatile int state = STATE_IDLE;

        public SourceRequireTask(int offset) {
            this.startOffset = offset;
            this.currentOffset = offset;
            this.state = STATE_IDLE;
        }

        @Override
        public final void run() {
            AppLogger.logDebug(TAG, "HttpSourceRequireTask@" + this.hashCode() + " start. currentOffset = " + currentOffset);
            state = STATE_RUNNING;
            try {
                byte[] buffer = new byte[8 * 1024];
                int readBytes;
                while (true) {
                    if (cache.isCompleted() || state == STATE_CANCELLED) {
                        break;
                    }
                    FileCacheIndex.Interval absentInterval = cache.index.getNextAbcentInterval(currentOffset);
                    AppLogger.logDebug(TAG, "HttpSourceRequireTask@" + this.hashCode() + " currentOffset = " + currentOffset + " abcentInterval=" + absentInterval);
                    if (absentInterval == null) {
                        // 说明所有的分片都已经下载完成了
                        break;
                    }
                    int lengthToGo = absentInterval.getLength();

                    // Checked before opening a connection so that a stopped proxy does not start a
                    // new download.
                    synchronized (sourceLock) {
                        if (isCancelled()) {
                            return;
                        }
                    }
                    AppLogger.logDebug(TAG, "HttpSourceRequireTask@" + this.hashCode() + " source.open() = " + absentInterval.start + " lengthToGo=" + lengthToGo);
                    source.open(absentInterval.start);
                    // 更新起始offset
                    currentOffset = absentInterval.start;
                    // Each read is capped at what remains of the gap, so the task never rewrites
                    // bytes that follow the gap and are already cached.
                    while (lengthToGo > 0 && (readBytes = source.read(buffer, Math.min(buffer.length, lengthToGo))) != -1) {
                        // The cancellation check and the append happen atomically with respect to
                        // cancel() and shutdown, so a replaced task cannot write stale data.
                        synchronized (sourceLock) {
                            if (isCancelled() || state == STATE_CANCELLED) {
                                return;
                            }
                            cache.append(currentOffset, buffer, readBytes);
                        }

                        lengthToGo -= readBytes;
                        currentOffset += readBytes;
                        // 更新进度
                        updateProgress(currentOffset, cache.length);
                    }
                    source.close();
                }
                completeCacheIfReady();
                // 发布完成消息
                if (cache.isCompleted()) {
                    publishComplete(HttpProxyCache.this);
                }
            } catch (Throwable e) {
                // Each failed run adds one to errorCount, which readers compare against
                // MAX_READ_ERRORS.
                errorCount.incrementAndGet();
                handleError(e);
            } finally {
                closeSource();
                // Runs even after a failure, so waiting readers are woken and progress reflects
                // the cached data that extends from currentOffset.
                FileCacheIndex.Interval availableInterval = cache.index.getNextAvailableInterval(currentOffset);
                if (availableInterval != null) {
                    updateProgress(availableInterval.end, cache.length);
                }
            }
            state = STATE_COMPLETED;
            AppLogger.logDebug(TAG, "HttpSourceRequireTask@" + this.hashCode() + " end. currentOffset = " + currentOffset);
        }

        private int getCurrentOffset() {
            return currentOffset;
        }

        private int getStartOffset() {
            return startOffset;
        }

        private void cancel() {
            state = STATE_CANCELLED;
        }

        private int getState() {
            return state;
        }

        /**
         * Only an idle task is retargeted, because a running task has already opened the source at
         * its own offset.
         */
        private void setInitialOffset(int offset) {
            if (state == STATE_IDLE) {
                startOffset = offset;
                currentOffset = offset;
            }
        }
    }

    public static void publishComplete(HttpProxyCache proxyCache) {
        proxyCache.markCompleted();
    }

    private void setListener(CacheListener listener) {
        this.listener = listener;
    }

    /**
     * Does nothing when no listener is set; otherwise it passes the cache file, the source URL and
     * the percentage.
     */
    private void notifyPercent(int percent) {
        if (listener != null) {
            listener.onCacheAvailable(cache.file, source.sourceInfo.url, percent);
        }

    }
}
