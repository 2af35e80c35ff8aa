/*
 * Runs API requests through their interceptor chain on a chosen thread. A shared fixed-size pool
 * takes work from a priority queue, so queued tasks are ordered by comparing their requests.
 * InterceptorTask builds its chain when constructed. dispatch then picks the main thread or the
 * task's executor, and run executes the chain and turns an ApiException into a negative callback.
 */
package com.meituan.msi.interceptor;

import com.meituan.android.paladin.Paladin;
import com.meituan.msi.api.ApiDispatcher;
import com.meituan.msi.api.ApiError;
import com.meituan.msi.api.ApiRequest;
import com.meituan.msi.api.ApiResponse;
import com.meituan.msi.api.ThreadPolicy;
import com.meituan.msi.bean.ApiException;
import com.meituan.msi.privacy.permission.MsiPermissionGuard;
import com.meituan.msi.util.MainThreadPoster;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.TimeUnit;

public final class InterceptorExecutor {
    public static ChangeQuickRedirect changeQuickRedirect;

    static {
        Paladin.record(-5737061307459769682L);
    }

    /**
     * PriorityBlockingQueue is unbounded; 100 is only its initial capacity, so queued tasks are
     * never rejected because the queue is full.
     */
    public static final BlockingQueue<Runnable> taskQueue = new PriorityBlockingQueue<>(100);
    /**
     * Passed as both core and maximum size; for example, 8 processors give a pool of 9 threads.
     */
    public static final int poolSize = Runtime.getRuntime().availableProcessors() + 1;
    public static final ExecutorService executor = Jarvis.newThreadPoolExecutor("", poolSize, poolSize, 0L, TimeUnit.MILLISECONDS, taskQueue);

    public static ExecutorService getExecutor() {
        return executor;
    }

    /**
     * Raw Comparable: compareTo casts its argument, so comparing a task with anything but another
     * InterceptorTask throws ClassCastException.
     */
    public static final class InterceptorTask implements Runnable, Comparable {
        public static ChangeQuickRedirect changeQuickRedirect;
        public AppInfo2 chain;
        public ApiRequest<?> request;
        public ApiDispatcher callback;
        public Executor executor;

        public InterceptorTask(ApiRequest<?> request, List<Interceptor2> interceptors, ApiDispatcher callback, MsiPermissionGuard permissionGuard, Executor executor) {
            Object[] args = {request, interceptors, callback, permissionGuard, executor};
            // Each method first asks PatchProxy.isSupport; when that returns true, accessDispatch
            // handles the call and the normal body is skipped, which here leaves every field
            // unset.
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 6917529027641081856L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
                return;
            }
            this.request = request;
            this.callback = callback;
            // The chain is built eagerly, so the interceptors and the permission guard are fixed
            // when the task is created.
            this.chain = AppInfo2.createChain(request, interceptors, this.callback, permissionGuard);
            // A null executor falls back to the shared pool.
            if (executor == null) {
                this.executor = InterceptorExecutor.getExecutor();
            } else {
                this.executor = executor;
            }
        }

        /**
         * Same ordering as compareTo, delegated to ApiRequest.compareTo.
         */
        private int compareWith(InterceptorTask other) {
            Object[] args = {other};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                return (Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            }
            return request.compareTo(other.request);
        }

        /**
         * Replaces the chain's interceptor map after construction, so it only affects execution if
         * it is called before run.
         */
        private void setInterceptorMap(Map<String, ApiInterceptor<?>> map) {
            Object[] args = {map};
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            } else {
                this.chain.interceptorMap = map;
            }
        }

        @Override
        public final void run() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            } else {
                try {
                    // An ApiException from any interceptor ends here: the request's callback gets
                    // a negative response whose error wraps the exception together with
                    // ApiError.error(57992). Unchecked exceptions are not caught and reach the
                    // running thread.
                    chain.execute(request);
                } catch (ApiException e) {
                    ApiError web_intercept_error = ApiError.wrap(e, ApiError.error(57992));
                    ApiResponse<?> response = ApiResponse.negativeResponse(request, e, ApiResponse.InvokeType.callbackValue, web_intercept_error);
                    ApiResponse.notifyNegativeResult(request.callback(), response);
                }
            }
        }

        /**
         * Chooses the thread from the request's scope joined with its name, plus its source.
         * Main-thread APIs are posted through MainThreadPoster, and a request that neither
         * ThreadPolicy check matches goes to this task's executor.
         */
        private void dispatch() {
            Object[] args = new Object[0];
            if (PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L)) {
                PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "");
            } else if (ThreadPolicy.isMainThread(request.getScope() + request.getName(), request.getSource())) {
                MainThreadPoster.post(this);
            } else if (ThreadPolicy.isUiThread(request.getScope() + request.getName(), request.getSource())) {
                ((MainThreadPoster.Poster) null).post(this);
            } else {
                executor.execute(this);
            }
        }

        @Override
        public final int compareTo(Object obj) {
            InterceptorTask interceptorTask = (InterceptorTask) obj;
            Object[] args = {interceptorTask};
            return PatchProxy.isSupport(args, this, changeQuickRedirect, false, "", 4611686018427387904L) ? ((Integer) PatchProxy.accessDispatch(args, this, changeQuickRedirect, false, "")).intValue() : request.compareTo(interceptorTask.request);
        }
    }
}
