package com.sankuai.xm.network.httpurlconnection;

import com.sankuai.xm.network.NetLogUtil;
import com.sankuai.xm.network.Response;
import com.sankuai.xm.network.httpurlconnection.merge.MergePolicy;
import com.sankuai.xm.network.httpurlconnection.retry.RetryStrategy;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

/**
 * Runs HttpJsonRequests on a small pool after a delay. A request with a MergePolicy waits at least
 * mergeInterval ms; one posted meanwhile with the same mergeKey is merged into it and not sent.
 * After a failed attempt the callback's onFailure runs, then the request's RetryStrategy decides on
 * another attempt. onPreExecute runs before each attempt and may cancel the request.
 */
public class HttpScheduler {
    private static final int DEFAULT_TIMEOUT = 15000;
    private static volatile HttpScheduler sInstance;

    private final ScheduledExecutorService mExecutor = Executors.newScheduledThreadPool(3);
    private final Map<String, HttpJsonRequest> mMerging = new HashMap<>();
    private final Set<HttpJsonRequest> mCanceled = ConcurrentHashMap.newKeySet();

    public static HttpScheduler getInstance() {
        if (sInstance == null) {
            synchronized (HttpScheduler.class) {
                if (sInstance == null) {
                    sInstance = new HttpScheduler();
                }
            }
        }
        return sInstance;
    }

    public void post(final HttpJsonRequest request, long delay) {
        if (request == null) {
            return;
        }
        mCanceled.remove(request);
        MergePolicy policy = request.getMergePolicy();
        final String mergeKey = policy != null ? policy.mergeKey() : null;
        if (mergeKey != null) {
            synchronized (mMerging) {
                HttpJsonRequest pending = mMerging.get(mergeKey);
                if (pending != null && pending != request && !mCanceled.contains(pending)) {
                    policy.merge(request, pending);
                    return;
                }
                mMerging.put(mergeKey, request);
            }
            delay = Math.max(delay, policy.mergeInterval());
        }
        mExecutor.schedule(new Runnable() {
            @Override
            public void run() {
                if (mergeKey != null) {
                    synchronized (mMerging) {
                        if (mMerging.get(mergeKey) == request) {
                            mMerging.remove(mergeKey);
                        }
                    }
                }
                execute(request);
            }
        }, Math.max(delay, 0), TimeUnit.MILLISECONDS);
    }

    /**
     * The request is dropped before its next attempt; an attempt already sending still completes
     * without its callback.
     */
    public void cancel(HttpJsonRequest request) {
        if (request != null) {
            mCanceled.add(request);
        }
    }

    private void execute(final HttpJsonRequest request) {
        HttpCallback callback = request.getCallBack();
        if (mCanceled.contains(request)) {
            return;
        }
        if (callback != null) {
            callback.setUrl(request.getUrl());
            callback.onPreExecute();
        }
        if (mCanceled.contains(request)) {
            return;
        }
        HttpRequest.Result result;
        try {
            JSONObject body = request.parseParams();
            Map<String, String> headers = request.getHeaders() != null
                    ? new HashMap<>(request.getHeaders()) : new HashMap<String, String>();
            headers.put("Content-Type", "application/json");
            int ct = request.getConnectTime() > 0 ? (int) request.getConnectTime() : DEFAULT_TIMEOUT;
            int rt = request.getReadTime() > 0 ? (int) request.getReadTime() : DEFAULT_TIMEOUT;
            result = HttpRequest.post(request.getUrl(), body == null ? "{}" : body.toString(), headers, ct, rt);
        } catch (Exception e) {
            NetLogUtil.i("HttpScheduler::execute build failed %s %s", request.getUrl(), e.toString());
            result = null;
        }
        if (mCanceled.remove(request)) {
            return;
        }
        if (callback != null) {
            callback.onPostExecute();
        }
        if (result != null && result.getResponseCode() == 200) {
            if (callback != null) {
                callback.onSuccess(new Response(result.getResponseCode(), result.getResponseText(), result.getResponseHeaders()));
            }
            return;
        }
        NetLogUtil.i("HttpScheduler::execute failed %s code %d", request.getUrl(), result == null ? -1 : result.getResponseCode());
        if (callback != null) {
            if (callback instanceof HttpJsonCallback) {
                ((HttpJsonCallback) callback).setFailure(result == null ? -1 : result.getResponseCode(),
                        result == null ? null : result.getErrorMessage());
            }
            callback.onFailure(request);
        }
        RetryStrategy retryStrategy = request.getRetryStrategy();
        if (retryStrategy != null && retryStrategy.retry()) {
            mExecutor.schedule(new Runnable() {
                @Override
                public void run() {
                    execute(request);
                }
            }, retryStrategy.getCurrentRetryIntervalTime(), TimeUnit.MILLISECONDS);
        }
    }
}
