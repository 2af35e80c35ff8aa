/*
 * Turns the outcome of one asynchronous network call into the result of a CompletableFuture. On a
 * response it ends the "request_prefetch_network" trace span, sends a duration event tagged with
 * the config's page path and URL, and completes the future with that response. On failure it ends
 * the same span and completes the future exceptionally.
 */
package com.meituan.msc.modules.engine.requestPrefetch;

import com.meituan.msc.common.report.ReportHandler;
import com.meituan.msc.common.support.java.util.concurrent.CompletableFuture;
import com.meituan.msc.util.perf.PerfTracer2;
import com.meituan.robust.ChangeQuickRedirect;
import com.sankuai.meituan.retrofit2.Call;
import com.sankuai.meituan.retrofit2.Callback;
import com.sankuai.meituan.retrofit2.Response;
import com.sankuai.meituan.retrofit2.ResponseBody;

/**
 * Holds the future, the report handler and the config for one enqueued call, so each prefetch
 * request needs its own instance.
 */
public final class PrefetchCallback2 implements Callback<ResponseBody> {
    public static ChangeQuickRedirect changeQuickRedirect;
    final PrefetchConfig config;
    final CompletableFuture<Response<ResponseBody>> future;
    final ReportHandler report;

    public PrefetchCallback2(CompletableFuture<Response<ResponseBody>> completableFuture, ReportHandler reportHandler, PrefetchConfig prefetchConfig) {
        this.future = completableFuture;
        this.report = reportHandler;
        this.config = prefetchConfig;
    }

    @Override
    public final void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
        PerfTracer2.getInstance().end("request_prefetch_network");
        // The event name matches the one RequestPrefetchHelper passes to markStart just before it
        // builds and enqueues the call.
        this.report.createEvent("msc.duration.request.prefetch.request").tag("pagePath", this.config.pagePath).tag("url", this.config.url).computeDuration().send();
        // Any response completes the future normally, including one that carries only an error
        // body, which the helper's completion handler then reads.
        this.future.complete(response);
    }

    @Override
    public final void onFailure(Call call, Throwable error) {
        PerfTracer2.getInstance().end("request_prefetch_network");
        // No duration event is sent for a failed call; the error reaches the helper's completion
        // handler, which passes it to onFail.
        this.future.completeExceptionally(error);
    }
}
