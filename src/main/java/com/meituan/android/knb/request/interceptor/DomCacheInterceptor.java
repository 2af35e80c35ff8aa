/*
 * Answers a cacheable main-frame navigation with a stored DOM snapshot followed by the live
 * document. intercept gets the snapshot stream from the KNB_DOM_CACHE module. It then starts
 * streamCachedDocument on a background scheduler, which runs the rest of the chain for the same
 * request and copies that body into a pipe. The WebView gets one stream that yields the snapshot
 * first and then whatever arrives through the pipe. A missing snapshot or a setup exception sends
 * the request down the chain unchanged. A live fetch with no body reports an error to the view and
 * closes the pipe.
 */
package com.meituan.android.knb.request.interceptor;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.FileUtils2;
import com.meituan.android.knb.common.UrlUtils2;
import com.meituan.android.knb.domcache.DomCacheModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.android.knb.protocol.KnbError;
import com.meituan.android.knb.protocol.KnbModuleType;
import com.meituan.android.knb.protocol.KnbNamed;
import com.meituan.android.knb.request.IKnbRequestInterceptor;
import com.meituan.android.knb.request.constants.RequestConstants;
import com.meituan.android.paladin.Paladin;
import com.meituan.mtwebkit.MTWebResourceRequest;
import com.meituan.mtwebkit.MTWebResourceResponse;
import com.meituan.robust.ChangeQuickRedirect;
import com.meituan.robust.PatchProxy;
import com.sankuai.android.jarvis.Jarvis;

import java.io.IOException;
import java.io.InputStream;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.io.SequenceInputStream;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Scheduler;
import rx.schedulers.Schedulers;

public final class DomCacheInterceptor implements IKnbRequestInterceptor {

    public static final String TAG = "KnbDomCacheInterceptor";
    public static ChangeQuickRedirect changeQuickRedirect;

    /**
     * Background copies run on threads from the executor that Jarvis supplies, wrapped as an
     * RxJava scheduler. Each interceptor instance builds its own.
     */
    public final Scheduler scheduler = Schedulers.from(Jarvis.obtainExecutor());

    static {
        Paladin.record(1321462134247713781L);
    }

    @NonNull
    public final KnbContext bridge;

    public DomCacheInterceptor(@NonNull KnbContext bridge) {
        this.bridge = bridge;
    }

    @Override
    public boolean shouldIntercept(@Nullable MTWebResourceRequest request) {
        // Same eligibility shape as the prefetch interceptor: non-null main-frame requests whose
        // URL the DOM cache module reports as cacheable.
        if (request == null || !request.isForMainFrame()) {
            return false;
        }
        KnbNamed domCacheModule = bridge.getModule(KnbModuleType.KNB_DOM_CACHE);
        if (!(domCacheModule instanceof DomCacheModule)) {
            return false;
        }
        return ((DomCacheModule) domCacheModule).isCacheable(request.getUrl().toString());
    }

    @NonNull
    @Override
    public PRIORITY getPriority() {
        return PRIORITY.DOM_CACHE;
    }

    @Nullable
    @Override
    public MTWebResourceResponse intercept(@NonNull final Chain chain) {
        KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "DOM缓存快照拦截");
        try {
            final MTWebResourceRequest request = chain.request();
            // The snapshot is looked up by the URL's query parameters rather than by the full URL
            // string.
            Map<String, String> params = UrlUtils2.getQueryParams(request.getUrl());
            DomCacheModule cacheModule = (DomCacheModule) bridge.getModule(KnbModuleType.KNB_DOM_CACHE);
            // No type check here: the cast relies on shouldIntercept. A null module or a wrong
            // type throws, is caught, and reaches the chain.proceed at the end.
            InputStream cacheStream = cacheModule.getCacheStream(params);
            if (cacheStream == null) {
                KnbLog.warn(bridge, RequestConstants.MODULE_NAME, TAG, "DOM缓存快照获取失败，降级到无快照逻辑");
                return chain.proceed(request);
            }
            KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "DOM缓存快照获取成功，使用管道化拼接真实主文档流，保证快照直接渲染");

            // 1. 标记本次导航命中了 DOM 缓存快照
            if (bridge.getRawView() != null) {
                bridge.getRawView().reportEvent("knb.domCache.hit");
            }

            // 2. 建立内存管道：后台线程将网络流写入 PipedOutputStream，读取方通过 PipedInputStream 读取
            final PipedInputStream pipedIn = new PipedInputStream(8096);
            // The pipe is connected before the background job starts, so the job's writes land in
            // pipedIn's 8096-byte buffer. When that buffer is full, the writer blocks until the
            // WebView reads.
            final PipedOutputStream pipedOut = new PipedOutputStream(pipedIn);

            // 3. 后台异步拉取网络流灌入管道
            Observable.defer(() -> streamCachedDocument(chain, request, pipedOut))
                    .subscribeOn(scheduler)
                    .subscribe();

            // 4. 将快照流和网络真实的后续流进行串联
            InputStream combinedStream = new SequenceInputStream(cacheStream, pipedIn);

            // 5. 构造响应
            Map<String, String> headers = new HashMap<>();
            // Status and headers are fixed whatever the live response later carries: always 200 OK
            // HTML in UTF-8, with any origin allowed. This is because only the live body, not its
            // headers, reaches the pipe.
            headers.put("Content-Type", "text/html; charset=UTF-8");
            headers.put("Access-Control-Allow-Origin", "*");

            // Returned while the background copy may still be running. Reads past the end of the
            // snapshot block until pipe data arrives or the pipe is closed.
            return new MTWebResourceResponse(
                    "text/html",
                    "UTF-8",
                    200,
                    "OK",
                    headers,
                    combinedStream
            );
        } catch (Exception e) {
            KnbLog.error(bridge, RequestConstants.MODULE_NAME, TAG, "DOM缓存快照拦截异常", e);
        }
        // Reached only when setup throws, since every other path returns inside the try. The
        // request then continues down the chain as if it had not been intercepted.
        return chain.proceed(chain.request());
    }

    /**
     * 将网络底层的真实主响应流灌入给定的输出流
     */
    private Observable streamCachedDocument(@NonNull final Chain chain,
                                            @NonNull MTWebResourceRequest request,
                                            @NonNull PipedOutputStream outputStream) {
        // If PatchProxy.isSupport accepts these arguments, the result of PatchProxy.accessDispatch
        // is returned and the body below is skipped.
        Object[] args = {chain, request, outputStream};
        ChangeQuickRedirect redirect = changeQuickRedirect;
        if (PatchProxy.isSupport(args, this, redirect, false, "b07456f0666821736083c9a975664191",
                4611686018427387904L)) {
            return (Observable) PatchProxy.accessDispatch(args, this, redirect, false,
                    "b07456f0666821736083c9a975664191");
        }
        // Runs on the scheduler thread: the rest of the chain loads the same request while the
        // WebView is already reading the snapshot.
        MTWebResourceResponse silentResp = chain.proceed(request);
        // A null response, or one with no data stream, is treated as a failed live load.
        if (silentResp != null && silentResp.getData() != null) {
            KnbLog.info(bridge, RequestConstants.MODULE_NAME, TAG, "成功返回基于快照的主文档响应");
            // Bytes written here become readable from pipedIn, so they appear right after the
            // snapshot in the combined stream.
            FileUtils2.copyStream(silentResp.getData(), outputStream);
        } else {
            // 6. 如果基于快照的网络请求失败，分发错误
            if (bridge.getRawView() != null) {
                // The snapshot already handed to the WebView stays as it is. An error is
                // reported to the view.
                bridge.getRawView().reportError(
                        "domCacheError",
                        KnbError.DOM_CACHE_MAIN_LOAD_ERROR
                );
            }
            // Close the pipe so the WebView's read ends after the snapshot.
            try {
                outputStream.close();
            } catch (IOException e) {
                KnbLog.error(bridge, RequestConstants.MODULE_NAME, TAG, "DOM缓存快照拦截异常", e);
            }
        }
        // Nothing is emitted. The work above runs once, when defer is subscribed, and only its
        // side effects on the pipe and view matter.
        return Observable.empty();
    }

}
