/*
 * Starts an early fetch of a page's main HTML document and later hands it to the web view as a
 * ready response. requestPrefetch checks shouldPrefetch, then asks DocumentRequester for the
 * document, with a callback that stores a PrefetchedStream and releases a one-count latch.
 * buildResponse must come after requestPrefetch: it blocks on that latch, takes the stored result
 * and wraps it in an MTWebResourceResponse. When nothing was requested or the request failed, it
 * returns null. The fields requested, latch and prefetchResult are shared between the caller's
 * thread and the network callback.
 */
package com.meituan.android.knb.docPrefetch;

import android.text.TextUtils;

import com.meituan.android.knb.common.KnbLog;
import com.meituan.android.knb.common.StartupParamsUtils;
import com.meituan.android.knb.common.config.KnbRemoteConfigManager;
import com.meituan.android.knb.common.raptor.KnbRaptorReporter;
import com.meituan.android.knb.common.raptor.config.RaptorConfig;
import com.meituan.android.knb.common.url_set_id.UrlSetIdChecker;
import com.meituan.android.knb.docPrefetch.config.DocPrefetchBlacklistConfig;
import com.meituan.android.knb.docPrefetch.config.DocPrefetchSwitchConfig;
import com.meituan.android.knb.protocol.KnbBaseModule;
import com.meituan.android.knb.protocol.KnbContext;
import com.meituan.mtwebkit.MTWebResourceResponse;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;

public final class DocPrefetchModule extends KnbBaseModule<DocPrefetchSwitchConfig> {
    public static final String LOG_TAG = "KnbDocPrefetchModule";

    /**
     * Set to true by the first accepted request and never reset here, so later requestPrefetch
     * calls on the same module do nothing.
     */
    public AtomicBoolean requested;
    /**
     * Created just before the request starts; while it is null, awaitPrefetchResult returns at
     * once instead of blocking.
     */
    public CountDownLatch latch;
    public PrefetchedStream prefetchResult;
    /**
     * Read once in the constructor, with an empty default config when no remote one exists.
     */
    public DocPrefetchBlacklistConfig urlConfig;

    public DocPrefetchModule(KnbContext knbContext) {
        super(knbContext, LOG_TAG);
        requested = new AtomicBoolean(false);
        urlConfig = KnbRemoteConfigManager.getInstance().getConfig(DocPrefetchBlacklistConfig.class, new DocPrefetchBlacklistConfig());
    }

    @Override
    public final Class<DocPrefetchSwitchConfig> getModelClass() {
        return DocPrefetchSwitchConfig.class;
    }

    public final void requestPrefetch(String targetUrl) {
        if (!shouldPrefetch(targetUrl)) {
            return;
        }
        if (requested.compareAndSet(false, true)) {
            latch = new CountDownLatch(1);
            PrefetchCallback2 callback = new PrefetchCallback2() {
                @Override
                public final void onSuccess(InputStream stream, int statusCode) {
                    prefetchResult = new PrefetchedStream(stream, statusCode);
                    latch.countDown();
                }

                @Override
                public final void onFailed() {
                    latch.countDown();
                    prefetchResult = null;
                }
            };

            // With retrofitReportEnable set, the host is passed on so network timing gets
            // reported; the three-argument overload passes null and attaches no listener.
            RaptorConfig raptorConfig = host.getService(RaptorConfig.class, new RaptorConfig());

            if (raptorConfig.retrofitReportEnable) {
                DocumentRequester.getInstance().prefetchDocument(this.host.getContext(), targetUrl, callback, this.host);
            } else {
                DocumentRequester.getInstance().prefetchDocument(this.host.getContext(), targetUrl, callback);
            }
        }
    }

    public final boolean shouldPrefetch(String url) {

        if (host == null) {
            return false;
        }
        if (this.host.getPageParams() == null) {
            return false;
        }
        if (!isOfflineEnabled()) {
            return false;
        }
        if (!StartupParamsUtils.isPrerenderEnabled(this.host.getPageParams())) {
            return false;
        }

        // The subtitle serves both as the id that url must match and as the blacklist key; an
        // empty subtitle rejects the prefetch.
        if (TextUtils.isEmpty(this.host.getPageParams().getSubtitle()) || !UrlSetIdChecker.isUrlSetIdValid(url, this.host.getPageParams().getSubtitle())) {
            return false;
        }

        String key = this.host.getPageParams().getSubtitle();

        return !isInPrefetchList(key);
    }

    private boolean isInPrefetchList(String key) {
        if (urlConfig == null) {
            return false;
        }
        return urlConfig.isInBlacklist(key);
    }

    /**
     * 读取预请求的主文档结果
     *
     * @return 请求到的结果
     */
    private PrefetchedStream awaitPrefetchResult() {
        if (latch == null) {
            return null;
        }
        try {
            // Waits with no timeout until either callback counts the latch down; once it is at
            // zero, later awaits return immediately.
            latch.await();
            PrefetchedStream result = prefetchResult;
            // Clearing the slot makes the stream single-use, so a second buildResponse call gets
            // null and logs a warning.
            prefetchResult = null;
            return result;
        } catch (Exception e) {
            return null;
        }
    }

    /**
     * 尝试从预请求读取数据
     *
     * @return 封装好的 {@link MTWebResourceResponse}
     */
    public final MTWebResourceResponse buildResponse() {
        PrefetchedStream prefetchedStream = awaitPrefetchResult();
        if (prefetchedStream == null) {
            KnbLog.warn("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: InputStream 不存在");
            return null;
        }

        // 上报 raptor
        final KnbRaptorReporter raptorReporter = host.getRawView();
        raptorReporter.sendApiRequest(raptorReporter.buildStrategyMap("docPrefetch"));

        KnbLog.info("knb_prefetch_main_document", LOG_TAG, "prefetchDocument: read success " + prefetchedStream.statusCode);
        Map<String, String> responseHeaders = new HashMap<>();
        responseHeaders.put("Content-Type", "text/html; charset=UTF-8");
        responseHeaders.put("Access-Control-Allow-Origin", "*");
        // The reason phrase is always "OK" while the status code comes from the fetched response;
        // the stream goes to the web view unread.
        return new MTWebResourceResponse("text/html", "UTF-8", prefetchedStream.statusCode, "OK", responseHeaders, prefetchedStream.stream);
    }

    public final boolean isOfflineEnabled() {
        // A missing switch config is replaced by a default instance and kept, so later calls reuse
        // it.
        if (config == null) {
            config = new DocPrefetchSwitchConfig();
        }
        KnbLog.info("knb_prefetch_main_document", LOG_TAG, "readOfflineHornConfig: " + config.docPrefetchSwitch);
        return config.docPrefetchSwitch;
    }

}
