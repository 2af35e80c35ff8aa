/*
 * Coordinates preloaded results per string key so that a producer and a later consumer can meet in
 * either order. A producer calls markProcessing, then reports through notifySuccess or
 * notifyFailure. A consumer calls requestPreload, which either returns a finished cached result
 * or, while the key is still processing, registers a callback that finish invokes once. Three
 * per-key maps (state with timestamp, pending callbacks, cached results) are read and written only
 * under the one lock. An entry is cleared from all three once its result is delivered or
 * removeRequest is called.
 */
package com.sankuai.meituan.retail.common.mrn.preload;

import android.support.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 预加载缓存管理器,单例
 */
public final class PreloadManager {

    /**
     * Held by each manager method that touches the stores; because it is reentrant, a callback run
     * inside finish can call back into this manager on the same thread.
     */
    public final Lock lock = new ReentrantLock();

    public final StateStore stateStore = new StateStore();
    public final CallbackStore callbacks = new CallbackStore();
    public final ResultCache resultCache = new ResultCache();

    /**
     * 获取预加载的结果后的回调
     */
    public interface Callback2<T> {
        void onSuccess(@NonNull PreloadResult<T> result);

        void onFailure(@NonNull PreloadResult result);
    }

    private PreloadManager() {
    }

    public static PreloadManager getInstance() {
        return PreloadManager.InstanceHolder.getInstance();
    }

    private static final class InstanceHolder {

        /**
         * Created when InstanceHolder is first initialized, which happens on the first getInstance
         * call, and class initialization runs it only once.
         */
        public static final PreloadManager INSTANCE = new PreloadManager();

        public InstanceHolder() {
        }

        public static PreloadManager getInstance() {
            return InstanceHolder.INSTANCE;
        }

    }

    /**
     * 将请求标记为PreState.PROCESSING状态
     *
     * @param request 若已有时间戳更新的同key请求，则标记失败
     */
    public final boolean markProcessing(PreloadRequest request) {
        if (null == request) {
            return false;
        }
        try {
            lock.lock();
            // Returns false for a null or empty key, or when the stored timestamp is newer;
            // otherwise the key is (re)set to PROCESSING, e.g. stored 200 with request 100 fails
            // while 200 or 300 succeeds.
            return this.stateStore.tryStart(request.key, request.timestamp);
        } finally {
            lock.unlock();
        }
    }

    @NonNull
    public final PreloadOutcome requestPreload(PreloadRequest request, PreloadManager.Callback2 callback) {
        // Starts with an empty result and a null state, which is exactly what a null request gets
        // back.
        final PreloadOutcome outcome = PreloadOutcome.of(PreloadResult.empty());
        if (null == request) {
            return outcome;
        }
        try {
            lock.lock();
            outcome.state = this.stateStore.getState(request.key);
            // With no entry for the key, both state and result come back null.
            outcome.result = this.resultCache.get(request.key);
            if (PreState.PROCESSING == outcome.state) {
                // Replaces any callback already stored for this key, so only the latest caller is
                // notified; the PROCESSING state in the outcome tells the caller to wait for it.
                this.callbacks.put(request.key, callback);
            } else if (PreState.SUCCESS == outcome.state || PreState.FAILED == outcome.state) {
                // 已成功或失败时，结果已取走，移除状态和缓存
                this.stateStore.remove(request.key);
                // The outcome already holds the result read above, so clearing the cache does not
                // change what is returned.
                this.resultCache.remove(request.key);
            }
        } finally {
            lock.unlock();
        }
        return outcome;
    }

    /**
     * 保存成功的结果
     */
    public final void notifySuccess(PreloadRequest request, PreloadResult result) {
        if (null == request) {
            return;
        }
        // A null result is ignored, which leaves the key in PROCESSING.
        if (null == result) {
            return;
        }
        this.finish(request.key, request.timestamp, PreState.SUCCESS, result);
    }

    /**
     * 保存失败的结果
     */
    public final void notifyFailure(PreloadRequest request, PreloadResult result) {
        if (null == request) {
            return;
        }
        if (null == result) {
            return;
        }
        this.finish(request.key, request.timestamp, PreState.FAILED, result);
    }

    private void finish(String key, long timestamp, PreState state, @NonNull PreloadResult result) {
        try {
            lock.lock();
            // Only the run whose timestamp matches the stored one may finish: if request A (100)
            // was superseded by B (200) for the same key, A's report fails here and is dropped, as
            // is any report for a removed key.
            if (!this.stateStore.updateState(key, timestamp, state)) {
                return;
            }
            // 已有回调时直接回调并清理，否则缓存结果等待取用
            PreloadManager.Callback2 callback = this.callbacks.get(key);
            if (null != callback) {
                if (state == PreState.SUCCESS) {
                    // Runs while the lock is held.
                    callback.onSuccess(result);
                } else {
                    callback.onFailure(result);
                }
                this.callbacks.remove(key);
                this.resultCache.remove(key);
                // A delivered result is not cached, so a later requestPreload for this key finds
                // no state.
                this.stateStore.remove(key);
            } else {
                // State stays SUCCESS or FAILED until requestPreload collects the result and
                // clears the key.
                this.resultCache.put(key, result);
            }
        } finally {
            lock.unlock();
        }
    }

    /**
     * After this, a run still in flight for the key is rejected by updateState because no entry
     * remains.
     */
    public void removeRequest(PreloadRequest request) {
        if (null == request) {
            return;
        }
        try {
            lock.lock();
            this.callbacks.remove(request.key);
            this.resultCache.remove(request.key);
            this.stateStore.remove(request.key);
        } finally {
            lock.unlock();
        }
    }

    final class CallbackStore {

        /**
         * Holds at most one callback per key.
         */
        public final Map<String, PreloadManager.Callback2> callbacks = new HashMap();

        private CallbackStore() {
        }

        private void put(String requestId, PreloadManager.Callback2 callback) {
            this.callbacks.put(requestId, callback);
        }

        public final PreloadManager.Callback2 get(String requestId) {
            return this.callbacks.get(requestId);
        }

        public final void remove(String requestId) {
            this.callbacks.remove(requestId);
        }

    }

    final class StateStore {

        public final Map<String, PreloadManager.StateStore.StateEntry> states = new HashMap<>();

        private StateStore() {
        }

        private PreState getState(String requestId) {
            if (null == requestId || "".equals(requestId)) {
                // Null or empty keys are never stored, so they always read as no state.
                return (PreState) null;
            } else {
                PreloadManager.StateStore.StateEntry entry = this.states.get(requestId);
                return null == entry ? (PreState) null : entry.state;
            }
        }

        private boolean tryStart(String requestId, long timestamp) {
            if (null == requestId || "".equals(requestId)) {
                // request无效
                return false;
            } else {
                PreloadManager.StateStore.StateEntry entry = this.states.get(requestId);
                if (null == entry) {
                    this.states.put(requestId, new StateStore.StateEntry(timestamp, PreState.PROCESSING));
                    return true;
                } else if (timestamp >= entry.timestamp) {
                    entry.timestamp = timestamp;
                    entry.state = PreState.PROCESSING;
                    return true;
                } else {
                    return false;
                }
            }
        }

        public final boolean updateState(String requestId, long timestamp, PreState state) {
            if (null == requestId || "".equals(requestId)) {
                // request无效
                return false;
            }
            PreloadManager.StateStore.StateEntry entry = this.states.get(requestId);
            if (null == entry) {
                return false;
            } else if (timestamp != entry.timestamp) {
                return false;
            } else {
                entry.state = state;
                return true;
            }
        }

        public final void remove(String requestId) {
            if (null == requestId || "".equals(requestId)) {
                return;
            }
            this.states.remove(requestId);
        }

        private final class StateEntry {

            public PreState state;
            /**
             * Timestamp of the request that last started this key.
             */
            public long timestamp;

            private StateEntry(long timestamp, PreState state) {
                this.timestamp = timestamp;
                this.state = state;
            }
        }

    }

    final class ResultCache {

        /**
         * Results of finished runs that no callback received and requestPreload has not yet
         * claimed.
         */
        public Map<String, PreloadResult> results;

        private ResultCache() {
            this.results = new HashMap();
        }

        public final void put(String requestId, PreloadResult result) {
            this.results.put(requestId, result);
        }

        private PreloadResult get(String requestId) {
            return this.results.get(requestId);
        }

        public final void remove(String requestId) {
            this.results.remove(requestId);
        }

    }
}
