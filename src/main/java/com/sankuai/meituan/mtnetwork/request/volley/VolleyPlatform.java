/*
 * Sends API calls through Volley. createRequest builds an MTVolleyRequest whose two listeners feed
 * one DataCallback3. Two process-wide RequestQueues are created lazily on first use: one over
 * HurlStack, with a disk cache in the app cache folder "volley", and one over SharkStack, with a
 * 10 MiB cache in "shark". Both queue fields are volatile and are filled under the class lock
 * after a second null check, so concurrent first calls build each queue once. Cancelling only
 * touches queues already built. Most methods first ask PatchProxy.isSupport and, when it agrees,
 * hand the call to PatchProxy.accessDispatch instead of running their own body.
 */
package com.sankuai.meituan.mtnetwork.request.volley;

import com.android.volley.ParseError;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.ClearCacheRequest;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.meituan.robust.RobustBitConfig;
import com.sankuai.meituan.mtnetwork.MTNetwork;
import com.sankuai.meituan.mtnetwork.request.volley.error.JsonParseError;
import com.sankuai.meituan.wmnetwork.response.BaseResponse;
import com.sankuai.meituan.mtnetwork.response.ErrorResponse;
import com.sankuai.meituan.mtnetwork.response.ResponseWrapper;
import com.sankuai.meituan.mtnetwork.response.ServerErrorResult;
import com.sankuai.meituan.mtnetwork.shark.SharkStack;

import java.io.File;
import java.lang.reflect.Type;
import java.util.Map;

import com.sankuai.meituan.mtnetwork.ApiRequest;
import com.sankuai.meituan.mtnetwork.DataCallback3;
import com.sankuai.meituan.mtnetwork.RequestPlatform;

public class VolleyPlatform extends RequestPlatform {
    /**
     * Passed to the PatchProxy checks at the top of the outer class's methods.
     */
    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Assigned only inside getVolleyQueue and only read elsewhere. It is volatile, as
     * double-checked locking needs, so the test inside the lock and reads outside it see the same
     * assignment.
     */
    private static volatile RequestQueue volleyQueue;
    private static volatile RequestQueue sharkQueue;

    public VolleyPlatform() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "c8daffd06fa39f7c851e51c5cdbdbf8c", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "c8daffd06fa39f7c851e51c5cdbdbf8c", new Class[0], Void.TYPE);
        }
    }

    /**
     * Returns the shared plain-HTTP queue. The first call creates it, starts it and clears its
     * cache; later calls return the same instance without taking the lock.
     */
    public static RequestQueue getVolleyQueue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "d1f81c02df4696813a42b1461aa3f05a", RobustBitConfig.DEFAULT_VALUE, new Class[0], RequestQueue.class)) {
            return (RequestQueue) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "d1f81c02df4696813a42b1461aa3f05a", new Class[0], RequestQueue.class);
        }
        if (volleyQueue == null) {
            synchronized (VolleyPlatform.class) {
                // Checked again inside the lock because another thread may have built the queue
                // while this one was waiting.
                if (volleyQueue == null) {
                    // Cache files go in a "volley" folder under the app cache directory.
                    // DiskBasedCache gets no size here, so Volley's default limit applies.
                    File cacheDir = new File(MTNetwork.getContext().getCacheDir(), "volley");
                    BasicNetwork network = new BasicNetwork(new HurlStack());
                    DiskBasedCache cache = new DiskBasedCache(cacheDir);
                    volleyQueue = new CustomRequestQueue(cache, network);
                    // start() launches the queue's cache and network dispatcher threads; requests
                    // on a queue that was never started are never run.
                    volleyQueue.start();
                    // Queues a ClearCacheRequest against the same cache, so entries left in the
                    // folder from earlier runs are wiped. The null callback means nothing is
                    // notified when the clearing finishes.
                    volleyQueue.add(new ClearCacheRequest(cache, null));
                }
            }
        }
        return volleyQueue;
    }

    /**
     * Uses the same lazy, locked pattern as getVolleyQueue. It first runs MTNetwork's initializer
     * if that reports not initialized, and this check happens on every call, outside the lock.
     */
    public static RequestQueue getSharkQueue() {
        if (PatchProxy.isSupport(new Object[0], null, changeQuickRedirect, true, "f6608b7b1eb03193c93dfa50154ac337", RobustBitConfig.DEFAULT_VALUE, new Class[0], RequestQueue.class)) {
            return (RequestQueue) PatchProxy.accessDispatch(new Object[0], null, changeQuickRedirect, true, "f6608b7b1eb03193c93dfa50154ac337", new Class[0], RequestQueue.class);
        }
        if (!MTNetwork.getInitializer().isInitialized()) {
            MTNetwork.getInitializer().init();
        }
        if (sharkQueue == null) {
            synchronized (VolleyPlatform.class) {
                if (sharkQueue == null) {
                    final File cacheDir = new File(MTNetwork.getContext().getCacheDir(), "shark");
                    SharkStack stack = new SharkStack(MTNetwork.getContext());
                    BasicNetwork basicNetwork = new BasicNetwork(stack);
                    // The cache limit is 10 * 1024 * 1024 = 10,485,760 bytes in a separate "shark"
                    // folder, so it never shares entries with the plain queue's cache.
                    DiskBasedCache cache = new DiskBasedCache(cacheDir, 10 * 1024 * 1024);
                    sharkQueue = new CustomRequestQueue(cache, basicNetwork);
                    sharkQueue.start();
                    // As with the plain queue, the shark cache is cleared once, right after the
                    // queue is started.
                    sharkQueue.add(new ClearCacheRequest(cache, null));
                }
            }
        }
        return sharkQueue;
    }

    /**
     * Only builds the request; nothing here adds it to a queue. The method code passes through
     * converRequestMethod, so the request always gets a code from 0 to 3, and type is handed on
     * unchanged.
     */
    @Override
    public final <T extends BaseResponse> ApiRequest createRequest(int method, String url, Map<String, String> params, Map<String, String> headers, byte[] paramsData, DataCallback3<T> callback, Type type) {
        if (PatchProxy.isSupport(new Object[]{new Integer(method), url, params, headers, paramsData, callback, type}, this, changeQuickRedirect, false, "8c8a2398d4702e647a022462f1ece273", RobustBitConfig.DEFAULT_VALUE, new Class[]{Integer.TYPE, String.class, Map.class, Map.class, byte[].class, DataCallback3.class, Type.class}, ApiRequest.class)) {
            return (ApiRequest) PatchProxy.accessDispatch(new Object[]{new Integer(method), url, params, headers, paramsData, callback, type}, this, changeQuickRedirect, false, "8c8a2398d4702e647a022462f1ece273", new Class[]{Integer.TYPE, String.class, Map.class, Map.class, byte[].class, DataCallback3.class, Type.class}, ApiRequest.class);
        }
        // Both listeners wrap the same callback, so each finished request reaches it once, through
        // either onSuccess or onError.
        return new MTVolleyRequest(converRequestMethod(method), url, params, headers, paramsData, new MyResponseListener(callback), new MyErrorListener(callback), type);
    }

    // Method codes 0..3 pass through; anything else falls back to 1.
    private int converRequestMethod(int method) {
        if (PatchProxy.isSupport(new Object[]{new Integer(method)}, this, changeQuickRedirect, false, "5c702e09aa97010c9e196371c6d4abc2", RobustBitConfig.DEFAULT_VALUE, new Class[]{Integer.TYPE}, Integer.TYPE)) {
            return ((Integer) PatchProxy.accessDispatch(new Object[]{new Integer(method)}, this, changeQuickRedirect, false, "5c702e09aa97010c9e196371c6d4abc2", new Class[]{Integer.TYPE}, Integer.TYPE)).intValue();
        }
        // These codes match Volley's Request.Method values: GET 0, POST 1, PUT 2, DELETE 3. An
        // unknown code such as 7 is therefore sent as POST.
        switch (method) {
            case 0:
                return 0;
            case 1:
                return 1;
            case 2:
                return 2;
            case 3:
                return 3;
            default:
                return 1;
        }
    }

    /**
     * Volley's cancelAll(tag) matches a request only when its tag is the same object as tag. A
     * String that is equal but is a different instance cancels nothing.
     */
    @Override
    public final void cancelByTag(String tag) {
        if (PatchProxy.isSupport(new Object[]{tag}, this, changeQuickRedirect, false, "3cc618af496ab2d24a056a1d86393b42", RobustBitConfig.DEFAULT_VALUE, new Class[]{String.class}, Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[]{tag}, this, changeQuickRedirect, false, "3cc618af496ab2d24a056a1d86393b42", new Class[]{String.class}, Void.TYPE);
            return;
        }
        // Each queue field is tested for null rather than going through its getter, so cancelling
        // never creates or starts a queue.
        if (volleyQueue != null) {
            volleyQueue.cancelAll(tag);
        }
        if (sharkQueue != null) {
            sharkQueue.cancelAll(tag);
        }
    }

    /**
     * Cancels every request each built queue currently holds; requests submitted afterwards are
     * not affected.
     */
    @Override
    public final void cancelAllRequests() {
        if (PatchProxy.isSupport(new Object[0], this, changeQuickRedirect, false, "1e16fbffa295fbdf52369282dfaf5f1a", RobustBitConfig.DEFAULT_VALUE, new Class[0], Void.TYPE)) {
            PatchProxy.accessDispatch(new Object[0], this, changeQuickRedirect, false, "1e16fbffa295fbdf52369282dfaf5f1a", new Class[0], Void.TYPE);
            return;
        }
        if (volleyQueue != null) {
            // The filter accepts every request, so the whole queue is cancelled.
            volleyQueue.cancelAll(new RequestQueue.RequestFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.android.volley.RequestQueue.RequestFilter
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
        if (sharkQueue != null) {
            sharkQueue.cancelAll(new RequestQueue.RequestFilter() {
                public static ChangeQuickRedirect changeQuickRedirect;

                @Override // com.android.volley.RequestQueue.RequestFilter
                public boolean apply(Request<?> request) {
                    return true;
                }
            });
        }
    }

    /**
     * Success side of a request: hands the parsed wrapper and the data string to the callback's
     * onSuccess.
     */
    public static class MyResponseListener<T> implements Response.Listener<ResponseWrapper<T>> {
        public static ChangeQuickRedirect changeQuickRedirect;
        /**
         * Passed as the second argument of onSuccess; it starts as null.
         */
        public String data = null;
        private DataCallback3<T> mDataCallBack;

        /**
         * When a patch takes over the constructor, the callback is never stored and onResponse
         * then does nothing.
         */
        public MyResponseListener(DataCallback3<T> callBack) {
            if (PatchProxy.isSupport(new Object[]{callBack}, this, changeQuickRedirect, false, "60d8cea528e0b3ba3b2938ea1162bedc", RobustBitConfig.DEFAULT_VALUE, new Class[]{DataCallback3.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{callBack}, this, changeQuickRedirect, false, "60d8cea528e0b3ba3b2938ea1162bedc", new Class[]{DataCallback3.class}, Void.TYPE);
            } else {
                this.mDataCallBack = callBack;
            }
        }

        @Override // com.android.volley.Response.Listener
        public void onResponse(ResponseWrapper<T> response) {
            if (PatchProxy.isSupport(new Object[]{response}, this, changeQuickRedirect, false, "68e08ee6b4d35238b02e23dfc90cdcfa", RobustBitConfig.DEFAULT_VALUE, new Class[]{ResponseWrapper.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{response}, this, changeQuickRedirect, false, "68e08ee6b4d35238b02e23dfc90cdcfa", new Class[]{ResponseWrapper.class}, Void.TYPE);
            } else if (this.mDataCallBack != null) {
                this.mDataCallBack.onSuccess(response, this.data);
            }
        }
    }

    /**
     * Maps library errors to ErrorResponse values for the callback's onError.
     */
    private static class MyErrorListener<T> implements Response.ErrorListener {
        public static ChangeQuickRedirect changeQuickRedirect;
        private DataCallback3<T> mDataCallBack;

        public MyErrorListener(DataCallback3<T> callBack) {
            if (PatchProxy.isSupport(new Object[]{callBack}, this, changeQuickRedirect, false, "06ac7d63ce15f9f2b4918fe8e9b7d4fe", RobustBitConfig.DEFAULT_VALUE, new Class[]{DataCallback3.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{callBack}, this, changeQuickRedirect, false, "06ac7d63ce15f9f2b4918fe8e9b7d4fe", new Class[]{DataCallback3.class}, Void.TYPE);
            } else {
                this.mDataCallBack = callBack;
            }
        }

        @Override // com.android.volley.Response.ErrorListener
        public void onErrorResponse(VolleyError error) {
            if (PatchProxy.isSupport(new Object[]{error}, this, changeQuickRedirect, false, "977752f0da31e4176175cd89b3742687", RobustBitConfig.DEFAULT_VALUE, new Class[]{VolleyError.class}, Void.TYPE)) {
                PatchProxy.accessDispatch(new Object[]{error}, this, changeQuickRedirect, false, "977752f0da31e4176175cd89b3742687", new Class[]{VolleyError.class}, Void.TYPE);
                return;
            }
            ErrorResponse errorResult = null;
            // JsonParseError is tested first so that its code, msg and data reach the
            // ServerErrorResult. A plain ParseError only contributes the error object itself.
            if (error instanceof JsonParseError) {
                JsonParseError errorFromHttp = (JsonParseError) error;
                errorResult = new ServerErrorResult(errorFromHttp.code, errorFromHttp.msg, errorFromHttp.data);
            } else if (error instanceof ParseError) {
                errorResult = new ServerErrorResult(error);
            }
            // Timeouts, network failures and all other error types get the default error, so
            // onError never receives null.
            if (errorResult == null) {
                errorResult = ErrorResponse.defaultError();
            }
            // Without a callback the mapped error is discarded.
            if (this.mDataCallBack != null) {
                this.mDataCallBack.onError(errorResult);
            }
        }
    }
}
